package app.maps.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands the intents delivered in messages over to its host.
 */
class IntentHandler extends Handler {
    final GcmMessageParser host;

    /**
     * Messages are handled on the thread of the supplied looper, not the sender's thread.
     */
    IntentHandler(GcmMessageParser host, Looper looper) {
        super(looper);
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must hold an Intent; anything else throws ClassCastException here.
        Intent intent = (Intent) msg.obj;
        // Appends to the host's list, so the list is touched on the looper thread.
        host.intents.add(intent);
    }
}
