package com.britevia.music.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.britevia.music.R;
import com.britevia.music.collections.FragmentCollection;
import com.britevia.music.services.MusicPlayerService;
import com.britevia.music.services.connections.MusicPlayerConnection;
import com.britevia.music.services.receivers.MusicPlayerReceiver;
import com.britevia.music.ui.fragments.FileBrowserFragment;
import com.britevia.music.ui.fragments.MusicLibraryFragment;
import com.britevia.music.ui.list.items.Song;
import com.britevia.music.utils.PermissionsCheck;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

// MainActivity is the root activity of the application.
// It is responsible for creating fragments, setting up the
// music playback service connection, registering broadcast receivers,
// and hosting the bottom navigation panel and optional playback panel
public class MainActivity extends AppCompatActivity {

    // Broadcast actions used to talk to the playback receivers
    public static final String BROADCAST_PLAY_NEW_AUDIO = "com.britevia.music.services.receivers.MediaButtonEventReceiver";
    /**
     * Both this action and the track position action are delivered to the same MusicPlayerReceiver
     * registered in registerReceivers().
     */
    public static final String BROADCAST_MUSIC_PLAYER = "com.britevia.music.services.receivers.MusicPlayerReceiver";

    // Snackbar messages and timer
    private Snackbar mSnackBar;
    private Timer mTimer;
    private TimerTask mRefreshTask;

    // The collection of main application fragments
    FragmentCollection mFragmentCollection;

    // Main fragments
    Fragment mMusicLibraryFragment;
    Fragment mFileBrowserFragment;

    // Service reference and service link with connection callback
    public boolean mServiceBound;
    public MusicPlayerService mPlayerService;
    private MusicPlayerConnection mConnection;

    // List of all songs available on the device's storage
    private ArrayList<Song> mSongs;

    // The ID of the song that is currently played
    private int playingSongId;

    // Receiver for music player broadcasts
    private BroadcastReceiver mPlayerReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Show the bottom navigation bar
        findViewById(R.id.bottomNavigationView).setVisibility(View.VISIBLE);

        // Initially set layout insets depending on the Android version
        setLayoutInsets();

        // Create the main app fragments
        createFragments();

        // Initialize the service connection
        mConnection = new MusicPlayerConnection(this);

        // Create a list to hold song information.
        // The list is filled later through loadAllSongsList()
        mSongs = new ArrayList<Song>();

        // Timer for updating the progress bar
        mTimer = new Timer();

        // Register MusicPlayerService receiver for receiving progress broadcasts
        registerReceivers();

