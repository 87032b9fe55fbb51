/*
 * Shows a list of service offers read from the local database, or an empty-state panel when the
 * stored count is zero. onCreate reads the launch extras, builds the navigation and header
 * styling, and decodes the shared arrow and placeholder bitmaps. It then starts LoadServiceTask,
 * which loads the rows and builds items off the UI thread and attaches ServiceAdapter from
 * onProgressUpdate on the UI thread. The adapter reads the activity's items, rows, arrowBitmap and
 * placeholderBitmap directly, so these must be set before it is attached. Extras with an art value
 * other than 1 or 2 make onResume show the update notice and start an update, and onStop frees
 * bitmaps and the list once navigation was launched.
 */
package com.obrenix.aktuelles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrenix.LazyImageLoader;
import com.obrenix.NavigationActivity;
import com.obrenix.VehicleRecord;
import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import obtefen.NewViewContent;

public class Serviceangebote extends NavigationActivity {

	ArrayList<VehicleRecord> items = null;
	ServiceAdapter adapter = null;

	ListView listView;
	
	int counter5 = 0;

	/**
	 * Column-wise result of getServiceaktionLists: each array holds one field for every offer, so
	 * index i across the arrays describes offer i. Array 0 sets the count, and array 3 supplies
	 * the image file name used in getView.
	 */
	ArrayList<String[]> rows;
	ImageView menuButton;
	LinearLayout navigationBackground;
	RelativeLayout spaceLayout;

	Activity activity = this;

	Bitmap arrowBitmap;
	Bitmap placeholderBitmap;
			
	BitmapFactory.Options decodeOptions;
	
	// intent extras
	String title;
	String message;
	String art;

	/**
	 * All three extras must be present, or nothing changes and the fields stay null. An art of,
	 * for example, "3" marks the launch as one that needs an update, which onResume then acts on.
	 */
	protected void readExtras(Intent intent) {
		Bundle extras = intent.getExtras();
		if (intent.hasExtra("title") && intent.hasExtra("message")
				&& intent.hasExtra("art")) {
			title = extras.get("title").toString();
			message = extras.get("message").toString();
			art = extras.get("art").toString();
			if (!art.equals("1") && !art.equals("2")) {
				launchedFromBackground = 2;
				appData.setState(1);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.serviceangebote);

		readExtras(getIntent());

		// set content ----------------------------------------------------------------------------
		contentView = (NewViewContent) findViewById(R.id.view_content);

		// set background drawable ----------------------------------------------------------------
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);

		// set colored navigation items -----------------------------------------------------------
		initNavigation(activity);
		buildNavigation(activity, appData.getNavItemTextJa());

		// initialize gear button -----------------------------------------------------------------
		menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);

		menuButton.setOnClickListener(new ServiceOffersClickListener(this));
		menuButton.setOnTouchListener(new ServiceOffersTouchListener(this));

		// navigation background images
		initHomeButton(activity);
		initSchnellstarter(activity);

		// Header 1 only -> set background color
		applyBackground(activity);
		setHeaderBackground(activity, R.id.view1);
		setHeaderTextColor(activity, R.id.tv_info);
		setHeaderTextColor(activity, R.id.tv_serviceaktionen_nichtgefunden);

		// Logos
		loadFooterLogos(activity);

		// create listView ------------------------------------------------------------------------
		items = new ArrayList<VehicleRecord>();
		listView = (ListView) findViewById(R.id.event_liste);
		// Visibility follows the stored count, not the loaded rows. A count of "0" hides the list,
		// and any other value shows it even before LoadServiceTask has filled it.
		String anzahl = db.getValueOrDefault("tbl_serviceaktionen", "db_sa_anzahl", "0");
		RelativeLayout keineEintraegeLayout = (RelativeLayout) findViewById(R.id.keine_infos);

