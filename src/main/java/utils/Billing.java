/*
 * Static entry points that each log to the GLZ_GAME tag and forward to BillingManager: Init
 * connects with a pipe-separated list of product IDs, Pay buys a one-time product and Vip starts a
 * subscription.
 */
package utils;

import android.app.Activity;
import android.util.Log;

public class Billing {
    public static String TAG = "GLZ_GAME";
    public static void Init(final Activity activity, final String productIds){
        Log.e(TAG,"Init !!@@@");
        BillingManager.init(activity, productIds);
    }

    public static void Pay(final Activity activity, final String Id){
        Log.e(TAG,"Pay!" + Id);
        BillingManager.pay(activity, Id);
    }

    public static void Vip(final Activity activity, final String Id){
        Log.e(TAG,"Vip!" + Id);
        BillingManager.subscribe(activity, Id);
    }
}
