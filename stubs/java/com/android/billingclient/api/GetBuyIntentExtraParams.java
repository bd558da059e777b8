// Stand-in for the Play billing client library: asks the Play Store for a buy intent with extra parameters.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class GetBuyIntentExtraParams implements Callable<Bundle> {
    final BillingClientImpl client;
    final int apiVersion;
    final SkuDetails sku;
    final String type;
    final Bundle extras;

    public GetBuyIntentExtraParams(BillingClientImpl client, int apiVersion, SkuDetails sku, String type, BillingFlowParams params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return client.mService.getBuyIntent(apiVersion, client.mContext.getPackageName(), sku.getSku(), type, extras);
    }
}
