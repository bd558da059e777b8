/*
 * Takes the subscription details reply. On OK it keeps the list on the activity and, for each of
 * the three known SKUs, writes the price into that plan's view and into subscriptionInfo in place
 * of the plan's {{{...}}} placeholder. Any other result is only logged.
 */
package app.contact;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.tl.whatstracker.BuyPremiumActivity;

import java.util.List;


public class BillingSkuDetailsListener implements SkuDetailsResponseListener {
    public final BuyPremiumActivity activity;

    public BillingSkuDetailsListener(BuyPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            activity.skuDetailsList = skuDetailsList;
            Log.d("listcount", Integer.toString(skuDetailsList.size()));
            Log.d("BillingResponseCode.OK", "BillingResponseCode.OK1");
            for (SkuDetails sku : skuDetailsList) {
                if(sku.getSku().equals("weekly_newplan")) {
                    // A placeholder is replaced only once: "{{{weeklyPrice}}} a week" becomes
                    // "$1.99 a week", and a later reply finds no token left, so the text keeps the
                    // first price.
                    activity.subscriptionInfo.setText(activity.subscriptionInfo.getText().toString().replace("{{{weeklyPrice}}}", sku.getPrice()));
                    activity.weeklyPrice.setText(sku.getPrice());
                }

                if(sku.getSku().equals("monthly_newplan")) {
                    activity.subscriptionInfo.setText(activity.subscriptionInfo.getText().toString().replace("{{{monthlyPrice}}}", sku.getPrice()));
                    activity.monthlyPrice.setText(sku.getPrice());
                }

                if(sku.getSku().equals("quarterly_newplan")) {
                    activity.subscriptionInfo.setText(activity.subscriptionInfo.getText().toString().replace("{{{quarterlyPrice}}}", sku.getPrice()));
                    // The quarterly plan's price goes into threeMonthsPrice.
                    activity.threeMonthsPrice.setText(sku.getPrice());
                }

            }


        } else {
            // The same message is logged whatever the failing response code is.
            Log.d("BillingClient", "Billing Client not ready");
        }


    }
}
