/*
 * Lets the user pick chapters from an offline list and then starts a timed multiple-choice test
 * built from local databases. On creation a background task turns the global chapter list into
 * McqBean rows shown by OfflineMctAdapter. The select-all checkbox and addId keep each row's
 * selected flag and the checkbox in step. Continue appends the selected chapter ids to chapter_ids
 * and runs StartMCT, which resolves content and questions through onTestServicesClick and
 * loadContentData, shuffles and trims them, leaves them in static fields and starts WebActivity.
 */
package com.com.em.emannotate;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.india_new_jan_2019.mct.bean.Chapter;
import com.com.em.adapters.OfflineMctAdapter;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.McqBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfflineMCTChapter extends AppCompatActivity implements View.OnClickListener {
    private ImageView ivIndoMCQBack;
    private RecyclerView rv_recycler;
    private LinearLayout li_continue;
    private CheckBox img_check;
    private TextView tvMCQTestTitle,tvSubjectName;
    private RelativeLayout toolbar,rel_check_slice;
    private TextView text_check;
    private LinearLayoutManager linearLayoutManager;
    private OfflineMctAdapter adapterMCT;
    private ArrayList<McqBean> mcqBean;
    private PaperMasterBean objPaperMasterBean;
    private PaperServiceDetailBean objPaperServiceDetailBean;
    private List<Chapter> boardPaperList;
    /**
     * StartMCT overwrites these defaults with 10 questions, 20 minutes and test type 1 before any
     * query runs; numberofquestion limits both the content query and the trimmed question list.
     */
    public int numberofquestion=20, durationofpaper=20, mTestType=0;
    private int selectedRackContainerId;
    private int selectedSubjectId;
    StringBuilder chapter_id_builder = new StringBuilder();
    /**
     * Static, so the values outlive this activity; StartMCT sets duration in minutes and
     * durationMinutes/totalDurationMinutes in milliseconds, e.g. 20 gives 1,200,000.
     */
    public static int duration;
    public static int questionSize;
    public static long durationMinutes = 0, totalDurationMinutes = 0;
    private List<Chapter> serverboardpaper;
    /**
     * Starts as "0" and each selected id is appended after a comma, e.g. "0,12,15"; a value still
     * equal to "0" means nothing was selected.
     */
    String chapter_ids = "0";
    int freemium_count=0;
    TextView txt_next;
    /**
     * When false, the next change of the select-all checkbox came from addId unchecking it, so the
     * listener leaves the other rows' flags untouched.
     */
    private boolean flag_all_check=true;
    private String serviceName = "", serviceType = "", serviceId = "";
    private int selectedTopicIndex = 0;
    /**
     * Filled by RequestToServer and read by onTestServicesClick, which indexes it by
     * clicked_group_id and then clicked_postion.
     */
    private WeakReference<ArrayList<ProductGroupsBean>> arrobjProductGroups;
    private int clicked_postion = 0,  clicked_group_id = 0;
    private String strLang = "";
    /**
     * Static result of StartMCT: cleared before each run and holds the chosen questions once
     * content ids are found.
     */
    public static ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionTypeQuestionsDetailsBean;

    private ArrayList<Integer> arrQuestionIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            new PreventScreenCapture(OfflineMCTChapter.this);
            Util.setOrientation(OfflineMCTChapter.this);
            setContentView(R.layout.offline_mct_chapter);

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The bean extras are read only when "postion" is present; a missing "data" bean
                // then throws, and the outer catch skips the rest of setup.
                if (extras.containsKey("postion")) {
                    clicked_postion = extras.getInt("postion", 0);
                    clicked_group_id = extras.getInt("clicked_group_id", 0);
                    objPaperMasterBean = (PaperMasterBean) extras.getSerializable("data");
                    objPaperServiceDetailBean = objPaperMasterBean.getObjPaperServiceDetailBean();
                    strLang = objPaperServiceDetailBean.getmLangType();
                }
            }

            // setId must run first, because init and setFont use the views it binds.
            setId();
            init();
            setFont();

            // The rows load asynchronously, so the list may still be null or empty when the
            // checkbox listener below first fires; the listener checks for that.
            apiCall();

            // With flag_all_check true, every row takes the checkbox state. Otherwise the change
            // came from addId and only the flag is reset. Either way the adapter is rebuilt in
            // checkbox mode.
            img_check.setOnCheckedChangeListener((compoundButton, b) -> {
                if(mcqBean!=null && mcqBean.size()>0) {
                    if(flag_all_check) {
                        LogEm.e("EM",":::::::Checked Value11::::::::"+b);
                        for (int i = 0; i < mcqBean.size(); i++) {
                            if (b) {
                                mcqBean.get(i).setSelected(true);
                            } else {
                                mcqBean.get(i).setSelected(false);
                            }
                        }
                    }else{
                        LogEm.e("EM",":::::::Checked Value22::::::::"+b);
                        flag_all_check=true;
                    }
                }
                setAdapter(true);
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the intent extras into the title fields and service fields. The title set from
     * "serviceName" is replaced by the select-chapter label below, while serviceName keeps the
     * extra for the adapter.
     */
    private void init(){
        img_check= findViewById(R.id.img_check);
        txt_next= findViewById(R.id.txt_next);
        if(getIntent().getExtras()!=null){
            if(getIntent().getExtras().containsKey("subjectName")){
                tvSubjectName.setText(getIntent().getExtras().getString("subjectName"));
            }
            if(getIntent().getExtras().containsKey("serviceName")){
                tvMCQTestTitle.setText(getIntent().getExtras().getString("serviceName"));
                serviceName = getIntent().getExtras().getString("serviceName");
            }
            serviceId = "";
            if(getIntent().getExtras().containsKey("serviceId")){
                serviceId = getIntent().getExtras().getString("serviceId");
            }
            serviceType = "";
            if(getIntent().getExtras().containsKey("testType")){
                serviceType = getIntent().getExtras().getString("testType");
            }
            if(getIntent().getExtras().containsKey("Feemium_count")){
                // The count arrives as a string; a non-numeric or absent value throws here, and
                // onCreate's catch then skips setFont, apiCall and the listener.
                freemium_count = Integer.parseInt(getIntent().getExtras().getString("Feemium_count"));
                PPUConstants.freemium_count=freemium_count;
            }
        }
        tvMCQTestTitle.setText(Constants.select_chapter);
        text_check.setText(Constants.select_all);
        txt_next.setText(Constants.txt_continue);
        ivIndoMCQBack.setOnClickListener(this);
        // The gradient toolbar background is applied only on non-tablet devices.
        if (!Device_info.isTablet(this)) {
            toolbar.setBackground(this.getResources().getDrawable(R.drawable.gradient_mct));
        }
    }

    private void apiCall(){
        new RequestToServer().execute();
    }

    private void setFont() {
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQTestTitle, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvSubjectName, 2);
        GenericFontManager.setFontFamily(getBaseContext(), text_check, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_next, 2);
    }

    private void setId() {
        rv_recycler = findViewById(R.id.rv_rchapter);
        tvSubjectName = findViewById(R.id.tvSubjectName);
        tvSubjectName.setVisibility(View.GONE);
        ivIndoMCQBack = findViewById(R.id.ivIndoMCQBack);
        tvMCQTestTitle = findViewById(R.id.tvMCQTestTitle);
        text_check = findViewById(R.id.text_check);
        toolbar = findViewById(R.id.toolbar);
        rel_check_slice = findViewById(R.id.rel_check_slice);
        rel_check_slice.setVisibility(View.VISIBLE);
        li_continue = findViewById(R.id.li_continue);
        li_continue.setOnClickListener(this);
    }

    /**
     * Creates a new layout manager and adapter on every call instead of updating the old one. The
     * flag is false for the first load and true after any selection change.
     */
    private void setAdapter(boolean flag_chekbox) {
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_recycler.setLayoutManager(linearLayoutManager);
        rv_recycler.setNestedScrollingEnabled(false);
        adapterMCT = new OfflineMctAdapter(OfflineMCTChapter.this,mcqBean,serviceName,serviceId,flag_chekbox);
        rv_recycler.setAdapter(adapterMCT);
    }
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.ivIndoMCQBack){
            finish();
        }
        // Collects the ids of all selected rows into chapter_ids, then either starts the test or
        // shows a toast.
        if(view.getId()==R.id.li_continue){
            if(mcqBean!=null && mcqBean.size()>0) {
                for(int i=0;i<mcqBean.size();i++) {
                    if(mcqBean.get(i).isSelected()){
                        chapter_ids=chapter_ids+","+mcqBean.get(i).getmChapterId();
                    }
                }
            }
            // E.g. rows 12 and 15 selected give "0,12,15" and start StartMCT; with no selection
            // the string stays "0" and the toast is shown.
            if(chapter_ids!=null && !chapter_ids.equalsIgnoreCase("0") && chapter_ids.length()>0) {
                new StartMCT().execute();
            }else {
                //show error message
                Toast.makeText(OfflineMCTChapter.this,Constants.please_select_any_sub,Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Builds the chapter rows off the main thread from GlobalAppClass.arrChapterTopicBean, with no
     * server call. Each SubjectModel's rack id becomes the chapter id and its name the chapter
     * name.
     */
    private class RequestToServer extends AsyncTask<String, Void, String> {
        String user_id = "", boardId = "", session_id = "", checkSum = "",service_id="",chapter_id="",test_type_service = "";
        Dialog dialog;int containNerId=0;

        @Override
        protected String doInBackground(String... strings) {
            // A fresh list is created each run, so rows never duplicate.
            mcqBean=new ArrayList<>();
            arrobjProductGroups = new WeakReference<>(GlobalAppClass.getInstance().arrobjProductGroups);
            for(SubjectModel subjectModel: GlobalAppClass.arrChapterTopicBean){
                McqBean mcqbean = new McqBean();
                mcqbean.setmChapterId(String.valueOf(subjectModel.getmRack_id()));
                mcqbean.setmChapterName(String.valueOf(subjectModel.getmName()));
                mcqBean.add(mcqbean);
                LogEm.e("EM","Chapter Id::::>>"+mcqbean.getmChapterId()+"   ChapterName:::>>"+mcqbean.getmChapterName());
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Util.CustomIndoProgress(OfflineMCTChapter.this);
        }

        @Override
        protected void onPostExecute(String doInBackground) {
            super.onPostExecute(doInBackground);
            Util.hideProgressDialog(dialog);
            // An empty chapter list leaves the recycler without an adapter, and continue then
            // finds nothing selected.
            if(mcqBean!=null && mcqBean.size()>0) {
                setAdapter(false);
            }
        }
    }

    /**
     * Runs the database lookups off the main thread, then either opens WebActivity with the chosen
     * chapters or shows a no-questions alert.
     */
    private class StartMCT extends AsyncTask<String, Void, String> {
        Dialog dialog;

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Fixed test settings: 20 minutes, 10 questions, test type 1.
                duration = 20;
                questionSize = 10;
                durationofpaper = 20;
                numberofquestion = 10;
                mTestType = 1;

                // The return code is ignored. The question list is cleared first and replaced only
                // when content ids are found, so otherwise no test is opened and a message shows.
                arrQuestionTypeQuestionsDetailsBean = null;
                onTestServicesClick(clicked_postion, clicked_group_id, chapter_ids);

                // selectedTopicIndex is 0 here, so the subject id comes from the first chapter
                // entry's container id.
                selectedSubjectId = GlobalAppClass.arrChapterTopicBean.get(selectedTopicIndex).getmRank_container_id();

                if (arrQuestionTypeQuestionsDetailsBean != null&&!arrQuestionTypeQuestionsDetailsBean.isEmpty()) {
                    try {
                        // Shuffles, then keeps the first numberofquestion entries: 25 found gives
                        // 10 random questions, 6 found keeps all 6.
                        Collections.shuffle(arrQuestionTypeQuestionsDetailsBean);
                        int counter = 0;
                        ArrayList<QuestionTypeQuestionsDetailsBean> arQuesQuestionTypeFirst = new ArrayList<>();
                        for (QuestionTypeQuestionsDetailsBean questionTypeQuestionsDetailsBean : arrQuestionTypeQuestionsDetailsBean) {
                            if (counter == numberofquestion) {
                                break;
                            }else{
                                arQuesQuestionTypeFirst.add(questionTypeQuestionsDetailsBean);
                                counter++;
                            }
                        }
                        arrQuestionTypeQuestionsDetailsBean = arQuesQuestionTypeFirst;
                    } catch (Exception e) {
                    }
                }

                // Minutes to milliseconds in int arithmetic: 20 * 60000 = 1,200,000.
                durationMinutes = (duration * 60000);
                totalDurationMinutes = (duration * 60000);

                return null;
            }catch (Exception e){
                return null;
            }
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = Util.CustomIndoProgress(OfflineMCTChapter.this);
            }catch (Exception e){}
        }
        @Override
        protected void onPostExecute(String doInBackground) {
            super.onPostExecute(doInBackground);
            try {
                Util.hideProgressDialog(dialog);
            }catch (Exception e){}
            // This covers a missing database file, no content ids and no matching objective
            // questions alike.
            if (arrQuestionTypeQuestionsDetailsBean == null || arrQuestionTypeQuestionsDetailsBean.isEmpty()) {
                Util.showAlertMessageOnly(OfflineMCTChapter.this, "StudyApp", Constants.no_ques_available_for_this_chap, Constants.txt_msg_ok);
                return;
            }
            Intent webViewMCQ = new Intent(OfflineMCTChapter.this, WebActivity.class);
            webViewMCQ.putExtra("selection_type", true);
            webViewMCQ.putExtra("selectedSubjectId", String.valueOf(selectedSubjectId));
            webViewMCQ.putExtra("level", 0);
            // Passes the full comma list including the leading "0".
            webViewMCQ.putExtra("chapter_id", chapter_ids);
            webViewMCQ.putExtra("total_duration", duration);
            webViewMCQ.putExtra("test_type", mTestType);
            webViewMCQ.putExtra("chapter_name","MCT");
            webViewMCQ.putExtra("selectiontype", true);
            webViewMCQ.putExtra("fromScreen", "mctScreen");
            webViewMCQ.putExtra("strLang", strLang);
            startActivity(webViewMCQ);
            // Closes this screen so Back from the test does not return to chapter selection.
            finish();
        }
    }

    /**
     * Updates row pos after its checkbox changes. Unchecking a row while select-all is checked
     * sets flag_all_check false before unchecking the box, so the listener clears only the flag
     * and rebuilds the adapter while the other rows stay selected.
     */
    public void addId(String id, boolean isSelected, int pos) {
        if(isSelected){
            this.mcqBean.get(pos).setSelected(true);
            LogEm.e("EM",":::::::Checked Value::::::::"+true);
            setAdapter(true);
        }else{
            this.mcqBean.get(pos).setSelected(false);
            LogEm.e("EM",":::::::Checked Value::::::::"+false);
            if(img_check.isChecked()){
                flag_all_check=false;
                img_check.setChecked(false);
            }else {
                flag_all_check=true;
                setAdapter(true);
            }
        }
    }
    /**
     * Colours the status bar on Lollipop and later; earlier versions keep the default.
     */
    public void setStatusBarGradientColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.test_status_bar_color));
        }
    }

    /**
     * Shows the non-cancelable session dialog at most once per process, guarded by the static
     * SESSION_POP_UP_SHOWN flag.
     */
    private void showSessionView() {
        if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
            PPUConstants.SESSION_POP_UP_SHOWN = true;
            SessionFragment fragment = new SessionFragment();
            fragment.setCancelable(false);
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        }
    }

    /**
     * Two lookups: content ids give question ids through getQllQuestionsIds, and those give full
     * question details through getAllQuesDetails, stored in the static list. It is called only
     * when at least one content id exists.
     */
    private void loadContentData(ProductServiceBean product) {
        ArrayList<Integer> arrId = new ArrayList<>();
        for (int i = 0; i < product.getObjContentIds().size(); i++) {
            arrId.add(product.getObjContentIds().get(i).getmContentId());
        }
        ArrayList<ContentQuestionMediaBean> arrScreenData = getQllQuestionsIds(TextUtils.join(",", arrId));

        arrQuestionIds = new ArrayList<>();
        for (ContentQuestionMediaBean contentData : arrScreenData) {
            arrQuestionIds.add(contentData.getQuestion_id());
        }
        arrQuestionTypeQuestionsDetailsBean = getAllQuesDetails(TextUtils.join(",", arrQuestionIds));
    }

    /**
     * Runs the question-id query for a comma-separated content id list on the "type_details"
     * source, opening and closing the source around the single read.
     */
    private ArrayList<ContentQuestionMediaBean> getQllQuestionsIds(String str) {
        String rcId = SqlQueriesSingletonEnum.getInstance().getQueries().getAllQuestionsIdsForQuestionType(str);

        CommentsDataSource database = new CommentsDataSource(OfflineMCTChapter.this, rcId,
                "type_details");

        database.open();
        ArrayList<ContentQuestionMediaBean> arrQuestionsIds = database.getQuestionIds();
        database.close();

        return arrQuestionsIds;
    }

    public ArrayList<QuestionTypeQuestionsDetailsBean> getAllQuesDetails(String questionIds) {
        // The ids are placed straight into the IN list. Rows are ordered by question type and then
        // marks, though StartMCT shuffles them afterwards, and the "only_objective" mode is passed
        // to the data source reader.
        String queryQuesDetails = "select * from questions q left join question_type_master qtm on " +
                "qtm.question_type_master_id = q.question_type_master_id where q.question_id " +
                "IN("+ questionIds + ") order by qtm.question_type, q.ques_marks;";
        CommentsDataSource database = new CommentsDataSource(OfflineMCTChapter.this, queryQuesDetails,
                "questions");

        database.open();
        ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionTypeQuestionsDetailsBean = database.getQuestionsDetails_MCQ("only_objective");
        database.close();

        return arrQuestionTypeQuestionsDetailsBean;
    }

    /**
     * Returns -2 when the database file is missing at any of the three checks and -3 otherwise;
     * StartMCT ignores the code and checks the static question list instead. The steps resolve
     * repository containers for the chapters, then for the board service, then content ids for
     * both sets, limited by numberofquestion.
     */
    private int onTestServicesClick(int postion, int groupPosition, String chapter_ids) {
        ProductServiceBean productService = arrobjProductGroups.get().get(groupPosition).getmProductGroupServiceBean().get(postion);

        int boardId = productService.getmBoard_Service_Id();
        // Literal "null" text is stripped from the chapter id list before it goes into the query.
        String rcId = SqlQueriesSingletonEnum.getInstance().getQueries().getRepositoryContainerId(chapter_ids.replaceAll("null",""));

        CommentsDataSource dbSource = new CommentsDataSource(OfflineMCTChapter.this, rcId,
                "repository_board_tagging");

        ArrayList<Integer> arrRc = new ArrayList<>();
        if (new File(Constants.sdCard_Path_App_Res
                + Constants.projectName_fromxml + File.separator + "DBScript/user_logs.sqlite").exists()) {

            dbSource.open();
            arrRc = dbSource.getRepositoryContainerId(0);
            dbSource.close();
        }else {
            return -2;
        }

        // arrRc is kept for the content query below even though the second call replaces this
        // value on the bean.
        productService.setRepository_container_id(arrRc);

        String rcId2 = SqlQueriesSingletonEnum.getInstance().getQueries().getRepositoryServiceId(boardId);

        CommentsDataSource dbSource2 = new CommentsDataSource(OfflineMCTChapter.this, rcId2,
                "repository_board_service_tagging");

        ArrayList<Integer> arrRc2 = new ArrayList<>();
        if (new File(Constants.sdCard_Path_App_Res
                + Constants.projectName_fromxml + File.separator + "DBScript/user_logs.sqlite").exists()) {

            dbSource2.open();
            arrRc2 = dbSource2.getRepositoryContainerId(1);
            dbSource2.close();
        }else {
            return -2;
        }

        productService.setRepository_container_id(arrRc2);

        String queryMainContent = SqlQueriesSingletonEnum.getInstance().getQueries().
                getAllContentIdsforMCQ(TextUtils.join(",", arrRc), TextUtils.join(",", arrRc2), numberofquestion);



        CommentsDataSource database = new CommentsDataSource(OfflineMCTChapter.this,
                queryMainContent,
                "main_content");

        if (new File(Constants.sdCard_Path_App_Res
                + Constants.projectName_fromxml + File.separator + "DBScript/user_logs.sqlite").exists()) {
            database.open();
            ArrayList<ContentIdsBean> arrObjContentIds = database.getContentIds();
            database.close();
            // Only when content ids exist are the service fields filled and the questions loaded;
            // otherwise the static list stays null.
            if(arrObjContentIds.size()>0) {
                // The service type is taken from the first content row only when the bean has
                // none.
                if (productService.getmService_Type().equals(""))
                    productService.setmService_Type(arrObjContentIds.get(0).getmServiceType());
                productService.setmContent_Folder_Name(arrObjContentIds.get(0).getmContentFolderName());
                productService.setObjContentIds(arrObjContentIds);
                //complete question data from contentid
                loadContentData(productService);
            }
            return -3;

        }else {
            return -2;
        }
    }
}
