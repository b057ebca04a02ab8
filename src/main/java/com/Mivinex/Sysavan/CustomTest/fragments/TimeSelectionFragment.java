/*
 * Offers a grid of test durations and reports the chosen one to the host through
 * fragmentChangeStepFour. The options are fixed values, plus one more taken from the question
 * count in the arguments when that count is small enough. The host must implement
 * FragmentChangeListener, checked in onAttach.
 */
package com.Mivinex.Sysavan.CustomTest.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomTest.Interface.FragmentChangeListener;
import com.Mivinex.Sysavan.CustomTest.adapter.CustomTestTimeAdapter;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectionFragment extends CreateTestBaseFragment {
    private RecyclerView custom_time_recycler;
    private List<String> timeList;
    private TextView select_time_text;
    private FragmentChangeListener fragmentChangeListener;
    private CustomTestTimeAdapter adapter;
    private String difficultyLevelName;
    private int totalQuestionCount;
    private final String SHOWCASE_ID = "custom_test_customize_button";
    private int finalQuestionCount, finalTime;
    private String selectedTime = "", editTextselectedTime = "";

    public static TimeSelectionFragment newInstance(Bundle bundle) {
        TimeSelectionFragment timeSelectionFragment = new TimeSelectionFragment();
        timeSelectionFragment.setArguments(bundle);
        return timeSelectionFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FragmentChangeListener) {
            fragmentChangeListener = (FragmentChangeListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement FragmentChangeListener interface");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_time_selection, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        custom_time_recycler = view.findViewById(R.id.custom_time_recycler);
        select_time_text = view.findViewById(R.id.select_time_text);
        select_time_text.setText(Constants.select_time_);
        GenericFontManager.setFontFamily(getContext(), select_time_text, 1);
        Bundle data = getArguments();
        if (data != null) {
            // Bundle.getInt returns 0 when the key is absent, and 0 adds no extra option below.
            totalQuestionCount = data.getInt("difficulty_question_count_key");
            difficultyLevelName = data.getString("difficulty_mode_name_key");
        }
        // The list is built only once per instance, so recreating the view reuses the same entries
        // instead of adding them again.
        if (timeList == null) {
            timeList = new ArrayList<>();
            // Only a count strictly between 0 and 120 adds an extra first entry. For example, 25
            // gives "25","30","45","60","90","120", while 0 or 150 gives just the five fixed
            // values. A count of exactly 30 would make "30" appear twice.
            if (totalQuestionCount > 0 && totalQuestionCount < 120) {
                timeList.add("" + totalQuestionCount);
            }
            timeList.add("30");
            timeList.add("45");
            timeList.add("60");
            timeList.add("90");
            timeList.add("120");
        }

        // Tablets get four columns and other devices two.
        if(Device_info.isTablet(getContext())){
            custom_time_recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }else {
            custom_time_recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }

        adapter = new CustomTestTimeAdapter(getContext(), timeList, new CustomTestTimeAdapter.ClickListener() {
            @Override
            public void onClickListener(String selectedTime) {
                fragmentChangeListener.fragmentChangeStepFour(selectedTime);
            }
        });

        custom_time_recycler.setAdapter(adapter);
    }
}
