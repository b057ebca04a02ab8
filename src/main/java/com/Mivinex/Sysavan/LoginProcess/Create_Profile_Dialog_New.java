/*
 * Shows a profile-completion dialog and submits the entered name, parent number, e-mail and city
 * through Update_Profile_Task. Stored preferences decide which rows appear: an age below 14 hides
 * the parent-number row, a stored e-mail hides the e-mail row, and a stored city or certain
 * country codes hide the city row. Text watchers switch the submit view between clickable and not
 * clickable. Its click runs isCheckValue, then validNo when the number row shows, and then builds
 * and executes the task. The city can come from PlaceSelectionActivity through init, from the
 * host's SentCity callback, or from a geocoded device location in getPermission; the context must
 * be an Activity, and several paths cast it to BaseActivity_Dashboard.
 */
package com.Mivinex.Sysavan.LoginProcess;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.CountryModel;
import com.Mivinex.Sysavan.Models.ModelCityArea;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.RuntimePermissionHelper;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.com.em.util.Constants;
import com.google.android.material.textfield.TextInputLayout;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.CustomView.Country_List_Dialog;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Models.ModelFetchCityAreaCode;
import com.Mivinex.Sysavan.Utility.LocationPermission;
import com.Mivinex.india_new_jan_2019.googleplaces.PlaceSelectionActivity;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.ArrayList;

/*
 * Dialog that asks the user to complete the profile (name, parent number,
 * e-mail and city) and submits it through Update_Profile_Task.
 */
public class Create_Profile_Dialog_New {
    /**
     * Request code sent with the PlaceSelectionActivity launch in init; the host activity receives
     * it back with the picker's result.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 100;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    Dialog dialog;
    View mDialogView;
    Context context;

    EditText et_name, et_email;

    /**
     * Static, so each call to show_create_profile_Dialog rebinds these to the newest dialog's
     * views, and any code holding the class can read or set them.
     */
    public static EditText city_edt, mobile_edt;
    TextView img_moveahead, txtCode;

    LinearLayout mobile_lnr_layout, lay_email, city_lnr_layout, area_lnr_layout;
    LinearLayout create_new_password_layout;

    TextView tvQuickUpdate, tvUpdateProfile;

    int from_where;

    /**
     * Filled from ModelCityArea.getCityNameId near the end of show_create_profile_Dialog and
     * searched by isCityMatch.
     */
    String[] city_name;

    /**
     * Private and not reassigned by any method in this class, so Update_Profile_Task receives
     * these three as empty strings.
     */
    private String reg_city_id = "", reg_city_area = "", reg_city_area_id = "";
    /**
     * Null until onCountryCodeUpdate sets it; validNo then falls back to the text of txtCode, for
     * example "+91".
     */
    private String countryCode;
    private ArrayList<CountryModel> countryListData;

    private String mobile_nu = "";

    boolean is_valid_city = false, is_valid_area = false;

    AutoCompleteTextView area_edt;

    private ProgressBar progress_bar;

    private RuntimePermissionHelper runtimePermissionHelper;

    private ImageView fetch_curr_loc, image4;
    /**
     * Static, so values written by the geocoder callback, such as reg_city_name, state and
     * formatted_address, stay set across dialogs and are sent with the next submit.
     */
    public static String city_area = "", state_names = "", country_short_name = "", country_name = "",
            reg_city_name, state, formatted_address;

    /**
     * Static analytics values passed to UtilCommon.logFireBaseEvents on submit and during e-mail
     * validation.
     */
    public static String smaTitle, subScriptSubjects, worksheetServiceId;

    LinearLayout skip_layout;
    /**
     * Index into the list handed to onCountryCodeUpdate; it picks the country whose code and short
     * name are applied.
     */
    private int selectedPos = 0;

    private ProgressBar progress_country;

    private TextView tvMobileHeaderNew;
    private TextInputLayout tl_email;

