/* Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (firebase-auth is served by no registry here). */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String code, String message) {
        super(message);
    }
}
