/*
 * Runs a runtime-permission request inside a short-lived activity and reports one granted or
 * denied outcome to the listener held by PermissionRequester. launchPermissionActivity passes the
 * permission names as the "PERMISSION" string-array extra. onCreate reads them back: it reports
 * denied at once if there are none, reports granted at once if every one is already held, and
 * otherwise asks the system for the whole set. The system's answer arrives in
 * onRequestPermissionsResult, which folds the per-permission results into one value. Every outcome
 * path notifies the listener if one is set, then finishes the activity.
 */
package com.github.telranix.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PermissionActivity extends Activity {

    /**
     * A single PERMISSION_DENIED makes the whole result denied; an empty array counts as denied.
     */
    private int getGrantResult(int[] grantResults) {
        int grantResult = grantResults.length == 0 ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        // Example: results {GRANTED, DENIED, GRANTED} stop at the second entry and return DENIED.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                grantResult = result;
                break;
            }
        }
        return grantResult;
    }

    private void handleGrantResult(int grantResult) {
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            finishGranted();
        } else {
            finishDenied();
        }
    }

    private void requestMissingPermissions(int result, String[] permissions) {
        if (result == PackageManager.PERMISSION_DENIED) {
            // The whole array is requested, including permissions already held, and the answer
            // comes back through onRequestPermissionsResult.
            android.support.v4.app.ActivityCompat.requestPermissions(this, permissions, 1001);
        } else {
            finishGranted();
        }
    }

    static void launchPermissionActivity(Context context, String[] permissions) {
        // With no permissions the activity is never started, so no listener callback follows.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        Intent intent = new Intent(context,
                PermissionActivity.class);
        // The key must match the one getRequestedPermissions reads.
        intent.putExtra("PERMISSION", permissions);
        context.startActivity(intent);
    }

    private boolean hasAnyPermission(String[] permissions) {
        return permissions != null && permissions.length != 0;
    }

    private String[] getRequestedPermissions() {
        // Returns null when the intent has no extras or no array under the key.
        return (getIntent().getExtras() != null) ? getIntent().getExtras().getStringArray("PERMISSION") : null;
    }

    private int checkAllPermissions(String[] permissions) {
        // An empty array would stay GRANTED here, but onCreate rules that case out first.
        int result = PackageManager.PERMISSION_GRANTED;
        for (String permission : permissions) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                result = PackageManager.PERMISSION_DENIED;
                break;
            }
        }
        return result;
    }

    private void finishDenied() {
        if (PermissionRequester.getListener() != null) {
            PermissionRequester.getListener().onDenied();
        }
        finish();
    }

    private void finishGranted() {
        if (PermissionRequester.getListener() != null) {
            PermissionRequester.getListener().onGranted();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(1 << 4);
        String[] permissions = getRequestedPermissions();
        // A missing or empty array ends the activity as denied without asking the system.
        if (hasAnyPermission(permissions)) {
            int result = checkAllPermissions(permissions);
            requestMissingPermissions(result, permissions);
        } else {
            finishDenied();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Collapses the per-permission results into a single value before choosing which listener
        // callback to fire.
        int grantResult = getGrantResult(grantResults);
        handleGrantResult(grantResult);
    }
}
