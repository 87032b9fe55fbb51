/*
 * Shows the voucher login screen: onCreate restores an encrypted saved mail and password from the
 * local database, decides which of the register, login and logout buttons are usable, and loads
 * skin images from app storage. Button and text listeners receive this activity, and each request
 * runs through LoginTask, which reads requestType to pick one POST action, keeps the server's
 * status and data in shared fields, and hands the outcome to onProgressUpdate on the UI thread. A
 * successful login stores the credentials and chains a voucher fetch that rebuilds the voucher
 * table and images before the detail screen opens; logout puts "0" back into the stored values.
 */
package com.obrenix.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrenix.MailAllgemein;
import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import obtefen.NewViewContent;

import net.AesHexCipher;
import net.HttpPostClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class Gutschein_login extends NavigationActivity{

	LinearLayout navigationBackground;
	
	ImageView menuButton;
	
	RelativeLayout spaceLayout;
	
	EditText mailField, passwordField;
	ImageView registerButton, logoutButton;
	TextView infoText;
	ImageView loginButton;
	ProgressBar progressBar4;
	
	String title, message, art;
	
	int loadCounter = 0;
	
	Activity activity = this;
	
	/**
	 * Cleared once a request's result has been handled; a login that chains a voucher fetch leaves
	 * it set until that fetch finishes.
	 */
	boolean busy = false;
	
	/**
	 * Written before a task starts and read again by onProgressUpdate, so it must not change while
	 * a task runs; a successful login sets it to 3 itself.
	 */
	int requestType = 0; // 0 = account prüfen | 1 = login | 2 = logout | 3 = gutscheine abrufen
	
	/**
	 * "0" means no stored login; it stays "0" when decryption in onCreate throws.
	 */
	String savedMail = "0", savedPassword = "0";
	
	AesHexCipher cipher;
	BitmapFactory.Options bitmapOptions;
	
	String statusCode, customerId;
	
	/**
	 * Parallel arrays from the voucher response; index i of each describes the same voucher.
	 */
	JSONArray voucherIds, voucherTitles, voucherActions, validFrom, validUntil, availableFrom, activeFlags;
	
	/**
	 * Gates opening the detail screen after a voucher fetch; onPause clears it, so a fetch that
	 * finishes while the screen is paused does not start the detail activity.
	 */
	boolean detailReady = false;
	
	/**
	 * Builds a cancelable dialog with an email input; the positive-button listener gets that input
	 * field, so it can read the typed address when clicked.
	 */
	final void showAccountCheckDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(getString(R.string.alert_gutschein_title));
		builder.setMessage(getString(R.string.alert_account_pruefen_text));
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		EditText input = new EditText(this);
		input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		input.setLayoutParams(lp);
		builder.setView(input);
		
		builder.setIcon(R.drawable.mylauncher);
		builder.setPositiveButton(getString(R.string.kontaktformular_senden), new EmailDialogClickListener(this, input));
		builder.setNegativeButton(getString(R.string.kontaktformular_abbrechen), new CancelDialogClickListener(this));
		builder.show();
	}
	
	protected void readExtras(Intent i){
		Bundle extras = i.getExtras();
		// All three extras must be present, or nothing is read; an art value other than "1" or "2"
		// sets launchedFromBackground to 2, which makes onResume show the update stub and start
		// the update.
		if(i.hasExtra("title") && i.hasExtra("message") && i.hasExtra("art")){
			title = extras.get("title").toString();
			message = extras.get("message").toString();
			art = extras.get("art").toString();
			
			if(!art.equals("1") && !art.equals("2")){
				launchedFromBackground = 2;
				appData.setStartFlag(1);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gutschein_login);
		
		readExtras(getIntent());
		
		contentView = (NewViewContent) findViewById(R.id.view_content);
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		
		initNavigation(activity);
		buildNavigation(activity, appData.getNavigationEntries());
		
		initSchnellstarter(activity);
		
		menuButton = (ImageView) findViewById(R.id.btn_menu);
		
		spaceLayout = (RelativeLayout) findViewById(R.id.space);
		
		menuButton.setOnClickListener(new ShowPanelClickListener2(this));
		menuButton.setOnTouchListener(new NoOpTouchListener(this));
		
		initHomeButton(activity);
		
		cipher = new AesHexCipher();
		
		mailField = (EditText) findViewById(R.id.et_mail);
		passwordField = (EditText) findViewById(R.id.et_pw);
		registerButton = (ImageView) findViewById(R.id.gutschein_register);
		loginButton = (ImageView) findViewById(R.id.btn_login);
		logoutButton = (ImageView) findViewById(R.id.gutschein_logout);
		infoText = (TextView) findViewById(R.id.info_kreis);
		progressBar4 = (ProgressBar) findViewById(R.id.gutschein_progress);
		
		try{
			// Both values are stored encrypted; if either decrypt throws, the remaining field
			// keeps "0" and the screen starts in the logged-out state.
			savedMail = AesHexCipher.decrypt(db.getValue("tbl_gutscheine", "db_mail", "0"));
			savedPassword = AesHexCipher.decrypt(db.getValue("tbl_gutscheine", "db_pw", "0"));
		}catch(Exception e1){
			e1.printStackTrace();
		}
		
		// The raw stored mail is also checked, so a mail reset to "0" by logout counts as logged
		// out even if decrypting it returned something else.
		if(savedMail.equals("0") || savedPassword.equals("0") || db.getValue("tbl_gutscheine", "db_mail", "0").equals("0")){
			logoutButton.setEnabled(false);
			logoutButton.setAlpha(128);
			loginButton.setEnabled(false);
			loginButton.setAlpha(128);
		}else{
			registerButton.setEnabled(false);
			registerButton.setAlpha(128);
			mailField.setText(savedMail);
			passwordField.setText(savedPassword);
			mailField.setEnabled(false);
			passwordField.setEnabled(false);
		}
		
		infoText.setOnClickListener(new InfoDialogClickListener(this));
		
		mailField.addTextChangedListener(new EmailFieldWatcher(this));
		passwordField.addTextChangedListener(new LoginFieldWatcher(this));
		
		bitmapOptions = new BitmapFactory.Options();
		// Decodes without density scaling, so the @2x images keep their pixel size.
		bitmapOptions.inScaled = false;
		FileInputStream fis;
		
		try{
			// The images load in order; a missing file throws FileNotFoundException, which skips
			// every later image, so those views keep their layout defaults.
			fis = new FileInputStream(getFilesDir()+"/image_pakage_data/Gutscheine/bg@2x.png"); 
			contentView.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeStream(fis, null, bitmapOptions)));
			
			FileInputStream fis2 = new FileInputStream(getFilesDir()+"/image_pakage_data/Gutscheine/bg_textfield@2x.png");
			FileInputStream fis3 = new FileInputStream(getFilesDir()+"/image_pakage_data/Gutscheine/btn_login@2x.png");
			FileInputStream fis4 = new FileInputStream(getFilesDir()+"/image_pakage_data/Gutscheine/btn_registrieren@2x.png");
			FileInputStream fis5 = new FileInputStream(getFilesDir()+"/image_pakage_data/Gutscheine/btn_logout@2x.png");
			
			// One drawable is used as the background of both text fields.
			BitmapDrawable d2 = new BitmapDrawable(BitmapFactory.decodeStream(fis2, null, bitmapOptions));
			mailField.setBackgroundDrawable(d2);
			passwordField.setBackgroundDrawable(d2);
			
			loginButton.setImageBitmap(BitmapFactory.decodeStream(fis3, null, bitmapOptions));
			registerButton.setImageBitmap(BitmapFactory.decodeStream(fis4, null, bitmapOptions));
			logoutButton.setImageBitmap(BitmapFactory.decodeStream(fis5, null, bitmapOptions));
			
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}
		
		registerButton.setOnClickListener(new LoginButtonClickListener(this));
		registerButton.setOnTouchListener(new LoginButtonTouchListener(this));
		
		loginButton.setOnClickListener(new LoginSubmitListener(this));
		loginButton.setOnTouchListener(new LoginTouchListener(this));
		
		logoutButton.setOnClickListener(new EmailSubmitClickListener(this));
		logoutButton.setOnTouchListener(new LoginButtonDimTouchListener(this));
	}
	
	public class LoginTask extends AsyncTask<Void, Integer, Void>{

		@Override
		protected Void doInBackground(Void... params) {
			
			URL url;
			// Reset per request, so a stale code cannot carry over; if the call fails or throws
			// before a status is read, every equals check fails and the missing-parameter branch
			// runs.
			statusCode = "";
			
			try{
				
				if(requestType == 0){
					HttpPostClient h1 = new HttpPostClient();
					h1.getBodyType();
					
					Map<String, Object> post = new LinkedHashMap<String, Object>();
					post.put("aktion", "account_pruefen");
					post.put("hash", appData.getVoucherApi()[1]);
					post.put("m_id", getString(R.string.schnittstelle_mandant_id));
					post.put("e_mail", savedMail);
					
					// Index 0 of getVoucherApi is the endpoint for every action and index 1 is
					// sent as hash.
					url = new URL(appData.getVoucherApi()[0]);
					String response = h1.post(Gutschein_login.this, url, post);
					// A null response leaves statusCode empty, so onProgressUpdate shows the
					// missing-parameter message.
					if(response != null){
						JSONObject result = new JSONObject(response);
						statusCode = result.getString("status");
					}
				}else if(requestType == 1){
					HttpPostClient h1 = new HttpPostClient();
					h1.getBodyType();
					
					Map<String, Object> post = new LinkedHashMap<String, Object>();
					post.put("aktion", "login");
					post.put("hash", appData.getVoucherApi()[1]);
					post.put("m_id", getString(R.string.schnittstelle_mandant_id));
					post.put("e_mail", savedMail);
					post.put("passwort", savedPassword);
					
					url = new URL(appData.getVoucherApi()[0]);
					String response = h1.post(Gutschein_login.this, url, post);
					if(response != null){
						JSONObject result = new JSONObject(response);
						statusCode = result.getString("status");
						// Kept in the shared field so the chained voucher fetch (requestType 3)
						// can send it as kunde_id.
						customerId = result.getString("kunde_id");
					}
				}else if(requestType == 2){
					HttpPostClient h1 = new HttpPostClient();
					h1.getBodyType();
					
					Map<String, Object> post = new LinkedHashMap<String, Object>();
					post.put("aktion", "logout");
					post.put("hash", appData.getVoucherApi()[1]);
					post.put("m_id", getString(R.string.schnittstelle_mandant_id));
					post.put("e_mail", savedMail);
					
					url = new URL(appData.getVoucherApi()[0]);
					String response = h1.post(Gutschein_login.this, url, post);
					if(response != null){
						JSONObject result = new JSONObject(response);
						statusCode = result.getString("status");
					}
				}else if(requestType == 3){
					HttpPostClient h1 = new HttpPostClient();
					h1.getBodyType();
					
					Map<String, Object> post = new LinkedHashMap<String, Object>();
					post.put("aktion", "gutscheine_abrufen");
					post.put("hash", appData.getVoucherApi()[1]);
					post.put("m_id", getString(R.string.schnittstelle_mandant_id));
					post.put("kunde_id", customerId);
					
					url = new URL(appData.getVoucherApi()[0]);
					String response = h1.post(Gutschein_login.this, url, post);
					
					// The voucher table is cleared before the response is checked, so a null
					// response leaves it empty and onProgressUpdate reports that no voucher
					// exists.
					db.deleteRows("tbl_gutschein_daten", null, null);
					
					if(response != null){
						JSONObject result = new JSONObject(response);
						voucherIds = result.getJSONArray("id");
						voucherTitles = result.getJSONArray("titel");
						voucherActions = result.getJSONArray("aktion");
						validFrom = result.getJSONArray("datum_von");
						validUntil = result.getJSONArray("datum_bis");
						availableFrom = result.getJSONArray("datum_verfuegbar");
						activeFlags = result.getJSONArray("aktiv");
						
						File gsDir = new File(getFilesDir()+"/gs_img/");
						// Old images are removed and the folder recreated, so only images of the
						// current vouchers remain.
						deleteRecursive(gsDir);
						new File(getFilesDir()+"/gs_img").mkdirs();
						// The loop runs over voucherIds.length(); if another array is shorter,
						// getString throws JSONException, the outer catch ends the loop, and rows
						// inserted up to then stay.
						for(int i = 0; i < voucherIds.length(); i++){
							db.insertVoucher(emptyAsSpace(voucherIds.getString(i)), emptyAsSpace(voucherTitles.getString(i)), emptyAsSpace(voucherActions.getString(i)), 
									emptyAsSpace(validFrom.getString(i)), emptyAsSpace(validUntil.getString(i)), emptyAsSpace(availableFrom.getString(i)), emptyAsSpace(activeFlags.getString(i)));
							
							// Bilder ziehen
							try{
								File imageFile = new File(gsDir, voucherIds.getString(i)+".png");
								// Skips any id whose file would resolve outside gs_img, for
								// example an id of "../x", whose canonical path leaves the folder.
								if(!imageFile.getCanonicalPath().startsWith(gsDir.getCanonicalPath()+File.separator)){
									continue;
								}
								
								url = new URL(appData.getServerUrls()[0]+"gutschein_bilder/"+voucherIds.getString(i)+"/gutscheinbild.png");
								
								URLConnection con = url.openConnection();
								con.connect();
								
								// A failed image download is caught per voucher, so the loop
								// continues with the next id.
								InputStream in = url.openStream();
								try{
									OutputStream out = new FileOutputStream(imageFile);
									try{
										byte[] buffer = new byte[4096];
										int size;
										// read returns -1 at end of stream, which ends the loop.
										while((size = in.read(buffer, 0, buffer.length)) >= 0){
											out.write(buffer, 0, size);
										}
									}finally{
										out.close();
									}
								}finally{
									in.close();
								}
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}
				}
			}catch(Exception e2){
				e2.printStackTrace();
			}
			
			// Published after all work, even after an exception, so the UI result is always
			// handled in onProgressUpdate rather than onPostExecute.
			publishProgress(1);
			
			return null;
		}
		
		@Override
		protected void onProgressUpdate(Integer... progress){
			if(requestType == 0){
				if(statusCode.equals("1")){
					Toast t = Toast.makeText(activity, getString(R.string.alert_status_kunde_registriert), Toast.LENGTH_LONG);
					t.show();
				}else if(statusCode.equals("3")){
					Toast t = Toast.makeText(activity, getString(R.string.alert_status_kunde_nicht_im_two_sales), Toast.LENGTH_LONG);
					t.show();
					
					// Prefills the mail form with the saved address before MailAllgemein opens.
					appData.setFormPrefill(new String[]{savedMail}, new int[]{6});
					
					Intent i = new Intent(Gutschein_login.this, MailAllgemein.class);
					// Marks that this screen started another activity, so onStop releases the home
					// button image and logo bitmap.
					navLaunched = 1;
					startActivity(i);
					overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
				}else if(statusCode.equals("4")){
					Toast t = Toast.makeText(activity, getString(R.string.alert_status_kunde_erfolgreich), Toast.LENGTH_LONG);
					t.show();
				}else if(statusCode.equals("5")){
					Toast t = Toast.makeText(activity, getString(R.string.alert_status_kunde_nicht_angelegt), Toast.LENGTH_LONG);
					t.show();
				}else{
					Toast t = Toast.makeText(activity, getString(R.string.alert_status_kein_param), Toast.LENGTH_LONG);
					t.show();
				}
			}else if(requestType == 1){
				if(statusCode.equals("1")){
					registerButton.setEnabled(false);
					registerButton.setAlpha(128);
					logoutButton.setEnabled(true);
					logoutButton.setAlpha(255);
					mailField.setText(savedMail);
					passwordField.setText(savedPassword);
					mailField.setEnabled(false);
					passwordField.setEnabled(false);
					
					try{
						// The customer id is stored before the encryptions; if an encryption
						// throws, the id is already saved while the later values are not.
						db.setValue("tbl_gutscheine", "db_kunde_id", customerId);
						db.setValue("tbl_gutscheine", "db_mail", AesHexCipher.encrypt(savedMail));
						db.setValue("tbl_gutscheine", "db_pw", AesHexCipher.encrypt(savedPassword));
					}catch(Exception e){
						e.printStackTrace();
					}
					
					Toast t = Toast.makeText(activity, getString(R.string.alert_status_login_erfolg), Toast.LENGTH_LONG);
					t.show();
					
					if(isNetworkAvailable()){
						progressBar4.setVisibility(View.VISIBLE);
						
						// The return skips clearing busy and hiding the progress bar; the chained
						// fetch's own onProgressUpdate does both.
						requestType = 3;
						new LoginTask().execute();
						return;
					}else{
						Toast t2 = Toast.makeText(activity, "Keine Verbindung zum Internet!", Toast.LENGTH_LONG);
						t2.show();
						progressBar4.setVisibility(View.INVISIBLE);
					}
				}else if(statusCode.equals("2")){
					progressBar4.setVisibility(View.INVISIBLE);
					
					Toast t = Toast.makeText(activity, getString(R.string.alert_status_login_falsches_pw), Toast.LENGTH_LONG);
					t.show();
				}else if(statusCode.equals("3") || statusCode.equals("4")){
					progressBar4.setVisibility(View.INVISIBLE);
					
					Toast t = Toast.makeText(activity, getString(R.string.alert_status_kunde_nicht_gefunden), Toast.LENGTH_LONG);
					t.show();
				}else if(statusCode.equals("6")){
					progressBar4.setVisibility(View.INVISIBLE);
					
					Toast t = Toast.makeText(activity, getString(R.string.alert_status_kunde_noch_gesperrt), Toast.LENGTH_LONG);
					t.show();
				}else{
					progressBar4.setVisibility(View.INVISIBLE);
					Toast t = Toast.makeText(activity, getString(R.string.alert_status_kein_param), Toast.LENGTH_LONG);
					t.show();
				}
				busy = false;
				return;
			}else if(requestType == 2){
				if(statusCode.equals("1")){
					// Writes the same "0" values that onCreate treats as not logged in.
					db.setValue("tbl_gutscheine", "db_kunde_id", "0");
					db.setValue("tbl_gutscheine", "db_mail", "0");
					db.setValue("tbl_gutscheine", "db_pw", "0");
					
					logoutButton.setEnabled(false);
					logoutButton.setAlpha(128);
					
					registerButton.setEnabled(true);
					registerButton.setAlpha(255);
					
					mailField.setEnabled(true);
					passwordField.setEnabled(true);
					
					mailField.setText("");
					passwordField.setText("");
					
					Toast t = Toast.makeText(activity, getString(R.string.alert_status_logout_erfolg), Toast.LENGTH_LONG);
					t.show();
				}else if(statusCode.equals("2")){
					Toast t = Toast.makeText(activity, getString(R.string.alert_status_kunde_nicht_gefunden), Toast.LENGTH_LONG);
					t.show();
				}else{
					Toast t = Toast.makeText(activity, getString(R.string.alert_status_kein_param), Toast.LENGTH_LONG);
					t.show();
				}
			}else if(requestType == 3){
				// Opens the detail screen only when checkEntries on the voucher table returns 1
				// and detailReady is set; otherwise the no-voucher toast is shown.
				if(db.checkEntries("tbl_gutschein_daten", "db_id") == 1){
					if(detailReady){
						Intent i = new Intent(Gutschein_login.this, Gutschein_detail.class);
						navLaunched = 1;
						startActivity(i);
						overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
					}
				}else{
					Toast t = Toast.makeText(activity, getString(R.string.alert_status_kein_gutschein_vorhanden), Toast.LENGTH_LONG);
					t.show();
				}
			}else{
				// An unknown requestType returns without clearing busy or hiding the progress bar.
				return;
			}
			
			busy = false;
			progressBar4.setVisibility(View.INVISIBLE);
		}
	}
	
	
	/**
	 * Pause
	 * 
	 * */
	public void onPause(){
		super.onPause();
		
		// Stops a voucher fetch that completes while paused from opening the detail screen.
		detailReady = false;
	}
	
	
	/**
	 * Resume
	 * 
	 * */
	public void onResume(){
		super.onResume();
		
		// Set to 2 by readExtras when the art extra is neither "1" nor "2".
		if(launchedFromBackground == 2){
			if((ViewStub)findViewById(R.id.stub_import_include_update_app) != null)
				((ViewStub)findViewById(R.id.stub_import_include_update_app)).setVisibility(View.VISIBLE);
			
			startUpdate(this);
		}
	}
	
	
	public void onStop(){
		super.onStop();
		
		// Set to 1 only just before this screen starts MailAllgemein or the detail screen;
		// resetting it to 0 makes the cleanup run once per such launch.
		if(navLaunched == 1){
			releaseImageView(homeButton);

			if(logoBitmap != null){
				logoBitmap.recycle();
				logoBitmap = null;
			}
			System.gc();

			navLaunched = 0;
		}
	}
}
