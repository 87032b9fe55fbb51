/*
 * A Gallery with no added behaviour; it only supplies the constructor used when it is inflated
 * from a layout.
 */
package obtefen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The horizontal photo strip of a gallery (layout fotodetail): one image beside the next, swiped
 * sideways, the centred one selected; a tap on a photo reaches the item click listener.
 */
public class CoverFlow extends Gallery {
	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
