/*
 * Lets the user pick one or more chapters for a multiple-chapter test, and holds the loading path
 * that turns a chosen chapter or service into question data before a test screen opens.
 * createChapterLst, run from onCreate, reads the resource-rack back stack into a comma-separated
 * container path, inflates the layout and ends in showMct, which fills the chapter check list from
 * GlobalAppClass.arrChapterTopicBean. Continue joins the ticked chapter ids and hands them to
 * IITJEETakeTestActivity. The PrepareQuiz task queries a local sqlite file for containers, content
 * ids, question ids and question details, in that order, filling the static
 * arrQuestionTypeQuestionsDetailsBean. It opens WebActivity only when at least ten questions came
 * back. mTestType (0, 1 or 2) picks how the container path is rewritten, and many static fields
 * share session values with other screens.
 */
package com.com.em.TestEng;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.McqSelectChapterAdapter;
import com.com.em.bean.AddQuesBean;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.McqBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.QuestionTableBean;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.db.UserLogsDatabase;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.PracticePaperActivity;
import com.com.em.emannotate.WebActivity;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;
import java.util.TreeSet;

/*
 * classes : MultiChapterDetailsShow
 * purpose : this class is used to select the chapters for the Multiple Chapter Test
 * relevant xml : showallchapter.xml
 */
public class MultiChapterDetailsShow extends AppCompatActivity implements FullScreenListener {
    
    /**
     * Public static counter kept on the class, so its value is shared by every instance and by
     * other screens.
     */
    public static int counterCCEandGroupQ = 0;
    
    private PaperServiceDetailBean objPaperServiceDetailBean;
    private PaperMasterBean objPaperMasterBean;
    /**
     * Static result of the question load: loadContentData fills it, doInBackground clears it
     * before each load, and onPostExecute checks it for null or fewer than ten entries before a
     * test is started.
     */
    public static ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionTypeQuestionsDetailsBean = null;

    /**
     * Weak reference to the global product-group list; onTestServicesClick reads it through get()
     * to find the clicked service by group index and service index.
     */
    private WeakReference<ArrayList<ProductGroupsBean>> arrobjProductGroups;

    private UserLogsDatabase dbAdapter;

    /**
     * Set from the "isfullscreen" intent extra and consumed once in onResume, which resets it to
     * false so the replay there runs only a single time.
     */
    public static boolean isminscreen;

    ProgressDialog progressbar;

    public static int cnt = 0;

    /**
     * Guards getAllQuestions against a second PrepareQuiz while one is running; onPreExecute sets
     * it and the branches of onPostExecute clear it.
     */
    private boolean isLoadingMcq;

    private TextView mcq_level_footer_message;
    private TextView mcq_level_footer_message_new;
    private TextView mcq_select_level;
    
    /**
     * Despite the names, both values hold milliseconds: onPostExecute stores duration * 60 * 1000,
     * so a 20 minute test gives 1,200,000.
     */
    public static long totalDurationMinutes = 0;
    public static long durationMinutes = 0;

    TextView selectionDetail;
    TextView select_level;
    TextView selectionDetailmul;
    Button startTestbutton;
    Button back_button;

    private LinearLayout linear_mct;

    private LinearLayout linearLayout = null;
    LinearLayout linearLayoutsingle = null;

    private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
    final TreeSet<Integer> positions_Of_checkboxes = new TreeSet<Integer>();

    ArrayAdapter<String> dataAdapter;
    private TextView headerTextView;
    private TextView mct;

    /**
     * Starts as "0" in onCreate and is overwritten by the rack id of any type "5" or "6" entry on
     * the back stack; updateTableData compares chapter ids against it to set currentTopicIndex.
     */
    private String current_Chapter_Id;
    private String current_Topic_Id;
    /**
     * Test length in minutes; doInBackground sets it to 20 for every test type before
     * onPostExecute converts it to milliseconds.
     */
    public static int duration = 0;
    /**
     * Taken from the paper service detail bean when the intent bundle carries a "data" entry;
     * otherwise it keeps its previous static value.
     */
    public static String strLang = "";

    
    public static int difficultyLevelPosition = 0;
    
    public static String difficultyLevelText = "";

    RadioGroup.LayoutParams params_rb;

    public static String containerId = "";
    static QuestionTableBean questionTableBean;
    public static int[] finalQuestionsId = null;
    public static int questionSize = 0;
    static ArrayList<String> rightAnswer = new ArrayList<String>();
    public static int attemptedQuesCounter = 0;
    public static int skippedQuesCounter = 0;
    public static int skillsCounter = 0;
    public static int knowledgeCounter = 0;
    public static int knowledgeCounterCorrectAns = 0;
    public static int SkillCounterCorrectAns = 0;
    public static int oneMarksCounter = 0;
    public static int twoMarksCounter = 0;
    static ArrayList<Integer> correctAnsList = null;
    PopupWindow pwindo;
    /**
     * Static handle to the latest instance, set in createChapterLst, so close_Extranally can
     * finish this screen from elsewhere.
     */
    static Activity activity = null;
    public static TreeMap<String, ArrayList<Integer>> answerImages = new TreeMap<String, ArrayList<Integer>>();

    public static ArrayList<Integer> attemptedArrayList = null;
    public static ArrayList<Integer> skippedArrayList = null;

    /**
     * "Continue" by default or from the "strscreenname" extra; doInBackground sets "Start Test"
     * after a successful load, and onResume chooses which button to replay by checking whether it
     * contains "Continue".
     */
    public static String str_screenname = "Continue";
    public static String str_chapter_selection = "Single Chapter";
    public static String str_selected_chapter_name = "";

