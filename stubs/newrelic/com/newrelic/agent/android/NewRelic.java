// Stand-in for the New Relic Android agent (not served here): only what the app calls. Nothing is measured or sent; calls go straight through.
package com.newrelic.agent.android;

import android.content.Context;

public final class NewRelic {
    private NewRelic() {
    }

    public static NewRelic withApplicationToken(String applicationToken) {
        return new NewRelic();
    }

    public NewRelic withLoggingEnabled(boolean enabled) {
        return this;
    }

    public NewRelic withLogLevel(int level) {
        return this;
    }

    /** No agent runs here, so there is nothing to start. */
    public void start(Context context) {
    }

    public static boolean setUserId(String userId) {
        return false;
    }

    public static boolean setAttribute(String name, String value) {
        return false;
    }

    public static boolean recordHandledException(Exception exception) {
        return false;
    }
}
