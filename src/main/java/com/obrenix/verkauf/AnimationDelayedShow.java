/*
 * Runnable that starts the handler's slide-out animation on the compare popup; it does not change
 * the popup's visibility.
 */
package com.obrenix.verkauf;

class AnimationDelayedShow implements Runnable {
    final ParkplatzClickHandler handler;

    AnimationDelayedShow(ParkplatzClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.parkplatzliste.comparePopup.startAnimation(this.handler.slideOut);
    }
}
