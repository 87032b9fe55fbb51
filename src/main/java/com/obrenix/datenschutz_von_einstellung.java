/*
 * Privacy screen that inflates the datenschutz layout, applies the shared background and home
 * button, hides the scroll block and menu button, and colours both text views. It also loads the
 * back button image from the app's files directory and gives that button a click listener and a
 * touch dim listener. onStop frees that image only when navLaunched is 1, then resets the flag.
 */
package com.obrenix;

import android.view.View;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import obtefen.NewViewContent;

public class datenschutz_von_einstellung extends NavigationActivity
{

    Activity activity;
    ImageView backButton;
    ImageView menuButton;
    Bitmap backButtonBitmap;
    BitmapFactory.Options bitmapOptions;
    int counter7;

    public datenschutz_von_einstellung()
    {
        counter7 = 0;
        // Keeps the instance as an Activity reference for the helper calls in onCreate.
        activity = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.datenschutz);

        contentView = (NewViewContent)findViewById(R.id.view_content);
        applyBackground(activity);
        initHomeButton(activity);

        RelativeLayout relativelayout = (RelativeLayout)findViewById(R.id.scrollBlock);
        menuButton = (ImageView)findViewById(R.id.btn_menu);

        // The views keep their layout space.
        relativelayout.setVisibility(View.INVISIBLE);
        menuButton.setVisibility(View.INVISIBLE);
        setHeaderTextColor(activity, R.id.text_datenschutz);
        setHeaderTextColor(activity, R.id.inhalt_datenschutz);
        backButton = (ImageView)findViewById(R.id.btnZurueck);
        backButton.setOnClickListener(new PrivacyClickListener(this));
        backButton.setOnTouchListener(new PrivacyTouchDimListener(this));
        bitmapOptions = new BitmapFactory.Options();
        // The image is treated as 240 dpi and scaled to the screen, for example to two thirds of
        // its size on a 160 dpi screen.
        bitmapOptions.inDensity = 240;
        bitmapOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        bitmapOptions.inScaled = true;

        try
        {

            backButtonBitmap = BitmapFactory.decodeStream(new FileInputStream((new StringBuilder()).append(getFilesDir()).append("/image_pakage_data/Button/btn_zurueck@2x.png").toString()), null, bitmapOptions);
            backButton.setImageBitmap(backButtonBitmap);
        }

        catch(FileNotFoundException fileNotFoundException)
        {
            // A missing file only logs the trace; backButtonBitmap then stays null, which the null
            // check in onStop allows for.
            fileNotFoundException.printStackTrace();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // navLaunched comes from NavigationActivity; at any value other than 1, stopping keeps the
        // image, and resetting to 0 stops a later stop from releasing it again until the flag is
        // set once more.
        if (navLaunched == 1)
        {
            releaseImageView(backButton);
            if (backButtonBitmap != null) {
                // Recycling frees the pixel memory; setting the field to null lets the check above
                // skip it on a later stop.
                backButtonBitmap.recycle();
                backButtonBitmap = null;
            }
            System.gc();
            navLaunched = 0;
        }
    }
}
