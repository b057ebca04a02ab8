/*
 * Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is served by no registry here). Phone
 * sign-in is an outside service: with no Firebase project behind it, every sign-in fails as the
 * real SDK fails when it cannot reach its servers (FirebaseNetworkException).
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        return Tasks.forException(new FirebaseNetworkException("Firebase Auth is not reachable"));
    }
}
