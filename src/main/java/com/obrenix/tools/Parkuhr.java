/*
 * Parking-clock screen: two wheels pick hours and minutes, the hour and minute fields follow them
 * through ParkuhrChangeListener and ParkuhrScrollListener, and the save button either dismisses
 * the scroll blocker (both zero) or opens a popup whose wheel pick lands in resthour. onCreate
 * builds the UI only when stored "reststd" and "restmin" are both 0, while onStart forwards to
 * Restparkzeit when either is nonzero, so the two checks must stay complementary. The static
 * WheelView.a and WheelView.b are set to 1/0 for the time wheels and 0/15 for the popup wheel
 * before each is built.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import obtefen.NewViewContent;

import com.obrenix.NavigationActivity;
import com.kbm.R;

public class Parkuhr extends NavigationActivity
{
	Activity activity = this;
	ImageView backgroundImage, spinnerBackground, saveButton, menuButton, popupDoneButton, cancelButton;
	Bitmap backgroundBitmap, saveBitmap, spinnerBitmap;
	RelativeLayout spaceLayout;
	BitmapFactory.Options o;
	Animation zoomAnim,blendOutAnimation;
	LinearLayout popup, blende, navigationBackground;
	/**
	 * Last values read from the hour and minute wheels by ParkuhrSaveTime; both stay 0 until a
	 * wheel changes, which the save button treats as nothing chosen.
	 */
	int hour, minute;
	int tick = 0;
	/**
	 * True while a time wheel is scrolling; ParkuhrChangeListener skips saving then, and
	 * ParkuhrScrollListener saves once when it clears the flag.
	 */
	boolean scrolling = false;
	/**
	 * Current item of the popup's restlaufzeit wheel, set by RestlaufzeitSaveTime.
	 */
	int resthour;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		SharedPreferences settings = getSharedPreferences("myPrefs", MODE_PRIVATE);
		int reststd = settings.getInt("reststd", 0);
		int restmin = settings.getInt("restmin", 0);
		
		// Build the layout only when both stored values are 0; otherwise the content view is never
		// set, every view field stays null, and onStart moves on to Restparkzeit.
		if(reststd == 0 && restmin == 0)
		{
		setContentView(R.layout.parkuhr);
		
		contentView = (NewViewContent) findViewById(R.id.view_content);
		navigationBackground = (LinearLayout)findViewById(R.id.navigation_background);
		loadFooterLogos(activity);
		initNavigation(activity);
		buildNavigation(activity, appData.getNavigationItems());
		
		menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);
        
        menuButton.setOnClickListener(new View.OnClickListener() {
			
        	@Override
			public void onClick(View arg0) {
				toggleNavigation();
			}
		});
         
        // Only invalidates the button on down and cancel to force a redraw; returning false lets
        // the click listener above still call toggleNavigation.
        menuButton.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				if(event.getAction() ==  MotionEvent.ACTION_DOWN){
					
					menuButton.invalidate();
				}
				
				else if(event.getAction() == MotionEvent.ACTION_MOVE){

				}
				
				else if(event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					menuButton.invalidate();
				}
				return false;
			}

		});
         
        initHomeButton(activity);
		
		popup = (LinearLayout) findViewById(R.id.popup);
		blende = (LinearLayout) findViewById(R.id.blende);
		
		initSchnellstarter(activity); 
		
		// Parkuhr Einstellungsbereich
		WheelView.a = 1;
		// Static settings shared by every WheelView: 1 and 0 are set before the hour and minute
		// wheels are built, and showPopup switches them to 0 and 15 for its wheel.
		WheelView.b = 0;
		final WheelView hours = (WheelView) findViewById(R.id.hour);
        // Values 0 to 23 start at 0, so the wheel's current item index equals the hour, e.g. item
        // 7 means 7.
        AbstractWheelTextAdapter adapter = new NumericWheelAdapter(this, 0, 23);
        adapter.setItemResource(R.layout.wheel_item_time);
        adapter.setItemTextResource(R.id.time_item);
        // Both wheels share these listeners; the fields are initialised at construction, before
        // onCreate, so they are not null here.
        hours.addChangingListener(changeListener);
        hours.addScrollingListener(scrollListener);
        hours.setCyclic(false);
        hours.setViewAdapter(adapter);
       
        hours.setOnClickListener(new View.OnClickListener() {      
			@Override
			public void onClick(View arg0) {

			}
		}); 

        // The wheel is focused on every touch; returning false lets the wheel itself scroll.
        hours.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				hours.requestFocus();
				hours.requestFocusFromTouch();

				return false;
			}
		});
        
        final WheelView minutes = (WheelView) findViewById(R.id.minute);
        // Same as the hour wheel with 0 to 59, so the index equals the minute.
        AbstractWheelTextAdapter adapter2 = new NumericWheelAdapter(this, 0, 59);
        adapter2.setItemResource(R.layout.wheel_item_time);
        adapter2.setItemTextResource(R.id.time_item);
        minutes.addChangingListener(changeListener);
        minutes.addScrollingListener(scrollListener);
        minutes.setCyclic(false);
        minutes.setViewAdapter(adapter2);

        minutes.setOnClickListener(new View.OnClickListener() {     
			@Override
			public void onClick(View arg0) {

			}
		}); 
        
        minutes.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				minutes.requestFocus();
				minutes.requestFocusFromTouch();

				return false;
			}
		});
        
        saveButton = (ImageView) findViewById(R.id.btn_pkuhr_speichern);
        saveButton.setOnClickListener(new GespSpeichernListener());

        // Darkens the save button while pressed and clears it on up or any action but move; false
        // keeps the click listener firing.
        saveButton.setOnTouchListener(new View.OnTouchListener() {
        	public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
            		saveButton.setColorFilter(Color.argb(60, 0, 0, 0));
            		return false;
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{		
					saveButton.clearColorFilter();
            		return false;
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					return false;
				}
				else
				{
            		saveButton.clearColorFilter();
            		return false;
				}
			}
		});
        
        o = new BitmapFactory.Options();
		// Decode at the file's own pixel size, without scaling to the screen density.
		o.inScaled = false;
		backgroundImage = (ImageView) findViewById(R.id.bg_img);
		spinnerBackground = (ImageView) findViewById(R.id.bg_spinner);
		
		try
		{
			// All three streams are opened before any decoding, so if any file is missing none of
			// the three images is set; the exception is only printed.
			FileInputStream backgroundPath = new FileInputStream(getFilesDir() + "/image_pakage_data/Parkuhr/bg_parkuhr@2x.png");
			FileInputStream spinBGPath = new FileInputStream(getFilesDir() + "/image_pakage_data/Parkuhr/bg_parkuhr_einstellen@2x.png");
			FileInputStream saveButtonPath = new FileInputStream(getFilesDir() + "/image_pakage_data/Parkuhr/btn_parkuhr_speichern@2x.png");

			backgroundBitmap = BitmapFactory.decodeStream(backgroundPath, null, o);
			backgroundImage.setImageBitmap(backgroundBitmap);
			spinnerBitmap = BitmapFactory.decodeStream(spinBGPath, null, o);
			spinnerBackground.setImageBitmap(spinnerBitmap);
			saveBitmap = BitmapFactory.decodeStream(saveButtonPath, null, o);
			saveButton.setImageBitmap(saveBitmap);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
        
        
        // Entry animation for the popup, played in showPopup.
        zoomAnim = AnimationUtils.loadAnimation(this, com.kbm.R.anim.animation);
        zoomAnim.reset();
        
        // The overlay consumes every touch, so while it is visible nothing beneath it reacts.
        blende.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				return true;
			}
		});

		blendOutAnimation = AnimationUtils.loadAnimation(this, com.kbm.R.anim.animationzurueck);
		blendOutAnimation.reset();

		// When this exit animation ends, the popup leaves the layout (GONE) and the overlay turns
		// invisible, which ends its touch blocking.
		blendOutAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation arg0) {
				popup.setVisibility(View.GONE);
				blende.setVisibility(View.INVISIBLE);
			}

			public void onAnimationRepeat(Animation arg0) {
			}

			public void onAnimationStart(Animation arg0) {
			}
		});

		// Listeners for the two popup buttons are attached in showPopup, not here.
		cancelButton = (ImageView) findViewById(R.id.btn_abbrechen);
		
		popupDoneButton = (ImageView) findViewById(R.id.btn_popup_fertig);
		}
        
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		SharedPreferences settings = getSharedPreferences("myPrefs", MODE_PRIVATE);
		int reststd = settings.getInt("reststd", 0);
		int restmin = settings.getInt("restmin", 0);
		
		// Forward when either stored value is nonzero; navLaunched is set to 1 so onStop frees
		// this screen's bitmaps, and overridePendingTransition(0, 0) switches without animation.
		if(reststd != 0 || restmin != 0)
		{
			removeCurrentFromStack();
			Intent intent = new Intent (this, Restparkzeit.class);
			navLaunched=1;
			startActivity(intent);
			overridePendingTransition(0, 0);
		}
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		// Clean-up runs only when navLaunched is 1, and it is reset to 0 afterwards so it runs
		// once per forward.
		if(navLaunched == 1)
		{
			releaseImageView(backgroundImage);
			releaseImageView(spinnerBackground);
			releaseImageView(saveButton);
			
			// Null checks cover bitmaps never decoded, e.g. when the layout was not built or a
			// file was missing, and stop a second recycle.
			if (backgroundBitmap != null)
			{
				backgroundBitmap.recycle();
				backgroundBitmap = null;
			}
			
			if (saveBitmap != null)
			{
				saveBitmap.recycle();
				saveBitmap = null;
			}
			
			if (spinnerBitmap != null)
			{
				spinnerBitmap.recycle();
				spinnerBitmap = null;
			}
			
			releaseImageView(homeButton);

			if (logoBitmap != null)
			{
				logoBitmap.recycle();
				logoBitmap = null;
			}
			
			System.gc();
			navLaunched = 0;
		}
	}

	OnWheelScrollListener scrollListener = new ParkuhrScrollListener(this);
	
	private OnWheelChangedListener changeListener = new ParkuhrChangeListener(this);
	
	WheelView findWheelView(int resourceID)
    {
		return (WheelView) findViewById(resourceID);
    }
	
	private WheelView getWheelView(int resourceID)
    {
		return (WheelView) findViewById(resourceID);
    }
	
	/**
	 * Reads both wheels' current indices into hour and minute; with adapters starting at 0, the
	 * hour wheel on its third item gives hour 2.
	 */
	final void ParkuhrSaveTime()
    {   
		WheelView hourWheel = findWheelView(R.id.hour);
		hour = hourWheel.getCurrentItem();

		WheelView minuteWheel = findWheelView(R.id.minute);
		minute = minuteWheel.getCurrentItem();
	}
	
	/**
	 * Shows the scroll blocker, overlay and popup, wires the popup buttons on each call, and
	 * rebuilds the restlaufzeit wheel from hour and minute, so ParkuhrSaveTime must have run
	 * first.
	 */
	protected void showPopup()
	{
		scrollBlock.startAnimation(fadeInOwn);
		scrollBlock.setVisibility(View.VISIBLE);
		blende.setVisibility(View.VISIBLE);
		popup.startAnimation(zoomAnim);
		popup.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(new ParkuhrClickListener(this));
		cancelButton.setOnTouchListener(new ParkuhrTouchListener());
		popupDoneButton.setOnClickListener(new ParkuhrAnimatedClick(this));
        popupDoneButton.setOnTouchListener(new GespTouchListener3());
        
       // Restparkzeit Einstellungsbereich
        WheelView.a = 0;
        // Switch the shared WheelView statics to 0 and 15 before this wheel is set up;
        // GespSpeichernListener and WheelResetRunnable set 1 and 0 back.
        WheelView.b = 15;
        final WheelView restlaufzeitHours = (WheelView) findViewById(R.id.restlaufzeit);
        AbstractWheelTextAdapter adapter;
        
        // With at least one hour the wheel offers 0 to 60; otherwise only up to the chosen
        // minutes, e.g. hour 0 and minute 20 gives 0 to 20.
        if(hour > 0)
        {
        	adapter = new NumericWheelAdapter(this, 0, 60);
        }
        else
        {
        	adapter = new NumericWheelAdapter(this, 0, minute);
        }
        
        adapter.setItemResource(R.layout.wheel_item_time);
        adapter.setItemTextResource(R.id.time_item);
        restlaufzeitHours.addChangingListener(restlaufzeitChangeListener);
        restlaufzeitHours.addScrollingListener(restlaufzeitListener);
        restlaufzeitHours.setCyclic(false);
        restlaufzeitHours.setViewAdapter(adapter);
	}
	
	/**
	 * hour and minute both 0 means no time was picked: restore the wheel statics and fade out the
	 * scroll blocker, hiding it after 400 ms; otherwise open the popup.
	 */
	private class GespSpeichernListener implements View.OnClickListener 
	{
		@Override
		public void onClick(View arg0)
		{
			if(hour == 0 && minute == 0)
			{
				WheelView.a = 1;
				WheelView.b = 0;
				scrollBlock.setAnimation(fadeOutOwn);
				scrollBlock.startAnimation(fadeOutOwn);
				scrollBlock.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						scrollBlock.setVisibility(View.INVISIBLE);
					}
				}, 400);
			}
			else
			{
				showPopup();
			}
		}
	}
	
	/**
	 * Changes on the popup wheel update resthour unless a scroll is in progress.
	 */
	private OnWheelChangedListener restlaufzeitChangeListener = new OnWheelChangedListener()
	{
		@Override
        public void onChanged(WheelView wheel, int oldValue, int newValue)
        {
            if (!restlaufzeitScrolling)
            {   
            	// Constructed only for its constructor, which stores the wheel's current item in
            	// resthour.
            	new RestlaufzeitSaveTime();
            }
        }
	};
	
	boolean restlaufzeitScrolling = false;
	
	/**
	 * b marks scrolling so intermediate changes are ignored; a clears it and saves the final item
	 * once.
	 */
	OnWheelScrollListener restlaufzeitListener = new OnWheelScrollListener()
	{
        public void a(WheelView wheel)
        {
        	restlaufzeitScrolling = false;
            new RestlaufzeitSaveTime();
        }
        
        public void b(WheelView wheel)
        {
        	restlaufzeitScrolling = true;
        }
	};
	
	private class RestlaufzeitSaveTime
	{
		RestlaufzeitSaveTime()
        {
			WheelView restHourWheel = getWheelView(R.id.restlaufzeit);
			resthour = restHourWheel.getCurrentItem();
        }
	}
	
	/**
	 * Lightens the popup done button while pressed, as ParkuhrTouchListener does for cancel.
	 */
	private class GespTouchListener3 implements View.OnTouchListener
	{
		public boolean onTouch(View v, MotionEvent event)
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				popupDoneButton.setColorFilter(Color.argb(60, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
        		return false;
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{	
				popupDoneButton.clearColorFilter();
        		return false;
			}
			else if (event.getAction() == MotionEvent.ACTION_MOVE)
			{return false;}
			else
			{
        		popupDoneButton.clearColorFilter();
        		return false;
			}
		}
	}
	
	private class ParkuhrTouchListener implements View.OnTouchListener
    {
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
        		cancelButton.setColorFilter(Color.argb(60, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
        		return false;
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				cancelButton.clearColorFilter();
        		return false;
			}
			else if (event.getAction() == MotionEvent.ACTION_MOVE)
			{
				return false;
			}
			else
			{
        		cancelButton.clearColorFilter();
        		return false;
			}
		}
	}
}
