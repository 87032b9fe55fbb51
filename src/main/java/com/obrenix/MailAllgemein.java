/*
 * Shows a contact form inside the app's navigation frame, fills it from stored contact data and
 * sends it to the web interface at the configured API URL as one of four kinds of request.
 * onCreate reads the back stack to pick the mail recipient, the required-field pattern and the
 * send-button image, then copies the stored contact record into the text fields and the
 * salutation, address-type and copy segmented controls. Listener objects built with this activity
 * and the birthday wheels change shared fields such as salutation, addressType, mailCopyIndex and
 * birthday, which the background tasks read along with the current field texts when posting. Each
 * task posts an ordered parameter map, keeps the server's answer in a field and then reports it on
 * the UI thread through a toast; the registration and voucher tasks also open the next screen on
 * success.
 */
package com.obrenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.obrenix.kontakt.Standort;
import com.obrenix.service.Gutschein_login;
import com.obrenix.verkauf.Detail;
import com.kbm.R;

import net.HttpPostClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import obtefen.NewViewContent;

import org.json.JSONObject;

public class MailAllgemein extends NavigationActivity
{
	/**
	 * Casts the view with the given id to WheelView; if the layout has no such id, findViewById
	 * returns null and the caller fails on its first call on the wheel.
	 */
	private WheelView getWheel(int id) {
        return (WheelView) findViewById(id);
    }

	OnWheelScrollListener wheelChangeListener = new MailWheelScrollListener(this);
	
	/**
	 * Builds the birthday string from the three wheels' positions; the month and day wheels are
	 * zero-based, so one is added to each, and the shared calendar must already be set, as
	 * onCreate does.
	 */
	final void readBirthdayWheels() {
		WheelView wheelDay = getWheel(R.id.day);
		int month = getWheel(R.id.month).getCurrentItem() + 1;
		int day = wheelDay.getCurrentItem() + 1;
		int yearIndex = getWheel(R.id.year).getCurrentItem();
		// The year wheel spans 151 years ending at the calendar's year Y, so index 150 gives Y,
		// index 0 gives Y - 150, and index 120 gives Y - 30.
		int year = calendar.get(Calendar.YEAR) - (150-yearIndex);
		
		// Exactly one branch matches for every day from 1 to 31 and month from 1 to 12, so
		// birthday is always overwritten and always has a two-digit day and month.
		if (month>9 && day > 9) {
			// e.g. 12.10.1988
			birthday = "" + day + "." + month + "." + year;
		}
		else if (day < 10 && month > 9) {
			// e.g. 02.12.1988
			birthday = "0" + day + "." + month + "." + year;
		}
		else if (month < 10 && day < 10) {
			// e.g. 02.01.1988
			birthday = "0" + day + ".0" + month + "." + year;  
		}
		else if (day > 9 && month < 10) {
			// e.g. 12.03.1988
			birthday = "" + day + ".0" + month + "." + year;
		}
	}

	private OnWheelChangedListener wheelScrollListener = new MailWheelChangeListener(this);
	
	/**
	 * Rebuilds the day wheel so its length matches the month chosen on the month wheel, and keeps
	 * its position inside the new range; it writes into the shared calendar field that
	 * readBirthdayWheels and setupBirthdayPicker also read.
	 */
	void updateDayWheel(WheelView wheelYear, WheelView wheelMonth, WheelView wheelDay) {
		Calendar calendar = this.calendar;
		// The year is set to the calendar's own year, so the day count comes from the calendar's
		// current year and not from the year wheel; February therefore has 28 or 29 days depending
		// on that year.
		calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
		calendar.set(Calendar.MONTH, wheelMonth.getCurrentItem());

		// getActualMaximum gives the length of the month now set, for example 30 for April or 31
		// for July.
		int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// The day highlighted in the new adapter is the calendar's day of month, shifted to a
		// zero-based index.
		wheelDay.setViewAdapter(new SelectedNumberWheelAdapter(this, 1, maxDays, calendar
				.get(Calendar.DAY_OF_MONTH) -1));
		// Clamps the old position into the new range: a wheel on day 31 (index 30) switched to a
		// 30-day month gives min(30, 31) = 30 and lands on index 29.
		int curDay = Math.min(maxDays, wheelDay.getCurrentItem() + 1);
		wheelDay.setCurrentItem(curDay-1, true);
	}
	
	// UI-Elemente
	ProgressBar progressBar2; 
	EditText firstNameField, lastNameField, companyField, streetField, houseNumberField, cityField, postalCodeField, emailField, phoneField, messageField, birthdayField;
	RelativeLayout radioMale, radioFemale, radioPrivate, radioBusiness, radioMailCopyYes, radioMailCopyNo;
	ImageView menuButton, backButton, sendButton;
	RelativeLayout spaceLayout;
	LinearLayout navigationBackground;
	LinearLayout popupLayout;
	
	// Alle Strings für den HashMap
	String resultCode = "leer";
	/**
	 * Registration and token results stay "0" until a server reply overwrites them; voucherStatus
	 * stays empty until the voucher reply sets it.
	 */
	String registerResult = "0", tokenResult = "0", voucherStatus = "";
	/**
	 * Form values copied from the contact record in onCreate and refreshed from the text fields in
	 * onPause; email starts empty so onCreate can tell whether it was already pre-filled.
	 */
	String salutation = "", firstName, lastName, company, street, houseNumber, city, postalCode, email = "", recipientEmail, phone, message, addressType = "", birthday = "", copyEmail;
	
	// Für die Segmented-Controls
	int salutationIndex = 0, addressTypeIndex = 0, mailCopyIndex = 0;
	/**
	 * mailCopyFlag starts as "Nein" and is copied into copyFlagText when the activity pauses.
	 */
	String copyFlagText, mailCopyFlag = "Nein";
	
	//weitere Strings
	String spareText1, spareText2, spareText3, spareText4, spareText5, spareText6, spareText7, spareText8, spareText9, spareText10 = "mon", spareText11 = "", spareText12 = "Nein", spareText13 = "Nein";
	
