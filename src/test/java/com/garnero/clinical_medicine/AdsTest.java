/*
 * Checks that the full-screen ad MainActivity loads at startup is shown on the first qualifying
 * click, then cleared so a later click shows nothing.
 */
package com.garnero.clinical_medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void theLoadedAdIsShownOnceThenCleared() {
        AppRun app = new AppRun();
        assertNotNull(app.activity.fullScreenAd);
        int[] shown = {0};
        // Counts shows by overriding one callback method of a MainActivityCallback built for this
        // activity.
        app.activity.fullScreenAd.setFullScreenContentCallback(
                new MainActivityCallback(new MainActivity.FullScreenAdLoadHandler(app.activity)) {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        shown[0]++;
                    }
                });

        app.click(R.id.cardViewFavoriteQuestions);
        assertEquals(1, shown[0]);
        assertNull(app.activity.fullScreenAd);

        app.click(R.id.buttonAllFavoriteQuestions);
        // The second click finds no ad, so the count stays at one.
        assertEquals(1, shown[0]);
    }
}
