/*
 * Runs a trade-in form of five tabs and four damage-area panels, fragments stacked in one
 * container and switched only by show and hide. onCreate finds the shell views and starts
 * SetupTask, which creates the fragments, binds their fields and toggles, loads check images from
 * app files and prefills personal data from db. Toggle state lives in int flag arrays shared by
 * click handlers and restore code; the privacy answers live in the array from appData. The
 * show*Tab methods swap fragments and enabled fields behind a 400 ms busy lock, photo areas feed
 * onActivityResult, and onStop recycles bitmaps.
 */
package com.obrenix.verkauf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView.BufferType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import android.support.v4.app.FragmentTransaction;
import com.obrenix.DatenTabFragment;
import com.obrenix.FotosTabFragment;
import com.obrenix.FrontTabFragment;
import com.obrenix.HeckTabFragment;
import com.obrenix.HinTuerTabFragment;
import com.obrenix.NavigationActivity;
import com.obrenix.PrivacyTabFragment;
import com.obrenix.ConsentTabFragment;
import com.obrenix.TabVorTuerFragment;
import com.obrenix.TabZustandFragment;
import com.obrenix.VehicleTabFragment;
import com.kbm.R;
import obtefen.NewViewContent;

/**
 * Most view and bitmap fields below are assigned in onCreate or in SetupTask.onProgressUpdate and
 * stay null until that step has run, so the tab and popup methods depend on setup having finished.
 * From NavigationActivity it uses db, appData, scrollBlock, contentView, homeButton, logoBitmap,
 * navLaunched and the setHeaderTextColor, releaseImageView and navigation helpers.
 */
public class Inzahlungnahme extends NavigationActivity {

	/**
	 * Static, so the chosen slot (1..12) is shared by every instance of this screen and outlives
	 * the picker round trip while the process lives. Each photo area writes it before opening the
	 * popup, the gallery and camera buttons send it as request code, and onActivityResult accepts
	 * a result only when the request code still equals it.
	 */
	static int currentPhotoSlot = 1;
	
    LinearLayout navigationBackground;
    ImageView menuButton;
    RelativeLayout spaceLayout;
    ImageView dataTabButton, vehicleTabButton, conditionTabButton, photosTabButton, privacyTabButton;
    /**
     * Salutation pair and copy-mail box of the data tab; their images are drawn by
     * updateAnswerImages from personFlags.
     */
    ImageView frauButton, herrButton, copyMailButton;    
    ImageView threeDoorsButton, fiveDoorsButton;
    ImageView automaticButton, manualButton, climateButton, sunroofButton, trailerButton, 
    		parktronicButton, navigationButton, xenonButton;
    ImageView summerYesButton, summerNoButton, winterYesButton, winterNoButton, alloyYesButton, 
    		alloyNoButton, checkHwButton, checkFwButton, accidentFreeYesButton, accidentFreeNoButton, 
    		repaintedYesButton, repaintedNoButton;
    ImageView scratchFrontButton, dentFrontButton, bumpFrontButton, glassFrontButton, 
    		scratchFrontDoorButton, dentFrontDoorButton, bumpFrontDoorButton, glassFrontDoorButton,
    		scratchRearDoorButton, dentRearDoorButton, bumpRearDoorButton, glassRearDoorButton,
    		scratchRearButton, dentRearButton, bumpRearButton, glassRearButton;
    /**
     * The three buttons of the photo picker popup; showPhotoPopup reattaches their listeners each
     * time it opens.
     */
    ImageView galleryButton, cameraButton, cancelButton;    
    ImageView submitButton, backButton;
    /**
     * Layers whose touch listeners consume every touch, wired near the end of onProgressUpdate.
     */
    RelativeLayout clickBlock1, clickBlock2, clickBlock3;
    EditText firstNameField, lastNameField, streetField, houseNumberField, zipField;
    EditText cityField, phoneField, faxField, mailField, brandField;
    EditText typeField, plateField, hsKeyField, tyKeyField, chassisField;
    EditText kwField, firstRegField, mileageField, previousOwnersField, powerField;
    EditText huField, fuelField, colorField, upholsteryField, trimField;
    EditText specialField, summerTireField, winterTireField, rimsField, serviceField, wishesField;
    String firstNameValue, lastNameValue, streetValue, houseNumberValue, zipValue, cityValue, 
    		phoneValue, faxValue, mailValue;
    String wishesValue, brandValue, typeValue, plateValue, hsKeyValue, tyKeyValue, chassisValue, 
    		kwValue, firstRegValue, mileageValue, previousOwnersValue, powerValue, huValue, fuelValue, 
    		colorValue, upholsteryValue, trimValue, specialValue, summerTireValue, winterTireValue, 
    		rimsValue, serviceValue;
    String[] privacyValues = new String[3];
    String[] optionValues = new String[15];
    String noteValue;
    String[] frontValues = new String[4];
    String[] frontDoorValues = new String[4];
    String[] rearDoorValues = new String[4];
    String[] rearValues = new String[4];
    /**
     * Index 0 holds the salutation, 0 for Frau, 1 for Herr and the initial 4 for neither; index 1
     * holds the copy-mail toggle, 1 for on and 0 for off. updateAnswerImages draws both entries,
     * and the prefill step in onProgressUpdate sets them from the stored profile.
     */
    int[] personFlags = {4, 0};
    /**
     * Flag convention for these arrays: 1 is checked and 0 is unchecked. Other values such as the
     * initial 4, match neither branch of the restore code.
     */
    int[] noteFlags = {4, 4, 4, 4, 4, 4};
    /**
     * Fifteen vehicle answers by index: 0 doors (0 three, 1 five), 1 gearbox (0 automatic, 1
     * manual), 2 to 7 independent extras, 8 to 10 summer tires, winter tires and alloy rims, 11
     * and 12 two independent checks, 13 accident-free and 14 repainted. The yes/no pairs store 1
     * for yes and 0 for no, whereas the two pairs at 0 and 1 store 0 for their first button.
     */
    int[] optionFlags = {4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4};
    /**
     * Four damage toggles per area in the order scratch, dent, bump, glass; frontDoorFlags,
     * rearDoorFlags and rearFlags use the same order for the toggles of their own fragments. 1 is
     * checked, 0 unchecked, 4 untouched.
     */
    int[] frontFlags = {4, 4, 4, 4};
    int[] frontDoorFlags = {4, 4, 4, 4};
    int[] rearDoorFlags = {4, 4, 4, 4};
    int[] rearFlags = {4, 4, 4, 4};
    int startTab;
    /**
     * Number of the visible tab: 1 data, 7 vehicle, 3 condition, 4 photos, 5 privacy. It starts at
     * 1 because setup leaves the data fragment visible, and the submit button's touch handler
     * reads it to choose between the send images (5) and the next images.
     */
    int currentTab = 1;
    int state = 0;
    String statusText = "";
    /**
     * Handed to the NavigationActivity helpers that take an Activity, and usable from the
     * anonymous listeners, where this would mean the listener itself.
     */
    Activity activity = this;
    /**
     * Placeholder images of the twelve photo areas, filled from package files at the end of setup;
     * the matching *Tab views below receive the photo picked for each slot.
     */
    ImageView photoFrontLeft, photoFrontRight, photoRearLeft, photoRearRight, photoRims, photoTrunk, photoDash;
    ImageView photoCockpit, photoEngine, photoDriverSeat, photoPassengerSeat, photoBackSeat,dataProtectionButton;
    ImageView photoFrontLeftTab, photoFrontRightTab, photoRearLeftTab, photoRearRightTab, 
    		photoRimsTab, photoTrunkTab, photoDashTab;
    ImageView photoCockpitTab, photoEngineTab, photoDriverSeatTab, photoPassengerSeatTab,  photoBackSeatTab;
    /**
     * Condition toggles note1Button to note6Button map to noteFlags indexes 0 to 5; the rg*Yes and
     * rg*No pairs show the three privacy answers held in appData.getPrivacyFlags().
     */
    ImageView rgmNoButton, rgmYesButton, rgtNoButton, rgtYesButton,rgpNoButton,rgpYesButton,note1Button,note2Button,note3Button,note4Button,note5Button,note6Button;
    InputMethodManager inputMethodManager;
    /**
     * popupLayout is the photo picker and blendLayout the dim layer behind it; showAnimation and
     * hideAnimation slide the popup in and out, and the end of hideAnimation removes both layers.
     */
    LinearLayout popupLayout, blendLayout;
    Animation hideAnimation, showAnimation;    
    /**
     * Decoded once during setup and reused by every setImageBitmap call of the handlers; onStop
     * recycles them when navLaunched is 1.
     */
    Bitmap uncheckedBitmap, checkedBitmap, nextBitmap, backBitmap, sendBitmap;
    Bitmap privacyInactiveBitmap, privacyActiveBitmap, photosInactiveBitmap, photosActiveBitmap, 
    		vehicleInactiveBitmap, vehicleActiveBitmap, dataInactiveBitmap, dataActiveBitmap;
    Bitmap conditionInactiveBitmap, conditionActiveBitmap, photoFrontLeftBitmap, photoFrontRightBitmap, 
    		photoRearLeftBitmap, photoRearRightBitmap, photoRimsBitmap;
    Bitmap photoTrunkBitmap, photoDashBitmap, photoCockpitBitmap, photoEngineBitmap, photoDriverSeatBitmap, 
    		photoPassengerSeatBitmap, photoBackSeatBitmap, dseBitmap, arrowBitmap;
    /**
     * Reassigned twice in setup: first to options that scale from 240 dpi for the check images,
     * later to non-scaling options for the remaining images. loadImageBitmap reads this field at
     * call time, so press images decoded after setup are not density-scaled.
     */
    BitmapFactory.Options decodeOptions;
    /**
     * Created once per SetupTask and kept for the life of the screen; tab changes and area rows
     * only show and hide them, so their views and any typed text persist when the user moves
     * between tabs.
     */
    TabVorTuerFragment vorTuerFragment;
    TabZustandFragment zustandFragment;
    DatenTabFragment datenFragment;
    ConsentTabFragment consentFragment;
    VehicleTabFragment vehicleFragment;
    FotosTabFragment fotosFragment;
    PrivacyTabFragment privacyFragment;
    FrontTabFragment frontFragment;
    HeckTabFragment heckFragment; 
    HinTuerTabFragment hinTuerFragment;
    
    /**
     * The four arrow images and the rows of the vehicle fragment that open the damage panels: the
     * front row opens frontFragment, the hood row vorTuerFragment, the rear-door row
     * hinTuerFragment and the trunk arrow heckFragment.
     */
    ImageView frontButton, hoodButton, rearDoorButton, trunkButton;
    LinearLayout frontLayout, hoodLayout, rearDoorLayout, trunkLayout;
	private Bitmap photoSlot1;
    private Bitmap photoSlot2;
    private Bitmap photoSlot3;
    private Bitmap photoSlot4;
    private Bitmap photoSlot5;
    private Bitmap photoSlot6;
    private Bitmap photoSlot7;
    private Bitmap photoSlot8;
    private Bitmap photoSlot9;
    private Bitmap photoSlot10;
    private Bitmap photoSlot11;
    private Bitmap photoSlot12;
    /**
     * The photo picked for each slot, slot n at index n-1, so slot 1 (front left) is index 0 and
     * slot 12 (back seat) is index 11. It starts with twelve null entries, and onActivityResult
     * recycles an existing entry before storing the new photo.
     */
    Bitmap[] photoBitmaps = {photoSlot1, photoSlot2, photoSlot3, photoSlot4, photoSlot5, photoSlot6,
    		photoSlot7, photoSlot8, photoSlot9, photoSlot10, photoSlot11, photoSlot12};
    
    /**
     * Two-phase setup: doInBackground creates the ten fragments and commits one transaction adding
     * them to R.id.tabcontent, then publishProgress passes control to onProgressUpdate, which
     * AsyncTask runs on the UI thread where views may be touched. Nothing is returned and no
     * post-execute step exists, so the whole UI wiring happens inside the single progress
     * callback.
     */
    public class SetupTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {         
            // New instances each time the task runs; onCreate starts one task per activity
            // creation, so a recreated activity gets fresh fragments in these fields.
            datenFragment = new DatenTabFragment();            
            vehicleFragment = new VehicleTabFragment();
            zustandFragment = new TabZustandFragment();
    		fotosFragment = new FotosTabFragment();
    		privacyFragment = new PrivacyTabFragment();
            consentFragment = new ConsentTabFragment();
            frontFragment = new FrontTabFragment();
            vorTuerFragment = new TabVorTuerFragment();
            hinTuerFragment = new HinTuerTabFragment();
            heckFragment = new HeckTabFragment();

            // The ten fragments share one container and are added in a single transaction. Only
            // the data fragment stays visible, which matches currentTab starting at 1 and the
            // active data-tab image set at the end of setup.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.tabcontent, datenFragment);
            fragmentTransaction.add(R.id.tabcontent, vehicleFragment);
            fragmentTransaction.add(R.id.tabcontent, zustandFragment);
            fragmentTransaction.add(R.id.tabcontent, fotosFragment);
            fragmentTransaction.add(R.id.tabcontent, privacyFragment);
            fragmentTransaction.add(R.id.tabcontent, consentFragment);
            fragmentTransaction.add(R.id.tabcontent, frontFragment); 
            fragmentTransaction.add(R.id.tabcontent, vorTuerFragment);
            fragmentTransaction.add(R.id.tabcontent, hinTuerFragment);
            fragmentTransaction.add(R.id.tabcontent, heckFragment);
            fragmentTransaction.show(datenFragment);
            fragmentTransaction.hide(vehicleFragment);
            fragmentTransaction.hide(zustandFragment);
            fragmentTransaction.hide(fotosFragment);
            fragmentTransaction.hide(privacyFragment);
            fragmentTransaction.hide(consentFragment);
            fragmentTransaction.hide(frontFragment); 
            fragmentTransaction.hide(vorTuerFragment);
            fragmentTransaction.hide(hinTuerFragment);
            fragmentTransaction.hide(heckFragment);

            // commit only schedules the transaction; the getView() lookups in onProgressUpdate
            // need it to have run so each fragment has created its view, since getView() is null
            // before that.
            fragmentTransaction.commit();     
            
            // The value 1 is never read; the call exists to move the rest of setup onto the UI
            // thread.
            publishProgress(1);
            return null;
        }