    public static double latitude, longitude;


    /**
     * mobileNo, when non-null and non-empty, is sent to Update_Profile_Task in place of the typed
     * number as its third argument. frm is kept in from_where and also passed to the task, and
     * stdName prefills the name field.
     */
    public void show_create_profile_Dialog(Context c, String mobileNo, String studentId, int frm, String stdName) {

        from_where = frm;
        context = c;
        pref = SharedPrefrences.getPreferences(context);
        dialog = new Dialog(context);
        // The title feature must be requested before setContentView; the transparent background
        // lets the layout's own shape show, and touches outside do not close the dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        // A context that is not an Activity throws ClassCastException here, outside any try block,
        // before any view is bound.
        mDialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.in_dialog_createprofile, null);
        dialog.setContentView(mDialogView);
        // Both branches apply WRAP_CONTENT, so tablets and phones get the same window size.
        if (Device_info.isTablet(context)) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }


        img_moveahead = mDialogView.findViewById(R.id.img_moveahead);
        et_name = mDialogView.findViewById(R.id.et_name);
        mobile_lnr_layout = mDialogView.findViewById(R.id.mobile_lnr_layout);
        txtCode = mDialogView.findViewById(R.id.txtCode);
        mobile_edt = mDialogView.findViewById(R.id.mobile_edt);
        et_email = mDialogView.findViewById(R.id.et_email);
        city_lnr_layout = mDialogView.findViewById(R.id.city_lnr_layout);
        area_lnr_layout = mDialogView.findViewById(R.id.area_lnr_layout);
        city_edt = mDialogView.findViewById(R.id.city_edt);
        area_edt = mDialogView.findViewById(R.id.area_edt);
        progress_bar = mDialogView.findViewById(R.id.progress_area);
        lay_email = mDialogView.findViewById(R.id.lay_email);
        image4 = mDialogView.findViewById(R.id.image4);
        fetch_curr_loc = mDialogView.findViewById(R.id.fetch_curr_loc);


        tvQuickUpdate = mDialogView.findViewById(R.id.tv_quick_update);
        tvUpdateProfile = mDialogView.findViewById(R.id.tv_update_profile);

        tvMobileHeaderNew = mDialogView.findViewById(R.id.tvMobileHeaderNew);

        tl_email = mDialogView.findViewById(R.id.tl_email);

        progress_country = mDialogView.findViewById(R.id.progress_country);


        // Hints and labels come from Constants at runtime rather than from the layout.
        tl_email.setHint(Constants.enter_your_email);

        tvMobileHeaderNew.setText(Constants.parent_number);
        tvQuickUpdate.setText(Constants.quick_update);
        city_edt.setHint(Constants.city);
        mobile_edt.setHint(Constants.parent_number);
        img_moveahead.setText(Constants.txt_submit);
        tvUpdateProfile.setText(Constants.update_profile);

        // The location button only shows a toast and calls getPermission; any exception is printed
        // and the dialog stays open.
        fetch_curr_loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    Toast.makeText(context, context.getResources().getString(R.string.fetch_loc), Toast.LENGTH_SHORT).show();

                    getPermission();


                } catch (Exception w) {
                    w.printStackTrace();
                }
            }
        });

        //get all country calling code

        new getAllCountryList().execute();

        // Tapping the code label opens Country_List_Dialog; the selection is expected to come back
        // through onCountryCodeUpdate.
        txtCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //call country dialog
                try {
                    showCountryList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Enables submit once the number is long enough. With a code containing "971", 9
        // characters are enough: "50123456" (8) disables it, while "501234567" (9) enables it. Any
        // other code needs 10 characters. The e-mail and city watchers below also toggle the same
        // view, so whichever field changed last decides.
        mobile_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code label is read on every keystroke, so a new country code takes effect at
                // the next edit.
                if (txtCode.getText().toString().trim().contains("971")) {
                    if (s.length() > 8) {
                        img_moveahead.setBackground(ContextCompat.getDrawable(context, R.drawable.orange_round_corner_gradient_bg));
                        img_moveahead.setClickable(true);
                    } else {

                        img_moveahead.setBackground(ContextCompat.getDrawable(context, R.drawable.button_login_bg));
                        img_moveahead.setClickable(false);

                    }
                } else {
                    if (s.length() > 9) {
                        img_moveahead.setBackground(ContextCompat.getDrawable(context, R.drawable.orange_round_corner_gradient_bg));
                        img_moveahead.setClickable(true);
                    } else {

                        img_moveahead.setBackground(ContextCompat.getDrawable(context, R.drawable.button_login_bg));
                        img_moveahead.setClickable(false);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        try {
            // Tapping the city field launches the place picker instead of relying on typing.
            city_edt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    init();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            ((BaseActivity_Dashboard) context).setSentCity(new BaseActivity_Dashboard.SentCity() {

                @Override
                public void city(String cityname, String s, String count_name, String shortname, String stat, String format, String postal, double lati, double longi) {
                    city_edt.setText(cityname);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        if (pref.getString(PPUConstants.USER_CITY, "").equalsIgnoreCase("")) {

        } else {
        }

        // image4 acts as a close button; cancel also fires any cancel listener.
        try {
            image4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        pref = SharedPrefrences.getPreferences(context);
        try {
            et_name.setText(stdName);
        } catch (Exception e) {
        }
        // The stored age must be empty or a base-10 integer. parseInt below runs outside any try
        // block and throws for other text, and an empty age leaves the number row at its layout
        // default.
        String age = pref.getString(PPUConstants.USERAGE, "");


        if (age.equalsIgnoreCase("") || age == null) {

        } else {

            // Under 14 the parent-number row is hidden, which skips both its checks in
            // isCheckValue and validNo on submit. At 14 or older it is shown and prefilled with
            // the stored country code.
            if (Integer.parseInt(age) < 14) {
                mobile_lnr_layout.setVisibility(View.GONE);
            } else {
                mobile_lnr_layout.setVisibility(View.VISIBLE);

                txtCode.setText(pref.getString(PPUConstants.COUNTY_CODE, ""));
            }

        }

        // A stored non-blank e-mail hides the e-mail row, so isCheckValue skips the e-mail checks.
        if (pref.getString(PPUConstants.USER_EMAIL, "").trim().length() > 0) {
            lay_email.setVisibility(View.GONE);

        } else {
        }

        // The area row is hidden in both branches; only the city row depends on whether a city is
        // already stored.
        if (pref.getString(PPUConstants.USER_CITY, "").trim().length() > 0) {
            city_lnr_layout.setVisibility(View.GONE);
            area_lnr_layout.setVisibility(View.GONE);
        } else {
            city_lnr_layout.setVisibility(View.VISIBLE);
            area_lnr_layout.setVisibility(View.GONE);
        }

        // Runs after the stored-city rule and overrides it: codes containing "263" or "971", or
        // equal to "+1" (compared ignoring case), hide the city row even when no city is stored.
        if (pref.getString(PPUConstants.COUNTY_CODE, "").contains("263") ||
                pref.getString(PPUConstants.COUNTY_CODE, "").equalsIgnoreCase("+1") ||
                pref.getString(PPUConstants.COUNTY_CODE, "").contains("971")) {
            // no city selection for these country codes
            city_lnr_layout.setVisibility(View.GONE);
            area_lnr_layout.setVisibility(View.GONE);
        }
        // Any non-empty e-mail text enables submit; format checks wait until isCheckValue on
        // click.
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_email.getText().toString().length() > 0) {

                    img_moveahead.setBackground(context.getResources().getDrawable(R.drawable.orange_round_corner_gradient_bg));
                    img_moveahead.setClickable(true);
                } else {

                    img_moveahead.setBackground(context.getResources().getDrawable(R.drawable.button_login_bg));
                    img_moveahead.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A non-empty city, including one set by the geocoder or the SentCity callback, enables
        // submit.
        city_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (city_edt.getText().toString().length() > 0) {

                    img_moveahead.setBackground(context.getResources().getDrawable(R.drawable.orange_round_corner_gradient_bg));
                    img_moveahead.setClickable(true);
                } else {

                    img_moveahead.setBackground(context.getResources().getDrawable(R.drawable.button_login_bg));
                    img_moveahead.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        img_moveahead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {

                    // isCheckValue runs first. validNo adds the country-specific length and prefix
                    // rules only when the number row is visible. Both branches then build the same
                    // task, passing the trimmed name and e-mail, the raw typed number and the
                    // static city and address fields.
                    if (isCheckValue()) {

                        if (mobile_lnr_layout.getVisibility() == View.VISIBLE) {
                            String no = mobile_edt.getText().toString().trim();
                            if (validNo(no)) {

                                UtilCommon.logFireBaseEvents(context, pref, "popup_email", subScriptSubjects, smaTitle, worksheetServiceId);
                                Update_Profile_Task updateProfile = new Update_Profile_Task(context, mobile_edt.getText().toString(), ((mobileNo != null) && (!mobileNo.equalsIgnoreCase("")) ? mobileNo : mobile_edt.getText().toString()), ((et_name != null) ? et_name.getText().toString().trim() : ""), et_email.getText().toString().trim(), mDialogView, dialog, studentId, frm, reg_city_name, reg_city_id, reg_city_area, reg_city_area_id, state, formatted_address);
                                updateProfile.execute();
                            }
                        } else {
                            UtilCommon.logFireBaseEvents(context, pref, "popup_email", subScriptSubjects, smaTitle, worksheetServiceId);
                            Update_Profile_Task updateProfile = new Update_Profile_Task(context, mobile_edt.getText().toString(), ((mobileNo != null) && (!mobileNo.equalsIgnoreCase("")) ? mobileNo : mobile_edt.getText().toString()), ((et_name != null) ? et_name.getText().toString().trim() : ""), et_email.getText().toString().trim(), mDialogView, dialog, studentId, frm, reg_city_name, reg_city_id, reg_city_area, reg_city_area_id, state, formatted_address);
                            updateProfile.execute();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // city_name is loaded after the listeners are set but before the dialog is shown, so
        // isCityMatch can be used once the dialog is visible.
        ModelCityArea model = new ModelCityArea();
        city_name = model.getCityNameId(context);

        try {
            // On release of the back key the dialog is made non-cancelable. Returning false lets
            // the dialog's own key handling still run after that flag is cleared.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {

                    if ((keyCode == android.view.KeyEvent.KEYCODE_BACK)) {

                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            dialog.setCancelable(false);
                        }
                    }
                    return false;
                }
            });
            // The animation style is set on the window attributes before show so it applies to the
            // opening.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        try {
            // The context must be a BaseActivity_Dashboard. Any exception, including a failed
            // cast, is only printed. The result returns with AUTOCOMPLETE_REQUEST_CODE.
            Intent inten = new Intent(this.context, PlaceSelectionActivity.class);
            ((BaseActivity_Dashboard) this.context).startActivityForResult(inten, AUTOCOMPLETE_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing below API 23. With every permission granted it starts LocationPermission
     * updates in order (init, then getLocationUpdates) and registers a callback. Otherwise it asks
     * for the missing permissions, and the user must tap the location button again afterwards.
     */
    private void getPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            runtimePermissionHelper = RuntimePermissionHelper.getInstance((BaseActivity_Dashboard) context);
            if (runtimePermissionHelper.isAllPermissionAvailable()) {
                Toast.makeText(context, Constants.location_text, Toast.LENGTH_SHORT).show();
                LocationPermission location = new LocationPermission((BaseActivity_Dashboard) context);
                location.init();
                location.getLocationUpdates();
                location.setDataFecthced(new LocationPermission.DataFecthced() {
                    @Override
                    public void data(Location location) {
                        // A null location only returns; no address is looked up and the city field
                        // keeps its text.
                        if (location != null) {
                            Log.v("loc...", "" + location.getLatitude() + "," + location.getLongitude());
                        }

                        if (location == null) {
                            return;
                        }
                        // getFromLocation blocks while it looks up at most one address; an
                        // IOException, for example when no network is reachable, is printed and
                        // the fields stay as they were.
                        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                        try {
                            List<Address> listAddresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                            // The geocoder may find no address for the position
                            if (null != listAddresses && listAddresses.size() > 0) {
                                // Both formatted_address and reg_city_name take the locality, and
                                // state takes the admin area. Putting the locality into city_edt
                                // fires its watcher, which enables submit when the text is
                                // non-empty.
                                formatted_address = listAddresses.get(0).getLocality();
                                listAddresses.get(0).getSubLocality();
                                listAddresses.get(0).getCountryName();
                                state = listAddresses.get(0).getAdminArea();
                                listAddresses.get(0).getCountryCode();
                                reg_city_name = listAddresses.get(0).getLocality();
                                listAddresses.get(0).getLatitude();
                                listAddresses.get(0).getLongitude();
                                city_edt.setText(formatted_address);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });


            } else {
                runtimePermissionHelper.setActivity((BaseActivity_Dashboard) context);
                runtimePermissionHelper.requestPermissionsIfDenied();
            }


        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure: network, empty number, number
     * format, e-mail (empty, then format), then city. Each failure shows one message and returns
     * false. Tablets get a Toast and phones a snackbar, except the network and city errors, which
     * are always snackbars.
     */
    private boolean isCheckValue() {
        if (!Check_Connection.checkingMyNetworkConncetion(context)) {
            Custom_Toast.showCustomAlertSnackOTP(mDialogView, PPUConstants.errtitle_internet_not_available);
            return false;
        } else if (mobile_lnr_layout.getVisibility() == View.VISIBLE && mobile_edt.getText().toString().trim().length() <= 0) {
            if (Device_info.isTablet(context)) {
                Toast.makeText(context, Constants.enter_parents_no, Toast.LENGTH_SHORT).show();
            } else {
                Custom_Toast.showCustomAlertSnackOTP(mDialogView, Constants.enter_parents_no);
            }
            return false;
        } else if (mobile_lnr_layout.getVisibility() == View.VISIBLE && !if_validMobile(mobile_edt.getText().toString(), "")) {
            if (Device_info.isTablet(context)) {
                Toast.makeText(context, Constants.enter_valid_parents_no, Toast.LENGTH_SHORT).show();
            } else {
                Custom_Toast.showCustomAlertSnackOTP(mDialogView, Constants.enter_valid_parents_no);
            }
            return false;
        }
        if (lay_email.getVisibility() == View.VISIBLE) {
            // This event is logged on every submit attempt while the e-mail row is visible, before
            // the e-mail is checked.
            UtilCommon.logFireBaseEvents(context, pref, "popup_email", subScriptSubjects, smaTitle, worksheetServiceId);
            if (et_email.getText().toString().trim().length() <= 0) {
                if (Device_info.isTablet(context)) {
                    Toast.makeText(context, Constants.enter_valid_email, Toast.LENGTH_SHORT).show();
                } else {
                    Custom_Toast.showCustomAlertSnackOTP(mDialogView, Constants.enter_valid_email);
                }
                return false;
            } else if (!isValidMail(et_email.getText().toString())) {
                if (Device_info.isTablet(context)) {
                    Toast.makeText(context, Constants.enter_valid_email, Toast.LENGTH_SHORT).show();
                } else {
                    Custom_Toast.showCustomAlertSnackOTP(mDialogView, Constants.enter_valid_email);
                }
                return false;
            }
        }

        if (city_lnr_layout.getVisibility() == View.VISIBLE) {
            if (city_edt.getText().toString().trim().length() <= 0) {

                Custom_Toast.showCustomAlertSnackOTP(mDialogView, Constants.enter_your_city);
                return false;
            }
        }
        return true;
    }


    /**
     * The index argument is not read. selectedposition indexes selectedData to set the "+code"
     * label, countryCode and the static country_short_name. When no city is stored, the city row
     * shows only for short names containing "IN", "ID" or "SA".
     */
    public void onCountryCodeUpdate(int selectedposition, ArrayList<CountryModel> selectedData, int index) {

        this.selectedPos = selectedposition;
        txtCode.setText("+" + selectedData.get(this.selectedPos).getCountryCode());
        countryCode = selectedData.get(selectedPos).getCountryCode();
        country_short_name = selectedData.get(selectedPos).getCountryShortName();
        if (pref.getString(PPUConstants.USER_CITY, "").trim().length() > 0) {
            city_lnr_layout.setVisibility(View.GONE);
            area_lnr_layout.setVisibility(View.GONE);
        } else {
            if (country_short_name.contains("IN") || country_short_name.contains("ID") || country_short_name.contains("SA")) {
                city_lnr_layout.setVisibility(View.VISIBLE);
                area_lnr_layout.setVisibility(View.GONE);
            } else {
                city_lnr_layout.setVisibility(View.GONE);
                area_lnr_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Branch order matters: a code containing "91" is checked first, then "27", then "971", and
     * only then the short name for "ID". For "+91" the number must not start with 0, must pass
     * if_validMobile, and must be exactly 10 digits, so "9876543210" passes. For "27" and "971" it
     * needs 9 digits, or 10 with a leading 0. Codes that match no branch return true.
     */
    private boolean validNo(String mobileNo) {
        if (this.countryCode == null) {
            this.countryCode = txtCode.getText().toString().trim();
        }
        if (this.countryCode.contains("91")) {
            if (mobileNo.startsWith("0")) {
                showPhoneValidation();
                return false;
            } else if (!if_validMobile(mobileNo, this.countryCode)) {
                showPhoneValidation();
                return false;
            } else if (mobileNo.length() != 10) {
                showPhoneValidation();
                return false;
            }
        } else if (this.countryCode.contains("27")) {
            //country South Africa
            int maxdigit = !mobileNo.startsWith("0") ? 9 : 10;
            if (mobileNo.length() != maxdigit) {
                showPhoneValidation();
                return false;
            }
        } else if (this.countryCode.contains("971")) {
            int maxdigit = !mobileNo.startsWith("0") ? 9 : 10;
            if (mobileNo.length() != maxdigit) {
                showPhoneValidation();
                return false;
            }
        } else if (country_short_name.contains("ID")) {
            //indonesia
            if (!if_validMobileIndo(mobileNo, this.countryCode)) {
                showPhoneValidation();
                return false;
            } else if (mobileNo.length() < 10 || mobileNo.length() > 14) {
                showPhoneValidation();
                return false;
            } else {
                int rightmaxDigit = mobileNo.length();
                if (mobileNo.length() < rightmaxDigit) {
                    showPhoneValidation();
                    return false;
                }
            }
        } else if (country_short_name.contains("ZW")) {
            mobileNo.length();
        }


        return true;
    }


    /**
     * Returns true for numbers starting with "8". For numbers starting with "0" it also needs the
     * second character of mobile_edt's text, not of the argument, to be "8", so "08123456789"
     * passes. Any exception yields false.
     */
    public boolean if_validMobileIndo(CharSequence mobileNumber, String coutnrycode) {
        boolean isvalid = false;
        try {
            if (mobileNumber.toString().startsWith("8")) {
                isvalid = true;
            } else if (mobileNumber.toString().startsWith("0") && mobileNumber.length() >= 2) {
                if (mobile_edt.getText().toString().substring(1, 2).equalsIgnoreCase("8")) {
                    isvalid = true;
                }
            }
        } catch (Exception ex) {

        }
        return isvalid;
    }

    public void showPhoneValidation() {
        Custom_Toast.showCustomAlertSnackOTP(mDialogView, Constants.enter_valid_mobile_no);
    }

    /**
     * The coutnrycode argument is not read; the txtCode label decides. With "971" the number must
     * be exactly 9 digits, or 10 with a leading 0. Otherwise it needs 10 to 12 characters starting
     * with 6, 7, 8 or 9: "9123456789" passes, while "5123456789" and "912345678" fail.
     */
    public boolean if_validMobile(CharSequence mobileNumber, String coutnrycode) {
        boolean isvalid = false;
        if (txtCode.getText().toString().trim().contains("971")) {
            int maxDigit = 9;
            if (mobileNumber.toString().startsWith("0")) {
                maxDigit = 10;
            }
            if (mobileNumber.length() == maxDigit) {
                isvalid = true;
            }
        } else if ((mobileNumber.length() > 9) && (mobileNumber.length() < 13)) {
            if (mobileNumber.toString().startsWith("9")) {
                isvalid = true;

            } else if (mobileNumber.toString().startsWith("8")) {
                isvalid = true;

            } else if (mobileNumber.toString().startsWith("7")) {
                isvalid = true;

            } else if (mobileNumber.toString().startsWith("6")) {
                isvalid = true;
            }
        }
        return isvalid;
    }

    /**
     * The list passed is countryListData as it stands when the label is tapped.
     */
    public void showCountryList() {
        Country_List_Dialog country_dialog = new Country_List_Dialog();
        country_dialog.country_Dialog(context, this.countryListData);
    }

    /**
     * onPreExecute runs on the UI thread, showing progress_country and hiding txtCode before the
     * background step. doInBackground returns the field result, which starts as an empty string.
     */
    private class getAllCountryList extends AsyncTask<String, Void, String> {
        String result = "";
        private String URL = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress_country.setVisibility(View.VISIBLE);
            txtCode.setVisibility(View.GONE);

        }

        @Override
        protected String doInBackground(String... params) {
            return result;
        }

    }


    private boolean isValidMail(String email) {
        String EMAIL_STRING = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        return Pattern.compile(EMAIL_STRING).matcher(email).matches();
    }


    /**
     * Case-insensitive linear search that returns the first matching index. If city_name is null
     * or empty, nothing matches, or cityName is null (its NullPointerException is caught), it
     * returns Integer.MIN_VALUE.
     */
    public int isCityMatch(String cityName) {
        try {
            if (city_name != null && city_name.length > 0) {
                for (int i = 0; i < city_name.length; i++) {
                    if (cityName.equalsIgnoreCase(city_name[i])) {
                        return i;
                    }
                }
            }
        } catch (Exception exs) {

        }
        return Integer.MIN_VALUE;
    }

    /**
     * Same search over the static ModelFetchCityAreaCode.locality_name_array: it returns the first
     * case-insensitive match, or Integer.MIN_VALUE when the array is missing or empty, nothing
     * matches, or areaName is null.
     */
    public int isAreaMatch(String areaName) {
        try {
            if (ModelFetchCityAreaCode.locality_name_array != null && ModelFetchCityAreaCode.locality_name_array.length > 0) {
                for (int i = 0; i < ModelFetchCityAreaCode.locality_name_array.length; i++) {


                    if (areaName.equalsIgnoreCase(ModelFetchCityAreaCode.locality_name_array[i])) {
                        return i;
                    }
                }
            }
        } catch (Exception exs) {

        }
        return Integer.MIN_VALUE;
    }
}
