/*
 * Stand-in for Firebase Performance's FirebasePerfHttpClient (firebase-perf is served by no
 * registry here): runs the request on the given Apache HttpClient, without the timing.
 */
package com.google.firebase.perf.network;

import java.io.IOException;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

public class FirebasePerfHttpClient {

    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
        return client.execute(request);
    }
}
