/*
 * Builds one of two multi-choice screens in onCreate, picked by comparing appData.z() with
 * "Ausstattungen" or "Fahrzeugart": an equipment list of eight rows (26 when appData.ka()[12] is
 * true), or a vehicle-type list of eight rows. Each row pairs a RelativeLayout with an ImageView
 * that shows checkedBitmap or uncheckedBitmap according to one slot of a boolean array taken from
 * appData. Each row layout gets its own click-listener object, constructed with this activity.
 * Setup runs in a fixed order: load the bitmaps, set the layout, look up the views, draw them from
 * the flags, wire them, then assign the back and apply images. onStop repeats the same branch
 * tests to release the same views and recycle the bitmaps, but only when
 * NavigationActivity.navLaunched is 1.
 */
package com.obrenix.verkauf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.obrenix.NavigationActivity;
import com.kbm.R;
import obtefen.NewViewContent;

/**
 * Screen for choosing equipment (Ausstattung) or vehicle type (Fahrzeugart). Which of the two is
 * built depends on whether appData.z() equals "Ausstattungen" or "Fahrzeugart". Each option is a
 * row layout whose checkbox image mirrors one boolean in a flags array.
 */
public class Ausstattung_und_Fahrzeugart extends NavigationActivity
{
	/**
	 * Decode options shared by all four bitmaps this screen loads, so the checkboxes and the back
	 * and apply buttons are scaled by the same factor.
	 */
	BitmapFactory.Options options;
	ImageView backButton;
	ImageView menuButton;
	ImageView applyButton;
	/**
	 * checkedBitmap and uncheckedBitmap are single instances shared by every checkbox row, so
	 * recycling each once in onStop covers all rows.
	 */
	Bitmap uncheckedBitmap, checkedBitmap, backBitmap, applyBitmap;
	/**
	 * Alias of this, passed to the inherited helper methods that take an Activity.
	 */
	Activity activity = this;
	
	/**
	 * The eight fields down to xenLayout are the rows present in both equipment layouts. They use
	 * flag indices 0 to 7: nav, anh, ein, lei, schiebedach, kli, led, xen.
	 */
	ImageView einCheckbox;
	RelativeLayout einLayout;
	ImageView leiCheckbox;
	RelativeLayout leiLayout;
	ImageView schiebedachCheckbox;
	RelativeLayout schiebedachLayout;
	ImageView navCheckbox;
	RelativeLayout navLayout;
	ImageView anhCheckbox;
	RelativeLayout anhLayout;
	ImageView kliCheckbox;
	RelativeLayout kliLayout;
	ImageView ledCheckbox;
	RelativeLayout ledLayout;
	ImageView xenCheckbox;
	RelativeLayout xenLayout;
	
	/**
	 * Checkboxes that exist only in the extended equipment layout. They map to flag indices 8 to
	 * 25, with exmiet at 16, between fah and neb.
	 */
	ImageView absCheckbox;
	ImageView alaCheckbox;
	ImageView behCheckbox;
	ImageView borCheckbox;
	ImageView fenCheckbox;
	ImageView sitzverCheckbox;
	ImageView wegCheckbox;
	ImageView fahCheckbox;
	ImageView temCheckbox;
	ImageView nebCheckbox;
	ImageView parCheckbox;
	ImageView scheckheftCheckbox;
	ImageView serCheckbox;
	ImageView sitzheizungCheckbox;
	ImageView standheizungCheckbox;
	ImageView taxCheckbox;
	ImageView zentralCheckbox;
	ImageView exmietCheckbox;
	
	/**
	 * Row layouts for the extended-only options; they are looked up only when appData.ka()[12] is
	 * true.
	 */
	RelativeLayout absLayout;
	RelativeLayout alaLayout;
	RelativeLayout behLayout;
	RelativeLayout borLayout;
	RelativeLayout fenLayout;
	RelativeLayout sitzverLayout;
	RelativeLayout wegLayout;
	RelativeLayout fahLayout;
	RelativeLayout temLayout;
	RelativeLayout nebLayout;
	RelativeLayout parLayout;
	RelativeLayout scheckheftLayout;
	RelativeLayout serLayout;
	RelativeLayout sitzheizungLayout;
	RelativeLayout standheizungLayout;
	RelativeLayout taxLayout;
	RelativeLayout zentralLayout;
	RelativeLayout exmietLayout;
	
	LinearLayout navigationBackground;
	
	int index = 0;
	
	/**
	 * Holds 26 entries (3 + 10 + 10 + 3), one per equipment option. onCreate reassigns the field
	 * to the array returned by appData.m(), so these defaults are only the starting value before
	 * that assignment.
	 */
	boolean [] checkedFlagsAusstattung = new boolean[]{false, false, false,
		false, false, false, false, false, false, false, false, false, false,
		false, false, false, false, false, false, false, false, false, false,
		false, false, false};
	
	///////////////////////Fahrzeugart
	boolean [] checkedFlagsFahrzeugart = new boolean[]{false,false,false,false,false,false,false,false};
	
	RelativeLayout spaceLayout;
	
	//Bilder
	ImageView limImage;
	/**
	 * Together with limImage, these eight views display checkedFlagsFahrzeugart[0] to [7] in
	 * declaration order, from lim to spo.
	 */
	ImageView vanImage;
	ImageView roaImage;
	ImageView gelImage;
	ImageView komImage;
	ImageView kleImage;
	ImageView couImage;
	ImageView spoImage;

	
	/**
	 * Initialiserung.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// die Bildoptionen setzen
		this.options = new BitmapFactory.Options(); 
		// With inScaled true, the decoder scales each bitmap by inTargetDensity / 240. On a 480
		// dpi device a 100 px wide image comes out 200 px wide; on a 160 dpi device it comes out
		// about 67 px.
		options.inDensity = 240;
		options.inTargetDensity = this.getResources().getDisplayMetrics().densityDpi;
		options.inScaled = true;
		    
		// Both streams are opened before either is decoded. If either file is missing, neither
		// bitmap is decoded and both fields stay null.
		try
		{
			/* Bilder einlesen */
			FileInputStream is1 = new FileInputStream(this.getFilesDir() + "/image_pakage_data/Button/unchecked@2x.png");
			FileInputStream is2 = new FileInputStream(this.getFilesDir() + "/image_pakage_data/Button/checked@2x.png");
			
