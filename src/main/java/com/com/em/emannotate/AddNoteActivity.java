/*
 * Shows a dialog-sized screen for creating a study note or editing an existing one. The user picks
 * a subject, an optional sub-subject, a chapter and an optional topic from cascading spinners,
 * types a title and description, and attaches files or a camera photo. Each spinner choice loads
 * the next level's rows into chapterArrayList through getChapterDetails and fills the next
 * spinner; in edit mode the stored parent path in path_list is used to reselect each level.
 * Attachments live in the shared GlobalAppClass.fileBrowserBean list, which the file browser or
 * camera result fills and a horizontal RecyclerView shows. Saving goes through a confirm dialog
 * and the checks in saveScheduleDataInDataBase, then addNewEvenOrSiftEventtToDB inserts or updates
 * the note and its attachment rows.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.android.em.process.R;
import com.mellaren.sun.mivinex.adapter.AdapterChapterListForSpinner;
import com.mellaren.sun.mivinex.backgroundtask.GetServerData;
import com.mellaren.sun.mivinex.business.ChapterInfo;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.APIEnum;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.adapters.AttachmentAdapter;
import com.com.em.bean.FileBrowserBean;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Implements attachmentReceived so the attachment adapter can call back into this screen; only
 * onAttachmentReceived does any work, rebuilding the strip over the shared list.
 */
public class AddNoteActivity extends AppCompatActivity implements OnClickListener, attachmentReceived {

    Calendar c;
    int mYear, mMonth, mDay, mHour, mMinute;
    DatePickerDialog enddatePicker;
    /**
     * Spinner rows carry their rack id as a string tag, and "-1" marks a level where nothing is
     * chosen, which is the value the save checks test for. The "0" defaults stand until a spinner
     * reports a row. chapterId starts at "-1", so a note cannot be saved before a chapter is
     * picked. rackTypeId is the rack type of the first row loaded by the latest getChapterDetails
     * call.
     */
    String subsubjectId ="0", chapterId= "-1", topicId = "0", rackTypeId="0", serviceName="0", endTimeValue;
    /**
     * chapterTopicId is set by both the chapter and the topic spinner, so it holds whichever was
     * picked last, and that value is stored in the note's chapter_id column.
     */
    String subjectId = "0", chapterTopicId ="-1";
    /**
     * Each flag is set when its level turned out to have rows. Save then refuses to continue while
     * that level's id is still "-1".
     */
    boolean isTopic =false, isSubsubject = false;
    AdapterChapterListForSpinner subjectAdapter;
    /**
     * true means the attachment picker panel is closed, so the next tap on imgAttchment opens it;
     * visibilyGoneClcik puts it back to true.
     */
    boolean visivilityFlag = true;
    /**
     * addtypeAction comes from the "action" extra: 1 loads the subjects of the selected class, 2
     * edits an existing note, and any other value takes the rack from the back stack and locks the
     * spinners through setVisibilityOfView. The two edit ids come from the extras only when the
     * action is 2.
     */
    int addtypeAction = 0,  chapterTopicEditId = 0,  noteEditId = 0;
    /**
     * In edit mode editSubjectID is path_list[2], and scheduleeditValue is the rack id whose
     * parent path was read; the chapter and topic listeners fall back to it when the path length
     * gives no other entry.
     */
    String editSubjectID,editChapterId,editTopicId,editSubSubjectId,scheduleeditValue;
    /**
     * Comma-split parent path of the rack being edited or opened; indexes 1 to 4 feed the class
     * load and the subject, sub-subject, chapter and topic reselection.
     */
    String[] path_list;
    private static LoliPopCommentsDataSource datasourcelolipop;
    /**
     * Result of inserting a new note row. Attachments are written and the screen closes only when
     * it is true.
     */
    private boolean resultStatus = false;

    // ----------------- Schedule View Item ----------

    private Spinner spinner_Schedule_Class,spinner_Schedule_Subject,spinner_Schedule_Topic,spinner_Schedule_sub_Subject;
    private Spinner spinner_Schedule_Chapter;
    private TextView TextView_Schedule_Class,TextView_Schedule_Subject,TextView_Schedule_Chapter,TextView_Schedule_Topic,TextView_Schedule_sub_Subject;
    private TextView  textView_Schedule_Add_Schedule, txtViewStartDate, txtViewEndDate, txtViewStartTime, txtViewEndTime, txt_view_attachment;
    private EditText editText_Schedule_Ttile, textView_text;
    private ImageView image_Schedule_cross_icon, image_Schedule_save_icon, txtLocation;
    private RelativeLayout relativeMainParent;
    private ScrollView scrollViewTag;
    private LinearLayout linearLayoutforAttachment, linearsubject, linearsubsubject,linearchapter,lineartopic,linearservice;
    private SharedPreferences mySettingPreferences;
    private ImageView imgAttchment, txtVideo, txtAudio, txtGallery, txtContact, txtCamera;
    private RecyclerView mRecyclerView;
    /**
     * A new AttachmentAdapter is built and set each time the shared list changes, instead of
     * notifying the existing adapter.
     */
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Rows of the rack most recently loaded by getChapterDetails. Each spinner listener overwrites
     * it before building the next spinner's adapter, so it only ever holds one level.
     */
    private ArrayList<ChapterInfo> chapterArrayList;
    private LinearLayout startTime, endTime, startDate, endDate, Image_Schedule_cross_iconLinear,linearMainContent,linearAllComponant;
    private LinearLayout linearImageDownArrow;
    private ArrayList<FileBrowserBean> fileBrowserBean;
    private View viewID;

    /**
     * "2" in edit mode, "" once reselection must stop (short parent path or a completed save). The
     * null start value still passes the !"".equals checks, so reselection is tried in add mode
     * too; with a null path_list that throws inside the surrounding try and is ignored.
     */
    String uuidValue;
    /**
     * true lets the close icon and Back leave without the discard prompt. Picking a subject or
     * chapter clears it, and non-empty text clears it on Back.
     */
    boolean isSavedSchedule = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        double width = dm.widthPixels * 0.99;
        this.setContentView(R.layout.addnoteactivity);
        // Each opening starts with a fresh attachment list; edit mode swaps in the note's existing
        // list further down.
        GlobalAppClass.fileBrowserBean = new ArrayList<FileBrowserBean>();
        // Widens the dialog window to 99% of the screen width after the content is set, e.g. 1080
        // px gives 1069.2, cut to 1069 px; the height wraps the content.
        getWindow().setLayout((int) width, LayoutParams.WRAP_CONTENT);

