// Stand-in for Firebase Realtime Database (not served here): only what the app calls. Data lives in memory, in this process only.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    static final Gson GSON = new Gson();

    /** The whole tree: plain values only (Map, List, String, Long, Double, Boolean). */
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    FirebaseDatabase() {
    }

    /**
     * Needs no initialized FirebaseApp here, unlike the real getInstance(), which throws
     * IllegalStateException when the default app has not been initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            // A List node is a leaf here, so any path below it reads null; the real database keeps
            // an array as children keyed 0, 1, 2 that a path can reach.
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    /** Writes the value (null removes it) and tells the listeners on the path, above it and below it. */
    void write(List<String> path, Object value) {
        Object plain = toPlain(value);
        List<Registration> touched = new ArrayList<>();
        List<Object> childrenBefore = new ArrayList<>();
        synchronized (this) {
            for (Registration registration : registrations) {
                if (startsWith(path, registration.path) || startsWith(registration.path, path)) {
                    touched.add(registration);
                    childrenBefore.add(registration.childListener != null ? read(registration.path) : null);
                }
            }
            if (path.isEmpty()) {
                root.clear();
                if (plain instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) plain).entrySet()) {
                        root.put(entry.getKey().toString(), entry.getValue());
                    }
                }
            } else {
                Map<String, Object> parent = root;
                for (String key : path.subList(0, path.size() - 1)) {
                    Object next = parent.get(key);
                    if (!(next instanceof Map)) {
                        if (plain == null) {
                            parent = null;
                            break;
                        }
                        next = new LinkedHashMap<String, Object>();
                        parent.put(key, next);
                    }
                    @SuppressWarnings("unchecked")
                    Map<String, Object> map = (Map<String, Object>) next;
                    parent = map;
                }
                if (parent != null) {
                    String last = path.get(path.size() - 1);
                    if (plain == null) {
                        parent.remove(last);
                    } else {
                        parent.put(last, plain);
                    }
                }
            }
        }
        for (int i = 0; i < touched.size(); i++) {
            Registration registration = touched.get(i);
            Object after = read(registration.path);
            if (registration.valueListener != null) {
                DataSnapshot snapshot = new DataSnapshot(registration.path, after);
                post(() -> registration.valueListener.onDataChange(snapshot));
            } else {
                notifyChildren(registration, childrenBefore.get(i), after);
            }
        }
    }

    private void notifyChildren(Registration registration, Object before, Object after) {
        Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : Collections.emptyMap();
        Map<?, ?> now = after instanceof Map ? (Map<?, ?>) after : Collections.emptyMap();
        for (Map.Entry<?, ?> entry : old.entrySet()) {
            if (!now.containsKey(entry.getKey())) {
                DataSnapshot removed = childSnapshot(registration.path, entry);
                post(() -> registration.childListener.onChildRemoved(removed));
            }
        }
        // onChildMoved is never called here, and previousChildName follows the insertion order of
        // the stored map, whereas the real database orders a listener's children by key by
        // default.
        String previous = null;
        for (Map.Entry<?, ?> entry : now.entrySet()) {
            DataSnapshot child = childSnapshot(registration.path, entry);
            String previousName = previous;
            if (!old.containsKey(entry.getKey())) {
                post(() -> registration.childListener.onChildAdded(child, previousName));
            } else if (!old.get(entry.getKey()).equals(entry.getValue())) {
                post(() -> registration.childListener.onChildChanged(child, previousName));
            }
            previous = entry.getKey().toString();
        }
    }

    private static DataSnapshot childSnapshot(List<String> parent, Map.Entry<?, ?> entry) {
        List<String> childPath = new ArrayList<>(parent);
        childPath.add(entry.getKey().toString());
        return new DataSnapshot(childPath, entry.getValue());
    }

    /** A value listener hears the current value at once; a child listener hears each existing child. */
    void addValueListener(List<String> path, ValueEventListener listener) {
        registrations.add(new Registration(path, listener, null));
        DataSnapshot snapshot = new DataSnapshot(path, read(path));
        post(() -> listener.onDataChange(snapshot));
    }

    void addChildListener(List<String> path, ChildEventListener listener) {
        Registration registration = new Registration(path, null, listener);
        registrations.add(registration);
        notifyChildren(registration, null, read(path));
    }

    void removeChildListener(List<String> path, ChildEventListener listener) {
        for (Registration registration : registrations) {
            if (registration.childListener == listener && registration.path.equals(path)) {
                registrations.remove(registration);
            }
        }
    }

    private void post(Runnable runnable) {
        mainThread.post(runnable);
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    /** Objects are stored as the plain values Firebase keeps: maps, lists, text, numbers, booleans. */
    static Object toPlain(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return fromNumber((Number) value);
        }
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                Object value = fromJson(entry.getValue());
                if (value != null) {
                    map.put(entry.getKey(), value);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(fromJson(item));
            }
            return list.isEmpty() ? null : list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            return fromNumber(primitive.getAsNumber());
        }
        return primitive.getAsString();
    }

    private static Object fromNumber(Number number) {
        double d = number.doubleValue();
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.007199254740992E15) {
            return (long) d;
        }
        return d;
    }

    private static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                map.put(entry.getKey().toString(), copy(entry.getValue()));
            }
            return map;
        }
        if (node instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) node) {
                list.add(copy(item));
            }
            return list;
        }
        return node;
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;

        Registration(List<String> path, ValueEventListener valueListener, ChildEventListener childListener) {
            this.path = path;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }
}
