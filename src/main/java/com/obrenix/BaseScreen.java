/*
 * Shares navigation, back-stack and cleanup logic among screens, working on the one Activity
 * passed as context. It keeps a back stack of activity classes in the application object:
 * enterScreen pushes the current class, and goBack pops it and starts the class below through
 * navigateTo, whose direction string picks the transition. It reads and writes static state on
 * NavigationActivity (navOpen, swipeState, startedCount, navLaunched, widgetUpdatePending) that
 * all screens share. initSession must run first, since enterScreen, goBack and releaseResources
 * all use globalData. releaseResources frees bitmaps and views only when the screen was left
 * through navigateTo, which sets navLaunched to 1.
 */
package com.obrenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kbm.R;

import datenbank.DataRepository;
import datenbank.GlobaleDaten;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import obtefen.NewViewContent;

import org.greenrobot.eventbus.EventBus;

import widget.MyWidgetProvider_4x2;

public class BaseScreen {

	/**
	 * Application object cast from getApplication() in initSession; null until then.
	 */
	public GlobaleDaten globalData;
	/**
	 * Back stack of screen classes whose last element is the current screen; it is re-read from
	 * globalData before every use.
	 */
	public ArrayList<Class> activityStack;
	public DataRepository database;
	ArrayList<Bitmap> bitmapCache = new ArrayList<Bitmap>();
	Bitmap logoBitmap;
	ImageView logoView;
    
    Bitmap thumbnailBitmap1;
	Bitmap thumbnailBitmap2;
	Bitmap thumbnailBitmap3;
	ImageView thumbnailView1;
	ImageView thumbnailView2;
	ImageView thumbnailView3;
	
	/**
	 * View that slideInContent sizes and animates; releaseResources may detach it from its parent.
	 */
	public NewViewContent contentView;
	/**
	 * When set, releaseResources clears it and finishes every activity in the task affinity.
	 */
	public boolean logoutPending = false;
	/**
	 * Handed by goBack to navigateTo, which posts it as a sticky EventBus event when it is not
	 * null.
	 */
	Object pendingObject;
	
	String[] textArray1 = { "", "", "", "", "", "" };
	String[] textArray2 = { "", "", "", "", "", "" };
	String[] textArray3 = { "", "", "", "", "", "" };
	String[] textArray4 = { "", "", "", "", "", "" };
	String[] textArray5 = { "", "", "", "", "", "" };
	String[] textArray6 = { "", "", "", "", "", "" };
	String[] textArray7 = { "", "", "", "", "", "" };
	String[] textArray8 = { "", "", "", "", "", "" };
	String[] textArray9 = { "", "", "", "", "", "" };
	String[] textArray10 = { "", "", "", "", "", "" };

	int loadStep1 = 0;
	int loadStep2 = 0;
	int loadStep3 = 0;
	Bitmap[] thumbnails = null;
	String[] titles = null;
	/**
	 * 1 means the app returned from the background or no screen had started yet; set by
	 * readBackgroundFlag and read by checkReturnFromBackground.
	 */
	public int fromBackground = 0;
	private File cacheDir;
	/**
	 * In-memory image map that clearImageCache empties along with the files on disk.
	 */
	private HashMap<String, Bitmap> bitmapMemoryCache = new HashMap<String, Bitmap>();
	
	RelativeLayout updateBlock;
    
    ProgressBar progressBarIntegrated;
    ProgressBar progressCircle;
	TextView progressText;
	TextView progressTextMb;
	
	Bitmap cachedBitmap1;
	Bitmap cachedBitmap2;
	Bitmap cachedBitmap3;
	Bitmap cachedBitmap4;
	Bitmap cachedBitmap5;
	Bitmap cachedBitmap6;
	Bitmap cachedBitmap7;
	Bitmap cachedBitmap8;
	Bitmap cachedBitmap9;
	Bitmap cachedBitmap10;
	Bitmap cachedBitmap11;
	Bitmap cachedBitmap12;
	Bitmap cachedBitmap13;
	Bitmap cachedBitmap14;
	Bitmap cachedBitmap15;
	Bitmap cachedBitmap16;
	Bitmap cachedBitmap17;
	Bitmap cachedBitmap18;
	Bitmap cachedBitmap19;
	Bitmap cachedBitmap20;
	Bitmap cachedBitmap21;
	Bitmap cachedBitmap22;
	Bitmap cachedBitmap23;
	Bitmap cachedBitmap24;
	Bitmap cachedBitmap25;
	Bitmap cachedBitmap26;
	Bitmap cachedBitmap27;
	Bitmap cachedBitmap28;
	
