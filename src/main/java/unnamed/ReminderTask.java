/*
 * Posts the "still recording" reminder 4105 while a route is recorded, stamps remindedAt and
 * queues the next one through RecorderService.scheduleReminder.
 */
package unnamed;

import com.ralvivex.app.RecorderService;

public final class ReminderTask implements Runnable {
    public final int variant;
    public final RecorderService service;

    public ReminderTask(int variant, RecorderService service) {
        this.variant = variant;
        this.service = service;
    }

    @Override
    public final void run() {
        RecorderService service = this.service;
        if (!RecorderPrefs.isRecording(service)) return;
        try {
            new NotificationManagerWrapper(service).notify(4105, service.buildReminderNotification(
                    RecorderPrefs.text(service, "remindTitle", "Идёт запись маршрута", "Route recording is on"),
                    RecorderPrefs.text(service, "remind", "Не забудьте завершить запись в конце маршрута.",
                            "Remember to finish the recording at the end of the route.")).build());
        } catch (SecurityException ignored) {
        }
        RouteUtils.prefs(service).edit().putLong("remindedAt", System.currentTimeMillis()).apply();
        service.scheduleReminder();
    }
}
