/*
 * Builds the quick start overlay on an activity and keeps the views, bitmaps and scroll state that
 * its touch listeners share. setupQuickStart fades the overlay in. When feature flag 11 is set, it
 * fills five icon slots and five arrows from PNG files in the app's files directory, labels slots
 * 3 to 5 from "--"-separated strings and creates a GestureDetector that drags the cursor frame;
 * otherwise it loads only the centre cursor image. pageClassFor maps an entry name to an activity
 * class, setPageClasses rewrites the global page stack, and isOverlapping tests a view against
 * screenRect.
 */
package com.obrenix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrenix.aktuelles.Events;
import com.obrenix.aktuelles.Fotogalerie;
import com.obrenix.aktuelles.News;
import com.obrenix.aktuelles.Serviceangebote;
import com.obrenix.aktuelles.Videogalerie;
import com.obrenix.kontakt.Ansprechpartnerliste;
import com.obrenix.kontakt.Bewertung;
import com.obrenix.kontakt.Empfehlung;
import com.obrenix.kontakt.Standort;
import com.obrenix.kontakt.Ueber_Uns;
import com.obrenix.service.Gutschein_login;
import com.obrenix.service.Reparaturanfrage;
import com.obrenix.service.Servicetermin;
import com.obrenix.service.Vorseite_Diagnose;
import com.obrenix.service.vierundzwanzig_h_termin;
import com.obrenix.tools.Batteriemonitor;
import com.obrenix.tools.Bussgeldrechner;
import com.obrenix.tools.Notruf;
import com.obrenix.tools.PPAssistent;
import com.obrenix.tools.Parkuhr;
import com.obrenix.tools.Scanner;
import com.obrenix.tools.Taschenlampe;
import com.obrenix.tools.Unfallhilfe;
import com.obrenix.tools.Vorseite_Schadenmeldung;
import com.obrenix.tools.Wetter;
import com.obrenix.verkauf.Fahrzeugsuche;
import com.obrenix.verkauf.Parkplatzliste;
import com.obrenix.verkauf.Probefahrt;
import com.obrenix.verkauf.VorseiteInzahlungnahme;
import com.kbm.R;

import datenbank.GlobaleDaten;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

public class QuickStartHelper {


