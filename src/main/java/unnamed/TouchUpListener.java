/*
 * A listener of the end of a touch.
 */
package unnamed;

public interface TouchUpListener {
    void onTouchUp();
}
