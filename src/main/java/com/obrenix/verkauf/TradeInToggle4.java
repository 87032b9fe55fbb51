/*
 * Click listener that flips toggleStates[4] between 0 and 1 and shows the matching bitmap on
 * option image 9.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInToggle4 implements View.OnClickListener {
    final Inzahlungnahme.SetupTask setupTask;

    TradeInToggle4(Inzahlungnahme.SetupTask task) {
        this.setupTask = task;
    }

    @Override
    public void onClick(View view) {
        // Only 0 counts as off; any other stored value, such as 1, takes the lower path and
        // becomes 0.
        if (this.setupTask.activity.toggleStates[4] == 0) {
            this.setupTask.activity.optionImage9.setImageBitmap(this.setupTask.activity.checkedBitmap);
            this.setupTask.activity.toggleStates[4] = 1;
            return;
        }
        this.setupTask.activity.optionImage9.setImageBitmap(this.setupTask.activity.uncheckedBitmap);
        this.setupTask.activity.toggleStates[4] = 0;
    }
}
