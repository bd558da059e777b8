// Stand-in for the Play billing client library: the listener told of product details.
package b2;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface i_2 {
    void a(g_2 billingResult, List<SkuDetails> skuDetailsList);
}
