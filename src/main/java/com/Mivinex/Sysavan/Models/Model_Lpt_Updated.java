/*
 * Holds one learning-path service card and turns server JSON into lists of these cards, suggestion
 * models and settings. fetchPLT_LIST sends a request through HttpConnector and reads the "status"
 * flag. On "1" it writes freemium and playback settings into static PPUConstants fields, builds
 * journey, last-content and MCQ-level objects once, and parses each entry of "content" into a new
 * card that shares those three objects. On "0" with session_out "0", fetchPLT_LIST and
 * fetchSuggestion_LIST show a one-time session dialog through showSessionView. Cards move between
 * Android components as a Parcel, and the read order in the Parcel constructor must mirror
 * writeToParcel.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.LastIncompleteContent;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.MsdSchedule;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.PersonalizedMCQLevel;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.QuickTestData;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.QuickTestModel;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.SuggestionModel;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.UserPersonalizedJourney;
import com.com.em.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A card for one service, filled by fetchPLT_LIST and passed around as a Parcelable. The fetch
 * methods use no instance state, so they can be called on any instance, even an empty one.
 */
public class Model_Lpt_Updated implements Parcelable {

    private String serviceId = "";
    private String parentServiceId = "";
    private String serviceName = "";
    private String card_title = "";
    private String content_title = "";
    private String content_ur = "";
    private String card_subtitle = "";
    private String is_adaptive_taken = "";
    private String serviceDesc = "";
    private String groupId = "";
    private String groupName = "";
    private String groupColor = "";
    private String serviceIcon = "";
    private String serviceType = "";
    private String serviceOrder = "";
    private String enable = "";
    private String container_id = "";
    private String ctpEnable = "";
    private String type = "";
    /**
     * Only this string field starts non-empty. Nothing in this class sets it from the response, so
     * it stays "3" unless setReemium_content_count is called.
     */
    private String reemium_content_count = "3";
    private String content_min_playback_time = "";
    /**
     * Filled with optInt, so a missing or non-numeric "access_status" in the JSON gives 0.
     */
    private int access_status = 0;
    /**
     * The three lists start empty, so their getters return a non-null list unless a setter is
     * given null.
     */
    private ArrayList<Model_Content_data> list_contentdata = new ArrayList<>();
    private ArrayList<ModelChieldSubData> list_chield_sub_data = new ArrayList<>();
    private ArrayList<ModelSubjectList> list_subject = new ArrayList<>();
    /**
     * fetchPLT_LIST gives every card from one response these same three instances, so changing one
     * through a card's getter changes it for every card from that response.
     */
    private LastIncompleteContent lastIncompleteContent;
    private UserPersonalizedJourney userJourney;
    private PersonalizedMCQLevel mcqLevel;

    public String getContent_min_playback_time() {
        return content_min_playback_time;
    }

    public void setContent_min_playback_time(String content_min_playback_time) {
        this.content_min_playback_time = content_min_playback_time;
    }

    public String getReemium_content_count() {
        return reemium_content_count;
    }

    public void setReemium_content_count(String reemium_content_count) {
        this.reemium_content_count = reemium_content_count;
    }

    public int getAccess_status() {
        return access_status;
    }

    public void setAccess_status(int access_status) {
        this.access_status = access_status;
    }

    public PersonalizedMCQLevel getMcqLevel() {
        return mcqLevel;
    }

    public void setMcqLevel(PersonalizedMCQLevel mcqLevel) {
        this.mcqLevel = mcqLevel;
    }

    public UserPersonalizedJourney getUserJourney() {
        return userJourney;
    }

    public LastIncompleteContent getLastIncompleteContent() {
        return lastIncompleteContent;
    }

    public void setLastIncompleteContent(LastIncompleteContent lastIncompleteContent) {
        this.lastIncompleteContent = lastIncompleteContent;
    }

    public void setUserJourney(UserPersonalizedJourney userJourney) {
        this.userJourney = userJourney;
    }

    public Model_Lpt_Updated() {
    }

