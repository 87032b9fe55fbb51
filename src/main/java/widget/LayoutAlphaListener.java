/*
 * Mirrors a seek bar's progress into the widget's alpha field and applies it as the background
 * alpha of both linear layouts, so the preview changes while the user drags.
 */
package widget;

import android.widget.LinearLayout;
import android.widget.SeekBar;

class LayoutAlphaListener implements SeekBar.OnSeekBarChangeListener {

	final ConfigurationWidget widget;
	
	final LinearLayout linLayout1, linLayout2;

	LayoutAlphaListener(ConfigurationWidget widget, LinearLayout linLayout, LinearLayout linLayout3) {
		super();
		
		this.widget = widget;
		linLayout1 = linLayout;
		linLayout2 = linLayout3;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean arg2) {
		// Drawable.setAlpha takes 0 to 255, so the bar's maximum must stay within that range.
		widget.alpha = progress;

		linLayout1.getBackground().setAlpha(widget.alpha);
		linLayout2.getBackground().setAlpha(widget.alpha);

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
