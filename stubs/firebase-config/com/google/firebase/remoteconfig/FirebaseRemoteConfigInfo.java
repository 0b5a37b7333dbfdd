// Stand-in for Firebase Remote Config (not served here): only what the app calls.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
    private final FirebaseRemoteConfigSettings settings;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** -1: no fetch from a server ever completed. */
    public long getFetchTimeMillis() {
        return -1L;
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }
}
