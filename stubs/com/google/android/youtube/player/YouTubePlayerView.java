// Stand-in for the YouTube player API: there is no YouTube player here. The view shows the
// loaded video's id and whether it plays or is paused, in place of the video.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
	private final TextView screen;

	public YouTubePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.BLACK);
		screen = new TextView(context);
		screen.setTextColor(Color.WHITE);
		screen.setGravity(Gravity.CENTER);
		addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * The key is ignored, and success is reported at once with wasRestored false; the library
	 * reports later, after reaching the YouTube service.
	 */
	public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
		listener.onInitializationSuccess(this, new YouTubePlayer() {
			private String videoId;

			@Override
			public void setPlayerStyle(PlayerStyle style) {
			}

			@Override
			public void a(String id) {
				videoId = id;
				screen.setText("YouTube-Video " + videoId + "\n\u25B6 läuft");
			}

			@Override
			public void a() {
				if (videoId != null) {
					screen.setText("YouTube-Video " + videoId + "\n\u275A\u275A pausiert");
				}
			}
		}, false);
	}
}
