package com.garnero.clinical_medicine;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Holds its handler so onAdDismissedFullScreenContent() can clear the ad reference on the handler's
 * outer activity; the other callbacks do nothing.
 */
public class MainActivityCallback extends FullScreenContentCallback {

    public final MainActivity.FullScreenAdLoadHandler owner;

    public MainActivityCallback( final MainActivity.FullScreenAdLoadHandler owner ) {

        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent( final AdError adError ) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad has been used up; drop the reference held by the activity
        this.owner.outer.fullScreenAd = null;
    }

}