    SharedPreferences mcqTestInfoPrefs;
    SharedPreferences.Editor mcqTestInfoPrefsEditor;

    SharedPreferences.Editor infoPrefsEditor;

    RelativeLayout rel_select_test_level;
    RelativeLayout rel_all_chapters;

    RadioButton singleChapterRadioButton = null;
    RadioButton multipleChapterRadioButton = null;

    private ListView checkboxlist_for_Chapters = null;

    TextView txttime_duration;

    private int currentTopicIndex;

    private ProgressDialog pDialog;

    /**
     * Comma-separated rack id path built in createChapterLst with the first element forced to "0";
     * test types 0 and 2 rewrite its first element in place, while type 1 builds a separate copy.
     */
    private String str_board_container_id = "";

    /**
     * showMct sets 1 and getAllQuestionsPracticePaper sets 2; doInBackground branches on this
     * value to choose the chapter index and the container path.
     */
    public int mTestType = 0; // Type 0=Mcq,1=Mct;2=practice paper

    private ArrayList<McqBean> mctMcqBean;
    private ArrayList<McqBean> mcqBean;

    private ArrayList<Integer> arrQuestionIds;

    private Spinner spinner_duration;

    /**
     * Passed into the content-id query in onTestServicesClick; doInBackground overwrites both
     * values for the current test type before that query runs.
     */
    public int numberofquestion = 20;
    public int durationofpaper = 20;
    List<String> list_duration;

    private MultiDirectionSlidingDrawer sliding_contents;

    /**
     * Index into GlobalAppClass.arrChapterTopicBean used by test types 0 and 1 to pick the rack id
     * and subject id sent to WebActivity.
     */
    private int selectedTopicIndex;

    private RadioButton radioButton[] = null;

    private SlidingDrawer slidingDrawer;

    private Button btn_pp_enabled;

    private Button btn_pp_disabled;

    /**
     * Chapter index stored by getAllQuestionsPracticePaper and read by the type 2 branch of
     * doInBackground, since startPracticeSession passes 0 rather than the chapter index.
     */
    private int mPracticePaperChapterIndex;

    /**
     * Holds the tag of the last radio button checked through radiobtn_selectlst.
     */
    String str_selected_container_id = "";
    private int selectedRackContainerId;
    private int selectedSubjectId;
    public static int radioFlag = 0;


    /**
     * Comma-terminated list of ticked chapter ids from processMctRequest, e.g. "12,15,"; the type
     * 1 branch of doInBackground puts it in front of the container path.
     */
    private String mctIds;

    ScrollView scroll_for_difficulty_level;
    ArrayList<RadioButton> diff_level_rbtn = new ArrayList<RadioButton>();

    RadioButton minTime = null;
    RadioButton maxTime = null;

    private TextView txt_header_mct;

    private CheckBox[] checkBox = null;
    int radiogroup_For_Chapters_position = -1;
    boolean forAlertFlag = false;


    SharedPreferences myInfoPrefs;

    private RadioGroup radiogroup_For_Difficulty = null;

    private RadioGroup radiogroup_For_Chapters = null;

    int listSize = 0;

    TextView text_header;

    ArrayList<AddQuesBean> addQuestionValues = null;

    private ArrayList<String> chapterstext = new ArrayList<String>();
    /**
     * Both come from intent extras (default 0) and index the product-group list and its service
     * list in onTestServicesClick.
     */
    private int clicked_postion = -1;
    private int clicked_group_id = -1;

    private TextView multipleChapter;

    CompoundButton.OnCheckedChangeListener radiobtn_selectlst =
            new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // The tag is read without a null check, so every button using this listener
                    // needs a tag; the listener fires on both check and uncheck, so the last event
                    // wins.
                    String tag = buttonView.getTag().toString();

