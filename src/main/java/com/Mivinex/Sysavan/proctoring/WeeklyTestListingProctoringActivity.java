/*
 * Lists weekly tests by subject in a tabbed pager for proctored sessions. onCreate reads the
 * launch extras into fields (three of them static), logs a completion event when the stored
 * proctoring flags allow it, then requests the school's subject list. onSuccess(String) turns the
 * reply into the pager: it parses the JSON with Gson, finds the tab for the requested subject id
 * and builds the adapter and tabs from the subject list. The static notification listener is
 * registered through setOnNotifiListerner and cleared in onDestroy.
 */
package com.Mivinex.Sysavan.proctoring;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.Mivinex.Sysavan.permissions.AbstractPermissionActivity;
import com.Mivinex.Sysavan.proctoring.adapter.ProcTestListingPageLayoutAdapter;
import com.Mivinex.Sysavan.weeklytestschedule.model.SubjectModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.School_info;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.task.GetSubjectList;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.Objects;

public class WeeklyTestListingProctoringActivity extends AbstractPermissionActivity implements SuccessResponseDialog {

    private Gson mGson;
    private SubjectModel mSubjectModel;
    private String mSubjectId = "";
    private School_info schoolInfo;
    /**
     * These three are static, so one value is shared by every instance and outlives the activity;
     * inItView overwrites each only when its extra is present, otherwise the value from an earlier
     * launch stays.
     */
    public static String mPaperId = "";
    public static boolean mInstantTest;
    public static int mModuleMode;
    /**
     * Index of the tab opened first; it stays 0 when no subject id matches, so the pager then
     * lands on the first subject.
     */
    private int viewPagerLandingPosition;
    private String ModulePaperName;
    private SharedPreferences mPref;
    TabLayout mTlWeeklyTest;
    ViewPager mVpWeeklyTest;
    /**
     * This static listener is shared by all instances; onDestroy clears it.
     */
    public static NotifiClickListener onNotifiListerner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_test_listing_proctoring);

        Util.setOrientation(this);
        // Constructed only for its effect on this activity; the instance is not kept.
        new PreventScreenCapture(this);
        inItView();
    }


    /**
     * Each extra is read only when its key is present, so absent keys leave the defaults: an empty
     * subject id and a null school info and paper name.
     */
    private void inItView() {
        Util.setOrientation(this);
        mPref = SharedPrefrences.getPreferences(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(PPUConstants.ModuleMode)) {
                mModuleMode = bundle.getInt(PPUConstants.ModuleMode, 0);
            }

            if (bundle.containsKey("instant_test")) {
                mInstantTest = bundle.getBoolean("instant_test", false);
            }

            if (bundle.containsKey("paper_id")) {
                mPaperId = bundle.getString("paper_id");
            }

            if (bundle.containsKey("subject_id")) {
                mSubjectId = bundle.getString("subject_id");
            }

            if (bundle.containsKey("school_info")) {
                schoolInfo = (School_info) bundle.getSerializable("school_info");
            }

            if (bundle.containsKey(PPUConstants.ModulePaperName)) {
                ModulePaperName = bundle.getString(PPUConstants.ModulePaperName);
            }

            Log.d("EM", " WeeklyTestListingProctoringActivity mSubjectId  " + mSubjectId);
            Log.d("EM", " WeeklyTestListingProctoringActivity ModulePaperName  " + ModulePaperName);
            Log.d("EM", " WeeklyTestListingProctoringActivity mPaperId  " + mPaperId);
            Log.d("EM", " WeeklyTestListingProctoringActivity mInstantTest  " + mInstantTest);
            Log.d("EM", " WeeklyTestListingProctoringActivity mModuleMode  " + mModuleMode);
        }
        // Must exist before onSuccess(String) parses the subject list reply.
        mGson = new Gson();
        Util.setStatusBar(this);

        TextView tvToolBarTitle = findViewById(R.id.tv_common_toolbar_title);
        tvToolBarTitle.setText(getString(R.string.weekly_test_series));
        mTlWeeklyTest = findViewById(R.id.tl_weekly_test);
        mVpWeeklyTest = findViewById(R.id.vp_weekly_test);

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // The event check runs before the subject request, and the request depends on schoolInfo
        // read from the extras above.
        submitCompleteProctoringDetailsEvent();
        callWeeklyTestSubJectListingApi();
    }

    // Logs the event only when ID card and face ID are verified and proctoring state is "2"
    private void submitCompleteProctoringDetailsEvent() {
        // A missing key reads as an empty string, which fails its check, so no event is logged.
        if (Objects.equals(mPref.getString("STUDENT_ID_CARD_STATUS", ""), "1") &&
                Objects.equals(mPref.getString("STUDENT_FACE_ID_STATUS", ""), "1") &&
                Objects.equals(mPref.getString("PROCTORING_STATE", ""), "2")) {
            UtilCommon.logFireBaseEvents(this, "complete_proctoring_details", "", "", "");
        }
    }


    /**
     * Stores the listener in the static field, replacing any earlier one for every instance.
     */
    public static void setOnNotifiListerner(NotifiClickListener onNotifiListerner) {
        WeeklyTestListingProctoringActivity.onNotifiListerner = onNotifiListerner;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared listener so it is not kept after this activity is destroyed.
        onNotifiListerner = null;
    }

    @Override
    public View getLayoutRootView() {
        return findViewById(R.id.rl_root);
    }

    @Override
    public void onCancelSettingPermissionCall() {

    }

    /**
     * Callback type held in onNotifiListerner; it receives an int position.
     */
    public interface NotifiClickListener {
        void onNotifiClickListener(int position);
    }

    /**
     * Sends the school id, section id and section name from schoolInfo, passing this activity as
     * both the context and the SuccessResponseDialog callback. schoolInfo must have come in the
     * extras, since its getters are called here without a check.
     */
    private void callWeeklyTestSubJectListingApi() {
        Log.d("user_subect_list", "" + PPUConstants.user_subect_list);
        new GetSubjectList(WeeklyTestListingProctoringActivity.this,
                schoolInfo.getSchool_id(),
                schoolInfo.getStudent_section_id(),
                schoolInfo.getStudent_section(),
                this,
                "school_subject_list",
                "",
                "0", true,
                "10")
                .execute();
    }

    @Override
    public void onSuccess(String message, String requestTag) {

    }

    /**
     * A null message, or one that parses to no model, leaves the pager without an adapter.
     * Otherwise the pager is built even when no subject matches.
     */
    @Override
    public void onSuccess(String message) {
        if (message != null) {
            mSubjectModel = mGson.fromJson(message, SubjectModel.class);
            if (mSubjectModel != null && mSubjectModel.getSubjectList() != null) {
                // Open the pager on the subject that was passed in
                for (int i = 0; i < mSubjectModel.getSubjectList().size(); i++) {
                    // The first match wins; for example, ids "5", "9", "12" with mSubjectId "9"
                    // give landing position 1.
                    if (mSubjectModel.getSubjectList().get(i).getSubjectId().equals(mSubjectId)) {
                        this.viewPagerLandingPosition = i;
                        break;
                    }
                }
            }
            if (mSubjectModel != null) {
                createViewPager();
            }
        }
    }

    private void createViewPager() {
        // Page fragments and tab titles come from the subject list and ModulePaperName handed to
        // the adapter.
        ProcTestListingPageLayoutAdapter mProcTestListingPageLayoutAdapter = new ProcTestListingPageLayoutAdapter(getSupportFragmentManager(), mSubjectModel.getSubjectList(), ModulePaperName);
        mVpWeeklyTest.setAdapter(mProcTestListingPageLayoutAdapter);
        // Called after setAdapter so the tabs are created from the adapter's page titles.
        mTlWeeklyTest.setupWithViewPager(mVpWeeklyTest);
        // Smooth-scrolls to the tab chosen in onSuccess(String).
        mVpWeeklyTest.setCurrentItem(viewPagerLandingPosition, true);
        mVpWeeklyTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
