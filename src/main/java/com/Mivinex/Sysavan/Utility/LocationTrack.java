package com.Mivinex.Sysavan.Utility;

/**
 * Tracks the device's location for the dashboard fragments that keep one; they read nothing
 * from it yet (LocationPermission does the location lookup).
 */
public class LocationTrack {
}
