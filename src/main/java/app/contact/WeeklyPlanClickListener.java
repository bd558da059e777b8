package app.contact;

import android.view.View;

import com.tl.whatstracker.BuyPremiumActivity;

public class WeeklyPlanClickListener implements View.OnClickListener {
    public final BuyPremiumActivity activity;

    public WeeklyPlanClickListener(BuyPremiumActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the purchase flow for the weekly_newplan subscription.
     */
    @Override
    public void onClick(View view) {
        activity.launchBillingFlow("weekly_newplan");
    }
}