	/**
	 * Bitmaps decoded for the back and send buttons; onStop recycles and nulls them.
	 */
	Bitmap backButtonBitmap, sendButtonBitmap;
	/**
	 * Shared decode settings that scale the button images to the screen density.
	 */
	BitmapFactory.Options decodeOptions;
	/**
	 * The activity class on top of the back stack when onCreate runs; it decides recipient, field
	 * settings, navigation type and send-button label.
	 */
	Class currentClass;	
	
	//Android-Eigene
	Animation backAnimation, enterAnimation;
	/**
	 * Created in onCreate; the birthday wheels read its year and month and updateDayWheel changes
	 * its month.
	 */
	Calendar calendar;
	
	/**
	 * openedFromLocation is true only when the back-stack entry below the current one is Standort.
	 */
	boolean spareFlag = false, paused, openedFromLocation = false;
	
	/**
	 * Kept so the inner task classes can show toasts with this activity as context.
	 */
	Activity activity = this;
	
	int spareIndex = 0;
	
    /**
     * Builds the form in a fixed order: caller detection, recipient choice, navigation, field
     * settings and label colours, listeners, stored contact data, segmented controls and finally
     * the button images.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mail_allgemein);
        
        progressBar2 = (ProgressBar) findViewById(R.id.progressKringel);
        
        
		// The same input-method manager is handed to the two listeners that hide the keyboard.
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// Takes the last back-stack entry, so the back stack must not be empty when this activity
		// is created.
		currentClass = backStack.get(backStack.size()-1);
		

        // Only looks one entry further down when at least two entries exist, so a one-entry stack
        // leaves openedFromLocation false.
        if(backStack.size() >= 2) {
            if(backStack.get(backStack.size() - 2) == Standort.class) {
                openedFromLocation = true;
            }
        }
        
        contentView = (NewViewContent) findViewById(R.id.view_content);		
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		// Detail, and Dse opened for a vehicle, use recipient entry 2; every other caller, Dse opened
		// from a location included, uses entry 6.
		if (currentClass != Detail.class && (currentClass != Dse.class || openedFromLocation)) {
		    // Recipient entry 6 of the mail recipients; entry 2 is used in the other branch, so
		    // the recipient array needs at least seven entries.
		    recipientEmail = appData.getMailRecipients()[6];
        }
        else {
            recipientEmail = appData.getMailRecipients()[2];
        }
		
		initNavigation(activity);
		// When the caller is Loading, navigation type 1 is built; every other caller uses the
		// navigation type stored in the app data.
		if (currentClass == Loading.class) {
			buildNavigation(activity, 1);
		}
		else {
			buildNavigation(activity, appData.getNavigationType());
		}
		
		menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout)findViewById(R.id.space);
        firstNameField = (EditText)findViewById(R.id.etVorname);
		lastNameField = (EditText)findViewById(R.id.etNachname);
		companyField = (EditText)findViewById(R.id.etFirma);
		streetField = (EditText)findViewById(R.id.etStrasse);
		houseNumberField = (EditText)findViewById(R.id.etHausnummer);
		cityField = (EditText)findViewById(R.id.etOrt);
		postalCodeField = (EditText)findViewById(R.id.etPLZ);
		emailField = (EditText)findViewById(R.id.etEMail);
		phoneField = (EditText)findViewById(R.id.etTelefon);
		messageField = (EditText)findViewById(R.id.etMitteilung);
		radioMale = (RelativeLayout)findViewById(R.id.radioHerr);
		radioFemale = (RelativeLayout)findViewById(R.id.radioFrau);
		radioMailCopyYes = (RelativeLayout)findViewById(R.id.radioMailCopyJa);
		radioMailCopyNo = (RelativeLayout)findViewById(R.id.radioMailCopyNein);
		radioPrivate = (RelativeLayout)findViewById(R.id.radioPrivat);
		radioBusiness = (RelativeLayout)findViewById(R.id.radioGeschaeftl);
		TextView tvVorname = (TextView)findViewById(R.id.tv_vorname);
		TextView tvNachname  = (TextView)findViewById(R.id.tv_nachname);
		TextView tvGeburtstag = (TextView)findViewById(R.id.tv_geburtstag);
		TextView tvFirma = (TextView)findViewById(R.id.tv_firma);
		TextView tvStrasse = (TextView)findViewById(R.id.tv_strasse);
		TextView tvHausnummer = (TextView)findViewById(R.id.tv_hausnummer);
		TextView tvOrt = (TextView)findViewById(R.id.tv_ort);
		TextView tvPlz = (TextView)findViewById(R.id.tv_plz);
		TextView tvAdressTyp = (TextView)findViewById(R.id.tv_adresstyp);
		TextView tvMail = (TextView)findViewById(R.id.tv_mail);
		TextView tvTelefon = (TextView)findViewById(R.id.tv_telefon);
		TextView tvAnrede = (TextView)findViewById(R.id.tv_anrede);

        // Must be set before setupBirthdayPicker or readBirthdayWheels run, since both read it.
        calendar = Calendar.getInstance();
	    
        // Three field-setting cases: the settings screen, unless launched by push, marks all
        // twelve fields "0"; other callers except Loading and Gutschein_login, again not via push,
        // copy defaults into chosen slots; all remaining cases use the fixed pattern below.
        if(currentClass == Einstellungen.class && !appData.getLaunchInfo()[1].equals("push")) {
            appData.setFieldSettings(new String[] { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" }, new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 });
        }
        else if (currentClass != Loading.class && currentClass != Gutschein_login.class && !appData.getLaunchInfo()[1].equals("push")) {
            // Each value goes to the index at the same position: default 0 goes to slot 11,
            // default 1 to slot 10, and default 2 to slots 0, 1, 2, 5, 6, 7 and 8, leaving slots
            // 3, 4 and 9 as they were.
            appData.setFieldSettings(new String[] { appData.getFieldDefaults()[0] + "" }, new int[] { 11 });
            appData.setFieldSettings(new String[] { appData.getFieldDefaults()[1] + "" }, new int[] { 10 });
            appData.setFieldSettings(new String[] { appData.getFieldDefaults()[2] + "", appData.getFieldDefaults()[2] + "", appData.getFieldDefaults()[2] + "",
                    appData.getFieldDefaults()[2] + "", appData.getFieldDefaults()[2] + "", appData.getFieldDefaults()[2] + "",
                    appData.getFieldDefaults()[2] + "" }, new int[] { 0, 1, 2, 5, 6, 7, 8 });
        }
        else {
            // Marks only slots 1, 2 and 10 (first name, last name, email) with "1", then hides the
            // message, address-type and extra sections for this reduced form.
            appData.setFieldSettings(new String[] { "0", "1", "1", "0", "0", "0", "0", "0", "0", "0", "1", "0" }, new int[] { 0, 1, 2, 3, 4,
                    5, 6, 7, 8, 9, 10, 11 });

            TextView tvSonstiges = (TextView) findViewById(R.id.TextView111);
            TextView tvMitteilung = (TextView) findViewById(R.id.tv_mitteilung);
            View v = findViewById(R.id.View14);
            TableRow tr = (TableRow) findViewById(R.id.trAdresstyp);
            LinearLayout llSonstiges = (LinearLayout) findViewById(R.id.llSonstiges);
            LinearLayout datentabelle = (LinearLayout) findViewById(R.id.datentabelle);

            llSonstiges.setVisibility(View.GONE);
            tvMitteilung.setVisibility(View.GONE);
            messageField.setVisibility(View.GONE);
            v.setVisibility(View.GONE);
            tr.setVisibility(View.GONE);
            tvSonstiges.setVisibility(View.GONE);
            datentabelle.setVisibility(View.GONE);
            // The email field is locked and pre-filled with recipient entry 6; because email is no
            // longer empty, the stored address from the contact record is not used below.
            emailField.setEnabled(false);
            email = appData.getMailRecipients()[6];
            // The copy control starts with neither segment pressed; the stored copy flag is read
            // later only for callers other than Loading and Gutschein_login.
            mailCopyIndex = 0;
        }

        // Each label turns black when its slot holds "1" and gray for any other value; slots
        // follow the order salutation, first name, last name, birthday, company, street, house
        // number, postal code, city, address type, email, phone.
        if (appData.getFieldSettings()[0].equals("1")) {
            tvAnrede.setTextColor(Color.BLACK);
        }
        else {
            tvAnrede.setTextColor(Color.GRAY);
        }
        if (appData.getFieldSettings()[1].equals("1")) {
            tvVorname.setTextColor(Color.BLACK);
        }
        else {
            tvVorname.setTextColor(Color.GRAY);
        }
        if (appData.getFieldSettings()[2].equals("1")) {
            tvNachname.setTextColor(Color.BLACK);
        }
        else {
            tvNachname.setTextColor(Color.GRAY);
        }
        if (appData.getFieldSettings()[3].equals("1")) {
            tvGeburtstag.setTextColor(Color.BLACK);
        }
        else {
            tvGeburtstag.setTextColor(Color.GRAY);
        }
        if (appData.getFieldSettings()[4].equals("1")) {
            tvFirma.setTextColor(Color.BLACK);
        }
        else {
            tvFirma.setTextColor(Color.GRAY);
        }
        if (appData.getFieldSettings()[5].equals("1")) {
            tvStrasse.setTextColor(Color.BLACK);
        }
        else {
            tvStrasse.setTextColor(Color.GRAY);
        }
        if (appData.getFieldSettings()[6].equals("1")) {
            tvHausnummer.setTextColor(Color.BLACK);
        }
        else {
            tvHausnummer.setTextColor(Color.GRAY);
        }
        if (appData.getFieldSettings()[7].equals("1")) {
            tvPlz.setTextColor(Color.BLACK);
        }
        else {
            tvPlz.setTextColor(Color.GRAY);
        }
        if (appData.getFieldSettings()[8].equals("1")) {
            tvOrt.setTextColor(Color.BLACK);
        }
        else {
            tvOrt.setTextColor(Color.GRAY);
        }
        if (appData.getFieldSettings()[9].equals("1")) {
            tvAdressTyp.setTextColor(Color.BLACK);
        }
        else {
            tvAdressTyp.setTextColor(Color.GRAY);
        }
        if (appData.getFieldSettings()[10].equals("1")) {
            tvMail.setTextColor(Color.BLACK);
        }
        else {
            tvMail.setTextColor(Color.GRAY);
        }
        if (appData.getFieldSettings()[11].equals("1")) {
            tvTelefon.setTextColor(Color.BLACK);
        }
        else {
            tvTelefon.setTextColor(Color.GRAY);
        }

		// The menu button gets separate click and touch listeners; the touch listener also
		// receives the input-method manager.
		menuButton.setOnClickListener(new MailAllgemeinShowClickListener(this));
		menuButton.setOnTouchListener(new MailAllgemeinHideKeyboardTouchListener(this, imm));
	
		initSchnellstarter(activity);
		initHomeButton(activity);
		applyBackground(activity);
		setHeaderTextColor(activity, R.id.TextView24);
		setHeaderTextColor(activity, R.id.tv_mitteilung);
		setHeaderTextColor(activity, R.id.TextView111);
		// Keeps the soft keyboard hidden when the form opens, even though text fields are present.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        radioMale.setOnClickListener(new MailSalutationMaleListener(this));
		radioFemale.setOnClickListener(new MailSalutationFemaleListener(this));
		radioPrivate.setOnClickListener(new MailSalutationPrivateListener(this));
		radioBusiness.setOnClickListener(new SegmentLeftClickListener(this));
		radioMailCopyYes.setOnClickListener(new SegmentRightClickListener(this));
		radioMailCopyNo.setOnClickListener(new SegmentFirstClickListener(this));	

		
		popupLayout = (LinearLayout) findViewById(R.id.popup2);
	    birthdayField = (EditText)findViewById(R.id.tvGeburtsdatum2);
	    LinearLayout rlGeburtsdatum = (LinearLayout)findViewById(R.id.rlGeburtsdatum2);
	    rlGeburtsdatum.setOnClickListener(new HideKeyboardClickListener(this, imm));
	    
	    // Aus Datenbank holen
		String[] personalInformation = db.getContactData();
		// 0: Anrede 1: Vorname 2: Nachname 3: Geburtstag 4: Firma 5: Strasse
		// 6: Hausnummer 7: PLZ 8: Ort 9: Adresstyp 10: EMail 11: Telefonnummer 12: Mitteilung 13: Kopie 14: Kopie-E-Mail
		if(personalInformation[0].equals("Frau")) {
	    	// Index 2 means Frau and index 1 means Herr; any other stored value leaves index 0 and
	    	// an empty salutation, so neither segment is pressed.
	    	salutationIndex = 2;
	    	salutation = "Frau";
	    }
	    else if(personalInformation[0].equals("Herr")) {
	    	salutationIndex = 1;
	    	salutation = "Herr";
	    }
		// The contact record must have at least 15 entries, since entry 14 is read below.
		firstName = personalInformation[1];
		lastName = personalInformation[2];
		birthday = personalInformation[3];
		company = personalInformation[4];
		street = personalInformation[5];
		houseNumber = personalInformation[6];
		postalCode = personalInformation[7];
		city = personalInformation[8];
		// Skipped when the reduced form above already put recipient entry 6 into email.
		if(email.equals("")) {
		email = personalInformation[10];
		}
		phone = personalInformation[11];
		message = personalInformation[12];
		copyEmail = personalInformation[14];
		// Address type uses index 2 for Privat and 1 for Geschäftlich; other stored text leaves
		// index 0 and an empty address type.
		if(personalInformation[9].equals("Privat")) {
			addressTypeIndex = 2;
			addressType = "Privat";
		}
		else if(personalInformation[9].equals("Geschäftlich")) {
			addressTypeIndex = 1;
			addressType = "Geschäftlich";
		}
		
		// A stored "1" presses the yes segment (index 2) and "0" the no segment (index 1); any
		// other value, or a Loading or Gutschein_login caller, keeps index 0.
		if (currentClass != Loading.class && currentClass != Gutschein_login.class) {
            if(personalInformation[13].equals("1")) {
                mailCopyIndex = 2;
            }
            else if(personalInformation[13].equals("0")) {
                mailCopyIndex = 1;
            }
        }
		
		// The birthday text field shows the stored string as is; the wheels replace the birthday
		// field value only when readBirthdayWheels runs.
		firstNameField.setText(firstName, TextView.BufferType.EDITABLE);
		lastNameField.setText(lastName, TextView.BufferType.EDITABLE);
		birthdayField.setText(birthday, TextView.BufferType.EDITABLE);
		companyField.setText(company, TextView.BufferType.EDITABLE);
		streetField.setText(street, TextView.BufferType.EDITABLE);
		houseNumberField.setText(houseNumber, TextView.BufferType.EDITABLE);
		cityField.setText(city, TextView.BufferType.EDITABLE);
		postalCodeField.setText(postalCode, TextView.BufferType.EDITABLE);
		emailField.setText(email, TextView.BufferType.EDITABLE);
		phoneField.setText(phone, TextView.BufferType.EDITABLE);
		messageField.setText(message, TextView.BufferType.EDITABLE);
		
		// Same background mapping as updateSegmentedControls: for salutation, index 2 presses the
		// right segment, while for address type and copy, index 2 presses the left one.
		if(salutationIndex==2) {
			radioMale.setBackgroundResource(R.drawable.segmented_control_left);
			radioFemale.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		}
		else {
            if(salutationIndex == 1) {
                radioMale.setBackgroundResource(R.drawable.segmented_control_left_pressed);
            }
            else {
                radioMale.setBackgroundResource(R.drawable.segmented_control_left);
            }
			radioFemale.setBackgroundResource(R.drawable.segmented_control_right);
		}
		
		if(addressTypeIndex==2) {
			radioPrivate.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			radioBusiness.setBackgroundResource(R.drawable.segmented_control_right);
		}
		else if(addressTypeIndex==1) {
			radioPrivate.setBackgroundResource(R.drawable.segmented_control_left);
			radioBusiness.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		}
		else {
			radioPrivate.setBackgroundResource(R.drawable.segmented_control_left);
			radioBusiness.setBackgroundResource(R.drawable.segmented_control_right);
		}
		
		if(mailCopyIndex==2) {
			radioMailCopyYes.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			radioMailCopyNo.setBackgroundResource(R.drawable.segmented_control_right);
		}
		else if(mailCopyIndex==1) {
			radioMailCopyYes.setBackgroundResource(R.drawable.segmented_control_left);
			radioMailCopyNo.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		}
		else {
			radioMailCopyYes.setBackgroundResource(R.drawable.segmented_control_left);
			radioMailCopyNo.setBackgroundResource(R.drawable.segmented_control_right);
		}

		// Send and back buttons each get a click listener plus a separate touch listener.
		sendButton = (ImageView) findViewById(R.id.btn_absenden);
		sendButton.setOnClickListener(new SendClickListener(this));
		sendButton.setOnTouchListener(new MailTouchTintListener(this));
		
		backButton = (ImageView) findViewById(R.id.btn_zurueck);
		backButton.setOnClickListener(new ContactSaveClickListener(this));
		backButton.setOnTouchListener(new MailTouchListener(this));

		// reset() rewinds the loaded animations so they start from their beginning when first
		// used.
		backAnimation = AnimationUtils.loadAnimation(this, R.anim.animationzurueck);
		backAnimation.reset();
		enterAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
		enterAnimation.reset();
		
		// Images made for 240 dpi are scaled to the device density: on a 480 dpi screen they are
		// drawn twice as large, on 160 dpi at two thirds.
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inDensity = 240;
		decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		decodeOptions.inScaled = true;
		
		// Both files are opened from the app's private files directory before any decoding, so if
		// either one is missing the exception skips both images and the buttons stay without
		// bitmaps.
		try {
			FileInputStream btn_zurueck = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
			
			FileInputStream btn_absenden = null;
			// Same condition as the all-"0" field setting above: the settings screen, not opened
			// via push, labels the send button "Löschen" and uses the delete image.
			if(currentClass == Einstellungen.class && !appData.getLaunchInfo()[1].equals("push")) {
				((TextView) findViewById(R.id.tv_absenden)).setText("Löschen");
				btn_absenden = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_loeschen@2x.png");
			}
			else {
				btn_absenden = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_absenden@2x.png");
			}

			// decodeStream may return null for an unreadable file; the ImageView then shows
			// nothing and onStop skips recycling.
			backButtonBitmap = BitmapFactory.decodeStream(btn_zurueck, null, decodeOptions);
			backButton.setImageBitmap(backButtonBitmap);
			sendButtonBitmap = BitmapFactory.decodeStream(btn_absenden, null, decodeOptions);
			sendButton.setImageBitmap(sendButtonBitmap);
		
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
    }
    
	/**
	 * Button Zurück wurde gedrückt. Wechsele zur vorherigen Ansicht.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed, so the system default back handling never runs here.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
		    // A push extra of "1" or "2" sends the back navigation through the push path; any
		    // other value, or no extra, goes back without a tag.
		    if(getIntent().hasExtra("push") && (getIntent().getStringExtra("push").equals("1") || getIntent().getStringExtra("push").equals("2"))) {
        		goBack("push");
        		return true;
		    }
		    else {
		        goBack((String)null);
		        return true;
		    }

        		
		}
		// The menu key is consumed with no action, which suppresses any default menu.
		case KeyEvent.KEYCODE_MENU: {
			return true;
		}
		}

		// All other keys keep their default behaviour.
		return super.onKeyDown(keyCode, event);
	}	
	
	/**
	 * Saves the current field texts into the string fields and marks the activity as paused.
	 */
	@Override
	public void onPause() {
		super.onPause();
		paused = true;
    	//Aktuelle Eingaben sichern
    	firstName = firstNameField.getText()+"";
    	// Appending "" turns the field's Editable into a plain String snapshot, so later edits
    	// don't change the stored value.
    	lastName = lastNameField.getText()+"";
    	company = companyField.getText()+"";
    	street= streetField.getText()+"";
    	houseNumber = houseNumberField.getText()+"";
    	city= cityField.getText()+"";
    	postalCode= postalCodeField.getText()+""; 
    	email= emailField.getText()+"";
    	phone= phoneField.getText()+"";
    	// Birthday, salutation and address type are not copied here, since the picker and
    	// listeners write those fields directly.
    	copyFlagText = mailCopyFlag+"";
    	message= messageField.getText()+"";
	}
	
