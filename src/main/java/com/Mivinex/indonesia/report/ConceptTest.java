/*
 * Shows the test attempts held in the static list ViewTestAttemptIndoNewActivity.quickTestLists in
 * a vertical RecyclerView, with bottom sheets to filter and sort them. onCreateView calls
 * initView, which either renders at once through getParsedData or, when the network check passes,
 * waits for a "sendChapterTestData" broadcast before rendering. The filter sheet hands each row to
 * Adapter_Filter_QuickTest with this fragment as its CheckBoxStateInterface, and addId keeps the
 * "all" checkbox in step with the per-row selected flags. On apply, the sheet reads the shared
 * static PPUConstants.selected_filter_q. The sort sheet records the chosen order in the sorting
 * field and applies it when its layout is clicked.
 */
package com.Mivinex.indonesia.report;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import com.Mivinex.indonesia.adapter.QuickTestAdapter;
import com.Mivinex.indonesia.report.activity.Adapter_Filter_s_new;
import com.Mivinex.indonesia.report.activity.ViewTestAttemptIndoNewActivity;
import com.com.em.util.Constants;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConceptTest extends Fragment implements View.OnClickListener, CheckBoxStateInterface {

    private RecyclerView concept_test_list;
    private RelativeLayout relfilter, relSort;
    private TextView txt_no_data_found, txt_sort, txt_filter;
    private LinearLayout lin_bottom;
    /**
     * Holds the same list object as the activity's static field, so the setSelected calls in the
     * filter sheet change the activity's entries too.
     */
    private List<QuickTestList> quickTestLists;
    private BroadcastReceiver broadcastReceiver;
    private QuickTestAdapter adapter;
    private Dialog dialog;
    CheckBox all_topic_radio;
    /**
     * Rebuilt each time the "all" checkbox changes, so the reference always points at the adapter
     * currently attached to the sheet's chapter list.
     */
    Adapter_Filter_QuickTest Adapter_Filter ;
    Adapter_Filter_s_new adapter_filter_s;
    public List<QuickTestDetails> quickTestDetails;
    private Context mContext;
    /**
     * Decides whether unchecking the "all" box clears every row. addId(false) sets it to false
     * before it unchecks the box, so clearing one row leaves the other rows selected. Checking
     * "all" sets it back to true.
     */
    boolean flag_all_check = true;
    List<String> test_list = new ArrayList<>();
    /**
     * Holds "new", "low", "high" or "old" once a sort radio is checked. It is reset to "" after
     * each apply, so applying again without picking a radio shows the prompt toast.
     */
    String sorting = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept so the broadcast receiver can be registered and unregistered against the same
        // context.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.concept_test, container, false);
        // Any exception here is only printed, so the inflated view is still returned even if setup
        // fails partway.
        try {
            initView(view);
            setonClick();
            test_list.add(Constants.mcq1);
            test_list.add(Constants.mcq2);
            test_list.add(Constants.mcq3);
            test_list.add(Constants.emAdaptive);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void initView(View v) {
        concept_test_list = v.findViewById(R.id.concept_test_list);
        txt_no_data_found = v.findViewById(R.id.txt_no_data_found);
        relfilter = v.findViewById(R.id.relfilter);
        relSort = v.findViewById(R.id.relSort);
        txt_sort = v.findViewById(R.id.txt_sort);
        txt_filter = v.findViewById(R.id.txt_filter);
        lin_bottom = v.findViewById(R.id.lin_bottom);
        // Sets the bottom-bar labels before any data is loaded, because getParsedData may run
        // synchronously further down in this method.
        txt_sort.setText(Constants.sort);
        txt_filter.setText(Constants.filter);
        try {
            // Drops a receiver left over from an earlier view creation, so only one receiver is
            // registered when the view is rebuilt.
            if (null != broadcastReceiver && null != mContext) {
                mContext.unregisterReceiver(broadcastReceiver);
                broadcastReceiver = null;
            }
            // When online, the list is filled later by the activity's broadcast. When offline, the
            // list is rendered at once from whatever the static field already holds, which may be
            // null.
            if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("sendChapterTestData");
                broadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // The intent's extras are ignored; the receiver only triggers a fresh read
                        // of the static list.
                        getParsedData();
                    }
                };
                mContext.registerReceiver(broadcastReceiver, intentFilter);
            } else {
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is not cleared here, unlike the unregister path in initView.
        if (null != broadcastReceiver && null != mContext) {
            mContext.unregisterReceiver(broadcastReceiver);
        }

    }

    public void getParsedData() {
        quickTestLists = new ArrayList<>();
        // The empty list created on the line above is replaced by the static reference, so the
        // list's content depends only on what the activity has stored.
        quickTestLists = ViewTestAttemptIndoNewActivity.quickTestLists;
        // A null or empty list shows the "not attempted" message and hides the filter/sort bar, so
        // neither sheet can be opened without data.
        if (quickTestLists != null && quickTestLists.size() > 0) {
            lin_bottom.setVisibility(View.VISIBLE);
            txt_no_data_found.setVisibility(View.GONE);
            // The mode string "neweset" is passed as it stands; the sort sheet passes "new",
            // "old", "low" and "high" instead.
            adapter = new QuickTestAdapter(getActivity(), quickTestLists, "neweset");
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(RecyclerView.VERTICAL);
            concept_test_list.setLayoutManager(manager);
            concept_test_list.setAdapter(adapter);
            concept_test_list.setHasFixedSize(true);
            concept_test_list.setNestedScrollingEnabled(false);
        } else {
            txt_no_data_found.setVisibility(View.VISIBLE);
            txt_no_data_found.setText(Constants.notAttemptedAnyTest);
            lin_bottom.setVisibility(View.GONE);
        }


    }

    /**
     * The lint warning is suppressed because the switch uses R.id values as case labels.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relSort:
                try {
                    init_modal_sort();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.relfilter:
                try {
                    // Both static selection lists are cleared before the sheet opens, so each
                    // filter session starts with nothing picked.
                    PPUConstants.selected_filter_q.clear();
                    PPUConstants.selected_filter_level_.clear();
                    init_modal_filter();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void init_modal_filter() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
        final View sheetView = getLayoutInflater().inflate(R.layout.dialog_filter_new, null);
        mBottomSheetDialog.setContentView(sheetView);

        // A transparent window background lets the sheet layout's own background and shape show
        // through.
        Objects.requireNonNull(mBottomSheetDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Device_info.isTablet(getActivity())) {
            // On tablets the collapsed sheet shows 500 pixels instead of the default peek height.
            BottomSheetBehavior.from((View) sheetView.getParent()).setPeekHeight(500);
        }
        TextView txtType = mBottomSheetDialog.findViewById(R.id.txt_type);
        TextView txtChapter = mBottomSheetDialog.findViewById(R.id.txt_chapter);
        TextView tvAllTest = mBottomSheetDialog.findViewById(R.id.tv_all_test);
        TextView tvSort = mBottomSheetDialog.findViewById(R.id.tv_sort);
        TextView tv_all_topic = mBottomSheetDialog.findViewById(R.id.tv_all_topic);
        txtChapter.setText(Constants.test_notes_chapter);
        tv_all_topic.setText(Constants.ALL_CHAPTER);
        tvSort.setText(Constants.APPLY_FILTER);
        CheckBox all_test_radio = mBottomSheetDialog.findViewById(R.id.all_test_radio);
        all_topic_radio = mBottomSheetDialog.findViewById(R.id.all_topic_radio);
        RecyclerView recyclerview_chapter = mBottomSheetDialog.findViewById(R.id.recyclerview_chapter);
        RelativeLayout btn_apply = mBottomSheetDialog.findViewById(R.id.btn_apply);


        // Every row is deselected and the adapter is built in its unchecked mode, matching the
        // empty selection lists cleared in onClick.
        if (quickTestLists != null && quickTestLists.size() > 0) {
            for (int i = 0; i < quickTestLists.size(); i++) {
                quickTestLists.get(i).setSelected(false);
            }
            Adapter_Filter = new Adapter_Filter_QuickTest(getActivity(), quickTestLists, false,this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
            recyclerview_chapter.setLayoutManager(gridLayoutManager);
            recyclerview_chapter.setAdapter(Adapter_Filter);
            recyclerview_chapter.setNestedScrollingEnabled(false);
        }

        // Checking the box selects every row and rebuilds the adapter in checked mode. Unchecking
        // it clears every row only when flag_all_check is true, that is, when the user unchecked
        // the box directly rather than addId unchecking it after a single row was cleared.
        all_topic_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (quickTestLists != null && quickTestLists.size() > 0) {
                    if (b) {
                        flag_all_check = true;
                        recyclerview_chapter.invalidate();
                        tv_all_topic.setTextColor(getResources().getColor(R.color.report_arc_orange_end));
                        // The adapter is replaced rather than notified, so every row is redrawn in
                        // the all-selected state.
                        Adapter_Filter = new Adapter_Filter_QuickTest(getActivity(), quickTestLists, true, ConceptTest.this);
                        recyclerview_chapter.setAdapter(Adapter_Filter);
                        if (quickTestLists != null && quickTestLists.size() > 0) {
                            for (int i = 0; i < quickTestLists.size(); i++) {
                                quickTestLists.get(i).setSelected(true);
                            }
                        }
                    } else {
                        if (flag_all_check) {
                            if (quickTestLists != null && quickTestLists.size() > 0) {
                                for (int i = 0; i < quickTestLists.size(); i++) {
                                    quickTestLists.get(i).setSelected(false);
                                }
                                tv_all_topic.setTextColor(getResources().getColor(R.color.grey_400));
                                recyclerview_chapter.invalidate();
                                Adapter_Filter = new Adapter_Filter_QuickTest(getActivity(), quickTestLists, false, ConceptTest.this);
                                recyclerview_chapter.setAdapter(Adapter_Filter);

                            }

                        }
                    }
                }

            }
        });

        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There are three outcomes. "All" checked shows the full list. Nothing picked and
                // "all" unchecked just closes the sheet and keeps the current list. Otherwise the
                // rows in selected_filter_q are shown.
                if (all_topic_radio.isChecked()) {
                    adapter = new QuickTestAdapter(getActivity(), quickTestLists, "neweset");
                    concept_test_list.setAdapter(adapter);
                    mBottomSheetDialog.dismiss();
                } else if (PPUConstants.selected_filter_q.size() == 0 && !all_topic_radio.isChecked()) {
                    mBottomSheetDialog.dismiss();
                } else {
                    if (PPUConstants.selected_filter_q != null) {
                        adapter = new QuickTestAdapter(getActivity(), PPUConstants.selected_filter_q, "neweset");
                        concept_test_list.setAdapter(adapter);
                        mBottomSheetDialog.dismiss();
                    }
                }
            }
        });
        mBottomSheetDialog.show();
    }

    private void init_modal_sort() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final View sheetView = getLayoutInflater().inflate(R.layout.scoredata_list, null);
        mBottomSheetDialog.setContentView(sheetView);

        if (Device_info.isTablet(getActivity())) {
            BottomSheetBehavior.from((View) sheetView.getParent()).setPeekHeight(500);
        }
        TextView tvSort = mBottomSheetDialog.findViewById(R.id.tv_sort);
        TextView sort = mBottomSheetDialog.findViewById(R.id.sort);
        RadioButton radio_newest = mBottomSheetDialog.findViewById(R.id.radio_newest);
        RadioButton radio_lowest = mBottomSheetDialog.findViewById(R.id.radio_lowest);
        RadioButton radio_highest = mBottomSheetDialog.findViewById(R.id.radio_highest);
        RadioButton radio_oldest = mBottomSheetDialog.findViewById(R.id.radio_oldest);
        TextView tv_newest = mBottomSheetDialog.findViewById(R.id.tv_newest);
        TextView tv_lowest_score = mBottomSheetDialog.findViewById(R.id.tv_lowest_score);
        TextView tv_highest_srore = mBottomSheetDialog.findViewById(R.id.tv_highest_srore);
        TextView tv_oldest = mBottomSheetDialog.findViewById(R.id.tv_oldest);
        RelativeLayout layout = mBottomSheetDialog.findViewById(R.id.ll_layout);

        // This also relabels the fragment's own sort button, not just the sheet title.
        txt_sort.setText(Constants.SORT_BY);
        sort.setText(Constants.SORT_BY);
        tvSort.setText(Constants.apply);
        tv_newest.setText(Constants.NEWEST);
        tv_lowest_score.setText(Constants.LOWEST_SCORE);
        tv_highest_srore.setText(Constants.HIGHEST_SCORE);
        tv_oldest.setText(Constants.OLDEST);


        // The whole sheet layout acts as the apply button. It uses the last radio checked since
        // the sheet opened, or shows a toast when none was checked.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (sorting) {
                    case "old":
                        // Each case passes the full quickTestLists, not selected_filter_q,
                        // together with the order string, then attaches a new vertical layout
                        // manager and closes the sheet.
                        sorting = "";
                        adapter = new QuickTestAdapter(getActivity(), quickTestLists, "old");
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                        manager.setOrientation(RecyclerView.VERTICAL);
                        concept_test_list.setLayoutManager(manager);
                        concept_test_list.setAdapter(adapter);
                        mBottomSheetDialog.dismiss();
                        break;
                    case "low":
                        sorting = "";
                        adapter = new QuickTestAdapter(getActivity(), quickTestLists, "low");
                        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
                        manager2.setOrientation(RecyclerView.VERTICAL);
                        concept_test_list.setLayoutManager(manager2);
                        concept_test_list.setAdapter(adapter);
                        mBottomSheetDialog.dismiss();
                        break;
                    case "high":
                        sorting = "";
                        adapter = new QuickTestAdapter(getActivity(), quickTestLists, "high");
                        LinearLayoutManager manager3 = new LinearLayoutManager(getActivity());
                        manager3.setOrientation(RecyclerView.VERTICAL);
                        concept_test_list.setLayoutManager(manager3);
                        concept_test_list.setAdapter(adapter);
                        mBottomSheetDialog.dismiss();
                        break;
                    case "new":
                        sorting = "";
                        adapter = new QuickTestAdapter(getActivity(), quickTestLists, "new");
                        LinearLayoutManager manager4 = new LinearLayoutManager(getActivity());
                        manager4.setOrientation(RecyclerView.VERTICAL);
                        concept_test_list.setLayoutManager(manager4);
                        concept_test_list.setAdapter(adapter);
                        mBottomSheetDialog.dismiss();
                        break;
                    default:
                        // This branch is reached when sorting is still "" because no radio was
                        // checked since the last apply.
                        Toast.makeText(getActivity(), Constants.SELECT_SORT_ORD_MSG, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });

        // Each radio listener acts only on becoming checked. It stores its order key and colours
        // its own label orange and the other three labels grey, so the highlight follows the
        // latest choice.
        radio_newest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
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
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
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
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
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
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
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
     * The filter adapter calls this after a row is toggled. For true, selected rows are counted.
     * With 4 rows all selected, count equals 4 equals the size, so "all" is checked, which
     * triggers its listener to rebuild the adapter in checked mode. For false, flag_all_check is
     * cleared first, so unchecking "all" does not wipe the remaining selections.
     */
    @Override
    public void addId(boolean check) {
        if (check){
            if (quickTestLists != null && quickTestLists.size() > 0) {
                int count = 0;
                for (int j = 0; j < quickTestLists.size(); j++) {
                    if (quickTestLists.get(j).isSelected()){
                        count ++;
                    }
                }
                if (count == quickTestLists.size()){
                    all_topic_radio.setChecked(true);
                }
            }
        }else {
            flag_all_check = false;
            all_topic_radio.setChecked(false);
        }
    }
}
