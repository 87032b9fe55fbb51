/*
 * Routes widget broadcasts: a plain widget click opens the loading screen, an item click opens a
 * detail screen for one news, event, service-offer or vehicle row, and update requests start
 * MyWidgetProviderService. Each broadcast first restores the shared GlobaleDaten application
 * object, and clicks are only handled once the counter table has rows. For list items the load
 * methods read each SQLite column into parallel string arrays, and the build methods turn those
 * arrays into VehicleRecord rows in listItems. The clicked row is then written into the
 * application's detail entries before the activity starts. The database handle, cursor and arrays
 * are fields shared by these steps.
 */
package widget;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.obrenix.Loading;
import com.obrenix.Startseite;
import com.obrenix.ThirteenStringRecord;
import com.obrenix.VehicleRecord;
import com.obrenix.aktuelles.EventDetail;
import com.obrenix.aktuelles.NewsDetail;
import com.obrenix.aktuelles.Serviceangebote;
import com.obrenix.aktuelles.ServiceangeboteDetail;
import com.obrenix.verkauf.Detail;

import datenbank.DataRepository;
import datenbank.DatabaseHelper;
import datenbank.GlobaleDaten;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("InlinedApi")
public class MyWidgetProvider_4x2 extends AppWidgetProvider {
	
	DataRepository dataLoader;
	
	/**
	 * Replaced by the application object in onReceive and onUpdate; this instance is only the
	 * initial value.
	 */
	GlobaleDaten app = new GlobaleDaten();
	
	DatabaseHelper dbHelper;
	SQLiteDatabase db;
	Cursor c;
	
	String eventTitles, eventDates, eventTexts, eventDetailTexts, eventImageNames;
	String newsTitles, newsDates, newsTexts, newsDetailTexts, newsImageNames;
	String saTitles, saDates, saRowMarks, saTexts, saImageNames;
	/**
	 * Each item array starts with one empty element so a single-row result can be stored at index
	 * 0; results with more rows replace the whole array.
	 */
	String[] eventTitleItems = {""};
	String[] eventImageItems = {""};
	String[] eventDateItems = {""};
	String[] eventTextItems = {""};
	String[] eventDetailItems = {""};
	String[] newsTitleItems = {""};
	String[] newsImageItems = {""};
	String[] newsDateItems = {""};
	String[] newsTextItems = {""};
	String[] newsDetailItems = {""};
	String[] saTitleItems = {""};
	String[] saImageItems = {""};
	String[] saDateItems = {""};
	String[] saTextItems = {""};
	String[] saMarkItems = {""};	
	
	ArrayList<VehicleRecord> listItems = null;
	ArrayList<ThirteenStringRecord> detailItems = null;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		
		dataLoader = new DataRepository(context);		
		// The application class must be GlobaleDaten, otherwise this cast throws
		// ClassCastException.
		app = (GlobaleDaten) context.getApplicationContext();
		dataLoader.restoreGlobaleDaten(app);
				
		String action = intent.getAction();		
		