        // ----------------- Schedule View Item Id ----------
        image_Schedule_cross_icon = (ImageView) findViewById(R.id.Image_Schedule_cross_icon);
        image_Schedule_save_icon = (ImageView) findViewById(R.id.image_Schedule_save_icon);
        imgAttchment = (ImageView) findViewById(R.id.imgAttchment);

        startTime = (LinearLayout) findViewById(R.id.relativelayoutStartTime);
        endTime = (LinearLayout) findViewById(R.id.relativelayoutEndTime);
        startDate = (LinearLayout) findViewById(R.id.relativelayoutStartDate);
        endDate = (LinearLayout) findViewById(R.id.relativelayoutEndDate);
        Image_Schedule_cross_iconLinear = (LinearLayout) findViewById(com.Mivinex.Sysavan.R.id.Image_Schedule_cross_iconLinear);
        viewID = findViewById(com.Mivinex.Sysavan.R.id.viewID);


        // The attachment icon, the start-date row and its divider appear only when the
        // isNoteAttachment setting is 1.
        if (Constants.isNoteAttachment == 1) {
            imgAttchment.setVisibility(View.VISIBLE);
            startDate.setVisibility(View.VISIBLE);
            viewID.setVisibility(View.VISIBLE);
        } else {
            imgAttchment.setVisibility(View.GONE);
            startDate.setVisibility(View.GONE);
            viewID.setVisibility(View.GONE);
        }


        linearsubject = (LinearLayout) findViewById(R.id.linearsubject);
        linearsubsubject = (LinearLayout) findViewById(R.id.linearsubsubject);
        linearchapter = (LinearLayout) findViewById(R.id.linearchapter);
        lineartopic = (LinearLayout) findViewById(R.id.lineartopic);
        linearservice = (LinearLayout) findViewById(R.id.linearservice);

        txtViewStartDate = (TextView) findViewById(R.id.TextView_Schedule_Start_date);
        txtViewEndDate = (TextView) findViewById(R.id.TextView_Schedule_End_date);
        txtViewStartTime = (TextView) findViewById(R.id.TextView_Schedule_Start_time);
        txtViewEndTime = (TextView) findViewById(R.id.TextView_Schedule_End_time);
        textView_Schedule_Add_Schedule = (TextView) findViewById(R.id.TextView_Schedule_Add_Schedule);
        spinner_Schedule_Class = (Spinner) findViewById(R.id.Spinner_Schedule_Class);
        spinner_Schedule_Subject = (Spinner) findViewById(R.id.Spinner_Schedule_Subject);
        spinner_Schedule_sub_Subject = (Spinner) findViewById(R.id.Spinner_Schedule_sub_Subject);
        spinner_Schedule_Chapter = (Spinner) findViewById(R.id.Spinner_Schedule_Chapter);
        spinner_Schedule_Topic = (Spinner) findViewById(R.id.Spinner_Schedule_Topic);


        TextView_Schedule_Class= (TextView) findViewById(R.id.TextView_Schedule_Class);
        TextView_Schedule_Subject= (TextView) findViewById(R.id.TextView_Schedule_Subject);
        TextView_Schedule_sub_Subject= (TextView) findViewById(com.Mivinex.Sysavan.R.id.TextView_Schedule_sub_Subject);
        TextView_Schedule_Chapter= (TextView) findViewById(R.id.TextView_Schedule_Chapter);
        TextView_Schedule_Topic= (TextView) findViewById(R.id.TextView_Schedule_Topic);


        editText_Schedule_Ttile = (EditText) findViewById(R.id.EditText_Schedule_Ttile);
        textView_text = (EditText) findViewById(com.Mivinex.Sysavan.R.id.TextView_text_Description);

        editText_Schedule_Ttile.setHint(Constants.title_edit_title);
        textView_text.setHint(Constants.title_edit_desc);
        TextView_Schedule_Class.setText(Constants.title_class);
        TextView_Schedule_Subject.setText(Constants.test_notes_subject);
        TextView_Schedule_sub_Subject.setText(Constants.test_notes_SubSubject);
        TextView_Schedule_Chapter.setText(Constants.test_notes_chapter);
        TextView_Schedule_Topic.setText(Constants.test_notes_Topic);
        linearMainContent = (LinearLayout) findViewById(R.id.linearMainContent);
        linearAllComponant = (LinearLayout) findViewById(R.id.linearAllComponant);
        linearImageDownArrow = (LinearLayout) findViewById(R.id.linearImageDownArrow);
        txtVideo = (ImageView) findViewById(R.id.txtVideo);
        txtAudio = (ImageView) findViewById(R.id.txtAudio);
        txtGallery = (ImageView) findViewById(R.id.txtGallery);
        txtContact = (ImageView) findViewById(R.id.txtContact);
        txtLocation = (ImageView) findViewById(R.id.txtLocation);
        txtCamera = (ImageView) findViewById(R.id.txtCamera);
        scrollViewTag = (ScrollView) findViewById(R.id.scrollViewTag);
        txt_view_attachment = (TextView) findViewById(R.id.txt_view_attachment);
        // The attachment label and strip start at zero items and hidden; they are updated whenever
        // the shared list is refilled.
        txt_view_attachment.setText(Constants.title_attachment + " (0)");
        linearLayoutforAttachment = (LinearLayout) findViewById(R.id.linearLayoutforAttachment);
        linearLayoutforAttachment.setVisibility(View.GONE);

        txtVideo.setOnClickListener(this);
        txtAudio.setOnClickListener(this);
        txtGallery.setOnClickListener(this);
        txtContact.setOnClickListener(this);
        txtLocation.setOnClickListener(this);
        txtCamera.setOnClickListener(this);

        Image_Schedule_cross_iconLinear.setOnClickListener(this);

