// Stand-in for the Play billing client library: a purchase, from the Play Store's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    /** The product id. */
    public String a() {
        return c.optString("productId");
    }
}
