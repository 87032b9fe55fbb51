/*
 * Watches for beacons and, when one is passed to updateBeacon, asks the server which vehicle
 * belongs to it and then offers that vehicle in a PushAlert screen. onCreate connects
 * beaconManager and registers the region, monitoring and ranging listeners, each given this
 * service. A lookup runs as a chain: updateBeacon stores the beacon identifiers, BeaconLookupTask
 * posts them and stores fahrzeugId, and VehicleAlertTask fetches the vehicle details and builds
 * alertIntent. The ready flag lets only one chain run at a time, and the fields carry data from
 * step to step.
 */
package com.obrenix;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.IBinder;

import b.a.a.b_2;
import b.a.a.d_2;

import com.obrenix.verkauf.Detail;
import com.kbm.R;

import datenbank.DataRepository;
import datenbank.GlobaleDaten;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.HttpPostClient;

import org.json.JSONObject;

public class BeaconsMonitoringService extends Service {

    d_2 beaconManager;
    ArrayList<b_2> beacons = new ArrayList<>();
    Intent alertIntent;
    GlobaleDaten daten;
    String beaconUuid,
            beaconMajor,
            beaconMinor,
            fahrzeugId,
            bildId,
            marke,
            modell,
            modellVariante,
            anzBilder;
    /**
     * Cleared by updateBeacon when a chain starts and set again when there is no network, when the
     * lookup does not end with status 1, or after VehicleAlertTask finishes; beacons reported
     * while it is false are ignored.
     */
    boolean ready = true;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        beaconManager = new d_2(getBaseContext());
        // daten is the application object, so the activity history and vehicle data checked before
        // showing the alert are shared with the app's screens.
        daten = (GlobaleDaten) getApplication();
        new DataRepository(BeaconsMonitoringService.this).restoreGlobaleDaten(daten);

