/*
 * Lists contact persons filtered by a branch and an area picked on one shared wheel, and opens a
 * call or e-mail panel for a tapped entry. onCreate builds the wheel label arrays with "Alle" at
 * index 0, loads the button bitmaps and starts LoadContactsTask. That task reads rows from db off
 * the UI thread, then swaps a new DealerRecord list into contacts on the UI thread. ContactAdapter
 * draws each row with a ViewPager of locations from BranchPagerAdapter, plus a row of page dots;
 * ids derived from the row position let showContactPopup find that pager again. wheelMode decides
 * whether the wheel, TimeWheelAdapter and applyWheelSelection work on areas or branches.
 */
package com.obrenix.kontakt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrenix.DealerRecord;
import com.obrenix.LazyImageLoader;
import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import obtefen.AspListView;
import obtefen.NewViewContent;

public class Ansprechpartnerliste extends NavigationActivity {

	/**
	 * Loaded in onCreate; branchNames has "Alle" in front, so wheel index k greater than 0 stands
	 * for branches.get(k-1).
	 */
	ArrayList<datenbank.Database.Branch> branches;
	/**
	 * Column-wise table: row 0 holds area names, row 1 the filter value at the same column.
	 */
	ArrayList<String[]> areaTable;
	/**
	 * Column-wise result of db.getContacts: element 0 of row 2 holds the contact count as a
	 * string, and the other rows hold one field per contact index.
	 */
	ArrayList<String[]> contactTable;
	LayoutInflater inflater;
	LinearLayout.LayoutParams itemParams;
	LinearLayout.LayoutParams fullParams;
	String selectedPhone;
	LinearLayout popupPanel;
	RelativeLayout popupOverlay;
	TextView chosenBranchView;
	TextView chosenAreaView;
	TextView popupNameView;
	TextView popupNameView2;
	ImageView phoneButton;
	ImageView phoneButton2;
	ImageView emailButton;
	ImageView cancelButton;
	ImageView cancelButton2;
	LinearLayout phoneBlende;
	LinearLayout emailBlende;
	Animation showAnimation;
	Animation hideAnimation;
	WheelView wheel;
	LinearLayout phonePopup;
	LinearLayout bothPopup;
	AspListView listView;
	ContactAdapter contactAdapter;
	RelativeLayout emptyView;
	ProgressBar progressBar3;
	LinearLayout navBackground;
	ImageView menuButton;
	RelativeLayout spaceView;
	ImageView branchesButton;
	ImageView areasButton;
	ImageView doneButton;
	Bitmap branchesBitmap;
	Bitmap areasBitmap;
	Bitmap doneBitmap;
	BitmapFactory.Options bitmapOptions;
	
	
	
	/**
	 * Empty means no filter; both values are passed to db.getContacts on every load.
	 */
	String areaFilter = "";
	String branchFilter = "";
	int branchIndex = 0;
	int areaIndex = 0;
	/**
	 * showContactPopup opens a panel only while this is true and clears it when it does, so
	 * further taps open nothing until it is set back.
	 */
	boolean ready = true;
	/**
	 * One empty label each, so the wheel has a valid item before onCreate fills the real lists.
	 */
	String[] areaNames = {""};
	String[] branchNames = {""};
	ArrayList<DealerRecord> contacts = null;
	/**
	 * 0 makes the wheel show areas; any other value makes it show branches.
	 */
	int wheelMode = 0;
  	/**
  	 * Phone numbers per location of the contact whose panel is open; selectedPhone is taken from
  	 * it by pager page.
  	 */
  	String[] phones = {""};
  	Ansprechpartnerliste self = this;
  	boolean loaded = false;
  	
	// WHEEL + ZUGEHÖRIGES + SCROLL + LISTENER
	//##################################################
	WheelView findWheel(int viewId) {
		return (WheelView) findViewById(viewId);
	}
	
	/**
	 * Built during field initialisation with self, so the listeners hold this activity from the
	 * start.
	 */
	OnWheelScrollListener timeAdapter = new WheelScrollStateListener(self);
	OnWheelChangedListener scrollListener = new WheelChangeListener(self);

