/*
 * Lists the mentors stored locally for the current license in a three-column grid, and lets the
 * user add a mentor, delete one, accept one for chosen subjects, or pick subjects and open
 * MentorPaperFragment. Local reads and writes go through data sources created per call, and server
 * requests run in AsyncTasks that send an MD5 checksum of colon-joined request fields, the API key
 * and the salt. deleteMentor and acceptMentor record request_type and the row index in fields that
 * AddMentorDetails reads later, so those fields must be set before the task is executed. After a
 * successful reply the local rows are updated and getAllData rebuilds the adapter.
 * GetMentorDetails parses a server mentor list into mentor rows and mentor-subject rows.
 */
package com.com.em.api.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.com.em.adapters.MentorAdapter;
import com.com.em.api.listeners.MentorListner;
import com.com.em.bean.ClassWiseSubjectBean;
import com.com.em.bean.MentorDetailsBean;
import com.com.em.bean.SeachDataBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.emannotate.AddMentorActivity;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each MentorAdapter receives this fragment as its MentorListner, so the adapter's accept and
 * delete actions call back here with a row index into mdbdata.
 */
public class MentorDetailsFragment extends Fragment implements MentorListner {
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    /**
     * Set to false while AddMentorActivity is open, so repeated taps on the button start only one
     * activity. onActivityResult sets it back to true.
     */
    private boolean clickStatus = true;
    /**
     * Rows currently shown by the adapter. getAllData replaces this list, and deleteposition
     * indexes into whichever list is current when AddMentorDetails runs.
     */
    ArrayList<MentorDetailsBean> mdbdata;
    ImageButton addMentor;
    /**
     * Index into mdbdata of the row being deleted or accepted. Both request types use it, and it
     * stays -1 until the first action.
     */
    private int deleteposition = -1;

