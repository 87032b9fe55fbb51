/*
 * Queued action with state 3 that calls onStart through the owner's delegate field, so
 * owner.delegate must be set before apply runs.
 */
package app.maps.fragment;

import app.maps.lifecycle.LifecycleDelegate;

class ResumeAction implements MapLifecycleDelegate.StateAction {

    final MapLifecycleDelegate owner;

    ResumeAction(MapLifecycleDelegate owner) {
        this.owner = owner;
    }

    public void apply(LifecycleDelegate delegate) {
        owner.delegate.onStart();
    }

    public int getState() {
        return 3;
    }

}
