/*
 * Robolectric tests of bundled helper classes, each fed a hand-built input: service binding,
 * decoding a WakeLockEvent from a safe parcel, value equality of events and encodings, the chip
 * outline, and the Firebase service's manifest entry. The parcel helpers write one header int per
 * field, with the field id in the low 16 bits and the byte length in the high 16. Where the length
 * is not known in advance, they write it after the content.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.datatransport.Priority;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.material.chip.Chip;
import com.tl.whatstracker.FirebaseIDService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.chip.ChipOutlineProvider;
import app.event.Encoding;
import app.event.Event;
import app.stats.ConnectionTracker;
import app.stats.WakeLockEventCreator;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * When the high 16 bits hold this marker, the length is not in the header but in the next int;
     * field and end rely on this to fill lengths in after writing the content.
     */
    static final int SIZE_FOLLOWS = 0xffff0000;

    /**
     * Records the binder the framework delivers, so a test can tell which bind actually connected.
     */
    static class Connection implements ServiceConnection {
        IBinder binder;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    boolean bind(String packageName, Connection connection) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(packageName, packageName + ".Service");
        // Registers a plain Binder for the component so the shadow can complete the bind; whether
        // it connects then depends only on the tracker.
        shadowOf(app).setComponentNameAndServiceForBindService(component, new Binder());
        return ConnectionTracker.getInstance().bindService(app, new Intent().setComponent(component), connection, Context.BIND_AUTO_CREATE);
    }

    @Test
    public void connectionTrackerRefusesStoppedPackages() {
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "org.stopped";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = stopped.packageName;
        // FLAG_STOPPED is the only thing that sets the two packages apart; org.running is not
        // installed at all.
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(stopped);

        Connection refused = new Connection();
        assertFalse(bind("org.stopped", refused));
        Connection bound = new Connection();
        assertTrue(bind("org.running", bound));
        // Connections are delivered through the main looper, so neither binder is set until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        // The refused connection must still be null after idling, which shows the tracker did not
        // bind it later either.
        assertTrue(bound.binder != null && refused.binder == null);
    }

    /** Writes a field with its size in the int after the header; returns the size's position. */
    static int field(Parcel parcel, int id) {
        // For example, id 4 gives header 0xffff0004 followed by a zero placeholder, and the
        // returned position is the first content byte.
        parcel.writeInt(SIZE_FOLLOWS | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The placeholder sits four bytes before start. end overwrites it with the content length,
        // then returns to the end so writing can continue, so the length of the written string
        // never has to be computed.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    static Parcel wakeLockParcel(int floatSize) {
        Parcel parcel = Parcel.obtain();
        // Outer object header; its length covers every field written before end(parcel, object).
        int object = field(parcel, 20293);
        // Inline header declaring 4 content bytes for field 1, which holds the int 7.
        parcel.writeInt((4 << 16) | 1);
        parcel.writeInt(7);
        // Field 2 declares 8 bytes for its long.
        parcel.writeInt((8 << 16) | 2);
        parcel.writeLong(123456789L);
        parcel.writeInt((4 << 16) | 3);
        parcel.writeInt(99);
        int text = field(parcel, 4);
        parcel.writeString("lock");
        end(parcel, text);
        int list = field(parcel, 6);
        parcel.writeStringList(List.of("a", "b"));
        end(parcel, list);
        // The float's declared size comes from the parameter: 4 matches a float, and 8 is the
        // mismatch the test expects the reader to reject.
        parcel.writeInt((floatSize << 16) | 15);
        parcel.writeFloat(0.5f);
        parcel.writeInt((4 << 16) | 18);
        parcel.writeInt(1);
        end(parcel, object);
        // Rewinds so the creator starts reading at the object header.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void wakeLockEventCreatorReadsASafeParcel() {
        WakeLockEventCreator creator = new WakeLockEventCreator();
        WakeLockEvent event = (WakeLockEvent) creator.createFromParcel(wakeLockParcel(4));
        assertEquals(7, event.field1);
        assertEquals(123456789L, event.field2);
        assertEquals("lock", event.field4);
        assertEquals(List.of("a", "b"), event.field6);
        assertEquals(0.5f, event.field15, 0f);
        assertTrue(event.field18);
        // Field 11 is never written, so it must keep its default of 0.
        assertEquals(0, event.field11);
        assertEquals(3, creator.newArray(3).length);

        // A float field that claims 8 bytes must fail instead of being read.
        assertThrows(RuntimeException.class, () -> creator.createFromParcel(wakeLockParcel(8)));
        Parcel overrun = wakeLockParcel(4);
        // Dropping the last four bytes leaves the object header promising more data than the
        // parcel holds.
        overrun.setDataSize(overrun.dataSize() - 4);
        assertThrows(RuntimeException.class, () -> creator.createFromParcel(overrun));
    }

    @Test
    public void eventsAndEncodingsCompareByTheirValues() {
        // The int argument takes no part in equality, hashing or toString: this event equals a
        // library telemetry event, hashes the same as one built with 9, and prints code=null.
        Event<String> event = new Event<>(5, "payload", Priority.VERY_LOW);
        com.google.android.datatransport.Event<String> same =
                com.google.android.datatransport.Event.ofTelemetry("payload");
        // Equality holds across the library's Event type, which requires ofTelemetry to produce
        // VERY_LOW priority.
        assertEquals(event, same);
        assertEquals(event.hashCode(), new Event<>(9, "payload", Priority.VERY_LOW).hashCode());
        assertNotEquals(event, new Event<>(5, "other", Priority.VERY_LOW));
        assertEquals("Event{code=null, payload=payload, priority=VERY_LOW}", event.toString());
        // A null priority is rejected in the constructor itself.
        assertThrows(NullPointerException.class, () -> new Event<>(1, "payload", null));

        // Encodings compare by name alone.
        assertEquals(new Encoding("proto"), new Encoding("proto"));
        assertEquals(new Encoding("proto").hashCode(), new Encoding("proto").hashCode());
        assertNotEquals(new Encoding("proto"), new Encoding("json"));
        assertEquals("Encoding{name=\"proto\"}", new Encoding("proto").toString());
        assertThrows(NullPointerException.class, () -> new Encoding(null));
    }

    @Test
    public void chipOutlineComesFromItsDrawable() {
        // A new chip has no chipDrawable, so the provider leaves the outline fully transparent.
        Chip chip = new Chip(RuntimeEnvironment.getApplication());
        ChipOutlineProvider provider = new ChipOutlineProvider(chip);
        Outline outline = new Outline();
        provider.getOutline(chip, outline);
        assertEquals(0f, outline.getAlpha(), 0f);

        // Once a drawable with bounds is set, the outline becomes the rectangle of those bounds:
        // 40 by 20 at the origin.
        chip.chipDrawable = new ColorDrawable(0xff3366cc);
        chip.chipDrawable.setBounds(0, 0, 40, 20);
        provider.getOutline(chip, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 40, 20), rect);
    }

    @Test
    public void firebaseIdServiceIsDeclaredAndStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getServiceInfo throws NameNotFoundException when the service is not in the manifest, so
        // reaching the next line proves it is declared.
        app.getPackageManager().getServiceInfo(new ComponentName(app, FirebaseIDService.class), 0);
        // setupService creates the service and runs its onCreate, so a non-null result means
        // startup did not throw.
        assertTrue(Robolectric.setupService(FirebaseIDService.class) != null);
    }
}