			// decodeStream returns null when the data can't be decoded, so a damaged file also
			// leaves the field null without reaching the catch.
			this.uncheckedBitmap = BitmapFactory.decodeStream(is1, null, this.options);
			this.checkedBitmap = BitmapFactory.decodeStream(is2, null, this.options);
		}
		catch (FileNotFoundException e)
		{
			// The exception is only printed, and onCreate continues. Checkboxes then receive a
			// null bitmap and show no image.
			e.printStackTrace();
		}
		
		/**
		 * Verkaufen: Fahrzeuge erfassen: Mehrere Möglichkeiten
		 */
		if (appData.z().equals("Ausstattungen"))
		{		
			/* wenn die Einstellung "Erweitert" gewählt ist, soll die
			 * erst Ausstattungsseite anders aufgebaut werden */
			if (appData.ka()[12])
			{
				// Extended equipment page. Only this layout contains the 18 extra rows, so their
				// lookups and listeners are limited to the matching appData.ka()[12] branches
				// below.
				this.setContentView(R.layout.ausstattungen_erweitert);
				// findViewById can only find views after setContentView. The layout must contain
				// view_content as a NewViewContent, or the cast throws ClassCastException.
				this.contentView =  (NewViewContent) this.findViewById(R.id.view_content);
				// From here on the field refers to the array appData.m() returns. The extended
				// branch further down reads indices up to 25 from it.
				this.checkedFlagsAusstattung = appData.m();
				
				// Zwischeninfos - Themen
				absLayout = (RelativeLayout) this.findViewById(R.id.layout_abs);
				alaLayout = (RelativeLayout) this.findViewById(R.id.layout_ala);
				behLayout = (RelativeLayout) this.findViewById(R.id.layout_beh);
				borLayout = (RelativeLayout) this.findViewById(R.id.layout_bor);
				fenLayout = (RelativeLayout) this.findViewById(R.id.layout_fen);
				sitzverLayout = (RelativeLayout) this.findViewById(R.id.layout_sitzver);
				wegLayout = (RelativeLayout) this.findViewById(R.id.layout_weg);
				fahLayout = (RelativeLayout) this.findViewById(R.id.layout_fah);
				temLayout = (RelativeLayout) this.findViewById(R.id.layout_tem);
				nebLayout = (RelativeLayout) this.findViewById(R.id.layout_neb);
				parLayout = (RelativeLayout) this.findViewById(R.id.layout_par);
				scheckheftLayout = (RelativeLayout) this.findViewById(R.id.layout_scheckheft);
				serLayout = (RelativeLayout) this.findViewById(R.id.layout_ser);
				sitzheizungLayout = (RelativeLayout) this.findViewById(R.id.layout_sitzheizung);
				standheizungLayout = (RelativeLayout) this.findViewById(R.id.layout_standheizung);
				taxLayout = (RelativeLayout) this.findViewById(R.id.layout_tax);
				zentralLayout = (RelativeLayout) this.findViewById(R.id.layout_zentral);
				einLayout = (RelativeLayout) this.findViewById(R.id.layout_ein);
				leiLayout = (RelativeLayout) this.findViewById(R.id.layout_lei);
				schiebedachLayout = (RelativeLayout) this.findViewById(R.id.layout_schiebedach);
				navLayout = (RelativeLayout) this.findViewById(R.id.layout_nav);
				anhLayout = (RelativeLayout) this.findViewById(R.id.layout_anh);
				kliLayout = (RelativeLayout) this.findViewById(R.id.layout_kli);
				ledLayout = (RelativeLayout) this.findViewById(R.id.layout_led);
				xenLayout = (RelativeLayout) this.findViewById(R.id.layout_xen);
				exmietLayout = (RelativeLayout) this.findViewById(R.id.layout_exmiet);
				
				/* Voraussetzungen, um die Höhe des Layouts anzupassen */
				Display display = this.getWindowManager().getDefaultDisplay();
		        DisplayMetrics metrics = new DisplayMetrics();
		        display.getMetrics(metrics);
		        // densityDpi / 160 gives the dp-to-pixel factor. At 240 dpi that is 1.5, and 40 dp
		        // becomes 60 px. At 213 dpi the factor is 1.33125, so 53.25 is truncated by the
		        // int cast to 53 px.
		        float logicalDensity = metrics.densityDpi / 160f;
		        
		        /* Zeilenhöhe von 40dp in Pixel umrechnen */
		        int height = (int)(logicalDensity * 40f);
				
				// One params object is shared by all 26 rows, giving each full width and the
				// computed height. LinearLayout.LayoutParams apply only when each row's parent is
				// a LinearLayout.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
				this.absLayout.setLayoutParams(params);
				this.alaLayout.setLayoutParams(params);
				this.behLayout.setLayoutParams(params);
				this.borLayout.setLayoutParams(params);
				this.fenLayout.setLayoutParams(params);
				this.sitzverLayout.setLayoutParams(params);
				this.wegLayout.setLayoutParams(params);
				this.fahLayout.setLayoutParams(params);
				this.temLayout.setLayoutParams(params);
				this.nebLayout.setLayoutParams(params);
				this.parLayout.setLayoutParams(params);
				this.scheckheftLayout.setLayoutParams(params);
				this.serLayout.setLayoutParams(params);
				this.sitzheizungLayout.setLayoutParams(params);
				this.standheizungLayout.setLayoutParams(params);
				this.taxLayout.setLayoutParams(params);
				this.zentralLayout.setLayoutParams(params);
				this.einLayout.setLayoutParams(params);
				this.leiLayout.setLayoutParams(params);
				this.schiebedachLayout.setLayoutParams(params);
				this.navLayout.setLayoutParams(params);
				this.anhLayout.setLayoutParams(params);
				this.kliLayout.setLayoutParams(params);
				this.ledLayout.setLayoutParams(params);
				this.xenLayout.setLayoutParams(params);		        
				this.exmietLayout.setLayoutParams(params);
				
				// All 26 row labels are styled in alphabetical order, which differs from the
				// flag-index order used below.
				this.setHeaderTextColor(this.activity, R.id.tv_abs);		        
				this.setHeaderTextColor(this.activity, R.id.tv_anh);
				this.setHeaderTextColor(this.activity, R.id.tv_ala);
				this.setHeaderTextColor(this.activity, R.id.tv_beh);                
				this.setHeaderTextColor(this.activity, R.id.tv_bor);                
				this.setHeaderTextColor(this.activity, R.id.tv_ein);                
				this.setHeaderTextColor(this.activity, R.id.tv_fen);                
				this.setHeaderTextColor(this.activity, R.id.tv_sitzver);                
				this.setHeaderTextColor(this.activity, R.id.tv_weg);
				this.setHeaderTextColor(this.activity, R.id.tv_fah);
				this.setHeaderTextColor(this.activity, R.id.tv_kli);                
				this.setHeaderTextColor(this.activity, R.id.tv_led);                
				this.setHeaderTextColor(this.activity, R.id.tv_lei);
				this.setHeaderTextColor(this.activity, R.id.tv_exmiet);
				this.setHeaderTextColor(this.activity, R.id.tv_nav);                
				this.setHeaderTextColor(this.activity, R.id.tv_neb);                
				this.setHeaderTextColor(this.activity, R.id.tv_par);                
				this.setHeaderTextColor(this.activity, R.id.tv_scheckheft);                
				this.setHeaderTextColor(this.activity, R.id.tv_schiebedach);
				this.setHeaderTextColor(this.activity, R.id.tv_ser);
				this.setHeaderTextColor(this.activity, R.id.tv_sitzheizung);
				this.setHeaderTextColor(this.activity, R.id.tv_standheizung);
				this.setHeaderTextColor(this.activity, R.id.tv_tax);
				this.setHeaderTextColor(this.activity, R.id.tv_tem);
				this.setHeaderTextColor(this.activity, R.id.tv_xen);
				this.setHeaderTextColor(this.activity, R.id.tv_zentral);
				
		        // view2 plus view_n1 to view_n25 makes 26 header-background views for the extended
		        // layout.
		        this.setHeaderBackground(this.activity, R.id.view2);
		        this.setHeaderBackground(this.activity, R.id.view_n1);
		        this.setHeaderBackground(this.activity, R.id.view_n2);
		        this.setHeaderBackground(this.activity, R.id.view_n3);
		        this.setHeaderBackground(this.activity, R.id.view_n4);
		        this.setHeaderBackground(this.activity, R.id.view_n5);
		        this.setHeaderBackground(this.activity, R.id.view_n6);
		        this.setHeaderBackground(this.activity, R.id.view_n7);
		        this.setHeaderBackground(this.activity, R.id.view_n8);
		        this.setHeaderBackground(this.activity, R.id.view_n9);
		        this.setHeaderBackground(this.activity, R.id.view_n10);
		        this.setHeaderBackground(this.activity, R.id.view_n11);
		        this.setHeaderBackground(this.activity, R.id.view_n12);
		        this.setHeaderBackground(this.activity, R.id.view_n13);
		        this.setHeaderBackground(this.activity, R.id.view_n14);
		        this.setHeaderBackground(this.activity, R.id.view_n15);
		        this.setHeaderBackground(this.activity, R.id.view_n16);
		        this.setHeaderBackground(this.activity, R.id.view_n17);
		        this.setHeaderBackground(this.activity, R.id.view_n18);
		        this.setHeaderBackground(this.activity, R.id.view_n19);
		        this.setHeaderBackground(this.activity, R.id.view_n20);
		        this.setHeaderBackground(this.activity, R.id.view_n21);
		        this.setHeaderBackground(this.activity, R.id.view_n22);
		        this.setHeaderBackground(this.activity, R.id.view_n23);
		        this.setHeaderBackground(this.activity, R.id.view_n24);
		        this.setHeaderBackground(this.activity, R.id.view_n25);
			}
			else
			{
				// Basic layout with the eight shared rows only. Their views are looked up after
				// this branch, in the else of the second ka()[12] test.
				this.setContentView(R.layout.ausstattungen);
				this.contentView =  (NewViewContent) this.findViewById(R.id.view_content);

				// Styles the eight row labels. view2 to view9 below are the eight matching
				// background views.
				this.setHeaderTextColor(this.activity, R.id.tv_nav);		        
				this.setHeaderTextColor(this.activity, R.id.tv_anh);
				this.setHeaderTextColor(this.activity, R.id.tv_ein);
				this.setHeaderTextColor(this.activity, R.id.tv_lei);
				this.setHeaderTextColor(this.activity, R.id.tv_schiebedach);
				this.setHeaderTextColor(this.activity, R.id.tv_kli);
				this.setHeaderTextColor(this.activity, R.id.tv_led);
				this.setHeaderTextColor(this.activity, R.id.tv_xen);
				
		        this.setHeaderBackground(this.activity, R.id.view2);
		        this.setHeaderBackground(this.activity, R.id.view3);
		        this.setHeaderBackground(this.activity, R.id.view4);
		        this.setHeaderBackground(this.activity, R.id.view5);
		        this.setHeaderBackground(this.activity, R.id.view6);
		        this.setHeaderBackground(this.activity, R.id.view7);
		        this.setHeaderBackground(this.activity, R.id.view8);
		        this.setHeaderBackground(this.activity, R.id.view9);
		        
		        // Loads the stored equipment flags from appData.m().
		        this.checkedFlagsAusstattung = appData.m();
			}
			
			// Called after both branches, so both equipment layouts must contain these two labels.
			this.setHeaderTextColor(this.activity, R.id.tv_ausstattung_und_fahrzeugart_ausstattung);
			this.setHeaderTextColor(this.activity, R.id.tv_ausstattung_und_fahrzeugart_mehrfach);
			
			this.initSchnellstarter(this.activity);
			
			/* Buttons initialisieren */
	        this.backButton = (ImageView)this.findViewById(R.id.btnZurueck);
	        // If the touch listener's onTouch returns true, Android doesn't deliver the click. The
	        // back button's behavior therefore depends on both listeners together.
	        this.backButton.setOnClickListener(new EquipmentClickListener(this));
	        this.backButton.setOnTouchListener(new AusstattungBackPressListener(this));
	        
	        // Re-tests the same value as the layout choice above. The extended checkbox IDs exist
	        // only in ausstattungen_erweitert, so the two tests must agree.
	        if(appData.ka()[12])
	        {	        
		        // GUI felder für (erweiterte) Ausstattungen
		        this.absCheckbox = (ImageView)this.findViewById(R.id.unchecked_abs);
				// The list includes the eight shared checkboxes (anh, ein, kli, led, lei, nav,
				// schiebedach, xen), so the shared drawing code after this if/else finds them set.
				this.anhCheckbox = (ImageView)this.findViewById(R.id.unchecked_anh);
				this.alaCheckbox = (ImageView)this.findViewById(R.id.unchecked_ala);
				this.behCheckbox = (ImageView)this.findViewById(R.id.unchecked_beh);
				this.borCheckbox = (ImageView)this.findViewById(R.id.unchecked_bor);
				this.einCheckbox = (ImageView)this.findViewById(R.id.unchecked_ein);
				this.fenCheckbox = (ImageView)this.findViewById(R.id.unchecked_fen);
				this.sitzverCheckbox = (ImageView)this.findViewById(R.id.unchecked_sitzver);
				this.wegCheckbox = (ImageView)this.findViewById(R.id.unchecked_weg);
				this.fahCheckbox = (ImageView)this.findViewById(R.id.unchecked_fah);
				this.kliCheckbox = (ImageView)this.findViewById(R.id.unchecked_kli);
				this.ledCheckbox = (ImageView)this.findViewById(R.id.unchecked_led);
				this.leiCheckbox = (ImageView)this.findViewById(R.id.unchecked_lei);
				this.exmietCheckbox = (ImageView)this.findViewById(R.id.unchecked_exmiet);
				this.navCheckbox = (ImageView)this.findViewById(R.id.unchecked_nav);
				this.nebCheckbox = (ImageView)this.findViewById(R.id.unchecked_neb);
				this.parCheckbox = (ImageView)this.findViewById(R.id.unchecked_par);
				this.scheckheftCheckbox = (ImageView)this.findViewById(R.id.unchecked_scheckheft);
				this.schiebedachCheckbox = (ImageView)this.findViewById(R.id.unchecked_schiebedach);
				this.serCheckbox = (ImageView)this.findViewById(R.id.unchecked_ser);
				this.sitzheizungCheckbox = (ImageView)this.findViewById(R.id.unchecked_sitzheizung);
				this.standheizungCheckbox = (ImageView)this.findViewById(R.id.unchecked_standheizung);
				this.taxCheckbox = (ImageView)this.findViewById(R.id.unchecked_tax);
				this.temCheckbox = (ImageView)this.findViewById(R.id.unchecked_tem);
				this.xenCheckbox = (ImageView)this.findViewById(R.id.unchecked_xen);
				// Each extended checkbox is drawn from one flag: abs at 8 through fah at 15,
				// exmiet at 16, then neb at 17 through zentral at 25. The flags array must hold at
				// least 26 entries, or these reads throw ArrayIndexOutOfBoundsException.
				this.zentralCheckbox = (ImageView)this.findViewById(R.id.unchecked_zentral);
				
				// GUI elemente soll initialisiert werden:
				// 1. abs
				if(this.checkedFlagsAusstattung[8])this.absCheckbox.setImageBitmap(this.checkedBitmap);
				else this.absCheckbox.setImageBitmap(this.uncheckedBitmap);
				// 2. ala
				if(this.checkedFlagsAusstattung[9])this.alaCheckbox.setImageBitmap(this.checkedBitmap);
				else this.alaCheckbox.setImageBitmap(this.uncheckedBitmap);
				// 3. beh
				if(this.checkedFlagsAusstattung[10])this.behCheckbox.setImageBitmap(this.checkedBitmap);
				else this.behCheckbox.setImageBitmap(this.uncheckedBitmap);
				// 4. bor
				if(this.checkedFlagsAusstattung[11])this.borCheckbox.setImageBitmap(this.checkedBitmap);
				else this.borCheckbox.setImageBitmap(this.uncheckedBitmap);
				// 5. fen
				if(this.checkedFlagsAusstattung[12])this.fenCheckbox.setImageBitmap(this.checkedBitmap);
				else this.fenCheckbox.setImageBitmap(this.uncheckedBitmap);
				// 6. sitzver
				if(this.checkedFlagsAusstattung[13])this.sitzverCheckbox.setImageBitmap(this.checkedBitmap);
				else this.sitzverCheckbox.setImageBitmap(this.uncheckedBitmap);
				// 7. weg
				if(this.checkedFlagsAusstattung[14])this.wegCheckbox.setImageBitmap(this.checkedBitmap);
				else this.wegCheckbox.setImageBitmap(this.uncheckedBitmap);
				// 8. fah
				if(this.checkedFlagsAusstattung[15])this.fahCheckbox.setImageBitmap(this.checkedBitmap);
				else this.fahCheckbox.setImageBitmap(this.uncheckedBitmap);
				//8.5 exmiet
				if(this.checkedFlagsAusstattung[16])this.exmietCheckbox.setImageBitmap(this.checkedBitmap);
				else this.exmietCheckbox.setImageBitmap(this.uncheckedBitmap);
		        // 9. neb
				if(this.checkedFlagsAusstattung[17])this.nebCheckbox.setImageBitmap(this.checkedBitmap);
				else this.nebCheckbox.setImageBitmap(this.uncheckedBitmap);
				// 10. par
				if(this.checkedFlagsAusstattung[18])this.parCheckbox.setImageBitmap(this.checkedBitmap);
				else this.parCheckbox.setImageBitmap(this.uncheckedBitmap);
				// 11. scheckheft
				if(this.checkedFlagsAusstattung[19])this.scheckheftCheckbox.setImageBitmap(this.checkedBitmap);
				else this.scheckheftCheckbox.setImageBitmap(this.uncheckedBitmap);
				// 12. ser
				if(this.checkedFlagsAusstattung[20])this.serCheckbox.setImageBitmap(this.checkedBitmap);
				else this.serCheckbox.setImageBitmap(this.uncheckedBitmap);
				// 13. sitzheizung
				if(this.checkedFlagsAusstattung[21])this.sitzheizungCheckbox.setImageBitmap(this.checkedBitmap);
				else this.sitzheizungCheckbox.setImageBitmap(this.uncheckedBitmap);
				// 14. standheizung
				if(this.checkedFlagsAusstattung[22])this.standheizungCheckbox.setImageBitmap(this.checkedBitmap);
				else this.standheizungCheckbox.setImageBitmap(this.uncheckedBitmap);
				// 15. tax
				if(this.checkedFlagsAusstattung[23])this.taxCheckbox.setImageBitmap(this.checkedBitmap);
				else this.taxCheckbox.setImageBitmap(this.uncheckedBitmap);
				// 16. tem
				if(this.checkedFlagsAusstattung[24])this.temCheckbox.setImageBitmap(this.checkedBitmap);
				else this.temCheckbox.setImageBitmap(this.uncheckedBitmap);
				// 17. zentral
				if(this.checkedFlagsAusstattung[25])this.zentralCheckbox.setImageBitmap(this.checkedBitmap);
				else this.zentralCheckbox.setImageBitmap(this.uncheckedBitmap);
				
				// GUI-Knöpfe
				this.absLayout.setOnClickListener(new ToggleOptionEightClickListener(this));
				// One listener object per row, each built with this activity. The rows are wired
				// in the same order as their flag indices, from abs (8) down to zentral (25).
				this.alaLayout.setOnClickListener(new AusstattungToggle9Click(this));
				this.behLayout.setOnClickListener(new AusstattungToggle10Click(this));
				this.borLayout.setOnClickListener(new AusstattungToggle11Click(this));
				this.fenLayout.setOnClickListener(new AusstattungToggle12Click(this));
				this.sitzverLayout.setOnClickListener(new FeatureToggle13Listener(this));
				this.wegLayout.setOnClickListener(new FeatureToggle14Listener(this));
				this.fahLayout.setOnClickListener(new EquipmentToggleClickListener(this));
				// exmiet is wired between fah and neb, matching its flag index 16.
				this.exmietLayout.setOnClickListener(new SecondEquipmentToggleClickListener(this));
				this.nebLayout.setOnClickListener(new EquipmentToggle17(this));
				this.parLayout.setOnClickListener(new EquipmentToggle18(this));
				this.scheckheftLayout.setOnClickListener(new EquipmentToggle19(this));
				this.serLayout.setOnClickListener(new EquipmentToggle20(this));
				this.sitzheizungLayout.setOnClickListener(new AusstattungToggle21Click(this));
				this.standheizungLayout.setOnClickListener(new AusstattungToggle22Click(this));
				this.taxLayout.setOnClickListener(new AusstattungToggle23Click(this));
				this.temLayout.setOnClickListener(new AusstattungToggle24Click(this));
				this.zentralLayout.setOnClickListener(new EquipmentToggleListener25(this));
	        }
	        else
			{
	        	// Basic mode only: the eight shared rows and their checkboxes are looked up here,
	        	// since the earlier basic branch only set the layout.
	        	this.navLayout = (RelativeLayout) this.findViewById(R.id.layout_nav);
				this.navCheckbox = (ImageView)this.findViewById(R.id.unchecked_nav);
				this.anhLayout = (RelativeLayout) this.findViewById(R.id.layout_anh);
				this.anhCheckbox = (ImageView)this.findViewById(R.id.unchecked_anh);
				this.einLayout = (RelativeLayout) this.findViewById(R.id.layout_ein);
				this.einCheckbox = (ImageView)this.findViewById(R.id.unchecked_ein);
				this.leiLayout = (RelativeLayout) this.findViewById(R.id.layout_lei);
				this.leiCheckbox = (ImageView)this.findViewById(R.id.unchecked_lei);
				this.schiebedachLayout = (RelativeLayout) this.findViewById(R.id.layout_schiebedach);
				this.schiebedachCheckbox = (ImageView)this.findViewById(R.id.unchecked_schiebedach);
				this.kliLayout = (RelativeLayout) this.findViewById(R.id.layout_kli);
				this.kliCheckbox = (ImageView)this.findViewById(R.id.unchecked_kli);
				this.ledLayout = (RelativeLayout) this.findViewById(R.id.layout_led);
				this.ledCheckbox = (ImageView)this.findViewById(R.id.unchecked_led);
				this.xenLayout = (RelativeLayout) this.findViewById(R.id.layout_xen);
				this.xenCheckbox = (ImageView)this.findViewById(R.id.unchecked_xen);
			}
	        // 1. nav
			if(this.checkedFlagsAusstattung[0])this.navCheckbox.setImageBitmap(this.checkedBitmap);
			else this.navCheckbox.setImageBitmap(this.uncheckedBitmap);
			// 2. anh
			if(this.checkedFlagsAusstattung[1])this.anhCheckbox.setImageBitmap(this.checkedBitmap);
			else this.anhCheckbox.setImageBitmap(this.uncheckedBitmap);
			// 3. ein
			if(this.checkedFlagsAusstattung[2])this.einCheckbox.setImageBitmap(this.checkedBitmap);
			else this.einCheckbox.setImageBitmap(this.uncheckedBitmap);
			// 4. lei
			if(this.checkedFlagsAusstattung[3])this.leiCheckbox.setImageBitmap(this.checkedBitmap);
			else this.leiCheckbox.setImageBitmap(this.uncheckedBitmap);
			// 5. schiebedach
			if(this.checkedFlagsAusstattung[4])this.schiebedachCheckbox.setImageBitmap(this.checkedBitmap);
			else this.schiebedachCheckbox.setImageBitmap(this.uncheckedBitmap);
			// 6. kli
			if(this.checkedFlagsAusstattung[5])this.kliCheckbox.setImageBitmap(this.checkedBitmap);
			else this.kliCheckbox.setImageBitmap(this.uncheckedBitmap);
			// 7. led
			if(this.checkedFlagsAusstattung[6])this.ledCheckbox.setImageBitmap(this.checkedBitmap);
			else this.ledCheckbox.setImageBitmap(this.uncheckedBitmap);
			// 8. xen
			if(this.checkedFlagsAusstattung[7])this.xenCheckbox.setImageBitmap(this.checkedBitmap);
			else this.xenCheckbox.setImageBitmap(this.uncheckedBitmap);
			
			// GUI-Knöpfe
			this.navLayout.setOnClickListener(new EquipmentToggleListener0(this));
			// Runs in both modes and relies on the eight shared fields having been set by
			// whichever branch ran. The images above read indices 0 to 7 in the order nav, anh,
			// ein, lei, schiebedach, kli, led, xen, and the listeners follow the same order.
			this.anhLayout.setOnClickListener(new AusstattungToggleOneListener(this));
			this.einLayout.setOnClickListener(new AusstattungToggleTwoListener(this));
			this.leiLayout.setOnClickListener(new AusstattungToggleThreeListener(this));
			this.schiebedachLayout.setOnClickListener(new AusstattungToggleFourListener(this));
			this.kliLayout.setOnClickListener(new AusstattungToggle5ClickListener(this));
			this.ledLayout.setOnClickListener(new AusstattungToggle6ClickListener(this));
			this.xenLayout.setOnClickListener(new AusstattungToggle7ClickListener(this));
			
			/* Buttons initialisieren */
	        this.applyButton = (ImageView)this.findViewById(R.id.btnUebernehmen);
	        // The apply button also has separate click and touch listeners, so whether the click
	        // fires depends on what the touch listener returns.
	        this.applyButton.setOnClickListener(new ApplyClickListener(this));
			this.applyButton.setOnTouchListener(new AusstattungApplyTouchListener(this));
		}
		else if (appData.z().equals("Fahrzeugart"))
		{		
			// Vehicle-type page. The flags come from appData.u() and use indices 0 to 7.
			this.setContentView(R.layout.fahrzeugarten);
			// The vehicle-type layout must also provide view_content as a NewViewContent.
			this.contentView =  (NewViewContent) this.findViewById(R.id.view_content);
			
			// Eight header backgrounds, view2 to view9, one per vehicle-type row.
			this.setHeaderBackground(this.activity, R.id.view2);
	        this.setHeaderBackground(this.activity, R.id.view3);
	        this.setHeaderBackground(this.activity, R.id.view4);
	        this.setHeaderBackground(this.activity, R.id.view5);
	        this.setHeaderBackground(this.activity, R.id.view6);
	        this.setHeaderBackground(this.activity, R.id.view7);
	        this.setHeaderBackground(this.activity, R.id.view8);
	        this.setHeaderBackground(this.activity, R.id.view9);
	        
			// Two header labels followed by the eight row labels tv_inhalt1 to tv_inhalt8.
			this.setHeaderTextColor(this.activity, R.id.tv_info);	        
			this.setHeaderTextColor(this.activity, R.id.tv_mehr_ingi);
			this.setHeaderTextColor(this.activity, R.id.tv_inhalt1);
			this.setHeaderTextColor(this.activity, R.id.tv_inhalt2);	        
			this.setHeaderTextColor(this.activity, R.id.tv_inhalt3);	        
			this.setHeaderTextColor(this.activity, R.id.tv_inhalt4);	        
			this.setHeaderTextColor(this.activity, R.id.tv_inhalt5);	        
			this.setHeaderTextColor(this.activity, R.id.tv_inhalt6);	        
			this.setHeaderTextColor(this.activity, R.id.tv_inhalt7);	        
			this.setHeaderTextColor(this.activity, R.id.tv_inhalt8);	        
			 
			this.checkedFlagsFahrzeugart = appData.u();
			
			this.initSchnellstarter(this.activity);
			
			/* Buttons initialisieren */
	        this.backButton = (ImageView)this.findViewById(R.id.btnZurueck);
	        this.backButton.setOnClickListener(new AusstattungOpenSearchClickListener(this));
	        this.backButton.setOnTouchListener(new AusstattungBackTouchListener(this));
	        
	        // GUI felder für grundwerte
			RelativeLayout limLayout = (RelativeLayout) this.findViewById(R.id.layout_lim);
			// The row layouts are locals because only their listeners need them. The images are
			// fields so that onStop can release them.
			this.limImage = (ImageView)this.findViewById(R.id.unchecked_lim);
			RelativeLayout vanLayout = (RelativeLayout) this.findViewById(R.id.layout_van);
			this.vanImage = (ImageView)this.findViewById(R.id.unchecked_van);
			RelativeLayout roaLayout = (RelativeLayout) this.findViewById(R.id.layout_roa);
			this.roaImage = (ImageView)this.findViewById(R.id.unchecked_roa);
			RelativeLayout gelLayout = (RelativeLayout) this.findViewById(R.id.layout_gel);
			this.gelImage = (ImageView)this.findViewById(R.id.unchecked_gel);
			RelativeLayout komLayout = (RelativeLayout) this.findViewById(R.id.layout_kom);
			this.komImage = (ImageView)this.findViewById(R.id.unchecked_kom);
			RelativeLayout kleLayout = (RelativeLayout) this.findViewById(R.id.layout_kle);
			this.kleImage = (ImageView)this.findViewById(R.id.unchecked_kle);
			RelativeLayout couLayout = (RelativeLayout) this.findViewById(R.id.layout_cou);
			this.couImage = (ImageView)this.findViewById(R.id.unchecked_cou);
			RelativeLayout spoLayout = (RelativeLayout) this.findViewById(R.id.layout_spo);
			this.spoImage = (ImageView)this.findViewById(R.id.unchecked_spo);
			
			// GUI elemente soll initialisiert werden:
			// 1. lim
			if(this.checkedFlagsFahrzeugart[0])this.limImage.setImageBitmap(this.checkedBitmap);
			else this.limImage.setImageBitmap(this.uncheckedBitmap);
			// 2. van
			if(this.checkedFlagsFahrzeugart[1])this.vanImage.setImageBitmap(this.checkedBitmap);
			else this.vanImage.setImageBitmap(this.uncheckedBitmap);
			// 3. roa
			if(this.checkedFlagsFahrzeugart[2])this.roaImage.setImageBitmap(this.checkedBitmap);
			else this.roaImage.setImageBitmap(this.uncheckedBitmap);
			// 4. gel
			if(this.checkedFlagsFahrzeugart[3])this.gelImage.setImageBitmap(this.checkedBitmap);
			else this.gelImage.setImageBitmap(this.uncheckedBitmap);
			// 5. kom
			if(this.checkedFlagsFahrzeugart[4])this.komImage.setImageBitmap(this.checkedBitmap);
			else this.komImage.setImageBitmap(this.uncheckedBitmap);
			// 6. kle
			if(this.checkedFlagsFahrzeugart[5])this.kleImage.setImageBitmap(this.checkedBitmap);
			else this.kleImage.setImageBitmap(this.uncheckedBitmap);
			// 7. cou
			if(this.checkedFlagsFahrzeugart[6])this.couImage.setImageBitmap(this.checkedBitmap);
			else this.couImage.setImageBitmap(this.uncheckedBitmap);
			// 8. spo
			if(this.checkedFlagsFahrzeugart[7])this.spoImage.setImageBitmap(this.checkedBitmap);
			else this.spoImage.setImageBitmap(this.uncheckedBitmap);
						
			// GUI-Knöpfe
			limLayout.setOnClickListener(new AusstattungToggleListener(this));
			// Listeners follow flag order: lim 0, van 1, roa 2, gel 3, kom 4, kle 5, cou 6, spo 7.
			vanLayout.setOnClickListener(new AusstattungSlotOneClickListener(this));
			roaLayout.setOnClickListener(new AusstattungSlotTwoClickListener(this));
			gelLayout.setOnClickListener(new AusstattungSlotThreeClickListener(this));
			komLayout.setOnClickListener(new CheckToggleListener(this));
			kleLayout.setOnClickListener(new AccessoryFifthToggleListener(this));
			couLayout.setOnClickListener(new AccessorySixthToggleListener(this));
			spoLayout.setOnClickListener(new ToggleOptionSevenClickListener(this));
						
			/* Buttons initialisieren */
	        this.applyButton = (ImageView)this.findViewById(R.id.btnUebernehmen);
	        // The vehicle-type apply button uses different listener classes from the equipment
	        // page's apply button.
	        this.applyButton.setOnClickListener(new OpenSearchClickListener(this));
			this.applyButton.setOnTouchListener(new ImageTouchDimListener(this));
		}
		
		/* Navigationsleiste */
		this.navigationBackground = (LinearLayout) this.findViewById(R.id.navigation_background);
		// The navigation bar is built for every mode after the branch-specific setup, once the
		// content view is set.
		this.initNavigation(this.activity);
		// Built with the list from appData.ja().
		this.buildNavigation(this.activity, appData.ja());
		
		this.applyBackground(this.activity);
		
		// The menu button and space views are looked up in the already chosen layout, so every
		// layout must contain btn_menu and space.
		this.menuButton = (ImageView) this.findViewById(R.id.btn_menu);
		
		this.spaceLayout = (RelativeLayout) this.findViewById(R.id.space);
		
		// The menu button likewise gets separate click and touch listeners.
		this.menuButton.setOnClickListener(new ShowAndRefreshClickListener(this));
        this.menuButton.setOnTouchListener(new AusstattungTouchListener(this));
        
        // initHomeButton is what sets the inherited homeButton that onStop later releases.
        this.initHomeButton(this.activity);
        
        // Assumes backButton and applyButton were set by one of the branches above. As in the
        // first block, both files are opened before decoding, so a missing file leaves both
        // buttons without images.
        try
		{
			/* Bilder einlesen */
			FileInputStream is1 = new FileInputStream(this.getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
			FileInputStream is2 = new FileInputStream(this.getFilesDir() + "/image_pakage_data/Button/btn_uebernehmen@2x.png");
			
			this.backBitmap = BitmapFactory.decodeStream(is1, null, this.options);
			this.backButton.setImageBitmap(this.backBitmap);
			
			this.applyBitmap = BitmapFactory.decodeStream(is2, null, this.options);
			this.applyButton.setImageBitmap(this.applyBitmap);
		}
		catch (FileNotFoundException e)
		{
			// Failure is only printed; the buttons keep whatever image their layout defines.
			e.printStackTrace();
		}
	}


	/**
	 * Aktivität wird wieder angezeigt.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		// Runs after super on every return to the foreground, including the first display right
		// after onCreate and onStart.
		this.pushCurrentToStack();
	}
	
	/**
	 * Klasse wird nicht mehr angezeigt.
	 */
	@Override
	public void onStop()
	{
		super.onStop();
		
		// Cleanup happens only when navLaunched is 1. The flag is reset to 0 at the end, so a
		// later onStop skips cleanup unless the flag is set to 1 again.
		if(NavigationActivity.navLaunched == 1)
		{
			// Reads appData.z() and appData.ka()[12] again instead of remembering onCreate's
			// choice. The release lists match onCreate's lookups only while these values are
			// unchanged.
			if (appData.z().equals("Ausstattungen"))
			{
				
				if (appData.ka()[12])
				{
					// These are the same 26 checkboxes the extended branch of onCreate looked up.
					this.releaseImageView(this.absCheckbox);
					this.releaseImageView(this.anhCheckbox);
					this.releaseImageView(this.alaCheckbox);
					this.releaseImageView(this.behCheckbox);
					this.releaseImageView(this.borCheckbox);
					this.releaseImageView(this.einCheckbox);
					this.releaseImageView(this.fenCheckbox);
					this.releaseImageView(this.sitzverCheckbox);
					this.releaseImageView(this.wegCheckbox);
					this.releaseImageView(this.fahCheckbox);
					this.releaseImageView(this.kliCheckbox);
					this.releaseImageView(this.ledCheckbox);
					this.releaseImageView(this.leiCheckbox);
					this.releaseImageView(this.exmietCheckbox);
					this.releaseImageView(this.navCheckbox);
					this.releaseImageView(this.nebCheckbox);
					this.releaseImageView(this.parCheckbox);
					this.releaseImageView(this.scheckheftCheckbox);
					this.releaseImageView(this.schiebedachCheckbox);
					this.releaseImageView(this.sitzheizungCheckbox);
					this.releaseImageView(this.standheizungCheckbox);
					this.releaseImageView(this.taxCheckbox);
					this.releaseImageView(this.temCheckbox);
					this.releaseImageView(this.xenCheckbox);
					this.releaseImageView(this.zentralCheckbox);
				}
				else
				{
					// Basic mode looked up only these eight checkboxes.
					this.releaseImageView(this.navCheckbox);
					this.releaseImageView(this.anhCheckbox);
					this.releaseImageView(this.einCheckbox);
					this.releaseImageView(this.leiCheckbox);
					this.releaseImageView(this.schiebedachCheckbox);
					this.releaseImageView(this.kliCheckbox);
					this.releaseImageView(this.ledCheckbox);
					this.releaseImageView(this.xenCheckbox);
				}
			}
			else
			{
				// Any value of appData.z() other than "Ausstattungen" leads here, to the
				// vehicle-type images.
				this.releaseImageView(this.limImage);
				this.releaseImageView(this.vanImage);
				this.releaseImageView(this.roaImage);
				this.releaseImageView(this.gelImage);
				this.releaseImageView(this.komImage);
				this.releaseImageView(this.kleImage);
				this.releaseImageView(this.couImage);
				this.releaseImageView(this.spoImage);
			}
			
			// Applies to every mode: the inherited home button plus the back and apply buttons
			// from onCreate.
			this.releaseImageView(this.homeButton);
			this.releaseImageView(this.backButton);
			this.releaseImageView(this.applyButton);
			
			// Each bitmap is null-checked before recycle, since loading may have failed in
			// onCreate. Setting it to null afterwards keeps a later pass from recycling it twice.
			if(this.uncheckedBitmap != null)
		 	{
				this.uncheckedBitmap.recycle();
		 		this.uncheckedBitmap = null;
		 	}
			if(this.checkedBitmap != null)
		 	{
		 		this.checkedBitmap.recycle();
		 		this.checkedBitmap = null;
		 	}
			// logoBitmap is inherited rather than declared here, but it is recycled the same way.
			if(this.logoBitmap != null)
		 	{
		 		this.logoBitmap.recycle();
		 		this.logoBitmap = null;
		 	}
			if(this.backBitmap != null)
		 	{
		 		this.backBitmap.recycle();
		 		this.backBitmap = null;
		 	}
			if(this.applyBitmap != null)
		 	{
		 		this.applyBitmap.recycle();
		 		this.applyBitmap = null;
		 	}
		 	
		 	/* Speicher bereinigen */
		 	System.gc();
			
			// System.gc above only asks the VM to collect. The flag reset here is what stops
			// repeated cleanup.
			NavigationActivity.navLaunched = 0;
		}
	}
}
