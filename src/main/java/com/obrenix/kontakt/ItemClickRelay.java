/*
 * Turns a click on a pager page into a ListView item click: performItemClick gets a row view
 * freshly built by the adapter for rowItem.position, plus that position and its id.
 */
package com.obrenix.kontakt;

import android.view.View;

class ItemClickRelay implements View.OnClickListener{

    final Ansprechpartnerliste.BranchPagerAdapter rowItem;

    ItemClickRelay(Ansprechpartnerliste.BranchPagerAdapter ri){
        this.rowItem=ri;
    }

    @Override
    public void onClick(View view) {
        rowItem.contactList.listView.performItemClick(
                rowItem.contactList.listView.getAdapter().getView(rowItem.position, null, null),
                rowItem.position,
                rowItem.contactList.listView.getAdapter().getItemId(rowItem.position));
    }
}
