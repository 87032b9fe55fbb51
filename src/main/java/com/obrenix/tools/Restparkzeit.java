/*
 * Screen showing the remaining parking time, kept current by a broadcast receiver for the
 * "UPDATE_MY_UI_true" action. onCreate builds navigation and buttons, registers the receiver,
 * sends that action once with the stored "reststd" and "restmin" values so the display is filled
 * at once, and starts a repeating alarm for timerBroadcastReceiver while time remains. onPause and
 * onResume unregister and re-register the receiver, with a null field marking it as unregistered.
 * onStop frees the bitmaps only when the static navLaunched flag is 1.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrenix.NavigationActivity;
import com.obrenix.timerBroadcastReceiver;
import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import obtefen.NewViewContent;

/**
 * Diese View zeigt die Restparkzeit in Stunden und Minuten an.
 *
 */
public class Restparkzeit extends NavigationActivity {

	Bitmap backgroundBitmap;
	ImageView backgroundView;
	Bitmap deleteBitmap;
	ImageView menuButton;
	ImageView deleteButton;
	RelativeLayout spaceLayout;
	LinearLayout navigationBar;
	BitmapFactory.Options decodeOptions;

	int counter11 = 0;
	Activity activity = this;
 

	
	public Restparkzeit()
	{
		
	}
	
	
	/**
	 * The notification posted under this ID is the one cancelNotification removes; any other ID
	 * leaves it showing.
	 */
	final int notificationId = 13412;

	final void cancelNotification() {
		NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(notificationId);
	}
	
	
	/** Brodcastreceiver */
	BroadcastReceiver uiUpdateReceiver = new  RestzeitUpdateReceiver(this);

	/**
	 * Unregisters and nulls the field so onResume knows to create and register a fresh receiver;
	 * unregistering a receiver that is not registered would throw.
	 */
	@Override
	protected void onPause() {
        super.onPause();
        if(uiUpdateReceiver != null)
        {
        unregisterReceiver(uiUpdateReceiver);
        uiUpdateReceiver = null;
        }
	}	

