/*
 * Fragment that shows one page of sub-subject tiles in a grid and drills into the next level when
 * a tile is tapped. A tap shows a progress dialog, pushes a breadcrumb onto the shared stack and
 * starts GetAllChapters, which queries the child rows from the local database off the UI thread.
 * If children exist, onPostExecute swaps in a new SubjectSelectionFragment and messages the
 * owner's handler. If none exist, it loads dashboard groups and their services and launches
 * DashboardActivity. State is shared through static fields on DashboardActivity and
 * SubjectSelectionView and the GlobalAppClass singleton, and isGetSubSubjectListRunning lets only
 * one tap run at a time.
 */
package com.com.em.subjectsselection;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.util.Constants;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Taps depend on fm and mhandler, which only the four-argument constructor sets; the grid's layout
 * also needs SubjectSelectionView.mActivity to be set before onCreateView runs.
 */
public class SubSubjectSelectionFragment extends Fragment {

    GridView gridview;
    JSONObject jsonobj;
    SubjectModel subjselection;
    /**
     * selectedcapters backs the grid adapter, while arrselectedcapters is indexed by grid position
     * for the demo check and the fallback item lookup, so the two lists are expected to hold the
     * same items in the same order.
     */
    ArrayList<SubjectModel> selectedcapters, arrselectedcapters;
    FragmentManager fm;
    /**
     * Set when a tap starts work and cleared by dissmissRunnable, onPause or an error branch;
     * while true, further taps are ignored.
     */
    private boolean isGetSubSubjectListRunning = false;
    private GetAllChapters objGetAllChapters;
    /**
     * Holds the breadcrumb that a tap displaced from the top of the stack, so onPause can put it
     * back if the task is cancelled.
     */
    private BreadCrumbDetails replacedBreadCrumb;
    private AdapterView.OnItemClickListener gridviewClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position,
                                long id) {

            SubjectModel item = null;
            if (parent != null) {
                item = (SubjectModel) parent.getAdapter().getItem(position);
            }
            // Reads the status from arrselectedcapters, not from the adapter item: a tile with
            // client status 0 is blocked only when ISDEMOTAB is 1, and every other tile goes
            // through the normal click path.
            if (arrselectedcapters.get(position).getmClient_status() == 0 && Constants.ISDEMOTAB == 1) {
                showAlertMessageForLPT(Constants.alert, Constants.not_available_in_demo);
            } else {
                perfromClickOnItem(position, parent);

            }

        }
    };
    /**
     * mhandler belongs to the owner and receives both the level-change message and the dismiss
     * runnable; mHanlderStartScreen is created fresh for each dashboard launch.
     */
    private Handler mhandler, mHanlderStartScreen;
    /**
     * Rank type id of the last tapped item; it becomes the key in hmCustomStack and the
     * rack_type_id value in the handler bundle.
     */
    private int rack_type_id = 0;
    private ArrayList<ProductGroupsBean> arrobjProductGroups;
    private Runnable startDashBoardRunnable = new Runnable() {

        @Override
        public void run() {
            startDashBoardScreen(arrobjProductGroups);

        }

    };
    /**
     * Posted on mhandler once work ends, to undo what a tap set up: it clears the busy flag, makes
     * the grid clickable again and hides the progress dialog.
     */
    private Runnable dissmissRunnable = new Runnable() {

        @Override
        public void run() {
            isGetSubSubjectListRunning = false;
            gridview.setClickable(true);
            dissmissProgressBar();

        }
    };
    private ProgressDialog mProgressDlg;

    /**
     * Leaves fm and mhandler null, so an instance built this way can show a grid but cannot
     * complete a tap.
     */
    public SubSubjectSelectionFragment() {
        this.selectedcapters = new ArrayList<SubjectModel>();
        this.arrselectedcapters = new ArrayList<SubjectModel>();
    }

    public SubSubjectSelectionFragment(
            FragmentManager fm, Handler mhandler,
            ArrayList<SubjectModel> selectedcapters,
            ArrayList<SubjectModel> arrselectedcapters) {

        super();
        this.selectedcapters = selectedcapters;
        this.arrselectedcapters = arrselectedcapters;
        this.mhandler = mhandler;
        this.fm = fm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.subject_grid_layout,
                container, false);
        try {
            // jsonobj maps a rank type id, as a string key, to a level name. An empty or malformed
            // preference makes the JSONObject constructor throw, and the fallback empty object
            // then gives "" for every optString lookup.
            jsonobj = new JSONObject(PrefUtils.getFromPrefs(SubjectSelectionView.mActivity,
                    SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), ""));
        } catch (JSONException e1) {
            e1.printStackTrace();
            jsonobj = new JSONObject();
        }
        // When the storage path is missing, only the exit dialog is shown and gridview stays
        // unset, so the returned view has no adapter.
        if (!new File(Constants.sdCard_Path).exists()) {
            Util.showDialogExitN(SubjectSelectionView.mActivity, "Mivinex",
                    Constants.str_sdcard_mesg_path);

        } else {

            gridview = (GridView) v.findViewById(R.id.gridview);
            // The adapter reads selectedcapters, so the tiles appear in that list's order and
            // positions match it.
            GridViewRowAdapter adapter = new GridViewRowAdapter(SubjectSelectionView.mActivity, selectedcapters);
            gridview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetInvalidated();
            gridview.invalidate();
            gridview.setOnItemClickListener(gridviewClickListener);
            // Consume move events so the grid does not scroll
            gridview.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        return true;
                    }
                    return false;
                }
            });
            // Together with the touch listener above, this keeps the grid fixed at its laid-out
            // size.
            gridview.setVerticalScrollBarEnabled(false);

        }
        return v;
    }

    @Override
    public void onResume() {

        super.onResume();
        if (!new File(Constants.sdCard_Path).exists()) {
            Util.showDialogExitN(SubjectSelectionView.mActivity, "Mivinex",
                    Constants.str_sdcard_mesg_path);
        } else {
            try {
                // A value other than -1 asks for a programmatic tap. After 500 ms the code finds
                // the fragment on the pager's current page, because instantiateItem returns the
                // fragment already attached there, and clicks its tile at that index.
                if (SubjectSelectionView.indexDoItNow != -1) {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            SubjectSelectionView.selected_schudle_item_page = 0;
                            final int position = SubjectSelectionFragment.mPager.getCurrentItem();
                            SubSubjectSelectionFragment tabs = (SubSubjectSelectionFragment) ((FragmentStatePagerAdapter) SubjectSelectionFragment.mPager
                                    .getAdapter())
                                    .instantiateItem(SubjectSelectionFragment.mPager, position);
                            DashboardActivity.sub_subject_index = SubjectSelectionView.indexDoItNow;
                            // Reassigns this fragment's gridview field to the grid of the page
                            // fragment found above, which may be a different instance.
                            gridview = (GridView) tabs.getView()
                                    .findViewById(R.id.gridview);
                            // performItemClick goes through gridviewClickListener, so the demo
                            // check and the busy flag apply just as they do for a real tap.
                            gridview.performItemClick(
                                    gridview.getChildAt(SubjectSelectionView.indexDoItNow),
                                    SubjectSelectionView.indexDoItNow,
                                    gridview.getAdapter()
                                            .getItemId(
                                                    SubjectSelectionView.indexDoItNow));
                            // Sets the field to 0, not -1, so the branch above is taken again on
                            // the next resume.
                            SubjectSelectionView.indexDoItNow = 0;

                        }
                    }, 500);

                } else {

                    // Sets sub_subject_index to -1 before testing it, so the nested block is
                    // skipped on this path.
                    int position = 0;
                    DashboardActivity.sub_subject_index = -1;
                    if (DashboardActivity.sub_subject_index != -1) {
                        position = SubjectSelectionFragment.mPager.getCurrentItem();
                        SubSubjectSelectionFragment tabs = (SubSubjectSelectionFragment) ((FragmentStatePagerAdapter) SubjectSelectionFragment.mPager
                                .getAdapter()).instantiateItem(
                                SubjectSelectionFragment.mPager,
                                position);
                        gridview = (GridView) tabs.getView().findViewById(
                                R.id.gridview);
                        gridview.performItemClick(
                                gridview.getChildAt(DashboardActivity.sub_subject_index),
                                DashboardActivity.sub_subject_index,
                                gridview.getAdapter().getItemId(
                                        DashboardActivity.sub_subject_index));
                    }
                }
            } catch (Exception e) {
                // A failure here, such as a null page view, is only logged and onResume completes.
                e.printStackTrace();
            }
        }
    }


    /**
     * Runs one tap. It blocks re-entry, checks storage, shows the progress dialog, records the
     * selection in DashboardActivity statics, updates the breadcrumb stack, and then hands the
     * item to GetAllChapters.
     */
    private void perfromClickOnItem(int sub_subject_index, AdapterView<?> mAdapter) {

        if (!isGetSubSubjectListRunning) {
            isGetSubSubjectListRunning = true;
            if (!new File(Constants.sdCard_Path).exists()) {
                // The flag is cleared before the exit dialog so the fragment does not stay locked
                // on this path.
                isGetSubSubjectListRunning = false;
                Util.showDialogExitN(SubjectSelectionView.mActivity, "Mivinex",
                        Constants.str_sdcard_mesg_path);
            } else {
                gridview.setClickable(false);
                // A single ProgressDialog is created on first use and reused afterwards; it is
                // non-cancelable, so the user cannot dismiss it while the query runs.
                if (mProgressDlg == null) {
                    mProgressDlg = new ProgressDialog(SubjectSelectionView.mActivity);
                    mProgressDlg.setMessage(Constants.please_wait);
                    mProgressDlg.setCancelable(false);
                    mProgressDlg.setCanceledOnTouchOutside(false);
                    mProgressDlg.show();
                } else if (!mProgressDlg.isShowing()) {
                    mProgressDlg.show();
                }
                SubjectModel item = null;
                // When no AdapterView is passed, the item comes from arrselectedcapters at the
                // same position.
                if (mAdapter != null) {
                    item = (SubjectModel) mAdapter.getAdapter().getItem(sub_subject_index);
                } else {
                    item = arrselectedcapters.get(sub_subject_index);
                }

                // These statics are read later by the dashboard screens to know which sub-subject
                // was opened.
                DashboardActivity.sub_subject_index = sub_subject_index;
                DashboardActivity.sub_subjectText = item.getmName();

                rack_type_id = item.getmRank_type_id();
                BreadCrumbDetails objBreadCrumbDetails = new BreadCrumbDetails();
                objBreadCrumbDetails.setRack_type_id(rack_type_id);
                objBreadCrumbDetails
                        .setSelected_name(DashboardActivity.sub_subjectText);

                // Looks up the level name for the item's own rank type id and capitalizes it; for
                // example, if jsonobj maps "4" to "chapter", an item with rank type 4 gets
                // "Chapter", and an unknown id gives "".
                objBreadCrumbDetails.setNext_section_name(WordUtils.capitalize(jsonobj.optString(String
                        .valueOf(item.getmRank_type_id()))));
                objBreadCrumbDetails.setArrBoardClassSubjectBean(arrselectedcapters);

                // If the top breadcrumb has the same rack type id, the tap counts as a sibling at
                // the same level: the old top is kept in replacedBreadCrumb and swapped out.
                // Otherwise the new crumb stacks on top. Example: with [board 1, subject 3] on the
                // stack, a rank-3 tap gives [board 1, new 3], and a rank-4 tap gives [board 1,
                // subject 3, new 4].
                replacedBreadCrumb = null;
                if (GlobalAppClass.getInstance().mCustomStack.size() > 0) {
                    BreadCrumbDetails objlastItem = GlobalAppClass.getInstance().mCustomStack.pop();
                    if (objlastItem.getRack_type_id() == objBreadCrumbDetails.getRack_type_id()) {
                        replacedBreadCrumb = objlastItem;
                        GlobalAppClass.getInstance().mCustomStack.push(objBreadCrumbDetails);
                    } else {
                        GlobalAppClass.getInstance().mCustomStack.push(objlastItem);
                        GlobalAppClass.getInstance().mCustomStack.push(objBreadCrumbDetails);
                    }
                } else {
                    GlobalAppClass.getInstance().mCustomStack.push(objBreadCrumbDetails);
                }
                // Cleared so that onPause can tell whether the new task has reached its query yet.
                subjselection = null;
                // A new task is created for every tap, since an AsyncTask can only be executed
                // once.
                objGetAllChapters = new GetAllChapters(SubjectSelectionView.mActivity);
                objGetAllChapters.execute(item);
            }
        }
    }

    /**
     * Sends what=0 to the owner with the tapped name and its rack type id, plus the rank type id
     * of the first child row, which is the level just opened.
     */
    private void updateSelectedLevel(SubjectModel item) {
        Message mMessage = new Message();
        Bundle bundle = new Bundle();
        mMessage.what = 0;
        bundle.putString("sub_subject_name", DashboardActivity.sub_subjectText);
        bundle.putInt("rack_type_id", rack_type_id);
        bundle.putInt("sub_rack_type_id", item.getmRank_type_id());
        mMessage.setData(bundle);
        mhandler.sendMessage(mMessage);

    }

    @Override
    public void onPause() {
        Log.e(getClass().getCanonicalName(), "onPause called");

        // Only a task that is still running is undone; once it has finished, its fragment swap or
        // dashboard launch stands.
        if (objGetAllChapters != null
                && objGetAllChapters.getStatus() == AsyncTask.Status.RUNNING) {
            objGetAllChapters.cancel(true);
            dissmissProgressBar();
            isGetSubSubjectListRunning = false;
            // subjselection is only set once doInBackground has passed its 1 s sleep, so it can
            // still be null.
            if (subjselection != null) {
                // Removes the container id that doInBackground recorded for this level, so later
                // service lookups do not include it.
                GlobalAppClass.getInstance().lhm_board_container_id.remove(Integer.valueOf(subjselection.getmRank_type_id()));
            }
            // Pops the crumb the tap pushed and restores any crumb it replaced, which leaves the
            // stack as it was before the tap.
            GlobalAppClass.getInstance().mCustomStack.pop();
            if (replacedBreadCrumb != null) {
                GlobalAppClass.getInstance().mCustomStack.push(replacedBreadCrumb);
            }

        }
        super.onPause();
    }

    /**
     * doInBackground fills classSubjectValue from the database, and onPostExecute, on the UI
     * thread, branches on it: null means aborted, non-empty means open the next level, and empty
     * means go to the dashboard.
     */
    private class GetAllChapters extends AsyncTask<SubjectModel, String, String> {
        /**
         * Stays null if the sleep is interrupted or the database file is missing, and
         * onPostExecute reads that as an abort.
         */
        ArrayList<SubjectModel> classSubjectValue;
        private Context mContext;

        public GetAllChapters(Context context) {
            this.mContext = context;
        }

        protected void onPreExecute() {
            super.onPreExecute();

        }

        protected String doInBackground(SubjectModel... args) {
            try {
                // Every tap waits 1 s before the query. cancel(true) interrupts this sleep, the
                // exception is logged and the task stops.
                Thread.sleep(1000);
            } catch (InterruptedException e3) {

                e3.printStackTrace();
                return null;
            }
            // subjselection is written on the background thread and read by onPause on the UI
            // thread.
            subjselection = args[0];
            String query1;

            String mString = WordUtils.capitalize(jsonobj.optString(String.
                    valueOf(subjselection.getmRank_type_id())));
            // For a "Topic" level, a board setting read from container_details picks the query:
            // "repository_syllabus_display" selects the repository syllabus query, and any other
            // value falls back to the regular levels query used for every non-topic level.
            if ("topic".equalsIgnoreCase(mString)) {

                query1 = SqlQueriesSingletonEnum.INSTANCE
                        .getQueries()
                        .getboardlevelvalue(GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id());
                CommentsDataSource objDataBaseHelper = new CommentsDataSource(mContext, query1,
                        "container_details");

                objDataBaseHelper.open();
                String val = objDataBaseHelper.getBordlevelval();
                objDataBaseHelper.close();
                if ("repository_syllabus_display".equalsIgnoreCase(val)) {

                    query1 = SqlQueriesSingletonEnum.INSTANCE
                            .getQueries()
                            .getRepositorySyllabusDisplay(
                                    subjselection.getmRack_id());
                } else {
                    query1 = SqlQueriesSingletonEnum.INSTANCE
                            .getQueries()
                            .getBoardClassSubjectLevels(
                                    subjselection.getmRack_id());

                }
                Log.e("Em", "Clickable value" + val);
            } else {

                query1 = SqlQueriesSingletonEnum.INSTANCE
                        .getQueries()
                        .getBoardClassSubjectLevels(
                                subjselection.getmRack_id());

            }
            Log.e("EM", "SUBSUBJECTSELECTION_FRAGMENT:::::::subjselection.getmRank_type_id() :: " + subjselection.getmRank_type_id());
            // Records this level's rack id under its rank type id; a second tap at the same level
            // overwrites the entry, so each level keeps one id. isServiceAvaInGroup later joins
            // these values.
            GlobalAppClass.getInstance().lhm_board_container_id.put(subjselection.getmRank_type_id(), String.valueOf(subjselection.getmRack_id()));
            CommentsDataSource objDataBaseHelper = new CommentsDataSource(
                    mContext, query1, "resource_rack");
            // The path is checked before open(); if the file is absent, the exit dialog is posted
            // to the UI thread and the task returns with classSubjectValue still null.
            File file = new File(objDataBaseHelper.str_getDbPath());
            if (!file.exists()) {
                SubjectSelectionView.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Util.showDialogExitN(SubjectSelectionView.mActivity, "Mivinex",
                                Constants.str_sdcard_mesg_path);
                    }
                });

                return null;
            }
            objDataBaseHelper.open();
            classSubjectValue = objDataBaseHelper.getAllSubjectClassData(
                    subjselection.getSelected_sub_rack_name_id(), "");
            // Copies the rows into a fresh ArrayList, so classSubjectValue ends up as a new list
            // with the same elements in the same order.
            ArrayList<SubjectModel> branch_sourse_obj = new ArrayList<SubjectModel>();
            for (int i = 0; i < classSubjectValue.size(); i++) {
                branch_sourse_obj.add(classSubjectValue.get(i));

            }
            classSubjectValue.clear();
            classSubjectValue = null;
            classSubjectValue = new ArrayList<SubjectModel>();
            classSubjectValue.addAll(branch_sourse_obj);
            branch_sourse_obj.clear();
            // With no child rows, chapterIndex is set to -1 and the chapter arrays below are left
            // as they were.
            if (classSubjectValue.size() == 0) {
                DashboardActivity.chapterIndex = -1;
            } else {

                JSONObject jsonobj;
                try {
                    jsonobj = new JSONObject(PrefUtils.getFromPrefs(SubjectSelectionView.mActivity,
                            SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), ""));
                    Log.i("TAG", "Selected Level Name ::" + WordUtils.capitalize(jsonobj.optString(String.valueOf(
                            classSubjectValue.get(0).getmRank_type_id()))));

                    // The level name comes from the first row only and is lower-cased, so any name
                    // containing "chapter" marks the whole list as the chapter list used for
                    // report scheduling.
                    String levelName = WordUtils.capitalize(jsonobj.optString(String.valueOf(
                            classSubjectValue.get(0).getmRank_type_id()))).toLowerCase();
                    if (levelName.contains("chapter")) {
                        GlobalAppClass.getInstance().arrForChapterBeanReportSchudle = classSubjectValue;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Three parallel arrays sized to the result; for example, 3 rows give arrays of
                // length 3, with index i holding row i's name, rack id and container id.
                DashboardActivity.chapterName = new String[classSubjectValue.size()];
                DashboardActivity.chap_auto_id = new int[classSubjectValue.size()];
                DashboardActivity.container_id = new int[classSubjectValue.size()];

                for (int i = 0; i < classSubjectValue.size(); i++) {
                    SubjectModel mModelData = classSubjectValue.get(i);
                    DashboardActivity.chapterName[i] = mModelData.getmName();
                    DashboardActivity.chap_auto_id[i] = mModelData.getmRack_id();
                    DashboardActivity.container_id[i] = mModelData.getmRank_container_id();
                }
                GlobalAppClass.getInstance().arrForMCQBoardClassSubjectBean = classSubjectValue;
            }
            objDataBaseHelper.close();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // An aborted task only posts the dismiss runnable, which also clears the busy flag.
            if (classSubjectValue == null) {
                mhandler.post(dissmissRunnable);
                return;
            }
            if (classSubjectValue.size() != 0) {
                if (!new File(Constants.sdCard_Path).exists()) {
                    Util.showDialogExitN(SubjectSelectionView.mActivity, "Mivinex",
                            Constants.str_sdcard_mesg_path);
                } else {
                    // The fragment currently in fragmentcon is removed and the next level is added
                    // in the same transaction. addToBackStack lets Back reverse both steps.
                    FragmentTransaction ft = fm.beginTransaction();
                    Fragment fragment = fm.findFragmentById(R.id.fragmentcon);
                    if (fragment != null) {
                        ft.remove(fragment);
                    }
                    // A second storage check; if it fails, the transaction is left uncommitted and
                    // the tap's UI state is reset right away.
                    if (!new File(Constants.sdCard_Path).exists()) {
                        showDialog_SDCARD_Not_Found("Mivinex", Constants.str_sdcard_mesg_path);
                        isGetSubSubjectListRunning = false;
                        gridview.setClickable(true);
                        dissmissProgressBar();
                        return;
                    } else {
                        updateSelectedLevel(classSubjectValue.get(0));
                        // Caches the child list under the tapped item's rack type id.
                        GlobalAppClass.hmCustomStack.put(rack_type_id, classSubjectValue);
                        ft.add(R.id.fragmentcon, new SubjectSelectionFragment(classSubjectValue, fm, mhandler)).addToBackStack(null);

                    }

                    ft.commit();
                    // Dismissal runs 200 ms after the commit, so the grid stays unclickable while
                    // the new fragment attaches.
                    mhandler.postDelayed(dissmissRunnable, 200);

                }
            } else {
                //MODULE WISE DASHBOARD DIRECTLY OPEN
                arrobjProductGroups = getProductGroups(SqlQueriesSingletonEnum.INSTANCE.getQueries().getDashboard_Group(GlobalAppClass.getInstance().objBoardClassBean.getmRank_container_id()));

                // getProductGroups returns null when its query hits a NullPointerException and an
                // empty list when there are no groups; both cases end in the no-chapter dialog.
                if (arrobjProductGroups != null) {

                    if (arrobjProductGroups.size() > 0) {
                        // Each group gets its services attached and is marked available only when
                        // isServiceAvaInGroup finds at least one service; other groups keep their
                        // defaults.
                        for (int i = 0; i < arrobjProductGroups.size(); i++) {
                            ArrayList<ProductServiceBean> arrobjProductServiceBean = isServiceAvaInGroup(arrobjProductGroups.get(i).getmDashboardGroupId());
                            if (arrobjProductServiceBean != null) {

                                arrobjProductGroups.get(i).setmIsLPTAva(true);
                                arrobjProductGroups.get(i).setmProductGroupServiceBean(arrobjProductServiceBean);
                            }
                        }
                        if (!new File(Constants.sdCard_Path).exists()) {
                            isGetSubSubjectListRunning = false;
                            showDialog_SDCARD_Not_Found("Mivinex", Constants.str_sdcard_mesg_path);
                        } else {
                            mHanlderStartScreen = new Handler();
                            // The handler is created here on the UI thread, so
                            // startDashBoardRunnable runs on the main thread 200 ms later.
                            mHanlderStartScreen.postDelayed(startDashBoardRunnable, 200);

                        }
                    } else {
                        isGetSubSubjectListRunning = false;
                        mhandler.postDelayed(dissmissRunnable, 5);
                        Util.showDeafaulDialog(((Activity) mContext), "Mivinex", Constants.no_chapter_found);


                    }
                } else {
                    mhandler.postDelayed(dissmissRunnable, 5);
                    isGetSubSubjectListRunning = false;
                    Util.showDeafaulDialog(((Activity) mContext), "Mivinex", Constants.no_chapter_found);

                }

            }
        }

    }

    /**
     * Publishes the groups on the singleton for DashboardActivity to read, schedules the
     * dismissal, and starts the dashboard with RESULT_OK set. It then removes every fragment held
     * by fm and resets the pending-tap index and the report selection.
     */
    private void startDashBoardScreen(ArrayList<ProductGroupsBean> arrobjProductGroups2) {

        Intent intent = new Intent(SubjectSelectionView.mActivity, DashboardActivity.class);
        GlobalAppClass.getInstance().arrobjProductGroups = arrobjProductGroups2;
        mhandler.postDelayed(dissmissRunnable, 200);
        isGetSubSubjectListRunning = false;
        SubjectSelectionView.mActivity.startActivity(intent);
        SubjectSelectionView.mActivity.setResult(Activity.RESULT_OK);
        try {
            List<Fragment> list = fm.getFragments();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    // Each fragment is removed in its own transaction; any exception during
                    // removal is swallowed, so the launch still completes.
                    fm.beginTransaction().remove(list.get(i)).commit();
                }
            }
        } catch (Exception e) {

        }
        SubjectSelectionView.indexDoItNow = -1;
        SubjectSelectionView.objSelectedReportBoardClassSubjectBean = null;

    }

    /**
     * Builds a comma-separated list of the recorded container ids, walking the map's keys from
     * last to first, and queries the services of one dashboard group for them. Example: keys 2, 3
     * and 4 with values "10", "20" and "30" give "30,20,10". It returns null when no service
     * matches or the query hits a NullPointerException.
     */
    private ArrayList<ProductServiceBean> isServiceAvaInGroup(int mDashboardGroupId) {
        ArrayList<ProductServiceBean> arrobjProductServiceBean = null;
        ArrayList<Integer> list = new ArrayList<Integer>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
        // Starting the iterator at size places it after the last key, so hasPrevious/previous walk
        // the keys in reverse.
        ListIterator<Integer> iterator = list.listIterator(GlobalAppClass.getInstance().lhm_board_container_id.size());
        String synlID = "", value = "";
        while (iterator.hasPrevious()) {
            Integer index = (int) iterator.previous();
            value = GlobalAppClass.getInstance().lhm_board_container_id.get(index);
            synlID = synlID + value + ",";
            System.out.println(synlID);
        }
        // Drops the trailing comma that the loop leaves after the last id.
        synlID = synlID.substring(0, synlID.length() - 1);
        System.out.println(synlID);
        String query = SqlQueriesSingletonEnum.INSTANCE.getQueries()
                .getSelectedLPTDetails(mDashboardGroupId, GlobalAppClass.getInstance().objBoardClassBean.getmRank_container_id(), synlID, "0");
        Log.i("john doe", synlID);
        try {
            CommentsDataSource objDataBaseHelper = new CommentsDataSource(
                    SubjectSelectionView.mActivity, query, "repository_board_service_tagging");
            objDataBaseHelper.open();
            arrobjProductServiceBean = objDataBaseHelper.getProductGroupServices();
            objDataBaseHelper.close();
            // An empty result returns null, so callers only need a null check.
            if (arrobjProductServiceBean.size() > 0)
                return arrobjProductServiceBean;
        } catch (NullPointerException e) {
        }
        return null;
    }

    /**
     * Safe to call when the dialog was never created or is already hidden.
     */
    private void dissmissProgressBar() {
        if (mProgressDlg != null && mProgressDlg.isShowing()) {
            mProgressDlg.dismiss();
        }
    }

    /**
     * Runs the given query against resource_rack and returns the groups, or null if a
     * NullPointerException occurs while opening or reading.
     */
    private ArrayList<ProductGroupsBean> getProductGroups(String sq) {
        ArrayList<ProductGroupsBean> arrobjProductGroups = null;
        try {
            CommentsDataSource objDataBaseHelper = new CommentsDataSource(SubjectSelectionView.mActivity, sq, "resource_rack");
            objDataBaseHelper.open();
            arrobjProductGroups = objDataBaseHelper.getProductGroups();
            objDataBaseHelper.close();
        } catch (NullPointerException e) {
        }
        return arrobjProductGroups;
    }

    /**
     * Single-button dialog that shows the message with a leading space; the cancel button is
     * hidden and the dialog is made non-cancelable, so only OK closes it.
     */
    private void showAlertMessageForLPT(String alert, String error_code_7) {
        final Dialog alertDialog = new Dialog(getActivity());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(alert);
        TextView txtvalue = ((TextView) alertDialog.findViewById(R.id.txt_title));
        txtvalue.setText(" " + error_code_7);

        Button btnOk = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btnCancel = (Button) alertDialog.findViewById(R.id.btn_no);
        btnCancel.setVisibility(View.GONE);

        btnOk.setBackgroundResource(R.drawable.oka_btn_selector);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    alertDialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
        alertDialog.show();
        alertDialog.setCancelable(false);
    }

    /**
     * Same layout as the demo alert, but OK finishes every activity in the app's activity stack
     * and then the selection activity, which ends the flow.
     */
    private void showDialog_SDCARD_Not_Found(String alert, String sdcard_mesg) {
        final Dialog alertDialog = new Dialog(SubjectSelectionView.mActivity);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(alert);
        TextView txtvalue = ((TextView) alertDialog.findViewById(R.id.txt_title));
        txtvalue.setText(" " + sdcard_mesg);

        Button btn_edit_ok = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btnCancel = (Button) alertDialog.findViewById(R.id.btn_no);
        btnCancel.setVisibility(View.GONE);
        btn_edit_ok.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    alertDialog.dismiss();
                    ArrayList<Activity> oldActivityList = GlobalAppClass.getInstance().getActivityStack();
                    try {
                        for (Activity activity : oldActivityList) {
                            if (activity != null) {
                                try {
                                    activity.finish();
                                } catch (Exception e) {
                                }
                            }
                        }

                    } catch (NullPointerException e) {

                    }
                    SubjectSelectionView.mActivity.finishActivity(0);
                    SubjectSelectionView.mActivity.finish();
                    SubjectSelectionView.mActivity.finish();

                } catch (NullPointerException e1) {

                }

            }
        });
        alertDialog.show();
        alertDialog.setCancelable(false);
    }


}
