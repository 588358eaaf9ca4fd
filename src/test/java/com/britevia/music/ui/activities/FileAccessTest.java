/*
 * Launches the main activity without granting file access, unlike the shared launcher, and checks
 * the fallback. The screen shows a snackbar with the request text and action, and the song list
 * stays empty. Tapping the action sends a permission request. The permission requested is
 * READ_MEDIA_AUDIO, the API 33 one.
 */
package com.britevia.music.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britevia.music.R;
import com.britevia.music.Wavs;
import com.britevia.music.host.WavMediaStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileAccessTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void withoutFileAccessTheSnackbarAsksForIt() throws Exception {
        Wavs.write(folder.getRoot(), "a.wav", 60, "Alpha", "Ann", "First");
        WavMediaStore.install(folder.getRoot());

        // No permission is granted here, so the activity takes its no-access path even though the
        // store holds a song.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The snackbar's views carry ids from the Material library, not from the app.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        TextView action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(activity.getString(R.string.file_access_request), text.getText().toString());
        assertEquals(activity.getString(R.string.file_access_action_btn), action.getText().toString());
        // The song in the store is not listed without access.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.content_rv)).getChildCount());

        // Tapping the action requests exactly one permission, the audio one.
        action.performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
