/*
 * Delayed task that NewViewContent posts once the scroll block's fade-out starts; it makes
 * NavigationActivity's shared scroll block invisible.
 */
package obtefen;

import android.view.View;

import com.obrenix.NavigationActivity;

class HideViewRunnable implements Runnable {
	final NewViewContent view;
	HideViewRunnable(NewViewContent view){
		super();
		this.view=view;
	}
	
	@Override
	public void run() {
		NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
	}
}
