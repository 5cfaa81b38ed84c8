/*
 * Stand-in for a Google Play Services class, which no served jar holds: the client's API options.
 */
package unnamed;

public final class MainExecutor {
    public static final MainExecutor NO_OPTIONS = new MainExecutor(), INSTANCE = NO_OPTIONS;
}