		// Klick auf das Widget öffnet die App
		if (action.equals("android.appwidget.action.APPWIDGET_CLICK")) {
		   Intent i = new Intent(context, Loading.class);
		   i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		   context.startActivity(i);
		}	else {

			// Without counter rows, or when that query fails, every action except the widget click
			// only starts the update service, so item clicks are ignored until data exists.
			if (checkCounterTable(context) == false) {						
				startUpdateService(context);
			}	else {	
				
				if (action.equals("android.appwidget.action.APPWIDGET_ITEM_CLICK")) {
					
					// Position is the clicked row index and defaults to 0; it must be below the
					// row count of the loaded table, or the get calls below throw
					// IndexOutOfBoundsException.
					int position = intent.getIntExtra("ITEM_POSITION", 0);
					String items = intent.getStringExtra("FUNKTION");
					Intent intent2 = null;
					
					// New lists are made for each click, so rows from an earlier click are not
					// kept; the clear calls then act on empty lists.
					listItems = new ArrayList<VehicleRecord>();
					detailItems = new ArrayList<ThirteenStringRecord>();
					
					// ListArrays leeren
					listItems.clear();
					detailItems.clear();
					
					app.setEntryPoint(1);
					
					// back.txt löschen
					final File file = context.getFilesDir();
					// File.delete returns false without throwing when back.txt does not exist.
					File f1 = new File(file, "back.txt");
					f1.delete();					
					
					// FUNKTION selects the source: "1" news, "2" events, "4" service offers, "5" a
					// vehicle from JSON; any other value leaves intent2 null and returns before
					// any activity starts.
					if (items.equals("1")) {
						intent2 = new Intent(context, NewsDetail.class);
						
						loadNews(context);				
						buildNewsItems();	
						
						// Four values come from the clicked record; the fifth is an image URL
						// built from the first base URL, a folder and the image name at the same
						// position, e.g. base plus "news_bilder/" plus "a.jpg".
						String[] werte = {listItems.get(position).getBrand(), 
								listItems.get(position).getModel(), 
								listItems.get(position).getYear(),
								listItems.get(position).getColor(),
								app.getBaseUrls()[0]+"news_bilder/" + newsImageItems[position]};
						
						// Target slots for werte; slot 4 is left out here, while the service-offer
						// branch fills it with the position.
						int[] entries = {0, 1, 2, 3, 5};
						
						app.setDetailEntries(werte, entries);
						
					} else if (items.equals("2")) {
						intent2 = new Intent(context, EventDetail.class);
						
						loadEvents(context);				
						buildEventItems();	
						
						String[] werte = {listItems.get(position).getBrand(), 
								listItems.get(position).getModel(), 
								listItems.get(position).getYear(),
								listItems.get(position).getColor(),
								app.getBaseUrls()[0]+"event_bilder/" + eventImageItems[position]};
						
						int[] entries = {0, 1, 2, 3, 5};
						
						app.setDetailEntries(werte, entries);
						
					} else if (items.equals("4")) {
						intent2 = new Intent(context, ServiceangeboteDetail.class);
						
						loadServices(context);				
						buildServiceItems();	
						
						// Service offers add the position as a fifth value before the image URL,
						// which fills the extra slot 4.
						String[] werte = {listItems.get(position).getBrand(), 
								listItems.get(position).getModel(), 
								listItems.get(position).getYear(),
								listItems.get(position).getColor(),
								"" + position,
								app.getBaseUrls()[0]+"sa_bilder/" + saImageItems[position]};
						
						int[] entries = {0, 1, 2, 3, 4, 5};
						
						app.setDetailEntries(werte, entries);
						
						// The back stack ends in the offers' list, so the detail reads the row set above.
						ArrayList<Class> lastClasses = app.getBackStack();
						lastClasses.clear();
						lastClasses.add(Startseite.class);
						lastClasses.add(Serviceangebote.class);
						
					} else if (items.equals("5")) {	
						
						// Vehicle slots 2 and 3 get the clicked position and "0" before the JSON
						// is parsed.
						String[] setters = {position + "", "0"};
						int[] setterEntries = {2, 3};
						app.setVehicleEntries(setters, setterEntries);
						
						// PARKPLATZ holds one JSON object of parallel arrays; getJSONArray throws
						// JSONException for a missing key, which skips the remaining setters, the
						// image cleanup and the id lookup, but the detail activity is still
						// started.
						String detailDatenString = intent.getStringExtra("PARKPLATZ");
						JSONObject jsonObj;
						
						try {
							jsonObj = new JSONObject(detailDatenString);
							
							app.setBrands(jsonObj.getJSONArray("marke"));
							app.setModels(jsonObj.getJSONArray("modell"));
							app.setModelVariants(jsonObj.getJSONArray("modell_variante"));
							app.setPrices(jsonObj.getJSONArray("preis"));
							app.setNetPrices(jsonObj.getJSONArray("netto_preis"));
							app.setIds(jsonObj.getJSONArray("id"));
							app.setMileages(jsonObj.getJSONArray("km"));
							app.setPowers(jsonObj.getJSONArray("kw"));
							app.setFuels(jsonObj.getJSONArray("kraftstoff"));
							app.setRegistrations(jsonObj.getJSONArray("ez"));
							app.setColors(jsonObj.getJSONArray("farbe"));
							app.setConsumptions(jsonObj.getJSONArray("verbrauch"));
							app.setEmissions(jsonObj.getJSONArray("emission"));
							app.setImageCounts(jsonObj.getJSONArray("anz_bilder"));
							app.setCo2Classes(jsonObj.getJSONArray("co2_effizienzklasse"));
							app.setVideoLinks(jsonObj.getJSONArray("video_link"));
							
							// In list mode "2" the id array is also stored as the parked ids.
							if (app.getListMode().equals("2")) {
								app.setParkedIds(jsonObj.getJSONArray("id"));
							}
			
							// Detailbilder-Speicherdateien löschen
							int img_array = Integer.valueOf(app.getImageCounts().get(position));						
							for (int i = 1; i <= img_array; i++) {
								File img = new File(context.getFilesDir(), "detail_img_" + i + ".jpg");
								img.delete();
							}				
							
							// Slot 6 is reset to "0", then slot 0 gets the vehicle id found at the
							// clicked position.
							app.setVehicleEntries(new String[]{"0"}, new int[]{6});
							app.setVehicleEntries(new String[]{(String) app.getVehicleIdList().get(position)}, new int[]{0});
							
						} catch (JSONException e) {
							e.printStackTrace();
						}		
						
						// The back stack is reduced to the start screen and stored again through
						// setBackStack.
						ArrayList<Class> lastClasses = app.getBackStack();
						lastClasses.clear();
						lastClasses.add(Startseite.class);
						
						app.setBackStack(lastClasses);
						
						intent2 = new Intent(context, Detail.class);
						// CLEAR_TOP is combined with the NEW_TASK and CLEAR_TASK flags added
						// below.
						intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						
					}
					
					if (items.equals("5")) {
				
						// Only the vehicle detail needs the network; without an active network a
						// toast is shown and nothing starts.
						if (isNetworkAvailable(context)) {
							
							if (intent2 == null) {	
								return;
							}	
							
						}	else {
							
							Toast toast = Toast.makeText(context, "Sie sind nicht mit dem Internet verbunden!", Toast.LENGTH_LONG);
							toast.show();						
							return;
						}
						
					} else {
						
						if (intent2 == null) {	
							return;
						}							
					}		

					// NEW_TASK is required because the receiver's context is not an activity;
					// CLEAR_TASK makes the detail screen the only activity of its task.
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);				
					context.startActivity(intent2);
									
				} else if (action.equals("android.appwidget.action.UPDATE_FROM_APP")) {
					// An update request from the app refreshes all widgets through the service.
					startUpdateService(context);		
				}			
			}	
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
					
