/*
 * Click handler that starts the purchase flow on the activity for the quarterly_newplan SKU, the
 * same id whose price BillingReadyListener queries.
 */
package app.contact;

import android.view.View;

import com.tl.whatstracker.BuyPremiumActivity;

public class QuarterlyPlanClickListener implements View.OnClickListener {
    public final BuyPremiumActivity activity;

    public QuarterlyPlanClickListener(BuyPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.launchBillingFlow("quarterly_newplan");
    }
}
