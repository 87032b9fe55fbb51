/*
 * Home button handler that does nothing when the current activity is already Startseite. Otherwise
 * it clears the back stack, sets navLaunched to 1 and starts Startseite with a grow-and-shrink
 * transition.
 */
package com.obrenix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.kbm.R;

import java.util.ArrayList;

class NavigateHomeClickListener implements View.OnClickListener {
  NavigateHomeClickListener(NavigationActivity home, Activity current) {
    this.home = home;
    this.current = current;
  }

  public void onClick(View view) {
    // Object's default toString gives "ClassName@hash", so the part before "@" is the full class
    // name, e.g. "com.obrenix.Impressum", which is compared with Startseite's.
    String currentName = "" + this.current;
    currentName = currentName.split("@")[0];
    String startseiteName = Startseite.class.getName();
    if(!startseiteName.equals(currentName)) {
      this.home.setBackStack((ArrayList)null);
      Intent intent = new Intent(this.home.getApplicationContext(), Startseite.class);
      NavigationActivity.navLaunched = 1;
      this.home.startActivity(intent);
      this.home.overridePendingTransition(R.anim.grow_from_middle, R.anim.shrink_to_middle);
    }

  }

  final Activity current;
  final NavigationActivity home;
}
