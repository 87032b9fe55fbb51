/*
 * Handles a tap on a voucher page: it records the tapped voucher's code as voucherId and, for
 * pages from index 1 up, looks the voucher up in the database and opens the redeem dialog or shows
 * a not-active toast.
 */
package com.obrenix.service;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.kbm.R;

import obtefen.ScaleImageView;

class VoucherClickListener implements View.OnClickListener {
    final Gutschein_detail.GutscheinPagerAdapter adapter;
    final String[] codes;
    final ScaleImageView image;
    final int index;
    final TextView statusView;

    VoucherClickListener(Gutschein_detail.GutscheinPagerAdapter adapter, int index, String[] codes, TextView statusView, ScaleImageView image) {
        this.adapter = adapter;
        this.index = index;
        this.codes = codes;
        this.statusView = statusView;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        if (this.index >= 1) {
            // Field 5 of the stored voucher record must equal "1" for redeeming; any other value
            // leads to the toast.
            if (this.adapter.gutscheinDetail.db.getVoucher(this.codes[0])[5].equals("1")) {
                this.adapter.gutscheinDetail.showRedeemDialog(this.adapter.gutscheinDetail.db.getVoucher(this.codes[0]), this.statusView, this.image);
            } else {
                Toast.makeText(this.adapter.gutscheinDetail.activity, this.adapter.gutscheinDetail.getString(R.string.alert_status_gutschein_aktuell_nicht_aktiv), Toast.LENGTH_LONG).show();
            }
        }
        // Runs for each tap, including index 0 and inactive vouchers.
        this.adapter.gutscheinDetail.voucherId = this.codes[0];
    }
}
