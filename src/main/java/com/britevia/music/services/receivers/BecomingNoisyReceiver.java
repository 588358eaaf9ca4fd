/*
 * Receiver that the player service registers for the audio-becoming-noisy broadcast. It keeps the
 * service reference, and its onReceive currently does nothing.
 */
package com.britevia.music.services.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.britevia.music.services.MusicPlayerService;

public class BecomingNoisyReceiver extends BroadcastReceiver {
    private MusicPlayerService mService;
    public BecomingNoisyReceiver(MusicPlayerService service){
        mService = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
