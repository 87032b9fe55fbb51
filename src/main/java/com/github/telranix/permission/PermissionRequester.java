/*
 * Public entry point for permission requests: it stores the caller's listener, wrapped, in a
 * lazily created static instance and then starts PermissionActivity, which reads it back through
 * getListener. The instance holds one listener at a time, so a new request replaces any listener
 * that is still waiting.
 */
package com.github.telranix.permission;

import android.content.Context;

public class PermissionRequester {

    private PermissionListener listener;

    private static PermissionRequester instance;

    static PermissionListener getListener() {
        return getInstance().listener;
    }

    public static void requestPermissions(Context context, PermissionListener listener, String[] permissions) {
        // The listener is stored before the activity starts because the activity's callbacks read
        // it from here.
        getInstance().setWrappedListener(listener);
        PermissionActivity.launchPermissionActivity(context, permissions);
    }

    private void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    static void clearListener() {
        getInstance().setListener(null);
    }

    private void setWrappedListener(PermissionListener listener) {
        PermissionListener wrapped = wrap(listener);
        setListener(wrapped);
    }

    private PermissionListener wrap(PermissionListener listener) {
        return new PermissionListenerWrapper(listener);
    }

    private static PermissionRequester getInstance() {
        if (instance == null) {
            instance = new PermissionRequester();
        }
        return instance;
    }
}
