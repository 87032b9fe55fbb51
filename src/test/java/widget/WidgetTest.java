/*
 * Places the app's home-screen widget as a launcher would and checks what its list shows and where
 * its rows lead. widget binds a widget id, runs the configuration screen and starts the update
 * service. It then hosts the widget in a plain activity and fills the widget's list by calling the
 * list service's factory directly. The two tests first create data in the app, a parked vehicle or
 * the service offers, and then tap a row.
 */
package widget;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.kbm.R;
import com.obrenix.AppStart;
import com.obrenix.aktuelles.News;
import com.obrenix.service.Ablauf;
import com.obrenix.verkauf.Detail;

import datenbank.GlobaleDaten;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest {

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * The launcher places the widget and opens its configuration: that function, dark; the widget's service draws it,
	 * showing the function's name, and the launcher hosts it with its list's rows. Returns the list.
	 */
	static ListView widget(AppDriver driver, int funktion, String name) throws Exception {
		GlobaleDaten app = (GlobaleDaten) RuntimeEnvironment.getApplication();
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		AppWidgetProviderInfo info = new AppWidgetProviderInfo();
		info.provider = new ComponentName(app, MyWidgetProvider_4x2.class);
		info.initialLayout = R.layout.widget_layout_4x2;
		// Registers widget id 7 as bound to the 4x2 provider with its initial layout, so the
		// manager can later render views for that id.
		shadowOf(manager).addBoundWidget(7, info);
		// The configuration screen is launched with the widget id as an extra, as a launcher does
		// after binding.
		ConfigurationWidget konfiguration = (ConfigurationWidget) driver.launch(new Intent(app, ConfigurationWidget.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7));
		tap(konfiguration.findViewById(funktion));
		tap(konfiguration.findViewById(R.id.select_b));
		AppDriver.screenshot(konfiguration, "widget_konfiguration");
		tap(konfiguration.findViewById(R.id.button_ok));
		// RESULT_OK confirms that the configuration accepted the choice.
		assertEquals(Activity.RESULT_OK, shadowOf(konfiguration).getResultCode());

		// the widget's service draws it
		Robolectric.buildService(MyWidgetProviderService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		// The service updates the widget asynchronously; the widget counts as drawn once its
		// status line shows the function's name.
		AppStart.laufen(driver, () -> text(shadowOf(manager).getViewFor(7).findViewById(R.id.update_status)).equals(name));
		View widget = shadowOf(manager).getViewFor(7);

		// the launcher hosts the widget and fills its list as a host does through the adapter intent the provider set:
		// binds the list service with it and has the factory load its rows (Robolectric's list adapter never calls
		// onDataSetChanged, so the provider's RemoteViews can't fill the list under it)
		Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
		AppWidgetHostView platz = new AppWidgetHostView(launcher);
		platz.addView(widget);
		launcher.setContentView(platz);
		// The RemoteViews last set for id 7 are read from the shadow manager's private fields, and
		// their action list is searched for the adapter intent the provider set on the list.
		RemoteViews gesetzt = ReflectionHelpers.getField(((Map<?, ?>) ReflectionHelpers.getField(shadowOf(manager), "widgetInfos")).get(7), "lastRemoteViews");
		Intent listenDienst = null;
		for (Object aktion : (List<?>) ReflectionHelpers.getField(gesetzt, "mActions"))
			if (aktion.getClass().getSimpleName().equals("SetRemoteViewsAdapterIntent")) listenDienst = ReflectionHelpers.getField(aktion, "mIntent");
		// The adapter intent must name the list service. If the provider set none, listenDienst
		// stays null and this line throws.
		assertEquals(Listview_widget_service.class.getName(), listenDienst.getComponent().getClassName());
		// The service is created and bound with that intent, and its factory is loaded once, as a
		// host does before asking for rows.
		RemoteViewsService.RemoteViewsFactory fabrik = Robolectric.buildService(Listview_widget_service.class, listenDienst).create().bind().get().onGetViewFactory(listenDienst);
		fabrik.onDataSetChanged();
		RemoteViews.RemoteCollectionItems.Builder reihen = new RemoteViews.RemoteCollectionItems.Builder();
		// Each row the factory builds is copied into the collection items with its position as id,
		// keeping the factory's view type count.
		for (int i = 0; i < fabrik.getCount(); i++) reihen.addItem(i, fabrik.getViewAt(i));
		RemoteViews liste = new RemoteViews(app.getPackageName(), gesetzt.getLayoutId());
		liste.setRemoteAdapter(R.id.listView_widget, reihen.setViewTypeCount(fabrik.getViewTypeCount()).build());
		// A fresh RemoteViews on the same layout carries only the list adapter. Reapplying it onto
		// the hosted widget view fills the list in place.
		liste.reapply(app, widget);
		driver.step(100);
		AppDriver.screenshot(launcher, "widget_" + name.toLowerCase());
		return widget.findViewById(R.id.listView_widget);
	}

	/**
	 * A vehicle parked on its detail page shows in the widget for the parked vehicles: the launcher places and
	 * configures the widget, draws its list through the app's list factory, and a tap on the row opens that vehicle.
	 */
	@Test
	public void geparktesFahrzeugImWidget() throws Exception {
		Ablauf ablauf = new Ablauf();
		AppDriver driver = ablauf.driver;
		Activity suche = ablauf.menue("Verkauf", "Fahrzeuge", "Fahrzeugsuche");
		AppStart.laufen(driver, () -> text(suche.findViewById(R.id.textAnzahl_Fahrzeuge)).equals("10"));
		tap(suche.findViewById(R.id.btnSuchen));
		ListView fahrzeuge = driver.runUntil("Fahrzeugliste", 30_000).findViewById(android.R.id.list);
		AppStart.laufen(driver, () -> fahrzeuge.getChildCount() > 1);
		// row 0 is the sort header, row 1 the first vehicle
		tap(fahrzeuge.getChildAt(1));
		Detail detail = (Detail) driver.runUntil("Detail", 30_000);
		AppStart.laufen(driver, () -> !text(detail.findViewById(R.id.detailBez)).equals(""));
		tapInSight(detail.findViewById(R.id.btn_parken1));

		// function_5 selects the parked-vehicle widget, which the status line confirms with its
		// name Parkplatz.
		ListView zeilen = widget(driver, R.id.function_5, "Parkplatz");
		// The list holds a single child: the one vehicle parked above.
		assertEquals(1, zeilen.getChildCount());
		assertEquals("Volkswagen Golf 1.5 TSI Comfortline", text(zeilen.getChildAt(0).findViewById(R.id.Bezeichnung)));

		// a tap on the row opens the parked vehicle's detail
		tap(zeilen.getChildAt(0));
		driver.step(100);
		Activity geoeffnet = driver.runUntil("Detail", 30_000);
		// A new Detail instance shows that the row launched a screen rather than returning to the
		// one already open.
		assertNotSame(detail, geoeffnet);
		AppStart.laufen(driver, () -> text(geoeffnet.findViewById(R.id.detailBez)).equals("Volkswagen Golf 1.5 TSI Comfortline"));
	}

	/** A service offer tapped in the widget after another screen of the app was used opens with its title and its PDF. */
	@Test
	public void serviceangebotImWidget() throws Exception {
		com.obrenix.aktuelles.Ablauf ablauf = new com.obrenix.aktuelles.Ablauf();
		// function_4 picks the service offers. The widget is set up on the first Ablauf's driver
		// and its list is kept across the restart below.
		ListView zeilen = widget(ablauf.d, R.id.function_4, "Serviceangebote");
		// the app started again and another of its screens used before the tap
		ablauf = new com.obrenix.aktuelles.Ablauf();
		ablauf.oeffne("Aktuelles", "News", News.class);
		// the widget's rows and the detail it fills end their texts in a space
		assertEquals("Gebrauchtwagen-Wochen", text(zeilen.getChildAt(1).findViewById(R.id.Bezeichnung)).trim());
		// The activities this tap starts are picked up by whichever driver steps next, here the
		// second one, since both drain the same application's started intents.
		tap(zeilen.getChildAt(1));
		// the detail hands the viewer the offer's PDF, its title in it
		Intent viewer = ablauf.fremderAufruf();
		assertEquals("Gebrauchtwagen-Wochen", text(ablauf.d.runUntil("ServiceangeboteDetail", 30_000).findViewById(R.id.ueberschrift)).trim());
		assertEquals("application/pdf", viewer.getType());
		// The PDF is read as ISO-8859-1 so every byte maps to one char, and the title must appear
		// as a parenthesised PDF string.
		assertTrue(new String(Files.readAllBytes(Paths.get(viewer.getData().getPath())), StandardCharsets.ISO_8859_1).contains("(Gebrauchtwagen-Wochen)"));
	}
}
