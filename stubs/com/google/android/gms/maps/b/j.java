// Stand-in for Google Maps (Play services): MarkerOptions under its obfuscated name - position,
// title, snippet and icon of a marker (model.MarkerOptions is the same).
package com.google.android.gms.maps.b;

import android.os.IBinder;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class j {
	private LatLng position;
	private String title;
	private String snippet;
	private BitmapDescriptor icon;

	/** position(LatLng) */
	public j a(LatLng position) {
		this.position = position;
		return this;
	}

	/** title(String) */
	public j a(String title) {
		this.title = title;
		return this;
	}

	/** snippet(String) */
	public j b(String snippet) {
		this.snippet = snippet;
		return this;
	}

	/** icon(BitmapDescriptor) */
	public j a(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	/** version code */
	public int a() {
		return 1;
	}

	/** getPosition() */
	public LatLng e() {
		return position;
	}

	/** getTitle() */
	public String g() {
		return title;
	}

	/** getSnippet() */
	public String f() {
		return snippet;
	}

	/** the icon's binder */
	public IBinder b() {
		return icon;
	}

	/** getAnchorU() */
	public float c() {
		return 0.5f;
	}

	/** getAnchorV() */
	public float d() {
		return 1f;
	}

	/** isDraggable() */
	public boolean h() {
		return false;
	}

	/** isVisible() */
	public boolean i() {
		return true;
	}
}
