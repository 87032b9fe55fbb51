/*
 * Shows one service offer document, chosen by the back stack: with an empty stack or when coming
 * from Serviceangebote it uses the database link looked up by nav text entry 4, otherwise nav text
 * entry 5. onCreate sets up the navigation, header and back button. It then starts PdfTask if a
 * network is available, or shows a connection error dialog otherwise. PdfTask downloads a URL
 * ending in pdf to a temporary file on external storage and opens it in an external viewer,
 * falling back to a web viewer in the WebView, while any other URL loads straight into the
 * WebView. onStop frees the button bitmaps once navigation was launched.
 */
package com.obrenix.aktuelles;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import obtefen.NewViewContent;

public class ServiceangeboteDetail extends NavigationActivity {

	Activity activity = this;
	TextView titleView;
	TextView dateView; 

	LinearLayout navigationBackground;
	String documentUrl;
	WebView webView;
		
	ImageView backButton;
	ImageView menuButton;
	RelativeLayout spaceLayout;

	Bitmap backBitmap;
	
	BitmapFactory.Options decodeOptions;

	InputStream pdfStream;
	URL pdfUrl;

	int counter6 = 0;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.serviceangebotedetail);

		// set content ----------------------------------------------------------------------------
		contentView = (NewViewContent) findViewById(R.id.view_content);
		
		// set background drawable ----------------------------------------------------------------
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		
		// get document url -----------------------------------------------------------------------
		if ((backStack.size() < 1)	|| (backStack.get(backStack.size() - 1) == Serviceangebote.class)) {
			// An empty back stack counts the same as arriving from Serviceangebote, so a direct
			// launch also takes the database link.
			documentUrl = db.getServiceaktionLink(appData.getNavItemTextRa()[4]);
		}
		else {
			documentUrl = appData.getNavItemTextRa()[5];
		}

		// set colored navigation items -----------------------------------------------------------
		initNavigation(activity);
		buildNavigation(activity, appData.getNavItemTextJa());
		
		// initialize gear button -----------------------------------------------------------------
		menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);

		menuButton.setOnClickListener(new ServiceOfferDetailClickListener(this));
		menuButton.setOnTouchListener(new DetailTouchListener(this));
		
		// navigation background images
		initHomeButton(activity);
		initSchnellstarter(activity);

		// Header 2 texts ---------------------------------------------------------------------
		applyBackground(activity);
		setHeaderTextColor(activity, R.id.ueberschrift);
		
		// set Header text / back button listener ----------------------------------------------------------------------
		backButton = (ImageView) findViewById(R.id.btnZurueck);
		backButton.setOnClickListener(new DetailCloseListener(this));
		backButton.setOnTouchListener(new DarkenOnTouchListener(this));

		titleView = (TextView) findViewById(R.id.ueberschrift);
		dateView = (TextView) findViewById(R.id.datum);
		webView = (WebView) findViewById(R.id.web_pdf);

		// Mirrors the link choice above: entry 0 titles a document reached from the offer list,
		// and entry 6 titles one reached from elsewhere.
		if ((backStack.size() < 1)	|| (backStack.get(backStack.size() - 1) == Serviceangebote.class)) {
			titleView.setText(appData.getNavItemTextRa()[0]);
		}
		else {
			titleView.setText(appData.getNavItemTextRa()[6]);
		}
		// JavaScript is enabled before any page loads, so both the direct URL and the web viewer
		// fallback run with it.
		webView.getSettings().setJavaScriptEnabled(true);

    	// check & load PDF from server =================================================================
    	if (isNetworkAvailable()) {
    		// The task reads documentUrl, which is already set above. Without a network no
    		// document is loaded and the WebView stays empty.
    		new PdfTask().execute();
    	}
    	else {
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setTitle(getString(R.string.verbindungsfehler));
    		builder.setMessage(getString(R.string.kein_internet));
    		builder.setPositiveButton("OK", null);
    		builder.show();
    	} 	

		decodeOptions = new BitmapFactory.Options();
		// Density 240 scales the back button to the screen; for example, a 60 px image becomes 120
		// px at 480 dpi.
		decodeOptions.inDensity = 240; // DENSITY_HIGH
		decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		decodeOptions.inScaled = true;
		
		try {
			FileInputStream backButtonStream = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
			backBitmap = BitmapFactory.decodeStream(backButtonStream, null, decodeOptions);
			backButton.setImageBitmap(backBitmap);
	  	}
    	catch (FileNotFoundException e) {
    		e.printStackTrace();
    	}
	}

	@Override
	public void onStop() {
		super.onStop();
	    // Runs once per navigation launch and resets navLaunched, matching the list screen's
	    // cleanup.
	    if (navLaunched == 1) {
	    	releaseImageView(homeButton);
			releaseImageView(backButton);
			if (logoBitmap != null) {
				logoBitmap.recycle();
				logoBitmap = null;
			}
			if (backBitmap != null) {
				backBitmap.recycle();
				backBitmap = null;
			}
	    	System.gc();
			navLaunched = 0;		
		}
	}

	/**
	 * The download runs in doInBackground, and opening a viewer or loading the WebView happens in
	 * onProgressUpdate on the UI thread.
	 */
	public class PdfTask extends AsyncTask< Void, Integer, Void > {
		final ServiceangeboteDetail detail = ServiceangeboteDetail.this;
	    protected Void doInBackground(Void... arg0) {
	    	// Only the last four characters are checked: ".../offer.pdf" gives ".pdf" and takes
	    	// the download path, while ".../offer.html" gives "html" and goes straight to
	    	// publishProgress.
	    	if (documentUrl.substring(documentUrl.length() - 4, documentUrl.length()).contains("pdf")) {	    			
		    	try {
					pdfUrl = new URL (documentUrl);
					// If opening fails, the task ends here without copying or opening a viewer.
					pdfStream = pdfUrl.openStream();
	    		}
		    	catch (MalformedURLException e) {
					e.printStackTrace();
					return null;
				}
	    		catch (IOException e1) {
					e1.printStackTrace();
					return null;
				}	
	    		
	    		try {
	    			// Every download goes to the same temp.pdf under a folder named after the app,
	    			// overwriting the previous one. onProgressUpdate rebuilds this same path to
	    			// open it.
	    			File pdfFile = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/");
	    			pdfFile.mkdirs();
	    			File outputFile = new File(pdfFile, "temp.pdf");
	    			FileOutputStream outputStream = new FileOutputStream(outputFile);

	    			byte buffer [] = new byte [4096];
	    			int readBytes = 0;
	    			try {
						// read returns -1 at the end of the stream, which ends the loop. Each pass
						// writes exactly the bytes read, so a 10000-byte file is written as 4096,
						// 4096 and 1808.
						while ((readBytes = pdfStream.read(buffer, 0, buffer.length)) >=0 ) {
							outputStream.write (buffer, 0, readBytes);
						}
					}
					catch (IOException e) {
						e.printStackTrace();
					}
	    			finally {
						try {
							outputStream.close();
						}
		    			catch (IOException e) {
							e.printStackTrace();
						}
	    			}
	    		}
	    		catch (FileNotFoundException e) {
					// If the folder or file cannot be created, the task returns without
					// publishing, so no viewer opens.
					e.printStackTrace();
					return null;
				}
				finally {
					try { 
						pdfStream.close();
					}
					catch (IOException e) { 
						e.printStackTrace();
					} 
				}
	    	}
	    	
	    	// return to onProgressUpdate()
    	    publishProgress(1);
    		
	        return null;
	    }

		protected void onProgressUpdate(Integer... progress) {
	    	// The same suffix test as in doInBackground picks the branch, so a PDF URL always
	    	// tries the local temp.pdf first.
	    	if (documentUrl.substring(documentUrl.length() - 4, documentUrl.length()).contains("pdf")) {
			    File file = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/temp.pdf");
	    		Uri path = Uri.fromFile(file);
	    		Intent intent = new Intent(Intent.ACTION_VIEW);
	    		intent.setDataAndType(path, "application/pdf");
	    		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            
	    		try {
	    			startActivity(intent);
	    		}
	    		catch (ActivityNotFoundException e) {
	    			// No installed app handles application/pdf, so an online viewer shows the
	    			// remote document, receiving its URL as a query parameter; the downloaded copy
	    			// is not used here.
	    			webView.loadUrl("https://docs.google.com/viewer?url=" + documentUrl);
		    		webView.getSettings().setAllowFileAccess(false);
			        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
			        webView.getSettings().setBuiltInZoomControls(true);
	    		}
			}
		    // Keine PDF-Datei
			else {
	    		// Non-PDF URLs need no download and are shown directly in the WebView.
	    		webView.loadUrl(documentUrl);
	    		webView.getSettings().setAllowFileAccess(false);
		        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		        webView.getSettings().setBuiltInZoomControls(true);
			}
			// Determine when the view has been loaded -----------------------------------------------
			webView.setWebViewClient(new ProgressHidingWebViewClient(this));
			// set date text --------------------------------------------------------------------------
			dateView.setText(appData.getNavItemTextRa()[3]);
	    }
	}
}
