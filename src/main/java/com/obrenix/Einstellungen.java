/*
 * Settings screen that builds its rows from stored app data and feature flags in onCreate and
 * hands every click to a separate listener object that gets this activity. Several of those
 * listeners share one SettingsBackup instance and the text views for the chosen count and sort
 * order. A wheel picker serves two lists, and the mode field decides which one the adapter and
 * storeWheelSelection use. Push registration runs on a background task that either records the
 * e-mail in the push data or opens the mail form. Bitmaps decoded during setup are recycled in
 * onStop, but only when navLaunched was set to 1 before leaving.
 */
package com.obrenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.kbm.R;

import datenbank.SettingsBackup;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import obtefen.NewViewContent;

import net.HttpPostClient;

import org.json.JSONObject;

public class Einstellungen extends NavigationActivity 
{
	/**
	 * Arrow, close and sort-button image views, kept as fields so onStop can pass each one to
	 * releaseImageView.
	 */
	ImageView menuButton, starterArrow, formularArrow, dataArrow, imprintArrow, analyticsArrow, countArrow, sortArrow, imprintCloseButton, selectionButton, sortAnyButton, 
	sortPriceAscButton, sortPriceDescButton, sortMileageAscButton, sortMileageDescButton, sortPowerAscButton, sortPowerDescButton,
	sortCancelButton, ibeaconInfoIcon;
	/**
	 * mode selects which list the wheel adapter and storeWheelSelection work on: "fzg_anzahl"
	 * means vehicle counts, and any other value means sounds. email is read by
	 * PushRegistrationTask, so it must be set before that task is executed.
	 */
	String mode = "", selectedCount, selectedSound, email;
	int state = 0;
	WheelView wheelView;
	RelativeLayout clickBlockLayout, analyticsOnButton, analyticsOffButton, ibeaconOnButton, ibeaconOffButton, notificationsOnButton, notificationsOffButton,
	generalOnButton, generalOffButton, personalOnButton, personalOffButton, previewOnButton, previewOffButton, vibrationOnButton, vibrationOffButton, 
	soundOnButton, soundOffButton;
	/**
	 * Bitmaps decoded in onCreate and recycled in onStop. startseiteGreyBitmap is shown by seven
	 * sort buttons at once, so it is decoded once and recycled once.
	 */
	Bitmap arrowBitmap, closeBitmap, startseiteRedBitmap, startseiteGreyBitmap, ibeaconBitmap;
	LinearLayout popupLayout, fahrzeugOrderLayout, navigationBackground;
	/**
	 * A reference to this activity, passed to the NavigationActivity helpers that take an Activity
	 * argument.
	 */
	Activity activity = this;
	Animation slideInAnimation, slideBackAnimation;
		
	/**
	 * Decode options. onCreate may create this in the iBeacon branch and then creates it again
	 * further down, so the later object is the one kept.
	 */
	Options bitmapOptions;
	/**
	 * Filled in onCreate: selectableCounts holds "1" to "60" and selectableSounds holds "Sound 1"
	 * to "Sound 20". Both must exist before the wheel adapter is queried.
	 */
	String[] selectableSounds;
	String[] selectableCounts;
	boolean wheelScrolling = false;
	
