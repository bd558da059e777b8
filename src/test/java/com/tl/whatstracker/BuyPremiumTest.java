/*
 * Robolectric tests of BuyPremiumActivity against a local BackendServer and, where a test calls
 * offerPlayStore, an in-process PlayStore bound as the billing service. Prices arrive
 * asynchronously over the billing connection. A purchase runs through a proxy activity started by
 * the billing library, and only a purchase the store reports as paid posts the plan and opens
 * MainActivity.
 */
package com.tl.whatstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.android.vending.PlayStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.contact.UserSession;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BuyPremiumTest {
    BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Sets the mainUrl property before any activity is built, so every request in the test
        // reaches this server.
        backend = Device.startBackend();
    }

    @After
    public void stopBackend() {
        // Each test then starts with a new server and an empty received list.
        backend.stop();
    }

    static BuyPremiumActivity open(String flag) {
        // Every test passes an explicit flaggggggg extra; only the no-Play-Store test passes "0".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyPremiumActivity.class).putExtra("flaggggggg", flag);
        return Robolectric.buildActivity(BuyPremiumActivity.class, intent).setup().get();
    }

    static BuyPremiumActivity openWithPrices() throws Exception {
        BuyPremiumActivity activity = open("1");
        // Prices arrive over the billing connection on later looper turns, so the test waits until
        // skuDetailsList is filled.
        Device.idleUntil(() -> activity.skuDetailsList != null);
        return activity;
    }

    /** The Play Store's purchase screen answers the proxy that opened it. */
    static void buy(BuyPremiumActivity activity, int button) throws Exception {
        activity.findViewById(button).performClick();
        // The click makes the billing library start its proxy activity; building that activity
        // lets it start the purchase screen in turn.
        Activity proxy = Device.openNext();
        Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayStore.PURCHASE_SCREEN, screen.getAction());
        // Answers with RESULT_OK, the screen intent as data and the proxy's own request code, so
        // the proxy accepts the reply; whether the purchase counts as paid was set on the store
        // beforehand.
        shadowOf(proxy).callOnActivityResult(shadowOf(proxy).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, screen);
    }

    @Test
    public void showsThePricesOfTheThreePlans() throws Exception {
        Device.offerPlayStore();
        BuyPremiumActivity activity = openWithPrices();
        assertEquals("$1.99", activity.weeklyPrice.getText().toString());
        assertEquals("$5.99", activity.monthlyPrice.getText().toString());
        assertEquals("$14.99", activity.threeMonthsPrice.getText().toString());
        String info = activity.subscriptionInfo.getText().toString();
        // Only the start of the text is checked, so the rest of the subscription text may change
        // without breaking the test.
        assertTrue(info, info.startsWith("Weekly $1.99, monthly $5.99 or quarterly $14.99."));
    }

    @Test
    public void withoutPlayStoreShowsNoPrice() throws Exception {
        // No store is offered, so the billing client never connects.
        BuyPremiumActivity activity = open("0");
        Device.settle();
        assertEquals("", activity.weeklyPrice.getText().toString());
        // Nothing fills the template without prices, so its placeholder stays in the text.
        assertTrue(activity.subscriptionInfo.getText().toString().contains("{{{weeklyPrice}}}"));
        assertFalse(activity.billingClient.isReady());
        // With flag "0" the back button is hidden; StartTest expects it visible on a first launch.
        assertEquals(View.GONE, activity.backButton.getVisibility());
    }

    @Test
    public void paidMonthlyPlanIsAcknowledgedAndOpensTheTrackerList() throws Exception {
        PlayStore store = Device.offerPlayStore();
        // The store reports a purchase as paid only after setPays(true).
        store.setPays(true);
        BuyPremiumActivity activity = openWithPrices();
        buy(activity, R.id.buy_premium_activity_button_buy_monthly);
        // Waiting on isFinishing lets the post to the backend and the start of MainActivity happen
        // before the checks.
        Device.idleUntil(activity::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The monthly plan must be the first request the backend received, and it must carry
        // plan_type "2".
        assertTrue(backend.received.get(0), backend.received.get(0).startsWith("updatePlan") && backend.received.get(0).contains("\"plan_type\":\"2\""));
        // The stored end date must be in year-month-day form.
        assertTrue(activity.userSession.prefs.getString("endDate", "").matches("\\d{4}-\\d\\d-\\d\\d"));
        // The acknowledgement can reach the store after the activity has finished, so it is
        // awaited separately.
        Device.idleUntil(() -> store.purchases.get(0).optBoolean("acknowledged"));
        assertEquals("monthly_newplan", store.purchases.get(0).optString("productId"));
    }

    @Test
    public void unpaidPurchasePostsNothing() throws Exception {
        Device.offerPlayStore();
        BuyPremiumActivity activity = openWithPrices();
        buy(activity, R.id.container_weekly);
        Device.settle();
        // An unpaid purchase sends nothing to the backend and leaves the premium screen open.
        assertTrue(backend.received.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void freeTrialIsGrantedOnce() throws Exception {
        // Creating the id first also records the trial as unused, so the first screen offers the
        // trial button.
        new UserSession(RuntimeEnvironment.getApplication()).getUserId();
        BuyPremiumActivity first = open("1");
        assertEquals(View.VISIBLE, first.freeTrialButton.getVisibility());
        assertEquals(View.GONE, first.usedFreePlanText.getVisibility());
        first.freeTrialButton.performClick();
        Device.idleUntil(first::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // A granted trial stores a start date.
        assertFalse(first.userSession.prefs.getString("startDate", "").isEmpty());

        // The second screen shares the preferences and the backend with the first; clicking the
        // trial again must only show a toast and must not open MainActivity.
        BuyPremiumActivity second = open("1");
        second.freeTrialButton.performClick();
        Device.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Free trial already used", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void networkErrorIsToasted() throws Exception {
        // With the backend stopped, the trial request fails with a connection error; the activity
        // shows that message in a toast and stays open.
        backend.stop();
        BuyPremiumActivity activity = open("1");
        activity.freeTrialButton.performClick();
        Device.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void usedTrialHidesTheTrialButton() {
        // Writing "1" before the screen opens swaps the trial button for the used-trial text
        // without any request.
        new UserSession(RuntimeEnvironment.getApplication()).prefs.edit().putString("freeTryUsed", "1").apply();
        BuyPremiumActivity activity = open("1");
        assertEquals(View.GONE, activity.freeTrialButton.getVisibility());
        assertEquals(View.VISIBLE, activity.usedFreePlanText.getVisibility());
    }
}
