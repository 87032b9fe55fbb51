/*
 * Opens managed dialog 4 of the Servicetermin screen through showDialog on each click.
 */
package com.obrenix.service;

import android.view.View;

class ShowDialog4ClickListener implements View.OnClickListener {
    final Servicetermin screen;

    ShowDialog4ClickListener(Servicetermin servicetermin) {
        this.screen = servicetermin;
    }

    @Override
    public void onClick(View v) {
        this.screen.showDialog(4);
    }
}
