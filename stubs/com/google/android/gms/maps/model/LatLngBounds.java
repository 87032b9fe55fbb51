// Stand-in for Google Maps (Play services): LatLngBounds - the south-west corner and the
// north-east corner.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LatLngBounds implements Parcelable {
	public final LatLng southwest;
	public final LatLng northeast;

	/**
	 * The library rejects a north-east corner south of the south-west one, but this code does not.
	 */
	public LatLngBounds(LatLng southwest, LatLng northeast) {
		this.southwest = southwest;
		this.northeast = northeast;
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
		southwest.writeToParcel(dest, flags);
		northeast.writeToParcel(dest, flags);
	}
}
