/*
 * Shows a test-drive request form, collects vehicle, appointment, personal, address and
 * contact-preference data, and posts it as form parameters to an interface URL taken from app
 * configuration. onCreate inflates the layout, greys or blackens labels from required-field flags,
 * pre-fills fields and segmented choices from stored contact data, attaches click listeners,
 * equalises row heights and loads button images from the app's files directory. Each two-way
 * choice is held as an int index that updateSegmentedControls turns into pressed or unpressed
 * backgrounds. The birthdate wheels are prepared by setupDatePicker and turned into a "dd.MM.yyyy"
 * string by updateBirthdate. sendRequest reads the widgets plus the string fields, posts them and
 * reports the server's "ergebnis" value in a toast.
 */
package com.obrenix.verkauf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import obtefen.NewViewContent;

import org.json.JSONObject;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import net.HttpPostClient;

/**
 * Formular für eine Probefahrt-Anfrage
 */
public class Probefahrt extends NavigationActivity  {
	
	/**
	 * Created in onCreate; updateBirthdate takes its year as the reference point for converting
	 * the year wheel's item index into a calendar year.
	 */
	GregorianCalendar calendar;
    /**
     * Read by onCreateDialog as the date dialog's start values and by onCreate to redisplay an
     * earlier choice; a year or hour of 0 counts as nothing chosen, and pickedMonth is zero-based
     * like Calendar.MONTH, so onCreate shows it plus one.
     */
    int pickedYear;
	int pickedMonth;
	int pickedDay;
    int pickedHour;
	int pickedMinute;
    /**
     * Decoded from files in onCreate and recycled in onStop once navigation has been launched.
     */
    Bitmap arrowBitmap;
	Bitmap sendBitmap;
	Bitmap clearBitmap;
	/**
	 * Loaded and reset in onCreate.
	 */
	Animation fadeOutAnimation, fadeInAnimation;

	TextView dateField, timeField;
	EditText modelField, firstNameField, lastNameField, companyField,
			streetField, houseNumberField, cityField, zipField, emailField,
			phoneField, messageField;

	TextView frauRadio, herrRadio, benzinRadio, dieselRadio, schaltRadio,
			automatikRadio, telJaRadio, telNeinRadio, mailJaRadio,
			mailNeinRadio, postJaRadio, postNeinRadio, geschaeftlichRadio,
			privatRadio, mailCopyJaRadio, mailCopyNeinRadio;
    /**
     * Sent unchanged as the "kopie" parameter.
     */
    int copyCount = 0;

	ImageView sendButton, menuButton, clearButton, arrowImage;
	LinearLayout headerRow, navigationBackground;
	LinearLayout popup2Layout;
	RelativeLayout spaceLayout;
	/**
	 * Reset to "leer" at the start of every send and only replaced when the server answers; only
	 * the value "ok" produces the success toast.
	 */
	String result = "leer";
	String weekdayCode = "mon";
    String placeholderText = "";
    String errorMessage = "";
    String salutation = "";
    /**
     * These hold "Ja" or "Nein"; sendRequest turns "Ja" into "1" and anything else into "0".
     */
    String telContact = "Nein";
    String emailContact = "Nein";
    String postContact = "Nein";
    /**
     * These three strings are sent as-is; onCreate maps fuel and gearbox "Ja" to index 2 and
     * "Nein" to index 1.
     */
    String addressType = "";
    String gearbox = "";
    String fuel = "";
    String time = "";

    // Probefahrt Textfelder
    String modelText;
    String firstNameText;
    String lastNameText;
    /**
     * Filled from stored contact data in onCreate or by updateBirthdate, then sent as
     * "geburtsdatum".
     */
    String birthdate;
    String companyText;
    String streetText;
    String houseNumberText;
    String cityText;
    String zipText;
    String emailText;
    String phoneText;
    String postText;
    String messageText;
    /**
     * Comes from stored contact data entry 14 and is sent as "kopie_email".
     */
    String copyEmail;
    String dateText;
    String timeText;

	/**
	 * Index 0 means neither segment is pressed. For sexIndex 1 is Herr and 2 is Frau; for every
	 * other pair 2 is the left segment (Privat, Ja, Benzin, Schalt) and 1 the right one.
	 */
	int sexIndex = 0;
	int customerTypeIndex = 0;
	int copyIndex = 0;
	int telIndex = 0;
    int emailIndex = 0;
    int postIndex = 0;
    int fuelIndex = 0;
    int gearIndex = 0;
    boolean[] checkedFlags = {false, false, false, false, false, false, false};
    int pendingCount = 0;

	BitmapFactory.Options decodeOptions;
    /**
     * Ids matched by the switch in onCreateDialog: 3 gives the date dialog, 4 the time dialog.
     */
    final int dateDialogId = 3;
	final int timeDialogId = 4;
	/**
	 * Context handed to the inherited navigation helpers and to the result toasts.
	 */
	Activity activity = this;
    boolean busy = false;
    boolean paused;

	TextView birthdateView;

