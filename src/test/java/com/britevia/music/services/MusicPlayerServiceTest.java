/*
 * Drives MusicPlayerService directly under Robolectric's shadow MediaPlayer. Setup writes a
 * 30-second track, starts and binds the service on it, and waits until it plays. The tests then
 * feed in audio-focus changes, a file that fails to open, commands to a service with no track, and
 * looper time past the track's end. The left-channel volume read from the shadow player stands for
 * the service's volume.
 */
package com.britevia.music.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;

import com.britevia.music.Wavs;
import com.britevia.music.host.WavMediaStore;
import com.britevia.music.loaders.SongLoader;
import com.britevia.music.services.connections.MusicPlayerConnection;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MusicPlayerService service;

    /** Starts and binds the service on a song from the media store, as MainActivity.playFile does. */
    @Before
    public void play() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Wavs.write(folder.getRoot(), "1.wav", 30, "Alpha", "Ann", "First");
        WavMediaStore.install(folder.getRoot());
        // The filePath extra names the track, and action start asks the service to play it.
        Intent intent = new Intent(app, MusicPlayerService.class)
                .putExtra("filePath", SongLoader.load(app).get(0).path).putExtra("action", "start");
        MusicPlayerConnection connection = new MusicPlayerConnection(app);
        // Start and bind use the same intent, so the connection reaches the service that was
        // started with the track.
        app.startService(intent);
        app.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        // Idling delivers the connection callback and lets the player prepare and start.
        shadowOf(Looper.getMainLooper()).idle();
        service = connection.getService();
        assertTrue(service.getMediaPlayer().isPlaying());
    }

    private float volume() {
        return ((ShadowMediaPlayer) shadowOf(service.getMediaPlayer())).getLeftVolume();
    }

    @Test
    public void audioFocusChangesPauseDuckRestoreAndRelease() {
        // A transient loss pauses the player, and a later gain resumes the same player.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(service.getMediaPlayer().isPlaying());
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.getMediaPlayer().isPlaying());

        // Ducking lowers the volume to 0.1, and a gain brings it back to 1.0.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.1f, volume(), 0f);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1.0f, volume(), 0f);

        // Kept so that its shadow state can still be checked after the service drops it.
        MediaPlayer released = service.getMediaPlayer();
        // A full loss releases the player (state END) and clears the service's reference to it.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertNull(service.getMediaPlayer());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(released).getState());
        // A gain after a full loss builds a new player, which only starts once the looper runs.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(released, service.getMediaPlayer());
        assertTrue(service.getMediaPlayer().isPlaying());
    }

    @Test
    public void aFileThatCannotBeReadStopsTheServiceUnprepared() {
        String missing = new File(folder.getRoot(), "gone.wav").getPath();
        // The shadow throws FileNotFoundException when this path is set as the data source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing), new FileNotFoundException(missing));

        service.init(missing);

        assertTrue(shadowOf(service).isStoppedBySelf());
        // A player exists but stays IDLE, since setting its source failed before prepare.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(service.getMediaPlayer()).getState());
    }

    @Test
    public void focusChangesAndCommandsWithNothingToPlayAreIgnored() {
        // Built with an empty intent, so the service has no file and no player.
        MusicPlayerService idle = Robolectric.buildService(MusicPlayerService.class, new Intent())
                .create().startCommand(0, 1).get();

        idle.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        idle.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idle.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        // The play command is ignored too, leaving no player.
        idle.onCommand("play");
        assertNull(idle.getMediaPlayer());
    }

    @Test
    public void theEndOfTheTrackStopsTheService() {
        // At 29 s the 30-second track is still playing, so the service has not stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(shadowOf(service).isStoppedBySelf());

        // Past 30 s the track's completion stops the service, and the player is no longer playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(service.getMediaPlayer().isPlaying());
    }
}
