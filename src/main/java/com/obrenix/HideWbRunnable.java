/*
 * Runnable that hides quick-start dot 4 on the holder's page, using INVISIBLE so the dot keeps its
 * layout space.
 */
package com.obrenix;

import android.view.View;

class HideWbRunnable implements Runnable {
    final ScreenHolder owner;
    HideWbRunnable(ScreenHolder screenhholder) {
        this.owner = screenhholder;
    }

    @Override public void run() {
/*
------------------------
Schnellstarter Punkt 4 ausblenden
*/
    this.owner.page.schnellstartPunkt4.setVisibility(View.INVISIBLE);
    }
}
