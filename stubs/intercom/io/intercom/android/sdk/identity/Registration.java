// Stand-in for the Intercom SDK (not served here): only what the app calls. No Intercom service is reached.
package io.intercom.android.sdk.identity;

public class Registration {
    private String userId;

    private Registration() {
    }

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
