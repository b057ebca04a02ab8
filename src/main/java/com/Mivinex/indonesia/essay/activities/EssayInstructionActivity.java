/*
 * Shows the instruction screen for a chapter's essay test and launches the test itself. onCreate
 * fixes the orientation, reads the chapter, service, subject and chapter-name extras, inflates the
 * layout and binds the views. Only then does it start DownloadTask, so the views exist when the
 * task's onPostExecute fills them. The task builds a signed question-list request on a background
 * thread, stores the result in array_list, then shows the question count and time on the main
 * thread. The Start button writes level "1" into the shared Singleton and passes the same ids to
 * EssayTestActivity.
 */
package com.Mivinex.indonesia.essay.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.essay.beans.ModelEssay;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.List;

public class EssayInstructionActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView ivIndoEssayBack;
    private Dialog dialog;
    private String chapter_id = "";
    private String service_id = "";
    private String subjectName = "";
    private String chapterName = "";
    private TextView tvEssayTestTitle, tvEssayStartTest;
    private LinearLayout llEssayInstructionLayout;
    private TextView tvEssayTotalQuestion, tvEssayTotalTime;
    private SharedPreferences pref_user;
    private List<ModelEssay> array_list = new ArrayList<ModelEssay>();
    /**
     * Both values come from the first element of array_list, and stay 0 if the download returns
     * nothing.
     */
    private int totalQuestions, totalTimeDuration;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets are locked to landscape and phones to portrait. This is done before
        // setContentView so the layout is inflated for the locked orientation.
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        pref_user = SharedPrefrences.getPreferences(this);
        if (getIntent() != null) {
            // These keys match the ones onClick forwards to EssayTestActivity. subject_name is
            // only used for the title here.
            chapter_id = getIntent().getExtras().getString("chapter_id");
            service_id = getIntent().getExtras().getString("service_id");
            subjectName = getIntent().getStringExtra("subject_name");
            chapterName = getIntent().getStringExtra("chapter_name");

        }
        // Has to come before initializeUI, because findViewById returns null until a layout is
        // set.
        setContentView(R.layout.activity_indo_essay_instruction);
        initializeUI();
        try {
            // The request is only made when the network check passes. Otherwise the counts are
            // never filled in and the instruction layout keeps its inflated visibility.
            if (Check_Connection.checkingMyNetworkConncetion(this)) {
                new DownloadTask().execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener() {
        ivIndoEssayBack.setOnClickListener(this);
        tvEssayStartTest.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivIndoEssayBack:
                finish();
                break;
            case R.id.tvEssayStartTest:
                // Uses the same level value the request in DownloadTask put into its checksum and
                // URL, so the test opens at the level whose questions were counted.
                Singleton.getInstance().mcq_level = "1";
                Intent essayIntent = new Intent(this, EssayTestActivity.class);
                essayIntent.putExtra("chapter_id", chapter_id);
                essayIntent.putExtra("service_id", service_id);
                essayIntent.putExtra("chapter_name", chapterName);
                startActivity(essayIntent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
        }
    }

    private void initializeUI() {
        ivIndoEssayBack = (ImageView) findViewById(R.id.ivIndoEssayBack);
        tvEssayTestTitle = (TextView) findViewById(R.id.tvEssayTestTitle);
        tvEssayStartTest = (TextView) findViewById(R.id.tvEssayStartTest);
        llEssayInstructionLayout = (LinearLayout) findViewById(R.id.llEssayInstructionLayout);
        tvEssayTotalQuestion = (TextView) findViewById(R.id.tvEssayTotalQuestion);
        tvEssayTotalTime = (TextView) findViewById(R.id.tvEssayTotalTime);
        tvEssayTestTitle.setVisibility(View.VISIBLE);
        setClickListener();
    }

    /**
     * A non-static inner class, so it holds the activity and can write its fields and views. The
     * lint warning about that is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class DownloadTask extends AsyncTask<String, Void, String> {

        /**
         * Set only when doInBackground throws. It is read afterwards on the main thread in
         * onPostExecute.
         */
        private boolean fetchFailed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is stored in an activity field so onPostExecute can dismiss it.
            dialog = Util.CustomIndoProgress(EssayInstructionActivity.this);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                Singleton.getInstance().mcq_level = "1";
                String api_key = "YOUR_API_KEY";
                // The checksum is the MD5 of these values joined by colons, in this order: board
                // id, user id, session id, chapter id, service id, level, "single", "essay_test",
                // api key and salt. A missing preference contributes an empty segment between two
                // colons.
                String checksum = WebUtils.getMD5EncryptedString(pref_user.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref_user.getString(PPUConstants.USERID, "") + ":"
                        + pref_user.getString(PPUConstants.SESSION_ID, "") + ":" + chapter_id + ":" + service_id + ":" + Singleton.getInstance().mcq_level + ":single:" + "essay_test" + ":" + api_key + ":" + PPUConstants.SALT);

                // The query repeats the same values the checksum was built from, then appends the
                // checksum itself as the last parameter.
                String url =  PPUConstants.Fetch_domainname(EssayInstructionActivity.this) + "mcqquestionlist?board_id=" + pref_user.getString(PPUConstants.USER_BOARD_ID, "") +
                        "&user_id=" + pref_user.getString(PPUConstants.USERID, "") + "&session_id=" + pref_user.getString(PPUConstants.SESSION_ID, "") + "&container_id=" + chapter_id +
                        "&service_id=" + service_id + "&level=" + Singleton.getInstance().mcq_level +
                        "&test=single&test_service_type=" + "essay_test" + "&" +
                        "apikey=" + api_key + "&checksum=" + checksum;

                // If getEssayData throws, array_list keeps this empty list. onPostExecute then
                // shows the error toast and skips the size-based fill.
                array_list = new ArrayList<ModelEssay>();
                array_list = new ModelEssay().getEssayData(url, EssayInstructionActivity.this);


            } catch (Exception e) {
                e.printStackTrace();
                fetchFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is hidden before anything else, whether the fetch succeeded or failed.
            Util.hideProgressDialog(dialog);
            if (fetchFailed) {
                Toast.makeText(EssayInstructionActivity.this, Constants.something_went_wrong, Toast.LENGTH_LONG).show();
            }
            // Only the first ModelEssay is read. For example, 12 questions with a duration of 45
            // show as "12" and "45". The number is shown as-is, with no unit added.
            if (array_list != null) {
                if (array_list.size() > 0) {
                    totalQuestions = array_list.get(0).getModelEssayQuestions().size();
                    totalTimeDuration = array_list.get(0).getTimeDuration();
                    tvEssayTotalQuestion.setText(String.valueOf(totalQuestions));
                    tvEssayTotalTime.setText(String.valueOf(totalTimeDuration));
                    tvEssayTestTitle.setText(subjectName);
                    // The instruction block becomes visible only once data has arrived.
                    llEssayInstructionLayout.setVisibility(View.VISIBLE);
                }

            }
            super.onPostExecute(result);
        }
    }
}
