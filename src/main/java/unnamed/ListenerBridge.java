/*
 * Task listener that tells a callback of the outcome: variant 8 is the success listener and
 * reports TRUE, any other variant is a failure listener and reports FALSE.
 */
package unnamed;

public final class ListenerBridge implements CompletionListener {
    public final int variant;
    public final ResultCallback callback;

    public ListenerBridge(int variant, ResultCallback callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onComplete(PendingTask task) {
        callback.onResult(variant == 8 ? Boolean.TRUE : Boolean.FALSE);
    }
}
