/*
 * Holds one chapter's display, purchase and progress state, and also turns the chapter-list server
 * response into such objects. Both parse methods can first fetch the response through
 * HttpConnector and stop on the connection-timeout marker. On status "1" they clear the cached
 * chapters for parentId and walk each "content" entry, building one object per chapter, or one per
 * entry that has no "chapter" array, and inserting each into MyDataBaseManager_PPU. getChapterData
 * returns the plain list; getAllChapterData wraps it in a ModelMainContent with the service
 * sequence and feedback parameters. Both also write static values in PPUConstants.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.model.ChapterAvailableModeForCreateTest;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Fragment.ModelMainContent;
import com.Mivinex.Sysavan.Interface.ConnectionTimeOutListener;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.indonesia.indo_lpt.lptbean.ModelFeedbackParamsList;
import com.Mivinex.indonesia.indo_lpt.lptbean.ModelServiceList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance is both a data holder for one chapter and, through its two parse methods, a source
 * of new instances. Every returned chapter is freshly created. Parsing changes only the receiver's
 * dbhlpr field and, on timeout, its connectionTimeOutListener field.
 */
public class ModelChapterList {

    /**
     * Starts as an empty list; the parsers give each chapter its own new list, which stays empty
     * when the chapter has no topics.
     */
    ArrayList<Model_Topic> list_topic = new ArrayList<Model_Topic>();
    /**
     * Set only when a parse meets the timeout marker, to the listener that was then notified.
     */
    ConnectionTimeOutListener connectionTimeOutListener;
    /**
     * Replaced by a new database manager on each parse call; the parsers use it to delete and
     * reinsert cached chapter and topic rows.
     */
    MyDataBaseManager_PPU dbhlpr;
    /**
     * Separate from isSelected below; the parsers always set this one to false and never touch
     * isSelected.
     */
    boolean isSelection = false;
    /**
     * Some string fields start as "" and others as null, so an instance read before parsing may
     * hold either; optString in the parsers gives "" for keys that are missing.
     */
    private String chapterId = "";
    private String modeId;
    private String chapterTitle = "";
    private int questionCount;
    private String subjectId = "";
    private String enable = "";
    private String parent_id = "";
    private String is_topic_exist;
    private String lpt_status = "";
    private String vfx_enable_state;
    /**
     * Text of the subject-level "price" JSON array, copied unchanged; stays "" when the subject
     * has no such array.
     */
    private String price_json = "";
    private String is_purchase = "";
    private String pj_chapter_progress = "";
    private boolean isSelected;
    /**
     * The parsers here never set this, so it stays null unless a caller sets it.
     */
    private ArrayList<ChapterAvailableModeForCreateTest> available_modes_chapter;
    private String test_progress;
    private String full_chapter_one_day;
    private String learn_one_day_price;
    private String prictice_one_day_price;
    private String test_one_day_price;

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public ArrayList<ChapterAvailableModeForCreateTest> getAvailable_modes_chapter() {
        return available_modes_chapter;
    }

