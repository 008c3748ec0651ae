// Stand-in for the ads SDK's InterstitialAdLoadCallback (play-services-ads does not resolve here):
// told when an interstitial has loaded.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {

    /**
     * Lacks onAdFailedToLoad, which the SDK's callback has.
     */
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
