/*
 * Turns the dashboard service's JSON into per-subject records and mirrors them into the app's
 * local databases. Each loader either fetches the response through HttpConnector or takes an
 * already fetched string. The fetching loaders report the timeout sentinel to a listener where one
 * is given. On status "1" they parse subjects into ModelSubjectList objects, store them through
 * MyDataBaseManager_PPU and return them; getSubjectData2 wraps them in a single Model_Dashboard.
 * On status "0" with session_out "0" they may show a session dialog that cannot be cancelled. The
 * loaders assign the shared dbhlpr field before any database work, and they also overwrite
 * process-wide values in PPUConstants and shared preferences.
 */
package com.Mivinex.Sysavan.Models;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.ConnectionTimeOutListener;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.indo_dashboard.model.Indo_Model_LPTStatus;
import com.Mivinex.india_new_jan_2019.india_dashboard.Model_Dashboard;
import com.Mivinex.indonesia.indo_lpt.lptbean.ModelFeedbackParamsList;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.LogEm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used for showing all subjects in dashboard screen with content
 * data.
 */

public class ModelSubjectList
{

    /**
     * UI selection flag; none of the parsers in this class set it, so it stays false until
     * setSelected is called.
     */
    private boolean isSelected;
    /**
     * Filled by the loaders with optString, which yields an empty string when the key is absent,
     * so it is not null after parsing.
     */
    String subject_id = "";
    String subject_name = "";
    /**
     * subjectHeaderImage, subjectIcon and subjectOrder are only filled through their setters; none
     * of the parsers in this class assign them.
     */
    private String subjectHeaderImage = "";
    private String color_for_gradient = "";
    String color = "";
    private String icon = "";
    String class_id = "";
    /**
     * Progress and video totals are kept as the text the service sent, not parsed into numbers.
     */
    private String total_video = "";
    private String total_progress = "";
    private String icon_lpt = "";
    private String is_mcq_available = "";
    /**
     * Holds "1" or "0" as text, because the loaders append an empty string to the int returned by
     * CheckSubscriptionStatus.
     */
    private String is_subscribed = "";
    private String stream_name = "";
    private String subjectOrder = "", subjectIcon = "";
    /**
     * Starts as an empty list; setList_chapter replaces the reference with the caller's list
     * rather than copying its items.
     */
    private ArrayList<ModelChapterList> list_chapter = new ArrayList<ModelChapterList>();
    /**
     * The subject loaders set this to the response's top-level user_stream_name, the same value
     * they store in stream.
     */
    String selected_stream_name = "";
    String slected_subject_id = "";
    String selected_subject_name = "";
    /**
     * Raw response text. getSubjectData stores the full body on every subject it builds, while
     * getSubjectData2 stores an empty string.
     */
    private String response_dashboard;
    String stream = "";
    String is_optional = "";
    String optional_id = "";
    /**
     * Availability flags as ints with default 0. The listener-based getSubjectData overwrites them
     * only when the subject JSON has the matching key, so a missing key leaves 0.
     */
    private int is_board_paper_available = 0;
    private int is_NCERT_SOLUTIONS_available = 0;
    /**
     * Filled with optInt("learning_mode"), which gives 0 when the key is absent or not numeric.
     * The five-argument getSubjectData overload never sets it.
     */
    private int learningMode;
    /**
     * Unlike the other string fields this starts as null; the subject loaders set it from
     * optString.
     */
    private String is_purchase;
    /**
     * Used by getStreamData, where each returned entry carries the subjects of one stream key in
     * this list.
     */
    ArrayList<Model_Stream> list_stream = new ArrayList<>();
    private ArrayList<ModelMost_WatchedVideos> list_watch_videos = new ArrayList<>();
    /**
     * Recently studied items attached to a subject. Starts empty; the parsers here do not fill it
     * on ModelSubjectList objects.
     */
    ArrayList<Indo_Model_LPTStatus> indo_model_lptStatuses = new ArrayList<>();

    public ModelSubjectList()
    {
    }

    /**
     * Returns the live list, so changes made by the caller are visible through this object.
     */
    public ArrayList<ModelChapterList> getList_chapter()
    {
        return list_chapter;
    }

    public void setList_chapter(ArrayList<ModelChapterList> list_chapter)
    {
        this.list_chapter = list_chapter;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }

    public String getSubjectHeaderImage() {
        return subjectHeaderImage;
    }

    public void setSubjectHeaderImage(String subjectHeaderImage) {
        this.subjectHeaderImage = subjectHeaderImage;
    }

    public String getSubjectIcon() {
        return subjectIcon;
    }

    public void setSubjectIcon(String subjectIcon) {
        this.subjectIcon = subjectIcon;
    }

    public String getSubjectOrder() {
        return subjectOrder;
    }

    public void setSubjectOrder(String subjectOrder) {
        this.subjectOrder = subjectOrder;
    }

    public String getColor_for_gradient()
    {
        return color_for_gradient;
    }

    public void setColor_for_gradient(String color_for_gradient)
    {
        this.color_for_gradient = color_for_gradient;
    }

    public ArrayList<Indo_Model_LPTStatus> getIndo_model_lptStatuses()
    {
        return indo_model_lptStatuses;
    }

    public void setIndo_model_lptStatuses(ArrayList<Indo_Model_LPTStatus> indo_model_lptStatuses)
    {
        this.indo_model_lptStatuses = indo_model_lptStatuses;
    }


    /**
     * Returns 1 when a locally stored subscription covers the subject, and 0 otherwise. It reads
     * all of the user's subscription rows and accepts either a row whose board, class and subject
     * ids are all "all" (ignoring case), or a row whose board and class equal presentBoard and
     * class_id and whose subject id text contains subject_id. A match of the second kind stops the
     * loop at once. Callers append an empty string to the result, so is_subscribed becomes "1" or
     * "0".
     */
    private static int CheckSubscriptionStatus(Context context, String subject_id, MyDataBaseManager_PPU dbhlpr, String user_id, String presentBoard, String class_id)
    {
        // Starts at 0, so an empty subscription list gives 0.
        int check = 0;

        ArrayList<Model_UserSubscription> subscription_list = FetachDataByDataBase.getUserSubscriptionData(context, user_id);
        LogEm.println("subscription_list" + subscription_list.size());

        if (subscription_list != null)
        {
            if (subscription_list.size() > 0)
            {
                for (int i = 0; i < subscription_list.size(); i++)
                {
                    // A row with "all" in all three columns covers every board, class and subject.
                    if (subscription_list.get(i).getBoard_id().equalsIgnoreCase("all") && subscription_list.get(i).getClass_id().equalsIgnoreCase("all") && subscription_list.get(i).getSubject_ids().equalsIgnoreCase("all"))
                    {
                        check = 1;
                    } else if (presentBoard.equalsIgnoreCase(subscription_list.get(i).getBoard_id()) && class_id.equalsIgnoreCase(subscription_list.get(i).getClass_id()) && subscription_list.get(i).getSubject_ids().contains(subject_id))
                    {
                        check = 1;
                        break;
                    } else
                    {
                        check = 0;
                    }
                }
            }
        }
        return check;
    }

    public String getOptional_id()
    {
        return optional_id;
    }

    public void setOptional_id(String optional_id)
    {
        this.optional_id = optional_id;
    }

    public ArrayList<ModelMost_WatchedVideos> getList_watch_videos()
    {
        return list_watch_videos;
    }

    public void setList_watch_videos(ArrayList<ModelMost_WatchedVideos> list_watch_videos)
    {
        this.list_watch_videos = list_watch_videos;
    }

    public String getIs_mcq_available()
    {
        return is_mcq_available;
    }

    public void setIs_mcq_available(String is_mcq_available)
    {
        this.is_mcq_available = is_mcq_available;
    }

    public ArrayList<Model_Stream> getList_stream()
    {
        return list_stream;
    }

    public void setList_stream(ArrayList<Model_Stream> list_stream)
    {
        this.list_stream = list_stream;
    }

