// Stand-in for Google Maps (Play services): MarkerOptions - position, title, snippet and icon of
// a marker.
package com.google.android.gms.maps.model;

import android.os.IBinder;

public class MarkerOptions {
	private LatLng position;
	private String title;
	private String snippet;
	private BitmapDescriptor icon;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	/** version code */
	public int a() {
		return 1;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	/** the icon's binder */
	public IBinder b() {
		return icon;
	}

	/**
	 * These are always 0.5 and 1 here, the bottom centre of the icon, which is the library's
	 * default; the library returns whatever anchor was set.
	 */
	public float getAnchorU() {
		return 0.5f;
	}

	public float getAnchorV() {
		return 1f;
	}

	public boolean isDraggable() {
		return false;
	}

	public boolean isVisible() {
		return true;
	}
}
