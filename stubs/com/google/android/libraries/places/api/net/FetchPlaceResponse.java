/* Stand-in for the Google Places SDK (the served 6.1.0 needs Jetpack Compose and aapt2-only resources, so it is not in the build): the place fetched. */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public final class FetchPlaceResponse {

    private final Place place;

    public FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
