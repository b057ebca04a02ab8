/*
 * Shows one subject's report in two swipeable tabs, syllabus coverage and performance. onCreate
 * binds the views, reads saved ids from preferences and the subject from the Intent, and creates
 * both fragments. It then fills the static progress and syllabusCoverage fields in one of two
 * ways: offline, on a background thread, from the local database and
 * Report_Main_Activity_Indo.subjects, or online, from a Retrofit report request. Both ways finish
 * by calling updateUi on each fragment on the main thread. Both then open the performance tab when
 * "from" is "me" and the coverage tab otherwise.
 */
package com.Mivinex.indonesia.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.Mivinex.indonesia.report.bean.ContentConsumption;
import com.Mivinex.indonesia.report.bean.KeyFocusArea;
import com.Mivinex.indonesia.report.bean.MasterOfMaterial;
import com.Mivinex.indonesia.report.bean.Progressg;
import com.Mivinex.indonesia.report.bean.Report;
import com.Mivinex.indonesia.report.bean.Response_Main;
import com.Mivinex.indonesia.report.bean.Statics_new;
import com.Mivinex.indonesia.report.bean.StudyNow;
import com.Mivinex.indonesia.report.bean.SubjectDetail;
import com.Mivinex.indonesia.report.bean.SubjectWiseProgress_;
import com.Mivinex.indonesia.report.bean.SyllabusCoverage;
import com.Mivinex.indonesia.report.bean.SyllabusDetail;
import com.Mivinex.indonesia.report.bean.TestAdaptive;
import com.mellaren.sun.mivinex.business.BusinessUtility;
import com.mellaren.sun.mivinex.business.ChapterInfo;
import com.mellaren.sun.mivinex.business.ServiceInfo;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for BusinessUtility, LoliPopCommentDataSource and license activation. Of
 * those callbacks, only onSubjectDetails stores anything; the others have empty bodies.
 */
