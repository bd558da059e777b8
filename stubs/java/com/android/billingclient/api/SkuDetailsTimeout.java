// Stand-in for the Play billing client library: reports a product details query that timed out.
package com.android.billingclient.api;

public class SkuDetailsTimeout implements Runnable {
    final SkuDetailsResponseListener listener;

    public SkuDetailsTimeout(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(BillingResults.SERVICE_TIMEOUT, null);
    }
}
