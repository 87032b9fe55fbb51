/*
 * Activity that lists the photo galleries stored in the local database, one row per gallery with
 * title, photo count, text and a lazily loaded cover image. onCreate reads the launch extras,
 * builds the navigation and asks the database for the gallery count. A count of "0" shows the
 * empty panel; any other count starts LoadPhotosTask. That task fills the shared items list on a
 * worker thread, then on the UI thread decodes the arrow and background bitmaps and attaches
 * GalleryAdapter. onStop recycles the bitmaps and drops the ListView, and onResume rebuilds the
 * list when an adapter had been attached before.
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
import android.util.DisplayMetrics;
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

import com.obrenix.FourStringRecord;
import com.obrenix.LazyImageLoader;
import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import obtefen.NewViewContent;

public class Fotogalerie extends NavigationActivity {

    /**
     * Rows shown by GalleryAdapter. buildPhotoList fills it on the worker thread, and it must be
     * filled before onProgressUpdate attaches the adapter. onResume replaces it with a fresh list
     * before reloading.
     */
    ArrayList<FourStringRecord> items = null;

    ImageView menubutton;
    RelativeLayout abstandslayout;
    ListView listView;
    GalleryAdapter adapter;

    /**
     * Copied from the intent extras by readExtras. Only art is read again, to decide whether a
     * background update is flagged.
     */
    String title, message, art;
    int i = 0;
    /**
     * Parallel string arrays from db.getGalleryData(). Column 2 holds titles, 1 photo counts, 3
     * texts, and 0 the value used for the cover image folder. The same index i refers to one
     * gallery in every column.
     */
    ArrayList<String[]> photoData;
    /**
     * Shared bitmaps decoded in onProgressUpdate and set on every row. onStop recycles them and
     * sets them to null.
     */
    Bitmap hintergrund, arrow, extra;
    Activity activity = this;

    LinearLayout navigationBackground;
    /**
     * Density options used when decoding the arrow and background bitmaps. getView replaces this
     * object on every call.
     */
    BitmapFactory.Options options;

    /* Wenn die Verfügbarkeitsprüfung der Fotos durchgeführt wurde und
		 * ihre Anzahl größer als Null ist. Beschreibt ArrayList items */
    private void buildPhotoList(){

        // Needs at least four columns, because index 3 is read, and every column must be at least
        // as long as column 2, which sets the loop count. For example, with three titles in column
        // 2, three records are added.
        if (photoData.size()>0) {

            for (int i = 0; i < photoData.get(2).length; i++) {
                // Argument order sets the getter mapping used in getView: first value is the
                // title, second the photo count, third the text, fourth the column 0 value.
                final FourStringRecord item = new FourStringRecord(photoData.get(2)[i], photoData.get(1)[i], photoData.get(3)[i], photoData.get(0)[i]);
                items.add(item);
            }

        }

    }

    /* liest die erhaltenen Extras aus */
    protected void readExtras(Intent intent) {

        // Each value is turned into a string with toString(), so all three extras must be non-null
        // once hasExtra has confirmed them.
        final Bundle extras = intent.getExtras();

		/*Wenn die Extras in Ordnung sind*/
        if ((intent.hasExtra("title")) && (intent.hasExtra("message")) && (intent.hasExtra("art"))) {

            title = extras.get("title").toString();
            message = extras.get("message").toString();
            art = extras.get("art").toString();
            // Ist art weder 1 noch 2, wird das Hintergrund-Update vorgemerkt

            if (!art.equals("1") && !art.equals("2")) {
                // Any art value other than "1" or "2" switches the activity into update mode. For
                // example, art "3" sets launchedFromBackground to 2, and onResume then shows the
                // update stub and calls startUpdate.
                launchedFromBackground = 2;
                appData.setBackgroundUpdate(1);
            }
        }
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view has to be set before any findViewById call below, and readExtras has to
        // run before onResume reads launchedFromBackground.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fotogalerie);

        readExtras(getIntent());

        contentView = (NewViewContent) findViewById(R.id.view_content);
        navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
        initNavigation(activity);
        buildNavigation(activity, appData.getNavigationItems());

        menubutton = (ImageView) findViewById(R.id.btn_menu); //Menuebutton

        abstandslayout = (RelativeLayout) findViewById(R.id.space);

        /*Ausfuehren von OnCLickListener und Ontouchlistener auf die Buttons*/
        menubutton.setOnClickListener(new FotogalerieShowListener(this));

        menubutton.setOnTouchListener(new FotogalerieTouchListener(this));

        /***************************************************************** Navigation *********************************************************************/

        initHomeButton(activity);
        initSchnellstarter(activity);

        /***************************************************************** Navigation ENDE **************************************************************************/

        /* alte galerie ist noch da und wird gelöscht */
        File file = new File(getFilesDir(), "galerie_img1.jpg");
        // Deleting this file forces FotogalerieDetail to download the images again the next time a
        // gallery is opened, because that screen skips downloading while the file exists.
        file.delete();

        applyBackground(activity);
        setHeaderTextColor(activity, R.id.tv_galerie_nichtgefunden);
        loadFooterLogos(activity);

        items = new ArrayList<FourStringRecord>();
        listView = (ListView)this.findViewById(R.id.foto_liste); //Listenansicht



		/* Prüft, ob Bilder vorhanden sind und groesser 0 sind */
        final String x = db.getGalleryCount();

        // The gallery count comes back as a string, so the empty case is matched against the text
        // "0" and not a number.
        RelativeLayout keine_fotos = (RelativeLayout) findViewById(R.id.keine_infos);
        // werden keine Bilder verfügbar gemacht, das Feld "Keine Bilder
        // vorhanden" wird aktiviert und die Listview deaktiviert
        if (x.equals("0")) {

            keine_fotos.setVisibility(RelativeLayout.VISIBLE);
            listView.setVisibility(ListView.INVISIBLE);

            // An update is started from the empty state only when launchedFromBackground is 1. The
            // value 2 is handled later in onResume.
            if (launchedFromBackground == 1)
                startUpdate(activity);

        } else {

            keine_fotos.setVisibility(RelativeLayout.INVISIBLE);
            listView.setVisibility(ListView.VISIBLE);

        /*Auslesen der Galeriedaten und anzeigen*/
            listView.setDivider(new ColorDrawable(Color.parseColor(appData.getColors()[3])));
            listView.setDividerHeight(1);
            // The list stays empty until the task publishes its single progress step, which is
            // when the adapter is attached.
            LoadPhotosTask loadPhotos = new LoadPhotosTask();
            loadPhotos.execute();
        }

    }

    /**
     * Loads the gallery rows off the UI thread and attaches the adapter. It uses publishProgress
     * rather than onPostExecute to get back onto the UI thread.
     */
    public class LoadPhotosTask extends AsyncTask<Void, Integer, Void> {
        final Fotogalerie gallery = Fotogalerie.this;

        /**
         * Runs on a worker thread. It writes photoData and items, which getView later reads on the
         * UI thread, so the adapter must only be attached after this returns data.
         */
        @Override
        protected Void doInBackground(Void... params) {
            /* Galeriedaten */
            photoData = db.getGalleryData();
            buildPhotoList();

            publishProgress(1);
            return null;
        }

        /**
         * Runs on the UI thread. If onStop has already set listView to null, it returns without
         * building the adapter.
         */
        protected void onProgressUpdate(Integer... progress) {
            if (listView == null) return;
            try {
                // A missing asset file is only logged. The matching bitmap field then keeps its
                // previous value, which may be null, and rows show no arrow or background.
                FileInputStream f1 = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/arrow_schwarz@2x.png");
                FileInputStream f2 = new FileInputStream(getFilesDir() + "/image_pakage_data/Galerien/bg_fotogalerie@2x.png");

                arrow = BitmapFactory.decodeStream(f1, null,options);
                hintergrund = BitmapFactory.decodeStream(f2, null,options);

            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }

            // The item click listener receives this task, not the activity, and can reach the
            // activity through the gallery field.
            adapter = new GalleryAdapter(activity, items);
            listView.setAdapter(adapter); //Adapter wird gesetzt
            //setzt den Listener fuer die ListViewItems
            listView.setOnItemClickListener(new FotogalerieItemClickListener(this));
        }
    }

		/*********************************** Adapterklasse fuer die ListView ***********************************/

    public class GalleryAdapter extends BaseAdapter {

        /**
         * A LazyImageLoader is created per adapter. onStop calls its stop method before the list
         * is dropped.
         */
        private Activity activity;
        private LayoutInflater inflater=null;
        public LazyImageLoader imageLoader;

        public GalleryAdapter(Activity a, ArrayList<FourStringRecord> d) {
            activity = a;

            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            imageLoader = new LazyImageLoader(activity.getApplicationContext());
        }

        /**
         * Row count and row data come from the activity's items field, so the adapter shows
         * whatever that list holds when it is laid out.
         */
        public int getCount() {
            return items.size();
        }

        /**
         * Returns the position itself, not the record. Code that handles item clicks therefore
         * receives an index.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a row only when there is no recycled view, and reuses the ViewHolder stored in
         * the tag otherwise. It then rebinds text, colours, bitmaps and the cover image URL for
         * the position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View vi=convertView;
            ViewHolder holder;
            final FourStringRecord details = items.get(position);

            if(convertView==null) {

                vi = inflater.inflate(R.layout.listitem_foto, null);

                holder = new ViewHolder();

                holder.titel = (TextView) vi.findViewById(R.id.Bezeichnung);
                holder.anzahl = (TextView) vi.findViewById(R.id.anzahl);
                holder.text = (TextView) vi.findViewById(R.id.Inhalt);
                holder.bild = (ImageView) vi.findViewById(R.id.listenbild);
                holder.pfeil = (ImageView) vi.findViewById(R.id.pfeil);
                holder.hintergrund = (ImageView) vi.findViewById(R.id.bg_fotogalerie);

                vi.setTag(holder);
            } else{

                holder=(ViewHolder)vi.getTag();
            }

            /* holder */
            holder.titel.setText(details.getFirstValue());
            holder.titel.setEllipsize(TextUtils.TruncateAt.END);
            // Appends " Fotos" to the count string. For example, a count of "12" shows as "12
            // Fotos".
            holder.anzahl.setText(details.getSecondValue()+" Fotos");
            holder.anzahl.setEllipsize(TextUtils.TruncateAt.END);
            holder.text.setText(details.getThirdValue());
            holder.text.setEllipsize(TextUtils.TruncateAt.END);

            // Colour index 3 from appData is used for the text colour and also for the list
            // divider set in onCreate.
            holder.titel.setTextColor(Color.parseColor(appData.getColors()[3]));
            holder.anzahl.setTextColor(Color.parseColor(appData.getColors()[3]));
            holder.text.setTextColor(Color.parseColor(appData.getColors()[3]));

            options = new BitmapFactory.Options();
            options.inDensity = DisplayMetrics.DENSITY_HIGH;
            options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
            options.inScaled = true;

            holder.pfeil.setImageBitmap(arrow);
            holder.hintergrund.setImageBitmap(hintergrund);
            // The cover image URL is built from the column 0 entry with its last character
            // removed, so each entry must have at least one character. For example, an entry "g5_"
            // gives "<server>bilder/g5/titelbild.jpg". The URL is also stored as the tag, next to
            // the displayImage call.
            holder.bild.setTag(appData.getServerUrls()[0]+"bilder/"+ photoData.get(0)[position].substring(0, photoData.get(0)[position].length() - 1) + "/titelbild" + ".jpg"); // URL des Titelbildes als Tag
            imageLoader.displayImage(appData.getServerUrls()[0]+"bilder/"+ photoData.get(0)[position].substring(0, photoData.get(0)[position].length() - 1) + "/titelbild" + ".jpg", holder.bild);

            return vi;
        }

        /**
         * Keeps a row's child views in the row's tag, so recycled rows skip the six findViewById
         * lookups.
         */
        public class ViewHolder{

            public TextView anzahl;
            public TextView titel;
            public TextView text;
            public ImageView bild;
            public ImageView pfeil;
            public ImageView hintergrund;

        }
    }

		/*********************************** Ende Adapterklasse fuer die ListView ***********************************/

    @Override
    public void onResume() {

        // listView is null only after onStop has released it. A non-null adapter shows the list
        // had been loaded before, so it is reloaded with a fresh items list. Without an adapter,
        // onCreate's own path decides whether anything loads.
        super.onResume();

        // The list is released in onStop; rebuild it when the activity becomes visible again.
        if (listView == null) {
            listView = (ListView) this.findViewById(R.id.foto_liste);
            if (adapter != null) {
                items = new ArrayList<FourStringRecord>();
                new LoadPhotosTask().execute();
            }
        }

        // Update mode set by readExtras. The stub is inflated only if it is still present, because
        // a ViewStub removes itself from the layout once it becomes visible.
        if (launchedFromBackground == 2) {
            ViewStub stub_update = (ViewStub) findViewById(R.id.stub_import_include_update_app);
            if(stub_update != null)
                ((ViewStub) findViewById(R.id.stub_import_include_update_app)).setVisibility(View.VISIBLE);

            startUpdate(activity);
        }
    }


    /**
     * Release happens only while navLaunched is 1. Resetting it to 0 at the end makes a second
     * onStop skip the release.
     */
    @Override
    public void onStop() {

        super.onStop();

        /* Überprüfung, ob die Navigation initialisiert wurde.
         * Wenn ja, werden alle Ressourcen freigegeben
         * */
        if (navLaunched == 1) {

            // Each bitmap is nulled after recycle, so later null checks skip it and nothing draws
            // a recycled bitmap.
            releaseImageView(homeButton);
            if (logoBitmap != null) {
                logoBitmap.recycle();
                logoBitmap = null;
            }

            if (hintergrund != null) {
                hintergrund.recycle();
                hintergrund = null;
            }

            if (arrow != null) {
                arrow.recycle();
                arrow = null;
            }

            if (extra != null) {
                extra.recycle();
                extra = null;
            }
            if (adapter != null)
                adapter.imageLoader.stop();
            /*ListView loeschen*/
            listView.removeAllViewsInLayout();
            listView.setAdapter(null);
            listView = null;
            System.gc();
            /*ListView loeschen ENDE*/
            /* Freigabe durchgefuehrt, dann navLaunched = 0 setzen */
            navLaunched = 0;
        }
    }
}
