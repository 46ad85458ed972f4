/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing 4.x): there is
 * no store here, so it answers unpaid. It connects at once; product details come from products.json
 * beside this file; purchases are empty; a purchase flow ends without a purchase
 * (BILLING_UNAVAILABLE). Only a test's own call to setPurchasedForTest(productIds...) marks products
 * as bought (an empty call clears them again).
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Play Billing, each listener here is called synchronously on the caller's thread, before
 * the method that was given it returns.
 */
public class BillingClient {
    private static final List<Purchase> testPurchases = new ArrayList<>();
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is dropped, so no null context is rejected as in Play Billing.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: the given products count as bought (purchased, not acknowledged) from now on. */
    public static synchronized void setPurchasedForTest(String... productIds) throws JSONException {
        testPurchases.clear();
        for (String id : productIds) {
            testPurchases.add(new Purchase("{\"productId\":\"" + id + "\",\"purchaseToken\":\"test-" + id
                    + "\",\"purchaseState\":1,\"acknowledged\":false}", ""));
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(BillingResult.of(0, ""));
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Details come from products.json, not the store, and only where both type and product id
     * match the request.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : products()) {
            if (details.getType().equals(params.getSkuType()) && params.getSkusList().contains(details.getSku())) {
                found.add(details);
            }
        }
        responseListener.onSkuDetailsResponse(BillingResult.of(0, ""), found);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : testPurchases) {
                for (SkuDetails details : products()) {
                    if (details.getType().equals(skuType) && purchase.getSkus().contains(details.getSku())) {
                        found.add(purchase);
                    }
                }
            }
        }
        responseListener.onQueryPurchasesResponse(BillingResult.of(0, ""), found);
    }

    /** No store to pay in: the flow ends at once, without a purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Code 3 is BILLING_UNAVAILABLE; the listener hears it with a null purchase list.
        BillingResult result = BillingResult.of(3, "Billing is unavailable on this device");
        listener.onPurchasesUpdated(result, null);
        return result;
    }

    /**
     * Always OK: no purchase is looked up, and a test purchase stays unacknowledged.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(BillingResult.of(0, ""));
    }

    private static List<SkuDetails> products() {
        List<SkuDetails> list = new ArrayList<>();
        try (InputStream in = BillingClient.class.getResourceAsStream("products.json")) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                list.add(new SkuDetails(array.getJSONObject(i).toString()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("billing stand-in: cannot read products.json", e);
        }
        return list;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Play Billing 4.x's build() throws unless this was called; here it changes nothing.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
