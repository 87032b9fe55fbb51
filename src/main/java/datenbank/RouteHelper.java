/*
 * Shows a driving route between two coordinates on a Google map. showRoute stores the end points
 * and starts a background DirectionsTask that fetches the Directions JSON. It then zooms to the
 * destination and registers a RouteBoundsCallback that later fits both points. When the fetch
 * returns, drawRoute fills the info text, hides the progress bar and draws every step's encoded
 * polyline, with start and end markers. initMap must run before showRoute so that map is set, and
 * callers assign locationManager and locationListener before calling showLocationWarning or
 * stopLocationUpdates.
 */
package datenbank;

import android.support.v4.app.FragmentActivity;

import android.app.Activity;
import android.graphics.Color;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obrenix.UrlContentLoader;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.kbm.R;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.HttpPostClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteHelper
{
    Activity activity;
    public LocationListener locationListener;
    public LocationManager locationManager;
    public com.google.android.gms.maps.GoogleMap map;
    GlobaleDaten globalData;
    double startLat;
    double startLng;
    double endLat;
    double endLng;
    /**
     * Display density captured in showRoute and read by RouteBoundsCallback to scale its padding.
     */
    float density;
    ProgressBar progressBar;
    TextView infoText;

    public RouteHelper(Activity activity,GlobaleDaten globalData,TextView infoText,ProgressBar progressBar)
    {
    	this.activity = activity;
    	this.globalData = globalData;
    	this.infoText = infoText;
    	this.progressBar = progressBar;
    }

    /**
     * Fetches the URL off the main thread; onPostExecute runs on the main thread and draws only a
     * non-null result.
     */
    private class DirectionsTask extends AsyncTask<Void, Void, String>
    {
    	String url;
    	DirectionsTask(String url)
        {
            this.url = url;
        }

        @Override
        protected String doInBackground(Void... params)
        {
        	return new UrlContentLoader().fetchContent(this.url, activity);
        }    

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            if(result != null) drawRoute(result);
        }

		@Override
		protected void onPreExecute() { super.onPreExecute(); }
    }

    /**
     * Reads geometry.location of the first entry in results. Because latK holds the longitude and
     * lngK the latitude, the return swaps them back into (lat, lng).
     */
    public static LatLng parseLatLng(JSONObject jsonobject)
    {
    	Double latK = new Double(0.0);
        Double lngK = new Double(0.0);
        try
        {
        	// On any failure the values read so far stay: a missing results array gives (0, 0),
        	// and a failure on the second read gives (0, lng).
        	latK = ((JSONArray)jsonobject.get("results")).getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lng");
        	lngK = ((JSONArray)jsonobject.get("results")).getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lat");
        }
        catch(Exception e1) 
        {
			e1.printStackTrace(); 
		}
        return new LatLng(lngK,latK);
    }

    /**
     * Decodes the encoded polyline format. Each value is a run of characters minus 63, read as
     * 5-bit chunks, lowest first, where bit 32 means another chunk follows. Bit 0 of the result
     * marks a negative value (~(result>>1)). Values are deltas added to running totals and divided
     * by 100000. For example, "A@" gives lat +1 and lng -1, which is the point (0.00001,
     * -0.00001).
     */
    public static List<LatLng> decodePolyline(String s) {
        List<LatLng> list = new ArrayList<LatLng>();
        
        try {
            int index = 0;
            int lat = 0;
            int lng = 0;

            while(index < s.length()) {
                int chunk;
                int result = 0;
                int shift = 0;
                do {
                    chunk = s.charAt(index++) - 63;
                    result |= (chunk & 31) << shift;
                    shift += 5;
                } while(chunk >= 32);
                lat += (result & 1) != 0 ? ~(result >> 1) : result >> 1;

                result = 0;
                shift = 0;
                do {
                    chunk = s.charAt(index++) - 63;
                    result |= (chunk & 31) << shift;
                    shift += 5;
                } while(chunk >= 32);
                lng += (result & 1) != 0 ? ~(result >> 1) : result >> 1;

                list.add(new LatLng((double)lat / 100000D, (double)lng / 100000D));
            }
        }
        catch(Exception exception) {
            // A truncated string throws StringIndexOutOfBoundsException, which is caught here, and
            // the points decoded before it are still returned.
            exception.printStackTrace();
        }
        return list;
    }

    public String buildDirectionsUrl(double latStart, double lngStart, double latEnd, double lngEnd)
    {
    	// Double.toString always uses a dot as the decimal separator, whatever the locale, so the
    	// coordinates stay valid query values.
    	return "http://maps.googleapis.com/maps/api/directions/json?origin=" + Double.toString(latStart) + "," + Double.toString(lngStart) + "&destination=" + Double.toString(latEnd) + "," + Double.toString(lngEnd) + "&sensor=false&mode=driving&alternatives=false";
	}
	
	public void showLocationWarning()
	{
        // The dialog appears only when the "network" provider is off; locationManager must already
        // be assigned.
        if(!locationManager.isProviderEnabled("network"))
        {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
            builder.setMessage("Um den Standort abzurufen und die Routenfunktion nutzen zu können muss in den Standortdienste-Einstellungen der Google Standortdienst aktiviert sein").setCancelable(false).setPositiveButton("Ja", new LocationSettingsClickListener(this)).setNegativeButton("Nein", new IgnoreClickListener(this));
            builder.setIcon(R.drawable.mylauncher);
            builder.show();
        }
	}
	
	public void initMap(FragmentActivity actHost)
	{
		// Looks up the map fragment with id R.id.map in the host's layout; map stays unset until
		// this runs.
		map =   ((SupportMapFragment)actHost.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
	}

	public void showRoute(Activity activity, double startLat, double startLng, double endLat, double endLng)
    {
    	this.startLat = startLat;
    	this.startLng = startLng;
    	this.endLat = endLat;
    	this.endLng = endLng;
    	
    	//INITIALISIERE ROUTE
    	String url = buildDirectionsUrl(this.startLat,this.startLng,this.endLat,this.endLng);
        // The fetch runs asynchronously, so the camera setup below happens first, and drawRoute
        // runs later when the result arrives.
        new DirectionsTask(url).execute();
        
        //INITIALISIERE MAP
        LatLng position = new LatLng(this.startLat, this.startLng);
        LatLng position1 = new LatLng(this.endLat, this.endLng);

        // A zoom of 5 on the destination is the first view, until the bounds callback fits both
        // points.
        map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(position1, 5F));

        com.google.android.gms.maps.model.LatLngBounds latlngbounds;
        // Corners are built from the smaller and larger latitude and longitude separately.
        latlngbounds = new com.google.android.gms.maps.model.LatLngBounds(
                new LatLng(Math.min(this.startLat, this.endLat), Math.min(this.startLng, this.endLng)),
                new LatLng(Math.max(this.startLat, this.endLat), Math.max(this.startLng, this.endLng)));
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        display.getMetrics(displaymetrics);
        // The density must be stored before the callback is registered, because the callback reads
        // it.
        density = displaymetrics.density;
        map.setOnCameraChangeListener(new RouteBoundsCallback(this, latlngbounds));
    }

    public void stopLocationUpdates()
    {
        // Needs both locationManager and locationListener to be assigned by the caller.
        locationManager.removeUpdates(locationListener);
    }

    public void drawRoute(String result)
    {
    	try
        {
        	// Only the first route and its first leg are used; a JSONException at any point stops
        	// drawing there, and whatever was already added stays.
        	JSONArray jsonarray = (new JSONObject(result)).getJSONArray("routes").getJSONObject(0).getJSONArray("legs");
            JSONObject jsonobject = jsonarray.getJSONObject(0);
            String entfernung = jsonobject.getJSONObject("distance").getString("text");
            String fahrzeit = jsonobject.getJSONObject("duration").getString("text");
            if(infoText != null)
            {
	            // The distance text goes on the first line, and the duration follows on a second
	            // line after the "Fahrzeit" label.
	            infoText.setText(entfernung+"\nFahrzeit: "+fahrzeit);
	            infoText.setVisibility(View.VISIBLE);
            }
            
            if(progressBar != null) progressBar.setVisibility(View.INVISIBLE);
            jsonarray = jsonobject.getJSONArray("steps");
            // Step polylines are joined with ",," and split again below. Encoded characters lie
            // between 63 and 126, so a comma (44) can never occur inside one.
            String polyline = "";
            for(int i = 0; i < jsonarray.length(); i++)
            {
            	JSONObject jsonobject1 = jsonarray.getJSONObject(i).getJSONObject("polyline");
            	if(polyline.equals("")) polyline = jsonobject1.getString("points");
            	else polyline = polyline + ",," + jsonobject1.getString("points");
            }
            
            // With no steps the string is empty; the split gives one empty piece, which decodes to
            // no points and adds an empty polyline.
            String superstring[] = polyline.split(",,");
            for(int i = 0; i < superstring.length; i++)
            {
            	List<LatLng> list = decodePolyline(superstring[i]);
            	MarkerOptions marker = null;
            	PolylineOptions line = new PolylineOptions();
                // Walks consecutive point pairs, so a piece with fewer than two points adds no
                // segment and no marker.
                for(int j = 0; j < list.size() - 1; j++)
                {
                    LatLng startPosition = list.get(j);
                    LatLng endPosition = list.get(j + 1);
                    // The start marker is placed only at the first pair of the first step, and the
                    // end marker only at the last pair of the last step. If the last step has 4
                    // points, the end marker goes at j = 2 on point 3; a last step with one point
                    // gets no end marker.
                    if(j==0 && i==0)
                    {
	                    marker = new MarkerOptions();
	            		marker.position(startPosition);
	            		// The icons come from GlobaleDaten: index 0 is the start icon and index 1
	            		// the end icon.
	            		marker.icon(globalData.getRouteMarkerIcons()[0]);
	            		marker.snippet("Start");
	            		map.addMarker(marker);
                    }
                    if(j == list.size()-2 && i == superstring.length-1)
                    {
	                    marker = new MarkerOptions();
	            		marker.position(endPosition);
	            		marker.icon(globalData.getRouteMarkerIcons()[1]);
	            		marker.snippet("Ziel");
	            		map.addMarker(marker);
                    }
                    // Each pair adds both its points, so inner points appear twice in a row and
                    // add zero-length segments.
                    line.add(new LatLng(startPosition.latitude, startPosition.longitude), new LatLng(endPosition.latitude, endPosition.longitude));
                    line.width(3.0F);
                    line.color(Color.BLUE);
                    line.geodesic(true);
                }
                map.addPolyline(line);
            }
    		
        }
        catch(JSONException jsonexception) {}
    } 

    public JSONObject geocode(String address)
    {
    	// Returns an empty JSONObject when the response is null or any exception occurs.
    	JSONObject result = new JSONObject();
    	try
    	{
    		HttpPostClient client = new HttpPostClient();
			client.getBodyType();

			// These form fields are sent by client.post together with the request to the geocoding
			// URL.
			Map<String,String> params = new LinkedHashMap<String,String>();
			params.put("aktion", "kunde_pruefen");
			params.put("m_id", activity.getString(R.string.schnittstelle_mandant_id));
			params.put("os", "2");
    		
    		// Only spaces are encoded; for example, "Main St 5" becomes "Main%20St%205".
    		address = address.replaceAll(" ", "%20");
    		String url = "https://maps.google.com/maps/api/geocode/json?address="+address+"&sensor=false";
       		String returnString = client.post(activity, new URL(url), params);
       		if(returnString != null) result = new JSONObject(returnString);
       		return result;
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	return result;
    }     
}
