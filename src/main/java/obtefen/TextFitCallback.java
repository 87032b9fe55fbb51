/*
 * Size tester used by AutoResizeTextView to probe one candidate text size at a time. It writes the
 * size into the view's shared textPaint and the measured extent into the view's textRect, so each
 * call overwrites the previous result. Single-line text is measured as font spacing by text width.
 * Other text is laid out in a StaticLayout at the view's widthLimit and spacing, and is rejected
 * at once when it needs more lines than the maximum.
 */
package obtefen;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;

   class TextFitCallback implements AutoResizeTextView.SizeTester {
     final AutoResizeTextView textView;
     TextFitCallback(AutoResizeTextView textView) {
    	 super();
         this.textView=textView;
	}
  	// Returns -1 if the text fits into availableSpace at the given size, 1 if it is too large
  	@Override
  	@TargetApi(16)
	public int measureFit(int suggestedSize, RectF availableSpace) {
          textView.textPaint.setTextSize(suggestedSize);
          String text = textView.getText().toString();
          boolean singleline=textView.getMaxLines() == 1;
          if (singleline) {
              textView.textRect.bottom = textView.textPaint.getFontSpacing();
              textView.textRect.right  = textView.textPaint.measureText(text);
          } else {
          StaticLayout layout = new StaticLayout(text, textView.textPaint, textView.widthLimit, Layout.Alignment.ALIGN_NORMAL, textView.spacingMult, textView.spacingAdd, true);
           // A max of -1 means no line limit, so only the fit test below applies.
           if (textView.getMaxLines() != -1 && layout.getLineCount() > textView.getMaxLines()) {
              return 1;
                    }
            textView.textRect.bottom = layout.getHeight();
            int maxWidth = -1;
            for (int i = 0; i < layout.getLineCount(); i++) {
              if (maxWidth < layout.getLineWidth(i)) {
                 maxWidth = (int) layout.getLineWidth(i);
                 }
          }
         textView.textRect.right = maxWidth;
          }
          textView.textRect.offsetTo(0, 0);
          if (availableSpace.contains(textView.textRect)) {
              return -1;
          }
          return 1;
      }
  }
