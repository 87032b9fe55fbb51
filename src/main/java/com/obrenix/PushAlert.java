/*
 * Shows a push message or beacon extras as a dialog and, on "Ja", opens the screen the art extra
 * names. The screen is found through the parallel ARTEN and ZIELE arrays. Every answer and every
 * cancel finishes this activity, so nothing stays behind.
 */
package com.obrenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.kbm.R;
import com.obrenix.aktuelles.Events;
import com.obrenix.aktuelles.Fotogalerie;
import com.obrenix.aktuelles.News;
import com.obrenix.aktuelles.Serviceangebote;
import com.obrenix.aktuelles.Videogalerie;
import com.obrenix.service.Gutschein_login;
import com.obrenix.verkauf.Detail;
import com.obrenix.verkauf.Fahrzeugsuche;

import java.util.Arrays;

/**
 * Alert of a push message or a beacon: shows the extras title and message and asks whether to see what the extra
 * art names. "Ja" opens that screen with all extras and push "1" (Detail then takes the vehicle data of art 10,
 * the other screens read title, message and art); "Nein" only closes. Art 1 and 2 (general and personal messages)
 * name no screen and are only shown.
 */
public class PushAlert extends Activity implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

	/**
	 * Parallel to ZIELE: art "5" is at index 2 and so opens Serviceangebote. Both arrays must keep
	 * the same length and order.
	 */
	static final String[] ARTEN = {"3", "4", "5", "6", "7", "8", "9", "10"};
	static final Class<?>[] ZIELE = {News.class, Events.class, Serviceangebote.class, Gutschein_login.class,
			Fotogalerie.class, Videogalerie.class, Fahrzeugsuche.class, Detail.class};

	/**
	 * Target screen chosen in onCreate; null means the dialog only informs and offers a single
	 * okay button.
	 */
	Class<?> ziel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// indexOf returns -1 for a missing art extra (null), just as for an art with no screen
		// such as "1".
		int index = Arrays.asList(ARTEN).indexOf(getIntent().getStringExtra("art"));
		ziel = (index < 0) ? null : ZIELE[index];

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getIntent().getStringExtra("title"));
		builder.setMessage(getIntent().getStringExtra("message"));
		builder.setIcon(R.drawable.mylauncher);
		// Back or a tap outside cancels the dialog, and onCancel then finishes this activity so it
		// does not stay open without a dialog.
		builder.setOnCancelListener(this);
		if (ziel != null) {
			builder.setPositiveButton("Ja", this);
			builder.setNegativeButton("Nein", this);
		} else {
			builder.setPositiveButton(getString(R.string.okay), this);
		}
		builder.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the id of the pressed button. "Nein", and the okay button of an alert with no
		// target, only reach finish below.
		if (ziel != null && which == DialogInterface.BUTTON_POSITIVE) {
			Intent intent = new Intent(this, ziel);
			// Copying every extra passes title, message, art and the vehicle data on to the target
			// screen.
			intent.putExtras(getIntent());
			intent.putExtra("push", "1");
			// Detail's vehicle slots 4 (opened from a push) and 6 (gallery position)
			intent.putExtra("fzg_daten_4", "push");
			intent.putExtra("fzg_daten_6", "0");
			startActivity(intent);
		}
		// Runs after startActivity, so the alert closes in every case.
		finish();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		finish();
	}
}
