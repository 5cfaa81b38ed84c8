package com.ralvivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.RecorderPrefs;
import unnamed.RouteUtils;

@RunWith(RobolectricTestRunner.class)
public class RecorderServiceTest {
    Application app;
    SharedPreferences prefs;

    @Before
    public void grant() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        prefs = app.getSharedPreferences("ralvivex_recorder", 0);
        RecorderService.recording = false;
        RecorderService.lastLocation = null;
    }

    /** The recorder channel's start call, then the service Android starts from it. */
    ServiceController<RecorderService> start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Reply reply = new Reply();
        activity.channels.get("ralvivex/recorder").call("start", Collections.singletonMap("routeId", "r1"), reply);
        assertTrue(reply.answered);
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null
                && !RouteUtils.matches(started.getAction(), "com.ralvivex.app.recorder.START")) { }
        assertNotNull(started);
        return Robolectric.buildService(RecorderService.class, started).create().startCommand(0, 1);
    }

    void send(ServiceController<RecorderService> service, String action) {
        service.withIntent(new Intent(app, RecorderService.class).setAction(action)).startCommand(0, 2);
    }

    static Location fix(double lat, long time) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(30);
        l.setAccuracy(5);
        l.setTime(time);
        l.setElapsedRealtimeNanos(time * 1_000_000L);
        return l;
    }

    void deliver(Location location) {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    Notification panel(RecorderService service) {
        return shadowOf(service).getLastForegroundNotification();
    }

    @Test
    public void startRecordsFixesIntoTheDistanceAndShowsThePanel() throws Exception {
        RecorderService service = start().get();
        assertTrue(RecorderService.recording);
        assertEquals("r1", prefs.getString("routeId", null));
        assertEquals("Recording route", panel(service).extras.getString(Notification.EXTRA_TITLE));
        deliver(fix(59.0, 1_000));
        deliver(fix(59.001, 11_000));
        assertEquals(111, RouteUtils.readDistance(app), 1);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(4102);
        assertTrue(shown.extras.getString(Notification.EXTRA_TEXT).startsWith("111 m"));
        List<String> events = (List<String>) RecorderPrefs.read(app).get("events");
        assertTrue(events.get(0).startsWith("S|r1|"));
        assertTrue(events.get(2).startsWith("F|11000|59.001|30.0|"));
    }

    @Test
    public void gpsOnlyUsesThePlatformProvider() {
        prefs.edit().putBoolean("gpsOnly", true).apply();
        RecorderService service = start().get();
        assertNull(service.fusedCallback);
        assertNotNull(service.platformListener);
        deliver(fix(59.0, 1_000));
        assertNotNull(RecorderService.lastLocation);
    }

    @Test
    public void reconfigureResubscribesWithTheNewSetting() {
        ServiceController<RecorderService> controller = start();
        assertNotNull(controller.get().fusedCallback);
        prefs.edit().putBoolean("gpsOnly", true).apply();
        send(controller, "com.ralvivex.app.recorder.RECONFIGURE");
        assertNull(controller.get().fusedCallback);
        assertNotNull(controller.get().platformListener);
    }

    @Test
    public void jumpsAndInaccurateFixesAreNotCounted() {
        start();
        deliver(fix(59.0, 1_000));
        deliver(fix(59.01, 2_000));     // 1.1 km in 1 s
        Location poor = fix(59.02, 100_000);
        poor.setAccuracy(80);
        deliver(poor);
        assertEquals(0, RouteUtils.readDistance(app), 0.01);
    }

    @Test
    public void pauseStopsCountingAndResumeGoesOn() {
        ServiceController<RecorderService> controller = start();
        RecorderService service = controller.get();
        send(controller, "com.ralvivex.app.recorder.PAUSE");
        assertTrue(RouteUtils.isPaused(app));
        assertNull(service.fusedCallback);
        Notification paused = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(4102);
        assertEquals("Route paused", paused.extras.getString(Notification.EXTRA_TITLE));
        long active = RouteUtils.activeMillis(app);
        assertEquals(active, RouteUtils.activeMillis(app));
        send(controller, "com.ralvivex.app.recorder.RESUME");
        assertFalse(RouteUtils.isPaused(app));
        assertNotNull(service.fusedCallback);
    }

    @Test
    public void stopFinishesTheRouteAndRemovesThePanel() throws Exception {
        ServiceController<RecorderService> controller = start();
        send(controller, "com.ralvivex.app.recorder.STOP");
        assertFalse(RecorderPrefs.isRecording(app));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(shadowOf(controller.get()).isForegroundStopped());
        List<String> events = (List<String>) RecorderPrefs.read(app).get("events");
        assertTrue(events.get(events.size() - 1).startsWith("E|"));
    }

    @Test
    public void reminderFiresAfterRemindMinMinutes() {
        prefs.edit().putInt("remindMin", 1).apply();
        start();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(nm).getNotification(4105));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNotNull(shadowOf(nm).getNotification(4105));
    }

    @Test
    public void bootRestoresAnUnfinishedRoute() {
        prefs.edit().putBoolean("recording", true).putString("routeId", "r9").apply();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent restored = shadowOf(app).getNextStartedService();
        assertEquals(RecorderService.class.getName(), restored.getComponent().getClassName());
        Robolectric.buildService(RecorderService.class, restored).create().startCommand(0, 1);
        assertTrue(RecorderService.recording);
        assertEquals("r9", prefs.getString("routeId", null));
    }

    @Test
    public void eventsAreAcknowledgedUpToASequenceNumber() throws Exception {
        RecorderPrefs.appendEvent(app, "U|1");
        RecorderPrefs.appendEvent(app, "R|2");
        RecorderPrefs.acknowledge(app, 1);
        Map<String, Object> read = RecorderPrefs.read(app);
        assertEquals(Collections.singletonList("R|2"), read.get("events"));
        assertEquals(2L, read.get("seq"));
    }

    @Test
    public void distanceAndDurationFormats() {
        assertEquals("999 m", RouteUtils.formatDistance(app, 999.9f));
        assertEquals("1.50 km", RouteUtils.formatDistance(app, 1500f));
        prefs.edit().putBoolean("miles", true).apply();
        assertEquals("1.00 mi", RouteUtils.formatDistance(app, 1609.344f));
        assertEquals("02:05", RouteUtils.formatDuration(125_000));
        assertEquals("1:02:05", RouteUtils.formatDuration(3_725_000));
    }

    @Test
    public void activeTimeLeavesOutThePausedTime() {
        long now = System.currentTimeMillis();
        prefs.edit().putLong("activeMs", 5_000).putLong("resumedAt", now - 2_000).apply();
        assertEquals(7_000, RouteUtils.activeMillis(app), 200);
        prefs.edit().putBoolean("paused", true).apply();
        assertEquals(5_000, RouteUtils.activeMillis(app));
    }
}
