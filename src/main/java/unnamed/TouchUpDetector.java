/*
 * Tells a listener when a touch gesture ends, then passes every event on to the base handler so
 * its own handling still runs.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public final class TouchUpDetector extends TouchHandlerBase {
    public final TouchUpListener listener;

    public TouchUpDetector(TouchUpListener listener, Context context) {
        super(context, true);
        this.listener = listener;
    }

    @Override
    public final boolean handleTouchEvent(MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, and other actions skip the listener.
        if (motionEvent.getActionMasked() == 1) {
            this.listener.onTouchUp();
        }
        return super.handleTouchEvent(motionEvent);
    }
}