	private WheelView findWheel(int resId) {
	    return (WheelView) findViewById(resId);
	}

	
	OnWheelScrollListener wheelListener = new ProbefahrtWheelListener(this);
	
	
    /**
     * Scroll-Listener für die WheelViews
     */
    private OnWheelChangedListener wheelScrollListener = new ProbefahrtWheelScrollListener(this);
	
	
    /**
     * Adapter, um Monate in einem WheelView zu manipulieren
     *
     */
    private class MonthAdapter extends kankan.wheel.widget.a.c_2<String> {
		/**
		 * selectedMonth is the item index to highlight; position holds the index last passed to
		 * a(int, ...), and the a(TextView) override compares against it.
		 */
		int selectedMonth, position;

		/**
		 * Fixes the item text size at 16 for every month label.
		 */
		public MonthAdapter(Context context, String[] items, int selected) {
            super(context, items);
			this.selectedMonth = selected;

    		super.setTextSize(16);
        }

		@Override
		public View a(int index, View cachedView, ViewGroup parent) {
			// Stored before delegating so the text-styling hook can tell which item it is styling.
			position = index;
			return super.a(index, cachedView, parent);
		}

		@Override
		protected void a(TextView v) {
			super.a(v);
			// Only the highlighted month gets an opaque blue colour; all other items keep the base
			// styling.
			if (position == selectedMonth) {
				v.setTextColor(0xFF0000F0);
			}
		}
    }
	

	
    /**
     * Adapter für numerische Wheels, hebt das bereits selektierte Element hervor.
     */
    private class NumberAdapter extends NumericWheelAdapter {
    	/**
    	 * selectedValue is a zero-based item index, not the number shown: the year wheel passes
    	 * 150, its last item (the current year), and the day wheel passes day-of-month minus one.
    	 */
    	int selectedValue, position;

		/**
		 * Konstruktor
		 * @param context Context Den aktuellen Context
		 * @param minValue int Der niedrigst mögliche Wert
		 * @param maxValue int Der höchst mögliche Wert
		 * @param selected Das Item, welches bereits selektiert ist.
		 */
		public NumberAdapter(Context context, int minValue, int maxValue, int selected) {
        	
        	// Range is inclusive, so minValue 1 and maxValue 31 give 31 items.
        	super(context, minValue, maxValue);
        	this.selectedValue = selected;
    		super.setTextSize(16);
        }

		@Override
		public View a(int index, View cachedView, ViewGroup parent) {
			// Remembered so the colour check in a(TextView) can compare this item with
			// selectedValue.
			this.position=index;
			return super.a(index, cachedView, parent);
		}

		@Override
		protected void a(TextView v) {
			super.a(v);
			// Only the selected item turns opaque blue.
			if (position == selectedValue) {
				v.setTextColor(0xFF0000F0);
			}
		}
    }
	
	
    /**
     * Hilfsmethode für das updaten des Wheels
     */
    /* package */ void updateDayWheel(WheelView yearWheel, WheelView monthWheel, WheelView dayWheel) {
        // Starts from now, then moves the year by the year wheel's item index and sets the month
        // to the month wheel's index; both wheels are zero-based, matching Calendar.MONTH.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + yearWheel.getCurrentItem());
        calendar.set(Calendar.MONTH, monthWheel.getCurrentItem());

        // Days in the resulting month, 28 to 31, which becomes the day wheel's item count.
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Highlights today's day-of-month, converted to a zero-based item index.
        dayWheel.setViewAdapter(new NumberAdapter(this, 1, maxDays, calendar.get(Calendar.DAY_OF_MONTH)-1));
        // Keeps the chosen day if it still exists, else moves to the last day: day item 30 (the
        // 31st) in a 30-day month gives min(30, 31) - 1 = 29, the 30th.
        dayWheel.setCurrentItem(Math.min(maxDays, dayWheel.getCurrentItem() + 1) - 1, true);

    }
	
	
    //Formular absenden
    final void sendRequest() {
    	// Reset first so a failed attempt can never show the success toast left over from an
    	// earlier send.
    	this.result = "leer";
    	try {
	
    		// Contact preferences travel as "1" or "0" strings, defaulting to "0".
    		String  // Werte für Welche Kontaktaufnahme der Kunde gewünscht hat
					emailWert = "0", 
					postWert = "0", 
					telefonWert = "0";
		
			if (postContact.equals("Ja")) {
				postWert = "1";
			}
			if (emailContact.equals("Ja")) {
				emailWert = "1";
			}
			if (telContact.equals("Ja")) {
				telefonWert = "1";
			}
			
			HttpPostClient httpClient = new HttpPostClient();
			
			httpClient.getBodyType();
			
			//Parameter
			Map<String, String> params = new LinkedHashMap<String, String>();
			// LinkedHashMap keeps parameters in insertion order; action, hash and client id come
			// first.
			params.put("aktion", "anfrage_probefahrt");
			// Interface config entry 1 is the hash sent along; entry 0 is the target URL used
			// below.
			params.put("hash", appData.getInterfaceConfig()[1]);
			params.put("m_id", this.getString(R.string.schnittstelle_mandant_id));
			
			// Concatenating with "" turns each field's Editable text into a String.
			params.put("modell", modelField.getText() + "");
			params.put("kraftstoff", fuel);
			params.put("getriebe", gearbox);
			// The date is read from the visible date field, but the time comes from the time
			// string field rather than timeField.
			params.put("datum", dateField.getText() + "");
			params.put("uhrzeit", time);
			params.put("anrede", salutation);
			params.put("vorname", firstNameField.getText() + "");
			params.put("nachname", lastNameField.getText() + "");
			
			// Whatever updateBirthdate or the stored contact data last put here; null if neither
			// supplied one.
			params.put("geburtsdatum", birthdate);
			params.put("firma", companyField.getText() + "");
			params.put("strasse", streetField.getText() + "");
			
			params.put("hausnummer", houseNumberField.getText() + "");
			params.put("plz", zipField.getText() + "");
			params.put("stadt", cityField.getText() + "");
			params.put("adresstyp", addressType);
		
			params.put("email", emailField.getText() + "");
			params.put("telefon", phoneField.getText() + "");
			params.put("mitteilung", messageField.getText() + "");
			params.put("kontakt_via_telefon", telefonWert);
						  
						  
			params.put("kontakt_via_email", emailWert);
			params.put("kontakt_via_post", postWert);

			// Copy request count and address; the recipient comes from entry 1 of the recipient
			// config.
			params.put("kopie", copyCount+"");
			params.put("kopie_email", copyEmail);
			params.put("email_empfaenger", appData.getRecipientConfig()[1]);
		
			// A null response leaves result at "leer" and is reported as a failure.
			String response = httpClient.post(this, new URL(appData.getInterfaceConfig()[0]), params);
			
			if (response != null) {
			
				// Malformed JSON or a missing "ergebnis" key throws, is caught below and leaves
				// result at "leer".
				JSONObject json = new JSONObject(response);
				this.result = json.getString("ergebnis");
			}
		} catch(Exception e) {
    		// Any exception, including a bad URL or network error, only prints a stack trace; the
    		// failure toast still follows because result keeps its reset value.
    		e.printStackTrace();
		}

		//Ergebnis des Versands anzeigen
		if (result.equals("ok")) {
			Toast.makeText(activity,
					"Die Nachricht wurde erfolgreich versendet!",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity,
					"Die Nachricht wurde nicht erfolgreich versendet!",
					Toast.LENGTH_SHORT).show();
		}

}	

