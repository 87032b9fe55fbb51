/*
 * Screen that handles scanned results in onActivityResult. Request 1 carries a contact: the text
 * after the first ';' goes through db.parseContact, and the user is either offered to save the
 * contact or told it is missing. Request 2 carries a vehicle number before the first ';': it is
 * sent with a "fahrzeugliste" request to the server, and when the first returned ID matches, the
 * result is stored in appData and Detail is started. onCreate builds navigation and loads the
 * images, and onStop frees them when navLaunched is 1.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrenix.verkauf.Detail;
import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import obtefen.NewViewContent;

import net.HttpPostClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class Scanner extends com.obrenix.NavigationActivity{

	Bitmap backgroundBitmap, vehicleBitmap, contactBitmap;
	ImageView backgroundView, menuButton, vehicleButton, contactButton;
	BitmapFactory.Options decodeOptions;
	RelativeLayout spaceLayout;
	LinearLayout navigationBar;
	/**
	 * Holds four parsed contact fields, where "leer" marks an empty one; only indexes 0 and 1
	 * decide whether saving is offered.
	 */
	String[] contactParts = new String[]{"leer", "leer", "leer", "leer"};
	/**
	 * Vehicle ID from the last server answer; it keeps its value between results and is null until
	 * a request succeeds.
	 */
	String scannedVehicleId;
	int counter12 = 0;
	Activity activity = this;
	
    public Scanner() {
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		if (requestCode == 1) {
			if(resultCode == RESULT_OK){
			
				String token = data.getStringExtra("result");
				// Only the text between the first and second ';' becomes the contact string, and
				// anything after a second ';' is dropped.
				String[] parts = token.split(";");
				// A result without ';' has no second part and is treated as a missing contact.
				String vCardString = parts.length > 1 ? parts[1] : null;
				contactParts = vCardString != null ? db.parseContact(vCardString) : new String[]{"leer", "leer", "leer", "leer"};
				
				// Either of the first two fields being "leer" counts as no contact: a parse result
				// of {"leer", name, ...} shows the not-available dialog.
				if(contactParts[0].equals("leer") || (contactParts[1].equals("leer"))){
					AlertDialog alertDialog = new AlertDialog.Builder(this).create();
					alertDialog.setTitle("Ansprechpartner");
					alertDialog.setMessage("Leider ist dieser Ansprechpartner nicht vorhanden!");
					alertDialog.setButton("Okay", new ScannerDialogListener(this));
					alertDialog.show();
				}else{
					AlertDialog alertDialog = new AlertDialog.Builder(this).create();
					alertDialog.setTitle("Ansprechpartner");
					alertDialog.setMessage("Wollen Sie "+ contactParts[0] + " " + contactParts[1] + " als Kontakt in Ihrem Adressbuch speichern?");
					alertDialog.setButton("Nein", new ScannerDialogClickListener(this));
					// The "Ja" listener gets the raw contact string, not the parsed contactParts.
					alertDialog.setButton2("Ja", new ContactSaveClickListener(this, vCardString));  
					alertDialog.show();
				}
			}
		}
		if (requestCode == 2) {
			// The network is checked before resultCode, so without a connection the error dialog
			// appears even for a cancelled scan.
			if(isNetworkAvailable()){
				if(resultCode == RESULT_OK){

					String token = data.getStringExtra("result");
		
					final String[] parts = token.split(";");
					int[] tmp = {0};
					// The selection is set to the scanned number before the request; it is set
					// again below only on a match.
					appData.setVehicleSelection(new String[]{parts[0]}, tmp);
					try {       
						 HttpPostClient hpc = new HttpPostClient();
						 hpc.getBodyType();
						
						 Map<String, Object> params = new LinkedHashMap<String, Object>();
						 	  
						 params.put("aktion","fahrzeugliste");
						 // getServerAccess supplies the URL at index 0 and the hash at index 1.
						 params.put("hash", appData.getServerAccess()[1]);
						 params.put("m_id",getString(R.string.schnittstelle_mandant_id));
						 params.put("i_id",parts[0]);
		      
						 String msg = hpc.post(this, new URL(appData.getServerAccess()[0]), params);
		    
						 // A null answer skips parsing and leaves scannedVehicleId as it was.
						 if(msg != null)
						 { 
							 JSONObject newjsonobj = new JSONObject(msg);		    			    		
							 JSONArray IDs = newjsonobj.getJSONArray("id");
		
							 // Only the first returned ID is compared with the scanned number.
							 scannedVehicleId = IDs.getString(0);
							 // Detail shows the row at the selected position from these lists.
							 appData.setFahrzeugliste(newjsonobj);
		    			}
					} catch (Exception e) {
						// Any exception here, network or JSON, is only logged, and the comparison
						// below still runs.
						e.printStackTrace();   	         	         	        	         	         	     
					}
					// If the request failed, scannedVehicleId still holds its earlier value: null
					// never equals parts[0] and gives the error dialog, while an earlier equal ID
					// opens Detail.
					if(parts[0].equals(scannedVehicleId)){
						int[] tmp2 = {0, 2};
						appData.setVehicleSelection(new String[]{scannedVehicleId, "0"}, tmp2);
						Intent intent = new Intent(getApplicationContext(), Detail.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
						// Set before leaving so that this screen's onStop releases its images.
						com.obrenix.NavigationActivity.navLaunched = 1;
						startActivity(intent);
						overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
	
					}else{
						AlertDialog alertDialog = new AlertDialog.Builder(this).create();
						alertDialog.setTitle("Scanner");
						alertDialog.setMessage("Fehler beim Laden der Fahrzeugdaten! Die im QR-Code enthaltene Fahrzeugnummer konnte nicht gefunden werden...");
						alertDialog.setButton("Okay", new ScannerDialogIgnore(this));
						alertDialog.show();
						}
					}
			}else{
				AlertDialog alertDialog = new AlertDialog.Builder(this).create();
				alertDialog.setTitle("Scanner");
				alertDialog.setMessage("Fehler beim Laden der Fahrzeugdaten! Bitte Überprüfen Sie ihre Internetverbindung...");
				alertDialog.setButton("Okay", new ScannerDialogCancel(this));
				alertDialog.show();
				}
			}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.scanner);
	    contentView = (NewViewContent)findViewById(R.id.view_content);	    
	    navigationBar = (LinearLayout)findViewById(R.id.navigation_background); 
	    
	    super.loadFooterLogos(activity);
	    super.initNavigation(activity);
	    buildNavigation(activity, appData.getNavigationEntries());
	    
		menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);	
		menuButton.setOnClickListener(new ScannerShowClick(this));
		menuButton.setOnTouchListener(new ScannerTouchCheck(this));
		 
        super.initHomeButton(activity);

		applyBackground(activity);

	    contactButton = (ImageView)findViewById(R.id.btn_asp);

	    contactButton.setOnClickListener(new ScannerNoOpClickListener(this));
	    contactButton.setOnTouchListener(new ScannerHighlightTouchListener(this));
		
		vehicleButton = (ImageView)findViewById(R.id.btn_fzg);
	    vehicleButton.setOnClickListener(new ScannerBlankClickListener(this));
	    vehicleButton.setOnTouchListener(new ScannerSecondHighlightTouchListener(this));
	    	    	
    	super.initSchnellstarter(activity);
		
		backgroundView = (ImageView)findViewById(R.id.bg_scanner);

		// All streams are opened before any decode, so a missing file skips every image, and
		// decodeOptions stays null.
		try {
			//Verzeichnis der Hintergrundgrafik
	   		FileInputStream stream = new FileInputStream(getFilesDir()+"/image_pakage_data/Scanner/bg_scanner@2x.png");			    
		    FileInputStream stream2 = new FileInputStream(getFilesDir()+"/image_pakage_data/Scanner/btn_asp@2x.png");
		    FileInputStream stream3 = new FileInputStream(getFilesDir()+"/image_pakage_data/Scanner/btn_preisschild@2x.png");
			         
		    decodeOptions = new BitmapFactory.Options();
		    // inScaled false keeps each file's pixel size on every density, unlike the 240 dpi
		    // scaling in Restparkzeit.
		    decodeOptions.inScaled=false;
		   	backgroundBitmap = BitmapFactory.decodeStream(stream, null, decodeOptions);
		   	contactBitmap = BitmapFactory.decodeStream(stream2, null, decodeOptions);
		   	vehicleBitmap = BitmapFactory.decodeStream(stream3, null, decodeOptions);
		    backgroundView.setImageBitmap(backgroundBitmap);
		    contactButton.setImageBitmap(contactBitmap);
		    vehicleButton.setImageBitmap(vehicleBitmap);
		    
		} catch (FileNotFoundException e) {
		e.printStackTrace();
		}
		
		}
	
	@Override
	public void onStop() {
		super.onStop();
		// Only when navLaunched is 1, as set before starting Detail, are the views released and
		// the three bitmaps plus logoBitmap recycled; resetting it to 0 keeps a later stop from
		// doing this again.
		if(navLaunched == 1){
			releaseImageView(backgroundView);
			releaseImageView(contactButton);
			releaseImageView(vehicleButton);
			releaseImageView(homeButton);
			if (logoBitmap != null) {

				logoBitmap.recycle();
				logoBitmap = null;
			}
			if (backgroundBitmap != null) {

				backgroundBitmap.recycle();
				backgroundBitmap = null;
			}
			if (contactBitmap != null) {

				contactBitmap.recycle();
				contactBitmap = null;
			}
			if (vehicleBitmap != null) {

				vehicleBitmap.recycle();
				vehicleBitmap = null;
			}
			System.gc();
			navLaunched = 0;
		}	
	}
}
