/*
 * Answers platform-channel method calls for MainActivity, picking one of two command sets by the
 * variant fixed at construction. Variant 0 handles the motion feature: it stores notification
 * texts, turns motion updates on or off through NotificationHelper or the fused client, and
 * records when recording began. Any other variant drives the recorder: it writes settings to the
 * recorder preferences, sends actions through RouteUtils, starts RecorderService and reports state
 * back as a map. The two SharedPreferences files and the static RecorderService.recording
 * flag carry the shared state, and each path answers the result once.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.ralvivex.app.MainActivity;
import com.ralvivex.app.PhotoActivity;
import com.ralvivex.app.RecorderService;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MotionMethodHandler implements CallHandler {
    /**
     * 0 selects the motion calls; every other value selects the recorder calls.
     */
    public final int variant;
    public final MainActivity activity;

    public MotionMethodHandler(MainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(RequestPayload call, CallResult result) {
        // Boxed zero used as the fallback when a numeric argument is missing, so distance and
        // sequence number default to 0.
        Number zero = 0;
        switch (this.variant) {
            case 0:
                String method = (String) call.method;
                // A call with no method name throws NullPointerException at the switch; this branch
                // has no catch around it.
                switch (method) {
                    case "consumeLaunchAction":
                        // The pending launch flag is reported and then cleared, so an immediate
                        // second call returns false.
                        result.success(Boolean.valueOf(activity.active));
                        activity.active = false;
                        break;
                    case "setEnabled":
                        Boolean enabledArg = (Boolean) call.argument("enabled");
                        // A missing or null enabled argument counts as false and takes the disable
                        // path.
                        boolean enabled = enabledArg != null ? enabledArg.booleanValue() : false;
                        String title = (String) call.argument("title");
                        String text = (String) call.argument("text");
                        String action = (String) call.argument("action");
                        String channel = (String) call.argument("channel");
                        // The texts are saved whether enabling or disabling; a null argument
                        // passed to putString removes that key rather than storing a value.
                        activity.getSharedPreferences("ralvivex_motion", Context.MODE_PRIVATE).edit().putString("title", title).putString("text", text).putString("action", action).putString("channel", channel).apply();
                        // The disable branch answers through this wrapper, either when the pending
                        // task finishes or at once on SecurityException; the enable branch hands
                        // it to DeferredAction.
                        ReplyCallback reply = new ReplyCallback(3, result);
                        Context applicationContext = activity.getApplicationContext();
                        if (!enabled) {
                            applicationContext.getClass();
                            // enabled=false is persisted and notification 4101 is cancelled before
                            // the update removal is attempted, so the stored state reads off even
                            // if that call fails.
                            applicationContext.getSharedPreferences("ralvivex_motion", Context.MODE_PRIVATE).edit().putBoolean("enabled", false).apply();
                            new NotificationManagerWrapper(applicationContext).cancel(4101);
                            try {
                                // Builds a one-off call that runs RemoteCall with the transition
                                // PendingIntent and submits it through a new fused client,
                                // yielding a PendingTask.
                                FusedClient fusedClient = new FusedClient(applicationContext, FusedClient.API, MainExecutor.INSTANCE, CallbackExecutor.DEFAULT);
                                PendingIntent transitionIntent = NotificationHelper.createTransitionPendingIntent(applicationContext);
                                TaskCallBuilder callBuilder = TaskCalls.builder();
                                callBuilder.runner = new RemoteCall(20, transitionIntent);
                                callBuilder.methodKey = 2406;
                                PendingTask task = fusedClient.execute(1, callBuilder.build());
                                ResultForwarder forwarder = new ResultForwarder(10, reply);
                                ExecutorCompletionListener listener = new ExecutorCompletionListener(TaskExecutors.MAIN_THREAD, forwarder);
                                // The listener is registered before flushIfComplete runs, so a
                                // task that has already completed can still notify the forwarder,
                                // which delivers through the main-thread executor.
                                task.listeners.add(listener);
                                task.flushIfComplete();
                                break;
                            } catch (SecurityException e) {
                                reply.invoke(Boolean.TRUE);
                                break;
                            }
                        } else {
                            applicationContext.getClass();
                            // Enabling is left to NotificationHelper.requestActivityTransitions; the reply
                            // travels inside DeferredAction, so the result is answered from there
                            // and not here.
                            NotificationHelper.requestActivityTransitions(applicationContext, new DeferredAction(11, applicationContext, reply));
                            break;
                        }
                    case "setRecording":
                        Boolean recordingArg = (Boolean) call.argument("recording");
                        // recordingSince holds the start time in epoch milliseconds while
                        // recording and 0 otherwise; starting a recording also cancels
                        // notification 4101.
                        boolean recording = recordingArg != null ? recordingArg.booleanValue() : false;
                        activity.getSharedPreferences("ralvivex_motion", Context.MODE_PRIVATE).edit().putLong("recordingSince", recording ? System.currentTimeMillis() : 0L).apply();
                        if (recording) {
                            new NotificationManagerWrapper(activity).cancel(4101);
                        }
                        result.success(null);
                        break;
                    default:
                        result.notImplemented();
                        break;
                }
                return;
            // Every variant other than 0 ends up here, and the whole recorder block is wrapped so
            // that any exception becomes an error reply.
            default:
                try {
                    String recorderMethod = (String) call.method;
                    // As above a missing method name throws NullPointerException, but here it is
                    // caught and sent back as a recorder error.
                    switch (recorderMethod) {
                        case "read":
                            result.success(RecorderPrefs.read(activity));
                            break;
                        case "configure": {
                            // One editor gathers every configure write, and a single apply at the
                            // end commits them together.
                            SharedPreferences.Editor editor = activity.getSharedPreferences("ralvivex_recorder", Context.MODE_PRIVATE).edit();
                            Map texts = (Map) call.argument("texts");
                            if (texts != null) {
                                // Each entry is stored under "text_" plus its key, e.g. {"stop":
                                // "Stop"} becomes text_stop = "Stop"; a non-string key or value
                                // throws ClassCastException, which the catch reports.
                                for (Map.Entry entry : (Set<Map.Entry>) texts.entrySet()) {
                                    editor.putString("text_" + ((String) entry.getKey()), (String) entry.getValue());
                                }
                            }
                            Boolean miles = (Boolean) call.argument("miles");
                            editor.putBoolean("miles", miles != null ? miles.booleanValue() : false);
                            Boolean gpsOnlyArg = (Boolean) call.argument("gpsOnly");
                            boolean gpsOnly = gpsOnlyArg != null ? gpsOnlyArg.booleanValue() : false;
                            // The stored value is read before the editor is applied, so this
                            // compares against the previous setting; a change later sends
                            // RECONFIGURE instead of REFRESH.
                            boolean gpsOnlyChanged = activity.getSharedPreferences("ralvivex_recorder", Context.MODE_PRIVATE).getBoolean("gpsOnly", false) != gpsOnly;
                            Number remindArg = (Number) call.argument("remindMin");
                            // remindMin defaults to 60 and is written only when it differs from
                            // the stored value, together with remindedAt set to now; e.g. stored
                            // 60 and new 30 writes 30 and resets remindedAt, while an unchanged
                            // value keeps the old timestamp.
                            int remindMin = (remindArg == null ? 60 : remindArg).intValue();
                            if (activity.getSharedPreferences("ralvivex_recorder", Context.MODE_PRIVATE).getInt("remindMin", 60) != remindMin) {
                                editor.putInt("remindMin", remindMin).putLong("remindedAt", System.currentTimeMillis());
                            }
                            editor.putBoolean("gpsOnly", gpsOnly);
                            Boolean panel = (Boolean) call.argument("panel");
                            editor.putBoolean("panel", panel != null ? panel.booleanValue() : false).apply();
                            // The action is sent after apply, so the in-memory preferences already
                            // hold the new settings; e.g. gpsOnly going from false to true sends
                            // RECONFIGURE.
                            RouteUtils.sendAction(activity, gpsOnlyChanged ? "com.ralvivex.app.recorder.RECONFIGURE" : "com.ralvivex.app.recorder.REFRESH");
                            NotificationHelper.updateRecorderPanel(activity);
                            result.success(null);
                            break;
                        }
                        case "photo":
                            // Any source other than gallery, including a missing one, opens the
                            // camera action.
                            String action = RouteUtils.areEqual(call.argument("source"), "gallery") ? "com.ralvivex.app.photo.GALLERY" : "com.ralvivex.app.photo.CAMERA";
                            activity.startActivity(new Intent(activity, PhotoActivity.class).setAction(action));
                            result.success(null);
                            break;
                        case "metrics":
                            Number distanceArg = (Number) call.argument("distanceM");
                            // A missing distanceM becomes 0; it is stored and refreshed only while
                            // the recorder preferences say recording, and otherwise the call does
                            // nothing but still succeeds.
                            float distance = (distanceArg != null ? distanceArg : zero).floatValue();
                            if (activity.getSharedPreferences("ralvivex_recorder", Context.MODE_PRIVATE).getBoolean("recording", false)) {
                                activity.getSharedPreferences("ralvivex_recorder", Context.MODE_PRIVATE).edit().putFloat("distanceM", distance).apply();
                                RouteUtils.sendAction(activity, RecorderService.recording ? "com.ralvivex.app.recorder.REFRESH" : "com.ralvivex.app.recorder.REFRESH");
                            }
                            result.success(null);
                            break;
                        case "ack":
                            Number seqArg = (Number) call.argument("seq");
                            // A missing seq acknowledges sequence 0.
                            RecorderPrefs.acknowledge(activity, (seqArg != null ? seqArg : zero).longValue());
                            result.success(null);
                            break;
                        case "battery": {
                            String routeId = (String) call.argument("routeId");
                            // A null routeId is passed on as an empty string.
                            result.success(RouteUtils.batteryStatus(activity, routeId != null ? routeId : ""));
                            break;
                        }
                        case "state": {
                            // The six pairs are copied into a LinkedHashMap sized by
                            // MapSizing.capacityFor(6), so the reply keeps the order paused,
                            // recording, running, aliveAt, routeId, startedAt; missing preferences
                            // give false, 0 or null.
                            KeyValue[] entries = new KeyValue[6];
                            entries[0] = new KeyValue("paused", RouteUtils.isPaused(activity));
                            entries[1] = new KeyValue("recording", Boolean.valueOf(activity.getSharedPreferences("ralvivex_recorder", Context.MODE_PRIVATE).getBoolean("recording", false)));
                            entries[2] = new KeyValue("running", Boolean.valueOf(RecorderService.recording));
                            entries[3] = new KeyValue("aliveAt", Long.valueOf(activity.getSharedPreferences("ralvivex_recorder", Context.MODE_PRIVATE).getLong("aliveAt", 0L)));
                            entries[4] = new KeyValue("routeId", activity.getSharedPreferences("ralvivex_recorder", Context.MODE_PRIVATE).getString("routeId", null));
                            entries[5] = new KeyValue("startedAt", Long.valueOf(activity.getSharedPreferences("ralvivex_recorder", Context.MODE_PRIVATE).getLong("startedAt", 0L)));
                            Map stateMap = new LinkedHashMap(MapSizing.capacityFor(6));
                            for (int index = 0; index < 6; index++) {
                                KeyValue entry = entries[index];
                                stateMap.put(entry.first, entry.second);
                            }
                            result.success(stateMap);
                            break;
                        }
                        case "start": {
                            String routeId = (String) call.argument("routeId");
                            Intent intent = new Intent(activity, RecorderService.class).setAction("com.ralvivex.app.recorder.START");
                            // The routeId extra is attached only when the caller supplied one.
                            if (routeId != null) {
                                intent.putExtra("routeId", routeId);
                            }
                            // From API 26 the service goes through
                            // NotificationHelper.startForegroundServiceCompat, because the platform limits
                            // starting plain background services there; older versions call
                            // startService directly.
                            if (Build.VERSION.SDK_INT >= 26) {
                                NotificationHelper.startForegroundServiceCompat(activity, intent);
                            } else {
                                activity.startService(intent);
                            }
                            result.success(null);
                            break;
                        }
                        case "pause": {
                            // Only an argument equal to Boolean.TRUE pauses; false, null or any
                            // other value resumes.
                            RouteUtils.sendAction(activity, RouteUtils.areEqual(call.argument("paused"), Boolean.TRUE) ? "com.ralvivex.app.recorder.PAUSE" : "com.ralvivex.app.recorder.RESUME");
                            result.success(null);
                            break;
                        }
                        case "stop": {
                            // STOP is sent only when the preferences say recording, and if
                            // sendAction returns false the recording is stopped directly; when not
                            // recording the call just succeeds.
                            if (activity.getSharedPreferences("ralvivex_recorder", Context.MODE_PRIVATE).getBoolean("recording", false) && !RouteUtils.sendAction(activity, "com.ralvivex.app.recorder.STOP")) {
                                RouteUtils.stopDirectly(activity);
                            }
                            result.success(null);
                            break;
                        }
                        default:
                            result.notImplemented();
                            break;
                    }
                    return;
                } catch (Exception e) {
                    // Any failure, such as a missing method name or a wrong argument type, is
                    // answered with error code recorder and the exception message.
                    result.error("recorder", e.getMessage(), null);
                    return;
                }
        }
    }
}
