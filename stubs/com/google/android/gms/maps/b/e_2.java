// Stand-in for Google Maps (Play services): LatLng under its obfuscated name, with the
// latitude in b_4 and the longitude in c.
package com.google.android.gms.maps.b;

import com.google.android.gms.maps.model.LatLng;

public class e_2 extends LatLng {
	public final double b_4;
	public final double c;

	public e_2(double latitude, double longitude) {
		super(latitude, longitude);
		b_4 = latitude;
		c = longitude;
	}

	/** version code */
	public int a() {
		return 1;
	}
}
