/*
 * Shows a service-appointment request form, prefills it from stored user data and posts it to a
 * web endpoint. onCreate looks up the views and gives each button or table row its own listener
 * object, which receives this activity and so shares its fields. Fields such as salutationIndex
 * and phoneIndex record each choice, with 0 meaning nothing chosen, and updateSegmentedButtons
 * turns them into pressed or unpressed backgrounds. The wheel popup shows either locations or
 * services depending on pickerMode, and applySelection writes the chosen entry into locationCode
 * or serviceCode. sendRequest gathers the fields in a fixed order, posts them and shows a toast
 * based on the JSON "ergebnis" value. onPause copies the typed text into String fields, and onStop
 * recycles the decoded bitmaps.
 */
package com.obrenix.service;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import datenbank.model.BranchItem;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import obtefen.NewViewContent;

import net.HttpPostClient;

import org.json.JSONObject;

/**
 * Members such as appData, db, contentView, navLaunched, homeButton and logoBitmap are not
 * declared in this class, so they come from NavigationActivity or one of its ancestors.
 */
public class Servicetermin extends NavigationActivity {
    
	/**
	 * These default to 0, and onCreate shows the date or time text only when year or hour is
	 * non-zero. month is zero-based like Calendar and is shown as month + 1. onCreateDialog also
	 * uses year, month and day as the start date and as the base for the minimum date.
	 */
	int year,month,day,hour, minute;
	/**
	 * Sent as the "kopie" field in decimal form, so the default 0 is sent as "0".
	 */
	int copies = 0;
	EditText advisorInput,plateInput,firstNameInput,lastNameInput,
			companyInput,streetInput,houseNumberInput,cityInput,
			zipInput,emailInput,phoneInput,messageInput;
	
	ArrayList<BranchItem> services;
	
	/**
	 * These ids match the literal case labels 3 and 4 in onCreateDialog, so changing a value here
	 * without changing the matching label breaks dialog creation.
	 */
	final int datePickerId = 3;
	final int timePickerId = 4;

	/**
	 * onCreate fills most of these from the user database, and onPause overwrites them with the
	 * text currently typed. advisor and plate are not read from the database, so their inputs show
	 * whatever these fields hold when onCreate runs.
	 */
	String advisor,plate,firstName,lastName,company,street,houseNumber,
			city,zip,email,phone,message,savedPostFlag;
    
	String birthDate;
	String copyEmail;

	/**
	 * These start as empty strings rather than null, so sendRequest sends an empty value for any
	 * field that was never chosen. applySelection sets serviceCode and locationCode.
	 */
	String salutation = "";
	String addressType = "";
	String time = "";
	String serviceCode = "";
	String locationCode = "";
	String locationString = "";
	String phoneNumber;
	String plateNumber;
	String advisorName;
	
	String selectedServices;

	
	RelativeLayout maleButton;
	RelativeLayout femaleButton;
	RelativeLayout copyYesButton;
	RelativeLayout copyNoButton;
	RelativeLayout privateButton;
	RelativeLayout businessButton;
	RelativeLayout phoneYesButton;
	RelativeLayout phoneNoButton;
	RelativeLayout mailYesButton;
	RelativeLayout mailNoButton;
	RelativeLayout postYesButton;
	RelativeLayout postNoButton;
	
	/**
	 * 0 means no choice. For phone, mail, post and copy, 2 means yes and 1 means no. For the
	 * address, 2 is Privat and 1 is Geschäftlich. For the salutation, 2 is Frau and 1 is Herr.
	 */
	int salutationIndex = 0;
	int addressIndex= 0;
	int copyMailIndex= 0;
	int phoneIndex=0;
	int mailIndex=0;
	int postIndex=0;
	
	/**
	 * Starts with a single empty entry, so a location wheel shown before it is replaced has
	 * exactly one item.
	 */
	String[] locations = {""};

	
	/**
	 * sendRequest turns "Ja" into "1" and any other text into "0" for the matching kontakt_via_*
	 * field.
	 */
	String copyByPhone= "Nein";
	String copyByMail= "Nein";
	String copyByPost= "Nein";
	
	boolean paused;
		
	/**
	 * Holds one flag per serviceNames entry, in the same order, so index i marks whether
	 * serviceNames[i] is chosen.
	 */
	boolean serviceChecked[] = {false,false,false,false,false,false,false};
	int pendingIndex = 0;
	LinearLayout popup;
	
	/**
	 * Any value other than 0 selects the service list. OptionWheelAdapter and applySelection both
	 * branch on this field, so it must not change between showing the wheel and applying its
	 * selection.
	 */
	int pickerMode; // 0: Standort, 1: Service
		
	WheelView pickerWheel;

	Activity activity = this;
	/**
	 * This value is reset to "leer" at the start of each sendRequest. The request counts as
	 * successful only if the server's "ergebnis" value equals "ok".
	 */
	String sendResult = "leer";
	
	String mondayCode = "mon";
	/**
	 * Has seven entries, matching the length of serviceChecked.
	 */
	String[] serviceNames = {"Wartung","Reparatur","Lack/Karosserie","Reifenwechsel","Nachrüstung","HU/AU","Sonstiges"};
	String[] serviceOptions;
	String selectedTime = "";
	
	ImageView menuButton;
	ImageView send_button;
	ImageView clearButton;
	ImageView arrowView;
	
	Bitmap clearBitmap;
	Bitmap arrowBitmap;
	Bitmap sendBitmap;
	BitmapFactory.Options options;
	
