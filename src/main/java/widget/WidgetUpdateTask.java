/*
 * Redraws one home-screen widget when the inherited update check reports progress: values[0] of 1
 * shows the update notice, and any other value shows the function's status text. The function
 * number picks the icon. Function 3 instead runs a slideshow over numbered start images and keeps
 * its position in the service's preferences, so each redraw moves on. Other functions get a list
 * bound to Listview_widget_service. The slideshow indices, bitmaps, prefs and widgetManager are
 * shared with MyWidgetProviderService through its fields.
 */
package widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.kbm.R;

import datenbank.GlobaleDaten;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import net.UpdateCheckTask;

class WidgetUpdateTask extends UpdateCheckTask {

	/**
	 * A variant of 0 selects the _w icon drawables and any other value selects the _g ones; the
	 * variant is also sent to the list service as LAYOUT.
	 */
	final int variant;
	final String link;
	final int appWidgetId;
	/**
	 * Used as an index into functionStatus, so it must lie in 0–5; the value 3 is the slideshow.
	 */
	final int function;
	final int alpha;
	final int layoutId;

	final MyWidgetProviderService service;



	public WidgetUpdateTask(MyWidgetProviderService service, Context context, GlobaleDaten globaleListe, int layoutId, int function, int variant, int appWidgetId, String link, int alpha) {

		super(context, globaleListe);

		this.service = service;
		this.layoutId = layoutId;
		this.function = function;
		this.variant = variant;
		this.appWidgetId = appWidgetId;
		this.link = link;
		this.alpha = alpha;

	}




