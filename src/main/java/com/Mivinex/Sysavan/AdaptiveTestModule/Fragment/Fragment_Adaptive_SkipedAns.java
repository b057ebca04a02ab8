package com.Mivinex.Sysavan.AdaptiveTestModule.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.AdaptiveTestModule.Adaptive_LaodAssessment_new;
import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.CustomView.Explanation_dailog;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

/**
 * Lists the questions of the last adaptive test that were shown but not answered: the keys of
 * Adaptive_LaodAssessment_new.final_status marked "N/A", read from the level table that
 * total_que_list names for them.
 */
public class Fragment_Adaptive_SkipedAns extends Fragment {

    View rootView;
    RecyclerView recyclerView;
    TextView msg_txt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_skiped, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        msg_txt = (TextView) rootView.findViewById(R.id.msg_txt);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        ArrayList<Integer> skipped = new ArrayList<>();
        for (int i = 1; i <= Adaptive_LaodAssessment_new.total_que_list.size(); i++) {
            if ("N/A".equals(Adaptive_LaodAssessment_new.final_status.get("" + i))) {
                skipped.add(i);
            }
        }
        if (skipped.size() > 0) {
            recyclerView.setAdapter(new AdapterSkipedQuestions(R.layout.inflt_adaptive_test_result, getActivity(), skipped));
        } else {
            recyclerView.setVisibility(View.GONE);
            msg_txt.setVisibility(View.VISIBLE);
            msg_txt.setText("No Skipped Question.");
        }
        return rootView;
    }

    /** The question behind a "n marker" entry of total_que_list. */
    static Model_For_Adaptive_Question_Data questionOf(Context context, String entry) {
        String number = entry.substring(0, 2).trim();
        if (entry.contains("Ve")) {
            return FetachDataByDataBase.get_Very_Easy_Que_data(context, number, "");
        } else if (entry.contains("easy")) {
            return FetachDataByDataBase.getEasy_Que_data(context, number, "");
        } else if (entry.contains("diff")) {
            return FetachDataByDataBase.getDifficult_Que_data(context, number, "");
        } else if (entry.contains("Vd")) {
            return FetachDataByDataBase.get_Very_Difficult_Que_data(context, number, "");
        }
        return FetachDataByDataBase.get_Unattempted_Que_data(context, number, "");
    }

    public class AdapterSkipedQuestions extends RecyclerView.Adapter<AdapterSkipedQuestions.ViewHolder> {
        private final int rowLayout;
        private final Context mContext;
        private final ArrayList<Integer> questionNumbers;
        int lastPosition = -1;

        public AdapterSkipedQuestions(int rowLayout, Context context, ArrayList<Integer> questionNumbers) {
            this.rowLayout = rowLayout;
            this.mContext = context;
            this.questionNumbers = questionNumbers;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            int number = questionNumbers.get(i);
            Model_For_Adaptive_Question_Data model = questionOf(mContext, Adaptive_LaodAssessment_new.total_que_list.get("" + number));
            viewHolder.model = model;
            viewHolder.number = number;
            if (model != null) {
                viewHolder.question_txt.setText(Html.fromHtml("Q" + number + ". " + model.getQuestion()));
                viewHolder.question_status.setText(model.getDifficulty_category().equalsIgnoreCase("Unattempted")
                        ? "Tricky Question" : model.getDifficulty_category() + " Question");
                viewHolder.question_marks.setText(model.getQuestionmarks() + " Marks");
                viewHolder.question_no_txt.setText("Right Answer : " + Adaptive_LaodAssessment_new.getOption(model.getOrder()));
            }
            if (i > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewHolder.itemView.startAnimation(animation);
                lastPosition = i;
            }
        }

        @Override
        public int getItemCount() {
            return questionNumbers.size();
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            holder.clearAnimation();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView question_txt, question_no_txt, question_status, question_marks, your_ans_txt;
            LinearLayout lay_row;
            Model_For_Adaptive_Question_Data model;
            int number;

            public ViewHolder(View view) {
                super(view);
                question_no_txt = (TextView) view.findViewById(R.id.question_no_txt);
                question_txt = (TextView) view.findViewById(R.id.question_txt);
                your_ans_txt = (TextView) view.findViewById(R.id.your_ans_txt);
                question_status = (TextView) view.findViewById(R.id.question_status);
                question_marks = (TextView) view.findViewById(R.id.question_marks);
                lay_row = (LinearLayout) view.findViewById(R.id.lay_row);
                your_ans_txt.setVisibility(View.GONE);
                lay_row.setOnClickListener(v -> {
                    if (model == null || model.getList_option_data() == null || model.getList_option_data().size() < 4) {
                        return;
                    }
                    ArrayList<String> optionText = new ArrayList<>();
                    for (int k = 0; k < 4; k++) {
                        optionText.add(model.getList_option_data().get(k).getOptiontext());
                    }
                    new Explanation_dailog(mContext, "N/A", "", model.getQuestion(), optionText, "title",
                            model.getExplanatation(), Adaptive_LaodAssessment_new.getOption(model.getOrder()), "" + number, "");
                });
            }

            public void clearAnimation() {
                itemView.clearAnimation();
            }
        }
    }
}
