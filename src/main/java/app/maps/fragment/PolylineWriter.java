/*
 * Writes a PolylineOptions into a parcel as one record framed by beginHeader and finishHeader,
 * with fields 1 to 7 in ascending order.
 */
package app.maps.fragment;

import android.os.Parcel;

public class PolylineWriter {

    public static void writeToParcel(
            com.google.android.gms.maps.model.PolylineOptions polyline, Parcel dest, int flags) {
        int header = ParcelHelper.beginHeader(dest);

        ParcelHelper.write(dest, 1, polyline.a());
        // The point list is written whole as field 2, before the scalar style values.
        ParcelHelper.write(dest, 2, polyline.getPoints(), false);
        ParcelHelper.write(dest, 3, polyline.getWidth());
        ParcelHelper.write(dest, 4, polyline.getColor());
        ParcelHelper.write(dest, 5, polyline.getZIndex());
        ParcelHelper.write(dest, 6, polyline.isVisible());
        ParcelHelper.write(dest, 7, polyline.isGeodesic());

        ParcelHelper.finishHeader(dest, header);
    }

}
