/*
 * Lifecycle callbacks that MapLifecycleDelegate forwards to the map implementation, either
 * directly or by replaying queued actions once it exists; createView returns the view placed in
 * the container.
 */
package app.maps.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Delegate that receives lifecycle calls.
 */
public interface LifecycleDelegate {

    void onCreate(Bundle savedInstanceState);

    View createView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState);

    void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onPause();

    void onDestroy();

    void onLowMemory();

}
