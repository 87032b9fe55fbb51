/*
 * Plays one video from the URL at index 1 of appData's video info and shows index 0 as a category
 * label. onCreate attaches the close button's click and touch listeners and decodes its image from
 * the app's files directory. It then starts playback at once through a VideoView with a
 * MediaController. onStop releases the close button and its bitmap only when the static
 * navLaunched flag is 1, then clears the flag.
 */
package com.obrenix.aktuelles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class Videoplayer extends NavigationActivity {

	ImageView closeButton;
	Bitmap closeBitmap;
	BitmapFactory.Options decodeOptions;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoplayer);
		
		String url = appData.getVideoInfo()[1];
		String categ = appData.getVideoInfo()[0];
		
		TextView category = (TextView) findViewById(R.id.gal_info);
		category.setText(categ);
		
		closeButton = (ImageView) findViewById(R.id.schliessen);
		closeButton.setOnClickListener(new VideoplayerClickListener(this));
		closeButton.setOnTouchListener(new VideoplayerTouchListener(this));
		
		//Load Bitmaps for drawable resources
		decodeOptions = new BitmapFactory.Options();
    	// The bitmap is scaled by densityDpi / 240, so a 100 px image becomes 200 px on a 480 dpi
    	// screen.
    	decodeOptions.inDensity = 240;
    	decodeOptions.inTargetDensity =	getResources().getDisplayMetrics().densityDpi;
    	decodeOptions.inScaled = true;
		
    	// If the file is missing, the catch only logs, and closeBitmap stays null with the button
    	// left without an image.
    	try {
    		FileInputStream fis_close = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_schliessen@2x.png");
    		closeBitmap = BitmapFactory.decodeStream(fis_close, null, decodeOptions);
    		closeButton.setImageBitmap(closeBitmap);			
    	} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
    	
    	VideoView mVideoView = (VideoView) findViewById(R.id.videoView1);
    	String fileName = url;
    	
        MediaController mediaController = new MediaController(this);
        // Anchoring to the video view places the playback controls over it.
        mediaController.setAnchorView(mVideoView);
        Uri video = Uri.parse(fileName);
        mVideoView.setMediaController(mediaController);
        // The string is used unchanged as the video URI, so it must already be a full URI or path.
        mVideoView.setVideoURI(video);
        mVideoView.start();
	}

	@Override
	public void onStop() {
		super.onStop();
		
		if (navLaunched == 1) {	
			releaseImageView(closeButton);
			if (closeBitmap != null) {
				closeBitmap.recycle();
				closeBitmap = null;
			}
			
			System.gc();
			
			// Reset so a later stop skips the release unless the flag is set again.
			navLaunched = 0;
		}
		
		
	}
}
