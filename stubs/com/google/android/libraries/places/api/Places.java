/*
 * Stand-in for the Google Places SDK (the served 6.1.0 needs Jetpack Compose and aapt2-only resources, so it is not in the build). Places is an outside service: with no Google project behind it here, every client request
 * fails as the real SDK fails when it cannot reach its servers (see PlacesClient).
 */
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.util.Locale;

public final class Places {

    private static String apiKey;
    private static Locale locale;

    public static synchronized void initialize(Context context, String apiKey, Locale locale) {
        Places.apiKey = apiKey;
        Places.locale = locale;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient.Unreachable();
    }
}