	/**
	 * Every view is looked up by id on the given activity, so its content view must already hold
	 * these ids. globalData must be non-null, because its feature flags choose the branch and
	 * setPageClasses uses it later.
	 */
	protected void setupQuickStart(Activity activity, String navigationLabelString, String navigationIconString, String iconColor, GlobaleDaten globalData ) {

		//Laden der Animationen für Quickstart
		fadeIn = AnimationUtils.loadAnimation(activity.getApplicationContext(),R.anim.fade_in_own);
		fadeOut = AnimationUtils.loadAnimation(activity.getApplicationContext(),R.anim.fade_out_own);
		// fillAfter keeps the faded-out end state on the view instead of snapping back to full
		// opacity when the animation ends.
		fadeOut.setFillAfter(true);
		fadeInHalf = AnimationUtils.loadAnimation(activity.getApplicationContext(),R.anim.fade_in_from_half);
		fadeOutHalf = AnimationUtils.loadAnimation(activity.getApplicationContext(),R.anim.fade_out_to_half);
		fadeOutHalf.setFillAfter(true);

		// Kept in a field because setPageClasses reads and writes the page stack through it after
		// this call.
		globalClass = globalData;
		
		//Sichtbar machen des Quickstartfensters
		final LinearLayout quckstartLayout = (LinearLayout) activity.findViewById(R.id.quick_start);
		quckstartLayout.setVisibility(View.VISIBLE);
		quckstartLayout.startAnimation(fadeIn);

		cursorImg = (ImageView) activity.findViewById(R.id.myCursor_img);
		// On the 0 to 255 scale, 127 draws the cursor at about half opacity.
		cursorImg.setAlpha(127);
		// Index 11 of the feature flags selects the full five-slot quick start; without it only
		// the centre cursor is set up.
		if(globalClass.getFeatureFlags()[11])
		{
			rahmen_cursor = (LinearLayout) activity.findViewById(R.id.rahmen_cursor);

			qstart_img1 = (ImageView) activity.findViewById(R.id.qstart_1);
			qstart_img2 = (ImageView) activity.findViewById(R.id.qstart_2);
			qstart_img3 = (ImageView) activity.findViewById(R.id.qstart_3);
			qstart_img4 = (ImageView) activity.findViewById(R.id.qstart_4);
			qstart_img5 = (ImageView) activity.findViewById(R.id.qstart_5);

			arr_top = (ImageView) activity.findViewById(R.id.arr_top);
			arr_tl = (ImageView) activity.findViewById(R.id.arr_tl);
			arr_tr = (ImageView) activity.findViewById(R.id.arr_tr);
			arr_dl = (ImageView) activity.findViewById(R.id.arr_dl);
			arr_dr = (ImageView) activity.findViewById(R.id.arr_dr);

			blockLine = activity.findViewById(R.id.blockLine);
			// currentCursor is filled here, but onScroll and isOverlapping overwrite it before
			// they read it.
			blockLine.getDrawingRect(currentCursor);
			blockLine.getLocationOnScreen(coords);
			// Screen y of the block line; onScroll derives its vertical scroll limit from it.
			blockLineY = coords[1];


			// Each split must give at least three parts, because indexes 0 to 2 are read below;
			// "News--Events" alone throws ArrayIndexOutOfBoundsException, and a null argument
			// throws NullPointerException.
			navigationLabels = navigationLabelString.split("--");
			navigationIcons = navigationIconString.split("--");

			//Optionen für das laden der Bilder
			options= new BitmapFactory.Options();
			// The PNGs are treated as 240 dpi and scaled to the screen density, so a 100 px wide
			// file decodes to 200 px on a 480 dpi screen.
			options.inDensity=240;
			options.inTargetDensity=activity.getResources().getDisplayMetrics().densityDpi;
			options.inScaled=true;

			//Text für die Quickstart Bilder
			TextView qs_text_1 = (TextView) activity.findViewById(R.id.qs_text_1);
			TextView qs_text_2 = (TextView) activity.findViewById(R.id.qs_text_2);
			TextView qs_text_3 = (TextView) activity.findViewById(R.id.qs_text_3);
			TextView qs_text_4 = (TextView) activity.findViewById(R.id.qs_text_4);
			TextView qs_text_5 = (TextView) activity.findViewById(R.id.qs_text_5);

			lay_img = (LinearLayout) activity.findViewById(R.id.lay_img);
			lay_txt = (LinearLayout) activity.findViewById(R.id.lay_txt);
			lay_arr = (LinearLayout) activity.findViewById(R.id.lay_arr);

			black = (RelativeLayout) activity.findViewById(R.id.black);
			black.startAnimation(fadeOut);



			// The first two slots have fixed labels; "News--Events--Wetter" gives slot 3 News,
			// slot 4 Events and slot 5 Wetter.
			qs_text_1.setText("Startseite");
			qs_text_2.setText("Mehr");
			qs_text_3.setText(navigationLabels[0]);
			qs_text_4.setText(navigationLabels[1]);
			qs_text_5.setText(navigationLabels[2]);


			try {
				navIcon = new FileInputStream(activity.getFilesDir()+"/image_pakage_data/Navigation/"+ "41-weiss@2x.png");
				navIcon2 = new FileInputStream(activity.getFilesDir()+"/image_pakage_data/Navigation/"+ "18-weiss@2x.png");
				navIcon3 = new FileInputStream(activity.getFilesDir()+"/image_pakage_data/Navigation/"+ navigationIcons[0]+ "-weiss@2x.png");
				navIcon4 = new FileInputStream(activity.getFilesDir()+"/image_pakage_data/Navigation/"+ navigationIcons[1]+ "-weiss@2x.png");
				navIcon5 = new FileInputStream(activity.getFilesDir()+"/image_pakage_data/Navigation/"+ navigationIcons[2]+ "-weiss@2x.png");

				tknSh_top = new FileInputStream(activity.getFilesDir()+"/image_pakage_data_grunddaten/Startnavigation/"+ "arrow_top@2x.png");
				tknSh_tl = new FileInputStream(activity.getFilesDir()+"/image_pakage_data_grunddaten/Startnavigation/"+ "arrow_tl@2x.png");
				tknSh_tr = new FileInputStream(activity.getFilesDir()+"/image_pakage_data_grunddaten/Startnavigation/"+ "arrow_tr@2x.png");
				tknSh_dl = new FileInputStream(activity.getFilesDir()+"/image_pakage_data_grunddaten/Startnavigation/"+ "arrow_dl@2x.png");
				tknSh_dr = new FileInputStream(activity.getFilesDir()+"/image_pakage_data_grunddaten/Startnavigation/"+ "arrow_dr@2x.png");
				tknSh_center = new FileInputStream(activity.getFilesDir()+"/image_pakage_data_grunddaten/Startnavigation/"+ "unlock_center@2x.png");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			//Streams in Bilder umwadeln
			sh_top = BitmapFactory.decodeStream(navIcon, null, options);
			sh_tl = BitmapFactory.decodeStream(navIcon2, null, options);
			sh_tr = BitmapFactory.decodeStream(navIcon3, null, options);
			sh_dl = BitmapFactory.decodeStream(navIcon4, null, options);
			sh_dr = BitmapFactory.decodeStream(navIcon5, null, options);

			tknUp = BitmapFactory.decodeStream(tknSh_top, null, options);
			tknUpL = BitmapFactory.decodeStream(tknSh_tl, null, options);
			tknUpR = BitmapFactory.decodeStream(tknSh_tr, null, options);
			tknDnL = BitmapFactory.decodeStream(tknSh_dl, null, options);
			tknDnR = BitmapFactory.decodeStream(tknSh_dr, null, options);

			tknLk = BitmapFactory.decodeStream(tknSh_center, null, options);

			qstart_img1.setImageBitmap(sh_top);
			qstart_img2.setImageBitmap(sh_tl);
			qstart_img3.setImageBitmap(sh_tr);
			qstart_img4.setImageBitmap(sh_dl);
			qstart_img5.setImageBitmap(sh_dr);

			arr_top.setImageBitmap(tknUp);
			arr_tl.setImageBitmap(tknUpL);
			arr_tr.setImageBitmap(tknUpR);
			arr_dl.setImageBitmap(tknDnL);
			arr_dr.setImageBitmap(tknDnR);

			cursorImg.setImageBitmap(tknLk);

			// With long press disabled, a finger that is held and then moved still produces scroll
			// events, which the cursor drag relies on.
			gestureDetector = new GestureDetector(new MyGestureListener());
			gestureDetector.setIsLongpressEnabled(false);


			cursorImg.setOnTouchListener(new HomeTouchListener(this, activity));
			cursorImg.setOnClickListener(new NoOpClickListener2(this));

		}else
		{
			// Without flag 11 the slot, arrow and frame views are not looked up here, and no
			// gesture detector is created.
			black = (RelativeLayout) activity.findViewById(R.id.black);
			black.startAnimation(fadeOut);

			options= new BitmapFactory.Options();
			options.inDensity=240;
			options.inTargetDensity=activity.getResources().getDisplayMetrics().densityDpi;
			options.inScaled=true;


			try {
				tknSh_center = new FileInputStream(activity.getFilesDir()+"/image_pakage_data_grunddaten/Startnavigation/"+ "unlock_center@2x.png");
				// Here decoding sits inside the try, so a missing file leaves the cursor image as
				// it was.
				tknLk = BitmapFactory.decodeStream(tknSh_center, null, options);
				cursorImg.setImageBitmap(tknLk);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// A different touch listener from the flag 11 branch, and no click listener is set.
			cursorImg.setOnTouchListener(new StartseiteTouchListener3(this, activity));

		}
		
	}
	
	/**
	 * Setzt den Seitenstapel in den globalen Daten
	 */
	protected void setPageClasses(ArrayList<Class> pageClasses)
	{
		// The list from global data is cleared in place, refilled and then handed back through
		// setPageStack.
		classStack = globalClass.getPageStack();
		classStack.clear();
		// A null list resets the stack to Startseite alone; an empty list leaves the stack empty.
		if(pageClasses != null)
		{
			for(int i=0; i<pageClasses.size(); i++)
			{
				classStack.add(pageClasses.get(i));
			}
		}else
		{
			classStack.add(Startseite.class);
		}
		globalClass.setPageStack(classStack);
	}

	/**
	 * Finds intentString in intentStrings and returns the class at the same index in classNames,
	 * so both arrays must keep the same order and length, 31 entries each. "Serviceaktion" gives
	 * Serviceangebote.class; "" or an unknown name gives Startseite.class; a null intentString
	 * throws NullPointerException.
	 */
	protected Object pageClassFor(String intentString) {
		Object returner = null;

		Object[] classNames = {Startseite.class, Fahrzeugsuche.class,
				Parkplatzliste.class, Probefahrt.class, VorseiteInzahlungnahme.class,
				vierundzwanzig_h_termin.class, Servicetermin.class, Reparaturanfrage.class,
				Ansprechpartnerliste.class, Ueber_Uns.class, Standort.class,
				Bewertung.class, Empfehlung.class, Impressum.class, Events.class,
				News.class, Serviceangebote.class, Fotogalerie.class, Notruf.class,
				PPAssistent.class, Parkuhr.class, Unfallhilfe.class, Bussgeldrechner.class,
				Vorseite_Schadenmeldung.class, Taschenlampe.class, Batteriemonitor.class,
				Scanner.class, Wetter.class, Videogalerie.class,Vorseite_Diagnose.class , Gutschein_login.class};

		String[] intentStrings = {"", "Fahrzeuge" , "Parkplatz", "Probefahrt", "Inzahlungnahme",
				"24h Servicetermin", "Servicetermin", "Reparaturanfrage",
				"Ansprechpartner", "Über uns", "Standorte", "Bewertung", "Empfehlung", "Impressum",
				"Events", "News", "Serviceaktion", "Fotogalerie", "Notruf",
				"Parkplatzassistent", "Parkuhr", "Unfallhilfe", "Bußgeldrechner",
				"Schadenmeldung", "Taschenlampe", "Batteriemonitor", "Scanner", "Wetter",
				"Videogalerie","Diagnose","Gutscheine"};

		// The loop does not stop at a match; if a name appeared twice, the later index would win.
		for(int i=0; i<intentStrings.length; i++)
		{
			if(intentString.equals(intentStrings[i]))
			{
				returner = classNames[i];
			}
		}

		// Covers both the "" entry and a name with no match, so the result is never null.
		if(returner == null)
		{
			returner = classNames[0];
		}

		return returner;
	}
	
	

	/**
	 * Cursor frame scroll captured in onDown; onScroll adds the finger's travel to it.
	 */
	int downScrollX = 0;
	int downScrollY = 0;
	
	//Definieren der Icons für das QUickstartmenü
	InputStream navIcon;
	InputStream navIcon2;
	InputStream navIcon3;
	InputStream navIcon4;
	InputStream navIcon5;
	Bitmap sh_top;
	Bitmap sh_tl;
	Bitmap sh_tr;
	Bitmap sh_dl;
	Bitmap sh_dr;
	
	//Definieren der Tasten für die Navigation
	InputStream tknSh_top;
	InputStream tknSh_tl;
	InputStream tknSh_tr;
	InputStream tknSh_dl;
	InputStream tknSh_dr;
	InputStream tknSh_center;
	Bitmap tknUp;
	Bitmap tknUpL;
	Bitmap tknUpR;
	Bitmap tknDnL;
	Bitmap tknDnR;
	Bitmap tknLk;
	
	ImageView qstart_img1;
	ImageView qstart_img2;
	ImageView qstart_img3;
	ImageView qstart_img4;
	ImageView qstart_img5;
	
	ImageView arr_top;
	ImageView arr_tl;
	ImageView arr_tr;
	ImageView arr_dl;
	ImageView arr_dr;
	
	ImageView cursorImg;
	
	LinearLayout rahmen_cursor;
	
	LinearLayout lay_img;
	LinearLayout lay_txt;
	LinearLayout lay_arr;
	
	RelativeLayout black;

	
	View blockLine;
	
	int blockLineY;
	
	GestureDetector gestureDetector;
	/**
	 * Set to 1 by onDoubleTap; nothing in this class resets it.
	 */
	int doubleTapped = 0;
	
	Animation fadeIn;
	Animation fadeOut;
	Animation fadeInHalf;
	Animation fadeOutHalf;
	Animation spareAnimation;
	
	BitmapFactory.Options options;
	
	Intent intent;
	
	/**
	 * One-element defaults until setupQuickStart replaces them with the split strings.
	 */
	String[] navigationLabels = {""};
	String[] navigationIcons = {""};

	
	//Globale Daten
	
	GlobaleDaten globalClass;
	ArrayList<Class> classStack;
	
	
	/**
	 * Turns drags on the cursor into scroll offsets of rahmen_cursor, so it needs the flag 11
	 * branch of setupQuickStart to have run.
	 */
	class MyGestureListener extends GestureDetector.SimpleOnGestureListener implements GestureDetector.OnGestureListener
	{
		
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			doubleTapped = 1;
			// Returning false reports the double tap as not handled; the only effect is the flag.
			return false;
		}
	
		@Override
		public boolean onDown(MotionEvent e) {
			// Recording the frame's scroll at touch-down makes each drag relative to where the
			// frame already was, not to zero.
			downScrollX = rahmen_cursor.getScrollX();
			downScrollY = rahmen_cursor.getScrollY();
			return false;
		}
	
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {

			cursorImg.getDrawingRect(currentCursor);
			cursorImg.getLocationOnScreen(coords);
			// Candidate vertical scroll: starting at scroll 0 and moving the finger up 50 px gives
			// 50; moving it down gives a negative value, which has no limit.
			int bolleX = (int) (downScrollY + e1.getRawY() - e2.getRawY());
			//Scrollposition nach unten auf einen Anteil der Blocklinie begrenzen
			if(bolleX < blockLineY/43*10)
			{
				// The limit uses integer division: for blockLineY 860 it is 860/43*10 = 200, and
				// for 100 it is 2*10 = 20, not 23. Horizontal scroll is never limited.
				rahmen_cursor.scrollTo((int) (downScrollX + e1.getRawX() - e2.getRawX()), 
						(int) (downScrollY + e1.getRawY() - e2.getRawY()));	
			}else
			{
				// At or past the limit, y is pinned to the limit while x still follows the finger.
				rahmen_cursor.scrollTo((int) (downScrollX + e1.getRawX() - e2.getRawX()), 
						blockLineY/43*10);
			}
			// Returning false marks the scroll as not handled; the frame has already moved.
			return false;
		}
	}
	
	/**
	 * Scratch rectangle shared by setupQuickStart, onScroll and isOverlapping; each use overwrites
	 * it.
	 */
	Rect currentCursor = new Rect();
	/**
	 * Nothing in this class fills screenRect, so callers must set it before isOverlapping.
	 */
	Rect screenRect = new Rect();
	/**
	 * Scratch buffer for getLocationOnScreen, written as x at index 0 and y at index 1.
	 */
	int[] coords = new int[2];
	int[] blockLocation = new int[2];
	
	/**
	 * Prüft, ob die View das Rechteck screenRect schneidet
	 * @param cursorView
	 * @param pointerX
	 * @param pointerY
	 */
	final boolean isOverlapping(View cursorView, int pointerX, int pointerY)
	{
		boolean returner = false;
		
		cursorView.getDrawingRect(currentCursor);
		cursorView.getLocationOnScreen(coords);
		
		// getDrawingRect is in view coordinates, so adding the screen position puts it in screen
		// coordinates like screenRect. An unscrolled 100x100 view at (40, 300) becomes (40, 300,
		// 140, 400).
		currentCursor.offset(coords[0], coords[1]);
		
		// Rect.intersects needs a real overlap; rectangles that only share an edge give false.
		returner = Rect.intersects(currentCursor, screenRect); 
		
		return returner;
	}
	
	int unusedCounter = 0;

}
