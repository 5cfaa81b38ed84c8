/*
 * Receives virtual display pause and resume notifications and ignores both, because both callbacks
 * are left empty.
 */
package unnamed;

import android.hardware.display.VirtualDisplay;

public final class VirtualDisplayCallback extends VirtualDisplay.Callback {
    @Override
    public final void onPaused() {
    }

    @Override
    public final void onResumed() {
    }
}
