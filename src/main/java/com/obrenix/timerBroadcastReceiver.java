/*
 * Alarm receiver that counts a parking timer down by one minute per broadcast. The PARKUHR extra
 * picks which of two countdowns is used, each kept under its own SharedPreferences keys. The
 * remaining time is read, decremented, written back and passed to updateRestTime. That method
 * posts a warning when the chosen lead time is reached, and a final notification plus alarm
 * cancellation at zero. It always broadcasts the remaining hours and minutes to the UI.
 */
package com.obrenix;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obrenix.tools.Restparkzeit;
import com.kbm.R;

public class timerBroadcastReceiver extends BroadcastReceiver
{
    /**
     * These fields are scratch values for one onReceive; the lasting state lives in the
     * preferences and is reloaded on every broadcast.
     */
    int reststdHours;
    int restMinutes;
    /**
     * Separate notification IDs let each timer keep one notification of its own, and a newer one
     * replaces the older one for the same timer.
     */
    final int parkuhrNotificationId = 13412;
    final int parkplatzNotificationId = 13413;
    int minutesBeforeFirstNotification;
    boolean isParkuhr;
    int ppRestStdHours;
    int ppRestMinutes;
    int ppMinutesBeforeFirstNotification;

    private void updateRestTime(int rest, int reststd, int minutesBeforeFirstNotification,
                                Context context)
    {
        // Warns when exactly the lead time remains: a lead of 10 fires at 0:10. A lead of 60 is
        // checked as 1:00, because minutes never exceed 59. The rest != 0 test stops a lead of 0
        // from warning at 0:00, which falls to the finished case instead.
        if ((rest == minutesBeforeFirstNotification && reststd == 0 && rest != 0) ||
                (minutesBeforeFirstNotification == 60 && rest == 0 && reststd == 1))
        {
            showNotification(false, context, minutesBeforeFirstNotification);
        } else if (reststd == 0 && rest == 0)
        {
            // At 0:00 the final notification is posted and the repeating alarm is stopped. The
            // intent is rebuilt with the timer's action and request code 0, because the cancel
            // only matches an alarm scheduled with an equal PendingIntent.
            showNotification(true, context, minutesBeforeFirstNotification);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, timerBroadcastReceiver.class);
            if (isParkuhr)
                i.setAction(context.getString(R.string.packagename) + ".parkuhr");
            else
                i.setAction(context.getString(R.string.packagename) + ".parkplatz");
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
            am.cancel(pi);
            pi.cancel();
        }

        // The action set in the constructor is replaced, and the true or false suffix lets
        // receivers tell the two timers apart. The broadcast goes out on every tick, including at
        // zero.
        Intent intent = new Intent("UPDATE_MY_UI");
        intent.setAction("UPDATE_MY_UI_" + isParkuhr);
        intent.putExtra("STD", reststd);
        intent.putExtra("MIN", rest);
        context.sendBroadcast(intent);
    }

    private void showNotification(boolean finished, Context context, int minutesBeforeFirstNotification)
    {
        String activity = isParkuhr ? "Parkuhr" : "Parkplatzassistent";
        String message;
        if (finished)
            message = "Ihre Parkzeit ist abgelaufen!";
        else
            message = "Ihre Parkzeit ist in " + minutesBeforeFirstNotification + " Minuten " +
                    "abgelaufen!";

        Intent intent = new Intent(context, Restparkzeit.class);
        // Tapping the notification opens Restparkzeit.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, 0);

        android.support.v4.app.NotificationCompat.Builder bu = new android.support.v4.app.NotificationCompat.Builder(context);
        bu.setSmallIcon(R.drawable.mylauncher)
                .setContentTitle(activity)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pIntent);

        Notification notification = bu.build();

        // Adds the default vibration and sound to whatever defaults the builder already set.
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_SOUND;

        NotificationManager mManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (isParkuhr)
            mManager.notify(parkuhrNotificationId, notification);
        else
            mManager.notify(parkplatzNotificationId, notification);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        isParkuhr = intent.getBooleanExtra("PARKUHR", false);

        SharedPreferences prefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        if (isParkuhr)
        {
            reststdHours = prefs.getInt("reststd", 0);
            restMinutes = prefs.getInt("restmin", 0);
            minutesBeforeFirstNotification = prefs.getInt("minutes_before_first_notification", 0);
            // Borrows an hour when the minutes are at 0, so 1:00 becomes 0:59. At 0:00 nothing
            // changes, so later broadcasts stay at 0:00 and take the finished branch again.
            if (restMinutes > 0)
            {
                restMinutes--;
            } else if (reststdHours > 0)
            {
                reststdHours--;
                restMinutes = 59;
            }

            editor.putInt("reststd", reststdHours);
            editor.putInt("restmin", restMinutes);
            // The decremented time is committed synchronously before the UI and the notifications
            // are updated, so the next broadcast reads the new value.
            editor.commit();
            updateRestTime(restMinutes, reststdHours, minutesBeforeFirstNotification, context);
        } else
        {
            ppRestStdHours = prefs.getInt("ppreststd", 0);
            ppRestMinutes = prefs.getInt("pprestmin", 0);
            ppMinutesBeforeFirstNotification = prefs.getInt("pp_minutes_before_first_notification", 0);
            // Same countdown as above, on the parking space assistant's own pp-prefixed keys.
            if (ppRestMinutes > 0)
            {
                ppRestMinutes--;
            } else if (ppRestStdHours > 0)
            {
                ppRestStdHours--;
                ppRestMinutes = 59;
            }

            editor.putInt("ppreststd", ppRestStdHours);
            editor.putInt("pprestmin", ppRestMinutes);
            editor.commit();
            updateRestTime(ppRestMinutes, ppRestStdHours, ppMinutesBeforeFirstNotification, context);
        }
    }
}
