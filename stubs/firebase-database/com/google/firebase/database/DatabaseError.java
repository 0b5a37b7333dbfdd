// Stand-in for Firebase Realtime Database (not served here): only what the app calls.
package com.google.firebase.database;

/** Only a type here: the in-memory database never cancels a listener. */
public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
