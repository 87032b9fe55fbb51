/*
 * Click listener that shows option 12 as checked and option 13 as unchecked, then writes 1 into
 * element 0 of the array getTradeInFlags returns.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInPresetFour implements View.OnClickListener {
    final Inzahlungnahme.SetupTask setupTask;

    TradeInPresetFour(Inzahlungnahme.SetupTask task) {
        this.setupTask = task;
    }

    @Override
    public void onClick(View view) {
        this.setupTask.activity.optionImage12.setImageBitmap(this.setupTask.activity.checkedBitmap);
        this.setupTask.activity.optionImage13.setImageBitmap(this.setupTask.activity.uncheckedBitmap);
        this.setupTask.activity.appData.getTradeInFlags()[0] = 1;
    }
}
