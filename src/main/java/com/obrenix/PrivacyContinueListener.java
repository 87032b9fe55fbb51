/*
 * Goes back from the privacy screen. When the "push" extra is "1" or "2", it goes back with
 * direction "push". With any other value or no extra, it passes null.
 */
package com.obrenix;

import android.view.View;

class PrivacyContinueListener implements android.view.View.OnClickListener {
   final Datenschutz privacyScreen;

   PrivacyContinueListener(Datenschutz privacyScreen) {
      this.privacyScreen = privacyScreen;
   }

   @Override
   public void onClick(View view) {
      // navigateTo stores "2" under this key when it is called with the push direction.
      if(this.privacyScreen.getIntent().hasExtra("push")) {
         String pushValue = this.privacyScreen.getIntent().getStringExtra("push");
         if(pushValue.equals("1")) {
            this.privacyScreen.goBack("push");
            return;
         } else if(pushValue.equals("2")) {
            this.privacyScreen.goBack("push");
            return;
         } else {
            this.privacyScreen.goBack((String)null);
         }
      } else {
         this.privacyScreen.goBack((String)null);
      }

   }
}
