/*
 * Lists the questions answered correctly in a test analysis, reading each row by position from the
 * static list right_answer_data on Adaptive_Second_View_Analysis_Activity. When that list is null
 * or empty, it shows "No Right Question" instead. Each row shows the question number and text, the
 * marks, the correct answer and a difficulty label, and slides in the first time its position is
 * reached. Tapping a row uses the position stored in its tag to pass that entry's user answer,
 * order, question, right answer and explanation to Explaination_test_Analysis_Dialog.
 */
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

import com.Mivinex.Sysavan.AdaptiveTestModule.Adaptive_Second_View_Analysis_Activity;
import com.Mivinex.Sysavan.AdaptiveTestModule.Explaination_test_Analysis_Dialog;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class Fragment_ViewAnalysis_RightAns extends Fragment {

    View rootView;
    RecyclerView recyclerView;
    AdapterAnalysisRightQuestions adapter;
    TextView msg_txt;
    ArrayList<String> option_text=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_skiped, container, false);
        inItView();
        return rootView;
    }

    public void inItView() {

        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        msg_txt=(TextView)rootView.findViewById(R.id.msg_txt);

        // Each branch sets the visibility of both the list and the message, so the defaults in the
        // layout do not decide which one shows.
        if(Adaptive_Second_View_Analysis_Activity.right_answer_data != null &&
                Adaptive_Second_View_Analysis_Activity.right_answer_data.size() > 0 ) {
            msg_txt.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter is created only when entries exist, so binding reads from a non-empty
            // list.
            adapter = new AdapterAnalysisRightQuestions(R.layout.inflt_adaptive_test_result,getActivity());
            recyclerView.setAdapter(adapter);
        }
        else{

            msg_txt.setVisibility(View.VISIBLE);
            msg_txt.setText("No Right Question");
            recyclerView.setVisibility(View.GONE);

        }
    }


    public class AdapterAnalysisRightQuestions extends RecyclerView.Adapter<AdapterAnalysisRightQuestions.MyViewHolder> {
        private int rowLayout;
        private Context mContext;
        int lastPosition = -1;

        public AdapterAnalysisRightQuestions(int rowLayout, Context context) {
            this.rowLayout = rowLayout;
            mContext = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
            return new MyViewHolder(view);
        }


        @Override
        public void onBindViewHolder(final MyViewHolder viewHolder, final int i) {
            if(Adaptive_Second_View_Analysis_Activity.right_answer_data != null &&
                    Adaptive_Second_View_Analysis_Activity.right_answer_data.size() > 0 ) {
                // Html.fromHtml returns styled text, but joining it into a String keeps only its
                // characters. Tags are dropped and styling is lost, so order "3" with question
                // "<b>Sum</b>" shows as a plain "Q3. Sum".
                viewHolder.question_txt.setText("Q" + Adaptive_Second_View_Analysis_Activity.right_answer_data.get(i).getQuestion_order()+ ". " + Html.fromHtml(Adaptive_Second_View_Analysis_Activity.right_answer_data.get(i).getQuestion()));
                viewHolder.question_marks.setText(Adaptive_Second_View_Analysis_Activity.right_answer_data.get(i).getQuestion_marks() + " Marks");

                // Joining the fromHtml result into a String shows the right answer as plain text,
                // with its tags stripped and no styling kept.
                viewHolder.question_no_txt.setText("Right Answer : " + Html.fromHtml(Adaptive_Second_View_Analysis_Activity.right_answer_data.get(i).getRight_answer()));
                viewHolder.question_status.setText(Adaptive_Second_View_Analysis_Activity.right_answer_data.get(i).getDifficulty_category()+" Question");

                // Questions in the Unattempted category are relabelled "Tricky Question".
                if(Adaptive_Second_View_Analysis_Activity.right_answer_data.get(i).getDifficulty_category().equalsIgnoreCase("Unattempted")){
                    viewHolder.question_status.setText("Tricky Question");
                }
            }

            // Tagging and animation run even when the data check above fails; the tag lets the
            // click listener find the tapped entry.
            viewHolder.lay_row.setTag(i);
            setAnimation(viewHolder.itemView, i);
            lastPosition = Math.max(lastPosition, i);
        }
        @Override
        public int getItemCount() {
            // Yields the list's size, which is zero when the list is empty.
            return Adaptive_Second_View_Analysis_Activity.right_answer_data.size() > 0 ? Adaptive_Second_View_Analysis_Activity.right_answer_data.size() : 0;

        }

        @Override
        public void onViewDetachedFromWindow(MyViewHolder holder) {
            holder.clearAnimation();
        }

        /**
         * Only rows past the furthest position reached slide in: after positions 0 to 4 have
         * animated, returning to position 1 shows it without animation.
         */
        private void setAnimation(View viewToAnimate, int position)
        {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView question_txt;
            public TextView question_no_txt,question_status,question_marks,your_ans_txt;
            LinearLayout lay_row;

            public MyViewHolder(View view) {
                super(view);
                question_no_txt = (TextView) view.findViewById(R.id.question_no_txt);
                question_txt = (TextView) view.findViewById(R.id.question_txt);
                your_ans_txt = (TextView) view.findViewById(R.id.your_ans_txt);
                lay_row = (LinearLayout) view.findViewById(R.id.lay_row);

                question_status = (TextView) view.findViewById(R.id.question_status);
                question_marks = (TextView) view.findViewById(R.id.question_marks);

                your_ans_txt.setVisibility(View.GONE);

                // Reads the row's tag at click time, so the listener follows whichever position
                // the holder was last bound to.
                lay_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int fd = Integer.parseInt(view.getTag().toString());
                        // The question order must be numeric text because it is parsed to an int
                        // here; a non-numeric value throws NumberFormatException. The last two
                        // arguments are the fixed values "" and "Easy" for every row.
                        new Explaination_test_Analysis_Dialog().ShowDailog(mContext,
                                Adaptive_Second_View_Analysis_Activity.right_answer_data.get(fd).getUser_answer(),
                                Integer.parseInt(Adaptive_Second_View_Analysis_Activity.right_answer_data.get(fd).getQuestion_order()),
                                Adaptive_Second_View_Analysis_Activity.right_answer_data.get(fd).getQuestion(),
                                Adaptive_Second_View_Analysis_Activity.right_answer_data.get(fd).getRight_answer(),
                                Adaptive_Second_View_Analysis_Activity.right_answer_data.get(fd).getExplanation(),
                                "",
                                "Easy");



                    }

                });

            }
            public void clearAnimation()
            {
                itemView.clearAnimation();
            }
        }
    }
}
