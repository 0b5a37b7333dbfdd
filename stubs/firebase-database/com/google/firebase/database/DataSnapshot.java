// Stand-in for Firebase Realtime Database (not served here): only what the app calls.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final List<String> path;
    private final Object value;

    DataSnapshot(List<String> path, Object value) {
        this.path = path;
        this.value = value;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public boolean exists() {
        return value != null;
    }

    /** The plain value: a Map, List, String, Long, Double or Boolean, or null when there is none. */
    public Object getValue() {
        return value;
    }

    /** The value read into the given class (by its field names), or null when there is none. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(value), valueType);
    }

    public DataSnapshot child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        Object node = value;
        for (String key : FirebaseDatabase.split(pathString)) {
            childPath.add(key);
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(childPath, node);
    }
}
