/*
 * Writes a GoogleMapOptions into a parcel as one record framed by beginHeader and finishHeader.
 * Each value is tagged with a field number from 1 to 11, in ascending order.
 */
package app.maps.fragment;

import android.os.Parcel;

public class MapOptionsWriter {

    public static void writeToParcel(com.google.android.gms.maps.GoogleMapOptions options, Parcel dest, int flags) {
        int size = ParcelHelper.beginHeader(dest);
        ParcelHelper.write(dest, 1, options.a());
        ParcelHelper.write(dest, 2, options.b());
        ParcelHelper.write(dest, 3, options.c());
        ParcelHelper.write(dest, 4, options.getMapType());
        // The camera is written as a nested object, passing the caller's parcel flags on.
        ParcelHelper.write(dest, 5, options.getCamera(), flags, false);
        ParcelHelper.write(dest, 6, options.d());
        ParcelHelper.write(dest, 7, options.e());
        ParcelHelper.write(dest, 8, options.f());
        ParcelHelper.write(dest, 9, options.g());
        ParcelHelper.write(dest, 10, options.h());
        ParcelHelper.write(dest, 11, options.i());
        ParcelHelper.finishHeader(dest, size);
    }

}
