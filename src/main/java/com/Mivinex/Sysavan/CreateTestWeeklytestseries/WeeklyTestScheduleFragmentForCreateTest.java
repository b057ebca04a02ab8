/*
 * Shows one subject's schedule page: the paper date in a text view and that subject's chapters,
 * each with its topics, in a RecyclerView. A pager adapter creates it through instanceOf with a
 * Bundle holding a one-element subject list and the date. onCreateView inflates the layout, and
 * onActivityCreated then reads those arguments and attaches the chapter adapter to the
 * RecyclerView.
 */
package com.Mivinex.Sysavan.CreateTestWeeklytestseries;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CreateTestWeeklytestseries.model.WeeklYTestInfoChapterModel;
import com.Mivinex.Sysavan.CreateTestWeeklytestseries.model.WeeklYTestInfoSubjectModel;
import com.Mivinex.Sysavan.R;
import com.com.em.util.Util;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class WeeklyTestScheduleFragmentForCreateTest extends Fragment {
    
    private WeeklyTestSubjectWiseScheduleAdapterForCreateTest adapter;
    private List<WeeklYTestInfoSubjectModel> weeklYTestInfoSubjectModel = new ArrayList<>();
    public static final String BUNDLE_DATA_KEY = "data_key";
    public static final String PAPER_DATE="paper_date";
    private List<WeeklYTestInfoChapterModel> weeklYTestInfoChapterModels = new ArrayList<>();
    private TextView testDateText;
    private RecyclerView recyclerView;
    private String paperDate;

    /**
     * Arguments set here are kept when the system recreates the fragment, which a constructor
     * parameter would not be; the keys are BUNDLE_DATA_KEY and PAPER_DATE.
     */
    public static WeeklyTestScheduleFragmentForCreateTest instanceOf(Bundle bundle) {
        WeeklyTestScheduleFragmentForCreateTest fragmentForCreateTest = new WeeklyTestScheduleFragmentForCreateTest();
        fragmentForCreateTest.setArguments(bundle);
        return fragmentForCreateTest;
    }
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weekly_test_schedule, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onCreateView has already returned the inflated layout.
        View view = getView();
        Bundle bundle = getArguments();

        // Without arguments both lists stay empty and paperDate stays null, so the page shows no
        // date and no chapters. With arguments only the first subject is read, which matches the
        // one-element list the pager passes in.
        if (bundle != null){
            weeklYTestInfoSubjectModel = bundle.getParcelableArrayList(BUNDLE_DATA_KEY);
            weeklYTestInfoChapterModels = weeklYTestInfoSubjectModel.get(0).getList();
            paperDate=bundle.getString(PAPER_DATE);
        }

        testDateText=view.findViewById(R.id.test_date_text);
        testDateText.setText(paperDate);
        recyclerView = view.findViewById(R.id.test_subject_wise_recycler_view);
        // The chapter adapter is given the chapter list itself, so it shows the chapters the
        // subject held when the arguments were read.
        adapter = new WeeklyTestSubjectWiseScheduleAdapterForCreateTest(weeklYTestInfoChapterModels, getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private String changeDateFormat(){
        String[] time = paperDate.split("BREAK");
        String convertedDate="";
        try {
            convertedDate = Util.dateFormatDD_MM_YY(time[0], time[1]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  convertedDate;
    }
}
