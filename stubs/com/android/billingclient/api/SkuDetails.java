// Stand-in for Google Play Billing (the billing service is not rebuilt): a product of the store.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    final String type;
    private final String price;

    SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    /** The formatted price. */
    public String a() {
        return price;
    }

    /** The product id. */
    public String b() {
        return sku;
    }
}
