package com.britevia.music.services.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.britevia.music.services.MusicPlayerService;

public class MediaButtonEventReceiver extends BroadcastReceiver {
    private MusicPlayerService mService;

    /**
     * Leaves mService null. Only the instance the service builds can act on broadcasts.
     */
    public MediaButtonEventReceiver(){
    }

    public MediaButtonEventReceiver(MusicPlayerService service){
        mService = service;
    }

    @Override
    public void onReceive(Context context, Intent intent){
        Bundle data = intent.getExtras();
        if(data != null && !data.isEmpty()){
            // "start" stops and resets the current player, if there is one, then loads the new
            // path. Playback begins in onPrepared. The later onCommand("start") does nothing.
            if(data.getString("action", "").equals("start")){
                mService.stop();
                if(mService.getMediaPlayer() != null) mService.getMediaPlayer().reset();
                mService.init(data.getString("filePath", ""));
            }
            mService.onCommand(data.getString("action", ""));
        }

    }
}
