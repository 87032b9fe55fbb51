/*
 * Privacy text screen on NavigationActivity. onCreate builds the shared navigation, colours the
 * title and content text, wires the menu and back buttons, and loads the back button image from
 * the app's files. onStop frees that image only after NavigationActivity.navLaunched was set to 1,
 * and then resets the flag.
 */
package com.obrenix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import obtefen.NewViewContent;

/**
 * Privacy page opened from the forms' privacy links, with the navigation menu; back returns to the
 * form.
 */
public class Datenschutz extends NavigationActivity
{
    /**
     * The activity itself, passed to the NavigationActivity setup helpers.
     */
    Activity activity = this;
    ImageView backButton;
    ImageView menuButton;
    LinearLayout navigationBackground;
    Bitmap backButtonBitmap;
    BitmapFactory.Options bitmapOptions;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.datenschutz);

        contentView = (NewViewContent)findViewById(R.id.view_content);
        navigationBackground = (LinearLayout)findViewById(R.id.navigation_background);
        initNavigation(activity);
        buildNavigation(activity, appData.getNavigationType());
        initSchnellstarter(activity);
        initHomeButton(activity);
        applyBackground(activity);
        setHeaderTextColor(activity, R.id.text_datenschutz);
        setHeaderTextColor(activity, R.id.inhalt_datenschutz);

        menuButton = (ImageView)findViewById(R.id.btn_menu);
        menuButton.setOnClickListener(new PrivacyClickListener2(this));
        menuButton.setOnTouchListener(new PrivacyTouchListener(this));

        backButton = (ImageView)findViewById(R.id.btnZurueck);
        backButton.setOnClickListener(new PrivacyContinueListener(this));
        backButton.setOnTouchListener(new DatenschutzTouchListener(this));

        bitmapOptions = new BitmapFactory.Options();
        // The file is treated as 240 dpi art and scaled to the screen; on a 480 dpi screen it is
        // drawn at twice its pixel size.
        bitmapOptions.inDensity = 240;
        bitmapOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        bitmapOptions.inScaled = true;
        try
        {
            // When the file is missing the exception skips setImageBitmap, so the button keeps its
            // layout image and the bitmap stays null.
            backButtonBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png"), null, bitmapOptions);
            backButton.setImageBitmap(backButtonBitmap);
        }
        catch(FileNotFoundException fileNotFoundException)
        {
            fileNotFoundException.printStackTrace();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // navLaunched is static, so any screen's exit or launch can arm this cleanup.
        if (navLaunched == 1)
        {
            releaseImageView(backButton);
            if (backButtonBitmap != null) {
                backButtonBitmap.recycle();
                // Cleared after recycling so the null check stops a second recycle.
                backButtonBitmap = null;
            }
            System.gc();
            navLaunched = 0;
        }
    }
}
