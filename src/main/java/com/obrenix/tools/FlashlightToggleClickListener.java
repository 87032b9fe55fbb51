package com.obrenix.tools;

import android.view.View;

/**
 * Starts the morse sequence, or stops it and switches the light off.
 */
class FlashlightToggleClickListener implements View.OnClickListener {
    final Taschenlampe owner;

    FlashlightToggleClickListener( Taschenlampe owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // keine Aktion, solange torchPending gesetzt ist
        if (owner.torchPending == 1) return;

        switch ( owner.morseRunning ) {
            // Idle: flashState 1, then resetRunnable starts the sequence after 1 ms.
            case 0:
                owner.flashState = 1;
                owner.handler.postDelayed(owner.resetRunnable, 1);
                break;
            case 1:
                // Stops the queued restart before clearing the steps.
                owner.handler.removeCallbacks(owner.resetRunnable);

                // Löschen aller geplanten Schritte im Handler
                owner.morseImage.removeCallbacks(owner.morseStep0);
                owner.morseImage.removeCallbacks(owner.morseStep1);
                owner.morseImage.removeCallbacks(owner.morseStep2);
                owner.morseImage.removeCallbacks(owner.morseStep3);
                owner.morseImage.removeCallbacks(owner.morseStep4);
                owner.morseImage.removeCallbacks(owner.morseStep5);
                owner.morseImage.removeCallbacks(owner.morseStep6);
                owner.morseImage.removeCallbacks(owner.morseStep7);
                owner.morseImage.removeCallbacks(owner.morseStep8);
                owner.morseImage.removeCallbacks(owner.morseStep9);
                owner.morseImage.removeCallbacks(owner.morseStep10);
                owner.morseImage.removeCallbacks(owner.morseStep11);
                owner.morseImage.removeCallbacks(owner.morseStep12);
                owner.morseImage.removeCallbacks(owner.morseStep13);
                owner.morseImage.removeCallbacks(owner.morseStep14);
                owner.morseImage.removeCallbacks(owner.morseStep15);
                owner.morseImage.removeCallbacks(owner.morseStep16);
                owner.morseImage.removeCallbacks(owner.morseStep17);

                owner.morseRunning = 0;

                // nur bei ungerader Phase (1 bis 17)
                boolean runOff = (owner.morsePhase==1) | (owner.morsePhase==3) | (owner.morsePhase==5) |
                        (owner.morsePhase==7) | (owner.morsePhase==9) | (owner.morsePhase==11) |
                        (owner.morsePhase==13) | (owner.morsePhase==15) | (owner.morsePhase==17);

                if ( runOff ) {
                    // Replaces morseStep0 with a reset task; later cancels remove this one.
                    owner.morseStep0 = new FlashlightResetTask2(this);
                    owner.morseImage.postDelayed( owner.morseStep0, 1);
                }
        }
    }
}
