/*
 * Lists events in a ListView. onCreate reads the launch intent, builds navigation and header
 * styling, and chooses between the list and a no-entries panel from a stored event count. It
 * decodes a shared arrow and placeholder image and starts LoadEventsTask. The task fetches
 * column-wise rows off the UI thread and turns them into VehicleRecord objects. It then attaches
 * an EventAdapter on the UI thread, and the adapter lazy-loads each row's image from the server.
 * onResume starts an app update when handleIntent flagged one, and onStop frees the list and
 * bitmaps when navLaunched is 1.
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

public class Events extends NavigationActivity
{
    /**
     * Column-major: each String[] holds one field for all events, so event i is
     * eventRows.get(k)[i] for k from 0 to 4. Column 4 is also the image file name used in the
     * row's image URL.
     */
    ArrayList<String[]> eventRows;
    ListView listView;
    /**
     * Filled on the background thread by buildEventList and read by the adapter once the task
     * reports.
     */
    ArrayList<VehicleRecord> events = null;
    EventAdapter adapter;
    Activity activity = this;
    String title;
    String message;
    String art;
    ImageView menuButton;
    LinearLayout navigationBackground;
    RelativeLayout space;

    /**
     * Decoded once and shared by every row of the list.
     */
    Bitmap arrowBitmap;
    Bitmap defaultImage;

    // hold a bitmap options
    BitmapFactory.Options decodeOptions;

    int pendingCount = 0;

    /**
     * Takes the event count from the length of column 0 and reads columns 1 to 4 at the same
     * index, so it expects five columns of at least that length. An empty list adds nothing, and a
     * column 0 of length 3 yields three records.
     */
    private void buildEventList()
    {
        if (eventRows.size() > 0)
        {
            for (int i = 0; i < eventRows.get (0).length; i++)
            {
                // The constructor gets the columns in the order 0, 3, 1, 2, 4, not in stored
                // order.
                VehicleRecord event = new VehicleRecord (eventRows.get (0)[i], eventRows.get (3)[i], eventRows.get (1)[i], eventRows.get (2)[i], eventRows.get (4)[i]);

                events.add (event);
            }
        }
    }

    /**
     * Acts only when all three extras are present. Any art other than "1" or "2" (for example "3")
     * sets launchedFromBackground to 2 and the update mode to 1, which onResume then acts on.
     * Missing extras leave both untouched.
     */
    protected void handleIntent (Intent intent)
    {
        Bundle bundle = intent.getExtras();

        if (intent.hasExtra ("title") && intent.hasExtra ("message") && intent.hasExtra ("art"))
        {
            title = bundle.get ("title").toString();
            message = bundle.get ("message").toString();
            art = bundle.get ("art").toString();

            if (!art.equals ("1") && !art.equals ("2"))
            {
                launchedFromBackground = 2;
                appData.setUpdateMode (1);
            }
        }
    }

    @Override
    public void onCreate (Bundle b)
    {
        super.onCreate (b);
        setContentView (R.layout.events);

        // check if we have intent and if that intent contains the expected values
        Intent intent = getIntent();

        // Runs before onResume, so the update flag is already set when onResume checks it.
        handleIntent (intent);

        contentView = (NewViewContent) findViewById (R.id.view_content);
        navigationBackground = (LinearLayout) findViewById (R.id.navigation_background);
        applyBackground (activity);
        initNavigation (activity);
        buildNavigation (activity, appData.getNavigationItems());
        menuButton = (ImageView) findViewById (R.id.btn_menu);
        space = (RelativeLayout) findViewById (R.id.space);
        menuButton.setOnClickListener (new EventsShowListener (Events.this));
        menuButton.setOnTouchListener (new EventsTouchListener (Events.this));
        initHomeButton(activity);
        initSchnellstarter(activity);
        loadFooterLogos(activity);
        setHeaderTextColor (activity, R.id.tv_events);
        setHeaderTextColor (activity, R.id.tv_events_nichtgefunden);
        setHeaderBackground (activity, R.id.view1);

        events = new ArrayList<VehicleRecord>();
        listView = (ListView) findViewById (R.id.event_liste);

        // check if there are any events available in database to display
        RelativeLayout warning = (RelativeLayout) findViewById (R.id.keine_infos);
        // Only the exact string "0" shows the no-entries panel; the choice comes from this stored
        // count, not from the rows loaded later.
        String anzahlEvents = db.getValue ("tbl_events", "db_event_anzahl", "0");

        if (anzahlEvents.equals ("0"))
        {
            // hide list view and show text box instead
            warning.setVisibility (View.VISIBLE);
            listView.setVisibility (View.INVISIBLE);
        }
        else
        {
            warning.setVisibility (View.INVISIBLE);
            listView.setVisibility (View.VISIBLE);
        }

        // set divider programmatically
        listView.setDivider (new ColorDrawable (Color.parseColor (appData.getColors()[3])));
        // setDividerHeight takes pixels, so this is a one-pixel line.
        listView.setDividerHeight (1);

        decodeOptions = new BitmapFactory.Options();
        // Same 240 dpi base as the detail screen; the bitmaps are scaled by screen dpi divided by
        // 240.
        decodeOptions.inDensity = 240;
        decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        decodeOptions.inScaled = true;
        try
        {
            // define an input stream from file - the images are located in the apps internal data
            FileInputStream is1 = new FileInputStream (getFilesDir() + "/image_pakage_data/Button/arrow_schwarz@2x.png");
            FileInputStream is2 = new FileInputStream (getFilesDir() + "/image_pakage_data_grunddaten/Ersatzbild.jpg");

            // decode the read data into a Bitmap
            arrowBitmap = BitmapFactory.decodeStream (is1, null, decodeOptions);
            defaultImage = BitmapFactory.decodeStream (is2, null, decodeOptions);
        }
        // throws in case of file not found
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }

        new LoadEventsTask().execute();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (launchedFromBackground == 2)
        {
            // Once a ViewStub has been inflated it leaves the view tree and findViewById returns
            // null, so this check prevents a crash on a later resume.
            if ((ViewStub) findViewById (R.id.stub_import_include_update_app) != null)
                ((ViewStub) findViewById (R.id.stub_import_include_update_app)).setVisibility (View.VISIBLE);

            startUpdate (Events.this);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // Same one-shot guard as the detail screen: it runs only when navLaunched is 1 and ends by
        // resetting it to 0.
        if (navLaunched == 1)
        {
            releaseImageView (homeButton);

            if (logoBitmap != null)
            {
                logoBitmap.recycle();
                logoBitmap = null;
            }

            if (arrowBitmap != null)
            {
                arrowBitmap.recycle();
                arrowBitmap = null;
            }

            // adapter is still null if the task has not reported yet.
            if (adapter != null)
                adapter.imageLoader.stop();

            // listView is set to null, and onProgressUpdate checks for that so a task that
            // finishes after onStop does not touch the list.
            if (listView != null)
            {
                listView.removeAllViewsInLayout();
                listView.setAdapter (null);
                listView = null;
            }

            System.gc();

            navLaunched = 0;
        }
    }

    public class LoadEventsTask extends AsyncTask<Void, Integer, Void>
    {
        /**
         * This field names the owning activity and hides the outer events list of the same name,
         * which is why onProgressUpdate writes Events.this.events.
         */
        final Events events = Events.this;

        @Override
        protected Void doInBackground (Void... Void)
        {
            // load the event rows from the database and build the list entries
            eventRows = db.getEvents();

            buildEventList();
            publishProgress (1);

            return null;
        }

        @Override
        protected void onProgressUpdate (Integer... progress)
        {
            if (listView == null)
                return;

            adapter = new EventAdapter (activity, Events.this.events);

            listView.setAdapter (adapter);
            // The click listener receives the task rather than the activity.
            listView.setOnItemClickListener (new EventsItemClickListener (Events.LoadEventsTask.this));
        }


    }

    /**
     * getCount and getView read the activity's events list, not the vehicles argument. Image names
     * come from eventRows column 4 at the same position, which matches because buildEventList adds
     * records in column order.
     */
    public class EventAdapter extends BaseAdapter
    {

        private Activity activity;
        private LayoutInflater inflater = null;
        public LazyImageLoader imageLoader;

        public EventAdapter (Activity a, ArrayList<VehicleRecord> vehicles)
        {
            activity = a;
            inflater = (LayoutInflater) activity.getSystemService (Context.LAYOUT_INFLATER_SERVICE);

            imageLoader = new LazyImageLoader (activity.getApplicationContext());
        }

        @Override
        public int getCount()
        {
            return events.size();
        }

        @Override
        public Object getItem (int position)
        {
            // Returns the position itself, not the record.
            return position;
        }

        @Override
        public long getItemId (int position)
        {
            return position;
        }

        public class ViewHolder
        {
            public TextView titleView;
            public TextView dateView;
            public TextView contentView;
            public ImageView imageView;
            public ImageView arrowView;
        }

        @Override
        public View getView (int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            VehicleRecord vehicle = events.get (position);

            // A recycled row reuses its stored holder; findViewById runs only when a row is first
            // inflated.
            if (convertView == null)
            {
                convertView = inflater.inflate (R.layout.listitem_aktuell, null);
                holder = new ViewHolder();

                holder.titleView = (TextView) convertView.findViewById (R.id.Bezeichnung);
                holder.dateView = (TextView) convertView.findViewById (R.id.datum_liste);
                holder.contentView = (TextView) convertView.findViewById (R.id.inhalt);
                holder.imageView = (ImageView) convertView.findViewById (R.id.listenbild);
                holder.arrowView = (ImageView) convertView.findViewById (R.id.pfeil);

                convertView.setTag (holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.titleView.setText (vehicle.getBrand());
            holder.titleView.setEllipsize (TextUtils.TruncateAt.END);

            holder.dateView.setText (vehicle.getColor());
            holder.dateView.setEllipsize (TextUtils.TruncateAt.END);

            holder.contentView.setText (vehicle.getModel());
            holder.contentView.setEllipsize (TextUtils.TruncateAt.END);

            holder.titleView.setTextColor (Color.parseColor (appData.getColors()[3]));
            holder.dateView.setTextColor (Color.parseColor (appData.getColors()[3]));
            holder.contentView.setTextColor (Color.parseColor (appData.getColors()[3]));

            holder.arrowView.setImageBitmap (arrowBitmap);

            // show the placeholder until the event image has been loaded
            holder.imageView.setImageBitmap (defaultImage);

            // The tag and the requested address are the same string, server URL slot 0 +
            // "event_bilder/" + the file name, for example base/event_bilder/a.jpg.
            holder.imageView.setTag (appData.getServerUrls()[0] + "event_bilder/" + eventRows.get (4)[position]);
            imageLoader.displayImage (appData.getServerUrls()[0] + "event_bilder/" + eventRows.get (4)[position], holder.imageView);
            return convertView;
        }

    }
}
