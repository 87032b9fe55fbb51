/*
 * Shrinks the text until it fits the padded box. Whenever the size or the text changes, fitText
 * sets widthLimit and binary-searches sizes from 1 up to the size the view had at construction,
 * asking the SizeTester about each one. It then applies the largest size that fits, in pixels.
 */
package obtefen;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text size until the text fits its box; TextFitCallback measures each
 * size tried.
 */
public class AutoResizeTextView extends TextView {
  /** Tells whether the text fits at a size: -1 fits, 1 is too large. */
  public interface SizeTester {
    int measureFit(int suggestedSize, RectF availableSpace);
  }

  TextPaint textPaint;
  final RectF textRect = new RectF();
  int widthLimit;
  float spacingMult = 1.0f;
  float spacingAdd = 0.0f;
  /**
   * Taken once, from the size set in XML; it is the upper bound of every search, so the text never
   * grows past it.
   */
  private final float maxTextSize;
  private final SizeTester sizeTester = new TextFitCallback(this);

  public AutoResizeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    maxTextSize = getTextSize();
    textPaint = new TextPaint(getPaint());
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    fitText();
  }

  @Override protected void onTextChanged(CharSequence text, int start, int before, int after) {
    super.onTextChanged(text, start, before, after);
    // Also reached from TextView's constructor, before the fields are set.
    if (textPaint != null) fitText();
  }

  /** Binary search for the largest size up to the original one at which the text fits. */
  private void fitText() {
    widthLimit = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
    int heightLimit = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
    // Before layout the view has no space, so no search is run and the current size stays.
    if (widthLimit <= 0 || heightLimit <= 0) return;
    RectF available = new RectF(0, 0, widthLimit, heightLimit);
    int low = 1, high = (int) maxTextSize, best = low;
    while (low <= high) {
      // With maxTextSize 40 and 22 the largest fitting size: mid 20 fits (low 21), 30 fails (high
      // 29), 25 fails, 22 fits, 23 fails, giving best 22.
      int mid = (low + high) / 2;
      if (sizeTester.measureFit(mid, available) < 0) {
        best = mid;
        low = mid + 1;
      } else {
        high = mid - 1;
      }
    }
    // Pixel units, because maxTextSize came from getTextSize, which is in pixels.
    super.setTextSize(TypedValue.COMPLEX_UNIT_PX, best);
  }
}
