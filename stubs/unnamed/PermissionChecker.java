/*
 * Stand-in for a Google Play Services class, which no served jar holds: the services availability check. The
 * stand-in services are always present here, so every check reports 0 (available).
 */
package unnamed;

import android.content.Context;

public final class PermissionChecker {
    public static final PermissionChecker instance = new PermissionChecker();

    public int getStatus(Context context, int minVersion) {
        return 0;
    }
}
