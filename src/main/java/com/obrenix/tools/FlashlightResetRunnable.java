/*
 * Starts the owner's morse sequence and sets morseRunning to 1. It then schedules
 * owner.resetRunnable on owner.handler after 13809 ms. FlashlightToggleClickListener posts and
 * removes that same field to start and stop the loop.
 */
package com.obrenix.tools;

class FlashlightResetRunnable implements Runnable{

    final Taschenlampe owner;

    FlashlightResetRunnable( Taschenlampe owner ) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startMorseSequence();

        owner.morseRunning = 1;

        // Folgeanweisung nach 13809 ms
        owner.handler.postDelayed(owner.resetRunnable, 13809);
    }
}
