/*
 * Runs the battery monitor screen. onCreate builds the layout and shared navigation, decodes the
 * fill images from app resources and the backgrounds and icons from PNG files under the app's
 * files directory, shows the device maker, model and Android release, and registers a
 * BatteryLevelReceiver for ACTION_BATTERY_CHANGED. onStop undoes that work once per launch: while
 * the inherited navLaunched flag is 1 it unregisters the receiver, clears the image views,
 * recycles every bitmap and resets the flag to 0. The bitmap fields are shared by both callbacks,
 * so a bitmap decoded in onCreate needs its own null check and recycle in onStop.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import obtefen.NewViewContent;

public class Batteriemonitor extends NavigationActivity {

    /**
     * Package-private, so classes in this package that are built with this activity, such as the
     * receiver, can read and set them.
     */
    TextView percentText, musicText, videoText, internetText, speakText, standbyText;
    LinearLayout navigationBackground;
    Activity activity = this;
    ImageView akkuImage, backgroundImage, infoButton, percentBackground, batteryLight, musicIcon, videoIcon,
            internetIcon, speakIcon, upDownButton, menuButton;
    /**
     * Each of these twelve bitmaps is recycled and set to null in onStop, so after that it must be
     * decoded again before use.
     */
    Bitmap greenFillBitmap, redFillBitmap, greenBackgroundBitmap, redBackgroundBitmap, infoIconBitmap, percentBitmap,
            lightBitmap, musicBitmap, videoBitmap, internetBitmap, speakBitmap, upDownBitmap;
    BitmapFactory.Options decodeOptions;
    RelativeLayout spaceLayout;
    int counter10 = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.batteriemonitor);

        // Set content container
        contentView = (NewViewContent) findViewById(R.id.view_content);

        // Navigation crossfade background
        navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);

        // Initialize navigation
        initNavigation(activity);

        // Load searchbar animations
        loadSchnellstarterAnims(activity, appData.getSchnellstarterAnims());

        // Set layout parameters
        TableRow.LayoutParams rlpSpace = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        rlpSpace.leftMargin = 10;
        rlpSpace.rightMargin = 10;

        // Load the navigation menu button and the free space
        menuButton = (ImageView) findViewById(R.id.btn_menu);
        spaceLayout = (RelativeLayout) findViewById(R.id.space);

        // Add OnClickListener
        menuButton.setOnClickListener(new BatteryShowClickListener(this));
        // Add OnTouchListener
        menuButton.setOnTouchListener(new BatteriemonitorTouchListener(this));

        // Initialize home button
        initHomeButton(activity);

        // With inScaled false, each bitmap keeps the pixel size stored in its source instead of
        // being scaled to the screen density; the one options object is reused for all twelve
        // decodes.
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inScaled = false;

        akkuImage = (ImageView) findViewById(R.id.akku_img);
        backgroundImage = (ImageView) findViewById(R.id.bm_bg);
        infoButton = (ImageView) findViewById(R.id.btn_info);
        percentBackground = (ImageView) findViewById(R.id.bm_bg_prozent);
        batteryLight = (ImageView) findViewById(R.id.bm_batterie_licht);
        musicIcon = (ImageView) findViewById(R.id.bm_icon_musik);
        videoIcon = (ImageView) findViewById(R.id.bm_icon_video);
        internetIcon = (ImageView) findViewById(R.id.bm_icon_internet);
        speakIcon = (ImageView) findViewById(R.id.bm_icon_sprechen);
        upDownButton = (ImageView) findViewById(R.id.bm_knopf_oben_unten);

        // The fill images come from bundled drawables, so they are decoded even when the image
        // files below are missing.
        greenFillBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bm_batterie_inhalt_gruen_1, decodeOptions);
        redFillBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bm_batterie_inhalt_rot_1, decodeOptions);
        // All ten files are opened before any is decoded, so a single missing file throws before
        // decoding starts and leaves all ten stream-based bitmap fields null.
        FileInputStream stream3 = null, stream4 = null, stream5 = null, stream6 = null, stream7 = null, stream8 = null, stream9 = null, stream10 = null, stream11 = null,
                stream12 = null;
        try {
            stream3 = new FileInputStream(getFilesDir() + "/image_pakage_data/Batteriemonitor/bm_bg_gruen@2x.png");
            stream4 = new FileInputStream(getFilesDir() + "/image_pakage_data/Batteriemonitor/bm_bg_rot@2x.png");
            stream5 = new FileInputStream(getFilesDir() + "/image_pakage_data/Batteriemonitor/bm_bg_prozent@2x.png");
            stream6 = new FileInputStream(getFilesDir() + "/image_pakage_data/Batteriemonitor/bm_batterie_licht@2x.png");
            stream7 = new FileInputStream(getFilesDir() + "/image_pakage_data/Batteriemonitor/bm_icon_musik@2x.png");
            stream8 = new FileInputStream(getFilesDir() + "/image_pakage_data/Batteriemonitor/bm_icon_video@2x.png");
            stream9 = new FileInputStream(getFilesDir() + "/image_pakage_data/Batteriemonitor/bm_icon_internet@2x.png");
            stream10 = new FileInputStream(getFilesDir() + "/image_pakage_data/Batteriemonitor/bm_icon_sprechen@2x.png");
            stream11 = new FileInputStream(getFilesDir() + "/image_pakage_data/Batteriemonitor/bm_knopf_oben_unten@2x.png");
            stream12 = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/info-icon-white@2x.png");

            greenBackgroundBitmap = BitmapFactory.decodeStream(stream3, null, decodeOptions);
            redBackgroundBitmap = BitmapFactory.decodeStream(stream4, null, decodeOptions);
            percentBitmap = BitmapFactory.decodeStream(stream5, null, decodeOptions);
            lightBitmap = BitmapFactory.decodeStream(stream6, null, decodeOptions);
            musicBitmap = BitmapFactory.decodeStream(stream7, null, decodeOptions);
            videoBitmap = BitmapFactory.decodeStream(stream8, null, decodeOptions);
            internetBitmap = BitmapFactory.decodeStream(stream9, null, decodeOptions);
            speakBitmap = BitmapFactory.decodeStream(stream10, null, decodeOptions);
            upDownBitmap = BitmapFactory.decodeStream(stream11, null, decodeOptions);
            infoIconBitmap = BitmapFactory.decodeStream(stream12, null, decodeOptions);
        } catch (FileNotFoundException e) {
            // The exception is only logged and setup continues, so setImageBitmap below then
            // receives null for those views.
            e.printStackTrace();
        }

        // The green fill and green background are shown at start; the red variants are decoded but
        // not put on a view here.
        akkuImage.setImageBitmap(greenFillBitmap);
        backgroundImage.setImageBitmap(greenBackgroundBitmap);
        infoButton.setImageBitmap(infoIconBitmap);
        percentBackground.setImageBitmap(percentBitmap);
        batteryLight.setImageBitmap(lightBitmap);
        musicIcon.setImageBitmap(musicBitmap);
        videoIcon.setImageBitmap(videoBitmap);
        internetIcon.setImageBitmap(internetBitmap);
        speakIcon.setImageBitmap(speakBitmap);
        upDownButton.setImageBitmap(upDownBitmap);


        // Set background
        applyBackground(activity);

        // Initialize search bar
        initSchnellstarter(activity);


        percentText = (TextView) findViewById(R.id.prozent);
        TextView modellName = (TextView) findViewById(R.id.modell);
        musicText = (TextView) findViewById(R.id.musik);
        videoText = (TextView) findViewById(R.id.video);
        internetText = (TextView) findViewById(R.id.internet);
        speakText = (TextView) findViewById(R.id.sprechen);
        standbyText = (TextView) findViewById(R.id.standby);

        String firmwareMake = android.os.Build.MANUFACTURER; // Samsung
        String firmwareModel = android.os.Build.MODEL; // Galaxy S5
        String firmwareVersion = android.os.Build.VERSION.RELEASE; // 7.0

        // Adapt text to device
        if (firmwareModel.startsWith(firmwareMake)) {
            // Taken when the model string already begins with the manufacturer (case-sensitive),
            // so the maker is not repeated; e.g. maker "Abc" and model "Abc One" give "Abc One.
            // Firmware: " plus the release.
            modellName.setText(capitalize(firmwareModel) + ". Firmware: " + capitalize(firmwareVersion));
        } else {
            // Otherwise the capitalized maker is put in front; e.g. maker "abc" and model "One"
            // give "Abc One. Firmware: " plus the release, whose first character stays unchanged
            // when it is a digit.
            modellName.setText(capitalize(firmwareMake) + " " + firmwareModel + ". Firmware: " + capitalize(firmwareVersion));
        }

        // Instantiate battery image view
        akkuImage = (ImageView) findViewById(R.id.akku_img);

        // Battery info opens when Infos button pressed
        infoButton.setOnClickListener(new BatteriemonitorInfoListener(this));
        // Add OnTouchListener
        infoButton.setOnTouchListener(new BatteriemonitorTouchDarkListener(this));

        // Intent broadcast battery receiver
        registerReceiver(this.receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

    }

    /**
     * Cleanup runs only while navLaunched is 1 and then sets it to 0, so a second onStop skips
     * both recycling and unregistering, which would throw IllegalArgumentException for a receiver
     * that is no longer registered.
     */
    @Override
    public void onStop() {
        super.onStop();

        // Unregister
        if (navLaunched == 1) {

            // If Intent broadcast is initialized
            if (this.receiver != null) {
                // Unregister broadcast receiver
                unregisterReceiver(this.receiver);
            }

            // Free image memory
            releaseImageView(akkuImage);
            releaseImageView(backgroundImage);
            releaseImageView(upDownButton);
            releaseImageView(infoButton);
            releaseImageView(percentBackground);
            releaseImageView(batteryLight);
            releaseImageView(musicIcon);
            releaseImageView(videoIcon);
            releaseImageView(internetIcon);
            releaseImageView(speakIcon);
            releaseImageView(homeButton);

            // Free graphic memory
            if (logoBitmap != null) {
                // Views are released before the bitmaps are recycled, because a recycled bitmap
                // cannot be drawn. Each field is nulled after recycle so a later pass does not
                // recycle it twice; logoBitmap is not declared here and comes from the base class.
                logoBitmap.recycle();
                logoBitmap = null;
            }
            if (greenFillBitmap != null) {
                greenFillBitmap.recycle();
                greenFillBitmap = null;
            }
            if (redFillBitmap != null) {
                redFillBitmap.recycle();
                redFillBitmap = null;
            }
            if (greenBackgroundBitmap != null) {
                greenBackgroundBitmap.recycle();
                greenBackgroundBitmap = null;
            }
            if (redBackgroundBitmap != null) {
                redBackgroundBitmap.recycle();
                redBackgroundBitmap = null;
            }
            if (infoIconBitmap != null) {
                infoIconBitmap.recycle();
                infoIconBitmap = null;
            }
            if (percentBitmap != null) {
                percentBitmap.recycle();
                percentBitmap = null;
            }
            if (lightBitmap != null) {
                lightBitmap.recycle();
                lightBitmap = null;
            }
            if (musicBitmap != null) {
                musicBitmap.recycle();
                musicBitmap = null;
            }
            if (videoBitmap != null) {
                videoBitmap.recycle();
                videoBitmap = null;
            }
            if (internetBitmap != null) {
                internetBitmap.recycle();
                internetBitmap = null;
            }
            if (speakBitmap != null) {
                speakBitmap.recycle();
                speakBitmap = null;
            }
            if (upDownBitmap != null) {
                upDownBitmap.recycle();
                upDownBitmap = null;
            }

            // Only a request to the runtime; the bitmaps were already released by recycle above.
            System.gc();

            navLaunched = 0;
        }
    }

    /**
     * Created by the field initializers when the activity is constructed, so it is non-null when
     * onCreate registers it even though it is declared below the methods; because
     * ACTION_BATTERY_CHANGED is sticky, registering delivers the current battery state at once.
     */
    private BroadcastReceiver receiver = new BatteryLevelReceiver(this);

    /**
     * Uppercases only the first character: "abc" gives "Abc", "ABC" stays "ABC", and null or ""
     * gives "". Characters with no uppercase form, such as digits, are left unchanged.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }

    }

}
