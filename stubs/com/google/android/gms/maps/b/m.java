// Stand-in for Google Maps (Play services): PolylineOptions under its obfuscated name - the
// points, width, colour and geodesic flag of a line on the map.
package com.google.android.gms.maps.b;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.gms.maps.model.LatLng;

public class m {
	private final List<LatLng> points = new ArrayList<LatLng>();
	private float width = 10f;
	private int color = 0xFF000000;
	private boolean geodesic;

	/** add(LatLng...) */
	public m a(LatLng... points) {
		this.points.addAll(Arrays.asList(points));
		return this;
	}

	/** width(float) */
	public m a(float width) {
		this.width = width;
		return this;
	}

	/** color(int) */
	public m a(int color) {
		this.color = color;
		return this;
	}

	/** geodesic(boolean) */
	public m a(boolean geodesic) {
		this.geodesic = geodesic;
		return this;
	}

	/** version code */
	public int a() {
		return 1;
	}

	/** getPoints() */
	public List<LatLng> c() {
		return points;
	}

	/** getWidth() */
	public float d() {
		return width;
	}

	/** getColor() */
	public int b() {
		return color;
	}

	/** getZIndex() */
	public float e() {
		return 0f;
	}

	/** isVisible() */
	public boolean g() {
		return true;
	}

	/** isGeodesic() */
	public boolean f() {
		return geodesic;
	}
}
