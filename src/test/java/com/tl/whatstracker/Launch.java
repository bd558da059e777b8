/*
 * Runs the app end to end in Robolectric. It starts the backend and the billing service, launches
 * the splash, then keeps opening the activity that was started last, waits for replies, and prints
 * a header and the visible texts of each screen.
 */
package com.tl.whatstracker;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** The start: mvn test -Dtest=Launch. Starts the app as a new user and prints each screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        BackendServer backend = Device.startBackend();
        Device.offerPlayStore();
        try {
            Activity activity = Device.launch();
            // The loop ends when an opened screen starts nothing further.
            while ((activity = Device.openNext()) != null) {
                Device.settle();
                System.out.println("=== " + activity.getClass().getSimpleName());
                System.out.print(Device.screen(activity.getWindow().getDecorView()));
            }
        } finally {
            // The backend is stopped even when a screen fails to open.
            backend.stop();
        }
    }
}
