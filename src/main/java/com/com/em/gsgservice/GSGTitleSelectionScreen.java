/*
 * Shows a list of GSG chapter titles taken from the launching intent's "bundle" extra, lets the
 * user pick one, then loads that title's questions on a background task and opens GSGPlayScreen
 * when at least ten come back. onCreate reads the serialized beans and the group and service
 * positions, fills the list, builds breadcrumbs from the global mCustomStack and wires the help,
 * logo and Continue buttons. A list tap only records a position, and Continue reads it to start
 * GetAllQuestionsForGSG. That task builds a comma-separated container id string from the global
 * lhm_board_container_id map and the GSG beans' chapter ids. Breadcrumb and logo clicks clear or
 * unwind the shared stacks in GlobalAppClass and restart navigation at subject or class selection.
 */
package com.com.em.gsgservice;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.GSGTitleListAdapter;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.GSGBean;
import com.com.em.bean.GSGChapterTitlesBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.emannotate.ClassSelectionActivity;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.LoadGSGQuestions;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.ListIterator;

public class GSGTitleSelectionScreen extends Activity implements FullScreenListener {
    private static String STR_TAG = GSGTitleSelectionScreen.class.getName();
    /**
     * Titles read from the bundle key "gsg_chapter_titles". List rows map to this list by
     * position, so the adapter and the Continue handler both index into it.
     */
    ArrayList<GSGChapterTitlesBean> arrObjGsgChapterTitlesBeans;
    private PaperMasterBean objPaperMasterBean;
    private PaperServiceDetailBean objPaperServiceDetailBean;
    private ProgressDialog pDialog;
    private ListView lvSingleChoice;
    /**
     * Holds -1 until a row is tapped. The item click listener sets it, and the Continue handler
     * and getSelectedTitlesQuestions refuse to load while it is still -1.
     */
    private int selected_level_postion = -1;
    private Handler mHandler;
    private Button btn_help, btnContinue;
    private SlidingDrawer slidingDrawer;

