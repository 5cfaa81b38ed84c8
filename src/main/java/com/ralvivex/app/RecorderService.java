/*
 * Runs a route-recording foreground service. It keeps the recording state in the
 * "ralvivex_recorder" shared preferences, holds a partial wake lock and subscribes to location
 * fixes from the fused client or the platform LocationManager. It logs start, pause, resume, fix
 * and cancel events through RecorderPrefs.appendEvent. Intents with the ACTION_* strings reach
 * onStartCommand, which calls startRecording, setPaused, stopRecording or a notification refresh;
 * a null or unknown action resumes whatever the preferences mark as on. Each fix passes through
 * onLocationUpdate, which adds filtered distance, re-posts the ongoing notification when the shown
 * distance changes and moves an idle anchor that updateIdleState uses to switch between the 1 s
 * and 15 s intervals. The preferences carry the state across process restarts, while the static
 * volatile fields are readable from other threads.
 */
package com.ralvivex.app;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.WorkSource;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.gms.location.LocationRequest;

import java.util.Locale;
import java.util.UUID;

import unnamed.ReminderTask;
import unnamed.ForegroundHelper;
import unnamed.NotificationAction;
import unnamed.BigTextStyleBuilder;
import unnamed.NotificationBuilder;
import unnamed.CallbackExecutor;
import unnamed.DefaultStyle;
import unnamed.PermissionChecker;
import unnamed.RecorderPrefs;
import unnamed.LocationPermission;
import unnamed.NotificationManagerWrapper;
import unnamed.LocationCallbackAdapter;
import unnamed.ChannelCompat;
import unnamed.RouteUtils;
import unnamed.ContextCompat;
import unnamed.LocationListenerAdapter;
import unnamed.FusedClient;
import unnamed.MainExecutor;
import unnamed.NotificationHelper;

public final class RecorderService extends Service
{
	/**
	 * Actions handled by onStartCommand; the notification buttons built in buildNotification send
	 * ACTION_PAUSE, ACTION_RESUME and ACTION_STOP back to this service.
	 */
	static final String ACTION_START     = "com.ralvivex.app.recorder.START";
	static final String ACTION_STOP      = "com.ralvivex.app.recorder.STOP";
	static final String ACTION_PAUSE     = "com.ralvivex.app.recorder.PAUSE";
	static final String ACTION_RESUME    = "com.ralvivex.app.recorder.RESUME";
	static final String ACTION_REFRESH   = "com.ralvivex.app.recorder.REFRESH";
	static final String ACTION_RECONFIGURE = "com.ralvivex.app.recorder.RECONFIGURE";
	/**
	 * Update interval while moving; requestLocationUpdates uses it for both the fused and the
	 * platform provider and switches to 15000 ms while idle.
	 */
	private static final long FUSED_INTERVAL_MS = 1000;
	private static final String CHANNEL = "recording";
	private static final String REMINDER_CHANNEL    = "recording_reminder";
	/**
	 * Notification id that handleStop uses for the suspended-recording notification, separate from
	 * the ongoing NOTIF_ID.
	 */
	private static final int    REMINDER_NOTIF_ID   = 4105;
	private static final int    PI_SUSPENDED_OPEN   = 30;
	/**
	 * Preference file and keys for the recording state; they are package-visible so other classes
	 * in the package can use the same names.
	 */
	static final String PREF     = "ralvivex_recorder";
	static final String K_ON     = "recording";
	static final String K_PAUSED = "paused";
	static final String K_ID     = "routeId";
	static final String K_START  = "startedAt";
	/**
	 * K_ACTIVE holds active time accumulated up to the last pause, and K_RESUMED holds the resume
	 * timestamp, which setPaused sets to 0 while paused.
	 */
	static final String K_ACTIVE = "activeMs";
	static final String K_RESUMED = "resumedAt";
	/**
	 * Sum in metres of the distance steps that onLocationUpdate accepted, stored as a float.
	 */
	static final String K_DIST   = "distanceM";
	static final String K_GPSONLY = "gpsOnly";
	private static final String K_REMINDED = "remindedAt";  //time of the last reminder
	private static final String K_REMIND_MIN = "remindMin";  //reminder interval in minutes; 0 = off
	/**
	 * Used when K_REMIND_MIN is absent; scheduleReminder turns 60 into 60 * 60_000 = 3,600,000 ms.
	 */
	private static final int REMIND_DEFAULT_MIN = 60;
	/**
	 * Partial wake lock that startRecording creates once and that stopRecording and onDestroy
	 * release; it is not reference counted, so one release frees it.
	 */
	public PowerManager.WakeLock wakeLock;
	/**
	 * Main-looper handler that runs reminderTask; every scheduling path removes pending callbacks
	 * first, so at most one reminder is queued.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final ReminderTask reminderTask = new ReminderTask(9, this);
	/**
	 * Most recent fix received while recording and not paused, written even when the fix is not
	 * counted into the distance.
	 */
	public static volatile Location lastLocation;
	//After standing still within IDLE_RADIUS_M for IDLE_AFTER_MS the updates switch to a slow interval.
	static final long IDLE_AFTER_MS = 180_000;
	/**
	 * When true, updateIdleState never enters the idle interval.
	 */
	public static volatile boolean userStopped;
	/**
	 * A fix moves the idle anchor only when its accuracy is 50 m or better and it lies more than
	 * 40 m from the anchor, so poor fixes cannot break a standing-still streak.
	 */
	private static final float IDLE_RADIUS_M    = 40f;
	private static final float IDLE_ACCURACY_M  = 50f;
	public Location idleAnchor;
	public long idleAnchorTimeMs;
	/**
	 * Current interval mode, which requestLocationUpdates reads to pick 15000 ms or
	 * FUSED_INTERVAL_MS.
	 */
	public boolean idle;
	//last location counted into K_DIST
	public Location lastRecordedLocation;
	/**
	 * Distance string from the last built notification; onLocationUpdate compares against it to
	 * avoid re-posting on every fix.
	 */
	public String lastDistanceText = "";

