package com.obrenix.service;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

/**
 * Screen that lists the 24h appointment numbers stored as "numbers;extras", each part comma
 * separated.
 */
public class Servicerufnummer_24h_termin extends NavigationActivity{
	
	float phoneCount;     // saves the amount of numbers we have
	String[] rows;        // the parts of the stored data, separated by ";"
	final int startIndex = 0;
	String[] numbers = {""};    // saves all the different numbers
	String[] extraNumbers = {""};    // save this for other functions that might need them later.
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.servicerufnummern);
		// The default "0" has no ";", so a missing value takes the goBack branch below.
		String service24hData = db.getValue("tbl_kunde", "db_24h_servicerufnummer", "0");
		
		// check to see if data is correctly formatted
		if(service24hData.contains(";"))
		{
			// Only the first two parts are read; empty trailing parts are kept, so a value like "a;"
			// still yields an (empty) second part.
			rows = service24hData.split(";", -1);
			
			// A single number is stored in the preset one-element array instead of replacing it.
			if(rows[0].contains(","))
			    numbers = rows[0].split(",");  // separate out the real numbers to dial from first row
			else
				numbers[0] = rows[0];
			
			if(rows[1].contains(","))
			    extraNumbers = rows[1].split(",");  // separate out the extra numbers such as faxes, etc
			else
			    extraNumbers[0] = rows[1];
		}
		else
		{
		//  if there is not a valid 24h-Termin number listed, then leave the screen
		    goBack("down");
		}
		
		// After goBack the arrays still hold one empty entry, so the count is 1 and the rest of
		// setup still runs.
		phoneCount = numbers.length;   // save the amount of numbers we have
		
		
		TextView textFiling = (TextView)findViewById(R.id.tv_ueberschrift);
		textFiling.setText("24h-Termin");
		textFiling.setTextColor(Color.parseColor("#FFFFFF"));
		textFiling.setTextSize(20);
		textFiling.setTypeface(null, Typeface.BOLD);
		
		// set up the cancel button on top right
		final ImageView cancelButton = (ImageView)findViewById(R.id.btn_abbrechen);
		
		cancelButton.setOnClickListener(new ServiceRufnummerDownListener(this));
		cancelButton.setOnTouchListener(new HotlineImageTouchListener(this, cancelButton));
		
		// set up fields inside
		final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView_element);
		final LinearLayout textSurface = (LinearLayout) findViewById(R.id.layout_tblersatz);
		// Posting with zero delay fills the list after the current layout pass, once the scroll
		// view has been attached.
		scrollView.postDelayed(new HotlineListPopulateRunnable(this, scrollView, textSurface), 0);
		
	}	// end of onCreate	
}
