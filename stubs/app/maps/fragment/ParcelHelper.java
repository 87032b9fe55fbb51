// Stand-in for Google Maps (Play services), part of its own copy in app.maps: writes the
// numbered fields of a parcelable - each field as its number and its value, the whole block
// after a header that finishHeader fills with the block's length.
package app.maps.fragment;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelHelper {
	private static final int HEADER = 0x4F45;

	private ParcelHelper() {
	}

	public static int beginHeader(Parcel dest) {
		dest.writeInt(HEADER);
		dest.writeInt(0);
		return dest.dataPosition();
	}

	public static void finishHeader(Parcel dest, int start) {
		int end = dest.dataPosition();
		dest.setDataPosition(start - 4);
		dest.writeInt(end - start);
		dest.setDataPosition(end);
	}

	public static void write(Parcel dest, int id, int value) {
		dest.writeInt(id);
		dest.writeInt(value);
	}

	public static void write(Parcel dest, int id, byte value) {
		dest.writeInt(id);
		dest.writeByte(value);
	}

	public static void write(Parcel dest, int id, boolean value) {
		dest.writeInt(id);
		dest.writeInt(value ? 1 : 0);
	}

	public static void write(Parcel dest, int id, float value) {
		dest.writeInt(id);
		dest.writeFloat(value);
	}

	public static void write(Parcel dest, int id, double value) {
		dest.writeInt(id);
		dest.writeDouble(value);
	}

	/** A null value is left out when omitNull is set. */
	public static void write(Parcel dest, int id, String value, boolean omitNull) {
		if (value != null || !omitNull) {
			dest.writeInt(id);
			dest.writeString(value);
		}
	}

	public static void write(Parcel dest, int id, IBinder value, boolean omitNull) {
		if (value != null || !omitNull) {
			dest.writeInt(id);
			dest.writeStrongBinder(value);
		}
	}

	public static void write(Parcel dest, int id, Parcelable value, int flags, boolean omitNull) {
		if (value != null || !omitNull) {
			dest.writeInt(id);
			dest.writeInt(value != null ? 1 : 0);
			if (value != null) {
				value.writeToParcel(dest, flags);
			}
		}
	}

	public static <T extends Parcelable> void write(Parcel dest, int id, List<T> value, boolean omitNull) {
		if (value != null || !omitNull) {
			dest.writeInt(id);
			dest.writeTypedList(value);
		}
	}
}
