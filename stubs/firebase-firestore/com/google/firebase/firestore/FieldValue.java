// Stand-in for Cloud Firestore (not served here): only what the app calls.
package com.google.firebase.firestore;

/** A marker in the data written; the in-memory store puts the write time in its place. */
public abstract class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue() {
    };

    FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
