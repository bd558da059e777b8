/*
 * Rebuilds a WakeLockEvent from a SafeParcel-encoded Parcel. It validates the object header to
 * find where the object ends, then reads field headers one by one. Each field id dispatches to the
 * matching typed reader, and ids it does not know are skipped. Finally it checks that reading
 * stopped exactly at the end before calling the constructor.
 */
package app.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Throws if the parcel does not start with an object header; end is the absolute position
        // just past this object's data.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: 0, 0.0f, null or false.
        long longField2 = 0;
        long longField8 = 0;
        long longField16 = 0;
        String stringField4 = null;
        ArrayList<String> listField6 = null;
        String stringField12 = null;
        String stringField10 = null;
        String stringField13 = null;
        String stringField17 = null;
        int intField1 = 0;
        int intField11 = 0;
        int intField5 = 0;
        int intField14 = 0;
        float floatField15 = 0.0f;
        boolean booleanField18 = false;
        // Fields may come in any order, and if an id repeats, the later value wins.
        while (parcel.dataPosition() < end) {
            // Each header carries both the field id and the field's encoded size, which the
            // readers use; a header of 0x00040005, for example, selects case 5.
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    intField1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    longField2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    intField5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    listField6 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 8:
                    longField8 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    stringField10 = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    intField11 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    stringField12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    stringField13 = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    intField14 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    // the float is read straight from the parcel next
                    SafeParcelReader.ensureSize(parcel, header, Float.BYTES);
                    floatField15 = parcel.readFloat();
                    break;
                case 16:
                    longField16 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 17:
                    stringField17 = SafeParcelReader.createString(parcel, header);
                    break;
                case 18:
                    booleanField18 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids, such as 3, 7, 9 or any above 18, are skipped by their encoded
                    // size, so data with extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the position is exactly end, so a field size that overshot the object is
        // rejected.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows the WakeLockEvent constructor, not the field ids: intField11
        // comes third, before stringField4.
        return new WakeLockEvent(intField1, longField2, intField11, stringField4, intField5, listField6, stringField12, longField8, intField14, stringField10, stringField13, floatField15, longField16, stringField17, booleanField18);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed array whose elements all start as null.
        return new WakeLockEvent[size];
    }
}
