/*
 * Receives whether a transition request succeeded.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Boolean success);
}
