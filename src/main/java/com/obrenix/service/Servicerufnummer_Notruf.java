package com.obrenix.service;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

/**
 * Breakdown help screen: one full width button per number from the first part of the stored value.
 */
public class Servicerufnummer_Notruf extends NavigationActivity{
	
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
		String pannenhilfeData = db.getValue("tbl_kunde", "db_24h_servicerufnummer", "0");
		
		// check to see if data is present and correctly formatted
		if(!pannenhilfeData.equals("0") && pannenhilfeData.contains(";"))
		{
		    	// A limit of -1 keeps a trailing empty part, so rows[1] exists even for a value ending in ";".
		    	rows = pannenhilfeData.split(";", -1);
		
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
			// if there is not a valid Pannenhilfe number listed, then leave the screen
			    goBack("down");
		}
		
		phoneCount = numbers.length;   // save the amount of numbers we have	
		
		
		TextView textFiling = (TextView)findViewById(R.id.tv_ueberschrift);
		textFiling.setText("Pannenhilfe");
		textFiling.setTextColor(Color.parseColor("#FFFFFF"));
		textFiling.setTextSize(20);
		textFiling.setTypeface(null, Typeface.BOLD);
		
		
		// set up the cancel button on top right
		final ImageView cancelButton = (ImageView)findViewById(R.id.btn_abbrechen);
		
		cancelButton.setOnClickListener(new EmergencyCallClickListener(this));
		cancelButton.setOnTouchListener(new NotrufImageTouchListener(this, cancelButton));
		
		
		// look up the layout that holds the buttons
		LinearLayout buttonSurface = (LinearLayout) findViewById(R.id.layout_tblersatz);
		
		// and now we scale the buttons so they are all one over one
		if(phoneCount <=6)
		{
			buttonSurface.setWeightSum(6);
		}
		else
		{
			buttonSurface.setWeightSum(phoneCount);
		}
		
		
		// prepare for our text view elements
		TextView textFill;
		
		// add each of the new buttons to the table
		for(int x=0; x < phoneCount; x++)
		{
			
			// Set up the text that will sit on each of the buttons
			// new text view will be generated for each button
		    textFill = new TextView(getApplicationContext());
		    textFill.setText(numbers[x]);
		    textFill.setTextColor(Color.parseColor("#FFFFFF"));
		    textFill.setTextSize(20);
		    textFill.setGravity(Gravity.CENTER);
		    textFill.setTypeface(null, Typeface.BOLD);
			
			// Only trying to use this to hold the button images
			ImageView buttonImage;

			// layouts
			LinearLayout.LayoutParams cParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			LinearLayout.LayoutParams lllp;
			RelativeLayout rl;
			
			// prepare each of our buttons to fill the weight more evenly
			lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
			
			lllp.gravity = Gravity.CENTER_VERTICAL;
			
			rl = new RelativeLayout(getApplicationContext());
			
			// set image view for background of button
			buttonImage = new ImageView(getApplicationContext());
			buttonImage.setImageResource(R.drawable.btn_startseite_grau);
			buttonImage.setScaleType(ImageView.ScaleType.FIT_XY);
				
			// buffer back a bit from the side so it will not touch the sides
			buttonImage.setPadding(2, 2, 2, 2);
			
			// set click listener for the button
			rl.setOnClickListener(new PannenhilfeClickListener(this, x, buttonImage));
			
			// Image first, then text, so the label is drawn on top of the button background.
			rl.addView(buttonImage, cParams);
			rl.addView(textFill, cParams);
			buttonSurface.addView(rl, lllp);
			
			
			rl.setOnTouchListener(new NotrufButtonTouchListener(this, buttonImage));
			
			
			
		}  // end of for x < phoneCount
		
		
		
	}	// end of onCreate
		
	
	@Override
	public void onStop()
	{
		super.onStop();
		
		// reset the navigation flag
		       if(NavigationActivity.navLaunched == 1)
		       {
		    	   NavigationActivity.navLaunched = 0;
		       }
		
	}  // end of onStop method
	
}