public class DetailReportIndoActivity extends AppCompatActivity implements BusinessUtility.OnBusinessResultListener, LoliPopCommentDataSource.DataPassListener, LicenseActivationListener {
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    String Id = "";
    /**
     * Public static, so it outlives this activity and is replaced on every load. It is assigned
     * before each fragment's updateUi call.
     */
    public  static  Progressg progress;
    public static  SyllabusCoverage syllabusCoverage;
    SharedPreferences pref;
    /**
     * These ids default to "0" (user_id to ""), and getSharedPrefrencedata replaces them only with
     * non-empty stored values. getReportForServer treats board and class both still "0" as
     * "nothing saved".
     */
    String boardId = "0";
    String classId = "0";
    String chapter_id = "0";
    String subject_id = "0";
    String topic_id = "0";
    String user_id = "";
    /**
     * Set to "ZAR" or "INR" in getReportForServer, from the counter name.
     */
    String COURNCY_TYPE="";
    private String worksheetServiceId;
    Context _context;
    private String subscriptionSubjects;
    DetailProgressIndo detailProgressIndo;
    DetailNilaiIndo detailNilaiIndo;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.header_text)
    TextView header_text;
    private String from = "";
    private String subject_name = "";
    /**
     * Created only in the online branch of onCreate, just before the request, and hidden in each
     * Retrofit callback.
     */
    private Dialog dialog;

    /**
     * Fetches this subject's "syllabus_coverage" report asynchronously. It needs pref, user_id, Id
     * and both fragments to be set up already, which onCreate does before calling it.
     */
    private void  getReportForServer()
    {

        System.out.println("DetailReportIndoActivity.getReportForServer inside getReport");
        ApiInterface apiService;
        apiService = ApiClient.getClient(this).create(ApiInterface.class);
        // This fallback applies only when both ids kept their "0" defaults. If just one was saved,
        // both values are sent as they are.
        if (boardId.equalsIgnoreCase("0") && classId.equalsIgnoreCase("0")) {
            boardId = "443";
            classId = "497526";
        }
        if(PPUConstants.FetchCounterName(_context).equalsIgnoreCase("ZA"))
        {
            COURNCY_TYPE="ZAR";
        }else
        {
            COURNCY_TYPE="INR";
        }

        // The signature is the MD5 of the request values joined with ":" plus the salt. The values
        // are module token, board, class, "1", user, report type and subject id. The call below
        // sends the same values in the same order, so any change to one parameter must be made in
        // both places.
        String md5 = WebUtils.getMD5EncryptedString("MODULE_TOKEN_PLACEHOLDER" + ":" + boardId + ":" + classId + ":" + 1 + ":" + user_id + ":" + "syllabus_coverage"+":"+Id + ":" + PPUConstants.SALT);
        pref.getString(PPUConstants.SESSION_ID,"");
        Call<Response_Main> call = apiService.getReportDetailbyId("MODULE_TOKEN_PLACEHOLDER", md5, boardId, classId, "1", user_id,"syllabus_coverage",Id);
        System.out.println("DetailReportIndoActivity.getReportForServer "+call.request().url());
        LogEm.e("syllabus coverage Url:::", "" + call.request().url());
        // enqueue returns at once, and Retrofit delivers these callbacks on Android's main thread.
        // That is why the fragments and the pager can be touched directly in onResponse.
        call.enqueue(new Callback<Response_Main>() {
            @Override
            public void onResponse(Call<Response_Main> call, Response<Response_Main> response) {
                System.out.println("DetailReportIndoActivity.onFailure "+response);
                LogEm.e("syllabus coverage Url:::", "" + call.request().url());
                Util.hideProgressDialog(dialog);
                // Only a successful HTTP response whose body carries a report fills the fields.
                // Any other response leaves the previous static values in place.
                if (response != null && response.isSuccessful() && response.body() != null && response.body().getReport() != null) {
                    Report report = response.body().getReport();
                    if (report != null) {
                        progress = new Progressg();
                        syllabusCoverage = new SyllabusCoverage();
                        // After these lines, the fields hold whatever the report returned,
                        // replacing the objects created just above.
                        progress = report.getProgress();
                        syllabusCoverage = report.getSyllabusCoverage();
                        detailNilaiIndo.updateUi();
                        detailProgressIndo.updateUi();
                        // Tab 1 is DetailNilaiIndo (performance), because setupViewPager adds it
                        // second.
                        if (from.equalsIgnoreCase("me")) {
                            viewPager.setCurrentItem(1);
                            tabLayout.setSelected(true);
                        } else {
                            viewPager.setCurrentItem(0);
                            tabLayout.setSelected(true);
                        }
                    }
                }  else if (response != null && response.isSuccessful() && response.body() != null && response.body().getStatus() == 0)
                {
                    if (response.body().getSession_out() != null && response.body().getSession_out() == 0) {
                        if (PPUConstants.SESSION_ENABLED) {
                            //Show session Alert Dialog
                            if(!PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN=true;
                                SessionFragment sessionFragment =new SessionFragment();
                                sessionFragment.setCancelable(false);
                                sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
                            }
                        }
                    }

                }
            }

            public void onSuccess(Call<Response_Main> call, Throwable t) {
                Util.hideProgressDialog(dialog);
            }

            @Override
            public void onFailure(Call<Response_Main> call, Throwable t) {
                System.out.println("DetailReportIndoActivity.onFailure "+t.getLocalizedMessage());
                t.printStackTrace();
                Util.hideProgressDialog(dialog);
            }
        });
    }

    /**
     * Reads the subject id into both Id and the shared PPUConstants.subjectId. onCreate clears
     * PPUConstants.subjectId right before this call, so it never holds a previous subject's id.
     * Any missing extra gives null.
     */
    private void getId() {
        PPUConstants.subjectId = Id = getIntent().getStringExtra("ID");
        subject_name = getIntent().getStringExtra("subject_name");
        this.from = getIntent().getStringExtra("from");
    }

    private void setHeaderName() {
        header_text.setText(Constants.learningProgress);
    }

    /**
     * From Lollipop on, the status bar is made transparent and may draw its own background. The
     * gradient drawable set as the window background therefore shows behind it.
     */
    public static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * The order of the addFragment calls fixes the tab indices: 0 is coverage and 1 is
     * performance. The page listener and both result paths rely on that. The fragments are stored
     * in fields so that updateUi can be called on them when data arrives.
     */
    private void setupViewPager(ViewPager viewPager, Dialog dialog) {
        DetailReportIndoActivity.ViewPagerAdapter adapter = new DetailReportIndoActivity.ViewPagerAdapter(getSupportFragmentManager());
        detailProgressIndo = new DetailProgressIndo();
        detailNilaiIndo = new DetailNilaiIndo();
        UtilCommon.logFireBaseEvents(this,pref,"report_syllabus_coverage",subscriptionSubjects,worksheetServiceId,sma_title);
        adapter.addFragment(detailProgressIndo, Constants.syllabusCoverage);
        adapter.addFragment(detailNilaiIndo, Constants.performance);
        Util.hideProgressDialog(dialog);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * Order matters here. setContentView must come before ButterKnife.bind, and bind before
     * setHeaderName and setCustomFont, which use header_text. Preferences and the Intent extras
     * must be read before loading, and setupViewPager must create the fragments before either load
     * path calls updateUi.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            // Tablets are locked to landscape and phones to portrait.
            if (Device_info.isTablet(this)) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            this.setContentView(R.layout.activity_report_main);
            new PreventScreenCapture(this);
            _context = this;
            ButterKnife.bind(this);
            setHeaderName();
            setCustomFont();
            getSharedPrefrencedata();
            PPUConstants.subjectId = "";
            getId();
            setStatusBarGradiant(this);
            setupViewPager(viewPager, this.dialog);
            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // The local-database path is used only when a license is active and REPORT_MODE is
            // "0". Otherwise the report comes from the server.
            if (Constants.isLicenseActivated == 1 && PPUConstants.REPORT_MODE.equalsIgnoreCase("0")) {
                // Offline mode: build the report from the local database
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = getIntent().getExtras();
                        // The caller must put a SubjectWiseProgress_ under "subjectObj". The
                        // numeric fields read below must be parseable as floats.
                        SubjectWiseProgress_ subjectObj = bundle.getParcelable("subjectObj");
                        Context context = DetailReportIndoActivity.this._context;
                        final BusinessUtility businessUtility = new BusinessUtility(DetailReportIndoActivity.this, true, context);
                        progress = new Progressg();
                        // An empty subject id becomes 0, for example "" gives 0 and "12" gives 12.
                        int id = Integer.parseInt(subjectObj.getId().equals("") ? "0" : subjectObj.getId());
                        String subjectName = subjectObj.getSubjectName();
                        String subjectIcon = subjectObj.getSubjectIcon();
                        // The values are rounded to two decimals in the device locale, for example
                        // "45.678" gives "45.68", or "45,68" in a locale that uses a decimal
                        // comma.
                        String completed = String.format(Locale.getDefault(), "%.2f", Float.parseFloat(subjectObj.getProgress()));
                        String learning = String.format(Locale.getDefault(), "%.2f", Float.parseFloat(subjectObj.getLearn()));
                        String assessment = String.format(Locale.getDefault(), "%.2f", Float.parseFloat(subjectObj.getPractice()));
                        // Besides the subject's values, the detail gets a fixed colour "#FF00FF"
                        // and two "0" values.
                        SyllabusDetail syllabusDetail = new SyllabusDetail(id, subjectName, subjectIcon, "#FF00FF", completed, learning, assessment, "0", "0");
                        ArrayList<ContentConsumption> servicesList = new ArrayList<ContentConsumption>();
                        ArrayList<MasterOfMaterial> masterOfMaterials = new ArrayList<MasterOfMaterial>();

                        // The only subject used is the one in the shared subject list whose name
                        // equals the "subject_name" extra. Its chapters and services feed the
                        // materials list and the time list.
                        for (int i = 0; i < Report_Main_Activity_Indo.subjects.size(); i++) {

                            if (getIntent().getStringExtra("subject_name").equals(Report_Main_Activity_Indo.subjects.get(i).getSubject_name())) {

                                for (int j = 0; j < Report_Main_Activity_Indo.subjects.get(i).getChapters().size(); j++) {
                                    MasterOfMaterial masterOfMaterial = new MasterOfMaterial();
                                    masterOfMaterial.setMaterialName(Report_Main_Activity_Indo.subjects.get(i).getChapters().get(j).getName());
                                    // Each chapter's progress comes from
                                    // BusinessUtility.getChapterLevelProgress, given its services,
                                    // its index j and its rack id, and is rounded to two decimals.
                                    masterOfMaterial.setMaterialProgress(String.
                                            format(Locale.getDefault(), "%.2f", businessUtility.getChapterLevelProgress(
                                                    Report_Main_Activity_Indo.subjects.get(i).getChapters().get(j).getServices(), j,
                                                    Report_Main_Activity_Indo.subjects.get(i).getChapters().get(j).getRack_id())));
                                    // Both strings use the same locale, so a chapter is dropped
                                    // exactly when its progress rounds to zero ("0.00" or "0,00").
                                    if (!masterOfMaterial.getMaterialProgress().equals(String.format(Locale.getDefault(), "%.2f", 0f)))
                                        masterOfMaterials.add(masterOfMaterial);

                                    if (Report_Main_Activity_Indo.subjects.get(i).getChapters().get(j).getServices() != null) {
                                        for (int k = 0; k < Report_Main_Activity_Indo.subjects.get(i).getChapters().get(j).getServices().size(); k++) {
                                            ServiceInfo serviceInfo = Report_Main_Activity_Indo.subjects.get(i).getChapters().get(j).getServices().get(k);
                                            // Each service's total time must have the form "H:M:S"
                                            // with three integer parts. Anything else throws, and
                                            // the outer catch ends the background work.
                                            String[] time = serviceInfo.getTotalTime().split(":");
                                            int hours = Integer.parseInt(time[0]);
                                            int minutes = Integer.parseInt(time[1]);
                                            int seconds = Integer.parseInt(time[2]);
                                            // The result is in hours, despite the name. For
                                            // example, "01:30:45" gives 1 + (30 + 0.75) / 60 =
                                            // 1.51.
                                            float totalMins = hours + ((minutes + (seconds / 60f)) / 60.0f);
                                            // Locale.US guarantees a dot separator, which
                                            // getSortedData needs because it reads these strings
                                            // back with Double.parseDouble.
                                            String sertime = String.format(Locale.US, "%.2f", totalMins);
                                            String serId = serviceInfo.getBoardServiceId();
                                            String serName = serviceInfo.getServiceName();
                                            ContentConsumption syllabusCoverage = new ContentConsumption(serId, serName, "", sertime, "60");
                                            servicesList.add(syllabusCoverage);
                                        }

                                    }
                                }
                            }


                        }

                        // getSortedData merges same-named services into contentConsumptionstemp.
                        // Any exception there is ignored, and the unmerged servicesList is used
                        // when the merged list is empty.
                        try {
                            getSortedData(servicesList);
                        } catch (Exception e) {

                        }

                        if (contentConsumptionstemp != null && contentConsumptionstemp.size() > 0) {
                            syllabusCoverage = new SyllabusCoverage(syllabusDetail, masterOfMaterials, contentConsumptionstemp);
                        } else {
                            syllabusCoverage = new SyllabusCoverage(syllabusDetail, masterOfMaterials, servicesList);
                        }


                        // This activity is passed as the listener, and the statistic fields read
                        // on the next line are whatever onSubjectDetails last stored. They stay at
                        // their "0" defaults if it has not run.
                        LoliPopCommentDataSource loliPopCommentDataSource = new LoliPopCommentDataSource(DetailReportIndoActivity.this, DetailReportIndoActivity.this);
                        loliPopCommentDataSource.getsetInfoAccordingSubject(subjectObj.getId(), Constants.licenseId);

                        SubjectDetail data = new SubjectDetail(subjectObj.getId(), syllabusDetail.getSubjectName(), averageScore, noOfTest, correct, wrong, skipped, accuracy, "", "");
                        Statics_new statics = new Statics_new(totalTime, quickAnswer, averageTime);

                        LoliPopCommentDataSource loliPopCommentDataSource2 = new LoliPopCommentDataSource(DetailReportIndoActivity.this);
                        String id1 = subjectObj.getId();
                        // Each row has a "chapter_name" and a "score". The score is cut down to an
                        // integer, for example "72.9" gives "72".
                        ArrayList<HashMap<String, String>> loliPopList = loliPopCommentDataSource2.getKeyFocusList(id1, Constants.licenseId);
                        ArrayList<KeyFocusArea> keyFocusAreas = new ArrayList<KeyFocusArea>();
                        for (HashMap<String, String> commentdata : loliPopList) {
                            String title = commentdata.get("chapter_name");
                            int scre = (int) Double.parseDouble(commentdata.get("score"));
                            String scored = String.valueOf(scre);
                            keyFocusAreas.add(new KeyFocusArea(title, scored, "60"));
                        }

                        String sunbName = subjectObj.getSubjectName();
                        String color = subjectObj.getColorCode();
                        // Only the name and colour come from the subject; "100" and "150" are
                        // fixed.
                        StudyNow studynow = new StudyNow(sunbName, "100", "150", color);

                        LoliPopCommentDataSource loliPopCommentDataSource3 = new LoliPopCommentDataSource(DetailReportIndoActivity.this);
                        String subJId = subjectObj.getId();
                        // Each key has the form "<year>-<month>", and only the month part is used.
                        // For example, a key ending "-04" gives month 4, which is passed to
                        // Util.getMonthName. A null value counts as 0. Entries come in HashMap
                        // order, not month order.
                        HashMap<String, String> monthWiseData = loliPopCommentDataSource3.getMonthWiseTestAdaptiveScore(subJId);
                        ArrayList<TestAdaptive> testAdaptiveArrayList = new ArrayList<TestAdaptive>();

                        for (String key : monthWiseData.keySet()) {

                            String values = "0";
                            String monthyaer[] = null;

                            // key is formatted as "<year>-<month>"
                            monthyaer = key.split("-");

                            int monthNo = Integer.parseInt(monthyaer[1]);

                            String monthName = Util.getMonthName(monthNo);


                            if (monthWiseData.get(key) == null)
                                values = "0";
                            else
                                values = monthWiseData.get(key);

                            testAdaptiveArrayList.add(new TestAdaptive(monthName, Double.parseDouble(values)));
                        }
                        // progress is assembled last, so it is complete before the main-thread
                        // block calls updateUi.
                        progress = new Progressg(data, keyFocusAreas, statics, testAdaptiveArrayList, studynow);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                detailNilaiIndo.updateUi();
                                detailProgressIndo.updateUi();
                                if (from.equalsIgnoreCase("me")) {
                                    viewPager.setCurrentItem(1);
                                    tabLayout.setSelected(true);
                                } else {
                                    viewPager.setCurrentItem(0);
                                    tabLayout.setSelected(true);
                                }


                            }
                        });
                    }
                });
            } else
            {
                if (Check_Connection.checkingMyNetworkConncetion(_context)) {
                    this.dialog=Util.CustomIndoProgress(this);
                    getReportForServer();

                } else {
                    PPUConstants.noConnection(this);
                }
            }

        // Selecting tab 1 (performance) logs the "report_performance" analytics event. The
        // coverage event is logged once, in setupViewPager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 1) {
                    UtilCommon.logFireBaseEvents(DetailReportIndoActivity.this, pref, "report_performance", subscriptionSubjects, worksheetServiceId, sma_title);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        }catch (Exception e)
        {
            // Any exception in setup is only printed. The steps after the one that threw are
            // skipped, so the screen can remain partly set up.
            e.printStackTrace();
        }
    }


    /**
     * Applies font family code 3 from GenericFontManager to the header.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(this, header_text, 3);
    }



    /**
     * The two lists run in parallel by position: addFragment appends to both, so a tab's title
     * always matches its fragment.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }


        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onBusinessResult(double completed, double learning, double assessment, double score, int attempts, double avgTimeInSec) {
    }

    /**
     * Filled by getSortedData and read by the offline path when it builds syllabusCoverage.
     */
    ArrayList<ContentConsumption> contentConsumptionstemp = new ArrayList<>();

    // Merges entries with the same service name, summing their service times
    public void getSortedData(ArrayList<ContentConsumption> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Double time = 0.0;


                if (!checkStatus(list.get(i))) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(i).getServiceName().equalsIgnoreCase(list.get(j).getServiceName())) {


                            if (list.get(j).getServiceTime() != null && list.get(j).getServiceTime().length() > 0) {

                                time = time + Double.parseDouble(list.get(j).getServiceTime());
                            }
                        }
                    }
                    ContentConsumption contentConsumption = new ContentConsumption();
                    contentConsumption.setServiceColor(list.get(i).getServiceColor());
                    contentConsumption.setServiceId(list.get(i).getServiceId());
                    contentConsumption.setServiceName(list.get(i).getServiceName());
                    contentConsumption.setServiceTotalTime(list.get(i).getServiceTotalTime());
                    contentConsumption.setServiceTime(String.valueOf(time));

                    contentConsumptionstemp.add(contentConsumption);

                }
            }
        }
    }

    /**
     * Returns true when the merged list already holds a service with this name, ignoring case. Any
     * exception gives false.
     */
    public boolean checkStatus(ContentConsumption consumption) {
        boolean status = false;
        try {

            if (contentConsumptionstemp != null && contentConsumptionstemp.size() > 0) {
                for (int m = 0; m < contentConsumptionstemp.size(); m++) {
                    if (contentConsumptionstemp.get(m).getServiceName().equalsIgnoreCase(consumption.getServiceName())) {
                        status = true;

                        break;
                    }
                }

            }

        } catch (Exception e) {

        }
        return status;
    }


    /**
     * These defaults are sent to the offline report unless onSubjectDetails overwrites them first.
     */
    double averageScore;
    String noOfTest = "0", correct = "0", wrong = "0", skipped = "0", accuracy = "0", totalTime = "0", averageTime = "0", quickAnswer = "0";

    private String sma_title;

    @Override
    public void onQuesOptionDataOption(String QuestionId, String option1, String option2, String opiton3, String option4, String option5, String option6, String option7, String option8, String option9, String option10, String option11) {

    }

    @Override
    public void onQuesResult(String text, String description, String userOption, int selectedCount, String questionTime) {

    }

    @Override
    public void onBussinessAccuracyResult(String type, String score) {

    }

    @Override
    public void onQuesData(String question, String description, String answer, String explanation) {

    }

    /**
     * The fields are mapped by position, not by the parameter names: title goes to noOfTest,
     * description is parsed into averageScore, and avarageScore goes to quickAnswer. A description
     * that is not numeric throws NumberFormatException.
     */
    @Override
    public void onSubjectDetails(String title, String description, String correctAttempts, String wrongAttempts, String skippedAttempts, String accuracy, String totalTime, String averageTimePerQuestion, String avarageScore) {
        noOfTest = title;
        averageScore = Double.parseDouble(description);
        correct = correctAttempts;
        wrong = wrongAttempts;
        skipped = skippedAttempts;
        this.accuracy = accuracy;
        this.totalTime = totalTime;
        averageTime = averageTimePerQuestion;
        quickAnswer = avarageScore;
    }


    /**
     * Each id is replaced only when its stored value is non-empty, so the defaults set at the
     * fields survive. Any exception is swallowed, and any id not yet read keeps its default.
     */
    private void getSharedPrefrencedata() {
        try {
            pref = SharedPrefrences.getPreferences(this);
            if (pref.getString(PPUConstants.USER_BOARD_ID, "") != null & !pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("")) {
                boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            }
            if (pref.getString(PPUConstants.USER_CLASS_ID, "") != null & !pref.getString(PPUConstants.USER_CLASS_ID, "").equalsIgnoreCase("")) {
                classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            }
            if (pref.getString(PPUConstants.USER_SUBJECT_ID, "") != null & !pref.getString(PPUConstants.USER_SUBJECT_ID, "").equalsIgnoreCase("")) {
                subject_id = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
            }
            if (pref.getString(PPUConstants.USER_CHAPTER_ID, "") != null & !pref.getString(PPUConstants.USER_CHAPTER_ID, "").equalsIgnoreCase("")) {
                chapter_id = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
            }


            if (pref.getString(PPUConstants.USER_TOPIC_ID, "") != null & !pref.getString(PPUConstants.USER_TOPIC_ID, "").equalsIgnoreCase("")) {
                topic_id = pref.getString(PPUConstants.USER_TOPIC_ID, "");
            }

            if (pref.getString(PPUConstants.USERID, "") != null & !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
                user_id = pref.getString(PPUConstants.USERID, "");
            }

        } catch (Exception e) {
        }
    }

    /**
     * Sends an implicit broadcast whose action is the given code, with no extras.
     */
    public void broadcastFire(String appcode) {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction(appcode);
        sendBroadcast(broadcastIntent);
    }

    @Override
    public void onLicenseActivated() {

    }
}
