/*
 * Renders each answered question of an instant chapter test as an HTML card inside a RecyclerView
 * row. onBindViewHolder takes one question from the shared list and, for some questions, loads a
 * collapsible passage into a second WebView. It then builds the question card HTML, through
 * WebUtils on tablets or through getHtmlScriptDataNew on other devices. Both WebViews are set up
 * once per holder in the ViewHolder constructor with JavaScript enabled, so the MathJax scripts
 * embedded in the generated pages can run. The adapter's type string is passed as the status that
 * decides which answer, explanation and time blocks appear on the card.
 */
package com.Mivinex.india_new_jan_2019.instant_test.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.report.bean.All;
import com.com.em.util.Util;

import java.util.List;

/**
 * The adapter keeps no selection state of its own: each row's content comes from questionList at
 * bind time, and the passage open/closed state lives only in the row's own views.
 */
public class InstantChapterTestAnswerKeyAdapter extends RecyclerView.Adapter<InstantChapterTestAnswerKeyAdapter.ViewHolder> {

    /**
     * Used during bind to resolve the content base URL and to run the tablet check.
     */
    private Context context;
    /**
     * Indexed directly by adapter position; a null list is treated as empty by getItemCount.
     */
    private List<All> questionList;
    /**
     * Passed as status to getHtmlScriptDataNew, where only "right", "wrong" and "skipped" produce
     * an answer section.
     */
    private String type;
    /**
     * Keeps the list reference as given, not a copy, so changes the owner makes to that list reach
     * the rows on the next bind.
     */
    public InstantChapterTestAnswerKeyAdapter(Context context, List<All> questionList, String type) {
        this.context = context;
        this.questionList = questionList;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_instant_chapter_test_answer_key, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The question is read by position on every bind, so a recycled holder always gets the
        // current item.
        All question = questionList.get(position);
        // The passage block is shown only when the parent pattern name is non-empty, equals "4"
        // ignoring case, and the parent question text is non-empty. Every other path hides
        // rel_paragraph, so a recycled row never keeps an earlier question's passage.
        if(question.getParent_pattern_name()!=null&&!(question.getParent_pattern_name().isEmpty())) {
        if(question.getParent_pattern_name().equalsIgnoreCase("4"))
        {
            if (question.getParent_question() != null&&!(question.getParent_question().isEmpty())) {
                holder.rel_paragraph.setVisibility(View.VISIBLE);
               // ConvertHtml turns the raw passage into page HTML. It is loaded against the same
               // content domain base as the question, so relative paths in both resolve alike.
               String data =  ConvertHtml.getParagraphQuestion(question.getParent_question());
                holder.web_paragraph.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(context), data, "text/html", "UTF-8", "");
            } else {
                holder.rel_paragraph.setVisibility(View.GONE);
            }
        }else{

            holder.rel_paragraph.setVisibility(View.GONE);
        }}else{

            holder.rel_paragraph.setVisibility(View.GONE);
        }
        // The icon and its label run the same toggle, keyed off web_paragraph's current
        // visibility. GONE shows the passage and the divider view_para and sets the label to
        // "Close Paragraph"; any other state hides both and restores "View Paragraph".
        holder.iv_paragraph_case.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(holder.web_paragraph.getVisibility()== View.GONE){
                    holder.web_paragraph.setVisibility(View.VISIBLE);
                    holder.tv_paragraph_case.setText("Close Paragraph");
                    holder.view_para.setVisibility(View.VISIBLE);
                }else{
                    holder.web_paragraph.setVisibility(View.GONE);
                    holder.tv_paragraph_case.setText("View Paragraph");
                    holder.view_para.setVisibility(View.GONE);
                }

            }
        });
        // This is the same toggle as on the icon, so tapping either control flips one shared state
        // held in the views.
        holder.tv_paragraph_case.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(holder.web_paragraph.getVisibility()==View.GONE){
                    holder.web_paragraph.setVisibility(View.VISIBLE);
                    holder.tv_paragraph_case.setText("Close Paragraph");
                    holder.view_para.setVisibility(View.VISIBLE);

                }else{
                    holder.web_paragraph.setVisibility(View.GONE);
                    holder.tv_paragraph_case.setText("View Paragraph");
                    holder.view_para.setVisibility(View.GONE);

                }

            }

        });
        String htmlData = "";
        // Tablets use the shared WebUtils layout. It receives the position as the question number,
        // a "-" placeholder for the given answer, and an empty string in place of a null right
        // answer. Other devices use the card built by getHtmlScriptDataNew in this class.
        if (Device_info.isTablet(context)) {
            htmlData = WebUtils.getHtmlDataTab(position, question.getQuestion(), "-", question.getRightAnswer() == null ? "" : question.getRightAnswer(), question.getStatus(), question.getTeacherDescription(), "");
        } else {
            // The time gets " sec" appended here and a full stop inside the page, so a time of 12
            // is shown as "12 sec.".
            htmlData = getHtmlScriptDataNew(type, question.getQuestion_number(), question.getQuestion(), question.getYourAnswer(), question.getAttemptOptionText(), question.getRightAnswer(), question.getRightOtpionText(), question.getContainer_name(), question.getTimeTaken() + " sec", question.getMark_obtain(), question.getQuestion_marks(), question.getTeacherDescription());
        }
        // Loading with the content domain as base URL lets relative image and asset paths inside
        // the question HTML resolve.
        holder.question_web_view.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(context), htmlData, "text/html", "UTF-8", "");

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks to bind a position against
        // it.
        return (questionList != null && questionList.size() > 0) ? questionList.size() : 0;
    }


    /**
     * Looks up the row's views once and configures both WebViews, so binding only has to load
     * content and attach listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        WebView question_web_view;

        private  WebView web_paragraph;
        private RelativeLayout rel_paragraph;
        private TextView tv_paragraph_case;
        private ImageView iv_paragraph_case;
        private View view_para;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            web_paragraph=itemView.findViewById(R.id.web_paragraph);
            rel_paragraph=itemView.findViewById(R.id.rel_paragraph);
            tv_paragraph_case=itemView.findViewById(R.id.tv_paragraph_case);
            iv_paragraph_case=itemView.findViewById(R.id.iv_paragraph_case);
            view_para=itemView.findViewById(R.id.view_para);
            question_web_view = itemView.findViewById(R.id.question_web_view);
            question_web_view.setWebChromeClient(new WebChromeClient());
            web_paragraph.setWebChromeClient(new WebChromeClient());
            WebSettings webSettings = question_web_view.getSettings();
            WebSettings webSettings1 = web_paragraph.getSettings();
            // JavaScript is required on both views, because the generated pages carry the MathJax
            // configuration and loader scripts that render formulas.
            webSettings.setJavaScriptEnabled(true);
            webSettings1.setJavaScriptEnabled(true);
            question_web_view.requestFocus();
            question_web_view.setClickable(true);
            question_web_view.setFocusableInTouchMode(true);
            question_web_view.setFocusable(true);
            // An initial scale of 1, together with overview mode and wide viewport below, makes
            // the page open zoomed out to fit its full width.
            question_web_view.setInitialScale(1);
            question_web_view.setScrollbarFadingEnabled(true);
            question_web_view.setVerticalScrollBarEnabled(false);
            question_web_view.setHorizontalScrollBarEnabled(false);
            question_web_view.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            question_web_view.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            question_web_view.setBackgroundColor(Color.WHITE);
            web_paragraph.setBackgroundColor(Color.WHITE);
            question_web_view.getSettings().setLoadWithOverviewMode(true);
            question_web_view.getSettings().setUseWideViewPort(true);
            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            question_web_view.getSettings().setBuiltInZoomControls(true);
            question_web_view.getSettings().setDisplayZoomControls(false);
            web_paragraph.getSettings().setDisplayZoomControls(false);
            question_web_view.setVerticalScrollBarEnabled(true);
            question_web_view.setHorizontalScrollBarEnabled(true);
            question_web_view.getSettings().setSupportZoom(true);
            question_web_view.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
    }


    /**
     * Card layout without the MathJax loader. The answer letters sit beside the "Your Answer" and
     * "Correct Answer" headings, and the option texts follow in plain paragraphs.
     */
    public String getHtmlScriptData(String status, String qnNo, String question, String yourAns, String yourOption, String actualAns, String actualOption, String chapter, String timeTaken, String marksObtained, String marks, String description) {


        String htmlData = "\n" +
                "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Card Design</title>\n" +
                "<meta name=\"description\" content=\"StudyPortal\">\n" +
                "  <meta name=\"keywords\" content=\"HTML, CSS, JavaScript\">\n" +
                "  <meta name=\"author\" content=\"StudyPortal\">\n" +
                "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "  <link href=\"https://fonts.googleapis.com/css2?family=Roboto:ital,wght@0,300;0,500;0,700;1,400&display=swap\" rel=\"stylesheet\">\n" +
                "<style>\n" +
                "\tbody{font-family: 'Roboto', sans-serif;color:#333;}\n" +
                "\t.font12{font-size: 12px !important;}\n" +
                "\t.font14{font-size: 14px !important;}\n" +
                "\t.font15{font-size: 15px !important;}\n" +
                "\t.font-bold{font-weight: 600;}\n" +
                "\t.mt15{margin-top: 15px;}\n" +
                "\t.mt18{margin-top: 18px;}\n" +
                "\t.mt10{margin-top: 10px;}\n" +
                "\t.mt5{margin-top: 5px;}\n" +
                "\t.mb15{margin-bottom: 15px;}\n" +
                "\t.mb10{margin-bottom: 10px;}\n" +
                "\t.mb5{margin-bottom: 5px;}\n" +
                "\t.mb0{margin-bottom: 0px;}\n" +
                "\t.card-ui{display: block;background: #FFF;border:0px solid #CCC;border-radius: 0px;padding: 5px;}\n" +
                "\t.question-header{display: block;font-weight: 600}\n" +
                "\t.card-marks{float:right; font-size: 14px;}\n" +
                "\t.card-marks span:nth-child(2){margin-left: 10px;}\n" +
                "\tp{color:#666;}\n" +
                "</style>"+ Util.getMathMlData() +
                "</head>\n" +
                "<body>\n" +
                "\n" +
                "<div class=\"card-ui\">\n" +
                "\t<div class=\"question-header\">\n" +
                "\t\t<span class=\"font15\"style=\"color:#1660A7\">Question " + qnNo + ":</span>\n" +
                "\t\t<div class=\"card-marks\">\n" +
                "\t\t\t<span>Marks: " + marks + "</span>\n" +
                "\t\t</div>\n" +
                "\t</div>\n" +
                "\t<p class=\"mt10 font14\">" + question + "</p>\n";
                // Right and wrong answers show both the chosen and the correct answer, skipped
                // shows only the correct one, and any other status adds nothing here. The chapter
                // name is written into the page but hidden with display:none.
                if (status.equals("right") || status.equals("wrong")) {

                     htmlData =htmlData+ "\t<div class=\"font15 font-bold mt18\">Your Answer: " + yourAns + "</div>\n" +
                            "\t<p class=\"mt5 font14\">" + yourOption + "</p>\n"+
                            "\t<div class=\"font15 font-bold mt18\">Correct Answer: " + actualAns + "</div>\n" +
                            "\t<p class=\"mt5 font14\">" + actualOption + "</p>\n" +
                            "\t<div class=\"font15 font-bold mt18\"style=\"display:none\">Chapter:</div>\n" +
    
                            "\t<p class=\"mt5 font14\"style=\"display:none\">" + chapter + "</p>\n"
    
                    ;
    
                } else if (status.equals("skipped")) {
    
    
                    htmlData = htmlData+  "\t<div class=\"font15 font-bold mt18\">Correct Answer: " + actualAns + "</div>\n" +
                            "\t<p class=\"mt5 font14\">" + actualOption + "</p>\n" +
    
    
                            "\t<div class=\"font15 font-bold mt18\"style=\"display:none\">Chapter:</div>\n" +
    
                            "\t<p class=\"mt5 font14\"style=\"display:none\">" + chapter + "</p>\n";
    
    
                }
              // An empty description leaves out the whole Explanation block, heading included.
              htmlData =htmlData+(     !description.equals("") ? "\t<div class=\"font15 font-bold mt18\">Explanation:</div>\n" +
                            "\t<p class=\"mt5 font14 mb0\">" + description + "</p>\n"
                 : "");
                // Time is shown for every status except "skipped", including unrecognised ones.
                htmlData=htmlData+((!status.equals("skipped"))?
                     "\t<div class=\"font15 font-bold mt18\">Time Taken:</div>\n" +
                            "\t<p class=\"mt5 font14 mb0\">" + timeTaken + ".</p>\n"

                    : "");

            // Closes the card div opened in the header and ends the document.
            htmlData = htmlData+ "</div>\n" +
                "</body>\n" +
                "</html>";

return htmlData;
}


    /**
     * Builds the card used on phones. Question and option HTML go into questioblk divs, whose CSS
     * forces 14px Roboto and normal weight on nested tags and caps table and image width at 100%.
     * MathJax is loaded from the app assets, with $...$ for inline math and $$...$$ for display
     * math.
     */
    public String getHtmlScriptDataNew(String status, String qnNo, String question, String yourAns, String yourOption, String actualAns, String actualOption, String chapter, String timeTaken, String marksObtained, String marks, String description) {


        String htmlData = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Card Design</title>\n" +
                "<meta name=\"description\" content=\"StudyPortal\">\n" +
                "  <meta name=\"keywords\" content=\"HTML, CSS, JavaScript\">\n" +
                "  <meta name=\"author\" content=\"StudyPortal\">\n" +
                "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "  <link href=\"https://fonts.googleapis.com/css2?family=Roboto:ital,wght@0,300;0,500;0,700;1,400&display=swap\" rel=\"stylesheet\">\n" +
                "<style>\n" +
                "table{max-width: 100%; width: inherit !important; height: inherit !important;}    img{max-width: 100%; width: inherit !important; height: inherit !important;}\n" +
                "\tbody{font-family: 'Roboto', sans-serif;color:#333;}\n" +
                "\t.font12{font-size: 12px !important;}.font14{font-size: 14px !important;}.font15{font-size: 15px !important;}.font-bold{font-weight: 600;}\n" +
                "    .mt15{margin-top: 15px;}.mt18{margin-top: 18px;}.mt10{margin-top: 10px !important;}\t.mt5{margin-top: 5px;}.mb15{margin-bottom: 15px;}\n" +
                "\t.mb10{margin-bottom: 10px;}\t.mb5{margin-bottom: 5px;}.mb0{margin-bottom: 0px;}.card-ui{display: block;background: #FFF;border:0px solid #CCC;border-radius: 0px;padding: 5px;}.question-header{display: block;font-weight: 600}\t.card-marks{float:right; font-size: 14px;}\n" +
                "\t.card-marks span:nth-child(2){margin-left: 10px;}p{color:#666;}   .questioblk, .questioblk p, .questioblk span, .questioblk b, .questioblk strong, .questioblk font,.questioblk h1,.questioblk h2,.questioblk h3,.questioblk h4,.questioblk h5,.questioblk h6{font-size:14px !important;font-family: 'Roboto', sans-serif !important;margin:0;font-weight: 400 !important;color:#333333;}\n" +
                "</style><script type=\"text/x-mathjax-config\">MathJax.Hub.Config({\n" +
                "    messageStyle: 'none',\n" +
                "    \"fast-preview\": {\n" +
                "      Chunks: {EqnChunk: 10000, EqnChunkFactor: 1, EqnChunkDelay: 0},\n" +
                "      color: \"inherit!important\",\n" +
                "      updateTime: 30, updateDelay: 6,\n" +
                "      disabled: false\n" +
                "    },\n" +
                "    \"HTML-CSS\": {\n" +
                "      linebreaks: { automatic: true, width: \"container\" }\n" +
                "    },\n" +
                "    tex2jax: {\n" +
                "      inlineMath: [ ['$','$'] ],\n" +
                "      displayMath: [ ['$$','$$'] ],\n" +
                "      processEscapes: true\n" +
                "    },\n" +
                "    TeX: {\n" +
                "      extensions: [\"file:///android_asset/MathJax/extensions/TeX/mhchem.js\"]\n" +
                "    }\n" +
                "});</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" + Util.getMathMlData() +
                "</head>\n" +
                "<body>\n" +
                "\n" +
                "<div class=\"card-ui\">\n" +
                "\t<div class=\"question-header  mb10\">\n" +
                "\t\t<span class=\"font15\"style=\"color:#1660A7\">Question " + qnNo + ":</span>\n" +
                "\t\t<div class=\"card-marks\">\n" +
                "\t\t\t<span>Marks: " + marks + "</span>\n" +
                "\t\t</div>\n" +
                "\t</div>\n" +
                "\t<div class=\"questioblk\">" + question + "</div>\n";
        // For example, status "wrong" gives Your Answer, Correct Answer, the hidden chapter, then
        // Explanation if the description is non-empty, then Time Taken. Only the option texts are
        // printed, not the answer letters.
        if (status.equals("right") || status.equals("wrong")) {

             htmlData = htmlData+ "\t<div class=\"font15 font-bold mt15\">Your Answer:</div>\n" +
                     "\t<div class=\"questioblk mt10\">" + yourOption + "</div>\n"+
                "\t<div class=\"font15 font-bold mt15\">Correct Answer:</div>\n" +
                     "\t<div class=\"questioblk mt10\">" + actualOption + "</div>\n" +
                     "\t<div class=\"font15 font-bold mt15\"style=\"display:none\">Chapter:</div>\n" +

                     "\t<p class=\"mt5 font14\"style=\"display:none\">" + chapter + "</p>\n"

                ;

        } else if (status.equals("skipped")) {


            // A skipped question gets only the correct option, followed by the hidden chapter.
            htmlData = htmlData+  "\t<div class=\"font15 font-bold mt15\">Correct Answer:</div>\n" +
                    "\t<div class=\"questioblk mt10\">" + actualOption + "</div>\n" +


                    "\t<div class=\"font15 font-bold mt15\"style=\"display:none\">Chapter:</div>\n" +

                    "\t<p class=\"mt5 font14\"style=\"display:none\">" + chapter + "</p>\n";


        }
        // No Explanation heading is written when the description is empty.
        htmlData =htmlData+(     !description.equals("") ? "\t<div class=\"font15 font-bold mt15\">Explanation:</div>\n" +
                        "\t<p class=\"questioblk mt10\">" + description + "</p>\n"
                : "");
        // Skipped questions get no time block; every other status gets one.
        htmlData=htmlData+((!status.equals("skipped"))?
                "\t<div class=\"font15 font-bold mt15\">Time Taken:</div>\n" +
                        "\t<p class=\"questioblk mt10\">" + timeTaken + ".</p>\n"

                : "");

        // Closes the card div and the document opened at the top.
        htmlData = htmlData+ "</div>\n" +
                "</body>\n" +
                "</html>";

        return htmlData;
    }
}
