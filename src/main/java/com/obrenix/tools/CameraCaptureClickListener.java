/*
 * Handles a click on a camera button. It fades out the shared scroll block and queues
 * HideOverlayTask to hide it once the 400 ms fade ends. It plays the popup's hide animation, then
 * launches the system image-capture activity with a slide transition.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.kbm.R;
import com.obrenix.NavigationActivity;

class CameraCaptureClickListener implements View.OnClickListener {
   
   final PPDetailEinstellen detail;
   final int imageIndex;

   CameraCaptureClickListener(PPDetailEinstellen einstellen, int index) {
      detail = einstellen;
      imageIndex = index;
   }

   public void onClick(View view) {
      NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
      NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
      NavigationActivity.scrollBlock.postDelayed(new HideOverlayTask(this), 400L);
      detail.popup.startAnimation(detail.hidePopupAnim);
      detail.pendingCount = 1;
      // imageIndex is stored in the static textSaved and also used as the request code, so the
      // result comes back under that index.
      PPDetailEinstellen.textSaved = imageIndex;
      NavigationActivity.navLaunched = 0;
      Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      detail.startActivityForResult(intent, PPDetailEinstellen.textSaved);
      detail.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
   }
}
