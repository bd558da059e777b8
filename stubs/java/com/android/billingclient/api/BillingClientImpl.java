// Stand-in for the Play billing client library: the client. State mClientState: 0 disconnected, 1 connecting, 2 connected, 3 closed. The flags
// say what the connected Play Store supports.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.PlayStore;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {
    static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    public int mClientState;
    /** The library version. */
    public final String mQualifiedVersionNumber;
    public final BillingBroadcastManager mBroadcastManager;
    public final Context mContext;
    public final Context mApplicationContext;
    public BillingServiceConnection mServiceConnection;
    /** Subscriptions. */
    public boolean mSubscriptionsSupported;
    /** Subscription updates. */
    public boolean mSubscriptionUpdateSupported;
    /** Extra buy parameters. */
    public boolean mIABv6Supported;
    /** Acknowledge. */
    public boolean mIABv9Supported;
    /** Several products in one purchase. */
    public boolean mIABv10Supported;
    /** Product package names. */
    public boolean mIABv15Supported;
    /** Pending purchases. */
    public boolean mEnablePendingPurchases;
    public PlayStore mService;
    public final Handler mUiThreadHandler = new Handler(Looper.getMainLooper());

    public BillingClientImpl(String version, Context context, PurchasesUpdatedListener listener) {
        this.mQualifiedVersionNumber = version != null ? version : "3.0.3";
        this.mContext = context;
        // Holds the same context as mContext; the library's client keeps
        // context.getApplicationContext() here.
        this.mApplicationContext = context;
        this.mBroadcastManager = new BillingBroadcastManager(context, listener);
    }

    @Override
    public boolean isReady() {
        return mClientState == 2 && mService != null;
    }

    /** The result for a call that could not start. */
    public BillingResult getBillingResultForNullFutureResult() {
        return BillingResults.SERVICE_DISCONNECTED;
    }

    /** Reports a failed purchase flow to the purchases listener. */
    public void broadcastFailure(BillingResult result) {
        mBroadcastManager.mReceiver.mListener.onPurchasesUpdated(result, null);
    }

    /** Runs the call on a worker; when it has not ended within the timeout it is cancelled and onTimeout runs. */
    public <T> Future<T> executeAsync(Callable<T> callable, long timeout, Runnable onTimeout) {
        Future<T> future = WORKERS.submit(callable);
        mUiThreadHandler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeout);
        return future;
    }
}
