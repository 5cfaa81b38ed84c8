/*
 * Stand-in for a Google Play Services class, which no served jar holds: an API call's status; h is the
 * resolution PendingIntent, when there is one.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int statusCode;
    public final String message;
    public final PendingIntent h;

    public Status(int statusCode, String message, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.message = message;
        this.h = resolution;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }
}
