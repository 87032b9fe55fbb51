/*
 * Map screen. It sets up the shared navigation inherited from NavigationActivity, then shows a
 * route with RouteHelper: the address in appData.ra()[1] is geocoded to the target point and drawn
 * together with the two numbers in ra()[2] and ra()[3]. It loads a back-button image from the
 * files directory, scaled for the screen, and in onStop frees that image and the logo bitmap when
 * another screen was launched.
 */
package com.obrenix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kbm.R;

import datenbank.RouteHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import obtefen.NewViewContent;

public class MapMainActivity extends NavigationActivity {
    Bitmap backButtonBitmap;
    BitmapFactory.Options bitmapOptions;
    ImageView menuButton;
    LinearLayout navigationBackground;
    int selectedIndex = 0;
    RelativeLayout spaceLayout;
    ImageView backButton;
    android.support.v4.app.FragmentActivity mapContext = this;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map);
        this.bitmapOptions = new BitmapFactory.Options();
        BitmapFactory.Options options = this.bitmapOptions;
        // Images are treated as 240 dpi and scaled to the device density: on a 480 dpi screen a
        // 100-pixel-wide image decodes 200 pixels wide, on 160 dpi about 67.
        options.inDensity = 240;
        options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        this.bitmapOptions.inScaled = true;
        this.contentView = (NewViewContent) findViewById(R.id.view_content);
        this.navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
        initNavigation(this.mapContext);
        applyBackground(this.mapContext);
        buildNavigation(this.mapContext, this.appData.ja());
        this.menuButton = (ImageView) findViewById(R.id.btn_menu);
        this.spaceLayout = (RelativeLayout) findViewById(R.id.space);
        this.menuButton.setOnClickListener(new MenuButtonClickListener(this));
        this.menuButton.setOnTouchListener(new MenuTouchListener(this));
        initHomeButton(this.mapContext);
        initSchnellstarter(this.mapContext);
        this.backButton = (ImageView) findViewById(R.id.btn_zurueck_map);
        this.backButton.setOnClickListener(new BackButtonClickListener(this));
        this.backButton.setOnTouchListener(new MapImageTouchFilter(this));
        TextView laden = (TextView) findViewById(R.id.tv_route_laden);
        RouteHelper routeHelper = new RouteHelper(this, this.appData, laden, (ProgressBar) findViewById(R.id.pb_route_laden));
        com.google.android.gms.maps.model.LatLng zielcoord = RouteHelper.parseLatLng(routeHelper.geocode(this.appData.ra()[1]));
        double lat = zielcoord.latitude;
        double lng = zielcoord.longitude;
        routeHelper.initMap(this.mapContext);
        // initMap runs before showRoute. ra()[2] and ra()[3] must be numeric strings, otherwise
        // Double.valueOf throws NumberFormatException and onCreate fails.
        routeHelper.showRoute(this.mapContext, Double.valueOf(this.appData.ra()[2]).doubleValue(), Double.valueOf(this.appData.ra()[3]).doubleValue(), lat, lng);
        try {
            // If the file is missing, this is only logged and the back button keeps the image the
            // layout gave it.
            this.backButtonBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png"), null, this.bitmapOptions);
            this.backButton.setImageBitmap(this.backButtonBitmap);
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public void onStop() {
        super.onStop();
        // Release happens only when navLaunched is 1. Each bitmap field is set to null after
        // recycle, so nothing later draws or recycles a recycled bitmap.
        if (NavigationActivity.navLaunched == 1) {
            releaseImageView(this.homeButton);
            releaseImageView(this.backButton);
            Bitmap bitmap = this.logoBitmap;
            if (bitmap != null) {
                bitmap.recycle();
                this.logoBitmap = null;
            }
            bitmap = this.backButtonBitmap;
            if (bitmap != null) {
                bitmap.recycle();
                this.backButtonBitmap = null;
            }
            System.gc();
            NavigationActivity.navLaunched = 0;
        }
    }
}
