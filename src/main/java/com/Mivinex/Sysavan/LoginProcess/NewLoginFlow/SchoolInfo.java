/*
 * Drives the school step of a three-step sign-up: the user picks a board language, then a board,
 * then a class, may answer an exam question, and picks a school before moving on to ParentInfo.
 * Languages, with their boards and classes, come from a local license database in getDataFrom.
 * getBoardClass and setpagerData turn the chosen language's boards into adapter models, and
 * setClassData and setClassName fill the class list and the labels. Choosing a language starts a
 * chain of AsyncTasks that downloads the language file, stores it, posts the code to the server,
 * writes it to internal storage and re-applies the labels. Selection state lives in static
 * PPUConstants fields and SharedPreferences, so setPrevious can rebuild the screen in onCreate or
 * onNewIntent.
 */
package com.Mivinex.Sysavan.LoginProcess.NewLoginFlow;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.LoginProcess.School_info_Listener;
import com.Mivinex.Sysavan.LoginProcess.adapter.Adapter_SelectBoard;
import com.Mivinex.Sysavan.LoginProcess.adapter.Adapter_SelectLanguage;
import com.Mivinex.Sysavan.LoginProcess.adapter.Adapter_icse_new;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.MyProfile.SchoolSelectionActivity;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.india_new_jan_2019.chnagelanguage.BoardsClassDetailMaster;
import com.Mivinex.india_new_jan_2019.chnagelanguage.ClassesMaster;
import com.Mivinex.india_new_jan_2019.chnagelanguage.LanguageMasterBean;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.InternetConnectivityDialog;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.Util;
import com.kofigyan.stateprogressbar.StateProgressBar;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the four dropdown rows (see onClick) and as the
 * School_info_Listener passed to the adapters, whose arrow callbacks reset the dropdown icons.
 */
