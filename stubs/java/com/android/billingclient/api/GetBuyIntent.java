// Stand-in for the Play billing client library: asks the Play Store for a plain buy intent.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class GetBuyIntent implements Callable<Bundle> {
    final BillingClientImpl client;
    final SkuDetails sku;
    final String type;

    public GetBuyIntent(BillingClientImpl client, SkuDetails sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return client.mService.getBuyIntent(3, client.mContext.getPackageName(), sku.getSku(), type, new Bundle());
    }
}
