/*
 * Records which slider page is showing: each time a page is selected, its index is stored as a
 * string in appData under index 6.
 */
package com.obrenix.verkauf;

import android.support.v4.view.ViewPager;

class ImageSliderPageListener implements ViewPager.OnPageChangeListener {
    final Detail_ImageSlider.ImageDownloadTask sliderHandler;

    ImageSliderPageListener(Detail_ImageSlider.ImageDownloadTask imageDownloadTask) {
        this.sliderHandler = imageDownloadTask;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Scroll callbacks are ignored and only the settled page counts; for example, swiping to
        // the third image stores "2".
        this.sliderHandler.imageSlider.appData.setFzgDaten(new String[]{"" + position}, new int[]{6});
    }
}