	/**
	 * Field initializers run before onCreate, so these listeners receive the activity before any
	 * of its views have been looked up.
	 */
	private android.app.TimePickerDialog.OnTimeSetListener listenerTime = new ServiceTimeSetListener(this);
	private android.app.DatePickerDialog.OnDateSetListener listener2 = new ServiceDateSetListener(this);
	boolean isSending = false;
	OnWheelScrollListener scrollListener = new ServiceWheelScrollListener(this);
	OnWheelChangedListener changeListener = new ServiceWheelChangedListener(this);
	/**
	 * Assigned in onCreate with the current date and time. buildDateString uses its YEAR to turn
	 * the year wheel index into a year.
	 */
	GregorianCalendar calendar;
	TextView locationView, serviceView, dateView, timeView;
	
	String fallbackText, lastPickerValue, pendingPickerValue;
	
	String comment;
	TextView birthDateText;
	Animation zurueckAnimation;
	LinearLayout navigationBackground;
	RelativeLayout space;
	/**
	 * setContentView must run before any findViewById call. updateSegmentedButtons must run only
	 * after the index fields have been set from the database, and both happen further down this
	 * method.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.servicetermin);
        
        // Passed to the menu-button touch listener and to the birth-date row listener.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        contentView = (NewViewContent) findViewById(R.id.view_content);
        navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);

        // Navigationskomponenten initialisieren
		initNavigation(this);
		
		buildNavigation(this, appData.ja());
		
		menuButton = (ImageView) findViewById(R.id.btn_menu);
        space = (RelativeLayout) findViewById(R.id.space);
        
		plateInput = (EditText) findViewById(R.id.etKennzeichen);
		
		advisorInput = (EditText) findViewById(R.id.etStammberater);
		firstNameInput = (EditText) findViewById(R.id.etVorname);
		lastNameInput = (EditText) findViewById(R.id.etNachname);
		companyInput = (EditText) findViewById(R.id.etFirma);
		streetInput = (EditText) findViewById(R.id.etStrasse);
		houseNumberInput = (EditText) findViewById(R.id.etHausnummer);
		cityInput = (EditText) findViewById(R.id.etOrt);
		zipInput = (EditText) findViewById(R.id.etPLZ);
		emailInput = (EditText) findViewById(R.id.etEMail);
		phoneInput = (EditText) findViewById(R.id.etTelefon);
		messageInput = (EditText) findViewById(R.id.etMitteilung);
		
		
		
		maleButton = (RelativeLayout) findViewById(R.id.radioHerr);
		femaleButton = (RelativeLayout) findViewById(R.id.radioFrau);
		
		copyYesButton = (RelativeLayout) findViewById(R.id.radioMailCopyJa);
		copyNoButton = (RelativeLayout) findViewById(R.id.radioMailCopyNein);
		
		privateButton = (RelativeLayout) findViewById(R.id.radioPrivat);
		businessButton = (RelativeLayout) findViewById(R.id.radioGeschaeftl);
		
		phoneYesButton = (RelativeLayout) findViewById(R.id.radioTelJa);
		phoneNoButton = (RelativeLayout) findViewById(R.id.radioTelNein);
		mailYesButton = (RelativeLayout) findViewById(R.id.radioMailJa);
		mailNoButton = (RelativeLayout) findViewById(R.id.radioMailNein);
		postYesButton = (RelativeLayout) findViewById(R.id.radioPostJa);
		postNoButton = (RelativeLayout) findViewById(R.id.radioPostNein);
		
		
        //Text der Textviews
        TextView standort = (TextView)findViewById(R.id.tv_standort);
        TextView stammberater = (TextView)findViewById(R.id.tv_stammberater);
        TextView service = (TextView)findViewById(R.id.tv_service);
        TextView kennzeichen = (TextView)findViewById(R.id.tv_kennzeichen);
        TextView vorname = (TextView)findViewById(R.id.tv_vorname);
        TextView nachname  = (TextView)findViewById(R.id.tv_nachname);
        TextView geburtsdatum = (TextView)findViewById(R.id.tv_geburtstag);
        TextView firma = (TextView)findViewById(R.id.tv_firma);
        TextView strasse = (TextView)findViewById(R.id.tv_strasse);
        TextView hausnummer = (TextView)findViewById(R.id.tv_hausnummer);
        TextView ort = (TextView)findViewById(R.id.tv_ort);
        TextView plz = (TextView)findViewById(R.id.tv_plz);
        TextView adresstyp = (TextView)findViewById(R.id.tv_adresstyp);
        TextView emailLabel = (TextView)findViewById(R.id.tv_mail);
        TextView telefon = (TextView)findViewById(R.id.tv_telefon);
        TextView titel = (TextView)findViewById(R.id.tv_anrede);
        TextView datum = (TextView)findViewById(R.id.tv_datum);
        TextView uhrzeit = (TextView)findViewById(R.id.tv_uhrzeit);
        
        
        popup = (LinearLayout)findViewById(R.id.popup2);
		birthDateText = (TextView)findViewById(R.id.tvGeburtsdatum2);
        
        
      //TextColor current line Focused
      if(appData.na()[0].equals("1"))
  		standort.setTextColor(Color.BLACK);
  	else
  		standort.setTextColor(Color.GRAY);
    
  // Each element of appData.na() belongs to one label: "1" draws the label black and any other
  // value draws it gray. The array needs at least 18 entries, indexes 0 to 17, or these lookups
  // throw.
  if(appData.na()[1].equals("1"))
  		stammberater.setTextColor(Color.BLACK);
  	else
  		stammberater.setTextColor(Color.GRAY);
    
  if(appData.na()[2].equals("1"))
  		service.setTextColor(Color.BLACK);
  	else
  		service.setTextColor(Color.GRAY);
   
  if(appData.na()[3].equals("1"))
  		kennzeichen.setTextColor(Color.BLACK);
  	else
  		kennzeichen.setTextColor(Color.GRAY);
   
  if(appData.na()[4].equals("1"))
  		datum.setTextColor(Color.BLACK);
  	else
  		datum.setTextColor(Color.GRAY);
  
  if(appData.na()[5].equals("1"))
  		uhrzeit.setTextColor(Color.BLACK);
  	else
  		uhrzeit.setTextColor(Color.GRAY);
   
  if(appData.na()[6].equals("1"))
  		titel.setTextColor(Color.BLACK);
  	else
  		titel.setTextColor(Color.GRAY);
   
   
  if(appData.na()[7].equals("1"))
  		vorname.setTextColor(Color.BLACK);
  	else
  		vorname.setTextColor(Color.GRAY);
  
  if(appData.na()[8].equals("1"))
  		nachname.setTextColor(Color.BLACK);
  	else
  		nachname.setTextColor(Color.GRAY);
   
  if(appData.na()[9].equals("1"))
  		geburtsdatum.setTextColor(Color.BLACK);
  	else
  		geburtsdatum.setTextColor(Color.GRAY);
     
  if(appData.na()[10].equals("1"))
  		firma.setTextColor(Color.BLACK);
  	else
  		firma.setTextColor(Color.GRAY);
   
  if(appData.na()[11].equals("1"))
  		strasse.setTextColor(Color.BLACK);
  	else
  		strasse.setTextColor(Color.GRAY);
   
  if(appData.na()[12].equals("1"))
  		hausnummer.setTextColor(Color.BLACK);
  	else
  		hausnummer.setTextColor(Color.GRAY);
   
  // Index 13 goes to the postcode label and index 14 to the city label, the reverse of the order
  // in which those two views are looked up above.
  if(appData.na()[13].equals("1"))
  		plz.setTextColor(Color.BLACK);
  	else
  		plz.setTextColor(Color.GRAY);
    
  if(appData.na()[14].equals("1"))
  		ort.setTextColor(Color.BLACK);
  	else
  		ort.setTextColor(Color.GRAY);
  
  if(appData.na()[15].equals("1"))
  		adresstyp.setTextColor(Color.BLACK);
  	else
  		adresstyp.setTextColor(Color.GRAY);
  
  if(appData.na()[16].equals("1"))
  		emailLabel.setTextColor(Color.BLACK);
  	else
  		emailLabel.setTextColor(Color.GRAY);
  
  if(appData.na()[17].equals("1"))
  		telefon.setTextColor(Color.BLACK);
  	else
  		telefon.setTextColor(Color.GRAY);
  
        //TextColor current line finished
        
      //Hauptmenü Button Listener
        menuButton.setOnClickListener(new TerminPanelShowClick(this));
        
     // Beim Druecken auf den Button wird die SoftKeyboard ausgeblendet.
        menuButton.setOnTouchListener(new HideKeyboardTouchListener2(this,imm));
       
		// Initialisiere den Schnellstarter
		initSchnellstarter(this);
		
		// Initialisiere den Home-Button
		initHomeButton(this);
		
		// Lege Hintergrund fest
		applyBackground(this);
			
        
        // Keeps the soft keyboard hidden when the screen opens, even though the form contains many
        // text inputs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        calendar = (GregorianCalendar) Calendar.getInstance();
        
        
        //TextView Datum
        locationView = (TextView)findViewById(R.id.tvStandort);
        serviceView = (TextView)findViewById(R.id.tvService);
        dateView = (TextView)findViewById(R.id.tvDatum);
        timeView = (TextView)findViewById(R.id.tvUhrzeit);
        
        setHeaderBackground(this, R.id.line_head);	
		setHeaderTextColor(this, R.id.head_service);
		setHeaderTextColor(this, R.id.textView1);
		setHeaderTextColor(this, R.id.TextView08);
		setHeaderTextColor(this, R.id.TextView24);
		setHeaderTextColor(this, R.id.tv_mitteilung);
		setHeaderTextColor(this, R.id.TextView111);

		
        maleButton.setOnClickListener(new ServiceTitleMrClickListener(this));
        femaleButton.setOnClickListener(new ServiceTitleMsClickListener(this));
        
        privateButton.setOnClickListener(new ServiceTypePrivateListener(this));
        businessButton.setOnClickListener(new ServiceTypeBusinessListener(this));
        
        phoneYesButton.setOnClickListener(new ServiceAnswerYesListener(this));
        phoneNoButton.setOnClickListener(new ServiceAnswerNoListener(this));
        mailYesButton.setOnClickListener(new ServiceSecondAnswerYesListener(this));
        mailNoButton.setOnClickListener(new SelectNeinFirstOptionListener(this));
        postYesButton.setOnClickListener(new SelectJaOptionListener(this));
        postNoButton.setOnClickListener(new SelectNeinSecondOptionListener(this));
        
		
        copyYesButton.setOnClickListener(new SelectFirstSetTwoListener(this));		
        copyNoButton.setOnClickListener(new SelectCopyNeinListener(this));


        // 2 is the only value that gives "Ja". Any other value, including 0 for no choice, gives
        // "Nein".
        if(phoneIndex == 2)
        {
        	copyByPhone = "Ja";
        }else
        {
        	copyByPhone= "Nein";
        }
  	
        if(mailIndex == 2)
        {
        	copyByMail = "Ja";
        }else
        {
        	copyByMail = "Nein";
        }
  	                                          
        if(postIndex == 2)
        {
        	copyByPost = "Ja";
        }else 
        {
        	copyByPost = "Nein";
        }

        // The array is read by position and needs at least 15 entries. Index 0 is the salutation,
        // 1 to 8 are name, birth date, company, street, house number, postcode and city, 9 is the
        // address type, 10 to 12 are email, phone and message, 13 is the copy flag and 14 is the
        // copy address.
        String[] personalData = db.getUserData();
        
        // "Frau" gives 2 and "Herr" gives 1. Any other non-empty text leaves salutationIndex at
        // its current value.
        if(!personalData[0].equals(""))
        {
        	if(personalData[0].equals("Frau"))
        		salutationIndex = 2;
        	else if(personalData[0].equals("Herr"))
        		salutationIndex = 1;
        }
        firstName = personalData[1];
        lastName = personalData[2];	
        birthDate = personalData[3];
        company = personalData[4];
        street = personalData[5];
        houseNumber = personalData[6];
        zip = personalData[7];
        city = personalData[8];
        email = personalData[10];
        phone = personalData[11];
        message = personalData[12];
        
        copyEmail = personalData[14];
        
        // "Privat" maps to 2 and "Geschäftlich" maps to 1, matching the left and right controls
        // handled in updateSegmentedButtons.
        if(!personalData[9].equals(""))
        {
        	if(personalData[9].equals("Privat"))
        		addressIndex = 2;
        	else if(personalData[9].equals("Geschäftlich"))
        		addressIndex = 1;
        }
        
        // A stored "1" selects the yes control (2) and a stored "0" selects the no control (1).
        // Any other value leaves copyMailIndex as it was.
        if(!personalData[13].equals(""))
        {
        	if(personalData[13].equals("1"))
        		copyMailIndex = 2;
        	else if(personalData[13].equals("0"))
        		copyMailIndex = 1;
        }
        
        
        advisorInput.setText(advisor, TextView.BufferType.EDITABLE);
        plateInput.setText(plate, TextView.BufferType.EDITABLE);
        firstNameInput.setText(firstName, TextView.BufferType.EDITABLE);
        lastNameInput.setText(lastName, TextView.BufferType.EDITABLE);
        companyInput.setText(company, TextView.BufferType.EDITABLE);
        streetInput.setText(street, TextView.BufferType.EDITABLE);
        houseNumberInput.setText(houseNumber, TextView.BufferType.EDITABLE);
        birthDateText.setText(birthDate, TextView.BufferType.EDITABLE);
        cityInput.setText(city, TextView.BufferType.EDITABLE);
        zipInput.setText(zip, TextView.BufferType.EDITABLE);
        emailInput.setText(email, TextView.BufferType.EDITABLE);
        phoneInput.setText(phone, TextView.BufferType.EDITABLE);
        messageInput.setText(message, TextView.BufferType.EDITABLE);


        // Must run after the database values have set the indexes above, or the controls would
        // show the defaults.
        updateSegmentedButtons();
        
		// Button Absenden
        send_button = (ImageView) findViewById(R.id.btn_absenden);
        send_button.setOnClickListener(new SubmitFormClickListener(this));
        
        send_button.setOnTouchListener(new FilterTouchListener(this));   
        //Servicepopup
        final LinearLayout popupMenu = (LinearLayout)findViewById(R.id.menu);
        final TextView pickerTitle = (TextView)findViewById(R.id.bezeichnung_menu);
        final Animation anim = AnimationUtils.loadAnimation(this, R.anim.animation);
        anim.reset();
        TableRow trService = (TableRow)findViewById(R.id.trService);
        trService.setOnClickListener(new ServiceTypeWheelShow(this, pickerTitle, popupMenu, anim));
        
    	// Loaded before the location row gets its listener, so the list is already filled when the
    	// row is tapped.
    	services = db.getLocations();
        
		TableRow trStandort = (TableRow)findViewById(R.id.trStandort);
		trStandort.setOnClickListener(new LocationWheelShow(this, pickerTitle, popupMenu, anim));
		
        // The listener receives popupMenu, so the return animation and the popup are tied
        // together.
        zurueckAnimation = AnimationUtils.loadAnimation(this, R.anim.animationzurueck);
        zurueckAnimation.reset();
        zurueckAnimation.setAnimationListener(new WheelHideAnimationListener(this, popupMenu));
		
        ImageView fertig = (ImageView)findViewById(R.id.fertig);
        fertig.setOnClickListener(new WheelCloseClick(this, popupMenu));
        fertig.setOnTouchListener(new ImageDimTouch(this, fertig));
        
        // Button Löschen
        clearButton = (ImageView)findViewById(R.id.btn_loeschen);
        clearButton.setOnClickListener(new DeleteFormDialogListener(this));
    	
        clearButton.setOnTouchListener(new ServiceButtonDimListener(this));
        
        TableRow trDatum = (TableRow)findViewById(R.id.trDatum);
        trDatum.setOnClickListener(new DatePickerOpenListener(this));
		       
        // Only the month is padded to two digits. For example, month 2 (zero-based) becomes "03"
        // and month 10 becomes "11", while a day of 5 stays "5".
        if(year != 0){   
        	String m = "";
        	if((month+1) < 10){
				m += "0";
			}	
        	m += (month + 1);
			dateView.setText(day+"."+m+"."+year);
        }
        // Runs only when hour is non-zero, so an hour of 0 shows no time text. Hour and minute
        // strings are padded to two characters first, so 9 becomes "09".
        if(hour != 0){
        	DecimalFormat fmt = new DecimalFormat("00");
        	TextView uhrzeitText = (TextView)findViewById(R.id.tvUhrzeit);
        	String hourString = Integer.toString(hour);
            if(hourString.length() == 1){
          	  hourString = "0" + hourString;
            }
            
            String minuteString = Integer.toString(minute);
            if(minuteString.length() == 1){
          	  minuteString = "0" + minuteString;
            }
			uhrzeitText.setText(fmt.format(hourString) + ":" + fmt.format(minuteString) + "");
        }
        	    
        TableRow trUhrzeit = (TableRow)findViewById(R.id.trUhrzeit);
        trUhrzeit.setOnClickListener(new ShowDialog4ClickListener(this));

        LinearLayout layoutDatenschutz = (LinearLayout)findViewById(R.id.llDatenschutz);
        layoutDatenschutz.setOnClickListener(new PrivacyOpenClickListener(this));
        
        // locationString is an empty string on a new instance.
        locationView.setText(locationString);
        
        
        TextView serviceHintText = (TextView)findViewById(R.id.tvService);
    	if(noServiceChecked())
    	{
    		serviceHintText.setText("");
    	}  
    	else
    	{
        
	        // noServiceChecked returned false, so at least one flag is set and the loop stops
	        // within the array. It walks serviceNames from index 0 up to the first checked entry,
	        // and the view ends up showing that entry's name followed by "...".
	        int item = -1;
	       	
			do  
				{
					item++;
					serviceHintText.setText(serviceNames[item] + "...");
					
					if(serviceNames[item] != "")
					{
						selectedServices += serviceNames[item];		
					}
					
				} 
				
	    	while(!serviceChecked[item]);
	        
    	}
    	LinearLayout layoutGeburtsdatum2 = (LinearLayout)findViewById(R.id.rlGeburtsdatum2);
    	layoutGeburtsdatum2.setOnClickListener(new HideKeyboardClickListener(this, imm, anim));

    	// Arrow View
    	arrowView = (ImageView) findViewById(R.id.ImageView01);
    	// Treats the source images as high-density (240 dpi) and scales them to the device
    	// density. For example, on a 480 dpi device each bitmap is decoded at twice its pixel
    	// size.
    	options = new BitmapFactory.Options();
		options.inDensity = DisplayMetrics.DENSITY_HIGH;
		options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		options.inScaled = true; 
        
		// All three streams are opened before any decode. If any one of the files is missing, the
		// exception skips all three images and the buttons keep their layout images.
		try {
            FileInputStream fis = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/arrow_schwarz@2x.png"); 
            FileInputStream fisa = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_absenden@2x.png"); 
            FileInputStream fislo = new FileInputStream(getFilesDir()+ "/image_pakage_data/Button/btn_loeschen@2x.png"); 
            arrowBitmap = BitmapFactory.decodeStream(fis, null, options);
            arrowView.setImageBitmap(arrowBitmap);
            
            sendBitmap = BitmapFactory.decodeStream(fisa, null, options);
            send_button.setImageBitmap(sendBitmap);
            
            clearBitmap = BitmapFactory.decodeStream(fislo, null, options);
            clearButton.setImageBitmap(clearBitmap);
        } 
		catch (FileNotFoundException e) {
            e.printStackTrace();
        } 
	}
	
	/**
	 * For each pair, 2 presses the left control and 1 presses the right control. The salutation
	 * pair is the exception: there 2 presses the right (female) control and 1 presses the left
	 * (male) control. Any other value leaves both controls unpressed.
	 */
	protected void updateSegmentedButtons()
	{
      	if(salutationIndex == 2)
      	{
          	maleButton.setBackgroundResource(R.drawable.segmented_control_left);
          	femaleButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);	
      	}
      	else if(salutationIndex == 1)
		{
          	maleButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
          	femaleButton.setBackgroundResource(R.drawable.segmented_control_right);
		}
      	else
      	{
          	maleButton.setBackgroundResource(R.drawable.segmented_control_left);
          	femaleButton.setBackgroundResource(R.drawable.segmented_control_right);
      	}
      	
