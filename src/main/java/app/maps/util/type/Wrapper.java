package app.maps.util.type;

/**
 * Marker interface for a wrapped value.
 *
 * @param <T> The wrapped type.
 */
public interface Wrapper<T> {
}