        // Without file access the snackbar stays up indefinitely. Its action requests the
        // permission and hides the message only if the check right after the request passes.
        // It is posted until the window's first layout, when the library fragment's view, which
        // holds its anchor, exists.
        if (!PermissionsCheck.checkFileAccessPermission(this)) {
            getWindow().getDecorView().post(() -> displayShortMessage(R.string.file_access_request,
                    R.string.file_access_action_btn,
                    (View v) -> {
                        PermissionsCheck.requestFileAccessPermission(this);

                        if (PermissionsCheck.checkFileAccessPermission(this))
                            hideShortMessage();
                    }));
        }
    }

    private void registerReceivers() {
        mPlayerReceiver = new MusicPlayerReceiver(this);

        IntentFilter playerFilter = new IntentFilter(BROADCAST_MUSIC_PLAYER);
        playerFilter.addAction(MusicPlayerService.ACTION_UPDATE_CURRENT_TRACKPOS);

        // On API 34 and later a runtime-registered receiver must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            registerReceiver(mPlayerReceiver, playerFilter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(mPlayerReceiver, playerFilter);
    }

    /**
     * The "serviceState" key must match the one read in onRestoreInstanceState().
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Store the service state
        savedInstanceState.putBoolean("serviceState", mServiceBound);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // mConnection is already set here because onCreate() always runs before
        // onRestoreInstanceState().
        super.onRestoreInstanceState(savedInstanceState);
        // Restore the service state
        mConnection.setServiceState(savedInstanceState.getBoolean("serviceState"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The playback refresh and the player receiver end with the activity. mPlayerService is
        // set whenever mServiceBound is true. The service is unbound from the context that bound
        // it and stopped, so it does not outlive the activity.
        mTimer.cancel();
        unregisterReceiver(mPlayerReceiver);
        if (mServiceBound) {
            getApplicationContext().unbindService(mConnection);
            mPlayerService.stopSelf();
        }
    }

    private void setLayoutInsets() {
        // Applies to API 26 and lower only; newer versions keep the default layout.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.O) {
            // Lay the content out behind the system bars on older Android versions
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Only the library fragment is shown at start. The file browser fragment is created but not
     * added to the container here.
     */
    private void createFragments() {
        mFragmentCollection = new FragmentCollection(this);

        mMusicLibraryFragment = new MusicLibraryFragment();
        mFileBrowserFragment = new FileBrowserFragment();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container, mMusicLibraryFragment);
        ft.commit();
    }

    /**
     * Sets or clears only the given bits and keeps all other window flags. For example, flags
     * 0b0110 with bits 0b0010 and on false gives 0b0100.
     */
    private void setWindowFlag(final int bits, boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public void displayShortMessage(int text, int actionTextId, View.OnClickListener onClick) {
        // While a snackbar is visible, later calls are ignored, including their text and click
        // listener.
        if ((mSnackBar == null) || (!mSnackBar.isShown())) {
            // The snackbar is anchored to the collapsing_toolbar view. LENGTH_INDEFINITE keeps it
            // up until hideShortMessage() or another dismissal.
            mSnackBar = Snackbar.make(this, findViewById(R.id.collapsing_toolbar),
                    getResources().getString(text),
                    Snackbar.LENGTH_INDEFINITE);

            mSnackBar.setAction(actionTextId, onClick);
            mSnackBar.show();
        }
    }

    public void hideShortMessage() {
        if (mSnackBar != null)
            mSnackBar.dismiss();
    }

    // Plays the given audio file through the player service
    public void playFile(Song song) {
        Intent playerIntent = new Intent(this, MusicPlayerService.class);
        playerIntent.putExtra("filePath", song.path);

        // STOPPED maps to "start" and PLAYING maps to "pause", which makes the song PAUSED. Every
        // other state maps to "play".
        switch (song.state) {
            case STOPPED -> playerIntent.putExtra("action", "start");
            case PLAYING -> {
                playerIntent.putExtra("action", "pause");
                song.state = Song.PlaybackState.PAUSED;
            }
            default -> playerIntent.putExtra("action", "play");
        }

        // If player service is not bound, bind to it
        if (!mServiceBound) {
            Log.d("MusicPlayerService", "Service is not bound. Preparing...");

            // Start and bind to the service
            getApplicationContext().startService(playerIntent);
            // startService() keeps the service alive independently of the binding.
            // BIND_AUTO_CREATE creates it if it is not running yet.
            getApplicationContext().bindService(playerIntent, mConnection, BIND_AUTO_CREATE);
        } else {
            // Service is bound
            Log.d("MusicPlayerService", "Service is bound. Starting...");

            // Notify the playback receiver through a broadcast carrying the song's path and action
            Intent broadcastIntent = new Intent(BROADCAST_PLAY_NEW_AUDIO);
            broadcastIntent.putExtras(playerIntent);
            sendBroadcast(broadcastIntent);
        }
    }

    public void refreshPlaybackState(final MusicPlayerService service) {
        // Runs first after 100 ms, then every 100 ms; the Timer's thread hands the view work to
        // the main thread. Each call replaces the previous task, so one refresh keeps going.
        if (mRefreshTask != null)
            mRefreshTask.cancel();
        mRefreshTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> refreshPlaybackPanel(service));
            }
        };
        mTimer.schedule(mRefreshTask, 100, 100);
    }

    private void refreshPlaybackPanel(MusicPlayerService service) {
        LinearLayout nowplayingView = findViewById(R.id.nowplaying);
        ProgressBar progressBar = nowplayingView.findViewById(R.id.progress);

        // A full audio focus loss leaves the service without a player until focus comes back.
        if (service != null && service.getMediaPlayer() != null) {
            // Both values are in milliseconds. For example, duration 180000 and position
            // 45000 fill a quarter of the bar.
            progressBar.setMax(service.getMediaPlayer().getDuration());
            progressBar.setProgress(service.getMediaPlayer().getCurrentPosition());

            // Show playback panel in the UI once a track is started
            showPlaybackPanel(service.getFilePath());
        }
    }

    public void showPlaybackPanel(String filePath) {
        LinearLayout nowplayingView = findViewById(R.id.nowplaying);
        TextView titleTextView = nowplayingView.findViewById(R.id.title);
        TextView artistTextView = nowplayingView.findViewById(R.id.artist);

        nowplayingView.setVisibility(View.VISIBLE);

        // The panel is made visible even when nothing is playing. Title and artist are filled only
        // while playing and when a song path matches. With several matches, all are marked PLAYING
        // and the last one is displayed. The other songs are marked STOPPED.
        if (mPlayerService.getMediaPlayer().isPlaying()) {
            Song song = null;
            for (int i = 0; i < mSongs.size(); i++)
                if (mSongs.get(i).path.equals(filePath)) {
                    song = mSongs.get(i);
                    song.state = Song.PlaybackState.PLAYING;
                    mSongs.set(i, song);
                } else
                    mSongs.get(i).state = Song.PlaybackState.STOPPED;
            if (song != null) {
                titleTextView.setText(song.title);
                artistTextView.setText(song.artist.toString());
            }

            refreshPlaybackState(mPlayerService);
        }
    }

    public void loadAllSongsList(ArrayList<Song> songs) {
        // Stores the caller's list itself, so later changes made by the caller show up here.
        mSongs = songs;
    }
}
