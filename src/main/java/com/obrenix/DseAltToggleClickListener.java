/*
 * Marks the rgm choice as yes by showing the checked bitmap on rgmYesView and the unchecked one on
 * rgmNoView, then passes value 1 with id 1 to appData.setIntValues.
 */
package com.obrenix;

import android.view.View;

class DseAltToggleClickListener implements View.OnClickListener {

    final Dse dse;

    DseAltToggleClickListener(Dse dse) {
        this.dse = dse;
    }

    @Override
    public void onClick(View v) {
        dse.rgmYesView.setImageBitmap(dse.checkedBitmap);
        dse.rgmNoView.setImageBitmap(dse.uncheckedBitmap);

        int[] rgm = new int[]{1};
        int[] id = new int[]{1};

        dse.appData.setIntValues(rgm, id);
    }
}
