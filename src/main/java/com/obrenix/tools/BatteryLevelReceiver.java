/*
 * Updates the battery screen each time a battery broadcast arrives. The charge level picks the red
 * or green image pair and sets the percent text, four runtime estimates in hours, a standby figure
 * and the fill image's layout weight. All output goes into views held by the owning
 * Batteriemonitor, so those fields must be set before the first broadcast is delivered.
 */
package com.obrenix.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.LinearLayout;

import java.text.DecimalFormat;

class BatteryLevelReceiver extends BroadcastReceiver {
    final Batteriemonitor owner;

    BatteryLevelReceiver( Batteriemonitor owner ) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Capture battery level
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

        // zeigt die Prozentzahl im Feld an
        owner.percentText.setText(String.valueOf(level) + "%");

        // The threshold is inclusive: 15 % shows the red pair and 16 % the green one. A broadcast
        // without EXTRA_LEVEL falls back to 0, so it also shows red.
        if (level <= 15) {

            // entferne vorliegenes Bild
            owner.akkuImage.setImageBitmap(null);
            owner.backgroundImage.setImageBitmap(null);

            //setze neues Bild
            owner.akkuImage.setImageBitmap(owner.redFillBitmap);
            owner.backgroundImage.setImageBitmap(owner.redBackgroundBitmap);
        } else {
            //entferne vorliegenes Bild
            owner.akkuImage.setImageBitmap(null);
            owner.backgroundImage.setImageBitmap(null);

            owner.akkuImage.setImageBitmap(owner.greenFillBitmap);
            owner.backgroundImage.setImageBitmap(owner.greenBackgroundBitmap);
        }

        // Laufzeiten in Abhängigkeit des Ladestands berechnen
        DecimalFormat df = new DecimalFormat("00.00"); // Zahlen auf 2 Nachkommastellen formatieren (Immer 2 Ziffernstellen vor und nach Komma)

        String musikspielen = df.format(2.0 * level);
        // Each estimate scales a full-charge value by level/100. At 50 %, video gives 8.0 * 50 /
        // 100 = 4.0, which prints as "04,00" where the default locale uses a comma. It is then
        // shown as "04:00 h".
        String videoabspielen = df.format(08.00 * level / 100);
        String internet = df.format(07.00 * level / 100);
        String sprechen = df.format(17.00 * level / 100);

        // Ersatz Zeichen ersetzt Kommastelle mit Doppelpunkt
        owner.musicText.setText("Musik spielen \n" +  musikspielen.replace(",", ":") + " h");
        owner.videoText.setText("Video abspielen \n" + videoabspielen.replace(",", ":") + " h");
        owner.internetText.setText("Internet \n" + internet.replace(",", ":") + " h");
        owner.speakText.setText("Sprechzeit \n" + sprechen.replace(",", ":") + " h");

        // Integer arithmetic truncates here: 50 % gives 50 * 71 = 3550, and 3550 / 10 = 355.
        owner.standbyText.setText("Standby: " + level * 71 / 10 + " Stunden");

        // Gewicht der Füllung entspricht dem Ladestand
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, Float.valueOf(String.valueOf(level)));
        // A height of 0 with a weight lets the LinearLayout size the fill by its weight relative
        // to its siblings; 50 % gives weight 50.0.
        owner.akkuImage.setLayoutParams(layoutParams);
    }
}
