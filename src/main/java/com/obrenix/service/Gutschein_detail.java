/*
 * Shows a pager of voucher pages and lets the user redeem a voucher with a server call. onCreate
 * builds the layout, the navigation bar and touch handlers, loads a background image from app
 * storage, then hands size-dependent setup to a global layout listener. GutscheinPagerAdapter
 * builds each page from a voucherData entry and a database record, and attaches a click listener
 * that carries the page's views. showRedeemDialog stores the target views and date in shared
 * fields, which RedeemTask then reads to show the server result, update the database and refresh
 * that page. onStop releases the navigation images once per navigation build.
 */
package com.obrenix.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import obtefen.NewViewContent;
import obtefen.ScaleImageView;

import org.json.JSONObject;

public class Gutschein_detail extends NavigationActivity {
	
	ViewPager viewPager;
	LayoutInflater inflater;
	int currentPage = 0;
	Bitmap backgroundBitmap;
	Bitmap voucherBackground;
	Bitmap cardBitmap;
	FrameLayout.LayoutParams topLeftParams;
	LinearLayout.LayoutParams titleParams, imageParams, mainTextParams, timeParams;
	ImageView menuButton;
	RelativeLayout spaceLayout;
	
	int screenWidth2;
	LinearLayout navigationBackground;
	FrameLayout.LayoutParams topRightParams;
	FrameLayout.LayoutParams bottomParams;
	Activity activity = this;
	int pageMargin;
	/**
	 * getCount returns the length of this array, so the default single empty entry gives a pager
	 * with exactly one page.
	 */
	String[] vouchers = {""};
	boolean loading = false;
	/**
	 * Reset to false in RedeemTask.onProgressUpdate once a server answer has been handled,
	 * whatever the outcome.
	 */
	boolean redeeming;
	/**
	 * Server status code of the last redeem request; stays null when the request or JSON parsing
	 * fails before it is read.
	 */
	String status;
	/**
	 * Indexed by pager position; each entry is either one voucher token or several tokens joined
	 * by ';'.
	 */
	String[] voucherData;
	String voucherId;
	String availableDate;
	/**
	 * statusText and availableView point at the views of the page being redeemed; showRedeemDialog
	 * sets them so RedeemTask can update that page after the request.
	 */
	TextView statusText;
	ScaleImageView availableView;
	View scrollBlockView;
	BitmapFactory.Options bitmapOptions;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		 super.onCreate(savedInstanceState);
	        
	        // Den Inflater erstellen
	  	inflater = LayoutInflater.from(this);
	  	
	  	// Layout für diese Klasse setzen
	  	setContentView(R.layout.gutschein_detail);
	  	
	  	contentView = (NewViewContent)findViewById(R.id.view_content);
	    
	  	// Layout Background der Navigation Leiste
	  	navigationBackground = (LinearLayout)findViewById(R.id.navigation_background);
	    
	    // Navigation der Top-Bar instanziieren
	    initNavigation(activity);
	    buildNavigation(activity, appData.getNavigationData());
	    initSchnellstarter(activity);
	    
	    // Menü Button der Top Navigation initialisieren + OnClickListener
	    menuButton = (ImageView)findViewById(R.id.btn_menu);
	    spaceLayout = (RelativeLayout)findViewById(R.id.space);
	    menuButton.setOnClickListener(new VoucherPanelShowClick(this));
	    
	    menuButton.setOnTouchListener(new VoucherTouchNoop(this));
	    
	    // Home Button der Top Navigation initialisieren
	    initHomeButton(activity);
	    
	    scrollBlockView = findViewById(R.id.invisibleScollBlock);
	    scrollBlockView.setOnTouchListener(new VoucherTouchConsume(this));
	    
	    //Initialize Graphics + Layout
	    decodeOptions = new BitmapFactory.Options();
        // Turning off inScaled keeps decoded bitmaps at their stored pixel size instead of scaling
        // them to the screen density.
        decodeOptions.inScaled = false;
	    
