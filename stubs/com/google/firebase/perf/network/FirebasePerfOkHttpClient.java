/*
 * Stand-in for Firebase Performance's FirebasePerfOkHttpClient (firebase-perf is served by no
 * registry here): runs the OkHttp call, without the timing.
 */
package com.google.firebase.perf.network;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
