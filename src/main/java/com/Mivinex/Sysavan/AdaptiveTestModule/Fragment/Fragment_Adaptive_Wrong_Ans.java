/*
 * Shows the questions the learner answered wrongly in an adaptive test as a scrolling list, or the
 * message "No Wrong Answer." when the static map allwrong_questionlist on
 * Adaptive_LaodAssessment_new is null or empty. The adapter copies the map's integer keys once, in
 * its constructor. Binding and row clicks both use that copy to turn a list position into a key,
 * and the key into the map's string value. The first two characters of the value are the question
 * id, and a difficulty marker inside the value picks which FetachDataByDataBase lookup loads the
 * full question. Tapping a row collects the learner's stored answer from final_status, the four
 * option texts and the explanation, and passes them to Explanation_dailog.
 */
package com.Mivinex.Sysavan.AdaptiveTestModule.Fragment;

import android.content.Context;
import android.content.Intent;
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
import java.util.Map;

public class Fragment_Adaptive_Wrong_Ans extends Fragment {

    View rootView;
    RecyclerView recyclerView;
    AdapterWrongQuestions adapter;
    TextView msg_txt;
    /**
     * Rebuilt on every row tap to hold the four option texts of the tapped question before they go
     * to the explanation dialog.
     */
    ArrayList<String> option_text=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_skiped, container, false);
        // The views must be inflated into rootView before inItView looks them up there.
        inItView();
        return rootView;
    }

    public void inItView() {

        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        msg_txt=(TextView)rootView.findViewById(R.id.msg_txt);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is attached only when at least one wrong answer is recorded, so its
        // constructor never walks a null map.
        if(Adaptive_LaodAssessment_new.allwrong_questionlist != null &&
                Adaptive_LaodAssessment_new.allwrong_questionlist.size() > 0 ) {
            adapter = new AdapterWrongQuestions(R.layout.inflt_adaptive_test_result,getActivity());
            recyclerView.setAdapter(adapter);
        }
        else{

            recyclerView.setVisibility(View.GONE);
            msg_txt.setVisibility(View.VISIBLE);
            msg_txt.setText("No Wrong Answer.");

        }
    }

    public class AdapterWrongQuestions extends RecyclerView.Adapter<AdapterWrongQuestions.ViewHolder> {
        private String[] values;
        /**
         * Highest position animated so far; it starts at -1 so that position 0 is the first row to
         * slide in.
         */
        int lastPosition = -1;
        Intent intent;
        private int rowLayout;
        private Context mContext;
        /**
         * Map keys in entry-set iteration order; index i here is list position i, so this order
         * sets the order of rows on screen.
         */
        ArrayList<Integer> list_questionid=new ArrayList<Integer>();
        ArrayList<String> list;

        public AdapterWrongQuestions(int rowLayout, Context context) {
            this.rowLayout = rowLayout;
            mContext = context;

            // Keys are copied once here. If the map gains or loses entries later, getItemCount
            // reads the live size while positions still resolve through this earlier copy.
            for (Map.Entry me : Adaptive_LaodAssessment_new.allwrong_questionlist.entrySet()) {

                me.getValue();
                // The raw key is unboxed to int, so every key must be an Integer or this line
                // throws ClassCastException.
                list_questionid.add((int)me.getKey());
            }
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);

            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
            if(Adaptive_LaodAssessment_new.allwrong_questionlist != null &&
                    Adaptive_LaodAssessment_new.allwrong_questionlist.size() > 0 ) {

                // Position becomes key: with the copied keys [4, 9, 12], row 1 shows the entry
                // stored under 9, and that key, not the row index, becomes the "Q9." label below.
                int  entry= list_questionid.get(i);

                String value = Adaptive_LaodAssessment_new.allwrong_questionlist.get(entry);
                System.out.println("hashMap item " + "");


                // The value must hold at least two characters or substring throws; the id is
                // trimmed before lookup, so a first pair such as "7 " becomes "7".
                String question_id = value.substring(0, 2);
                Model_For_Adaptive_Question_Data Easy_que_model = null;

                // Markers are tested in this order and the first match wins: "Ve", then "easy",
                // then "diff", then "Vd". A value with none of them is loaded as an unattempted
                // question. The match is case-sensitive, so "Easy" does not hit the second branch.
                if (Adaptive_LaodAssessment_new.allwrong_questionlist.get(entry).contains("Ve")) {
                    Easy_que_model = new Model_For_Adaptive_Question_Data();
                    Easy_que_model = FetachDataByDataBase.get_Very_Easy_Que_data(mContext, question_id.trim(),"");
                    System.out.println("hashMap item ve " + Easy_que_model.getQuestion());
                    viewHolder.question_txt.setText(Html.fromHtml(Easy_que_model.getQuestion()));
                } else if (Adaptive_LaodAssessment_new.allwrong_questionlist.get(entry).contains("easy")) {
                    Easy_que_model = new Model_For_Adaptive_Question_Data();
                    Easy_que_model = FetachDataByDataBase.getEasy_Que_data(mContext, question_id.trim(),"");
                    System.out.println("hashMap item easy " + Easy_que_model.getQuestion());
                    viewHolder.question_txt.setText(Html.fromHtml(Easy_que_model.getQuestion()));
                } else if (Adaptive_LaodAssessment_new.allwrong_questionlist.get(entry).contains("diff")) {
                    Easy_que_model = new Model_For_Adaptive_Question_Data();
                    Easy_que_model = FetachDataByDataBase.getDifficult_Que_data(mContext, question_id.trim(),"");
                    System.out.println("hashMap item diff " + Easy_que_model.getQuestion());
                    viewHolder.question_txt.setText(Html.fromHtml(Easy_que_model.getQuestion()));
                } else if (Adaptive_LaodAssessment_new.allwrong_questionlist.get(entry).contains("Vd")) {
                    Easy_que_model = new Model_For_Adaptive_Question_Data();
                    Easy_que_model = FetachDataByDataBase.get_Very_Difficult_Que_data(mContext, question_id.trim(),"");
                    System.out.println("hashMap item vd " + Easy_que_model.getQuestion());
                    viewHolder.question_txt.setText(Html.fromHtml(Easy_que_model.getQuestion()));
                } else {
                    Easy_que_model = new Model_For_Adaptive_Question_Data();
                    Easy_que_model = FetachDataByDataBase.get_Unattempted_Que_data(mContext, question_id.trim(),"");
                    System.out.println("hashMap item vd " + Easy_que_model.getQuestion());
                    viewHolder.question_txt.setText(Html.fromHtml(Easy_que_model.getQuestion()));
                }
                // Replaces the text each branch just set, prefixing the question with its map key;
                // Html.fromHtml runs on the whole string, so the question's markup is rendered.
                viewHolder.question_txt.setText(Html.fromHtml("Q"+entry + ". " +Easy_que_model.getQuestion()));
                viewHolder.question_status.setText(Easy_que_model.getDifficulty_category()+" Question");
                // Questions in the Unattempted category are labelled "Tricky Question" instead of
                // "Unattempted Question".
                if (Easy_que_model.getDifficulty_category().equalsIgnoreCase("Unattempted")) {
                    viewHolder.question_status.setText("Tricky Question");
                }
                viewHolder.question_marks.setText(Easy_que_model.getQuestionmarks() + " Marks");
                // The stored order is shown as a letter, so order "2" gives "Right Answer : B".
                viewHolder.question_no_txt.setText("Right Answer : " + getOption(Easy_que_model.getOrder()));

                // The tag carries the adapter position so that the holder's click listener can
                // tell which row was tapped.
                viewHolder.lay_row.setTag(i);
                setAnimation(viewHolder.itemView, i);
                lastPosition = Math.max(lastPosition, i);

            }
        }

        @Override
        public int getItemCount() {
            // The count follows the live map, while rows resolve their keys through the copy made
            // in the constructor.
            return Adaptive_LaodAssessment_new.allwrong_questionlist.size();
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            // Stops any running slide-in so that a recycled row does not reappear partway through
            // its animation.
            holder.clearAnimation();
        }

        /**
         * Only rows past the furthest position reached so far slide in: binding positions 0 to 4
         * animates each one, and scrolling back to 2 then shows it without animation.
         */
        private void setAnimation(View viewToAnimate, int position)
        {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition)
            {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView question_txt;
            public TextView question_no_txt,question_status,question_marks,your_ans_txt;
            LinearLayout lay_row;
            /**
             * Replaced with the correct answer letter on every tap, before it is passed to the
             * dialog.
             */
            String order="3";
            String explanation="xmnfglf";
            String question="dfkjghl/k";
            String ur_ans="F";
            String your_answer_txt="";
            Model_For_Adaptive_Question_Data easy_que_model;
            public ViewHolder(View view) {
                super(view);
                question_no_txt = (TextView) view.findViewById(R.id.question_no_txt);
                question_txt = (TextView) view.findViewById(R.id.question_txt);
                your_ans_txt = (TextView) view.findViewById(R.id.your_ans_txt);
                lay_row = (LinearLayout) view.findViewById(R.id.lay_row);

                question_status = (TextView) view.findViewById(R.id.question_status);
                question_marks = (TextView) view.findViewById(R.id.question_marks);


                your_ans_txt.setVisibility(View.GONE);

                // There is one listener per holder, and it reads the row's tag at click time, so
                // it follows whichever position the holder was last bound to.
                lay_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int fd= Integer.parseInt(view.getTag().toString());

                        int  entry= list_questionid.get(Integer.parseInt(view.getTag().toString()));

                        String value = Adaptive_LaodAssessment_new.allwrong_questionlist.get(entry);

                        String ur_ans="";

                        // The learner's answer is looked up in final_status with the key as a
                        // string, such as "9"; it stays empty when that map is null or empty or
                        // has no such key.
                        if (Adaptive_LaodAssessment_new.final_status != null && Adaptive_LaodAssessment_new.final_status.size() > 0) {

                            if (Adaptive_LaodAssessment_new.final_status.containsKey(entry+"")) {
                                ur_ans = Adaptive_LaodAssessment_new.final_status.get(entry+"");
                            }
                        }


                        System.out.println("hashMap item wrong"+"  val "+entry+"ur ans "+ur_ans);


                        // Repeats the id extraction and marker branching from onBindViewHolder, so
                        // the dialog gets the same question that the row shows.
                        String question_id = value.substring(0, 2);
                        if (Adaptive_LaodAssessment_new.allwrong_questionlist.get(entry).contains("Ve")) {
                            easy_que_model = new Model_For_Adaptive_Question_Data();
                            easy_que_model = FetachDataByDataBase.get_Very_Easy_Que_data(mContext, question_id.trim(), "");
                        } else if (Adaptive_LaodAssessment_new.allwrong_questionlist.get(entry).contains("easy")) {
                            easy_que_model = new Model_For_Adaptive_Question_Data();
                            easy_que_model = FetachDataByDataBase.getEasy_Que_data(mContext, question_id.trim(), "");
                        } else if (Adaptive_LaodAssessment_new.allwrong_questionlist.get(entry).contains("diff")) {
                            easy_que_model = new Model_For_Adaptive_Question_Data();
                            easy_que_model = FetachDataByDataBase.getDifficult_Que_data(mContext, question_id.trim(), "");
                        } else if (Adaptive_LaodAssessment_new.allwrong_questionlist.get(entry).contains("Vd")) {
                            easy_que_model = new Model_For_Adaptive_Question_Data();
                            easy_que_model = FetachDataByDataBase.get_Very_Difficult_Que_data(mContext, question_id.trim(), "");
                        } else {
                            easy_que_model = new Model_For_Adaptive_Question_Data();
                            easy_que_model = FetachDataByDataBase.get_Unattempted_Que_data(mContext, question_id.trim(), "");
                        }

                        // Only the first four options are read, so the loaded question must have
                        // at least four or get throws IndexOutOfBoundsException.
                        option_text=new ArrayList<String>();
                        order=getOption(easy_que_model.getOrder());
                        option_text.add(easy_que_model.getList_option_data().get(0).getOptiontext());
                        option_text.add(easy_que_model.getList_option_data().get(1).getOptiontext());
                        option_text.add(easy_que_model.getList_option_data().get(2).getOptiontext());
                        option_text.add(easy_que_model.getList_option_data().get(3).getOptiontext());

                        // Passes the learner's answer, the question, its options, the explanation,
                        // the correct letter and the key as text.
                        Explanation_dailog explanation_dailog = new Explanation_dailog(mContext,ur_ans,"",easy_que_model.getQuestion(),option_text,"title",easy_que_model.getExplanatation(),order,""+entry,"");
                    }
                });

            }
            public void clearAnimation()
            {
                itemView.clearAnimation();
            }

        }
    }

    /**
     * Maps order "1" to "4" onto the letters A to D, ignoring case. Any other value, such as "5"
     * or "", falls through to the default "A", and a null order throws NullPointerException.
     */
    public String getOption(String order){
        String option="A";

        if(order.equalsIgnoreCase("1")){
            option="A";
        } else if(order.equalsIgnoreCase("2")){
            option="B";
        } else if(order.equalsIgnoreCase("3")){
            option="C";
        } else if(order.equalsIgnoreCase("4")){
            option="D";
        }
        return option;

    }
}
