/*
 * Runnable that starts the page's shared rotate-in animation on quick-start box 4 and slides dot 4
 * out; HideWbRunnable hides that dot.
 */
package com.obrenix;

class StartBbWbAnimationsRunnable implements Runnable {
    final ScreenHolder owner;
    StartBbWbAnimationsRunnable(ScreenHolder screenhholder) {
        this.owner = screenhholder;
    }

    @Override public void run() {
/*
------------------------
Schnellstarter Box 4 einblenden, Punkt 4 herausschieben
*/
    this.owner.page.schnellstartBox4.startAnimation(this.owner.page.schnellstarterRotateIn);
    this.owner.page.schnellstartPunkt4.startAnimation(this.owner.page.slideOutAnim4);

    }
}
