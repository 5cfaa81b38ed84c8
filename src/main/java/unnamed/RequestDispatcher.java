/*
 * Request limits of an HTTP client.
 */
package unnamed;

public final class RequestDispatcher {
    public int maxRequests = 64;
    public int maxRequestsPerHost = 5;

    public final synchronized void setMaxRequests(int maxRequests) {
        if (maxRequests < 1) throw new IllegalArgumentException("max < 1: " + maxRequests);
        this.maxRequests = maxRequests;
    }

    /** Starts waiting calls that the new limits allow; this client queues none. */
    public static void promote(RequestDispatcher dispatcher, Object a, Object b, int mask) {
    }
}