    final void updateBirthdate() {
        // Wheel items are zero-based, so day and month are shifted to 1-based numbers.
        int day = findWheel(R.id.day).getCurrentItem() + 1;
        int month = findWheel(R.id.month).getCurrentItem() + 1;
        int year = findWheel(R.id.year).getCurrentItem();
        // The year wheel runs from 150 years ago up to the current year, so item 150 gives the
        // current year and item 120 gives 30 years earlier.
        year = calendar.get(Calendar.YEAR)-(150-year);
        String birthdate2;
        
        // Zero-pads day and month to two digits: day 5, month 3 gives "05.03.<year>"; day 12,
        // month 11 gives "12.11.<year>".
        if(month > 9 && day > 9) {
        	birthdate2 = day + "." + month
    		+ "." + year;	
        } else if(day < 10 && month > 9) {
        	birthdate2 = "0" + day + "." + month
        	+ "." + year;	
        } else if(month < 10 && day < 10) {
        	birthdate2 = "0" + day + ".0" + month
        	+ "." + year;	
        } else if(day > 9 && month < 10){
        	birthdate2 = day + ".0" + month
        	+ "." + year;	
        } else {
        	return;
        }
        
    	// Only the field is updated here; birthdateView is not touched by this method.
    	birthdate = birthdate2;
    }

