// Stand-in for the YouTube player API: why a player could not be made (the stand-in player is
// always made).
package com.google.android.youtube.player;

/**
 * This enum has no constants here, unlike the library's.
 */
public enum YouTubeInitializationResult {
}
