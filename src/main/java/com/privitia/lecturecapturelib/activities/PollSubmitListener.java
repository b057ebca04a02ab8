/*
 * Handles the poll dialog's submit click: with an option selected it builds a response JSON
 * holding a timestamp and the answer, answer id and question id, sends it through the chat
 * service, stops the countdown and closes the dialog. For pollType 1 it then fetches the room's
 * poll results, which PollResultCallback shows using this listener's activity and pollTitle.
 */
package com.privitia.lecturecapturelib.activities;

import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import volley.helpers.VolleyRequests;

import app.janus.StudentPollAdapter;

import org.json.JSONException;
import org.json.JSONObject;

// Poll submit click listener
class PollSubmitListener implements View.OnClickListener {
    final VCNativeActivity activity;
    final StudentPollAdapter pollAdapter;
    final JSONObject responseJson;
    final JSONObject answerJson;
    final int questionId;
    final CountDownTimer timer;
    final AlertDialog dialog;
    final int pollType;
    final String pollTitle;

    PollSubmitListener(VCNativeActivity activity, StudentPollAdapter pollAdapter,
                       JSONObject responseJson, JSONObject answerJson, int questionId,
                       CountDownTimer timer, AlertDialog dialog, int pollType, String pollTitle) {
        this.activity = activity;
        this.pollAdapter = pollAdapter;
        this.responseJson = responseJson;
        this.answerJson = answerJson;
        this.questionId = questionId;
        this.timer = timer;
        this.dialog = dialog;
        this.pollType = pollType;
        this.pollTitle = pollTitle;
    }

    @Override
    public void onClick(View v) {
        int position = pollAdapter.selectedPosition;
        // selectedPosition -1 means no option is chosen; returning here leaves the timer running
        // and the dialog open.
        if (position == -1) {
            return;
        }

        // A JSONException is only printed, so the response is still sent with whatever fields were
        // put before it.
        try {
            // Integer division gives whole seconds, e.g. 12,345 ms becomes 12.
            responseJson.put("time", new Date().getTime() / 1000L);
            // Each items entry is a pair: first is sent as the answer and second as the answer id.
            answerJson.put("answer", pollAdapter.items.get(pollAdapter.selectedPosition).first);
            answerJson.put("answerid", pollAdapter.items.get(pollAdapter.selectedPosition).second);
            answerJson.put("questionid", questionId);
            responseJson.put("response", answerJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VCNativeActivity.chatSession.chatService.sendPollResponse(responseJson.toString());
        timer.cancel();
        dialog.dismiss();

        if (pollType == 1) {
            // For example, roomId 42 gives baseUrl + "/api/videoconf/42/poll".
            final String url = activity.baseUrl + "/api/videoconf/" + activity.roomId + "/poll";
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + activity.accessToken);
            headers.put("appVersion", String.valueOf(110));

            // Only the access token is passed with the request; PollResultCallback reads activity
            // and pollTitle back from this listener.
            VolleyRequests.getJsonArray(url, activity.accessToken, new PollResultCallback(this));
        }
    }
}
