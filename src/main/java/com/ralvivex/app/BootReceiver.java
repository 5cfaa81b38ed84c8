/*
 * Handles the boot-completed and own-package-replaced broadcasts. If the enabled flag in the
 * ralvivex_motion preferences is set, it requests transitions again. Only after a boot does it also
 * restore the route. In both cases it then updates the recorder panel.
 */
package com.ralvivex.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.NotificationHelper;
import unnamed.RouteUtils;
import unnamed.TransitionRequest;

/**
 * После перезагрузки или обновления приложения возвращает распознавание
 * активности, если оно было включено, и обновляет панель записи.
 */
public final class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A switch on a null String throws NullPointerException, so a missing action has to return
        // before the switch.
        if (action == null) {
            return;
        }
        switch (action) {
            case Intent.ACTION_BOOT_COMPLETED,
                    Intent.ACTION_MY_PACKAGE_REPLACED -> {
                // A flag that was never stored reads as false, so nothing is requested until it
                // has been saved as true.
                if (context.getSharedPreferences("ralvivex_motion", Context.MODE_PRIVATE).getBoolean("enabled", false)) {
                    NotificationHelper.requestActivityTransitions(context, new TransitionRequest(3));
                }
                // Запись маршрута восстанавливается только после загрузки устройства.
                if (RouteUtils.matches(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
                    RouteUtils.restore(context);
                }
                NotificationHelper.updateRecorderPanel(context);
            }
            default -> {
                // Прочие пробуждения — мимо.
            }
        }
    }
}
