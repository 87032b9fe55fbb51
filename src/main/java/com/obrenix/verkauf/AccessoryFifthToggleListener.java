/*
 * Toggles slot 5 of the holder's checkedFlagsFahrzeugart array on each click and swaps kleImage
 * between the holder's checked and unchecked bitmaps, so the image matches the flag.
 */
package com.obrenix.verkauf;

import android.view.View;

/**
 * Click listener for accessory toggle buttons.
 */
class AccessoryFifthToggleListener implements View.OnClickListener {

    /**
     * Screen that owns the flag array, kleImage and both bitmaps; this listener reads and writes
     * them in place.
     */
    final Ausstattung_und_Fahrzeugart accessoryHolder;

    AccessoryFifthToggleListener(Ausstattung_und_Fahrzeugart accessoryHolder) {
        super();
        this.accessoryHolder = accessoryHolder;
    }

    @Override
    public void onClick(View v) {
        //image change of pressed toggle
        if (accessoryHolder.checkedFlagsFahrzeugart[5]) {
            accessoryHolder.kleImage.setImageBitmap(accessoryHolder.uncheckedBitmap);
            accessoryHolder.checkedFlagsFahrzeugart[5] = false;
        } else if (!accessoryHolder.checkedFlagsFahrzeugart[5]) {
            accessoryHolder.kleImage.setImageBitmap(accessoryHolder.checkedBitmap);
            accessoryHolder.checkedFlagsFahrzeugart[5] = true;
        }
    }
}
