/*
 * Robolectric tests for the About and privacy-policy screens, each reached by firing a toolbar
 * menu action on an app started by a fresh AppRun for every test. The About check reads the
 * version from both the preference summary and the screen text. The privacy checks compare the
 * online and offline layouts, with offline forced through the connectivity shadow.
 */
package com.garnero.clinical_medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garnero.clinical_medicine.ui.about.AboutFragment;
import com.garnero.clinical_medicine.ui.privacy.PrivacyPolicyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    final AppRun app = new AppRun();

    /**
     * Fails at once when performIdentifierAction returns false, which means no menu item with that
     * id handled the action; AppRun.idle() is then called before any caller reads the shown
     * fragment.
     */
    void choose(int menuItem) {
        Toolbar toolbar = app.activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(menuItem, 0));
        AppRun.idle();
    }

    @Test
    public void aboutShowsTheAppVersion() {
        choose(R.id.menu_about);
        AboutFragment about = (AboutFragment) app.shown();
        assertEquals("About", ((Toolbar) app.activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.menu_about).getTitle().toString());
        // The same version string is checked twice: as the app_version preference summary and
        // inside app.screen(). A mismatch between the preference and the rendered text therefore
        // fails one of the two.
        assertEquals("2.2.15", about.findPreference("app_version").getSummary().toString());
        assertTrue(app.screen().contains("2.2.15"));
    }

    @Test
    public void privacyPolicyLoadsOnline() {
        choose(R.id.menu_privacy_policy);
        PrivacyPolicyFragment policy = (PrivacyPolicyFragment) app.shown();
        WebView web = app.activity.findViewById(R.id.webview_privacy);
        // The fragment's policyUrl must be the last URL the WebView shadow recorded, with the web
        // view visible and the relativeLayout fallback hidden.
        assertEquals(policy.policyUrl, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, app.activity.findViewById(R.id.relativeLayout).getVisibility());
    }

    @Test
    public void privacyPolicyShowsTheOfflineTextOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both transport types are cleared before the menu action, so the connectivity state is
        // already offline when the privacy screen opens.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        choose(R.id.menu_privacy_policy);
        WebView web = app.activity.findViewById(R.id.webview_privacy);
        // A null last URL means the WebView was never asked to load anything; the layout
        // visibilities are the mirror image of the online test.
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.relativeLayout).getVisibility());
        assertEquals("No internet connection", ((TextView) app.activity.findViewById(R.id.text_offline)).getText());
    }
}
