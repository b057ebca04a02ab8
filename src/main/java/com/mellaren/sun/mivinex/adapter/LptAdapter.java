/*
 * Binds one list row per item, showing either saved MCQ test results (when the service type is
 * "Test") or service entries whose group name matches the service type. Tapping a test row
 * broadcasts a local "FragmentCall" intent. The constructor opens a writable database from the
 * singleton helper and stores it in a static field, which the chapter query helpers then read
 * directly. getView leaves the last bound test result in a field, and the answer-counting methods
 * read that field and add to counter fields, so their totals only mean something after a Test row
 * has been bound. replaceFragment swaps the fragment shown in the hosting activity's containerMp
 * container.
 */
package com.mellaren.sun.mivinex.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mellaren.sun.mivinex.McqFragment;
import com.mellaren.sun.mivinex.R;
import com.mellaren.sun.mivinex.business.ChapterInfo;
import com.mellaren.sun.mivinex.business.ServiceInfo;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.LoliPopNewDatabaseHelperSingletonEnum;
import com.mellaren.sun.mivinex.db.LoliPopWriteHelper;
import com.mellaren.sun.mivinex.db.SchProTestDBTableEnum;
import com.mellaren.sun.mivinex.db.beans.QuizSetBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterBean;
import com.mellaren.sun.mivinex.enm.AnsStatus;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;
import com.mellaren.sun.mivinex.metadata.TestHistoryMetadata;
import com.mellaren.sun.mivinex.metadata.TestResponseAnsMetadata;
import com.mellaren.sun.mivinex.metadata.TestResultMetadata;

import java.util.ArrayList;

public class LptAdapter extends BaseAdapter {
    /**
     * Shared by every getView call: it is reset to null, then filled either with a new holder or
     * with the one tagged on the recycled view.
     */
    private Holder holder = null;
    private ArrayList<ServiceInfo> serviceArrayList;
    private String servicetype = "";
    private int showvalue = 0;
    private int position = 0;
    private int correctAnswer;
    private int wrongAnswer;
    private int attemptedQuestion;
    private int skippedQuestion;
    private Context context;
    private int totalNumberOfQuestion;
    private int totalKnowUnderProfQuestion;
    private int skillAppProf;
    private int knowUnderProf;
    private int totalSkillAppProfQuestion;
    String quizSetChapterId;
    String chapterTestRackId;
    String setId;
    int mo;
    static int percentage;
    /**
     * Static, so every adapter instance shares the connection opened by the most recent
     * constructor call.
     */
    public static SQLiteDatabase database;
    private LoliPopWriteHelper ndbHelper;
    CommentsDataSource commentdatasource;
    LoliPopCommentDataSource lolipopcommentdataSource;
    TestResultMetadata testResultMetadata;
    private LayoutInflater inflater;
    public ArrayList<QuizSetBean> quizSetArrayList;
    ArrayList<TestHistoryMetadata> testhistoryarraylist;
    ArrayList<TestResultMetadata> testresultmetadata;
    ArrayList<QuizSetChapterBean> arraylistchapterbean;
    ArrayList<ChapterInfo> chapterArrayList;
    TextView tv;
    ArrayList<TestResultMetadata> testResultMetadatasArrayList;
    ArrayList<TestResultMetadata> testHistoryMetadataArrayListArrayList;
    QuizSetChapterBean quizsetbean;
    ArrayList<QuizSetBean> quizArrayList;
    QuizSetBean quizSetBean;
    TestHistoryMetadata testResultMetadatanew;
    Fragment fragment;
    /**
     * servicetype selects the mode: "Test", compared ignoring case, makes getCount, getItem and
     * getView read testResultMetadatasArrayList; any other value makes them read serviceArrayList
     * and show only entries of that group.
     */
    public LptAdapter(Context context, ArrayList<ServiceInfo> serviceArrayList, String chapterTestRackId, String servicetype, ArrayList<TestResultMetadata> testResultMetadatasArrayList) {
        this.serviceArrayList = serviceArrayList;
        this.servicetype = servicetype;
        this.context = context;
        this.chapterTestRackId = chapterTestRackId;
        inflater = LayoutInflater.from(context);
        this.testResultMetadatasArrayList = testResultMetadatasArrayList;
        Log.e("Em", "::::::::::For Lolipop Connection :::::::::");
        ndbHelper = LoliPopNewDatabaseHelperSingletonEnum
                .getInstance(context);
        database = ndbHelper.getWritableDatabase();
    }


