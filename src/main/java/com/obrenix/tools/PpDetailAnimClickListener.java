/*
 * Click listener on PPDetailEinstellen that fades out the shared NavigationActivity.scrollBlock,
 * hides popup2 with hidePopup2Anim and schedules ParkplatzSavedDialog to run 400 ms later.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

class PpDetailAnimClickListener implements View.OnClickListener {

   final PPDetailEinstellen detailPage;

   PpDetailAnimClickListener(PPDetailEinstellen d) {
      detailPage = d;
   }

   @Override
   public void onClick(View view) {
      NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
      NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
      //add a small delay for displaying of dialog
      NavigationActivity.scrollBlock.postDelayed(new ParkplatzSavedDialog(this), 400);

      // Both animations start at once; only the dialog waits for the delay.
      detailPage.popup2.startAnimation(detailPage.hidePopup2Anim);
   }
}
