/*
 * Kotlin's continuation of a suspend function, under the name the code uses.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation continuation) {
        super(continuation);
    }
}
