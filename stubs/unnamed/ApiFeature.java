/*
 * Stand-in for a Google Play Services class, which no served jar holds: a feature a call needs.
 */
package unnamed;

public final class ApiFeature {
}
