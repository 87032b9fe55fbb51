/*
 * Updates the page indicator dots when the image spinner selection changes: the selected dot gets
 * kreis and its direct neighbours get kreis_grau.
 */
package com.obrenix.verkauf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.kbm.R;

class PageIndicatorListener3 implements AdapterView.OnItemSelectedListener {
	final Detail.LoadImagesTask spinnerHandler;
	
	PageIndicatorListener3 (Detail.LoadImagesTask spinnerHandler) {
		this.spinnerHandler = spinnerHandler;
	}
	
	@Override
	public void onItemSelected (AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Die Punkte der Seitenanzeige haben die IDs 1000 + Bildindex
		((ImageView)spinnerHandler.detail.findViewById(1000 + arg2)).setImageResource(R.drawable.kreis);
		// Only the dots next to the selection are greyed, and the others keep their image.
		// Example: with imageCount "5" and selection 4, dot 1004 is marked and 1003 greyed; 1005
		// is skipped since 4 is the last index.
		if (arg2!=0) {
			((ImageView)spinnerHandler.detail.findViewById(999 + arg2)).setImageResource(R.drawable.kreis_grau);
		}
		if (arg2 != Integer.valueOf(spinnerHandler.detail.imageCount)-1) {
			((ImageView)spinnerHandler.detail.findViewById(1001 + arg2)).setImageResource(R.drawable.kreis_grau);
		}
		
	}

	@Override
	public void onNothingSelected (AdapterView<?> arg0) {}		
}
