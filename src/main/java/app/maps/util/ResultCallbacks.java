/*
 * Groups two callback types: one for completion with or without a result Bundle, and one that
 * receives a ConnectionResult.
 */
package app.maps.util;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ResultCallbacks {

    interface CompletionCallback {
        void onCompleteWithData(Bundle b);

        void onComplete();
    }

    interface ResultListener {
        void onResult(ConnectionResult result);
    }
}
