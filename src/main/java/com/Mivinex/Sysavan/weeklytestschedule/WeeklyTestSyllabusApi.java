/*
 * Builds a signed JSON request for the syllabus of one subject and posts it to the same weekly
 * test endpoint right after construction. The constructor stores the fields and calls
 * submitRequest, which checks connectivity and lets GetDataFromPostAPI pull the body from
 * createJsonToPost. The raw response is relayed to the SuccessResponseDialog. The body carries a
 * digest from createChecksum computed over most of the posted fields.
 */
package com.Mivinex.Sysavan.weeklytestschedule;

import android.content.Context;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class WeeklyTestSyllabusApi {
    private Context context;
    private SuccessResponseDialog successResponseDialog;
    private final String subject_id;
    private String board_id;
    private String class_id;
    private String action;
private final String language_code;
    private String paper_type;

    public WeeklyTestSyllabusApi(Context context, SuccessResponseDialog successResponseDialog, String board_id, String class_id, String subject_id, String action, String paper_type,String language_code) {
        this.context = context;
        this.board_id = board_id;
        this.class_id = class_id;
        this.subject_id = subject_id;
        this.action = action;
        this.paper_type = paper_type;
        this.language_code = language_code;
        this.successResponseDialog = successResponseDialog;
        // This call must stay last, since the listener reads every field when it builds the body
        // and checksum.
        submitRequest();
    }

    private void submitRequest() {
        // When offline only a long toast is shown and the dialog callback never fires.
        if (Util.checkInternetConnection(context)) {
            new GetDataFromPostAPI(context, PPUConstants.WEEKLY_TEST_URL_V2, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost().toString();
                }

                @Override
                public void onPostExecute(String response) {
                    // The response string is forwarded unparsed; a null dialog means it is
                    // dropped.
                    if (successResponseDialog != null) {
                        successResponseDialog.onSuccess(response);
                    }
                }
            });
        } else {
            Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    private JSONObject createJsonToPost() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("board_id", board_id);
            jsonObject.put("class_id", class_id);
            jsonObject.put("subject_id", subject_id);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put("paper_type", paper_type);
            jsonObject.put("language_code", language_code);
            jsonObject.put(context.getString(R.string.checksum), createChecksum());
        } catch (JSONException e) {
            // The exception is only printed, so a partly filled object is still posted.
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum() {
        // The join order here (board, class, action, paper_type, subject) differs from the JSON
        // key order, and language_code is posted but left out of the digest. For example, board
        // "2" and class "10" give a string starting "2:10:", which is upper-cased and then hashed.
        String data = board_id + ":" + class_id+ ":" + action + ":" + paper_type + ":"+ subject_id + ":"  + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SECRET";
        return WebUtils.getMD5EncryptedString(data.toUpperCase());
    }
}
