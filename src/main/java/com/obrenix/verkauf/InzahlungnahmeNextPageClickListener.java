/*
 * Moves the Inzahlungnahme flow from its first fragment to the second by fading in three page
 * layouts, swapping fragments, setting pageState to 6, configuring the datenschutz section and
 * briefly disabling the next button.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import android.support.v4.app.FragmentTransaction;
import com.obrenix.NavigationActivity;
import com.kbm.R;

class InzahlungnahmeNextPageClickListener implements View.OnClickListener
{
	final Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHost;

	InzahlungnahmeNextPageClickListener(Inzahlungnahme.InzahlungnahmeHandlers host) { inzahlungnahmeHost = host; }

	public void onClick(View view)
	{
		// Fade in and show all page layouts
		NavigationActivity.fadeInOwn.reset();
		// fadeInOwn is a shared animation rewound just above, so all three layouts fade in
		// together from the start.
		inzahlungnahmeHost.host.page1Layout.startAnimation(NavigationActivity.fadeInOwn);
		inzahlungnahmeHost.host.page2Layout.startAnimation(NavigationActivity.fadeInOwn);
		inzahlungnahmeHost.host.page3Layout.startAnimation(NavigationActivity.fadeInOwn);

		// Visibility is set after the fades begin, so the layouts appear through the animation.
		inzahlungnahmeHost.host.page1Layout.setVisibility(View.VISIBLE);		
		inzahlungnahmeHost.host.page2Layout.setVisibility(View.VISIBLE);		
		inzahlungnahmeHost.host.page3Layout.setVisibility(View.VISIBLE);

		// Start Fragments
		FragmentTransaction ft = inzahlungnahmeHost.host.getSupportFragmentManager().beginTransaction();
		// Custom animations apply only to operations added after this call, so it must precede
		// hide and show.
		ft.setCustomAnimations(R.anim.slide_left, R.anim.push_right_out );						
		inzahlungnahmeHost.host.pageState  = 6;
		ft.hide(inzahlungnahmeHost.host.firstFragment);
		ft.show(inzahlungnahmeHost.host.secondFragment);						
		// commit only schedules the transaction, so pageState is already 6 before the fragments
		// actually change.
		ft.commit();

		inzahlungnahmeHost.host.configureSection(inzahlungnahmeHost.host.datenschutzSection,R.id.text_datenschutz);
		// Same section again, this time with the inhalt_datenschutz id.
		inzahlungnahmeHost.host.configureSection(inzahlungnahmeHost.host.datenschutzSection,R.id.inhalt_datenschutz);

		inzahlungnahmeHost.host.nextButton.setColorFilter(Color.argb(120,255,255,255),PorterDuff.Mode.SRC_ATOP);
		// Tinted pale and disabled so further taps do nothing; a DisableSingleButtonRunnable given
		// this listener runs 400 ms later on the host's handler.
		inzahlungnahmeHost.host.nextButton.setEnabled(false);
		inzahlungnahmeHost.host.handler.postDelayed(new DisableSingleButtonRunnable(this),400);	
	} 
}
