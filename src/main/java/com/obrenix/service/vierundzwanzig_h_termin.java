/*
 * The activity's onCreate inflates the layout, builds the shared navigation, wires the menu and
 * appointment buttons and decodes two density-scaled bitmaps, one from resources and one from the
 * app's files directory. onStop frees those bitmaps and the inherited logo bitmap, but only while
 * NavigationActivity.navLaunched is 1, and then resets that flag to 0.
 */
package com.obrenix.service;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrenix.NavigationActivity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import obtefen.NewViewContent;

public class vierundzwanzig_h_termin extends NavigationActivity {

    LinearLayout navigationBackground;
    RelativeLayout spaceLayout;
    ImageView menuButton;
    ImageView terminButton;
    ImageView servicetermin24hImage;
    Bitmap servicetermin24hBitmap;
    Bitmap buttonBitmap;
    BitmapFactory.Options bitmapOptions;
    
    int counter9 = 0;
    Activity activity = this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.kbm.R.layout.vierundzwanzig_h_termin);
        contentView = (NewViewContent) findViewById(com.kbm.R.id.view_content);
        navigationBackground = (LinearLayout) findViewById(com.kbm.R.id.navigation_background);

        // initNavigation runs before buildNavigation, which receives the navigation data from
        // appData.
        loadFooterLogos(activity);
        initNavigation(activity);
        buildNavigation(activity, appData.getNavigationData());

        // Menu button
        menuButton = (ImageView) findViewById(com.kbm.R.id.btn_menu);
        spaceLayout = (RelativeLayout) findViewById(com.kbm.R.id.space);

        menuButton.setOnClickListener(new Termin24hPanelShowClick(this));
        menuButton.setOnTouchListener(new TerminTouchNoop(this));

        initHomeButton(activity);
        applyBackground(activity);
        setHeaderTextColor(activity, com.kbm.R.id.tv_text1);
        setHeaderTextColor(activity, com.kbm.R.id.tv_text3);
        setHeaderTextColor(activity, com.kbm.R.id.tv_text2);

        // Termin button
        terminButton = (ImageView) findViewById(com.kbm.R.id.btn_termin);
        terminButton.setOnClickListener(new Termin24hOpenClick(this));
        terminButton.setOnTouchListener(new Termin24hDimTouch(this));

        // Schnellstarter
        initSchnellstarter(activity);

        // Servicetermin_24h image
        servicetermin24hImage = (ImageView) findViewById(com.kbm.R.id.servicetermin_24h);
        bitmapOptions = new BitmapFactory.Options();
        // Decoded images are treated as 240 dpi and scaled to the device density; on a 480 dpi
        // screen a 100-pixel-wide image decodes 200 pixels wide.
        bitmapOptions.inDensity = 240;
        bitmapOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        bitmapOptions.inScaled = true;

        buttonBitmap = BitmapFactory.decodeResource(
                getResources(), com.kbm.R.drawable.btn_schwarz_transparent, bitmapOptions);
        terminButton.setImageBitmap(buttonBitmap);

        // A missing file only prints a stack trace; the image view stays empty and
        // servicetermin24hBitmap stays null, which the null check in onStop allows for.
        try {
            servicetermin24hBitmap = BitmapFactory.decodeStream(
                    new FileInputStream(getFilesDir() + "/image_pakage_data/Servicetermin/servicetermin_24h@2x.png"),
                    null, bitmapOptions);
            servicetermin24hImage.setImageBitmap(servicetermin24hBitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resources are released only when navLaunched is 1; resetting it to 0 makes a later
        // onStop skip this block until the flag is set to 1 again.
        if (NavigationActivity.navLaunched == 1) {
            // The views go through releaseImageView before their bitmaps are recycled, because
            // drawing a recycled bitmap throws.
            releaseImageView(servicetermin24hImage);
            releaseImageView(terminButton);

            if (servicetermin24hBitmap != null) {
                servicetermin24hBitmap.recycle();
                // Setting the field to null after recycle keeps a later pass from recycling the
                // same bitmap twice.
                servicetermin24hBitmap = null;
            }
            if (buttonBitmap != null) {
                buttonBitmap.recycle();
                buttonBitmap = null;
            }
            releaseImageView(homeButton);
            if (logoBitmap != null) {
                logoBitmap.recycle();
                logoBitmap = null;
            }
            // System.gc only requests a collection, and the runtime may ignore it.
            System.gc();
            NavigationActivity.navLaunched = 0;
        }
    }
}