	/**
	 * Aktualisiere die Segmented Controls, damit man sehen kann, welches auffällen soll...
	 */
    protected void updateSegmentedControls(){

		// Each pair is repainted from its index: one segment gets the pressed drawable, and 0
		// leaves both unpressed. Here 1 presses Herr (left) and 2 presses Frau (right).
		if (sexIndex == 2) {
			herrRadio.setBackgroundResource(R.drawable.segmented_control_left);
			frauRadio.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		} else if (sexIndex == 1) {
			herrRadio.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			frauRadio.setBackgroundResource(R.drawable.segmented_control_right);
		} else {
			herrRadio.setBackgroundResource(R.drawable.segmented_control_left);
			frauRadio.setBackgroundResource(R.drawable.segmented_control_right);
		}

		// From here on 2 presses the left segment and 1 the right one, the reverse of the
		// salutation pair above.
		if (customerTypeIndex == 2) {
			privatRadio.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			geschaeftlichRadio.setBackgroundResource(R.drawable.segmented_control_right);
		} else if (customerTypeIndex == 1) {
			privatRadio.setBackgroundResource(R.drawable.segmented_control_left);
			geschaeftlichRadio.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		} else {
			privatRadio.setBackgroundResource(R.drawable.segmented_control_left);
			geschaeftlichRadio.setBackgroundResource(R.drawable.segmented_control_right);
		}

		if (telIndex == 2) {
			telJaRadio.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			telNeinRadio.setBackgroundResource(R.drawable.segmented_control_right);
		} else if (telIndex == 1) {
			telJaRadio.setBackgroundResource(R.drawable.segmented_control_left);
			telNeinRadio.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		} else {
			telJaRadio.setBackgroundResource(R.drawable.segmented_control_left);
			telNeinRadio.setBackgroundResource(R.drawable.segmented_control_right);
		}

		if (emailIndex == 2) {
			mailJaRadio.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			mailNeinRadio.setBackgroundResource(R.drawable.segmented_control_right);
		} else if (emailIndex == 1) {
			mailJaRadio.setBackgroundResource(R.drawable.segmented_control_left);
			mailNeinRadio.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		} else {
			mailJaRadio.setBackgroundResource(R.drawable.segmented_control_left);
			mailNeinRadio.setBackgroundResource(R.drawable.segmented_control_right);
		}

		if (postIndex == 2) {
			postJaRadio.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			postNeinRadio.setBackgroundResource(R.drawable.segmented_control_right);
		} else if (postIndex == 1) {
			postJaRadio.setBackgroundResource(R.drawable.segmented_control_left);
			postNeinRadio.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		} else {
			postJaRadio.setBackgroundResource(R.drawable.segmented_control_left);
			postNeinRadio.setBackgroundResource(R.drawable.segmented_control_right);
		}

		if (copyIndex == 2) {
			mailCopyJaRadio.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			mailCopyNeinRadio.setBackgroundResource(R.drawable.segmented_control_right);
		} else if (copyIndex == 1) {
			mailCopyJaRadio.setBackgroundResource(R.drawable.segmented_control_left);
			mailCopyNeinRadio.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		} else {
			mailCopyJaRadio.setBackgroundResource(R.drawable.segmented_control_left);
			mailCopyNeinRadio.setBackgroundResource(R.drawable.segmented_control_right);
		}

		if (fuelIndex == 2) {
			benzinRadio.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			dieselRadio.setBackgroundResource(R.drawable.segmented_control_right);
		} else if (fuelIndex == 1) {
			benzinRadio.setBackgroundResource(R.drawable.segmented_control_left);
			dieselRadio.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		} else {
			benzinRadio.setBackgroundResource(R.drawable.segmented_control_left);
			dieselRadio.setBackgroundResource(R.drawable.segmented_control_right);
		}

		if (gearIndex == 2) {
			schaltRadio.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			automatikRadio.setBackgroundResource(R.drawable.segmented_control_right);
		} else if (gearIndex == 1) {
			schaltRadio.setBackgroundResource(R.drawable.segmented_control_left);
			automatikRadio.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		} else {
			schaltRadio.setBackgroundResource(R.drawable.segmented_control_left);
			automatikRadio.setBackgroundResource(R.drawable.segmented_control_right);
		}
				
	}

	
	
