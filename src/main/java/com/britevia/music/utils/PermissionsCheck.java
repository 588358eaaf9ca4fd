/*
 * Picks the audio-read permission for the running API level, then either checks whether the
 * activity holds it or asks the user for it. Both calls go through the same chooser, so the check
 * and the request always name the same permission.
 */
package com.britevia.music.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and requests the permission to read audio files: READ_MEDIA_AUDIO from API 33,
 * READ_EXTERNAL_STORAGE before.
 */
public class PermissionsCheck {
    /**
     * Passed with every request so that the activity's permission result can be matched to this
     * request.
     */
    public static final int FILE_ACCESS_REQUEST_CODE = 1;

    /**
     * TIRAMISU is API 33; below it, reading audio files falls under the external-storage read
     * permission.
     */
    private static String fileAccessPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            return Manifest.permission.READ_MEDIA_AUDIO;
        return Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static boolean checkFileAccessPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, fileAccessPermission())
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestFileAccessPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{fileAccessPermission()},
                FILE_ACCESS_REQUEST_CODE);
    }
}
