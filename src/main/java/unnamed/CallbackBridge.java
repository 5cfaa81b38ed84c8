/*
 * Passes a result on to a callback.
 */
package unnamed;

public final class CallbackBridge implements ResultCallback {
    public final int variant;
    public final ResultCallback callback;

    public CallbackBridge(int variant, ResultCallback callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onResult(Boolean success) {
        callback.onResult(success);
    }
}
