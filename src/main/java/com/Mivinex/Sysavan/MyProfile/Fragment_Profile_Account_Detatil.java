/*
 * Shows the signed-in user's phone, email and password state from shared preferences, lets the
 * user edit them, and sets or changes the password through a server request. onCreateView binds
 * and fills the views through initializeUI and initializeAndSetValues, and update_fragment with
 * the Singleton edit flag switches fields between read-only and editable. fetch_edit_data checks
 * phone and email and leaves its outcome in the temporary preferences. The password button runs
 * isValidation and then RequestToCode, which builds JSON with makeJsonObject or
 * getCreatePasswordJson and shows a success dialog. The stored flag passwordd decides, before and
 * after the request, whether it is a change or a create.
 */
package com.Mivinex.Sysavan.MyProfile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.CountryModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch serves every view registered in initializeUI, and the host activity must
 * implement AccountDetailListener, which onAttach enforces.
 */
public class Fragment_Profile_Account_Detatil extends Fragment implements View.OnClickListener {
    /**
     * Request code passed with the camera capture intent and matched again in onActivityResult.
     */
    private static final int _CAMERA_REQUEST_SCAN = 222;
    /**
     * Request code for the runtime camera permission, matched in onRequestPermissionsResult.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    /**
     * Host activity cast in onAttach and cleared in onDetach; it opens the country popup.
     */
    private AccountDetailListener listener;
    private Button login_with_otp_signup_btn;
    private TextInputLayout mobile_code1;
    private TextInputLayout mobile_edt1;
    private EditText pasword_edt;
    private EditText phone_edt;
    /**
     * Stored password flag read from PPUConstants.PASSWORD; the code compares it with "1" to
     * choose between changing and creating a password, and writes "1" after a successful request.
     */
    private String passwordd = "";
    private LinearLayout pswrd_layout1;
    private EditText pswrd_edt;
    private LinearLayout prof_cancel;
    private LinearLayout prof_chnge_pass;
    private View rootView;
    private EditText email_edt;
    private LinearLayout email_layout1;
    private String phoneNumber = "";
    private EditText edtPhoneCode;
    /**
     * Set from the activity in onCreateView and cleared in onDestroyView; makeJsonObject reads
     * package info and the device id through it, so it needs a live view.
     */
    private Context cn;
    private TextInputLayout emailTextInputLayout;
    private String password_f;
    private String email_f = "";
    private String phone_no = "", phone_no_f;
    /**
     * editor writes to the temporary store PPUConstants.TEMP_PREFERENCES and editor1 to the main
     * store; both are created in initializeUI.
     */
    private SharedPreferences preferences, temp_preferences;
    private SharedPreferences.Editor editor, editor1;
    private String email = "";
    private String uId = "";
    private ImageView show_pass_txt, ivChangePassword, ivShowHidePassword;
    private LinearLayout lin_editpassword;
    private View view_pass;
    private TextView minimum_text, txt_password;
    /**
     * A single visibility flag shared by both password fields in togglePassVisability.
     */
    private boolean isPasswordVisible = false;
    private TextView cancel_btn;

