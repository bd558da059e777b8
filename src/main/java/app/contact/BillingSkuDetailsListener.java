package app.contact;

import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.tl.whatstracker.BuyPremiumActivity;

import java.util.List;

import b2.g_2;
import b2.i_2;

public class BillingSkuDetailsListener implements i_2 {
    public final BuyPremiumActivity activity;

    public BillingSkuDetailsListener(BuyPremiumActivity activity) {
        this.activity = activity;
    }

    /**
     * Response code 0 is success. The list is then stored on the activity, and each known plan's
     * price fills its placeholder and its price view.
     */
    @Override
    public void a(g_2 billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult.a == 0) {
            activity.skuDetailsList = skuDetailsList;
            Log.d("listcount", Integer.toString(skuDetailsList.size()));
            Log.d("BillingResponseCode.OK", "BillingResponseCode.OK1");
            // Each placeholder is replaced once, so a later call finds none left and only updates
            // the price views.
            for (SkuDetails sku : skuDetailsList) {
                if(sku.b().equals("weekly_newplan")) {
                    activity.subscriptionInfo.setText(activity.subscriptionInfo.getText().toString().replace("{{{weeklyPrice}}}", sku.a()));
                    activity.weeklyPrice.setText(sku.a());
                }

                if(sku.b().equals("monthly_newplan")) {
                    activity.subscriptionInfo.setText(activity.subscriptionInfo.getText().toString().replace("{{{monthlyPrice}}}", sku.a()));
                    activity.monthlyPrice.setText(sku.a());
                }

                if(sku.b().equals("quarterly_newplan")) {
                    activity.subscriptionInfo.setText(activity.subscriptionInfo.getText().toString().replace("{{{quarterlyPrice}}}", sku.a()));
                    activity.threeMonthsPrice.setText(sku.a());
                }

            }


        } else {
            Log.d("BillingClient", "Billing Client not ready");
        }


    }
}
