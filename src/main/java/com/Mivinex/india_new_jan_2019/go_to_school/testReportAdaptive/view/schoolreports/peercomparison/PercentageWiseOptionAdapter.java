/*
 * Lists the questions of a peer comparison report; each row shows the question number and four
 * option cells with the percentage of peers who picked each option. Binding runs in a fixed order:
 * the text first, then each cell reset to its layout background with the correct option marked,
 * then percentages with an attempted-correct or attempted-wrong background, and finally click
 * listeners tagged with the row position. A tap on a cell looks up that option's efficiency
 * category to build an answer-status line. It then opens a dialog showing that line above the
 * option's HTML in a WebView, with the field option_text carrying the HTML from the lookup to the
 * dialog.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.peercomparison;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.Options;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.QuestionDetail;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.apache.http.util.TextUtils;

public class PercentageWiseOptionAdapter extends RecyclerView.Adapter<PercentageWiseOptionAdapter.ViewHolder> implements View.OnClickListener {

    private ArrayList<QuestionDetail> questionDetailList;
    private Context context;
    /**
     * Scratch values for one bind. fourthPer is derived from the other three rather than read from
     * the data.
     */
    private int firstPer, secondPer, thirdPer, fourthPer;
    /**
     * Written by getAnswerStatus and read right after it by onClick, so it holds only the HTML of
     * the most recently tapped option.
     */
    private String option_text;

    public PercentageWiseOptionAdapter(Context context, ArrayList<QuestionDetail> questionDetailList) {
        this.context = context;
        this.questionDetailList = questionDetailList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int correct, correctAttempted, wrongAttempted;
        correct = context.getResources().getColor(R.color.correct);
        correctAttempted = context.getResources().getColor(R.color.correct_attempted);
        wrongAttempted = context.getResources().getColor(R.color.wrong_attempted);
        String correctOption = questionDetailList.get(position).getCorrectOption();
        ArrayList<Options> list = questionDetailList.get(position).getOptions();
        // Order matters. setCorrectOptionBGColor resets all cells and marks the correct one, and
        // setOptionsPercentageAndBGColor runs after it so an attempted option's background
        // replaces that mark.
        setQuestionNumberText(holder, position);
        setCorrectOptionBGColor(holder, correct, correctOption);
        setOptionsPercentageAndBGColor(holder, correctAttempted, wrongAttempted, correctOption, list);
        setListeners(holder, position);
    }

    /**
     * Each option's number string picks its cell; numbers outside 1 to 4 are skipped, and
     * non-numeric text throws NumberFormatException. A cell gets an attempted background only when
     * getEfficiencyCategoryId is non-zero: correct-attempted if its number equals correctOption,
     * otherwise wrong-attempted. With category 0, the background set by setCorrectOptionBGColor
     * stays.
     */
    private void setOptionsPercentageAndBGColor(@NonNull ViewHolder holder, int correctAttempted, int wrongAttempted, String correctOption, ArrayList<Options> list) {
        // Reset so the remainder computed for option 4 uses only this question's first three
        // percentages.
        firstPer = secondPer = thirdPer = 0;
        if (Util.doesCollectionContainData(list)) {
            for (Options obj : list) {
                switch (Integer.parseInt(obj.getOption())) {
                    case 1:
                        // intValue truncates the peer percentage, so 33.7 is shown as 33%.
                        firstPer = obj.getPeerPercentage().intValue();
                        holder.optionFirst.setText(firstPer + "%");
                        if (obj.getEfficiencyCategoryId() != 0) {
                            if (!TextUtils.isEmpty(correctOption) && correctOption.equals(obj.getOption())) {
                                holder.optionFirst.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct_attempted));
                            } else {
                                holder.optionFirst.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_wrong_attempted));
                            }
                        }
                        break;
                    case 2:
                        secondPer = obj.getPeerPercentage().intValue();
                        holder.optionSecond.setText(secondPer + "%");
                        if (obj.getEfficiencyCategoryId() != 0) {
                            if (!TextUtils.isEmpty(correctOption) && correctOption.equals(obj.getOption())) {
                                holder.optionSecond.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct_attempted));
                            } else {
                                holder.optionSecond.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_wrong_attempted));
                            }
                        }
                        break;
                    case 3:
                        thirdPer = obj.getPeerPercentage().intValue();
                        holder.optionThird.setText(thirdPer + "%");
                        if (obj.getEfficiencyCategoryId() != 0) {
                            if (!TextUtils.isEmpty(correctOption) && correctOption.equals(obj.getOption())) {
                                holder.optionThird.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct_attempted));
                            } else {
                                holder.optionThird.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_wrong_attempted));
                            }
                        }
                        break;
                    case 4:
                        // Option 4's share is the remainder, not its own peer percentage. For
                        // example, 40, 25 and 20 give 100 - 85 = 15%, and 33.9, 33.9 and 21.9
                        // truncate to 33, 33 and 21, giving 13%. Options 1 to 3 listed after
                        // option 4 count as 0 here, because they have not been read yet.
                        fourthPer = 100 - (firstPer + secondPer + thirdPer);
                        holder.optionFourth.setText(fourthPer + "%");
                        if (obj.getEfficiencyCategoryId() != 0) {
                            if (!TextUtils.isEmpty(correctOption) && correctOption.equals(obj.getOption())) {
                                holder.optionFourth.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct_attempted));
                            } else {
                                holder.optionFourth.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_wrong_attempted));
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Restores the backgrounds captured when the holder was created, so a recycled row does not
     * keep the previous question's colors. A correctOption from "1" to "4" then gives that cell
     * the correct drawable. Other numbers leave all defaults, and non-numeric text throws
     * NumberFormatException.
     */
    private void setCorrectOptionBGColor(@NonNull ViewHolder holder, int correct, String correctOption) {
        holder.optionFirst.setBackground(holder.defaultFirstBg);
        holder.optionSecond.setBackground(holder.defaultSecondBg);
        holder.optionThird.setBackground(holder.defaultThirdBg);
        holder.optionFourth.setBackground(holder.defaultFourthBg);
        // A null or empty correct option leaves all four backgrounds at their layout defaults.
        if (TextUtils.isEmpty(correctOption)) {
            return;
        }
        switch (Integer.parseInt(correctOption)) {
            case 1:
                holder.optionFirst.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct));
                break;
            case 2:
                holder.optionSecond.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct));
                break;
            case 3:
                holder.optionThird.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct));
                break;
            case 4:
                holder.optionFourth.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct));
                break;
        }
    }

    private void setQuestionNumberText(@NonNull ViewHolder holder, int position) {
        // Example: question number 7 gives "Q.7".
        String questionNo = "Q." + questionDetailList.get(position).getQuestionNumber();
        holder.txtSequence.setText(questionNo);
    }

    /**
     * The adapter is the single click listener for all cells, so the row position is stored as
     * each cell's tag for onClick to find the question. It is set again on every bind so recycled
     * views point at their current row.
     */
    private void setListeners(@NonNull ViewHolder holder, int position) {
        holder.optionFirst.setOnClickListener(this);
        holder.optionFirst.setTag(position);
        holder.optionSecond.setOnClickListener(this);
        holder.optionSecond.setTag(position);
        holder.optionThird.setOnClickListener(this);
        holder.optionThird.setTag(position);
        holder.optionFourth.setOnClickListener(this);
        holder.optionFourth.setTag(position);
    }

    /**
     * Builds a new title-less dialog on each tap. answerStatus is parsed as HTML, so the bold tags
     * added in onClick render, and an empty status hides the line. The option HTML is loaded with
     * JavaScript enabled and with PPUConstants.setContentDomainPrefix as the base URL, so relative
     * references resolve against it.
     */
    private void displayPopupWindow(View v, String answerStatus, String option) {
        final Dialog dialog = new Dialog(v.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Guarded because Dialog.getWindow() is declared nullable.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        dialog.setContentView(R.layout.webview_school_report_dialog);
        dialog.setCanceledOnTouchOutside(true);
        WebView webView = dialog.findViewById(R.id.web_school_report);
        TextView status = dialog.findViewById(R.id.status_tv);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(answerStatus)) {
            status.setVisibility(View.VISIBLE);
            status.setText(Html.fromHtml(answerStatus));
        } else {
            status.setVisibility(View.GONE);
        }
        webView.requestFocus();
        webView.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(dialog.getContext()), option, "text/html", "UTF-8", "");
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return questionDetailList != null ? questionDetailList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Cleared first so that when getAnswerStatus finds no option at that index, the dialog
        // gets empty content instead of the previous tap's HTML.
        option_text = "";
        switch (v.getId()) {
            case R.id.optionFirst:
                // The cell index 0 to 3 is used as the position in the options list, not as the
                // option number, so this mapping relies on the options being ordered 1 to 4.
                // Example: tapping the second cell reads options.get(1).
                String answerStatusFirst = getAnswerStatus(v.getTag(), 0);
                if (!TextUtils.isEmpty(answerStatusFirst)) {
                    // Only a non-empty status gets the "Ans Status:" prefix; an empty one is
                    // passed through so the dialog hides the status line.
                    displayPopupWindow(v, "Ans Status: <b>" + answerStatusFirst + "</b>", option_text);
                } else {
                    displayPopupWindow(v, answerStatusFirst, option_text);
                }
                break;
            case R.id.optionSecond:
                String answerStatusSecond = getAnswerStatus(v.getTag(), 1);
                if (!TextUtils.isEmpty(answerStatusSecond)) {
                    displayPopupWindow(v, "Ans Status: <b>" + answerStatusSecond + "</b>", option_text);
                } else {
                    displayPopupWindow(v, answerStatusSecond, option_text);
                }
                break;
            case R.id.optionThird:
                String answerStatusThird = getAnswerStatus(v.getTag(), 2);
                if (!TextUtils.isEmpty(answerStatusThird)) {
                    displayPopupWindow(v, "Ans Status: <b>" + answerStatusThird + "</b>", option_text);
                } else {
                    displayPopupWindow(v, answerStatusThird, option_text);
                }
                break;
            case R.id.optionFourth:
                String answerStatusFourth = getAnswerStatus(v.getTag(), 3);
                if (!TextUtils.isEmpty(answerStatusFourth)) {
                    displayPopupWindow(v, "Ans Status: <b>" + answerStatusFourth + "</b>", option_text);
                } else {
                    displayPopupWindow(v, answerStatusFourth, option_text);
                }
                break;
        }
    }

    /**
     * tag is the boxed row position set in setListeners. Returns an empty string when the question
     * or its option list is null, when there is no option at that index, or when the category id
     * is outside 1 to 8. In the constant names, odd ids are the correct variant and even ids the
     * incorrect one, across four speed bands.
     */
    private String getAnswerStatus(Object tag, int position) {
        int adapterPosition = (int) tag;
        QuestionDetail questionDetail = questionDetailList.get(adapterPosition);
        if (questionDetail != null && questionDetail.getOptions() != null && questionDetail.getOptions().size() > position) {
            ArrayList<Options> options = questionDetail.getOptions();
            Options item = options.get(position);
            // Set before the category switch, so the dialog still shows the option's HTML even
            // when the category matches no case.
            option_text = options.get(position).getOption_text();
            switch (item.getEfficiencyCategoryId()) {
                case 1:
                    return Constants.txt_fast_speed_correct;
                case 2:
                    return Constants.txt_fast_speed_incorrect;
                case 3:
                    return Constants.txt_perfect_speed_correct;
                case 4:
                    return Constants.txt_perfect_speed_incorrect;
                case 5:
                    return Constants.txt_moderate_speed_correct;
                case 6:
                    return Constants.txt_moderate_speed_incorrect;
                case 7:
                    return Constants.txt_overtime_correct;
                case 8:
                    return Constants.txt_overtime_incorrect;
            }
        }
        return "";
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtSequence, optionFirst, optionSecond, optionThird, optionFourth;
        private Drawable defaultFirstBg, defaultSecondBg, defaultThirdBg, defaultFourthBg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtSequence = (TextView) itemView.findViewById(R.id.txtSequence);
            optionFirst = (TextView) itemView.findViewById(R.id.optionFirst);
            optionSecond = (TextView) itemView.findViewById(R.id.optionSecond);
            optionThird = (TextView) itemView.findViewById(R.id.optionThird);
            optionFourth = (TextView) itemView.findViewById(R.id.optionFourth);
            // Captured from the freshly inflated layout before any binding changes them;
            // setCorrectOptionBGColor restores them on every bind.
            defaultFirstBg = optionFirst.getBackground();
            defaultSecondBg = optionSecond.getBackground();
            defaultThirdBg = optionThird.getBackground();
            defaultFourthBg = optionFourth.getBackground();
        }
    }

    /**
     * Formats a percentage string. Null or empty input becomes "0%". Text containing a decimal
     * point is normalised through Double, so "12.50" becomes "12.5%". Other text gets "%" appended
     * as given. If parsing fails, the stack trace is printed and the raw text is kept.
     */
    public String getValue(String option) {
        try {
            if (option != null && option.length() > 0) {
                if (option != null && option.contains(".")) {
                    option = String.valueOf(Double.parseDouble(option));
                }
            } else {
                option = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return option + "%";
    }
}
