// Stand-in for the Play billing client library: a product's details, from the Play Store's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Offers only four getters; the library's SkuDetails also reads the title, the description, the
 * price in micros, the currency and more.
 */
public class SkuDetails {
    public final String mOriginalJson;
    public final JSONObject mParsedJson;

    public SkuDetails(String json) throws JSONException {
        this.mOriginalJson = json;
        this.mParsedJson = new JSONObject(json);
    }

    /** The price as shown to the user. */
    public String getPrice() {
        return mParsedJson.optString("price");
    }

    /** The product id. */
    public String getSku() {
        return mParsedJson.optString("productId");
    }

    /** The product type. */
    public String getType() {
        return mParsedJson.optString("type");
    }

    /** The product's package name, or an empty text. */
    public String getSkuPackageName() {
        return mParsedJson.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + mOriginalJson;
    }
}
