/*
 * Pending action with state 2 that puts the delegate's view into a placeholder container. It keeps
 * the inflater, parent and saved state given to onCreateView, so the view can be built later with
 * the same arguments.
 */
package app.maps.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.maps.lifecycle.LifecycleDelegate;

class ViewAttachAction implements MapLifecycleDelegate.StateAction {

    final MapLifecycleDelegate owner;
    final FrameLayout container;
    final LayoutInflater inflater;
    final ViewGroup parent;
    final Bundle savedState;

    ViewAttachAction(MapLifecycleDelegate owner, FrameLayout container,
                     LayoutInflater inflater, ViewGroup parent,
                     Bundle savedState) {
        this.owner = owner;
        this.container = container;
        this.inflater = inflater;
        this.parent = parent;
        this.savedState = savedState;
    }

    public void apply(LifecycleDelegate delegate) {
        // Clearing the container first removes the error view added while no delegate existed, so
        // only the map view remains.
        container.removeAllViews();
        container.addView(owner.delegate
                .createView(inflater, parent, savedState));
    }

    public int getState() {
        return 2;
    }
}
