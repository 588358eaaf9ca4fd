/*
 * Launches the main activity on WAV files of known length and reads what the library screen shows.
 * That is each row's title, artist and duration, plus the toolbar subtitle with the song count and
 * total time. The subtitle tests cover the formats for totals under an hour, from an hour, and
 * from a day.
 */
package com.britevia.music.ui.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britevia.music.Launch;
import com.britevia.music.R;
import com.britevia.music.Wavs;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity launch() {
        return Launch.mainActivity(folder.getRoot()).get();
    }

    private static String subtitle(MainActivity activity) {
        return ((SubtitleCollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar))
                .getSubtitle().toString();
    }

    /**
     * Joins a row's title, artist and duration texts with " | ", so one string compares a whole
     * row.
     */
    private static String row(RecyclerView list, int index) {
        View row = list.getChildAt(index);
        return ((TextView) row.findViewById(R.id.title_text)).getText() + " | "
                + ((TextView) row.findViewById(R.id.artist_text)).getText() + " | "
                + ((TextView) row.findViewById(R.id.duration_text)).getText();
    }

    @Test
    public void listsTheMediaStoreSongsWithTheirTotal() throws Exception {
        Wavs.write(folder.getRoot(), "a.wav", 185, "Alpha", "Ann", "First");
        Wavs.write(folder.getRoot(), "b.wav", 59, "Beta", "Bob", "First");
        Wavs.write(folder.getRoot(), "c.wav", 600, "Gamma", "Cid", "Second");
        // With no tags, the title falls back to the file name without its extension and the artist
        // to "<unknown>".
        Wavs.write(folder.getRoot(), "d.wav", 7);

        MainActivity activity = launch();

        RecyclerView list = activity.findViewById(R.id.content_rv);
        assertEquals(4, list.getChildCount());
        // 185 s shows as 3:05.
        assertEquals("Alpha | Ann | 3:05", row(list, 0));
        assertEquals("Beta | Bob | 0:59", row(list, 1));
        assertEquals("Gamma | Cid | 10:00", row(list, 2));
        assertEquals("d | <unknown> | 0:07", row(list, 3));
        // 185 + 59 + 600 + 7 = 851 s, which is 14 min 11 s; "songs" is plural for a count of 4.
        assertEquals("4 songs, 14:11", subtitle(activity));
    }

    @Test
    public void subtitleShowsHoursFromAnHourOn() throws Exception {
        // 10981 s is 3 h 2 min 1 s, shown as 3:02:01, with "song" singular for a count of 1.
        Wavs.write(folder.getRoot(), "long.wav", 3 * 3600 + 2 * 60 + 1, "Long", "Ann", "First");

        assertEquals("1 song, 3:02:01", subtitle(launch()));
    }

    @Test
    public void subtitleShowsDaysFromADayOn() throws Exception {
        // With b.wav the total is 90121 s. One day (86400) leaves 3721, which is 1 h and 121 s;
        // that shows as 2 min with the last second dropped.
        Wavs.write(folder.getRoot(), "a.wav", 90061, "Day", "Ann", "First");
        Wavs.write(folder.getRoot(), "b.wav", 60, "Minute", "Bob", "First");

        assertEquals("2 songs, 1 d 1 h 2 min", subtitle(launch()));
    }
}
