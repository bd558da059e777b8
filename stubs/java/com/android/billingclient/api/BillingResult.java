// Stand-in for the Play billing client library: a billing result.
package com.android.billingclient.api;

public class BillingResult {
    /**
     * Holds only a code in a public field; the library's BillingResult also carries a debug
     * message and exposes both through getters.
     */
    public int responseCode;
}
