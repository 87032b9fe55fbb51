/*
 * Hides the second quick-start dot on the host's app state; INVISIBLE keeps its layout space.
 */
package com.obrenix;

import android.view.View;

class HideViewRunnable2 implements Runnable {

  final ScreenHolder host;

  HideViewRunnable2(ScreenHolder paramScreenHolder) {
    this.host = paramScreenHolder;
  }

  @Override
  public void run() {
    this.host.appState.schnellstartPunkt2.setVisibility(View.INVISIBLE);
  }
}