        //Get Background
        try {
			// If the background file is missing, the exception is only printed and the content
			// view keeps its layout background.
			FileInputStream fileBackground = new FileInputStream(getFilesDir() + "/image_pakage_data/Gutscheine/bg@2x.png");
	    	Bitmap background = BitmapFactory.decodeStream(fileBackground,null,decodeOptions);
		    Drawable bgDrawable = new BitmapDrawable(background);
		    contentView.setBackgroundDrawable(bgDrawable);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	    
	    //Get Bildschirmbreite des aktuellen Gerätes: 
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		screenWidth2 = display.getWidth();  // deprecated
		//Get MainContent (Frame + ViewPager zum scrollen)
		final FrameLayout mainContent = (FrameLayout)findViewById(R.id.mycontent);
		ViewTreeObserver vto2 = mainContent.getViewTreeObserver(); 
	    // The listener gets mainContent because its measured size exists only after the first
	    // layout pass, which onCreate runs before.
	    vto2.addOnGlobalLayoutListener(new GlobalLayoutListener(this, mainContent));
		

}
	public class GutscheinPagerAdapter extends PagerAdapter {
		private Activity activity;
		final Gutschein_detail gutscheinDetail = Gutschein_detail.this;
		private Bitmap pageBitmap;
		public GutscheinPagerAdapter(Activity activity,int[] images) {
			this.activity = activity;
		}
		@Override
		public int getCount() {
			return vouchers.length;
		}
		@Override
		public Object instantiateItem(View container, int position) {
			// This placeholder is replaced right away by the inflated page layout.
			View view = new View(getApplicationContext());
			//Hole die View aus dem XML
			view = inflater.inflate(R.layout.gutschein, null);

			//Bind Object
			LinearLayout gutschein_o_l = (LinearLayout)view.findViewById(R.id.gutschein_links_oben);
			final FrameLayout oben_links = (FrameLayout)view.findViewById(R.id.rahmen_o_l);
			TextView titel1 = (TextView)view.findViewById(R.id.titel_1);
			ImageView zugewiesener_img1 = (ImageView)view.findViewById(R.id.img_gutschein_1);
			TextView main_text1 = (TextView)view.findViewById(R.id.main_text_1);
			TextView zeit_1 = (TextView)view.findViewById(R.id.zeit_1);
			final ScaleImageView verfuegbar = (ScaleImageView)view.findViewById(R.id.verfuegbar_view);
			
			//Parse Textfelder wenn zu lang -> Anpasung mit (...)
			titel1.setEllipsize(TextUtils.TruncateAt.END);
			titel1.setSingleLine(true);
			main_text1.setEllipsize(TextUtils.TruncateAt.END);
			zeit_1.setEllipsize(TextUtils.TruncateAt.END);
			zeit_1.setMaxLines(2);
			
			//Hole von der Liste (Stringarray) das jeweilige Token pro Gutschein
			String[] linkMappingNumber = {""};
			// Example: "12;15" splits into tokens "12" and "15", so numberOfTokens is 2; a value
			// without ';' becomes a single token.
			String temp = voucherData[position];
			int numberOfTokens = 0;

			//Prüfung, ob String ausreichend ist, bzw. ob mehrere Anhängig sind
			if(temp.contains(";")) {
				//Mehrere gefunden
				linkMappingNumber = temp.split(";");
			} else {
				//Nur einen gefunden
				linkMappingNumber[0] = temp;
			}
			numberOfTokens = linkMappingNumber.length;
			
			//Setze entsprechenden Content
			for(int i = 0; i < linkMappingNumber.length; i++) {
				// Only the first token fills the page; any further tokens are passed on only to
				// the click listener.
				if(i == 0) {
					//Setze Content:
					String[] currentVoucher = db.getVoucher(linkMappingNumber[i]);
					//Platzierung des Bildes in der View
					try {
						// The voucher image is read from gs_img under the token name; if it is
						// missing, the page shows no image but still gets its text.
						FileInputStream file = new FileInputStream(getFilesDir() + "/gs_img/"+ linkMappingNumber[i] + ".png");
				    	pageBitmap = BitmapFactory.decodeStream(file,null,decodeOptions);
					    zugewiesener_img1.setImageBitmap(pageBitmap);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					// The record fields are used as 0 title, 1 main text, 2 start date, 3 end
					// date, 4 next-available date and 5 a display flag; a single space marks an
					// empty date.
					titel1.setText(currentVoucher[0]);
					main_text1.setText(currentVoucher[1]);
					
					// Flag "1" shows the validity range "Vom … bis …" and hides the availability
					// marker; any other flag shows the next-available date and makes the marker
					// visible.
					if(currentVoucher[5].equals("1")) {	//Anzeige mit ab bis
						if(!currentVoucher[2].equals(" ") && !currentVoucher[3].equals(" ")) {
							zeit_1.setText("Vom " + currentVoucher[2] + " bis " + currentVoucher[3]);
						}
						verfuegbar.setVisibility(View.INVISIBLE);
					} else {//Anzeige mit ohne bis
						if(!currentVoucher[4].equals(" ")) {	//Ab verfügbar am
							zeit_1.setText("Wieder verfügbar ab: " + currentVoucher[4]);
						}
						verfuegbar.setVisibility(View.VISIBLE);
					}
				}
			}
			
			//Setze Status Button,so er gedrückt wird (erst mit bestätigung ausführen):
			gutschein_o_l.setOnClickListener(new VoucherClickListener(this,numberOfTokens,linkMappingNumber,zeit_1,verfuegbar));
			
			//Parameter der Layouts setzten
			gutschein_o_l.setLayoutParams(topLeftParams);
			titel1.setLayoutParams(titleParams);
			zugewiesener_img1.setLayoutParams(imageParams);
			main_text1.setLayoutParams(mainTextParams);
			zeit_1.setLayoutParams(timeParams);
			
			//Hole das Hintegrundicon für das Pro Gutschien
			gutschein_o_l.setBackgroundDrawable(new BitmapDrawable(voucherBackground));
			
			//Füge View dem ViewPager zu
			((ViewPager) container).addView(view, 0);
			
			return view;
		}
		public void a(View arg0) {	}
		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) { }
		@Override
		public Parcelable saveState() {	return null; }
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((FrameLayout) object);
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == ((FrameLayout) object);
		}
	}
	class RedeemTask extends AsyncTask<Void, Integer, Void>{
		@Override
		protected Void doInBackground(Void... arg0) {
			// Cleared first so a status from an earlier request is never shown again.
			status = null;
			try
			{
				net.HttpPostClient postClient = new net.HttpPostClient();
				String jsonString = "";	
				postClient.getBodyType();
				Map<String,String> postmap = new LinkedHashMap<String, String>();
				postmap.put("aktion", "gutschein_einloesen");
				// Server data index 1 is sent as the hash, and index 0 is used below as the
				// request URL.
				postmap.put("hash", appData.getServerData()[1]);
				postmap.put("m_id", getString(R.string.schnittstelle_mandant_id));
				postmap.put("kunde_id", "" + db.getValue("tbl_gutscheine", "db_kunde_id", "0"));
				postmap.put("gutschein_id", "" + voucherId);
				jsonString = postClient.post(Gutschein_detail.this, new URL(appData.getServerData()[0]), postmap);
				if (jsonString != null){
					JSONObject json_data = new JSONObject(jsonString);
					// getString throws when a key is missing; status may already be set then,
					// while availableDate keeps the value showRedeemDialog stored.
					status = json_data.getString("status");
					availableDate = json_data.getString("datum_verfuegbar");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Result handling is sent to the UI thread through publishProgress. This also happens
			// after an exception, in which case status stays null.
			publishProgress(new Integer[] { 1 });
			return null;
		}
		@Override
		protected void onProgressUpdate(Integer... progress) {
			// "0" reports a missing parameter, "1" a successful redeem and "2" a refusal; null or
			// any other code shows no message.
			if("0".equals(status)) {
				Toast.makeText(activity, getString(R.string.alert_status_kein_param), Toast.LENGTH_LONG).show();
			} else if("1".equals(status)) {	//Einlösung OK
				Toast.makeText(activity, getString(R.string.alert_status_gutschein_eingeloest), Toast.LENGTH_LONG).show();
				// Marks the voucher inactive and stores its next-available date in
				// tbl_gutschein_daten, matched by db_id = voucherId.
				db.updateValue("tbl_gutschein_daten", "db_aktiv", "0", "db_id", voucherId);
				db.updateValue("tbl_gutschein_daten", "db_datum_verfuegbar", convertDate(availableDate), "db_id", voucherId);
				// A single space means there is no date, so the time text is cleared instead.
				if(!availableDate.equals(" ")) {
					statusText.setText("Wieder verfügbar ab: " + availableDate);
				} else {
					statusText.setText("");
				}
				availableView.setVisibility(View.VISIBLE);
			} else if("2".equals(status)) {	//Einlösung nicht ok
				Toast.makeText(activity, getString(R.string.alert_status_gutschein_nicht_eing), Toast.LENGTH_LONG).show();
			}
			redeeming = false;
		}
	}
	
	/**
	 * Keeps the next-available date in the form the voucher list stores it (a single space for none).
	 */
	String convertDate(String date) {
		return emptyAsSpace(date);
	}

	void showRedeemDialog(String[] currentVoucher, TextView zeit_1, ScaleImageView verfuegbar) {
		// Field 4 of the voucher record is the preset date, which the shared fields hold together
		// with this page's views before the dialog opens, because RedeemTask reads them.
		availableDate = currentVoucher[4];
		statusText = zeit_1;
		availableView = verfuegbar;
		AlertDialog.Builder builder = new AlertDialog.Builder(Gutschein_detail.this);
		builder.setCancelable(true);
		builder.setTitle(getString(R.string.alert_gutschein_title));
		builder.setMessage(getString(R.string.alert_frage_einloesen));
		builder.setIcon(R.drawable.mylauncher);
		// Confirming runs RedeemClickListener; cancelling or dismissing leaves the voucher
		// unchanged.
		builder.setPositiveButton("Einlösen",new RedeemClickListener(this));
		builder.setNegativeButton("Abbrechen",new CancelClickListener(this));
		builder.show();
	}
  @Override
  public void onStop() {
	  super.onStop();
	  // navLaunched being 1 means navigation images are loaded; resetting it to 0 makes the
	  // release run once until the navigation is built again.
	  if(navLaunched == 1) {
		  releaseImageView(homeButton);
		  if(logoBitmap != null) {
			  logoBitmap.recycle();
			  // Nulling after recycle keeps a later stop from recycling the same bitmap twice.
			  logoBitmap = null;	  
		  }
		  System.gc();
		  navLaunched = 0;
	  }
  }
}
