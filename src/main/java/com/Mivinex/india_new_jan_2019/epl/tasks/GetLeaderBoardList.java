/*
 * Fetches a page of the quiz leaderboard with a GET request on an AsyncTask worker thread and
 * delivers the raw response to the callback on the main thread. The constructor loads the ids from
 * preferences. doInBackground builds the query from those ids, the start index, a fixed end index
 * of 100, an API key and a checksum. Unlike the POST tasks, it checks for no connection and sends
 * nothing until execute() is called.
 */
package com.Mivinex.india_new_jan_2019.epl.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;

public class GetLeaderBoardList extends AsyncTask<Void, Void, String> {

    private String userId, classId, boardId, fromCount;
    private SuccessResponseDialog successResponseDialog;
    private Context context;

    public GetLeaderBoardList(Context context, SuccessResponseDialog successResponseDialog, int fromIndex) {
        this.context = context;
        // Kept as a string so the same value goes into both the checksum and the query.
        this.fromCount = fromIndex + "";
        this.successResponseDialog = successResponseDialog;

        SharedPreferences userData = SharedPrefrences.getPreferences(context);
        classId = userData.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = userData.getString(PPUConstants.USER_BOARD_ID, "");
        userId = userData.getString(PPUConstants.USERID, "");

    }

    private String createChecksum(String action) {

        // The order is action, board, class, user, start index, 100, key, salt, and the string is
        // not uppercased, unlike in the POST tasks. A start index of 0 puts ":0:100:" into the
        // hashed string, and the 100 must match to_index in the URL.
        String concatenated = action + ":" + boardId + ":" + classId + ":" + userId + ":" + fromCount + ":100:"
                + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
        return WebUtils.getMD5EncryptedString(concatenated);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... args) {

        String checksum = createChecksum("epl_quiz_leaderboard");

        String paramsToSent = "leaderboard?" + "action=epl_quiz_leaderboard" + "&board_id=" + boardId
                + "&class_id=" + classId + "&user_id=" + userId + "&from_index=" + fromCount
                + "&to_index=100" + "&apikey=" + "YOUR_API_KEY" + "&checksum=" + checksum;

        // The domain comes from PPUConstants.Fetch_domainname and the path and query are appended
        // to it; trim removes whitespace around the result.
        String url = PPUConstants.Fetch_domainname(context) + paramsToSent;
        HttpConnector httpConnector = new HttpConnector(url.trim());
        // A blocking call is fine here because doInBackground runs off the main thread.
        String response = httpConnector.fetchData(context, "LeaderBoard", "LeaderBoard");
        System.out.println("response" + response);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);

        System.out.println("response" + response);
        // Runs on the main thread with no null check, so the callback passed to the constructor
        // must not be null.
        successResponseDialog.onSuccess(response);
    }
}
