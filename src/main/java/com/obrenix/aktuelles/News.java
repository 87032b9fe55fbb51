/*
 * Shows the list of stored news entries with a thumbnail and arrow for each, or a notice when the
 * stored news count is "0". onCreate sets up the shared navigation chrome, decodes two local
 * bitmaps and starts LoadNewsTask. The task reads the news columns from the database in the
 * background, turns them into records in newsItems, then binds a NewsAdapter to the list on the UI
 * thread. onResume starts an update when an incoming intent asked for one, and onStop frees
 * bitmaps, the image loader and the list only when the navigation flag is 1.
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

import com.obrenix.LazyImageLoader;
import com.obrenix.NavigationActivity;
import com.obrenix.VehicleRecord;
import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import obtefen.NewViewContent;

public class News extends NavigationActivity {
	String title, message, art;
    ArrayList<VehicleRecord> newsItems = null;
    /**
     * One array per column, indexed by row; columns 0 to 4 feed each record, and column 4 also
     * names the row's image file.
     */
    ArrayList<String[]> newsData;
	int index = 0;
    NewsAdapter adapter;
    ListView listView;
    Bitmap arrowBitmap, placeholderBitmap;
    BitmapFactory.Options decodeOptions;
    LinearLayout navigationLayout;
    RelativeLayout spaceLayout;
    ImageView menuButton;

    Activity activity;

    public News(){
        activity = this;
    }
	
	/**
	 * Reads the extras only when all three of title, message and art are present; if any one is
	 * missing, the fields stay null and no update is flagged.
	 */
	protected void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if(intent.hasExtra("title") && intent.hasExtra("message") && intent.hasExtra("art")) {
        	title = bundle.get("title").toString();
            message = bundle.get("message").toString();
            art = bundle.get("art").toString();
            // Any art value other than "1" or "2" sets the background-launch flag to 2, which
            // makes onResume show the update stub and call startUpdate.
            if(!art.equals("1") && !art.equals("2")){
                launchedFromBackground = 2;
                appData.setUpdateState(1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.news); 
        handleIntent(getIntent());
        contentView = (NewViewContent) findViewById(R.id.view_content);
        
        navigationLayout = (LinearLayout)findViewById(R.id.navigation_background);
        initNavigation(activity);
        loadSchnellstarterAnims(activity, appData.getSchnellstarterData());

        menuButton = (ImageView)findViewById(R.id.btn_menu);
        spaceLayout = (RelativeLayout) findViewById(R.id.space);

        menuButton.setOnClickListener(new NewsShowListener(this));
        menuButton.setOnTouchListener(new NewsTouchListener(this)); 
        
        initHomeButton(activity);
        initSchnellstarter(activity);  
        applyBackground(activity);
        setHeaderTextColor(activity, R.id.tv_news);
        setHeaderTextColor(activity, R.id.tv_news_nichtgefunden);
        setHeaderBackground(activity, R.id.view1);
        loadFooterLogos(activity);
        newsItems = new ArrayList<VehicleRecord>();
        listView = (ListView) findViewById(R.id.event_liste);

        // The count arrives as a string with "0" as its default, so a missing value shows the
        // empty notice; any other text, such as "3", shows the list.
        String count = db.getValue("tbl_news", "db_news_anzahl", "0");
        RelativeLayout noNewsLayout = (RelativeLayout)findViewById(R.id.keine_infos);

        if(count.equals("0")){
            noNewsLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        }else{
            noNewsLayout.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
        }

        listView.setDivider(new ColorDrawable(Color.parseColor(appData.getColors()[3])));
        listView.setDividerHeight(1);
        
        decodeOptions = new BitmapFactory.Options();
        // With inScaled set, decoded bitmaps are scaled by target density over 240; on a 480 dpi
        // screen a 40 px image becomes 80 px, on a 160 dpi screen about 27 px.
        decodeOptions.inDensity = 240;
        decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        decodeOptions.inScaled = true;

        // Both streams are opened before either decode, so if either file is missing, neither
        // bitmap is decoded and both stay null.
        try {
            FileInputStream in1 = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/arrow_schwarz@2x.png");
            FileInputStream in2 = new FileInputStream(getFilesDir() + "/image_pakage_data_grunddaten/Ersatzbild.jpg");
            arrowBitmap = BitmapFactory.decodeStream(in1, null, decodeOptions);
            placeholderBitmap = BitmapFactory.decodeStream(in2, null, decodeOptions);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        new LoadNewsTask().execute();
    }

    /**
     * Does the database read and record building off the UI thread, then uses publishProgress so
     * that the adapter is built and attached on the UI thread.
     */
    public class LoadNewsTask extends AsyncTask<Void, Integer, Void> {
        final News news = News.this;
        @Override
        protected Void doInBackground(Void... params) {
        	newsData = db.getNewsRows();
        	populateItems();
        	publishProgress(1);
            return null;
        }
        
        @Override
        protected void onProgressUpdate(Integer... params) {
        	// onStop can set listView to null before the background load finishes; this return
        	// then skips binding to a list that was released.
        	if (listView == null) return;
        	adapter = new NewsAdapter(activity, newsItems);
            listView.setAdapter(adapter);
            
            listView.setOnItemClickListener(new NewsItemClickListener(this));            
        }
    }

    public class NewsAdapter extends BaseAdapter {

        private Activity activity;
        private LayoutInflater inflater = null;
        public LazyImageLoader imageLoader;

        public NewsAdapter(Activity act, ArrayList<VehicleRecord> items) {
            activity = act;
            inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            imageLoader = new LazyImageLoader(activity.getApplicationContext());
        }
 
        /**
         * The count is read from the activity's newsItems, so it grows as populateItems adds
         * records.
         */
        public int getCount() {
            return newsItems.size();
        }
 
        /**
         * Returns the position itself rather than the record, the same value as getItemId.
         */
        public Object getItem(int position) {
            return position;
        }
 
        public long getItemId(int position) {
            return position;
        }
 
        public View getView(final int position, View convertView, ViewGroup parent) {
            
            ViewHolder holder;
            
            VehicleRecord infoNews = newsItems.get(position);
 
            // Inflates and looks up child views only for a new row, caching them in a ViewHolder
            // tag so that recycled rows skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.listitem_aktuell, null);
                holder = new ViewHolder();
                
                holder.titleView = ( TextView ) convertView.findViewById( R.id.Bezeichnung );
                holder.dateView = ( TextView ) convertView.findViewById( R.id.datum_liste );
                holder.contentView = ( TextView ) convertView.findViewById( R.id.inhalt );
                holder.imageView = ( ImageView ) convertView.findViewById( R.id.listenbild );
                holder.arrowView = ( ImageView ) convertView.findViewById( R.id.pfeil );
                
                convertView.setTag( holder );
            } else {
                holder = ( ViewHolder ) convertView.getTag();
            }
            
            holder.titleView.setText( infoNews.getBrand() ) ;
            holder.titleView.setEllipsize( TextUtils.TruncateAt.END);
            holder.dateView.setText( infoNews.getColor() );
            holder.dateView.setEllipsize( TextUtils.TruncateAt.END );
            holder.contentView.setText( infoNews.getModel() );
            holder.contentView.setEllipsize( TextUtils.TruncateAt.END );
            
            // Text and the list divider both use colour index 3 from the app's colour table.
            holder.titleView.setTextColor(Color.parseColor(appData.getColors()[3]));
            holder.dateView.setTextColor(Color.parseColor(appData.getColors()[3]));
            holder.contentView.setTextColor(Color.parseColor(appData.getColors()[3]));

            holder.arrowView.setImageBitmap(arrowBitmap);
            
            // The placeholder is set first so that a recycled row does not keep the previous row's
            // picture while the new one loads.
            holder.imageView.setImageBitmap(placeholderBitmap);
            // The tag holds the same address given to the loader: base URL index 0, then
            // "news_bilder/", then this row's column 4 value, for example base +
            // "news_bilder/a.jpg".
            holder.imageView.setTag(appData.getBaseUrls()[0] + "news_bilder/" + newsData.get(4)[position]);
            imageLoader.displayImage(appData.getBaseUrls()[0] + "news_bilder/" + newsData.get(4)[position], holder.imageView);

            return convertView;
        }
        public class ViewHolder {
            public TextView titleView;
            public TextView dateView;
            public TextView contentView;
            public ImageView imageView;
            public ImageView arrowView;
        }
    }

    /**
     * Uses the length of column 0 as the row count; for five columns of length 3 it adds three
     * records, record i taking element i of each column. An empty column list adds nothing.
     */
    private void populateItems() {
        if (newsData.size()>0){
            for(int i = 0;i<newsData.get(0).length;i++){
            	VehicleRecord infoNews = new VehicleRecord(newsData.get(0)[i], newsData.get(3)[i], newsData.get(1)[i], newsData.get(2)[i], newsData.get(4)[i]);
            	newsItems.add(infoNews);
            }
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        if(launchedFromBackground == 2){
            if((ViewStub)findViewById(R.id.stub_import_include_update_app) != null)
                ((ViewStub)findViewById(R.id.stub_import_include_update_app)).setVisibility(View.VISIBLE);
            startUpdate(this);
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        // The flag is set to 1 before another screen is started, so resources are released only
        // when leaving through navigation; resetting it to 0 makes a second onStop do nothing.
        if(navLaunched == 1){
            releaseImageView(homeButton);
            if(logoBitmap != null){
                logoBitmap.recycle();
                logoBitmap = null;
            }
            if(arrowBitmap != null){
                arrowBitmap.recycle();
                arrowBitmap = null;
            }
            if(adapter != null){
                adapter.imageLoader.stop();
            }
            if(listView != null){
                // Clearing the adapter and nulling the field lets LoadNewsTask's null check skip a
                // late bind.
                listView.removeAllViewsInLayout();
                listView.setAdapter(null);
                listView = null;
            }
            System.gc();
            navLaunched = 0;
        }
    }

}
