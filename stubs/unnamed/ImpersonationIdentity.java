/*
 * Stand-in for a Google Play Services class, which no served jar holds: the identity a request is made for.
 */
package unnamed;

public final class ImpersonationIdentity {
}
