// Stand-in for the Play billing client library: asks the Play Store for a plain buy intent.
package b2;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class j_2 implements Callable<Bundle> {
    final d_2 client;
    final SkuDetails sku;
    final String type;

    public j_2(d_2 client, SkuDetails sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return client.service.getBuyIntent(3, client.e.getPackageName(), sku.b(), type, new Bundle());
    }
}
