/*
 * Receives the player's status broadcasts and shows the playback panel for the broadcast's
 * "currentFilePath". It acts only when the onReceive context is a MainActivity and the intent
 * carries extras and an action.
 */
package com.britevia.music.services.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.britevia.music.ui.activities.MainActivity;

public class MusicPlayerReceiver extends BroadcastReceiver {
    private final Context mContext;

    public MusicPlayerReceiver(){
        mContext = null;
    }

    public MusicPlayerReceiver(Context context){
        mContext = context;
    }
    @Override
    public void onReceive(Context context, Intent intent){
        Log.d("MPR", "MainActivity Check!");
        // The check uses the context passed to onReceive, not mContext. For a receiver registered
        // from the activity, that context is the activity.
        if (context instanceof MainActivity) {
            if(intent.getExtras() != null && intent.getAction() != null){
                // getString falls back to an empty path when the extra is missing.
                Bundle data = intent.getExtras();
                ((MainActivity)context).showPlaybackPanel(data.getString("currentFilePath", ""));
            }
        }
    }
}
