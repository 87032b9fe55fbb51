/*
 * Click listener for the parking meter screen; its onClick is empty, so a click has no effect.
 */
package com.obrenix.tools;

import android.view.View;

class ParkuhrNoopClickListener implements View.OnClickListener {
    final Parkuhr owner;

    ParkuhrNoopClickListener( Parkuhr owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
            }
}
