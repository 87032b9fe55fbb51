/*
 * Opens the gross screen for a tapped photo in the gallery detail grid. It stores a file URL for
 * that photo and a page_before marker in the private "galerie" preferences, sets the static
 * navLaunched flag, then starts gross with a fade animation.
 */
package com.obrenix.aktuelles;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrenix.NavigationActivity;
import com.obrenix.gross;
import com.kbm.R;

class FotogalerieDetailItemClickListener implements AdapterView.OnItemClickListener
{
	/** The instance of this class's parent */
	final FotogalerieDetail.DownloadImagesTask	parent;
	
	/** Constructor method. 
	 * @param theParent The instance of this class's parent, in this case the class FotogalerieDetail.DownloadImagesTask. */
	FotogalerieDetailItemClickListener (FotogalerieDetail.DownloadImagesTask theParent)
	{
		/* Assign member variables */
		this.parent = theParent;
	}

	@Override
	public void onItemClick(AdapterView<?> parentView, View view, int position,
			long id) {
		SharedPreferences.Editor editor = parent.detail.getSharedPreferences("galerie", Context.MODE_PRIVATE).edit();
		editor.putString("file_location", "file://" + parent.detail.getFilesDir() + "/galerie_img" + (position + 1) + ".jpg");
		editor.putString("page_before", "1");
		// commit writes synchronously, so both values are stored before gross is started below.
		editor.commit();
		
		Intent startBildanzeige = new Intent(parent.detail, gross.class);
		NavigationActivity.navLaunched = 1;
		parent.detail.startActivity(startBildanzeige);
		parent.detail.overridePendingTransition( R.anim.fade_in_gross, R.anim.fade_out_gross);
	}
}
