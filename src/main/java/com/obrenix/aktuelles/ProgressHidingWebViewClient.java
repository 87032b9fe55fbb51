/*
 * WebViewClient that hides the view with id progressBar2 once a page finishes loading. It finds
 * the bar through the detail field of the PdfTask passed in.
 */
package com.obrenix.aktuelles;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.kbm.R;

class ProgressHidingWebViewClient extends WebViewClient {

    final ServiceangeboteDetail.PdfTask task;

    ProgressHidingWebViewClient(ServiceangeboteDetail.PdfTask task) {
        this.task = task;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        final ProgressBar myWebProgressBar = (ProgressBar) task.detail.findViewById(R.id.progressBar2);
        // onPageFinished can run more than once for a single load. Setting GONE again has no
        // further effect.
        myWebProgressBar.setVisibility(View.GONE);
    }

}
