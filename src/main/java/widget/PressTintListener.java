/*
 * Touch handler that darkens an image while it is pressed. ACTION_DOWN lays a translucent black
 * filter over the image. ACTION_MOVE leaves the filter as it is, and every other action clears it.
 */
package widget;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class PressTintListener implements View.OnTouchListener {

	final ImageView imageView;
	final ConfigurationWidget widget;
	


	PressTintListener(ConfigurationWidget widget, ImageView imageView) {

		this.widget = widget;
		this.imageView = imageView;

	}



	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		
		if(ev.getAction() == MotionEvent.ACTION_DOWN){
			imageView.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
		}else if (ev.getAction() == MotionEvent.ACTION_UP){
			imageView.clearColorFilter();
		}else if (ev.getAction() == MotionEvent.ACTION_MOVE){
			return false;
		}else{
			imageView.clearColorFilter();
		}
		
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}

}
