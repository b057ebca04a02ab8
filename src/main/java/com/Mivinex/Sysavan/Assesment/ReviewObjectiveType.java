/*
 * Activity that lists each attempted objective question of a finished test with the learner's
 * answer, and returns the tapped question's number to the caller. All its data comes from static
 * collections on WeeklyObjectvieQuestion: allQuestions, attpemd_count, your_answer_id, your_answer
 * and final_status. These must be filled before the screen opens, because the adapter reads them
 * in its constructor and again while binding rows. onCreate reads the caller's screen label, sets
 * up the window and inflates the layout, then IntView builds the list and picks the title. Finally
 * the back button is wired, which depends on IntView having found it.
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
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise.WeeklyObjectvieQuestion;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

public class ReviewObjectiveType extends AppCompatActivity
{
    public ArrayList<String> option_text = new ArrayList<String>();
    private ImageView button_back;
    /**
     * Caller-supplied label that IntView compares, ignoring case, with "Chapter Test", "homework"
     * and "worksheet" to choose the title; "NA" stays only if there is no intent.
     */
    private String from_which_screen = "NA";
    /**
     * Keyed by 1-based question number. A value is "N/A" for a skipped question, or else one
     * answer index or several comma-separated ones. IntView swaps this for the shared final_status
     * map itself, so later changes to that map show here.
     */
    private HashMap<Integer, String> hash_map_final = new HashMap<Integer, String>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The extra replaces the default whenever an intent exists.
        if (getIntent() != null)
        {
            from_which_screen = getIntent().getStringExtra("from_which_screen");
        }
        LogEm.e("EM", "ReviewObjectiveType  from_which_screen " + from_which_screen);
        // Any failure in screen-capture blocking, orientation or status-bar styling is only
        // logged, so the layout below is still inflated.
        try
        {
            new PreventScreenCapture(this);
            Util.setOrientation(ReviewObjectiveType.this);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Status bar colouring needs API 21; the translucent flag is cleared and the
            // system-bar flag added because setStatusBarColor has no visible effect otherwise.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                Window window = getWindow();
                if (window != null)
                {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            }
        } catch (Exception e)
        {
            LogEm.e("EM", e.getMessage());
        }
        setContentView(R.layout.test_review_layout);
        // Must run after setContentView, since it looks up views in that layout, and before the
        // listener below, because it is what assigns button_back.
        IntView();


        button_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
                // Plays the reverse slide so leaving looks the same as the system back path in
                // onBackPressed.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    /**
     * Binds the header and list, attaches the adapter and chooses the title from the test type,
     * the assessment source and the caller's label.
     */
    private void IntView()
    {
        // Takes a reference to the shared map rather than a copy.
        hash_map_final = WeeklyObjectvieQuestion.final_status;
        button_back = findViewById(R.id.button_back);
        RecyclerView recyclerView = findViewById(R.id.list);
        TextView title = findViewById(R.id.title);
        TextView text_view_testtype_chapter = findViewById(R.id.title_test_type);
        // The test-type subtitle is not used on this screen, so it is removed from layout.
        text_view_testtype_chapter.setVisibility(View.GONE);


        GenericFontManager.setFontFamily(ReviewObjectiveType.this, title, 2);

        recyclerView.setLayoutManager(new LinearLayoutManager(ReviewObjectiveType.this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter builds its row-to-question list once here, from the shared static state as
        // it stands at this moment.
        Adapter_taublarview adapter = new Adapter_taublarview(R.layout.test_review_row_with_paragraph, ReviewObjectiveType.this);
        recyclerView.setAdapter(adapter);

        // Title choice, traced: type "instant" with label "Chapter Test" gives the chapter review
        // title, and any other label gives the assessment title. For a non-instant test, a
        // "practice" source always gives the practice title. Otherwise "Chapter Test", "homework"
        // or "worksheet" pick their own titles, and anything else falls back to the weekly review
        // title.
        if (PPUConstants.Assessment_Test_Type.equalsIgnoreCase("instant"))
        {
            if (from_which_screen.equalsIgnoreCase("Chapter Test"))
            {
                title.setText(Constants.chapter_test_review);
            } else
            {
                title.setText(Constants.assessment_test_review);
            }
        } else
        {
            if (PPUConstants.fromAssessment.equalsIgnoreCase("practice"))
            {
                title.setText(Constants.practice_test_review);
            } else
            {
                if (from_which_screen.equalsIgnoreCase("Chapter Test"))
                {
                    title.setText(Constants.chapter_test_review);
                }else {
                    if (from_which_screen.equalsIgnoreCase("homework")) {
                        title.setText(Constants.review_homework_test);
                    } else if (from_which_screen.equalsIgnoreCase("worksheet")) {
                        title.setText(Constants.review_worksheet_test);
                    } else title.setText(Constants.weekly_test_review);
                }

            }

        }
    }

    /**
     * Sends the 1-based question number back to the opener as a string extra "que_poss", with
     * result code 2, and closes. For example, tapping question 3 sends "3". Unlike the back paths,
     * this plays no slide transition.
     */
    public void send_question_pos(int pos)
    {
        System.out.println("que_poss poss " + pos);
        Intent intent = new Intent();
        intent.putExtra("que_poss", "" + pos);
        setResult(2, intent);
        finish();

    }

    /**
     * Maps an answer index to an option letter: "0" to A, "1" to B, "2" to C and "3" to D,
     * ignoring case. Any other string, such as "7" or "4", also yields "A".
     */
    protected String ConvertAlphabate(String text)
    {
        if (text.equalsIgnoreCase("0"))
        {
            return "A";
        } else if (text.equalsIgnoreCase("1"))
        {
            return "B";

        } else if (text.equalsIgnoreCase("2"))
        {
            return "C";
        } else if (text.equalsIgnoreCase("3"))
        {
            return "D";

        } else
        {
            return "A";
        }
    }

    /**
     * Same reverse slide as the back button, so both exits animate alike.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        try
        {
            // Records the screen view with analytics on every resume; a failure there is only
            // logged so the screen still shows.
            GlobalAppClass.getInstance().trackScreenView("Assessment Review Screen");
        } catch (Exception e)
        {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Makes one row per entry in the attempted-count map. Each row shows the question, the
     * learner's answer (or "skipped") and an optional reading paragraph, and any tap on it reports
     * that question back through send_question_pos.
     */
    public class Adapter_taublarview extends RecyclerView.Adapter<Adapter_taublarview.ViewHolder>
    {
        /**
         * Highest adapter index animated so far. It starts at -1 so that row 0 also slides in.
         */
        int lastPosition = -1;
        /**
         * Maps each adapter index to the 1-based question number it shows.
         */
        ArrayList<Integer> question_no_list = new ArrayList<Integer>();
        private int rowLayout;
        private Context mContext;


        public Adapter_taublarview(int rowLayout, Context context)
        {
            this.rowLayout = rowLayout;
            this.mContext = context;
            // Walks the question indexes and keeps, in order, the parsed value stored under key
            // i+1. For example, 3 questions with attpemd_count {1:"1", 3:"3"} give [1, 3]. A value
            // that is not an integer makes parseInt throw out of this constructor.
            for (int i = 0; i < WeeklyObjectvieQuestion.allQuestions.size(); i++)
            {
                if (WeeklyObjectvieQuestion.attpemd_count.containsKey(i + 1))
                {
                    question_no_list.add(Integer.parseInt(WeeklyObjectvieQuestion.attpemd_count.get((i + 1))));
                    System.out.println("list KEYY VALUEE " + WeeklyObjectvieQuestion.attpemd_count.get((i + 1)));

                }
            }

        }

        @Override
        public Adapter_taublarview.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {

            // Inflates against the parent for correct layout params but does not attach, since
            // RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
            return new Adapter_taublarview.ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int i)
        {
            // Any exception while binding is caught and printed, so the row keeps whatever was set
            // before the failure.
            try
            {
                // Skips binding when the adapter index is past the end of the question list.
                if (WeeklyObjectvieQuestion.allQuestions != null && WeeklyObjectvieQuestion.allQuestions.size() > i)
                {
                    final int pos;
                    // Uses the mapped question number when the list has entries, and otherwise the
                    // index plus one. With [1, 3] and i = 1, pos is 3 and the question read is
                    // allQuestions[2].
                    if (question_no_list.size() > 0 && question_no_list != null)
                    {
                        pos = question_no_list.get(i);
                    } else
                    {
                        pos = i + 1;
                    }

                    // pos is 1-based, so subtracting one gives the list index.
                    Final_Question final_question = WeeklyObjectvieQuestion.allQuestions.get(pos - 1);

                    // The paragraph block is set on every bind in both branches, so a recycled row
                    // never keeps a previous question's paragraph.
                    if (final_question.getIsParagraphQuestion())
                    {
                        viewHolder.rel_paragraph.setVisibility(View.VISIBLE);
                        String webAssessmentTemplate = ConvertHtml.getParagraphQuestion(final_question.getParagraphText());
                        // The content-domain prefix is the base URL, so relative links inside the
                        // paragraph HTML resolve against it.
                        viewHolder.web_paragraph.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), webAssessmentTemplate, "text/html", "UTF-8", "");
                    } else
                    {
                        viewHolder.rel_paragraph.setVisibility(View.GONE);
                    }


                    viewHolder.rel_parent_review.setVisibility(View.VISIBLE);
                    viewHolder.lay_row.setVisibility(View.VISIBLE);
                    // Only the first row layout is used here; the second stays hidden but still
                    // gets the same tap handler below.
                    viewHolder.lay_row2.setVisibility(View.GONE);
                    viewHolder.question_no_txt.setText(Constants.question + " " + pos);
                    System.out.println("Question pos " + pos);
                    // A question is shown as answered only when it has an answer id and its final
                    // status is not "N/A"; both other cases show the skipped label and hide the
                    // answer view.
                    if (WeeklyObjectvieQuestion.your_answer_id.containsKey(pos))
                    {

                        if (hash_map_final.get(pos).equalsIgnoreCase("N/A"))
                        {
                            String your_answer_text = "<font color='#000000'>" + Constants.your_answer + ": </font>";
                            String text_view_option_your_ans1 = ("<font color='#557BC8'>" + Constants.skipped + "</font>");
                            viewHolder.txt_your_ans.setText(Html.fromHtml(your_answer_text + text_view_option_your_ans1));
                            viewHolder.webview1.setVisibility(View.GONE);
                        } else
                        {
                            String your_answer_text = "<font color='#000000'>" + Constants.your_answer + ": </font>";
                            String your_ans_text = "";
                            // Several selections are turned into letters and joined. For example,
                            // "0,2" becomes "A,C," and the trailing comma is then stripped to give
                            // "A,C".
                            if (hash_map_final.get(pos).contains(","))
                            {
                                String your_ans[] = hash_map_final.get(pos).split(",");
                                for (int j = 0; j < your_ans.length; j++)
                                {
                                    your_ans_text = your_ans_text + ConvertAlphabate(your_ans[j]) + ",";
                                }
                                if (your_ans_text.endsWith(","))
                                {
                                    your_ans_text = your_ans_text
                                            .substring(0, your_ans_text.length() - 1);
                                }
                                String text_view_option_your_ans = "<font color='#557BC8'>" + your_ans_text + "</font>";
                                viewHolder.txt_your_ans.setText(Html.fromHtml(your_answer_text + text_view_option_your_ans));
                            } else
                            {
                                // A single value is shown exactly as stored, without letter
                                // conversion.
                                String text_view_option_your_ans = "<font color='#557BC8'>" + hash_map_final.get(pos) + "</font>";
                                viewHolder.txt_your_ans.setText(Html.fromHtml(your_answer_text + text_view_option_your_ans));

                            }
                            // The answer HTML for this question is wrapped in the same template as
                            // the question and loaded against the server URL.
                            viewHolder.webview1.setVisibility(View.VISIBLE);
                            System.out.println("Daaaaaaaaaaaa " + pos + " - " + WeeklyObjectvieQuestion.your_answer.get(pos));
                            String webAssessmentTemplate = ConvertHtml.getParagraphQuestion(WeeklyObjectvieQuestion.your_answer.get(pos));
                            viewHolder.webview1.loadDataWithBaseURL(PPUConstants.ServerUrl, webAssessmentTemplate, "text/html", "UTF-8", "");
                        }
                    } else
                    {
                        String your_answer_text = "<font color='#000000'>" + Constants.your_answer + ": </font>";
                        String text_view_option_your_ans1 = ("<font color='#557BC8'>" + Constants.skipped + "</font>");

                        viewHolder.txt_your_ans.setText(Html.fromHtml(your_answer_text + text_view_option_your_ans1));
                        // Hiding the answer view here stops a recycled row from showing an earlier
                        // question's answer.
                        viewHolder.webview1.setVisibility(View.GONE);
                    }

                    // The question body is wrapped with the same paragraph template and loaded
                    // with the server URL as the base.
                    String webAssessmentTemplate = ConvertHtml.getParagraphQuestion(final_question.questiondata.getQuestion());
                    viewHolder.webview.loadDataWithBaseURL(PPUConstants.ServerUrl, webAssessmentTemplate, "text/html", "UTF-8", "");

                    viewHolder.webview.loadDataWithBaseURL(PPUConstants.ServerUrl, webAssessmentTemplate, "text/html", "UTF-8", "");


                    // Every tap target in the row sends the same captured pos, so tapping the
                    // text, the question or the answer all return the same question number.
                    viewHolder.lay_row.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            send_question_pos(pos);
                        }
                    });
                    viewHolder.lay_row2.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            send_question_pos(pos);
                        }
                    });
                    // Reports the tap when the finger lifts, but returns false so the WebView
                    // still receives the event for scrolling and its own handling.
                    viewHolder.webview1.setOnTouchListener(new View.OnTouchListener()
                    {
                        @Override
                        public boolean onTouch(View v, MotionEvent event)
                        {
                            if (event.getAction() == MotionEvent.ACTION_UP)
                            {
                                send_question_pos(pos);
                            }
                            return false;
                        }
                    });
                    viewHolder.webview.setOnTouchListener(new View.OnTouchListener()
                    {
                        @Override
                        public boolean onTouch(View v, MotionEvent event)
                        {
                            if (event.getAction() == MotionEvent.ACTION_UP)
                            {
                                send_question_pos(pos);
                            }

                            return false;
                        }
                    });

                    // Toggles the paragraph open or shut and keeps the label and divider in step
                    // with it. The text label below repeats the same toggle, so the icon and the
                    // text act alike.
                    viewHolder.iv_paragraph_case.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (viewHolder.web_paragraph.getVisibility() == View.GONE)
                            {
                                viewHolder.web_paragraph.setVisibility(View.VISIBLE);
                                viewHolder.tv_paragraph_case.setText("Close Paragraph");
                                viewHolder.view_para.setVisibility(View.VISIBLE);
                            } else
                            {
                                viewHolder.web_paragraph.setVisibility(View.GONE);
                                viewHolder.tv_paragraph_case.setText("View Paragraph");
                                viewHolder.view_para.setVisibility(View.GONE);
                            }
                        }
                    });

                    viewHolder.tv_paragraph_case.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (viewHolder.web_paragraph.getVisibility() == View.GONE)
                            {
                                viewHolder.web_paragraph.setVisibility(View.VISIBLE);
                                viewHolder.tv_paragraph_case.setText("Close Paragraph");
                                viewHolder.view_para.setVisibility(View.VISIBLE);
                            } else
                            {
                                viewHolder.web_paragraph.setVisibility(View.GONE);
                                viewHolder.tv_paragraph_case.setText("View Paragraph");
                                viewHolder.view_para.setVisibility(View.GONE);
                            }
                        }
                    });

                    // Both tags hold the adapter index, not the question number.
                    viewHolder.lay_row.setTag(i);
                    viewHolder.rel_parent_review.setTag(i);
                    // setAnimation compares against lastPosition before it is updated here.
                    // lastPosition only ever rises, so rows already shown do not animate again.
                    setAnimation(viewHolder.itemView, i);
                    lastPosition = Math.max(lastPosition, i);


                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount()
        {
            // The row count is the number of attempted-count entries, or 0 when that map is null
            // or empty.
            if (WeeklyObjectvieQuestion.attpemd_count != null && WeeklyObjectvieQuestion.attpemd_count.size() > 0)
            {
                return WeeklyObjectvieQuestion.attpemd_count.size();
            }
            return 0;
        }

        /**
         * Looks up the row's views once and gives the three WebViews the same setup: JavaScript
         * on, no cache, no scrollbars and a layer type chosen by API level.
         */
        public class ViewHolder extends RecyclerView.ViewHolder
        {
            public TextView txt_question_nu, txt_your_ans, question_no_txt;
            WebView webview, webview1, webview_subjective;
            LinearLayout lay_row, lay_row2;
            RelativeLayout rel_parent_review;
            RelativeLayout rel_paragraph;
            WebView web_paragraph;
            private View view_para;
            private TextView tv_paragraph_case;
            private ImageView iv_paragraph_case;

            public ViewHolder(View view)
            {
                super(view);
                txt_question_nu = (TextView) view.findViewById(R.id.txt_question_nu);
                txt_your_ans = (TextView) view.findViewById(R.id.txt_your_ans);
                question_no_txt = (TextView) view.findViewById(R.id.question_no_txt);
                lay_row = (LinearLayout) view.findViewById(R.id.lay_row);
                webview = (WebView) view.findViewById(R.id.webview);
                rel_parent_review = (RelativeLayout) view.findViewById(R.id.rel_parent_review);
                rel_paragraph = (RelativeLayout) view.findViewById(R.id.rel_paragraph);
                web_paragraph = (WebView) view.findViewById(R.id.web_paragraph);
                view_para = view.findViewById(R.id.view_para);
                tv_paragraph_case = (TextView) view.findViewById(R.id.tv_paragraph_case);
                iv_paragraph_case = (ImageView) view.findViewById(R.id.iv_paragraph_case);
                GenericFontManager.setFontFamily(mContext, txt_question_nu, 2);
                GenericFontManager.setFontFamily(mContext, txt_your_ans, 2);
                GenericFontManager.setFontFamily(mContext, question_no_txt, 3);


                // A WebChromeClient is set so pages can use browser UI features such as JavaScript
                // dialogs and progress.
                webview.setWebChromeClient(new WebChromeClient());
                web_paragraph.setWebChromeClient(new WebChromeClient());

                WebSettings lawWebSettings = webview.getSettings();
                WebSettings lawWebSettings_effect = web_paragraph.getSettings();
                lawWebSettings.setJavaScriptEnabled(true);
                lawWebSettings_effect.setJavaScriptEnabled(true);
                // Cache is bypassed so each bind loads the HTML it is given rather than stored
                // content.
                lawWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                lawWebSettings_effect.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // Hardware layers are used from API 19 up, and software layers below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    webview.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
                    web_paragraph.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
                } else
                {
                    webview.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
                    web_paragraph.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
                }

                webview.requestFocus();

                webview.requestFocus();
                // Made clickable and focusable so the touch listener set in onBindViewHolder
                // receives taps.
                webview.setClickable(true);
                webview.setFocusableInTouchMode(true);
                webview.setFocusable(true);
                // Scrollbars are hidden; any scrolling is inside the row's content.
                webview.setScrollbarFadingEnabled(true);
                webview.setVerticalScrollBarEnabled(false);
                web_paragraph.setVerticalScrollBarEnabled(false);
                webview.setHorizontalScrollBarEnabled(false);
                web_paragraph.setHorizontalScrollBarEnabled(false);
                webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                web_paragraph.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                web_paragraph.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);


                // The answer view gets the same configuration as the question view.
                webview1 = (WebView) view.findViewById(R.id.webview1);
                webview1.setWebChromeClient(new WebChromeClient());
                WebSettings lawWebSettings1 = webview1.getSettings();
                lawWebSettings1.setJavaScriptEnabled(true);
                lawWebSettings1.setCacheMode(WebSettings.LOAD_NO_CACHE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    webview1.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
                } else
                {
                    webview1.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
                }
                webview1.requestFocus();

                webview1.setClickable(true);
                webview1.setFocusableInTouchMode(true);
                webview1.setFocusable(true);
                webview1.setScrollbarFadingEnabled(true);
                webview1.setVerticalScrollBarEnabled(false);
                webview1.setHorizontalScrollBarEnabled(false);
                webview1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                webview1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

                // The subjective-answer view and the second row layout are configured the same
                // way, though binding keeps that row hidden.
                webview_subjective = (WebView) view.findViewById(R.id.webview_subjective);
                lay_row2 = (LinearLayout) view.findViewById(R.id.lay_row2);
                webview_subjective.setWebChromeClient(new WebChromeClient());
                WebSettings lawWebSettings_subjective = webview_subjective
                        .getSettings();
                lawWebSettings_subjective.setJavaScriptEnabled(true);
                lawWebSettings_subjective.setCacheMode(WebSettings.LOAD_NO_CACHE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    webview_subjective.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
                } else
                {
                    webview_subjective.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
                }
                webview_subjective.requestFocus();

                webview_subjective.setClickable(true);
                webview_subjective.setFocusableInTouchMode(true);
                webview_subjective.setFocusable(true);
                webview_subjective.setScrollbarFadingEnabled(true);
                webview_subjective.setVerticalScrollBarEnabled(false);
                webview_subjective.setHorizontalScrollBarEnabled(false);
                webview_subjective.getSettings().setRenderPriority(
                        WebSettings.RenderPriority.HIGH);
                webview_subjective
                        .setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

            }

            /**
             * Cancels any slide still running on the row so a detached view does not carry a
             * half-finished animation into reuse.
             */
            public void clearAnimation()
            {
                itemView.clearAnimation();
            }
        }

        /**
         * Called as a row leaves the screen; stopping its animation keeps recycled rows from
         * starting mid-slide.
         */
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder)
        {
            holder.clearAnimation();
        }


        /**
         * Here is the key method to apply the animation
         */
        private void setAnimation(View viewToAnimate, int position)
        {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition)
            {
                // Uses the platform slide-in-from-left animation and records the index so this row
                // will not animate again.
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

    }
}
