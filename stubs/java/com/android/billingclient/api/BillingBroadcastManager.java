// Stand-in for the Play billing client library: holds the context and the PURCHASES_UPDATED receiver.
package com.android.billingclient.api;

import android.content.Context;

public class BillingBroadcastManager {
    public final Context mContext;
    public final BillingBroadcastReceiver mReceiver;

    public BillingBroadcastManager(Context context, PurchasesUpdatedListener listener) {
        this.mContext = context;
        this.mReceiver = new BillingBroadcastReceiver(this, listener);
    }
}
