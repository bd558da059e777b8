// Stand-in for the Play billing client library: the listener told when setup ends.
package com.android.billingclient.api;

/**
 * Lacks onBillingServiceDisconnected(), which the library's listener also declares.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
