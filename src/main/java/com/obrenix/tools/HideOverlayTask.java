package com.obrenix.tools;

import android.view.View;
import com.obrenix.NavigationActivity;

/**
 * Hides the scroll block after its 400 ms fade started by the camera click.
 */
class HideOverlayTask implements Runnable {
   
   final CameraCaptureClickListener cameraClick;

   HideOverlayTask(CameraCaptureClickListener listener) {
      cameraClick = listener;
   }

   public void run() {
      NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
   }
}
