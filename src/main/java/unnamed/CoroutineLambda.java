/*
 * Kotlin's suspend lambda, under the name the code uses.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class CoroutineLambda extends SuspendLambda {
    public CoroutineLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
