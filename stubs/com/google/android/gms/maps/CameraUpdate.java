// Stand-in for Google Maps (Play services): a camera move - to a position and zoom, or to show
// bounds with a padding in pixels.
package com.google.android.gms.maps;

import com.google.android.gms.maps.b.f_2;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
	final LatLng target;
	final float zoom;
	final f_2 bounds;
	final int padding;

	CameraUpdate(LatLng target, float zoom, f_2 bounds, int padding) {
		this.target = target;
		this.zoom = zoom;
		this.bounds = bounds;
		this.padding = padding;
	}
}
