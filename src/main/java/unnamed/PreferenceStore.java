/*
 * A store backed by SharedPreferences.
 */
package unnamed;

import android.content.SharedPreferences;

public interface PreferenceStore {
    SharedPreferences getPreferences();
}
