/*
 * Save button handler for widget configuration. It needs both a chosen layout and a chosen
 * position, and shows a toast naming whichever is missing. It then takes the widget id from the
 * launching intent, picks a layout resource and saves the settings to shared preferences. Finally
 * it pushes an initial view, returns RESULT_OK, starts MyWidgetProviderService and finishes.
 */
package widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.kbm.R;

class SaveWidgetClickListener implements View.OnClickListener {

	final ConfigurationWidget widget;

	SaveWidgetClickListener(ConfigurationWidget widget) { this.widget = widget; }

	@Override
	public void onClick(View v) {

		//Widget speichern
		if(widget.selectedLayout != 0){
			if(widget.selectedPosition != 0){
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(widget.getApplicationContext());

				Bundle extras = widget.getIntent().getExtras();
				if (extras != null) {
					// If the extra is absent, the id becomes INVALID_APPWIDGET_ID; if there are no
					// extras at all, appWidgetId keeps its earlier value.
					widget.appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,AppWidgetManager.INVALID_APPWIDGET_ID);
				}

				// layout stays 0 when choice 1 is made for a widget not created from
				// widget_layout_4x2.
				int layout = 0;
				if(widget.selectedLayout == 1){
					if(appWidgetManager.getAppWidgetInfo(widget.appWidgetId).initialLayout == R.layout.widget_layout_4x2){
						layout = R.layout.widget_layout_4x2_dark;
					}
				}else if(widget.selectedLayout == 2){
					layout = appWidgetManager.getAppWidgetInfo(widget.appWidgetId).initialLayout;
				}

				widget.widgetPrefs = widget.getApplicationContext().getSharedPreferences("widgetPrefs", widget.getApplicationContext().MODE_PRIVATE);
				SharedPreferences.Editor settings = widget.widgetPrefs.edit();
				// Stored under the widget id: for example widget 7 with alpha 200, position 3 and
				// value v gives key "7" with value "<layout>::200::3::v".
				settings.putString("" + widget.appWidgetId, layout + "::" + widget.alpha + "::" + widget.selectedPosition + "::" + widget.selectedValue);
				settings.commit();

				RemoteViews rv = new RemoteViews(widget.getApplicationContext().getPackageName(), layout);
				appWidgetManager.updateAppWidget(widget.appWidgetId, rv);

				Intent resultValue = new Intent();
				resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget.appWidgetId);
				// Returning RESULT_OK with the id tells the widget host that configuration
				// succeeded, so the widget is kept.
				widget.setResult(Activity.RESULT_OK, resultValue);

				Intent i = new Intent(widget.getApplicationContext(), MyWidgetProviderService.class);
				i.putExtra("appWidgetIds", widget.appWidgetId);
				widget.startService(i);

				widget.finish();
			}else{
				Toast.makeText(widget.getApplicationContext(), widget.getString(R.string.keine_funktion), Toast.LENGTH_LONG).show();
			}
		}else{
			Toast.makeText(widget.getApplicationContext(), widget.getString(R.string.kein_layout), Toast.LENGTH_LONG).show();
		}

	}



}
