/*
 * Stand-in for Firebase Performance's FirebasePerfUrlConnection (firebase-perf is served by no
 * registry here). The real class wraps a connection to time it for the Firebase console; this one
 * hands back the connection itself, which does the work.
 */
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