    public String getCard_title() {
        return card_title;
    }

    public void setCard_title(String card_title) {
        this.card_title = card_title;
    }

    public String getCard_subtitle() {
        return card_subtitle;
    }

    public void setCard_subtitle(String card_subtitle) {
        this.card_subtitle = card_subtitle;
    }

    /**
     * Rebuilds a card in the exact order writeToParcel wrote it. Adding, removing or reordering a
     * read here without the matching write shifts every later value into the wrong field. Only
     * fields written there are restored; the others keep their field initializers.
     */
    protected Model_Lpt_Updated(Parcel in) {
        serviceId = in.readString();
        parentServiceId = in.readString();
        serviceName = in.readString();
        is_adaptive_taken = in.readString();
        serviceDesc = in.readString();
        groupId = in.readString();
        groupName = in.readString();
        groupColor = in.readString();
        serviceIcon = in.readString();
        serviceType = in.readString();
        serviceOrder = in.readString();
        enable = in.readString();
        container_id = in.readString();
        ctpEnable = in.readString();
        type = in.readString();
        card_subtitle = in.readString();
        // The second read of type matches the second writeString(type) in writeToParcel. Keep
        // both, or remove both, or the two lists read after it are taken from the wrong position.
        type = in.readString();
        // readList appends into the lists created by the field initializers, which already exist
        // when this constructor runs.
        in.readList(list_chield_sub_data, ModelChieldSubData.class.getClassLoader());
        in.readList(list_contentdata, Model_Content_data.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild cards, and arrays of cards, from a Parcel.
     */
    public static final Creator<Model_Lpt_Updated> CREATOR = new Creator<Model_Lpt_Updated>() {
        // Passes the parcel to the protected constructor, which reads it in write order.
        @Override
        public Model_Lpt_Updated createFromParcel(Parcel in) {
            return new Model_Lpt_Updated(in);
        }

        @Override
        public Model_Lpt_Updated[] newArray(int size) {
            return new Model_Lpt_Updated[size];
        }
    };

    /**
     * Returns the same static CREATOR instance.
     */
    public static Parcelable.Creator<Model_Lpt_Updated> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<ModelSubjectList> getList_subject() {
        return list_subject;
    }

    public void setList_subject(ArrayList<ModelSubjectList> list_subject) {
        this.list_subject = list_subject;
    }

    /**
     * Returns the raw response body for the trimmed URL. A null URL or any failure in the request
     * is caught, and the method then returns null, so callers must check for null before they
     * parse.
     */
    public String fetchPlay_List(String URL_, Context context) {
        String response = null;
        try {
            response = new HttpConnector(URL_.trim()).fetchData(context, "Hub", "LPT");
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }

    public String getContent_title() {
        return content_title;
    }

    public void setContent_title(String content_title) {
        this.content_title = content_title;
    }

    public String getContent_ur() {
        return content_ur;
    }

    public void setContent_ur(String content_ur) {
        this.content_ur = content_ur;
    }

    /**
     * Fetches and parses the card list. The result is empty when the status is not "1", when
     * "content" is missing or empty, or when an exception is thrown before any card is added. An
     * exception partway through the loop returns only the cards added up to that point.
     */
    public ArrayList<Model_Lpt_Updated> fetchPLT_LIST(String URL_, Context context) {
        SharedPrefrences.getPreferences(context);

        // Stays empty and is returned as is when the request or the JSON parse throws. A null URL
        // fails at trim inside the try, so the caller gets an empty list rather than an exception.
        ArrayList<Model_Lpt_Updated> list = new ArrayList<>();
        try {
            String response = new HttpConnector(URL_.trim()).fetchData(context, "LPT MODULE", "LPT");

            // Any JSONException here, or in the getString and getJSONObject calls outside the
            // inner try blocks, jumps to the outer catch and ends the whole parse.
            JSONObject object = new JSONObject(response);
            // optString gives "" for a missing status, which matches neither "1" nor "0", so
            // nothing is parsed and no session dialog is shown.
            if (object.optString("status").equalsIgnoreCase("1")) {

                // These values go into static PPUConstants fields shared across the app. Each
                // successful response overwrites the fields whose keys are present; missing count
                // keys leave the old values.
                try {
                    if (!object.optString("freemium_content_count").equalsIgnoreCase("")) {
                        // Both freemium_content_count and its _fix copy take the same parsed
                        // value. If "freemium_content_count" is "abc", parseInt throws here, so
                        // the total count and the playback time after it are not updated for this
                        // response.
                        PPUConstants.freemium_content_count = Integer.parseInt(object.optString("freemium_content_count"));
                        PPUConstants.freemium_content_count_fix = Integer.parseInt(object.optString("freemium_content_count"));
                    }
                    if (!object.optString("freemium_content_total_count").equalsIgnoreCase("")) {
                        PPUConstants.freemium_content_total_count = Integer.parseInt(object.optString("freemium_content_total_count"));
                    }
                    // Taken as a string with no check, so a missing key stores "" in the static
                    // field.
                    PPUConstants.content_min_playback_time = object.optString("content_min_playback_time");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }


                // These stay null when their JSON blocks are missing or empty, and the null is
                // then set on every card.
                UserPersonalizedJourney personalizedJourney = null;
                LastIncompleteContent lastIncompleteContent = null;
              PersonalizedMCQLevel  personalizedMCQLevel = null;
                // An empty or non-object value leaves the journey null. Once the object has keys,
                // all three must be present: getString throws for a missing one, and that
                // exception is not caught locally, so it ends the whole parse and returns an empty
                // list.
                if (object.has("user_personalized_journey")) {
                    JSONObject journeyObject = object.optJSONObject("user_personalized_journey");
                    if (journeyObject != null && journeyObject.length() > 0) {
                        personalizedJourney = new UserPersonalizedJourney();
                        personalizedJourney.setUser_level(journeyObject.getString("user_level"));
                        personalizedJourney.setSwitch_path_to(journeyObject.getString("switch_path_to"));
                        personalizedJourney.setUser_path_switch_message(journeyObject.getString("user_path_switch_message"));
                    }
                }

                // Unlike the journey block, a missing key here is caught locally. The partly
                // filled object stays assigned and is still shared with every card.
                try {
                    if (object.has("last_incomplete_content")) {
                        JSONObject lastIncompleteContentObj = object.optJSONObject("last_incomplete_content");
                        if (lastIncompleteContentObj != null && lastIncompleteContentObj.length() > 0) {
                            lastIncompleteContent = new LastIncompleteContent();
                            lastIncompleteContent.setContent_id(lastIncompleteContentObj.getString("content_id"));
                            lastIncompleteContent.setTitle(lastIncompleteContentObj.getString("title"));
                            lastIncompleteContent.setEnable(lastIncompleteContentObj.getString("enable"));
                            lastIncompleteContent.setLpt_status(lastIncompleteContentObj.getString("lpt_status"));
                            lastIncompleteContent.setIcon_path(lastIncompleteContentObj.getString("icon_path"));
                            lastIncompleteContent.setUrl(lastIncompleteContentObj.getString("url"));
                            lastIncompleteContent.setFile_type(lastIncompleteContentObj.getString("file_type"));
                            lastIncompleteContent.setColor(lastIncompleteContentObj.getString("color"));
                            lastIncompleteContent.setAccess_status(lastIncompleteContentObj.getString("access_status"));
                            lastIncompleteContent.setLearning_mode(lastIncompleteContentObj.getString("learning_mode"));
                            lastIncompleteContent.setTotal_time(lastIncompleteContentObj.getString("total_time"));
                            lastIncompleteContent.setVideo_seek_time(lastIncompleteContentObj.getString("video_seek_time"));
                            lastIncompleteContent.setIs_content_vfx(lastIncompleteContentObj.getString("is_content_vfx"));
                            lastIncompleteContent.setContent_feedback_status(lastIncompleteContentObj.getString("content_feedback_status"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // getJSONObject throws when mcq_level_list is not an object. The local catch then
                // leaves the level null, and parsing goes on. The four fields use optString, so
                // missing keys become "".
                try {
                    if (object.has("mcq_level_list") && object.length() > 0) {
                        JSONObject jsonObject2 = object.getJSONObject("mcq_level_list");
                        if (jsonObject2 != null && jsonObject2.length() > 0) {
                            personalizedMCQLevel = new PersonalizedMCQLevel();
                            personalizedMCQLevel.setLastlevel(jsonObject2.optString("lastlevel"));
                            personalizedMCQLevel.setLevel1Locking(jsonObject2.optString("level1Locking"));
                            personalizedMCQLevel.setLevel2Locking(jsonObject2.optString("level2Locking"));
                            personalizedMCQLevel.setLevel3Locking(jsonObject2.optString("level3Locking"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Each entry of "content" becomes one card. A service has either childSubData,
                // which is parsed into list_chield_sub_data, or top-level content_data, which is
                // parsed into list_contentdata. It is never parsed into both.
                JSONArray service_array = object.optJSONArray("content");
                if (service_array != null && service_array.length() > 0) {
                    // Replaces the empty list, so from here on the list that is returned is the
                    // one being filled in this loop.
                    list = new ArrayList<>();
                    for (int j = 0; j < service_array.length(); j++) {
                        // optJSONObject returns null for an entry that is not an object. The
                        // optString call on the next lines then throws, and that ends the whole
                        // parse.
                        JSONObject obj = service_array.optJSONObject(j);
                        Model_Lpt_Updated M = new Model_Lpt_Updated();
                        M.setServiceId(obj.optString("serviceId"));
                        M.setParentServiceId(obj.optString("parentServiceId"));
                        M.setServiceName(obj.optString("serviceName"));
                        M.setAccess_status(obj.optInt("access_status"));
                        M.setServiceDesc(obj.optString("serviceDesc"));
                        M.setGroupName(obj.optString("groupName"));
                        M.setGroupColor(obj.optString("groupColor"));
                        M.setServiceIcon(obj.optString("serviceIcon"));
                        M.setServiceType(obj.optString("serviceType"));
                        M.setServiceOrder(obj.optString("serviceOrder"));
                        M.setEnable(obj.optString("enable"));
                        M.setContainer_id(obj.optString("container_id"));
                        M.setCtpEnable(obj.optString("ctpEnable"));
                        // optString does not throw for a missing key; it gives "" for each title.
                        try {
                            M.setCard_title(obj.optString("card_title"));
                            M.setCard_subtitle(obj.optString("card_subtitle"));
                        }catch (Exception e){

                        }
                        M.setIs_adaptive_taken(obj.optString("is_adaptive_taken"));
                        // A non-empty childSubData array takes this branch. For each child, the
                        // loop fills one ModelChieldSubData and then decides, by the service name
                        // and id, whether to add it.
                        JSONArray childSubData_array = obj.optJSONArray("childSubData");
                        if (childSubData_array != null && childSubData_array.length() > 0) {
                            ArrayList<ModelChieldSubData> childSubDataList = new ArrayList<>();
                            for (int k = 0; k < childSubData_array.length(); k++) {
                                JSONObject jsonObject = childSubData_array.optJSONObject(k);
                                ModelChieldSubData modelChieldSubData = new ModelChieldSubData();
                                modelChieldSubData.setContainerId(jsonObject.optString("containerId"));
                                modelChieldSubData.setServiceType(jsonObject.optString("serviceType"));
                                modelChieldSubData.setServiceName(jsonObject.optString("serviceName"));
                                // If content_data is missing or empty, the inner loop is skipped.
                                // For services other than the "Virtual Lab"/"24475" pair, the
                                // child is then never added.
                                JSONArray array2 = jsonObject.optJSONArray("content_data");
                                if (array2 != null && array2.length() > 0) {
                                    try {
                                        ArrayList<Model_Content_data> content_dataList = new ArrayList<>();
                                        for (int l = 0; l < array2.length(); l++) {
                                            Model_Content_data model_content_data = new Model_Content_data();
                                            JSONObject jsonObject1 = array2.optJSONObject(l);

                                            // The child's subject and chapter fields are
                                            // overwritten on every pass. After the loop they hold
                                            // the values of the last content_data item.
                                            modelChieldSubData.setSubject_name(jsonObject1.optString("subject_name"));
                                            modelChieldSubData.setSubject_id(jsonObject1.optString("subject_id"));
                                            modelChieldSubData.setChapter_name(jsonObject1.optString("chapter_name"));
                                            modelChieldSubData.setChapter_id(jsonObject1.optString("chapter_id"));

                                            model_content_data.setSubject_name(jsonObject1.optString("subject_name"));
                                            model_content_data.setSubject_id(jsonObject1.optString("subject_id"));
                                            model_content_data.setChapter_name(jsonObject1.optString("chapter_name"));
                                            model_content_data.setChapter_id(jsonObject1.optString("chapter_id"));

                                            // Only the first media_data entry is read. Its values
                                            // go both onto the child and onto this item's
                                            // Model_Content_data.
                                            JSONArray media_array = jsonObject1.optJSONArray("media_data");
                                            if (media_array != null && media_array.length() > 0) {
                                                JSONObject jsonObject_media = media_array.optJSONObject(0);
                                                modelChieldSubData.setUrl_(jsonObject_media.optString("url"));
                                                modelChieldSubData.setFile_type(jsonObject_media.optString("file_type"));
                                                modelChieldSubData.setTitle(jsonObject_media.optString("title"));
                                                modelChieldSubData.setContent_id(jsonObject_media.optString("content_id"));
                                                modelChieldSubData.setAccess_status(jsonObject_media.optInt("access_status"));
                                                modelChieldSubData.setContent_feedback_status(jsonObject_media.optString("content_feedback_status"));

                                                model_content_data.setUrl_(jsonObject_media.optString("url"));
                                                model_content_data.setFile_type(jsonObject_media.optString("file_type"));
                                                model_content_data.setTitle(jsonObject_media.optString("title"));
                                                model_content_data.setContent_id(jsonObject_media.optString("content_id"));
                                                model_content_data.setAccess_status(jsonObject_media.optInt("access_status"));
                                                model_content_data.setContent_feedback_status(jsonObject_media.optString("content_feedback_status"));
                                            }

                                            // Every item is added to content_dataList, whether it
                                            // had media or not.
                                            content_dataList.add(model_content_data);

                                            // Passes the same growing list on every pass, so the
                                            // child ends up holding every item parsed so far.
                                            modelChieldSubData.setModel_content_data(content_dataList);
                                            // For every service except the one named "Virtual Lab"
                                            // with id "24475", the child is added inside this
                                            // loop, once for each content_data item.
                                            if (!(M.getServiceName().equalsIgnoreCase("Virtual Lab") && M.getServiceId().equalsIgnoreCase("24475"))) {
                                                childSubDataList.add(modelChieldSubData);
                                            }

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // When both the name and the id match, the child is added once here. A
                                // child with no content_data is kept only through this check, so
                                // for other services it is dropped. This check is the exact
                                // opposite of the one above, so a child is never added in both.
                                if (M.getServiceName().equalsIgnoreCase("Virtual Lab") && M.getServiceId().equalsIgnoreCase("24475")) {
                                    childSubDataList.add(modelChieldSubData);
                                }
                            }
                            // Set even when no child passed the checks, so the card then gets an
                            // empty list, not the default one.
                            M.setList_chield_sub_data(childSubDataList);
                        } else {
                            // Used only when childSubData is missing or empty. If content_data is
                            // also missing or empty, the card keeps its default empty
                            // list_contentdata.
                            JSONArray content_data = obj.optJSONArray("content_data");
                            if (content_data != null && content_data.length() > 0) {
                                ArrayList<Model_Content_data> model_contentList = new ArrayList<>();
                                for (int k1 = 0; k1 < content_data.length(); k1++) {
                                    JSONObject object2 = content_data.optJSONObject(k1);

                                    Model_Content_data model_content_data = new Model_Content_data();
                                    model_content_data.setSubject_name(object2.optString("subject_name"));
                                    model_content_data.setSubject_id(object2.optString("subject_id"));
                                    // subject_icon_journey is set only when the key exists, so
                                    // otherwise the setter is not called at all.
                                    if (object2.has("subject_icon_journey")) {
                                        model_content_data.setSubject_icon_journey(object2.optString("subject_icon_journey"));
                                    }
                                    model_content_data.setBoard_id(object2.optString("board_id"));
                                    model_content_data.setChapter_name(object2.optString("chapter_name"));
                                    model_content_data.setChapter_id(object2.optString("chapter_id"));
                                    // The item's own file, which the playlist plays and downloads.
                                    model_content_data.setTitle(object2.optString("title"));
                                    model_content_data.setContent_id(object2.optString("content_id"));
                                    model_content_data.setUrl_(object2.optString("url"));
                                    model_content_data.setFile_type(object2.optString("file_type"));
                                    model_content_data.setContent_length(object2.optString("content_length"));
                                    model_content_data.setLpt_status(object2.optString("lpt_status"));
                                    if (object2.has("topic_name")) {
                                        model_content_data.setTopic_name(object2.getString("topic_name"));
                                    }
                                    if (object2.has("topic_id")) {
                                        model_content_data.setTopic_id(object2.getString("topic_id"));
                                    }

                                    // Gson maps the array onto QuickTestData by field name. An
                                    // empty array leaves the quick data unset, the same as a
                                    // missing key.
                                    if (object2.has("quick_test_data")) {
                                        List<QuickTestData> quickTestDataList = null;
                                        JSONArray jsonArray = object2.optJSONArray("quick_test_data");
                                        if (jsonArray != null) {
                                            quickTestDataList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<QuickTestData>>() {
                                            }.getType());
                                        }

                                        if (quickTestDataList != null && quickTestDataList.size() > 0) {
                                            model_content_data.setQuickData(quickTestDataList);
                                        }
                                    }
                                    // getJSONObject throws when msd_schedule is present but not an
                                    // object, such as null or a string. Nothing catches it
                                    // locally, so that ends the whole parse.
                                    if (object2.has("msd_schedule")) {
                                        MsdSchedule msdSchedule = null;
                                        JSONObject msdSchedule_object = object2.getJSONObject("msd_schedule");
                                        if (msdSchedule_object != null) {
                                            msdSchedule = new Gson().fromJson(msdSchedule_object.toString(), new TypeToken<MsdSchedule>() {
                                            }.getType());
                                            model_content_data.setMsdSchedule(msdSchedule);
                                        }

                                    }


                                    // The whole media_data array is mapped by Gson into MediaData
                                    // objects. This differs from the childSubData branch, which
                                    // reads only entry 0.
                                    JSONArray array1 = object2.optJSONArray("media_data");
                                    if (array1 != null && array1.length() > 0) {
                                        List<MediaData> mediaDataList = null;

                                        if (array1 != null) {
                                            mediaDataList = new Gson().fromJson(array1.toString(), new TypeToken<List<MediaData>>() {
                                            }.getType());
                                        }

                                        model_content_data.setMediaData(mediaDataList);
                                    }
                                    // The icon path comes from "subject_icon". The
                                    // "subject_icon_journey" value read above goes into a separate
                                    // field.
                                    model_content_data.setIcon_path(object2.optString("subject_icon"));

                                    model_contentList.add(model_content_data);
                                }
                                M.setList_contentdata(model_contentList);
                            }
                        }
                        // The same three shared objects, or nulls, parsed once from this response.
                        M.setLastIncompleteContent(lastIncompleteContent);
                        M.setUserJourney(personalizedJourney);
                        M.setMcqLevel(personalizedMCQLevel);
                        // When PPUConstants.isServiceImplementation is true, a card is kept only
                        // if Util.isServiceVisible("CBSE", serviceId) allows it. Otherwise every
                        // parsed card is kept.
                        if (PPUConstants.isServiceImplementation) {
                            if (Util.isServiceVisible("CBSE",obj.optString("serviceId"))) {
                                list.add(M);
                            }
                        }
                        else {
                            list.add(M);
                        }

                    }
                }
            }else {
                // A session_out value of "0" with status "0" is what opens the session dialog.
                // Other failing responses just return the empty list.
                if (object.optString("status").equalsIgnoreCase("0")) {
                    if (object.has("session_out")&&object.optString("session_out").equalsIgnoreCase("0")){
                        showSessionView(context);
                    }
                }
            }
        }  catch (Exception e) {
            // The exception is only printed. The caller cannot tell a failed request from an empty
            // result.
            e.printStackTrace();
        }

        // Also returned as is when showSessionView has shown the dialog.
        return list;
    }

    /**
     * Returns at most one QuickTestModel. It carries the status, the message, an optional journey
     * and the parsed suggestions. The list is empty when the status is not "1" or when an
     * exception is thrown before the model is added.
     */
    public ArrayList<QuickTestModel> fetchSuggestion_LIST(String URL_, Context context) {
        ArrayList<QuickTestModel> testModelArrayList = new ArrayList<>();
        ArrayList<SuggestionModel> suggestionModels = new ArrayList<>();
        try {
            String response = new HttpConnector(URL_.trim()).fetchData(context, "LPT MODULE", "LPT");

            JSONObject object = new JSONObject(response);
            // The QuickTestModel is added after the suggestions are parsed. An exception before
            // that point leaves the returned list empty.
            if (object.optString("status").equalsIgnoreCase("1")) {
                QuickTestModel quickTestModel = new QuickTestModel();
                quickTestModel.setStatus(object.optString("status"));
                quickTestModel.setMessage(object.optString("message"));
                // Unlike fetchPLT_LIST, the journey is filled whenever the key exists, with no
                // check for an empty or non-object value. A missing field makes getString throw,
                // and that ends the method with an empty list.
                if (object.has("user_personalized_journey")) {
                    JSONObject journeyObject = object.optJSONObject("user_personalized_journey");
                    UserPersonalizedJourney personalizedJourney = new UserPersonalizedJourney();
                    personalizedJourney.setUser_level(journeyObject.getString("user_level"));
                    personalizedJourney.setSwitch_path_to(journeyObject.getString("switch_path_to"));
                    personalizedJourney.setUser_path_switch_message(journeyObject.getString("user_path_switch_message"));
                    quickTestModel.setUserJourney(personalizedJourney);
                }
                // Each suggestion takes its icon path from "serviceIcon", and it takes content_id,
                // access_status and is_content_vfx as ints through optInt, which gives 0 when a
                // key is missing or not a number.
                JSONArray jsonArray = object.optJSONArray("suggestions");
                if (jsonArray != null && jsonArray.length() > 0) {
                    // Replaces a list that is still empty at this point, so nothing is lost.
                    testModelArrayList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        SuggestionModel model = new SuggestionModel();
                        model.setContent_id(jsonObject.optInt("content_id"));
                        model.setServiceId(jsonObject.optString("serviceId"));
                        model.setServiceName(jsonObject.optString("serviceName"));
                        model.setTitle(jsonObject.optString("title"));
                        model.setEnable(jsonObject.optString("enable"));
                        model.setLpt_status(jsonObject.optString("lpt_status"));
                        model.setIcon_path(jsonObject.optString("serviceIcon"));
                        model.setUrl(jsonObject.optString("url"));
                        model.setFile_type(jsonObject.optString("file_type"));
                        model.setColor(jsonObject.optString("color"));
                        model.setAccess_status(jsonObject.optInt("access_status"));
                        model.setLearning_mode(jsonObject.optString("learning_mode"));
                        model.setIs_content_vfx(jsonObject.optInt("is_content_vfx"));

                        suggestionModels.add(model);
                    }
                    quickTestModel.setArr_suggestion(suggestionModels);
                }
                // Added even when there are no suggestions, so a status of "1" always gives
                // exactly one model.
                testModelArrayList.add(quickTestModel);
            } else {
                // Same session check as in fetchPLT_LIST.
                if (object.optString("status").equalsIgnoreCase("0")) {
                    if (object.has("session_out")&&object.optString("session_out").equalsIgnoreCase("0")){
                        showSessionView(context);
                    }
                }
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }

        return testModelArrayList;
    }

    /**
     * Shows the session dialog at most once while PPUConstants.SESSION_POP_UP_SHOWN stays true.
     * The context must be an AppCompatActivity, or the cast throws a ClassCastException. Both
     * callers catch that in their outer catch.
     */
    private void showSessionView(Context context){
        if (PPUConstants.SESSION_ENABLED ) {
            if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                // The flag is set before the dialog is shown, so a second failing response does
                // not stack another dialog, even if show fails.
                PPUConstants.SESSION_POP_UP_SHOWN = true;
                SessionFragment sessionFragment = new SessionFragment();
                // With setCancelable(false), back and outside taps cannot dismiss the dialog; the
                // dialog itself has to close.
                sessionFragment.setCancelable(false);
                sessionFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), sessionFragment.getTag());
            }
        }
    }


    /**
     * After fetchPLT_LIST, this list holds the top-level content_data items, and only for services
     * without childSubData.
     */
    public ArrayList<Model_Content_data> getList_contentdata() {
        return list_contentdata;
    }

    public void setList_contentdata(ArrayList<Model_Content_data> list_contentdata) {
        this.list_contentdata = list_contentdata;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getParentServiceId() {
        return parentServiceId;
    }

    public void setParentServiceId(String parentServiceId) {
        this.parentServiceId = parentServiceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupColor() {
        return groupColor;
    }

    public void setGroupColor(String groupColor) {
        this.groupColor = groupColor;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceOrder() {
        return serviceOrder;
    }

    public void setServiceOrder(String serviceOrder) {
        this.serviceOrder = serviceOrder;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getContainer_id() {
        return container_id;
    }

    public void setContainer_id(String container_id) {
        this.container_id = container_id;
    }

    public String getCtpEnable() {
        return ctpEnable;
    }

    public void setCtpEnable(String ctpEnable) {
        this.ctpEnable = ctpEnable;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_adaptive_taken() {
        return is_adaptive_taken;
    }

    public void setIs_adaptive_taken(String is_adaptive_taken) {
        this.is_adaptive_taken = is_adaptive_taken;
    }

    public ArrayList<ModelChieldSubData> getList_chield_sub_data() {
        return list_chield_sub_data;
    }

    public void setList_chield_sub_data(ArrayList<ModelChieldSubData> list_chield_sub_data) {
        this.list_chield_sub_data = list_chield_sub_data;
    }

    /**
     * Returns 0, so no special objects such as file descriptors are declared.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the fixed order that the Parcel constructor reads back. type is written
     * twice, and the two lists go last. Any change here needs the matching change in that
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceId);
        dest.writeString(parentServiceId);
        dest.writeString(serviceName);
        dest.writeString(is_adaptive_taken);
        dest.writeString(serviceDesc);
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeString(groupColor);
        dest.writeString(serviceIcon);
        dest.writeString(serviceType);
        dest.writeString(serviceOrder);
        dest.writeString(enable);
        dest.writeString(container_id);
        dest.writeString(ctpEnable);
        dest.writeString(type);
        dest.writeString(card_subtitle);
        dest.writeString(type);
        // writeList writes each element, so ModelChieldSubData and Model_Content_data must
        // themselves be types a Parcel can write.
        dest.writeList(list_chield_sub_data);
        dest.writeList(list_contentdata);
    }
}
