/*
 * Sends one signed POST request for a paper's covered chapters as soon as an instance is
 * constructed, and passes the raw response string to the supplied callback. The from value decides
 * both the endpoint and the salt and secret pair, and both checks use the same "Predefined" test,
 * so the URL and checksum always come from the same branch. The JSON body is built inside the
 * listener's returnJSONStringToPost, and its checksum is an MD5 of the action, paper type and
 * paper id in a fixed order.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.task;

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

public class GetChapterCovered {
    //region Declarations
    private SuccessResponseDialog successResponseDialog;

    private Context context;

    private String action;

    private String paperType;

    private String autoId;

    private String from;

    //endregion
    public GetChapterCovered(Context context, SuccessResponseDialog successResponseDialog, String autoId, String action, String paperType, String from) {
        this.context = context;
        // Appending an empty string turns a null argument into the text "null", so the JSON body
        // and checksum never receive a Java null for paper type, paper id or action.
        this.paperType = paperType + "";
        this.autoId = autoId + "";// sent as paper_id
        this.action = action + "";
        this.from = from;
        this.successResponseDialog = successResponseDialog;
        // The request starts from the constructor, so every field must be assigned before this
        // call; creating an instance is enough to trigger the network call.
        submitRequest();
    }
    private void submitRequest() {
        // Without connectivity no request is made and the callback is never invoked; only a toast
        // is shown.
        if (Util.checkInternetConnection(context)) {
            String URL = "";
            if(from.equalsIgnoreCase("Predefined")) {
                URL = PPUConstants.CUSTOM_TEST_BASE_URL;
            }else {
                URL = PPUConstants.WEEKLY_TEST_URL_V2;
            }
            new GetDataFromPostAPI(context, URL, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    return createJsonToPost(action).toString();
                }

                @Override
                public void onPostExecute(String string) {
                    // The callback is optional; when it is null the response is simply dropped.
                    if (successResponseDialog != null) {
                        successResponseDialog.onSuccess(string);
                    }
                }
            });
        } else {
            Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }
    //region Make Json and Hash key
    private JSONObject createJsonToPost(String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("paper_id", autoId);
            jsonObject.put(context.getString(R.string.action), action);
            jsonObject.put("paper_type", paperType);
            // A JSONException is only printed, so a partly filled object is still returned and
            // posted.
            jsonObject.put(context.getString(R.string.checksum), createChecksum(action));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String createChecksum(String action) {
        String salt = "";
        String secret = "";
        if(from.equalsIgnoreCase("Predefined")) {
            salt = PPUConstants.SALT_EMSCC;
            secret = "SECRET_KEY_PLACEHOLDER_1";
        }else {
            salt = PPUConstants.SALT_EMSCC_DASHBOARD;
            secret = "SECRET_KEY_PLACEHOLDER_2";
        }
        /*Hashing order is
         1.Action:2.Paper Type:3.Paper Id:4.Salt:5.Secret*/
        String e = (action + ":" +
                paperType + ":" +
                autoId + ":" +
                salt + ":" +
                secret).
                toUpperCase();
        // Example: action "chapters", paper type "2" and paper id "15" give "CHAPTERS:2:15:"
        // followed by the chosen salt and secret, all uppercased, and the MD5 of that string is
        // returned; the server must rebuild it in exactly this order and case.
        return WebUtils.getMD5EncryptedString(e);
    }
    //endregion
}
