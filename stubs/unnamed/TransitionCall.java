/*
 * Stand-in for a Google Play Services class, which no served jar holds: the remote call that requests transition updates for a PendingIntent.
 */
package unnamed;

import android.app.PendingIntent;

import java.util.function.BiConsumer;

public final class TransitionCall implements BiConsumer<Object, TaskCompletion> {
    public final TransitionRequest request;
    public final PendingIntent intent;

    public TransitionCall(TransitionRequest request, PendingIntent intent, int variant, boolean flag) {
        this.request = request;
        this.intent = intent;
    }

    @Override
    public final void accept(Object client, TaskCompletion completion) {
        ((FusedClient) client).requestActivityTransitionUpdates(request, intent);
        completion.setResult(null);
    }
}
