package com.ralvivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FusedClient;

@RunWith(RobolectricTestRunner.class)
public class MotionPromptTest {
    Application app;
    SharedPreferences motion;
    NotificationManager nm;

    @Before
    public void enable() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACTIVITY_RECOGNITION);
        motion = app.getSharedPreferences("ralvivex_motion", 0);
        motion.edit().putBoolean("enabled", true).apply();
        nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        FusedClient.transitionUpdates.clear();
    }

    void boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    void transition() throws Exception {
        FusedClient.transitionUpdates.keySet().iterator().next().send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootReRequestsTransitionsAndUpdatesThePanel() {
        app.getSharedPreferences("ralvivex_recorder", 0).edit().putBoolean("panel", true).apply();
        boot();
        assertEquals(1, FusedClient.transitionUpdates.size());
        assertNotNull(shadowOf(nm).getNotification(4103));
    }

    @Test
    public void aTransitionPromptsOnceAndTheTapOpensMainActivity() throws Exception {
        boot();
        transition();
        Notification prompt = shadowOf(nm).getNotification(4101);
        assertEquals("You're on the move", prompt.extras.getString(Notification.EXTRA_TITLE));
        nm.cancel(4101);
        transition();
        assertNull(shadowOf(nm).getNotification(4101));
        Intent tap = shadowOf(prompt.contentIntent).getSavedIntent();
        assertEquals("com.ralvivex.app.START_RECORDING", tap.getAction());
        nm.notify(4101, prompt);
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        assertNull(shadowOf(nm).getNotification(4101));
    }

    @Test
    public void noPromptWhileRecordingOrDisabled() throws Exception {
        boot();
        motion.edit().putLong("recordingSince", System.currentTimeMillis() - 2 * 3_600_000L).apply();
        transition();
        assertNull(shadowOf(nm).getNotification(4101));
        motion.edit().putLong("recordingSince", System.currentTimeMillis() - 13 * 3_600_000L).apply();
        motion.edit().putBoolean("enabled", false).apply();
        transition();
        assertNull(shadowOf(nm).getNotification(4101));
        motion.edit().putBoolean("enabled", true).apply();
        transition();
        assertNotNull(shadowOf(nm).getNotification(4101));
    }

    @Test
    public void bootWithoutTheFlagRequestsNothing() {
        motion.edit().putBoolean("enabled", false).apply();
        boot();
        assertFalse(FusedClient.transitionUpdates.size() > 0);
    }
}
