// Stand-in for Google Play Billing (the billing service is not rebuilt).
package com.android.billingclient.api;

public class Purchase {
    private final int purchaseState;
    private final String purchaseToken;

    Purchase(int purchaseState, String purchaseToken) {
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    /** The purchase state: 1 purchased, 2 pending. */
    public int b() {
        return purchaseState;
    }

    /** The purchase token. */
    public String c() {
        return purchaseToken;
    }
}
