/*
 * Starts two animations at once on the host's app state: the rotate-in on the second quick-start
 * box and the slide-out on its dot.
 */
package com.obrenix;

class StartAnimationRunnable implements Runnable {

  final ScreenHolder host;

  StartAnimationRunnable(ScreenHolder paramScreenHolder) {
    this.host = paramScreenHolder;
  }

  @Override
  public void run() {
    this.host.appState.schnellstartBox2.startAnimation(this.host.appState.schnellstarterRotateIn);
    this.host.appState.schnellstartPunkt2.startAnimation(this.host.appState.slideOutAnim2);
  }
}
