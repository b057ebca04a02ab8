/*
 * Lets the user choose an app language from a list fetched from the server and saves that choice.
 * onCreate reads board, class and user ids from preferences and starts FetchLanguageList, which
 * fills languageLists and a parallel selectCheck list and hands both to LanguageListAdapter. The
 * adapter's static selectedLanguagePos is the shared selection state: -1 means nothing chosen,
 * otherwise it is an index into languageLists. Save starts SyncDataToServer, which posts the
 * chosen language code, then downloads that language's file into language preferences and opens
 * the dashboard.
 */
package com.Mivinex.Sysavan.language;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.Mivinex.Sysavan.language.adapter.LanguageListAdapter;
import com.Mivinex.Sysavan.language.model.LanguageList;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanguageListActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView back_btn_profile_settings;
    private TextView btn_cancel, btn_save;
    private TextView lbl_selct_lang, lbl_Languag_Prefrences;
    private RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    public Activity activity_;
    SharedPreferences pref;

    /**
     * Filled once in onCreate from preferences, defaulting to ""; both tasks put them into
     * checksums and requests unchanged.
     */
    String uId = "", boardId = "", classId = "";
    /**
     * Set in FetchLanguageList.onPreExecute and read in its doInBackground, which AsyncTask runs
     * afterwards, so the checksum sees "get_language_list".
     */
    String action = "";

    /**
     * Filled by FetchLanguageList with one entry per server item, while selectCheck gets a 0 for
     * each, keeping both lists the same length and order.
     */
    ArrayList<LanguageList> languageLists = new ArrayList<>();
    private ArrayList<Integer> selectCheck = new ArrayList<>();
    String resserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_list);

        activity_ = this;
        // The selection index is static and outlives the activity, so it is reset here; otherwise
        // a position from an earlier visit could pass the save check and index this visit's list.
        LanguageListAdapter.selectedLanguagePos = -1;

        recyclerView = (RecyclerView) findViewById(R.id.recycler_language_list);
        back_btn_profile_settings = (ImageView) findViewById(R.id.back_btn_profile_settings);
        btn_cancel = (TextView) findViewById(R.id.btn_cancel);
        btn_save = (TextView) findViewById(R.id.btn_save);
        lbl_selct_lang = (TextView) findViewById(R.id.lbl_selct_lang);
        lbl_Languag_Prefrences = (TextView) findViewById(R.id.lbl_Languag_Prefrences);

        back_btn_profile_settings.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_save.setOnClickListener(this);

        pref = SharedPrefrences.getPreferences(activity_);
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId = pref.getString(PPUConstants.USERID, "");

        lbl_selct_lang.setText(LanguageConstants.select_language_text);
        lbl_Languag_Prefrences.setText(LanguageConstants.Language_Preferences);
        btn_cancel.setText(LanguageConstants.cancel);
        btn_save.setText(LanguageConstants.Save);

        // Without a connection the list is never fetched, no adapter is set and the list stays
        // empty.
        if (Util.checkInternetConnection(activity_)) {
            new FetchLanguageList().execute();
        } else {
            Toast.makeText(activity_, LanguageConstants.no_connection_found, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.back_btn_profile_settings:
                onBackPressed();
                break;

            // Cancel only plays the zoom animation; it neither closes the screen nor clears the
            // selection.
            case R.id.btn_cancel:
                Animation anim_next = AnimationUtils.loadAnimation(activity_, R.anim.notification_card_zoom);
                btn_cancel.startAnimation(anim_next);
                break;

            case R.id.btn_save:
                if (Util.checkInternetConnection(activity_)) {
                    // -1 is the reset value from onCreate; any other value is used by
                    // SyncDataToServer directly as an index into languageLists.
                    if (LanguageListAdapter.selectedLanguagePos != -1) {
                        Animation anim_nexts = AnimationUtils.loadAnimation(activity_, R.anim.notification_card_zoom);
                        btn_save.startAnimation(anim_nexts);

                        new SyncDataToServer().execute();

                    } else {
                        Toast.makeText(activity_, LanguageConstants.Please_select_language_first, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity_, LanguageConstants.no_connection_found, Toast.LENGTH_SHORT).show();
                }

                break;

            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs the save: a JSON post to profileupdate, then, on status "1", download and storage of
     * the language file; an empty result string means failure.
     */
    class SyncDataToServer extends AsyncTask<String, String, String> {
        ProgressDialog progress;

        @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(activity_);
            progress.setMessage(LanguageConstants.Please_wait);
            progress.setCanceledOnTouchOutside(false);
            progress.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("action", "language_update");

                JSONObject language_details = new JSONObject();
                // The same selected position is read again below for the file path and the stored
                // code.
                language_details.put("language_code", languageLists.get(LanguageListAdapter.selectedLanguagePos).getLanguageCode());
                language_details.put("language_app_name", PPUConstants.app_tag_name);
                jsonObj.put("language_details", language_details);

                JSONObject userinfo = new JSONObject();
                userinfo.put("user_id", uId);
                jsonObj.put("userinfo", userinfo);

                JSONObject api_Details = new JSONObject();
                api_Details.put("apikey", "YOUR_API_KEY");

                // Checksum is the MD5 of the user id, API key and SALT joined with colon
                // separators; changing the order or separators changes the digest sent.
                String checksum1 = uId + "::::::::::::" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
                String finalChecksum2 = Util.md5(checksum1);

                api_Details.put("checksum", finalChecksum2);
                jsonObj.put("api_details", api_Details);

                Log.e("Em", "::::::::::::::Json Data 1::::::::::" + jsonObj);


                String postUrl = PPUConstants.Fetch_domain_WithoutVersion(LanguageListActivity.this) + "/api/v1.1/profileupdate";

                // postData is static and takes no URL; the connector is built with postUrl just
                // before it.
                HttpConnectorSendJsonDataLatest httpConnectorLatest = new HttpConnectorSendJsonDataLatest(postUrl);
                resserver = HttpConnectorSendJsonDataLatest.postData(jsonObj, LanguageListActivity.this);
                Log.e("Em", "::::::::::::MasteryModel Data:::::::::::22222222222" + resserver);
                // A failed post or an error status keeps the language unsaved.
                if (resserver == null || !new JSONObject(resserver).optString("status").equalsIgnoreCase("1")) {
                    return "";
                }

                // The language file is fetched only after the server accepted the update, so a
                // failed post leaves the stored language data untouched.
                JsonParser jsonParser = new JsonParser(activity_);
                String jsonFromFileData = jsonParser.getJSONArrayFromUrl(languageLists.get(LanguageListAdapter.selectedLanguagePos).getLanguageFilePath());

                SharedPreferences.Editor editor = SharedPrefrences.setLanguagePreferences(activity_);
                editor.putString("languageData", jsonFromFileData);
                editor.putString("languageCode", languageLists.get(LanguageListAdapter.selectedLanguagePos).getLanguageCode());
                // commit writes synchronously on this background thread, so both keys are stored
                // before onPostExecute opens the dashboard.
                editor.commit();


                return resserver;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached after a JSONException. onPostExecute reports the failure for this empty string.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismissed first so the dialog closes on both the failure and the success path.
            progress.dismiss();
            if (result == null || result.length() == 0) {
                Toast.makeText(activity_, "Unable to save the language. Please try again.", Toast.LENGTH_SHORT).show();
                super.onPostExecute(result);
                return;
            }
            Toast.makeText(activity_, getString(R.string.successful_language_selection), Toast.LENGTH_SHORT).show();

            // Only a non-empty result gets here, which doInBackground returns only after status
            // "1" and the language data being stored.
            Intent it=new Intent(activity_, BaseActivity_Dashboard.class);
            it.putExtra("redirected_from","LanguageListActivity SyncDataToServer ");
            startActivity(it);

            super.onPostExecute(result);
        }
    }

    private class FetchLanguageList extends AsyncTask<Void, Void, String> {
        ProgressDialog progress;

        public FetchLanguageList() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = new ProgressDialog(activity_);
            progress.setMessage("Please wait...");
            progress.setCanceledOnTouchOutside(false);
            progress.show();

            action = "get_language_list";

        }

        @Override
        protected String doInBackground(Void... voids) {
            String response = "";
            // The checksum covers action, board id, class id, user id, app tag, platform, API key
            // and SALT in that order, joined by ":". With board "2", class "5" and user "9" the
            // hashed string begins "get_language_list:2:5:9:".
            String hashString = action + ":" + boardId + ":" + classId + ":" + uId + ":" + PPUConstants.app_tag_name + ":" + "android" + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
            String checksum = WebUtils.getMD5EncryptedString(hashString);
            String url = PPUConstants.Fetch_Prefixdomainname(activity_) + "api/v1.0/getdashboarddata?action=get_language_list&board_id=" + boardId + "&class_id=" + classId + "&user_id=" + uId + "&app_name=" + PPUConstants.app_tag_name + "&platform_type=android&apikey=" + "YOUR_API_KEY" + "&checksum=" + checksum;
            HttpConnector httpConnector = new HttpConnector(url);
            // fetchData takes no URL; the connector is built with url on the line above. When
            // InternetConnectionReceiver reports no connection, the empty response skips all list
            // handling in onPostExecute.
            if (InternetConnectionReceiver.isConnected()) response = HttpConnector.fetchData(activity_);
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            try {
                // A null or empty response leaves the adapter unset; the dialog is still dismissed
                // below.
                if (response != null && response.length() > 0) {
                    JSONObject json = new JSONObject(response);

                    // getString throws if "status" is absent; that JSONException, like any other
                    // exception here, goes to the catch, which only dismisses the dialog.
                    if (json.getString("status").equals("1")) {

                        // optJSONArray yields null for a missing key; the length call then throws,
                        // and the catch handles it like any other exception, leaving no adapter
                        // set.
                        JSONArray jsonArr = json.optJSONArray("language_list");

                        if (jsonArr.length() > 0) {
                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject data = jsonArr.getJSONObject(i);
                                LanguageList languageList = new LanguageList();
                                languageList.setLanguageCode(data.optString("language_code"));
                                languageList.setLanguageCountrySymbol(data.optString("language_country_symbol"));
                                languageList.setLanguageName(data.optString("language_name"));
                                languageList.setLanguageFilePath(data.optString("language_file_path"));
                                languageLists.add(languageList);

                                selectCheck.add(0);

                            }
                        }

                    }

                    // Reached for any non-empty response that parses, so a status other than "1"
                    // still installs an adapter, over empty lists.
                    LanguageListAdapter adapter = new LanguageListAdapter(activity_, languageLists,selectCheck);
                    linearLayoutManager = new LinearLayoutManager(activity_);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(adapter);

                }

                // Dismissed here and in the catch so the dialog closes whether or not parsing
                // succeeds.
                progress.dismiss();
            } catch (Exception e) {
                progress.dismiss();
            }
        }
    }

}
