/*
 * Screen built on NavigationActivity that sets up navigation, a back button and three image
 * buttons (emergency, police, roadside), each with a click and a touch listener, then decodes
 * their pictures and the background from PNG files in the app's files directory. Bitmaps are kept
 * in fields so onStop can recycle them. EmergencyNumberOpener sets navLaunched to 1 when it opens
 * another screen; onStop then releases the image views, recycles every bitmap that was decoded and
 * resets the flag.
 */
package com.obrenix.service;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import obtefen.NewViewContent;

public class Wichtige_Rufnummer extends NavigationActivity {

    Intent intent = null;
    int selectedIndex = 0;

    //GUI Elements
    LinearLayout navigationBackground;
    ImageView menuButton;
    RelativeLayout spaceLayout;
    ImageView backButton;
    ImageView backgroundImage;
    ImageView emergencyButton;
    /**
     * PoliceButtonTouchDim reads policeButton directly to tint it, so it must be assigned before
     * the first touch arrives.
     */
    ImageView policeButton;
    ImageView roadsideButton;

    //bitmap reference needed for recycling
    Bitmap backgroundBitmap;
    Bitmap backBitmap;
    Bitmap roadsideBitmap;
    Bitmap emergencyBitmap;
    Bitmap policeBitmap;
    /**
     * Shared decode options, filled in onCreate and reused for all five PNG files.
     */
    BitmapFactory.Options decodeOptions;

    /**
     * This activity itself, handed to the NavigationActivity setup helpers.
     */
    Activity activity = this;
    int pressCount = 0;
    int loadStage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflate the main content view
        setContentView(R.layout.wichtige_rufnummern);
        // contentView is looked up right after setContentView; the emergency and police buttons
        // are searched inside it, while the back and roadside buttons are searched in the whole
        // window.
        contentView = (NewViewContent)findViewById(R.id.view_content);

        navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);

        // initNavigation runs before buildNavigation, which receives the navigation index stored
        // in appData.
        initNavigation(activity);
        buildNavigation(activity, appData.getNavIndex());

        //set menuButton click listener
        menuButton = (ImageView) findViewById(R.id.btn_menu);
        spaceLayout = (RelativeLayout) findViewById(R.id.space);
        menuButton.setOnClickListener(new ShowRufnummerPanelClickListener(this));
        menuButton.setOnTouchListener(new DebugTouchListener(this));



        initHomeButton(activity);

        initSchnellstarter(activity);

        //define the backButton listener
        backButton = (ImageView) findViewById(R.id.btn_zurueck);
        backButton.setOnClickListener(new OpenUnfallhilfeClickListener(this));
        backButton.setOnTouchListener(new WichtigeRufnummerBackTouchListener(this));

        emergencyButton = (ImageView) contentView.findViewById(R.id.btn_notruf);
        emergencyButton.setOnClickListener(new NotrufClickListener(this));
        emergencyButton.setOnTouchListener(new RufnummerTouchListener(this));

        policeButton = (ImageView) contentView.findViewById(R.id.btn_polizei);
        policeButton.setOnClickListener(new PoliceClickListener(this));
        policeButton.setOnTouchListener(new PoliceButtonTouchDim(this));

        roadsideButton = (ImageView) findViewById(R.id.btn_pannenhilfe);
        // The roadside button opens Servicerufnummer_Notruf through EmergencyNumberOpener, which
        // sets navLaunched so onStop frees this screen's images.
        roadsideButton.setOnClickListener(new EmergencyNumberOpener(this));
        roadsideButton.setOnTouchListener(new WichtigeRufnummerTouchListener(this));


        // loadStage becomes 1 once views and listeners are wired, before any image is decoded.
        loadStage = 1;

        backgroundImage = (ImageView) findViewById(R.id.bg_img);

        //set density handling
        decodeOptions = new BitmapFactory.Options();
        // Files are treated as 240 dpi and scaled to the device density: on a 480 dpi screen each
        // bitmap comes out twice its pixel size, on a 160 dpi screen at two thirds.
        decodeOptions.inDensity = 240;
        decodeOptions.inTargetDensity = this.getResources().getDisplayMetrics().densityDpi;
        decodeOptions.inScaled = true;

        // All five streams are opened before any decoding, so one missing file throws before any
        // picture is set and leaves all five views without their decoded images.
        try {
            FileInputStream in;

            in = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
            // roadsideIn reads the background picture, and rubberduckIn reads the roadside button
            // picture.
            FileInputStream roadsideIn = new FileInputStream(getFilesDir() + "/image_pakage_data/Notruf/bg_notruf@2x.png");
            FileInputStream emergencyIn = new FileInputStream(getFilesDir() + "/image_pakage_data/Notruf/btn_notruf@2x.png");
            FileInputStream policeIn = new FileInputStream(getFilesDir() + "/image_pakage_data/Notruf/btn_polizei@2x.png");
            FileInputStream rubberduckIn = new FileInputStream(getFilesDir() + "/image_pakage_data/Notruf/btn_pannenhilfe@2x.png");

            // decodeStream returns null for a file that exists but cannot be decoded; the view
            // then shows nothing and the field stays null, which onStop's null checks allow for.
            backBitmap = BitmapFactory.decodeStream(in, null, decodeOptions);
            backButton.setImageBitmap(backBitmap);

            backgroundBitmap = BitmapFactory.decodeStream(roadsideIn, null, decodeOptions);
            backgroundImage.setImageBitmap(backgroundBitmap);

            emergencyBitmap = BitmapFactory.decodeStream(emergencyIn, null, decodeOptions);
            emergencyButton.setImageBitmap(emergencyBitmap);

            policeBitmap = BitmapFactory.decodeStream(policeIn, null, decodeOptions);
            policeButton.setImageBitmap(policeBitmap);

            roadsideBitmap = BitmapFactory.decodeStream(rubberduckIn, null, decodeOptions);
            roadsideButton.setImageBitmap(roadsideBitmap);

        } catch (FileNotFoundException e) {
            // A missing file is only logged; the remaining decodes are skipped and those bitmap
            // fields stay null.
            e.printStackTrace();
        }

    }



    @Override
    public void onStop() {
        super.onStop();
        // onCreate is the only place here that decodes the images, so a stop without the flag
        // keeps them for when the screen returns.
        if (navLaunched == 1) {

            // releaseImageView runs on each view before the bitmaps below are recycled; a view
            // that still draws a recycled bitmap fails at its next draw.
            releaseImageView(homeButton);

            //recycle all custom bitmaps
            releaseImageView(backButton);
            releaseImageView(policeButton);
            releaseImageView(emergencyButton);
            releaseImageView(roadsideButton);
            releaseImageView(backgroundImage);

            // logoBitmap is not declared in this class; it is recycled here along with this
            // screen's own bitmaps.
            if (logoBitmap != null) {
                logoBitmap.recycle();
                logoBitmap = null;
            }
            // Each bitmap is null-checked because a failed or skipped decode leaves it null, and
            // set to null after recycle so a later stop cannot recycle it twice.
            if (backBitmap != null) {
                backBitmap.recycle();
                backBitmap = null;
            }
            if (backgroundBitmap != null) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }
            if (emergencyBitmap != null) {
                emergencyBitmap.recycle();
                emergencyBitmap = null;
            }
            if (policeBitmap != null) {
                policeBitmap.recycle();
                policeBitmap = null;
            }
            if (roadsideBitmap != null) {
                roadsideBitmap.recycle();
                roadsideBitmap = null;
            }


            // System.gc() only asks the runtime to collect; resetting navLaunched afterwards means
            // the next stop without a launch keeps the images.
            System.gc();
            navLaunched = 0;

        }
    }

}
