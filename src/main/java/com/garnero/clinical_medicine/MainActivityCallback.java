package com.garnero.clinical_medicine;

import o3.i_2;

/**
 * Holds its handler so c() can clear the ad reference on the handler's outer activity; a() and b()
 * do nothing.
 */
public class MainActivityCallback extends i_2 {

    public final MainActivity.FullScreenAdLoadHandler owner;

    public MainActivityCallback( final MainActivity.FullScreenAdLoadHandler owner ) {

        this.owner = owner;
    }

    @Override
    public void a() {
    }

    @Override
    public void b( final o3.a_2 adError ) {
    }

    @Override
    public void c() {
        // The ad has been used up; drop the reference held by the activity
        this.owner.outer.fullScreenAd = null;
    }

}
