/*
 * Shows a student's attempted tests as a list, with sort and filter dialogs over it. onCreate
 * reads stored ids from shared preferences, then fills testList either from the local database
 * (license active and report mode "0") or from an asynchronous Retrofit request signed with an MD5
 * checksum; both paths end in setLastSeen, which binds testList to the main RecyclerView. The sort
 * sheet's radio buttons record a choice in the sorting field, and its apply button sorts testList
 * in place and rebinds it. The filter dialog works on the static lists
 * PPUConstants.selected_filter and selected_filter_level, which are cleared before each use, and
 * addId keeps the "all chapters" box in step with per-item selection.
 */
package com.Mivinex.indonesia.report.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.adapter.ChapterTestAdapter;
import com.Mivinex.indonesia.adapter.LastSeenAdapternew;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.Mivinex.indonesia.report.bean.LastSeenIndoBean;
import com.Mivinex.indonesia.report.bean.ReportList;
import com.Mivinex.indonesia.report.bean.TestList;
import com.mellaren.sun.mivinex.business.BusinessUtility;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.beans.QuizSetBean;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks for back, sort and filter through onClick, and implements
 * LicenseActivationListener with an empty onLicenseActivated.
 */
public class ViewTestAttemptIndoActivity extends AppCompatActivity implements View.OnClickListener, LicenseActivationListener {

    // Public key sent with the test list request and included in its checksum
    private static final String PUBLIC_KEY = "YOUR_PUBLIC_KEY";

