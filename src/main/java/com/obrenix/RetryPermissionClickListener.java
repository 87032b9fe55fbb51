/*
 * Taps on the retry text request the camera, phone, location and storage permissions again through
 * PermissionRequester. A new LoadingPermissionCallback on the same loading activity receives the
 * answer. Both callbacks refer to the same loadingActivity.
 */
package com.obrenix;

import android.view.View;

/**
 * Tap on the retry text after the first denial: asks for every listed permission again.
 */
class RetryPermissionClickListener implements View.OnClickListener {
    final LoadingPermissionCallback callback;

    RetryPermissionClickListener(LoadingPermissionCallback loadingPermissionCallback) {
        this.callback = loadingPermissionCallback;
    }

    @Override
    public void onClick(View view) {
        com.github.telranix.permission.PermissionRequester.requestPermissions(this.callback.loadingActivity, new LoadingPermissionCallback(this.callback.loadingActivity), new String[]{"android.permission.CAMERA", "android.permission.CALL_PHONE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
    }
}
