/*
 * The start: Robolectric is this app's host here. It launches MainActivity as Android would, with
 * file access granted and the media store (WavMediaStore) on the folder given as -Dmusic.folder
 * (by default the sample files in stubs/samples), prints what the library screen shows and writes
 * a PNG screenshot of the window to -Dscreenshot (by default target/screenshot.png).
 */
package com.britevia.music.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britevia.music.R;
import com.britevia.music.ui.activities.MainActivity;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Start {
    @Test
    public void start() throws Exception {
        WavMediaStore.install(new File(System.getProperty("music.folder", "stubs/samples")));
        // Permissions are granted outright, so no permission dialog appears, unlike Android on a
        // device, where these are runtime permissions the user must allow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SubtitleCollapsingToolbarLayout toolbar = activity.findViewById(R.id.collapsing_toolbar);
        System.out.println("Title:    " + toolbar.getTitle());
        System.out.println("Subtitle: " + toolbar.getSubtitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        StringBuilder tabNames = new StringBuilder("Tabs:    ");
        for (int i = 0; i < tabs.getTabCount(); i++)
            tabNames.append(' ').append(tabs.getTabAt(i).getText());
        System.out.println(tabNames);
        RecyclerView list = activity.findViewById(R.id.content_rv);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.printf("Row %d:    %s | %s | %s%n", i + 1,
                    ((TextView) row.findViewById(R.id.title_text)).getText(),
                    ((TextView) row.findViewById(R.id.artist_text)).getText(),
                    ((TextView) row.findViewById(R.id.duration_text)).getText());
        }

        View window = activity.getWindow().getDecorView();
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        File png = new File(System.getProperty("screenshot", "target/screenshot.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
