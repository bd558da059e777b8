// Stand-in for the Play billing client library: acknowledges a purchase and tells the listener on the main looper.
package b2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class y_2 implements Callable<Void> {
    final d_2 client;
    final a params;
    final b_2 listener;

    public y_2(d_2 client, a params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        Bundle answer = client.service.acknowledgePurchase(9, client.e.getPackageName(), params.a, new Bundle());
        g_2 result = new g_2();
        result.a = t3.a.d(answer, "BillingClient");
        client.handler.post(() -> listener.a(result));
        return null;
    }
}
