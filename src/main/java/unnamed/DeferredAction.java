/*
 * Finishes setEnabled(true) once the transition request has answered: the outcome is stored as
 * the motion "enabled" flag and sent back as the reply.
 */
package unnamed;

import android.content.Context;

public final class DeferredAction implements ResultCallback {
    public final int variant;
    public final Context context;
    public final ReplyCallback reply;

    public DeferredAction(int variant, Context context, ReplyCallback reply) {
        this.variant = variant;
        this.context = context;
        this.reply = reply;
    }

    @Override
    public final void onResult(Boolean success) {
        context.getSharedPreferences("ralvivex_motion", 0).edit()
                .putBoolean("enabled", Boolean.TRUE.equals(success)).apply();
        reply.invoke(success);
    }
}
