package obtefen;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Leaves the page that moves off to the left untouched and hides pages more than one width away.
 * The page coming from the right is pinned in place while it fades and shrinks: at pos 1 it is
 * fully transparent and scaled to 0.75.
 */
public class ImagePageTransformer implements ViewPager.PageTransformer {
	@Override
	@TargetApi(11)
	public void transformPage(View view, float pos) {
		int pageWidth = view.getWidth();

		if(pos < -1)
			view.setAlpha(0);

		else if(pos <= 0) {
			view.setAlpha(1);
			view.setTranslationX(0);
			view.setScaleX(1);
			view.setScaleY(1);
		} else if(pos <= 1) {

			view.setAlpha(1 - pos);
			// The page on the right is held in place while it fades and shrinks. At pos 0.5: alpha
			// 0.5, scale 0.875.
			view.setTranslationX(pageWidth * -pos);
			float scaleFactor = .75f + (1 - Math.abs(pos)) * .25f;

			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);
		} else
			view.setAlpha(0);
	}
}
