/*
 * Shows a list of chapter tests in a RecyclerView and lets the user sort or filter it from two
 * bottom sheets. The list data is the static testList of ViewTestAttemptIndoNewActivity: when the
 * network check passes it is read only after a "sendChapterTestData" broadcast arrives, otherwise
 * it is read at once while the view is set up. The filter sheet shows chapters and four test types
 * as checkbox lists, and its adapters get this fragment as their callback, so addId and addIdd
 * keep the two "all" boxes in step with the row ticks. The Apply button matches chapters against
 * the chosen types using the static lists in PPUConstants. The sort sheet stores a mode string in
 * sorting and rebuilds the adapter over the full testList with it.
 */
package com.Mivinex.indonesia.report;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.indonesia.adapter.ChapterTestAdapter;
import com.Mivinex.indonesia.report.activity.Adapter_Filter_s_new;
import com.Mivinex.indonesia.report.activity.ViewTestAttemptIndoNewActivity;
import com.com.em.util.Constants;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fragment that also serves as the tick callback for both filter adapters; each adapter is built
 * with this as its last argument.
 */
public class ChapterTest extends Fragment implements View.OnClickListener, CheckBoxStateInterface,
        CheckBoxStateForTestTypeInterface {
    /**
     * Set in onAttach and used to register and unregister the broadcast receiver, so both calls go
     * through the same context, and to read the display metrics for the filter sheet.
     */
    private Context mContext;
    Adapter_Filter_New Adapter_Filter;
    Adapter_Filter_s_new adapter_filter_s;
    /**
     * True while unchecking all_topic_radio should also untick every chapter row; addId(false)
     * sets it to false so that the box can be unticked without clearing the rows.
     */
    boolean flag_all_check = true;
    /**
     * Same role as flag_all_check, but for all_test_radio and the test type rows; addIdd(false)
     * sets it to false.
     */
    boolean flag_all_check1 = true;
    List<String> test_list1 = new ArrayList<>();
    /**
     * The four test type rows shown in the filter sheet, built in onCreateView in the order mcq1,
     * mcq2, mcq3, emAdaptive.
     */
    ArrayList<TestType> test_list = new ArrayList<>();
    private CheckBox all_topic_radio, all_test_radio;
    private RecyclerView chapter_test_list;
    /**
     * Sort mode picked in the sort sheet: "new", "low", "high" or "old", or empty when nothing has
     * been picked since the last apply.
     */
    String sorting = "";
    private TextView txt_no_data_found, txt_sort, txt_filter;
    private RelativeLayout relfilter, relSort;
    private LinearLayout lin_bottom;
    private BroadcastReceiver broadcastReceiver;
    private Dialog dialog;
    /**
     * Holds the same list object as the activity's static field after getParsedData, so the
     * selected and level flags set in this class change those shared entries.
     */
    private List<ChapterTestList> testList;
    private ChapterTestAdapter adapter;
    /**
     * Type string left by the last pass of the matching loops in Apply, passed to
     * ChapterTestAdapter as its fourth argument.
     */
    private String testType = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the receiver and display metrics, because getActivity can be null outside the
        // attached window.
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chapter_test, container, false);
        try {
            // initView may call getParsedData straight away when offline, which uses the views it
            // has just found, so it must run before anything reads the list.
            initView(view);
            setonClick();

            // The field outlives the view, so onCreateView runs again when the view is recreated;
            // without the clear the list would gain four more type rows each time.
            test_list.clear();
            TestType test = new TestType();
            test.setTestType(Constants.mcq1);
            test_list.add(test);

            TestType test1 = new TestType();
            test1.setTestType(Constants.mcq2);
            test_list.add(test1);


            TestType test2 = new TestType();
            test2.setTestType(Constants.mcq3);
            test_list.add(test2);


            TestType test3 = new TestType();
            test3.setTestType(Constants.emAdaptive);
            test_list.add(test3);
            // Resets the shared PPUConstants filter state, so a newly created view starts
            // unfiltered.
            PPUConstants.selected_filter.clear();
            PPUConstants.selected_filter_level.clear();
            PPUConstants.filterApplied = false;

        } catch (Exception e) {
            // On an exception the view is still returned, possibly with no list or listeners set.
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Finds the views, sets the sort and filter labels, then chooses how the list gets filled,
     * which depends on the network check.
     */
    private void initView(View view) {

        chapter_test_list = view.findViewById(R.id.chapter_test_list);
        txt_no_data_found = view.findViewById(R.id.txt_no_data_found);
        relfilter = view.findViewById(R.id.relfilter);
        relSort = view.findViewById(R.id.relSort);
        txt_sort = view.findViewById(R.id.txt_sort);
        txt_filter = view.findViewById(R.id.txt_filter);
        lin_bottom = view.findViewById(R.id.lin_bottom);
        txt_sort.setText(Constants.sort);
        txt_filter.setText(Constants.filter);
        try {

            // Online, the list is filled only when the broadcast arrives. Offline, it is filled
            // from whatever the static list holds right now.
            if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {

                // When online, wait for the activity to broadcast that the data is ready
                IntentFilter mIntentFilter = new IntentFilter();
                mIntentFilter.addAction("sendChapterTestData");

                broadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Each broadcast rebuilds the adapter from the current static list, so a
                        // repeated broadcast replaces any sort or filter shown.
                        getParsedData();
                    }
                };

                // The receiver is registered on the context from onAttach, and onDestroyView
                // unregisters it through the same context.
                mContext.registerReceiver(broadcastReceiver, mIntentFilter);

            } else {
                // No receiver is registered on this path, so broadcastReceiver stays null and
                // onDestroyView has nothing to unregister.
                getParsedData();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void setonClick() {
        relfilter.setOnClickListener(this);
        relSort.setOnClickListener(this);

    }


    /**
     * Unregisters the receiver with the same context it was registered on; nulling it stops a
     * second call from unregistering again, which Android rejects with an
     * IllegalArgumentException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (broadcastReceiver != null) {
            if (mContext != null) {
                mContext.unregisterReceiver(broadcastReceiver);
                broadcastReceiver = null;
            }
        }

    }


    /**
     * Points testList at the activity's static list and shows it with the default "neweset" mode
     * and an empty type. A null or empty list shows the no-data text and hides the sort and filter
     * bar.
     */
    public void getParsedData() {

        testList = new ArrayList<>();

        testList = ViewTestAttemptIndoNewActivity.testList;

        if (testList != null && testList.size() > 0) {
            txt_no_data_found.setVisibility(View.GONE);
            lin_bottom.setVisibility(View.VISIBLE);
            // The same arguments are used by Apply when both "all" boxes are ticked, so that view
            // matches this unfiltered one.
            adapter = new ChapterTestAdapter(getActivity(), testList, "neweset", "");
            LinearLayoutManager linearLayoutManager_microTest = new LinearLayoutManager(getActivity());
            linearLayoutManager_microTest.setOrientation(RecyclerView.VERTICAL);
            chapter_test_list.setLayoutManager(linearLayoutManager_microTest);
            chapter_test_list.setAdapter(adapter);
            chapter_test_list.setHasFixedSize(true);
            chapter_test_list.setNestedScrollingEnabled(false);

        } else {
            txt_no_data_found.setVisibility(View.VISIBLE);
            txt_no_data_found.setText(Constants.notAttemptedAnyTest);
            lin_bottom.setVisibility(View.GONE);
        }

    }


    /**
     * Routes taps on the filter and sort bars to their bottom sheets.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.relfilter:
                // Drops the chapters and types chosen in an earlier sheet, so each filter sheet
                // starts empty.
                PPUConstants.selected_filter_.clear();
                PPUConstants.selected_filter_level_.clear();
                init_modal_filter();
                break;
            case R.id.relSort:
                init_modal_sort();
                break;
        }

    }


    /**
     * Builds the filter sheet: chapter rows from testList, type rows from test_list, two "all"
     * boxes, and an Apply button that rebuilds the main list. Choices go into
     * PPUConstants.selected_filter_ (chapters) and selected_filter_level_ (types), and matches go
     * into selected_filter_n.
     */
    private void init_modal_filter() {
        // Stays false unless Apply is pressed with at least one choice made.
        PPUConstants.filterApplied = false;

        PPUConstants.selected_filter_n.clear();
        PPUConstants.selected_filter_.clear();

        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_filter_chaptertest, null);
        dialog.setContentView(view);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Tablets get a 500 px peek height.
        if (Device_info.isTablet(getActivity())) {
            BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(500);
        }

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        float heightDp = metrics.heightPixels / metrics.density;
        float smallestWidth = Math.min(widthDp, heightDp);

        // A smallest width of 360 dp or less overrides that with 1600 px. For example, 1080 by
        // 2340 px at density 3 gives 360 by 780 dp, so the smallest width is 360 and the larger
        // peek is used.
        if (smallestWidth <= 360) {

            BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(1600);

        }

        System.out.println("widthDp " + widthDp + " :heightDp: " + heightDp + " :smallestWidth: " + smallestWidth);

        final TextView txt_type, txt_chapter, tv_all_test, tv_sort, tv_all_topic;

        txt_type = dialog.findViewById(R.id.txt_type);
        txt_chapter = dialog.findViewById(R.id.txt_chapter);

        tv_all_test = dialog.findViewById(R.id.tv_all_test);
        tv_sort = dialog.findViewById(R.id.tv_sort);
        tv_all_topic = dialog.findViewById(R.id.tv_all_topic);
        txt_chapter.setText(Constants.test_notes_chapter);

        tv_all_topic.setText(Constants.ALL_CHAPTER);
        tv_sort.setText(Constants.APPLY_FILTER);
        txt_type.setText(Constants.test_type);
        tv_all_test.setText(Constants.all_test);
        all_test_radio = (CheckBox) dialog.findViewById(R.id.all_test_radio);
        all_topic_radio = (CheckBox) dialog.findViewById(R.id.all_topic_radio);
        RecyclerView recyclerview_chapter = dialog.findViewById(R.id.recyclerview_chapter);
        RecyclerView recyclerview_test_type = dialog.findViewById(R.id.recyclerview_test_type);
        RelativeLayout btn_apply = dialog.findViewById(R.id.btn_apply);

        // Unticks every chapter so the rows match the emptied selection lists; a null or empty
        // testList leaves this recycler without an adapter.
        if (testList != null && testList.size() > 0) {

            for (int i = 0; i < testList.size(); i++) {
                testList.get(i).setSelected(false);
            }

            // The third argument is false here and true when all_topic_radio is checked, and the
            // adapter is rebuilt each time the box changes.
            Adapter_Filter = new Adapter_Filter_New(getActivity(), testList, false, this);
            LinearLayoutManager linearLayoutManager_microTest = new LinearLayoutManager(getActivity());
            linearLayoutManager_microTest.setOrientation(RecyclerView.VERTICAL);
            recyclerview_chapter.setLayoutManager(linearLayoutManager_microTest);
            recyclerview_chapter.setAdapter(Adapter_Filter);
            recyclerview_chapter.invalidate();
            recyclerview_chapter.setHasFixedSize(false);
            recyclerview_chapter.setNestedScrollingEnabled(false);

        }

        // The type rows are unticked the same way, so a new sheet shows no type chosen.
        if (test_list != null && test_list.size() > 0) {
            for (int i = 0; i < test_list.size(); i++) {
                test_list.get(i).setSelected(false);
            }
            adapter_filter_s = new Adapter_Filter_s_new(getActivity(), test_list, false, this);
            LinearLayoutManager linearLayoutManager_microTest1 = new LinearLayoutManager(getActivity());
            linearLayoutManager_microTest1.setOrientation(RecyclerView.VERTICAL);
            recyclerview_test_type.setLayoutManager(linearLayoutManager_microTest1);
            recyclerview_test_type.setAdapter(adapter_filter_s);
            recyclerview_test_type.setHasFixedSize(false);
            recyclerview_test_type.setNestedScrollingEnabled(false);

        }

        // Ticking the box marks every type row, rebuilds the type adapter with the all flag set,
        // and adds all four types to selected_filter_level_, so Apply treats every type as chosen.
        all_test_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    flag_all_check1 = true;
                    tv_all_test.setTextColor(getResources().getColor(R.color.report_arc_orange_end));
                    recyclerview_test_type.invalidate();
                    adapter_filter_s = new Adapter_Filter_s_new(getActivity(), test_list, true, ChapterTest.this);
                    recyclerview_test_type.setAdapter(adapter_filter_s);

                    if (test_list != null && test_list.size() > 0) {
                        for (int i = 0; i < test_list.size(); i++) {
                            test_list.get(i).setSelected(true);
                        }
                    }
                    PPUConstants.selected_filter_level_.addAll(test_list);


                } else {
                    // Runs only when the user unticks the box itself. When addIdd(false) unticks
                    // it because one row was cleared, the flag is false and the other rows keep
                    // their ticks.
                    if (flag_all_check1) {
                        for (int i = 0; i < test_list.size(); i++) {
                            test_list.get(i).setSelected(false);
                        }
                        // Emptying the type list means Apply sees no types chosen from this box.
                        PPUConstants.selected_filter_level_.clear();
                        tv_all_test.setTextColor(getResources().getColor(R.color.grey_400));
                        recyclerview_test_type.invalidate();
                        adapter_filter_s = new Adapter_Filter_s_new(getActivity(), test_list, false, ChapterTest.this);
                        recyclerview_test_type.setAdapter(adapter_filter_s);

                    }
                }
            }
        });


        // Unlike the type box, this one does not touch selected_filter_; Apply reads its checked
        // state directly.
        all_topic_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (testList != null && testList.size() > 0) {
                    if (isChecked) {
                        flag_all_check = true;
                        recyclerview_chapter.invalidate();
                        tv_all_topic.setTextColor(getResources().getColor(R.color.report_arc_orange_end));
                        Adapter_Filter = new Adapter_Filter_New(getActivity(), testList, true, ChapterTest.this);
                        recyclerview_chapter.setAdapter(Adapter_Filter);

                        if (testList != null && testList.size() > 0) {
                            for (int i = 0; i < testList.size(); i++) {
                                testList.get(i).setSelected(true);
                            }
                        }


                    } else {
                        // Same guard as for the type box: addId(false) clears the flag so that one
                        // unticked chapter does not clear all the others.
                        if (flag_all_check) {
                            if (testList != null && testList.size() > 0) {
                                for (int i = 0; i < testList.size(); i++) {
                                    testList.get(i).setSelected(false);
                                }
                                tv_all_topic.setTextColor(getResources().getColor(R.color.grey_400));
                                recyclerview_chapter.invalidate();
                                Adapter_Filter = new Adapter_Filter_New(getActivity(), testList, false, ChapterTest.this);
                                recyclerview_chapter.setAdapter(Adapter_Filter);

                            }
                        }
                    }

                }
            }
        });


        // Applies the sheet's choices to the main list. The outcome depends on which "all" boxes
        // are ticked and on the chapter and type lists.
        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With nothing chosen, the sheet just closes; the main list and filterApplied stay
                // as they were.
                if (PPUConstants.selected_filter_level_.size() == 0 && PPUConstants.selected_filter_.size() == 0 && (!all_topic_radio.isChecked() && !all_test_radio.isChecked())) {
                    dialog.dismiss();
                }

                else {

                    PPUConstants.filterApplied = true;

                    // Clears the four level marks on every chapter so marks from an earlier apply
                    // do not carry into this match.
                    for (int i=0;i<testList.size();i++){

                        testList.get(i).setSelectedMcqLevel1(false);
                        testList.get(i).setSelectedMcqLevel2(false);
                        testList.get(i).setSelectedMcqLevel3(false);
                        testList.get(i).setSelectedMcqLevel4(false);

                    }

                    // Both boxes ticked means no filtering, so the full list is shown again.
                    if (all_topic_radio.isChecked() && all_test_radio.isChecked()) {
                        adapter = new ChapterTestAdapter(getActivity(), testList, "neweset", "");
                        chapter_test_list.setAdapter(adapter);
                        dialog.dismiss();
                    }

                    else if (all_topic_radio.isChecked() && !all_test_radio.isChecked()) {

                        // When no type is picked, the whole chapter list is shown with no test
                        // type.
                        if (PPUConstants.selected_filter_level_.size() == 0) {
                            adapter = new ChapterTestAdapter(getActivity(), testList, "neweset", "");
                            chapter_test_list.setAdapter(adapter);
                            dialog.dismiss();
                        }

                        else {

                            // In this branch selected_filter_ is emptied and reused to collect the
                            // matching chapters.
                            PPUConstants.selected_filter_.clear();

                            // A chapter is kept when it has details for at least one chosen type,
                            // and the matching level mark is set for each such type. For example,
                            // with types mcq1 and emAdaptive chosen, a chapter with two level-one
                            // entries and no adaptive entries gets only its level-one mark and is
                            // kept; a chapter with neither is dropped.
                            for (int i = 0; i < testList.size(); i++) {

                                boolean selected = false;

                                for (int j = 0; j < PPUConstants.selected_filter_level_.size(); j++) {

                                    testType = PPUConstants.selected_filter_level_.get(j).getTestType();

                                    if (testType.equalsIgnoreCase(Constants.mcq1)) {
                                        if (testList.get(i).getMcqLevelOneTestDetails().size() > 0) {
                                            testList.get(i).setSelectedMcqLevel1(true);
                                            selected = true;
                                        }

                                    }

                                    else if (testType.equalsIgnoreCase(Constants.mcq2)) {
                                        if (testList.get(i).getMcqLevelTwoTestDetails().size() > 0) {
                                            testList.get(i).setSelectedMcqLevel2(true);
                                            selected = true;
                                        }
                                    }

                                    else if (testType.equalsIgnoreCase(Constants.mcq3)) {
                                        if (testList.get(i).getMcqLevelThreeTestDetails().size() > 0) {
                                            testList.get(i).setSelectedMcqLevel3(true);
                                            selected = true;
                                        }
                                    }

                                    else if (testType.equalsIgnoreCase(Constants.emAdaptive)) {
                                        if (testList.get(i).getAdaptiveTestDetails().size() > 0) {
                                            testList.get(i).setSelectedMcqLevel4(true);
                                            selected = true;
                                        }
                                    }
                                }

                                if (selected)
                                PPUConstants.selected_filter_.add(testList.get(i));

                            }

                            // testType now holds the last entry of selected_filter_level_, because
                            // the inner loop ends on it for every chapter.
                            adapter = new ChapterTestAdapter(getActivity(), PPUConstants.selected_filter_, "neweset", testType);
                            chapter_test_list.setAdapter(adapter);
                            dialog.dismiss();
                        }

                    }

                    else if (all_test_radio.isChecked() && !all_topic_radio.isChecked()) {

                        // With no chapter chosen, every chapter is matched. With no type chosen,
                        // all four types are used.
                        if (PPUConstants.selected_filter_.size() == 0)
                            PPUConstants.selected_filter_.addAll(testList);

                        if (PPUConstants.selected_filter_level_.size() == 0)
                            PPUConstants.selected_filter_level_.addAll(test_list);

                        // Same matching as above, but run over selected_filter_ and collected in
                        // selected_filter_n, which was emptied when the sheet opened.
                        for (int i = 0; i < PPUConstants.selected_filter_.size(); i++) {

                            boolean selected = false;

                            for (int j = 0; j < PPUConstants.selected_filter_level_.size(); j++) {

                                testType = PPUConstants.selected_filter_level_.get(j).getTestType();

                                if (testType.equalsIgnoreCase(Constants.mcq1)) {
                                    if (PPUConstants.selected_filter_.get(i).getMcqLevelOneTestDetails().size() > 0) {
                                        PPUConstants.selected_filter_.get(i).setSelectedMcqLevel1(true);
                                        selected = true;
                                    }
                                }

                                else if (testType.equalsIgnoreCase(Constants.mcq2)) {
                                    if (PPUConstants.selected_filter_.get(i).getMcqLevelTwoTestDetails().size() > 0) {
                                        PPUConstants.selected_filter_.get(i).setSelectedMcqLevel2(true);
                                        selected = true;
                                    }
                                }

                                else if (testType.equalsIgnoreCase(Constants.mcq3)) {
                                    if (PPUConstants.selected_filter_.get(i).getMcqLevelThreeTestDetails().size() > 0) {
                                        PPUConstants.selected_filter_.get(i).setSelectedMcqLevel3(true);
                                        selected = true;
                                    }
                                }

                                else if (testType.equalsIgnoreCase(Constants.emAdaptive)) {
                                    if (PPUConstants.selected_filter_.get(i).getAdaptiveTestDetails().size() > 0) {
                                        PPUConstants.selected_filter_.get(i).setSelectedMcqLevel4(true);
                                        selected = true;
                                    }
                                }
                            }

                            if (selected)
                            PPUConstants.selected_filter_n.add(PPUConstants.selected_filter_.get(i));

                        }

                        // The main list now shows only the chapters that have at least one chosen
                        // type.
                        adapter = new ChapterTestAdapter(getActivity(), PPUConstants.selected_filter_n, "neweset", testType);
                        chapter_test_list.setAdapter(adapter);
                        dialog.dismiss();
                    }

                    else if (!all_topic_radio.isChecked() || !all_test_radio.isChecked()) {


                        // This branch is reached only when neither box is checked, because the
                        // earlier branches cover the other cases. Each chosen chapter, or every
                        // chapter in testList when none is chosen, is matched against the chosen
                        // types.
                        for (int i = 0; i < testList.size(); i++) {

                            // When chapters were chosen, any other chapter is skipped. When none
                            // were chosen, every chapter in testList is tried.
                            if (PPUConstants.selected_filter_.size() > 0 && !PPUConstants.selected_filter_.contains(testList.get(i)))
                                continue;

                            boolean selected = false;

                            for (int j = 0; j < PPUConstants.selected_filter_level_.size(); j++) {

                                testType = PPUConstants.selected_filter_level_.get(j).getTestType();

                                if (testType.equalsIgnoreCase(Constants.mcq1)) {
                                    if (testList.get(i).getMcqLevelOneTestDetails().size() > 0) {
                                        testList.get(i).setSelectedMcqLevel1(true);
                                        selected = true;
                                    }

                                }

                                else if (testType.equalsIgnoreCase(Constants.mcq2)) {
                                    if (testList.get(i).getMcqLevelTwoTestDetails().size() > 0) {
                                        testList.get(i).setSelectedMcqLevel2(true);
                                        selected = true;
                                    }
                                }

                                else if (testType.equalsIgnoreCase(Constants.mcq3)) {
                                    if (testList.get(i).getMcqLevelThreeTestDetails().size() > 0) {
                                        testList.get(i).setSelectedMcqLevel3(true);
                                        selected = true;
                                    }
                                }

                                else if (testType.equalsIgnoreCase(Constants.emAdaptive)) {
                                    if (testList.get(i).getAdaptiveTestDetails().size() > 0) {
                                        testList.get(i).setSelectedMcqLevel4(true);
                                        selected = true;
                                    }
                                }
                            }

                            if (selected)
                            PPUConstants.selected_filter_n.add(testList.get(i));

                        }

                        // With no types chosen, the matching loop adds nothing, so the chosen
                        // chapters are shown as they are.
                        if (PPUConstants.selected_filter_level_.size() == 0 && PPUConstants.selected_filter_.size() > 0) {
                            txt_no_data_found.setVisibility(View.GONE);
                            adapter = new ChapterTestAdapter(getActivity(), PPUConstants.selected_filter_, "neweset", testType);
                            chapter_test_list.setAdapter(adapter);
                            dialog.dismiss();
                        }

                        else {
                            // Some chapters matched, so they are shown and the no-data text stays
                            // hidden.
                            if (PPUConstants.selected_filter_n.size() > 0) {
                                txt_no_data_found.setVisibility(View.GONE);
                                adapter = new ChapterTestAdapter(getActivity(), PPUConstants.selected_filter_n, "neweset", testType);
                                chapter_test_list.setAdapter(adapter);
                                txt_no_data_found.setVisibility(View.GONE);
                            }

                            else {
                                // Nothing matched: an adapter over the empty list clears the rows
                                // and the no-data message is shown.
                                txt_no_data_found.setVisibility(View.VISIBLE);
                                adapter = new ChapterTestAdapter(getActivity(), PPUConstants.selected_filter_n, "neweset", testType);
                                chapter_test_list.setAdapter(adapter);
                                txt_no_data_found.setText(Constants.notAttemptedAnyTest);
                            }
                            dialog.dismiss();
                        }
                    }
                }
            }
        });

        // Shown only after every listener is attached, so no tick can arrive before its handler
        // exists.
        dialog.show();

    }


    /**
     * Called by the chapter adapter with true when a row is ticked and false when one is unticked.
     * On true it counts ticked chapters, and when all are ticked (for example 5 of 5) it checks
     * all_topic_radio, which fires that box's listener and rebuilds the chapter adapter with every
     * row selected.
     */
    @Override
    public void addId(boolean addId) {
        if (addId) {
            if (testList != null && testList.size() > 0) {
                int k = 0;
                for (int t = 0; t < testList.size(); t++) {

                    if (testList.get(t).isSelected()) {
                        k++;
                    }
                }
                if (k == testList.size()) {
                    all_topic_radio.setChecked(true);
                }
            }
        } else {
            // The flag is cleared before unchecking so that the box's listener skips its
            // untick-all branch and the other chapter rows stay ticked.
            flag_all_check = false;
            all_topic_radio.setChecked(false);
        }
    }

    /**
     * Type version of addId: when all four type rows are ticked it checks all_test_radio, whose
     * listener then adds every type to selected_filter_level_. On false it unticks the box without
     * clearing the other rows.
     */
    @Override
    public void addIdd(boolean addIdd) {
        if (addIdd) {
            if (test_list != null && test_list.size() > 0) {
                int k = 0;
                for (int t = 0; t < test_list.size(); t++) {

                    if (test_list.get(t).isSelected()) {
                        k++;
                    }
                }
                if (k == test_list.size()) {
                    all_test_radio.setChecked(true);
                }
            }
        } else {
            flag_all_check1 = false;
            all_test_radio.setChecked(false);
        }
    }

    /**
     * Builds the sort sheet. The four radio buttons set sorting, and the apply area rebuilds the
     * main list in that mode.
     */
    private void init_modal_sort() {


        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View sheetView = getLayoutInflater().inflate(R.layout.scoredata_list, null);
        mBottomSheetDialog.setContentView(sheetView);

        if (Device_info.isTablet(getActivity())) {
            BottomSheetBehavior.from((View) sheetView.getParent()).setPeekHeight(500);
        }


        final TextView tv_sort = mBottomSheetDialog.findViewById(R.id.tv_sort);
        final TextView sort = mBottomSheetDialog.findViewById(R.id.sort);
        final RadioButton radio_newest = mBottomSheetDialog.findViewById(R.id.radio_newest);
        final RadioButton radio_lowest = mBottomSheetDialog.findViewById(R.id.radio_lowest);
        final RadioButton radio_highest = mBottomSheetDialog.findViewById(R.id.radio_highest);
        final RadioButton radio_oldest = mBottomSheetDialog.findViewById(R.id.radio_oldest);
        final TextView tv_newest = mBottomSheetDialog.findViewById(R.id.tv_newest);
        final TextView tv_lowest_score = mBottomSheetDialog.findViewById(R.id.tv_lowest_score);
        final TextView tv_highest_srore = mBottomSheetDialog.findViewById(R.id.tv_highest_srore);
        final TextView tv_oldest = mBottomSheetDialog.findViewById(R.id.tv_oldest);
        final RelativeLayout ll_layout = mBottomSheetDialog.findViewById(R.id.ll_layout);
        // Also relabels the sort label on the fragment's own bar, not only the one in the sheet.
        txt_sort.setText(Constants.SORT_BY);
        sort.setText(Constants.SORT_BY);
        tv_sort.setText(Constants.apply);
        tv_newest.setText(Constants.NEWEST);
        tv_lowest_score.setText(Constants.LOWEST_SCORE);
        tv_highest_srore.setText(Constants.HIGHEST_SCORE);
        tv_oldest.setText(Constants.OLDEST);
        // Acts as the sheet's apply button and reads the mode left in sorting by the radio
        // listeners.
        ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each mode rebuilds the adapter over the full testList with a new layout manager,
                // so any filtered view is replaced. Resetting sorting to empty means the next
                // sheet needs a fresh pick before it can apply.
                switch (sorting) {
                    case "new":
                        sorting = "";
                        txt_no_data_found.setVisibility(View.GONE);
                        adapter = new ChapterTestAdapter(getActivity(), testList, "new", "");
                        LinearLayoutManager linearLayoutManager_microTest = new LinearLayoutManager(getActivity());
                        linearLayoutManager_microTest.setOrientation(RecyclerView.VERTICAL);
                        chapter_test_list.setLayoutManager(linearLayoutManager_microTest);
                        chapter_test_list.setAdapter(adapter);
                        mBottomSheetDialog.dismiss();
                        break;
                    case "low":
                        txt_no_data_found.setVisibility(View.GONE);
                        sorting = "";
                        adapter = new ChapterTestAdapter(getActivity(), testList, "low", "");
                        LinearLayoutManager linearLayoutManager_microTest1 = new LinearLayoutManager(getActivity());
                        linearLayoutManager_microTest1.setOrientation(RecyclerView.VERTICAL);
                        chapter_test_list.setLayoutManager(linearLayoutManager_microTest1);
                        chapter_test_list.setAdapter(adapter);
                        mBottomSheetDialog.dismiss();
                        break;
                    case "high":
                        txt_no_data_found.setVisibility(View.GONE);
                        sorting = "";
                        adapter = new ChapterTestAdapter(getActivity(), testList, "high", "");
                        LinearLayoutManager linearLayoutManager_microTest2 = new LinearLayoutManager(getActivity());
                        linearLayoutManager_microTest2.setOrientation(RecyclerView.VERTICAL);
                        chapter_test_list.setLayoutManager(linearLayoutManager_microTest2);
                        chapter_test_list.setAdapter(adapter);
                        mBottomSheetDialog.dismiss();
                        break;
                    case "old":
                        txt_no_data_found.setVisibility(View.GONE);
                        sorting = "";
                        adapter = new ChapterTestAdapter(getActivity(), testList, "old", "");
                        LinearLayoutManager linearLayoutManager_microTest3 = new LinearLayoutManager(getActivity());
                        linearLayoutManager_microTest3.setOrientation(RecyclerView.VERTICAL);
                        chapter_test_list.setLayoutManager(linearLayoutManager_microTest3);
                        chapter_test_list.setAdapter(adapter);
                        mBottomSheetDialog.dismiss();
                        break;
                    // No mode picked since the last apply: a toast asks for one and the sheet
                    // stays open.
                    default:
                        Toast.makeText(getActivity(), Constants.SELECT_SORT_ORD_MSG, Toast.LENGTH_SHORT).show();
                        break;

                }

            }

        });


        // Only a check event is handled: it stores the mode and colours this option orange and the
        // other three grey. An uncheck changes nothing, so sorting keeps the last option checked.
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


        // Stores "low" and highlights the lowest-score option.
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

        // Stores "high" and highlights the highest-score option.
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

        // Stores "old" and highlights the oldest option.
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


        // Shown only after the apply and radio listeners are attached.
        mBottomSheetDialog.show();

    }


}
