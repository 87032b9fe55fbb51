/*
 * Shows the battery monitor info screen with its text and a close button. The close image is read
 * from the app's files directory and scaled to the screen density. onStop recycles it once per
 * launch while the inherited navLaunched flag is 1, then resets the flag.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import obtefen.NewViewContent;

public class Batteriemonitor_info extends NavigationActivity {

    ImageView closeButton;
    Activity activity = this;
    BitmapFactory.Options decodeOptions;
    Bitmap closeBitmap;
    int density = 0;

    /**
     * Initializes the display and shows the images
     * used on the battery monitor info screen
     *
     * @param savedInstanceState - Old app state to restore, if there is one
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout
        setContentView(R.layout.bm_info);

        // Set content container
        contentView = (NewViewContent) findViewById(R.id.view_content);

        // Set background
        applyBackground(activity);

        // Info-text
        TextView infoText = (TextView) findViewById(R.id.tv_batterie_info);
        // Set text color
        infoText.setTextColor(Color.parseColor(appData.getColors()[3]));

        closeButton = (ImageView) findViewById(R.id.impressum_schliessen);
        closeButton.setOnClickListener(new BatteriemonitorInfoScrollListener(this));
        // Add OnTouchListener
        closeButton.setOnTouchListener(new BatteriemonitorPressFilter(this));

        FileInputStream stream = null;

        decodeOptions = new BitmapFactory.Options();
        // The file is treated as a 240 dpi image and scaled by densityDpi / 240: a 100 px wide
        // image becomes 200 px on a 480 dpi screen and about 67 px on a 160 dpi screen.
        decodeOptions.inDensity = 240;
        decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        decodeOptions.inScaled = true;

        try {
            // If the file is missing, the exception skips setImageBitmap, so the button keeps
            // whatever image the layout gave it and closeBitmap stays null.
            stream = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_schliessen_nach_unten@2x.png");
            closeBitmap = BitmapFactory.decodeStream(stream, null, decodeOptions);
            closeButton.setImageBitmap(closeBitmap);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        // Unregister
        if (navLaunched == 1) {

            // Free image memory
            releaseImageView(closeButton);

            // Nulling after recycle lets the null check skip this bitmap on a later pass.
            if (closeBitmap != null) {
                closeBitmap.recycle();
                closeBitmap = null;
            }

            System.gc();

            navLaunched = 0;
        }
    }
}