	/**
	 * Played by slideInContent when swipeState is not 1; nothing in this file assigns them.
	 */
	Animation slideInAnimation;
	Animation fadeInAnimation;
	Animation slideOutAnimation;
	
	/**
	 * Start x offset of the horizontal slide that slideInContent runs when swipeState is 1.
	 */
	int slideStartX;
	
	String [] singleLabel = { "" };

    int retryCount = 0;
    
    /**
     * The wrapped screen; most methods cast it to Activity, so it must be one.
     */
    Context context;
	
	public BaseScreen(Context context){
		
		this.context=context;
		
	}
	
	/**
	 * Animates the content view according to NavigationActivity.swipeState and navOpen, and sets
	 * swipeAllowed to true on every branch. With swipeState 1, the content slides for 500 ms from
	 * slideStartX to three quarters of the width when navigation is closed (quarterWidth 270 gives
	 * 810 px), or back to 0 when it is open.
	 */
	public void slideInContent(){
		
	    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(NavigationActivity.screenWidth, ViewGroup.LayoutParams.FILL_PARENT);
	    params.setMargins(0, 0, 0, 0);
	    // Replaces the shared static layout params with full screen width and zero margins, so the
	    // content starts at x 0 before it is animated.
	    NavigationActivity.contentLayoutParams = new LinearLayout.LayoutParams(params);
	    contentView.setLayoutParams(NavigationActivity.contentLayoutParams);

	    contentView.setFocusable(true);
	    contentView.setFocusableInTouchMode(true);
	    contentView.setOnTouchListener(new FocusOnTouchListener(this));
	    
	    if (NavigationActivity.swipeState == 1) {
	      	TranslateAnimation outToRightAnim;
	      	
	      	if (!NavigationActivity.navOpen) {
	      		NavigationActivity.swipeAllowed = true;
	      		outToRightAnim = new TranslateAnimation(slideStartX, NavigationActivity.quarterWidth * 3, 0.0f, 0.0f);
	      	}else{
	      		NavigationActivity.swipeAllowed = true;
	      		outToRightAnim = new TranslateAnimation(slideStartX, 0.0f, 0.0f, 0.0f);
	      	}
	      	
			outToRightAnim.setDuration(500);
		    contentView.startAnimation(outToRightAnim);
	    } else {
	      	// With navigation closed, the navigation views are shown and the scroll blocker fades
	      	// in before the content slides in. With navigation open, the content only fades in.
	      	if (!NavigationActivity.navOpen) {
	      		NavigationActivity.swipeAllowed = true;
	      		NavigationActivity.naviComplete.setVisibility(View.VISIBLE);
	      		NavigationActivity.naviComplete.startAnimation(slideOutAnimation);
	      	    NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
	      	    NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
	      	    NavigationActivity.naviBlock.setVisibility(View.INVISIBLE);
	      	    contentView.startAnimation(slideInAnimation);
	      	}else{
	      		NavigationActivity.swipeAllowed = true;
	      		contentView.startAnimation(fadeInAnimation);
	      	}
	    }
	    
	}
	
	/**
	 * Views are looked up through this.context, so its layout must contain these ids. The
	 * parameter goes only to UpdateCheckTask2, together with globalData, which initSession must
	 * already have set.
	 */
	public void initUpdateBlock(Activity context){
		
        this.updateBlock = (RelativeLayout) ((Activity) this.context)	.findViewById(R.id.update_block);
        this.progressBarIntegrated = (ProgressBar) ((Activity) this.context).findViewById(R.id.progressBar_integriert);
        this.progressBarIntegrated.setMax(100);
        this.progressCircle = (ProgressBar) ((Activity) this.context).findViewById(R.id.progressKringel);
        this.progressText = (TextView) ((Activity) this.context).findViewById(R.id.progressText);
        this.progressTextMb = (TextView) ((Activity) this.context).findViewById(R.id.progressText_in_mb);
    	this.updateBlock.setOnClickListener(new NoOpClickListener3(this));
    	this.updateBlock.setOnTouchListener(new NoOpTouchListener2(this));
        
		UpdateCheckTask2 updateCheckTask = new UpdateCheckTask2(this, context, this.globalData, context);
		updateCheckTask.execute();

	}
	
