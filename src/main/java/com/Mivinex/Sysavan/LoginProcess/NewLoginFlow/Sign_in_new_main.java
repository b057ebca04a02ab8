package com.Mivinex.Sysavan.LoginProcess.NewLoginFlow;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SavePrefrenceValues;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.LoginProcess.Get_Mobile_Info;
import com.Mivinex.Sysavan.LoginProcess.SignIn_Interface;
import com.Mivinex.Sysavan.LoginProcess.Sign_In_New;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.googleplaces.PlaceSelectionActivity;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.kofigyan.stateprogressbar.StateProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in and step one of the three-step sign-up (sign-up modes "1" and "2"). Sign-up takes the
 * personal details (name, age, mobile number, city) and verifies the number with a one-time code
 * before the school step; sign-in takes a mobile number or e-mail with a password or a code.
 */
public class Sign_in_new_main extends AppCompatActivity implements View.OnClickListener, SignIn_Interface,
        PPUConstants.MasterDataScreen {
    private static final int CITY_REQUEST = 100;

    private StateProgressBar stateProgressBar;
    private TextView txt_header, txt_city, txt_forgot_password, txt_login_with_otp, txt_switch_mode;
    private EditText et_name, et_age, et_mobile, et_username, et_password;
    private LinearLayout lin_signup, lin_login;
    private Button btn_continue;
    private boolean isSignup;
    private String countryCode = "91";
    private String countryShortCode = "IN";
    private int countryId = 0;
    private String cityName = "", formattedAddress = "", stateName = "";
    private double latitude, longitude;
    private static String verifiedMobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_sign_in_new_main);
        PPUConstants.sign_in_new_main = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getString("country_code", "").length() > 0) {
                countryCode = extras.getString("country_code");
            }
            if (extras.getString("country_short_name", "").length() > 0) {
                countryShortCode = extras.getString("country_short_name");
            }
            countryId = extras.getInt("countryId", countryId);
        }
        initView();
        showMode();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reopened from the school step's first tab: the personal details are shown again.
        showMode();
    }

    private void initView() {
        stateProgressBar = findViewById(R.id.stepview);
        stateProgressBar.setStateDescriptionData(new String[]{Constants.personalDetails, Constants.schoolDetails, Constants.parentDetails});
        txt_header = findViewById(R.id.txt_header);
        lin_signup = findViewById(R.id.lin_signup);
        lin_login = findViewById(R.id.lin_login);
        et_name = findViewById(R.id.et_name);
        et_age = findViewById(R.id.et_age);
        et_mobile = findViewById(R.id.et_mobile);
        txt_city = findViewById(R.id.txt_city);
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
        txt_forgot_password = findViewById(R.id.txt_forgot_password);
        txt_login_with_otp = findViewById(R.id.txt_login_with_otp);
        txt_switch_mode = findViewById(R.id.txt_switch_mode);
        btn_continue = findViewById(R.id.btn_continue);

        et_name.setHint(Constants.enter_name);
        et_age.setHint(Constants.enter_age);
        et_mobile.setHint(Constants.enter_mobile_no);
        txt_city.setHint(Constants.locality);
        et_username.setHint(Constants.enter_mobile_no);
        et_password.setHint(Constants.enter_password);
        txt_forgot_password.setText(Constants.forgot_password);
        txt_login_with_otp.setText(Constants.Login_with_OTP);
        GenericFontManager.setFontFamily(this, txt_header, 1);
        GenericFontManager.setFontFamily(this, btn_continue, 2);

        txt_city.setOnClickListener(this);
        txt_forgot_password.setOnClickListener(this);
        txt_login_with_otp.setOnClickListener(this);
        txt_switch_mode.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
    }

    private void showMode() {
        isSignup = PPUConstants.LOGINTYPE.equalsIgnoreCase("Signup") && !PPUConstants.FROMLOGOUT.equalsIgnoreCase("Logout");
        stateProgressBar.setVisibility(isSignup ? View.VISIBLE : View.GONE);
        lin_signup.setVisibility(isSignup ? View.VISIBLE : View.GONE);
        lin_login.setVisibility(isSignup ? View.GONE : View.VISIBLE);
        txt_header.setText(isSignup ? Constants.create_account : Constants.login);
        btn_continue.setText(isSignup ? Constants.txt_continue : Constants.login);
        txt_switch_mode.setText(isSignup ? Constants.login : Constants.new_user + "? " + Constants.sign_up);
        if (isSignup && PPUConstants.step_1.equalsIgnoreCase("1")) {
            et_name.setText(PPUConstants.name);
            et_age.setText(PPUConstants.user_age);
            et_mobile.setText(PPUConstants.mobile);
            txt_city.setText(PPUConstants.city_name);
            cityName = PPUConstants.city_name;
            formattedAddress = PPUConstants.formatted_address;
            stateName = PPUConstants.state_name;
            latitude = PPUConstants.latitude;
            longitude = PPUConstants.longitude;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_continue) {
            if (isSignup) {
                continueSignup();
            } else {
                signIn();
            }
        } else if (id == R.id.txt_switch_mode) {
            PPUConstants.FROMLOGOUT = "";
            PPUConstants.LOGINTYPE = isSignup ? "Login" : "Signup";
            showMode();
        } else if (id == R.id.txt_city) {
            startActivityForResult(new Intent(this, PlaceSelectionActivity.class), CITY_REQUEST);
        } else if (id == R.id.txt_login_with_otp) {
            String mobile = et_username.getText().toString().trim();
            if (mobile.isEmpty()) {
                Toast.makeText(this, Constants.please_enter_mobile_no, Toast.LENGTH_LONG).show();
            } else {
                PPUConstants.login_via_otp = "1";
                new Get_Mobile_Info(this, mobile, "send", "forgot_password", 10, getApplication(), countryCode, countryId, mobile, countryShortCode).execute();
            }
        } else if (id == R.id.txt_forgot_password) {
            String value = et_username.getText().toString().trim();
            if (value.isEmpty()) {
                Toast.makeText(this, Constants.please_enter_mobile_no, Toast.LENGTH_LONG).show();
            } else {
                PPUConstants.login_via_otp = "0";
                new Get_Mobile_Info(this, value, "send", "forgot_password", 11, getApplication(), countryCode, countryId, value, countryShortCode).execute();
            }
        }
    }

    private void signIn() {
        String userName = et_username.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        if (userName.isEmpty()) {
            Toast.makeText(this, Constants.please_enter_mobile_no, Toast.LENGTH_LONG).show();
        } else if (password.isEmpty()) {
            Toast.makeText(this, Constants.please_enter_password_to_proceed, Toast.LENGTH_LONG).show();
        } else {
            new LoginTask(userName, password).execute();
        }
    }

    private void continueSignup() {
        String name = et_name.getText().toString().trim();
        String age = et_age.getText().toString().trim();
        String mobile = et_mobile.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, Constants.please_enter_your_name, Toast.LENGTH_LONG).show();
        } else if (age.isEmpty()) {
            Toast.makeText(this, Constants.please_select_age, Toast.LENGTH_LONG).show();
        } else if (mobile.isEmpty()) {
            Toast.makeText(this, Constants.please_enter_mobile_no, Toast.LENGTH_LONG).show();
        } else if (countryShortCode.equalsIgnoreCase("IN") && !mobile.matches("\\d{10}")) {
            Toast.makeText(this, Constants.enterValidMobile, Toast.LENGTH_LONG).show();
        } else {
            PPUConstants.name = name;
            PPUConstants.user_age = age;
            PPUConstants.mobile = mobile;
            PPUConstants.txtSAMobile_Number = mobile;
            PPUConstants.countryCode = countryCode;
            PPUConstants.countryId = countryId;
            PPUConstants.countryShortCode = countryShortCode;
            PPUConstants.city_name = cityName;
            PPUConstants.formatted_address = formattedAddress;
            PPUConstants.state_name = stateName;
            PPUConstants.latitude = latitude;
            PPUConstants.longitude = longitude;
            // A number verified on an earlier pass through this step is not asked for again.
            if (PPUConstants.step_1.equalsIgnoreCase("1") && !SharedPrefrences.getPreferences(this).getString(PPUConstants.USERID, "").isEmpty()
                    && (countryCode + ":" + mobile).equals(verifiedMobile)) {
                new PersonalDetailsTask().execute();
            } else {
                new Get_Mobile_Info(this, mobile, "send", "forgot_password", 1, getApplication(), countryCode, countryId, mobile, countryShortCode).execute();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CITY_REQUEST && data != null) {
            cityName = data.getStringExtra("MESSAGE");
            formattedAddress = data.getStringExtra("full_place_address");
            latitude = data.getDoubleExtra("latitude", 0);
            longitude = data.getDoubleExtra("longitude", 0);
            txt_city.setText(cityName);
        }
    }

    @Override
    public void onOtpVerified(JSONObject result) {
        if (isSignup) {
            // The code created (or found) the account; the personal details are saved on it
            // before the school step.
            new SavePrefrenceValues().parseUserData(result.optJSONObject("user_details"), result.optJSONObject("school_info"),
                    result.optJSONArray("parent_info"), this, "varifai");
            PPUConstants.step_1 = "1";
            verifiedMobile = PPUConstants.countryCode + ":" + PPUConstants.mobile;
            new PersonalDetailsTask().execute();
        } else {
            Sign_In_New.signedIn(this, result);
        }
    }

    private void openSchoolInfo() {
        Intent intent = new Intent(this, SchoolInfo.class);
        intent.putExtra("open_olimpiad", false);
        intent.putExtra("age", PPUConstants.user_age);
        intent.putExtra("city_val", PPUConstants.city_val);
        intent.putExtra("name", PPUConstants.name);
        intent.putExtra("mobile", PPUConstants.mobile);
        intent.putExtra("city_name", PPUConstants.city_name);
        intent.putExtra("city_id", PPUConstants.city_id);
        intent.putExtra("city_area", PPUConstants.city_area);
        intent.putExtra("city_area_id", PPUConstants.city_area_id);
        intent.putExtra("countryCode", PPUConstants.countryCode);
        intent.putExtra("countryId", PPUConstants.countryId);
        intent.putExtra("txtSAMobile_Number", PPUConstants.txtSAMobile_Number);
        intent.putExtra("countryShortCode", PPUConstants.countryShortCode);
        intent.putExtra("other_area", PPUConstants.other_area);
        intent.putExtra("country_name", PPUConstants.country_name);
        intent.putExtra("state_name", PPUConstants.state_name);
        intent.putExtra("country_short_name", PPUConstants.country_short_name_new);
        intent.putExtra("formatted_address", PPUConstants.formatted_address);
        intent.putExtra("latitude", PPUConstants.latitude);
        intent.putExtra("longitude", PPUConstants.longitude);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        startActivity(intent);
    }

    /**
     * Saves name, age, mobile number and city on the new account, then opens the school step.
     */
    private class PersonalDetailsTask extends AsyncTask<Void, Void, String> {
        private Dialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = Util.CustomIndoProgress(Sign_in_new_main.this);
        }

        @Override
        protected String doInBackground(Void... voids) {
            SharedPreferences pref = SharedPrefrences.getPreferences(Sign_in_new_main.this);
            String userId = pref.getString(PPUConstants.USERID, "");
            JSONObject request = new JSONObject();
            try {
                request.put("action", "profile_update");
                JSONObject userinfo = new JSONObject();
                userinfo.put("user_id", userId);
                userinfo.put("name", PPUConstants.name);
                userinfo.put("age", PPUConstants.user_age);
                userinfo.put("phonecode", PPUConstants.countryCode);
                userinfo.put("phonenumber", PPUConstants.mobile);
                userinfo.put("country_id", PPUConstants.countryId);
                userinfo.put("city", PPUConstants.city_name);
                userinfo.put("state_name", PPUConstants.state_name);
                userinfo.put("formatted_address", PPUConstants.formatted_address);
                request.put("userinfo", userinfo);
                JSONObject apiDetails = new JSONObject();
                apiDetails.put("apikey", "YOUR_API_KEY");
                apiDetails.put("checksum", WebUtils.getMD5EncryptedString(userId + ":" + PPUConstants.name + ":" + PPUConstants.mobile + ":"
                        + "YOUR_API_KEY" + ":" + PPUConstants.SALT_NAME));
                request.put("api_details", apiDetails);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return WebUtils.getPostResponse(Sign_in_new_main.this, request, PPUConstants.Fetch_Prefixdomainname(Sign_in_new_main.this) + "api/v1.1/profileupdate", "", "");
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Util.hideProgressDialog(progress);
            try {
                JSONObject result = new JSONObject(response);
                if (result.optString("status").equalsIgnoreCase("1")) {
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(Sign_in_new_main.this);
                    editor.putString(PPUConstants.USERNAME, PPUConstants.name);
                    editor.putString(PPUConstants.USERAGE, PPUConstants.user_age);
                    editor.putString(PPUConstants.USER_CITY, PPUConstants.city_name);
                    editor.commit();
                    openSchoolInfo();
                } else {
                    Toast.makeText(Sign_in_new_main.this, result.optString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(Sign_in_new_main.this, Constants.unable_to_communicate, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Password sign-in through the registration API's "login" action.
     */
    private class LoginTask extends AsyncTask<Void, Void, String> {
        private final String userName, password;
        private Dialog progress;

        LoginTask(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            btn_continue.setEnabled(false);
            progress = Util.CustomIndoProgress(Sign_in_new_main.this);
        }

        @Override
        protected String doInBackground(Void... voids) {
            JSONObject request = new JSONObject();
            try {
                JSONObject details = new JSONObject();
                details.put("username", userName);
                details.put("password", password);
                details.put("country_code", countryCode);
                details.put("device_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                request.put("action", "login");
                request.put("login_details", details);
                JSONObject apiDetails = new JSONObject();
                apiDetails.put("apikey", "YOUR_API_KEY");
                apiDetails.put("checksum", WebUtils.getMD5EncryptedString("login" + ":" + userName + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT_NAME));
                request.put("api_details", apiDetails);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return WebUtils.getPostResponse(Sign_in_new_main.this, request, PPUConstants.Fetch_Prefixdomainname(Sign_in_new_main.this) + "api/v1.2/tabletregistration",
                    "Login module", "Login page");
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Util.hideProgressDialog(progress);
            btn_continue.setEnabled(true);
            try {
                JSONObject result = new JSONObject(response);
                if (result.optString("status").equalsIgnoreCase("1")) {
                    Sign_In_New.signedIn(Sign_in_new_main.this, result);
                } else {
                    Toast.makeText(Sign_in_new_main.this, result.optString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(Sign_in_new_main.this, Constants.unable_to_communicate, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called by the board and class sheet when this screen hosts it.
     */
    public void setMasterData(String languageFilePath, String languageName, String languageCode, String boardId, String boardName,
                              String classId, String className, boolean classChanged) {
        PPUConstants.langCode = languageCode;
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this);
        editor.putString(PPUConstants.USER_BOARD_ID, boardId);
        editor.putString(PPUConstants.USER_BOARD_NAME, boardName);
        editor.putString(PPUConstants.USER_CLASS_ID, classId);
        editor.putString(PPUConstants.USER_CLASS_NAME, className);
        editor.commit();
    }
}