    private TextView txtSearch_subject;
    private ProgressDialog progressdiaog;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Shared by the subject dialogs, the GetMentorDetails parse and addAllSubject. addAllSubject
     * reads whatever list was assigned here last.
     */
    private ArrayList<SeachDataBean> searchDataBean = null;
    /**
     * Subjects offered by the accept dialog. Entry i matches label i of allSubject, and its id is
     * what gets sent for that tick.
     */
    private ArrayList<SeachDataBean> allMentorSubject = null;
    /**
     * Tick state for each label in allSubject, at the same index, kept current by the multi-choice
     * listener.
     */
    boolean[] checkedSubject = null;
    /**
     * Labels of the dialog built most recently. getAllSubjectDetails, showAllSubject and
     * acceptMentor each overwrite it.
     */
    private String[] allSubject = null;
    private String[] allClass = null;
    private CommentsDataSource cDataSource = null;
    /**
     * Subjects of the selected class, loaded once in onCreateView. In showAllSubject, index i here
     * matches label i of allSubject.
     */
    private ArrayList<ClassWiseSubjectBean> classWiseSubject = null;
    public FragmentManager fragmentManager;
    Fragment fragment = null;
    /**
     * Either "accept" or "delete". AddMentorDetails sends it and uses it to choose which subject
     * list to send and which local update to run.
     */
    private String request_type = "";
    /**
     * Comma-joined subject ids from the accept dialog; for example, ticking subjects with ids 4
     * and 9 gives "4,9".
     */
    private String subjectsIds = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.mentor_details, container, false);

        txtSearch_subject = (TextView)rootView.findViewById(R.id.txtSearch_subject);

        mRecyclerView = (RecyclerView) rootView.findViewById(com.android.em.process.R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        // Mentor cards are laid out three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        addMentor = (ImageButton) rootView.findViewById(R.id.floatingButton);

        addMentor.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // Ignores taps while a launched AddMentorActivity has
                                             // not yet returned.
                                             if (clickStatus == true) {
                                                 clickStatus = false;
                                                 Intent i = new Intent(getActivity(), AddMentorActivity.class);
                                                 // onActivityResult checks neither this request code
                                                 // nor resultCode. Any return re-enables the button
                                                 // and reloads the list.
                                                 startActivityForResult(i, 123);
                                             }
                                         }
                                     }
        );

        txtSearch_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAllSubject();
            }
        });

        // Must run after mRecyclerView is assigned, because getAllData sets the new adapter on it.
        getAllData();

        // Preloads the subjects of the class selected in the global student session. If that query
        // fails or returns nothing, tapping the search text shows no dialog.
        getAllSubjectDetails(GlobalAppClass.studentSessionBean.getSelected_class_id());

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        // Re-enables the add button before the reload, whatever the result was.
        clickStatus = true;
        getAllData();

        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    }

    /**
     * Reads all mentor rows for Constants.licenseId from the local database. Each call builds a
     * new MentorAdapter rather than updating the existing one, so the list shown always matches
     * mdbdata.
     */
    public void getAllData() {
        mdbdata = new ArrayList<MentorDetailsBean>();
        // This local LoliPopCommentsDataSource shadows the CommentsDataSource field of the same
        // name.
        LoliPopCommentsDataSource cDataSource = new LoliPopCommentsDataSource(getActivity());
        cDataSource.open();
        mdbdata = cDataSource.getAllMentorDetails(Constants.licenseId);
        cDataSource.close();
        // Passing this fragment as the listener routes the adapter's accept and delete events to
        // acceptMentor and deleteMentor.
        mAdapter = new MentorAdapter(mdbdata, getActivity(), this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Loads the subjects that getAllSubjectsForAccept returns for the tapped row's class and
     * license, then shows them in a multi-choice dialog. The request to the server starts only
     * from that dialog's OK button.
     */
    @Override
    public void acceptMentor(int position) {
        // Set before any dialog opens so the AsyncTask started later sends and handles an accept.
        request_type = "accept";

        // Accept reuses the delete index, because AddMentorDetails reads the mentor's board,
        // class, name and email from mdbdata at this position.
        deleteposition = position;
        allMentorSubject = new ArrayList<SeachDataBean>();

        LoliPopCommentsDataSource cDataSource = new LoliPopCommentsDataSource(getActivity());
        cDataSource.open();
        allMentorSubject = cDataSource.getAllSubjectsForAccept(mdbdata.get(position).getClassId(), Constants.licenseId);
        cDataSource.close();
        // A null or empty result shows no dialog. Otherwise the dialog lists the subject names in
        // query order.
        if (allMentorSubject != null) {
            if (allMentorSubject.size() > 0) {
                allSubject = new String[allMentorSubject.size()];
                for (int i = 0; i <= allMentorSubject.size() - 1; i++) {
                    allSubject[i] = allMentorSubject.get(i).getSearchKey();
                }
                showAllSubjectData();
            }
        }

    }

    @Override
    public void deleteMentor(int position) {
        // Nothing is sent until the user confirms in the dialog below.
        request_type = "delete";

        showAlertMessageOnly(getActivity(), Constants.APPLICATION_DISPLAY_NAME, Constants.mentor_delete, Constants.txt_yes, Constants.txt_no, position);

    }


    /**
     * Shows a confirmation with the given texts. Positive stores pos and starts AddMentorDetails;
     * negative only logs and cancels. Both buttons are recoloured after show, because the dialog
     * creates its buttons when shown.
     */
    public void showAlertMessageOnly(final Activity currentActivity, String title, String message, String buttonPointiveText, String buttonNegitiveText, final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(buttonPointiveText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    dialog.dismiss();
                    // The row index is stored only when the user confirms, right before the task
                    // that reads it starts.
                    deleteposition = pos;
                    AddMentorDetails aydDetails = new AddMentorDetails();
                    aydDetails.execute();
                } catch (Exception e) {

                }
            }
        });
        builder.setNegativeButton(buttonNegitiveText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                LogEm.e("EM", "Pressed Negative");
                dialog.cancel();
            }
        });
        AlertDialog alerDialog = builder.create();
        alerDialog.show();
        Button nbutton = alerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(getResources().getColor(R.color.sch_black_color));
        Button pbutton = alerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Shows a non-cancelable SessionFragment only when sessions are enabled. The static
     * SESSION_POP_UP_SHOWN flag is set before showing, so repeated session-out replies show it
     * once until something resets the flag.
     */
    private void showSessionView() {
        if (PPUConstants.SESSION_ENABLED) {
            if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                PPUConstants.SESSION_POP_UP_SHOWN = true;
                SessionFragment sessionFragment = new SessionFragment();
                sessionFragment.setCancelable(false);
                sessionFragment.show(getActivity().getSupportFragmentManager(), sessionFragment.getTag());
            }
        }
    }

    /**
     * Builds the subject filter dialog. OK collects the ticked subjects into searchDataBean and
     * replaces this fragment with MentorPaperFragment; Cancel does nothing.
     */
    public void showAllSubject() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        builder.setTitle("Select Subject");
        // No dialog is shown until a subject query returned at least one row. allSubject is
        // rebuilt from classWiseSubject here. checkedSubject is recreated so every dialog opens
        // with nothing ticked.
        if (classWiseSubject == null || classWiseSubject.isEmpty()) {
            return;
        }
        allSubject = new String[classWiseSubject.size()];
        for (int i = 0; i < classWiseSubject.size(); i++) {
            allSubject[i] = classWiseSubject.get(i).getSubjectName();
        }
        checkedSubject = new boolean[allSubject.length];
        List<String> subjectsList = Arrays.asList(allSubject);
        builder.setMultiChoiceItems(allSubject, checkedSubject, new DialogInterface.OnMultiChoiceClickListener() {
            public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                checkedSubject[which] = isChecked;
            }
        });

        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                // A fresh list on each OK keeps selections from an earlier dialog out of this one.
                searchDataBean = new ArrayList<SeachDataBean>();
                for (int i = 0; i < checkedSubject.length; i++) {
                    if (checkedSubject[i] == true) {
                        SeachDataBean sdb = new SeachDataBean();
                        LogEm.e("Em", ":::::::::::::Selected Subject Name:::::::::::" + allSubject[i]);
                        sdb.setSearchKey(allSubject[i]);
                        // Index i maps back to classWiseSubject.get(i) because allSubject was
                        // built in the same order. For example, ticking the 2nd and 4th items adds
                        // beans for indexes 1 and 3, with their string ids parsed to ints.
                        sdb.setSearchSubjectId(Integer.parseInt(classWiseSubject.get(i).getSubjectId()));
                        searchDataBean.add(sdb);
                    }
                    try {
                        classWiseSubject.get(i).setSubjectSearchStatus(1);
                    } catch (Exception e) {

                    }
                }

                // Runs after searchDataBean is filled, so the selection is in place when the
                // transaction is committed.
                mentorPaper();

                return;
            }
        });

        builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(getResources().getColor(R.color.sch_black_color));

        Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Reads the subjects of classId through a CommentsDataSource and copies their names into
     * allSubject. Any exception is printed, and classWiseSubject is left as the empty list or as
     * whatever the query returned, so showAllSubject then returns early.
     */
    public void getAllSubjectDetails(String classId) {
        try {
            classWiseSubject = new ArrayList<ClassWiseSubjectBean>();
            cDataSource = new CommentsDataSource(getActivity(), "", "");
            cDataSource.open();
            classWiseSubject = cDataSource.getSubSubjectsAndChapterForSchedularazad(classId);
            cDataSource.close();

            if (classWiseSubject != null) {
                if (classWiseSubject.size() > 0) {
                    allSubject = new String[classWiseSubject.size()];
                    for (int i = 0; i <= classWiseSubject.size() - 1; i++) {
                        allSubject[i] = classWiseSubject.get(i).getSubjectName();
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the parent's mentors with a GET request and stores each mentor, class by class, with
     * its subjects in the local tables.
     */
    class GetMentorDetails extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {

            String response = "";

            try {
                // The checksum input joins the API key, user id, the literal request type and the
                // salt with colons. The same API key, user id and request type also appear as
                // query parameters.
                String mentorDataSource = Constants.TABLET_REG_NEW_API+":"+ Constants.userid +":parent_mentor"+":"+Constants.SALTKEY;
                String md5 = Util.md5(mentorDataSource);
                Log.e("Em"," User id   "+ Constants.userid);
                String url = Constants.BASE_URL_FOR_PROFILE + Constants.MENTOR_PAPER + "apikey=" + Constants.TABLET_REG_NEW_API + "&checksum=" + md5+ "&user_id=" + Constants.userid + "&request_type=" + "parent_mentor";
                HttpConnectorSendJsonDataLatest httpConSendJsonData = new HttpConnectorSendJsonDataLatest(url);
                response = HttpConnectorSendJsonDataLatest.fetchData(getActivity());

            } catch (Exception e) {
                e.printStackTrace();
                response = "";
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result_mentor_details) {
            super.onPostExecute(result_mentor_details);

            LogEm.e("Em", ":::::::Get Mentor All details::::" + result_mentor_details);

            // A null or empty body is ignored.
            if (result_mentor_details != null && result_mentor_details.length() > 0) {
                try {
                    // Expected shape: an int status; data as a JSON string holding mentor_details,
                    // itself an array in string form. Each mentor has user_subjects, an array of
                    // class entries, and each class entry has a subjects array.
                    JSONObject jsonObjectfor = new JSONObject(result_mentor_details);
                    int status = jsonObjectfor.getInt("status");
                    if (status == 1) {
                        String response = jsonObjectfor.getString("data");
                        JSONObject data = new JSONObject(response);
                        String mentorDataResponce = data.getString("mentor_details");
                        JSONArray jsonArray = new JSONArray(mentorDataResponce);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject imgdata = jsonArray.getJSONObject(i);
                            String mentorId = imgdata.getString("user_id");
                            String mentorName = imgdata.getString("display_name");
                            String mentorEmail = imgdata.getString("email");
                            String userSubjects  = imgdata.getString("user_subjects");
                            JSONArray jsonSubjectArray = new JSONArray(userSubjects);
                            // Each class entry of a mentor becomes one mentor row, keyed by mentor
                            // id and class id.
                            for (int j = 0; j < jsonSubjectArray.length(); j++) {
                                JSONObject json = jsonSubjectArray.getJSONObject(j);
                                String boardId = json.getString("boardId");
                                String boardName = json.getString("boardName");
                                String classId = json.getString("classId");
                                String className = json.getString("className");

                                ContentValues values = null;
                                try {
                                    values = new ContentValues();
                                    values.put("license_id", Constants.licenseId);
                                    values.put("student_id", Constants.userid);
                                    values.put("mentor_id", mentorId);
                                    values.put("mentor_name", mentorName);
                                    values.put("mentor_email", mentorEmail);
                                    values.put("custom_board_rack_id", boardId);
                                    values.put("board_name", boardName);
                                    values.put("class_id", classId);
                                    values.put("class_name", className);

                                    String subjects = json.getString("subjects");
                                    JSONArray subjectArray = new JSONArray(subjects);

                                    // Reset for each class entry, so addAllSubject below sees only
                                    // this class's subjects.
                                    searchDataBean = new ArrayList<SeachDataBean>();

                                    for (int k = 0; k < subjectArray.length(); k++) {
                                        SeachDataBean sdb = new SeachDataBean();
                                        JSONObject jsonSubject = subjectArray.getJSONObject(k);

                                        int subjectId = jsonSubject.getInt("subject_id");
                                        String subjectName = jsonSubject.getString("subjectName");

                                        int subjectStatus = jsonSubject.getInt("status");
                                        int subjectInitiator = jsonSubject.getInt("request_initiator");

                                        sdb.setSearchKey(subjectName);
                                        sdb.setSearchSubjectId(subjectId);
                                        sdb.setstatus(subjectStatus);
                                        sdb.setSubjectInitiator(subjectInitiator);
                                        searchDataBean.add(sdb);
                                    }

                                    // Store the mentor once per class, then its collected subjects
                                    boolean status2;
                                    // If the mentor already exists for this class, its table id is
                                    // looked up and only the missing subjects are added. Otherwise
                                    // the mentor row is inserted, and the subjects are added only
                                    // if that insert reports success. status2 is false in the
                                    // first branch so the subjects are not added a second time.
                                    if(new LoliPopCommentDataSource(getActivity()).getMentorAvailable(Integer.parseInt(mentorId),classId)  == 1) {
                                        // The id returned here goes into each subject row's
                                        // mentor_table_id, linking the subjects to this mentor
                                        // row.
                                        String classMentorId = new LoliPopCommentDataSource(getActivity()).getMaxMentorIdAfterInsert(Integer.parseInt(mentorId),classId);
                                        addAllSubject(Integer.parseInt(mentorId),classMentorId,classId,className);
                                        status2 = false;
                                    } else {
                                        status2 = new LoliPopCommentDataSource(getActivity()).addNewMentorData(values, false,Constants.licenseId);
                                    }
                                    if(status2) {
                                        String classMentorId = new LoliPopCommentDataSource(getActivity()).getMaxMentorIdAfterInsert(Integer.parseInt(mentorId),classId);
                                        addAllSubject(Integer.parseInt(mentorId),classMentorId,classId,className);
                                    }

                                } catch (Exception e) {

                                }
                            }
                        }
                    } else if (status == 0) {
                        // With status 0, a session_out value of "0" opens the session popup. Any
                        // other status is ignored.
                        if (jsonObjectfor.has("session_out")) {
                            String session_out = jsonObjectfor.optString("session_out");
                            if (session_out.equals("0")) {
                                showSessionView();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Replaces the content of container_body and adds the change to the back stack, so Back
     * returns to this list.
     */
    public void mentorPaper() {
        fragment = new MentorPaperFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_body, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    /**
     * Inserts one mentor-subject row for each entry in searchDataBean unless
     * getMentorSubjectAvailable returns 1 for that mentor, subject, class and license. Running it
     * again over the same data therefore skips rows already stored. A null or empty list does
     * nothing.
     */
    public void addAllSubject(int mentorIds, String mentroTableIds,String classId,String className ) {
        if(searchDataBean != null) {
            if(searchDataBean.size()  > 0) {
                for (int i = 0; i <= searchDataBean.size() - 1; i++) {

                    if(new LoliPopCommentDataSource(getActivity()).getMentorSubjectAvailable(mentorIds,searchDataBean.get(i).getSearchSubjectId(),String.valueOf(classId),Constants.licenseId)  != 1 ) {
                        ContentValues values = null;
                        values = new ContentValues();

                        values.put("mentor_table_id", mentroTableIds);
                        values.put("license_id", Constants.licenseId);
                        values.put("mentor_id", mentorIds);
                        values.put("class_id", String.valueOf(classId));
                        values.put("class_Name",className);
                        values.put("subject_id", searchDataBean.get(i).getSearchSubjectId());
                        values.put("subject_name", searchDataBean.get(i).getSearchKey());
                        // Status and request_initiator are copied as parsed from the server's
                        // subject entry.
                        values.put("status", searchDataBean.get(i).getstatus());
                        values.put("request_initiator", searchDataBean.get(i).getSubjectInitiator());

                        boolean status =  new LoliPopCommentDataSource(getActivity()).addNewMentorSubjectData(values, false,Constants.licenseId);
                        LogEm.e("Em",":::::::Insert Subject Status:::::::" + status);
                    }
                }
            }
        }
    }

    /**
     * Accept dialog over the labels built by acceptMentor, with allMentorSubject at the same
     * indexes. OK joins the ticked ids into subjectsIds and starts AddMentorDetails; Cancel sends
     * nothing.
     */
    public void showAllSubjectData() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        builder.setTitle("Select Subject");
        checkedSubject = new boolean[allSubject.length];
        List<String> subjectsList = Arrays.asList(allSubject);
        builder.setMultiChoiceItems(allSubject, checkedSubject, new DialogInterface.OnMultiChoiceClickListener() {
            public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                checkedSubject[which] = isChecked;
            }
        });

        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                searchDataBean = new ArrayList<SeachDataBean>();
                String convertStringIds = "";
                // With nothing ticked, subjectsIds becomes "" and the request still goes out.
                // Splitting "" on commas yields one empty element, so the subject array then holds
                // a single empty string.
                for (int i = 0; i < checkedSubject.length; i++) {
                    if (checkedSubject[i] == true) {
                        SeachDataBean sdb = new SeachDataBean();
                        LogEm.e("Em", ":::::::::::::Selected Subject Name:::::::::::" + allSubject[i]);
                        sdb.setSearchKey(allSubject[i]);
                        sdb.setSearchSubjectId(allMentorSubject.get(i).getSearchSubjectId());

                        // The first id starts the string and later ids are appended after a comma;
                        // for example, ticking items 0 and 2 with ids 7 and 12 gives "7,12".
                        if (convertStringIds.equals("")) {
                            convertStringIds = String.valueOf(allMentorSubject.get(i).getSearchSubjectId());
                        } else {
                            convertStringIds = convertStringIds + "," + String.valueOf(allMentorSubject.get(i).getSearchSubjectId());
                        }
                        searchDataBean.add(sdb);
                    }
                }

                // Kept in a field because the task reads it in doInBackground to build the subject
                // array and again in onPostExecute for the local update.
                subjectsIds = convertStringIds;
                AddMentorDetails aydDetails = new AddMentorDetails();
                aydDetails.execute();

                return;
            }
        });

        builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(getResources().getColor(R.color.sch_black_color));

        Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(getResources().getColor(R.color.sch_black_color));
    }


    /**
     * Posts an accept or delete for row deleteposition with a progress dialog shown. When the
     * reply's status is "1", it updates the matching local rows and reloads the list.
     */
    class AddMentorDetails extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            try {
                // Runs on the UI thread before the request. A failure to show the dialog is only
                // printed.
                progressdiaog = ProgressDialog.show(getActivity(), "", Constants.please_wait);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {

            String response = "";

            try {
                String url = Constants.BASE_URL_FOR_PROFILE + Constants.ADD_MENTOR_DETAILS;
                LogEm.e("Em", "::::::::::::Get Country Url:::::::::::::::" + url);

                JSONObject json=new JSONObject();

                // Body shape: request_type, student_id, board_id, class_id, a mentor object with
                // name and email_address, an api_details object with apikey and checksum, and a
                // subject array.
                json.put("request_type" , request_type);
                json.put("student_id", Constants.userid);
                json.put("board_id",mdbdata.get(deleteposition).getBoardId());
                json.put("class_id", mdbdata.get(deleteposition).getClassId());

                JSONObject jsonM=new JSONObject();
                jsonM.put("name", mdbdata.get(deleteposition).getMentorName());
                jsonM.put("email_address",mdbdata.get(deleteposition).getMentorMail());
                json.put("mentor", jsonM);

                // The checksum input is user id, board, class, mentor name, mentor email, API key
                // and salt, joined with colons; for user 5, board 2 and class 10 it begins
                // "5:2:10:". Neither request_type nor the subject ids are part of it.
                String plainText = Constants.userid +":"+ mdbdata.get(deleteposition).getBoardId() + ":" + mdbdata.get(deleteposition).getClassId() + ":" + mdbdata.get(deleteposition).getMentorName() + ":" + mdbdata.get(deleteposition).getMentorMail() + ":"+Constants.TABLET_REG_NEW_API +":"+ Constants.SALTKEY;
                Log.e("Em"," User id   "+  Constants.userid );
                String md5 = Util.md5(plainText);

                JSONObject jsonA = new JSONObject();
                jsonA.put("apikey", Constants.TABLET_REG_NEW_API);
                jsonA.put("checksum", md5);
                json.put("api_details", jsonA);

                JSONArray subArray = new JSONArray();

                // A delete sends all of the mentor's subjects, an accept only the selected ones
                try {
                    // Only "delete" and "accept" are ever assigned, so endsWith acts as an
                    // equality check here.
                    if(request_type.endsWith("delete")) {
                        // The row's comma-joined subject ids are split, and each id is sent as a
                        // string.
                        String[] subIdsFordelete  = mdbdata.get(deleteposition).getSubjectAllIds().split(",");
                        for(int i = 0; i < subIdsFordelete.length; i++) {
                            subArray.put(subIdsFordelete[i]);
                        }
                    } else {

                        String[] subIds  = subjectsIds.split(",");
                        for(int i = 0; i < subIds.length; i++) {
                            subArray.put(subIds[i]);
                        }

                    }
                } catch (Exception e){

                }

                json.put("subject", subArray);

                LogEm.e("Em","::::::::Mentor JSon DATA:::::::"+ json.toString());

                HttpConnectorSendJsonDataLatest httpConSendJsonData = new HttpConnectorSendJsonDataLatest(url);
                response =  HttpConnectorSendJsonDataLatest.postData(json,getActivity());

            } catch (Exception e){
                e.printStackTrace();
                return "";
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null && result.length() > 0) {
                try {
                    JSONObject jsonObjectfor = new JSONObject(result);

                    // getString also accepts a numeric status, so both 1 and "1" match the
                    // comparison below.
                    String status = jsonObjectfor.getString("status");
                    String message = jsonObjectfor.getString("message");
                    if (status.equals("1")) {

                        if (request_type.endsWith("delete")) {
                            // A delete updates the local mentor status for this mentor and class.
                            // The list reloads and the message shows only if the count is 1 or
                            // more.
                            int status2 = new LoliPopCommentDataSource(getActivity()).getupdateMentorStatus( mdbdata.get(deleteposition).getMentorId(), mdbdata.get(deleteposition).getClassId());
                            if (status2 >= 1) {
                                getAllData();
                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        } else if (request_type.endsWith("accept")) {
                            // An accept updates the local status of the sent subject ids for this
                            // class and license. The reload and message need a return value of
                            // exactly 1.
                            int status2 = new LoliPopCommentDataSource(getActivity()).getupdateMentorSubjectStatus(subjectsIds, mdbdata.get(deleteposition).getClassId(),Constants.licenseId);
                            if (status2 == 1) {
                                getAllData();
                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        }
                    } else if (status.equals("0")) {
                        if (jsonObjectfor.has("session_out")) {
                            String session_out = jsonObjectfor.optString("session_out");
                            if (session_out.equals("0")) {
                                showSessionView();
                            }
                        }
                    } else {
                        // Any status other than "0" or "1" shows the server's message as a toast.
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {

                }
            }
            // The progress dialog is closed whatever the outcome, including empty or unparseable
            // replies.
            if (progressdiaog.isShowing()) {
                progressdiaog.cancel();
            }
            super.onPostExecute(result);
        }
    }
}
