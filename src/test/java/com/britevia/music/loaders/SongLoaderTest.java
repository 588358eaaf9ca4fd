/*
 * Checks SongLoader against a media store backed by WAV files in a temporary folder. The first
 * test reads back each Song field from the written tags and lengths. The second shows that a store
 * over a missing folder makes the load throw, while an empty folder yields an empty list.
 */
package com.britevia.music.loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.britevia.music.Wavs;
import com.britevia.music.host.WavMediaStore;
import com.britevia.music.ui.list.items.Song;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadsOneSongPerRowInCursorOrder() throws Exception {
        // b.wav is written before a.wav, yet a.wav is expected first, so the order checked is the
        // store's row order rather than the write order.
        Wavs.write(folder.getRoot(), "b.wav", 61, "Beta", "Bob", "Second");
        Wavs.write(folder.getRoot(), "a.wav", 5, "Alpha", "Ann", "First");
        WavMediaStore.install(folder.getRoot());

        List<Song> songs = SongLoader.load(context);

        assertEquals(2, songs.size());
        Song first = songs.get(0), second = songs.get(1);
        // Ids follow row position (0, then 1), and both artists get id 0. Duration is in
        // milliseconds, so 5 s gives 5000.
        assertEquals(List.of(0L, "Alpha", 0L, "Ann", "First", 5000, folder.getRoot() + "/a.wav"),
                List.of(first.id, first.title, first.artist.id, first.artist.name, first.album.name,
                        first.duration, first.path));
        assertEquals(List.of(1L, "Beta", 0L, 61000), List.of(second.id, second.title, second.artist.id, second.duration));
        // A freshly loaded song starts out STOPPED.
        assertEquals(Song.PlaybackState.STOPPED, second.state);
    }

    @Test
    public void noMediaStoreFailsTheLoadAndAnEmptyOneGivesNoSongs() {
        WavMediaStore.install(new File(folder.getRoot(), "missing"));
        // The failure surfaces as an AssertionError rather than an empty result.
        assertThrows(AssertionError.class, () -> SongLoader.load(context));

        WavMediaStore.install(folder.getRoot());
        assertEquals(0, SongLoader.load(context).size());
    }
}
