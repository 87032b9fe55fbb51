/*
 * Shows a saved parking spot. It builds the shared navigation and broadcasts the stored remaining
 * time to its own time-update receiver. If either stored value is non-zero and no alarm is
 * pending, it starts a repeating alarm about once a minute. When a static photo flag is set, it
 * shows a downsampled preview of the spot photo. Button images and the background are decoded from
 * the app's files directory. The receiver is registered in onCreate, removed in onPause and
 * re-created in onResume, and onStop recycles the screen's bitmaps once after navigation has
 * launched.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrenix.NavigationActivity;
import com.obrenix.timerBroadcastReceiver;
import com.kbm.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import obtefen.NewViewContent;

/**
 * The Class PPAnzeigen.
 */
public class PPAnzeigen extends NavigationActivity {
    
    /** The navigation background. */
    LinearLayout navigationBackground;
    
    /** The btn menu. */
    ImageView btnMenu;
    
    /** The space layout. */
    RelativeLayout spaceLayout;
    
    /** The state. */
    int state = 0;
    
    /** The activity. */
    Activity activity = this;
    
    /** The bg image. */
    ImageView bgImage;
    
    /** The bg bitmap. */
    Bitmap bgBitmap;
    
    /** The update receiver. */
    BroadcastReceiver updateReceiver;
    
    /** The decode options. */
    BitmapFactory.Options decodeOptions;
    
    /** The btn back. */
    ImageView btnBack;
    
    /** The btn delete. */
    ImageView btnDelete;
    
    /** The btn route. */
    ImageView btnRoute;
    
    /** The img gross. */
    ImageView imgGross;
    
    /** The bg info text. */
    ImageView bgInfoText;
    
    /** The img pp. */
    ImageView imgPp;
    
    /** The back bitmap. */
    Bitmap backBitmap; 
    
    /** The delete bitmap. */
    Bitmap deleteBitmap;
    
    /** The pp bitmap. */
    Bitmap ppBitmap;
    
    /** The route bitmap. */
    Bitmap routeBitmap; 
    
    /** The gross bitmap. */
    Bitmap grossBitmap;
    
    /** The info bitmap. */
    Bitmap infoBitmap;
    
    /**
	 * Instantiates a new pP anzeigen.
	 */
    public PPAnzeigen() {
    	// The receiver is built here; onPause unregisters and clears it, and onResume builds and registers a new one.
    	updateReceiver = new TimeUpdateReceiver(this);
    }
    
    /**
     * Cancel notification.
     */
    public void cancelNotification() {
    	NotificationManager nm=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
    	// NotificationManager.cancel removes only the notification posted under this same id, so
    	// it has to match the id used when that notification is posted.
    	nm.cancel(13413);
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ppanzeigen);

