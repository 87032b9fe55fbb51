/*
 * Click listener for one answer box of the consent screen. It shows the answer as checked and its
 * partner as unchecked, then stores its value in the question's appData slot.
 */
package com.obrenix;

import android.view.View;
import android.widget.ImageView;

/**
 * One answer of the consent screen: checks its box, unchecks the other answer of the question and
 * stores the value (0 Nein, 1 Ja) in the question's slot.
 */
class DseChoiceClickListener implements View.OnClickListener {
    final Dse dse;
    final ImageView chosenView;
    final ImageView otherView;
    /**
     * The question's slot: 0, 1 or 2.
     */
    final int slot;
    final int value;
    DseChoiceClickListener(Dse dse, ImageView chosenView, ImageView otherView, int slot, int value) {
        this.dse = dse;
        this.chosenView = chosenView;
        this.otherView = otherView;
        this.slot = slot;
        this.value = value;
    }
    @Override
    public void onClick(View v) {
        chosenView.setImageBitmap(dse.checkedBitmap);
        otherView.setImageBitmap(dse.uncheckedBitmap);
        // Overwrites the slot's unanswered 4. For example, the third question's Nein writes 0 to
        // slot 2.
        dse.appData.setIntValues(new int[]{value}, new int[]{slot});
    }
}
