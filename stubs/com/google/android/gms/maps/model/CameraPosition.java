// Stand-in for Google Maps (Play services): CameraPosition - target, zoom, tilt and bearing.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraPosition implements Parcelable {
	public final LatLng target;
	public final float zoom;
	public final float tilt;
	public final float bearing;

	/**
	 * Target, tilt and bearing are kept as given here, while the library rejects a null target or
	 * a tilt outside 0 to 90 and brings bearing into 0 to 360.
	 */
	public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
		this.target = target;
		this.zoom = zoom;
		this.tilt = tilt;
		this.bearing = bearing;
	}

	/** version code */
	public int a() {
		return 1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		target.writeToParcel(dest, flags);
		dest.writeFloat(zoom);
		dest.writeFloat(tilt);
		dest.writeFloat(bearing);
	}

	public static final Parcelable.Creator<CameraPosition> CREATOR = new Parcelable.Creator<CameraPosition>() {
		@Override
		public CameraPosition createFromParcel(Parcel source) {
			LatLng target = new LatLng(source.readDouble(), source.readDouble());
			return new CameraPosition(target, source.readFloat(), source.readFloat(), source.readFloat());
		}

		@Override
		public CameraPosition[] newArray(int size) {
			return new CameraPosition[size];
		}
	};

	@Override
	public String toString() {
		return target + " zoom " + zoom;
	}
}
