/*
 * Robolectric tests of the library pager adapter and its pages. They check that each created page
 * carries its position and tag as arguments, that the adapter finds pages by position even after
 * one is created again, and that only the songs page fills its list. Before each test, one WAV
 * file is written into a temporary folder and the main activity is launched on it, so the songs
 * list holds exactly one row.
 */
package com.britevia.music.ui.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.britevia.music.Launch;
import com.britevia.music.R;
import com.britevia.music.Wavs;
import com.britevia.music.ui.activities.MainActivity;
import com.britevia.music.ui.pager.adapters.MusicLibraryPagerAdapter;
import com.britevia.music.ui.pager.fragments.MusicLibraryPage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicLibraryPagerAdapterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        // This single file is why the songs page below reports one item.
        Wavs.write(folder.getRoot(), "a.wav", 60, "Alpha", "Ann", "First");
        activity = Launch.mainActivity(folder.getRoot()).get();
    }

    /** The page's list once the page is shown in the activity. */
    private RecyclerView.Adapter<?> shownList(Fragment page) {
        // commitNow attaches the page at once, and the idle lets its posted work set the list's
        // adapter before it is read.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when the page set no adapter on its list; two assertions below depend on
        // that.
        return ((RecyclerView) page.requireView().findViewById(R.id.content_rv)).getAdapter();
    }

    @Test
    public void pagesCarryTheirPositionAndTagAndStayFoundByPosition() {
        // The page count given here is what getItemCount reports.
        MusicLibraryPagerAdapter adapter = new MusicLibraryPagerAdapter(activity, 5);
        // Expected tags in position order; position 0 is the songs page.
        String[] tags = {"songs", "artists", "albums", "genres", "years"};
        for (int position = 0; position < 5; position++) {
            Bundle arguments = adapter.createFragment(position).getArguments();
            assertEquals(position, arguments.getInt("pagerPosition"));
            assertEquals(tags[position], arguments.getString("pageTag"));
        }
        assertEquals(5, adapter.getItemCount());

        // ViewPager2 creates a page again when it comes back into view.
        Fragment again = adapter.createFragment(0);
        // getFragment must return the latest instance made for a position, not the one from the
        // loop above.
        assertSame(again, adapter.getFragment(0));
        // Pages made in the loop for other positions are still found after position 0 is replaced.
        assertEquals(1, adapter.getFragment(1).requireArguments().getInt("pagerPosition"));
        assertEquals(4, adapter.getFragment(4).requireArguments().getInt("pagerPosition"));
    }

    @Test
    public void onlyTheSongsPageListsSongs() {
        MusicLibraryPagerAdapter adapter = new MusicLibraryPagerAdapter(activity, 5);

        assertEquals(1, shownList(adapter.createFragment(0)).getItemCount());
        // The artists page at position 1 shows a list with no adapter.
        assertNull(shownList(adapter.createFragment(1)));
        // A page built directly on the activity, without arguments, also gets no adapter.
        assertNull(shownList(new MusicLibraryPage(activity)));
    }

    @Test
    public void aPageInstanceHoldsOnlyItsPosition() {
        Bundle arguments = MusicLibraryPage.createPageInstance(3).requireArguments();

        assertEquals(3, arguments.getInt("pagerPosition"));
        // createPageInstance sets only the position, so no tag is present and getString gives
        // null.
        assertNull(arguments.getString("pageTag"));
    }
}
