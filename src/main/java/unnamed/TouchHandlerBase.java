/*
 * The base of a view's touch handler.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public abstract class TouchHandlerBase {
    public final Context context;
    public final boolean consume;

    public TouchHandlerBase(Context context, boolean consume) {
        this.context = context;
        this.consume = consume;
    }

    public boolean handleTouchEvent(MotionEvent motionEvent) {
        return consume;
    }
}
