/*
 * Helpers the test classes share: they point the app at a local backend, register PlayStore as the
 * billing service, drive Robolectric's main looper until asynchronous work lands, and open each
 * activity the app starts. Replies can come from other threads and reach the app only when the
 * main looper runs, so the waiting helpers alternate idling the looper with short real-time
 * sleeps.
 */
package com.tl.whatstracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.PlayStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** The device's part for the start and the tests: the backend, the Play Store, and opening what the app starts. */
public final class Device {
    /**
     * Static helpers only; the class has no instances.
     */
    private Device() {
    }

    /** Starts the backend stand-in and points mainUrl at it. */
    public static BackendServer startBackend() throws Exception {
        BackendServer server = new BackendServer();
        // This must run before any request, because mainUrl reads the property on every call.
        System.setProperty("mainUrl", server.url());
        return server;
    }

    /** Offers the Play stand-in for the billing service's BIND intent, with the three plans. */
    public static PlayStore offerPlayStore() {
        Application app = RuntimeEnvironment.getApplication();
        PlayStore store = new PlayStore(app);
        // weekly_newplan and monthly_newplan are the ids the plan listeners launch.
        store.addProduct("weekly_newplan", "$1.99");
        store.addProduct("monthly_newplan", "$5.99");
        store.addProduct("quarterly_newplan", "$14.99");
        // The billing client finds its service by this action and package, so both the resolve
        // info and the bind mapping are keyed on this intent.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = PlayStore.class.getName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        ComponentName component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
        // Binding this intent with this component now connects to the store object itself, which
        // the app receives as the billing service binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(bind).setComponent(component), component, store);
        return store;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses the wall clock, because the awaited work can run on threads that the
        // looper's clock does not drive.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The looper is idled before the first check, so results already posted are delivered
            // before the condition is tested.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // A short real sleep gives background threads time to post their results.
            Thread.sleep(20);
        }
    }

    /** Runs the main looper, gives other threads half a second to answer, and runs it again. */
    public static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // Used where a test checks that something did not happen, which idleUntil cannot wait for;
        // a reply slower than this pause is not seen.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches SplashActivity and lets the splash time pass. */
    public static Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // The looper's clock is paused, so advancing it by SPLASH_MILLIS is what makes the delayed
        // LaunchTask run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS));
        return splash;
    }

    /** Builds the next activity that the app started, or returns null. */
    public static Activity openNext() throws ClassNotFoundException {
        // Takes the intent off the application's queue of started activities, so each call
        // consumes one and the next call returns the one after it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // Expects an explicit intent, since the class is loaded by the component's name.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets the new activity's posted startup work run before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts on the screen, one line each, in the order the views stand. */
    public static String screen(View view) {
        StringBuilder out = new StringBuilder();
        // An invisible or gone view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Buttons and edit fields are TextViews too, so their labels and contents appear; empty
        // texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The walk is depth-first, so lines follow the view tree: a layout with a title
                // and then a button prints the title line first.
                out.append(screen(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
