/*
 * Stand-in for a Google Play Services class, which no served jar holds: an API call's status, with its
 * resolution PendingIntent when there is one.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int statusCode;
    public final String message;
    public final PendingIntent resolution;

    public Status(int statusCode, String message, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.message = message;
        this.resolution = resolution;
    }

    public PendingIntent getResolution() {
        return resolution;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }
}