	/**
	 * Posts the "token_optionen" action with push-data entries 4 and 5 and the token at entry 2,
	 * then returns the server's "erfolg" string. It returns "0" when there is no reply or when any
	 * exception is thrown, including a missing "erfolg" key. The call blocks on the network, so
	 * callers must run it off the main thread.
	 */
	final String loadTokenOptions()
	{
		String isSuccessful = "0";
		try
		{
			JSONObject jsonObject;
			net.HttpPostClient httpClient = new net.HttpPostClient();
			httpClient.getBodyType();
			// Server data entry 0 is the endpoint URL and entry 1 is sent as the hash field. The
			// same layout is used in PushRegistrationTask.
			String[] urlData = appData.getServerData();		
			String[] customerData = appData.getPushData();

			URL url = new URL(urlData[0]);
			Map<String, Object> postData = new LinkedHashMap<>(); 
			postData.put("aktion", "token_optionen");					
			postData.put("hash", urlData[1]);
			postData.put("m_id", getString(R.string.schnittstelle_mandant_id));
			postData.put("allgemein", customerData[4]);
			postData.put("persoenlich", customerData[5]);
			postData.put("token",customerData[2]);
			postData.put("os", "2");

			// A null answer leaves isSuccessful at "0" without parsing.
			String answer = httpClient.post(this, url, postData);

			if(answer != null)
			{
				jsonObject = new JSONObject(answer);
				isSuccessful = jsonObject.getString("erfolg");

			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return isSuccessful;
	}
	
	/**
	 * Wheel adapter whose item count and texts follow the current mode. Changing mode and then
	 * refreshing the wheel switches the wheel between the two lists without a new adapter.
	 */
	class WheelTextAdapter extends AbstractWheelTextAdapter
	{
		protected WheelTextAdapter(Context context)
		{
			super(context, R.layout.wheel_item_time, 0);
			setItemTextResource(R.id.time_item);
		}

		@Override
		public int getItemsCount()
		{
			int returnValue;
			
			// Compares against the literal "fzg_anzahl". Any other mode, including the initial
			// empty string, falls through to the 20 sounds.
			if(mode.equals("fzg_anzahl"))
				returnValue = selectableCounts.length;
			else
				returnValue = selectableSounds.length;
			
			return returnValue;
		}
		
		@Override
		protected CharSequence getItemText(int index)
		{
			CharSequence returnValue;
			
			// The index must stay within the list chosen by mode. Changing mode without refreshing
			// the wheel can leave an index past the end of the 20-entry sound list, for example
			// index 45 from the count list.
			if(mode.equals("fzg_anzahl"))
				returnValue = selectableCounts[index];
			else
				returnValue = selectableSounds[index];
			
			return returnValue;
		}
	}

	/**
	 * Both listeners are built at field initialisation with this activity, so they exist before
	 * onCreate adds them to the wheel.
	 */
	OnWheelScrollListener wheelScrollListener = new WheelSoundListener(this);
	private OnWheelChangedListener wheelChangeListener = new WheelChangeListener(this);

/**
 * Asks for an e-mail address in a modal dialog that cannot be cancelled by touching outside it.
 * EmailConfirmListener receives the input field to read on confirm, and SegmentResetListener
 * handles the cancel button.
 */
final void showPushDialog()
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setCancelable(false);
		alertDialog.setTitle(getString(R.string.alert_push_title_0));
		alertDialog.setMessage(getString(R.string.alert_push_text));

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		final EditText input = new EditText(this);	
		
		input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);		
		input.setLayoutParams(lp);
		
		alertDialog.setView(input);
		alertDialog.setIcon(R.drawable.mylauncher);
		
		alertDialog.setPositiveButton(getString(R.string.kontaktformular_senden), new EmailConfirmListener(this, input));
		alertDialog.setNegativeButton(getString(R.string.kontaktformular_abbrechen), new SegmentResetListener(this));
					
		alertDialog.show();
	}

	/**
	 * Copies the wheel's current entry into selectedCount or selectedSound, depending on mode. The
	 * current item must be a valid index for the list mode selects.
	 */
	final void storeWheelSelection()
	{
		int currentItem = wheelView.getCurrentItem();
		
		if(mode.equals("fzg_anzahl"))
			selectedCount = selectableCounts[currentItem];
		else
			selectedSound = selectableSounds[currentItem];
	}

/**
 * Registers with Google Cloud Messaging and runs the customer check off the main thread, then
 * hands over to onProgressUpdate, which runs on the UI thread, for the view updates.
 */
public class PushRegistrationTask extends AsyncTask<Void, Integer, Void>
{
 /**
  * Written in doInBackground and read in onProgressUpdate. It starts at "0", so any failure along
  * the way counts as a failed check.
  */
 private String connectionResult = "0";

 @Override
 protected Void doInBackground(Void... params)
 {
  GoogleCloudMessaging preferences = GoogleCloudMessaging.getInstance(getApplicationContext());
  String registrationId;
  
  try
  {
   // If registration throws IOException, push-data entry 2 is not updated, and the customer check
   // below still runs with whatever token is already stored there.
   registrationId = preferences.register(getString(R.string.push_sender_id));
   // Stores the new registration id at push-data entry 2. The token field sent below then reads it
   // back from that entry.
   appData.updatePushData(new String[]{registrationId + ""}, new int[]{2});
  }
  catch(IOException e)
  {
   e.printStackTrace();
  }
  
  JSONObject jsonObject;
  
  try
  {
   HttpPostClient httpClient = new HttpPostClient();
   httpClient.getBodyType();
   
   String[] urlData = appData.getServerData();
   URL url = new URL(urlData[0]);
   
   Map<String, Object> postData = new LinkedHashMap<>(); 
   postData.put("aktion", "kunde_pruefen");         
   postData.put("hash", urlData[1]);
   postData.put("m_id", getString(R.string.schnittstelle_mandant_id));
   // The e-mail comes from the outer activity field, so it must be set before execute().
   postData.put("e_mail", email);
   postData.put("token",appData.getPushData()[2]);
   postData.put("os", "2");

   String decodedMessage = httpClient.post(Einstellungen.this, url, postData);
   
   if(decodedMessage != null)
   {
    jsonObject = new JSONObject(decodedMessage);
    connectionResult = jsonObject.getString("erfolg");
  
   }//if
  }//try
  catch(Exception e)
  {
   e.printStackTrace();
  }
  
  // publishProgress moves the result to the UI thread, so the touch of push_mail and the
  // activity start below happen there.
  publishProgress(1);
  return null;
 }
 
