/*
 * Stand-in for the UI engine host, which cannot be had here: a plain Activity that keeps the
 * method channels the app opens on it, by name, so the engine side can reach them.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends Activity {
    public final Map<String, EngineChannel> channels = new HashMap<>();
}
