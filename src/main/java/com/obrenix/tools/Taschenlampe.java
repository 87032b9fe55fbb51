/*
 * Runs a flashlight screen that drives the camera flash in torch mode through the legacy
 * android.hardware.Camera API. A light button and an SOS button control it through separate
 * listener classes. The screen decodes five images from the files directory without scaling.
 * startMorseSequence posts a chain of timed runnables on the morse image view and keeps their
 * references in fields so they can be cancelled. Any camera RuntimeException sets cameraBusy,
 * stops a running sequence and shows a dialog. onPause switches the light off, and onStop recycles
 * bitmaps only after a flagged navigation launch.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.obrenix.NavigationActivity;
import com.kbm.R;
import obtefen.NewViewContent;

public  class Taschenlampe extends NavigationActivity{

	/**
	 * camera is set by openCamera and set back to null by a successful releaseCamera; parameters
	 * holds the settings last applied.
	 */
	Camera camera;
	Camera.Parameters parameters;

	/**
	 * cameraBusy becomes 1 on the first camera error and no line here sets it back to 0, so from
	 * then on openCamera and releaseCamera do nothing. torchPending is cleared on each successful
	 * release and checked in onPause.
	 */
	int cameraBusy = 0;
	int torchPending = 0;

	
		ImageView backgroundImage, lightButton, sosButton, morseImage;
		LinearLayout navigationLayout;
		RelativeLayout spaceLayout;
		
		Handler handler = new Handler();

		ImageView menuButton;
		
		Bitmap backgroundBitmap, lightOffBitmap, lightOnBitmap, morseBitmap,  sosBitmap;

		/**
		 * flashState, morseRunning and morsePhase are shared with the listener and runnable
		 * classes. FlashResetRunnable sets flashState and morsePhase back to 0.
		 */
		int flashState = 0;
		int morseRunning = 0; //0 = off 1 = on
		int morsePhase = 0;
		BitmapFactory.Options options;
		
		int count = 0;
		
		protected void releaseCamera(){

			// The preview is stopped and the callback cleared before release, and the field is
			// then set to null. If camera is already null, the NullPointerException is a
			// RuntimeException and also lands in showCameraError.
			if (cameraBusy == 0){
				try{
				camera.stopPreview();
				camera.setPreviewCallback(null);
				camera.release();
				camera = null;
				torchPending = 0;
				}
				catch (RuntimeException e){
					showCameraError();
				}
			}
		}

		protected void openCamera(){

			if (cameraBusy == 0){
				try{
			    // Camera.open() opens the first back-facing camera, and torch mode keeps the flash
			    // lit while the preview runs. Fixed focus is set only when it is listed as
			    // supported, because an unsupported mode makes setParameters throw.
			    camera = Camera.open();
			    parameters = camera.getParameters();
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				
				   if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
					      parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
				    }
								
				camera.setParameters(parameters);
				camera.startPreview();
			    }catch (RuntimeException e){
			    	// A failure in open, getParameters, setParameters or startPreview ends here.
			    	showCameraError();
			    }
			}
		}
		private void showCameraError(){
	    	// This is set first, so the reset posted below, whose releaseCamera call checks
	    	// cameraBusy, leaves the camera untouched.
	    	cameraBusy = 1;

	    	
			if (morseRunning == 1){ //Morsen abbruch
				// Each scheduled step is cancelled from the view it was posted on, while
				// resetRunnable is removed from handler instead. Removing a step that has already
				// run has no effect.
				handler.removeCallbacks(resetRunnable);
		        morseImage.removeCallbacks(morseAnimOff);
		        morseImage.removeCallbacks(morseAnimOn);
		        morseImage.removeCallbacks(morseAnimAus8);
		        morseImage.removeCallbacks(morseAnimKleinOn16);
		        morseImage.removeCallbacks(morseAnimKleinAus16);
		        morseImage.removeCallbacks(morseAnimAus32);
		        morseImage.removeCallbacks(morseAnimOn48);
		        morseImage.removeCallbacks(morseAnimAus48);
		        morseImage.removeCallbacks(morseAnimKleinOn16A);
		        morseImage.removeCallbacks(morseAnimKleinAus16A);
		        morseImage.removeCallbacks(morseAnimAus32A);
		        morseImage.removeCallbacks(morseAnimOn48A);
		        morseImage.removeCallbacks(morseAnimAus48A);
		        morseImage.removeCallbacks(morseAnimKleinOn16A2);
		        morseImage.removeCallbacks(morseAnimKleinAus16A2);
		        morseImage.removeCallbacks(morseAnimAus32A2);
		        morseImage.removeCallbacks(morseAnimOn48B);
		        morseImage.removeCallbacks(morseAnimAus48C);

				morseRunning = 0;
				
				// For an odd morsePhase from 1 to 17, a reset is posted 1 ms later that shows the
				// off image and returns morsePhase to 0. An even phase such as 0 or 18 posts
				// nothing.
				if(morsePhase == 1|morsePhase == 3 | morsePhase == 5 | morsePhase == 7 | morsePhase == 9 | morsePhase == 11 | morsePhase == 13 | morsePhase == 15 | morsePhase == 17) {
		    		morseImage.postDelayed(morseAnimOff = new FlashResetRunnable(this), 1L);
		    	}
			}
			
			// Back or an outside touch cannot dismiss the dialog; its only button, Okay, is
			// handled by FinishOnClickListener.
			AlertDialog.Builder builder = new AlertDialog.Builder(Taschenlampe.this);
			builder.setTitle("Fehler");
			builder.setMessage("Die Android Kamera hat ein Problem festgestellt!")
			       .setCancelable(false)
			       .setPositiveButton("Okay", new FinishOnClickListener(Taschenlampe.this));
			builder.setIcon(R.drawable.mylauncher);
			builder.show();
		}
   		Activity activity = this;


	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
        setContentView(R.layout.taschenlampe);
        
        contentView = (NewViewContent)findViewById(R.id.view_content);
        
        navigationLayout = (LinearLayout)findViewById(R.id.navigation_background);
        loadFooterLogos(activity);
        
        initNavigation(activity);
        
        loadSchnellstarterAnims(activity, appData.getSchnellstarterNames());

        menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout)findViewById(R.id.space);

		
			menuButton.setOnClickListener(new TaschenlampeShowClickListener(Taschenlampe.this));
			menuButton.setOnTouchListener(new TaschenlampeTouchGuard(Taschenlampe.this));
    			
		initHomeButton(activity);
		initSchnellstarter(activity);
		
		// inScaled false decodes the files at their stored pixel size with no density scaling. The
		// options object is created again below with the same setting.
		options = new BitmapFactory.Options();
		options.inScaled = false;
		
		backgroundImage = (ImageView)findViewById(R.id.bg_img);
		morseImage = (ImageView)findViewById(R.id.img_morse); 
		lightButton = (ImageView)findViewById(R.id.btn_light);
		sosButton = (ImageView)findViewById(R.id.img_sos);
		applyBackground(activity);

		lightButton.setOnClickListener(new FlashlightToggleClick(Taschenlampe.this));
		lightButton.setOnTouchListener(new FlashlightTouchFeedback(Taschenlampe.this));

		sosButton.setOnClickListener(new FlashlightToggleClickListener(Taschenlampe.this));
		sosButton.setOnTouchListener(new FlashlightHighlightTouchListener(Taschenlampe.this));
		
		options = new BitmapFactory.Options();
		options.inScaled = false;

		try {
			// All five streams are opened before any decode, so one missing file skips every
			// decode and no image from this block is set.
			FileInputStream backgroundIns = new FileInputStream(getFilesDir()+ "/image_pakage_data/Taschenlampe/bg_taschenlampe@2x.png");			
			FileInputStream lightOffIns = new FileInputStream(getFilesDir()+ "/image_pakage_data/Taschenlampe/btn_taschenlampe_aus@2x.png");
			FileInputStream lightOnIns = new FileInputStream(getFilesDir() + "/image_pakage_data/Taschenlampe/btn_taschenlampe_an@2x.png");
			FileInputStream morseIns = new FileInputStream(getFilesDir()+ "/image_pakage_data/Taschenlampe/morsecode@2x.png");
			FileInputStream sosIns = new FileInputStream(getFilesDir()+ "/image_pakage_data/Taschenlampe/btn_taschenlampe_sos@2x.png");	
	        			
	        backgroundBitmap = BitmapFactory.decodeStream(backgroundIns, null, options);
	        lightOffBitmap = BitmapFactory.decodeStream(lightOffIns, null, options);
	        lightOnBitmap = BitmapFactory.decodeStream(lightOnIns, null, options);
	        morseBitmap = BitmapFactory.decodeStream(morseIns, null, options);
	        sosBitmap = BitmapFactory.decodeStream(sosIns, null, options);

		    backgroundImage.setImageBitmap(backgroundBitmap);
		    lightButton.setImageBitmap(lightOffBitmap);
		    morseImage.setImageBitmap(morseBitmap);
		    sosButton.setImageBitmap(sosBitmap);
		    
		} catch (FileNotFoundException e) {
	    	e.printStackTrace();
	    }

	 }	
	 
	 @Override
		protected void onDestroy() {
			super.onDestroy();
			System.gc();
		} 
	 
	 @Override
	 protected void onPause(){
		super.onPause();
	    // Leaving the screen with an odd morsePhase posts a reset 1 ms later and stores it in
	    // morseAnimOff.
	    if(morsePhase == 1|morsePhase == 3 | morsePhase == 5 | morsePhase == 7 | morsePhase == 9 | morsePhase == 11 | morsePhase == 13 | morsePhase == 15 | morsePhase == 17) {
    		morseImage.postDelayed(morseAnimOff = new TaschenlampeResetRunnable(this), 1L);
    	}
	    
	    // torchPending is set to 0 here as well, so it is 0 afterwards even when cameraBusy made
	    // releaseCamera do nothing.
	    if (torchPending == 1){
					releaseCamera();
					torchPending = 0;
					lightButton.setImageBitmap(null);
					lightButton.setImageBitmap(lightOffBitmap);
				}
		 	 
	 }
	 @Override
	 public void onStop() {//BITMAP AUSLAGERUNG
		 super.onStop();
		// This runs only when navLaunched is 1, which UnfallherganClickListener, for example, sets
		// before starting another activity. Resetting it to 0 limits recycling to once per flagged
		// launch. Each image view is released before the bitmaps are recycled, and each field is
		// set to null so the null checks skip it next time.
		if(NavigationActivity.navLaunched == 1){//BITMAP AUSLAGERUNG
		   			releaseImageView(backgroundImage);
		   			releaseImageView(lightButton);
		   			releaseImageView(sosButton);
		   			releaseImageView(morseImage);

		   			if (backgroundBitmap != null){
		   				backgroundBitmap.recycle();
		   				backgroundBitmap = null;
		   			}

		   			if (lightOnBitmap != null){
		   				lightOnBitmap.recycle();
		   				lightOnBitmap = null;
		   			}
		   			if (lightOffBitmap != null){
		   				lightOffBitmap.recycle();
		   				lightOffBitmap = null;
		   			}

		   			if (morseBitmap != null){
		   				morseBitmap.recycle();
		   				morseBitmap = null;
		   			}
		   			if (sosBitmap != null){
		   				sosBitmap.recycle();
		   				sosBitmap = null;
		   			}

		       		releaseImageView(homeButton);
		   			if (logoBitmap != null){
		   				logoBitmap.recycle();
		   				logoBitmap = null;
		   			}
		   			
		            System.gc();
		            
		            NavigationActivity.navLaunched = 0;
		}
	 }

	
	/**
	 * In this class, resetRunnable appears only in showCameraError, where it is removed from
	 * handler.
	 */
	Runnable resetRunnable = new FlashlightResetRunnable(this);
	/**
	 * These fields and the ones after startMorseSequence hold the last Runnable posted for each
	 * step so that showCameraError can cancel it. morseAnimOff is also overwritten by the resets
	 * posted in showCameraError and onPause.
	 */
	Runnable morseAnimOff;
	Runnable morseAnimOn;
	Runnable morseAnimAus8;
	Runnable morseAnimKleinOn16;
	Runnable morseAnimKleinAus16;
	Runnable morseAnimAus32;
	Runnable morseAnimOn48;
	Runnable morseAnimAus48;
	
	
	// Schedules the SOS sequence steps on the morse image
	protected void startMorseSequence(){	
		
				// Each delay counts from now, not from the previous step, so the chain takes about
				// 13.8 s. Steps come in pairs 1 ms apart, with gaps of three times 1300 ms, then
				// three times 2000 ms, then three times 1300 ms between pairs: 1 to 1301, 3904 to
				// 5904, 9906 to 11206. Two steps share 7905 ms and run in posting order.
				morseImage.postDelayed(morseAnimOff = new TaschenlampeOnRunnable2(this),1L);
				morseImage.postDelayed(morseAnimOn = new TaschenlampeIncrementRunnable(this),1301L);
		        morseImage.postDelayed(morseAnimAus8 = new FlashlightPulseTask(this),1302L);
		        morseImage.postDelayed(morseAnimKleinOn16 = new FlashlightPulseAltTask(this),2602L);
		        morseImage.postDelayed(morseAnimKleinAus16 = new FlashlightPulseOffTask(this),2603L);
		        morseImage.postDelayed(morseAnimAus32 = new FlashlightPulseTask2(this),3903L);
		        morseImage.postDelayed(morseAnimOn48 = new FlashlightAltPulseTask(this),3904L);
		        morseImage.postDelayed(morseAnimAus48 = new FlashlightPulseRepeatTask(this),5904L);
		        morseImage.postDelayed(morseAnimKleinOn16A = new FlashlightAltPulseRepeatTask(this),5905L);
		        morseImage.postDelayed(morseAnimKleinAus16A = new FlashlightPulseFinalTask(this),7905L);
		        morseImage.postDelayed(morseAnimAus32A = new TaschenlampeFrameARunnable(this),7905L);
		        morseImage.postDelayed(morseAnimOn48A = new TaschenlampeFrameBRunnable(this),9905L);
		        morseImage.postDelayed(morseAnimAus48A = new TaschenlampeFrameCRunnable(this),9906L);
		        morseImage.postDelayed(morseAnimKleinOn16A2 = new TorchOnTask(this),11206L);
		        morseImage.postDelayed(morseAnimKleinAus16A2 = new TorchOffTask(this),11207L);
		        morseImage.postDelayed(morseAnimAus32A2 = new TaschenlampeOnRunnable(this),12507L);
		        morseImage.postDelayed(morseAnimOn48B = new TaschenlampeOffRunnable(this),12508L);
		        morseImage.postDelayed(morseAnimAus48C = new FlashlightResetTask(this),13808L);

		        
	}

		/**
		 * These are the remaining step fields. startMorseSequence fills them and showCameraError
		 * cancels them, like the fields above.
		 */
		Runnable morseAnimKleinOn16A;
		Runnable morseAnimKleinAus16A;
		Runnable morseAnimAus32A;
		Runnable morseAnimOn48A;
		Runnable morseAnimAus48A;
		Runnable morseAnimKleinOn16A2;
		Runnable morseAnimKleinAus16A2;
		Runnable morseAnimAus32A2;
		Runnable morseAnimOn48B;
		Runnable morseAnimAus48C;
		
}