 /**
  * Applies the result of the customer check made in doInBackground. Only an "erfolg" value of "1"
  * counts as success; no reply, bad JSON or an exception all leave the result at "0".
  */
 @Override
 protected void onProgressUpdate(Integer... progress)
 {
  if(connectionResult.equals("1"))
  {
   String s = getString(R.string.push_update);
   // The value and index arrays pair up by position. Entry 0 becomes "1", entry 3 becomes the
   // e-mail, entry 2 is written back with its own value, and entry 1 becomes the push_update text.
   appData.updatePushData(new String[]{"1", email + "", appData.getPushData()[2] + "", s + ""}, new int[]{0, 3, 2, 1});
   TextView coloredValueText = (TextView)findViewById(R.id.push_mail);
   // Entry 3 was just set to the e-mail, so "---" appears only when the e-mail string itself is
   // "0".
   coloredValueText.setText(appData.getPushData()[3].equals("0")?"---":appData.getPushData()[3]);
  }
  else
  {
   // On failure the e-mail is stored as contact-data entry 6 and mail-form entry 1 is set to
   // "push" before the mail form opens.
   appData.updateContactData(new String[]{email}, new int[]{6});
   appData.updateMailFormData(new String[]{"push"}, new int[]{1});
   
   Intent intent = new Intent(Einstellungen.this, MailAllgemein.class);
   // Setting navLaunched to 1 before startActivity makes this activity's onStop release its views
   // and recycle its bitmaps.
   NavigationActivity.navLaunched = 1;
   startActivity(intent);
   overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
  }
 }//onProgressUpdate
}//class
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// The layout must be inflated before any findViewById below. Every lookup assumes the
		// einstellungen layout contains that id.
		setContentView(R.layout.einstellungen);
		
//Layouts
		contentView = (NewViewContent)findViewById(R.id.view_content);
		navigationBackground = (LinearLayout)findViewById(R.id.navigation_background);
		
		setHeaderTextColor(activity, R.id.txt_einstellung_info);
		setHeaderTextColor(activity, R.id.txt_datenschutz); 
		setHeaderTextColor(activity, R.id.txt_impressum); 
		setHeaderTextColor(activity, R.id.txt_version); 
//Google Analytics
		LinearLayout gaLayout = (LinearLayout)findViewById(R.id.google_analytics);
		TextView gaText = (TextView)findViewById(R.id.gatext);
		
		// Analytics data entry 0 equal to "0" hides both the heading and the row. Any other value
		// shows them.
		if(appData.getAnalyticsData()[0].equals("0"))
		{
			gaText.setVisibility(View.GONE);
			gaLayout.setVisibility(View.GONE);
		}
		else
		{
			gaText.setVisibility(View.VISIBLE);
			gaLayout.setVisibility(View.VISIBLE);
			setHeaderTextColor(activity, R.id.gatext);
		}
			
		analyticsOnButton = (RelativeLayout)findViewById(R.id.radiogaan);
		analyticsOffButton = (RelativeLayout)findViewById(R.id.radiogaaus);

//Bluetooth
		LinearLayout ibeaconLayout = (LinearLayout)findViewById(R.id.ll_ibeacon);
		LinearLayout ibeaconInfoLayout = (LinearLayout)findViewById(R.id.ll_ibeacon_info);
		TextView ibeaconText = (TextView)findViewById(R.id.ibeacon_text);
		
		ibeaconInfoIcon = (ImageView)findViewById(R.id.ibeacon_info);

