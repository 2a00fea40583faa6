/*
 * Wraps the Play Billing client in a lazily created singleton that is also its purchase listener,
 * and reports prices and purchase results to the Unity object "main" through UnitySendMessage.
 * init must run before pay or subscribe, because it builds billingClient and stores the product
 * IDs they use. Every request goes through executeServiceRequest, which runs it at once when
 * connected, or otherwise starts a connection and runs it after a successful setup. Each
 * successful setup also queries the one-time products and sends their details to Unity. Each OK
 * purchase update notifies Unity and may consume the purchase.
 */
package utils;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {
    public static String TAG = "GLZ_GAME";
    /**
     * Created on the first getInstance call; the client and the connected flag that every request
     * uses live on this object.
     */
    static BillingManager instance;
    /**
     * Both pay and the post-connect detail query split this same string.
     */
    static String productIds;

    /**
     * Set true by a successful setup and false on disconnect; executeServiceRequest reads it to
     * decide whether to run a request now or reconnect first.
     */
    boolean connected = false;

    static List<String> splitProductIds(String productIds){
        List<String> skuList = new ArrayList<>();
        // The pipe is escaped because a bare | is regex alternation and would split between every
        // character. For example, "gem1|gem2" gives [gem1, gem2], "a|b|" drops the trailing empty
        // entry, and "" gives one empty entry.
        String[] ids = productIds.split("\\|");
        for(int i=0;i<ids.length;i++){
            skuList.add(ids[i]);
        }
        return skuList;
    }

    /**
     * Lazy creation without locking.
     */
    public static BillingManager getInstance(){
        if(instance == null)
            instance = new BillingManager();

        return instance;
    }

    /**
     * Calling this again builds a new client and replaces productIds.
     */
    public static void init(final Activity activity, final String productIds) {
        BillingManager.getInstance().connect(activity,productIds);
    }

    public static void pay(final Activity activity, final String Id){
        // The initializer block copies the captured activity and Id into fields that the nested
        // response listener reads.
        Runnable queryRequest = new Runnable() {
            Activity targetActivity;
            String targetSku;
            {
                targetActivity=activity;
                targetSku=Id;
            }
            @Override
            public void run() {

                // All configured IDs are queried, not just Id, and the match happens in the
                // response, so an Id that is not in productIds never launches a flow.
                List<String> skuList = splitProductIds(BillingManager.productIds);

                SkuDetailsParams.Builder params =
                        SkuDetailsParams.newBuilder();
                params.setSkusList(skuList);
                // "inapp" queries one-time products; subscribe uses "subs".
                params.setType("inapp");

                BillingManager.getInstance().billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult,
                                List<SkuDetails> skuDetailsList) {
                            Log.d(TAG,"Pay~~~:" + billingResult.getResponseCode());
                            // Code 0 is OK; any other code or a null list ends here with only the
                            // log above.
                            if(billingResult.getResponseCode() == 0 && skuDetailsList != null){
                                for(SkuDetails sku:skuDetailsList){
                                    // Each detail whose b() equals targetSku launches a flow on
                                    // targetActivity; if none match, nothing happens.
                                    if(sku.b().equals(targetSku)){
                                        BillingFlowParams.Builder
                                                flowParamsBuilder = BillingFlowParams.newBuilder();
                                        flowParamsBuilder.setSkuDetails(sku);
                                        BillingFlowParams flowParams = flowParamsBuilder.build();
                                        BillingManager.getInstance().billingClient.launchBillingFlow(targetActivity, flowParams);
                                    }
                                }
                            }
                        }
                    });
            }
        };

        // Runs now if connected, otherwise after a successful reconnect.
        BillingManager.getInstance().executeServiceRequest(queryRequest);
    }

    public static void subscribe(final Activity activity, final String Id){
        Runnable queryRequest = new Runnable() {
            Activity targetActivity ;
            String targetSku;
            {
                targetActivity = activity;
                targetSku = Id;
            }
            @Override
            public void run() {
                // Unlike pay, only the requested Id is queried, so it need not be listed in
                // productIds.
                List<String> skuList = new ArrayList<>();
                skuList.add(Id);

                SkuDetailsParams.Builder params =
                        SkuDetailsParams.newBuilder();

                params.setSkusList(skuList);
                params.setType("subs");

                BillingManager.getInstance().billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult,  List<SkuDetails> skuDetailsList) {
                            if(billingResult.getResponseCode() == 0 && skuDetailsList != null){
                                for(SkuDetails sku:skuDetailsList){
                                    if(sku.b().equals(targetSku)){
                                        BillingFlowParams.Builder
                                                flowParamsBuilder =  BillingFlowParams.newBuilder();
                                        flowParamsBuilder.setSkuDetails(sku);
                                        BillingFlowParams flowParams = flowParamsBuilder.build();
                                        BillingManager.getInstance().billingClient.launchBillingFlow(targetActivity, flowParams);
                                    }
                                }

                            }
                        }
                    });
            }
        };

        BillingManager.getInstance().executeServiceRequest(queryRequest);
    }

    /**
     * While disconnected, each call starts a new connection attempt. If setup fails, the runnable
     * is dropped with no callback.
     */
    private void executeServiceRequest(Runnable runnable){
        if(connected)
            runnable.run();
        else{
            Log.d(TAG,"executeServiceRequest");
            startConnection(runnable);
        }
    }

    /**
     * Built by connect; null before init.
     */
    BillingClient billingClient;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        Log.d(TAG,"onPurchasesUpdated~~~~~" + billingResult.getResponseCode());
        // Only an OK update with a non-null list reaches handlePurchase; cancellations and errors
        // are only logged.
        if (billingResult.getResponseCode() == 0
                && purchases != null) {
            for (int i=0;i<purchases.size();i++) {
                handlePurchase(purchases.get(i));
            }
        }
    }

    /**
     * Sends Unity a single string of b() and a() values per product, joined by |; two products
     * give "b1|a1|b2|a2".
     */
    void querySkuDetails(){
        List<String> skuList = splitProductIds(productIds);

        SkuDetailsParams.Builder params =
                SkuDetailsParams.newBuilder();
        params.setSkusList(skuList);
        params.setType("inapp");
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult,  List<SkuDetails> skuDetailsList) {
                // Process the result.
                if(billingResult.getResponseCode()==0 && skuDetailsList!=null ){
                    boolean notFirst=false;
                    String prices="";
                    for(SkuDetails sku:skuDetailsList){
                        String id=sku.b();
                        String price=sku.a();
                        // The separator goes before every pair except the first. notFirst=true is
                        // a separate statement after the if, so it runs on every pass.
                        if(notFirst)prices+="|";notFirst=true;
                        prices+=id+"|"+price;
                    }
                    // Sent only on success; an empty list sends an empty string.
                    UnityPlayer.UnitySendMessage("main","InitPrices",prices);
                }else{
                    Log.d(TAG,"querySkuDetailsAsync=>"+billingResult.getResponseCode()+";"+billingResult.getDebugMessage());
                }
            }
        });
    }

    public void connect(Activity activity,String productIds){
        // This assigns the static field, so the value is shared by all callers.
        this.productIds = productIds;

        BillingClient.Builder builder =
                BillingClient.newBuilder(activity);

        // Opts in to pending purchases, which the billing library requires before build.
        builder.enablePendingPurchases();
        // Purchase results then arrive in onPurchasesUpdated on this object.
        builder.setListener(this);
        this.billingClient = builder.build();


        // The no-op runnable only triggers the first connection; on success, startConnection also
        // fetches the product details.
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG,"cccc_login");
            }
        });
    }

    void handlePurchase(Purchase purchase) {
        // PayResult "true" is sent for every purchase in an OK update, before and regardless of
        // the b() check below.
        UnityPlayer.UnitySendMessage("main","PayResult","true");
        // Only purchases whose b() returns 1 are consumed, which lets a one-time product be bought
        // again.
        if (purchase.b() == 1)
        {
            // Consume the purchase.
            ConsumeParams.Builder consumeParamsBuilder =
                    ConsumeParams.newBuilder();

            consumeParamsBuilder.b(purchase.c());
            ConsumeParams consumeParams = consumeParamsBuilder.build();
            ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                }
            };
            // The consume result is ignored by the empty listener above.
            BillingManager.getInstance().billingClient.consumeAsync(consumeParams, consumeResponseListener);
        }
    }

    /**
     * onConnected runs before the detail query, and neither runs after a failed setup.
     */
    void startConnection(final Runnable onConnected) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d(TAG,"Setup finished. Response code: " + billingResult.getResponseCode());

                if (billingResult.getResponseCode() == 0) {
                    // The billing client is ready.
                    BillingManager.this.connected = true;
                    if(onConnected != null)
                        onConnected.run();

                    querySkuDetails();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                // Only the flag is cleared; the next request through executeServiceRequest
                // reconnects.
                BillingManager.this.connected = false;
            }
        });
    }
}
