/*
 * CopyImagesClickListener posts this task 400 ms after the scroll block starts fading, so it makes
 * the block invisible once the fade has played.
 */
package com.obrenix.tools;

import android.view.View;
import com.obrenix.NavigationActivity;

class HideLayerTask implements Runnable {
   
   final CopyImagesClickListener copyImagesClick;

   HideLayerTask(CopyImagesClickListener listener) {
      copyImagesClick = listener;
   }

   public void run() {
      NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
   }
}
