/*
 * Writes a LatLng into a parcel as one record framed by beginHeader and finishHeader: field 1 from
 * a(), then latitude and longitude.
 */
package app.maps.fragment;

import android.os.Parcel;

/**
 * Writes objects to parcels.
 */
public class CircleWriter {

    public static void writeToParcel(
            com.google.android.gms.maps.model.LatLng circle, Parcel dest, int flags) {
        int header = ParcelHelper.beginHeader(dest);

        ParcelHelper.write(dest, 1, circle.a());
        ParcelHelper.write(dest, 2, circle.latitude);
        ParcelHelper.write(dest, 3, circle.longitude);

        ParcelHelper.finishHeader(dest, header);
    }

}
