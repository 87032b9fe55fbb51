/*
 * Shows a week of opening hours in seven day columns, with background, frame and close-button
 * images read from the app's files directory. onCreate finds the columns, prepares shared layout
 * parameters, decodes the images, shows a progress dialog and starts LoadHoursTask. The task reads
 * the hours table on a worker thread. It then builds each row on the UI thread and dismisses the
 * dialog. onStop frees the image memory only when navLaunched is 1, which OpenHoursClickListener
 * sets before starting this screen.
 */
package com.obrenix.kontakt;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class Oeffnungszeiten extends NavigationActivity {

	ImageView bgImage;
	ImageView frameImage;
	ImageView closeButton;

	Bitmap bgBitmap;
	Bitmap frameBitmap;
	Bitmap closeBitmap;

	/**
	 * One column per day, index 0 to 6. Column j is filled from rows 2j+1 and 2j+2 of hours.
	 */
	LinearLayout[] dayColumns;

	LinearLayout.LayoutParams labelParams;
	LinearLayout.LayoutParams valueParams;
	LinearLayout.LayoutParams textParams;
	LinearLayout.LayoutParams rowParams;
	LinearLayout.LayoutParams noteParams;
	RelativeLayout.LayoutParams noteTextParams;

	BitmapFactory.Options bitmapOptions;
	ProgressDialog progressDialog;

	ArrayList<String[]> hours;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oeffnungszeiten);

		dayColumns = new LinearLayout[7];

		dayColumns[0] = (LinearLayout) this.findViewById(R.id.befuellmich1);
		dayColumns[1] = (LinearLayout) this.findViewById(R.id.befuellmich2);
		dayColumns[2] = (LinearLayout) this.findViewById(R.id.befuellmich3);
		dayColumns[3] = (LinearLayout) this.findViewById(R.id.befuellmich4);
		dayColumns[4] = (LinearLayout) this.findViewById(R.id.befuellmich5);
		dayColumns[5] = (LinearLayout) this.findViewById(R.id.befuellmich6);
		dayColumns[6] = (LinearLayout) this.findViewById(R.id.befuellmich7);

		// The zero width with weights 6.5 and 3.5 gives the label 65% and the value 35% of a row
		// whose weights add up to 10.
		labelParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 6.5f);
		noteTextParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		valueParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 3.5f);
		textParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		rowParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		rowParams.setMargins(0, 5, 0, 5);
		noteParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The negative top margin pulls a note row up under its time row. The larger bottom margin
		// separates it from the next entry.
		noteParams.setMargins(0, -5, 0, 15);

		bgImage = (ImageView) findViewById(R.id.bg_img);
		frameImage = (ImageView) findViewById(R.id.bg_rahmen);
		closeButton = (ImageView) findViewById(R.id.btn_schliessen);
		closeButton.setOnClickListener(new OpeningHoursLocationClickListener(this));
		closeButton.setOnTouchListener(new OpeningHoursTouchListener(this));

		bitmapOptions = new BitmapFactory.Options();
		// With scaling off, each PNG decodes at its stored pixel size instead of being resized for
		// the screen density.
		bitmapOptions.inScaled = false;

		// All three streams open before any decode, so one missing file leaves all three images
		// unset.
		try {
			final FileInputStream in1 = new FileInputStream(getFilesDir()
					+ "/image_pakage_data/Oeffnungszeiten/bg_oeffnungszeiten@2x.png");
			final FileInputStream in2 = new FileInputStream(getFilesDir()
					+ "/image_pakage_data/Oeffnungszeiten/rahmen_oeffnungszeiten@2x.png");
			final FileInputStream in3 = new FileInputStream(getFilesDir()
					+ "/image_pakage_data/Button/btn_schliessen_nach_unten@2x.png");

			bgBitmap = BitmapFactory.decodeStream(in1, null, bitmapOptions);
			bgImage.setImageBitmap(bgBitmap);

			frameBitmap = BitmapFactory.decodeStream(in2, null, bitmapOptions);
			frameImage.setImageBitmap(frameBitmap);

			closeBitmap = BitmapFactory.decodeStream(in3, null, bitmapOptions);
			closeButton.setImageBitmap(closeBitmap);

		} catch (FileNotFoundException e) {
			// The error is only logged; the screen still opens and loads the hours.
			e.printStackTrace();
		}

		// The indeterminate dialog stays up until onProgressUpdate has built every row.
		progressDialog = ProgressDialog.show(this, this.getString(R.string.text_bitte_warten),
				this.getString(R.string.detail_daten_laden), true);
		new LoadHoursTask().execute();
	}

	@Override
	public void onStop() {

		super.onStop();

		// Resetting the flag to 0 afterwards keeps a later stop from recycling a second time.
		if (NavigationActivity.navLaunched == 1) {

			releaseImageView(bgImage);
			releaseImageView(frameImage);
			releaseImageView(closeButton);

			// The null check skips bitmaps that failed to decode. Clearing the field keeps later
			// code from using a recycled bitmap.
			if (bgBitmap != null) {
				bgBitmap.recycle();
				bgBitmap = null;
			}
			if (frameBitmap != null) {
				frameBitmap.recycle();
				frameBitmap = null;
			}
			if (closeBitmap != null) {
				closeBitmap.recycle();
				closeBitmap = null;
			}

			System.gc();

			NavigationActivity.navLaunched = 0;
		}
	}

	public class LoadHoursTask extends AsyncTask<Void, Integer, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			// Runs off the UI thread. The query uses the fifth entry of the schedule array from
			// appData.
			hours = db.loadHours(appData.getSchedule()[4]);
			// This moves the result to onProgressUpdate, which runs on the UI thread where views
			// may be created.
			publishProgress(1);
			return null;
		}

		// Row 0 holds the labels; each day uses the next two rows: times and an optional note.
		@Override
		protected void onProgressUpdate(Integer... values) {

			final Oeffnungszeiten context = Oeffnungszeiten.this;

			// The label row sets how many entries each day has. Every times and note row is read
			// with the same k, so each must be at least that long.
			TextView[][] tv = new TextView[2][hours.get(0).length];
			RelativeLayout[][] rl = new RelativeLayout[2][hours.get(0).length];
			LinearLayout[] ll = new LinearLayout[hours.get(0).length];

			int j = 0;
			// i steps 0, 2, …, 12 for seven days. For i = 4, j is 2, the times come from row 5 and
			// the notes from row 6, so hours needs at least 15 rows.
			for (int i = 0; i < 14; i += 2) {

				for (int k = 0; k < hours.get(0).length; k++) {

					ll[k] = new LinearLayout(context);

					// Only the last entry row of each day gets an explicit weight sum of 10.
					if (k == (hours.get(0).length - 1)) {
						ll[k].setWeightSum(10);
					}

					rl[0][k] = new RelativeLayout(context);
					rl[1][k] = new RelativeLayout(context);

					tv[0][k] = new TextView(context);
					tv[1][k] = new TextView(context);

					tv[0][k].setText(hours.get(0)[k]);

					// A single space marks an empty slot, which is shown as three dashes.
					tv[1][k].setText(!hours.get(i + 1)[k].equals(" ") ? hours.get(i + 1)[k] : "---");

					tv[0][k].setTextColor(Color.parseColor("#000000"));
					tv[0][k].setSingleLine(true);
					tv[0][k].setTextSize(14);

					tv[1][k].setTextColor(Color.parseColor("#000000"));
					tv[1][k].setSingleLine(true);
					tv[1][k].setTextSize(14);

					rl[0][k].addView(tv[0][k], textParams);
					rl[1][k].addView(tv[1][k], textParams);

					ll[k].addView(rl[0][k], labelParams);
					ll[k].addView(rl[1][k], valueParams);

					// Each label and value pair becomes its own row in the day's column, and its
					// note row, if any, follows right below.
					dayColumns[j].addView(ll[k], rowParams);

					if (!hours.get(i + 2)[k].equals(" ")) {

						final TextView textView = new TextView(context);

						// The note drops its last character and is shown in parentheses in smaller
						// text.
						final String tagesBezug = hours.get(i + 2)[k].substring(0, hours.get(i + 2)[k].length() - 1);
						textView.setText("(" + tagesBezug + ")");
						textView.setTextColor(Color.parseColor("#000000"));
						textView.setSingleLine(true);
						textView.setTextSize(12);

						final RelativeLayout container = new RelativeLayout(context);
						container.addView(textView, noteTextParams);

						final LinearLayout row = new LinearLayout(context);
						row.addView(container, labelParams);

						dayColumns[j].addView(row, noteParams);
					}
				}
				j++;
			}

			// Dismissed only once all seven columns are filled.
			progressDialog.dismiss();
		}
	}
}
