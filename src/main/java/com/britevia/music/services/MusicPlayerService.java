/*
 * Plays one audio file at a time through a MediaPlayer, as a service that is both started and
 * bound. onStartCommand reads the "filePath" extra and requests audio focus. init then builds a
 * fresh player, sets the data source and prepares it asynchronously. onPrepared starts playback,
 * sets mPrepared and broadcasts the status to this app's package. Receivers are registered in
 * onCreate and unregistered in onDestroy, and the media-button receiver drives init, stop and
 * onCommand. A full focus loss releases the player and leaves mMp null, so the public entry points
 * check it first.
 */
package com.britevia.music.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.britevia.music.services.receivers.BecomingNoisyReceiver;
import com.britevia.music.services.receivers.MediaButtonEventReceiver;

import java.io.FileDescriptor;
import java.io.IOException;

public class MusicPlayerService extends Service implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener,
MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, AudioManager.OnAudioFocusChangeListener{
    private static final String TAG = "MusicPlayerService";
    /**
     * Null before the first init and after a full focus loss. Each init replaces it.
     */
    private MediaPlayer mMp;    // MediaPlayer instance
    /**
     * Set from the start intent or from init(String). AUDIOFOCUS_GAIN rebuilds the player from it.
     */
    private String mFilePath;
    /**
     * The action of every status broadcast sent by notifyPlayerStatus.
     */
    public static final String ACTION_UPDATE_CURRENT_TRACKPOS = "com.britevia.music.MP_UPDATE_CURRENT_TRACKPOS";
    /**
     * Milliseconds saved by pause and sought to by resume.
     */
    private int mResumePos;
    private AudioManager mAudioManager;
    private BecomingNoisyReceiver mNoisyReceiver;
    private MediaButtonEventReceiver mPlayerReceiver;
    private int mPlayerStatus;
    /**
     * True once onPrepared has run, and false again after stop halts a playing player.
     */
    private boolean mPrepared;
    // Binder given to clients
    private final IBinder mIBinder = new LocalBinder();
    /**
     * The binder is handed back from onBind; as a Binder, Android can pass it on, and clients in
     * the same process cast it and call getService. The IBinder methods below return null or
     * false, or do nothing.
     */
    public class LocalBinder extends Binder{
        /**
         * Hands back the enclosing service, so a client in the same process calls its methods
         * directly.
         */
        public MusicPlayerService getService(){
            return MusicPlayerService.this;
        }

        @Override
        public String getInterfaceDescriptor(){
            return null;
        }

        @Override
        public boolean pingBinder(){
            return false;
        }

        @Override
        public boolean isBinderAlive(){
            return false;
        }

        @Override
        public IInterface queryLocalInterface(String descriptor){
            return null;
        }

        @Override
        public void dump(FileDescriptor fd, String[] args){
        }

        @Override
        public void dumpAsync(FileDescriptor fd, String[] args){
        }

        @Override
        public void linkToDeath(IBinder.DeathRecipient recipient, int flags){
        }

        @Override
        public boolean unlinkToDeath(IBinder.DeathRecipient recipient, int flags){
            return false;
        }
    }
    @Override
    public void onCreate(){
        super.onCreate();
        // Registered once for the service's lifetime. onDestroy unregisters both receivers, so
        // this pairing must stay intact.
        registerReceivers();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        // A null intent raises NullPointerException here, which is caught. stopSelf is requested,
        // but the method still goes on to the focus request.
        try{
            if(intent.getExtras() != null){
                // An intent without extras keeps the earlier path, so a repeat start reloads the
                // same file.
                mFilePath = intent.getExtras().getString("filePath");    // File path to play
            }
        } catch(NullPointerException npe){
            stopSelf();
        }
        // Focus is requested on every start command. Without a grant the service stops and loads
        // nothing.
        if(!requestAudioFocus()){
            //Failed to gain focus, so nothing plays
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        // With a null or empty path, the service keeps running and holds focus, but nothing is
        // loaded.
        if(mFilePath == null || mFilePath.equals("")){
            //nothing to play
        }
        else{
            Log.d(TAG, "Loading " + mFilePath);
            init();
        }
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // The player is stopped and released only if one exists. Focus is then abandoned and both
        // receivers from registerReceivers are unregistered.
        if(mMp != null){
            stop();
            mMp.release();
        }
        removeAudioFocus();
        unregisterReceiver(mNoisyReceiver);
        unregisterReceiver(mPlayerReceiver);
    }
    @Override
    public IBinder onBind(Intent intent){
        // Every bind gets the same LocalBinder.
        return mIBinder;
    }


    // Initialize Player
    @SuppressLint("RestrictedApi")
    public void init(){
        // The previous player is released before it is replaced, so only one player holds decoder
        // resources at a time.
        if(mMp != null){
            mMp.release();
        }
        mMp = new MediaPlayer();

        // All callbacks come back to this service, and onPrepared is the one that starts playback.
        mMp.setOnCompletionListener(this);
        mMp.setOnErrorListener(this);
        mMp.setOnPreparedListener(this);
        mMp.setOnBufferingUpdateListener(this);
        mMp.setOnSeekCompleteListener(this);
        mMp.setOnInfoListener(this);

        // Reset Player
        mMp.reset();
        // Set audio stream type to music
        mMp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Set data source
        try{
            // Only IOException is caught. It logs, stops the service and returns before
            // prepareAsync, so onPrepared never fires.
            mMp.setDataSource(mFilePath);
        } catch(IOException e){
            e.printStackTrace();
            stopSelf();
            return;
        }
        // Returns at once. Playback begins later, in onPrepared.
        mMp.prepareAsync();
    }

    // Initialize Player with a new file path
    public void init(String filePath){
        // Overwrites the stored path, then rebuilds the player for it.
        mFilePath = filePath;
        init();
    }

    @Override
    public void onAudioFocusChange(int focusChange){
        // A full loss releases the player and nulls it, so a later GAIN rebuilds it from
        // mFilePath. Transient losses keep the player. Without a player there is nothing to pause
        // or duck, and without a file nothing to rebuild.
        if(mMp == null && (focusChange != AudioManager.AUDIOFOCUS_GAIN || mFilePath == null)) return;
        switch(focusChange){
            case AudioManager.AUDIOFOCUS_GAIN:

                // After a full loss, mMp is null and init rebuilds the player. A paused player is
                // simply started again.
                if(mMp == null){
                    init();
                } else if(!mMp.isPlaying()){
                    mMp.start();
                }
                // Restores full volume after a duck to 0.1.
                mMp.setVolume(1.0f, 1.0f);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if(mMp.isPlaying()){
                    mMp.stop();
                }
                // Nulling the player after release makes later onCommand and stop calls return
                // early.
                mMp.release();
                mMp = null;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Pauses the player directly without saving mResumePos. The next GAIN's start
                // continues from the player's own position.
                if(mMp.isPlaying()) mMp.pause();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Drops both channels to 10% volume. GAIN sets them back to 1.0.
                if(mMp.isPlaying()) mMp.setVolume(0.1f, 0.1f);
                break;
        }

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent){
    }

    @Override
    public void onCompletion(MediaPlayer mp){
        // Ends the service once the track finishes. onDestroy then releases the player and focus.
        stop();
        stopSelf();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra){
        // Errors are only logged. Returning false makes MediaPlayer call onCompletion next, so an
        // error also ends the service.
        switch(what){
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                Log.d(TAG, "MEDIA ERROR NOT VALID FOR PROGRESSIVE PLAYBACK " + extra);
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                Log.d(TAG, "MEDIA ERROR SERVER DIED " + extra);
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                Log.d(TAG, "MEDIA ERROR UNKNOWN " + extra);
                break;
        }
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra){
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp){
        // Playback starts, then status 1 is broadcast along with the current file path.
        start();
        notifyPlayerStatus(1);
        mPrepared = true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp){
    }

    // Start or resume playback
    private void start(){
        // Does nothing when the player is already playing.
        if(!mMp.isPlaying()) mMp.start();
    }

    public void stop(){
        // Null-safe. mPrepared is cleared only when the player was playing.
        if(mMp == null) return;
        if(mMp.isPlaying()){
            mMp.stop();
            mPrepared = false;
        }
    }

    private void pause(){
        // Does nothing when not playing, so the last saved position is kept.
        if(mMp.isPlaying()){
            mMp.pause();
            mResumePos = mMp.getCurrentPosition();      // this needs to be stored to resume playback on the correct position
        }
    }

    private void resume(){
        if(!mMp.isPlaying()){
            // Seeks before starting. For example, if the player was paused at 42000 ms, it seeks
            // to 42000 and then plays.
            mMp.seekTo(mResumePos);
            mMp.start();
        }
    }

    /**
     * Only "pause" and "play" are acted on; any other action is ignored, as is every action while
     * there is no player.
     */
    public void onCommand(String action){
        if(mMp == null) return;
        // action must be non-null, since equals is called on it.
        if(action.equals("pause")){
            pause();
        } else if(action.equals("play")){
            if(!mMp.isPlaying()) resume();
        }
    }

    private boolean requestAudioFocus(){
        mAudioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        // Asks for lasting focus on the music stream. Only a grant lets onStartCommand go on.
        int result = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    private boolean removeAudioFocus(){
        // Abandons the focus taken in requestAudioFocus and reports whether the system granted
        // that.
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAudioManager.abandonAudioFocus(this);
    }

    // Register Broadcast Receivers
    private void registerReceivers(){
        // BecomingNoisyReceiver
        // Check when headphones are being removed, so playback doesn't continue on the speaker
        mNoisyReceiver = new BecomingNoisyReceiver(this);
        // System ACTION_AUDIO_BECOMING_NOISY broadcasts are delivered to mNoisyReceiver.
        IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(mNoisyReceiver, noisyFilter);
        // PlayerReceiver
        mPlayerReceiver = new MediaButtonEventReceiver(this);
        // An in-app action string. Intents carrying it reach the media-button receiver with
        // "action" and "filePath" extras.
        IntentFilter playFilter = new IntentFilter("com.britevia.music.services.receivers.MediaButtonEventReceiver");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            // On TIRAMISU and later, RECEIVER_NOT_EXPORTED keeps other apps from delivering this
            // action.
            registerReceiver(mPlayerReceiver, playFilter, RECEIVER_NOT_EXPORTED);
        } else{
            registerReceiver(mPlayerReceiver, playFilter);
        }
    }

    /**
     * May return null, before init or after a full focus loss.
     */
    public MediaPlayer getMediaPlayer(){
        return mMp;
    }
    public String getFilePath(){
        return mFilePath;
    }

    public boolean isPrepared(){
        return mPrepared;
    }

    private void notifyPlayerStatus(int status){
        mPlayerStatus = status;

        // setAction on the next line replaces this constructor string, so the broadcast's action
        // is ACTION_UPDATE_CURRENT_TRACKPOS.
        Intent intent = new Intent("com.britevia.music.services.receivers.MusicPlayerReceiver");
        intent.setAction(ACTION_UPDATE_CURRENT_TRACKPOS);
        // Limits delivery to receivers in this app's package.
        intent.setPackage(getPackageName());
        intent.putExtra("status", status);
        intent.putExtra("currentFilePath", getFilePath());

        sendBroadcast(intent);      // Broadcast intent
    }
}
