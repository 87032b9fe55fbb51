package app.maps.util;

/**
 * An exception indicating an error occurred when establishing a connection.
 */
public final class ConnectionException extends Exception {

    /**
     * Kept public and final so handlers can branch on the code without a getter.
     */
    public final int errorCode;

    /**
     * Creates a new exception with the supplied error code.
     *
     * @param errorCode The returned error code.
     */
    public ConnectionException(int errorCode) {
        // The code is stored as given; no range check is made.
        this.errorCode = errorCode;
    }
}
