/*
 * Shows one gallery image full screen. onCreate reads the image path from the "galerie"
 * preferences and decodes a fallback image from app files, scaled to the device density. If the
 * path names an existing local file, it shows the fallback. Otherwise it downloads the path as a
 * URL, and on an IO failure it shows the fallback stretched to fill the view. onStop releases the
 * view and recycles the fallback only when navLaunched is 1.
 */
package com.obrenix;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.kbm.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class gross extends NavigationActivity
{

    ImageView imageView;
    /**
     * Stays null if the fallback file cannot be opened.
     */
    Bitmap b1;              // Ersatzbild
    BitmapFactory.Options options;

    String pfadGalerieBild;
    String vorseite;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Standard
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gross);

        // Vorseite und Pfad des anzuzeigenden Bildes holen
        SharedPreferences prefs = getSharedPreferences("galerie", MODE_PRIVATE);
        // Both keys default to "0" when missing. "0" has no URL scheme, so new URL throws
        // MalformedURLException and the fallback branch shows the fallback image stretched.
        pfadGalerieBild = prefs.getString("file_location", "0");
        vorseite = prefs.getString("page_before", "0");

        // Options für die Erstellung der Bitmap
        options = new BitmapFactory.Options();
        // With inScaled set, the image is scaled from 240 dpi to the device density. On a 480 dpi
        // device, for example, a 100 px wide image decodes to 200 px.
        options.inDensity = DisplayMetrics.DENSITY_HIGH;
        options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        options.inScaled = true;


        // Bitmap erzeugen
        try
        {
            // If the file is missing, only the stack trace is printed, and b1 remains null for the
            // later steps.
            b1 = BitmapFactory.decodeStream( new FileInputStream( getFilesDir()+"/image_pakage_data_grunddaten/"+"Ersatzbild.jpg" ), null , options);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }


        // Bild aus dem Internet holen und Url abfangen
        imageView = (ImageView) findViewById(R.id.bild_gross);

        try
        {
            // The path is parsed as a URL before the file check. A path without a scheme throws
            // MalformedURLException, which is an IOException, and goes to the fallback branch.
            URL myFileUrl = new URL(pfadGalerieBild);
            File file = new File(pfadGalerieBild);

            if (file.exists())
                imageView.setImageBitmap(b1);
            else
            {
                // Opens the connection and decodes the response directly. If the data is not an
                // image, decodeStream returns null and the view shows nothing.
                URLConnection conn = myFileUrl.openConnection();
                conn.connect();
                InputStream is = conn.getInputStream();
                BufferedInputStream bis = new BufferedInputStream(is);
                Bitmap bm = BitmapFactory.decodeStream(bis);
                bis.close();
                is.close();
                imageView.setImageBitmap(bm);
            }

        }
        catch (IOException e)
        {
            // FIT_XY stretches the fallback to the view's full size, ignoring its aspect ratio.
            imageView.setImageBitmap(b1);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        catch (Exception e)
        {
            // Any other exception is only printed, and the view keeps whatever the layout gave it.
            e.printStackTrace();
        }

        // OKLICK_LISTENER //

        imageView.setOnTouchListener( new FadeTouchListener( this ));
    }


    @Override
    public void onStop()
    {
        super.onStop();

        // Cleanup happens only when the screen is left through navigation that set the static
        // flag. Resetting it to 0 means each flag set is used up by one onStop.
        if ( navLaunched == 1 )
        {
            // The image view is released before the fallback bitmap is recycled, because a
            // recycled bitmap must not be drawn.
            releaseImageView( imageView );

            if ( b1 != null )
            {
                b1.recycle();
                b1 = null;
            }
            // Only a request for a collection, made right after the bitmap references are dropped.
            System.gc();

            navLaunched = 0;
        }
    }

}
