/*
 * An activity shown as a dialog asks the user for a city and, for cities flagged targetable, a
 * locality, then uploads them together with the stored profile. City names come from
 * ModelCityArea, and the Singleton maps city_id, city_targetable and city_locality_id turn a
 * picked name into its ids and flag. OK runs isCheckComplete, then builds the body with createJson
 * from SharedPreferences plus the picked values and an MD5 checksum, and posts it on a worker
 * thread. A reply containing "success" saves the city and area locally and closes the activity;
 * Skip closes without saving.
 */
package com.Mivinex.Sysavan.CustomView;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelCityArea;
import com.Mivinex.Sysavan.Models.ModelFetchCityAreaCode;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Dialog_CityArea extends AppCompatActivity {

    private Context context;

    @BindView(R.id.city_edt)
    AutoCompleteTextView city_edt;

    @BindView(R.id.area_edt)
    AutoCompleteTextView area_edt;

    @BindView(R.id.txt_skip)
    TextView txt_skip;

    @BindView(R.id.btn_ok)
    TextView btn_ok;

    @BindView(R.id.progress_upload)
    ProgressBar progress_upload;

    @BindView(R.id.cordinatelayout)
    CoordinatorLayout cordinatelayout;

    @BindView(R.id.lay_city_area)
    LinearLayout lay_city_area;

    @BindView(R.id.progress_area)
    ProgressBar progress_area;

    String[] city_name;
    /**
     * These are set only by list picks, never by typing; isCheckComplete compares reg_city_name
     * with the field text to notice a pick that was typed over.
     */
    private String reg_city_name = "", reg_city_id = "", reg_city_area = "", reg_city_area_id = "";

    SharedPreferences pref;
    private MyDataBaseManager_PPU dbhlpr;

    String email = "", phone = "", pswrd = "", name = "", gender = "", dob = "", uId = "",
            board_name = "", board_id = " ", class_id = "";

    String type = "", p = "";
    String update_response = "";
    String profile_image;
    String password = "";

    /**
     * String.format template with 20 %s slots: 18 userinfo values in order, then apikey and
     * checksum. Values must already be JSON-escaped; createJson passes user text through esc and
     * escapes quotes in the mobile number itself.
     */
    private final String jsonUploadData =
            "{\"userinfo\":" +
                    "{\"user_id\":\"%s\"," +
                    "\"name\":\"%s\"," +
                    "\"gender\":\"%s\"," +
                    "\"postalcode\":\"%s\"," +
                    "\"phonecode\":\"%s\"," +
                    "\"phonenumber\":\"%s\"," +
                    "\"country_id\":\"%s\"," +
                    "\"city\":\"%s\"," +
                    "\"state_id\":\"%s\"," +
                    "\"board_id\":\"%s\"," +
                    "\"class_id\":\"%s\"," +
                    "\"school_name\":\"%s\"," +
                    "\"address\":\"%s\"," +
                    "\"email\":\"%s\"," +
                    "\"dob\":\"%s\"," +
                    "\"city_id\":\"%s\"," +
                    "\"city_area\":\"%s\"," +
                    "\"city_area_id\":\"%s\"}," +
                    "\"api_details\":" +
                    "{\"apikey\":\"%s\"," +
                    "\"checksum\":\"%s\"}" +
                    "}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.dialog_cityarea);
        ButterKnife.bind(this);

        Intview();

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The upload runs on a new thread because getPostResponce_dup blocks; the result
                // is handed back through runOnUiThread before any view is touched.
                if (isCheckComplete()) {
                    progress_upload.setVisibility(View.VISIBLE);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //call api here
                            JSONObject json = createJson();

                            final String resultt;
                            resultt = WebUtils
                                    .getPostResponce_dup(context, json
                                            , PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.1/profileupdate");

                            System.out.println("resultt" + resultt);
                            Dialog_CityArea.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        progress_upload.setVisibility(View.GONE);
                                        // Success is detected by substring rather than by parsing.
                                        // Any other reply is parsed only to show its message, and
                                        // text that is not JSON ends in the catch, which shows the
                                        // generic error.
                                        if (resultt.contains("success")) {
                                            Custom_Toast.showCustomAlert("City updated successfully.", context, cordinatelayout);
                                            // Preferences are written before finish so the saved
                                            // city and area are in place once the activity closes.
                                            saveDataInPrefrence();
                                            finish();
                                        } else {

                                            JSONObject json1 = new JSONObject(resultt);
                                            Custom_Toast.showCustomAlert(json1.optString("message"), context, cordinatelayout);

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Custom_Toast.showCustomAlert("Something went wrong. Please try again.", context, cordinatelayout);
                                    }
                                }
                            });

                        }
                    }).start();
                }
            }
        });

        txt_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

    }

    /**
     * Sets context first, since the listeners, isCheckComplete and createJson all use it. If no
     * city names load, no adapters or listeners are attached, reg_city_id stays empty, and
     * isCheckComplete rejects OK.
     */
    private void Intview() {

        context = Dialog_CityArea.this;

        ModelCityArea ModelCityArea = new ModelCityArea();

        city_name = ModelCityArea.getCityNameId(context);

        if (city_name != null && city_name.length > 0) {

            ArrayAdapter<String> adapter = new ArrayAdapter<>
                    (this, android.R.layout.simple_list_item_1, city_name);
            city_edt.setAdapter(adapter);

            //set the threshold value as 1
            city_edt.setThreshold(1);
            city_edt.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                    // The displayed city name is the key into the Singleton city_id map, so names
                    // must match that map's keys exactly.
                    Singleton.getInstance().city_selected_id = Singleton.getInstance().city_id.get((parent.getItemAtPosition(position)));


                    reg_city_name = (String) parent.getItemAtPosition(position);
                    reg_city_id = Singleton.getInstance().city_selected_id;
                    // Choosing a city clears the earlier area text and ids, so an area from
                    // another city is not sent.
                    reg_city_area = "";
                    reg_city_area_id = "";
                    area_edt.setText("");

                    //Load localities for targetable cities
                    if (Singleton.getInstance().city_targetable.get(parent.getItemAtPosition(position)).equalsIgnoreCase("1")) {
                        // For a city whose targetable flag is "1", the area row is shown and
                        // getLocalityName fills area_edt's suggestions while progress_area spins.
                        // Otherwise the row is hidden, and isCheckComplete then skips the area
                        // check.
                        progress_area.setVisibility(View.VISIBLE);
                        lay_city_area.setVisibility(View.VISIBLE);
                        ModelFetchCityAreaCode ModelFetchCityAreaCode = new ModelFetchCityAreaCode();
                        ModelFetchCityAreaCode.getLocalityName(Dialog_CityArea.this,
                                progress_area, area_edt, null, null, null);
                    } else {

                        progress_area.setVisibility(View.GONE);
                        lay_city_area.setVisibility(View.GONE);

                    }
                }
            });

            area_edt.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                    // The area id is looked up in city_locality_id by the picked area name.
                    Singleton.getInstance().city_locality_id_selected_id =
                            Singleton.getInstance().city_locality_id.get((parent.getItemAtPosition(position)));

                    reg_city_area = (String) parent.getItemAtPosition(position);
                    reg_city_area_id = Singleton.getInstance().city_locality_id_selected_id;

                }
            });


        }

    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }


    /**
     * Checks run in order and stop at the first failure with a message. They are non-blank city
     * text, then a city picked from the list whose name still equals the text, so typing after a
     * pick fails. Next is non-blank area text, checked only while the area row is visible, and
     * finally network availability. Area text typed without a pick passes with empty reg_city_area
     * and reg_city_area_id.
     */
    public boolean isCheckComplete() {


        if (city_edt.getText().toString().trim().length() <= 0) {
            Custom_Toast.showCustomAlert("Please enter your city first.", context, cordinatelayout);
            return false;
        }

        if (reg_city_id == null || reg_city_id.length() <= 0 || !city_edt.getText().toString().equals(reg_city_name)) {
            Custom_Toast.showCustomAlert("Please select your city from the list.", context, cordinatelayout);
            return false;
        }

        if (lay_city_area.getVisibility() == View.VISIBLE)
            if (area_edt.getText().toString().trim().length() <= 0) {
                Custom_Toast.showCustomAlert("Please enter your area first.", context, cordinatelayout);
                return false;
            }

        if (!Check_Connection.checkingMyNetworkConncetion(context)) {
            Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, context, cordinatelayout);
            return false;
        }


        return true;
    }


    /**
     * The country code is "+27" when FetchCounterName returns "ZA" and "+91" otherwise. The
     * checksum is the MD5 of colon-joined fields in template order up to school_name; the double
     * colons leave empty slots for postal code, country id and state id, and the API key and SALT
     * are added at the end. Returns null if building throws.
     */
    public JSONObject createJson() {
        pref = SharedPrefrences.getPreferences(context);
        JSONObject jsonObject = null;
        String countrycode;
        if (PPUConstants.FetchCounterName(context).equalsIgnoreCase("ZA")) {
            countrycode = "+27";
        } else {
            countrycode = "+91";
        }
        try {

            // Removes the text "null" wherever it appears in the stored email.
            String email = pref.getString(PPUConstants.USER_EMAIL, "") != null ?
                    pref.getString(PPUConstants.USER_EMAIL, "").replace("null", "") : "";
            String mobile = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");

            // Strips square brackets and escapes double quotes so the number fits inside the
            // template's quotes, e.g. [9876] becomes 9876.
            if (mobile != null)
                mobile = mobile.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "\\\\\"");

            String checksum = WebUtils.getMD5EncryptedString(pref.getString(PPUConstants.USERID, "")
                    + ":" + pref.getString(PPUConstants.USERNAME, "")
                    + ":" + pref.getString(PPUConstants.USER_GENDER, "")
                    + "::" + countrycode
                    + ":" + mobile
                    + "::" + reg_city_name
                    + "::" + pref.getString(PPUConstants.USER_BOARD_ID, "")
                    + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "")
                    + ":" + pref.getString(PPUConstants.SCHOOL_NAME, "")
                    + ":" + "YOUR_API_KEY"
                    + ":" + PPUConstants.SALT);

            jsonObject = new JSONObject(String.format(jsonUploadData,
                    esc(pref.getString(PPUConstants.USERID, "")),
                    esc(pref.getString(PPUConstants.USERNAME, "").trim()),
                    esc(pref.getString(PPUConstants.USER_GENDER, "")),
                    "",
                    countrycode,
                    mobile.trim(),
                    "",
                    esc(reg_city_name),
                    "",
                    esc(pref.getString(PPUConstants.USER_BOARD_ID, "")),
                    esc(pref.getString(PPUConstants.USER_CLASS_ID, "")),
                    esc(pref.getString(PPUConstants.SCHOOL_NAME, "")),
                    "",
                    esc(email),
                    esc(pref.getString(PPUConstants.DOB, "")),
                    esc(reg_city_id),
                    esc(reg_city_area),
                    esc(reg_city_area_id),
                    "YOUR_API_KEY",
                    checksum
            ));


            System.out.println("json object  " + jsonObject);
        } catch (Exception e) {
            System.out.println("edit_profile" + e.getMessage());
        }
        return jsonObject;
    }


    /**
     * JSONObject.quote returns the escaped string wrapped in quotes; cutting the first and last
     * character leaves only the escaped body for a %s slot, e.g. a"b becomes a\"b.
     */
    private static String esc(String s) {
        String q = JSONObject.quote(s);
        return q.substring(1, q.length() - 1);
    }

    /**
     * Saves the visible city and area text with the picked ids; commit writes synchronously before
     * the activity finishes.
     */
    public void saveDataInPrefrence() {

        SharedPreferences.Editor pref = SharedPrefrences.setPreferences(context);

        pref.putString(PPUConstants.USER_CITY, city_edt.getText().toString());
        pref.putString(PPUConstants.USER_CITY_ID, reg_city_id);
        pref.putString(PPUConstants.USER_AREA, area_edt.getText().toString());
        pref.putString(PPUConstants.USER_AREA_ID, reg_city_area_id);
        pref.commit();
    }
}
