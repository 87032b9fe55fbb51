/*
 * Maps raw rotation degrees from OrientationEventListener onto four Orientation values and calls
 * the callback only when the value changes. Tablet mode uses narrower landscape ranges than phone
 * mode. The last result is kept in the public orientation field, which starts null, so the first
 * known reading always notifies.
 */
package net;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationTracker extends OrientationEventListener {
	

	public interface OrientationCallback {
		public void onChanged(Orientation orientation);
	}
	public enum Orientation {
		REVERSED_LANDSCAPE, LANDSCAPE, PORTRAIT, REVERSED_PORTRAIT
	}
	public Orientation orientation;
	boolean tabletMode=false;
	private OrientationCallback listener;
	public void setListener(OrientationCallback listener) {
		this.listener = listener;
	}

	public OrientationTracker(Context appContext, int delay, OrientationCallback listener,boolean tabletMode) {
		super(appContext, delay);
		this.tabletMode=tabletMode;
		setListener(listener);
	}
	@Override
	public void onOrientationChanged(int degrees) {

		
		if(tabletMode)
		{
			if (degrees == ORIENTATION_UNKNOWN)
				return;
	
				Orientation orientationTmp;
				// Branches are tested in order, so shared edges go to the earlier branch: 120
				// gives REVERSED_LANDSCAPE and 240 gives REVERSED_PORTRAIT. Readings of 0–79 and
				// 281–359 fall through to PORTRAIT.
				if (degrees >= 80 && degrees <= 120) {
					orientationTmp = Orientation.REVERSED_LANDSCAPE;
				} else if (degrees >= 120 && degrees <= 240) {
					orientationTmp = Orientation.REVERSED_PORTRAIT;
				} else if (degrees >= 240 && degrees <= 280) {
					orientationTmp = Orientation.LANDSCAPE;
				} else {
					orientationTmp = Orientation.PORTRAIT;
				}
	
				if (orientationTmp == orientation)
					return;
				orientation = orientationTmp;
	
				if (listener == null)
					return;
	
				listener.onChanged(orientation);	
		}
		else
		{
			if (degrees == ORIENTATION_UNKNOWN)
				return;

			Orientation orientationTmp;
			// Phone ranges are 40–160, 161–199 and 200–320, and the rest (0–39, 321–359) count as
			// PORTRAIT.
			if (degrees >= 40 && degrees <= 160) {
				orientationTmp = Orientation.REVERSED_LANDSCAPE;
			} else if (degrees > 160 && degrees < 200) {
				orientationTmp = Orientation.REVERSED_PORTRAIT;
			} else if (degrees >= 200 && degrees <= 320) {
				orientationTmp = Orientation.LANDSCAPE;
			} else {
				orientationTmp = Orientation.PORTRAIT;
			}

			if (orientationTmp == orientation)
				return;
			orientation = orientationTmp;

			if (listener == null)
				return;

			listener.onChanged(orientation);

		}

		
	}
}
