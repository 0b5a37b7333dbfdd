// Stand-in for Firebase Authentication (not served here): only what the app calls.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