        relativeMainParent = (RelativeLayout) findViewById(R.id.relativeMainParent);

        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        // Horizontal layout, so attachments appear as a single row of thumbnails.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The lower levels stay disabled until a row above them is chosen and the listeners enable
        // them.
        spinner_Schedule_sub_Subject.setEnabled(false);
        spinner_Schedule_Chapter.setEnabled(false);
        spinner_Schedule_Topic.setEnabled(false);
        scrollViewTag.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A drag by touch arrives as MotionEvent.ACTION_MOVE. Returning false lets the
                // ScrollView still handle the touch itself.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    AddNoteActivity.this.visibilyGoneClcik();
                }
                return false;
            }
        });
        // Taps on the background close the attachment panel, as do taps on linearAllComponant
        // below.
        relativeMainParent.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                LogEm.e("Em", "::::::::::::Relative Click:::::::::::::::::::::::");
                AddNoteActivity.this.visibilyGoneClcik();
            }
        });
        linearAllComponant.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                visibilyGoneClcik();

            }
        });
        // The empty listener makes the panel clickable, so taps inside it are consumed here
        // instead of falling through to linearAllComponant, whose listener would hide the panel.
        linearMainContent.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Keeps the keyboard closed when the screen opens, even though the title field exists.
        imm.hideSoftInputFromWindow(editText_Schedule_Ttile.getWindowToken(),0);


        // The class spinner holds one display-only entry built from the board name and the
        // session's selected class; edit mode later replaces it with the class name read from the
        // database.
        String data[] = { APIConstant.boardNameValue + " " + Constants.title_class + " " + GlobalAppClass.getInstance().studentSessionBean.getSelected_class_name()};
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data);
        spinner_Schedule_Class.setAdapter(dataAdapter);

        image_Schedule_cross_icon.setOnClickListener(this);
        image_Schedule_save_icon.setOnClickListener(this);
        imgAttchment.setOnClickListener(this);


        if (this.getIntent().hasExtra("action")) {
            Bundle bundle = this.getIntent().getExtras();
            this.addtypeAction = bundle.getInt("action");
            if (addtypeAction == 2) {
                // A failure part way, for example when fileBrowserBeanEdit is null, is swallowed
                // and leaves the fields after it as they were.
                try {
                    this.chapterTopicEditId = bundle.getInt("chapterTopicId");
                    uuidValue = "2";
                    this.noteEditId = bundle.getInt("noteId");
                    isSavedSchedule = true;
                    editText_Schedule_Ttile.setText(bundle.getString("nTital"));
                    textView_text.setText(bundle.getString("nText"));
                    linearLayoutforAttachment.setVisibility(View.VISIBLE);
                    // The shared list now refers to the edit list object itself, so attachments
                    // added here and the clearing after save act on fileBrowserBeanEdit as well.
                    GlobalAppClass.fileBrowserBean = GlobalAppClass.fileBrowserBeanEdit;
                    Log.e("Em", "attachments " + Constants.title_attachment);
                    txt_view_attachment.setText(Constants.title_attachment + " (" + GlobalAppClass.fileBrowserBean.size() + ")");
                    mAdapter = new AttachmentAdapter(GlobalAppClass.fileBrowserBean, this, 1, null);
                    mRecyclerView.setAdapter(mAdapter);
                } catch (Exception e) {

                }
            }
        }


        // Mode 1 loads the selected class's subjects directly; every other mode first looks up the
        // parent path of a rack.
        if (this.addtypeAction == 1) {
            getChapterDetails("" + GlobalAppClass.getInstance().studentSessionBean.getSelected_class_id());

        } else {
            CommentsDataSource datasource;
            String parentPath;
            String rackId;
            if (this.addtypeAction == 2) {
                rackId = this.chapterTopicEditId + "";
            } else {

                // Any mode other than 1 or 2 uses the rack id of the back-stack entry just below
                // the top.
                rackId = GlobalAppClass.getInstance().studentSessionBean.resource_rack_back_stack_navigator.get(GlobalAppClass.getInstance().studentSessionBean.resource_rack_back_stack_navigator.size() - 2).getRack_id();
            }

            datasource = new CommentsDataSource(this);
            parentPath = datasource.getParentPath(rackId);
            // Example: a parent path of "3,12,45,78" gives four entries. path_list[1] = "12" loads
            // class 12's subjects, editSubjectID = "45", and because the length is 4 the subject
            // listener later reselects chapter "78" from path_list[3].
            String[] parentPathList = parentPath.split(",");
            path_list = parentPathList;
            if (parentPathList.length > 1) {
                scheduleeditValue = rackId;
                editSubjectID = parentPathList.length > 2 ? parentPathList[2] : null;
                Log.e("EM", "::::::::::Parent path::::::" + parentPath);
                getChapterDetails(path_list[1]);
                Log.e("Em", "::::::::Class Id for Schedule::::::" + path_list[1]);
                String classname = new CommentsDataSource(this).getClassName(path_list[1]);
                String data1[] = {APIConstant.boardNameValue + " Class " + classname};
                ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data1);
                spinner_Schedule_Class.setAdapter(dataAdapter1);
            } else {
                getChapterDetails("" + GlobalAppClass.getInstance().studentSessionBean.getSelected_class_id());
                Log.e("Em", "::::::::Class Id for Schedule 2::::::" + GlobalAppClass.getInstance().studentSessionBean.getSelected_class_id());
                uuidValue = "";
                Toast.makeText(this, Constants.txt_error_occured_while_editing, Toast.LENGTH_LONG).show();
            }

        }
        if (this.addtypeAction == 2) {
            textView_Schedule_Add_Schedule.setText(Constants.title_edit_note);
        } else {
            textView_Schedule_Add_Schedule.setText(Constants.title_add_note);
        }
        // chapterArrayList here holds the rows loaded for the class, i.e. the subject list, and
        // the adapter is given the "select subject" prompt text.
        subjectAdapter = new AdapterChapterListForSpinner(AddNoteActivity.this, chapterArrayList, Constants.title_select_subject);
        this.spinner_Schedule_Subject.setAdapter(subjectAdapter);

        // Reselects the stored subject in edit mode. A null editSubjectID equals no rack id, so
        // nothing is selected then.
        selectValue(spinner_Schedule_Subject, editSubjectID, chapterArrayList);
        spinner_Schedule_Class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int arg2, long l) {
                AddNoteActivity.this.visibilyGoneClcik();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Selecting a subject is the top of the cascade: it clears the sub-subject spinner, loads
        // the subject's children, and from their rack type decides whether the next level is a
        // sub-subject or a chapter.
        spinner_Schedule_Subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View v, int arg2, long arg3) {
                try {
                    TextView classNm = (TextView) v.findViewById(R.id.txtSpinnerData);
                    AddNoteActivity.this.subjectId = classNm.getTag().toString();
                    noteSubjectName= classNm.getText().toString();
                    // The prompt row ("-1") only enables the sub-subject spinner and loads
                    // nothing.
                    if (classNm.getTag().equals("-1")) {
                        AddNoteActivity.this.spinner_Schedule_sub_Subject.setEnabled(true);
                        AddNoteActivity.this.spinner_Schedule_sub_Subject.setClickable(true);
                    } else {
                        AddNoteActivity.this.isSavedSchedule = false;
                        // The sub-subject spinner is emptied and hidden before the new subject's
                        // rows are loaded, so rows from the previous subject cannot stay
                        // selectable.
                        AddNoteActivity.this.chapterArrayList = new ArrayList<ChapterInfo>();
                        subjectAdapter = new AdapterChapterListForSpinner(AddNoteActivity.this, chapterArrayList, "");
                        AddNoteActivity.this.spinner_Schedule_sub_Subject.setAdapter(subjectAdapter);
                        AddNoteActivity.this.linearsubsubject.setVisibility(View.GONE);
                        getChapterDetails(String.valueOf(classNm.getTag()));
                        // Rack type "7" on the first child row makes the next level a sub-subject.
                        // If the subject has no rows, getChapterDetails cannot read a type and
                        // rackTypeId keeps its earlier value.
                        if ("7".equals(AddNoteActivity.this.rackTypeId)) {
                            if (chapterArrayList.size() > 0) {
                                AddNoteActivity.this.linearsubsubject.setVisibility(View.VISIBLE);
                                AddNoteActivity.this.isSubsubject = true;
                                subjectAdapter = new AdapterChapterListForSpinner(AddNoteActivity.this, chapterArrayList, Constants.title_select_sub_subject);
                                AddNoteActivity.this.spinner_Schedule_sub_Subject.setAdapter(subjectAdapter);
                                if (!"".equals(uuidValue)) {
                                    try {
                                        // For the sub-subject level the stored path holds the
                                        // sub-subject id at index 3.
                                        selectValue(spinner_Schedule_sub_Subject, path_list[3], chapterArrayList);
                                    } catch (Exception e) {

                                    }
                                }

                            } else {
                                AddNoteActivity.this.spinner_Schedule_sub_Subject.setEnabled(false);

                            }

                        } else {
                            AddNoteActivity.this.spinner_Schedule_Chapter.setEnabled(true);
                            AddNoteActivity.this.isSubsubject = false;
                            Log.e("Em", "select chapter " + Constants.title_select_chapter.toLowerCase());
                            subjectAdapter = new AdapterChapterListForSpinner(AddNoteActivity.this, chapterArrayList, Constants.title_select_chapter);
                            AddNoteActivity.this.spinner_Schedule_Chapter.setAdapter(subjectAdapter);
                            if (!"".equals(uuidValue)) {
                                try {
                                    // A four-entry path holds the chapter at index 3; otherwise
                                    // the rack id itself, scheduleeditValue, is tried as the
                                    // chapter.
                                    if (path_list.length == 4) {
                                        selectValue(spinner_Schedule_Chapter, path_list[3], chapterArrayList);
                                    } else {
                                        selectValue(spinner_Schedule_Chapter, scheduleeditValue, chapterArrayList);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                    // The keyboard is hidden after every pick so it does not cover the spinners.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText_Schedule_Ttile.getWindowToken(),0);
                } catch (Exception ex) {

                }
            }

            public void onNothingSelected(AdapterView<?> adapter) {

            }
        });
        // Selecting a chapter records it as both chapterId and chapterTopicId, then loads its
        // topics; when there are any, the topic spinner is shown and filled, otherwise the topic
        // level is hidden and not required on save.
        spinner_Schedule_Chapter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View v, int arg1, long arg2) {
                try {
                    TextView classNm = (TextView) v.findViewById(R.id.txtSpinnerData);
                    isSavedSchedule = false;
                    AddNoteActivity.this.chapterId = classNm.getTag().toString();
                    AddNoteActivity.this.chapterTopicId = classNm.getTag().toString();
                    try {
                        if (classNm.getTag().equals("-1")) {

                        } else {
                            // scheduleEventName is stored as the note's lesson_name; a later topic
                            // pick overwrites it.
                            scheduleEventName = classNm.getText().toString();
                            getChapterDetails("" + classNm.getTag());
                            if (chapterArrayList.size() > 0) {
                                AddNoteActivity.this.lineartopic.setVisibility(View.VISIBLE);
                                AddNoteActivity.this.isTopic = true;
                                AddNoteActivity.this.spinner_Schedule_Topic.setEnabled(true);
                                subjectAdapter = new AdapterChapterListForSpinner(AddNoteActivity.this, chapterArrayList, Constants.title_select_topic);
                                AddNoteActivity.this.spinner_Schedule_Topic.setAdapter(subjectAdapter);
                                if (!"".equals(uuidValue)) {
                                    try {
                                        // A five-entry path holds the topic at index 4; otherwise
                                        // the rack id itself, scheduleeditValue, is tried as the
                                        // topic.
                                        if (path_list.length == 5) {
                                            selectValue(spinner_Schedule_Topic, path_list[4], chapterArrayList);
                                        } else {
                                            selectValue(spinner_Schedule_Topic, scheduleeditValue, chapterArrayList);
                                        }
                                        if (AddNoteActivity.this.addtypeAction == 2) {
                                            // In edit mode the topic spinner is also pointed at
                                            // the rack id passed in the extras.
                                            selectValue(spinner_Schedule_Topic, String.valueOf(AddNoteActivity.this.chapterTopicEditId), chapterArrayList);
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            } else {
                                // No topic rows: isTopic false means saving will not ask for a
                                // topic.
                                AddNoteActivity.this.isTopic = false;
                                AddNoteActivity.this.spinner_Schedule_Topic.setEnabled(false);
                                lineartopic.setVisibility(View.GONE);
                            }
                        }
                        // In the back-stack mode (0) this disables all four spinners once a
                        // chapter or topic is picked; in modes 1 and 2 it enables them all.
                        setVisibilityOfView();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText_Schedule_Ttile.getWindowToken(),0);
                } catch (Exception ex) {

                }

            }

            public void onNothingSelected(AdapterView<?> adapter) {

            }
        });

        spinner_Schedule_Topic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View v, int arg1, long arg2) {
                try {
                    TextView classNm = (TextView) v.findViewById(R.id.txtSpinnerData);
                    AddNoteActivity.this.topicId = classNm.getTag().toString();
                    // The topic id replaces the chapter id in chapterTopicId, so a note with a
                    // topic is stored under the topic's id.
                    AddNoteActivity.this.chapterTopicId = classNm.getTag().toString();
                    if (classNm.getTag().equals("-1")) {

                    } else {
                        scheduleEventName = classNm.getText().toString();
                    }
                    setVisibilityOfView();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText_Schedule_Ttile.getWindowToken(),0);
                } catch (Exception ex) {

                }
            }

            public void onNothingSelected(AdapterView<?> adapter) {

            }
        });

        // Selecting a sub-subject loads its chapters into the chapter spinner; the prompt row
        // ("-1") changes nothing but the stored id.
        spinner_Schedule_sub_Subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View v, int arg1, long arg2) {
                try {
                    TextView classNm = (TextView) v.findViewById(R.id.txtSpinnerData);
                    AddNoteActivity.this.subsubjectId = classNm.getTag().toString();
                    if (classNm.getTag().equals("-1")) {

                    } else {
                        getChapterDetails(String.valueOf(classNm.getTag()));
                        AddNoteActivity.this.spinner_Schedule_Chapter.setEnabled(true);
                        subjectAdapter = new AdapterChapterListForSpinner(AddNoteActivity.this, chapterArrayList, Constants.title_select_chapter);
                        AddNoteActivity.this.spinner_Schedule_Chapter.setAdapter(subjectAdapter);
                        if (!"".equals(uuidValue)) {
                            try {
                                // Here a five-entry path is read as class, subject, sub-subject,
                                // chapter, so index 4 is tried as the chapter.
                                if (path_list.length == 5) {
                                    selectValue(spinner_Schedule_Chapter, path_list[4], chapterArrayList);
                                } else {
                                    selectValue(spinner_Schedule_Chapter, scheduleeditValue, chapterArrayList);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText_Schedule_Ttile.getWindowToken(),0);
                } catch (Exception ex) {

                }
            }

            public void onNothingSelected(AdapterView<?> adapter) {

            }
        });

        editText_Schedule_Ttile.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable event) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence w, int start, int before, int count) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        int add_coments = 123;
        if (requestCode == add_coments) {
            try {
                if (GlobalAppClass.fileBrowserBean != null) {
                    // The strip is shown and rebuilt when the list has items, and hidden with a
                    // zero count when it is empty.
                    if (GlobalAppClass.fileBrowserBean.size() > 0) {
                        linearLayoutforAttachment.setVisibility(View.VISIBLE);
                        mAdapter = new AttachmentAdapter(GlobalAppClass.fileBrowserBean, this, 1, null);
                        mRecyclerView.setAdapter(mAdapter);
                        Log.e("Em", "attachment " + Constants.title_attachment);
                        txt_view_attachment.setText(Constants.title_attachment + " (" + GlobalAppClass.fileBrowserBean.size() + ")");
                    } else {
                        linearLayoutforAttachment.setVisibility(View.GONE);
                        Log.e("Em", "attachment " + Constants.title_attachment);
                        txt_view_attachment.setText(Constants.title_attachment + " (0)");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 321) {
            try {
                visibilyGoneClcik();
                // The camera app returns a small bitmap in the "data" extra. A null intent, for
                // example after cancelling, throws here and is ignored by the catch.
                Bitmap photo1 = (Bitmap) imageReturnedIntent.getExtras().get("data");
                if (photo1 != null) {

                    // If savebitmap fails it returns null; the getAbsolutePath call below then
                    // throws and the catch drops the photo without adding an attachment.
                    File _file = savebitmap(photo1);
                    FileBrowserBean fileBrowserBean = new FileBrowserBean();
                    fileBrowserBean.setFileBitMap(getThumbNel(_file.getAbsolutePath()));
                    fileBrowserBean.setFileName(_file.getName());
                    fileBrowserBean.setFilePath(_file.getAbsolutePath());
                    GlobalAppClass.fileBrowserBean.add(fileBrowserBean);
                    if (GlobalAppClass.fileBrowserBean != null) {
                        if (GlobalAppClass.fileBrowserBean.size() > 0) {
                            linearLayoutforAttachment.setVisibility(View.VISIBLE);
                            mAdapter = new AttachmentAdapter(GlobalAppClass.fileBrowserBean, this, 1, null);
                            mRecyclerView.setAdapter(mAdapter);
                            Log.e("Em", "attachment " + Constants.title_attachment);
                            txt_view_attachment.setText(Constants.title_attachment + "(" + GlobalAppClass.fileBrowserBean.size() + ")");
                        } else {
                            Log.e("Em", "attachment " + Constants.title_attachment);
                            linearLayoutforAttachment.setVisibility(View.GONE);
                            txt_view_attachment.setText(Constants.title_attachment + " (0)");
                        }

                    }
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == Image_Schedule_cross_iconLinear) {

            // When isSavedSchedule is false and both text fields are empty, the screen closes at
            // once if the subject is still "-1"; in every other case the discard prompt (action 0)
            // is shown.
            if (isSavedSchedule) {
                finish();
            } else {

                if (editText_Schedule_Ttile.getText().toString().equals("") && textView_text.getText().toString().equals("")) {
                    if (!subjectId.equals("-1"))
                        showAlertMessageOnly(this, "Study Notes", Constants.WITHOUT_SAVE, Constants.txt_msg_ok, Constants.txt_msg_exit, 0);
                    else finish();
                } else {
                    showAlertMessageOnly(this, "Study Notes", Constants.WITHOUT_SAVE, Constants.txt_msg_ok, Constants.txt_msg_exit, 0);
                }
            }
        } else if (v == image_Schedule_save_icon) {
            // The save icon only opens a confirm dialog with action 1; the real save starts from
            // its positive button.
            if (addtypeAction == 2) {
                showAlertMessageOnly(AddNoteActivity.this, "Study Notes", Constants.SAVE_ALERT_EDIT, Constants.txt_yes, Constants.txt_no, 1);
            } else {
                showAlertMessageOnly(AddNoteActivity.this, "Study Notes", Constants.SAVE_ALERT, Constants.txt_yes, Constants.txt_no, 1);
            }

        } else if (v == imgAttchment) {
            // The attachment icon toggles the picker panel and its arrow together and flips
            // visivilityFlag to match.
            if (visivilityFlag) {
                visivilityFlag = false;
                linearMainContent.setVisibility(View.VISIBLE);
                linearImageDownArrow.setVisibility(View.VISIBLE);
            } else {
                visivilityFlag = true;
                linearMainContent.setVisibility(View.GONE);
                linearImageDownArrow.setVisibility(View.GONE);
            }

        } else if (v == txtVideo) {

            // All file-browser buttons use request code 123 and differ only in the "fType" extra,
            // which tells FileBrowserActivity what kind of file to list.
            Intent attachmentVoice = new Intent(this, FileBrowserActivity.class);
            attachmentVoice.putExtra("fType", "file");
            startActivityForResult(attachmentVoice, 123);
            visibilyGoneClcik();
        } else if (v == txtAudio) {
            Intent attachmentVoice = new Intent(this, FileBrowserActivity.class);
            attachmentVoice.putExtra("fType", "audio");
            startActivityForResult(attachmentVoice, 123);
            visibilyGoneClcik();
        } else if (v == txtGallery) {  //gallery
            Intent attachmentVoice = new Intent(this, FileBrowserActivity.class);
            attachmentVoice.putExtra("fType", "img");
            startActivityForResult(attachmentVoice, 123);
            visibilyGoneClcik();
        } else if (v == txtContact) {

            Intent attachmentVoice = new Intent(this, FileBrowserActivity.class);
            attachmentVoice.putExtra("fType", "video");
            startActivityForResult(attachmentVoice, 123);
            visibilyGoneClcik();
        } else if (v == txtLocation) {

            Intent attachmentVoice = new Intent(this, FileBrowserActivity.class);
            attachmentVoice.putExtra("fType", "download");
            startActivityForResult(attachmentVoice, 123);
            visibilyGoneClcik();
        } else if (v == txtCamera) { //camera
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The try keeps the screen alive when no app can handle the capture intent, which
            // startActivityForResult reports by throwing.
            try {
                startActivityForResult(cameraIntent, 321);
            } catch (Exception e) {
            }

        } else if (v == editText_Schedule_Ttile) {
            visibilyGoneClcik();
        } else if (v == textView_text) {
            visibilyGoneClcik();
        }
    }

    public void getChapterDetails(String rackId) {
        // Replaces chapterArrayList with the child rows of rackId and copies the first row's rack
        // type into rackTypeId. On an empty result the list is still replaced, but get(0) throws
        // inside the try, so rackTypeId keeps its previous value.
        try {
            CommentsDataSource datasource;
            datasource = new CommentsDataSource(AddNoteActivity.this);
            chapterArrayList = datasource.getChapterInfoForSchedular(rackId);
            AddNoteActivity.this.rackTypeId = chapterArrayList.get(0).getRack_type_id();
        } catch (Exception ex) {

        }
    }

    public void saveScheduleDataInDataBase() {
        // Checks run in order and stop at the first problem. Example: title "Math", chapter "9",
        // isTopic true and topic "-1" shows the select-topic toast. An empty title with subject
        // "5" and chapter "-1" reaches the second branch and asks for a chapter. A subject still
        // at "-1" asks for a subject.
        if (editText_Schedule_Ttile.getText().toString().length() > 0 && !"-1".equals(chapterId)) {
            if (this.isTopic && "-1".equals(this.topicId)) {
                Toast.makeText(this, Constants.txt_select_topic, Toast.LENGTH_LONG).show();
            } else {
                if (textView_text.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(this, Constants.txt_note_description, Toast.LENGTH_LONG).show();
                } else {
                    addNewEvenOrSiftEventtToDB("1", false, "custom");
                }
            }

        } else if (!"-1".equals(this.subjectId)) {
            if (this.isSubsubject && "-1".equals(this.subsubjectId)) {
                Toast.makeText(this, Constants.txt_select_subsubject, Toast.LENGTH_LONG).show();
            } else if (this.isTopic && "-1".equals(this.topicId)) {
                Toast.makeText(this, Constants.txt_select_topic, Toast.LENGTH_LONG).show();
            } else if ("-1".equals(chapterId)) {
                Toast.makeText(this, Constants.txt_select_chapter, Toast.LENGTH_LONG).show();
            } else {
                if (textView_text.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(this, Constants.txt_note_description, Toast.LENGTH_LONG).show();
                } else {
                    addNewEvenOrSiftEventtToDB("1", false, "");
                }

            }

        } else {

            Toast.makeText(this, Constants.txt_select_subject, Toast.LENGTH_LONG).show();
        }
    }

    String scheduleEventName = "";
    String noteSubjectName = "";
    String schedulType = "0" ;
    String isCustome = "0" ;
    private void addNewEvenOrSiftEventtToDB(String syncType, boolean isSyncEventRequest, String isCustomeEvent) {

        try {
            // Makes sure the EmNotes/data folder on external storage exists before any attachment
            // path is written.
            String extr = Environment.getExternalStorageDirectory() + "/EmNotes/data/";
            File f = new File(extr);
            if (f.exists()) {
                f.delete();
                f.mkdirs();
            } else {
                f.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String title = editText_Schedule_Ttile.getText().toString();
            boolean isStatus = false;
            if (addtypeAction == 2) {
                // Edit mode updates the note row in place and then adds only those attachments
                // that have no stored row yet.
                new LoliPopCommentDataSource(this).updateNote(this.noteEditId, subjectId,chapterTopicId, scheduleEventName,noteSubjectName, title, textView_text.getText().toString());
                if (GlobalAppClass.fileBrowserBean != null && GlobalAppClass.fileBrowserBean.size() > 0) {
                    int n = GlobalAppClass.fileBrowserBean.size();
                    isStatus = true;
                    for (int i = 0; i < n; i++) {
                        try {
                            int thumbStatus;
                            // An attachment that came from the server is looked up by its server
                            // id with flag "1"; a local one by its local id with flag "0". A
                            // result of 0 means it is not stored yet.
                            if (GlobalAppClass.fileBrowserBean.get(i).getNoteAttachmentIdServer() != 0) {
                                LoliPopCommentsDataSource source = new LoliPopCommentsDataSource(this);
                                source.open();
                                thumbStatus = source.getResourceAvailable(GlobalAppClass.fileBrowserBean.get(i).getNoteAttachmentIdServer(), "1" + "");
                                source.close();
                            } else {
                                LoliPopCommentsDataSource source = new LoliPopCommentsDataSource(this);
                                source.open();
                                thumbStatus = source.getResourceAvailable(GlobalAppClass.fileBrowserBean.get(i).getNoteAttachmentId(), "0" + "");
                                source.close();
                            }
                            // only attachments not yet stored for this note are added
                            if (thumbStatus == 0) {
                                ContentValues values = new ContentValues();
                                values.put("note_attachment_id", this.noteEditId);
                                values.put("attachment_thumb_one", GlobalAppClass.fileBrowserBean.get(i).getFilePath());
                                // isStatus keeps only the result of the last insert. If every
                                // attachment already exists, no insert runs and the update still
                                // counts as done.
                                isStatus = new LoliPopCommentDataSource(this).addNewNoteAttachmentData(values, false, Constants.licenseId);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                } else {
                    showAlertView(Constants.txt_notes_updated);
                    finish();
                }
                // removeAll on the list itself empties it, so the next opening starts without
                // these attachments.
                GlobalAppClass.fileBrowserBean.removeAll(GlobalAppClass.fileBrowserBean);
                if (isStatus) {
                    showAlertView(Constants.txt_notes_updated);
                    finish();
                }
            } else {
                // A new note gets a fresh uuid, the current timestamp, the selected class and the
                // ids and names picked in the spinners, with status 1.
                String currentDateOrTime = DateUtility.getCurrentTimeStamp();
                ContentValues values = new ContentValues();
                values.put("uuid", Utility.getUUID());
                values.put("note_created_on", currentDateOrTime);
                values.put("class_id", GlobalAppClass.getInstance().studentSessionBean.getSelected_class_id());
                values.put("subject_id", subjectId);
                values.put("sub_subject_id", subsubjectId);
                values.put("chapter_id", chapterTopicId);
                values.put("topic_id", topicId);
                values.put("lesson_name", scheduleEventName);
                values.put("subject_name", noteSubjectName);
                values.put("note_tital", title);
                values.put("note_text", textView_text.getText().toString());
                values.put("license_id", Constants.licenseId);
                values.put("status", 1);
                resultStatus = new LoliPopCommentDataSource(AddNoteActivity.this).addNewNoteData(values, false, Constants.licenseId);
                if (resultStatus) {
                    this.uuidValue = "";
                    if (GlobalAppClass.fileBrowserBean != null && GlobalAppClass.fileBrowserBean.size() > 0) {
                        // The attachments are linked to the highest note id read right after the
                        // insert, so this lookup has to follow the insert directly.
                        String commentIdMax = new LoliPopCommentDataSource(this).getMaxNoteIdAfterInsert();
                        boolean _attachmentStatus = false;
                        for (int i = 0; i < GlobalAppClass.fileBrowserBean.size(); i++) {
                            ContentValues valuesAttach = new ContentValues();
                            valuesAttach.put("note_attachment_id", commentIdMax);
                            valuesAttach.put("attachment_thumb_one", GlobalAppClass.fileBrowserBean.get(i).getFilePath());
                            _attachmentStatus = new LoliPopCommentDataSource(this).addNewNoteAttachmentData(valuesAttach, false, Constants.licenseId);
                        }
                        // _attachmentStatus holds only the result of the last attachment insert.
                        if (_attachmentStatus) {
                            showAlertView(Constants.sch_str_note_has_been_created_successfully);
                            resetSchedule();
                            finish();
                            isSavedSchedule = true;
                        }

                    } else {

                        showAlertView(Constants.sch_str_note_has_been_created_successfully);
                        resetSchedule();
                        isSavedSchedule = true;
                    }
                    // After a successful insert the screen closes on every path, with or without
                    // attachments.
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showAlertView(String msg) {
        // Short helper that shows a long toast; used for the success messages before the screen
        // closes.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
    private void resetSchedule() {
        System.out.println("reset schedule called====");
        // Clears both text fields, then starts a sync through the home screen only when a user id
        // is set, the network is up and the stored "syncStatus" setting is true.
        editText_Schedule_Ttile.setText("");
        textView_text.setText("");
        mySettingPreferences = getSharedPreferences("getSettingAllData", MODE_PRIVATE);
        boolean status = mySettingPreferences.getBoolean("syncStatus", false);
        if (Constants.userid != null && !Constants.userid.equals("")) if (Util.isNetworkAvailable(this) && status)
            GlobalAppClass.HomeActRef.SyncData();

    }

    public void sync_data(int type) {

        Log.e("Em", "Board name for report syn" + Constants.BOARD_NAME);
        // Builds a GetServerData request for the add-schedule API with the current user, board and
        // licence values and sends it with JSON Accept and Content-Type headers and no body.
        GetServerData server = new GetServerData(this, null, APIEnum.ADD_SCHEDULE_API, APIConstant.ADD_SCHEDULE_URL, "", String.valueOf(Constants.userid), String.valueOf(Constants.BOARD_ID), Constants.BOARD_NAME, Constants.licenseId, type, Constants.isSyncUrl);
        HashMap<String, String> hedararray = new HashMap<String, String>();
        hedararray.put("Accept", "application/json");
        hedararray.put("Content-Type", "application/json");
        server.fetchData(hedararray, null);
    }

    // -------------- Function to set selected value to Spinner ----
    private void selectValue(Spinner spinner, String selectData, ArrayList<ChapterInfo> arrayListData) {

        // Item i of arrayListData is selected as spinner position i + 1, so the spinner must hold
        // one extra row ahead of the list. Only the first matching rack id is used; with no match
        // the selection stays as it was.
        for (int i = 0; i < arrayListData.size(); i++) {
            if (arrayListData.get(i).getRack_id().equals( selectData)) {
                Log.e("Em", "::::::::Selected Spinner Index :::::::::" + i);
                spinner.setSelection(i+1);
                break;
            }
        }
    }

    // -------------- Function to set selected value to Spinner by item ----
    private void selectValueLPT(Spinner spinner, String selectData) {

        for (int i = 0; i <spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals( selectData)) {

                spinner.setSelection(i);
            }
        }
    }

    public void setVisibilityOfView() {
        // Mode 0 locks all four spinners; every other mode enables them all, including levels that
        // had been disabled.
        if (addtypeAction == 0) {
            spinner_Schedule_Subject.setEnabled(false);
            spinner_Schedule_Chapter.setEnabled(false);
            spinner_Schedule_Topic.setEnabled(false);
            spinner_Schedule_sub_Subject.setEnabled(false);
        } else {
            spinner_Schedule_Subject.setEnabled(true);
            spinner_Schedule_Chapter.setEnabled(true);
            spinner_Schedule_Topic.setEnabled(true);
            spinner_Schedule_sub_Subject.setEnabled(true);
        }
    }

    public long milliseconds(String date) {
        // Parses a "yyyy-MM-dd" string in the default time zone and returns its epoch
        // milliseconds; on a parse failure it returns 0.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = f.parse(date);
            long milliseconds = d.getTime();
            System.out.println("Date in milli :: " + milliseconds);
            return milliseconds;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void onBackPressed() {
        // Any text in the title or description counts as unsaved work, so Back asks before
        // leaving; with both empty, the flag from the spinner picks decides.
        if (!(editText_Schedule_Ttile.getText().toString().equals("") && textView_text.getText().toString().equals("")))
            isSavedSchedule = false;
        if (isSavedSchedule) super.onBackPressed();
        else {
            showAlertMessageOnly(this, "Study Notes", Constants.WITHOUT_SAVE, Constants.txt_msg_ok, Constants.txt_msg_cancel, 0);
        }
    }

    /**
     * Shared confirm dialog. The positive button runs the action given by actType: 0 closes the
     * activity, 1 calls saveScheduleDataInDataBase, which requires the activity to be an
     * AddNoteActivity. The negative button only cancels the dialog.
     */
    public static void showAlertMessageOnly(final Activity activity, String title, String msg, String positive, String negative, final int actType) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                    if (actType == 0) {
                        activity.finish();
                    } else if (actType == 1) {
                        ((AddNoteActivity) activity).saveScheduleDataInDataBase();
                    }

                } catch (Exception ex) {

                }

            }
        });
        builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        final AlertDialog alert = builder.create();
        alert.show();
        // The dialog buttons only exist once show() has run, so their text colour can be set only
        // after it.
        final Button nButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        final Button pButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        nButton.setTextColor(Color.parseColor("#000000"));
        pButton.setTextColor(Color.parseColor("#000000"));
    }

    public void visibilyGoneClcik() {
        // Closes the attachment picker panel and resets the flag, so the next tap on the
        // attachment icon opens it again.
        visivilityFlag = true;
        linearMainContent.setVisibility(View.GONE);
        linearImageDownArrow.setVisibility(View.GONE);
    }

    @Override
    public void onAttachmentReceived(int pos) {
        // Rebuilds the strip over the shared list after the adapter reports a change.
        mAdapter = new AttachmentAdapter(GlobalAppClass.fileBrowserBean, this, 1, null);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onDownLoadUrl(int i, ProgressBar progressBar) {

    }

    @Override
    public void onSearchDelete(int pos) {

    }

    private void copyFile(String pathValue, String copyfileName, String destinationPath) {
        try {
            InputStream is = null;
            OutputStream os = null;
            File directory;
            directory = new File(destinationPath);
            if (!directory.exists()) directory.mkdirs();
            is = new FileInputStream(pathValue);
            os = new FileOutputStream(destinationPath + copyfileName);
            byte[] data = new byte[1024];

            int iLengthOfFile;
            while ((iLengthOfFile = is.read(data)) != -1) {
                os.write(data, 0, iLengthOfFile);
            }
            is.close();
            os.flush();
            os.close();
        } catch (FileNotFoundException e) {
            Log.e("tag", e.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }

    }
    @SuppressWarnings("unused")
    private boolean rename(File from, File to) {
        return from.getParentFile().exists() && from.exists() && from.renameTo(to);
    }
    private File savebitmap(Bitmap photo1) {
        // Camera photos go to the same EmNotes/data folder, named from the current time in
        // milliseconds plus "_camera.png".
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString() + "/EmNotes/data/";
        new File(extStorageDirectory).mkdirs();
        File newFile = null;
        OutputStream stream = null;
        String _filename = "" + System.currentTimeMillis() + "_camera.png";
        newFile = new File(extStorageDirectory, _filename);
        if (newFile.exists()) {
            newFile.delete();
            newFile = new File(extStorageDirectory, _filename);
        }
        try {
            stream = new FileOutputStream(newFile);
            photo1.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // null tells the caller that the file could not be written.
            newFile = null;
        }
        return newFile;
    }
    public Bitmap getThumbNel(String filePath) {
        File file = null;
        Bitmap bitmap = null;
        float mm;
        try {
            file = new File(filePath);
            FileInputStream fileInputStream = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fileInputStream);
            fileInputStream.close();
            // The thumbnail is scaled to 65 px high with the source's aspect ratio kept, e.g. 400
            // x 300 gives a ratio of 1.333 and a width of 86 px. On any failure the caught
            // exception leaves bitmap as decoded or null, and that is what is returned.
            Float width = new Float(bitmap.getWidth());
            Float height = new Float(bitmap.getHeight());
            float ratio = width / height;
            mm = ratio * 65.0f;
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (mm), 65, false);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            stream.toByteArray();
        } catch (Exception e) {
        }
        LogEm.e("Em", ":::::::::::::Thumnail:::::::" + bitmap);
        return bitmap;
    }
    public void update_attachement() {
        // Refreshes the attachment count label from the size of the shared list.
        txt_view_attachment.setText(Constants.title_attachment + " (" + GlobalAppClass.fileBrowserBean.size() + ")");
    }

}
