package app.maps.fragment;

/**
 * Converts between nullable Booleans and bytes, using -1 for null.
 */
public final class BooleanByteConverter {
    public static byte toByte(Boolean b) {
        // Null maps to -1, true to 1, false to 0.
        return b != null ? b.booleanValue() ? (byte) 1 : (byte) 0 : -1;
    }

    public static Boolean toBoolean(byte b) {
        switch (b) {
            case 0:
                return Boolean.FALSE;

            case 1:
                return Boolean.TRUE;
        }
        // Any byte other than 0 or 1, including -1, reads back as null.
        return null;
    }
}
