/*
 * Fetches per-subject progress figures from a URL, returns them as Model_ProgressReportGraph rows
 * and mirrors them into the local database. fetchListForGraph checks status and message, reads
 * content.detail, and replaces the stored rows for the given user and class. It inserts each
 * parsed row into the database while adding it to the returned list. A session-expiry response
 * instead raises the one-time session dialog. The same class serves as the row type, filled
 * through its setters.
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

public class Model_ProgressReportGraph {

    ArrayList<Model_ProgressReportGraph> listForgraph;
    String subject_id;
    String subject_name;
    String content_id;
    String color;
    String service_id;
    String service_name;
    String average_score;
    String usage;
    String aggregate_score;
    String user_id;
    String class_id;
    /**
     * Created anew from the given Context on each fetchListForGraph call.
     */
    MyDataBaseManager_PPU dbhplr;

    public Model_ProgressReportGraph()
    {
        listForgraph = new ArrayList<>();
        subject_id = "";
        subject_name = "";
        content_id = "";
        color = "";
        service_id = "";
        service_name = "";
        average_score = "";
        usage = "";
        aggregate_score = "";
        user_id = "";
        class_id = "";
    }

    /**
     * Always returns a non-null list. It is empty when the status or message is not a success,
     * when the detail array is missing or empty, or when parsing fails before the first row. The
     * user and class parameters select the rows to delete and are also stamped on each new row.
     */
    public ArrayList<Model_ProgressReportGraph> fetchListForGraph(String url, Context cn,String user_id, String class_id) {
        ArrayList<Model_ProgressReportGraph> listForGraph = new ArrayList<>();
        dbhplr =  new MyDataBaseManager_PPU(cn);
        try
        {
            String response = new HttpConnector(url.trim()).fetchData(cn,"Progress module","Progress Graph Page");
            JSONObject object = new JSONObject(response);
            System.out.println("graph status "+object.optString("status")+" message "+object.optString("message"));
            if(object.optString("status").equalsIgnoreCase("1") && object.optString("message").equalsIgnoreCase("success"))
            {
                // getJSONObject throws when content is absent, so that case ends in the catch with
                // an empty list.
                JSONObject jsonObject_content = object.getJSONObject("content");
                if (jsonObject_content!=null)
                {
                    JSONArray jsonArray_graph_details = jsonObject_content.optJSONArray("detail");
                    // aggregate_score belongs to content as a whole and is copied onto every row.
                    // Example: with an aggregate of 72 and three detail entries, all three rows
                    // carry 72.
                    String aggregate_score = jsonObject_content.optString("aggregate_score");
                    if(jsonArray_graph_details!=null && jsonArray_graph_details.length()>0)
                    {
                        // Stored rows for this user and class are deleted only once a non-empty
                        // detail array arrives, so an empty reply keeps the earlier stored report.
                        dbhplr.delete_progress_report_data(user_id,class_id);
                        for(int i=0;i<jsonArray_graph_details.length();i++)
                        {
                            JSONObject jsonObject_graph_details = jsonArray_graph_details.optJSONObject(i);
                            Model_ProgressReportGraph object1 = new Model_ProgressReportGraph();
                            object1.setSubject_id(jsonObject_graph_details.optString("subject_id"));
                            object1.setSubject_name(jsonObject_graph_details.optString("subject_name"));
                            object1.setContent_id(jsonObject_graph_details.optString("content_id"));
                            object1.setColor(jsonObject_graph_details.optString("color"));
                            object1.setService_id(jsonObject_graph_details.optString("service_id"));
                            object1.setService_name(jsonObject_graph_details.optString("service_name"));
                            object1.setAverage_score(jsonObject_graph_details.optString("average_score"));
                            object1.setUsage(jsonObject_graph_details.optString("usage"));
                            object1.setAggregate_score(aggregate_score);
                            object1.setUser_id(user_id);
                            object1.setClass_id(class_id);
                            listForGraph.add(object1);

                            // Each row goes into the list and the database in the same step. If a
                            // later entry throws, the rows already added stay in both, and the
                            // partial list is returned.
                            dbhplr.Insert_progress_report_data(object1);
                        }

                    }
                }
            }
            else if (object.optString("status").equalsIgnoreCase("0") && object.has("session_out") && object.optString("session_out").equals("0")) {
                if (PPUConstants.SESSION_ENABLED) {
                    if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                        SessionFragment sessionFragment = new SessionFragment();
                        sessionFragment.setCancelable(false);
                        sessionFragment.show(((AppCompatActivity) cn).getSupportFragmentManager(), sessionFragment.getTag());
                    }
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return listForGraph;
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

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getAverage_score() {
        return average_score;
    }

    public void setAverage_score(String average_score) {
        this.average_score = average_score;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getAggregate_score() {
        return aggregate_score;
    }

    public void setAggregate_score(String aggregate_score) {
        this.aggregate_score = aggregate_score;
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
}
