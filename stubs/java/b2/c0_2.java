// Stand-in for the Play billing client library: asks the Play Store for a buy intent with extra parameters.
package b2;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class c0_2 implements Callable<Bundle> {
    final d_2 client;
    final int apiVersion;
    final SkuDetails sku;
    final String type;
    final Bundle extras;

    public c0_2(d_2 client, int apiVersion, SkuDetails sku, String type, f_2 params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return client.service.getBuyIntent(apiVersion, client.e.getPackageName(), sku.b(), type, extras);
    }
}
