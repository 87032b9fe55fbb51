package com.obrenix.verkauf;

import android.os.Bundle;
import android.view.KeyEvent;

import com.obrenix.BaseScreen;
import com.obrenix.NavigationActivity;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.kbm.R;
import net.OrientationTracker;

/**
 * Plays a vehicle's YouTube video; leaves the screen when the device returns to portrait.
 */
public class Detail_Video extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, OrientationTracker.OrientationCallback {

    BaseScreen helper;
    int videoIndex;
    String videoId;
    boolean ready = false;
    /**
     * Set to one second after the player reports either outcome, so an orientation change right at
     * start does not close the screen.
     */
    long deadline; //earliest time at which a change to portrait leaves the screen
    OrientationTracker orientationHelper;
    YouTubePlayer player;
    com.google.android.youtube.player.YouTubePlayerView playerView;

    public Detail_Video() {
        super();
        //instantiate BaseScreen helper
        helper = new BaseScreen(this);
    }


    /**
     * Marks the screen as ready even when the player failed to initialize.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Failure also sets ready, so back and portrait exits still work without a player.
        ready = true;
        deadline = System.currentTimeMillis() + 1000;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider arg0, YouTubePlayer player, boolean wasRestored) {
        this.player = player;
        player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        //only pass the video if the player was not restored
        if (!wasRestored) {
            player.a(videoId);
        }
        ready = true;
        deadline = System.currentTimeMillis() + 1000;
    }



    @Override
    public void onChanged(OrientationTracker.Orientation orientation) {

        switch (orientation) {
            //act if entering PORTRAIT orientation
            case PORTRAIT:
                // Portrait leaves the screen only after landscape has set flag 7 to "1".
                if (helper.globalData.getStatusFlags()[7].equals("1")) {
                    if (ready && deadline <= System.currentTimeMillis()) {
                        // The tracker is disabled first so further orientation events cannot
                        // trigger a second goBack.
                        orientationHelper.disable();
                        if (getIntent().hasExtra("push") && (getIntent().getStringExtra("push").equals("1")
                                || getIntent().getStringExtra("push").equals("2"))) {
                            helper.goBack("push");
                        } else {
                            helper.goBack("push_transition");
                        }
                    }
                }
                break;
            case REVERSED_LANDSCAPE:
            case LANDSCAPE:
                //set flag 7 so that a later change to portrait leaves the screen
                helper.globalData.setStatusFlags(new String[] { "1" }, new int[] { 7 });
                break;
            default:

        }
    }

    /**
     * Initially creates Detail_Video Activity.
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_video);

        helper.initSession();
        // The tracker is only enabled in onResume and disabled in onPause.
        orientationHelper = new OrientationTracker(Detail_Video.this, 3,
                Detail_Video.this, false);

        // get the video id from the url, e.g.: https://www.youtube.com/watch?v=VIDEO_ID
        int start;
        int end;

        // Value 2 is the index into the video URL list.
        videoIndex = Integer.valueOf(helper.globalData.getFzgDaten()[2]);
        String fullVideoUrlstring = helper.globalData.getVideoUrls().get(videoIndex);
        if (fullVideoUrlstring.contains("/watch?v=") && fullVideoUrlstring.contains("&")) {
            //find start and end of ID substring
            start = fullVideoUrlstring.indexOf("=") + 1;
            end = fullVideoUrlstring.indexOf("&");
            videoId = fullVideoUrlstring.substring(start, end);
        } else if (fullVideoUrlstring.contains("/watch?v=")) {
            start = fullVideoUrlstring.indexOf("=") + 1;
            end = fullVideoUrlstring.length();
            videoId = fullVideoUrlstring.substring(start, end);
        } else if (fullVideoUrlstring.contains("youtu.be/")) {
            start = fullVideoUrlstring.lastIndexOf("/") + 1;
            end = fullVideoUrlstring.length();
            // A URL matching none of these forms leaves videoId null.
            videoId = fullVideoUrlstring.substring(start, end);
        }

        // initialize Youtube player
        playerView = (com.google.android.youtube.player.YouTubePlayerView) findViewById(R.id.player);
        playerView.initialize(getString(R.string.maps_api_key), this);
    }

    /**
     * Handles back and menu keys.
     * @param keyCode key value
     * @param event key press event
     * @return true if back or menu key was pressed
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Before the player reports back, the back key is consumed without leaving.
            if (ready) {
                //exit detail videos only when player has been initialized
                helper.globalData.setStatusFlags(new String[]{"1"}, new int[]{7});
                if (getIntent().hasExtra("push") && (getIntent().getStringExtra("push").equals("1")
                        || getIntent().getStringExtra("push").equals("2"))) {
                    helper.goBack("push");
                } else {
                    helper.goBack("push_transition");
                }
            }

            // The back key is always consumed, even when the screen does not leave.
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_MENU) {
            //menu key is consumed
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        helper.refreshOnResume();
        orientationHelper.disable();
        // The player call is made only when navLaunched is 1, and only once a player exists.
        if (NavigationActivity.navLaunched == 1) {
            if (player != null) {
                player.a();
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        helper.readBackgroundFlag();
    }

    @Override
    public void onResume() {
        super.onResume();
        helper.checkReturnFromBackground();
        helper.pushCurrentActivity();
        orientationHelper.enable();
    }

    @Override
    public void onStart() {
        super.onStart();
        helper.enterScreen();
    }

    @Override
    public void onStop() {
        super.onStop();
        helper.releaseResources();
        // Always clears the navigation flag when the screen stops.
        NavigationActivity.navLaunched = 0;
    }


}
