// Stand-in for Google Maps (Play services), part of its own copy in app.maps: the queued
// onCreate call of a MapLifecycleDelegate.
package app.maps.fragment;

import android.os.Bundle;

import app.maps.lifecycle.LifecycleDelegate;

class CreateAction implements MapLifecycleDelegate.StateAction {
	final MapLifecycleDelegate owner;
	final Bundle savedState;

	CreateAction(MapLifecycleDelegate owner, Bundle savedState) {
		this.owner = owner;
		this.savedState = savedState;
	}

	public void apply(LifecycleDelegate delegate) {
		owner.delegate.onCreate(savedState);
	}

	public int getState() {
		return 1;
	}
}
