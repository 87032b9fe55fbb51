/*
 * Click listener that flips toggleStates[5] between 0 and 1 and shows the matching bitmap on
 * option image 10.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInToggle5 implements View.OnClickListener {
    final Inzahlungnahme.SetupTask setupTask;

    TradeInToggle5(Inzahlungnahme.SetupTask task) {
        this.setupTask = task;
    }

    @Override
    public void onClick(View view) {
        // Only 0 counts as off; any other stored value, such as 1, takes the lower path and
        // becomes 0.
        if (this.setupTask.activity.toggleStates[5] == 0) {
            this.setupTask.activity.optionImage10.setImageBitmap(this.setupTask.activity.checkedBitmap);
            this.setupTask.activity.toggleStates[5] = 1;
            return;
        }
        this.setupTask.activity.optionImage10.setImageBitmap(this.setupTask.activity.uncheckedBitmap);
        this.setupTask.activity.toggleStates[5] = 0;
    }
}
