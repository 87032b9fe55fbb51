/*
 * On click, switches settings slot 8 from "0" to "1" and redraws the sound segmented control with
 * its on side pressed.
 */
package com.obrenix;

import android.view.View;

import com.kbm.R;

class SegmentRightClickListener2 implements View.OnClickListener
{
    final Einstellungen einstellungen;

    SegmentRightClickListener2( Einstellungen settings )
    {
        this.einstellungen = settings;
    }

    @Override
    public void onClick(View view)
    {
        // Acts only when slot 8 is "0", so a repeated tap on the side already selected is a no-op.
        if (einstellungen.appData.getSettings()[8].equals("0"))
        {
            // Writes "1" into slot 8, then marks the left (on) segment pressed and the right one
            // plain.
            einstellungen.appData.updateSettings(new String[]{"1"}, new int[]{8});
            einstellungen.soundOnButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
            einstellungen.soundOffButton.setBackgroundResource(R.drawable.segmented_control_right);
        }
    }
}