                    str_selected_container_id = tag;

                }
            };

    /*
     * Loads the content and question details for the clicked service.
     * Returns -3 when the data was processed, -2 when the database file is missing.
     */

    private int onTestServicesClick(int service_id, int clicked_group_id,
                                      String strBoardcontainerid) {
        // Resolves the service bean through the weak reference, by group index and then by service
        // index; the bean is updated in place with container ids, service type, folder name and
        // content ids.
        ProductServiceBean obj = (ProductServiceBean) this.arrobjProductGroups
                .get().get(clicked_group_id).getmProductGroupServiceBean().get(service_id);

        int id = obj.getmBoard_Service_Id();

        // First query: container ids tagged for the given comma-separated board container path,
        // read from the "repository_board_tagging" source.
        String temp_qry = SqlQueriesSingletonEnum.getInstance().getQueries()
                .getRepositoryContainerId(strBoardcontainerid);
        CommentsDataSource dataSource = new CommentsDataSource(this, temp_qry,
                "repository_board_tagging");
        ArrayList<Integer> list = new ArrayList<Integer>();
        // The same sqlite path is rebuilt and checked before each of the three queries; the first
        // missing check returns -2 and skips the remaining queries.
        String databasePath = Constants.sdCard_Path_App_Res
                + Constants.projectName_fromxml + "/DBScript/user_logs.sqlite";

        File f_dbpath = new File(databasePath);

        if (f_dbpath.exists()) {
            dataSource.open();
            // The int argument (0 here, 1 for the service query) is passed to the data source to
            // choose how rows are read; both calls return a list of ids.
            list = dataSource.getRepositoryContainerId(0);
            dataSource.close();
            obj.setRepository_container_id(list);
        } else {
            return -2;
        }

        // Second query: container ids tagged for the service's board service id, kept separately
        // so both lists can be joined into the content query.
        temp_qry = SqlQueriesSingletonEnum.getInstance().getQueries()
                .getRepositoryServiceId(id);
        dataSource = new CommentsDataSource(this, temp_qry,
                "repository_board_service_tagging");
        ArrayList<Integer> serviceList = new ArrayList<Integer>();
        f_dbpath = new File(databasePath);

        if (f_dbpath.exists()) {
            dataSource.open();
            serviceList = dataSource.getRepositoryContainerId(1);
            dataSource.close();
            obj.setRepository_container_id(serviceList);
        } else {
            return -2;
        }

        String query = "";

        // Both id lists are joined with commas, e.g. [3, 7] becomes "3,7", and sent with
        // numberofquestion to build the content-id query.
        query = SqlQueriesSingletonEnum.getInstance().getQueries()
                .getAllContentIdsforMCQ(
                        TextUtils.join(",", list),
                        TextUtils.join(",", serviceList), numberofquestion);


        dataSource = new CommentsDataSource(this, query, "main_content");

        f_dbpath = new File(databasePath);

        ArrayList<ContentIdsBean> arr = null;

        if (f_dbpath.exists()) {
            dataSource.open();
            arr = dataSource.getContentIds();
            dataSource.close();

            // With no content rows the bean is left as it was and no questions are loaded, yet -3
            // is still returned; onPostExecute then sees an empty or null question list and shows
            // the no-questions alert.
            if (arr.size() > 0) {
                // Service type is copied from the first content row only when the bean has none,
                // while the folder name is always replaced by that row's value.
                if (obj.getmService_Type().equals("")) {
                    obj.setmService_Type(arr.get(0).getmServiceType());
                }

                obj.setmContent_Folder_Name(arr.get(0).getmContentFolderName());
                obj.setObjContentIds(arr);
                loadContentData(obj);
            }

            // -3 signals that all three queries ran; doInBackground compares against this exact
            // value to decide whether to clear local answers and succeed.
            return -3;
        } else {
            return -2;
        }
    }


    /**
     * Chains two lookups: content ids from the service bean give question ids, and those question
     * ids give the full question details stored in the static list.
     */
    private void loadContentData(ProductServiceBean obj) {

        ArrayList<Integer> pool_idsNew = new ArrayList<Integer>();
        // Flattens the content beans into plain ids so they can be joined into the SQL IN list,
        // e.g. contents 4 and 9 become "4,9".
        for (int i = 0; i < obj.getObjContentIds().size(); i++) {
            ContentIdsBean temp = (ContentIdsBean) obj.getObjContentIds()
                    .get(i);
            pool_idsNew.add(temp.getmContentId());
        }

        ArrayList<ContentQuestionMediaBean> arrQuestionIdstemp = getQllQuestionsIds(TextUtils
                .join(",", pool_idsNew)); // prepare query to fetch Question of passed content id

        arrQuestionIds = new ArrayList<Integer>();
        // Keeps only the question id of each media row; the resulting list is kept in
        // arrQuestionIds and joined again for the detail query.
        for (ContentQuestionMediaBean contenttype : arrQuestionIdstemp) {
            arrQuestionIds.add(contenttype.getQuestion_id());
        }

        arrQuestionTypeQuestionsDetailsBean = getAllQuesDetails(TextUtils
                .join(",", arrQuestionIds)); // generate the object of the question bean

    }

    /*
     * Params: comma separated content ids Return Type: ArrayList <ContentQuestionMediaBean />
     * Method fetches the question ids of the passed content ids
     */
    private ArrayList<ContentQuestionMediaBean> getQllQuestionsIds(
            String strQuestionIds) {
        // The argument holds content ids despite its name; the query maps them to question ids
        // through the "type_details" source.
        String query = "";
        query = SqlQueriesSingletonEnum.getInstance().getQueries()
                .getAllQuestionsIdsForQuestionType(strQuestionIds);
        CommentsDataSource dataSource = new CommentsDataSource(this, query,
                "type_details");
        dataSource.open();
        ArrayList<ContentQuestionMediaBean> lstQuestionDetails = dataSource
                .getQuestionIds();
        dataSource.close();
        return lstQuestionDetails;

    }

    /*
     * Params: comma separated selected question ids Return Type: ArrayList <QuestionTypeQuestionsDetailsBean />
     * Method use To get particular question type.
     */
    public ArrayList<QuestionTypeQuestionsDetailsBean> getAllQuesDetails(
            String strQuestionIds) {
        String query = "";


        // Only questions flagged knowledge_and_understanding or skill_and_application are kept,
        // ordered by question type and then by marks, so the list arrives grouped by type; the
        // left join keeps questions that have no type master row.
        query = "select * from questions q left join question_type_master qtm on qtm.question_type_master_id = q.question_type_master_id where q.question_id"
                + " IN("
                + strQuestionIds
                + ")"
                + " AND (knowledge_and_understanding=1 OR skill_and_application=1)"
                + " order by qtm.question_type, q.ques_marks;";
        CommentsDataSource dataSource = new CommentsDataSource(this, query,
                "questions");
        dataSource.open();
        // The "objective_and_subjective" argument is passed to the data source to choose how rows
        // map onto question detail beans.
        ArrayList<QuestionTypeQuestionsDetailsBean> lstQuestionDetails = dataSource
                .getQuestionsDetails_MCQ("objective_and_subjective"); // here generate a object for QuestionTypeQuestionsDetailsBean which is contain all type question
        dataSource.close();
        return lstQuestionDetails;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e("EM", "TestChoose activity   onCreate()");
        Util.checkMemory(getClass().getName() + "==Enter");
        // Window features must be requested before any content view is set, which happens later in
        // createChapterLst.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Registers this screen on the global activity stack; createChapterLst registers it again.
        GlobalAppClass.getInstance().addActivityToStack(MultiChapterDetailsShow.this);
        // Starts with no load in progress and with "0" as both chapter and topic id until the back
        // stack supplies real ones.
        isLoadingMcq = false;
        current_Chapter_Id = "0";
        current_Topic_Id = "0";

        createChapterLst();


    }

    public void createChapterLst() {

        // Two weak references to the same global list; only arrobjProductGroups is read in the
        // loading path.
        arrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(
                GlobalAppClass.getInstance().arrobjProductGroups);

        weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(
                GlobalAppClass.getInstance().arrobjProductGroups);
        GlobalAppClass.getInstance().addActivityToStack(MultiChapterDetailsShow.this);
        DashboardActivity.isserviceclicked = true;
        ArrayList<Integer> lst_idkey = new ArrayList<Integer>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
        int lst_idkey_size = lst_idkey.size();


        ListIterator<Integer> lst_id_iterator = lst_idkey.listIterator(lst_idkey_size);
        str_board_container_id = "";

        // Walks the whole back stack; a later rack of type "5" or "6" overwrites an earlier one,
        // so current_Chapter_Id ends as the last match.
        int resource_rack_back_stack_navigator_size = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size();

        for (int i = 0; i < resource_rack_back_stack_navigator_size; i++) {
            ResourceRackIdentifier tempObj = (ResourceRackIdentifier) GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
                    .get(i);
            if ("5".equals(tempObj
                    .getRack_type_id())) {
                current_Chapter_Id = tempObj.getRack_id();
            }
            if ("6".equals(tempObj
                    .getRack_type_id())) {
                current_Chapter_Id = tempObj.getRack_id();
            }
            String key = tempObj.getRack_id();

            // the first rack is replaced by "0"
            if (i == 0) {
                key = "0";
            }

            str_board_container_id += key + ",";
            System.out.println(str_board_container_id);
        }

        // Dropping the last character expects at least one back stack entry, so the string ends
        // with a comma to remove.
        str_board_container_id = str_board_container_id.substring(0,
                str_board_container_id.length() - 1);
        Log.e("EM", " :>>>>>" + str_board_container_id);

        dbAdapter = new UserLogsDatabase();


        File defaultImage = new File(Constants.sdCard_Path);

        Intent intent = getIntent();
        Bundle intentExtras = getIntent().getBundleExtra("bundle");

        if (intent != null) {
            // The extra key is spelled "postion"; it must match the key the launching screen uses
            // or the default 0 is taken.
            clicked_postion = intent.getIntExtra("postion", 0);
            clicked_group_id = intent.getIntExtra("clicked_group_id", 0);
            if (intentExtras != null) {
                // The paper master bean and its service detail are read only when the bundle holds
                // "data"; strLang is taken from that detail.
                if (intentExtras.containsKey("data")) {
                    this.objPaperMasterBean = (PaperMasterBean) intentExtras
                            .getSerializable("data");
                    this.objPaperServiceDetailBean = this.objPaperMasterBean
                            .getObjPaperServiceDetailBean();
                    strLang = objPaperServiceDetailBean.getmLangType();
                }
            }
        }


        GlobalAppClass.setzoomenabled = false;
        mcqTestInfoPrefs = getSharedPreferences("mcqtestdata", MODE_PRIVATE);
        myInfoPrefs = getSharedPreferences("mcq_test_selection", MODE_PRIVATE);
        if (intent != null) {
            // A missing extra resets these statics to their defaults, so values from an earlier
            // visit are not carried over.
            if (intent.hasExtra("isfullscreen")) {
                isminscreen = intent.getBooleanExtra("isfullscreen", false);
            } else {
                isminscreen = false;
            }
            if (intent.hasExtra("strscreenname")) {
                str_screenname = intent.getStringExtra("strscreenname");
            } else {
                str_screenname = "Continue";
            }
        }

        // The layout is built only when the base storage folder exists; otherwise the screen backs
        // out at once.
        if (defaultImage.exists()) {


            setContentView(R.layout.showallchapter);
            btn_pp_disabled = (Button) findViewById(R.id.btn_pp_disabled);
            btn_pp_enabled = (Button) findViewById(R.id.btn_pp_enabled);

            btn_pp_disabled.setText(Constants.practice_test);//Practice Test
            btn_pp_enabled.setText(Constants.practice_test);//Practice Test

            slidingDrawer = (SlidingDrawer) findViewById(R.id.drawer);

            ImageView logoImage = (ImageView) findViewById(R.id.mivinex_logo);

            // Tapping the logo closes this screen and hands control to the home activity held in
            // GlobalAppClass.
            logoImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                    GlobalAppClass.HomeActRef.onTitleLogoClicked();

                }
            });

            activity = this;
            Constants.context = this;

            list_duration = new ArrayList<String>();
            // Two durations are added, then the 40 minute entry is removed below, so the spinner
            // offers only 20 minutes, which matches the fixed duration set in doInBackground.
            list_duration.add("   20 Minutes");
            list_duration.add("   40 Minutes");
            spinner_duration = (Spinner) findViewById(R.id.duration_section);
            txttime_duration = (TextView) findViewById(R.id.txttime_duration);

            dataAdapter = new ArrayAdapter<String>(MultiChapterDetailsShow.this,
                    android.R.layout.simple_spinner_item, list_duration);
            dataAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spinner_duration.setAdapter(dataAdapter);
            spinner_duration.setSelection(0);
            dataAdapter.remove("   40 Minutes");
            dataAdapter.notifyDataSetChanged();

            text_header = (TextView) findViewById(R.id.txtheadertext);
            txt_header_mct = (TextView) findViewById(R.id.header_mct);

            // Must run after txt_header_mct is found, because updateTableData styles that header;
            // it also builds mcqBean, which the adapter below needs.
            updateTableData();

            headerTextView = (TextView) findViewById(R.id.headerText);
            mct = (TextView) findViewById(R.id.mct);
            headerTextView.setText(Constants.txtx_mcq);//Multiple Choice Test
            multipleChapter = (TextView) findViewById(R.id.multipleChapter);
            LogEm.e("EM", "mct " + Constants.multiple_chapter);
            multipleChapter.setText(Constants.multiple_chapter);//Multiple Chapter
            // Resets the per-test answer lists and mark counters held in static fields before a
            // new test.
            attemptedArrayList = new ArrayList<Integer>();
            skippedArrayList = new ArrayList<Integer>();
            oneMarksCounter = 0;
            twoMarksCounter = 0;

            correctAnsList = new ArrayList<Integer>();

            linearLayout = (LinearLayout) findViewById(R.id.linearmultiple);
            linearLayoutsingle = (LinearLayout) findViewById(R.id.singlelinear);
            linear_mct = (LinearLayout) findViewById(R.id.linearmultiple);

            mcq_level_footer_message = (TextView) findViewById(R.id.mcq_level_footer_message);
            mcq_select_level = (TextView) findViewById(R.id.mcq_select_level);
            selectionDetailmul = (TextView) findViewById(R.id.selectionDetailmul);
            mcq_level_footer_message_new = (TextView) findViewById(R.id.mcq_level_footer_message_new);
            mcq_level_footer_message_new.setText(Constants.txt_mcq_level_footer_message);
            Log.e("Em", "txt_mcq_level_footer_message "+Constants.txt_mcq_level_footer_message);
            mcq_level_footer_message.setText(Constants.txt_mcq_level_footer_message);
            mcq_select_level.setText(Constants.select_level);


            Button helpbtnn = (Button) findViewById(R.id.helpbtnn);

            helpbtnn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Util().helpAlertBox(
                            MultiChapterDetailsShow.this,
                            GlobalAppClass.onhelpbuttonclickservice);
                }
            });

            ListView lv = (ListView) findViewById(R.id.lst_chapter);

            // The single-chapter list uses mcqBean, so it shows the same chapters that showMct
            // later lists with check boxes.
            McqSelectChapterAdapter mcqSelectChapter = new McqSelectChapterAdapter(MultiChapterDetailsShow.this, mcqBean);
            lv.setAdapter(mcqSelectChapter);

            rel_select_test_level = (RelativeLayout) findViewById(R.id.select_test_level);
            rel_all_chapters = (RelativeLayout) findViewById(R.id.all_chapters);

            // Called last, after every view it touches (linearLayoutsingle, linear_mct, both
            // relative layouts, headers and multipleChapter) has been found.
            showMct();

            Button zoom = (Button) findViewById(R.id.zoominoutbtn);
            // Zoom and full screen are disabled on this screen; failures while restyling the
            // buttons are ignored.
            try {
                zoom.setEnabled(false);
                zoom.setBackgroundResource(R.drawable.zoom_3rd_froms_icon);

            } catch (Exception e) {

            }

            Button full = (Button) findViewById(R.id.fullScreenImage);
            try {
                full.setEnabled(false);
                full.setBackgroundResource(R.drawable.full_screen_disable);

            } catch (Exception e) {

            }

            // Rebuilding the multi-chapter list only makes sense with two or more chapters, so a
            // tap is ignored otherwise.
            txt_header_mct.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mctMcqBean.size() >= 2) {
                        showMct();
                    }

                }
            });
        } else {
            MultiChapterDetailsShow.this.onBackPressed();
        }

    }

    /**
     * Switches the screen to the multi-chapter view and rebuilds its check list; every call
     * creates a new adapter and new button listeners, replacing the earlier ones.
     */
    protected void showMct() {
        linearLayoutsingle.setVisibility(View.GONE);
        linear_mct.setVisibility(View.VISIBLE);
        rel_all_chapters.setVisibility(View.VISIBLE);
        rel_select_test_level.setVisibility(View.GONE);
        headerTextView.setText(GlobalAppClass.studentSessionBean.getSelected_class_name() + " " + Constants.mct);//Multiple Choice Test
        selectionDetailmul.setText(Constants.mct_chapter);//if you want more than one chapter for Test Please Select:
        mct.setText(GlobalAppClass.studentSessionBean.getSelected_class_name() + " " + Constants.mct);

        String rackId = "";

        /** Getting the rack id to preselect in the chapter list **/
        for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
                .size(); i++) {
            ResourceRackIdentifier tempObj = (ResourceRackIdentifier) GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
                    .get(i);

            if ("5".equals(tempObj.getRack_type_id())) {
                rackId = tempObj.getRack_id();
                LogEm.e("EM", "*****************subjectId****************>" + tempObj.getRack_name());
                break;
            }
        }


        mTestType = 1;

        mctMcqBean = new ArrayList<McqBean>();
        int mcktPossition = 0;
        int selectposition = 0;

        /* Setting up values for chapter list **/
        for (SubjectModel bean : GlobalAppClass.arrChapterTopicBean) {
            McqBean mct_bean = new McqBean();
            mct_bean.setmChapterId(String.valueOf(bean.getmRack_id()));
            mct_bean.setmChapterName(String.valueOf(bean.getmName()));
            // Records the list position of the chapter whose id equals rackId; with no match the
            // position stays 0, e.g. rack "15" at the third chapter gives 2.
            if (rackId.equalsIgnoreCase(String.valueOf(bean.getmRack_id()))) {

                mcktPossition = selectposition;
            }
            mctMcqBean.add(mct_bean);
            selectposition++;
        }

        checkboxlist_for_Chapters = (ListView) findViewById(R.id.listview);
        checkboxlist_for_Chapters.setCacheColorHint(Color.TRANSPARENT);
        checkboxlist_for_Chapters.setScrollbarFadingEnabled(true);
        checkboxlist_for_Chapters.setSmoothScrollbarEnabled(true);

        // Receives the chapter list and the position found above; processMctRequest later reads
        // its ticked state through getIndexes.
        final MctAdapterIITJEE adaptermct = new MctAdapterIITJEE(
                mctMcqBean, MultiChapterDetailsShow.this, mcktPossition);

        checkboxlist_for_Chapters.setAdapter(adaptermct);

        forAlertFlag = true;


        Button btn_continue = (Button) findViewById(R.id.mct_continue);
        Button btn_back = (Button) findViewById(R.id.mct_back);


        multipleChapter.setText(Constants.multiple_chapter);
        btn_back.setText(Constants.back);//Back
        btn_continue.setText(Constants.txt_continue);

        btn_continue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                processMctRequest(adaptermct);
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MultiChapterDetailsShow.this.finish();
            }
        });

    }

    /**
     * Reads the adapter's index array, where 1 marks a ticked chapter; e.g. [0, 1, 1] with ids 4,
     * 12 and 15 gives mctIds "12,15," and a count of 2.
     */
    protected void processMctRequest(MctAdapterIITJEE adaptermct) {

        int selected = 0;


        int[] selectedchaps = adaptermct.getIndexes();

        mctIds = "";
        for (int count = 0; count < selectedchaps.length; count++) {
            if (selectedchaps[count] == 1) {
                Log.e("EM", "selected Indexes :" + count + "---Name-->" + mctMcqBean.get(count).getmChapterName());
                mctIds = mctIds + mctMcqBean.get(count).getmChapterId() + ",";
                selected++;
            }
        }
        // At least one chapter is needed; the ids go to the take-test screen under "chapterId"
        // with the trailing comma kept, and this screen closes.
        if (selected > 0) {
            Log.e("EM", "selected Chapters :" + selected + "ids::" + mctIds);

            Intent test_mcq_mct = new Intent(MultiChapterDetailsShow.this, IITJEETakeTestActivity.class);
            test_mcq_mct.putExtra("chapterId", mctIds);
            startActivity(test_mcq_mct);
            MultiChapterDetailsShow.this.finish();
        } else {
            Util.showAlertMessageOnly(MultiChapterDetailsShow.this,
                    "Test Center",
                    Constants.mct_please_select_chap, Constants.txt_msg_ok);
        }
    }

    private void onBackkeyPressed() {

        onBackPressed();
    }

    /**
     * Back finishes the screen directly and returns false without calling the superclass, so
     * onBackPressed is not reached from this key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Util.checkMemory(getClass().getName() + "==Exit");
            MultiChapterDetailsShow.this.finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }


    protected void onStop() {

        super.onStop();

    }

    protected void onResume() {
        // Hides any progress dialog left from showProgDialog before deciding whether to stay on
        // screen.
        dismissProgDialog();
        File defaultImage = new File(Constants.sdCard_Path);
        // A logo tap flagged elsewhere closes this screen once and clears the flag.
        if (GlobalAppClass.islogobuttonclick) {
            GlobalAppClass.islogobuttonclick = false;
            finish();
        }

        DashboardActivity.isserviceclickednew = false;
        // After a return from full screen, replays the last user step: Start Test when the screen
        // name no longer contains "Continue", otherwise the multiple-chapter choice when the
        // selection is not "Single Chapter"; this needs back_button to be set.
        if (isminscreen) {
            isminscreen = false;
            if (back_button != null) {
                if (!str_screenname.contains("Continue")) {
                    startTestbutton.performClick();
                } else {

                    if (!str_chapter_selection.contains("Single Chapter")) {

                        if (multipleChapterRadioButton != null) {
                            multipleChapterRadioButton.performClick();
                        }
                    }


                    multipleChapter.setText(Constants.multiple_chapter);

                }

            }

        }


        // If the storage folder vanished while paused, the screen backs out; otherwise the
        // result-continue flag is cleared.
        if (defaultImage.exists()) {

            if (Constants.isFromResultContinue) {
                Constants.isFromResultContinue = false;
            }

        } else {
            MultiChapterDetailsShow.this.onBackPressed();
        }

        super.onResume();
    }

    /**
     * Finishes the instance last stored in the static field; with none stored it does nothing.
     */
    public static void close_Extranally() {
        if (activity != null) {
            activity.finish();
        }
    }


    /**
     * This method used for practice paper.
     */
    public void startPracticeSession() {

        // Passes index 0, so onPostExecute reports level 1; the type 2 branch takes the chapter
        // from mPracticePaperChapterIndex instead of this index.
        PrepareQuiz bootUp = new PrepareQuiz();
        bootUp.execute(0);
    }


    /*
     * Builds the chapter list from the chapter/topic beans.
     */
    private void updateTableData() {

        // Builds the single-chapter list in GlobalAppClass order and records where
        // current_Chapter_Id sits, e.g. the id at the fourth chapter sets currentTopicIndex to 3.
        mcqBean = new ArrayList<McqBean>();
        int tempIndex = 0;
        for (SubjectModel bean : GlobalAppClass.arrChapterTopicBean) {
            McqBean mcq_bean = new McqBean();
            mcq_bean.setmChapterId(String.valueOf(bean.getmRack_id()));
            mcq_bean.setmChapterName(String.valueOf(bean.getmName()));
            if (mcq_bean.getmChapterId().equals(current_Chapter_Id)) {
                currentTopicIndex = tempIndex;
            }
            mcqBean.add(mcq_bean);
            LogEm.e("EM", "Chapter Id::::>>" + mcq_bean.getmChapterId() + "   ChapterName:::>>" + mcq_bean.getmChapterName());
            tempIndex++;
        }
        // Shows the multi-chapter header as enabled.
        txt_header_mct.setTextColor(Color.WHITE);
        txt_header_mct.setBackgroundResource(R.drawable.bg_mcq_multiple_chapter_test_enabled);
    }


    /**
     * This method will fire an intent for starting PracticePaperActivity.
     *
     * @param chapterPosition
     */
    public void getAllQuestionsPracticePaper(int chapterPosition) {
        // Collects earlier practice-paper rows for the chosen chapter from quiz_set, filtered to
        // test_type 'PP'; on any exception the list stays as filled so far and the paper screen
        // still opens.
        ArrayList<McqBean> mcq_pp_list = new ArrayList<McqBean>();
        CommentsDataSource dataSource = null;
        try {
            Log.e("EM", "Selected Index-->" + chapterPosition + "--ID--->" + mcqBean.get(chapterPosition).getmChapterId() + " chapter:" + mcqBean.get(chapterPosition).getmChapterName());
            String queryPP = "select set_date_added,set_status from quiz_set where test_type = 'PP' AND chapter_id = " + mcqBean.get(chapterPosition).getmChapterId();
            dataSource = new CommentsDataSource(this, queryPP, "quiz_set");
            dataSource.open();
            dataSource.getMcqBEanDataPractPaper(mcq_pp_list);
            dataSource.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dataSource.close();
        }
        // Marks the next load as a practice paper and remembers the chapter, so the type 2 branch
        // can find it after the paper screen returns.
        mTestType = 2;
        mPracticePaperChapterIndex = chapterPosition;
        Intent pp_intent = new Intent(MultiChapterDetailsShow.this, PracticePaperActivity.class);
        pp_intent.putExtra("mcq_pp", mcq_pp_list);
        // Request code 2 is sent, but onActivityResult checks only the result code.
        startActivityForResult(pp_intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("EM", "req : " + requestCode + "   result : " + resultCode + " data" + data);
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from the paper screen starts the practice load; other result codes are
        // ignored.
        if (resultCode == 2) {
            startPracticeSession();
        }

    }

    public void getAllQuestions(int chapterPosition) {

        // Ignores repeat calls while a load is running, so a double tap does not start two tasks.
        if (isLoadingMcq) {
            return;
        }
        Log.e("EM", "getAllQuestions1111111111111111");
        PrepareQuiz bootUp = new PrepareQuiz();
        bootUp.execute(chapterPosition);
    }

    /**
     * Dismisses a showing dialog before making a new one, so only one pDialog is on screen at a
     * time; this dialog is separate from the one PrepareQuiz owns.
     */
    private void showProgDialog() throws NullPointerException {

        if (null == pDialog) {
            prepareProgDialog();
        } else {
            if (null != pDialog && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            prepareProgDialog();
        }

    }

    private void prepareProgDialog() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(Constants.loading);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
    }

    private void dismissProgDialog() throws NullPointerException {
        if (null != pDialog && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Runs the question load off the main thread; the value passed to execute comes back in
     * onPostExecute as the level index, or as -2 when loading failed.
     */
    class PrepareQuiz extends AsyncTask<Integer, Void, Integer> {


        /**
         * Created along with the task, so each task is constructed on the main thread, where
         * getAllQuestions and startPracticeSession build it.
         */
        private final ProgressDialog progressDialog = new ProgressDialog(MultiChapterDetailsShow.this);


        @Override
        protected void onPreExecute() {

            try {

                Log.e("EM", "TestChoose activity   PrepareQuiz");
                // Set before the dialog is shown so the guard in getAllQuestions holds even if
                // showing the dialog throws.
                isLoadingMcq = true;

                /*	SHOW PROGRESS VIEW OF PROGRESS DIALOG*/
                progressDialog.show();
                progressDialog.setCancelable(false);
                progressDialog.setMessage(Constants.please_wait);//Please Wait...
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            Log.e("EM", "On post Execute Index:--->" + params[0]);
            // Clears the previous result so a failed or empty load cannot reuse questions from an
            // earlier test.
            if (arrQuestionTypeQuestionsDetailsBean != null) {
                arrQuestionTypeQuestionsDetailsBean.clear();
            }
            Log.e("EM", "----Before--->" + str_board_container_id);
            String boardContainerIds = null;
            if (mTestType == 0) {
                selectedRackContainerId = GlobalAppClass.arrChapterTopicBean
                        .get(selectedTopicIndex).getmRack_id();
                selectedSubjectId = GlobalAppClass.arrChapterTopicBean
                        .get(selectedTopicIndex).getSelected_sub_rack_name_id();
                // Types 0 and 2 replace the first element of the stored path with the chosen rack
                // id, e.g. "0,3,7" with rack 9 becomes "9,3,7"; a path with no comma is left as it
                // is.
                if (str_board_container_id.indexOf(",") != -1) {
                    str_board_container_id = str_board_container_id
                            .substring(str_board_container_id.indexOf(",") + 1);
                    str_board_container_id = selectedRackContainerId + ","
                            + str_board_container_id;
                }
            } else if (mTestType == 1) {
                selectedRackContainerId = GlobalAppClass.arrChapterTopicBean
                        .get(selectedTopicIndex).getmRack_id();
                selectedSubjectId = GlobalAppClass.arrChapterTopicBean
                        .get(selectedTopicIndex).getSelected_sub_rack_name_id();

                // Type 1 keeps the stored path and builds a copy: "0,3,7" with mctIds "12,15,"
                // becomes "12,15,3,7", so all ticked chapters replace the first element.
                if (str_board_container_id.indexOf(",") != -1) {
                    boardContainerIds = str_board_container_id
                            .substring(str_board_container_id.indexOf(",") + 1);
                    boardContainerIds = mctIds + boardContainerIds;
                }
            } else {
                selectedRackContainerId = GlobalAppClass.arrChapterTopicBean
                        .get(mPracticePaperChapterIndex).getmRack_id();
                selectedSubjectId = GlobalAppClass.arrChapterTopicBean
                        .get(mPracticePaperChapterIndex).getSelected_sub_rack_name_id();
                if (str_board_container_id.indexOf(",") != -1) {
                    str_board_container_id = str_board_container_id
                            .substring(str_board_container_id.indexOf(",") + 1);
                    str_board_container_id = selectedRackContainerId + ","
                            + str_board_container_id;
                }

            }


            // These values must be set before onTestServicesClick, which passes numberofquestion
            // into the content query; type 0 uses 10 questions, types 1 and 2 use 20, all for 20
            // minutes.
            if (mTestType == 0) {
                duration = 20;
                questionSize = 10;
                numberofquestion = 10;
                durationofpaper = 20;

            } else if (mTestType == 1) {
                duration = 20;
                questionSize = 20;
                numberofquestion = 20;
                durationofpaper = 20;

            } else {
                duration = 20;
                questionSize = 20;
                numberofquestion = 20;
                durationofpaper = 20;


            }

            // The copy built for type 1 takes precedence; otherwise the stored path is used.
            int groupServicesLen = onTestServicesClick(clicked_postion,
                    clicked_group_id, boardContainerIds != null ? boardContainerIds : str_board_container_id);
            if (groupServicesLen == -3) {
                str_screenname = "Start Test";
                Util.print("start timer: " + System.currentTimeMillis());
                DashboardActivity.reviewScreenFlag = 0;
                Util.print("forAlertFlag... " + forAlertFlag);

                dbAdapter = new UserLogsDatabase();
                try {
                    dbAdapter.open();
                    // The condition COUNT(*) >= 0 holds for every row, so all earlier local
                    // answers are removed before a new test; a database error here fails the whole
                    // load.
                    dbAdapter
                            .deleteLocalAnswerRecord("delete from local_answer_table where (select COUNT(*) from local_answer_table) >= 0;");
                    dbAdapter.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return -2;

                }
                // Returning the passed index signals success; -2 is the failure value checked in
                // onPostExecute.
                return params[0];
            }
            return -2;

        }


        @Override
        protected void onPostExecute(Integer result) {

            if (result != -2) {
                Log.e("EM", "On post Execute Index:--->" + result);
                Util.print("start timer before assets task: " + System.currentTimeMillis());

                String databasePath = Constants.sdCard_Path_App_Res
                        + Constants.projectName_fromxml
                        + "/DBScript/user_logs.sqlite";

                File f_dbpath = new File(databasePath);

                if (f_dbpath.exists()) {

                    // A null list means no question data was produced for this load; the user is
                    // told and the task ends without starting a test.
                    if (arrQuestionTypeQuestionsDetailsBean == null) {
                        isLoadingMcq = false;
                        Util.showAlertMessageOnly(
                                MultiChapterDetailsShow.this,
                                "Test Center",
                                Constants.no_ques_available_for_this_chap, Constants.txt_msg_ok);

                        try {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return;
                    } else if (arrQuestionTypeQuestionsDetailsBean.size() == 0
                            || arrQuestionTypeQuestionsDetailsBean.isEmpty() ||
                            arrQuestionTypeQuestionsDetailsBean.size() < 10) {
                        Util.showAlertMessageOnly(
                                MultiChapterDetailsShow.this,
                                "Test Center",
                                Constants.no_ques_available_for_this_chap, Constants.txt_msg_ok);
                        try {
                            if (progressDialog.isShowing()) {
                                isLoadingMcq = false;
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return;
                    }

                    isLoadingMcq = false;
                    // Example: duration 20 gives 20 * 60 * 1000 = 1,200,000 ms for both statics.
                    durationMinutes = duration * 60 * 1000;
                    totalDurationMinutes = 60 * 1000 * duration;

                    Intent intent = new Intent(MultiChapterDetailsShow.this, WebActivity.class);
                    intent.putExtra("selection_type", true);
                    // The level sent is one more than the returned index, so index 0 becomes level
                    // 1.
                    intent.putExtra("level", result + 1);
                    intent.putExtra("selected_subject_id", String.valueOf(selectedSubjectId));
                    intent.putExtra("chapter_id", String.valueOf(selectedRackContainerId));
                    intent.putExtra("total_duration", duration);
                    intent.putExtra("test_type", mTestType);

                    startActivity(intent);

                } else {

                    // Without the sqlite file no test can start, so only the loading flag is
                    // reset.
                    isLoadingMcq = false;
                }
                try {
                    if (progressDialog.isShowing()) {
                        isLoadingMcq = false;
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // loading failed: release the non-cancelable dialog
                isLoadingMcq = false;
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Required by FullScreenListener; this screen takes no action on it.
     */
    @Override
    public void onFullScreenClick() {

    }
}
