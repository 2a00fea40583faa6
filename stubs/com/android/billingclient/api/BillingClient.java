// Stand-in for Google Play Billing (the billing service is not rebuilt). Its store holds CATALOG;
// every call answers at once. A billing flow ends USER_CANCELED with no purchase (unpaid) unless a
// test has called endNextFlowWith.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    /** The store's products, in its own order. */
    static final List<SkuDetails> CATALOG = Arrays.asList(
            new SkuDetails("coins_100", "inapp", "$0.99"),
            new SkuDetails("coins_500", "inapp", "$3.99"),
            new SkuDetails("remove_ads", "inapp", "$2.99"),
            new SkuDetails("vip_month", "subs", "$4.99"),
            new SkuDetails("vip_year", "subs", "$39.99"));

    private static int nextPurchaseState = 0;
    private static int lastToken = 0;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the next billing flow ends with a purchase in this state (1 purchased, 2 pending). */
    public static void endNextFlowWith(int purchaseState) {
        nextPurchaseState = purchaseState;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Setup is reported before startConnection returns, while Play Billing connects to its service
     * and calls back later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(OK, ""));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails sku : CATALOG) {
            if (sku.type.equals(params.type) && params.skus.contains(sku.b())) {
                found.add(sku);
            }
        }
        responseListener.onSkuDetailsResponse(new BillingResult(OK, ""), found);
    }

    /**
     * The purchases listener runs inside this call, before the result is returned; in Play Billing
     * it runs only after the user leaves the purchase screen.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.i("Billing", "Billing flow for " + params.skuDetails.b());
        int state = nextPurchaseState;
        nextPurchaseState = 0;
        if (state == 0) {
            listener.onPurchasesUpdated(new BillingResult(USER_CANCELED, "User canceled"), null);
        } else {
            String token = "token-" + (++lastToken);
            Log.i("Billing", "Purchase of " + params.skuDetails.b() + ": state " + state + ", " + token);
            listener.onPurchasesUpdated(new BillingResult(OK, ""),
                    Collections.singletonList(new Purchase(state, token)));
        }
        return new BillingResult(OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Log.i("Billing", "Consumed " + params.purchaseToken);
        responseListener.onConsumeResponse(new BillingResult(OK, ""), params.purchaseToken);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
