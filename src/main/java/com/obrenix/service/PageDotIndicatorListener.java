/*
 * Keeps the voucher page dots in step with the pager: on each selection it fills the selected dot
 * and greys the dots directly before and after it.
 */
package com.obrenix.service;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.kbm.R;

class PageDotIndicatorListener implements ViewPager.OnPageChangeListener {
    final GlobalLayoutListener pagerHost;
    final int[] slots;

    PageDotIndicatorListener(GlobalLayoutListener pagerHost, int[] slots) {
        this.pagerHost = pagerHost;
        this.slots = slots;
    }

    // indicator dots carry the ids 1000 + page index
    @Override
    public void onPageSelected(int position) {
        ((ImageView) this.pagerHost.gutscheinDetail.findViewById(position + 1000)).setImageResource(R.drawable.kreis);
        // Page 0 has no earlier dot and the last page has no later one, so these guards avoid
        // looking up ids outside the row; selecting page 2 of 4 fills 1002 and greys 1001 and
        // 1003.
        if (position != 0) {
            ((ImageView) this.pagerHost.gutscheinDetail.findViewById((position + 1000) - 1)).setImageResource(R.drawable.kreis_grau);
        }
        if (position != this.slots.length - 1) {
            ((ImageView) this.pagerHost.gutscheinDetail.findViewById(position + 1001)).setImageResource(R.drawable.kreis_grau);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
