/*
 * Click listener that makes option 6 the only choice in a six-option group: its image shows
 * checked, the other five show unchecked, and the selection array matches.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInPresetTwo implements View.OnClickListener {
    final Inzahlungnahme.SetupTask setupTask;

    TradeInPresetTwo(Inzahlungnahme.SetupTask task) {
        this.setupTask = task;
    }

    @Override
    public void onClick(View view) {
        this.setupTask.activity.optionImage1.setImageBitmap(this.setupTask.activity.uncheckedBitmap);
        this.setupTask.activity.optionImage2.setImageBitmap(this.setupTask.activity.uncheckedBitmap);
        this.setupTask.activity.optionImage3.setImageBitmap(this.setupTask.activity.uncheckedBitmap);
        this.setupTask.activity.optionImage4.setImageBitmap(this.setupTask.activity.uncheckedBitmap);
        this.setupTask.activity.optionImage5.setImageBitmap(this.setupTask.activity.uncheckedBitmap);
        this.setupTask.activity.optionImage6.setImageBitmap(this.setupTask.activity.checkedBitmap);
        // Indices 0 to 5 match optionImage1 to optionImage6, so after a click selection is
        // 0,0,0,0,0,1 whatever it held before; repeated clicks give the same result.
        this.setupTask.activity.selection[0] = 0;
        this.setupTask.activity.selection[1] = 0;
        this.setupTask.activity.selection[2] = 0;
        this.setupTask.activity.selection[3] = 0;
        this.setupTask.activity.selection[4] = 0;
        this.setupTask.activity.selection[5] = 1;
    }
}
