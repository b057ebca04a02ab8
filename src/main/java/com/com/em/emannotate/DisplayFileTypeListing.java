/*
 * Shows the content items handed over by the previous screen and, when one is tapped, finds its
 * file and opens it in a matching viewer. onCreate reads a list of PaperMasterBean from the intent
 * bundle, fills the header and breadcrumb trail from GlobalAppClass state, and binds the list
 * through CrsTitleListAdapter; if the storage root is missing it shows a blocking dialog instead.
 * A tap copies the service details onto the item, stores its content folder in
 * Constants.content_path and runs GetFilePath. That task looks up a ContentFileMediaBean by
 * service type in the background, then decrypts the file name and branches on the folder contents
 * and extension: an HTML player activity, a generated index.html that wraps a local HTTP URL, a
 * PDF viewer, or DisplayFileTypeService. Static fields in Constants and GlobalAppClass carry paths
 * and navigation stacks between this screen and others, so the order in which they are set before
 * a path is built matters.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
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
import com.android.em.process.MainActivity;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.com.em.adapters.CrsTitleListAdapter;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.LayoutWrapContentUpdater;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.apache.commons.lang3.time.DurationFormatUtils;

/**
 * Also a FullScreenListener, so a caller can toggle the header through onFullScreenClick; the
 * toggle uses mHandler and the two runnables at the end of the class.
 */
public class DisplayFileTypeListing extends Activity implements FullScreenListener {

    /**
     * Items read from the intent bundle. Element 0 supplies the service details used for the
     * header text, the help id and every tapped item. It is null until onCreate reads the bundle,
     * and dispose clears it again.
     */
    private ArrayList<PaperMasterBean> arrPaperMasterBean;

    /**
     * The list bound in prepareCrsTitleList; a tap makes it unclickable until GetFilePath's
     * onPostExecute makes it clickable again.
     */
    private ListView mListViewTitles;

    private LinearLayout breadcrumb;
    /**
     * Helper that creates the crumb TextViews added to breadcrumb in addBreadCrumb.
     */
    private BreadcrumbsView objBreadCrumbsView;

    /**
     * Service details taken from the first received item. listViewItemClickListener copies them
     * onto each tapped item, so GetFilePath reads the service type and content folder from this
     * one object.
     */
    private PaperServiceDetailBean objPaperServiceDetailBean;

    /**
     * Wraps the global product group list without keeping it reachable from this screen; it is
     * handed to MultiDirectionSlidingDrawer in flyMenuSlider and set to null in dispose.
     */
    private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;

    private SlidingDrawer slidingDrawer;
    private MultiDirectionSlidingDrawer sliding_contents;
    private TextView txtheaderChapterText;

    /**
     * Log tag used by the HTML builders.
     */
    private static String STR_TAG =
            "com.com.em.emannotate.DisplayFileTypeListing";

