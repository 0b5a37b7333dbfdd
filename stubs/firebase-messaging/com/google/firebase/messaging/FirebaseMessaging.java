// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (the served firebase-messaging asks Google Play
// services on the device for its token; there is none here): only what the app calls. The device's token is
// given at once, topics are joined and left at once, nothing is received. It comes before android-libs on
// the app's class path, so it is the one loaded; the library's other classes (FirebaseMessagingService,
// RemoteMessage) are the real ones.
package com.google.firebase.messaging;

import com.google.android.datatransport.TransportFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The token this device is known by (no Play services here to issue one). */
    private final String token = "local-device-fcm-token";

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    public Task<Void> deleteToken() {
        return Tasks.forResult(null);
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return Tasks.forResult(null);
    }

    /** Read by the library's MessagingAnalytics when a message comes in: no transport, nothing is logged. */
    public static TransportFactory getTransportFactory() {
        return null;
    }
}
