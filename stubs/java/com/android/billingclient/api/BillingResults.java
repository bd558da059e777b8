// Stand-in for the Play billing client library: the results it reports.
package com.android.billingclient.api;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

public final class BillingResults {

    /** Acknowledge not supported. */
    public static final BillingResult ACKNOWLEDGE_NOT_SUPPORTED = of(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    /** No billing service on the device. */
    public static final BillingResult BILLING_UNAVAILABLE = of(BillingResponseCode.BILLING_UNAVAILABLE);
    /** Already connecting. */
    public static final BillingResult CLIENT_CONNECTING = of(BillingResponseCode.DEVELOPER_ERROR);
    /** Empty product type. */
    public static final BillingResult EMPTY_SKU_TYPE = of(BillingResponseCode.DEVELOPER_ERROR);
    /** Extra buy parameters not supported. */
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = of(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    /** Offer tokens not supported. */
    public static final BillingResult OFFER_ID_TOKEN_NOT_SUPPORTED = of(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    /** Empty purchase token. */
    public static final BillingResult EMPTY_PURCHASE_TOKEN = of(BillingResponseCode.DEVELOPER_ERROR);
    /** Connected. */
    public static final BillingResult CONNECTION_OK = of(BillingResponseCode.OK);
    /** Not connected. */
    public static final BillingResult SERVICE_DISCONNECTED = of(BillingResponseCode.SERVICE_DISCONNECTED);
    /** Timed out. */
    public static final BillingResult SERVICE_TIMEOUT = of(BillingResponseCode.SERVICE_TIMEOUT);
    /** Subscriptions not supported. */
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = of(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    /** Subscription updates not supported. */
    public static final BillingResult SUBSCRIPTIONS_UPDATE_NOT_SUPPORTED = of(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    /** Several products in one purchase not supported. */
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = of(BillingResponseCode.FEATURE_NOT_SUPPORTED);

    static BillingResult of(int code) {
        BillingResult result = new BillingResult();
        result.responseCode = code;
        return result;
    }
}