    public void setAvailable_modes_chapter(ArrayList<ChapterAvailableModeForCreateTest> available_modes_chapter) {
        this.available_modes_chapter = available_modes_chapter;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private String last_learned;

    public String getLast_learned() {
        return last_learned;
    }

    public void setLast_learned(String last_learned) {
        this.last_learned = last_learned;
    }

    public String getPj_chapter_progress() {
        return pj_chapter_progress;
    }

    public void setPj_chapter_progress(String pj_chapter_progress) {
        this.pj_chapter_progress = pj_chapter_progress;
    }


    public String getIs_purchase() {
        return is_purchase;
    }

    public void setIs_purchase(String is_purchase) {
        this.is_purchase = is_purchase;
    }

    /**
     * The three progress fields come from the subject-level "progrss_percent" object, so every
     * chapter of one subject gets the same values; they stay null when that object is absent.
     */
    private String learn_progress;
    private String practise_progress;

    public MyDataBaseManager_PPU getDbhlpr() {
        return dbhlpr;
    }

    public void setDbhlpr(MyDataBaseManager_PPU dbhlpr) {
        this.dbhlpr = dbhlpr;
    }

    public String getLearn_progress() {
        return learn_progress;
    }

    public void setLearn_progress(String learn_progress) {
        this.learn_progress = learn_progress;
    }

    public String getPractise_progress() {
        return practise_progress;
    }

    public void setPractise_progress(String practise_progress) {
        this.practise_progress = practise_progress;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getTest_progress() {
        return test_progress;
    }

    public void setTest_progress(String test_progress) {
        this.test_progress = test_progress;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public boolean isSelection() {
        return isSelection;
    }

    public void setSelection(boolean selection) {
        isSelection = selection;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String id) {
        this.chapterId = id;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public ArrayList<Model_Topic> getList_topic() {
        return list_topic;
    }

    public void setList_topic(ArrayList<Model_Topic> list_topic) {
        this.list_topic = list_topic;
    }

    public String getIs_topic_exist() {
        return is_topic_exist;
    }

    public void setIs_topic_exist(String is_topic_exist) {
        this.is_topic_exist = is_topic_exist;
    }

    public void setvfx_enable_state(String vfx_enable_state) {
        this.vfx_enable_state = vfx_enable_state;
    }

    public String getvfx_enable_state() {
        return vfx_enable_state;
    }

    public String getLpt_status() {
        return lpt_status;
    }

    public void setLpt_status(String lpt_status) {
        this.lpt_status = lpt_status;
    }

    public String getPrice_json() {
        return price_json;
    }

    public void setPrice_json(String price_json) {
        this.price_json = price_json;
    }

    /**
     * Parses a chapter-list response into new ModelChapterList objects and caches each one in the
     * database as it goes. When Isresponse is false, response holds the request handed to
     * HttpConnector instead, and it must be non-null because it is trimmed first. The result is
     * empty on timeout, on any status other than "1", or when "content" is missing or empty.
     */
    public ArrayList<ModelChapterList> getChapterData(String response, Context context, String parentId, boolean Isresponse, ConnectionTimeOutListener connectionTimeOutListener) {
        String str_message = null;
        ArrayList<Model_Topic> list_topic = new ArrayList<Model_Topic>();
        ArrayList<ModelChapterList> list_chapter = new ArrayList<ModelChapterList>();
        // Each call builds a fresh database manager from context and stores it in the dbhlpr
        // field, replacing any earlier one.
        dbhlpr = new MyDataBaseManager_PPU(context);
        // With Isresponse false the parameter is replaced by what fetchData returns, so all code
        // below sees only the fetched text.
        if (!Isresponse) {
            response = new HttpConnector(response.trim()).fetchData(context, "Chapter list", "Chapter/Topic");
        }
        try {
            // A null response skips all parsing and returns the empty list without touching the
            // database.
            if (response != null) {
                // The timeout marker is matched exactly before any JSON parsing. The listener must
                // be non-null here because it is called with no check.
                if (response.equals(PPUConstants.CONNECTION_TIME_OUT)) {
                    this.connectionTimeOutListener = connectionTimeOutListener;
                    connectionTimeOutListener.onConnectionTimeout();
                    return list_chapter;
                }

                System.out.println("parentId" + parentId);
                Custom_Toast.PrintlnLog("response" + "" + response, context);
                JSONObject obj = new JSONObject(response);
                Log.d("response", response);

                // optString gives "" when "status" is missing, which matches neither "1" nor "0",
                // so such a response returns an empty list and changes nothing in the database.
                str_message = obj.optString("status");
                obj.optString("message");

                if (str_message.equalsIgnoreCase("1")) {

                    JSONArray arr_data = obj.optJSONArray("content");
                    // Cached chapters for parentId are cleared as soon as the status is "1",
                    // before "content" is checked. A success response with a missing or empty
                    // "content" therefore leaves that parent with no cached chapters.
                    dbhlpr.deleteChapterTable(parentId);
                    if (arr_data != null) {
                        if (arr_data.length() > 0) {

                            // Worked example: two content entries, the first with a "chapter"
                            // array of three items and the second with none, give four objects.
                            // Three come from the chapter branch, and one comes from the else
                            // branch below, which treats the content entry itself as the chapter.
                            for (int i = 0; i < arr_data.length(); i++) {
                                JSONObject obj_inside_data = arr_data.optJSONObject(i);
                                obj_inside_data.optString("title");
                                String subject_id = obj_inside_data.optString("id");

                                try {
                                    // These are global statics overwritten for every content
                                    // entry, so after the loop they hold the last entry's counts,
                                    // or "" if that entry lacks the keys.
                                    PPUConstants.In_TestCount = obj_inside_data.optString("excercise_count");
                                    PPUConstants.In_AnimationCount = obj_inside_data.optString("animation_count");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    if (obj_inside_data.has("subject_level_services")) {
                                        JSONArray arr_sub_array = obj_inside_data.optJSONArray("subject_level_services");
                                        if (arr_sub_array != null) {
                                            if (arr_sub_array.length() > 0) {
                                                for (int j = 0; j < arr_data.length(); j++) {
                                                    ModelServiceList list = new ModelServiceList();
                                                    JSONObject object = arr_data.optJSONObject(j);
                                                    list.setService_name(object.optString("service_name"));
                                                    list.setService_id(object.optString("service_id"));
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Chapter branch: each element of "chapter" becomes one object
                                // that takes the enclosing entry's id as its subject id.
                                JSONArray arr_chap = obj_inside_data.optJSONArray("chapter");
                                if (arr_chap != null) {
                                    if (arr_chap.length() > 0) {
                                        for (int k = 0; k < arr_chap.length(); k++) {
                                            ModelChapterList modelChapterList = new ModelChapterList();
                                            modelChapterList.setSubjectId(subject_id);
                                            JSONObject object = arr_chap.optJSONObject(k);
                                            modelChapterList.setChapterId(object.optString("id"));
                                            modelChapterList.setChapterTitle(object.optString("title"));
                                            modelChapterList.setSelection(false);
                                            modelChapterList.setEnable(object.optString("enable"));
                                            modelChapterList.setLpt_status(object.optString("lpt_status"));
                                            modelChapterList.setIs_purchase(object.optString("is_purchase"));
                                            modelChapterList.setIs_topic_exist(object.optString("is_topic_exist"));
                                            modelChapterList.setvfx_enable_state(object.optString("vfx_enable_state"));
                                            modelChapterList.setLast_learned(object.optString("last_learned"));

                                            // Without "is_progress" the field keeps its initial
                                            // "".
                                            if (object.has("is_progress")) {
                                                modelChapterList.setPj_chapter_progress(object.optString("is_progress"));
                                            }

                                            // A new list per chapter, so no two chapters share one
                                            // topic list.
                                            list_topic = new ArrayList<Model_Topic>();
                                            JSONArray arr_topic = object.optJSONArray("topic");

                                            if (arr_topic != null) {
                                                if (arr_topic.length() > 0) {
                                                    // Cached topics for this chapter id are deleted only
                                                    // when the response brings at least one topic, so a
                                                    // chapter with no topics in the response keeps its
                                                    // old topic rows.
                                                    dbhlpr.deleteTopicTable(object.optString("id"));
                                                    list_topic = new ArrayList<Model_Topic>();
                                                    for (int j = 0; j < arr_topic.length(); j++) {
                                                        JSONObject obj_topic = arr_topic.optJSONObject(j);
                                                        Model_Topic model_topic = new Model_Topic();
                                                        model_topic.setTopic_id(obj_topic.optString("topic_id"));
                                                        model_topic.setTopic_name(obj_topic.optString("topic_name"));
                                                        model_topic.setTopic_thumb_path(obj_topic.optString("topic_thumb_path"));
                                                        model_topic.setTopic_compltion_state(obj_topic.optString("topic_compltion_state"));
                                                        // Each topic takes its chapter id and enable value
                                                        // from the chapter object, while lpt_status and
                                                        // is_purchase come from the topic itself.
                                                        model_topic.setTopic_chapter_id(object.optString("id"));
                                                        model_topic.setLpt_status(obj_topic.optString("lpt_status"));
                                                        model_topic.setEnable(object.optString("enable"));
                                                        model_topic.setIs_purchase(obj_topic.optString("is_purchase"));
                                                        list_topic.add(model_topic);
                                                    }
                                                }
                                            }


                                            // Progress and price are read from the subject entry,
                                            // not from the chapter, so all chapters of one subject
                                            // get the same progress strings and price_json.
                                            JSONObject subj_progress_percent = obj_inside_data.optJSONObject("progrss_percent");
                                            if (subj_progress_percent != null) {
                                                modelChapterList.setPractise_progress(subj_progress_percent.optString("practice"));
                                                modelChapterList.setLearn_progress(subj_progress_percent.optString("learn"));
                                                modelChapterList.setTest_progress(subj_progress_percent.optString("test"));
                                            }



                                            JSONArray arr_price = obj_inside_data.optJSONArray("price");
                                            if (arr_price != null) {
                                                modelChapterList.setPrice_json(arr_price.toString());
                                            }
                                            // parentId is stamped on every chapter, matching the
                                            // key that deleteChapterTable cleared above. Each
                                            // chapter is added to the result and inserted into the
                                            // database in the same step.
                                            modelChapterList.setParent_id(parentId);
                                            modelChapterList.setList_topic(list_topic);
                                            list_chapter.add(modelChapterList);
                                            dbhlpr.insertChapterData(modelChapterList);
                                        }
                                    }
                                } else {
                                    // Else branch: without a "chapter" array, the content entry
                                    // itself is taken as one chapter, so its chapter id equals the
                                    // subject id set just below.
                                    ModelChapterList modelChapterList = new ModelChapterList();
                                    JSONObject object = arr_data.optJSONObject(i);
                                    modelChapterList.setSubjectId(subject_id);
                                    modelChapterList.setChapterId(object.optString("id"));
                                    modelChapterList.setChapterTitle(object.optString("title"));

                                    // This branch sets no vfx_enable_state, last_learned or
                                    // progress flag, and no topic thumbnail or completion state,
                                    // so those stay at their defaults.
                                    modelChapterList.setEnable(object.optString("enable"));
                                    modelChapterList.setLpt_status(object.optString("lpt_status"));
                                    modelChapterList.setIs_purchase(object.optString("is_purchase"));
                                    modelChapterList.setIs_topic_exist(object.optString("is_topic_exist"));
                                    list_topic = new ArrayList<Model_Topic>();
                                    JSONArray arr_topic = obj_inside_data.optJSONArray("topic");
                                    if (arr_topic != null) {
                                        if (arr_topic.length() > 0) {
                                            list_topic = new ArrayList<Model_Topic>();
                                            dbhlpr.deleteTopicTable(object.optString("id"));
                                            for (int j = 0; j < arr_topic.length(); j++) {
                                                JSONObject obj_topic = arr_topic.optJSONObject(j);
                                                Model_Topic model_topic = new Model_Topic();
                                                model_topic.setTopic_id(obj_topic.optString("topic_id"));
                                                model_topic.setTopic_name(obj_topic.optString("topic_name"));
                                                model_topic.setTopic_chapter_id(object.optString("id"));
                                                model_topic.setLpt_status(obj_topic.optString("lpt_status"));


                                                model_topic.setEnable(object.optString("enable"));
                                                model_topic.setIs_purchase(obj_topic.optString("is_purchase"));
                                                list_topic.add(model_topic);
                                            }
                                        }
                                    }
                                    JSONObject subj_progress_percent = obj_inside_data.optJSONObject("progrss_percent");
                                    if (subj_progress_percent != null) {
                                        modelChapterList.setPractise_progress(subj_progress_percent.optString("practice"));
                                        modelChapterList.setLearn_progress(subj_progress_percent.optString("learn"));
                                        modelChapterList.setTest_progress(subj_progress_percent.optString("test"));
                                    }

                                    JSONArray arr_price = obj_inside_data.optJSONArray("price");
                                    if (arr_price != null) {
                                        modelChapterList.setPrice_json(arr_price.toString());
                                    }
                                    // isSelection is reset here too, so both branches leave every
                                    // returned chapter unselected.
                                    modelChapterList.setSelection(false);
                                    modelChapterList.setParent_id(parentId);
                                    modelChapterList.setList_topic(list_topic);
                                    list_chapter.add(modelChapterList);
                                    dbhlpr.insertChapterData(modelChapterList);

                                }
                            }

                        }
                    }

                } else if (str_message.equalsIgnoreCase("0")) {
                    // Status "0" shows the session dialog only when "session_out" is "0" and
                    // sessions are enabled. In every other case the empty list is returned with no
                    // notice.
                    if (obj.has("session_out")) {

                        String session_out = obj.optString("session_out");
                        if (session_out.equals("0")) {
                            if (PPUConstants.SESSION_ENABLED) {

                                // session expired: show the session dialog only once
                                if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                                    // The static flag is set before the dialog is shown, so
                                    // another parse that sees an expired session while the flag is
                                    // still true shows no second dialog.
                                    PPUConstants.SESSION_POP_UP_SHOWN = true;
                                    SessionFragment SESSIONIN = new SessionFragment();
                                    SESSIONIN.setCancelable(false);
                                    // The context must be a FragmentActivity here; otherwise the
                                    // cast throws a ClassCastException, which this method does not
                                    // catch.
                                    SESSIONIN.show(((FragmentActivity) context).getSupportFragmentManager(), SESSIONIN.getTag());
                                }

                            }

                        }
                    }
                }
            }

        } catch (JSONException e) {
            // Of the calls in the try block, only the JSONObject constructor throws JSONException.
            // Malformed JSON is therefore logged and returns the empty list before any database
            // change.
            e.printStackTrace();
        }
        return list_chapter;
    }

    /**
     * Parses the same response as getChapterData and also collects the subject-level service
     * sequence and feedback parameters, wrapping everything in a ModelMainContent. It returns null
     * on timeout, on a status other than "1", or for malformed JSON. On status "1" it returns a
     * ModelMainContent even when no chapter is found, and setContent is then never called.
     */
    public ModelMainContent getAllChapterData(String response, Context context, String parentId, boolean Isresponse, ConnectionTimeOutListener connectionTimeOutListener) {
        String str_message;
        ArrayList<Model_Topic> list_topic = new ArrayList<Model_Topic>();
        ArrayList<ModelChapterList> list_chapter = new ArrayList<ModelChapterList>();
        dbhlpr = new MyDataBaseManager_PPU(context);
        ModelMainContent mainContent = null;
        if (!Isresponse) {
            response = new HttpConnector(response.trim()).fetchData(context, "Chapter list", "Chapter/Topic");
        }
        try {
            if (response != null) {
                if (response.equals(PPUConstants.CONNECTION_TIME_OUT)) {
                    this.connectionTimeOutListener = connectionTimeOutListener;
                    connectionTimeOutListener.onConnectionTimeout();
                    return null;
                }

                System.out.println("parentId" + parentId);
                Custom_Toast.PrintlnLog("response" + "" + response, context);
                JSONObject obj = new JSONObject(response);
                Log.d("response", response);

                str_message = obj.optString("status");
                obj.optString("message");

                if (str_message.equalsIgnoreCase("1")) {
                    // mainContent is created only on status "1", which is why every other outcome
                    // returns null.
                    mainContent = new ModelMainContent();
                    JSONArray arr_data = obj.optJSONArray("content");
                    dbhlpr.deleteChapterTable(parentId);
                    if (arr_data != null) {
                        if (arr_data.length() > 0) {

                            for (int i = 0; i < arr_data.length(); i++) {
                                // Entries are processed in order. The static counts end with the
                                // last entry's values, and the service and feedback lists are
                                // passed to mainContent again for each entry that has them.
                                JSONObject obj_inside_data = arr_data.optJSONObject(i);
                                obj_inside_data.optString("title");
                                String subject_id = obj_inside_data.optString("id");

                                try {
                                    PPUConstants.In_TestCount = obj_inside_data.optString("excercise_count");
                                    PPUConstants.In_AnimationCount = obj_inside_data.optString("animation_count");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Any exception while reading services, such as one from a
                                // non-object array element, is logged and the entry's chapters are
                                // still parsed; the sequence is then not stored for that entry.
                                try {
                                    if (obj_inside_data.has("subject_level_services")) {
                                        JSONArray arr_sub_array = obj_inside_data.optJSONArray("subject_level_services");
                                        if (arr_sub_array != null) {
                                            if (arr_sub_array.length() > 0) {
                                                // The list keeps the service order of the response,
                                                // and a new list is built for each entry that has
                                                // services.
                                                List<ModelServiceList> sequence = new ArrayList<>();

                                                for (int j = 0; j < arr_sub_array.length(); j++) {
                                                    ModelServiceList list = new ModelServiceList();
                                                    JSONObject object = arr_sub_array.optJSONObject(j);
                                                    list.setService_name(object.optString("service_name"));
                                                    list.setService_id(object.optString("service_id"));
                                                    // Only a service named "MCT", in any letter case,
                                                    // carries a freemium count. For example,
                                                    // "freemium_allowed_count": "5" sets the static
                                                    // freemium_count to 5 and the item's count to "5". A
                                                    // missing key gives "", parseInt throws
                                                    // NumberFormatException, the item's count is not
                                                    // set, and the static keeps its previous value.
                                                    if (object.optString("service_name").equalsIgnoreCase("MCT")) {

                                                        try {
                                                            PPUConstants.freemium_count = Integer.parseInt(object.optString("freemium_allowed_count"));
                                                            list.setFreemium_allowed_count(String.valueOf(PPUConstants.freemium_count));


                                                            Log.e("mct freemium:::::", "" + PPUConstants.freemium_count);

                                                        } catch (NumberFormatException e) {
                                                            e.printStackTrace();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    // Every service is added, whether or not it is MCT
                                                    // and whether or not its count parsed.
                                                    sequence.add(list);

                                                }
                                                mainContent.setLptSequence((ArrayList<ModelServiceList>) sequence);
                                            }
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    JSONArray feedback_params = null;
                                    if (obj_inside_data.has("feedback_params")) {
                                        feedback_params = obj_inside_data.optJSONArray("feedback_params");
                                        if (feedback_params != null) {
                                            if (feedback_params.length() > 0) {
                                                List<ModelFeedbackParamsList> sequence = new ArrayList<>();

                                                for (int j = 0; j < feedback_params.length(); j++) {
                                                    ModelFeedbackParamsList list = new ModelFeedbackParamsList();
                                                    JSONObject object = feedback_params.optJSONObject(j);
                                                    list.setFeedback_title(object.optString("feedback_title"));
                                                    // Each feedback parameter starts with score "0";
                                                    // only its title comes from the response.
                                                    list.setScore("0");
                                                    sequence.add(list);

                                                }
                                                mainContent.setFeedbackParameter((ArrayList<ModelFeedbackParamsList>) sequence);
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                JSONArray arr_chap = obj_inside_data.optJSONArray("chapter");
                                if (arr_chap != null) {
                                    if (arr_chap.length() > 0) {
                                        for (int k = 0; k < arr_chap.length(); k++) {
                                            ModelChapterList modelChapterList = new ModelChapterList();
                                            modelChapterList.setSubjectId(subject_id);
                                            JSONObject object = arr_chap.optJSONObject(k);
                                            modelChapterList.setChapterId(object.optString("id"));
                                            modelChapterList.setChapterTitle(object.optString("title"));
                                            modelChapterList.setSelection(false);
                                            modelChapterList.setEnable(object.optString("enable"));
                                            modelChapterList.setLpt_status(object.optString("lpt_status"));
                                            modelChapterList.setIs_purchase(object.optString("is_purchase"));
                                            modelChapterList.setIs_topic_exist(object.optString("is_topic_exist"));
                                            modelChapterList.setvfx_enable_state(object.optString("vfx_enable_state"));
                                            modelChapterList.setLast_learned(object.optString("last_learned"));

                                            if (object.has("is_progress")) {
                                                modelChapterList.setPj_chapter_progress(object.optString("is_progress"));
                                            }

                                            list_topic = new ArrayList<Model_Topic>();
                                            JSONArray arr_topic = object.optJSONArray("topic");

                                            if (arr_topic != null) {
                                                if (arr_topic.length() > 0) {
                                                    dbhlpr.deleteTopicTable(object.optString("id"));
                                                    list_topic = new ArrayList<Model_Topic>();
                                                    for (int j = 0; j < arr_topic.length(); j++) {
                                                        JSONObject obj_topic = arr_topic.optJSONObject(j);
                                                        Model_Topic model_topic = new Model_Topic();
                                                        // In this method topic ids come from the topic's
                                                        // "id" key, whereas getChapterData reads "topic_id".
                                                        model_topic.setTopic_id(obj_topic.optString("id"));
                                                        model_topic.setTopic_name(obj_topic.optString("topic_name"));
                                                        model_topic.setTopic_thumb_path(obj_topic.optString("topic_thumb_path"));
                                                        model_topic.setTopic_compltion_state(obj_topic.optString("topic_compltion_state"));
                                                        model_topic.setTopic_chapter_id(object.optString("id"));
                                                        model_topic.setLpt_status(obj_topic.optString("lpt_status"));
                                                        model_topic.setEnable(object.optString("enable"));
                                                        model_topic.setIs_purchase(obj_topic.optString("is_purchase"));
                                                        list_topic.add(model_topic);
                                                    }
                                                }
                                            }


                                            JSONObject subj_progress_percent = obj_inside_data.optJSONObject("progrss_percent");
                                            if (subj_progress_percent != null) {
                                                if (subj_progress_percent.optString("practice") != null)
                                                    modelChapterList.setPractise_progress(subj_progress_percent.optString("practice"));
                                                if (subj_progress_percent.optString("learn") != null)
                                                    modelChapterList.setLearn_progress(subj_progress_percent.optString("learn"));
                                                if (subj_progress_percent.optString("test") != null)
                                                    modelChapterList.setTest_progress(subj_progress_percent.optString("test"));
                                            }


                                            if (obj_inside_data.optJSONArray("price") != null) {
                                                JSONArray arr_price = obj_inside_data.optJSONArray("price");
                                                modelChapterList.setPrice_json(arr_price.toString());
                                            }
                                            modelChapterList.setParent_id(parentId);
                                            modelChapterList.setList_topic(list_topic);
                                            list_chapter.add(modelChapterList);
                                            // setContent receives the same growing list after
                                            // every chapter, so the content always holds all
                                            // chapters parsed so far across every content entry.
                                            mainContent.setContent(list_chapter);
                                            dbhlpr.insertChapterData(modelChapterList);
                                        }
                                    }
                                } else {
                                    // Used for entries without a "chapter" array; topics are then
                                    // read from the entry's own "topic" array.
                                    ModelChapterList modelChapterList = new ModelChapterList();
                                    JSONObject object = arr_data.optJSONObject(i);
                                    modelChapterList.setSubjectId(subject_id);
                                    modelChapterList.setChapterId(object.optString("id"));
                                    modelChapterList.setChapterTitle(object.optString("title"));

                                    modelChapterList.setEnable(object.optString("enable"));
                                    modelChapterList.setLpt_status(object.optString("lpt_status"));
                                    modelChapterList.setIs_purchase(object.optString("is_purchase"));
                                    modelChapterList.setIs_topic_exist(object.optString("is_topic_exist"));
                                    list_topic = new ArrayList<Model_Topic>();
                                    JSONArray arr_topic = obj_inside_data.optJSONArray("topic");
                                    if (arr_topic != null) {
                                        if (arr_topic.length() > 0) {
                                            list_topic = new ArrayList<Model_Topic>();
                                            dbhlpr.deleteTopicTable(object.optString("id"));
                                            for (int j = 0; j < arr_topic.length(); j++) {
                                                JSONObject obj_topic = arr_topic.optJSONObject(j);
                                                Model_Topic model_topic = new Model_Topic();
                                                model_topic.setTopic_id(obj_topic.optString("id"));
                                                model_topic.setTopic_name(obj_topic.optString("topic_name"));
                                                model_topic.setTopic_chapter_id(object.optString("id"));
                                                model_topic.setLpt_status(obj_topic.optString("lpt_status"));


                                                model_topic.setEnable(object.optString("enable"));
                                                model_topic.setIs_purchase(obj_topic.optString("is_purchase"));
                                                list_topic.add(model_topic);
                                            }
                                        }
                                    }
                                    // In this branch progress and price are read with null
                                    // checks like those in the chapter branch above.
                                    JSONObject subj_progress_percent = obj_inside_data.optJSONObject("progrss_percent");
                                    if (subj_progress_percent != null) {
                                        modelChapterList.setPractise_progress(subj_progress_percent.optString("practice"));
                                        modelChapterList.setLearn_progress(subj_progress_percent.optString("learn"));
                                        modelChapterList.setTest_progress(subj_progress_percent.optString("test"));
                                    }

                                    JSONArray arr_price = obj_inside_data.optJSONArray("price");
                                    if (arr_price != null) {
                                        modelChapterList.setPrice_json(arr_price.toString());
                                    }
                                    modelChapterList.setSelection(false);
                                    modelChapterList.setParent_id(parentId);
                                    modelChapterList.setList_topic(list_topic);
                                    list_chapter.add(modelChapterList);
                                    mainContent.setContent(list_chapter);
                                    dbhlpr.insertChapterData(modelChapterList);

                                }
                            }

                        }
                    }

                } else if (str_message.equalsIgnoreCase("0")) {
                    // Same session handling as getChapterData, but this path casts the context to
                    // AppCompatActivity, so a context that is only a FragmentActivity throws here.
                    if (obj.has("session_out")) {

                        String session_out = obj.optString("session_out");
                        if (session_out.equals("0")) {
                            if (PPUConstants.SESSION_ENABLED) {

                                // session expired: show the session dialog only once
                                if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                                    PPUConstants.SESSION_POP_UP_SHOWN = true;
                                    SessionFragment SESSIONIN = new SessionFragment();
                                    SESSIONIN.setCancelable(false);
                                    SESSIONIN.show(((AppCompatActivity) context).getSupportFragmentManager(), SESSIONIN.getTag());
                                }

                            }

                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed response is logged and null is returned, because mainContent has not
            // been created yet.
            e.printStackTrace();
        }

        return mainContent;
    }
}
