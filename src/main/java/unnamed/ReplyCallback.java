/*
 * Answers a channel call with a value.
 */
package unnamed;

public final class ReplyCallback {
    public final int variant;
    public final CallResult result;

    public ReplyCallback(int variant, CallResult result) {
        this.variant = variant;
        this.result = result;
    }

    public final void invoke(Object value) {
        result.success(value);
    }
}
