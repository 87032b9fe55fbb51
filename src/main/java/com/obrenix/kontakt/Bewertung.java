/*
 * Rating screen activity. onCreate inflates the layout and sets up the shared navigation, header
 * colours and quick launcher from NavigationActivity. It then decodes the star and button images
 * from the app's files directory and wires each of the five stars, the text field, and the send
 * and store buttons to its own listener object holding this activity. All stars start with the
 * white image, and starGoldBitmap is only decoded and kept in a field. onStop frees every decoded
 * bitmap only when navLaunched is 1, which listeners set just before starting another page, and
 * then resets the flag.
 */
package com.obrenix.kontakt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrenix.NavigationActivity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import obtefen.NewViewContent;

public class Bewertung extends NavigationActivity{

    LinearLayout navigationBackground;
    Bitmap sendBitmap, starGoldBitmap, starWhiteBitmap, storeBitmap;
    BitmapFactory.Options decodeOptions;
    ImageView sendButton, storeButton, star1, star2, star3, star4, star5;
    /**
     * Static, so one value is shared across instances and reachable from the listener classes
     * without a reference to the activity.
     */
    public static int rating;
    RelativeLayout spaceLayout;
    ImageView menuButton;
    public static LinearLayout bewertungLayout;
    /**
     * Width fills the parent and height is 0 with weight 1, so a view given these params takes its
     * share of the free vertical space by weight; static so other classes can use it.
     */
    public static LinearLayout.LayoutParams starLayoutParams;
    String ratingText = "0";
    int selectedStars = 0;
    Activity activity = this;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(com.kbm.R.layout.bewertung);
        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        starLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
        contentView = (NewViewContent)findViewById(com.kbm.R.id.view_content);
        navigationBackground=(LinearLayout) findViewById(com.kbm.R.id.navigation_background);
        bewertungLayout = (LinearLayout)findViewById(com.kbm.R.id.layout_bewertung);
        applyBackground(activity);
        initNavigation(activity);
        buildNavigation(activity, appData.getNavigationStyle());

        menuButton=(ImageView)findViewById(com.kbm.R.id.btn_menu);
        spaceLayout=(RelativeLayout)findViewById(com.kbm.R.id.space);
        initHomeButton(activity);

        //Daten zu Bildern einlesen
        decodeOptions = new BitmapFactory.Options();
        // BitmapFactory treats the PNGs as 240-dpi sources and scales them by densityDpi/240: a
        // 100-pixel star decodes to 200 pixels on a 480-dpi screen and to about 67 on a 160-dpi
        // screen.
        decodeOptions.inDensity = 240;
        decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        decodeOptions.inScaled = true;

        // Both streams are opened before either is decoded, so a missing white-star file leaves
        // starGoldBitmap null as well; the exception is only printed and onCreate carries on.
        try {
            FileInputStream bmStar = new FileInputStream(getFilesDir() + "/image_pakage_data/Icons/star_gold@2x.png");
            FileInputStream bmStar2 = new FileInputStream(getFilesDir() + "/image_pakage_data/Icons/star_white@2x.png");

            starGoldBitmap = BitmapFactory.decodeStream(bmStar, null, decodeOptions);
            starWhiteBitmap = BitmapFactory.decodeStream(bmStar2, null, decodeOptions);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        setHeaderTextColor(activity,com.kbm.R.id.tv_bewertung);
        setHeaderTextColor(activity,com.kbm.R.id.tv_zufrieden);
        setHeaderTextColor(activity,com.kbm.R.id.tv_klicken);
        setHeaderBackground(activity,com.kbm.R.id.view2);
        initSchnellstarter(activity);

        star1 = (ImageView)findViewById(com.kbm.R.id.stern1);
        star2 = (ImageView)findViewById(com.kbm.R.id.stern2);
        star3 = (ImageView)findViewById(com.kbm.R.id.stern3);
        star4 = (ImageView)findViewById(com.kbm.R.id.stern4);
        star5 = (ImageView)findViewById(com.kbm.R.id.stern5);

        bewertungLayout=(LinearLayout)findViewById(com.kbm.R.id.layout_bewertung);

        //Stern-Buttons erhalten Listener fuer Klicks und Berührungen.
        star1.setOnClickListener(new RatingOneClickListener(this));
        star2.setOnClickListener(new RatingTwoClickListener(this));
        star3.setOnClickListener(new RatingThreeClickListener(this));
        star4.setOnClickListener(new RatingFourClickListener(this));
        star5.setOnClickListener(new RatingFiveClickListener(this));


        // Touch listeners are separate from click listeners; one that returns false, as
        // StarTouchFilterListener does for star5, leaves the event unconsumed so the click still
        // fires.
        star1.setOnTouchListener(new Star1ShadeTouchListener(this));
        star2.setOnTouchListener(new Star2ShadeTouchListener(this));
        star3.setOnTouchListener(new Star3ShadeTouchListener(this));
        star4.setOnTouchListener(new BewertungPressFeedback(this));
        star5.setOnTouchListener(new StarTouchFilterListener(this));


        // Full width, zero height and weight 0; handed to the text field's click listener.
        final LinearLayout.LayoutParams contentViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0,0f);

