// Stand-in for Google Maps (Play services): PolylineOptions - the points, width, colour and
// geodesic flag of a line on the map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PolylineOptions {
	private final List<LatLng> points = new ArrayList<LatLng>();
	private float width = 10f;
	private int color = 0xFF000000;
	private boolean geodesic;

	public PolylineOptions add(LatLng... points) {
		this.points.addAll(Arrays.asList(points));
		return this;
	}

	public PolylineOptions width(float width) {
		this.width = width;
		return this;
	}

	public PolylineOptions color(int color) {
		this.color = color;
		return this;
	}

	public PolylineOptions geodesic(boolean geodesic) {
		this.geodesic = geodesic;
		return this;
	}

	/** version code */
	public int a() {
		return 1;
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public float getWidth() {
		return width;
	}

	public int getColor() {
		return color;
	}

	/**
	 * These are always 0 and visible here, the library's defaults; the library returns the values
	 * set with zIndex() and visible().
	 */
	public float getZIndex() {
		return 0f;
	}

	public boolean isVisible() {
		return true;
	}

	public boolean isGeodesic() {
		return geodesic;
	}
}
