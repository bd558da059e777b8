// Stand-in for the Play billing client library: the listener told of updated purchases.
package b2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h_2 {
    void z(g_2 billingResult, List<Purchase> purchases);
}
