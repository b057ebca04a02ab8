/*
 * Lists paper entries handed over in the launching intent and opens the detail screen for the one
 * the user taps. onCreate reads the list, builds a breadcrumb row from the shared custom stack and
 * fills the list view. A tap resolves the entry's title through a background database query, then
 * starts DisplayLOTypeService or shows an alert that closes this screen. Breadcrumb taps rewind
 * the shared stack and relaunch subject or class selection. On destroy one progress report row is
 * written, holding the time since onCreate finished and a sitting count one above the highest
 * stored value.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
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
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.adapters.CrsTitleListAdapter;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.lang3.time.DurationFormatUtils;
import org.json.JSONObject;

/**
 * Screen that shows the titles of one service, with breadcrumbs, a help button and a logo button
 * back home; shared navigation state lives in GlobalAppClass.
 */
public class DisplayLOTypeListing extends Activity implements FullScreenListener {

    private static String STR_TAG = DisplayLOTypeListing.class.getName();
    /**
     * Deserialized from the "data" extra; element 0 also supplies the service detail bean and the
     * header text, so the list must hold at least one entry.
     */
    private ArrayList<PaperMasterBean> arrPaperMasterBean;
    private ListView mListViewTitles;
    /**
     * Copied onto each tapped entry before it is passed on, so the next screen gets the service
     * details even if the row bean lacks them.
     */
    private PaperServiceDetailBean objPaperServiceDetailBean;
    private LinearLayout main_layout_layout;
    private RelativeLayout relativeLayoutHeader;
    private BreadcrumbsView objBreadCrumbsView;
    private LinearLayout breadcrumb;
    /**
     * Replaced by every showProgressDialog call, so dismissProgDialog only ever closes the most
     * recently created dialog.
     */
    private ProgressDialog pDialog;
    private boolean isFullScreenClicked = false;
    private Handler mHandler;
    private Button btn_help;
    private TextView txtheaderChapterText;
    private MultiDirectionSlidingDrawer sliding_contents;
    private SlidingDrawer slidingDrawer;
    /**
     * Handed to the multi-direction drawer in flyMenuSlider; it points at the global product group
     * list rather than a copy.
     */
    private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
    private PaperServiceDetailBean weakobjPaperServiceDetailBean;
    private PaperMasterBean weakobjPaperMasterBean;
    /**
     * Set as the last step of onCreate, on both the storage-missing and normal paths;
     * getVistTimeDuration subtracts it from the current time.
     */
    private long startTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        isFullScreenClicked = false;
        // The activity stack is what the storage-missing dialog walks to finish every open screen.
        GlobalAppClass.getInstance().addActivityToStack(this);
        GlobalAppClass.getInstance().addSubActivityToStack(this);
        // Shown before the layout is set; it is dismissed either on the storage-missing path or
        // once the list adapter is attached.
        showProgressDialog();
        // Window features must be requested before setContentView, otherwise Android throws at
        // runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.displaycrstypelisting);


