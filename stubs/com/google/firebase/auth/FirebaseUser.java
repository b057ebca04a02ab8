/* Stand-in for Firebase Auth's FirebaseUser (firebase-auth is served by no registry here). */
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
