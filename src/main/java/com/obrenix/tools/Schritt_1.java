/*
 * Shows an address line, with a progress bar in its place while no address is stored. onCreate
 * first calls appData.n with "leer" and 4, then checks appData.ra()[4]. While that entry is
 * "leer", it obtains the LocationManager, attaches a SchrittLocationListener holding the address
 * view and progress bar, and requests updates from every provider. Otherwise it shows the stored
 * text at once. onDestroy unregisters the location listener, and onStop frees the button and icon
 * bitmaps only while navLaunched is 1, then clears that flag.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import datenbank.RouteHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import obtefen.NewViewContent;

public class Schritt_1 extends NavigationActivity
{
    TextView addressText;

    ImageView warningIcon;

    LinearLayout navigationBackground;

    Bitmap warningBitmap;

    ImageView menuButton;

    RelativeLayout spaceLayout;

    ProgressBar progressBar5;

    ImageView backButton;
    ImageView nextButton;
    ImageView reloadButton;

    Bitmap backButtonBitmap;
    Bitmap nextButtonBitmap;
    Bitmap reloadButtonBitmap;

    Intent intent = null;

    /**
     * Guards the location setup in onCreate: the manager and listener are created only while this
     * is 0, and it is set to 1 immediately.
     */
    int locationRequested = 0;
    int loadState = 0;
    int counter16 = 0;
    BitmapFactory.Options decodeOptions;
    
    Activity activity = this;
    
    // created with the fields, before onCreate assigns any views
    RouteHelper addressLocator = new RouteHelper(activity, appData, addressText, progressBar5);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.schritt_eins);
        
        // Called before any view lookup. The checks further down compare appData.ra()[4] with the
        // same string "leer".
        appData.n(new String[] {"leer"}, new int[] {4});

        contentView=(NewViewContent) findViewById(R.id.view_content);
        navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);

        // These local views, not the fields addressText and progressBar5, are what the location
        // listener and the reload listener receive.
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
        TextView addressView = (TextView) findViewById(R.id.tv_adresse);

        initNavigation(activity);
        buildNavigation(activity, appData.ja());

        menuButton = (ImageView) findViewById(R.id.btn_menu);
        spaceLayout = (RelativeLayout) findViewById(R.id.space);
        menuButton.setOnClickListener(new Schritt1ShowClickListener(this));
        menuButton.setOnTouchListener(new Schritt1TouchListener(this));

        initHomeButton(activity);
        
        initSchnellstarter(activity);

        applyBackground(activity);

        setHeaderTextColor(activity, R.id.TextView06);
        setHeaderTextColor(activity, R.id.TextView02);
        setHeaderTextColor(activity, R.id.textView1);
        setHeaderTextColor(activity, R.id.TextView01);
        setHeaderTextColor(activity, R.id.TextView03);
        setHeaderTextColor(activity, R.id.TextView07);
        setHeaderTextColor(activity, R.id.tv_adresse);

        setHeaderBackground(activity, R.id.View01);
        setHeaderBackground(activity, R.id.View02);
        setHeaderBackground(activity, R.id.View03);
        setHeaderBackground(activity, R.id.View04);
        setHeaderBackground(activity, R.id.View032);

        // Starts in the loading state with the spinner shown and the address hidden; the else
        // branch below reverses this when an address is already stored.
        progressBar.setVisibility(View.VISIBLE);
        addressView.setVisibility(View.INVISIBLE);

        // "leer" marks that no address has been determined yet
        if(appData.ra()[4].equals("leer"))
        {

            if(locationRequested == 0)
            {
                locationRequested = 1;
                addressLocator.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);


                addressLocator.locationListener = new SchrittLocationListener(this, addressView, progressBar);
            }

        }
        else
        {
            addressView.setText(appData.ra()[4]);

            // Keeping the address on one line with an ellipsis at the end stops a long address
            // from wrapping.
            addressView.setSingleLine(true);

            addressView.setEllipsize(TextUtils.TruncateAt.END);

            progressBar.setVisibility(View.INVISIBLE);
            addressView.setVisibility(View.VISIBLE);
        }

        reloadButton = (ImageView) findViewById(R.id.btn_reload);
        // Reads the last backStack entry, so backStack must hold at least one class here; an empty
        // list would make the index -1.
        if(backStack.get(backStack.size() - 1) == Unfallhilfe.class)
        {
            reloadButton.setVisibility(View.VISIBLE);
        }
        else
        {
            reloadButton.setVisibility(View.INVISIBLE);
        }

        reloadButton.setOnClickListener(new SchrittLocationClickListener(this, progressBar, addressView));
        reloadButton.setOnTouchListener(new Schritt1TouchListener2(this));

        backButton = (ImageView) findViewById(R.id.btn_zurueck);
        backButton.setOnClickListener(new Schritt1ClickListener(this));
        backButton.setOnTouchListener(new Schritt1TouchFilter(this));
        nextButton = (ImageView) findViewById(R.id.btn_weiter);
        nextButton.setOnClickListener(new Schritt1NextClick(this));
        nextButton.setOnTouchListener(new Schritt1ButtonTouchFilter(this));

        loadState = 1;

        // Runs under the same "leer" condition as the branch above and relies on that branch
        // having set locationManager. A minTime and minDistance of 0 ask each provider to report
        // as often as it can.
        if(appData.ra()[4].equals("leer"))
        {
            List<String> providerList = addressLocator.locationManager.getAllProviders();
            for(int i = 0; i < providerList.size(); ++i)
            {
                addressLocator.locationManager.requestLocationUpdates(providerList.get(i), 0, 0, addressLocator.locationListener);
            }
        }

        try
        {
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inDensity = 240;
            decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
            decodeOptions.inScaled = true;

            warningIcon = (ImageView) findViewById(R.id.warnung);

            // All four streams are opened before any decode, so one missing file leaves all four
            // images unset, although warningIcon has already been looked up. Scaling is
            // densityDpi/240; for example, a 90 px wide asset becomes 120 px on a 320 dpi screen.
            FileInputStream zButton = new FileInputStream(getFilesDir() + 
                "/image_pakage_data/Button/btn_zurueck@2x.png");
            FileInputStream wButton = new FileInputStream(getFilesDir() + 
                "/image_pakage_data/Button/btn_weiter@2x.png");
            FileInputStream rButton = new FileInputStream(getFilesDir() + 
                "/image_pakage_data/Button/btn_reload@2x.png");
            FileInputStream warnung = new FileInputStream(getFilesDir() + 
                "/image_pakage_data/Icons/icon_warnzeichen@2x.png");

            backButtonBitmap = BitmapFactory.decodeStream(zButton, null, decodeOptions);
            backButton.setImageBitmap(backButtonBitmap);
            nextButtonBitmap = BitmapFactory.decodeStream(wButton, null, decodeOptions);
            nextButton.setImageBitmap(nextButtonBitmap);
            reloadButtonBitmap = BitmapFactory.decodeStream(rButton, null, decodeOptions);
            reloadButton.setImageBitmap(reloadButtonBitmap);

            warningBitmap = BitmapFactory.decodeStream(warnung, null, decodeOptions);
            warningIcon.setImageBitmap(warningBitmap);
        }
        catch (FileNotFoundException e) {e.printStackTrace();}
    }
    
    @Override
    public void onDestroy()
    {
        // Unregisters the listener before teardown so the location manager stops delivering
        // updates to a listener that holds this activity's views. It is skipped when onCreate
        // never set both.
        if(addressLocator.locationManager != null && addressLocator.locationListener != null)
        {
            addressLocator.locationManager.removeUpdates(addressLocator.locationListener);
        }
        super.onDestroy();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Same one-time cleanup as the other screens: it runs while navLaunched is 1, releases
        // each view before recycling its bitmap, nulls every freed bitmap and resets the flag to
        // 0.
        if(navLaunched == 1)
        {
            releaseImageView(warningIcon);
            if(warningBitmap != null)
            {
                warningBitmap.recycle();
                warningBitmap = null;
            }
            releaseImageView(homeButton);
            releaseImageView(backButton);
            releaseImageView(nextButton);
            releaseImageView(reloadButton);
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
            if(nextButtonBitmap != null)
            {
                nextButtonBitmap.recycle();
                nextButtonBitmap = null;
            }
            if(reloadButtonBitmap != null)
            {
                reloadButtonBitmap.recycle();
                reloadButtonBitmap = null;
            }
            System.gc();
            navLaunched= 0;
        }
    }
}