        File localFile = new File(Constants.sdCard_Path);
        GlobalAppClass.setzoomenabled = false;
        // The storage root is checked first; without it no views are wired and only the alert is
        // shown.
        if (!localFile.exists()) {
            // Show the error dialog.
            dismissProgDialog();
            showDialog_SDCARD_Not_Found("Mivinex", " SD Card not found ");
        } else {
            relativeLayoutHeader = (RelativeLayout) findViewById(R.id.headerlayout);

            main_layout_layout = (LinearLayout) findViewById(R.id.main_layout);

            txtheaderChapterText = (TextView) findViewById(R.id.headerText);

            //Fetching data from the bundle for current selected chapter.
            Bundle objBundle = getIntent().getBundleExtra("bundle");
            // A missing bundle finishes the screen; a bundle without the "data" key leaves it open
            // with an empty list and the progress dialog still up until onDestroy dismisses it.
            if (objBundle != null) {

                if (objBundle.containsKey("data")) {

                    arrPaperMasterBean = (ArrayList<PaperMasterBean>) objBundle
                            .getSerializable("data");
                    weakobjPaperMasterBean = arrPaperMasterBean.get(0); // every opener sends the list
                    weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(GlobalAppClass.getInstance().arrobjProductGroups);


                    weakobjPaperServiceDetailBean = weakobjPaperMasterBean.getObjPaperServiceDetailBean();

                    objPaperServiceDetailBean = arrPaperMasterBean.get(0).getObjPaperServiceDetailBean();
                    // Stored globally because the help button's listener reads this board service
                    // id when it is tapped.
                    GlobalAppClass.onhelpbuttonclickservice = String.valueOf(arrPaperMasterBean.get(0).getObjPaperServiceDetailBean().getmBoard_Service_Id());

                    //Setting up text for header
                    txtheaderChapterText.setText(arrPaperMasterBean.get(0).getObjPaperServiceDetailBean().getmService_Name());

                    //Adding breadcrumb view
                    addBreadCrumb();

                    //Preparing CRS title list.
                    prepareCrsTitleList();
                }
            } else {
                // finish() does not return from onCreate, so the handler and buttons below are
                // still set up on this path.
                finish();
            }
            mHandler = new Handler();


            Button fullscreenbtn = (Button) findViewById(R.id.fullScreenImage);
            // Any exception while disabling the full screen button is swallowed so the screen
            // still opens.
            try {
                fullscreenbtn.setEnabled(false);
                fullscreenbtn.setBackgroundResource(R.drawable.full_screen_disable);
            } catch (Exception e) {
            }

            btn_help = (Button) findViewById(R.id.helpbtnn);
            btn_help.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Util mutil = new Util();
                    mutil.helpAlertBox(DisplayLOTypeListing.this, GlobalAppClass.onhelpbuttonclickservice);
                }
            });
            // The listener stays attached, but the button is hidden, so it cannot be tapped in
            // this screen.
            btn_help.setVisibility(View.GONE);
            ImageView logo_btn = (ImageView) findViewById(R.id.mivinex_logo);
            logo_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // This screen is finished first, then the home activity reference is told that
                    // the logo was tapped.
                    finish();
                    GlobalAppClass.HomeActRef.onTitleLogoClicked();
                }
            });

            //disableZoombutton
            Button zoominoutbtn = (Button) findViewById(R.id.zoominoutbtn);
            try {
                zoominoutbtn.setEnabled(false);
                zoominoutbtn.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);
            } catch (Exception e) {
            }
        }
        startTime = System.currentTimeMillis();
    }

    /**
     * Builds the slide-out menu from the weak product group list and the board service id, so
     * objPaperServiceDetailBean must already be set; it hides the standard drawer and swaps the
     * handle image on each open and close.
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
     * Add Bread Crumb
     */
    private void addBreadCrumb() {
        // A missing layout or an empty global stack raises NullPointerException here; it is
        // printed and the screen continues without breadcrumbs.
        try {

            breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);
            objBreadCrumbsView = new BreadcrumbsView();
            View view;

	            // One view per stack entry in iteration order, each labelled with the selected
	            // name and given the rack type id; all share breadCrumbclick.
	            for (BreadCrumbDetails objBreadCrumbDetails : GlobalAppClass.getInstance().mCustomStack) {

                    view = objBreadCrumbsView.addBreadCrumb(DisplayLOTypeListing.this, objBreadCrumbDetails.getRack_type_id(), objBreadCrumbDetails.getSelected_name(), breadcrumb, true);
                    view.setOnClickListener(breadCrumbclick);
                }


            // With no crumbs the index is -1 and getChildAt returns null, hence the check;
            // INVISIBLE hides the last crumb but keeps its space.
            View lastChild = breadcrumb.getChildAt(breadcrumb.getChildCount() - 1);
            if (lastChild != null) {
                lastChild.setVisibility(View.INVISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the tapped crumb's tag as an integer id: 0 goes back to class selection, any other id
     * rewinds the custom stack and reopens subject selection.
     */
    private View.OnClickListener breadCrumbclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                // A tag that is not a number throws NumberFormatException, which is caught below,
                // so the tap is ignored.
                int id = Integer.parseInt(v.getTag().toString());

                if (id != 0) {//As the breadcrumb clicked is not subject tab
                    // Pop followed by push only peeks at the top entry; the stack is left
                    // unchanged.
                    BreadCrumbDetails bcd = GlobalAppClass.getInstance().mCustomStack.pop();//fetch top CustomStack element
                    GlobalAppClass.getInstance().mCustomStack.push(bcd);//store the details again

                    //check if CustomStack top parent id is not same as clicked breadcrumb id.
                    if (bcd.getRack_type_id() != id) {
                        BreadCrumbDetails temp = null;
                        // Pops until the tapped id is found, then restores that entry and the one
                        // just above it. Example: bottom-to-top [2,3,4,5] with 3 tapped pops 5 and
                        // 4, finds 3, pushes 3 then 4, leaving [2,3,4]. If no entry matches, the
                        // loop empties the stack.
                        while (!GlobalAppClass.getInstance().mCustomStack.empty()) {

                            bcd = GlobalAppClass.getInstance().mCustomStack.pop();
                            //check if CustomStack top parent id is same as clicked breadcrumb id.
                            if (bcd.getRack_type_id() == id) {
                                // if CustomStack top parent id is same as clicked breadcrumb id  then
                                //push this details again and break out of this loop.
                                GlobalAppClass.getInstance().mCustomStack.push(bcd);
                                GlobalAppClass.getInstance().mCustomStack.push(temp);
                                break;
                            }
                            temp = bcd;
                        }

                        //Launch the subjectSelectionView
                        Intent intent = new Intent(DisplayLOTypeListing.this, SubjectSelectionView.class);
                        // CLEAR_TASK together with NEW_TASK starts subject selection in a fresh
                        // task, so every earlier activity in the task is dropped.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        Bundle bundle = new Bundle();
                        // The subject index is the last one recorded globally, so subject
                        // selection reopens on the same subject.
                        bundle.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        finish();
                    }
                }
                else if (id == 0) {
                    // In single-class mode the root crumb does nothing; otherwise every navigation
                    // stack is cleared before class selection starts.
                    if (!GlobalAppClass.getInstance().isSingleClass) {
                        GlobalAppClass.hmCustomStack.clear();
                        GlobalAppClass.getInstance().mCustomStack.clear();
                        GlobalAppClass.getInstance().getSubActivityStack().clear();
                        Intent classSelectionIntent = new Intent(DisplayLOTypeListing.this, ClassSelectionActivity.class);
                        startActivity(classSelectionIntent);
                        finish();
                    }
                }
            } catch (NumberFormatException e) {
            }
        }
    };

    /**
     * Preparing Crs title list.
     */
    private void prepareCrsTitleList() {
        // The adapter shows arrPaperMasterBean; the load dialog from onCreate is closed only after
        // the list is attached.
        mListViewTitles = (ListView) findViewById(R.id.listtitles);
        CrsTitleListAdapter objCrsTitleListAdapter = new CrsTitleListAdapter(this, arrPaperMasterBean);
        mListViewTitles.setAdapter(objCrsTitleListAdapter);
        mListViewTitles.setOnItemClickListener(listViewItemClickListener);
        dismissProgDialog();
    }

    private AdapterView.OnItemClickListener listViewItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Storage is checked again at tap time, because it can disappear after the list was
            // shown.
            File file = new File(Constants.sdCard_Path);
            if (!file.exists()) {

                showDialog_SDCARD_Not_Found("Mivinex", " SD Card not found ");
            } else {
                mListViewTitles.setClickable(false);
                showProgressDialog();
                // The bean is read from the adapter, so the position maps to the same list the
                // adapter was built from.
                PaperMasterBean objPaperMasterBean = (PaperMasterBean) mListViewTitles.getAdapter().getItem(position);
                objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
                startFileTypeScreen(objPaperMasterBean);
            }
        }
    };

    /**
     * Shows an alert and finishes the activity when it is confirmed.
     */
    public void showDialog_File_Not_Found(String alertTitle, String comment) {
        final Dialog alertDialog = new Dialog(DisplayLOTypeListing.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(alertTitle);
        TextView dlgtext = (TextView) alertDialog.findViewById(R.id.txt_title);
        dlgtext.setText(" " + comment);
        Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);

        btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);
        btn_yes.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    alertDialog.dismiss();
                    finish();
                } catch (Exception e) {
                }

            }
        });
        alertDialog.show();
        alertDialog.setCancelable(false);
    }


    /**
     * Same alert layout, but OK finishes every non-null activity in the global activity stack and
     * then this one; exceptions from single finishes are swallowed so the loop goes on.
     */
    public void showDialog_SDCARD_Not_Found(String alertTitle, String comment) {
        final Dialog alertDialog = new Dialog(DisplayLOTypeListing.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(alertTitle);
        TextView dlgtext = (TextView) alertDialog.findViewById(R.id.txt_title);
        dlgtext.setText(" " + comment);
        Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);
        btn_yes.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    alertDialog.dismiss();
                    ArrayList<Activity> activityList = GlobalAppClass.getInstance().getActivityStack();
                    try {
                        for (Activity activity : activityList) {
                            if (activity != null) {
                                try {
                                    activity.finish();
                                } catch (Exception e) {
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                    }
                    finish();

                } catch (NullPointerException e) {
                }

            }
        });
        alertDialog.show();
        alertDialog.setCancelable(false);
    }

    /**
     * A new task object is needed for each tap, since an AsyncTask can only be executed once.
     */
    private void startFileTypeScreen(PaperMasterBean objPaperMasterBean) {

        GetFilePath getPath = new GetFilePath();
        getPath.execute(objPaperMasterBean);
    }

    /**
     * Looks up the tapped entry's title off the main thread, then opens DisplayLOTypeService on
     * the main thread or shows the not-supported alert.
     */
    private class GetFilePath extends AsyncTask<PaperMasterBean, String, ArrayList<PaperMasterBean>> {

        private Util mUtil;
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask makes background writes
         * visible to onPostExecute.
         */
        PaperMasterBean objPaperMasterBeans;

        @Override
        protected void onPreExecute() {

            mUtil = new Util();
            super.onPreExecute();
        }

        @Override
        protected ArrayList<PaperMasterBean> doInBackground(PaperMasterBean... params) {

            objPaperMasterBeans = params[0];
            ArrayList<PaperMasterBean> titlesForDocument = new ArrayList<PaperMasterBean>();
            int mContentID = objPaperMasterBeans.getContent_id();
            // The query is built from the entry's content id and run through the em database's
            // comments source as "type_details".
            String titleQueryForDocument = SqlQueriesSingletonEnum.INSTANCE.getQueries().getDetailsForLOTitle(String.valueOf(mContentID));

            com.com.em.db.CommentsDataSource objCommentsDataSource = new com.com.em.db.CommentsDataSource(
                    DisplayLOTypeListing.this,
                    titleQueryForDocument, "type_details");
            // The source is opened before the query and closed right after, on the background
            // thread.
            objCommentsDataSource.open();
            titlesForDocument = objCommentsDataSource.getTitlesForFileOrCrs();
            objCommentsDataSource.close();
            return titlesForDocument;
        }

        @Override
        protected void onPostExecute(ArrayList<PaperMasterBean> result) {

            super.onPostExecute(result);
            Log.e("Em", "Calling Service" + result.toString());
            // An empty result means no title was found for this content id, which leads to the
            // alert that finishes this screen.
            if (result.size() > 0) {
                Intent crsTypeintent = new Intent(DisplayLOTypeListing.this,
                        DisplayLOTypeService.class);
                Bundle mdata = new Bundle();
                // Only the first row's paper name is used; it overwrites the tapped bean's name,
                // which also becomes the "title" extra.
                objPaperMasterBeans.setPaper_name(result.get(0).getPaper_name());
                mdata.putSerializable("data", objPaperMasterBeans);
                mdata.putString("title", objPaperMasterBeans.getPaper_name());
                crsTypeintent.putExtra("bundle", mdata);
                // The dialog is closed before the new screen starts; this screen stays in the back
                // stack.
                dismissProgDialog();
                startActivity(crsTypeintent);
            } else {
                try {
                    dismissProgDialog();
                } catch (NullPointerException e) {
                }
                showDialog_File_Not_Found("Alert", "Selected file type not supported!");
            }
        }
    }

    /**
     * Show progress dialog
     */
    private void showProgressDialog() {

        // Each call creates a new dialog that neither back nor an outside touch can cancel,
        // showing Constants.loading.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage(Constants.loading);
        pDialog.show();
    }

    /**
     * Dismiss progress Dialog
     */
    private void dismissProgDialog() {
        // The null check covers calls before any dialog exists; isShowing skips dialogs that are
        // already closed.
        if (pDialog != null) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }

    /**
     * Releases held references and finishes the activity.
     */
    private void dispose() {
        // Drops the list and the product group reference before finishing.
        isFullScreenClicked = false;

        arrPaperMasterBean = null;
        weakarrobjProductGroups = null;
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog here keeps Android from reporting a leaked window when the activity
        // is destroyed while it is showing.
        dismissProgDialog();
        LogEm.e("Em", ":::::::::::::DIsplayLOTypeListing Back:::::::::::");
        try {
            JSONObject jsonObj = new JSONObject(PrefUtils.getFromPrefs(getApplicationContext(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), ""));
            ArrayList<ProgressReportBean> list = new ArrayList<ProgressReportBean>();
            ProgressReportBean report = new ProgressReportBean();
            String nThLevelID = "";
            int i = 0;
            // Fetch the layer 5 id from the resource rack back stack navigator
             while (GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() > i) {
                ResourceRackIdentifier identifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
                if("5".equals(identifier.getRack_type_id())){
                    nThLevelID =identifier.getRack_id();
                    LogEm.e("EM","******************chapterId***************>"+nThLevelID);
                    break;
                }
                    i++;
            }
            System.out.println("nThLevelID=====" + nThLevelID);
            report.boardContainerID = nThLevelID;
            report.boardServiceId = "" + Constants.mServiceIdFromConstant;
            report.createdDate = getCurrentDate();
            report.modifiedDate = "0";
            // The stored highest value plus one. Example: a stored maximum of 3 gives
            // totalSittings "4". A value that is not an integer throws, the catch below runs and
            // no row is written.
            int totalsitting = Integer.parseInt(getTotalSittingFromDb(nThLevelID, "" + Constants.mServiceIdFromConstant));
            totalsitting++;
            report.totalSittings = "" + totalsitting;
            // Visit length from the end of onCreate to now, capped below one hour by
            // getVistTimeDuration.
            report.totalTime = getVistTimeDuration();
            report.userId = APIConstant.userId;
            report.uuId = Utility.getUUID();
            report.isRowSync = "0";
            list.add(report);

            // Util.Osname() picks the data source; the same choice is made in
            // getTotalSittingFromDb, so reads and writes use the same store.
            if (1 == Util.Osname()) {
                LogEm.e("Em", ":::::::::::::::Licence id::::::::::::::" + Constants.licenseId);
                LoliPopCommentDataSource dataSource = new LoliPopCommentDataSource(this);
                dataSource.syncProgressReportTable(list, false,Constants.licenseId);
            } else {
                CommentsDataSource dataSource = new CommentsDataSource(this);
                dataSource.syncProgressReportTable(list, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The report is written on the main thread before the framework teardown runs.
        super.onDestroy();
    }

    /**
     * Formats the visit length as HH:mm:ss and caps anything of one hour or more. Example: 754000
     * ms gives "00:12:34", while 3725000 ms gives "01:02:05", so hr is 1 and "00:59:58" is
     * returned.
     */
    private String getVistTimeDuration() {
        try {
            long mills = endTime() - startTime;
            // The HH field holds total hours and does not wrap at 24, so the hour check below sees
            // the full length.
            String totaltime = DurationFormatUtils.formatDuration(mills, "HH:mm:ss");
            String[] sp_time = totaltime.split(":");
            int hr = Integer.parseInt(sp_time[0]);
            if (1 <= hr) {
                LogEm.e("Em", ":::::Tag 6:::::::Total time:::::00:59:00");
                return "00:59:58";
            } else {
                LogEm.e("Em", ":::::Tag 6:::::::Total time:::::" + totaltime);
                return totaltime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string is returned only when formatting or parsing fails.
        return "";
    }

    private long endTime() {
        return System.currentTimeMillis();
    }

    /**
     * The current time in the device's default time zone, formatted as year-month-day and 24-hour
     * time.
     */
    private String getCurrentDate() {
        try {
            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = df.format(c.getTime());
            System.out.println("formated date=====" + formattedDate);
            return formattedDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the total_sittings text from the progress_report rows for this container and
     * service, ordered highest first, from the same store onDestroy writes to.
     */
    private String getTotalSittingFromDb(String nThLevelID, String service_id) {
        try {
            // Quotes are doubled so the values stay inside their SQL literals
            String sql_query = "select  total_sittings from progress_report where board_container_id ='"
                    + String.valueOf(nThLevelID).replace("'", "''") + "' and board_service_id ='"
                    + String.valueOf(service_id).replace("'", "''") + "' ORDER BY total_sittings DESC";

            System.out.println("query====" + sql_query);
            String mTotal_sittings = "";
            if (1 == Util.Osname()) {
                LoliPopCommentDataSource map = new LoliPopCommentDataSource(this);
                mTotal_sittings = map.getTotalSittingsReport(sql_query);
            } else {
                CommentsDataSource map = new CommentsDataSource(this);
                mTotal_sittings = map.getTotalSittingsReport(sql_query);
            }
            System.out.println("total siitings from db====" + mTotal_sittings);
            return mTotal_sittings;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On any failure "0" is returned, which onDestroy turns into a sitting count of 1.
        return "0";
    }

    /**
     * Left empty; the full screen button is disabled in onCreate.
     */
    @Override
    public void onFullScreenClick() {

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
}
