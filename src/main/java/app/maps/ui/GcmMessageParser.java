/*
 * Takes push broadcasts and turns each one into a notification on the main thread. onReceive keeps
 * the application context and sends the intent to an IntentHandler on the main looper. It then
 * posts this receiver as a Runnable to the same looper. Because a looper handles messages in
 * order, run sees the intent in the shared intents list. run reloads the stored settings, builds
 * one notification per collected intent while push is on, and then empties the list.
 */
package app.maps.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.kbm.R;
import com.obrenix.PushAlert;

import datenbank.DataRepository;
import datenbank.GlobaleDaten;

import java.util.ArrayList;

/**
 * Receives the push messages of the push service (broadcast com.google.android.c2dm.intent.RECEIVE, extras title,
 * message, art and for art 10 the vehicle data). Each message goes through an IntentHandler on the main looper into
 * intents and is then shown as a notification, as the push settings say (slot 0 push on, 6 preview, 7 vibration,
 * 8 sound, 9 sound number); a tap opens PushAlert with the message's extras.
 */
public class GcmMessageParser extends BroadcastReceiver implements Runnable {

    /**
     * Every notification uses this one id, so a new push replaces the one still showing instead of
     * adding another.
     */
    static final int PUSH_NOTIFICATION_ID = 13414;

    /**
     * Shared by the handler and run on the main looper. It is emptied after each run, so no
     * message is shown twice.
     */
    final ArrayList<Intent> intents = new ArrayList<Intent>();
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The application context outlives onReceive and is what run casts to GlobaleDaten.
        this.context = context.getApplicationContext();
        IntentHandler handler = new IntentHandler(this, Looper.getMainLooper());
        handler.sendMessage(handler.obtainMessage(0, intent));
        // Runs after the message above on the same looper, when the intent is in the list.
        handler.post(this);
    }

    @Override
    public void run() {
        GlobaleDaten daten = (GlobaleDaten) context;
        // Loads the saved settings into the application object before getPushData reads them.
        new DataRepository(context).restoreGlobaleDaten(daten);
        String[] push = daten.getPushData();
        for (Intent message : intents) {
            // When push is off the messages are dropped, and the list is still cleared below.
            if (push[0].equals("1")) showNotification(message, push, daten.getSoundResources());
        }
        intents.clear();
    }

    void showNotification(Intent message, String[] push, int[] sounds) {
        Intent alert = new Intent(context, PushAlert.class);
        alert.putExtras(message);
        alert.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras become
        // those of the newest message.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, alert, PendingIntent.FLAG_UPDATE_CURRENT);

        android.support.v4.app.NotificationCompat.Builder bu = new android.support.v4.app.NotificationCompat.Builder(context);
        bu.setSmallIcon(R.drawable.mylauncher)
                .setContentTitle(message.getStringExtra("title"))
                .setContentText(push[6].equals("1") ? message.getStringExtra("message") : context.getString(R.string.app_name))
                .setAutoCancel(true)
                .setContentIntent(pIntent);
        Notification notification = bu.build();

        if (push[7].equals("1")) notification.defaults |= Notification.DEFAULT_VIBRATE;
        if (push[8].equals("1")) {
            // Sound number n (1-20) is sounds[n - 1]; "0" (none chosen) keeps the default sound.
            if (push[9].equals("0") || push[9].isEmpty()) notification.defaults |= Notification.DEFAULT_SOUND;
            else notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + sounds[Integer.parseInt(push[9]) - 1]);
        }

        NotificationManager mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mManager.notify(PUSH_NOTIFICATION_ID, notification);
    }
}
