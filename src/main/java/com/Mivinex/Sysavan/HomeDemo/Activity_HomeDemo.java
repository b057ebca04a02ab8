/*
 * Shows a request form that is prefilled from the user's stored preferences and sends it through
 * ApiInteractor once the submit button passes validation. onCreate inflates the layout and binds
 * the views with ButterKnife. It then runs IntView, which reads SharedPreferences, fills the name,
 * mobile, city and address fields, and picks the form variant from the stored country code.
 * Submitting goes through onClick and isValidCheck, then ApiInteractor.performeBackgroundTask,
 * which reports back through onSuccess, onError or showSessionView because the activity is its
 * ResultCallback. The is_home_demo flag decides whether address and date are required, and the
 * date field is filled from a managed DatePickerDialog.
 */
package com.Mivinex.Sysavan.HomeDemo;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.Dialog_SucessHomeDemo;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelCityArea;
import com.Mivinex.Sysavan.Models.ModelFetchCityAreaCode;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.amplitude.api.Amplitude;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Acts both as the click listener for the back, submit and date views and as the result callback
 * handed to ApiInteractor, so user events and request results all arrive at this one object.
 */
public class Activity_HomeDemo extends AppCompatActivity implements View.OnClickListener , ApiInteractor.ResultCallback  {
    /**
     * Set to this activity in IntView and used for preferences, network checks and snack messages,
     * so it is null until IntView runs.
     */
    Context _context ;
    /**
     * ButterKnife assigns these annotated view fields in onCreate; mobile_edt_tl and address_tl
     * are bound to the ids gender_edt1 and email_edt1.
     */
    @BindView(R.id.bck_img_btn_back)
    ImageView mBackButton;
    @BindView(R.id.txt_heading)
    TextView txt_heading;
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    @BindView(R.id.txt_request_type)
    TextView txt_request_type;
    @BindView(R.id.name_edt)
    EditText name_edt;
    @BindView(R.id.address_edt)
    EditText address_edt;
    @BindView(R.id.city_edt)
    AutoCompleteTextView city_edt;
    @BindView(R.id.area_edt)
    AutoCompleteTextView area_edt;
    @BindView(R.id.date_mobile)
    EditText date_mobile;
    @BindView(R.id.dob_edt)
    EditText dob_edt;
    @BindView(R.id.main_content)
    CoordinatorLayout main_content;
    @BindView(R.id.name_layout1)
    LinearLayout name_layout1;
    @BindView(R.id.email_layout1)
    LinearLayout email_layout1;
    @BindView(R.id.dob_)
    RelativeLayout dob_;
    @BindView(R.id.lay_city_area)
    RelativeLayout lay_city_area;
    @BindView(R.id.progress_area)
    ProgressBar progress_area;
    @BindView(R.id.imgViewLogoBanner)
    ImageView imgViewLogoBanner;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.name_edt1)
    TextInputLayout name_edt1;
    @BindView(R.id.gender_edt1)
    TextInputLayout mobile_edt_tl;
    @BindView(R.id.email_edt1)
    TextInputLayout address_tl;
    @BindView(R.id.city_edt1_wrapper)
    TextInputLayout city_edt1_wrapper;

    /**
     * Created once in IntView and reused for every submit; it is also asked to check the offline
     * status at start-up.
     */
    private ApiInteractor mApiInteractor;
    String worksheetServiceId,subScriptSubjects,smaTitle;
    /**
     * While true, the address and demo date are required, and isValidCheck checks those two fields
     * only then; onSuccess passes the value to the success dialog. IntView sets it true and then
     * each of its four country branches sets it back to false.
     */
    Boolean is_home_demo = false;
    SharedPreferences pref;
    String heading_text_home_demo = "Brightpath is revolutionizing the way students think about education. We help you gain concept clarity through a variety of visual, engaging and fun lessons. Now personalize your learning journey by talking to our experts by booking a <b>FREE COUNSELLING SESSION</b> right away.?";
    String heading_text_call_back = Constants.heading_text_call_back;
    String heading_text_request_home_demo = Constants.heading_text_request_home_demo;
    /**
     * Sent with the request and tested in onClick to choose which analytics event to log; every
     * IntView branch sets it to "Request a call back".
     */
    String request_type = "";
    String [] city_name;
    private int year;
    private int month;
    private int day;
    private Calendar calendar;
    private String reg_city_name= "";
    private String reg_city_id= "";
    /**
     * Dial prefix read from preferences with punctuation stripped, e.g. "+91" becomes "91"; it
     * selects the IntView branch and is sent with the request.
     */
    private  String country_code;
    private String reg_city_area= "";
    private String reg_city_area_id= "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);
        // The layout must be inflated before ButterKnife.bind, because the binding looks up every
        // field by id under the window's decor view and throws on a missing view.
        setContentView(R.layout.layout_request_home_demo);
        ButterKnife.bind(this);
        // A failure in IntView or setCustomFont is printed and swallowed, so the activity still
        // shows, with only the setup that ran before the throw.
        try {
            IntView() ;
            setCustomFont();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        intent.getAction();
        intent.getData();
        try {
            // Only API 19 and 20 get the translucent status flag. From 19 up, content is laid out
            // behind the status bar, and from 21 up the translucent flag is cleared again so the
            // transparent status bar color can take effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    private void IntView()
    {
        // Must come first: pref, the analytics call and the offline check below all use _context.
        _context = Activity_HomeDemo.this ;
        mApiInteractor = new  ApiInteractor();
        mApiInteractor.CheckOfflineStatus(_context);
        mBackButton.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        dob_edt.setOnClickListener(this);
        pref = SharedPrefrences.getPreferences(_context);
        UtilCommon.logFireBaseEvents(_context, pref, "generate_lead", subScriptSubjects,smaTitle,  worksheetServiceId);
        name_edt.setText(pref.getString(PPUConstants.USERNAME,""));
        date_mobile.setText(pref.getString(PPUConstants.USER_MOBILE_NUMBER,""));
        // A stored address of "null", "flush_data" or empty, in any letter case, counts as
        // missing, and the city field falls back to USER_CITY.
        if(pref.getString(PPUConstants.ADDRESS,"").equalsIgnoreCase("null") || pref.getString(PPUConstants.ADDRESS,"").equalsIgnoreCase("flush_data") || pref.getString(PPUConstants.ADDRESS,"").equalsIgnoreCase("")){
            city_edt.setText(pref.getString(PPUConstants.USER_CITY,""));
        } else {
            city_edt.setText(pref.getString(PPUConstants.ADDRESS,""));
        }
        country_code = pref.getString(PPUConstants.COUNTY_CODE,"");
        // Removes any of - + . ^ : , so a stored "+27" becomes "27", the form the exact
        // comparisons below expect.
        country_code = country_code.replaceAll("[-+.^:,]","");
        // Overwrites the static field with the value stored under the key it held; onClick sends
        // this value with the request.
        PPUConstants.country_short_name = pref.getString(PPUConstants.country_short_name,"") ;
        // Cleared here so createCommaSeperatedAddress below is the only source of the address
        // text; when the stored address has 10 or more characters, the field stays empty.
        address_edt.setText("");
        // Locality loading starts only when the stored city appears in Singleton's traget_area
        // array; the area field and its progress bar are handed to getLocalityName.
        if (Arrays.asList(Singleton.getInstance().traget_area).contains(pref.getString(PPUConstants.USER_CITY,""))){
            progress_area.setVisibility(View.VISIBLE);
            new ModelFetchCityAreaCode().getLocalityName(_context,progress_area,area_edt,null, null,null);
        }

        createCommaSeperatedAddress();
        // Set before the branches below, and each branch sets it to false, so once IntView
        // finishes, the address and date checks in isValidCheck do not apply.
        is_home_demo = true ;
        txt_heading.setText(Html.fromHtml(heading_text_call_back));
        city_name = new ModelCityArea().getCityNameId(_context);
        name_edt1.setHint(Constants.name);
        mobile_edt_tl.setHint(Constants.Phone);
        city_edt1_wrapper.setHint(Constants.city);
        address_tl.setHint(Constants.Address);
        dob_edt.setHint(Constants.choose_demo_date);
        btn_submit.setText(Constants.submit_request);
        // Only exact matches on "91", "27" and "62" reach the first three branches; these keep the
        // prefilled city and disable the field so it cannot be edited.
        if (country_code != null && !TextUtils.isEmpty(country_code) && country_code.equalsIgnoreCase("91")){
            imgViewLogoBanner.setImageResource(R.drawable.call_back_new);
            txt_heading.setText(Html.fromHtml(heading_text_call_back));
            txt_request_type.setText(Constants.request_call_back);
            name_layout1.setVisibility(View.GONE);
            is_home_demo = false;
            dob_.setVisibility(View.GONE);
            email_layout1.setVisibility(View.GONE);
            request_type = "Request a call back";
            city_edt.setEnabled(false);
            try {
                UtilCommon.logFireBaseEvents(this, pref, "request_call_back", subScriptSubjects,smaTitle,  worksheetServiceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (country_code.contains("27") && country_code.equalsIgnoreCase("27")){
            imgViewLogoBanner.setImageResource(R.drawable.call_back_new);
            txt_heading.setText(Html.fromHtml(heading_text_call_back));
            txt_request_type.setText(Constants.request_call_back);
            name_layout1.setVisibility(View.GONE);
            is_home_demo = false;
            dob_.setVisibility(View.GONE);
            email_layout1.setVisibility(View.GONE);
            request_type = "Request a call back";
            city_edt.setEnabled(false);
            try {
                UtilCommon.logFireBaseEvents(this, pref, "request_call_back", subScriptSubjects,smaTitle,  worksheetServiceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (country_code.contains("62") && country_code.equalsIgnoreCase("62")){
            imgViewLogoBanner.setImageResource(R.drawable.call_back_new);
            txt_heading.setText(Html.fromHtml(heading_text_call_back));
            txt_request_type.setText(Constants.request_call_back);
            name_layout1.setVisibility(View.GONE);
            is_home_demo = false;
            dob_.setVisibility(View.GONE);
            email_layout1.setVisibility(View.GONE);
            request_type = "Request a call back";
            city_edt.setEnabled(false);
            try {
                UtilCommon.logFireBaseEvents(this, pref, "request_call_back", subScriptSubjects,smaTitle,  worksheetServiceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            imgViewLogoBanner.setImageResource(R.drawable.call_back_new);
            txt_heading.setText(Html.fromHtml(heading_text_call_back));
            txt_request_type.setText(Constants.request_call_back);
            name_layout1.setVisibility(View.GONE);
            is_home_demo = false;
            dob_.setVisibility(View.GONE);
            email_layout1.setVisibility(View.GONE);
            request_type = "Request a call back";
            city_edt.setEnabled(true);
            city_edt.setText("");
            try {
                UtilCommon.logFireBaseEvents(this, pref, "request_call_back", subScriptSubjects, smaTitle, worksheetServiceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run after ButterKnife.bind, since it passes the bound views with a numeric style index
     * to GenericFontManager.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(this,txt_request_type,2);
        GenericFontManager.setFontFamily(this,txt_heading,3);
        GenericFontManager.setFontFamily(this,btn_submit,2);
        GenericFontManager.setFontFamily(this,city_edt,3);
        GenericFontManager.setFontFamily(this,date_mobile,3);
    }

    /**
     * Builds a fallback address only when the stored ADDRESS is empty or under 10 characters;
     * otherwise address_edt keeps the empty text set in IntView.
     */
    private void createCommaSeperatedAddress() {
        if(pref.getString(PPUConstants.ADDRESS,"").isEmpty() || pref.getString(PPUConstants.ADDRESS,"").length() < 10) {
            // Parts are added in area, city, state, country order, skipping any that are empty or
            // the text "null"; e.g. area "A1", empty city, state "S1" and country "C1" give "A1,
            // S1, C1". If every part is skipped, the field is set to an empty string.
            final List<String> addressComponents = new ArrayList<>();
            if (!pref.getString(PPUConstants.USER_AREA, "").isEmpty() && !pref.getString(PPUConstants.USER_AREA, "").equalsIgnoreCase("null")) {
                addressComponents.add(pref.getString(PPUConstants.USER_AREA, ""));
            }
            if (!pref.getString(PPUConstants.USER_CITY, "").isEmpty() && !pref.getString(PPUConstants.USER_CITY, "").equalsIgnoreCase("null")) {
                addressComponents.add(pref.getString(PPUConstants.USER_CITY, ""));
            }
            if (!pref.getString(PPUConstants.USER_STATE, "").isEmpty() && !pref.getString(PPUConstants.USER_STATE, "").equalsIgnoreCase("null")) {
                addressComponents.add(pref.getString(PPUConstants.USER_STATE, ""));
            }
            if (!pref.getString(PPUConstants.COUNTRY, "").isEmpty() && !pref.getString(PPUConstants.COUNTRY, "").equalsIgnoreCase("null")) {
                addressComponents.add(pref.getString(PPUConstants.COUNTRY, ""));
            }

            String comman_separated_string = TextUtils.join(", ", addressComponents);
            LogEm.e("comma_separated_string", comman_separated_string);
            address_edt.setText(comman_separated_string);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bck_img_btn_back:
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.btn_submit:
                // Nothing is sent unless validation passes; isValidCheck has already shown the
                // reason when it fails.
                if(isValidCheck()){
                    // Sends the current field texts, the stored USERID, request_type, country_code
                    // and the static country_short_name. The activity is passed both as context
                    // and as the ResultCallback, and the two empty strings fill fixed positions in
                    // the call.
                    mApiInteractor.performeBackgroundTask(this,name_edt.getText().toString(),date_mobile.getText().toString(),address_edt.getText().toString(),area_edt.getText().toString(),city_edt.getText().toString(),dob_edt.getText().toString(),pref.getString(PPUConstants.USERID,""),request_type,progress_bar,this,"","",country_code, PPUConstants.country_short_name);
                    // The lead event is logged right after the request starts, before any result
                    // arrives, and uses the call-back event name whenever request_type contains
                    // that phrase.
                    if (request_type.contains("Request a call back")){
                        LogEm.e("generate_lead_call","generate_lead_call");
                        UtilCommon.logFireBaseEvents(this, pref, "generate_lead_call", subScriptSubjects,smaTitle,  worksheetServiceId);
                    } else {
                        LogEm.e("generate_lead","generate_lead");
                        UtilCommon.logFireBaseEvents(this, pref, "generate_lead", subScriptSubjects,smaTitle,  worksheetServiceId);
                    }

                }
                break;
            case R.id.dob_edt:
                // Id 999 leads to onCreateDialog; as an Activity-managed dialog it is built on
                // first use and then reused, so its minimum and starting date come from that first
                // opening.
                showDialog(999);
                break;
        }
    }

    /**
     * Checks run in this order and stop at the first failure, which shows a snack in main_content:
     * city first, then address and demo date only when is_home_demo is true, then network access.
     * Only the city check moves focus.
     */
    private boolean isValidCheck() {
        if (city_edt.getText().toString().trim().length() <=0) {
            city_edt.requestFocus();
            Custom_Toast.showCustomAlertSnack(Constants.please_enter_your_city, _context, main_content);
            return false;
        } else if (is_home_demo && address_edt.getText().toString().trim().length() <=0) {
            Custom_Toast.showCustomAlertSnack(Constants.please_enter_your_address, _context, main_content);
            return false;
        } else if (is_home_demo && dob_edt.getText().toString().trim().length() <=0) {
            Custom_Toast.showCustomAlertSnack(Constants.please_select_demo_first, _context, main_content);
            return false;
        }
        else if (!(Check_Connection.checkingMyNetworkConncetion(_context))){
            Custom_Toast.showCustomAlertSnack(Constants.internetNotAvailable, _context, main_content);
            return false ;

        } else {
            return  true;
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the slide-out animation is applied to the exit.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // The earliest allowed date is the moment the dialog is built, so past days cannot be
        // picked; any other id returns null, which the framework treats as no dialog.
        if (id == 999) {
            Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DATE);
            DatePickerDialog dialog = new DatePickerDialog(this, myDateListener,
                    mYear, mMonth, mDay);
            dialog.getDatePicker().setMinDate(c.getTimeInMillis());
            return dialog;
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker arg0, int year, int month, int day) {
            // DatePicker months are 0-based, so 1 is added before formatting; January arrives as 0
            // and is shown as 01.
            showDate(year, month+1, day);
        }
    };

    /**
     * Writes year-month-day with month and day padded to two digits; month 3 and day 9 become 03
     * and 09.
     */
    private void showDate(int year, int month, int day) {

        String monthString = String.valueOf(month);
        if (monthString.length() == 1) {
            monthString = "0" + monthString;
        }
        String dayString = String.valueOf(day);
        if (dayString.length() == 1) {
            dayString = "0" + dayString;
        }
        dob_edt.setText(new StringBuilder().append(year).append("-")
                .append(monthString).append("-").append(dayString));
    }

    @Override
    public void onSuccess(String message) {
        // Passes the server message and the current is_home_demo value to Dialog_SucessHomeDemo
        // after ApiInteractor reports success.
        boolean is_home_demo_printable = is_home_demo;
        new Dialog_SucessHomeDemo(Activity_HomeDemo.this,message,is_home_demo_printable);
    }

    @Override
    public void onError(String message) {
        // Shows the error as a snack in main_content; the form keeps its input so the user can
        // submit again.
        Custom_Toast.showCustomAlertSnack(message, _context, main_content);
    }

    @Override
    public void showSessionView() {
        // Shows the non-cancelable session dialog only when sessions are enabled and the shared
        // static flag says it has not been shown. The flag is set before showing, so later calls
        // do nothing while it stays true.
        if ( PPUConstants.SESSION_ENABLED ) {
            if ( ! PPUConstants.SESSION_POP_UP_SHOWN ) {
                PPUConstants.SESSION_POP_UP_SHOWN = true;
                final SessionFragment sessionFragment = new SessionFragment();
                sessionFragment.setCancelable(false);
                FragmentManager fragmentManager = getSupportFragmentManager();
                sessionFragment.show(fragmentManager, sessionFragment.getTag());
            }
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so each return to the screen logs the screen and content events
        // again and re-initialises Amplitude with the stored USERID; it relies on pref, which
        // IntView sets during onCreate.
        super.onResume();
        UtilCommon.logFireBaseEvents(this, pref, "request_home_demo", subScriptSubjects,smaTitle,  worksheetServiceId);
        Bundle bundle = new Bundle();
        bundle.putString("item_name", "Request a free home demo");
        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
        GlobalAppClass.getFirebaseAnalytics().logEvent("select_content", bundle);
        GlobalAppClass.getInstance().trackScreenView("Request a free home demo");
        Amplitude.getInstance().initialize(this, PPUConstants.amplitute_key);
        Amplitude.getInstance().enableForegroundTracking(getApplication()).trackSessionEvents(true);
        Amplitude.getInstance().setLogLevel(Log.VERBOSE);
        Amplitude.getInstance().setUserId(pref.getString(PPUConstants.USERID, ""));
    }
}
