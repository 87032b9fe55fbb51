/*
 * Keeps a row of dot indicators in step with a ViewPager: when a page is selected, its dot is
 * filled and the dots on either side are greyed.
 */
package com.obrenix.verkauf;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.kbm.R;

class PageIndicatorListener2 implements ViewPager.OnPageChangeListener {

    final Parkplatzliste.ComparisonImageTask outer;
    /**
     * Only the length is used, as the page count that bounds the right-hand neighbour.
     */
    final int[] indicatorIds;

    PageIndicatorListener2(Parkplatzliste.ComparisonImageTask outer, int[] indicatorIds) {
        this.outer = outer;
        this.indicatorIds = indicatorIds;
    }

    @Override
    public void onPageScrolled(int i, float v, int pixel) {
    }

    @Override
    public void onPageSelected(int position) {
        // Nummerierung wird mit 1000 begonnen:
        ((ImageView) outer.outer.findViewById(1000 + position)).setImageResource(R.drawable.kreis);

        if (position != 0) {
            ((ImageView) outer.outer.findViewById(1000 + (position - 1))).setImageResource(R.drawable.kreis_grau);
        }
        // With 5 entries and position 4, dot 1004 is filled and 1003 greyed, and no 1005 is looked
        // up.
        if (position != indicatorIds.length - 1) {
            ((ImageView) outer.outer.findViewById(1000 + (position + 1))).setImageResource(R.drawable.kreis_grau);
        }
    }

    @Override
    public void onPageScrollStateChanged(int scrollState) {
    }
}