	/**
	 * Erstellen der Probefahrt
	 * 
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before any findViewById call below can find its views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.probefahrt);

		//Softkeyboard
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		//Referenzierungen
		contentView = (NewViewContent)findViewById(R.id.view_content);
		navigationBackground = (LinearLayout)findViewById(R.id.navigation_background);

		// Navigation is initialised before the quick-start animations, menu button and background
		// helpers that follow.
		initNavigation(activity);
		loadSchnellstarterAnims(activity, appData.getSchnellstarterConfig());
		menuButton = (ImageView)findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout)findViewById(R.id.space);
		
		//Referenzierungen der Eingabe eines Users
		//Editierbare Views
		modelField = (EditText) findViewById(R.id.etModell);
		firstNameField = (EditText) findViewById(R.id.etVorname);
		lastNameField = (EditText) findViewById(R.id.etNachname);
		companyField = (EditText) findViewById(R.id.etFirma);
		streetField = (EditText) findViewById(R.id.etStrasse);
		houseNumberField = (EditText) findViewById(R.id.etHausnummer);
		cityField = (EditText) findViewById(R.id.etOrt);
		zipField = (EditText) findViewById(R.id.etPLZ);
		emailField = (EditText) findViewById(R.id.etEMail);
		phoneField = (EditText) findViewById(R.id.etTelefon);
		messageField = (EditText) findViewById(R.id.etMitteilung);
		
		//Radio Views
		herrRadio = (TextView) findViewById(R.id.radioHerr);
		frauRadio = (TextView) findViewById(R.id.radioFrau);

		benzinRadio = (TextView) findViewById(R.id.radioBenzin);
		dieselRadio = (TextView) findViewById(R.id.radioDiesel);

		schaltRadio = (TextView) findViewById(R.id.radioSchalt);
		automatikRadio = (TextView) findViewById(R.id.radioAutomatik);

		mailCopyJaRadio = (TextView) findViewById(R.id.radioMailCopyJa);
		mailCopyNeinRadio = (TextView) findViewById(R.id.radioMailCopyNein);

		privatRadio = (TextView) findViewById(R.id.radioPrivat);
		geschaeftlichRadio = (TextView) findViewById(R.id.radioGeschaeftl);

		telJaRadio = (TextView) findViewById(R.id.radioTelJa);
		telNeinRadio = (TextView) findViewById(R.id.radioTelNein);

		mailJaRadio = (TextView) findViewById(R.id.radioMailJa);
		mailNeinRadio = (TextView) findViewById(R.id.radioMailNein);

		postJaRadio = (TextView) findViewById(R.id.radioPostJa);
		postNeinRadio = (TextView) findViewById(R.id.radioPostNein);

		dateField = (TextView) findViewById(R.id.tvDatum);
		timeField = (TextView) findViewById(R.id.tvUhrzeit);


		//Label Referenzierungen
		TextView tvModell = (TextView) findViewById(R.id.tv_modell);
		TextView tvVorname = (TextView) findViewById(R.id.tv_vorname);
		TextView tvNachname = (TextView) findViewById(R.id.tv_nachname);
		TextView tvGeburtstag = (TextView) findViewById(R.id.tv_geburtstag);
		TextView tvFirma = (TextView) findViewById(R.id.tv_firma);
		TextView tvStrasse = (TextView) findViewById(R.id.tv_strasse);
		TextView tvHausnummer = (TextView) findViewById(R.id.tv_hausnummer);
		birthdateView = (TextView) findViewById(R.id.tvGeburtsdatum2);
		TextView tvOrt = (TextView) findViewById(R.id.tv_ort);
		TextView tvPLZ = (TextView) findViewById(R.id.tv_plz);
		TextView tvAdresstyp = (TextView) findViewById(R.id.tv_adresstyp);
		TextView tvMail = (TextView) findViewById(R.id.tv_mail);
		TextView tvTel = (TextView) findViewById(R.id.tv_telefon);
		TextView tvAnrede = (TextView) findViewById(R.id.tv_anrede);
		TextView tvKraftstoff = (TextView) findViewById(R.id.tv_kraftstoff);
		TextView tvGetriebe = (TextView) findViewById(R.id.tv_getriebe);
		TextView tvDatum = (TextView) findViewById(R.id.tv_datum);
		TextView tvUhrzeit = (TextView) findViewById(R.id.tv_uhrzeit);
		

		// Pflichtfelder markieren
		if (appData.getRequiredFields()[0].equals("1")) {
			tvModell.setTextColor(Color.BLACK);
		} else {
			tvModell.setTextColor(Color.GRAY);
		}
		if (appData.getRequiredFields()[1].equals("1")) {
			tvKraftstoff.setTextColor(Color.BLACK);
		} else {
			tvKraftstoff.setTextColor(Color.GRAY);
		}
		if (appData.getRequiredFields()[2].equals("1")) {
			tvGetriebe.setTextColor(Color.BLACK);
		} else {
			tvGetriebe.setTextColor(Color.GRAY);
		}
		if (appData.getRequiredFields()[3].equals("1")) {
			tvDatum.setTextColor(Color.BLACK);
		} else {
			tvDatum.setTextColor(Color.GRAY);
		}
		if (appData.getRequiredFields()[4].equals("1")) {
			tvUhrzeit.setTextColor(Color.BLACK);
		} else {
			tvUhrzeit.setTextColor(Color.GRAY);
		}
		if (appData.getRequiredFields()[5].equals("1")) {
			tvAnrede.setTextColor(Color.BLACK);
		} else {
			tvAnrede.setTextColor(Color.GRAY);
		}
		if (appData.getRequiredFields()[6].equals("1")) {
			tvVorname.setTextColor(Color.BLACK);
		} else {
			tvVorname.setTextColor(Color.GRAY);
		}
		if (appData.getRequiredFields()[7].equals("1")) {
			tvNachname.setTextColor(Color.BLACK);
		} else {
			tvNachname.setTextColor(Color.GRAY);
		}
		if (appData.getRequiredFields()[8].equals("1")) {
			tvGeburtstag.setTextColor(Color.BLACK);
		} else {
			tvGeburtstag.setTextColor(Color.GRAY);
		}
		if (appData.getRequiredFields()[9].equals("1")) {
			tvFirma.setTextColor(Color.BLACK);
		} else {
			tvFirma.setTextColor(Color.GRAY);
		}
		if (appData.getRequiredFields()[10].equals("1")) {
			tvStrasse.setTextColor(Color.BLACK);
		} else {
			tvStrasse.setTextColor(Color.GRAY);
		}
		if (appData.getRequiredFields()[11].equals("1")) {
			tvHausnummer.setTextColor(Color.BLACK);
		} else {
			tvHausnummer.setTextColor(Color.GRAY);
		}
		if (appData.getRequiredFields()[12].equals("1")) {
			tvPLZ.setTextColor(Color.BLACK);
		} else {
			tvPLZ.setTextColor(Color.GRAY);
		}
		if (appData.getRequiredFields()[13].equals("1")) {
			tvOrt.setTextColor(Color.BLACK);
		} else {
			tvOrt.setTextColor(Color.GRAY);
		}
		if (appData.getRequiredFields()[14].equals("1")) {
			tvAdresstyp.setTextColor(Color.BLACK);
		} else {
			tvAdresstyp.setTextColor(Color.GRAY);
		}
		if (appData.getRequiredFields()[15].equals("1")) {
			tvMail.setTextColor(Color.BLACK);
		} else {
			tvMail.setTextColor(Color.GRAY);
		}
		if (appData.getRequiredFields()[16].equals("1")) {
			tvTel.setTextColor(Color.BLACK);
		} else {
			tvTel.setTextColor(Color.GRAY);
		}
		
		// Listener für den Menübutton
		menuButton.setOnClickListener(new ShowTestDriveFormClickListener(this));
		menuButton.setOnTouchListener(new ProbefahrtTouchHideKeyboard(this, imm));

		initSchnellstarter(activity);
		initHomeButton(activity);
		applyBackground(activity);
		
		setHeaderBackground(activity, R.id.line_head);
		setHeaderTextColor(activity, R.id.tv_probefahrt);
		setHeaderTextColor(activity, R.id.textView1);
		setHeaderTextColor(activity, R.id.TextView08);
		setHeaderTextColor(activity, R.id.tv_mitteilungen);
		setHeaderTextColor(activity, R.id.TextView24);
		setHeaderTextColor(activity, R.id.TextView111);
		
		//Tastatur beim Start ausblenden
        getWindow().setSoftInputMode(WindowManager.LayoutParams.
        		SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        
        //neues Calendar Objekt erzeugen für Datumsverarbeitung und Datumsauswahl
        calendar = (GregorianCalendar) Calendar.getInstance();

        // OnClickListener
		schaltRadio.setOnClickListener(new ManualTransmissionClickListener(this));
		automatikRadio.setOnClickListener(new AutomaticTransmissionClickListener(this));

		benzinRadio.setOnClickListener(new ProbefahrtPetrolClickListener(this));
		dieselRadio.setOnClickListener(new ProbefahrtDieselClickListener(this));

		herrRadio.setOnClickListener(new ProbefahrtHerrClickListener(this));
		frauRadio.setOnClickListener(new ProbefahrtFrauClickListener(this));

		privatRadio.setOnClickListener(new ProbefahrtPrivatClickListener(this));
		geschaeftlichRadio.setOnClickListener(new BusinessSegmentClickListener(this));

		telJaRadio.setOnClickListener(new YesAnswerClickListener(this));
		telNeinRadio.setOnClickListener(new NoAnswerClickListener(this));

		mailJaRadio.setOnClickListener(new SecondYesAnswerClickListener(this));
		mailNeinRadio.setOnClickListener(new ProbefahrtNeinClick(this));

		postJaRadio.setOnClickListener(new ProbefahrtJaClick(this));
		postNeinRadio.setOnClickListener(new ProbefahrtNeinClick2(this));

		mailCopyJaRadio.setOnClickListener(new ProbefahrtTab1Click(this));
		mailCopyNeinRadio.setOnClickListener(new ProbefahrtTab0Click(this));

		//Kraftstoff Zuweisung
		if (fuel.equals("Ja")) { 
			fuelIndex = 2; 
		} else if (fuel.equals("Nein")) { 
			fuelIndex = 1; 
		}

		//Getriebe Zuweisung
		if (gearbox.equals("Ja")) { 
			gearIndex = 2; 
		} else if (gearbox.equals("Nein")) { 
			gearIndex = 1; 
		}

		//Telefon Kontakt Zuweisung
		if (telIndex == 2) {
			telContact = "Ja";
		} else {
			telContact = "Nein";
		} 
		
		//Email Kontakt Zuweisung
		if (emailIndex == 2) {
			emailContact = "Ja";
		} else {
			emailContact = "Nein";
		}

		//Postzustellung Kontakt Zuweisung
		if (postIndex == 2) {
			postContact = "Ja";
		} else {
			postContact = "Nein";
		}
		
		/*
		 * Auslesen der gespeicherten Kontaktdaten
		 */

