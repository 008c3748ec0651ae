// Stand-in for the ads SDK's FullScreenContentCallback (play-services-ads does not resolve here:
// its play-services-ads-api is not served).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