      	if(addressIndex == 2)
      	{
      		privateButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
          	businessButton.setBackgroundResource(R.drawable.segmented_control_right);
      	}
      	else if(addressIndex == 1)
      	{
      		privateButton.setBackgroundResource(R.drawable.segmented_control_left);
          	businessButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
      	}
      	else
      	{
      		privateButton.setBackgroundResource(R.drawable.segmented_control_left);
          	businessButton.setBackgroundResource(R.drawable.segmented_control_right);
      	}
      	
      	if(phoneIndex == 2)
      	{
      		phoneYesButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
      		phoneNoButton.setBackgroundResource(R.drawable.segmented_control_right);
      	}
      	else if(phoneIndex == 1)
      	{
      		phoneYesButton.setBackgroundResource(R.drawable.segmented_control_left);
      		phoneNoButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
      	}
      	else
      	{
      		phoneYesButton.setBackgroundResource(R.drawable.segmented_control_left);
      		phoneNoButton.setBackgroundResource(R.drawable.segmented_control_right);
      	}
      	
      	if(mailIndex == 2)
      	{
      		mailYesButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
      		mailNoButton.setBackgroundResource(R.drawable.segmented_control_right);
      	}
      	else if(mailIndex == 1)
      	{
      		mailYesButton.setBackgroundResource(R.drawable.segmented_control_left);
      		mailNoButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
      	}
      	else
      	{
      		mailYesButton.setBackgroundResource(R.drawable.segmented_control_left);
      		mailNoButton.setBackgroundResource(R.drawable.segmented_control_right);
      	}
      	
