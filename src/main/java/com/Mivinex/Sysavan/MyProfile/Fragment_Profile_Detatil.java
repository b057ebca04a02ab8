/*
 * Shows and edits a user's profile details (name, gender, date of birth, email, school and
 * location) inside a host activity that must implement ProfileDetailListener. onCreateView
 * inflates the layout and calls inItView, which fills the fields from shared preferences, copies
 * them into a temp preferences file and wires the listeners; update_fragment then switches between
 * edit and read-only mode based on the Singleton flag. fetch_edit_data validates the form and
 * writes it through the same temp-preferences editor. Location values come from the place picker
 * result, from the device location with reverse geocoding, or from saved preferences. They are
 * kept in shared fields that fetchJSONFromFrag packs into a ProfileDetailModel for the
 * international_login_profile_update dialog, which showProfileUpdateDialog must create before a
 * place result can be forwarded to it.
 */
package com.Mivinex.Sysavan.MyProfile;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.LoginProcess.international_login_profile_update;
import com.Mivinex.Sysavan.Models.CountryModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Add_Crash_Report;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.LocationPermission;
import com.Mivinex.Sysavan.Utility.RuntimePermissionHelper;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.india_new_jan_2019.googleplaces.PlaceSelectionActivity;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class Fragment_Profile_Detatil extends Fragment {

    /**
     * The city field's tap sends this code to startActivityForResult, and onActivityResult ignores
     * any result that does not carry it.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 100; //request code returned to check

    public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );

    TextInputLayout name_edt1, gender_edt1, city_edt_input, school_edt1, dob_edt1, email_edt1;
    private EditText name_edt, gender_edt, school_edt, city_edt;
    private AutoCompleteTextView country_edt, state_edt, city_area_edt;
    private AutoCompleteTextView other_edt;
    private EditText email_edt;
    private EditText dob_edt;
    private Context context;
    private View rootView;
    SharedPreferences sharedPreferences;
    /**
     * These coordinates are filled by a place result, by reverse geocoding or by
     * setValueFromProfileUpdate. The "others" place result sets them to 0, and fetchJSONFromFrag
     * passes them on without any fallback.
     */
    private double latitude, longitude;

    SharedPreferences temp_preferences;
    /**
     * This editor for TEMP_PREFERENCES is created in inItView and shared with fetch_edit_data and
     * the location callback, so neither can run before inItView has run.
     */
    private SharedPreferences.Editor editor;

    String name, gender, dob, email;
    /**
     * The location fields below are shared by the place result, the location callback and
     * fetchJSONFromFrag. An empty or null value makes fetchJSONFromFrag fall back to preferences,
     * which is why resetData clears them to "" and setFlushVariables fills two of them with a
     * non-empty marker.
     */
    private String formatted_address = "", city_area = "";
    private String dobb;
    private final int DATE_PICKER_ID = 1111;

    /**
     * The system date dialog calls this with a zero-based month. It also updates myCalendar, so
     * the next dialog opens on the date just picked.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // The month is shifted by one and a trailing space is added; for example, year 2010,
            // month index 2 and day 5 give "5-3-2010 ".
            dob_edt.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year + " ");
        }

    };

    private String dob_f = "";
    private LinearLayout email_layout1;
    /**
     * This starts at the current date and time; showDatePickerDialog opens on it.
     */
    private Calendar myCalendar = Calendar.getInstance();
    private LinearLayout need_layout1;
    ProgressBar progress_city, progress_area;
    /**
     * The ids are taken from Singleton lookup maps when the state or area dropdown is picked, and
     * they stay "" until then; fetch_edit_data and inItView write them to the temp preferences.
     */
    private String reg_city_name = "", reg_city_id = "", reg_state_name = "", reg_state_id = "", reg_city_area_name = "", reg_city_area_id = "";

    /**
     * Each flag is set to true by a dropdown pick or by a non-blank saved value, and the text
     * watchers reset it to false on any later edit of the matching field.
     */
    private boolean is_valid_city = false, is_valid_area = false, is_valid_state = false, is_valid_other = false;
    private LinearLayout other_layout;



    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * newInstance just wraps it.
     */
    public Fragment_Profile_Detatil() {
    }

    public static Fragment_Profile_Detatil newInstance() {
        return new Fragment_Profile_Detatil();
    }

    /**
     * The email is checked against EMAIL_ADDRESS_PATTERN above; callers trim it first, and a null
     * email would throw from matcher.
     */
    private static boolean checkEmail(String email) {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
    }

    private String country_name = "", state_names = "", country_short_name = "";
    private LinearLayout city_area_layout1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This makes sure that the container activity has implemented
        // profile Detail listener or not. If not it throws an exception
        if (context instanceof ProfileDetailListener) {
            // The stored listener is used by the email and country click handlers set in
            // update_fragment to open the country popup.
            listener = (ProfileDetailListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement FragClickListener");
        }
    }

    private ProfileDetailListener listener;

    /**
     * The address is taken from the city field's current text and written under
     * PPUConstants.ADDRESS through the caller's editor; apply() saves it asynchronously, without
     * waiting.
     */
    public void saveAddressInSharedPref(SharedPreferences.Editor editor) {
        editor.putString(PPUConstants.ADDRESS, city_edt.getText().toString());
        editor.apply();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference means any click handler that reaches listener after detach would
        // find it null.
        listener = null;
    }

    /**
     * Emptying these makes the next fetchJSONFromFrag refill them from shared preferences.
     * Latitude and longitude are left unchanged.
     */
    public void resetData() {
        country_name = "";
        state_names = "";
        country_short_name = "";
        formatted_address = "";
        city_area = "";
        reg_city_name = "";
    }

    /**
     * Each location field is overwritten with the model's values, including null ones;
     * fetchJSONFromFrag later replaces null or empty strings with values from preferences.
     */
    public void setValueFromProfileUpdate(ProfileDetailModel profileDetailModel) {
        formatted_address = profileDetailModel.getFormatted_address();
        city_area = profileDetailModel.getCity_area();
        country_name = profileDetailModel.getCountry_name();
        state_names = profileDetailModel.getState_names();
        country_short_name = profileDetailModel.getCountry_short_name();
        reg_city_name = profileDetailModel.getReg_city_name();
        latitude = profileDetailModel.getLatitude();
        longitude = profileDetailModel.getLongitude();
    }

    /**
     * Builds the model from the fragment's fields, first filling any null or empty string from
     * shared preferences and keeping that fallback in the field. This needs sharedPreferences,
     * which inItView sets.
     */
    public ProfileDetailModel fetchJSONFromFrag() {
        if (country_name == null || country_name.isEmpty()) {
            country_name = sharedPreferences.getString(PPUConstants.USER_COUNTRY_NAME, "");
        }
        if (state_names == null || state_names.isEmpty()) {
            state_names = sharedPreferences.getString(PPUConstants.USER_STATE, "");
        }
        if (country_short_name == null || country_short_name.isEmpty()) {
            country_short_name = sharedPreferences.getString(PPUConstants.COUNTRYSHORT_NAME, "");
        }
        // formatted_address, city_area and reg_city_name all fall back to the same USER_CITY
        // value. For example, if the saved city is "Pune" and all three fields are empty, all
        // three become "Pune".
        if (formatted_address == null || formatted_address.isEmpty()) {
            formatted_address = sharedPreferences.getString(PPUConstants.USER_CITY, "");
        }
        if (city_area == null || city_area.isEmpty()) {
            city_area = sharedPreferences.getString(PPUConstants.USER_CITY, "");
        }
        if (reg_city_name == null || reg_city_name.isEmpty()) {
            reg_city_name = sharedPreferences.getString(PPUConstants.USER_CITY, "");
        }

        ProfileDetailModel profileDetailModel = new ProfileDetailModel();
        profileDetailModel.setCountry_name(country_name);
        profileDetailModel.setState_names(state_names);
        profileDetailModel.setCountry_short_name(country_short_name);
        profileDetailModel.setFormatted_address(formatted_address);
        profileDetailModel.setCity_area(city_area);
        profileDetailModel.setReg_city_name(reg_city_name);
        profileDetailModel.setLatitude(latitude);
        profileDetailModel.setLongitude(longitude);
        return profileDetailModel;
    }

    /**
     * This runs from onCreateView after inItView and can be called again by the host to reapply
     * edit or read-only mode after Singleton.edit_profile_btn_click changes; it ends by refreshing
     * the "needs details" banner.
     */
    public void update_fragment() {
        context = getActivity();
        if (Singleton.getInstance().edit_profile_btn_click) {
            // The null check covers only edit mode, when this is called before the views are
            // bound; the read-only branch uses the views directly.
            if (name_edt != null) {
                name_edt.setClickable(true);
                name_edt.setFocusableInTouchMode(true);
                name_edt.setCursorVisible(true);

                gender_edt.setClickable(true);
                // A picker-backed field is made clickable but not focusable, so a tap runs its
                // click handler instead of opening the keyboard.
                gender_edt.setFocusableInTouchMode(false);
                gender_edt.setFocusable(false);
                gender_edt.setCursorVisible(false);

                dob_edt.setClickable(true);
                dob_edt.setFocusableInTouchMode(false);
                dob_edt.setFocusable(false);
                dob_edt.setCursorVisible(false);

                school_edt.setClickable(true);
                school_edt.setFocusableInTouchMode(false);
                school_edt.setFocusable(false);
                school_edt.setCursorVisible(false);

                email_edt.setClickable(true);
                email_edt.setFocusableInTouchMode(false);
                email_edt.setCursorVisible(false);

                country_edt.setClickable(true);
                country_edt.setFocusableInTouchMode(false);
                country_edt.setCursorVisible(false);

                state_edt.setClickable(true);
                state_edt.setFocusableInTouchMode(true);
                state_edt.setCursorVisible(true);

                city_edt.setClickable(true);
                city_edt.setFocusableInTouchMode(false);
                city_edt.setFocusable(false);
                city_edt.setCursorVisible(false);

                city_area_edt.setClickable(true);
                city_area_edt.setFocusableInTouchMode(true);
                city_area_edt.setCursorVisible(true);

                dob_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePickerDialog(context);
                    }
                });
                gender_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectGender(context);
                    }
                });
                school_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "101" extra goes to the school picker; the chosen name comes back
                        // through Singleton.school_name, which onResume reads.
                        Intent intent = new Intent(context, SchoolSelectionActivity.class);
                        intent.putExtra("profile_selection", "101");
                        startActivity(intent);
                    }
                });


                // In edit mode, tapping the email row, the email field or the country field opens
                // the host's country popup through the listener set in onAttach.
                email_layout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.openCountryPopup();
                    }
                });
                email_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.openCountryPopup();
                    }
                });
                country_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.openCountryPopup();
                    }
                });

            }
        } else {
            // In read-only mode the fields lose clickability, focus and cursor, and the picker
            // handlers on gender, date of birth, school and the email row are removed. The city
            // and location handlers stay attached but check isClickable, so they do nothing here.
            name_edt.setClickable(false);
            name_edt.setFocusable(false);
            name_edt.setCursorVisible(false);

            gender_edt.setClickable(false);
            gender_edt.setFocusable(false);
            gender_edt.setCursorVisible(false);
            gender_edt.setOnClickListener(null);

            dob_edt.setClickable(false);
            dob_edt.setFocusable(false);
            dob_edt.setCursorVisible(false);
            dob_edt.setOnClickListener(null);

            school_edt.setClickable(false);
            school_edt.setFocusable(false);
            school_edt.setCursorVisible(false);
            school_edt.setOnClickListener(null);

            email_edt.setClickable(false);
            email_edt.setFocusable(false);
            email_edt.setCursorVisible(false);
            email_layout1.setOnClickListener(null);

            country_edt.setClickable(false);
            country_edt.setFocusableInTouchMode(false);
            country_edt.setCursorVisible(false);

            state_edt.setClickable(false);
            state_edt.setFocusableInTouchMode(false);
            state_edt.setCursorVisible(false);

            city_edt.setClickable(false);
            city_edt.setFocusableInTouchMode(false);
            city_edt.setCursorVisible(false);

            city_area_edt.setClickable(false);
            city_area_edt.setFocusableInTouchMode(false);
            city_area_edt.setCursorVisible(false);
        }
        // This runs in both modes so the banner matches the current field contents.
        isFillAddField();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Validates the form and saves it to the temp preferences, returning true on success. On
     * failure it sets Singleton.is_edittext_empty, stores the message text under EMPTY_FIELD, and
     * returns false without saving anything else.
     */
    public boolean fetch_edit_data() {
        // A name is required. The length is checked without trimming, so a name of only spaces
        // still passes.
        if (name_edt.getText().toString().length() > 0) {
            String name = name_edt.getText().toString();
            System.out.println("email" + email_edt.getText().toString().trim());
            // Email is optional. A blank email skips validation, and email_f stays "", so an empty
            // EMAIL is saved.
            if (email_edt.getText().toString().trim().length() > 0) {
                if (!checkEmail(email_edt.getText().toString().trim())) {
                    Singleton.getInstance().is_edittext_empty = true;
                    editor.putString("EMPTY_FIELD", Constants.enterValidEmail);
                    editor.commit();
                    return false;
                } else {
                    email_f = email_edt.getText().toString();
                }
            }

            String gender = gender_edt.getText().toString();
            // A non-blank gender must match, ignoring case, "Male", "Female" or one of the two
            // Devanagari-script values listed. Blank is allowed and saved as is.
            if (gender_edt.getText().toString().trim().length() > 0) {
                Log.e("", Constants.MALE);
                Log.e("", Constants.FEMALE);
                if (!gender_edt.getText().toString().trim().equalsIgnoreCase("Male") &&
                        !gender_edt.getText().toString().trim().equalsIgnoreCase("Female") &&
                        !gender_edt.getText().toString().trim().equalsIgnoreCase("पुरुष") &&
                        !gender_edt.getText().toString().trim().equalsIgnoreCase("महिला")) {
                    Singleton.getInstance().is_edittext_empty = true;
                    editor.putString("EMPTY_FIELD", Constants.please_enter_valid_gender);
                    editor.commit();
                    return false;
                } else {
                    gender = gender_edt.getText().toString();
                }
            }

            // The count is taken before the writes below and stored under PERCENT_NO_PDETAIL.
            int percent_no = calPercent();
            editor.putString("NAMEE", name);
            editor.putString("GENDER", gender);
            editor.putString("DOB", dob_edt.getText().toString());
            editor.putString("EMAIL", email_f);
            // email_f is cleared right after it is written, so a later call with a blank email
            // cannot reuse an earlier address.
            email_f = "";
            editor.putString("SCHOOL", school_edt.getText().toString());

            editor.putInt("PERCENT_NO_PDETAIL", percent_no);
            editor.putString("REG_CITY_NAME", city_edt.getText().toString());
            editor.putString("REG_CITY_ID", reg_city_id);
            editor.putString("REG_STATE_NAME", state_edt.getText().toString());
            editor.putString("REG_STATE_ID", reg_state_id);

            // The area layout is hidden in every branch of inItView, so here the area name is
            // saved as "" unless other code makes the layout visible.
            if (city_area_layout1.getVisibility() == View.GONE) {
                editor.putString("REG_CITY_AREA_NAME", "");
            } else {
                editor.putString("REG_CITY_AREA_NAME", city_area_edt.getText().toString());
            }

            editor.putString("REG_CITY_AREA_ID", reg_city_area_id);
            // The "other" area text goes into a static field in PPUConstants rather than into the
            // temp preferences.
            PPUConstants.OtherData = other_edt.getText().toString();
            // commit() writes the values synchronously, so they are saved before this method
            // returns true.
            editor.commit();
            isFillAddField();
            return true;
        } else {
            Singleton.getInstance().is_edittext_empty = true;
            editor.putString("EMPTY_FIELD", Constants.ENETR_NAME_MSG);
            editor.commit();
            return false;
        }
    }

    /**
     * Returns how many of name, gender and email are blank, from 0 to 3. For example, a blank
     * gender and a blank email give 2.
     */
    private int calPercent() {
        int per = 0;
        if (name_edt.getText().toString().equalsIgnoreCase("")) {
            per = per + 1;
        }
        if (gender_edt.getText().toString().equalsIgnoreCase("")) {
            per = per + 1;
        }
        if (dob_edt.getText().toString().equalsIgnoreCase("")) {
            if (dob_edt.getText().toString().equalsIgnoreCase("30-11--000")) {
                per = per + 1;
            }
        }
        if (email_edt.getText().toString().equalsIgnoreCase("")) {
            per = per + 1;
        }
        return per;

    }

    /**
     * Shows a title-less dialog with the date picker from R.layout.datepicker_dialog, set to
     * calendar mode because the spinners are hidden. The OK button writes "d-m-yyyy" into the
     * date-of-birth field with no padding and no trailing space, and also stores it in dobb.
     */
    private void success_dialog(Context context1) {

        final Dialog dialog = new Dialog(context1);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.datepicker_dialog);
        dialog.setCanceledOnTouchOutside(false);
        DatePicker dp;
        dp = (DatePicker) dialog.findViewById(R.id.simpleDatePicker);
        dp.setSpinnersShown(false);
        TextView ok_btn = (TextView) dialog.findViewById(R.id.ok_btn);

        final DatePicker finalDp = dp;
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String day = "" + finalDp.getDayOfMonth();
                // DatePicker months are zero-based, so 1 is added; for example, index 11 becomes
                // "12".
                String month = "" + (finalDp.getMonth() + 1);
                String year = "" + finalDp.getYear();
                dobb = day + "-" + month + "-" + year;
                dob_edt.setText(dobb);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The dialog opens on myCalendar's date. Its maximum is the current time, which also keeps the
     * calendar from going past today.
     */
    private void showDatePickerDialog(Context context) {
        DatePickerDialog dialog1 = new DatePickerDialog(context, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar
                .get(Calendar.DAY_OF_MONTH));
        // Restrict user can not select future date and only can select previous date
        dialog1.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog1.show();
    }

    /**
     * Opens a single-choice list of the localized male and female labels. The current text
     * preselects an item only when it is the English "Male" (index 0) or "Female" (index 1); any
     * other text leaves -1, so no item is checked.
     */
    private void selectGender(Context context) {
        int i = -1;
        try {
            String gen = gender_edt.getText().toString().trim();
            if (gen != null && gen.equalsIgnoreCase("Male")) {
                i = 0;
            } else if (gen != null && gen.equalsIgnoreCase("Female")) {
                i = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String lang[] = {Constants.MALE, Constants.FEMALE};
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(Constants.SELECT_YOUR_GEN)
                .setSingleChoiceItems(lang, i,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // The localized label is written, not the English word.
                                // fetch_edit_data then accepts it only if it matches one of the
                                // four values it checks.
                                gender_edt.setText(lang[which]);
                                dialog.dismiss();
                            }
                        });
        builder.show();
    }

    /**
     * Holds the validated email between the check in fetch_edit_data and the write to the temp
     * preferences.
     */
    private String email_f = "";

    /**
     * Hides need_layout1 only when name, email, gender and date of birth are all non-blank after
     * trimming. For example, a filled name with an empty email leaves temp_a at 0, so the banner
     * stays visible.
     */
    private void isFillAddField() {
        boolean isAddFieldFilled = false;
        int temp_a = 0;
        // all of name, email, gender and date of birth must be filled
        if (name_edt.getText().toString().trim().length() > 0) {
            temp_a = 1;
        }
        if (email_edt.getText().toString().trim().length() <= 0) {
            temp_a = 0;
        }
        if (gender_edt.getText().toString().trim().length() <= 0) {
            temp_a = 0;
        }
        if (dob_edt.getText().toString().trim().length() <= 0) {
            temp_a = 0;
        }
        if (temp_a == 1) {
            isAddFieldFilled = true;
        }
        if (isAddFieldFilled) {
            need_layout1.setVisibility(View.GONE);
        } else {
            need_layout1.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Any exception during setup is printed and swallowed, so the view is returned as far as it
     * got; if inflation itself fails, this returns null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.profile_detail, container, false);
            // inItView must run first because it binds the views and creates the editor that
            // update_fragment and isFillAddField use.
            inItView();
            setCustomFont();
            update_fragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * The same font family, with the same style argument, is applied to five of the text fields;
     * the location dropdowns and email are not included.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(getContext(), name_edt, 3);
        GenericFontManager.setFontFamily(getContext(), school_edt, 3);
        GenericFontManager.setFontFamily(getContext(), dob_edt, 3);
        GenericFontManager.setFontFamily(getContext(), gender_edt, 3);
        GenericFontManager.setFontFamily(getContext(), city_edt, 3);

    }

    /**
     * Runs only when the saved ADDRESS is empty or shorter than five characters. It joins the
     * saved area, city, state and country with ", " for logging, leaving out blank values and the
     * literal "null", and then sets the city field.
     */
    private void createCommaSeperatedAddress() {
        LogEm.e("hi..........", "hi");
        if (sharedPreferences.getString(PPUConstants.ADDRESS, "").isEmpty()
                || sharedPreferences.getString(PPUConstants.ADDRESS, "").length() < 5) {
            LogEm.e("ADDRESS..........", "hi");
            ArrayList<String> stringArrayList = new ArrayList<>();
            // Each part is added only if it is non-empty and not the text "null". For example,
            // area "", city "Pune", state "MH" and country "IN" give "Pune, MH, IN".
            if (!sharedPreferences.getString(PPUConstants.USER_AREA, "").isEmpty()) {
                if (!sharedPreferences.getString(PPUConstants.USER_AREA, "").equalsIgnoreCase("null")) {
                    if (!sharedPreferences.getString(PPUConstants.USER_AREA, "").equalsIgnoreCase("")) {
                        LogEm.e("USER_AREA..........", "hi");
                        stringArrayList.add(sharedPreferences.getString(PPUConstants.USER_AREA, ""));
                    }
                }
            }
            if (!sharedPreferences.getString(PPUConstants.USER_CITY, "").isEmpty()) {
                if (!sharedPreferences.getString(PPUConstants.USER_CITY, "").equalsIgnoreCase("null")) {
                    if (!sharedPreferences.getString(PPUConstants.USER_CITY, "").equalsIgnoreCase("")) {
                        LogEm.e("USER_CITY..........", "hi");
                        stringArrayList.add(sharedPreferences.getString(PPUConstants.USER_CITY, ""));
                    }
                }
            }
            if (!sharedPreferences.getString(PPUConstants.USER_STATE, "").isEmpty()) {
                if (!sharedPreferences.getString(PPUConstants.USER_STATE, "").equalsIgnoreCase("null")) {
                    if (!sharedPreferences.getString(PPUConstants.USER_STATE, "").equalsIgnoreCase("")) {
                        LogEm.e("USER_STATE..........", "hi");
                        stringArrayList.add(sharedPreferences.getString(PPUConstants.USER_STATE, ""));
                    }
                }
            }
            if (!sharedPreferences.getString(PPUConstants.COUNTRY, "").isEmpty()) {
                if (!sharedPreferences.getString(PPUConstants.COUNTRY, "").equalsIgnoreCase("null")) {
                    if (!sharedPreferences.getString(PPUConstants.COUNTRY, "").equalsIgnoreCase("")) {
                        LogEm.e("COUNTRY..........", "hi");
                        stringArrayList.add(sharedPreferences.getString(PPUConstants.COUNTRY, ""));
                    }
                }
            }
            String comma_separated_string = TextUtils.join(", ", stringArrayList);
            LogEm.e("comma_separated_string", comma_separated_string);
            // Within this branch ADDRESS is empty or 1 to 4 characters long. A non-empty value
            // other than "null" is shown; otherwise the saved USER_CITY is shown, which may be ""
            // as well.
            if (sharedPreferences.getString(PPUConstants.ADDRESS, "") != null) {
                if (!sharedPreferences.getString(PPUConstants.ADDRESS, "").equalsIgnoreCase("null")) {
                    if (!sharedPreferences.getString(PPUConstants.ADDRESS, "").equalsIgnoreCase("")) {
                        city_edt.setText(sharedPreferences.getString(PPUConstants.ADDRESS, ""));
                    } else {
                        city_edt.setText(sharedPreferences.getString(PPUConstants.USER_CITY, ""));
                    }
                } else {
                    city_edt.setText(sharedPreferences.getString(PPUConstants.USER_CITY, ""));
                }
            } else {
                city_edt.setText(sharedPreferences.getString(PPUConstants.USER_CITY, ""));
            }
        }
    }

    /**
     * Binds the views, fills them from shared preferences and sets each is_valid flag for a
     * non-blank saved value. It then copies the form into TEMP_PREFERENCES and attaches the
     * listeners, applies edit or read-only mode, picks layout visibility from the saved country
     * code, and ends with createCommaSeperatedAddress.
     */
    private void inItView() {
        context = getActivity();

        // Every location and profile value below is read from these preferences. The temp
        // preferences opened further down are a separate file used only for writing.
        sharedPreferences = SharedPrefrences.getPreferences(getActivity());
        TextInputLayout class_teacher = rootView
                .findViewById(R.id.classteacher_name);
        name_edt1 = (TextInputLayout) rootView.findViewById(R.id.name_edt1);
        email_edt1 = (TextInputLayout) rootView.findViewById(R.id.email_edt1);
        school_edt1 = (TextInputLayout) rootView.findViewById(R.id.school_edt1);
        dob_edt1 = (TextInputLayout) rootView.findViewById(R.id.dob_edt1);
        gender_edt1 = (TextInputLayout) rootView.findViewById(R.id.gender_edt1);
        city_edt_input = (TextInputLayout) rootView.findViewById(R.id.city_edt_input);
        CoordinatorLayout main_content = (CoordinatorLayout) rootView
                .findViewById(R.id.main_content);

        name_edt = (EditText) rootView.findViewById(R.id.name_edt);
        school_edt = (EditText) rootView.findViewById(R.id.school_edt);
        dob_edt = (EditText) rootView.findViewById(R.id.dob_edt);
        gender_edt = (EditText) rootView.findViewById(R.id.gender_edt);
        LinearLayout country_layout1 = (LinearLayout) rootView.findViewById(R.id.country_layout1);
        LinearLayout state_layout1 = (LinearLayout) rootView.findViewById(R.id.state_layout1);
        LinearLayout city_layout1 = (LinearLayout) rootView.findViewById(R.id.city_layout1);
        city_area_layout1 = (LinearLayout) rootView.findViewById(R.id.city_area_layout1);
        other_layout = (LinearLayout) rootView.findViewById(R.id.other_layout);
        country_edt = (AutoCompleteTextView) rootView.findViewById(R.id.country_edt);
        state_edt = (AutoCompleteTextView) rootView.findViewById(R.id.state_edt);
        city_edt = (EditText) rootView.findViewById(R.id.city_edt);
        city_area_edt = (AutoCompleteTextView) rootView.findViewById(R.id.city_area_edt);
        progress_city = (ProgressBar) rootView.findViewById(R.id.progress_city);
        progress_area = (ProgressBar) rootView.findViewById(R.id.progress_area);
        other_edt = (AutoCompleteTextView) rootView.findViewById(R.id.other_edt);
        need_layout1 = (LinearLayout) rootView.findViewById(R.id.need_layout1);
        ImageView get_location_button = rootView.findViewById(R.id.fetch_curr_loc);
        email_layout1 = (LinearLayout) rootView.findViewById(R.id.email_layout1);
        email_edt = (EditText) rootView.findViewById(R.id.email_edt);

        // On tablets the hint goes on the class-teacher EditText; on other devices it goes on the
        // surrounding TextInputLayout. A saved name fills the EditText in both cases.
        if (Device_info.isTablet(getActivity())) {
            EditText class_teacher1 = (EditText) rootView
                    .findViewById(R.id.classteacher);

            if (sharedPreferences.getString(
                    PPUConstants.CLASSTEACHER_NAME, "").equalsIgnoreCase("")) {
                class_teacher1.setHint(Constants.class_teacher_name);
            } else {
                class_teacher1.setText(sharedPreferences.getString(
                        PPUConstants.CLASSTEACHER_NAME, ""));
            }

        } else {
            EditText class_teacher1 = (EditText) rootView
                    .findViewById(R.id.classteacher);

            if (sharedPreferences.getString(
                    PPUConstants.CLASSTEACHER_NAME, "").equalsIgnoreCase("")) {
                class_teacher.setHint(Constants.class_teacher_name);
            } else {
                class_teacher1.setText(sharedPreferences.getString(
                        PPUConstants.CLASSTEACHER_NAME, ""));
            }

        }
        name_edt1.setHint(Constants.title_name);
        school_edt1.setHint(Constants.title_school);
        dob_edt1.setHint(Constants.BIRTHDAY);
        gender_edt1.setHint(Constants.title_gender);
        country_edt.setHint(Constants.title_country);
        state_edt.setHint(Constants.title_state);
        city_edt_input.setHint(Constants.CITY_NEAR_LOC);
        email_edt1.setHint(Constants.title_email);
        other_edt.setHint(Constants.others);
        // A missing key returns "", so the string calls below (equalsIgnoreCase, trim) do not see
        // null from these defaults.
        name = sharedPreferences.getString(PPUConstants.USERNAME, "");
        dob = sharedPreferences.getString(PPUConstants.DOB, "");
        gender = sharedPreferences.getString(PPUConstants.USER_GENDER, "");
        sharedPreferences.getString(PPUConstants.COUNTY_ID, "");
        String country = sharedPreferences.getString(PPUConstants.COUNTRY, "");
        email = sharedPreferences.getString(PPUConstants.USER_EMAIL, "");

        name_edt.setText(name);
        String counter = PPUConstants.FetchCounterName(context);

        if (counter.equalsIgnoreCase("ZA")) {
            country_edt.setText("South Africa");

        } else if (counter.equalsIgnoreCase("AE")) {
            country_edt.setText("Dubai");
        } else {

            country_edt.setText("India");

        }
        country_edt.setText(country);

        // When PPUConstants.languageCode_new is "02", the stored English gender is shown with its
        // localized label; any other stored value is shown unchanged.
        if (PPUConstants.languageCode_new.equalsIgnoreCase("02")) {
            if ((gender).equalsIgnoreCase("Male")) {
                gender_edt.setText(Constants.MALE);
            } else if ((gender).equalsIgnoreCase("Female")) {
                gender_edt.setText(Constants.FEMALE);
            } else {
                gender_edt.setText(gender);

            }
        } else {
            gender_edt.setText(gender);

        }
        school_edt.setText(sharedPreferences.getString(
                PPUConstants.SCHOOL_NAME, ""));

        // The state is set before the text watcher further down is attached. That keeps
        // is_valid_state true for a saved state, because the watcher would otherwise reset it on
        // this setText.
        if ((sharedPreferences.getString(
                PPUConstants.USER_STATE, "") != null)) {
            if (sharedPreferences.getString(
                    PPUConstants.USER_STATE, "").trim().length() > 0) {
                is_valid_state = true;
                state_edt.setText(sharedPreferences.getString(
                        PPUConstants.USER_STATE, ""));
            }
        }

        if ((sharedPreferences.getString(
                PPUConstants.USER_CITY, "") != null)) {
            if (sharedPreferences.getString(
                    PPUConstants.USER_CITY, "").trim().length() > 0) {
                is_valid_city = true;
                // When a city is saved, the city field shows the ADDRESS lookup (with "x" as the
                // default for a missing key) unless it is "" or the literal "null", in which case
                // USER_CITY is shown. createCommaSeperatedAddress may replace this text at the end
                // of inItView.
                if (sharedPreferences.getString(
                        PPUConstants.ADDRESS, "x") != null) {
                    if (!sharedPreferences.getString(
                            PPUConstants.ADDRESS, "x").equalsIgnoreCase("null")) {
                        if (!sharedPreferences.getString(
                                PPUConstants.ADDRESS, "x").equalsIgnoreCase("")) {
                            city_edt.setText(sharedPreferences.getString(
                                    PPUConstants.ADDRESS, "x"));
                        } else {
                            city_edt.setText(sharedPreferences.getString(
                                    PPUConstants.USER_CITY, ""));
                        }
                    } else {
                        city_edt.setText(sharedPreferences.getString(
                                PPUConstants.USER_CITY, ""));
                    }
                } else {
                    city_edt.setText(sharedPreferences.getString(
                            PPUConstants.USER_CITY, ""));
                }
            }
        }

        // The "other" row stays visible only for a non-blank saved value other than "UnExpected",
        // and that value fills it.
        if ((sharedPreferences.getString(
                PPUConstants.OtherArea, "") != null)) {
            if (sharedPreferences.getString(
                    PPUConstants.OtherArea, "").trim().length() > 0) {

                if (sharedPreferences.getString(
                        PPUConstants.OtherArea, "").equalsIgnoreCase("UnExpected")) {
                    other_layout.setVisibility(View.GONE);
                } else {
                    other_edt.setText(sharedPreferences.getString(
                            PPUConstants.OtherArea, ""));
                }

            } else {
                other_layout.setVisibility(View.GONE);
            }
        } else {
            other_layout.setVisibility(View.GONE);
        }

        // The area layout ends up hidden in all three branches. A saved area still fills the
        // hidden field and sets is_valid_area, and fetch_edit_data checks this visibility when
        // saving.
        if ((sharedPreferences.getString(
                PPUConstants.USER_AREA, "") != null)) {
            if (sharedPreferences.getString(
                    PPUConstants.USER_AREA, "").trim().length() > 0) {
                is_valid_area = true;
                city_area_layout1.setVisibility(View.GONE);
                city_area_edt.setText(sharedPreferences.getString(
                        PPUConstants.USER_AREA, ""));
            } else {
                city_area_layout1.setVisibility(View.GONE);
            }
        } else {
            city_area_layout1.setVisibility(View.GONE);
        }

        // The date of birth is shown unless it equals the literal in the test, which leaves the
        // field empty.
        if (!dob.equalsIgnoreCase("30-11--0001")) {
            dob_edt.setText(dob);
        }
        // A saved email of the literal text "null" is shown as empty.
        if (email.equalsIgnoreCase("null")) {
            email_edt.setText("");

        } else {
            email_edt.setText(email);
        }

        // The editor is opened once here and kept in a field. fetch_edit_data and the location
        // callback use it later, so they depend on this line having run.
        temp_preferences = getActivity().getSharedPreferences(PPUConstants.TEMP_PREFERENCES, Context.MODE_PRIVATE);
        editor = temp_preferences.edit();

        // Copies the form as loaded into the temp preferences. The ids are still "" at this point
        // because no dropdown has been picked.
        int percent_no = calPercent();
        editor.putString("NAMEE", name_edt.getText().toString());
        editor.putString("GENDER", gender_edt.getText().toString());
        editor.putString("DOB", dob_edt.getText().toString());

        editor.putString("EMAIL", email_edt.getText().toString());

        editor.putString("SCHOOL", school_edt.getText().toString());

        editor.putInt("PERCENT_NO_PDETAIL", percent_no);
        editor.putString("REG_CITY_NAME", city_edt.getText().toString());
        editor.putString("REG_CITY_ID", reg_city_id);
        editor.putString("REG_STATE_NAME", state_edt.getText().toString());
        editor.putString("REG_STATE_ID", reg_state_id);

        editor.putString("REG_CITY_AREA_NAME", city_area_edt.getText().toString());
        editor.putString("REG_CITY_AREA_ID", reg_city_area_id);
        editor.commit();


        // Picking a state looks its id up in Singleton.state_id using the picked text as the key,
        // and stores it both in Singleton and in reg_state_id. A text missing from the map gives a
        // null id.
        state_edt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                is_valid_state = true;
                progress_city.setVisibility(View.VISIBLE);
                Singleton.getInstance().state_selected_id = Singleton.getInstance().state_id.get(parent.getItemAtPosition(position));
                reg_state_name = (String) parent.getItemAtPosition(position);
                reg_state_id = Singleton.getInstance().state_selected_id;
            }
        });

        // Any text change marks the state as not validated. A dropdown pick replaces the text
        // before the item-click listener above runs, so the pick still ends up with the flag set
        // to true.
        state_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                is_valid_state = false;
            }
        });

        // Picking the "Others" entry moves focus to the free-text field and marks both "other" and
        // area as valid. Any other entry looks up its locality id in Singleton.city_locality_id,
        // marks area and city as valid, and hides the "other" row.
        city_area_edt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                reg_city_area_name = (String) parent.getItemAtPosition(position);
                if (reg_city_area_name.equalsIgnoreCase("Others")) {
                    other_edt.requestFocus();
                    is_valid_other = true;
                    is_valid_area = true;
                } else {
                    Singleton.getInstance().city_locality_id_selected_id = Singleton.getInstance().city_locality_id.get(parent.getItemAtPosition(position));
                    is_valid_area = true;
                    is_valid_city = true;
                    reg_city_area_id = Singleton.getInstance().city_locality_id_selected_id;
                    other_layout.setVisibility(View.GONE);
                    is_valid_other = false;
                }
            }
        });

        // City-field clickability is the edit-mode switch here: location lookup starts only while
        // the city field is clickable.
        get_location_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (city_edt.isClickable()) {
                    getPermission();
                }
            }
        });

        // The place picker's result comes back to onActivityResult with AUTOCOMPLETE_REQUEST_CODE.
        // The isClickable check keeps this handler inert in read-only mode, since the listener is
        // never removed.
        city_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (city_edt.isClickable()) {
                    Intent intent = new Intent(getContext(), PlaceSelectionActivity.class);
                    startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
                }
            }
        });


        // Any edit to the area text clears is_valid_area, including the text a dropdown pick
        // writes; the item-click listener above then sets it again.
        city_area_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("CITY AREA2222222222222 " + s.toString());
                is_valid_area = false;
            }
        });

        // Sets the starting edit or read-only state. update_fragment, called right after inItView
        // in onCreateView, applies its own version and also makes email and country open the
        // country popup in edit mode.
        if (Singleton.getInstance().edit_profile_btn_click) {
            name_edt.setClickable(true);
            name_edt.setFocusableInTouchMode(true);
            name_edt.setCursorVisible(true);

            school_edt.setClickable(true);
            // School, date of birth, gender and city are clickable but not focusable, so a tap
            // opens their picker instead of the keyboard.
            school_edt.setFocusableInTouchMode(false);
            school_edt.setFocusable(false);
            school_edt.setCursorVisible(true);

            dob_edt.setClickable(true);
            dob_edt.setFocusableInTouchMode(false);
            dob_edt.setFocusable(false);
            dob_edt.setCursorVisible(true);

            gender_edt.setClickable(true);
            gender_edt.setFocusableInTouchMode(false);
            gender_edt.setFocusable(false);
            gender_edt.setCursorVisible(false);

            country_edt.setClickable(false);
            country_edt.setFocusableInTouchMode(false);
            country_edt.setCursorVisible(false);

            state_edt.setClickable(true);
            state_edt.setFocusableInTouchMode(true);
            state_edt.setCursorVisible(true);

            city_edt.setClickable(true);
            city_edt.setFocusableInTouchMode(false);
            city_edt.setFocusable(false);
            city_edt.setCursorVisible(true);

            city_area_edt.setClickable(true);
            city_area_edt.setFocusableInTouchMode(true);
            city_area_edt.setCursorVisible(true);

            email_edt.setClickable(false);
            email_edt.setFocusableInTouchMode(false);
            email_edt.setCursorVisible(false);

            dob_edt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePickerDialog(context);
                }
            });
            gender_edt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectGender(context);
                }
            });
            school_edt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SchoolSelectionActivity.class);
                    intent.putExtra("profile_selection", "101");
                    startActivity(intent);
                }
            });
        } else {
            name_edt.setClickable(false);
            name_edt.setFocusable(false);
            name_edt.setCursorVisible(false);

            school_edt.setClickable(false);
            school_edt.setFocusable(false);
            school_edt.setCursorVisible(false);
            school_edt.setOnClickListener(null);

            dob_edt.setClickable(false);
            dob_edt.setFocusable(false);
            dob_edt.setCursorVisible(false);
            dob_edt.setOnClickListener(null);

            gender_edt.setClickable(false);
            gender_edt.setFocusable(false);
            gender_edt.setCursorVisible(false);
            gender_edt.setOnClickListener(null);

            email_edt.setClickable(false);
            email_edt.setFocusable(false);
            email_edt.setCursorVisible(false);

            country_edt.setClickable(false);
            country_edt.setFocusableInTouchMode(false);
            country_edt.setCursorVisible(false);

            state_edt.setClickable(false);
            state_edt.setFocusableInTouchMode(false);
            state_edt.setCursorVisible(false);

            city_edt.setClickable(false);
            city_edt.setFocusable(false);
            city_edt.setCursorVisible(false);

            city_area_edt.setClickable(false);
            city_area_edt.setFocusableInTouchMode(false);
            city_area_edt.setCursorVisible(false);
        }
        // Layout visibility depends on the saved COUNTY_CODE. A code containing one of the tested
        // digit strings shows only the city row when it equals "+" followed by exactly those
        // digits; every other case hides all three rows. For example, "+27" shows the city row,
        // while "0027" hides it. The country and state rows are hidden in every branch.
        if (sharedPreferences.getString(PPUConstants.COUNTY_CODE, "").contains("91")) {
            if (sharedPreferences.getString(PPUConstants.COUNTY_CODE, "").equalsIgnoreCase("" + "+91")) {
                country_layout1.setVisibility(View.GONE);
                state_layout1.setVisibility(View.GONE);
                city_layout1.setVisibility(View.VISIBLE);
            } else {
                country_layout1.setVisibility(View.GONE);
                state_layout1.setVisibility(View.GONE);
                city_layout1.setVisibility(View.GONE);
            }

        } else if (sharedPreferences.getString(PPUConstants.COUNTY_CODE, "").contains("27")) {
            if (sharedPreferences.getString(PPUConstants.COUNTY_CODE, "").equalsIgnoreCase("" + "+27")) {
                country_layout1.setVisibility(View.GONE);
                state_layout1.setVisibility(View.GONE);
                city_layout1.setVisibility(View.VISIBLE);
            } else {
                country_layout1.setVisibility(View.GONE);
                state_layout1.setVisibility(View.GONE);
                city_layout1.setVisibility(View.GONE);
            }

        } else if (sharedPreferences.getString(PPUConstants.COUNTY_CODE, "").contains("971")) {
            if (sharedPreferences.getString(PPUConstants.COUNTY_CODE, "").equalsIgnoreCase("" + "+971")) {
                country_layout1.setVisibility(View.GONE);
                state_layout1.setVisibility(View.GONE);
                city_layout1.setVisibility(View.VISIBLE);
            } else {
                country_layout1.setVisibility(View.GONE);
                state_layout1.setVisibility(View.GONE);
                city_layout1.setVisibility(View.GONE);
            }

        } else if (sharedPreferences.getString(PPUConstants.COUNTY_CODE, "").contains("62")) {
            if (sharedPreferences.getString(PPUConstants.COUNTY_CODE, "").equalsIgnoreCase("" + "+62")) {
                country_layout1.setVisibility(View.GONE);
                state_layout1.setVisibility(View.GONE);
                city_layout1.setVisibility(View.VISIBLE);
            } else {
                country_layout1.setVisibility(View.GONE);
                state_layout1.setVisibility(View.GONE);
                city_layout1.setVisibility(View.GONE);
            }

        } else {
            if (Constants.isLicenseActivated == 1) {
                country_layout1.setVisibility(View.GONE);
                state_layout1.setVisibility(View.GONE);
                city_layout1.setVisibility(View.GONE);
            } else {
                country_layout1.setVisibility(View.GONE);
                state_layout1.setVisibility(View.GONE);
                city_layout1.setVisibility(View.GONE);
            }
        }
        // This runs last, so when the saved ADDRESS is short or missing, the city text it sets
        // overrides the one chosen earlier in this method.
        createCommaSeperatedAddress();
    }

    /**
     * The dialog helper is created by showProfileUpdateDialog. onActivityResult sends place
     * results to it, so a result that arrives before the dialog is created throws inside that
     * method's try and is discarded.
     */
    international_login_profile_update intObj;

    /**
     * A new dialog helper replaces any earlier one on each call. It receives the model from
     * fetchJSONFromFrag, so empty location fields are filled from preferences before the dialog
     * opens.
     */
    public void showProfileUpdateDialog(String s, String msg, ArrayList<CountryModel> countryModels) {
        intObj = new international_login_profile_update();
        ProfileDetailModel profileDetailModel = fetchJSONFromFrag();
        Log.e("Dev", "longitude --------------" + longitude + " and latitude **********************" + latitude);
        profileDetailModel.setLatitude(latitude);
        profileDetailModel.setLongitude(longitude);
        intObj.setAddressInfo(profileDetailModel);
        intObj.show_create_profile_Dialog(getActivity(), s, msg, 0, "", countryModels, getActivity().getApplication());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            Log.e("Dev", "######################### I am in fragment now ##################33");
            try {
                String city_name = data.getStringExtra("MESSAGE");
                String others = data.getStringExtra("others");
                ProfileDetailModel profileDetailModel = new ProfileDetailModel();
                // Missing coordinates default to 0. Both the "others" path and a geocoder hit
                // overwrite them below.
                latitude = data.getDoubleExtra("latitude", 0);
                longitude = data.getDoubleExtra("longitude", 0);
                String address = data.getStringExtra("full_place_address");
                PPUConstants.place_id = data.getStringExtra("place_id");
                // The city field changes only when the picker returns a non-empty city name.
                if (city_name != null && !city_name.isEmpty()) {
                    city_edt.setText(city_name);
                }
                // A missing "others" extra makes this call throw, and the outer catch skips the
                // rest. For a manual entry, country and short code come from preferences, the
                // other location fields and coordinates are cleared, and the city is marked
                // unverified.
                if (others.equalsIgnoreCase("others")) {
                    formatted_address = "";
                    city_area = "";
                    country_name = sharedPreferences.getString(PPUConstants.USER_COUNTRY_NAME, "");
                    state_names = "";
                    country_short_name = sharedPreferences.getString(PPUConstants.COUNTRYSHORT_NAME, "");
                    reg_city_name = city_name;
                    latitude = (double) 0;
                    longitude = (double) 0;
                    Profile_New_Activity.geo_city_not_verified = 1;
                } else {
                    // When a geocoder is available, the first address for the coordinates supplies
                    // every field, and its own coordinates replace the returned ones. An empty
                    // result or an error leaves the earlier values as they were.
                    if (Geocoder.isPresent()) {
                        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                        try {
                            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                            if (addressList != null && addressList.size() > 0) {
                                formatted_address = addressList.get(0).getLocality();
                                city_area = addressList.get(0).getSubLocality();
                                country_name = addressList.get(0).getCountryName();
                                state_names = addressList.get(0).getAdminArea();
                                country_short_name = addressList.get(0).getCountryCode();
                                reg_city_name = addressList.get(0).getLocality();
                                latitude = addressList.get(0).getLatitude();
                                longitude = addressList.get(0).getLongitude();
                                PPUConstants.postal_code = addressList.get(0).getPostalCode();
                                Profile_New_Activity.geo_city_not_verified = 0;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Without a geocoder, the returned full address is split on commas. The
                        // parts are not trimmed, so every part after the first keeps its leading
                        // space.
                        if (address != null && !address.isEmpty()) {
                            if (address.contains(",")) {
                                // Three parts are read as city, then state with an optional postal
                                // code, then country. For example, "Springfield, IL 62704, USA"
                                // gives city "Springfield", state "IL", postal code "62704" and
                                // country " USA".
                                String theArr[] = address.split(",");
                                if (theArr.length == 3) {
                                    formatted_address = theArr[0];
                                    city_area = theArr[0];
                                    reg_city_name = theArr[0];
                                    country_name = theArr[2];
                                    country_short_name = sharedPreferences.getString(PPUConstants.COUNTRYSHORT_NAME, "");
                                    Profile_New_Activity.geo_city_not_verified = 0;
                                    String state_pos = theArr[1];
                                    // The trimmed middle part is split on spaces. If its last
                                    // token starts with a digit, that token is the postal code and
                                    // the rest is the state; with three tokens, the first two are
                                    // joined with no separator. Otherwise the whole part is the
                                    // state and the postal code is "0".
                                    if (state_pos.trim().contains(" ")) {
                                        String state_posarr[] = state_pos.trim().split(" ");
                                        if (state_posarr.length == 2) {
                                            if (Character.isDigit(state_posarr[1].charAt(0))) {
                                                state_names = state_posarr[0];
                                                PPUConstants.postal_code = state_posarr[1];
                                            } else {
                                                state_names = state_pos;
                                                PPUConstants.postal_code = "0";
                                            }
                                        } else if (state_posarr.length == 3) {
                                            if (Character.isDigit(state_posarr[2].charAt(0))) {
                                                state_names = state_posarr[0] + state_posarr[1];
                                                PPUConstants.postal_code = state_posarr[2];
                                            } else {
                                                state_names = state_pos;
                                                PPUConstants.postal_code = "0";
                                            }
                                        } else {
                                            state_names = theArr[1];
                                            PPUConstants.postal_code = "0";
                                        }
                                    } else {
                                        state_names = theArr[1];
                                        PPUConstants.postal_code = "0";
                                    }
                                    Log.e("Placeselection ", "after st" + state_names);
                                    Log.e("Placeselection ", "after pos" + PPUConstants.postal_code);
                                } else if (theArr.length == 2) {
                                    formatted_address = city_name;
                                    city_area = city_name;
                                    reg_city_name = city_name;
                                    state_names = theArr[0];
                                    country_name = theArr[1];
                                    country_short_name = sharedPreferences.getString(PPUConstants.COUNTRYSHORT_NAME, "");
                                    PPUConstants.postal_code = "0";
                                    Profile_New_Activity.geo_city_not_verified = 0;
                                } else if (theArr.length == 1) {
                                    formatted_address = city_name;
                                    city_area = city_name;
                                    reg_city_name = city_name;
                                    state_names = theArr[0];
                                    country_name = theArr[0];
                                    country_short_name = sharedPreferences.getString(PPUConstants.COUNTRYSHORT_NAME, "");
                                    PPUConstants.postal_code = "0";
                                    Profile_New_Activity.geo_city_not_verified = 0;
                                }
                            } else {
                                // With no comma at all, the whole address is used as both state
                                // and country, and the picker's city name fills the city fields.
                                formatted_address = city_name;
                                city_area = city_name;
                                reg_city_name = city_name;
                                state_names = address;
                                country_name = address;
                                country_short_name = sharedPreferences.getString(PPUConstants.COUNTRYSHORT_NAME, "");
                                PPUConstants.postal_code = "0";
                                Profile_New_Activity.geo_city_not_verified = 0;
                            }
                        }
                    }
                }
                // The model is built from the fragment fields, so whatever each branch left in
                // them, including values from earlier results, is what gets sent.
                profileDetailModel.setCity_area(city_area);
                profileDetailModel.setFormatted_address(formatted_address);
                profileDetailModel.setCountry_name(country_name);
                profileDetailModel.setState_names(state_names);
                profileDetailModel.setLatitude(latitude);
                profileDetailModel.setLongitude(longitude);
                profileDetailModel.setReg_city_name(reg_city_name);
                profileDetailModel.setCountry_short_name(country_short_name);
                intObj.setAddressInfo(profileDetailModel);
                intObj.updateCity(reg_city_name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only on API 23 and above, this either starts location updates when every runtime permission
     * is granted, or asks for the missing ones. It does nothing on older versions.
     */
    private void getPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RuntimePermissionHelper runtimePermissionHelper = RuntimePermissionHelper.getInstance(getActivity());
            if (runtimePermissionHelper.isAllPermissionAvailable()) {
                LocationPermission locationPermission = new LocationPermission(getActivity());
                locationPermission.init();
                locationPermission.getLocationUpdates();

                locationPermission.setDataFecthced(new LocationPermission.DataFecthced() {
                    @Override
                    public void data(Location location) {
                        // A null location ends the callback before the toast, so no geocoding
                        // happens.
                        if (location != null) {
                            Log.v("loc...", location.getLatitude() + "," + location.getLongitude());
                        } else {
                            return;
                        }
                        Toast.makeText(getActivity(), Constants.location_text, Toast.LENGTH_SHORT).show();
                        Geocoder geocoder;
                        List<Address> addresses;
                        // The first reverse-geocoded address fills the same shared location fields
                        // that a geocoded place result fills, including the static postal code.
                        geocoder = new Geocoder(getContext(), Locale.getDefault());

                        try {
                            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

                            if (addresses != null && addresses.size() > 0) {
                                formatted_address = addresses.get(0).getLocality();
                                city_area = addresses.get(0).getSubLocality();
                                country_name = addresses.get(0).getCountryName();
                                state_names = addresses.get(0).getAdminArea();
                                country_short_name = addresses.get(0).getCountryCode();
                                reg_city_name = addresses.get(0).getLocality();
                                latitude = addresses.get(0).getLatitude();
                                longitude = addresses.get(0).getLongitude();
                                PPUConstants.postal_code = addresses.get(0).getPostalCode();

                                // The city field is updated only for a non-null locality other
                                // than the text "null".
                                if (reg_city_name != null) {
                                    if (!reg_city_name.equalsIgnoreCase("null")) {
                                        city_edt.setText(reg_city_name);
                                    }
                                }

                                // The locality is saved under ADDRESS through the temp-preferences
                                // editor created in inItView, and may be null.
                                editor.putString(PPUConstants.ADDRESS, reg_city_name);
                                editor.apply();

                                try {
                                    String city_response = null;
                                    // Joins the address list with "-" and passes it, along with
                                    // the resolved fields, to Add_Crash_Report. Any exception from
                                    // this is printed so the location update still completes.
                                    city_response = addresses != null ? TextUtils.join("-", addresses) : null;
                                    SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(getActivity());
                                    Add_Crash_Report add_crash_report = new Add_Crash_Report(getActivity(), sharedPreferences.getString(PPUConstants.USERID, ""), "Sign_In_New::::", "fetch location response::::", formatted_address + ":::" + city_area + ":::" + reg_city_name + "::" + city_response);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else {
                // This asks for the permissions but does not start the location lookup; the user
                // has to tap again once they are granted.
                runtimePermissionHelper.setActivity(getActivity());
                runtimePermissionHelper.requestPermissionsIfDenied();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String update_school_name = Singleton.getInstance().school_name;
        if (update_school_name != null) {
            if (!TextUtils.isEmpty(update_school_name)) {
                school_edt.setText(update_school_name);
                ((Profile_New_Activity) context).updateSchoolName(update_school_name);
            }
        }
    }

    /**
     * The marker text is non-empty, so fetchJSONFromFrag passes it through instead of refilling
     * these two fields from preferences.
     */
    public void setFlushVariables() {
        Log.e("Dev", " flush variables called..........................");
        reg_city_name = "flush_data";
        formatted_address = "flush_data";
    }

    /**
     * The host implements this. openCountryPopup is triggered by taps on the email and country
     * fields in edit mode; updateSchoolName is declared here, but onResume calls it through the
     * activity cast.
     */
    public interface ProfileDetailListener {
        void openCountryPopup();

        void updateSchoolName(String school_name);
    }

}
