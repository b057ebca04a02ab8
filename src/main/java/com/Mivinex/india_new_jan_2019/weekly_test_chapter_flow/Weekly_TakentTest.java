/*
 * Shows a student's weekly tests for one subject, split into attempted and not-attempted lists.
 * onCreate binds the views, sets the header and tabs, then starts WeekLyPaperList when a network
 * is available. That task builds a checksummed JSON request, posts it off the main thread, and
 * back on the main thread parses the reply into AttemptedTest items wrapped in one Model_TestList.
 * Which lists came back non-empty decides the mode passed to In_Weekly_Test_Pager; if both are
 * empty, a card slides in and the screen closes itself after three seconds. Board and class ids
 * travel through static PPUConstants fields that submit_data_object_report reads.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Weekly_TakentTest extends AppCompatActivity implements View.OnClickListener {
    TextView txtHeader, tap_taken_test;
    ImageView img_back;
    TabLayout tabLayout;
    ViewPager viewpager_list;
    /**
     * Filled only in WeekLyPaperList.onPostExecute and never cleared; api_call runs only from
     * onCreate, so each activity instance holds the entries of a single response.
     */
    ArrayList<AttemptedTest>attemptedTestArrayList = new ArrayList<>();
    /**
     * Gets exactly one Model_TestList per parsed response. The pager is given this list, not the
     * two item lists directly.
     */
    ArrayList<Model_TestList>testListArrayList = new ArrayList<>();
    /**
     * Assigned in init and read in WeekLyPaperList.doInBackground, so init must run before
     * api_call.
     */
    SharedPreferences pref;
    ArrayList<AttemptedTest>notAttemptedList = new ArrayList<>();
    /**
     * Written only by the delayed runnable in openBottomSheet.
     */
    private Animation slide_down;
    private CardView detail_card;
    /**
     * From API 21 (Lollipop) on, the window draws its own system bar backgrounds, the status bar
     * is made transparent and the window background is set to the blue colour, so the blue shows
     * behind the status bar. On older versions nothing changes.
     */
    public static void setStatusBarGradiantColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.color.blue_background);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.weekly_take_test);
        System.out.println("Weekly_TakentTest.onCreate");
        // The order matters: setId binds the views that init and setCustomFont use, and init
        // assigns pref before api_call starts the task that reads it. Any exception is only
        // printed, which can leave the screen partly set up.
        try {
            Util.setOrientation(Weekly_TakentTest.this);
            setStatusBarGradiantColor(Weekly_TakentTest.this);
            // Builds PreventScreenCapture around this activity.
            PreventScreenCapture preventScreenCapture = new PreventScreenCapture(Weekly_TakentTest.this);
            Util.setOrientation(Weekly_TakentTest.this);
            setId();
            init();
            setCustomFont();
            api_call();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Applies font styles through GenericFontManager to the header and to the badge text; both
     * views must already be bound.
     */
    private void setCustomFont()
    {
        GenericFontManager.setFontFamily(Weekly_TakentTest.this,txtHeader,2);
        GenericFontManager.setFontFamily(Weekly_TakentTest.this,tap_taken_test,3);
    }

    private void api_call() {
        // When offline, only a toast is shown. No task runs, the pager keeps no adapter, and
        // nothing in this class retries.
        if (Check_Connection.isNetworkConnected(Weekly_TakentTest.this)) {
            new WeekLyPaperList().execute();
        }else{
            Toast.makeText(Weekly_TakentTest.this, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    private void init() {
        // The header falls back to PPUConstants.subjectname_weekly when there are no extras, no
        // "subject_name" key, or a null value under that key.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null&&bundle.containsKey("subject_name")){
            String title = bundle.getString("subject_name");
            if (title!=null){
                txtHeader.setText(title);
            }else{
                txtHeader.setText(PPUConstants.subjectname_weekly);
            }
        }else{
            txtHeader.setText(PPUConstants.subjectname_weekly);
        }
        tabLayout.setupWithViewPager(viewpager_list);
        img_back.setOnClickListener(this);
        pref = SharedPrefrences.getPreferences(Weekly_TakentTest.this);
        // Both tabs are added here, before any adapter exists; the adapter is set only later in
        // onPostExecute, once the lists are known.
        tabLayout.addTab(tabLayout.newTab().setText(Constants.attempted));
        tabLayout.addTab(tabLayout.newTab().setText(Constants.not_attempted));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewpager_list.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the pager to the page just reported as selected.
                viewpager_list.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setId() {
        txtHeader = (TextView) findViewById(R.id.txtHeader);
        img_back = (ImageView) findViewById(R.id.img_back);
        viewpager_list = (ViewPager) findViewById(R.id.viewpager_list);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tap_taken_test = (TextView) findViewById(R.id.tap_taken_test);
        detail_card = findViewById(R.id.detail_card);
    }

    @Override
    public void onClick(View v) {
        // The back image opens In_Weekly_Test with the dashboard marker and the weekly subscribe
        // list as extras, then finishes this screen.
        int id = v.getId();
        if (id==R.id.img_back){
            Intent intent = new Intent(Weekly_TakentTest.this,In_Weekly_Test.class);
            intent.putExtra("Weekly_Test_dashboard","Dashboard_Test");
            intent.putExtra("user_subject_list",PPUConstants.WEEKLY_SUBSCRIBE_LIST);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
    private class WeekLyPaperList extends AsyncTask<String , Void,String>{
        /**
         * Carries the server reply from doInBackground to onPostExecute. doInBackground returns
         * null, so the s parameter is never used.
         */
        String response1 = "";
        Dialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is shown before the request and hidden first thing in
            // onPostExecute.
            dialog = Util.CustomIndoProgress(Weekly_TakentTest.this);
        }

        @Override
        protected String doInBackground(String... strings) {
            // Only used to build the logged text; the request itself is jsonObject.
            String post_request = "weekly_post_request:::";
            Bundle bundle = getIntent().getExtras();
            // The subject id comes from the "subject_id" extra when present, otherwise from
            // PPUConstants.subjectId_weekly. A null value under that key stays null.
            String subject_id = "";
            if (bundle != null && bundle.containsKey("subject_id")) {
                subject_id = bundle.getString("subject_id");
            }else{
                subject_id = PPUConstants.subjectId_weekly;
            }
            // These static fields must be set before submit_data_object_report runs, because it
            // reads them instead of taking parameters.
            PPUConstants.board_idd = pref.getString(PPUConstants.USER_BOARD_ID, "");
            PPUConstants.class_idd = pref.getString(PPUConstants.USER_CLASS_ID, "");
            // Joins user id, the user type "2", board id, class id, the action, subject id and two
            // trailing constants with colons, upper-cases the result and MD5-hashes it. For
            // example, user "15", board "3", class "7", subject "42" start the string as
            // "15:2:3:7:PREVIOUS_PAPER_LIST:42:". The action and user type here must match the
            // ones passed to submit_data_object_report.
            String check_sum = pref.getString(PPUConstants.USERID, "") + ":" + 2 + ":" + PPUConstants.board_idd + ":"
                    + PPUConstants.class_idd + ":" + "previous_paper_list" + ":" + subject_id + ":" + PPUConstants.SALT_EMSCC_DASHBOARD
                    + ":" + "CHECKSUM_SECRET_PLACEHOLDER";
            check_sum = WebUtils.getMD5EncryptedString(check_sum.toUpperCase());
            String weekly_url = PPUConstants.WEEKLY_TEST_URL_V2;
            LogEm.e("weekly url " , weekly_url);
            // Arguments are positional: "2" becomes student_type, "previous_paper_list" becomes
            // action, "10" becomes paper_type, and subject_id fills the last slot, which the
            // method writes as "subject_id".
            JSONObject jsonObject = submit_data_object_report(check_sum , pref.getString(PPUConstants.USERID,"") , "2" , "previous_paper_list" , "10" , subject_id);
            post_request = post_request+jsonObject;
            LogEm.e("weekly_post_request" ,post_request);
            LogEm.e("weekly_object " ,String.valueOf(jsonObject));
            // Blocking network call, allowed here because doInBackground runs on a worker thread.
            response1 = WebUtils.getPostResponce_dup(Weekly_TakentTest.this,jsonObject,weekly_url);
            LogEm.e("weekly response11 " , response1);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                Util.hideProgressDialog(dialog);
                // A null or empty reply only dismisses the dialog. No toast is shown and the
                // screen stays blank.
                if (response1!=null&&response1.length()>0){
                    JSONObject jsonObject = new JSONObject(response1);
                    Model_TestList modelTestList = new Model_TestList();
                    modelTestList.setStatus(jsonObject.optString("status"));
                    modelTestList.setMessage(jsonObject.optString("message"));
                    modelTestList.setAllowed_test_count(jsonObject.optString("allowed_test_count"));
                    modelTestList.setCurrentTime(jsonObject.optString("currentTime"));
                    // A missing key simply skips its list. A key holding a non-array makes
                    // getJSONArray throw, which lands in the catch below and shows the error
                    // toast.
                    if (jsonObject.has("attempted_test_list")){
                        JSONArray jsonArray = jsonObject.getJSONArray("attempted_test_list");
                        if (jsonArray!=null&&jsonArray.length()>0){
                            for (int i=0; i<jsonArray.length(); i++){
                                JSONObject jsonAttemptTest = jsonArray.getJSONObject(i);
                                AttemptedTest attemptedTest = new AttemptedTest();
                                // optString returns "" for any missing field, so every
                                // AttemptedTest field is non-null even with a sparse item.
                                attemptedTest.setAssign_auto_id(jsonAttemptTest.optString("assign_auto_id"));
                                attemptedTest.setCategory_id(jsonAttemptTest.optString("category_id"));
                                attemptedTest.setCategory_name(jsonAttemptTest.optString("category_name"));
                                attemptedTest.setSubject_test_name(jsonAttemptTest.optString("subject_test_name"));
                                attemptedTest.setErp_board_id(jsonAttemptTest.optString("erp_board_id"));
                                attemptedTest.setErp_class_id(jsonAttemptTest.optString("erp_class_id"));
                                attemptedTest.setClass_name(jsonAttemptTest.optString("class_name"));
                                attemptedTest.setPaper_id(jsonAttemptTest.optString("paper_id"));
                                attemptedTest.setPaper_name(jsonAttemptTest.optString("paper_name"));
                                attemptedTest.setPaper_assign_time(jsonAttemptTest.optString("paper_assign_time"));
                                attemptedTest.setPaper_start_time(jsonAttemptTest.optString("paper_start_time"));
                                attemptedTest.setPaper_end_time(jsonAttemptTest.optString("paper_end_time"));
                                attemptedTest.setPaper_duration(jsonAttemptTest.optString("paper_duration"));
                                attemptedTest.setSubject_icon(jsonAttemptTest.optString("subject_icon"));
                                attemptedTest.setAttempt_status(jsonAttemptTest.optString("attempt_status"));
                                attemptedTest.setAttempt_status_id(jsonAttemptTest.optString("attempt_status_id"));
                                attemptedTest.setMarks(jsonAttemptTest.optString("marks"));
                                attemptedTest.setPaper_question_count(jsonAttemptTest.optString("paper_question_count"));
                                attemptedTest.setChapter_list(jsonAttemptTest.optString("chapter_list"));
                                attemptedTestArrayList.add(attemptedTest);
                            }
                            // Attached to the model only when at least one item was parsed, so
                            // with an empty array the model keeps whatever default it has.
                            modelTestList.setAttemptedTestArrayList(attemptedTestArrayList);
                        }
                    }
                    // Same parsing as above, item for item, but into notAttemptedList.
                    if (jsonObject.has("not_attempted_test_list")){
                        JSONArray jsonArray = jsonObject.getJSONArray("not_attempted_test_list");
                        if (jsonArray!=null&&jsonArray.length()>0){
                            for (int i=0; i<jsonArray.length(); i++){
                                JSONObject jsonAttemptTest = jsonArray.getJSONObject(i);
                                AttemptedTest attemptedTest = new AttemptedTest();
                                attemptedTest.setAssign_auto_id(jsonAttemptTest.optString("assign_auto_id"));
                                attemptedTest.setCategory_id(jsonAttemptTest.optString("category_id"));
                                attemptedTest.setCategory_name(jsonAttemptTest.optString("category_name"));
                                attemptedTest.setSubject_test_name(jsonAttemptTest.optString("subject_test_name"));
                                attemptedTest.setErp_board_id(jsonAttemptTest.optString("erp_board_id"));
                                attemptedTest.setErp_class_id(jsonAttemptTest.optString("erp_class_id"));
                                attemptedTest.setClass_name(jsonAttemptTest.optString("class_name"));
                                attemptedTest.setPaper_id(jsonAttemptTest.optString("paper_id"));
                                attemptedTest.setPaper_name(jsonAttemptTest.optString("paper_name"));
                                attemptedTest.setPaper_assign_time(jsonAttemptTest.optString("paper_assign_time"));
                                attemptedTest.setPaper_start_time(jsonAttemptTest.optString("paper_start_time"));
                                attemptedTest.setPaper_end_time(jsonAttemptTest.optString("paper_end_time"));
                                attemptedTest.setPaper_duration(jsonAttemptTest.optString("paper_duration"));
                                attemptedTest.setSubject_icon(jsonAttemptTest.optString("subject_icon"));
                                attemptedTest.setAttempt_status(jsonAttemptTest.optString("attempt_status"));
                                attemptedTest.setAttempt_status_id(jsonAttemptTest.optString("attempt_status_id"));
                                attemptedTest.setMarks(jsonAttemptTest.optString("marks"));
                                attemptedTest.setPaper_question_count(jsonAttemptTest.optString("paper_question_count"));
                                attemptedTest.setChapter_list(jsonAttemptTest.optString("chapter_list"));
                                notAttemptedList.add(attemptedTest);
                            }
                            // As with the attempted list, attached only when non-empty.
                            modelTestList.setNotAttemptedArrayList(notAttemptedList);
                        }
                    }
                    // Added even when both lists are empty, though the empty case never builds a
                    // pager.
                    testListArrayList.add(modelTestList);
                    // Mode selection: both lists non-empty gives "both" with tabs visible; only
                    // attempted gives "attempt" and only not-attempted gives "not_attempt", each
                    // with tabs hidden. In every pager case the badge text is hidden.
                    if (attemptedTestArrayList!=null&&attemptedTestArrayList.size()>0&&notAttemptedList!=null&&notAttemptedList.size()>0){
                        tap_taken_test.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.VISIBLE);
                        In_Weekly_Test_Pager mynew_weekly_test_pager5 = new In_Weekly_Test_Pager(getSupportFragmentManager(),Weekly_TakentTest.this , testListArrayList,"both");
                        viewpager_list.setAdapter(mynew_weekly_test_pager5);
                    }else if (attemptedTestArrayList!=null&&attemptedTestArrayList.size()>0){
                        tap_taken_test.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.GONE);
                        In_Weekly_Test_Pager mynew_weekly_test_pager4 = new In_Weekly_Test_Pager(getSupportFragmentManager(),Weekly_TakentTest.this, testListArrayList,"attempt");
                        viewpager_list.setAdapter(mynew_weekly_test_pager4);
                    }else if (notAttemptedList!=null&&notAttemptedList.size()>0){
                        tap_taken_test.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.GONE);
                        In_Weekly_Test_Pager mynew_weekly_test_pager6 = new In_Weekly_Test_Pager(getSupportFragmentManager(),Weekly_TakentTest.this , testListArrayList,"not_attempt");
                        viewpager_list.setAdapter(mynew_weekly_test_pager6);
                    }else {
                        tabLayout.setVisibility(View.GONE);
                        viewpager_list.setVisibility(View.GONE);
                        openBottomSheet();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(Weekly_TakentTest.this, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }

        private void openBottomSheet() {
            // Shows the card with a fixed message and image and slides it up. After 3000 ms it
            // starts the slide-down animation, hides the card and finishes the activity, so an
            // empty week always closes the screen.
            detail_card.setVisibility(View.VISIBLE);
            TextView textDialog = detail_card.findViewById(R.id.text_dialog);
            ImageView imgDialog = detail_card.findViewById(R.id.img_dialog);
            textDialog.setText("No test is scheduled in the current week. Sit Back, relax and revise !Click to view Analysis of previous tests taken.");
            imgDialog.setImageDrawable(getResources().getDrawable(R.drawable.ic_relax));
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_up_new);
            detail_card.startAnimation(animation);
            // Created from onPostExecute, so the delayed runnable runs on the main thread, where
            // views may be touched.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    slide_down = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slideup_opp);
                    detail_card.startAnimation(slide_down);
                    detail_card.setVisibility(View.GONE);
                    // Closes the screen without starting another activity, unlike the back button
                    // in onClick.
                    finish();
                }
            }, 3000);
        }
    }
    /**
     * Builds the request body. Parameter names differ from the keys they fill: test_type_id is
     * written as "paper_type", testName as "subject_id", while the "test_type_id" key takes
     * PPUConstants.test_type_id. board_id and class_id come from the static fields set in
     * doInBackground, so calling this before they are set sends whatever values they held before.
     */
    public JSONObject submit_data_object_report(String check_sum,
                                                String student_id1, String user_type, String action,
                                                String test_type_id, String testName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", student_id1);
            jsonObject.put("student_type", user_type);
            jsonObject.put("board_id", PPUConstants.board_idd);
            jsonObject.put("class_id", PPUConstants.class_idd);
            jsonObject.put("subject_id", testName);
            jsonObject.put("action", action);
            jsonObject.put("test_type_id", PPUConstants.test_type_id);
            jsonObject.put("paper_type", test_type_id);
            jsonObject.put("language_code", PPUConstants.languageCode_new);
            jsonObject.put("checksum", check_sum);
            jsonObject.put("user_subject_list",PPUConstants.user_subect_list);
            System.out.println("weekly\u00a0jsonObject " + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * Called with add true, it shows number in the badge text. With add false it hides the badge,
     * and also hides the tab strip when check is true. add false with check false leaves the tabs
     * unchanged.
     */
    public void setTabBadge(String number ,boolean  add , boolean check){
        if(add){
            // String concatenation turns a null number into the text "null".
            tap_taken_test.setText(""+number);
            tap_taken_test.setVisibility(View.VISIBLE);
        }else{
            tap_taken_test.setVisibility(View.GONE);
            if (check){
                tabLayout.setVisibility(View.GONE);
            }

        }

    }
}
