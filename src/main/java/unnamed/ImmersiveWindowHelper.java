/*
 * Switches the light navigation-bar style on or off for the window held by the SystemBarController
 * base; turning it on also adjusts window flags, turning it off only touches the appearance bit.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class ImmersiveWindowHelper extends SystemBarController {

    @Override
    public final void setLightNavigationBars(boolean light) {
        if (light) {
            // clear translucent navigation, draw system bar backgrounds, set the light navigation bar flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            return;
        }
        View decorView = window.getDecorView();
        // Only the light navigation bar bit is cleared, so the other system UI visibility flags
        // stay as they were, and the window flags added when enabling are left in place.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    public ImmersiveWindowHelper(Window window) {
        super(window);
    }
}
