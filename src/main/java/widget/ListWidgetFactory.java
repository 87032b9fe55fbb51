/*
 * Supplies the rows of an Android home-screen collection widget in one of two modes, chosen by the
 * "FUNKTION" extra. In the news, event and service-action modes, each database column is read into
 * its own string array, and rows are built by pairing those arrays by index. In the vehicle mode
 * ("Parkplatz"), the vehicle IDs stored locally are posted to a web interface, and the JSON reply
 * is turned into one record per vehicle. The constructor stores the mode, the text-colour layout
 * and the image link. onDataSetChanged rebuilds listItems or carItems, which getCount and
 * getViewAt then read. getViewAt fetches each row's image over the network and attaches a fill-in
 * intent carrying the row position and the mode.
 */
package widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.obrenix.ThirteenStringRecord;
import com.obrenix.VehicleRecord;
import com.kbm.R;

import datenbank.DataRepository;
import datenbank.DatabaseHelper;
import datenbank.GlobaleDaten;

import net.HttpPostClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns off lint warnings about API levels for every call in this class.
 */
@SuppressLint("NewApi")
public class ListWidgetFactory implements RemoteViewsService.RemoteViewsFactory
{
	/**
	 * Used for the package name, resources, the app files directory, the database helper and
	 * system services.
	 */
	private Context context	= null;

	//Allgemein:
	private int function				= 0; //-> News, Events, Parkplatz, Service
	/**
	 * A value of 0 gives white row text; any other value gives black text.
	 */
	private int layout					= 0;
	/**
	 * The base URL for images. onDataSetChanged copies it into imagePrefix (text modes) and into
	 * imageBaseUrl (vehicle mode).
	 */
	private String link					= "0";
	/**
	 * The parsed vehicle-list reply. Its full string form is put into the click intent of every
	 * vehicle row.
	 */
	JSONObject response;
	DataRepository dataSync;
	/**
	 * Starts as a plain instance. In vehicle mode it is replaced by the application object, which
	 * is then restored from DataRepository.
	 */
	GlobaleDaten globalData				= new GlobaleDaten();
	String imagePrefix					= "";

	//Für News, Events und Serviceaktionen
	ArrayList<VehicleRecord> listItems	= null;
	/**
	 * In each group, the plain string holds one database column joined across all rows, and the
	 * array holds one entry per row. Each array starts with a single element, so a single-row
	 * result can be written to index 0 without allocating a new array.
	 */
	String eventTitles					= null;
	String[] eventTitleArray			= { "" };
	String eventImageNames				= null;
	String[] eventImageArray			= { "" };
	String eventDates					= null;
	String[] eventDateArray				= { "" };
	String eventTexts					= null;
	String[] eventTextArray				= { "" };
	String newsTitles					= null;
	String[] newsTitleArray				= { "" };
	String newsImageNames				= null;
	String[] newsImageArray				= { "" };
	String newsDates					= null;
	String[] newsDateArray				= { "" };
	String newsTexts					= null;
	String[] newsTextArray				= { "" };
	String serviceActionTitles			= null;
	String[] serviceActionTitleArray	= { "" };
	String serviceActionImageNames 		= null;
	String[] serviceActionImageArray 	= { "" };
	String serviceActionDates			= null;
	String[] serviceActionDateArray 	= { "" };
	String serviceActionTexts			= null;
	String[] serviceActionTextArray 	= { "" };

    //Für Datenbankzugriffe
	DatabaseHelper dbHelper;
    /**
     * These fields are shared by every query helper, and each helper overwrites them. Each helper
     * also closes the database and cursor before it returns, so no helper may rely on them staying
     * open afterwards.
     */
    SQLiteDatabase database;
    Cursor cursor;

	//Für Parkplatz
	String vehicleIds;
	/**
	 * These arrays are parallel: index i in each one describes the same vehicle. idArray and
	 * carIds are both read from the same "id" key.
	 */
	JSONArray idArray,
			  brands,
			  models,
			  modelVariants,
			  prices,
			  carIds,
			  mileages,
			  powers,
			  fuelTypes,
			  firstRegistrations,
			  colors,
			  consumptions,
			  emissions,
			  imageCounts,
			  co2Classes;
	/**
	 * Reset and filled again for each vehicle inside the parsing loop.
	 */
	String starRating;
	String imageBaseUrl;
	/**
	 * Holds one record per vehicle in the order the JSON reply gives them. getCount uses it only
	 * when function is 5.
	 */
	ArrayList<ThirteenStringRecord> carItems = null;
	
    //Bilder
    Bitmap placeholderBitmap			= null, //Bitmap für Ersatzbild
		   arrowBitmap					= null, //Bitmap für Pfeil-Symbol
		   parkedIconBitmap				= null,
		   starBitmap					= null;

	/**
	 * The intent must carry "FUNKTION" and "LAYOUT" as strings of decimal digits, or
	 * Integer.valueOf throws NumberFormatException. "LINK" is kept exactly as given.
	 */
	public ListWidgetFactory(Context context, Intent intent)
	{
		this.context		= context;
		Bundle info			= intent.getExtras();
		function			= Integer.valueOf(info.getString("FUNKTION"));
		layout				= Integer.valueOf(info.getString("LAYOUT"));
		link				= info.getString("LINK");
	}

	@Override
	public int getCount()
	{
		// Picks the list for the current mode. The list stays null until onDataSetChanged has run,
		// so that call has to come first.
		ArrayList<?> tempList = (function != 5) ? listItems : carItems;
		return tempList.size();
	}

	@Override
	public long getItemId(int position)
	{
		// Returns the position itself as the ID, which matches hasStableIds returning false.
		return position;
	}

