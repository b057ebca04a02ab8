/*
 * Shows the subjects that have homework as a list (a four-column grid on tablets), fetched through
 * GetSubject once the view is built and again whenever the network comes back. GetSubject reports
 * back through subjectItemListener, which either fills the list through a new
 * SmaSubjectListAdapter or shows the empty panel with the no-homework text. Both paths tell the
 * hosting HomeAssignmentActivity, through changeHeadingText, whether subjects were found. Tapping
 * a subject reaches onChapterSelection, which opens HomeAssignmentDetailsActivity with the subject
 * id and rack flag. Views are bound with ButterKnife in onCreateView and released in
 * onDestroyView, after which the bound fields are null.
 */
package com.Mivinex.Sysavan.sma.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.sma.activities.HomeAssignmentActivity;
import com.Mivinex.Sysavan.sma.activities.HomeAssignmentDetailsActivity;
import com.Mivinex.Sysavan.sma.adapters.SmaSubjectListAdapter;
import com.Mivinex.Sysavan.sma.models.SmaSubject;
import com.Mivinex.Sysavan.sma.task.GetSubject;
import com.Mivinex.Sysavan.sma.task.GetsubjectlistListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;

/**
 * The fragment is its own connection listener, subject-list listener and adapter selection
 * listener, so all three callbacks land on this instance.
 */
public class HomeworkSubjectFragment extends Fragment implements InternetConnectionReceiver.ConnectionReceiverListener,
        GetsubjectlistListener, SmaSubjectListAdapter.ChapterSelectionListener {
    @BindView(R.id.chapter_list_view)
    RecyclerView mChapterListView;
    @BindView(R.id.tv_whoops)
    TextView tv_whoops;
    @BindView(R.id.tv_work_sheet)
    TextView tv_work_sheet;
    @BindView((R.id.rl_oops))
    RelativeLayout rl_oops_subject;
    /**
     * Replaced by a new adapter on each non-empty result and null until the first one, which
     * onChapterSelection checks before refreshing.
     */
    SmaSubjectListAdapter smaSubjectListAdapter;
    /**
     * Set in initView by casting the host activity; if that cast fails it stays null and
     * changeHeadingText does nothing.
     */
    HomeAssignmentActivity homeAssignmentActivity;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_quiz_select_chapter, container, false);
        // Binding must come before initView, which reads the bound views; the returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        new PreventScreenCapture(getActivity());
        initView();
        return root;
    }

    private void initView() {
        // Tablets get a grid of four columns, phones a single vertical list.
        if (Device_info.isTablet(getActivity())) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            mChapterListView.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            mChapterListView.setLayoutManager(linearLayoutManager);
        }
        GenericFontManager.setFontFamily(getContext(), tv_whoops, 1);
        GenericFontManager.setFontFamily(getContext(), tv_work_sheet, 2);
        // The cast and the load share one try block, so if the host is not a
        // HomeAssignmentActivity the ClassCastException is printed and no subject load is started.
        try {
            homeAssignmentActivity = (HomeAssignmentActivity) getActivity();
            if (!InternetConnectionReceiver.isConnected()) {
                PPUConstants.noConnection(getActivity());
            } else {
                loadsubjectlist();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each reconnect reloads the whole subject list with a new GetSubject request.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        try {
            if (!isConnected) {
                PPUConstants.noConnection(getActivity());
            } else {
                loadsubjectlist();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which the guard at the top of
        // subjectItemListener checks when a load finishes after the view is gone.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void showSmaSubjectList(ArrayList<SmaSubject> smaSubjectList) {
        try {
            // A fresh adapter is built for every result, so a reload replaces the old items
            // instead of adding to them.
            smaSubjectListAdapter = new SmaSubjectListAdapter(getActivity(), smaSubjectList, this);
            mChapterListView.setAdapter(smaSubjectListAdapter);
            changeHeadingText(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void subjectItemListener(ArrayList<SmaSubject> subjectList) {
        // The result can arrive after onDestroyView has cleared the views; returning here skips
        // the UI update in that case.
        if (mChapterListView == null || rl_oops_subject == null || tv_work_sheet == null) return;
        // Null and empty are treated alike: for example an empty ArrayList hides the list, shows
        // the oops panel with the no-homework text and sends false to the heading.
        if (subjectList != null && subjectList.size() > 0) {
            rl_oops_subject.setVisibility(View.GONE);
            mChapterListView.setVisibility(View.VISIBLE);
            showSmaSubjectList(subjectList);
        } else {
            tv_work_sheet.setText(Constants.no_homework_assigned_txt);
            rl_oops_subject.setVisibility(View.VISIBLE);
            mChapterListView.setVisibility(View.GONE);
            changeHeadingText(false);
        }
    }

    private void loadsubjectlist() {
        // Passing this fragment as the listener routes the result back into subjectItemListener.
        GetSubject getSubject = new GetSubject(getContext(), PPUConstants.homework_service_id, PPUConstants.user_subect_list, HomeworkSubjectFragment.this);
        getSubject.execute();
    }

    @Override
    public void onChapterSelection(@NonNull String subjectName, @NonNull String subjectId, String isCustomRack) {
        // The id is annotated NonNull but still checked, so a null or empty id opens nothing.
        if (subjectId == null || subjectId.isEmpty()) return;

        // Rebinds the visible rows before leaving for the details screen.
        if (smaSubjectListAdapter !=null){
            smaSubjectListAdapter.notifyDataSetChanged();
        }

        Intent intent = new Intent(getContext(), HomeAssignmentDetailsActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("is_custom_rack", isCustomRack);
        startActivity(intent);
        ((Activity) requireContext()).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

    }

    /**
     * Exceptions from the host's heading update are caught and printed, so the list update that
     * called this still completes.
     */
    private void changeHeadingText(boolean flag) {
        try {
            if (homeAssignmentActivity != null) {
                homeAssignmentActivity.HomeworksubjectTitle(flag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
