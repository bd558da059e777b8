// Stand-in for the Play billing client library: the connection to the Play Store's billing service.
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.util.BillingHelper;
import com.android.vending.PlayStore;

public class BillingServiceConnection implements ServiceConnection {
    final BillingClientImpl client;
    final BillingClientStateListener listener;

    public BillingServiceConnection(BillingClientImpl client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder is cast directly, which only works when the service object lives in the same
        // process; the library wraps it with the service interface's Stub.asInterface(...).
        client.mService = (PlayStore) binder;
        boolean subscriptions = client.mService.isBillingSupported(9, client.mContext.getPackageName(), "subs") == 0;
        client.mSubscriptionsSupported = client.mSubscriptionUpdateSupported = client.mIABv6Supported = client.mIABv9Supported = subscriptions;
        client.mClientState = 2;
        BillingHelper.logVerbose("BillingClient", "Billing service connected.");
        listener.onBillingSetupFinished(BillingResults.CONNECTION_OK);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.mService = null;
        client.mClientState = 0;
    }
}