	@Override
	protected void onProgressUpdate(Integer... values) {

		String functionStatus[] = new String[]{"keine Funktion", "News", "Events", "Slideshow", "Serviceangebote", "Parkplatz"};


		RemoteViews rv;
		rv = new RemoteViews(service.getApplicationContext().getPackageName(), layoutId);

		Intent onItemClick = new Intent(service.getApplicationContext(), MyWidgetProvider_4x2.class);
		onItemClick.setAction("android.appwidget.action.APPWIDGET_ITEM_CLICK");
		// Both broadcasts go to MyWidgetProvider_4x2 with request code 0, and their different
		// actions keep the two PendingIntents distinct.
		PendingIntent onClickPendingIntent = PendingIntent.getBroadcast(service.getApplicationContext(), 0, onItemClick, PendingIntent.FLAG_UPDATE_CURRENT);
		rv.setPendingIntentTemplate(R.id.listView_widget, onClickPendingIntent);

		Intent intent = new Intent(service.getApplicationContext(), MyWidgetProvider_4x2.class);
		intent.setAction("android.appwidget.action.APPWIDGET_CLICK");
		PendingIntent clickPI = PendingIntent.getBroadcast(service.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		rv.setOnClickPendingIntent(R.id.widget_content, clickPI);
		rv.setOnClickPendingIntent(R.id.widget_app, clickPI);

		String updateStatus;
		int updateIcon;
		if (values[0] == 1) {
			rv.setViewVisibility(R.id.update_icon, View.VISIBLE);
			updateStatus = "Es ist ein Update vorhanden!";

		} else {
			rv.setViewVisibility(R.id.update_icon, View.INVISIBLE);
			updateStatus = functionStatus[function];
		}
		rv.setTextViewText(R.id.update_status, updateStatus);
		// widget_content is hidden by default, and only the slideshow branch shows it again.
		rv.setViewVisibility(R.id.widget_content, View.INVISIBLE);

		//Funktionen
		if (function == 1) {
			if (variant == 0) {
				updateIcon = R.drawable.widget_news_w;
			} else {
				updateIcon = R.drawable.widget_news_g;
			}
			rv.setImageViewResource(R.id.widget_icon, updateIcon);

		} else if (function == 2) {
			if (variant == 0) {
				updateIcon = R.drawable.widget_events_w;
			} else {
				updateIcon = R.drawable.widget_events_g;
			}
			rv.setImageViewResource(R.id.widget_icon, updateIcon);

		} else if (function == 3) {
			rv.setViewVisibility(R.id.widget_content, View.VISIBLE);
			if (variant == 0) {
				updateIcon = R.drawable.widget_slideshow_w;
			} else {
				updateIcon = R.drawable.widget_slideshow_g;
			}

			rv.setImageViewResource(R.id.widget_icon, updateIcon);

			//SLIDER
			service.widgetId = appWidgetId;
			service.currentIndex = Integer.valueOf(service.prefs.getString("function_3_aktuelles","2"));
			service.lastIndex = Integer.valueOf(service.prefs.getString("function_3_letztes","0"));
			service.slideCount = 1;

			// counts the existing start images; slideCount ends one past the last image
			for(int a=1;a<=service.slideCount;a++){
				File file = new File(service.getFilesDir() + "/image_pakage_data_grunddaten/startbilder/"+a+"@2x.png");
				if(file.exists()){
					service.slideCount++;
				}
			}

			// Wraps to the first slide after the last one: slideCount 4 (images 1–3) turns
			// currentIndex 4 into 1.
			if(service.currentIndex >= service.slideCount){
				service.currentIndex = 1;
			}

			// The previous slide, wrapping from 1 to the last image: with three images,
			// currentIndex 1 gives 3 and currentIndex 3 gives 2.
			service.lastIndex = (service.currentIndex == 1) ? service.slideCount -1 : service.currentIndex -1;

			// lastIndex is 0 only when no start images exist (slideCount 1, currentIndex reset to
			// 1).
			if (service.lastIndex == 0) {
				rv.setViewVisibility(R.id.layout_slider,View.INVISIBLE);
				rv.setViewVisibility(R.id.layout_slider_fit_center,View.INVISIBLE);
				rv.setViewVisibility(R.id.layout_no_data, View.VISIBLE);

			} else {
				rv.setViewVisibility(R.id.layout_no_data, View.INVISIBLE);
				InputStream inputStream1 = null;
				InputStream inputStream2 = null;

				try {
					// currentBitmap is decoded from the lastIndex image and lastBitmap from the
					// currentIndex image, and the service converts both to RGB_565.
					inputStream1 = new FileInputStream(service.getFilesDir() + "/image_pakage_data_grunddaten/startbilder/" + service.lastIndex + "@2x.png");
					service.currentBitmap = service.convertBitmap(BitmapFactory.decodeStream(inputStream1, null, null), Bitmap.Config.RGB_565);

					inputStream2 = new FileInputStream(service.getFilesDir() + "/image_pakage_data_grunddaten/startbilder/" + service.currentIndex + "@2x.png");
					service.lastBitmap = service.convertBitmap(BitmapFactory.decodeStream(inputStream2, null, null), Bitmap.Config.RGB_565);

				} catch (FileNotFoundException e) {
					// This decrement cancels the increment below, so a missing image leaves
					// currentIndex unchanged for the next redraw.
					service.currentIndex--;
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					closeStream(inputStream1);
					closeStream(inputStream2);
				}

				service.currentIndex++;
				// One specific package name fills the fit-center pair and hides the normal slider;
				// every other package fills the normal pair and hides the fit-center slider.
				if(service.getString(R.string.packagename).equals("com.example.carshop")){
					rv.setImageViewBitmap(R.id.aktuell_fit_center, service.currentBitmap);
					rv.setImageViewBitmap(R.id.letzt_fit_center, service.lastBitmap);
					rv.setViewVisibility(R.id.layout_slider,View.INVISIBLE);

				}else{
					rv.setImageViewBitmap(R.id.aktuell, service.currentBitmap);
					rv.setImageViewBitmap(R.id.letzt, service.lastBitmap);
					rv.setViewVisibility(R.id.layout_slider_fit_center,View.INVISIBLE);
				}
			}
			// The next update goes on from the positions reached here.
			service.prefs.edit().putString("function_3_aktuelles", "" + service.currentIndex).putString("function_3_letztes", "" + service.lastIndex).commit();

		} else if (function == 4) {
			if (variant == 0) {
				updateIcon = R.drawable.widget_angebote_w;
			} else {
				updateIcon = R.drawable.widget_angebote_g;
			}
			rv.setImageViewResource(R.id.widget_icon, updateIcon);

		} else if (function == 5) {
			if (variant == 0) {
				updateIcon = R.drawable.widget_parkplatz_w;
			} else {
				updateIcon = R.drawable.widget_parkplatz_g;
			}
			rv.setImageViewResource(R.id.widget_icon, updateIcon);
		}

		Intent clickIntent = new Intent(service.getApplicationContext(), Listview_widget_service.class);
		clickIntent.putExtra("FUNKTION","" + function);
		clickIntent.putExtra("LAYOUT","" + variant);
		clickIntent.putExtra("LINK","" + link);
		// Using the intent's own URI as its data keeps intents with different function, variant or
		// link distinct, because intent matching ignores extras.
		clickIntent.setData(Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME)));

		rv.setInt(R.id.bg_widget, "setAlpha", alpha);

		// The slideshow has no list; every other function binds listView_widget to the list
		// service, shows layout_no_data while the list is empty, and requests a data reload.
		if (function != 3) {
			rv.setRemoteAdapter(appWidgetId, R.id.listView_widget, clickIntent);
			rv.setEmptyView(R.id.listView_widget, R.id.layout_no_data);
			service.widgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView_widget);
		}

		service.widgetManager.updateAppWidget(appWidgetId, rv);

	}

	/**
	 * Closes a stream that may be null and only prints errors from close, so the second close in
	 * the finally block still runs.
	 */
	private static void closeStream(InputStream stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}



}
