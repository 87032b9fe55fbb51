package com.obrenix.tools;

import com.obrenix.NavigationActivity;

/**
 * Hides the scroll block after its 400 ms fade started by the camera click. Visibility 4 is
 * View.INVISIBLE.
 */
class HideOverlayTask implements Runnable {
   
   final CameraCaptureClickListener cameraClick;

   HideOverlayTask(CameraCaptureClickListener listener) {
      cameraClick = listener;
   }

   public void run() {
      NavigationActivity.scrollBlock.setVisibility(4);
   }
}
