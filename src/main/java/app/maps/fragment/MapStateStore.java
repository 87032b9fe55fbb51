package app.maps.fragment;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Class used for limited internal storage of maps state.
 */
public final class MapStateStore {

    private MapStateStore() {
    }

    /**
     * Stores the provided parcelable within the supplied object using the
     * supplied key.  Data is kept in a nested "map_state" bundle of the
     * supplied data store.
     *
     * @param data  The store to modify.
     * @param key   The key to use.
     * @param value The value to write.
     */
    public static void putMapStateParcelable(
            Bundle data, String key, Parcelable value) {
        // Setting the class loader lets the nested bundle and its parcelables unparcel with this
        // package's classes.
        data.setClassLoader(MapStateStore.class.getClassLoader());
        Bundle state = data.getBundle("map_state");
        if (state == null) {
            state = new Bundle();
        }
        state.setClassLoader(MapStateStore.class.getClassLoader());
        state.putParcelable(key, value);
        // Writing the bundle back is needed when it was newly created; for an existing one it just
        // replaces itself.
        data.putBundle("map_state", state);
    }

}
