/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path in the tree of
 * the export file, read when a listener is added.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    /** Reads the node now and answers once, later, on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(read());
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    private Object read() {
        String file = System.getProperty(FirebaseDatabase.EXPORT_PROPERTY);
        try {
            Object node = new JSONTokener(new String(Files.readAllBytes(Paths.get(file)),
                    StandardCharsets.UTF_8)).nextValue();
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    node = DataSnapshot.child(node, key);
                }
            }
            return node;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read the database export " + file, e);
        } catch (JSONException e) {
            throw new IllegalStateException("The database export " + file + " is not JSON", e);
        }
    }
}
