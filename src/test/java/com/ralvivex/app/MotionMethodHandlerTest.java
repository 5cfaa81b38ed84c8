package com.ralvivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.EngineChannel;
import unnamed.FusedClient;
import unnamed.RecorderPrefs;

@RunWith(RobolectricTestRunner.class)
public class MotionMethodHandlerTest {
    MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FusedClient.transitionUpdates.clear();
    }

    Reply call(String channel, String method, Object... keyValues) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) args.put((String) keyValues[i], keyValues[i + 1]);
        Reply reply = new Reply();
        activity.channels.get(channel).call(method, args, reply);
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    SharedPreferences recorder() {
        return activity.getSharedPreferences("ralvivex_recorder", 0);
    }

    @Test
    public void setEnabledRegistersForTransitionsAndDisablingRemovesThem() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        Reply on = call("ralvivex/motion", "setEnabled", "enabled", true, "title", "Moving?");
        assertEquals(Boolean.TRUE, on.value);
        SharedPreferences motion = activity.getSharedPreferences("ralvivex_motion", 0);
        assertTrue(motion.getBoolean("enabled", false));
        assertEquals("Moving?", motion.getString("title", null));
        assertEquals(4, FusedClient.transitionUpdates.values().iterator().next().transitions.size());
        Reply off = call("ralvivex/motion", "setEnabled", "enabled", false);
        assertEquals(Boolean.TRUE, off.value);
        assertFalse(motion.getBoolean("enabled", true));
        assertTrue(FusedClient.transitionUpdates.isEmpty());
    }

    @Test
    public void setEnabledWithoutRecognitionPermissionAnswersFalse() {
        assertEquals(Boolean.FALSE, call("ralvivex/motion", "setEnabled", "enabled", true).value);
        assertTrue(FusedClient.transitionUpdates.isEmpty());
    }

    @Test
    public void launchActionIsConsumedOnceAndRecordingIsNoted() {
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent("com.ralvivex.app.START_RECORDING")).setup().get();
        assertEquals(Boolean.TRUE, call("ralvivex/motion", "consumeLaunchAction").value);
        assertEquals(Boolean.FALSE, call("ralvivex/motion", "consumeLaunchAction").value);
        call("ralvivex/motion", "setRecording", "recording", true);
        assertTrue(activity.getSharedPreferences("ralvivex_motion", 0).getLong("recordingSince", 0) > 0);
        assertTrue(call("ralvivex/motion", "nothing").notImplemented);
    }

    @Test
    public void newStartRecordingIntentInvokesTheEngine() {
        List<String> invoked = new ArrayList<>();
        activity.channel.engine = (call, result) -> invoked.add((String) call.method);
        activity.onNewIntent(new Intent("com.ralvivex.app.START_RECORDING"));
        assertEquals(Arrays.asList("startRecording"), invoked);
    }

    @Test
    public void configureStoresSettingsWithDefaults() {
        Map<String, String> texts = new HashMap<>();
        texts.put("title", "Going");
        call("ralvivex/recorder", "configure", "texts", texts, "gpsOnly", true, "panel", true);
        assertEquals("Going", recorder().getString("text_title", null));
        assertTrue(recorder().getBoolean("gpsOnly", false));
        assertFalse(recorder().getBoolean("miles", true));
        assertFalse(recorder().contains("remindMin"));
        Intent sent = shadowOf(activity.getApplication()).getNextStartedService();
        while (sent != null && !"com.ralvivex.app.recorder.RECONFIGURE".equals(sent.getAction()))
            sent = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("com.ralvivex.app.recorder.RECONFIGURE", sent.getAction());
        call("ralvivex/recorder", "configure", "remindMin", 30);
        assertEquals(30, recorder().getInt("remindMin", 60));
    }

    @Test
    public void stateReadAckAndMetricsAnswerFromThePreferences() throws Exception {
        recorder().edit().putBoolean("recording", true).putString("routeId", "r2").apply();
        Map state = (Map) call("ralvivex/recorder", "state").value;
        assertEquals(Arrays.asList("paused", "recording", "running", "aliveAt", "routeId", "startedAt"),
                new ArrayList<>(state.keySet()));
        assertEquals("r2", state.get("routeId"));
        assertEquals(Boolean.TRUE, state.get("recording"));
        call("ralvivex/recorder", "metrics", "distanceM", 250.0);
        assertEquals(250f, recorder().getFloat("distanceM", 0), 0);
        RecorderPrefs.appendEvent(activity, "U|1");
        Map read = (Map) call("ralvivex/recorder", "read").value;
        assertEquals(Arrays.asList("U|1"), read.get("events"));
        call("ralvivex/recorder", "ack", "seq", read.get("seq"));
        assertEquals(new ArrayList<>(), ((Map) call("ralvivex/recorder", "read").value).get("events"));
        Map battery = (Map) call("ralvivex/recorder", "battery", "routeId", "other").value;
        assertEquals(-1, battery.get("start"));
    }

    @Test
    public void pauseStopAndPhotoSendTheirIntents() {
        recorder().edit().putBoolean("recording", true).apply();
        call("ralvivex/recorder", "pause", "paused", true);
        assertEquals("com.ralvivex.app.recorder.PAUSE", lastService().getAction());
        call("ralvivex/recorder", "pause");
        assertEquals("com.ralvivex.app.recorder.RESUME", lastService().getAction());
        call("ralvivex/recorder", "stop");
        assertEquals("com.ralvivex.app.recorder.STOP", lastService().getAction());
        call("ralvivex/recorder", "photo", "source", "gallery");
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("com.ralvivex.app.photo.GALLERY", photo.getAction());
    }

    @Test
    public void failuresAnswerTheRecorderError() {
        Reply unknown = call("ralvivex/recorder", "fly");
        assertTrue(unknown.notImplemented);
        Reply wrong = call("ralvivex/recorder", "configure", "miles", "yes");
        assertEquals("recorder", wrong.error);
        Reply noMethod = new Reply();
        activity.channels.get("ralvivex/recorder").call(null, null, noMethod);
        assertEquals("recorder", noMethod.error);
        assertNull(noMethod.value);
    }

    Intent lastService() {
        Intent last = null;
        for (Intent i; (i = shadowOf(activity.getApplication()).getNextStartedService()) != null; ) last = i;
        return last;
    }
}