	@Override
	public RemoteViews getLoadingView()
	{
		// Returning null makes the widget host show its default loading view.
		return null;
	}

	@Override
	public RemoteViews getViewAt(int position)
	{
		Bundle bundle;
		Intent fillInIntent;
		RemoteViews rv;

		// Modes 1, 2 and 4 share the listitem_aktuell row layout; any other value except 5 also
		// ends up here, but then no image is loaded.
		if(function != 5) //News, Events, Serviceaktionen
		{
			VehicleRecord currentRecord = listItems.get(position);

			rv = new RemoteViews(context.getPackageName(), R.layout.listitem_aktuell);
			rv.setTextViewText(R.id.Bezeichnung, currentRecord.getBrand());
			rv.setTextViewText(R.id.inhalt, currentRecord.getModel());
			rv.setTextViewText(R.id.datum_liste, currentRecord.getColor());
			// The same layout test is repeated for each text view: layout 0 gives "#FFFFFF", any
			// other value gives "#000000".
			rv.setTextColor(R.id.Bezeichnung, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
			rv.setTextColor(R.id.inhalt, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
			rv.setTextColor(R.id.datum_liste, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));

			//Bild setzen
			if(function == 1) //News
				loadImage(imagePrefix + "news_bilder/"+newsImageArray[position], rv);
			else if(function == 2) //Event
				loadImage(imagePrefix + "event_bilder/"+eventImageArray[position], rv);
			else if(function == 4) //Serviceaktionen
				loadImage(imagePrefix + "sa_bilder/"+serviceActionImageArray[position], rv);

			//PendingIntent Extras setzen
			bundle = new Bundle();
			// The position and mode let the activity opened on click find the same entry again.
			// The mode is sent as a string, just as it arrived.
			bundle.putInt("ITEM_POSITION", position);
			bundle.putString("FUNKTION", function+"");
			// A fill-in intent only supplies extras. They are merged into the pending-intent
			// template that the widget provider sets on the collection view.
			fillInIntent = new Intent();
		}
		else //Parkplatz
		{
			String price, curr, stps, kilo;
			// Record fields in the order they are built in onDataSetChanged: title, price, mileage
			// with " km", first registration, fuel, power with " kW", colour, consumption label,
			// emission label, image count text, CO2 class, vehicle ID and star rating.
			ThirteenStringRecord currentRecord = carItems.get(position);

			rv = new RemoteViews(context.getPackageName(), R.layout.listitem_parkplatz);

			price = currentRecord.getSecondValue();
			// An empty price is shown as "---"; otherwise it must be numeric text. For example,
			// 12500 is formatted with the German locale as "12.500,00 €".
			curr = "---";
			if(!price.equals(""))
			{
				double multiplikator = Double.valueOf(price);
				curr = NumberFormat.getCurrencyInstance(Locale.GERMANY).format(multiplikator);
			}
			// The mileage was stored with " km" appended, so the last three characters are cut
			// off. For example, "85000 km" becomes "85000".
			kilo = currentRecord.getThirdValue();
			stps = kilo.substring(0, kilo.length() - 3);

			rv.setTextViewText(R.id.Bezeichnung, currentRecord.getFirstValue());
			
			// An empty mileage is treated as 0. Otherwise the digits are reformatted with the
			// default locale's grouping, so 85000 shows as "85.000" under a German locale and as
			// "85,000" under an English one.
			double multiplikator2 = (!stps.equals("")) ? Double.valueOf(stps) : 0;
			stps = NumberFormat.getInstance().format(multiplikator2);

			if(!curr.equals(""))
				rv.setTextViewText(R.id.listenpreis, curr);
			// Each optional field is set only when it is non-empty, so the layout's own default
			// text stays for missing values.
			if(!currentRecord.getSeventhValue().equals(""))
			    rv.setTextViewText(R.id.listenfarbe, currentRecord.getSeventhValue());
			if(!stps.equals(""))
			    rv.setTextViewText(R.id.listenkilo, stps + " km");
			if(!currentRecord.getFifthValue().equals(""))
			    rv.setTextViewText(R.id.listenkraft, currentRecord.getFifthValue());
			if(!currentRecord.getSixthValue().equals(""))
			    rv.setTextViewText(R.id.listenleistung, currentRecord.getSixthValue());
			if(!currentRecord.getTenthValue().equals(""))
				rv.setTextViewText(R.id.anzahl_fzg_bilder, currentRecord.getTenthValue());
			if(!currentRecord.getFourthValue().equals(""))
				rv.setTextViewText(R.id.listenerst, currentRecord.getFourthValue());
			// An empty consumption produces exactly "Kraftstoffverbr. (komb.): l/100km", because
			// onDataSetChanged joins the label, the value and "l/100km" with no space between
			// them. That exact string is swapped for a "---" placeholder.
			rv.setTextViewText(R.id.listenverbrauch, (!currentRecord.getEighthValue().equals("Kraftstoffverbr. (komb.): l/100km")) ? currentRecord.getEighthValue() : "Kraftstoffverbr. (komb.): ---");
			// Works the same way as the consumption line: an empty emission value yields
			// "CO2-Emission (komb.): g/km", which is replaced with "---".
			rv.setTextViewText(R.id.listenemission, (!currentRecord.getNinthValue().equals("CO2-Emission (komb.): g/km")) ? currentRecord.getNinthValue() : "CO2-Emission (komb.): ---");

			// The eleventh value is the CO2 efficiency class. When it is empty, the badge is
			// removed from the layout entirely with GONE rather than just hidden.
			if(!currentRecord.getEleventhValue().equals(""))
			{
				rv.setViewVisibility(R.id.co_zwei_bg, View.VISIBLE);
				rv.setTextViewText(R.id.co_zwei, currentRecord.getEleventhValue());

				String colorCode = "";
				// Maps each class letter to a fixed background colour, and "A+" and "A" share the
				// same colour. Any other text leaves colorCode empty, so the badge is shown
				// without a colour change.
				if(currentRecord.getEleventhValue().equals("A+") || currentRecord.getEleventhValue().equals("A"))
					colorCode = "#059232";
				else if(currentRecord.getEleventhValue().equals("B"))
					colorCode = "#5fab24";
				else if(currentRecord.getEleventhValue().equals("C"))
					colorCode = "#c7d506";
				else if(currentRecord.getEleventhValue().equals("D"))
					colorCode = "#ffec00";
				else if(currentRecord.getEleventhValue().equals("E"))
					colorCode = "#ffb90b";
				else if(currentRecord.getEleventhValue().equals("F"))
					colorCode = "#ea6508";
				else if(currentRecord.getEleventhValue().equals("G"))
					colorCode = "#de0a18";

				//Unbekannte Effizienzklasse: Hintergrund unverändert lassen
				if(!colorCode.equals(""))
					rv.setInt(R.id.co_zwei_bg, "setBackgroundColor", Color.parseColor(colorCode));
			}
			else
				rv.setViewVisibility(R.id.co_zwei_bg, View.GONE);

			//Layout-Typ
			rv.setTextColor(R.id.Bezeichnung, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
			// Every remaining label, including the static captions textView3, textView5 and
			// textView8, follows the same white-or-black rule.
			rv.setTextColor(R.id.listenpreis, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
			rv.setTextColor(R.id.listenfarbe, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
			rv.setTextColor(R.id.listenkilo, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
			rv.setTextColor(R.id.listenkraft, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
			rv.setTextColor(R.id.listenleistung, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
			rv.setTextColor(R.id.anzahl_fzg_bilder, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
			rv.setTextColor(R.id.listenerst, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
			rv.setTextColor(R.id.listenverbrauch, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
			rv.setTextColor(R.id.listenemission, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
			rv.setTextColor(R.id.co_zwei, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
			rv.setTextColor(R.id.co_zwei_txt, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
			rv.setTextColor(R.id.textView3, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
			rv.setTextColor(R.id.textView5, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
			rv.setTextColor(R.id.textView8, (layout == 0) ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));

			// The thirteenth value is the star rating from loadStarRating. A value of "0" through
			// "5" shows that many stars, from left to right. Any other value leaves the stars as
			// the layout defines them.
			if(currentRecord.getThirteenthValue().equals("0"))
			{
				rv.setViewVisibility(R.id.stern_1, View.INVISIBLE);
				rv.setViewVisibility(R.id.stern_2, View.INVISIBLE);
				rv.setViewVisibility(R.id.stern_3, View.INVISIBLE);
				rv.setViewVisibility(R.id.stern_4, View.INVISIBLE);
				rv.setViewVisibility(R.id.stern_5, View.INVISIBLE);
			}
			else if(currentRecord.getThirteenthValue().equals("1"))
			{
				rv.setViewVisibility(R.id.stern_1, View.VISIBLE);
				rv.setViewVisibility(R.id.stern_2, View.INVISIBLE);
				rv.setViewVisibility(R.id.stern_3, View.INVISIBLE);
				rv.setViewVisibility(R.id.stern_4, View.INVISIBLE);
				rv.setViewVisibility(R.id.stern_5, View.INVISIBLE);
			}
			else if(currentRecord.getThirteenthValue().equals("2"))
			{
				rv.setViewVisibility(R.id.stern_1, View.VISIBLE);
				rv.setViewVisibility(R.id.stern_2, View.VISIBLE);
				rv.setViewVisibility(R.id.stern_3, View.INVISIBLE);
				rv.setViewVisibility(R.id.stern_4, View.INVISIBLE);
				rv.setViewVisibility(R.id.stern_5, View.INVISIBLE);
			}
			else if(currentRecord.getThirteenthValue().equals("3"))
			{
				rv.setViewVisibility(R.id.stern_1, View.VISIBLE);
				rv.setViewVisibility(R.id.stern_2, View.VISIBLE);
				rv.setViewVisibility(R.id.stern_3, View.VISIBLE);
				rv.setViewVisibility(R.id.stern_4, View.INVISIBLE);
				rv.setViewVisibility(R.id.stern_5, View.INVISIBLE);
			}
			else if(currentRecord.getThirteenthValue().equals("4"))
			{
				rv.setViewVisibility(R.id.stern_1, View.VISIBLE);
				rv.setViewVisibility(R.id.stern_2, View.VISIBLE);
				rv.setViewVisibility(R.id.stern_3, View.VISIBLE);
				rv.setViewVisibility(R.id.stern_4, View.VISIBLE);
				rv.setViewVisibility(R.id.stern_5, View.INVISIBLE);
			}
			else if(currentRecord.getThirteenthValue().equals("5"))
			{
				rv.setViewVisibility(R.id.stern_1, View.VISIBLE);
				rv.setViewVisibility(R.id.stern_2, View.VISIBLE);
				rv.setViewVisibility(R.id.stern_3, View.VISIBLE);
				rv.setViewVisibility(R.id.stern_4, View.VISIBLE);
				rv.setViewVisibility(R.id.stern_5, View.VISIBLE);
			}

			// All five star views get the same bitmap, whatever their visibility. If the bitmap
			// files were missing or the device was offline, these bitmaps are null.
			rv.setImageViewBitmap(R.id.stern_1, starBitmap);
			rv.setImageViewBitmap(R.id.stern_2, starBitmap);
			rv.setImageViewBitmap(R.id.stern_3, starBitmap);
			rv.setImageViewBitmap(R.id.stern_4, starBitmap);
			rv.setImageViewBitmap(R.id.stern_5, starBitmap);
			rv.setImageViewBitmap(R.id.pfeil, arrowBitmap);
			loadImage(imageBaseUrl + "boersen/" + currentRecord.getTwelfthValue() + "_1.jpg", rv);

			rv.setImageViewBitmap(R.id.geparkt, parkedIconBitmap);
			
			//PendingIntent Extras setzen
			bundle = new Bundle();
			bundle.putInt("ITEM_POSITION", position);
			bundle.putString("FUNKTION", function+"");
			// The whole JSON reply travels with every row's intent, so the opened screen can show
			// the vehicle without sending a second request.
			bundle.putString("PARKPLATZ", response.toString());
			fillInIntent = new Intent();
		}
		
		// Only the listitem_object view reacts to clicks and sends this row's extras.
		fillInIntent.putExtras(bundle);
		rv.setOnClickFillInIntent(R.id.listitem_object, fillInIntent);

		return rv;
	}

	/**
	 * Each factory instance inflates a single row layout, so there is one view type.
	 */
	@Override
	public int getViewTypeCount()
	{
		// Each factory instance inflates a single row layout, so there is one view type.
		return 1;
	}

	@Override
	public boolean hasStableIds()
	{
		// IDs are positions. These shift whenever the list is rebuilt, so the IDs cannot be
		// stable.
		return false;
	}

    /**
     * Nothing is set up here; all loading is deferred to onDataSetChanged.
     */
    @Override
	public void onCreate()
	{
    }

	@Override
	public void onDataSetChanged()
	{
		// Fresh lists replace the ones from the last refresh, so rows from an earlier mode or load
		// never stay behind.
		listItems = new ArrayList<VehicleRecord>();
		carItems = new ArrayList<ThirteenStringRecord>();

		//Listen leeren
		listItems.clear();
		carItems.clear();

		//Bilder laden
		BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
		// Bitmaps are decoded as if they were high-density (240 dpi) images and scaled to the
		// screen's density. On a 480 dpi screen, a 100-pixel-wide file therefore decodes to 200
		// pixels.
		bmpOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
		bmpOptions.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
		bmpOptions.inScaled = true;

		//Ersatzbild
		try
		{
			// loadImage shows this placeholder when there is no network. If the file is missing,
			// the exception is only printed and the field keeps its previous value, which is null
			// on the first load.
			FileInputStream placeholderFIS = new FileInputStream(context.getFilesDir() + "/image_pakage_data_grunddaten/Ersatzbild.jpg");
			placeholderBitmap = BitmapFactory.decodeStream(placeholderFIS, null, bmpOptions);
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}

		// Must be set before the load methods run, because getViewAt prepends it to every news,
		// event and service-action image name.
		imagePrefix = link;

		if(function != 5) //News, Events, Serviceaktionen
		{
			if(function == 1) //News
			{
				loadNews();
				fillNewsItems();
			}
			else if(function == 2) //Events
			{
				loadEvents();
				fillEventItems();
			}
			else if(function == 4) //Serviceaktionen
			{
				loadServiceActions();
				fillServiceActionItems();
			}
		}
		else //Parkplatz
		{
			// With no network, nothing is loaded in vehicle mode, so carItems stays empty and the
			// widget shows no rows.
			if(isNetworkAvailable())
			{
				try
				{
					FileInputStream arrowFIS = new FileInputStream(context.getFilesDir()+"/image_pakage_data/Button/arrow_schwarz@2x.png");
					// A flag in the settings array decides which icon file is shown on each
					// vehicle row: the favourite icon or the parked icon.
					FileInputStream iconFIS = (globalData.getEinstellungen()[15]) ? new FileInputStream(context.getFilesDir() + "/image_pakage_data/Icons/icon_favorit@2x.png") : new FileInputStream(context.getFilesDir() + "/image_pakage_data/Icons/icon_geparkt@2x.png");
					FileInputStream starFIS = new FileInputStream(context.getFilesDir()+"/image_pakage_data/Icons/star_gold@2x.png");

					//Bilder decodieren
					arrowBitmap = BitmapFactory.decodeStream(arrowFIS, null, bmpOptions);
					parkedIconBitmap = BitmapFactory.decodeStream(iconFIS, null, bmpOptions);
					starBitmap = BitmapFactory.decodeStream(starFIS, null, bmpOptions);
				}
				catch(FileNotFoundException e)
				{
					e.printStackTrace();
				}

				// The vehicle IDs come back as one comma-separated string, for example "12,34,56",
				// or "" when no rows are stored.
				vehicleIds = loadVehicleIds();
				imageBaseUrl = link;

				//Daten laden
				dataSync = new DataRepository(context);
				globalData = (GlobaleDaten) context.getApplicationContext();
				dataSync.restoreGlobaleDaten(globalData);

				try
				{
					//Post Schnittstellenanfrage
					HttpPostClient Schnittstelle = new HttpPostClient();
					Schnittstelle.getBodyType();
					String response = null;
					
					//Parameter für Schnittstellenanfrage
					Map<String, Object> params = new LinkedHashMap<String, Object>();
					
					// A LinkedHashMap keeps the parameters in insertion order, so the request body
					// lists them in this order.
					params.put("aktion", "fahrzeugliste");
					params.put("hash", globalData.getSchnittstellenDaten()[1]);
					params.put("m_id", context.getString(R.string.schnittstelle_mandant_id));
					params.put("sort", "0");
					// For several IDs, the loop builds the "i_id[]" value one ID at a time.
					// "12,34,56" goes through "12" and "12,34" to end as "12,34,56", so the
					// parameter holds the same comma-joined text either way.
					if(vehicleIds.contains(","))
					{
				    	String[] vehicleIdList = vehicleIds.split(",");
						for(int idCount = 0; idCount < vehicleIdList.length; idCount++)
							params.put("i_id[]", (idCount == 0 ? "" : params.get("i_id[]") + ",") + vehicleIdList[idCount]);
					}
					else
						params.put("i_id[]", vehicleIds);
					
					// The first interface entry holds the endpoint URL and the second holds the
					// hash sent as a parameter. A malformed URL or any failed request ends up in
					// the catch block below.
					response = Schnittstelle.post(context, new URL(globalData.getSchnittstellenDaten()[0]), params); //globalData.getSchnittstellenDaten()[0] enthält Schnittstellen Url
					
					if(response != null)
					{
						// Each key is expected to map to a JSON array. A missing key throws
						// JSONException, which the catch below swallows, so no vehicles are added.
						this.response = new JSONObject(response);
					    idArray = this.response.getJSONArray("id");
						brands = this.response.getJSONArray("marke");
						models = this.response.getJSONArray("modell");
						modelVariants = this.response.getJSONArray("modell_variante");
						prices = this.response.getJSONArray("preis");
						carIds = this.response.getJSONArray("id");
						mileages = this.response.getJSONArray("km");
						powers= this.response.getJSONArray("kw");
						fuelTypes = this.response.getJSONArray("kraftstoff");
						firstRegistrations = this.response.getJSONArray("ez");
						colors = this.response.getJSONArray("farbe");
						consumptions = this.response.getJSONArray("verbrauch");
						emissions = this.response.getJSONArray("emission");
						imageCounts = this.response.getJSONArray("anz_bilder");
						co2Classes = this.response.getJSONArray("co2_effizienzklasse");
					}

		            // The number of vehicles comes from the brands array. If another array is
		            // shorter, getString throws on the first missing index, and only the records
		            // built before that point are kept.
		            for(int count = 0; count < brands.length(); count++)
		            {
						// The image-count label uses the singular for exactly "1": "1" becomes "1
						// Bild" and "3" becomes "3 Bilder".
						String imgCount = (imageCounts.getString(count).equals("1")) ? imageCounts.getString(count) + " Bild" : imageCounts.getString(count) + " Bilder";
						starRating = "0";
						// The rating is read from the local parking table for each vehicle, so
						// every vehicle in the reply needs a matching stored row.
						starRating = loadStarRating(carIds.getString(count));

		                ThirteenStringRecord tempRecord;
		                // The title is the brand plus the model variant, falling back to brand
		                // plus model when the variant is empty. All other fields are the same in
		                // both branches.
		                tempRecord = (!modelVariants.getString(count).equals("")) ?
							new ThirteenStringRecord(brands.getString(count)+" "+modelVariants.getString(count), prices.getString(count), mileages.getString(count)+" km", firstRegistrations.getString(count), fuelTypes.getString(count), powers.getString(count)+" kW", colors.getString(count), "Kraftstoffverbr. (komb.): "+consumptions.getString(count)+"l/100km", "CO2-Emission (komb.): "+emissions.getString(count)+"g/km", imgCount, co2Classes.getString(count), carIds.getString(count), starRating) :
							new ThirteenStringRecord(brands.getString(count)+" "+models.getString(count), prices.getString(count), mileages.getString(count)+" km", firstRegistrations.getString(count), fuelTypes.getString(count), powers.getString(count)+" kW", colors.getString(count), "Kraftstoffverbr. (komb.): "+consumptions.getString(count)+"l/100km", "CO2-Emission (komb.): "+emissions.getString(count)+"g/km", imgCount, co2Classes.getString(count), carIds.getString(count), starRating);

		                carItems.add(tempRecord);
		            }
				}
				catch(Exception e)
				{
				}
			}
        }
	}
    
	@Override
	public void onDestroy()
	{
	}
	
	private boolean isNetworkAvailable()
	{
		// Any active network counts as available, even one that is not yet connected.
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null;
	}

    //Bild laden
    private void loadImage(String url, RemoteViews rv)
	{
		// When online, the image is downloaded and decoded on the calling thread; when offline,
		// the placeholder is used. If an IOException occurs, the row's image view is left
		// unchanged.
		Bitmap image = null;
		
		try
		{
			if(isNetworkAvailable())
			{
				// Logs the full image URL together with the base link to help trace failed image
				// loads.
				Log.i("URL", "URL="+url+"LINK="+link);
				URL imageUrl = new URL(url);
				HttpURLConnection imageconnection = (HttpURLConnection) imageUrl.openConnection();
				
				imageconnection.setDoInput(true);
				imageconnection.connect();
				InputStream input = imageconnection.getInputStream();
			    // decodeStream returns null for data it cannot decode, and that null is then set
			    // as the row image.
			    image = BitmapFactory.decodeStream(input);
			}
			else
				image = placeholderBitmap;
			
		    rv.setImageViewBitmap(R.id.listenbild, image);
		} 
		catch(MalformedURLException e) 
		{
			e.printStackTrace();
		} 
		catch(IOException e)
		{
			e.printStackTrace();
		}
    }

	//Datensätze für LayoutFiller füllen (Events)
	private void fillEventItems()
	{
    	// The row count comes from the stored event count, not from the array lengths. Each index
    	// up to that count has to exist in all four event arrays.
    	for(int count = 0; count < Integer.valueOf(countEvents()); count++)
        {
            listItems.add(new VehicleRecord(eventTitleArray[count], eventTextArray[count], "", eventDateArray[count], eventImageArray[count]));
        }
	}

	//Anzahl der Events feststellen
	protected String countEvents()
	{
		// Reads the count column from the first row only. Returns "0" when the table is empty or
		// the value is null. The caller parses the result with Integer.valueOf, so the stored
		// value has to be numeric text.
		String amount;
		dbHelper	= new DatabaseHelper(context);
        database	= dbHelper.getReadableDatabase();
        cursor		= database.rawQuery("select db_event_anzahl from tbl_events", null);
        
        if(cursor.getCount() != 0)
        {
        	cursor.moveToPosition(0);
        	amount = (cursor.getString(0) != null) ? cursor.getString(0) : "0";
        }
        else
        	amount = "0";
        
        database.close();
        cursor.close();
        
        return amount;
	}
	
	//Anzahl der News feststellen
		protected String countNews()
		{
			// Works the same way as countEvents, but reads the news count column.
			String amount;
			dbHelper	= new DatabaseHelper(context);
	        database	= dbHelper.getReadableDatabase();
	        cursor		= database.rawQuery("select db_news_anzahl from tbl_news", null);
	        
	        if(cursor.getCount() != 0)
	        {
	        	cursor.moveToPosition(0);
	        	amount = (cursor.getString(0) != null) ? cursor.getString(0) : "0";
	        }
	        else
	        	amount = "0";
	        
	        database.close();
	        cursor.close();
	        
	        return amount;
		}
		
		//Anzahl der Serviceaktionen feststellen
		protected String countServiceActions()
		{
			// Works the same way as countEvents, but reads the service-action count column.
			String amount;
			dbHelper	= new DatabaseHelper(context);
	        database	= dbHelper.getReadableDatabase();
	        cursor		= database.rawQuery("select db_sa_anzahl from tbl_serviceaktionen", null);
	        
	        if(cursor.getCount() != 0)
	        {
	        	cursor.moveToPosition(0);
	        	amount = (cursor.getString(0) != null) ? cursor.getString(0) : "0";
	        }
	        else
	        	amount = "0";
	        
	        database.close();
	        cursor.close();
	        
	        return amount;
		}
	
    //Daten aus Datenbank laden (News)
    private void loadNews()
    {
    	// Each column gets its own query. The rows are joined with ";;" and each value gets a
    	// trailing space. For example, the rows "A" and "B" give "A ;;B ", which splits into "A "
    	// and "B ".
    	dbHelper	= new DatabaseHelper(context);
        database	= dbHelper.getReadableDatabase();
        cursor		= database.rawQuery("select db_news_ueberschrift from tbl_news", null);
        int counter	= 0;
        
        while(cursor.moveToNext())
        {
        	newsTitles = (counter == 0) ? cursor.getString(0) + " " : newsTitles + ";;" + cursor.getString(0) + " ";
        	
        	if(counter == 0)
        		cursor.moveToPosition(0);
        	
        	counter++;
        }
        
        // With a single row there is no separator, so the joined text goes into index 0 of the
        // starting array. With no rows, the string stays null and the array keeps its starting
        // entry.
        if(newsTitles != null)
        {
        	if(newsTitles.contains(";;"))
        		newsTitleArray = newsTitles.split(";;");
        	else
        		newsTitleArray[0] = newsTitles;
        }
        
        cursor = database.rawQuery("select db_news_datum from tbl_news", null);
        counter = 0;
        
        while(cursor.moveToNext())
        {
        	newsDates = (counter == 0) ? cursor.getString(0) + " " : newsDates + ";;" + cursor.getString(0) + " ";
        	
        	if(counter == 0)
        		cursor.moveToPosition(0);
        	
        	counter++;
        }
        
        if(newsDates != null)
        {
        	if(newsDates.contains(";;"))
        		newsDateArray = newsDates.split(";;");
        	else
        		newsDateArray[0] = newsDates;
        }
        
        cursor = database.rawQuery("select db_news_text from tbl_news", null);
        counter = 0;
        
        while(cursor.moveToNext())
        {
        	newsTexts = (counter == 0) ? cursor.getString(0) + " " : newsTexts + ";;" + cursor.getString(0) + " ";
        	
        	if(counter == 0)
        		cursor.moveToPosition(0);
        	
        	counter++;
        }
        
        if(newsTexts != null)
        {
        	if(newsTexts.contains(";;"))
        		newsTextArray = newsTexts.split(";;");
        	else
        		newsTextArray[0] = newsTexts;
        }
        
        cursor = database.rawQuery("select db_news_bildname from tbl_news", null);
        counter = 0;
        
        while(cursor.moveToNext())
        {
        	// An empty image name becomes a single space, so every row contributes a non-empty
        	// entry. This keeps split from dropping trailing empty names and shifting no
        	// positions.
        	String imageName = (cursor.getString(0).equals("")) ? " " : cursor.getString(0);
        	newsImageNames = (counter == 0) ? imageName : newsImageNames + "," + imageName;
        	
        	if(counter == 0)
        		cursor.moveToPosition(0);
        	
        	counter++;
        }
        
        if(newsImageNames != null)
        {
        	if(newsImageNames.contains(","))
        	{
        		newsImageArray = newsImageNames.split(",");
        		
        		// If splitting leaves nothing, one blank entry is built per comma-separated slot.
        		// With two commas, imageSequence grows from " " to " , " to " , , ", which splits
        		// into three entries of " ".
        		if(newsImageArray.length == 0)
        		{
        			int countImages = 0;
    		        String imageSequence = "";
    		        
    		        for(int character = 0; character < newsImageNames.length(); character++)
    		        {
    		        	char currChar = newsImageNames.charAt(character);
    		        	if(currChar == ',')
    		        		countImages++;
    		        }
    		        
    		        for(int counting = 0; counting < countImages+1; counting++)
    		        	imageSequence = (counting == 0) ? " " : imageSequence + ", ";
    		        
    		        newsImageArray = imageSequence.split(",");
        		}
        	}
        	else
        		newsImageArray[0] = newsImageNames;
        }
        
        // Closes the database before the last cursor; the three earlier cursors in this method are
        // replaced without being closed.
        database.close();
        cursor.close();
    }

    //Daten aus Datenbank laden (Events)
    private void loadEvents()
    {
    	// Follows the same pattern as loadNews, except that titles, dates and texts are joined
    	// with a single ";".
    	dbHelper	= new DatabaseHelper(context);
        database	= dbHelper.getReadableDatabase();
        cursor		= database.rawQuery("select db_event_ueberschrift from tbl_events", null);
        int counter	= 0;
        
        while(cursor.moveToNext())
        {
        	// Event fields are joined with a single ";". When more than one row was joined, the
        	// entries are read row by row, so a semicolon inside a title, date or text stays in it.
        	eventTitles = (counter == 0) ? cursor.getString(0) + " " : eventTitles + ";" + cursor.getString(0) + " ";
        	
        	if(counter == 0)
        		cursor.moveToPosition(0);
        	
        	counter++;
        }
        
        if(eventTitles != null)
        {
        	if(eventTitles.contains(";"))
        		eventTitleArray = MyWidgetProvider_4x2.columnItems(database, "select db_event_ueberschrift from tbl_events");
        	else
        		eventTitleArray[0] = eventTitles;
        }
    	
        cursor = database.rawQuery("select db_event_datum from tbl_events", null);
        counter = 0;
        
        while(cursor.moveToNext())
        {
        	eventDates = (counter == 0) ? cursor.getString(0) + " " : eventDates + ";" + cursor.getString(0) + " ";
        	
        	if(counter == 0)
        		cursor.moveToPosition(0);
        	
        	counter++;
        }
        
        if(eventDates != null)
        {
        	if(eventDates.contains(";"))
        		eventDateArray = MyWidgetProvider_4x2.columnItems(database, "select db_event_datum from tbl_events");
        	else
        		eventDateArray[0] = eventDates;
        }
        
        cursor = database.rawQuery("select db_event_text from tbl_events", null);
        counter = 0;
        
        while(cursor.moveToNext())
        {
        	eventTexts = (counter == 0) ? cursor.getString(0) + " " : eventTexts + ";" + cursor.getString(0) + " ";
        	
        	if(counter == 0)
        		cursor.moveToPosition(0);
        	
        	counter++;
        }
        
        if(eventTexts != null)
        {
        	if(eventTexts.contains(";"))
        		eventTextArray = MyWidgetProvider_4x2.columnItems(database, "select db_event_text from tbl_events");
        	else
        		eventTextArray[0] = eventTexts;
        }
        
        cursor = database.rawQuery("select db_event_bildname from tbl_events", null);
        counter = 0;
        
        while(cursor.moveToNext())
        {
        	// As in loadNews, an empty name becomes a space so that every event keeps its own
        	// image slot.
        	String imageName = (cursor.getString(0).equals("")) ? " " : cursor.getString(0);
        	eventImageNames = (counter == 0) ? imageName : eventImageNames + "," + imageName;
        	
        	if(counter == 0)
        		cursor.moveToPosition(0);
        	
        	counter++;
        }
        
        if(eventImageNames != null)
        {
        	if(eventImageNames.contains(","))
        	{
	        	eventImageArray = eventImageNames.split(",");
	        	
	        	if(eventImageArray.length == 0)
	        	{
	        		int countImages = 0;
			        String imageSequence = "";
			        
			        for(int character = 0; character < eventImageNames.length(); character++)
			        {
			        	char currChar = eventImageNames.charAt(character);
			        	if(currChar == ',')
			        		countImages++;
			        }
			        
			        for(int counting = 0; counting < countImages+1; counting++)
			        	imageSequence = (counting == 0) ? " " : imageSequence + ", ";
			    		
			        eventImageArray = imageSequence.split(",");
	        	}
        	}
        	else
        		eventImageArray[0] = eventImageNames;
        }
        
        database.close();
        cursor.close();
    }
    
    //Datensätze für LayoutFiller füllen (News)
    private void fillNewsItems()
    {
    	// Builds one record per stored news item by pairing the title, text, date and image arrays
    	// by index.
    	for(int count = 0; count < Integer.valueOf(countNews()); count++)
        {
    		listItems.add(new VehicleRecord(newsTitleArray[count], newsTextArray[count], "", newsDateArray[count], newsImageArray[count]));
        }
    }
    
    //Daten aus Datenbank laden (Serviceaktionen)
    private void loadServiceActions()
    {
    	// Follows the same pattern as loadEvents, applied to the service-action table.
    	dbHelper	= new DatabaseHelper(context);
        database	= dbHelper.getReadableDatabase();
        cursor		= database.rawQuery("select db_sa_ueberschrift from tbl_serviceaktionen", null);
        int counter	= 0;
        
        while(cursor.moveToNext())
        {
        	serviceActionTitles = (counter == 0) ? cursor.getString(0) + " " : serviceActionTitles + ";" + cursor.getString(0) + " ";
        	
        	if(counter == 0)
        		cursor.moveToPosition(0);
        	
        	counter++;
        }
        
        if(serviceActionTitles != null)
        {
        	if(serviceActionTitles.contains(";"))
        		serviceActionTitleArray = MyWidgetProvider_4x2.columnItems(database, "select db_sa_ueberschrift from tbl_serviceaktionen");
        	else
        		serviceActionTitleArray[0] = serviceActionTitles;
        }
        
        cursor = database.rawQuery("select db_sa_datum from tbl_serviceaktionen", null);
        counter = 0;
        
        while(cursor.moveToNext())
        {
        	serviceActionDates = (counter == 0) ? cursor.getString(0) + " " : serviceActionDates + ";" + cursor.getString(0) + " ";
        	
        	if(counter == 0)
        		cursor.moveToPosition(0);
        	
        	counter++;
        }
        
        if(serviceActionDates != null)
        {
        	if(serviceActionDates.contains(";"))
        		serviceActionDateArray = MyWidgetProvider_4x2.columnItems(database, "select db_sa_datum from tbl_serviceaktionen");
        	else
        		serviceActionDateArray[0] = serviceActionDates;
        }
        
        cursor = database.rawQuery("select db_sa_text from tbl_serviceaktionen", null);
        counter = 0;
        
        while(cursor.moveToNext())
        {
        	serviceActionTexts = (counter == 0) ? cursor.getString(0) + " " : serviceActionTexts + ";" + cursor.getString(0) + " ";
        	
        	if(counter == 0)
        		cursor.moveToPosition(0);
        	
        	counter++;
        }
        
        if(serviceActionTexts != null)
        {
        	if(serviceActionTexts.contains(";"))
        		serviceActionTextArray = MyWidgetProvider_4x2.columnItems(database, "select db_sa_text from tbl_serviceaktionen");
        	else
        		serviceActionTextArray[0] = serviceActionTexts;
        }
        
        cursor = database.rawQuery("select db_sa_bildname from tbl_serviceaktionen", null);
        counter = 0;
        
        while(cursor.moveToNext())
        {
        	// As in loadNews, an empty name becomes a space so that every service action keeps its
        	// own image slot.
        	String imageName = (cursor.getString(0).equals("")) ? " " : cursor.getString(0);
        	serviceActionImageNames = (counter == 0) ? imageName : serviceActionImageNames + "," + imageName;
        	
        	if(counter == 0)
        		cursor.moveToPosition(0);
        	
        	counter++;
        }
        
        if(serviceActionImageNames != null)
        {
        	if(serviceActionImageNames.contains(","))
        	{
	        	serviceActionImageArray = serviceActionImageNames.split(",");
	        	
	        	if(serviceActionImageArray.length == 0)
	        	{
	        		int countImages = 0;
			        String imageSequence = "";
			        
			        for(int character = 0; character < serviceActionImageNames.length(); character++)
			        {
			        	char currChar = serviceActionImageNames.charAt(character);
			        	if(currChar == ',')
			        		countImages++;
			        }
			        
			        for(int counting = 0; counting < countImages+1; counting++)
			        	imageSequence = (counting == 0) ? " " : imageSequence + ", ";
    		
			        serviceActionImageArray = imageSequence.split(",");
	        	}
        	}
        	else
        		serviceActionImageArray[0] = serviceActionImageNames;
        }
        
        database.close();
        cursor.close();
    }
    
    //Datensätze für LayoutFiller füllen (Serviceaktionen)
    private void fillServiceActionItems()
    {
    	// Builds one record per stored service action by pairing the four arrays by index, up to
    	// the stored count.
    	for(int count = 0; count < Integer.valueOf(countServiceActions()); count++)
        {
    		listItems.add(new VehicleRecord(serviceActionTitleArray[count], serviceActionTextArray[count], "", serviceActionDateArray[count], serviceActionImageArray[count]));
        }
    }

	//Parkplatz-IDs aus Datenbank lesen
	private String loadVehicleIds()
	{
		// Joins the vehicle ID of every parking row with commas. An empty table returns "".
		String vehicleIdentifier = "";
    	dbHelper	= new DatabaseHelper(context);
        database	= dbHelper.getReadableDatabase();
        cursor		= database.rawQuery("select db_fzg from tbl_parkplatz", null);
        int count 	= 0;

		while(cursor.moveToNext())
		{
			vehicleIdentifier = (count == 0) ? cursor.getString(0) : vehicleIdentifier + "," + cursor.getString(0);
			count++;
		}

		// Drops a leading comma, which appears when the first stored ID is empty. For example, ""
		// and "7" join to ",7", which becomes "7".
		vehicleIdentifier = (vehicleIdentifier.startsWith(",")) ? vehicleIdentifier.substring(1, vehicleIdentifier.length()) : vehicleIdentifier;
		database.close();
        cursor.close();
        
		return vehicleIdentifier;
	}

	//Lese Sternbewertung der Parkplatzs
	private String loadStarRating(String ids)
	{
		// The ID is passed as a bound argument, so its text is never spliced into the SQL.
		dbHelper	= new DatabaseHelper(context);
        database	= dbHelper.getReadableDatabase();
        cursor		= database.rawQuery("select db_checkliste_sterne from tbl_parkplatz where db_fzg = ?", new String[] { ids });

        // Expects a row for the ID. With no match, reading column 0 throws, and in
        // onDataSetChanged that exception ends the parsing loop.
        cursor.moveToPosition(0);
		// Returns the first matching row's star value as text; getViewAt expects "0" through "5".
		String astro				= cursor.getString(0);
        database.close();
        cursor.close();
		return astro;
	}
}
