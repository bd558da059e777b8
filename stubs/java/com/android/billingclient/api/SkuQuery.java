// Stand-in for the Play billing client library: one product id of a details query.
package com.android.billingclient.api;

public class SkuQuery {
    public final String sku;

    public SkuQuery(String sku) {
        this.sku = sku;
    }
}
