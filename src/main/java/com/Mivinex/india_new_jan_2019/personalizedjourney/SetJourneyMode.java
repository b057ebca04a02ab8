package com.Mivinex.india_new_jan_2019.personalizedjourney;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.Personalise_journey.PersonalizeActivityCanvas;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.Mivinex.indonesia.indo_lpt._Activity.PersonlizedActivity;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import org.json.JSONObject;

/**
 * Stores the learning mode the user chose for the chapter: "1" the personalised journey, "0" the
 * library. Once the server has taken it, PPUConstants.LEARNING_MODE follows and the screen that
 * asked moves on through its fragementCallRequire (the journey opens, or the journey closes).
 */
public class SetJourneyMode extends AsyncTask<String, Void, String> {

    private static final String API_KEY = "YOUR_API_KEY";

    private Activity activity;
    private SharedPreferences pref;
    private String learningMode;
    private String from;
    private Dialog dialog;

    public SetJourneyMode(Activity activity, SharedPreferences pref, String learningMode, String from) {
        this.activity = activity;
        this.pref = pref;
        this.learningMode = learningMode;
        this.from = from;
    }

    @Override
    protected void onPreExecute() {
        dialog = Util.CustomIndoProgress(activity);
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            String userId = pref.getString(PPUConstants.USERID, "");
            String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            String classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            String subjectId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
            String chapterId = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
            JSONObject request = new JSONObject();
            request.put("action", "set_learning_mode");
            request.put("user_id", userId);
            request.put("board_id", boardId);
            request.put("class_id", classId);
            request.put("subject_id", subjectId);
            request.put("chapter_id", chapterId);
            request.put("learning_mode", learningMode);
            request.put("apikey", API_KEY);
            request.put("checksum", WebUtils.getMD5EncryptedString("set_learning_mode:" + userId + ":" + boardId + ":" + classId + ":"
                    + subjectId + ":" + chapterId + ":" + learningMode + ":" + API_KEY + ":" + PPUConstants.SALT));
            return WebUtils.getPostResponce_dup(activity, request, PPUConstants.Fetch_domainname(activity) + "getdashboarddata");
        } catch (Exception e) {
            LogEm.e("EM", "SetJourneyMode " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        Util.hideProgressDialog(dialog);
        try {
            if (response != null && "1".equals(new JSONObject(response).optString("status"))) {
                PPUConstants.LEARNING_MODE = Integer.parseInt(learningMode);
                if (activity instanceof PersonalizeActivityCanvas) {
                    ((PersonalizeActivityCanvas) activity).fragementCallRequire(from);
                } else if (activity instanceof PersonlizedActivity) {
                    ((PersonlizedActivity) activity).fragementCallRequire(from);
                } else if (activity instanceof Indo_Activity_LPT) {
                    ((Indo_Activity_LPT) activity).fragementCallRequire(from);
                }
                return;
            }
        } catch (Exception e) {
            LogEm.e("EM", "SetJourneyMode " + e.getMessage());
        }
        Toast.makeText(activity, PPUConstants.SERVER_MESSAGE, Toast.LENGTH_LONG).show();
    }
}
