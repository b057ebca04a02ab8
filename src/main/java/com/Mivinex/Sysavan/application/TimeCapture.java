package com.Mivinex.Sysavan.application;

/**
 * The time spent in the Go-to-School and School-at-Home dashboards, as stored in the app's
 * duration preferences (a list of these, as JSON); no screen reads its fields yet.
 */
public class TimeCapture {
}