	    String[] storage = db.getContactData();

		if (storage[0].equals("Frau")) {
			sexIndex = 2;
		} else if (storage[0].equals("Herr")) {
			sexIndex = 1;
		}
		firstNameText = storage[1];
		lastNameText = storage[2];
		birthdate = storage[3];
		companyText = storage[4];
		streetText = storage[5];
		houseNumberText = storage[6];
		zipText = storage[7];
		cityText = storage[8];
		emailText = storage[10];
		phoneText = storage[11];
		messageText = storage[12];
		copyEmail = storage[14];

		if (storage[9].equals("Privat")) {
			customerTypeIndex = 2;
		} else if (storage[9].equals("Geschäftlich")) {
			customerTypeIndex = 1;
		}

		// A stored "1" presses the Ja copy segment and "0" the Nein one; any other value leaves
		// both unpressed.
		if (storage[13].equals("1")) {
			copyIndex = 2;
		} else if (storage[13].equals("0")) {
			copyIndex = 1;
		}
		
		//Zuweisung der Texte an Elemente
		modelField.setText(modelText, TextView.BufferType.EDITABLE);
		firstNameField.setText(firstNameText, TextView.BufferType.EDITABLE);
		lastNameField.setText(lastNameText, TextView.BufferType.EDITABLE);
		companyField.setText(companyText, TextView.BufferType.EDITABLE);
		streetField.setText(streetText, TextView.BufferType.EDITABLE);
		houseNumberField.setText(houseNumberText, TextView.BufferType.EDITABLE);
		birthdateView.setText(birthdate, TextView.BufferType.EDITABLE);
		cityField.setText(cityText, TextView.BufferType.EDITABLE);
		zipField.setText(zipText, TextView.BufferType.EDITABLE);
		emailField.setText(emailText, TextView.BufferType.EDITABLE);
		phoneField.setText(phoneText, TextView.BufferType.EDITABLE);
		messageField.setText(messageText, TextView.BufferType.EDITABLE);
		
		// Repaints the segments once the indexes from storage are in place.
		updateSegmentedControls();
		
