/*
 * On click, switches settings slot 7 from "1" to "0" and redraws the vibration segmented control
 * with its off side pressed.
 */
package com.obrenix;

import android.view.View;

import com.kbm.R;

class SegmentLeftClickListener3 implements View.OnClickListener
{
    final Einstellungen einstellungen;

    SegmentLeftClickListener3( Einstellungen settings )
    {
        this.einstellungen = settings;
    }


    @Override
    public void onClick(View view)
    {
        // Acts only when slot 7 is "1", so tapping while it is already "0" changes nothing.
        // getSettings must return at least 8 entries.
        if (einstellungen.appData.getSettings()[7].equals("1"))
        {
            // Writes "0" into slot 7, then swaps the backgrounds: the on button becomes plain and
            // the off button pressed.
            einstellungen.appData.updateSettings(new String[]{"0"}, new int[]{7});
            einstellungen.vibrationOnButton.setBackgroundResource(R.drawable.segmented_control_left);
            einstellungen.vibrationOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
        }
    }
}
