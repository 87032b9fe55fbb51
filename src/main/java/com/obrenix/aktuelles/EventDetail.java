/*
 * Shows one selected news event: the title, content and date come from the application's selected
 * entry. The event image is downloaded from that entry's address on a background task. Navigation,
 * home button, quick starter and background are set up through the base activity. Two segmented
 * buttons change the content text size through a shared textSize field starting at 14. The back
 * button image is decoded from the app's internal files and scaled to the screen density. onStop
 * frees views and bitmaps only when navLaunched is 1, then clears that flag.
 */
package com.obrenix.aktuelles;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import datenbank.GlobaleDaten;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import obtefen.NewViewContent;

public class EventDetail extends NavigationActivity
{

    /**
     * Passed to the base-class helpers that take an Activity.
     */
    Activity activity = this;

    // define buttons and layouts
    LinearLayout navigationBackground;
    RelativeLayout space;

    ImageView menuButton;
    ImageView backButton;
    ImageView plusButton;
    ImageView minusButton;
    ImageView newsImage;

    /**
     * Shared with the font size listeners, which read and write it; setTextSize(float) interprets
     * it in scaled pixels.
     */
    float textSize;

    // hold a bitmap options
    BitmapFactory.Options decodeOptions;

    /**
     * Both are written on the task's background thread and read on the UI thread in
     * onProgressUpdate.
     */
    Bitmap newsBitmap;
    BitmapDrawable newsDrawable;

    /**
     * Held so onStop can recycle it; it stays null if the image file is missing.
     */
    Bitmap backButtonBitmap;

    int counter4 = 0;

    @Override
    public void onCreate (Bundle b)
    {
        super.onCreate (b);

        setContentView (R.layout.eventdetail);

        // contentView is a field inherited from the base activity, not declared here.
        contentView = (NewViewContent) findViewById (R.id.view_content);
        navigationBackground = (LinearLayout) findViewById (R.id.navigation_background);

        // fetch application level data
        GlobaleDaten data = (GlobaleDaten) getApplication();

        initNavigation (activity);
        buildNavigation (activity, data.getNavigationItems());
        menuButton = (ImageView) findViewById (R.id.btn_menu);
        space = (RelativeLayout) findViewById (R.id.space);
        menuButton.setOnClickListener (new EventDetailShowListener (EventDetail.this));
        menuButton.setOnTouchListener (new EventDetailTouchListener (EventDetail.this));
        setHeaderTextColor (activity, R.id.ueberschrift);
        setHeaderTextColor (activity, R.id.inhalt);

        //Home Button initialisieren
        initHomeButton (activity);

        // schnellstarter initialisieren
        initSchnellstarter (activity);

        applyBackground (activity);

        backButton = (ImageView) findViewById (R.id.btnZurueck);
        backButton.setOnClickListener (new EventDetailCloseListener (EventDetail.this));
        backButton.setOnTouchListener (new EventDetailPressListener (EventDetail.this));

        // fetch defined text views in EventDetail Window
        TextView ueberschrift = (TextView) findViewById (R.id.ueberschrift);
        TextView inhalt = (TextView) findViewById (R.id.inhalt);
        TextView datum = (TextView) findViewById (R.id.datum);
        newsImage = (ImageView) findViewById (R.id.bild);

        // know images by IDs
        plusButton = (ImageView) findViewById (R.id.btn_plus);
        minusButton = (ImageView) findViewById (R.id.btn_minus);

        // Segmented Control vorbereiten
        plusButton.setBackgroundResource (R.drawable.segmented_control_left);
        minusButton.setBackgroundResource (R.drawable.segmented_control_right);

        // initial text size
        textSize = 14;

        // set textsize
        inhalt.setTextSize (textSize);

        // set click listener for F+
        plusButton.setOnClickListener (new FontIncreaseListener (EventDetail.this, inhalt));
        plusButton.setOnTouchListener (new LeftSegmentTouchListener (EventDetail.this));

        // set click listener for F-
        minusButton.setOnClickListener (new FontDecreaseListener (EventDetail.this, inhalt));
        minusButton.setOnTouchListener (new RightSegmentTouchListener (EventDetail.this));

        // fill the text fields with values from the application data
        ueberschrift.setText (data.getSelectedEntry()[0]);
        inhalt.setText (data.getSelectedEntry()[2]);
        datum.setText (data.getSelectedEntry()[3]);

        // scale the back button image to the screen density
        decodeOptions = new BitmapFactory.Options();
        // The file is declared as drawn for 240 dpi, and with inScaled the decoder multiplies by
        // target/240. For example, a 480 dpi screen doubles the size and a 160 dpi screen gives
        // two thirds.
        decodeOptions.inDensity = 240;
        decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        decodeOptions.inScaled = true;
        try
        {
            // define input stream pointing to where the image is placed
            String path = getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png";
            FileInputStream is = new FileInputStream (path);

            // decode the back button image
            backButtonBitmap = BitmapFactory.decodeStream (is, null, decodeOptions);
            backButton.setImageBitmap (backButtonBitmap);
        }
        // throws in case of file not found
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        // Started last, after newsImage has been found, because the task's progress callback
        // writes into it.
        new ImageLoadTask().execute();

    }

    /**
     * Opens a stream to selected entry slot 5, decodes it and wraps it in a drawable.
     * publishProgress runs even after a failure, so a failed load leaves newsDrawable null and the
     * image view is cleared.
     */
    public class ImageLoadTask extends AsyncTask<Void, Integer, Void>
    {

        @Override
        protected Void doInBackground (Void... Void)
        {
            try
            {
                InputStream is = new URL (appData.getSelectedEntry()[5]).openStream();
                newsBitmap = BitmapFactory.decodeStream (is);

                newsDrawable = new BitmapDrawable (newsBitmap);
            }
            // throws in case of an invalid image address
            catch (MalformedURLException e)
            {
                e.printStackTrace();
            }
            // throws in case the image can't be read
            catch (IOException e)
            {
                e.printStackTrace();
            }

            // publishProgress hands the result to the UI thread; onPostExecute is not used.
            publishProgress (1);

            return null;
        }

        @Override
        protected void onProgressUpdate (Integer... progress)
        {

            newsImage.setImageDrawable (newsDrawable);

        }


    }

    @Override
    public void onStop()
    {
        super.onStop();

        // Cleanup runs only when navLaunched is 1, the value set before starting a detail screen,
        // and the flag is reset to 0 afterwards so the cleanup does not repeat.
        if (navLaunched == 1)
        {
            // The views are released before the bitmaps behind them are recycled.
            releaseImageView (homeButton);
            releaseImageView (backButton);

            if (logoBitmap != null)
            {
                logoBitmap.recycle();
                logoBitmap = null;
            }

            if (backButtonBitmap != null)
            {
                backButtonBitmap.recycle();
                backButtonBitmap = null;
            }

            // Recycled bitmaps are set to null so their references are dropped before System.gc()
            // is called.
            System.gc();

            navLaunched = 0;
        }
    }
}
