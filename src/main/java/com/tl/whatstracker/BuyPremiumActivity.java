/*
 * Shows the premium plan screen, connects to the Play billing service, starts a purchase for a
 * chosen SKU and reports the resulting plan to the app's server. onCreate binds the views and
 * decides trial-button and back-button visibility from stored prefs and the launching intent. It
 * then starts the billing connection inline and attaches the plan click listeners.
 * launchBillingFlow looks a SKU up in skuDetailsList, checks the client's capabilities, builds the
 * buy-intent extras and opens ProxyBillingActivity. onPurchasesUpdated acknowledges unacknowledged
 * purchases and maps each known SKU to a plan code for updatePlan, which posts it and, on success,
 * stores the plan dates and switches to MainActivity.
 */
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

import com.android.billingclient.api.AcknowledgePurchase;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AcknowledgeTimeout;
import com.android.billingclient.api.BillingBroadcastManager;
import com.android.billingclient.api.BillingBroadcastReceiver;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.BillingServiceConnection;
import com.android.billingclient.api.GetBuyIntent;
import com.android.billingclient.api.GetBuyIntentExtraParams;
import com.android.billingclient.api.GetBuyIntentToReplaceSkus;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.util.BillingHelper;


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

/**
 * Implements PurchasesUpdatedListener, but onPurchasesUpdated ignores any call whose result is not
 * OK or whose purchase list is null or empty.
 */
