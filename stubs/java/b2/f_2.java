// Stand-in for the Play billing client library: the purchase flow's parameters.
package b2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class f_2 {
    /** Whether the product names its package. */
    public boolean a;
    /** Account id. */
    public String b;
    /** Product to replace. */
    public String c;
    /** Token of the purchase to replace. */
    public String d;
    /** Profile id. */
    public String e;
    /** Proration mode. */
    public int f;
    public ArrayList<SkuDetails> g;
    /** Virtual reality flow. */
    public boolean h;
}
