/*
 * Runs an update check off the main thread. It reads the per-section counters from tbl_zaehler and
 * the customer row from tbl_kunde, then posts the counters with HttpPostClient to the configured
 * server. It reads the update field of the JSON reply and stores a found update in GlobaleDaten
 * before publishing progress.
 */
package net;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import datenbank.DataRepository;
import datenbank.DatabaseHelper;
import datenbank.GlobaleDaten;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdateCheckTask extends AsyncTask<Void, Integer, Void> {

	String updateMode,hash="",serverUrl="",updateFlag;
	SQLiteDatabase db;
	DatabaseHelper dbHelper;
	Cursor cursor;
	/**
	 * Thirteen slots, one per counter column read below. Slots still empty before sending are set
	 * to "0".
	 */
	String[] counters= {"","","","","","","","","","","","","",};
	DataRepository dataStore;
	GlobaleDaten appData;
	Context context;
	String lastUpdate;
	

	public UpdateCheckTask(Context context, GlobaleDaten appData) 
	{
		super();
		this.context=context;
		dataStore=new DataRepository(context);
		this.appData=appData;
	}

	// Publishes 1 when the server reports an update, otherwise 2
	protected Void doInBackground(Void... params) 
	{
		if (isOnline())
		{
			// The hash, the server address and the schnittstelle_mandant_id value all come from
			// string resources; the address is the server resource followed by the data path
			// resource.
			hash=""+context.getString(R.string.schnittstelle_hash);
			serverUrl=context.getString(R.string.schnittstelle_server)+context.getString(R.string.schnittstelle_server_daten);
			dbHelper=new DatabaseHelper(context);
			db=dbHelper.getWritableDatabase();
			cursor=db.rawQuery("select db_news_zaehler from tbl_zaehler",null);
			// This first query only tests whether tbl_zaehler has a row. Each column is then read
			// from row 0 by its own query.
			cursor.moveToPosition(0);
			if(cursor.getCount()!=0)
			{
				cursor=db.rawQuery("select db_news_zaehler from tbl_zaehler",null);
				cursor.moveToPosition(0);
				// Slot order: 0 news, 1 events, 2 serviceaktionen, 3 standorte, 4 premium, 5 asp,
				// 6 video, 7 galerie, 8 slideshow, 9 stammdaten, 10 einstellungen, 11 navigation,
				// 12 grafiken.
				counters[0]=cursor.getString(0);
				
				cursor=db.rawQuery("select db_events_zaehler from tbl_zaehler",null);
				cursor.moveToPosition(0);
				counters[1]=cursor.getString(0);
				
				cursor=db.rawQuery("select db_serviceaktionen_zaehler from tbl_zaehler",null);
				cursor.moveToPosition(0);
				counters[2]=cursor.getString(0);
				
				cursor=db.rawQuery("select db_standorte_zaehler from tbl_zaehler",null);
				cursor.moveToPosition(0);
				counters[3]=cursor.getString(0);
				
				cursor=db.rawQuery("select db_premium_zaehler from tbl_zaehler",null);
				cursor.moveToPosition(0);
				counters[4]=cursor.getString(0);
				
				cursor=db.rawQuery("select db_asp_zaehler from tbl_zaehler",null);
				cursor.moveToPosition(0);
				counters[5]=cursor.getString(0);
				
				cursor=db.rawQuery("select db_video_zaehler from tbl_zaehler",null);
				cursor.moveToPosition(0);
				counters[6]=cursor.getString(0);
				
				cursor=db.rawQuery("select db_galerie_zaehler from tbl_zaehler",null);
				cursor.moveToPosition(0);
				counters[7]=cursor.getString(0);
				
				cursor=db.rawQuery("select db_slideshow_zaehler from tbl_zaehler",null);
				cursor.moveToPosition(0);
				counters[8]=cursor.getString(0);
				
				cursor=db.rawQuery("select db_stammdaten_zaehler from tbl_zaehler",null);
				cursor.moveToPosition(0);
				counters[9]=cursor.getString(0);
				
				cursor=db.rawQuery("select db_einstellungen_zaehler from tbl_zaehler",null);
				cursor.moveToPosition(0);
				counters[10]=cursor.getString(0);
				
				cursor=db.rawQuery("select db_navigation_zaehler from tbl_zaehler",null);
				cursor.moveToPosition(0);
				counters[11]=cursor.getString(0);
				
				cursor=db.rawQuery("select db_grafiken_zaehler from tbl_zaehler",null);
				cursor.moveToPosition(0);
				counters[12]=cursor.getString(0);
			}

			cursor=db.rawQuery("select db_letztes_update from tbl_kunde",null);
			
			// When tbl_kunde has no row, lastUpdate and updateMode stay null.
			if(cursor.getCount()!=0)
			{
				cursor.moveToPosition(0);
				lastUpdate=cursor.getString(0);
				
				cursor=db.rawQuery("select db_updatemodus from tbl_kunde",null);
				cursor.moveToPosition(0);
				updateMode=cursor.getString(0);
			}
			
			// Empty counters are sent as "0", and that covers all thirteen when tbl_zaehler had no
			// row.
			for(int i=0;i<13;i++)
			{
				if(counters[i].equals(""))
				{
					counters[i]="0";
				}
			}

			try 
			{
				HttpPostClient client = new HttpPostClient();
				client.getBodyType();
				// LinkedHashMap keeps insertion order, so the form body lists aktion and hash
				// first and then the counters in the order below.
				Map<String,Object> map = new LinkedHashMap<String,Object>();
				
				map.put("aktion", "pruefe_update");	
				map.put("hash", ""+hash);
				map.put("m_id", ""+context.getString(R.string.schnittstelle_mandant_id));
				// Request names do not follow slot order: einstellungen takes slot 10,
				// ansprechpartner takes slot 5 (asp), and the rest follow the slot list above.
				map.put("einstellungen", ""+counters[10]);		
				map.put("ansprechpartner", ""+counters[5]);
				map.put("events", ""+counters[1]);
				map.put("fotogalerie", ""+counters[7]);
				map.put("news", ""+counters[0]);
				map.put("premium", ""+counters[4]);
				map.put("serviceaktion", ""+counters[2]);
				map.put("standorte", ""+counters[3]);
				map.put("videogalerie", ""+counters[6]);
				map.put("stammdaten", ""+counters[9]);
				map.put("slideshow", ""+counters[8]);
				map.put("navigation", ""+counters[11]);
				map.put("grafiken", ""+counters[12]);
				
				String serverData = null;
				
				serverData = client.post(context, new URL(serverUrl), map);
				
				if(serverData != null) {

					JSONObject object = new JSONObject(serverData);
					System.out.println("TEST="+object);
					// getString throws if the reply is not a JSON object or has no update field.
					// The catch below then ends the task without publishing anything.
					updateFlag = object.getString("update");

				}
				
				System.out.println("PRUEFE"+updateFlag);
				
				if(updateFlag.equals("1"))
				{
					// When the shared lastIndex is 1, the flag is not stored in appData and 2 is
					// published, the same as when there is no update.
					if(NavigationActivity.lastIndex!=1)
					{
						appData.setUpdateAvailable(true);
						publishProgress(1);	
					}
					else
					{
						publishProgress(2);
					}
				}
				else
				{
					publishProgress(2);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
		}
		else
		{
			// Without an active network there is no database work and no request, and 2 is
			// published at once.
			publishProgress(2);
		}
		
		return null;
	}
	protected boolean isOnline() 
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Counts as online whenever the system reports any active network.
        if(netInfo != null) 
        	return true;
        else
        	return false;
    }
}
