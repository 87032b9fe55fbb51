/*
 * Recommendation screen. onCreate builds the shared navigation and quick launcher, wires the menu,
 * contacts and send buttons to listener objects holding this activity, and decodes two button
 * images from resources. showPopup slides in a dialog of cancel, SMS and e-mail buttons over a
 * touch-consuming overlay. When a picker started with pickRequestCode returns RESULT_OK,
 * onActivityResult copies the NUMBER column of the chosen row into recipientField. onStop frees
 * the decoded bitmaps only when navLaunched is 1 and then resets it.
 */
package com.obrenix.kontakt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrenix.NavigationActivity;

import obtefen.NewViewContent;

//Aktivitaet, welche Weiterempfehlung ermoeglicht
public class Empfehlung extends NavigationActivity {
    String message = "";
    LinearLayout navigationBackground;
    EditText recipientField;
    int counter8=0;
    ImageView menuButton, smsButton, emailButton, contactsButton, cancelButton, sendButton;
    Bitmap plusBitmap2, homeBitmap;
    BitmapFactory.Options decodeOptions;
    RelativeLayout spaceLayout;
    LinearLayout overlayLayout, popupLayout;
    /**
     * Request code that onActivityResult checks; results arriving with any other code are ignored.
     */
    int pickRequestCode = 1;
    Animation slideInAnimation, slideBackAnimation;
    /**
     * Selects the onActivityResult branch; only 0 and 1 are handled, and any other value returns
     * without changing recipientField.
     */
    int pickerType;
    Activity activity = this;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        setContentView(com.kbm.R.layout.empfehlung);

        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);

        contentView = (NewViewContent)findViewById(com.kbm.R.id.view_content);
        navigationBackground=(LinearLayout) findViewById(com.kbm.R.id.navigation_background);
        loadFooterLogos(activity);
        initNavigation(activity);
        buildNavigation(activity, appData.getNavigationStyle());

        menuButton=(ImageView)findViewById(com.kbm.R.id.btn_menu);
        spaceLayout=(RelativeLayout)findViewById(com.kbm.R.id.space);

        recipientField=(EditText)findViewById(com.kbm.R.id.empfaenger);
        final EditText text=(EditText)findViewById(com.kbm.R.id.text);

        //Buttons mit Klicklistener und Layout versehen
        menuButton.setOnClickListener(new ShowPanelClick(this));
        menuButton.setOnTouchListener(new HideKeyboardTouch(this, imm, text));

        initHomeButton(activity);

        initSchnellstarter(activity);

        //Layout fuer Kontakte-Dialog
        cancelButton=(ImageView)findViewById(com.kbm.R.id.btn_abbrechen);
        smsButton=(ImageView)findViewById(com.kbm.R.id.btn_sms);
        emailButton=(ImageView)findViewById(com.kbm.R.id.btn_email);
        popupLayout=(LinearLayout)findViewById(com.kbm.R.id.popup);
        overlayLayout=(LinearLayout)findViewById(com.kbm.R.id.blende);

        slideInAnimation = AnimationUtils.loadAnimation(this, com.kbm.R.anim.animation);
        // reset() puts each loaded animation back to its initial state, so its first start runs
        // from the beginning.
        slideInAnimation.reset();
        // The overlay gets its listener once here, while the popup buttons get theirs each time
        // showPopup runs.
        overlayLayout.setOnTouchListener(new ConsumeTouch(this));
        slideBackAnimation = AnimationUtils.loadAnimation(this, com.kbm.R.anim.animationzurueck);
        slideBackAnimation.reset();
        // Only the slide-back animation carries a listener; the slide-in animation has none.
        slideBackAnimation.setAnimationListener(new FadeOutAnimationListener(this));

        applyBackground(activity);

        contactsButton=(ImageView)findViewById(com.kbm.R.id.btn_kontakte);
        contactsButton.setOnClickListener(new EmpfehlungRefreshClick(this));
        contactsButton.setOnTouchListener(new EmpfehlungContactsPressFeedback(this));

        sendButton = (ImageView)findViewById(com.kbm.R.id.absenden);
        sendButton.setOnClickListener(new SendMessageClick(this,text));
        sendButton.setOnTouchListener(new EmpfehlungSendPressFeedback(this));

        // Both images are kept in fields so that onStop can recycle them.
        plusBitmap2= BitmapFactory.decodeResource(getResources(), com.kbm.R.drawable.btn_hinzufuegen_plus,decodeOptions);
        contactsButton.setImageBitmap(plusBitmap2);

        homeBitmap = BitmapFactory.decodeResource(getResources(), com.kbm.R.drawable.btn_startseite_blau,decodeOptions);
        sendButton.setImageBitmap(homeBitmap);
    }

    //Kontakte-Dialog anzeigen
    protected void showPopup(){
        // The shared scroll block from NavigationActivity fades in and is shown first, then the
        // overlay; the popup starts its slide-in before it is made visible.
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
        NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);

        overlayLayout.setVisibility(View.VISIBLE);
        popupLayout.startAnimation(slideInAnimation);
        popupLayout.setVisibility(View.VISIBLE);

        // Listeners are rebound on every call, and each new object replaces the one set by the
        // previous showPopup.
        cancelButton.setOnClickListener(new RecommendationClickListener(this));
        cancelButton.setOnTouchListener(new EmpfehlungCancelPressFeedback(this));

        smsButton.setOnClickListener(new PickPhoneContact(this));
        smsButton.setOnTouchListener(new EmpfehlungSmsPressFeedback(this));

        emailButton.setOnClickListener(new PickEmailContact(this));
        emailButton.setOnTouchListener(new EmpfehlungEmailPressFeedback(this));
    }
    //handler for the result of the contact picker
    @Override
    protected void onActivityResult(
            int requestCode, int resultCode, Intent intent) {
        //check if the request code is same as what is passed
        if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            Cursor cursor;
            Uri uri = intent.getData();

            String phoneNumber; //to store number got from contact

            int type = pickerType;

            // Both cases run the same query on the returned contact URI, with a projection holding
            // only the phone NUMBER column.
            switch (type) {
                case 0:

                    // getting URI of selected Contact
                    uri = intent.getData();
                    // querying contact data store
                    cursor = getContentResolver()
                            .query(uri, new String[] {
                                    ContactsContract.CommonDataKinds.Phone.NUMBER
                            }, null, null, null);

                    break;
                case 1:


                    // on selecting a contact
                    uri = intent.getData();
                    // querying contact data store
                    cursor = getContentResolver()
                            .query(uri, new String[]{
                                    ContactsContract.CommonDataKinds.Phone.NUMBER
                            }, null, null, null);

                    break;
                default:
                    return;
            }

            // With the one-column projection, getColumnIndex for NUMBER resolves to 0.
            cursor.moveToFirst(); // moves to the first result if available

            // getting phone number

            phoneNumber = cursor.getString(cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.NUMBER));


            recipientField.setText(phoneNumber); //displaying in EditText
        }
    }

    //Bilder freigeben, wenn zu einer anderen Seite navigiert wurde
    @Override
    public void onStop(){
        super.onStop();

        // Same rule as Bewertung: images are released only after a listener has marked navigation
        // away with navLaunched = 1.
        if(NavigationActivity.navLaunched==1){
            // Views go through releaseImageView first; then the bitmaps are recycled and nulled so
            // that a later stop skips them.
            releaseImageView(contactsButton);
            releaseImageView(sendButton);
            releaseImageView(homeButton);

            if (plusBitmap2 != null){
                plusBitmap2.recycle();
                plusBitmap2 = null;
            }

            if (homeBitmap != null){
                homeBitmap.recycle();
                homeBitmap = null;
            }

            if (logoBitmap != null){
                logoBitmap.recycle();
                logoBitmap = null;
            }

            System.gc();
            NavigationActivity.navLaunched=0;
        }
    }
}
