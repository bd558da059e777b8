// Stand-in for the Play billing client library: acknowledges a purchase and tells the listener on the main looper.
package com.android.billingclient.api;

import android.os.Bundle;

import com.android.billingclient.util.BillingHelper;

import java.util.concurrent.Callable;

public class AcknowledgePurchase implements Callable<Void> {
    final BillingClientImpl client;
    final AcknowledgePurchaseParams params;
    final AcknowledgePurchaseResponseListener listener;

    public AcknowledgePurchase(BillingClientImpl client, AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        Bundle answer = client.mService.acknowledgePurchase(9, client.mContext.getPackageName(), params.purchaseToken, new Bundle());
        BillingResult result = new BillingResult();
        result.responseCode = BillingHelper.getResponseCodeFromBundle(answer, "BillingClient");
        client.mUiThreadHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
        return null;
    }
}
