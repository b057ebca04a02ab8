/*
 * Posted to the UI thread by IssueListCallback once its entries are added; sets the dropdown row
 * layout, then attaches the adapter to the spinner.
 */
package com.privitia.lecturecapturelib.activities;

// Issue spinner UI updater
class IssueSpinnerUpdater implements Runnable {
    final IssueListCallback callback;

    IssueSpinnerUpdater(IssueListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        callback.spinner.setAdapter(callback.adapter);
    }
}
