/*
 * Callback through which a created lifecycle delegate is handed back to its requester.
 */
package app.maps.fragment;

import app.maps.lifecycle.LifecycleDelegate;

public interface DelegateReadyListener<T extends LifecycleDelegate> {

    void onDelegateReady(T delegate);

}