    private MultiDirectionSlidingDrawer sliding_contents;
    private BreadcrumbsView objBreadCrumbsView;
    private LinearLayout main_layout_layout, breadcrumb;
    private TextView txtheaderChapterText, txtScreenHeaderTitle;
    /**
     * Wraps the global product groups list without keeping it reachable from here. The background
     * task calls get() on it and indexes into the result with clicked_group_id and
     * clicked_postion.
     */
    private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
    private RelativeLayout relativeLayoutHeader;
    /**
     * Rebuilt from scratch on every background run and then passed to LoadGSGQuestions.
     */
    private String str_board_container_id = "";
    private ArrayList<GSGBean> objGsgBean;
    /**
     * Both positions are overwritten from the bundle in onCreate. Bundle.getInt returns 0 when a
     * key is absent, so these do not stay -1 once a bundle with "data" arrives.
     */
    private int clicked_postion = -1;
    private int clicked_group_id = -1;
    /**
     * Assigned on the worker thread in doInBackground to the service chosen by the two clicked
     * positions.
     */
    ProductServiceBean objProductGroupServiceBean = null;
    private boolean isFullScreenClicked = false;
    private String strServiceName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shown before the layout is set. It is dismissed by prepareTitleListView on the normal
        // path, straight away when the storage path is missing, and at the end of onCreate on
        // every other path.
        showProgressDialog();
        Intent intent;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gsg_selection_screen);
        // The screen only fills in when the storage path from Constants exists. Otherwise a dialog
        // is shown whose OK button closes every activity in the global activity stack.
        File file = new File(Constants.sdCard_Path);
        Log.e("EM", "::::::::::::::::GSGTitleSelectionScreen::::::::::::::");
        // Turns off the global zoom flag while this screen is in front.
        GlobalAppClass.setzoomenabled = false;
        intent = getIntent();
        if (!file.exists()) {
            dismissProgDialog();
            showDialog_SDCARD_Not_Found("Mivinex", " SD Card not found ");
        } else {
            // Each nested check only logs when it fails. The layout stays on screen, but the list,
            // buttons and breadcrumbs are left unwired.
            if (intent != null) {
                Bundle bundle = intent.getBundleExtra("bundle");
                if (bundle != null) {
                    if (bundle.containsKey("data")) {
                        objPaperMasterBean = (PaperMasterBean) bundle.getSerializable("data");
                        objPaperServiceDetailBean = objPaperMasterBean.getObjPaperServiceDetailBean();
                        arrObjGsgChapterTitlesBeans = (ArrayList<GSGChapterTitlesBean>) bundle.getSerializable("gsg_chapter_titles");
                        objGsgBean = (ArrayList<GSGBean>) bundle.getSerializable("GSGBean_Key");
                        // Reads the product groups list straight from the application singleton
                        // rather than from the bundle.
                        weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(GlobalAppClass.getInstance().arrobjProductGroups);
                        txtheaderChapterText = (TextView) findViewById(R.id.headerText);
                        String serviceName = bundle.getString("service_name");
                        txtheaderChapterText.setText("" + serviceName);
                        txtScreenHeaderTitle = (TextView) findViewById(R.id.screenHeaderTitle);
                        txtScreenHeaderTitle.setText("Select Title : ");
                        // These two positions pick the product group and then the service inside
                        // it. doInBackground uses them for its lookup.
                        clicked_group_id = bundle.getInt("clicked_group_id");
                        clicked_postion = bundle.getInt("clicked_postion");

                        if (objGsgBean != null) {

                            // Views are wired only when the titles list has at least one entry. An
                            // empty list just logs and leaves a bare screen.
                            if (arrObjGsgChapterTitlesBeans.size() > 0) {

                                btnContinue = (Button) findViewById(R.id.btn_gsg_continue);
                                btnContinue.setOnClickListener(onClickListenerForAllButtons);
                                prepareTitleListView();
                                addBreadCrumb();
                                mHandler = new Handler();

                                // Full-screen and zoom are disabled on this screen. The empty
                                // catch covers a button that the layout may not contain.
                                Button fs = (Button) findViewById(R.id.fullScreenImage);
                                try {
                                    fs.setEnabled(false);
                                    fs.setBackgroundResource(R.drawable.full_screen_disable);
                                } catch (Exception e) {
                                }
                                btn_help = (Button) findViewById(R.id.helpbtnn);

                                btn_help.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Util util = new Util();
                                        util.helpAlertBox(GSGTitleSelectionScreen.this, GlobalAppClass.onhelpbuttonclickservice);
                                    }
                                });

                                ((ImageView) findViewById(R.id.mivinex_logo)).setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The logo click always goes back to the first subject.
                                        // Each branch clears the global navigation stacks before
                                        // it starts the next screen, so breadcrumbs rebuild from
                                        // nothing.
                                        Constants.isfromlogolinking = true;
                                        DashboardActivity.subjectIndex = 0;
                                        // Single-class setups go straight to SubjectSelectionView
                                        // with subjectIndex 0. Otherwise ClassSelectionActivity
                                        // opens. This activity finishes in both cases.
                                        if (GlobalAppClass.getInstance().isSingleClass) {
                                            Intent mainExplorerIntent = new Intent(GSGTitleSelectionScreen.this,
                                                    SubjectSelectionView.class);
                                            mainExplorerIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            Bundle tempBundle = new Bundle();
                                            tempBundle.putInt("subjectIndex", 0);
                                            GlobalAppClass.hmCustomStack.clear();
                                            GlobalAppClass.getInstance().mCustomStack.clear();
                                            GlobalAppClass.getInstance().lhm_board_container_id.clear();
                                            GlobalAppClass.getInstance().getSubActivityStack().clear();
                                            mainExplorerIntent.putExtra("bundle", tempBundle);
                                            GlobalAppClass.hmCustomStack.clear();
                                            GSGTitleSelectionScreen.this.startActivity(mainExplorerIntent);
                                            GSGTitleSelectionScreen.this.finish();
                                        } else {
                                            GlobalAppClass.hmCustomStack.clear();
                                            GlobalAppClass.getInstance().mCustomStack.clear();
                                            GlobalAppClass.getInstance().lhm_board_container_id.clear();
                                            GlobalAppClass.getInstance().getSubActivityStack().clear();
                                            Intent intentClass = new Intent(GSGTitleSelectionScreen.this,
                                                    ClassSelectionActivity.class);
                                            GSGTitleSelectionScreen.this.startActivity(intentClass);
                                            GSGTitleSelectionScreen.this.finish();
                                        }
                                    }
                                });

                                Button zoominout = (Button) findViewById(R.id.zoominoutbtn);
                                try {
                                    zoominout.setEnabled(false);
                                    zoominout.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);
                                } catch (Exception e) {
                                }
                            } else {
                                Log.i(STR_TAG, "not data found in arrObjGsgChapterTitlesBeans");
                            }
                        } else {
                            Log.i(STR_TAG, "objGsgBean is null");
                        }
                    } else {
                        Log.i(STR_TAG, "bundle not contain key");
                    }
                } else {
                    Log.i(STR_TAG, "bundle is null");
                }
            } else {
                Log.i(STR_TAG, "intent is null");
            }
        }
        dismissProgDialog();
    }

    /**
     * Builds the multi-direction menu for the current board service id, loads its list and hides
     * the plain drawer. It also swaps the handle image between its open and closed states through
     * the drawer listeners.
     */
    private void flyMenuSlider() {
        sliding_contents = new MultiDirectionSlidingDrawer(this, this, weakarrobjProductGroups, objPaperServiceDetailBean.getmBoard_Service_Id());
        sliding_contents.menuListLoad();
        slidingDrawer = (SlidingDrawer) findViewById(R.id.drawer);
        slidingDrawer.setVisibility(View.GONE);
        final ImageView img_handler = (ImageView) findViewById(R.id.handle);
        slidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {

            @Override
            public void onDrawerClosed() {
                img_handler.setImageResource(R.drawable.open_pull_part);
            }
        });

        slidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {

            @Override
            public void onDrawerOpened() {
                img_handler.setImageResource(R.drawable.close_pull_part);
            }
        });

    }

    /**
     * Each breadcrumb view carries its rack type id as a string tag. Tag 0 is the root, while any
     * other value unwinds mCustomStack to that level. A tag that is not numeric raises
     * NumberFormatException and the click is ignored.
     */
    private View.OnClickListener breadCrumbclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BreadCrumbDetails objBCDetails = null;
            int val = 0;
            try {
                val = Integer.parseInt(v.getTag().toString());
                if (val != 0) {
                    // The pop and push pair peeks at the top entry. When the top already matches
                    // the clicked id, nothing happens.
                    objBCDetails = GlobalAppClass.getInstance().mCustomStack.pop();
                    GlobalAppClass.getInstance().mCustomStack.push(objBCDetails);
                    BreadCrumbDetails tempBCDetails = null;
                    if (objBCDetails.getRack_type_id() != val) {
                        // Pops until the clicked id is found, then pushes it back along with the
                        // entry just above it. Example: with a stack of A(1), B(5), C(7) from
                        // bottom to top, clicking 1 pops C and then B, finds A, and pushes A and
                        // then B, leaving A, B. If no entry matches, the loop empties the stack.
                        while (!GlobalAppClass.getInstance().mCustomStack.empty()) {
                            objBCDetails = GlobalAppClass.getInstance().mCustomStack.pop();
                            if (objBCDetails.getRack_type_id() == val) {
                                GlobalAppClass.getInstance().mCustomStack.push(objBCDetails);
                                GlobalAppClass.getInstance().mCustomStack.push(tempBCDetails);
                                break;
                            }
                            tempBCDetails = objBCDetails;
                        }

                        // Restarts subject selection in a cleared task, using the subject index
                        // last stored globally.
                        Intent intent = new Intent(GSGTitleSelectionScreen.this, SubjectSelectionView.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
                        intent.putExtra("bundle", bundle);
                        GSGTitleSelectionScreen.this.startActivity(intent);
                        GSGTitleSelectionScreen.this.finish();
                    }
                } else if (val == 0 && GlobalAppClass.getInstance().isSingleClass == false) {
                    GlobalAppClass.hmCustomStack.clear();
                    GlobalAppClass.getInstance().mCustomStack.clear();
                    GlobalAppClass.getInstance().getSubActivityStack().clear();
                    Intent intentClass = new Intent(GSGTitleSelectionScreen.this,
                            ClassSelectionActivity.class);
                    GSGTitleSelectionScreen.this.startActivity(intentClass);
                    GSGTitleSelectionScreen.this.finish();
                }
            } catch (NumberFormatException nfe) {
            }
        }
    };


    /**
     * Adds one crumb view per stack entry, in the stack's iteration order. The last child is then
     * hidden so the current level cannot be clicked. The catch handles a layout without the
     * breadcrumb container.
     */
    private void addBreadCrumb() {
        View v = null;
        try {
            breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);
            objBreadCrumbsView = new BreadcrumbsView();
            for (BreadCrumbDetails mBreadCrumbDetails : GlobalAppClass.getInstance().mCustomStack) {
                v = objBreadCrumbsView.addBreadCrumb(this, mBreadCrumbDetails.getRack_type_id(),
                        mBreadCrumbDetails.getSelected_name(), breadcrumb, true);
                v.setOnClickListener(breadCrumbclick);
            }
            v = breadcrumb.getChildAt(breadcrumb.getChildCount() - 1);
            if (v != null) {
                v.setVisibility(View.INVISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only records the tapped position. Any highlighting of the row is left to the list and its
     * adapter.
     */
    private AdapterView.OnItemClickListener onListViewItemClickListner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent,
                                final View view, int position, long id) {
            selected_level_postion = position;
        }
    };


    /**
     * Binds the titles adapter and the click listener, then shows the list and closes the loading
     * dialog.
     */
    private void prepareTitleListView() {
        GSGTitleListAdapter aAdpt = new GSGTitleListAdapter(this, arrObjGsgChapterTitlesBeans);
        lvSingleChoice = (ListView) findViewById(R.id.list_single_choice);
        Log.i(STR_TAG, "selected_level_postion arrObjGsgChapterTitlesBeans:: " + arrObjGsgChapterTitlesBeans.size());
        lvSingleChoice.setAdapter(aAdpt);
        lvSingleChoice.setOnItemClickListener(onListViewItemClickListner);
        lvSingleChoice.setVisibility(View.VISIBLE);
        dismissProgDialog();
    }


    /**
     * The progress dialog is shown before the task starts. The title passed in is the one at the
     * stored position.
     */
    private OnClickListener onClickListenerForAllButtons = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_gsg_continue) {
                if (selected_level_postion != -1) {
                    showProgressDialog();
                    getSelectedTitlesQuestions(arrObjGsgChapterTitlesBeans.get(selected_level_postion));
                } else {
                    showDialog_Alert_Message("Alert", "Please select title!");
                }
            }
        }
    };

    /**
     * Repeats the selection check. Its else branch closes the dialog the caller opened, because no
     * task will close it.
     */
    private void getSelectedTitlesQuestions(GSGChapterTitlesBean objGsgChapters) {
        if (selected_level_postion != -1) {
            new GetAllQuestionsForGSG(objGsgChapters).execute("");
        } else {
            dismissProgDialog();
            showDialog_Alert_Message("Alert", "Please select at least one title!");
        }
    }

    /**
     * The String parameter is not read; the caller passes "". doInBackground reads and writes
     * activity fields from the worker thread, and onPostExecute closes the dialog and decides
     * where to go next.
     */
    private class GetAllQuestionsForGSG extends AsyncTask<String, String, ArrayList<QuestionTypeQuestionsDetailsBean>> {
        private GSGChapterTitlesBean objGsgChapterTitlesBean;

        public GetAllQuestionsForGSG(GSGChapterTitlesBean objGsgChapterTitlesBeanParam) {
            this.objGsgChapterTitlesBean = objGsgChapterTitlesBeanParam;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<QuestionTypeQuestionsDetailsBean> doInBackground(String... args) {
            ArrayList<QuestionTypeQuestionsDetailsBean> arrObjQuestionTypeQuestionsDetailsBeans = null;

            // Looks up the product group at clicked_group_id and then its service at
            // clicked_postion.
            objProductGroupServiceBean = weakarrobjProductGroups.get().get(clicked_group_id).getmProductGroupServiceBean().get(clicked_postion);

            str_board_container_id = "";
            // Container ids are joined from the most recently added key to the oldest
            ArrayList<Integer> keys = new ArrayList<Integer>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
            // The iterator starts at the end of the key list, so hasPrevious walks from the newest
            // key back to the first.
            ListIterator<Integer> itr = keys.listIterator(GlobalAppClass.getInstance().lhm_board_container_id.size());
            while (itr.hasPrevious()) {
                Integer key = itr.previous();
                str_board_container_id = str_board_container_id + GlobalAppClass.getInstance().lhm_board_container_id.get(key) + ",";
            }
            // Removes the trailing comma left by the loop.
            str_board_container_id = str_board_container_id.substring(0, str_board_container_id.length() - 1);
            // Example: if the map's values were added in the order 10, 20, 30, the joined string
            // is "30,20,10". The first id is dropped, giving "20,10", and chapter ids c1 and c2
            // give "c1,c2,20,10". When there is only one id, the string is used as it is and the
            // GSG chapter ids are left out.
            if (str_board_container_id.indexOf(",") != -1) {
                // Replace the first id with the chapter ids of all GSG beans
                str_board_container_id = str_board_container_id.substring(str_board_container_id.indexOf(",") + 1);
                ArrayList<String> arrObjGsgBeanList = new ArrayList<String>();
                for (int i = 0; i < objGsgBean.size(); i++) {
                    arrObjGsgBeanList.add(objGsgBean.get(i).getmChapterId());
                }
                str_board_container_id = TextUtils.join(",", arrObjGsgBeanList) + "," + str_board_container_id;
            }

            // Fetches the questions for the container ids and the selected title's rack id, given
            // as text, together with the chosen product service.
            LoadGSGQuestions objLoadGSGQuestions = new LoadGSGQuestions();
            arrObjQuestionTypeQuestionsDetailsBeans = objLoadGSGQuestions.GetSelectionedLevelData(GSGTitleSelectionScreen.this, str_board_container_id,
                    String.valueOf(objGsgChapterTitlesBean.getRackId()), weakarrobjProductGroups.get().get(clicked_group_id)
                            .getmProductGroupServiceBean().get(clicked_postion));
            return arrObjQuestionTypeQuestionsDetailsBeans;
        }

        @Override
        protected void onPostExecute(ArrayList<QuestionTypeQuestionsDetailsBean> result) {
            super.onPostExecute(result);

            // GSGPlayScreen opens only when ten or more questions come back. A null result, an
            // empty result or one with one to nine questions all show the same alert. Each branch
            // closes the progress dialog.
            if (result != null) {
                if (result.size() > 0) {
                    dismissProgDialog();
                    Log.i(STR_TAG, "Total question Size: " + result.size());
                    if (result.size() >= 10) {
                        // Passes the questions and the header text on to the play screen. This
                        // activity is not finished, so going back returns here.
                        Intent intent = new Intent(GSGTitleSelectionScreen.this, GSGPlayScreen.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", result);
                        bundle.putString("service_name", txtheaderChapterText.getText().toString());
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    } else {
                        showDialog_Alert_Message("Alert", "There are less than 10 questions in the selected title. " +
                                "Please select another title.");
                    }
                } else {
                    dismissProgDialog();
                    showDialog_Alert_Message("Alert", "There are less than 10 questions in the selected title. " +
                            "Please select another title.");
                }
            } else {
                dismissProgDialog();
                showDialog_Alert_Message("Alert", "There are less than 10 questions in the selected title. " +
                        "Please select another title.");
            }
        }
    }

    /**
     * Uses the custom alert layout with the second button hidden. setCancelable(false) means only
     * OK closes the dialog, not the back key.
     */
    private void showDialog_Alert_Message(String title, String message) {
        final Dialog alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(title);

        TextView txt_title = (TextView) alertDialog.findViewById(R.id.txt_title);
        txt_title.setText(" " + message);

        Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);

        btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);

        btn_yes.setOnClickListener(new OnClickListener() {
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
     * Same layout as the alert dialog, but OK finishes every non-null activity in the global
     * activity stack and then this one. Exceptions thrown along the way are swallowed.
     */
    public void showDialog_SDCARD_Not_Found(String title, String message) {
        final Dialog alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(title);
        TextView txt_title = (TextView) alertDialog.findViewById(R.id.txt_title);
        txt_title.setText(" " + message);
        Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);
        btn_yes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    alertDialog.dismiss();
                    ArrayList<Activity> objActivityStack = GlobalAppClass.getInstance().getActivityStack();
                    try {
                        for (Activity pActivity : objActivityStack)
                            if (pActivity != null) {
                                try {
                                    pActivity.finish();
                                } catch (Exception e) {
                                }
                            }
                    } catch (NullPointerException e) {
                    }
                    GSGTitleSelectionScreen.this.finish();
                } catch (NullPointerException ex) {
                }
            }
        });
        alertDialog.show();
        alertDialog.setCancelable(false);
    }

    /**
     * Builds a new dialog on each call and replaces the field. Only the latest dialog can be
     * closed through dismissProgDialog. Touching outside it or pressing back does not close it.
     */
    private void showProgressDialog() {
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage(Constants.loading);
        pDialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is already hidden. This lets onCreate call it again
     * after prepareTitleListView has already closed the dialog.
     */
    private void dismissProgDialog() {
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Left empty. The full-screen button is disabled on this screen.
     */
    @Override
    public void onFullScreenClick() {
    }
}