		// Buttons
		sendButton =(ImageView)  findViewById(R.id.btn_absenden);
		sendButton.setOnClickListener(new ProbefahrtSubmitListener(this));
		sendButton.setOnTouchListener(new PressDimTouchListener(this));
		
		clearButton = (ImageView) findViewById(R.id.btn_loeschen);
		clearButton.setOnClickListener(new TestDriveDeleteFormClickListener(this));
		clearButton.setOnTouchListener(new TestDriveButtonTouchListener(this));

		//Animationen
		fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.animationzurueck);
		fadeOutAnimation.reset();
		fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
		fadeInAnimation.reset();
		
		
		//Variablen für Layout
		//Höhe fürs Geburtsdatumsfeld
		RelativeLayout datum2 = (RelativeLayout) findViewById(R.id.rlGeburtsdatum2);
		// measure(0, 0) passes UNSPECIFIED specs, so the measured height is each view's natural
		// height before layout.
		firstNameField.measure(0, 0);
		LinearLayout test = (LinearLayout) findViewById(R.id.trVorname);
		test.measure(0, 0);
		
		// The birthdate row is given the first-name field's natural height so it lines up with the
		// text fields.
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				firstNameField.getMeasuredHeight());

		datum2.setLayoutParams(rl);
		
		// One params object with the first-name row's height is shared by all ten choice rows
		// below.
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				test.getMeasuredHeight());
		
		//Vereinheitlichung der Höhe der Radio Layouts
		LinearLayout trTel=(LinearLayout) findViewById(R.id.trTel);
		LinearLayout trMail=(LinearLayout) findViewById(R.id.trMail);
		LinearLayout trPost=(LinearLayout) findViewById(R.id.trPost);
		LinearLayout trMailCopy=(LinearLayout) findViewById(R.id.trMailCopy);
		LinearLayout trKraftstoff=(LinearLayout) findViewById(R.id.trKraftstoff);
		LinearLayout trGetriebe=(LinearLayout) findViewById(R.id.trGetriebe);
		LinearLayout trAnrede=(LinearLayout) findViewById(R.id.trAnrede);
		LinearLayout trAdresstyp=(LinearLayout) findViewById(R.id.trAdresstyp);
		LinearLayout trDatum=(LinearLayout) findViewById(R.id.trDatum);
		LinearLayout trUhrzeit=(LinearLayout) findViewById(R.id.trUhrzeit);
		
		trTel.setLayoutParams(ll);
		trMail.setLayoutParams(ll);
		trPost.setLayoutParams(ll);
		trMailCopy.setLayoutParams(ll);
		trKraftstoff.setLayoutParams(ll);
		trGetriebe.setLayoutParams(ll);
		trAnrede.setLayoutParams(ll);
		trAdresstyp.setLayoutParams(ll);
		trDatum.setLayoutParams(ll);
		trUhrzeit.setLayoutParams(ll);

		//OnClickListener bei Klick auf Geburtsdatum
		datum2.setOnClickListener(new TestDrivePopupClickListener(this, imm));

        //OnClickListener bei Klick auf Datum
		trDatum.setOnClickListener(new TestDriveDateClickListener(this));

		//Datum anzeigen, falls bereits eines gewählt wurde
        if (pickedYear != 0) {
        	String formatedMonth;
        	if((pickedMonth+1) < 10) {
        		formatedMonth = "0" + (pickedMonth+1);
        	} else {
        		formatedMonth = "" + (pickedMonth+1);
        	}

        	
        	String text = pickedDay + "." + formatedMonth + "." + pickedYear;
            dateField.setText(text);
        }

        //Uhrzeit anzeigen, falls bereits eine gewählt wurde
        if (pickedHour != 0) {
        	DecimalFormat df = new DecimalFormat("00");
        	// Pads single-digit hour and minute values: 9 becomes "09".
        	String arg1 = "" + pickedHour;
        	if(arg1.length() == 1) {
        		arg1 = "0" + arg1;
        	}
        	String arg2 = "" + pickedMinute;
        	if(arg2.length() == 1) {
        		arg2 = "0" + arg2;
        	}
            timeField.setText( df.format(arg1) + ":" + df.format(arg2) + "");
    		// getText returns a CharSequence; the cast assumes it is a String.
    		timeText = (String) timeField.getText();

        }

        //OnClickListener bei Klick auf Uhrzeit
		trUhrzeit.setOnClickListener(new TestDriveDialogClickListener(this));

		//OnClickListener bei Klick auf Datenschutz
		LinearLayout llDatenschutz = (LinearLayout) findViewById(R.id.llDatenschutz);
		llDatenschutz
				.setOnClickListener(new PrivacyPolicyOpener(this));

		arrowImage = (ImageView) findViewById(R.id.ImageView01);

		//Imagepacket setzen
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inDensity = 240;
		decodeOptions.inTargetDensity = this.getResources().getDisplayMetrics().densityDpi;
		decodeOptions.inScaled=true;

		FileInputStream arrowStream, sendButtonStream, clearButtonStream;
		// All three streams are opened before any decode, so one missing file means none of the
		// three images is set.
		try {
			arrowStream = new FileInputStream(this.getFilesDir()
					+ "/image_pakage_data/Button/arrow_schwarz@2x.png");
			sendButtonStream = new FileInputStream(this.getFilesDir()
					+ "/image_pakage_data/Button/btn_absenden@2x.png");
			clearButtonStream = new FileInputStream(this.getFilesDir()
					+ "/image_pakage_data/Button/btn_loeschen@2x.png");

			arrowBitmap = BitmapFactory.decodeStream(arrowStream, null,
                    decodeOptions);
			arrowImage.setImageBitmap(arrowBitmap);

			sendBitmap = BitmapFactory.decodeStream(sendButtonStream, null,
                    decodeOptions);
			sendButton.setImageBitmap(sendBitmap);

			clearBitmap = BitmapFactory.decodeStream(clearButtonStream, null,
                    decodeOptions);
			clearButton.setImageBitmap(clearBitmap);
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		}
    }

    @Override
	protected Dialog onCreateDialog(int id) {
    	// The date dialog starts at the picked date; the time dialog always opens at 00:00 in
    	// 24-hour mode.
    	switch(id){
		case dateDialogId:
			return new DatePickerDialog(this, dateSetListener, pickedYear,
					pickedMonth, pickedDay);
    	case timeDialogId:
			return new TimePickerDialog(this, timeSetListener, 0, 0, true);

			// Any other id yields no dialog.
			default: return null;
    	}
	}


    private TimePickerDialog.OnTimeSetListener timeSetListener = new ProbefahrtTimeSetListener(this);

