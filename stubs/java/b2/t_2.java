// Stand-in for the Play billing client library: the PURCHASES_UPDATED receiver; hands the purchases to the listener.
package b2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class t_2 extends BroadcastReceiver {
    public final h_2 a_4;
    /** Whether it is registered. */
    public boolean b;
    public final u_2 c;

    public t_2(u_2 c, h_2 listener) {
        this.c = c;
        this.a_4 = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        g_2 result = new g_2();
        result.a = t3.a.d(extras, "BillingBroadcastManager");
        List<Purchase> purchases = new ArrayList<>();
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException e) {
                    t3.a.b("BillingBroadcastManager", "Got an exception trying to decode the purchase: " + e);
                }
            }
        }
        a_4.z(result, purchases);
    }
}
