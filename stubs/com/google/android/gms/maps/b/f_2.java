// Stand-in for Google Maps (Play services): LatLngBounds under its obfuscated name - the
// south-west corner b_4 and the north-east corner c.
package com.google.android.gms.maps.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class f_2 implements Parcelable {
	public final LatLng b_4;
	public final LatLng c;

	public f_2(LatLng southwest, LatLng northeast) {
		b_4 = southwest;
		c = northeast;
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
		c.writeToParcel(dest, flags);
	}
}
