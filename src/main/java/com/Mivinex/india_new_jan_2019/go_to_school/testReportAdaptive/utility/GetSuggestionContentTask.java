/*
 * Loads learning content for a subject and chapter from the filecontentlist endpoint and returns
 * it to a ContentLearnDataListener as a list of ContentData items. Both constructors read the
 * user, board and class ids from shared preferences and the app version from the package manager.
 * doInBackground builds a checksummed URL and lets Model_Lpt_Updated.fetchPLT_LIST fetch it and
 * parse it into service groups. onPostExecute then takes one of two paths. With a non-empty topic
 * id, it keeps only the media of concept-learning content tagged with that topic. Otherwise it
 * gathers lesson, concept and animation content for the whole chapter.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.MediaData;
import com.Mivinex.Sysavan.Models.ModelChieldSubData;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ContentData;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ContentLearnDataListener;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.util.ArrayList;
import java.util.List;

public class GetSuggestionContentTask extends AsyncTask<String, String, String> {

    private Context context;
    private ContentLearnDataListener ContentDataListener;
    private String chapterID, subjectId, topicId;
    private String user_id, board_id, class_id;
    /**
     * In_setAdapter_api replaces these service-group lists as it finds matching groups.
     * mediaDataList collects the media of concept, animation and plain lesson content before that
     * media is converted to ContentData.
     */
    private ArrayList<Model_Content_data> getList_contentAnim = new ArrayList<>();
    private ArrayList<Model_Lpt_Updated> model_lpt_learn_suggestion = new ArrayList<>();
    private ArrayList<ModelChieldSubData> getList_contentlessonchild = new ArrayList<>();
    private ArrayList<Model_Content_data> getList_contentConceptual = new ArrayList<>();
    private ArrayList<Model_Content_data> getList_contentlesson = new ArrayList<>();
    private List<MediaData> mediaDataList = new ArrayList<>();
    private PackageInfo pInfo;
    /**
     * The output list. In_setAdapter_api builds it, and it is handed to the listener on the
     * chapter-wide path and after an exception.
     */
    private ArrayList<ContentData> contentDataArrayList;

    public GetSuggestionContentTask(Context context, String subjectId, String chapterID, ContentLearnDataListener ContentDataListener) {
        this.context = context;
        this.ContentDataListener = ContentDataListener;
        this.chapterID = chapterID;
        this.subjectId = subjectId;
        // Leaves topicId null, so onPostExecute takes the chapter-wide path.
        getPrefData();

    }
    public GetSuggestionContentTask(Context context, String subjectId, String chapterID , String topicId, ContentLearnDataListener ContentDataListener) {
        this.context = context;
        this.ContentDataListener = ContentDataListener;
        this.chapterID = chapterID;
        this.subjectId = subjectId;
        this.topicId=topicId;
        // With a non-empty topicId, onPostExecute filters the content down to that topic.
        getPrefData();

    }

    private void getPrefData() {
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        this.user_id = preferences.getString(PPUConstants.USERID, "");
        this.board_id = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        this.class_id = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        contentDataArrayList = new ArrayList<>();

        try {
            // If the package lookup fails, pInfo stays null and only the stack trace is printed.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    @Override
    protected String doInBackground(String... strings) {
        // The hash input lists the board, class, subject and chapter ids, fixed flags, the user id
        // and the media types, colon-separated, with the key and salt last. The query string below
        // carries the same values, so both are built from the same fields.
        String checkSum = WebUtils.getMD5EncryptedString(board_id +
                ":" + class_id +
                ":" + subjectId + ":" +
                chapterID +
                ":0::" +
                user_id +
                ":0:1:video html pdf webview:" +
                "YOUR_API_KEY" + ":" +
                PPUConstants.SALT);
        // The domain's /api/v1.0/ segment is swapped for /api/v1.1/. The media types are joined
        // with '+' in the query but with spaces in the checksum. app_version comes from the pInfo
        // read in the constructor.
        String suggestion_ContentUrl = PPUConstants.Fetch_domainname(context).replace("/api/v1.0/", "/api/v1.1/") +
                "filecontentlist?" +
                "board_id" + "=" + board_id + "&" +
                "class_id" + "=" + class_id + "&" +
                "subject_id" + "=" + subjectId + "&" +
                "chapter_id" + "=" + chapterID + "&" +
                "cache_id" + "=" + 0 + "&" +
                "apikey" + "=" + "YOUR_API_KEY" + "&" +
                "media_type" + "=" + "video+html+pdf+webview" + "&" +
                "type" + "=" + "" + "&" +
                "user_id" + "=" + this.user_id + "&" +
                "bookmarks_data" + "=" + 0 + "&" +
                "is_login" + "=" + 1 + "&" +
                "service_type" + "=" + "learn" + "&" +
                "checksum" + "=" + checkSum + "&" +
                "app_version" + "=" + pInfo.versionName;
        Log.e("EM", "GetSuggestionContentTask content url " + suggestion_ContentUrl);
        // Fetching and parsing happen inside fetchPLT_LIST on the background thread. The returned
        // groups are kept in a field for onPostExecute, and the task's String result is always
        // null.
        model_lpt_learn_suggestion = new Model_Lpt_Updated().fetchPLT_LIST(suggestion_ContentUrl, context);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            // A null or empty topic id selects the chapter-wide path. Only the exact empty string
            // counts as missing, so a topic id made of spaces still takes the topic path.
            if(topicId !=null && ! topicId.equalsIgnoreCase("")){
                ContentDataListener.itemlistener(adaptiveReportSuggestionData());

            }
           else {
                In_setAdapter_api();
                ContentDataListener.itemlistener(contentDataArrayList);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // If either path throws, the listener still gets contentDataArrayList, which may hold
            // items added before the failure.
            ContentDataListener.itemlistener(contentDataArrayList);
        }
    }
    /**
     * Walks the fetched service groups and keeps three of them, matched by service name ignoring
     * case: the concept-learning list ("Conceptual Learning" or "Concept Learning"), the animation
     * list and the lesson data. A later group with the same name replaces an earlier one. It then
     * adds the lesson child items first and the collected media after them, so in
     * contentDataArrayList lesson children come before concept, animation and plain-lesson media.
     */
    private void In_setAdapter_api() {
        if (model_lpt_learn_suggestion != null && model_lpt_learn_suggestion.size() > 0) {
            for (int i = 0; i < model_lpt_learn_suggestion.size(); i++) {
                if (model_lpt_learn_suggestion.get(i).getServiceName().equalsIgnoreCase("Conceptual Learning") ||
                        model_lpt_learn_suggestion.get(i).getServiceName().equalsIgnoreCase("Concept Learning")) {
                    getList_contentConceptual = model_lpt_learn_suggestion.get(i)
                            .getList_contentdata();
                }
                if (model_lpt_learn_suggestion.get(i).getServiceName()
                        .equalsIgnoreCase("Animation")) {
                    getList_contentAnim = model_lpt_learn_suggestion.get(i)
                            .getList_contentdata();
                }
                if (model_lpt_learn_suggestion.get(i).getServiceName()
                        .equalsIgnoreCase("Lesson")) {
                    // A lesson group with child sub-data supplies those children. Otherwise its
                    // plain content list supplies media, like the other groups.
                    if (Util.doesCollectionContainData(model_lpt_learn_suggestion.get(i).
                            getList_chield_sub_data()))
                        getList_contentlessonchild = model_lpt_learn_suggestion.get(i).
                                getList_chield_sub_data();
                    else
                        getList_contentlesson = model_lpt_learn_suggestion.get(i)
                                .getList_contentdata();

                }
            }
            if (getList_contentConceptual != null && getList_contentConceptual.size() > 0) {
                for (int i = 0; i < getList_contentConceptual.size(); i++) {
                    mediaDataList.addAll(getList_contentConceptual.get(i).getMediaData());
                }
            }
            if (getList_contentAnim != null && getList_contentAnim.size() > 0) {
                for (int i = 0; i < getList_contentAnim.size(); i++) {
                    mediaDataList.addAll(getList_contentAnim.get(i).getMediaData());
                }
            }
            if (getList_contentlesson != null && getList_contentlesson.size() > 0) {
                for (int i = 0; i < getList_contentlesson.size(); i++) {
                    mediaDataList.addAll(getList_contentlesson.get(i).getMediaData());
                }
            }
            if ( getList_contentlessonchild!= null && getList_contentlessonchild.size() > 0) {

                for (int i = 0; i < getList_contentlessonchild.size(); i++) {

                    // Content ids become strings by concatenation with "", and each child's
                    // chapter name becomes the item title.
                    ContentData contentItem = new ContentData(""+getList_contentlessonchild.get(i).getContent_id(),
                            getList_contentlessonchild.get(i).getChapter_name(),
                            getList_contentlessonchild.get(i).getFile_type(),
                            getList_contentlessonchild.get(i).getServiceType(),
                            getList_contentlessonchild.get(i).getUrl_());
                    contentDataArrayList.add(contentItem);
                }
            }
            // Media keeps the order in which it was added above: concept content first, then
            // animation, then plain lesson content.
            if (mediaDataList.size() > 0) {
                for (int i = 0; i < mediaDataList.size(); i++) {
                    ContentData contentItem = new ContentData(""+mediaDataList.get(i).getContentId(),
                            mediaDataList.get(i).getTitle(),
                            mediaDataList.get(i).getFileType(),
                            mediaDataList.get(i).getIconPath(),
                            mediaDataList.get(i).getUrl());
                    contentDataArrayList.add(contentItem);
                }
            }
        }

    }

    /**
     * Returns a new list, so contentDataArrayList stays empty on this path. Only concept-learning
     * groups are scanned, and only content whose topic id equals topicId ignoring case contributes
     * its media; for example, topic "T1" matches content tagged "t1". Animation and lesson groups
     * are skipped, and an empty result is still passed to the listener.
     */
    private  ArrayList<ContentData> adaptiveReportSuggestionData(){
        ArrayList<ContentData> data1 = new ArrayList<>(  );

        if (model_lpt_learn_suggestion != null && model_lpt_learn_suggestion.size() > 0) {
            for (int i = 0; i < model_lpt_learn_suggestion.size(); i++) {
                if (model_lpt_learn_suggestion.get(i).getServiceName().equalsIgnoreCase("Conceptual Learning") ||
                        model_lpt_learn_suggestion.get(i).getServiceName().equalsIgnoreCase("Concept Learning")) {
                    for (Model_Content_data modelContentData : model_lpt_learn_suggestion.get(i)
                            .getList_contentdata()) {
                        if (topicId.equalsIgnoreCase( modelContentData.getTopic_id() )){
                            for (MediaData  se : modelContentData.getMediaData()){
                                ContentData contentItem = new ContentData(""+se.getContentId(),
                                        se.getTitle(),
                                        se.getFileType(),
                                        se.getIconPath(),
                                        se.getUrl());
                                data1.add(contentItem);
                            }
                        }
                    }
                }
            }
        }

        return data1;
    }
}
