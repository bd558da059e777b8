/*
 * Click handler for a plan button on the premium screen; on click it hands a fixed product id to
 * BuyPremiumActivity, which runs the purchase from there.
 */
package app.contact;

import android.view.View;

import com.tl.whatstracker.BuyPremiumActivity;

public class MonthlyPlanClickListener implements View.OnClickListener {
    public final BuyPremiumActivity activity;

    public MonthlyPlanClickListener(BuyPremiumActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the purchase flow for the monthly_newplan subscription.
     */
    @Override
    public void onClick(View view) {
        activity.launchBillingFlow("monthly_newplan");
    }
}
