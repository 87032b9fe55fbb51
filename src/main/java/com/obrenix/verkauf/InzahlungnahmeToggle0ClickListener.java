/*
 * Flips toggle0State[0] between 0 and 1 on each click and shows the matching bitmap on
 * toggle0Image.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungnahmeToggle0ClickListener implements View.OnClickListener {

    final Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHolder;

    InzahlungnahmeToggle0ClickListener(Inzahlungnahme.InzahlungnahmeHandlers holder) {
        inzahlungnahmeHolder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only 0 counts as inactive: 0 becomes 1 with the checked image, while 1, or any other
        // value such as 2, becomes 0 with the unchecked image.
        if(inzahlungnahmeHolder.inzahlungnahme.toggle0State[0]==0){
            //Set to active
            inzahlungnahmeHolder.inzahlungnahme.toggle0Image.setImageBitmap(inzahlungnahmeHolder.inzahlungnahme.checkedBitmap);
            inzahlungnahmeHolder.inzahlungnahme.toggle0State[0]=1;
        } else {
            //Set to inactive
            inzahlungnahmeHolder.inzahlungnahme.toggle0Image.setImageBitmap(inzahlungnahmeHolder.inzahlungnahme.uncheckedBitmap);
            inzahlungnahmeHolder.inzahlungnahme.toggle0State[0] = 0;
        }
    }
}
