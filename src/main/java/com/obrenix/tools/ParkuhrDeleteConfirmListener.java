/*
 * Runs when the user confirms deleting the current parking meter. It zeroes the stored remaining
 * hours and minutes, cancels the pending alarm broadcast and its notification, drops the current
 * screen from the stack and opens Parkuhr. Each call reaches the Restparkzeit activity through
 * owner.owner, the activity held by the dialog's click listener.
 */
package com.obrenix.tools;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obrenix.NavigationActivity;
import com.obrenix.timerBroadcastReceiver;
import com.kbm.R;

class ParkuhrDeleteConfirmListener implements DialogInterface.OnClickListener {
    final RestparkzeitDeleteClickListener owner;

    ParkuhrDeleteConfirmListener(RestparkzeitDeleteClickListener paramRestparkzeitDeleteClickListener) {
        this.owner = paramRestparkzeitDeleteClickListener;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        SharedPreferences prefs = this.owner.owner.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // commit writes synchronously, so the zeroed values are stored before the next screen
        // starts.
        prefsEditor.putInt("reststd", 0);
        prefsEditor.putInt("restmin", 0);
        prefsEditor.commit();

        AlarmManager alarmManager = (AlarmManager) owner.owner.getSystemService(Context.ALARM_SERVICE);
        // The alarm is only cancelled if this PendingIntent matches the scheduled one: the same
        // receiver class, the same action built from the packagename resource, and request code 0.
        Intent alarmIntent = new Intent(owner.owner, timerBroadcastReceiver.class);
        alarmIntent.setAction(owner.owner.getString(R.string.packagename) + ".parkuhr");
        PendingIntent operation = PendingIntent.getBroadcast(owner.owner, 0, alarmIntent, 0);
        alarmManager.cancel(operation);
        // Cancelling the PendingIntent as well as the alarm means it cannot be sent again.
        operation.cancel();
        owner.owner.cancelNotification();
        this.owner.owner.removeCurrentFromStack();
        Intent localIntent = new Intent(this.owner.owner, Parkuhr.class);
        NavigationActivity.navLaunched = 1;
        this.owner.owner.startActivity(localIntent);
        this.owner.owner.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
    }
}