	/**
	 * Frees the button images only when navLaunched is 1, which the registration and voucher tasks
	 * set just before starting the next screen.
	 */
	@Override
    public void onStop() {
        super.onStop();
        // Resetting navLaunched to 0 afterwards stops a later onStop from repeating the release.
        if(NavigationActivity.navLaunched == 1) {
	    	releaseImageView(homeButton);
			releaseImageView(backButton);
			releaseImageView(sendButton);
			// Each bitmap is nulled after recycle so it is never recycled twice and the null
			// checks hold on the next pass.
			if(logoBitmap != null) {
				logoBitmap.recycle();
				logoBitmap = null;
			}
			if (backButtonBitmap != null) {
				backButtonBitmap.recycle();
				backButtonBitmap = null;
			}
			if (sendButtonBitmap != null) {
				sendButtonBitmap.recycle();
				sendButtonBitmap = null;
			}

			// Asks for a garbage collection right after the large bitmaps are released.
			System.gc();
	    	NavigationActivity.navLaunched = 0;
        }
    }

	// Wheels
	
	private class SelectedNumberWheelAdapter extends NumericWheelAdapter {
	    // Index of current item
	    int selectedIndex, itemIndex;
	    /**
	     * The number setTextSize(16) receives is passed on unchanged from this constructor.
	     */
	    public SelectedNumberWheelAdapter(Context context, int minValue, int maxValue, int selectedIndex) {
	        // The base adapter gets the range from minValue to maxValue; the text size is fixed at
	        // 16 whatever the caller passes.
	        super(context, minValue, maxValue);
	        // Zero-based position within the range that gets the highlight colour; for the year
	        // wheel built from Y - 150 to Y, index 150 marks Y.
	        this.selectedIndex = selectedIndex;
	        setTextSize(16);
	    }
	    
