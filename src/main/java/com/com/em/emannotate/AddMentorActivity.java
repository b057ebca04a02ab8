/*
 * Lets a student add a mentor for one class and a chosen set of subjects. onCreate loads subject
 * names from the local database and class labels from the global session, and the two picker
 * dialogs fill classRackId, class_name and searchDataBean. The submit handler checks these and
 * then starts AddMentorDetails, which posts a JSON request with a checksum. On a success reply,
 * the task stores the mentor and any missing mentor-subject rows locally through
 * LoliPopCommentDataSource. If the reply has a photo URL, Download saves the picture to external
 * storage; then the screen closes itself.
 */
package com.com.em.emannotate;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.com.em.adapters.SelectedSubjectDataViewAdapter;
import com.com.em.bean.ClassWiseSubjectBean;
import com.com.em.bean.SeachDataBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMentorActivity extends AppCompatActivity implements attachmentReceived, View.OnClickListener {

    /**
     * Tapping the subject and class labels opens the picker dialogs; the class label also shows
     * the chosen class once OK is pressed.
     */
    private TextView txtSearch_Subject, txtSearch_Class,txtSearch_Board;
    private RecyclerView my_recycler_view_search;
    private SelectedSubjectDataViewAdapter sAdapter;
    private Button btnSubmit, btnReset;
    private EditText txtName, txtMail;
    private LinearLayout selectedSubject;
    private ProgressDialog progressdiaog;
    /**
     * Holds the tick state for each entry of allSubject, index for index, while the subject dialog
     * is open.
     */
    boolean[] checkedSubject = null;
    /**
     * Subject names in the same order as classWiseSubject, so index i in one list matches index i
     * in the other; it is null when the chosen class has no subjects.
     */
    private String[] allSubject = null;
    /**
     * One label per entry of arrClassBean, in the same order, so a dialog position can be used
     * directly as an index into arrClassBean.
     */
    private String[] allClass = null;
    /**
     * Rows returned by the local database for the current class; they supply subject ids for the
     * names in allSubject.
     */
    private ArrayList<ClassWiseSubjectBean> classWiseSubject;
    private CommentsDataSource cDataSource = null;
    // recyclerview layout manager
    private RecyclerView.LayoutManager layoutManager;
    // Selected Subject Array List for subject details
    private ArrayList<SeachDataBean> searchDataBean;
    //selected class position
    private int classSearchPosition = -1;
    //rack id of the selected class
    private int classRackId = -1;
    /**
     * Set together with classRackId when a class is picked, and stored with the mentor and each
     * subject row.
     */
    private String class_name = "";
    private ImageView Image_Schedule_cross_icon;
    /**
     * Photo URL from the server reply; a non-empty value makes the submit task start Download
     * instead of closing at once.
     */
    private String urlPic = "";
    String PATH_FROM_LOCAL = Environment.getExternalStorageDirectory() + "/EmNotes/profile/profile_pic.jpg";
    private long fileSizeFromServer = 0;

    /**
     * Builds the dialog-style screen, preloads data and wires every clickable view to onClick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        double screen_width = getResources().getDisplayMetrics().widthPixels;
        setContentView(R.layout.addmentor_details);
        // Makes the window almost full width; for example, a 1080 px screen gives (int) 1069.2 =
        // 1069 px, with height fitted to the content.
        getWindow().setLayout((int) (screen_width * 0.99), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Preloads subjects for the class already chosen in the session, so the subject picker
        // works before any class is picked here. classRackId still stays -1 until a class is
        // picked.
        getAllSubjectDetails(GlobalAppClass.studentSessionBean.getSelected_class_id());
        txtSearch_Subject = (TextView) findViewById(R.id.txtSearch_Subject);
        txtSearch_Class = (TextView) findViewById(R.id.txtSearch_Class);
        txtSearch_Board = (TextView) findViewById(R.id.txtSearch_Board);
        selectedSubject = (LinearLayout) findViewById(R.id.selectedSubject);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnReset = (Button) findViewById(R.id.btnReset);
        txtName = (EditText) findViewById(R.id.txtName);
        txtMail = (EditText) findViewById(R.id.txtMail);
        Image_Schedule_cross_icon = (ImageView) findViewById(com.android.em.process.R.id.Image_Schedule_cross_icon);
        my_recycler_view_search = (RecyclerView) findViewById(R.id.my_recycler_view_search);
        my_recycler_view_search.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(AddMentorActivity.this, 5);
        my_recycler_view_search.setLayoutManager(layoutManager);
        txtSearch_Board.setText(GlobalAppClass.studentSessionBean.getSelected_board_name());
        // The labels have the form "<board> Class <name>", so board X with class 10 gives "X Class
        // 10"; the OK button of the class dialog rebuilds the same text.
        allClass = new String[GlobalAppClass.getInstance().arrClassBean.size()];
        for (int i = 0; i < GlobalAppClass.getInstance().arrClassBean.size(); i++) {
            allClass[i] = GlobalAppClass.getInstance().arrClassBean.get(i).getmBoard_Name() + " Class " + GlobalAppClass.getInstance().arrClassBean.get(i).getmName();
        }
        btnReset.setOnClickListener(this);
        txtSearch_Subject.setOnClickListener(this);
        txtSearch_Class.setOnClickListener(this);
        Image_Schedule_cross_icon.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }


    /**
     * One listener serves all five views, and each branch compares the view by identity.
     */
    @Override
    public void onClick(View v) {

        if (v == txtSearch_Subject) {
            showAllSubject();
        } else if (v == txtSearch_Class) {
            showAllClass();
        } else if (v == Image_Schedule_cross_icon) {
            finish();
        } else if (v == btnSubmit) {
            // The checks run in a fixed order: valid email, then a picked class, then at least one
            // subject. Only the first check that fails shows its message.
            if(isValidEmail(txtMail.getText().toString().trim())) {
                if (classRackId != -1) {
                    if (searchDataBean != null && searchDataBean.size() > 0) {
                        // The request runs off the main thread; its onPostExecute stores the
                        // result and closes the screen.
                        new AddMentorDetails().execute();
                    } else {
                        Toast.makeText(this, Constants.txt_select_subject, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, Constants.txt_select_class, Toast.LENGTH_LONG).show();
                }
            }else{
                Toast.makeText(this,Constants.txt_valid_email_id,Toast.LENGTH_LONG).show();
            }
        } else if (v == btnReset) {
            // Reset clears the inputs and the class sentinel, but leaves classSearchPosition as it
            // was, so the class dialog still opens with the previous class selected.
            txtName.setText("");
            txtMail.setText("");
            txtSearch_Class.setText("");
            classRackId = -1;
            try {
                // Removing the list from itself empties it. The catch covers the case where
                // searchDataBean is null, for example after a class change, so the subject panel
                // is then not hidden.
                searchDataBean.removeAll(searchDataBean);
                selectedSubject.setVisibility(View.GONE);
            } catch (Exception e) {
            }

        }

    }

    /**
     * Shows a multi-choice dialog of allSubject. On OK it rebuilds searchDataBean from the ticked
     * entries and refreshes the chip grid.
     */
    public void showAllSubject() {
        // Nothing opens when the current class has no subjects, because allSubject stays null in
        // that case.
        if (allSubject == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle("Select Subject");
        // A fresh array each time means the dialog opens with nothing ticked, even if subjects
        // were chosen before. OK replaces the earlier selection entirely.
        checkedSubject = new boolean[allSubject.length];
        Arrays.asList(allSubject);

        // The dialog writes each tick into checkedSubject, so the OK handler reads the final state
        // from there.
        builder.setMultiChoiceItems(allSubject, checkedSubject, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // user checked or unchecked a box
                checkedSubject[which] = isChecked;
            }
        });

        // add OK and Cancel buttons
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            // Builds a new list rather than appending, so subjects left unticked this time are
            // dropped.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // user clicked OK
                searchDataBean = new ArrayList<SeachDataBean>();
                // Index i is shared by checkedSubject, allSubject and classWiseSubject, because
                // all three come from the same database rows in the same order.
                for (int i = 0; i < checkedSubject.length; i++) {
                    if (checkedSubject[i]) {
                        SeachDataBean sDataSub = new SeachDataBean();
                        LogEm.e("Em", ":::::::::::::Selected Subject Name:::::::::::" + allSubject[i]);
                        sDataSub.setSearchKey(allSubject[i]);
                        // The subject id is stored as a string in the row and parsed here; a value
                        // that is not a number throws out of the handler.
                        sDataSub.setSearchSubjectId(Integer.parseInt(classWiseSubject.get(i).getSubjectId()));
                        searchDataBean.add(sDataSub);
                    }
                    try {
                        classWiseSubject.get(i).setSubjectSearchStatus(1);
                    } catch (Exception e) {
                    }
                }
                // The selected panel is shown only when something was ticked; with no ticks it is
                // hidden.
                if (searchDataBean != null && searchDataBean.size() > 0) {
                    showSelectedData();
                    selectedSubject.setVisibility(View.VISIBLE);
                } else {
                    selectedSubject.setVisibility(View.GONE);
                }
            }
        });
        builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // getButton returns the dialog buttons only after show has created them, so the colour
        // changes must follow show.
        AlertDialog dialog = builder.create();
        dialog.show();
        // set dialog button colors
        Button dialogButtonN = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        dialogButtonN.setTextColor(getResources().getColor(R.color.sch_black_color));
        Button dialogButtonP = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        dialogButtonP.setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Replaces classWiseSubject and allSubject with the rows for classId. Any failure leaves
     * allSubject null, which disables the subject picker.
     */
    public void getAllSubjectDetails(String classId) {
        try {
            classWiseSubject = new ArrayList<>();
            allSubject = null;
            // Opens a database handle just for this query and closes it right after.
            cDataSource = new CommentsDataSource(this, "", "");
            cDataSource.open();
            classWiseSubject = cDataSource.getSubSubjectsAndChapterForSchedularazad(classId);
            cDataSource.close();
            // allSubject is filled only for a non-empty result, so a class with no subjects leaves
            // it null.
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

    /**
     * Single-choice dialog of classes, starting with the current classSearchPosition selected; -1
     * means none is selected.
     */
    public void showAllClass() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddMentorActivity.this, R.style.AlertDialogCustom);
        builder.setTitle("Select Class");
        // A tap applies the choice at once, before OK is pressed: it reloads subjects and sets
        // classRackId and class_name. Cancelling the dialog still keeps the tapped class.
        builder.setSingleChoiceItems(allClass, classSearchPosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking a different class drops the subject selection, since those subject ids
                // belong to the old class. Tapping the same class keeps it.
                if (which != classSearchPosition) {
                    searchDataBean = null;
                    selectedSubject.setVisibility(View.GONE);
                }
                classSearchPosition = which;
                // The rack id is used as the class id for the subject query, so the subject list
                // follows the picked class.
                getAllSubjectDetails(String.valueOf(GlobalAppClass.getInstance().arrClassBean.get(classSearchPosition).getmRack_id()));
                classRackId = GlobalAppClass.getInstance().arrClassBean.get(classSearchPosition).getmRack_id();
                class_name = GlobalAppClass.getInstance().arrClassBean.get(classSearchPosition).getmName();
            }
        });
        // add OK button
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // OK only updates the label; with no tap yet, classSearchPosition is -1 and the
                // label is left unchanged.
                if (classSearchPosition != -1) {
                    txtSearch_Class.setText(GlobalAppClass.getInstance().arrClassBean.get(classSearchPosition).getmBoard_Name()
                            + " Class " + GlobalAppClass.getInstance().arrClassBean.get(classSearchPosition).getmName());
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // set dialog button color
        Button dialogButtonP = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        dialogButtonP.setTextColor(getResources().getColor(R.color.sch_black_color));

    }

    /**
     * Builds a new adapter over searchDataBean and attaches it to the five-column grid, so the
     * grid shows the current list.
     */
    public void showSelectedData() {
        sAdapter = new SelectedSubjectDataViewAdapter(searchDataBean, AddMentorActivity.this);
        my_recycler_view_search.setAdapter(sAdapter);

    }

    /**
     * Called back by the subject adapter when a chip is removed. It drops that entry and redraws
     * the grid, or hides the panel once the list is empty.
     */
    @Override
    public void onSearchDelete(int position) {
        try {
            // The catch swallows a null list or an out-of-range position, so a stale tap has no
            // effect.
            searchDataBean.remove(position);
            if (searchDataBean != null && searchDataBean.size() > 0) {
                showSelectedData();
                selectedSubject.setVisibility(View.VISIBLE);
            } else {
                selectedSubject.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Checks network types 0 and 1, the mobile and Wi-Fi constants of ConnectivityManager. It
     * returns true when either one is connected or connecting, and false in every other case.
     */
    private boolean checkInternetConenction() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (connec.getNetworkInfo(0).getState() == android.net.NetworkInfo.State.CONNECTED ||
                connec.getNetworkInfo(0).getState() == android.net.NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(1).getState() == android.net.NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(1).getState() == android.net.NetworkInfo.State.CONNECTED) {
            // if connected with internet
            return true;

        } else if (connec.getNetworkInfo(0).getState() == android.net.NetworkInfo.State.DISCONNECTED ||
                connec.getNetworkInfo(1).getState() == android.net.NetworkInfo.State.DISCONNECTED) {

            return false;
        }
        return false;
    }

    /**
     * Inserts one mentor-subject row for each selected subject that is not yet stored for this
     * mentor, class and license. Existing rows are skipped, so running it again adds no
     * duplicates.
     */
    public void addAllSubject(int mentor_id, String mentor_table_id) {
        if (searchDataBean != null && searchDataBean.size() > 0) {
            for (int i = 0; i <= searchDataBean.size() - 1; i++) {
                boolean fResult = false;
                // A value of 1 means the row already exists; any other value leads to an insert.
                int mSubIsExist = new LoliPopCommentDataSource(AddMentorActivity.this).getMentorSubjectAvailable(mentor_id, searchDataBean.get(i).getSearchSubjectId(), String.valueOf(classRackId), Constants.licenseId);
                if (mSubIsExist != 1) {
                    ContentValues mentorSubData = new ContentValues();
                    mentorSubData.put("mentor_table_id", mentor_table_id);
                    mentorSubData.put("license_id", Constants.licenseId);
                    mentorSubData.put("mentor_id", mentor_id);
                    mentorSubData.put("class_id", String.valueOf(classRackId));
                    mentorSubData.put("class_Name", class_name);
                    mentorSubData.put("subject_id", searchDataBean.get(i).getSearchSubjectId());
                    mentorSubData.put("subject_name", searchDataBean.get(i).getSearchKey());
                    // New rows start with status 0 and record the current user as the request
                    // initiator.
                    mentorSubData.put("status", 0);
                    mentorSubData.put("request_initiator", Constants.userid);
                    fResult = new LoliPopCommentDataSource(AddMentorActivity.this).addNewMentorSubjectData(mentorSubData, false, Constants.licenseId);
                    LogEm.e("Em", ":::::::Insert Subject Status:::::::" + fResult);
                }

            }

        }
    }

    /**
     * AsyncTask that submits the mentor details
     */
    class AddMentorDetails extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread Show Progress Dialog
         */
        @Override
        protected void onPreExecute() {
            // Shows a blocking wait dialog. If showing it fails, progressdiaog stays unset, which
            // the dismiss in onPostExecute depends on.
            try {
                progressdiaog = ProgressDialog.show(AddMentorActivity.this, "", Constants.please_wait);
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onPreExecute();
        }

        /*
         * Background Thread for fetch Datas
         */
        @Override
        protected String doInBackground(String... args) {
            // Stays empty if building or sending the request throws, and onPostExecute treats an
            // empty result as an error.
            String searchResult = "";
            try {
                String url1 = Constants.BASE_URL_FOR_PROFILE + Constants.ADD_MENTOR_DETAILS;
                LogEm.e("Em", "::::::::::::Get Country Url:::::::::::::::" + url1);
                JSONObject jsonObject = new JSONObject();
                // The request carries the student, board and class ids, a nested mentor object
                // with name and trimmed email, api_details and a subject id array.
                jsonObject.put("request_type", "add");
                jsonObject.put("student_id", Constants.userid);
                jsonObject.put("board_id", GlobalAppClass.studentSessionBean.getSelected_board_id());
                jsonObject.put("class_id", classRackId);
                JSONObject mentorDetails = new JSONObject();
                mentorDetails.put("name", txtName.getText().toString());
                mentorDetails.put("email_address", txtMail.getText().toString().trim());
                jsonObject.put("mentor", mentorDetails);
                // Checksum Value
                String checkSumValue = Constants.userid+":"+GlobalAppClass.studentSessionBean.getSelected_board_id()+":"
                        +classRackId+":"+txtName.getText().toString()+":"+txtMail.getText().toString().trim()+":"+Constants.TABLET_REG_NEW_API+":"+Constants.SALTKEY;
                Log.e("Em", " User id   "+Constants.userid);
                // The checksum is Util.md5 over user id, board id, class id, name, trimmed email,
                // API key and salt, joined with colons. Its field order must match the order the
                // server expects.
                String checkSum = Util.md5(checkSumValue);
                JSONObject apiDetails = new JSONObject();
                apiDetails.put("apikey", Constants.TABLET_REG_NEW_API);
                apiDetails.put("checksum", checkSum);
                jsonObject.put("api_details", apiDetails);
                // Subject
                JSONArray jArraySub = new JSONArray();
                // Any exception while filling the array is swallowed, so the request is still sent
                // with the ids added before it.
                try{
                    if(searchDataBean != null && searchDataBean.size() >0){
                        for(int j= 0;j<= searchDataBean.size();j++){
                            jArraySub.put(searchDataBean.get(j).getSearchSubjectId());
                        }
                    }
                }catch (Exception e){
                }
                jsonObject.put("subject", jArraySub);
                LogEm.e("Em","::::::::Mentor JSon DATA:::::::"+jsonObject.toString());
                // Posts the JSON and returns the raw reply body as the task result.
                HttpConnectorSendJsonDataLatest httpConnector = new HttpConnectorSendJsonDataLatest(url1);
                // Getting Response
                searchResult = httpConnector.postData(jsonObject, AddMentorActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return searchResult;
        }

        /**
         * Analyse Response
         */
        @Override
        protected void onPostExecute(String result) {
            // Connectivity is checked after the request has finished, so with no network the reply
            // is ignored and only a connectivity message is shown.
            if (Util.isNetworkAvailable(AddMentorActivity.this)) {
                if (result != null && result.length() > 0) {
                    try {
                        JSONObject jObject1;
                        jObject1 = new JSONObject(result);
                        // A missing status or message key throws JSONException, which skips the
                        // rest of the reply handling; the screen still closes below.
                        String searchStatus = jObject1.getString("status");
                        String message = jObject1.getString("message");
                        // Status "1" is success, "0" may mean the session ended, and any other
                        // value shows the server message.
                        if ("1".equals(searchStatus)) {
                            LogEm.e("EM", "::::::::::::::MSG:::::::::::::" + jObject1.getString("message"));
                            // mentor_details comes as a JSON string and is parsed into an object;
                            // an empty object only shows the message.
                            JSONObject mentorDetails = new JSONObject(jObject1.getString("mentor_details"));
                            if (mentorDetails.length() != 0) {
                                boolean resultstatus = false;
                                ContentValues mentorData = new ContentValues();
                                mentorData.put("license_id", Constants.licenseId);
                                mentorData.put("student_id", Constants.userid);
                                mentorData.put("mentor_id", mentorDetails.getString("user_id"));
                                mentorData.put("mentor_name", mentorDetails.getString("display_name"));
                                mentorData.put("mentor_email", mentorDetails.getString("email"));
                                mentorData.put("custom_board_rack_id", GlobalAppClass.studentSessionBean.getSelected_board_id());
                                mentorData.put("board_name", GlobalAppClass.studentSessionBean.getSelected_board_name());
                                mentorData.put("class_id", classRackId);
                                mentorData.put("class_name", class_name);

                                //check if mentor exists / if mentor exists then get id and add missing subjects
                                int mentorIsExist = new LoliPopCommentDataSource(AddMentorActivity.this).getMentorAvailable(mentorDetails.getInt("user_id"), String.valueOf(classRackId));

                                // An existing mentor for this class gets only its missing subjects
                                // added under its current table id. resultstatus then stays false,
                                // so the block after the insert does not run.
                                if (mentorIsExist == 1) {
                                    //get table id max for mentor
                                    String mentor_table_id = new LoliPopCommentDataSource(AddMentorActivity.this).getMaxMentorIdAfterInsert(mentorDetails.getInt("user_id"), String.valueOf(classRackId));
                                    addAllSubject(mentorDetails.getInt("user_id"), mentor_table_id);
                                } else {
                                    // A new mentor row is inserted; only a successful insert leads
                                    // on to subject rows.
                                    resultstatus = new LoliPopCommentDataSource(AddMentorActivity.this).addNewMentorData(mentorData, false, Constants.licenseId);
                                }
                                //get max id of mentor with class and add subjects
                                if (resultstatus) {
                                    // The new row's id is looked up as the highest table id for
                                    // this mentor and class, and each subject row is then tied to
                                    // it.
                                    String mentor_table_id = new LoliPopCommentDataSource(AddMentorActivity.this).getMaxMentorIdAfterInsert(mentorDetails.getInt("user_id"), String.valueOf(classRackId));
                                    addAllSubject(mentorDetails.getInt("user_id"), mentor_table_id);
                                }
                                // Read only after the local rows are written; a missing key throws
                                // and skips the download.
                                urlPic = mentorDetails.getString("user_photo");
                            } else {
                                Toast.makeText(AddMentorActivity.this, jObject1.getString("message"), Toast.LENGTH_LONG).show();
                            }
                        } else if(searchStatus.equals("0")){
                                // Shows the session dialog only when session_out is "0", sessions
                                // are enabled, and no such dialog has been shown yet. The shared
                                // flag stops repeat pop-ups.
                                if (jObject1.has("session_out")) {
                                    if (jObject1.optString("session_out").equals("0")) {
                                        // The dialog cannot be cancelled, so the user must deal
                                        // with the session before going on.
                                        if(PPUConstants.SESSION_ENABLED) {
                                            if(!PPUConstants.SESSION_POP_UP_SHOWN) {
                                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                                SessionFragment sessionFragmentObj = new SessionFragment();
                                                sessionFragmentObj.setCancelable(false);
                                                sessionFragmentObj.show(getSupportFragmentManager(), sessionFragmentObj.getTag());
                                            }
                                        }
                                    }
                                }
                            }else {
                            // This message was read before the status branch, so it is available
                            // for any status other than "1" or "0".
                            Toast.makeText(AddMentorActivity.this, message, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty reply while online usually means the request failed and
                    // doInBackground returned its initial empty string.
                    Toast.makeText(AddMentorActivity.this, Constants.txt_error_occurs, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(AddMentorActivity.this, Constants.txt_check_connectivity, Toast.LENGTH_LONG).show();
            }
            // With a photo URL, Download finishes the screen itself when it completes; without
            // one, the screen closes here.
            if(urlPic !=null && !urlPic.equals("")) {
                Download download = new Download();
                download.execute();
            }else{
                finish();
            }
            // Dismisses the wait dialog after finish has been requested; the activity is still
            // alive at this point, so cancel works.
            if (progressdiaog.isShowing()) {
                progressdiaog.cancel();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Required by attachmentReceived; this screen does nothing with attachments.
     */
    @Override
    public void onAttachmentReceived(int position) {

    }

    /**
     * Required by attachmentReceived; download progress is not used here.
     */
    @Override
    public void onDownLoadUrl(int type, ProgressBar pc) {

    }

    /**
     * Saves the mentor photo from urlPic into the profile folder on external storage, then
     * finishes the activity.
     */
    class Download extends AsyncTask<String, String, String> {
       @Override
        protected void onPreExecute() {
            try {
                // Removes JSON-style escape backslashes, so a\/b.jpg becomes a/b.jpg before the
                // URL is parsed.
                urlPic=urlPic.replace("\\", "");
                Log.e("Em","url "+urlPic);
            } catch (Exception e) {
                Log.e("Em","On Pre Execute url "+e);
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... f_url) {
            // Starts at 0, so any failure in the probe below leaves the code unequal to HTTP_OK
            // and the download is skipped.
            int resCode = 00;
            URL url = null;
            try {
                LogEm.e("Em","::::::Download Image::MasteryModel code::::::::");
                // A first connection only reads the response code; the file is fetched through a
                // second connection only for a 200 reply.
                url = new URL(urlPic);
                URLConnection conection = url.openConnection();
                HttpURLConnection httpConn = (HttpURLConnection) conection;
                // The response code is kept after disconnect; only the code is needed from this
                // first connection.
                resCode = httpConn.getResponseCode();
                httpConn.disconnect();
            } catch (Exception ex) {
                LogEm.e("Em","::::::Download Image::ex::::::::"+ex);
            }
            if (resCode == HttpURLConnection.HTTP_OK) {
                InputStream is = null;
                OutputStream os = null;
                HttpURLConnection ucon = null;
                try {
                    ucon = (HttpURLConnection) url.openConnection();
                    ucon.connect();
                    // Returns -1 when the server sends no length, which turns off the size
                    // comparison below.
                    long totalSize = ucon.getContentLength();
                    String folderPath = Environment.getExternalStorageDirectory() + "/EmNotes/profile/";
                    File parentDir = new File(folderPath).getParentFile();
                    if (!parentDir.exists()) {
                        if (!parentDir.mkdirs()) {
                            throw new IllegalStateException("Couldn't create dir: " + parentDir);
                        }
                    }
                    // The picture is written as test_profile.jpg inside the profile folder, and
                    // any missing folders are created first.
                    File file = new File(folderPath + "test_profile.jpg");
                    File parent = new File(file.getParentFile().getAbsolutePath());
                    parent.mkdirs();
                    file.createNewFile();
                    is = new BufferedInputStream(url.openStream());
                    // The bytes are copied in 1024-byte chunks until read returns -1 at end of
                    // stream.
                    os = new FileOutputStream(file);
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count1;
                    while ((count1 = is.read(data)) != -1) {
                        total += count1;
                        os.write(data, 0, count1);
                    }
                    // Deletes the file if nothing arrived or if a known length does not match; for
                    // example, a length of 5000 with 4000 bytes read removes it.
                    if (total == 0 || (totalSize >= 0 && total != totalSize)) {
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    os.flush();
                } catch (Exception e) {
                    // On any failure the activity finishes; onPostExecute will also call finish,
                    // which has no further effect.
                    AddMentorActivity.this.finish();
                } finally {
                    // Streams and the connection are released on both success and failure.
                    closeQuietly(is);
                    closeQuietly(os);
                    if (ucon != null) {
                        ucon.disconnect();
                    }
                }
            }


           return null;


        }

        @Override
        protected void onPostExecute(String file_url) {
            LogEm.e("Em","result "+file_url);
            // Closes the screen once the download attempt has ended, however it turned out.
            AddMentorActivity.this.finish();
            super.onPostExecute(file_url);
        }
    }
    /**
     * Closes a stream and ignores a close failure, so cleanup in finally never throws over the
     * real result.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Returns false for null. Otherwise the whole trimmed text must match Android's EMAIL_ADDRESS
     * pattern, not just a part of it.
     */
    public final boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
