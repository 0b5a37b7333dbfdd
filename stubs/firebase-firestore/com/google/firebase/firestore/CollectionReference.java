// Stand-in for Cloud Firestore (not served here): only what the app calls.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path, documentPath);
    }

    /** Adds a document under a new random id. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference document = document(FirebaseFirestore.newId());
        firestore.put(path, document.getId(), data);
        return Tasks.forResult(document);
    }
}