	// BRANCH-Name
	//+++++++++++++++++
	private String branchNameById(String brId){
		String brName = "";
		
		for (int i = 0; i < branches.size(); i++) {
			if(brId.equals(branches.get(i).getId())){
				brName = branches.get(i).getName();
			} else if(brId.equals("0")){
				brName = "";
			}
		}
		return brName;
	}
	//+++++++++++++++++
		
	//Filter Anwenden
	//++++++++++++++
	final void applyWheelSelection() {
		int id = R.id.webviewSpinnerSort;
		WheelView wheel = findWheel(id);

		int itemIdx;

		if (wheelMode == 0) {
			itemIdx = wheel.getCurrentItem();
			areaIndex = itemIdx;
			areaFilter = "";

			for (int i = 0; i < areaTable.get(0).length; i++) {
				if (areaNames[itemIdx].equals(areaTable.get(0)[i])) {
					areaFilter = areaTable.get(1)[i];
					System.out.println("BEREICH==" + areaFilter);
				}
			}

		} else {
			itemIdx = wheel.getCurrentItem();
			branchIndex = itemIdx;
			branchFilter = "";
			
			// Index 0 is the "Alle" label added in onCreate, so it clears the branch filter.
			if (itemIdx == 0) {
				branchFilter = "";
			} else {

				for (int i = 0; i < branches.size() + 1; i++) {
					if (branchNames[i].equals(branches.get(itemIdx - 1)
							.getName())) {
						branchFilter = branches.get(i - 1).getId();
					}
				}
			}
		}

	}
	//++++++++++++++
	
	class TimeWheelAdapter extends AbstractWheelTextAdapter {
	
		/**
		 * Inflates wheel_item_time for each item and writes its label into time_item; count and
		 * texts follow wheelMode through the two overrides below.
		 */
		protected TimeWheelAdapter(Context context) {
			super(context, R.layout.wheel_item_time, 0);

			setItemTextResource(R.id.time_item);
		}

		@Override
		public int getItemsCount() {
			if (wheelMode == 0) {
				return areaNames.length;
			} else {
				return branchNames.length;
			}
		}

		@Override
		protected CharSequence getItemText(int index) {
			if (wheelMode == 0) {
				return areaNames[index];
			} else {
				return branchNames[index];
			}
		}

	}
	
