/*
 * Moves the page indicator when the ViewPager selects a page: the selected dot gets the filled
 * image and its two neighbours the grey one. Only the length of dotIds is used, to find the last
 * page.
 */
package com.obrenix.kontakt;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.kbm.R;

class PageIndicatorListener
  implements ViewPager.OnPageChangeListener
{
  final Standort standort;
  final int[] dotIds;

  PageIndicatorListener(Standort paramStandort, int[] paramArrayOfInt)
  {
    this.standort = paramStandort;
    this.dotIds = paramArrayOfInt;
  }

  @Override
  public void onPageScrollStateChanged(int paramInt)
  {
  }

  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  @Override
  public void onPageSelected(int paramInt)
  {
    // indicator dots use view ids starting at 1000
    ((ImageView)this.standort.findViewById(paramInt + 1000)).setImageResource(R.drawable.kreis);
    // Page 2 of 5 fills id 1002 and greys 1001 and 1003; page 0 skips the left neighbour, page 4
    // the right.
    if (paramInt != 0)
      ((ImageView)this.standort.findViewById(paramInt + 1000 - 1)).setImageResource(R.drawable.kreis_grau);
    if (paramInt != this.dotIds.length - 1)
      ((ImageView)this.standort.findViewById(paramInt + 1000 + 1)).setImageResource(R.drawable.kreis_grau);
  }
}
