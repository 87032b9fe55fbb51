/*
 * Builds a lookup table that maps OrientationTracker.Orientation ordinals to case numbers 1 to 3,
 * for switch statements on that enum.
 */
package com.obrenix.verkauf;

class OrientationSwitchMap2 {
    static final int[] $SwitchMap$OrientationHelper$Listener$ScreenOrientation = new int[net.OrientationTracker.Orientation.values().length];

    static {
        // Each entry catches NoSuchFieldError, so if a constant is absent at run time the table
        // still loads and that entry stays 0.
        try {
            $SwitchMap$OrientationHelper$Listener$ScreenOrientation[net.OrientationTracker.Orientation.PORTRAIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$OrientationHelper$Listener$ScreenOrientation[net.OrientationTracker.Orientation.REVERSED_LANDSCAPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$OrientationHelper$Listener$ScreenOrientation[net.OrientationTracker.Orientation.LANDSCAPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