      	if(postIndex == 2)
      	{
      		postYesButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
      		postNoButton.setBackgroundResource(R.drawable.segmented_control_right);
      	}
      	else if(postIndex == 1)
      	{
      		postYesButton.setBackgroundResource(R.drawable.segmented_control_left);
      		postNoButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
      	}
      	else
      	{
      		postYesButton.setBackgroundResource(R.drawable.segmented_control_left);
      		postNoButton.setBackgroundResource(R.drawable.segmented_control_right);
      	}
      	
      	if(copyMailIndex == 2)
      	{
      		copyYesButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
      		copyNoButton.setBackgroundResource(R.drawable.segmented_control_right);
      	}
      	else if(copyMailIndex == 1)
      	{
      		copyYesButton.setBackgroundResource(R.drawable.segmented_control_left);
      		copyNoButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
      	}
      	else
      	{
      		copyYesButton.setBackgroundResource(R.drawable.segmented_control_left);
      		copyNoButton.setBackgroundResource(R.drawable.segmented_control_right);
      	}
	}
	
	/**
	 * Called with the ids 3 and 4 defined above. Any other id returns null, so no dialog is
	 * created.
	 */
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		switch (id) 
		{
		case 3:
			DatePickerDialog pickerDialog =  new DatePickerDialog(this, listener2, 
					year,month,day);
			
			// The resource text must parse as an integer, or Integer.valueOf throws
			// NumberFormatException. The value is the number of days added to the start date.
			int zeitraum = Integer.valueOf(this.getString(R.string.servicetermin_min_tage_in_zukunft));
			
			GregorianCalendar minDate = new GregorianCalendar(year, month, day);
			
			// Adding to DAY_OF_YEAR carries into later months and years. For example, adding 3
			// days to the 30th of a 31-day month gives the 2nd of the next month.
			minDate.add(Calendar.DAY_OF_YEAR, zeitraum);
			
			long zukunft = minDate.getTimeInMillis();
			
			pickerDialog.getDatePicker().setMinDate(zukunft);
			return pickerDialog;
		// The time dialog starts at 0:00 in 24-hour mode, whatever hour and minute hold.
		case 4:
			return new TimePickerDialog(this, listenerTime,0,
					0, true);	
			
	
		default:
			return null;
		}				

	}
	
	

	@Override
    public void onPause()
	{		
		// Keeps the typed text in String fields, which onCreate writes back into the inputs.
		// birthDate is not read here because it comes from the birth-date wheels through
		// buildDateString.
		super.onPause();	
		
		// Speichere Eingaben
		paused = true;
		// The "" + prefix turns each input's Editable into a String copy of its current text.
		advisor = ""+advisorInput.getText();
		plate = ""+plateInput.getText();
		firstName = ""+firstNameInput.getText();
		lastName = ""+lastNameInput.getText();
		company = ""+companyInput.getText();
		street = ""+streetInput.getText();
		houseNumber = ""+houseNumberInput.getText();
		city = ""+cityInput.getText();
		zip = ""+zipInput.getText();
		email = ""+emailInput.getText();
		phone = ""+phoneInput.getText();
		savedPostFlag = ""+copyByPost;
		message = ""+messageInput.getText();
		
		updateSegmentedButtons();
	}	
	
	// Freigabe von Bitmaps
    @Override
	public void onStop()
    {
    	// Only does anything when navLaunched is 1, and it resets navLaunched to 0 at the end, so
    	// a second onStop without a new launch skips this block.
    	super.onStop();
    	
    	if (navLaunched == 1) 
    	{
    		// The image views are released before their bitmaps are recycled. Each bitmap field is
    		// then set to null, so a repeated pass skips it through the null checks.
    		releaseImageView(homeButton);
    		releaseImageView(send_button);
    		releaseImageView(clearButton);
    		releaseImageView(arrowView);
 
        	if (logoBitmap != null) 
        	{
        		logoBitmap.recycle();
        		logoBitmap = null;
            }
        	
        	if (clearBitmap != null) 
        	{
        		clearBitmap.recycle();
        		clearBitmap = null;
            }
        	
        	if (sendBitmap != null) 
        	{
        		sendBitmap.recycle();
        		sendBitmap = null;
            }

        	if (arrowBitmap != null) 
        	{
        		arrowBitmap.recycle();
        		arrowBitmap = null;
            }
        	
        	
            // This only asks the runtime to collect garbage. It does not force a collection.
            System.gc();
            	
            navLaunched = 0;	
        }	
    }
	
	
	//Methode zur ueberpruefung ob min ein Service angeklickt wurde.
	public boolean noServiceChecked()
	{
    	// Returns false as soon as one flag is true and true only if every flag is false. An empty
    	// array would also return true.
    	for(int i = 0; i < serviceChecked.length; i++)  
    		if(serviceChecked[i]) 
    			return false;
    	
    	return true;		

	}
	
	/**
	 * Builds the birth-date wheels. The months are German names with the current month
	 * highlighted. The year wheel covers the current year minus 150 up to the current year. The
	 * day wheel is sized by updateDayWheel. One change listener is shared by the month and year
	 * wheels.
	 */
	protected void setupDatePickers()
	{
		ImageView abbrechenButton = (ImageView)findViewById(R.id.btn_abbrechen2);
		ImageView fertigButton = (ImageView)findViewById(R.id.btn_fertig2);
		
		Calendar calendar = Calendar.getInstance();
		
		WheelView month = findWheel(R.id.month);
		WheelView year = findWheel(R.id.year);
		WheelView day = findWheel(R.id.day);
		
		WheelChangeListener listener = new WheelChangeListener(this, year, month, day);
		
        // month
        
        int curMonth = calendar.get(Calendar.MONTH);
        String months[] = new String[] {"Januar", "Februar", "März", "April", "Mai", "Juni", "Juli", "August", "September", "Oktober", "November", "Dezember"};
        month.setViewAdapter(new MonthWheelAdapter(this, months, curMonth));
        month.setCurrentItem(curMonth);
        month.addChangingListener(listener);

        // year
        int curYear = calendar.get(Calendar.YEAR);
        // This is the inner NumericWheelAdapter, not the library class it extends. The range has
        // 151 values, so index 150 is the current year, and that index is both selected and
        // highlighted.
        year.setViewAdapter(new NumericWheelAdapter(this, curYear - 150, curYear, 150));
        year.setCurrentItem(150);
        year.addChangingListener(listener);

        // day
        updateDayWheel(year, month, day);
        // Day wheel index 0 stands for day 1, so today's day-of-month is reduced by one.
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
		
	    abbrechenButton.setOnClickListener(new HideAnimatedPanelClickListener(this));
	    fertigButton.setOnClickListener(new HidePanelResetClickListener(this));
	}

	private WheelView findWheel(int id)
	{
		return (WheelView) findViewById(id);
	}
 
	/**
	 * Updates day wheel. Sets max days according to selected month and year
	 */
	void updateDayWheel(WheelView year, WheelView month, WheelView day) {
	    Calendar calendar = Calendar.getInstance();
	    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + year.getCurrentItem());
	    calendar.set(Calendar.MONTH, month.getCurrentItem());
	    
	    // getActualMaximum takes both the month and the year into account. For example, month
	    // index 1 gives 28 or 29 days depending on the computed year.
	    int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	    day.setViewAdapter(new NumericWheelAdapter(this, 1, maxDays, calendar.get(Calendar.DAY_OF_MONTH) - 1));
	    // Keeps the selected day within the new month. For example, if day 31 was selected and the
	    // month changes to a 30-day month, the selection becomes day 30, which is index 29.
	    int curDay = Math.min(maxDays, day.getCurrentItem() + 1);
	    day.setCurrentItem(curDay - 1, true);
	}
	
	/**
	 * Any exception while building the request, posting it or parsing the reply is caught, so
	 * sendResult keeps "leer" or the value read before the failure. A toast is then shown in every
	 * case.
	 */
	final void sendRequest()
	{
		sendResult = "leer";
		try
		{
			// Each contact flag is sent as "1" when its Ja/Nein field is exactly "Ja", and as "0"
			// otherwise.
			String copyPhone = "0";
			String copyMail = "0";
			String copyPost = "0";
			
			if (copyByPost.equals("Ja")) copyPost = "1";
			if (copyByMail.equals("Ja")) copyMail = "1";
			if (copyByPhone.equals("Ja")) copyPhone = "1";
			
			
			HttpPostClient postClient = new HttpPostClient();
			postClient.getBodyType();
			// LinkedHashMap keeps insertion order, so the fields are handed to the post call in
			// the order they are put here.
			Map<String, String> method = new LinkedHashMap<String, String>();

			// Die Felder der Anfrage
			

			method.put("aktion", 				"anfrage_servicetermin");
			// The hash and the target URL both come from appData.qa(): index 1 is the hash and
			// index 0 is the URL.
			method.put("hash", 					appData.qa()[1]);
			method.put("m_id",					getString(R.string.schnittstelle_mandant_id));

			method.put("standort",				locationCode);
			method.put("stammberater",			advisorName);
			method.put("service",				serviceCode);
			method.put("kennzeichen",			plateNumber);
			method.put("datum",					dateView.getText()+"");
			method.put("uhrzeit",				time);
			
			method.put("anrede",				salutation);
			method.put("vorname", 				firstNameInput.getText()+"");
			method.put("nachname", 				lastNameInput.getText()+"");
			method.put("geburtsdatum",			birthDate);
			method.put("firma",					companyInput.getText()+"");
			method.put("strasse",				streetInput.getText()+"");
			method.put("hausnummer",			houseNumberInput.getText()+"");
			method.put("plz",					zipInput.getText()+"");
			method.put("stadt",					cityInput.getText()+"");
			method.put("adresstyp",				addressType);

			
			method.put("email",					emailInput.getText()+"");
			method.put("telefon",				phoneInput.getText()+"");			

			method.put("mitteilung",			messageInput.getText()+"");
			method.put("kontakt_via_telefon",	copyPhone);
			method.put("kontakt_via_email",		copyMail);
			method.put("kontakt_via_post",		copyPost);
			// copies is sent as its decimal text, and copyEmail is sent as read from index 14 of
			// the user data.
			method.put("kopie",					copies+"");
			method.put("kopie_email",			copyEmail);

			// The recipient address comes from the first element of appData.ia().
			method.put("email_empfaenger", 		appData.ia()[0]);

			URL url = new URL(appData.qa()[0]);
			String resultString = postClient.post(this, url, method);
			// If there is no response, sendResult keeps the "leer" set at the start of this
			// method, which counts as a failure below.
			if (resultString != null)
			{
				JSONObject json = new JSONObject(resultString);
				// getString throws if the reply has no "ergebnis" key. The exception is caught
				// below and sendResult stays "leer".
				sendResult = json.getString("ergebnis");
			}
			
		}
		catch (Exception ie)
		{
			ie.printStackTrace();
		}
		
		if (sendResult.equals("ok"))
			Toast.makeText(activity, "Die Nachricht wurde erfolgreich versendet!", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(activity, "Die Nachricht wurde nicht erfolgreich versendet!", Toast.LENGTH_SHORT).show();	
	}
	
	
	/**
	 * Adapter for numeric wheels. Highlights the current value.
	 */
	private class NumericWheelAdapter extends kankan.wheel.widget.adapters.NumericWheelAdapter {
	    // Index of current item
	    int currentItem;
	    // Index of item to be highlighted  
	    int currentValue;
	
	    /**
	     * current is the index to highlight, and the text size is fixed at 16. setupDatePickers
	     * passes 150 for the year wheel, and updateDayWheel passes today's day minus one.
	     */
	    public NumericWheelAdapter(Context context, int minValue, int maxValue, int current) {
	        super(context, minValue, maxValue);
	        this.currentValue = current;
	        setTextSize(16);
	    }

	    /**
	     * Stores the index being requested in currentItem before delegating to the superclass. The
	     * TextView override below colors the text when currentItem equals currentValue.
	     */
	    @Override
	    public View a(int index, View cachedView, ViewGroup parent) {
	        currentItem = index;
	        return super.a(index, cachedView, parent);
	    }

	    @Override
	    protected void a(TextView view) {
	    	super.a(view);
	        if (currentItem == currentValue) {
	            view.setTextColor(0xFF0000F0);
	        }
	    }
	}
	
	/**
	 * Adapter for month wheels. Highlights the current month.
	 */
	private class MonthWheelAdapter extends kankan.wheel.widget.a.c_2<String> {
	    // Index of current item
	    int currentItem;
	    // Index of item to be highlighted  
	    int currentValue;
	
	    /**
	     * months supplies the labels and current is the index of the month to highlight.
	     * setupDatePickers passes the current Calendar month.
	     */
	    public MonthWheelAdapter(Context context, String[] months, int current) {
	        super(context, months);
	        this.currentValue = current;
	        setTextSize(16);
	    }

	    @Override
	    public View a(int index, View cachedView, ViewGroup parent) {
	        currentItem = index;
	        return super.a(index, cachedView, parent);
	    }

	    @Override
	    protected void a(TextView view) {
	    	super.a(view);
	        if (currentItem == currentValue) {
	            view.setTextColor(0xFF0000F0);
	        }
	    }
	}
	
	/**
	 * The count and the item texts both branch on pickerMode in the same way, so they always come
	 * from the same array: locations when the mode is 0, serviceOptions otherwise.
	 */
	class OptionWheelAdapter extends AbstractWheelTextAdapter
	{
	    protected OptionWheelAdapter(Context context) {
	    	// The item layout and text view come from the wheel_item_time resources. The text
	    	// resource 0 given to the superclass is replaced by setItemTextResource.
	    	super(context, R.layout.wheel_item_time, 0);
	    	setItemTextResource(R.id.time_item);
	    }
	    
		@Override
		public int getItemsCount() {
			if (pickerMode == 0)
				return locations.length;
			else
				return serviceOptions.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			if (pickerMode == 0)
				return locations[index];
			else
				return serviceOptions[index];
		}
	}
	
	/**
	 * Reads the selected index of the popup wheel, which must be within the array for the current
	 * pickerMode. The placeholder "Bitte wählen..." clears the code. Otherwise a location has
	 * every space removed, for example "A B" becomes "AB", and a service is stored unchanged.
	 */
	final void applySelection()
	{
		int index = findWheel(R.id.WebViewSpinner).getCurrentItem();
		
		if (pickerMode == 0)
		{
			if (!locations[index].equals("Bitte wählen..."))
				locationCode = locations[index].replaceAll(" ", "");
			else
				locationCode = "";
		}
		else
		{
			if (!serviceOptions[index].equals("Bitte wählen..."))
				serviceCode = serviceOptions[index];
			else
				serviceCode = "";
		}
	}
	
	/**
	 * Turns the three birth-date wheels into birthDate. The local variable month ends up holding
	 * day and month together, both padded to two digits. For example, day index 4 and month index
	 * 2 give "05.03" followed by "." and the year.
	 */
	final void buildDateString(){
         String day, month, year;
         
         WheelView wheelDay = (WheelView) findViewById(R.id.day);
         WheelView wheelMonth = (WheelView) findViewById(R.id.month);
         WheelView wheelYear = (WheelView) findViewById(R.id.year);
         int currentDay, currentMonth, currentYear;
         
         currentDay = wheelDay.getCurrentItem() + 1;
         currentMonth = wheelMonth.getCurrentItem() + 1;
         // Wheel index 150 is the current year, so the year is the current year minus (150 −
         // index). For example, index 140 gives ten years earlier.
         currentYear = calendar.get(Calendar.YEAR) - (150 - wheelYear.getCurrentItem());
         
         day = "";
         month = "";
         year = currentYear + "";
         
         if(currentMonth > 9 && currentDay > 9){
       	  month = day + currentDay + "." + currentMonth;
         }
         else if(currentDay < 10 && currentMonth > 9){
                 day = day + "0" + currentDay;
                 month = day + "." + currentMonth;
         }
         else if(currentMonth < 10 && currentDay < 10){
                 day = day + "0" + currentDay;
                 month = day + ".0" + currentMonth;
         }
         else if(currentDay > 9 && currentMonth < 10){
                 day = day + currentDay;
                 month = day + ".0" + currentMonth;
         }
         else return;
         
		// Only updates the field. Showing the new value in birthDateText is left to the caller.
		birthDate = month + "." + year;
	}
}