		// Feature flag 14 controls the iBeacon section. The info icon bitmap is decoded only when
		// the flag is set, so ibeaconBitmap stays null otherwise, and onStop's null check skips
		// it.
		if(!appData.getFeatureFlags()[14])
		{
			ibeaconText.setVisibility(View.GONE);
			ibeaconLayout.setVisibility(View.GONE);
			
		}
		else
		{
			ibeaconText.setVisibility(View.VISIBLE);
			ibeaconLayout.setVisibility(View.VISIBLE);
			setHeaderTextColor(activity, R.id.ibeacon_text);
			
			bitmapOptions = new Options();
			bitmapOptions.inScaled = true;
			FileInputStream inputStream;
			try
			{
				// If the image file is missing, the exception is only printed. The icon keeps its
				// layout image and the info click listener is still attached below.
				inputStream = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_impressum@2x.png");
				ibeaconBitmap = BitmapFactory.decodeStream(inputStream, null, bitmapOptions);
				ibeaconInfoIcon.setImageBitmap(ibeaconBitmap);

			}
			catch(FileNotFoundException e)
			{
				e.printStackTrace();
			}
			
			ibeaconInfoLayout.setOnClickListener(new IbeaconInfoClickListener(this));
		}

		ibeaconOnButton = (RelativeLayout)findViewById(R.id.radio_ibeacon_an);
		ibeaconOffButton = (RelativeLayout)findViewById(R.id.radio_ibeacon_aus);
		
		// Both "0" and "-1" show the off segment as pressed. Any other stored state shows on as
		// pressed.
		if(appData.getIbeaconState().equals("0") || appData.getIbeaconState().equals("-1"))
		{
			ibeaconOnButton.setBackgroundResource(R.drawable.segmented_control_left);
			ibeaconOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		}
		else
		{
			ibeaconOnButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			ibeaconOffButton.setBackgroundResource(R.drawable.segmented_control_right);
		}
		
		ibeaconOnButton.setOnClickListener(new BluetoothToggleListener(this));
		ibeaconOffButton.setOnClickListener(new SettingsBeaconToggleListener(this));

//header
		applyBackground(activity);
		initSchnellstarter(activity);
		initHomeButton(activity);
		initNavigation(activity);
		buildNavigation(activity, 1);
		
		menuButton = (ImageView)findViewById(R.id.btn_menu);		
		menuButton.setOnClickListener(new ShowPanelClickListener(this));

		imprintCloseButton = (ImageView)findViewById(R.id.impressum_schliessen);
		imprintCloseButton.setOnClickListener(new SettingsClearListener(this));
		imprintCloseButton.setOnTouchListener(new SettingsTouchListener3(this));
		
//Layouts einrichten 
		popupLayout = (LinearLayout)findViewById(R.id.popup);
		fahrzeugOrderLayout = (LinearLayout)findViewById(R.id.include_einstellungen_fzg_order);
		clickBlockLayout = (RelativeLayout)findViewById(R.id.clickBlock1_black);
		clickBlockLayout.setOnTouchListener(new SettingsNoOpTouchListener(this));		
		// Static fields on WheelView, so these values apply to every wheel, not just this
		// screen's.
		WheelView.a = 0;
		WheelView.b = 10;
//Slideanimation initialisieren
		slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
		slideInAnimation.setAnimationListener(new SettingsAnimationEndListener(this));
		slideBackAnimation = AnimationUtils.loadAnimation(this, R.anim.animationzurueck);
		slideBackAnimation.setAnimationListener(new SettingsPanelAnimationListener(this));

//Layouts
		LinearLayout fzgAnzahlLayout = (LinearLayout)findViewById(R.id.fahrzeuganzahl);
		LinearLayout fzgSortLayout = (LinearLayout)findViewById(R.id.fahrzeugsortierung);
		TextView fzgAnzahlChoice = (TextView)findViewById(R.id.auswahl_sort_anzahl);
		TextView fzgSortOrderChoice = (TextView)findViewById(R.id.auswahl_sort_order);
//Header einfärben
		setHeaderTextColor(activity, R.id.txt_fahrzeugsuche); 

//Textfelder setzen	

		
		fzgAnzahlChoice.setText(appData.getVehicleCountData()[0]);
		fzgSortOrderChoice.setText(appData.getSortOrder());
		
//Buttons		
		wheelView = (WheelView)findViewById(R.id.WebViewSpinner_1);
		wheelView.addChangingListener(wheelChangeListener);
		wheelView.addScrollingListener(wheelScrollListener);
		// The wheel is set to non-cyclic, so scrolling stops at the first and last entries instead
		// of wrapping.
		wheelView.setCyclic(false);
		
		String sounds = "";
		String counts = "";
		
		// counts 1..60, sounds 1..20
		for(int index = 1;index < 61;++index)
		{
			if(index == 1)
			{
				sounds = "Sound 1";
				counts = "1";
			}
			else
			{
				counts += "," + index;
				
				if(index > 20)
					continue;

				sounds += "," + "Sound " + index;
			}
		}