	@Override
	public void onResume() {
        super.onResume();
        // On the first resume after onCreate the field still holds the receiver onCreate
        // registered, so nothing is registered twice; it is null only after onPause.
        if(uiUpdateReceiver == null)
        {
        uiUpdateReceiver = new RestzeitUpdateReceiver(this);
        registerReceiver(uiUpdateReceiver, new IntentFilter("UPDATE_MY_UI_true"));
        }
	}
	/**
	 * Diese Methode baut die View auf. Zusätzlich wird, falls noch nicht vorhanden, ein Alarm gesetzt, der
	 * minütlich den timerBroadcastReceiver aufruft.
	 * onCreate stelllt die View da! Zudem werden Zuweisungen zwischen den Grafiken und den UI-Komponenten gemacht.
	 */
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.parkplatzrestzeit);
	    contentView = (NewViewContent)findViewById(R.id.view_content);
	    navigationBar = (LinearLayout)findViewById(R.id.navigation_background);    
	    super.initNavigation(activity);
	    buildNavigation(activity, appData.getNavigationEntries());
	    	    
    	menuButton = (ImageView) findViewById(R.id.btn_menu);
    	spaceLayout = (RelativeLayout) findViewById(R.id.space);
    	menuButton.setOnClickListener(new RestparkzeitShowListener(this));
    	menuButton.setOnTouchListener(new RestparkzeitTouchListener(this));
        initHomeButton(activity);
        initSchnellstarter(activity);

		// Registered before the broadcast below is sent, so the receiver is already listening for
		// it.
		registerReceiver(uiUpdateReceiver, new IntentFilter("UPDATE_MY_UI_true"));
		
		//Hole STD aus SharedPreferences
		SharedPreferences prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
		
		final Intent reciever_int = new Intent("UPDATE_MY_UI_true");
		reciever_int.setAction("UPDATE_MY_UI_true");
		reciever_int.putExtra("STD", prefs.getInt("reststd", 0));
		reciever_int.putExtra("MIN", prefs.getInt("restmin", 0));
		sendBroadcast(reciever_int);
	    
		// The alarm is set only while some rest time is stored; 0 hours and 0 minutes set nothing.
		if (prefs.getInt("reststd", 0) != 0 || prefs.getInt("restmin", 0) != 0)
		{
			//BroadCastReceiver
			Intent intent = new Intent(this, timerBroadcastReceiver.class);
			
		    intent.setAction(getString(R.string.packagename)+".parkuhr");	
		    intent.putExtra("PARKUHR", true);
		    
		    // FLAG_NO_CREATE returns null instead of creating, so a non-null result means a
		    // matching PendingIntent, and thus the alarm, already exists; the match uses the
		    // action and target class, not the PARKUHR extra.
		    boolean alarmUp = (PendingIntent.getBroadcast(this, 0,intent,PendingIntent.FLAG_NO_CREATE) != null);
	
		    if (alarmUp == false)
		    {
		    	PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,intent,0);
		    	
		    	AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
		    	// Fires first right away and then about every 60000 ms (one minute); being
		    	// inexact, the system may shift each call.
		    	alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 60000, pendingIntent);
		    }
		}
	    
	    //Löschen Button initialisieren
	    deleteButton = (ImageView)findViewById(R.id.btn_loeschen);
	    deleteButton.setOnClickListener(new RestparkzeitDeleteClickListener(this));
	    deleteButton.setOnTouchListener(new RestparkzeitTouchListener2(this));
    
	    // Ausgangsdichte der Grafiken (240dpi) wird gesetzt
	    decodeOptions = new BitmapFactory.Options();
	    // Images are treated as made for 240 dpi and scaled to the device density, so at 480 dpi a
	    // file 100 px wide decodes to 200 px.
	    decodeOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
	    decodeOptions.inTargetDensity = this.getResources().getDisplayMetrics().densityDpi;
	    decodeOptions.inScaled=true;
	    
		backgroundView = (ImageView)findViewById(R.id.bg_img);
		// All three streams are opened before any decode, so if any file is missing the exception
		// skips every setImageBitmap below.
		try {
	
			//Verzeichnis der Hintergrundgrafik
	   		FileInputStream stream = new FileInputStream(getFilesDir()+"/image_pakage_data/Parkuhr/bg_parkuhr@2x.png");
	   		FileInputStream stream2 = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_loeschen@2x.png");
	   		FileInputStream stream3 = new FileInputStream(getFilesDir()+"/image_pakage_data/Parkuhr/bg_parkuhr@2x.png");
			         
		   	backgroundBitmap = BitmapFactory.decodeStream(stream, null, decodeOptions);
		    backgroundView.setImageBitmap(backgroundBitmap);
		   	  
		   	deleteBitmap = BitmapFactory.decodeStream(stream2, null, decodeOptions);
		    deleteButton.setImageBitmap(deleteBitmap);
		    
		   	// stream3 reads the same file as stream, so the background is decoded again and this
		   	// bitmap replaces the first in backgroundBitmap and in the view.
		   	backgroundBitmap = BitmapFactory.decodeStream(stream3, null, decodeOptions);
		    backgroundView.setImageBitmap(backgroundBitmap);
			            
		} catch (FileNotFoundException e) {
		e.printStackTrace();
		}
		}
	
	@Override
	public void onStop() {
		super.onStop();
		
		// navLaunched is a static on NavigationActivity that Scanner sets to 1 before starting
		// Detail; only then are views released and bitmaps recycled, and resetting it to 0 keeps a
		// later stop from repeating this.
		if(navLaunched == 1)
		{
			releaseImageView(backgroundView);
			if (backgroundBitmap != null) {

				backgroundBitmap.recycle();
				backgroundBitmap = null;
			}
			releaseImageView(homeButton);
			releaseImageView(deleteButton);
			if (logoBitmap != null) {

				logoBitmap.recycle();
				logoBitmap = null;
			}
			if (deleteBitmap != null) {

				deleteBitmap.recycle();
				deleteBitmap = null;
			}
			System.gc();
			navLaunched = 0;
		}	
	}
	
}