    /**
     * Main list, bound either to the full testList or, after a level filter is applied, to
     * PPUConstants.selected_filter.
     */
    @BindView(R.id.recycler_last_seen)
    RecyclerView recycler_last_seen;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.header_text)
    TextView header_text;
    @BindView(R.id.relfilter)
    RelativeLayout relfilter;
    @BindView(R.id.relSort)
    RelativeLayout relSort;

    String sma_title;
    String worksheetServiceId;
    String subscriptionSubjects;
    @BindView(R.id.txt_msg)
    TextView txt_msg;

    @BindView(R.id.txt_sort)
    TextView txt_sort;
    @BindView(R.id.txt_filter)
    TextView txt_filter;
    private LastSeenAdapternew adapterSeen;
    BottomSheetDialog dialogBottom;
    BottomSheetDialog dialogBottom2;
    CheckBox all_topic_radio;
    Adapter_Filter Adapter_Filter;
    Adapter_Filter_s adapter_filter_s;
    /**
     * Holds the sort choice between the radio listeners and the apply button: "new", "old", "low",
     * "high", or "" for none; it is reset to "" after each successful apply.
     */
    String sorting = "";
    /**
     * Progress dialog for the server request; it is hidden in both Retrofit callbacks and when
     * parsing the ids throws NumberFormatException in onCreate.
     */
    private Dialog dialog;
    SharedPreferences pref;
    private List<LastSeenIndoBean> last_seenList = new ArrayList<>();
    /**
     * Default used when no subject id is stored in preferences; getSharedPrefrencedata replaces it
     * with any non-empty stored value.
     */
    String subject_id = "453267";
    /**
     * "0" marks an id as unset; getReportForServer replaces the pair with fixed values when both
     * board and class are still "0".
     */
    String boardId = "0";
    String classId = "0";
    String chapter_id = "0";
    String topic_id = "0";
    /**
     * Stays "" unless a user id is stored; it must hold an integer by the time getReportForServer
     * parses it.
     */
    String user_id = "";
    String COURNCY_TYPE = "";
    /**
     * Source list for the main view, sorting and the chapter filter; the server callback replaces
     * the reference rather than clearing it, so adapters built earlier keep the old list.
     */
    List<TestList> testList = new ArrayList<>();
    List<TestList> NotAllowDuplicate = new ArrayList<>();
    List<TestList> testList_filter = new ArrayList<>();
    /**
     * Chapter names gathered by setLastSeen, one per test in list order; duplicates are kept.
     */
    List<String> chapter_list = new ArrayList<>();
    /**
     * The four test-type labels shown by the test-type filter adapter, added at the end of
     * onCreate.
     */
    List<String> test_list = new ArrayList<>();
    /**
     * Header text; successively set by the local load loop, then by the "subject_name" extra when
     * present, before onCreate writes it to header_text.
     */
    String subjectName = "Attempted Test";
    Context _context;
    /**
     * Lets unchecking the "all chapters" box deselect every test only when the user unchecks it;
     * addId clears it first when an item's deselection unchecks the box, so other selections
     * survive.
     */
    boolean flag_all_check = true;
    /**
     * Recently taken quizzes read from the local database; used only on the license-activated
     * path.
     */
    ArrayList<QuizSetBean> quizList;

    /**
     * Orders by test date string, case-insensitive, with the smaller string first; used for "old".
     */
    public static Comparator<TestList> StringDescComparator = new Comparator<TestList>() {
        @Override
        public int compare(TestList s1, TestList s2) {
            return s1.getTestDate().compareToIgnoreCase(s2.getTestDate());
        }
    };
    /**
     * Same date comparison with the arguments reversed, putting the larger date string first; used
     * for "new".
     */
    public static Comparator<TestList> StringAscComparator = new Comparator<TestList>() {
        @Override
        public int compare(TestList s1, TestList s2) {
            return s2.getTestDate().compareToIgnoreCase(s1.getTestDate());
        }
    };
    /**
     * Scores are compared as numbers, in ascending order.
     * Used for "low".
     */
    public static Comparator<TestList> StringScrComparator = new Comparator<TestList>() {
        @Override
        public int compare(TestList s1, TestList s2) {
            return ChapterTestAdapter.compareScores(s1.getScorePercantage(), s2.getScorePercantage());
        }
    };
    /**
     * Descending numeric order of scores, used for "high".
     */
    public static Comparator<TestList> StringScrrComparator = new Comparator<TestList>() {
        @Override
        public int compare(TestList s1, TestList s2) {
            return ChapterTestAdapter.compareScores(s2.getScorePercantage(), s1.getScorePercantage());
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        try {
            UtilCommon.logFireBaseEvents(this, pref, "attempted_test", subscriptionSubjects,
                    worksheetServiceId, sma_title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the main list adapter from testList; a null testList leaves the view untouched, and
     * an empty one shows an empty list.
     */
    private void setLastSeen() {
        if(testList!=null){
            // Each test contributes its chapter name to chapter_list; subjectName ends up as the
            // first test's subject name whenever the list is non-empty.
            for (int i=0;i<testList.size();i++){
                chapter_list.add(testList.get(i).getChapterName());
                subjectName = testList.get(0).getSubjectName();
            }

            adapterSeen = new LastSeenAdapternew(ViewTestAttemptIndoActivity.this, testList);
            // A one-column grid gives a single vertical list; nested scrolling is turned off so
            // the list moves with its scrolling parent.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
            recycler_last_seen.setLayoutManager(mLayoutManager);
            recycler_last_seen.setAdapter(adapterSeen);
            recycler_last_seen.setNestedScrollingEnabled(false);
        }

    }

    private void setonClick() {
        img_back.setOnClickListener(this);
        relfilter.setOnClickListener(this);
        relSort.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Back finishes the activity; sort and filter each build a fresh dialog on every click.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.relSort:
                init_modal_sort();
                break;

            case R.id.relfilter:
                // Both static filter lists are cleared first so a new filter dialog starts with no
                // previous selection.
                PPUConstants.selected_filter.clear();
                PPUConstants.selected_filter_level.clear();
                init_modal_filter();
                break;
        }

    }

    /**
     * Sets up the screen, loads the test list by one of two paths, then sets the header and
     * labels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is requested before setContentView: landscape on tablets, portrait
        // otherwise.
        if(Device_info.isTablet(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_view_test_attempt);
        try {
            PreventScreenCapture pc = new PreventScreenCapture(this);

            // Views must be bound before setCustomFont and setonClick, which use the bound fields.
            ButterKnife.bind(this);
            _context = this;
            setCustomFont();
            setonClick();
            // Preferences must be read before either load path, since getReportForServer uses
            // pref, user_id, boardId and classId.
            getSharedPrefrencedata();
            PPUConstants.selected_filter.clear();
            PPUConstants.selected_filter_level.clear();
            header_text.setText("Detail Nilai");

            // Both conditions are needed for the local path: the license flag equals 1 and
            // REPORT_MODE is "0" ignoring case; otherwise the list comes from the server.
            if (Constants.isLicenseActivated == 1 && PPUConstants.REPORT_MODE.equalsIgnoreCase("0")) {
                BusinessUtility  businessUtility    = new BusinessUtility(_context);

                // Quizzes are looked up by license id, the session's selected class and the
                // "subject_id" intent extra.
                quizList = businessUtility.getRecentlyTakenTest(Constants.licenseId, GlobalAppClass.studentSessionBean.getSelected_class_id(),getIntent().getStringExtra("subject_id"));
                for (QuizSetBean quizSetBean : quizList) {
                    // Each quiz becomes a TestList whose subject and chapter names come from
                    // database lookups; the level is formatted with the default locale, so a level
                    // id of 2 gives "Level 2".
                    subjectName = new CommentsDataSource(this).getSubjectNameAndChapterNameByChapterID(quizSetBean.getSubjectId());
                    TestList testList1 = new TestList(quizSetBean.setID,
                            quizSetBean.getSetStatus(),
                            new CommentsDataSource(this).getSubjectNameAndChapterNameByChapterID(quizSetBean.getChapterID()),
                            subjectName,
                            String.format(Locale.getDefault(), "Level %s", quizSetBean.getLevelId()),
                            quizSetBean.getSetDateAdded());
                    testList.add(testList1);
                }

                setLastSeen();

            } else {
                // Without a network connection no request is made, a no-connection notice is
                // shown, and testList stays empty.
                if (Check_Connection.checkingMyNetworkConncetion(_context)) {
                    dialog = Util.CustomIndoProgress(this);
                    try {
                        getReportForServer();
                    } catch (NumberFormatException e) {
                        Util.hideProgressDialog(dialog);
                        e.printStackTrace();
                    }
                } else {
                    PPUConstants.noConnection(this);
                }
            }



            // An explicit "subject_name" extra overrides whatever subjectName the load path set;
            // the server path sets its own value later, after this header text is written, because
            // its callback runs asynchronously.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("subject_name")) {
                    subjectName = bundle.getString("subject_name");
                }
            }
            header_text.setText(subjectName);
            txt_msg.setText(Constants.attempedTest);
            txt_sort.setText(Constants.sort);
            txt_filter.setText(Constants.filter);
            // Test types for the filter dialog; they are added on each onCreate of a new activity
            // instance.
            test_list.add(Constants.mcq1);
            test_list.add(Constants.mcq2);
            test_list.add(Constants.mcq3);
            test_list.add(Constants.emAdaptive);



        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void setCustomFont() {
        GenericFontManager.setFontFamily(this, txt_msg, 1);
        GenericFontManager.setFontFamily(this, header_text, 3);
        GenericFontManager.setFontFamily(this, txt_sort, 2);
        GenericFontManager.setFontFamily(this, txt_filter, 2);
    }

    /**
     * Builds the sort bottom sheet; the choice is recorded by the radio listeners and applied only
     * when the apply layout is tapped.
     */
    private void init_modal_sort() {

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        View sheetView = getLayoutInflater().inflate(R.layout.scoredata_list, null);
        mBottomSheetDialog.setContentView(sheetView);
        if (Device_info.isTablet(this)) {
            // On tablets the collapsed sheet shows 500 pixels, so more options are visible without
            // dragging.
            BottomSheetBehavior.from((View) sheetView.getParent()).setPeekHeight(500);
        }
        TextView tv_sort = (TextView) mBottomSheetDialog.findViewById(R.id.tv_sort);
        TextView sort = (TextView) mBottomSheetDialog.findViewById(R.id.sort);
        RadioButton radio_newest = mBottomSheetDialog.findViewById(R.id.radio_newest);
        RadioButton radio_lowest = mBottomSheetDialog.findViewById(R.id.radio_lowest);
        RadioButton radio_highest = mBottomSheetDialog.findViewById(R.id.radio_highest);
        RadioButton radio_oldest = mBottomSheetDialog.findViewById(R.id.radio_oldest);
        TextView tv_newest = mBottomSheetDialog.findViewById(R.id.tv_newest);
        TextView tv_lowest_score = mBottomSheetDialog.findViewById(R.id.tv_lowest_score);
        TextView tv_highest_srore = mBottomSheetDialog.findViewById(R.id.tv_highest_srore);
        TextView tv_oldest = mBottomSheetDialog.findViewById(R.id.tv_oldest);


        RelativeLayout ll_layout = mBottomSheetDialog.findViewById(R.id.ll_layout);

        // The activity's own sort label is also changed to the "sort by" text when the sheet
        // opens.
        txt_sort.setText(Constants.SORT_BY);
        sort.setText(Constants.SORT_BY);
        tv_sort.setText(Constants.apply);
        tv_newest.setText(Constants.NEWEST);
        tv_lowest_score.setText(Constants.LOWEST_SCORE);
        tv_highest_srore.setText(Constants.HIGHEST_SCORE);
        tv_oldest.setText(Constants.OLDEST);

        ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each valid choice sorts testList in place, rebinds it through a new adapter and
                // closes the sheet; with no choice made a toast asks for one and the sheet stays
                // open. Sorting always uses the full testList, so a filtered view is replaced by
                // the sorted full list.
                switch (sorting) {

                    case "new":
                        sorting = "";
                        Collections.sort(testList, StringAscComparator);
                        adapterSeen = new LastSeenAdapternew(ViewTestAttemptIndoActivity.this, testList);
                        recycler_last_seen.setAdapter(adapterSeen);
                        mBottomSheetDialog.dismiss();
                        break;

                    case "old":
                        sorting = "";
                        Collections.sort(testList, StringDescComparator);
                        adapterSeen = new LastSeenAdapternew(ViewTestAttemptIndoActivity.this, testList);
                        recycler_last_seen.setAdapter(adapterSeen);
                        mBottomSheetDialog.dismiss();
                        break;

                    case "low":
                        sorting = "";
                        Collections.sort(testList, StringScrComparator);
                        adapterSeen = new LastSeenAdapternew(ViewTestAttemptIndoActivity.this, testList);
                        recycler_last_seen.setAdapter(adapterSeen);
                        mBottomSheetDialog.dismiss();
                        break;

                    case "high":
                        sorting = "";
                        Collections.sort(testList, StringScrrComparator);
                        adapterSeen = new LastSeenAdapternew(ViewTestAttemptIndoActivity.this, testList);
                        recycler_last_seen.setAdapter(adapterSeen);
                        mBottomSheetDialog.dismiss();
                        break;

                    default:
                        Toast.makeText(ViewTestAttemptIndoActivity.this, Constants.SELECT_SORT_ORD_MSG, Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        });


        // Each radio listener acts only on becoming checked: it records its key in sorting,
        // highlights its own labels in orange and greys the other three. If several are checked in
        // turn, the last one sets sorting.
        radio_newest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    sorting = "new";
                    radio_newest.setTextColor(getResources().getColor(R.color.report_arc_orange_end));
                    tv_newest.setTextColor(getResources().getColor(R.color.report_arc_orange_end));
                    tv_lowest_score.setTextColor(getResources().getColor(R.color.grey_400));
                    tv_highest_srore.setTextColor(getResources().getColor(R.color.grey_400));
                    tv_oldest.setTextColor(getResources().getColor(R.color.grey_400));

                }
            }
        });

        radio_lowest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sorting = "low";
                    radio_lowest.setTextColor(getResources().getColor(R.color.report_arc_orange_end));
                    tv_lowest_score.setTextColor(getResources().getColor(R.color.report_arc_orange_end));
                    tv_newest.setTextColor(getResources().getColor(R.color.grey_400));
                    tv_highest_srore.setTextColor(getResources().getColor(R.color.grey_400));
                    tv_oldest.setTextColor(getResources().getColor(R.color.grey_400));
                }
            }
        });

        radio_highest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sorting = "high";
                    radio_highest.setTextColor(getResources().getColor(R.color.report_arc_orange_end));
                    tv_highest_srore.setTextColor(getResources().getColor(R.color.report_arc_orange_end));
                    tv_lowest_score.setTextColor(getResources().getColor(R.color.grey_400));
                    tv_newest.setTextColor(getResources().getColor(R.color.grey_400));
                    tv_oldest.setTextColor(getResources().getColor(R.color.grey_400));
                }
            }
        });

        radio_oldest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sorting = "old";
                    radio_oldest.setTextColor(getResources().getColor(R.color.report_arc_orange_end));
                    tv_oldest.setTextColor(getResources().getColor(R.color.report_arc_orange_end));
                    tv_highest_srore.setTextColor(getResources().getColor(R.color.grey_400));
                    tv_lowest_score.setTextColor(getResources().getColor(R.color.grey_400));
                    tv_newest.setTextColor(getResources().getColor(R.color.grey_400));
                }
            }
        });

        mBottomSheetDialog.show();

    }

    /**
     * Builds the filter dialog with a test-type list and a chapter list; apply shows either the
     * full testList or the tests matched through PPUConstants.selected_filter_level.
     */
    private void init_modal_filter() {

        final Dialog dialog = new Dialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_filter, null);
        dialog.setContentView(sheetView);
        // requireNonNull throws NullPointerException if the dialog has no window, instead of
        // failing later on the background call.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView txt_type = dialog.findViewById(R.id.txt_type);
        TextView txt_chapter = dialog.findViewById(R.id.txt_chapter);

        TextView tv_all_test = dialog.findViewById(R.id.tv_all_test);
        TextView tv_sort = dialog.findViewById(R.id.tv_sort);
        TextView tv_all_topic = dialog.findViewById(R.id.tv_all_topic);

        txt_chapter.setText(Constants.test_notes_chapter);
        tv_all_topic.setText(Constants.ALL_CHAPTER);
        tv_sort.setText(Constants.APPLY_FILTER);


        CheckBox all_test_radio = dialog.findViewById(R.id.all_test_radio);
        final RecyclerView recyclerview_test_type = dialog.findViewById(R.id.recyclerview_test_type);
        // Test-type adapter starts with its flag false; the "all tests" box rebuilds it with true
        // when checked and false when unchecked.
        adapter_filter_s = new Adapter_Filter_s(ViewTestAttemptIndoActivity.this, test_list, false);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerview_test_type.setLayoutManager(mLayoutManager);
        recyclerview_test_type.setAdapter(adapter_filter_s);
        recyclerview_test_type.setNestedScrollingEnabled(false);

        all_topic_radio = dialog.findViewById(R.id.all_topic_radio);
        final RecyclerView recyclerview_chapter = dialog.findViewById(R.id.recyclerview_chapter);
        RelativeLayout btn_apply = dialog.findViewById(R.id.btn_apply);

        // Every test is deselected before the chapter adapter is built, so the dialog opens with
        // nothing chosen; with an empty or null testList the chapter list gets no adapter.
        if (testList != null && testList.size() > 0) {

            for (int i = 0; i < testList.size(); i++) {
                testList.get(i).setSelected(false);
            }

            Adapter_Filter = new Adapter_Filter(ViewTestAttemptIndoActivity.this, testList, false);
            RecyclerView.LayoutManager manager = new GridLayoutManager(ViewTestAttemptIndoActivity.this, 1);
            recyclerview_chapter.setLayoutManager(manager);
            recyclerview_chapter.setAdapter(Adapter_Filter);
            recyclerview_chapter.setNestedScrollingEnabled(false);
        }


        all_test_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_all_test.setTextColor(getResources().getColor(R.color.report_arc_orange_end));
                    recyclerview_test_type.invalidate();
                    adapter_filter_s = new Adapter_Filter_s(ViewTestAttemptIndoActivity.this, test_list, true);
                    recyclerview_test_type.setAdapter(adapter_filter_s);
                } else {
                    tv_all_test.setTextColor(getResources().getColor(R.color.grey_400));
                    recyclerview_test_type.invalidate();
                    adapter_filter_s = new Adapter_Filter_s(ViewTestAttemptIndoActivity.this, test_list, false);
                    recyclerview_test_type.setAdapter(adapter_filter_s);
                }
            }
        });

        // Checking the box marks every test selected and rebuilds the chapter adapter with true;
        // unchecking clears all selections only while flag_all_check is true. Nothing happens when
        // testList is null or empty.
        all_topic_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (testList != null && testList.size() > 0) {
                    if (isChecked) {
                        flag_all_check = true;
                        recyclerview_chapter.invalidate();
                        tv_all_topic.setTextColor(getResources().getColor(R.color.report_arc_orange_end));
                        Adapter_Filter = new Adapter_Filter(ViewTestAttemptIndoActivity.this, testList, true);
                        recyclerview_chapter.setAdapter(Adapter_Filter);
                        if (testList != null && testList.size() > 0) {
                            for (int i = 0; i < testList.size(); i++) {
                                testList.get(i).setSelected(true);
                            }
                        }
                    } else {
                        if (flag_all_check) {
                            if (testList != null && testList.size() > 0) {
                                for (int i = 0; i < testList.size(); i++) {
                                    testList.get(i).setSelected(false);
                                }
                                tv_all_topic.setTextColor(getResources().getColor(R.color.grey_400));
                                recyclerview_chapter.invalidate();
                                Adapter_Filter = new Adapter_Filter(ViewTestAttemptIndoActivity.this, testList, false);
                                recyclerview_chapter.setAdapter(Adapter_Filter);
                            }
                        }
                    }
                }
            }
        });


        // Either "all" box being checked shows the full testList; otherwise the level-based
        // selection is shown.
        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (all_topic_radio.isChecked() || all_test_radio.isChecked()) {
                    adapterSeen = new LastSeenAdapternew(ViewTestAttemptIndoActivity.this, testList);
                    recycler_last_seen.setAdapter(adapterSeen);
                    dialog.dismiss();
                } else {

                    if (PPUConstants.selected_filter_level.size() > 0) {
                        for (int i = 0; i < PPUConstants.selected_filter_level.size(); i++) {
                            for (int j = 0; j < testList.size(); j++) {
                                // Matching uses String.contains on the selected level entry, so a
                                // selected "Level 12" also matches a test whose level is "Level
                                // 1"; a test matching several entries is added once per match.
                                if (PPUConstants.selected_filter_level.get(i).contains(testList.get(j).getLevel())) {
                                    PPUConstants.selected_filter.add(testList.get(j));
                                }
                            }
                        }
                    }

                    // selected_filter is cleared only when the dialog opens, so it shows
                    // everything added since then, including the matches above.
                    if (PPUConstants.selected_filter != null) {
                        adapterSeen = new LastSeenAdapternew(ViewTestAttemptIndoActivity.this, PPUConstants.selected_filter);
                        recycler_last_seen.setAdapter(adapterSeen);
                        dialog.dismiss();
                    }


                }
            }
        });

        dialog.show();
    }


    private void prepareAlbums() {
        String quest = "70";
        String cat_name = "17 Agustus";
        String title = "Pangkat Akar dan Logartima";
        String date = "Pilihan Ganda";
        String act = "Level1";
        LastSeenIndoBean seen = new LastSeenIndoBean(quest, cat_name, title, date, act);
        last_seenList.add(seen);


        String quest1 = "50";
        String cat_name1 = "17 Agustus";
        String title1 = "Persamaan dan Fungsi kuadrat";
        String date1 = "Pilihan Ganda";
        String act1 = "Level1";
        LastSeenIndoBean seen1 = new LastSeenIndoBean(quest1, cat_name1, title1, date1, act1);
        last_seenList.add(seen1);

        String quest3 = "90";
        String cat_name3 = "17 Agustus";
        String title3 = "Sistem Persamaan Linear";
        String date3 = "Pilihan Ganda";
        String act3 = "Level1";
        LastSeenIndoBean seen3 = new LastSeenIndoBean(quest3, cat_name3, title3, date3, act3);
        last_seenList.add(seen3);

        adapterSeen.notifyDataSetChanged();

    }

    /**
     * Requests the test list from the server; the call is asynchronous and its callback replaces
     * testList and calls setLastSeen.
     */
    private void getReportForServer() {
        ApiInterface ai = ApiClient.getClient(this).create(ApiInterface.class);
        int request_type = 1;

        // Only when both ids are still "0" are they replaced with these fixed values; if just one
        // is set, both are sent as they are.
        if (boardId.equalsIgnoreCase("0") && classId.equalsIgnoreCase("0")) {
            boardId = "443";
            classId = "497526";
        }


        // The currency becomes "ZAR" only when the stored country name equals "ZA" ignoring case,
        // "INR" otherwise.
        if (PPUConstants.FetchCounterName(_context).equalsIgnoreCase("ZA")) {
            COURNCY_TYPE = "ZAR";
        } else {
            COURNCY_TYPE = "INR";
        }

        // Checksum input joins the request fields with colons in this order: user, class, subject,
        // request type, the literal "test_list", public key, board, then the salt; for example
        // user "12" gives "12:497526:…:1:test_list:…:443:…". The same values, apart from the salt,
        // are sent as parameters, so the order must match.
        String server_result = user_id + ":" + classId + ":" + PPUConstants.subjectId + ":" + request_type + ":test_list" + ":" + PUBLIC_KEY + ":" + boardId + ":" + PPUConstants.SALT;

        String md5_encrypt = WebUtils.getMD5EncryptedString(server_result);

        String session_id = pref.getString(PPUConstants.SESSION_ID, "");

        // Integer.parseInt runs on user_id, classId and boardId before the request is built, so a
        // non-numeric value throws here and no request is sent.
        ai.getTestList(Integer.parseInt(user_id), Integer.parseInt(classId), PPUConstants.subjectId, request_type, "test_list", PUBLIC_KEY, Integer.parseInt(boardId), md5_encrypt)
                .enqueue(new Callback<ReportList>() {
                    @Override
                    public void onResponse(Call<ReportList> call, Response<ReportList> response) {
                        System.out.println("ViewTestAttemptIndoActivity.onResponse request " + call.request().url());
                        System.out.println("ViewTestAttemptIndoActivity.onResponse body " + call.request().body());

                        Util.hideProgressDialog(dialog);

                        // testList is first set to an empty list so that a missing body leaves an
                        // empty rather than stale list; a body whose list is null still leaves
                        // testList null, which setLastSeen ignores.
                        testList = new ArrayList<>();

                        if (response.body() != null) {
                            testList = response.body().getTestList();
                        }


                        // Subject name comes from the first returned test; with no tests the
                        // previous subjectName is kept.
                        if (testList != null && testList.size() > 0) {
                            subjectName = testList.get(0).getSubjectName();
                        }


                        setLastSeen();
                    }

                    @Override
                    public void onFailure(Call<ReportList> call, Throwable t) {
                        Util.hideProgressDialog(dialog);
                    }
                });
    }

    /**
     * Reads the stored ids; each field is replaced only by a non-empty stored value, so absent
     * keys keep their defaults. The reads share one try, so an exception leaves the remaining
     * fields unchanged.
     */
    private void getSharedPrefrencedata() {
        try {
            pref = SharedPrefrences.getPreferences(this);


            boolean is_BoardId_Exists = (pref.getString(PPUConstants.USER_BOARD_ID, "") != null & !pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase(""));
            if (is_BoardId_Exists) {
                boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            }

            boolean is_classId_Exists = (pref.getString(PPUConstants.USER_CLASS_ID, "") != null & !pref.getString(PPUConstants.USER_CLASS_ID, "").equalsIgnoreCase(""));
            if (is_classId_Exists) {
                classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            }

            boolean is_SubjectId_Exists = (pref.getString(PPUConstants.USER_SUBJECT_ID, "") != null & !pref.getString(PPUConstants.USER_SUBJECT_ID, "").equalsIgnoreCase(""));
            if (is_SubjectId_Exists) {
                subject_id = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
            }

            boolean is_chapter_Exists = (pref.getString(PPUConstants.USER_CHAPTER_ID, "") != null & !pref.getString(PPUConstants.USER_CHAPTER_ID, "").equalsIgnoreCase(""));
            if (is_chapter_Exists) {
                chapter_id = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
            }

            boolean is_topic_Exists = (pref.getString(PPUConstants.USER_TOPIC_ID, "") != null & !pref.getString(PPUConstants.USER_TOPIC_ID, "").equalsIgnoreCase(""));
            if (is_topic_Exists) {
                topic_id = pref.getString(PPUConstants.USER_TOPIC_ID, "");
            }

            boolean is_UserId_Exists = (pref.getString(PPUConstants.USERID, "") != null & !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase(""));
            if (is_UserId_Exists) {
                user_id = pref.getString(PPUConstants.USERID, "");
            }

        } catch (Exception ignored) {

        }

    }

    /**
     * From API 21 on, lets the window draw the system bar backgrounds, makes the status bar
     * transparent and sets the gradient as the window background, so the gradient shows behind the
     * status bar; older versions are left unchanged.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Keeps the "all chapters" box in step with an item's selection change; all_topic_radio is
     * assigned only in init_modal_filter, so this must run after that dialog is built.
     */
    public void addId(boolean isChecked) {

        if (isChecked) {
            if (testList != null && testList.size() > 0) {
                int i = 0;
                for (int j = 0; j < testList.size(); j++) {
                    if (testList.get(j).isSelected()) {
                        i++;
                    }
                }

                // Counts selected tests; only when every test is selected is the box checked,
                // which fires its listener to select all and rebuild the adapter. For example,
                // with 3 tests and 3 selected, i equals 3 and the box is checked.
                if (i == testList.size()) {
                    all_topic_radio.setChecked(true);
                }
            }
        } else {
            // flag_all_check is cleared before unchecking, so the box's listener skips deselecting
            // every test and the user's other selections remain.
            flag_all_check = false;
            all_topic_radio.setChecked(false);
        }
    }

    @Override
    public void onLicenseActivated() {
    }

}
