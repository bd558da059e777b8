// Stand-in for the Play Store's billing service: the Binder that a device offers for
// com.android.vending.billing.InAppBillingService.BIND. It holds the products and prices put in, answers
// detail queries from them, and answers a purchase unpaid (the user cancels) unless setPays(true) was
// called; a paid purchase is kept, can be acknowledged, and reaches the app through the purchase screen's
// answer.
package com.android.vending;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Calls are made on this object itself; the real billing service is reached through its AIDL
 * interface from another process.
 */
public class PlayStore extends Binder {
    public static final String PURCHASE_SCREEN = "com.android.vending.billing.PURCHASE";

    final Context context;
    final Map<String, String> prices = new LinkedHashMap<>();
    public final List<JSONObject> purchases = new ArrayList<>();
    boolean pays;

    public PlayStore(Context context) {
        this.context = context;
    }

    public synchronized void addProduct(String productId, String price) {
        prices.put(productId, price);
    }

    public synchronized void setPays(boolean pays) {
        this.pays = pays;
    }

    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return "subs".equals(type) || "inapp".equals(type) ? 0 : 3;
    }

    public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle query) throws JSONException {
        ArrayList<String> details = new ArrayList<>();
        for (String id : query.getStringArrayList("ITEM_ID_LIST")) {
            if (prices.containsKey(id)) {
                details.add(new JSONObject().put("productId", id).put("type", type).put("price", prices.get(id)).toString());
            }
        }
        Bundle answer = code(0);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    /** BUY_INTENT opens the purchase screen, whose answer is the purchase, or the user's cancel. */
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type, Bundle extras) {
        // The apiVersion and extras arguments are ignored; the real service's getBuyIntent takes a
        // developer payload string, and it takes extra parameters only through a separate method.
        if (!prices.containsKey(productId)) {
            return code(4);
        }
        Intent screen = new Intent(PURCHASE_SCREEN).setPackage("com.android.vending");
        if (pays) {
            try {
                JSONObject purchase = new JSONObject().put("orderId", "GPA." + (purchases.size() + 1))
                        .put("packageName", packageName).put("productId", productId)
                        .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                        .put("purchaseToken", UUID.randomUUID().toString()).put("acknowledged", false);
                purchases.add(purchase);
                screen.putExtra("RESPONSE_CODE", 0);
                // No INAPP_DATA_SIGNATURE_LIST is sent here; the Play Store's answer carries a
                // signature for each purchase.
                screen.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(List.of(purchase.toString())));
            } catch (JSONException e) {
                return code(6);
            }
        } else {
            screen.putExtra("RESPONSE_CODE", 1);
        }
        Bundle answer = code(0);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return answer;
    }

    public synchronized Bundle acknowledgePurchase(int apiVersion, String packageName, String token, Bundle extras) throws JSONException {
        for (JSONObject purchase : purchases) {
            if (purchase.getString("purchaseToken").equals(token)) {
                purchase.put("acknowledged", true);
                return code(0);
            }
        }
        return code(8);
    }

    static Bundle code(int responseCode) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", responseCode);
        return answer;
    }
}