		@Override
	    public View a(int index, View convertView, ViewGroup parent) {
	        // Records which item is being built so the text override can compare it with the
	        // selected index.
	        itemIndex = index;
	        return super.a(index, convertView, parent);
	    }
	    
		@Override
	    protected void a(TextView view) {
	        super.a(view);
	        
	        // The highlight is right only when the text override runs for the same item whose
	        // index was just recorded; otherwise the colour goes to the wrong row.
	        if (this.itemIndex == this.selectedIndex) {
	        	view.setTextColor(0xFF0000F0);
	        }
	    }
	}
	
	/**
	 * Text counterpart of the numeric adapter: same index tracking and highlight, with string
	 * items such as the month names.
	 */
	private class SelectedTextWheelAdapter extends kankan.wheel.widget.a.c_2<String> {
	    // Index of current item
	    int selectedIndex, itemIndex;
	    /**
	     * selectedIndex refers to the items array, so the month wheel passes the calendar's
	     * zero-based month.
	     */
	    public SelectedTextWheelAdapter(Context context, String[] items, int selectedIndex) {
	        super(context, items);
	        this.selectedIndex = selectedIndex;
	        setTextSize(16);
	    }
	    
		@Override
	    public View a(int index, View convertView, ViewGroup parent) {
	        itemIndex = index;
	        return super.a(index, convertView, parent);
	    }
	    
