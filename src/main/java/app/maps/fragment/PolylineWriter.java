package app.maps.fragment;

import android.os.Parcel;

public class PolylineWriter {

    public static void writeToParcel(
            com.google.android.gms.maps.b.m polyline, Parcel dest, int flags) {
        int header = ParcelHelper.beginHeader(dest);

        // Field numbers 1 to 7 identify values to the reader, so they must not be renumbered.
        ParcelHelper.write(dest, 1, polyline.a());
        ParcelHelper.write(dest, 2, polyline.c(), false);
        ParcelHelper.write(dest, 3, polyline.d());
        ParcelHelper.write(dest, 4, polyline.b());
        ParcelHelper.write(dest, 5, polyline.e());
        ParcelHelper.write(dest, 6, polyline.g());
        ParcelHelper.write(dest, 7, polyline.f());

        ParcelHelper.finishHeader(dest, header);
    }

}
