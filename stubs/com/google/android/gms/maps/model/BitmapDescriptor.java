// Stand-in for Google Maps (Play services): the image of a marker. It is a local binder
// (app.maps.fragment.ObjectWrapper), as MarkerOptions hands it on.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import app.maps.fragment.ObjectWrapper;

public class BitmapDescriptor extends ObjectWrapper.Stub {
	public final Bitmap bitmap;

	public BitmapDescriptor(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
