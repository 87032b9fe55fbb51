/*
 * Hides the scroll block that NavigationActivity holds as a static field; run() uses only that
 * static block, not the stored listener.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

/**
 ******************************************
 * Blendet den Scroll-Block aus
 ******************************************
 */
class HideViewRunnable2 implements Runnable
{
	final ShareMailClickListener owner;

	HideViewRunnable2(ShareMailClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		// INVISIBLE keeps the block's layout space, unlike GONE.
		NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
	}
}
