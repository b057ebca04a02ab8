/*
 * Shows a scrollable review of a finished adaptive test, taking all its data from static maps in
 * Indo_Adaptive_Test instead of from the intent. Those maps are keyed by question number as a
 * string starting at "1": total_que_list gives an entry whose first two characters hold the
 * question id and whose text carries a difficulty tag, your_answer_pos marks which numbers have an
 * answer, your_answer holds the answer HTML and final_status the answer status text. Each row
 * loads its question through the database lookup that matches the tag and shows the answer or
 * "Skipped". Tapping a row fetches the same question again and opens an Explanation_dailog with
 * its options, explanation and correct letter. Nothing here fills the maps, so they must be filled
 * before this activity is created.
 */
package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Explanation_dailog;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelMcqOptionData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Owns the list and the order-to-letter helper; the adapter is an inner class so it can read
 * hash_map_final and replace option_text directly.
 */
public class AdaptiveReviewActivity extends Activity {

    ImageView button_back;
    RecyclerView recycler_list_view;
    TextView title,chapter_name_text;
    Context context;
    SharedPreferences pref_user;
    MyDataBaseManager_PPU dbhelper;
    Model_For_Adaptive_Question_Data easy_que_model;
    int btn_pos;
    /**
     * The empty map set here is discarded in initView, which points this field at the same map
     * object as Indo_Adaptive_Test.final_status.
     */
    private HashMap<String, String> hash_map_final=new HashMap<>();
    /**
     * Replaced with a new list of four option texts on every row tap, just before that list is
     * handed to the dialog.
     */
    public ArrayList<String> option_text=new ArrayList<>();
    ArrayList<String> question_list=new ArrayList<>();
    HashMap<String, String> total_que_hashMap=new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        // If layout or view setup throws, the trace is printed and the activity is closed.
        try {
            setContentView(R.layout.adaptive_review_layout);
            new PreventScreenCapture(AdaptiveReviewActivity.this);
            initView();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }


