package com.Mivinex.Sysavan.AdaptiveTestModule.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.AdaptiveTestModule.AdaptiveChartView;
import com.Mivinex.Sysavan.AdaptiveTestModule.Adaptive_LaodAssessment_new;
import com.Mivinex.Sysavan.AdaptiveTestModule.Adaptive_Second_View_Analysis_Activity;
import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Que_Data;
import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.weeklytestschedule.adapter.ViewPagerTabLayoutAdapter;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * The right, wrong and skipped questions of an adaptive test, one tab each, opened on the tab
 * Singleton.chart_index names (0 right, 1 wrong, 2 skipped). "WHICH_SCREEN" "Test" shows the test
 * just taken (Adaptive_LaodAssessment_new); "ViewAnalysis" shows the past attempt that
 * Adaptive_Second_View_Analysis_Activity loaded.
 */
public class AdaptiveTest_Result extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_adaptive_test_result);
        ((TextView) findViewById(R.id.title)).setText("Adaptive Test Result");
        findViewById(R.id.button_back).setOnClickListener(v -> onBackPressed());

        boolean analysis = "ViewAnalysis".equals(getIntent().getStringExtra("WHICH_SCREEN"));
        ViewPagerTabLayoutAdapter adapter = new ViewPagerTabLayoutAdapter(getSupportFragmentManager());
        if (analysis) {
            adapter.addFrag(new Fragment_ViewAnalysis_RightAns(), "Right");
            adapter.addFrag(AnswerListFragment.newInstance(1), "Wrong");
            adapter.addFrag(AnswerListFragment.newInstance(2), "Skipped");
        } else {
            adapter.addFrag(AnswerListFragment.newInstance(0), "Right");
            adapter.addFrag(new Fragment_Adaptive_Wrong_Ans(), "Wrong");
            adapter.addFrag(new Fragment_Adaptive_SkipedAns(), "Skipped");
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        int index = Singleton.getInstance().chart_index;
        viewPager.setCurrentItem(index >= 0 && index < 3 ? index : 0);
    }

    @Override
    public void onBackPressed() {
        // Lets the charts open this screen again from a slice.
        AdaptiveChartView.val_chart = 0;
        Adaptive_Second_View_Analysis_Activity.view_val_chart = 0;
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * The lists no other fragment shows: 0 the right answers of the test just taken, 1 and 2 the
     * wrong and skipped answers of the analysed attempt.
     */
    public static class AnswerListFragment extends Fragment {

        static AnswerListFragment newInstance(int kind) {
            AnswerListFragment fragment = new AnswerListFragment();
            Bundle args = new Bundle();
            args.putInt("kind", kind);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_skiped, container, false);
            RecyclerView recyclerView = rootView.findViewById(R.id.list);
            TextView msgTxt = rootView.findViewById(R.id.msg_txt);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            int kind = getArguments() == null ? 0 : getArguments().getInt("kind");

            ArrayList<String[]> rows = new ArrayList<>();
            if (kind == 0) {
                for (int i = 1; i <= Adaptive_LaodAssessment_new.total_que_list.size(); i++) {
                    if (Adaptive_LaodAssessment_new.correct_answer.containsKey("" + i)) {
                        Model_For_Adaptive_Question_Data model = Fragment_Adaptive_SkipedAns.questionOf(getActivity(),
                                Adaptive_LaodAssessment_new.total_que_list.get("" + i));
                        if (model != null) {
                            rows.add(new String[]{"" + i, model.getQuestion(), model.getQuestionmarks(),
                                    Adaptive_LaodAssessment_new.getOption(model.getOrder()), model.getDifficulty_category()});
                        }
                    }
                }
            } else {
                ArrayList<Model_For_Adaptive_Que_Data> data = kind == 1 ? Adaptive_Second_View_Analysis_Activity.wrong_answer_data
                        : Adaptive_Second_View_Analysis_Activity.skipped_answer_data;
                if (data != null) {
                    for (Model_For_Adaptive_Que_Data model : data) {
                        rows.add(new String[]{model.getQuestion_order(), model.getQuestion(), model.getQuestion_marks(),
                                model.getRight_answer(), model.getDifficulty_category()});
                    }
                }
            }
            if (rows.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                msgTxt.setVisibility(View.VISIBLE);
                msgTxt.setText(kind == 0 ? "No Right Question" : kind == 1 ? "No Wrong Answer." : "No Skipped Question.");
            } else {
                recyclerView.setAdapter(new RowAdapter(getActivity(), rows));
            }
            return rootView;
        }
    }

    /** Rows of question number, text, marks, right answer and difficulty. */
    static class RowAdapter extends RecyclerView.Adapter<RowAdapter.ViewHolder> {
        private final Context context;
        private final ArrayList<String[]> rows;

        RowAdapter(Context context, ArrayList<String[]> rows) {
            this.context = context;
            this.rows = rows;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.inflt_adaptive_test_result, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            String[] row = rows.get(position);
            holder.question_txt.setText(Html.fromHtml("Q" + row[0] + ". " + row[1]));
            holder.question_marks.setText(row[2] + " Marks");
            holder.question_no_txt.setText(Html.fromHtml("Right Answer : " + row[3]));
            holder.question_status.setText("Unattempted".equalsIgnoreCase(row[4]) ? "Tricky Question" : row[4] + " Question");
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView question_txt, question_no_txt, question_status, question_marks;

            ViewHolder(View view) {
                super(view);
                question_txt = view.findViewById(R.id.question_txt);
                question_no_txt = view.findViewById(R.id.question_no_txt);
                question_status = view.findViewById(R.id.question_status);
                question_marks = view.findViewById(R.id.question_marks);
                view.findViewById(R.id.your_ans_txt).setVisibility(View.GONE);
            }
        }
    }
}
