package com.Mivinex.india_new_jan_2019.school_at_home.task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Util;

/**
 * Asks how many notices of the user's school and section are unread and hands the reply
 * ("status", "notice_count") to the listener.
 */
public class GetNoticeCountTask extends AsyncTask<String, String, String> {
    private Context context;
    private Dialog progress;
    private boolean isShowProgress;
    private String user_id, board_id, class_id, school_id, section_id;
    private GetNoticeCountResponse response;

    public GetNoticeCountTask(Context context, String school_id, String section_id, GetNoticeCountResponse response, boolean isShowProgress) {
        this.context = context;
        this.school_id = school_id;
        this.section_id = section_id;
        this.response = response;
        this.isShowProgress = isShowProgress;
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        user_id = pref.getString(PPUConstants.USERID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
    }

    @Override
    protected void onPreExecute() {
        if (isShowProgress) {
            progress = Util.CustomIndoProgress(context);
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        String url = PPUConstants.SCHOOL_AT_HOME_NOTICES_URL + "get_notice_count";
        String checksum = WebUtils.md5(user_id + ":get_notice_count:" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SALT").toUpperCase();
        return WebUtils.getPostResponce_dup(context, GetNoticeTask.noticeRequest("get_notice_count", user_id, board_id, class_id, school_id, section_id, checksum), url);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (isShowProgress) {
            Util.hideProgressDialog(progress);
        }
        if (response != null) {
            response.getResponseDataForNotice(s);
        }
    }
}
