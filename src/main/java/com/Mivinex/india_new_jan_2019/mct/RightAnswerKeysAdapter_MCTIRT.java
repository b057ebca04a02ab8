/*
 * Shows the answer key for a finished adaptive test, one row per question, each rendered as an
 * HTML page in a WebView. Two lists are read by position: the question models give the answer
 * status, text, options and explanation, and the key items give the displayed question number.
 * getHtmlData turns these values into a styled page with MathJax loaded from app assets, and
 * onBindViewHolder loads that page with the content domain as base URL.
 */
package com.Mivinex.india_new_jan_2019.mct;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AnswerKeyDataItem;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class RightAnswerKeysAdapter_MCTIRT extends RecyclerView.Adapter<RightAnswerKeysAdapter_MCTIRT.MyViewHolder> {

    /**
     * Drives getItemCount; keyDataItemList must hold at least as many items so that each position
     * has a question number.
     */
    private List<Model_For_Adaptive_Question_Data> answerKeyDataItemList;
    private List<AnswerKeyDataItem> keyDataItemList;
    private FragmentActivity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_myans, txt__correctans, txt_progress_val, txt_value;
        public CardView card_view;
        LinearLayout linmain;
        WebView txt__expl_val;
        public ImageView thumbnail;
        RelativeLayout rel_chapter;
        public TextView txt_chapter_name,txt_chapter;

        /**
         * Looks up only the explanation WebView and chapter views, and sets the chapter label text
         * and fonts once when the holder is created.
         */
        public MyViewHolder(View view) {
            super(view);

            txt__expl_val = (WebView) view.findViewById(R.id.txt__expl_val);
            rel_chapter = (RelativeLayout) view.findViewById(R.id.rel_chapter);
            txt_chapter_name = (TextView) view.findViewById(R.id.txt_chapter_name);
            txt_chapter  = (TextView)view.findViewById(R.id.txt_chapter);
            txt_chapter.setText(Constants.chapter_name);
            GenericFontManager.setFontFamily(view.getContext(), txt_chapter, 2);
            GenericFontManager.setFontFamily(view.getContext(), txt_chapter_name, 2);
        }
    }


    public RightAnswerKeysAdapter_MCTIRT(FragmentActivity activity,ArrayList<Model_For_Adaptive_Question_Data> answerKeyDataItemList,List<AnswerKeyDataItem>keyDataItemList) {
        this.activity = activity;
        this.answerKeyDataItemList = answerKeyDataItemList;
        this.keyDataItemList = keyDataItemList;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        Model_For_Adaptive_Question_Data model_for_adaptive_question_data = answerKeyDataItemList.get(position);

        String yourAnsOptionText = "";

        // Maps the answer letter, without regard to case, to an option index: A to 0, B to 1, C to
        // 2, D to 3. For example, "c" shows the third option's text. Any other status leaves the
        // text empty, which is then replaced by a default message.
        if (model_for_adaptive_question_data.getAnswerFinalStatus().equalsIgnoreCase("A")) {
            yourAnsOptionText = model_for_adaptive_question_data.getList_option_data().get(0).getOptiontext();
        } else if (model_for_adaptive_question_data.getAnswerFinalStatus().equalsIgnoreCase("B")) {
            yourAnsOptionText = model_for_adaptive_question_data.getList_option_data().get(1).getOptiontext();
        } else if (model_for_adaptive_question_data.getAnswerFinalStatus().equalsIgnoreCase("C")) {
            yourAnsOptionText = model_for_adaptive_question_data.getList_option_data().get(2).getOptiontext();
        } else if (model_for_adaptive_question_data.getAnswerFinalStatus().equalsIgnoreCase("D")) {
            yourAnsOptionText = model_for_adaptive_question_data.getList_option_data().get(3).getOptiontext();
        }

        if (yourAnsOptionText.equalsIgnoreCase("")) {
            yourAnsOptionText = "This is your option";
        }

        String htmlData = "";
        try {
            // The question number comes from keyDataItemList at the same position and must parse
            // as an int. If it does not, the exception is logged and htmlData stays empty, so the
            // WebView loads a blank page.
            htmlData = getHtmlData(Integer.parseInt(keyDataItemList.get(position).getQuestionNumber()),
                    model_for_adaptive_question_data.getQuestion(),
                    model_for_adaptive_question_data.getAnswerFinalStatus(),
                    model_for_adaptive_question_data.getAnswerRightStatus(),
                    model_for_adaptive_question_data.getAnswerType(),
                    model_for_adaptive_question_data.getExplanatation(),
                    model_for_adaptive_question_data.getAnswer(),
                    yourAnsOptionText );
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Loading with the content domain as base URL lets relative links in the question HTML
        // resolve against that domain.
        holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(activity), htmlData, "text/html", "UTF-8", "");

        holder.rel_chapter.setVisibility(View.VISIBLE);
        // The chapter row is set visible on every bind, so recycled holders always show the
        // current item's container name.
        holder.txt_chapter_name.setText("  "+model_for_adaptive_question_data.getContainer_name());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mct_report, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return answerKeyDataItemList.size();
    }


    /**
     * Builds the full HTML page for one question. Every string argument is inserted as raw HTML,
     * so question bodies and explanations may carry markup and MathJax TeX. optionTxt is shown
     * under "your answer" and ans under the correct answer.
     */
    public String getHtmlData(int count, String body, String your_option, String correct_option, String marking, String explanatation, String ans, String optionTxt) {

        String markingClass = "";
        // The marking type picks a CSS class, without regard to case: "right", "wrong" or "skipp".
        // For example, "Wrong" gives "wrongMark" and an unknown value gives an empty class.
        if (marking.equalsIgnoreCase("right")) {
            markingClass = "rightMark";
        } else if (marking.equalsIgnoreCase("wrong")) {
            markingClass = "wrongMark";
        } else if (marking.equalsIgnoreCase("skipp")) {
            markingClass = "skipMark";
        }

        // MathJax is configured to treat text between single dollar signs as inline math and text
        // between double dollar signs as display math, and it loads the mhchem extension from
        // local assets. The explainDiv blocks stack the chosen answer, the correct answer and the
        // explanation in that order.
        String htmldata = "<!doctype html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta charset=utf-8>\n" +
                "<meta name=\"viewport\"content=\"width=device-width, initial-scale=1\">\n" +
                "<title>Untitled Document</title>\n" +
                "<style>\n" +
                ".questionReview{box-shadow:0 0 0px 0px rgba(51, 51, 51, 0.18); padding:15px;font-family: arial;font-size: 14px; border-radius:6px; margin-bottom: 15px;}\n" +
                ".questionNo{margin-bottom:8px;color: #0964ba;font-weight: 700; font-size:18px;}\n" +
                ".optionAns{ padding-top: 8px;}\n" +
                ".testQuestion{margin-bottom:10px;}\n" +
                ".testQuestion p{ margin:0;}\n" +
                ".explainDiv{border-top: 1px solid #ddd;padding-top: 12px;margin-top:12px;width: calc(100% - 35px);}\n" +
                ".spenTime{float: right;font-size:14px; color: #ef8a57;font-weight: normal;}\n" +
                ".halfCol{width:49%;display: inline-block; vertical-align: top;}\n" +
                ".halfCol1{width:49%;display: inline-block; vertical-align: top;" +
                "}\n" +
                "</style>\n" +
                "</head>\n" +
                "<body> \n" +
                "<div class=\"questionReview\">\n" +
                "<div class=\"questionNo\"> " + Constants.question + " " + count + "\n" +
                "\n</div>\n" +
                "<script type=\"text/x-mathjax-config\">MathJax.Hub.Config({\n" +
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
                "});</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" +
                "<div class=\"testQuestion\"><p><span>" + body +
                "</span></p>\n" +
                "</div><span class=\"" + markingClass + "\"></span>\n" +
                "<div class=\"explainDiv\">\n" +
                "<div class=>" + Constants.your_answer + " : <b>" + your_option + "</b></div>\n" +
                "\n\n\n" +
                "<div> " + optionTxt + "</div>" +
                "<div class=\"explainDiv\">\n" +
                "<div class=>" + Constants.correct_answer + " : <b>" + correct_option + "</b></div>" +
                "<div> " + ans + "\n</div> \n" +
                "</div>\n" +
                "\n" +
                "<div class=\"explainDiv\">\n" +
                "<div class=\"optionAns\"> " + Constants.explanation + " : <p><span>" + explanatation + "</span>\n" +
                "</div></div></div></body>\n" +
                "</html>";


        return htmldata;
    }
}
