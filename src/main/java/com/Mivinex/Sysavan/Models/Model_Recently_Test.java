/*
 * Holds one recently taken test: its subject, chapter, score, link, level, set and icon data, all
 * as strings. getRecentlyTestReport builds a list of these from a response string the caller has
 * already fetched; it does no network work of its own. The list is returned only for status "1"
 * with a non-empty content array. In every other case the method returns null, so callers must
 * check for null as well as read the list.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Model_Recently_Test {

    private String subject_id="";
    private String service_id="";
    private String subject_name="";
    private String chapter_id="";
    private String chapter_name="";
    private String agregate_score="";
    private String dynamic_link="";
    private String dynamic_link_status="";
    private String mcq_level="";
    private String set_id="";
    private String icon="";
    private String icon_color="";



    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getAgregate_score() {
        return agregate_score;
    }

    public void setAgregate_score(String agregate_score) {
        this.agregate_score = agregate_score;
    }

    public String getDynamic_link() {
        return dynamic_link;
    }

    public void setDynamic_link(String dynamic_link) {
        this.dynamic_link = dynamic_link;
    }

    public String getDynamic_link_status() {
        return dynamic_link_status;
    }

    public void setDynamic_link_status(String dynamic_link_status) {
        this.dynamic_link_status = dynamic_link_status;
    }

    public String getSet_id() {
        return set_id;
    }

    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }

    public String getMcq_level() {
        return mcq_level;
    }

    public void setMcq_level(String mcq_level) {
        this.mcq_level = mcq_level;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon_color() {
        return icon_color;
    }

    public void setIcon_color(String icon_color) {
        this.icon_color = icon_color;
    }

    /**
     * Parses result and maps each content[] object onto a new instance, using the JSON key names
     * for the fields. The one exception is icon_color, which is read from "color". Returns null
     * when status is not "1", when content is missing or empty, or when the JSON cannot be parsed.
     */
    public  ArrayList<Model_Recently_Test> getRecentlyTestReport(String result, Context con, String subject_id) {
        ArrayList<Model_Recently_Test> mcd_array_list=new ArrayList<>();
        ArrayList<Model_Recently_Test> user_Data = null;
        try {
            JSONObject jobj = new JSONObject(result);
            String Status = jobj.optString("status");

            // optString gives the status as text, so a numeric 1 and the string "1" both match.
            if (Status.equalsIgnoreCase("1")) {
                JSONArray content=jobj.optJSONArray("content");
                if (content!=null && content.length()>0){
                    // The list is created only here, which is why every path that skips this block
                    // returns null rather than an empty list.
                    user_Data=new  ArrayList<Model_Recently_Test>();
                    for (int j=0;j<content.length();j++){
                        ArrayList<LPT_ProficiencyTest_Setget> lop=new ArrayList<LPT_ProficiencyTest_Setget>();
                        // A non-object entry gives null here. The resulting NullPointerException
                        // is not a JSONException, so it is not caught below and leaves the method.
                        JSONObject content_data=content.optJSONObject(j);
                        Model_Recently_Test model_mcqDashboardSetget=new Model_Recently_Test();
                        model_mcqDashboardSetget.setSubject_id(content_data.optString("subject_id"));
                        model_mcqDashboardSetget.setService_id(content_data.optString("service_id"));
                        model_mcqDashboardSetget.setSubject_name(content_data.optString("subject_name"));
                        model_mcqDashboardSetget.setChapter_id(content_data.optString("chapter_id"));
                        model_mcqDashboardSetget.setChapter_name(content_data.optString("chapter_name"));
                        model_mcqDashboardSetget.setAgregate_score(content_data.optString("agregate_score"));
                        model_mcqDashboardSetget.setDynamic_link(content_data.optString("dynamic_link"));
                        model_mcqDashboardSetget.setDynamic_link_status(content_data.optString("dynamic_link_status"));
                        model_mcqDashboardSetget.setMcq_level(content_data.optString("mcq_level"));
                        model_mcqDashboardSetget.setSet_id(content_data.optString("set_id"));
                        model_mcqDashboardSetget.setIcon(content_data.optString("icon"));
                        // The JSON key here is "color", not "icon_color"; the value is stored
                        // through setIcon_color.
                        model_mcqDashboardSetget.setIcon_color(content_data.optString("color"));
                        user_Data.add(model_mcqDashboardSetget);


                    }

                }
            }
        } catch (JSONException e) {
                System.out.println("progress_error" + e.getMessage());
                // A malformed response returns null, matching the other no-data cases; only the
                // message is printed.
                return null;
        }

        return user_Data;
    }


}
