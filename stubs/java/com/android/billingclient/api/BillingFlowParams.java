// Stand-in for the Play billing client library: the purchase flow's parameters.
package com.android.billingclient.api;

import java.util.ArrayList;

/**
 * These are bare public fields with no builder; the library's params are made through
 * BillingFlowParams.newBuilder() and read through getters.
 */
public class BillingFlowParams {
    /** Whether the product names its package. */
    public boolean mHasSkuPackageName;
    /** Account id. */
    public String mAccountId;
    /** Product to replace. */
    public String mOldSku;
    /** Token of the purchase to replace. */
    public String mOldSkuPurchaseToken;
    /** Profile id. */
    public String mObfuscatedProfileId;
    /** Proration mode. */
    public int mReplaceSkusProrationMode;
    public ArrayList<SkuDetails> mSkuDetailsList;
    /** Virtual reality flow. */
    public boolean mVrPurchaseFlow;
}
