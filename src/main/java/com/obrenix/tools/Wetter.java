/*
 * Weather screen built on NavigationActivity. onCreate wires navigation, quick start, background
 * and the two buttons, then does one of two things: with nothing saved under "wetter_ort" in
 * myPrefs it opens the place dialog, otherwise it starts a WeatherTask when canSearch allows.
 * WeatherTask shows the blende and progress bar, fetches JSON off the main thread, fills the four
 * text views and saves the place only after every value has parsed. The flip runnable is posted on
 * resume and removed on pause, and onStop frees bitmaps only when navLaunched is 1.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.net.URLEncoder;

import org.json.JSONObject;

import obtefen.NewViewContent;

import com.obrenix.NavigationActivity;
import com.obrenix.UrlContentLoader;
import com.kbm.R;

/**
 * Wetter: zeigt das aktuelle Wetter fuer einen eingegebenen Standort. Der Hintergrund wechselt alle
 * 5 Sekunden zwischen zwei Bildern (AnimationFlipTask).
 */
public class Wetter extends NavigationActivity {

	LinearLayout navigationBackground, blende;
	ImageView menuButton, settingsButton, layoutBackgroundImage;
	RelativeLayout spaceLayout;
	TextView ortText, temperaturText, beschreibungText, detailsText;
	ProgressBar progressBar;
	Activity activity = this;
	Animation animationFlipNextPic, animationFlipBackPic;
	int flipState = 1;
	Handler handler = new Handler();
	/**
	 * A single Runnable instance, so onPause removes exactly what onResume posted.
	 */
	Runnable runnableForImage = new AnimationFlipTask(this);
	/**
	 * Empty until onCreate reads the saved place; each WeatherTask copies it when it is
	 * constructed.
	 */
	String lastLocation = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wetter);

		contentView = (NewViewContent) findViewById(R.id.view_content);
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		loadFooterLogos(activity);
		initNavigation(activity);
		buildNavigation(activity, appData.getNavigationData());

		menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);
		menuButton.setOnClickListener(new WetterShowClick(this));
		menuButton.setOnTouchListener(new WetterTouchCheck(this));

		initHomeButton(activity);
		initSchnellstarter(activity);
		applyBackground(activity);

		settingsButton = (ImageView) findViewById(R.id.btn_wetter_standort);
		settingsButton.setOnClickListener(new WetterLocationClickListener(this));
		settingsButton.setOnTouchListener(new WetterHighlightTouchListener(this));

		// Waehrend der Abfrage liegt die Blende ueber dem Inhalt und schluckt jede Beruehrung.
		blende = (LinearLayout) findViewById(R.id.wetter_blende);
		blende.setOnTouchListener(new WetterTouchSink(this));
		progressBar = (ProgressBar) findViewById(R.id.wetter_progress);

		ortText = (TextView) findViewById(R.id.tv_wetter_ort);
		temperaturText = (TextView) findViewById(R.id.tv_wetter_temperatur);
		beschreibungText = (TextView) findViewById(R.id.tv_wetter_beschreibung);
		detailsText = (TextView) findViewById(R.id.tv_wetter_details);

		// Das vordere Bild wird aus- und wieder eingeblendet, so wechselt der Hintergrund.
		layoutBackgroundImage = (ImageView) findViewById(R.id.img_wetter_bg_vorne);
		animationFlipNextPic = AnimationUtils.loadAnimation(this, R.anim.fade_out_gross);
		// setFillAfter keeps each animation's end state, so the front image stays faded out until
		// the fade-in runs.
		animationFlipNextPic.setFillAfter(true);
		animationFlipBackPic = AnimationUtils.loadAnimation(this, R.anim.fade_in_gross);
		animationFlipBackPic.setFillAfter(true);

		lastLocation = getSharedPreferences("myPrefs", MODE_PRIVATE).getString("wetter_ort", "");
		// The saved value is empty on first start or when no search ever succeeded; then the user
		// is asked for a place instead of searching.
		if (lastLocation.equals("")) {
			showLocationDialog();
		} else if (canSearch()) {
			// When canSearch returns false it has already shown any dialog it needs, so nothing
			// more happens here.
			new WeatherTask().execute();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Posted again on each resume, so the first flip comes 5 s after the screen returns.
		handler.postDelayed(runnableForImage, 5000L);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(runnableForImage);
	}

	@Override
	public void onStop() {
		super.onStop();
		// ApplyClickListener sets navLaunched to 1 before opening another screen, and the mail
		// listeners set it to 0. Only on 1 are the home button image and the logo freed and the
		// flag reset.
		if (navLaunched == 1) {
			releaseImageView(homeButton);
			if (logoBitmap != null) {
				logoBitmap.recycle();
				logoBitmap = null;
			}
			System.gc();
			navLaunched = 0;
		}
	}

	/**
	 * Eine Suche braucht einen Standort und eine Internetverbindung.
	 */
	boolean canSearch() {
		// trim makes a place of only spaces count as missing; that case returns false without any
		// dialog.
		if (lastLocation.trim().equals("")) {
			return false;
		}
		if (!isNetworkAvailable()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Wetter");
			builder.setMessage("Bitte prüfen Sie Ihre Internetverbindung.");
			builder.setIcon(R.drawable.mylauncher);
			builder.setPositiveButton("Okay", new WeatherDialogCancelListener(this));
			builder.show();
			return false;
		}
		return true;
	}

	/**
	 * Eingabedialog fuer den Standort; "Suchen" startet die Abfrage.
	 */
	void showLocationDialog() {
		EditText input = new EditText(this);
		// Prefilled with the last place, which is empty on first start.
		input.setText(lastLocation);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Wetter");
		builder.setMessage("Bitte geben Sie einen Ort ein:");
		builder.setView(input);
		builder.setIcon(R.drawable.mylauncher);
		// The EditText itself is handed over, not its text, which at this point is only the
		// prefill.
		builder.setPositiveButton("Suchen", new WetterInputDialogListener(this, input));
		builder.setNegativeButton("Abbrechen", new WeatherDialogCancelListener(this));
		builder.show();
	}

	/**
	 * Holt das aktuelle Wetter fuer lastLocation als JSON:
	 * GET https://wttr.in/{Ort}?format=j1&lang=de
	 * Gelesen werden nearest_area[0].areaName[0].value, current_condition[0].temp_C,
	 * .lang_de[0].value, .humidity, .windspeedKmph sowie weather[0].mintempC und .maxtempC.
	 */
	class WeatherTask extends AsyncTask<Void, Void, String> {
		/**
		 * Copied once when the task is created, so a later change of lastLocation does not affect
		 * this run. The same trimmed text is sent, saved on success and named in the error dialog.
		 */
		String ort = lastLocation.trim();

		@Override
		protected void onPreExecute() {
			// Runs on the main thread before doInBackground, so the overlay is up before the
			// request starts.
			blende.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				// URLEncoder writes spaces as '+', which becomes %20 for a path segment; a literal
				// '+' in the name is already %2B at this point. Example: "Bad Homburg" becomes
				// "Bad%20Homburg".
				return new UrlContentLoader().fetchContent("https://wttr.in/" + URLEncoder.encode(ort, "UTF-8").replace("+", "%20") + "?format=j1&lang=de", activity);
			} catch (Exception e) {
				e.printStackTrace();
				// A null result makes the JSON parse in onPostExecute throw, so a failed fetch
				// also ends in the not-found dialog.
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			// Hidden before parsing, so the overlay goes away on success and on failure alike.
			blende.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
			try {
				JSONObject json = new JSONObject(result);
				JSONObject aktuell = json.getJSONArray("current_condition").getJSONObject(0);
				JSONObject heute = json.getJSONArray("weather").getJSONObject(0);
				// A missing key or empty array throws JSONException into the catch below; text
				// views set before that point keep their new values.
				ortText.setText(json.getJSONArray("nearest_area").getJSONObject(0).getJSONArray("areaName").getJSONObject(0).getString("value"));
				temperaturText.setText(aktuell.getString("temp_C") + " °C");
				beschreibungText.setText(aktuell.getJSONArray("lang_de").getJSONObject(0).getString("value"));
				// Example: mintempC 3, maxtempC 9, humidity 80 and windspeedKmph 12 give "Heute 3
				// bis 9 °C", "Luftfeuchtigkeit 80 %" and "Wind 12 km/h" on three lines.
				detailsText.setText("Heute " + heute.getString("mintempC") + " bis " + heute.getString("maxtempC") + " °C\n"
						+ "Luftfeuchtigkeit " + aktuell.getString("humidity") + " %\n"
						+ "Wind " + aktuell.getString("windspeedKmph") + " km/h");
				// Saved only after all fields have parsed, so a place without data never replaces
				// the saved one.
				SharedPreferences.Editor editor = getSharedPreferences("myPrefs", MODE_PRIVATE).edit();
				editor.putString("wetter_ort", ort);
				editor.commit();
			} catch (Exception e) {
				AlertDialog.Builder builder = new AlertDialog.Builder(Wetter.this);
				builder.setTitle("Wetter");
				builder.setMessage("Für \"" + ort + "\" wurden keine Wetterdaten gefunden.");
				builder.setIcon(R.drawable.mylauncher);
				builder.setPositiveButton("Okay", new WeatherDialogCancelListener(Wetter.this));
				builder.show();
			}
		}
	}
}