public class SchoolInfo extends FragmentActivity implements View.OnClickListener, School_info_Listener {
    //region Variable Declaration..........
    StateProgressBar stateProgressBar;
    TextView txt_header, tvLoginHeader, tv_msg, tvSelectBoradClass, tv_select_course, tv_select_coursemsg2;
    ImageView iv_drop_down_subject_wise, iv_drop_down_board_wise, iv_drop_down_class_wise;
    TextView tv_board_Lang_text, tv_board_text, tv_class_text;
    RecyclerView rv_language, rv_board, rv_class;
    RadioGroup radiogroup;
    RadioButton jee_radiobtn, neet_radiobtn;
    RelativeLayout rel_changeLanguage, rel_exam_sel, rl_board_language_wise, rl_select_boardwise, rl_board_class_wise, rl_school_name;
    TextView school_edt;
    Button login_with_otp_signup_btn;
    LinearLayout lin_step1, lin_step2, lin_step3;
    private RadioButton radioButton;
    /**
     * Index of the checked radio button inside radiogroup, set by the change listener; only
     * indexes 0 and 1 lead to findStudentChoice.
     */
    int pos = -1;
    View view_test;
    RippleView rippleView;
    private boolean isContinueClickable = false;
    /**
     * Sign-up details from the earlier step, filled by getDataFrom from the launching intent and
     * copied into the intent that starts ParentInfo.
     */
    String age = "";
    String name_back = "";
    String email_id = "";
    String mobile_nu = "";
    String other_area = "";
    String txtSAMobile_Number = "";
    String city_id = "";
    String city_name;
    String city_area;
    String city_area_id;
    String countryCode;
    int countryId;
    String countryShortCode;
    String country_name;
    String state_name;
    String country_short_name;
    String formatted_address;
    int geo_city_not_verified;
    /**
     * Language list adapter, rebuilt by setAdapter with the index of the current
     * PPUConstants.langCode marked as selected.
     */
    Adapter_SelectLanguage adapter;
    /**
     * Board list adapter, rebuilt by setBoardClass each time getBoardClass produces a non-empty
     * board list.
     */
    Adapter_SelectBoard adapter_board;
    String flag = "";
    /**
     * Path, name and code of the chosen language, set together by activateButton and then read by
     * parseJsonLanugate and SyncDataToServer.
     */
    private String languageFilePath = "";
    private String languageName = "";
    /**
     * Boards of the language whose code matches PPUConstants.langCode; getBoardClass replaces it
     * only when a match is found, otherwise the previous list stays.
     */
    private List<BoardsClassDetailMaster> boardsClassDetails;
    /**
     * Board models built by setpagerData; each entry carries its own class list, which
     * setClassData reads by board index.
     */
    ArrayList<Model_FetchBoardData> list_data = null;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor edit;
    /**
     * Texts for the three progress-bar states; setValueFromConst builds the same array again so
     * that freshly parsed texts appear.
     */
    String[] descriptionData = {Constants.personalDetails, Constants.schoolDetails, Constants.parentDetails};
    private String boardName;
    private String classId;
    SharedPreferences pref;
    /**
     * Board id passed to every Adapter_icse_new and sent by UpdateLanguageCodeOnServer; no code in
     * this class assigns it after this line.
     */
    String boardId = "0";
    /**
     * Languages loaded in getDataFrom; stays null if the database call fails, and onCreate then
     * skips building the language and board lists.
     */
    private ArrayList<LanguageMasterBean> languageMasterBeans;
    private LicenseDbManager licenseDbManager;
    private String languageCode = "";
    private Dialog dialog_progress;
    private AlertDialog internetPopup;
    /**
     * The four divider views are looked up only on phones, so every use below sits behind a
     * !Device_info.isTablet check.
     */
    private View viewBoard;
    private View viewClass;
    private View viewBoardLanguage;
    private View viewSchool;
    /**
     * Coordinates from the launching intent, defaulting to 0.0, passed on to ParentInfo as
     * "latitude" and "longitude".
     */
    double lat, lng;
//end......

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            // Orientation and screen-capture handling are applied before the layout is inflated.
            Util.setOrientation(this);
            new PreventScreenCapture(this);
            setContentView(R.layout.frag_school_info);
            setStatusBarGradiant(this);
            // setViewId must run before anything else that touches views; the listeners and label
            // updates below depend on the fields it fills.
            setViewId();
            // Besides the intent extras, this loads languageMasterBeans, which the check after the
            // try block needs.
            getDataFrom();//get all data put by user
            edit = SharedPrefrences.setPreferences(this);
            // Static handle to this activity; onDestroy clears it only while it still points to
            // this instance, so a newer instance keeps its own handle.
            PPUConstants.schoolInfo = SchoolInfo.this;
            setFont();
            // Opens school selection with request code 2; onActivityResult reads the "MESSAGE"
            // extra for that code into school_edt.
            school_edt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SchoolInfo.this, SchoolSelectionActivity.class);//intent use for get all school listed data
                    intent.putExtra("profile_selection", "102");
                    startActivityForResult(intent, 2);
                }
            });
            // The button starts fully transparent so that the alpha animation in AnimateView fades
            // it in over 1000 ms.
            login_with_otp_signup_btn.setAlpha(0.0f);
            AnimateView(login_with_otp_signup_btn, 1000);
            lin_step1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Step one opens again only in the A/B mode "1"; in any other mode, tapping it
                    // does nothing.
                    if (PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("1")) {
                        PPUConstants.LOGINTYPE = "Signup";
                        PPUConstants.step_1 = "1";
                        Intent otp = new Intent(SchoolInfo.this, Sign_in_new_main.class);
                        otp.putExtra("open_olimpiad", false);
                        otp.putExtra("open_olimpiad", false);
                        // SINGLE_TOP with CLEAR_TOP brings an existing sign-in instance to the
                        // front and drops the activities above it instead of stacking a new copy.
                        otp.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(otp);
                    }
                }
            });
            lin_step2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            lin_step3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // step_2 becomes "2" only once gotonextlevel or UpdateLanguageCodeOnServer has
                    // passed this step, so step three cannot be reached directly the first time.
                    if (PPUConstants.step_2.equalsIgnoreCase("2")) {
                        PPUConstants.complete_step = "2";
                        Intent otp = new Intent(SchoolInfo.this, ParentInfo.class);
                        otp.putExtra("open_olimpiad", false);
                        otp.putExtra("age", age);
                        otp.putExtra("city_val", geo_city_not_verified);
                        otp.putExtra("name", name_back);
                        otp.putExtra("mobile", mobile_nu);
                        otp.putExtra("city_name", city_name);
                        otp.putExtra("city_id", city_id);
                        otp.putExtra("city_area", city_area);
                        otp.putExtra("city_area_id", city_area_id);
                        otp.putExtra("countryCode", countryCode);
                        otp.putExtra("countryId", countryId);
                        otp.putExtra("txtSAMobile_Number", txtSAMobile_Number);
                        otp.putExtra("countryShortCode", countryShortCode);
                        otp.putExtra("other_area", other_area);
                        otp.putExtra("city_area", city_area);
                        otp.putExtra("country_name", country_name);
                        otp.putExtra("state_name", state_name);
                        otp.putExtra("country_short_name", country_short_name);
                        otp.putExtra("formatted_address", formatted_address);
                        otp.putExtra("latitude", lat);
                        otp.putExtra("flag", flag);
                        otp.putExtra("longitude", lng);
                        otp.putExtra("postal_code", flag);
                        otp.putExtra("place_id", lng);
                        otp.putExtra("school_name", school_edt.getText().toString());
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        otp.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(otp);
                    } else {
                        Toast.makeText(SchoolInfo.this, Constants.complete_previous_step, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This listener is registered outside the try block, so it still runs if an exception
        // happens earlier; it turns the tapped radio label into PPUConstants.stud_choice.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // indexOfChild returns the button's position in the group, 0 for the first and 1
                // for the second; any other value leaves stud_choice as it is.
                pos = radiogroup.indexOfChild(findViewById(i));
                radioButton = findViewById(i);
                switch (pos) {
                    case 0:
                        findStudentChoice(String.valueOf(radioButton.getText()));

                        break;
                    case 1:
                        findStudentChoice(String.valueOf(radioButton.getText()));
                        break;
                }
            }
        });
        // The language and board lists are built only when the database returned at least one
        // language.
        if (languageMasterBeans != null && languageMasterBeans.size() > 0) {
            setAdapter();
            getBoardClass();
        }
        // A non-empty Board_name means a selection already exists from an earlier pass, so all
        // labels are restored; otherwise only the language prompt is shown.
        if (!PPUConstants.Board_name.equalsIgnoreCase("")) {
            setValueFromConst();
        } else {
            String lngText = "<font color=#000000>" + PPUConstants.select_board_lang + "</font> <font color=#F5984E>*</font>";
            tv_board_Lang_text.setText(Html.fromHtml(lngText));
        }
    }

    /**
     * Turns the radio label into stud_choice, but only for the boards "CBSE" and "ICSE". For
     * classes VIII to X, "Yes" gives "1" and any other label gives "0"; for XI and XII, the label
     * text itself is stored, e.g. "NEET". For other boards or classes, stud_choice is left
     * unchanged.
     */
    private void findStudentChoice(String s) {
        if (((PPUConstants.Board_name.equalsIgnoreCase("CBSE") || (PPUConstants.Board_name.equalsIgnoreCase("ICSE"))))) {
            if (PPUConstants.class_name.equalsIgnoreCase("VIII") || PPUConstants.class_name.equalsIgnoreCase("IX") || PPUConstants.class_name.equalsIgnoreCase("X")) {
                if (s.equalsIgnoreCase("Yes")) {
                    PPUConstants.stud_choice = "1";
                } else {
                    PPUConstants.stud_choice = "0";
                }
            } else if (PPUConstants.class_name.equalsIgnoreCase("XI") || PPUConstants.class_name.equalsIgnoreCase("XII")) {
                PPUConstants.stud_choice = s;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is non-null; a cancelled pick with no intent
        // leaves the school field untouched.
        if (data != null) {
            switch (requestCode) {
                case 2:
                    // For request code 2, the picked school name arrives in the "MESSAGE" extra
                    // and is also kept in PPUConstants.school_name for the later steps.
                    String returnValue = data.getStringExtra("MESSAGE");

                    if (school_edt != null) {
                        school_edt.setText(returnValue);
                        PPUConstants.school_name = returnValue;
                    }
                    break;
            }
        }

    }

    public void setStatusBarGradiant(Activity activity) {
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.arc_orange_left));
        }
    }

    /**
     * Copies the earlier step's details from the intent into fields, then opens the license
     * database and loads the language list. Missing string extras become null; the int and double
     * extras fall back to the defaults given.
     */
    private void getDataFrom() {
        age = getIntent().getStringExtra("age");
        geo_city_not_verified = getIntent().getIntExtra("city_val", 0);
        name_back = getIntent().getStringExtra("name");
        mobile_nu = getIntent().getStringExtra("mobile");
        city_name = getIntent().getStringExtra("city_name");
        city_id = getIntent().getStringExtra("city_id");
        city_area = getIntent().getStringExtra("city_area");
        city_area_id = getIntent().getStringExtra("city_area_id");
        countryCode = getIntent().getStringExtra("countryCode");
        // The default is the field's current value, which is 0 on a fresh instance.
        countryId = getIntent().getIntExtra("countryId", countryId);
        txtSAMobile_Number = getIntent().getStringExtra("txtSAMobile_Number");
        countryShortCode = getIntent().getStringExtra("countryShortCode");
        other_area = getIntent().getStringExtra("other_area");
        city_area = getIntent().getStringExtra("city_area");
        country_name = getIntent().getStringExtra("country_name");
        state_name = getIntent().getStringExtra("state_name");
        country_short_name = getIntent().getStringExtra("country_short_name");
        formatted_address = getIntent().getStringExtra("formatted_address");
        lat = getIntent().getDoubleExtra("latitude", 0.00);
        lng = getIntent().getDoubleExtra("longitude", 0.00);
        flag = getIntent().getStringExtra("flag");
        // A database failure is only printed, leaving languageMasterBeans null so that onCreate
        // skips the list setup.
        try {
            licenseDbManager = new LicenseDbManager(this);
            licenseDbManager.openDatabase();
            languageMasterBeans = licenseDbManager.getLanguageInfo();
            if (languageMasterBeans != null && languageMasterBeans.size() > 0) {
                Log.e("EM", "::::::::::Total Size:::::::" + languageMasterBeans.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int languagePosition = 0;

    /**
     * Finds the language matching PPUConstants.langCode, takes its board list (an empty list if it
     * has none), then rebuilds the board models. For example, with codes ["01","02","03"] and
     * langCode "03", languagePosition becomes 2 and boardsClassDetails comes from entry 2.
     */
    private void getBoardClass() {
        // This first loop runs without a null check, so callers must ensure languageMasterBeans is
        // non-null, as onCreate does before calling setAdapter and getBoardClass.
        for (int p = 0; p < languageMasterBeans.size(); p++) {
            String languageCode = languageMasterBeans.get(p).getLanguage_code();
            if (PPUConstants.langCode.equalsIgnoreCase(languageCode)) {
                languagePosition = p;
                break;
            }
        }
        if (languageMasterBeans != null && languageMasterBeans.size() > 0) {
            for (int i = 0; i < languageMasterBeans.size(); i++) {
                if (languageMasterBeans.get(i).getLanguage_code().equalsIgnoreCase(PPUConstants.langCode)) {
                    boardsClassDetails = languageMasterBeans.get(i).getBoardsClassDetail();
                    if (boardsClassDetails == null) {
                        boardsClassDetails = new ArrayList<>();
                    }
                    break;
                }

            }
        }
        // Runs even when no language matched; setpagerData then works on whatever
        // boardsClassDetails already holds.
        setpagerData();
    }

    /**
     * Flattens each board into a Model_FetchBoardData whose class list is a Model_classData per
     * class. Every class also carries its board's title and id, which onNextClick later saves as
     * the selected board.
     */
    private void setpagerData() {
        list_data = new ArrayList<>();
        if (boardsClassDetails == null) {
            boardsClassDetails = new ArrayList<>();
        }
        for (int a = 0; a < boardsClassDetails.size(); a++) {
            Model_FetchBoardData fetchBoardData = new Model_FetchBoardData();
            // Board id and item id both take the board's getId value as a string.
            fetchBoardData.setBoard_id(String.valueOf(boardsClassDetails.get(a).getId()));
            fetchBoardData.setTitle(String.valueOf(boardsClassDetails.get(a).getTitle()));
            fetchBoardData.setId(String.valueOf(boardsClassDetails.get(a).getId()));
            List<ClassesMaster> allClasses = boardsClassDetails.get(a).getAllClasses();
            ArrayList<Model_classData> allClassArayList = new ArrayList<>();
            for (int b = 0; b < allClasses.size(); b++) {
                Model_classData classData = new Model_classData();
                classData.setRack_id(String.valueOf(allClasses.get(b).getRackId()));
                classData.setRack_name(String.valueOf(allClasses.get(b).getRackName()));
                classData.setRack_type_id(String.valueOf(allClasses.get(b).getRackTypeId()));
                // Copying the board name and id into each class lets onNextClick save the board
                // from the chosen class alone.
                classData.setBoardNameData(String.valueOf(boardsClassDetails.get(a).getTitle()));
                classData.setBoardIdData(String.valueOf(boardsClassDetails.get(a).getId()));
                classData.setId(String.valueOf(boardsClassDetails.get(a).getId()));
                classData.setEnable(String.valueOf(allClasses.get(b).getEnable()));
                allClassArayList.add(classData);
            }
            fetchBoardData.setList(allClassArayList);
            list_data.add(fetchBoardData);
        }
        // With no boards, the board adapter is not rebuilt, so the previous board list stays on
        // screen.
        if (list_data != null && list_data.size() > 0) {
            setBoardClass();
        }
    }
    /**
     * Shows the board list. If no class list is loaded yet, it preloads the first board's classes
     * with an empty board name, so the header labels stay unchanged.
     */
    private void setBoardClass() {
        rv_board.setNestedScrollingEnabled(false);
        rv_board.setLayoutManager(new LinearLayoutManager(SchoolInfo.this, LinearLayoutManager.VERTICAL, false));
        rv_board.setItemAnimator(new DefaultItemAnimator());
        adapter_board = new Adapter_SelectBoard(SchoolInfo.this, list_data, SchoolInfo.this);
        rv_board.setAdapter(adapter_board);
        rv_board.invalidate();
        // list_class is cleared by setLaguage and setboardClass, so after a language change this
        // always preloads board 0.
        if (PPUConstants.list_class.size() <= 0) {
            setClassData(0, "");

        }
        // The board index returns to 0 whenever the board adapter is rebuilt.
        boardPosition = 0;
    }

    /**
     * Loads the class list of board pos into the shared PPUConstants.list_class, finds the stored
     * class id in it, and builds the class adapter. A non-empty boardName also means the user has
     * just picked a board, so the labels are updated and the later choices are cleared.
     */
    private void setClassData(int pos, String boardName) {
        pref = SharedPrefrences.getPreferences(SchoolInfo.this);
        // Reads the class id saved by onNextClick; setboardClass clears it only after this call,
        // so the match uses the previous selection.
        classIdnew = pref.getString(PPUConstants.USER_CLASS_ID, "");
        ArrayList<Model_classData> classDataArrayList = new ArrayList<>();
        // pos must be a valid index into list_data; setBoardClass passes 0, and setboardClass
        // passes the tapped board's index.
        classDataArrayList = list_data.get(pos).getList();
        PPUConstants.list_class = classDataArrayList;
        try {
            if (PPUConstants.list_class != null) {
                if (PPUConstants.list_class.size() > 0) {
                    // Example: with a stored id "12" and rack ids ["10","11","12"], classPosition
                    // becomes 2. With no match, classPosition and selectedclassPosition keep their
                    // earlier values, which start at 1999990 and false.
                    for (int s = 0; s < PPUConstants.list_class.size(); s++) {
                        String classId = PPUConstants.list_class.get(s).getRack_id();
                        if (classId.equalsIgnoreCase(classIdnew)) {
                            classPosition = s;
                            selectedclassPosition = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        {
            rv_class.setHasFixedSize(true);
            rv_class.setLayoutManager(new LinearLayoutManager(SchoolInfo.this, LinearLayoutManager.VERTICAL, false));
            rv_class.setNestedScrollingEnabled(false);
            if (classDataArrayList != null && classDataArrayList.size() > 0) {
                // The adapter receives the continue button and this activity as listener, along
                // with the matched position and the flag.
                Adapter_icse_new adapter_icse1 = new Adapter_icse_new(SchoolInfo.this, classDataArrayList, boardId, login_with_otp_signup_btn, classPosition, selectedclassPosition, SchoolInfo.this);
                rv_class.setAdapter(adapter_icse1);
                adapter_icse1.notifyDataSetChanged();
            }
           if (!pref.getString(PPUConstants.USER_CLASS_NAME, "").equalsIgnoreCase(""))
                login_with_otp_signup_btn.setBackground(getResources().getDrawable(R.drawable.rectangular_gradient_disable));
           else
                login_with_otp_signup_btn.setBackground(getResources().getDrawable(R.drawable.rectangular_gradient_disable));

            // An empty boardName (the preload from setBoardClass) skips this block, so the board
            // label and class row stay as they were.
            if (!boardName.equalsIgnoreCase("")) {
                String lngText = "<font color=#000000>" + boardName + "</font> <font color=#F5984E>*</font>";
                tv_board_text.setText(Html.fromHtml(lngText));
                // Picking a board reveals the class row with a plain class prompt and collapses
                // both lists until the user opens one again.
                rl_board_class_wise.setVisibility(View.VISIBLE);
                String classlngText = "<font color=#000000>" + PPUConstants.class_select + "</font> <font color=#F5984E>*</font>";
                tv_class_text.setText(Html.fromHtml(classlngText));
                rv_class.setVisibility(View.GONE);
                rv_board.setVisibility(View.GONE);

                rl_school_name.setVisibility(View.GONE);
                if (!Device_info.isTablet(SchoolInfo.this)) {
                    viewClass.setVisibility(View.VISIBLE);
                }
                // A new board invalidates the earlier class and school choice.
                PPUConstants.class_name = "";
                PPUConstants.school_name = "";
            }
        }
    }

    /**
     * Builds the language list with the current language marked, then keeps it collapsed until the
     * user taps the language row or rel_changeLanguage. languagePosition is updated here as well
     * as in getBoardClass.
     */
    private void setAdapter() {
        // -1 when the current language code is not in the list
        int selectedPosition = -1;
        for (int i = 0; i < languageMasterBeans.size(); i++) {
            String languageCode = languageMasterBeans.get(i).getLanguage_code();
            if (PPUConstants.langCode.equalsIgnoreCase(languageCode)) {
                languagePosition = i;
                selectedPosition = i;
                break;
            }
        }
        rv_language.setNestedScrollingEnabled(false);
        rv_language.setLayoutManager(new LinearLayoutManager(SchoolInfo.this, LinearLayoutManager.VERTICAL, false));
        rv_language.setItemAnimator(new DefaultItemAnimator());
        adapter = new Adapter_SelectLanguage(SchoolInfo.this, languageMasterBeans, selectedPosition, SchoolInfo.this);
        rv_language.setAdapter(adapter);
        rv_language.invalidate();
        rv_language.setVisibility(View.GONE);
    }

    /*
     * This method use for set text font family.
     * */
    private void setFont() {
        // Header texts pass style 1 to GenericFontManager; the school field, button and row labels
        // pass 3.
        GenericFontManager.setFontFamily(SchoolInfo.this, tvLoginHeader, 1);
        GenericFontManager.setFontFamily(SchoolInfo.this, tv_msg, 1);
        GenericFontManager.setFontFamily(SchoolInfo.this, tvSelectBoradClass, 1);
        GenericFontManager.setFontFamily(SchoolInfo.this, school_edt, 3);
        GenericFontManager.setFontFamily(SchoolInfo.this, login_with_otp_signup_btn, 3);
        GenericFontManager.setFontFamily(SchoolInfo.this, tv_board_Lang_text, 3);
        GenericFontManager.setFontFamily(SchoolInfo.this, tv_board_text, 3);
        GenericFontManager.setFontFamily(SchoolInfo.this, tv_class_text, 3);
    }

    /*
     * This method use for set find the view id from xml layout.
     * */
    private void setViewId() {
        // Looks up every view and sets the first visible state: only the language row is shown,
        // while the board, class and school rows and all three lists start hidden. setLaguage,
        // setClassData, setClassName and setPrevious reveal them step by step.
        lin_step1 = findViewById(R.id.lin_step1);
        lin_step2 = findViewById(R.id.lin_step2);
        lin_step3 = findViewById(R.id.lin_step3);
        rippleView = findViewById(R.id.more);
        tv_select_course = findViewById(R.id.tv_select_course);
        tv_select_coursemsg2 = findViewById(R.id.tv_select_coursemsg2);
        rel_exam_sel = findViewById(R.id.rel_exam_sel);
        radiogroup = findViewById(R.id.radiogroup);
        jee_radiobtn = findViewById(R.id.jee_radiobtn);
        neet_radiobtn = findViewById(R.id.neet_radiobtn);
        tv_board_Lang_text = findViewById(R.id.tv_board_Lang_text);
        tv_board_text = findViewById(R.id.tv_board_text);
        tv_class_text = findViewById(R.id.tv_class_text);
        // These dividers exist only in the phone layout; on tablets the fields stay null, which is
        // why each use below checks isTablet.
        if (!Device_info.isTablet(SchoolInfo.this)) {
            viewBoard = findViewById(R.id.viewBoard);
            viewClass = findViewById(R.id.viewClass);
            viewBoardLanguage = findViewById(R.id.viewBoardLanguage);
            viewSchool = findViewById(R.id.viewSchool);

        }

        iv_drop_down_subject_wise = findViewById(R.id.iv_drop_down_subject_wise);
        iv_drop_down_board_wise = findViewById(R.id.iv_drop_down_board_wise);
        iv_drop_down_class_wise = findViewById(R.id.iv_drop_down_class_wise);
        rl_board_language_wise = findViewById(R.id.rl_board_language_wise);
        rl_board_language_wise.setOnClickListener(SchoolInfo.this);
        rl_select_boardwise = findViewById(R.id.rl_select_boardwise);
        // Hidden until setLaguage or setPrevious shows it after a language is chosen.
        rl_select_boardwise.setVisibility(View.GONE);
        if (!Device_info.isTablet(SchoolInfo.this)) {
            viewBoard.setVisibility(View.GONE);
        }
        rl_select_boardwise.setOnClickListener(SchoolInfo.this);
        rl_board_class_wise = findViewById(R.id.rl_board_class_wise);
        rl_board_class_wise.setVisibility(View.GONE);
        if (!Device_info.isTablet(SchoolInfo.this)) {
            viewClass.setVisibility(View.GONE);
        }
        rl_board_class_wise.setOnClickListener(SchoolInfo.this);
        rl_school_name = findViewById(R.id.rl_school_name);
        rl_school_name.setVisibility(View.GONE);
        if (!Device_info.isTablet(SchoolInfo.this)) {
            viewSchool.setVisibility(View.GONE);
        }
        rl_school_name.setOnClickListener(SchoolInfo.this);

        stateProgressBar = (StateProgressBar) findViewById(R.id.stepview);
        stateProgressBar.setStateDescriptionData(descriptionData);
        txt_header = findViewById(R.id.txt_header);
        // Both typefaces load from a "font/<name>.ttf" path built from the font_regular string
        // resource.
        stateProgressBar.setStateDescriptionTypeface("font/" + getResources().getString(R.string.font_regular) + ".ttf");
        stateProgressBar.setStateNumberTypeface("font/" + getResources().getString(R.string.font_regular) + ".ttf");

        // This first size is overwritten at once by the tablet or phone branch below.
        stateProgressBar.setStateSize(35);
        if (Device_info.isTablet(SchoolInfo.this)) {
            stateProgressBar.setStateSize(50);
            stateProgressBar.setStateDescriptionSize(18);
        } else {
            stateProgressBar.setStateSize(40);
            stateProgressBar.setStateDescriptionSize(12);
        }
        stateProgressBar.setDescriptionTopSpaceIncrementer(20);
        view_test = findViewById(R.id.view_test);
        tvLoginHeader = findViewById(R.id.tvLoginHeader);
        rel_changeLanguage = findViewById(R.id.rel_changeLanguage);
        rv_board = findViewById(R.id.rv_board);
        rv_board.setVisibility(View.GONE);
        tvSelectBoradClass = findViewById(R.id.tvSelectBoradClass);
        rv_class = findViewById(R.id.rv_class);
        rv_class.setVisibility(View.GONE);
        rv_language = findViewById(R.id.rv_language);
        rv_language.setVisibility(View.GONE);
        school_edt = findViewById(R.id.school_edt);
        login_with_otp_signup_btn = findViewById(R.id.login_with_otp_signup_btn);
        tv_msg = findViewById(R.id.tv_msg);
        school_edt.setHint(Constants.school_profile);

        // Toggles the language list together with view_test, so both are always shown or hidden
        // together from this control.
        rel_changeLanguage.setOnClickListener(view -> {
            if (rv_language.getVisibility() == View.VISIBLE) {
                rv_language.setVisibility(View.GONE);
                view_test.setVisibility(View.GONE);
            } else {
                view_test.setVisibility(View.VISIBLE);
                rv_language.setVisibility(View.VISIBLE);
            }
        });
        txt_header.setText(Constants.create_account);
        // Html.fromHtml renders the label in black followed by an orange asterisk; the same
        // pattern marks every required row on this screen.
        String lngText = "<font color=#000000>" + Constants.selectBoardclass + "</font> <font color=#F5984E>*</font>";
        tvSelectBoradClass.setText(Html.fromHtml(lngText));
        tv_msg.setText(Constants.change_language_other_board);
        login_with_otp_signup_btn.setText(Constants.txt_continue);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still points here, so destroying an older instance
        // cannot wipe a newer one's reference.
        if (PPUConstants.schoolInfo == SchoolInfo.this) {
            PPUConstants.schoolInfo = null;
        }
        super.onDestroy();
    }

    /**
     * Handles a language choice. It clears the stored class and board, maps the name to a code
     * ("English" to "01", "Bengali" to "03", anything else to "02"), rebuilds the boards, resets
     * the labels, and starts the download chain for the matching language through activateButton.
     */
    public void setLaguage(String lngName) {
        // Clearing step_2 blocks step three again until a class is confirmed for the new language.
        PPUConstants.step_2 = "";
        PPUConstants.list_class = new ArrayList<>();
        // commit writes synchronously, so the SyncDataToServer request later in this chain reads
        // these empty board and class ids.
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(SchoolInfo.this);
        editor.putString(PPUConstants.USER_CLASS_ID, "");
        editor.putString(PPUConstants.USER_CLASS_NAME, "");
        editor.putString(PPUConstants.CLASS_POSITION, "");
        editor.putString(PPUConstants.USER_BOARD_ID, "");
        editor.putString(PPUConstants.USER_BOARD_NAME, "");
        editor.commit();
        rel_exam_sel.setVisibility(View.GONE);
        PPUConstants.lang_name = lngName;
        // The code must be set before getBoardClass, which selects the boards by
        // PPUConstants.langCode.
        if (lngName.equalsIgnoreCase("English")) {
            PPUConstants.langCode = "01";
            getBoardClass();
        } else if (lngName.equalsIgnoreCase("Bengali")) {
            PPUConstants.langCode = "03";
            getBoardClass();
        } else {
            PPUConstants.langCode = "02";
            getBoardClass();
        }
        // languageCode_new picks the label set below; parseJsonLanugate later overwrites it with
        // the database's code for the same language.
        PPUConstants.languageCode_new = PPUConstants.langCode;
        String lngText = "<font color=#000000>" + lngName + "</font> <font color=#F5984E>*</font>";
        tv_board_Lang_text.setText(Html.fromHtml(lngText));

        // With a non-empty name, only the board row stays visible, with its prompt, and the
        // earlier board, class and school are cleared.
        if (!lngName.equalsIgnoreCase("")) {
            rl_select_boardwise.setVisibility(View.VISIBLE);
            if (!Device_info.isTablet(SchoolInfo.this)) {
                viewBoard.setVisibility(View.VISIBLE);
            }
            rv_board.setVisibility(View.GONE);
            rv_class.setVisibility(View.GONE);

            rl_school_name.setVisibility(View.GONE);
            if (!Device_info.isTablet(SchoolInfo.this)) {
                viewSchool.setVisibility(View.GONE);
            }
            rl_board_class_wise.setVisibility(View.GONE);
            if (!Device_info.isTablet(SchoolInfo.this)) {
                viewClass.setVisibility(View.GONE);
            }
            tv_board_text.setText(PPUConstants.select_board);
            rv_language.setVisibility(View.GONE);
            PPUConstants.class_name = "";
            PPUConstants.Board_name = "";
            PPUConstants.school_name = "";
        }
        // The three prompt strings are chosen by code; setValueFromConst repeats the same mapping
        // when the screen is refreshed.
        if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
            PPUConstants.select_board = "Select Board";
            PPUConstants.select_board_lang = "Select Board Language";
            PPUConstants.class_select = "Class";
            tv_board_text.setText(PPUConstants.select_board);
            tv_class_text.setText(PPUConstants.class_select);
        } else if (PPUConstants.languageCode_new.equalsIgnoreCase("02")) {
            PPUConstants.select_board = "बोर्ड का चयन करें";
            PPUConstants.select_board_lang = "बोर्ड भाषा का चयन करें";
            PPUConstants.class_select = "कक्षा";
            tv_board_text.setText(PPUConstants.select_board);
            tv_class_text.setText(PPUConstants.class_select);
        } else {
            PPUConstants.select_board = "বোর্ড নির্বাচন করুন";
            PPUConstants.select_board_lang = "\u09cb\u09b0\u09cd\u09a1 \u09ad\u09be\u09b7\u09be \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c1\u09a8";
            PPUConstants.class_select = "ক্লাস";
            tv_board_text.setText(PPUConstants.select_board);
            tv_class_text.setText(PPUConstants.class_select);
        }

        // Only the first language whose code matches starts a download; if none matches, no task
        // runs and the labels stay as set above.
        if (languageMasterBeans != null && languageMasterBeans.size() > 0) {
            for (int i = 0; i < languageMasterBeans.size(); i++) {
                if (languageMasterBeans.get(i).getLanguage_code().equalsIgnoreCase(PPUConstants.langCode)) {
                    activateButton(languageMasterBeans.get(i).getLanguageFilePath(),
                            languageMasterBeans.get(i).getLanguageName(),
                            languageMasterBeans.get(i).getLanguage_code(), i);
                    break;
                }
            }

        }
    }

    private static final String LANGUAGE_FILE_NAME = "language_file_name_data";
    private static final String LANGUGAE_DATA = "language_data";

    /**
     * Keeps the language's path, name and code in fields for the tasks, then starts
     * parseJsonLanugate; the tasks read these fields, not parameters.
     */
    public void activateButton(String languageFilePath, String languageName, String languageCode, int position) {
        this.languageFilePath = languageFilePath;
        this.languageName = languageName;
        this.languageCode = languageCode;
        parseJsonLanugate task = new parseJsonLanugate();
        task.execute();

    }

    /**
     * First task in the language chain. It shows a progress dialog, fetches the language JSON from
     * languageFilePath on a background thread, and stores it in the language preferences. It then
     * hands the result to saveLanguage on the UI thread.
     */
    private class parseJsonLanugate extends AsyncTask<String, String, Void> {
        private String str_language_data = "";

        @Override
        protected void onPreExecute() {
            try {

                dialog_progress = Util.CustomIndoProgress(SchoolInfo.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Runs off the UI thread, so only preferences and static fields are touched here; the
            // views are updated later in onPostExecute.
            JsonParser jParser = new JsonParser(SchoolInfo.this);
            str_language_data = jParser.getJSONArrayFromUrl(languageFilePath);
            // commit makes the downloaded text and code durable before the task ends.
            SharedPreferences.Editor editor = SharedPrefrences.setLanguagePreferences(SchoolInfo.this);
            editor.putString("languageData", str_language_data);
            editor.putString("languageCode", languageCode);
            editor.commit();
            PPUConstants.languageCode_new = languageCode;
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                Util.hideProgressDialog(dialog_progress);
                // Hides the dialog before starting the next task, which shows its own dialog.
                saveLanguage(str_language_data, languageName, languageCode, languageFilePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(aVoid);
        }
    }

    private int boardPosition = 0;

    /**
     * Called when a board is picked: it clears the class list, loads that board's classes and
     * labels, records the board name, and clears the stored class and board.
     */
    public void setboardClass(int position, String boardName) {
        // Emptying list_class first makes setClassData fill it from the new board.
        PPUConstants.list_class = new ArrayList<>();
        setClassData(position, boardName);
        this.boardPosition = position;
        // Set after setClassData, so findStudentChoice and setClassName see the new board name
        // from here on.
        PPUConstants.Board_name = boardName;
        rel_exam_sel.setVisibility(View.GONE);
        // Cleared after setClassData has read USER_CLASS_ID, so the old class can still be
        // matched, while onNextClick must save it again before moving on.
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(SchoolInfo.this);
        editor.putString(PPUConstants.USER_CLASS_ID, "");
        editor.putString(PPUConstants.USER_CLASS_NAME, "");
        editor.putString(PPUConstants.CLASS_POSITION, "");
        editor.putString(PPUConstants.USER_BOARD_ID, "");
        editor.putString(PPUConstants.USER_BOARD_NAME, "");
        editor.commit();
    }

    /**
     * Moves to ParentInfo once several checks pass: the device is online, a class name is stored,
     * position is not 1999990, and the class label no longer shows the bare prompt. Any failing
     * check shows please_select_class; being offline shows the connectivity dialog instead.
     */
    public void gotonextlevel(int position) {
        if (InternetConnectionReceiver.isConnected()) {
            sharedPreferences = SharedPrefrences.getPreferences(SchoolInfo.this);
            // onNextClick commits USER_CLASS_NAME just before calling here, so this check passes
            // on that path.
            if (!sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, "").equalsIgnoreCase("")) {
                if (position != 1999990) {
                    // The bare prompt renders as, for example, "Class *" once the HTML tags are
                    // stripped, while a chosen class reads "Class -IX *", so only the bare prompt
                    // fails this check.
                    if (!tv_class_text.getText().toString().equalsIgnoreCase(PPUConstants.class_select + " *")) {
                        PPUConstants.complete_step = "2";
                        // step_2 "2" is what the step-three tap in onCreate checks before letting
                        // the user jump ahead.
                        PPUConstants.step_2 = "2";
                        Intent otp = new Intent(SchoolInfo.this, ParentInfo.class);
                        otp.putExtra("open_olimpiad", false);
                        otp.putExtra("age", age);
                        otp.putExtra("city_val", geo_city_not_verified);
                        otp.putExtra("name", name_back);
                        otp.putExtra("mobile", mobile_nu);
                        otp.putExtra("city_name", city_name);
                        otp.putExtra("city_id", city_id);
                        otp.putExtra("city_area", city_area);
                        otp.putExtra("city_area_id", city_area_id);
                        otp.putExtra("countryCode", countryCode);
                        otp.putExtra("countryId", countryId);
                        otp.putExtra("txtSAMobile_Number", txtSAMobile_Number);
                        otp.putExtra("countryShortCode", countryShortCode);
                        otp.putExtra("other_area", other_area);
                        otp.putExtra("city_area", city_area);
                        otp.putExtra("country_name", country_name);
                        otp.putExtra("state_name", state_name);
                        otp.putExtra("country_short_name", country_short_name);
                        otp.putExtra("formatted_address", formatted_address);
                        otp.putExtra("latitude", lat);
                        otp.putExtra("flag", flag);
                        otp.putExtra("longitude", lng);
                        otp.putExtra("school_name", school_edt.getText().toString());
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        startActivity(otp);
                    } else {
                        Toast.makeText(SchoolInfo.this, Constants.please_select_class, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SchoolInfo.this, Constants.please_select_class, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SchoolInfo.this, Constants.please_select_class, Toast.LENGTH_SHORT).show();
            }
        } else {
            // A new dialog is built on each offline call, but it is shown only while the global
            // INTERNETCONNECTIVITYPOPUP flag is false; once the flag is true, this path shows
            // nothing.
            internetPopup = new InternetConnectivityDialog(SchoolInfo.this).create();

            if (internetPopup != null && !internetPopup.isShowing()) {
                if (!PPUConstants.INTERNETCONNECTIVITYPOPUP) {
                    internetPopup.show();
                    PPUConstants.INTERNETCONNECTIVITYPOPUP = true;
                }

            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each dropdown row toggles its list; the arrow rotation is 0 while the list is open and
        // 180 while it is closed, matching the RotateArrow callbacks.
        int id = view.getId();
        switch (id) {
            case R.id.rl_select_boardwise:
                if (rv_board.getVisibility() == View.VISIBLE) {
                    rv_board.setVisibility(View.GONE);
                    iv_drop_down_board_wise.setRotation(180);
                } else {
                    rv_board.setVisibility(View.VISIBLE);
                    iv_drop_down_board_wise.setRotation(0);
                }
                break;
            case R.id.rl_board_class_wise:
                if (rv_class.getVisibility() == View.VISIBLE) {
                    rv_class.setVisibility(View.GONE);
                    iv_drop_down_class_wise.setRotation(180);
                } else {
                    rv_class.setVisibility(View.VISIBLE);
                    iv_drop_down_class_wise.setRotation(0);
                    // Opening the class list rebuilds its adapter from the shared list_class with
                    // class_name_Position, so a class chosen earlier is passed back in.
                    if (PPUConstants.list_class.size() > 0) {
                        rv_class.setNestedScrollingEnabled(false);
                        Adapter_icse_new adapter_icse1 = new Adapter_icse_new(SchoolInfo.this, PPUConstants.list_class, boardId, login_with_otp_signup_btn, PPUConstants.class_name_Position, selectedclassPosition, SchoolInfo.this);
                        rv_class.setAdapter(adapter_icse1);
                        rv_class.setLayoutManager(new LinearLayoutManager(SchoolInfo.this, LinearLayoutManager.VERTICAL, false));
                        adapter_icse1.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.rl_board_language_wise:
                if (rv_language.getVisibility() == View.VISIBLE) {
                    rv_language.setVisibility(View.GONE);
                    iv_drop_down_subject_wise.setRotation(180);
                } else {
                    rv_language.setVisibility(View.VISIBLE);
                    iv_drop_down_subject_wise.setRotation(0);

                }
                break;
            // Opens the same school picker as tapping school_edt, with request code 2.
            case R.id.rl_school_name:
                Intent intent = new Intent(SchoolInfo.this, SchoolSelectionActivity.class);
                intent.putExtra("profile_selection", "102");
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     * Called with the tapped class. It reveals the school row, shows "<class prompt> -<class>",
     * and clears the earlier exam answer and school. For the two named boards it then sets up the
     * exam question: classes VIII to X get Yes/No with stud_choice "1", and XI and XII get the
     * other pair with stud_choice "JEE".
     */
    public void setClassName(int position, String class_name, int sclassPosition) {
        rl_school_name.setVisibility(View.VISIBLE);
        if (!Device_info.isTablet(SchoolInfo.this)) {
            viewSchool.setVisibility(View.VISIBLE);
        }
        rv_class.setVisibility(View.GONE);
        // Example: with class_select "Class" and class_name "IX", the label reads "Class -IX *",
        // which gotonextlevel accepts as a chosen class.
        String classlngText = "<font color=#000000>" + PPUConstants.class_select + " -" + class_name + "</font> <font color=#F5984E>*</font>";
        tv_class_text.setText(Html.fromHtml(classlngText));
        PPUConstants.class_name = class_name;
        PPUConstants.class_name_Position = sclassPosition;
        // Cleared first so that boards and classes without the question do not keep an older
        // answer.
        PPUConstants.stud_choice = "";

        PPUConstants.school_name = "";
        if ((PPUConstants.Board_name.equalsIgnoreCase("CBSE") || (PPUConstants.Board_name.equalsIgnoreCase("ICSE")))) {
            if (PPUConstants.class_name.equalsIgnoreCase("VIII") || PPUConstants.class_name.equalsIgnoreCase("IX") || PPUConstants.class_name.equalsIgnoreCase("X")) {
                rel_exam_sel.setVisibility(View.VISIBLE);
                tv_select_course.setVisibility(View.VISIBLE);
                tv_select_coursemsg2.setVisibility(View.VISIBLE);
                jee_radiobtn.setText("Yes");
                neet_radiobtn.setText("No");
                tv_select_course.setText("Are you willing to take foundation courses?");
                tv_select_coursemsg2.setText("Helps in preparing for exam like NTSE,NGO,IMO,NGTSE");
                // The default answer matches the first radio label, which findStudentChoice would
                // also map to "1".
                PPUConstants.stud_choice = "1";
            } else if (PPUConstants.class_name.equalsIgnoreCase("XI") || PPUConstants.class_name.equalsIgnoreCase("XII")) {
                rel_exam_sel.setVisibility(View.VISIBLE);
                tv_select_course.setVisibility(View.VISIBLE);
                tv_select_coursemsg2.setVisibility(View.GONE);
                jee_radiobtn.setText("JEE");
                neet_radiobtn.setText("NEET");
                tv_select_course.setText("Are you preparing for any competetive exam?");
                // For XI and XII, the stored choice is the label text itself, the same form
                // findStudentChoice writes.
                PPUConstants.stud_choice = "JEE";
            } else {
                rel_exam_sel.setVisibility(View.GONE);
            }
        } else {
            rel_exam_sel.setVisibility(View.GONE);
        }

    }

    @Override
    public void RotateArrowLange() {
        // Listener callback that sets the language arrow to the closed position, 180 degrees.
        iv_drop_down_subject_wise.setRotation(180);
    }

    @Override
    public void RotateArrowBoard() {
        iv_drop_down_board_wise.setRotation(180);
    }

    @Override
    public void RotateArrowClass() {
        iv_drop_down_class_wise.setRotation(180);
    }

    /*
     * This method use for save the diffrent lanugate data onothe language.
     * */
    private void saveLanguage(String str_language_data, String name, String code, String languageFilePath) {
        // Stores the language text and name under this class's two keys in the main preferences,
        // refreshes the header, and starts SyncDataToServer. Assigning sharedPreferences here is
        // required, because that task's doInBackground reads the field.
        sharedPreferences = SharedPrefrences.getPreferences(SchoolInfo.this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LANGUGAE_DATA, str_language_data);
        editor.putString(LANGUAGE_FILE_NAME, name);
        // apply writes asynchronously; the in-memory preferences already hold the new values for
        // later reads.
        editor.apply();

        txt_header.setText(Constants.create_account);
        SyncDataToServer task = new SyncDataToServer(str_language_data, name, code, languageFilePath);

        task.execute();
    }

    /**
     * Second task in the language chain. It posts a "language_update" request with the new code,
     * and once a JSON reply arrives, it writes the language text to internal storage and parses
     * it. It then re-applies the labels.
     */
    class SyncDataToServer extends AsyncTask<String, String, String> {
        String data;
        String fileName;
        String path;

        String code;
        Dialog progress1;
        /**
         * These profile fields are never set by this task, so each adds an empty segment to the
         * checksum.
         */
        String name = "";
        String gender = "";
        String postalcode = "";
        String phonecode = "";
        String phonenumber = "";
        String country_id = "";
        String city = "";
        String state_id = "";
        String school_name = "";
        String resserver;

        SyncDataToServer(String str_language_data, String name, String code, String languageFilePath) {
            this.data = str_language_data;
            this.fileName = name;
            this.code = code;
            this.path = languageFilePath;
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute already runs on the UI thread, where runOnUiThread runs the block at
            // once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {
                        progress1 = Util.CustomIndoProgress(SchoolInfo.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Request shape: action, language_details (code and app name), userinfo (user, board
            // and class ids from preferences), and api_details (key and checksum).
            JSONObject json = null;
            try {
                json = new JSONObject();
                json.put("action", "language_update");
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("language_code", code);
                jsonObj.put("language_app_name", PPUConstants.app_tag_name);
                json.put("language_details", jsonObj);
                JSONObject userinfo = new JSONObject();
                // After setLaguage cleared them, board_id and class_id are empty strings on this
                // path.
                userinfo.put("user_id", sharedPreferences.getString(PPUConstants.USERID, ""));
                userinfo.put("board_id", sharedPreferences.getString(PPUConstants.USER_BOARD_ID, ""));
                userinfo.put("class_id", sharedPreferences.getString(PPUConstants.USER_CLASS_ID, ""));
                json.put("userinfo", userinfo);
                JSONObject apiObj = new JSONObject();

                apiObj.put("apikey", "YOUR_API_KEY");
                // Example: user id "42", board "5" and class "7" with the empty fields give
                // "42:::::::::5:7::" followed by the key and the salt, which is then hashed with
                // Util.md5.
                String checkSumInfo = sharedPreferences.getString(PPUConstants.USERID, "") + ":" + name + ":" + gender + ":" + postalcode + ":" + phonecode + ":" + phonenumber + ":" + country_id + ":" + city + ":" + state_id + ":" + sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "") + ":" + sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "") + ":" + school_name + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;

                apiObj.put("checksum", Util.md5(checkSumInfo));
                json.put("api_details", apiObj);

                // The endpoint is given to the constructor before the static postData call, whose
                // reply string becomes this task's result.
                new HttpConnectorSendJsonDataLatest(PPUConstants.Fetch_domain_WithoutVersion(SchoolInfo.this) + "/api/v1.1/profileupdate");
                resserver = HttpConnectorSendJsonDataLatest.postData(json, SchoolInfo.this);

            } catch (JSONException e) {
                e.printStackTrace();
                // A JSON build failure returns "", which onPostExecute then fails to parse, so
                // nothing is written.
                return "";
            }
            return resserver;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // The dialog is hidden before the reply is checked, so it closes even when the
                // reply is rejected.
                Util.hideProgressDialog(progress1);
                // throws when the response is not valid JSON
                new JSONObject(result);

                // The file is named after the outer languageName set by activateButton, e.g.
                // "English" gives English.txt, not this task's own fileName.
                String file_name = languageName;
                // try-with-resources closes the writer even if the write fails; a failed write is
                // only logged, and parsing still follows.
                try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(file_name + ".txt", Context.MODE_PRIVATE))) {
                    outputStreamWriter.write(data);
                } catch (IOException e) {
                    Log.e("Exception", "File write failed: " + e.toString());
                }
                // Marks the language as parsed before Util.parseLanguageDataOnline reads the file
                // just written.
                PPUConstants.alreadyParse = true;
                Util.parseLanguageDataOnline(file_name + ".txt", SchoolInfo.this, "boardingLanguage");
                // Re-applies all texts and restores the selection labels after parsing.
                setValueFromConst();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the same "language_update" request as SyncDataToServer, but takes the code, board and
     * class from the activity's languageCode, boardId and classId fields. It then writes and
     * parses the language file and starts ParentInfo. Like SyncDataToServer, its doInBackground
     * reads the sharedPreferences field, which must be assigned first.
     */
    class UpdateLanguageCodeOnServer extends AsyncTask<String, String, String> {
        String data;
        String fileName;
        String path;
        String code;
        Dialog progress1;
        String name = "";
        String gender = "";
        String postalcode = "";
        String phonecode = "";
        String phonenumber = "";
        String country_id = "";
        String city = "";
        String state_id = "";
        String school_name = "";
        String resserver = "";

        UpdateLanguageCodeOnServer(String str_language_data, String name, String code, String languageFilePath) {
            this.data = str_language_data;
            this.fileName = name;
            this.code = code;
            this.path = languageFilePath;
        }

        @Override
        protected void onPreExecute() {
            try {
                progress1 = Util.CustomIndoProgress(SchoolInfo.this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            JSONObject json = null;
            try {
                json = new JSONObject();
                json.put("action", "language_update");
                JSONObject jsonObj = new JSONObject();
                // Uses the outer languageCode from activateButton, not the code passed to the
                // constructor.
                jsonObj.put("language_code", languageCode);
                jsonObj.put("language_app_name", PPUConstants.app_tag_name);
                json.put("language_details", jsonObj);
                JSONObject userinfo = new JSONObject();
                userinfo.put("user_id", sharedPreferences.getString(PPUConstants.USERID, ""));
                userinfo.put("board_id", boardId);
                userinfo.put("class_id", classId);
                json.put("userinfo", userinfo);
                JSONObject apiObj = new JSONObject();
                apiObj.put("apikey", "YOUR_API_KEY");
                String checkSumInfo = sharedPreferences.getString(PPUConstants.USERID, "") + ":" + name + ":" + gender + ":" + postalcode + ":" + phonecode + ":" + phonenumber + ":" + country_id + ":" + city + ":" + state_id + ":" + boardId + ":" + classId + ":" + school_name + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;

                apiObj.put("checksum", Util.md5(checkSumInfo));
                json.put("api_details", apiObj);

                new HttpConnectorSendJsonDataLatest(PPUConstants.Fetch_domain_WithoutVersion(SchoolInfo.this) + "/api/v1.1/profileupdate");
                resserver = HttpConnectorSendJsonDataLatest.postData(json, SchoolInfo.this);

            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
            return resserver;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // The file is written and parsed with the "profileActivity" tag before the reply
                // is checked, so this happens even when the reply is not JSON.
                writeToFile(data, languageName);
                // Marks step two done before parsing the reply, so the step-three tap in onCreate
                // opens even if the navigation below is skipped.
                PPUConstants.step_2 = "2";
                Util.hideProgressDialog(progress1);
                JSONObject jObj = new JSONObject(result);
                String status = jObj.getString("status");
                // Either status value starts ParentInfo with the same extras; only a reply that
                // fails to parse, which jumps to the catch, stops the navigation.
                if (status.equals("1")) {
                    PPUConstants.complete_step = "2";
                    Intent otp = new Intent(SchoolInfo.this, ParentInfo.class);
                    otp.putExtra("open_olimpiad", false);
                    otp.putExtra("age", age);
                    otp.putExtra("city_val", geo_city_not_verified);
                    otp.putExtra("name", name_back);
                    otp.putExtra("mobile", mobile_nu);
                    otp.putExtra("city_name", city_name);
                    otp.putExtra("city_id", city_id);
                    otp.putExtra("city_area", city_area);
                    otp.putExtra("city_area_id", city_area_id);
                    otp.putExtra("countryCode", countryCode);
                    otp.putExtra("countryId", countryId);
                    otp.putExtra("txtSAMobile_Number", txtSAMobile_Number);
                    otp.putExtra("countryShortCode", countryShortCode);
                    otp.putExtra("other_area", other_area);
                    otp.putExtra("city_area", city_area);
                    otp.putExtra("country_name", country_name);
                    otp.putExtra("state_name", state_name);
                    otp.putExtra("country_short_name", country_short_name);
                    otp.putExtra("formatted_address", formatted_address);
                    otp.putExtra("latitude", lat);
                    otp.putExtra("longitude", lng);
                    otp.putExtra("flag", flag);
                    otp.putExtra("school_name", school_edt.getText().toString());
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    startActivity(otp);
                } else {
                    PPUConstants.complete_step = "2";
                    Intent otp = new Intent(SchoolInfo.this, ParentInfo.class);
                    otp.putExtra("open_olimpiad", false);
                    otp.putExtra("age", age);
                    otp.putExtra("city_val", geo_city_not_verified);
                    otp.putExtra("name", name_back);
                    otp.putExtra("mobile", mobile_nu);
                    otp.putExtra("city_name", city_name);
                    otp.putExtra("city_id", city_id);
                    otp.putExtra("city_area", city_area);
                    otp.putExtra("city_area_id", city_area_id);
                    otp.putExtra("countryCode", countryCode);
                    otp.putExtra("countryId", countryId);
                    otp.putExtra("txtSAMobile_Number", txtSAMobile_Number);
                    otp.putExtra("countryShortCode", countryShortCode);
                    otp.putExtra("other_area", other_area);
                    otp.putExtra("city_area", city_area);
                    otp.putExtra("country_name", country_name);
                    otp.putExtra("state_name", state_name);
                    otp.putExtra("country_short_name", country_short_name);
                    otp.putExtra("formatted_address", formatted_address);
                    otp.putExtra("latitude", lat);
                    otp.putExtra("longitude", lng);
                    otp.putExtra("flag", flag);
                    otp.putExtra("school_name", school_edt.getText().toString());
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    startActivity(otp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    /*
     * Writes the language data to an internal file and parses it.
     * */
    private void writeToFile(String data, String file_name) {
        // Writes data to <file_name>.txt in app-private storage, replacing any earlier file, then
        // parses it with the "profileActivity" tag.
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(file_name + ".txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
        // Reached even after a failed write, so parsing then reads whatever file already exists
        // under that name.
        PPUConstants.alreadyParse = true;
        Util.parseLanguageDataOnline(file_name + ".txt", SchoolInfo.this, "profileActivity");
    }

    /**
     * Class id read from preferences in setClassData and compared with each class's rack id.
     */
    private String classIdnew;
    /**
     * True once setClassData has matched the stored class; handed to every Adapter_icse_new
     * together with a position.
     */
    private boolean selectedclassPosition;
    /**
     * Starts at 1999990, the value that onNextClick and gotonextlevel reject with
     * please_select_class; setClassData replaces it only when the stored class id matches.
     */
    private int classPosition = 1999990;

    /**
     * Re-applies every text from Constants, rebuilds the progress descriptions, picks the prompt
     * strings by languageCode_new, and then restores the selection through setPrevious. Any
     * exception is printed and leaves the labels partly updated.
     */
    private void setValueFromConst() {
        school_edt.setHint(Constants.school_profile);
        try {
            txt_header.setText(Constants.create_account);
            String lngText = "<font color=#000000>" + Constants.selectBoardclass + "</font> <font color=#F5984E>*</font>";
            tvSelectBoradClass.setText(Html.fromHtml(lngText));
            tv_msg.setText(Constants.change_language_other_board);
            login_with_otp_signup_btn.setText(Constants.txt_continue);
            // This local array hides the field of the same name, so the field keeps the texts it
            // was built with.
            String descriptionData[] = {Constants.personalDetails, Constants.schoolDetails, Constants.parentDetails};
            stateProgressBar.setStateDescriptionData(descriptionData);
            //set hint
            if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                PPUConstants.select_board = "Select Board";
                PPUConstants.select_board_lang = "Select Board Language";
                PPUConstants.class_select = "Class";
                tv_board_text.setText(PPUConstants.select_board);
                tv_class_text.setText(PPUConstants.class_select);
            } else if (PPUConstants.languageCode_new.equalsIgnoreCase("02")) {
                PPUConstants.select_board = "बोर्ड का चयन करें";
                PPUConstants.select_board_lang = "बोर्ड भाषा का चयन करें";
                PPUConstants.class_select = "कक्षा";
                tv_board_text.setText(PPUConstants.select_board);
                tv_class_text.setText(PPUConstants.class_select);
            } else {
                PPUConstants.select_board = "বোর্ড নির্বাচন করুন";
                PPUConstants.select_board_lang = "\u09cb\u09b0\u09cd\u09a1 \u09ad\u09be\u09b7\u09be \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c1\u09a8";
                PPUConstants.class_select = "ক্লাস";
                tv_board_text.setText(PPUConstants.select_board);
                tv_class_text.setText(PPUConstants.class_select);
            }
            // Must follow the prompt assignment, because setPrevious builds its labels from
            // select_board, select_board_lang and class_select.
            setPrevious();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the language, board, class, exam and button state from the static PPUConstants
     * values, so a recreated or re-entered screen shows what was already chosen.
     */
    private void setPrevious() {
        if (!PPUConstants.lang_name.equalsIgnoreCase("")) {
            String lngText = "<font color=#000000>" + PPUConstants.lang_name + "</font> <font color=#F5984E>*</font>";
            tv_board_Lang_text.setText(Html.fromHtml(lngText));
        } else {
            String lngText = "<font color=#000000>" + PPUConstants.select_board_lang + "</font> <font color=#F5984E>*</font>";
            tv_board_Lang_text.setText(Html.fromHtml(lngText));
        }
        // A stored board reveals the class row as well; the class label below is built again if
        // class_name is also set.
        if (!PPUConstants.Board_name.equalsIgnoreCase("")) {
            rl_select_boardwise.setVisibility(View.VISIBLE);
            if (!Device_info.isTablet(SchoolInfo.this)) {
                viewBoard.setVisibility(View.VISIBLE);
            }
            String lngText = "<font color=#000000>" + PPUConstants.Board_name + "</font> <font color=#F5984E>*</font>";
            tv_board_text.setText(Html.fromHtml(lngText));
            rl_board_class_wise.setVisibility(View.VISIBLE);
            if (!Device_info.isTablet(SchoolInfo.this)) {
                viewClass.setVisibility(View.VISIBLE);
            }
            String classlngText = "<font color=#000000>" + PPUConstants.class_select + " -" + PPUConstants.class_name + "</font> <font color=#F5984E>*</font>";
            tv_class_text.setText(Html.fromHtml(classlngText));
        } else {
            String lngText = "<font color=#000000>" + PPUConstants.select_board + "</font> <font color=#F5984E>*</font>";
            tv_board_text.setText(Html.fromHtml(lngText));
        }
        // A stored class enables the button with the active background and reveals the school row;
        // with no class, the button gets the disabled background and the class prompt.
        if (!PPUConstants.class_name.equalsIgnoreCase("")) {
            rl_board_class_wise.setVisibility(View.VISIBLE);
            if (!Device_info.isTablet(SchoolInfo.this)) {
                viewClass.setVisibility(View.VISIBLE);
            }
            login_with_otp_signup_btn.setBackground(getResources().getDrawable(R.drawable.rectangular_gradient));
            String lngText = "<font color=#000000>" + PPUConstants.class_select + " -" + PPUConstants.class_name + "</font> <font color=#F5984E>*</font>";
            tv_class_text.setText(Html.fromHtml(lngText));
            rl_school_name.setVisibility(View.VISIBLE);
            if (!Device_info.isTablet(SchoolInfo.this)) {
                viewSchool.setVisibility(View.VISIBLE);
            }

            // The continue listener is attached only when a class list is loaded, because
            // onNextClick indexes list_class by class_name_Position.
            if (PPUConstants.list_class != null && PPUConstants.list_class.size() > 0) {
                rv_class.setHasFixedSize(true);
                rv_class.setLayoutManager(new LinearLayoutManager(SchoolInfo.this, LinearLayoutManager.VERTICAL, false));
                rv_class.setNestedScrollingEnabled(false);
                Adapter_icse_new adapter_icse1 = new Adapter_icse_new(SchoolInfo.this, PPUConstants.list_class, boardId, login_with_otp_signup_btn, PPUConstants.class_name_Position, selectedclassPosition, SchoolInfo.this);
                rv_class.setAdapter(adapter_icse1);
                login_with_otp_signup_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        onNextClick(PPUConstants.class_name_Position);
                    }
                });
            }
            // Enabled whenever a class name is stored, even when the list is empty and no listener
            // was attached above.
            login_with_otp_signup_btn.setEnabled(true);
        } else {
            login_with_otp_signup_btn.setBackground(getResources().getDrawable(R.drawable.rectangular_gradient_disable));
            String lngText = "<font color=#000000>" + PPUConstants.class_select + "</font> <font color=#F5984E>*</font>";
            tv_class_text.setText(Html.fromHtml(lngText));
        }
        // stud_choice is "1" or "0" for the Yes/No question and a label for the other; any other
        // value, including "", leaves the exam section as it was.
        if (PPUConstants.stud_choice.equalsIgnoreCase("1")) {
            rel_exam_sel.setVisibility(View.VISIBLE);
            tv_select_course.setVisibility(View.VISIBLE);
            tv_select_coursemsg2.setVisibility(View.VISIBLE);
            jee_radiobtn.setText("Yes");
            jee_radiobtn.setSelected(true);
            neet_radiobtn.setText("No");
            neet_radiobtn.setSelected(false);
            // When the checked button changes, radiogroup.check fires the change listener from
            // onCreate, so findStudentChoice writes the same value back: for example, "Yes" on
            // class IX gives "1".
            radiogroup.check(R.id.jee_radiobtn);
            tv_select_course.setText("Are you willing to take foundation courses?");
            tv_select_coursemsg2.setText("Helps in preparing for exam like NTSE,NGO,IMO,NGTSE");
        } else if (PPUConstants.stud_choice.equalsIgnoreCase("0")) {
            rel_exam_sel.setVisibility(View.VISIBLE);
            tv_select_course.setVisibility(View.VISIBLE);
            tv_select_coursemsg2.setVisibility(View.VISIBLE);
            jee_radiobtn.setText("Yes");
            jee_radiobtn.setSelected(false);
            neet_radiobtn.setText("No");
            neet_radiobtn.setSelected(true);
            radiogroup.check(R.id.neet_radiobtn);
            tv_select_course.setText("Are you willing to take foundation courses?");
            tv_select_coursemsg2.setText("Helps in preparing for exam like NTSE,NGO,IMO,NGTSE");
        } else if (PPUConstants.stud_choice.equalsIgnoreCase("JEE")) {
            rel_exam_sel.setVisibility(View.VISIBLE);
            tv_select_course.setVisibility(View.VISIBLE);
            tv_select_coursemsg2.setVisibility(View.GONE);
            jee_radiobtn.setText("JEE");
            radiogroup.check(R.id.jee_radiobtn);
            jee_radiobtn.setSelected(true);
            neet_radiobtn.setText("NEET");
            neet_radiobtn.setSelected(false);
            tv_select_course.setText("Are You preparing for any competetive exam?");
        } else if (PPUConstants.stud_choice.equalsIgnoreCase("NEET")) {
            rel_exam_sel.setVisibility(View.VISIBLE);
            tv_select_course.setVisibility(View.VISIBLE);
            tv_select_coursemsg2.setVisibility(View.GONE);
            jee_radiobtn.setText("JEE");
            jee_radiobtn.setSelected(false);
            neet_radiobtn.setText("NEET");
            neet_radiobtn.setSelected(true);
            radiogroup.check(R.id.neet_radiobtn);
            tv_select_course.setText("Are you preparing for any competetive exam?");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance is brought to the front with a new intent, the screen is
        // refreshed from the shared constants without being recreated.
        setValueFromConst();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /*
     * This method use for click next button .
     * here set all data in Singleton class object.
     * */
    private void onNextClick(int position) {
        // Saves the class at position and its board into Singleton, preferences and the session
        // bean, then calls gotonextlevel. Example: position 2 saves list_class.get(2) with its
        // rack id, rack name, and board id and name.
        try {
            // 1999990 skips saving and goes straight to gotonextlevel, which answers with
            // please_select_class.
            if (position != 1999990) {
                Singleton.getInstance().is_boardSelected = true;
                Singleton.getInstance().is_class_select = true;
                Singleton.getInstance().rackId = PPUConstants.list_class.get(position).getRack_id();
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(SchoolInfo.this);

                editor.putString(PPUConstants.USER_CLASS_ID, PPUConstants.list_class.get(position).getRack_id());
                editor.putString(PPUConstants.USER_CLASS_NAME, PPUConstants.list_class.get(position).getRack_name());
                // CLASS_POSITION is stored as the rack id, not the list index.
                editor.putString(PPUConstants.CLASS_POSITION, PPUConstants.list_class.get(position).getRack_id());
                editor.putString(PPUConstants.USER_BOARD_ID, PPUConstants.list_class.get(position).getBoardIdData());
                editor.putString(PPUConstants.USER_BOARD_NAME, PPUConstants.list_class.get(position).getBoardNameData());
                // commit is synchronous, so gotonextlevel's check of USER_CLASS_NAME right after
                // sees the new value.
                editor.commit();
                GlobalAppClass.studentObjSessionBean.setSelected_board_id(PPUConstants.list_class.get(position).getBoardIdData());
                GlobalAppClass.studentObjSessionBean.setSelected_board_name(PPUConstants.list_class.get(position).getBoardNameData());
                GlobalAppClass.studentObjSessionBean.setSelected_class_id(PPUConstants.list_class.get(position).getRack_id());
                GlobalAppClass.studentObjSessionBean.setSelected_class_name(PPUConstants.list_class.get(position).getRack_name());

                gotonextlevel(position);
            } else {
                gotonextlevel(1999990);
            }

        } catch (Exception e) {
            // An index outside list_class, or any other exception, falls back to the
            // please_select_class path instead of moving on.
            gotonextlevel(1999990);
            e.printStackTrace();
        }

    }

    /*
     * Animation controller
     * */
    private void AnimateView(View v1, int time) {
        // Plays the slide_up view animation and an alpha fade from 0 to 1 on the view, both
        // lasting time milliseconds; onCreate uses 1000 ms for the continue button.
        Animation animSideDown = AnimationUtils.loadAnimation(SchoolInfo.this, R.anim.slide_up);
        animSideDown.setDuration(time);
        v1.startAnimation(animSideDown);
        ObjectAnimator move = ObjectAnimator.ofFloat(v1, View.ALPHA, 0.0f, 1.0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v1, View.SCALE_X, 0.0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v1, View.SCALE_Y, 0.0f, 1f);
        AnimatorSet animation = new AnimatorSet();
        // Only the alpha animator is added to the set, so only the fade plays alongside the slide.
        animation.playTogether(move);
        animation.setDuration(time);
        animation.start();
    }
}
