/*
 * Activity that lists the sub-services of one parent service and opens whichever one the user
 * taps. onCreate checks the storage root, reads the row list and the parent service bean from the
 * intent's "bundle" extra, then fills the header, the breadcrumb trail and the ListView. A row tap
 * runs GetSubServiceDetails, which chains three database queries to collect repository service
 * ids, container ids and content ids into the shared parent bean. On success it hands that bean to
 * StartSelectedServiceHelper; on failure it shows an alert. Breadcrumb taps rewind
 * GlobalAppClass's crumb stack and restart navigation further up.
 */
package com.com.em.emannotate;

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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.SubServiceTitleListAdapter;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public class SubServicesListing extends Activity implements FullScreenListener {
    
    /**
     * Passed to StartSelectedServiceHelper as this screen's tag.
     */
    private static String 					 STR_TAG = "com.com.em.emannotate.SubServicesListing";
    private LinearLayout 					 breadcrumb;
    private ListView 						 mListViewTitles;
    private BreadcrumbsView 				 objBreadCrumbsView;
    private Button 							 btn_help;
    private SqlQueriesSingletonEnum 		 sqlQueriesSingleton;
    private RelativeLayout 					 relativeLayoutHeader;
    private boolean 						 b_isFullScreenClicked = false;
    private LinearLayout 					 main_layout_layout;
    /**
     * Rows shown in the ListView, taken from the "data_one" bundle entry.
     */
    ArrayList<ProductServiceBean> 			 arrObjProductGroupServiceBean;
    /**
     * Weak reference to the global product group list; only flyMenuSlider reads it.
     */
    private WeakReference<ArrayList<ProductGroupsBean>> 	 weakarrobjProductGroups;
    /**
     * Parent service bean from "data_two". GetSubServiceDetails writes its query results into this
     * same object, not into the tapped row's bean.
     */
    private ProductServiceBean 				 objProductGroupServiceBean;	
    private Handler 						 mHandler;
    private ProgressDialog 					 pDialog;
    private TextView 						 txtheaderChapterText;
    private MultiDirectionSlidingDrawer	 	 sliding_contents;
    private SlidingDrawer 					 slidingDrawer;

    /**
     * Parent's service type captured once in onCreate. It is written back onto the bean before
     * each lookup, because a lookup may overwrite the type.
     */
    private String strListingServiceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b_isFullScreenClicked =false;
        // Registering on the global activity stack lets showDialog_SDCARD_Not_Found finish this
        // screen along with the others.
        GlobalAppClass.getInstance().addActivityToStack(this);
        GlobalAppClass.getInstance().addSubActivityToStack(this);		
        sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
        Log.e("EM", "::::::::::: SUBSERVICELISTING.JAVA:::::::::::::");
        // Shown before the layout is set. It is dismissed once the list is bound in
        // prepareCrsTitleList, or at once when the storage path is missing.
        showProgressDialog();
        setContentView(R.layout.displaycrstypelisting);
        File file = new File(Constants.sdCard_Path);
        GlobalAppClass.setzoomenabled = false;
        // With no storage root, none of the views below are wired; only the alert that closes
        // every stacked activity is shown.
        if (!file.exists()) {
            dismissProgDialog();
            showDialog_SDCARD_Not_Found("Learnwell", Constants.str_sdcard_mesg_path);
        } else {
            relativeLayoutHeader = (RelativeLayout) findViewById(R.id.headerlayout);
            main_layout_layout = (LinearLayout) findViewById(R.id.main_layout);
            txtheaderChapterText = (TextView) findViewById(R.id.headerText);
            // Callers must supply a Bundle under "bundle" holding "data_one" (row list) and
            // "data_two" (parent bean). A missing bundle finishes the screen.
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if(bundle != null) {
                if(bundle.containsKey("data_one")) {
                    arrObjProductGroupServiceBean = (ArrayList<ProductServiceBean>) bundle.getSerializable("data_one");
                    weakarrobjProductGroups = new WeakReference<>(GlobalAppClass.getInstance().arrobjProductGroups);
                    objProductGroupServiceBean = (ProductServiceBean) bundle.getSerializable("data_two");
                    strListingServiceType = objProductGroupServiceBean.getmService_Type();
                    // Kept globally as a string because the help button's click handler reads it
                    // from there.
                    GlobalAppClass.onhelpbuttonclickservice = objProductGroupServiceBean.getmBoard_Service_Id()+"";
                    txtheaderChapterText.setText(objProductGroupServiceBean.getmService_Name());
                    // Crumbs are drawn from the global stack before the list is bound, and binding
                    // closes the progress dialog.
                    addBreadCrumb();
                    prepareCrsTitleList();
                }
            } else {
                // finish() does not leave onCreate, so the button setup below still runs on a
                // finishing activity.
                finish();
            }
            mHandler = new Handler();
            Button zoom_fullScreen_btn = (Button) findViewById(R.id.fullScreenImage);
            // The full-screen button is shown disabled with its disabled drawable; any failure
            // doing so is ignored.
            try {
                zoom_fullScreen_btn.setEnabled(false);
                zoom_fullScreen_btn.setBackgroundResource(R.drawable.full_screen_disable);
            } catch (Exception ee) {}
            btn_help = (Button) findViewById(R.id.helpbtnn);
            btn_help.setOnClickListener(new OnClickListener(){
                @Override
                public void onClick(View arg0) {
                    Util objutil = new Util();
                    objutil.helpAlertBox(SubServicesListing.this, GlobalAppClass.onhelpbuttonclickservice);
                }
            });
            // The help button gets a listener but stays hidden.
            btn_help.setVisibility(View.GONE);
            ImageView logo_button = (ImageView) findViewById(R.id.mivinex_logo);
            logo_button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes this screen first, then lets the home activity react to the logo tap.
                    finish();
                    GlobalAppClass.HomeActRef.onTitleLogoClicked();
                }
            });
            // The zoom button is likewise disabled and given a fixed icon.
            Button fullScreenImage = (Button) findViewById(R.id.zoominoutbtn);
            try{
                fullScreenImage.setEnabled(false);
                fullScreenImage.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);
            }catch (Exception e) {}
        }
    }

    /**
     * Each crumb's tag holds its rack type id as text. A nonzero id rewinds to that crumb, while 0
     * is the root and goes back to class selection. Tags that don't parse as integers are silently
     * ignored.
     */
    private OnClickListener breadCrumbclick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                int rackId = Integer.parseInt(view.getTag().toString());
                if(rackId != 0 ) {
                    // Pop then push is a peek at the top crumb. Tapping the current (top) crumb
                    // does nothing.
                    BreadCrumbDetails top = GlobalAppClass.getInstance().mCustomStack.pop();
                    GlobalAppClass.getInstance().mCustomStack.push(top);
                    BreadCrumbDetails item=null;
                    if(top.getRack_type_id() != rackId) {
                        // Unwind the stack down to the clicked crumb, keeping the entry just above it
                        while(!GlobalAppClass.getInstance().mCustomStack.empty()) {
                            // Example with crumbs bottom to top 1,2,3,4 and a tap on 2: pop 4
                            // (item=4), pop 3 (item=3), pop 2 matches, push 2 and 3, leaving
                            // 1,2,3. Because the top id differs from the target, item is set
                            // before any match. An id not on the stack empties it.
                            BreadCrumbDetails popped = GlobalAppClass.getInstance().mCustomStack.pop();
                            if(popped.getRack_type_id() == rackId) {
                                GlobalAppClass.getInstance().mCustomStack.push(popped);
                                GlobalAppClass.getInstance().mCustomStack.push(item);
                                break;
                            }
                            item = popped;
                        }
                        Intent objIntent = new Intent(SubServicesListing.this, SubjectSelectionView.class);
                        // Clearing the task makes SubjectSelectionView the only activity, reopened
                        // on the subject index last picked.
                        objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        objIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        objIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        
                        Bundle objBundle = new Bundle();
                        objBundle.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
                        
                        objIntent.putExtra("bundle", objBundle);
                        startActivity(objIntent);
                        finish();
                    }
                } else if (rackId == 0 && !GlobalAppClass.getInstance().isSingleClass) {
                    GlobalAppClass.hmCustomStack.clear();
                    GlobalAppClass.getInstance().mCustomStack.clear();
                    GlobalAppClass.getInstance().getSubActivityStack().clear();
                    Intent objIntent = new Intent(SubServicesListing.this, ClassSelectionActivity.class);
                    startActivity(objIntent);
                    finish();
                }
            } 
            catch (NumberFormatException ne) {

            }
        }
    };

    /**
     * Adds one crumb view per stack entry, in the stack's iteration order, each sharing
     * breadCrumbclick. The layout's last child is then hidden. With no children getChildAt(-1)
     * returns null, so nothing is hidden.
     */
    private void addBreadCrumb() {
        try {
            breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);
            objBreadCrumbsView = new BreadcrumbsView();	
            Iterator<BreadCrumbDetails> iterator = GlobalAppClass.getInstance().mCustomStack.iterator();
            while(iterator.hasNext()) {
                BreadCrumbDetails breadCrumbDetails = iterator.next();
                objBreadCrumbsView.addBreadCrumb(SubServicesListing.this, breadCrumbDetails.getRack_type_id(), breadCrumbDetails.getSelected_name(), breadcrumb, true).setOnClickListener(breadCrumbclick);
            }
            View tempRef = breadcrumb.getChildAt(breadcrumb.getChildCount() - 1);
            if (tempRef != null) {
                tempRef.setVisibility(View.INVISIBLE);
            }
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    /**
     * Builds the drawer menu from the weak product group list and the parent's board service id.
     * It hides the SlidingDrawer and swaps the handle image when the drawer opens or closes.
     */
    private void flyMenuSlider() {
        sliding_contents = new MultiDirectionSlidingDrawer(this, this, weakarrobjProductGroups, objProductGroupServiceBean.getmBoard_Service_Id());		
        sliding_contents.menuListLoad();
        slidingDrawer = (SlidingDrawer)findViewById(R.id.drawer);
        slidingDrawer.setVisibility(View.GONE);
        ImageView img_handler = (ImageView) findViewById(R.id.handle);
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
     * Binds the row list to the adapter and click handler, then closes the progress dialog opened
     * in onCreate.
     */
    private void prepareCrsTitleList() {
        mListViewTitles = (ListView) findViewById(R.id.listtitles);
        SubServiceTitleListAdapter adapter = new SubServiceTitleListAdapter(this, arrObjProductGroupServiceBean);
        mListViewTitles.setAdapter(adapter);
        mListViewTitles.setOnItemClickListener(listViewItemClickListener);
        dismissProgDialog();
    }

    private OnItemClickListener listViewItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Log.e("EM", "SubServiceListing : AdapterView.OnItemClickListener ");
            File file = new File(Constants.sdCard_Path);
            if(file.exists()) {
                mListViewTitles.setClickable(false);
                showProgressDialog();
                ProductServiceBean productServiceBean;
                productServiceBean = (ProductServiceBean) mListViewTitles.getAdapter().getItem(position);

                new GetSubServiceDetails().execute(productServiceBean);
            } else {
                showDialog_SDCARD_Not_Found("Learnwell", Constants.str_sdcard_mesg_path);
            }
        }
    };

    /**
     * Background lookup turning a tapped row into a fully populated parent bean. The result is
     * null when no content rows exist.
     */
    private class GetSubServiceDetails extends AsyncTask <ProductServiceBean, String, ProductServiceBean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ProductServiceBean doInBackground(ProductServiceBean... productGroupsServiceBeanObj) {
            Log.e("EM", ":::::GetSubServiceDetails::::::::");
            // Query 1: repository service ids tagged to the tapped row's board service id. The row
            // contributes nothing else.
            String repositoryServiceQuery = sqlQueriesSingleton.getQueries().getRepositoryServiceId(productGroupsServiceBeanObj[0].getmBoard_Service_Id());
            CommentsDataSource objdatasource = new CommentsDataSource(SubServicesListing.this, repositoryServiceQuery, "repository_board_service_tagging");
            objdatasource.open();
            ArrayList<Integer> repositoryServiceIds = objdatasource.getRepositoryContainerId(1);
            objdatasource.close();
            // Stored on the parent bean, which is the object eventually returned.
            objProductGroupServiceBean.setRepository_service_id(repositoryServiceIds);
            ArrayList<Integer> boardContainerKeys = new ArrayList<Integer>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
            String containerIds = "";
            ListIterator<Integer> listIterator = boardContainerKeys.listIterator(GlobalAppClass.getInstance().lhm_board_container_id.size());
            while (listIterator.hasPrevious()) {
                int previousKey = listIterator.previous().intValue();
                String containerId = GlobalAppClass.getInstance().lhm_board_container_id.get(Integer.valueOf(previousKey));
                containerIds = containerIds + containerId + ",";
            }
            containerIds = containerIds.substring(0, containerIds.length() - 1);
            // Query 2: repository container ids for those board containers.
            String repositoryContainerQuery = sqlQueriesSingleton.getQueries().getRepositoryContainerId(containerIds);
            objdatasource = new CommentsDataSource(SubServicesListing.this, repositoryContainerQuery, "repository_board_tagging");
            objdatasource.open();
            ArrayList<Integer> repositoryContainerIdsList = objdatasource.getRepositoryContainerId(0);
            objdatasource.close();
            objProductGroupServiceBean.setRepository_container_id(repositoryContainerIdsList);
            // Query 3: content rows matching both id lists, each joined with commas.
            String contentIdsQuery = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", repositoryContainerIdsList), TextUtils.join(",", repositoryServiceIds));
            objdatasource = new CommentsDataSource(SubServicesListing.this, contentIdsQuery, "main_content");
            objdatasource.open();
            ArrayList<ContentIdsBean> contentIds = new ArrayList<ContentIdsBean>();
            contentIds.clear();
            contentIds = objdatasource.getContentIds();
            objdatasource.close();
            Log.i("datasource", "objProductGroupServiceBean.getmService_Type ::33333333333333333333333 " + objProductGroupServiceBean.getmService_Type());
            // Restore the listing's own type. When it is null, empty or "virtual-lab", the first
            // content row's type replaces it. Folder name and language always come from that first
            // row.
            if(contentIds.size() > 0) {
                objProductGroupServiceBean.setmService_Type(strListingServiceType);
                if(objProductGroupServiceBean.getmService_Type() == null || objProductGroupServiceBean.getmService_Type().equals("") || objProductGroupServiceBean.getmService_Type().equals("virtual-lab")) {
                    objProductGroupServiceBean.setmService_Type(contentIds.get(0).getmServiceType());
                }
                objProductGroupServiceBean.setmContent_Folder_Name(contentIds.get(0).getmContentFolderName());
                objProductGroupServiceBean.setmLangType(contentIds.get(0).getmLangType());
                objProductGroupServiceBean.setObjContentIds(contentIds);
            } else {
                return null;
            }
            return objProductGroupServiceBean;
        }

        @Override
        protected void onPostExecute(ProductServiceBean productGroupsServiceBeanObj) {
            super.onPostExecute(productGroupsServiceBeanObj);
            if(productGroupsServiceBeanObj != null) {
                // pDialog is handed on, so the helper rather than this task is left to close it.
                // Position and group id come from DashboardActivity's static fields.
                new StartSelectedServiceHelper(SubServicesListing.this, STR_TAG, pDialog, null, DashboardActivity.clicked_pos, DashboardActivity.clicked_grp_id).loadContentData(productGroupsServiceBeanObj);
            } else {
                // No content rows: close the spinner and report the service as unavailable.
                dismissProgDialog();
                showAlertMessage(Constants.alert, Constants.service_unavailable);
            }
        }	
    }

    /**
     * One-button alert. The "no" button is hidden, and OK only dismisses, so the user stays on
     * this screen.
     */
    private void showAlertMessage(String title, String message) {
        final Dialog alertDialog = new Dialog(SubServicesListing.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(title);
        TextView txt_title = (TextView)alertDialog.findViewById(R.id.txt_title);
        txt_title.setText(" "+message);
        Button btnOK = (Button)alertDialog.findViewById(R.id.btn_yes);
        Button btn_no= (Button)alertDialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);
        btnOK.setBackgroundResource(R.drawable.oka_btn_selector);
        btnOK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    alertDialog.dismiss();
                } catch (Exception e){}
            }
        });
        alertDialog.show();
        // Called after show, but it still makes back presses ignored, so OK is the only way out.
        alertDialog.setCancelable(false);
    }

    /**
     * Same alert layout, but OK finishes every activity on the global stack and then this one. A
     * null stack or a failing finish is swallowed.
     */
    public void showDialog_SDCARD_Not_Found(String title, String message) {
        final Dialog alertDialog = new Dialog(SubServicesListing.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(title);
        TextView txt_title = (TextView)alertDialog.findViewById(R.id.txt_title);
        txt_title.setText(" "+message);
        Button btnOK = (Button)alertDialog.findViewById(R.id.btn_yes);
        Button btn_no= (Button)alertDialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);
        btnOK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    alertDialog.dismiss();
                    ArrayList<Activity> lhm_activity = GlobalAppClass.getInstance().getActivityStack();
                    try{
                        for(Activity activity : lhm_activity) {
                            if(activity != null) {
                                try {
                                    activity.finish();
                                } catch (Exception e) {}
                            }
                        }
                    }catch(NullPointerException ee) {}
                    SubServicesListing.this.finish();
                } catch (NullPointerException ee){}
            }
        });
        alertDialog.show();
        alertDialog.setCancelable(false);
    }

    /**
     * Each call makes a new dialog and replaces pDialog, so dismissProgDialog only reaches the
     * most recent one.
     */
    private void showProgressDialog() {
        pDialog = new ProgressDialog(SubServicesListing.this);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage(Constants.loading);
        pDialog.show();
    }

    /**
     * Safe to call repeatedly or before any dialog exists.
     */
    private void dismissProgDialog() {
        if(pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * The full-screen listener contract is met with no action here.
     */
    @Override
    public void onFullScreenClick() {

    }
}
