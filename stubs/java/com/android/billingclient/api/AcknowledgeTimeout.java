// Stand-in for the Play billing client library: reports an acknowledge that timed out.
package com.android.billingclient.api;

public class AcknowledgeTimeout implements Runnable {
    final AcknowledgePurchaseResponseListener listener;

    public AcknowledgeTimeout(AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(BillingResults.SERVICE_TIMEOUT);
    }
}
