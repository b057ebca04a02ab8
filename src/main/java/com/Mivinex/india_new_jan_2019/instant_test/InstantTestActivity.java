/*
 * Shows the subject tabs for an instant or chapter test. Setup reads the launching intent's extras
 * for module mode, test flag, paper and subject ids, subject list and test name. It then sets the
 * toolbar title, records the module kind in PPUConstants.assestmentModule and starts
 * GetSubjectListApi. onSuccess(String) parses a subject-list JSON reply into a SubjectModel and
 * builds a ViewPager of per-subject pages that opens on the requested subject. A separate
 * AsyncTask path posts a checksummed test_subject_list request and parses its live_test array into
 * W_Test_Detail items.
 */
package com.Mivinex.india_new_jan_2019.instant_test;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.Mivinex.Sysavan.permissions.AbstractPermissionActivity;
import com.Mivinex.Sysavan.weeklytestschedule.model.SubjectModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.School_info;
import com.Mivinex.india_new_jan_2019.instant_test.adapter.InstantPageLayoutAdapter;
import com.Mivinex.india_new_jan_2019.instant_test.api.GetSubjectListApi;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Model_W_TestList;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.W_Test_Detail;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstantTestActivity extends AbstractPermissionActivity implements SuccessResponseDialog {

    private Dialog dialog;
    private SharedPreferences mPref;
    /**
     * True selects the instant-test title and module tag; false, or a missing extra, selects
     * chapter test.
     */
    public boolean mInstantTest;
    /**
     * Passed unchanged to the page adapter; stays 0 when the extra is absent.
     */
    public int mModuleMode;
    private String test_module_name;
    /**
     * Sent as subject_list in the request body; null when no extra supplied it.
     */
    private String subject_list;
    /**
     * Index of the subject whose id matches mSubjectId; stays 0 when none matches, so the pager
     * opens on the first tab.
     */
    private int viewPagerLandingPosition;
    /**
     * Empty by default, so with no subject_id extra no subject matches and the first tab is used.
     */
    private String mSubjectId = "";
    /**
     * Given both to the subject-list request and to the page adapter, so every tab refers to the
     * same paper.
     */
    public String mPaperId = "";
    private SubjectModel mSubjectModel;
    private Gson mGson;

    TabLayout mTlWeeklyTest;

    ViewPager mVpWeeklyTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_test);
        inItView();
    }

    /**
     * Must run after setContentView, because it looks up the toolbar title, tab layout and pager
     * by id. Each extra is read only if its key is present, so absent keys keep the field
     * defaults.
     */
    private void inItView() {
        Util.setOrientation(this);
        Util.setStatusBarTranslucent(this);
        mGson = new Gson();
        mPref = SharedPrefrences.getPreferences(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(PPUConstants.ModuleMode)) {
                mModuleMode = extras.getInt(PPUConstants.ModuleMode, 0);
            }
            if (extras.containsKey("instant_test")) {
                mInstantTest = extras.getBoolean("instant_test", false);
            }

            if (extras.containsKey("paper_id")) {
                mPaperId = extras.getString("paper_id");
            }
            if (extras.containsKey("subject_id")) {
                mSubjectId = extras.getString("subject_id");
            }
            if (extras.containsKey("subject_list")) {
                subject_list = extras.getString("subject_list");
            }
            if (extras.containsKey("test_name")) {
                test_module_name = extras.getString("test_name");
            }

            if (extras.containsKey("school_info")) {
                School_info serializable = (School_info) extras.getSerializable("school_info");
            }

            Log.d("EM", " InstantTestActivity mSubjectId " + mSubjectId);
            Log.d("EM", " InstantTestActivity mPaperId " + mPaperId);
            Log.d("EM", " InstantTestActivity test_name " + test_module_name);
            Log.d("EM", " InstantTestActivity mModuleMode " + mModuleMode);
        }
        // The module tag stored here is what InstantTestReviewActivity later checks to choose its
        // title.
        if (mInstantTest) {
            TextView title = (TextView) findViewById(R.id.tv_common_toolbar_title);
            title.setText("Instant Test");
            PPUConstants.assestmentModule = "instant";
        } else {
            TextView title = (TextView) findViewById(R.id.tv_common_toolbar_title);
            title.setText("Chapter Test");
            PPUConstants.assestmentModule = "chapter";
        }

        mTlWeeklyTest = findViewById(R.id.tl_weekly_test);
        mVpWeeklyTest = findViewById(R.id.vp_weekly_test);

        findViewById(R.id.iv_back).setOnClickListener(v -> {
            onBackPressed();
        });

        callWeeklyTestSubJectListingApi();
    }

    /**
     * The activity is passed in as a SuccessResponseDialog; onSuccess(String) is where a
     * subject-list JSON string is turned into the pager.
     */
    private void callWeeklyTestSubJectListingApi() {
        Log.d("user_subect_list", "" + PPUConstants.user_subect_list);
        new GetSubjectListApi(this, "", "", "", this, "school_subject_list", "", "0", true, mPaperId).execute();
    }

    @Override
    public void onSuccess(String response1, String response2) {

    }

    @Override
    public void onCancelSettingPermissionCall() {

    }

    /**
     * Parses the reply with Gson and picks the first subject whose id equals mSubjectId. For
     * example, with ids ["5", "8", "12"] and mSubjectId "8", the landing position becomes 1. A
     * null string does nothing.
     */
    @Override
    public void onSuccess(String object) {
        if (object != null) {
            mSubjectModel = mGson.fromJson(object, SubjectModel.class);
            if (mSubjectModel != null && mSubjectModel.getSubjectList() != null)
                for (int i = 0; i < mSubjectModel.getSubjectList().size(); i++) {
                    // String equals is case-sensitive, and the break stops at the first match, so
                    // duplicate ids land on the earlier tab.
                    if (mSubjectModel.getSubjectList().get(i).getSubjectId().equals(mSubjectId)) {
                        viewPagerLandingPosition = i;
                        break;
                    }
                }
            if (mSubjectModel != null)
                createViewPager();
        }
    }

    /**
     * Runs only once mSubjectModel is set. setupWithViewPager follows setAdapter so the tab layout
     * can take one tab per adapter page. setCurrentItem then scrolls smoothly to the landing
     * index.
     */
    private void createViewPager() {


        InstantPageLayoutAdapter viewPagerAdapter =
                new InstantPageLayoutAdapter(getSupportFragmentManager(), mSubjectModel.getSubjectList(), mPaperId, test_module_name, mModuleMode);

        mVpWeeklyTest.setAdapter(viewPagerAdapter);
        mTlWeeklyTest.setupWithViewPager(mVpWeeklyTest);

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

    /**
     * Overrides the base class hook with this layout's root view.
     */
    @Override
    public View getLayoutRootView() {
        return findViewById(R.id.rl_root);
    }

    /**
     * Starts the live-test request only when Check_Connection reports a network; otherwise it
     * shows a long toast with the shared offline message and sends nothing.
     */
    private void api_call() {
        if (Check_Connection.isNetworkConnected(InstantTestActivity.this)) {
            WeekLyTest_List weekLyTest_list = new WeekLyTest_List();
            weekLyTest_list.execute();
        } else {
            Toast.makeText(InstantTestActivity.this, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * One-shot task in three steps. The pre step shows a progress dialog. The background step
     * builds and posts the request and stores the raw reply in response1 instead of returning it.
     * The post step hides the dialog and parses response1 into al_liveTest.
     */
    private class WeekLyTest_List extends AsyncTask<String, Void, String> {
        ArrayList<W_Test_Detail> al_liveTest;
        String response1 = "";

        WeekLyTest_List() {
            al_liveTest = new ArrayList<>();
        }

        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Stored in the activity's dialog field so onPostExecute can hide it; a failure
                // here is only printed.
                dialog = Util.CustomIndoProgress(InstantTestActivity.this);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        protected String doInBackground(String... strArr) {
            JSONObject submit_data_object;
            String USER_CLASS_ID = mPref.getString(PPUConstants.USER_CLASS_ID, "");
            // Copies the board and class ids from preferences into global fields that
            // submit_data_object reads, so these assignments must come before that call.
            PPUConstants.board_idd = mPref.getString(PPUConstants.USER_BOARD_ID, "");
            PPUConstants.class_idd = mPref.getString(PPUConstants.USER_CLASS_ID, "");

            LogEm.e("EM", ":::::::::CLass Id and Board Id::::::::::" + PPUConstants.class_idd + "::::::" + PPUConstants.board_idd);

            // The checksum input joins with colons the user id, the literal 2, the board id, the
            // class id, the action name, the literal 10 and two salt strings. It is upper-cased
            // and then hashed. The same student type 2, action and paper type 10 are also sent in
            // the body built below.
            String md5EncryptedString = WebUtils.getMD5EncryptedString((mPref.getString(PPUConstants.USERID, "") + ":2:" + PPUConstants.board_idd + ":" + PPUConstants.class_idd + ":test_subject_list:10:" + PPUConstants.SALT_EMSCC_DASHBOARD + ":CHECKSUM_SALT_PLACEHOLDER").toUpperCase());


            String weekly_test_dup = PPUConstants.WEEKLY_TEST_URL_V2;
            submit_data_object = submit_data_object(md5EncryptedString
                    , mPref.getString(PPUConstants.USERID, ""), "2", "dashboard", "10");
            Log.e("weekly_post_request", "weekly_post_request:::" + submit_data_object);
            // Blocking POST on the worker thread. doInBackground returns null, so onPostExecute
            // reads response1 and ignores its own argument.
            response1 = WebUtils.getPostResponce_dup(InstantTestActivity.this, submit_data_object, weekly_test_dup);
            Log.e("weekly_response11 ", response1);
            Log.e("weekly_response2 ", weekly_test_dup);
            Log.e("weekly_response13 ", String.valueOf(submit_data_object));
            return null;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                Util.hideProgressDialog(dialog);
                // A null or empty reply skips parsing. Any JSON error is caught below and only
                // printed, and al_liveTest keeps whatever was added before the failure.
                if (response1 != null && response1.length() > 0) {

                    JSONObject res_obj = new JSONObject(response1);

                    Model_W_TestList response = new Model_W_TestList();

                    // optString gives an empty string for missing keys, so absent fields never
                    // throw.
                    response.setUser_id(res_obj.optString("user_id"));
                    response.setTest_status(res_obj.optString("test_status"));
                    response.setTest_message(res_obj.optString("test_message"));

                    // getJSONArray throws if live_test is present but not an array; the outer
                    // catch absorbs that.
                    if (res_obj.has("live_test")) {
                        JSONArray jsArray_live_test = res_obj.getJSONArray("live_test");

                        if (jsArray_live_test != null && jsArray_live_test.length() > 0) {

                            JSONObject object;

                            for (int i = 0; i < jsArray_live_test.length(); i++) {
                                object = jsArray_live_test.getJSONObject(i);
                                W_Test_Detail detail = new W_Test_Detail();

                                detail.setSubject_name(object.optString("subject_name"));
                                detail.setColor_code(object.optString("color_code"));
                                detail.setSubject_icon(object.optString("subject_icon"));
                                detail.setTest_type_id(object.optString("test_type_id"));
                                detail.setSubject_id(object.optString("subject_id"));

                                al_liveTest.add(detail);
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-reads subject_list from the current intent before building the body. board_id and
     * class_id come from the global fields that doInBackground sets just before the call, so they
     * are empty or old if this runs first.
     */
    public JSONObject submit_data_object(String checksum, String student_id, String student_type, String type, String paperType) {
        JSONObject jsonObject = new JSONObject();

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (this.getIntent().getExtras().containsKey("subject_list")) {
                if (this.getIntent().getExtras().containsKey("subject_list"))
                    subject_list = this.getIntent().getExtras().getString("subject_list");
            }
        }

        try {

            jsonObject.put("student_id", student_id);
            jsonObject.put("student_type", student_type);
            jsonObject.put("board_id", PPUConstants.board_idd);
            jsonObject.put("class_id", PPUConstants.class_idd);
            jsonObject.put("action", "test_subject_list");
            jsonObject.put("paper_type", paperType);
            jsonObject.put("subject_list", subject_list);
            jsonObject.put("language_code", PPUConstants.languageCode_new);
            jsonObject.put("checksum", checksum);

            System.out.println("weekly\u00a0jsonObject " + jsonObject);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
