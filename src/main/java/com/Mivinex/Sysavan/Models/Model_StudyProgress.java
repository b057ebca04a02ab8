/*
 * Fetches per-subject video progress for one user and class from a URL, turns each JSON entry into
 * a Model_StudyProgress, and replaces that user's cached rows in the local database with the fresh
 * ones. An instance serves both as the row type and as the loader: getStudyProgress is called on
 * any instance and returns new ones. When the server reports an expired session, a callback on the
 * calling context is notified. The result is null whenever the fetch fails or yields no entries.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.leaderboard.interfaces.Sessionout_fragment_Interface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Model_StudyProgress {
    private String subject_id = "";
    private String subject_name = "";
    private String subject_icon = "";
    private String total_video = "";
    private String total_watched_video = "";
    private String user_id = "";
    private String class_id = "";
    /**
     * getStudyProgress does not set this field; the colour reaches callers appended to
     * subject_name instead.
     */
    private String subject_color ="";
    /**
     * Stays 0 unless a caller sets it, because getStudyProgress does not compute it.
     */
    int progress_sub;
    /**
     * Each getStudyProgress call assigns a new database manager here, replacing any earlier one.
     */
    MyDataBaseManager_PPU dbhlpr;

    public int getProgress_sub() {
        return progress_sub;
    }

    public void setProgress_sub(int progress_sub) {
        this.progress_sub = progress_sub;
    }

    public String getSubject_color() {
        return subject_color;
    }

    public void setSubject_color(String subject_color) {
        this.subject_color = subject_color;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getSubject_icon() {
        return subject_icon;
    }

    public void setSubject_icon(String subject_icon) {
        this.subject_icon = subject_icon;
    }

    public String getTotal_video() {
        return total_video;
    }

    public void setTotal_video(String total_video) {
        this.total_video = total_video;
    }

    public String getTotal_watched_video() {
        return total_watched_video;
    }

    public void setTotal_watched_video(String total_watched_video) {
        this.total_watched_video = total_watched_video;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    /**
     * Returns null when the response status is not "1", when content is missing or empty, or when
     * the JSON cannot be parsed. Otherwise the list holds one model per content entry, each tagged
     * with the given Class_id and user_id1.
     */
    public ArrayList<Model_StudyProgress> getStudyProgress(String classusetype, String url, Context context, String Class_id, String user_id1) {
        ArrayList<Model_StudyProgress> studyprogress = null;
        dbhlpr = new MyDataBaseManager_PPU(context);
        System.out.println("kiran insert user_id"+user_id1+"-class_id"+Class_id);
        Sessionout_fragment_Interface sessionout_fragment_interface = null;
        if (PPUConstants.SESSION_ENABLED) {
            try {
                // The callback is only taken when sessions are enabled, the context implements the
                // interface and classusetype is "service_board". The instanceof test guards the
                // cast, and the surrounding try absorbs a null classusetype.
                sessionout_fragment_interface = ((context instanceof Sessionout_fragment_Interface) && classusetype.equalsIgnoreCase("service_board")) ? ((Sessionout_fragment_Interface) context) : null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            HttpConnector cc = new HttpConnector(url.trim());
            String response = cc.fetchData(context,"Progress Module","Study Progress");
            JSONObject mainObj = new JSONObject(response);
            if (mainObj.optString("status").equalsIgnoreCase("1")) {
                JSONArray content = mainObj.optJSONArray("content");
                if (content != null && content.length() > 0) {

                    studyprogress = new ArrayList<>();
                    try {
                        // The old cache for this user and class is cleared only once there is
                        // fresh content to replace it, so an empty successful reply keeps the
                        // previous rows. A failed delete is printed and insertion goes on.
                        dbhlpr.deleteStudy_Progress_REport(user_id1, Class_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    for (int i = 0; i < content.length(); i++) {
                        JSONObject obj = content.optJSONObject(i);

                        Model_StudyProgress mb = new Model_StudyProgress();
                        mb.setSubject_id(obj.optString("subject_id"));
                        mb.setSubject_icon(obj.optString("subject_icon"));
                        // subject name carries the colour after an '@'
                        mb.setSubject_name(obj.optString("subject_name")+"@"+obj.optString("color"));
                        mb.setTotal_video(obj.optString("total_video"));
                        mb.setTotal_watched_video(obj.optString("total_watched_video"));
                        mb.setClass_id(Class_id);
                        mb.setUser_id(user_id1);
                        studyprogress.add(mb);
                        try {
                            // Each row is written as soon as it is built. A failed insert is
                            // printed and skipped, without stopping the loop or dropping the item
                            // from the returned list.
                            dbhlpr.insertStudy_Progress_REport(mb);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }


            } else {
                // Only status "0" with session_out "0", while sessions are enabled and no popup
                // has been shown, marks the session test flag and notifies the callback. Every
                // non-"1" status returns null either way.
                if (PPUConstants.SESSION_POP_UP_SHOWN == false && PPUConstants.SESSION_ENABLED==true && mainObj.optString("status").equalsIgnoreCase("0")) {

                    System.out.println("============>testttttt1111111111111");

                    if (mainObj.has("session_out") && mainObj.optString("session_out").equals("0")) {
                        PPUConstants.sessionTests = "0";
                        if (classusetype.equalsIgnoreCase("service_board") && sessionout_fragment_interface != null) {
                            sessionout_fragment_interface.session_out_fragment(mainObj.optString("status"));
                        }
                    }
                }

                return null;
            }
            // A successful reply can still carry session_out "0"; in that case the same callback
            // is notified after the list has been built.
            if(PPUConstants.SESSION_ENABLED && PPUConstants.SESSION_POP_UP_SHOWN==false) {

                System.out.println("============>testttttt22222222222222");

                if (mainObj.has("session_out") && mainObj.optString("session_out").equals("0")) {
                    if (classusetype.equalsIgnoreCase("service_board") && sessionout_fragment_interface != null) {
                        sessionout_fragment_interface.session_out_fragment(mainObj.optString("status"));
                    }
                }
            }
        } catch (JSONException e) {
            System.out.println(e.getMessage());
            studyprogress = null;

        } catch (Exception e) {
            // Other failures, such as those from the connector, are only printed. The list built
            // up to that point is returned, or null if it was never created.
            e.printStackTrace();
        }
        return studyprogress;
    }
}
