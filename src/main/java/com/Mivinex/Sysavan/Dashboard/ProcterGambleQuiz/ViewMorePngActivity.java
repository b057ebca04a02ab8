/*
 * Fetches and shows all tutorial videos in a grid, separately from the dashboard's list. onCreate
 * reads the user, board and class ids from preferences. initViews wires the back button and starts
 * GetPNGTutorials, which posts a checksummed request. The parse flattens the videos of every
 * subject into videosItemList and binds that list to the grid. The checksum takes board and class
 * from PPUConstants.board_idd and class_idd, while the JSON body sends the ids read in onCreate.
 */
package com.Mivinex.Sysavan.Dashboard.ProcterGambleQuiz;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.ProcterGambleQuiz.Adapter.AdapterTutorialPngDashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.PNG.PNGTutorialsResponse;
import com.Mivinex.Sysavan.Models.PNG.TutorialsDataItem;
import com.Mivinex.Sysavan.Models.PNG.TutorialsItem;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewMorePngActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView back_img_btn;
    private RecyclerView rvReferenceVideos;
    private TextView tvReferenceVideos;
    private AdapterTutorialPngDashboard adapterTutorialPngDashboard;
    private String user_id;
    SharedPreferences pref;
    private String board_id;
    private String class_id;
    /**
     * Collects videos from every subject in response order. It is created once per activity and
     * only appended to.
     */
    public ArrayList<TutorialsItem> videosItemList = new ArrayList<>();
    /**
     * The ids are read before initViews so that the task started there finds them set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = SharedPrefrences.getPreferences(ViewMorePngActivity.this);
        user_id = pref.getString(PPUConstants.USERID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        setContentView(R.layout.activity_view_more_png);
        Util.setOrientation(ViewMorePngActivity.this);
        initViews();
    }
    /**
     * Starting the fetch here means it runs once for each creation of the activity, including
     * after a recreation.
     */
    private void initViews() {
        back_img_btn=findViewById(R.id.back_img_btn);
        rvReferenceVideos=findViewById(R.id.rvReferenceVideos);
        back_img_btn.setOnClickListener(this);
        GetPNGTutorials getPNGTutorials = new GetPNGTutorials(ViewMorePngActivity.this);
        getPNGTutorials.execute();
    }


    /**
     * Only the back button is handled; it behaves like the system back action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_img_btn:
                onBackPressed();
                break;
            default:
                break;
        }

    }
    /**
     * Columns are four on tablets and two otherwise, but the adapter's third argument here is the
     * list's size, not the column count.
     */
    private void setTutorialAdapter() {
        int grid_count;
        if (Device_info.isTablet(ViewMorePngActivity.this)) {
            grid_count = 4;
        } else {
            grid_count = 2;
        }
        adapterTutorialPngDashboard= new AdapterTutorialPngDashboard(ViewMorePngActivity.this,videosItemList,videosItemList.size());
        rvReferenceVideos.setLayoutManager(new GridLayoutManager(ViewMorePngActivity.this,grid_count) );
        rvReferenceVideos.setAdapter(adapterTutorialPngDashboard);
    }
    /**
     * Shows a blocking progress dialog from Util while the request runs.
     */
    public class GetPNGTutorials extends AsyncTask<String, String, String> {
        Dialog progress1;
        Context mContext;
        String resserver = "";

        public GetPNGTutorials(Context applicationContext) {
            this.mContext = applicationContext;
        }

        @Override
        protected void onPreExecute() {
            try {
                progress1 = Util.CustomIndoProgress(mContext);
            }catch (Exception e){
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // The checksum is user:2:board_idd:class_idd:get_png_tutorials:34:salt:key,
            // upper-cased before hashing. The user is read from preferences again rather than from
            // user_id. The language code comes from PPUConstants.languageCode_new.
            try {
                StringBuilder checksumData1 = new StringBuilder();
                checksumData1.append(pref.getString(PPUConstants.USERID, "") +":").append("2" + ":").append(PPUConstants.board_idd + ":").append(PPUConstants.class_idd + ":").append("get_png_tutorials" + ":").append("34" + ":").append(PPUConstants.SALT_EMSCC_DASHBOARD + ":").append("YOUR_CHECKSUM_KEY");
                String str1 = checksumData1.toString();
                Log.e("Em", "::::::Checksum Data 1:::::::" + WebUtils.getMD5EncryptedString(str1.toUpperCase()));
                JSONObject jsonData = new JSONObject();
                jsonData.put("student_id", user_id);
                jsonData.put("student_type", "2");
                jsonData.put("board_id", board_id);
                jsonData.put("class_id", class_id);
                jsonData.put("action", "get_png_tutorials");
                jsonData.put("paper_type", "34");
                jsonData.put("school_id", "44498");
                jsonData.put("language_code", PPUConstants.languageCode_new);
                jsonData.put("checksum", WebUtils.getMD5EncryptedString(str1.toUpperCase()));
                Log.e("Em", "::::::::::::::Json Data 1::::::::::" + jsonData);
                Log.e("Em", "::::::::::::::take test details URL:::::::::" + PPUConstants.WEEKLY_TEST_URL_V3 + "api/v1.0/png");
                HttpConnectorSendJsonDataLatest http = new HttpConnectorSendJsonDataLatest(PPUConstants.WEEKLY_TEST_URL_V3 + "api/v1.0/png");
                resserver = http.postData(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resserver;
        }
        @Override
        protected void onPostExecute(String result) {
            try {
                Util.hideProgressDialog(progress1);
                Log.e("Em", ":::::::::::::PNG view more Response:::::::::" + result);
                doParsingPngTutorials(result);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * For each subject that has a "videos" key, its videos are appended to videosItemList and
         * the adapter is rebuilt. Example: subjects with 3 and 2 videos set the adapter twice, the
         * second time with 5 items. If no subject has "videos", the adapter is never set and the
         * grid stays empty. A null or empty result changes nothing.
         */
        private void doParsingPngTutorials(String result) {
            try {
                if (result != null && result.length() > 0) {
                    PNGTutorialsResponse tutorialsResponse =new PNGTutorialsResponse();
                    JSONObject jsonObject = new JSONObject(result);
                    tutorialsResponse.setStudentId(jsonObject.optString("student_id"));
                    tutorialsResponse.setBoardId(jsonObject.optString("board_id"));
                    tutorialsResponse.setClassId(jsonObject.optString("class_id"));
                    if(jsonObject.has("tutorials")){
                        JSONArray tutorialsArray=jsonObject.optJSONArray("tutorials");
                        ArrayList<TutorialsDataItem> subjectsArrayList = new ArrayList<>();
                        if(tutorialsArray!=null && tutorialsArray.length()>0){
                            for(int i=0; i<tutorialsArray.length();i++){
                                TutorialsDataItem tutorialsDataItem=new TutorialsDataItem();
                                JSONObject tutorialDataObject=tutorialsArray.optJSONObject(i);
                                tutorialsDataItem.setSubjectName(tutorialDataObject.optString("subject_name"));
                                tutorialsDataItem.setSubjectId(tutorialDataObject.optString("subject_id"));
                                if(tutorialDataObject.has("videos")){
                                    JSONArray videosArray=tutorialDataObject.optJSONArray("videos");
                                    if(videosArray!=null && videosArray.length()>0){
                                        for(int j=0;j<videosArray.length();j++){
                                            TutorialsItem tutorialsItem=new TutorialsItem();
                                            JSONObject videoObject=videosArray.optJSONObject(j);
                                            tutorialsItem.setVideoId(videoObject.optString("video_id"));
                                            tutorialsItem.setVideoTitle(videoObject.optString("video_title"));
                                            tutorialsItem.setVideoSrc(videoObject.optString("video_src"));
                                            // Videos go into the single shared list, not a
                                            // per-subject one, which is how the grid ends up
                                            // showing every subject's videos together.
                                            videosItemList.add(tutorialsItem);
                                        }
                                    }
                                    tutorialsDataItem.setVideos(videosItemList);
                                    tutorialsResponse.setTutorials(subjectsArrayList);
                                    setTutorialAdapter();
                                }

                                // Subjects are added whether or not they had videos, so
                                // subjectsArrayList mirrors the response's subject order.
                                subjectsArrayList.add(tutorialsDataItem);
                            }
                        }
                        tutorialsResponse.setTutorials(subjectsArrayList);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
