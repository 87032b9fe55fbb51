/*
 * Click handler for the error view's resolve button. It asks ErrorUtil for a resolution intent
 * built from the stored context and the error code passed in as requestCode, then starts that
 * activity from the same context.
 */
package app.maps.fragment;

import android.content.Context;
import android.view.View;

import app.maps.util.ErrorUtil;

class ResolveClickListener implements View.OnClickListener {
    final MapLifecycleDelegate owner;
    final Context context;
    final int requestCode;

    ResolveClickListener(
            MapLifecycleDelegate owner, Context context, int requestCode) {
        this.owner = owner;
        this.context = context;
        this.requestCode = requestCode;
    }

    public void onClick(View view) {
        this.context.startActivity(ErrorUtil
                .getErrorResolutionIntent(this.context, this.requestCode, -1));
    }
}
