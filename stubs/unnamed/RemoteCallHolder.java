/*
 * Stand-in for a Google Play Services class, which no served jar holds: the holder of a call's remote part.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class RemoteCallHolder {
    public final BiConsumer<Object, TaskCompletion> remoteCall;

    public RemoteCallHolder(BiConsumer<Object, TaskCompletion> remoteCall) {
        this.remoteCall = remoteCall;
    }
}
