package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

/**
 * What the server answers a sign-in with: the session token and the user key.
 */
@Keep
public class LoginResponse {
    private String token;
    private String key;

    public String getToken() {
        return token;
    }

    public void setToken( String token ) {
        this.token = token;
    }

    public String getKey() {
        return key;
    }

    public void setKey( String key ) {
        this.key = key;
    }
}
