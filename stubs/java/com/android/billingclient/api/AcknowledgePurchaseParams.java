// Stand-in for the Play billing client library: acknowledge parameters.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    /**
     * This is a public field with no builder; the library's params are made with
     * newBuilder().setPurchaseToken(...) and read with getPurchaseToken().
     */
    public String purchaseToken;
}
