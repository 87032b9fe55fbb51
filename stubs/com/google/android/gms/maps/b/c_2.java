// Stand-in for Google Maps (Play services): CameraPosition under its obfuscated name - target
// b_4, zoom c, tilt d, bearing e.
package com.google.android.gms.maps.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class c_2 implements Parcelable {
	public final LatLng b_4;
	public final float c;
	public final float d;
	public final float e;

	public c_2(LatLng target, float zoom, float tilt, float bearing) {
		b_4 = target;
		c = zoom;
		d = tilt;
		e = bearing;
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
		b_4.writeToParcel(dest, flags);
		dest.writeFloat(c);
		dest.writeFloat(d);
		dest.writeFloat(e);
	}

	public static final Parcelable.Creator<c_2> CREATOR = new Parcelable.Creator<c_2>() {
		@Override
		public c_2 createFromParcel(Parcel source) {
			LatLng target = new LatLng(source.readDouble(), source.readDouble());
			return new c_2(target, source.readFloat(), source.readFloat(), source.readFloat());
		}

		@Override
		public c_2[] newArray(int size) {
			return new c_2[size];
		}
	};

	@Override
	public String toString() {
		return b_4 + " zoom " + c;
	}
}
