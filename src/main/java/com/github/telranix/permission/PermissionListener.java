/*
 * Receives the outcome of a permission request: granted when all permissions are held, denied
 * otherwise.
 */
package com.github.telranix.permission;

public interface PermissionListener {

    void onGranted();

    void onDenied();
}
