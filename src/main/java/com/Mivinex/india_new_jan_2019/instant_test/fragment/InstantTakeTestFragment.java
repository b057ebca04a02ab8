package com.Mivinex.india_new_jan_2019.instant_test.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.tasks.ModelChapterCovered;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.AssesmentTest.Task.TakeTestAsynTask;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingPreviousPaperModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetUpcommingPaperList;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.WeeklyUpcommingPaperList;
import com.Mivinex.india_new_jan_2019.instant_test.adapter.InstantTestAdapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter.AdapterWeeklyChapterCovered;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

/**
 * One subject's page of the instant tests: its upcoming and past tests (paper_id of the
 * arguments), loaded when the page is shown. "Take test" starts the test; the info icon shows the
 * syllabus the test covers.
 */
public class InstantTakeTestFragment extends Fragment implements WeeklyUpcommingPaperList, InstantTestAdapter.OnItemClickListener {

    private RecyclerView rvInstantTest;
    private String subjectId = "", paperId = "", modulePaperName = "";
    private int moduleMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instant_take_test, container, false);
        rvInstantTest = view.findViewById(R.id.rv_instant_test);
        rvInstantTest.setLayoutManager(new LinearLayoutManager(getActivity()));
        Bundle bundle = getArguments();
        if (bundle != null) {
            subjectId = bundle.getString(PPUConstants.SUBJECT_ID, "");
            paperId = bundle.getString("paper_id", "");
            modulePaperName = bundle.getString(PPUConstants.ModulePaperName, "");
            moduleMode = bundle.getInt("mModuleMode");
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        new GetUpcommingPaperList(getActivity(), paperId, this, subjectId, true);
    }

    @Override
    public void getUpCommingPaperList(ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModelList, String currentTime) {
        if (isAdded()) {
            rvInstantTest.setAdapter(new InstantTestAdapter(getActivity(), upcomingPreviousPaperModelList, currentTime, moduleMode, true, paperId, this));
        }
    }

    @Override
    public void onTakeTest(View view, int position, String autoInstantId, ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModels) {
        new TakeTestAsynTask(getActivity(), position, autoInstantId, upcomingPreviousPaperModels, modulePaperName, paperId, moduleMode).execute();
    }

    @Override
    public void viewSyllabus(ArrayList<ModelChapterCovered> modelChapterCovereds) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_weekly_chapters_covered);
        TextView title = dialog.findViewById(R.id.title);
        GenericFontManager.setFontFamily(getActivity(), title, 2);
        title.setText("Syllabus Covered");
        RecyclerView rvChapters = dialog.findViewById(R.id.rv_chapter_list);
        rvChapters.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvChapters.setAdapter(new AdapterWeeklyChapterCovered(getActivity(), modelChapterCovereds, ""));
        dialog.findViewById(R.id.cross_icon).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
    }
}
