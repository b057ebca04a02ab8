/*
 * Posted to the UI thread by ImageUploadListener after a successful upload, it adds the image to
 * the chat as the current user's message, using the listener's bitmap, subtitle and uri, then
 * marks the last entry of callController.messages as not uploaded and refreshes that row.
 */
package com.privitia.lecturecapturelib.activities;

import app.janus.ChatMessage;

// Adds the uploaded image to the chat on the UI thread
class UploadedImageRunnable implements Runnable {
    final ImageUploadListener listener;

    UploadedImageRunnable(ImageUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        VCNativeActivity activity = listener.activity;
        // recipientId 0 selects message type 1 and any other recipient selects type 9; every other
        // argument is the same in both branches.
        if (activity.recipientId == 0) {
            activity.chatAdapter.addMessage(new ChatMessage(
                    activity.userProfile.getUserId(),
                    "",
                    1,
                    listener.bitmap,
                    "",
                    listener.subtitle,
                    listener.uri.toString(),
                    true,
                    "",
                    activity.userProfile.getUserType()
            ));
        } else {
            activity.chatAdapter.addMessage(new ChatMessage(
                    activity.userProfile.getUserId(),
                    "",
                    9,
                    listener.bitmap,
                    "",
                    listener.subtitle,
                    listener.uri.toString(),
                    true,
                    "",
                    activity.userProfile.getUserType()
            ));
        }

        // Takes the last entry of callController.messages. An empty list gives lastIndex -1, and
        // get() then throws IndexOutOfBoundsException.
        int lastIndex = activity.callController.messages.size() - 1;
        // Only that one index is notified, so one row is redrawn; for example, five messages give
        // lastIndex 4.
        activity.callController.messages.get(lastIndex).setUploaded(Boolean.FALSE);
        activity.callController.notifyItemChanged(lastIndex);
    }
}
