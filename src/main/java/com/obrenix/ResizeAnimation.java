/*
 * Sets a view's layout width and height on every frame by linear interpolation between a start
 * size and an end size over 500 ms.
 */
package com.obrenix;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates the layout size of a view from one width and height to another (the list rows widen
 * and narrow with it when compare mode is switched).
 */
public class ResizeAnimation extends Animation {
	private final View view;
	private final int fromWidth, fromHeight, toWidth, toHeight;

	public ResizeAnimation(View view, int fromWidth, int fromHeight, int toWidth, int toHeight) {
		this.view = view;
		this.fromWidth = fromWidth;
		this.fromHeight = fromHeight;
		this.toWidth = toWidth;
		this.toHeight = toHeight;
		setDuration(500);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// For example, going from 100 to 300 at interpolatedTime 0.25 gives 100 + 200 * 0.25 =
		// 150. The int cast drops any fraction.
		params.width = (int) (fromWidth + (toWidth - fromWidth) * interpolatedTime);
		params.height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
		// Changed layout params take effect only after a layout pass, so one is requested every
		// frame.
		view.requestLayout();
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
