/*
 * Click listener that checks option 8, unchecks option 7 and sets toggleStates[0] to 1; clicking
 * again leaves the same state.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInPresetThree implements View.OnClickListener {
    final Inzahlungnahme.SetupTask setupTask;

    TradeInPresetThree(Inzahlungnahme.SetupTask task) {
        this.setupTask = task;
    }

    @Override
    public void onClick(View view) {
        this.setupTask.activity.optionImage8.setImageBitmap(this.setupTask.activity.checkedBitmap);
        this.setupTask.activity.optionImage7.setImageBitmap(this.setupTask.activity.uncheckedBitmap);
        this.setupTask.activity.toggleStates[0] = 1;
    }
}
