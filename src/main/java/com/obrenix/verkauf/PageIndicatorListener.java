/*
 * Keeps the slideshow dots in step with the pager. Each page i has a dot ImageView with id 1000 +
 * i on the list screen; selecting a page fills its dot and greys its direct neighbours.
 */
package com.obrenix.verkauf;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.kbm.R;

/**
 ******************************************
 * Bewegt die Slideshowpunkte mit.
 ******************************************
 */
class PageIndicatorListener implements ViewPager.OnPageChangeListener
{
	final Fahrzeugliste.ImageDownloadTask owner;
	/**
	 * Only the array's length is used, as the page count.
	 */
	final int[] pageIds;

	PageIndicatorListener(Fahrzeugliste.ImageDownloadTask owner, int[] pageIds)
	{
		this.owner = owner;
		this.pageIds = pageIds;
	}

	@Override
	public void onPageScrolled(int i, float v, int i2)
	{
	}

	@Override
	public void onPageScrollStateChanged(int i)
	{
	}

	@Override
	public void onPageSelected(int i)
	{
		((ImageView) (owner.outer.findViewById(1000 + i))).setImageResource(R.drawable.kreis);

		// The guard stops page 0 from looking up id 999, which has no dot.
		if (i != 0)
		{
			((ImageView) (owner.outer.findViewById(999 + i))).setImageResource(R.drawable.kreis_grau);
		}
		// The guard stops the last page from looking up a dot beyond the end. For example, with 3
		// pages and i = 2, id 1002 is filled, 1001 is greyed and 1003 is never looked up.
		if (i != pageIds.length - 1)
		{
			((ImageView) (owner.outer.findViewById(1001 + i))).setImageResource(R.drawable.kreis_grau);
		}
	}
}