//Listener für Änderung des Datums
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerListener(this);

	/**
	 * Sichert die Eingaben beim Pausieren
	 */
	@Override
	public void onPause() {
		super.onPause();
		
		// Marks the screen paused and copies field text into the string fields; postText takes the
		// post-contact choice rather than a field's text.
		this.paused = true;
		modelText = "" + modelField.getText();
		firstNameText = "" + firstNameField.getText();
		lastNameText = "" + lastNameField.getText();
		companyText = "" + companyField.getText();
		streetText = "" + streetField.getText();
		houseNumberText = "" + houseNumberField.getText();
		cityText = "" + cityField.getText();
		zipText = "" + zipField.getText();
		emailText = "" + emailField.getText();
		phoneText = "" + phoneField.getText();
		postText = "" + postContact;
		messageText = "" + messageField.getText();
		
		// Repaints segments from the current indexes.
		updateSegmentedControls();
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// Inherited call made on every resume, including the first one after onCreate.
		pushCurrentToStack();
	}


	/**
	 * OnStop für die Probefahrt
	 */
	@Override
	public void onStop() {
		super.onStop();

        // Cleanup runs only when the navigation flag is 1 and resets it to 0, so it happens once
        // per launch.
        if(navLaunched == 1){
            // Views are released before their bitmaps are recycled so no view is left showing a
            // recycled bitmap.
            releaseImageView(homeButton);
            releaseImageView(sendButton);
            releaseImageView(clearButton);
            releaseImageView(arrowImage);

            // Each bitmap is nulled after recycling so a later stop cannot recycle it twice.
            if(logoBitmap != null){
            	logoBitmap.recycle();
            	logoBitmap = null;
            }

            if(clearBitmap != null){
            	clearBitmap.recycle();
            	clearBitmap = null;
            }

            if(sendBitmap != null){
            	sendBitmap.recycle();
            	sendBitmap = null;
            }

            if(arrowBitmap != null){
            	arrowBitmap.recycle();
            	arrowBitmap = null;
            }

            System.gc();

            navLaunched = 0;
        }
	}

	/**
	 * Sets up the birthdate wheels: months shown by name, years from 150 years ago to now, days
	 * sized to the chosen month.
	 */
	protected void setupDatePicker() {
		ImageView abbrechen=(ImageView) findViewById(R.id.btn_abbrechen2);
		ImageView fertig=(ImageView) findViewById(R.id.btn_fertig2);

		Calendar calendar = Calendar.getInstance();
        WheelView month = findWheel(R.id.month);
        WheelView year = findWheel(R.id.year);
        WheelView day = findWheel(R.id.day);

        // One listener instance, given all three wheels, is registered on both the month and the
        // year wheel.
        ProbefahrtWheelChanged listener = new ProbefahrtWheelChanged(this, year, month, day);

        int curMonth = calendar.get(Calendar.MONTH);
        String months[] = new String[] {"Januar", "Februar", "März", "April", "Mai", "Juni", "Juli",
                "August", "September", "Oktober", "November", "Dezember"};

        month.setViewAdapter(new MonthAdapter(this, months, curMonth));
        month.setCurrentItem(curMonth);
        month.addChangingListener(listener);

        int curYear = calendar.get(Calendar.YEAR);
        // The year range holds 151 items; item 150, the current year, is highlighted and selected
        // first.
        year.setViewAdapter(new NumberAdapter(this, curYear - 150, curYear, 150));
        year.setCurrentItem(150);
        year.addChangingListener(listener);

        // The day adapter must exist with the right item count before the day wheel is moved to
        // today's zero-based day.
        updateDayWheel(year, month, day);
        day.setCurrentItem(calendar.get(Calendar.DATE) - 1);

        //add Button Listener
		abbrechen.setOnClickListener(new TestDriveHideClick(this));
		fertig.setOnClickListener(new TestDriveCloseClick(this));

	}
	
}
