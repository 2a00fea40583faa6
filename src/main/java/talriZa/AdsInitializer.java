/*
 * Counts app launches in the private "user" preferences under "_UpGame", and once the stored count
 * exceeds 3 it starts the Mobile Ads SDK and creates the shared AppOpenManager. The counter is
 * incremented and committed on every call, whether or not ads were set up.
 */
package talriZa;

import BrataRel.AppOpenManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdsInitializer {
    /**
     * Null until initAds takes the ads branch.
     */
    public static AppOpenManager appOpenManager;

    public static void initAds(AppContext application) {
        SharedPreferences sp= application.getSharedPreferences("user", Context.MODE_PRIVATE);
        // A missing key reads as 0, so the first call stores 1 and ads start on the fifth call,
        // when the value read is 4.
        int lastSave=sp.getInt("_UpGame",0);
        // Ads are only set up after the first few launches
        if(lastSave>3)
        {
            MobileAds.initialize(application, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {}
            });
            appOpenManager= new AppOpenManager(application);
        }
        else
        {
            Log.d("AppOpenManager","第"+lastSave+"启动");
        }
        SharedPreferences.Editor edit=sp.edit();
        lastSave=lastSave+1;
        edit.putInt("_UpGame",lastSave);
        // commit writes synchronously, so the new count is saved before onCreate continues.
        edit.commit();
    }
}
