/*
 * Stand-in for a MapLibre class, which no served jar holds: the plugin's view of a channel call.
 */
package unnamed;

public abstract class RequestBase {
    public abstract Object getParameter(String key);

    public abstract String getName();

    public abstract SettingsSource getSettings();

    public abstract boolean hasTransactionId();
}
