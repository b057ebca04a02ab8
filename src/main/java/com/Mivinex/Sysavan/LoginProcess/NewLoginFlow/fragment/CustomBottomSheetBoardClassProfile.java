/*
 * Shows a bottom sheet where the user picks a language, then a board within it, then a class
 * within that board, starting from the board and class stored in the student session. A background
 * task reads the language list from the local license database. When that list is empty, or
 * whenever the host is Profile_New_Activity, a second task fetches the lists from the server,
 * upserts one row per language and rereads the database before the lists are built. Taps on the
 * three RecyclerViews come back through onClickPosition, which keeps languagePosition,
 * boardPosition and classPosition in step and rebuilds the lists below the tapped level. The OK
 * button hands the chosen values to the host activity's setMasterData through static references in
 * PPUConstants, with a flag saying whether the class differs from the session class.
 */
package com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Interface.OnPositonSelectListener;
import com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.Sign_in_new_main;
import com.Mivinex.Sysavan.LoginProcess.Sign_In_New;
import com.Mivinex.Sysavan.LoginProcess.adapter.AdapterBoardClassProfile;
import com.Mivinex.Sysavan.LoginProcess.adapter.AdapterBoardDetailsProfile;
import com.Mivinex.Sysavan.LoginProcess.adapter.AdapterClassDetailsProfile;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.MyProfile.Profile_New_Activity;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.india_new_jan_2019.chnagelanguage.BoardsClassDetailMaster;
import com.Mivinex.india_new_jan_2019.chnagelanguage.ClassesMaster;
import com.Mivinex.india_new_jan_2019.chnagelanguage.LanguageMasterBean;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each adapter receives this fragment as its listener, and onClickPosition dispatches on the
 * source tag "fromlanguage", "fromBoard" or "fromclass".
 */
public class CustomBottomSheetBoardClassProfile extends BottomSheetDialogFragment implements OnPositonSelectListener {

    public static String country_code = "";
    public static String country_short_name = "";
    public static String fromback = "0";
    public static String other_country_mob = "";
    public static String phn_no = "0";

    RecyclerView rv_language, rv_boardName, rv_classDetails;
    /**
     * True when a class counts as selected. setClassAdapter sets it only when the session class id
     * is found in the shown board, and a class tap also sets it. The OK handler refuses to proceed
     * while it is false.
     */
    private boolean selectedclassPosition;
    private LinearLayout closeLayout;
    private TextView okTxt, langPreference, choose_your_board;
    /**
     * These index into languageMasterBeans, then that language's getBoardsClassDetail(), then that
     * board's getAllClasses(). They start at 0, and each keeps its old value when the session id
     * is not found in the list being scanned.
     */
    private int languagePosition = 0;
    private int boardPosition = 0;
    private int classPosition = 0;
    /**
     * Filled from LicenseDbManager.getLanguageInfo() by either background task: on a worker thread
     * in getBoardCLassData and on the UI thread in getBoardCLassDataIfEmpoty. It is read by all
     * the adapter setup code and by the OK handler.
     */
    private ArrayList<LanguageMasterBean> languageMasterBeans;
    private Context context;
    private LicenseDbManager licenseDbManager;
    private AdapterBoardClassProfile adapterBoardClassProfile;
    private AdapterBoardDetailsProfile adapterBoardDetailsProfile;
    private AdapterClassDetailsProfile adapterClassDetailsProfile;
    /**
     * Session values captured in onCreateView. boardId and classId are matched ignoring case to
     * preselect list entries, and classId is compared with the chosen class when OK is pressed.
     */
    private String boardId;
    private String boardName;
    private String classId;
    private String className;
    private ImageView imgLang;
    RelativeLayout rel_changeLanguage ;

