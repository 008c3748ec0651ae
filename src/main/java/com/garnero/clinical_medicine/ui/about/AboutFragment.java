package com.garnero.clinical_medicine.ui.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.garnero.clinical_medicine.R;

/**
 * About screen inflated from R.xml.about_preferences, with the app version written into the
 * "app_version" entry.
 */
public class AboutFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootPref) {
            PreferenceManager preferenceManager = this.h0;
            if (preferenceManager == null) {
                // The preference manager only exists once the fragment's own onCreate has run.
                throw new RuntimeException("This should be called after super.onCreate.");
            } else {
                Context context = this.Z();
                preferenceManager.e = true;
                i1.e_2 preferenceInflater = new i1.e_2(context, preferenceManager);
                XmlResourceParser parser = context.getResources().getXml(R.xml.about_preferences);
                Preference rootObj;
                try {
                    rootObj = preferenceInflater.c(parser, null);
                } finally {
                    // The parser is closed even when inflation throws.
                    parser.close();
                }

                // Attach the inflated hierarchy to the preference manager
                PreferenceScreen screen = (PreferenceScreen) rootObj;
                Preference obj = screen;
                obj.q(preferenceManager);
                SharedPreferences.Editor editor = preferenceManager.d;
                if (editor != null) {
                    // apply() writes any pending edits asynchronously, without blocking this call.
                    editor.apply();
                }

                boolean changed = false;
                preferenceManager.e = false;
                if (rootPref != null) {
                    // A non-null rootPref must name a nested PreferenceScreen; any other
                    // preference, or no match, throws.
                    obj = screen.F(rootPref);
                    if (!(obj instanceof PreferenceScreen)) {
                        throw new IllegalArgumentException("Preference object with key " + rootPref + " is not a PreferenceScreen");
                    }

                    screen = (PreferenceScreen) obj;
                }

                // Replace the current root screen
                PreferenceManager manager = this.h0;
                PreferenceGroup oldRoot = manager.g;
                // The root is swapped and rebinding requested only when the screen actually
                // differs from the current one.
                if (screen != oldRoot) {
                    if (oldRoot != null) {
                        oldRoot.t();
                    }

                    manager.g = screen;
                    changed = true;
                }

                // Ask the handler to bind the new preferences
                if (changed && screen != null) {
                    j0 = true;
                    // Message 1 is sent only when k0 is set and none is already queued, so
                    // repeated calls never stack binding requests.
                    if (k0 && !m0.hasMessages(1)) {
                        m0.obtainMessage(1).sendToTarget();
                    }
                }

                // Fetch the version preference and set it
                Preference versionPreference = d("app_version");
                // A layout without the "app_version" key is tolerated; the value is simply not
                // set.
                if (versionPreference != null) {
                    versionPreference.C("2.2.15");
                }
            }
    }
}
