/*
 * Fits a picture into the view, centred, and lets the user pinch-zoom it between 1x and 4x the
 * fitted size and drag it while zoomed. One Matrix holds the whole transform: fitImage resets it
 * to the fitted state, the scale listener post-multiplies zoom around the fingers, and
 * onTouchEvent adds drag offsets. scale is the zoom relative to the fit; it decides whether
 * dragging is allowed and whether the parent may intercept touches.
 */
package obtefen;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its picture into the view and lets the user zoom it with two fingers
 * (1x to 4x) and move it with one finger while zoomed. A tap without movement is a click.
 */
public class TouchImageView extends ImageView {
	private static final float MAX_SCALE = 4f;
	private final Matrix matrix = new Matrix();
	private ScaleGestureDetector scaleDetector;
	private float scale = 1f;
	private float lastX, lastY;
	private boolean moved;

	public TouchImageView(Context context) {
		super(context);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The factor is clamped so scale stays between 1 and MAX_SCALE: at scale 3, a
				// gesture factor of 2 becomes 4/3, giving exactly 4.
				float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
				scale *= factor;
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				// Back at 1x, the matrix is rebuilt from the fit, which drops any pan offset left
				// over.
				if (scale == 1f) fitImage();
				setImageMatrix(matrix);
				// A pinch counts as movement, so lifting the fingers afterwards is not taken as a
				// click.
				moved = true;
				return true;
			}
		});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The old matrix no longer matches the new size, so the zoom is reset and the picture
		// fitted again.
		scale = 1f;
		fitImage();
	}

	@Override
	public void setImageBitmap(android.graphics.Bitmap bm) {
		super.setImageBitmap(bm);
		scale = 1f;
		fitImage();
	}

	/** Centres the picture and scales it to fit the view. */
	private void fitImage() {
		Drawable d = getDrawable();
		// Skipped while there is no drawable or the view has no size yet; onSizeChanged fits the
		// picture again once it has one.
		if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0) return;
		float fit = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
		matrix.reset();
		matrix.postScale(fit, fit);
		matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fit) / 2, (getHeight() - d.getIntrinsicHeight() * fit) / 2);
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				lastY = event.getY();
				moved = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Drags only with one finger, while zoomed and not pinching.
				if (!scaleDetector.isInProgress() && scale > 1f && event.getPointerCount() == 1) {
					matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
					setImageMatrix(matrix);
					moved = true;
				}
				// The last position is updated on every move, even when not dragging, so a drag
				// after a pinch does not jump.
				lastX = event.getX();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
				if (!moved) performClick();
				break;
		}
		// While zoomed the pager must not take the drag as a swipe.
		getParent().requestDisallowInterceptTouchEvent(scale > 1f);
		// Always consumes the event, so the rest of the gesture keeps coming to this view.
		return true;
	}
}
