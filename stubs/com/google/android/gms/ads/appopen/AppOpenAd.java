// Stand-in for the Google Mobile Ads SDK (not served). load answers at once: an ad for a
// non-empty ad unit, a LoadAdError for a missing or empty one. show plays what a person who closes
// the ad at once sees: shown, the impression's paid event with IMPRESSION_VALUE, dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    /** 1500 micros = 0.0015 USD, precision 1 (estimated). */
    static final AdValue IMPRESSION_VALUE = new AdValue(1500, "USD", 1);

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback loadCallback) {
        // Answers before load returns; the real SDK calls back later, after a network request.
        if (TextUtils.isEmpty(adUnitId)) {
            loadCallback.onAdFailedToLoad(new LoadAdError("Missing ad unit id"));
        } else {
            loadCallback.onAdLoaded(new AppOpenAd(adUnitId));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void show(Activity activity) {
        Log.i("Ads", "App open ad " + adUnitId + " shown on " + activity);
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
        if (onPaidEventListener != null) {
            // Always this fixed value, unlike real paid events, which carry the network's reported
            // value.
            onPaidEventListener.onPaidEvent(IMPRESSION_VALUE);
        }
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}

        public void onAdFailedToLoad(LoadAdError loadAdError) {}
    }
}