		contentView = (NewViewContent) findViewById(R.id.view_content);
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);

		initNavigation(activity);

		buildNavigation(activity, appData.getNavigationItems());
		
		btnMenu = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);
		
		btnMenu.setOnClickListener(new ShowDetailClickListener(this));
    	btnMenu.setOnTouchListener(new TouchGuardListener(this));
		
		initHomeButton(activity);
        
        bgImage = (ImageView) findViewById(R.id.bg_img);
        initSchnellstarter(activity);

        imgPp = (ImageView) findViewById(R.id.img_pp);
        imgGross = (ImageView) findViewById(R.id.img_img_gross);
        btnRoute = (ImageView) findViewById(R.id.btn_route);
        btnBack = (ImageView) findViewById(R.id.btn_zurueck);
        
        // Aktualisieren des Zeit-Display (falls vorhanden)
        IntentFilter presentFilter = new IntentFilter("UPDATE_MY_UI_false");
	    // Registered before the broadcast below so the receiver already catches this first update;
	    // onResume's null check then skips it, so it is not registered twice.
	    registerReceiver(updateReceiver, presentFilter);

    	SharedPreferences settings1 = getSharedPreferences("myPrefs",MODE_PRIVATE);
        Intent updateIntent = new Intent("UPDATE_MY_UI_false");
        updateIntent.setAction("UPDATE_MY_UI_false");
        
        // The extras carry the values stored under ppreststd and pprestmin, each 0 when nothing is
        // stored.
        updateIntent.putExtra("STD", settings1.getInt("ppreststd", 0));
        updateIntent.putExtra("MIN", settings1.getInt("pprestmin", 0));
        
        sendBroadcast(updateIntent);
        
        int karStd = settings1.getInt("ppreststd", 0);
        int karMin = settings1.getInt("pprestmin", 0);
        
    	// With both stored values at 0 no alarm is looked up or scheduled.
    	if ((karStd != 0) | (karMin != 0)) {
        	Intent checkintent = new Intent(this, timerBroadcastReceiver.class);
        	String action = getString(R.string.packagename) + ".parkplatz";
        	checkintent.setAction(action);
    		checkintent.putExtra("PARKUHR", false);
    		// FLAG_NO_CREATE returns null when no matching PendingIntent exists; matching compares
    		// action and target class but not extras, so this detects an alarm already set with
    		// the same action.
    		boolean alarmUp = (PendingIntent.getBroadcast(this, 0, checkintent, PendingIntent.FLAG_NO_CREATE) != null);

    		if(!alarmUp) {
    			PendingIntent pendingChalre = PendingIntent.getBroadcast(this, 0, checkintent, 0);
    			AlarmManager alarmChalre = (AlarmManager)getSystemService(ALARM_SERVICE);
    			long now = System.currentTimeMillis();
    			// First fires right away, then roughly every 60000 ms (one minute), waking the
    			// device; inexact repeating lets the system shift the exact times.
    			alarmChalre.setInexactRepeating(AlarmManager.RTC_WAKEUP, now, 60000L, pendingChalre);
    		}
        }
		
    	if (PPDetailEinstellen.photoSaved == 1) {
			int calcsize = 1;
			BitmapFactory.Options insizeopt = new BitmapFactory.Options();
            insizeopt.inJustDecodeBounds = true;
            insizeopt.inSampleSize = 32;
            // With inJustDecodeBounds only the size is read, and at sample size 32 it comes back
            // at about 1/32 scale, which the loop below multiplies back by 32.
            BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + File.separator + "pp_img.jpg", insizeopt);
            
            // Sample size so that the preview stays at least about 140 px on each side
            while((insizeopt.outWidth*32/calcsize)/2>=140 && (insizeopt.outHeight*32/calcsize)/2>=140) {
            	calcsize *= 2;
        	}
    		
			BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = calcsize;
            ppBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + File.separator + "pp_img.jpg", options);

        	imgPp.setOnClickListener(new OpenFullImageClick(this));
        	imgPp.setOnTouchListener(new PPAnzeigenImageTouch(this));

		    // Portrait photos, judged by the bounds read earlier, are turned 90 degrees so the
		    // preview is landscape; the rotated copy replaces ppBitmap.
		    if(insizeopt.outWidth<insizeopt.outHeight) {
		        Matrix matrix = new Matrix();
		        matrix.postRotate(90);
		        ppBitmap = Bitmap.createBitmap(ppBitmap, 0, 0, ppBitmap.getWidth(), ppBitmap.getHeight(), matrix, true);
		    }
			
        	BitmapDrawable bmd = new BitmapDrawable(ppBitmap);
        	imgPp.setImageDrawable(bmd);
        }
		
        btnRoute.setOnClickListener(new PPAnzeigenRouteClick(this));

        btnRoute.setOnTouchListener(new PPAnzeigenRouteTouch(this));

        imgGross.setOnClickListener(new OpenMapClickListener(this));

        imgGross.setOnTouchListener(new PPAnzeigenHighlightTouchListener(this));
        btnBack.setOnClickListener(new PPAnzeigenNextListener(this));

        btnBack.setOnTouchListener(new PpAnzeigenTouchHighlight(this));

        btnDelete = (ImageView) findViewById(R.id.btn_loeschen);

        btnDelete.setOnClickListener(new ParkplatzDeleteClickListener(this));

        btnDelete.setOnTouchListener(new PPAnzeigenTouchListener(this));

        decodeOptions = new BitmapFactory.Options();
        // inScaled false keeps each PNG at its stored pixel size instead of scaling it to the
        // screen density.
        decodeOptions.inScaled = false;
        bgInfoText = (ImageView) findViewById(R.id.bg_infotext);

        try {
            // All six streams are opened before any decode, so one missing file throws
            // FileNotFoundException, caught below as an IOException, and leaves every one of these
            // six views without its image.
            FileInputStream bmp1 = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
            FileInputStream bmp2 = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_loeschen@2x.png");
            FileInputStream bmp3 = new FileInputStream(getFilesDir() + "/image_pakage_data/Parkplatzassistent/btn_parkplatz_grosses_foto@2x.png");
            FileInputStream bmp4 = new FileInputStream(getFilesDir() + "/image_pakage_data/Parkplatzassistent/btn_route_anzeigen@2x.png");
            FileInputStream bmp5 = new FileInputStream(getFilesDir() + "/image_pakage_data/Parkplatzassistent/parkplatzassistent_infotext@2x.png");
            FileInputStream bmp6 = new FileInputStream(getFilesDir() + "/image_pakage_data/Parkplatzassistent/bg_parkplatzassistent@2x.png");
            
            // Each decoded bitmap is kept in a field so onStop can recycle it later.
            backBitmap = BitmapFactory.decodeStream(bmp1, null, decodeOptions);
            btnBack.setImageBitmap(backBitmap);
            deleteBitmap = BitmapFactory.decodeStream(bmp2, null, decodeOptions);
            btnDelete.setImageBitmap(deleteBitmap);
            grossBitmap = BitmapFactory.decodeStream(bmp3, null, decodeOptions);
            imgGross.setImageBitmap(grossBitmap);
            routeBitmap = BitmapFactory.decodeStream(bmp4, null, decodeOptions);
            btnRoute.setImageBitmap(routeBitmap);
            infoBitmap = BitmapFactory.decodeStream(bmp5, null, decodeOptions);
            bgInfoText.setImageBitmap(infoBitmap);
            bgBitmap = BitmapFactory.decodeStream(bmp6, null, decodeOptions);
            bgImage.setImageBitmap(bgBitmap);
            bmp1.close();
            bmp2.close();
            bmp3.close();
            bmp4.close();
            bmp5.close();
            bmp6.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
    @Override
    public void onResume() {
    	super.onResume();
    	// onPause nulls the field after unregistering, so a new receiver is registered only after
    	// a pause and never on top of the one registered in onCreate.
    	if(updateReceiver==null) {
    		updateReceiver = new TimeUpdateReceiver(this);
    		registerReceiver(updateReceiver, new IntentFilter("UPDATE_MY_UI_false"));
    	}
    }
    
    
    /* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
    @Override
    protected void onPause() {
    	super.onPause();
    	if(updateReceiver!=null) {
    		unregisterReceiver(updateReceiver);
    		updateReceiver=null;
    	}
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#onStop()
     */
    @Override
    public void onStop() {
        super.onStop();
        // The release runs only while navLaunched is 1 and resets it to 0, so a later onStop does
        // nothing until the flag is set to 1 again.
        if(navLaunched==1) {
            releaseImageView(bgImage);
            if(bgBitmap!=null) { bgBitmap.recycle(); bgBitmap = null; }
            releaseImageView(homeButton);
            releaseImageView(btnBack);
            releaseImageView(btnDelete);
            releaseImageView(imgPp);
            releaseImageView(btnRoute);
            releaseImageView(imgGross);
            releaseImageView(bgInfoText);

            // logoBitmap and homeButton belong to the base class but are released here along with
            // this screen's own images.
            if(logoBitmap!=null) { logoBitmap.recycle(); logoBitmap = null; }
            if(backBitmap!=null) { backBitmap.recycle(); backBitmap = null; }
            if(deleteBitmap!=null) { deleteBitmap.recycle(); deleteBitmap = null; }
            if(ppBitmap!=null) { ppBitmap.recycle(); ppBitmap = null; }
            if(routeBitmap!=null) { routeBitmap.recycle(); routeBitmap = null; }
            if(grossBitmap!=null) { grossBitmap.recycle(); grossBitmap = null; }
            if(infoBitmap!=null) { infoBitmap.recycle(); infoBitmap = null; }
            // System.gc only requests a collection once the bitmaps are recycled; it does not
            // force one.
            System.gc();
            navLaunched = 0;
        }
    }
    
}
