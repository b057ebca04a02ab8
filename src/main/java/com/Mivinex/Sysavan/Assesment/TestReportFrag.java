package com.Mivinex.Sysavan.Assesment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;

/**
 * Fragment that only inflates fragment_test_report. It holds no state and reads no arguments.
 */
public class TestReportFrag extends Fragment {

    /**
     * The framework re-creates fragments through this no-argument constructor on restore, so data
     * must go through the arguments bundle.
     */
    public TestReportFrag() {
        // Required empty public constructor
    }

    /**
     * Factory method that creates a new instance of this fragment
     * with an empty arguments bundle. The parameters are not used.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TestReportFrag.
     */
    public static TestReportFrag newInstance(String param1, String param2) {
        // The argument bundle stays empty.
        TestReportFrag fragment = new TestReportFrag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_test_report, container, false);
    }
}
