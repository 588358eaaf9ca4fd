/*
 * Hosts the settings screen: onCreate inflates a container layout, places a SettingsFragment into
 * its fragment container, and installs the layout's toolbar as the action bar, whose navigation
 * button closes the activity. The fragment sets the screen title through setToolbarTitle.
 */
package com.britevia.music.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.britevia.music.R;
import com.britevia.music.collections.FragmentCollection;
import com.britevia.music.ui.fragments.SettingsFragment;

public class SettingsActivity extends AppCompatActivity {
    MaterialToolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Create the settings fragment
        createFragments();

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void createFragments() {
        new FragmentCollection(this);

        SettingsFragment settingsFragment = new SettingsFragment();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container, settingsFragment);
        ft.commit();
    }

    /**
     * Called by SettingsFragment each time it shows a preference screen; it does nothing when no
     * action bar is installed.
     */
    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(title);
    }
}
