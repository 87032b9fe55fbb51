/*
 * Runnable that hides quick-start dot 3 on the holder's page, using INVISIBLE so the dot keeps its
 * layout space.
 */
package com.obrenix;

import android.view.View;

class HideVbRunnable implements Runnable {
    final ScreenHolder owner;
    HideVbRunnable(ScreenHolder screenhholder) {
        this.owner = screenhholder;
    }

    @Override public void run() {
/*
------------------------
Schnellstarter Punkt 3 ausblenden.
*/
    this.owner.page.schnellstartPunkt3.setVisibility(View.INVISIBLE);
    }
}
