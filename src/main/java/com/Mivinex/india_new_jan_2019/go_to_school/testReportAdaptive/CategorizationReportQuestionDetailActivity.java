/*
 * Shows the adaptive test report's questions split into three categories, each on one ViewPager
 * page with a tappable header tab and a count badge. onCreate reads the chapter, question and
 * assignment values from the intent, binds the views, registers a connectivity receiver and calls
 * apiCall. apiCall posts a checksummed JSON request and, on reply, parses it with Gson into the
 * public static lists. onSuccess then builds the pager, and updateUI keeps the header highlight
 * matched to the page, whether it changes by tab tap, by swipe or by the starting page chosen by
 * the "from" extra. The receiver is unregistered in onStop and onDestroy and recreated in
 * onRestart.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment.CriticalAnswerKeyFragment;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment.OptionalAnswerKeyFragment;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment.RecommentedAnswerKeyFragment;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.Category;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.SchoolAnsDetailModel;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.QuestionDetails;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategorizationReportQuestionDetailActivity extends AppCompatActivity implements View.OnClickListener, com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver.ConnectionReceiverListener {


    private ViewPager viewPager;
    private String chapterName = "";
    /**
     * Public static so other classes can read them; each launch of this screen overwrites them
     * with the intent's values, and questionId becomes null when the extra is absent.
     */
    public static String questionId = "";
    public static int questionPosition = 0;
    private SharedPreferences pref;
    private TextView txt_title, txt_correct, txt_wrong, txt_missed;
    private TextView txt_circle_correct, txt_circle_wrong, txt_circle_missed;
    private RelativeLayout rel1, rel2, rel3;
    /**
     * Filled by onPostExecute from the response: category id 1 goes to optionalAnswerList, 2 to
     * recommendedAnswerList and 3 to criticalSecAnswerList, while criticalAnswerList keeps every
     * category object. Being static, each response replaces the lists for every reader.
     */
    public static ArrayList<QuestionDetails> optionalAnswerList, recommendedAnswerList, criticalSecAnswerList;
    public static ArrayList<Category> criticalAnswerList;
    private View critical_bottom_layout, recommed_bottom_layout, optional_bottom_layout;
    private InternetConnectionReceiver internetConnectionReceiver;
    /**
     * Chooses the starting page in onSuccess: 2 opens page 1, 3 opens page 2, and the default 1 or
     * any other value opens page 0.
     */
    private int from = 1;
    /**
     * Sent as assign_auto_id and as the first checksum field; it is 0 when the intent lacks the
     * extra.
     */
    private int autoAssignId;
    private ImageView img_btn_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorization_report_question_detail);
        ButterKnife.bind(this);
        pref = SharedPrefrences.getPreferences(this);
        new PreventScreenCapture(this);

        if (getIntent() != null) {
            getIntent().getStringExtra("subject_name");
            chapterName = getIntent().getStringExtra("chapter_name");
            questionId = getIntent().getStringExtra("questionId");
            questionPosition = getIntent().getIntExtra("questionPosition", 0);
            from = getIntent().getIntExtra("from", 1);
            autoAssignId = getIntent().getIntExtra("auto_assign_id", 0);
        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);


        txt_title = findViewById(R.id.txt_title);

        txt_title.setText("Question Categorization");

        rel1 = findViewById(R.id.rel1);
        rel2 = findViewById(R.id.rel2);
        rel3 = findViewById(R.id.rel3);
        txt_correct = findViewById(R.id.txt_correct);
        txt_circle_correct = findViewById(R.id.txt_circle_correct);
        txt_wrong = findViewById(R.id.txt_wrong);
        txt_circle_wrong = findViewById(R.id.txt_circle_wrong);
        txt_missed = findViewById(R.id.txt_missed);
        img_btn_back = findViewById(R.id.img_btn_back);
        txt_circle_missed = findViewById(R.id.txt_circle_missed);

        txt_missed = findViewById(R.id.txt_missed);

        critical_bottom_layout = findViewById(R.id.critical_bottom_layout);
        recommed_bottom_layout = findViewById(R.id.recommed_bottom_layout);
        optional_bottom_layout = findViewById(R.id.optional_bottom_layout);
        // Registered here for CONNECTIVITY_ACTION; onStop unregisters and clears it and onRestart
        // makes a new one, so the receiver is registered from create or restart until the next
        // stop.
        internetConnectionReceiver = new InternetConnectionReceiver();
        if (internetConnectionReceiver != null)
            registerReceiver(internetConnectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        setonClick();
        // The tab labels come from Constants: rel1 with txt_correct is tab 0, rel2 with txt_wrong
        // is tab 1, and rel3 with txt_missed is tab 2, matching the pager's page indexes.
        txt_correct.setText(Constants.critical);
        txt_wrong.setText(Constants.recommended);
        txt_missed.setText(Constants.optional);
        GenericFontManager.setFontFamily(getBaseContext(), txt_correct, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_wrong, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_missed, 1);
        // The pager has no adapter until a response has been parsed; onSuccess attaches it.
        apiCall();

    }

    /**
     * Routes the three tabs and the back button to onClick.
     */
    private void setonClick() {
        rel1.setOnClickListener(this);
        rel2.setOnClickListener(this);
        rel3.setOnClickListener(this);
        img_btn_back.setOnClickListener(this);
    }

    /**
     * On API 21 and later, makes the status bar transparent and paints the window background with
     * the blue gradient so the gradient shows behind the bar; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
     * needed for setStatusBarColor to take effect. Older versions are left as they are.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_blue_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * A tab tap recolors the header through updateUI and moves the pager to the same index; once
     * onSuccess has added the page listener, that listener calls updateUI again with the same
     * index, which gives the same result.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rel3:
                updateUI(2);
                viewPager.setCurrentItem(2);
                break;
            case R.id.rel1:
                updateUI(0);
                viewPager.setCurrentItem(0);

                break;
            case R.id.rel2:
                updateUI(1);
                viewPager.setCurrentItem(1);

                break;
            // Goes through onBackPressed so the normal back handling applies.
            case R.id.img_btn_back:
                onBackPressed();
                break;
        }
    }

    /**
     * The order of adding fixes the indexes used by updateUI, onClick and from: page 0 holds
     * OptionalAnswerKeyFragment, page 1 RecommentedAnswerKeyFragment and page 2
     * CriticalAnswerKeyFragment, each titled with the label of the header tab at the same index.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new OptionalAnswerKeyFragment(), Constants.critical);
        adapter.addFragment(new RecommentedAnswerKeyFragment(), Constants.recommended);
        adapter.addFragment(new CriticalAnswerKeyFragment(), Constants.optional);
        viewPager.setAdapter(adapter);
    }

    /**
     * Pager adapter over a fixed list of fragment instances; fragments and titles sit in two
     * parallel lists that addFragment grows together, so any position valid for getItem is also
     * valid for getPageTitle.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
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

    /**
     * Highlights the tab at the given position with its own text color and circle drawable, greys
     * the other two, and shows only that tab's bottom indicator; INVISIBLE keeps the hidden
     * indicators' space, so the header does not shift. A position other than 0, 1 or 2 changes
     * nothing.
     */
    private void updateUI(int position) {
        if (position == 0) {
            txt_correct.setTextColor(Color.parseColor("#f81313"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_critical));
            txt_circle_correct.setTextColor(Color.parseColor("#FFFFFF"));

            txt_wrong.setTextColor(Color.parseColor("#8D8D8D"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey_dark));
            txt_circle_wrong.setTextColor(Color.parseColor("#8D8D8D"));

            txt_missed.setTextColor(Color.parseColor("#8D8D8D"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey_dark));
            txt_circle_missed.setTextColor(Color.parseColor("#8D8D8D"));
            optional_bottom_layout.setVisibility(View.INVISIBLE);
            recommed_bottom_layout.setVisibility(View.INVISIBLE);
            critical_bottom_layout.setVisibility(View.VISIBLE);
        } else if (position == 1) {

            txt_correct.setTextColor(Color.parseColor("#8D8D8D"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey_dark));
            txt_circle_correct.setTextColor(Color.parseColor("#8D8D8D"));

            txt_wrong.setTextColor(Color.parseColor("#fc8c8c"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_recommended));
            txt_circle_wrong.setTextColor(Color.parseColor("#FFFFFF"));

            txt_missed.setTextColor(Color.parseColor("#8D8D8D"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey_dark));
            txt_circle_missed.setTextColor(Color.parseColor("#8D8D8D"));

            optional_bottom_layout.setVisibility(View.INVISIBLE);
            recommed_bottom_layout.setVisibility(View.VISIBLE);
            critical_bottom_layout.setVisibility(View.INVISIBLE);

        } else if (position == 2) {

            txt_correct.setTextColor(Color.parseColor("#8D8D8D"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey_dark));
            txt_circle_correct.setTextColor(Color.parseColor("#8D8D8D"));

            txt_wrong.setTextColor(Color.parseColor("#8D8D8D"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey_dark));
            txt_circle_wrong.setTextColor(Color.parseColor("#8D8D8D"));

            txt_missed.setTextColor(Color.parseColor("#69de51"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_optional));
            txt_circle_missed.setTextColor(Color.parseColor("#FFFFFF"));

            optional_bottom_layout.setVisibility(View.VISIBLE);
            recommed_bottom_layout.setVisibility(View.INVISIBLE);
            critical_bottom_layout.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Posts to ADAPTIVE_REPORT_URL through GetDataFromPostAPI, which takes the request body from
     * returnJSONStringToPost and hands the reply text to onPostExecute.
     */
    private void apiCall() {
        new GetDataFromPostAPI(this, PPUConstants.ADAPTIVE_REPORT_URL, new GetDataFromPostAPIListener() {

            @Override
            public String returnJSONStringToPost() {

                try {
                    return createJsonToPost("category_question_details").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // If the body cannot be built, an empty string is sent instead.
                    return "";
                }
            }

            @Override
            public void onPostExecute(String result) {
                Log.e("DEBUG_12345", result);

                try {
                    Gson gson = new Gson();
                    // Parsing into a JSONObject first makes malformed text throw here and reach
                    // the outer catch, which shows the toast; Gson then maps the re-serialized
                    // string onto SchoolAnsDetailModel.
                    JSONObject response = new JSONObject(result);
                    String userString = response.toString();
                    SchoolAnsDetailModel questionAnswerCategortModel = gson.fromJson(userString, SchoolAnsDetailModel.class);
                    Log.e("userinfo", "" + questionAnswerCategortModel);
                    // All four lists are recreated on every response, so counts never carry over
                    // from an earlier call.
                    criticalAnswerList = new ArrayList<>();
                    recommendedAnswerList = new ArrayList<>();
                    optionalAnswerList = new ArrayList<>();
                    criticalSecAnswerList = new ArrayList<>();
                    try {
                        if (questionAnswerCategortModel != null) {

                            if (questionAnswerCategortModel.getCategories() != null && questionAnswerCategortModel.getCategories().size() > 0) {
                                criticalAnswerList.addAll(questionAnswerCategortModel.getCategories());

                                for (int i = 0; i < questionAnswerCategortModel.getCategories().size(); i++) {
                                    // A category without question details adds nothing to the
                                    // three question lists, though it stays in criticalAnswerList.
                                    if (questionAnswerCategortModel.getCategories().get(i).getQuestionDetails() == null) continue;


                                    // Example: a category with id 1 holding 4 questions and one
                                    // with id 3 holding 2 give badges of 4 on txt_circle_correct,
                                    // 0 on txt_circle_wrong and 2 on txt_circle_missed. Ids other
                                    // than 1, 2 and 3 add to no list, and two categories with the
                                    // same id are appended into one list.
                                    if (questionAnswerCategortModel.getCategories().get(i).getCategoryId() == 1) {
                                        optionalAnswerList.addAll(questionAnswerCategortModel.getCategories().get(i).getQuestionDetails());
                                    }
                                    if (questionAnswerCategortModel.getCategories().get(i).getCategoryId() == 2) {
                                        recommendedAnswerList.addAll(questionAnswerCategortModel.getCategories().get(i).getQuestionDetails());
                                    }
                                    if (questionAnswerCategortModel.getCategories().get(i).getCategoryId() == 3) {
                                        criticalSecAnswerList.addAll(questionAnswerCategortModel.getCategories().get(i).getQuestionDetails());
                                        Log.e("optionalAnswerList_size", String.valueOf(questionAnswerCategortModel.getCategories().get(i).getQuestionDetails().size()));
                                    }

                                }
                            }
                            if (criticalSecAnswerList != null && criticalSecAnswerList.size() > 0) {
                                txt_circle_missed.setText("" + criticalSecAnswerList.size());
                            } else {
                                txt_circle_missed.setText("0");
                            }
                            if (recommendedAnswerList != null && recommendedAnswerList.size() > 0) {
                                txt_circle_wrong.setText("" + recommendedAnswerList.size());
                            } else {
                                txt_circle_wrong.setText("0");
                            }
                            if (optionalAnswerList != null && optionalAnswerList.size() > 0) {
                                txt_circle_correct.setText("" + optionalAnswerList.size());
                            } else {
                                txt_circle_correct.setText("0");
                            }
                        }
                        // onSuccess also runs when the model is null, leaving the badges unset and
                        // building the pager over empty lists. An exception inside this inner
                        // block is only printed: no toast appears, and if it is thrown before this
                        // call the pager gets no adapter.
                        onSuccess();

                    } catch (Exception e) {
                        e.printStackTrace();

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CategorizationReportQuestionDetailActivity.this, "Unable to load report", Toast.LENGTH_SHORT).show();
                }

            }
        }, true);
    }

    // Create Json for sending to the server ti fetch the data
    private JSONObject createJsonToPost(String action) throws JSONException {
        // user_id, board_id and class_id fall back to empty strings when unset, and createChecksum
        // reads the same keys, so the body and the checksum carry the same values.
        JSONObject mJsonObj = new JSONObject();
        String checksum = createChecksum(action);
        mJsonObj.put("user_id", pref.getString(PPUConstants.USERID, ""));
        mJsonObj.put("assign_auto_id", autoAssignId);
        mJsonObj.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
        mJsonObj.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
        mJsonObj.put("action", action);
        mJsonObj.put("checksum", checksum);
        return mJsonObj;
    }

    // creating a checksum
    private String createChecksum(String action) {
        // Joins the assign id, user id, board id, class id, action, the salt constant and a fixed
        // suffix with colons, uppercases the whole string and hashes it with WebUtils' MD5 helper.
        // For example, autoAssignId 7 makes the string start with "7:", and the action part
        // becomes CATEGORY_QUESTION_DETAILS after uppercasing.
        String checksum = autoAssignId + ":" + pref.getString(PPUConstants.USERID, "") + ":" + pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + action + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":CHECKSUM_SALT_PLACEHOLDER";
        return WebUtils.getMD5EncryptedString(checksum.toUpperCase());
    }

    /**
     * Called after each successful parse: attaches a new adapter, registers the page listener that
     * keeps the header matched to swipes, then moves to the page chosen by from, highlighting tab
     * 0 first and then the chosen tab.
     */
    private void onSuccess() {
        setupViewPager(viewPager);
        updateUI(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The adapter has exactly three pages, so only positions 0 to 2 arrive here.
                if (position == 0) {
                    updateUI(0);
                } else if (position == 1) {
                    updateUI(1);
                } else if (position == 2) {
                    updateUI(2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        if (from == 2) {
            updateUI(1);
            viewPager.setCurrentItem(1);
        } else if (from == 3) {
            updateUI(2);
            viewPager.setCurrentItem(2);
        } else {
            updateUI(0);
            viewPager.setCurrentItem(0);

        }

    }

    /**
     * Unregisters only if onStop has not already done so, because onStop nulls the field; the
     * catch absorbs any failure from the unregister call.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (internetConnectionReceiver != null)
                unregisterReceiver(internetConnectionReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A new receiver replaces the one onStop released, so registration resumes when the
        // activity comes back to the foreground.
        internetConnectionReceiver = new InternetConnectionReceiver();
        registerReceiver(internetConnectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Nulling the field keeps onDestroy from unregistering the same receiver a second
            // time.
            if (internetConnectionReceiver != null) unregisterReceiver(internetConnectionReceiver);
            internetConnectionReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty: a connectivity change triggers no new request, and the report is requested only
     * from onCreate.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
}
