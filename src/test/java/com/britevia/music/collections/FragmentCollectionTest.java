/*
 * Exercises FragmentCollection's lookup and removal: by class simple name, by list position and by
 * FragmentManager tag. Two instances of the same class are added so each test can tell which match
 * a lookup returns. The tag test first attaches the fragments to a real activity, so they carry
 * tags.
 */
package com.britevia.music.collections;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.britevia.music.ui.fragments.FileBrowserFragment;
import com.britevia.music.ui.fragments.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentCollectionTest {
    private final FragmentCollection collection = new FragmentCollection(RuntimeEnvironment.getApplication());
    private final Fragment browser = new FileBrowserFragment();
    private final Fragment secondBrowser = new FileBrowserFragment();
    private final Fragment settings = new SettingsFragment();

    @Test
    public void classNameLookupGivesTheFirstMatchElseThrows() {
        // An empty collection already throws, before any fragment is added.
        assertThrows(RuntimeException.class, () -> collection.getFragmentByClassName("FileBrowserFragment"));
        collection.addFragment(browser);
        collection.addFragment(secondBrowser);
        collection.addFragment(settings);

        // Both browsers match the simple name, and the one added first is returned.
        assertSame(browser, collection.getFragmentByClassName("FileBrowserFragment"));
        assertThrows(RuntimeException.class, () -> collection.getFragmentByClassName("MusicLibraryFragment"));
    }

    @Test
    public void removalIsByPositionOrByFragmentAndIndexLookupIsBounded() {
        collection.addFragment(browser);
        collection.addFragment(settings);
        collection.addFragment(secondBrowser);

        // Removing settings at index 1 shifts secondBrowser from index 2 down to 1.
        collection.removeFragmentByIndex(1);
        assertSame(secondBrowser, collection.getFragmentByIndex(1));
        collection.removeFragment(browser);
        assertSame(secondBrowser, collection.getFragmentByIndex(0));
        // After two removals, only index 0 remains.
        assertThrows(IndexOutOfBoundsException.class, () -> collection.getFragmentByIndex(1));
    }

    @Test
    public void tagLookupUsesFragmentManagerTagsAndSkipsUntaggedFragments() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(browser, "browser").add(settings, "settings").add(secondBrowser, null).commitNow();
        // The untagged fragment is added first, so the lookup must pass over a null tag to reach
        // settings.
        collection.addFragment(secondBrowser);
        collection.addFragment(settings);
        collection.addFragment(browser);

        assertSame(settings, collection.getFragmentByTag("settings"));
        // A null tag does not match the untagged fragment either.
        assertThrows(RuntimeException.class, () -> collection.getFragmentByTag(null));
        assertThrows(RuntimeException.class, () -> collection.getFragmentByTag("player"));
    }
}
