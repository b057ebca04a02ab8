package com.torvirix.tasks;

import android.os.Parcelable;

/**
 * The test engine's callbacks to the screen that started a test (test submitted, test ended, report
 * to open). Parcelable so that it can travel with the test's start data.
 */
public interface TestEngineListener extends Parcelable {

    void submitTest();

    void endTest();

    void redirectReport(String testReportURL, int position);
}
