package app.maps.fragment;

/**
 * Class used to store general maps flags.
 */
public final class MapFlags {

    /**
     * Never set in this class, so isEnabled always returns false here.
     */
    private static boolean enabled = false;

    /**
     * Checks if the maps API is currently enabled.
     *
     * @return True whether the maps API is enabled, false otherwise.
     */
    public static boolean isEnabled() {
        return enabled;
    }

}
