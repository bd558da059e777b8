// Stand-in for the Play billing client library: asks the Play Store for a buy intent that replaces the product in the parameters.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GetBuyIntentToReplaceSkus implements Callable<Bundle> {
    final BillingClientImpl client;
    final BillingFlowParams params;
    final SkuDetails sku;

    public GetBuyIntentToReplaceSkus(BillingClientImpl client, BillingFlowParams params, SkuDetails sku) {
        this.client = client;
        this.params = params;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        Bundle extras = new Bundle();
        extras.putStringArrayList("skusToReplace", new ArrayList<>(List.of(params.mOldSku)));
        return client.mService.getBuyIntent(5, client.mContext.getPackageName(), sku.getSku(), sku.getType(), extras);
    }
}
