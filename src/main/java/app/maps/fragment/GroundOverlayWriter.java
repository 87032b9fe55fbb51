/*
 * Writes a LatLngBounds into a parcel as one header-framed record: field 1 from a(), then the
 * southwest and northeast corners as nested objects, each written with the caller's parcel flags.
 */
package app.maps.fragment;

import android.os.Parcel;

/**
 * Writes objects to parcels.
 */
public class GroundOverlayWriter {

    public static void writeToParcel(com.google.android.gms.maps.model.LatLngBounds overlay,
                                     Parcel dest, int flags) {
        int header = ParcelHelper.beginHeader(dest);

        ParcelHelper.write(dest, 1, overlay.a());
        ParcelHelper.write(dest, 2, overlay.southwest, flags, false);
        ParcelHelper.write(dest, 3, overlay.northeast, flags, false);

        ParcelHelper.finishHeader(dest, header);
    }

}
