/*
 * Shows a read-only list reviewing the questions of a finished adaptive test. All data comes from
 * static fields of Indo_Adaptive_Test_IRT (questionsList, questionResponseMap, your_answer,
 * final_status, total_que_list), not from the Intent. onCreate inflates the layout and calls
 * initView, which sets the heading texts and attaches Adapter_review to the RecyclerView. The
 * adapter takes its row count from questionResponseMap and binds each row's question HTML and
 * chosen answer. Tapping a row gathers that question's text, four options and explanation and
 * opens Explanation_dailog, so those static fields must be filled before this activity starts.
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
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelMcqOptionData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Both the back button and the system back key close this activity with the same left-to-right
 * slide transition.
 */
public class AdaptiveReviewActivity_IRT extends Activity {
    ImageView button_back;
    TextView title;
    TextView question;
    Context context;
    int btn_pos;
    MyDataBaseManager_PPU dbhelper;
    RecyclerView recycler_list_view;
    public ArrayList<String> option_text = new ArrayList<String>();
    ArrayList<String> question_list = new ArrayList<String>();
    HashMap<String, String> total_que_hashMap = new HashMap<String, String>();
    TextView chapter_name_text;
    private HashMap<String, String> hash_map_final = new HashMap<String, String>();
    SharedPreferences pref_user;
    Model_For_Adaptive_Question_Data easy_que_model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        // Any exception from layout inflation or initView is printed and the activity is closed,
        // so it does not stay open with partly set up views.
        try {
            setContentView(R.layout.adaptive_review_layout_irt);
            new PreventScreenCapture(this);
            initView();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void initView() {
        context = this;
        dbhelper = new MyDataBaseManager_PPU(this);
        pref_user=SharedPrefrences.getPreferences(this);
        // This is a reference assignment, so the row click handler reads the test's live
        // final_status map, keyed by the 1-based question number as a string.
        hash_map_final=Indo_Adaptive_Test_IRT.final_status;

        button_back = (ImageView) findViewById(R.id.button_back);
        title = (TextView) findViewById(R.id.title);
        title.setText(Constants.Review_Adaptive_Test);

        TextView heading_question = (TextView) findViewById(R.id.heading_question);
        heading_question.setText(Constants.questions);

        TextView heading_answer = (TextView) findViewById(R.id.heading_answer);
        heading_answer.setText(Constants.txt_youranswer);

        // The question-number header is looked up and labelled only on tablets, so the question
        // field stays null on phones.
        if (Device_info.isTablet(this)) {
            question = (TextView) findViewById(R.id.question);
            question.setText(Constants.txt_q_no);
        }

        this.chapter_name_text = (TextView) findViewById(R.id.chapter_name_text);
        recycler_list_view = (RecyclerView) findViewById(R.id.recycler_list_view);
        recycler_list_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_list_view.setItemAnimator(new DefaultItemAnimator());
        // Prints the size of total_que_list and its entry under key "2" to standard output; the
        // map must be non-null at this point or initView throws and onCreate closes the activity.
        System.out.println("hashMap " + Indo_Adaptive_Test_IRT.total_que_list.size() + " " + Indo_Adaptive_Test_IRT.total_que_list.get("2"));
        Adapter_review adapter_review = new Adapter_review(R.layout.inflater_adaptive_review_row, this);
        recycler_list_view.setAdapter(adapter_review);

        // The chapter_name extra is optional; without it the chapter label keeps whatever text the
        // layout gives it.
        Bundle localBundle = getIntent().getExtras();
        if ((localBundle != null) && (localBundle.containsKey("chapter_name"))) {
            chapter_name_text.setText(getIntent().getExtras().getString(("chapter_name")));
        }
        button_back.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }


    /**
     * Maps a 1-based option order string to a letter, ignoring case, for example "3" becomes "C".
     * Any other value, such as "0" or "5", falls back to "A", and a null order throws because
     * equalsIgnoreCase is called on it.
     */
    public String getOption(String order) {
        if (order.equalsIgnoreCase("1")) {
            return "A";
        } else if (order.equalsIgnoreCase("2")) {
            return "B";
        } else if (order.equalsIgnoreCase("3")) {
            return "C";
        } else if (order.equalsIgnoreCase("4")) {
            return "D";
        } else {
            return "A";
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Rows are indexed by 0-based adapter position, which is also the key into questionResponseMap
     * and the index into questionsList; answer lookups in your_answer and final_status use
     * position + 1.
     */
    public class Adapter_review extends RecyclerView.Adapter<Adapter_review.ViewHolder> {
        private int rowLayout;
        private Context mContext;
        /**
         * Holds the highest position animated so far; it starts at -1 so that row 0 also slides
         * in.
         */
        int lastPosition = -1;

        ArrayList<String> list;
        private Intent intent;
        private String[] values;

        public Adapter_review(int rowLayout, Context context) {
            this.rowLayout = rowLayout;
            this.mContext = context;

        }

        @Override
        public Adapter_review.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View viewAttach = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);

            Adapter_review.ViewHolder viewHolder = new Adapter_review.ViewHolder(viewAttach);
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(Adapter_review.ViewHolder holder, final int position) {

            // The question HTML is loaded only when responses exist and questionsList has an entry
            // at this position; otherwise the question view is left as it is.
            if (Indo_Adaptive_Test_IRT.questionResponseMap != null && Indo_Adaptive_Test_IRT.questionResponseMap.size() > 0 && Indo_Adaptive_Test_IRT.questionsList.size() > position) {
                holder.webViewQuestion.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), ConvertHtml.getReviewQuestion(Indo_Adaptive_Test_IRT.questionsList.get(position).getQuestion(), mContext), "text/html", "UTF-8", "");

            }
            holder.question_no_txt.setText(String.valueOf(position + 1));

            // A missing key and the value -1 both show "Skipped" with the answer web view hidden;
            // any other value is treated as the chosen option's order.
            if (Indo_Adaptive_Test_IRT.questionResponseMap.containsKey(position)) {
                if (Indo_Adaptive_Test_IRT.questionResponseMap.get(position) == -1) {
                    holder.webViewAnswer.setVisibility(View.GONE);
                    holder.your_ans_txt.setVisibility(View.VISIBLE);
                    holder.your_ans_txt.setText(Html.fromHtml("<font color='#3363C0'>Skipped</font>"));
                } else {
                    holder.webViewAnswer.setVisibility(View.VISIBLE);
                    holder.your_ans_txt.setVisibility(View.VISIBLE);
                    // For example, a stored response of 2 becomes "2", then "B", which is then
                    // wrapped in a blue font tag.
                    String your_ans = getOption(Indo_Adaptive_Test_IRT.questionResponseMap.get(position) + "");
                    your_ans = "<font color='#3363C0'>" + Html.fromHtml(your_ans) + "</font>";
                    holder.your_ans_txt.setText(Html.fromHtml(your_ans));
                    // The answer HTML is looked up by the 1-based question number as a string, for
                    // example row 0 reads "1".
                    holder.webViewAnswer.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), ConvertHtml.getReviewQuestion(Indo_Adaptive_Test_IRT.your_answer.get((position + 1) + ""), mContext), "text/html", "UTF-8", "");


                }
            } else {
                holder.webViewAnswer.setVisibility(View.GONE);
                holder.your_ans_txt.setVisibility(View.VISIBLE);
                holder.your_ans_txt.setText(Html.fromHtml("<font color='#3363C0'>Skipped</font>"));
            }
            // The tag carries the current position because the click listener is created once per
            // ViewHolder and must find the right question after the holder is recycled.
            holder.lay_row.setTag(position);
            setAnimation(holder.itemView, position);
        }


        @Override
        public int getItemCount() {
            return Indo_Adaptive_Test_IRT.questionResponseMap.size();
        }


        /**
         * Clearing on detach stops a running slide-in from carrying over to a recycled view.
         */
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            holder.clearAnimation();
        }

        /**
         * Only positions beyond lastPosition animate, so rows scrolled back into view appear
         * without sliding again.
         */
        private void setAnimation(View viewToAnimate, int position) {
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        /**
         * Sets up both web views once, when the holder is created. The order, question and
         * explanation fields are overwritten by the click handler before each dialog opens, so
         * their starting values are not used for display.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            Model_For_Adaptive_Question_Data easy_que_model;
            String order = "3";
            String explanation = "xmnfglf";
            String question = "dfkjghl/k";
            String ur_ans = "F";
            String your_answer_txt = "";
            public TextView question_no_txt, question_txt, your_ans_txt;
            WebView webViewQuestion, webViewAnswer;
            LinearLayout lay_row;


            public ViewHolder(View itemView) {
                super(itemView);
                question_no_txt = (TextView) itemView.findViewById(R.id.question_no_txt);
                webViewQuestion = (WebView) itemView.findViewById(R.id.webViewQuestion);
                question_txt = (TextView) itemView.findViewById(R.id.question_txt);
                your_ans_txt = (TextView) itemView.findViewById(R.id.your_ans_txt);
                lay_row = (LinearLayout) itemView.findViewById(R.id.lay_row);
                webViewQuestion = (WebView) itemView.findViewById(R.id.webViewQuestion);
                webViewQuestion.setWebChromeClient(new WebChromeClient());
                WebSettings localWebSettings = webViewQuestion.getSettings();
                localWebSettings.setJavaScriptEnabled(true);
                localWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // From KITKAT onward the web view renders on a hardware layer; older versions fall
                // back to a software layer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    webViewQuestion.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

                else
                    webViewQuestion.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

                webViewQuestion.requestFocus();
                webViewQuestion.setClickable(true);
                webViewQuestion.setFocusableInTouchMode(true);
                webViewQuestion.setFocusable(true);
                webViewQuestion.setScrollbarFadingEnabled(true);
                webViewQuestion.setVerticalScrollBarEnabled(false);
                webViewQuestion.setHorizontalScrollBarEnabled(false);
                localWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                webViewQuestion.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                // A transparent background lets the row layout show behind the loaded HTML.
                webViewQuestion.setBackgroundColor(getResources().getColor(R.color.md__transparent));

                webViewAnswer = (WebView) itemView.findViewById(R.id.webViewAnswer);
                webViewAnswer.setWebChromeClient(new WebChromeClient());
                WebSettings localWebSettings1 = webViewAnswer.getSettings();
                localWebSettings1.setJavaScriptEnabled(true);
                localWebSettings1.setCacheMode(WebSettings.LOAD_NO_CACHE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    webViewAnswer.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

                else
                    webViewAnswer.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

                webViewAnswer.requestFocus();
                webViewAnswer.setClickable(true);
                webViewAnswer.setFocusableInTouchMode(true);
                webViewAnswer.setFocusable(true);
                webViewAnswer.setScrollbarFadingEnabled(true);
                webViewAnswer.setVerticalScrollBarEnabled(false);
                webViewAnswer.setHorizontalScrollBarEnabled(false);
                localWebSettings1.setRenderPriority(WebSettings.RenderPriority.HIGH);
                webViewAnswer.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                webViewAnswer.setBackgroundColor(getResources().getColor(R.color.md__transparent));


                lay_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String your_answer_text;
                        // Reads the position stored by onBindViewHolder, so the tag must have been
                        // set before any tap.
                        int position = (Integer.parseInt(v.getTag().toString()));
                        // Picks the answer text for the dialog: "Skipped" for -1, the final_status
                        // entry under the 1-based number for an answered question, or "N/A" when
                        // the map has no entry for this position.
                        if (Indo_Adaptive_Test_IRT.questionResponseMap.containsKey(position)) {
                            if (Indo_Adaptive_Test_IRT.questionResponseMap.get(position) == -1) {
                                your_answer_text = "Skipped";
                            } else {
                                your_answer_text = hash_map_final.get(position + 1 + "");
                                // Stores the chosen answer HTML as plain text by parsing it with
                                // Html.fromHtml and converting it to a string.
                                your_answer_txt = Html.fromHtml(Indo_Adaptive_Test_IRT.your_answer.get((position + 1) + "")) + "";

                            }

                        } else {
                            your_answer_text = "N/A";
                        }
                        // The dialog opens only when responses exist. The question at this
                        // position must have at least four options, because indices 0 to 3 are
                        // read directly.
                        if (Indo_Adaptive_Test_IRT.questionResponseMap != null && Indo_Adaptive_Test_IRT.questionResponseMap.size() > 0) {
                            easy_que_model = new Model_For_Adaptive_Question_Data();
                            easy_que_model = Indo_Adaptive_Test_IRT.questionsList.get(position);
                            // The question's order value becomes a letter through getOption, for
                            // example "4" gives "D", and an unexpected value gives "A".
                            order = getOption(easy_que_model.getOrder());
                            question = easy_que_model.getQuestion();
                            explanation = easy_que_model.getExplanatation();
                            option_text = new ArrayList<String>();
                            option_text.add(easy_que_model.getList_option_data().get(0).getOptiontext());
                            option_text.add(easy_que_model.getList_option_data().get(1).getOptiontext());
                            option_text.add(easy_que_model.getList_option_data().get(2).getOptiontext());
                            option_text.add(easy_que_model.getList_option_data().get(3).getOptiontext());
                            // The dialog gets the answer text, question, four option texts,
                            // explanation, the option letter and the 1-based question number, for
                            // example "5" for row 4.
                            new Explanation_dailog(mContext, your_answer_text, "", question, option_text, "title", explanation, order, (position + 1) + "", "Review");
                        }
                    }
                });

            }

            /**
             * Called from onViewDetachedFromWindow to stop any animation still running on the row
             * view.
             */
            public void clearAnimation() {
                itemView.clearAnimation();
            }
        }


    }

}
