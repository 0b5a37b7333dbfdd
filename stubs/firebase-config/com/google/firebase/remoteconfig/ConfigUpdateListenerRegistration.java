// Stand-in for Firebase Remote Config (not served here): only what the app calls.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