		// Splitting on commas gives the arrays the wheel adapter reads. The texts contain no
		// commas, so each entry comes out whole.
		selectableCounts = counts.split(",");
		selectableSounds = sounds.split(",");
		
		fzgSortLayout.setOnClickListener(new SettingsPanelOpener(this));
		fzgAnzahlLayout.setOnClickListener(new FahrzeugAnzahlClickListener(this));

//Formular
		LinearLayout formularLayout = (LinearLayout)findViewById(R.id.formular_konfigurieren);
		TextView formularLayoutTextView = (TextView)findViewById(R.id.txt_formular);

		// The form row is always shown, unlike the rows gated by feature flags.
		formularLayout.setVisibility(View.VISIBLE);
		formularLayoutTextView.setVisibility(View.VISIBLE);
		setHeaderTextColor(activity, R.id.txt_formular);
		
		formularLayout.setOnClickListener(new OpenMailClickListener(this));
//Schnellstarter
		LinearLayout genStarterLayout = (LinearLayout)findViewById(R.id.schnellstarter_konfigurieren);
		
		TextView schnellstarterTextView = (TextView)findViewById(R.id.txt_schnellstart);
		
		// Feature flag 7 gates the quick-starter row. Its click listener is attached only when the
		// row is visible.
		if(appData.getFeatureFlags()[7])
		{
			genStarterLayout.setVisibility(View.VISIBLE);
			schnellstarterTextView.setVisibility(View.VISIBLE);
			setHeaderTextColor(activity, R.id.txt_schnellstart);
			genStarterLayout.setOnClickListener(new OpenSchnellstarterClickListener(this));
		}
		else
		{
			genStarterLayout.setVisibility(View.GONE);
			schnellstarterTextView.setVisibility(View.GONE);
		}
		
		LinearLayout impressumLayout = (LinearLayout)findViewById(R.id.impressum);
		impressumLayout.setOnClickListener(new ImpressumOpenListener(this));
   

   // Feature flag 9 gates the whole notification block. When it is off, none of the notification
   // RelativeLayout fields are looked up, so they stay null.
   if(appData.getFeatureFlags()[9])
   {
    LinearLayout notificationsLayout = (LinearLayout)findViewById(R.id.ll_benachrichtigungen);
    notificationsLayout.setVisibility(View.VISIBLE);

    TextView notificationsTextView = (TextView)findViewById(R.id.benachrichtigung_text);
    notificationsTextView.setVisibility(View.VISIBLE);
    setHeaderTextColor(activity, R.id.benachrichtigung_text);
    
    TextView coloredValueText = (TextView)findViewById(R.id.push_mail);
    // "---" is shown when push-data entry 3 is "0" or when entry 0 is anything other than "1".
    // Only a registered state with a stored e-mail shows the address.
    coloredValueText.setText(appData.getPushData()[3].equals("0") || appData.getPushData()[0].equals("1") == false ? "---" : appData.getPushData()[3]);

   
    notificationsOnButton = (RelativeLayout)findViewById(R.id.ben_an);
    notificationsOffButton = (RelativeLayout)findViewById(R.id.ben_aus);
    generalOnButton = (RelativeLayout)findViewById(R.id.allg_an);
    generalOffButton = (RelativeLayout)findViewById(R.id.allg_aus);
    personalOnButton = (RelativeLayout)findViewById(R.id.pers_an);
    personalOffButton = (RelativeLayout)findViewById(R.id.pers_aus);
    previewOnButton = (RelativeLayout)findViewById(R.id.vorschau_an);
    previewOffButton = (RelativeLayout)findViewById(R.id.vorschau_aus);
    vibrationOnButton = (RelativeLayout)findViewById(R.id.vib_an);
    vibrationOffButton = (RelativeLayout)findViewById(R.id.vib_aus);
    soundOnButton = (RelativeLayout)findViewById(R.id.ton_an);
    soundOffButton = (RelativeLayout)findViewById(R.id.ton_aus);
    
    // Push-data entry 0 equal to "1" means notifications are on. Otherwise the five dependent
    // pairs get disabled backgrounds and setEnabled(false), while the main on/off pair stays
    // clickable.
    if(!appData.getPushData()[0].equals("1"))
    {
     notificationsOnButton.setBackgroundResource(R.drawable.segmented_control_left);
     notificationsOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
     
     generalOnButton.setBackgroundResource(R.drawable.segmented_control_left_disabled);
     generalOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed_disabled);
     
     personalOnButton.setBackgroundResource(R.drawable.segmented_control_left_disabled);
     personalOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed_disabled);
     
