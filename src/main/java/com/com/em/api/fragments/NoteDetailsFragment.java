/*
 * Shows the notes stored on the device for one class: one note is expanded with its text and
 * attachments above a list of every note that matches the current filters. The filters live in
 * shared fields: the subject and date entries in searchDataBean, the subject id string subAllIds,
 * the class id classRackId and searchDate. Each reload passes these to
 * getAllNotesDetailsForSearchData, stores the result in notedetailsBean, and calls showAllDetails
 * to redraw. The static deletedPosition holds the index of the note on screen and drives the edit,
 * delete, attachment removal and download handlers. Attachment downloads run in an AsyncTask that
 * saves the file under EmNotes/data on external storage and writes the local path back to the
 * database.
 */
package com.com.em.api.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.AttachmentAdapter;
import com.com.em.adapters.NoteAdapter;
import com.com.em.adapters.SearchDataViewAdapter;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.com.em.bean.ClassWiseSubjectBean;
import com.com.em.bean.FileBrowserBean;
import com.com.em.bean.NotesDetailsBean;
import com.com.em.bean.SeachDataBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.emannotate.AddNoteActivity;
import com.com.em.emannotate.attachmentReceived;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * NoteDetailsFragment to show all note details with edit and delete options.
 */
public class NoteDetailsFragment extends Fragment implements attachmentReceived {

    /**
     * Filter labels; their texts are reset to the Constants titles when a filter is cleared, and
     * the date dialog compares the date label against one of those titles.
     */
    private TextView txtSearch_Date;
    private TextView txtSearch_Class;
    private TextView txtSearch_Subject;
    private TextView subjectName, subjectText;
    private TextView noteinfo, txtAllNotes, attchmentount;
    private ImageView deleteNote, editNote;

    /**
     * Current search entries shown as removable items; subject entries carry a real subject id,
     * while the single date entry is marked with id -11 and holds the formatted date as its key.
     */
    private ArrayList<SeachDataBean> searchDataBean;
    /**
     * Subjects of the selected class; index i here matches allSubject[i] and checkedSubject[i],
     * and the subject dialog relies on that when it maps a checked row back to a subject id.
     */
    private ArrayList<ClassWiseSubjectBean> classWiseSubject;
    private ArrayList<FileBrowserBean> flBean;
    /**
     * Notes from the last query, in display order; every index stored in deletedPosition or
     * selectedPosition points into this list.
     */
    private ArrayList<NotesDetailsBean> notedetailsBean;

    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.LayoutManager layoutManager;

    Calendar c;
    private ImageButton floatingButton;
    private CommentsDataSource cDataSource = null;
    /**
     * Static and replaced on every use: each query or update makes a new instance, opens it, and
     * closes it before returning.
     */
    private static LoliPopCommentsDataSource datasourcelolipop = null;

    private DatePickerDialog enddatePicker;
    private NoteAdapter nAdapter;
    private SearchDataViewAdapter sAdapter;
    private AttachmentAdapter mAdapter;

    private RecyclerView my_recycler_view_search;
    private RecyclerView mRecyclerViewAlldata;
    private RecyclerView mRecyclerViewAttachment;

    /**
     * classSearchPosition starts at -1 so the class dialog first opens with no row checked.
     */
    private int subjectSearchPosition = 0, classSearchPosition = -1;
    /**
     * Subject names for the multi-choice dialog, rebuilt by getAllSubjectDetails whenever the
     * class changes.
     */
    private String allSubject[] = null;
    private String allClass[] = null;
    /**
     * Checked state per subject; it is kept between dialog openings so earlier picks stay checked.
     */
    boolean checkedSubject[] = null;
    /**
     * classRackId is the class used in every filtered query; it stays -1 if the session class id
     * does not parse as an integer.
     */
    private int selectedPosition = 0, classRackId = -1;
    /**
     * searchDate is empty or in yyyy-MM-dd form, which is the format passed to the database query
     * and parsed by formateDateFromstring.
     */
    private String searchDate = "", searchDateForSelection = "";
    /**
     * iselectedDate is set to false by the date dialog's cancel button so that the next onDateSet
     * keeps the old date; isClicked stops a second add-note screen from opening before the first
     * one returns.
     */
    private boolean iselectedDate = true, isClicked = true;
    int mYear, mMonth, mDay, mHour, mMinute;
    Calendar calender;
    /**
     * "-1" means no subject filter has been built; showAllSearchData appends ",id" per subject, so
     * subjects 4 and 7 give "-1,4,7", and each query path turns a bare "-1" into "".
     */
    String subAllIds = "-1";
    /**
     * Static, so the selected note index is shared by every instance of this fragment; the edit,
     * delete, attachment and download handlers all read it.
     */
    private static int deletedPosition;


    public void NoteDetailsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates the layout, connects the views and list managers, loads the subjects and class
        // labels, runs the first unfiltered query for the session class, then sets up the click
        // handlers.
        View rootView = inflater.inflate(R.layout.note_details_show, container,
                false);

        subjectName = (TextView) rootView.findViewById(R.id.subjectName);
        subjectText = (TextView) rootView.findViewById(R.id.subjectText);
        attchmentount = (TextView) rootView.findViewById(R.id.attchmentount);
        editNote = (ImageView) rootView.findViewById(R.id.editNote);
        deleteNote = (ImageView) rootView.findViewById(R.id.deleteNote);
        txtSearch_Subject = (TextView) rootView.findViewById(R.id.txtSearch_Subject);
        txtSearch_Class = (TextView) rootView.findViewById(R.id.txtSearch_Class);
        txtSearch_Date = (TextView) rootView.findViewById(R.id.txtSearch_Date);
        floatingButton = (ImageButton) rootView.findViewById(R.id.floatingButton);
        noteinfo = (TextView) rootView.findViewById(R.id.noteinfo);
        txtAllNotes = (TextView) rootView.findViewById(R.id.txtAllNotes);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(Constants.title_notes);

