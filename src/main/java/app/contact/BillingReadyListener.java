package app.contact;

import android.text.TextUtils;
import android.util.Log;

import com.tl.whatstracker.BuyPremiumActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import b2.g_2;

public class BillingReadyListener implements b2.e_2 {
    public final BuyPremiumActivity activity;

    public BillingReadyListener(BuyPremiumActivity activity) {
        this.activity = activity;
    }

    /**
     * Once setup reports code 0, this queries subscription details for the three plans and passes
     * the results to BillingSkuDetailsListener.
     */
    @Override
    public void a(g_2 billingResult) {
        if (billingResult.a == 0) {
            // The BillingClient is ready. You can query purchases here.
            Log.d("BillingResponseCode.OK", "The BillingClient is ready. You can query purchases here.");

            if (activity.billingClient != null && activity.billingClient.a()) {
                List<String> skuListmeta = new ArrayList<>();
                skuListmeta.add("monthly_newplan");
                skuListmeta.add("quarterly_newplan");
                skuListmeta.add("weekly_newplan");

                ArrayList<String> skuList = new ArrayList<>(skuListmeta);
                BillingSkuDetailsListener skuDetailsListener = new BillingSkuDetailsListener(activity);
                b2.d_2 client = (b2.d_2) activity.billingClient;
                g_2 result;
                // Each path that does not start the query reports a result with a null list to the
                // listener.
                if (!client.a()) {
                    result = b2.q_2.l;
                } else if (TextUtils.isEmpty("subs")) {
                    t3.a.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    result = b2.q_2.f;
                } else {
                    ArrayList<b2.s_2> skus = new ArrayList<>();
                    for (String sku : skuList) {
                        if (TextUtils.isEmpty(sku)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        skus.add(new b2.s_2(sku));
                    }
                    // the query runs asynchronously and reports to the listener itself
                    if ((Future) client.e(new b2.l_2(client, "subs", skus, skuDetailsListener), 30000L, new b2.v_2(skuDetailsListener)) != null) {
                        return;
                    }
                    // A null future means the query was not scheduled, so client.b() supplies the
                    // result reported instead.
                    result = client.b();
                }
                skuDetailsListener.a(result, null);
            }

        }
    }
}
