/*
 * Stand-in for a Google Play Services class, which no served jar holds: the factory of call builders.
 */
package unnamed;

public abstract class TaskCalls {
    public static TaskCallBuilder builder() {
        return new TaskCallBuilder();
    }
}
