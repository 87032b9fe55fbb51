// Stand-in for Google Maps (Play services): MarkerOptions under its readable name; it is
// com.google.android.gms.maps.b.j.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.b.j;

public class MarkerOptions extends j {

	public MarkerOptions position(LatLng position) {
		a(position);
		return this;
	}
}
