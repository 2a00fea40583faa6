package BrataRel;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.unity3d.player.UnityPlayer;

import talriZa.AppContext;

import java.util.Date;

/** Loads app open ads and shows them when the app comes to the foreground. */
public class AppOpenManager
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
  /**
   * Shared by all instances. Clearing it stops loadAd from requesting ads and stops onStart and
   * onAdLoaded from showing them. Dismissing an ad clears it.
   */
  public static boolean appOpenEnabled = true;
  private AppOpenAd appOpenAd = null;
  private static String adUnitId = "ca-app-pub-0000000000000000/0000000000";
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  private Activity currentActivity;
  private final AppContext appContext;
  /**
   * Epoch milliseconds of the last load; zero until an ad has loaded.
   */
  private long loadTime = 0;
  long startTime;

  public AppOpenManager(AppContext application) {
      try{
          // The ad unit id is read from the "BrataRel" manifest meta-data entry.
          adUnitId = application.getPackageManager().getApplicationInfo(application.getPackageName(),
                  PackageManager.GET_META_DATA).metaData.getString("BrataRel");
      } catch (PackageManager.NameNotFoundException e) {
          Log.d("AppOpenManager", e.toString());
      }
    this.appContext = application;
    application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
      startTime = System.currentTimeMillis();
  }

  private AdRequest createAdRequest() {
      return new AdRequest.Builder().build();
  }

  /**
   * True when the last load is under numHours old. For 4 hours the limit is 4 × 3,600,000 =
   * 14,400,000 ms.
   */
  private boolean isLoadedWithin(long numHours) {
    long dateDifference = (new Date()).getTime() - this.loadTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  /** Request an ad. */
  public void loadAd() {
      // This is checked before the enabled flag, so a fresh ad blocks a new request. It also ends
      // the showAdIfAvailable to loadAd path while a fresh ad is already showing.
      if(isAdAvailable()){
          Log.d("AppOpenManager", "isAdAvailable.");
          return;
      }
      if(!appOpenEnabled){
          return;
      }

    loadCallback =
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(AppOpenAd ad) {
              Log.d("AppOpenManager", "广告加载完毕");
            // Called when an app open ad has loaded.
            appOpenAd = ad;
            loadTime = (new Date()).getTime();
            // A loaded ad is shown right away, not held for the next foreground event.
            if(appOpenEnabled){
                showAdIfAvailable();
            }
          }

          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
              Log.d("AppOpenManager", "onAdFailedToLoad.   " + loadAdError.getMessage());
            // Called when an app open ad has failed to load.
          }
        };
    // Create a request.
      AdRequest request = createAdRequest();
      // Request an ad.
     AppOpenAd.load(
              appContext,
              adUnitId,
              request,
              AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
              loadCallback);
      // Measures the time since the constructor ran, not how long this request took, because the
      // load completes asynchronously.
      Log.i("AppOpenManager", String.format("方法使用时间 %d ms", System.currentTimeMillis() - startTime));
  }

  /** Returns {@code true} if the ad is available and has not expired. */
  public boolean isAdAvailable() {
    // An ad older than four hours counts as unavailable even though appOpenAd still holds it.
    return appOpenAd != null && isLoadedWithin(4);
  }

  /** Check if ad exists and can be shown, otherwise load ad. */
  public void showAdIfAvailable() {
    // If an ad is already showing or none is available, load one instead.
    if (isShowingAd || !isAdAvailable()) {
        Log.d("AppOpenManager", "Can not show ad.");
        loadAd();
      return;
    }
      Log.d("AppOpenManager", "Will show ad.");
    FullScreenContentCallback fullScreenContentCallback =
        new FullScreenContentCallback() {
          @Override
          public void onAdDismissedFullScreenContent() {
            // Set the reference to null, so isAdAvailable() returns false.
            appOpenAd = null;
            isShowingAd = false;
            // After the first dismissal, no further ads are loaded or shown while this flag stays
            // false.
            appOpenEnabled = false;
            if(false){
                loadAd();
            }
          }

          @Override
          public void onAdFailedToShowFullScreenContent(AdError adError) {}

          @Override
          public void onAdShowedFullScreenContent() {
            // Set only once the ad is actually on screen, not when show is called.
            isShowingAd = true;
          }
        };
    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
    appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
        @Override
        public void onPaidEvent(AdValue adValue) {
            // Sends "valueMicros|currency|precision" to the Unity object "main", e.g. "1500|USD|1"
            // for 0.0015 USD.
            UnityPlayer.UnitySendMessage("main", "OpenAdsPaid",
                    adValue.getValueMicros()+"|"+adValue.getCurrencyCode()+"|"+adValue.getPrecisionType());
        }
    });
    // Shows on the activity that was last started or resumed.
    appOpenAd.show(currentActivity);
  }

  /**
   * Static, so the showing state is shared by all instances.
   */
  static boolean isShowingAd = false;

  /** ActivityLifecycleCallback methods. */
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
      currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
      // Cleared when the current activity is destroyed, so it is not kept referenced.
      if(currentActivity == activity){
          currentActivity=null;
      }
  }

  /** LifecycleObserver methods. */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
      // The process lifecycle's ON_START fires when the app as a whole comes to the foreground,
      // not for each activity.
      if(appOpenEnabled){
          showAdIfAvailable();
      }
  }
}
