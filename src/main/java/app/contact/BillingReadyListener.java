/*
 * After billing setup, asks for subscription details of three fixed SKUs and sends the answer to a
 * BillingSkuDetailsListener for the same activity. The query is built by hand on the
 * BillingClientImpl: SKU strings become SkuQuery entries, and a QuerySkuDetails task is scheduled
 * with a 30-second timeout whose SkuDetailsTimeout reports to that same listener. When nothing is
 * scheduled, the listener is called at once with the error result and a null list.
 */
package app.contact;

import android.text.TextUtils;
import android.util.Log;

import com.tl.whatstracker.BuyPremiumActivity;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.QuerySkuDetails;
import com.android.billingclient.api.SkuDetailsTimeout;
import com.android.billingclient.api.SkuQuery;
import com.android.billingclient.util.BillingHelper;

public class BillingReadyListener implements BillingClientStateListener {
    public final BuyPremiumActivity activity;

    public BillingReadyListener(BuyPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any other setup result is dropped here, with no retry or reconnect.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            // The BillingClient is ready. You can query purchases here.
            Log.d("BillingResponseCode.OK", "The BillingClient is ready. You can query purchases here.");

            if (activity.billingClient != null && activity.billingClient.isReady()) {
                List<String> skuListmeta = new ArrayList<>();
                skuListmeta.add("monthly_newplan");
                skuListmeta.add("quarterly_newplan");
                skuListmeta.add("weekly_newplan");

                ArrayList<String> skuList = new ArrayList<>(skuListmeta);
                BillingSkuDetailsListener skuDetailsListener = new BillingSkuDetailsListener(activity);
                // The cast needs the concrete client to be a BillingClientImpl; any other
                // BillingClient type throws ClassCastException.
                BillingClientImpl client = (BillingClientImpl) activity.billingClient;
                BillingResult result;
                if (!client.isReady()) {
                    result = BillingResults.SERVICE_DISCONNECTED;
                } else if (TextUtils.isEmpty("subs")) {
                    BillingHelper.logWarn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    result = BillingResults.EMPTY_SKU_TYPE;
                } else {
                    ArrayList<SkuQuery> skus = new ArrayList<>();
                    // An empty SKU throws instead of being reported through the listener.
                    for (String sku : skuList) {
                        if (TextUtils.isEmpty(sku)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        skus.add(new SkuQuery(sku));
                    }
                    // the query runs asynchronously and reports to the listener itself
                    if (client.executeAsync(new QuerySkuDetails(client, "subs", skus, skuDetailsListener), 30000L, new SkuDetailsTimeout(skuDetailsListener)) != null) {
                        // Once the task is scheduled, the task or its timeout calls the listener,
                        // so nothing more is reported here.
                        return;
                    }
                    // A null future means the query was not scheduled, so
                    // client.getBillingResultForNullFutureResult() supplies the result reported instead.
                    result = client.getBillingResultForNullFutureResult();
                }
                // Reached when the query was not scheduled, and reports the chosen error result
                // with a null list.
                skuDetailsListener.onSkuDetailsResponse(result, null);
            }

        }
    }
}
