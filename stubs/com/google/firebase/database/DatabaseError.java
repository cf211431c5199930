/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase). Reading the export
 * file is never cancelled, so nothing makes one.
 */
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
