/*
 * Shows a list of videos, one row per video with two text lines and a thumbnail, or a placeholder
 * layout when the video count is "0". onCreate sets up navigation, header, footer and the menu
 * button, then starts LoadVideosTask. That task reads the video rows off the UI thread and fills
 * items; its progress step on the UI thread builds VideoListAdapter and the item click listener.
 * The adapter reads items and videoRows straight from the activity, using the same position in
 * both. onStop frees bitmaps, the image loader and the list only when the static navLaunched flag
 * is 1, then clears it.
 */
package com.obrenix.aktuelles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrenix.NavigationActivity;
import com.obrenix.LazyImageLoader;
import com.obrenix.NewsItem;
import com.kbm.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import obtefen.NewViewContent;

public class Videogalerie extends NavigationActivity {

	LinearLayout navigationBackground; 
	
	ImageView menuButton;

	Bitmap backgroundBitmap, arrowBitmap, extraBitmap;
	BitmapFactory.Options decodeOptions;

	ListView listView;
	VideoListAdapter adapter;

	/**
	 * Created empty in onCreate, filled by populateItems on the background thread and read by the
	 * adapter by position.
	 */
	ArrayList<NewsItem> items = null;
	/**
	 * Column-wise data: each element is one column array indexed by item position; this class
	 * reads columns 0, 1 and 2.
	 */
	ArrayList<String[]> videoRows;

    int pageIndex = 0;

    //passed extras
    String title, message, art;

    RelativeLayout spaceLayout;
	Activity activity = this;
	
	private void populateItems() {
		// With no columns, items stays empty and the list shows no rows. Otherwise column 1 sets
		// the row count, so columns 0 and 2 must be at least as long.
		if (videoRows.size() > 0)  {
			for (int i=0; i<videoRows.get(1).length; i++) {
				NewsItem news = new NewsItem(videoRows.get(1)[i], videoRows.get(2)[i], videoRows.get(0)[i]);
				items.add(news);
			}
		}
	}

	/**
	 * Nothing is read unless all three extras exist. An art value other than "1" or "2" sets
	 * launchedFromBackground to 2 and the update state to 1, which onResume then acts on.
	 */
	protected void readIntentExtras(Intent data) {
		//Read out the intent extras
		final Bundle extras = data.getExtras();
		
		if (data.hasExtra("title") && data.hasExtra("message") && data.hasExtra("art"))	{
			title = extras.get("title").toString();
			message = extras.get("message").toString();
			art = extras.get("art").toString();
						
			if ((!art.equals("1"))&&(!art.equals("2")))	{		
				launchedFromBackground = 2;
				appData.setUpdateState(1);
			}		
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videogalerie);
		
		//reads intent extras and checks if version update needed
		readIntentExtras(getIntent());
		
		//Find the ViewContent
		contentView = (NewViewContent) findViewById(R.id.view_content);
		
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		initNavigation(activity);
			
		loadSchnellstarterAnims(activity, appData.getSchnellstarterData());
		
		//Menubutton & spacelayout
		menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space); 
		
		//Listeners für Menubutton
		menuButton.setOnClickListener(new VideoGalleryClickListener(this));
		menuButton.setOnTouchListener(new VideoGalleryTouchListener(this));
		
		initHomeButton(activity);
		
		initSchnellstarter(activity);
		
    	// Removes galerie_img1.jpg from the files directory, the same name the gallery detail
    	// screens use for the first photo.
    	File photo1 = new File (this.getFilesDir(), "galerie_img1.jpg");
	    if (photo1.exists()) photo1.delete();
		
		applyBackground(activity);
		setHeaderBackground(activity, R.id.view);
		setHeaderTextColor(activity, R.id.tv_galerie_nichtgefunden);
		//Load the logos for the footer
		loadFooterLogos(activity);
		
		items = new ArrayList<NewsItem>();
		listView = (ListView) findViewById(R.id.foto_liste);
		
		RelativeLayout upperLayout = (RelativeLayout) findViewById(R.id.keine_infos);
		
