/*
 * Shows four photo slots in a two-by-two grid. Each slot is backed by a JPEG named
 * schaden_img0.jpg to schaden_img3.jpg in a folder named after the app on external storage.
 * onCreate wires the navigation, loads a shared slot background and the button images from the
 * app's files directory, then reloads any saved slot photos, downsampling each and writing the
 * smaller copy back over its file. showPopup opens the cancel, gallery and camera chooser for a
 * given photoButtonType. onActivityResult accepts an image only when the request code equals
 * photoIndex, then stores, saves and shows it. onStop frees the shared and button bitmaps only
 * while NavigationActivity.navLaunched is 1, then clears that flag.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import obtefen.NewViewContent;

public class Schadenmeldung_unfallfotos extends NavigationActivity
{
    /**
     * Static, so each new instance's onCreate overwrites them with its own views. They map to
     * slots 0 to 3 in reading order: top-left, top-right, bottom-left, bottom-right.
     */
    static ImageView photoTabTopLeft;
    static ImageView photoTabTopRight;
    static ImageView photoTabBottomLeft;
    static ImageView photoTabBottomRight;

    /**
     * Read only once, by the photoBitmaps initializer, while still null; later photos never land
     * in these fields.
     */
    private Bitmap firstPhotoBitmap;
    private Bitmap secondPhotoBitmap;
    private Bitmap thirdPhotoBitmap;
    private Bitmap fourthPhotoBitmap;

    ImageView backgroundTopLeft;
    ImageView backgroundTopRight;
    ImageView backgroundBottomLeft;
    ImageView backgroundBottomRight;

    ImageView menuButton;

    RelativeLayout spaceLayout;

    ImageView backButton;
    ImageView doneButton;

    Bitmap backButtonBitmap;
    Bitmap doneButtonBitmap;
    /**
     * One bitmap is shared by all four background views, so it is recycled once in onStop, after
     * every one of those views has gone through releaseImageView.
     */
    Bitmap backgroundBitmap;

    ImageView cancelButton;
    ImageView galleryButton;
    ImageView cameraButton;
    LinearLayout popupLayout;

    Animation showAnimation;
    Animation hideAnimation;

    LinearLayout overlayLayout;
    LinearLayout navigationBackground;

    int requestState = 0;
    BitmapFactory.Options decodeOptions;
    /**
     * Saved and restored under photoTakenKey. It starts true and restore can only set it to true,
     * so after a restore it is true either way.
     */
    private boolean photoTaken = true;
    String photoTakenKey = "photo_taken";
    
    /**
     * Selects the slot. onActivityResult only handles a result whose request code equals this
     * value, and the block at the end of onCreate reads it as well. Starts at 1.
     */
    int photoIndex = 1;
    /**
     * Built at construction from the four fields above, which are still null then, so every slot
     * starts empty and the recycle checks in onCreate find nothing on a fresh instance.
     */
    Bitmap[] photoBitmaps = 
    {firstPhotoBitmap, secondPhotoBitmap, thirdPhotoBitmap, fourthPhotoBitmap};
    
    Activity activity = this;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schadenmeldung_unfallfotos);

        contentView = (NewViewContent) findViewById(R.id.view_content);
        navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);

        initSchnellstarter(activity);

        initNavigation(activity);
        buildNavigation(activity, appData.ja());

        menuButton = (ImageView) findViewById(R.id.btn_menu);
        spaceLayout = (RelativeLayout) findViewById(R.id.space);
        menuButton.setOnClickListener(new UnfallfotosShowListener(this));
        menuButton.setOnTouchListener(new UnfallfotosTouchListener2(this));

        initHomeButton(activity);

        backgroundTopLeft = (ImageView) findViewById(R.id.bg_vo_li);
        backgroundTopRight = (ImageView) findViewById(R.id.bg_vo_re);
        backgroundBottomLeft = (ImageView) findViewById(R.id.bg_hi_li);
        backgroundBottomRight = (ImageView) findViewById(R.id.bg_hi_re);

        try
        {
            // Assets are treated as 240 dpi images, and with inScaled the decoder scales them by
            // densityDpi/240. For example, a 300 px wide PNG becomes 600 px on a 480 dpi screen
            // and 200 px on a 160 dpi screen.
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inDensity = 240;
            decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
            decodeOptions.inScaled = true;

            // If the file is missing the exception is only logged, backgroundBitmap stays null and
            // the four views below are given null.
            backgroundBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir() + 
                "/image_pakage_data/Reparaturanfrage/bg_foto_reparaturanfrage@2x.png"), null, decodeOptions);
        }
        catch (FileNotFoundException e) {e.printStackTrace();}

        backgroundTopLeft.setImageBitmap(backgroundBitmap);
        backgroundTopRight.setImageBitmap(backgroundBitmap);
        backgroundBottomLeft.setImageBitmap(backgroundBitmap);
        backgroundBottomRight.setImageBitmap(backgroundBitmap);

        applyBackground(activity);

        setHeaderTextColor(activity, R.id.tv_text);
        setHeaderTextColor(activity, R.id.tv_infotext);

        doneButton = (ImageView) findViewById(R.id.btn_fertig);
        backButton = (ImageView) findViewById(R.id.btn_zurueck);
        cancelButton = (ImageView) findViewById(R.id.btn_abbrechen);
        galleryButton = (ImageView) findViewById(R.id.btn_galerie);
        cameraButton = (ImageView) findViewById(R.id.btn_kamera);

        popupLayout = (LinearLayout) findViewById(R.id.popup);
        overlayLayout = (LinearLayout) findViewById(R.id.blende);

        LinearLayout contentViewArea0 = (LinearLayout) findViewById(R.id.click_vo_li);
        LinearLayout contentViewArea1 = (LinearLayout) findViewById(R.id.click_vo_re);
        LinearLayout contentViewArea2 = (LinearLayout) findViewById(R.id.click_hi_li);
        LinearLayout contentViewArea3 = (LinearLayout) findViewById(R.id.click_hi_re);

        photoTabTopLeft = (ImageView) findViewById(R.id.tab_img_vo_li);
        photoTabTopRight = (ImageView) findViewById(R.id.tab_img_vo_re);
        photoTabBottomLeft = (ImageView) findViewById(R.id.tab_img_hi_li);
        photoTabBottomRight = (ImageView) findViewById(R.id.tab_img_hi_re);

        // Each click area gets its own listener instance bound to this activity; the areas follow
        // the same slot order 0 to 3 as the photo views.
        contentViewArea0.setOnClickListener(new UnfallfotosSelectZeroListener(this));
        contentViewArea1.setOnClickListener(new UnfallfotosSelectOneListener(this));
        contentViewArea2.setOnClickListener(new UnfallfotosSelectTwoListener(this));
        contentViewArea3.setOnClickListener(new UnfallfotosSelectListener(this));

        backButton.setOnClickListener(new UnfallfotosClearListener(this));
        backButton.setOnTouchListener(new UnfallfotosPressFilter(this));
        doneButton.setOnClickListener(new UnfallfotosNextPageListener(this));
        doneButton.setOnTouchListener(new UnfallfotosTouchListener(this));

        // reset() puts each animation back at its start, so it plays from the beginning the next
        // time it is started.
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
        showAnimation.reset();
        overlayLayout.setOnTouchListener(new ConsumeTouchListener2(this));

        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.animationzurueck);
        hideAnimation.reset();

        hideAnimation.setAnimationListener(new UnfallfotosAnimationListener(this));

        // Reloads slots 0 to 3 from disk. When a slot's file is missing, FileNotFoundException is
        // logged, that slot's view keeps its layout content, and the loop goes on to the next
        // slot.
        for (int i = 0; i <= 3; ++i)
        {
            try
            {
                if(photoBitmaps[i] != null)
                {
                    photoBitmaps[i].recycle();

                }
				
                FileInputStream fin = new FileInputStream(Environment.getExternalStorageDirectory() + 
                    File.separator + getString(R.string.app_name) + File.separator + "schaden_img" + i + ".jpg");
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // The bounds-only decode fills outWidth and outHeight without allocating pixels
                // but consumes the stream, which is why the file is closed and opened again for
                // the real decode.
                BitmapFactory.decodeStream(fin, null, options);

                // largest power-of-two sample size that keeps both sides at least 140 px
                int divisor = 1;
                // Example for 4000x3000: the halves 2000x1500, 1000x750, 500x375 and 250x187 all
                // pass, then 125 fails. That leaves divisor at 16, and the bitmap comes out about
                // 250x187.
                while((options.outWidth/divisor/2) >= 140 && (options.outHeight/divisor/2) >= 140)
                {
                    divisor *= 2;
                }

                fin.close();
                fin = new FileInputStream(Environment.getExternalStorageDirectory() + 
                    File.separator + getString(R.string.app_name) + File.separator + "schaden_img" + i + ".jpg");
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = divisor;
                photoBitmaps[i] = BitmapFactory.decodeStream(fin, null, options2);
				
                fin.close();

                // The downsampled bitmap is written back over the same file as JPEG at quality
                // 100. After one onCreate the stored image is the reduced copy, and later loads
                // start from it.
                File pictureFile = new File(Environment.getExternalStorageDirectory() + 
                    File.separator + getString(R.string.app_name) + File.separator + "schaden_img" + i + ".jpg");
                // mkdirs and createNewFile do nothing when the folder or file already exist;
                // FileOutputStream then truncates the existing file before compress writes to it.
                pictureFile.getParentFile().mkdirs();
                try
                {
                    pictureFile.createNewFile();
                }
                catch (IOException e1)
                {
                    e1.printStackTrace();
                }

                FileOutputStream fOut = null;
                try
                {
                    fOut = new FileOutputStream(pictureFile);
                }
                catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                }

                // If the output stream could not be opened, only the write is skipped; the bitmap
                // is still shown in its slot below.
                if(fOut != null)
                {
                    photoBitmaps[i].compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                }
                if(i == 0)
                {
                    photoTabTopLeft.setImageBitmap(photoBitmaps[i]);
                }
                else if(i == 1)
                {
                    photoTabTopRight.setImageBitmap(photoBitmaps[i]);
                }
                else if(i == 2)
                {
                    photoTabBottomLeft.setImageBitmap(photoBitmaps[i]);
                }
                else if(i == 3)
                {
                    photoTabBottomRight.setImageBitmap(photoBitmaps[i]);
                }
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        try
        {

            // Options are rebuilt with the same 240 dpi scaling for the two button images.
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inDensity = 240;
            decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
            decodeOptions.inScaled = true;

            // Both streams are opened before either decode, so if either file is missing neither
            // button image is set and both exceptions end in the same log call.
            FileInputStream zButton = new FileInputStream(getFilesDir() + 
                "/image_pakage_data/Button/btn_zurueck@2x.png");
            FileInputStream fButton = new FileInputStream(getFilesDir() + 
                "/image_pakage_data/Button/btn_fertig@2x.png");

            backButtonBitmap = BitmapFactory.decodeStream(zButton, null, decodeOptions);
            backButton.setImageBitmap(backButtonBitmap);
            doneButtonBitmap = BitmapFactory.decodeStream(fButton, null, decodeOptions);
            doneButton.setImageBitmap(doneButtonBitmap);
        }
        catch (FileNotFoundException e) {e.printStackTrace();}

        // values from 100 on address a photo slot (index = value - 100)
        if(photoIndex > 99 && photoIndex < 120)
        {
            if(photoBitmaps[photoIndex-100] != null)
            {
                photoBitmaps[photoIndex-100].recycle();
            }

            // Bounds are read with inSampleSize 32, and the loop below multiplies the reported
            // outWidth and outHeight by 32 before applying the same halving rule as the slot loop.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 32;
            BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + 
                File.separator + getString(R.string.app_name) + File.separator + "schaden_img" 
                + (photoIndex-100) + ".jpg", options);

            int divisor = 1;
            // Example: reported bounds of 102x76 become 3264x2432. The halves 1632x1216, 816x608,
            // 408x304 and 204x152 pass, then 102 fails, so divisor ends at 16.
            while(options.outWidth*32/divisor/2 >= 140 && 
                options.outHeight*32/divisor/2 >= 140)
            {
                divisor = divisor * 2;
            }

            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = divisor;
            photoBitmaps[photoIndex-100] = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + 
                File.separator + getString(R.string.app_name) + File.separator + "schaden_img" 
                + (photoIndex-100) + ".jpg", options2);

            // Orientation is decided from the bounds read above. A portrait image, with width less
            // than height, is turned 90 degrees into a new bitmap that replaces the slot entry.
            if(options.outWidth < options.outHeight)
            {
                Matrix matrix = new Matrix();
                matrix.postRotate(90f);

                photoBitmaps[photoIndex-100] = Bitmap.createBitmap(photoBitmaps[photoIndex-100], 0, 0, photoBitmaps[photoIndex-100].getWidth(),
                    photoBitmaps[photoIndex-100].getHeight(), matrix, true);
            }

            // Unlike the slot loop and onActivityResult, this path only updates the view through a
            // BitmapDrawable; the file on disk is not rewritten.
            if(photoIndex == 100)
            {
                BitmapDrawable drawable = new BitmapDrawable(photoBitmaps[photoIndex-100]);
                photoTabTopLeft.setImageDrawable(drawable);
            }
            else if(photoIndex == 101)
            {
                BitmapDrawable drawable = new BitmapDrawable(photoBitmaps[photoIndex-100]);
                photoTabTopRight.setImageDrawable(drawable);
            }
            else if(photoIndex == 102)
            {
                BitmapDrawable drawable = new BitmapDrawable(photoBitmaps[photoIndex-100]);
                photoTabBottomLeft.setImageDrawable(drawable);
            }
            else if(photoIndex == 103)
            {
                BitmapDrawable drawable = new BitmapDrawable(photoBitmaps[photoIndex-100]);
                photoTabBottomRight.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Fades in NavigationActivity.scrollBlock, shows the overlay and starts showAnimation on the
     * popup. It then sets fresh listeners on all three buttons, with gallery and camera carrying
     * photoButtonType. Calling it again for another type simply replaces the previous listeners.
     */
    protected void showPopup(int photoButtonType)
    {

        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);

        NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
        overlayLayout.setVisibility(RelativeLayout.VISIBLE);

        popupLayout.startAnimation(showAnimation);
        popupLayout.setVisibility(RelativeLayout.VISIBLE);

        cancelButton.setOnClickListener(new FotosClickListener(this));
        cancelButton.setOnTouchListener(new FotosTouchHighlight(this));
        galleryButton.setOnClickListener(new FotoPickClick(this, photoButtonType));
        galleryButton.setOnTouchListener(new FotoTouchFeedback(this));
        cameraButton.setOnClickListener(new PhotoCaptureClickListener(this, photoButtonType));
        cameraButton.setOnTouchListener(new PhotoHighlightTouchListener(this));
    }
    
    /**
     * Handles the picked image only when data is present, the request code equals the current
     * photoIndex and resultCode is -1 (Activity.RESULT_OK). Every other result just passes through
     * to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) 
    {
        if(imageReturnedIntent != null)
        {
            if (requestCode == photoIndex && resultCode == -1)
            {
                if (photoIndex >= 0 && photoIndex <= 12)
                {
                    try
                    {
                        // The content URI is opened twice because the bounds-only decode consumes
                        // the first stream. The sample size follows the same halving rule as in
                        // onCreate; for example, 1080x1920 passes at 540x960 and 270x480, then
                        // fails at 135, giving divisor 4 and a 270x480 bitmap.
                        InputStream imageStream = getContentResolver().openInputStream(imageReturnedIntent.getData());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(imageStream, null, options);
                        
                        imageStream.close();

                        int divisor = 1;
                        while((options.outWidth/divisor/2) >= 140 && (options.outHeight/divisor/2) >= 140)
                        {
                            divisor *= 2;
                        }

                        imageStream = getContentResolver().openInputStream(imageReturnedIntent.getData());
                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        options2.inSampleSize = divisor;
                        Bitmap newBitmap = BitmapFactory.decodeStream(imageStream, null, options2);
                        imageStream.close();
                        // A null decode is turned into an IOException so it reaches the catch
                        // below before the old bitmap is recycled, leaving the slot's previous
                        // image in place.
                        if(newBitmap == null)
                        {
                            throw new IOException("Image could not be decoded");
                        }
                        if(photoBitmaps[photoIndex] != null)
                        {
                            photoBitmaps[photoIndex].recycle();
                        }
                        photoBitmaps[photoIndex] = newBitmap;
		    		
                        // Same write-back as in onCreate, so the slot's file ends up holding the
                        // downsampled copy that is shown.
                        File pictureFile = new File(Environment.getExternalStorageDirectory() + 
                            File.separator + getString(R.string.app_name) + File.separator + "schaden_img" + photoIndex + ".jpg");
                        pictureFile.getParentFile().mkdirs();
                        try
                        {
                            pictureFile.createNewFile();
                        }
                        catch (IOException e1)
                        {
                            e1.printStackTrace();
                        }

                        FileOutputStream fOut = null;
                        try
                        {
                            fOut = new FileOutputStream(pictureFile);
                        }
                        catch (FileNotFoundException e)
                        {
                            e.printStackTrace();
                        }

                        if(fOut != null)
                        {
                            photoBitmaps[photoIndex].compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        }

                        if(photoIndex == 0)
                        {
                            photoTabTopLeft.setImageBitmap(photoBitmaps[photoIndex]);
                        }
                        else if(photoIndex == 1)
                        {
                            photoTabTopRight.setImageBitmap(photoBitmaps[photoIndex]);
                        }
                        else if(photoIndex == 2)
                        {
                            photoTabBottomLeft.setImageBitmap(photoBitmaps[photoIndex]);
                        }
                        else if(photoIndex == 3)
                        {
                            photoTabBottomRight.setImageBitmap(photoBitmaps[photoIndex]);
                        }
                         
                    }
                    catch (FileNotFoundException e)
                    {
                        e.printStackTrace();
                    }
                    catch (IOException e) 
                    {
                        e.printStackTrace();
                    }
                }

                // Runs for every accepted result, even when decoding failed or photoIndex lies
                // outside 0 to 12. It passes the value "1" together with the number 3 to
                // appData.n.
                String[] arrayValues = new String[1];
                arrayValues[0] = "1";
                int[] array = new int[1];
                array[0] = 3;
                appData.n(arrayValues, array);
            }
        }

        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) 
    {
        if(savedInstanceState.getBoolean(photoTakenKey))
        {
            photoTaken = true;
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) 
    {
        outState.putBoolean(photoTakenKey, photoTaken);
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        // Cleanup runs only while navLaunched is 1 and sets it to 0 at the end, so repeated onStop
        // calls free these bitmaps once until the flag is set again. Each view goes through
        // releaseImageView before any bitmap is recycled, and the entries in photoBitmaps are not
        // touched here.
        if(NavigationActivity.navLaunched == 1)
        {
            releaseImageView(backgroundTopLeft);
            releaseImageView(backgroundTopRight);
            releaseImageView(backgroundBottomLeft);
            releaseImageView(backgroundBottomRight);
            if(backgroundBitmap != null)
            {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }
            releaseImageView(homeButton);
            releaseImageView(backButton);
            releaseImageView(doneButton);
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
            if(doneButtonBitmap != null)
            {
                doneButtonBitmap.recycle();
                doneButtonBitmap = null;
            }
            // System.gc() only asks the runtime for a collection; it does not force one.
            System.gc();
            NavigationActivity.navLaunched= 0;
        }
    }
}
