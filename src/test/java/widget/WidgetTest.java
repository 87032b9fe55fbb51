package widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.kbm.R;
import com.obrenix.AppStart;

import datenbank.DatabaseHelper;
import datenbank.GlobaleDaten;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	/**
	 * The widget is placed and configured for the parked vehicles in the dark layout; its service draws it, its list
	 * holds every parked vehicle (all ids are sent to the server), a tap on a row opens that vehicle's detail, and the
	 * app's update broadcast refreshes it.
	 */
	@Test
	public void parkplatzWidget() throws Exception {
		GlobaleDaten app = (GlobaleDaten) RuntimeEnvironment.getApplication();
		AppDriver driver = new AppDriver();
		AppStart.bisZumErstenDialog(driver);
		SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
		db.execSQL("insert into tbl_parkplatz(db_fzg) values (?)", new Object[] {"200417"});
		db.execSQL("insert into tbl_parkplatz(db_fzg) values (?)", new Object[] {"200422"});

		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		AppWidgetProviderInfo info = new AppWidgetProviderInfo();
		info.provider = new ComponentName(app, MyWidgetProvider_4x2.class);
		info.initialLayout = R.layout.widget_layout_4x2;
		shadowOf(manager).addBoundWidget(7, info);
		ConfigurationWidget konfiguration = (ConfigurationWidget) driver.launch(new Intent(app, ConfigurationWidget.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7));
		konfiguration.findViewById(R.id.function_5).performClick();
		konfiguration.findViewById(R.id.select_b).performClick();
		konfiguration.findViewById(R.id.button_ok).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(konfiguration).getResultCode());
		assertEquals(R.layout.widget_layout_4x2_dark + "::80::5::http://localhost:18080/fahrzeuge/",
				app.getSharedPreferences("widgetPrefs", 0).getString("7", ""));

		TextView status = (TextView) shadowOf(manager).getViewFor(7).findViewById(R.id.update_status);
		String vorher = status.getText().toString();
		Robolectric.buildService(MyWidgetProviderService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		AppStart.laufen(driver, () -> !((TextView) shadowOf(manager).getViewFor(7).findViewById(R.id.update_status)).getText().toString().equals(vorher));
		View widget = shadowOf(manager).getViewFor(7);
		assertEquals("Parkplatz", ((TextView) widget.findViewById(R.id.update_status)).getText().toString());

		Intent listenDienst = new Intent();
		listenDienst.putExtra("FUNKTION", "5");
		listenDienst.putExtra("LAYOUT", "1");
		listenDienst.putExtra("LINK", "http://localhost:18080/fahrzeuge/");
		ListWidgetFactory liste = (ListWidgetFactory) Robolectric.buildService(Listview_widget_service.class).create().get().onGetViewFactory(listenDienst);
		liste.onDataSetChanged();
		List<Map<String, String>> anfragen = driver.server.requests("fahrzeugliste");
		assertEquals("200417,200422", anfragen.get(anfragen.size() - 1).get("i_id[]"));
		assertEquals(2, liste.getCount());

		Intent tippen = new Intent("android.appwidget.action.APPWIDGET_ITEM_CLICK");
		tippen.putExtra("ITEM_POSITION", 1);
		tippen.putExtra("FUNKTION", "5");
		tippen.putExtra("PARKPLATZ", liste.response.toString());
		app.sendBroadcast(tippen.setClass(app, MyWidgetProvider_4x2.class));
		driver.runUntil("Detail", 30_000);
		assertEquals("200422", app.getVehicleData()[0]);

		app.sendBroadcast(new Intent("android.appwidget.action.UPDATE_FROM_APP").setClass(app, MyWidgetProvider_4x2.class));
		driver.step(100);
		assertEquals(MyWidgetProviderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
