/*
 * Runs when the parking dialog's button is pressed. It saves the wheel selection and the screen's
 * hour and minute to the "myPrefs" preferences, removes the current screen from the stack and
 * opens Restparkzeit.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class ParkuhrOkClickListener implements DialogInterface.OnClickListener {
    final ParkuhrDialogRunnable wrapper;

    ParkuhrOkClickListener(ParkuhrDialogRunnable wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // getCurrentItem gives the selected wheel index, which is kept in resthour and then stored
        // under minutes_before_first_notification.
        this.wrapper.owner.owner.resthour = this.wrapper.owner.owner.findWheelView(R.id.restlaufzeit).getCurrentItem();
        SharedPreferences.Editor edit = this.wrapper.owner.owner.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit();
        edit.putInt("minutes_before_first_notification", this.wrapper.owner.owner.resthour);
        // Either branch stores hour's value, zero included, so reststd is present after the
        // commit; restmin below follows the same pattern.
        if (this.wrapper.owner.owner.hour != 0) {
            edit.putInt("reststd", this.wrapper.owner.owner.hour);
        } else {
            edit.putInt("reststd", 0);
        }
        if (this.wrapper.owner.owner.minute != 0) {
            edit.putInt("restmin", this.wrapper.owner.owner.minute);
        } else {
            edit.putInt("restmin", 0);
        }
        // commit writes synchronously, so Restparkzeit, started below, can read these keys at
        // once.
        edit.commit();
        this.wrapper.owner.owner.removeCurrentFromStack();
        Intent intent = new Intent(this.wrapper.owner.owner, Restparkzeit.class);
        NavigationActivity.navLaunched = 1;
        this.wrapper.owner.owner.startActivity(intent);
        this.wrapper.owner.owner.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
    }
}
