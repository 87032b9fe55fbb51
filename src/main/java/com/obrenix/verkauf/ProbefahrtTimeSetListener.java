/*
 * Stores the time picked in the dialog on Probefahrt and shows it in tvUhrzeit as a zero-padded
 * HH:MM string, which is also kept in probefahrt.time.
 */
package com.obrenix.verkauf;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.kbm.R;

class ProbefahrtTimeSetListener implements TimePickerDialog.OnTimeSetListener
{
    final Probefahrt probefahrt;

    ProbefahrtTimeSetListener(Probefahrt arg_probefahrt)
    {
        probefahrt = arg_probefahrt;
    }

    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
    {
        probefahrt.pickedHour = hourOfDay;
        probefahrt.pickedMinute = minute;

        TextView tv = (TextView) probefahrt.findViewById(R.id.tvUhrzeit);
        // First shows the raw values, e.g. 9 and 5 as "9:5"; the block below reformats them.
        tv.setText(probefahrt.pickedHour +":"+ probefahrt.pickedMinute +"");

        if (tv.getText().toString().contains(":"))
        {
            String[] uhrzeitSplit = tv.getText().toString().split(":");
            int stunden = Integer.valueOf(uhrzeitSplit[0]);
            int minuten = Integer.valueOf(uhrzeitSplit[1]);

            // Parts up to 9 get a leading zero, so 9:5 becomes "09:05" while 14:30 stays as it is.
            if (stunden <= 9) probefahrt.time = "0" + uhrzeitSplit[0];
            else probefahrt.time = uhrzeitSplit[0];

            if (minuten <= 9) probefahrt.time += (":" + "0" + uhrzeitSplit[1]);
            else probefahrt.time += (":" + uhrzeitSplit[1]);

            tv.setText(probefahrt.time);
        }
    }
}
