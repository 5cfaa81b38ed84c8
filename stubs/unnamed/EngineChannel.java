/*
 * Stand-in for the UI engine host, which cannot be had here: a named method channel. call delivers an
 * engine call, by method name and arguments, to the app's handler; invoke carries an app call to
 * the engine side's handler, when the engine has set one.
 */
package unnamed;

public class EngineChannel {
    public final String name;
    public final CallHandler handler;
    public CallHandler engine;

    public EngineChannel(BaseActivity host, String name, CallHandler handler) {
        this.name = name;
        this.handler = handler;
        host.channels.put(name, this);
    }

    public void call(String method, Object arguments, CallResult result) {
        handler.onMethodCall(new RequestPayload(method, arguments), result);
    }

    public void invoke(String method, Object arguments, CallResult result) {
        if (engine != null) engine.onMethodCall(new RequestPayload(method, arguments), result);
    }
}
