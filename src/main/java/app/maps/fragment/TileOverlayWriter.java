/*
 * Writes a CameraPosition into a parcel as one header-framed record. Field 1 comes from a(), field
 * 2 is the target as a nested object with the caller's flags, and zoom, tilt and bearing follow as
 * fields 3 to 5.
 */
package app.maps.fragment;

import android.os.Parcel;

/**
 * Writes objects to parcels.
 */
public class TileOverlayWriter {

    public static void writeToParcel(com.google.android.gms.maps.model.CameraPosition overlay,
                                     Parcel dest, int flags) {
        int header = ParcelHelper.beginHeader(dest);

        ParcelHelper.write(dest, 1, overlay.a());
        ParcelHelper.write(dest, 2, overlay.target,
                flags, false);
        ParcelHelper.write(dest, 3, overlay.zoom);
        ParcelHelper.write(dest, 4, overlay.tilt);
        ParcelHelper.write(dest, 5, overlay.bearing);

        ParcelHelper.finishHeader(dest, header);
    }

}
