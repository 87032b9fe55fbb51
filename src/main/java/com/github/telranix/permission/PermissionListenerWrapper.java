/*
 * Wraps a caller's listener so that the shared listener slot in PermissionRequester is emptied
 * before the callback runs, which means each stored listener fires at most once. A callback that
 * starts a new request keeps its new listener.
 */
package com.github.telranix.permission;

class PermissionListenerWrapper
        implements PermissionListener {

    private PermissionListener delegate;

    PermissionListenerWrapper(PermissionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onGranted() {
        PermissionRequester.clearListener();
        this.delegate.onGranted();
    }

    @Override
    public void onDenied() {
        PermissionRequester.clearListener();
        this.delegate.onDenied();
    }
}
