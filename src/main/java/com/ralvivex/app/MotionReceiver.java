/*
 * Receives the activity transitions NotificationHelper requested (walking, running, cycling or
 * driving started) and offers to record the route.
 */
package com.ralvivex.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.NotificationHelper;
import unnamed.RouteUtils;

public final class MotionReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (RouteUtils.matches(intent.getAction(), "com.ralvivex.app.ACTIVITY_TRANSITION")) {
            NotificationHelper.showMotionPrompt(context);
        }
    }
}
