// Stand-in for the Play billing client library: the billing client and its response codes.
package com.android.billingclient.api;

public abstract class BillingClient {
    /**
     * Lists only some codes; the library's annotation also names USER_CANCELED 1,
     * SERVICE_UNAVAILABLE 2, ITEM_UNAVAILABLE 4, ERROR 6, ITEM_ALREADY_OWNED 7 and ITEM_NOT_OWNED
     * 8.
     */
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int DEVELOPER_ERROR = 5;
    }

    /** Whether the client is connected and ready. */
    public abstract boolean isReady();
}
