// Stand-in for Google Maps (Play services): GoogleMapOptions; unset options are null (written as
// -1 by app.maps.fragment.BooleanByteConverter).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import app.maps.fragment.BooleanByteConverter;

/**
 * There are no setters here, unlike Maps, which sets options through methods such as
 * zoomControlsEnabled, so each Boolean option here stays null.
 */
public class GoogleMapOptions {
	private Boolean zOrderOnTop;
	private Boolean useViewLifecycle;
	private int mapType = 1;
	private CameraPosition camera;
	private Boolean zoomControls;
	private Boolean compass;
	private Boolean scrollGestures;
	private Boolean zoomGestures;
	private Boolean tiltGestures;
	private Boolean rotateGestures;

	/** version code */
	public int a() {
		return 1;
	}

	public byte b() {
		return BooleanByteConverter.toByte(zOrderOnTop);
	}

	public byte c() {
		return BooleanByteConverter.toByte(useViewLifecycle);
	}

	public int getMapType() {
		return mapType;
	}

	public CameraPosition getCamera() {
		return camera;
	}

	public byte d() {
		return BooleanByteConverter.toByte(zoomControls);
	}

	public byte e() {
		return BooleanByteConverter.toByte(compass);
	}

	public byte f() {
		return BooleanByteConverter.toByte(scrollGestures);
	}

	public byte g() {
		return BooleanByteConverter.toByte(zoomGestures);
	}

	public byte h() {
		return BooleanByteConverter.toByte(tiltGestures);
	}

	public byte i() {
		return BooleanByteConverter.toByte(rotateGestures);
	}
}
