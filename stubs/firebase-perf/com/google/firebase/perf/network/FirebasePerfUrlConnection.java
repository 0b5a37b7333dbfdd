// Stand-in for Firebase Performance Monitoring (not served here): only what the app calls. Nothing is measured or sent.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /** Returns the connection as given. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
