/*
 * Toggles slot 6 of the holder's checkedFlagsFahrzeugart array on each click and swaps couImage
 * between the holder's checked and unchecked bitmaps, so the image matches the flag.
 */
package com.obrenix.verkauf;

import android.view.View;

/**
 * Click listener for accessory toggle buttons.
 */
class AccessorySixthToggleListener implements View.OnClickListener {

    /**
     * Screen that owns the flag array, couImage and both bitmaps; this listener reads and writes
     * them in place.
     */
    final Ausstattung_und_Fahrzeugart accessoryHolder;

    AccessorySixthToggleListener(Ausstattung_und_Fahrzeugart accessoryHolder) {
        super();
        this.accessoryHolder = accessoryHolder;
    }

    @Override
    public void onClick(View v) {
        //image change of pressed toggle
        if (accessoryHolder.checkedFlagsFahrzeugart[6]) {
            accessoryHolder.couImage.setImageBitmap(accessoryHolder.uncheckedBitmap);
            accessoryHolder.checkedFlagsFahrzeugart[6] = false;
        } else if (!accessoryHolder.checkedFlagsFahrzeugart[6]) {
            accessoryHolder.couImage.setImageBitmap(accessoryHolder.checkedBitmap);
            accessoryHolder.checkedFlagsFahrzeugart[6] = true;
        }
    }
}
