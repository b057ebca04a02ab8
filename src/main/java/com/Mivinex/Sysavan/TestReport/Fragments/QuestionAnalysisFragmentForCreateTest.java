/*
 * Lists the per-question analysis of a test report in a vertical RecyclerView. The question list
 * must be handed in through getQuestionData before the view is created, because onCreateView
 * builds the list only once. With questions it hides the progress layout and attaches the adapter;
 * with an empty list it shows the progress layout, and nothing here refreshes it later. Creating
 * the view also blocks screen capture for the host activity and reads the shared icon colour.
 */
package com.Mivinex.Sysavan.TestReport.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TakeTest.adapters.QuestionWiseAdapterForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ModelQuestionForCreateTest;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;

import java.util.ArrayList;

public class QuestionAnalysisFragmentForCreateTest extends Fragment {

    private Context context;
    private ArrayList<ModelQuestionForCreateTest> model_questions=new ArrayList<>();
    View view;
    int icon_color;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_question_analysis, container, false);

        new PreventScreenCapture(getActivity());
        icon_color = Singleton.getInstance().icon_color;
        IntView(view);
        return view;
    }
    /**
     * Falls back to the host activity as the context when none was set; the layout manager uses
     * this context.
     */
    private void IntView(View view) {

        if(context == null){
            context = getActivity();
        }

        final RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        LinearLayout lay_progress = (LinearLayout) view.findViewById(R.id.lay_progress);
        if (model_questions.size() > 0) {
            lay_progress.setVisibility(View.GONE);
            QuestionWiseAdapterForCreateTest adapter = new QuestionWiseAdapterForCreateTest(getActivity(), model_questions);
            recyclerview.setAdapter(adapter);
        } else
            lay_progress.setVisibility(View.VISIBLE);
    }
    /**
     * Replaces the held list reference without rebuilding any views, so a call made after
     * onCreateView changes nothing on screen until the view is created again.
     */
    public void getQuestionData(ArrayList<ModelQuestionForCreateTest> questionModels) {
        model_questions=questionModels;
    }
}
