package app.maps.fragment;

import android.os.Parcel;

/**
 * Writes objects to parcels.
 */
public class CircleWriter {

    public static void writeToParcel(
            com.google.android.gms.maps.b.e_2 circle, Parcel dest, int flags) {
        int header = ParcelHelper.beginHeader(dest);

        // Field numbers 1 to 3 must stay fixed for the reader.
        ParcelHelper.write(dest, 1, circle.a());
        ParcelHelper.write(dest, 2, circle.b_4);
        ParcelHelper.write(dest, 3, circle.c);

        ParcelHelper.finishHeader(dest, header);
    }

}