		// The count is compared as a string. On "0" the task is never started, so adapter stays
		// null. The value 2 from readIntentExtras does not match the test below; onResume handles
		// that case.
		if (db.getVideoCount().equals("0")) {
			upperLayout.setVisibility(View.VISIBLE); 
			listView.setVisibility(View.INVISIBLE);
			
			if (launchedFromBackground==1) startUpdate(this);
		} else {
			upperLayout.setVisibility(View.INVISIBLE);
			listView.setVisibility(View.VISIBLE);
			// The divider and both row text colors use color index 3 of appData.
			listView.setDivider(new ColorDrawable(Color.parseColor(appData.getColors()[3])));
			listView.setDividerHeight(1);
			
			new LoadVideosTask().execute();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// This runs on every resume while the flag is 2. The null check covers a stub that an
		// earlier resume already replaced with its inflated layout.
		if (launchedFromBackground==2) {
			//Show the update layout
			if ((ViewStub) findViewById(R.id.stub_import_include_update_app) != null)
				((ViewStub) findViewById(R.id.stub_import_include_update_app)).setVisibility(View.VISIBLE);
			
			startUpdate(this); 
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// The static flag is set to 1 by the item click listeners just before they start another
		// activity; any other stop skips this cleanup.
		if (navLaunched == 1) {
			releaseImageView(homeButton);
			if (logoBitmap != null) {
				logoBitmap.recycle();
				logoBitmap = null;
			}
			
			if (backgroundBitmap != null) {
				backgroundBitmap.recycle();
				backgroundBitmap = null;
			}
			
			if (arrowBitmap != null) {
				arrowBitmap.recycle();
				arrowBitmap = null;
			}	
			
			if (extraBitmap != null) {
				extraBitmap.recycle();
				extraBitmap = null;
			}	
			
			if (adapter != null) {
				adapter.imageLoader.stop();
			}
		
			if (listView != null) {
				listView.removeAllViewsInLayout();
				listView.setAdapter(null);
				// Once listView is null, a later onProgressUpdate from a task still running
				// returns at its first line.
				listView=null;
			}
			System.gc();
			
			// Reset so a later stop of this screen skips the cleanup unless a listener sets the
			// flag again.
			navLaunched = 0;
		}
	}

	public class LoadVideosTask extends AsyncTask<Void, Integer, Void> {
		/**
		 * Holds the enclosing activity for code that is given only the task.
		 */
		final Videogalerie videogalerie = Videogalerie.this;
		@Override
		protected Void doInBackground(Void... params) {
			//Load the video rows
			videoRows = db.getVideoRows();

			//Populate items
			populateItems();
			
			// Moves to onProgressUpdate on the UI thread only after items is filled, so the
			// adapter never sees a partial list; onPostExecute is not overridden, so this is the
			// only UI step.
			publishProgress(1);
			
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			if (listView == null) return;
			//Load Bitmaps for drawable resources
			decodeOptions = new BitmapFactory.Options();
        	// Decoded bitmaps are scaled by densityDpi / 240. A 480 dpi screen turns a 100 px
        	// image into 200 px; a 160 dpi screen turns it into about 67 px.
        	decodeOptions.inDensity = 240;
        	decodeOptions.inTargetDensity =	getResources().getDisplayMetrics().densityDpi;
        	decodeOptions.inScaled = true;
        	
        	// Both streams are opened before either decode. If either file is missing, both
        	// bitmaps stay null and the rows show no arrow or background.
        	try {
        		FileInputStream fis_arrow = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/arrow_schwarz@2x.png");
	            FileInputStream fis_background = new FileInputStream(getFilesDir() + "/image_pakage_data/Galerien/bg_videogalerie@2x.png");
	            
	            arrowBitmap = BitmapFactory.decodeStream(fis_arrow, null, decodeOptions);
	            backgroundBitmap = BitmapFactory.decodeStream(fis_background, null, decodeOptions);
        	} catch (FileNotFoundException e) {
    			e.printStackTrace();
    		}
	    
			// The adapter is built after the bitmaps, because getView hands arrowBitmap and
			// backgroundBitmap to every row.
			adapter = new VideoListAdapter(activity, items);	
	        listView.setAdapter(adapter);
	        
	        // The listener is given this task, not the activity.
	        listView.setOnItemClickListener(new VideogalerieItemClickListener(this));
		}
	}
	
	/**
	 * List adapter whose row count and row data come from the activity's items and videoRows
	 * fields, with thumbnails loaded through a LazyImageLoader.
	 */
	public class VideoListAdapter extends BaseAdapter {
		private Activity activity;
		
		public LazyImageLoader imageLoader; 
		private LayoutInflater inflater = null;
		
		public VideoListAdapter(Activity parentActivity, ArrayList<NewsItem> items) {
			activity = parentActivity;
	        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        imageLoader = new LazyImageLoader(activity.getApplicationContext());
		}

		@Override
		public int getCount() {
			// The row count follows items, yet getView also indexes column 0 of videoRows by
			// position, so that column must be as long as items.
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the NewsItem.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		public class VideoViewHolder {
			public TextView titleView;
			public TextView contentTextView;
			public ImageView thumbnailView;
			public ImageView arrowView;
			public ImageView backgroundView;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			View view = convertView;
	        VideoViewHolder holder;
	        NewsItem item = items.get(position);
	        
	        // Child views are looked up once per newly inflated row. Recycled rows reuse the
	        // holder stored in their tag.
	        if(convertView == null) {
	        	view = inflater.inflate(R.layout.listitem_video, null);
	        	holder = new VideoViewHolder();
	        	holder.titleView = (TextView) view.findViewById(R.id.Bezeichnung);
	        	holder.contentTextView = (TextView) view.findViewById(R.id.Inhalt);
	        	holder.thumbnailView = (ImageView) view.findViewById(R.id.listenbild);
	        	holder.arrowView = (ImageView) view.findViewById(R.id.pfeil);
	        	holder.backgroundView = (ImageView) view.findViewById(R.id.bg_videogalerie);
	        	
	        	view.setTag(holder);
	        } else {
	        	holder = (VideoViewHolder)view.getTag();
	        }
	        
	        holder.titleView.setText(item.getTitle());
	        holder.titleView.setEllipsize(TextUtils.TruncateAt.END);
	        holder.contentTextView.setText(item.getDate());
	        holder.contentTextView.setEllipsize(TextUtils.TruncateAt.END);
	        
	        holder.titleView.setTextColor(Color.parseColor(appData.getColors()[3]));
	        holder.contentTextView.setTextColor(Color.parseColor(appData.getColors()[3]));
	        
	        holder.arrowView.setImageBitmap(arrowBitmap);
	        holder.backgroundView.setImageBitmap(backgroundBitmap);
	        
	        // The tag and the load URL are built the same way: the first server URL, "videos/",
	        // column 0 without its last character and "/titelbild.jpg". For example, an id of
	        // "abc" gives videos/ab/titelbild.jpg. Keep the two in step if either changes.
	        holder.thumbnailView.setTag(appData.getServerUrls()[0] + "videos/" + 
	        		videoRows.get(0)[position].substring(0, videoRows.get(0)[position].length()-1) + "/titelbild.jpg");
	        
	        imageLoader.displayImage(appData.getServerUrls()[0] + "videos/" + 
	        		videoRows.get(0)[position].substring(0, videoRows.get(0)[position].length()-1) + "/titelbild.jpg", holder.thumbnailView);
	        
			return view;
		}
	}
}
