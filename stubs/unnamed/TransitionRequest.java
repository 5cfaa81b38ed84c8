/*
 * Stand-in for a Google Play Services class, which no served jar holds: the activity transition request. Built with an int, it is the callback that the boot re-request hands in, which needs nothing of the result.
 */
package unnamed;

import java.util.List;

public final class TransitionRequest implements ResultCallback {
    public final int variant;
    public final List<TransitionEntry> transitions;
    public String tag;

    public TransitionRequest(int variant) {
        this.variant = variant;
        this.transitions = null;
    }

    public TransitionRequest(List<TransitionEntry> transitions, String tag, List clients, String attributionTag) {
        this.variant = 0;
        this.transitions = transitions;
        this.tag = tag;
    }

    @Override
    public final void onResult(Boolean success) {
    }
}
