// Stand-in for Firebase Authentication (not served here): only what the app calls. No server: nobody is signed in until the app signs in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private volatile FirebaseUser currentUser;

    FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null when the app has not signed in. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in an anonymous user of this process only (a new local id, no credentials). */
    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = currentUser;
        if (user == null || !user.isAnonymous()) {
            user = new FirebaseUser(UUID.randomUUID().toString(), true);
            currentUser = user;
        }
        FirebaseUser signedIn = user;
        return Tasks.forResult(() -> signedIn);
    }
}
