/*
 * Shows a near-full-width form for creating one schedule entry: a title, a chain of spinners that
 * drills from subject through optional sub-subject and chapter down to topic, a service choice,
 * and start and end date and time pickers. onCreate finds the class from the resource-rack back
 * stack, fills the subject spinner and wires the listeners. Each spinner selection calls
 * getChapterDetails, which refills the shared chapterArrayList and rackTypeId, and then builds the
 * next spinner's adapter from that list. The four picker methods share the
 * mYear/mMonth/mDay/mHour/mMinute fields, plus snapshot strings and Cancel flags that let a
 * cancelled picker put the previous text back. Saving checks the fields in a fixed order, builds a
 * ScheduleMetadata row, stores it through one of two data sources, then resets the form, finishes
 * and may start a server sync.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.android.em.process.R;
import com.mellaren.sun.mivinex.adapter.AdapterChapterListForSpinner;
import com.mellaren.sun.mivinex.backgroundtask.GetServerData;
import com.mellaren.sun.mivinex.business.ChapterInfo;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.APIEnum;
import com.mellaren.sun.mivinex.metadata.ScheduleMetadata;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class AddSchedulActivity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * The "_new"/"_New" text views hold the chosen values and are read back when saving. Dates are
     * kept as yyyy-MM-dd text and times as H:mm text. The txtView* fields are only the captions
     * beside them.
     */
    TextView textView_Schedule_Add_Schedule,TextView_Schedule_End_date_New,TextView_Schedule_Start_date_new,TextView_Schedule_Start_time_new,TextView_Schedule_End_time_New,txtViewStartDate,txtViewEndDate,txtViewStartTime,txtViewEndTime;
    EditText editText_Schedule_Ttile;
    LinearLayout startTime,endTime,startDate,endDate;
    DatePickerDialog enddatePicker;
    private TextView TextView_Schedule_Title,TextView_Schedule_Class,TextView_Schedule_Subject,TextView_Schedule_SubSubject,
            TextView_Schedule_Chapter,TextView_Schedule_Topic,TextView_Schedule_Start_date,TextView_Schedule_End_date,TextView_Schedule_Start_time,TextView_Schedule_End_time,Schedule_TextView_Service;
    LinearLayout linearsubject,linearsubsubject,linearchapter,lineartopic,linearservice;
    Spinner spinner_Schedule_Class, spinner_Schedule_Subject,spinner_Schedule_Chapter, spinner_Schedule_Topic,spinner_service;
    /**
     * Seed values shared by all four pickers. Each picker method overwrites them before it builds
     * its dialog, so no value carries over between pickers. mMonth is zero-based, as
     * DatePickerDialog expects.
     */
    int mDay, mMonth, mYear,mHour,mMinute;
    /**
     * Assigned only in the fallback branch of onCreate and after a successful save, both times to
     * "". The checks of the form !"".equals(uuidValue) count null as set, so on the normal path
     * spinner preselection runs and setVisibilityOfView locks the spinners.
     */
    String uuidValue;
    /**
     * Of these, onCreate assigns only editSubjectID, from path_list[2]. It is the rack id the
     * subject spinner is preselected to.
     */
    String editSubjectID, editSubSubjectId, editChapterId, editTopicId;
    ImageView image_Schedule_cross_icon;
    LinearLayout image_Schedule_save_icon;
    Calendar calendar;
    /**
     * These ids start as defaults and are overwritten with the tag of the chosen spinner row. "-1"
     * is the tag of a heading row. chapterId starts at "-1", so a save made before any chapter is
     * picked is stored as a custom event.
     */
    String subsubjectId = "0";
    String chapterId = "-1";
    String topicId = "0";
    /**
     * Rack type of the first child row returned by the last successful getChapterDetails. It
     * decides whether a subject's children go to the sub-subject spinner or the chapter spinner.
     */
    String rackTypeId = "0";
    String serviceName = "0";
    String subjectId = "0";
    /**
     * True when the chosen chapter has child rows. It makes the save use topicId as the rack id
     * and also check for the topic heading.
     */
    boolean isTopic = false;
    boolean isSubsubject = false;
    /**
     * Result buffer shared by every getChapterDetails call. Each call replaces it, so an adapter
     * has to be built right after the call that filled it, before any other listener reloads it.
     */
    private ArrayList<ChapterInfo> chapterArrayList;
    private SharedPreferences.Editor infoSettingPrefsEditor;
    private SharedPreferences mySettingPreferences;
    /**
     * Holds the outcome of the last addNewSchedule call. The success steps after a save run only
     * when it is true.
     */
    private boolean resultStatus = false;
    /**
     * Text of the last real chapter or topic row picked. A topic pick overrides the chapter text.
     * It becomes the event name for entries that are not custom.
     */
    String scheduleEventName = "";
    /**
     * Rack id from the back stack. Spinners fall back to it for preselection when the parent path
     * has no part at the expected position.
     */
    String scheduleeditValue;
    Spinner spinner_Schedule_sub_Subject;
    /**
     * Read once in onCreate. The value "1" selects the edit heading; any other value selects the
     * add heading.
     */
    String schedulType = "0";
    String isCustome = "0";
    /**
     * Cancel flags, one for each picker. A picker's Cancel button sets its flag, and the next
     * onDateSet or onTimeSet of that picker then restores the snapshot text instead of applying
     * the pick.
     */
    private boolean isStartDate = false;
    private boolean isEndDate = false;
    private boolean isStartTime = false;
    private boolean isEndTime = false;
    AdapterChapterListForSpinner subjectAdapter;
    /**
     * Set after a successful save. Once it is true, the back key and the cross icon close the
     * screen without asking.
     */
    boolean isSavedSchedule = false;
    /**
     * Comma-split parent path of the current rack. Later listeners read it by position, always
     * inside try blocks, because its length varies.
     */
    String[] path_list;
    /**
     * 12-hour start date-time text built by validStartTime. validEndTime uses it as the lower
     * bound for the end time. It stays empty until a start time has been picked.
     */
    String strStartDate = "";
    /**
     * Snapshots of the field text, taken when a picker opens and written back when that picker is
     * cancelled.
     */
    String endVal = "";
    String endTimeValue;
    String startDateValue;
    String endDateValue;
    String startTimeValue;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        setContentView(R.layout.addschedulactivity);
        // Sizes the window to 99% of the screen width and a wrapped height. For example, a 1080 px
        // wide screen gives (int)(1080*0.99) = 1069 px.
        this.getWindow().setLayout((int) (width*0.99), WindowManager.LayoutParams.WRAP_CONTENT);

        image_Schedule_cross_icon = (ImageView)findViewById(R.id.Image_Schedule_cross_icon);
        image_Schedule_save_icon  = (LinearLayout) findViewById(R.id.image_Schedule_save_icon);
        TextView_Schedule_Start_date_new = (TextView)findViewById(R.id.TextView_Schedule_Start_date_new);
        TextView_Schedule_Start_time_new = (TextView)findViewById(R.id.TextView_Schedule_Start_time_new);
        TextView_Schedule_End_date_New = (TextView)findViewById(R.id.TextView_Schedule_End_date_New);
        TextView_Schedule_End_time_New = (TextView)findViewById(R.id.TextView_Schedule_End_time_New);

        TextView_Schedule_Title = (TextView)findViewById(R.id.TextView_Schedule_Title);
        TextView_Schedule_Class = (TextView) findViewById(R.id.TextView_Schedule_Class);
        TextView_Schedule_Subject = (TextView) findViewById(R.id.TextView_Schedule_Subject);
        TextView_Schedule_SubSubject = (TextView) findViewById(com.Mivinex.Sysavan.R.id.TextView_Schedule_SubSubject);
        TextView_Schedule_Chapter = (TextView) findViewById(R.id.TextView_Schedule_Chapter);
        Schedule_TextView_Service = (TextView) findViewById(R.id.Schedule_TextView_Service);
        TextView_Schedule_Topic = (TextView) findViewById(R.id.TextView_Schedule_Topic);


        startTime = (LinearLayout)findViewById(R.id.relativelayoutStartTime);
        endTime = (LinearLayout)findViewById(R.id.relativelayoutEndTime);
        startDate = (LinearLayout)findViewById(R.id.relativelayoutStartDate);
        endDate = (LinearLayout)findViewById(R.id.relativelayoutEndDate);
        linearsubject = (LinearLayout) findViewById(R.id.linearsubject);
        linearsubsubject = (LinearLayout) findViewById(R.id.linearsubsubject);
        linearchapter = (LinearLayout) findViewById(R.id.linearchapter);
        lineartopic = (LinearLayout) findViewById(R.id.lineartopic);
        linearservice = (LinearLayout) findViewById(R.id.linearservice);

        txtViewStartDate = (TextView) findViewById(R.id.TextView_Schedule_Start_date);
        txtViewEndDate = (TextView) findViewById(R.id.TextView_Schedule_End_date);
        txtViewStartTime = (TextView) findViewById(R.id.TextView_Schedule_Start_time);
        txtViewEndTime = (TextView) findViewById(R.id.TextView_Schedule_End_time);
        textView_Schedule_Add_Schedule = (TextView)findViewById(R.id.TextView_Schedule_Add_Schedule);
        spinner_Schedule_Class = (Spinner)findViewById(R.id.Spinner_Schedule_Class);
        spinner_Schedule_Subject = (Spinner)findViewById(R.id.Spinner_Schedule_Subject);
        spinner_Schedule_sub_Subject = (Spinner)findViewById(R.id.Spinner_Schedule_sub_Subject);
        spinner_Schedule_Chapter = (Spinner)findViewById(R.id.Spinner_Schedule_Chapter);
        spinner_Schedule_Topic = (Spinner)findViewById(R.id.Spinner_Schedule_Topic);
        spinner_service = (Spinner)findViewById(R.id.Spinner_Schedule_Service);
        editText_Schedule_Ttile = (EditText)findViewById(R.id.EditText_Schedule_Ttile);

        TextView_Schedule_Title.setText(Constants.title_edit_title);
        TextView_Schedule_Class.setText(Constants.title_class);
        TextView_Schedule_Subject.setText(Constants.test_notes_subject);
        TextView_Schedule_SubSubject.setText(Constants.test_notes_SubSubject);
        TextView_Schedule_Chapter.setText(Constants.test_notes_chapter);
        TextView_Schedule_Topic.setText(Constants.test_notes_Topic);
        Schedule_TextView_Service.setText(Constants.title_select_service);

        txtViewStartDate.setText(Constants.txt_start_date);
        txtViewEndDate.setText(Constants.txt_end_date);
        txtViewStartTime.setText(Constants.txt_start_time);
        txtViewEndTime.setText(Constants.txt_end_time);


        // The lower spinners start disabled. A selection in a parent spinner enables them, and
        // setVisibilityOfView can also change them.
        spinner_Schedule_sub_Subject.setEnabled(false);
        spinner_Schedule_Chapter.setEnabled(false);
        spinner_Schedule_Topic.setEnabled(false);
        // Preselects the service spinner from Constants.lptSelected, ignoring case: Learn gives 0,
        // Practice gives 1 and Test gives 2. Any other value leaves the spinner's default.
        if(Constants.lptSelected.equalsIgnoreCase("Learn")){
            spinner_service.setSelection(0);
        }else if(Constants.lptSelected.equalsIgnoreCase("Practice")){
            spinner_service.setSelection(1);
        }else if(Constants.lptSelected.equalsIgnoreCase("Test")){
            spinner_service.setSelection(2);
        }


        // Keeps the soft keyboard closed when the form opens. The spinner listeners repeat this
        // after each selection.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText_Schedule_Ttile.getWindowToken(), 0);

        // The class spinner only ever shows this one label: board name, the lowercased class
        // caption and the class name from the session.
        String[] classArray = new String[1];
        classArray[0] =APIConstant.boardNameValue + " " + Constants.title_class.toLowerCase() + " " +
                        GlobalAppClass.getInstance().studentSessionBean.getSelected_class_name();

        ArrayAdapter<String> codeAdapter = new ArrayAdapter<>(AddSchedulActivity.this,
                android.R.layout.simple_spinner_item, classArray);
        spinner_Schedule_Class.setAdapter(codeAdapter);

        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        startDate.setOnClickListener(this);
        endDate.setOnClickListener(this);
        image_Schedule_cross_icon.setOnClickListener(this);
        image_Schedule_save_icon.setOnClickListener(this);
        TextView_Schedule_Start_date_new.setOnClickListener(this);
        TextView_Schedule_Start_time_new.setOnClickListener(this);
        TextView_Schedule_End_date_New.setOnClickListener(this);
        TextView_Schedule_End_time_New.setOnClickListener(this);

        /*code for fetch class id, subject, chapter, topic*/

        ArrayList<ResourceRackIdentifier> resourceRackIdentifiers = GlobalAppClass.getInstance().studentSessionBean.resource_rack_back_stack_navigator;
        // Takes the second-to-last entry of the back stack. The stack must hold at least two
        // entries, or get throws IndexOutOfBoundsException before the form is wired.
        String rackId = resourceRackIdentifiers.get(GlobalAppClass.getInstance().studentSessionBean.resource_rack_back_stack_navigator.size() - 2).getRack_id();
        // The parent path is a comma-separated list of ancestor ids of that rack, read from the
        // local database.
        String parentPath = new CommentsDataSource(AddSchedulActivity.this).getParentPath(rackId);

        path_list = parentPath.split(",");

        // The parent path is read by position after splitting on commas: [1] is the class id, [2]
        // the subject id, [3] the sub-subject or chapter id, and [4] the chapter id when there are
        // five parts. The path must have more than two parts before index 2 is read.
        if (path_list.length > 2) {
            // On this path rackId is the fallback that the chapter and topic spinners try when the
            // path has no part at the index they check.
            scheduleeditValue = rackId;
            editSubjectID = path_list[2];
            Log.e("EM", "::::::::::Parent path::::::" + parentPath);
            // Loads the subjects under the class id into chapterArrayList. The subject adapter
            // built after this if/else reads that list.
            getChapterDetails(path_list[1]);
            Log.e("Em", "::::::::Class Id for Schedule::::::" + path_list[1]);
            String onlyClassName = new CommentsDataSource(AddSchedulActivity.this).getClassName(path_list[1]);

            // Replaces the first label with one built from the class name looked up by id. A new
            // adapter is then set so that the spinner shows the changed array.
            classArray[0]=APIConstant.boardNameValue + " Class " + onlyClassName;

            ArrayAdapter<String> codeAdapter1 = new ArrayAdapter<>(AddSchedulActivity.this, android.R.layout.simple_spinner_item, classArray);
            spinner_Schedule_Class.setAdapter(codeAdapter1);

        } else {
            // Fallback when the path is too short. It loads the subjects of the session's selected
            // class, and setting uuidValue to "" turns off preselection and keeps the spinners
            // enabled. A toast reports the problem.
            getChapterDetails(String.valueOf(GlobalAppClass.getInstance().studentSessionBean.getSelected_class_id()));
            Log.e("Em", "::::::::Class Id for Schedule 2::::::" + GlobalAppClass.getInstance().studentSessionBean.getSelected_class_id());
            uuidValue = "";

            Toast.makeText(AddSchedulActivity.this, Constants.txt_error_occured_while_editing, Toast.LENGTH_LONG).show();
        }

        if (schedulType.equals("1")) {
            textView_Schedule_Add_Schedule.setText(Constants.title_edit_schedule);
        } else {
            textView_Schedule_Add_Schedule.setText(Constants.title_add_schedule);
        }
            Log.e("Em", "chapterArrayList size " + chapterArrayList);
            // selectValue adds one to the list index, so position 0 of this adapter is taken to be
            // the heading passed as the third argument.
            subjectAdapter = new AdapterChapterListForSpinner(
                    AddSchedulActivity.this, chapterArrayList, Constants.title_select_subject);
            spinner_Schedule_Subject.setAdapter(subjectAdapter);
            // On the fallback path editSubjectID is null, so no row matches and the heading stays
            // selected.
            selectValue(spinner_Schedule_Subject, editSubjectID, chapterArrayList);

        spinner_Schedule_Subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View view,
                                           int position, long id)
                {
                    try
                    {
                        // Each row's TextView carries its rack id as the tag. The heading row's
                        // tag is "-1".
                        TextView txtSpinnerData = (TextView) view
                                .findViewById(R.id.txtSpinnerData);
                        // subjectId is stored even for the heading, and a "-1" here later makes
                        // the save build a custom event.
                        subjectId = txtSpinnerData.getTag().toString();
                        if (!txtSpinnerData.getTag().equals("-1"))
                        {
                            // Sets an empty adapter on the sub-subject spinner first, so rows left
                            // from a previous subject are not shown while the new children load.
                            chapterArrayList = new ArrayList<>();
                            subjectAdapter = new AdapterChapterListForSpinner(AddSchedulActivity.this,
                                    chapterArrayList, "");
                            spinner_Schedule_sub_Subject.setAdapter(subjectAdapter);
                            // Overwrites chapterArrayList and rackTypeId with the children of the
                            // chosen subject, and the branch below depends on both.
                            getChapterDetails(String.valueOf(txtSpinnerData.getTag()));
                            // When the first child's rack type is "7", the children fill the
                            // sub-subject spinner. Otherwise they are treated as chapters. If the
                            // load failed, rackTypeId still holds the previous subject's value.
                            if("7".equals(rackTypeId)){
                                if(chapterArrayList.size() > 0)
                                {
                                    isSubsubject = true;
                                    subjectAdapter = new AdapterChapterListForSpinner(
                                            AddSchedulActivity.this, chapterArrayList,
                                            Constants.title_select_sub_subject);
                                    spinner_Schedule_sub_Subject.setAdapter(subjectAdapter);
                                    // Preselects path_list[3]. The empty catch absorbs the
                                    // ArrayIndexOutOfBoundsException thrown when the path has only
                                    // three parts.
                                    if (!"".equals(uuidValue))
                                    {
                                        try {
                                            selectValue(spinner_Schedule_sub_Subject,
                                                    path_list[3], chapterArrayList);
                                        } catch (Exception e) {

                                        }
                                    }
                                }else {
                                    spinner_Schedule_sub_Subject.setEnabled(false);
                                }

                            }else{
                                // Chapter branch: the subject's children go straight into the
                                // chapter spinner, and the sub-subject level is skipped.
                                spinner_Schedule_Chapter.setEnabled(true);
                                isSubsubject = false;
                                subjectAdapter = new AdapterChapterListForSpinner(AddSchedulActivity.this,
                                        chapterArrayList, Constants.title_select_chapter);
                                spinner_Schedule_Chapter.setAdapter(subjectAdapter);
                                if (!"".equals(uuidValue))
                                {
                                    try {
                                        // With exactly four parts the chapter id is the last part.
                                        // For any other length, the back-stack rack id is tried.
                                        if (path_list.length == 4) {
                                            selectValue(spinner_Schedule_Chapter,
                                                    path_list[3], chapterArrayList);
                                        } else {
                                            selectValue(spinner_Schedule_Chapter,
                                                    scheduleeditValue, chapterArrayList);
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        } else {
                            // Choosing the subject heading re-enables the sub-subject spinner and
                            // leaves its current adapter as it is.
                            spinner_Schedule_sub_Subject.setEnabled(true);
                            spinner_Schedule_sub_Subject.setClickable(true);
                        }
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText_Schedule_Ttile.getWindowToken(), 0);
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

        spinner_Schedule_Chapter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View view,
                                           int position, long id)
                {
                    try {
                        TextView txtSpinnerData = (TextView) view
                                .findViewById(R.id.txtSpinnerData);
                        // The heading gives chapterId "-1", and the save then turns the entry into
                        // a custom event.
                        chapterId = txtSpinnerData.getTag().toString();
                        try
                        {
                            if (!txtSpinnerData.getTag().equals("-1")) {
                                // The chapter's text becomes the event name. A later topic pick
                                // can replace it.
                                scheduleEventName = txtSpinnerData.getText().toString();
                                // Reloads chapterArrayList with the topics under the chosen
                                // chapter. An empty result leaves isTopic false, so the chapter id
                                // is what gets saved.
                                getChapterDetails(String.valueOf(txtSpinnerData.getTag()));
                                if(chapterArrayList.size() > 0){
                                    isTopic = true;
                                    spinner_Schedule_Topic.setEnabled(true);
                                    subjectAdapter = new AdapterChapterListForSpinner(
                                            AddSchedulActivity.this, chapterArrayList,
                                            Constants.title_select_topic);
                                    spinner_Schedule_Topic.setAdapter(subjectAdapter);
                                    if (!"".equals(uuidValue))
                                    {
                                        try {
                                            // With five parts the topic is preselected from the
                                            // last part. For any other length, the back-stack rack
                                            // id is tried.
                                            if (path_list.length == 5) {
                                                selectValue(spinner_Schedule_Topic,
                                                        path_list[4], chapterArrayList);
                                            } else {
                                                selectValue(spinner_Schedule_Topic,
                                                        scheduleeditValue, chapterArrayList);
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                }else {
                                    isTopic = false;
                                    spinner_Schedule_Topic.setEnabled(false);
                                }
                            }
                            // Runs even when the heading is chosen. It then enables or locks all
                            // five spinners according to uuidValue, which overrides the enabling
                            // done above. On the normal path, where uuidValue is null, every
                            // spinner ends up disabled.
                            setVisibilityOfView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        InputMethodManager imm = (InputMethodManager)getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText_Schedule_Ttile.getWindowToken(), 0);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0){

                }
            });

        spinner_Schedule_Topic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View view,
                                           int position, long id)
                {
                    try
                    {
                        TextView txtSpinnerData = (TextView) view
                                .findViewById(R.id.txtSpinnerData);
                        // A heading pick leaves topicId at "-1". While isTopic is true, that makes
                        // the save store a custom event.
                        topicId = txtSpinnerData.getTag().toString();
                        if (!txtSpinnerData.getTag().equals("-1"))
                        {
                            // The topic text replaces the chapter text as the event name.
                            scheduleEventName = txtSpinnerData.getText().toString();
                        }
                        setVisibilityOfView();
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText_Schedule_Ttile.getWindowToken(), 0);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

        spinner_Schedule_sub_Subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View view,
                                           int position, long id)
                {
                    try
                    {

                        TextView txtSpinnerData = (TextView) view
                                .findViewById(R.id.txtSpinnerData);
                        // Records the sub-subject id. Its children are loaded next as chapters.
                        subsubjectId = txtSpinnerData.getTag().toString();
                        if (!txtSpinnerData.getTag().equals("-1"))
                        {
                            // Children of a sub-subject always fill the chapter spinner. No
                            // rack-type check is made here.
                            getChapterDetails(String.valueOf(txtSpinnerData.getTag()));
                            spinner_Schedule_Chapter.setEnabled(true);
                            subjectAdapter = new AdapterChapterListForSpinner(
                                    AddSchedulActivity.this, chapterArrayList,
                                    Constants.title_select_chapter);
                            spinner_Schedule_Chapter.setAdapter(subjectAdapter);
                            if (!"".equals(uuidValue)) {
                                try {
                                    // A five-part path puts the chapter at index 4, below the
                                    // sub-subject at index 3.
                                    if (path_list.length == 5) {
                                        selectValue(spinner_Schedule_Chapter,
                                                path_list[4], chapterArrayList);
                                    } else {
                                        selectValue(spinner_Schedule_Chapter,
                                                scheduleeditValue, chapterArrayList);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText_Schedule_Ttile.getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

        spinner_service.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int position, long id) {
                    // Keeps the displayed service text. The save compares it to "test", ignoring
                    // case, and stores it lowercased as scheduleFor.
                    serviceName = spinner_service.getSelectedItem().toString();

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

        editText_Schedule_Ttile.addTextChangedListener(new TextWatcher() {


                @Override
                public void beforeTextChanged(CharSequence cs, int arg1, int arg2,
                                              int arg3) {
                }

                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                          int arg3) {
                }

                @Override
                public void afterTextChanged(Editable arg0) {
                }
            });

    }

    /**
     * Opens the end-date picker. It is seeded from the current end date, or from the start date
     * when no end date is set. The earliest selectable day is the start date.
     */
    public void date(){

        calendar = Calendar.getInstance();
        // Zeroed first, so if parsing fails these are the values the dialog is built with.
        mYear = 0;
        mMonth = 0;
        mDay = 0;
        // Clears any Cancel flag left from an earlier opening, so the first pick in this dialog is
        // applied.
        isEndDate = false;
        // Snapshots the end time and end date, so a cancelled pick can restore both.
        endVal = TextView_Schedule_End_time_New.getText().toString();
        endDateValue = TextView_Schedule_End_date_New.getText().toString();

        String strMiliSecond= "";
        // Whatever the branch, the start date is parsed to build strMiliSecond, the picker's
        // minimum. The text is split on '-' and the month is made zero-based, so a month part of
        // 03 is stored as 2.
        if (!"".equals(TextView_Schedule_End_date_New.getText().toString()))
        {
            try
            {
                startDateValue = TextView_Schedule_Start_date_new.getText().toString();

                String time = TextView_Schedule_Start_date_new.getText().toString();
                String dateData[] = time.split("-");

                mYear = Integer.parseInt(dateData[0]);
                mMonth = Integer.parseInt(dateData[1]) - 1;
                mDay = Integer.parseInt(dateData[2]);

                // The month and day are rebuilt without zero-padding, for example 3 and 5 become
                // "-3-5". SimpleDateFormat still parses this with the yyyy-MM-dd pattern.
                strMiliSecond = String.valueOf(mYear) + "-" + String.valueOf(mMonth+1) + "-" + String.valueOf(mDay);

                // When an end date exists, it replaces the start date as the seed, so the dialog
                // opens on the current end date.
                time = TextView_Schedule_End_date_New.getText().toString();
                String dateDataEnd[] = time.split("-");

                mYear = Integer.parseInt(dateDataEnd[0]);
                mMonth = Integer.parseInt(dateDataEnd[1]) - 1;
                mDay = Integer.parseInt(dateDataEnd[2]);
            } catch (Exception e) {

            }

        } else {
            try
            {
                startDateValue = TextView_Schedule_Start_date_new.getText().toString();

                String time = TextView_Schedule_Start_date_new.getText().toString();
                String dateData[] = time.split("-");

                mYear = Integer.parseInt(dateData[0]);
                mMonth = Integer.parseInt(dateData[1]) - 1;
                mDay = Integer.parseInt(dateData[2]);

                strMiliSecond = String.valueOf(mYear) + "-" + String.valueOf(mMonth+1) + "-" + String.valueOf(mDay);

            } catch (Exception e) {

            }
        }

        enddatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener()
        {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {

                // isEndDate is set only by this dialog's Cancel button. If onDateSet still runs
                // after Cancel, the flag makes it restore the end date and end time saved in
                // date() instead of applying the pick. The next onDateSet or the next opening of
                // the picker clears the flag.
                if (isEndDate) {
                    TextView_Schedule_End_time_New.setText(endVal);
                    TextView_Schedule_End_date_New.setText(endDateValue);
                    isEndDate = false;
                } else {
                    // Zero-pads month and day below 10 so the text stays in yyyy-MM-dd form. For
                    // example, monthOfYear 2 and day 7 give "-03-07".
                    if (9 >= monthOfYear + 1) {
                        if (9 >= dayOfMonth) {
                            TextView_Schedule_End_date_New.setText(year + "-0" + (monthOfYear + 1)
                                    + "-0" + dayOfMonth);
                        } else {
                            TextView_Schedule_End_date_New.setText(year + "-0" + (monthOfYear + 1)
                                    + "-" + dayOfMonth);
                        }

                    } else {
                        if (9 >= dayOfMonth) {
                            TextView_Schedule_End_date_New.setText(year + "-" + (monthOfYear + 1)
                                    + "-0" + dayOfMonth);
                        } else {
                            TextView_Schedule_End_date_New.setText(year + "-" + (monthOfYear + 1)
                                    + "-" + dayOfMonth);
                        }
                    }

                    // A new end date clears the end time, because the earlier end-time check was
                    // made against the old date.
                    TextView_Schedule_End_time_New.setText("");
                }

            }
        }, mYear, mMonth, mDay);
        enddatePicker.setTitle("Select End Date");
        // The minimum is midnight of the start date in the device time zone. If strMiliSecond is
        // empty or cannot be parsed, milliseconds returns 0 and the minimum falls back to the
        // epoch.
        enddatePicker.getDatePicker().setMinDate(milliseconds(strMiliSecond));
        // Shows only the spinner wheels, without the calendar view. The API level check guards a
        // call that only exists from API 11 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            enddatePicker.getDatePicker().setCalendarViewShown(false);
        }
        // Replaces the default negative button so that a cancel sets isEndDate and writes the
        // snapshot back into the field.
        enddatePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new

                        DialogInterface.OnClickListener(){
                    public void onClick (DialogInterface dialogInterface,int i){
                        if (i == DialogInterface.BUTTON_NEGATIVE)
                        {
                            isEndDate = true;
                            Log.e("Em", "Button for datepicker has been clicked!!");
                            // A non-empty field is rewritten with the snapshot taken when the
                            // dialog opened. An empty field stays empty.
                            if (!"".equals(TextView_Schedule_End_date_New.getText().toString()))
                            {
                                TextView_Schedule_End_date_New.setText(endDateValue);

                            }else {
                                TextView_Schedule_End_date_New.setText("");
                            }
                            dialogInterface.dismiss();
                        }
                    }
                }

        );
        enddatePicker.show();
    }

    public void time() {
        calendar = Calendar.getInstance();

        // Defaults to the current time. An existing start time in H:mm form replaces it, and a
        // parse failure goes back to the current time.
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        // Snapshot of the start time text, written back when the dialog is cancelled.
        startTimeValue = TextView_Schedule_Start_time_new.getText().toString();
        isStartTime = false;

        if (!"".equals(TextView_Schedule_Start_time_new.getText().toString())){
            try
            {
                String time = TextView_Schedule_Start_time_new.getText().toString();
                String timeData[] = time.split(":");

                mHour = Integer.parseInt(timeData[0]);
                mMinute = Integer.parseInt(timeData[1]);

            } catch (Exception e)
            {
                mHour = calendar.get(Calendar.HOUR_OF_DAY);
                mMinute = calendar.get(Calendar.MINUTE);
            }
        }

        // The false argument gives a 12-hour picker face, but onTimeSet still receives the hour as
        // 0–23.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener()
            {
                @Override
                public void onTimeSet(TimePicker view, int hour, int minute)
                {
                    // Same pattern as the date pickers. isStartTime, set by Cancel, turns the next
                    // onTimeSet into a restore of startTimeValue. validStartTime runs only for a
                    // new pick, with the hour and minute the dialog passes in.
                    if (isStartTime)
                    {
                        isStartTime =false;
                        TextView_Schedule_Start_time_new.setText(startTimeValue);
                    }else{
                        // Only the minute is padded. For example, 9 and 5 give "9:05", and 14 and
                        // 30 give "14:30".
                        if (9 >= minute) {
                            TextView_Schedule_Start_time_new.setText(hour + ":0" + minute);
                        }
                        else
                        {
                            TextView_Schedule_Start_time_new.setText(hour + ":" + minute);
                        }
                        // Checks the new start time against the current moment. It may clear the
                        // time fields again.
                        validStartTime(hour,minute);
                    }
                }
            }, mHour, mMinute, false);

        timePickerDialog.setTitle("Select Start Time");
        // The Cancel listener sets isStartTime before it checks which button was pressed, and it
        // dismisses only on the negative button.
        timePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new

                        DialogInterface.OnClickListener(){
                    public void onClick (DialogInterface dialogInterface,int i){
                        isStartTime = true;
                        if (i == DialogInterface.BUTTON_NEGATIVE)
                        {
                            Log.e("Em", "Button for timepicker has been clicked!!");
                            dialogInterface.dismiss();
                        }
                    }
                }

        );
        timePickerDialog.show();
    }

    /**
     * Opens the start-date picker. It is seeded from the current start date, or from today when no
     * start date is set or the text cannot be parsed. Days before today cannot be chosen.
     */
    public void date_new(){

        calendar = Calendar.getInstance();
        mYear = 0;
        mMonth = 0;
        mDay = 0;
        // Snapshot of the start date, written back if the dialog is cancelled.
        startDateValue = TextView_Schedule_Start_date_new.getText().toString();
        isStartDate = false;

        if (!"".equals(TextView_Schedule_Start_date_new.getText().toString()))
        {
            try
            {
                String time = TextView_Schedule_Start_date_new.getText().toString();
                String dateData[] = time.split("-");

                mYear = Integer.parseInt(dateData[0]);
                mMonth = Integer.parseInt(dateData[1]) - 1;
                mDay = Integer.parseInt(dateData[2]);

            } catch (Exception e)
            {
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);
            }
        } else {
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener()
        {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                // The end date is cleared before anything else, even when a cancel restores the
                // old start date. The end date's minimum depends on the start date, so the end
                // date has to be chosen again.
                TextView_Schedule_End_date_New.setText("");

                if (isStartDate) {
                    TextView_Schedule_Start_date_new.setText(startDateValue);
                    isStartDate = false;
                } else {
                    Log.e("Em", "::::::::::onDate Selected:::::::::" + year + "-0"
                            + (monthOfYear + 1) + "-0" + dayOfMonth);
                    // Same zero-padding as the end-date picker, so the stored text is always
                    // yyyy-MM-dd.
                    if (9 >= monthOfYear + 1)
                    {
                        if (9 >= dayOfMonth)
                        {
                            TextView_Schedule_Start_date_new.setText(year + "-0" + (monthOfYear + 1)
                                    + "-0" + dayOfMonth);
                        }
                        else
                        {
                            TextView_Schedule_Start_date_new.setText(year + "-0" + (monthOfYear + 1)
                                    + "-" + dayOfMonth);
                        }

                    } else {
                        if (9 >= dayOfMonth)
                        {
                            TextView_Schedule_Start_date_new.setText(year + "-"
                                    + (monthOfYear + 1) + "-0" + dayOfMonth);
                        }
                        else
                        {
                            TextView_Schedule_Start_date_new.setText(year + "-"
                                    + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                    }
                }

            }
        }, mYear, mMonth, mDay);
        datePickerDialog.setTitle("Select Start Date");
        // One second before now, so that today stays selectable while earlier days are blocked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            datePickerDialog.getDatePicker().setCalendarViewShown(false);
        }
        // The Cancel listener sets isStartDate, writes back a non-empty snapshot, and then
        // dismisses the dialog.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new

                        DialogInterface.OnClickListener(){
                    public void onClick (DialogInterface dialogInterface,int i){
                        if (i == DialogInterface.BUTTON_NEGATIVE)
                        {
                            Log.e("Em", "Button for datepicker has been clicked!!");
                            isStartDate = true;
                            if (!"".equals(TextView_Schedule_Start_date_new.getText().toString()))
                            {
                                isStartDate = true;
                                TextView_Schedule_Start_date_new.setText(startDateValue);
                                Log.e("Em", ":::::::::::::Cancel Date:::::::::" + startDateValue);
                            }else {
                                TextView_Schedule_Start_date_new.setText("");
                            }
                            dialogInterface.dismiss();
                        }
                    }
                }

        );
        datePickerDialog.show();
    }

    /**
     * Opens the end-time picker. It is seeded from the existing end time, or from the current time
     * when there is none or the text cannot be parsed.
     */
    public void time_new(){
        calendar = Calendar.getInstance();

        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        // Snapshot of the end time. It is written back when the next onTimeSet follows a Cancel.
        endTimeValue = TextView_Schedule_End_time_New.getText().toString();
        isEndTime = false;

        if (!"".equals(TextView_Schedule_End_time_New.getText().toString())) {
            try
            {
                String time = TextView_Schedule_End_time_New.getText().toString();
                String timeData[] = time.split(":");

                mHour = Integer.parseInt(timeData[0]);
                mMinute = Integer.parseInt(timeData[1]);

            } catch (Exception e)
            {
                mHour = calendar.get(Calendar.HOUR_OF_DAY);
                mMinute = calendar.get(Calendar.MINUTE);
            }
        }

        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener()
            {
                @Override
                public void onTimeSet(TimePicker view, int hour, int minute)
                {
                    // isEndTime works like isStartTime. A set flag restores endTimeValue, and the
                    // next onTimeSet or the next opening of the picker clears the flag.
                    if (isEndTime)
                    {
                        isEndTime =false;
                        TextView_Schedule_End_time_New.setText(endTimeValue);
                    }else{
                        // Pads only the minute, in the same way as the start-time picker.
                        if (9 >= minute) {
                            TextView_Schedule_End_time_New.setText(hour + ":0" + minute);
                        }
                        else
                        {
                            TextView_Schedule_End_time_New.setText(hour + ":" + minute);
                        }
                    }

                    // Runs after both branches, using the hour and minute the dialog passed in. It
                    // can clear the end time again.
                    validEndTime(hour,minute);
                }
            }, mHour, mMinute, false);

        timePickerDialog.setTitle("Select End Time");
        // Like the start-time picker's Cancel, this sets isEndTime before checking the button, and
        // dismisses only on the negative button.
        timePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new

                        DialogInterface.OnClickListener(){
                    public void onClick (DialogInterface dialogInterface,int i){
                        isEndTime = true;
                        if (i == DialogInterface.BUTTON_NEGATIVE){
                            Log.e("Em", "Button for timepicker has been clicked!!");
                            dialogInterface.dismiss();
                        }
                    }
                }

        );
        timePickerDialog.show();

    }

    @Override
    public void onClick(View v) {
        // Each field has a container layout and an inner text view, and a tap on either opens the
        // same picker.
        if(v == startTime || v== TextView_Schedule_Start_time_new)
        {
            time();
        }else if(v == endTime || v== TextView_Schedule_End_time_New){
            time_new();
        }else if(v == startDate || v== TextView_Schedule_Start_date_new) {
            date_new();
        }else if(v==endDate||v==TextView_Schedule_End_date_New){
            // The end-date picker needs a start date to set its minimum, so without one only a
            // toast is shown.
            if (!"".equals(TextView_Schedule_Start_date_new.getText().toString()))
            {
                date();
            } else {
                Toast.makeText(this, Constants.txt_toast_select_start_date, Toast.LENGTH_LONG)
                        .show();
            }

        } else if(v == image_Schedule_cross_icon){
            // The cross closes at once if the entry was saved, or if the start date, start time
            // and title are all empty. The end fields are not checked. Any other state asks for
            // confirmation before closing.
            if (isSavedSchedule)
            {
                finish();

            } else {

                if (TextView_Schedule_Start_date_new.getText().toString().equals("")
                        && TextView_Schedule_Start_time_new.getText().toString().equals("")
                        && editText_Schedule_Ttile.getText().toString().equals(""))
                {

                    finish();

                } else {
                    showAlertMessageOnly(AddSchedulActivity.this, "Mivinex",
                            Constants.WITHOUT_SAVE_Schedule, Constants.txt_msg_ok, Constants.txt_msg_exit);
                }
            }
        }else if(v == image_Schedule_save_icon){
            // All checks and the database write run from here. The screen stays open when a check
            // fails.
            saveScheduleDataInDataBase();
        }
    }

    /**
     * Loads the child rows of rack_id into chapterArrayList and takes rackTypeId from the first
     * row. With an empty result, get(0) throws and the catch keeps the previous rackTypeId while
     * the list is left empty.
     */
    public void getChapterDetails(String rack_id) {
        try
        {
            chapterArrayList = new CommentsDataSource(this).getChapterInfoForSchedular(rack_id);
            rackTypeId = chapterArrayList.get(0).getRack_type_id();
        } catch (Exception e) {

        }
    }

    /**
     * The checks run in order: title, start date, start time, end date, end time, start equal to
     * end, start before today, end date before start date, and then the routing by selection. The
     * first check that fails shows a toast and stops.
     */
    public void saveScheduleDataInDataBase(){
        if (editText_Schedule_Ttile.getText().toString().length() > 0)
        {
            if (TextView_Schedule_Start_date_new.getText().toString().equals("")) {
                Toast.makeText(AddSchedulActivity.this, Constants.txt_toast_select_start_date,
                        Toast.LENGTH_LONG).show();
            } else if (TextView_Schedule_Start_time_new.getText().toString().equals("")) {
                Toast.makeText(AddSchedulActivity.this, Constants.txt_toast_select_start_time,
                        Toast.LENGTH_LONG).show();
            } else if (TextView_Schedule_End_date_New.getText().toString().equals("")) {
                Toast.makeText(this, Constants.txt_toast_select_end_date, Toast.LENGTH_LONG).show();
            } else if (TextView_Schedule_End_time_New.getText().toString().equals("")) {
                Toast.makeText(this, Constants.txt_toast_select_end_time, Toast.LENGTH_LONG).show();
            } else {
                // Both sides are joined as "date time:00", for example "… 9:05:00". A result of 0
                // from getDifferentTwoDateTime shows the message that the end must be later than
                // the start.
                if (0 == DateUtility.getDifferentTwoDateTime(
                        TextView_Schedule_Start_date_new.getText().toString() + " "
                        + TextView_Schedule_Start_time_new.getText().toString() + ":00",
                        TextView_Schedule_End_date_New.getText().toString() + " "
                        + TextView_Schedule_End_time_New.getText().toString() + ":00"))
                {
                    showAlertView(Constants.sch_str_schedular_end_time_must_be_greater_than_start_time);

                } else {
                    // Today is formatted and then parsed again so that both dates fall at
                    // midnight. A positive compareTo then means the start date is before today.
                    Date date = new Date();
                    SimpleDateFormat dateFormat_date = new SimpleDateFormat("yyyy-MM-dd");
                    String today = dateFormat_date.format(date);
                    SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date firstDateForValidation = null, secondDateForValidation = null;

                    try {
                        firstDateForValidation = myFormat.parse(today);
                        secondDateForValidation = myFormat.parse(TextView_Schedule_Start_date_new.getText().toString());
                    } catch (Exception e) {

                    }
                    if (firstDateForValidation.compareTo(secondDateForValidation) > 0)
                    {
                        showAlertView(Constants.startdate_msg);
                    } else {
                        // A positive compareDate result shows the message that the schedule must
                        // end on or after the start.
                        if (DateUtility.compareDate(
                                TextView_Schedule_Start_date_new.getText().toString(),
                                TextView_Schedule_End_date_New.getText().toString()) > 0)
                        {
                            showAlertView(Constants.sch_str_schedular_should_end_on_today_and_after);

                        } else {
                            // A heading subject or chapter, or a heading topic while isTopic is
                            // true, saves a custom event named by the title. Otherwise the event
                            // is saved under the chapter or topic, and a "test" service also needs
                            // start and end on the same date. For example, a subject with no
                            // chapter chosen leaves chapterId "-1" and produces a custom event.
                            if ("-1".equals(subjectId) || "-1".equals(chapterId)) {
                                addNewEvenOrSiftEventtToDB("1", false, "custom");
                            } else {
                                if (isTopic) {
                                    if ("-1".equals(topicId)) {
                                        addNewEvenOrSiftEventtToDB("1", false, "custom");
                                    } else {
                                        if (serviceName.equalsIgnoreCase("test")) {
                                            if (TextView_Schedule_Start_date_new.getText().toString().equals(TextView_Schedule_End_date_New.getText()
                                                    .toString()))
                                                addNewEvenOrSiftEventtToDB("1", false, "");
                                            else
                                                Toast.makeText(this, Constants.test_sechedule, Toast.LENGTH_LONG).show();
                                        }
                                        else
                                            addNewEvenOrSiftEventtToDB("1", false, "");
                                    }
                                } else {
                                    if (serviceName.equalsIgnoreCase("test")) {
                                        if (TextView_Schedule_Start_date_new.getText().toString().equals(TextView_Schedule_End_date_New.getText()
                                                .toString()))
                                            addNewEvenOrSiftEventtToDB("1", false, "");
                                        else
                                            Toast.makeText(this, Constants.test_sechedule, Toast.LENGTH_LONG).show();
                                    }
                                    else
                                        addNewEvenOrSiftEventtToDB("1", false, "");
                                }
                            }

                        }

                    }

                }
            }
        } else {
            showAlertView(Constants.tital_msg);

        }
    }


    /**
     * Builds one ScheduleMetadata row from the form and the selection fields and stores it. Every
     * call in this class passes plan "1" and updateSJ_SST false, so the new-row branch is the one
     * that runs.
     */
    private void addNewEvenOrSiftEventtToDB(String plan_id, boolean updateSJ_SST,
                                            String isCustom) {
        ArrayList<ScheduleMetadata> scheduleMetadataArrayList = new ArrayList<>();
        ScheduleMetadata schedulardata = new ScheduleMetadata();

        String schedulName = scheduleEventName;
        String scheduleTitle = editText_Schedule_Ttile.getText().toString();
        String scheduleStartDate = TextView_Schedule_Start_date_new.getText().toString().trim();
        String scheduleEndDate = TextView_Schedule_End_date_New.getText().toString().trim();
        String scheduleStartTime =TextView_Schedule_Start_time_new.getText().toString().trim();
        String scheduleEndTime = TextView_Schedule_End_time_New.getText().toString().trim();


        // Custom events take the user's title. Others take scheduleEventName, the text of the
        // chosen chapter or topic.
        if (isCustom.equals("custom")) {
            schedulardata.setEvent(scheduleTitle);
        } else {
            schedulardata.setEvent(schedulName);
        }
        schedulardata.setStartDate(scheduleStartDate);
        schedulardata.setEndDate(scheduleEndDate);
        schedulardata.setStartTime(scheduleStartTime);
        schedulardata.setEndTime(scheduleEndTime);
        // Integer.parseInt needs a numeric id. A custom event may carry "-1" here when the chapter
        // or topic is a heading.
        if (isTopic)
        {
            schedulardata.setSubject_rack_id(Integer.parseInt(topicId));
        } else {
            schedulardata.setSubject_rack_id(Integer.parseInt(chapterId));
        }
        if (isCustom.equals("custom")) {
            schedulardata.setScheduleFor("custom");
        } else {
            schedulardata.setScheduleFor(serviceName.toLowerCase());
        }
        // The chapter id goes into packageUsageId whether or not a topic was chosen.
        schedulardata.setPackageUsageId(chapterId);
        // User "0", status "1" and sync flag "0" mark the row as a local row that has not been
        // synced yet.
        schedulardata.setUserID("0");
        schedulardata.setStatus("1");
        schedulardata.setIsRowSync("0");
        // A single timestamp is used for both modifiedOn and createdOn, so a new row starts with
        // the two equal.
        String modifiedOnData = DateUtility.getCurrentTimeStamp();
        schedulardata.setModifiedOn(modifiedOnData);
        if (!updateSJ_SST) {
            schedulardata.setIsRowUpdated("0");
            schedulardata.setCreatedOn(modifiedOnData);
            // Each new row gets a fresh UUID from Utility.getUUID.
            schedulardata.setUuid(Utility.getUUID());
            schedulardata.setPlanID(plan_id);
            schedulardata.setSubjectId(subjectId);
            scheduleMetadataArrayList.add(schedulardata);
            // Utility.Osname() returning 1 selects LoliPopCommentDataSource. Any other value uses
            // CommentsDataSource. Both get the same list and license id.
            if (1 == Utility.Osname()) {

                resultStatus = new LoliPopCommentDataSource(AddSchedulActivity.this)
                        .addNewSchedule(scheduleMetadataArrayList, false, Constants.licenseId);
            }
            else {
                resultStatus = new CommentsDataSource(AddSchedulActivity.this).addNewSchedule(
                        scheduleMetadataArrayList, false, Constants.licenseId);
            }
            // On success the form is reset and finish() is called. finish() does not stop this
            // method, so the flag is still set and the calendar export still runs, with any
            // exception from it swallowed.
            if (resultStatus) {
                uuidValue= "";
                showAlertView(Constants.sch_str_event_has_been_created_successfully);
                resetSchedule();
                finish();
                isSavedSchedule = true;
                try
                {
                    Util.SaveScheduleOnCalender(AddSchedulActivity.this);

                } catch (Exception e) {

                }
            }

        } else {
            schedulardata.setIsRowUpdated("1");
            if (1 == Utility.Osname()) {
                resultStatus = new LoliPopCommentDataSource(AddSchedulActivity.this)
                        .addNewSchedule(scheduleMetadataArrayList, false, Constants.licenseId);

            } else {
                resultStatus = new CommentsDataSource(AddSchedulActivity.this)
                        .addNewSchedule(scheduleMetadataArrayList, false, Constants.licenseId);
            }

        }
    }



    /**
     * Shows the message as a long toast, not as a dialog, so it does not block the flow after it.
     */
    public void showAlertView(String message) {
        Toast.makeText(AddSchedulActivity.this, message, Toast.LENGTH_LONG).show();
    }


    /**
     * Clears the four date and time fields, then calls SyncData on the static home activity
     * reference, which must be set. After that it pushes schedules to the server only if a user id
     * is set, the network is available, and the "syncStatus" preference is true.
     */
    private void resetSchedule() {
        System.out.println("reset schedule called====");
        TextView_Schedule_Start_date_new.setText("");
        TextView_Schedule_End_date_New.setText("");
        TextView_Schedule_Start_time_new.setText("");
        TextView_Schedule_End_time_New.setText("");
        GlobalAppClass.HomeActRef.SyncData();
        mySettingPreferences = getSharedPreferences(
                "getSettingAllData", MODE_PRIVATE);
        boolean isSyncStatus = mySettingPreferences.getBoolean("syncStatus", false);
        if (Constants.userid == null || Constants.userid.equals("")) {

        } else {
            if (Util.isNetworkAvailable(AddSchedulActivity.this)) {
                if (isSyncStatus)
                    sync_data(1);
            }
        }
    }


    /**
     * Selects the first row whose rack id equals value, at list index plus one to skip the
     * heading. When no row matches, including when value is null, the selection is left as it was.
     */
    @SuppressWarnings("deprecation")
    private void selectValue(Spinner spinner, String value,
                             ArrayList<ChapterInfo> array) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getRack_id().equals(value))
            {
                Log.e("Em", "::::::::Selected Spinner Index :::::::::" + i);
                spinner.setSelection(i + 1);
                break;
            }
        }
    }

    /**
     * Compares every spinner item with value and selects each match. The loop does not stop, so
     * the last matching position is the one that stays selected.
     */
    private void selectValueLPT(Spinner spinner, String value) {
        for (int loop = 0; loop < spinner.getCount(); loop++) {
            if ((spinner.getItemAtPosition(loop).equals(value))) {
                spinner.setSelection(loop);
            }
        }
    }

    /**
     * A non-empty uuidValue, including null, locks all five spinners. Only "" enables them. The
     * listeners call this after chapter and topic picks.
     */
    public void setVisibilityOfView() {
        if (!"".equals(uuidValue)) {
            spinner_Schedule_Subject.setEnabled(false);
            spinner_Schedule_Chapter.setEnabled(false);
            spinner_Schedule_Topic.setEnabled(false);
            spinner_Schedule_sub_Subject.setEnabled(false);
            spinner_service.setEnabled(false);
        } else {
            spinner_Schedule_Subject.setEnabled(true);
            spinner_Schedule_Chapter.setEnabled(true);
            spinner_Schedule_Topic.setEnabled(true);
            spinner_Schedule_sub_Subject.setEnabled(true);
            spinner_service.setEnabled(true);
        }
    }

    /**
     * Parses yyyy-MM-dd text as midnight in the default time zone. On a parse failure it prints
     * the stack trace and returns 0.
     */
    public long milliseconds(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        long millisecond =0;
        try
        {
            Date mDate = sdf.parse(date);
            millisecond = mDate.getTime();
            System.out.println("Date in milli :: " + millisecond);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millisecond;
    }

    @Override
    public void onBackPressed() {


        // Uses the same rule as the cross icon: go back at once if the entry was saved or the
        // start date, start time and title are all empty, otherwise ask first.
        if (isSavedSchedule) {
            super.onBackPressed();
        } else {

            if (TextView_Schedule_Start_date_new.getText().toString().equals("")
                    && TextView_Schedule_Start_time_new.getText().toString().equals("")
                    && editText_Schedule_Ttile.getText().toString().equals(""))
            {
                super.onBackPressed();
            } else {
                showAlertMessageOnly(AddSchedulActivity.this, "Mivinex", Constants.WITHOUT_SAVE_Schedule,
                        Constants.txt_msg_ok, Constants.txt_msg_exit);
            }
        }
    }

    /**
     * The positive button dismisses the dialog and finishes the given activity, throwing away the
     * form. The negative button only closes the dialog.
     */
    public static void showAlertMessageOnly(final Activity activity, String title,
                                            String msg,String txtOP, String txtCan) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(txtOP, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id)
                    {
                        try
                        {
                            dialog.dismiss();
                            activity.finish();
                        } catch (Exception e) {

                        }
                    }
                });

        builder.setNegativeButton(txtCan, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The button colours are set after show(), because AlertDialog.getButton returns null
        // until the dialog has been shown.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#000000"));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#000000"));
    }


    /**
     * Turns the picked 24-hour time into 12-hour text on the start date and keeps it in
     * strStartDate. If that moment is not strictly later than now, both time fields are cleared
     * and a toast is shown.
     */
    public void validStartTime (int hour,int minute) {
        String am_pm = "";
        Calendar datetime = Calendar.getInstance();
        datetime.set(Calendar.HOUR_OF_DAY, hour);
        datetime.set(Calendar.MINUTE, minute);
        // Calendar gives PM for 12:xx, so 12 stays 12. For example, 14 and 5 become "2:5:00 PM",
        // with the minute left unpadded.
        if (datetime.get(Calendar.AM_PM) == Calendar.AM)
        {
            am_pm = "AM";
        } else if (datetime.get(Calendar.AM_PM) == Calendar.PM) {
            am_pm = "PM";
            if(hour >12)
                hour = hour-12;
        }

        Log.e("Em", "::::::::::::Selected  Time AM/PM:::::::::::::::" + am_pm);

        String startDateTime = TextView_Schedule_Start_date_new.getText().toString() + " " + hour + ":"
                + minute + ":00 " + am_pm;

        String currentDateTime = getCurrentTimeStamp();
        // strStartDate is stored before the check, so it keeps the rejected value even when the
        // start time gets cleared.
        strStartDate = startDateTime;

        try {

            // Both strings are parsed with the same formatter and the same fixed zone. The
            // comparison is therefore between device-local clock readings, and the zone only
            // shifts both by the same offset.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.US);
            dateFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));

            Date currentDate = dateFormatter.parse(currentDateTime);
            Date startDate = dateFormatter.parse(startDateTime);
            long startMillis = startDate.getTime();
            long currentMillis = currentDate.getTime();

            Log.e("Em", "::::::::::::Current  Date/Time:::::::::::::::" + currentDateTime);
            Log.e("Em", "::::::::::::Selected  Date/Time:::::::::::::::" + startDateTime);
            Log.e("Em", "::::::::::::Current Millisecond Date/Time:::::::::::::::" + currentMillis);
            Log.e("Em","::::::::::::Selected Millisecond Date/Time:::::::::::::::" + startMillis);

            // Equal values count as too early, so the start has to be at least a minute ahead of
            // the present time.
            if (startMillis > currentMillis) {

            } else {
                TextView_Schedule_Start_time_new.setText("");
                TextView_Schedule_End_time_New.setText("");
                Toast.makeText(AddSchedulActivity.this, Constants.starttime_msg, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Runs only when a start time exists. It builds the 12-hour end date-time text the same way as
     * validStartTime and compares it with strStartDate.
     */
    public void validEndTime(int hour, int minute) {

        if(!TextView_Schedule_Start_time_new.getText().toString().equals("")){

            String am_pm = "";
            Calendar datetime = Calendar.getInstance();
            datetime.set(Calendar.HOUR_OF_DAY, hour);
            datetime.set(Calendar.MINUTE, minute);
            if (datetime.get(Calendar.AM_PM) == Calendar.AM) {
                am_pm = "AM";
            } else if (datetime.get(Calendar.AM_PM) == Calendar.PM) {
                am_pm = "PM";
                if (hour > 12)
                    hour = hour - 12;
            }

            String endDateTime = TextView_Schedule_End_date_New.getText().toString() + " " + hour + ":"
                    + minute + ":00 " + am_pm;

            Log.e("Em", "::::::::::::End  Date/Time:::::::::::::::" + endDateTime);
            Log.e("Em", "::::::::::::Start  Date/Time:::::::::::::::" + strStartDate);

            try {

                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.US);
                dateFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));

                Date toDate = dateFormatter.parse(endDateTime);
                Date fromDate = dateFormatter.parse(strStartDate);
                long endMillis = toDate.getTime();
                long startMillis = fromDate.getTime();

                Log.e("Em", "::::::::::::End Millisecond Date/Time:::::::::::::::"
                        + endMillis);
                Log.e("Em", "::::::::::::Start Millisecond Date/Time:::::::::::::::"
                        + startMillis);
                // An end at or before the start clears only the end time and shows the same toast
                // as the start-time check. A parse failure skips the check, and nothing is
                // reported.
                if (endMillis <= startMillis) {
                    TextView_Schedule_End_time_New.setText("");
                    Toast.makeText(AddSchedulActivity.this, Constants.starttime_msg, Toast.LENGTH_LONG)
                            .show();
                } else {

                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Returns true when network type 0 or 1 is connected or connecting. The else-if has an empty
     * body, so every other state falls through to false.
     */
    private boolean checkInternetConenction()
    {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (connec.getNetworkInfo(0).getState() ==
                NetworkInfo.State.CONNECTED ||
                connec.getNetworkInfo(0).getState() ==
                        NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(1).getState() ==
                        NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(1).getState() ==
                        NetworkInfo.State.CONNECTED)
        {
            // Returned when either of the two network types is connected or connecting.
            return true;
        } else if (
                connec.getNetworkInfo(0).getState() ==
                        NetworkInfo.State.DISCONNECTED ||
                        connec.getNetworkInfo(1).getState() ==
                                NetworkInfo.State.DISCONNECTED) {
        }
        // Reached for every other state, including after the empty else-if.
        return false;
    }


    /**
     * Starts a GetServerData request to the add-schedule endpoint with the current user, board,
     * license, status and sync URL. It sends JSON Accept and Content-Type headers and a null body.
     */
    public void sync_data(int status) {
        Log.e("Em", "Board name for report syn" + Constants.BOARD_NAME);
        GetServerData obj = new GetServerData(AddSchedulActivity.this, null,
                APIEnum.ADD_SCHEDULE_API, APIConstant.ADD_SCHEDULE_URL, "",
                String.valueOf(Constants.userid), String.valueOf(Constants.BOARD_ID),
                Constants.BOARD_NAME, Constants.licenseId, status, Constants.isSyncUrl);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        obj.fetchData(headers, null);
    }

    /**
     * Formats the current time as "yyyy-MM-dd hh:mm:ss a" in the default locale. Some locales
     * write "a.m." or "p.m.", which is replaced with AM or PM so that the US-locale parsers in the
     * time checks can read the text.
     */
    public static String getCurrentTimeStamp() {
        String currentdate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
        currentdate = sdf.format(new Date());
        try {
            if (currentdate.contains("a.m.")) {
                currentdate = currentdate.replace("a.m.", "AM");
            } else if (currentdate.contains("p.m.")) {
                currentdate = currentdate.replace("p.m.", "PM");
            }
        } catch (Exception e) {

        }
        return currentdate;
    }

    /**
     * Turns "HH:mm:ss" text into lowercase "hh:mm a", for example "14:30:00" becomes "02:30 pm".
     * If parsing fails, the input is returned unchanged.
     */
    public String convert24To12Hour(String time) {
        String _12HourTime = time;
        try
        {
            Date _24HourDt = new SimpleDateFormat("HH:mm:ss").parse(
                    time);
            _12HourTime = new SimpleDateFormat("hh:mm a").format(
                    _24HourDt).toLowerCase();

        } catch (Exception e) {

        }
        return _12HourTime;
    }

}
