/*
 * Ties Checkliste state to an animation: when it starts, the select button and wheel are disabled
 * so they cannot be used mid-animation; when it ends, popupLayout is hidden and updateSelection
 * runs.
 */
package com.obrenix.verkauf;

import android.view.View;
import android.view.animation.Animation;

class HideAndResetAnimationListener implements Animation.AnimationListener {
  private final Checkliste screen;
  HideAndResetAnimationListener(Checkliste screen) {
    this.screen = screen;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    screen.popupLayout.setVisibility(View.INVISIBLE);
    screen.updateSelection();
  }

  @Override
  public void onAnimationRepeat(Animation animation) {}

  @Override
  public void onAnimationStart(Animation animation) {
    // These two controls are enabled again by EnableButtonsAnimationListener when its animation
    // ends.
    screen.selectButton.setEnabled(false);
    screen.wheelView.setEnabled(false);
  }
}
