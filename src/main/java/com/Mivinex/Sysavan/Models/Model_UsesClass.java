/*
 * Downloads a user's class usage history from a URL, builds one Model_UsesClass per entry, and
 * replaces that user's stored history in the local database with it. A status of "0" with
 * session_out "0" instead shows a non-cancelable session dialog, at most once while the shared
 * popup flag stays set. The method returns an empty list rather than null when nothing is loaded.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Utility.SessionFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_UsesClass {
    private String class_id = "";
    private String board_id = "";
    private String usage = "";
    private String group_strem = "";
    private String user_id = "";
    /**
     * Each Fetch_ClassesUsesHistory call replaces this with a new manager.
     */
    private MyDataBaseManager_PPU dbhlpr;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getGroup_strem() {
        return group_strem;
    }

    public void setGroup_strem(String group_strem) {
        this.group_strem = group_strem;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


    public ArrayList<Model_UsesClass> Fetch_ClassesUsesHistory(String url, Context context, String user_id1) {
        ArrayList<Model_UsesClass> moUseClass = new ArrayList<>();

        dbhlpr = new MyDataBaseManager_PPU(context);
        try {

            HttpConnector cc = new HttpConnector(url.trim());
            String response = cc.fetchData(context,"ClassesUsesHistory","ClassesUsesHistory");
            JSONObject mainObj = new JSONObject(response);

            // Both status "1" and message "success", compared case-insensitively, are required
            // before anything is stored.
            if (mainObj.optString("status").equalsIgnoreCase("1") && mainObj.optString("message").equalsIgnoreCase("success")) {

                JSONArray content = mainObj.optJSONArray("content");
                if (content != null && content.length() > 0) {
                    // Old history is deleted only when new entries exist, so an empty success
                    // leaves the stored rows in place.
                    dbhlpr.deleteUsese_Class_History(user_id1);
                    for (int j = 0; j < content.length(); j++) {
                        JSONObject obj = content.optJSONObject(j);
                        Model_UsesClass muc = new Model_UsesClass();
                        muc.setBoard_id(obj.optString("board_id"));
                        muc.setClass_id(obj.optString("class_id"));
                        muc.setUsage(obj.optString("usage"));
                        JSONArray group_strem = obj.optJSONArray("group_strem");
                        if(group_strem!=null && group_strem.length() > 0){
                            // Only the first stream's stream_name is kept. When group_strem is
                            // missing or empty, the field stays an empty string.
                            muc.setGroup_strem(group_strem.optJSONObject(0).optString("stream_name"));
                        }

                        muc.setUser_id(user_id1);
                        moUseClass.add(muc);
                        dbhlpr.insertUsesClassHistory(muc);
                    }


                }
            } else if (mainObj.optString("status").equalsIgnoreCase("0") && mainObj.has("session_out") && mainObj.optString("session_out").equals("0")) {

                if (PPUConstants.SESSION_ENABLED && PPUConstants.SESSION_POP_UP_SHOWN == false) {
                    // The flag is set before the dialog is shown, so later calls skip it. The
                    // context must be an AppCompatActivity for the cast, and any failure here
                    // falls into the catch below.
                    PPUConstants.SESSION_POP_UP_SHOWN = true;
                    SessionFragment sessionFragment = new SessionFragment();
                    sessionFragment.setCancelable(false);
                    sessionFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), sessionFragment.getTag());

                }

            }

        } catch (Exception e) {
            // Failures are only printed, and entries added before the failure are still returned.
            e.printStackTrace();
        }
        return moUseClass;
    }


}
