/*
 * Shows the user's multiple-chapter test attempts in a list, with bottom sheets to filter them by
 * chapter and to sort them. The data is the activity's static list
 * ViewTestAttemptIndoNewActivity.mct. getParsedData reads it right away when offline, or when a
 * "sendChapterTestData" broadcast arrives when online. The filter sheet builds chapter entries
 * from that list, and its chapter adapter reports checkbox changes back through addId, while the
 * chosen tests are kept in the static PPUConstants.selected_filter_m. Applying a filter replaces
 * shownList and the adapter, and the sort sheet sorts shownList in place, so a sort acts on
 * whatever list the last filter left on screen.
 */
package com.Mivinex.indonesia.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.indonesia.adapter.ChapterTestAdapter;
import com.Mivinex.indonesia.adapter.MultipleChapterTestAdapter;
import com.Mivinex.indonesia.report.activity.Adapter_Filter_s_new;
import com.Mivinex.indonesia.report.activity.ViewTestAttemptIndoNewActivity;
import com.com.em.util.Constants;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Implements the click listener for the filter and sort bars, and CheckBoxStateInterface so the
 * chapter filter adapter can call addId back.
 */
public class MultipleChapterTest extends Fragment implements View.OnClickListener, CheckBoxStateInterface {

    private RecyclerView multiple_test_list;
    /**
     * Once getParsedData runs, this is the same object as the activity's static list. The filter
     * sheet and the "all" apply path read it.
     */
    private List<MultipleChapterTestList> mct;
    /**
     * The list last handed to the results adapter. The sort sheet sorts this one in place so the
     * order matches what is on screen.
     */
    private List<MultipleChapterTestList> shownList;
    private TextView txt_no_data_found,txt_sort,txt_filter;
    private MultipleChapterTestAdapter adapter;
    private RelativeLayout relSort,relfilter;
    private LinearLayout lin_bottom;
    /**
     * Chapter entries for the filter sheet, one per distinct chapter name ignoring case. It lives
     * as long as the fragment and is never cleared, so entries and their selected flags persist
     * between openings of the sheet.
     */
    private List<MultipleChapterTestFilterList> mctFilter=new ArrayList<>();
    private Context mContext;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Held as a field because addId, called from the chapter adapter, checks and unchecks it.
     */
    CheckBox all_topic_radio;
    Adapter_Filter_New_MCT Adapter_Filter;
    Adapter_Filter_MCT adapter_filter;
    /**
     * Lets the "all chapters" listener tell a direct uncheck by the user (true) from an uncheck
     * forced by addId after one chapter was deselected (false). Only the first kind clears every
     * selection.
     */
    boolean flag_all_check=true;
    List<String> test_list=new ArrayList<>();
    Adapter_Filter_s_new adapter_filter_s;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for registering and unregistering the broadcast receiver in initView and onDestroy.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.multiple_chapter_test, container, false);
        try {
            // Each new view starts with no selected tests from an earlier filter, because this
            // list is shared static state.
            if(PPUConstants.selected_filter_m!=null)
                PPUConstants.selected_filter_m.clear();
            initView(view);
            setonClick();
        }catch (Exception e){
            // A failure while binding is only printed. The inflated view is still returned,
            // possibly without data or click handlers.
            e.printStackTrace();
        }
        return view;
    }

    private void initView(View view) {
        multiple_test_list = view.findViewById(R.id.multiple_test_list);
        txt_no_data_found = view.findViewById(R.id.txt_no_data_found);
        relfilter = view.findViewById(R.id.relfilter);
        relSort = view.findViewById(R.id.relSort);
        txt_sort = view.findViewById(R.id.txt_sort);
        txt_filter = view.findViewById(R.id.txt_filter);
        lin_bottom = view.findViewById(R.id.lin_bottom);

        txt_sort.setText(Constants.sort);
        txt_filter.setText(Constants.filter);

        try {
            if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {
                // When online, wait for the activity to broadcast that the test data is ready
                if (broadcastReceiver != null) {
                    // An earlier receiver stays in the field when the view is created again on
                    // this same fragment instance. It is dropped first so that two registrations
                    // don't both call getParsedData.
                    mContext.unregisterReceiver(broadcastReceiver);
                }
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("sendChapterTestData");
                broadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Rebinds from the activity's list each time the broadcast arrives,
                        // replacing the adapter.
                        getParsedData();
                    }
                };
                mContext.registerReceiver(broadcastReceiver, intentFilter);
            } else {
                // Offline, the activity's list is read at once. If it is still empty, the no-data
                // text shows and nothing waits for a broadcast.
                getParsedData();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setonClick() {
        relfilter.setOnClickListener(this);
        relSort.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Offline on first creation no receiver was made, so the field is still null and there is
        // nothing to unregister.
        if (broadcastReceiver != null) {
            if (mContext != null) {
                mContext.unregisterReceiver(broadcastReceiver);
            }
        }
    }


    /**
     * Binds the results list to the activity's shared test list. The bottom sort and filter bar
     * shows only when there is at least one test. A null or empty list shows the not-attempted
     * message instead.
     */
    public void getParsedData() {
        mct = new ArrayList<>();
        // This is the same list object as ViewTestAttemptIndoNewActivity.mct, not a copy. The
        // in-place Collections.sort calls in the sort sheet can therefore reorder the activity's list
        // too.
        mct = ViewTestAttemptIndoNewActivity.mct;

        if (mct != null && mct.size() > 0) {
            // shownList starts as the full list, so sorting before any filter sorts the activity's
            // list itself.
            shownList = mct;
            lin_bottom.setVisibility(View.VISIBLE);
            txt_no_data_found.setVisibility(View.GONE);
            // The adapter gets mct itself, the same list the sort sheet may later reorder.
            adapter = new MultipleChapterTestAdapter(getActivity(), mct);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            multiple_test_list.setLayoutManager(mLayoutManager);
            multiple_test_list.setAdapter(adapter);
            multiple_test_list.setHasFixedSize(true);
            multiple_test_list.setNestedScrollingEnabled(false);
            adapter.notifyDataSetChanged();
        } else {
            txt_no_data_found.setVisibility(View.VISIBLE);
            txt_no_data_found.setText(Constants.notAttemptedAnyTest);
            lin_bottom.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        // Only the filter and sort bars are registered to this listener, by setonClick.
        switch (view.getId()) {

            case R.id.relfilter:
                try {

                    // Both of these shared static selections are emptied before each opening of
                    // the filter sheet. selected_filter_m is not emptied here, so an earlier
                    // choice survives into the new sheet.
                    PPUConstants.selected_filter_.clear();
                    PPUConstants.selected_filter_level_.clear();
                    init_modal_filter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.relSort:
                try {
                    init_modal_sort();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void init_modal_filter() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_filter_new, null);
        mBottomSheetDialog.setContentView(sheetView);
        Objects.requireNonNull(mBottomSheetDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // On tablets the collapsed sheet height is fixed at 500 pixels, so more of the sheet shows
        // before it is expanded.
        if (Device_info.isTablet(getActivity())) {
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
            mBehavior.setPeekHeight(500);
        }

        TextView txt_type = mBottomSheetDialog.findViewById(R.id.txt_type);
        TextView txt_chapter = mBottomSheetDialog.findViewById(R.id.txt_chapter);
        TextView tv_all_test = mBottomSheetDialog.findViewById(R.id.tv_all_test);
        TextView tv_sort = mBottomSheetDialog.findViewById(R.id.tv_sort);
        TextView tv_all_topic = mBottomSheetDialog.findViewById(R.id.tv_all_topic);
        final CheckBox all_test_radio = mBottomSheetDialog.findViewById(R.id.all_test_radio);
        all_topic_radio = mBottomSheetDialog.findViewById(R.id.all_topic_radio);
        final RecyclerView recyclerview_chapter = mBottomSheetDialog.findViewById(R.id.recyclerview_chapter);
        final RelativeLayout btn_apply = mBottomSheetDialog.findViewById(R.id.btn_apply);

        txt_chapter.setText(Constants.test_notes_chapter);
        tv_all_topic.setText(Constants.ALL_CHAPTER);
        tv_sort.setText(Constants.APPLY_FILTER);

        // With no tests the chapter list stays empty, but the "all" checkbox and the apply button
        // are still wired below.
        if (mct != null && mct.size() > 0) {

            for (int i = 0; i < mct.size(); i++) {
                String str_chapter = mct.get(i).getChapterName();
                // A test may cover several chapters, separated by '@' or '#'
                String[] chpName = str_chapter.split("[@#]");
                for (int j = 0; j < chpName.length; j++) {
                    // Pieces that are empty or only spaces, such as those from a trailing '@' or
                    // from "@@", are skipped. A kept piece is stored and compared untrimmed.
                    if (chpName[j].trim().length() > 0) {
                        MultipleChapterTestFilterList list = new MultipleChapterTestFilterList();
                        list.setChapterName(chpName[j]);
                        // Each entry keeps the test id of the first test in which its chapter
                        // appeared; later tests with the same chapter add nothing. Example: the
                        // chapter strings "Algebra@Geometry" and then "algebra#Trig" give Algebra
                        // (first test), Geometry (first test) and Trig (second test).
                        list.setTestId(mct.get(i).getTestId());
                        if (mctFilter.size() > 0) {
                            boolean isContain = false;
                            // A linear scan ignoring case, so building the entries is quadratic in
                            // the number of chapters.
                            for (MultipleChapterTestFilterList list1 : mctFilter) {
                                String st = chpName[j];
                                if (st.equalsIgnoreCase(list1.getChapterName())) {
                                    isContain = true;
                                    break;
                                }
                            }
                            if (!isContain) {
                                mctFilter.add(list);
                            }
                        } else {
                            mctFilter.add(list);
                        }
                    }
                }

            }

            // If every entry is still selected from an earlier opening, the "all" box starts
            // checked. Its change listener is attached only afterward, so this check triggers none
            // of the listener's effects.
            if(mctFilter!=null && mctFilter.size()>0){
                int ct=0;
                for(int j=0;j<mctFilter.size();j++){
                    if(mctFilter.get(j).isSelected())
                        ct++;
                }
                if(ct==mctFilter.size())
                    all_topic_radio.setChecked(true);

            }

            // The adapter receives this fragment as its CheckBoxStateInterface, so toggling a
            // chapter calls addId.
            adapter_filter = new Adapter_Filter_MCT(getActivity(), mctFilter, mct, false,MultipleChapterTest.this);
            recyclerview_chapter.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            recyclerview_chapter.setAdapter(adapter_filter);
            recyclerview_chapter.setNestedScrollingEnabled(false);

        }

        all_topic_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (mct != null && mct.size() > 0) {
                    // Checking "all" makes the selection a new copy of every test, rebuilds the
                    // chapter adapter with true, and marks every chapter entry selected.
                    if (isChecked) {
                        flag_all_check=true;
                        recyclerview_chapter.invalidate();
                        PPUConstants.selected_filter_m = new ArrayList<>(mct);
                        tv_all_topic.setTextColor(getResources().getColor(R.color.report_arc_orange_end));
                        adapter_filter = new Adapter_Filter_MCT(getActivity(), mctFilter, mct, true,MultipleChapterTest.this);
                        recyclerview_chapter.setAdapter(adapter_filter);
                        if(mctFilter!=null && mctFilter.size()>0){
                            for(int j=0;j<mctFilter.size();j++){
                                mctFilter.get(j).setSelected(true);
                            }
                        }


                    } else if(flag_all_check){
                        // Reached only when the user unchecks "all" directly, and it deselects
                        // every chapter. When addId unchecks "all" after a single chapter is
                        // cleared, flag_all_check is false, so this branch is skipped and the
                        // other chapters keep their state.
                        if(mctFilter!=null && mctFilter.size()>0){
                            for(int g=0;g<mctFilter.size();g++){
                                mctFilter.get(g).setSelected(false);
                            }
                            tv_all_topic.setTextColor(getResources().getColor(R.color.grey_400));
                            recyclerview_chapter.invalidate();
                            adapter_filter = new Adapter_Filter_MCT(getActivity(), mctFilter, mct, false,MultipleChapterTest.this);
                            recyclerview_chapter.setAdapter(adapter_filter);
                        }

                        // The selection is emptied here even when there are no chapter entries.
                        PPUConstants.selected_filter_m.clear();
                    }
                }
            }
        });


        // Chooses the list to show: every test when "all" is checked, the full list again when
        // nothing is selected, and otherwise the selection built through the chapter adapter.
        // Example: two of three chapters ticked takes the third branch, and unticking them all
        // takes the second, so an empty filter never shows an empty list.
        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(all_topic_radio.isChecked()){
                    // A fresh copy, so a later sort reorders the copy and leaves the activity's
                    // list alone.
                    PPUConstants.selected_filter_m = new ArrayList<>(mct);
                    shownList = PPUConstants.selected_filter_m;
                    adapter = new MultipleChapterTestAdapter(getActivity(), PPUConstants.selected_filter_m);
                    multiple_test_list.setAdapter(adapter);
                    mBottomSheetDialog.dismiss();
                }
                else if(PPUConstants.selected_filter_m.size()==0 && !all_topic_radio.isChecked()){
                    shownList = mct;
                    adapter = new MultipleChapterTestAdapter(getActivity(), mct);
                    multiple_test_list.setAdapter(adapter);
                    mBottomSheetDialog.dismiss();
                } else {
                    if(PPUConstants.selected_filter_m!=null) {
                        // shownList now points at the static selection itself, so a later sort
                        // reorders that shared list too.
                        shownList = PPUConstants.selected_filter_m;
                        adapter = new MultipleChapterTestAdapter(getActivity(), PPUConstants.selected_filter_m);
                        multiple_test_list.setAdapter(adapter);
                        mBottomSheetDialog.dismiss();
                    }
                }
            }
        });


        mBottomSheetDialog.show();

    }


    /**
     * Callback from the chapter adapter. With true, it re-checks "all" only when every chapter is
     * now selected; through the listener, that also replaces the selection with every test. With
     * false, it clears flag_all_check first and then unchecks "all", so the listener leaves the
     * other chapters selected.
     */
    @Override
    public void addId(boolean dataState) {
           if(dataState){
               if(mctFilter!=null && mctFilter.size()>0){
                   int ct=0;
                   for(int j=0;j<mctFilter.size();j++){
                       if(mctFilter.get(j).isSelected())
                           ct++;
                   }
                   if(ct==mctFilter.size())
                       all_topic_radio.setChecked(true);

               }
           }
           else{
               flag_all_check=false;
               all_topic_radio.setChecked(false);
           }
    }

    /**
     * Opens the sort sheet. Each radio listener only records a key in sorting and highlights its
     * own label. Nothing is sorted until ll_layout is tapped.
     */
    private void init_modal_sort() {

        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View sheetView = getLayoutInflater().inflate(R.layout.scoredata_list, null);
        mBottomSheetDialog.setContentView(sheetView);
        if (Device_info.isTablet(getActivity())) {
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
            mBehavior.setPeekHeight(500);
        }
        final TextView tv_sort = mBottomSheetDialog.findViewById(R.id.tv_sort);
        final TextView sort_text = mBottomSheetDialog.findViewById(R.id.sort);
        final RadioButton radio_newest = mBottomSheetDialog.findViewById(R.id.radio_newest);
        final RadioButton radio_lowest = mBottomSheetDialog.findViewById(R.id.radio_lowest);
        final RadioButton radio_highest = mBottomSheetDialog.findViewById(R.id.radio_highest);
        final RadioButton radio_oldest = mBottomSheetDialog.findViewById(R.id.radio_oldest);
        final TextView tv_newest = mBottomSheetDialog.findViewById(R.id.tv_newest);
        final TextView tv_lowest_score = mBottomSheetDialog.findViewById(R.id.tv_lowest_score);
        final TextView tv_highest_srore = mBottomSheetDialog.findViewById(R.id.tv_highest_srore);
        final TextView tv_oldest = mBottomSheetDialog.findViewById(R.id.tv_oldest);
        final RelativeLayout ll_layout = mBottomSheetDialog.findViewById(R.id.ll_layout);
        // This also changes the fragment's own sort label, not only the sheet's title.
        txt_sort.setText(Constants.SORT_BY);
        sort_text.setText(Constants.SORT_BY);
        tv_sort.setText(Constants.apply);
        tv_newest.setText(Constants.NEWEST);
        tv_lowest_score.setText(Constants.LOWEST_SCORE);
        tv_highest_srore.setText(Constants.HIGHEST_SCORE);
        tv_oldest.setText(Constants.OLDEST);

        ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // After a sort is applied, sorting is reset to empty, so the next sheet needs a
                // new choice. With no choice a toast asks for one and the sheet stays open. A
                // sheet closed without applying leaves its key in sorting for the next sheet, even
                // if no radio is checked there.
                switch (sorting) {
                    case "new":
                        sorting = "";
                        // "new" uses StringAscComparator, which puts greater date strings first.
                        Collections.sort(shownList, StringAscComparator);
                        adapter = new MultipleChapterTestAdapter(getActivity(), shownList);
                        multiple_test_list.setAdapter(adapter);
                        mBottomSheetDialog.dismiss();
                        break;
                    case "old":
                        sorting = "";
                        // "old" puts smaller date strings first.
                        Collections.sort(shownList, StringDescComparator);
                        adapter = new MultipleChapterTestAdapter(getActivity(), shownList);
                        multiple_test_list.setAdapter(adapter);
                        mBottomSheetDialog.dismiss();
                        break;
                    case "high":
                        sorting = "";
                        // "high" uses the comparator with swapped scores, giving the reverse of
                        // the "low" order.
                        Collections.sort(shownList, StringScrrComparator);
                        adapter = new MultipleChapterTestAdapter(getActivity(), shownList);
                        multiple_test_list.setAdapter(adapter);
                        mBottomSheetDialog.dismiss();
                        break;
                    case "low":
                        sorting = "";
                        Collections.sort(shownList, StringScrComparator);
                        adapter = new MultipleChapterTestAdapter(getActivity(), shownList);
                        multiple_test_list.setAdapter(adapter);
                        mBottomSheetDialog.dismiss();
                        break;
                    default:
                        Toast.makeText(getActivity(), Constants.SELECT_SORT_ORD_MSG, Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        });




        // The newest listener is kept in a variable but attached like the others. Each listener
        // acts only when isChecked is true, so unchecking the previous choice changes nothing.
        CompoundButton.OnCheckedChangeListener radioListener=    new CompoundButton.OnCheckedChangeListener() {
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
        };

        radio_newest.setOnCheckedChangeListener(radioListener);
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
     * Holds "new", "old", "high", "low" or empty. As a field it keeps its value from one sort
     * sheet to the next.
     */
    String sorting="";

    /**
     * Compares test date strings ignoring case, in natural order, so smaller strings come first.
     * This follows time only for a fixed-width, year-first format. A null date throws
     * NullPointerException from compareToIgnoreCase.
     */
    public static Comparator<MultipleChapterTestList> StringDescComparator = new Comparator<MultipleChapterTestList>() {

        public int compare(MultipleChapterTestList s1, MultipleChapterTestList s2) {
            String date1 = s1.getTestDate();
            String date2 = s2.getTestDate();

            return date1.compareToIgnoreCase(date2);

        }};
    /**
     * The same comparison with the arguments swapped, so greater date strings come first. Used for
     * "newest".
     */
    public static Comparator<MultipleChapterTestList> StringAscComparator = new Comparator<MultipleChapterTestList>() {

        public int compare(MultipleChapterTestList s1, MultipleChapterTestList s2) {
            String date1 = s2.getTestDate();
            String date2 = s1.getTestDate();

            return date1.compareToIgnoreCase(date2);

        }};

    /**
     * Used for "lowest score". Scores are compared as numbers, or as strings when they are not
     * numeric.
     */
    public static Comparator<MultipleChapterTestList> StringScrComparator = new Comparator<MultipleChapterTestList>() {

        public int compare(MultipleChapterTestList s1, MultipleChapterTestList s2) {
            String score1 = s1.getTotalCorrect();
            String score2 = s2.getTotalCorrect();

            return ChapterTestAdapter.compareScores(score1, score2);

        }};

    /**
     * Swaps the arguments of StringScrComparator, giving the reverse order. Used for "highest
     * score".
     */
    public static Comparator<MultipleChapterTestList> StringScrrComparator = new Comparator<MultipleChapterTestList>() {

        public int compare(MultipleChapterTestList s1, MultipleChapterTestList s2) {
            String score1 = s2.getTotalCorrect();
            String score2 = s1.getTotalCorrect();

            return ChapterTestAdapter.compareScores(score1, score2);

        }};
}