		// The service is started before the global data is restored here; the service restores
		// that data again itself in runUpdateTask.
		startUpdateService(context);	
		
		dataLoader = new DataRepository(context);	
		app = (GlobaleDaten) context.getApplicationContext();
		dataLoader.restoreGlobaleDaten(app);	
		
	}	
	
	private void buildEventItems() {
		
		// Loops over the title count, so every other event array must have at least as many
		// elements; the arguments go in the order title, text, detail text, date, image name.
		for (int i = 0; i < eventTitleItems.length; i++) {
			
			VehicleRecord tempEvent = new VehicleRecord(
					eventTitleItems[i], 
					eventTextItems[i],
					eventDetailItems[i],
					eventDateItems[i],
					eventImageItems[i]);
			
			listItems.add(tempEvent);
		}
	}
	
	private void buildNewsItems() {
		
		for (int i = 0; i < newsTitleItems.length; i++) {
			
			VehicleRecord tempNews = new VehicleRecord(
					newsTitleItems[i], 
					newsTextItems[i],
					newsDetailItems[i],
					newsDateItems[i],
					newsImageItems[i]);
			
			listItems.add(tempNews);
		}
	}
	
	private void buildServiceItems() {
		
		// Service records take the blank marks as their third value, where news and events pass
		// their detail texts.
		for (int i = 0; i < saTitleItems.length; i++) {
			
			VehicleRecord tempNews = new VehicleRecord(
					saTitleItems[i], 
					saTextItems[i],
					saMarkItems[i],
					saDateItems[i],
					saImageItems[i]);
			
			listItems.add(tempNews);
		}	
	}
	
	/**
	 * Builds one separator-joined string per column. When more than one row was joined, the items
	 * are read row by row, so a ";" inside a value keeps the columns aligned. Each value
	 * gets a trailing space.
	 */
	private void loadEvents(Context con) {
						
			dbHelper = new DatabaseHelper(con);
			db = dbHelper.getReadableDatabase();
			
			c = db.rawQuery("select db_event_ueberschrift from tbl_events", null);
			int counter = 0;		
			
			// Überschriften der Event-Datensätze
			while (c.moveToNext()) {
			
				// The first row resets eventTitles, later rows are appended after ";", and each
				// value gets a trailing space; rows "A" and "B" give "A ;B ".
				if (counter == 0) {
					// The cursor is already on row 0 during the first pass, so this move leaves it
					// in place.
					c.moveToPosition(0);
					eventTitles = "";
					eventTitles = eventTitles + c.getString(0) + " ";
				}	else {				
					eventTitles = eventTitles + ";" + c.getString(0) + " ";
				}
				
				counter++;
			}
			
			// The joined string only decides the case: with a ";" the column is read again row by
			// row, without one the single value goes into index 0; zero rows leave the string and
			// the array unchanged.
			if (eventTitles != null) {					
					if (eventTitles.contains(";")) {
						eventTitleItems = columnItems(db, "select db_event_ueberschrift from tbl_events");		
					}	else {
						eventTitleItems[0] = eventTitles;
					}				
			}
		
			// Datum der Event-Datensätze
			c = db.rawQuery("select db_event_datum from tbl_events", null);
			counter = 0;		
			
			while (c.moveToNext()) {
			
				if (counter == 0) {
					c.moveToPosition(0);
					eventDates = "";
					eventDates = eventDates + c.getString(0) + " ";
				}	else {				
					eventDates = eventDates + ";" + c.getString(0) + " ";
				}
				
				counter++;
			}
			
			if (eventDates != null) {					
					if (eventDates.contains(";")) {
						eventDateItems = columnItems(db, "select db_event_datum from tbl_events");		
					}	else {
						eventDateItems[0] = eventDates;
					}				
			}		
	
			// Text der Event-Datensätze
			c = db.rawQuery("select db_event_text from tbl_events", null);
			counter = 0;		
		
			while (c.moveToNext()) {
				
				if (counter == 0) {
					c.moveToPosition(0);
					eventTexts = "";
					eventTexts = eventTexts + c.getString(0) + " ";
				}	else {				
					eventTexts = eventTexts + ";" + c.getString(0) + " ";
				}
				
				counter++;
			}
		
			if (eventTexts != null) {					
				if (eventTexts.contains(";")) {
					eventTextItems = columnItems(db, "select db_event_text from tbl_events");		
				}	else {
					eventTextItems[0] = eventTexts;
				}				
			}	
				
			// Detailtext der Event-Datensätze
			c = db.rawQuery("select db_event_detail_text from tbl_events", null);
			counter = 0;		
		
			while (c.moveToNext()) {
				
				if (counter == 0) {
					c.moveToPosition(0);
					eventDetailTexts = "";
					eventDetailTexts = eventDetailTexts + c.getString(0) + " ";
				}	else {				
					eventDetailTexts = eventDetailTexts + ";" + c.getString(0) + " ";
				}
				
				counter++;
			}
		
			if (eventDetailTexts != null) {					
				if (eventDetailTexts.contains(";")) {
					eventDetailItems = columnItems(db, "select db_event_detail_text from tbl_events");		
				}	else {
					eventDetailItems[0] = eventDetailTexts;
				}				
			}		
					
			// Bildnamen der Event-Datensätze
			c = db.rawQuery("select db_event_bildname from tbl_events", null);
			counter = 0;		
		
			while (c.moveToNext()) {
					
				String zeile;
					
				// Empty image names become a single space so each row still yields a non-empty
				// item when the names are split at ",".
				if (c.getString(0).toString().equals("")) {
					zeile = " ";
				}	else {
					zeile = c.getString(0).toString();
				}
					
				if (counter == 0) {
					c.moveToPosition(0);
					eventImageNames = zeile;
				}	else {				
					eventImageNames = eventImageNames + "," + zeile;
				}
					
				counter++;
			}
					
			if (eventImageNames != null) {				
				// Names are joined with "," and no trailing space, e.g. "a.jpg", "" and "c.jpg"
				// give "a.jpg, ,c.jpg", which splits into "a.jpg", " " and "c.jpg".
				if (eventImageNames.contains(",")) {		
					eventImageItems = eventImageNames.split(",");	
					
					// Fallback for a split that yields no items: one blank per comma-separated
					// slot is built, e.g. two commas give size 3, blanks " , , " and three " "
					// items.
					if (eventImageItems.length == 0) {					
					int size = 0;
					for (int i = 0; i < eventImageNames.length(); i++){							
						char search = eventImageNames.charAt(i);						    
						if (search == ',') size ++;					
					}					
					// Bilderanz + 1
					size ++;
					String blanks = "";
					for(int i = 0; i < size; i++) {
						if (i == 0) {
							blanks = " ";
						}	else {
							blanks = blanks + ", ";
						}
					}					   
					// String in Array übertragen
					eventImageItems = blanks.split(",");	
					}
				
				} 
				else {
					eventImageItems[0] = eventImageNames;
				}
			}		
						
			db.close();
			c.close();			
	}
	
	/**
	 * Reads the same five columns as loadEvents, from tbl_news, but the text columns are joined
	 * with ";;" and split directly instead of being read again.
	 */
	private void loadNews(Context con) {
		
		dbHelper = new DatabaseHelper(con);
		db = dbHelper.getReadableDatabase();
		
		c = db.rawQuery("select db_news_ueberschrift from tbl_news", null);
		int counter = 0;		
		
		// Überschriften der News-Datensätze
		while (c.moveToNext()) {
		
			if (counter == 0) {
				c.moveToPosition(0);
				newsTitles = "";
				newsTitles = newsTitles + c.getString(0) + " ";
			}	else {				
				// Each item keeps its trailing space after the split, e.g. "A ;;B " becomes "A "
				// and "B ".
				newsTitles = newsTitles + ";;" + c.getString(0) + " ";
			}
			
			counter++;
		}
		
		if (newsTitles != null) {					
				if (newsTitles.contains(";;")) {
					newsTitleItems = newsTitles.split(";;");		
				}	else {
					newsTitleItems[0] = newsTitles;
				}				
		}
	
		// Datum der News-Datensätze
		c = db.rawQuery("select db_news_datum from tbl_news", null);
		counter = 0;		
		
		while (c.moveToNext()) {
		
			if (counter == 0) {
				c.moveToPosition(0);
				newsDates = "";
				newsDates = newsDates + c.getString(0) + " ";
			}	else {				
				newsDates = newsDates + ";;" + c.getString(0) + " ";
			}
			
			counter++;
		}
		
		if (newsDates != null) {					
				if (newsDates.contains(";;")) {
					newsDateItems = newsDates.split(";;");		
				}	else {
					newsDateItems[0] = newsDates;
				}				
		}		

		// Text der News-Datensätze
		c = db.rawQuery("select db_news_text from tbl_news", null);
		counter = 0;		
	
		while (c.moveToNext()) {
			
			if (counter == 0) {
				c.moveToPosition(0);
				newsTexts = "";
				newsTexts = newsTexts + c.getString(0) + " ";
			}	else {				
				newsTexts = newsTexts + ";;" + c.getString(0) + " ";
			}
			
			counter++;
		}
	
		if (newsTexts != null) {					
			if (newsTexts.contains(";;")) {
				newsTextItems = newsTexts.split(";;");		
			}	else {
				newsTextItems[0] = newsTexts;
			}				
		}	
			
		// Detailtext der News-Datensätze
		c = db.rawQuery("select db_news_detail_text from tbl_news", null);
		counter = 0;		
	
		while (c.moveToNext()) {
			
			if (counter == 0) {
				c.moveToPosition(0);
				newsDetailTexts = "";
				newsDetailTexts = newsDetailTexts + c.getString(0) + " ";
			}	else {				
				newsDetailTexts = newsDetailTexts + ";;" + c.getString(0) + " ";
			}
			
			counter++;
		}
	
		if (newsDetailTexts != null) {					
			if (newsDetailTexts.contains(";;")) {
				newsDetailItems = newsDetailTexts.split(";;");		
			}	else {
				newsDetailItems[0] = newsDetailTexts;
			}				
		}		
				
		// Bildnamen der News-Datensätze
		c = db.rawQuery("select db_news_bildname from tbl_news", null);
		counter = 0;		
	
		while (c.moveToNext()) {
				
			String zeile;
				
			if (c.getString(0).toString().equals("")) {
				zeile = " ";
			}	else {
				zeile = c.getString(0).toString();
			}
				
			if (counter == 0) {
				c.moveToPosition(0);
				newsImageNames = zeile;
			}	else {				
				newsImageNames = newsImageNames + "," + zeile;
			}
				
			counter++;
		}
				
		if (newsImageNames != null) {				
			if (newsImageNames.contains(",")) {		
				newsImageItems = newsImageNames.split(",");	
				
				if (newsImageItems.length == 0) {					
				int size = 0;
				for (int i = 0; i < newsImageNames.length(); i++){							
					char search = newsImageNames.charAt(i);						    
					if (search == ',') size ++;					
				}					
				// Bilderanz + 1
				size ++;
				String blanks = "";
				for(int i = 0; i < size; i++) {
					if (i == 0) {
						blanks = " ";
					}	else {
						blanks = blanks + ", ";
					}
				}					   
				// String in Array übertragen
				newsImageItems = blanks.split(",");	
				}
			
			} 
			else {
				newsImageItems[0] = newsImageNames;
			}
		}		
					
		db.close();
		c.close();
		
	}
	
	private boolean checkCounterTable(Context con) {
		
		boolean exists = false;		
		
		try {
			
			dbHelper = new DatabaseHelper(con);
			dbHelper.openDatabase();
			db = dbHelper.getWritableDatabase();
			
			// True only when the counter query returns at least one row; a missing table or any
			// other exception is swallowed and yields false.
			c = db.rawQuery("select db_news_zaehler from tbl_zaehler", null);
			
			if (c.getCount() != 0) {
				exists = true;
			}
	
		} catch (Exception e) {
		}
		
		return exists;
		
	}	
		
	private void loadServices(Context con) {
		
		dbHelper = new DatabaseHelper(con);
		db = dbHelper.getReadableDatabase();
		
		// Titles and dates follow the same join-then-reread steps as loadEvents.
		c = db.rawQuery("select db_sa_ueberschrift from tbl_serviceaktionen", null);
		int counter = 0;		
		
		// Überschriften der Serviceaktionen-Datensätze
		while (c.moveToNext()) {
		
			if (counter == 0) {
				c.moveToPosition(0);
				saTitles = "";
				saTitles = saTitles + c.getString(0) + " ";
			}	else {				
				saTitles = saTitles + ";" + c.getString(0) + " ";
			}
			
			counter++;
		}
		
		if (saTitles != null) {					
				if (saTitles.contains(";")) {
					saTitleItems = columnItems(db, "select db_sa_ueberschrift from tbl_serviceaktionen");		
				}	else {
					saTitleItems[0] = saTitles;
				}				
		}
		
		// Datum der Serviceaktionen-Datensätze
		c = db.rawQuery("select db_sa_datum from tbl_serviceaktionen", null);
		counter = 0;		
		
		while (c.moveToNext()) {
		
			if (counter == 0) {
				c.moveToPosition(0);
				saDates = "";
				saDates = saDates + c.getString(0) + " ";
			}	else {				
				saDates = saDates + ";" + c.getString(0) + " ";
			}
			
			counter++;
		}
		
		if (saDates != null) {					
				if (saDates.contains(";")) {
					saDateItems = columnItems(db, "select db_sa_datum from tbl_serviceaktionen");		
				}	else {
					saDateItems[0] = saDates;
				}				
		}		
		
		// Leere Markierungen je Datensatz aus dem Datums-Cursor
		c.moveToPosition(0);
		counter = 0;		
		
		while (c.moveToNext()) {
		
			if (counter == 0) {
				c.moveToPosition(0);
				saRowMarks = " ";
			}	else {				
				saRowMarks = saRowMarks + "; ";
			}
			
			counter++;
		}
		
		if (saRowMarks != null) {					
				if (saRowMarks.contains(";")) {
					saMarkItems = saRowMarks.split(";");		
				}	else {
					saMarkItems[0] = saRowMarks;
				}				
		}				
		
		// Text der Serviceaktionen-Datensätze
		c = db.rawQuery("select db_sa_text from tbl_serviceaktionen", null);
		// Only the row count of db_sa_text is used: each row adds a blank item the same way as the
		// marks, and the text values themselves are not read.
		c.moveToPosition(0);
		counter = 0;		
	
		while (c.moveToNext()) {
			
			if (counter == 0) {
				c.moveToPosition(0);
				saTexts = " ";
			}	else {				
				saTexts = saTexts + "; ";
			}
			
			counter++;
		}
	
		if (saTexts != null) {					
			if (saTexts.contains(";")) {
				saTextItems = saTexts.split(";");		
			}	else {
				saTextItems[0] = saTexts;
			}				
		}			
		
		// Bildnamen der Serviceaktionen-Datensätze
		c = db.rawQuery("select db_sa_bildname from tbl_serviceaktionen", null);
		counter = 0;		
	
		while (c.moveToNext()) {
				
			String zeile;
				
			if (c.getString(0).toString().equals("")) {
				zeile = " ";
			}	else {
				zeile = c.getString(0).toString();
			}
				
			if (counter == 0) {
				c.moveToPosition(0);
				saImageNames = zeile;
			}	else {				
				saImageNames = saImageNames + "," + zeile;
			}
				
			counter++;
		}
				
		if (saImageNames != null) {				
			if (saImageNames.contains(",")) {		
				saImageItems = saImageNames.split(",");	
				
				if (saImageItems.length == 0) {					
				int size = 0;
				for (int i = 0; i < saImageNames.length(); i++){							
					char search = saImageNames.charAt(i);						    
					if (search == ',') size ++;					
				}					
				// Bilderanz + 1
				size ++;
				String blanks = "";
				for(int i = 0; i < size; i++) {
					if (i == 0) {
						blanks = " ";
					}	else {
						blanks = blanks + ", ";
					}
				}					   
				// String in Array übertragen
				saImageItems = blanks.split(",");	
				}
			
			} 
			else {
				saImageItems[0] = saImageNames;
			}
		}		
					
		db.close();
		c.close();		
		
	}	
	
	// One column's values row by row, each with the trailing space the joined strings give it;
	// the list widget's factory reads its columns the same way.
	static String[] columnItems(SQLiteDatabase db, String query) {
		Cursor cur = db.rawQuery(query, null);
		// The array is sized from getCount, so each row fills exactly one slot.
		String[] items = new String[cur.getCount()];
		for (int i = 0; cur.moveToNext(); i++) {
			items[i] = cur.getString(0) + " ";
		}
		cur.close();
		return items;
	}
	
	protected boolean isNetworkAvailable(Context con) {
		ConnectivityManager connectivityManager 
		      = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// True whenever the system reports an active network.
		return activeNetworkInfo != null;		
	}
	
	private void startUpdateService(Context con) {

		AppWidgetManager widgetManager = AppWidgetManager.getInstance(con);
		ComponentName widgets = new ComponentName(con, MyWidgetProvider_4x2.class);
		
		int[] widgetIds = widgetManager.getAppWidgetIds(widgets);
			
			// Starts the service only when widgets of this provider exist; the ids go along as an
			// extra, while the service also queries the ids itself.
			if (widgetIds.length != 0) {
			
			Intent startIntent = new Intent(con, MyWidgetProviderService.class);
			startIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
			con.startService(startIntent);

		}
	}
	
}
