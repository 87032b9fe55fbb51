/*
 * Lets the user pick a time of day on two cyclic wheels: hours 0 to 23 and minutes 0 to 59. The
 * same two listener objects are attached to both wheels. readTimeWheels copies the current indices
 * into stunde and minute and shows them as HH:MM in tv_parkzeit. Button images are decoded as
 * high-density assets scaled to the device's density, and onStop recycles them while navLaunched
 * is 1. The static photoSaved is read by PPDetailEinstellen.onResume to choose this screen's
 * indicator icon; it is not changed in this class.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import obtefen.NewViewContent;

public class PPDetail_Parkzeit extends NavigationActivity {
	ImageView btnMenu;
	RelativeLayout space;
	Activity activity = this;
	int selectedItem = 0;
	boolean flag = false;
	/**
	 * Static and starting at 0, so its value is shared with PPDetailEinstellen, which reads it for
	 * the park-time indicator.
	 */
	static int photoSaved = 0;
	int stunde, minute;

	LinearLayout navigationBackground;

	ImageView btnZurueck;
	ImageView btnUebernehmen;

	Bitmap zurueckBitmap;
	Bitmap uebernehmenBitmap;
	BitmapFactory.Options decodeOptions;

	OnWheelScrollListener changedListener = new PPDetailParkzeitWheelListener(this);

	private OnWheelChangedListener scrollListener = new PPDetailParkzeitScrollListener(this);


	/**
	 * Both wheels' adapters start at 0, so each current index equals the hour or minute shown; the
	 * label is refreshed right after both are read.
	 */
	final void readTimeWheels(){
		stunde  = findWheel(R.id.stunde).getCurrentItem();
		minute =  findWheel(R.id.minute).getCurrentItem();
		updateTimeLabel();
	}


	// Shows the selected time as HH:MM with leading zeros
	private void updateTimeLabel() {
		// Hours stay within 0 to 23 and minutes within 0 to 59, so each string has one or two
		// digits and the four cases below cover them all.
		String sm =  String.valueOf(minute); 
		String sh = String.valueOf(stunde);
		TextView timeLabel = (TextView) findViewById(R.id.tv_parkzeit);
		// Pads whichever part has one digit with a zero. Examples: 7 and 5 give 07:05, 12 and 5
		// give 12:05, 7 and 30 give 07:30, and 12 and 30 give 12:30.
		timeLabel.setText(sh.length()==1 && sm.length()==2 ? "0"+sh+":"+sm : sm.length()==1 && sh.length()==2 ? sh+":0"+sm : sm.length()==1 && sh.length()==1 ? "0"+sh+":0"+sm : sh+":"+sm); 
	}



	private WheelView findWheel (int element){
		return (WheelView) findViewById(element);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ppdetail_parkzeit);

		contentView = (NewViewContent) findViewById(R.id.view_content);
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		initNavigation(activity);
		buildNavigation(activity, appData.getNavigationData());

		btnMenu = (ImageView) findViewById(R.id.btn_menu);
		space = (RelativeLayout) findViewById(R.id.space);

		btnMenu.setOnClickListener(new ParkzeitShowButtonClick(this));
		btnMenu.setOnTouchListener(new ParkzeitTouchListener(PPDetail_Parkzeit.this));

		initHomeButton(activity);

		initSchnellstarter(activity);

		applyBackground(activity);

		// The static WheelView fields a and b are set to 0 and 15 before either adapter is built.
		WheelView.a = 0;
		WheelView.b = (int) (1.0f * 15);
		WheelView stunde = findWheel(R.id.stunde);
		AbstractWheelTextAdapter adapter = new NumericWheelAdapter(this, 0, 23);

		adapter.setItemResource(R.layout.wheel_item_time);
		adapter.setItemTextResource(R.id.time_item);

		stunde.addChangingListener(scrollListener);
		stunde.addScrollingListener(changedListener);

		// Cyclic, so scrolling past 23 wraps back to 0 and the other way round.
		stunde.setCyclic(true);
		stunde.setInterpolator(new AnticipateOvershootInterpolator());

		stunde.setViewAdapter(adapter);


		//minute
		WheelView minute = findWheel(R.id.minute);
		// The adapter variable is reused for a new adapter covering 0 to 59, built with the same
		// item layout and text view id.
		adapter = new NumericWheelAdapter(this, 0, 59);

		adapter.setItemResource(R.layout.wheel_item_time);
		adapter.setItemTextResource(R.id.time_item);

		// Both wheels share the same two listener objects, so a change on either wheel reaches the
		// same code.
		minute.addChangingListener(scrollListener);
		minute.addScrollingListener(changedListener);

		minute.setCyclic(true);
		minute.setInterpolator(new AnticipateOvershootInterpolator());

		minute.setViewAdapter(adapter);

		btnZurueck = (ImageView) findViewById(R.id.btn_zurueck);
		btnZurueck.setOnClickListener(new ParkzeitSettingsClick(this));
		btnZurueck.setOnTouchListener(new ParkzeitZurueckTouch(PPDetail_Parkzeit.this));

		btnUebernehmen = (ImageView) findViewById(R.id.btn_uebernehmen);
		btnUebernehmen.setOnClickListener(new ParkzeitConfirmClickListener(this));
		btnUebernehmen.setOnTouchListener(new ParkzeitHighlightTouchListener(PPDetail_Parkzeit.this));

		decodeOptions = new BitmapFactory.Options();
		// Decoding treats the files as high-density images (240 dpi) and scales them to the
		// device's dpi. Example: on a 480 dpi screen they come out twice as large; on a 160 dpi
		// screen, two thirds of the size.
		decodeOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
		decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		decodeOptions.inScaled = true;

		// If either file is missing, both decodes are skipped and both buttons keep whatever image
		// the layout gave them.
		try {
			FileInputStream btnZurueckPic = new FileInputStream (getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
			FileInputStream btnUebernehmenPic = new FileInputStream (getFilesDir() + "/image_pakage_data/Button/btn_uebernehmen@2x.png");

			zurueckBitmap = BitmapFactory.decodeStream(btnZurueckPic, null, decodeOptions);
			btnZurueck.setImageBitmap(zurueckBitmap);
			uebernehmenBitmap = BitmapFactory.decodeStream(btnUebernehmenPic, null, decodeOptions);
			btnUebernehmen.setImageBitmap(uebernehmenBitmap);

		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void onStop() {
		super.onStop();

		// Cleanup runs only while the inherited navLaunched is 1, and ends by resetting it to 0.
		if(navLaunched == 1){
			releaseImageView(homeButton);
			releaseImageView(btnZurueck);
			releaseImageView(btnUebernehmen);
	
			if(logoBitmap != null){
				logoBitmap.recycle();
				logoBitmap = null;
				}
			if(zurueckBitmap != null){
				zurueckBitmap.recycle();
				zurueckBitmap = null;
				}
			if(uebernehmenBitmap != null){
				uebernehmenBitmap.recycle();
				uebernehmenBitmap = null;
				}
	
			System.gc();
			
			navLaunched = 0;
		}
	}

}
