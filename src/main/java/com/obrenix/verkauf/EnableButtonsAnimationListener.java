/*
 * Re-enables the Checkliste select button and wheel when an animation ends;
 * HideAndResetAnimationListener disables the same two controls when its animation starts, and
 * start and repeat events are ignored here.
 */
package com.obrenix.verkauf;

import android.view.animation.Animation;

class EnableButtonsAnimationListener implements Animation.AnimationListener {
  private final Checkliste screen;
  EnableButtonsAnimationListener(Checkliste screen) {
    this.screen = screen;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    screen.selectButton.setEnabled(true);
    screen.wheelView.setEnabled(true);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {}

  @Override
  public void onAnimationStart(Animation animation) {}
}