		if ((anzahl.equals("0"))) {
			keineEintraegeLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.INVISIBLE);
		}
		else {
			keineEintraegeLayout.setVisibility(View.INVISIBLE);
			listView.setVisibility(View.VISIBLE);
		}

		// Color index 3 is the same color getView uses for the row text.
		listView.setDivider(new ColorDrawable(Color.parseColor(appData.getColors()[3])));
		listView.setDividerHeight(1);

		// setup decode options -------------------------------------------------------------------
		decodeOptions = new BitmapFactory.Options();
		// With inDensity 240 each image is scaled to the screen: a 100 px wide arrow becomes 200
		// px on a 480 dpi device and about 67 px on a 160 dpi one.
		decodeOptions.inDensity = 240; // DENSITY_HIGH
		decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		decodeOptions.inScaled = true;

		// If either file is missing, the exception skips the rest of the block, because both
		// decodes come after both opens. Both bitmaps then stay null, and rows show no arrow or
		// placeholder.
		try {
			FileInputStream iStream = new FileInputStream(getFilesDir()
					+ "/image_pakage_data/Button/arrow_schwarz@2x.png");
			FileInputStream placeholderStream = new FileInputStream(getFilesDir()
					+ "/image_pakage_data_grunddaten/Ersatzbild.jpg");
			arrowBitmap = BitmapFactory.decodeStream(iStream, null, decodeOptions);
			placeholderBitmap = BitmapFactory.decodeStream(placeholderStream, null, decodeOptions);
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// populate listView etc
		new LoadServiceTask().execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Update-Hinweis anzeigen und Update starten
		if (launchedFromBackground == 2) {
			ViewStub stubUpdate = (ViewStub) findViewById(R.id.stub_import_include_update_app);
			if (stubUpdate != null) {
				stubUpdate.setVisibility(View.VISIBLE);
			}
			// Start update process ---------------------------------------------
			startUpdate(this);
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Cleanup runs only when navLaunched is 1 and resets it to 0, so a later onStop without a
		// new navigation does nothing.
		if (navLaunched == 1) {
			releaseImageView(homeButton);
			if (logoBitmap != null) {
				logoBitmap.recycle();
				logoBitmap = null;
			}
			if (arrowBitmap != null) {
				arrowBitmap.recycle();
				arrowBitmap = null;
			}
			if (adapter != null) {
				adapter.imageLoader.stop();
			}
			if (listView != null) {
				listView.removeAllViewsInLayout();
				listView.setAdapter(null);
				// listView is nulled here, so any later getView on this instance would fail and the
				// task callback skips the adapter setup; the activity is expected not to come back to this list.
				listView = null;
			}
			System.gc();
			navLaunched = 0;
		}
	}

	/**
	 * Builds rows and items on a background thread and hands the adapter setup to
	 * onProgressUpdate, which runs on the UI thread. The adapter is created only after items is
	 * complete.
	 */
	public class LoadServiceTask extends AsyncTask<Void, Integer, Void> {
		final Serviceangebote owner = Serviceangebote.this;
		@Override
		protected Void doInBackground(Void... arg0) {
			rows = db.getServiceaktionLists();

			// initialize arrays ----------------------------------------------------------------------
			createItems();
			publishProgress(1);
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			// assign the adapter to the listView (and attach clicklistener) --------------------------
			if (listView == null) {
				return;
			}
			adapter = new ServiceAdapter(activity, items);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new ServiceOfferItemClickListener(this));
		}
	}

	// Methode um die items fuer den Adapter vorzubereiten
	private void createItems() {
		// An empty result leaves items empty, so the adapter reports zero rows. Otherwise the loop
		// length comes from array 0, and rows must hold at least four arrays, each at least that
		// long, or the indexing throws.
		if (rows.size() > 0) {
			for (int i = 0; i < rows.get(0).length; i++) {
				// The third constructor argument is always a single space; the other four come
				// from arrays 0, 2, 1 and 3, in that order.
				VehicleRecord record = new VehicleRecord(rows.get(0)[i], rows.get(2)[i], " ",
						rows.get(1)[i], rows.get(3)[i]);
				items.add(record);
			}
		}
	}

	// ListView-Adapter ------------------------------------------------------------------------------------	
	public class ServiceAdapter extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater = null;
		public LazyImageLoader imageLoader;

		public ServiceAdapter(Activity a, ArrayList<VehicleRecord> items) {
			activity = a;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			imageLoader = new LazyImageLoader(activity.getApplicationContext());
		}

		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			// Returns the position itself, not the record, so a caller that needs the offer looks
			// it up in items by that position.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			ViewHolder holder;

			VehicleRecord item = items.get(position);

			// A row is inflated only when no recycled view is offered. A recycled view carries its
			// ViewHolder as its tag, which saves the findViewById lookups.
			if (convertView == null) {
				v = inflater.inflate(R.layout.listitem_aktuell, null);

				holder = new ViewHolder();
				holder.titleView = (TextView) v.findViewById(R.id.Bezeichnung);
				holder.dateView = (TextView) v.findViewById(R.id.datum_liste);
				holder.contentView = (TextView) v.findViewById(R.id.inhalt);
				holder.imageView = (ImageView) v.findViewById(R.id.listenbild);
				holder.arrowView = (ImageView) v.findViewById(R.id.pfeil);

				v.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.titleView.setText(item.getBrand());
			holder.titleView.setEllipsize(TextUtils.TruncateAt.END);
			holder.dateView.setText(item.getColor());
			holder.dateView.setEllipsize(TextUtils.TruncateAt.END);
			holder.contentView.setText(item.getModel());
			holder.contentView.setEllipsize(TextUtils.TruncateAt.END);

			holder.titleView.setTextColor(Color.parseColor(appData.getColors()[3]));
			holder.dateView.setTextColor(Color.parseColor(appData.getColors()[3]));
			holder.contentView.setTextColor(Color.parseColor(appData.getColors()[3]));
			holder.arrowView.setImageBitmap(arrowBitmap);

			// Set placeholder, regardless of image absence or presence ---------------------------------
			holder.imageView.setImageBitmap(placeholderBitmap);

			// Because the placeholder is set first, a recycled row never keeps the previous
			// offer's image while the new one loads. The URL is the first server base plus
			// "sa_bilder/" plus the file name from array 3, built the same way for the tag and for
			// the loader.
			holder.imageView.setTag(appData.getServerUrls()[0] + "sa_bilder/" + rows.get(3)[position]);
			imageLoader.displayImage(appData.getServerUrls()[0] + "sa_bilder/" + rows.get(3)[position], holder.imageView);

			return v;
		}

		public class ViewHolder {
			public TextView titleView;
			public TextView dateView;
			public TextView contentView;
			public ImageView imageView;
			public ImageView arrowView;
		}
	}
}
