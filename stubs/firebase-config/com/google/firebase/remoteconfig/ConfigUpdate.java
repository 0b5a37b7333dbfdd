// Stand-in for Firebase Remote Config (not served here): only what the app calls.
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