	/**
	 * direction must not be null, since equals is called on it. The sticky post happens before
	 * startActivity, so the event is already waiting when the new screen subscribes.
	 */
	public void navigateTo(Activity currentActivity, String direction, Class<?> newActivity, Object pendingObject){
		
		Intent intent = new Intent(currentActivity, newActivity);
		// Tells releaseResources on the screen being left that it should free its bitmaps and
		// views.
		NavigationActivity.navLaunched = 1;
		
	    if (pendingObject != null) {
	    	EventBus.getDefault().postSticky(pendingObject);
	    }
	    
	    if (direction.equals("push")) {
	    	// PrivacyContinueListener reads this extra and goes back with direction "push" when it
	    	// is "2".
	    	intent.putExtra("push", "2");
	    }
	    
	    ((Activity) context).startActivity(intent);
	    
	    // "left" and any unknown string get slide_left/push_left_out, and "right" gets
	    // slide_right/push_right_out. "fade" gets fade_in_short with no exit animation, and "down"
	    // gets warten_out/top_to_bottom. "up" and "push" keep the system default transition.
	    if (!direction.equals("left")) {
	    	if (direction.equals("right")){
	    		((Activity) this.context).overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
	    	}else if (direction.equals("fade")){
            	((Activity) this.context).overridePendingTransition(R.anim.fade_in_short, 0);
            }else if (direction.equals("up")){
	    		
	    	}else if (direction.equals("down")){
	    		((Activity) this.context).overridePendingTransition(R.anim.warten_out, R.anim.top_to_bottom);
	    	}else if (direction.equals("push")){
	    		
	    	}else{
	    		((Activity) this.context).overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
	    	}
	    }else{
	    	((Activity) this.context).overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
	    }
	    
	}

	/**
	 * Drops the bitmap reference before detaching, so the view no longer points at a bitmap the
	 * caller recycles next. The view must have a ViewGroup parent.
	 */
	public void removeImageView(ImageView imageView){
		
		imageView.setImageBitmap(null);
	    ((ViewGroup) imageView.getParent()).removeView(imageView);
	    
	}
	
	/**
	 * The target is the entry below the top of the stack, and the list from globalData is changed
	 * in place. Example: [A, B, C] starts B and leaves [A, B]; when B then enters,
	 * pushCurrentActivity sees B on top and adds nothing. A null direction becomes "right".
	 */
	public void goBack(String direction){
		
		activityStack = globalData.getActivityStack();
		
		// Navigation is marked closed before the switch, so the next screen does not slide its
		// content as if the menu were open.
		NavigationActivity.navOpen = false;
		
		if (activityStack.size() > 1) {
			Class<?> newActivity = null;
			newActivity = activityStack.get(activityStack.size() - 2);
			activityStack.remove(activityStack.size() - 1);
			
			if (direction != null) {
				navigateTo((Activity) this.context, direction, newActivity, pendingObject);
			}else{
				navigateTo((Activity) this.context, "right", newActivity, pendingObject);
			}
			
		}else{
			// With one entry or none there is nothing to go back to, so a confirmation dialog is
			// shown instead. Its positive button is handled by MoveToBackListener.
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
		      builder.setTitle(((Activity) context).getString(R.string.app_name));
		      builder.setMessage("Möchten Sie die App wirklich beenden?");
		      builder.setPositiveButton("Ja", new MoveToBackListener(this));
		      builder.setNegativeButton("Nein", new HostNoOpDialogListener(this));
		      builder.setIcon(R.drawable.mylauncher);
		      builder.show();
		}
	}
	
	/**
	 * Uses the LazyList folder on external storage when it is mounted, and the app cache directory
	 * otherwise. listFiles returns null for a missing directory, so nothing is deleted then. Only
	 * top-level files are removed, and File.delete returns false rather than throwing on a
	 * non-empty subfolder.
	 */
	public void clearImageCache() {
	    this.cacheDir = null;
	    if (Environment.getExternalStorageState().equals("mounted")) {
	    	this.cacheDir = new File(Environment.getExternalStorageDirectory(),
            "LazyList");
	    } else {
	    	this.cacheDir = ((Activity) context).getCacheDir();
	    }
	    if (this.bitmapMemoryCache != null) {
	    	this.bitmapMemoryCache.clear();
	    }
	    if (this.cacheDir != null) {
	      File[] listOfFiles = this.cacheDir.listFiles();
	      if (listOfFiles != null) {
	        int i = 0;
	        for (;;) {
	          if (i >= listOfFiles.length) {
	            break;
	          }
	          if (listOfFiles[i] != null) {
	            listOfFiles[i].delete();
	          }
	          i++;
	        }
	      }
	    }
	}
	
