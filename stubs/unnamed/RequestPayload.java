/*
 * Stand-in for the UI engine host, which cannot be had here: a channel call, its method name and its
 * arguments (a Map or a JSONObject).
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public class RequestPayload {
    public final Object method;
    public final Object arguments;

    public RequestPayload(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object argument(String key) {
        if (arguments instanceof Map) return ((Map) arguments).get(key);
        if (arguments instanceof JSONObject) return ((JSONObject) arguments).opt(key);
        return null;
    }
}
