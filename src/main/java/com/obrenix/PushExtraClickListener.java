/*
 * Back handler for Dse. It calls goBack("push") when the launching intent has a push extra of "1"
 * or "2", and goBack(null) in every other case.
 */
package com.obrenix;

import android.view.View;

class PushExtraClickListener implements View.OnClickListener {
  PushExtraClickListener(Dse dse) {
    this.settings = dse;
  }

  public void onClick(View view) {
    if(this.settings.getIntent().hasExtra("push") && (this.settings.getIntent().getStringExtra("push").equals("1") || this.settings.getIntent().getStringExtra("push").equals("2"))) {
      this.settings.goBack("push");
    } else {
      this.settings.goBack((String)null);
    }
  }

  final Dse settings;
}
