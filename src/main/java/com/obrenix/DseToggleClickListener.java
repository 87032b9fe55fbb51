/*
 * Marks the rgt choice as no by showing the unchecked bitmap on rgtYesView and the checked one on
 * rgtNoView, then passes value 0 with id 0 to appData.setIntValues.
 */
package com.obrenix;

import android.view.View;

class DseToggleClickListener implements View.OnClickListener {

    final Dse dse;

    DseToggleClickListener(Dse dse) {
        this.dse = dse;
    }

    @Override
    public void onClick(View v) {
        dse.rgtYesView.setImageBitmap(dse.uncheckedBitmap);
        dse.rgtNoView.setImageBitmap(dse.checkedBitmap);

        int rgt[] = new int[]{0};
        int id[] = new int[]{0};

        dse.appData.setIntValues(rgt, id);
    }
}
