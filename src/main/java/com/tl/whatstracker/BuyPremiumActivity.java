package com.tl.whatstracker;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.c0_2;
import b2.d0_2;
import b2.d_2;
import b2.f_2;
import b2.g_2;
import b2.j_2;
import b2.q_2;
import b2.u_2;
import b2.y_2;
import b2.z_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.contact.BillingReadyListener;
import app.contact.MonthlyPlanClickListener;
import app.contact.QuarterlyPlanClickListener;
import app.contact.UserSession;
import app.contact.WeeklyPlanClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class BuyPremiumActivity extends AppCompatActivity implements b2.h_2 {

    public TextView subscriptionInfo;
    public Button quarterlyBuyButton;
    public Button weeklyBuyButton;
    public Button monthlyBuyButton;
    public b2.c_2 billingClient;
    public TextView weeklyPrice;
    public TextView threeMonthsPrice;
    public TextView monthlyPrice;
    public Button freeTrialButton;
    public UserSession userSession;
    public TextView usedFreePlanText;
    public ImageButton backButton;
    public ConstraintLayout threeMonthsContainer;
    public ConstraintLayout monthlyContainer;
    public ConstraintLayout weeklyContainer;
    public List<SkuDetails> skuDetailsList;
    public String logTag = "BuyPremiumActivity***";

    // Builds the purchase flow request for the matching SKU and starts it.
    public void launchBillingFlow(String skuCode) {

        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            for (SkuDetails skuDetails : skuDetailsList) {
                if (skuDetails.b().equals(skuCode)) {
                    b2.c_2 billingClient = this.billingClient;
                    ArrayList<SkuDetails> skuList = new ArrayList<>();
                    skuList.add(skuDetails);
                    if (skuList.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }
                    for (int i = 0; i < skuList.size(); i++) {
                        if (skuList.get(i) == null) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }
                    if (skuList.size() > 1) {
                        SkuDetails first = skuList.get(0);
                        String type = first.c();
                        for (int i = 0; i < skuList.size(); i++) {
                            if (!type.equals(skuList.get(i).c())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String packageName = first.d();
                        for (int i = 0; i < skuList.size(); i++) {
                            if (!packageName.equals(skuList.get(i).d())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    f_2 billingFlowParams = new f_2();
                    billingFlowParams.a = !skuList.get(0).d().isEmpty();
                    billingFlowParams.b = null;
                    billingFlowParams.e = null;
                    billingFlowParams.c = null;
                    billingFlowParams.d = null;
                    billingFlowParams.f = 0;
                    billingFlowParams.g = skuList;
                    billingFlowParams.h = false;
                    d_2 billingClientImpl = (d_2) billingClient;
                    g_2 billingResult;
                    if (!billingClientImpl.a()) {
                        billingResult = q_2.l;
                    } else {
                        ArrayList paramsSkus = new ArrayList();
                        paramsSkus.addAll(billingFlowParams.g);
                        SkuDetails firstSku = (SkuDetails) paramsSkus.get(0);
                        String skuType = firstSku.c();
                        if (skuType.equals("subs") && !billingClientImpl.i) {
                            t3.a.b("BillingClient", "Current client doesn't support subscriptions.");
                            billingResult = q_2.n;
                        } else {
                            String oldSku = billingFlowParams.c;
                            if (oldSku != null && !billingClientImpl.j) {
                                t3.a.b("BillingClient", "Current client doesn't support subscriptions update.");
                                billingResult = q_2.o;
                            } else if ((billingFlowParams.h || billingFlowParams.b != null || billingFlowParams.e != null
                                    || billingFlowParams.f != 0 || billingFlowParams.a) && !billingClientImpl.l) {
                                t3.a.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                                billingResult = q_2.g;
                            } else if (paramsSkus.size() > 1 && !billingClientImpl.o) {
                                t3.a.b("BillingClient", "Current client doesn't support multi-item purchases.");
                                billingResult = q_2.p;
                            } else {
                                String skuNames = "";
                                for (int i = 0; i < paramsSkus.size(); i++) {
                                    String prefix = String.valueOf(skuNames);
                                    String item = String.valueOf(paramsSkus.get(i));
                                    skuNames = prefix + item;
                                    if (i < paramsSkus.size() - 1) {
                                        skuNames = String.valueOf(skuNames).concat(", ");
                                    }
                                }
                                t3.a.a("BillingClient", "Constructing buy intent for " + skuNames + ", item type: " + skuType);
                                Callable buyIntentCallable;
                                if (billingClientImpl.l) {
                                    boolean acknowledgeSupported = billingClientImpl.m;
                                    boolean pendingPurchasesEnabled = billingClientImpl.q;
                                    String libraryVersion = billingClientImpl.b;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                                    if (billingFlowParams.f != 0) {
                                        bundle.putInt("prorationMode", billingFlowParams.f);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                        bundle.putString("accountId", billingFlowParams.b);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.e)) {
                                        bundle.putString("obfuscatedProfileId", billingFlowParams.e);
                                    }
                                    if (billingFlowParams.h) {
                                        bundle.putBoolean("vr", true);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{billingFlowParams.c})));
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.d)) {
                                        bundle.putString("oldSkuPurchaseToken", billingFlowParams.d);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsSessionData", null);
                                    }
                                    if (acknowledgeSupported && pendingPurchasesEnabled) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                    int size = paramsSkus.size();
                                    boolean hasOfferIdToken = false;
                                    boolean hasOfferId = false;
                                    boolean hasOfferType = false;
                                    for (int index = 0; index < size; index++) {
                                        SkuDetails details = (SkuDetails) paramsSkus.get(index);
                                        if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                            skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                        }
                                        String originalJson = details.a;
                                        String offerIdToken = "";
                                        try {
                                            offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                        } catch (JSONException ignored) {
                                        }
                                        String offerId = details.b.optString("offer_id");
                                        int offerType = details.b.optInt("offer_type");
                                        offerIdTokens.add(offerIdToken);
                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                        offerIds.add(offerId);
                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                        offerTypes.add(Integer.valueOf(offerType));
                                        hasOfferType |= offerType != 0;
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (hasOfferIdToken) {
                                        if (!billingClientImpl.o) {
                                            g_2 offerResult = q_2.h;
                                            ((BuyPremiumActivity) billingClientImpl.d.b.a_4).z(offerResult, null);
                                            continue;
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }
                                    if (hasOfferId) {
                                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                    if (hasOfferType) {
                                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }
                                    boolean hasSkuPackageName = false;
                                    if (!TextUtils.isEmpty(firstSku.d())) {
                                        bundle.putString("skuPackageName", firstSku.d());
                                        hasSkuPackageName = true;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    if (paramsSkus.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(paramsSkus.size() - 1);
                                        for (int i = 1; i < paramsSkus.size(); i++) {
                                            additionalSkus.add(((SkuDetails) paramsSkus.get(i)).b());
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    }
                                    if (!TextUtils.isEmpty(BuyPremiumActivity.this.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = BuyPremiumActivity.this.getIntent().getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPackage);
                                        try {
                                            bundle.putString("proxyPackageVersion", billingClientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException notFound) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    int apiVersion = billingClientImpl.p && hasSkuPackageName ? 15 : billingClientImpl.m ? 9 : billingFlowParams.h ? 7 : 6;
                                    buyIntentCallable = new c0_2(billingClientImpl, apiVersion, firstSku, skuType, billingFlowParams, bundle);
                                } else {
                                    buyIntentCallable = oldSku != null ? new d0_2(billingClientImpl, billingFlowParams, firstSku) : new j_2(billingClientImpl, firstSku, skuType);
                                }

                                Future future = billingClientImpl.e(buyIntentCallable, 5000L, null);
                                g_2 launchFailure;
                                try {
                                    Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = t3.a.d(result, "BillingClient");
                                    t3.a.e(result, "BillingClient");
                                    if (responseCode != 0) {
                                        t3.a.b("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        g_2 failure = new g_2();
                                        failure.a = responseCode;
                                        billingClientImpl.d(failure);
                                        continue;
                                    }
                                    Intent intent = new Intent(BuyPremiumActivity.this, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
                                    BuyPremiumActivity.this.startActivity(intent);
                                    continue;
                                } catch (TimeoutException | CancellationException timeout) {
                                    t3.a.b("BillingClient", "Time out while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                                    launchFailure = q_2.m;
                                } catch (Exception failureException) {
                                    t3.a.b("BillingClient", "Exception while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                                    launchFailure = q_2.l;
                                }
                                ((BuyPremiumActivity) billingClientImpl.d.b.a_4).z(launchFailure, null);
                                continue;
                            }
                        }
                    }

                    ((BuyPremiumActivity) billingClientImpl.d.b.a_4).z(billingResult, null);
                }
            }
        }
    }

    public  void updatePlan(final String planType) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, new String(SplashActivity.mainUrl()) + "updatePlan",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String Status = jsonObject.getString("status");
                            String msg = jsonObject.getString("message");
                            Log.e(logTag, "onResponse: " + msg);
                            if (Status.equalsIgnoreCase("1")) {

                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                JSONObject UserDetails = jsonArray.getJSONObject(0);

                                // these fields must be present even though only the dates are stored
                                UserDetails.getString("currentPlan");
                                String startDate = UserDetails.getString("start_date");
                                String endDate = UserDetails.getString("end_date");
                                UserDetails.getString("total_number");
                                UserDetails.getString("created_at");
                                userSession.prefs.edit().putString("startDate",startDate).apply();
                                userSession.prefs.edit().putString("endDate",endDate).apply();

                                Intent intent = new Intent(BuyPremiumActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();

                            } else {
                                Toast.makeText(BuyPremiumActivity.this, "" + msg, Toast.LENGTH_SHORT).show();

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e(logTag, e.toString());
                            Toast.makeText(BuyPremiumActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(BuyPremiumActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e(logTag, error.toString());

            }
        }

        ) {

            @Override
            public byte[] getBody() {

                String requestData = "{\"users_id\":\"" + userSession.getUserId() + "\"" +
                        "," + "\"plan_type\":\"" + planType + "\"" +
                        "}";
                Log.e(logTag, "getBody: " + requestData);


                return requestData.getBytes();
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");

                return params;
            }
        };

        int socketTimeout = 5000; // 5 seconds
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        Volley.newRequestQueue(BuyPremiumActivity.this).add(stringRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_premium);
        userSession = new UserSession(BuyPremiumActivity.this);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        subscriptionInfo = findViewById(R.id.subscription_info);
        usedFreePlanText = findViewById(R.id.tv_usedFreeplan);
        quarterlyBuyButton = findViewById(R.id.buy_premium_activity_button_buy_quarterly);
        weeklyBuyButton = findViewById(R.id.buy_premium_activity_button_buy_weekly);
        monthlyBuyButton = findViewById(R.id.buy_premium_activity_button_buy_monthly);
        weeklyPrice = findViewById(R.id.activity_buy_premium_weekly_price);
        freeTrialButton = findViewById(R.id.activity_buy_premium_free_trial_button);
        if (userSession.prefs.getString("freeTryUsed","").equalsIgnoreCase("0")){
            freeTrialButton.setVisibility(View.VISIBLE);
            usedFreePlanText.setVisibility(View.GONE);
        }else {
            usedFreePlanText.setVisibility(View.VISIBLE);
            freeTrialButton.setVisibility(View.GONE);
        }
        threeMonthsPrice = findViewById(R.id.activity_buy_premium_3_months_price);
        backButton = findViewById(R.id.back_button);
        monthlyPrice = findViewById(R.id.activity_buy_premium_monthly_price);
        threeMonthsContainer = findViewById(R.id.container_3_months);
        monthlyContainer = findViewById(R.id.container_monthly);
        weeklyContainer = findViewById(R.id.container_weekly);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final String lalalala =  getIntent().getStringExtra("flaggggggg");
if (lalalala.equalsIgnoreCase("0")){
    backButton.setVisibility(View.GONE);
}else {
    backButton.setVisibility(View.VISIBLE);
}

        freeTrialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePlan( "0");

            }
        });


        d_2 billingClientImpl = new d_2(null, this, this);
        billingClient = billingClientImpl;
        BillingReadyListener billingReadyListener = new BillingReadyListener(this);

        // connect to the billing service and report the setup result to the listener
        startConnection:
        {
            g_2 setupResult;
            if (billingClientImpl.a()) {
                t3.a.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = q_2.k;
            } else {
                int connectionState = billingClientImpl.a_4;
                if (connectionState == 1) {
                    t3.a.b("BillingClient", "Client is already in the process of connecting to billing service.");
                    setupResult = q_2.d;
                } else if (connectionState == 3) {
                    t3.a.b("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    setupResult = q_2.l;
                } else {
                    billingClientImpl.a_4 = 1;
                    u_2 broadcastManager = billingClientImpl.d;
                    b2.t_2 purchasesReceiver = broadcastManager.b;
                    Context receiverContext = broadcastManager.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    if (!purchasesReceiver.b) {
                        receiverContext.registerReceiver(purchasesReceiver.c.b, filter);
                        purchasesReceiver.b = true;
                    }
                    t3.a.a("BillingClient", "Starting in-app billing setup.");
                    billingClientImpl.h = new b2.p_2(billingClientImpl, billingReadyListener);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> services = billingClientImpl.f.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            String message;
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(component);
                                bindIntent.putExtra("playBillingLibraryVersion", billingClientImpl.b);
                                if (billingClientImpl.f.bindService(bindIntent, billingClientImpl.h, Context.BIND_AUTO_CREATE)) {
                                    t3.a.a("BillingClient", "Service was bonded successfully.");
                                    break startConnection;
                                }
                                message = "Connection to Billing service is blocked.";
                            } else {
                                message = "The device doesn't have valid Play Store.";
                            }
                            t3.a.b("BillingClient", message);
                        }
                    }
                    billingClientImpl.a_4 = 0;
                    t3.a.a("BillingClient", "Billing service unavailable on device.");
                    setupResult = q_2.c;
                }
            }
            billingReadyListener.a(setupResult);
        }

        threeMonthsContainer.setOnClickListener(new QuarterlyPlanClickListener(this));
        quarterlyBuyButton.setOnClickListener(new QuarterlyPlanClickListener(this));
        weeklyBuyButton.setOnClickListener(new WeeklyPlanClickListener(this));
        monthlyBuyButton.setOnClickListener(new MonthlyPlanClickListener(this));
        monthlyContainer.setOnClickListener(new MonthlyPlanClickListener(this));
        weeklyContainer.setOnClickListener(new WeeklyPlanClickListener(this));


    }


    // called when purchases are updated; acknowledges new purchases and reports the plan to the server
    @Override
    public void z(g_2 billingResult, List<Purchase> purchases) {
        if (billingResult.a == 0
                && purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                Log.d("Purchase", purchase.a());
                // a raw state of 4 means pending, anything else counts as purchased
                int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                if (purchaseState == 1) {
                    // acknowledge the purchase if that has not happened yet
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        b2.c_2 billingClient = this.billingClient;
                        JSONObject purchaseJson = purchase.c;
                        String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        b2.a params = new b2.a();
                        params.a = token;
                        b2.b_2 listener = new b2.b_2() {

                            @SuppressLint("LongLogTag")
                            @Override
                            public void a(g_2 billingResult) {
                                Log.e("onAcknowledgePurchaseResponse","onAcknowledgePurchaseResponse");
                                Log.e("onAcknowledgePurchaseResponse",Integer.toString(billingResult.a));
                            }
                        };
                        d_2 billingClient2 = (d_2) billingClient;

                        if (!billingClient2.a()) {
                            listener.a(q_2.l);
                        } else if (TextUtils.isEmpty(params.a)) {
                            t3.a.b("BillingClient", "Please provide a valid purchase token.");
                            listener.a(q_2.i);
                        } else if (!billingClient2.m) {
                            listener.a(q_2.b);
                        } else if (billingClient2.e(new y_2(billingClient2, params, listener), 30000L, new z_2(listener)) == null) {
                            listener.a(billingClient2.b());
                        }
                    }
                    String planType;
                    if (purchase.a().equals("weekly_newplan")) {
                        planType = "1";
                    } else if (purchase.a().equals("monthly_newplan")) {
                        planType = "2";
                    } else if (purchase.a().equals("quarterly_newplan")) {
                        planType = "3";
                    } else {
                        continue;
                    }

                    updatePlan(planType);
                }
            }

        }
    }
}
