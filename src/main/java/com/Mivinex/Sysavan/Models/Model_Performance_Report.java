/*
 * Holds one subject's performance summary with its list of weak-area chapters, and builds those
 * summaries from a report response. getPerformanceProgress checks the response status first. For
 * each entry in "content" it reads the subject keys, the average score from the nested "detail"
 * object and each "weak_areas" entry into a Model_WeekAreas. Each parsed summary gets its own
 * weak-area list, and the receiver only acts as the parser.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Model_Performance_Report {

    /**
     * All text values default to "", and list_week_areas starts as an empty list, so a fresh
     * instance never returns null from its getters unless a setter stores null.
     */
    String subject_id="",subject_name="",subject_icon="",color_="",service_id="",avarage_score="";
    ArrayList<Model_WeekAreas> list_week_areas=new ArrayList<Model_WeekAreas>();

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

    public String getColor_() {
        return color_;
    }

    public void setColor_(String color_) {
        this.color_ = color_;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getAvarage_score() {
        return avarage_score;
    }

    public void setAvarage_score(String avarage_score) {
        this.avarage_score = avarage_score;
    }

    public ArrayList<Model_WeekAreas> getList_week_areas() {
        return list_week_areas;
    }

    public void setList_week_areas(ArrayList<Model_WeekAreas> list_week_areas) {
        this.list_week_areas = list_week_areas;
    }

    /**
     * Returns null when status is not "1" ignoring case, when "content" is missing or empty, or
     * when the JSON cannot be parsed. Otherwise it returns one summary per content entry, in array
     * order. Example: status "1" with two subjects, the first with three weak_areas and the second
     * with none, gives two summaries whose lists hold three and zero chapters.
     */
    public ArrayList<Model_Performance_Report> getPerformanceProgress(String resp, Context context, String status) {

        System.out.println(resp);
        try {
            ArrayList<Model_Performance_Report> list_data_prog = null;
            JSONObject jsonObject = new JSONObject(resp);
            if (jsonObject.optString("status").equalsIgnoreCase("1")) {
                JSONArray jsonArrayContent = jsonObject.optJSONArray("content");
                if (jsonArrayContent != null && jsonArrayContent.length() > 0) {
                    list_data_prog = new ArrayList<>();
                    for (int j = 0; j < jsonArrayContent.length(); j++) {
                        // Created per subject so summaries never share a weak-area list. A subject
                        // without weak_areas still gets an empty list, not null.
                        ArrayList<Model_WeekAreas> list_week_areas=new ArrayList<Model_WeekAreas>();
                        JSONObject jsonObjectContent = jsonArrayContent.optJSONObject(j);
                        Model_Performance_Report modelData = new Model_Performance_Report();
                        modelData.setSubject_id(jsonObjectContent.optString("subject_id"));
                        modelData.setSubject_icon(jsonObjectContent.optString("subject_icon"));
                        modelData.setSubject_name(jsonObjectContent.optString("subject_name"));
                        // The JSON key is "color" while the field is color_.
                        modelData.setColor_(jsonObjectContent.optString("color"));
                        modelData.setService_id(jsonObjectContent.optString("service_id"));
                        // Every content entry needs a "detail" object. Without it optJSONObject
                        // returns null, and the NullPointerException that follows is not caught by
                        // the JSONException handler.
                        JSONObject jsonObjectdetail = jsonObjectContent.optJSONObject("detail");
                        modelData.setAvarage_score(jsonObjectdetail.optString("avarage_score"));

                        JSONArray jsonArray_weekAreas=jsonObjectdetail.optJSONArray("weak_areas");
                        if((jsonArray_weekAreas!=null) && (jsonArray_weekAreas.length()>0)){
                            for(int k=0;k<jsonArray_weekAreas.length();k++){
                                JSONObject jsonObject_week_areas=jsonArray_weekAreas.optJSONObject(k);
                                Model_WeekAreas model_week_areas=new Model_WeekAreas();

                                model_week_areas.setAnswered_question(jsonObject_week_areas.optString("answered_question"));
                                model_week_areas.setChapter_icon(jsonObject_week_areas.optString("chapter_icon"));
                                model_week_areas.setChapter_id(jsonObject_week_areas.optString("chapter_id"));
                                model_week_areas.setChapter_name(jsonObject_week_areas.optString("chapter_name"));
                                model_week_areas.setTotal_question(jsonObject_week_areas.optString("total_question"));
                                // The chapter's "average_score" key is stored through
                                // setAggreate_sore.
                                model_week_areas.setAggreate_sore(jsonObject_week_areas.optString("average_score"));
                                model_week_areas.setLpt_status(jsonObject_week_areas.optString("lpt_status"));
                                list_week_areas.add(model_week_areas);
                            }
                        }
                        modelData.setList_week_areas(list_week_areas);
                        list_data_prog.add(modelData);

                    }
                }
            }
            return list_data_prog;
        } catch (JSONException e) {
            System.out.println(e.getMessage());
        }
        return null;
    }
}
