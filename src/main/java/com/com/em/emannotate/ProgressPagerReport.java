/*
 * Shows a three-page report card for the selected class in a ViewPager with a tappable tab strip
 * above it. onCreate only sets the orientation, screen-capture prevention and the layout. Every
 * onResume loads the class's subjects from the local comments store, starts one progress request
 * per subject, and then rebuilds the pager, header views and toolbar. Each result arrives through
 * onBusinessResult, which turns it into study-progress, performance and graph models and appends
 * them to public static lists. Tab taps and page swipes both end in SelectTab. onBackPressed
 * empties the static lists.
 */
package com.com.em.emannotate;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Models.Model_Performance_Report;
import com.Mivinex.Sysavan.Models.Model_ProgressReportGraph;
import com.Mivinex.Sysavan.Models.Model_StudyProgress;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.mellaren.sun.mivinex.business.BusinessUtility;
import com.mellaren.sun.mivinex.business.SubjectInfo;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.com.em.adapters.Adapter_Progress_Report;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class ProgressPagerReport extends AppCompatActivity implements View.OnClickListener, BusinessUtility.OnBusinessResultListener {

    private ViewPager viewPager;
    public Adapter_Progress_Report mAdapter;
    Context _context=this;
    Toolbar toolbar;
    TextView txt_title, tab_syllabus, tab_progress;
    ImageView tab_report, bck_img_btn_graph;
    View view_syllabus, view_progress;
    /**
     * Page opened first; 1 is the page SelectTab pairs with the tab_report graph icon.
     */
    int setCurrentItem=1;
    /**
     * Replaced as a whole in onResume by the class's subject list; being public static, it
     * outlives this activity and is reachable from other classes.
     */
    public static ArrayList<SubjectInfo> subjects=new ArrayList<SubjectInfo>();

    /**
     * The three result lists are static and only grow while the screen is open: onBusinessResult
     * adds one entry to each per successful callback, and only onBackPressed empties them.
     */
    public static ArrayList<Model_StudyProgress> list_data = new ArrayList<Model_StudyProgress>();
    public static ArrayList<Model_Performance_Report> perfomance_list_data = new ArrayList<Model_Performance_Report>();
    public static ArrayList<Model_ProgressReportGraph> list_progressReportGraphs=new ArrayList<Model_ProgressReportGraph>();

    /**
     * Scratch models for the subject being built in onResume's loop; onBusinessResult fills and
     * appends whichever objects these fields hold at the moment it runs.
     */
    Model_StudyProgress model_studyProgress;
    Model_Performance_Report model_performance_report;
    Model_ProgressReportGraph model_progressReportGraph;

    private CharSequence Titles[] = {"SYLLABUS COVERAGE", "PROGRESS"};
    /**
     * Page count handed to the adapter together with Titles; SelectTab addresses pages 0, 1 and 2.
     */
    private int Numboftabs = 3;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets are locked to landscape and everything else to portrait.
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        new PreventScreenCapture(this);
        Singleton.getInstance().loading_color_= Color.parseColor("#3F51B5");
        // Only the layout is set here; view lookups, the adapter and the toolbar are created in
        // onResume, so they exist only after the first resume.
        setContentView(R.layout.progress_pager_report);
    }

    /**
     * Creates a fresh adapter on each call, and onResume calls it on every resume, so the pager's
     * adapter and click listeners are replaced each time the screen returns to the foreground.
     */
    private void IntvIew()
    {
        _context=this;
        viewPager = (ViewPager) findViewById(R.id.pager);
        mAdapter = new Adapter_Progress_Report(getSupportFragmentManager(),_context, Titles, Numboftabs);
        viewPager.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one, so none of the pages addressed
        // by SelectTab is dropped while swiping.
        viewPager.setOffscreenPageLimit(3);

        txt_title=(TextView)findViewById(R.id.txt_title);
        tab_syllabus=(TextView)findViewById(R.id.tab_syllabus);
        tab_progress=(TextView)findViewById(R.id.tab_progress);
        tab_report=(ImageView) findViewById(R.id.tab_report);
        bck_img_btn_graph=(ImageView) findViewById(R.id.bck_img_btn_graph);
        view_syllabus=findViewById(R.id.view_syllabus);
        view_progress=(View)findViewById(R.id.view_progress);

        tab_syllabus.setOnClickListener(this);
        tab_progress.setOnClickListener(this);
        tab_report.setOnClickListener(this);

        // Moves to the first page before onResume attaches the page-change listener.
        viewPager.setCurrentItem(setCurrentItem);

        bck_img_btn_graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /*
     *Action Bar
     * */
    private void InitToolBar() {
        // Depends on IntvIew having run first, because txt_title is looked up there; calling this
        // earlier would hit a null txt_title.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's own title is blanked, and the visible heading comes from the txt_title
        // view instead.
        toolbar.setTitle("");
        txt_title.setText("Report Card");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(true);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void OnClick()
    {

    }

    @Override
    public void onClick(View v) {
        // Tab views map to pages out of visual order: syllabus is page 0, the graph icon page 1,
        // progress page 2.
        switch (v.getId())
        {
            case R.id.tab_syllabus:
                SelectTab(0);
                break;

            case R.id.tab_progress:
                SelectTab(2);
                break;

            case R.id.tab_report:
                SelectTab(1);
                break;
        }
    }

    /**
     * Keeps the tab strip in step with the pager; taps (onClick) and swipes (onPageSelected) both
     * call it with a page index. Example: i = 2 greys the syllabus text, colours the progress text
     * and underline #2E63C1, shows the non-selected graph icon and moves to page 2. An index
     * outside 0 to 2 changes nothing.
     */
    public void SelectTab(int i)
    {
        switch (i)
        {
            case 0:
                tab_syllabus.setTextColor(Color.parseColor("#2E63C1"));
                tab_progress.setTextColor(Color.parseColor("#AAAAAA"));
                if(Device_info.isTablet(_context)){
                    tab_report.setImageResource(R.mipmap.graaph_non_selected);
                }else {
                    tab_report.setImageResource(R.mipmap.graaph_non_selected);
                }
                view_syllabus.setBackgroundColor(Color.parseColor("#2E63C1"));
                view_progress.setBackgroundColor(Color.parseColor("#FFFFFF"));
                viewPager.setCurrentItem(0);
                break;

            // Page 1 highlights only the graph icon, and both underlines go white.
            case 1:
                tab_syllabus.setTextColor(Color.parseColor("#AAAAAA"));
                tab_progress.setTextColor(Color.parseColor("#AAAAAA"));
                if(Device_info.isTablet(_context)){
                    tab_report.setImageResource(R.mipmap.graaph_selected);
                }else {
                    tab_report.setImageResource(R.mipmap.graaph_selected);
                }
                view_syllabus.setBackgroundColor(Color.parseColor("#FFFFFF"));
                view_progress.setBackgroundColor(Color.parseColor("#FFFFFF"));
                viewPager.setCurrentItem(1);
                break;

            case 2:
                tab_syllabus.setTextColor(Color.parseColor("#AAAAAA"));
                tab_progress.setTextColor(Color.parseColor("#2E63C1"));
                if(Device_info.isTablet(_context)){
                    tab_report.setImageResource(R.mipmap.graaph_non_selected);
                }else {
                    tab_report.setImageResource(R.mipmap.graaph_non_selected);
                }
                view_syllabus.setBackgroundColor(Color.parseColor("#FFFFFF"));
                view_progress.setBackgroundColor(Color.parseColor("#2E63C1"));
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Empties the static result lists so a later opening of this screen does not also show
        // entries appended during this visit.
        super.onBackPressed();
        if (list_data != null && list_data.size() > 0) {
            list_data.clear();
        }
        if (perfomance_list_data != null && perfomance_list_data.size() > 0) {
            perfomance_list_data.clear();
        }
        if (list_progressReportGraphs != null && list_progressReportGraphs.size() > 0) {
            list_progressReportGraphs.clear();
        }
        finish();
        // Called after finish() so the slide animation replaces the default closing transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subject loading runs only when a class is selected. With a null class id, the pager and
        // toolbar are still built, but no requests are made.
        String class_id =  GlobalAppClass.studentSessionBean.getSelected_class_id();
        if (class_id != null) {
            CommentsDataSource commentsDataSource = new CommentsDataSource(context);
            // Each resume re-reads the subjects and starts a new round of requests, so results are
            // appended to the static lists again on every resume until back clears them.
            subjects = commentsDataSource.getProgressInfo(class_id, Constants.licenseId);
            for (int i = 0; i < subjects.size(); i++) {
                model_studyProgress=new Model_StudyProgress();
                model_studyProgress.setSubject_name(subjects.get(i).getSubject_name());

                model_performance_report=new Model_Performance_Report();
                model_performance_report.setSubject_name(subjects.get(i).getSubject_name());
                model_performance_report.setColor_(subjects.get(i).getColor_code());

                model_progressReportGraph=new Model_ProgressReportGraph();
                model_progressReportGraph.setSubject_name(subjects.get(i).getSubject_name());
                model_progressReportGraph.setColor(subjects.get(i).getColor_code());
                // This activity is passed as the listener, so each subject's request reports back
                // through onBusinessResult.
                BusinessUtility bUtility = new BusinessUtility(this, true, _context);
                bUtility.getSubjectProgress(subjects.get(i), i, Constants.licenseId);

            }
        }
            // Views and toolbar are built after the requests are started, and the page listener is
            // attached only after IntvIew has set the first page.
            IntvIew();
            InitToolBar();
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Swipes are routed through SelectTab so the tab colours follow the visible
                    // page.
                    SelectTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

    }

    @Override
    public void onBussinessAccuracyResult(String response, String response_code) {
    }

    @Override
    public void onBusinessResult(double Status, double used, double canBeUsed, double averageScore, int position, double arraySize) {
        // Status is truncated, not rounded: 87.9 becomes 87, which is stored as the progress value
        // and as the performance average string "87".
        int status=(int)Status;

        try {
            model_studyProgress.setProgress_sub(status);
            list_data.add(model_studyProgress);

            model_performance_report.setAvarage_score(String.valueOf(status));
            perfomance_list_data.add(model_performance_report);

            // The graph average is truncated the same way. Usage adds the two truncated parts, so
            // used 3.7 and canBeUsed 2.9 give 3 + 2 = 5, not 6.
            model_progressReportGraph.setAverage_score(String.valueOf((int)averageScore));
            model_progressReportGraph.setUsage(String.valueOf((int)used+(int)canBeUsed));
            list_progressReportGraphs.add(model_progressReportGraph);
            Log.e("",""+Status);
            Log.e("",""+canBeUsed);
            Log.e("",""+averageScore);
            Log.e("",""+used);
            Log.e("",""+position);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
