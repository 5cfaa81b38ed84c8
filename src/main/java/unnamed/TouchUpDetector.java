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
        // Actions other than ACTION_UP skip the listener.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            this.listener.onTouchUp();
        }
        return super.handleTouchEvent(motionEvent);
    }
}