        beaconManager.connect(new BeaconRegionStarter(this));
        beaconManager.setMonitoringListener(new BeaconRangingCallback(this));
        beaconManager.setRangingListener(new BeaconRangeListener(this));

    }

    @Override
    public void onDestroy() {
        if (beaconManager != null) {
            beaconManager.disconnect();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; this method
        // does not read the intent.
        return Service.START_STICKY;
    }

    /**
     *
     * @param beacon merken und anfrage stellen, falls gestattet
     */
    final void updateBeacon(b_2 beacon) {
        if (ready) {
            beaconMajor = beacon.getMajor() + "";
            beaconMinor = beacon.getMinor() + "";
            beaconUuid = beacon.getProximityUUID() + "";
            ready = false;
            // Without a network no task starts, so ready is restored at once and the next reported
            // beacon can try again.
            if (isNetworkAvailable()) {
                new BeaconLookupTask().execute();
            } else {
                ready = true;
            }
        }

    }

    protected boolean isNetworkAvailable() {
        boolean isAvailable;

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        // Any active network entry counts as available; whether it is actually connected is not
        // checked.
        isAvailable = networkInfo != null;

        return (isAvailable);
    }

    /**
     * First step of the chain: posts the beacon identifiers and reports the server status to
     * onProgressUpdate, which runs on the UI thread.
     */
    public class BeaconLookupTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {

            try {

                HttpPostClient httpClient = new HttpPostClient();
                httpClient.getBodyType();

                Map<String, Object> postParameters = new LinkedHashMap<>();

                postParameters.put("aktion", "ibeacon_fahrzeug_abrufen");
                postParameters.put("hash", daten.getApiAccess()[1]);
                postParameters.put("m_id", getString(R.string.schnittstelle_mandant_id));
                postParameters.put("i_beacon_uuid", beaconUuid);
                postParameters.put("i_beacon_major", beaconMajor);
                postParameters.put("i_beacon_minor", beaconMinor);

                String response = httpClient.post(BeaconsMonitoringService.this,
                        new URL(daten.getApiAccess()[0]), postParameters);

                if (response != null) {
                    JSONObject obj = new JSONObject(response);

                    try {
                        String status = obj.getString("status");
                        // Only status "1" carries a vehicle id; if fahrzeug_id is then missing,
                        // getString throws and status 2 is reported instead.
                        if (status.equals("1")) {
                            fahrzeugId = obj.getString("fahrzeug_id");
                        }
                        // Example: status "1" gives 1 and "0" gives 0, while a non-numeric status
                        // makes parseInt throw, which the catch turns into 2.
                        publishProgress(Integer.parseInt(status));
                    } catch (Exception e) {
                        e.printStackTrace();
                        publishProgress(2);
                    }
                } else {
                    publishProgress(2);
                }
            } catch (Exception e) {
                // Any failure, such as a bad URL, a network error or a response that is not JSON,
                // is reported as status 2 so ready is reset.
                publishProgress(2);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... s) {

            int status = s[0];

            if (status == 1 && isNetworkAvailable()) {
                new VehicleAlertTask().execute();
            } else {
                ready = true;
            }
        }
    }

    /**
     * Second step: fetches the details of vehicle fahrzeugId, builds alertIntent from them and
     * decides on the UI thread whether to show it.
     */
    public class VehicleAlertTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {

            try {
                HttpPostClient httpClient = new HttpPostClient();
                httpClient.getBodyType();

                Map<String, Object> postParameters = new LinkedHashMap<>();

                postParameters.put("aktion", "fahrzeugliste");
                postParameters.put("hash", daten.getApiAccess()[1]);
                postParameters.put("m_id", getString(R.string.schnittstelle_mandant_id));
                postParameters.put("sort", "0");
                postParameters.put("i_id[]", fahrzeugId);

                String response = httpClient.post(BeaconsMonitoringService.this,
                        new URL(daten.getApiAccess()[0]), postParameters);

                if (response != null) {
                    JSONObject obj = new JSONObject(response);
                    // Each field is the first element of its array; a missing key or an empty
                    // array throws JSONException, which leads to status 2 and no alert.
                    bildId = obj.getJSONArray("id").getString(0);
                    marke = obj.getJSONArray("marke").getString(0);
                    modell = obj.getJSONArray("modell").getString(0);
                    modellVariante = obj.getJSONArray("modell_variante").getString(0);
                    anzBilder = obj.getJSONArray("anz_bilder").getString(0);
                    alertIntent = new Intent(BeaconsMonitoringService.this, PushAlert.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                    // service context, not from an activity.
                    alertIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    alertIntent.putExtra("title", "Hallo");
                    // Example: marke "A" and modellVariante "B 1.0" give "Möchten Sie mehr über
                    // den A B 1.0 erfahren?"; modell is not part of the text.
                    alertIntent.putExtra("message",
                            "Möchten Sie mehr über den "
                            + marke + " " + modellVariante
                            + " erfahren?");
                    alertIntent.putExtra("art", "10");
                    alertIntent.putExtra("marke", marke);
                    alertIntent.putExtra("modell", modell);
                    alertIntent.putExtra("modell_variante", modellVariante);
                    alertIntent.putExtra("preis", obj.getJSONArray("preis").getString(0));
                    alertIntent.putExtra("netto_preis", obj.getJSONArray("netto_preis").getString(0));
                    alertIntent.putExtra("bild_id", bildId);
                    alertIntent.putExtra("km", obj.getJSONArray("km").getString(0));
                    alertIntent.putExtra("kw", obj.getJSONArray("kw").getString(0));
                    alertIntent.putExtra("kraftstoff", obj.getJSONArray("kraftstoff").getString(0));
                    alertIntent.putExtra("ez", obj.getJSONArray("ez").getString(0));
                    alertIntent.putExtra("farbe", obj.getJSONArray("farbe").getString(0));
                    alertIntent.putExtra("verbrauch", obj.getJSONArray("verbrauch").getString(0));
                    alertIntent.putExtra("emission", obj.getJSONArray("emission").getString(0));
                    alertIntent.putExtra("anz_bilder", anzBilder);
                    alertIntent.putExtra("co2_effizienzklasse", obj.getJSONArray("co2_effizienzklasse").getString(0));
                    alertIntent.putExtra("video", obj.getJSONArray("video_link").getString(0));
                    alertIntent.putExtra("fzg_daten_0", bildId);
                    alertIntent.putExtra("fzg_daten_2", "0");
                    alertIntent.putExtra("fzg_daten_3", "0");

                    publishProgress(1);
                } else {
                    publishProgress(2);
                }
            } catch (Exception e) {
                publishProgress(2);
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... s) {

            int status = s[0];

            if (status == 1) {
                // The alert is skipped when the image id equals the first vehicle data entry in
                // daten or the most recent activity in the history is Detail; with an empty
                // history it is always shown.
                if (daten.getActivityHistory().size() > 0) {
                    if (bildId.equals(daten.getVehicleData()[0])
                            || daten.getActivityHistory().get(daten.getActivityHistory().size() - 1) == Detail.class) {
                        // noop
                    } else {
                        startActivity(alertIntent);
                    }
                } else {
                    startActivity(alertIntent);
                }
            }

            // Reset after every outcome, whether shown, skipped or failed, so the next beacon can
            // start a new chain.
            ready = true;
        }
    }
}
