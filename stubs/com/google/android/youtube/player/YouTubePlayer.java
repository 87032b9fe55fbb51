// Stand-in for the YouTube player API: the player of a YouTubePlayerView.
package com.google.android.youtube.player;

public interface YouTubePlayer {

	enum PlayerStyle {
		/**
		 * Only DEFAULT exists here; the library also has MINIMAL and CHROMELESS.
		 */
		DEFAULT
	}

	interface Provider {
	}

	interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
	}

	void setPlayerStyle(PlayerStyle style);

	/** loadVideo(String) */
	void a(String videoId);

	/** pause() */
	void a();
}
