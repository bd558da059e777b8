// Stand-in for the Play billing client library: asks the Play Store for product details and hands them to the listener on the main looper.
package com.android.billingclient.api;

import android.os.Bundle;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.util.BillingHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QuerySkuDetails implements Callable<Void> {
    final BillingClientImpl client;
    final String type;
    final List<SkuQuery> skus;
    final SkuDetailsResponseListener listener;

    public QuerySkuDetails(BillingClientImpl client, String type, List<SkuQuery> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        ArrayList<String> ids = new ArrayList<>();
        for (SkuQuery sku : skus) {
            ids.add(sku.sku);
        }
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", ids);
        Bundle answer = client.mService.getSkuDetails(3, client.mContext.getPackageName(), type, query);
        BillingResult result = new BillingResult();
        result.responseCode = BillingHelper.getResponseCodeFromBundle(answer, "BillingClient");
        List<SkuDetails> details = new ArrayList<>();
        if (result.responseCode == BillingResponseCode.OK) {
            for (String json : answer.getStringArrayList("DETAILS_LIST")) {
                details.add(new SkuDetails(json));
            }
        }
        client.mUiThreadHandler.post(() -> listener.onSkuDetailsResponse(result, result.responseCode == BillingResponseCode.OK ? details : null));
        return null;
    }
}
