// Stand-in for Cloud Firestore (not served here): only what the app calls. Documents live in memory, in this process only.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseFirestore instance;

    static final Gson GSON = new Gson();

    /** collection path -> document id -> fields. */
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    static String newId() {
        StringBuilder id = new StringBuilder(20);
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    /** Stores the fields of a map or of an object (by its field names); a server timestamp becomes now. */
    synchronized void put(String collection, String id, Object data) {
        Map<String, Object> fields = new LinkedHashMap<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                fields.put(entry.getKey().toString(), entry.getValue());
            }
        } else {
            for (Map.Entry<String, com.google.gson.JsonElement> entry : GSON.toJsonTree(data).getAsJsonObject().entrySet()) {
                // Gson reads the object's declared fields, not the getters and public fields that
                // Firestore maps, and numbers become Double where Firestore keeps whole numbers as
                // Long.
                fields.put(entry.getKey(), GSON.fromJson(entry.getValue(), Object.class));
            }
        }
        // The device clock at write time replaces the marker, unlike Firestore, where the server
        // sets the time.
        Timestamp now = new Timestamp(new Date());
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            if (entry.getValue() instanceof FieldValue) {
                entry.setValue(now);
            }
        }
        Map<String, Map<String, Object>> documents = collections.get(collection);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(collection, documents);
        }
        documents.put(id, fields);
    }

    synchronized Map<String, Object> get(String collection, String id) {
        Map<String, Map<String, Object>> documents = collections.get(collection);
        Map<String, Object> fields = documents == null ? null : documents.get(id);
        return fields == null ? null : new LinkedHashMap<>(fields);
    }
}
