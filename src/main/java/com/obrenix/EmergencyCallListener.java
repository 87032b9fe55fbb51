/*
 * Opens the Notruf screen from the start screen with a grow/shrink transition. Like navigateTo, it
 * sets navLaunched to 1, so the start screen's releaseResources treats leaving it as navigation.
 */
package com.obrenix;

import android.content.Intent;
import android.view.View;

import com.obrenix.tools.Notruf;
import com.kbm.R;

class EmergencyCallListener implements android.view.View.OnClickListener {
   final Startseite startScreen;

   EmergencyCallListener(Startseite startScreen) {
      this.startScreen = startScreen;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.startScreen, Notruf.class);
      NavigationActivity.navLaunched = 1;
      this.startScreen.startActivity(intent);
      this.startScreen.overridePendingTransition(R.anim.grow_from_middle, R.anim.shrink_to_middle);
   }
}
