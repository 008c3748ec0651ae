// Stand-in for the ads SDK's interstitial (play-services-ads is not served; ads are not rebuilt).
// load() hands a new ad to the callback on the main thread; show() displays nothing real and only
// reports the ad shown, then dismissed, to its content callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import o3.i_2;

public class InterstitialAd {

    /** Told when an ad has loaded. */
    public interface LoadCallback {
        void onAdLoaded(InterstitialAd ad);
    }

    public final String adUnitId;
    public i_2 fullScreenContentCallback;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void setFullScreenContentCallback(i_2 callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.a();
            fullScreenContentCallback.c();
        }
    }
}
