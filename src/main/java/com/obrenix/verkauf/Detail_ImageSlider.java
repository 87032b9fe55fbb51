package com.obrenix.verkauf;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.obrenix.NavigationActivity;
import com.kbm.R;
import obtefen.ImagePageTransformer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Image Slider activity, picture swiping handled by ViewPager.
 */
public class Detail_ImageSlider extends NavigationActivity {

    ViewPager viewPager;
    PagerAdapter pagerAdapter;
    ProgressBar progressBar8;
    /**
     * Set when a download pass starts. A failed file clears it, which makes the do/while run
     * one more full pass.
     */
    boolean loading = false;

    /**
     * Sets up the layout and starts the image download.
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_imageslider);
        ImageDownloadTask imageDownloadTask = new ImageDownloadTask();
        imageDownloadTask.execute();
    }

    /**
     * Class handling picture download in background.
     */
    public class ImageDownloadTask extends
            AsyncTask<Void, Integer, Void> {
        final Detail_ImageSlider imageSlider = Detail_ImageSlider.this;

        @Override
        protected Void doInBackground(Void... params) {
            int passes = 0;
            do {
                loading = true;
                //download images that are not stored yet; repeat all once after a failed download
                for (int i = 1; i < Integer.valueOf(appData.getFzgDaten()[1])+1; i++) {
                    File fileName = new File(getFilesDir(), "detail_img_" + i + ".jpg");
                    // Files that already exist are skipped, so a repeated pass fetches only the
                    // missing images.
                    if (!fileName.exists()) {
                        try {
                            InputStream input1 = new URL(appData.getUrls()[1]
                                    + "boersen/" + appData.getFzgDaten()[0] + "_" + i
                                    + ".jpg").openStream();
                            try {
                                File dir1 = getFilesDir();
                                FileOutputStream output1 = null;
                                try {
                                    output1 = new FileOutputStream(new File(dir1,
                                            "detail_img_" + i + ".jpg"));

                                    byte data1[] = new byte[4096];
                                    int count1 = 0;
                                    // read returns -1 at end of stream, which ends the loop.
                                    while ((count1 = input1.read(data1, 0, data1.length)) >= 0) {
                                        output1.write(data1, 0, count1);
                                    }
                                }  finally {
                                    // The output is closed before the input, and each is closed
                                    // even if copying throws.
                                    if (output1 != null) {
                                        output1.close();
                                    }
                                }
                            } finally {
                                if (input1 != null) {
                                    input1.close();
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            fileName.delete();
                            loading = false;
                        }
                    }
                }
            } while (!loading && ++passes < 2);
            // Call onProgressUpdate
            publishProgress(1);
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... arg0) {
            //initialize views only after the image download has finished
            progressBar8 = (ProgressBar) findViewById(R.id.progressKringel);
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            //page transformers are only applied from API 11 on
            if (Build.VERSION.SDK_INT >= 11) {
                viewPager.setPageTransformer(true, new ImagePageTransformer());
            }
            progressBar8.setVisibility(View.GONE);
            pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // Value 6 holds the page index the slider opens at.
            viewPager.setCurrentItem(Integer.valueOf(appData.getFzgDaten()[6]));
            //track page changes
            viewPager.setOnPageChangeListener(new ImageSliderPageListener(this));
        }
    }

    /**
     * Slider content: one image fragment per page.
     */
    private class ImagePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public ImagePagerAdapter(android.support.v4.app.FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            // The page count is the same value 1 that the download loop uses.
            return Integer.valueOf(appData.getFzgDaten()[1]);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return DetailImageFragment.newInstance(position);
        }
    }

    //allow back key to reach over to parent
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode== KeyEvent.KEYCODE_BACK){
            //choose the back transition by the push extra
            if (getIntent().hasExtra("push") && (getIntent().getStringExtra("push").equals("1")
                    || getIntent().getStringExtra("push").equals("2"))) {
                goBack("push");
            } else {
                goBack("push_transition");
            }

            return true;
        }

        if(keyCode== KeyEvent.KEYCODE_MENU){
            //menu key is consumed
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Resets the navigation flag on pause.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Clears the flag set when navigation starts, so the next screen starts from 0.
        if (NavigationActivity.navLaunched == 1) {
            NavigationActivity.navLaunched = 0;
        }
    }



}
