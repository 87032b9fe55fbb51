/*
 * Dialog button listener that cancels a saved parking time. It resets three stored preferences,
 * cancels the scheduled timerBroadcastReceiver alarm and the notification, clears
 * PPDetailEinstellen.parkzeitSaved, and returns to PPAssistent with a right slide.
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

class ParkplatzCancelDialogListener implements DialogInterface.OnClickListener {

   final ParkplatzDeleteClickListener parkplatz;

   ParkplatzCancelDialogListener(ParkplatzDeleteClickListener p) {
      parkplatz = p;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {

      //reset values
      SharedPreferences.Editor editor = parkplatz.screen.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit();
      editor.putInt("ppreststd", 0);
      editor.putInt("pprestmin", 0);
      editor.putString("edittext", "---");
      // commit writes synchronously, so the reset values are stored before the next activity
      // starts.
      editor.commit();

      //reset alarm
      AlarmManager alarmManager = (AlarmManager) parkplatz.screen.getSystemService(Context.ALARM_SERVICE);
      Intent intent = new Intent(parkplatz.screen, timerBroadcastReceiver.class);
      intent.setAction(parkplatz.screen.getString(R.string.packagename) + ".parkplatz");
      // AlarmManager.cancel matches by Intent.filterEquals and request code, so the action, the
      // receiver class and request code 0 must equal those used when the alarm was set.
      PendingIntent pendingIntent = PendingIntent.getBroadcast(parkplatz.screen, 0, intent, 0);
      alarmManager.cancel(pendingIntent);
      // Also cancels the PendingIntent token itself, not only the alarm that carries it.
      pendingIntent.cancel();

      //set variable to no parking
      PPDetailEinstellen.parkzeitSaved = 0;

      parkplatz.screen.cancelNotification();

      Intent i = new Intent(parkplatz.screen, PPAssistent.class);
      NavigationActivity.navLaunched = 1;
      parkplatz.screen.startActivity(i);
      parkplatz.screen.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
   }
}
