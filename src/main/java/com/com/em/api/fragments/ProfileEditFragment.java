/*
 * Lets the user view and edit the stored student profile and picture. onCreateView loads the first
 * profile row from LicenseDbManager into the form, with session or Constants values as fallbacks.
 * When online it chains two lookups: Location loads the country list, and picking a country starts
 * State for that country's states. Picture picks set the shared by_array and imageBitMapForSaving
 * fields, which the Save handler reads. Save checks each field in a fixed order, writes the row,
 * writes profile_pic.jpg, then runs DownloadPhoto and SyncDataToServer, both signed with an MD5
 * checksum over colon-joined values. The tasks that show or dismiss a wait dialog all use the one
 * progressdiaog field.
 */
package com.com.em.api.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.AdapterforGender;
import com.com.em.adapters.CustomArrayAdapter;
import com.com.em.adapters.StateAdapter;
import com.com.em.bean.BeanProfile;
import com.com.em.bean.ClassModel;
import com.com.em.bean.ProfileBean;
import com.com.em.bean.StateBean;
import com.com.em.bean.SubjectModel;
import com.com.em.emannotate.FileBrowserActivityForProfile;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileEditFragment extends Fragment {

    /**
     * Request code for the gallery picker. It is never assigned here, so it keeps the int default
     * of 0, and onActivityResult compares against that same 0.
     */
    int                             SELECT_PICTURE;
    Button                          save;
    Button                          cancel;
    Button                          button_edit, remove;
    public Fragment                 fragment = null;
    String                          studentclass;
    ImageView                       profileimage, select;
    public static TextView          txtMsg;
    Uri                             selectedImageUri;
    long                            insertResult;
    String                          editnamestring;
    String                          edit_City_anotherhalfstring;
    String                          pincode_editstring;
    String                          editmobilenostring;
    String                          editemailstring;
    String                          editschoolstring;
    Bitmap                          bitmap;
    String                          output;
    /**
     * Picture URL from the last profilepicupdate response. DownloadPhoto sets it and also stores
     * it in the activity's preferences under "imageurl".
     */
    public static String            imageurl;
    String                          resserver;
    Drawable                        myDrawable;
    ArrayList<ProfileBean>          listread;
    ProfileBean                     profilebean = null;
    ArrayList<BeanProfile>          listparsernew;
    ArrayList<String>               listparser, listparserstatenew, listparsecountrynew;
    JSONObject                      newparser    = null;
    JSONObject                      newparser2   = null;
    String                          parseid      = "";
    String                          parsetitle, parseflag, parseother, parsemessage;
    String                          parseuser_type, parseuser_id, parsefirstName, parseemail, parseusername,
            parsemobile, parsedisplay_Name, parseschoolname;
    String                          parsegender, parsepostalcode, parsecounty_code, parsecountry, parsecountry_id,
            parsestateid, parsestate, parsestatus;
    ArrayList<String>               listurl, list;
    public String                   itemcountry, itemboard;
    String                          itemstate, itemclass;
    String                          countryname, statename;
    ArrayList<StateBean>            listparsestate;
    JSONObject                      jsonobjectstate;
    public String                   stateid;
    String                          statetitle, stateother, compuRL, statusstate, contentstate, messagestate;
    ArrayList<String>               listclass;
    ArrayList<String>               listboard;
    String                          board;
    String                          parseclassId, parseboardid;
    String                          parseclass_name, parseboardName;
    ByteArrayOutputStream           bytearrayoutput;
    String                          encoded;
    Bitmap                          myBitmapAgain;
    ProgressDialog                  progressdiaog;
    ArrayAdapter<String>            arrayadapterstate;
    String                          gender;
    public static EditText          editemail;
    CustomArrayAdapter              arrayadaptercountry;
    LicenseDbManager                licensedbmanager;
    String                          imagestatus, imagemessage;
    String                          imagepath;
    ArrayList<ProfileBean>          listtoreadinfo;
    Context                         context;
    View                            newview;
    View                            view;
    String                          uri;

    EditText                        editname, edit_City_anotherhalf, pincode_edit, editmobileno, editschool;

    TextView                        profilename, profilecity, profilepincode, profilemobileno, profileemail,
            profileschool, profileboard, profileclass, profilestate, profilegender, profilecountry;
    TextView                        text_name_anotherhalf, text_City_anotherhalf, text_PinCode_anotherhalf;
    TextView                        text_Mobileno_2, text_Email_2, textview_School_2, text_Board_2, text_Class_2;
    TextView                        text_Gender_anotherhalf, text_Country_anotherhalf, text_State_anotherhalf;
    Button                          buttonsave;
    String                          res, res2, res4, res5, res3;
    ProgressBar                     progressbar_new;

    Spinner                         spinner_board, spinner_class, spinner_country, spinner_state, spinner_gender;
    int                             TAKE_PICTURE = 100;
    /**
     * Encoded bytes of the picture to store in the profile row and upload. Being static, it is
     * shared by every instance of this fragment and outlives this one. When it is still null at
     * Save, the default ic_profile drawable is encoded as PNG to fill it.
     */
    public static byte[]            by_array;
    Bitmap                          bm;
    int                             selected_class_index = 0;

    private TextView                text_name;
    private TextView                text_Gender;
    private TextView                text_Country;
    private TextView                text_State;
    private TextView                text_PinCode;
    private TextView                text_City;

    private TextView                text_Mobileno;
    private TextView                text_Email;
    private TextView                text_Board;
    private TextView                text_Class;
    private TextView                textview_school;

    private ArrayList<SubjectModel> al_SubjectBean;
    private Bitmap                  imageBitmap;
    /**
     * Board and class ids passed to insertintoProfileInfo. They come from the stored profile, or
     * from the session selection when the stored value is null.
     */
    String                          boardId_ForSaving = "", classId_ForSaving = "";
    private int                     currentitem       = 0;

    private int                     selected_profile_class_index;
    /**
     * Non-null means a picture was picked in this screen and Save must write it to profile_pic.jpg
     * and upload it. Remove sets it back to null. An empty or cancelled pick result also refreshes
     * it from profile_pic_for_edit.jpg, or clears it when that file is absent.
     */
    private Bitmap                  imageBitMapForSaving;

    /**
     * Spinner position of the stored country. Position 0 holds the "-1" placeholder, so a country
     * at JSON index j sits at j + 1.
     */
    private int                     countyPotion      = 0;
    private int                     statePosition     = 0;

    /**
     * Order matters: 0 is the prompt, 1 Female, 2 Male. The stored-gender block below selects by
     * these indices.
     */
    private String[]                genderforadapter  = new String[]{Constants.txt_gender, "Female", "Male"};

    /**
     * Saved profile picture. SaveImage writes here, and the drawer and this screen read it. Inside
     * the Save handler and onActivityResult a local variable of the same name points at
     * profile_pic_for_edit.jpg instead.
     */
    String                          PATHLOCAl         = Environment.getExternalStorageDirectory()
                                                              + "/EmNotes/profile/profile_pic.jpg";

    /**
     * Written by SaveImageOgi each time a gallery or camera picture arrives. Inside the Save
     * handler and onActivityResult a local PATH names profile_pic.jpg instead.
     */
    String                          PATH              = Environment.getExternalStorageDirectory()
                                                              + "/EmNotes/profile/test_profile.jpg";
    /**
     * Same fallback rule as boardId_ForSaving and classId_ForSaving. These copies feed the
     * profileupdate checksum strings.
     */
    private String                  board_id          = "", class_id = "";
    /**
     * Set by the Remove option. On a successful Save it makes the handler write the default
     * drawable to profile_pic.jpg, and then it is cleared.
     */
    private boolean                 isRemoveImg       = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Builds the form, fills it from the first stored profile row, and wires every listener,
     * including the Save handler that holds all validation and persistence. Network state decides
     * whether the country list comes from the server or from the offline placeholder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Constants.SCREEN_CODE = 60;

        listread = new ArrayList<ProfileBean>();

        final View view = inflater.inflate(R.layout.profile_edit, container, false);

        spinner_gender = (Spinner)view.findViewById(R.id.text_Gender_anotherhalf);

        spinner_country = (Spinner)view.findViewById(R.id.Country_anotherhalf);
        spinner_state = (Spinner)view.findViewById(R.id.text_State_anotherhalf);

        spinner_board = (Spinner)view.findViewById(R.id.edit_Board_2);
        spinner_class = (Spinner)view.findViewById(R.id.edit_Class_2);

        select = (ImageView)view.findViewById(R.id.select_button_profile);

        editname = (EditText)view.findViewById(R.id.text_name_anotherhalf);
        edit_City_anotherhalf = (EditText)view.findViewById(R.id.edit_City_anotherhalf);
        pincode_edit = (EditText)view.findViewById(R.id.edit_PinCode_anotherhalf);
        editmobileno = (EditText)view.findViewById(R.id.edit_Mobileno_2);
        editemail = (EditText)view.findViewById(R.id.edit_Email_2);
        editschool = (EditText)view.findViewById(R.id.edit_School_2);

        profileimage = (ImageView)view.findViewById(R.id.imageView_round);

        save = (Button)view.findViewById(R.id.save_button_profile);

        cancel = (Button)view.findViewById(R.id.cancel_button_profile);

        text_name = (TextView)view.findViewById(R.id.text_name);
        text_Gender = (TextView)view.findViewById(R.id.text_Gender);
        text_Country = (TextView)view.findViewById(R.id.text_Country);
        text_State = (TextView)view.findViewById(R.id.text_State);
        text_PinCode = (TextView)view.findViewById(R.id.text_PinCode);
        text_City = (TextView)view.findViewById(R.id.text_City);
        text_Mobileno = (TextView)view.findViewById(R.id.text_Mobileno);
        text_Email = (TextView)view.findViewById(R.id.text_Email);
        text_Board = (TextView)view.findViewById(R.id.text_Board);
        text_Class = (TextView)view.findViewById(R.id.text_Class);
        textview_school = (TextView)view.findViewById(R.id.textview_school);

        // The section titles come from Constants. A failure here is logged and the rest of the
        // setup still runs.
        try {
            text_name.setText(Constants.title_name);
            text_Gender.setText(Constants.title_gender);
            text_Country.setText(Constants.title_country);
            text_State.setText(Constants.title_state);
            text_PinCode.setText(Constants.title_pincode);
            text_City.setText(Constants.title_city);
            text_Mobileno.setText(Constants.title_mobile);
            text_Email.setText(Constants.title_email);
            text_Board.setText(Constants.title_board);
            text_Class.setText(Constants.title_classname);
            textview_school.setText(Constants.title_school);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        save.setText(Constants.txt_save_profile);
        cancel.setText(Constants.txt_msg_exit.toLowerCase());

        // The suggestions flag is set without a class bit, and number and phone input are used for
        // the pin and mobile fields. Digit-only entry in those two fields is what the length
        // checks on Save rely on.
        editname.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edit_City_anotherhalf.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        pincode_edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        editmobileno.setInputType(InputType.TYPE_CLASS_PHONE);
        editemail.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editschool.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        txtMsg = (TextView)view.findViewById(R.id.txtMsg);

        bytearrayoutput = new ByteArrayOutputStream();

        // Offline, the spinners get placeholder entries and the cancel button is wired at once.
        // Online, the Location task fills the countries, and State.onPostExecute wires cancel
        // later.
        if (Util.isNetworkAvailable(getActivity()) == false) {

            showifCountryNot();
            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
            txtMsg.setVisibility(View.VISIBLE);
            txtMsg.setText(Constants.txt_profile_connection);

        } else {

            txtMsg.setVisibility(View.GONE);
            new Location().execute();
        }
        // The editor-action listeners move focus through the form in the order name, city, pin,
        // mobile, then school. The caret is placed at the end of the existing text.
        editname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Masking with IME_MASK_ACTION drops the flag bits, so only the action itself is
                // compared with IME_ACTION_NEXT.
                switch (actionId & EditorInfo.IME_MASK_ACTION) {
                case EditorInfo.IME_ACTION_NEXT:
                    // Focus to next field
                    edit_City_anotherhalf.requestFocus();
                    edit_City_anotherhalf.setSelection(edit_City_anotherhalf.getText().toString().length());
                    LogEm.e("Em", ":::::::next filed:::::::");
                }
                // Returning true marks the action handled for every action id, not only NEXT, so
                // the keyboard's default handling never runs for this field.
                return true;
            }
        });
        edit_City_anotherhalf.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId & EditorInfo.IME_MASK_ACTION) {
                case EditorInfo.IME_ACTION_NEXT:
                    // Focus to next field
                    pincode_edit.requestFocus();
                    pincode_edit.setSelection(pincode_edit.getText().toString().length());
                }
                return true;
            }
        });
        pincode_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId & EditorInfo.IME_MASK_ACTION) {
                case EditorInfo.IME_ACTION_NEXT:
                    // Focus to next field
                    editmobileno.requestFocus();
                    editmobileno.setSelection(editmobileno.getText().toString().length());
                }
                return true;
            }
        });
        // From mobile, focus jumps straight to school and skips the email field.
        editmobileno.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId & EditorInfo.IME_MASK_ACTION) {
                case EditorInfo.IME_ACTION_NEXT:
                    // Focus to next field
                    editschool.requestFocus();
                    editschool.setSelection(editschool.getText().toString().length());
                }
                return true;
            }
        });
        editemail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId & EditorInfo.IME_MASK_ACTION) {
                case EditorInfo.IME_ACTION_NEXT:
                    LogEm.e("Em", "::::::::::::::::::Email next click::::::::::::::");
                    editschool.requestFocus();
                    editschool.setSelection(editschool.getText().toString().length());
                    break;
                }
                // Returning false lets the framework also apply its default handling after the
                // focus move.
                return false;
            }
        });
        // Hides the keyboard when the school field is touched. Returning false lets the touch
        // reach the EditText as usual.
        editschool.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                InputMethodManager mgr = (InputMethodManager)getActivity().getApplicationContext().getSystemService(
                        getActivity().INPUT_METHOD_SERVICE);

                mgr.hideSoftInputFromWindow(editemail.getWindowToken(), 0);
                return false;
            }
        });
        // A view keeps only one OnTouchListener, so this second registration is the one in effect.
        // It hides the keyboard using the mobile field's window token.
        editschool.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                InputMethodManager mgr = (InputMethodManager)getActivity().getApplicationContext().getSystemService(
                        getActivity().INPUT_METHOD_SERVICE);

                mgr.hideSoftInputFromWindow(editmobileno.getWindowToken(), 0);
                return false;
            }
        });
        // Reads the stored profile rows. Only the first row is used, and the whole form treats it
        // as the current profile.
        licensedbmanager = new LicenseDbManager(getActivity());
        listread = new ArrayList<ProfileBean>();
        listread = licensedbmanager.getinfoforprofile();

        profilebean = new ProfileBean();
        // If the list is empty or null, the exception is swallowed and profilebean stays a fresh
        // ProfileBean, so every getter below falls back to its default branch.
        try {
            profilebean = listread.get(0);
        }
        catch (Exception e) {
        }

        myDrawable = getResources().getDrawable(R.drawable.ic_profile);

        // "-NA-" is the stored marker for a missing value. For city, pin, mobile and school the
        // field is left empty with a hint, while a missing name gets a default display name
        // instead.
        if (profilebean.getName() != null && !profilebean.getName().equalsIgnoreCase("-NA-")) {
            editname.setText(profilebean.getName());
        } else {
            editname.setText(Constants.MIVINEX_STUDEND);
        }
        if (profilebean.getCity() != null && !profilebean.getCity().equalsIgnoreCase("-NA-")) {
            edit_City_anotherhalf.setText(profilebean.getCity());
        } else {
            edit_City_anotherhalf.setHint(Constants.city_profile);
        }
        if (profilebean.getPincode() != null && !profilebean.getPincode().equalsIgnoreCase("-NA-")) {
            pincode_edit.setText(profilebean.getPincode());
        } else {
            pincode_edit.setHint(Constants.pin_profile);
        }

        if (profilebean.getMobileno() != null && !profilebean.getMobileno().equalsIgnoreCase("-NA-")) {
            editmobileno.setText(profilebean.getMobileno());
        } else {
            editmobileno.setHint(Constants.mobile_profile);
        }

        // First fill of the email field: the stored email, else Constants.email when non-empty,
        // else the license id. The block further down can override both the text and the enabled
        // state.
        if (profilebean.getEmail() != null) {
            editemail.setText(profilebean.getEmail());
        } else if (!Constants.email.isEmpty()) {
            editemail.setText(Constants.email);
        } else {
            editemail.setText(Constants.licenseId);
        }

        if (profilebean.getSchool() != null && !profilebean.getSchool().equalsIgnoreCase("-NA-")) {
            editschool.setText(profilebean.getSchool());
        } else {
            editschool.setHint(Constants.school_profile);
        }

        // A null stored board or class id falls back to the session's current selection.
        if (profilebean.getBoard() != null) {
            boardId_ForSaving = profilebean.getBoard();
        } else {
            boardId_ForSaving = GlobalAppClass.studentSessionBean.getSelected_board_id();
        }

        if (profilebean.getStudentClass() != null) {
            classId_ForSaving = profilebean.getStudentClass();
        } else {
            classId_ForSaving = GlobalAppClass.studentSessionBean.getSelected_class_id();
        }

        // Shows the saved profile_pic.jpg if present, otherwise the default drawable.
        File f = new File(PATHLOCAl);
        if (f.exists()) {
            profileimage.setImageBitmap(BitmapFactory.decodeFile(f.getAbsolutePath()));
        } else {
            profileimage.setImageDrawable(myDrawable);
        }

        // Decides whether email may be edited. A non-empty Constants.email is shown and locked. A
        // stored email equal to the license id stays editable. A stored email containing "@" is
        // locked. Any other non-null stored email keeps the first fill and default enabled state.
        if (!Constants.email.isEmpty()) {
            Log.e("Em", "constant.email");
            editemail.setText(Constants.email);
            editemail.setEnabled(false);
        }
        else if (profilebean.getEmail() != null) {

            if (profilebean.getEmail().equals(Constants.licenseId)) {
                editemail.setText(profilebean.getEmail());
                editemail.setEnabled(true);
                Log.e("Em",
                        "profilebean.getEmail() in profilebean.getEmail().equals(Constants.licenseId) "
                                + profilebean.getEmail());
            }

            else if (profilebean.getEmail().contains("@")) {
                editemail.setText(profilebean.getEmail());
                editemail.setEnabled(false);
                Log.e("Em", "profilebean.getEmail() in @ " + profilebean.getEmail());
            }

        } else {
            // Reached only when Constants.email is empty and the stored email is null. The field
            // is set from that null value, which replaces the earlier license-id fill, and it
            // stays editable.
            Log.e("Em", "profilebean.getEmail() in else condition");
            editemail.setText(profilebean.getEmail());
            editemail.setEnabled(true);
        }

        if (profilebean.getBoard() != null) {
            board_id = profilebean.getBoard();
        } else {
            board_id = GlobalAppClass.studentSessionBean.getSelected_board_id();
        }

        if (profilebean.getStudentClass() != null) {
            class_id = profilebean.getStudentClass();
        } else {
            class_id = GlobalAppClass.studentSessionBean.getSelected_class_id();
        }

        // Each selection stores the chosen text in gender, which the Save checks and the profile
        // row use.
        AdapterforGender adp = new AdapterforGender(getActivity(), R.layout.profilegender, genderforadapter);
        spinner_gender.setAdapter(adp);

        spinner_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                gender = parent.getItemAtPosition(position).toString();

                Log.e("Em", ":::value of item:::" + gender);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Maps the stored gender onto genderforadapter positions, for example "MALE" gives 2. Any
        // other non-null value picks the prompt at 0. A null gender leaves the spinner's initial
        // position.
        if (profilebean.getGender() != null) {
            if (profilebean.getGender().equalsIgnoreCase("male")) {
                spinner_gender.setSelection(2);
            } else if (profilebean.getGender().equalsIgnoreCase("female")) {
                spinner_gender.setSelection(1);
            } else {
                spinner_gender.setSelection(0);
            }
        }

        // Each country pick records its id and name, resets countyPotion, and, when online, starts
        // State for the picked id.
        spinner_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // The index lookup throws when listparsernew is not yet filled or is shorter
                    // than position. The catch drops such selections silently.
                    itemcountry = listparsernew.get(position).getId();

                    countryname = listparsernew.get(position).getDescription();
                    Log.e("Em", "countryname " + countryname);

                    // Resets the stored-country position once a selection has been applied.
                    countyPotion = 0;

                    if (Util.isNetworkAvailable(getActivity()) == true) {

                        new State().execute(itemcountry);
                    }

                    Log.e("Em", ":::value of item:::" + itemcountry);
                }
                catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Needs arrClassBean to hold at least one entry. get(0) throws otherwise, since
        // selected_class_index is 0 here.
        ClassModel model = GlobalAppClass.getInstance().arrClassBean.get(selected_class_index);

        Log.e("LISTBOARD", "BOARD NAME" + listboard);

        listboard = new ArrayList<String>();

        // The board spinner only ever holds one entry: the stored board name, or the session board
        // name when it is null or "-NA-". So itemboard always ends up as that single name.
        if (profilebean.getBoardName() != null && !"-NA-".equalsIgnoreCase(profilebean.getBoardName())) {
            listboard.add(profilebean.getBoardName());
            board = profilebean.getBoardName();
        }
        else {
            board = GlobalAppClass.studentSessionBean.getSelected_board_name();
            listboard.add(GlobalAppClass.studentSessionBean.getSelected_board_name());
        }

        Log.e("Em", "board name " + board);

        // The same one-line layout serves as the closed view, and setDropDownViewResource then
        // replaces the dropdown row layout.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_dropdown_item_1line, listboard);
        Log.e("Em", "        LISTBOARD!!              " + listboard);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_board.setAdapter(dataAdapter);

        spinner_board.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // itemboard is the board name text, not an id. It is saved as the board name and
                // sent as board_name.
                itemboard = parent.getItemAtPosition(pos).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        listclass = new ArrayList<String>();

        int counter = 0;

        // All class names from arrClassBean fill the list. When a stored class name exists, its
        // position is remembered. The loop never breaks, so a duplicated name resolves to its last
        // position. For example, names [6, 7, 8] with stored "7" give index 1.
        if (profilebean.getClassName() != null && !"-NA-".equalsIgnoreCase(profilebean.getClassName())) {
            selected_profile_class_index = 0;
            for (ClassModel item : GlobalAppClass.getInstance().arrClassBean) {
                listclass.add(item.getmName());
                if (item.getmName().equals(profilebean.getClassName())) {
                    selected_profile_class_index = counter;
                }
                counter++;
            }

            studentclass = profilebean.getClassName();
        }
        else {

            // With no usable stored class name, selected_profile_class_index keeps its int default
            // 0 and the first class is preselected.
            for (ClassModel item : GlobalAppClass.getInstance().arrClassBean) {
                listclass.add(item.getmName());
            }
            studentclass = GlobalAppClass.studentSessionBean.getSelected_class_name();
        }

        Log.e("EM", "studentclass " + studentclass);
        Log.e("EM", "listclass " + listclass);

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_dropdown_item_1line, listclass);

        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_class.setAdapter(dataAdapter1);
        // Preselects the stored class before the listener is attached, so itemclass is set by the
        // first selection callback the spinner delivers.
        spinner_class.setSelection(selected_profile_class_index);

        spinner_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // On selecting a spinner item
                itemclass = parent.getItemAtPosition(pos).toString();
                spinner_class.setSelection(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Records the picked state's id and name for Save. Position 0 is the "-1" or "-2"
        // placeholder depending on which list filled the spinner.
        spinner_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Resets the stored-state position so a later State load preselects 0 unless the
                // stored state name matches again.
                statePosition = 0;
                try {
                    itemstate = listparsestate.get(position).getId();

                    statename = listparsestate.get(position).getDescription();

                    Log.e("Em", ":::value of item:::" + itemstate);
                }
                catch (Exception e) {
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // The picture button opens the four-option chooser. Results come back through
        // onActivityResult.
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openImageChooser();

            }
        });

        // Save runs in this order: promote any edit-time picture file, read the fields, validate
        // in a fixed sequence, then store, write pictures, upload and sync. Only the first failing
        // check shows its alert, and nothing is stored unless every check passes.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These locals shadow the fields of the same name only inside this try block.
                // Later references to PATHLOCAl in this handler use the field, profile_pic.jpg.
                try {
                    String PATH = Environment.getExternalStorageDirectory() + "/EmNotes/profile/profile_pic.jpg";

                    String PATHLOCAl = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/EmNotes/profile/profile_pic_for_edit.jpg";

                    File mFileLocal = new File(PATHLOCAl);
                    File mFile = new File(PATH);

                    // Promote the picture picked while editing to the saved profile picture
                    if (mFileLocal.exists()) {

                        if (mFile.exists()) {
                            mFile.delete();
                        }

                        // The old file is deleted first so the rename can take its place. Failures
                        // in this block are swallowed and validation still runs.
                        mFileLocal.renameTo(mFile);
                    }

                }
                catch (Exception e) {
                }

                // Snapshots the text once. Later checks and the database insert use these copies,
                // though a few checks re-read the fields.
                editnamestring = editname.getText().toString();
                edit_City_anotherhalfstring = edit_City_anotherhalf.getText().toString();
                pincode_editstring = pincode_edit.getText().toString();
                editmobilenostring = editmobileno.getText().toString();
                editemailstring = editemail.getText().toString();
                editschoolstring = editschool.getText().toString();

                // The name may not be empty or hold any of the listed punctuation. Letters, spaces
                // and digits pass. For example, "Anu Rao" passes and "A.Rao" is rejected because
                // of the dot.
                if (editnamestring.length() == 0 || editnamestring.contains("@") || editnamestring.contains(".")
                        || editnamestring.contains("!") || editnamestring.contains("$") || editnamestring.contains("!")
                        || editnamestring.contains("&") || editnamestring.contains("#") || editnamestring.contains("%")
                        || editnamestring.contains("^") || editnamestring.contains("*") || editnamestring.contains("(")
                        || editnamestring.contains(")") || editnamestring.contains("_") || editnamestring.contains("-")
                        || editnamestring.contains("+") || editnamestring.contains("=") || editnamestring.contains("{")
                        || editnamestring.contains("}") || editnamestring.contains("]") || editnamestring.contains("[")
                        || editnamestring.contains(";") || editnamestring.contains(":") || editnamestring.contains("|")
                        || editnamestring.contains("\"") || editnamestring.contains("'")
                        || editnamestring.contains("\"") || editnamestring.contains("?") || editnamestring.contains("/")
                        || editnamestring.contains("`") || editnamestring.contains("~") || editnamestring.contains(">")
                        || editnamestring.contains("<")) {
                    // The empty updateStatus argument is what the validation alerts pass, unlike
                    // the sync result alerts, which pass Constants.txt_update_profile.
                    showAlertMessageOnly(getActivity(), Constants.APPLICATION_DISPLAY_NAME,
                            Constants.txt_profile_name, Constants.txt_msg_ok, "");
                } else if (edit_City_anotherhalf.getText().toString().length() == 0
                        || edit_City_anotherhalfstring.length() == 0
                        || edit_City_anotherhalfstring.contains("@")
                        || edit_City_anotherhalfstring.contains(".") || edit_City_anotherhalfstring.contains("!")
                        || edit_City_anotherhalfstring.contains("$") || edit_City_anotherhalfstring.contains("!")
                        || edit_City_anotherhalfstring.contains("&") || edit_City_anotherhalfstring.contains("#")
                        || edit_City_anotherhalfstring.contains("%") || edit_City_anotherhalfstring.contains("^")
                        || edit_City_anotherhalfstring.contains("*") || edit_City_anotherhalfstring.contains("(")
                        || edit_City_anotherhalfstring.contains(")") || edit_City_anotherhalfstring.contains("_")
                        || edit_City_anotherhalfstring.contains("-") || edit_City_anotherhalfstring.contains("+")
                        || edit_City_anotherhalfstring.contains("=") || edit_City_anotherhalfstring.contains("{")
                        || edit_City_anotherhalfstring.contains("}") || edit_City_anotherhalfstring.contains("]")
                        || edit_City_anotherhalfstring.contains("[") || edit_City_anotherhalfstring.contains(";")
                        || edit_City_anotherhalfstring.contains(":") || edit_City_anotherhalfstring.contains("|")
                        || edit_City_anotherhalfstring.contains("\"") || edit_City_anotherhalfstring.contains("'")
                        || edit_City_anotherhalfstring.contains("\"") || edit_City_anotherhalfstring.contains("?")
                        || edit_City_anotherhalfstring.contains("/") || edit_City_anotherhalfstring.contains("`")
                        || edit_City_anotherhalfstring.contains("~") || edit_City_anotherhalfstring.contains(">")
                        || edit_City_anotherhalfstring.contains("<") || edit_City_anotherhalfstring.contains("1")
                        || edit_City_anotherhalfstring.contains("2") || edit_City_anotherhalfstring.contains("3")
                        || edit_City_anotherhalfstring.contains("4") || edit_City_anotherhalfstring.contains("5")
                        || edit_City_anotherhalfstring.contains("6") || edit_City_anotherhalfstring.contains("7")
                        || edit_City_anotherhalfstring.contains("8") || edit_City_anotherhalfstring.contains("9")) {
                    // City rules are the name rules plus the digits listed above. For example,
                    // "New Delhi" passes and "Sector 5" is rejected.
                    Log.e("EM", ":::::city name:::::: " + Constants.txt_profile_city_name);
                    showAlertMessageOnly(getActivity(), Constants.APPLICATION_DISPLAY_NAME,
                            Constants.txt_profile_city_name, Constants.txt_msg_ok, "");
                } else if (pincode_edit.getText().toString().length() < 6) {
                    // Reached when the pin has fewer than 6 characters. For example, "56001" is
                    // rejected and "560001" goes on to the mobile check.
                    showAlertMessageOnly(getActivity(), Constants.APPLICATION_DISPLAY_NAME,
                            Constants.txt_profile_pincode, Constants.txt_msg_ok, "");
                } else if (editmobileno.getText().toString().length() < 10) {
                    // Reached when the mobile number has fewer than 10 characters. Longer input is
                    // not rejected here.
                    showAlertMessageOnly(getActivity(), Constants.APPLICATION_DISPLAY_NAME,
                            Constants.txt_profile_valid_mobile_no, Constants.txt_msg_ok, "");
                } else if (!validateEmail(editemail.getText().toString().trim())) {
                    // The email is trimmed before matching, though the untrimmed editemailstring
                    // is what gets stored.
                    showAlertMessageOnly(getActivity(), Constants.APPLICATION_DISPLAY_NAME,
                            Constants.txt_valid_email_id, Constants.txt_msg_ok, "");
                } else if (editschool.getText().toString().length() == 0
                        || editschoolstring.contains("@")
                        || editschoolstring.contains(".")
                        || editschoolstring.contains("!")
                        || editschoolstring.contains("$")
                        || editschoolstring.contains("!")
                        || editschoolstring.contains("&")
                        || editschoolstring.contains("#")
                        || editschoolstring.contains("%")
                        || editschoolstring.contains("^")
                        || editschoolstring.contains("*")
                        || editschoolstring.contains("(")
                        || editschoolstring.contains(")")
                        || editschoolstring.contains("_")
                        || editschoolstring.contains("-")
                        || editschoolstring.contains("+")
                        || editschoolstring.contains("=")
                        || editschoolstring.contains("{")
                        || editschoolstring.contains("}")
                        || editschoolstring.contains("]")
                        || editschoolstring.contains("[")
                        || editschoolstring.contains(";")
                        || editschoolstring.contains(":")
                        || editschoolstring.contains("|")
                        || editschoolstring.contains("\"")
                        || editschoolstring.contains("'")
                        || editschoolstring.contains("\"")
                        || editschoolstring.contains("?")
                        || editschoolstring.contains("/")
                        || editschoolstring.contains("`")
                        || editschoolstring.contains("~")
                        || editschoolstring.contains(">")
                        || editschoolstring.contains("<")
                        || editschoolstring.contains("1")
                        || editschoolstring.contains("2")
                        || editschoolstring.contains("3")
                        || editschoolstring.contains("4")
                        || editschoolstring.contains("5")
                        || editschoolstring.contains("6")
                        || editschoolstring.contains("7")
                        || editschoolstring.contains("8")
                        || editschoolstring.contains("9")) {

                    // School follows the same character rules as city, so "St. Mary" is rejected
                    // because of the dot.
                    showAlertMessageOnly(getActivity(), Constants.APPLICATION_DISPLAY_NAME,
                            Constants.txt_school_name, Constants.txt_msg_ok, "");
                } else if (null != itemcountry && itemcountry.equalsIgnoreCase("-1")) {
                    // "-1" is the id of the prompt entry Location puts at position 0. A null
                    // itemcountry, or the offline "-2" placeholder, passes this check.
                    showAlertMessageOnly(getActivity(), Constants.APPLICATION_DISPLAY_NAME,
                            Constants.txt_country_name, Constants.txt_msg_ok, "");
                } else if (null != itemstate && itemstate.equalsIgnoreCase("-1")) {
                    // Same rule for state: only the "-1" prompt id from State is rejected.
                    showAlertMessageOnly(getActivity(), Constants.APPLICATION_DISPLAY_NAME,
                            Constants.txt_select_state, Constants.txt_msg_ok, "");
                } else if (gender.equalsIgnoreCase("-Select Gender-")) {
                    // Compares with a fixed literal, not with Constants.txt_gender, the text used
                    // as the spinner prompt.
                    showAlertMessageOnly(getActivity(), Constants.APPLICATION_DISPLAY_NAME,
                            Constants.txt_select_gender, Constants.txt_msg_ok, "");
                } else {

                    // With no picture chosen in this session or earlier, the default drawable is
                    // encoded as PNG so the insert always gets bytes. It appends to
                    // bytearrayoutput, the stream created in onCreateView.
                    if (null == by_array) {
                        imageBitmap = BitmapFactory.decodeResource(getActivity().getResources(),
                                R.drawable.ic_profile);
                        imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytearrayoutput);
                        by_array = bytearrayoutput.toByteArray();
                    }

                    LogEm.e("Em", ":::::::::Saving Array Byte:::::::::" + by_array);

                    // Writes one profile row from the validated text, the picked spinner values
                    // and the picture bytes. -1 is treated as a failed insert.
                    insertResult = licensedbmanager.insertintoProfileInfo(by_array, editnamestring, gender,
                            countryname, statename, edit_City_anotherhalfstring, pincode_editstring,
                            editmobilenostring, editemailstring, boardId_ForSaving, classId_ForSaving,
                            editschoolstring, itemboard, itemclass, itemcountry, itemstate);

                    // Picture files and the upload are handled only after a successful insert. The
                    // drawer refresh and server sync below run either way.
                    if (insertResult != -1) {
                        try {

                            // A newly picked picture replaces profile_pic.jpg and is then
                            // uploaded. DownloadPhoto sends by_array, not the file.
                            if (null != imageBitMapForSaving) {

                                File f = new File(PATHLOCAl);

                                if (f.exists()) {
                                    f.delete();
                                }

                                SaveImage(imageBitMapForSaving);
                                new DownloadPhoto().execute();

                            } else if (isRemoveImg) {
                                // After Remove, the default drawable is written as the saved
                                // picture. No upload is started for it.
                                isRemoveImg = false;
                                imageBitmap = BitmapFactory.decodeResource(getActivity().getResources(),
                                        R.drawable.ic_profile);
                                imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytearrayoutput);
                                SaveImage(imageBitmap);
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Log.e("Em", "true");

                    listtoreadinfo = new ArrayList<ProfileBean>();

                    // The row is read back so the drawer and SyncDataToServer use the stored
                    // values rather than the raw field text.
                    listtoreadinfo = licensedbmanager.getinfoforprofile();

                    try {
                        profilebean = listtoreadinfo.get(0);

                        if (profilebean.getName() != null) {
                            FragmentDrawer.nav_txt_stud_name.setText(profilebean.getName());
                        } else {
                            FragmentDrawer.nav_txt_stud_name.setText(Constants.MIVINEX_STUDEND);
                        }
                        // The drawer shows the stored board name and class name joined by a space,
                        // for example "CBSE 7".
                        if (profilebean.getClassName() != null) {
                            FragmentDrawer.nav_txt_sel_class.setText(profilebean.getBoardName() + " "
                                    + profilebean.getClassName());
                        } else {
                            FragmentDrawer.nav_txt_sel_class.setText(Constants.title_class);
                        }

                        // Must follow the re-read above, because SyncDataToServer builds its
                        // payload from profilebean. It is skipped when the re-read list is empty,
                        // since get(0) then throws into the empty catch.
                        new SyncDataToServer().execute();
                    }
                    catch (Exception e) {

                    }

                    // Refreshes the drawer picture from the saved file whenever it exists after
                    // Save.
                    File f = new File(PATHLOCAl);

                    if (f.exists()) {
                        FragmentDrawer.imageView1.setImageBitmap(BitmapFactory.decodeFile(f.getAbsolutePath()));
                    }
                }
            }
        });

        return view;
    }

    /**
     * Shows the four picture options. Gallery and camera return through onActivityResult with
     * SELECT_PICTURE or TAKE_PICTURE, and the avatar browser with 123. Remove acts at once.
     */
    private void openImageChooser() {

        Dialog dialog = new Dialog(getActivity());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(Constants.APPLICATION_DISPLAY_NAME);

        builder.setItems(new CharSequence[]{Constants.txt_gallery, Constants.txt_camera, Constants.txt_avatars,
                Constants.txt_remove}, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                switch (which) {

                case 0:
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // ACTION_GET_CONTENT with an image type lets any content provider supply the
                    // picture. The result URI is read in onActivityResult.
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);
                    break;

                case 1:
                    try {
                        Intent intent2camera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera is launched only when some activity can handle
                        // ACTION_IMAGE_CAPTURE. Otherwise the option does nothing.
                        if (intent2camera.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivityForResult(intent2camera, TAKE_PICTURE);
                        }
                    }
                    catch (Exception e) {
                    }
                    break;

                case 2:// Avatars

                    startAwatar();
                    break;

                case 3:// Remove

                    // Remove updates only the preview, the pending bitmap and by_array. The saved
                    // file changes on Save, through isRemoveImg.
                    isRemoveImg = true;
                    imageBitMapForSaving = null;
                    // A fresh stream is used so the PNG bytes of the default drawable are not
                    // appended to earlier content.
                    imageBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_profile);
                    profileimage.setImageBitmap(imageBitmap);
                    bytearrayoutput = new ByteArrayOutputStream();
                    imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytearrayoutput);
                    by_array = bytearrayoutput.toByteArray();
                    break;
                default:

                    break;
                }
            }
        });
        // The builder's dialog is the one shown. The separate Dialog created above is only
        // dismissed.
        builder.show();
        dialog.dismiss();
    }

    /**
     * Handles picture results. Gallery and camera results that are OK set the preview, the pending
     * bitmap, PNG bytes in by_array, and test_profile.jpg. Every other result reloads the preview
     * from the edit-time file when present, otherwise from the saved picture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        boolean imageChosen = false;

        // A gallery or camera result that is not OK leaves imageChosen false, so it takes the
        // fallback path at the end.
        if (resultCode == getActivity().RESULT_OK) {

            if (requestCode == SELECT_PICTURE) {

                imageChosen = true;

                // With no result intent there is no picture to read, so only an error toast is
                // shown, and imageChosen stays true, which skips the fallback path.
                if (data != null) {
                    try {
                        // Loads the full picked image through the content resolver. An IOException
                        // leaves the preview and by_array as they were.
                        imageBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(),
                                data.getData());

                        imageBitMapForSaving = imageBitmap;

                        bytearrayoutput = new ByteArrayOutputStream();
                        imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytearrayoutput);
                        // by_array now holds the new picture as PNG. The Save handler inserts it,
                        // and DownloadPhoto uploads it.
                        by_array = bytearrayoutput.toByteArray();

                        profileimage.setImageBitmap(imageBitmap);

                        SaveImageOgi(imageBitmap);
                    }
                    catch (IOException ex) {
                        ex.printStackTrace();
                    }

                } else {
                    Toast.makeText(getActivity(), Constants.txt_profile_error, Toast.LENGTH_LONG).show();
                }

            } else if (requestCode == TAKE_PICTURE) {

                imageChosen = true;

                // ACTION_IMAGE_CAPTURE without an output URI returns a small bitmap under the
                // "data" extra, and that bitmap is what gets saved and uploaded here.
                Bundle extras = data.getExtras();
                Log.e("Em", "EXTRAS " + extras);
                imageBitmap = (Bitmap)extras.get("data");

                imageBitMapForSaving = imageBitmap;

                bytearrayoutput = new ByteArrayOutputStream();
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytearrayoutput);
                by_array = bytearrayoutput.toByteArray();

                SaveImageOgi(imageBitmap);

                profileimage.setImageBitmap(imageBitmap);

            }
        }

        // Cancelled or other requests (such as the avatar browser): show the picture kept for editing
        if (!imageChosen) {

            try {
                String PATH = Environment.getExternalStorageDirectory() + "/EmNotes/profile/profile_pic.jpg";

                String PATHLOCAl = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/EmNotes/profile/profile_pic_for_edit.jpg";

                // Here PATHLOCAl is the local edit-time file, not the field. If it exists it
                // becomes the pending picture, and its bytes are re-encoded as JPEG into by_array.
                File mFileLocal = new File(PATHLOCAl);

                if (mFileLocal.exists()) {
                    profileimage.setImageBitmap(BitmapFactory.decodeFile(mFileLocal.getAbsolutePath()));

                    File for_byte_array = new File(PATHLOCAl);

                    FileInputStream input_stream = null;

                    try {
                        input_stream = new FileInputStream(for_byte_array);
                    }
                    catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                    }

                    // Decodes from the stream opened above. If the open failed, decodeStream
                    // receives null and the compress below throws into the outer catch.
                    Bitmap bitmap_array = BitmapFactory.decodeStream(input_stream);
                    if (input_stream != null) {
                        input_stream.close();
                    }

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                    bitmap_array.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    by_array = byteArrayOutputStream.toByteArray();

                    imageBitMapForSaving = bitmap_array;
                } else {

                    // Without an edit-time file, the preview falls back to the saved
                    // profile_pic.jpg, and nothing is marked pending for Save.
                    File file_for_default_image = new File(PATH);

                    profileimage.setImageBitmap(BitmapFactory.decodeFile(file_for_default_image.getAbsolutePath()));

                    imageBitMapForSaving = null;
                }
            }
            catch (Exception e) {
            }
            LogEm.e("Em", ":::::::::::::::Respons Done::::::::::::::::::::");
        }
    }

    public boolean validateEmail(String email) {

        String ePattern = "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$";
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(ePattern);
        java.util.regex.Matcher m = p.matcher(email);
        Log.e("Em", "matcherobj " + m);
        if (m.find()) {
            Log.e("Em", "matcherobject returns true " + m);
            return true;

        }

        else {
            Log.e("Em", "matcherobj " + m + " matcherobject returns false");
            return false;

        }
    }

    /**
     * The pattern accepts letters, exactly one punctuation character, then letters. The method
     * prints the outcome and returns whether matches() succeeded.
     */
    public boolean vaildate(final String pass) {
        Pattern p = Pattern.compile("[\\p{Alpha}]*[\\p{Punct}][\\p{Alpha}]*");
        // Checks a fixed sample string, not the argument
        Matcher m = p.matcher("Afsff%esfsf098");

        if (m.matches()) {
            System.out.println("There is a sp. character in my string");
            return true;
        } else
            System.out.println("There is no sp. char");
        return false;
    }

    /**
     * Writes the bitmap to the field path profile_pic.jpg as JPEG at quality 90, replacing any old
     * file. The directory is not created here. SaveImageOgi creates it, and errors are only
     * logged.
     */
    private void SaveImage(Bitmap finalBitmap) {

        File f = new File(PATHLOCAl);

        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);

            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

            out.flush();
            out.close();

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a one-button alert. updateStatus decides whether pressing the button also navigates
     * back through GlobalAppClass.HomeActRef. Any failure while building or showing it is
     * swallowed.
     */
    public void showAlertMessageOnly(Activity mcontext, String title, String message, String ok_button,
            final String updateStatus) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mcontext);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(ok_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        dialog.dismiss();
                        // Back navigation happens only when updateStatus equals
                        // Constants.txt_update_profile, which the sync result alerts pass.
                        if (updateStatus.equalsIgnoreCase(Constants.txt_update_profile)) {
                            GlobalAppClass.HomeActRef.onBackPressed();
                        }

                    }
                    catch (Exception e) {
                    }
                }
            });
            final AlertDialog alert = builder.create();
            alert.show();
            // getButton returns the button only after show(), so the colour is applied after the
            // dialog is on screen.
            final Button positiveButton = alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.sch_black_color));
        }
        catch (Exception ex) {
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 90 to test_profile.jpg, creating the profile directory
     * first. An existing file is deleted before it is rewritten.
     */
    private void SaveImageOgi(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/EmNotes/profile");
        myDir.mkdirs();
        File file = new File(myDir, "test_profile.jpg");

        if (file.exists()) {
            file.delete();

        }
        try {
            FileOutputStream out = new FileOutputStream(file);

            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

            out.flush();
            out.close();

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Fills the country and state spinners with a placeholder when offline
    public void showifCountryNot() {

        // The country placeholder uses id "-2", not the "-1" that Save rejects, so the offline
        // entry does not block saving.
        listparsernew = new ArrayList<BeanProfile>();
        BeanProfile b2 = new BeanProfile();
        b2.setId("-2");
        b2.setDescription("-Not Available-");
        listparsernew.add(b2);

        arrayadaptercountry = new CustomArrayAdapter(getActivity(), R.layout.profile_spinner_text, listparsernew);

        spinner_country.setAdapter(arrayadaptercountry);

        listparsestate = new ArrayList<StateBean>();

        StateBean stateBean = new StateBean();
        stateBean.setId("-2");
        stateBean.setDescription("-Not Available-");
        listparsestate.add(stateBean);

        StateAdapter arrayadapterstate = new StateAdapter(getActivity(), R.layout.state_spinner, listparsestate);
        spinner_state.setAdapter(arrayadapterstate);
    }

    /**
     * Opens the profile file browser with request code 123. onActivityResult treats that result
     * through its fallback path, reading profile_pic_for_edit.jpg if it exists.
     */
    public void startAwatar() {
        Intent intent = new Intent(getActivity(), FileBrowserActivityForProfile.class);
        intent.putExtra("fType", "EmNotes");
        startActivityForResult(intent, 123);
    }

    /**
     * Posts a profileupdate built from the live form fields. Unlike SyncDataToServer, it sends no
     * email and signs board_id and class_id from the field copies. The request is sent only when
     * Constants.userid is non-null, and onPostExecute dismisses the shared progress dialog.
     */
    class SyncWithoutEmail extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            Log.e("Em", " background called for profileupdate");
            new DefaultHttpClient();
            new HttpPost(Constants.LICENSE_ACTIVATION_BASE_URL);

            // Replaces the shared profilebean with a new ProfileBean from the background thread,
            // so the board and class ids below come from that new object or, when it returns null,
            // from the session.
            profilebean = new ProfileBean();

            try {

                JSONObject insideparameters_newworking = new JSONObject();

                insideparameters_newworking.put("user_id", Constants.userid);
                insideparameters_newworking.put("name", editname.getText().toString());
                insideparameters_newworking.put("gender", gender);
                insideparameters_newworking.put("postalcode", pincode_edit.getText().toString());
                insideparameters_newworking.put("phonecode", "");
                insideparameters_newworking.put("phonenumber", editmobileno.getText().toString());
                insideparameters_newworking.put("country_id", itemcountry);
                insideparameters_newworking.put("city", edit_City_anotherhalf.getText().toString());
                insideparameters_newworking.put("state_id", itemstate);

                if (profilebean.getBoard() != null) {
                    insideparameters_newworking.put("board_id", profilebean.getBoard());
                    LogEm.e("Em", ":::::::Board Id from db:::::::" + profilebean.getBoard());
                } else {
                    insideparameters_newworking.put("board_id",
                            GlobalAppClass.studentSessionBean.getSelected_board_id());
                }

                if (profilebean.getStudentClass() != null) {
                    insideparameters_newworking.put("class_id", profilebean.getStudentClass());
                    LogEm.e("Em", ":::::::Class Id from db:::::::" + profilebean.getStudentClass());
                } else {
                    insideparameters_newworking.put("class_id",
                            GlobalAppClass.studentSessionBean.getSelected_class_id());
                }

                insideparameters_newworking.put("school_name", editschool.getText().toString());

                insideparameters_newworking.put("board_name", itemboard);

                JSONObject json1 = new JSONObject();
                json1.put("userinfo", insideparameters_newworking);

                JSONObject api_details = new JSONObject();

                api_details.put("apikey", Constants.TABLET_REG_NEW_API);

                // Checksum input is the colon-joined values, with an empty slot for phonecode,
                // then the api key and salt. For example, user 42, name Anu, gender Female and pin
                // 560001 begin "42:Anu:Female:560001::".
                String datasend = Constants.userid + ":" + editname.getText().toString() + ":" + gender + ":"
                        + pincode_edit.getText().toString() + ":" + ":" + editmobileno.getText().toString() + ":"
                        + itemcountry + ":" + edit_City_anotherhalf.getText().toString() + ":" + itemstate + ":"
                        + board_id + ":" + class_id + ":" + editschool.getText().toString() + ":"
                        + Constants.TABLET_REG_NEW_API + ":" + Constants.SALTKEY;

                Log.e("Em", "user_id " + Constants.userid);

                // Without a user id nothing is posted and resserver keeps its previous value,
                // which is what the task returns.
                if (Constants.userid == null) {
                    Log.e("Em", "Your profile has not synced with the server.Please contact brightlearn!!");
                } else {

                    api_details.put("checksum", Util.md5(datasend));

                    json1.put("api_details", api_details);

                    Log.e("Em", "json object parameters " + json1);

                    HttpConnectorSendJsonDataLatest httpConnector = new HttpConnectorSendJsonDataLatest(
                            Constants.BASE_URL_FOR_PROFILE + "api/v1.1/profileupdate");

                    resserver = httpConnector.postData(json1, getActivity());
                    Log.e("Em", "response" + resserver);
                }

            }
            catch (JSONException e) {
                e.printStackTrace();
            }

            return resserver;
        }

        @Override
        protected void onPostExecute(String result) {

            // Dismisses whichever dialog progressdiaog currently holds, since the other tasks also
            // assign it.
            progressdiaog.dismiss();

            super.onPostExecute(result);
        }
    }

    /**
     * Uploads the pending picture bytes as Base64 to profilepicupdate, then stores the returned
     * URL in the activity's private preferences. A wait dialog is shown while it runs.
     */
    class DownloadPhoto extends AsyncTask<String, String, String> {

        SharedPreferences settings;

        @Override
        protected void onPreExecute() {

            // Stored in the shared progressdiaog field, which onPostExecute dismisses.
            progressdiaog = ProgressDialog.show(getActivity(), "", Constants.please_wait);

            // The preferences object is read here on the main thread and used in onPostExecute.
            settings = getActivity().getPreferences(Context.MODE_PRIVATE);

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            try {

                // Encodes the static by_array. Save fills it before starting this task, either
                // from the picked picture or from the default drawable.
                encoded = Base64.encodeToString(by_array, Base64.DEFAULT);

                String compuRL = Constants.BASE_URL_FOR_PROFILE + "api/v1.1/profilepicupdate";
                LogEm.e("Em", "::::::::::::Get Country Url:::::::::::::::" + compuRL);

                JSONObject json1 = new JSONObject();
                json1.put("action", "updateprofilepic");

                JSONObject createusers = new JSONObject();
                createusers.put("user_id", Constants.userid);
                createusers.put("user_display_name", editname.getText().toString());
                createusers.put("user_type", "1");

                createusers.put("board_id", GlobalAppClass.studentSessionBean.getSelected_board_id());
                createusers.put("class_id", GlobalAppClass.studentSessionBean.getSelected_class_id());

                createusers.put("upload_img", encoded);

                json1.put("user_details", createusers);

                JSONObject api_details = new JSONObject();

                api_details.put("apikey", Constants.TABLET_REG_NEW_API);

                // The checksum covers the action, user id, display name, user type "1", session
                // board and class ids, api key and salt. The Base64 image is not part of it.
                String datacheck = "updateprofilepic:" + Constants.userid + ":" + editname.getText().toString() + ":"
                        + "1" + ":" + GlobalAppClass.studentSessionBean.getSelected_board_id() + ":"
                        + GlobalAppClass.studentSessionBean.getSelected_class_id() + ":" +

                        Constants.TABLET_REG_NEW_API + ":" + Constants.SALTKEY;

                Log.e("Em", " User id   " + Constants.userid);

                api_details.put("checksum", Util.md5(datacheck));

                json1.put("api_details", api_details);

                LogEm.e("Em", ":::::::::JSonData::::::::::::::::" + json1.toString());

                HttpConnectorSendJsonDataLatest httpConnector = new HttpConnectorSendJsonDataLatest(compuRL);

                res3 = httpConnector.postData(json1, getActivity());

                Log.e("Em", "     profile pic         " + res3);
                // A missing field or non-JSON reply throws into the catch. imagestatus,
                // imagemessage and imageurl then keep their earlier values.
                JSONObject jsonObject = new JSONObject(res3);

                imagestatus = jsonObject.getString("status");
                imagemessage = jsonObject.getString("message");
                imageurl = jsonObject.getString("url");

                LogEm.e("Em", "imageurl" + imageurl);

            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // Returns the raw reply. onPostExecute uses imageurl, not this value.
            return res3;
        }

        @Override
        protected void onPostExecute(String command) {

            // Saves imageurl even when this upload failed, so the stored value is whatever
            // imageurl held last.
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("imageurl", imageurl);
            editor.commit();

            if (progressdiaog != null && progressdiaog.isShowing()) {
                progressdiaog.dismiss();
            }
            super.onPostExecute(command);
        }

    }

    /**
     * Posts the stored profile, plus the form's school, board name and email, to profileupdate.
     * Then it shows the result alert, and pressing its button navigates back.
     */
    class SyncDataToServer extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            Log.e("Em", " background called for profileupdate");
            new DefaultHttpClient();
            new HttpPost(Constants.BASE_URL_FOR_PROFILE + "api/v1.1/profileupdate");

            try {

                JSONObject insideparameters_newworking = new JSONObject();

                // Most values come from profilebean, which the Save handler re-read from the
                // database just before starting this task.
                insideparameters_newworking.put("user_id", Constants.userid);
                insideparameters_newworking.put("name", profilebean.getName());
                insideparameters_newworking.put("gender", profilebean.getGender());
                insideparameters_newworking.put("postalcode", profilebean.getPincode());
                insideparameters_newworking.put("phonecode", "");
                insideparameters_newworking.put("phonenumber", profilebean.getMobileno());
                insideparameters_newworking.put("country_id", profilebean.getCountyId());
                insideparameters_newworking.put("city", profilebean.getCity());
                insideparameters_newworking.put("state_id", profilebean.getStateId());

                // A null stored board or class id falls back to the session selection. The
                // checksum below instead uses board_id and class_id, fixed when the screen was
                // built.
                if (profilebean.getBoard() != null) {
                    insideparameters_newworking.put("board_id", profilebean.getBoard());
                    LogEm.e("Em", ":::::::Board Id from db:::::::" + profilebean.getBoard());
                } else {
                    insideparameters_newworking.put("board_id",
                            GlobalAppClass.studentSessionBean.getSelected_board_id());
                }

                if (profilebean.getStudentClass() != null) {
                    insideparameters_newworking.put("class_id", profilebean.getStudentClass());
                    LogEm.e("Em", ":::::::Class Id from db:::::::" + profilebean.getStudentClass());
                } else {
                    insideparameters_newworking.put("class_id",
                            GlobalAppClass.studentSessionBean.getSelected_class_id());
                }

                // School and email come from the form, while the checksum uses the stored school.
                insideparameters_newworking.put("school_name", editschool.getText().toString());
                insideparameters_newworking.put("board_name", itemboard);
                insideparameters_newworking.put("email", editemail.getText().toString());
                JSONObject json = new JSONObject();
                json.put("userinfo", insideparameters_newworking);

                JSONObject api_details = new JSONObject();
                api_details.put("apikey", Constants.TABLET_REG_NEW_API);

                // Same layout as the other profileupdate checksum: the user id, the profile values
                // with an empty phonecode slot, board and class ids, school, api key and salt, all
                // joined by ":". Email and board name are not included.
                String datasend = Constants.userid + ":" + profilebean.getName() + ":" + profilebean.getGender() + ":"
                        + profilebean.getPincode() + ":" + ":" + profilebean.getMobileno() + ":"
                        + profilebean.getCountyId() + ":" + profilebean.getCity() + ":" + profilebean.getStateId() + ":"
                        + board_id + ":" + class_id + ":" + profilebean.getSchool() + ":" + Constants.TABLET_REG_NEW_API
                        + ":" + Constants.SALTKEY;

                api_details.put("checksum", Util.md5(datasend));

                json.put("api_details", api_details);

                Log.e("Em", "::::::::::::::Json Data 1::::::::::" + json);

                HttpConnectorSendJsonDataLatest httpConnector = new HttpConnectorSendJsonDataLatest(
                        Constants.BASE_URL_FOR_PROFILE + "api/v1.1/profileupdate");

                resserver = httpConnector.postData(json, getActivity());

                Log.e("Em", "::::::::::::MasteryModel Data:::::::::::33333333333" + resserver);
            }
            catch (JSONException e) {
                e.printStackTrace();
                // A JSON build failure returns "", which onPostExecute treats as the plain
                // "profile updated" result.
                return "";
            }

            return resserver;
        }

        @Override
        protected void onPostExecute(String result) {

            // Every path that reaches an alert passes Constants.txt_update_profile, so pressing OK
            // always goes back. Status "1" gets a fixed success text, and other statuses get
            // Constants.txt_profile_updated. A reply that is not JSON throws into the empty catch,
            // and no alert is shown.
            if (result.equals("")) {
                showAlertMessageOnly(getActivity(), Constants.APPLICATION_DISPLAY_NAME,
                        Constants.txt_profile_updated, Constants.txt_msg_ok, Constants.txt_update_profile);
            }

            else {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    String status = jsonObject.getString("status");
                    if (status.equals("1")) {
                        showAlertMessageOnly(getActivity(), Constants.APPLICATION_DISPLAY_NAME,
                                "Profile updated successfully", Constants.txt_msg_ok, Constants.txt_update_profile);
                    } else {
                        showAlertMessageOnly(getActivity(), Constants.APPLICATION_DISPLAY_NAME,
                                Constants.txt_profile_updated, Constants.txt_msg_ok, Constants.txt_update_profile);
                    }
                }
                catch (Exception e) {
                }
            }

            super.onPostExecute(result);
        }
    }

    /**
     * Fetches the country list with a GET request signed by MD5 of "apikey:salt". It fills
     * listparsernew with a "-1" prompt first, then one entry per country, and finds the stored
     * country's position. onPostExecute shows the list and dismisses the wait dialog.
     */
    class Location extends AsyncTask<String, String, String> {

        public Location() {
        }

        protected void onPreExecute() {
            try {

                progressdiaog = ProgressDialog.show(getActivity(), "", Constants.please_wait);
            }
            catch (Exception ee) {
                ee.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            try {

                String api_checksum = Constants.TABLET_REG_NEW_API + ":" + Constants.SALTKEY;
                String checksum = Util.md5(api_checksum);

                String compuRL = Constants.BASE_URL_FOR_PROFILE + "api/v1.0/countrylist?apikey="
                        + Constants.TABLET_REG_NEW_API + "&checksum=" + checksum;
                LogEm.e("Em", "::::::::::::Get Country Url:::::::::::::::" + compuRL);

                HttpConnectorSendJsonDataLatest httpConnector = new HttpConnectorSendJsonDataLatest(compuRL);

                // Any network or parse failure skips to the catch. The spinner then gets whatever
                // listparsernew held at that point.
                res = httpConnector.fetchData(getActivity());
                listparsernew = new ArrayList<BeanProfile>();
                listparser = new ArrayList<String>();
                listparsecountrynew = new ArrayList<String>();
                JSONObject jsonObject = new JSONObject(res);

                parsestatus = jsonObject.getString("status");
                parsemessage = jsonObject.getString("message");

                JSONArray jArray = jsonObject.getJSONArray("content");

                // The prompt entry at position 0 shifts every country by one, hence countyPotion =
                // j + 1 below.
                BeanProfile b1 = new BeanProfile();
                b1.setId("-1");

                b1.setDescription(Constants.txt_country);

                listparsernew.add(b1);

                for (int j = 0; j < jArray.length(); j++) {
                    newparser = jArray.getJSONObject(j);
                    parseid = jArray.getJSONObject(j).getString("id");
                    parsetitle = newparser.getString("title");
                    parseflag = newparser.getString("flag");
                    parseother = newparser.getString("other");

                    BeanProfile b = new BeanProfile();
                    b.setId(parseid);
                    b.setDescription(parsetitle);

                    listparsernew.add(b);

                    // Matches the stored country by title, ignoring case. For example, a match at
                    // JSON index 2 selects spinner position 3. With several matches the last one
                    // wins.
                    if (null != profilebean.getCountry()
                            && profilebean.getCountry().equalsIgnoreCase(parsetitle)) {
                        countyPotion = j + 1;
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // Returns the last parsed country id. onPostExecute does not use it.
            return parseid;
        }

        @Override
        protected void onPostExecute(String command) {

            try {
                arrayadaptercountry = new CustomArrayAdapter(getActivity(), R.layout.profile_spinner_text,
                        listparsernew);
                spinner_country.setAdapter(arrayadaptercountry);
                // Selecting the position fires the country listener, which starts State for that
                // country's id.
                spinner_country.setSelection(countyPotion);
            }
            catch (Exception e) {
                e.printStackTrace();

                // On failure the dialog is dismissed here and again by the check below.
                if (progressdiaog != null) {
                    progressdiaog.setCancelable(false);
                    progressdiaog.dismiss();
                }
            }

            if (progressdiaog != null) {
                progressdiaog.setCancelable(false);
                progressdiaog.dismiss();
            }

            super.onPostExecute(command);

        }

    }

    /**
     * Fetches the states of itemcountry with a GET request signed by MD5 of
     * "countryId:apikey:salt". It uses the field set by the country listener, not the argument
     * passed to execute. The list starts with a "-1" prompt, and the stored state's position is
     * found by title.
     */
    class State extends AsyncTask<String, String, String> {

        public State() {
        }

        protected void onPreExecute() {

            try {

                progressdiaog = ProgressDialog.show(getActivity(), "", Constants.please_wait);
            }
            catch (Exception ee) {
                ee.printStackTrace();
            }

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            try {

                Log.e("Em", "do in background for state!!");

                // For example, country id 7 gives the checksum input "7:" followed by the api key,
                // ":" and the salt.
                String api_checksum = itemcountry + ":" + Constants.TABLET_REG_NEW_API + ":" + Constants.SALTKEY;
                String checksum = Util.md5(api_checksum);

                compuRL = Constants.BASE_URL_FOR_PROFILE + "api/v1.0/statelist?country_id=" + itemcountry + "&apikey="
                        + Constants.TABLET_REG_NEW_API + "&checksum=" + checksum;
                listparserstatenew = new ArrayList<String>();
                HttpConnectorSendJsonDataLatest httpConnector = new HttpConnectorSendJsonDataLatest(compuRL);
                res2 = httpConnector.fetchData(getActivity());

                Log.e("Em", "    response of state API            " + res2);

                listparsestate = new ArrayList<StateBean>();
                JSONObject jsonObject = new JSONObject(res2);

                messagestate = jsonObject.getString("status");
                statusstate = jsonObject.getString("message");

                JSONArray jArray = jsonObject.getJSONArray("content");

                // The prompt entry at position 0 shifts every state by one, so a match at JSON
                // index j is stored as j + 1.
                StateBean stateBean = new StateBean();
                stateBean.setId("-1");
                stateBean.setDescription(Constants.txt_state);
                listparsestate.add(stateBean);

                for (int j = 0; j < jArray.length(); j++) {
                    jsonobjectstate = jArray.getJSONObject(j);
                    jArray.getJSONObject(j).toString();

                    stateid = jsonobjectstate.getString("id");
                    statetitle = jsonobjectstate.getString("title");
                    stateother = jsonobjectstate.getString("other");

                    StateBean stateBean1 = new StateBean();
                    stateBean1.setId(stateid);
                    stateBean1.setDescription(statetitle);

                    listparsestate.add(stateBean1);

                    // Compares the stored state name with each title, ignoring case. As with
                    // countries, the last match wins.
                    if (null != profilebean.getState()
                            && profilebean.getState().equalsIgnoreCase(statetitle)) {
                        statePosition = j + 1;
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // Returns the last parsed state id. onPostExecute does not use it.
            return stateid;
        }

        @Override
        protected void onPostExecute(String command) {
            try {

                // An empty list after a failed fetch still gets the "-1" prompt, so Save's state
                // check can reject it.
                if (listparsestate == null || listparsestate.size() == 0) {
                    StateBean stateBean = new StateBean();
                    stateBean.setId("-1");
                    stateBean.setDescription(Constants.txt_state);
                    listparsestate.add(stateBean);
                }
                StateAdapter arrayadapterstate = new StateAdapter(getActivity(), R.layout.state_spinner,
                        listparsestate);
                spinner_state.setAdapter(arrayadapterstate);
                // Selecting the position fires the state listener, which records itemstate and
                // statename and resets statePosition.
                spinner_state.setSelection(statePosition);

                if (progressdiaog != null) {
                    progressdiaog.setCancelable(false);
                    progressdiaog.dismiss();
                }
            }
            catch (Exception ee) {
                ee.printStackTrace();

            }

            // Online, the cancel button gets its handler here, after the first state list has loaded.
            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });

            super.onPostExecute(command);

        }

    }
}
