/*
 * On click, hides ll_qs and ll_txt, shows ll_frame and requests camera, phone, fine and coarse
 * location and external storage permissions for the loading activity. A new
 * LoadingPermissionCallback2 receives the result.
 */
package com.obrenix;

import android.view.View;

class PermissionRequestClickListener implements View.OnClickListener {
    final LoadingPermissionCallback2 callback;

    PermissionRequestClickListener(LoadingPermissionCallback2 loadingPermissionCallback2) {
        this.callback = loadingPermissionCallback2;
    }

    @Override
    public void onClick(View view) {
        // INVISIBLE keeps these layouts' space while the frame is shown in their place.
        this.callback.loading.ll_qs.setVisibility(View.INVISIBLE);
        this.callback.loading.ll_txt.setVisibility(View.INVISIBLE);
        this.callback.loading.ll_frame.setVisibility(View.VISIBLE);
        com.github.telranix.permission.PermissionRequester.requestPermissions(this.callback.loading, new LoadingPermissionCallback2(this.callback.loading), new String[]{"android.permission.CAMERA", "android.permission.CALL_PHONE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
    }
}