    public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"+ "(" + "\\."
                    + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+");
    /**
     * Dialling code loaded from preferences in initializeAndSetValues; fetch_edit_data picks its
     * per-country phone rules by substring tests on it.
     */
    private String countryCode="";
    private PackageInfo pInfo;
    /**
     * Expected phone length, set by fetch_edit_data for the country branch that matched.
     */
    private int totalMobileLenth=0;
    private String isMessageShow="";
    private String countryShortCode="";
    private TextView cameraClick;
    private TextView tvProfileLicenseID;
    private TextView tvProfileActivationKey;
    public static Bitmap bm=null;
    private ImageView img;
    private TextView txtCode;
    private ArrayList<CountryModel> countryListData;
    private int selectedPos=0;
    private LinearLayout txtSelectCountry;
    private String countryId="";
    private String countryName="";
    private String os_version= "";
    private String app_name_code= "";
    private String checkSum="";
    private String old_pass="";
    private CoordinatorLayout coordinatorLayout;
    private ProgressBar progress_barr;

    public static Fragment_Profile_Account_Detatil newInstance() {
        return new Fragment_Profile_Account_Detatil();
    }

    public Fragment_Profile_Account_Detatil() {
    }

    /**
     * Re-reads the stored mobile number and sets editability from
     * Singleton.edit_profile_btn_click. It needs initializeUI to have bound the views and
     * preferences first, or it throws NullPointerException.
     */
    public void update_fragment() {


        if (Singleton.getInstance().edit_profile_btn_click) {

            phone_no = preferences.getString(PPUConstants.USER_MOBILE_NUMBER, "");
            phone_edt.setText(phone_no);

            phone_edt.setClickable(true);
            phone_edt.setFocusableInTouchMode(true);
            phone_edt.setCursorVisible(true);

            txtSelectCountry.setClickable(true);

            phone_edt.setFocusable(true);


            // In edit mode the email field stays clickable but not focusable in touch mode, so a
            // tap reaches onClick instead of raising the keyboard.
            email_edt.setClickable(true);
            email_edt.setFocusableInTouchMode(false);
            email_edt.setCursorVisible(false);

        } else {

            // Read-only mode still refreshes the number, but phone, email and the country picker
            // stop taking taps and focus.
            phone_no = preferences.getString(PPUConstants.USER_MOBILE_NUMBER, "");
            phone_edt.setText(phone_no);
            phone_edt.setClickable(false);
            phone_edt.setFocusable(false);
            phone_edt.setCursorVisible(false);

            txtSelectCountry.setClickable(false);



            email_edt.setClickable(false);
            email_edt.setFocusable(false);
            email_edt.setCursorVisible(false);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("LeakCanary", "***** Destroy view called *********** setting cn to null");
        // With cn cleared here, makeJsonObject cannot run after the view is destroyed.
        this.cn = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement AccountDetailListener fails at attach time with a
        // RuntimeException, so later listener calls can rely on the cast.
        if (!(context instanceof AccountDetailListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement FragClickListener");
        } else {
            listener = (AccountDetailListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * On failure it sets Singleton.is_edittext_empty, stores the error text under "EMPTY_FIELD" in
     * the temporary store and returns false; on success it stores "PHONE_NO", "PASSWORD" and
     * "PERCENT_NO_ACCOUNT" and returns true. isSetFinalValue only decides whether an empty phone
     * also shows a snackbar.
     */
    public boolean fetch_edit_data(boolean isSetFinalValue) {
        // Email is optional: an empty field skips the check, and only a non-empty value failing
        // EMAIL_ADDRESS_PATTERN stops the method, without any snackbar.
        if (email_edt.getText().toString().trim().length() > 0) {
            if (!checkEmail(email_edt.getText().toString().trim())) {
                Singleton.getInstance().is_edittext_empty = true;
                editor.putString("EMPTY_FIELD",Constants.enterValidEmail);
                editor.commit();
                return false;
            } else {
                email_f = email_edt.getText().toString();
            }
        }
        // The trimmed text is both the value validated and the value later saved as PHONE_NO.
        phoneNumber = phone_edt.getText().toString().trim();
        phone_no_f = phoneNumber;

        if (phoneNumber.length() > 0) {
            // Any non-digit, such as "+" or an inner space, falls to the generic invalid-number
            // branch at the end.
            if (TextUtils.isDigitsOnly(phoneNumber)) {
                // Branches match countryCode by substring and are tried in order; if none matches,
                // for example with an empty countryCode, any all-digit number passes. For "91",
                // "9876543210" starts with 9 and has 10 digits, so it passes; "0987654321" fails
                // on the leading zero.
                if(countryCode.contains("91")){
                    totalMobileLenth=10;
                    if(phoneNumber.startsWith("0")){
                        Custom_Toast.showCustomAlertSnackOTP(coordinatorLayout, Constants.txt_profile_valid_mobile_no);
                        Singleton.getInstance().is_edittext_empty = true;
                        editor.putString("EMPTY_FIELD",Constants.txt_profile_valid_mobile_no);
                        editor.commit();
                        return false;
                    } else if(!if_validMobile(phoneNumber,countryCode)){
                        Custom_Toast.showCustomAlertSnackOTP(coordinatorLayout, Constants.txt_profile_valid_mobile_no);
                        Singleton.getInstance().is_edittext_empty = true;
                        editor.putString("EMPTY_FIELD",Constants.txt_profile_valid_mobile_no);
                        editor.commit();
                        return false;
                    } else if(phoneNumber.length()!=10){
                        Custom_Toast.showCustomAlertSnackOTP(coordinatorLayout, Constants.txt_profile_valid_mobile_no);
                        Singleton.getInstance().is_edittext_empty = true;
                        editor.putString("EMPTY_FIELD",Constants.txt_profile_valid_mobile_no);
                        editor.commit();
                        return false;
                    }
                }else if(countryCode.contains("971")){
                    totalMobileLenth=14;
                    if(phoneNumber.startsWith("0")){
                        Custom_Toast.showCustomAlertSnackOTP(coordinatorLayout, Constants.txt_profile_valid_mobile_no);
                        Singleton.getInstance().is_edittext_empty = true;
                        editor.putString("EMPTY_FIELD",Constants.txt_profile_valid_mobile_no);
                        editor.commit();
                        return false;
                    } else if(phoneNumber.length()<9 || phoneNumber.length()>14){
                        Custom_Toast.showCustomAlertSnackOTP(coordinatorLayout, Constants.txt_profile_valid_mobile_no);
                        Singleton.getInstance().is_edittext_empty = true;
                        editor.putString("EMPTY_FIELD",Constants.txt_profile_valid_mobile_no);
                        editor.commit();
                        return false;
                    }
                }
                else if(countryCode.contains("27")){
                    if(phoneNumber.startsWith("0")){
                        totalMobileLenth = 10;
                    }else {
                        totalMobileLenth = 9;
                    }

                    if(phoneNumber.length()!=totalMobileLenth){
                        Custom_Toast.showCustomAlertSnackOTP(coordinatorLayout, Constants.txt_profile_valid_mobile_no);
                        Singleton.getInstance().is_edittext_empty = true;
                        editor.putString("EMPTY_FIELD",Constants.txt_profile_valid_mobile_no);
                        editor.commit();
                        return false;
                    }
                }

                else if (countryCode.contains("62")){

                    // For "62" the number must pass if_validMobileIndo and have 10 to 14 digits;
                    // "081234567890" has 12 digits with 8 after the zero, so it passes.
                    if(!if_validMobileIndo(phoneNumber,countryCode)){
                        Custom_Toast.showCustomAlertSnackOTP(coordinatorLayout, Constants.txt_profile_valid_mobile_no);
                        Singleton.getInstance().is_edittext_empty = true;
                        editor.putString("EMPTY_FIELD",Constants.txt_profile_valid_mobile_no);
                        editor.commit();
                        return false;
                    }else if(phoneNumber.length()<10 || phoneNumber.length()>14){
                        Custom_Toast.showCustomAlertSnackOTP(coordinatorLayout, Constants.txt_profile_valid_mobile_no);
                        Singleton.getInstance().is_edittext_empty = true;
                        editor.putString("EMPTY_FIELD",Constants.txt_profile_valid_mobile_no);
                        editor.commit();
                        return false;
                    }
                    totalMobileLenth=phoneNumber.length();
                    if(phoneNumber.length()<totalMobileLenth) {
                        Custom_Toast.showCustomAlertSnackOTP(coordinatorLayout, Constants.txt_profile_valid_mobile_no);
                        Singleton.getInstance().is_edittext_empty = true;
                        editor.putString("EMPTY_FIELD",Constants.txt_profile_valid_mobile_no);
                        editor.commit();
                        return false;
                    }
                }
            } else {
                Custom_Toast.showCustomAlertSnackOTP(coordinatorLayout, Constants.txt_profile_valid_mobile_no);
                Singleton.getInstance().is_edittext_empty = true;
                editor.putString("EMPTY_FIELD",Constants.txt_profile_valid_mobile_no);
                editor.commit();
                return false;
            }
        } else {
            // For an empty number the snackbar appears only when isSetFinalValue is false; the
            // failure record is written either way.
            if (!isSetFinalValue) {
                Custom_Toast.showCustomAlertSnackOTP(coordinatorLayout, Constants.txt_profile_valid_mobile_no);
            }
            Singleton.getInstance().is_edittext_empty = true;
            editor.putString("EMPTY_FIELD",Constants.txt_profile_valid_mobile_no);
            editor.commit();
            return false;
        }

        if (pswrd_edt.getText().toString().trim().length() > 0) {
            password_f = pswrd_edt.getText().toString();

        } else {
            password_f = pswrd_edt.getText().toString();
        }

        // "PASSWORD" here receives the stored flag passwordd, not the typed text held in
        // password_f.
        int percent_complete = calPercent();
        editor.putString("PHONE_NO", phone_no_f);
        editor.putString("PASSWORD", passwordd);
        editor.putInt("PERCENT_NO_ACCOUNT", percent_complete);
        editor.commit();
        return true;
    }

    /**
     * Accepts a number whose first digit is 9, 8, 7 or 6 and rejects any other start, so
     * "6123456789" passes and "5123456789" fails.
     */
    public boolean if_validMobile(CharSequence phone,String countrycode) {
        if (phone.toString().startsWith("9")) {
            return true;
        } else if (phone.toString().startsWith("8")) {
            return true;
        } else if (phone.toString().startsWith("7")) {
            return true;
        } else if (phone.toString().startsWith("6")) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Accepts a number starting with 8, or one starting with 0 that has at least two characters
     * and 8 second; "0812" passes, "0712" and "0" fail.
     */
    public boolean if_validMobileIndo(CharSequence phone,String countrycode) {

        if (phone.toString().startsWith("8")) {//if country code is 62 then it must start with 8
            return true;
        } else if (phone.toString().startsWith("0") && phone.length() >=2) {
            // The second character is read from phone_edt's current text, not from the phone
            // argument.
            if (phone_edt.getText().toString().substring(1, 2).equalsIgnoreCase("8")) {
                return true;
            }else
                return false;
        } else {
            return false;
        }
    }

    // Counts the account fields that are still empty.
    public int calPercent() {
        // The result ranges from 0 to 3; a filled phone with empty password and email gives 2.
        int percent_no = 0;

        if (phone_edt.getText().toString().equalsIgnoreCase("")) {
            percent_no = percent_no + 1;
        }

        if (pswrd_edt.getText().toString().equalsIgnoreCase("")) {
            percent_no = percent_no + 1;
        }

        if (email_edt.getText().toString().equalsIgnoreCase("")) {
            percent_no = percent_no + 1;
        }

        return percent_no;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initializeUI must run before update_fragment and the age lookup, because both use the
        // preferences and views it binds.
        rootView = inflater.inflate(
                R.layout.profile_account_detail, container, false);

        initializeUI();

        setCustomFont();

        cn = getActivity();

        update_fragment();
        // A local variable of the same name shadows the mobile_edt1 field here.
        TextInputLayout mobile_edt1 = (TextInputLayout) rootView.findViewById(R.id.mobile_edt1);
        try {
            // Picks the phone hint by stored age: "12" asks for a parent's number and "30" for the
            // user's own. An empty age keeps the hint from initializeUI, and non-numeric text is
            // caught as NumberFormatException.
            String age = preferences.getString(PPUConstants.USERAGE, "");
            if(!age.equalsIgnoreCase( "")){
                int age_int = Integer.parseInt(age);
                if (age_int < 14) {
                    mobile_edt1.setHint(Constants.parents_mobile_no);
                }else{
                    mobile_edt1.setHint(Constants.Phone);
                }
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rootView;
    }

    /**
     * Binds every view from rootView, opens both preference stores, sets localised texts from
     * Constants and registers this fragment as click listener. initializeAndSetValues runs last
     * because it fills the views bound here.
     */
    private void initializeUI() {
        cn = getActivity();
        preferences = SharedPrefrences.getPreferences(getActivity());
        temp_preferences = getActivity().getSharedPreferences(PPUConstants.TEMP_PREFERENCES, Context.MODE_PRIVATE);
        editor = temp_preferences.edit();
        editor1 = preferences.edit();
        txtSelectCountry = (LinearLayout) rootView.findViewById(R.id.txtSelectCountry);
        txtCode = (TextView) rootView.findViewById(R.id.txtCode);
        edtPhoneCode = rootView.findViewById(R.id.edtPhoneCode);
        mobile_edt1 = rootView.findViewById(R.id.mobile_edt1);
        email_layout1 = (LinearLayout) rootView.findViewById(R.id.email_layout1);
        emailTextInputLayout = (TextInputLayout) rootView.findViewById(R.id.email_edt1);
        phone_edt = (EditText) rootView.findViewById(R.id.phone_edt);

        pswrd_edt = (EditText) rootView.findViewById(R.id.pswrd_edt);
        txt_password = (TextView) rootView.findViewById(R.id.txt_password);
        // The password field starts non-focusable; only the change-password click in onClick makes
        // it editable.
        pswrd_edt.setFocusable(false);
        email_edt = (EditText) rootView.findViewById(R.id.email_edt);
        pswrd_edt.setFocusableInTouchMode(false);
        progress_barr = (ProgressBar) rootView.findViewById(R.id.progress_barr);
        pswrd_layout1 = (LinearLayout) rootView.findViewById(R.id.pswrd_layout1);
        prof_chnge_pass = (LinearLayout) rootView.findViewById(R.id.prof_chnge_pass);
        prof_cancel = (LinearLayout) rootView.findViewById(R.id.prof_cancel);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.main_content);
        view_pass = rootView.findViewById(R.id.view_pass);
        ivChangePassword = (ImageView) rootView.findViewById(R.id.ivChangePassword);
        ivShowHidePassword = (ImageView) rootView.findViewById(R.id.ivShowHidePassword);

        minimum_text = (TextView) rootView.findViewById(R.id.minimum_text);
        show_pass_txt = (ImageView) rootView.findViewById(R.id.show_pass_txt);
        lin_editpassword = (LinearLayout) rootView.findViewById(R.id.lin_editpassword);
        pasword_edt = (EditText) rootView.findViewById(R.id.pasword_edt);
        login_with_otp_signup_btn = (Button) rootView.findViewById(R.id.login_with_otp_signup_btn);
        cameraClick = (TextView) rootView.findViewById(R.id.take_camera);
        img = rootView.findViewById(R.id.tab_bar_code);
        mobile_code1 = rootView.findViewById(R.id.mobile_code1);

        minimum_text.setText(Constants.MIN_SIX_CHAR);
        txt_password.setText(Constants.pwd);
        pasword_edt.setHint(Constants.RETYPE_NEW_PASS);
        mobile_code1.setHint(Constants.Phone);
        login_with_otp_signup_btn.setText(Constants.UPDATE_PASSWORD);
        emailTextInputLayout.setHint(Constants.title_email);
        edtPhoneCode.setHint(Constants.Phone);




        Device_info.isTablet(getActivity());

        prof_chnge_pass.setOnClickListener(this);
        prof_cancel.setOnClickListener(this);
        cameraClick.setOnClickListener(this);
        txtSelectCountry.setOnClickListener(this);
        email_layout1.setOnClickListener(this);
        email_edt.setOnClickListener(this);
        login_with_otp_signup_btn.setOnClickListener(this);
        ivShowHidePassword.setOnClickListener(this);
        show_pass_txt.setOnClickListener(this);




        initializeAndSetValues();
    }

    /**
     * Sets GenericFontManager families on the inputs and the button; the views must already be
     * bound by initializeUI.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(getActivity(), email_edt, 3);
        GenericFontManager.setFontFamily(getActivity(), phone_edt, 3);
        GenericFontManager.setFontFamily(getActivity(), pswrd_edt, 3);
        GenericFontManager.setFontFamily(getActivity(), minimum_text, 3);
        GenericFontManager.setFontFamily(getActivity(), login_with_otp_signup_btn, 2);
        GenericFontManager.setFontFamily(getActivity(), pasword_edt, 3);
    }

    /**
     * Loads the stored phone, email, password flag and country fields, fills the views, saves a
     * snapshot to the temporary store, then sets editability, the barcode image and the password
     * row.
     */
    private void initializeAndSetValues() {

        phone_no = preferences.getString(PPUConstants.USER_MOBILE_NUMBER, "");
        email = preferences.getString(PPUConstants.USER_EMAIL, "");
        passwordd = preferences.getString(PPUConstants.PASSWORD, "");
        countryCode = preferences.getString(PPUConstants.COUNTY_CODE, "");
        countryId = preferences.getString(PPUConstants.COUNTY_ID, "");
        countryName = preferences.getString(PPUConstants.COUNTRY, "");

        // A stored country code wins; otherwise the host's default is used, which needs the host
        // to be Profile_New_Activity or the cast throws ClassCastException.
        if(countryCode!=null && !TextUtils.isEmpty(countryCode)){
            edtPhoneCode.setText(countryCode);
        }else{
            String defaultSelectedCountryCode = ((Profile_New_Activity) getActivity()).getCountryCode();
            if(defaultSelectedCountryCode!=null && !TextUtils.isEmpty(defaultSelectedCountryCode)){
                edtPhoneCode.setText(defaultSelectedCountryCode);
            }
        }

        System.out.println("password "+passwordd);

        phone_edt.setText(phone_no);
        // The literal "null" or any text without "@" shows as an empty email, which calPercent
        // then counts as missing.
        if(email.equalsIgnoreCase("null") || !email.contains("@")){
            email_edt.setText("");
        }else{
            email_edt.setText(email);
        }


        // Unlike fetch_edit_data, this snapshot stores the password field's text under "PASSWORD"
        // and also writes "EMAIL".
        int percent_complete = calPercent();
        editor.putString("PHONE_NO", phone_edt.getText().toString());
        editor.putString("PASSWORD", pswrd_edt.getText().toString());
        editor.putString("EMAIL", email_edt.getText().toString());
        editor.putInt("PERCENT_NO_ACCOUNT", percent_complete);
        editor.commit();

        // Defaults to read-only first; the edit-flag branch below may then re-enable the fields.
        phone_edt.setClickable(false);
        phone_edt.setFocusable(false);
        phone_edt.setCursorVisible(false);

        txtSelectCountry.setClickable(false);

        if (Singleton.getInstance().edit_profile_btn_click) {
            phone_edt.setClickable(true);
            phone_edt.setFocusable(true);
            phone_edt.setCursorVisible(true);

            email_edt.setClickable(true);
            email_edt.setFocusableInTouchMode(true);
            email_edt.setCursorVisible(true);

            txtSelectCountry.setClickable(true);

        } else {
            phone_edt.setClickable(false);
            phone_edt.setFocusable(false);
            phone_edt.setCursorVisible(false);

            email_edt.setClickable(false);
            email_edt.setFocusableInTouchMode(false);
            email_edt.setCursorVisible(false);


            email_edt.setClickable(false);
        }

        // Loads the barcode only when a URL is stored; Picasso shows icon_barcode while loading
        // and on error.
        if (preferences.getString(PPUConstants.TAB_BARCODE_URL, "") != null && !preferences.getString(PPUConstants.TAB_BARCODE_URL, "").equalsIgnoreCase("")) {
            Picasso.with(getActivity()).load(preferences.getString(PPUConstants.TAB_BARCODE_URL, "")).placeholder(R.drawable.icon_barcode).error(R.drawable.icon_barcode).into(img);
        }



        // On a tablet with Constants.isLicenseActivated equal to 1 the password row is always
        // shown and both fields are masked; in other cases the row depends on the stored flag
        // being "1".
        if (Device_info.isTablet(getActivity())) {
            if(Constants.isLicenseActivated == 1) {
                pswrd_layout1.setVisibility(View.VISIBLE);
                view_pass.setVisibility(View.VISIBLE);
                pswrd_edt.setTransformationMethod(new MyPasswordTransformationMethod());
                pasword_edt.setTransformationMethod(new MyPasswordTransformationMethod());
            }else {
                if (passwordd.equalsIgnoreCase("1")) {
                    pswrd_layout1.setVisibility(View.VISIBLE);
                    view_pass.setVisibility(View.VISIBLE);
                    pswrd_edt.setTransformationMethod(new MyPasswordTransformationMethod());
                } else {
                    pswrd_layout1.setVisibility(View.GONE);
                    view_pass.setVisibility(View.GONE);
                }
            }
        } else {
            if (passwordd.equalsIgnoreCase("1")) {
                pswrd_layout1.setVisibility(View.VISIBLE);
                view_pass.setVisibility(View.VISIBLE);
                pswrd_edt.setTransformationMethod(new MyPasswordTransformationMethod());
            } else {
                // Phones with no stored password keep the row but empty it and show the
                // create-password hint in light gray.
                pswrd_edt.setText("");
                pswrd_edt.setHintTextColor(getContext().getResources().getColor(R.color.light_gray));
                pswrd_edt.setHint(Constants.create_new_password);
            }
        }
    }

    public void onRefresh() {
        Toast.makeText(getActivity(), "Fragment 1: Refresh called.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each case is keyed by view id; any exception thrown inside a case is caught and only
     * printed, leaving the screen as far as that case got.
     */
    @Override
    public void onClick(View v) {

        try {
            switch (v.getId()) {
                // Taps on the email field or its layout open the listener's country popup, and
                // only in edit mode.
                case R.id.email_edt:

                    if (Singleton.getInstance().edit_profile_btn_click) {
                        listener.openCountryPopup();
                    }

                    break;

                case R.id.email_layout1:

                    if (Singleton.getInstance().edit_profile_btn_click) {
                        listener.openCountryPopup();
                    }

                    break;

                // Enters password-edit mode: the field becomes editable and the confirm row,
                // minimum-length note, action button and cancel appear. The flag is re-read from
                // preferences so the button reads update once a password exists and create before.
                case R.id.prof_chnge_pass:

                    pswrd_edt.setFocusable(true);
                    pswrd_edt.setFocusableInTouchMode(true);
                    pswrd_edt.setHint(Constants.TYPE_NEW_PASS);
                    pswrd_edt.setHintTextColor(getContext().getResources().getColor(R.color.light_gray));
                    ivChangePassword.setVisibility(View.GONE);
                    ivShowHidePassword.setVisibility(View.GONE);
                    minimum_text.setVisibility(View.VISIBLE);
                    show_pass_txt.setVisibility(View.VISIBLE);
                    lin_editpassword.setVisibility(View.VISIBLE);
                    login_with_otp_signup_btn.setVisibility(View.VISIBLE);
                    prof_cancel.setVisibility(View.VISIBLE);
                    txt_password.setText(Constants.TYPE_NEW_PASS);

                    passwordd = preferences.getString(PPUConstants.PASSWORD, "");
                    if(passwordd.equalsIgnoreCase("1")) {
                        login_with_otp_signup_btn.setText(Constants.UPDATE_PASSWORD);
                        pswrd_edt.setTransformationMethod(new MyPasswordTransformationMethod());
                    }else {
                        login_with_otp_signup_btn.setText(Constants.create_password);
                    }

                    break;

                // Reverses the edit layout without clearing typed text; the create hint returns
                // only when the flag is not "1".
                case R.id.prof_cancel:
                    pswrd_edt.setFocusable(false);
                    pswrd_edt.setFocusableInTouchMode(false);
                    ivShowHidePassword.setVisibility(View.GONE);
                    ivChangePassword.setVisibility(View.VISIBLE);
                    minimum_text.setVisibility(View.GONE);
                    show_pass_txt.setVisibility(View.GONE);
                    lin_editpassword.setVisibility(View.GONE);
                    login_with_otp_signup_btn.setVisibility(View.GONE);
                    prof_cancel.setVisibility(View.GONE);
                    txt_password.setText(Constants.Password);


                    if (!passwordd.equalsIgnoreCase("1")) {
                        pswrd_edt.setHint(Constants.create_new_password);
                    }


                    break;

                // From API 23 the camera permission is asked first, and the capture then starts
                // from onRequestPermissionsResult.
                case R.id.take_camera:

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (getActivity().checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            //permission not granted, request it.
                            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
                        } else {
                            //permission granted, just take the image
                            Intent intent =  new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                            // Started through the activity, so the result arrives at the host
                            // activity's onActivityResult with this request code.
                            getActivity().startActivityForResult(intent, _CAMERA_REQUEST_SCAN);
                        }
                    } else {
                        Intent intent =  new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        getActivity().startActivityForResult(intent, _CAMERA_REQUEST_SCAN);
                    }
                    break;
                case R.id.txtSelectCountry:
                    if (Singleton.getInstance().edit_profile_btn_click) {
                        listener.openCountryPopup();
                    }
                    break;

                // Each eye icon toggles masking on its own field through togglePassVisability.
                case R.id.ivShowHidePassword:
                    togglePassVisability(pswrd_edt, ivShowHidePassword);
                    break;

                case R.id.show_pass_txt:
                    togglePassVisability(pasword_edt, show_pass_txt);
                    break;

                // Checks run in order: isValidation, then UtilCommon.isValidPassword, then network
                // availability, and only then RequestToCode starts.
                case R.id.login_with_otp_signup_btn:
                    if (isValidation()) {
                        if (UtilCommon.isValidPassword(pswrd_edt.getText().toString())) {
                            boolean isNet = Check_Connection.checkingMyNetworkConncetion(getActivity());
                            if (isNet == true) {
                                new RequestToCode(getActivity()).execute();
                            } else {
                                Toast.makeText(getActivity(), Constants.internetNotAvailable, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), Constants.txt_validpassword, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        } catch (Exception e) {

            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();

            }


        }

    }

    /**
     * Only the camera permission code is handled; an empty grantResults, as when the prompt is
     * dismissed, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent =  new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                getActivity().startActivityForResult(intent, _CAMERA_REQUEST_SCAN);
            } else {
                Toast.makeText(getActivity(), "camera permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * A successful capture carries its thumbnail in the "data" extra; every request code that
     * reaches here is logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ( requestCode == _CAMERA_REQUEST_SCAN && resultCode == Activity.RESULT_OK) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
        }
        Log.d("Profile_Account_Detatil", "requestCode = " + requestCode);
    }

    /**
     * Short codes IN, ZA, ID and ZW, matched ignoring case, get a mobile-number hint and any other
     * gets an email hint; isMessageShow keeps the same text. A null code throws
     * NullPointerException.
     */
    public void setHintData(String countryShortCode) {

        if (countryShortCode.equalsIgnoreCase("IN") || countryShortCode.equalsIgnoreCase("ZA")||countryShortCode.equalsIgnoreCase("ID")||countryShortCode.equalsIgnoreCase("ZW")) {
            mobile_edt1.setHint("Enter mobile number");
            isMessageShow="Enter mobile number";
        } else {
            mobile_edt1.setHint("Enter email id");
            isMessageShow="Enter email id";
        }
    }
    /**
     * The first failing check shows its toast: empty password, fewer than 6 characters after
     * trimming, empty confirmation, then mismatch. Lengths use trimmed text but the comparison
     * uses raw text, so "secret1" against "secret1 " fails as a mismatch.
     */
    private boolean isValidation() {

      if(pswrd_edt.getText().toString().trim().length()>0){
            if(pswrd_edt.getText().toString().trim().length()>=6){
                if(pasword_edt.getText().toString().trim().length()>0){
                    if(pswrd_edt.getText().toString().equals(pasword_edt.getText().toString())){
                        return true;
                    }else{
                        Toast.makeText(getActivity(), Constants.MSG_PASS_SAME, Toast.LENGTH_SHORT).show();

                        return false;
                    }
                }else{
                    Toast.makeText(getActivity(), Constants.MSG_RENTER_PASS, Toast.LENGTH_SHORT).show();
                    return false;
                }

            }else{
                Toast.makeText(getActivity(), Constants.MSG_MIN_PASS, Toast.LENGTH_SHORT).show();
                return false;
            }

      }else{
          Toast.makeText(getActivity(), Constants.MSG_ENT_PASS, Toast.LENGTH_SHORT).show();
          return false;
      }
    }

    /**
     * Both the close icon and OK return the password row to read-only and clear the confirmation
     * field. The method also points the preferences field at the given context's store.
     */
    public void success_dialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.successful_dialog);
        dialog.setCanceledOnTouchOutside(false);
        preferences = SharedPrefrences.getPreferences(context);

        TextView txtcreate=(TextView)dialog.findViewById(R.id.txtcreate);

        TextView headerTxt=(TextView)dialog.findViewById(R.id.txt1);
        headerTxt.setText(Constants.Change_Password);
        TextView ref_btn = (TextView) dialog.findViewById(R.id.ok_btn);
        ref_btn.setText(Constants.ok_caps);
        ImageView imgCancel = (ImageView) dialog.findViewById(R.id.img_cancels);
        // Language code "01" uses the literal text with a line break; any other code uses
        // Constants.MSG_PASS_CHANGE.
        if(PPUConstants.languageCode_new.equalsIgnoreCase("01")){
            txtcreate.setText("Password changed\nsuccessfully");
        }else{
            txtcreate.setText(Constants.MSG_PASS_CHANGE);
        }

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pswrd_edt.setFocusable(false);
                pswrd_edt.setFocusableInTouchMode(false);
                ivShowHidePassword.setVisibility(View.GONE);
                ivChangePassword.setVisibility(View.VISIBLE);
                minimum_text.setVisibility(View.GONE);
                show_pass_txt.setVisibility(View.GONE);
                lin_editpassword.setVisibility(View.GONE);
                login_with_otp_signup_btn.setVisibility(View.GONE);
                prof_cancel.setVisibility(View.GONE);
                pasword_edt.setText("");

                dialog.dismiss();
            }
        });

          // Performs the same reset as the close icon, so both exits leave the row in one state.
          ref_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pswrd_edt.setFocusable(false);
                pswrd_edt.setFocusableInTouchMode(false);
                ivShowHidePassword.setVisibility(View.GONE);
                ivChangePassword.setVisibility(View.VISIBLE);
                minimum_text.setVisibility(View.GONE);
                show_pass_txt.setVisibility(View.GONE);
                lin_editpassword.setVisibility(View.GONE);
                login_with_otp_signup_btn.setVisibility(View.GONE);
                prof_cancel.setVisibility(View.GONE);
                pasword_edt.setText("");

                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Puts device and app fields at the top level, ids and passwords under "change_pwd_details",
     * and the key with its MD5 checksum under "api_details". It also stores os_version, pInfo and
     * checkSum in fields and reads the package manager and device id through cn.
     */
    public JSONObject makeJsonObject(String user_id, String new_password,String old_password) {

        JSONObject jsonObject = new JSONObject();

        app_name_code = PPUConstants.app_tag_name;
        try {
            os_version = android.os.Build.VERSION.RELEASE;

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            pInfo = cn.getPackageManager().getPackageInfo(cn.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {

            // The checksum input joins action, app tag, user id, old password, new password, API
            // key and salt with ":", so changing any part or its order changes the digest.
            String cheksum = "change_password" + ":" + PPUConstants.app_tag_name + ":" + user_id + ":"+old_password+":"+new_password+":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;


            checkSum = WebUtils.getMD5EncryptedString(cheksum);

            JSONObject change_pwd_details= new JSONObject();
            JSONObject api_details=new JSONObject();

            jsonObject.put("action", "change_password");
            // The device id sent is Settings.Secure.ANDROID_ID.
            jsonObject.put("device_id", Settings.Secure.getString(cn.getContentResolver(), Settings.Secure.ANDROID_ID));
            jsonObject.put("app_name", PPUConstants.app_tag_name);
            jsonObject.put("source", "android");
            jsonObject.put("operating_system_version", os_version);
            jsonObject.put("app_version", pInfo.versionName);



            change_pwd_details.put("user_id",user_id);
            change_pwd_details.put("oldpwd",old_password);

            change_pwd_details.put("newpwd",new_password);


            api_details.put("apikey","YOUR_API_KEY");
            api_details.put("checksum",checkSum);


            jsonObject.put("change_pwd_details", change_pwd_details);

            jsonObject.put("api_details", api_details);

        } catch (JSONException e) {
            // On a JSONException the partly filled object is still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Puts user id and new password under "user_details". Its checksum covers only action, app
     * tag, API key and salt, so it is identical for every user.
     */
    public JSONObject getCreatePasswordJson(String user_id, String newPassword) {
        JSONObject createPwdJsonObject = new JSONObject();
        try {
            String checksum = "create_pin" + ":" + PPUConstants.app_tag_name + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
            checksum = WebUtils.getMD5EncryptedString(checksum);
            JSONObject user_details = new JSONObject();
            user_details.put("user_id", user_id);
            user_details.put("password", newPassword);


            JSONObject api_details=new JSONObject();
            api_details.put("apikey", "YOUR_API_KEY");
            api_details.put("checksum",checksum);

            createPwdJsonObject.put("action", "create_pin");
            createPwdJsonObject.put("app_name", PPUConstants.app_tag_name);
            createPwdJsonObject.put("user_details",user_details);
            createPwdJsonObject.put("api_details",api_details);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return createPwdJsonObject;
    }
    /**
     * Uses the same layout as success_dialog with create-password texts; its single OK handler
     * also re-masks the password field before resetting the row.
     */
    public void success_dialog_for_password_created(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.successful_dialog);
        dialog.setCanceledOnTouchOutside(false);
        preferences = SharedPrefrences.getPreferences(context);

        TextView txtcreate = (TextView) dialog.findViewById(R.id.txtcreate);
        TextView ref_btn = (TextView) dialog.findViewById(R.id.ok_btn);
        TextView headerTxt=(TextView)dialog.findViewById(R.id.txt1);
        headerTxt.setText(Constants.create_password);
        if(PPUConstants.languageCode_new.equalsIgnoreCase("01")){
            txtcreate.setText("Password created \nsuccessfully");
        }else{
            txtcreate.setText(Constants.passwared_created_successfully);
        }



        ref_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pswrd_edt.setFocusable(false);
                pswrd_edt.setFocusableInTouchMode(false);
                pswrd_edt.setTransformationMethod(new MyPasswordTransformationMethod());
                ivShowHidePassword.setVisibility(View.GONE);
                ivChangePassword.setVisibility(View.VISIBLE);
                minimum_text.setVisibility(View.GONE);
                show_pass_txt.setVisibility(View.GONE);
                lin_editpassword.setVisibility(View.GONE);
                login_with_otp_signup_btn.setVisibility(View.GONE);
                prof_cancel.setVisibility(View.GONE);
                pasword_edt.setText("");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Flips masking on the given field and its eye icon. The text is trimmed and set again after
     * the input type changes, so leading and trailing spaces are dropped, and the cursor moves to
     * the end. Because one isPasswordVisible flag serves both fields, what a tap sets depends on
     * the last toggle of either field.
     */
    private void togglePassVisability(EditText edtPassword,ImageView imgPass) {
        if (isPasswordVisible) {
            String visibleText = edtPassword.getText().toString().trim();
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance()); // Hide password
            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edtPassword.setText(visibleText);
            edtPassword.setSelection(visibleText.length());
            imgPass.setImageResource(R.drawable.hide_password);
        } else {
            String visibleText = edtPassword.getText().toString().trim();
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); // Show password
            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            edtPassword.setText(visibleText);
            edtPassword.setSelection(visibleText.length());
            imgPass.setImageResource(R.drawable.open_eye);
        }
        isPasswordVisible = !isPasswordVisible;
    }

    /**
     * Host callback; onAttach requires the activity to implement it.
     */
    public interface AccountDetailListener {
        void openCountryPopup();
    }
    private static boolean checkEmail(String email) {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
    }

    /**
     * onPreExecute gathers user id and passwords on the UI thread, doInBackground posts the
     * request and keeps the reply in server_result, and onPostExecute parses it. The value
     * returned from doInBackground is always null, so the result reaches onPostExecute only
     * through server_result.
     */
    private class RequestToCode extends AsyncTask<String, Void, String> {

        Context context;
        Dialog progress;
        String server_result;
        String user_id;
        String old_pass;
        String new_password;

        /**
         * This context drives the progress dialog, the network call and the broadcasts.
         */
        public RequestToCode(Context context1) {

            this.context = context1;
        }


        @Override
        protected String doInBackground(String... params) {
            JSONObject jsonObject ;
            // A flag of "1" selects change-password and anything else create-password; both post
            // to the same tabletregistration path.
            if(passwordd.equalsIgnoreCase("1")){
                jsonObject= makeJsonObject(user_id,new_password,old_pass);
                server_result = WebUtils.getPostResponse(context, jsonObject, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.3/tabletregistration", "Change password", "Change password");
            }else{
                jsonObject = getCreatePasswordJson(user_id,new_password);
                server_result = WebUtils.getPostResponse(context,jsonObject, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.3/tabletregistration", "Create password module", "Create pass page");

            }
            System.out.println("server_result: " + server_result);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // If the progress dialog cannot be built the error is swallowed and progress stays
            // null for hideProgressDialog.
            try {
                progress = Util.CustomIndoProgress(context);
            } catch (Exception e) {

            }


            // With the licence activated, an empty stored password is sent as "1" for old_pass;
            // without it the stored value is sent unchanged.
            if (Constants.isLicenseActivated == 1) {
                user_id = preferences.getString(PPUConstants.USERID, "");

                old_pass = preferences.getString(PPUConstants.PASSWORD, "");
                if(old_pass!=null && !TextUtils.isEmpty(old_pass)){
                }else{
                    old_pass = "1";
                }
                new_password = pswrd_edt.getText().toString();

            } else {
                user_id = preferences.getString(PPUConstants.USERID, "");
                old_pass = preferences.getString(PPUConstants.PASSWORD, "");
                new_password = pswrd_edt.getText().toString();
            }

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The progress dialog is hidden before parsing, so it closes on every outcome.
            Util.hideProgressDialog(progress);

            try {
                // An empty or null reply and a JSON parse failure both show the same generic
                // toast.
                if (!StringHandler.isStringEmptyOrNull(server_result)) {
                    // The reply shape differs by branch: change reads a top-level "status" string,
                    // create reads "response_code" and "message" from a "status" object.
                    if(passwordd.equalsIgnoreCase("1")) {
                        //***START THE CODE FOR CHANGE PASSWORD*****
                        JSONObject objData;
                        objData = new JSONObject(server_result);
                        String status = objData.optString("status");
                        System.out.println("SERVER RESPONSEEEEE  " + server_result);
                        // "1" broadcasts "OnUpdateSlideNavigation", shows the dialog, marks the
                        // flag and sets ISPROFILE_PASS to "no". "0" opens the session dialog at
                        // most once while the static shown flag stays set; any other status toasts
                        // the server message.
                        if (status.equals("1")) {
                            //SUCCESS CODE

                            Intent intent = new Intent("OnUpdateSlideNavigation");
                            context.sendBroadcast(intent);
                            success_dialog(context);

                            // The field editor belongs to the temporary store; the local editor
                            // declared next shadows it for the first-time preferences.
                            editor.putString(PPUConstants.PASSWORD, "1");
                            editor.commit();
                            SharedPreferences.Editor editor = SharedPrefrences.setIsUserFirstTime(context);
                            editor.putString(PPUConstants.ISPROFILE_PASS, "no");
                            editor.apply();
                        } else if (status.equals("0")) {
                            // The session dialog needs a live activity for its fragment manager,
                            // so a detached fragment skips it.
                            if (PPUConstants.SESSION_ENABLED == true && PPUConstants.SESSION_POP_UP_SHOWN == false && getActivity() != null) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment sessionFragment = new SessionFragment();
                                sessionFragment.setCancelable(false);
                                sessionFragment.show(getActivity().getSupportFragmentManager(), sessionFragment.getTag());
                            }
                        } else {
                            //FAIL RESPONSE

                            String message = objData.optString("message");

                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        //***START THE CODE FOR CREATE PASSWORD*****
                        JSONObject objStatus = new JSONObject(server_result).getJSONObject("status");
                        String response_code = objStatus.optString("response_code");
                        String message = objStatus.optString("message");
                        System.out.println("SERVER RESPONSEEEEE  " + server_result);
                        // "6006" is the code treated as success here; the flag then goes to the
                        // main store through editor1.
                        if (response_code.equalsIgnoreCase("6006")) {
                            //Code for success
                            Intent intent = new Intent("OnUpdateSlideNavigation");
                            context.sendBroadcast(intent);
                            success_dialog_for_password_created(context);
                            editor1.putString(PPUConstants.PASSWORD, "1");
                            editor1.commit();
                            SharedPreferences.Editor isFirstEditor = SharedPrefrences.setIsUserFirstTime(context);
                            isFirstEditor.putString(PPUConstants.ISPROFILE_PASS, "no");
                            isFirstEditor.apply();
                        } else {
                            //Display message text
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "Something went wrong, please try again later.", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(context, "Something went wrong, please try again later.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
