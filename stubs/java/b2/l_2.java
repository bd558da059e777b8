// Stand-in for the Play billing client library: asks the Play Store for product details and hands them to the listener on the main looper.
package b2;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class l_2 implements Callable<Void> {
    final d_2 client;
    final String type;
    final List<s_2> skus;
    final i_2 listener;

    public l_2(d_2 client, String type, List<s_2> skus, i_2 listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        ArrayList<String> ids = new ArrayList<>();
        for (s_2 sku : skus) {
            ids.add(sku.a);
        }
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", ids);
        Bundle answer = client.service.getSkuDetails(3, client.e.getPackageName(), type, query);
        g_2 result = new g_2();
        result.a = t3.a.d(answer, "BillingClient");
        List<SkuDetails> details = new ArrayList<>();
        if (result.a == 0) {
            for (String json : answer.getStringArrayList("DETAILS_LIST")) {
                details.add(new SkuDetails(json));
            }
        }
        client.handler.post(() -> listener.a(result, result.a == 0 ? details : null));
        return null;
    }
}
