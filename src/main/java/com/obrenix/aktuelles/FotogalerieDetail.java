/*
 * Activity that shows the images of the gallery selected in appData as a CoverFlow, with a close
 * button. onCreate reads the image count and gallery id, decodes the close button bitmap and, only
 * when the network is available, shows a progress dialog and starts DownloadImagesTask. The task
 * saves each image into the app's files directory as galerie_img1.jpg, galerie_img2.jpg and so on,
 * unless galerie_img1.jpg already exists. It then attaches ImageAdapter on the UI thread and
 * closes the dialog. ImageAdapter reads those files through file URLs and sizes each view by
 * screen density and resolution. onStop recycles the bitmaps once, guarded by navLaunched.
 */
package com.obrenix.aktuelles;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import obtefen.CoverFlow;

public class FotogalerieDetail extends NavigationActivity {

    /**
     * Tells BitmapFactory to treat the asset as high-density art and rescale it to the screen
     * density. For example, on a 320 dpi screen a 240 dpi source is scaled by 4/3.
     */
    BitmapFactory.Options options;
    /**
     * Bitmaps recycled in onStop. error is what ImageAdapter shows for a missing or unreadable
     * image.
     */
    Bitmap close, error;
    ImageView schliessen;
    CoverFlow coverFlow;
    /**
     * String values from appData's selected gallery: index 1 is the image count and index 2 the
     * folder id. The count may be the text "null", which is treated as a gallery without images.
     */
    String imageCount, galleryId;

