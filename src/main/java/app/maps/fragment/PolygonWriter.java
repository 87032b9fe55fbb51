/*
 * Writes a MarkerOptions into a parcel as one header-framed record. Fields 1 to 9 hold a(), the
 * position, title, snippet, b(), both anchor values, and the draggable and visible flags.
 */
package app.maps.fragment;

import android.os.Parcel;

public class PolygonWriter {

    public static void writeToParcel(com.google.android.gms.maps.model.MarkerOptions polygon,
                                     Parcel dest, int flags) {
        int header = ParcelHelper.beginHeader(dest);

        ParcelHelper.write(dest, 1, polygon.a());
        // The position is written as a nested object using the caller's parcel flags.
        ParcelHelper.write(dest, 2, polygon.getPosition(), flags, false);
        ParcelHelper.write(dest, 3, polygon.getTitle(), false);
        ParcelHelper.write(dest, 4, polygon.getSnippet(), false);
        ParcelHelper.write(dest, 5, polygon.b(), false);
        ParcelHelper.write(dest, 6, polygon.getAnchorU());
        ParcelHelper.write(dest, 7, polygon.getAnchorV());
        ParcelHelper.write(dest, 8, polygon.isDraggable());
        ParcelHelper.write(dest, 9, polygon.isVisible());

        ParcelHelper.finishHeader(dest, header);
    }

}
