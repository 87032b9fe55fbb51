/*
 * Opens the system image picker when clicked. Before launching, it fades out the shared scroll
 * block, animates the owner's popup away and stores the request code statically, so the owner can
 * tell which image slot the picked result belongs to.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;

/**
 ******************************************
 * Beim Klick auf einen Button wird eine Bildauswahl gestartet
 ******************************************
 */
class ImageChooserClickListener implements View.OnClickListener
{
	final PPDetailEinstellen owner;
	final int requestCode;

	ImageChooserClickListener(PPDetailEinstellen owner, int requestCode)
	{
		this.owner = owner;
		this.requestCode = requestCode;
	}

    @Override
    public void onClick(View v)
    {
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        // The fade-out animation starts at once; ScrollAnimHideRunnable runs 400 ms later on the
        // scroll block's message queue.
        NavigationActivity.scrollBlock.postDelayed(new ScrollAnimHideRunnable(this), 400);

        owner.popup.startAnimation(owner.hidePopupAnim);
        Intent intentFile = new Intent();
        intentFile.setType("image/*");

        intentFile.setAction(Intent.ACTION_GET_CONTENT);
        intentFile.addCategory(Intent.CATEGORY_OPENABLE);
        // The code is saved before startActivityForResult, so it is already set when the result
        // comes back.
        PPDetailEinstellen.textSaved = requestCode;
        // Set to 0 here, while the listeners that switch screens set it to 1 before starting an
        // activity.
        NavigationActivity.navLaunched = 0;
        owner.startActivityForResult(intentFile, requestCode);
    }
}
