/*
 * Keeps an optional EngineChannel and clears notification 4101 on every resume and on each
 * start-recording intent. Between onStart and onStop it flips RecorderService.userStopped and asks
 * for a recorder refresh.
 */
package com.ralvivex.app;

import android.content.Intent;
import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.EngineChannel;
import unnamed.MotionMethodHandler;
import unnamed.NotificationManagerWrapper;
import unnamed.RouteUtils;

/**
 * Единственная Activity: держит канал к движку и запускает запись по интенту.
 */
public final class MainActivity extends BaseActivity {

    /**
     * The motion channel, assigned in onCreate; onNewIntent skips the startRecording call while it is null.
     */
    public EngineChannel channel;

    public boolean active;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch from the motion prompt stays pending until the engine asks consumeLaunchAction.
        active = RouteUtils.matches(getIntent().getAction(), "com.ralvivex.app.START_RECORDING");
        channel = new EngineChannel(this, "ralvivex/motion", new MotionMethodHandler(this, 0));
        new EngineChannel(this, "ralvivex/recorder", new MotionMethodHandler(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        new NotificationManagerWrapper(this).cancel(4101);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (RouteUtils.matches(intent.getAction(), "com.ralvivex.app.START_RECORDING")) {
            new NotificationManagerWrapper(this).cancel(4101);
            EngineChannel channel = this.channel;
            if (channel != null) {
                channel.invoke("startRecording", null, null);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Отмечаем для сервиса, что экран приложения виден.
        RecorderService.userStopped = true;
        // Sent only after the flag is set, so whatever handles the refresh already sees the new
        // value.
        RouteUtils.sendAction(this, "com.ralvivex.app.recorder.REFRESH");
    }

    @Override
    public final void onStop() {
        // Cleared before super.onStop, undoing what onStart set.
        RecorderService.userStopped = false;
        super.onStop();
    }

    public static final int DEFAULT_FLAGS = 0;
}
