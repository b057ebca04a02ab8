/*
 * Shows a two-row menu whose first row opens a worksheet overlay and whose second opens the
 * homework screen, while a background task fetches the worksheet subject list for the logged-in
 * student. onCreate makes this activity the adapter's click callback and starts DownloadTask.
 * onPreExecute copies the board, class and user ids from shared preferences into fields, and
 * doInBackground signs and posts a request built by smaSubjectsPostJSONObject. onPostExecute
 * stores the parsed result in smaSubjectsList, which the overlay's confirm button reads to choose
 * between launching the worksheet screen and showing a toast. Both launch paths first clear the
 * four global mode flags in PPUConstants.
 */
package com.Mivinex.india_new_jan_2019.snap.milestone;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.sma.activities.HomeAssignmentActivity;
import com.Mivinex.Sysavan.sma.activities.WorksheetEmAchieveActivity;
import com.Mivinex.Sysavan.sma.models.SmaSubject;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdditionalGoalsActivity extends AppCompatActivity  implements AdditionalGoalsAdapter.OnAdditionalGoalClick {
    RecyclerView recyclerView;
    ImageView backImg;
    private Dialog workSheet;
    /**
     * Stays null until DownloadTask finishes; after that it is never null, though it may be empty.
     */
    private ArrayList<SmaSubject> smaSubjectsList;
    private SharedPreferences pref;
    /**
     * The three id fields are filled in onPreExecute on the main thread and read by doInBackground
     * and smaSubjectsPostJSONObject; they hold empty strings when preferences have no value.
     */
    private String boardId = "";
    private String classId = "";
    private String uId = "";
    private String subScriptSubjects = "";
    private String smaTitle = "";
    private String worksheetServiceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_goals);
        Util.setOrientation(this);

        // Set before the download starts, because both the checksum and the request body read it.
        worksheetServiceId = PPUConstants.WORKSHEET_SERVICEID;

        recyclerView = (RecyclerView) findViewById(R.id.additional_goals_rv);
        backImg = findViewById(R.id.back_img_btn);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        pref = SharedPrefrences.getPreferences(AdditionalGoalsActivity.this);

        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(AdditionalGoalsActivity.this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        AdditionalGoalsAdapter adapter = new AdditionalGoalsAdapter(AdditionalGoalsActivity.this, AdditionalGoalsActivity.this);
        recyclerView.setAdapter(adapter);

        // Started last so that pref, assigned above, is ready when onPreExecute reads it.
        new DownloadTask().execute();
    }

    /**
     * Row 0 is the worksheet entry and every other position is the homework entry, matching the
     * order in which AdditionalGoalsAdapter binds its rows.
     */
    @Override
    public void onAdditionalGoalClick(int pos) {
        if(pos == 0) {
            openOverlayDialogWorkout();
        } else {
            openHomeWorkScreen();
        }
    }


    /**
     * Resets the four mode flags shared through PPUConstants before launching, and adds the
     * subject list extra only when it is non-null and non-empty, so otherwise
     * HomeAssignmentActivity receives no such extra.
     */
    private void openHomeWorkScreen() {
        PPUConstants.isGoToSchoolMode = false;
        PPUConstants.isSchoolAtHomeMode = false;
        PPUConstants.isFoundationMode = false;
        PPUConstants.isBridgeCourseMode = false;
        Intent intent = new Intent(this, HomeAssignmentActivity.class);
        if (PPUConstants.user_subect_list != null && PPUConstants.user_subect_list.length() > 0) {
            intent.putExtra("user_subject_list", PPUConstants.user_subect_list);
        }
        startActivity(intent);
    }


    /**
     * Passes the subject list under the key subScriptSubjects whatever its value, together with
     * the worksheet service id.
     */
    private void openWorksheetScreen() {
        PPUConstants.isGoToSchoolMode = false;
        PPUConstants.isSchoolAtHomeMode = false;
        PPUConstants.isFoundationMode = false;
        PPUConstants.isBridgeCourseMode = false;
        Intent intent = new Intent(AdditionalGoalsActivity.this, WorksheetEmAchieveActivity.class);
        intent.putExtra("worksheetServiceId", worksheetServiceId);
        intent.putExtra("subScriptSubjects", PPUConstants.user_subect_list);
        startActivity(intent);
    }

    /**
     * Builds a centred dialog with a transparent background that neither a back press nor an
     * outside tap can close, so only the tv_gotit button dismisses it. Any exception while
     * building it is logged, and because show is the last step, no dialog appears.
     */
    public void openOverlayDialogWorkout() {

        try {
            workSheet = new Dialog(AdditionalGoalsActivity.this, R.style.Theme_Dialog);
            workSheet.requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (workSheet.getWindow() != null)
                workSheet
                        .getWindow()
                        .setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
            workSheet.setCanceledOnTouchOutside(false);
            workSheet.setCancelable(false);

            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();

            LayoutInflater factory = LayoutInflater.from(AdditionalGoalsActivity.this);
            View deleteDialogView = factory
                    .inflate(R.layout.worksheet_overlay, null);

            workSheet.getWindow().setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            workSheet.getWindow().setGravity(Gravity.CENTER);
            workSheet.setContentView(deleteDialogView);

            TextView tv_gotit = (TextView) workSheet.findViewById(R.id.tv_gotit);
            ImageView iv_image = (ImageView) workSheet.findViewById(R.id.iv_image);
            TextView tv_intro = (TextView) workSheet.findViewById(R.id.tv_intro);
            GenericFontManager.setFontFamily(getBaseContext(), tv_intro,
                    2);
            GenericFontManager.setFontFamily(getBaseContext(), tv_gotit,
                    2);
            tv_intro.setText(Constants.worksheet_overlay);

            tv_gotit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        workSheet.dismiss();
                        // A null list means DownloadTask has not finished yet, and an empty one
                        // means no subjects came back or parsing failed; both cases lead to the
                        // not-assigned toast instead of the worksheet screen.
                        if (smaSubjectsList != null && smaSubjectsList.size() > 0) {
                            PPUConstants.isGoToSchoolMode = false;
                            PPUConstants.isSchoolAtHomeMode = false;
                            PPUConstants.isFoundationMode = false;
                            PPUConstants.isBridgeCourseMode = false;
                            openWorksheetScreen();
                        } else {
                            Toast.makeText(AdditionalGoalsActivity.this, Constants.worksheet_not_assigned, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            workSheet.show();
        } catch (Exception e) {
            LogEm.e("Em", e.getMessage());
        }
    }

    /**
     * Builds the request body. The user, student type, board, class, action and service id values
     * are also joined into the checksum in doInBackground, so changing one here without changing
     * the other makes them disagree. A JSONException stops filling and returns the object as built
     * so far.
     */
    public JSONObject smaSubjectsPostJSONObject(String checksumStr) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("user_id", uId);
            jsonObj.put("student_type", "2");
            jsonObj.put("board_id", boardId);
            jsonObj.put("class_id", classId);
            jsonObj.put("action", "homework_worksheet_list");
            jsonObj.put("service_id", worksheetServiceId);
            jsonObj.put("language_code", PPUConstants.languageCode_new);
            // Added only when non-null and non-empty; this value is not part of the checksum.
            if (PPUConstants.user_subect_list != null && PPUConstants.user_subect_list.length() > 0)
                jsonObj.put("user_subject_list", PPUConstants.user_subect_list);
            jsonObj.put("checksum", checksumStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Worksheet JSONObject : " + jsonObj);
        return jsonObj;
    }

    /**
     * Returns an empty list, never null, for null input, a status of "0" or text that is not a
     * JSON object. A response with no status or any other status is read from its subjects array.
     * For example, {"status":"1","subjects":[{"rack_id":"5"}]} yields one SmaSubject with rack id
     * "5" and empty strings for the other four fields, because optString returns "" for missing
     * keys.
     */
    public ArrayList<SmaSubject> getSmaSubjectsList(String resStr) {
        ArrayList<SmaSubject> smaSubjectsArray = new ArrayList<>();
        if (resStr != null) {
            try {
                JSONObject jsonObj = new JSONObject(resStr);
                if (jsonObj.has("status") && jsonObj.optString("status").equals("0")) {
                    // Shows the blocking session dialog at most once per process, since the global
                    // SESSION_POP_UP_SHOWN flag is set before it is shown. Later status "0"
                    // replies just return the empty list. Showing a fragment needs the main
                    // thread, which holds because onPostExecute calls this method.
                    if (PPUConstants.SESSION_ENABLED &&
                            !PPUConstants.SESSION_POP_UP_SHOWN) {
                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                        SessionFragment KillAppTutorialFragment = new SessionFragment();
                        KillAppTutorialFragment.setCancelable(false);
                        KillAppTutorialFragment.show(getSupportFragmentManager(),
                                KillAppTutorialFragment.getTag());
                    }
                } else {
                    JSONArray subJsonArray = jsonObj.optJSONArray("subjects");
                    if (subJsonArray != null) {
                        // An exception inside the loop is caught below, and the entries already
                        // added stay in the returned list.
                        for (int i = 0; i < subJsonArray.length(); i++) {
                            JSONObject subjectJsonObj = subJsonArray.optJSONObject(i);
                            String rackId = subjectJsonObj.optString("rack_id");
                            String rackTypeId = subjectJsonObj.optString("rack_type_id");
                            String rackName = subjectJsonObj.optString("rack_name");
                            String rackIcon = subjectJsonObj.optString("rack_icon");
                            String colorCode = subjectJsonObj.optString("color_code");
                            SmaSubject smaSubjectObj = new SmaSubject();
                            smaSubjectObj.setRackId(rackId);
                            smaSubjectObj.setRackTypeId(rackTypeId);
                            smaSubjectObj.setRackName(rackName);
                            smaSubjectObj.setRackIcon(rackIcon);
                            smaSubjectObj.setColorCode(colorCode);
                            smaSubjectsArray.add(smaSubjectObj);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return smaSubjectsArray;
    }

    private class DownloadTask extends AsyncTask<String, Void, String> {

        /**
         * Created in onPreExecute and hidden in onPostExecute.
         */
        private Dialog customDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Read here on the main thread before doInBackground uses them; missing keys become
            // empty strings.
            boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            uId = pref.getString(PPUConstants.USERID, "");
            customDialog = Util.CustomIndoProgress(AdditionalGoalsActivity.this);
        }

        @Override
        protected String doInBackground(String... sUrl) {
            String checksumStr = "";
            String weeklyTestAPIURL = "";
            String responseData = "";
            try {
                // Joins the user id, student type 2, board, class, action, service id and two
                // further constants with colons. For ids u7, b1 and c3 this gives
                // u7:2:b1:c3:homework_worksheet_list:<service id>:… before upper-casing.
                checksumStr = uId + ":" + 2 + ":" + boardId + ":" +
                        classId + ":" + "homework_worksheet_list" + ":" + worksheetServiceId +
                        ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "API_KEY_PLACEHOLDER";
                // the checksum input is upper-cased before hashing
                checksumStr = WebUtils.getMD5EncryptedString(checksumStr.toUpperCase());
                Log.e("checksum", checksumStr);

                weeklyTestAPIURL = PPUConstants.WEEKLY_TEST_URL_V2;
                Log.e("weekly url ", weeklyTestAPIURL);
                JSONObject smaSubjectsPostObj = smaSubjectsPostJSONObject(checksumStr);
                Log.e("weekly_post_request", "Worksheet Subject Post Request" +
                        smaSubjectsPostObj);
                // If an exception is thrown first, responseData keeps its empty default, which
                // getSmaSubjectsList turns into an empty list.
                responseData = WebUtils.getPostResponce_dup(AdditionalGoalsActivity.this,
                        smaSubjectsPostObj,
                        weeklyTestAPIURL);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseData;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Parsing runs here on the main thread so that getSmaSubjectsList can show the session
            // dialog; the progress dialog is hidden only after parsing finishes.
            smaSubjectsList = getSmaSubjectsList(result);
            Util.hideProgressDialog(customDialog);
        }
    }
}
