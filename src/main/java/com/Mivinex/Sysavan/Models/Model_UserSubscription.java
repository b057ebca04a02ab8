/*
 * Parses a JSON array of subscriptions, each with a board id, class id and subject id string, and
 * mirrors them into the local database after wiping the stored subscriptions.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Model_UserSubscription {
    private String board_id = "";
    private String class_id = "";
    /**
     * Kept as the raw string from the server, not split into separate ids.
     */
    private String subject_ids = "";

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSubject_ids() {
        return subject_ids;
    }

    public void setSubject_ids(String subject_ids) {
        this.subject_ids = subject_ids;
    }

    public ArrayList<Model_UserSubscription> getSubscriptionList(String strJSON, Context context, String subscription_type) {

        MyDataBaseManager_PPU myDb = new MyDataBaseManager_PPU(context);

        ArrayList<Model_UserSubscription> SubscriptionArray = null;
        try {
            JSONArray jsonArray = new JSONArray(strJSON);

            // The stored subscriptions are deleted as soon as the text parses as an array, so an
            // empty array leaves the table empty and returns null.
            myDb.delete_UserSubscription();

            if (jsonArray.length() > 0 & 1 > 0) {
                ArrayList<Model_UserSubscription> parsedArray = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws if an element is not an object. Rows inserted before
                    // that point stay in the database while the method returns null.
                    JSONObject obj = jsonArray.getJSONObject(i);
                    Model_UserSubscription mb = new Model_UserSubscription();
                    mb.setBoard_id(obj.optString("board_id"));
                    mb.setClass_id(obj.optString("class_id"));
                    mb.setSubject_ids(obj.optString("subject_ids"));
                    parsedArray.add(mb);
                    myDb.Insert_UserSubscriptionData(mb);
                }
                // only a fully parsed list is returned
                SubscriptionArray = parsedArray;
            }
        } catch (JSONException e) {
            // malformed JSON yields null
        }

        return SubscriptionArray;
    }
}
