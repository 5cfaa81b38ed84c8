/*
 * Switches the light navigation-bar style on or off for the window held by the SystemBarController
 * base; turning it on also adjusts window flags, turning it off only touches the appearance bit.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class ImmersiveWindowHelper extends SystemBarController {

    @Override
    public final void setLightNavigationBars(boolean light) {
        if (light) {
            // clear translucent navigation, draw system bar backgrounds, set the light navigation bar flag
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            return;
        }
        View decorView = window.getDecorView();
        // Clearing with & ~16 removes only that bit, so the other system UI visibility flags stay
        // as they were, and the window flags added when enabling are left in place.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~16);
    }

    public ImmersiveWindowHelper(Window window) {
        super(window);
    }
}
