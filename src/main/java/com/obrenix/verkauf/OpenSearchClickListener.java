/*
 * Copies the eight Fahrzeugart check flags into appData at indices 0 to 7, marks the navigation as
 * launched, then opens Fahrzeugsuche with a slide transition.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class OpenSearchClickListener implements View.OnClickListener {
  private final Ausstattung_und_Fahrzeugart screen;
  OpenSearchClickListener(Ausstattung_und_Fahrzeugart screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View v) {
	  screen.appData.setBooleanValues(screen.checkedFlagsFahrzeugart, new int[]{0, 1, 2, 3, 4, 5, 6, 7});
    final Intent goSearch = new Intent(screen, Fahrzeugsuche.class);
    NavigationActivity.navLaunched = 1;
    screen.startActivity(goSearch);
    // overridePendingTransition has to come right after startActivity to replace the default
    // animation of that launch.
    screen.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
  }
}
