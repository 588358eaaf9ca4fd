/*
 * Drives the settings flow from the library screen with Robolectric. The toolbar's settings menu
 * item must start SettingsActivity, whose preference fragment first shows "Settings" and then,
 * after "About app" is clicked, shows "About app", the build's version name and a source-code item
 * that fires a view intent. Each title is checked twice: once through the action bar and once
 * through drawnTitle, because the two can differ. The temporary folder gives each run a fresh,
 * empty root.
 */
package com.britevia.music.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.britevia.music.BuildConfig;
import com.britevia.music.Launch;
import com.britevia.music.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The title the user sees: the collapsing layout's, when it draws one, else the toolbar's text. */
    private static String drawnTitle(SettingsActivity settings) {
        // When the collapsing layout draws its own title, the toolbar's title text is not what the
        // user sees, so that title is returned first.
        CollapsingToolbarLayout collapsing = settings.findViewById(R.id.collapsing_toolbar);
        if (collapsing.isTitleEnabled())
            return String.valueOf(collapsing.getTitle());
        MaterialToolbar toolbar = settings.findViewById(R.id.toolbar);
        // The first visible TextView child of the toolbar counts as the title; hidden ones are
        // skipped.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof TextView && toolbar.getChildAt(i).isShown())
                return ((TextView) toolbar.getChildAt(i)).getText().toString();
        // Returning null makes the title assertions fail and show null rather than throw here.
        return null;
    }

    @Test
    public void settingsItemOpensSettingsWithAboutAppVersionAndSource() {
        // The library screen is launched on the rule's folder, and this test writes no files into
        // it.
        MainActivity main = Launch.mainActivity(folder.getRoot()).get();
        MaterialToolbar libraryToolbar = main.findViewById(R.id.toolbar);
        // Runs the same action a tap on the menu item would run, with no flags.
        libraryToolbar.getMenu().performIdentifierAction(R.id.menu_settings_item, 0);
        // Robolectric only records the started activity, so the test builds it below from this
        // captured intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        // Runs posted main-looper work so the fragment and titles are in place before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Settings", settings.getSupportActionBar().getTitle());
        assertEquals("Settings", drawnTitle(settings));
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Preference aboutApp = fragment.findPreference("aboutApp");
        assertEquals("About app", aboutApp.getTitle());

        // The lookups below still go through the same fragment instance, so the about page's
        // preferences must be reachable from it after this click.
        aboutApp.performClick();
        assertEquals("About app", settings.getSupportActionBar().getTitle());
        assertEquals("About app", drawnTitle(settings));
        // Compared with BuildConfig, so the test follows version changes without edits.
        assertEquals(BuildConfig.VERSION_NAME, fragment.findPreference("appVersion").getSummary());
        Preference sourceCode = fragment.findPreference("appSourceCode");
        assertEquals("Source code", sourceCode.getTitle());
        sourceCode.performClick();
        // Read from the settings activity's shadow, so this is the intent started by the
        // source-code click, not the earlier one from main.
        Intent view = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://code.example/music-app/source"), view.getData());

        MaterialToolbar toolbar = settings.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar; one of them must finish the activity for
        // the assertion below to hold.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                toolbar.getChildAt(i).performClick();
        assertTrue(settings.isFinishing());
    }
}
