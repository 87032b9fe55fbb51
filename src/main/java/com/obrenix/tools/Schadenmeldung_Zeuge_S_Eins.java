/*
 * Lists the witnesses saved in preferences and holds a popup with three action buttons. The
 * semicolon-separated witness numbers under "zeugennr" decide which first and last names are read;
 * each display name is paired with its number, the pairs are added to a list on a background task,
 * and the task then sets up the list view on the UI thread. When no number is stored the list is
 * never built and the list view gets no adapter. Showing the popup fades in the scroll block,
 * shows a cover layer, slides the popup in and attaches the button listeners afresh. onStop frees
 * the back button bitmap once per navigation launch flag.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import com.obrenix.NavigationActivity;
import com.obrenix.StringPair;
import com.kbm.R;
import obtefen.NewViewContent;

public class Schadenmeldung_Zeuge_S_Eins extends NavigationActivity {
	/**
	 * Stays null unless a witness number was stored; the adapter and buildZeugenList both read it,
	 * so they only work after onCreate has created it.
	 */
	ArrayList<StringPair> zeugen = null; 
	ZeugenAdapter zeugenAdapter ; 
	ListView zeugenList;
	LinearLayout navigationBackground;
	/**
	 * Static, so the edit page reads it as Schadenmeldung_Zeuge_S_Eins.zeugeIndex to build its
	 * preference keys; one value is shared by all instances.
	 */
	static int zeugeIndex;
	Animation slideIn;
	Animation slideOut;
	
	ImageView menuButton;
	ImageView zurueckButton;
	ImageView loeschenButton;
	ImageView bearbeitenButton;
	ImageView abbrechenButton;
	LinearLayout popup;
	LinearLayout blende;
	String vorname;
	String nachname;
	String zeugenNameListe;
	/**
	 * One empty slot; with a single stored number onCreate writes slot 0, with several it replaces
	 * the whole array.
	 */
	String[] zeugenNamen = new String[] {""};  
	String navItemTextDb;
	/**
	 * Starts with one slot so the single-number case in onCreate can write slot 0 without
	 * splitting.
	 */
	String[] navLabelsEb = {""};
	
	RelativeLayout spaceLayout;
	
	Bitmap zurueckBitmap;
	BitmapFactory.Options options;
	
	int counter15 = 0;
	Activity activity = this;
	
//-----------------------------------------------------------------------------------------------------------
	// LISTE EINGEBEN
	public class ZeugenAdapter extends BaseAdapter {
		private Activity activity;
		private LayoutInflater inflater = null;
			
		/**
		 * Keeps only the activity for its inflater; the items argument is not stored, and the
		 * count and rows come from the activity's zeugen field.
		 */
		public ZeugenAdapter(Activity a, ArrayList<StringPair> items) {
			activity = a;
			inflater = (LayoutInflater) 
				activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}
	
		@Override
		public int getCount() {
			return zeugen.size();
		}
	
		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the pair at that position.
			return position;
		}
	
		@Override
		public long getItemId(int position) {
			return position;
		}
			
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			StringPair item = zeugen.get(position);
				
			// A row is inflated only when the list offers no recycled view; a recycled view
			// already carries its ViewHolder as tag, so the label lookup happens once per row
			// view.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_item_schadenmeldung, null);
				holder = new ViewHolder();
				holder.titleView = (TextView) convertView.findViewById(R.id.tv_listitem);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Shows the display name, the first half of the pair; the text color is entry 3 of
			// appData.y(), which Color.parseColor must accept or it throws.
			holder.titleView.setText(item.getFirst());
			holder.titleView.setTextColor(Color.parseColor(
				appData.y()[3]));
				
			return convertView;
		}
		public class ViewHolder {
			public TextView titleView;
		}
	}
	
//-----------------------------------------------------------------------------------------------------------
	// LISTE BUILDEN
	private void buildZeugenList() {
		// Pairs each display name with the number at the same index, so zeugenNamen and
		// navLabelsEb must be equally long; onCreate derives both from the same number list.
		for (int i = 0; i < zeugenNamen.length; i++) {
			StringPair pair = new StringPair(zeugenNamen[i], navLabelsEb[i]);
			zeugen.add(pair);
			}
		}
	