	//												
	//Laden Ansprechpartner
	//###################
	public class LoadContactsTask extends AsyncTask<Void, Integer, Void> {
		/**
		 * Built fresh on each run, so the list the adapter reads is replaced by one assignment on
		 * the UI thread, not filled in place.
		 */
		ArrayList<DealerRecord> neueListe;
		@Override
		protected Void doInBackground(Void... params) {
				// Runs off the UI thread: reads the contacts into a new list, which onProgressUpdate
				// hands to the adapter on the UI thread.
				contactTable = db.getContacts(branchFilter, areaFilter, branches);
				neueListe = buildContactList();

				// Triggers onProgressUpdate on the UI thread; the value 1 itself is not read.
				this.publishProgress(1);
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			// From here on getCount and getView read the new list.
			contacts = neueListe;
			// Infoview bei keinen Ansprechpartnern einblenden
			if (Integer.valueOf(contactTable.get(2)[0]) == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.INVISIBLE);
			}
			// Setting the adapter again makes the list re-read its count from the replaced
			// contacts list.
			listView.setAdapter(contactAdapter);
			contactAdapter.notifyDataSetChanged();
			progressBar3.setVisibility(View.INVISIBLE);
			// Wenn Panels sichtbar > Panels ausblenden
			if (popupOverlay.getVisibility() == View.VISIBLE) {
				popupPanel.startAnimation(hideAnimation);
				scrollBlock.startAnimation(fadeOutOwn);
				// HideLayerRunnable runs once fadeOutOwn's duration has passed, so the fade plays
				// before the layer is hidden.
				popupPanel.postDelayed(new HideLayerRunnable(this), fadeOutOwn.getDuration());
			}
		}
	}

	/**
	 * Builds one DealerRecord per index from 0 up to the count in row 2, taking table rows
	 * 0,1,3,5,6,9,10,8,7,4 in constructor order. The e-mail column gets the prefix "E-Mail: ", so
	 * a column value of a single space yields "E-Mail:  ", the text getView and showContactPopup
	 * treat as no address.
	 */
	private ArrayList<DealerRecord> buildContactList() {
		ArrayList<DealerRecord> liste = new ArrayList<DealerRecord>();
		System.out.println("ANZ=" + Integer.valueOf(contactTable.get(2)[0]));
		// A count of 0 yields an empty list; a count above the row length throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < Integer.valueOf(contactTable.get(2)[0]); i++) {
			System.out.println("0=" + contactTable.get(0)[i]);
			System.out.println("1=" + contactTable.get(1)[i]);
			System.out.println("3=" + contactTable.get(3)[i]);
			System.out.println("5=" + contactTable.get(5)[i]);
			System.out.println("6=" + contactTable.get(6)[i]);
			System.out.println("9=" + contactTable.get(9)[i]);
			System.out.println("10=" + contactTable.get(10)[i]);
			System.out.println("8=" + contactTable.get(8)[i]);
			System.out.println("7=" + contactTable.get(7)[i]);
			System.out.println("4=" + contactTable.get(4)[i]);
			
			DealerRecord dRecord = new DealerRecord(contactTable.get(0)[i],
					contactTable.get(1)[i], contactTable.get(3)[i],
					contactTable.get(5)[i], contactTable.get(6)[i],
					"E-Mail: "+contactTable.get(9)[i], contactTable.get(10)[i],
					contactTable.get(8)[i], contactTable.get(7)[i],
					contactTable.get(4)[i]);
			liste.add(dRecord);
		}
		return liste;
	}

	//##################

	
	//				
	// ADAPTER FÜR ANSPRECHPARTNER
	// 								
	public class ContactAdapter extends BaseAdapter {
		final Ansprechpartnerliste contactList = Ansprechpartnerliste.this;

		private Activity activity;
		private LayoutInflater inflater = null;
		/**
		 * Public so onStop can stop its loading.
		 */
		public LazyImageLoader imageLoader;
		
		/**
		 * The list argument is not stored; getCount and getView read the activity's contacts
		 * field, so replacing that field changes what the adapter shows.
		 */
		public ContactAdapter(Activity a, ArrayList<DealerRecord> d) {
			activity = a;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			imageLoader = new LazyImageLoader(activity.getApplicationContext());
		}
		
		@Override
		public int getCount() {
			return contacts.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * Reuses the holder kept in a recycled view's tag, fills the texts, hides an empty e-mail
		 * or area, starts the image load, rebuilds the page dots and gives the row's pager a new
		 * BranchPagerAdapter.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			View vi = convertView;
			ContactViewHolder holder;
			// Null-Check View >holder pattern for attaching an object to view with settag and retrieving it later on with gettag
			
			final DealerRecord record = contacts.get(position);
			
			if (convertView == null) {
				vi = inflater.inflate(R.layout.listitem_asp, null);
				holder = new ContactViewHolder();
				
				holder.anrede = (TextView) vi.findViewById(R.id.tv_anrede);
				holder.vorname = (TextView) vi.findViewById(R.id.tv_vorname);
				holder.nachname = (TextView) vi.findViewById(R.id.tv_nachname);
				holder.email = (TextView) vi.findViewById(R.id.tv_email);
				holder.bereich = (TextView) vi.findViewById(R.id.tv_bereich);
				holder.listenbild = (ImageView) vi.findViewById(R.id.listenbild);
				holder.viewpager = (ViewPager) vi.findViewById(R.id.viewpager);								
				holder.kugeln =(LinearLayout) vi.findViewById(R.id.kugeln);
				
				vi.setTag(holder);
		
			} else {

				holder = (ContactViewHolder) convertView.getTag();
		
			}
	
			holder.anrede.setText(record.getName());
			holder.vorname.setText(record.getAddress());
			holder.nachname.setText(record.getCity());
			holder.email.setText(record.getEmail());
			holder.bereich.setText(record.getZip());
			
			// Wenn leere E-Mail-Adresse gesetzt wurde
			if (record.getEmail().equals("E-Mail:  ")){
				holder.email.setVisibility(View.GONE);
				} else {
					holder.email.setVisibility(View.VISIBLE);}
			
			// Wenn leerer Bereich gesetzt wurde
			if (record.getZip().equals(" ")){
					holder.bereich.setVisibility(View.GONE);
					} else {
						holder.bereich.setVisibility(View.VISIBLE);}

			holder.listenbild.setTag(appData.getUrls()[3] + record.getWeb());
			imageLoader.displayImage(appData.getUrls()[3] + record.getWeb(),
					holder.listenbild);

			// Schriftfarben je nach Farbe des Nutzers ggf ändern
			holder.anrede.setTextColor(Color.parseColor(appData
					.getColors()[3]));
			holder.vorname.setTextColor(Color.parseColor(appData
					.getColors()[3]));
			holder.nachname.setTextColor(Color.parseColor(appData
					.getColors()[3]));
			holder.email.setTextColor(Color.parseColor(appData
					.getColors()[3]));
			holder.bereich.setTextColor(Color.parseColor(appData
					.getColors()[3]));
			
			// Used as the number of locations; it must parse as an integer, or Integer.valueOf
			// throws NumberFormatException.
			int anzahl = Integer.valueOf(record
	    			.getTaxId());
			
			String[] phones = {""};
			String[] faxes = {""};
			String[] filfils = {"",""};
	    	
			 // Daten Bestimmen je nachdem wieviele Standorte je Item definiert wurden
	    	if (anzahl > 1){
	    		 phones = record
	    	    			.getPhoneNumbers().split(";");  
	    		 faxes = record
		    	    			.getPhone().split(";");
	    		 filfils = record
		    	    			.getBank().split(";");
	    		 
	    		}else if(anzahl == 1){
	    		phones[0] = record.getPhoneNumbers();
	    		faxes[0] = record.getPhone();
	    		filfils[1] = record.getBank().substring(1, record.getBank().length()-1);
	    		
	    		} else {
	    		phones[0] = "---";
	    		faxes[0] = "---";
	    		filfils[1] = "";
	    		// Zero or negative counts still give one page showing "---".
	    		anzahl = 1;
	    		}
	    	
			
			
			// Dots left from a recycled row are removed before new ones are added.
			if ((holder.kugeln.getChildCount() >= 1)) {

				holder.kugeln.removeAllViews();

			}
			
			 // Dot ids start at position*100+1000, e.g. row 2 gets 1200, 1201 and so on.
			 int anzahl2 = position * 100 + 1000;
			  // 0 = noch kein Punkt, 1 = ein Punkt, 2 = mehrere Punkte
			  int bulletState = 0;
 			  ImageView bullet = null;
			  // The first dot uses kreis, every later one kreis_grau.
			  for(int i = anzahl2; i< anzahl + anzahl2;i++){
			 Context c = getApplicationContext();
			 bullet = new ImageView(c);
			  	
			  if(bulletState == 0){  
			   bullet.setImageResource(R.drawable.kreis);
			   bulletState = 1;
			  	}else{
			   bullet.setImageResource(R.drawable.kreis_grau);
			   bulletState = 2;
			  }
			  
			  DisplayMetrics metrics = new DisplayMetrics();
			  Display display = getWindowManager().getDefaultDisplay();
			  
			  display.getMetrics(metrics);
			  int displayDPI = metrics.densityDpi;
			  
			  // Minimum size 8 px on 120 and 160 dpi screens, 12 px at any other density.
			  if(displayDPI == 120){
				  bullet.setMinimumHeight(8);
				  bullet.setMinimumWidth(8);
			  }else if(displayDPI==160){
				  bullet.setMinimumHeight(8);
				  bullet.setMinimumWidth(8);
			  }else{
				  bullet.setMinimumHeight(12);
				  bullet.setMinimumWidth(12);}
			  
			  bullet.setId(i);
			  
			  holder.kugeln.addView(bullet,itemParams);
			  
			  }
			
			  // bulletState reaches 2 only with a second dot, so the dot row shows only for two or
			  // more locations.
			  if(bulletState != 2){
			  holder.kugeln.setVisibility(View.GONE);
			  }else{
				holder.kugeln.setVisibility(View.VISIBLE);
			  }
			  
			  // Row 3 gets 1299; showContactPopup computes index*100+1000-1 for the same id to
			  // find this pager.
			  holder.viewpager.setId(position * 100 + 999);
			  
			  holder.viewpager.setOnPageChangeListener(new PageIndicatorListener2(this,position,record));

			  // A new adapter on every bind, because a recycled row may now show another contact.
			  holder.viewpager.setAdapter(new BranchPagerAdapter(Ansprechpartnerliste.this,anzahl,position,phones,faxes,filfils));

			return vi;
		}

		public class ContactViewHolder {

			public TextView anrede;
			public TextView vorname;
			public TextView nachname;
			public TextView email;
			public TextView bereich;
			public ImageView listenbild;
			public ViewPager viewpager;
			public LinearLayout kugeln;
		}
		
	}

	//============================================================
	public class BranchPagerAdapter extends android.support.v4.view.PagerAdapter {
		final Ansprechpartnerliste contactList = Ansprechpartnerliste.this;

		int position;
		private Activity activity;
		private String[] phones = {""};
		private String[] faxes = {""};
		private String[] filialNames = {"",""};
		private int count;
		
		/**
		 * Stores the arrays from getView by reference; page i shows phones[i], faxes[i] and the
		 * branch name for filialNames[i+1].
		 */
		public BranchPagerAdapter(Activity activity, int anzahl, int position,String[] anzphones,String[] anzfaxes,String[] anzfilfils) {
			count = anzahl;
			this.position = position;
			this.activity = activity;
			phones = anzphones;
			faxes = anzfaxes;
			filialNames = anzfilfils;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public int getCount() {
			return count;
		}
		
		/**
		 * Inflates one location page and adds it at child index 0 of the pager. An index past the
		 * end of an array is caught and printed, leaving the texts not yet set at their layout
		 * defaults.
		 */
		@Override
		public Object instantiateItem(View arg0, int arg1) {
			
			View view = new View(getApplicationContext());
			
			view = inflater.inflate(R.layout.asp_filialen, null);
			TextView tvnamef = (TextView) view.findViewById(R.id.tv_telefon);
			TextView tvnames = (TextView) view.findViewById(R.id.tv_fax);
			TextView filname = (TextView) view.findViewById(R.id.tv_filialname);
			
			try {
				tvnamef.setText("Tel: "+phones[arg1]);
				tvnames.setText("Fax: "+faxes[arg1]);
				filname.setText(branchNameById((filialNames[arg1+1])));
			} catch (Exception e) {
				
				e.printStackTrace();
			}

			
			tvnamef.setTextColor(Color.parseColor(appData
					.getColors()[3]));
			tvnames.setTextColor(Color.parseColor(appData
					.getColors()[3]));
			filname.setTextColor(Color.parseColor(appData
					.getColors()[3]));
			
			
			view.setOnClickListener(new ItemClickRelay(this));
			
			((ViewPager) arg0).addView(view, 0);

			return view;

		}
		
		/**
		 * destroyItem and isViewFromObject cast the page to LinearLayout, which holds only while
		 * asp_filialen's root is one; otherwise they throw ClassCastException.
		 */
		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			
			((ViewPager) arg0).removeView((LinearLayout) arg2);
			
		}
		
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == ((LinearLayout) arg1);
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

	}
	//============================================================
		
	protected void showContactPopup(int index) {
		// Finds the row's pager by the id set in getView, rebuilds phones the same way getView
		// does, and stores the contact's texts for the panel listeners.
		if (ready) {
			ready = false;
			
			ViewPager pager = (ViewPager)findViewById(index*100+1000-1);
			
			int anzahl = Integer.valueOf(contacts.get(index)
	    			.getTaxId());
			
			
	    	
	    	 if (anzahl > 1){    		 
	    		 phones = contacts.get(index)
	    	    			.getPhoneNumbers().split(";");  
	    		} else if(anzahl == 1){
	    			phones[0] = contacts.get(index).getPhoneNumbers();
	    		} else {
	    			phones[0] = "---";
	    		}
	    	
	    	
	    	// getCurrentItem gives the location page now shown, so selectedPhone is that
	    	// location's number.
	    	selectedPhone = phones[pager.getCurrentItem()];
	    	selectedKind = contacts.get(index)
	    			.getEmail();
	    	contactAddress = contacts.get(index)
	    			.getAddress();
	    	contactCity = contacts.get(index)
	    			.getCity();

	    	
	    	// An e-mail text of "E-Mail:  " means no address, so the phone-only panel opens;
	    	// otherwise the panel with phone and e-mail buttons.
	    	if (selectedKind.equals("E-Mail:  ")) {
	    		
	    		popupNameView2.setText(contactAddress + " "
				+ contactCity);
	    		
	    		// scrollBlock fades in and an overlay is shown before the panel slides in with
	    		// showAnimation.
	    		scrollBlock.startAnimation(fadeInOwn);
	    		scrollBlock.setVisibility(View.VISIBLE);
	    		emailBlende.setVisibility(View.VISIBLE);
				phonePopup.startAnimation(showAnimation);
				phonePopup.setVisibility(View.VISIBLE);
				
				phoneButton2.setOnClickListener(new ContactCallDialogOpener(this));
				phoneButton2.setOnTouchListener(new AnsprechpartnerPhone2PressFeedback(this));
				cancelButton2.setOnClickListener(new HidePanelClick(this));		
				cancelButton2.setOnTouchListener(new AnsprechpartnerCancelPressFeedback(this));
				
			} else {
				
				popupNameView.setText(contactAddress + " "
						+ contactCity);
				
				scrollBlock.startAnimation(fadeInOwn);
	    		scrollBlock.setVisibility(View.VISIBLE);
	    		phoneBlende.setVisibility(View.VISIBLE);
				bothPopup.startAnimation(showAnimation);
				bothPopup.setVisibility(View.VISIBLE);
				
				phoneButton.setOnClickListener(new EmpfehlungCallDialog(this));
				phoneButton.setOnTouchListener(new AnsprechpartnerPhonePressFeedback(this));
				
				cancelButton.setOnClickListener(new ClosePanelClick(this));	
				cancelButton.setOnTouchListener(new ContactListButtonTouchListener(this));
				
				emailButton.setOnClickListener(new EmailClickListener(this));
				emailButton.setOnTouchListener(new ContactListPanelTouchListener(this));
				
				
			}

		}
	}

	
	/**
	 * Assigns contactAdapter, listView, emptyView and progressBar3 before LoadContactsTask starts,
	 * because onProgressUpdate uses all of them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ansprechpartner);	
		
		inflater = LayoutInflater.from(this);
		
    	contentView = (NewViewContent) findViewById(R.id.view_content); 
    	navBackground = (LinearLayout) findViewById(R.id.navigation_background);
    	// Needed before the branch labels are built and before LoadContactsTask passes it to
    	// db.getContacts.
    	branches = db.getBranches();
    	
  		initHomeButton(self);
  		initNavigation(self);
  		loadSchnellstarterAnims(self,appData.getSchnellstarterData());
  		applyBackground(self);
  		
  		menuButton = (ImageView)findViewById(R.id.btn_menu);
		spaceView = (RelativeLayout)findViewById(R.id.space);
		
		menuButton.setOnClickListener(new ShowNavBackgroundClick(this));
		menuButton.setOnTouchListener(new ContactListTouchListener(this));
		
  				        
        initSchnellstarter(self);
        
        fullParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
        itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT); 
        // Used for the page dots: 5 px left and right, 20 px top and bottom.
        itemParams.setMargins(5,20,5,20); 
		
        
        setHeaderTextColor(self, R.id.tv_asp_allg);
        setHeaderTextColor(self, R.id.tv_asp_nichtgefunden);
        setHeaderTextColor(self, R.id.asp_chosen_betrieb);
        setHeaderTextColor(self, R.id.asp_chosen_bereich);
        
        setHeaderBackground(self, R.id.asp_line_top);
        setHeaderBackground(self, R.id.asp_line_between);
        setHeaderBackground(self, R.id.asp_line_bottom);
        
        // Textviews für Panel
        chosenBranchView = (TextView) findViewById(R.id.asp_chosen_betrieb);
        chosenAreaView = (TextView) findViewById(R.id.asp_chosen_bereich);
        
        progressBar3 = (ProgressBar) findViewById(R.id.progressLaden);
		progressBar3.setVisibility(View.INVISIBLE);

		
		areaTable = db.getAreas();
		
		popupPanel = (LinearLayout) findViewById(R.id.popup);
		popupOverlay = (RelativeLayout) findViewById(R.id.blende3);
		showAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation);
		// Reset animation at startup
		showAnimation.reset();
		showAnimation.setAnimationListener(new ContactListAnimationListener(this));
		int titleDrawerPosition = 1;

		String bereichString = "";
		// Builds "Alle;A;B" for two areas A and B: i=1 gives "Alle" and each later i appends
		// areaTable row 0 entry i-2, so split gives {"Alle","A","B"} and wheel index k greater
		// than 0 is area k-1.
		for (int i = titleDrawerPosition; i < areaTable.get(0).length + 2; i++) {
			if (i == titleDrawerPosition) {
				bereichString = "Alle";
			} else {
				bereichString = bereichString + ";"
						+ areaTable.get(0)[i - 2];
			}
		}

		// With no areas the string is just "Alle", which goes into slot 0 of the one-element
		// default array.
		if (bereichString.contains(";")) {
			areaNames = bereichString.split(";");
		} else {
			areaNames[0] = bereichString;
		}
		
		String betriebeString = "";
		
		// Same scheme for branches, so branchNames index k greater than 0 is branches.get(k-1).
		for (int i = titleDrawerPosition; i < branches.size() + 2; i++) {
				
				if (i == titleDrawerPosition) {
					
					betriebeString = "Alle";
					
				} else {
					
					betriebeString = betriebeString + ";"
							+ branches.get(i-2).getName();
					
				}
			
		}

		if (betriebeString.contains(";")) {
			// Namen mit mehreren Einträgen enthalten ; > in ein Array legen mit
			// Referenz auf die Strings
			branchNames = betriebeString.split(";");
		} else {
			// Wenn nur ein Text, dann den anstelle eines Array-Ersatzes direkt
			// ausgeben
			branchNames[0] = betriebeString;
		}
		branchesButton = (ImageView) findViewById(R.id.btn_betriebe);
		branchesButton.setOnClickListener(new WheelToggleClickListener(this));
		branchesButton.setOnTouchListener(new ColorTouchListener(this));
		
		areasButton = (ImageView) findViewById(R.id.btn_bereiche);
		areasButton.setOnClickListener(new SortButtonListener(this));
		areasButton.setOnTouchListener(new ContactDimTouchListener(this));
		
		
		emptyView = (RelativeLayout) findViewById(R.id.keine_ansprechpartner);
		popupNameView = (TextView) findViewById(R.id.popup_tv_name);
		popupNameView2 = (TextView) findViewById(R.id.popup_tv_name_2);
		bothPopup = (LinearLayout) findViewById(R.id.popup_beides);
		phonePopup = (LinearLayout) findViewById(R.id.popup_tel);	
		phoneButton = (ImageView) findViewById(R.id.btn_Telefon);		
		phoneButton2 = (ImageView) findViewById(R.id.btn_Telefon_2);
		emailButton = (ImageView) findViewById(R.id.btn_EMail);		
		cancelButton = (ImageView) findViewById(R.id.btn_abbrechen);		
		cancelButton2 = (ImageView) findViewById(R.id.btn_abbrechen_2);		
		phoneBlende = (LinearLayout) findViewById(R.id.blende1);		
		emailBlende = (LinearLayout) findViewById(R.id.blende2);
		
		phoneBlende.setOnTouchListener(new TouchConsumeListener(this));
		
		emailBlende.setOnTouchListener(new TouchSwallowListener(this));
		
		hideAnimation = AnimationUtils.loadAnimation(this, R.anim.animationzurueck);
		hideAnimation.setAnimationListener(new HideViewsAnimationListener(this));

		// Starts empty so getCount returns 0 until the task swaps in the loaded list.
		contacts = new ArrayList<DealerRecord>();
		contactAdapter = new ContactAdapter(self, contacts);
		listView = (AspListView) findViewById(R.id.lv_ansprechpartner);
		listView.setDivider(new ColorDrawable(Color.parseColor(appData.getColors()[3])));
		listView.setDividerHeight(1);
		
		listView.setOnItemClickListener(new ContactItemClickListener(this));
			
		doneButton = (ImageView)findViewById(R.id.fertig);
		doneButton.setOnClickListener(new ExpandPanelListener(this));
		doneButton.setOnTouchListener(new AnsprechpartnerDonePressFeedback(this));

		progressBar3.setVisibility(View.VISIBLE);
		
		new LoadContactsTask().execute();
		
		bitmapOptions = new BitmapFactory.Options();
		// Files are decoded as high-density (240 dpi) sources scaled to the screen, e.g. a 96 px
		// wide image becomes 64 px at 160 dpi.
		bitmapOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
		bitmapOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		bitmapOptions.inScaled = true;
		
		FileInputStream betriebsknopfInput = null;
		FileInputStream bereichsknopfInput = null;
		FileInputStream fertigknopfInput = null;
		
		// All three streams are opened before any decoding, so one missing file leaves all three
		// buttons with their layout images.
		try 
		{	
			betriebsknopfInput = new FileInputStream(this.getFilesDir()+"/image_pakage_data/Button/btn_betriebe@2x.png");
			bereichsknopfInput = new FileInputStream(this.getFilesDir()+"/image_pakage_data/Button/btn_bereiche@2x.png");
			fertigknopfInput = new FileInputStream(this.getFilesDir()+"/image_pakage_data/Button/btn_uebernehmen_asp@2x.png");

			branchesBitmap = BitmapFactory.decodeStream(betriebsknopfInput, null, bitmapOptions);
			branchesButton.setImageBitmap(branchesBitmap);
			areasBitmap = BitmapFactory.decodeStream(bereichsknopfInput, null, bitmapOptions);
			areasButton.setImageBitmap(areasBitmap);
			doneBitmap = BitmapFactory.decodeStream(fertigknopfInput, null, bitmapOptions);
			doneButton.setImageBitmap(doneBitmap);

		} catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		}	  
    }

	
	
/**
 * Releases only when navLaunched is 1 and then resets it to 0, so repeated stops release once;
 * image views are released before their bitmaps are recycled, and the list is detached from its
 * adapter.
 */
@Override
public void onStop() {
	super.onStop();
	if (navLaunched == 1) {
		releaseImageView(homeButton);
		releaseImageView(branchesButton);
		releaseImageView(areasButton);
		releaseImageView(doneButton);
		
		if (logoBitmap != null) {
			logoBitmap.recycle();
			logoBitmap = null;
		}
		if (branchesBitmap != null) {
			branchesBitmap.recycle();
			branchesBitmap = null;
		}
		if (areasBitmap != null) {
			areasBitmap.recycle();
			areasBitmap = null;
		}
		if (doneBitmap != null) {
			doneBitmap.recycle();
			doneBitmap = null;
		}
		
		if(contactAdapter != null){
		contactAdapter.imageLoader.stop();
		}
		listView.removeAllViewsInLayout();
		listView.setAdapter(null);
		listView = null;
		System.gc();
		navLaunched = 0;
		}
	}

	/**
	 * The contact's e-mail text, compared with "E-Mail:  " to choose the panel; address and city
	 * form the panel title.
	 */
	String selectedKind;
	String contactAddress, contactCity;
}