     previewOnButton.setBackgroundResource(R.drawable.segmented_control_left_disabled);
     previewOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed_disabled);
     
     vibrationOnButton.setBackgroundResource(R.drawable.segmented_control_left_disabled);
     vibrationOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed_disabled);
     
     soundOnButton.setBackgroundResource(R.drawable.segmented_control_left_disabled);
     soundOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed_disabled);
     
     generalOnButton.setEnabled(false);
     generalOffButton.setEnabled(false);
     personalOnButton.setEnabled(false);
     personalOffButton.setEnabled(false);
     previewOnButton.setEnabled(false);
     previewOffButton.setEnabled(false);
     vibrationOnButton.setEnabled(false);
     vibrationOffButton.setEnabled(false);
     soundOnButton.setEnabled(false);
     soundOffButton.setEnabled(false);
     
    }
    else
    {
     notificationsOnButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
     notificationsOffButton.setBackgroundResource(R.drawable.segmented_control_right);
     
     generalOnButton.setEnabled(true);
     generalOffButton.setEnabled(true);
     personalOnButton.setEnabled(true);
     personalOffButton.setEnabled(true);
     previewOnButton.setEnabled(true);
     previewOffButton.setEnabled(true);
     vibrationOnButton.setEnabled(true);
     vibrationOffButton.setEnabled(true);
     soundOnButton.setEnabled(true);
     soundOffButton.setEnabled(true);
    
     // Push-data entries 4 to 8 hold the general, personal, preview, vibration and sound switches
     // in that order. For each one, "1" presses the left segment and any other value presses the
     // right.
     if(appData.getPushData()[4].equals("1"))
     {
      generalOnButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
      generalOffButton.setBackgroundResource(R.drawable.segmented_control_right);
     }
     else
     {
      generalOnButton.setBackgroundResource(R.drawable.segmented_control_left);
      generalOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
     }
     
     if(appData.getPushData()[5].equals("1"))
     {
      personalOnButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
      personalOffButton.setBackgroundResource(R.drawable.segmented_control_right);
     }
     else
     {
      personalOnButton.setBackgroundResource(R.drawable.segmented_control_left);
      personalOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
     }
     
     if(appData.getPushData()[6].equals("1"))
     {
      previewOnButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
      previewOffButton.setBackgroundResource(R.drawable.segmented_control_right);
     }
     else
     {
      previewOnButton.setBackgroundResource(R.drawable.segmented_control_left);
      previewOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
     }
     
     if(appData.getPushData()[7].equals("1"))
     {
      vibrationOnButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
      vibrationOffButton.setBackgroundResource(R.drawable.segmented_control_right);
     }
     else
     {
      vibrationOnButton.setBackgroundResource(R.drawable.segmented_control_left);
      vibrationOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
     }
     
     if(appData.getPushData()[8].equals("1"))
     {
      soundOnButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
      soundOffButton.setBackgroundResource(R.drawable.segmented_control_right);
     }
     else
     {
      soundOnButton.setBackgroundResource(R.drawable.segmented_control_left);
      soundOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
     }
    }
    
    // Listeners are attached whether the block starts enabled or not. Disabled views do not
    // deliver clicks, so the enable state decides which pairs respond.
    notificationsOnButton.setOnClickListener(new SegmentLeftClickListener2(this));
    notificationsOffButton.setOnClickListener(new PushMailToggleListener(this));
    
    generalOnButton.setOnClickListener(new SwitchToggleClickListener(this));
    generalOffButton.setOnClickListener(new FourthSettingToggleListener(this));
    
    personalOnButton.setOnClickListener(new FifthSettingToggleListener(this));
    personalOffButton.setOnClickListener(new NotificationToggleClickListener(this));
    
    previewOnButton.setOnClickListener(new EinstellungenLeftSegmentClickListener(this));
    previewOffButton.setOnClickListener(new EinstellungenRightSegmentClickListener(this));
    
    vibrationOnButton.setOnClickListener(new EinstellungenToggleSevenListener(this));
    vibrationOffButton.setOnClickListener(new SegmentLeftClickListener3(this));
    
    soundOnButton.setOnClickListener(new SegmentRightClickListener2(this));
    soundOffButton.setOnClickListener(new SegmentRightOffClickListener(this));
   }
	
   	// The sound row and the analytics info row are wired outside the feature-9 block, so they are
   	// set up whether notifications are shown or not.
   	LinearLayout soundLayout = (LinearLayout)findViewById(R.id.sound_onoff);
   	TextView soundText = (TextView)findViewById(R.id.push_sound);
   	soundLayout.setOnClickListener(new SoundsSettingsClickListener(this));
   
   	LinearLayout analyticsLayout = (LinearLayout)findViewById(R.id.google_analytics_info);
   	analyticsLayout.setOnClickListener(new AnalyticsInfoClickListener2(this));
    
   	// Push-data entry 9 holds the sound number. "0" shows "---", and any other value is shown with
   	// "Sound " in front, e.g. "3" becomes "Sound 3".
   	soundText.setText(appData.getPushData()[9].equals("0")?"---":"Sound " + appData.getPushData()[9]);
   
