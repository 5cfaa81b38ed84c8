/*
 * Stand-in for a Google Play Services class, which no served jar holds: the activity recognition API's version.
 */
package unnamed;

public abstract class RecognitionApi {
    public static final int version = 1;
}
