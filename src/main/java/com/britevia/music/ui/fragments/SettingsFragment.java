/*
 * Shows the app's preferences from one XML resource, either at its root or at the "aboutApp"
 * sub-screen, and keeps the activity's toolbar title in step with the screen shown. Clicking the
 * about entry re-inflates the same resource rooted at that key, in place, and wires the listeners
 * again. The source code entry opens a web page through a view intent.
 */
package com.britevia.music.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.britevia.music.BuildConfig;
import com.britevia.music.R;
import com.britevia.music.ui.activities.SettingsActivity;

public class SettingsFragment extends PreferenceFragmentCompat {
    int mToolbarTitleId;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.main_preferences, rootKey);

        // A null rootKey, or any key other than "aboutApp", gives the general settings title.
        if (rootKey != null) {
            if (rootKey.equals("aboutApp"))
                mToolbarTitleId =  R.string.settings_about_app;
            else
                mToolbarTitleId =  R.string.settings_ab_menu;
        }
        else
            mToolbarTitleId =  R.string.settings_ab_menu;

        setPreferenceListeners();
    }

    private void setPreferenceListeners() {
        if (getActivity() instanceof SettingsActivity)
            ((SettingsActivity)getActivity()).setToolbarTitle(
                    getResources().getString(mToolbarTitleId)
            );

        // findPreference returns null for keys absent from the current screen, so each lookup is
        // guarded.
        Preference aboutAppPref = findPreference("aboutApp");
        if (aboutAppPref != null) {
            aboutAppPref.setOnPreferenceClickListener(preference -> {
                mToolbarTitleId = R.string.settings_about_app;
                // The screen is replaced inside this fragment rather than navigated to, so the
                // title and listeners must be set again for the new hierarchy.
                setPreferencesFromResource(R.xml.main_preferences, "aboutApp");
                setPreferenceListeners();
                return true;
            });
        }

        Preference appVersionPref = findPreference("appVersion");
        // The summary is the version name built into the app, not read from the package.
        if (appVersionPref != null)
            appVersionPref.setSummary(BuildConfig.VERSION_NAME);

        Preference sourceCodePref = findPreference("appSourceCode");
        if (sourceCodePref != null) {
            sourceCodePref.setOnPreferenceClickListener(preference -> {
                Intent srcIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://code.example/music-app/source"));
                startActivity(srcIntent);

                // Returning false lets the preference's default click handling run as well.
                return false;
            });
        }
    }
}