    /**
     * Created only in the network branch of onCreate, which is also the only place the download
     * task starts, so it exists whenever onProgressUpdate dismisses it.
     */
    ProgressDialog progressDialog;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fotodetail);

        // Index 0 of the same array is the title that onProgressUpdate shows later.
        imageCount = appData.getSelectedGallery()[1];
        galleryId = appData.getSelectedGallery()[2];

        schliessen = (ImageView) findViewById(R.id.schliessen);
        schliessen.setOnClickListener(new FotogalerieDetailCloseListener(this));
        schliessen.setOnTouchListener(new FotogalerieDetailTouchListener(this));

        options = new BitmapFactory.Options();
        options.inDensity = DisplayMetrics.DENSITY_HIGH;
        options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        options.inScaled = true;
        try {

            FileInputStream f1 = new FileInputStream(getFilesDir()
                    + "/image_pakage_data/Button/btn_schliessen@2x.png");
            close = BitmapFactory.decodeStream(f1, null, options);
            schliessen.setImageBitmap(close);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Without a network connection neither the dialog nor the task is started, so the
        // CoverFlow never gets an adapter.
        if (isNetworkAvailable()) {

            progressDialog = ProgressDialog.show(
                    FotogalerieDetail.this,
                    getString(R.string.text_bitte_warten),
                    getString(R.string.detail_daten_laden), true);

            DownloadImagesTask downloadImages = new DownloadImagesTask();
            downloadImages.execute();
        }
    }


    // verhindert das Hochfahren des Navigationsmenues
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Both handled keys return true without calling super.onKeyDown. All other keys fall
        // through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                return true;

            // Closes the navigation flag and deletes the first cached image, so the next opening
            // downloads again.
            case KeyEvent.KEYCODE_BACK:
                navOpen = false;
                // ohne das erste Bild wird die Galerie beim naechsten Aufruf neu geladen
                File file = new File(getFilesDir(), "galerie_img1.jpg");
                file.delete();

                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Downloads the gallery images on a worker thread, then switches to the UI thread through a
     * single publishProgress call to fill the CoverFlow.
     */
    public class DownloadImagesTask extends AsyncTask<Void, Integer, Void> {
        final FotogalerieDetail detail = FotogalerieDetail.this;

        @Override
        protected Void doInBackground(Void... params) {
            try {

                File file = new File(getFilesDir(), "galerie_img1.jpg");

                // galerie_img1.jpg works as the cache marker: if it exists, nothing is downloaded.
                // A download that fails after the first image still leaves the marker in place, so
                // the missing images are not fetched on the next run.
                if (!file.exists() && !"null".equals(imageCount)) {
                    // A count of "null" has no images to download, so the loop is skipped.
                    for (int i = 1; i <= Integer.valueOf(imageCount); i++) {

                        // Image i is fetched from "<server>bilder/<galleryId>/bilder/image<i>.jpg"
                        // and saved as galerie_img<i>.jpg. For example, a count of "3" gives
                        // image1 to image3.
                        URL url = new URL(appData.getServerUrls()[0] + "bilder/"
                                + galleryId + "/bilder/image" + i
                                + ".jpg");
                        InputStream input = url.openStream();
                        try {

                            File fileOutput = getFilesDir();

                            FileOutputStream output = new FileOutputStream(new File(
                                    fileOutput, "galerie_img" + i + ".jpg"));

                            try {
                                // Copies in 4096-byte chunks until read returns -1. The nested
                                // finally blocks close the output file and the network stream even
                                // when a write fails.
                                byte[] buffer = new byte[4096];
                                int bytesRead = 0;
                                while ((bytesRead = input.read(buffer, 0,
                                        buffer.length)) >= 0) {
                                    output.write(buffer, 0, bytesRead);
                                }
                            } finally {
                                output.close();
                            }
                        } finally {
                            input.close();
                        }
                    }
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs after a caught URL or IO error too, so the adapter is still attached and the
            // dialog closed even after a failed download.
            publishProgress(1);
            return null;
        }

        /**
         * Runs on the UI thread. In the "null" count case the adapter shows one item and no title
         * or click listener is set. Otherwise the title is shown and item clicks are handled.
         */
        protected void onProgressUpdate(Integer... progress) {

            if (imageCount.equals("null")) {
                coverFlow = (CoverFlow) findViewById(R.id.gallery);
                coverFlow.setAdapter(new ImageAdapter(
                        FotogalerieDetail.this));
            } else {

                coverFlow = (CoverFlow) findViewById(R.id.gallery);

                TextView galeriText = (TextView) findViewById(R.id.gal_info);

                coverFlow.setAdapter(new ImageAdapter(
                        FotogalerieDetail.this));

                // Moves the selection to item 1 and back to item 0, with animation, leaving the
                // first image selected.
                coverFlow.setSelection(0, true);
                coverFlow.setSelection(1, true);
                coverFlow.setSelection(0, true);

                galeriText.setText(appData.getSelectedGallery()[0]);

                coverFlow.setOnItemClickListener(new FotogalerieDetailItemClickListener(this));
            }

            // The dialog is always dismissed here, whichever branch ran.
            progressDialog.dismiss();
        }
    }

    /**
     * Builds one ImageView per position from the cached galerie_img files. The count is 1 when
     * imageCount is "null", otherwise the parsed count.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context context;

        public ImageAdapter(Context c) {
            context = c;
        }

        public int getCount() {
            if ("null".equals(imageCount)) {

                return 1;
            } else {
                return Integer.valueOf(imageCount);
            }
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Creates a new ImageView on every call without reusing convertView. Position p maps to
         * galerie_img<p+1>.jpg. For example, position 0 reads galerie_img1.jpg.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            ImageView imageView = new ImageView(context);
            try {

                URL url = new URL("file://" + getFilesDir()
                        + "/galerie_img" + (position + 1) + ".jpg");

                File f = new File("file://" + getFilesDir() + "/galerie_img"
                        + (position + 1) + ".jpg");

                LinearLayout mLayout;

                mLayout = (LinearLayout) findViewById(R.id.rahmen);

                int dpi;
                DisplayMetrics metrics = new DisplayMetrics();
                Display display = getWindowManager().getDefaultDisplay();
                display.getMetrics(metrics);
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;
                dpi = metrics.densityDpi;

                // This branch decodes the image from the file URL. Any other result shows the
                // error bitmap instead.
                if (!f.exists()) {

                    InputStream in;
                    URLConnection conn = url.openConnection();
                    conn.connect();
                    in = conn.getInputStream();

                    BufferedInputStream bis = new BufferedInputStream(in);

                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;
                    // This first pass only fills outWidth and outHeight and consumes the stream,
                    // so the connection is opened a second time for the real decode.
                    BitmapFactory.decodeStream(bis, null, o);

                    // Find the correct scale value. It should be the power of 2.
                    int width_tmp = o.outWidth, height_tmp= o.outHeight;
                    // The sample size doubles while both halved sides stay at least 300. For
                    // example, 2400x1800 becomes 1200x900 with scale 2, then 600x450 with scale 4.
                    // The next halving would give 225, so it stops and the image is decoded at
                    // about 600x450.
                    int scale = 1;
                    while(true){
                        if(width_tmp/2 < 300 || height_tmp/2 < 300)
                            break;
                        width_tmp /= 2;
                        height_tmp /= 2;
                        scale *= 2;

                    }
                    bis.close();
                    in.close();

                    conn = url.openConnection();
                    conn.connect();
                    in = conn.getInputStream();

                    bis = new BufferedInputStream(in);

                    BitmapFactory.Options o2 = new BitmapFactory.Options();
                    o2.inSampleSize = scale;
                    Bitmap b = BitmapFactory.decodeStream(bis, null, o2);
                    bis.close();
                    in.close();

                    imageView.setImageBitmap(b);

                } else{
                    imageView.setImageBitmap(error);
                }

                // The frame layout gets zero height and a weight that depends on density: 80 for
                // low, 83 for medium and 86 for any other density.
                if (dpi == DisplayMetrics.DENSITY_LOW) // 120
                {

                    mLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT, 0, 80));

                } else if (dpi == DisplayMetrics.DENSITY_MEDIUM) { // 160

                    mLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT, 0, 83));

                } else { // alle uebrigen Dichten
                    mLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT, 0, 86));

                }

                // Uses the current pixel size, which depends on orientation. For example, a
                // 1280x800 landscape screen gets 720x560 views, while the same device in portrait
                // (800 wide, 1280 high) gets 360x280.
                if (height >= 600 && width >= 1024) // xlarge
                {

                    imageView.setLayoutParams(new Gallery.LayoutParams(720, 560));

                } else {

                    imageView.setLayoutParams(new Gallery.LayoutParams(360, 280));
                }
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // The drawable is cast to BitmapDrawable to turn on anti-aliasing for the scaled
                // image.
                BitmapDrawable drawable = (BitmapDrawable) imageView
                        .getDrawable();
                drawable.setAntiAlias(true);

            } catch (IOException e) {

                // On any IO error the view shows the error bitmap, stretched to the full display
                // width at a 1.33 ratio. For example, a width of 720 gives 720x541.
                imageView.setImageBitmap(error);

                WindowManager mWinMgr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                double width = mWinMgr.getDefaultDisplay().getWidth();
                imageView.setLayoutParams(new Gallery.LayoutParams(
                        (int) width, (int) (width / 1.33)));

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            }
            return imageView;
        }

    }

    @Override
    public void onStop() {

        super.onStop();

        /* Ueberpruefung, ob die Navigation initialisiert wurde.
         * Wenn ja, werden alle Ressourcen freigegeben
         * */
        if (navLaunched == 1) {

            // Release happens only while navLaunched is 1. Setting it to 0 afterwards makes a
            // repeated onStop skip the recycle calls.
            releaseImageView(schliessen);
            if (close != null) {
                close.recycle();
                close = null;
            }
            if (error != null) {
                error.recycle();
                error = null;
            }

			/* Freigabe durchgefuehrt, dann navLaunched = 0 setzen */
            System.gc();
            navLaunched = 0;
        }
    }

}
