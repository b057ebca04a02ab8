/*
 * Builds a signed JSON request for a student's weekly test subject list and posts it to the weekly
 * test endpoint as soon as an instance is constructed. The constructor stores the request fields
 * and then calls submitRequest, which checks connectivity and hands GetDataFromPostAPI a listener.
 * That listener pulls the request body from createJsonToPost and forwards the raw response string
 * to the SuccessResponseDialog. createJsonToPost embeds a digest from createChecksum, so every
 * field that feeds the digest must already be set when submitRequest runs.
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

public class GetWeeklyTestSubjectListResponce {
    private Context context;
    private SuccessResponseDialog successResponseDialog;
    private final String student_id, paper_type, subject_list;
    private String paperTYpe;
    private final String student_type;
    private final String board_id;
    private final String class_id;
    private String AutoId;
    private String action;

    /**
     * All assignments must come before the submitRequest call at the end, because the listener
     * builds the body and the checksum from these fields.
     */
    public GetWeeklyTestSubjectListResponce(Context context, SuccessResponseDialog successResponseDialog,
                                            String student_id, String student_type, String board_id, String class_id, String action, String paper_type, String subject_list) {
        this.context = context;
        this.student_id = student_id;
        this.student_type = student_type;
        this.board_id = board_id;
        this.class_id = class_id;
        this.action = action;
        this.paper_type = paper_type;
        this.subject_list = subject_list;
        this.successResponseDialog = successResponseDialog;
        submitRequest();
    }

    /**
     * With no connection no request is made and the dialog callback never fires; the user only
     * sees a long toast.
     */
    private void submitRequest() {
        if (Util.checkInternetConnection(context)) {
            new GetDataFromPostAPI(context, PPUConstants.WEEKLY_TEST_URL_V2, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost().toString();
                }

                @Override
                public void onPostExecute(String response) {
                    // The response is passed on unparsed, and with a null dialog the result is
                    // dropped without notice.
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
        // A JSONException is only printed, so the caller still receives the object holding
        // whatever keys were put before the failure.
        try {
            jsonObject.put("student_id", student_id);
            jsonObject.put("student_type", student_type);
            jsonObject.put("board_id", board_id);
            jsonObject.put("class_id", class_id);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put("paper_type", paper_type);
            jsonObject.put(context.getString(R.string.checksum), createChecksum());
            jsonObject.put("subject_list", subject_list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum() {
        // Joins six fields with colons in this fixed order, then the salt and a fixed suffix, and
        // upper-cases the whole string before hashing. subject_list is posted but not part of the
        // digest. For example, student_id "7" and student_type "s" give a string starting "7:S:".
        // Reordering the joined fields changes the digest.
        String data = student_id + ":" + student_type + ":" + board_id + ":" + class_id + ":" + action + ":" + paper_type + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SECRET";
        return WebUtils.getMD5EncryptedString(data.toUpperCase());
    }
}
