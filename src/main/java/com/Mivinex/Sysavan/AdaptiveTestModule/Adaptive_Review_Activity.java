/*
 * Shows a scrollable review of a finished adaptive test, one row per question, built from static
 * maps held by Adaptive_LaodAssessment_new. Row n looks up key "n" in total_que_list: the entry's
 * first two characters give a question id, and a marker in its text picks which
 * FetachDataByDataBase table to read. final_status and your_answer supply each row's answer line,
 * and a question with no your_answer_pos key shows as skipped. Tapping a row reloads that question
 * with its options and explanation and passes them to an Explanation_dailog. Nothing here fills
 * those maps, so they must be populated before this screen opens.
 */
package com.Mivinex.Sysavan.AdaptiveTestModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomView.Explanation_dailog;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelMcqOptionData;
import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

public class Adaptive_Review_Activity extends Activity {
    /**
     * initView points this at Adaptive_LaodAssessment_new.final_status, so it reads the same
     * shared map rather than a copy. Keys are 1-based question numbers as strings, and a value of
     * "N/A" is shown as Skipped.
     */
    private HashMap<String,String > hash_map_final = new HashMap<>();
    /**
     * Options of the most recently tapped question, replaced on every tap with a new four-item
     * list and handed to the dialog.
     */
    public ArrayList<String> option_text=new ArrayList<>();
    ImageView button_back;
    TextView title;
    TextView chapter_name_text;
    RecyclerView recycler_list_view;
    Context context;
    SharedPreferences pref_user;
    MyDataBaseManager_PPU dbhelper;
    Model_For_Adaptive_Question_Data easy_que_model;
    ArrayList<String>  question_list=new ArrayList<>();
    HashMap<String,String> total_que_hashMap=new HashMap<>();
    int btn_pos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(R.layout.adaptive_review_layout_irt);
        // Runs after setContentView because every findViewById in initView needs the inflated
        // layout and would return null before it.
        initView();
    }

    private void initView() {
        context = this;
        dbhelper = new MyDataBaseManager_PPU(this);
        pref_user = SharedPrefrences.getPreferences(this);
        hash_map_final=Adaptive_LaodAssessment_new.final_status;
        button_back=(ImageView)findViewById(R.id.button_back);
        title=(TextView)findViewById(R.id.title);
        title.setText(Constants.Review_Adaptive_Test);
        chapter_name_text=(TextView)findViewById(R.id.chapter_name_text);
        recycler_list_view=(RecyclerView)findViewById(R.id.recycler_list_view);
        recycler_list_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_list_view.setItemAnimator(new DefaultItemAnimator());
        System.out.println("hashMap "+Adaptive_LaodAssessment_new.total_que_list.size()+" "+Adaptive_LaodAssessment_new.total_que_list.get("2"));
        // The adapter keeps no list of its own, so the row count and contents come from the static
        // maps at bind time.
        Adapter_review adapter=new Adapter_review(R.layout.adaptive_review_row,Adaptive_Review_Activity.this);
        recycler_list_view.setAdapter(adapter);

        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called after finish so the closing screen uses the left/right slide pair instead
                // of the default transition.
                overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
            }
        });
    }

    /**
     * Maps option numbers "1" to "4" onto letters A to D, ignoring case, so "3" gives "C". Any
     * other string, such as "0" or "5", falls through to the default "A". option_no must be
     * non-null, because equalsIgnoreCase is called on it.
     */
    public String getOption(String option_no) {
        String option="A";
        if(option_no.equalsIgnoreCase("1")){
            option="A";
        }else if(option_no.equalsIgnoreCase("2")){
            option="B";
        }else if(option_no.equalsIgnoreCase("3")){
            option="C";
        }else if(option_no.equalsIgnoreCase("4")){
            option="D";
        }
        return option;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Same slide transition as the back button, so both ways of leaving look alike.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    /**
     * Binds adapter position p to question number p+1. Each row shows the question text and the
     * recorded answer, and tapping a row opens the full detail for it.
     */
    public class Adapter_review extends RecyclerView.Adapter<Adapter_review.ViewHolder> {
        private String[] values;
        private int rowLayout;
        private Context mContext;
        private Intent intent;
         ArrayList<String> list;
        public Adapter_review(int rowLayout, Context context) {
            this.rowLayout = rowLayout;
            this.mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(rowLayout, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(Adapter_review.ViewHolder viewHolder,  final int position) {
            Model_For_Adaptive_Question_Data easy_que_model;
            int qunNo = position+1;

            if (Adaptive_LaodAssessment_new.total_que_list != null && Adaptive_LaodAssessment_new.total_que_list.size() > 0) {
                String hashMap_item = Adaptive_LaodAssessment_new.total_que_list.get("" + qunNo);
                System.out.println("hashMap item "+hashMap_item);
                // The first two characters, trimmed, serve as the question id, so an entry
                // beginning "7 " yields "7". The entry must exist and be at least two characters
                // long, or this line throws.
                String easy_que_no = hashMap_item.substring(0, 2);
                System.out.println("easy_que_no item "+easy_que_no);
                // The checks are case-sensitive and run in this order, so an entry containing both
                // "Ve" and "easy" goes to the very-easy table, and one containing both "diff" and
                // "Vd" goes to the difficult table.
                if (Adaptive_LaodAssessment_new.total_que_list.get("" + qunNo).contains("Ve")) {
                    easy_que_model = new Model_For_Adaptive_Question_Data();
                    easy_que_model = FetachDataByDataBase.get_Very_Easy_Que_data(mContext, easy_que_no.trim(), "");
                    System.out.println("hashMap item ve "+easy_que_model.getQuestion());
                    viewHolder.question_txt.setText(Html.fromHtml(easy_que_model.getQuestion()));

                }else if (Adaptive_LaodAssessment_new.total_que_list.get("" + qunNo).contains("easy")) {
                    easy_que_model = new Model_For_Adaptive_Question_Data();
                    easy_que_model = FetachDataByDataBase.getEasy_Que_data(mContext, easy_que_no.trim(), "");
                    System.out.println("hashMap item easy "+easy_que_model.getQuestion());
                    viewHolder.question_txt.setText(Html.fromHtml(easy_que_model.getQuestion()));

                } else if (Adaptive_LaodAssessment_new.total_que_list.get("" + qunNo).contains("diff")) {
                    easy_que_model = new Model_For_Adaptive_Question_Data();
                    easy_que_model = FetachDataByDataBase.getDifficult_Que_data(mContext, easy_que_no.trim(), "");
                    System.out.println("hashMap item diff "+easy_que_model.getQuestion());
                    viewHolder.question_txt.setText(Html.fromHtml(easy_que_model.getQuestion()));

                }else  if (Adaptive_LaodAssessment_new.total_que_list.get("" + qunNo).contains("Vd")) {
                    easy_que_model = new Model_For_Adaptive_Question_Data();
                    easy_que_model = FetachDataByDataBase.get_Very_Difficult_Que_data(mContext, easy_que_no.trim(), "");
                    System.out.println("hashMap item vd "+easy_que_model.getQuestion());
                    viewHolder.question_txt.setText(Html.fromHtml(easy_que_model.getQuestion()));

                }else {
                    easy_que_model = new Model_For_Adaptive_Question_Data();
                    easy_que_model = FetachDataByDataBase.get_Unattempted_Que_data(mContext, easy_que_no.trim(), "");
                    System.out.println("hashMap item vd "+easy_que_model.getQuestion());
                    viewHolder.question_txt.setText(Html.fromHtml(easy_que_model.getQuestion()));
                }
            }

            viewHolder.question_no_txt.setText("Question "+qunNo);

            // A question counts as answered only when your_answer_pos has its key; with no key the
            // row shows Skipped without checking final_status.
            if(Adaptive_LaodAssessment_new.your_answer_pos.containsKey(""+qunNo))
            {
                // When the key is present, final_status must also hold an entry for the same
                // number, or equalsIgnoreCase is called on null.
                if (hash_map_final.get(""+qunNo).equalsIgnoreCase("N/A")) {
                    viewHolder.your_ans_txt.setText(Html.fromHtml("<font color='#3363C0'>"+"Skipped"+"</font>"));
                } else {
                    String yor_ans="";
                    yor_ans = "<font color='#3363C0'>"
                            +Html.fromHtml(hash_map_final.get(""+qunNo))
                            + "</font>";

                    // Builds the answer line from the final_status value in blue, followed by the
                    // your_answer value in parentheses. For example, values "B" and "Paris" render
                    // as B ( Paris ).
                    viewHolder.your_ans_txt.setText(Html.fromHtml(yor_ans
                            + " ( "
                            +Html.fromHtml(Adaptive_LaodAssessment_new.your_answer.get(""+qunNo))
                            + " )"));
                }
            }else{
                viewHolder.your_ans_txt.setText(Html.fromHtml("<font color='#3363C0'>"+"Skipped"+"</font>"));
            }

            // Stores the adapter position on the row so the click listener, created once per
            // holder, can find which question is bound now.
            viewHolder.lay_row.setTag(position);
            setAnimation(viewHolder.itemView, position);
            // setAnimation has already raised lastPosition when it animated; taking the max keeps
            // it at the furthest row bound either way.
            lastPosition = Math.max(lastPosition, position);
        }

        @Override
        public int getItemCount() {
            // The count is the size of total_que_list. Binding assumes its keys run "1" to size
            // with no gaps, since row p reads key p+1.
            return Adaptive_LaodAssessment_new.total_que_list.size();

        }

        /**
         * order, question and explanation live on the holder and survive between taps. If
         * total_que_list is empty, a tap passes the values from the previous tap, or the initial
         * defaults on the first tap.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView question_no_txt,question_txt,your_ans_txt;
            Model_For_Adaptive_Question_Data easy_que_model;
            String order="3",explanation="xmnfglf",question="dfkjghl/k",ur_ans="F";
            LinearLayout lay_row;
            String your_answer_txt="";
            public ViewHolder(final View itemView) {
                super(itemView);
                question_no_txt = (TextView) itemView.findViewById(R.id.question_no_txt);
                question_txt = (TextView) itemView.findViewById(R.id.question_txt);
                your_ans_txt = (TextView) itemView.findViewById(R.id.your_ans_txt);
                lay_row=(LinearLayout)itemView.findViewById(R.id.lay_row);
                lay_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds the 0-based position, so adding one gives the 1-based key
                        // used by every map, e.g. position 4 gives question "5".
                        int hashMap_values_pos = Integer.parseInt(v.getTag().toString())+1;
                        // Stays "N/A" for an unanswered question, becomes "Skipped" when
                        // final_status holds "N/A", and otherwise takes the final_status value.
                        String corr_ans= "N/A";
                        if(Adaptive_LaodAssessment_new.your_answer_pos.containsKey(""+hashMap_values_pos))
                         {
                          if (hash_map_final.get(""+hashMap_values_pos).equalsIgnoreCase("N/A")) {
                              corr_ans="Skipped";
                          } else {
                              corr_ans= hash_map_final.get(""+hashMap_values_pos);
                              your_answer_txt=Html.fromHtml(Adaptive_LaodAssessment_new.your_answer.get(""+hashMap_values_pos))+"";
                          }
                       }

                        if (Adaptive_LaodAssessment_new.total_que_list != null && Adaptive_LaodAssessment_new.total_que_list.size() > 0) {
                            String hashMap_item = Adaptive_LaodAssessment_new.total_que_list.get("" + hashMap_values_pos);
                            System.out.println("hashMap item "+hashMap_item);
                            // Same two-character id rule as in onBindViewHolder, and the same
                            // branch order decides which table is read.
                            String easy_que_no = hashMap_item.substring(0, 2);
                            if (Adaptive_LaodAssessment_new.total_que_list.get("" + hashMap_values_pos).contains("Ve")) {
                                easy_que_model = new Model_For_Adaptive_Question_Data();
                                easy_que_model = FetachDataByDataBase.get_Very_Easy_Que_data(mContext, easy_que_no.trim(), "");
                                System.out.println("hashMap item ve "+easy_que_model.getQuestion());
                                // getOrder's number is turned into a letter A to D before it is
                                // passed to the dialog.
                                order=getOption(easy_que_model.getOrder());
                                question=easy_que_model.getQuestion();
                                explanation=easy_que_model.getExplanatation();
                                // A new list is made on each tap so the dialog never sees options
                                // left over from another question. The model must hold at least
                                // four options, or get throws; any beyond the fourth are left out.
                                option_text = new ArrayList<>();
                                option_text.add(easy_que_model.getList_option_data().get(0).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(1).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(2).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(3).getOptiontext());
                            }else if (Adaptive_LaodAssessment_new.total_que_list.get("" + hashMap_values_pos).contains("easy")) {
                                easy_que_model = new Model_For_Adaptive_Question_Data();
                                easy_que_model = FetachDataByDataBase.getEasy_Que_data(mContext, easy_que_no.trim(), "");
                                System.out.println("hashMap item easy "+easy_que_model.getQuestion());
                                order=getOption(easy_que_model.getOrder());
                                question=easy_que_model.getQuestion();
                                explanation=easy_que_model.getExplanatation();
                                option_text = new ArrayList<>();
                                option_text.add(easy_que_model.getList_option_data().get(0).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(1).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(2).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(3).getOptiontext());

                            } else if (Adaptive_LaodAssessment_new.total_que_list.get("" + hashMap_values_pos).contains("diff")) {
                                easy_que_model = new Model_For_Adaptive_Question_Data();
                                easy_que_model = FetachDataByDataBase.getDifficult_Que_data(mContext, easy_que_no.trim(), "");
                                System.out.println("hashMap item diff "+easy_que_model.getQuestion());
                                order=getOption(easy_que_model.getOrder());
                                question=easy_que_model.getQuestion();
                                explanation=easy_que_model.getExplanatation();
                                option_text = new ArrayList<>();
                                option_text.add(easy_que_model.getList_option_data().get(0).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(1).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(2).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(3).getOptiontext());
                            }else  if (Adaptive_LaodAssessment_new.total_que_list.get("" + hashMap_values_pos).contains("Vd")) {
                                easy_que_model = new Model_For_Adaptive_Question_Data();
                                easy_que_model = FetachDataByDataBase.get_Very_Difficult_Que_data(mContext, easy_que_no.trim(), "");
                                System.out.println("hashMap item vd "+easy_que_model.getQuestion());
                                order=getOption(easy_que_model.getOrder());
                                question=easy_que_model.getQuestion();
                                explanation=easy_que_model.getExplanatation();
                                option_text = new ArrayList<>();
                                option_text.add(easy_que_model.getList_option_data().get(0).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(1).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(2).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(3).getOptiontext());
                            }else {
                                easy_que_model = new Model_For_Adaptive_Question_Data();
                                easy_que_model = FetachDataByDataBase.get_Unattempted_Que_data(mContext, easy_que_no.trim(), "");
                                System.out.println("hashMap item vd "+easy_que_model.getQuestion());
                                order=getOption(easy_que_model.getOrder());
                                question=easy_que_model.getQuestion();
                                explanation=easy_que_model.getExplanatation();
                                option_text = new ArrayList<>();
                                option_text.add(easy_que_model.getList_option_data().get(0).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(1).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(2).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(3).getOptiontext());
                            }
                        }

                        // The dialog receives the final_status text, the question, its four
                        // options, the explanation, the order letter and the question number, with
                        // "Review" as its mode.
                        Explanation_dailog exp_dialog = new Explanation_dailog(mContext, corr_ans,"", question, option_text, "title", explanation, order, hashMap_values_pos+"", "Review");
                    }
                });

            }

            public void clearAnimation() {
                itemView.clearAnimation();
            }
        }
        /**
         * Highest position animated so far; -1 means nothing has been bound yet, so position 0
         * still animates.
         */
        int lastPosition = -1;
        /**
         * Slides in only rows whose position is past the furthest one bound.
         */
        private void setAnimation(View viewToAnimate, int position) {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        @Override
        public void onViewDetachedFromWindow(Adapter_review.ViewHolder holder) {
            holder.clearAnimation();
        }
    }
}
