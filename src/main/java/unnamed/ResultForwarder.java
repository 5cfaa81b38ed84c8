/*
 * Sends whether a finished task succeeded to a reply.
 */
package unnamed;

public final class ResultForwarder implements CompletionListener {
    public final int variant;
    public final ReplyCallback reply;

    public ResultForwarder(int variant, ReplyCallback reply) {
        this.variant = variant;
        this.reply = reply;
    }

    @Override
    public final void onComplete(PendingTask task) {
        reply.invoke(Boolean.valueOf(task.successful));
    }
}
