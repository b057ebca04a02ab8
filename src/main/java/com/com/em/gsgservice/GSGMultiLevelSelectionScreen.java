/*
 * Shows the subjects from GlobalAppClass as a multiple-choice list and pre-checks the row that
 * matches the most recent board container id. On Continue it passes the checked rows to
 * GetTitleListsForSelectedLevel, and onTaskComplete opens GSGTitleSelectionScreen with the
 * returned titles. The screen shares state through GlobalAppClass, including the activity stacks,
 * the breadcrumb stack mCustomStack, lhm_board_container_id and several static flags. The
 * breadcrumb and logo handlers clear these before navigating back to class or subject selection.
 * Views are built only when the storage path exists and the launching bundle holds "data". The
 * progress dialog is dismissed at the end of onCreate, and a runnable posted for one second later
 * then shows the list.
 */
package com.com.em.gsgservice;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.MultiListAdapter;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.GSGBean;
import com.com.em.bean.GSGChapterTitlesBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.SubjectModel;
import com.com.em.emannotate.ClassSelectionActivity;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.listeners.FullScreenListener;
import com.com.em.listeners.GSGTaskStatusListener;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

public class  GSGMultiLevelSelectionScreen extends Activity implements FullScreenListener, GSGTaskStatusListener {
    private static String STR_TAG = "com.com.em.gsgservice.GSGMultiLevelSelectionScreen";
    private ListView   lvSingleChoice;
    private Button btnContinue;

    private ArrayList<GSGBean> gcgBean;
    private ArrayList<GSGBean> gcgSelectedLevels;
    /**
     * -1 means no row is pre-checked. The two clicked values come from intent extras, default to 0
     * and are forwarded unchanged to the title screen.
     */
    private int selected_level_postion= -1, clicked_postion = -1, clicked_group_id = -1;
    private WeakReference<PaperServiceDetailBean> weakObjPaperServiceDetailBean;
    private PaperServiceDetailBean objPaperServiceDetailBean;
    private LinearLayout breadcrumb;
    private BreadcrumbsView objBreadCrumbsView;
    private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
    private MultiDirectionSlidingDrawer sliding_contents;
    private SlidingDrawer slidingDrawer;
    private PaperMasterBean objPaperMasterBean;
    private MultiListAdapter multiListAdapter;


