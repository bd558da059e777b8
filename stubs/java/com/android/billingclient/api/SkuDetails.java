// Stand-in for the Play billing client library: a product's details, from the Play Store's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    /** The price as shown to the user. */
    public String a() {
        return b.optString("price");
    }

    /** The product id. */
    public String b() {
        return b.optString("productId");
    }

    /** The product type. */
    public String c() {
        return b.optString("type");
    }

    /** The product's package name, or an empty text. */
    public String d() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