	private static final int NOTIF_ID = 4102;
	/**
	 * Set true only after startRecording finds the recording still on, and false in onDestroy; it
	 * gates updateIdleState and reminder scheduling.
	 */
	public static volatile boolean recording;

	/**
	 * After requestLocationUpdates at most one of fusedCallback and platformListener is non-null,
	 * and their presence is how other methods detect an active subscription.
	 */
	public FusedClient fusedClient;
	public LocationCallbackAdapter fusedCallback;
	public LocationListenerAdapter platformListener;

	/**
	 * Start-only service: binding returns no interface.
	 */
	@Override public final IBinder onBind(Intent intent) { return null; }

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId)
	{
		// The intent is null when the system restarts this sticky service.
		String action = intent != null ? intent.getAction() : null;
		if(action != null)
		{
			switch(action)
			{
				case ACTION_START:
					startRecording(intent.getStringExtra(K_ID));
					return START_STICKY;
				case ACTION_RECONFIGURE:
					// Re-subscribes only if a listener is already active, so a changed K_GPSONLY
					// takes effect; a paused recording has no listener and stays unsubscribed.
					if(getSharedPreferences(PREF, MODE_PRIVATE).getBoolean(K_ON, false)
						&& (fusedCallback != null || platformListener != null))
					{
						removeLocationUpdates();
						requestLocationUpdates();
					}
					if(getSharedPreferences(PREF, MODE_PRIVATE).getBoolean(K_ON, false)) refreshNotification();
					if(recording) scheduleReminder();
					return START_STICKY;
				case ACTION_PAUSE:
					setPaused(true);
					return START_STICKY;
				case ACTION_RESUME:
					setPaused(false);
					return START_STICKY;
				case ACTION_REFRESH:
					// With the recording off there is nothing to show, so the service stops
					// itself.
					if(getSharedPreferences(PREF, MODE_PRIVATE).getBoolean(K_ON, false))
					{
						refreshNotification();
						if(recording) scheduleReminder();
						updateIdleState();
						return START_STICKY;
					}
					stopSelf();
					return START_STICKY;
				case ACTION_STOP:
					// START_NOT_STICKY keeps the system from restarting the service after a user
					// stop.
					stopRecording();
					return START_NOT_STICKY;
				default:
					break;
			}
		}
		//no or unknown action (e.g. a sticky restart): continue a running recording
		if(getSharedPreferences(PREF, MODE_PRIVATE).getBoolean(K_ON, false))
		{
			// Passing the stored id makes startRecording see wasOn with the same id, so isNew is
			// false and the counters are kept.
			startRecording(getSharedPreferences(PREF, MODE_PRIVATE).getString(K_ID, null));
			return START_STICKY;
		}
		stopSelf();
		return START_STICKY;
	}

	@Override
	public final void onDestroy()
	{
		recording = false;
		// Preferences are left untouched here, so K_ON stays set and a sticky restart with a null
		// intent continues the route.
		handler.removeCallbacks(reminderTask);
		removeLocationUpdates();
		PowerManager.WakeLock w = wakeLock;
		if(w != null && w.isHeld()) w.release();
		wakeLock = null;
		super.onDestroy();
	}

	public final void startRecording(String forceId)
	{
		SharedPreferences sp = getSharedPreferences(PREF, MODE_PRIVATE);
		boolean wasOn = RecorderPrefs.isRecording(this);
		// An explicit id wins, then the stored id if recording is on, then a new UUID. Example:
		// forceId null, on, stored "abc" gives "abc" with isNew false; forceId "xyz" with stored
		// "abc" gives isNew true and resets the counters.
		String routeId = forceId != null ? forceId
			: wasOn ? sp.getString(K_ID, null) : null;
		if(routeId == null) routeId = UUID.randomUUID().toString();
		boolean isNew = !wasOn || !routeId.equals(sp.getString(K_ID, null));
		long now = System.currentTimeMillis();
		if(isNew)
		{
			// A new route resets distance and active time and sets K_RESUMED and K_REMINDED to
			// now, so time and the first reminder count from the start.
			SharedPreferences.Editor ed = sp.edit().putBoolean(K_ON, true).putBoolean(K_PAUSED, false)
				.putString(K_ID, routeId).putLong(K_START, now)
				.putLong(K_ACTIVE, 0).putLong(K_RESUMED, now)
				.putFloat(K_DIST, 0f)
				.putLong(K_REMINDED, now);
			// Stays -1 when the battery query throws.
			int battery = -1;
			try
			{
				battery = ((BatteryManager)getSystemService(BATTERY_SERVICE))
					.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
			}
			catch(Exception ignored) {}
			ed.putInt("batStart", battery)
				.putBoolean("batPlugged", RouteUtils.isCharging(this))
				.apply();
			lastRecordedLocation = null;
		}
		// The service must be in the foreground before it subscribes; if building or starting the
		// notification throws, handleStop decides whether to keep or drop the recording.
		try
		{
			Notification n = buildNotification();
			if(Build.VERSION.SDK_INT >= 29) ForegroundHelper.start(this, n);
			else startForeground(NOTIF_ID, n);
		}
		catch(Exception e)
		{
			handleStop(wasOn, isNew, forceId != null);
			return;
		}
		// The recording aborts only when both fine and coarse permission are missing; either one
		// is enough to go on.
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
			!= PackageManager.PERMISSION_GRANTED
			&& ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
			!= PackageManager.PERMISSION_GRANTED)
		{
			// Leaves the foreground first so the ongoing notification is gone before handleStop
			// posts its own.
			stopForeground(STOP_FOREGROUND_REMOVE);
			handleStop(wasOn, isNew, forceId != null);
			return;
		}
		// The start event is logged only for a new route, so restarts of the same route add no
		// second start marker.
		if(isNew) RecorderPrefs.appendEvent(this, "S|" + routeId + "|" + now);
		// Clears the notifications with ids 4103 and 4104; 4104 is the prompt that handleStop
		// posts.
		new NotificationManagerWrapper(this).cancel(4103);
		new NotificationManagerWrapper(this).cancel(4104);
		if(wakeLock == null)
		{
			PowerManager pm = (PowerManager)getSystemService(POWER_SERVICE);
			PowerManager.WakeLock w = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ralvivex:recorder");
			w.setReferenceCounted(false);
			w.acquire();
			wakeLock = w;
		}
		// Resets idle tracking and unsubscribes before subscribing, so repeated starts never stack
		// listeners.
		idleAnchor = null;
		idle = false;
		removeLocationUpdates();
		// A paused route stays unsubscribed until setPaused(false).
		if(!RouteUtils.isPaused(this)) requestLocationUpdates();
		// Re-checks the state, because steps above can end the recording, such as stopRecording
		// called from requestLocationUpdates when it throws; the flag and the reminder are then
		// skipped.
		if(!RecorderPrefs.isRecording(this)) return;
		recording = true;
		// Clears the suspendedAt mark that handleStop sets and stamps aliveAt.
		sp.edit().remove("suspendedAt").putLong("aliveAt", now).apply();
		scheduleReminder();
	}

	public final void stopRecording()
	{
		// Timers and listeners are removed before finishRoute, so no reminder or fix arrives after
		// the route is finished.
		handler.removeCallbacks(reminderTask);
		removeLocationUpdates();
		RouteUtils.finishRoute(this);
		PowerManager.WakeLock w = wakeLock;
		if(w != null && w.isHeld()) w.release();
		wakeLock = null;
		stopForeground(STOP_FOREGROUND_REMOVE);
		stopSelf();
	}

	//Called when the service could not go to the foreground or has no location permission.
	public final void handleStop(boolean wasOn, boolean isNew, boolean forced)
	{
		// A system restart of a running route (wasOn, same id, not forced) keeps K_ON, marks
		// suspendedAt and posts a high-importance notification that opens the app.
		if(wasOn && !isNew && !forced)
		{
			//restarted by the system: keep the recording and ask the user to open the app
			getSharedPreferences(PREF, MODE_PRIVATE).edit().putLong("suspendedAt", System.currentTimeMillis()).apply();
			Notification n = buildReminderNotification(
				RecorderPrefs.text(this, "suspendedTitle",
					"\u0417\u0430\u043f\u0438\u0441\u044c \u043c\u0430\u0440\u0448\u0440\u0443\u0442\u0430 \u043f\u0440\u0438\u043e\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0430",
					"Route recording was interrupted"),
				RecorderPrefs.text(this, "suspended",
					"\u0422\u0435\u043b\u0435\u0444\u043e\u043d \u043e\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u043b \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435. \u041d\u0430\u0436\u043c\u0438\u0442\u0435, \u0447\u0442\u043e\u0431\u044b \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u0435\u0433\u043e: \u0437\u0430\u043f\u0438\u0441\u044c \u043f\u0440\u043e\u0434\u043e\u043b\u0436\u0438\u0442\u0441\u044f.",
					"The phone stopped the app. Tap to open it: the recording will carry on.")).build();
			try { new NotificationManagerWrapper(this).notify(REMINDER_NOTIF_ID, n); }
			catch(Exception ignored) {}
			stopSelf();
			return;
		}
		// Reached with wasOn and the same id only when forced, and then the route is finished; a
		// new route is rolled back to off and logged with an "X" event.
		if(wasOn && !isNew)
			RouteUtils.finishRoute(this);
		else
		{
			getSharedPreferences(PREF, MODE_PRIVATE).edit().putBoolean(K_ON, false).putBoolean(K_PAUSED, false).apply();
			RecorderPrefs.appendEvent(this, "X|" + System.currentTimeMillis());
		}
		// Unless forced, posts notification 4104 inviting the user to start recording from the
		// app, if NotificationHelper reports notifications enabled; a forced start only refreshes
		// NotificationHelper.
		if(!forced) {
			Context _ctx = getApplicationContext();
			if(NotificationHelper.canPostNotifications(_ctx)) {
				NotificationHelper.createPanelChannel(_ctx);
				// FLAG_UPDATE_CURRENT replaces an earlier PendingIntent with request code 22, and
				// the START_RECORDING action goes to MainActivity.
				PendingIntent pi = PendingIntent.getActivity(_ctx, 22,
					new Intent(_ctx, MainActivity.class)
						.setAction("com.ralvivex.app.START_RECORDING")
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP),
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				NotificationBuilder nb = new NotificationBuilder(_ctx, "panel");
				nb.notification.icon = R.drawable.ic_ralvivex_notification_small;
				nb.color = 0xFF1677F2;
				nb.contentTitle = NotificationBuilder.limitLength("RALVIVEX");
				// A text stored under "text_needsApp" overrides the built-in text, which is picked
				// by the device language.
				String text = _ctx.getSharedPreferences(PREF, MODE_PRIVATE).getString("text_needsApp", null);
				if(text == null)
					text = RouteUtils.equal(Locale.getDefault().getLanguage(), "ru")
						? "\u041d\u0430\u0436\u043c\u0438\u0442\u0435, \u0447\u0442\u043e\u0431\u044b \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u0438 \u043d\u0430\u0447\u0430\u0442\u044c \u0437\u0430\u043f\u0438\u0441\u044c"
						: "Tap to open the app and start recording";
				nb.contentText = NotificationBuilder.limitLength(text);
				nb.contentIntent = pi;
				nb.setFlag(Notification.FLAG_AUTO_CANCEL, true);
				Notification nf = nb.build();
				try { new NotificationManagerWrapper(_ctx).notify(4104, nf); }
				catch(SecurityException ignored) {}
				NotificationHelper.updateRecorderPanel(_ctx);
			}
		}
		else NotificationHelper.updateRecorderPanel(this);
		stopSelf();
	}

	/**
	 * On API 26+ it creates the high-importance reminder channel, whose name can be overridden
	 * from preferences. It returns the builder unbuilt so callers call build themselves.
	 */
	public final NotificationBuilder buildReminderNotification(String title, String text)
	{
		if(Build.VERSION.SDK_INT >= 26)
		{
			NotificationManager nm = getSystemService(NotificationManager.class);
			ChannelCompat.ensure();
			String name = getSharedPreferences(PREF, MODE_PRIVATE).getString("text_remindChannel", null);
			if(name == null)
				name = RouteUtils.equal(Locale.getDefault().getLanguage(), "ru")
					? "\u041d\u0430\u043f\u043e\u043c\u0438\u043d\u0430\u043d\u0438\u0435 \u043e \u0437\u0430\u043f\u0438\u0441\u0438 \u043c\u0430\u0440\u0448\u0440\u0443\u0442\u0430"
					: "Route recording reminder";
			nm.createNotificationChannel(new NotificationChannel(REMINDER_CHANNEL, name,
				NotificationManager.IMPORTANCE_HIGH));
		}
		NotificationBuilder nb = new NotificationBuilder(this, REMINDER_CHANNEL);
		nb.notification.icon = R.drawable.ic_ralvivex_notification_small;
		nb.color = 0xFF1677F2;
		nb.contentTitle = NotificationBuilder.limitLength(title);
		nb.contentText = NotificationBuilder.limitLength(text);
		BigTextStyleBuilder style = new BigTextStyleBuilder();
		style.bigText = NotificationBuilder.limitLength(text);
		nb.setStyle(style);
		// Tapping opens MainActivity, and auto-cancel removes the notification after the tap.
		nb.contentIntent = PendingIntent.getActivity(this, PI_SUSPENDED_OPEN,
			new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP),
			PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		nb.setFlag(Notification.FLAG_AUTO_CANCEL, true);
		nb.priority = Notification.PRIORITY_HIGH;
		nb.category = "reminder";
		return nb;
	}

	/**
	 * Example: remindMin 60 and remindedAt 10 minutes ago gives a 50-minute wait; an overdue
	 * reminder waits the 1000 ms minimum. With remindMin 0 the delay is 0, so nothing is queued
	 * and the pending reminder has already been removed.
	 */
	public final void scheduleReminder()
	{
		handler.removeCallbacks(reminderTask);
		SharedPreferences sp = getSharedPreferences(PREF, MODE_PRIVATE);
		long delay = sp.getInt(K_REMIND_MIN, REMIND_DEFAULT_MIN) * 60_000L;
		if(delay > 0 && getSharedPreferences(PREF, MODE_PRIVATE).getBoolean(K_ON, false))
		{
			long now = System.currentTimeMillis();
			long rem = sp.getLong(K_REMINDED, 0);
			//missing or future timestamp: count from now
			if(rem <= 0 || rem > now) sp.edit().putLong(K_REMINDED, rem = now).apply();
			long wait = rem + delay - now;
			handler.postDelayed(reminderTask, wait < 1000 ? 1000 : wait);
		}
	}

	public final void setPaused(boolean pause)
	{
		// Without an active recording the command has nothing to act on, so the service stops; a
		// repeated request for the current state only refreshes the notification.
		if(!RecorderPrefs.isRecording(this)) { stopSelf(); return; }
		if(pause == RouteUtils.isPaused(this)) { refreshNotification(); return; }
		SharedPreferences sp = getSharedPreferences(PREF, MODE_PRIVATE);
		long now = System.currentTimeMillis();
		if(pause)
		{
			// activeMillis is read before K_RESUMED is zeroed, so the running segment is folded
			// into K_ACTIVE.
			sp.edit().putLong(K_ACTIVE, RouteUtils.activeMillis(this)).putLong(K_RESUMED, 0)
				.putBoolean(K_PAUSED, true).putLong("pausedAt", now).apply();
			removeLocationUpdates();
			RecorderPrefs.appendEvent(this, "U|" + now);
		}
		else
		{
			sp.edit().putLong(K_RESUMED, now).putBoolean(K_PAUSED, false).apply();
			// Forgetting the last counted fix keeps the paused gap out of the distance, because
			// the first fix after resume becomes the new base.
			lastRecordedLocation = null;
			idleAnchor = null;
			idle = false;
			requestLocationUpdates();
			RecorderPrefs.appendEvent(this, "R|" + now);
		}
		refreshNotification();
	}

	public final void refreshNotification()
	{
		try { new NotificationManagerWrapper(this).notify(NOTIF_ID, buildNotification()); }
		catch(Exception ignored) {}
	}

	public final void onLocationUpdate(Location loc)
	{
		// Fixes that arrive after a pause or stop are ignored.
		if(!RecorderPrefs.isRecording(this) || RouteUtils.isPaused(this)) return;
		lastLocation = loc;
		float spd = loc.hasSpeed() ? loc.getSpeed() : 0f;
		float brg = loc.hasBearing() ? loc.getBearing() : 0f;
		// A fix without accuracy is taken as 10 m, so it passes the 50 m distance filter.
		float acc = loc.hasAccuracy() ? loc.getAccuracy() : 10f;
		RecorderPrefs.appendEvent(this, "F|" + loc.getTime() + "|" + loc.getLatitude() + "|" + loc.getLongitude()
			+ "|" + acc + "|" + spd + "|" + brg);
		//only accurate fixes count into the distance, in steps of at least 5 m
		if(acc <= 50f)
		{
			Location prev = lastRecordedLocation;
			if(prev == null) lastRecordedLocation = loc;
			else
			{
				// dtSec is floored at 1 s to avoid dividing by zero for equal timestamps. Example:
				// 100 m in 2 s is 50 m/s and counts; 150 m in 1 s is rejected; 200 m after 90 s is
				// rejected by the 150 m rule. Rejected steps still move lastRecordedLocation, so
				// the next step is measured from the new point.
				float d = prev.distanceTo(loc);
				float dtSec = (loc.getTime() - prev.getTime()) / 1000f;
				if(dtSec < 1f) dtSec = 1f;
				// A step under 5 m leaves prev in place, so small moves add up until they reach 5
				// m from it.
				if(d >= 5f)
				{
					//jumps (70 m/s and more, or over 150 m after more than a minute) are not counted
					if(!((d / dtSec) >= 70 || (d > 150 && dtSec > 60)))
					{
						SharedPreferences sp = getSharedPreferences(PREF, MODE_PRIVATE);
						sp.edit().putFloat(K_DIST, sp.getFloat(K_DIST, 0f) + d).apply();
					}
					lastRecordedLocation = loc;
				}
			}
		}
		// Compares the formatted text, so the notification is re-posted only when the visible
		// distance changes.
		if(!RouteUtils.formatDistance(this, RouteUtils.readDistance(this)).equals(lastDistanceText)) refreshNotification();
		Location anchor = idleAnchor;
		long tNow = System.currentTimeMillis();
		if(anchor == null
			|| (acc <= IDLE_ACCURACY_M && anchor.distanceTo(loc) > IDLE_RADIUS_M))
		{
			idleAnchor = loc;
			idleAnchorTimeMs = tNow;
		}
		SharedPreferences sp = getSharedPreferences(PREF, MODE_PRIVATE);
		// aliveAt is written at most once a minute, and batPlugged only ever changes from false to
		// true during a route.
		if(tNow - sp.getLong("aliveAt", 0) > 60_000)
		{
			SharedPreferences.Editor aliveEd = sp.edit().putLong("aliveAt", tNow);
			if(!sp.getBoolean("batPlugged", false) && RouteUtils.isCharging(this))
				aliveEd.putBoolean("batPlugged", true);
			aliveEd.apply();
		}
		updateIdleState();
	}

	//switches the location updates between the normal and the idle interval
	public final void updateIdleState()
	{
		if(!recording) return;
		SharedPreferences sp = getSharedPreferences(PREF, MODE_PRIVATE);
		if(!sp.getBoolean(K_ON, false) || RouteUtils.isPaused(this)) return;
		// A missing subscription, after a pause or a failed request, must not be recreated here.
		if(fusedCallback == null && platformListener == null) return;
		boolean nowIdle = !userStopped && idleAnchor != null
			&& System.currentTimeMillis() - idleAnchorTimeMs >= IDLE_AFTER_MS;
		if(nowIdle == idle) return;
		idle = nowIdle;
		removeLocationUpdates();
		requestLocationUpdates();
	}

	@SuppressWarnings("deprecation")
	public final void requestLocationUpdates()
	{
		boolean gpsOnly = getSharedPreferences(PREF, MODE_PRIVATE).getBoolean(K_GPSONLY, false);
		// The fused provider is used only when the status check returns 0 and the user has not
		// chosen GPS only.
		boolean hasPlayServices = PermissionChecker.instance.getStatus(this, LocationPermission.MIN_VERSION) == 0;
		long interval = idle ? 15000L : FUSED_INTERVAL_MS;
		try
		{
			if(!gpsOnly && hasPlayServices)
			{
				// Priority 100 is LocationRequest's high-accuracy priority; a failed check throws
				// into the catch below, which ends the recording.
				RouteUtils.checkArgument("intervalMillis must be greater than or equal to 0", interval >= 0L);
				RouteUtils.validatePriority(100);
				RouteUtils.checkArgument("minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL",
					interval == -1L || interval >= 0L);
				LocationRequest request = new LocationRequest(100, interval, Math.min(interval, interval),
					Math.max(0L, interval), Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0F, false, -1L,
					0, 0, false, new WorkSource(null), null);
				LocationCallbackAdapter callback = new LocationCallbackAdapter(1, this);
				(fusedClient = new FusedClient(this, FusedClient.API, MainExecutor.NO_OPTIONS, CallbackExecutor.DEFAULT))
					.requestLocationUpdates(request, callback, Looper.getMainLooper());
				// Stored after the request succeeds so removeLocationUpdates unsubscribes exactly
				// this callback.
				fusedCallback = callback;
				return;
			}
			//without Play services or with gpsOnly: the platform provider
			LocationManager lmn = (LocationManager)getSystemService(LOCATION_SERVICE);
			// Uses GPS when it is enabled, otherwise the network provider; a minimum distance of 0
			// delivers fixes at the interval even when standing still.
			String prov = lmn.isProviderEnabled(LocationManager.GPS_PROVIDER)
				? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
			LocationListenerAdapter listener = new LocationListenerAdapter(this);
			lmn.requestLocationUpdates(prov, interval, 0f, listener, Looper.getMainLooper());
			platformListener = listener;
		}
		catch(Exception e)
		{
			// Any failure to subscribe ends the recording through stopRecording.
			stopRecording();
		}
	}

	/**
	 * Errors are ignored and both references are cleared anyway, so the next request starts fresh;
	 * with nothing subscribed it only clears the fields.
	 */
	public final void removeLocationUpdates()
	{
		try {
			if(fusedCallback != null && fusedClient != null)
				fusedClient.removeLocationUpdates(fusedCallback);
			if(platformListener != null)
				((LocationManager)getSystemService(LOCATION_SERVICE))
					.removeUpdates(platformListener);
		} catch(Exception ignored) {}
		fusedCallback = null;
		platformListener = null;
	}

	@SuppressWarnings("deprecation")
	public final Notification buildNotification()
	{
		// The channel is low importance, so the frequently updated ongoing notification stays
		// quiet.
		if(Build.VERSION.SDK_INT >= 26)
		{
			NotificationManager nm = getSystemService(NotificationManager.class);
			ChannelCompat.ensure();
			String name = getSharedPreferences(PREF, MODE_PRIVATE).getString("text_channel", null);
			if(name == null)
				name = RouteUtils.equal(Locale.getDefault().getLanguage(), "ru")
					? "\u0417\u0430\u043f\u0438\u0441\u044c \u043c\u0430\u0440\u0448\u0440\u0443\u0442\u0430"
					: "Route recording";
			nm.createNotificationChannel(new NotificationChannel(CHANNEL, name,
				NotificationManager.IMPORTANCE_LOW));
		}
		boolean paused = RouteUtils.isPaused(this);
		String title = paused ? RecorderPrefs.text(this, "paused", "\u041c\u0430\u0440\u0448\u0440\u0443\u0442 \u043d\u0430 \u043f\u0430\u0443\u0437\u0435", "Route paused")
			: RecorderPrefs.text(this, "title", "\u0417\u0430\u043f\u0438\u0441\u044c \u043c\u0430\u0440\u0448\u0440\u0443\u0442\u0430", "Recording route");
		String distText = RouteUtils.formatDistance(this, RouteUtils.readDistance(this));
		// Updating lastDistanceText here is what lets onLocationUpdate skip re-posts while the
		// shown distance is unchanged.
		lastDistanceText = distText;
		long active = RouteUtils.activeMillis(this);
		//while recording the time runs as a chronometer, while paused it is fixed text
		RemoteViews rv = new RemoteViews(getPackageName(), R.layout.notification_route);
		rv.setTextViewText(R.id.route_title, title);
		rv.setTextViewText(R.id.route_distance, distText.concat(" \u00b7 "));
		if(paused)
		{
			rv.setViewVisibility(R.id.route_timer, View.GONE);
			rv.setViewVisibility(R.id.route_time, View.VISIBLE);
			rv.setTextViewText(R.id.route_time, RouteUtils.formatDuration(active));
		}
		else
		{
			rv.setViewVisibility(R.id.route_time, View.GONE);
			rv.setViewVisibility(R.id.route_timer, View.VISIBLE);
			// The base is shifted back by the active time, so the timer starts at that value and
			// keeps counting. Example: active 125000 ms starts the chronometer at 02:05.
			rv.setChronometer(R.id.route_timer,
				SystemClock.elapsedRealtime() - active, null, true);
		}
		// Separate actions and request codes 14 and 15 keep the resume and pause PendingIntents
		// distinct.
		NotificationAction pauseAction = paused
			? new NotificationAction(R.drawable.ic_ralvivex_play,
				RecorderPrefs.text(this, "resume", "\u041f\u0440\u043e\u0434\u043e\u043b\u0436\u0438\u0442\u044c", "Resume"),
				PendingIntent.getService(this, 14, new Intent(this, RecorderService.class).setAction(ACTION_RESUME),
					PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
			: new NotificationAction(R.drawable.ic_ralvivex_pause,
				RecorderPrefs.text(this, "pause", "\u041f\u0430\u0443\u0437\u0430", "Pause"),
				PendingIntent.getService(this, 15, new Intent(this, RecorderService.class).setAction(ACTION_PAUSE),
					PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
		NotificationBuilder nb = new NotificationBuilder(this, CHANNEL);
		nb.notification.icon = R.drawable.ic_ralvivex_notification_small;
		nb.color = 0xFF1677F2;
		nb.contentTitle = NotificationBuilder.limitLength(title);
		String duration = RouteUtils.formatDuration(active);
		// The plain text mirrors the custom view: distance, a middle dot, then the duration.
		nb.contentText = NotificationBuilder.limitLength(new StringBuilder(distText).append(" \u00b7 ").append(duration).toString());
		nb.setStyle(new DefaultStyle());
		nb.contentView = rv;
		nb.bigContentView = rv;
		nb.contentIntent = PendingIntent.getActivity(this, 10,
			new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP),
			PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		// ONLY_ALERT_ONCE keeps each re-post after a distance change from alerting again, and
		// ONGOING keeps the user from swiping it away.
		nb.setFlag(Notification.FLAG_ONGOING_EVENT, true);
		nb.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
		nb.showWhen = false;
		nb.category = "service";
		nb.foregroundServiceBehavior = Notification.FOREGROUND_SERVICE_IMMEDIATE;
		nb.actions.add(pauseAction);
		String mapTitle = RecorderPrefs.text(this, "map", "\u041a\u0430\u0440\u0442\u0430", "Map");
		PendingIntent mapIntent = PendingIntent.getActivity(this, 16,
			new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP),
			PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		nb.addAction(R.drawable.ic_ralvivex_map, mapIntent, mapTitle);
		String finishTitle = RecorderPrefs.text(this, "finish", "\u0417\u0430\u0432\u0435\u0440\u0448\u0438\u0442\u044c", "Finish");
		// The finish button sends ACTION_STOP back through onStartCommand, which calls
		// stopRecording.
		nb.addAction(R.drawable.ic_ralvivex_stop,
			PendingIntent.getService(this, 11, new Intent(this, RecorderService.class).setAction(ACTION_STOP),
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT), finishTitle);
		return nb.build();
	}
}