    public CustomBottomSheetBoardClassProfile() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.acitivity_bootom_sheet_board_profile, container, false);

        // This assumes GlobalAppClass.studentObjSessionBean is already populated. A null id here
        // matches nothing, because equalsIgnoreCase(null) returns false, so the positions stay at
        // their defaults.
        boardId = GlobalAppClass.studentObjSessionBean.getSelected_board_id();
        boardName = GlobalAppClass.studentObjSessionBean.getSelected_board_name();
        classId = GlobalAppClass.studentObjSessionBean.getSelected_class_id();
        className = GlobalAppClass.studentObjSessionBean.getSelected_class_name();

        rv_language = view.findViewById(R.id.rv_language);
        rv_boardName = view.findViewById(R.id.rv_boardName);
        rv_classDetails = view.findViewById(R.id.rv_classDetails);
        okTxt = view.findViewById(R.id.okTxt);
        // The language row starts hidden, and rel_changeLanguage toggles it between VISIBLE and
        // GONE.
        rv_language.setVisibility(View.GONE);
        okTxt.setText(Constants.ok_caps);

        langPreference = view.findViewById(R.id.langPreference);
        langPreference.setText(Constants.languagePreference);
        okTxt.setBackgroundResource(R.drawable.classes_ok);
        // OK starts greyed out, and the "fromclass" branch of onClickPosition switches it to the
        // gradient with white text. The grey look does not block the click; selectedclassPosition
        // gates it instead.
        okTxt.setTextColor(getActivity().getResources().getColor(R.color.Grey_unselected));
        rel_changeLanguage = view.findViewById(R.id.rel_changeLanguage);
        closeLayout = view.findViewById(R.id.closeLayout);
        choose_your_board = view.findViewById(R.id.choose_your_board);
        choose_your_board.setText(Constants.choose_your_board_class);
        GenericFontManager.setFontFamily(getActivity(), choose_your_board, 2);


        imgLang = view.findViewById(R.id.imgLang);
        // Rotates the language icon and shakes the preference label once, as soon as the view is
        // built.
        Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.rotate_clockwise);
        imgLang.startAnimation(animation);
        Animation shake = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.shake_animation);
        langPreference.startAnimation(shake);


        rel_changeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rv_language.getVisibility() == View.VISIBLE){
                    rv_language.setVisibility(View.GONE);
                }else{
                    rv_language.setVisibility(View.VISIBLE);
                }
            }
        });

        try {

            // Runs on THREAD_POOL_EXECUTOR rather than AsyncTask's default serial executor, so it
            // is not queued behind other AsyncTasks. A failure to start is swallowed, and the
            // lists then stay empty.
            new getBoardCLassData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
        }

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming needs loaded data and a selected class. That class is either the
                // preselected session class or a tapped one; otherwise a toast is shown.
                if (languageMasterBeans != null && languageMasterBeans.size() > 0 && selectedclassPosition) {
                    PPUConstants.alreadyParse = false;
                    // The three branches read the same positions and differ only in which static
                    // PPUConstants activity reference receives setMasterData. A host that is none
                    // of these three gets nothing and sees no toast.
                    if(getActivity() instanceof Sign_In_New) {

                        String languageFilePath = languageMasterBeans.get(languagePosition).getLanguageFilePath();
                        String languageName = languageMasterBeans.get(languagePosition).getLanguageName();
                        String languageCode = languageMasterBeans.get(languagePosition).getLanguage_code();
                        // The positions must be in range for the current lists. For that reason
                        // onClickPosition resets boardPosition and classPosition to 0 on a
                        // language change before the new lists are built.
                        String boardId = languageMasterBeans.get(languagePosition).getBoardsClassDetail().get(boardPosition).getId();
                        String boardName = languageMasterBeans.get(languagePosition).getBoardsClassDetail().get(boardPosition).getTitle();
                        String classId = languageMasterBeans.get(languagePosition).getBoardsClassDetail().get(boardPosition).getAllClasses().get(classPosition).getRackId();
                        String className = languageMasterBeans.get(languagePosition).getBoardsClassDetail().get(boardPosition).getAllClasses().get(classPosition).getRackName();


                        // The last argument is true only when the chosen class id differs from the
                        // session class id, ignoring case. A null session classId always counts as
                        // different.
                        if (!classId.equalsIgnoreCase(CustomBottomSheetBoardClassProfile.this.classId)) {
                            PPUConstants.sign_in_new.setMasterData(languageFilePath, languageName, languageCode, boardId, boardName, classId, className, true);
                        } else {
                            PPUConstants.sign_in_new.setMasterData(languageFilePath, languageName, languageCode, boardId, boardName, classId, className, false);
                        }
                    }else if(getActivity() instanceof Sign_in_new_main){

                        String languageFilePath = languageMasterBeans.get(languagePosition).getLanguageFilePath();
                        String languageName = languageMasterBeans.get(languagePosition).getLanguageName();
                        String languageCode = languageMasterBeans.get(languagePosition).getLanguage_code();
                        String boardId = languageMasterBeans.get(languagePosition).getBoardsClassDetail().get(boardPosition).getId();
                        String boardName = languageMasterBeans.get(languagePosition).getBoardsClassDetail().get(boardPosition).getTitle();
                        String classId = languageMasterBeans.get(languagePosition).getBoardsClassDetail().get(boardPosition).getAllClasses().get(classPosition).getRackId();
                        String className = languageMasterBeans.get(languagePosition).getBoardsClassDetail().get(boardPosition).getAllClasses().get(classPosition).getRackName();


                        // Same comparison as the Sign_In_New branch, sent to
                        // PPUConstants.sign_in_new_main instead.
                        if (!classId.equalsIgnoreCase(CustomBottomSheetBoardClassProfile.this.classId)) {
                            PPUConstants.sign_in_new_main.setMasterData(languageFilePath, languageName, languageCode, boardId, boardName, classId, className, true);
                        } else {
                            PPUConstants.sign_in_new_main.setMasterData(languageFilePath, languageName, languageCode, boardId, boardName, classId, className, false);
                        }
                    }else if(getActivity() instanceof Profile_New_Activity){

                        String languageFilePath = languageMasterBeans.get(languagePosition).getLanguageFilePath();
                        String languageName = languageMasterBeans.get(languagePosition).getLanguageName();
                        String languageCode = languageMasterBeans.get(languagePosition).getLanguage_code();
                        String boardId = languageMasterBeans.get(languagePosition).getBoardsClassDetail().get(boardPosition).getId();
                        String boardName = languageMasterBeans.get(languagePosition).getBoardsClassDetail().get(boardPosition).getTitle();
                        String classId = languageMasterBeans.get(languagePosition).getBoardsClassDetail().get(boardPosition).getAllClasses().get(classPosition).getRackId();
                        String className = languageMasterBeans.get(languagePosition).getBoardsClassDetail().get(boardPosition).getAllClasses().get(classPosition).getRackName();


                        // Same comparison again, sent to PPUConstants.profile_new_activity.
                        if (!classId.equalsIgnoreCase(CustomBottomSheetBoardClassProfile.this.classId)) {
                            PPUConstants.profile_new_activity.setMasterData(languageFilePath, languageName, languageCode, boardId, boardName, classId, className, true);
                        } else {
                            PPUConstants.profile_new_activity.setMasterData(languageFilePath, languageName, languageCode, boardId, boardName, classId, className, false);
                        }
                    }
                } else {
                    // Shown both when no language data loaded and when no class is selected.
                    Toast.makeText(getActivity(), "Please select class.", Toast.LENGTH_SHORT).show();
                }

            }
        });
        return view;
    }

    /**
     * Builds the language list and then, through setBoardAdapter and setClassAdapter, the board
     * and class lists. Both tasks call it only after languageMasterBeans holds at least one entry.
     */
    private void setAdapter() {
        try {
            if (languageMasterBeans != null && languageMasterBeans.size() > 0) {
                // Finds the language that lists the session board. The break leaves only the inner
                // board loop, so the outer loop continues and the last matching language wins: if
                // languages 0 and 2 both list the board, languagePosition ends at 2. With no match
                // it keeps its current value.
                for (int i = 0; i < languageMasterBeans.size(); i++) {
                    if (languageMasterBeans.get(i).getBoardsClassDetail() != null && languageMasterBeans.get(i).getBoardsClassDetail().size() > 0) {
                        for (int j = 0; j < languageMasterBeans.get(i).getBoardsClassDetail().size(); j++) {
                            if (languageMasterBeans.get(i).getBoardsClassDetail().get(j).getId().equalsIgnoreCase(boardId)) {
                                this.languagePosition = i;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
        rv_language.setNestedScrollingEnabled(false);
        rv_language.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_language.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets this fragment as listener, plus the index to mark as selected.
        adapterBoardClassProfile = new AdapterBoardClassProfile(this, getActivity(), languageMasterBeans, languagePosition);
        rv_language.setAdapter(adapterBoardClassProfile);
        setBoardAdapter(languagePosition);
    }

    /**
     * Rebuilds the board list for the given language and selects the session board if that
     * language lists it. Otherwise boardPosition stays as it was before the call, which is 0 after
     * a language tap.
     */
    private void setBoardAdapter(int languagePosition) {
        try {
            // The caller must pass a valid language index; only the board scan is covered by the
            // try.
            if (languageMasterBeans.get(languagePosition).getBoardsClassDetail() != null) {
               if(languageMasterBeans.get(languagePosition).getBoardsClassDetail().size() > 0){
                   for (int j = 0; j < languageMasterBeans.get(languagePosition).getBoardsClassDetail().size(); j++) {
                       if (languageMasterBeans.get(languagePosition).getBoardsClassDetail().get(j).getId().equalsIgnoreCase(boardId)) {
                           boardPosition = j;
                           break;
                       }
                   }
               }
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
        rv_boardName.setVisibility(View.VISIBLE);

        rv_boardName.setNestedScrollingEnabled(false);
        rv_boardName.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_boardName.setItemAnimator(new DefaultItemAnimator());
        adapterBoardDetailsProfile = new AdapterBoardDetailsProfile(this, getActivity(),
                languageMasterBeans.get(languagePosition).getBoardsClassDetail(), boardPosition);
        rv_boardName.setAdapter(adapterBoardDetailsProfile);
        // This runs outside the try, so the chosen language needs at least one board and
        // boardPosition must be in range, or get(boardPosition) throws.
        setClassAdapter(languageMasterBeans.get(languagePosition).getBoardsClassDetail().get(boardPosition).getAllClasses());
    }

    /**
     * Rebuilds the class grid for one board's classes and decides whether a class counts as
     * already selected.
     */
    private void setClassAdapter(List<ClassesMaster> allClasses) {
        // Reset first so a board or language switch does not carry over a selection; it becomes
        // true only if this board contains the session class. Example: session class at index 4 of
        // the new list gives classPosition 4 and true. No match leaves classPosition unchanged and
        // the flag false.
        selectedclassPosition = false;
        try {
            if (allClasses != null) {
                if(allClasses.size() >0){
                    for (int i = 0; i < allClasses.size(); i++) {
                        if (allClasses.get(i).getRackId().equalsIgnoreCase(classId)) {
                            classPosition = i;
                            selectedclassPosition = true;
                            break;
                        }
                    }
                }

            }
        } catch (Exception e) {
        }

        rv_classDetails.setVisibility(View.VISIBLE);
        rv_classDetails.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager;
        // Five columns on tablets and three on phones, as judged by Device_info.isTablet.
        if (Device_info.isTablet(getActivity())) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false);
        } else {
            gridLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        }
        rv_classDetails.setLayoutManager(gridLayoutManager);
        rv_classDetails.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the index together with the flag, so with no match the unchanged
        // classPosition is passed alongside false.
        adapterClassDetailsProfile = new AdapterClassDetailsProfile(this, getActivity(), allClasses, classPosition, selectedclassPosition);
        rv_classDetails.setAdapter(adapterClassDetailsProfile);
    }

    /**
     * Makes the dialog window transparent and expands the sheet each time the dialog is shown.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> {
            // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog in its
            // onCreateDialog.
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setupFullHeight(d);
        });
        return dialog;
    }

    /**
     * Looks up the Material library's design_bottom_sheet container and forces STATE_EXPANDED. The
     * sheet then opens at its full content height instead of the collapsed peek height.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        LogEm.e("EM", "::::::::::::Boottom Sheet Calling:::::::::::");
        // BottomSheetBehavior.from throws if this view does not carry a BottomSheetBehavior.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindowHeight();
        Device_info.isTablet(getActivity());
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }



    /**
     * Reads the default display's metrics. getContext() must be an attached Activity for the cast
     * to succeed.
     */
    private int getWindowHeight() {
        // Screen height in pixels
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;

    }

    /**
     * Handles taps from the three adapters, keyed by the from tag compared ignoring case. Each
     * level rebuilds the levels below it, so the positions keep pointing into the lists on screen.
     */
    @Override
    public void onClickPosition(int position, String from) {
        if (from.equalsIgnoreCase("fromlanguage")) {
            this.languagePosition = position;
            // Board and class are reset to 0 before setBoardAdapter, which then moves
            // boardPosition to the session board if the new language lists it. Example: tapping a
            // language whose boards are [A, B], with session board B, gives boardPosition 1.
            classPosition = 0;
            boardPosition = 0;
            adapterBoardClassProfile.setData(this, getActivity(), languageMasterBeans, languagePosition);
            adapterBoardClassProfile.notifyDataSetChanged();
            setBoardAdapter(languagePosition);
        } else if (from.equalsIgnoreCase("fromBoard")) {
            // A board tap replaces the board selection outright. setClassAdapter then recomputes
            // the class selection for that board, clearing it unless the session class is present.
            this.boardPosition = position;
            adapterBoardDetailsProfile.setData(this, getActivity(), languageMasterBeans.get(languagePosition).getBoardsClassDetail(), boardPosition);
            setClassAdapter(languageMasterBeans.get(languagePosition).getBoardsClassDetail().get(boardPosition).getAllClasses());
        } else if (from.equalsIgnoreCase("fromclass")) {
            // A class tap is where OK takes on its enabled styling.
            okTxt.setBackground(getActivity().getResources().getDrawable(R.drawable.rectangular_gradient));
            okTxt.setTextColor(getActivity().getResources().getColor(R.color.white_color));
            classPosition = position;
            // The adapter is refreshed with the tapped index and true, so it marks that class.
            adapterClassDetailsProfile.setData(this, getActivity(), languageMasterBeans.get(languagePosition).getBoardsClassDetail().
                    get(boardPosition).getAllClasses(), classPosition, true);
            adapterClassDetailsProfile.notifyDataSetChanged();
            selectedclassPosition = true;
        }
    }


    // Loads board/class data from the local database; falls back to a server fetch when nothing is cached
    private class getBoardCLassData extends AsyncTask<String, Void, String> {
        ArrayList<Model_FetchBoardData> list_data = null;

        Dialog dialog;
        private String response = "";

        /**
         * Opens the license database on the worker thread and loads the languages into the shared
         * languageMasterBeans field; the returned value is unused. If openDatabase throws, the
         * field keeps its earlier value (null on first run), which onPostExecute treats like an
         * empty list.
         */
        @Override
        protected String doInBackground(String... params) {


            licenseDbManager = new LicenseDbManager(getActivity());
            try {

                licenseDbManager.openDatabase();
                languageMasterBeans = new ArrayList<>();
                languageMasterBeans = licenseDbManager.getLanguageInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try {
                // The progress dialog is created on the UI thread before the background work
                // starts.
                dialog = com.com.em.util.Util.CustomIndoProgress(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
            list_data = new ArrayList<>();
        }

        @Override
        protected void onPostExecute(String result) {

            try
            {
                if(dialog !=null){
                    Util.hideProgressDialog(dialog);
                }
                // With cached data, Profile_New_Activity still refreshes from the server, and that
                // task builds the lists when it finishes. Other hosts build the lists straight
                // from the cache.
                if (languageMasterBeans != null && languageMasterBeans.size() > 0) {
                    if(getActivity() instanceof Profile_New_Activity) {
                        new getBoardCLassDataIfEmpoty().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }else {
                        setAdapter();
                    }
                    // Returning here keeps the fallback fetch below from also running.
                    return;
                }
            }
            catch (Exception e){
                e.printStackTrace();
                // An exception in this block ends the flow with no fallback fetch.
                return;
            }

            try{
                // Reached only when the cached list is null or empty; a failure to start the task
                // is swallowed.
                new getBoardCLassDataIfEmpoty().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }catch (Exception e){
            }

        }
    }


    // Fetches board/class lists from the server and stores them in the local database
    private class getBoardCLassDataIfEmpoty extends AsyncTask<String, Void, String> {
        ArrayList<Model_FetchBoardData> list_data = null;

        Dialog dialog;
        private String response = "";

        /**
         * Builds the signed boardclasslists request and stores the raw body in response for
         * onPostExecute. On any exception response stays empty, so nothing is parsed.
         */
        @Override
        protected String doInBackground(String... params) {


            try {

                String apiKey = "YOUR_API_KEY";
                String all_board_id = "multilingual";
                String parent_id = "0";
                String parent = "board";
                String start = "0";
                String offset = "99";
                String secretKey = PPUConstants.SALT;
                String all_board_idMultilingual = "multilingual";

                // The checksum input joins the request values with colons in a fixed order and
                // appends the PPUConstants.SALT value. That value never goes into the URL; only
                // the MD5 digest from WebUtils does. Changing any value or the order changes the
                // checksum.
                String sum = all_board_idMultilingual + ":" + parent_id + ":" + parent + ":" + start + ":" + offset + ":" + apiKey + ":" + secretKey;
                String checksum = WebUtils.getMD5EncryptedString(sum);
                Log.e("checksum", checksum);
                // The domain comes from PPUConstants.Fetch_domain_WithoutVersion, and the
                // versioned API path is appended here.
                String URL_BoardClassLists = PPUConstants.Fetch_domain_WithoutVersion(getActivity())
                        + "/api/v1.1/boardclasslists?all_board_id=" + all_board_id
                        + "&parent_id=" + parent_id
                        + "&parent=" + parent
                        + "&start=" + start
                        + "&offset=" + offset
                        + "&apikey=" + apiKey
                        + "&checksum=" + checksum;
                response = new HttpConnector(URL_BoardClassLists.trim()).fetchData(getActivity(), "Dashboard module", "Filter Page");
                System.out.println(URL_BoardClassLists);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try {

                dialog = com.com.em.util.Util.CustomIndoProgress(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
            list_data = new ArrayList<>();
        }

        /**
         * Runs on the UI thread, so the JSON parsing and the database writes for every language
         * happen there.
         */
        @Override
        protected void onPostExecute(String result) {

            try {
                if (response != null && response.length() > 0) {
                    JSONObject mainJsonObject = new JSONObject(response);
                    // Each entry of app_languages becomes one database row keyed by language_code.
                    // A missing or empty array writes nothing, but the database is still reread
                    // below.
                    JSONArray json_array = mainJsonObject.optJSONArray("app_languages");
                    if (json_array != null && json_array.length() > 0) {
                        for (int i = 0; i < json_array.length(); i++) {
                            JSONObject jsonObject = json_array.optJSONObject(i);
                            String language_code = jsonObject.optString("language_code");
                            String language_name = jsonObject.optString("language_name");
                            String language_icon = jsonObject.optString("language_icon");
                            String language_file_path = jsonObject.optString("language_file_path");
                            JSONArray boards_class_detail = jsonObject.optJSONArray("boards_class_detail");
                            // The whole boards_class_detail array is stored as JSON text in
                            // boardclass_json_data, next to the language fields.
                            ContentValues mContentValue = new ContentValues();
                            mContentValue.put("boardclass_lang_code", language_code);
                            mContentValue.put("boardclass_lang_name", language_name);
                            mContentValue.put("boardclass_lang_icon", language_icon);
                            mContentValue.put("boardclass_lang_file_path", language_file_path);
                            // A language entry without boards_class_detail is stored with no boards.
                            mContentValue.put("boardclass_json_data", boards_class_detail != null ? boards_class_detail.toString() : "[]");
                            licenseDbManager = new LicenseDbManager(getActivity());

                            // An existing row for this language_code is updated, and otherwise a
                            // new row is inserted, so repeated fetches do not duplicate languages.
                            boolean checkCount = licenseDbManager.isAvailableLaunguage(language_code);
                            licenseDbManager.openDatabase();
                            if (checkCount) {
                                boolean updateCount = licenseDbManager.updateBoardClassData(mContentValue, language_code);
                                LogEm.e("EM", ":::::::::::Update Dashboard Data status update:::::" + updateCount);
                            } else {
                                boolean inserteCount = licenseDbManager.insertBoardClassData(mContentValue);
                                LogEm.e("EM", ":::::::::::Update Dashboard Data status insert:::::" + inserteCount);
                            }

                        }

                    }
                    // Rereading replaces languageMasterBeans with what getLanguageInfo returns
                    // from the database after the writes.
                    try {
                        licenseDbManager.openDatabase();
                        languageMasterBeans = licenseDbManager.getLanguageInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The lists are built only when there is data; otherwise the sheet shows no lists and
            // OK shows the toast.
            if (languageMasterBeans != null && languageMasterBeans.size() > 0) {
                setAdapter();
            }
            // Reached whether or not parsing succeeded, since every exception above is caught.
            Util.hideProgressDialog(dialog);
        }
    }
}