        final EditText text = (EditText)findViewById(com.kbm.R.id.text);

        menuButton.setOnClickListener(new ShowOnClickListener(this));
        menuButton.setOnTouchListener(new HideKeyboardTouchListener(this, imm, text));

        text.setOnClickListener(new RestoreLayoutClickListener(this,contentViewParams));

        text.setOnEditorActionListener(new EditorActionResetListener(this));

        //Versendebutton
        sendButton = (ImageView)findViewById(com.kbm.R.id.btn_absenden);
        sendButton.setOnClickListener(new SendClickListener(this,text));
        sendButton.setOnTouchListener(new OverlayTouchFilterListener(this));

        //Store-Button zu App-Bewertung im Store
        storeButton = (ImageView)findViewById(com.kbm.R.id.btn_store);
        storeButton.setOnClickListener(new RatingDialogClickListener(this));
        storeButton.setOnTouchListener(new ActivityShadeTouchListener(this));

        //Bilder zuweisen
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inDensity = 240;
        decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        decodeOptions.inScaled = true;

        // If decoding failed above, the bitmap is null and the stars show no image.
        star1.setImageBitmap(starWhiteBitmap);
        star2.setImageBitmap(starWhiteBitmap);
        star3.setImageBitmap(starWhiteBitmap);
        star4.setImageBitmap(starWhiteBitmap);
        star5.setImageBitmap(starWhiteBitmap);

        // As with the stars, both files are opened first, so a missing send-button file also
        // leaves the store button without its decoded image.
        try {
            FileInputStream storeButtonStream = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/" + "btn_app_store@2x.png");
            FileInputStream sendButtonStream = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/" + "btn_absenden@2x.png");

            storeBitmap = BitmapFactory.decodeStream(storeButtonStream, null, decodeOptions);
            storeButton.setImageBitmap(storeBitmap);

            sendBitmap = BitmapFactory.decodeStream(sendButtonStream, null, decodeOptions);
            sendButton.setImageBitmap(sendBitmap);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    //Bilder freigeben, wenn zu einer anderen Seite navigiert wurde
    @Override
    public void onStop(){
        super.onStop();

        // Images are freed only after a listener has marked navigation to another page with
        // navLaunched = 1; any other stop keeps them for a return to this screen.
        if(NavigationActivity.navLaunched==1){
            // The views go through releaseImageView before their bitmaps are recycled, because a
            // view still drawing a recycled bitmap would throw on its next draw.
            releaseImageView(storeButton);
            releaseImageView(sendButton);
            releaseImageView(star1);
            releaseImageView(star2);
            releaseImageView(star3);
            releaseImageView(star4);
            releaseImageView(star5);
            releaseImageView(homeButton);

            // Each bitmap is null-checked because decoding may have failed or an earlier stop may
            // already have freed it; nulling the field prevents a second recycle.
            if (logoBitmap != null){
                logoBitmap.recycle();
                logoBitmap = null;
            }

            if (starWhiteBitmap != null){
                starWhiteBitmap.recycle();
                starWhiteBitmap = null;
            }

            if (starGoldBitmap != null){
                starGoldBitmap.recycle();
                starGoldBitmap = null;
            }

            if (storeBitmap != null){
                storeBitmap.recycle();
                storeBitmap = null;
            }

            if (sendBitmap != null){
                sendBitmap.recycle();
                sendBitmap = null;
            }


            System.gc();

            // Reset so that the next stop frees nothing unless navigation sets the flag again.
            NavigationActivity.navLaunched=0;
        }
    }
}