    private RelativeLayout relativeLayoutHeader;
    private LinearLayout main_layout_layout;
    private TextView txtheaderChapterText;
    /**
     * prev_selected_item holds the value of the last key in lhm_board_container_id, and stays ""
     * when that map is empty.
     */
    private String str_board_container_id = "", prev_selected_item = "";
    private boolean isFullScreenClicked = false;
    private ProgressDialog pDialog;
    ProductServiceBean objProductGroupServiceBean = null;
    private Button btn_help;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFullScreenClicked = false;
        // Registering in the activity stack lets the storage-missing dialog finish every
        // registered activity.
        GlobalAppClass.getInstance().addActivityToStack(this);
        GlobalAppClass.getInstance().addSubActivityToStack(this);
        showProgressDialog();

        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gsg_selection_screen);
        gcgBean = new ArrayList<>();
        weakarrobjProductGroups = new WeakReference<>(GlobalAppClass.getInstance().arrobjProductGroups);
        File file = new File(Constants.sdCard_Path);

        GlobalAppClass.setzoomenabled = false;

        final Intent intent = this.getIntent();

        // If the storage path is missing, nothing is built and only the storage dialog is shown.
        if(file.exists()){
            final Bundle bundle = intent.getBundleExtra("bundle");
            if(intent != null){
                // These default to 0 when the extras are absent.
                clicked_postion = intent.getIntExtra("postion", 0);
                clicked_group_id = intent.getIntExtra("clicked_group_id", 0);

                // Without a bundle holding "data", none of the views below are wired, and only the
                // progress dialog is dismissed.
                if(bundle != null && bundle.containsKey("data")){

                    objPaperMasterBean = (PaperMasterBean) bundle.getSerializable("data");
                    weakObjPaperServiceDetailBean = new WeakReference<>(objPaperMasterBean.getObjPaperServiceDetailBean());
                    objPaperServiceDetailBean  = objPaperMasterBean.getObjPaperServiceDetailBean();
                    weakarrobjProductGroups = new WeakReference<>(GlobalAppClass.getInstance().arrobjProductGroups);
                    relativeLayoutHeader = (RelativeLayout) this.findViewById(R.id.headerlayout);

                    main_layout_layout = (LinearLayout)findViewById(R.id.main_layout);
                    txtheaderChapterText = (TextView) this.findViewById(R.id.headerText);

                    // Stored in a static field that the help button reads when it is clicked.
                    GlobalAppClass.onhelpbuttonclickservice = String.valueOf(objPaperServiceDetailBean.getmBoard_Service_Id());
                    txtheaderChapterText.setText(objPaperServiceDetailBean.getmService_Name());

                    btnContinue = (Button) findViewById(R.id.btn_gsg_continue);
                    btnContinue.setOnClickListener(onClickListenerForAllButtons);

                    // Pre-select the most recently chosen board container
                    LinkedHashMap<Integer, String> temp_lhm_board_container_id = GlobalAppClass.getInstance().lhm_board_container_id;
                    List<Integer> keys= new ArrayList<Integer>(temp_lhm_board_container_id.keySet());
                    // The iterator starts past the end and steps back once to reach the map's last
                    // key in iteration order. For keys [3, 7, 9], it yields 9, and the value
                    // stored under 9 becomes prev_selected_item.
                    ListIterator<Integer> iter = keys.listIterator(temp_lhm_board_container_id.size());

                    if(iter.hasPrevious()){
                        Integer key= iter.previous();
                        prev_selected_item = GlobalAppClass.getInstance().lhm_board_container_id.get(key);
                    }

                    // Each SubjectModel becomes one row, with its rack id as the chapter id and
                    // its name as the chapter name, in list order.
                    for (SubjectModel subjectModelBeans : GlobalAppClass.getInstance().arrForMCQBoardClassSubjectBean) {
                        GSGBean gsgbean = new GSGBean();
                        gsgbean.setmChapterId(String.valueOf(subjectModelBeans.getmRack_id()));
                        gsgbean.setmChapterName(String.valueOf(subjectModelBeans.getmName()));
                        gcgBean.add(gsgbean);
                    }

                    // The ids are compared as strings. If several rows match, the last one wins,
                    // and if none match the value stays -1.
                    for (int i = 0; i <  gcgBean.size(); i++){
                        if(prev_selected_item.equals(gcgBean.get(i).getmChapterId())){
                            selected_level_postion = i;
                        }
                    }
                    multiListAdapter = new MultiListAdapter(this,gcgBean);
                    lvSingleChoice = (ListView) findViewById(R.id.list_single_choice);
                    // Several rows can be checked. Continue reads the selection from the adapter,
                    // not from the ListView.
                    lvSingleChoice.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                    lvSingleChoice.setItemsCanFocus(false);
                    lvSingleChoice.setAdapter(multiListAdapter);
                    if(selected_level_postion != -1){
                        lvSingleChoice.setItemChecked(selected_level_postion, true);
                        lvSingleChoice.smoothScrollToPosition(selected_level_postion);
                    }

                    mHandler = new Handler();
                    // Runs once, a second later, to make the list visible.
                    mHandler.postDelayed(mRunnableShowList, 1000);

                    addBreadCrumb();

                    // Replacing the field does not cancel the runnable already posted, because it
                    // sits in the main looper's queue.
                    mHandler = new Handler();
                    Button tempbtn = (Button) findViewById(R.id.fullScreenImage);
                    try {
                        // Failures here are swallowed, so a missing button does not abort setup.
                        tempbtn.setEnabled(false);
                        tempbtn.setBackgroundResource(R.drawable.full_screen_disable);
                    }catch (Exception e){

                    }
                    btn_help = findViewById(R.id.helpbtnn);
                    btn_help.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Util util = new Util();
                            util.helpAlertBox(GSGMultiLevelSelectionScreen.this,GlobalAppClass.onhelpbuttonclickservice);
                        }
                    });

                    ImageView logo_ib = findViewById(R.id.mivinex_logo);
                    logo_ib.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Both branches clear the shared stacks and the board container map
                            // before leaving. In single-class mode the target is
                            // SubjectSelectionView with subjectIndex 0, and otherwise it is
                            // ClassSelectionActivity. This activity finishes in either case.
                            Constants.isfromlogolinking = true;
                            DashboardActivity.subjectIndex = 0;
                            if (GlobalAppClass.getInstance().isSingleClass) {
                                Intent intent = new Intent(GSGMultiLevelSelectionScreen.this, SubjectSelectionView.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                Bundle bundle = new Bundle();
                                bundle.putInt("subjectIndex", 0);
                                GlobalAppClass.hmCustomStack.clear();
                                GlobalAppClass.getInstance().mCustomStack.clear();
                                GlobalAppClass.getInstance().lhm_board_container_id.clear();
                                GlobalAppClass.getInstance().getSubActivityStack().clear();
                                intent.putExtra("bundle", bundle);
                                GlobalAppClass.hmCustomStack.clear();
                                startActivity(intent);
                                finish();
                            } else {
                                GlobalAppClass.hmCustomStack.clear();
                                GlobalAppClass.getInstance().mCustomStack.clear();
                                GlobalAppClass.getInstance().lhm_board_container_id.clear();
                                GlobalAppClass.getInstance().getSubActivityStack().clear();
                                Intent intent = new Intent(GSGMultiLevelSelectionScreen.this, ClassSelectionActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });

                    Button tempbtnzoom = (Button) findViewById(R.id.zoominoutbtn);
                    try {
                        tempbtnzoom.setEnabled(false);
                        tempbtnzoom.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);
                    }catch (Exception e){

                    }                }
            }
            // Dismisses the dialog as soon as setup ends, so the delayed runnable's later dismiss
            // call does nothing.
            dismissProgDialog();
        }else
        {
            dismissProgDialog();
            showDialog_SDCARD_Not_Found("Learning App", " SD Card not found ");
        }
    }



    private void flyMenuSlider(){

        sliding_contents = new MultiDirectionSlidingDrawer(this, this, weakarrobjProductGroups, objPaperServiceDetailBean.getmBoard_Service_Id());
        sliding_contents.menuListLoad();

        slidingDrawer = (SlidingDrawer) this.findViewById(R.id.drawer);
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
     * Adds one crumb per mCustomStack entry in iteration order and wires each to breadCrumbclick.
     * The last crumb added is hidden. getChildAt returns null when the layout is empty, which the
     * null check covers. A NullPointerException, such as one from a missing layout, is logged and
     * leaves the crumbs unbuilt.
     */
    private void addBreadCrumb() {

        try {
            breadcrumb = (LinearLayout)this.findViewById(R.id.breadcrumb);
            objBreadCrumbsView = new BreadcrumbsView();
            for (BreadCrumbDetails breadCrumbDetails : GlobalAppClass.getInstance().mCustomStack) {
                View view = objBreadCrumbsView.addBreadCrumb(this, breadCrumbDetails.getRack_type_id(), breadCrumbDetails.getSelected_name(), breadcrumb, true);
                view.setOnClickListener(breadCrumbclick);
            }
            View view = breadcrumb.getChildAt(breadcrumb.getChildCount() - 1);
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * The tag is parsed as a rack type id, where 0 is handled separately. Otherwise the top entry
     * is peeked by popping and pushing it back. If the top entry's id differs from the clicked
     * one, entries are popped until a match, then the match and the entry popped just before it
     * are pushed back. With ids [0,2,5,8] and a click on 2, the stack ends as [0,2,5] and the task
     * is restarted at SubjectSelectionView. If no entry matches, the loop empties the stack.
     */
    private View.OnClickListener breadCrumbclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                int index = Integer.parseInt(view.getTag().toString());

                if (index != 0) {
                    BreadCrumbDetails mainBreadCrumbDetails = GlobalAppClass.getInstance().mCustomStack.pop();
                    GlobalAppClass.getInstance().mCustomStack.push(mainBreadCrumbDetails);
                    if (mainBreadCrumbDetails.getRack_type_id() != index) {
                        BreadCrumbDetails breadCrumbDetails_temp = null;
                        while (!GlobalAppClass.getInstance().mCustomStack.empty()) {
                            BreadCrumbDetails breadCrumbDetails = GlobalAppClass.getInstance().mCustomStack.pop();
                            if (breadCrumbDetails.getRack_type_id() == index) {
                                GlobalAppClass.getInstance().mCustomStack.push(breadCrumbDetails);
                                GlobalAppClass.getInstance().mCustomStack.push(breadCrumbDetails_temp);
                                break;
                            }
                            breadCrumbDetails_temp = breadCrumbDetails;
                        }

                        Intent intent = new Intent(GSGMultiLevelSelectionScreen.this, SubjectSelectionView.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        finish();
                    }
                } else if (index == 0 && !GlobalAppClass.getInstance().isSingleClass) {
                    GlobalAppClass.hmCustomStack.clear();
                    GlobalAppClass.getInstance().mCustomStack.clear();
                    GlobalAppClass.getInstance().getSubActivityStack().clear();
                    Intent intent = new Intent(GSGMultiLevelSelectionScreen.this, ClassSelectionActivity.class);
                    startActivity(intent);
                    finish();
                }
            } catch (NumberFormatException e) {
            }

        }
    };

    /**
     * Shows a one-button dialog whose OK finishes every activity in the shared stack and then this
     * one. Exceptions from individual finish calls are swallowed so the loop continues.
     */
    public void showDialog_SDCARD_Not_Found(String ct_title, String ct_msg){
        final Dialog alertDialog = new Dialog(GSGMultiLevelSelectionScreen.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(ct_title);
        TextView txt_title =(TextView) alertDialog.findViewById(R.id.txt_title);
        txt_title.setText(" "+ct_msg);
        Button btn_ok = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    alertDialog.dismiss();

                    ArrayList<Activity> arrObjAct = GlobalAppClass.getInstance().getActivityStack();
                    try{
                        for(Activity objAct:arrObjAct){
                            if(objAct != null){
                                try{
                                    objAct.finish();
                                }catch(Exception e){

                                }
                            }
                        }
                    }catch(NullPointerException e){

                    }
                    finish();

                }catch(NullPointerException e){

                }

            }
        });
        alertDialog.show();
        // Applies even though it runs after show, so the back key cannot dismiss the dialog.
        alertDialog.setCancelable(false);
    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Only rows whose bean reports isSelected are passed on. With nothing checked, an alert is
     * shown instead of starting the task.
     */
    private View.OnClickListener onClickListenerForAllButtons = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if(id == R.id.btn_gsg_continue){
                if(multiListAdapter.getAllCheckedItems().size() > 0){
                    gcgSelectedLevels = new ArrayList<GSGBean>();
                    for (GSGBean model : multiListAdapter.getAllCheckedItems()) {
                        if (model.isSelected()) {
                            gcgSelectedLevels.add(model);
                        }
                    }

                    // This activity is passed in both argument positions. It implements
                    // GSGTaskStatusListener, and its onTaskComplete handles a title list.
                    new GetTitleListsForSelectedLevel(GSGMultiLevelSelectionScreen.this, GSGMultiLevelSelectionScreen.this, gcgSelectedLevels).execute();
                }else{
                    showDialog_Alert_Message("Alert", "Please select Chapter!");
                }
            }
        }
    };


    private Handler mHandler;

    private Runnable mRunnableShowList = new Runnable() {
        @Override
        public void run() {
            if(lvSingleChoice !=  null){
                lvSingleChoice.setVisibility(View.VISIBLE);
            }
            dismissProgDialog();
        }
    };

    /**
     * Creates a new dialog each call, and neither the back key nor an outside touch can dismiss
     * it.
     */
    private void showProgressDialog() {
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage(Constants.loading);
        pDialog.show();
    }

    /**
     * Does nothing when no dialog exists or the dialog is already hidden, so repeated calls are
     * harmless.
     */
    private void dismissProgDialog(){
        if(pDialog !=  null && pDialog.isShowing()){
            pDialog.dismiss();
        }
    }

    @Override
    public void onFullScreenClick() {
    }


    /**
     * An empty result shows an alert and keeps this screen. Otherwise, the rows stored by the last
     * Continue click go to the title screen.
     */
    @Override
    public void onTaskComplete(ArrayList<GSGChapterTitlesBean> arrObjGsgChapterTitlesBeans) {

        Log.i(STR_TAG, "arrObjGsgChapterTitlesBeans ::"+arrObjGsgChapterTitlesBeans.size());
        if(arrObjGsgChapterTitlesBeans.size() > 0){
            startTitleListingScreen(gcgSelectedLevels, arrObjGsgChapterTitlesBeans);

        }else{
            dismissProgDialog();
            showDialog_Alert_Message("Alert", "No title found for selected Chapter!");
        }

    }

    /**
     * putSerializable means the bean lists must be serialisable when the bundle is marshalled for
     * the new activity. This activity is not finished, so back returns here.
     */
    private void startTitleListingScreen(ArrayList<GSGBean> arrObjGcgBean, ArrayList<GSGChapterTitlesBean> arrGSG_Chapter_Titles) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", objPaperMasterBean);
        bundle.putString("service_name", txtheaderChapterText.getText().toString());
        bundle.putInt("clicked_group_id", clicked_group_id);
        bundle.putInt("clicked_postion", clicked_postion);

        // Passing Selected Level casted into Bean to next level.
        bundle.putSerializable("GSGBean_Key", arrObjGcgBean);

        //Passing  Chapter Details casted into Bean to next level
        bundle.putSerializable("gsg_chapter_titles", arrGSG_Chapter_Titles);

        Intent intent = new Intent(this, GSGTitleSelectionScreen.class);
        intent.putExtra("bundle", bundle);
        dismissProgDialog();
        startActivity(intent);
    }
    /**
     * Displays a one-button message dialog whose OK only dismisses it.
     */
    private void showDialog_Alert_Message(String ct_title, String ct_msg){
        final Dialog alertDialog = new Dialog(GSGMultiLevelSelectionScreen.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(ct_title);
        TextView txt_title =(TextView) alertDialog.findViewById(R.id.txt_title);
        txt_title.setText(" "+ct_msg);
        Button btn_ok = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);
        btn_ok.setBackgroundResource(R.drawable.oka_btn_selector);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    alertDialog.dismiss();
                }catch(Exception e){

                }
            }
        });
        alertDialog.show();
        alertDialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            // A NullPointerException from dispose is swallowed so destruction completes.
            dispose();
        }
        catch(NullPointerException e){

        }
    }

    /**
     * Drops the view and adapter references and restores the position sentinels to -1. Clearing
     * the WeakReference empties only the reference, not the global product group list.
     */
    private void dispose(){
        btnContinue    = null;
        multiListAdapter = null;
        lvSingleChoice = null;
        selected_level_postion = -1;
        clicked_group_id  = -1;
        clicked_postion   = -1;
        if(weakarrobjProductGroups !=  null)
            weakarrobjProductGroups.clear();
    }
}
