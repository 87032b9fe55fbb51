/*
 * Shows one news entry whose title, heading, body, date and image address come from the shared
 * news-detail array in appData, using indexes 0, 1, 2, 3 and 5. onCreate sets up the navigation
 * chrome, the back button with its local bitmap, and plus and minus buttons whose listeners
 * receive the body TextView to change its size. ImageLoadTask downloads the picture in the
 * background and sets it on the UI thread. onStop releases the button images and bitmaps only when
 * the navigation flag is 1, then clears the flag.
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

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import obtefen.NewViewContent;

public class NewsDetail extends NavigationActivity {

	int index = 0;
	Bitmap backBitmap, detailBitmap;
    BitmapFactory.Options decodeOptions;
    ImageView backButton, detailImage, plusButton, minusButton;
    BitmapDrawable detailDrawable;
    LinearLayout navigationLayout;
    /**
     * Starting body text size in sp; set to 14 in onCreate before the size listeners are attached.
     */
    float textSize;
    RelativeLayout spaceLayout;
    ImageView menuButton;

    Activity activity;
	
    public NewsDetail(){
        activity = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.newsdetail); 
        contentView = (NewViewContent) findViewById(R.id.view_content);
        
        navigationLayout = (LinearLayout)findViewById(R.id.navigation_background);
        initNavigation(activity);
        loadSchnellstarterAnims(activity, appData.getSchnellstarterData());

        menuButton = (ImageView)findViewById(R.id.btn_menu);
        spaceLayout = (RelativeLayout) findViewById(R.id.space);

        menuButton.setOnClickListener(new RevealOnClickListener(this));
        menuButton.setOnTouchListener(new TouchLogListener(this)); 
        
        initHomeButton(activity);   
        initSchnellstarter(activity);
        applyBackground(activity);
        setHeaderTextColor(activity, R.id.ueberschrift);
        setHeaderTextColor(activity, R.id.ueberschrift_detail);
        setHeaderTextColor(activity, R.id.inhalt);
        setHeaderBackground(activity, R.id.view1);
        
        backButton = (ImageView)findViewById(R.id.btnZurueck);
        backButton.setOnClickListener(new NewsDetailClickListener(this));
        backButton.setOnTouchListener(new ColorFilterTouchListener(this));

        TextView titel = (TextView) findViewById(R.id.ueberschrift);
        TextView titelDetail = (TextView) findViewById(R.id.ueberschrift_detail);
        TextView inhalt = (TextView) findViewById(R.id.inhalt);
        TextView tvDatum = (TextView) findViewById(R.id.datum);
        detailImage = (ImageView) findViewById(R.id.bild);
    	
    	plusButton = (ImageView)findViewById(R.id.btn_plus);
    	minusButton = (ImageView)findViewById(R.id.btn_minus);
    	
    	plusButton.setBackgroundResource(R.drawable.segmented_control_left);
    	minusButton.setBackgroundResource(R.drawable.segmented_control_right);
    	
    	textSize = 14f;
    	inhalt.setTextSize(textSize);
    	
    	plusButton.setOnClickListener(new TextSizeIncrementListener(this, inhalt));
    	plusButton.setOnTouchListener(new BackgroundPressListener(this));
    	
    	minusButton.setOnClickListener(new FontSizeDecreaseListener(this, inhalt));
    	minusButton.setOnTouchListener(new SegmentedRightTouchListener(this));

    	// Index 1 goes to the detail heading and index 0 to the main heading; index 4 of the array
    	// is not read here.
    	titelDetail.setText(appData.getNewsDetail()[1]);
    	titel.setText(appData.getNewsDetail()[0]);
    	inhalt.setText(appData.getNewsDetail()[2]);
    	tvDatum.setText(appData.getNewsDetail()[3]);
    	
        decodeOptions = new BitmapFactory.Options();
        // Scales decoded bitmaps from a 240 dpi source to the device density, so the back arrow
        // keeps its physical size across screens.
        decodeOptions.inDensity = 240;
        decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        decodeOptions.inScaled = true;
 
        // If the back-button file is missing, backBitmap stays null and the button keeps whatever
        // image the layout gave it.
        try {
            FileInputStream in1 = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
            backBitmap = BitmapFactory.decodeStream(in1, null, decodeOptions);
            
            backButton.setImageBitmap(backBitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        new ImageLoadTask().execute();
    }
    
	/**
	 * Opens the URL at index 5 of the news-detail array and decodes it in the background;
	 * publishProgress then runs on the UI thread to show the result.
	 */
	public class ImageLoadTask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... params) {
        	try {
        		InputStream in = new URL(appData.getNewsDetail()[5]).openStream();
        		detailBitmap = BitmapFactory.decodeStream(in);
        		detailDrawable = new BitmapDrawable(detailBitmap);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs even when opening or decoding failed; detailDrawable then stays null and the
            // image view is set to no drawable.
            publishProgress(1);
            return null;
        }      

        @Override
        protected void onProgressUpdate(Integer... params) {        	
        	detailImage.setImageDrawable(detailDrawable);
        }
    }
    
    @Override
    public void onStop(){
    	super.onStop();
        // Releases the home and back button images and the two bitmaps only after navigation set
        // the flag to 1, then resets it so a repeated onStop does nothing.
        if(navLaunched == 1){
            releaseImageView(homeButton);
            releaseImageView(backButton);
            if(logoBitmap != null){
                logoBitmap.recycle();
                logoBitmap = null;
            }
            if(backBitmap != null){
                backBitmap.recycle();
                backBitmap = null;
            }
            System.gc();
            navLaunched = 0;
        }
    }
}
