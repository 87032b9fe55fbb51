// Stand-in for Google Maps (Play services): CameraUpdateFactory under its obfuscated name.
package com.google.android.gms.maps;

import com.google.android.gms.maps.b.f_2;
import com.google.android.gms.maps.model.LatLng;

public final class b_2 {
	private b_2() {
	}

	/** newLatLngZoom(LatLng, float) */
	public static CameraUpdate a(LatLng target, float zoom) {
		return CameraUpdateFactory.newLatLngZoom(target, zoom);
	}

	/** newLatLngBounds(LatLngBounds, int padding) */
	public static CameraUpdate a(f_2 bounds, int padding) {
		return new CameraUpdate(null, 0, bounds, padding);
	}
}
