package com.ralvivex.app;

import unnamed.EventSink;

/** Records the one answer a channel call gets. */
final class Reply implements EventSink {
    Object value;
    String error;
    boolean answered;
    boolean notImplemented;

    @Override
    public void success(Object result) {
        value = result;
        answered = true;
    }

    @Override
    public void error(String code, String message, Object details) {
        error = code;
        answered = true;
    }

    @Override
    public void notImplemented() {
        notImplemented = true;
        answered = true;
    }
}
