/*
 * Runnable posted 400 ms after SeiteDreiSaveClickListener starts fading the scroll block; it hides
 * the block and shows presentIconBitmap in timeImage.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

class SeiteDreiImageRunnable implements Runnable {

   final SeiteDreiSaveClickListener owner;

   SeiteDreiImageRunnable(SeiteDreiSaveClickListener o) {
      owner = o;
   }

   @Override
   public void run() {
      NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
      owner.seiteDrei.timeImage.setImageBitmap(owner.seiteDrei.presentIconBitmap);
   }
}
