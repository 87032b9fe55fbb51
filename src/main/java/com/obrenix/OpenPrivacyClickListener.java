/*
 * Click handler on Dse that opens the Datenschutz screen with a slide-left transition. It sets
 * navLaunched to 1 before starting it.
 */
package com.obrenix;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.kbm.R;

class OpenPrivacyClickListener implements View.OnClickListener {
  OpenPrivacyClickListener(Dse dse) {
    this.settings = dse;
  }

  public void onClick(View view) {
    ((ImageView)view).setColorFilter(Color.argb(0, 0, 0, 0));
    Intent intent = new Intent(view.getContext(), Datenschutz.class);
    NavigationActivity.navLaunched = 1;
    // A push extra of "1" or "2" is handed on as "2"; any other value, or no extra, passes nothing
    // on.
    if(this.settings.getIntent().hasExtra("push") && (this.settings.getIntent().getStringExtra("push").equals("1") || this.settings.getIntent().getStringExtra("push").equals("2"))) {
      intent.putExtra("push", "2");
    }

    this.settings.startActivity(intent);
    this.settings.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
  }

  final Dse settings;
}
