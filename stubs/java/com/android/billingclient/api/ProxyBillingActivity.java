// Stand-in for the Play billing client library: the activity that opens the Play Store's purchase screen
// from the BUY_INTENT extra and broadcasts its answer as PURCHASES_UPDATED.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    static final int PURCHASE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), PURCHASE, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            onActivityResult(PURCHASE, RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 6));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName());
        if (data != null && data.getExtras() != null) {
            update.putExtras(data.getExtras());
        } else {
            update.putExtra("RESPONSE_CODE", resultCode == RESULT_CANCELED ? 1 : 6);
        }
        sendBroadcast(update);
        finish();
    }
}
