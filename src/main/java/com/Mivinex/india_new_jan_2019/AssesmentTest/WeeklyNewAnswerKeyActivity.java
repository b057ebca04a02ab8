package com.Mivinex.india_new_jan_2019.AssesmentTest;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.AssesmentTest.Adapter.WeeklyAnswerKeyViewPagerAdapter;
import com.Mivinex.india_new_jan_2019.AssesmentTest.Model.WeeklyNewAnswerKeyModel;
import com.Mivinex.indonesia.report.bean.AttemptedImage;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer key for a weekly or practice test. The question-wise results are fetched once, from
 * onCreate. They are split into right, wrong and skipped lists, and each list is shown on one
 * ViewPager page with a matching header cell.
 */
public class WeeklyNewAnswerKeyActivity extends AppCompatActivity implements View.OnClickListener {

    TabLayout mProcAnskeyTab;
    ViewPager mProcAnswerKeyViewPager;
    /**
     * These three lists are filled on the background thread and read on the UI thread only in
     * onPostExecute. Nothing clears them, so every run of the task appends to them.
     */
    private ArrayList<WeeklyNewAnswerKeyModel> mRightAnswerList = new ArrayList<>();
    private ArrayList<WeeklyNewAnswerKeyModel> mWrongAnswerList = new ArrayList<>();
    private ArrayList<WeeklyNewAnswerKeyModel> mSkippedAnswerList = new ArrayList<>();
    private RelativeLayout mRlCorrect, mRlWrong, mRlSkipped;
    TextView mTvRight, mTvWrong, mTvSkipped, mTvCircleRight, mTvCircleWrong, mTvCircleSkipped, mTvHeaderText;
    private View view_correct, view_incorrect, view_skipped;
    /**
     * Stays empty if the extra is missing. Anything other than "practice_test" (case-insensitive)
     * leads to paper type "10".
     */
    private String from = "";
    /**
     * If the extra is missing, the request still goes out with an empty test id.
     */
    String mTestId = "";
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_new_answer_key);
        Util.setOrientation(this);
        Util.setStatusBar(this);

        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }

        if (getIntent().hasExtra("weekly_test_id")) {
            mTestId = getIntent().getStringExtra("weekly_test_id");
        }

        // init must run before the task starts, because onPostExecute writes into the views it
        // looks up.
        init();

        // Without a network only a toast is shown. The pager never gets an adapter, so the pages
        // and counters are never filled.
        if (Check_Connection.isNetworkConnected(this)) {
            new GetWeeklyTestQuestionWaseDetails().execute();
        } else {
            Toast.makeText(this, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Binds the views and click listeners, sets the header text and toolbar colour, then styles
     * the header for the first page.
     */
    private void init() {
        mProcAnskeyTab = findViewById(R.id.proc_anskey_tab);
        RelativeLayout rl_common_toolbar = findViewById(R.id.rl_common_toolbar);
        mProcAnswerKeyViewPager = findViewById(R.id.viewpager);
        mRlCorrect = findViewById(R.id.rl_correct);
        mRlWrong = findViewById(R.id.rl_wrong);
        mRlSkipped = findViewById(R.id.rl_skipped);
        mTvRight = findViewById(R.id.tv_correct);
        mTvWrong = findViewById(R.id.tv_wrong);
        mTvSkipped = findViewById(R.id.tv_missed);
        mTvCircleRight = findViewById(R.id.tv_circle_correct);
        mTvCircleWrong = findViewById(R.id.tv_circle_wrong);
        mTvCircleSkipped = findViewById(R.id.tv_circle_missed);
        mTvHeaderText = findViewById(R.id.tv_common_toolbar_title);
        view_skipped = findViewById(R.id.view_skipped);
        view_incorrect = findViewById(R.id.view_incorrect);
        view_correct = findViewById(R.id.view_correct);
        ImageView mIbBack = findViewById(R.id.iv_back);
        mIbBack.setOnClickListener(this);
        mRlCorrect.setOnClickListener(this);
        mRlWrong.setOnClickListener(this);
        mRlSkipped.setOnClickListener(this);

        mTvHeaderText.setText("Answer Key");

        // The toolbar is null-checked because the layout may not contain it. The mode flags are
        // checked in the same priority order as on the other test screens.
        if (rl_common_toolbar != null) {
            if (PPUConstants.isGoToSchoolMode || PPUConstants.isSchoolAtHomeMode) {
                rl_common_toolbar.setBackgroundResource(com.torvirix.R.drawable.orange_toolbar_gradient);
            } else if (PPUConstants.isFoundationMode) {
                rl_common_toolbar.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
            } else if (PPUConstants.isBridgeCourseMode) {
                rl_common_toolbar.setBackgroundResource(R.drawable.toolbar_bridge_gradient);
            } else {
                rl_common_toolbar.setBackgroundResource(com.torvirix.R.drawable.linear_gradient_drawable_weekly);
            }
        }
        // Highlights the "correct" cell before any data arrives, to match page 0, which the pager
        // shows first.
        updateUI(0);
    }

    /**
     * Header taps and pager swipes both go through updateUI with the same indices: 0 correct, 1
     * wrong, 2 skipped. These must match the order in which the lists are handed to the pager
     * adapter in createViewPager.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.rl_correct:
                updateUI(0);
                // When the page actually changes, setCurrentItem also fires onPageSelected, so
                // updateUI runs a second time with the same index.
                mProcAnswerKeyViewPager.setCurrentItem(0);
                break;

            case R.id.rl_wrong:
                updateUI(1);
                mProcAnswerKeyViewPager.setCurrentItem(1);
                break;

            case R.id.rl_skipped:
                updateUI(2);
                mProcAnswerKeyViewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Restyles the three header cells for the selected index. The selected cell gets its own
     * colour and filled circle, the others turn grey, and only the selected cell's underline view
     * is visible. Any index outside 0 to 2 leaves the styling unchanged.
     */
    private void updateUI(int position) {
        if (position == 0) {
            mRlCorrect.setBackgroundColor(Color.TRANSPARENT);
            mTvRight.setTextColor(Color.parseColor("#34AF3A"));
            mTvCircleRight.setTextColor(Color.WHITE);
            mTvCircleRight.setBackground(getResources().getDrawable(R.drawable.circle_green_new));

            mRlWrong.setBackgroundColor(Color.TRANSPARENT);
            mTvWrong.setTextColor(Color.parseColor("#CCCCCC"));
            mTvCircleWrong.setTextColor(Color.WHITE);
            mTvCircleWrong.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            mRlSkipped.setBackgroundColor(Color.TRANSPARENT);
            mTvSkipped.setTextColor(Color.parseColor("#CCCCCC"));
            mTvCircleSkipped.setTextColor(Color.WHITE);
            mTvCircleSkipped.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            view_skipped.setVisibility(View.GONE);
            view_incorrect.setVisibility(View.GONE);
            view_correct.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            mRlCorrect.setBackgroundColor(Color.TRANSPARENT);
            mTvRight.setTextColor(Color.parseColor("#CCCCCC"));
            mTvCircleRight.setTextColor(Color.parseColor("#b5b5b5"));
            mTvCircleRight.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            mRlWrong.setBackgroundColor(Color.TRANSPARENT);
            mTvWrong.setTextColor(Color.parseColor("#cc0000"));
            mTvCircleWrong.setTextColor(Color.WHITE);
            mTvCircleWrong.setBackground(getResources().getDrawable(R.drawable.circle_red));

            mRlSkipped.setBackgroundColor(Color.TRANSPARENT);
            mTvSkipped.setTextColor(Color.parseColor("#b5b5b5"));
            mTvCircleSkipped.setTextColor(Color.WHITE);
            mTvCircleSkipped.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            view_skipped.setVisibility(View.GONE);
            view_incorrect.setVisibility(View.VISIBLE);
            view_correct.setVisibility(View.GONE);
        } else if (position == 2) {
            mRlCorrect.setBackgroundColor(Color.TRANSPARENT);
            mTvRight.setTextColor(Color.parseColor("#CCCCCC"));
            mTvCircleRight.setTextColor(Color.parseColor("#b5b5b5"));
            mTvCircleRight.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            mRlWrong.setBackgroundColor(Color.TRANSPARENT);
            mTvWrong.setTextColor(Color.parseColor("#b5b5b5"));
            mTvCircleWrong.setTextColor(Color.WHITE);
            mTvCircleWrong.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            mRlSkipped.setBackgroundColor(Color.TRANSPARENT);
            mTvSkipped.setTextColor(Color.parseColor("#808080"));
            mTvCircleSkipped.setTextColor(Color.WHITE);
            mTvCircleSkipped.setBackground(getResources().getDrawable(R.drawable.circlr_gray_dark));

            view_skipped.setVisibility(View.VISIBLE);
            view_incorrect.setVisibility(View.GONE);
            view_correct.setVisibility(View.GONE);

        }
    }

    /**
     * Fetches and parses the answer key. onPreExecute (UI thread) loads the preferences and shows
     * a progress dialog. doInBackground does the request and parsing. onPostExecute (UI thread)
     * hides the dialog and builds the pager. The String result is always null: data is passed only
     * through the three lists.
     */
    class GetWeeklyTestQuestionWaseDetails extends AsyncTask<String, Void, String> {

        /**
         * Assigned in onPreExecute, which runs before doInBackground, so it is set by the time it
         * is read.
         */
        SharedPreferences prefrences;
        String mCheckSum = "";

        public GetWeeklyTestQuestionWaseDetails() {
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                String mUserId = prefrences.getString(PPUConstants.USERID, "");
                String Paper_type = "";
                // "practice_test" selects paper type "6" and everything else "10". The same value
                // goes into both the checksum and the request body, so the two must stay in
                // agreement.
                if (from.equalsIgnoreCase("practice_test")) {
                    Paper_type = "6";
                } else {
                    Paper_type = "10";
                }
                JSONObject r = new JSONObject();
                LogEm.e("EM", ":::::::::CLass Id and Board Id::::::::::" + PPUConstants.class_idd + "::::::" + PPUConstants.board_idd);
                // Checksum input joins with colons the test id, user id, student type "2", the
                // action, paper type, salt and a fixed trailing string. It is upper-cased, then
                // MD5-hashed. For example, id "ab12" and user "u7" start as
                // "AB12:U7:2:QUESTION_WISE_ANALYSIS:10:...". The fields and their order must match
                // the values put into the request below.
                mCheckSum = mTestId + ":" + prefrences.getString(PPUConstants.USERID, "") + ":" + "2" + ":" + "question_wise_analysis" + ":" + Paper_type + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "CHECKSUM_SECRET_PLACEHOLDER";
                mCheckSum = mCheckSum.toUpperCase();
                mCheckSum = WebUtils.getMD5EncryptedString(mCheckSum);
                Log.e("weekly checkSum ", mCheckSum);
                // A JSONException here is only logged. The request still goes out with whatever
                // fields were set.
                try {
                    r.put("weeklytest_Id", mTestId);
                    r.put("user_id", mUserId);
                    r.put("student_type", "2");
                    r.put("action", "question_wise_analysis");
                    r.put("paper_type", Paper_type);
                    r.put("checksum", mCheckSum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String mAppUrl = PPUConstants.WEEKLY_TEST_URL_V2;
                String result = WebUtils.getPostResponce_dup(WeeklyNewAnswerKeyActivity.this, r, mAppUrl);
                // Parsing runs here, on the background thread, so the lists are complete before
                // onPostExecute reads them.
                parse_question_data(result);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            prefrences = SharedPrefrences.getPreferences(WeeklyNewAnswerKeyActivity.this);
            dialog = Util.CustomIndoProgress(WeeklyNewAnswerKeyActivity.this);

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Hides the dialog before building the pager. If createViewPager throws, the
                // exception is only logged and the pages stay unset.
                Util.hideProgressDialog(dialog);
                createViewPager();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Turns the response into models and files each one under its status. A null or empty
         * response adds nothing. Every question is given the top-level subject_name.
         */
        void parse_question_data(String strResponse) {

            if (strResponse != null && strResponse.length() > 0) {
                try {
                    JSONObject jsonObject = new JSONObject(strResponse);
                    // Only an explicit "status" of "0" counts as failure. A response with no
                    // status field is parsed as data.
                    if (!jsonObject.has("status") || !jsonObject.optString("status").equals("0")) {

                        String subject_name = jsonObject.optString("subject_name");
                        JSONArray jsonArray_question_wise_detail = jsonObject.optJSONArray("question_wise_detail");
                        if (jsonArray_question_wise_detail != null && jsonArray_question_wise_detail.length() > 0) {
                            for (int j = 0; j < jsonArray_question_wise_detail.length(); j++) {
                                JSONObject jsonObject_question_wise_detail = jsonArray_question_wise_detail.optJSONObject(j);
                                WeeklyNewAnswerKeyModel weeklyNewAnswerKeyModel = new WeeklyNewAnswerKeyModel();
                                weeklyNewAnswerKeyModel.setSubject_name(subject_name);
                                weeklyNewAnswerKeyModel.setQuestion_number(jsonObject_question_wise_detail.optString("question_number"));
                                if (jsonObject_question_wise_detail.has("question_type_master_id")) {
                                    weeklyNewAnswerKeyModel.setQuestion_type_master_id(jsonObject_question_wise_detail.optString("question_type_master_id"));
                                }
                                if (jsonObject_question_wise_detail.has("question_marks")) {
                                    weeklyNewAnswerKeyModel.setQuestion_marks(jsonObject_question_wise_detail.optString("question_marks"));

                                }

                                if (jsonObject_question_wise_detail.has("question")) {
                                    weeklyNewAnswerKeyModel.setQuestion(jsonObject_question_wise_detail.optString("question"));

                                }

                                if (jsonObject_question_wise_detail.has("explanatation")) {
                                    weeklyNewAnswerKeyModel.setTeacher_explanatation(jsonObject_question_wise_detail.optString("explanatation"));

                                }


                                if (jsonObject_question_wise_detail.has("parent_pattern_name")) {
                                    weeklyNewAnswerKeyModel.setParent_pattern_name(jsonObject_question_wise_detail.optString("parent_pattern_name"));

                                }

                                if (jsonObject_question_wise_detail.has("parent_question")) {
                                    weeklyNewAnswerKeyModel.setParent_question(jsonObject_question_wise_detail.optString("parent_question"));

                                }

                                // If optiondata is present but has no right_option, the
                                // right-answer fields become "NA", "NA" and "0". If right_option
                                // exists but is not an object, those fields stay unset. If
                                // optiondata is missing entirely, only the attempted fields get
                                // the "NA" defaults.
                                JSONObject jsonObject_optiondata = jsonObject_question_wise_detail.optJSONObject("optiondata");
                                if (jsonObject_optiondata != null) {
                                    if (jsonObject_optiondata.has("right_option")) {
                                        JSONObject jsonObject_right_option = jsonObject_optiondata.optJSONObject("right_option");
                                        if (jsonObject_right_option != null) {
                                            weeklyNewAnswerKeyModel.setRightoptionid(jsonObject_right_option.optString("optionid"));
                                            weeklyNewAnswerKeyModel.setRightoptiontext(jsonObject_right_option.optString("optiontext"));
                                            weeklyNewAnswerKeyModel.setRightorder(jsonObject_right_option.optString("order"));

                                        }
                                    } else {
                                        weeklyNewAnswerKeyModel.setRightoptionid("NA");
                                        weeklyNewAnswerKeyModel.setRightoptiontext("NA");
                                        weeklyNewAnswerKeyModel.setRightorder("0");

                                    }

                                    if (jsonObject_optiondata.has("attempted_text")){
                                        weeklyNewAnswerKeyModel.setAttempted_text(jsonObject_optiondata.optString("attempted_text"));

                                    }

                                    // An attempted_image whose string form is empty is skipped. A
                                    // value that is not an array gives null from optJSONArray and
                                    // is skipped too.
                                    if (jsonObject_optiondata.has("attempted_image") && !jsonObject_optiondata.optString("attempted_image").equalsIgnoreCase("")) {
                                        JSONArray jsonArray_attempted_image = jsonObject_optiondata.optJSONArray("attempted_image");
                                        if (jsonArray_attempted_image != null && jsonArray_attempted_image.length()>0) {
                                            ArrayList<AttemptedImage> attemptedImageArrayList = new ArrayList<>();
                                            for (int k = 0; k < jsonArray_attempted_image.length(); k++) {
                                                // getJSONObject throws on an entry that is not an
                                                // object. That ends parsing of the whole response
                                                // through the outer catch, but questions already
                                                // filed stay in the lists.
                                                JSONObject jsonObject_attempted_image = jsonArray_attempted_image.getJSONObject(k);
                                                AttemptedImage attemptedImage = new AttemptedImage();
                                                // Entries without img_path are dropped, so the list
                                                // can be shorter than the array, or even empty.
                                                if (jsonObject_attempted_image.has("img_path")) {
                                                    attemptedImage.setImg_path(jsonObject_attempted_image.optString("img_path"));
                                                    attemptedImageArrayList.add(attemptedImage);
                                                }

                                            }
                                            weeklyNewAnswerKeyModel.setAttemptedImageArrayList(attemptedImageArrayList);
                                        }
                                    }

                                    if (jsonObject_optiondata.has("teacher_desc_image")) {
                                        JSONArray jsonArray_teacher_desc_image = jsonObject_optiondata.optJSONArray("teacher_desc_image");
                                        if (jsonArray_teacher_desc_image != null && jsonArray_teacher_desc_image.length()>0) {

                                            ArrayList<AttemptedImage> teacher_desc_imageArraylist = new ArrayList<>();
                                            for (int k = 0; k < jsonArray_teacher_desc_image.length(); k++) {
                                                JSONObject jsonObject_teacher_desc_image = jsonArray_teacher_desc_image.getJSONObject(k);
                                                AttemptedImage attemptedImage = new AttemptedImage();
                                                if (jsonObject_teacher_desc_image.has("img_path")) {
                                                    attemptedImage.setImg_path(jsonObject_teacher_desc_image.optString("img_path"));
                                                    teacher_desc_imageArraylist.add(attemptedImage);
                                                }

                                            }
                                            weeklyNewAnswerKeyModel.setTeacher_desc_imageArraylist(teacher_desc_imageArraylist);
                                        }
                                    }

                                    if (jsonObject_optiondata.has("teacher_desc_text")) {
                                        weeklyNewAnswerKeyModel.setTeacher_desc_text(jsonObject_optiondata.optString("teacher_desc_text"));
                                    }



                                    if (jsonObject_optiondata.has("attempted_option")) {
                                        JSONObject jsonObject_attempted_option = jsonObject_optiondata.optJSONObject("attempted_option");
                                        if (jsonObject_attempted_option != null) {
                                            weeklyNewAnswerKeyModel.setAttemptedoptionid(jsonObject_attempted_option.optString("optionid"));
                                            weeklyNewAnswerKeyModel.setAttemptedoptiontext(jsonObject_attempted_option.optString("optiontext"));
                                            weeklyNewAnswerKeyModel.setAttemptedorder(jsonObject_attempted_option.optString("order"));
                                        }
                                    }
                                } else {

                                    weeklyNewAnswerKeyModel.setAttemptedoptionid("NA");
                                    weeklyNewAnswerKeyModel.setAttemptedoptiontext("NA");
                                    weeklyNewAnswerKeyModel.setAttemptedorder("0");

                                }

                                if (jsonObject_question_wise_detail.has("container_name")) {
                                    weeklyNewAnswerKeyModel.setContainer_name(jsonObject_question_wise_detail.optString("container_name"));

                                }

                                if (jsonObject_question_wise_detail.has("container_id")) {
                                    weeklyNewAnswerKeyModel.setContainer_id(jsonObject_question_wise_detail.optString("container_id"));

                                }

                                if (jsonObject_question_wise_detail.has("mark_obtain")) {
                                    weeklyNewAnswerKeyModel.setMark_obtain(jsonObject_question_wise_detail.optString("mark_obtain"));
                                }
                                if (jsonObject_question_wise_detail.has("taken_time")) {
                                    weeklyNewAnswerKeyModel.setTimeTaken(jsonObject_question_wise_detail.optString("taken_time"));
                                }

                                // question_status is matched case-insensitively. An empty or
                                // unrecognised value keeps the question out of all three lists, so
                                // it appears on no page and in no count.
                                String status = jsonObject_question_wise_detail.optString("question_status");
                                if (status != null && !status.isEmpty()) {
                                    weeklyNewAnswerKeyModel.setStatus(status);
                                    if (status.equalsIgnoreCase("right")) {
                                        mRightAnswerList.add(weeklyNewAnswerKeyModel);
                                    } else if (status.equalsIgnoreCase("wrong")) {
                                        mWrongAnswerList.add(weeklyNewAnswerKeyModel);
                                    } else if (status.equalsIgnoreCase("skipped")) {
                                        mSkippedAnswerList.add(weeklyNewAnswerKeyModel);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parsing stops at the first exception. Questions filed before it remain.
                    LogEm.e("EM", e.getMessage());
                }
            }
        }

        /**
         * Must run on the UI thread after parsing. The circles show the list sizes; for example,
         * 12 right, 3 wrong and 5 skipped show as "12", "3" and "5".
         */
        private void createViewPager() {
            mTvCircleRight.setText(String.valueOf(mRightAnswerList.size()));
            mTvCircleWrong.setText(String.valueOf(mWrongAnswerList.size()));
            mTvCircleSkipped.setText(String.valueOf(mSkippedAnswerList.size()));

            WeeklyAnswerKeyViewPagerAdapter adapter = new WeeklyAnswerKeyViewPagerAdapter(getSupportFragmentManager(), mRightAnswerList, mWrongAnswerList, mSkippedAnswerList);
            mProcAnswerKeyViewPager.setAdapter(adapter);
            // Links the tabs to the pages. The listener below keeps the header styling in step
            // with swipes.
            mProcAnskeyTab.setupWithViewPager(mProcAnswerKeyViewPager);
            // Each call adds another listener, so this is meant to run once per task.
            mProcAnswerKeyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    Log.d("sizelist", "onPageSelected " + position);
                    updateUI(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }
}
