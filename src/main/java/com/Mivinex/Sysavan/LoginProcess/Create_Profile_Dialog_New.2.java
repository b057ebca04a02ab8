package com.Mivinex.Sysavan.LoginProcess;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Country_List_Dialog;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Models.CountryModel;
import com.Mivinex.Sysavan.Models.ModelFetchCityAreaCode;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.LocationPermission;
import com.Mivinex.Sysavan.Utility.RuntimePermissionHelper;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.googleplaces.PlaceSelectionActivity;
import com.com.em.util.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class Create_Profile_Dialog_New {

    LinearLayout city_lnr_layout;
    LinearLayout area_lnr_layout;
    LinearLayout mobile_lnr_layout;
    LinearLayout lay_email;
    EditText et_email;

    TextView txtCode;


    private ProgressBar progress_country;

    public static EditText mobile_edt;
    public static EditText city_edt;
    public static String formatted_address;
    public static String country_short_name = "";
    public static String state;
    public static String reg_city_name;
    SharedPreferences pref;
    Context context;
    View mDialogView;
    private String countryCode;
    private int selectedPos = 0;

    String[] city_name;

    private ArrayList<CountryModel> countryListData;
    private RuntimePermissionHelper runtimePermissionHelper;

    private void init() {
        try {
            // The context must be a BaseActivity_Dashboard. Any exception, including a failed
            // cast, is only printed. The result returns with request code 100.
            Intent inten = new Intent(this.context, PlaceSelectionActivity.class);
            ((BaseActivity_Dashboard) this.context).startActivityForResult(inten, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getPermission() {
        // Below API 23 this method does nothing.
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
                        if (location != null) {
                            Log.v("loc...", "" + location.getLatitude() + "," + location.getLongitude());
                        }

                        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                        try {
                            // Only the best single result is requested.
                            List<Address> listAddresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                            // The geocoder may find no address for the position
                            if (null != listAddresses && listAddresses.size() > 0) {
                                // formatted_address and reg_city_name both take the locality, and
                                // city_edt shows it. An IOException leaves all three unchanged.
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
                // The helper is given the current activity before the request is made, so the
                // dialog is shown from it.
                runtimePermissionHelper.setActivity((BaseActivity_Dashboard) context);
                runtimePermissionHelper.requestPermissionsIfDenied();
            }


        }
    }


    /**
     * The checks run in a fixed order and stop at the first failure: network, mobile (empty, then
     * format), email (empty, then format), city. Rows that are not visible are skipped.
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
            // This event is logged on every check while the email row is visible, before the email
            // is validated.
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

                // Unlike the other errors, the city error always uses the snackbar, also on
                // tablets.
                Custom_Toast.showCustomAlertSnackOTP(mDialogView, Constants.enter_your_city);
                return false;
            }
        }
        return true;
    }


    public static String smaTitle;
    public static String subScriptSubjects;
    public static String worksheetServiceId;


    /**
     * selectedposition indexes selectedData.
     */
    public void onCountryCodeUpdate(int selectedposition, ArrayList<CountryModel> selectedData, int index) {

        this.selectedPos = selectedposition;
        txtCode.setText("+" + selectedData.get(this.selectedPos).getCountryCode());
        countryCode = selectedData.get(selectedPos).getCountryCode();
        country_short_name = selectedData.get(selectedPos).getCountryShortName();
        // A saved USER_CITY hides both rows. Without it, only the city row is shown, and only for
        // short names containing IN, ID or SA.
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

    private boolean validNo(String mobileNo) {
        // The branches are tested in this order and by substring, so the first code containing
        // "91", then "27", then "971" decides the rule. Indonesia and Zimbabwe are matched by
        // short name instead.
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
     * A number is accepted if it starts with "8", or with "0" followed by "8". For the "0" case
     * the second character is read from the text in mobile_edt. Any exception leaves the result
     * false.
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
     * The +971 rule is picked from the text shown in txtCode. Otherwise 10 to 12 characters
     * starting with 6, 7, 8 or 9 are needed, e.g. "9876543210" passes and "5876543210" fails.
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

    public void showCountryList() {
        Country_List_Dialog country_dialog = new Country_List_Dialog();
        country_dialog.country_Dialog(context, this.countryListData);
    }

    private class getAllCountryList extends AsyncTask<String, Void, String> {
        String result = "";
        private String URL = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress bar takes the place of the country code while the list loads.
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
     * This returns the index of the first case-insensitive match. Integer.MIN_VALUE means no
     * match, an empty or null list, or an exception such as a null cityName.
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
     * The same contract as isCityMatch, applied to the shared locality list in
     * ModelFetchCityAreaCode.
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
