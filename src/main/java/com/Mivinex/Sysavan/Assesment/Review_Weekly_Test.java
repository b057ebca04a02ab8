/*
 * Shows a scrollable review of a finished test, one row per question, using answer data held in
 * static fields of QuestionActivity_new. onCreate reads the launch extras, sets up the window and
 * the layout, then IntView picks the header text and attaches the inner adapter. Each row is drawn
 * either as a subjective answer (typed text plus uploaded images) or as an objective answer
 * (chosen option letters plus answer HTML). Those static maps are keyed by the 1-based question
 * number, while allQuestions is indexed from 0. Tapping a row sends its question number back to
 * the caller through send_question_pos and closes the screen.
 */
package com.Mivinex.Sysavan.Assesment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.indonesia.report.bean.AttemptedImage;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.Objects;

public class Review_Weekly_Test extends AppCompatActivity {

    /**
     * Header selector, compared case-insensitively in IntView. If the extra is absent it stays
     * "NA", which falls through to the assessment title in the instant case and to the weekly-test
     * title otherwise.
     */
    private String from_which_screen = "NA";

    /**
     * When true, rows whose question type is "1" use the subjective layout. It stays false unless
     * the launching intent sets this extra.
     */
    private boolean isSubjectiveObjective = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read before setContentView and IntView, because IntView relies on
        // from_which_screen to choose the header text.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if(bundle != null) {
                if(bundle.containsKey("isSubjectiveObjective")){
                    isSubjectiveObjective = bundle.getBoolean("isSubjectiveObjective");
                }
                if (bundle.containsKey("from_which_screen")) {
                    from_which_screen = bundle.getString("from_which_screen");
                } else {
                    from_which_screen = "NA";
                }
            }
        }
        LogEm.e("EM", "Review_Weekly_Test  from_which_screen "+from_which_screen);
        LogEm.e("EM", "Review_Weekly_Test  isSubjectiveObjective "+isSubjectiveObjective);

        // Window setup sits in its own try block, so a failure here is only logged and the layout
        // below is still set.
        try {
            new PreventScreenCapture(this);
            Util.setOrientation(Review_Weekly_Test.this);
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // setStatusBarColor exists only from Lollipop on. Clearing the translucent flag and
            // adding the system-bar-backgrounds flag are both needed for the colour to show.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            }

        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
        // Must run before IntView, which looks up views by id in this layout.
        setContentView(R.layout.test_review_layout);

        IntView();
    }

    /**
     * Wires the list and the back button, then picks the header from PPUConstants and
     * from_which_screen. For example, test type "weekly", fromAssessment not "practice" and screen
     * "homework" give review_homework_test. Test type "instant" with "Chapter Test" gives
     * chapter_test_review.
     */
    private void IntView() {

        ImageView back_btn = findViewById(R.id.button_back);
        RecyclerView list = findViewById(R.id.list);
        TextView txt_header = findViewById(R.id.title);
        TextView title_test_type = findViewById(R.id.title_test_type);

        GenericFontManager.setFontFamily(this, txt_header, 2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Review_Weekly_Test.this);


        list.setLayoutManager(linearLayoutManager);
        list.setItemAnimator(new DefaultItemAnimator());

        // The adapter reads QuestionActivity_new's static data in its constructor, so that data
        // must already be filled when this screen opens.
        Adapter_taublarview adapter = new Adapter_taublarview(R.layout.test_review_row_with_paragraph, this);
        list.setAdapter(adapter);


        title_test_type.setVisibility(View.GONE);
        if (PPUConstants.Assessment_Test_Type.equalsIgnoreCase("instant")) {

            if (from_which_screen.equalsIgnoreCase("Chapter Test")) {
                txt_header.setText(Constants.chapter_test_review);
            } else {
                txt_header.setText(Constants.assessment_test_review);
            }

        } else {
            if (PPUConstants.fromAssessment.equalsIgnoreCase("practice")) {
                txt_header.setText(Constants.practice_test_review);
            } else {

                if (from_which_screen.equalsIgnoreCase("Chapter Test")) {
                    txt_header.setText(Constants.chapter_test_review);
                }
                else if (from_which_screen.equalsIgnoreCase("homework")) {
                    txt_header.setText(Constants.review_homework_test);
                }
                else if (from_which_screen.equalsIgnoreCase("worksheet")) {
                    txt_header.setText(Constants.review_worksheet_test);
                }
                else {
                    txt_header.setText(Constants.weekly_test_review);
                }
            }
        }
        // Closes with the same slide transition that onBackPressed uses.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    /**
     * Returns the chosen question to the caller as a String extra "que_poss" with result code 2,
     * then finishes. The caller must check for code 2 rather than RESULT_OK. Every caller in the
     * adapter passes a value of at least 1.
     */
    public void send_question_pos(int que_poss) {
        System.out.println("que_poss poss " + que_poss);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("que_poss", String.valueOf(que_poss));
        setResult(2, returnIntent);
        finish();
    }

    /**
     * Builds its rows entirely from QuestionActivity_new's static maps and list; no data is passed
     * in apart from the row layout and context.
     */
    public class Adapter_taublarview extends RecyclerView.Adapter<Adapter_taublarview.ViewHolder> {
        ArrayList<Integer> question_no_list = new ArrayList<>();
        /**
         * Starts at -1 so the first bound row, position 0, counts as new and gets the slide-in
         * animation.
         */
        int lastPosition = -1;
        private Context mContext;
        private int rowLayout;

        public Adapter_taublarview(int rowLayout, Context context) {
            this.rowLayout = rowLayout;
            this.mContext = context;
            // For each 0-based index i it looks up key i+1. For example, allQuestions of size 3
            // and attpemd_count {1:"1", 3:"3"} give question_no_list [1, 3]. A value that is not
            // numeric makes Integer.parseInt throw from the constructor.
            for (int i = 0; i < QuestionActivity_new.allQuestions.size(); i++) {
                if (QuestionActivity_new.attpemd_count.containsKey(i + 1)) {
                    question_no_list.add(Integer.parseInt(QuestionActivity_new.attpemd_count.get(i + 1)));
                }
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

            // The whole bind is guarded, so an exception part way through leaves the recycled
            // holder showing leftover content from an earlier row instead of crashing.
            try {

                LogEm.e("EM", "Review_Weekly_Test  onBindViewHolder i "+i);
                // pos is the 1-based question number: it is shown to the user, used as the key
                // into the static maps and sent back to the caller. i stays 0-based for
                // allQuestions and for tags.
                final int pos = i + 1;
                // An empty Final_Question is used when i is past the end of allQuestions, so the
                // reads below see its default values.
                Final_Question item = new Final_Question();
                if (QuestionActivity_new.allQuestions != null && QuestionActivity_new.allQuestions.size() > i) {
                   try {
                        item = QuestionActivity_new.allQuestions.get(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The paragraph block is set before, and separately from, the subjective/objective
                // choice, so either layout can carry a paragraph.
                if (item.getIsParagraphQuestion()) {
                    viewHolder.rel_paragraph.setVisibility(View.VISIBLE);
                    String question = ConvertHtml.getParagraphQuestion(item.getParagraphText());
                    viewHolder.web_paragraph.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), question, "text/html", "UTF-8", "");
                } else {
                    viewHolder.rel_paragraph.setVisibility(View.GONE);
                }

                // The subjective layout applies only when the screen was opened with
                // isSubjectiveObjective and the question type is "1". Every other row uses the
                // objective layout.
                if(isSubjectiveObjective && item != null && item.questiondata != null && item.questiondata.getQuestiontype().equalsIgnoreCase("1")){
                    viewHolder.rel_parent_review.setVisibility(View.VISIBLE);
                    viewHolder.lay_row.setVisibility(View.GONE);
                    viewHolder.lay_row2.setVisibility(View.VISIBLE);

                    String yourAnswer = "";
                    ArrayList<AttemptedImage> selectedAnsImgPathList = new ArrayList<>();
                    // For an attempted question, the answer and images come from the first entry
                    // stored under pos. If there is no entry, yourAnswer stays "" with no images.
                    // An unattempted question shows "NA". An exception stops collecting but keeps
                    // what was gathered so far.
                    if(item.isAttemptedStatus()) {
                        try {
                            if (QuestionActivity_new.timer_taken_subjective != null) {
                                if (QuestionActivity_new.timer_taken_subjective.containsKey(pos)) {
                                    yourAnswer = QuestionActivity_new.timer_taken_subjective.get(pos).get(0).getYour_answer();
                                    for (int index = 0; index < QuestionActivity_new.timer_taken_subjective.get(pos).get(0).getMultipleUploadImageArrayList().size(); index++) {
                                        AttemptedImage attemptedImage = new AttemptedImage();
                                        // The base64 image string is stored as the image path that
                                        // the HTML builder receives.
                                        attemptedImage.setImg_path(QuestionActivity_new.timer_taken_subjective.get(pos).get(0).getMultipleUploadImageArrayList().get(index).getImageBase64());
                                        selectedAnsImgPathList.add(attemptedImage);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        yourAnswer = "NA";
                    }

                    String question = ConvertHtml.getHandleSubjectiveWithoutborder(pos, item.questiondata.getQuestion(),
                            "", "", yourAnswer, item.questiondata.getQuestionmarks(), selectedAnsImgPathList, null, i, true);

                    // The base URL from setContentDomainPrefix lets relative resource references
                    // in the generated HTML resolve.
                    viewHolder.webview_subjective.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), question, "text/html", "UTF-8", "");
                } else {
                    // Objective layout: the number label, the chosen answer text and two WebViews,
                    // one for the answer HTML and one for the question HTML.
                    viewHolder.rel_parent_review.setVisibility(View.VISIBLE);
                    viewHolder.lay_row.setVisibility(View.VISIBLE);
                    viewHolder.lay_row2.setVisibility(View.GONE);

                    viewHolder.question_no_txt.setText((Constants.question + " " + pos));


                    // A question counts as skipped if pos is missing from your_answer_id or if its
                    // final_status is "N/A". Either way the answer WebView is hidden. When pos is
                    // present, final_status is expected to hold pos as well.
                    if (QuestionActivity_new.your_answer_id.containsKey(pos)) {

                        // check for if N/A it will show skipped string
                        if (QuestionActivity_new.final_status.get(pos).equalsIgnoreCase("N/A")) {
                            String yourAnswer = "<font color='#000000'>" + Constants.your_answer + ": </font>";
                            String answer = "<font color='#557BC8'>" + Constants.skipped + "</font>";
                            viewHolder.txt_your_ans.setText((Html.fromHtml(yourAnswer + answer)));
                            viewHolder.webview1.setVisibility(View.GONE);
                        } else {

                            String text = "<font color='#000000'>" + Constants.your_answer + ": </font>";

                            // check for multiple answer
                            if (QuestionActivity_new.final_status.get(pos).contains(",")) {
                                String onlyAlphabate = "";
                                String[] commaSeparated = (QuestionActivity_new.final_status.get(pos).split(","));
                                for (int k = 0; k < commaSeparated.length; k++) {
                                    onlyAlphabate += ConvertAlphabate(commaSeparated[k]) + ",";
                                }

                                if (onlyAlphabate.endsWith(",")) {
                                    onlyAlphabate = onlyAlphabate.substring(0, onlyAlphabate.length() - 1);
                                }

                                onlyAlphabate = "<font color='#557BC8'>" + onlyAlphabate + "</font>";
                                viewHolder.txt_your_ans.setText((Html.fromHtml(text + onlyAlphabate)));
                            } else {
                                // A single answer is shown as stored, without the letter
                                // conversion used for several answers.
                                String singleAnswer = "<font color='#557BC8'>" + QuestionActivity_new.final_status.get(pos) + "</font>";
                                viewHolder.txt_your_ans.setText((Html.fromHtml(text + singleAnswer)));
                            }

                            viewHolder.webview1.setVisibility(View.VISIBLE);
                            // The answer HTML comes from your_answer under the same key pos and
                            // uses ServerUrl as its base, unlike the paragraph and subjective
                            // views.
                            String content1 = ConvertHtml.getParagraphQuestion(QuestionActivity_new.your_answer.get(pos));
                            viewHolder.webview1.loadDataWithBaseURL(PPUConstants.ServerUrl, content1, "text/html", "UTF-8", "");
                        }

                    } else {

                        String text = "<font color='#000000'>" + Constants.your_answer + ": </font>";

                        String answer = "<font color='#557BC8'>" + Constants.skipped + "</font>";
                        viewHolder.txt_your_ans.setText((Html.fromHtml(text + answer)));
                        viewHolder.webview1.setVisibility(View.GONE);
                    }

                    // The question area loads an empty page when questiondata is null.
                    String content1 = item.questiondata != null ? ConvertHtml.getParagraphQuestion(item.questiondata.getQuestion()) : "";
                    viewHolder.webview.loadDataWithBaseURL(PPUConstants.ServerUrl, content1, "text/html", "UTF-8", "");

                    viewHolder.lay_row.setTag(i);
                    viewHolder.rel_parent_review.setTag(i);
                    // Only objective rows animate, and only the first time their position is
                    // reached.
                    setAnimation(viewHolder.itemView, i);
                    // lastPosition keeps the furthest bound row, so scrolling back up and down
                    // does not replay the animation.
                    lastPosition = Math.max(lastPosition, i);
                }

                // All touch and click listeners are set in both layouts, whichever views are
                // visible. The touch listeners return false so the WebView still gets the event,
                // and only ACTION_UP sends the question back. Because pos is always i+1, the clamp
                // to 1 leaves it unchanged.
                viewHolder.webview_subjective.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        int poss = pos > 1 ? pos : 1;
                        send_question_pos(poss);
                    }
                    return false;
                });
                viewHolder.lay_row.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int poss = pos > 1 ? pos : 1;
                        send_question_pos(poss);
                    }
                });

                viewHolder.lay_row2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int poss = pos > 1 ? pos : 1;
                        send_question_pos(poss);
                    }
                });

                viewHolder.webview1.setOnTouchListener(new View.OnTouchListener() {

                    public boolean onTouch(View arg0, MotionEvent event) {

                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            int poss = pos > 1 ? pos : 1;
                            send_question_pos(poss);
                        }
                        return false;
                    }
                });

                viewHolder.webview.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View arg0, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            int poss = pos > 1 ? pos : 1;
                            send_question_pos(poss);
                        }
                        return false;
                    }
                });

                // The icon and the label toggle the same state, which is read from web_paragraph's
                // visibility. The divider view_para and the label text change together with it.
                viewHolder.iv_paragraph_case.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewHolder.web_paragraph.getVisibility() == View.GONE) {
                            viewHolder.web_paragraph.setVisibility(View.VISIBLE);
                            viewHolder.tv_paragraph_case.setText("Close Paragraph");
                            viewHolder.view_para.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.web_paragraph.setVisibility(View.GONE);
                            viewHolder.tv_paragraph_case.setText("View Paragraph");
                            viewHolder.view_para.setVisibility(View.GONE);
                        }
                    }
                });
                viewHolder.tv_paragraph_case.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewHolder.web_paragraph.getVisibility() == View.GONE) {
                            viewHolder.web_paragraph.setVisibility(View.VISIBLE);
                            viewHolder.tv_paragraph_case.setText("Close Paragraph");
                            viewHolder.view_para.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.web_paragraph.setVisibility(View.GONE);
                            viewHolder.tv_paragraph_case.setText("View Paragraph");
                            viewHolder.view_para.setVisibility(View.GONE);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // The row count comes from attpemd_count, not allQuestions. It is 0 when the map is
            // null or empty. Rows past the end of allQuestions bind with an empty Final_Question.
            return (QuestionActivity_new.attpemd_count != null && QuestionActivity_new.attpemd_count.size() > 0) ? QuestionActivity_new.attpemd_count.size() : 0;
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            // Stops any slide-in still running when a row scrolls off, so a recycled view does not
            // carry the animation into its next position.
            holder.clearAnimation();
        }

        /**
         * Animates only positions beyond lastPosition, using the platform slide_in_left animation,
         * and moves lastPosition forward.
         */
        private void setAnimation(View viewToAnimate, int position) {
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        /**
         * Looks up each row's views once and gives all four WebViews the same setup: JavaScript
         * on, no cache, a WebChromeClient, high render priority, scrollbars hidden, and clickable
         * and focusable.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView question_no_txt, txt_your_ans, txt_question_nu;
            LinearLayout lay_row;
            LinearLayout lay_row2;
            WebView webview, webview1, webview_subjective;
            RelativeLayout rel_parent_review;
            RelativeLayout rel_paragraph;
            WebView web_paragraph;
            private View view_para;
            private TextView tv_paragraph_case;
            private ImageView iv_paragraph_case;

            public ViewHolder(View itemView) {
                super(itemView);

                txt_question_nu = itemView.findViewById(R.id.txt_question_nu);
                txt_your_ans = itemView.findViewById(R.id.txt_your_ans);
                question_no_txt = itemView.findViewById(R.id.question_no_txt);
                lay_row = itemView.findViewById(R.id.lay_row);
                rel_parent_review = itemView.findViewById(R.id.rel_parent_review);
                rel_paragraph = itemView.findViewById(R.id.rel_paragraph);
                webview = itemView.findViewById(R.id.webview);
                web_paragraph = itemView.findViewById(R.id.web_paragraph);
                view_para = itemView.findViewById(R.id.view_para);
                tv_paragraph_case = itemView.findViewById(R.id.tv_paragraph_case);
                iv_paragraph_case = itemView.findViewById(R.id.iv_paragraph_case);

                GenericFontManager.setFontFamily(mContext, txt_question_nu, 2);
                GenericFontManager.setFontFamily(mContext, txt_your_ans, 2);
                GenericFontManager.setFontFamily(mContext, question_no_txt, 3);

                webview.setWebChromeClient(new WebChromeClient());
                web_paragraph.setWebChromeClient(new WebChromeClient());
                WebSettings webSettings = webview.getSettings();
                WebSettings webSettings1 = web_paragraph.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings1.setJavaScriptEnabled(true);
                // LOAD_NO_CACHE makes each loadDataWithBaseURL fetch referenced resources again
                // instead of reusing cached copies.
                webSettings.setCacheMode(webSettings.LOAD_NO_CACHE);
                webSettings1.setCacheMode(webSettings.LOAD_NO_CACHE);

                // Hardware layers are used from KitKat on and software layers on older releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    web_paragraph.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                } else {
                    webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    web_paragraph.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }

                webview.requestFocus();
                web_paragraph.requestFocus();

                webview.setClickable(true);
                web_paragraph.setClickable(true);

                webview.setFocusableInTouchMode(true);
                web_paragraph.setFocusableInTouchMode(true);

                webview.setFocusable(true);
                web_paragraph.setFocusable(true);

                webview.setScrollbarFadingEnabled(true);
                web_paragraph.setScrollbarFadingEnabled(true);

                webview.setVerticalScrollBarEnabled(false);
                web_paragraph.setVerticalScrollBarEnabled(false);

                webview.setHorizontalScrollBarEnabled(false);
                web_paragraph.setHorizontalScrollBarEnabled(false);

                webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                web_paragraph.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

                webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                web_paragraph.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

                // webview1 is set up the same way as webview and web_paragraph.
                webview1 = itemView.findViewById(R.id.webview1);
                webview1.setWebChromeClient(new WebChromeClient());
                WebSettings webSettings2 = webview1.getSettings();
                webSettings2.setJavaScriptEnabled(true);
                webSettings2.setCacheMode(webSettings2.LOAD_NO_CACHE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webview1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                } else {
                    webview1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                webview1.requestFocus();
                webview1.setClickable(true);
                webview1.setFocusableInTouchMode(true);
                webview1.setFocusable(true);

                webview1.setScrollbarFadingEnabled(true);
                webview1.setVerticalScrollBarEnabled(false);
                webview1.setHorizontalScrollBarEnabled(false);
                webview1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                webview1.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);


                // webview_subjective shows the HTML built for subjective rows, with the same
                // settings as the other WebViews.
                webview_subjective = itemView.findViewById(R.id.webview_subjective);
                lay_row2 = itemView.findViewById(R.id.lay_row2);

                webview_subjective.setWebChromeClient(new WebChromeClient());
                WebSettings webSettingsSubjective = webview_subjective.getSettings();
                webSettingsSubjective.setJavaScriptEnabled(true);
                webSettingsSubjective.setCacheMode(webSettingsSubjective.LOAD_NO_CACHE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webview_subjective.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                } else {
                    webview_subjective.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                webview_subjective.requestFocus();
                webview_subjective.setClickable(true);
                webview_subjective.setFocusableInTouchMode(true);
                webview_subjective.setFocusable(true);

                webview_subjective.setScrollbarFadingEnabled(true);
                webview_subjective.setVerticalScrollBarEnabled(false);
                webview_subjective.setHorizontalScrollBarEnabled(false);
                webview_subjective.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                webview_subjective.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            }

            /**
             * Called from onViewDetachedFromWindow to stop the row's running animation.
             */
            public void clearAnimation() {
                itemView.clearAnimation();
            }

        }
    }

    /**
     * Maps "0" to "3" onto "A" to "D"; for example, "2" gives "C". Any other value, including "4"
     * or an empty string, gives "A".
     */
    protected String ConvertAlphabate(String real_ans) {
        if (real_ans.equalsIgnoreCase("0")) {
            return "A";
        } else if (real_ans.equalsIgnoreCase("1")) {
            return "B";
        } else if (real_ans.equalsIgnoreCase("2")) {
            return "C";
        } else if (real_ans.equalsIgnoreCase("3")) {
            return "D";
        } else {
            return "A";
        }
    }

    /**
     * Leaves with the same slide transition as the header's back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Records a screen view each time the activity resumes, including returns from other screens.
     * A tracking failure is only logged.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            GlobalAppClass.getInstance().trackScreenView("Assessment Review Screen");

        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }
}
