/*
 * Stand-in for a Google Play Services class, which no served jar holds: one activity type and transition (0 enter, 1 exit) to be told of.
 */
package unnamed;

public final class TransitionEntry {
    public final int activityType;
    public final int transitionType;

    public TransitionEntry(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }
}