//-----------------------------------------------------------------------------------------------------------
	// ANIMATION
	protected void showPopup() {
		scrollBlock.startAnimation(fadeInOwn);
		scrollBlock.setVisibility(View.VISIBLE);
		blende.setVisibility(View.VISIBLE);
		popup.startAnimation(slideIn);
		popup.setVisibility(View.VISIBLE);
		
		// Listeners are attached on every call, replacing those set when the popup was last shown.
		abbrechenButton.setOnClickListener(new ZeugeAnimateClickListener(this));
		abbrechenButton.setOnTouchListener(new ZeugeSeite1TouchFilter(this));
		bearbeitenButton.setOnClickListener(new WitnessNextClickListener(this));
		bearbeitenButton.setOnTouchListener(new ZeugeEinsHighlightTouchListener(this));
		loeschenButton.setOnClickListener(new ZeugeEinsClearClickListener(this));
		loeschenButton.setOnTouchListener(new ZeugeSEinsPressTouchListener(this));
		}
//*************************************************************************************************************		
// ON CREATE BEGINN
//*************************************************************************************************************
	@Override
	public void onCreate(Bundle toolbox) {
		super.onCreate(toolbox);
		setContentView(R.layout.schadenmeldung_zeuge_s_eins);
		contentView = (NewViewContent) findViewById(R.id.view_content);
		
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		initSchnellstarter(activity);
		initNavigation(activity);
		buildNavigation(activity, appData.ja());
		
		menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);
		menuButton.setOnClickListener(new ZeugeSEinsShowClickListener(this));
		menuButton.setOnTouchListener(new WitnessOneTouchListener(this));
	
		initHomeButton(activity);
		applyBackground(activity);
		
		zurueckButton = (ImageView) findViewById(R.id.btn_zurueck);
		ImageView neuerZeugeButton = (ImageView) findViewById(R.id.btn_neuer_zeuge);
		loeschenButton = (ImageView) findViewById(R.id.btn_loeschen);
		bearbeitenButton = (ImageView) findViewById(R.id.btn_bearbeiten);
		abbrechenButton = (ImageView) findViewById(R.id.btn_abbrechen);
		popup = (LinearLayout) findViewById(R.id.popup);
		blende = (LinearLayout) findViewById(R.id.blende);
		
		//-----------------------------------------------------------------------------------------------------------
		SharedPreferences prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
		// A missing key gives "", which leaves navLabelsEb as {""} and skips the list setup below.
		navItemTextDb = prefs.getString("zeugennr", "");
		
		// "3" has no ';' and stays one entry in slot 0; "1;3" splits into {"1", "3"}.
		if (navItemTextDb.contains(";")) {		
			navLabelsEb = navItemTextDb.split(";");
		} else navLabelsEb[0] = navItemTextDb;		
			
		String[] namen = new String[navLabelsEb.length];
		for (int i = 0; i < navLabelsEb.length; i++)  {
			// Names are read under keys ending in the witness number, e.g. number 3 reads
			// "zeugevorname3" and "zeugenachname3"; an empty first name shows as "Zeuge" even when
			// a last name is stored.
			vorname = prefs.getString("zeugevorname" + navLabelsEb[i], "");
			nachname = prefs.getString("zeugenachname" + navLabelsEb[i], "");
			namen[i] = vorname.equals("") ? "Zeuge" : vorname + " " + nachname;
			
			// zeugenNameListe joins the same names with ';', e.g. "A B;Zeuge"; only its
			// single-witness form is used below, where it equals namen[0].
			if (!vorname.equals("")) {
				if (i == 0) {
					zeugenNameListe = vorname + " " + nachname;
				} else if(i > 0) {
					zeugenNameListe = zeugenNameListe + ";" + vorname + " " + nachname;
				}
			} else {
				if(i == 0) {	
					zeugenNameListe = "Zeuge"; 
				}else {
					zeugenNameListe = zeugenNameListe + ";" + "Zeuge"; 
					}
				} 
			}
		// Only when a number is stored are zeugen and the list view set up; otherwise zeugen stays
		// null and no task runs.
		if (!navLabelsEb[0].equals("")) {
			
			if (navLabelsEb.length > 1)	{
				zeugenNamen = namen;
			} else {
				zeugenNamen[0] = zeugenNameListe;
			}
				
			zeugen = new ArrayList<StringPair>();
			zeugenList = (ListView) findViewById(R.id.lv_zeugen);
			
			// buildZeugenList runs off the UI thread; the adapter is attached later from
			// onProgressUpdate, which runs on the UI thread.
			new LoadZeugenTask().execute();
		}
		//-----------------------------------------------------------------------------------------------------------
		zurueckButton.setOnClickListener(new WitnessOneClickListener(this));
		zurueckButton.setOnTouchListener(new DarkFilterTouchListener(this)); 
		neuerZeugeButton.setOnClickListener(new WitnessClickListener(this));
		neuerZeugeButton.setOnTouchListener(new ZeugeImageTintTouchListener(this, neuerZeugeButton));
		
		slideIn = AnimationUtils.loadAnimation( this, R.anim.animation);
	    slideIn.reset();
	    blende.setOnTouchListener(new ConsumeTouchListener(this));
	    
		slideOut = AnimationUtils.loadAnimation( this, R.anim.animationzurueck);
	    slideOut.reset();
	    slideOut.setAnimationListener(new FadeOutEndListener(this));
	    
		// Bitmap laden
		//-----------------------------------------------------------------------------------------------------------
		//Bitmaps laden und zuweisen
		options = new BitmapFactory.Options();
		// The decoder scales by device dpi over 240, e.g. twice the size on a 480 dpi screen.
		options.inDensity = 240;
		options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		options.inScaled = true;
		
		FileInputStream zurueckInpS ;
		try {
			// A missing file jumps to the catch, so the back button keeps whatever image the
			// layout gave it.
			zurueckInpS = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
		zurueckBitmap = BitmapFactory.decodeStream(zurueckInpS, null, options);
		zurueckButton.setImageBitmap(zurueckBitmap);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
//*************************************************************************************************************
// ON STOP
//*************************************************************************************************************	
	
	@Override
	public void onStop() {
	    super.onStop();
		// Runs only while navLaunched is 1 and resets it to 0, so the cleanup happens at most once
		// until the flag is set again.
		if (navLaunched == 1) {
			releaseImageView(homeButton);
			releaseImageView(zurueckButton);
				
			if(logoBitmap != null) {
				logoBitmap.recycle();
				logoBitmap = null;
			}
			if(zurueckBitmap != null) {
				zurueckBitmap.recycle();
				zurueckBitmap = null;
			}
			System.gc();
			navLaunched = 0;
		}	  	        
	}
	
//-----------------------------------------------------------------------------------------------------------
	// LISTE ASYNCTASK
	public class LoadZeugenTask extends AsyncTask<Void, Integer, Void> {
		final Schadenmeldung_Zeuge_S_Eins outer = Schadenmeldung_Zeuge_S_Eins.this;
		@Override
		protected Void doInBackground(Void... params) {
			buildZeugenList();
			// Publishing progress hands control to onProgressUpdate on the UI thread, where all
			// view work happens; doInBackground only fills the list.
			publishProgress(1);
			return null;
		}
	
		@Override
		protected void onProgressUpdate(Integer... progress) {
			// Created only after every pair has been added, so the adapter sees the complete list
			// on its first draw.
			zeugenAdapter = new ZeugenAdapter ( activity, zeugen);
			zeugenList.setAdapter(zeugenAdapter);
			// Dividers use the same color entry 3 of appData.y() as the row text, one pixel high.
			zeugenList.setDivider( new ColorDrawable( 
				Color.parseColor( appData.y()[3])));
			zeugenList.setDividerHeight(1);
			
			// The item listener receives this task, whose outer field points back to the activity.
			zeugenList.setOnItemClickListener(new ZeugeSelectItemListener(this));
	    }
	}
}
