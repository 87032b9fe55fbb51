/*
 * Builds the screen that lists saved damage reports and shows an action popup with email, edit,
 * delete and cancel buttons for a chosen report. onCreate wires the navigation and popup views,
 * loads the saved entries from the database, then starts WitnessLoadTask, which turns them into
 * label/value pairs and attaches WitnessListAdapter on the UI thread. loadReport parses one
 * report's JSON into the many fields below, and saveToPreferences copies those fields into the
 * "myPrefs" preferences under the same keys. The wizard screens read those keys, so loadReport
 * must run before saveToPreferences. onStop frees the button bitmaps once per navigation, gated by
 * the shared NavigationActivity.navLaunched flag.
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
import org.json.JSONException;
import org.json.JSONObject;
import obtefen.NewViewContent;

public class Schadenmeldung_Gesp extends NavigationActivity
{
	
	// Variablen
	
	Bitmap backButtonBitmap;
	BitmapFactory.Options bitmapOptions;
	
	/**
	 * Key of the report to open: loadReport looks up the row whose db_index equals this value.
	 */
	String selectedValue;
	String[] emptyValues = {""};
	String[] statusCodes = {"","",""};

	ImageView cancelButton;
	ImageView editButton;
	ImageView emailButton;
	ImageView deleteButton;
	
	ImageView backButton;
	
	int selectedIndex = 0;
	
	LinearLayout overlay;
	LinearLayout popup;
	
	Animation popupInAnimation;
	Animation popupOutAnimation;
	
	ListView witnessList;
	WitnessListAdapter witnessAdapter;
	/**
	 * Three parallel arrays read by buildWitnessItems: index 0 holds comma-separated labels, index
	 * 1 holds a flag per entry ("0" marks a date label), and index 2 holds the value for each
	 * entry and sets the entry count.
	 */
	ArrayList<String[]> witnessData;
	/**
	 * Label/value pairs shown by the list; the adapter reads this field directly, so it must be
	 * filled before the adapter is attached.
	 */
	ArrayList<StringPair> witnessItems = null;
	
	// Die gewählte Schadenmeldung (loadReport)
	String unfallId, witnessIds;
	/**
	 * One slot per id in witnessIds, filled by loadReport and written back by saveToPreferences in
	 * the same index order.
	 */
	String[] witnessFirstNames, witnessLastNames, witnessStreets, witnessPostalCodes, witnessCities, witnessCountries, witnessPhones, witnessEmails;
	/**
	 * Filled with JSONObject.optInt, so each is 0 when its key is missing or not numeric.
	 */
	int policeSelection, personsSelection, opponentSelection, displaySelection, firstQuestionSelection, damageDay, damageHours, damageMinutes;
	String personalFirstName, personalLastName, personalStreet, personalPostalCode, personalCity, personalCountry, personalPhone,
			personalLicensePlate, personalContractNumber, personalEmail;
	String opponentFirstName, opponentLastName, opponentStreet, opponentPostalCode, opponentCity, opponentCountry, opponentPhone,
			opponentEmail, opponentAltFirstName, opponentAltLastName, opponentInsurer, opponentContractNumber, opponentDriverId,
			opponentLicensePlate, opponentManufacturer, opponentModel;
	String witnessFirstName, witnessLastName, witnessStreet, witnessPostalCode, witnessCity, witnessCountry, witnessPhone, witnessEmail;
	String damageDays, damageDescription, locationLatitude, locationLongitude, locationStreet, locationPostalCode, locationCity,
			locationCountry;
	String firstQuestionAnswer, policeAnswer, injuryAnswer, participantsAnswer, witnessesAnswer;
	
	Activity activity = this;
	
	// Navigation 
	
    LinearLayout navigationBar;
    
    ImageView menuButton;
    
    RelativeLayout spaceLayout;
	
	// OnCreate
	
	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		
		setContentView(R.layout.schadenmeldung_gesp);
		
		contentView = (NewViewContent)findViewById(R.id.view_content);
		
		navigationBar = (LinearLayout)findViewById(R.id.navigation_background);
		
		initSchnellstarter(activity);
		
		initNavigation(activity);
		
		buildNavigation(activity, appData.getNavigationItems());
		
		menuButton = (ImageView)findViewById(R.id.btn_menu);
		
		spaceLayout = (RelativeLayout)findViewById(R.id.space);
		
		// The menu button gets a click listener and a touch listener; both receive this activity
		// so they can reach its fields.
		menuButton.setOnClickListener(new GespShowPanelClickListener(Schadenmeldung_Gesp.this));
		
		menuButton.setOnTouchListener(new GespTouchListener(Schadenmeldung_Gesp.this));
		
		ImageView homeButtonView = (ImageView)findViewById(R.id.btn_home);
		initHomeButton(activity);
		
		applyBackground(activity);
		
		setHeaderTextColor(activity, R.id.tv_gesp);
		setHeaderBackground(activity, R.id.line_gesp);
		
		// Overlay
		
		popup = (LinearLayout)findViewById(R.id.popup);
		
		overlay = (LinearLayout)findViewById(R.id.blende);
		
		emailButton = (ImageView)findViewById(R.id.btn_email);
		editButton = (ImageView)findViewById(R.id.btn_bearbeiten);
		cancelButton = (ImageView)findViewById(R.id.btn_abbrechen);
		deleteButton = (ImageView)findViewById(R.id.btn_loeschen);
		
		// Animationen
		
		popupInAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
		popupInAnimation.reset();
		
		// The overlay gets its own touch listener while the popup is shown, so touches on the
		// dimmed area are handled there and not by the views beneath it.
		overlay.setOnTouchListener(new GespTouchConsumer(Schadenmeldung_Gesp.this));
		
		
		
		popupOutAnimation = AnimationUtils.loadAnimation(this, R.anim.animationzurueck);
		popupOutAnimation.reset();
		// The listener runs when the popup's slide-out animation ends, so hiding work can wait
		// until the animation has played.
		popupOutAnimation.setAnimationListener(new GespAnimationListener(Schadenmeldung_Gesp.this));

		
		// Daten
		
		witnessData = db.getSavedEntries();
		
        
		// Back Button
		
		backButton = (ImageView)findViewById(R.id.btn_zurueck);
        
        // The back button's click and touch handlers are separate objects; the touch one handles
        // press feedback only.
        backButton.setOnClickListener(new GespResetClickListener(Schadenmeldung_Gesp.this));
        
        backButton.setOnTouchListener(new GespPressDimListener(Schadenmeldung_Gesp.this));
        
        
        // Created before WitnessLoadTask starts, because buildWitnessItems appends to this list
        // and would otherwise hit a null reference.
        witnessItems = new ArrayList<StringPair>();
		
		// Liste
		
		witnessList = (ListView)findViewById(R.id.lv_zeugen);
		// Colour index 3 from appData is also used for the row text in getView, so dividers and
		// labels share one colour.
		witnessList.setDivider(new ColorDrawable(Color.parseColor(appData.getColors()[3])));
		witnessList.setDividerHeight(1);
		
		// Hintergründe
		
		bitmapOptions = new BitmapFactory.Options();
		// The bitmap is treated as drawn for 240 dpi and scaled to the screen density; on a 480
		// dpi screen it doubles, and on 160 dpi it shrinks to two thirds.
		bitmapOptions.inDensity = 240;
	    bitmapOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
	    bitmapOptions.inScaled = true;
		// If the image file is missing, the exception is only printed and the back button keeps
		// the image set in its layout.
		try
		{
			FileInputStream backpressed = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
			backButtonBitmap = BitmapFactory.decodeStream(backpressed, null, bitmapOptions);
			backButton.setImageBitmap(backButtonBitmap);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		
		// Started last, after the list view and witnessItems exist, because the task's progress
		// step attaches the adapter to witnessList.
		new WitnessLoadTask().execute();
		
	}

	// OnDestroy
	
	@Override
	public void onDestroy()
	{
		// The adapter is detached before super.onDestroy so the list no longer holds the adapter
		// or its rows.
		witnessList.setAdapter(null);
		super.onDestroy();
	}
	
	// Daten für die Liste aufbereiten (Uhrzeit mit führenden Nullen)
	
	private void buildWitnessItems()
	{
		// Runs once per entry in witnessData.get(2); arrays 0 and 1 must have at least as many
		// entries or the lookups below go out of bounds.
		for(int i = 0; i < witnessData.get(2).length; i++)
		{
			// Only the part of the label before the first comma is used; a label without commas is
			// taken whole.
			String[] names = witnessData.get(0)[i].split(",");
			String name = "";
			
			// Only entries flagged "0" are treated as dates; any other flag uses the label
			// unchanged.
			if(witnessData.get(1)[i].equals("0"))
			{
				String[] dateInput =names[0].split(" ");
				// A date label needs at least five space-separated tokens, the fifth shaped
				// "hours:minutes", or the index lookups here fail.
				String[] timeInput = dateInput[4].split(":");
				
				String day = dateInput[0];
				String date = dateInput[1];
				String month = dateInput[2];
				String year = dateInput[3];
				String hours = timeInput[0];
				String minutes = timeInput[1];
				
				// 1.)  Wenn ein Eintrag einen Stunden-Wert unter 10 besitzt
				
				if((hours.length() == 1) && (minutes.length() == 2))
				{
					// Stunden hat eine Stelle, Minuten zweistellig: 1 führende 0
					
					name = day + " " + date + " " + month + " " + year + " " + "0" + hours + ":" + minutes;
				}
				// 2.)  Wenn ein Eintrag Minuten-Wert unter 10 besitzt 
				else if((minutes.length() == 1) && (hours.length() == 2))
				{
					// Minutes are padded to two digits; for example a time of 14:7 is shown as
					// 14:07.
					name = day + " " + date + " " + month + " " + year + " " + hours + ":" + "0" + minutes;
				}
				// 3.)  Wenn ein Eintrag Stunde und Minuten-Wert mit jeweiligem Wert unter 10 besitzt (Zeiten um Mitternacht)
				else if((minutes.length() == 1) && (hours.length() == 1))
				{
					// Both parts are padded; for example 0:5 becomes 00:05.
					name = day + " " + date + " " + month + " " + year + " " + "0" + hours + ":" + "0" + minutes;
				}
				// Standard-Eintrag, da Stunde und Minuten-Werte zweistellig vorhanden sind
				else 
				{
					// Reached when both parts already have two digits, and also for any other
					// length mix (such as a three-digit part), which is shown unchanged.
					name = day + " " + date + " " + month + " " + year + " " + hours + ":" + minutes;
				}
				
			}
			else 
			{
				// Non-date labels keep only their first comma-separated part.
				name = names[0];
			}
			
			
			// The display label becomes the first value of the pair, and the entry's value from
			// array 2 becomes the second.
			StringPair item = new StringPair(name, witnessData.get(2)[i]);
			witnessItems.add(item);
		}
	}
	
	// Gewählte Schadenmeldung aus der Datenbank laden (gespeichert als die Werte der Einstellungen)
	
	final void loadReport()
	{
		try
		{
			// The string returned by db.query is parsed as one JSON object; on a JSONException the
			// trace is printed and the fields keep their earlier values.
			JSONObject report = new JSONObject(db.query("tbl_schadenmeldung_unfalldaten", "db_daten", "db_index", selectedValue, "{}"));
			witnessIds = report.optString("zeugennr");
			// Witness keys are suffixed with each id, so "1;2" reads zeugevorname1 and
			// zeugevorname2; an empty zeugennr splits into one empty id, which reads the
			// unsuffixed keys.
			String[] ids = witnessIds.split(";");
			witnessFirstNames = new String[ids.length];
			witnessLastNames = new String[ids.length];
			witnessStreets = new String[ids.length];
			witnessPostalCodes = new String[ids.length];
			witnessCities = new String[ids.length];
			witnessCountries = new String[ids.length];
			witnessPhones = new String[ids.length];
			witnessEmails = new String[ids.length];
			// Missing witness keys become empty strings through optString, so every slot is
			// non-null.
			for(int i = 0; i < ids.length; i++)
			{
				witnessFirstNames[i] = report.optString("zeugevorname" + ids[i]);
				witnessLastNames[i] = report.optString("zeugenachname" + ids[i]);
				witnessStreets[i] = report.optString("zeugestrasse" + ids[i]);
				witnessPostalCodes[i] = report.optString("zeugeplz" + ids[i]);
				witnessCities[i] = report.optString("zeugeort" + ids[i]);
				witnessCountries[i] = report.optString("zeugeland" + ids[i]);
				witnessPhones[i] = report.optString("zeugetelefon" + ids[i]);
				witnessEmails[i] = report.optString("zeugeemail" + ids[i]);
			}
			// These and the keys below are the same names saveToPreferences writes to "myPrefs",
			// which keeps the JSON record and the preferences in step.
			policeSelection = report.optInt("paintpolizei");
			personsSelection = report.optInt("paintpersonen");
			opponentSelection = report.optInt("paintunfallgegner");
			displaySelection = report.optInt("paintzeigen");
			personalFirstName = report.optString("pavorname");
			personalLastName = report.optString("panachname");
			personalStreet = report.optString("pastrasse");
			personalPostalCode = report.optString("paplz");
			personalCity = report.optString("paort");
			personalCountry = report.optString("paland");
			personalPhone = report.optString("patelefon");
			personalLicensePlate = report.optString("pakennzeichen");
			personalContractNumber = report.optString("pavertragsnummer");
			personalEmail = report.optString("paemail");
			opponentFirstName = report.optString("pavornamegegner");
			opponentLastName = report.optString("panachnamegegner");
			opponentStreet = report.optString("pastrassegegner");
			opponentPostalCode = report.optString("paplzgegner");
			opponentCity = report.optString("paortgegner");
			opponentCountry = report.optString("palandgegner");
			opponentPhone = report.optString("patelefongegner");
			opponentEmail = report.optString("paemailgegner");
			opponentAltFirstName = report.optString("pavornamegegnere");
			opponentAltLastName = report.optString("panachnamegegnere");
			opponentInsurer = report.optString("paanbietergegner");
			opponentContractNumber = report.optString("pavertragsnummergegner");
			// This is the only field with a fallback other than empty: it becomes "1" when the key
			// is absent.
			opponentDriverId = report.optString("pafahreridgegner", "1");
			opponentLicensePlate = report.optString("pakennzeichengegner");
			opponentManufacturer = report.optString("paherstellergegner");
			opponentModel = report.optString("pamodellgegner");
			witnessFirstName = report.optString("zeugevorname");
			witnessLastName = report.optString("zeugenachname");
			witnessStreet = report.optString("zeugestrasse");
			witnessPostalCode = report.optString("zeugeplz");
			witnessCity = report.optString("zeugeort");
			witnessCountry = report.optString("zeugeland");
			witnessPhone = report.optString("zeugetelefon");
			witnessEmail = report.optString("zeugeemail");
			damageDay = report.optInt("schade_day");
			damageHours = report.optInt("schade_hours");
			damageMinutes = report.optInt("schade_minutes");
			damageDays = report.optString("schade_sdays");
			damageDescription = report.optString("schade_hergang");
			locationLatitude = report.optString("schadenmeldung_ort_lati");
			locationLongitude = report.optString("schadenmeldung_ort_longi");
			locationStreet = report.optString("schadenmeldung_ort_strasse");
			locationPostalCode = report.optString("schadenmeldung_ort_plz");
			locationCity = report.optString("schadenmeldung_ort_ort");
			locationCountry = report.optString("schadenmeldung_ort_land");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	// Aktuelle Daten in den Einstellungen speichern
	
    final void saveToPreferences()
    {
    	// Six "0" strings with selectors 0 to 5 are handed to appData.setValues before any
    	// preferences are written.
    	String[] key = {"0", "0", "0", "0", "0", "0"};
    	
    	int resetSelector[] = {0,1,2,3,4,5};
		
		appData.setValues(key, resetSelector);
		
		SharedPreferences settings;
        SharedPreferences.Editor editor;

        // "myPrefs" is the same private preference file the Pers_Angaben screens read from, so the
        // values written here pre-fill those forms.
        settings = getSharedPreferences("myPrefs", 
                MODE_PRIVATE);
        editor = settings.edit();
        
        String[] selectedString = {""};
		
		// Both branches yield the same ids that loadReport produced from the same split, so
		// selectedString and the witness arrays have equal lengths; witnessIds must not be null,
		// so loadReport has to run first.
		if(witnessIds.contains(";"))
		{
			selectedString = witnessIds.split(";");
		} 
		else
		{
			selectedString[0] = witnessIds;
		}
        
		// With an empty witnessIds this loop writes the unsuffixed witness keys, and the
		// single-witness puts further down then overwrite them.
		for(int i = 0; i < selectedString.length; i++)
		{
			editor.putString("zeugevorname" + selectedString[i], witnessFirstNames[i]);
			editor.putString("zeugenachname" + selectedString[i], witnessLastNames[i]);
			editor.putString("zeugestrasse" + selectedString[i], witnessStreets[i]);
			editor.putString("zeugeplz" + selectedString[i], witnessPostalCodes[i]);
			editor.putString("zeugeort" + selectedString[i], witnessCities[i]);
			editor.putString("zeugeland" + selectedString[i], witnessCountries[i]);
			editor.putString("zeugetelefon" + selectedString[i], witnessPhones[i]);
			editor.putString("zeugeemail" + selectedString[i], witnessEmails[i]);
		}
		
        editor.putInt("paintpolizei", policeSelection);
		editor.putInt("paintpersonen", personsSelection);
		editor.putInt("paintunfallgegner", opponentSelection);
		editor.putInt("paintzeigen", displaySelection);
		
		editor.putString("pavorname", personalFirstName);
		editor.putString("panachname", personalLastName);
		editor.putString("pastrasse", personalStreet);
		editor.putString("paplz", personalPostalCode);
		editor.putString("paort", personalCity);
		editor.putString("paland", personalCountry);
		editor.putString("patelefon", personalPhone);
		editor.putString("pakennzeichen", personalLicensePlate);
		editor.putString("pavertragsnummer", personalContractNumber);
		editor.putString("paemail", personalEmail);
		
		editor.putString("pavornamegegner", opponentFirstName);
		editor.putString("panachnamegegner", opponentLastName);
		editor.putString("pastrassegegner", opponentStreet);
		editor.putString("paplzgegner", opponentPostalCode);
		editor.putString("paortgegner", opponentCity);
		editor.putString("palandgegner", opponentCountry);
		editor.putString("patelefongegner", opponentPhone);
		editor.putString("paemailgegner", opponentEmail);
		
		editor.putString("pavornamegegnere", opponentAltFirstName);
		editor.putString("panachnamegegnere", opponentAltLastName);
		editor.putString("paanbietergegner", opponentInsurer);
		editor.putString("pavertragsnummergegner", opponentContractNumber);
		editor.putString("pafahreridgegner", opponentDriverId);
		editor.putString("pakennzeichengegner", opponentLicensePlate);
		editor.putString("paherstellergegner", opponentManufacturer);
		editor.putString("pamodellgegner", opponentModel);
		
		editor.putString("zeugevorname", witnessFirstName);
		editor.putString("zeugenachname", witnessLastName);
		editor.putString("zeugestrasse", witnessStreet);
		editor.putString("zeugeplz", witnessPostalCode);
		editor.putString("zeugeort", witnessCity);
		editor.putString("zeugeland", witnessCountry);
		editor.putString("zeugetelefon", witnessPhone);
		editor.putString("zeugeemail", witnessEmail);
		
		editor.putInt("schade_day", damageDay);
		editor.putInt("schade_hours", damageHours);
		editor.putInt("schade_minutes", damageMinutes);
		
		editor.putString("schade_sdays", damageDays);
		editor.putString("schade_hergang", damageDescription);
		
		editor.putString("schadenmeldung_ort_lati", locationLatitude);
		editor.putString("schadenmeldung_ort_longi", locationLongitude);
		editor.putString("schadenmeldung_ort_strasse", locationStreet);
		editor.putString("schadenmeldung_ort_plz", locationPostalCode);
		editor.putString("schadenmeldung_ort_ort", locationCity);
		editor.putString("schadenmeldung_ort_land", locationCountry);
		
		// The id list is stored as well, so code reading "myPrefs" can rebuild the suffixed
		// witness keys.
		editor.putString("zeugennr", witnessIds);
		
		// commit writes synchronously before statusCodes is updated; its boolean result is not
		// checked.
		editor.commit();
		
		statusCodes[0] = "55";
		
    }
	
	// Laden der Zeugen-Liste (Custom Adapter)
	
    public class WitnessLoadTask extends AsyncTask <Void, Integer, Void>
	{
		/**
		 * Gives holders of this task a reference to the enclosing activity.
		 */
		final Schadenmeldung_Gesp outer = Schadenmeldung_Gesp.this;

		@Override
		protected Void doInBackground(Void... params)
		{
			// Runs on a background thread and only appends to witnessItems; no views are touched
			// here.
			buildWitnessItems();
			publishProgress(1);
			return null;
		}
		
		/**
		 * publishProgress moves this step onto the UI thread, which is why the adapter is created
		 * and attached here and not in doInBackground.
		 */
		@Override
		protected void onProgressUpdate(Integer... values)
		{
			witnessAdapter = new WitnessListAdapter(activity, witnessItems);
			witnessList.setAdapter(witnessAdapter);
			
			// The item click listener is set only after the adapter exists, so clicks cannot
			// arrive before the rows are there.
			witnessList.setOnItemClickListener(new GespItemClickListener(WitnessLoadTask.this));
			
		}

	}
    
    
    // Panel mit Buttons anzeigen
    
	protected void showPopup()
	{
		// scrollBlock and fadeInOwn are static members of NavigationActivity, so this fade affects
		// a view shared through the base class.
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
		NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
		
		// The overlay becomes visible before the popup starts sliding in, so the dimmed area is
		// already there when the animation begins.
		overlay.setVisibility(View.VISIBLE);
		popup.startAnimation(popupInAnimation);
		popup.setVisibility(View.VISIBLE);
		
		// Every call attaches fresh listener objects, which replace any attached by an earlier
		// call.
		cancelButton.setOnClickListener(new GespClickListener(Schadenmeldung_Gesp.this));
		
		cancelButton.setOnTouchListener(new GespTouchListener2(Schadenmeldung_Gesp.this));
		
		
		emailButton.setOnClickListener(new SendMailClickListener(Schadenmeldung_Gesp.this));
		
		emailButton.setOnTouchListener(new WhiteFilterTouchListener(Schadenmeldung_Gesp.this));
		
		editButton.setOnClickListener(new CopyImagesClickListener(Schadenmeldung_Gesp.this));
		
		editButton.setOnTouchListener(new GespTintTouchListener(Schadenmeldung_Gesp.this));
		
		deleteButton.setOnClickListener(new GespSaveClickListener(Schadenmeldung_Gesp.this));
		
		deleteButton.setOnTouchListener(new GespDeleteTintTouchListener(Schadenmeldung_Gesp.this));
		
	}
	
	// Speicher-Listen-View Adapter
	
	public class WitnessListAdapter extends BaseAdapter
	{

		private Activity activity;
		private LayoutInflater inflater = null;
		
		/**
		 * The items argument is not stored; row count and labels always come from the activity's
		 * witnessItems field.
		 */
		public WitnessListAdapter(Activity activity, ArrayList<StringPair> items)
		{
			this.activity = activity;
			inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		
		@Override
		public int getCount()
		{
			return witnessItems.size();
		}

		@Override
		public Object getItem(int position)
		{
			// getItem returns the position, not the StringPair; callers get the pair from
			// witnessItems themselves.
			return position;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View vi=convertView;
            ViewHolder holder;
            
            final StringPair entryPoint = witnessItems.get(position);
            
            // New rows are inflated once and keep their TextView in a ViewHolder tag; recycled
            // rows reuse it, which avoids a findViewById call per bind.
            if (convertView==null)
            {
            	
                vi = inflater.inflate(R.layout.list_item_schadenmeldung, null);
                holder = new ViewHolder();
                holder.label = (TextView) vi.findViewById(R.id.tv_listitem);
               
                vi.setTag(holder);
            }
            else 
            {
                holder=(ViewHolder)vi.getTag();
            }
            
            // Shows the pair's first value, which is the padded label built in buildWitnessItems.
            holder.label.setText(entryPoint.getFirst());
                       
            holder.label.setTextColor(Color.parseColor(appData.getColors()[3]));
            
            return vi;
            
		}
		
		public class ViewHolder
        {
			public TextView label;   
        }
	}
	
	// Lifecycle

	@Override
    public void onStop()
    {   
        super.onStop();
        
        // Cleanup runs only when navLaunched is 1 and then resets it to 0, so later stops skip it
        // until the base class sets the flag again.
        if(NavigationActivity.navLaunched == 1)
        {
	        releaseImageView(homeButton);      
	        releaseImageView(backButton);
	        
	        if(logoBitmap != null)
	        {
		        logoBitmap.recycle();
		        logoBitmap = null;
	        }
	        
	        if(backButtonBitmap != null)
	        {
		        backButtonBitmap.recycle();
		        backButtonBitmap = null;
	        }
	        
	        // Bitmaps are recycled and nulled first, so the null checks skip them on a later pass
	        // and the collection request can reclaim their memory.
	        System.gc();
	        
	        NavigationActivity.navLaunched = 0;
        }
    }
	
}