//Datenschutz
   	SettingsBackup database = new SettingsBackup(activity, appData);
   	selectionButton = (ImageView)findViewById(R.id.btn_auswahl);
   	// The selection listener gets both text views, so it can update the count label or the sound
   	// label.
   	selectionButton.setOnClickListener(new SettingsToggleListener(this, database, fzgAnzahlChoice, soundText));
   	selectionButton.setOnTouchListener(new EinstellungenTouchFilterListener(this));
   	
   	LinearLayout datenschutz = (LinearLayout)findViewById(R.id.datenschutz);
   	datenschutz.setOnClickListener(new OpenPrivacyListener(this));
   
   	// A fresh Options object replaces any one made in the iBeacon branch. All bitmaps decoded from
   	// here on use this one.
   	bitmapOptions = new Options();
	bitmapOptions.inScaled = true;
 
   	formularArrow = (ImageView)findViewById(R.id.arrow_formular);
   	countArrow = (ImageView)findViewById(R.id.arrow_fahrzeuganzahl);
   	sortArrow = (ImageView)findViewById(R.id.arrow_sortierung);
   	starterArrow = (ImageView)findViewById(R.id.arrow_schnellstarter);
   	dataArrow = (ImageView)findViewById(R.id.arrow_daten);
   	imprintArrow = (ImageView)findViewById(R.id.arrow_impressum);
   	analyticsArrow = (ImageView)findViewById(R.id.arrow_analytics);

   	sortAnyButton = (ImageView)findViewById(R.id.btn_sort_beliebig);
	sortPriceAscButton = (ImageView)findViewById(R.id.btn_sort_preis_auf);
	sortPriceDescButton = (ImageView)findViewById(R.id.btn_sort_preis_ab);
	sortMileageAscButton = (ImageView)findViewById(R.id.btn_sort_kilometer_auf);
	sortMileageDescButton = (ImageView)findViewById(R.id.btn_sort_kilometer_ab);
	sortPowerAscButton = (ImageView)findViewById(R.id.btn_sort_leistung_auf);
	sortPowerDescButton = (ImageView)findViewById(R.id.btn_sort_leistung_ab);
	sortCancelButton = (ImageView)findViewById(R.id.btn_sort_abbrechen);
	
