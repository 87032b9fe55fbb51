package com.obrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.d_2;
import com.kbm.R;

import datenbank.GlobaleDaten;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class RouteTest {

	/**
	 * A location's route button stores the address and opens the pre-screen; it shows the address of the current
	 * position once a fix comes in, and "Weiter" opens the map with the route from there, marked Start and Ziel.
	 */
	@Test
	public void routeVomStandortZumZiel() throws Exception {
		AppDriver driver = new AppDriver();
		AppStart.bisZumErstenDialog(driver);
		GlobaleDaten app = (GlobaleDaten) driver.current().getApplication();
		app.setMapValues(new String[] {"Marktplatz 1,73728,Esslingen am Neckar"}, new int[] {1});
		VorschaltseiteMap vorschalt = (VorschaltseiteMap) driver.launch(new Intent(app, VorschaltseiteMap.class));
		assertEquals("Marktplatz 1,73728,Esslingen am Neckar", ((TextView) vorschalt.findViewById(R.id.tv_ziel)).getText().toString());
		assertFalse(vorschalt.nextButton.isEnabled());

		Location hier = new Location(LocationManager.GPS_PROVIDER);
		hier.setLatitude(48.7922);
		hier.setLongitude(9.2290);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(hier);
		AppStart.laufen(driver, () -> vorschalt.nextButton.isEnabled());
		assertEquals("Mercedesstraße 48 70372 Stuttgart", ((TextView) vorschalt.findViewById(R.id.tv_adresse)).getText().toString());

		vorschalt.nextButton.performClick();
		MapMainActivity karte = (MapMainActivity) driver.runUntil("MapMainActivity", 30_000);
		TextView info = (TextView) karte.findViewById(R.id.tv_route_laden);
		AppStart.laufen(driver, () -> info.getText().toString().contains("Fahrzeit"));
		d_2 map = ((SupportMapFragment) karte.getSupportFragmentManager().findFragmentById(R.id.map)).V();
		assertEquals(2, map.markers.size());
		assertFalse(map.polylines.isEmpty());
	}
}