        // Must exist before any dialog runs, because the subject dialog and the date refresh read
        // its size without a null check on every path.
        searchDataBean = new ArrayList<SeachDataBean>();

        txtSearch_Date.setText(Constants.title_select_date);
        txtAllNotes.setText(Constants.title_all_notes);
        txtSearch_Subject.setText(Constants.title_select_subject);

        my_recycler_view_search = (RecyclerView) rootView.findViewById(R.id.my_recycler_view_search);
        my_recycler_view_search.setHasFixedSize(true);
        // Two-column grid, so three or more search entries need a second row; showAllSearchData
        // resizes the list for that case.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        my_recycler_view_search.setLayoutManager(layoutManager);


        mRecyclerViewAttachment = (RecyclerView) rootView.findViewById(R.id.my_recycler_view_attachment);
        mRecyclerViewAttachment.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewAttachment.setLayoutManager(layoutManager);


        // This id comes from a different package's R class than the other views.
        mRecyclerViewAlldata = (RecyclerView) rootView.findViewById(com.android.em.process.R.id.my_recycler_view);
        mRecyclerViewAlldata.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerViewAlldata.setLayoutManager(mLayoutManager);


        // Loads subjects for the class saved in the session so the subject dialog has items before
        // the user picks a class.
        getAllSubjectDetails(GlobalAppClass.studentSessionBean.getSelected_class_id());
        txtSearch_Class.setText(GlobalAppClass.studentSessionBean.getSelected_board_name() + " " + Constants.title_class.toLowerCase() + " " + GlobalAppClass.studentSessionBean.getSelected_class_name());
        // The session class id is a String; parsing it here gives the int that later queries send
        // back with String.valueOf.
        try {
            classRackId = Integer.parseInt(GlobalAppClass.studentSessionBean.getSelected_class_id());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One label per entry of arrClassBean in the same order, so the index chosen in the class
        // dialog is also an index into arrClassBean.
        allClass = new String[GlobalAppClass.getInstance().arrClassBean.size()];
        for (int i = 0; i < GlobalAppClass.getInstance().arrClassBean.size(); i++) {
            allClass[i] = GlobalAppClass.getInstance().arrClassBean.get(i).getmBoard_Name() + " Class " + GlobalAppClass.getInstance().arrClassBean.get(i).getmName();
        }

        /*Note Details*/
        notedetailsBean = new ArrayList<NotesDetailsBean>();

        datasourcelolipop = new LoliPopCommentsDataSource(getActivity(), "", "");
        datasourcelolipop.open();
        // First load: empty subject ids and empty date, so the query filters on class alone.
        notedetailsBean = datasourcelolipop.getAllNotesDetailsForSearchData(Constants.licenseId, "", GlobalAppClass.studentSessionBean.getSelected_class_id(), "");
        datasourcelolipop.close();
        // Selects the first note; showAllDetails handles an empty result by showing the no-notes
        // message.
        showAllDetails(0);

        mRecyclerViewAlldata.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRecyclerViewAlldata, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e("EM", "Clicked position ::::" + position);
                // The clicked row becomes the shared selection, so edit, delete and attachment
                // actions that follow act on this note.
                deletedPosition = position;
                showAllDetails(deletedPosition);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                Log.e("EM", "Long Pressed position ::::" + position);
            }
        }));


        // Opens the add-note screen in edit mode prefilled from the selected note; its attachments
        // are placed in GlobalAppClass.fileBrowserBeanEdit rather than in the intent.
        editNote.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (notedetailsBean != null || notedetailsBean.size() > 0) {

                    LogEm.e("Em", "::::::::::EditData:::::::::::" + notedetailsBean.get(deletedPosition).getChapterTopicId());
                    GlobalAppClass.fileBrowserBeanEdit = notedetailsBean.get(deletedPosition).getAllAttachment();
                    Intent in = new Intent(getActivity(), AddNoteActivity.class);
                    // Action 2 with request code 1232 marks an edit; the new-note path uses action
                    // 1 with request code 123, and onActivityResult tells the two apart by the
                    // request code.
                    in.putExtra("action", 2);
                    in.putExtra("chapterTopicId", notedetailsBean.get(deletedPosition).getChapterTopicId());
                    in.putExtra("nTital", notedetailsBean.get(deletedPosition).getNotetital());
                    in.putExtra("nText", notedetailsBean.get(deletedPosition).getNoteTxt());
                    in.putExtra("noteId", notedetailsBean.get(deletedPosition).getNoteId());
                    startActivityForResult(in, 1232);

                }
            }
        });

        // Asks for confirmation naming the subject and chapter or topic of the selected note; the
        // real delete runs in the dialog's positive button.
        deleteNote.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    // Reading the selected note can throw when the list is empty; the catch then
                    // prevents the dialog from opening.
                    showAlertMessageOnly(getActivity(), Constants.APPLICATION_DISPLAY_NAME, Constants.txt_delete_msg_notes + "\"" + notedetailsBean.get(deletedPosition).getSubjectName() + ": " + notedetailsBean.get(deletedPosition).getChapteORTopicName() + "\" " + Constants.txt_note + " ?", Constants.txt_yes, Constants.txt_no);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        txtSearch_Subject.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showAllSubject();
            }
        });

        txtSearch_Class.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showAllClass();
            }
        });

        // Saves the current label before the picker opens so the cancel handler can tell whether a
        // date had already been chosen.
        txtSearch_Date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                searchDateForSelection = txtSearch_Date.getText().toString();
                searchDate();
            }
        });


        // isClicked is set to false before the activity starts and is set back to true only in
        // onActivityResult, so repeated taps open one screen.
        floatingButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (isClicked) {
                    isClicked = false;
                    Intent in = new Intent(getActivity(), AddNoteActivity.class);
                    in.putExtra("action", 1);
                    startActivityForResult(in, 123);
                }
            }
        });


        return rootView;
    }

    /**
     * Runs after the add or edit screen closes, whatever the result code: it reloads notes with
     * the current subject, class and date filters and redraws.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogEm.e("Em", ":::::::::::OnRecieved::::::::::::::");
        if (requestCode == 123) {

            // A bare "-1" means no subject was chosen; turning it into "" drops the subject filter
            // from the query.
            if (subAllIds.equals("-1"))
                subAllIds = "";

            isClicked = true;
            notedetailsBean = new ArrayList<NotesDetailsBean>();

            datasourcelolipop = new LoliPopCommentsDataSource(getActivity(), "", "");
            datasourcelolipop.open();
            notedetailsBean = datasourcelolipop.getAllNotesDetailsForSearchData(Constants.licenseId, subAllIds, String.valueOf(classRackId), searchDate);
            datasourcelolipop.close();

            // After adding a note the view jumps to the first row, because the new note's position
            // in the reloaded list is not known here.
            showAllDetails(0);

        } else if (requestCode == 1232) {

            if (subAllIds.equals("-1"))
                subAllIds = "";

            isClicked = true;
            notedetailsBean = new ArrayList<NotesDetailsBean>();

            datasourcelolipop = new LoliPopCommentsDataSource(getActivity(), "", "");
            datasourcelolipop.open();
            notedetailsBean = datasourcelolipop.getAllNotesDetailsForSearchData(Constants.licenseId, subAllIds, String.valueOf(classRackId), searchDate);
            datasourcelolipop.close();

            // After an edit the same index is shown again, on the assumption that the reloaded
            // list keeps the note at that position.
            showAllDetails(deletedPosition);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
     * Show Alert message with yes no option
     */

    public void showAlertMessageOnly(Activity activity, String title, String message, String buttonYesText, String buttonNoText) {

        // Builds a Yes/No dialog; Yes deletes the note at deletedPosition, so that index must not
        // change while the dialog is open.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(buttonYesText, new Dialog.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                    // Any exception from the delete is caught and dropped, so a failed delete
                    // leaves the screen as it was.
                    deleteRecords(deletedPosition);
                } catch (Exception e) {
                }

            }
        });

        builder.setNegativeButton(buttonNoText, new Dialog.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogEm.e("EM", "Pressed Negative");
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

        // The buttons exist only after show(), so their text color can be set only at this point.
        Button background = alert.getButton(Dialog.BUTTON_NEGATIVE);
        background.setTextColor(getResources().getColor(R.color.sch_black_color));


        Button background1 = alert.getButton(Dialog.BUTTON_POSITIVE);
        background1.setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /*
     * Show subject selection dialog for searching notes
     */

    public void showAllSubject() {


        // Multi-choice dialog of the class's subjects; OK replaces the subject entries with the
        // checked ones, keeps the date entry, and runs a new search.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        builder.setTitle(Constants.title_select_subject);


        CharSequence[] cs = allSubject;
        if (searchDataBean != null && searchDataBean.size() > 0) {
            // The checked array starts over when there are no search entries, or when the only
            // entry is the date marker (-11); otherwise earlier choices stay checked.
            if (searchDataBean.size() == 1 && searchDataBean.get(0).getSearchSubjectId() == -11) {
                checkedSubject = new boolean[cs.length];
            }
        } else {
            checkedSubject = new boolean[cs.length];
        }

        Arrays.asList(cs);
        // The listener writes straight into checkedSubject, so the OK handler reads the final
        // states from that array.
        builder.setMultiChoiceItems(cs, checkedSubject, new DialogInterface.OnMultiChoiceClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checkedSubject[which] = isChecked;
            }
        });

        builder.setPositiveButton(Constants.txt_msg_ok, new Dialog.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Starts a new entry list; the date entry is added again below, so it survives a
                // subject change.
                searchDataBean = new ArrayList<SeachDataBean>();

                for (int i = 0; i < checkedSubject.length; i++) {

                    if (checkedSubject[i]) {

                        SeachDataBean sd = new SeachDataBean();
                        LogEm.e("Em", ":::::::::::::Selected Subject Name:::::::::::" + allSubject[i]);
                        sd.setSearchKey(allSubject[i]);
                        // Relies on classWiseSubject having the same order as allSubject, so the
                        // checked row i maps to its subject id.
                        sd.setSearchSubjectId(Integer.parseInt(classWiseSubject.get(i).getSubjectId()));

                        searchDataBean.add(sd);

                    }

                    try {
                        // Sets the search status on each subject at index i whether or not it is
                        // checked; exceptions are ignored.
                        classWiseSubject.get(i).setSubjectSearchStatus(1);
                    } catch (Exception e) {

                    }
                }

                // Adds the date entry again after the subjects so the date filter stays on; the
                // key shows the date in dd-MMM-yyyy form.
                if (!searchDate.equals("")) {

                    SeachDataBean sd = new SeachDataBean();
                    sd.setSearchSubjectId(-11);
                    sd.setSearchKey(formateDateFromstring("yyyy-MM-dd", "dd-MMM-yyyy", searchDate));
                    searchDataBean.add(sd);
                }

                my_recycler_view_search.setVisibility(View.VISIBLE);
                // showAllSearchData builds subAllIds from the new entries, runs the query and
                // redraws.
                showAllSearchData();

            }
        });

        builder.setNegativeButton(Constants.txt_msg_exit, new Dialog.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog alert = builder.create();
        alert.show();

        Button background = alert.getButton(Dialog.BUTTON_NEGATIVE);
        background.setTextColor(getResources().getColor(R.color.sch_black_color));


        Button background1 = alert.getButton(Dialog.BUTTON_POSITIVE);
        background1.setTextColor(getResources().getColor(R.color.sch_black_color));
    }


    /*
     * Show class selection dialog for searching notes
     */

    public void showAllClass() {

        // Single-choice class dialog; choosing a row already switches the subject list and
        // classRackId, and OK then clears the search entries and reloads for that class.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        builder.setTitle(Constants.title_select_class);
        // classSearchPosition is both the row shown as checked and an index into arrClassBean,
        // since allClass was built in that order.
        builder.setSingleChoiceItems(allClass, classSearchPosition, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The subject list and class id change as soon as a row is tapped, before OK; the
                // exit button does not put them back.
                classSearchPosition = which;
                getAllSubjectDetails(String.valueOf(GlobalAppClass.getInstance().arrClassBean.get(classSearchPosition).getmRack_id()));
                classRackId = GlobalAppClass.getInstance().arrClassBean.get(classSearchPosition).getmRack_id();
            }
        });

        builder.setPositiveButton(Constants.txt_msg_ok, new Dialog.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Changing class drops every subject and date entry, because the subject ids
                // belong to the previous class.
                searchDataBean = new ArrayList<SeachDataBean>();

                try {
                    txtSearch_Class.setText(GlobalAppClass.getInstance().arrClassBean.get(classSearchPosition).getmBoard_Name() + " Class " + GlobalAppClass.getInstance().arrClassBean.get(classSearchPosition).getmName());

                    // The list was just replaced by an empty one, so this branch always hides the
                    // entries view.
                    if (searchDataBean != null && searchDataBean.size() > 0) {
                        my_recycler_view_search.setVisibility(View.VISIBLE);
                    } else {
                        my_recycler_view_search.setVisibility(View.GONE);
                    }

                    // Reloads notes for the new class, keeping searchDate, and adds the date entry
                    // again if a date is set.
                    getDateAllDate();
                } catch (Exception e) {

                }


            }
        });

        builder.setNegativeButton(Constants.txt_msg_exit, new Dialog.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog alert = builder.create();
        alert.show();

        Button background = alert.getButton(Dialog.BUTTON_NEGATIVE);
        background.setTextColor(getResources().getColor(R.color.sch_black_color));


        Button background1 = alert.getButton(Dialog.BUTTON_POSITIVE);
        background1.setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Reads the subjects for the class id from the database and builds allSubject from their
     * names; when none are found allSubject keeps its earlier value.
     */
    public void getAllSubjectDetails(String classRapid) {
        try {
            classWiseSubject = new ArrayList<ClassWiseSubjectBean>();
            cDataSource = new CommentsDataSource(getActivity(), "", "");
            cDataSource.open();
            // classWiseSubject is replaced by whatever the query returns, which the check below
            // allows to be null.
            classWiseSubject = cDataSource.getSubSubjectsAndChapterForSchedularazad(classRapid);
            cDataSource.close();
            if (classWiseSubject != null && classWiseSubject.size() > 0) {
                allSubject = new String[classWiseSubject.size()];

                for (int i = 0; i <= classWiseSubject.size() - 1; i++) {
                    allSubject[i] = classWiseSubject.get(i).getSubjectName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
     * Search By date
     */

    public void searchDate() {
        // Date picker that opens on today; choosing a date sets searchDate in yyyy-MM-dd form and
        // reruns the search, while cancel leaves the old date.
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        enddatePicker = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // A preceding cancel has cleared this flag; the date is then left alone
                        // and the flag is set back, but the refresh below still runs.
                        if (iselectedDate) {

                            // DatePicker months count from 0, so monthOfYear 2 becomes month 3.
                            int month = monthOfYear + 1;

                            // Pads month and day to two digits: month 3 and day 5 give "-03-05",
                            // and month 11 and day 20 give "-11-20".
                            if (month <= 9) {
                                if (dayOfMonth <= 9) {
                                    searchDate = year + "-0" + month + "-0" + dayOfMonth;
                                } else {
                                    searchDate = year + "-0" + month + "-" + dayOfMonth;
                                }

                            } else {

                                if (dayOfMonth <= 9) {
                                    searchDate = year + "-" + (month) + "-0" + dayOfMonth;
                                } else {
                                    searchDate = year + "-" + (month) + "-" + dayOfMonth;
                                }

                            }

                        } else {
                            iselectedDate = true;
                        }

                        // Reloads with the new date and rebuilds the date entry in the search
                        // list.
                        getDateAllDate();
                    }
                }, mYear, mMonth, mDay);
        enddatePicker.setTitle("SELECT DATE");

        // Hides the calendar view so only the spinner-style picker shows; the API check guards the
        // call on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            enddatePicker.getDatePicker().setCalendarViewShown(false);
        }

        // Cancel marks the choice as dropped so the onDateSet that follows keeps the previous
        // searchDate.
        enddatePicker.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            iselectedDate = false;
                            // Sets the label back to its placeholder only if no date had been
                            // chosen before the picker opened.
                            if (searchDateForSelection.equalsIgnoreCase(Constants.title_select_date)) {
                                txtSearch_Date.setText(Constants.title_select_date);
                            }
                            dialog.dismiss();

                        }

                    }
                });
        enddatePicker.show();
    }

    /**
     * Deletes the note from the database by its note id, removes it from the list, and selects the
     * first remaining note.
     */
    public void deleteRecords(int deleteindex) {

        datasourcelolipop = new LoliPopCommentsDataSource(getActivity(), "", "");
        datasourcelolipop.open();
        datasourcelolipop.deletePlan(notedetailsBean.get(deleteindex).getNoteId());
        datasourcelolipop.close();
        // Removes the item from the in-memory list as well, so the screen updates without a new
        // query.
        notedetailsBean.remove(deleteindex);
        // The old index may no longer exist after the removal, so the selection goes back to the
        // first row.
        deletedPosition = 0;
        showAllDetails(0);

    }

    /**
     * Same steps as onAttachmentReceived: updates the attachment's database status, removes it
     * from the selected note's list, and redraws that note.
     */
    public void removeRecords(int removeIndex) {
        LogEm.e("Em", ":::::::::click position:::::::" + removeIndex);

        datasourcelolipop = new LoliPopCommentsDataSource(getActivity(), "", "");
        datasourcelolipop.open();
        // The attachment is looked up inside the note at deletedPosition, so that must still be
        // the note on screen.
        datasourcelolipop.updateResourceStatusAfterUpload(notedetailsBean.get(deletedPosition).getAllAttachment().get(removeIndex).getNoteAttachmentId());
        datasourcelolipop.close();

        notedetailsBean.get(deletedPosition).getAllAttachment().remove(removeIndex);

        showAllDetails(deletedPosition);

    }

    /**
     * Redraws the detail panel for the note at position and rebuilds both lists; position must be
     * a valid index whenever the list is not empty.
     */
    public void showAllDetails(int position) {

        // A null list leaves every view untouched; an empty list switches to the no-notes state.
        if (notedetailsBean != null) {
            if (notedetailsBean.size() > 0) {
                // The selected position is handed to NoteAdapter so that row can be drawn as
                // selected.
                selectedPosition = position;

                noteinfo.setVisibility(View.GONE);
                editNote.setVisibility(View.VISIBLE);
                deleteNote.setVisibility(View.VISIBLE);
                mRecyclerViewAlldata.setVisibility(View.VISIBLE);

                LogEm.e("Em", "::::::::::Total Size:::::::" + notedetailsBean.size());

                subjectName.setText(notedetailsBean.get(position).getSubjectName() + ": " + notedetailsBean.get(position).getChapteORTopicName());
                subjectText.setText(notedetailsBean.get(position).getNoteTxt());

                // The fragment passes itself as the callback, so attachment removal and download
                // requests come back to onAttachmentReceived and onDownLoadUrl.
                mAdapter = new AttachmentAdapter(notedetailsBean.get(position).getAllAttachment(), getActivity(), 0, this);
                attchmentount.setText(notedetailsBean.get(position).getAllAttachment().size() + " " + Constants.title_attachment);
                mRecyclerViewAttachment.setAdapter(mAdapter);

                // Show all available notes
                nAdapter = new NoteAdapter(notedetailsBean, getActivity(), selectedPosition);
                // The note list adapter is rebuilt on each redraw with the current list and
                // selection.
                mRecyclerViewAlldata.setAdapter(nAdapter);
            } else {
                // Empty result: hides edit, delete and the list, shows the no-notes text, and
                // fills the attachment view from an empty list.
                noteinfo.setVisibility(View.VISIBLE);
                editNote.setVisibility(View.GONE);
                mRecyclerViewAlldata.setVisibility(View.GONE);
                deleteNote.setVisibility(View.GONE);

                noteinfo.setText(Constants.txt_no_notes_found);

                flBean = new ArrayList<FileBrowserBean>();

                LogEm.e("Em", "test_na " + Constants.test_na);
                subjectName.setText(Constants.test_na);
                subjectText.setText("");

                attchmentount.setText(Constants.txt_no_attachements);

                mAdapter = new AttachmentAdapter(flBean, getActivity(), 0, this);
                mRecyclerViewAttachment.setAdapter(mAdapter);

                // Show all available notes
                nAdapter = new NoteAdapter(notedetailsBean, getActivity(), selectedPosition);
                mRecyclerViewAlldata.setAdapter(nAdapter);
            }
        }

    }

    /**
     * Callback from the attachment list: updates that attachment's status by id in the database,
     * removes it from the selected note, and redraws the same note.
     */
    @Override
    public void onAttachmentReceived(int removeIndex) {

        LogEm.e("Em", ":::::::::click position:::::::" + removeIndex);

        datasourcelolipop = new LoliPopCommentsDataSource(getActivity(), "", "");
        datasourcelolipop.open();
        datasourcelolipop.updateResourceStatusAfterUpload(notedetailsBean.get(deletedPosition).getAllAttachment().get(removeIndex).getNoteAttachmentId());
        datasourcelolipop.close();

        // The in-memory list is edited directly, so the redraw shows the change without reloading.
        notedetailsBean.get(deletedPosition).getAllAttachment().remove(removeIndex);
        showAllDetails(deletedPosition);
    }

    /**
     * Rebuilds the entries list and the subject id filter from searchDataBean, runs the matching
     * query, sizes the entries list, and shows the first note.
     */
    public void showAllSearchData() {

        // The fragment is passed as the callback, so removing an entry comes back to
        // onSearchDelete.
        sAdapter = new SearchDataViewAdapter(searchDataBean, getActivity(), this);
        my_recycler_view_search.setAdapter(sAdapter);

        // Resets the id string on every call so removed subjects drop out of the filter.
        subAllIds = "-1";

        if (searchDataBean != null) {
            if (searchDataBean.size() > 0) {

                // Skips the date entry (-11); subject ids 4 and 7 give "-1,4,7", and a date-only
                // list leaves "-1", which becomes "" below.
                for (int i = 0; i <= searchDataBean.size() - 1; i++) {

                    if (searchDataBean.get(i).getSearchSubjectId() != -11) {
                        subAllIds += "," + searchDataBean.get(i).getSearchSubjectId();
                    }
                }

                datasourcelolipop = new LoliPopCommentsDataSource(getActivity(), "", "");
                datasourcelolipop.open();
                if (subAllIds.equals("-1"))
                    subAllIds = "";

                // The date filter comes from searchDate, not from the date entry, so the two must
                // be kept in step.
                notedetailsBean = datasourcelolipop.getAllNotesDetailsForSearchData(Constants.licenseId, subAllIds, String.valueOf(classRackId), searchDate);
                datasourcelolipop.close();

                // Grid of two columns: more than two entries take a second row, so the list gets
                // 110 px instead of 50 px; the values are raw pixels, not density-scaled.
                if (searchDataBean.size() > 2) {
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    param.height = 110;
                    my_recycler_view_search.setLayoutParams(param);
                } else {
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    param.height = 50;
                    my_recycler_view_search.setLayoutParams(param);
                }
            } else {
                // No entries left: queries the selected class without a subject or date filter.
                datasourcelolipop = new LoliPopCommentsDataSource(getActivity(), "", "");
                datasourcelolipop.open();

                notedetailsBean = datasourcelolipop.getAllNotesDetailsForSearchData(Constants.licenseId, "", String.valueOf(classRackId), "");
                datasourcelolipop.close();
            }
        } else {
            datasourcelolipop = new LoliPopCommentsDataSource(getActivity(), "", "");
            datasourcelolipop.open();

            notedetailsBean = datasourcelolipop.getAllNotesDetailsForSearchData(Constants.licenseId, "", String.valueOf(classRackId), "");
            datasourcelolipop.close();

        }

        LogEm.e("Em", "::::::::::::::All Subject Search ids:::::::::::::" + subAllIds + "::::::::::::::Selected class Id:::::::::::" + classRackId + ":::::::::::::::search Date::::::::::" + searchDate);

        // Each search redraws from the first note because the earlier index may be out of range in
        // the new list.
        showAllDetails(0);

    }

    /**
     * Callback from the entries list: removes the entry; removing the date entry also clears
     * searchDate and the date label before the search runs again.
     */
    @Override
    public void onSearchDelete(int removeIndex) {

        try {
            // Only the -11 entry carries the date, so only removing it clears the date filter.
            if (searchDataBean.get(removeIndex).getSearchSubjectId() == -11) {
                searchDate = "";
                txtSearch_Date.setText(Constants.title_select_date);
            }
            searchDataBean.remove(removeIndex);
        } catch (Exception e) {
        }
        // Hides the entries list once the last entry is gone.
        if (searchDataBean != null) {
            if (searchDataBean.size() > 0) {
                my_recycler_view_search.setVisibility(View.VISIBLE);
            } else {
                my_recycler_view_search.setVisibility(View.GONE);
            }
        } else {
            my_recycler_view_search.setVisibility(View.GONE);
        }
        // Runs the query again without the removed entry.
        showAllSearchData();
    }

    /**
     * Reloads with the current filters, then keeps at most one fresh date entry in the list, and
     * finally runs showAllSearchData, which queries once more.
     */
    private void getDateAllDate() {
        // Turns "no subjects selected" into an empty id list before the query.
        if (subAllIds.equals("-1"))
            subAllIds = "";

        datasourcelolipop = new LoliPopCommentsDataSource(getActivity(), "", "");
        datasourcelolipop.open();
        notedetailsBean = datasourcelolipop.getAllNotesDetailsForSearchData(Constants.licenseId, subAllIds, String.valueOf(classRackId), searchDate);
        datasourcelolipop.close();

        // Redraws from the first note, since the list was just replaced.
        showAllDetails(0);

        LogEm.e("Em", "::::::::::::::::Selected date:::::::::::::" + txtSearch_Date.getText().toString());

        try {
            // Removes any old date entry and adds one for the current searchDate, so the entries
            // show the date now in use.
            if (searchDataBean != null && searchDataBean.size() > 0) {
                my_recycler_view_search.setVisibility(View.VISIBLE);

                for (int i = 0; i <= searchDataBean.size() - 1; i++) {
                    if (searchDataBean.get(i).getSearchSubjectId() == -11) {
                        searchDataBean.remove(i);
                    }
                }

                if (!searchDate.equals("")) {
                    SeachDataBean sd = new SeachDataBean();
                    sd.setSearchSubjectId(-11);
                    sd.setSearchKey(formateDateFromstring("yyyy-MM-dd", "dd-MMM-yyyy", searchDate));
                    searchDataBean.add(sd);
                }
            } else {
                // With no entries yet, a set date becomes the only entry and the list is shown.
                if (!searchDate.equals("")) {
                    SeachDataBean sd = new SeachDataBean();
                    sd.setSearchSubjectId(-11);
                    sd.setSearchKey(formateDateFromstring("yyyy-MM-dd", "dd-MMM-yyyy", searchDate));
                    searchDataBean.add(sd);
                    my_recycler_view_search.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }

        // Rebuilds the adapter and subject ids from the updated entries and queries again.
        showAllSearchData();
    }

    /*
     * Date Formatter
     */

    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {

        // Reformats a date string between two SimpleDateFormat patterns using the default locale;
        // input "yyyy-MM-dd" with day 05 and month 03 gives "05-Mar-" plus the year under an
        // English locale.
        Date parsed = null;
        String outputDate = "";

        SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, Locale.getDefault());

        // On a ParseException the error is logged and "" is returned, so an entry built from a bad
        // date has an empty key.
        try {
            parsed = df_input.parse(inputDate);
            outputDate = df_output.format(parsed);

        } catch (ParseException e) {
            LogEm.e("Em", "ParseException - dateFormat");
        }

        return outputDate;

    }


    /**
     * Removes subject entries (any id other than -11) from searchDataBean and keeps the date
     * entry; an exception at any index is printed and the loop continues.
     */
    public void removeSubjects() {

        if (searchDataBean != null && searchDataBean.size() > 0) {
            for (int i = 0; i <= searchDataBean.size(); i++) {

                try {
                    if (searchDataBean.get(i).getSearchSubjectId() != -11) {
                        searchDataBean.remove(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Download state: the attachment's progress bar, URL and id are put here by onDownLoadUrl and
     * read by DownloadImageFromUrl, so a new request replaces these values.
     */
    private ProgressBar masterProgressBar;
    String downloadUrl = "";
    String downloadUrlId = "";
    /**
     * Set by the download code and turned into the task's result; the field itself is not reset
     * before a new download starts.
     */
    private boolean downLoadStatus = false;

    @Override
    public void onDownLoadUrl(int removeIndex, ProgressBar masterProgressBar) {
        // The progress bar must be stored before execute, because onPreExecute sets it to zero
        // straight away.
        this.masterProgressBar = masterProgressBar;
        LogEm.e("Em", ":::::::::click position:::::::" + removeIndex + ":::::::::Url:::::::::::" + notedetailsBean.get(deletedPosition).getAllAttachment().get(removeIndex).getImageUrl());
        // URL and attachment id come from the note at deletedPosition, matching the attachment
        // list shown for it.
        downloadUrl = notedetailsBean.get(deletedPosition).getAllAttachment().get(removeIndex).getImageUrl();
        downloadUrlId = String.valueOf(notedetailsBean.get(deletedPosition).getAllAttachment().get(removeIndex).getNoteAttachmentId());
        // The task reads the fields rather than execute arguments, so it uses the values stored
        // just above.
        new DownloadImageFromUrl().execute();
    }


    /**
     * Downloads FILE_URL into EmNotes/data on the calling thread and, on HTTP 200, saves the local
     * path and a download status of "1" for attachId; unlike the task it does not report progress
     * or set is_row_sync.
     */
    void downloadFile(String FILE_URL, String attachId) {
        // The file name is the text after the last slash, so a URL ending in "/notes/a.pdf" saves
        // as "a.pdf".
        String FILE_NAME = FILE_URL.substring(FILE_URL.lastIndexOf("/") + 1, FILE_URL.length());

        // app specific directory on external storage
        File root = new File(Environment
                .getExternalStorageDirectory() + "/EmNotes/data");

        // create a File object for a newly created file by passing
        // root,filename inside which to be created
        File file = new File(root, FILE_NAME);

        // An existing copy is deleted first so the download rewrites the whole file; if the delete
        // fails, the exists check below skips the download.
        try {
            // if file alrteady exist, delete the file.
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {

        }

        // for checking file's existence, keep this file object and check with
        // it when downloading the same file content
        if (!file.exists()) {
            try {
                URL url = new URL(FILE_URL);
                // new HttpUrlConnection to open a connection
                HttpURLConnection httpUrl = (HttpURLConnection) url.openConnection();
                // stablishing a methot
                httpUrl.setRequestMethod("GET");
                // setting output method
                httpUrl.setDoOutput(true);
                // try connection
                httpUrl.connect();
                // Only HTTP 200 writes the file; any other code marks the download as failed.
                if (httpUrl.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    // output stream to a file
                    File fileData = new File(root, FILE_NAME);
                    // open an OytputStream to access file
                    FileOutputStream fos = new FileOutputStream(fileData);
                    // setting an input stream for receive the downloaded file
                    InputStream inStreamRec = httpUrl.getInputStream();
                    // getting the file size of the downloading file
                    int fileSize = httpUrl.getContentLength();

                    // Copies the body in 1 KB chunks until read returns no more bytes.
                    byte[] buffer = new byte[1024];
                    int bufferLength;

                    // reading while there are available bytes streaming from
                    // inputURL to a output source
                    while ((bufferLength = inStreamRec.read(buffer)) > 0) {
                        // writing bytes to the OutputStream
                        fos.write(buffer, 0, bufferLength);
                    }

                    // close the OutputStream
                    fos.close();
                    // Set only after the whole body is written and the stream closed.
                    downLoadStatus = true;

                } else {
                    // download fails.
                    downLoadStatus = false;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e2) {

            }

            // The database row is updated only if the download succeeded and the file is on disk.
            if (downLoadStatus) {
                try {
                    File file4rm = new File(Environment.getExternalStorageDirectory() + "/EmNotes/data/" + FILE_NAME);
                    if (file4rm.exists()) {
                        try {

                            // update download status
                            ContentValues values = new ContentValues();

                            datasourcelolipop = new LoliPopCommentsDataSource(getActivity(), "", "");
                            datasourcelolipop.open();

                            // Stores the full external-storage path of the saved file in the
                            // attachment row.
                            values.put("attachment_thumb_one", Environment
                                    .getExternalStorageDirectory() + "/EmNotes/data/" + FILE_NAME);

                            values.put("download_status", "1");

                            datasourcelolipop.updateResourceStatusAfterDownloadretry(values, attachId);

                            datasourcelolipop.close();

                        } catch (Exception e4) {
                        }
                    }

                } catch (Exception s) {
                    s.printStackTrace();
                }

            }
        }
    }

    /**
     * Downloads one attachment on a background thread, updates the stored progress bar, writes the
     * local path to the database on success, then reloads the notes on the main thread.
     */
    class DownloadImageFromUrl extends AsyncTask<String, String, String> {
        public DownloadImageFromUrl() {

        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the download, so masterProgressBar must already be
            // set.
            masterProgressBar.setProgress(0);
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Progress values come from publishProgress as strings holding whole percentages.
            masterProgressBar.setProgress(Integer.parseInt(values[0]));
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... params) {
            // Reads the URL and id saved by onDownLoadUrl instead of params.
            String FILE_URL = downloadUrl;

            String attachId = downloadUrlId;

            // Saves under the last path segment of the URL, so two URLs with the same final name
            // share one local file.
            String FILE_NAME = FILE_URL.substring(FILE_URL.lastIndexOf("/") + 1, FILE_URL.length());

            // app specific directory on external storage
            File root = new File(Environment
                    .getExternalStorageDirectory() + "/EmNotes/data");

            // create a File object for a newly created file by passing
            // root,filename inside which to be created
            File file = new File(root, FILE_NAME);

            // Deletes a previous copy so the download writes a new one; if the delete fails,
            // nothing is downloaded.
            try {
                // if file alrteady exist, delete the file.
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {

            }

            // for checking file's existence, keep this file object and check with
            // it when downloading the same file content
            if (!file.exists()) {
                try {
                    URL url = new URL(FILE_URL);
                    // new HttpUrlConnection to open a connection
                    HttpURLConnection httpUrl = (HttpURLConnection) url.openConnection();
                    // stablishing a methot
                    httpUrl.setRequestMethod("GET");
                    // setting output method
                    httpUrl.setDoOutput(true);
                    // try connection
                    httpUrl.connect();
                    if (httpUrl.getResponseCode() == HttpURLConnection.HTTP_OK) {

                        // output stream to a file
                        File fileData = new File(root, FILE_NAME);
                        // open an OytputStream to access file
                        FileOutputStream fos = new FileOutputStream(fileData);
                        // setting an input stream for receive the downloaded file
                        InputStream inStreamRec = httpUrl.getInputStream();
                        // getting the file size of the downloading file
                        long fileSize = httpUrl.getContentLength();

                        byte[] buffer = new byte[1024];
                        int bufferLength;

                        // A long running total, so multiplying by 100 does not overflow an int for
                        // files larger than about 21 MB.
                        long downloadedBytes = 0;

                        // reading while there are available bytes streaming from
                        // inputURL to a output source
                        while ((bufferLength = inStreamRec.read(buffer)) > 0) {
                            // writing bytes to the OutputStream
                            fos.write(buffer, 0, bufferLength);
                            // Percent is bytes so far times 100 over the Content-Length: 512 of
                            // 2048 bytes gives 25.
                            downloadedBytes += bufferLength;
                            // im going to update a progressbar.
                            publishProgress("" + (int) (downloadedBytes * 100 / fileSize));
                        }

                        // close the OutputStream
                        fos.close();
                        // Marks success only after the last chunk is written and the file stream
                        // closed.
                        downLoadStatus = true;

                    } else {
                        // download fails.
                        downLoadStatus = false;
                    }

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e2) {

                }

                // On success with the file present, writes the local path to the attachment row
                // and marks it downloaded.
                if (downLoadStatus) {
                    try {
                        File file4rm = new File(Environment.getExternalStorageDirectory() + "/EmNotes/data/" + FILE_NAME);
                        if (file4rm.exists()) {
                            try {

                                // update download status
                                ContentValues values = new ContentValues();

                                datasourcelolipop = new LoliPopCommentsDataSource(getActivity(), "", "");
                                datasourcelolipop.open();

                                values.put("attachment_thumb_one", Environment
                                        .getExternalStorageDirectory() + "/EmNotes/data/" + FILE_NAME);

                                values.put("download_status", "1");

                                // Unlike downloadFile, also sets is_row_sync to "1".
                                values.put("is_row_sync", "1");

                                datasourcelolipop.updateResourceStatusAfterDownloadretry(values, attachId);

                                datasourcelolipop.close();

                            } catch (Exception e4) {
                            }
                        }

                    } catch (Exception s) {
                        s.printStackTrace();
                    }

                }
            }

            // "1" means success and "" means failure; onPostExecute checks only for "1".
            return downLoadStatus ? "1" : "";
        }

        @Override
        protected void onPostExecute(String result) {

            // Any result other than "1" shows an error toast; the list is reloaded either way.
            if (!result.equalsIgnoreCase("1")) {
                Toast.makeText(getActivity(), "Oops! downloading error.", Toast.LENGTH_LONG).show();
            }

            notedetailsBean = new ArrayList<NotesDetailsBean>();

            datasourcelolipop = new LoliPopCommentsDataSource(getActivity(), "", "");
            datasourcelolipop.open();
            // This reload uses the session class with no subject or date filter, not the current
            // search filters.
            notedetailsBean = datasourcelolipop.getAllNotesDetailsForSearchData(Constants.licenseId, "", GlobalAppClass.studentSessionBean.getSelected_class_id(), "");
            datasourcelolipop.close();
            // Shows the same index again so the note whose attachment was downloaded stays on
            // screen, as long as the unfiltered list still has that index.
            showAllDetails(deletedPosition);

            super.onPostExecute(result);
        }

    }

}