    private void initView() {
        context = AdaptiveReviewActivity.this;
        dbhelper=new MyDataBaseManager_PPU(AdaptiveReviewActivity.this);
        pref_user = SharedPrefrences.getPreferences(AdaptiveReviewActivity.this);
        // This is a reference, not a copy, so later changes made to final_status are seen by every
        // row bound afterwards.
        hash_map_final = Indo_Adaptive_Test.final_status;
        button_back = (ImageView) findViewById(R.id.button_back);
        title = (TextView) findViewById(R.id.title);
        TextView heading_question = (TextView) findViewById(R.id.heading_question);
        heading_question.setText(Constants.questions);
        TextView heading_answer = (TextView) findViewById(R.id.heading_answer);
        heading_answer.setText(Constants.txt_youranswer);
        chapter_name_text = (TextView) findViewById(R.id.chapter_name_text);
        recycler_list_view = (RecyclerView) findViewById(R.id.recycler_list_view);

        // A vertical linear layout gives one full-width row per question, in question-number
        // order.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AdaptiveReviewActivity.this);
        recycler_list_view.setLayoutManager(mLayoutManager);
        recycler_list_view.setItemAnimator(new DefaultItemAnimator());
        // Debug output only; if total_que_list is null, this line throws and the catch in onCreate
        // closes the activity before the list is shown.
        System.out.println("hashMap " + Indo_Adaptive_Test.total_que_list.size() + " " + Indo_Adaptive_Test.total_que_list.get("2"));
        // The adapter takes no data list: it reads the shared static maps each time a row is
        // bound.
        Adapter_review adapter = new Adapter_review(R.layout.inflater_adaptive_review_row, AdaptiveReviewActivity.this);
        recycler_list_view.setAdapter(adapter);
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish must come before overridePendingTransition, because Android applies the
                // override only to the transition that was just started, here the closing of this
                // activity.
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }

        });

    }

    /**
     * Maps a stored option order to its letter, e.g. "3" gives "C". The comparison ignores case
     * and does not trim, so " 3" or "5" falls through. order must be non-null because
     * equalsIgnoreCase is called on it.
     */
    public String getOption(String order) {
        if (order.equalsIgnoreCase("1"))
            return "A";
        else if (order.equalsIgnoreCase("2"))
            return "B";
        else if (order.equalsIgnoreCase("3"))
            return "C";
        else if (order.equalsIgnoreCase("4"))
            return "D";
        // Any value outside "1" to "4", including an empty string, is reported as "A".
        return "A";
    }

    @Override
    public void onBackPressed() {
        // The slide transition is set after finishing so leaving with the system back key looks
        // the same as leaving with the back button.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Binds one row per entry of total_que_list. Position p shows question number p + 1, which is
     * why the map keys must run without gaps from "1" to the map size.
     */
    public class Adapter_review extends RecyclerView.Adapter<Adapter_review.ViewHolder> {

        private int rowLayout;
        private Context mContext;
        private String[] values;
        ArrayList<String> list;
        private Intent intent;

        /**
         * Highest position animated so far. Starting at -1 lets row 0 animate, and it is never
         * reset, so each position slides in only the first time it appears.
         */
        int lastPosition = -1;

        public Adapter_review(int rowLayout, Context context) {
            this.rowLayout = rowLayout;
            this.mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, final int position) {
            // The second parameter is the view type RecyclerView passes in, not a position; this
            // adapter has a single row layout, so it is ignored.
            View v = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Converts the zero-based adapter position into the one-based map key, e.g. position 0
            // reads key "1".
            int que_no=position+1;
            // With a null or empty map the question view is left as it is, but the answer part
            // below still runs.
            if(Indo_Adaptive_Test.total_que_list != null && Indo_Adaptive_Test.total_que_list.size()>0){
                String hashMap=Indo_Adaptive_Test.total_que_list.get(que_no+"");
                System.out.println("hashMap item "+hashMap);
                // The id is the first two characters, trimmed later, so an entry beginning with "7
                // " gives id "7". Entries shorter than two characters throw here.
                String easy_que_no=hashMap.substring(0,2);
                System.out.println("easy_que_no item "+easy_que_no);
                // The tags are tested in this order and the first match wins, so an entry
                // containing both "Ve" and "easy" goes to the very-easy lookup. The matches are
                // case-sensitive.
                if(Indo_Adaptive_Test.total_que_list.get(que_no+"").contains("Ve")){
                    Model_For_Adaptive_Question_Data easy_que_model=new Model_For_Adaptive_Question_Data();
                    easy_que_model=FetachDataByDataBase.get_Very_Easy_Que_data(mContext,easy_que_no.trim(),"");
                    System.out.println("hashMap item ve "+easy_que_model.getQuestion());
                    // The question HTML is passed through ConvertHtml and loaded with the content
                    // domain prefix as base URL, so relative references in it resolve against that
                    // prefix.
                    holder.webViewQuestion.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), ConvertHtml.getReviewQuestion(easy_que_model.getQuestion(),mContext), "text/html", "UTF-8","");
                }else if (Indo_Adaptive_Test.total_que_list.get(que_no+"").contains("easy")){
                    Model_For_Adaptive_Question_Data easy_que_model=new Model_For_Adaptive_Question_Data();
                    easy_que_model=FetachDataByDataBase.getEasy_Que_data(mContext,easy_que_no.trim(),"");
                    System.out.println("hashMap item easy "+easy_que_model.getQuestion());
                    holder.webViewQuestion.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), ConvertHtml.getReviewQuestion(easy_que_model.getQuestion(),mContext), "text/html", "UTF-8","");
                }else if (Indo_Adaptive_Test.total_que_list.get(que_no+"").contains("diff")){
                    Model_For_Adaptive_Question_Data easy_que_model=new Model_For_Adaptive_Question_Data();
                    easy_que_model=FetachDataByDataBase.getDifficult_Que_data(mContext,easy_que_no.trim(),"");
                    System.out.println("hashMap item diff "+easy_que_model.getQuestion());
                    holder.webViewQuestion.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), ConvertHtml.getReviewQuestion(easy_que_model.getQuestion(),mContext), "text/html", "UTF-8","");
                }else if (Indo_Adaptive_Test.total_que_list.get(que_no+"").contains("Vd")){
                    Model_For_Adaptive_Question_Data easy_que_model=new Model_For_Adaptive_Question_Data();
                    easy_que_model=FetachDataByDataBase.get_Very_Difficult_Que_data(mContext,easy_que_no.trim(),"");
                    System.out.println("hashMap item vd "+easy_que_model.getQuestion());
                    holder.webViewQuestion.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), ConvertHtml.getReviewQuestion(easy_que_model.getQuestion(),mContext), "text/html", "UTF-8","");
                }else{
                    Model_For_Adaptive_Question_Data easy_que_model=new Model_For_Adaptive_Question_Data();
                    easy_que_model=FetachDataByDataBase.get_Unattempted_Que_data(mContext,easy_que_no.trim(),"");
                    System.out.println("hashMap item vd "+easy_que_model.getQuestion());
                    holder.webViewQuestion.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), ConvertHtml.getReviewQuestion(easy_que_model.getQuestion(),mContext), "text/html", "UTF-8","");
                }
            }

            holder.question_no_txt.setText(que_no +"");
            // Only question numbers present in your_answer_pos can show an answer; every other
            // number shows "Skipped" below. A number present here must also have an entry in
            // final_status, or the next line throws.
            if(Indo_Adaptive_Test.your_answer_pos.containsKey(que_no+"")){
                // A status of "N/A", in any case, counts as skipped even though the number has an
                // entry.
                if(hash_map_final.get(que_no+"").equalsIgnoreCase("N/A")){
                    // Visibility is set in both branches on every bind because holders are
                    // recycled; without this, a row reused from a skipped question would keep its
                    // answer view hidden.
                    holder.webViewAnswer.setVisibility(View.GONE);
                    holder.your_ans_txt.setVisibility(View.VISIBLE);
                    holder.your_ans_txt.setText(Html.fromHtml("<font color='#3363C0'>" + "Skipped" + "</font>" ));
                }else {
                    holder.webViewAnswer.setVisibility(View.VISIBLE);
                    holder.your_ans_txt.setVisibility(View.VISIBLE);
                    // Html.fromHtml on the status strips its markup, and the string concatenation
                    // keeps only the plain text, so stored tags are lost before the text is
                    // wrapped in the blue font and parsed again.
                    String your_answer_text = "<font color='#3363C0'>" + Html.fromHtml(hash_map_final.get(que_no + "")) + "</font>";
                    holder.your_ans_txt.setText(Html.fromHtml(your_answer_text) );
                    // The full answer HTML from your_answer is shown in the WebView beside the
                    // plain status text.
                    holder.webViewAnswer.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), ConvertHtml.getReviewQuestion(Indo_Adaptive_Test.your_answer.get(que_no+""),mContext), "text/html", "UTF-8","");

                }
            }else{
                holder.webViewAnswer.setVisibility(View.GONE);
                holder.your_ans_txt.setVisibility(View.VISIBLE);
                holder.your_ans_txt.setText(Html.fromHtml("<font color='#3363C0'>" + "Skipped" + "</font>" ));
            }

            // The listener is attached once per holder in its constructor, so the position it
            // should open is stored on the row at each bind and read back from the tag when
            // tapped.
            holder.lay_row.setTag(position);
            // Called on every bind, but setAnimation only animates positions beyond the furthest
            // one already shown.
            setAnimation(holder.itemView, position);

        }

        @Override
        public int getItemCount() {
            // The row count is the size of the shared map.
            return Indo_Adaptive_Test.total_que_list.size();
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder)
        {
            // Stops any slide animation still running when a row scrolls off, so the recycled view
            // does not carry it into its next position.
            holder.clearAnimation();
        }


        /**
         * Holds the row views and the data last loaded for the dialog. The string fields are
         * overwritten on each tap when total_que_list has entries; otherwise their initial values
         * go to the dialog.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView question_no_txt,question_txt, your_ans_txt;

            WebView webViewQuestion,webViewAnswer;
            LinearLayout lay_row;

            String order="3";
            String explanation="xmnfglf";
            String question="dfkjghl/k";
            String ur_ans="F";
            String your_answer_txt="";
            Model_For_Adaptive_Question_Data easy_que_model;
            public ViewHolder(View itemView) {
                super(itemView);

                question_no_txt = (TextView) itemView.findViewById(R.id.question_no_txt);
                webViewQuestion = (WebView) itemView.findViewById(R.id.webViewQuestion);
                question_txt = (TextView) itemView.findViewById(R.id.question_txt);
                your_ans_txt = (TextView) itemView.findViewById(R.id.your_ans_txt);
                lay_row = (LinearLayout) itemView.findViewById(R.id.lay_row);

                webViewQuestion = (WebView) itemView.findViewById(R.id.webViewQuestion);
                // Both WebViews are set up the same way: JavaScript on, no cache, a hardware or
                // software layer chosen by Android version, scrollbars hidden and a transparent
                // background so the row colour shows through.
                webViewQuestion.setWebChromeClient(new WebChromeClient());
                WebSettings settings2_question = webViewQuestion.getSettings();
                settings2_question.setJavaScriptEnabled(true);

                settings2_question.setCacheMode(WebSettings.LOAD_NO_CACHE);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    // chromium, enable hardware acceleration
                    webViewQuestion.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                else {
                    // older android version, disable hardware acceleration
                    webViewQuestion.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                webViewQuestion.requestFocus();
                webViewQuestion.setClickable(true);
                webViewQuestion.setFocusableInTouchMode(true);
                webViewQuestion.setFocusable(true);

                webViewQuestion.setScrollbarFadingEnabled(true);
                webViewQuestion.setVerticalScrollBarEnabled(false);
                webViewQuestion.setHorizontalScrollBarEnabled(false);

                webViewQuestion.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                webViewQuestion.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                // Transparent background lets short question HTML sit on the row's own background
                // instead of a white block.
                webViewQuestion.setBackgroundColor(getResources().getColor(R.color.md__transparent));

                webViewAnswer = (WebView) itemView.findViewById(R.id.webViewAnswer);
                webViewAnswer.setWebChromeClient(new WebChromeClient());
                WebSettings settings2_answer = webViewAnswer.getSettings();
                settings2_answer.setJavaScriptEnabled(true);
                settings2_answer.setCacheMode(WebSettings.LOAD_NO_CACHE);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    // chromium, enable hardware acceleration
                    webViewAnswer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                else {
                    // older android version, disable hardware acceleration
                    webViewAnswer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                webViewAnswer.requestFocus();
                webViewAnswer.setClickable(true);
                webViewAnswer.setFocusableInTouchMode(true);
                webViewAnswer.setFocusable(true);
                webViewAnswer.setScrollbarFadingEnabled(true);
                webViewAnswer.setVerticalScrollBarEnabled(false);
                webViewAnswer.setHorizontalScrollBarEnabled(false);
                webViewAnswer.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                webViewAnswer.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                webViewAnswer.setBackgroundColor(getResources().getColor(R.color.md__transparent));

                // Tapping a row reloads its question from the database instead of reusing what
                // onBindViewHolder loaded, since the bound model was only a local there.
                lay_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag was set from the adapter position in onBindViewHolder, so this
                        // recovers the row that was tapped.
                        int pos= Integer.parseInt(v.getTag().toString());
                        // Stays "N/A" when the number is absent from your_answer_pos, so the
                        // dialog receives "N/A" where the row itself shows "Skipped".
                        String ur_ans="N/A";
                        int que_no=pos+1;
                        // Same rule as the row: a status of "N/A" becomes "Skipped", otherwise the
                        // raw status text is passed on.
                        if(Indo_Adaptive_Test.your_answer_pos.containsKey(que_no+"")){
                            if(hash_map_final.get(que_no+"").equalsIgnoreCase("N/A")){
                                ur_ans="Skipped";
                            }else {
                                ur_ans=hash_map_final.get(que_no+"");
                                // Keeps a plain-text copy of the answer HTML in the holder; it is
                                // not one of the values passed to the dialog.
                                your_answer_txt=Html.fromHtml(Indo_Adaptive_Test.your_answer.get(que_no+""))+"";
                            }
                        }


                        // Uses the same id extraction and tag order as onBindViewHolder, so the
                        // dialog shows the same question as the row.
                        if(Indo_Adaptive_Test.total_que_list != null && Indo_Adaptive_Test.total_que_list.size()>0){
                            String  hashMap=Indo_Adaptive_Test.total_que_list.get(que_no+"");
                            System.out.println("hashMap item "+hashMap);
                            String easy_que_no=hashMap.substring(0,2);

                            if(Indo_Adaptive_Test.total_que_list.get(que_no+"").contains("Ve")){
                                easy_que_model=new Model_For_Adaptive_Question_Data();
                                easy_que_model=FetachDataByDataBase.get_Very_Easy_Que_data(mContext,easy_que_no.trim(),"");
                                System.out.println("hashMap item ve "+easy_que_model.getQuestion());
                                // The model's order value is turned into a letter, e.g. an order
                                // of "2" becomes "B".
                                order=getOption(easy_que_model.getOrder());
                                question=easy_que_model.getQuestion();
                                explanation=easy_que_model.getExplanatation();
                                // A question must have at least four options, since indexes 0 to 3
                                // are read without checking the list size.
                                option_text=new ArrayList<>();
                                option_text.add(easy_que_model.getList_option_data().get(0).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(1).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(2).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(3).getOptiontext());
                            }else if (Indo_Adaptive_Test.total_que_list.get(que_no+"").contains("easy")){
                                easy_que_model=new Model_For_Adaptive_Question_Data();
                                easy_que_model=FetachDataByDataBase.getEasy_Que_data(mContext,easy_que_no.trim(),"");
                                System.out.println("hashMap item easy "+easy_que_model.getQuestion());
                                order=getOption(easy_que_model.getOrder());
                                question=easy_que_model.getQuestion();
                                explanation=easy_que_model.getExplanatation();
                                option_text=new ArrayList<>();
                                option_text.add(easy_que_model.getList_option_data().get(0).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(1).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(2).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(3).getOptiontext());
                            }else if (Indo_Adaptive_Test.total_que_list.get(que_no+"").contains("diff")){
                                easy_que_model=new Model_For_Adaptive_Question_Data();
                                easy_que_model=FetachDataByDataBase.getDifficult_Que_data(mContext,easy_que_no.trim(),"");
                                System.out.println("hashMap item diff "+easy_que_model.getQuestion());
                                order=getOption(easy_que_model.getOrder());
                                question=easy_que_model.getQuestion();
                                explanation=easy_que_model.getExplanatation();
                                option_text=new ArrayList<>();
                                option_text.add(easy_que_model.getList_option_data().get(0).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(1).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(2).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(3).getOptiontext());
                            }else if (Indo_Adaptive_Test.total_que_list.get(que_no+"").contains("Vd")){
                                easy_que_model=new Model_For_Adaptive_Question_Data();
                                easy_que_model=FetachDataByDataBase.get_Very_Difficult_Que_data(mContext,easy_que_no.trim(),"");
                                System.out.println("hashMap item vd "+easy_que_model.getQuestion());
                                order=getOption(easy_que_model.getOrder());
                                question=easy_que_model.getQuestion();
                                explanation=easy_que_model.getExplanatation();
                                option_text=new ArrayList<>();
                                option_text.add(easy_que_model.getList_option_data().get(0).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(1).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(2).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(3).getOptiontext());
                            }else{
                                // Entries without a recognised tag read from the unattempted
                                // lookup, matching what the row displayed.
                                easy_que_model=new Model_For_Adaptive_Question_Data();
                                easy_que_model=FetachDataByDataBase.get_Unattempted_Que_data(mContext,easy_que_no.trim(),"");
                                System.out.println("hashMap item vd "+easy_que_model.getQuestion());
                                order=getOption(easy_que_model.getOrder());
                                question=easy_que_model.getQuestion();
                                explanation=easy_que_model.getExplanatation();
                                option_text=new ArrayList<>();
                                option_text.add(easy_que_model.getList_option_data().get(0).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(1).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(2).getOptiontext());
                                option_text.add(easy_que_model.getList_option_data().get(3).getOptiontext());
                            }
                        }


                        // Passes the answer label, an empty string, the question HTML, the four
                        // option texts, the fixed string "title", the explanation, the letter from
                        // getOption, the question number and "Review".
                        new Explanation_dailog(mContext, ur_ans, "", question, option_text, "title", explanation,order,que_no+"","Review");

                    }
                });

            }

            public void clearAnimation()
            {
                itemView.clearAnimation();
            }

        }


        /**
         * Slides each row in from the left the first time its position comes into view.
         */
        private void setAnimation(View viewToAnimate, int position)
        {
            // Animating only positions beyond lastPosition means scrolling back up shows rows
            // without replaying the slide.
            if (position > lastPosition)
            {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }
    }
}
