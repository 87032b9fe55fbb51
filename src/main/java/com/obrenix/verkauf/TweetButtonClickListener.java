/*
 * Validates the tweet length from two text fields plus a fixed link, then posts text and image on
 * a background thread. The input container is hidden during the upload; TweetPostThread shows it
 * again if the upload fails.
 */
package com.obrenix.verkauf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.kbm.R;

import java.io.File;

/**
 ******************************************
 * Prüft die Länge des Tweets und startet das Posten im Hintergrund.
 ******************************************
 */
class TweetButtonClickListener implements View.OnClickListener
{
	final Detail owner;
	final EditText firstInput;
	final EditText secondInput;
	final LinearLayout container;

	TweetButtonClickListener(Detail owner, EditText firstInput, EditText secondInput, LinearLayout container)
	{
		this.owner = owner;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.container = container;
	}

	@Override
	public void onClick(View v)
	{
		// tempFile is set before the length check, so every click updates it, including ones that
		// are then rejected.
		owner.tempFile = new File(owner.getFilesDir() + "/detail_img_1.jpg");
		String firstText = firstInput.getText().toString();
		String secondText = secondInput.getText().toString();
		String link = owner.getString(R.string.twitter_post_link);
		// The sum of the three lengths may be at most 140; for example, 100 + 30 + 20 = 150 is
		// rejected, while exactly 140 is accepted.
		if (firstText.length() + secondText.length() + link.length() > 140)
		{
			Toast.makeText(owner.getBaseContext(), "Ihr Tweet ist zu lang. Es sind nur 140 Zeichen erlaubt", Toast.LENGTH_LONG).show();
		}
		else
		{
			Thread imageUpload = new TweetPostThread(this, firstText, secondText, link);
			// The container is hidden before the thread starts, so it cannot be used again while
			// the upload runs.
			container.setVisibility(View.GONE);
			imageUpload.start();
		}
	}
}