        /**
         * Runs once and does the whole UI setup in order: look up views in each fragment, load the
         * check images, prefill personal data, reset every toggle image, attach click handlers,
         * redraw stored flags, wire photo areas, privacy pairs, area rows, footer and tab buttons,
         * and finally decode the remaining images. The check images are loaded before any toggle
         * image is set, since setImageBitmap with a null bitmap leaves the view without an image.
         */
        @Override
        protected void onProgressUpdate(Integer... ints) {

			// userdata tab            
            firstNameField = (EditText) datenFragment.getView().findViewById(R.id.etVorname);
            // Each lookup goes through the owning fragment's view, so the id must exist in that
            // fragment's layout; findViewById returns null for a missing id and the first later
            // call on that field would throw a NullPointerException.
            lastNameField = (EditText) datenFragment.getView().findViewById(R.id.etNachname);
            streetField = (EditText) datenFragment.getView().findViewById(R.id.etStrasse);
            houseNumberField = (EditText) datenFragment.getView().findViewById(R.id.etHausnummer);
            zipField = (EditText) datenFragment.getView().findViewById(R.id.etPlz);            
            cityField = (EditText) datenFragment.getView().findViewById(R.id.etOrt);
            phoneField = (EditText) datenFragment.getView().findViewById(R.id.etTel);
            faxField = (EditText) datenFragment.getView().findViewById(R.id.etFax);
            mailField = (EditText) datenFragment.getView().findViewById(R.id.etMail);
            
            // Colors each label of the data tab through the parent's helper; showDataTab repeats
            // this on every visit, there without the three split labels.
            setHeaderTextColor(activity,R.id.tv_daten_1);
            setHeaderTextColor(activity,R.id.tv_daten_2);
            setHeaderTextColor(activity,R.id.tv_daten_3);
            setHeaderTextColor(activity,R.id.tv_daten_4);
            setHeaderTextColor(activity,R.id.tv_daten_split1_4);
            setHeaderTextColor(activity,R.id.tv_daten_5);
            setHeaderTextColor(activity,R.id.tv_daten_split1_5);
            setHeaderTextColor(activity,R.id.tv_daten_6);
            setHeaderTextColor(activity,R.id.tv_daten_split1_6);
            setHeaderTextColor(activity,R.id.tv_daten_7);
            setHeaderTextColor(activity,R.id.tv_daten_8);
            setHeaderTextColor(activity,R.id.tv_daten_9);
            setHeaderTextColor(activity,R.id.tv_daten_10);
            
            
            //Fahrzeugtab
            
            brandField = (EditText) vehicleFragment.getView().findViewById(R.id.etMarke);
            // Vehicle text fields all come from vehicleFragment; the tab methods enable them on
            // the vehicle tab and disable them 400 ms after the data, photos or privacy tab is
            // opened.
            typeField = (EditText) vehicleFragment.getView().findViewById(R.id.etTyp);
            plateField = (EditText) vehicleFragment.getView().findViewById(R.id.etKennzeichen);
            hsKeyField = (EditText) vehicleFragment.getView().findViewById(R.id.etHsSchluessel);
            tyKeyField = (EditText) vehicleFragment.getView().findViewById(R.id.etTySchluessel);
            chassisField = (EditText) vehicleFragment.getView().findViewById(R.id.etFahrgestell);
            kwField = (EditText) vehicleFragment.getView().findViewById(R.id.etKw);
            firstRegField = (EditText) vehicleFragment.getView().findViewById(R.id.etEz);
            mileageField = (EditText) vehicleFragment.getView().findViewById(R.id.etKm);
			previousOwnersField = (EditText) vehicleFragment.getView().findViewById(R.id.etVorb);
			powerField = (EditText) vehicleFragment.getView().findViewById(R.id.etLeistung);
			huField = (EditText) vehicleFragment.getView().findViewById(R.id.etHu); 
			fuelField = (EditText) vehicleFragment.getView().findViewById(R.id.etKraftstoff); 
			colorField = (EditText) vehicleFragment.getView().findViewById(R.id.etFarbe);
			upholsteryField = (EditText) vehicleFragment.getView().findViewById(R.id.etPolster);
			trimField = (EditText) vehicleFragment.getView().findViewById(R.id.etAusstattungslinie);
			specialField = (EditText) vehicleFragment.getView().findViewById(R.id.etSonder);
			summerTireField = (EditText) vehicleFragment.getView().findViewById(R.id.etSommer);
			winterTireField = (EditText) vehicleFragment.getView().findViewById(R.id.etWinter);
			rimsField = (EditText) vehicleFragment.getView().findViewById(R.id.etFelgen);
			serviceField = (EditText) vehicleFragment.getView().findViewById(R.id.etKundendienst);
			// The wishes field is the only text field taken from the privacy fragment;
			// showPrivacyTab is the only tab method that enables it, and the data, photos and
			// condition tabs disable it after 400 ms.
			wishesField = (EditText) privacyFragment.getView().findViewById(R.id.etWuensche);	            
            // Salutation and copy-mail toggles from the data fragment; their images are set by
            // updateAnswerImages rather than directly.
            frauButton = (ImageView) datenFragment.getView().findViewById(R.id.btn_frau);
            herrButton = (ImageView) datenFragment.getView().findViewById(R.id.btn_herr);            
            copyMailButton = (ImageView) datenFragment.getView().findViewById(R.id.copyMail);            
            // Vehicle option toggles; the vehicle tab enables them 400 ms after it opens and the
            // condition tab disables them 400 ms after it opens.
            threeDoorsButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_drei_tueren);
            fiveDoorsButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_fuenf_tueren);            
            automaticButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_automatik);
            manualButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_manuell);
            climateButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_klima);
            sunroofButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_schiebe);
            trailerButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_anhaenger);            
            parktronicButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_parktronic);
            navigationButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_navigation);
            xenonButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_xenon);            
            summerYesButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_sommerja);
            summerNoButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_sommernein);
            winterYesButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_winterja);
            winterNoButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_winternein);
            alloyYesButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_lmja);
            alloyNoButton= (ImageView) vehicleFragment.getView().findViewById(R.id.btn_lmnein);
            checkHwButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_scheck_hw);
            checkFwButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_scheck_fw);            
            accidentFreeYesButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_unfallfreija);
            accidentFreeNoButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_unfallfreinein);
            repaintedYesButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_nachlackiertja);
            repaintedNoButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_nachlackiertnein);            
            // Damage toggles from the four area fragments, four per fragment, tied to frontFlags,
            // frontDoorFlags, rearDoorFlags and rearFlags by the handlers below.
            scratchFrontButton = (ImageView) frontFragment.getView().findViewById(R.id.btn_kratzer_front);
            dentFrontButton = (ImageView) frontFragment.getView().findViewById(R.id.btn_delle_front);
            bumpFrontButton = (ImageView) frontFragment.getView().findViewById(R.id.btn_beule_front);
            glassFrontButton = (ImageView) frontFragment.getView().findViewById(R.id.btn_glas_front);            
            scratchFrontDoorButton = (ImageView) vorTuerFragment.getView().findViewById(R.id.btn_kratzer_vor_tuer);
            dentFrontDoorButton = (ImageView) vorTuerFragment.getView().findViewById(R.id.btn_delle_vor_tuer);
            bumpFrontDoorButton = (ImageView) vorTuerFragment.getView().findViewById(R.id.btn_beule_vor_tuer);
            glassFrontDoorButton = (ImageView) vorTuerFragment.getView().findViewById(R.id.btn_glas_vor_tuer);            
            scratchRearDoorButton = (ImageView) hinTuerFragment.getView().findViewById(R.id.btn_kratzer_hin_tuer);
            dentRearDoorButton = (ImageView) hinTuerFragment.getView().findViewById(R.id.btn_delle_hin_tuer);
            bumpRearDoorButton = (ImageView) hinTuerFragment.getView().findViewById(R.id.btn_beule_hin_tuer);
            glassRearDoorButton = (ImageView) hinTuerFragment.getView().findViewById(R.id.btn_glas_hin_tuer);            
            scratchRearButton = (ImageView) heckFragment.getView().findViewById(R.id.btn_kratzer_heck);
            dentRearButton = (ImageView) heckFragment.getView().findViewById(R.id.btn_delle_heck);
            bumpRearButton = (ImageView) heckFragment.getView().findViewById(R.id.btn_beule_heck);
            glassRearButton = (ImageView) heckFragment.getView().findViewById(R.id.btn_glas_heck);


			// The six condition toggles, bound to noteFlags indexes 0 to 5.
			note1Button = (ImageView) zustandFragment.getView().findViewById(R.id.btn_note_1);
			note2Button = (ImageView) zustandFragment.getView().findViewById(R.id.btn_note_2);
			note3Button = (ImageView) zustandFragment.getView().findViewById(R.id.btn_note_3);
			note4Button = (ImageView) zustandFragment.getView().findViewById(R.id.btn_note_4);
			note5Button = (ImageView) zustandFragment.getView().findViewById(R.id.btn_note_5);
			note6Button = (ImageView) zustandFragment.getView().findViewById(R.id.btn_note_6);
            
            // The check and box images are stored for 240 dpi; with inScaled the decoder scales
            // them by densityDpi / 240, so a 480 dpi screen doubles them and a 160 dpi screen
            // shrinks them to two thirds.
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inDensity = 240;
            decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
            decodeOptions.inScaled=true;

            // All three streams are opened before any decode, so if any file is missing the
            // exception skips every decode and the three bitmaps stay null; the toggles then show
            // no box image at all.
            try {
                FileInputStream checked =
                        new FileInputStream(getFilesDir() + "/image_pakage_data/Button/checked@2x.png");
                FileInputStream unchecked =
                        new FileInputStream(getFilesDir() + "/image_pakage_data/Button/unchecked@2x.png");
                FileInputStream dss = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_schwarz_transparent@2x.png");
                dseBitmap 			= BitmapFactory.decodeStream(dss,null,decodeOptions);
                checkedBitmap 		= BitmapFactory.decodeStream(checked,null,decodeOptions);
                uncheckedBitmap 	= BitmapFactory.decodeStream(unchecked,null,decodeOptions);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }  

            
            // The stored profile as a string array from the parent's db. This step reads indexes 0
            // (salutation), 1 and 2 (names), 5 to 8 (address), 10 (mail), 11 (phone) and 13
            // (copy-mail flag), so the array needs at least 14 entries, and a null at index 0 or
            // 13 would throw on equals.
            String datenString[] = db.getUserData();

            // Only the exact strings Frau and Herr set a salutation; any other value leaves
            // personFlags[0] at 4, which updateAnswerImages draws as both boxes empty.
            if(datenString[0].equals("Frau"))
            	personFlags[0] = 0;
           	else if(datenString[0].equals("Herr"))
           		personFlags[0] = 1;
           	// The "" + prefix turns a null entry into the text "null" in the field; phone and mail
           	// below are passed without it, and setText shows a null there as empty text.
           	firstNameValue = "" + datenString[1];
           	lastNameValue = "" + datenString[2];
           	streetValue = "" + datenString [5];
           	houseNumberValue = "" + datenString [6];
           	zipValue = "" + datenString [7];
           	cityValue = "" + datenString [8];
           	phoneValue = datenString [11];
           	mailValue = datenString [10];
           	// Index 13 maps "1" to copy-mail on and "0" to off; any other text keeps the default
           	// 0.
           	if(datenString[13].equals("1"))
           		personFlags[1] = 1;
           	else if(datenString[13].equals("0"))
           		personFlags[1] = 0;

           	firstNameField.setText(firstNameValue, BufferType.EDITABLE);
           	lastNameField.setText(lastNameValue, BufferType.EDITABLE);
           	streetField.setText(streetValue, BufferType.EDITABLE);
           	houseNumberField.setText(houseNumberValue, BufferType.EDITABLE);
           	zipField.setText(zipValue, BufferType.EDITABLE);
           	cityField.setText(cityValue, BufferType.EDITABLE);
           	mailField.setText(mailValue, BufferType.EDITABLE);
           	phoneField.setText(phoneValue, BufferType.EDITABLE);         	
        	// Needs checkedBitmap and uncheckedBitmap from the block above; draws the salutation
        	// pair and the copy-mail box from the flags just loaded.
        	updateAnswerImages();

        	// Tapping Frau always ends with 0, even when it is already selected, so the salutation
        	// cannot be cleared or flipped by tapping the same button again, unlike the vehicle
        	// pairs.
        	frauButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) { 
                	if(personFlags[0] != 0)
                		personFlags[0] = 0;
                	updateAnswerImages();                  	
                }
        	});
        	
        	herrButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                	if(personFlags[0] != 1)
                		personFlags[0] = 1;
                	updateAnswerImages();
                }
        	});
        	
        	// Plain on/off toggle: 1 becomes 0 and any other value becomes 1, then the images are
        	// redrawn.
        	copyMailButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) { 
                	if(personFlags[1] != 1)
                		personFlags[1] = 1;
                	else 
                		personFlags[1] = 0;
                	updateAnswerImages();
                }
        	});
         	
         	
			// Start from empty boxes so entries still at 4 show nothing; the checks below
			// overwrite a button only when its flag holds 0 or 1. Since noteFlags starts at 4 and
			// is written only by the handlers attached later, the boxes stay empty on a fresh
			// screen.
			note1Button.setImageBitmap(uncheckedBitmap);
			note2Button.setImageBitmap(uncheckedBitmap);
			note3Button.setImageBitmap(uncheckedBitmap);
			note4Button.setImageBitmap(uncheckedBitmap);
			note5Button.setImageBitmap(uncheckedBitmap);
			note6Button.setImageBitmap(uncheckedBitmap);
			
			if(noteFlags[0] == 0)
				note1Button.setImageBitmap(uncheckedBitmap);
			else if(noteFlags[0] == 1)
				note1Button.setImageBitmap(checkedBitmap);
			if(noteFlags[1] == 0)
				note2Button.setImageBitmap(uncheckedBitmap);
			else if(noteFlags[1] == 1)
				note2Button.setImageBitmap(checkedBitmap);
			if(noteFlags[2] == 0)
				note3Button.setImageBitmap(uncheckedBitmap);
			else if(noteFlags[2] == 1)
				note3Button.setImageBitmap(checkedBitmap);
			if(noteFlags[3] == 0)
				note4Button.setImageBitmap(uncheckedBitmap);
			else if(noteFlags[3] == 1)
				note4Button.setImageBitmap(checkedBitmap);
			if(noteFlags[4] == 0)
				note5Button.setImageBitmap(uncheckedBitmap);
			else if(noteFlags[4] == 1)
				note5Button.setImageBitmap(checkedBitmap);
			if(noteFlags[5] == 0)
				note6Button.setImageBitmap(uncheckedBitmap);
			else if(noteFlags[5] == 1)
				note6Button.setImageBitmap(checkedBitmap);


			////////////////////////////////////////////////// FAHRZEUGTAB ///////////////////////////////////


			
			 threeDoorsButton.setImageBitmap(uncheckedBitmap);
			 // Every vehicle and damage toggle starts empty here; the restore block after the
			 // click handlers then applies any flag that holds 0 or 1.
			 fiveDoorsButton.setImageBitmap(uncheckedBitmap);
			 automaticButton.setImageBitmap(uncheckedBitmap);
			 manualButton.setImageBitmap(uncheckedBitmap);
			 climateButton.setImageBitmap(uncheckedBitmap);
			 sunroofButton.setImageBitmap(uncheckedBitmap);
			 trailerButton.setImageBitmap(uncheckedBitmap);
			 parktronicButton.setImageBitmap(uncheckedBitmap);
			 navigationButton.setImageBitmap(uncheckedBitmap);
			 xenonButton.setImageBitmap(uncheckedBitmap);
			 summerYesButton.setImageBitmap(uncheckedBitmap);
			 summerNoButton.setImageBitmap(uncheckedBitmap);
			 winterYesButton.setImageBitmap(uncheckedBitmap);
			 winterNoButton.setImageBitmap(uncheckedBitmap);
			 alloyYesButton.setImageBitmap(uncheckedBitmap);
			 alloyNoButton.setImageBitmap(uncheckedBitmap);
			 checkHwButton.setImageBitmap(uncheckedBitmap);
			 checkFwButton.setImageBitmap(uncheckedBitmap);
			 accidentFreeYesButton.setImageBitmap(uncheckedBitmap);
			 accidentFreeNoButton.setImageBitmap(uncheckedBitmap);
			 repaintedYesButton.setImageBitmap(uncheckedBitmap);
			 repaintedNoButton.setImageBitmap(uncheckedBitmap);
			 scratchFrontButton.setImageBitmap(uncheckedBitmap);
			 dentFrontButton.setImageBitmap(uncheckedBitmap);
			 bumpFrontButton.setImageBitmap(uncheckedBitmap);
			 glassFrontButton.setImageBitmap(uncheckedBitmap);
			 scratchFrontDoorButton.setImageBitmap(uncheckedBitmap);
			 dentFrontDoorButton.setImageBitmap(uncheckedBitmap);
			 bumpFrontDoorButton.setImageBitmap(uncheckedBitmap);
			 glassFrontDoorButton.setImageBitmap(uncheckedBitmap);
			 scratchRearDoorButton.setImageBitmap(uncheckedBitmap);
			 dentRearDoorButton.setImageBitmap(uncheckedBitmap);
			 bumpRearDoorButton.setImageBitmap(uncheckedBitmap);
			 glassRearDoorButton.setImageBitmap(uncheckedBitmap);
			 scratchRearButton.setImageBitmap(uncheckedBitmap);
			 dentRearButton.setImageBitmap(uncheckedBitmap);
			 bumpRearButton.setImageBitmap(uncheckedBitmap);
			 glassRearButton.setImageBitmap(uncheckedBitmap);


       	// Doors pair on optionFlags[0]: tapping three doors selects 0 from any other value, and
       	// tapping it again while selected flips to five doors (1), so once chosen the pair always
       	// shows exactly one mark. Example: 4, tap, 0 with three checked; tap again, 1 with five
       	// checked.
       	threeDoorsButton.setOnClickListener(new OnClickListener() {
		        public void onClick(View v) { 
		        	if(optionFlags[0] != 0) {
		        		optionFlags[0] = 0;
		        		threeDoorsButton.setImageBitmap(checkedBitmap);
		        		fiveDoorsButton.setImageBitmap(uncheckedBitmap);
		        	}
		        	else {
		        		optionFlags[0] = 1;
		        		threeDoorsButton.setImageBitmap(uncheckedBitmap);
		        		fiveDoorsButton.setImageBitmap(checkedBitmap);
		        	}
		         	                  	
		        }
       	});

		// Mirror of the three-door handler: selects 1, or falls back to 0 when 1 is already set.
		fiveDoorsButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v){
				if(optionFlags[0] != 1) {
					optionFlags[0] = 1;
					fiveDoorsButton.setImageBitmap(checkedBitmap);
					threeDoorsButton.setImageBitmap(uncheckedBitmap);
				}
				else {
					optionFlags[0] = 0;
					fiveDoorsButton.setImageBitmap(uncheckedBitmap);
					threeDoorsButton.setImageBitmap(checkedBitmap);
				}
			}
		});

		// Gearbox pair on optionFlags[1] with the same rule: 0 is automatic, 1 manual, and a
		// repeat tap on the selected button switches to the other.
		automaticButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[1] != 0) {
					optionFlags[1] = 0;
					automaticButton.setImageBitmap(checkedBitmap);
					manualButton.setImageBitmap(uncheckedBitmap);
				}
				else {
					optionFlags[1] = 1;
					automaticButton.setImageBitmap(uncheckedBitmap);
					manualButton.setImageBitmap(checkedBitmap);
				}
			}
		});

		manualButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[1] != 1){
					optionFlags[1] = 1;
					automaticButton.setImageBitmap(uncheckedBitmap);
					manualButton.setImageBitmap(checkedBitmap);
				}
				else {
					optionFlags[1] = 0;
					automaticButton.setImageBitmap(checkedBitmap);
					manualButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		// Extras at indexes 2 to 7 toggle on their own: any value but 1 becomes 1 and shows the
		// check, 1 becomes 0 and clears it, so the first tap from the initial 4 checks the box.
		climateButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[2] != 1){
					optionFlags[2] = 1;
					climateButton.setImageBitmap(checkedBitmap);
				}
				else{
					optionFlags[2] = 0;
					climateButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		sunroofButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[3] != 1){
					optionFlags[3] = 1;
					sunroofButton.setImageBitmap(checkedBitmap);
				}
				else{
					optionFlags[3] = 0;
					sunroofButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		trailerButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[4] != 1){
					optionFlags[4] = 1;
					trailerButton.setImageBitmap(checkedBitmap);
				}
				else{
					optionFlags[4] = 0;
					trailerButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		parktronicButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[5] != 1){
					optionFlags[5] = 1;
					parktronicButton.setImageBitmap(checkedBitmap);
				}
				else{
					optionFlags[5] = 0;
					parktronicButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		navigationButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[6] != 1){
					optionFlags[6] = 1;
					navigationButton.setImageBitmap(checkedBitmap);
				}
				else{
					optionFlags[6] = 0;
					navigationButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		xenonButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[7] != 1){
					optionFlags[7] = 1;
					xenonButton.setImageBitmap(checkedBitmap);
				}
				else{
					optionFlags[7] = 0;
					xenonButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		// Yes/no pairs at indexes 8, 9, 10, 13 and 14 store 1 for yes and 0 for no. Each button
		// selects its own value, and a repeat tap on a selected button flips to the other answer;
		// both boxes are redrawn every time so exactly one is checked.
		summerYesButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[8] != 1){
					optionFlags[8] = 1;
					summerYesButton.setImageBitmap(checkedBitmap);
					summerNoButton.setImageBitmap(uncheckedBitmap);
				}
				else {
					optionFlags[8] = 0;
					summerYesButton.setImageBitmap(uncheckedBitmap);
					summerNoButton.setImageBitmap(checkedBitmap);
				}
			}
		});

		// The no button writes 0; tapped again while 0 it switches the pair to yes.
		summerNoButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[8] != 0){
					optionFlags[8] = 0;
					summerYesButton.setImageBitmap(uncheckedBitmap);
					summerNoButton.setImageBitmap(checkedBitmap);
				}
				else {
					optionFlags[8] = 1;
					summerYesButton.setImageBitmap(checkedBitmap);
					summerNoButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		// Winter tires, index 9, same scheme as summer.
		winterYesButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[9] != 1){
					optionFlags[9] = 1;
					winterYesButton.setImageBitmap(checkedBitmap);
					winterNoButton.setImageBitmap(uncheckedBitmap);
				}
				else {
					optionFlags[9] = 0;
					winterYesButton.setImageBitmap(uncheckedBitmap);
					winterNoButton.setImageBitmap(checkedBitmap);
				}
			}
		});

		winterNoButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[9] != 0){
					optionFlags[9] = 0;
					winterYesButton.setImageBitmap(uncheckedBitmap);
					winterNoButton.setImageBitmap(checkedBitmap);
				}
				else {
					optionFlags[9] = 1;
					winterYesButton.setImageBitmap(checkedBitmap);
					winterNoButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		// Alloy rims, index 10, same yes 1 / no 0 scheme.
		alloyYesButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[10] != 1){
					optionFlags[10] = 1;
					alloyYesButton.setImageBitmap(checkedBitmap);
					alloyNoButton.setImageBitmap(uncheckedBitmap);
				}
				else{
					optionFlags[10] = 0;
					alloyYesButton.setImageBitmap(uncheckedBitmap);
					alloyNoButton.setImageBitmap(checkedBitmap);
				}
			}
		});

		alloyNoButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[10] != 0){
					optionFlags[10] = 0;
					alloyYesButton.setImageBitmap(uncheckedBitmap);
					alloyNoButton.setImageBitmap(checkedBitmap);
				}
				else{
					optionFlags[10] = 1;
					alloyYesButton.setImageBitmap(checkedBitmap);
					alloyNoButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		// Indexes 11 and 12 are two independent toggles, like the extras, not a pair.
		checkHwButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[11] != 1){
					optionFlags[11] = 1;
					checkHwButton.setImageBitmap(checkedBitmap);
				}
				else{
					optionFlags[11] = 0;
					checkHwButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		checkFwButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[12] != 1){
					optionFlags[12] = 1;
					checkFwButton.setImageBitmap(checkedBitmap);
				}
				else{
					optionFlags[12] = 0;
					checkFwButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		// Accident-free pair, index 13, with yes stored as 1.
		accidentFreeYesButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[13] != 1){
					optionFlags[13] = 1;
					accidentFreeYesButton.setImageBitmap(checkedBitmap);
					accidentFreeNoButton.setImageBitmap(uncheckedBitmap);
				}
				else {
					optionFlags[13] = 0;
					accidentFreeYesButton.setImageBitmap(uncheckedBitmap);
					accidentFreeNoButton.setImageBitmap(checkedBitmap);
				}
			}
		});

		accidentFreeNoButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[13] != 0){
					optionFlags[13] = 0;
					accidentFreeYesButton.setImageBitmap(uncheckedBitmap);
					accidentFreeNoButton.setImageBitmap(checkedBitmap);
				}
				else {
					optionFlags[13] = 1;
					accidentFreeYesButton.setImageBitmap(checkedBitmap);
					accidentFreeNoButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		// Repainted pair, index 14, with yes stored as 1.
		repaintedYesButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[14] != 1){
					optionFlags[14] = 1;
					repaintedYesButton.setImageBitmap(checkedBitmap);
					repaintedNoButton.setImageBitmap(uncheckedBitmap);
				}
				else {
					optionFlags[14] = 0;
					repaintedYesButton.setImageBitmap(uncheckedBitmap);
					repaintedNoButton.setImageBitmap(checkedBitmap);
				}
			}
		});

		repaintedNoButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(optionFlags[14] != 0){
					optionFlags[14] = 0;
					repaintedYesButton.setImageBitmap(uncheckedBitmap);
					repaintedNoButton.setImageBitmap(checkedBitmap);
				}
				else {
					optionFlags[14] = 1;
					repaintedYesButton.setImageBitmap(checkedBitmap);
					repaintedNoButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});


		// Front damage toggles write frontFlags by index, 0 scratch, 1 dent, 2 bump, 3 glass; any
		// value but 1 becomes 1, so the first tap checks.
		scratchFrontButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(frontFlags[0] != 1){
					frontFlags[0] = 1;
					scratchFrontButton.setImageBitmap(checkedBitmap);
				}
				else {
					frontFlags[0] = 0;
					scratchFrontButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		dentFrontButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(frontFlags[1] != 1){
					frontFlags[1] = 1;
					dentFrontButton.setImageBitmap(checkedBitmap);
				}
				else {
					frontFlags[1] = 0;
					dentFrontButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		bumpFrontButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(frontFlags[2] != 1){
					frontFlags[2] = 1;
					bumpFrontButton.setImageBitmap(checkedBitmap);
				}
				else {
					frontFlags[2] = 0;
					bumpFrontButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		glassFrontButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(frontFlags[3] != 1){
					frontFlags[3] = 1;
					glassFrontButton.setImageBitmap(checkedBitmap);
				}
				else {
					frontFlags[3] = 0;
					glassFrontButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});


		// Toggles of the fragment opened by the hood row write frontDoorFlags in the same index
		// order.
		scratchFrontDoorButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(frontDoorFlags[0] != 1){
					frontDoorFlags[0] = 1;
					scratchFrontDoorButton.setImageBitmap(checkedBitmap);
				}
				else {
					frontDoorFlags[0] = 0;
					scratchFrontDoorButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		dentFrontDoorButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(frontDoorFlags[1] != 1){
					frontDoorFlags[1] = 1;
					dentFrontDoorButton.setImageBitmap(checkedBitmap);
				}
				else {
					frontDoorFlags[1] = 0;
					dentFrontDoorButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		bumpFrontDoorButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(frontDoorFlags[2] != 1){
					frontDoorFlags[2] = 1;
					bumpFrontDoorButton.setImageBitmap(checkedBitmap);
				}
				else {
					frontDoorFlags[2] = 0;
					bumpFrontDoorButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		glassFrontDoorButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(frontDoorFlags[3] != 1){
					frontDoorFlags[3] = 1;
					glassFrontDoorButton.setImageBitmap(checkedBitmap);
				}
				else {
					frontDoorFlags[3] = 0;
					glassFrontDoorButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});



		// Toggles of the fragment opened by the rear-door row write rearDoorFlags in the same
		// index order.
		scratchRearDoorButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(rearDoorFlags[0] != 1){
					rearDoorFlags[0] = 1;
					scratchRearDoorButton.setImageBitmap(checkedBitmap);
				}
				else {
					rearDoorFlags[0] = 0;
					scratchRearDoorButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		dentRearDoorButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(rearDoorFlags[1] != 1){
					rearDoorFlags[1] = 1;
					dentRearDoorButton.setImageBitmap(checkedBitmap);
				}
				else {
					rearDoorFlags[1] = 0;
					dentRearDoorButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		bumpRearDoorButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(rearDoorFlags[2] != 1){
					rearDoorFlags[2] = 1;
					bumpRearDoorButton.setImageBitmap(checkedBitmap);
				}
				else {
					rearDoorFlags[2] = 0;
					bumpRearDoorButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		glassRearDoorButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(rearDoorFlags[3] != 1){
					rearDoorFlags[3] = 1;
					glassRearDoorButton.setImageBitmap(checkedBitmap);
				}
				else {
					rearDoorFlags[3] = 0;
					glassRearDoorButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});



		// Toggles of the fragment opened by the trunk arrow write rearFlags in the same index
		// order.
		scratchRearButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(rearFlags[0] != 1){
					rearFlags[0] = 1;
					scratchRearButton.setImageBitmap(checkedBitmap);
				}
				else {
					rearFlags[0] = 0;
					scratchRearButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		dentRearButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(rearFlags[1] != 1){
					rearFlags[1] = 1;
					dentRearButton.setImageBitmap(checkedBitmap);
				}
				else {
					rearFlags[1] = 0;
					dentRearButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		bumpRearButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(rearFlags[2] != 1){
					rearFlags[2] = 1;
					bumpRearButton.setImageBitmap(checkedBitmap);
				}
				else {
					rearFlags[2] = 0;
					bumpRearButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		glassRearButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(rearFlags[3] != 1){
					rearFlags[3] = 1;
					glassRearButton.setImageBitmap(checkedBitmap);
				}
				else {
					rearFlags[3] = 0;
					glassRearButton.setImageBitmap(uncheckedBitmap);
				}
			}
		});

		// restore the stored selections of the vehicle and damage tabs
		if(optionFlags[0] == 0) {
			threeDoorsButton.setImageBitmap(checkedBitmap);
			fiveDoorsButton.setImageBitmap(uncheckedBitmap);
		}
		else if(optionFlags[0] == 1) {
			threeDoorsButton.setImageBitmap(uncheckedBitmap);
			fiveDoorsButton.setImageBitmap(checkedBitmap);
		}
		if(optionFlags[1] == 0) {
			automaticButton.setImageBitmap(checkedBitmap);
			manualButton.setImageBitmap(uncheckedBitmap);
		}
		else if(optionFlags[1] == 1) {
			automaticButton.setImageBitmap(uncheckedBitmap);
			manualButton.setImageBitmap(checkedBitmap);
		}
		if(optionFlags[2] == 0)
			climateButton.setImageBitmap(uncheckedBitmap);
		else if(optionFlags[2] == 1)
			climateButton.setImageBitmap(checkedBitmap);
		if(optionFlags[3] == 0)
			sunroofButton.setImageBitmap(uncheckedBitmap);
		else if(optionFlags[3] == 1)
			sunroofButton.setImageBitmap(checkedBitmap);
		if(optionFlags[4] == 0)
			trailerButton.setImageBitmap(uncheckedBitmap);
		else if(optionFlags[4] == 1)
			trailerButton.setImageBitmap(checkedBitmap);
		if(optionFlags[5] == 0)
			parktronicButton.setImageBitmap(uncheckedBitmap);
		else if(optionFlags[5] == 1)
			parktronicButton.setImageBitmap(checkedBitmap);
		if(optionFlags[6] == 0)
			navigationButton.setImageBitmap(uncheckedBitmap);
		else if(optionFlags[6] == 1)
			navigationButton.setImageBitmap(checkedBitmap);
		if(optionFlags[7] == 0)
			xenonButton.setImageBitmap(uncheckedBitmap);
		else if(optionFlags[7] == 1)
			xenonButton.setImageBitmap(checkedBitmap);
		if(optionFlags[8] == 0) {
			summerYesButton.setImageBitmap(uncheckedBitmap);
			summerNoButton.setImageBitmap(checkedBitmap);
		}
		else if(optionFlags[8] == 1) {
			summerYesButton.setImageBitmap(checkedBitmap);
			summerNoButton.setImageBitmap(uncheckedBitmap);
		}
		if(optionFlags[9] == 0) {
			winterYesButton.setImageBitmap(uncheckedBitmap);
			winterNoButton.setImageBitmap(checkedBitmap);
		}
		else if(optionFlags[9] == 1) {
			winterYesButton.setImageBitmap(checkedBitmap);
			winterNoButton.setImageBitmap(uncheckedBitmap);
		}
		if(optionFlags[10] == 0) {
			alloyYesButton.setImageBitmap(uncheckedBitmap);
			alloyNoButton.setImageBitmap(checkedBitmap);
		}
		else if(optionFlags[10] == 1) {
			alloyYesButton.setImageBitmap(checkedBitmap);
			alloyNoButton.setImageBitmap(uncheckedBitmap);
		}
		if(optionFlags[11] == 0)
			checkHwButton.setImageBitmap(uncheckedBitmap);
		else if(optionFlags[11] == 1)
			checkHwButton.setImageBitmap(checkedBitmap);
		if(optionFlags[12] == 0)
			checkFwButton.setImageBitmap(uncheckedBitmap);
		else if(optionFlags[12] == 1)
			checkFwButton.setImageBitmap(checkedBitmap);
		if(optionFlags[13] == 0) {
			accidentFreeYesButton.setImageBitmap(uncheckedBitmap);
			accidentFreeNoButton.setImageBitmap(checkedBitmap);
		}
		else if(optionFlags[13] == 1) {
			accidentFreeYesButton.setImageBitmap(checkedBitmap);
			accidentFreeNoButton.setImageBitmap(uncheckedBitmap);
		}
		if(optionFlags[14] == 0) {
			repaintedYesButton.setImageBitmap(uncheckedBitmap);
			repaintedNoButton.setImageBitmap(checkedBitmap);
		}
		else if(optionFlags[14] == 1) {
			repaintedYesButton.setImageBitmap(checkedBitmap);
			repaintedNoButton.setImageBitmap(uncheckedBitmap);
		}

		// The damage arrays follow the same 0/1 rule, each entry with a single box and no partner.
		if(frontFlags[0] == 0)
			scratchFrontButton.setImageBitmap(uncheckedBitmap);
		else if(frontFlags[0] == 1)
			scratchFrontButton.setImageBitmap(checkedBitmap);
		if(frontFlags[1] == 0)
			dentFrontButton.setImageBitmap(uncheckedBitmap);
		else if(frontFlags[1] == 1)
			dentFrontButton.setImageBitmap(checkedBitmap);
		if(frontFlags[2] == 0)
			bumpFrontButton.setImageBitmap(uncheckedBitmap);
		else if(frontFlags[2] == 1)
			bumpFrontButton.setImageBitmap(checkedBitmap);
		if(frontFlags[3] == 0)
			glassFrontButton.setImageBitmap(uncheckedBitmap);
		else if(frontFlags[3] == 1)
			glassFrontButton.setImageBitmap(checkedBitmap);

		if(frontDoorFlags[0] == 0)
			scratchFrontDoorButton.setImageBitmap(uncheckedBitmap);
		else if(frontDoorFlags[0] == 1)
			scratchFrontDoorButton.setImageBitmap(checkedBitmap);
		if(frontDoorFlags[1] == 0)
			dentFrontDoorButton.setImageBitmap(uncheckedBitmap);
		else if(frontDoorFlags[1] == 1)
			dentFrontDoorButton.setImageBitmap(checkedBitmap);
		if(frontDoorFlags[2] == 0)
			bumpFrontDoorButton.setImageBitmap(uncheckedBitmap);
		else if(frontDoorFlags[2] == 1)
			bumpFrontDoorButton.setImageBitmap(checkedBitmap);
		if(frontDoorFlags[3] == 0)
			glassFrontDoorButton.setImageBitmap(uncheckedBitmap);
		else if(frontDoorFlags[3] == 1)
			glassFrontDoorButton.setImageBitmap(checkedBitmap);

		if(rearDoorFlags[0] == 0)
			scratchRearDoorButton.setImageBitmap(uncheckedBitmap);
		else if(rearDoorFlags[0] == 1)
			scratchRearDoorButton.setImageBitmap(checkedBitmap);
		if(rearDoorFlags[1] == 0)
			dentRearDoorButton.setImageBitmap(uncheckedBitmap);
		else if(rearDoorFlags[1] == 1)
			dentRearDoorButton.setImageBitmap(checkedBitmap);
		if(rearDoorFlags[2] == 0)
			bumpRearDoorButton.setImageBitmap(uncheckedBitmap);
		else if(rearDoorFlags[2] == 1)
			bumpRearDoorButton.setImageBitmap(checkedBitmap);
		if(rearDoorFlags[3] == 0)
			glassRearDoorButton.setImageBitmap(uncheckedBitmap);
		else if(rearDoorFlags[3] == 1)
			glassRearDoorButton.setImageBitmap(checkedBitmap);

		if(rearFlags[0] == 0)
			scratchRearButton.setImageBitmap(uncheckedBitmap);
		else if(rearFlags[0] == 1)
			scratchRearButton.setImageBitmap(checkedBitmap);
		if(rearFlags[1] == 0)
			dentRearButton.setImageBitmap(uncheckedBitmap);
		else if(rearFlags[1] == 1)
			dentRearButton.setImageBitmap(checkedBitmap);
		if(rearFlags[2] == 0)
			bumpRearButton.setImageBitmap(uncheckedBitmap);
		else if(rearFlags[2] == 1)
			bumpRearButton.setImageBitmap(checkedBitmap);
		if(rearFlags[3] == 0)
			glassRearButton.setImageBitmap(uncheckedBitmap);
		else if(rearFlags[3] == 1)
			glassRearButton.setImageBitmap(checkedBitmap);


		//////////////////////////////////////////////////FOTOS
            
            final LinearLayout clickVoLi = (LinearLayout) fotosFragment.getView().findViewById(R.id.click_vo_li);
            // Twelve tappable photo areas bound below to slots 1 to 12 in this order: front left,
            // front right, rear left, rear right, rims, trunk, dashboard, cockpit, engine, driver
            // seat, passenger seat, back seat. The same order maps slots to the thumbnail views in
            // onActivityResult.
            final LinearLayout clickVoRe = (LinearLayout) fotosFragment.getView().findViewById(R.id.click_vo_re);
            final LinearLayout clickHiLi = (LinearLayout) fotosFragment.getView().findViewById(R.id.click_hi_li);
            final LinearLayout clickHiRe = (LinearLayout) fotosFragment.getView().findViewById(R.id.click_hi_re);
            final LinearLayout clickFelgen = (LinearLayout) fotosFragment.getView().findViewById(R.id.click_felgen);
            final LinearLayout clickKofferraum = (LinearLayout) fotosFragment.getView().findViewById(R.id.click_kofferraum);
            final LinearLayout clickArma = (LinearLayout) fotosFragment.getView().findViewById(R.id.click_arma);
            final LinearLayout clickCockpit = (LinearLayout) fotosFragment.getView().findViewById(R.id.click_cockpit);
            final LinearLayout clickMotor = (LinearLayout) fotosFragment.getView().findViewById(R.id.click_motor);
            final LinearLayout clickFahrer = (LinearLayout) fotosFragment.getView().findViewById(R.id.click_fahrer);
            final LinearLayout clickBeifahrer = (LinearLayout) fotosFragment.getView().findViewById(R.id.click_beifahrer);
            final LinearLayout clickRueckbank = (LinearLayout) fotosFragment.getView().findViewById(R.id.click_rueckbank);
        
            // Placeholder images for the twelve areas; they receive package images at the end of
            // setup, while the *Tab views below receive the picked photos.
            photoFrontLeft = (ImageView) fotosFragment.getView().findViewById(R.id.img_v_l);
            photoFrontRight = (ImageView) fotosFragment.getView().findViewById(R.id.img_v_r);
            photoRearLeft = (ImageView) fotosFragment.getView().findViewById(R.id.img_h_l);
            photoRearRight = (ImageView) fotosFragment.getView().findViewById(R.id.img_h_r);
            photoRims = (ImageView) fotosFragment.getView().findViewById(R.id.img_felgen);
            photoTrunk = (ImageView) fotosFragment.getView().findViewById(R.id.img_koffer);
            photoDash = (ImageView) fotosFragment.getView().findViewById(R.id.img_arma);
            photoCockpit = (ImageView) fotosFragment.getView().findViewById(R.id.img_cockpit);
            photoEngine = (ImageView) fotosFragment.getView().findViewById(R.id.img_motor);
            photoDriverSeat = (ImageView) fotosFragment.getView().findViewById(R.id.img_fahrer);
            photoPassengerSeat = (ImageView) fotosFragment.getView().findViewById(R.id.img_beifahrer);
            photoBackSeat = (ImageView) fotosFragment.getView().findViewById(R.id.img_rueckbank);
            
            dataProtectionButton = (ImageView) privacyFragment.getView().findViewById(R.id.btn_dse);
            
            // onActivityResult writes the photo of slot n into the nth of these views, front left
            // first.
            photoFrontLeftTab = (ImageView) fotosFragment.getView().findViewById(R.id.tab_img_vo_li);
            photoFrontRightTab = (ImageView) fotosFragment.getView().findViewById(R.id.tab_img_vo_re);
            photoRearLeftTab = (ImageView) fotosFragment.getView().findViewById(R.id.tab_img_hi_li);
            photoRearRightTab = (ImageView) fotosFragment.getView().findViewById(R.id.tab_img_hi_re);
            photoRimsTab = (ImageView) fotosFragment.getView().findViewById(R.id.tab_img_felgen);
            photoTrunkTab = (ImageView) fotosFragment.getView().findViewById(R.id.tab_img_kofferraum);
            photoDashTab = (ImageView) fotosFragment.getView().findViewById(R.id.tab_img_arma);
            photoCockpitTab = (ImageView) fotosFragment.getView().findViewById(R.id.tab_img_cockpit);
            photoEngineTab = (ImageView) fotosFragment.getView().findViewById(R.id.tab_img_motor);
            photoDriverSeatTab = (ImageView) fotosFragment.getView().findViewById(R.id.tab_img_fahrer);
            photoPassengerSeatTab = (ImageView) fotosFragment.getView().findViewById(R.id.tab_img_beifahrer);
            photoBackSeatTab = (ImageView) fotosFragment.getView().findViewById(R.id.tab_img_rueckbank);
                       
    		// Each area writes its slot into the static currentPhotoSlot before opening the popup;
    		// the gallery and camera buttons read it at tap time as the request code, so the
    		// assignment has to come first.
    		clickVoLi.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					currentPhotoSlot = 1;
					hide = false;
					showPhotoPopup(1);				
				}
    		});
			
			clickVoRe.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentPhotoSlot = 2;
					hide = false;
					showPhotoPopup(2);
				}
			});
			
			clickHiLi.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentPhotoSlot = 3;
					hide = false;
					showPhotoPopup(3);
				}
			});
			
			clickHiRe.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentPhotoSlot = 4;
					hide = false;
					showPhotoPopup(4);
				}
			});
			
			clickFelgen.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentPhotoSlot = 5;
					hide = false;
					showPhotoPopup(5);
				}
			});
			
			clickKofferraum.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentPhotoSlot = 6;
					hide = false;
					showPhotoPopup(6);
				}
			});
			
			clickArma.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentPhotoSlot = 7;
					hide = false;
					showPhotoPopup(7);
				}
			});
			
			clickCockpit.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentPhotoSlot = 8;
					hide = false;
					showPhotoPopup(8);
				}
			});
			
			clickMotor.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentPhotoSlot = 9;
					hide = false;
					showPhotoPopup(9);
				}
			});
			
			clickFahrer.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentPhotoSlot = 10;
					hide = false;
					showPhotoPopup(10);
				}
			});
			
			clickBeifahrer.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentPhotoSlot = 11;
					hide = false;
					showPhotoPopup(11);
				}
			});
			
			clickRueckbank.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					currentPhotoSlot = 12;
					hide = false;
					showPhotoPopup(12);
				}
			});
			
				
			// privacy tab
			
			rgtNoButton = (ImageView) privacyFragment.getView().findViewById(R.id.rgtNein);
			// Three privacy yes/no pairs from the privacy fragment, shown from indexes 0, 1 and 2
			// of appData.getPrivacyFlags().
			rgtYesButton = (ImageView) privacyFragment.getView().findViewById(R.id.rgtJa);
			rgmNoButton = (ImageView) privacyFragment.getView().findViewById(R.id.rgmNein);
			rgmYesButton = (ImageView) privacyFragment.getView().findViewById(R.id.rgmJa);
			rgpNoButton = (ImageView) privacyFragment.getView().findViewById(R.id.rgpNein);
			rgpYesButton = (ImageView) privacyFragment.getView().findViewById(R.id.rgpJa);

			// 0 checks No, 1 checks Yes, and any other value leaves both boxes empty, so an
			// unanswered question shows as two blank boxes.
			if(appData.getPrivacyFlags()[0] == 0) {
				rgtNoButton.setImageBitmap(checkedBitmap);
				rgtYesButton.setImageBitmap(uncheckedBitmap);
			}
			else if(appData.getPrivacyFlags()[0] == 1) {
				rgtNoButton.setImageBitmap(uncheckedBitmap);
				rgtYesButton.setImageBitmap(checkedBitmap);
			}
			else {
				rgtNoButton.setImageBitmap(uncheckedBitmap);
				rgtYesButton.setImageBitmap(uncheckedBitmap);
			}
			
			if(appData.getPrivacyFlags()[1] == 0) {
				rgmNoButton.setImageBitmap(checkedBitmap);
				rgmYesButton.setImageBitmap(uncheckedBitmap);
			}
			else if(appData.getPrivacyFlags()[1] == 1) {
				rgmNoButton.setImageBitmap(uncheckedBitmap);
				rgmYesButton.setImageBitmap(checkedBitmap);
			}
			else {
				rgmNoButton.setImageBitmap(uncheckedBitmap);
				rgmYesButton.setImageBitmap(uncheckedBitmap);
			}
			
			if(appData.getPrivacyFlags()[2] == 0) {
				rgpNoButton.setImageBitmap(checkedBitmap);
				rgpYesButton.setImageBitmap(uncheckedBitmap);
			}
			else if(appData.getPrivacyFlags()[2] == 1) {
				rgpNoButton.setImageBitmap(uncheckedBitmap);
				rgpYesButton.setImageBitmap(checkedBitmap);
			}
			else {
				rgpNoButton.setImageBitmap(uncheckedBitmap);
				rgpYesButton.setImageBitmap(uncheckedBitmap);
			}

			// Condition toggles flip noteFlags at their index: any value but 1 becomes 1, 1
			// becomes 0. They are attached after the restore block near the top of this method,
			// which drew only stored 0 or 1 values.
			note1Button.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if(noteFlags[0] != 1){
						noteFlags[0] = 1;
						note1Button.setImageBitmap(checkedBitmap);
					}
					else {
						noteFlags[0] = 0;
						note1Button.setImageBitmap(uncheckedBitmap);
					}
				}
			});

			note2Button.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if(noteFlags[1] != 1){
						noteFlags[1] = 1;
						note2Button.setImageBitmap(checkedBitmap);
					}
					else {
						noteFlags[1] = 0;
						note2Button.setImageBitmap(uncheckedBitmap);
					}
				}
			});

			note3Button.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if(noteFlags[2] != 1){
						noteFlags[2] = 1;
						note3Button.setImageBitmap(checkedBitmap);
					}
					else {
						noteFlags[2] = 0;
						note3Button.setImageBitmap(uncheckedBitmap);
					}
				}
			});

			note4Button.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if(noteFlags[3] != 1){
						noteFlags[3] = 1;
						note4Button.setImageBitmap(checkedBitmap);
					}
					else {
						noteFlags[3] = 0;
						note4Button.setImageBitmap(uncheckedBitmap);
					}
				}
			});

			note5Button.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if(noteFlags[4] != 1){
						noteFlags[4] = 1;
						note5Button.setImageBitmap(checkedBitmap);
					}
					else {
						noteFlags[4] = 0;
						note5Button.setImageBitmap(uncheckedBitmap);
					}
				}
			});

			note6Button.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if(noteFlags[5] != 1){
						noteFlags[5] = 1;
						note6Button.setImageBitmap(checkedBitmap);
					}
					else {
						noteFlags[5] = 0;
						note6Button.setImageBitmap(uncheckedBitmap);
					}
				}
			});

			
			// Writes go into the array returned by appData.getPrivacyFlags() with the vehicle pair
			// rule: Yes selects 1, and a repeat tap on a selected Yes flips to 0 and checks No.
			rgtYesButton.setOnClickListener(new OnClickListener() {
	            public void onClick(View v) {
	            	if(appData.getPrivacyFlags()[0] != 1) {
	            		appData.getPrivacyFlags()[0] = 1;
	            		rgtNoButton.setImageBitmap(uncheckedBitmap);
	            		rgtYesButton.setImageBitmap(checkedBitmap);
	            	}
	            	else {
	            		appData.getPrivacyFlags()[0] = 0;
	            		rgtNoButton.setImageBitmap(checkedBitmap);
	            		rgtYesButton.setImageBitmap(uncheckedBitmap);
	            	}
	            }
			});
			
			// No selects 0; tapping it while 0 switches the question to Yes.
			rgtNoButton.setOnClickListener(new OnClickListener() {
	            public void onClick(View v) {
	            	if(appData.getPrivacyFlags()[0] != 0) {
	            		appData.getPrivacyFlags()[0] = 0;
	            		rgtNoButton.setImageBitmap(checkedBitmap);
	            		rgtYesButton.setImageBitmap(uncheckedBitmap);
	            	}
	            	else {
	            		appData.getPrivacyFlags()[0] = 1;
	            		rgtNoButton.setImageBitmap(uncheckedBitmap);
	            		rgtYesButton.setImageBitmap(checkedBitmap);
	            	}
	            }
			});
			

			
			// Second privacy question, index 1, same rule.
			rgmYesButton.setOnClickListener(new OnClickListener() {
	            public void onClick(View v) {
	            	if(appData.getPrivacyFlags()[1] != 1) {
	            		appData.getPrivacyFlags()[1] = 1;
	            		rgmNoButton.setImageBitmap(uncheckedBitmap);
	            		rgmYesButton.setImageBitmap(checkedBitmap);
	            	}
	            	else {
	            		appData.getPrivacyFlags()[1] = 0;
	            		rgmNoButton.setImageBitmap(checkedBitmap);
	            		rgmYesButton.setImageBitmap(uncheckedBitmap);
	            	}
	            }
			});
			
			rgmNoButton.setOnClickListener(new OnClickListener() {
	            public void onClick(View v) {
	            	if(appData.getPrivacyFlags()[1] != 0) {
	            		appData.getPrivacyFlags()[1] = 0;
	            		rgmNoButton.setImageBitmap(checkedBitmap);
	            		rgmYesButton.setImageBitmap(uncheckedBitmap);
	            	}
	            	else {
	            		appData.getPrivacyFlags()[1] = 1;
	            		rgmNoButton.setImageBitmap(uncheckedBitmap);
	            		rgmYesButton.setImageBitmap(checkedBitmap);
	            	}
	            }
			});
			
			// Third privacy question, index 2, same rule.
			rgpYesButton.setOnClickListener(new OnClickListener() {
	            public void onClick(View v) {
	            	if(appData.getPrivacyFlags()[2] != 1) {
	            		appData.getPrivacyFlags()[2] = 1;
	            		rgpNoButton.setImageBitmap(uncheckedBitmap);
	            		rgpYesButton.setImageBitmap(checkedBitmap);
	            	}
	            	else {
	            		appData.getPrivacyFlags()[2] = 0;
	            		rgpNoButton.setImageBitmap(checkedBitmap);
	            		rgpYesButton.setImageBitmap(uncheckedBitmap);
	            	}
	            }
			});
			
			rgpNoButton.setOnClickListener(new OnClickListener() {
	            public void onClick(View v) {
	            	if(appData.getPrivacyFlags()[2] != 0) {
	            		appData.getPrivacyFlags()[2] = 0;
	            		rgpNoButton.setImageBitmap(checkedBitmap);
	            		rgpYesButton.setImageBitmap(uncheckedBitmap);
	            	}
	            	else {
	            		appData.getPrivacyFlags()[2] = 1;
	            		rgpNoButton.setImageBitmap(uncheckedBitmap);
	            		rgpYesButton.setImageBitmap(checkedBitmap);
	            	}
	            }
			});
            
            // Front row of the vehicle fragment and its arrow image; the click handler below swaps
            // the vehicle tab for frontFragment.
            frontLayout = (LinearLayout) vehicleFragment.getView().findViewById(R.id.lay_front);
            frontButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_front);
            // Each area header shows one of the three detail panels via setVisibility(View.VISIBLE), which is
            // View.VISIBLE, and its damage fragment in the tab area in place of the vehicle tab
            // (the Fahrzeug tab brings the vehicle tab back).
            frontLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					vehicleFragment.getView().findViewById(R.id.vorder_1).setVisibility(View.VISIBLE);
					vehicleFragment.getView().findViewById(R.id.hinter_1).setVisibility(1);
					vehicleFragment.getView().findViewById(R.id.kofferraum_1).setVisibility(1);	
					// Hide and show in one animated transaction swap the vehicle tab for the front
					// damage panel; currentTab is left unchanged, and every show*Tab call hides
					// the four damage panels again, so any tab tap leaves the panel.
					getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_left, R.anim.push_right_out).hide(vehicleFragment).show(frontFragment).commit();
				}					
			});
            
            // The hood row opens vorTuerFragment, whose toggles write frontDoorFlags.
            hoodLayout = (LinearLayout) vehicleFragment.getView().findViewById(R.id.lay_vorder);
            hoodButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_vorder);
            hoodLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					vehicleFragment.getView().findViewById(R.id.vorder_1).setVisibility(1);
					vehicleFragment.getView().findViewById(R.id.hinter_1).setVisibility(1);
					vehicleFragment.getView().findViewById(R.id.kofferraum_1).setVisibility(1);	
					getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_left, R.anim.push_right_out).hide(vehicleFragment).show(vorTuerFragment).commit();
				}
			});
            
            // The rear-door row opens hinTuerFragment, whose toggles write rearDoorFlags.
            rearDoorLayout = (LinearLayout) vehicleFragment.getView().findViewById(R.id.lay_hinter);
            rearDoorButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_hinter);
            rearDoorLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					vehicleFragment.getView().findViewById(R.id.vorder_1).setVisibility(1);
					vehicleFragment.getView().findViewById(R.id.hinter_1).setVisibility(View.VISIBLE);
					vehicleFragment.getView().findViewById(R.id.kofferraum_1).setVisibility(1);	
					getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_left, R.anim.push_right_out).hide(vehicleFragment).show(hinTuerFragment).commit();
				}
			});
            
            trunkLayout = (LinearLayout) vehicleFragment.getView().findViewById(R.id.lay_heck);
            trunkButton = (ImageView) vehicleFragment.getView().findViewById(R.id.btn_heck);
            // Unlike the other three rows, this listener sits on the arrow image rather than
            // trunkLayout, so only taps on the arrow open heckFragment; trunkLayout is still
            // enabled and disabled by the tab methods.
            trunkButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					vehicleFragment.getView().findViewById(R.id.vorder_1).setVisibility(1);
					vehicleFragment.getView().findViewById(R.id.hinter_1).setVisibility(1);
					vehicleFragment.getView().findViewById(R.id.kofferraum_1).setVisibility(View.VISIBLE);	
					getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_left, R.anim.push_right_out).hide(vehicleFragment).show(heckFragment).commit();
				}
			});

			dataProtectionButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
				}
			});
			dataProtectionButton.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return false;
				}});
            
            // Footer controls and the touch blockers live in the activity layout, not in a
            // fragment, hence plain findViewById.
            submitButton = (ImageView) findViewById(R.id.btn_absenden);
            backButton = (ImageView) findViewById(R.id.btn_back);
            clickBlock1 = (RelativeLayout) findViewById(R.id.clickBlock1);
            clickBlock2 = (RelativeLayout) findViewById(R.id.clickBlock2);
            clickBlock3 = (RelativeLayout) findViewById(R.id.clickBlock3);
            // Returning true consumes every touch on each blocking layer, so views beneath it get
            // no touches while it is visible.
            clickBlock1.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
            });
            clickBlock2.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
            });
            clickBlock3.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
            });
            // Marks the form as left upwards before handing over to the normal back handling.
            backButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					inzahlungUp = true;
					onBackPressed();
				}
            });			
			backButton.setOnTouchListener(new OnTouchListener() {		
				public boolean onTouch(View view, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN)
						backButton.setImageBitmap(loadImageBitmap("Button/btn_zurueck"));
					else 
						backButton.setImageBitmap(backBitmap);
					return false;
				}
			});
			
			// The submit button opens the privacy tab; there it checks the form and sends it.
			submitButton.setOnClickListener(new InzahlungnahmeSubmitListener(new InzahlungnahmeHandlers()));
			
			// Picks the pressed and released images by tab: on tab 5 the send images, on any other
			// tab the next images, so the footer reads as send only on the privacy tab.
			submitButton.setOnTouchListener(new OnTouchListener() {		
				public boolean onTouch(View view, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN)
						submitButton.setImageBitmap(loadImageBitmap(currentTab == 5 ? "Button/btn_absenden" : "Button/btn_weiter"));
					else 
						submitButton.setImageBitmap(currentTab == 5 ? sendBitmap : nextBitmap);
					return false;
				}
			});
		
			// The tab buttons were found in onCreate before this task started; each tap goes
			// through a show*Tab method and is dropped while busy is true.
			dataTabButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showDataTab();				
				}
			});
			
			vehicleTabButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showVehicleTab();
				}
			});
			
			conditionTabButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {					
					showConditionTab();
				}
			});
			
			photosTabButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showPhotosTab();}
			});
			
			privacyTabButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showPrivacyTab();
				}
			});
			            
            // From here decodeOptions no longer scales, so the placeholder, footer, tab and arrow
            // images keep their stored pixel size, and loadImageBitmap decodes unscaled from now
            // on.
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inScaled=false;            
            // All streams of this block are opened before any decode, so one missing file jumps to
            // the catch and leaves every bitmap of the block null, along with the footer,
            // placeholder, arrow and tab images that would be set at its end.
            try {
            	FileInputStream photoFrontLeftStream =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/foto_vorne_links@2x.png");
            	FileInputStream photoFrontRightStream =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/foto_vorne_rechts@2x.png");
            	FileInputStream photoRearLeftStream =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/foto_hinten_links@2x.png");
                FileInputStream photoRearRightStream =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/foto_hinten_rechts@2x.png");
                FileInputStream photoRimsStream =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/foto_felgen@2x.png");
                FileInputStream photoTrunkStream =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/foto_kofferraum@2x.png");
                FileInputStream photoMonitor =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/foto_armaturen@2x.png");
                FileInputStream photoCockpitStream =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/foto_cockpit@2x.png"); 
                FileInputStream photoEngineStream =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/foto_motorraum@2x.png");
                FileInputStream photoDriverSeatStream =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/foto_fahrersitz@2x.png");
                FileInputStream photoPassengerSeatStream =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/foto_innenraum@2x.png");
                FileInputStream photoBackSeatStream =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/foto_rueckbank@2x.png");
                FileInputStream nextButton =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_weiter@2x.png");
				FileInputStream sendButton =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_absenden@2x.png");
                FileInputStream backButtonStream =
                        new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");

			
				FileInputStream privacyTabActive =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/btn_datenschutz_aktiv@2x.png");
				FileInputStream privacyTabInactive =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/btn_datenschutz_inaktiv@2x.png");
				FileInputStream photosTabActive =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/btn_fotos_aktiv@2x.png");
				FileInputStream photosTabInactive =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/btn_fotos_inaktiv@2x.png");
				FileInputStream vehicleTabActive =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/btn_ihr_fahrzeug_aktiv@2x.png");
				FileInputStream vehicleTabInactive =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/btn_ihr_fahrzeug_inaktiv@2x.png");
				FileInputStream dataTabActive =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/btn_ihre_daten_aktiv@2x.png");
				FileInputStream dataTabInactive =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/btn_ihre_daten_inaktiv@2x.png");
				FileInputStream conditionTabActive =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/btn_zustand_aktiv@2x.png");
				FileInputStream conditionTabInactive =
						new FileInputStream(getFilesDir() + "/image_pakage_data/Inzahlungnahme/btn_zustand_inaktiv@2x.png");
				FileInputStream arrowBmp =
                        new FileInputStream(getFilesDir() + "/image_pakage_data/Button/arrow_schwarz@2x.png");
	               

                photoFrontLeftBitmap = BitmapFactory.decodeStream(photoFrontLeftStream,null,decodeOptions);
                photoFrontRightBitmap= BitmapFactory.decodeStream(photoFrontRightStream,null,decodeOptions);
                photoRearLeftBitmap =  BitmapFactory.decodeStream(photoRearLeftStream,null,decodeOptions);
                photoRearRightBitmap = BitmapFactory.decodeStream(photoRearRightStream,null,decodeOptions);
                photoRimsBitmap  =     BitmapFactory.decodeStream(photoRimsStream,null,decodeOptions);
                photoTrunkBitmap = 	   BitmapFactory.decodeStream(photoTrunkStream,null,decodeOptions);
                photoDashBitmap  =     BitmapFactory.decodeStream(photoMonitor,null,decodeOptions);
                photoCockpitBitmap =   BitmapFactory.decodeStream(photoCockpitStream,null,decodeOptions);
                photoEngineBitmap =    BitmapFactory.decodeStream(photoEngineStream,null,decodeOptions);
                photoDriverSeatBitmap =     BitmapFactory.decodeStream(photoDriverSeatStream,null,decodeOptions);
                photoPassengerSeatBitmap =  BitmapFactory.decodeStream(photoPassengerSeatStream,null,decodeOptions);
                photoBackSeatBitmap =		BitmapFactory.decodeStream(photoBackSeatStream,null,decodeOptions);
                
                nextBitmap = 	BitmapFactory.decodeStream(nextButton,null,decodeOptions);
				// The submit button starts with the next image, matching the data tab shown first.
				submitButton.setImageBitmap(nextBitmap);
				sendBitmap =	BitmapFactory.decodeStream(sendButton,null,decodeOptions);
				backBitmap = 	BitmapFactory.decodeStream(backButtonStream,null,decodeOptions);
				backButton.setImageBitmap(backBitmap);
				privacyActiveBitmap = BitmapFactory.decodeStream(privacyTabActive,null,decodeOptions);
				privacyInactiveBitmap = BitmapFactory.decodeStream(privacyTabInactive,null,decodeOptions);
				photosActiveBitmap = BitmapFactory.decodeStream(photosTabActive,null,decodeOptions);
				photosInactiveBitmap = BitmapFactory.decodeStream(photosTabInactive,null,decodeOptions);
				vehicleActiveBitmap = BitmapFactory.decodeStream(vehicleTabActive,null,decodeOptions);
				vehicleInactiveBitmap = BitmapFactory.decodeStream(vehicleTabInactive,null,decodeOptions);
				dataActiveBitmap = BitmapFactory.decodeStream(dataTabActive,null,decodeOptions);
				dataInactiveBitmap = BitmapFactory.decodeStream(dataTabInactive,null,decodeOptions);
				conditionActiveBitmap = BitmapFactory.decodeStream(conditionTabActive,null,decodeOptions);
				conditionInactiveBitmap = BitmapFactory.decodeStream(conditionTabInactive,null,decodeOptions);
                arrowBitmap  = BitmapFactory.decodeStream(arrowBmp,null,decodeOptions);
                
                photoFrontLeft.setImageBitmap(photoFrontLeftBitmap);
                photoFrontRight.setImageBitmap(photoFrontRightBitmap);
                photoRearLeft.setImageBitmap(photoRearLeftBitmap);
                photoRearRight.setImageBitmap(photoRearRightBitmap);
                photoRims.setImageBitmap(photoRimsBitmap);
                photoTrunk.setImageBitmap(photoTrunkBitmap);
                photoDash.setImageBitmap(photoDashBitmap);
                photoCockpit.setImageBitmap(photoCockpitBitmap);
                photoEngine.setImageBitmap(photoEngineBitmap);
                photoDriverSeat.setImageBitmap(photoDriverSeatBitmap);
                photoPassengerSeat.setImageBitmap(photoPassengerSeatBitmap);
                photoBackSeat.setImageBitmap(photoBackSeatBitmap);
                // The data-protection image was decoded earlier with the density-scaled options.
                dataProtectionButton.setImageBitmap(dseBitmap);
                
                frontButton.setImageBitmap(arrowBitmap);
                hoodButton.setImageBitmap(arrowBitmap);
                rearDoorButton.setImageBitmap(arrowBitmap);
                trunkButton.setImageBitmap(arrowBitmap);
                
                // Data tab active and the others inactive, in step with the data fragment left
                // visible by doInBackground and currentTab 1.
                dataTabButton.setImageBitmap(dataActiveBitmap);
				vehicleTabButton.setImageBitmap(vehicleInactiveBitmap);
				conditionTabButton.setImageBitmap(conditionInactiveBitmap);
				photosTabButton.setImageBitmap(photosInactiveBitmap);
				privacyTabButton.setImageBitmap(privacyInactiveBitmap);
                
            } catch (FileNotFoundException e) {
        		e.printStackTrace();			           
            	}
            
        } 
        
    }

    /**
     * Each show*Tab method does its work only while busy is false, sets it to true on entry and
     * clears it 400 ms later, when the tab change has finished.
     */
    boolean busy = false;

    /**
     * Shows tab 1. The personal fields are enabled at once; 400 ms later, after the slide
     * animation, the vehicle text fields and the wishes field are disabled and busy is released.
     * Example: a second tab tap 200 ms after this call finds busy true and does nothing.
     */
    final void showDataTab() {
		if(!busy) {
			busy = true;
            dataTabButton.setImageBitmap(dataActiveBitmap);
			vehicleTabButton.setImageBitmap(vehicleInactiveBitmap);
			conditionTabButton.setImageBitmap(conditionInactiveBitmap);
			photosTabButton.setImageBitmap(photosInactiveBitmap);
			privacyTabButton.setImageBitmap(privacyInactiveBitmap);
			setHeaderTextColor(activity,R.id.tv_daten_1);
			setHeaderTextColor(activity,R.id.tv_daten_2);
			setHeaderTextColor(activity,R.id.tv_daten_3);
			setHeaderTextColor(activity,R.id.tv_daten_4);
			setHeaderTextColor(activity,R.id.tv_daten_5);
			setHeaderTextColor(activity,R.id.tv_daten_6);
			setHeaderTextColor(activity,R.id.tv_daten_7);
			setHeaderTextColor(activity,R.id.tv_daten_8);
			setHeaderTextColor(activity,R.id.tv_daten_9);
			setHeaderTextColor(activity,R.id.tv_daten_10);
			firstNameField.setEnabled(true);
            lastNameField.setEnabled(true);
            streetField.setEnabled(true);
            houseNumberField.setEnabled(true);
            zipField.setEnabled(true);
            cityField.setEnabled(true);
            phoneField.setEnabled(true);
            faxField.setEnabled(true);
            mailField.setEnabled(true);
            // postDelayed runs the runnable on the UI thread after 400 ms; the view it is posted
            // on only serves as the handler.
            vehicleTabButton.postDelayed(new Runnable() {

				@Override
				public void run() {
					busy = false;
		        	brandField.setEnabled(false);
		            typeField.setEnabled(false);
		            plateField.setEnabled(false);
		            hsKeyField.setEnabled(false);
		            tyKeyField.setEnabled(false);
		            chassisField.setEnabled(false);
		            kwField.setEnabled(false);
		            firstRegField.setEnabled(false);
		            mileageField.setEnabled(false);
		            previousOwnersField.setEnabled(false);
		            powerField.setEnabled(false);
		            huField.setEnabled(false);
		            fuelField.setEnabled(false);
		            colorField.setEnabled(false);
		            upholsteryField.setEnabled(false);
		            trimField.setEnabled(false);
		            specialField.setEnabled(false);
		            summerTireField.setEnabled(false);
		            winterTireField.setEnabled(false);
		            rimsField.setEnabled(false);
		            serviceField.setEnabled(false);
		            wishesField.setEnabled(false);  
				}
            	
            }, 400);
            
			privacyTabButton.postDelayed(new Runnable() {

				@Override
				public void run() {
					submitButton.setImageBitmap(sendBitmap);					
				}
            	
            }, 400);
			
            // One transaction shows the data fragment and hides the other nine, including any
            // damage panel opened from a vehicle row.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_left, R.anim.push_right_out);
            currentTab = 1;
            fragmentTransaction.show(datenFragment);
            fragmentTransaction.hide(vehicleFragment);
            fragmentTransaction.hide(zustandFragment);
            fragmentTransaction.hide(fotosFragment);
            fragmentTransaction.hide(privacyFragment);
            fragmentTransaction.hide(consentFragment);
            fragmentTransaction.hide(frontFragment).hide(vorTuerFragment).hide(hinTuerFragment).hide(heckFragment);
            fragmentTransaction.commit();                 

            submitButton.setImageBitmap(nextBitmap);

		}
	}
	
	/**
	 * Shows tab 5, the last one. The footer turns into the send image and the wishes field is
	 * enabled at once; 400 ms later the personal and vehicle text fields are disabled, submit is
	 * enabled and busy is released.
	 */
	final void showPrivacyTab() {
		if(!busy) {
			busy = true;
            dataTabButton.setImageBitmap(dataInactiveBitmap);
			vehicleTabButton.setImageBitmap(vehicleInactiveBitmap);
			conditionTabButton.setImageBitmap(conditionInactiveBitmap);
			photosTabButton.setImageBitmap(photosInactiveBitmap);
			privacyTabButton.setImageBitmap(privacyActiveBitmap);           

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_left, R.anim.push_right_out);
            // 5 is the number the submit touch handler tests to choose the send images.
            currentTab = 5;
            fragmentTransaction.hide(datenFragment);
            fragmentTransaction.hide(vehicleFragment);
            fragmentTransaction.hide(zustandFragment);
            fragmentTransaction.hide(fotosFragment);
            fragmentTransaction.show(privacyFragment);
            fragmentTransaction.hide(consentFragment);
            fragmentTransaction.hide(frontFragment).hide(vorTuerFragment).hide(hinTuerFragment).hide(heckFragment);
            fragmentTransaction.commit();

            setHeaderTextColor(activity,R.id.tv_ds1);
            setHeaderTextColor(activity,R.id.tv_ds2);
            setHeaderTextColor(activity,R.id.tv_ds3);
            setHeaderTextColor(activity,R.id.tv_ds4);
            setHeaderTextColor(activity,R.id.tv_ds5);
            setHeaderTextColor(activity,R.id.tv_ds6);
            setHeaderTextColor(activity,R.id.tv_ds7);
            setHeaderTextColor(activity,R.id.textView1);
            setHeaderTextColor(activity,R.id.textView2);
            setHeaderTextColor(activity,R.id.textView4);
            setHeaderTextColor(activity,R.id.textView3);
            setHeaderTextColor(activity,R.id.TextView03);
            setHeaderTextColor(activity,R.id.TextView02);
            // The footer shows the send image here, in step with currentTab 5.
            submitButton.setImageBitmap(sendBitmap);
            wishesField.setEnabled(true);
            dataTabButton.postDelayed(new Runnable() {

				@Override
				public void run() {
					busy = false;
					firstNameField.setEnabled(false);		            
					lastNameField.setEnabled(false);            
		            streetField.setEnabled(false);            
		            houseNumberField.setEnabled(false);           
		            zipField.setEnabled(false);            
		            cityField.setEnabled(false);            
		            phoneField.setEnabled(false);            
		            faxField.setEnabled(false);            
		            mailField.setEnabled(false);            
		            submitButton.setEnabled(true);
				}
            	
            }, 400);
			
			vehicleTabButton.postDelayed(new Runnable() {

				@Override
				public void run() {
		        	brandField.setEnabled(false);
		            typeField.setEnabled(false);
		            plateField.setEnabled(false);
		            hsKeyField.setEnabled(false);
		            tyKeyField.setEnabled(false);
		            chassisField.setEnabled(false);
		            kwField.setEnabled(false);
		            firstRegField.setEnabled(false);
		            mileageField.setEnabled(false);
		            previousOwnersField.setEnabled(false);
		            powerField.setEnabled(false);
		            huField.setEnabled(false);
		            fuelField.setEnabled(false);
		            colorField.setEnabled(false);
		            upholsteryField.setEnabled(false);
		            trimField.setEnabled(false);
		            specialField.setEnabled(false);
		            summerTireField.setEnabled(false);
		            winterTireField.setEnabled(false);
		            rimsField.setEnabled(false);
		            serviceField.setEnabled(false);
				}
            	
            }, 400);

		}
	}
	
	/**
	 * Shows the vehicle tab; like every tab, it hides the four damage-area fragments an area row
	 * shows.
	 */
	final void showVehicleTab() {
		if(!busy) {
			busy = true;
			dataTabButton.setImageBitmap(dataInactiveBitmap);
			vehicleTabButton.setImageBitmap(vehicleActiveBitmap);
			conditionTabButton.setImageBitmap(conditionInactiveBitmap);
			photosTabButton.setImageBitmap(photosInactiveBitmap);
			privacyTabButton.setImageBitmap(privacyInactiveBitmap);
            

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_left, R.anim.push_right_out);
            // The vehicle tab's number is 7; the submit touch handler tests only for 5, so the
            // next images show here.
            currentTab = 7;         
            fragmentTransaction.hide(datenFragment);
            fragmentTransaction.show(vehicleFragment);
            fragmentTransaction.hide(zustandFragment);
            fragmentTransaction.hide(fotosFragment);
            fragmentTransaction.hide(privacyFragment);
            fragmentTransaction.hide(consentFragment);
            fragmentTransaction.hide(frontFragment);
            fragmentTransaction.hide(vorTuerFragment);
            fragmentTransaction.hide(hinTuerFragment);
            fragmentTransaction.hide(heckFragment);
            fragmentTransaction.commit();

            setHeaderTextColor(activity,R.id.tv_fzg1_1);
            setHeaderTextColor(activity,R.id.tv_fzg1_2);
            setHeaderTextColor(activity,R.id.tv_fzg1_3);
            setHeaderTextColor(activity,R.id.tv_fzg1_4);
            setHeaderTextColor(activity,R.id.tv_fzg1_5);
            setHeaderTextColor(activity,R.id.tv_fzg1_6);
            setHeaderTextColor(activity,R.id.tv_fzg1_7);
            setHeaderTextColor(activity,R.id.tv_fzg1_8);
            setHeaderTextColor(activity,R.id.tv_fzg1_9);
            setHeaderTextColor(activity,R.id.tv_fzg1_10);
            setHeaderTextColor(activity,R.id.tv_fzg1_11);
            setHeaderTextColor(activity,R.id.tv_fzg1_12);
            setHeaderTextColor(activity,R.id.tv_fzg1_13);
            setHeaderTextColor(activity,R.id.tv_fzg1_14);
            setHeaderTextColor(activity,R.id.tv_fzg1_15);
            setHeaderTextColor(activity,R.id.tv_fzg1_16);
            setHeaderTextColor(activity,R.id.tv_fzg1_17);
            setHeaderTextColor(activity,R.id.tv_fzg2_1);
            setHeaderTextColor(activity,R.id.tv_fzg2_2);
            setHeaderTextColor(activity,R.id.tv_fzg2_3);
            setHeaderTextColor(activity,R.id.tv_fzg2_4);
            setHeaderTextColor(activity,R.id.tv_fzg2_5);
            setHeaderTextColor(activity,R.id.tv_fzg2_6);
            setHeaderTextColor(activity,R.id.tv_fzg2_7);
            setHeaderTextColor(activity,R.id.tv_fzg2_8);
            setHeaderTextColor(activity,R.id.tv_fzg2_9);
            setHeaderTextColor(activity,R.id.tv_fzg2_10);
            setHeaderTextColor(activity,R.id.tv_fzg2_11);
            setHeaderTextColor(activity,R.id.tv_fzg2_12);
            setHeaderTextColor(activity,R.id.tv_fzg2_13);
            setHeaderTextColor(activity,R.id.tv_fzg2_14);
            setHeaderTextColor(activity,R.id.tv_fzg2_15);
            setHeaderTextColor(activity,R.id.tv_fzg2_16);
            setHeaderTextColor(activity,R.id.tv_fzg2_17);
            setHeaderTextColor(activity,R.id.tv_fzg2_18);
            setHeaderTextColor(activity,R.id.tv_fzg2_19);
            setHeaderTextColor(activity,R.id.tv_fzg2_20);
            setHeaderTextColor(activity,R.id.tv_fzg2_21);
            setHeaderTextColor(activity,R.id.tv_fzg2_22);
            setHeaderTextColor(activity,R.id.tv_fzg2_23);
            setHeaderTextColor(activity,R.id.tv_fzg2_24);
            setHeaderTextColor(activity,R.id.tv_fzg2_25);
            setHeaderTextColor(activity,R.id.tv_fzg2_26);
            setHeaderTextColor(activity,R.id.tv_fzg2_27);
            setHeaderTextColor(activity,R.id.tv_fzg2_28);
            setHeaderTextColor(activity,R.id.tv_fzg2_29);
            setHeaderTextColor(activity,R.id.tv_fzg2_31);
            setHeaderTextColor(activity,R.id.tv_fzg2_32);
            setHeaderTextColor(activity,R.id.tv_fzg2_33);
  
            setHeaderTextColor(activity,R.id.tv_tueren);
            setHeaderTextColor(activity,R.id.tv_3tueren);
            setHeaderTextColor(activity,R.id.tv_5tueren);
            setHeaderTextColor(activity,R.id.tv_getriebe);
            setHeaderTextColor(activity,R.id.tv_automatik);
            setHeaderTextColor(activity,R.id.tv_manuell);
            setHeaderTextColor(activity,R.id.tv_klima);


            // Vehicle text fields are enabled at once, so they are editable as soon as the panel
            // slides in.
            summerTireField.setEnabled(true);
			winterTireField.setEnabled(true);
			rimsField.setEnabled(true);
			serviceField.setEnabled(true);
            submitButton.setImageBitmap(nextBitmap);



            brandField.setEnabled(true);
            typeField.setEnabled(true);
            plateField.setEnabled(true);
            hsKeyField.setEnabled(true);
            tyKeyField.setEnabled(true);
            chassisField.setEnabled(true);
            kwField.setEnabled(true);
            firstRegField.setEnabled(true);
            mileageField.setEnabled(true);
            previousOwnersField.setEnabled(true);
            powerField.setEnabled(true);
            huField.setEnabled(true);
            fuelField.setEnabled(true);
            colorField.setEnabled(true);
            upholsteryField.setEnabled(true);
            trimField.setEnabled(true);
            specialField.setEnabled(true);


			// Disabled views get no clicks, so from 400 ms after this tab opens the submit button
			// does nothing until the photos, condition or privacy tab enables it again; the data
			// tab leaves its state unchanged.
			dataTabButton.postDelayed(new Runnable() {

				@Override
				public void run() {
					busy = false;
					submitButton.setEnabled(false);
				}

			}, 400);

			// Re-enables the option toggles, the four area rows and the sixteen damage toggles
			// that showConditionTab disables; the data, photos and privacy tabs leave them as they
			// are.
			privacyTabButton.postDelayed(new Runnable() {

				@Override
				public void run() {
					threeDoorsButton.setEnabled(true);
					fiveDoorsButton.setEnabled(true);
					automaticButton.setEnabled(true);
					manualButton.setEnabled(true);
					climateButton.setEnabled(true);
					sunroofButton.setEnabled(true);
					trailerButton.setEnabled(true);
					parktronicButton.setEnabled(true);
					navigationButton.setEnabled(true);
					xenonButton.setEnabled(true);
					summerYesButton.setEnabled(true);
					summerNoButton.setEnabled(true);
					winterYesButton.setEnabled(true);
					winterNoButton.setEnabled(true);
					alloyYesButton.setEnabled(true);
					alloyNoButton.setEnabled(true);
					checkHwButton.setEnabled(true);
					checkFwButton.setEnabled(true);
					accidentFreeYesButton.setEnabled(true);
					accidentFreeNoButton.setEnabled(true);
					repaintedYesButton.setEnabled(true);
					repaintedNoButton.setEnabled(true);
					frontLayout.setEnabled(true);
					hoodLayout.setEnabled(true);
					rearDoorLayout.setEnabled(true);
					trunkLayout.setEnabled(true);
					scratchFrontButton.setEnabled(true);
					dentFrontButton.setEnabled(true);
					bumpFrontButton.setEnabled(true);
					glassFrontButton.setEnabled(true);
					scratchFrontDoorButton.setEnabled(true);
					bumpFrontDoorButton.setEnabled(true);
					dentFrontDoorButton.setEnabled(true);
					glassFrontDoorButton.setEnabled(true);
					scratchRearDoorButton.setEnabled(true);
					bumpRearDoorButton.setEnabled(true);
					dentRearDoorButton.setEnabled(true);
					glassRearDoorButton.setEnabled(true);
					scratchRearButton.setEnabled(true);
					bumpRearButton.setEnabled(true);
					dentRearButton.setEnabled(true);
					glassRearButton.setEnabled(true);
					
				}
            	
            }, 400);

		}
	}
	
	/**
	 * Shows the photos tab. The personal and vehicle fields are disabled after 400 ms.
	 */
	final void showPhotosTab() {
		if(!busy) {
			busy = true;
			dataTabButton.setImageBitmap(dataInactiveBitmap);
			vehicleTabButton.setImageBitmap(vehicleInactiveBitmap);
			conditionTabButton.setImageBitmap(conditionInactiveBitmap);
			photosTabButton.setImageBitmap(photosActiveBitmap);
			privacyTabButton.setImageBitmap(privacyInactiveBitmap);
            

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_left, R.anim.push_right_out);
            // 4 is the photos tab; the submit touch handler shows the next images here.
            currentTab = 4;         
            fragmentTransaction.hide(datenFragment);
            fragmentTransaction.hide(vehicleFragment);
            fragmentTransaction.hide(zustandFragment);
            fragmentTransaction.show(fotosFragment);
            fragmentTransaction.hide(privacyFragment);
            fragmentTransaction.hide(consentFragment);
            fragmentTransaction.hide(frontFragment).hide(vorTuerFragment).hide(hinTuerFragment).hide(heckFragment);
            fragmentTransaction.commit();

			setHeaderTextColor(activity,R.id.tv_foto_inhalt);
			setHeaderTextColor(activity,R.id.tv_foto_head);
			submitButton.setImageBitmap(nextBitmap);
			// The first delayed step releases busy and enables submit, while the second disables
			// the vehicle text fields and the wishes field.
			dataTabButton.postDelayed(new Runnable() {

				@Override
				public void run() {
					busy = false;
					firstNameField.setEnabled(false);
					lastNameField.setEnabled(false);
					streetField.setEnabled(false);
					houseNumberField.setEnabled(false);
					zipField.setEnabled(false);
					cityField.setEnabled(false);
					phoneField.setEnabled(false);
					faxField.setEnabled(false);
					mailField.setEnabled(false);
					submitButton.setEnabled(true);
				}

			}, 400);

			vehicleTabButton.postDelayed(new Runnable() {

				@Override
				public void run() {
		        	brandField.setEnabled(false);
		            typeField.setEnabled(false);
		            plateField.setEnabled(false);
		            hsKeyField.setEnabled(false);
		            tyKeyField.setEnabled(false);
		            chassisField.setEnabled(false);
		            kwField.setEnabled(false);
		            firstRegField.setEnabled(false);
		            mileageField.setEnabled(false);
		            previousOwnersField.setEnabled(false);
		            powerField.setEnabled(false);
		            huField.setEnabled(false);
		            fuelField.setEnabled(false);
		            colorField.setEnabled(false);
		            upholsteryField.setEnabled(false);
		            trimField.setEnabled(false);
		            specialField.setEnabled(false);
		            summerTireField.setEnabled(false);
		            winterTireField.setEnabled(false);
		            rimsField.setEnabled(false);
		            serviceField.setEnabled(false);
		            wishesField.setEnabled(false);
                    
				}

			}, 400);
            

		}
	}
	
	/**
	 * Shows tab 3 with the six condition toggles. 400 ms later it disables the personal fields,
	 * enables submit and releases busy, disables every vehicle option toggle, area row and damage
	 * toggle, and disables the wishes field; the vehicle text fields are left as they are.
	 */
	final void showConditionTab() {
		if(!busy) {
			busy = true;
			dataTabButton.setImageBitmap(dataInactiveBitmap);
			vehicleTabButton.setImageBitmap(vehicleInactiveBitmap);
			conditionTabButton.setImageBitmap(conditionActiveBitmap);
			photosTabButton.setImageBitmap(photosInactiveBitmap);
			privacyTabButton.setImageBitmap(privacyInactiveBitmap);
            

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_left, R.anim.push_right_out);
            currentTab = 3;         
            fragmentTransaction.hide(datenFragment);
            fragmentTransaction.hide(vehicleFragment);
            fragmentTransaction.show(zustandFragment);
            fragmentTransaction.hide(fotosFragment);
            fragmentTransaction.hide(privacyFragment);
            fragmentTransaction.hide(consentFragment);
            fragmentTransaction.hide(frontFragment).hide(vorTuerFragment).hide(hinTuerFragment).hide(heckFragment);
            fragmentTransaction.commit();

            setHeaderTextColor(activity,R.id.tv_zustand_1);
            setHeaderTextColor(activity,R.id.tv_zustand_2);
            setHeaderTextColor(activity,R.id.tv_zustand_3);
            setHeaderTextColor(activity,R.id.tv_zustand_4);
            setHeaderTextColor(activity,R.id.tv_zustand_5);
            setHeaderTextColor(activity,R.id.tv_zustand_6);
            setHeaderTextColor(activity,R.id.tv_zustand_7);
            setHeaderTextColor(activity,R.id.tv_zustand_8);
            setHeaderTextColor(activity,R.id.tv_zustand_9);
            setHeaderTextColor(activity,R.id.tv_zustand_10);
            setHeaderTextColor(activity,R.id.tv_zustand_11);
            setHeaderTextColor(activity,R.id.tv_zustand_12);
            submitButton.setImageBitmap(nextBitmap);
            
            dataTabButton.postDelayed(new Runnable() {

				@Override
				public void run() {
					busy = false;
					firstNameField.setEnabled(false);		            
					lastNameField.setEnabled(false);            
		            streetField.setEnabled(false);            
		            houseNumberField.setEnabled(false);           
		            zipField.setEnabled(false);            
		            cityField.setEnabled(false);            
		            phoneField.setEnabled(false);            
		            faxField.setEnabled(false);            
		            mailField.setEnabled(false);            
		            submitButton.setEnabled(true);
				}
            	
            }, 400);
            
			vehicleTabButton.postDelayed(new Runnable() {

				@Override
				public void run() {
					threeDoorsButton.setEnabled(false);
					fiveDoorsButton.setEnabled(false);
					automaticButton.setEnabled(false);
					manualButton.setEnabled(false);
					climateButton.setEnabled(false);
					sunroofButton.setEnabled(false);
					trailerButton.setEnabled(false);
					parktronicButton.setEnabled(false);
					navigationButton.setEnabled(false);
					xenonButton.setEnabled(false);
					summerYesButton.setEnabled(false);
					summerNoButton.setEnabled(false);
					winterYesButton.setEnabled(false);
					winterNoButton.setEnabled(false);
					alloyYesButton.setEnabled(false);
					alloyNoButton.setEnabled(false);
					checkHwButton.setEnabled(false);
					checkFwButton.setEnabled(false);
					accidentFreeYesButton.setEnabled(false);
					accidentFreeNoButton.setEnabled(false);
					repaintedYesButton.setEnabled(false);
					repaintedNoButton.setEnabled(false);
					frontLayout.setEnabled(false);
					hoodLayout.setEnabled(false);
					rearDoorLayout.setEnabled(false);
					trunkLayout.setEnabled(false);
					scratchFrontButton.setEnabled(false);
					dentFrontButton.setEnabled(false);
					bumpFrontButton.setEnabled(false);
					glassFrontButton.setEnabled(false);
					scratchFrontDoorButton.setEnabled(false);
					bumpFrontDoorButton.setEnabled(false);
					dentFrontDoorButton.setEnabled(false);
					glassFrontDoorButton.setEnabled(false);
					scratchRearDoorButton.setEnabled(false);
					bumpRearDoorButton.setEnabled(false);
					dentRearDoorButton.setEnabled(false);
					glassRearDoorButton.setEnabled(false);
					scratchRearButton.setEnabled(false);
					bumpRearButton.setEnabled(false);
					dentRearButton.setEnabled(false);
					glassRearButton.setEnabled(false);

				}
            	
            }, 400);
            
			privacyTabButton.postDelayed(new Runnable() {

				@Override
				public void run() {
					wishesField.setEnabled(false);
				}
            	
            }, 400);
			
		}
	}
      
    ///////////////// PHOTO PICKER ///////////////////
    
	protected void showPhotoPopup(int i) {
		// Fades in the parent's scroll blocker and shows the dim layer and the sliding popup, then
		// reattaches the listeners of the cancel, gallery and camera buttons, replacing those set
		// by the previous call. The slot comes from currentPhotoSlot, which the caller sets first.
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
        NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
		blendLayout.setVisibility(View.VISIBLE);
		popupLayout.startAnimation(showAnimation);
		popupLayout.setVisibility(View.VISIBLE);
		// Cancel only starts hideAnimation; the listener attached in onCreate removes the dim
		// layer, scroll blocker and popup when it ends.
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hide = true;
				blendLayout.setVisibility(View.VISIBLE);			
				popupLayout.startAnimation(hideAnimation);
			}			
		});
		cancelButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
                    cancelButton.setImageBitmap(loadImageBitmap("Button/btn_cancel_aktiv"));
                else 
                    cancelButton.setImageBitmap(loadImageBitmap("Button/btn_cancel"));
				return false;
			}

		});
		// Opens a chooser for any image content with the slot number as request code, so
		// onActivityResult can tell which area the image belongs to. A failure to start the
		// chooser is only printed.
		galleryButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
                scrollBlock.setVisibility(View.GONE);
				int SELECT_IMAGE = currentPhotoSlot;
				try {
					Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
					galleryIntent.setType("image/*");
					startActivityForResult(
								Intent.createChooser(galleryIntent, "Select Image"), 
								SELECT_IMAGE);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		// The pressed state is shown through the background color; returning false keeps the click
		// listener working.
		galleryButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.color.galeriebutton_active);
				}
				else {
					v.setBackgroundResource(R.color.white_over_grey);
				}
				return false;
			}

		});
		// Fades out the scroll blocker before the camera app takes over the screen.
		cameraButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
                scrollBlock.setVisibility(View.GONE);
				   // The request code is the current slot, as for the gallery.
				   Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				   // No output URI is passed, so the camera app returns a small thumbnail in the
				   // result extras under "data", which onActivityResult uses when data.getData()
				   // is null. photoTaken is cleared here and kept across recreation by the
				   // instance-state methods.
				   photoTaken  = false;
				   startActivityForResult(intent, currentPhotoSlot);				
			}
		});
		// Pressed and released images are decoded from package files on each touch event;
		// returning false lets the click through.
		cameraButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
                	cameraButton.setImageBitmap(loadImageBitmap("Button/btn_kamera_aktiv@2x"));
                else 
                	cameraButton.setImageBitmap(loadImageBitmap("Button/btn_kamera"));
				return false;
			}

		});
		
	}
    
    /**
     * Redraws the salutation pair and copy-mail box from personFlags: 0 checks Frau, 1 checks
     * Herr, any other value clears both; copy-mail is checked only for 1.
     */
    protected void updateAnswerImages() {
    	if(personFlags[0] == 0) {
    		frauButton.setImageBitmap(checkedBitmap);
    		herrButton.setImageBitmap(uncheckedBitmap);
    	}
    	else if(personFlags[0] == 1) {
    		frauButton.setImageBitmap(uncheckedBitmap);
    		herrButton.setImageBitmap(checkedBitmap);    		
    	}
    	else {
    		frauButton.setImageBitmap(uncheckedBitmap);
    		herrButton.setImageBitmap(uncheckedBitmap);    		
    	}
    	if(personFlags[1] == 1)
    		copyMailButton.setImageBitmap(checkedBitmap);
        else 
        	copyMailButton.setImageBitmap(uncheckedBitmap);
    }

    /**
     * Handles a gallery or camera result for the slot in currentPhotoSlot: a result with another
     * request code, or without RESULT_OK, only reaches super. Otherwise the new bitmap replaces
     * the slot's entry in photoBitmaps, is written as JPEG to a per-slot file on external storage
     * and is shown in the slot's thumbnail view; I/O errors are printed and end the handling.
     */
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Gallery and camera requests use the photo slot (1..12) as request code.
		int SELECT_IMAGE = currentPhotoSlot;
		if (requestCode == SELECT_IMAGE) {
			if (resultCode == RESULT_OK) {
				try {
					
					// The previous photo of this slot is recycled before its replacement is
					// loaded.
					if(photoBitmaps[SELECT_IMAGE - 1] != null)
						photoBitmaps[SELECT_IMAGE - 1].recycle();

					// A result without a content URI is the camera's thumbnail, read from the
					// extras under "data".
					if(data.getData() == null) {
						photoBitmaps[SELECT_IMAGE - 1] = (Bitmap) data.getExtras().get("data");
					} else {
					InputStream in = getContentResolver().openInputStream(
							data.getData());
					// The first pass decodes only the size; the stream is closed and opened again
					// because the bounds pass has consumed it.
					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inJustDecodeBounds = true;
					BitmapFactory.decodeStream(in, null, opts);
					in.close();

					// Doubles the sample size while half the scaled width and half the scaled
					// height both stay at least 140 px. Example: 1000×800 gives scale 2 (500 and
					// 400), then 4 (250 and 200), and stops at 125 < 140, so the photo decodes at
					// about 250×200; a 200×200 image stops at once with scale 1.
					int scale = 1;
					while (opts.outWidth / scale / 2 >= 140
							&& opts.outHeight / scale / 2 >= 140) {
						scale *= 2;
					}

					// load the bitmap
					in = getContentResolver().openInputStream(
							data.getData());
					opts = new BitmapFactory.Options();
					opts.inSampleSize = scale;
					
					photoBitmaps[SELECT_IMAGE - 1] = BitmapFactory.decodeStream(in, null, opts);
					in.close();
					}

					// Slot n is saved as inz_img(n-1).jpg in a folder named after the app_name
					// string on external storage, so slot 3 writes inz_img2.jpg and picking a slot
					// again overwrites its file.
					File f = new File(Environment.getExternalStorageDirectory()
							+ File.separator + getString(R.string.app_name)
							+ File.separator + "inz_img" + (SELECT_IMAGE - 1) + ".jpg");
					// The folder is created if needed; a failed createNewFile is printed and the
					// FileOutputStream below still tries to open the file.
					f.getParentFile().mkdirs();
					try {
						f.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}

					FileOutputStream fos = null;
					try {
						fos = new FileOutputStream(f);
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					}
					// JPEG at quality 100; when the stream could not be opened, the photo is still
					// shown but not saved.
					if(fos != null)
						photoBitmaps[SELECT_IMAGE - 1].compress(Bitmap.CompressFormat.JPEG, 100, fos);
                              
					// Maps slots 1 to 12 to the thumbnail views in the order the click areas
					// assigned them.
					if(SELECT_IMAGE == 1)
						photoFrontLeftTab.setImageBitmap(photoBitmaps[SELECT_IMAGE-1]);
					else if(SELECT_IMAGE == 2)
						photoFrontRightTab.setImageBitmap(photoBitmaps[SELECT_IMAGE-1]);
					else if(SELECT_IMAGE == 3)
						photoRearLeftTab.setImageBitmap(photoBitmaps[SELECT_IMAGE-1]);
					else if(SELECT_IMAGE == 4)
						photoRearRightTab.setImageBitmap(photoBitmaps[SELECT_IMAGE-1]);
					else if(SELECT_IMAGE == 5)
						photoRimsTab.setImageBitmap(photoBitmaps[SELECT_IMAGE-1]);
					else if(SELECT_IMAGE == 6)
						photoTrunkTab.setImageBitmap(photoBitmaps[SELECT_IMAGE-1]);
					else if(SELECT_IMAGE == 7)
						photoDashTab.setImageBitmap(photoBitmaps[SELECT_IMAGE-1]);
					else if(SELECT_IMAGE == 8)
						photoCockpitTab.setImageBitmap(photoBitmaps[SELECT_IMAGE-1]);
					else if(SELECT_IMAGE == 9)
						photoEngineTab.setImageBitmap(photoBitmaps[SELECT_IMAGE-1]);
					else if(SELECT_IMAGE == 10)
						photoDriverSeatTab.setImageBitmap(photoBitmaps[SELECT_IMAGE-1]);
					else if(SELECT_IMAGE == 11)
						photoPassengerSeatTab.setImageBitmap(photoBitmaps[SELECT_IMAGE-1]);
					else if(SELECT_IMAGE == 12)
						photoBackSeatTab.setImageBitmap(photoBitmaps[SELECT_IMAGE-1]);

					// The stream is closed after the thumbnail is set; an IOException here goes to
					// the catch below.
					if(fos != null)
						fos.close();

				} catch (FileNotFoundException e) {
					
					e.printStackTrace();
				} catch (IOException e) {
					
					e.printStackTrace();
				}
			}
		}
		// super receives every result, handled here or not.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    
    /**
     * Builds the shell in order: layout, parent navigation helpers, popup views and animations,
     * tab buttons, then SetupTask. The tab buttons have to be found before execute, since
     * onProgressUpdate sets their listeners and images; startTab is reset to 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTab = 0;
        setContentView(R.layout.inzahlungnahme);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        contentView = (NewViewContent) findViewById(R.id.view_content);
        navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
        applyBackground(activity);
        initNavigation(activity);
        loadSchnellstarterAnims(activity, appData.getSchnellstarterConfig());
        menuButton = (ImageView) findViewById(R.id.btn_menu);
        spaceLayout = (RelativeLayout) findViewById(R.id.space);
        initHomeButton(activity);
        initSchnellstarter(activity);
        setHeaderTextColor(activity,R.id.tv_inzahlungnahme);
        cancelButton = (ImageView) findViewById(R.id.btn_abbrechen);
        galleryButton = (ImageView) findViewById(R.id.btn_galerie);
        cameraButton = (ImageView) findViewById(R.id.btn_kamera);
        popupLayout = (LinearLayout) findViewById(R.id.popup);
        blendLayout = (LinearLayout) findViewById(R.id.blende);
        // The show animation slides the popup in; reset() puts each loaded animation back to its
        // start before first use.
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
        showAnimation.reset();       
        blendLayout.setOnTouchListener(new InzahlungNoTouch(this));
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.animationzurueck);
        hideAnimation.reset();
        // Removal waits for the slide-out to end so the popup stays visible while it animates;
        // then the dim layer, scroll blocker and popup are hidden together.
        hideAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				blendLayout.setVisibility(View.GONE);		
                scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
                scrollBlock.setVisibility(View.GONE);
				popupLayout.setVisibility(View.GONE);				
			}			
		});  
         
        // Tab buttons belong to the activity layout and are looked up here, before SetupTask needs
        // them.
        dataTabButton = (ImageView) findViewById(R.id.tab_daten);
  		vehicleTabButton = (ImageView) findViewById(R.id.tab_fahrzeug);
  		conditionTabButton = (ImageView) findViewById(R.id.tab_zustand);
  		photosTabButton = (ImageView) findViewById(R.id.tab_fotos);
  		privacyTabButton = (ImageView) findViewById(R.id.tab_datenschutz);
        
		new SetupTask().execute();

		// Marks the form as left upwards and calls the parent's toggleNavigation.
		menuButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
                inzahlungUp=true;
				toggleNavigation();				
			}			
		});
		
        menuButton.setOnTouchListener(new HideKeyboardTouchListener(this));	
        
    }

	/**
	 * Cleared just before the camera starts and saved under photoTakenKey; onRestoreInstanceState
	 * sets it back to true only when the saved value was true.
	 */
	private boolean photoTaken = true;
	String photoTakenKey = "photo_taken";

	/**
	 * Holder handed to the trade-in listeners; outer is the screen.
	 */
	public class InzahlungnahmeHandlers {
		final Inzahlungnahme outer = Inzahlungnahme.this;
	}

	/** Set when the trade-in form is left upwards (menu or back). */
	static boolean inzahlungUp;
	/** Set when the photo popup is closed with cancel. */
	boolean hide;

	/** Decodes image_pakage_data/<name>@2x.png from the downloaded image package. */
	Bitmap loadImageBitmap(String name) {
		return BitmapFactory.decodeFile(getFilesDir() + "/image_pakage_data/" + name + "@2x.png", decodeOptions);
	}
    
    @Override
    protected void onRestoreInstanceState(Bundle inState) {
    	// A saved false leaves photoTaken unchanged; only true is copied back.
    	if(inState.getBoolean(photoTakenKey))
    		photoTaken = true;
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        pushCurrentToStack();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	// Only photoTaken is stored in the bundle.
    	outState.putBoolean(photoTakenKey, photoTaken);
	}
    
    @Override
	protected void onStop() {
		super.onStop();
		
    	// Cleanup runs only while NavigationActivity.navLaunched is 1 and sets it to 0 at the end,
    	// so another stop without a new launch skips it. It first passes each image view to the
    	// parent's releaseImageView, then recycles the decoded bitmaps and finally requests a
    	// collection.
    	if(NavigationActivity.navLaunched == 1) {
    	
    	releaseImageView(homeButton);
    	
    	// logoBitmap is also set to null after recycling.
    	if(logoBitmap!=null){
    		logoBitmap.recycle();
    		logoBitmap=null;
    	}

    	releaseImageView(frontButton);
    	releaseImageView(hoodButton);
    	releaseImageView(rearDoorButton);
    	releaseImageView(trunkButton);
    	releaseImageView(dataProtectionButton);
    	releaseImageView(photoFrontLeft);
        releaseImageView(photoFrontRight);
        releaseImageView(photoRearLeft);
        releaseImageView(photoRearRight);
        releaseImageView(photoRims);
        releaseImageView(photoTrunk);
        releaseImageView(photoDash);
        releaseImageView(photoCockpit);
        releaseImageView(photoEngine);
        releaseImageView(photoDriverSeat);
        releaseImageView(photoPassengerSeat);
        releaseImageView(photoBackSeat);
        releaseImageView(submitButton);
        releaseImageView(backButton);
        releaseImageView(dataTabButton);
        releaseImageView(vehicleTabButton);
        releaseImageView(conditionTabButton);
        releaseImageView(photosTabButton);
        releaseImageView(privacyTabButton);
        releaseImageView(frauButton);
        releaseImageView(herrButton); 
        releaseImageView(threeDoorsButton);
        releaseImageView(fiveDoorsButton);
        releaseImageView(automaticButton);
        releaseImageView(manualButton);
        releaseImageView(climateButton);
        releaseImageView(sunroofButton);
        releaseImageView(trailerButton);
        releaseImageView(parktronicButton);
        releaseImageView(navigationButton);
        releaseImageView(xenonButton);
        releaseImageView(summerYesButton);
        releaseImageView(summerNoButton); 
        releaseImageView(winterYesButton);
        releaseImageView(winterNoButton); 
        releaseImageView(alloyYesButton); 
        releaseImageView(alloyNoButton);
        releaseImageView(checkHwButton); 
        releaseImageView(checkFwButton);
        releaseImageView(accidentFreeYesButton);
        releaseImageView(accidentFreeNoButton); 
        releaseImageView(repaintedYesButton);
        releaseImageView(repaintedNoButton);
        releaseImageView(scratchFrontButton); 
        releaseImageView(dentFrontButton);
        releaseImageView(bumpFrontButton);
        releaseImageView(glassFrontButton);
        releaseImageView(scratchFrontDoorButton);
        releaseImageView(dentFrontDoorButton);
        releaseImageView(bumpFrontDoorButton);
        releaseImageView(glassFrontDoorButton);
        releaseImageView(scratchRearDoorButton);
        releaseImageView(dentRearDoorButton);
        releaseImageView(bumpRearDoorButton);
        releaseImageView(glassRearDoorButton);
        releaseImageView(scratchRearButton);
        releaseImageView(dentRearButton);
        releaseImageView(bumpRearButton);
        releaseImageView(glassRearButton);
        releaseImageView(note1Button);
        releaseImageView(note2Button);
        releaseImageView(note3Button);
        releaseImageView(note4Button);
        releaseImageView(note5Button);
        releaseImageView(note6Button);
        
        // Each bitmap is recycled only if it was decoded; a missing package file during setup
        // leaves it null and it is skipped here.
        if(uncheckedBitmap != null)
        	uncheckedBitmap.recycle();
        if(checkedBitmap != null)
        	checkedBitmap.recycle();
        if(nextBitmap != null)
        	nextBitmap.recycle();        
        if(backBitmap != null)
        	backBitmap.recycle();
        if(sendBitmap != null)
			sendBitmap.recycle();
        if(privacyInactiveBitmap != null)
        	privacyInactiveBitmap.recycle();
        if(privacyActiveBitmap != null)
        	privacyActiveBitmap.recycle();
        if(photosInactiveBitmap != null)
        	photosInactiveBitmap.recycle();
        if(photosActiveBitmap != null)
			photosActiveBitmap.recycle();
        if(vehicleInactiveBitmap != null)
        	vehicleInactiveBitmap.recycle();
        if(vehicleActiveBitmap != null)
			vehicleActiveBitmap.recycle();
        if(dataInactiveBitmap != null)
        	dataInactiveBitmap.recycle();
        if(dataActiveBitmap != null)
			dataActiveBitmap.recycle();
        if(conditionInactiveBitmap != null)
        	conditionInactiveBitmap.recycle();
        if(conditionActiveBitmap != null)
			conditionActiveBitmap.recycle(); 
        if(photoFrontLeftBitmap != null)
				photoFrontLeftBitmap.recycle(); 
        if(photoFrontRightBitmap != null)
				photoFrontRightBitmap.recycle();
        if(photoRearLeftBitmap != null)
				photoRearLeftBitmap.recycle(); 
        if(photoRearRightBitmap != null)
				photoRearRightBitmap.recycle();
        if(photoRimsBitmap != null)
				photoRimsBitmap.recycle();
        if(photoTrunkBitmap != null)
				photoTrunkBitmap.recycle(); 
        if(photoDashBitmap != null)
				photoDashBitmap.recycle();
        if(photoCockpitBitmap != null)
				photoCockpitBitmap.recycle();
        if(photoEngineBitmap != null)
				photoEngineBitmap.recycle(); 
        if(photoDriverSeatBitmap != null)
				photoDriverSeatBitmap.recycle();
        if(photoPassengerSeatBitmap != null)
				photoPassengerSeatBitmap.recycle();
        if(photoBackSeatBitmap != null)
				photoBackSeatBitmap.recycle(); 
        if(dseBitmap != null)
				dseBitmap.recycle();
        if(arrowBitmap != null)
				arrowBitmap.recycle();
        // Asks the VM for a garbage collection after the recycles; the call is only a hint.
        System.gc();
        NavigationActivity.navLaunched = 0;
    	}
	}	
}
