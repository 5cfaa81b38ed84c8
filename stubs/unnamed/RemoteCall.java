/*
 * Stand-in for a Google Play Services class, which no served jar holds: the remote call that removes transition updates for a PendingIntent.
 */
package unnamed;

import android.app.PendingIntent;

import java.util.function.BiConsumer;

public final class RemoteCall implements BiConsumer<Object, TaskCompletion> {
    public final PendingIntent intent;

    public RemoteCall(int variant, PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    public final void accept(Object client, TaskCompletion completion) {
        ((FusedClient) client).removeActivityTransitionUpdates(intent);
        completion.setResult(null);
    }
}
