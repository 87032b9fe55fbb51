/*
 * On click, switches settings slot 8 from "1" to "0". It redraws the sound segmented control with
 * its off side pressed, which is the counterpart of SegmentRightClickListener2.
 */
package com.obrenix;

import android.view.View;

import com.kbm.R;

class SegmentRightOffClickListener implements View.OnClickListener
{
    final Einstellungen einstellungen;

    SegmentRightOffClickListener( Einstellungen settings )
    {
        this.einstellungen = settings;
    }

    @Override
    public void onClick(View view)
    {
        // Acts only when slot 8 is "1". For example, if the slot holds "1", it becomes "0" and the
        // off segment shows as pressed.
        if (einstellungen.appData.getSettings()[8].equals("1"))
        {
            einstellungen.appData.updateSettings(new String[]{"0"}, new int[]{8});
            einstellungen.soundOnButton.setBackgroundResource(R.drawable.segmented_control_left);
            einstellungen.soundOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
        }
    }
}
