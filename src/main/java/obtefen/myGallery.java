/*
 * Gallery that turns every fling into a single one-item step. A rightward swipe is sent as a
 * DPAD_LEFT key press and any other as DPAD_RIGHT, so flings never scroll by velocity.
 */
package obtefen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

	public class myGallery extends Gallery {
		public myGallery(Context context,  AttributeSet attrs) {
			super(context, attrs);
		}

		private boolean isFlingForward(MotionEvent e1, MotionEvent e2) {
			return e2.getX() > e1.getX();
		}
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			int keyCode;
			if (isFlingForward(e1, e2))
				keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
			else
				keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
			this.onKeyDown(keyCode, null);
			return true;
		}

	}
