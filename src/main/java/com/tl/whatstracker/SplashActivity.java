/*
 * Entry screen. It makes sure a user id exists, then after SPLASH_MILLIS runs LaunchTask on the
 * main looper, which picks the next screen from the premiumShown flag.
 */
package com.tl.whatstracker;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.contact.OpenMainRunnable;
import app.contact.OpenPremiumRunnable;
import app.contact.UserSession;

/** The launcher: after a short wait opens the premium screen the first time, the tracker list afterwards. */
public class SplashActivity extends Activity {
    public static final long SPLASH_MILLIS = 2000;
    public UserSession session;

    /** The backend's base address, from the system property mainUrl. */
    public static String mainUrl() {
        // The property is read on every call and not cached, so setting it before a request
        // redirects that request; the tests rely on this to reach their own backend.
        return System.getProperty("mainUrl", "http://localhost:8080/");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new UserSession(this);
        // Called for its side effect: the first call stores a new id and the unused-trial marker
        // before any later screen reads them.
        session.getUserId();
        new Handler(Looper.getMainLooper()).postDelayed(new LaunchTask(this), SPLASH_MILLIS);
    }

    public static class LaunchTask implements Runnable {
        public final SplashActivity activity;

        public LaunchTask(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (activity.session.isPremiumShown()) {
                // The handler already runs on the main thread, so runOnUiThread executes the
                // runnable immediately.
                activity.runOnUiThread(new OpenMainRunnable(this));
            } else {
                activity.runOnUiThread(new OpenPremiumRunnable(this));
            }
        }
    }
}