public  class BuyPremiumActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    public TextView subscriptionInfo;
    public Button quarterlyBuyButton;
    public Button weeklyBuyButton;
    public Button monthlyBuyButton;
    /**
     * Holds the BillingClientImpl created in onCreate; launchBillingFlow and onPurchasesUpdated
     * cast it back to reach its capability flags, so assigning any other BillingClient type would
     * fail those casts.
     */
    public BillingClient billingClient;
    public TextView weeklyPrice;
    public TextView threeMonthsPrice;
    public TextView monthlyPrice;
    public Button freeTrialButton;
    /**
     * Created in onCreate; its prefs supply freeTryUsed for the trial button and receive startDate
     * and endDate after a successful plan update.
     */
    public UserSession userSession;
    public TextView usedFreePlanText;
    public ImageButton backButton;
    public ConstraintLayout threeMonthsContainer;
    public ConstraintLayout monthlyContainer;
    public ConstraintLayout weeklyContainer;
    /**
     * SKU details that launchBillingFlow searches by SKU code; while this is null or empty, a
     * purchase request does nothing at all.
     */
    public List<SkuDetails> skuDetailsList;
    /**
     * Tag shared by the Log.e calls in updatePlan.
     */
    public String logTag = "BuyPremiumActivity***";

    // Builds the purchase flow request for the matching SKU and starts it.
    public void launchBillingFlow(String skuCode) {

        // Every entry is checked, not just the first match, so a flow starts for each SKU whose
        // code equals skuCode; with no match nothing happens and no listener is told.
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            for (SkuDetails skuDetails : skuDetailsList) {
                if (skuDetails.getSku().equals(skuCode)) {
                    // The request always holds exactly one SKU, so the size greater than 1 type
                    // and package checks below are skipped and the multi-item branch later is
                    // never taken.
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
                        String type = first.getType();
                        for (int i = 0; i < skuList.size(); i++) {
                            if (!type.equals(skuList.get(i).getType())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String packageName = first.getSkuPackageName();
                        for (int i = 0; i < skuList.size(); i++) {
                            if (!packageName.equals(skuList.get(i).getSkuPackageName())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    // Only the SKU list and the package-name flag carry data; account, profile,
                    // old SKU and proration stay unset, so their extras are never added to the
                    // bundle.
                    BillingFlowParams billingFlowParams = new BillingFlowParams();
                    // True when the SKU reports a non-empty package name; that alone makes the
                    // request need IABv6 support in the check below and lets the API version reach
                    // 15.
                    billingFlowParams.mHasSkuPackageName = !skuList.get(0).getSkuPackageName().isEmpty();
                    billingFlowParams.mAccountId = null;
                    billingFlowParams.mObfuscatedProfileId = null;
                    billingFlowParams.mOldSku = null;
                    billingFlowParams.mOldSkuPurchaseToken = null;
                    billingFlowParams.mReplaceSkusProrationMode = 0;
                    billingFlowParams.mSkuDetailsList = skuList;
                    billingFlowParams.mVrPurchaseFlow = false;
                    BillingClientImpl billingClientImpl = (BillingClientImpl) this.billingClient;
                    BillingResult billingResult;
                    // Each pre-flight check sets billingResult and falls through to the single
                    // onPurchasesUpdated call at the end of the SKU block; only the last else
                    // branch talks to the service.
                    if (!billingClientImpl.isReady()) {
                        billingResult = BillingResults.SERVICE_DISCONNECTED;
                    } else {
                        ArrayList paramsSkus = new ArrayList();
                        paramsSkus.addAll(billingFlowParams.mSkuDetailsList);
                        SkuDetails firstSku = (SkuDetails) paramsSkus.get(0);
                        String skuType = firstSku.getType();
                        // A subscription SKU of type "subs" needs mSubscriptionsSupported;
                        // otherwise SUBSCRIPTIONS_NOT_SUPPORTED is reported without building any
                        // intent.
                        if (skuType.equals("subs") && !billingClientImpl.mSubscriptionsSupported) {
                            BillingHelper.logWarn("BillingClient", "Current client doesn't support subscriptions.");
                            billingResult = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                        } else {
                            String oldSku = billingFlowParams.mOldSku;
                            if (oldSku != null && !billingClientImpl.mSubscriptionUpdateSupported) {
                                BillingHelper.logWarn("BillingClient", "Current client doesn't support subscriptions update.");
                                billingResult = BillingResults.SUBSCRIPTIONS_UPDATE_NOT_SUPPORTED;
                            } else if ((billingFlowParams.mVrPurchaseFlow || billingFlowParams.mAccountId != null || billingFlowParams.mObfuscatedProfileId != null
                                    || billingFlowParams.mReplaceSkusProrationMode != 0 || billingFlowParams.mHasSkuPackageName) && !billingClientImpl.mIABv6Supported) {
                                BillingHelper.logWarn("BillingClient", "Current client doesn't support extra params for buy intent.");
                                billingResult = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                            } else if (paramsSkus.size() > 1 && !billingClientImpl.mIABv10Supported) {
                                BillingHelper.logWarn("BillingClient", "Current client doesn't support multi-item purchases.");
                                billingResult = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                            } else {
                                // Comma-joined text of each SkuDetails, used only in log and
                                // timeout messages; with one SKU no separator is added.
                                String skuNames = "";
                                for (int i = 0; i < paramsSkus.size(); i++) {
                                    skuNames = skuNames + paramsSkus.get(i);
                                    if (i < paramsSkus.size() - 1) {
                                        skuNames = skuNames.concat(", ");
                                    }
                                }
                                BillingHelper.logVerbose("BillingClient", "Constructing buy intent for " + skuNames + ", item type: " + skuType);
                                Callable buyIntentCallable;
                                // With IABv6 every option travels in one extras Bundle; older
                                // clients use the plain or replace-SKU buy-intent calls in the
                                // else branch.
                                if (billingClientImpl.mIABv6Supported) {
                                    boolean acknowledgeSupported = billingClientImpl.mIABv9Supported;
                                    boolean pendingPurchasesEnabled = billingClientImpl.mEnablePendingPurchases;
                                    String libraryVersion = billingClientImpl.mQualifiedVersionNumber;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                                    if (billingFlowParams.mReplaceSkusProrationMode != 0) {
                                        bundle.putInt("prorationMode", billingFlowParams.mReplaceSkusProrationMode);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.mAccountId)) {
                                        bundle.putString("accountId", billingFlowParams.mAccountId);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.mObfuscatedProfileId)) {
                                        bundle.putString("obfuscatedProfileId", billingFlowParams.mObfuscatedProfileId);
                                    }
                                    if (billingFlowParams.mVrPurchaseFlow) {
                                        bundle.putBoolean("vr", true);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.mOldSku)) {
                                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{billingFlowParams.mOldSku})));
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.mOldSkuPurchaseToken)) {
                                        bundle.putString("oldSkuPurchaseToken", billingFlowParams.mOldSkuPurchaseToken);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsSessionData", null);
                                    }
                                    // The pending-purchases flag is sent only when the client
                                    // supports acknowledgement (IABv9) and has pending purchases
                                    // enabled.
                                    if (acknowledgeSupported && pendingPurchasesEnabled) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    // offerIdTokens, offerIds and offerTypes get one entry per
                                    // SKU, empty or zero when absent, so index i always matches
                                    // SKU i; skuDetailsTokens gets only non-empty tokens and may
                                    // be shorter.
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
                                        if (!details.mParsedJson.optString("skuDetailsToken").isEmpty()) {
                                            skuDetailsTokens.add(details.mParsedJson.optString("skuDetailsToken"));
                                        }
                                        String originalJson = details.mOriginalJson;
                                        String offerIdToken = "";
                                        // The offer token is read from the raw JSON string instead
                                        // of mParsedJson; a parse failure leaves it empty, exactly
                                        // as a missing key would.
                                        try {
                                            offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                        } catch (JSONException ignored) {
                                        }
                                        String offerId = details.mParsedJson.optString("offer_id");
                                        int offerType = details.mParsedJson.optInt("offer_type");
                                        offerIdTokens.add(offerIdToken);
                                        // Each flag turns true once any SKU has a non-empty value,
                                        // so a list is sent whole, blanks included, if even one
                                        // SKU uses it.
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
                                        // An offer token without IABv10 support reports
                                        // OFFER_ID_TOKEN_NOT_SUPPORTED and moves to the next SKU,
                                        // so no buy intent is requested for this one.
                                        if (!billingClientImpl.mIABv10Supported) {
                                            BillingResult offerResult = BillingResults.OFFER_ID_TOKEN_NOT_SUPPORTED;
                                            billingClientImpl.mBroadcastManager.mReceiver.mListener.onPurchasesUpdated(offerResult, null);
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
                                    // hasSkuPackageName is recomputed from the first SKU here and
                                    // decides only whether API 15 can be chosen.
                                    if (!TextUtils.isEmpty(firstSku.getSkuPackageName())) {
                                        bundle.putString("skuPackageName", firstSku.getSkuPackageName());
                                        hasSkuPackageName = true;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // The first SKU travels as the main item; any further SKUs are
                                    // listed by code in additionalSkus.
                                    if (paramsSkus.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(paramsSkus.size() - 1);
                                        for (int i = 1; i < paramsSkus.size(); i++) {
                                            additionalSkus.add(((SkuDetails) paramsSkus.get(i)).getSku());
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    }
                                    // PROXY_PACKAGE comes from the Intent that launched this
                                    // activity; when present, its installed version name is sent
                                    // too, or "package not found" if the PackageManager lookup
                                    // fails.
                                    if (!TextUtils.isEmpty(BuyPremiumActivity.this.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = BuyPremiumActivity.this.getIntent().getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPackage);
                                        try {
                                            bundle.putString("proxyPackageVersion", billingClientImpl.mContext.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException notFound) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // Picks the highest usable API: 15 with IABv15 and a package
                                    // name, else 9 with IABv9, else 7 for a VR flow, else 6; since
                                    // mVrPurchaseFlow is false here, an IABv6-only client gets 6.
                                    int apiVersion = billingClientImpl.mIABv15Supported && hasSkuPackageName ? 15 : billingClientImpl.mIABv9Supported ? 9 : billingFlowParams.mVrPurchaseFlow ? 7 : 6;
                                    buyIntentCallable = new GetBuyIntentExtraParams(billingClientImpl, apiVersion, firstSku, skuType, billingFlowParams, bundle);
                                } else {
                                    // mOldSku is always null in this method, so this path builds a
                                    // plain GetBuyIntent.
                                    buyIntentCallable = oldSku != null ? new GetBuyIntentToReplaceSkus(billingClientImpl, billingFlowParams, firstSku) : new GetBuyIntent(billingClientImpl, firstSku, skuType);
                                }

                                // Runs the buy-intent call on the client's executor with a 5000 ms
                                // limit and then waits up to 5000 ms for it, blocking the calling
                                // thread meanwhile.
                                Future future = billingClientImpl.executeAsync(buyIntentCallable, 5000L, null);
                                BillingResult launchFailure;
                                try {
                                    Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    // A non-OK code from the service is passed to broadcastFailure
                                    // and the loop moves on; the debug message is read but not
                                    // kept.
                                    int responseCode = BillingHelper.getResponseCodeFromBundle(result, "BillingClient");
                                    BillingHelper.getDebugMessageFromBundle(result, "BillingClient");
                                    if (responseCode != BillingResponseCode.OK) {
                                        BillingHelper.logWarn("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        BillingResult failure = new BillingResult();
                                        failure.responseCode = responseCode;
                                        billingClientImpl.broadcastFailure(failure);
                                        continue;
                                    }
                                    // On success the store's PendingIntent from the BUY_INTENT
                                    // extra is handed to ProxyBillingActivity under the same extra
                                    // name, and the loop moves on.
                                    Intent intent = new Intent(BuyPremiumActivity.this, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
                                    BuyPremiumActivity.this.startActivity(intent);
                                    continue;
                                } catch (TimeoutException | CancellationException timeout) {
                                    BillingHelper.logWarn("BillingClient", "Time out while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                                    launchFailure = BillingResults.SERVICE_TIMEOUT;
                                } catch (Exception failureException) {
                                    BillingHelper.logWarn("BillingClient", "Exception while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                                    launchFailure = BillingResults.SERVICE_DISCONNECTED;
                                }
                                // Launch failures go to the client's purchases listener with a
                                // null purchase list, so if that listener is this activity,
                                // onPurchasesUpdated takes no action on them.
                                billingClientImpl.mBroadcastManager.mReceiver.mListener.onPurchasesUpdated(launchFailure, null);
                                continue;
                            }
                        }
                    }

                    // Reports whichever pre-flight check failed, for example SERVICE_DISCONNECTED
                    // when the client is not connected.
                    billingClientImpl.mBroadcastManager.mReceiver.mListener.onPurchasesUpdated(billingResult, null);
                }
            }
        }
    }

    /**
     * Posts the user id and a plan code to the server's updatePlan endpoint; this class uses "0"
     * for the free trial and "1", "2", "3" for the weekly, monthly and quarterly SKUs.
     */
    public  void updatePlan(final String planType) {

        // The URL is the text of SplashActivity.mainUrl() followed directly by "updatePlan".
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new String(SplashActivity.mainUrl()) + "updatePlan",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String Status = jsonObject.getString("status");
                            String msg = jsonObject.getString("message");
                            Log.e(logTag, "onResponse: " + msg);
                            // Only a status of "1", in any case, counts as success; any other
                            // status shows the server's message as a toast and stays on this
                            // screen.
                            if (Status.equalsIgnoreCase("1")) {

                                // Reads the first element of data; an empty array or any missing
                                // key below throws JSONException, which lands in the catch, shows
                                // its message and stores no dates.
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                JSONObject UserDetails = jsonArray.getJSONObject(0);

                                // these fields must be present even though only the dates are stored
                                UserDetails.getString("currentPlan");
                                String startDate = UserDetails.getString("start_date");
                                String endDate = UserDetails.getString("end_date");
                                UserDetails.getString("total_number");
                                UserDetails.getString("created_at");
                                // Both dates are written to prefs before MainActivity starts and
                                // this activity finishes.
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
                // Network and HTTP failures only toast and log; nothing is retried beyond the
                // retry policy set below.
                Toast.makeText(BuyPremiumActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e(logTag, error.toString());

            }
        }

        ) {

            @Override
            public byte[] getBody() {

                // The user id and plan type are inserted as they are; for user id 42 and plan "2"
                // the body is {"users_id":"42","plan_type":"2"}.
                String requestData = "{\"users_id\":\"" + userSession.getUserId() + "\"" +
                        "," + "\"plan_type\":\"" + planType + "\"" +
                        "}";
                Log.e(logTag, "getBody: " + requestData);


                // Encoded with the platform default charset, which on Android is UTF-8.
                return requestData.getBytes();
            }

            @Override
            public Map<String, String> getHeaders() {
                // Only Content-Type is sent as a header; the JSON body comes from getBody rather
                // than from form parameters.
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");

                return params;
            }
        };

        // Each attempt waits up to 5000 ms, with Volley's default retry count and backoff
        // multiplier.
        int socketTimeout = 5000; // 5 seconds
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // A new request queue is created on every call instead of reusing one.
        Volley.newRequestQueue(BuyPremiumActivity.this).add(stringRequest);
    }

    /**
     * Binds the views, then connects billing inline and attaches the plan listeners; the setup
     * result reaches BillingReadyListener either directly here or through the service connection.
     */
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
        // The trial button shows only when freeTryUsed equals "0" ignoring case; a missing pref
        // reads as "" and shows the used-trial text instead.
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

        // A "flaggggggg" extra of "0" hides the back button; any other value shows it.
        final String backButtonFlag =  getIntent().getStringExtra("flaggggggg");
if (backButtonFlag.equalsIgnoreCase("0")){
    backButton.setVisibility(View.GONE);
}else {
    backButton.setVisibility(View.VISIBLE);
}

        freeTrialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The free trial sends plan code "0" straight to the server without any billing
                // flow.
                updatePlan( "0");

            }
        });


        // The concrete client is kept in billingClient so the purchase and acknowledgement code
        // can cast it back to read its flags.
        BillingClientImpl billingClientImpl = new BillingClientImpl(null, this, this);
        billingClient = billingClientImpl;
        BillingReadyListener billingReadyListener = new BillingReadyListener(this);

        // connect to the billing service and report the setup result to the listener
        startConnection:
        {
            BillingResult setupResult;
            // A connected client reports CONNECTION_OK at once; the state 1 and state 3 branches
            // report a connecting or closed client without touching the service.
            if (billingClientImpl.isReady()) {
                BillingHelper.logVerbose("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = BillingResults.CONNECTION_OK;
            } else {
                int connectionState = billingClientImpl.mClientState;
                if (connectionState == 1) {
                    BillingHelper.logWarn("BillingClient", "Client is already in the process of connecting to billing service.");
                    setupResult = BillingResults.CLIENT_CONNECTING;
                } else if (connectionState == 3) {
                    BillingHelper.logWarn("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    setupResult = BillingResults.SERVICE_DISCONNECTED;
                } else {
                    // Marks the client as connecting before any work so a second start sees state
                    // 1; every failure path below resets it to 0.
                    billingClientImpl.mClientState = 1;
                    BillingBroadcastManager broadcastManager = billingClientImpl.mBroadcastManager;
                    BillingBroadcastReceiver purchasesReceiver = broadcastManager.mReceiver;
                    Context receiverContext = broadcastManager.mContext;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The PURCHASES_UPDATED receiver is registered at most once, tracked by
                    // mIsRegistered.
                    if (!purchasesReceiver.mIsRegistered) {
                        receiverContext.registerReceiver(purchasesReceiver.mManager.mReceiver, filter);
                        purchasesReceiver.mIsRegistered = true;
                    }
                    BillingHelper.logVerbose("BillingClient", "Starting in-app billing setup.");
                    billingClientImpl.mServiceConnection = new BillingServiceConnection(billingClientImpl, billingReadyListener);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Resolves the billing bind action restricted to the com.android.vending
                    // package and uses only the first match.
                    List<ResolveInfo> services = billingClientImpl.mApplicationContext.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            String message;
                            // Binds only when the resolved service belongs to com.android.vending
                            // and has a class name; the library version goes along as an extra.
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(component);
                                bindIntent.putExtra("playBillingLibraryVersion", billingClientImpl.mQualifiedVersionNumber);
                                if (billingClientImpl.mApplicationContext.bindService(bindIntent, billingClientImpl.mServiceConnection, Context.BIND_AUTO_CREATE)) {
                                    BillingHelper.logVerbose("BillingClient", "Service was bonded successfully.");
                                    // A successful bind leaves the block without calling
                                    // onBillingSetupFinished here; the BillingServiceConnection
                                    // was given the same listener for that.
                                    break startConnection;
                                }
                                message = "Connection to Billing service is blocked.";
                            } else {
                                message = "The device doesn't have valid Play Store.";
                            }
                            BillingHelper.logWarn("BillingClient", message);
                        }
                    }
                    // Reached when no service resolves, the package or class does not match, or
                    // bindService returns false; the client returns to state 0 and reports
                    // BILLING_UNAVAILABLE.
                    billingClientImpl.mClientState = 0;
                    BillingHelper.logVerbose("BillingClient", "Billing service unavailable on device.");
                    setupResult = BillingResults.BILLING_UNAVAILABLE;
                }
            }
            // Runs for every outcome except a successful bind.
            billingReadyListener.onBillingSetupFinished(setupResult);
        }

        // Listeners are attached after the connection attempt; the container and button of each
        // plan get separate instances of the same listener class.
        threeMonthsContainer.setOnClickListener(new QuarterlyPlanClickListener(this));
        quarterlyBuyButton.setOnClickListener(new QuarterlyPlanClickListener(this));
        weeklyBuyButton.setOnClickListener(new WeeklyPlanClickListener(this));
        monthlyBuyButton.setOnClickListener(new MonthlyPlanClickListener(this));
        monthlyContainer.setOnClickListener(new MonthlyPlanClickListener(this));
        weeklyContainer.setOnClickListener(new WeeklyPlanClickListener(this));


    }


    // called when purchases are updated; acknowledges new purchases and reports the plan to the server
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A non-OK result, a null list or an empty list ends the call with nothing done.
        if (billingResult.responseCode == BillingResponseCode.OK
                && purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                // Each purchase is handled on its own; a pending purchase (state 2) is neither
                // acknowledged nor sent to the server, while a missing purchaseState defaults to 1
                // and counts as purchased.
                Log.d("Purchase", purchase.getSku());
                // a raw state of 4 means pending, anything else counts as purchased
                int purchaseState = purchase.mParsedJson.optInt("purchaseState", 1) != 4 ? 1 : 2;
                if (purchaseState == 1) {
                    // acknowledge the purchase if that has not happened yet
                    if (!purchase.mParsedJson.optBoolean("acknowledged", true)) {
                        // A missing acknowledged field defaults to true, so such a purchase is
                        // treated as already acknowledged and skipped here.
                        JSONObject purchaseJson = purchase.mParsedJson;
                        // Takes "token" when present, else "purchaseToken"; if both are absent the
                        // result is an empty string, which the checks below report as
                        // EMPTY_PURCHASE_TOKEN.
                        String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
                        params.purchaseToken = token;
                        // The response is only logged; a failed acknowledgement does not stop the
                        // plan update below.
                        AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {

                            @SuppressLint("LongLogTag")
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                Log.e("onAcknowledgePurchaseResponse","onAcknowledgePurchaseResponse");
                                Log.e("onAcknowledgePurchaseResponse",Integer.toString(billingResult.responseCode));
                            }
                        };
                        BillingClientImpl billingClientImpl = (BillingClientImpl) this.billingClient;

                        // Checks in order: not connected, empty token, no IABv9 support; otherwise
                        // the acknowledgement runs on the client's executor with a 30000 ms limit
                        // and AcknowledgeTimeout reporting to the same listener.
                        if (!billingClientImpl.isReady()) {
                            listener.onAcknowledgePurchaseResponse(BillingResults.SERVICE_DISCONNECTED);
                        } else if (TextUtils.isEmpty(params.purchaseToken)) {
                            BillingHelper.logWarn("BillingClient", "Please provide a valid purchase token.");
                            listener.onAcknowledgePurchaseResponse(BillingResults.EMPTY_PURCHASE_TOKEN);
                        } else if (!billingClientImpl.mIABv9Supported) {
                            listener.onAcknowledgePurchaseResponse(BillingResults.ACKNOWLEDGE_NOT_SUPPORTED);
                        } else if (billingClientImpl.executeAsync(new AcknowledgePurchase(billingClientImpl, params, listener), 30000L, new AcknowledgeTimeout(listener)) == null) {
                            // A null future means the task was not scheduled; the client supplies
                            // the result to report.
                            listener.onAcknowledgePurchaseResponse(billingClientImpl.getBillingResultForNullFutureResult());
                        }
                    }
                    // The plan update runs right away, not after the acknowledgement response,
                    // since executeAsync only schedules that work.
                    String planType;
                    // Maps SKU to plan code: weekly_newplan gives "1", monthly_newplan "2",
                    // quarterly_newplan "3"; any other SKU is skipped with no server call.
                    if (purchase.getSku().equals("weekly_newplan")) {
                        planType = "1";
                    } else if (purchase.getSku().equals("monthly_newplan")) {
                        planType = "2";
                    } else if (purchase.getSku().equals("quarterly_newplan")) {
                        planType = "3";
                    } else {
                        continue;
                    }

                    // Called once per purchased known SKU, so two such purchases send two updates,
                    // and each success starts MainActivity and finishes this activity.
                    updatePlan(planType);
                }
            }

        }
    }
}
