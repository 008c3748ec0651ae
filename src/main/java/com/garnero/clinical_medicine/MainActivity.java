/*
 * Sets up the toolbar and hands it to the activity-scoped QuestionState so that fragments can
 * title it. It also starts loading one full-screen ad. ChapterQuestionAdapter calls onNavigated,
 * and the other hooks serve the ChapterHost and CategoryHost interfaces; every hook shows the ad
 * if it has loaded. The options menu opens the about and privacy screens through the navigation
 * host.
 */
package com.garnero.clinical_medicine;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import questions.ChapterAdapter;
import questions.FavoriteCategoryAdapter;
import viewmodel.QuestionState;

/**
 * Hosts the navigation graph under a toolbar that the fragments title through QuestionState, and
 * shows a loaded full-screen ad when the user opens a section.
 */
public class MainActivity extends AppCompatActivity implements ChapterAdapter.ChapterHost,
        FavoriteCategoryAdapter.CategoryHost {

    public static final String AD_UNIT_ID = "full_screen_ad";

    /**
     * Null until FullScreenAdLoadHandler receives a loaded ad, and showFullScreenAd does nothing
     * while it is null.
     */
    public InterstitialAd fullScreenAd;

    /**
     * Keeps the loaded ad in the activity and tells it to clear itself once used.
     */
    public static class FullScreenAdLoadHandler extends InterstitialAdLoadCallback {

        public final MainActivity outer;

        public FullScreenAdLoadHandler(MainActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            // Stored on the activity so that any later section opening can show it.
            outer.fullScreenAd = ad;
            ad.setFullScreenContentCallback(new MainActivityCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Scoped to this activity, so fragments that ask requireActivity() for QuestionState get
        // this same instance and its toolbar.
        QuestionState state = new ViewModelProvider(this).get(QuestionState.class);
        state.toolbar = toolbar;
        // With the activity as owner, the toolbar follows toolbarTitle only while the activity is
        // active, and observation ends when it is destroyed.
        state.toolbarTitle.observe(this, toolbar::setTitle);

        // Loads once per creation, so a recreated activity starts a new load.
        InterstitialAd.load(this, AD_UNIT_ID, new FullScreenAdLoadHandler(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both menu entries navigate inside the nav_host graph and report the item as handled.
        if (item.getItemId() == R.id.menu_about) {
            Navigation.findNavController(this, R.id.nav_host).navigate(R.id.aboutFragment);
            return true;
        }
        if (item.getItemId() == R.id.menu_privacy_policy) {
            Navigation.findNavController(this, R.id.nav_host).navigate(R.id.privacyPolicyFragment);
            return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    public void onQuestionsOpened() {
        showFullScreenAd();
    }

    public void onBookmarksOpened() {
        showFullScreenAd();
    }

    public void onNavigated() {
        showFullScreenAd();
    }

    public void onCategoryOpened() {
        showFullScreenAd();
    }

    /**
     * Every section-opening hook ends here, so all of them share one ad and one null check.
     */
    private void showFullScreenAd() {
        if (fullScreenAd != null) {
            fullScreenAd.show(this);
        }
    }
}