// 	Click-Listener zuweisen 
	sortAnyButton.setOnClickListener(new SortSettingListener(this, database, fzgSortOrderChoice));
	sortAnyButton.setOnTouchListener(new EinstellungenTouchHighlightListener(this));
 
	sortPriceAscButton.setOnClickListener(new SortByFzgListener(this, database, fzgSortOrderChoice));
	sortPriceAscButton.setOnTouchListener(new EinstellungenTouchTintListener(this));

	sortPriceDescButton.setOnClickListener(new SortOrderClickListener2(this, database, fzgSortOrderChoice));
	sortPriceDescButton.setOnTouchListener(new EinstellungenTouchListener2(this));
	
	sortMileageAscButton.setOnClickListener(new SettingsSortListener(this, database, fzgSortOrderChoice));
	sortMileageAscButton.setOnTouchListener(new SettingsTouchListener4(this)); 
	
	sortMileageDescButton.setOnClickListener(new SettingsSortClickListener(this, database, fzgSortOrderChoice));
	sortMileageDescButton.setOnTouchListener(new EinstellungenTouchListener(this));
 
	sortPowerAscButton.setOnClickListener(new EinstellungenSortClickListener(this, database, fzgSortOrderChoice));
	sortPowerAscButton.setOnTouchListener(new EinstellungenAltTouchListener(this));
 
	sortPowerDescButton.setOnClickListener(new SortOrderClickListener(this, database, fzgSortOrderChoice));
	sortPowerDescButton.setOnTouchListener(new SettingsTouchListener(this));
 
	sortCancelButton.setOnClickListener(new SettingsTextClickListener(this, fzgSortOrderChoice));
	sortCancelButton.setOnTouchListener(new SettingsTouchListener2(this));
	

	// Two resource bitmaps are shared by all sort buttons: grey for the seven choices and red for
	// cancel.
	startseiteGreyBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.btn_startseite_grau, bitmapOptions);
	startseiteRedBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.btn_startseite_rot, bitmapOptions);
	sortAnyButton.setImageBitmap(startseiteGreyBitmap);
	sortPriceAscButton.setImageBitmap(startseiteGreyBitmap);
	sortPriceDescButton.setImageBitmap(startseiteGreyBitmap);
	sortMileageAscButton.setImageBitmap(startseiteGreyBitmap);
	sortMileageDescButton.setImageBitmap(startseiteGreyBitmap);
	sortPowerAscButton.setImageBitmap(startseiteGreyBitmap);
	sortPowerDescButton.setImageBitmap(startseiteGreyBitmap);
	sortCancelButton.setImageBitmap(startseiteRedBitmap);
	
	FileInputStream inputStreamArrow;
	FileInputStream inputStreamClose;
	// Both streams are opened before anything is decoded. If the close-button file is missing, the
	// exception is thrown before the arrow is decoded, so neither the arrows nor the close button
	// get these bitmaps.
	try
	{
		inputStreamArrow = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/arrow_schwarz@2x.png");
		inputStreamClose = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_schliessen_nach_unten@2x.png");
		// One arrow bitmap is shown by seven image views, so it is recycled exactly once in
		// onStop.
		arrowBitmap = BitmapFactory.decodeStream(inputStreamArrow, null, bitmapOptions);
		formularArrow.setImageBitmap(arrowBitmap);
		countArrow.setImageBitmap(arrowBitmap);
		sortArrow.setImageBitmap(arrowBitmap);
		starterArrow.setImageBitmap(arrowBitmap);
		dataArrow.setImageBitmap(arrowBitmap);
		imprintArrow.setImageBitmap(arrowBitmap);
		analyticsArrow.setImageBitmap(arrowBitmap);

		closeBitmap = BitmapFactory.decodeStream(inputStreamClose, null, bitmapOptions);
		imprintCloseButton.setImageBitmap(closeBitmap);

	}
	catch(FileNotFoundException e)
	{
		e.printStackTrace();
	}//catch
}//onCreate

/**
 * Resources are released only when navLaunched is 1, which the mail-form path in
 * PushRegistrationTask sets before leaving. On any other stop the views and bitmaps are left as
 * they are, so coming back does not need a fresh onCreate.
 */
@Override
public void onStop()
{
 super.onStop();
 
 if(NavigationActivity.navLaunched == 1)
 {
  // The image views are passed to releaseImageView before the bitmaps they show are recycled
  // below.
  releaseImageView(starterArrow);
  releaseImageView(formularArrow);
  releaseImageView(countArrow);
  releaseImageView(sortArrow);
  releaseImageView(dataArrow);
  releaseImageView(imprintArrow);
  releaseImageView(analyticsArrow);
  releaseImageView(imprintCloseButton);
  releaseImageView(sortAnyButton);
  releaseImageView(sortPriceAscButton);
  releaseImageView(sortPriceDescButton);
  releaseImageView(sortMileageAscButton);
  releaseImageView(sortMileageDescButton);
  releaseImageView(sortPowerAscButton);
  releaseImageView(sortPowerDescButton);
  releaseImageView(sortCancelButton);
  releaseImageView(ibeaconInfoIcon);
  
  // Each bitmap is recycled only if it is non-null and is then set to null, so a bitmap that was
  // never decoded, such as the iBeacon icon when flag 14 is off, is skipped.
  if(arrowBitmap != null)
  {
   arrowBitmap.recycle();
   arrowBitmap = null;
  }
  if(closeBitmap != null)
  {
   closeBitmap.recycle();
   closeBitmap = null;
  }
  if(startseiteGreyBitmap != null)
  {
   startseiteGreyBitmap.recycle();
   startseiteGreyBitmap = null;
  }
  if(startseiteRedBitmap != null)
  {
   startseiteRedBitmap.recycle();
   startseiteRedBitmap = null;
  }
  if(ibeaconBitmap != null)
  {
   ibeaconBitmap.recycle();
   ibeaconBitmap = null;
  }
  
  // Afterwards navLaunched is reset to 0, so a later stop does not run this release again unless
  // the flag is set anew.
  System.gc();
  NavigationActivity.navLaunched = 0;
 }
}//onStop

}//class
