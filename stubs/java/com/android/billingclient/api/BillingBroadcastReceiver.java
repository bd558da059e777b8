// Stand-in for the Play billing client library: the PURCHASES_UPDATED receiver; hands the purchases to the listener.
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.util.BillingHelper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class BillingBroadcastReceiver extends BroadcastReceiver {
    public final PurchasesUpdatedListener mListener;
    /** Whether it is registered. */
    public boolean mIsRegistered;
    public final BillingBroadcastManager mManager;

    public BillingBroadcastReceiver(BillingBroadcastManager manager, PurchasesUpdatedListener listener) {
        this.mManager = manager;
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        BillingResult result = new BillingResult();
        result.responseCode = BillingHelper.getResponseCodeFromBundle(extras, "BillingBroadcastManager");
        List<Purchase> purchases = new ArrayList<>();
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException e) {
                    BillingHelper.logWarn("BillingBroadcastManager", "Got an exception trying to decode the purchase: " + e);
                }
            }
        }
        mListener.onPurchasesUpdated(result, purchases);
    }
}
