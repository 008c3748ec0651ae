/*
 * Shows the about screen from a preference XML resource and fills in the summary of its
 * app_version entry with a fixed string. That step is skipped if the resource has no preference
 * with that key.
 */
package com.garnero.clinical_medicine.ui.about;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.garnero.clinical_medicine.R;

public class AboutFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootPref) {
            setPreferencesFromResource(R.xml.about_preferences, rootPref);

                // Fetch the version preference and set it
                Preference versionPreference = findPreference("app_version");
                if (versionPreference != null) {
                    versionPreference.setSummary("2.2.15");
                }
    }
}
