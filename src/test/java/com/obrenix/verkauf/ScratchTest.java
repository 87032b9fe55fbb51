package com.obrenix.verkauf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.kbm.R;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import datenbank.GlobaleDaten;
import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
@Config(application = GlobaleDaten.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchTest {
	@Test
	public void explore() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Fahrzeugsuche suche = app.oeffne(Fahrzeugsuche.class);
		app.warte(() -> !((TextView) suche.findViewById(R.id.textAnzahl_Fahrzeuge)).getText().toString().equals(""));
		VerkaufApp.klicke(suche.findViewById(R.id.btnSuchen));
		Fahrzeugliste liste = app.bis(Fahrzeugliste.class);
		app.warte(() -> liste.vehicles.size() > 0);
		System.out.println("ROWS " + liste.vehicles.size() + " footer=" + liste.footerView.getVisibility());
		// sort
		VerkaufApp.klicke(liste.sortHeaderButton);
		for (int i = 0; i < 10; i++) app.driver.step(100);
		System.out.println("POPUP " + liste.popupLayout.getVisibility());
		((WheelView) liste.findViewById(R.id.WebViewSpinner)).setCurrentItem(1);
		VerkaufApp.klicke(liste.findViewById(R.id.radioAb));
		VerkaufApp.klicke(liste.findViewById(R.id.fertig));
		for (int i = 0; i < 30; i++) app.driver.step(100);
		java.util.List<java.util.Map<String, String>> req = app.driver.server.requests("fahrzeugliste");
		System.out.println("SORT " + req.get(req.size() - 1).get("sort") + " popup=" + liste.popupLayout.getVisibility() + " first=" + liste.vehicles.get(0).getFirstName());
		AppDriver.screenshot(liste, "scratch_sorted");
		// compare
		VerkaufApp.klicke(liste.sortButton);
		for (int i = 0; i < 10; i++) app.driver.step(100);
		System.out.println("STEP " + liste.animationStep + " mode=" + liste.animationMode + " flag5=" + liste.appData.getFeatureFlags()[5]);
		ListView lv = liste.listView;
		lv.performItemClick(lv, 1, 1);
		lv.performItemClick(lv, 2, 2);
		System.out.println("VERGLEICH " + liste.getSharedPreferences("fahrzeug_vergleich", 0).getAll());
		VerkaufApp.klicke(liste.sortButton);
		for (int i = 0; i < 60; i++) app.driver.step(100);
		System.out.println("COMPARE popup=" + liste.comparePopupLayout.getVisibility() + " pages=" + (liste.pager.getAdapter() == null ? -1 : liste.pager.getAdapter().getCount()) + " title0=" + liste.vehicleTitles[0]);
		AppDriver.screenshot(liste, "scratch_compare");
		VerkaufApp.klicke(liste.compareFinishButton);
		for (int i = 0; i < 30; i++) app.driver.step(100);
		System.out.println("AFTER popup=" + liste.comparePopupLayout.getVisibility());
		// detail
		lv.performItemClick(lv, 2, 2);
		Detail detail = app.bis(Detail.class);
		for (int i = 0; i < 50; i++) app.driver.step(100);
		AppDriver.screenshot(detail, "scratch_detail");
		System.out.println("DETAIL pos=" + detail.position + " ids=" + java.util.Arrays.toString(detail.ids) + " REACHED " + app.driver.names());
	}
}
