/*
 * Runnable that starts the handler's third animation on the comparison popup layout;
 * FleetClickHandler posts it 500 ms after a tap.
 */
package com.obrenix.verkauf;

class FleetStartAnimationTask implements Runnable {
    final FleetClickHandler handler;

    FleetStartAnimationTask(FleetClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.fahrzeugliste.comparePopupLayout.startAnimation(this.handler.thirdAnimation);
    }
}
