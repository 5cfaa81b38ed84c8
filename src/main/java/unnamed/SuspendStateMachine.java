/*
 * Continuation for a suspending call that records the resumed value and re-enters
 * CompatUtils.runSuspending with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends ContinuationBase {
    public ValueCollector collector;
    public Object argument;
    public Object result;
    public Object value;
    public int stateFlags;

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.argument = obj;
        // The top bit of stateFlags is set on every resume before this object is passed back with
        // the other arguments null.
        this.stateFlags |= Integer.MIN_VALUE;
        return CompatUtils.runSuspending(null, null, null, null, this);
    }
}
