// Stand-in for the ads SDK's interstitial (play-services-ads does not resolve here; ads are not
// rebuilt). load() hands a new ad to the callback on the main thread; show() displays nothing real
// and only reports the ad shown, then dismissed, to its content callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

    public FullScreenContentCallback fullScreenContentCallback;

    /**
     * Unlike the SDK's load, this takes no AdRequest, ignores the context and unit id, and never
     * fails.
     */
    public static void load(Context context, String adUnitId, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
