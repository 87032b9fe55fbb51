package app.maps.util.parcel;

import android.os.Parcelable;

/**
 * Marker interface for parcelable values.
 */
public interface ParcelableValue extends Parcelable {
}
