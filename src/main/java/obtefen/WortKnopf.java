/*
 * An ImageView that draws its content description in white, centred text over its image.
 */
package obtefen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image button that draws its word (android:contentDescription) over its image, so that the word
 * shows and hides with the button when the code makes it visible or invisible.
 */
public class WortKnopf extends ImageView {
	private final Paint schrift = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WortKnopf(Context context, AttributeSet attrs) {
		super(context, attrs);
		schrift.setColor(Color.WHITE);
		schrift.setTextAlign(Paint.Align.CENTER);
		// 14 scaled pixels, so the label follows the user's font size setting.
		schrift.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getContentDescription() != null) {
			// Ascent is negative, so (height - ascent - descent) / 2 puts the baseline where the
			// text's height is centred vertically.
			canvas.drawText(getContentDescription().toString(), getWidth() / 2f, (getHeight() - schrift.ascent() - schrift.descent()) / 2f, schrift);
		}
	}
}
