/*
 * Copies the screen's checked equipment flags into the array that appData.getEquipmentFlags()
 * returns, then opens Fahrzeugsuche with a slide-right transition.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.view.View;

import com.kbm.R;
import com.obrenix.NavigationActivity;

/**
 * Takes over the equipment flags 0 to 25 into the search state, then opens the vehicle search.
 */
class ApplyClickListener implements View.OnClickListener {
  private final Ausstattung_und_Fahrzeugart screen;

  ApplyClickListener(Ausstattung_und_Fahrzeugart screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View v) {
    // The target must be at least checkedFlagsAusstattung.length long, or arraycopy throws; target
    // entries beyond that length keep their values.
    System.arraycopy(screen.checkedFlagsAusstattung, 0, screen.appData.getEquipmentFlags(), 0, screen.checkedFlagsAusstattung.length);
    final Intent goSearch = new Intent(screen, Fahrzeugsuche.class);
    // 1 marks that another screen of the app is being opened; Wetter and Parkplatzliste free
    // resources in onStop only on 1.
    NavigationActivity.navLaunched = 1;
    screen.startActivity(goSearch);
    screen.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
  }
}