		@Override
	    protected void a(TextView view) {
	        super.a(view);
	        
	        // Only the row at the selected index is recoloured; the other rows keep the base
	        // adapter's text colour.
	        if (this.itemIndex == this.selectedIndex) {
	        	view.setTextColor(0xFF0000F0);
	        }
	    }
	}
	
	
	
	/**
	 * Builds the three birthday wheels around today: the year wheel ends at the current year, the
	 * month and day wheels start at today's month and day, and month and year changes go to one
	 * shared change listener.
	 */
	protected void setupBirthdayPicker() {
		ImageView btnAbbrechen = (ImageView) findViewById(R.id.btn_abbrechen2);
		ImageView btnFertig = (ImageView) findViewById(R.id.btn_fertig2);
		
		WheelView wheelMonth = (WheelView) findViewById(R.id.month);
		WheelView wheelYear  = (WheelView) findViewById(R.id.year);
			        
	    WheelView wheelDay   = (WheelView) findViewById(R.id.day);  
	    // One listener instance serves both the month and year wheels and receives all three
	    // wheels.
	    WheelChangeListener2 wheelchange = new WheelChangeListener2(this, wheelYear, wheelMonth, wheelDay);

	    // The year wheel holds 151 entries, so index 150 is its last entry, the current year.
	    int yearIndex = 150; // 150 Jahre dauer
	    // Read before updateDayWheel changes the calendar's month, so the month wheel starts on
	    // the calendar's own month.
	    int month = calendar.get(Calendar.MONTH);
	    String[] monthNames = new String[] {"Januar", "Februar", "M\u00E4rz", "April", "Mai", "Juni", "Juli", "August", "September", "Oktober", "November", "Dezember"};
	    // Month names are German and in calendar order, so index 0 is January, matching
	    // Calendar.MONTH.
	    wheelMonth.setViewAdapter(new SelectedTextWheelAdapter(this, monthNames, month));
	    wheelMonth.setCurrentItem(month);
	    wheelMonth.addChangingListener(wheelchange);

	    int currYear = calendar.get(Calendar.YEAR);
	    // The range runs from currYear - 150 to currYear inclusive; with currYear Y, index 0 is Y
	    // - 150.
	    wheelYear.setViewAdapter(new SelectedNumberWheelAdapter(this, currYear - 150, currYear, yearIndex));
	    wheelYear.setCurrentItem(yearIndex);
	    wheelYear.addChangingListener(wheelchange);
	    	    
	    // Day
	    updateDayWheel(wheelYear, wheelMonth, wheelDay);
	    // Read after updateDayWheel has set the month; the position is zero-based, so day 15
	    // becomes index 14.
	    int day = calendar.get(Calendar.DAY_OF_MONTH)-1;
	    wheelDay.setCurrentItem(day);
	    
	    // Cancel and done buttons each get a listener built with this activity.
	    btnAbbrechen.setOnClickListener(new MailHideListener(this));
	    btnFertig.setOnClickListener(new MailResetClickListener(this));
	}
	
