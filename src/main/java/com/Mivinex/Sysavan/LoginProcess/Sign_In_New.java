package com.Mivinex.Sysavan.LoginProcess;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SavePrefrenceValues;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.SchoolInfo;
import com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.Sign_in_new_main;
import com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.fragment.CustomBottomSheetBoardClassProfile;
import com.Mivinex.Sysavan.LoginProcess.Task.InvokeApp_Login;
import com.Mivinex.Sysavan.LoginProcess.Task.LoginListener;
import com.Mivinex.Sysavan.Models.MySharedPreference;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SplashScreen_ORIG;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.executors.ActivationExecutor;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in and account creation with a password (sign-up modes other than "1" and "2"). Sign-in
 * takes a user name (mobile number or e-mail) and password, or a one-time code; sign-up takes
 * name, mobile number, password, and the board and class chosen in the bottom sheet. A signed-in
 * user with a board and class goes to the dashboard, one without them to the school step.
 */
public class Sign_In_New extends AppCompatActivity implements View.OnClickListener, LoginListener, SignIn_Interface,
        PPUConstants.MasterDataScreen {

    /**
     * Set when the code dialog is closed by its cross, so the screen may be submitted again.
     */
    public static boolean isSubmit = false;

    private TextView txt_header, txt_forgot_password, txt_login_with_otp, txt_switch_mode, txt_board_class, txt_terms;
    private EditText et_username, et_password, et_name, et_mobile, et_signup_password;
    private Button btn_submit;
    private CheckBox chk_terms;
    private LinearLayout lin_login, lin_signup;
    private boolean isSignup;
    private String countryCode = "91";
    private String countryShortCode = "IN";
    private int countryId = 0;
    private String boardId = "", boardName = "", classId = "", className = "", languageCode = "";
    private CustomBottomSheetBoardClassProfile boardClassSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_sign_in_new);
        PPUConstants.sign_in_new = this;
        isSubmit = false;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getString("country_code", "").length() > 0) {
                countryCode = extras.getString("country_code");
            }
            if (extras.getString("country_short_name", "").length() > 0) {
                countryShortCode = extras.getString("country_short_name");
            }
            countryId = extras.getInt("countryId", countryId);
            LogEm.e("EM", "Sign_In_New fromback " + extras.getString("fromback") + " from_screen " + extras.getString("from_screen"));
        }
        initView();
        // A device already known to the server opens on sign-in; a new one follows the button
        // pressed on the onboarding screen.
        isSignup = PPUConstants.LOGINTYPE.equalsIgnoreCase("Signup") && !SplashScreen_ORIG.isExisting_device;
        String phone = extras != null ? extras.getString("phn_no", "") : "";
        if (phone != null && phone.length() > 1) {
            et_username.setText(phone);
            et_mobile.setText(phone);
        }
        showMode();
    }

    private void initView() {
        txt_header = findViewById(R.id.txt_header);
        lin_login = findViewById(R.id.lin_login);
        lin_signup = findViewById(R.id.lin_signup);
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
        et_name = findViewById(R.id.et_name);
        et_mobile = findViewById(R.id.et_mobile);
        et_signup_password = findViewById(R.id.et_signup_password);
        txt_board_class = findViewById(R.id.txt_board_class);
        chk_terms = findViewById(R.id.chk_terms);
        txt_terms = findViewById(R.id.txt_terms);
        txt_forgot_password = findViewById(R.id.txt_forgot_password);
        txt_login_with_otp = findViewById(R.id.txt_login_with_otp);
        txt_switch_mode = findViewById(R.id.txt_switch_mode);
        btn_submit = findViewById(R.id.btn_submit);

        et_username.setHint(Constants.enter_mobile_no);
        et_password.setHint(Constants.enter_password);
        et_name.setHint(Constants.enter_name);
        et_mobile.setHint(Constants.enter_mobile_no);
        et_signup_password.setHint(Constants.enter_password);
        txt_board_class.setText(Constants.choose_your_board_class);
        txt_terms.setText(Constants.i_agree_to + " " + Constants.terms);
        txt_forgot_password.setText(Constants.forgot_password);
        txt_login_with_otp.setText(Constants.Login_with_OTP);

        GenericFontManager.setFontFamily(this, txt_header, 1);
        GenericFontManager.setFontFamily(this, btn_submit, 2);
        GenericFontManager.setFontFamily(this, txt_switch_mode, 2);

        txt_board_class.setOnClickListener(this);
        txt_terms.setOnClickListener(this);
        txt_forgot_password.setOnClickListener(this);
        txt_login_with_otp.setOnClickListener(this);
        txt_switch_mode.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    private void showMode() {
        lin_login.setVisibility(isSignup ? View.GONE : View.VISIBLE);
        lin_signup.setVisibility(isSignup ? View.VISIBLE : View.GONE);
        txt_header.setText(isSignup ? Constants.create_account : Constants.login);
        btn_submit.setText(isSignup ? Constants.sign_up : Constants.login);
        txt_switch_mode.setText(isSignup ? Constants.login : Constants.new_user + "? " + Constants.sign_up);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_submit) {
            if (isSignup) {
                signUp();
            } else {
                signIn();
            }
        } else if (id == R.id.txt_switch_mode) {
            isSignup = !isSignup;
            PPUConstants.LOGINTYPE = isSignup ? "Signup" : "Login";
            showMode();
        } else if (id == R.id.txt_board_class) {
            boardClassSheet = new CustomBottomSheetBoardClassProfile();
            boardClassSheet.show(getSupportFragmentManager(), boardClassSheet.getTag());
        } else if (id == R.id.txt_terms) {
            Intent intent = new Intent(this, Terms_and_Privacy_Activity.class);
            intent.putExtra("TITLE", "Terms and Conditions");
            intent.putExtra("URL", PPUConstants.Fetch_domain_WithoutVersion(this) + "/terms-conditions/learningapp-english.html");
            startActivity(intent);
        } else if (id == R.id.txt_login_with_otp) {
            String mobile = et_username.getText().toString().trim();
            if (mobile.isEmpty()) {
                Toast.makeText(this, Constants.please_enter_mobile_no, Toast.LENGTH_LONG).show();
            } else {
                PPUConstants.login_via_otp = "1";
                new Get_Mobile_Info(this, mobile, "send", "forgot_password", 10, getApplication(), countryCode, countryId, mobile, countryShortCode).execute();
            }
        } else if (id == R.id.txt_forgot_password) {
            onforgotPasswordItemlistener(countryCode, et_username.getText().toString().trim(), !et_username.getText().toString().trim().matches("\\d+"));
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
            JSONObject details = new JSONObject();
            try {
                details.put("username", userName);
                details.put("password", password);
                details.put("country_code", countryCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new RegistrationTask("login", details, userName).execute();
        }
    }

    private void signUp() {
        String name = et_name.getText().toString().trim();
        String mobile = et_mobile.getText().toString().trim();
        String password = et_signup_password.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, Constants.please_enter_your_name, Toast.LENGTH_LONG).show();
        } else if (mobile.isEmpty()) {
            Toast.makeText(this, Constants.please_enter_mobile_no, Toast.LENGTH_LONG).show();
        } else if (countryShortCode.equalsIgnoreCase("IN") && !mobile.matches("\\d{10}")) {
            Toast.makeText(this, Constants.enterValidMobile, Toast.LENGTH_LONG).show();
        } else if (password.isEmpty()) {
            Toast.makeText(this, Constants.please_enter_password_to_proceed, Toast.LENGTH_LONG).show();
        } else if (password.length() < 6) {
            Toast.makeText(this, Constants.password_validation_message, Toast.LENGTH_LONG).show();
        } else if (classId.isEmpty()) {
            Toast.makeText(this, Constants.please_select_class, Toast.LENGTH_LONG).show();
        } else if (!chk_terms.isChecked()) {
            Toast.makeText(this, Constants.accept_term_condition, Toast.LENGTH_LONG).show();
        } else {
            JSONObject details = new JSONObject();
            try {
                details.put("name", name);
                details.put("mobile", mobile);
                details.put("email", "");
                details.put("password", password);
                details.put("phonecode", countryCode);
                details.put("country_id", countryId);
                details.put("board_id", boardId);
                details.put("class_id", classId);
                details.put("language_code", languageCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new RegistrationTask("registration", details, mobile).execute();
        }
    }

    /**
     * Called by the board and class sheet with the user's choice; classChanged is true when it
     * differs from the class of the session.
     */
    public void setMasterData(String languageFilePath, String languageName, String languageCode, String boardId, String boardName,
                              String classId, String className, boolean classChanged) {
        this.languageCode = languageCode;
        this.boardId = boardId;
        this.boardName = boardName;
        this.classId = classId;
        this.className = className;
        PPUConstants.langCode = languageCode;
        PPUConstants.Board_name = boardName;
        PPUConstants.class_name = className;
        txt_board_class.setText(boardName + " - " + className);
        if (boardClassSheet != null) {
            boardClassSheet.dismiss();
        }
    }

    @Override
    public void onCreatePasswordDialogItemlistener(String countryCode, JSONObject result, JSONObject boardName, JSONArray list) {
        signedIn(this, result);
    }

    @Override
    public void onOTPVerificationDialogItemlistener(String userName, String MobileNumber, String email, int backFrom, Application application) {
        new Get_Mobile_Info(this, MobileNumber, "send", "forgot_password", 10, application, countryCode, countryId, MobileNumber, countryShortCode).execute();
    }

    @Override
    public void onforgotPasswordItemlistener(String countryCode, String UserName, boolean isEmail) {
        if (UserName.isEmpty()) {
            Toast.makeText(this, isEmail ? Constants.please_enter_valid_email : Constants.please_enter_mobile_no, Toast.LENGTH_LONG).show();
            return;
        }
        PPUConstants.login_via_otp = "0";
        new Get_Mobile_Info(this, UserName, "send", "forgot_password", 11, getApplication(), countryCode, countryId, UserName, countryShortCode).execute();
    }

    @Override
    public void onOtpVerified(JSONObject result) {
        signedIn(this, result);
    }

    /**
     * Stores the signed-in user's details, then opens the dashboard when the user has a board and
     * class, or the school step to choose them. On a tablet with an activated licence the content
     * activation runs first.
     */
    public static void signedIn(Activity activity, JSONObject result) {
        JSONObject user = result.optJSONObject("user_details");
        new SavePrefrenceValues().parseUserData(user, result.optJSONObject("school_info"), result.optJSONArray("parent_info"), activity, "varifai");
        String level = user != null ? user.optString("registration_level") : "";
        new MySharedPreference(activity).saveRegistrationLevel(level);
        PPUConstants.user_registration_level = level;
        SharedPreferences pref = SharedPrefrences.getPreferences(activity);
        GlobalAppClass.studentObjSessionBean.setSelected_user_id(pref.getString(PPUConstants.USERID, ""));
        GlobalAppClass.studentObjSessionBean.setSelected_board_id(pref.getString(PPUConstants.USER_BOARD_ID, ""));
        GlobalAppClass.studentObjSessionBean.setSelected_board_name(pref.getString(PPUConstants.USER_BOARD_NAME, ""));
        GlobalAppClass.studentObjSessionBean.setSelected_class_id(pref.getString(PPUConstants.USER_CLASS_ID, ""));
        GlobalAppClass.studentObjSessionBean.setSelected_class_name(pref.getString(PPUConstants.USER_CLASS_NAME, ""));
        new InvokeApp_Login(activity, null).execute();
        if (Constants.isLicenseActivated == 1) {
            if (activity instanceof Sign_In_New) {
                new ActivationExecutor(activity, true, 1, (Sign_In_New) activity).execute();
                return;
            } else if (activity instanceof Sign_in_new_main) {
                new ActivationExecutor(activity, true, 1, (Sign_in_new_main) activity).execute();
                return;
            }
        }
        Intent intent;
        if (pref.getString(PPUConstants.USER_BOARD_ID, "").isEmpty() || pref.getString(PPUConstants.USER_CLASS_ID, "").isEmpty()) {
            intent = new Intent(activity, SchoolInfo.class);
            intent.putExtra("name", user != null ? user.optString("display_name") : "");
            intent.putExtra("mobile", pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""));
            intent.putExtra("countryCode", pref.getString(PPUConstants.COUNTY_CODE, ""));
            intent.putExtra("city_name", pref.getString(PPUConstants.USER_CITY, ""));
        } else {
            intent = new Intent(activity, BaseActivity_Dashboard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra("open_olimpiad", false);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        activity.finish();
    }

    /**
     * Posts a "login" or "registration" action to the registration API. A refused request shows
     * the server's message.
     */
    private class RegistrationTask extends AsyncTask<Void, Void, String> {
        private final String action;
        private final JSONObject details;
        private final String value;
        private Dialog progress;

        RegistrationTask(String action, JSONObject details, String value) {
            this.action = action;
            this.details = details;
            this.value = value;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            btn_submit.setEnabled(false);
            progress = Util.CustomIndoProgress(Sign_In_New.this);
        }

        @Override
        protected String doInBackground(Void... voids) {
            JSONObject request = new JSONObject();
            try {
                details.put("device_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                request.put("action", action);
                request.put(action + "_details", details);
                JSONObject apiDetails = new JSONObject();
                apiDetails.put("apikey", "YOUR_API_KEY");
                apiDetails.put("checksum", WebUtils.getMD5EncryptedString(action + ":" + value + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT_NAME));
                request.put("api_details", apiDetails);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return WebUtils.getPostResponse(Sign_In_New.this, request, PPUConstants.Fetch_Prefixdomainname(Sign_In_New.this) + "api/v1.2/tabletregistration",
                    "Login module", "Login page");
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Util.hideProgressDialog(progress);
            btn_submit.setEnabled(true);
            try {
                JSONObject result = new JSONObject(response);
                if (result.optString("status").equalsIgnoreCase("1")) {
                    signedIn(Sign_In_New.this, result);
                } else {
                    Toast.makeText(Sign_In_New.this, result.optString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(Sign_In_New.this, Constants.unable_to_communicate, Toast.LENGTH_LONG).show();
            }
        }
    }
}
