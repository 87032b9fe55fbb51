// Stand-in for Google Maps (Play services), part of its own copy in app.maps: takes the created
// delegate into its MapLifecycleDelegate and replays the lifecycle calls queued until then.
package app.maps.fragment;

import app.maps.lifecycle.LifecycleDelegate;

class MapDelegateCreator<T extends LifecycleDelegate> implements DelegateReadyListener<T> {
	final MapLifecycleDelegate owner;

	MapDelegateCreator(MapLifecycleDelegate owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	public void onDelegateReady(T delegate) {
		owner.delegate = delegate;
		if (owner.pendingActions != null) {
			for (Object action : owner.pendingActions) {
				((MapLifecycleDelegate.StateAction) action).apply(delegate);
			}
			owner.pendingActions.clear();
		}
		owner.savedState = null;
	}
}
