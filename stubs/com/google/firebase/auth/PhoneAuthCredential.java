/* Stand-in for Firebase Auth's PhoneAuthCredential (firebase-auth is served by no registry here): the verification id and the code. */
package com.google.firebase.auth;

public class PhoneAuthCredential {

    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
