/*
 * The controller of a window's system bars.
 */
package unnamed;

import android.view.Window;

public abstract class SystemBarController {
    public final Window window;

    public SystemBarController(Window window) {
        this.window = window;
    }

    public abstract void setLightNavigationBars(boolean light);
}
