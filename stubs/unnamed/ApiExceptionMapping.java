/*
 * Stand-in for a Google Play Services class, which no served jar holds: the mapping of a failed status to an exception.
 */
package unnamed;

public final class ApiExceptionMapping {
}
