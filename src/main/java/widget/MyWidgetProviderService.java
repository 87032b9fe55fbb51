/*
 * Started service that refreshes every widget of the MyWidgetProvider_4x2 component once and then
 * stops itself. onStartCommand gets the widget manager and the private preferences. When at least
 * one widget exists, refreshWidgets reads each widget's stored settings and hands those with a
 * non-zero function to runUpdateTask. runUpdateTask restores the shared application data and runs
 * a WidgetUpdateTask. Two slide positions are read from preferences before the loop and written
 * back after it.
 */
package widget;

import android.annotation.SuppressLint;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.IBinder;

import datenbank.DataRepository;
import datenbank.GlobaleDaten;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MyWidgetProviderService extends Service {
	
	int[] widgetIds;
	int widgetCount, lastIndex, slideCount, widgetId;
	/**
	 * Default current slide position, used only while the preferences hold no stored value;
	 * lastIndex starts at 0 for the same reason.
	 */
	int currentIndex = 2;
	
	AppWidgetManager widgetManager;
	SharedPreferences prefs;
	Bitmap currentBitmap, lastBitmap;
	
	MyWidgetProviderService service;
	
	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {		
		
		service = this;
		widgetManager = AppWidgetManager.getInstance(this);		
		// widgetCount must be set before refreshWidgets runs, because getWidgetIds sizes its
		// result array from it.
		widgetCount = countWidgets(this);	
		
		prefs = getSharedPreferences("widgetPrefs", MODE_PRIVATE);		
		
		if (widgetCount != 0) {			
			refreshWidgets(intent);	
		}
			
		// stopSelf runs right after the update tasks are started; the tasks receive the
		// application context and this service as arguments.
		stopSelf();
		
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	private int countWidgets(Context con) {
		
		ComponentName thisWidget = new ComponentName(con, MyWidgetProvider_4x2.class);
		AppWidgetManager manager = AppWidgetManager.getInstance(con);
			
		int[] widgetIds = manager.getAppWidgetIds(thisWidget);
						
		return widgetIds.length;
	}
	
	/**
	 * Copies the pixels of original into a new bitmap of the same size in the given config by
	 * drawing it at the origin.
	 */
	final Bitmap convertBitmap(Bitmap original, Bitmap.Config config) {			

	    Bitmap bmp = Bitmap.createBitmap(original.getWidth(), original.getHeight(), config);
	    Canvas can = new Canvas(bmp);

	    Paint paint = new Paint();
	    paint.setColor(Color.BLACK);

	    can.drawBitmap(original, 0, 0, paint);

	    return bmp;
	}
	
	@SuppressLint("NewApi")
	private void refreshWidgets(Intent intent) {
		
		int layoutId,function,widgetId, typ;
		String layoutString, imageName;
		String preferenceString, bilderName;
		int foil;
			
		widgetIds = getWidgetIds();
		
		currentIndex = Integer.valueOf(prefs.getString("function_3_aktuelles", "" + currentIndex));
		lastIndex = Integer.valueOf(prefs.getString("function_3_letztes", "" + lastIndex));
		
		for (int i = 0; i < widgetIds.length; i++) {
			
			if (widgetIds[i] != 0) {
	
				widgetId = widgetIds[i];
				
				bilderName = "" + widgetId;
				
				// Stored value format is layoutId::typ::function::imageName; a widget never
				// configured falls back to its initial layout with typ 50, function 0 and image
				// name "0", and function 0 means no update task is started for it.
				preferenceString = "" + widgetManager.getAppWidgetInfo(widgetId).initialLayout + "::50::0::0";
				String[] singlePrefs = prefs.getString("" + widgetId, preferenceString).split("::");					

				if (singlePrefs.length >= 4) {

					layoutId = Integer.valueOf(singlePrefs[0]);
					typ = Integer.valueOf(singlePrefs[1]);
					function = Integer.valueOf(singlePrefs[2]);
					imageName = singlePrefs[3];	
					
					layoutString = getResources().getResourceEntryName(layoutId);		
					
					if (layoutString.contains("widget_layout_4x2")) {
					
						// Only layouts whose resource entry name contains widget_layout_4x2 reach
						// this point; foil is 0 while the widget still uses its initial layout and
						// 1 once another layout has been stored for it.
						foil = (widgetManager.getAppWidgetInfo(widgetId).initialLayout == layoutId) ? 0 : 1;
																			
						if (function != 0) {			
							
								runUpdateTask(service, widgetId, function, layoutId, foil, typ, imageName);
							
						}
					}
				}
			}		
		}		

		// aktuelle und letzte Position für Funktion 3 speichern
		SharedPreferences.Editor editor = prefs.edit();	
							
			editor.putString("function_3_aktuelles", "" + currentIndex);
			editor.putString("function_3_letztes", "" + lastIndex);
			
		editor.commit();		
	}
	
	private int[] getWidgetIds() {
		
		List<Integer> ids = new ArrayList<Integer>();
		int[] foundIds = new int[widgetCount];
		
		ComponentName thisWidget = new ComponentName(getApplicationContext(), MyWidgetProvider_4x2.class);
				
		int[] wIds = widgetManager.getAppWidgetIds(thisWidget);
		
		for (int i = 0; i < wIds.length; i++) {
			ids.add(wIds[i]);
		}
		
		for (int i = 0; i < ids.size(); i++) {
			foundIds[i] = ids.get(i);

		}
		
		return foundIds;
	}
	
	public void runUpdateTask(MyWidgetProviderService service, int idx, int function, int layoutId, int foil, int typ, String images) {
		
		DataRepository repository = new DataRepository(this.service);
		
		GlobaleDaten meineDaten = (GlobaleDaten) this.getApplication();		
		repository.restoreGlobaleDaten(meineDaten);
		
		new WidgetUpdateTask(this, getApplicationContext(), meineDaten, layoutId, function, foil, idx, images, typ).execute();
	}

}
