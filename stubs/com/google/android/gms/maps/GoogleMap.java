// Stand-in for Google Maps (Play services): GoogleMap. There is no map renderer here: the map
// keeps its markers, lines and camera moves (public, for a run to read back), works out the
// camera for bounds from its view's size (Mercator projection) and tells the camera listener
// after each move; SupportMapFragment's view lists what is on it.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

public class GoogleMap {

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);
	}

	public final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	public final List<PolylineOptions> polylines = new ArrayList<PolylineOptions>();
	public final List<CameraPosition> cameraMoves = new ArrayList<CameraPosition>();

	private final SupportMapFragment fragment;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
	private OnCameraChangeListener cameraListener;
	private boolean cameraPending;

	GoogleMap(SupportMapFragment fragment) {
		this.fragment = fragment;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update.bounds == null ? new CameraPosition(update.target, update.zoom, 0, 0) : fit(update);
		cameraMoves.add(camera);
		fragment.show(this);
		tellCamera();
	}

	/**
	 * This returns nothing here, while Maps returns the added Marker.
	 */
	public void addMarker(MarkerOptions marker) {
		markers.add(marker);
		fragment.show(this);
	}

	/**
	 * This returns nothing here, while Maps returns the added Polyline.
	 */
	public void addPolyline(PolylineOptions polyline) {
		polylines.add(polyline);
		fragment.show(this);
	}

	public void clear() {
		markers.clear();
		polylines.clear();
		fragment.show(this);
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		cameraListener = listener;
		if (listener != null) {
			tellCamera();
		}
	}

	/** Tells the listener the camera once the map has shown it (one call for moves in a row). */
	private void tellCamera() {
		if (cameraPending) {
			return;
		}
		cameraPending = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				cameraPending = false;
				if (cameraListener != null) {
					cameraListener.onCameraChange(camera);
				}
			}
		});
	}

	private static double mercatorY(double latitude) {
		double rad = Math.toRadians(Math.max(-85, Math.min(85, latitude)));
		return Math.log(Math.tan(Math.PI / 4 + rad / 2));
	}

	/** The camera that shows the bounds inside the view, less the padding. */
	private CameraPosition fit(CameraUpdate update) {
		LatLng sw = update.bounds.southwest;
		LatLng ne = update.bounds.northeast;
		View view = fragment.getView();
		DisplayMetrics metrics = fragment.getResources().getDisplayMetrics();
		// A view that is not yet measured falls back to the screen size here, while Maps throws
		// IllegalStateException when a bounds move comes before layout.
		int width = view != null && view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
		int height = view != null && view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
		double tile = 256 * metrics.density;
		double lngFraction = Math.abs(ne.longitude - sw.longitude) / 360;
		double latFraction = Math.abs(mercatorY(ne.latitude) - mercatorY(sw.latitude)) / (2 * Math.PI);
		double zoomX = Math.log(Math.max(width - 2 * update.padding, 1) / tile / Math.max(lngFraction, 1e-9)) / Math.log(2);
		double zoomY = Math.log(Math.max(height - 2 * update.padding, 1) / tile / Math.max(latFraction, 1e-9)) / Math.log(2);
		float zoom = (float) Math.max(2, Math.min(21, Math.min(zoomX, zoomY)));
		double centerY = (mercatorY(sw.latitude) + mercatorY(ne.latitude)) / 2;
		LatLng center = new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(centerY)) - Math.PI / 2),
				(sw.longitude + ne.longitude) / 2);
		return new CameraPosition(center, zoom, 0, 0);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("Karte");
		for (MarkerOptions marker : markers) {
			text.append('\n').append(marker.getTitle() != null ? marker.getTitle() : marker.getSnippet())
					.append(": ").append(marker.getPosition());
		}
		if (!polylines.isEmpty()) {
			text.append("\nRoute: ").append(polylines.size()).append(" Abschnitte");
		}
		return text.append("\nAusschnitt: ").append(camera).toString();
	}
}
