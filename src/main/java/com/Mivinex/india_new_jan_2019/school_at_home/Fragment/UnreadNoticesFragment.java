package com.Mivinex.india_new_jan_2019.school_at_home.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.ApplicationAccessRules;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.SchoolAtHomeNoticeAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet.AccessExpireDialog;
import com.Mivinex.india_new_jan_2019.school_at_home.FilterActivityForNotice;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.NoticesData;
import com.Mivinex.india_new_jan_2019.school_at_home.SchoolAtHomeNoticeActivityBase;
import com.Mivinex.india_new_jan_2019.school_at_home.SchoolAtHomeNoticeDetailActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GoToNoticeDetail;
import com.com.em.util.Constants;

import java.util.ArrayList;

/**
 * Same screen as AllNoticesFragment, but backed by
 * SchoolAtHomeNoticeActivityBase.noticeSessionUnread. Opening an unread notice takes it off that
 * shared list and lowers UNREAD_NOTICE.
 */
public class UnreadNoticesFragment extends Fragment implements View.OnClickListener, GoToNoticeDetail {

    private RecyclerView rv_notice;
    private LinearLayout llFilter;
    private LinearLayout lnr_data;
    private TextView txt_no_data_found;

    private ArrayList<NoticesData> facultyFiltersRecorded;
    private SharedPreferences pref;
    private String class_id;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_school_at_home_notice, container, false);
        initView(view);
        setAdapter();

        return view;
    }
    private void initView(View view){
        rv_notice = view.findViewById(R.id.rv_notice);
        llFilter = view.findViewById(R.id.llFilter);
        lnr_data = view.findViewById(R.id.lnr_data);
        txt_no_data_found = view.findViewById(R.id.txt_no_data_found);
        llFilter.setOnClickListener(this);
        // These static fields are shared across screens. Clearing them here resets them for every
        // screen that reads them.
        PPUConstants.Faculty_Name = "";
        PPUConstants.Date_Txt = "";

        pref = SharedPrefrences.getPreferences(getActivity());
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");

    }

    /**
     * With a null unread list no branch runs, so the views keep their layout defaults. An empty
     * list hides llFilter as well as the data area.
     */
    private void setAdapter() {
        if (SchoolAtHomeNoticeActivityBase.noticeSessionUnread != null) {
            if (SchoolAtHomeNoticeActivityBase.noticeSessionUnread.size() > 0) {

                llFilter.setVisibility(View.VISIBLE);
                txt_no_data_found.setVisibility(View.GONE);
                lnr_data.setVisibility(View.VISIBLE);

                SchoolAtHomeNoticeAdapter adapter = new SchoolAtHomeNoticeAdapter(getActivity(), SchoolAtHomeNoticeActivityBase.noticeSessionUnread, this);
                rv_notice.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                rv_notice.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                txt_no_data_found.setVisibility(View.VISIBLE);
                txt_no_data_found.setText(Constants.no_notice_found);
                lnr_data.setVisibility(View.GONE);
                llFilter.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llFilter:
                handleNoticeFilterData();
                break;
        }
    }

    /**
     * Request code 101 must match the check in onActivityResult. Starting from the fragment routes
     * the result back here.
     */
    private void handleNoticeFilterData() {
        Intent intent = new Intent(getActivity(), FilterActivityForNotice.class);
        intent.putParcelableArrayListExtra("date_list", SchoolAtHomeNoticeActivityBase.noticeSessionUnread);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            facultyFiltersRecorded = new ArrayList<>();
            facultyFiltersRecorded = data.getParcelableArrayListExtra("date_list");
            filteredAssignData(facultyFiltersRecorded);
        }

    }

    /**
     * Shows the filtered result without changing noticeSessionUnread or llFilter. A null list
     * changes nothing.
     */
    public void filteredAssignData(ArrayList<NoticesData> facultyFiltersRecorded) {
        if (facultyFiltersRecorded != null) {
            if (facultyFiltersRecorded.size() > 0) {
                SchoolAtHomeNoticeAdapter adapter1 = new SchoolAtHomeNoticeAdapter(getActivity(), facultyFiltersRecorded, this);
                rv_notice.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                rv_notice.setAdapter(adapter1);
                lnr_data.setVisibility(View.VISIBLE);
                txt_no_data_found.setVisibility(View.GONE);
            } else {
                txt_no_data_found.setVisibility(View.VISIBLE);
                txt_no_data_found.setText(Constants.no_notice_found);
                lnr_data.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getNoticeDetail(NoticesData noticesData, int pos) {

        if (noticesData != null) {
            try {

                boolean b = new ApplicationAccessRules().accessRulesSchoolAtHome(class_id);
                if (b) {
                    // The notice shown may be a filtered copy, so the listed one is marked read and
                    // removed. UNREAD_NOTICE drops by one only on the first open.
                    NoticesData original = AllNoticesFragment.findOriginal(noticesData);
                    if (original.getRead_status().equalsIgnoreCase("0")) {
                        original.setRead_status("1");
                        noticesData.setRead_status("1");
                        SchoolAtHomeNoticeActivityBase.noticeSessionUnread.remove(original);
                        PPUConstants.UNREAD_NOTICE--;
                    }

                    Intent intent = new Intent(getActivity(), SchoolAtHomeNoticeDetailActivity.class);
                    Bundle args = new Bundle();
                    args.putParcelable("noticeDetail", noticesData);
                    intent.putExtras(args);
                    startActivity(intent);
                } else {
                    String announced_at = noticesData.getAnnounced();
                    String diff = "";
                    if (PPUConstants.school_at_home_batch_validation != null && !PPUConstants.school_at_home_batch_validation.equalsIgnoreCase("")) {
                        StringBuilder sbBatch = new StringBuilder();
                        diff = sbBatch.append(WebUtils.printDifference(announced_at, PPUConstants.school_at_home_batch_validation)).toString();
                    }

                    // The printDifference result is read as a whole number. Zero or more opens the
                    // notice, and a negative value shows the expiry dialog.
                    if (Integer.parseInt(diff) >= 0) {
                        NoticesData original = AllNoticesFragment.findOriginal(noticesData);
                        if (original.getRead_status().equalsIgnoreCase("0")) {
                            original.setRead_status("1");
                            noticesData.setRead_status("1");
                            SchoolAtHomeNoticeActivityBase.noticeSessionUnread.remove(original);
                            PPUConstants.UNREAD_NOTICE--;
                        }

                        Intent intent = new Intent(getActivity(), SchoolAtHomeNoticeDetailActivity.class);
                        Bundle args = new Bundle();
                        args.putParcelable("noticeDetail", noticesData);
                        intent.putExtras(args);
                        startActivity(intent);
                    } else {
                        ShowAccessExpire(PPUConstants.SchoolAtHomeModuleMode);
                    }
                }
            } catch (Exception e) {
                // Any exception above ends the tap here. It is only printed and no screen opens.
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog is not cancelable, so only its callback closes it. Buy_Pager opens only when the
     * callback passes true.
     */
    private void ShowAccessExpire(int OnlineModuleMode_Local) {
        final AccessExpireDialog dialog = new AccessExpireDialog(OnlineModuleMode_Local, new DialogCallbackListener() {
            @Override
            public void proceedtobuy(Boolean ProceedtoBuy) {
                if (ProceedtoBuy) {
                    Intent Open_Buy_Plans = new Intent(getActivity(), Buy_Pager.class);
                    startActivity(Open_Buy_Plans);

                    // This must follow startActivity so the slide animation applies to that
                    // transition.
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
    }
}