    @Override
    public int getCount() {
        // In Test mode the result list must not be null; in the other mode a null service list is
        // caught and counted as zero rows.
        int count = 0;
        if (servicetype.equalsIgnoreCase("Test")) {
            count = testResultMetadatasArrayList.size();
        } else {
            try {
                count = serviceArrayList.size();
            } catch (Exception e) {
                count = 0;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int i) {

        // Follows the same mode switch as getCount, so positions line up with the rows drawn.
        if (servicetype.equalsIgnoreCase("Test")) {
            return testResultMetadatasArrayList.get(i);
        } else {
            return serviceArrayList.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // A row view is inflated only when no recycled view is passed in. The attempts field is
        // hidden from the start because no branch below shows it.
        holder = null;
        if (view == null) {
            holder = new Holder();
            view = inflater.inflate(R.layout.row_test_chapterwise_child, viewGroup, false);
            holder.txtServiceName = (TextView) view.findViewById(R.id.txtServiceNameInRowTestChapterWiseChild);
            holder.txtTime = (TextView) view.findViewById(R.id.txtTimeInRowTestChapterWiseChild);
            holder.row_test_chapterwise_child = (LinearLayout) view.findViewById(R.id.linearmcq);
            holder.txtTime.setGravity(Gravity.LEFT);
            holder.txtNoOfAttempt = (TextView) view.findViewById(R.id.txtNoOfAttemptInRowTestChapterWiseChild);
            holder.txtNoOfAttempt.setVisibility(View.GONE);
            holder.txtStatus = (TextView) view.findViewById(R.id.txtStatusInRowTestChapterWiseChild);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if (servicetype.equalsIgnoreCase("Test")) {
            // The tap listener is attached only in Test mode; it sends the row position and rack
            // id through LocalBroadcastManager, so the receiver for "FragmentCall" in this process
            // gets them along with the target fragment name.
            holder.row_test_chapterwise_child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("view clicked");
                    Intent intent = new Intent("FragmentCall");
                    intent.putExtra("position", position);
                    intent.putExtra("subjectName", "");
                    intent.putExtra("Rackid", chapterTestRackId);
                    intent.putExtra("FragmentName", "TestResultTabularFragment");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            });
        }
        // Any exception while binding, such as a too-short time string, is printed, and the view
        // is returned showing whatever the recycled row already held.
        try {
        //Set Data In Holder
        if ("Test".equalsIgnoreCase(servicetype)) {
            testResultMetadata = testResultMetadatasArrayList.get(position);
            // A result with an empty time-taken string is drawn as a blank row rather than
            // removed, so it still counts toward getCount.
            if (!testResultMetadata.getUserTimeTaken().equalsIgnoreCase("")) {
                Log.e("Em ", "Test data" + testResultMetadata.getSetStatus());
                holder.txtServiceName.setVisibility(View.VISIBLE);
                holder.txtTime.setVisibility(View.VISIBLE);
                holder.txtStatus.setVisibility(View.VISIBLE);
                holder.txtServiceName.setText(Constants_Hindi.txt_mcq_report);
                holder.txtTime.setText(testResultMetadata.getUserTimeTaken() + " min");
                holder.txtTime.setGravity(Gravity.RIGHT);
                holder.txtStatus.setText(testResultMetadata.getSetSittingTime());
                holder.txtStatus.setGravity(Gravity.LEFT);
            } else {
                holder.txtNoOfAttempt.setVisibility(View.GONE);
                holder.txtServiceName.setVisibility(View.GONE);
                holder.txtTime.setVisibility(View.GONE);
                holder.txtStatus.setVisibility(View.GONE);
            }
        } else {
            // Entries of other groups stay in the list and are only hidden, so every service entry
            // takes a row slot.
            if (serviceArrayList.get(position).getGroupName().equalsIgnoreCase(servicetype)) {
                holder.txtNoOfAttempt.setVisibility(View.GONE);
                holder.txtServiceName.setVisibility(View.VISIBLE);
                holder.txtTime.setVisibility(View.VISIBLE);
                holder.txtStatus.setVisibility(View.VISIBLE);
                holder.txtServiceName.setText(serviceArrayList.get(position).getServiceName());
                // substring(3) drops the first three characters, so a total time of "01:30:00" is
                // shown as "30:00 min"; a string shorter than three characters throws and is
                // caught below.
                holder.txtTime.setText(serviceArrayList.get(position).getTotalTime().substring(3) + " min");
                holder.txtTime.setGravity(Gravity.RIGHT);
                holder.txtStatus.setText(serviceArrayList.get(position).getTotalSitting() + "");
                holder.txtStatus.setGravity(Gravity.LEFT);
                System.out.println("Service name in expendable list::::" + serviceArrayList.get(position).getServiceName());
                System.out.println("time in expendable list::::" + serviceArrayList.get(position).getTotalTime().substring(3));
                System.out.println("Sitting in expendable list::::" + serviceArrayList.get(position).getTotalSitting());
                System.out.println("service size in expendable list::::" + serviceArrayList.size());
            } else {
                holder.txtNoOfAttempt.setVisibility(View.GONE);
                holder.txtServiceName.setVisibility(View.GONE);
                holder.txtTime.setVisibility(View.GONE);
                holder.txtStatus.setVisibility(View.GONE);
            }
        }

    } catch (Exception e){
        e.printStackTrace();
    }
        return view;
    }

    /**
     * Looks up every quiz-set-chapter row for the given chapter id and appends the stored result
     * of each set to testresultmetadata; column 0 is read as the quiz-set-chapter id and column 1
     * as the set id.
     */
    private void getMaxPercentage(String chapterName) {
        lolipopcommentdataSource = new LoliPopCommentDataSource(context);
        try {
            Cursor cursor_chapter = database.query(
                    "quiz_set_chapter", null,
                    SchProTestDBTableEnum.quizSetChapterColoumnArgs.BOARD_CLASSS_SUBJECT_CHAPTER_ID
                            + "=?", new String[]{chapterName}, null, null, null);
            if (cursor_chapter != null && cursor_chapter.getCount() > 0) {
                // moveToNext before each read steps from the before-first position onto row i, so
                // exactly getCount rows are read.
                for (int i = 0; i < cursor_chapter.getCount(); i++) {
                    cursor_chapter.moveToNext();
                    quizSetChapterId = cursor_chapter.getString(0);
                    setId = cursor_chapter.getString(1);
                    lolipopcommentdataSource.getChapterTestResult(quizSetChapterId, setId, APIConstant.licenceid);
                    testresultmetadata.add(lolipopcommentdataSource.getChapterTestResult(quizSetChapterId, setId, APIConstant.licenceid));
                    Log.e("Em", "testresultmetadata " + testresultmetadata);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the entries whose group name equals the service type when groupPosition is 0 or 1,
     * an empty list for any other position, and null when the source list is null or empty.
     */
    private ArrayList<ServiceInfo> getFilteredList(int groupPosition) {
        if (this.serviceArrayList != null && this.serviceArrayList.size() > 0) {
            ArrayList<ServiceInfo> filteredList = new ArrayList<>();
            for (ServiceInfo info : serviceArrayList) {
                Log.d("getFilteredList--", "service name--" + info.getGroupName());
                Log.d("getFilteredList--", "group pos--" + groupPosition);
                if (groupPosition == 0 && info.getGroupName().equalsIgnoreCase(servicetype)) {
                    filteredList.add(info);
                }
                if (groupPosition == 1 && info.getGroupName().equalsIgnoreCase(servicetype)) {

                    System.out.println("time==1=" + info.getTotalTime());
                    System.out.println("sitting==1=" + info.getTotalSitting());
                    filteredList.add(info);
                }
            }
            return filteredList;
        }
        return null;
    }

    /**
     * Caches the row's child views in the view tag, so findViewById runs only when a row is first
     * inflated.
     */
    static class Holder {

        private TextView txtServiceName;
        private TextView txtTime;
        private TextView txtNoOfAttempt;
        private TextView txtStatus;
        private LinearLayout row_test_chapterwise_child;
    }

    /**
     * Walks the responses of the result last bound in getView and adds to the counter fields
     * without resetting them, so a later call adds onto earlier totals. Any status other than
     * Right counts as wrong. For example, one Right answer with the knowledge flag, one Right
     * answer with the skill flag and one answer with another status give correctAnswer 2,
     * wrongAnswer 1, knowUnderProf 1 and skillAppProf 1, with one question in each category total.
     */
    public void getRightAndWrongAnswer() {
        System.out.println("getRightAndWrongAnswer");
        for (int i = 0; i < testResultMetadata.getResponse().size(); i++) {

            AnsStatus ansStatus = testResultMetadata.getResponse().get(i).getAnsStatus();
            if (testResultMetadata.getResponse().get(i)
                    .getKnowledgeAndUnderstandingQuestion() == 1) {
                ++totalKnowUnderProfQuestion;
            }
            if (testResultMetadata.getResponse().get(i)
                    .getSkillAndApplicationProQuestion() == 1) {
                ++totalSkillAppProfQuestion;
            }
            if (ansStatus == AnsStatus.Right) {
                ++correctAnswer;
                if (testResultMetadata.getResponse().get(i)
                        .getKnowledgeAndUnderstandingQuestion() == 1) {
                    ++knowUnderProf;
                }
                if (testResultMetadata.getResponse().get(i)
                        .getSkillAndApplicationProQuestion() == 1) {
                    ++skillAppProf;
                }
            } else {
                ++wrongAnswer;
            }

        }
    }


    /**
     * Counts only the Right responses of the given result, in a local variable, and leaves the
     * counter fields untouched, so repeated calls return the same number.
     */
    public int getRightAndWrongAnswer(TestResultMetadata testResultMetadata) {
        int correctAnswer = 0;
        for (int i = 0; i < testResultMetadata.getResponse().size(); i++) {

            AnsStatus ansStatus = testResultMetadata.getResponse().get(i).getAnsStatus();
            if (ansStatus == AnsStatus.Right) {
                ++correctAnswer;
            }

        }
        return correctAnswer;
    }


    /**
     * Reads the same last-bound result. A user answer of "NA" or "notanswered" in any case, or an
     * empty string, counts as skipped; anything else counts as attempted. Both are added onto
     * earlier totals.
     */
    public void getTotalAttemptedAndSkippedQuestion() {
        System.out.println("total attempt and skipped ques called");
        for (int j = 0; j < testResultMetadata.getResponse()
                .size(); j++) {
            String userAns = testResultMetadata.getResponse().get(j)
                    .getUserAns();
            if (userAns.equalsIgnoreCase("NA")
                    || userAns.equalsIgnoreCase("notanswered")
                    || userAns.length() == 0) {
                ++skippedQuestion;
            } else {
                ++attemptedQuestion;
            }
        }
    }

    public interface AdapterCallback {
        void onMethodCallback();
    }

    public interface OnNotificationClickListener {
        void onNotificationClick(int position);
    }

    public TestHistoryMetadata testHistoryMetadata;

    /**
     * Builds a fresh history object for a chapter, where each matching quiz-set-chapter row adds
     * one stored result looked up by its quiz-set-chapter id and set id. The result list is
     * attached only when at least one row matches, so for an unknown chapter the returned object
     * gets no list from here. The cursor is closed in finally even when a lookup throws.
     */
    public TestHistoryMetadata getTestResult(String chapterId) {
        Log.e("Em", "getTestResult chapter id--" + chapterId);
        TestHistoryMetadata testHistoryMetadata = new TestHistoryMetadata();
        testHistoryMetadataArrayListArrayList = new ArrayList<TestResultMetadata>();
        Cursor cursor_chapter = null;
        try {
            cursor_chapter = database.query(
                    "quiz_set_chapter", null,
                    SchProTestDBTableEnum.quizSetChapterColoumnArgs.BOARD_CLASSS_SUBJECT_CHAPTER_ID
                            + "=?", new String[]{chapterId}, null, null, null);
            if (cursor_chapter != null && cursor_chapter.getCount() > 0) {
                for (int i = 0; i < cursor_chapter.getCount(); i++) {
                    cursor_chapter.moveToNext();
                    // The name depends only on chapterId, so setting it on every row leaves the
                    // same value.
                    testHistoryMetadata.setChapterName(commentdatasource.getSubjectNameAndChapterNameByChapterID(chapterId));
                    quizSetChapterId = cursor_chapter.getString(0);
                    setId = cursor_chapter.getString(1);
                    Log.e("Em", "quizSetChapterId " + quizSetChapterId);
                    testHistoryMetadataArrayListArrayList.add(commentdatasource.getChapterTestResult(quizSetChapterId, setId));
                    Log.e("Em", "testHistoryMetadataArrayListArrayList " + testHistoryMetadataArrayListArrayList);
                }
                testHistoryMetadata.setTestResultMetadataArrayList(testHistoryMetadataArrayListArrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor_chapter != null) {
                cursor_chapter.close();
            }
        }
        return testHistoryMetadata;

    }

    /**
     * Reads set_status of the chapter's most recent MCQ set, taking the row with the highest
     * set_id, and turns it into an int through getLevelStatus.
     */
    private int getPercentage(String chapterID) {
        // Escape quotes so the chapter id cannot break out of the SQL literal
        String query = "SELECT set_status FROM quiz_set where chapter_id ='" + String.valueOf(chapterID).replace("'", "''") + "' AND test_type = 'MCQ' order by set_id desc limit 1";
        CommentsDataSource dataSource = new CommentsDataSource(context, query, "quiz_set");
        // The data source is opened and closed within this call, around the single lookup.
        dataSource.open();
        int percentage = dataSource.getLevelStatus(query);
        dataSource.close();
        return percentage;
    }

    /**
     * The context must be a FragmentActivity, or the cast throws ClassCastException. The fragment
     * currently in containerMp is removed and replaced in one transaction, which goes on the back
     * stack so Back restores the earlier screen. commitAllowingStateLoss lets the commit run even
     * after the activity state is saved, but the change can then be lost if the activity is
     * recreated.
     */
    public void replaceFragment(McqFragment mcqFragment, String tag) {

        FragmentManager fragmentManager = ((FragmentActivity) context)
                .getSupportFragmentManager();
        FragmentTransaction FT = fragmentManager
                .beginTransaction();

        FT.remove(fragmentManager
                .findFragmentById(R.id.containerMp));

        FT.replace(R.id.containerMp, mcqFragment);
        FT.addToBackStack(null);
        FT.commitAllowingStateLoss();
    }

}
