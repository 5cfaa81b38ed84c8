/*
 * Adapts a RequestPayload to RequestBase: parameters and name are read from the payload, and
 * settings come from a SettingsHolder built around the owning EventSink.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class RequestWrapper extends RequestBase {

    public final RequestPayload data;
    public final SettingsHolder settings;

    public RequestWrapper(RequestPayload data, EventSink owner) {
        this.data = data;
        this.settings = new SettingsHolder(owner);
    }

    @Override
    public final Object getParameter(String key) {
        return this.data.argument(key);
    }

    @Override
    public final String getName() {
        return (String) this.data.method;
    }

    @Override
    public final SettingsSource getSettings() {
        return this.settings;
    }

    /**
     * The arguments may be absent, a Map or a JSONObject. Absent gives false, and any other type
     * throws ClassCastException.
     */
    @Override
    public final boolean hasTransactionId() {
        Object obj = this.data.arguments;
        if (obj == null) {
            return false;
        }
        if (obj instanceof Map) {
            return ((Map) obj).containsKey("transactionId");
        }
        if (obj instanceof JSONObject) {
            return ((JSONObject) obj).has("transactionId");
        }
        throw new ClassCastException();
    }
}
