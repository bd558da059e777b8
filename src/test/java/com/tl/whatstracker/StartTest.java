/*
 * Checks the splash routing: a fresh install goes to the premium screen, and a later launch in the
 * same test goes to the tracker list.
 */
package com.tl.whatstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstLaunchShowsPremiumThenTheTrackerList() throws Exception {
        Activity splash = Device.launch();
        // The splash finishes itself once it has chosen the next screen.
        assertTrue(splash.isFinishing());
        Activity premium = Device.openNext();
        assertEquals(BuyPremiumActivity.class, premium.getClass());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.back_button).getVisibility());

        // The second launch shares the preferences, so it routes by whatever the first visit to
        // the premium screen stored.
        Device.launch();
        assertEquals(MainActivity.class, Device.openNext().getClass());
    }
}
