/*
 * Appends one tappable row to container for each index below the activity's phoneCount. Each row
 * holds an icon with a bold white centered number on top. Each row gets a click listener carrying
 * its index and a touch listener that tints the icon. Row height derives from scroll's measured
 * height, so this must run after scroll is measured.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.kbm.R;

class HotlineListPopulateRunnable implements Runnable {

	Servicerufnummer_24h_termin activity;
	LinearLayout container;
	ScrollView scroll;
	
	/**
	 * Takes scroll before container, the reverse of the field order.
	 */
	HotlineListPopulateRunnable ( Servicerufnummer_24h_termin _activity, ScrollView _scroll, LinearLayout _container ) {
		activity = _activity;
		scroll = _scroll;
		container = _container;
	}
	
	@Override
	public void run() {
		int i = 0;
		while ( i < activity.phoneCount ) {
			TextView number = new TextView ( activity.getApplicationContext() );
			number.setText ( activity.numbers [ i ] );
			number.setTextColor ( Color.parseColor ( "#FFFFFF" ) );
			number.setTextSize ( 20 );
			number.setGravity ( Gravity.CENTER );
			number.setTypeface ( null, Typeface.BOLD);
			LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams ( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT );
			
			RelativeLayout layout = new RelativeLayout ( activity.getApplicationContext() );
			// One sixth of the scroll's measured height, truncated: 905 px gives 150 px rows, so
			// six rows fill the view and more must scroll. A height of 0 gives zero-height rows.
			LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams ( LinearLayout.LayoutParams.MATCH_PARENT, scroll.getMeasuredHeight() / 6 );
			containerParams.gravity = Gravity.CENTER_VERTICAL;
			
			ImageView icon = new ImageView ( activity.getApplicationContext() );
			icon.setImageResource ( R.drawable.btn_startseite_grau );
			icon.setScaleType ( ScaleType.FIT_XY );
			icon.setPadding ( 2, 2, 2, 2 );
			
			// The icon is added first so the number, added second, draws on top of it; both fill
			// the row.
			layout.addView ( icon, textParams );
			layout.addView ( number, textParams );
			container.addView ( layout, containerParams );
			
			layout.setOnClickListener ( new HotlineItemClickListener ( this, i, icon ) );
			layout.setOnTouchListener ( new HotlineItemTouchListener ( this, icon ) );
			
			++i;
		}
	}
}
