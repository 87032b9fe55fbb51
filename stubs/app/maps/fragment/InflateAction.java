// Stand-in for Google Maps (Play services), part of its own copy in app.maps: the queued
// onInflate call of a MapLifecycleDelegate.
package app.maps.fragment;

import android.app.Activity;
import android.os.Bundle;

import app.maps.lifecycle.LifecycleDelegate;

class InflateAction implements MapLifecycleDelegate.StateAction {
	final MapLifecycleDelegate owner;
	final Activity activity;
	final Bundle attrs;
	final Bundle savedState;

	InflateAction(MapLifecycleDelegate owner, Activity activity, Bundle attrs, Bundle savedState) {
		this.owner = owner;
		this.activity = activity;
		this.attrs = attrs;
		this.savedState = savedState;
	}

	public void apply(LifecycleDelegate delegate) {
		owner.delegate.onInflate(activity, attrs, savedState);
	}

	public int getState() {
		return 0;
	}
}
