// Stand-in for the Play billing client library: the connection to the Play Store's billing service.
package b2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.PlayStore;

public class p_2 implements ServiceConnection {
    final d_2 client;
    final e_2 listener;

    public p_2(d_2 client, e_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.service = (PlayStore) binder;
        boolean subscriptions = client.service.isBillingSupported(9, client.e.getPackageName(), "subs") == 0;
        client.i = client.j = client.l = client.m = subscriptions;
        client.a_4 = 2;
        t3.a.a("BillingClient", "Billing service connected.");
        listener.a(q_2.k);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
        client.a_4 = 0;
    }
}
