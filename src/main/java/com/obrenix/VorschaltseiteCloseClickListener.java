/*
 * Click handler that closes the map start page through closePage with a null argument and sets a
 * slide-right enter and push-right-out exit animation.
 */
package com.obrenix;

import android.view.View;

import com.kbm.R;

class VorschaltseiteCloseClickListener implements View.OnClickListener {

  final VorschaltseiteMap map;

  VorschaltseiteCloseClickListener(VorschaltseiteMap paramVorschaltseiteMap) {
    this.map = paramVorschaltseiteMap;
  }

  @Override
  public void onClick(View paramView) {
    this.map.closePage((String) null);
    this.map.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
  }
}
