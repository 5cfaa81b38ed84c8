/*
 * Stand-in for a Google Play Services class, which no served jar holds: a call builder: the remote call to run and its method key.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class TaskCallBuilder {
    public BiConsumer<Object, TaskCompletion> runner;
    public int methodKey;

    public final ApiCallSpec build() {
        return new ApiCallSpec(new RemoteCallHolder(runner), methodKey);
    }
}
