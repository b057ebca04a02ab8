/* Stand-in for the Google Places SDK (the served 6.1.0 needs Jetpack Compose and aapt2-only resources, so it is not in the build): the kinds of place a prediction may be. */
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS
}
