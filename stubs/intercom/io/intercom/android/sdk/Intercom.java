// Stand-in for the Intercom SDK (not served here): only what the app calls. No Intercom service is reached.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

import java.util.Map;

public class Intercom {
    public enum Visibility {
        VISIBLE, GONE
    }

    private static final Intercom CLIENT = new Intercom();
    private static final IntercomError UNAVAILABLE = new IntercomError(0, "Intercom is not available in this build");

    private Intercom() {
    }

    public static void initialize(Application application, String apiKey, String appId) {
    }

    public static Intercom client() {
        return CLIENT;
    }

    /** No user can be logged in: the callback hears a failure. */
    public void loginIdentifiedUser(Registration registration, IntercomStatusCallback callback) {
        callback.onFailure(UNAVAILABLE);
    }

    public void logout() {
    }

    public void updateUser(UserAttributes attributes) {
    }

    public void updateUser(UserAttributes attributes, IntercomStatusCallback callback) {
        callback.onFailure(UNAVAILABLE);
    }

    public void logEvent(String name) {
    }

    public void logEvent(String name, Map<String, ?> metaData) {
    }

    public void setLauncherVisibility(Visibility visibility) {
    }

    /** There is no content to show, so nothing opens. */
    public void presentContent(IntercomContent content) {
    }
}
