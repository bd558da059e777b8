// Stand-in for the Play billing client library: a purchase, from the Play Store's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject mParsedJson;

    /**
     * Takes only the JSON; the library's constructor also takes the purchase's signature.
     */
    public Purchase(String json) throws JSONException {
        this.mParsedJson = new JSONObject(json);
    }

    /** The product id. */
    public String getSku() {
        return mParsedJson.optString("productId");
    }
}
