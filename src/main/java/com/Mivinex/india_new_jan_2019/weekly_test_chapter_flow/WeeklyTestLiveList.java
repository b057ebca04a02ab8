/*
 * Shows the live weekly tests a student can take, one entry per subject, as a vertical list on
 * phones and a two-column grid on tablets. onCreate sets up the window, binds views through
 * inItView and then calls api_call, which starts the WeekLyTest_List task only when a network
 * connection is present. The task copies the board and class IDs from shared preferences into
 * static PPUConstants fields, builds a checksummed JSON body with submit_data_object and posts it
 * off the main thread. onPostExecute parses the live_test array into W_Test_Detail items and hands
 * them to setView, which attaches an Adapter_LiveTest.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeeklyTestLiveList extends AppCompatActivity implements View.OnClickListener {


    private ImageView img_back;
    private TextView txt_title;
    private RecyclerView rv_weekly_test_live_list;
    private TextView subjectname;
    private TextView selectSubject;
    NestedScrollView scrollView;
    /**
     * Progress dialog shared between the activity and the task: created in onPreExecute and hidden
     * in onPostExecute.
     */
    private Dialog dialog;
    String class_id="";
    SharedPreferences pref;
    String  from_;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
                new PreventScreenCapture(this);
           Util.setOrientation(this);
            Util.setStatusBarGradiant(this, "#FFFFFF");
            // On API 19 and 20 only, the status bar is made translucent; from Lollipop on, that
            // flag is cleared again below and a transparent status bar colour is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Util.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // lay the content out behind the status bar
                View decor = getWindow().getDecorView();
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Util.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);

            }
            setContentView(R.layout.in_weekly_chpter_flow_new);
            // inItView must run before api_call, because it assigns pref, which doInBackground
            // reads, and the views that onPostExecute touches.
            inItView();
            api_call();

        }catch (Exception e)
        {
            e.printStackTrace();
        }
     }

    private void inItView() {
        subjectname = (TextView) findViewById(R.id.subjectname);
        rv_weekly_test_live_list = (RecyclerView) findViewById(R.id.rv_weekly_test_live_list);
        selectSubject = (TextView) findViewById(R.id.selectSubject);
        txt_title= (TextView) findViewById(R.id.txt_title);
        scrollView= (NestedScrollView) findViewById(R.id.scrollView);
        txt_title.setText(Constants.weekly_test_series);
        GenericFontManager.setFontFamily(this,txt_title,2);
        GenericFontManager.setFontFamily(this,subjectname,2);
        GenericFontManager.setFontFamily(this,selectSubject,2);

        img_back= (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        pref = SharedPrefrences.getPreferences(this);
    }


    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id==R.id.img_back){
            onBackPressed();
        }
    }

    /**
     * Sets a fresh layout manager on each call: tablets get a two-column grid, other devices a
     * vertical list. Nested scrolling is turned off so the surrounding NestedScrollView scrolls
     * the list together with the rest of the page.
     */
    private void setView(ArrayList<W_Test_Detail> al_liveTest) {
        rv_weekly_test_live_list.setNestedScrollingEnabled(false);

        if (Device_info.isTablet(this)){
            rv_weekly_test_live_list.setLayoutManager(new GridLayoutManager(this, 2));
        }else {
            rv_weekly_test_live_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
        rv_weekly_test_live_list.setItemAnimator(new DefaultItemAnimator());
        Adapter_LiveTest adapter = new Adapter_LiveTest(this, al_liveTest, from_);
        rv_weekly_test_live_list.setAdapter(adapter);
    }
    private void api_call()
    {
        // With no connection no request is sent, so the dialog never appears and the list is never
        // attached; only the toast is shown.
        if (Check_Connection.isNetworkConnected(this)) {
            new WeekLyTest_List().execute();
        } else {
            Toast.makeText(this, PPUConstants.errtitle_internet_not_available,   Toast.LENGTH_LONG).show();
        }
    }
    /**
     * The task hands its result to onPostExecute through the response1 and al_liveTest fields
     * rather than through its return value, which is always null.
     */
    private class WeekLyTest_List extends AsyncTask<String, Void, String>
    {
        String response1="";
        ArrayList<W_Test_Detail> al_liveTest=new ArrayList<>();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = Util.CustomIndoProgress(WeeklyTestLiveList.this);
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }

        @Override
        protected String doInBackground(String... params) {

            // The board and class IDs go into static PPUConstants fields, which submit_data_object
            // reads, so they must be set before the request object is built below.
            class_id = pref.getString(PPUConstants.USER_CLASS_ID,"");
            PPUConstants.board_idd = pref.getString(PPUConstants.USER_BOARD_ID,"");
            PPUConstants.class_idd = pref.getString(PPUConstants.USER_CLASS_ID,"");
            LogEm.e("EM", ":::::::::CLass Id and Board Id::::::::::" + PPUConstants.class_idd+"::::::"+PPUConstants.board_idd);

            // Checksum input joins the user ID, login type "2", board ID, class ID, action name,
            // paper type "10", a salt and a fixed trailing segment with colons; it is upper-cased
            // and then MD5-hashed. These values must match what submit_data_object sends, which is
            // why "2" and "10" are passed again below.
            String weekly_test_uesr_subject_list = pref.getString(PPUConstants.USERID, "")+":"+"2"+":"+PPUConstants.board_idd+":"+PPUConstants.class_idd+":"+ "test_subject_list"+":"+"10"+":"+PPUConstants.SALT_EMSCC_DASHBOARD+":CHECKSUM_SALT_PLACEHOLDER";
            String weekly_subject_list_md5 = WebUtils.getMD5EncryptedString(weekly_test_uesr_subject_list.toUpperCase());
            String weelkly_test_url = PPUConstants.WEEKLY_TEST_URL_V2;
            JSONObject weekly_post_request = submit_data_object(weekly_subject_list_md5, pref.getString(PPUConstants.USERID, ""),
                    "2", "dashboard" , "10");
                Log.e("weekly_post_request","weekly_post_request:::"+weekly_post_request );
                // Blocking network call, which is why it runs in doInBackground rather than on the
                // main thread.
                response1 =  WebUtils.getPostResponce_dup(WeeklyTestLiveList.this, weekly_post_request, weelkly_test_url);
            Log.e("weekly_response11 ",response1);
            Log.e("weekly_response2 ",weelkly_test_url);
            Log.e("weekly_response13 ", String.valueOf(weekly_post_request));


            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The scroll view is revealed once the request finishes, whether or not parsing then
            // succeeds.
            if(scrollView.getVisibility() == View.GONE)
            {
                scrollView.setVisibility(View.VISIBLE);
            }
            try {

                // The dialog is hidden before parsing, so a parse failure caught below does not
                // leave the spinner on screen.
                Util.hideProgressDialog(dialog);

              // A null or empty response skips parsing and setView entirely, so no list is
              // attached and no message is shown.
              if(response1 != null && response1.length() > 0){
                    final JSONObject jsonObject = new JSONObject(response1);
                    Model_W_TestList model_w_testList = new Model_W_TestList();
                    model_w_testList.setUser_id(jsonObject.optString("user_id"));
                    model_w_testList.setTest_status(jsonObject.optString("test_status"));
                    model_w_testList.setTest_message(jsonObject.optString("test_message"));


                                // Without a live_test key the empty list still reaches setView,
                                // giving an empty list on screen. If live_test is present but not
                                // an array, getJSONArray throws and the catch below shows the
                                // error toast.
                                if (jsonObject.has("live_test")) {

                                    JSONArray jsonArray=jsonObject.getJSONArray("live_test");
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        for (int k = 0; k < jsonArray.length(); k++) {

                                            // getJSONObject throws if an element is not an object;
                                            // optString returns an empty string for any field that
                                            // is absent.
                                            JSONObject jsonObject2 = jsonArray.getJSONObject(k);
                                            W_Test_Detail d1=new W_Test_Detail();
                                            d1.setSubject_name(jsonObject2.optString("subject_name"));
                                            d1.setColor_code(jsonObject2.optString("color_code"));
                                            d1.setSubject_icon(jsonObject2.optString("subject_icon"));
                                            d1.setTest_type_id(jsonObject2.optString("test_type_id"));
                                            d1.setSubject_id(jsonObject2.optString("subject_id"));
                                            al_liveTest.add(d1);
                                        }
                                      }
                                  }
                                  setView(al_liveTest);
                              }

            }catch (Exception e)
            {
                e.printStackTrace();
                Toast.makeText(WeeklyTestLiveList.this, Constants.something_went_wrong, Toast.LENGTH_LONG).show();
            }


        }
    }
    /**
     * Builds the request body. subject_list comes from the launching intent's user_subject_list
     * extra, stays empty when that extra is absent, and is also copied to
     * PPUConstants.user_subect_list. board_id and class_id are read from static fields, so the
     * caller must set them first. loginType is sent as student_type and testtypeid as paper_type,
     * and the checksum must be computed from these same values. A JSONException is only printed,
     * and the object built so far is returned.
     */
    public JSONObject submit_data_object(String checksum, String userId, String loginType, String fromScreen, String testtypeid) {

        JSONObject jsonObject = new JSONObject();
        String subject_selected_by_user = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if(bundle.containsKey("user_subject_list")){
                subject_selected_by_user =bundle.getString("user_subject_list");
                PPUConstants.user_subect_list = subject_selected_by_user;
            }
        }
        try {
            jsonObject.put("student_id", userId);
            jsonObject.put("student_type", loginType);
            jsonObject.put("board_id", PPUConstants.board_idd);
            jsonObject.put("class_id", PPUConstants.class_idd);
            jsonObject.put("action", "test_subject_list");
            jsonObject.put("paper_type", testtypeid);
            jsonObject.put("subject_list", subject_selected_by_user);
            jsonObject.put("language_code", PPUConstants.languageCode_new);
            jsonObject.put("checksum", checksum);
            System.out.println("weekly\u00a0jsonObject "+jsonObject);

        } catch(JSONException e){
            e.printStackTrace();
        }

        return jsonObject;
    }
}
