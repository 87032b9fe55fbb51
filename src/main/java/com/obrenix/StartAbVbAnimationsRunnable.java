/*
 * Runnable that starts the page's shared rotate-in animation on quick-start box 3 and slides dot 3
 * out; HideVbRunnable hides that dot.
 */
package com.obrenix;

class StartAbVbAnimationsRunnable implements Runnable {
    final ScreenHolder owner;
    StartAbVbAnimationsRunnable(ScreenHolder screenhholder) {
        this.owner = screenhholder;
    }

    @Override public void run() {
/*
------------------------
Schnellstarter Box 3 einblenden, Punkt 3 herausschieben
*/
    this.owner.page.schnellstartBox3.startAnimation(this.owner.page.schnellstarterRotateIn);
    this.owner.page.schnellstartPunkt3.startAnimation(this.owner.page.slideOutAnim3);
    }
}
