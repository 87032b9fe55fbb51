/*
 * Imprint page reached from the settings. onCreate sets up the header color, navigation and
 * background through NavigationActivity helpers and hides the menu button. It wires click and
 * touch-dimming listeners to the back button, then loads the button's image from app files, scaled
 * to the device density. onStop releases that image when navLaunched is 1.
 */
package com.obrenix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import obtefen.NewViewContent;

public class impressum_von_einstellung extends NavigationActivity
{

    // BUTTONS
    ImageView zurueckButton;
    /**
     * The menu button exists in the layout but is made invisible on this page.
     */
    ImageView btn_menu;

    // BITMAPS
    Bitmap btnZurueckBitmap;

    int flag = 0;

    // OPTION
    BitmapFactory.Options bitmapOptions;

    /**
     * The field initializer runs at construction, so the field already refers to this activity
     * when the helpers receive it in onCreate.
     */
    Activity activity = this;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.impressum_startseite);

        // contentView is an inherited field. It is looked up after setContentView, since
        // findViewById needs the inflated layout.
        contentView = ( NewViewContent ) findViewById( R.id.view_content );

        setHeaderTextColor( activity, R.id.tv1 );
        initNavigation( activity );
        applyBackground( activity );

        // BTN_MENU //

        btn_menu = (ImageView) findViewById( R.id.btn_menu );
        // INVISIBLE hides the button but keeps its space in the layout.
        btn_menu.setVisibility( View.INVISIBLE );

        // ZURUECK_BUTTON //

        zurueckButton = ( ImageView ) findViewById( R.id.btnZurueck );

        // OKLICK_LISTENER //

        zurueckButton.setOnClickListener( new ImpressumClickListener2( this ));
        // The listeners are attached before the image loads, so the back button works even if its
        // bitmap file is missing.
        zurueckButton.setOnTouchListener( new ImpressumTouchDimListener( this ));

        // OPTIONS //

        bitmapOptions = new BitmapFactory.Options();
        // für verschiedene Bildschirmdichten
        bitmapOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
        // Scales from 240 dpi to the device density. On a 320 dpi screen, for example, a 60 px
        // image becomes 80 px.
        bitmapOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        bitmapOptions.inScaled = true;

        // BITMAPS //

        try
        {
            // If the file is missing, only the stack trace is printed, and the button keeps
            // whatever image the layout set.
            btnZurueckBitmap = BitmapFactory.decodeStream( new FileInputStream( getFilesDir()+"/image_pakage_data/"+"Button/"+"btn_zurueck@2x.png" ), null , bitmapOptions);
            zurueckButton.setImageBitmap( btnZurueckBitmap );
        }
        catch ( FileNotFoundException e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public void onStop()
    {
        super.onStop();

        // The static flag is set by whichever navigation leaves this screen. Cleanup happens only
        // then, and the flag is reset to 0 afterwards.
        if ( navLaunched == 1 )
        {
            // The button view is released before its bitmap is recycled, so a recycled bitmap is
            // not drawn.
            releaseImageView( zurueckButton );

            if ( btnZurueckBitmap != null )
                {
                    btnZurueckBitmap.recycle();
                    btnZurueckBitmap = null;
                }
            // Only a request for a collection after the bitmap reference is cleared.
            System.gc();

            navLaunched = 0;
        }
    }
}
