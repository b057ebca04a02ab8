/*
 * Holds one notification record as flat string fields and turns a notification list response into
 * such records. fetchNotificationList downloads the response through HttpConnector and may raise
 * the session dialog when the server reports a timed-out session. It then walks the "_embedded"
 * notifications array and copies each entry's keys into a fresh instance through the setters. The
 * instance it is called on only acts as the parser, and its own fields are left as they are.
 * Errors are swallowed, so callers receive a list that is empty or holds only the entries read
 * before the failure.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.SessionFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_Notification {

    /**
     * Every field starts as an empty string, so a getter returns "" rather than null for anything
     * never set. Each value is kept as text, even ids, dates and flags, with no parsing or
     * validation here, so callers convert as needed. total_items and href are not filled by
     * fetchNotificationList and stay empty unless set from outside.
     */
    String href = "", notification_id = "", notification_name = "", notification_text = "", userid = "", type_id = "",
            notification_url = "", notification_status = "", created_by = "", created_date = "", modified_by = "", modified_date = "",
            notification_type_id = "", notification_type_name = "", notification_expiry_date = "", notification_expiry_detail = "",
            notification_uuid = "", notification_mail = "", notify_appear_type = "", notification_based_on = "", email = "",
            display_name = "", mobile = "", notification_activity_type = "", notification_start_date = "", notification_end_date = "",
            seen = "", notification_occurrence_type = "", notification_occurrence_no = "", notification_recurrence_on = "",total_items="";

    public String getTotal_items() {
        return total_items;
    }

    public void setTotal_items(String total_items) {
        this.total_items = total_items;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public String getNotification_name() {
        return notification_name;
    }

    public void setNotification_name(String notification_name) {
        this.notification_name = notification_name;
    }

    public String getNotification_text() {
        return notification_text;
    }

    public void setNotification_text(String notification_text) {
        this.notification_text = notification_text;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getNotification_url() {
        return notification_url;
    }

    public void setNotification_url(String notification_url) {
        this.notification_url = notification_url;
    }

    public String getNotification_status() {
        return notification_status;
    }

    public void setNotification_status(String notification_status) {
        this.notification_status = notification_status;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getNotification_type_id() {
        return notification_type_id;
    }

    public void setNotification_type_id(String notification_type_id) {
        this.notification_type_id = notification_type_id;
    }

    public String getNotification_type_name() {
        return notification_type_name;
    }

    public void setNotification_type_name(String notification_type_name) {
        this.notification_type_name = notification_type_name;
    }

    public String getNotification_expiry_date() {
        return notification_expiry_date;
    }

    public void setNotification_expiry_date(String notification_expiry_date) {
        this.notification_expiry_date = notification_expiry_date;
    }

    public String getNotification_expiry_detail() {
        return notification_expiry_detail;
    }

    public void setNotification_expiry_detail(String notification_expiry_detail) {
        this.notification_expiry_detail = notification_expiry_detail;
    }

    public String getNotification_uuid() {
        return notification_uuid;
    }

    public void setNotification_uuid(String notification_uuid) {
        this.notification_uuid = notification_uuid;
    }

    public String getNotification_mail() {
        return notification_mail;
    }

    public void setNotification_mail(String notification_mail) {
        this.notification_mail = notification_mail;
    }

    public String getNotify_appear_type() {
        return notify_appear_type;
    }

    public void setNotify_appear_type(String notify_appear_type) {
        this.notify_appear_type = notify_appear_type;
    }

    public String getNotification_based_on() {
        return notification_based_on;
    }

    public void setNotification_based_on(String notification_based_on) {
        this.notification_based_on = notification_based_on;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNotification_activity_type() {
        return notification_activity_type;
    }

    public void setNotification_activity_type(String notification_activity_type) {
        this.notification_activity_type = notification_activity_type;
    }

    public String getNotification_start_date() {
        return notification_start_date;
    }

    public void setNotification_start_date(String notification_start_date) {
        this.notification_start_date = notification_start_date;
    }

    public String getNotification_end_date() {
        return notification_end_date;
    }

    public void setNotification_end_date(String notification_end_date) {
        this.notification_end_date = notification_end_date;
    }

    public String getSeen() {
        return seen;
    }

    public void setSeen(String seen) {
        this.seen = seen;
    }

    public String getNotification_occurrence_type() {
        return notification_occurrence_type;
    }

    public void setNotification_occurrence_type(String notification_occurrence_type) {
        this.notification_occurrence_type = notification_occurrence_type;
    }

    public String getNotification_occurrence_no() {
        return notification_occurrence_no;
    }

    public void setNotification_occurrence_no(String notification_occurrence_no) {
        this.notification_occurrence_no = notification_occurrence_no;
    }

    public String getNotification_recurrence_on() {
        return notification_recurrence_on;
    }

    public void setNotification_recurrence_on(String notification_recurrence_on) {
        this.notification_recurrence_on = notification_recurrence_on;
    }

    /**
     * Fetches url, trimmed first, and returns the notifications in server order, one new
     * Model_Notification per array element. The result is never null: it starts empty and only
     * grows inside the loop. Any exception, such as a network error, malformed JSON, missing keys
     * or a context that cannot be cast, lands in the catch, and the list built so far is returned.
     */
    public ArrayList<Model_Notification> fetchNotificationList(String url,Context context) {
        ArrayList<Model_Notification> resp_list = new ArrayList<>();
        try {
            HttpConnector dataconnection = new HttpConnector(url.trim());
            // The two strings are passed to HttpConnector.fetchData along with the context. The
            // returned body is parsed as a JSON object next, so a body that is not a JSON object
            // throws and yields an empty list.
            String responce_data = dataconnection.fetchData(context, "Notification module", "Notification Page");
            System.out.println("RESPONSEEEEEEEEEE " + responce_data);
            JSONObject json_object = new JSONObject(responce_data);
            // Show the session-expired dialog once when the server reports a session timeout
            if (json_object.has("status")) {
                // The dialog path needs status "0" and session_out "0" together. optString
                // compares as text, so a numeric 0 in the JSON also matches. Parsing continues
                // afterwards, so a session-out response still goes through the list steps below.
                if (json_object.optString("status").equals("0")) {
                    if (json_object.has("session_out")) {
                        if (json_object.optString("session_out").equals("0")) {
                            if (PPUConstants.SESSION_ENABLED) {
                                if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                                    // The shared flag is set before the dialog is shown, so later
                                    // calls from any screen skip the dialog for as long as
                                    // PPUConstants.SESSION_POP_UP_SHOWN stays true.
                                    PPUConstants.SESSION_POP_UP_SHOWN = true;
                                    SessionFragment sessionFragment = new SessionFragment();
                                    // Not cancelable, so the user cannot dismiss it with back or a
                                    // touch outside it.
                                    sessionFragment.setCancelable(false);
                                    // The context must be an AppCompatActivity here. Any other
                                    // Context throws ClassCastException, which the catch turns
                                    // into an empty result.
                                    sessionFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), sessionFragment.getTag());
                                }
                            }
                        }
                    }
                }
            }
            System.out.println("search status " + json_object.optString("status") + " message " + json_object.optString("message"));
            // Each nested object is read with optString and parsed again. A missing "_links" or
            // "self" gives an empty string, which the JSONObject constructor rejects, so the whole
            // call returns an empty list.
            JSONObject json_object_links = new JSONObject(json_object.optString("_links"));
            JSONObject json_object_self = new JSONObject(json_object_links.optString("self"));
            json_object_self.optString("href");

            // The same rule holds for "_embedded": the response must carry it as an object, and
            // the notifications sit in its "notifications" array.
            JSONObject json_object_embedded = new JSONObject(json_object.optString("_embedded"));
            JSONArray json_array = json_object_embedded.optJSONArray("notifications");
            System.out.println("Notification array lengthhh "+json_array.length());
            if ((json_array != null) & (json_array.length() > 0)) {
                // Example: three entries in "notifications" produce a list of three records in the
                // same order, and an empty array produces an empty list.
                for (int i = 0; i < json_array.length(); i++) {
                    // optJSONObject returns null for an element that is not an object. The first
                    // setter call on it then throws, ending the loop with the records added so
                    // far.
                    JSONObject json_object_noti = json_array.optJSONObject(i);
                    Model_Notification model_notification = new Model_Notification();
                    // Each key is copied with optString, so a key missing from the entry stores ""
                    // and a number is stored in its text form.
                    model_notification.setNotification_id(json_object_noti.optString("notification_id"));
                    model_notification.setNotification_name(json_object_noti.optString("notification_name"));
                    model_notification.setNotification_text(json_object_noti.optString("notification_text"));
                    model_notification.setUserid(json_object_noti.optString("userid"));
                    model_notification.setType_id(json_object_noti.optString("type_id"));
                    model_notification.setNotification_url(json_object_noti.optString("notification_url"));
                    model_notification.setNotification_status(json_object_noti.optString("notification_status"));
                    model_notification.setCreated_by(json_object_noti.optString("created_by"));
                    model_notification.setCreated_date(json_object_noti.optString("created_date"));
                    model_notification.setModified_by(json_object_noti.optString("modified_by"));
                    model_notification.setModified_date(json_object_noti.optString("modified_date"));
                    model_notification.setNotification_type_id(json_object_noti.optString("notification_type_id"));
                    model_notification.setNotification_type_name(json_object_noti.optString("notification_type_name"));
                    model_notification.setNotification_expiry_date(json_object_noti.optString("notification_expiry_date"));
                    model_notification.setNotification_expiry_detail(json_object_noti.optString("notification_expiry_detail"));
                    model_notification.setNotification_uuid(json_object_noti.optString("notification_uuid"));
                    model_notification.setNotification_mail(json_object_noti.optString("notification_mail"));
                    model_notification.setNotify_appear_type(json_object_noti.optString("notify_appear_type"));
                    model_notification.setNotification_based_on(json_object_noti.optString("notification_based_on"));
                    model_notification.setEmail(json_object_noti.optString("email"));
                    model_notification.setDisplay_name(json_object_noti.optString("display_name"));
                    model_notification.setMobile(json_object_noti.optString("mobile"));
                    model_notification.setNotification_activity_type(json_object_noti.optString("notification_activity_type"));
                    model_notification.setNotification_start_date(json_object_noti.optString("notification_start_date"));
                    model_notification.setNotification_end_date(json_object_noti.optString("notification_end_date"));
                    model_notification.setSeen(json_object_noti.optString("seen"));
                    model_notification.setNotification_occurrence_type(json_object_noti.optString("notification_occurrence_type"));
                    model_notification.setNotification_occurrence_no(json_object_noti.optString("notification_occurrence_no"));
                    model_notification.setNotification_recurrence_on(json_object_noti.optString("notification_recurrence_on"));
                    // The record is appended only after all fields are set, so a half-filled entry
                    // never appears in the list.
                    resp_list.add(model_notification);
                }
            }
        } catch (Exception e) {
            // Failures are only printed, so callers cannot tell an error from a server that
            // returned no notifications.
            e.printStackTrace();
        }
        return resp_list;
    }
}