	/**
	 * Must run before any other method that touches globalData, activityStack or database.
	 */
	public void initSession(){
		
		this.globalData = ((GlobaleDaten) ((Activity) context).getApplication());
		this.activityStack = this.globalData.getActivityStack();
			
		//Datenbankoperationen
	    this.database = new DataRepository(this.context);
		
	}
	
	/**
	 * Reapplies the content slide when navigation is open. It also consumes the widget-update flag
	 * once by sending the custom UPDATE_FROM_APP broadcast to MyWidgetProvider_4x2.
	 */
	public void refreshOnResume(){

		if (NavigationActivity.navOpen) {
			slideInContent();
		}
		
		if (NavigationActivity.widgetUpdatePending){
			NavigationActivity.widgetUpdatePending = false;
			Intent intent = new Intent(context, MyWidgetProvider_4x2.class);
			intent.setAction("android.appwidget.action.UPDATE_FROM_APP");
			context.sendBroadcast(intent);
		}
		
	}
	
	/**
	 * Reads the flag and at once resets it to 0 with a synchronous commit, so each return is
	 * handled only once. It must run before enterScreen increments startedCount, because a count
	 * of 0 forces fromBackground to 1 for the first screen.
	 */
	public void readBackgroundFlag(){

		SharedPreferences appPreferences = ((Activity) this.context).getSharedPreferences("prefs_push", Context.MODE_PRIVATE);
		fromBackground = appPreferences.getInt("appFromBackground", 0);
		
		SharedPreferences.Editor prefsEditor = appPreferences.edit();
		prefsEditor.putInt("appFromBackground", 0);
		prefsEditor.commit();
		
        if (NavigationActivity.startedCount == 0) {
          fromBackground = 1;
        }
        
	}
	
	/**
	 * On a return from the background, it shows the update block and starts the update check.
	 */
	public void checkReturnFromBackground(){
		
		if (fromBackground == 1) {
			initUpdateBlock((Activity) context);

		}
		
	}
	
	/**
	 * Increments startedCount, which releaseResources decrements, so each entered screen must
	 * later be released once.
	 */
	public void enterScreen(){
		
		NavigationActivity.startedCount++;
		pushCurrentActivity();
		
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			((Activity) this.context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            ((Activity) this.context).getWindow().setStatusBarColor(this.context.getResources().getColor(R.color.statusbar_standard_color));
		}
		
	}
	
