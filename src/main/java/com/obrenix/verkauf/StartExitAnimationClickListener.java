/*
 * Closes the Checkliste popup on a click: it starts the popup's hide animation and fades out the
 * shared scroll block and the click-blocking layer.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

class StartExitAnimationClickListener implements View.OnClickListener{
  private final Checkliste screen;
  StartExitAnimationClickListener(Checkliste screen){
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {
    screen.popupLayout.startAnimation(screen.hideAnimation);
    NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
    screen.clickBlockLayout.startAnimation(NavigationActivity.fadeOutOwn);
    // Both layers are set INVISIBLE right after their fade starts; a view with a running animation
    // is still drawn, so they fade out and then stay hidden.
    NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
    screen.clickBlockLayout.setVisibility(View.INVISIBLE);
  }
}
