/*
 * ImageView that sizes itself from its drawable. With no drawable it measures 0 by 0; otherwise it
 * uses the sizes from both specs, ignoring their modes, and when exactly one of them is zero it
 * fills that side from the drawable's aspect ratio. Any exception falls back to ImageView's own
 * measuring.
 */
package obtefen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {
  public ScaleImageView(Context context) {
	super(context);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
	super(context, attrs);
	}
	
	public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
	}
	
	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
	  try {
	        Drawable d = getDrawable();

	        if(d==null)
	        {
	            setMeasuredDimension(0, 0);
	            return;
	        }

	        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
	        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
	        
	        // A missing side is derived from the other one using the drawable's aspect ratio
	        int width = parentWidth, height = parentHeight;
	        if (parentHeight == 0 && parentWidth != 0) {
	        	// For example, a 200 by 100 drawable in a width of 400 gets height 100*400/200 =
	        	// 200. An intrinsic width of 0 throws ArithmeticException, which the catch
	        	// handles.
	        	height = d.getIntrinsicHeight() * parentWidth / d.getIntrinsicWidth();
	        } else if(parentWidth == 0 && parentHeight != 0){
	        	width = d.getIntrinsicWidth() * parentHeight / d.getIntrinsicHeight();
	        }
	        setMeasuredDimension(width, height);
	    }
	    catch (Exception e){
	        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	    }
	}  
}
