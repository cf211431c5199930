/*
 * Stand-in for the Firebase Realtime Database client, which no registry here serves. It serves the
 * JSON tree of a database export file (the Realtime Database's own export format) that the system
 * property "database.export" names.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    public static final String EXPORT_PROPERTY = "database.export";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