	/**
	 * Segmented Controls.
	 * Das gewählte Segment erhält den gedrückten Hintergrund.
	 */
	protected void updateSegmentedControls() {
		// Index 2 presses the right (Frau) segment, index 1 the left (Herr) segment, and 0 leaves
		// both unpressed.
		if(salutationIndex==2) {
			radioMale.setBackgroundResource(R.drawable.segmented_control_left);
			radioFemale.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		}
		else {
            if(salutationIndex == 1) {
                radioMale.setBackgroundResource(R.drawable.segmented_control_left_pressed);
            }
            else {
                radioMale.setBackgroundResource(R.drawable.segmented_control_left);
            }
			radioFemale.setBackgroundResource(R.drawable.segmented_control_right);
		}
		
		// For address type, index 2 presses the left (Privat) segment and 1 the right
		// (Geschäftlich) segment.
		if(addressTypeIndex==2) {
			radioPrivate.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			radioBusiness.setBackgroundResource(R.drawable.segmented_control_right);
		}
		else if(addressTypeIndex==1) {
			radioPrivate.setBackgroundResource(R.drawable.segmented_control_left);
			radioBusiness.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		}
		else {
			radioPrivate.setBackgroundResource(R.drawable.segmented_control_left);
			radioBusiness.setBackgroundResource(R.drawable.segmented_control_right);
		}
		
		// For mail copy, index 2 presses the yes segment and 1 the no segment; 0 leaves both
		// released.
		if(mailCopyIndex==2) {
			radioMailCopyYes.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			radioMailCopyNo.setBackgroundResource(R.drawable.segmented_control_right);
		}
		else if(mailCopyIndex==1) {
			radioMailCopyYes.setBackgroundResource(R.drawable.segmented_control_left);
			radioMailCopyNo.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		}
		else {
			radioMailCopyYes.setBackgroundResource(R.drawable.segmented_control_left);
			radioMailCopyNo.setBackgroundResource(R.drawable.segmented_control_right);
		}
	}

