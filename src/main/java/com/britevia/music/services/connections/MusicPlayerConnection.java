/*
 * Receives the bind callbacks for MusicPlayerService. When the parent Context is a MainActivity,
 * it mirrors the bound flag and service reference into it and asks it to refresh. For any other
 * parent, only mService is kept and isBound reports false.
 */
package com.britevia.music.services.connections;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.britevia.music.services.MusicPlayerService;
import com.britevia.music.ui.activities.MainActivity;

/**
 * Connection to the MusicPlayerService; keeps the bound state in MainActivity.
 */
public class MusicPlayerConnection implements ServiceConnection {
    private MusicPlayerService mService;
    private Context mParent;

    public MusicPlayerConnection(Context parent) {
        mParent = parent;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast holds only for the LocalBinder from onBind, in the same process.
        MusicPlayerService.LocalBinder binder = (MusicPlayerService.LocalBinder) iBinder;
        mService = binder.getService();
        if(mParent instanceof MainActivity) {
            ((MainActivity) mParent).mServiceBound = true;
            ((MainActivity) mParent).mPlayerService = mService;
        }

        // Runs after the fields are set, so the refresh sees a bound service.
        updatePanelState();
    }

    private void updatePanelState() {
        if (mParent instanceof MainActivity)
            ((MainActivity) mParent).refreshPlaybackState(mService);
    }

    public MusicPlayerService getService() {
        return mService;
    }

    /**
     * Clears only the flag. mService and MainActivity's mPlayerService keep the old reference.
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        if(mParent instanceof MainActivity)
            ((MainActivity) mParent).mServiceBound = false;
    }

    public boolean isBound() {
        if (mParent instanceof MainActivity)
            return ((MainActivity) mParent).mServiceBound;
        return false;
    }

    /**
     * Lets the caller set the flag itself, for example false after unbindService, since
     * onServiceDisconnected does not run on a normal unbind.
     */
    public void setServiceState(boolean isBound) {
        if (mParent instanceof MainActivity)
            ((MainActivity) mParent).mServiceBound = isBound;
    }
}
