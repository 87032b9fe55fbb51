/*
 * Makes the privacy screen's navigation background visible and then toggles its navigation.
 */
package com.obrenix;

import android.view.View;

class PrivacyClickListener2 implements android.view.View.OnClickListener {
   final Datenschutz privacyScreen;

   PrivacyClickListener2(Datenschutz privacyScreen) {
      this.privacyScreen = privacyScreen;
   }

   @Override
   public void onClick(View view) {
      this.privacyScreen.navigationBackground.setVisibility(View.VISIBLE);
      this.privacyScreen.toggleNavigation();
   }
}
