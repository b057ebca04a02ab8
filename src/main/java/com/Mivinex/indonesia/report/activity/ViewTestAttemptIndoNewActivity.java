/*
 * Shows a user's attempted tests in three tabs (chapter, concept and multiple-chapter) and loads
 * the test lists that fill them. onCreate binds the views, reads stored ids from preferences and
 * clears the static lists left from a previous visit. It then takes one of three sources: the
 * local quiz database when a license is active and report mode is "0", the server when online, or
 * the cached JSON when offline. Server and cache results both go through onApiSuccess, which
 * publishes the lists in static fields and sends the "sendChapterTestData" broadcast. The tab
 * fragments are created before any data arrives.
 */
package com.Mivinex.indonesia.report.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.Mivinex.indonesia.report.ChapterTest;
import com.Mivinex.indonesia.report.ChapterTestList;
import com.Mivinex.indonesia.report.ConceptTest;
import com.Mivinex.indonesia.report.MultipleChapterTest;
import com.Mivinex.indonesia.report.MultipleChapterTestList;
import com.Mivinex.indonesia.report.QuickTestList;
import com.Mivinex.indonesia.report.ReportListNew;
import com.mellaren.sun.mivinex.business.BusinessUtility;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.beans.QuizSetBean;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.TextUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewTestAttemptIndoNewActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.img_back)  ImageView img_back;
    @BindView(R.id.header_text)  TextView header_text;
    @BindView(R.id.header_text2)  TextView header_text2;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Defaults stay in place unless preferences hold a non-empty value. When boardId and classId
     * are both "0" they trigger the fallback in getReportForServer, and subject_id keys the
     * offline cache.
     */
    String subject_id = "453267";
    String boardId = "0";
    String classId = "0";
    String chapter_id = "0";
    String topic_id = "0";
    String user_id = "";
    List<String> test_list;
    /**
     * These static lists carry results to the tab fragments after the broadcast; onCreate clears
     * them and onApiSuccess replaces them.
     */
    public static List<ChapterTestList> testList;
    public static List<QuickTestList> quickTestLists;
    public static List<MultipleChapterTestList> mct;
    Context _context;
    SharedPreferences pref;
    private Dialog dialog;
    String subjectName = "Attempted Test";
    /**
     * Filled only in the licensed branch, from the local database.
     */
    ArrayList<QuizSetBean> quizList;
    @Override
    protected void onResume() {
        super.onResume();
    }
    public ViewTestAttemptIndoNewActivity() {
        test_list = new ArrayList<>();
    }

    private void setonClick() {
        img_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _context = this;

        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_view_test_attempt_new);
        // Constructed only for its side effect on this context; the instance is not kept.
        new PreventScreenCapture(_context);

        Util.setStatusBarGradiant(this);
        // Binding must precede setonClick and every view access below, since the annotated fields
        // are null until bound.
        ButterKnife.bind(this);
        setonClick();

        // Must run before getReportForServer, which reads user_id, boardId and classId from these
        // fields.
        getSharedPrefrencedata();
        PPUConstants.selected_filter.clear();
        PPUConstants.selected_filter_level.clear();

        // Clearing stale lists from an earlier visit keeps the fragments from showing old results
        // before the new load finishes.
        if (ViewTestAttemptIndoNewActivity.quickTestLists != null && ViewTestAttemptIndoNewActivity.quickTestLists.size() > 0) {
            ViewTestAttemptIndoNewActivity.quickTestLists.clear();
        }

        if (ViewTestAttemptIndoNewActivity.testList != null && ViewTestAttemptIndoNewActivity.testList.size() > 0) {
            ViewTestAttemptIndoNewActivity.testList.clear();
        }
        if (ViewTestAttemptIndoNewActivity.mct != null && ViewTestAttemptIndoNewActivity.mct.size() > 0) {
            ViewTestAttemptIndoNewActivity.mct.clear();
        }

        Bundle bundle = getIntent().getExtras();
        // The "subject_name" extra is optional; without it the header keeps "Attempted Test".
        if (bundle != null && bundle.containsKey("subject_name")) {
            subjectName = bundle.getString("subject_name");
        }
        header_text2.setText(subjectName);
        header_text.setText(Constants.attempedTest);
        // The tabs exist before the data does; they are filled after onApiSuccess fires the
        // broadcast.
        setupViewPager(viewPager,dialog);

        if (Constants.isLicenseActivated==1 && PPUConstants.REPORT_MODE.equalsIgnoreCase("0")) {
            BusinessUtility businessUtility=new BusinessUtility(_context);
            quizList = businessUtility.getRecentlyTakenTest(Constants.licenseId, GlobalAppClass.studentSessionBean.getSelected_class_id(), getIntent().getStringExtra("subject_id"));

            // Each pass overwrites subjectName, so it ends with the title looked up for the last
            // bean; an empty quizList leaves it unchanged.
            for (QuizSetBean sets : quizList) {
                String subjectIdTest = sets.getSubjectId();
                CommentsDataSource commentsDataSource = new CommentsDataSource(this);
                String title = commentsDataSource.getSubjectNameAndChapterNameByChapterID(subjectIdTest);
                subjectName = title;
            }
        }else if (Check_Connection.checkingMyNetworkConncetion(_context)) {
            // The dialog is hidden again by onResponse, onFailure, or the catch below.
            dialog=Util.CustomIndoProgress(this);
            try {
                getReportForServer();
            } catch (NumberFormatException e) {
                Util.hideProgressDialog(dialog);
                e.printStackTrace();
            }
        } else {
            LicenseDbManager data = new LicenseDbManager(this);
            // Reads the JSON that onResponse stored under the same boardId, classId and
            // subject_id.
            String response= data.getTestListJsonData(boardId, classId, subject_id);
            if (!TextUtils.isEmpty(response)) {
                ReportListNew reportList =new Gson().fromJson(response,ReportListNew.class);
                onApiSuccess(reportList);
            }else {
                PPUConstants.noConnection(this);
            }
        }

        test_list.add(Constants.mcq1);
        test_list.add(Constants.mcq2);
        test_list.add(Constants.mcq3);
        test_list.add(Constants.emAdaptive);


    }


    private void setupViewPager(ViewPager viewPager,Dialog dialog) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ChapterTest(), Constants.chapterTest);
        adapter.addFragment(new ConceptTest(), Constants.ConceptTest);
        adapter.addFragment(new MultipleChapterTest(),Constants.mct);
        viewPager.setAdapter(adapter);
        // With three pages and a limit of 3, all three fragments stay instantiated whichever tab
        // is shown.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0, true);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(viewPager);
    }


    private void getReportForServer() {
        ApiInterface apiService =
                ApiClient.getClient(this).create(ApiInterface.class);
        String userId=this.user_id;
        String subjectId=PPUConstants.subjectId;
        String mtype="1";
        String hashKey="test_list_all";
        String jsonToken="YOUR_JSON_TOKEN";

        // Fall back to default board and class when none is stored
        if (boardId.equalsIgnoreCase("0") && classId.equalsIgnoreCase("0")){
            boardId = "443";
            classId = "497526";
        }

        // The fields are joined with ":" in this fixed order and the salt is appended last; the
        // MD5 of that string is sent as appKey, so reordering or changing any part gives a
        // different key.
        String request = userId+":"+classId+":"+subjectId+":"+mtype+":"+hashKey+":"+jsonToken+":"+boardId+":"+PPUConstants.SALT;
        String appKey = WebUtils.getMD5EncryptedString(request);

        // userId, classId, mtype and boardId go through Integer.parseInt, so each must be a
        // decimal integer string.
        Call<ReportListNew> call = apiService.getAllTestList(Integer.parseInt(userId),Integer.parseInt(classId),subjectId,Integer.parseInt(mtype),hashKey,jsonToken,Integer.parseInt(boardId),appKey);
        call.enqueue(new Callback<ReportListNew>() {
            @Override
            public void onResponse(Call<ReportListNew>call, Response<ReportListNew> response) {
                Util.hideProgressDialog(dialog);
                ReportListNew reportList;
                System.out.println("ViewTestAttemptIndoNewActivity.onResponse request "+call.request().url());
                System.out.println("ViewTestAttemptIndoNewActivity.onResponse body "+response.body());
                // The session popup appears only when status and session_out are both 0, sessions
                // are enabled and no popup has been shown yet. Setting the flag first blocks a
                // second popup from later responses.
                if (response.body()!=null && response.body().getStatus() == 0 && response.body().getSession_out() == 0 && PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN){
                    PPUConstants.SESSION_POP_UP_SHOWN = true;
                    SessionFragment sessionFragment = new SessionFragment();
                    sessionFragment.setCancelable(false);
                    sessionFragment.show(getSupportFragmentManager(),sessionFragment.getTag());
                }
                // Any non-null body is cached and applied, even one that triggered the session
                // popup.
                if (response.body()!=null){
                    reportList = response.body();
                    LicenseDbManager data = new LicenseDbManager(ViewTestAttemptIndoNewActivity.this);
                    data.insertOrUpdateTestListJson(boardId, classId, subject_id, new Gson().toJson(response.body()));
                    onApiSuccess(reportList);

                }
            }

            @Override
            public void onFailure(Call<ReportListNew> call, Throwable t) {
                Util.hideProgressDialog(dialog);
            }
        });
    }

    /**
     * The new ArrayList assigned to testList and quickTestLists is replaced at once, so both
     * reference the body's own lists. mct instead gets a copy of the body's list.
     */
    private void onApiSuccess(ReportListNew body) {
        ViewTestAttemptIndoNewActivity.testList = new ArrayList<>();
        ViewTestAttemptIndoNewActivity.testList = body.getTestList();

        ViewTestAttemptIndoNewActivity.quickTestLists = new ArrayList<>();
        ViewTestAttemptIndoNewActivity.quickTestLists = body.getQuickTest();

        ViewTestAttemptIndoNewActivity.mct = new ArrayList<>(body.getMct());
        // Receivers get only the action string and must read the static lists themselves.
        broadcastFire("sendChapterTestData");
    }


    /**
     * Fragments and titles sit in parallel lists indexed by page position. All adds happen before
     * setAdapter in setupViewPager, so getCount stays fixed afterwards.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
        @Override
        public int getCount() {
            return mFragmentList.size();
        }
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void getSharedPrefrencedata() {
        try {
            pref = SharedPrefrences.getPreferences(_context);
            // An absent key yields the "" default, which the equality test rejects, so only
            // non-empty stored values replace the field defaults.
            if (pref.getString(PPUConstants.USER_BOARD_ID, "") != null & !pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("")) {
                boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            }
            if (pref.getString(PPUConstants.USER_CLASS_ID, "") != null & !pref.getString(PPUConstants.USER_CLASS_ID, "").equalsIgnoreCase("")) {
                classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            }
            if (pref.getString(PPUConstants.USER_SUBJECT_ID, "") != null & !pref.getString(PPUConstants.USER_SUBJECT_ID, "").equalsIgnoreCase("")) {
                subject_id = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
            }
            if (pref.getString(PPUConstants.USER_CHAPTER_ID, "") != null & !pref.getString(PPUConstants.USER_CHAPTER_ID, "").equalsIgnoreCase("")) {
                chapter_id = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
            }
            if (pref.getString(PPUConstants.USER_TOPIC_ID, "") != null & !pref.getString(PPUConstants.USER_TOPIC_ID, "").equalsIgnoreCase("")) {
                topic_id = pref.getString(PPUConstants.USER_TOPIC_ID, "");
            }
            if (pref.getString(PPUConstants.USERID, "") != null & !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
                user_id = pref.getString(PPUConstants.USERID, "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends an intent carrying only the action, with no extras or target component.
     */
    public void broadcastFire(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        sendBroadcast(intent);
    }
}
