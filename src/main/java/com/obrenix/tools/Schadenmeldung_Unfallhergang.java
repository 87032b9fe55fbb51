/*
 * Shows a single text field (et_text) inside the ppdetail_text layout, filled from the "myPrefs"
 * SharedPreferences key schade_hergang, or with an empty string when nothing is stored. onCreate
 * inflates that layout, runs the inherited navigation and background helpers, hides the layout's
 * own label on the confirm button, and gives the EditText to the confirm button's save listener.
 * The back and confirm buttons get images decoded from the app's files directory. onStop recycles
 * those images only while NavigationActivity.navLaunched is 1, and then resets that flag.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.obrenix.NavigationActivity;
import com.kbm.R;
import obtefen.NewViewContent;

public class Schadenmeldung_Unfallhergang extends NavigationActivity {
	
Activity activity = Schadenmeldung_Unfallhergang.this;
    
    int flag = 0;
    
    LinearLayout mNavigationBackground;
    
    ImageView mMenue;
    ImageView mBack;
    ImageView mNext;
    
    BitmapFactory.Options options;
    Bitmap mBack_Image;
    Bitmap mNext_Image;
    
    RelativeLayout mSpace;
    
    /**
     * This is read once in onCreate and used only to seed the text field.
     */
    String schadenHergang;
        

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {          
        super.onCreate(savedInstanceState);       
        // The layout must be set before any findViewById, or the lookups below return null and the
        // casts and listener calls fail.
        setContentView(R.layout.ppdetail_text);
        contentView = (NewViewContent) findViewById(R.id.view_content);
        mNavigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
        
        initSchnellstarter(activity);
        initNavigation(activity);
        loadSchnellstarterAnims(activity, appData.getSchnellstarterSetting());
        
        //Init navigation button
        mMenue = (ImageView) findViewById(R.id.btn_menu);
        mSpace = (RelativeLayout) findViewById(R.id.space);
        mMenue.setOnClickListener(new UnfallhergangShowListener(Schadenmeldung_Unfallhergang.this));
        mMenue.setOnTouchListener(new UnfallhergangTouchListener(Schadenmeldung_Unfallhergang.this));
        
        
        //Set HomeButton
        initHomeButton(activity);

        //set background
        applyBackground(activity);
   
        mBack =(ImageView) findViewById(R.id.btn_zurueck);    
        mBack.setOnClickListener(new UnfallhergangClickListener(Schadenmeldung_Unfallhergang.this));
        mBack.setOnTouchListener(new UnfallhergangPressFilter(Schadenmeldung_Unfallhergang.this));
        

        final EditText unfallhergang = (EditText) findViewById(R.id.et_text);
        
    	SharedPreferences prefs = getSharedPreferences("myPrefs", MODE_PRIVATE); 
    	
    	schadenHergang = prefs.getString("schade_hergang", "");
    	
    	unfallhergang.setText(schadenHergang);	
        
        // The confirm button is the layout's btn_uebernehmen view, but it is drawn with the
        // btn_weiter image decoded below.
        mNext =(ImageView) findViewById(R.id.btn_uebernehmen);  
        // The btn_weiter art set below carries its own word, so the layout's "Übernehmen" goes.
        findViewById(R.id.tv_uebernehmen).setVisibility(android.view.View.GONE);
        
        // The listener receives the EditText itself, so it reads the text present at the moment of
        // the tap, not the stored value.
        mNext.setOnClickListener(new UnfallhergangSaveListener(Schadenmeldung_Unfallhergang.this, unfallhergang));
        mNext.setOnTouchListener(new UnfallhergangAltPressFilter(Schadenmeldung_Unfallhergang.this));
        
        options = new BitmapFactory.Options();
        // Decoding scales from 240 dpi to the device density: on a 480 dpi screen a 50-pixel image
        // decodes to 100 pixels.
        options.inDensity = 240;
        options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        options.inScaled = true;
        try{
            // Both streams are opened before either decode, so a missing confirm-button file also
            // leaves the back button without an image.
            FileInputStream is_back = new FileInputStream(Schadenmeldung_Unfallhergang.this.getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
            FileInputStream is_next = new FileInputStream(Schadenmeldung_Unfallhergang.this.getFilesDir() + "/image_pakage_data/Button/btn_weiter@2x.png");
            

            mBack_Image =BitmapFactory.decodeStream(is_back, null, options);
            mBack.setImageBitmap(mBack_Image);
            mNext_Image =BitmapFactory.decodeStream(is_next, null, options);
            mNext.setImageBitmap(mNext_Image);
        }catch(FileNotFoundException e){e.printStackTrace();}
  
    }    
    
    
    @Override
    public void onStop() 
    {
        super.onStop();
        // Release and recycling run only while the static flag is 1. Resetting it to 0 keeps later
        // onStop calls from repeating the cleanup.
        if(NavigationActivity.navLaunched == 1)
        {
            releaseImageView(homeButton);
            releaseImageView(mBack);
            releaseImageView(mNext);
                
            if(logoBitmap != null){
                logoBitmap.recycle();
                logoBitmap = null;}
            
            if(mBack_Image != null){
                mBack_Image.recycle();
                mBack_Image = null;}
            
            if(mNext_Image != null){
                mNext_Image.recycle();
                mNext_Image = null;}

            System.gc();
            NavigationActivity.navLaunched = 0;
        }
    }

}