    public String getStream_name()
    {
        return stream_name;
    }

    public void setStream_name(String stream_name)
    {
        this.stream_name = stream_name;
    }

    public String getIs_subscribed()
    {
        return is_subscribed;
    }

    public void setIs_subscribed(String is_subscribed)
    {
        this.is_subscribed = is_subscribed;
    }

    public String getIs_purchase()
    {
        return is_purchase;
    }

    public void setIs_purchase(String is_purchase)
    {
        this.is_purchase = is_purchase;
    }

    public String getTotal_progress()
    {
        return total_progress;
    }

    public void setTotal_progress(String total_progress)
    {
        this.total_progress = total_progress;
    }

    public String getTotal_video()
    {
        return total_video;
    }

    public void setTotal_video(String total_video)
    {
        this.total_video = total_video;
    }

    public String getClass_id()
    {
        return class_id;
    }

    public void setClass_id(String class_id)
    {
        this.class_id = class_id;
    }

    public String getSubject_id()
    {
        return subject_id;
    }

    public void setSubject_id(String subject_id)
    {
        this.subject_id = subject_id;
    }

    public String getSubject_name()
    {
        return subject_name;
    }

    public void setSubject_name(String subject_name)
    {
        this.subject_name = subject_name;
    }

    public String getColor()
    {
        return color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public String getSelected_stream_name()
    {
        return selected_stream_name;
    }

    public void setSelected_stream_name(String selected_stream_name)
    {
        this.selected_stream_name = selected_stream_name;
    }

    public String getIcon_lpt()
    {
        return icon_lpt;
    }

    public void setIcon_lpt(String icon_lpt)
    {
        this.icon_lpt = icon_lpt;
    }

    public String getSlected_subject_id()
    {
        return slected_subject_id;
    }

    public void setSlected_subject_id(String slected_subject_id)
    {
        this.slected_subject_id = slected_subject_id;
    }

    public String getSelected_subject_name()
    {
        return selected_subject_name;
    }

    public void setSelected_subject_name(String selected_subject_name)
    {
        this.selected_subject_name = selected_subject_name;
    }

    public String getResponse_dashboard()
    {
        return response_dashboard;
    }

    public void setResponse_dashboard(String response_dashboard)
    {
        this.response_dashboard = response_dashboard;
    }

    public String getStream()
    {
        return stream;
    }

    public void setStream(String stream)
    {
        this.stream = stream;
    }

    public String getIs_optional()
    {
        return is_optional;
    }

    public void setIs_optional(String is_optional)
    {
        this.is_optional = is_optional;
    }

    public int getLearningMode() {
        return learningMode;
    }

    public void setLearningMode(int learningMode) {
        this.learningMode = learningMode;
    }


    public int getIs_NCERT_SOLUTIONS_available() {
        return is_NCERT_SOLUTIONS_available;
    }

    public void setIs_NCERT_SOLUTIONS_available(int NCERT_SOLUTIONS_available) {
        is_NCERT_SOLUTIONS_available = NCERT_SOLUTIONS_available;
    }

    public int getIs_board_paper_available() {
        return is_board_paper_available;
    }

    public void setIs_board_paper_available(int paper_available) {
        is_board_paper_available = paper_available;
    }

    /**
     * Shared by the loaders and storeMostWatched. Each loader assigns a fresh manager for its
     * context before any database call, and storeMostWatched relies on that assignment having
     * already happened.
     */
    MyDataBaseManager_PPU dbhlpr;
    /**
     * Set only when a fetch returns the timeout sentinel, and then to the listener that was
     * notified.
     */
    ConnectionTimeOutListener connectionTimeOutListener;
    /**
     * Fetches the dashboard response and stores several kinds of data from it: progress totals,
     * the weekly quiz count, subjects, optional-subject pairs, most-watched videos, the user's
     * selected stream subjects and interactive banner data. It returns the parsed subjects in
     * response order. On a timeout it notifies the listener and returns an empty list. On a null
     * body or a status other than "1" it returns an empty list. connectionTimeOutListener must be
     * non-null whenever a timeout can occur.
     */
    public ArrayList<ModelSubjectList> getSubjectData(String dash_data_url, final Context context, String class_id, String user_id, String presentBoard, final ConnectionTimeOutListener connectionTimeOutListener)
    {
        ArrayList<ModelSubjectList> list_data = new ArrayList<ModelSubjectList>();
        // The shared unsubscribed list is reset to a new empty list at the start of every load;
        // the size logged at the end reads this list.
        Singleton.getInstance().list_data_unsubscribed = new ArrayList<ModelSubjectList>();
        Singleton.getInstance().list_data_unsubscribed.clear();
        ArrayList<ModelMost_WatchedVideos> list_mwv = new ArrayList<ModelMost_WatchedVideos>();
        String response_default = "";
        // A new database manager is bound to the caller's context on every call and kept in the
        // field so storeMostWatched can use it.
        dbhlpr = new MyDataBaseManager_PPU(context);
        try
        {
            HttpConnector hc = new HttpConnector(dash_data_url.trim());
            // The result is checked for null and then compared with
            // PPUConstants.CONNECTION_TIME_OUT before any JSON parsing, so a timeout never reaches
            // the parser.
            response_default = hc.fetchData(context, "Dashboard subject", "Dashboard");
            if (response_default != null)
            {
                final String CONTECTION_TIME_OUT = PPUConstants.CONNECTION_TIME_OUT;
                if (response_default.equals(CONTECTION_TIME_OUT))
                {
                    this.connectionTimeOutListener = connectionTimeOutListener;
                    // The timeout path parses nothing, touches no table and leaves list_data
                    // empty.
                    connectionTimeOutListener.onConnectionTimeout();
                } else
                {
                    JSONObject jo = new JSONObject(response_default);
                    String status = jo.optString("status");
                    String message = jo.optString("message");

                    // Status "1" is the success path. "0" is checked separately for a session
                    // timeout, and any other value falls through to an empty result.
                    if (status.equalsIgnoreCase("1"))
                    {

                        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);

                        String stream_name = jo.optString("user_stream_name");

                        // competency_level is saved under USER_LEVEL; a missing key stores an
                        // empty string. commit writes synchronously before parsing continues.
                        editor.putString(PPUConstants.USER_LEVEL, jo.optString("competency_level"));
                        editor.commit();

                        try
                        {
                            // getJSONObject and getInt throw when my_progress or one of its counts
                            // is missing. The catch only logs, so any counts read before the
                            // failure stay set.
                            JSONObject jsonObject = jo.getJSONObject("my_progress");
                            // All totals are reset first, so a failed read does not leave the
                            // previous load's overall percentage in place.
                            PPUConstants.OVERALL_PROGRESS = 0;
                            PPUConstants.TOTAL_SKIPPED = 0;
                            PPUConstants.TOTAL_CORRECT = 0;
                            PPUConstants.TOTAL_WRONG = 0;
                            PPUConstants.TOTAL_TESTS = 0;

                            PPUConstants.TOTAL_SKIPPED = jsonObject.getInt("total_skipped");
                            PPUConstants.TOTAL_CORRECT = jsonObject.getInt("total_correct");
                            PPUConstants.TOTAL_WRONG = jsonObject.getInt("total_incorrect");
                            PPUConstants.TOTAL_TESTS = jsonObject.getInt("total_tests");
                            // Integer percentage of correct answers among all answered and skipped
                            // questions; total_tests is not part of it. For example, 30 correct,
                            // 10 wrong and 10 skipped give 3000 / 50 = 60. If all three counts are
                            // 0 the division throws ArithmeticException, the catch logs it, and
                            // OVERALL_PROGRESS stays at the 0 set above.
                            PPUConstants.OVERALL_PROGRESS = (PPUConstants.TOTAL_CORRECT * 100) / (PPUConstants.TOTAL_CORRECT+PPUConstants.TOTAL_WRONG + PPUConstants.TOTAL_SKIPPED);
                        } catch (Exception e)
                        {
                            LogEm.e("EM", e.getMessage());
                        }

                        /**
                         * for recently studied
                         */
                        try
                        {
                            // getJSONArray throws when recently_studied is absent. Because the
                            // quiz-count read below shares this try block, that case also skips
                            // the quiz count.
                            JSONArray jsonArray = jo.getJSONArray("recently_studied");

                            if (jsonArray != null && jsonArray.length() > 0)
                            {
                                for (int i = 0; i < jsonArray.length(); i++)
                                {
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    Indo_Model_LPTStatus tempData = new Indo_Model_LPTStatus();
                                    if (jsonObject != null && jsonObject.length() > 0)
                                    {
                                        tempData.setTitleName(jsonObject.optString("title_name"));
                                        tempData.setServiceGroupName(jsonObject.optString("service_group_name"));
                                        tempData.setChapterTopicName(jsonObject.optString("chapter_topic_name"));
                                        tempData.setSubjectName(jsonObject.optString("subject_name"));
                                        tempData.setSubjectId(jsonObject.optInt("subject_id"));
                                        tempData.setChapterTopicId(jsonObject.optInt("chapter_topic_id"));
                                        tempData.setStudiedDate(jsonObject.optString("studied"));
                                        tempData.setTodayDate(jsonObject.optString("date_today"));
                                        tempData.setStudiedTime(jsonObject.optString("studied_at_time"));
                                    }
                                }
                            }

                            // The weekly quiz count is replaced only when the key is present;
                            // otherwise the value already in PPUConstants is kept.
                            if (jo.has("quiz_challenge_this_week_attempted_count")) {
                                PPUConstants.quiz_challenge_this_week_attempted_count = jo.optInt("quiz_challenge_this_week_attempted_count");
                                LogEm.e("freee quiz count:::::",PPUConstants.quiz_challenge_this_week_attempted_count+"");
                            }

                        } catch (Exception e)
                        {
                            LogEm.e("EM", e.getMessage());
                        }
                        // content is an array of sections. Each section may carry subjects,
                        // most_watched_video and user_selected_subject, and they are handled in
                        // that order.
                        JSONArray array = jo.optJSONArray("content");
                        if (array != null)
                        {
                            if (array.length() > 0)
                            {
                                for (int j = 0; j < array.length(); j++)
                                {
                                    JSONObject jO = array.optJSONObject(j);
                                    // Null or empty sections are skipped entirely, including their
                                    // most-watched and selected-stream parts.
                                    if (jO != null && jO.length() > 0)
                                    {
                                        JSONArray jA = jO.optJSONArray("subjects");
                                        if (jA != null)
                                        {
                                            if (jA.length() > 0)
                                            {
                                                try
                                                {
                                                    // The subject tables are cleared before this
                                                    // section's subjects are inserted. This happens for
                                                    // each section that has a non-empty subjects array.
                                                    // A failure in this delete is printed and the load
                                                    // goes on.
                                                    dbhlpr.deleteAllSubjectTable();
                                                } catch (Exception e)
                                                {
                                                    e.printStackTrace();
                                                }

                                                // Clearing the optional table before the loop lets
                                                // the count check below pair subjects within one
                                                // load. The first subject with a given optional_id
                                                // finds no row and inserts slot one; a later subject
                                                // with the same optional_id finds that row and fills
                                                // slot two. For example, subjects A and B both with
                                                // optional_id 7 end up as one row holding A as
                                                // subject one and B as subject two.
                                                dbhlpr.deleteOptionalSubjectTable();

                                                for (int g = 0; g < jA.length(); g++)
                                                {
                                                    ModelSubjectList data = new ModelSubjectList();
                                                    JSONObject jb = jA.optJSONObject(g);
                                                    // A null or empty subject object is skipped: its
                                                    // blank ModelSubjectList is neither returned nor
                                                    // stored.
                                                    if (jb != null && jb.length() > 0)
                                                    {

                                                        data.setSubject_id(jb.optString("subject_id"));
                                                        // if this subject id is available in any subscription
                                                        // then keep is_subscribed as 1

                                                        data.setIs_subscribed(CheckSubscriptionStatus(context, jb.optString("subject_id"), dbhlpr, user_id, presentBoard, class_id) + "");

                                                        data.setSubject_name(jb.optString("subject_name"));
                                                        data.setIs_mcq_available(jb.optString("is_mcq_available"));
                                                        data.setColor(jb.optString("color"));
                                                        data.setColor_for_gradient(jb.optString("color_2"));
                                                        // PPUConstants.iconColor2 is process-wide and
                                                        // overwritten for every subject, so after the loop
                                                        // it holds the last subject's color_2.
                                                        PPUConstants.iconColor2 = jb.optString("color_2");

                                                        data.setIcon(jb.optString("icon"));
                                                        // stream_name comes from the top-level
                                                        // user_stream_name and is stored twice, as
                                                        // selected_stream_name and as stream.
                                                        data.setSelected_stream_name(stream_name);
                                                        data.setIcon_lpt(jb.optString("icon_lpt"));
                                                        data.setIs_purchase(jb.optString("is_purchase"));
                                                        data.setTotal_progress(jb.optString("total_progress"));
                                                        data.setTotal_video(jb.optString("total_video"));
                                                        data.setIs_optional(jb.optString("is_optional"));
                                                        data.setOptional_id(jb.optString("optional_id"));
                                                        data.setLearningMode(jb.optInt("learning_mode"));
                                                        // Every subject keeps a reference to the whole raw
                                                        // response string.
                                                        data.setResponse_dashboard(response_default);
                                                        data.setStream(stream_name);
                                                        try {

                                                            // These keys are optional in the response; when
                                                            // absent the ints keep their default 0.
                                                            if(jb.has("is_NCERT_SOLUTIONS_available")){
                                                                data.setIs_NCERT_SOLUTIONS_available(jb.optInt("is_NCERT_SOLUTIONS_available"));
                                                            }
                                                            if(jb.has("is_board_paper_available")){
                                                                data.setIs_board_paper_available(jb.optInt("is_board_paper_available" ));
                                                            }
                                                        }catch (Exception e){
                                                            LogEm.e("EM", e.getMessage());
                                                        }


                                                        // Only subjects whose is_optional is "1" touch the
                                                        // optional-subject table, and the pairing is keyed
                                                        // by optional_id.
                                                        if (jb.optString("is_optional").equalsIgnoreCase("1"))
                                                        {
                                                            int count = 0;
                                                            // The query runs once. count is read only when
                                                            // the cursor has a row, so an empty result
                                                            // leaves count at 0 and takes the insert branch.
                                                            Cursor cursor = dbhlpr.getOptionalSubjectDataById(jb.optString("optional_id"));
                                                            if (cursor.moveToFirst())
                                                            {
                                                                count = cursor.getCount();
                                                            }
                                                            cursor.close();

                                                            LogEm.println("count" + count);

                                                            if (count == 0)
                                                            {
                                                                Model_Optional_Subject data_optional = new Model_Optional_Subject();
                                                                data_optional.setClass_id(class_id);
                                                                data_optional.setOptional_id(jb.optString("optional_id"));
                                                                // A new pairing starts with its selection marked
                                                                // "false". The update branch below supplies only the
                                                                // slot-two fields.
                                                                data_optional.setSubject_selection_is_updated("false");
                                                                // Apostrophes are removed from chapter_list before
                                                                // storage; for example, "Newton's Laws" is stored as
                                                                // "Newtons Laws".
                                                                data_optional.setSubject_selection_subject_chapter_one(jb.optString("chapter_list").replaceAll("'", ""));
                                                                data_optional.setSubject_selection_subject_one(jb.optString("subject_name"));
                                                                data_optional.setSubject_selection_subject_id_one(jb.optString("subject_id"));
                                                                data_optional.setUser_id(user_id);


                                                                dbhlpr.insertOptionSubjectData(data_optional);

                                                            } else
                                                            {
                                                                Model_Optional_Subject data_optional = new Model_Optional_Subject();
                                                                data_optional.setSubject_selection_subject_chapter_two(jb.optString("chapter_list").replaceAll("'", ""));
                                                                data_optional.setSubject_selection_subject_two(jb.optString("subject_name"));
                                                                data_optional.setSubject_selection_subject_id_two(jb.optString("subject_id"));

                                                                // The update is keyed by optional_id and carries
                                                                // only the second subject's name, id and chapter
                                                                // list.
                                                                dbhlpr.update_OptionalSelectionData(jb.optString("optional_id"), data_optional);
                                                            }
                                                        }
                                                        // Each accepted subject goes into both the returned
                                                        // list and the subject table, tagged with class_id
                                                        // and the response's stream name.
                                                        list_data.add(data);
                                                        dbhlpr.insertSubjectData(data, class_id, stream_name);
                                                    }
                                                }
                                            }
                                        }


                                        // Most-watched videos are read from every non-empty
                                        // section, whether or not it had subjects.
                                        storeMostWatched(jO.optJSONArray("most_watched_video"), class_id, list_mwv);

                                        //Adding User Selected Stream Subject Data
                                        JSONObject user_selected_stream = jO.optJSONObject("user_selected_subject");

                                        // The user's chosen stream subjects are replaced as a
                                        // whole, but only when the section sends a non-empty data
                                        // array; an absent or empty array keeps the stored rows.
                                        if (user_selected_stream != null && user_selected_stream.length() > 0)
                                        {
                                            String stream = user_selected_stream.optString("stream_name");

                                            JSONArray subject_data = user_selected_stream.optJSONArray("data");

                                            if (subject_data != null)
                                            {
                                                if (subject_data.length() > 0)
                                                {
                                                    dbhlpr.deleteUserSelectedStreamData();

                                                    for (int k = 0; k < subject_data.length(); k++)
                                                    {
                                                        UserSelected_Stream data = new UserSelected_Stream();
                                                        JSONObject jr = subject_data.optJSONObject(k);

                                                        data.setSubject_name(jr.optString("subject_name"));
                                                        data.setSubject_id(jr.optString("subject_id"));
                                                        // Every row takes the stream_name of the enclosing
                                                        // object rather than a per-subject value.
                                                        data.setStream_name(stream);
                                                        dbhlpr.insertUserSelectedStreamData(data);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Banner rows are deleted on every successful load and written again only
                        // when is_interactive_banner_enable is "1". When the flag is anything
                        // else, the load ends with only the delete done.
                        dbhlpr.deleteInetractiveRawDeatail();
                        if (jo.optString("is_interactive_banner_enable").equalsIgnoreCase("1"))
                        {
                            Model_InteractiveRawData data = new Model_InteractiveRawData();

                            data.setIs_interactive_banner_enable(jo.optString("is_interactive_banner_enable"));
                            data.setIs_header_visible(jo.optString("is_header_visible"));
                            data.setHeader_heading(jo.optString("header_heading"));
                            data.setHeader_description(jo.optString("header_description"));
                            data.setIs_footer_visible(jo.optString("is_footer_visible"));
                            data.setFooter_heading(jo.optString("footer_heading"));
                            data.setPage_open_mode(jo.optString("page_open_mode"));


                            // The video detail array is stored as its JSON text rather than being
                            // broken into separate rows.
                            data.setInteractive_video_details((jo.optJSONArray("interactive_video_details")).toString());
                            dbhlpr.insertInetractiveRawDeatail(data, class_id);
                        }

                    } else if (status.equals("0"))
                    {
                        // A failed status leads to the session dialog only when session_out is
                        // "0", sessions are enabled, and the dialog has not been shown yet.
                        if (jo.has("session_out"))
                        {
                            final String SESSION_OUT = jo.optString("session_out");
                            if (SESSION_OUT.equals("0"))
                            {
                                if (PPUConstants.SESSION_ENABLED)
                                {
                                    /**
                                     * Session POP UP will be shown on screen if it is not already shown
                                     */
                                    if (!PPUConstants.SESSION_POP_UP_SHOWN)
                                    {
                                        // The flag is set before showing the dialog, so later
                                        // loads through any of the loaders that share this check
                                        // do not open a second one. Nothing in this class resets
                                        // it.
                                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                                        SessionFragment cdd = new SessionFragment();
                                        cdd.setCancelable(false);
                                        // The context is cast to AppCompatActivity to reach its
                                        // fragment manager, so this path needs an activity
                                        // context.
                                        cdd.show(((AppCompatActivity) context).getSupportFragmentManager(), cdd.getTag());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e)
        {
            // Only JSONException is caught here. A malformed body ends the load with whatever
            // subjects were added so far; other runtime exceptions reach the caller.
            LogEm.e("EM", e.getMessage());
        }


        LogEm.println("list_data_mian" + list_data.size());
        LogEm.println("list_data_unsubscribed_mian" + Singleton.getInstance().list_data_unsubscribed.size());
        LogEm.println("list_data_mian-" + list_data.size());

        return list_data;
    }


    /**
     * Shares the fetch, timeout, preference and session handling of getSubjectData. Here, though,
     * the subjects come from a top-level subjects array instead of content sections, and only the
     * subject table is written. It stores no progress, recently studied, optional pairing,
     * most-watched, stream or banner data.
     */
    public ArrayList<ModelSubjectList> getQuizSubjectData(String dash_data_url, final Context context, String class_id, String user_id, String presentBoard, final ConnectionTimeOutListener connectionTimeOutListener)
    {
        ArrayList<ModelSubjectList> list_data = new ArrayList<ModelSubjectList>();
        Singleton.getInstance().list_data_unsubscribed = new ArrayList<ModelSubjectList>();
        Singleton.getInstance().list_data_unsubscribed.clear();
        ArrayList<ModelMost_WatchedVideos> list_mwv = new ArrayList<ModelMost_WatchedVideos>();
        String response_default = "";
        dbhlpr = new MyDataBaseManager_PPU(context);
        try
        {
            HttpConnector hc = new HttpConnector(dash_data_url.trim());
            response_default = hc.fetchData(context, "Dashboard subject", "Dashboard");
            if (response_default != null)
            {
                final String CONTECTION_TIME_OUT = PPUConstants.CONNECTION_TIME_OUT;
                if (response_default.equals(CONTECTION_TIME_OUT))
                {
                    this.connectionTimeOutListener = connectionTimeOutListener;
                    connectionTimeOutListener.onConnectionTimeout();
                } else
                {
                    JSONObject jo = new JSONObject(response_default);
                    String status = jo.optString("status");
                    String message = jo.optString("message");

                    if (status.equalsIgnoreCase("1"))
                    {

                        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);

                        String stream_name = jo.optString("user_stream_name");
                        editor.putString(PPUConstants.USER_LEVEL, jo.optString("competency_level"));
                        editor.commit();

                        // Subjects sit directly under the response here. An absent or empty array
                        // leaves the local subject tables untouched and returns an empty list.
                        JSONArray array = jo.optJSONArray("subjects");
                        if (array != null)
                        {
                            if (array.length() > 0)
                            {
                                try
                                {
                                    dbhlpr.deleteAllSubjectTable();
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                                // The optional-subject table is cleared as in the other loaders,
                                // and this method writes no new pairings into it.
                                dbhlpr.deleteOptionalSubjectTable();

                                for (int g = 0; g < array.length(); g++)
                                {
                                    ModelSubjectList data = new ModelSubjectList();
                                    JSONObject jb = array.optJSONObject(g);
                                    if (jb != null && jb.length() > 0)
                                    {

                                        data.setSubject_id(jb.optString("subject_id"));
                                        // if this subject id is available in any subscription
                                        // then keep is_subscribed as 1

                                        data.setIs_subscribed(CheckSubscriptionStatus(context, jb.optString("subject_id"), dbhlpr, user_id, presentBoard, class_id) + "");

                                        data.setSubject_name(jb.optString("subject_name"));
                                        data.setIs_mcq_available(jb.optString("is_mcq_available"));
                                        data.setColor(jb.optString("color"));

                                        data.setColor_for_gradient(jb.optString("color_2"));

                                        PPUConstants.iconColor2 = jb.optString("color_2");

                                        data.setIcon(jb.optString("icon"));
                                        data.setSelected_stream_name(stream_name);
                                        data.setIcon_lpt(jb.optString("icon_lpt"));
                                        data.setIs_purchase(jb.optString("is_purchase"));
                                        data.setTotal_progress(jb.optString("total_progress"));
                                        data.setTotal_video(jb.optString("total_video"));
                                        data.setIs_optional(jb.optString("is_optional"));
                                        data.setOptional_id(jb.optString("optional_id"));
                                        data.setLearningMode(jb.optInt("learning_mode"));
                                        data.setResponse_dashboard(response_default);
                                        data.setStream(stream_name);

                                        // Accepted subjects are returned and stored in response
                                        // order; null or empty entries are skipped.
                                        list_data.add(data);
                                        dbhlpr.insertSubjectData(data, class_id, stream_name);
                                    }
                                }
                            }
                        }

                    } else if (status.equals("0"))
                    {
                        if (jo.has("session_out"))
                        {
                            final String SESSION_OUT = jo.optString("session_out");
                            if (SESSION_OUT.equals("0"))
                            {
                                if (PPUConstants.SESSION_ENABLED)
                                {
                                    /**
                                     * Session POP UP will be shown on screen if it is not already shown
                                     */
                                    if (!PPUConstants.SESSION_POP_UP_SHOWN)
                                    {
                                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                                        SessionFragment cdd = new SessionFragment();
                                        cdd.setCancelable(false);
                                        cdd.show(((AppCompatActivity) context).getSupportFragmentManager(), cdd.getTag());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e)
        {
            LogEm.e("EM", e.getMessage());
        }


        LogEm.println("list_data_mian" + list_data.size());
        LogEm.println("list_data_unsubscribed_mian" + Singleton.getInstance().list_data_unsubscribed.size());
        LogEm.println("list_data_mian-" + list_data.size());

        return list_data;
    }



    /**
     * Builds the newer dashboard model. On status "1" it returns a one-element list whose
     * Model_Dashboard holds the feedback parameters, recently studied items and subjects. Along
     * the way it stores subjects, optional pairings, most-watched videos and selected-stream
     * subjects locally, and copies each subject into the license database. A timeout notifies the
     * listener and returns an empty list before any parsing; other statuses also return an empty
     * list.
     */
    public ArrayList<Model_Dashboard> getSubjectData2(String dash_data_url, final Context context, String class_id, String user_id, String presentBoard, final ConnectionTimeOutListener connectionTimeOutListener, boolean isNewDashboard)
    {
        ArrayList<Model_Dashboard> list_data_dashboard = new ArrayList<Model_Dashboard>();
        ArrayList<Indo_Model_LPTStatus> list_recently_studied = new ArrayList<Indo_Model_LPTStatus>();
        ArrayList<ModelSubjectList> list_subjects = new ArrayList<ModelSubjectList>();
        Singleton.getInstance().list_data_unsubscribed = new ArrayList<ModelSubjectList>();
        Singleton.getInstance().list_data_unsubscribed.clear();
        ArrayList<ModelMost_WatchedVideos> list_mwv = new ArrayList<ModelMost_WatchedVideos>();
        String response_default = "";
        dbhlpr = new MyDataBaseManager_PPU(context);
        try
        {
            response_default = new HttpConnector(dash_data_url.trim()).fetchData(context, "Dashboard subject", "Dashboard");
            // On timeout the method returns at once, so no table or preference is touched.
            if (response_default.equals(PPUConstants.CONNECTION_TIME_OUT))
            {
                this.connectionTimeOutListener = connectionTimeOutListener;
                connectionTimeOutListener.onConnectionTimeout();
                return list_data_dashboard;
            }

            JSONObject jo = new JSONObject(response_default);
            String status = jo.optString("status");
            String message = jo.optString("message");

            if (status.equalsIgnoreCase("1"))
            {

                // One Model_Dashboard collects everything from this response; it is added to the
                // result only after all sections are processed.
                Model_Dashboard modelDashboard = new Model_Dashboard();
                SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);

                String stream_name = jo.optString("user_stream_name");
                editor.putString(PPUConstants.USER_LEVEL, jo.optString("competency_level"));
                editor.commit();

                try {
                    // Each feedback parameter keeps only its title and starts with score "0". When
                    // the array is absent or empty, setFeedbackParameter is not called.
                    JSONArray array = jo.optJSONArray("feedback_params");
                    if (array != null && array.length() > 0) {
                        List<ModelFeedbackParamsList> lstFeedback = new ArrayList<ModelFeedbackParamsList>();
                        for (int h = 0; h < array.length(); h++){
                            ModelFeedbackParamsList feedbackData = new ModelFeedbackParamsList();
                            JSONObject jrepo = array.optJSONObject(h);
                            feedbackData.setFeedback_title(jrepo.optString("feedback_title"));
                            feedbackData.setScore("0");
                            lstFeedback.add(feedbackData);
                        }
                        // lstFeedback was built as an ArrayList, so this cast to ArrayList
                        // succeeds.
                        modelDashboard.setFeedbackParameter((ArrayList<ModelFeedbackParamsList>) lstFeedback);
                    }
                } catch (Exception e) {
                    LogEm.e("EM", e.getMessage());
                }
                try
                {
                    JSONObject jsonObject = jo.getJSONObject("my_progress");
                    PPUConstants.OVERALL_PROGRESS = 0;
                    PPUConstants.TOTAL_SKIPPED = 0;
                    PPUConstants.TOTAL_CORRECT = 0;
                    PPUConstants.TOTAL_WRONG = 0;
                    PPUConstants.TOTAL_TESTS = 0;

                    PPUConstants.TOTAL_SKIPPED = jsonObject.getInt("total_skipped");
                    PPUConstants.TOTAL_CORRECT = jsonObject.getInt("total_correct");
                    PPUConstants.TOTAL_WRONG = jsonObject.getInt("total_incorrect");
                    PPUConstants.TOTAL_TESTS = jsonObject.getInt("total_tests");
                    // Same integer percentage as in getSubjectData: 30 correct, 10 wrong, 10
                    // skipped give 60, and an all-zero set of counts is caught and logged with the
                    // percentage left at 0.
                    PPUConstants.OVERALL_PROGRESS = (PPUConstants.TOTAL_CORRECT * 100) / (PPUConstants.TOTAL_CORRECT+PPUConstants.TOTAL_WRONG + PPUConstants.TOTAL_SKIPPED);
                } catch (Exception e)
                {
                    LogEm.e("EM", e.getMessage());
                }
                try
                {
                    // Here each recently studied item becomes an Indo_Model_LPTStatus in
                    // list_recently_studied. A missing array throws and is logged, so
                    // setRecentlyStudied is not called. subject_id and chapter_topic_id use optInt
                    // and give 0 when absent.
                    JSONArray jsonArray = jo.getJSONArray("recently_studied");
                    /**
                     * for recently studied
                     */
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject recentObject = jsonArray.optJSONObject(i);
                        Indo_Model_LPTStatus tempData = new Indo_Model_LPTStatus();
                        tempData.setTitleName(recentObject.optString("title_name"));
                        tempData.setServiceGroupName(recentObject.optString("service_group_name"));
                        tempData.setChapterTopicName(recentObject.optString("chapter_topic_name"));
                        tempData.setSubjectName(recentObject.optString("subject_name"));
                        tempData.setSubjectId(recentObject.optInt("subject_id"));
                        tempData.setChapterTopicId(recentObject.optInt("chapter_topic_id"));
                        tempData.setStudiedDate(recentObject.optString("studied"));
                        tempData.setTodayDate(recentObject.optString("date_today"));
                        tempData.setStudiedTime(recentObject.optString("studied_at_time"));
                        list_recently_studied.add(tempData);
                    }
                    modelDashboard.setRecentlyStudied(list_recently_studied);
                } catch (Exception e)
                {
                    LogEm.e("EM", e.getMessage());
                }

                // Sections are processed as in getSubjectData: subjects first, then most-watched
                // videos, then the user's selected stream subjects.
                JSONArray array = jo.optJSONArray("content");
                if (array != null)
                {
                    if (array.length() > 0)
                    {
                        for (int j = 0; j < array.length(); j++)
                        {
                            JSONObject jO = array.optJSONObject(j);

                            JSONArray jA = jO.optJSONArray("subjects");
                            if (jA != null)
                            {
                                if (jA.length() > 0)
                                {
                                    // Both the class-specific delete and the full delete run
                                    // before this section's subjects are inserted. A failure of
                                    // the full delete is ignored without logging.
                                    dbhlpr.deleteSubjectTable(class_id);
                                    try
                                    {
                                        dbhlpr.deleteAllSubjectTable();
                                    } catch (Exception e)
                                    {
                                    }

                                    dbhlpr.deleteOptionalSubjectTable();

                                    for (int g = 0; g < jA.length(); g++)
                                    {
                                        ModelSubjectList data = new ModelSubjectList();
                                        JSONObject jb = jA.optJSONObject(g);

                                        data.setSubject_id(jb.optString("subject_id"));
                                        // if this subject id is available in any subscription
                                        // then keep is_subscribed as 1

                                        data.setIs_subscribed(CheckSubscriptionStatus(context, jb.optString("subject_id"), dbhlpr, user_id, presentBoard, class_id) + "");

                                        data.setSubject_name(jb.optString("subject_name"));
                                        data.setIs_mcq_available(jb.optString("is_mcq_available"));
                                        data.setColor(jb.optString("color"));
                                        data.setColor_for_gradient(jb.optString("color_2"));
                                        PPUConstants.iconColor2 = jb.optString("color_2");

                                        data.setIcon(jb.optString("icon"));
                                        data.setSelected_stream_name(stream_name);
                                        data.setIcon_lpt(jb.optString("icon_lpt"));
                                        data.setIs_purchase(jb.optString("is_purchase"));
                                        data.setTotal_progress(jb.optString("total_progress"));
                                        data.setTotal_video(jb.optString("total_video"));
                                        data.setIs_optional(jb.optString("is_optional"));
                                        data.setOptional_id(jb.optString("optional_id"));
                                        data.setLearningMode(jb.optInt("learning_mode"));
                                        data.setResponse_dashboard("");
                                        data.setStream(stream_name);

                                        if (jb.optString("is_optional").equalsIgnoreCase("1"))
                                        {
                                            // count is the number of stored rows for this
                                            // optional_id. Zero means this is the first subject of
                                            // the pair, which creates the row with user and class
                                            // ids; any other count means the row exists and only
                                            // slot two is updated.
                                            int count = 0;
                                            Cursor cursor = dbhlpr.getOptionalSubjectDataById(jb.optString("optional_id"));
                                            if (cursor.moveToFirst())
                                            {
                                                count = cursor.getCount();
                                            }
                                            cursor.close();

                                            LogEm.println("count" + count);

                                            if (count == 0)
                                            {
                                                Model_Optional_Subject data_optional = new Model_Optional_Subject();
                                                data_optional.setClass_id(class_id);
                                                data_optional.setOptional_id(jb.optString("optional_id"));
                                                data_optional.setSubject_selection_is_updated("false");
                                                data_optional.setSubject_selection_subject_chapter_one(jb.optString("chapter_list").replaceAll("'", ""));
                                                data_optional.setSubject_selection_subject_one(jb.optString("subject_name"));
                                                data_optional.setSubject_selection_subject_id_one(jb.optString("subject_id"));
                                                data_optional.setUser_id(user_id);

                                                dbhlpr.insertOptionSubjectData(data_optional);

                                            } else
                                            {
                                                Model_Optional_Subject data_optional = new Model_Optional_Subject();
                                                data_optional.setSubject_selection_subject_chapter_two(jb.optString("chapter_list").replaceAll("'", ""));
                                                data_optional.setSubject_selection_subject_two(jb.optString("subject_name"));
                                                data_optional.setSubject_selection_subject_id_two(jb.optString("subject_id"));

                                                dbhlpr.update_OptionalSelectionData(jb.optString("optional_id"), data_optional);
                                            }
                                        }
                                        list_subjects.add(data);
                                        // setContent receives the same growing list on each pass,
                                        // so the dashboard ends up referring to every subject
                                        // parsed.
                                        modelDashboard.setContent(list_subjects);
                                        dbhlpr.insertSubjectData(data, class_id, stream_name);
                                        // The license database's dashBoardInfo keeps the subject too: the screens
                                        // opened from the home's recently studied row, School at Home's schedule
                                        // and the full-syllabus tests read its icon and color there.
                                        ContentValues values = new ContentValues();
                                        // The license rows are keyed by presentBoard, class_id and
                                        // subject_id, the same three values used in the existence
                                        // check below.
                                        values.put("board_id", presentBoard);
                                        values.put("class_id", class_id);
                                        values.put("subject_id", data.getSubject_id());
                                        values.put("subject_name", data.getSubject_name());
                                        values.put("color", data.getColor());
                                        values.put("color_2", data.getColor_for_gradient());
                                        values.put("icon", data.getIcon());
                                        values.put("icon_lpt", data.getIcon_lpt());
                                        values.put("is_purchase", data.getIs_purchase());
                                        values.put("is_optional", data.getIs_optional());
                                        values.put("optional_id", data.getOptional_id());
                                        // A new LicenseDbManager is created for each subject. When
                                        // a row for this board, class and subject already exists,
                                        // it is updated after openDatabase; otherwise the values
                                        // are inserted. A reload therefore updates the existing
                                        // row instead of adding another.
                                        LicenseDbManager licenseDbManager = new LicenseDbManager(context);
                                        if (licenseDbManager.isAvailableSubjectsAvailabe(presentBoard, class_id, data.getSubject_id())) {
                                            licenseDbManager.openDatabase();
                                            licenseDbManager.updateDashBoardDataSubjectData(values, presentBoard, class_id, data.getSubject_id());
                                        } else {
                                            licenseDbManager.insertDashBoardData(values);
                                        }
                                    }
                                }
                            }

                            // Most-watched rows for the class are replaced only when this section
                            // sends a non-empty array.
                            storeMostWatched(jO.optJSONArray("most_watched_video"), class_id, list_mwv);


                            //Adding User Selected Stream Subject Data
                            JSONObject user_selected_stream = jO.optJSONObject("user_selected_subject");

                            if (user_selected_stream != null && user_selected_stream.length() > 0)
                            {
                                String stream = user_selected_stream.optString("stream_name");

                                JSONArray subject_data = user_selected_stream.optJSONArray("data");

                                if (subject_data != null)
                                {
                                    if (subject_data.length() > 0)
                                    {
                                        dbhlpr.deleteUserSelectedStreamData();

                                        for (int k = 0; k < subject_data.length(); k++)
                                        {
                                            // Each row pairs one chosen subject with the stream
                                            // name from the enclosing object; the old rows were
                                            // deleted just before this loop.
                                            UserSelected_Stream data = new UserSelected_Stream();
                                            JSONObject jr = subject_data.optJSONObject(k);

                                            data.setSubject_name(jr.optString("subject_name"));
                                            data.setSubject_id(jr.optString("subject_id"));
                                            data.setStream_name(stream);
                                            dbhlpr.insertUserSelectedStreamData(data);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The dashboard model is added even when content is missing or empty, and then
                // carries only feedback and recently studied data.
                list_data_dashboard.add(modelDashboard);


                // Only the delete runs here: this loader clears the interactive banner table and
                // does not write it again.
                dbhlpr.deleteInetractiveRawDeatail();
            } else if (status.equals("0"))
            {
                if (jo.has("session_out"))
                {
                    final String SESSION_OUT = jo.optString("session_out");
                    if (SESSION_OUT.equals("0"))
                    {
                        if (PPUConstants.SESSION_ENABLED)
                        {
                            /**
                             * Session POP UP will be shown on screen if it is not already shown
                             */
                            if (!PPUConstants.SESSION_POP_UP_SHOWN)
                            {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment cdd = new SessionFragment();
                                cdd.setCancelable(false);
                                cdd.show(((AppCompatActivity) context).getSupportFragmentManager(), cdd.getTag());
                            }
                        }
                    }
                }
            }
        } catch (JSONException e)
        {
            LogEm.e("EM", e.getMessage());
            // Only JSONException is caught, so a malformed body returns the list as it stands,
            // which is empty at that point.
            LogEm.e("EM", ":::::::::::::Load Data:::::::::::::::::::hiiiiiiiiiii" + e.getMessage());
        }


        return list_data_dashboard;
    }

    /**
     * Stores a content entry's most_watched_video rows for the class (read back by
     * FetachDataByDataBase.getMWV_Data) and adds them to list_mwv.
     */
    private void storeMostWatched(JSONArray most_watched_videos, String class_id, ArrayList<ModelMost_WatchedVideos> list_mwv)
    {
        // A null or empty array leaves the class's stored rows as they are. Otherwise the class's
        // rows are deleted and replaced by this array's rows, so each call with a non-empty array
        // deletes before inserting.
        if (most_watched_videos != null)
        {
            if (most_watched_videos.length() > 0)
            {
                dbhlpr.deleteMWV(class_id);

                for (int i = 0; i < most_watched_videos.length(); i++)
                {
                    ModelMost_WatchedVideos mwv = new ModelMost_WatchedVideos();
                    JSONObject jb = most_watched_videos.optJSONObject(i);

                    mwv.setUrl(jb.optString("url"));
                    mwv.setIcon_path(jb.optString("icon_path"));
                    mwv.setSubject_name(jb.optString("subject_name"));
                    mwv.setChapter_name(jb.optString("chapter_name"));
                    mwv.setSubject_id(jb.optString("subject_id"));
                    mwv.setChapter_id(jb.optString("chapter_id"));
                    // Each row keeps its own class_id from the JSON, while insertMWV is also given
                    // the caller's class_id.
                    mwv.setClass_id(jb.optString("class_id"));
                    mwv.setService_id(jb.optString("service_id"));
                    mwv.setContent_id(jb.optString("content_id"));
                    mwv.setLpt_status(jb.optString("lpt_status"));
                    try {

                        // watch_count is optional; without it setVideoCount is not called, and the
                        // model keeps whatever count it starts with.
                        if(jb.has("watch_count")){
                            mwv.setVideoCount(jb.optInt("watch_count"));
                        }
                    }catch (Exception e){
                        mwv.setVideoCount(0);
                    }
                    list_mwv.add(mwv);
                    // Each video is added to the caller's list and inserted into the table in
                    // array order.
                    dbhlpr.insertMWV(mwv, class_id);

                }
            }
        }
    }

    /**
     * Variant without a timeout listener. It parses only subjects, optional pairings and
     * selected-stream subjects from the content sections. It skips progress totals, recently
     * studied items, most-watched storage, learning mode, availability flags and banner data.
     * After the null check the body goes straight to the JSON parser, with no comparison against
     * the timeout sentinel.
     */
    public ArrayList<ModelSubjectList> getSubjectData(String dash_data_url, final Context context, String class_id, String user_id, String presentBoard)
    {
        ArrayList<ModelSubjectList> list_data = new ArrayList<ModelSubjectList>();
        Singleton.getInstance().list_data_unsubscribed = new ArrayList<ModelSubjectList>();
        Singleton.getInstance().list_data_unsubscribed.clear();
        ArrayList<ModelMost_WatchedVideos> list_mwv = new ArrayList<ModelMost_WatchedVideos>();
        String response_default = "";
        dbhlpr = new MyDataBaseManager_PPU(context);
        try
        {
            HttpConnector hc = new HttpConnector(dash_data_url.trim());
            response_default = hc.fetchData(context, "Dashboard subject", "Dashboard");
            if (response_default != null)
            {
                JSONObject jo = new JSONObject(response_default);
                String status = jo.optString("status");
                String message = jo.optString("message");

                if (status.equalsIgnoreCase("1"))
                {

                    SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);

                    String stream_name = jo.optString("user_stream_name");
                    editor.putString(PPUConstants.USER_LEVEL, jo.optString("competency_level"));
                    // Same synchronous save of competency_level under USER_LEVEL as in the other
                    // loaders.
                    editor.commit();
                    JSONArray array = jo.optJSONArray("content");
                    if (array != null)
                    {
                        if (array.length() > 0)
                        {
                            for (int j = 0; j < array.length(); j++)
                            {
                                JSONObject jO = array.optJSONObject(j);

                                JSONArray jA = jO.optJSONArray("subjects");
                                if (jA != null)
                                {
                                    if (jA.length() > 0)
                                    {
                                        try
                                        {
                                            // A failure of this delete is ignored without logging,
                                            // and the optional table is cleared next either way.
                                            dbhlpr.deleteAllSubjectTable();
                                        } catch (Exception e)
                                        {
                                        }

                                        dbhlpr.deleteOptionalSubjectTable();

                                        for (int g = 0; g < jA.length(); g++)
                                        {
                                            ModelSubjectList data = new ModelSubjectList();
                                            JSONObject jb = jA.optJSONObject(g);
                                            // Entries here are used without the null-or-empty
                                            // check of the listener-based overload.
                                            data.setSubject_id(jb.optString("subject_id"));
                                            // if this subject id is available in any subscription
                                            // then keep is_subscribed as 1

                                            data.setIs_subscribed(CheckSubscriptionStatus(context, jb.optString("subject_id"), dbhlpr, user_id, presentBoard, class_id) + "");

                                            data.setSubject_name(jb.optString("subject_name"));
                                            data.setIs_mcq_available(jb.optString("is_mcq_available"));
                                            data.setColor(jb.optString("color"));
                                            data.setColor_for_gradient(jb.optString("color_2"));

                                            data.setIcon(jb.optString("icon"));
                                            data.setSelected_stream_name(stream_name);
                                            data.setIcon_lpt(jb.optString("icon_lpt"));
                                            data.setIs_purchase(jb.optString("is_purchase"));
                                            data.setTotal_progress(jb.optString("total_progress"));
                                            data.setTotal_video(jb.optString("total_video"));
                                            data.setIs_optional(jb.optString("is_optional"));
                                            data.setOptional_id(jb.optString("optional_id"));
                                            data.setResponse_dashboard(response_default);
                                            data.setStream(stream_name);

                                            // Optional pairing works as in the other loaders: the
                                            // first subject with an optional_id inserts slot one,
                                            // and the next one with the same id updates slot two.
                                            if (jb.optString("is_optional").equalsIgnoreCase("1"))
                                            {
                                                int count = 0;
                                                Cursor cursor = dbhlpr.getOptionalSubjectDataById(jb.optString("optional_id"));
                                                if (cursor.moveToFirst())
                                                {
                                                    count = cursor.getCount();
                                                }
                                                cursor.close();

                                                LogEm.println("count" + count);

                                                if (count == 0)
                                                {
                                                    Model_Optional_Subject data_optional = new Model_Optional_Subject();
                                                    data_optional.setClass_id(class_id);
                                                    data_optional.setOptional_id(jb.optString("optional_id"));
                                                    data_optional.setSubject_selection_is_updated("false");
                                                    data_optional.setSubject_selection_subject_chapter_one(jb.optString("chapter_list").replaceAll("'", ""));
                                                    data_optional.setSubject_selection_subject_one(jb.optString("subject_name"));
                                                    data_optional.setSubject_selection_subject_id_one(jb.optString("subject_id"));
                                                    data_optional.setUser_id(user_id);

                                                    dbhlpr.insertOptionSubjectData(data_optional);

                                                } else
                                                {
                                                    Model_Optional_Subject data_optional = new Model_Optional_Subject();
                                                    data_optional.setSubject_selection_subject_chapter_two(jb.optString("chapter_list").replaceAll("'", ""));
                                                    data_optional.setSubject_selection_subject_two(jb.optString("subject_name"));
                                                    data_optional.setSubject_selection_subject_id_two(jb.optString("subject_id"));

                                                    dbhlpr.update_OptionalSelectionData(jb.optString("optional_id"), data_optional);
                                                }
                                            }
                                            list_data.add(data);
                                            // The subject is added to the returned list before it
                                            // is written to the subject table.
                                            dbhlpr.insertSubjectData(data, class_id, stream_name);
                                        }
                                    }
                                }

                                JSONArray most_watched_videos = jO.optJSONArray("most_watched_video");

                                //Adding User Selected Stream Subject Data
                                JSONObject user_selected_stream = jO.optJSONObject("user_selected_subject");

                                if (user_selected_stream != null && user_selected_stream.length() > 0)
                                {
                                    String stream = user_selected_stream.optString("stream_name");

                                    JSONArray subject_data = user_selected_stream.optJSONArray("data");

                                    if (subject_data != null)
                                    {
                                        if (subject_data.length() > 0)
                                        {
                                            // Selected-stream rows are replaced only when data is
                                            // non-empty, exactly as in the other loaders.
                                            dbhlpr.deleteUserSelectedStreamData();

                                            for (int k = 0; k < subject_data.length(); k++)
                                            {
                                                UserSelected_Stream data = new UserSelected_Stream();
                                                JSONObject jr = subject_data.optJSONObject(k);

                                                data.setSubject_name(jr.optString("subject_name"));
                                                data.setSubject_id(jr.optString("subject_id"));
                                                data.setStream_name(stream);
                                                dbhlpr.insertUserSelectedStreamData(data);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (status.equals("0"))
                {
                    if (jo.has("session_out"))
                    {
                        final String SESSION_OUT = jo.optString("session_out");
                        if (SESSION_OUT.equals("0"))
                        {
                            if (PPUConstants.SESSION_ENABLED)
                            {
                                /**
                                 * Session POP UP will be shown on screen if it is not already shown
                                 */
                                if (!PPUConstants.SESSION_POP_UP_SHOWN)
                                {
                                    PPUConstants.SESSION_POP_UP_SHOWN = true;
                                    SessionFragment cdd = new SessionFragment();
                                    cdd.setCancelable(false);
                                    cdd.show(((AppCompatActivity) context).getSupportFragmentManager(), cdd.getTag());
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e)
        {
            // A JSONException ends the load and returns the subjects parsed so far.
            LogEm.e("EM", e.getMessage());
        }

        LogEm.println("list_data_mian" + list_data.size());
        LogEm.println("list_data_unsubscribed_mian" + Singleton.getInstance().list_data_unsubscribed.size());

        LogEm.println("list_data_mian-" + list_data.size());
        return list_data;
    }

    /**
     * Parses an already fetched response, without any network call, into one ModelSubjectList per
     * stream key. Each content section's subject_stream_data holds a comma-separated keys string
     * and one array per key. For example, keys "Science,Arts" gives two entries, each with a
     * list_stream of Model_Stream items named after its key. Only list_stream is set on these
     * entries, so their other fields keep their defaults.
     */
    public ArrayList<ModelSubjectList> getStreamData(String content, final Context context, String doc_type)
    {
        ArrayList<ModelSubjectList> list_data = new ArrayList<ModelSubjectList>();
        ArrayList<Model_Stream> list_stream = new ArrayList<Model_Stream>();
        dbhlpr = new MyDataBaseManager_PPU(context);

        try
        {
            if (content != null)
            {
                JSONObject jo = new JSONObject(content);
                Log.d("response", content);
                String status = jo.optString("status");
                String message = jo.optString("message");

                // Any status other than "1" returns an empty list without reading content.
                if (status.equalsIgnoreCase("1"))
                {
                    JSONArray array = jo.optJSONArray("content");
                    if (array != null)
                    {
                        if (array.length() > 0)
                        {
                            for (int j = 0; j < array.length(); j++)
                            {
                                JSONObject jo0 = array.optJSONObject(j);
                                JSONObject jo_stream = jo0.optJSONObject("subject_stream_data");

                                // An absent keys value gives an empty string, which the length
                                // check skips, so the section adds nothing.
                                String keys0 = jo_stream.optString("keys");
                                if (keys0 != null && keys0.length() > 0)
                                {
                                    // split(",") does not trim, so a keys value written as
                                    // "Science, Arts" looks up " Arts" with its leading space.
                                    String[] keys = keys0.split(",");

                                    if (keys != null && keys.length > 0)
                                    {
                                        for (int k = 0; k < keys.length; k++)
                                        {
                                            ModelSubjectList data = new ModelSubjectList();
                                            JSONArray jA = jo_stream.optJSONArray(keys[k]);

                                            // A fresh list per key keeps each entry's streams
                                            // separate; reusing one list would give every entry
                                            // the same subjects.
                                            list_stream = new ArrayList<Model_Stream>();

                                            // A key with no array still produces an entry, with an
                                            // empty stream list.
                                            for (int l = 0; jA != null && l < jA.length(); l++)
                                            {
                                                Model_Stream model_stream = new Model_Stream();
                                                JSONObject jb = jA.optJSONObject(l);

                                                model_stream.setStream_name(keys[k]);
                                                model_stream.setStream_subject_id(jb.optString("subject_id"));
                                                // PPUConstants.STREAM_SUBJECT_ID is overwritten for
                                                // each subject, so it ends holding the last subject
                                                // of the last key parsed.
                                                PPUConstants.STREAM_SUBJECT_ID = jb.optString("subject_id");
                                                model_stream.setStream_subject_name(jb.optString("subject_name"));
                                                model_stream.setStream_subject_optional(jb.optString("is_optional"));
                                                list_stream.add(model_stream);
                                            }
                                            data.setList_stream(list_stream);

                                            list_data.add(data);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e)
        {
            LogEm.e("EM", e.getMessage());
        }

        return list_data;
    }


    /**
     * Returns the subjects of the single stream named by key as ModelSubjectList entries that
     * carry only subject_id and subject_name. Sections without an array for that key add nothing.
     * With several sections, the results are joined in section order. No database is touched.
     */
    public ArrayList<ModelSubjectList> getDashboardStreamData(String content, final Context context, String key)
    {
        ArrayList<ModelSubjectList> list_data = new ArrayList<ModelSubjectList>();
        ArrayList<Model_Stream> list_stream = new ArrayList<Model_Stream>();

        try
        {
            if (content != null)
            {
                JSONObject jo = new JSONObject(content);
                Log.d("response", content);
                String status = jo.optString("status");
                String message = jo.optString("message");

                // Any status other than "1" returns an empty list.
                if (status.equalsIgnoreCase("1"))
                {
                    JSONArray array = jo.optJSONArray("content");
                    if (array != null)
                    {
                        if (array.length() > 0)
                        {
                            for (int j = 0; j < array.length(); j++)
                            {
                                JSONObject jo0 = array.optJSONObject(j);
                                JSONObject jo_stream = jo0.optJSONObject("subject_stream_data");

                                // The key must match a property of subject_stream_data exactly,
                                // including case and spaces.
                                JSONArray jA = jo_stream.optJSONArray(key);

                                if(jA!= null)
                                {
                                    for (int l = 0; l < jA.length(); l++)
                                    {
                                        JSONObject jb = jA.optJSONObject(l);

                                        String subject_name = jb.optString("subject_name");
                                        String subject_id = jb.optString("subject_id");
                                        // Each entry is a fresh ModelSubjectList, so every field
                                        // other than the two set here keeps its default.
                                        ModelSubjectList data = new ModelSubjectList();
                                        data.setSubject_id(subject_id);
                                        data.setSubject_name(subject_name);
                                        list_data.add(data);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e)
        {
            LogEm.e("EM", e.getMessage());
        }

        return list_data;
    }
}
