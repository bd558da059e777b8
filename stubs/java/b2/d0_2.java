// Stand-in for the Play billing client library: asks the Play Store for a buy intent that replaces the product in the parameters.
package b2;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class d0_2 implements Callable<Bundle> {
    final d_2 client;
    final f_2 params;
    final SkuDetails sku;

    public d0_2(d_2 client, f_2 params, SkuDetails sku) {
        this.client = client;
        this.params = params;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        Bundle extras = new Bundle();
        extras.putStringArrayList("skusToReplace", new ArrayList<>(List.of(params.c)));
        return client.service.getBuyIntent(5, client.e.getPackageName(), sku.b(), sku.c(), extras);
    }
}
