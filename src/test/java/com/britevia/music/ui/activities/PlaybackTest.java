/*
 * Plays songs through the main activity's UI and checks the service and the now-playing panel
 * together. Each test launches on two tracks (185 s and 60 s), taps a row's play button and idles
 * the main looper. Playback time moves with advance on the looper's fake clock, while the
 * Timer-driven panel refresh needs real sleeps plus idling, which idleUntil provides. Cases cover
 * switching songs, pause and resume by row buttons and broadcasts, denied and lost audio focus,
 * and saving state across destruction.
 */
package com.britevia.music.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britevia.music.Launch;
import com.britevia.music.R;
import com.britevia.music.Wavs;
import com.britevia.music.services.MusicPlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File first;
    private File second;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        // A 185 s track gives a progress max of 185000 ms once the panel reads its duration.
        first = Wavs.write(folder.getRoot(), "1.wav", 185, "Alpha", "Ann", "First");
        second = Wavs.write(folder.getRoot(), "2.wav", 60, "Beta", "Bob", "First");
        // The shared launcher grants file access, so the list holds both songs.
        controller = Launch.mainActivity(folder.getRoot());
        activity = controller.get();
    }

    /** Ends the activity's playback refresh, whose Timer would post into later tests. */
    @After
    public void finish() {
        // A test that has already destroyed the activity must not be destroyed again.
        if (!activity.isDestroyed())
            controller.pause().stop().destroy();
    }

    private MusicPlayerService tapPlay(int row) {
        RecyclerView list = activity.findViewById(R.id.content_rv);
        // Idling after the click lets the service start, bind and begin playing before the
        // activity's service reference is read.
        list.getChildAt(row).findViewById(R.id.playButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.mPlayerService;
    }

    private String panelTitle() {
        return ((TextView) activity.findViewById(R.id.nowplaying).findViewById(R.id.title)).getText().toString();
    }

    private static void advance(int millis) {
        // Moves the looper's fake clock, so the player's position advances without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playButtonStartsTheServiceAndThePanelFollowsIt() throws Exception {
        MusicPlayerService service = tapPlay(0);

        assertEquals(first.getPath(), service.getFilePath());
        assertTrue(service.getMediaPlayer().isPlaying());
        // The service's status broadcast reaches the activity's receiver with the activity as
        // context, as Android delivers it.
        Application app = RuntimeEnvironment.getApplication();
        Intent status = null;
        // The last status broadcast sent is the one kept.
        for (Intent sent : shadowOf(app).getBroadcastIntents())
            if (MusicPlayerService.ACTION_UPDATE_CURRENT_TRACKPOS.equals(sent.getAction()))
                status = sent;
        assertEquals(first.getPath(), status.getStringExtra("currentFilePath"));
        // Every receiver registered for the status action is called directly with that broadcast.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers())
            if (wrapper.getIntentFilter().hasAction(status.getAction()))
                wrapper.getBroadcastReceiver().onReceive(activity, status);
        View panel = activity.findViewById(R.id.nowplaying);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Alpha", panelTitle());
        assertEquals("Ann", ((TextView) panel.findViewById(R.id.artist)).getText().toString());

        ProgressBar progress = panel.findViewById(R.id.progress);
        // The refresh runs on real time, so idleUntil sleeps and idles until the max reaches the
        // track length in ms.
        assertTrue(Launch.idleUntil(() -> progress.getMax() == 185000));
        advance(2000);
        // After 2 s on the fake clock, the bar shows at least 2000.
        assertTrue(Launch.idleUntil(() -> progress.getProgress() >= 2000));
    }

    @Test
    public void thePanelRefreshesOnTheMainThreadWithOneTask() throws Exception {
        tapPlay(0);
        ProgressBar progress = activity.findViewById(R.id.progress);
        int max = progress.getMax();
        // Without idling, refresh work waits in the queue, so the bar's max cannot change yet.
        Thread.sleep(300);
        assertEquals(max, progress.getMax());
        // Five rounds of sleeping and idling let the posted refreshes run on the main thread.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowPausedMessageQueue queue = (ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue());
        // A second of real time with no idling lets posts pile up in the queue, so they can be
        // counted.
        Thread.sleep(1000);
        // One 100 ms refresh posts about ten times a second; one more per refresh doubles them.
        assertTrue(queue.internalGetSize() < 40);
        // After the pile-up, max still holds the track length of 185000 ms.
        assertEquals(185000, progress.getMax());
    }

    @Test
    public void tappingAnotherRowWhileBoundSwitchesTheSong() throws Exception {
        MusicPlayerService service = tapPlay(0);
        assertTrue(Launch.idleUntil(() -> panelTitle().equals("Alpha")));
        MediaPlayer first = service.getMediaPlayer();

        // A tap on another row reuses the bound service instead of creating a new one.
        assertEquals(service, tapPlay(1));

        // The first track's player was released when the second started.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(second.getPath(), service.getFilePath());
        assertTrue(service.getMediaPlayer().isPlaying());
        assertTrue(Launch.idleUntil(() -> panelTitle().equals("Beta")));
    }

    @Test
    public void pauseKeepsThePositionAndPlayResumesFromIt() {
        MusicPlayerService service = tapPlay(0);
        // 3 s on the fake clock moves playback to 3000 ms.
        advance(3000);

        // Pause and play reach the service through the activity's broadcast action, with the
        // command in the action extra.
        activity.sendBroadcast(new Intent(MainActivity.BROADCAST_PLAY_NEW_AUDIO).putExtra("action", "pause"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.getMediaPlayer().isPlaying());
        int kept = service.getMediaPlayer().getCurrentPosition();
        assertEquals(3000, kept);

        // Five seconds pass while paused, and the position must not move.
        advance(5000);
        activity.sendBroadcast(new Intent(MainActivity.BROADCAST_PLAY_NEW_AUDIO).putExtra("action", "play"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.getMediaPlayer().isPlaying());
        assertEquals(kept, service.getMediaPlayer().getCurrentPosition());
    }

    @Test
    public void rowButtonPausesAndResumesItsSongAndStartsAnotherRowsSong() throws Exception {
        MusicPlayerService service = tapPlay(0);
        assertTrue(Launch.idleUntil(() -> panelTitle().equals("Alpha")));
        advance(3000);
        int reached = service.getMediaPlayer().getCurrentPosition();

        // A second tap on the playing row pauses it at the position it reached.
        tapPlay(0);
        assertFalse(service.getMediaPlayer().isPlaying());
        assertEquals(reached, service.getMediaPlayer().getCurrentPosition());

        advance(5000);
        // A third tap resumes from that position, not from zero.
        tapPlay(0);
        assertTrue(service.getMediaPlayer().isPlaying());
        assertEquals(reached, service.getMediaPlayer().getCurrentPosition());

        // Another row's song starts from 0.
        tapPlay(1);
        assertEquals(second.getPath(), service.getFilePath());
        assertEquals(0, service.getMediaPlayer().getCurrentPosition());
        assertTrue(Launch.idleUntil(() -> panelTitle().equals("Beta")));

        // Row 1's song stopped when row 2's started, so its button starts it again.
        tapPlay(0);
        assertEquals(first.getPath(), service.getFilePath());
        assertTrue(service.getMediaPlayer().isPlaying());
        // It restarts at 0 rather than resuming from the position reached before.
        assertEquals(0, service.getMediaPlayer().getCurrentPosition());
    }

    @Test
    public void aDeniedAudioFocusPlaysNothing() throws Exception {
        // The next focus request is refused, so the service must not play.
        shadowOf(activity.getSystemService(AudioManager.class))
                .setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        MusicPlayerService service = tapPlay(0);

        // With focus denied, the service stops itself and keeps no player.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(service.getMediaPlayer());
        // Real time lets the refresh run, and the panel still shows no title.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", panelTitle());
    }

    @Test
    public void afterAFullAudioFocusLossTheRowsStillPauseAndStartSongs() throws Exception {
        MusicPlayerService service = tapPlay(0);
        assertTrue(Launch.idleUntil(() -> panelTitle().equals("Alpha")));

        // A full loss releases the player.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // After the loss, tapping the same row brings back no player.
        tapPlay(0);
        assertNull(service.getMediaPlayer());

        // Tapping another row builds a new player, and the panel follows the new song.
        tapPlay(1);
        assertTrue(service.getMediaPlayer().isPlaying());
        assertTrue(Launch.idleUntil(() -> panelTitle().equals("Beta")));
    }

    @Test
    public void destroyingTheActivityUnbindsAndStopsTheService() throws Exception {
        MusicPlayerService service = tapPlay(0);
        Bundle state = new Bundle();
        // The saved state records that the service was bound.
        controller.saveInstanceState(state);
        assertTrue(state.getBoolean("serviceState"));

        controller.pause().stop().destroy();
        // After destroy, idling and a real wait leave the looper empty, so no refresh keeps
        // posting.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Destroying unbinds exactly one connection, and the service stops itself.
        assertEquals(1, app.getUnboundServiceConnections().size());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // A new activity restored from the saved state comes back marked as bound.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class)
                .create(state).start().restoreInstanceState(state).get();
        assertTrue(restored.mServiceBound);
    }
}
