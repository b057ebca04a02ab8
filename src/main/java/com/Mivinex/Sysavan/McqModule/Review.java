package com.Mivinex.Sysavan.McqModule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomView.Explanation_dailog;
import com.Mivinex.Sysavan.Models.Model_mcq2;
import com.Mivinex.Sysavan.R;
import com.com.em.util.Util;

import java.util.ArrayList;

/**
 * Review of the MCQ test on screen (LoadAssessment): one row per question with the answer given
 * ("Skipped" when none), built from LoadAssessment's static maps, keyed by the 1-based question
 * number as a string. A row opens the question with its options, the right answer and the
 * explanation. Extra: "chapter_name".
 */
public class Review extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(R.layout.adaptive_review_layout_irt);

        ((TextView) findViewById(R.id.title)).setText("Review");
        ((TextView) findViewById(R.id.chapter_name_text)).setText(getIntent().getStringExtra("chapter_name"));
        ((ImageView) findViewById(R.id.button_back)).setOnClickListener(v -> onBackPressed());

        ArrayList<Model_mcq2> questions = new ArrayList<>();
        if (LoadAssessment.array_list.size() > 0 && LoadAssessment.array_list.get(0).getList_data() != null) {
            questions = LoadAssessment.array_list.get(0).getList_data();
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new ReviewAdapter(this, questions));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /** A right answer's order "1".."4" to its letter "A".."D". */
    static String letter(String order) {
        if ("2".equals(order)) {
            return "B";
        } else if ("3".equals(order)) {
            return "C";
        } else if ("4".equals(order)) {
            return "D";
        }
        return "A";
    }

    class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ViewHolder> {
        private final Context context;
        private final ArrayList<Model_mcq2> questions;

        ReviewAdapter(Context context, ArrayList<Model_mcq2> questions) {
            this.context = context;
            this.questions = questions;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adaptive_review_row, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            String key = "" + (position + 1);
            Model_mcq2 question = questions.get(position);
            holder.question_no_txt.setText("Question " + key);
            holder.question_txt.setText(Html.fromHtml(question.getQuestion()));
            holder.your_ans_txt.setText(Html.fromHtml("<font color='#3363C0'>" + yourAnswer(key) + "</font>"));
            holder.lay_row.setTag(position);
        }

        /** The letter and text answered, or "Skipped". */
        private String yourAnswer(String key) {
            String status = LoadAssessment.final_status.get(key);
            if (status == null || status.equalsIgnoreCase("N/A") || !LoadAssessment.your_answer.containsKey(key)) {
                return "Skipped";
            }
            return status + " ( " + Html.fromHtml(LoadAssessment.your_answer.get(key)) + " )";
        }

        @Override
        public int getItemCount() {
            return questions.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView question_no_txt, question_txt, your_ans_txt;
            LinearLayout lay_row;

            ViewHolder(View itemView) {
                super(itemView);
                question_no_txt = itemView.findViewById(R.id.question_no_txt);
                question_txt = itemView.findViewById(R.id.question_txt);
                your_ans_txt = itemView.findViewById(R.id.your_ans_txt);
                lay_row = itemView.findViewById(R.id.lay_row);
                lay_row.setOnClickListener(v -> {
                    int position = Integer.parseInt(v.getTag().toString());
                    Model_mcq2 question = questions.get(position);
                    ArrayList<String> optionText = new ArrayList<>();
                    if (question.getList_option_data() != null) {
                        for (int i = 0; i < question.getList_option_data().size(); i++) {
                            optionText.add(question.getList_option_data().get(i).getOptiontext());
                        }
                    }
                    String key = "" + (position + 1);
                    String status = LoadAssessment.final_status.get(key);
                    String yourAnswer = status == null || status.equalsIgnoreCase("N/A") ? "Skipped" : status;
                    new Explanation_dailog(context, yourAnswer, "", question.getQuestion(), optionText,
                            getIntent().getStringExtra("chapter_name"), question.getExplanatation(),
                            letter(question.getOrder()), key, "");
                });
            }
        }
    }
}
