/*
 * Runs once the Gutschein_detail frame has been measured. The measured height is stored as
 * pageMargin, and each layout size below is derived from it and screenWidth2, so this work cannot
 * happen before layout. It then decodes three bitmaps from app storage and either fills the
 * ViewPager with the stored vouchers plus a row of indicator dots, or shows the empty-state panel.
 * The dots array is shared by the pager adapter and PageDotIndicatorListener.
 */
package com.obrenix.service;

import android.view.View;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Gutschein_detail gutscheinDetail;
    final FrameLayout layout;

    GlobalLayoutListener(Gutschein_detail gutschein_detail, FrameLayout layout) {
        this.gutscheinDetail = gutschein_detail;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first means later layout passes do not rebuild the pager or add a second
        // row of dots.
        this.layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        this.gutscheinDetail.pageMargin = this.layout.getMeasuredHeight();
        // Each size is divided by 10 in integer math before multiplying: with screenWidth2 1080
        // and a height of 1600 this gives 756 by 1120, and a width of 1085 gives the same. Gravity
        // 17 centers the box.
        this.gutscheinDetail.topLeftParams = new FrameLayout.LayoutParams((this.gutscheinDetail.screenWidth2 / 10) * 7, (this.gutscheinDetail.pageMargin / 10) * 7);
        this.gutscheinDetail.topLeftParams.gravity = 17;
        // The double factor is applied to the already truncated tenth, then cut to int: 108 times
        // 6.6 is 712.8, giving 712 wide, and 160 times 0.7 gives 112 high.
        this.gutscheinDetail.titleParams = new LinearLayout.LayoutParams((int) (((double) (this.gutscheinDetail.screenWidth2 / 10)) * 6.6d), (int) (((double) (this.gutscheinDetail.pageMargin / 10)) * 0.7d));
        this.gutscheinDetail.titleParams.gravity = 17;
        this.gutscheinDetail.imageParams = new LinearLayout.LayoutParams((int) (((double) (this.gutscheinDetail.screenWidth2 / 10)) * 6.2d), (int) (((double) (this.gutscheinDetail.pageMargin / 10)) * 3.3d));
        this.gutscheinDetail.imageParams.gravity = 17;
        this.gutscheinDetail.mainTextParams = new LinearLayout.LayoutParams((int) (((double) (this.gutscheinDetail.screenWidth2 / 10)) * 6.6d), (int) (((double) (this.gutscheinDetail.pageMargin / 10)) * 2.1d));
        // Gravity 49 is top combined with horizontal center.
        this.gutscheinDetail.mainTextParams.gravity = 49;
        this.gutscheinDetail.timeParams = new LinearLayout.LayoutParams((int) (((double) (this.gutscheinDetail.screenWidth2 / 10)) * 6.6d), (int) (((double) (this.gutscheinDetail.pageMargin / 10)) * 0.8d));
        this.gutscheinDetail.timeParams.gravity = 17;
        this.gutscheinDetail.bitmapOptions = new BitmapFactory.Options();
        // inScaled false keeps decoded bitmaps at their file pixel size rather than scaling them
        // for screen density.
        this.gutscheinDetail.bitmapOptions.inScaled = false;
        try {
            FileInputStream inputStreamBackground = new FileInputStream(this.gutscheinDetail.getFilesDir() + "/image_pakage_data/Gutscheine/bg_gutschein_blank@2x.png");
            FileInputStream inputStreamVoucherBackground = new FileInputStream(this.gutscheinDetail.getFilesDir() + "/image_pakage_data/Gutscheine/bg_gutschein_no_picture@2x.png");
            FileInputStream inputStreamCard = new FileInputStream(this.gutscheinDetail.getFilesDir() + "/image_pakage_data/Gutscheine/btn_einloesen@2x.png");
            this.gutscheinDetail.backgroundBitmap = BitmapFactory.decodeStream(inputStreamBackground, null, this.gutscheinDetail.bitmapOptions);
            this.gutscheinDetail.voucherBackground = BitmapFactory.decodeStream(inputStreamVoucherBackground, null, this.gutscheinDetail.bitmapOptions);
            this.gutscheinDetail.cardBitmap = BitmapFactory.decodeStream(inputStreamCard, null, this.gutscheinDetail.bitmapOptions);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        this.gutscheinDetail.topRightParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.gutscheinDetail.bottomParams = new FrameLayout.LayoutParams((this.gutscheinDetail.screenWidth2 / 10) * 5, this.gutscheinDetail.pageMargin / 2);
        // Gravity 51 is top combined with left.
        this.gutscheinDetail.bottomParams.gravity = 51;
        String vouchersChain = this.gutscheinDetail.db.getVouchers();
        // A null voucher string means nothing is stored, so setup falls through to the empty-state
        // panel.
        if (vouchersChain != null) {
            if (vouchersChain.contains(";")) {
                this.gutscheinDetail.vouchers = vouchersChain.split(";");
            } else {
                this.gutscheinDetail.vouchers[0] = vouchersChain;
            }
            // One dot slot per voucher, shared with the adapter and the page change listener.
            int[] dots = new int[this.gutscheinDetail.vouchers.length];
            this.gutscheinDetail.voucherData = new String[this.gutscheinDetail.vouchers.length];
            int j = 1;
            int i = 0;
            // Copies each voucher into voucherData in the same order; for "a;b;c" it stores a, b
            // and c at indexes 0 to 2.
            while (j < this.gutscheinDetail.vouchers.length + 1) {
                this.gutscheinDetail.voucherData[i] = this.gutscheinDetail.vouchers[j - 1];
                i++;
                j++;
            }
            this.gutscheinDetail.viewPager = (ViewPager) this.gutscheinDetail.findViewById(R.id.viewpager);
            this.gutscheinDetail.viewPager.setVisibility(View.VISIBLE);
            this.gutscheinDetail.viewPager.setAdapter(this.gutscheinDetail.new GutscheinPagerAdapter(this.gutscheinDetail, dots));
            // Starts on page 0, which matches the first dot being drawn filled below.
            this.gutscheinDetail.viewPager.setCurrentItem(0);
            LinearLayout kugeln = (LinearLayout) this.gutscheinDetail.findViewById(R.id.kugeln);
            for (int i2 = 0; i2 < dots.length; i2++) {
                Context context = this.gutscheinDetail.getApplicationContext();
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(i2 == 0 ? R.drawable.kreis : R.drawable.kreis_grau);
                DisplayMetrics metrics = new DisplayMetrics();
                this.gutscheinDetail.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Densities 120 and 160 are the low and medium buckets and get 8-pixel dots; any
                // other density gets 12.
                switch (metrics.densityDpi) {
                    case 120:
                    case 160:
                        imageView.setMinimumHeight(8);
                        imageView.setMinimumWidth(8);
                        break;
                    default:
                        imageView.setMinimumHeight(12);
                        imageView.setMinimumWidth(12);
                        break;
                }
                // PageDotIndicatorListener finds each dot by this id to recolor it.
                imageView.setId(i2 + 1000);
                LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                viewParams.setMargins(5, 20, 5, 20);
                kugeln.addView(imageView, viewParams);
            }
            this.gutscheinDetail.viewPager.setOnPageChangeListener(new PageDotIndicatorListener(this, dots));
            // Returning here skips the empty-state setup below.
            return;
        }
        ((RelativeLayout) this.gutscheinDetail.findViewById(R.id.keine_infos)).setVisibility(View.VISIBLE);
        this.gutscheinDetail.setHeaderTextColor(this.gutscheinDetail.activity, R.id.tv_standort_nichtgefunden);
        this.gutscheinDetail.loadFooterLogos(this.gutscheinDetail.activity);
    }
}
