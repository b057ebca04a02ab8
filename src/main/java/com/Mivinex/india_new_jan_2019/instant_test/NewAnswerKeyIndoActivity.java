package com.Mivinex.india_new_jan_2019.instant_test;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.instant_test.adapter.InstantChapterTestPagerAdapter;
import com.Mivinex.indonesia.report.bean.All;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer key of a taken test (extra weekly_test_id, optional paper_id, "10" when absent): its
 * questions with the right answer and the student's, in three tabs (right, wrong, skipped) whose
 * headers show how many questions each holds.
 */
public class NewAnswerKeyIndoActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView img_back;
    public TextView header_text, txt_subject_vcontent, txt_subject_name;
    public RelativeLayout rel1, rel2, rel3, rel_header, rel_bck;
    public TextView txt_correct, txt_circle_correct, txt_wrong, txt_circle_wrong, txt_missed, txt_circle_missed;
    public LinearLayout mLlTab;
    public ViewPager viewPager;

    private String testId = "", paperType = "10";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_answer);
        new PreventScreenCapture(this);
        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            testId = b.getString("weekly_test_id", "");
            paperType = b.getString("paper_id", "10");
        }
        header_text.setText(Constants.ANSWER_KEY);
        txt_correct.setText(Constants.correct);
        txt_wrong.setText(Constants.incorrect);
        txt_missed.setText(Constants.txt_skipped);
        rel_header.setVisibility(View.GONE);
        for (TextView tv : new TextView[]{header_text, txt_correct, txt_circle_correct, txt_wrong, txt_circle_wrong, txt_missed, txt_circle_missed}) {
            GenericFontManager.setFontFamily(this, tv, 1);
        }
        img_back.setOnClickListener(this);
        rel1.setOnClickListener(this);
        rel2.setOnClickListener(this);
        rel3.setOnClickListener(this);
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelectedTab(position);
            }
        });
        showSelectedTab(0);
        if (Check_Connection.isNetworkConnected(this)) {
            new GetAnswerKey().execute();
        } else {
            Toast.makeText(this, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The pages of the three lists; WTestAnswerKeyActivity shows them with the report's pages.
     */
    protected PagerAdapter answerKeyPager(List<All> right, List<All> wrong, List<All> skipped) {
        return new InstantChapterTestPagerAdapter(getSupportFragmentManager(), right, wrong, skipped);
    }

    public void setTabBadge(int position, int num) {
        if (position == 0)
            txt_circle_correct.setText("" + num);
        else if (position == 1)
            txt_circle_wrong.setText("" + num);
        else if (position == 2)
            txt_circle_missed.setText("" + num);
    }

    @Override
    public void onClick(View view) {
        if (view == img_back) {
            finish();
        } else if (view == rel1) {
            viewPager.setCurrentItem(0);
        } else if (view == rel2) {
            viewPager.setCurrentItem(1);
        } else if (view == rel3) {
            viewPager.setCurrentItem(2);
        }
    }

    private void showSelectedTab(int position) {
        rel1.setAlpha(position == 0 ? 1f : 0.5f);
        rel2.setAlpha(position == 1 ? 1f : 0.5f);
        rel3.setAlpha(position == 2 ? 1f : 0.5f);
    }

    /**
     * Option order "1" to "4" is answer A to D; anything else, or no option, is "NA".
     */
    private static String answerLetter(JSONObject option) {
        if (option == null)
            return "NA";
        switch (option.optString("order")) {
            case "1":
                return "A";
            case "2":
                return "B";
            case "3":
                return "C";
            case "4":
                return "D";
            default:
                return "NA";
        }
    }

    private static String optionText(JSONObject option) {
        return option != null && !option.optString("optiontext").isEmpty() ? option.optString("optiontext") : "NA";
    }

    private class GetAnswerKey extends AsyncTask<String, Void, String> {

        private android.app.Dialog dialog;
        private final List<All> right = new ArrayList<>(), wrong = new ArrayList<>(), skipped = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            dialog = Util.CustomIndoProgress(NewAnswerKeyIndoActivity.this);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                SharedPreferences pref = SharedPrefrences.getPreferences(NewAnswerKeyIndoActivity.this);
                String userId = pref.getString(PPUConstants.USERID, "");
                String action = "question_wise_analysis";
                JSONObject request = new JSONObject();
                request.put("weeklytest_Id", testId);
                request.put("user_id", userId);
                request.put("student_type", "2");
                request.put("action", action);
                request.put("paper_type", paperType);
                request.put("checksum", WebUtils.getMD5EncryptedString((testId + ":" + userId + ":2:" + action + ":" + paperType + ":"
                        + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "WEEKLY_TEST_HASH_KEY_PLACEHOLDER").toUpperCase()));
                String response = WebUtils.getPostResponce_dup(NewAnswerKeyIndoActivity.this, request, PPUConstants.WEEKLY_TEST_URL_V2);
                JSONObject json = new JSONObject(response);
                JSONArray details = "0".equals(json.optString("status")) ? null : json.optJSONArray("question_wise_detail");
                for (int i = 0; details != null && i < details.length(); i++) {
                    JSONObject question = details.optJSONObject(i);
                    All all = new All();
                    all.setQuestion_number(question.optString("question_number"));
                    all.setQuestion(question.optString("question"));
                    all.setTeacherDescription(question.optString("explanatation"));
                    all.setTimeTaken(question.optString("taken_time"));
                    all.setQuestion_marks(question.optString("question_marks"));
                    all.setMark_obtain(question.optString("mark_obtain"));
                    JSONObject options = question.optJSONObject("optiondata");
                    JSONObject rightOption = options != null ? options.optJSONObject("right_option") : null;
                    JSONObject attemptedOption = options != null ? options.optJSONObject("attempted_option") : null;
                    all.setRightOtpionText(optionText(rightOption));
                    all.setRightAnswer(answerLetter(rightOption));
                    all.setAttemptOptionText(optionText(attemptedOption));
                    all.setYourAnswer(answerLetter(attemptedOption));
                    String status = question.optString("question_status");
                    all.setStatus(status);
                    all.setContainer_name(question.optString("container_name"));
                    if (status.equalsIgnoreCase("right"))
                        right.add(all);
                    else if (status.equalsIgnoreCase("wrong"))
                        wrong.add(all);
                    else
                        skipped.add(all);
                }
            } catch (Exception e) {
                LogEm.e("EM", "NewAnswerKeyIndoActivity " + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            Util.hideProgressDialog(dialog);
            setTabBadge(0, right.size());
            setTabBadge(1, wrong.size());
            setTabBadge(2, skipped.size());
            viewPager.setAdapter(answerKeyPager(right, wrong, skipped));
        }
    }
}
