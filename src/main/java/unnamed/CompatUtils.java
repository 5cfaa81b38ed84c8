/*
 * ContextCompat's permission check, plus the suspending body SuspendStateMachine resumes into.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class CompatUtils extends ContextCompat {
    /** No caller hands it work: it completes at once. */
    public static Object runSuspending(Object a, Object b, Object c, Object d, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