	/**
	 * Sends the form as a vehicle inquiry; the spinner is shown before and hidden after the
	 * request, and the outcome comes from resultCode.
	 */
	public class VehicleInquiryTask extends AsyncTask<Void, Integer, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
            progressBar2.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onProgressUpdate(Integer... tState) {
            // Runs on the UI thread after the single publishProgress call, so it also stands in
            // for onPostExecute.
            progressBar2.setVisibility(View.INVISIBLE);
			
			Activity act =  activity;
			String alertString;
			// resultCode starts each send as "leer", so a failed request, a null response or a reply
			// without "ergebnis" shows the failure text.
			if (resultCode.equals("ok")) {
				alertString = "Die Nachricht wurde erfolgreich versendet!";
			}
			else if (resultCode.equals("invalid_mail")) {
				alertString = "Bitte geben Sie eine korrekte Mail-Adresse ein!";
			}
			else {
				alertString = "Die Nachricht wurde nicht erfolgreich versendet!";
			}
			// The text depends on three outcomes: "ok", "invalid_mail", or anything else.
			Toast.makeText(act, alertString, Toast.LENGTH_SHORT).show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Reset before each send so an earlier run's answer can't be shown for this one.
			resultCode = "leer";
			// Only the pressed yes segment (index 2) sends "1"; index 1 and the unset index 0 both
			// send "0".
			int copyFlag = mailCopyIndex == 2 ? 1 : 0;
			try {
		        final HttpPostClient client = new HttpPostClient();

		        // Its result is unused; only the call itself happens here.
		        client.getBodyType();
		        
	    		// LinkedHashMap keeps the parameters in insertion order, so they are handed to the
	    		// client in the order shown.
	    		Map<String, Object> nvps = new LinkedHashMap<String, Object>();
	    		nvps.put("aktion","fahrzeuganfrage");
	    		nvps.put("hash",appData.getApiSettings()[1]);
	    		nvps.put("m_id", getString(R.string.schnittstelle_mandant_id));
	    		// The vehicle number is entry 7 of the current vehicle data, turned into text.
	    		nvps.put("fzg_nr", appData.getVehicleData()[7]+"");
                nvps.put("anrede", salutation);
                // Field texts are read at send time, not from the values saved in onPause.
                nvps.put("vorname", firstNameField.getText()+"");
                nvps.put("nachname", lastNameField.getText()+"");
                nvps.put("email", emailField.getText()+"");
                nvps.put("geburtsdatum", birthday);
                nvps.put("firma", companyField.getText()+"");
                nvps.put("strasse", streetField.getText()+"");
                nvps.put("hausnummer", houseNumberField.getText()+"");
                nvps.put("plz", postalCodeField.getText()+"");
                nvps.put("stadt", cityField.getText()+"");
                nvps.put("adresstyp", addressType);
                nvps.put("telefon", phoneField.getText()+"");
                nvps.put("mitteilung", messageField.getText()+"");
                nvps.put("kopie", copyFlag+"");
                nvps.put("kopie_email", copyEmail);
                nvps.put("email_empfaenger", recipientEmail);
	    		
                // The API URL is entry 0 of the API settings and the hash entry 1; a malformed URL
                // throws into the catch below.
                URL wsURl = new URL(appData.getApiSettings()[0]);
				String httpResult = client.post(MailAllgemein.this, wsURl, nvps); 
				if( httpResult != null ) {
				    // A reply without "ergebnis" or with invalid JSON throws, leaving resultCode
				    // at "leer".
				    JSONObject json = new JSONObject(httpResult);
					resultCode = json.getString("ergebnis");
    			}		
			}
			catch(Exception ex) {
        		// Any exception is printed and the task still continues to publishProgress, so the
        		// user always gets a toast.
        		ex.printStackTrace();
			}
			
			// Triggers the UI-thread result handling exactly once per run.
			publishProgress(1);
			
			return null;
		}
	}

	/**
	 * Same request flow as the vehicle inquiry but with action "anfrage_standort" and without a
	 * vehicle number.
	 */
	public class LocationInquiryTask extends AsyncTask<Void, Integer, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
            progressBar2.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onProgressUpdate(Integer... tState) {
            progressBar2.setVisibility(View.INVISIBLE);
			
			Activity act =  activity;
			String alertString;
			// Only "ok" counts as success; "invalid_mail" and every other answer show the generic
			// failure text.
			if (resultCode.equals("ok")) {
				alertString = "Die Nachricht wurde erfolgreich versendet!";
			}

			else {
				alertString = "Die Nachricht wurde nicht erfolgreich versendet!";
			}
			Toast.makeText(act, alertString, Toast.LENGTH_SHORT).show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Reset before each send so an older answer isn't reported again.
			resultCode = "leer";
			int copyFlag = mailCopyIndex == 2 ? 1 : 0;
			try {
		        final HttpPostClient client = new HttpPostClient();

		        client.getBodyType();

	    		Map<String, Object> nvps = new LinkedHashMap<String, Object>();
	    		nvps.put("aktion","anfrage_standort");
	    		nvps.put("hash", appData.getApiSettings()[1]);
	    		nvps.put("m_id", getString(R.string.schnittstelle_mandant_id));
                nvps.put("anrede", salutation);
                nvps.put("vorname", firstNameField.getText()+"");
                nvps.put("nachname", lastNameField.getText()+"");
                nvps.put("email", emailField.getText()+"");
                nvps.put("geburtsdatum", birthday);
                nvps.put("firma", companyField.getText()+"");
                nvps.put("strasse", streetField.getText()+"");
                nvps.put("hausnummer", houseNumberField.getText()+"");
                nvps.put("plz", postalCodeField.getText()+"");
                nvps.put("stadt", cityField.getText()+"");
                nvps.put("adresstyp", addressType);
                nvps.put("telefon", phoneField.getText()+"");
                nvps.put("mitteilung", messageField.getText()+"");
                nvps.put("kopie", copyFlag+"");
                nvps.put("kopie_email", copyEmail);
                nvps.put("email_empfaenger", recipientEmail);
	    		
                URL wsURl = new URL(appData.getApiSettings()[0]);
				String httpResult = client.post(MailAllgemein.this, wsURl, nvps); 
				if( httpResult != null ) {
				    JSONObject json = new JSONObject(httpResult);
					resultCode = json.getString("ergebnis");
    			}		
			}
			catch(Exception ex) {
        		ex.printStackTrace();
			}
			
			// Called whether or not the request succeeded, so the spinner is always hidden again.
			publishProgress(1);
			
			return null;
		}
	}
	
	/**
	 * Registers the customer and then stores the push-token options; only when both server answers
	 * are "1" does it save push settings and open the loading screen.
	 */
	public class RegistrationTask extends AsyncTask<Void, Integer, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
            progressBar2.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onProgressUpdate(Integer... tState) {
            progressBar2.setVisibility(View.INVISIBLE);
			
			Activity act =  activity;
			String alertString;
			// registerResult and tokenResult are not reset when a run starts, so values from an
			// earlier run stay in place if a later request fails before replacing them.
			if (registerResult.equals("1") && tokenResult.equals("1")) {
				alertString = "Registrierung erfolgreich!";
				Toast.makeText(act, alertString, Toast.LENGTH_SHORT).show();
		        // Values and target indices are paired by position: "1" goes to 0, the email to 3,
		        // and so on; general and personal messages (4, 5) are stored on, as token_optionen sent them.
		        appData.setPushSettings(new String[] { "1", emailField.getText()+"", "1", "1", "1", "1", "1", appData.getPushSettings()[2]+"", getString(R.string.push_update)}, new int[] { 0, 3, 8, 7, 6, 4, 5, 2, 1 });
                Intent i = new Intent(MailAllgemein.this, Loading.class);
                // Setting navLaunched before starting the next screen lets this activity's onStop
                // release its bitmaps.
                NavigationActivity.navLaunched = 1;
                startActivity(i);
                overridePendingTransition(R.anim.slide_right,R.anim.push_right_out);
			}

			else {
				alertString = "Fehler bei der übertragung bitte versuchen Sie es später erneut!";
				Toast.makeText(act, alertString, Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
		        final HttpPostClient client = new HttpPostClient();

		        client.getBodyType();

	    		Map<String, Object> nvps = new LinkedHashMap<String, Object>();
	    		nvps.put("aktion","neuer_kunde");
	    		nvps.put("hash", appData.getApiSettings()[1]);
	    		nvps.put("m_id", getString(R.string.schnittstelle_mandant_id));
                nvps.put("anrede", salutation);
                nvps.put("vorname", firstNameField.getText()+"");
                // The registration action uses other keys than the inquiries: "name", "e_mail",
                // "geb", "hausnr" and "ort".
                nvps.put("name", lastNameField.getText()+"");
                nvps.put("e_mail", emailField.getText()+"");
                nvps.put("geb", birthday);
                nvps.put("firma", companyField.getText()+"");
                nvps.put("strasse", streetField.getText()+"");
                nvps.put("hausnr", houseNumberField.getText()+"");
                nvps.put("plz", postalCodeField.getText()+"");
                nvps.put("ort", cityField.getText()+"");
                nvps.put("telefon", phoneField.getText()+"");
	    		// Entry 2 of the push settings is sent as the token in both requests.
	    		nvps.put("token", appData.getPushSettings()[2]);
	    		nvps.put("os", "2");
	    		
                URL wsURl = new URL(appData.getApiSettings()[0]);
				String httpResult = client.post(MailAllgemein.this, wsURl, nvps); 
				if( httpResult != null ) {
				    JSONObject json = new JSONObject(httpResult);
					// The first request's "erfolg" value becomes registerResult.
					registerResult = json.getString("erfolg");
    			}
				
        		// Sent after the first request on the same client; if the first one throws, this
        		// second request is never made.
        		Map<String, Object> nvps2 = new LinkedHashMap<String, Object>();
        		nvps2.put("aktion","token_optionen");
        		nvps2.put("hash", appData.getApiSettings()[1]);
        		nvps2.put("m_id", getString(R.string.schnittstelle_mandant_id));
        		nvps2.put("allgemein", "1");
        		nvps2.put("persoenlich", "1");
        		nvps2.put("token", appData.getPushSettings()[2]);
        		nvps2.put("os", "2");

        		// A new URL object is built from the same API setting as the first request.
        		String httpResult2 = client.post(MailAllgemein.this, new URL(appData.getApiSettings()[0]), nvps2); 
        		if( httpResult2 != null ) {
        		    JSONObject json = new JSONObject(httpResult2);
        			// The second request's "erfolg" value becomes tokenResult.
        			tokenResult = json.getString("erfolg");
    			}
				
			} catch (Exception ex) {
        		ex.printStackTrace();
			}

			// Published once after both requests, whatever their outcome.
			publishProgress(1);
			return null;
		}
	}

    /**
     * Registers the customer for a voucher; a status of "1" shows a long success toast and opens
     * the voucher login screen.
     */
    public class CustomerVoucherTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar2.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Integer... tState) {
            progressBar2.setVisibility(View.INVISIBLE);

            Activity act =  activity;
            // Only the exact text "1" counts as success; an empty status, left from no reply,
            // shows the failure text.
            if (voucherStatus.equals("1")) {
                String alertString = act.getString(R.string.alert_status_kunde_erfolgreich);
                Toast.makeText(act, alertString, Toast.LENGTH_LONG).show();
                Intent i = new Intent(MailAllgemein.this, Gutschein_login.class);
                // As in the registration task, navLaunched is set so onStop releases the bitmaps
                // once the next screen covers this one.
                NavigationActivity.navLaunched = 1;
                startActivity(i);
                overridePendingTransition(R.anim.slide_right,R.anim.push_right_out);
            }

            else {
                String alertString = "Fehler bei der übertragung bitte versuchen Sie es später erneut!";
                Toast.makeText(act, alertString, Toast.LENGTH_LONG).show();
            }

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                final HttpPostClient client = new HttpPostClient();

                client.getBodyType();

                Map<String, Object> nvps = new LinkedHashMap<String, Object>();
                // Sends the same customer fields as registration, without token and os, under
                // action "neuer_kunde_gutschein".
                nvps.put("aktion","neuer_kunde_gutschein");
                nvps.put("hash", appData.getApiSettings()[1]);
                nvps.put("m_id", getString(R.string.schnittstelle_mandant_id));
                nvps.put("anrede", salutation);
                nvps.put("vorname", firstNameField.getText()+"");
                nvps.put("name", lastNameField.getText()+"");
                nvps.put("e_mail", emailField.getText()+"");
                nvps.put("geb", birthday);
                nvps.put("firma", companyField.getText()+"");
                nvps.put("strasse", streetField.getText()+"");
                nvps.put("hausnr", houseNumberField.getText()+"");
                nvps.put("plz", postalCodeField.getText()+"");
                nvps.put("ort", cityField.getText()+"");
                nvps.put("telefon", phoneField.getText()+"");

                URL wsURl = new URL(appData.getApiSettings()[0]);
                String httpResult = client.post(MailAllgemein.this, wsURl, nvps);
                if( httpResult != null ) {
                    JSONObject json = new JSONObject(httpResult);
                    // The answer is read from "status" rather than "erfolg"; voucherStatus is not
                    // reset at the start, so an earlier value stays if this request fails.
                    voucherStatus = json.getString("status");
                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Published even after an exception, so the spinner is hidden and a toast is shown
            // each time.
            publishProgress(1);
            return null;
        }
    }

}
