/*
 * Speeding-fine calculator screen. onCreate inflates the layout and builds the navigation, header,
 * footer and background through NavigationActivity helpers. It then gives each listener object the
 * views it must change: the two radio rows, the info icon, the speed picture that shows the wheel
 * menu, and the done button that hides it. Speed bands and the two fine tables are parallel arrays
 * indexed by wheel position. onStop recycles the two decoded button images only when navLaunched
 * is 1.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import obtefen.NewViewContent;

import com.obrenix.NavigationActivity;
import com.kbm.R;

public class Bussgeldrechner extends NavigationActivity {
   int penaltyIndex;
   /**
    * Row 0 is a prompt, not a band. Rows 1 to 10 line up with the same rows of both fine tables,
    * so one index yields both label and fine: index 3 is "16-20 km/h" with 35 or 30 Euro.
    */
   final String[] speedLabels = new String[]{"Tempo-Überschreitung wählen...", "bis 10 km/h", "11-15 km/h", "16-20 km/h", "21-25 km/h", "26-30 km/h", "31-40 km/h", "41-50 km/h", "51-60 km/h", "61-70 km/h", "über 70 km/h"};
   /**
    * Index 0 is empty to match the prompt row, and each entry is ready display text. The tables
    * differ per row: index 4 gives 80 Euro here and 70 Euro in finesLower.
    */
   final String[] finesHigher = new String[]{"", "15 Euro, 0 Punkte, 0 Monate Fahrverbot", "25 Euro, 0 Punkte, 0 Monate Fahrverbot", "35 Euro, 0 Punkte, 0 Monate Fahrverbot", "80 Euro, 1 Punkt, 0 Monate Fahrverbot", "100 Euro, 1 Punkt, 0 Monate Fahrverbot", "160 Euro, 2 Punkte, 1 Monat Fahrverbot", "200 Euro, 2 Punkte, 1 Monat Fahrverbot", "280 Euro, 2 Punkte, 2 Monate Fahrverbot", "480 Euro, 2 Punkte, 3 Monate Fahrverbot", "680 Euro, 2 Punkte, 3 Monate Fahrverbot"};
   final String[] finesLower = new String[]{"", "10 Euro, 0 Punkte, 0 Monate Fahrverbot", "20 Euro, 0 Punkte, 0 Monate Fahrverbot", "30 Euro, 0 Punkte, 0 Monate Fahrverbot", "70 Euro, 1 Punkt, 0 Monate Fahrverbot", "80 Euro, 1 Punkt, 0 Monate Fahrverbot", "120 Euro, 1 Punkt, 0 Monate Fahrverbot", "160 Euro, 2 Punkte, 1 Monat Fahrverbot", "240 Euro, 2 Punkte, 1 Monat Fahrverbot", "440 Euro, 2 Punkte, 2 Monate Fahrverbot", "600 Euro, 2 Punkte, 3 Monate Fahrverbot"};
   LinearLayout navigationBackground;
   Activity activity = this;
   RelativeLayout noRadioLayout;
   RelativeLayout yesRadioLayout;
   BitmapFactory.Options decodeOptions;
   WheelView speedWheel;
   ImageView menuButton;
   Bitmap infoBitmap;
   boolean bussgeldSelected = false;
   ImageView infoImage;
   ImageView doneButton;
   Bitmap doneBitmap;
   OnWheelScrollListener wheelScrollListener;
   OnWheelChangedListener wheelChangedListener;
   RelativeLayout spaceLayout;
   int speedIndex;

   /**
    * Both wheel listeners are built here, before onCreate, with a reference to this activity; no
    * view is touched at this point.
    */
   public Bussgeldrechner() {
      this.wheelScrollListener = new BussgeldWheelScrollListener(this);
      this.wheelChangedListener = new BussgeldWheelChangedListener(this);
   }

   private WheelView findWheelView(int id) {
      return (WheelView)this.findViewById(id);
   }

   /**
    * Reads the wheel's position through findViewById, so it needs the layout set in onCreate.
    * Before that the lookup yields null and getCurrentItem would throw.
    */
   final void readSpeedIndex() {
      this.speedIndex = this.findWheelView(R.id.webviewSpinnerSort).getCurrentItem();
   }

   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.bussgeldrechner);
      this.contentView = (NewViewContent)this.findViewById(R.id.view_content);
      this.navigationBackground = (LinearLayout)this.findViewById(R.id.navigation_background);
      this.loadFooterLogos(this.activity);
      this.initNavigation(this.activity);
      this.buildNavigation(this.activity, this.appData.getNavigationData());
      this.menuButton = (ImageView)this.findViewById(R.id.btn_menu);
      this.spaceLayout = (RelativeLayout)this.findViewById(R.id.space);
      this.menuButton.setOnClickListener(new BussgeldrechnerShowClickListener(this));
      this.menuButton.setOnTouchListener(new BussgeldrechnerTouchListener(this));
      this.initHomeButton(this.activity);
      this.initSchnellstarter(this.activity);
      this.applyBackground(this.activity);
      this.setHeaderTextColor(this.activity, R.id.tv_buss_eins);
      this.setHeaderTextColor(this.activity, R.id.tv_ortschaft);
      this.setHeaderBackground(this.activity, R.id.view2);
      this.setHeaderBackground(this.activity, R.id.view3);
      this.penaltyIndex = 1;
      TextView geschwindText = (TextView)this.findViewById(R.id.tv_geschwind);
      LinearLayout ausgabeLayout = (LinearLayout)this.findViewById(R.id.layout_ausgabe);
      TextView ausgabeText = (TextView)this.findViewById(R.id.tv_buss_ausgabe);
      this.yesRadioLayout = (RelativeLayout)this.findViewById(R.id.radio_buss_ja);
      this.noRadioLayout = (RelativeLayout)this.findViewById(R.id.radio_buss_nein);
      // Both radio rows get the same output layout, speed label and output text, so both listeners
      // act on one result area.
      this.yesRadioLayout.setOnClickListener(new BussgeldrechnerSegmentClickListener(this,ausgabeLayout,geschwindText,ausgabeText));
      this.noRadioLayout.setOnClickListener(new BussgeldSegmentClickListener(this,ausgabeLayout,geschwindText,ausgabeText));
      this.infoImage = (ImageView)this.findViewById(R.id.img_buss_info);
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      this.infoImage.setOnClickListener(new BussgeldKatalogInfoClickListener(this, builder));
      this.infoImage.setOnTouchListener(new BussgeldTouchFilter(this));
      ImageView geschwindImage = (ImageView)this.findViewById(R.id.img_geschwind);
      LinearLayout spinnerMenu = (LinearLayout)this.findViewById(R.id.spinner_menue);
      // Handed to the speed picture's click listener together with the menu layout; reset returns
      // the animation to its start state.
      Animation animationRight = AnimationUtils.loadAnimation(this, R.anim.animation);
      animationRight.reset();
      geschwindImage.setOnClickListener(new BussgeldWheelShowClick(this,spinnerMenu,animationRight));
      geschwindImage.setOnTouchListener(new BussgeldImageTouchFilter(this,geschwindImage));
      Animation animationLeft = AnimationUtils.loadAnimation(this, R.anim.animationzurueck);
      animationLeft.reset();
      // The done button below receives this same animation, so this listener's callbacks fire when
      // the done button's animation runs.
      animationLeft.setAnimationListener(new BussgeldTextUpdater(this,ausgabeLayout,geschwindText,ausgabeText));
      this.doneButton = (ImageView)this.findViewById(R.id.btn_fertig);
      this.doneButton.setOnClickListener(new BussgeldAnimatedHideListener(this,spinnerMenu,animationLeft,geschwindText));
      this.doneButton.setOnTouchListener(new BussgeldrechnerPressFilter(this));
      // Images are treated as 240 dpi and scaled to the screen density on decode. A 96 px wide
      // icon becomes 192 px at 480 dpi and 64 px at 160 dpi.
      this.decodeOptions = new BitmapFactory.Options();
      this.decodeOptions.inDensity = 240;
      this.decodeOptions.inTargetDensity = this.getResources().getDisplayMetrics().densityDpi;
      this.decodeOptions.inScaled = true;
      
      try {
         // Both files are opened before any decode. If either one is missing, the exception skips
         // both decodes and neither image is set.
         FileInputStream doneStream = new FileInputStream(this.getFilesDir() + "/image_pakage_data/Button/btn_uebernehmen_asp@2x.png");
         FileInputStream infoStream = new FileInputStream(this.getFilesDir() + "/image_pakage_data/Button/info-icon-white@2x.png");
         this.doneBitmap = BitmapFactory.decodeStream(doneStream, null, this.decodeOptions);
         this.doneButton.setImageBitmap(this.doneBitmap);
         this.infoBitmap = BitmapFactory.decodeStream(infoStream, null, this.decodeOptions);
         this.infoImage.setImageBitmap(this.infoBitmap);
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      }

   }

   public void onStop() {
      super.onStop();
      // The cleanup runs only when the static navLaunched flag is 1, and it resets the flag to 0.
      // A later stop with the flag still at 0 leaves the bitmaps alone.
      if (navLaunched == 1) {
         this.releaseImageView(this.homeButton);
         this.releaseImageView(this.infoImage);
         this.releaseImageView(this.doneButton);
         if (this.logoBitmap != null) {
            this.logoBitmap.recycle();
            this.logoBitmap = null;
         }
         if (this.doneBitmap != null) {
            this.doneBitmap.recycle();
            this.doneBitmap = null;
         }

         if (this.infoBitmap != null) {
            this.infoBitmap.recycle();
            this.infoBitmap = null;
         }

         System.gc();
         navLaunched = 0;
      }

   }

   /**
    * Feeds the wheel from speedLabels, giving 11 items. getItemText is valid only for indexes 0 to
    * 10; a larger index throws ArrayIndexOutOfBoundsException.
    */
   class SpeedWheelAdapter extends AbstractWheelTextAdapter {
      protected SpeedWheelAdapter(Context context) {
         // The item layout is passed with 0 as its text resource. setItemTextResource then names
         // the TextView inside that layout that receives each label.
         super(context, R.layout.wheel_item_time, 0);
         this.setItemTextResource(R.id.time_item);
      }

      public int getItemsCount() {
         return Bussgeldrechner.this.speedLabels.length;
      }

      protected CharSequence getItemText(int index) {
         return Bussgeldrechner.this.speedLabels[index];
      }
   }
}