	/**
	 * Frees images and views only when the screen is being left through navigation (navLaunched
	 * 1). startedCount is decremented in every case.
	 */
	public void releaseResources(){
		
		if (NavigationActivity.navLaunched == 1){
			if (logoView != null){
				removeImageView(logoView);
			}
			if (logoBitmap != null){
				logoBitmap.recycle();
				logoBitmap = null;
			}

			if (bitmapCache != null){
				bitmapCache.clear();
			}

			if (cachedBitmap1 != null){
				cachedBitmap1.recycle();
				cachedBitmap1 = null;
			}
			if (cachedBitmap2 != null){
				cachedBitmap2.recycle();
				cachedBitmap2 = null;
			}
			if (cachedBitmap3 != null){
				cachedBitmap3.recycle();
				cachedBitmap3 = null;
			}
			if (cachedBitmap4 != null){
				cachedBitmap4.recycle();
				cachedBitmap4 = null;
			}
			if (cachedBitmap5 != null){
				cachedBitmap5.recycle();
				cachedBitmap5 = null;
			}
			if (cachedBitmap6 != null){
				cachedBitmap6.recycle();
				cachedBitmap6 = null;
			}
			if (cachedBitmap7 != null){
				cachedBitmap7.recycle();
				cachedBitmap7 = null;
			}
			if (cachedBitmap8 != null){
				cachedBitmap8.recycle();
				cachedBitmap8 = null;
			}
			if (cachedBitmap9 != null){
				cachedBitmap9.recycle();
				cachedBitmap9 = null;
			}
			if (cachedBitmap10 != null){
				cachedBitmap10.recycle();
				cachedBitmap10 = null;
			}
			if (cachedBitmap11 != null){
				cachedBitmap11.recycle();
				cachedBitmap11 = null;
			}
			if (cachedBitmap12 != null){
				cachedBitmap12.recycle();
				cachedBitmap12 = null;
			}
			if (cachedBitmap13 != null){
				cachedBitmap13.recycle();
				cachedBitmap13 = null;
			}
			if (cachedBitmap14 != null){
				cachedBitmap14.recycle();
				cachedBitmap14 = null;
			}
			if (cachedBitmap15 != null){
				cachedBitmap15.recycle();
				cachedBitmap15 = null;
			}
			if (cachedBitmap16 != null){
				cachedBitmap16.recycle();
				cachedBitmap16 = null;
			}
			if (cachedBitmap17 != null){
				cachedBitmap17.recycle();
				cachedBitmap17 = null;
			}
			if (cachedBitmap18 != null){
				cachedBitmap18.recycle();
				cachedBitmap18 = null;
			}
			if (cachedBitmap19 != null){
				cachedBitmap19.recycle();
				cachedBitmap19 = null;
			}
			if (cachedBitmap20 != null){
				cachedBitmap20.recycle();
				cachedBitmap20 = null;
			}
			if (cachedBitmap21 != null){
				cachedBitmap21.recycle();
				cachedBitmap21 = null;
			}
			if (cachedBitmap22 != null){
				cachedBitmap22.recycle();
				cachedBitmap22 = null;
			}
			if (cachedBitmap23 != null){
				cachedBitmap23.recycle();
				cachedBitmap23 = null;
			}
			if (cachedBitmap24 != null){
				cachedBitmap24.recycle();
				cachedBitmap24 = null;
			}
			if (cachedBitmap25 != null){
				cachedBitmap25.recycle();
				cachedBitmap25 = null;
			}
			if (cachedBitmap26 != null){
				cachedBitmap26.recycle();
				cachedBitmap26 = null;
			}
			if (cachedBitmap27 != null){
				cachedBitmap27.recycle();
				cachedBitmap27 = null;
			}
			if (cachedBitmap28 != null){
				cachedBitmap28.recycle();
				cachedBitmap28 = null;
			}

			// A thumbnail view is detached only when its bitmap is set, so the view must still be
			// attached at that point.
			if (thumbnailBitmap1 != null){
				removeImageView(thumbnailView1);
				thumbnailBitmap1.recycle();
				thumbnailBitmap1 = null;
			}
			if (thumbnailBitmap2 != null){
				removeImageView(thumbnailView2);
				thumbnailBitmap2.recycle();
				thumbnailBitmap2 = null;
			}
			if (thumbnailBitmap3 != null){
				removeImageView(thumbnailView3);
				thumbnailBitmap3.recycle();
				thumbnailBitmap3 = null;
			}

			System.gc();

			// When design setting entry 9 is set and not "0", the content view loses its
			// background and is detached from its parent.
			if (globalData.getDesignSettings()[9] != null && ! globalData.getDesignSettings()[9].equals("0")){
				if (contentView != null){
					contentView.setBackgroundDrawable(null);
					((ViewGroup) contentView.getParent()).removeView(contentView);

					System.gc();
				}
			}

			if (logoutPending){
				logoutPending = false;

				android.support.v4.app.ActivityCompat.finishAffinity((Activity) this.context);
			}
		}
		
		// Example: a count of 2 drops to 1 and this activity finishes. A count of 1 drops to 0,
		// and the activity stays and shows the update stub instead.
		NavigationActivity.startedCount--;
		if (NavigationActivity.startedCount != 0) {
			((Activity) this.context).finish();
		}else{
			// Looked up first, because the stub may be absent from this layout or already
			// inflated.
			if ((ViewStub) ((Activity) context).findViewById(R.id.stub_import_include_update_app) != null){
				((ViewStub) ((Activity) context).findViewById(R.id.stub_import_include_update_app)).setVisibility(View.VISIBLE);
			}
		}
		
	}
	
	/**
	 * Adds the current class only when it is not already on top, so re-entering a screen creates
	 * no duplicate. The list is then written back to globalData.
	 */
	public void pushCurrentActivity(){

		activityStack = globalData.getActivityStack();

		if (activityStack.size() >= 1){
			if (((Activity) this.context).getClass() == activityStack.get(activityStack.size() - 1)){
				return;
			}
		}
		
		activityStack.add(((Activity) this.context).getClass());
		globalData.setActivityStack(activityStack);
		
	}

}
