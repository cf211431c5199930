/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): the value of one node
 * of the export file, or null where the node isn't there.
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    /**
     * The database's key order: keys that are 32-bit whole numbers first, by value, then the
     * rest.
     */
    private static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = wholeNumber(a);
        Integer y = wholeNumber(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public long getChildrenCount() {
        return keys().size();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : keys()) {
            children.add(new DataSnapshot(child(value, key)));
        }
        return children;
    }

    /** Fills a new valueType: each declared field from the entry's field of its name. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        try {
            T bean = valueType.getDeclaredConstructor().newInstance();
            for (Field field : valueType.getDeclaredFields()) {
                Object fieldValue = child(value, field.getName());
                if (fieldValue != null) {
                    field.setAccessible(true);
                    field.set(bean, fieldValue);
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot fill " + valueType.getName(), e);
        }
    }

    /** An export writes a node whose keys are 0, 1, 2, ... as an array; a JSON null is no node. */
    static Object child(Object node, String key) {
        Object child = null;
        if (node instanceof JSONObject) {
            child = ((JSONObject) node).opt(key);
        } else if (node instanceof JSONArray && wholeNumber(key) != null) {
            child = ((JSONArray) node).opt(wholeNumber(key));
        }
        return child == JSONObject.NULL ? null : child;
    }

    private List<String> keys() {
        List<String> keys = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> names = ((JSONObject) value).keys(); names.hasNext(); ) {
                keys.add(names.next());
            }
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                keys.add(String.valueOf(i));
            }
        }
        keys.removeIf(key -> child(value, key) == null);
        keys.sort(KEY_ORDER);
        return keys;
    }

    private static Integer wholeNumber(String key) {
        try {
            int number = Integer.parseInt(key);
            return String.valueOf(number).equals(key) ? number : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
