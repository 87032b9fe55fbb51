/*
 * Screen with three image buttons whose pictures, like the top background, are read from PNG files
 * under the app's files directory instead of from resources. onCreate sets up the shared
 * navigation from NavigationActivity, wires the click and touch listeners, and then decodes each
 * file at its stored pixel size into its ImageView. onStop frees these bitmaps and views only when
 * navLaunched is 1, which the listeners set just before starting another activity, and then resets
 * the flag.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import com.obrenix.NavigationActivity;
import com.kbm.R;
import obtefen.NewViewContent;

public class Unfallhilfe extends NavigationActivity {
    int savedValue = 0;
    Bitmap topBackgroundBitmap;
    Bitmap unfallButtonBitmap;
    Bitmap rufnummernBitmap;
    Bitmap schadenmeldungBitmap;
    /**
     * One options object is shared by all four decodes; inScaled is turned off before the first
     * decode.
     */
    BitmapFactory.Options decodeOptions;
    ImageView topBackground;
    ImageView unfallButton;
    ImageView rufnummernButton;
    ImageView schadenmeldungButton;
    ImageView menuButton;
    LinearLayout navigationBackground;
    RelativeLayout spaceLayout;
    Activity activity = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unfallhilfe);
        this.contentView = (NewViewContent) findViewById(R.id.view_content);
        this.navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
        loadFooterLogos(this.activity);
        initNavigation(this.activity);
        buildNavigation(this.activity, appData.navItemTextJa2());
        this.menuButton = (ImageView) findViewById(R.id.btn_menu);
        this.spaceLayout = (RelativeLayout) findViewById(R.id.space);
        this.menuButton.setOnClickListener(new UnfallhilfeShowListener(this));
        this.menuButton.setOnTouchListener(new UnfallhilfeTouchListener(this));
        initHomeButton(this.activity);
        applyBackground(this.activity);
        this.unfallButton = (ImageView) findViewById(R.id.btn_unfall);
        this.unfallButton.setOnClickListener(new UnfallhilfeSchrittListener(this));
        this.unfallButton.setOnTouchListener(new UnfallhilfePressFilter(this));
        this.rufnummernButton = (ImageView) findViewById(R.id.btn_rufnummern);
        this.rufnummernButton.setOnClickListener(new UnfallhilfeCallListListener(this));
        this.rufnummernButton.setOnTouchListener(new UnfallhilfeAltPressFilter(this));
        this.schadenmeldungButton = (ImageView) findViewById(R.id.btn_schadenmeldung);
        this.schadenmeldungButton.setOnClickListener(new UnfallhilfeBackListener(this));
        this.schadenmeldungButton.setOnTouchListener(new UnfallhilfeTouchFeedback(this));
        initSchnellstarter(this.activity);
        this.topBackground = (ImageView) findViewById(R.id.bg_top);
        this.decodeOptions = new BitmapFactory.Options();
        // With inScaled off, each PNG keeps its file pixel size instead of being rescaled for
        // screen density; for example, a 640-pixel-wide @2x image stays 640 pixels wide.
        this.decodeOptions.inScaled = false;
        // The streams are declared outside try so the finally block can close whichever ones were
        // opened; closeStream skips the null ones.
        FileInputStream bg_stream = null;
        FileInputStream icon_save_stream = null;
        FileInputStream icon_unten_stream = null;
        FileInputStream icon_nummer_stream = null;
        try {
            // All four files are opened before any decode, so one missing file raises
            // FileNotFoundException before any image is set.
            bg_stream = new FileInputStream(getFilesDir() + "/image_pakage_data/Unfallhilfe/bg_unfallhilfe@2x.png");
            icon_save_stream = new FileInputStream(getFilesDir() + "/image_pakage_data/Unfallhilfe/btn_schadenmeldung@2x.png");
            icon_unten_stream = new FileInputStream(getFilesDir() + "/image_pakage_data/Unfallhilfe/btn_unfall_was_tun@2x.png");
            icon_nummer_stream = new FileInputStream(getFilesDir() + "/image_pakage_data/Unfallhilfe/btn_wichtige_rufnummern@2x.png");

            this.topBackgroundBitmap = BitmapFactory.decodeStream(bg_stream, null, this.decodeOptions);
            this.topBackground.setImageBitmap(this.topBackgroundBitmap);
            this.schadenmeldungBitmap = BitmapFactory.decodeStream(icon_save_stream, null, this.decodeOptions);
            this.schadenmeldungButton.setImageBitmap(this.schadenmeldungBitmap);
            this.unfallButtonBitmap = BitmapFactory.decodeStream(icon_unten_stream, null, this.decodeOptions);
            this.unfallButton.setImageBitmap(this.unfallButtonBitmap);
            this.rufnummernBitmap = BitmapFactory.decodeStream(icon_nummer_stream, null, this.decodeOptions);
            this.rufnummernButton.setImageBitmap(this.rufnummernBitmap);
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        } finally {
            // Runs on success and on failure, so the streams opened before a failed open are still
            // closed.
            closeStream(bg_stream);
            closeStream(icon_save_stream);
            closeStream(icon_unten_stream);
            closeStream(icon_nummer_stream);
        }
    }

    /**
     * Closing tolerates null, and a failed close is only printed, so the remaining streams still
     * get closed.
     */
    private static void closeStream(FileInputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // navLaunched is 1 only when a listener set it before starting another activity; a stop
        // without the flag keeps the bitmaps for when the user returns.
        if (NavigationActivity.navLaunched == 1) {
            // Each ImageView goes to releaseImageView before its bitmap is recycled, because a
            // view that still draws a recycled bitmap throws an exception.
            releaseImageView(this.topBackground);
            releaseImageView(this.unfallButton);
            releaseImageView(this.rufnummernButton);
            releaseImageView(this.schadenmeldungButton);
            // The null checks cover decodes that failed or never ran, and setting each field to
            // null afterwards stops a later pass from recycling a bitmap twice.
            if (this.topBackgroundBitmap != null) {
                this.topBackgroundBitmap.recycle();
                this.topBackgroundBitmap = null;
            }
            if (this.unfallButtonBitmap != null) {
                this.unfallButtonBitmap.recycle();
                this.unfallButtonBitmap = null;
            }
            if (this.rufnummernBitmap != null) {
                this.rufnummernBitmap.recycle();
                this.rufnummernBitmap = null;
            }
            if (this.schadenmeldungBitmap != null) {
                this.schadenmeldungBitmap.recycle();
                this.schadenmeldungBitmap = null;
            }
            // homeButton and logoBitmap come from NavigationActivity and are freed here along with
            // this screen's own images.
            releaseImageView(this.homeButton);
            if (this.logoBitmap != null) {
                this.logoBitmap.recycle();
                this.logoBitmap = null;
            }
            // This only asks the runtime to collect garbage; it does not ensure the memory is
            // reclaimed at once.
            System.gc();
            // After the reset, a later stop frees nothing unless another launch sets the flag to 1
            // again.
            NavigationActivity.navLaunched = 0;
        }
    }
}
