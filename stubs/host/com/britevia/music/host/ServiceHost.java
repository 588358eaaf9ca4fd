/*
 * Host stand-in: the part of Android that runs this app's services. Robolectric records
 * startService and bindService but creates no service. This application creates the service that
 * an intent names (onCreate once, then onStartCommand for each start) and hands the binder that
 * its onBind returns to the app's ServiceConnection, as Android does for a local service. Android
 * parcels that binder on its way, so only a Binder arrives; any other IBinder arrives as null.
 */
package com.britevia.music.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.HashMap;
import java.util.Map;

public class ServiceHost extends Application {
    private final Map<ComponentName, ServiceController<? extends Service>> mServices = new HashMap<>();
    private int mStartId;

    @Override
    public ComponentName startService(Intent intent) {
        ComponentName name = super.startService(intent);
        runningService(intent).withIntent(intent).startCommand(0, ++mStartId);
        return name;
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        IBinder binder = runningService(intent).get().onBind(intent);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent,
                intent.getComponent(), binder instanceof Binder ? binder : null);
        return super.bindService(intent, connection, flags);
    }

    private ServiceController<? extends Service> runningService(Intent intent) {
        return mServices.computeIfAbsent(intent.getComponent(), name -> {
            try {
                Class<? extends Service> type = Class.forName(name.getClassName()).asSubclass(Service.class);
                return Robolectric.buildService(type, intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("No service " + name, e);
            }
        });
    }
}
