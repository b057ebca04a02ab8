/*
 * Holds one assessment record of lock flags, a chapter, service and container ids, a test type and
 * per-level percentages, all kept as strings that default to empty. getLevelData fetches a JSON
 * reply from the given URL. When its status is "1", it copies fields of the reply's "content"
 * object into a fresh instance, cutting any fraction from the three percentages, and returns that
 * instance in a list. When the reply reports a session timeout instead, it shows a non-cancelable
 * SessionFragment, guarded by the shared PPUConstants.SESSION_POP_UP_SHOWN flag. Any failure
 * yields an empty list.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.SessionFragment;

import java.util.ArrayList;

import org.json.JSONObject;

public class ModelAssessmentLevel {

    private String type="";
    private String level1Locking="";
    private String level2Locking="";
    private String level3Locking="";
    private String chapterId="";
    private String level3Exists="";
    private String lastlevel="";

    private String service_id = "" ;
    private String container_id = "" ;
    private String test_type = "" ;
    private String practicelocking  = "" ;
    private String percentageLevelone  = "" ;
    private String percentageLeveltwo  = "" ;
    private String percentageLevelthree  = "" ;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLevel1Locking() {
        return level1Locking;
    }

    public void setLevel1Locking(String level1Locking) {
        this.level1Locking = level1Locking;
    }

    public String getLevel2Locking() {
        return level2Locking;
    }

    public void setLevel2Locking(String level2Locking) {
        this.level2Locking = level2Locking;
    }

    public String getLevel3Locking() {
        return level3Locking;
    }

    public void setLevel3Locking(String level3Locking) {
        this.level3Locking = level3Locking;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getLevel3Exists() {
        return level3Exists;
    }

    public void setLevel3Exists(String level3Exists) {
        this.level3Exists = level3Exists;
    }

    public String getLastlevel() {
        return lastlevel;
    }

    public void setLastlevel(String lastlevel) {
        this.lastlevel = lastlevel;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getContainer_id() {
        return container_id;
    }

    public void setContainer_id(String container_id) {
        this.container_id = container_id;
    }

    public String getTest_type() {
        return test_type;
    }

    public void setTest_type(String test_type) {
        this.test_type = test_type;
    }

    public String getPracticelocking() {
        return practicelocking;
    }

    public void setPracticelocking(String practicelocking) {
        this.practicelocking = practicelocking;
    }

    public String getPercentageLevelone() {
        return percentageLevelone;
    }

    public void setPercentageLevelone(String percentageLevelone) {
        this.percentageLevelone = percentageLevelone;
    }

    public String getPercentageLeveltwo() {
        return percentageLeveltwo;
    }

    public void setPercentageLeveltwo(String percentageLeveltwo) {
        this.percentageLeveltwo = percentageLeveltwo;
    }

    public String getPercentageLevelthree() {
        return percentageLevelthree;
    }

    public void setPercentageLevelthree(String percentageLevelthree) {
        this.percentageLevelthree = percentageLevelthree;
    }

    /**
     * Acts as a factory: the instance it is called on is not touched. The returned list holds at
     * most one element, one on status "1" and none otherwise. The URL is trimmed before the
     * request, and con is passed to the connector and, for the popup, cast to AppCompatActivity.
     */
    public ArrayList<ModelAssessmentLevel> getLevelData(String url, Context con) {
        ArrayList<ModelAssessmentLevel> assessment_level_data = new ArrayList<>();

        try {
            String response =
                    new HttpConnector(url.trim()).fetchData(con, "Assessment Module", "Assessment Page");
            JSONObject object = new JSONObject(response);
            Log.d("response", response);
            // optString returns "" for a missing key, so a reply with no status takes neither
            // branch and the list stays empty.
            String status = object.optString("status");
            String message = object.optString("message");
            if (status.equalsIgnoreCase("1")) {
                // If "content" is absent or not an object, jsonObject1 is null and the first
                // optString below throws; the catch swallows it and the list is returned empty.
                JSONObject jsonObject1 = object.optJSONObject("content");

                ModelAssessmentLevel modelAssessmentLevel = new ModelAssessmentLevel();
                modelAssessmentLevel.setChapterId(jsonObject1.optString("chapterId"));
                modelAssessmentLevel.setLastlevel(jsonObject1.optString("lastlevel"));
                modelAssessmentLevel.setLevel1Locking(jsonObject1.optString("level1Locking"));
                modelAssessmentLevel.setLevel2Locking(jsonObject1.optString("level2Locking"));
                modelAssessmentLevel.setLevel3Locking(jsonObject1.optString("level3Locking"));
                modelAssessmentLevel.setType(jsonObject1.optString("type"));
                modelAssessmentLevel.setLevel3Exists(jsonObject1.optString("level3Exists"));

                modelAssessmentLevel.setService_id(jsonObject1.optString("service_id"));
                modelAssessmentLevel.setContainer_id(jsonObject1.optString("container_id"));
                modelAssessmentLevel.setTest_type(jsonObject1.optString("test_type"));
                modelAssessmentLevel.setPracticelocking(jsonObject1.optString("practicelocking"));

                // Keeps only the text before the first dot, with no rounding: "87.9" becomes "87",
                // "100" stays "100", and a missing value stays "". The split limit of 2 yields at
                // most two parts, and only the first is kept.
                if(jsonObject1.optString("percentageLevelone").contains(".")) {
                    modelAssessmentLevel.setPercentageLevelone(jsonObject1.optString("percentageLevelone").split("\\.", 2)[0]);
                }else{
                    modelAssessmentLevel.setPercentageLevelone(jsonObject1.optString("percentageLevelone"));
                }

                if(jsonObject1.optString("percentageLeveltwo").contains(".")) {
                    modelAssessmentLevel.setPercentageLeveltwo(jsonObject1.optString("percentageLeveltwo").split("\\.", 2)[0]);
                }else{
                    modelAssessmentLevel.setPercentageLeveltwo(jsonObject1.optString("percentageLeveltwo"));
                }

                if(jsonObject1.optString("percentageLevelthree").contains(".")) {
                    modelAssessmentLevel.setPercentageLevelthree(jsonObject1.optString("percentageLevelthree").split("\\.", 2)[0]);
                }else{
                    modelAssessmentLevel.setPercentageLevelthree(jsonObject1.optString("percentageLevelthree"));
                }

                assessment_level_data.add(modelAssessmentLevel);

            } else if(status.equals("0") && object.has("session_out") &&
                    (object.optString("session_out").equalsIgnoreCase("0")) &&
                    PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN){

                //open popup....
                PPUConstants.SESSION_POP_UP_SHOWN = true;
                // Reached only when status is exactly "0", session_out is present and equals "0"
                // ignoring case, sessions are enabled and no popup has been shown yet. The flag is
                // set before showing, so later calls skip this branch while it stays true.
                SessionFragment sessionFragment = new SessionFragment();
                sessionFragment.setCancelable(false) ;
                // If con is not an AppCompatActivity, the cast throws ClassCastException, which
                // the catch below swallows after the flag has already been set.
                sessionFragment.show(((AppCompatActivity)con).getSupportFragmentManager()
                        ,sessionFragment.getTag()) ;

            }
        } catch (Exception e) {
        }

        // On any exception, including a reply that is not JSON, the list built so far is returned;
        // because the single add is the last step of the success path, that list is empty.
        return assessment_level_data;
    }

}
