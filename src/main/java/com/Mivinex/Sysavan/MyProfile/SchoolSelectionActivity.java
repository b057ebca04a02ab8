/*
 * Lets the user search schools by name and either pick a result or type a school by hand, then
 * stores or returns the choice according to the extras that started the screen. Typing is
 * debounced: each edit cancels any pending check, and once the text has three or more characters
 * and a network is present, a check is posted one second later that starts SchoolDataAsyncTask.
 * The task queries the school search service, and onPostExecute refills the shared modelList
 * behind the adapter and calls setOther to show either the suggestions or the manual-entry row
 * with its Next button.
 */
package com.Mivinex.Sysavan.MyProfile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.IntroduceOtherApp.UpdateUserProfileTle;
import com.Mivinex.Sysavan.Models.SchoolModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.util.TextUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class SchoolSelectionActivity extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout header4;
    Button btn_bext;
    TextView tvOtherSchools;
    AutoCompleteTextView autoCompleteTextView;
    ImageView img_cancel, img_back;
    TextView tvSchoolHeader;
    EditText editTextOtherSchool;
    ProgressBar progress_map;
    View view_new;
    AutoCompleteSchoolAdapter adapter;
    SharedPreferences.Editor edit;
    /**
     * True while the search text is empty; setOther reads it to decide whether to show the clear
     * icon again after hiding the manual-entry row.
     */
    boolean hide_cross = false;
    /**
     * Written only by updateModelList; the item click handler indexes modelList instead.
     */
    ArrayList<SchoolModel> modelListFromAdapter = new ArrayList<>();
    /**
     * Backs the adapter. onPostExecute clears and refills this same list in place, so the adapter
     * created in onCreate sees each new result set.
     */
    ArrayList<SchoolModel> modelList = new ArrayList<>();
    ArrayList<String> schoolNames;
    private boolean isApiProgress=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(R.layout.activity_school_selection);
        schoolNames =new ArrayList<>();

        initView();
        setCustomFont();
        // Built after initView, which replaces modelList with a fresh empty list, so this adapter
        // wraps the list the search task later fills.
        adapter = new AutoCompleteSchoolAdapter(this, R.layout.item_search_school, modelList, autoCompleteTextView.getText().toString());
        autoCompleteTextView.setAdapter(adapter);
        setListeners();

    }

    private void setListeners() {
        img_back.setOnClickListener(this);
        img_cancel.setOnClickListener(this);
        btn_bext.setOnClickListener(this);
        // Overrides the threshold of 2 set in initAutoCompleteTextView, because setListeners runs
        // after initView; the dropdown therefore needs 3 characters, matching the length check in
        // afterTextChanged.
        autoCompleteTextView.setThreshold(3);

        autoCompleteTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancels any check already queued, so only the last edit before a one-second
                // pause starts a search.
                handler.removeCallbacks(input_finish_checker);
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Any text shows the clear icon, and empty text hides it; hide_cross records
                    // which case applies for later use by setOther.
                    if (s.length() > 0) {
                        hide_cross = false;
                        img_cancel.setVisibility(View.VISIBLE);
                    } else {
                        hide_cross = true;
                        img_cancel.setVisibility(View.GONE);
                    }
                    // For example, typing "st m" (4 characters) records the time and queues
                    // input_finish_checker for 1000 ms later, while "st" (2 characters) queues
                    // nothing.
                    if (s.length() > 2) {
                        if (Check_Connection.checkingMyNetworkConncetion(SchoolSelectionActivity.this)) {
                            last_text_edit = System.currentTimeMillis();

                            try {
                                handler.postDelayed(input_finish_checker, delay);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else
                            Toast.makeText(SchoolSelectionActivity.this, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Keeps the list handed in and hides the spinner once that list has entries; an empty or null
     * list leaves the spinner as it is.
     */
    public void updateModelList(ArrayList<SchoolModel> modelList) {
        this.modelListFromAdapter = modelList;
        if (modelList != null && modelList.size() > 0) {
            progress_map.setVisibility(View.GONE);
        }

    }

    /**
     * "show" reveals the manual-entry row and the Next button. Any other value hides them and
     * restores the clear icon from hide_cross. The final block keeps the clear icon visible
     * whenever Next is showing.
     */
    public void setOther(String value) {
        if (value.equalsIgnoreCase("show")) {
            progress_map.setVisibility(View.GONE);
            header4.setVisibility(View.VISIBLE);
            btn_bext.setVisibility(View.VISIBLE);

        } else {
            header4.setVisibility(View.GONE);
            btn_bext.setVisibility(View.GONE);
            progress_map.setVisibility(View.GONE);
            if (hide_cross) {
                img_cancel.setVisibility(View.GONE);
            } else {
                img_cancel.setVisibility(View.VISIBLE);
            }
        }
        if(btn_bext.getVisibility()==View.VISIBLE){
            img_cancel.setVisibility(View.VISIBLE);
            progress_map.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bext:
                handleNextButtonClick();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_cancel:
                handleImgCancelClick();
                break;

        }
    }

    private void handleNextButtonClick() {
        String otherSchool = editTextOtherSchool.getText().toString();
        // The mode is read from the intent extras on each click. If "profile_selection" is neither
        // "101" nor "102" and "eyse_school_select" is not "1", the click does nothing.
        if ("101".equals(getIntent().getStringExtra("profile_selection"))) {
            if (!TextUtils.isEmpty(otherSchool)) {
                Singleton.getInstance().school_name = otherSchool;
                edit = SharedPrefrences.setPreferences(this);
                edit.putString(PPUConstants.SCHOOL_NAME, otherSchool);
                edit.commit();
                // Mode "101" saves the typed name to the Singleton and preferences before handing
                // 101, parsed from the extra, to the profile updater.
                new UpdateUserProfileTle(this, Integer.valueOf(getIntent().getStringExtra("profile_selection")));
                finish();
            } else
                Toast.makeText(this, Constants.please_type_school_first, Toast.LENGTH_LONG).show();
        } else if ("102".equals(getIntent().getStringExtra("profile_selection"))) {
            if (!TextUtils.isEmpty(otherSchool)) {
                Intent intent = new Intent();
                intent.putExtra("MESSAGE", otherSchool);
                // Result code 2 carries the typed name under "MESSAGE" back to the caller that
                // started the screen in "102" mode.
                setResult(2, intent);
                finish();
            } else
                Toast.makeText(this, Constants.please_type_school_first, Toast.LENGTH_LONG).show();
        } else if ("1".equals(getIntent().getStringExtra("eyse_school_select"))) {
            if (!TextUtils.isEmpty(otherSchool)) {
                Intent intent = new Intent();
                intent.putExtra("school_name", otherSchool);
                setResult(2, intent);
                finish();
            } else
                Toast.makeText(this, Constants.please_type_school_first, Toast.LENGTH_LONG).show();
        }
    }

    private void handleImgCancelClick() {
        // Clearing the text fires the watcher with length 0, which sets hide_cross and queues no
        // search.
        autoCompleteTextView.setText("");
        progress_map.setVisibility(View.GONE);
        img_cancel.setVisibility(View.GONE);
        header4.setVisibility(View.GONE);
        btn_bext.setVisibility(View.GONE);
    }

    private void setSchoolAdapter() {
        try {
            // During initView modelList is still empty, so this only rebuilds the adapter once a
            // search has returned rows.
            if (modelList != null && modelList.size() > 0 && autoCompleteTextView != null) {
                // A new adapter is made with the current search text each time results arrive.
                adapter = new AutoCompleteSchoolAdapter(this, R.layout.item_search_school, modelList, autoCompleteTextView.getText().toString());

                autoCompleteTextView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView() {
        edit = SharedPrefrences.setPreferences(this);
        view_new = findViewById(R.id.view_new);
        img_cancel = (ImageView) findViewById(R.id.img_cancel);
        img_back = (ImageView) findViewById(R.id.img_back);
        progress_map = (ProgressBar) findViewById(R.id.progress_map);
        tvSchoolHeader = (TextView) findViewById(R.id.tvSchoolHeader);
        tvOtherSchools = (TextView) findViewById(R.id.tvOtherSchools);
        header4 = (RelativeLayout) findViewById(R.id.header4);
        btn_bext = (Button) findViewById(R.id.btn_bext);
        editTextOtherSchool = (EditText) findViewById(R.id.editTextOtherSchool);

        initAutoCompleteTextView();
        modelList = new ArrayList<>();
        if (!isFinishing())
            setSchoolAdapter();
        editTextOtherSchool.setHint(Constants.type_your_own_school);
        tvSchoolHeader.setText(Constants.school);
        tvOtherSchools.setText(Constants.other_schools);

    }

    private void initAutoCompleteTextView() {
        autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.auto);
        autoCompleteTextView.setHint(Constants.search_school);
        autoCompleteTextView.setThreshold(2);
        autoCompleteTextView.setOnItemClickListener(autocompleteClickListener);
    }


    private void setCustomFont() {
        GenericFontManager.setFontFamily(this, tvSchoolHeader, 2);
        GenericFontManager.setFontFamily(this, autoCompleteTextView, 2);
    }

    // Check watcher for every 1 second not every character type.
    long delay = 1000; // 1 seconds after user stops typing

    /**
     * Time of the last qualifying edit, set just before input_finish_checker is posted.
     */
    long last_text_edit = 0;
    Handler handler = new Handler();

    private Runnable input_finish_checker = new Runnable() {
        public void run() {
            // With delay 1000, the check passes once more than 500 ms have gone by since
            // last_text_edit. For an edit at 10000 ms, the runnable runs near 11000 ms, which is
            // past 10500, so the search starts.
            if (System.currentTimeMillis() > (last_text_edit + delay - 500)) {
                progress_map.setVisibility(View.VISIBLE);
                // The task takes the box's text as it is when the runnable runs, not when it was
                // posted.
                new SchoolDataAsyncTask(autoCompleteTextView.getText().toString()).execute();
            }
        }
    };




    private AdapterView.OnItemClickListener autocompleteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
            try {
                if (modelList == null || modelList.size() <= 0)
                    modelList = modelList;
                // pos indexes modelList directly, so this relies on the dropdown listing
                // modelList's items in the same order.
                Singleton.getInstance().school_name = modelList.get(pos).getSchoolName();
                // Mode "102" saves both name and id to preferences and also returns the name as
                // "MESSAGE" with result code 2.
                if ("102".equals(getIntent().getStringExtra("profile_selection"))) {
                    edit = SharedPrefrences.setPreferences(SchoolSelectionActivity.this);
                    edit.putString(PPUConstants.SCHOOL_NAME, modelList.get(pos).getSchoolName());
                    edit.putString(PPUConstants.SCHOOL_ID_KEY, modelList.get(pos).getSchoolId());
                    edit.commit();
                    String message = modelList.get(pos).getSchoolName();
                    Intent intent = new Intent();
                    intent.putExtra("MESSAGE", message);
                    setResult(2, intent);
                    finish();
                } else if ("1".equals(getIntent().getStringExtra("eyse_school_select"))) {
                    String school_name = modelList.get(pos).getSchoolName();
                    String school_id = modelList.get(pos).getSchoolId();
                    Intent intent = new Intent();
                    intent.putExtra("school_name", school_name);
                    intent.putExtra("school_id", school_id);
                    setResult(2, intent);
                    finish();
                } else {
                    // The default mode saves to preferences and passes the parsed
                    // "profile_selection" to UpdateUserProfileTle. If that extra is absent,
                    // Integer.valueOf throws, the catch below runs, and the screen stays open with
                    // the preferences already written.
                    edit = SharedPrefrences.setPreferences(SchoolSelectionActivity.this);
                    edit.putString(PPUConstants.SCHOOL_NAME, modelList.get(pos).getSchoolName());
                    edit.putString(PPUConstants.SCHOOL_ID_KEY, modelList.get(pos).getSchoolId());
                    edit.commit();
                    UpdateUserProfileTle updateUserProfileTle = new UpdateUserProfileTle(SchoolSelectionActivity.this, Integer.valueOf(getIntent().getStringExtra("profile_selection")));
                    Intent intent = new Intent();
                    intent.putExtra("school_name", modelList.get(pos).getSchoolName());
                    finish();
                }
                // Reached after each of the three branches, so the success toast shows even though
                // finish has already been called.
                Toast.makeText(SchoolSelectionActivity.this, Constants.school_added_successfully, Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                // Failures such as an out-of-range position end here and only hide the spinner.
                e.printStackTrace();
                progress_map.setVisibility(View.GONE);
            }

        }
    };


    /**
     * Runs one search for the text captured at construction. Rows collect in its own results list
     * and are copied into modelList only in onPostExecute, on the UI thread.
     */
    private class SchoolDataAsyncTask extends AsyncTask<Void, Void, Void> {
        String search_character = "";
        Exception exception = null;
        ArrayList<SchoolModel> results = new ArrayList<>();

        SchoolDataAsyncTask(String search_text) {
            // If encoding fails, search_character keeps its empty default and the request goes out
            // with empty text.
            try {
                // The text is URL-encoded, with spaces sent as %20. For example, "st mary" becomes "st%20mary".
                search_character = URLEncoder.encode(search_text, "UTF-8").replace("+", "%20");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                // Results are collected in a separate list. On any failure it stays empty, and
                // onPostExecute then shows manual entry.
                // The checksum is computed over the decoded text, not over the
                // URL-encoded form. The "10" in the hash must match offset=10 in the URL.
                String hashKey = URLDecoder.decode(search_character, "UTF-8") + ":::10:YOUR_API_KEY:" + PPUConstants.SALT;
                String md5checksum = WebUtils.getMD5EncryptedString(hashKey);
                // The domain comes from PPUConstants for this context; ipaddress and city are sent
                // empty.
                String url = PPUConstants.Fetch_domainname(SchoolSelectionActivity.this) + "schoolsearch?action=school_search&" +
                        "text=" + search_character +"&ipaddress=&city=&offset=10&apikey=YOUR_API_KEY&checksum="+md5checksum;

                HttpConnector connector = new HttpConnector(url.trim());
                String response = connector.fetchData(SchoolSelectionActivity.this,"Profile Module","Profile Page");
                System.out.println("response" + response);
                JSONObject mainjson = new JSONObject(response);
                String status = mainjson.optString("status");
                // Only status "1" yields rows. A missing content array, or one with no entries,
                // leaves results empty.
                if (status.equalsIgnoreCase("1")) {
                    JSONArray arrayContents = mainjson.optJSONArray("content");

                    if (arrayContents != null && arrayContents.length() > 0) {
                        for (int i = 0; i < arrayContents.length(); i++) {
                            JSONObject jsonObject = arrayContents.getJSONObject(i);
                            SchoolModel schoolModel=new SchoolModel();
                            schoolModel.setImage(jsonObject.optString("image"));

                            // The id field name differs by mode: "school_id" when
                            // eyse_school_select is "1", and "schoolId" otherwise.
                            if ("1".equals(getIntent().getStringExtra("eyse_school_select"))) {//for eyse model
                                schoolModel.setSchoolId(jsonObject.optString("school_id"));
                            } else {
                                schoolModel.setSchoolId(jsonObject.optString("schoolId"));
                            }
                            schoolModel.setSchoolImage(jsonObject.optString("image_school"));
                            schoolModel.setSchoolName(jsonObject.optString("text"));
                            schoolModel.setSchool_address(jsonObject.optString("school_address"));
                            results.add(schoolModel);
                        }
                    }
                }else if(status.equalsIgnoreCase("0")){
                    if(mainjson.has("session_out") && mainjson.optString("session_out").equals("0") && PPUConstants.SESSION_ENABLED) {
                        // The static SESSION_POP_UP_SHOWN flag lets the session dialog open only
                        // while it is still false, so repeated searches show it at most once until
                        // the flag is reset.
                        if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                            PPUConstants.SESSION_POP_UP_SHOWN = true;
                            SessionFragment sessionFragment = new SessionFragment();
                            sessionFragment.setCancelable(false);
                            sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("SchoolAdapterDataList", e.getMessage());
                e.printStackTrace();
                exception = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // modelList is cleared rather than replaced because the adapter holds this same list
            // object.
            if(modelList!=null && modelList.size()>0){
                modelList.clear();
            }
            modelList.addAll(results);
            adapter.notifyDataSetChanged();
            // View updates are skipped once the activity is finishing, for example after a
            // selection made while a search was still running.
            if (!isFinishing()) {
                if (modelList != null && modelList.size() > 0) {
                    // setOther("hide") runs before setSchoolAdapter, so the manual-entry row is
                    // gone when the new suggestions appear.
                    setOther("hide");
                    setSchoolAdapter();
                } else
                    setOther("show");
            }
        }
    }
}
