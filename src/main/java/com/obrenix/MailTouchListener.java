/*
 * Press feedback for the mail screen's back button: a tint of alpha 60 out of 255 on down, cleared
 * on up. The tint is also cleared for any other action except move, such as cancel, so it does not
 * stick.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class MailTouchListener implements android.view.View.OnTouchListener {
   final MailAllgemein mailScreen;

   MailTouchListener(MailAllgemein mailScreen) {
      this.mailScreen = mailScreen;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      // ACTION_DOWN darkens the back button as press feedback. Returning false
      // lets the click listener still fire.
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         this.mailScreen.backButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
         return false;
      } else if(event.getAction() == MotionEvent.ACTION_UP) {
         this.mailScreen.backButton.clearColorFilter();
         return false;
      } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
         // Move keeps the tint while the finger is still down.
         return false;
      }

      this.mailScreen.backButton.clearColorFilter();
      return false;
   }
}
