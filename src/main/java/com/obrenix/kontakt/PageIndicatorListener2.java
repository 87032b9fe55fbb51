/*
 * Keeps the dot indicators of one contact's pages in step with its ViewPager. Dot ids are
 * position*100+1000+page, so row 2, page 3 uses id 1303; the selected dot gets kreis and its
 * neighbours kreis_grau.
 */
package com.obrenix.kontakt;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.obrenix.DealerRecord;
import com.kbm.R;

//Pagelistener aktualisiert die Seitenindikatoren des ViewPagers beim Seitenwechsel
class PageIndicatorListener2 implements ViewPager.OnPageChangeListener{

    final Ansprechpartnerliste.ContactAdapter contactPage;
    final int position;
    final DealerRecord pageSource;

    PageIndicatorListener2(Ansprechpartnerliste.ContactAdapter c, int position, DealerRecord source){
        this.contactPage=c;
        this.position=position;
        this.pageSource=source;
    }

    /**
     * Not used here; page changes are handled in onPageSelected.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * Empty, like onPageScrollStateChanged: nothing changes during a drag.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    //Indikatoren nachziehen
    @Override
    public void onPageSelected(int arg0) {
        ImageView pf=(ImageView)contactPage.contactList.findViewById(position*100+1000+arg0);
        pf.setImageResource(R.drawable.kreis);

        if(arg0!=0){
            ImageView pb=(ImageView)contactPage.contactList.findViewById(position*100+1000+arg0-1);
            pb.setImageResource(R.drawable.kreis_grau);
        }

        // The getTaxId value, parsed as an integer, acts as the page count: with 4, page 3 resets
        // no right-hand dot. A non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        if(arg0!=Integer.valueOf(pageSource.getTaxId())-1){
            ImageView pa=(ImageView)contactPage.contactList.findViewById(position*100+1000+arg0+1);
            pa.setImageResource(R.drawable.kreis_grau);
        }
    }
}