    /**
     * Holds only the latest progress dialog. showProgressDialog replaces the reference on each
     * call, so dismissProgDialog and mRunnableDismissDialog close only the most recent one.
     */
    private ProgressDialog pDialog;
    /**
     * Last storage-missing dialog, kept so that repeated checks from onCreate, onResume and list
     * taps don't stack copies while one is showing.
     */
    private Dialog sdCardDialog;
    /**
     * Header bar whose visibility mRunnable toggles for full screen.
     */
    private RelativeLayout relativeLayoutHeader;
    /**
     * Main content layout that mRunnable hides and re-wraps, and that mRunnableDismissDialog shows
     * again.
     */
    private LinearLayout main_layout_layout;
    /**
     * Created in onCreate only on the branch where storage exists; the full-screen runnables are
     * posted on it.
     */
    private Handler mHandler;
    private Button btn_help;
    /**
     * Re-entry guard for onFullScreenClick. It is set when a toggle starts and cleared by
     * mRunnableDismissDialog about 900 ms later.
     */
    private boolean isFullScreenClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Resets the full-screen guard, then registers this activity in both global stacks. The
        // storage dialog finishes the entries of the first stack, and the logo and breadcrumb
        // handlers clear the second.
        super.onCreate(savedInstanceState);
        this.isFullScreenClicked = false;
        GlobalAppClass.getInstance().addActivityToStack(this);
        GlobalAppClass.getInstance().addSubActivityToStack(this);
        // Shown before the layout is inflated; it is closed by prepareCrsTitleList or by the
        // storage-missing branch below.
        showProgressDialog();

        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.displaycrstypelisting);
        // Turns off the global zoom flag for this screen.
        GlobalAppClass.setzoomenabled = false;

        Log.e("EM", "::::::::DisplayFileTypeListing::::::::");
        // Constants.sdCard_Path must exist as a file or directory; otherwise nothing below is set
        // up, and the dialog's button closes the stacked activities.
        if (!(new File(Constants.sdCard_Path).exists())) {
            dismissProgDialog();
            showDialog_SDCARD_Not_Found("StudyHub",
                    " SD Card not found ");
        } else {

            relativeLayoutHeader = (RelativeLayout) findViewById(R.id.headerlayout);
            main_layout_layout = (LinearLayout) findViewById(R.id.main_layout);

            txtheaderChapterText = (TextView) findViewById(R.id.headerText);

            // Receiving ArrayList from previous activity
            Bundle objBundle = getIntent().getBundleExtra("bundle");
            // Without a bundle the screen finishes at once. A bundle without "data" leaves the
            // list, header and breadcrumbs unset.
            if (objBundle != null) {
                if (objBundle
                        .containsKey("data")) {
                    // Unchecked cast: the sender must have stored an ArrayList of PaperMasterBean
                    // under "data", and the get(0) calls below need at least one element.
                    arrPaperMasterBean = (ArrayList<PaperMasterBean>) objBundle
                            .getSerializable("data");
                    // Wraps the global product groups so that flyMenuSlider can pass them on.
                    weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(
                            GlobalAppClass.getInstance().arrobjProductGroups);
                    objPaperServiceDetailBean = arrPaperMasterBean.get(0)
                            .getObjPaperServiceDetailBean();
                    // Stores the board service id as a string in a global field; the help button
                    // reads it when clicked.
                    GlobalAppClass.onhelpbuttonclickservice = String
                            .valueOf(arrPaperMasterBean.get(0)
                                    .getObjPaperServiceDetailBean()
                                    .getmBoard_Service_Id());
                    // The header shows the service name of the first item.
                    txtheaderChapterText
                            .setText(arrPaperMasterBean.get(0)
                                    .getObjPaperServiceDetailBean()
                                    .getmService_Name());
                    // Breadcrumbs are built before the list; prepareCrsTitleList then closes the
                    // progress dialog opened at the start of onCreate.
                    addBreadCrumb();
                    prepareCrsTitleList();
                }
            } else {
                DisplayFileTypeListing.this.finish();
            }

            // Needed by onFullScreenClick, which posts the full-screen runnables on this handler.
            this.mHandler = new Handler();

            Button objFullScreen = (Button) findViewById(R.id.fullScreenImage);
            // The full-screen button is shown disabled on this screen; the try block lets a layout
            // without the button pass.
            try {
                objFullScreen.setEnabled(false);
                objFullScreen.setBackgroundResource(R.drawable.full_screen_disable);
            } catch (Exception e) {
            }

            btn_help = (Button) findViewById(R.id.helpbtnn);
            // Opens the help dialog for the service id stored above, although the button is hidden
            // just after.
            btn_help.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    new Util().helpAlertBox(DisplayFileTypeListing.this,
                            GlobalAppClass.onhelpbuttonclickservice);
                }
            });
            btn_help.setVisibility(View.GONE);

            ImageView move_to_home_screen = (ImageView) findViewById(R.id.mivinex_logo);
            // The logo resets navigation to the start. It clears the global crumb maps, the crumb
            // stack, the board container map and the sub-activity stack, opens subject selection
            // at index 0 on a single-class install or class selection otherwise, and finishes this
            // screen.
            move_to_home_screen.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Global flags read by other screens: this move comes from the logo, and the
                    // subject index is reset to 0.
                    Constants.isfromlogolinking = true;
                    DashboardActivity.subjectIndex = 0;
                    if (GlobalAppClass.getInstance().isSingleClass) {

                        Intent i = new Intent(DisplayFileTypeListing.this,
                                SubjectSelectionView.class);
                        // NEW_TASK with SINGLE_TOP reuses a SubjectSelectionView instance that is
                        // already on top instead of creating another.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Bundle objBundle = new Bundle();
                        objBundle.putInt("subjectIndex", 0);
                        i.putExtra("bundle", objBundle);
                        GlobalAppClass.hmCustomStack.clear();
                        GlobalAppClass.getInstance().mCustomStack.clear();
                        GlobalAppClass.getInstance().lhm_board_container_id.clear();
                        GlobalAppClass.getInstance().getSubActivityStack().clear();
                        startActivity(i);
                        DisplayFileTypeListing.this.finish();
                    } else {
                        GlobalAppClass.hmCustomStack.clear();
                        GlobalAppClass.getInstance().mCustomStack.clear();
                        GlobalAppClass.getInstance().lhm_board_container_id.clear();
                        GlobalAppClass.getInstance().getSubActivityStack().clear();
                        Intent objIntent = new Intent(DisplayFileTypeListing.this,
                                ClassSelectionActivity.class);
                        startActivity(objIntent);
                        DisplayFileTypeListing.this.finish();
                    }

                }
            });
            Button zoomImage = (Button) findViewById(R.id.zoominoutbtn);
            // The zoom button is likewise shown disabled; the catch covers a layout that lacks it.
            try {
                zoomImage.setEnabled(false);
                zoomImage.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);

            } catch (Exception e) {
            }
        }

    }

    // Alert-Box:Messages of SDCard Not Found
    public void showDialog_SDCARD_Not_Found(String title, String message) {
        // Returns early while an earlier storage dialog is still showing, so onCreate, onResume
        // and taps can call this method repeatedly.
        if (sdCardDialog != null && sdCardDialog.isShowing()) {
            return;
        }
        // The reference is kept in sdCardDialog so the guard above can see it.
        final Dialog alertDialog = new Dialog(DisplayFileTypeListing.this);
        sdCardDialog = alertDialog;
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(title);

        TextView txt_msg = (TextView) alertDialog.findViewById(R.id.txt_title);
        txt_msg.setText(" " + message);

        Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
        // Only one button is shown, and setCancelable(false) after show() blocks the back key, so
        // that button is the only way to close the dialog.
        btn_no.setVisibility(View.GONE);
        btn_yes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    alertDialog.dismiss();

                    // Finishes each non-null activity in the global activity stack, each in its
                    // own try, and then this one. One failing finish does not stop the rest.
                    ArrayList<Activity> array = GlobalAppClass.getInstance()
                            .getActivityStack();

                    try {
                        for (Activity mActivity : array) {
                            if (mActivity != null) {
                                try {
                                    mActivity.finish();
                                } catch (Exception e) {
                                }
                            }
                        }

                    } catch (NullPointerException ne) {
                    }

                    DisplayFileTypeListing.this.finish();

                } catch (NullPointerException n) {
                }
            }
        });
        alertDialog.show();
        alertDialog.setCancelable(false);
    }

    /**
     * Rebuilds the trail from GlobalAppClass.mCustomStack in iteration order, one TextView per
     * crumb with breadCrumbclick attached. breadCrumbclick reads each view's tag as a rack type
     * id.
     */
    private void addBreadCrumb() {
        try {
            breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);
            objBreadCrumbsView = new BreadcrumbsView();

            Iterator<BreadCrumbDetails> listval = GlobalAppClass.getInstance().mCustomStack
                    .iterator();

            while (listval.hasNext()) {
                BreadCrumbDetails crumb = listval.next();

                TextView txtBreadcrum = objBreadCrumbsView.addBreadCrumb(
                        DisplayFileTypeListing.this,
                        crumb.getRack_type_id(),
                        crumb.getSelected_name(),
                        breadcrumb, true);

                txtBreadcrum.setOnClickListener(breadCrumbclick);
            }

            // The last child, the current location, is made INVISIBLE, which keeps its space in
            // the row. With no crumbs the index is -1, and getChildAt returns null, which the
            // check handles.
            View objBreadCrumb = breadcrumb.getChildAt(breadcrumb
                    .getChildCount() - 1);
            if (objBreadCrumb != null) {
                objBreadCrumb.setVisibility(View.INVISIBLE);
            }

        } catch (NullPointerException e) {
            // A missing breadcrumb container or a null crumb is logged, and the screen continues
            // without a trail.
            e.printStackTrace();
        }
    }

    /**
     * Navigates by the tapped crumb's rack id. A non-zero id other than the top crumb's unwinds
     * the stack and reopens subject selection. Id 0 resets to class selection unless the install
     * is single-class. Tapping the top crumb does nothing.
     */
    private View.OnClickListener breadCrumbclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                // A tag that does not parse as an int is ignored by the NumberFormatException
                // catch at the end.
                int breadcumbRackId = Integer.parseInt(v.getTag().toString());

                if (breadcumbRackId != 0) {
                    // Popping and pushing back reads the top crumb without changing the stack.
                    BreadCrumbDetails latestBreadcrumb = GlobalAppClass.getInstance().mCustomStack
                            .pop();
                    GlobalAppClass.getInstance().mCustomStack
                            .push(latestBreadcrumb);
                    BreadCrumbDetails searchedBreadcrumb = null;
                    // searchedBreadcrumb cannot be null when it is pushed in the loop, because the
                    // top crumb is known not to match, so at least one crumb is popped before any
                    // match.
                    if (latestBreadcrumb.getRack_type_id() != breadcumbRackId) {
                        // Unwind the stack down to the clicked crumb, keeping the one above it
                        while (!GlobalAppClass.getInstance().mCustomStack
                                .empty()) {
                            BreadCrumbDetails breadcrumbs = GlobalAppClass
                                    .getInstance().mCustomStack.pop();
                            // Example, stack bottom to top [A(1), B(2), C(3)], tap id 1: C is
                            // popped and held, B is popped and held, A matches, then A and B are
                            // pushed back, leaving [A, B]. If no crumb matches, the stack ends
                            // empty.
                            if (breadcrumbs.getRack_type_id() == breadcumbRackId) {
                                GlobalAppClass.getInstance().mCustomStack
                                        .push(breadcrumbs);
                                GlobalAppClass.getInstance().mCustomStack
                                        .push(searchedBreadcrumb);
                                break;
                            } else {
                                searchedBreadcrumb = breadcrumbs;
                            }
                        }
                        Intent objIntent = new Intent(
                                DisplayFileTypeListing.this,
                                SubjectSelectionView.class);
                        // CLEAR_TOP is replaced by setFlags and then NEW_TASK and CLEAR_TASK are
                        // added; together they clear the existing task before SubjectSelectionView
                        // starts.
                        objIntent
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        objIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        objIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        Bundle objBundle = new Bundle();
                        // Reopens subject selection at the subject chosen last, as held in
                        // GlobalAppClass.
                        objBundle.putInt(
                                "subjectIndex",
                                GlobalAppClass.getInstance().prev_clicked_subject);
                        objIntent.putExtra(
                                "bundle",
                                objBundle);
                        startActivity(objIntent);
                        DisplayFileTypeListing.this.finish();
                    }
                } else if (breadcumbRackId == 0
                        && !GlobalAppClass.getInstance().isSingleClass) {
                    // Same reset as the logo handler on a multi-class install, except that
                    // lhm_board_container_id is not cleared here.
                    GlobalAppClass.hmCustomStack.clear();
                    GlobalAppClass.getInstance().mCustomStack.clear();
                    GlobalAppClass.getInstance().getSubActivityStack().clear();
                    Intent objIntent = new Intent(DisplayFileTypeListing.this,
                            ClassSelectionActivity.class);
                    startActivity(objIntent);
                    DisplayFileTypeListing.this.finish();
                }
            } catch (NumberFormatException e) {
            }

        }
    };

    /**
     * Builds the menu drawer from the weak product group list and the board service id, and loads
     * its menu. objPaperServiceDetailBean must already be set, so this works only after onCreate
     * has read the bundle.
     */
    private void flyMenuSlider() {
        sliding_contents = new MultiDirectionSlidingDrawer(
                DisplayFileTypeListing.this, this, weakarrobjProductGroups,
                objPaperServiceDetailBean.getmBoard_Service_Id());
        sliding_contents.menuListLoad();
        slidingDrawer = (SlidingDrawer) findViewById(R.id.drawer);
        // The drawer starts hidden. Its open and close listeners only swap the handle image
        // between the open and close artwork.
        slidingDrawer.setVisibility(View.GONE);
        final ImageView img_handler = (ImageView) findViewById(R.id.handle);

        slidingDrawer
                .setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
                    @Override
                    public void onDrawerClosed() {
                        img_handler.setImageResource(R.drawable.open_pull_part);
                    }
                });

        slidingDrawer
                .setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
                    @Override
                    public void onDrawerOpened() {
                        img_handler
                                .setImageResource(R.drawable.close_pull_part);
                    }
                });
    }

    /**
     * Binds the received items to the adapter and attaches the tap listener. It closes the
     * progress dialog from onCreate, so it must run last in that branch.
     */
    private void prepareCrsTitleList() {

        mListViewTitles = (ListView) findViewById(R.id.listtitles);

        CrsTitleListAdapter mAdapter = new CrsTitleListAdapter(
                DisplayFileTypeListing.this, arrPaperMasterBean);
        mListViewTitles.setAdapter(mAdapter);

        mListViewTitles.setOnItemClickListener(listViewItemClickListener);
        dismissProgDialog();
    }

    /**
     * Each tap checks storage again. Otherwise it blocks further clicks and shows progress until
     * GetFilePath's onPostExecute runs; each path there makes the list clickable again.
     */
    private AdapterView.OnItemClickListener listViewItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            if (!(new File(Constants.sdCard_Path).exists())) {
                showDialog_SDCARD_Not_Found("StudyHub",
                        " SD Card not found ");
            } else {
                mListViewTitles.setClickable(false);
                showProgressDialog();
                PaperMasterBean objPaperMasterBean = (PaperMasterBean) mListViewTitles
                        .getAdapter().getItem(position);
                // The service details are attached before Constants.content_path is read from
                // them; getHtmlFilePath and GetFilePath depend on that folder name.
                objPaperMasterBean
                        .setObjPaperServiceDetailBean(objPaperServiceDetailBean);
                Constants.content_path = objPaperMasterBean
                        .getObjPaperServiceDetailBean().getmContent_Folder_Name();
                startFileTypeScreen(objPaperMasterBean);
            }
        }
    };

    /**
     * Starts MainActivity only when the name contains ".htm", so ".html" matches too. It passes
     * the full local path, the breadcrumb text and the global storage, project, streaming and
     * audio-player settings. Other names do nothing here.
     */
    private void isContainISpring(String fileName, String breadcrumbText) {
        if (fileName.contains(".htm")) {
             Log.e("EM","Ispring content::::file Name : "+fileName);
            String htmlfilePath = getHtmlFilePath(fileName);
            Intent displayISpringIntent = new Intent(this, MainActivity.class);
            displayISpringIntent.putExtra("HTML_PATH", htmlfilePath);
            displayISpringIntent.putExtra("BREADCRUMB", breadcrumbText);
            displayISpringIntent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
            displayISpringIntent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
            displayISpringIntent.putExtra("IS_STREAMING", Constants.isVideoStreamingEnabled);
            displayISpringIntent.putExtra("ANDROID_AUDIO_PLAYER", Constants.IsAndroidAudioPlayerEnabled);
            startActivity(displayISpringIntent);
            dismissProgDialog();
        }
    }

    /**
     * Runs one GetFilePath per tap; the list is made unclickable beforehand, which limits
     * overlapping runs.
     */
    private void startFileTypeScreen(PaperMasterBean objPaperMasterBean) {
        new GetFilePath().execute(objPaperMasterBean);
    }

    /**
     * Resolves the tapped item's media record off the UI thread, then picks and starts a viewer on
     * the UI thread. The input is the single tapped bean, and the result is null when the service
     * type is not recognised.
     */
    private class GetFilePath extends
            AsyncTask<PaperMasterBean, String, ContentFileMediaBean> {

        /**
         * Set in doInBackground and read in onPostExecute. AsyncTask runs these in that order and
         * makes the value visible to the later step.
         */
        PaperMasterBean objPaperMasterBeans;
        private Util mUtil;

        @Override
        protected void onPreExecute() {
            // Util is created on the UI thread before the background work starts.
            mUtil = new Util();
            super.onPreExecute();
        }

        @Override
        protected ContentFileMediaBean doInBackground(PaperMasterBean... params) {
            objPaperMasterBeans = params[0];

            // The type string is compared case-insensitively with ServiceTypeEnum names. Any type
            // other than ONE, TWO or THREE leaves the result null, which onPostExecute reports as
            // an unsupported file type.
            String str_service_update_type = objPaperMasterBeans
                    .getObjPaperServiceDetailBean().getmService_Type();
            int int_content_id = objPaperMasterBeans.getContent_id();

            ContentFileMediaBean objContentFileMediaBean = null;

            if (str_service_update_type.equalsIgnoreCase(ServiceTypeEnum.ONE
                    .toString())) {
                // Type ONE uses getSelectedFilePath. TWO and THREE share getSelectedCrsPath, and
                // the type string is passed so the lookup can tell them apart.
                objContentFileMediaBean = mUtil.getSelectedFilePath(
                        DisplayFileTypeListing.this, int_content_id,
                        str_service_update_type);
            } else if (str_service_update_type
                    .equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                objContentFileMediaBean = mUtil.getSelectedCrsPath(
                        DisplayFileTypeListing.this, int_content_id,
                        str_service_update_type);
            } else if (str_service_update_type
                    .equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                objContentFileMediaBean = mUtil.getSelectedCrsPath(
                        DisplayFileTypeListing.this, int_content_id,
                        str_service_update_type);
            }

            return objContentFileMediaBean;
        }

        @Override
        protected void onPostExecute(ContentFileMediaBean result) {
            super.onPostExecute(result);

            // Clicks are allowed again before any branch, so each outcome leaves the list usable.
            mListViewTitles.setClickable(true);

            if (result != null) {

                // Set again from the item so that getHtmlFilePath and prepareServicePlayUrl below
                // build paths under this item's folder.
                Constants.content_path = objPaperMasterBeans
                        .getObjPaperServiceDetailBean().getmContent_Folder_Name();

                String str_file_name = result.getFile_path();
                // The stored file path is decrypted before it is used as a relative file name.
                str_file_name = EmCryptoService.decryptString(str_file_name);

                Log.e("EM", "::::::::DisplayFileTypeListing:::TempId:::::" + result.getTempId());
                str_file_name = str_file_name.replaceAll("[^\\p{Print}]", "");
                String m_path = getHtmlFilePath(str_file_name);
                File mp_file = new File(m_path);
                // A file that is missing in the content folder goes to the alert branches at the
                // end.
                if (mp_file.exists()) {
                    // Get directory Path
                    File fi = new File(m_path);
                    String dirPath = fi.getAbsoluteFile().getParent();
                    File file = new File(dirPath);
                    File fs = null;
                    boolean isLmsFound = false;
                    // Looks through the file's folder for any entry whose lowercased name contains
                    // "lms.js". One match makes the folder HTML player content, whatever the
                    // file's extension.
                    File[] arr = file.listFiles();
                    for (int i = 0; i < arr.length; i++) {
                        fs = arr[i];
                        if ((fs.getName().toLowerCase().contains("lms.js"))) {
                            isLmsFound = true;
                            break;
                        }
                    }
                    // isContainISpring opens the player only for ".htm" names; this dismiss also
                    // closes the progress dialog when nothing is opened.
                    if (isLmsFound) {
                        isContainISpring(str_file_name, objPaperMasterBeans
                                .getObjPaperServiceDetailBean()
                                .getmService_Name());
                        dismissProgDialog();
                    } else if (str_file_name.toLowerCase().contains(".mp4")
                            && ((Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) || (Build.MANUFACTURER
                                .toLowerCase().contains("samsung")))) {
                        try {
                            // Writes index.html at the external storage root. createNewFile
                            // returns false if the file already exists, and FileOutputStream then
                            // truncates it, so each run replaces the earlier page.
                            String externalPath = Environment
                                    .getExternalStorageDirectory()
                                    .getAbsolutePath()
                                    + "/index.html";
                            File file_1 = new File(externalPath);
                            file_1.createNewFile();
                            FileOutputStream fOut = new FileOutputStream(
                                    file_1);
                            OutputStreamWriter myOutWriter = new OutputStreamWriter(
                                    fOut);
                            try {
                                // The page embeds the localhost:8087 URL built from the file name
                                // and content folder, not the file path.
                                myOutWriter.append(mp4Template(prepareServicePlayUrl(
                                        str_file_name,
                                        Constants.content_path)));
                            } finally {
                                myOutWriter.close();
                                fOut.close();
                            }
                            // In both cases the progress dialog closes; only when Util.Osname()
                            // returns 1 is the unsupported dialog shown, and its OK also finishes
                            // this screen.
                            if ((1 != Util.Osname())) {
                                LogEm.e("EM",
                                        "Geeko View Commented DisplayCrsTitleTypeService");
                                dismissProgDialog();
                            } else {
                                dismissProgDialog();
                                showDialog_File_Not_Found("Alert",
                                        "Selected file type not supported!");
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            dismissProgDialog();
                        }

                    } else if (str_file_name.toLowerCase().contains(".pdf")) {

                        // A PDF is passed as an absolute file path, not as a URL, to the PDF
                        // helper.
                        StartSelectedServiceHelper.startPdfViewerApp(
                                DisplayFileTypeListing.this, m_path);
                        dismissProgDialog();
                    } else if (str_file_name.toLowerCase().contains(".swf")
                            && ((Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) || (Build.MANUFACTURER
                                .toLowerCase().contains("samsung")))) {

                        Log.e("EM", "--------FileName------:" + str_file_name);
                        try {
                            Log
                                    .e("EM",
                                            "------ELSEIF------->DisplayFileTypeListing---->SWF ");
                            String externalPath = Environment
                                    .getExternalStorageDirectory()
                                    .getAbsolutePath()
                                    + "/index.html";
                            File file_1 = new File(externalPath);
                            file_1.createNewFile();
                            FileOutputStream fOut = new FileOutputStream(
                                    file_1);
                            OutputStreamWriter myOutWriter = new OutputStreamWriter(
                                    fOut);
                            myOutWriter.append(htmlGeckoViewNonSwf(
                                    prepareServicePlayUrl(str_file_name,
                                            Constants.content_path))
                                    .toString());
                            myOutWriter.close();
                            fOut.close();

                            // Same Osname split as in the MP4 branch.
                            if ((1 != Util.Osname())) {
                                LogEm.e("EM",
                                        "Geeko View Commented DisplayCrsTitleTypeService");
                                dismissProgDialog();
                            } else {
                                dismissProgDialog();
                                showDialog_File_Not_Found("Alert",
                                        "Selected file type not supported!");
                            }

                        } catch (IOException e) {
                            // A write failure here only closes the progress dialog and shows no
                            // message.
                            dismissProgDialog();
                        }

                    } else {
                        Log
                                .e("EM",
                                        "------ELSE------->DisplayFileTypeListing---->SWF ");
                        // Any other file type, or an MP4 or SWF on a device that fails the
                        // condition, goes to DisplayFileTypeService with the whole bean, including
                        // the attached service details.
                        Intent mIntent = new Intent(
                                DisplayFileTypeListing.this,
                                DisplayFileTypeService.class);
                        Bundle objBundle = new Bundle();
                        objBundle.putSerializable(
                                "data",
                                objPaperMasterBeans);

                        mIntent.putExtra("bundle",
                                objBundle);
                        startActivity(mIntent);
                        dismissProgDialog();
                    }
                } else {
                    // A missing file gives the generic not-found alert, which leaves this screen
                    // open. The second dialog appears only if the item's content folder name was
                    // null.
                    dismissProgDialog();
                    if (Constants.content_path != null) {
                        showAlertMessage(Constants.alert, Constants.file_not_found);
                    } else {
                        showDialog_File_Not_FoundTwo("Alert",
                                "Content path found found!");
                    }
                }
            } else {
                try {
                    // A null result means an unrecognised service type or a failed lookup; the
                    // dialog's OK finishes this screen.
                    dismissProgDialog();
                } catch (NullPointerException n) {
                }
                showDialog_File_Not_Found("Alert", "Selected file type not supported!");
            }
        }
    }

    /**
     * Joins storage root, project name, content folder and file name, and adds no separator after
     * sdCard_Path. For example, "/mnt/sd/" + "P" + "/" + "C" + "/" + "a/b.htm" gives
     * "/mnt/sd/P/C/a/b.htm".
     */
    private String getHtmlFilePath(String str_file_name) {
        String file_path = Constants.sdCard_Path
                + Constants.projectName_fromxml
                + "/"
                + Constants.content_path
                + "/"
                + str_file_name;
        return file_path;
    }

    /**
     * Builds a page where a template movie from the project's template folder plays the content
     * file passed as a FlashVars path. The object is sized to a fraction of the screen, and a 38
     * px square layer sits at its lower right.
     */
    private StringBuilder htmlForTempBasedContentKitKat(String full_http_path,
                                                        String str_file_path) {
        Log.e("EM", "::::::::::::::::::XML ::TEMPLATE:::::::::::::::111111:::::::::::;"
                + full_http_path);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double emj_width = 0;
        double emj_height = 0;

        // The two listed device models get 60% of each screen dimension, all others 90%. For
        // example, a 1000 px wide screen gives "900.0px", since the double is appended as text.
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            emj_width = metrics.widthPixels * .6;
        } else {
            emj_width = metrics.widthPixels * .9;
        }

        String str_width = emj_width + "px";

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            emj_height = metrics.heightPixels * .6;
        } else {
            emj_height = metrics.heightPixels * .9;
        }
        String str_height = emj_height + "px";

        // Strip the local server prefix from the URL
        String str_equation = full_http_path.substring(full_http_path
                .indexOf("8087/") + 5);

        String str_file_name = null;
        str_file_name = Constants.sdCard_Path
                + Constants.projectName + "/" + str_equation;

        String str_temp_path = "";
        // The template file name is limited to printable ASCII, as in onPostExecute.
        str_file_path = str_file_path.replaceAll("[^\\p{Print}]", "");

        if (Constants.sdCard_Path.startsWith("/")) {
            str_temp_path = "file://" + Constants.sdCard_Path
                    + Constants.projectName
                    + "/template/" + str_file_path;
        } else {
            str_temp_path = "file:///" + Constants.sdCard_Path
                    + Constants.projectName
                    + "/template/" + str_file_path;
        }
        Log.e(STR_TAG, "str_file_path :" + str_file_name);
        Log.e(STR_TAG, "str_temp_path :" + str_temp_path);

        if (str_file_name.startsWith("/")) {
            str_file_name = "file://" + str_file_name;
        } else {
            str_file_name = "file:///" + str_file_name;
        }

        String string = "";
        // Puts the layer at the object's right edge: it is raised by its own 38 px height and
        // shifted right by emj_width - 38.
        String layerStyle = "<style type=\"text/css\">" + "#layer{"
                + "z-index:1;" + "height:38px;" + "width:38px;position:relative;"
                + "bottom:0px;" + "margin-top:-38px;margin-left:" + (emj_width - 38.0)
                + "px;opacity:" + 1 + ";" + "}" + "</style>";

        string = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
                + "http://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\">"
                + "<head><meta http-equiv=\"Content-Type\" "
                + "content=\"text/html; charset=windows-1252\">"
                + "<title>StudyHub Player Service</title>" + layerStyle;
        string += "<style>* {-webkit-user-select: none;}</style>";
        string += "<script>";
        // Adds the sizing and full-screen helper functions; the width is built into the script as
        // a fixed number.
        string += GeckoViewJavaScript(emj_width);
        string += "</script></head>";
        string += "<body>";
        // The object and the embed carry the same source, size and path, so both plugin paths
        // receive the same values.
        string += "<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" "
                + "codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" "
                + "width=\""
                + str_width
                + "\" height=\""
                + str_height
                + "\"><param name=\"movie\" value=\""
                + str_temp_path
                + "\">"
                + "<param name=\"quality\" value=\"high\"><param name='bgcolor' value='#ffffff'><param name='FlashVars' value='path="
                + str_file_name
                + "'>"
                + "<param name=\"wmode\" value=\"opaque\">"
                + "<embed id=\"embed_obj\" bgcolor='#284401' flashvars='path="
                + str_file_name
                + "' "
                + "src=\""
                + str_temp_path
                + "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\" type=\"application/x-shockwave-flash\" "
                + "width=\""
                + str_width
                + "\" height=\""
                + str_height
                + "\" >"
                + "</embed></object></div></body>"
                + "</html>";

        StringBuilder stringBuffer = new StringBuilder(string);
        return stringBuffer;
    }

    /**
     * Returns JavaScript that defines setWidthHeight, do_exit and FullScreen. Pages built here
     * call it on load and from the layer's click. emj_width is written into the script text, so
     * the layer's left margin does not follow later resizes.
     */
    private String GeckoViewJavaScript(double emj_width) {
        // setWidthHeight sizes #layer to 4% of #emj's width and 8% of its height. For a 1000x500
        // embed that gives 40 px by 40 px with a top margin of -39 px.
        String string = "function setWidthHeight(){" + "console.log(\"setWidthHeight\");"
                + "var emj = document.getElementById(\"emj\");"
                + "var layer = document.getElementById(\"layer\");"
                + "l_width = (" + 4 + "*emj.width )/100;"
                + "layer.style.width = l_width+'px';"
                + "l_height = (" + 8 + "*emj.height)/100;"
                + "layer.style.height = l_height+'px';"
                + "layer.style.marginTop = '-'+(l_height-1)+'px';"
                + "layer.style.marginLeft = (" +
                (emj_width - 38.0) +
                ")+'px';" + "}";

        // Each function writes the full_screen_swf cookie and then writes it again with a past
        // expiry, which removes it. Exit and toggle use the moz-prefixed fullscreen calls.
        string += "function do_exit(){" + "console.log(\"Exit full\");"
                +
                "document.cookie=\"full_screen_swf\"+\"=\"+'false';"
                +
                "document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";"
                + "document.mozCancelFullScreen();" + "}";

        string += "function FullScreen(){"
                + "console.log(\"Call from Android.\");"
                + "document.cookie=\"full_screen_swf\"+\"=\"+'true';"
                +
                "document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";"
                + "var emj = document.getElementById(\"emj\");"
                + "if((emj.mozFullScreenElement)) "
                + "{console.log(\"Full Screen\");"
                + "document.mozCancelFullScreen();"
                + "} else {"
                + "console.log(\"Exit Full Screen\");"
                + "emj.mozRequestFullScreen();" + "}" + "return false;" + "}";
        return string;
    }

    /**
     * Looks up the template path for a content id through a join of templates, services and
     * main_content. The data source is opened and closed around the single query, and the first
     * returned value is used, so the query must yield at least one row.
     */
    private String getTemplatePath(int content_location_id) {
        String m_sb = "";
        m_sb = "select t.template_path,t.code_description from templates t join services s on s.template_id = t.template_id join main_content mc on mc.service_id = s.service_id where mc.content_id =" + content_location_id;
        Log.e("EM", "SQL Query:2::::::" + m_sb);
        CommentsDataSource mCommentsDataSource = new CommentsDataSource(this,
                m_sb, "templates");

        mCommentsDataSource.open();
        String[] strArr = mCommentsDataSource.getTemplatePath(m_sb);
        mCommentsDataSource.close();
        return strArr[0];

    }

    /**
     * Builds a page that embeds the local URL directly as the movie source. onload calls
     * setWidthHeight to fit the clickable #layer, which runs FullScreen(), to the embed "emj".
     */
    private StringBuilder htmlGeckoViewNonSwf(String full_http_path) {

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double emj_width = 0;
        double emj_height = 0;

        // Three size tiers: two listed models use 60%, one model 40%, and others 90%. For example,
        // a 1000 px width on the 40% model gives "400.0px".
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
            emj_width = metrics.widthPixels * .6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            emj_width = metrics.widthPixels * .4;
        } else {
            emj_width = metrics.widthPixels * .9;
        }
        String str_width = emj_width + "px";

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
            emj_height = metrics.heightPixels * .6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            emj_height = metrics.heightPixels * .4;
        } else {
            emj_height = metrics.heightPixels * .9;
        }

        String str_height = emj_height + "px";
        Log.e(STR_TAG, "width :" + str_width);
        Log.e(STR_TAG, "height :" + str_height);

        String str_file_name = full_http_path;

        String string = "";
        // The layer square uses Constants.STR_FULL_SCREEN_SIZE where the other builder uses a
        // fixed 38 px; setWidthHeight resizes it once the page loads.
        String layerStyle = "<style type=\"text/css\">"
                + "#layer{"
                + "z-index:1;"
                + "height:" + Constants.STR_FULL_SCREEN_SIZE + "px;"
                + "width:" + Constants.STR_FULL_SCREEN_SIZE + "px;"
                + "position:relative;"
                + "bottom:0px;"
                + "margin-top:-" + Constants.STR_FULL_SCREEN_SIZE + "px;"
                + "margin-left:" + (emj_width - Constants.STR_FULL_SCREEN_SIZE) + "px;"
                + "opacity:" + 1 + ";" + "}" + "</style>";

        string = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
                + "http://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\">"
                + "<head>"
                + "<meta http-equiv=\"Content-Type\" "
                + "content=\"text/html; charset=windows-1252\">"
                +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />"
                + "<title>StudyHub Player Service</title>" + layerStyle;
        string += "<script>";
        string += GeckoViewJavaScript(emj_width);
        string += "</script></head>";
        string += "<body onload=\"javascript:setWidthHeight();\">";
        string += "<div align='center'>";
        string += "<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" "
                + "codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" "
                + "width=\""
                + str_width
                + "\" height=\""
                + str_height
                + "\"><param name=\"movie\" value=\""
                + str_file_name
                + "\">"
                + "<param name=\"quality\" value=\"high\">"
                + "<param name=\"wmode\" value=\"transparent\">" +
                "<embed id=\"emj\" " + "src=\""
                + str_file_name
                + "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"false\" "
                +
                "type=\"application/x-shockwave-flash\" "
                + "width=\""
                + str_width
                + "\" height=\""
                + str_height
                + "\" "
                +
                "allowscriptaccess=\"always\"><div id=\"layer\" onclick=\"javaScript:return FullScreen();\"></div>"
                +
                "</embed></object></div>"
                + "</body>"
                +
                "</html>";

        StringBuilder stringBuffer = new StringBuilder(string);

        return stringBuffer;
    }

    private String prepareServicePlayUrl(String str_equation, String content_path) {
        String str_url = "";
        Constants.content_path = content_path;

        URI uri = null;
        try {
            uri = new URI("http", null, "localhost", 8087, "/" + content_path
                    + "/" + str_equation, null, null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            // A path the URI constructor rejects yields an empty URL, which is then placed in the
            // page as is.
            return "";
        }

        str_url = uri.toASCIIString().trim();
        str_url = changeFileExtensionToLower(str_url);

        return str_url;
    }

    // Alert-Box : File Not Found - Messages
    private void showDialog_File_Not_FoundTwo(String title, String message) {
        // Each call creates a new dialog; OK only closes it, and this screen stays open.
        final Dialog alertDialog = new Dialog(DisplayFileTypeListing.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(title);

        TextView txt_msg = (TextView) alertDialog.findViewById(R.id.txt_title);
        txt_msg.setText(" " + message);

        Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);
        // Same alert layout as the other dialogs, with the second button hidden and the OK
        // selector applied.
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

    // Changing the file extension to lower case
    private String changeFileExtensionToLower(String fileName) {
        // Takes the text after the last '.' only when that dot is neither the first nor the last
        // character. Otherwise ext stays "", and the input is returned unchanged; for example
        // ".hidden" and "name." are not altered.
        String ext = "";
        int i = fileName.lastIndexOf('.');
        if (i > 0 && i < fileName.length() - 1) {
            ext = fileName.substring(i + 1);
        }
        String orginalExtension = ext;

        // Prefix plus lower-cased extension: "x/Video.MP4" becomes "x/Video.mp4". Only the text
        // after the last dot changes case.
        return fileName.substring(0, fileName.length() - ext.length())
                + orginalExtension.toLowerCase();
    }

    /**
     * Returns a page with a centred, autoplaying video element with controls, whose source is the
     * given local URL. The size follows the same three model tiers as htmlGeckoViewNonSwf.
     */
    private String mp4Template(String full_http_path) {

        String str_width = "100%";
        String str_height = "100%";

        String tag1 = "";
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double emj_width = 0;
        double emj_height = 0;

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
            emj_width = metrics.widthPixels * .6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            emj_width = metrics.widthPixels * .4;
        } else {
            emj_width = metrics.widthPixels * .9;
        }
        str_width = emj_width + "px";

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
            emj_height = metrics.heightPixels * .6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            // The 40% model also loses 100 px of height; for example, an 800 px tall screen gives
            // "220.0px".
            emj_height = ((metrics.heightPixels * .4) - 100);
        } else {
            emj_height = metrics.heightPixels * .9;
        }
        str_height = emj_height + "px";

        // preload='none' with autoplay leaves loading to the autoplay request rather than
        // preloading.
        String m_str = "<video id='myvideo' preload='none' "
                + "width=\""
                + str_width
                + "\" height=\""
                + str_height
                + "\" "
                + "controls=\"controls\" poster=\"transparent.png\" autoplay=\"autoplay\"  id=\"video\">"
                + "<source type=\"video/mp4\" " + "src=\""
                + full_http_path
                + "\">" + "</source> " + "</video>";

        tag1 = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
                + "http://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\">"
                + "<head><meta http-equiv=\"Content-Type\" "
                + "content=\"text/html; charset=windows-1252\">"
                + "<title>StudyHub Player Service</title>"
                + "</head><body > <div align='center'>" + m_str
                + "</div></body></html>";

        return tag1;
    }

    // Alert-Box : File Not Found - Messages
    public void showDialog_File_Not_Found(String title, String message) {
        // Unlike showDialog_File_Not_FoundTwo and showAlertMessage, OK here also finishes this
        // screen, so callers use it for dead ends such as an unsupported type.
        final Dialog alertDialog = new Dialog(DisplayFileTypeListing.this);

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(title);

        TextView txt_msg = (TextView) alertDialog.findViewById(R.id.txt_title);
        txt_msg.setText(" " + message);

        Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);
        btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);

        btn_yes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    alertDialog.dismiss();
                    DisplayFileTypeListing.this.finish();
                } catch (Exception e) {
                }
            }
        });

        alertDialog.show();
        alertDialog.setCancelable(false);
    }

    // Showing alert message
    public void showAlertMessage(String title, String message) {

        // Same single-OK dialog as showDialog_File_Not_FoundTwo; OK only dismisses, which lets the
        // user pick another item.
        final Dialog adialog = new Dialog(DisplayFileTypeListing.this);

        adialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adialog.setContentView(R.layout.alertboxdialog);
        adialog.setTitle(title);

        TextView txt_msg = (TextView) adialog.findViewById(R.id.txt_title);
        txt_msg.setText(" " + message);

        Button btn_yes = (Button) adialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) adialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);
        btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);

        btn_yes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    adialog.dismiss();
                } catch (Exception e) {
                }
            }
        });

        adialog.show();
        adialog.setCancelable(false);

    }

    @Override
    protected void onResume() {

        // Checks storage again each time the screen returns, for example after a viewer closes;
        // the guard in showDialog_SDCARD_Not_Found stops duplicate dialogs.
        if (!(new File(Constants.sdCard_Path).exists())) {
            dismissProgDialog();
            showDialog_SDCARD_Not_Found("StudyHub",
                    " SD Card not found ");
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Closes the progress dialog before the activity is destroyed, so its window does not
        // outlive the activity; then it drops references through dispose.
        dismissProgDialog();
        Log.e("Em", "Destroy");
        dispose();
        super.onDestroy();
    }

    private void showProgressDialog() {
        // A new non-cancelable instance on each call: neither back nor an outside touch closes it,
        // so every caller needs a matching dismiss.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage(Constants.loading);
        pDialog.show();
    }

    private void dismissProgDialog() {
        // Safe to call repeatedly or before any dialog exists, since it only acts on a showing
        // instance.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    private void dispose() {
        // Clears the full-screen guard and the list references before finish is called.
        this.isFullScreenClicked = false;
        if (arrPaperMasterBean != null) {
            arrPaperMasterBean = null;
        }
        if (weakarrobjProductGroups != null) {
            weakarrobjProductGroups = null;
        }
        finish();
    }

    @Override
    public void onFullScreenClick() {
        // Ignores calls while a toggle is running. It shows progress, toggles the header after 100
        // ms, and mRunnable then schedules mRunnableDismissDialog 800 ms later, about 900 ms in
        // all.
        if (!this.isFullScreenClicked) {
            this.isFullScreenClicked = true;
            showProgressDialog();
            this.mHandler.postDelayed(mRunnable, 100);
        }
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Both branches hide the main layout and re-wrap it; only the header's visibility
            // differs, being hidden when visible and shown otherwise.
            if (relativeLayoutHeader.getVisibility() == View.VISIBLE) {
                relativeLayoutHeader.setVisibility(View.GONE);
                main_layout_layout.setVisibility(View.INVISIBLE);
                LayoutWrapContentUpdater.wrapContentAgain(main_layout_layout);
                main_layout_layout.invalidate();

            } else {
                relativeLayoutHeader.setVisibility(View.VISIBLE);
                main_layout_layout.setVisibility(View.INVISIBLE);
                LayoutWrapContentUpdater.wrapContentAgain(main_layout_layout);
                main_layout_layout.invalidate();

            }
            // The main layout stays invisible for 800 ms so it can relayout before it is shown
            // again.
            mHandler.postDelayed(mRunnableDismissDialog, 800);
        }
    };
    private Runnable mRunnableDismissDialog = new Runnable() {
        @Override
        public void run() {

            // Shows the content again, closes progress and clears the guard, so the next
            // full-screen click is accepted.
            main_layout_layout.setVisibility(View.VISIBLE);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            isFullScreenClicked = false;
        }
    };

    /**
     * Baseline subtracted from System.currentTimeMillis() in getVistTimeDuration.
     */
    private long startTime = 0;

    /**
     * Formats the time since startTime as HH:mm:ss; for example, 125000 ms gives "00:02:05". Any
     * duration of one hour or more is capped to "00:59:58", and any exception yields "".
     */
    private String getVistTimeDuration() {
        long endTime = endTime();
        String visitTime = "";
        try {
            visitTime = DurationFormatUtils
                    .formatDuration(endTime - startTime, "HH:mm:ss");
            String[] temp = visitTime.split(":");
            int hourr = Integer.parseInt(temp[0]);
            if (hourr >= 1) {
                LogEm.e("Em", ":::::Tag 7:::::::Total time:::::00:59:00");
                visitTime = "00:59:58";
            } else {
                LogEm.e("Em", ":::::Tag 7:::::::Total time:::::" + visitTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
            visitTime = "";
        }
        return visitTime;
    }

    private long endTime() {
        return System.currentTimeMillis();
    }

    /**
     * Returns the current local time as "yyyy-MM-dd HH:mm:ss", or "" if formatting throws.
     */
    private String getCurrentDate() {
        String date = "";

        try {
            Calendar calendar = Calendar.getInstance();
            System.out.println("Current time => " + calendar.getTime());

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            String formattedDate = simpleDateFormat.format(calendar.getTime());
            date = formattedDate;
            System.out.println("formated date=====" + formattedDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Gets the total sittings for a board container and service from progress_report, highest
     * first. The ids are placed inside quotes in the query text. Util.Osname() returning 1 selects
     * LoliPopCommentDataSource, otherwise the other CommentsDataSource, and any exception returns
     * "0".
     */
    @SuppressWarnings("deprecation")
    private String getTotalSittingFromDb(String boardContainerId,
                                         String servieId) {
        String totalSittings = "";
        try {
            String qry = "select  total_sittings from progress_report where board_container_id ='"
                    + boardContainerId
                    + "' and board_service_id ='"
                    + servieId
                    + "' ORDER BY total_sittings DESC";
            System.out.println("query =====" + qry);
            if (1 == Util.Osname()) {
                LoliPopCommentDataSource mCommentsDataSource = new LoliPopCommentDataSource(
                        this);
                totalSittings = mCommentsDataSource
                        .getTotalSittingsReport(qry);
            } else {
                com.mellaren.sun.mivinex.db.CommentsDataSource mCommentsDataSource = new com.mellaren.sun.mivinex.db.CommentsDataSource(
                        this);
                totalSittings = mCommentsDataSource
                        .getTotalSittingsReport(qry);

            }
            System.out.println("total siitings from db====" + totalSittings);
        } catch (Exception e) {
            e.printStackTrace();
            totalSittings = "0";
        }
        return totalSittings;

    }
}
