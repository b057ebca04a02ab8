/*
 * Fills a RecyclerView with one row per ChapterWisePeerReport: the chapter name and three
 * percentage labels for the student, the class and the topper, with the student's label coloured
 * by score band. It reuses item_instance_peer_compare, and the ViewHolder stores the first label's
 * original background. onBindViewHolder resets to that background before trying to colour, so
 * every bind starts from the same state. The adapter also listens for option-label clicks (wired
 * by setListeners) and opens an HTML dialog via displayPopupWindow, while getValue formats a score
 * string on its own.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.ChapterWisePeerReport;

import java.util.ArrayList;

import org.apache.http.util.TextUtils;

public class InstantPeerComparisionGraphChapter extends RecyclerView.Adapter<InstantPeerComparisionGraphChapter.ViewHolder> implements View.OnClickListener{

    private int firstPer;
    private int fourthPer;
    private String option_text;
    private int secondPer;
    private int thirdPer;
    private Context context;
    private ArrayList<com.Mivinex.india_new_jan_2019.go_to_school.Model.ChapterWisePeerReport> questionDetailList;

    /**
     * The list is held by reference, not copied. getItemCount tolerates null, so a null list shows
     * nothing.
     */
    public InstantPeerComparisionGraphChapter(Context context, ArrayList<com.Mivinex.india_new_jan_2019.go_to_school.Model.ChapterWisePeerReport> optionList) {
        this.context = context;
        this.questionDetailList = optionList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instance_peer_compare, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        com.Mivinex.india_new_jan_2019.go_to_school.Model.ChapterWisePeerReport questionOptionModel = questionDetailList.get(position);
        setQuestionNumberText(holder, position);
        // Raw strings are shown with "%" appended, so a null score reads "null%" and "7.50" stays
        // "7.50%".
        holder.optionFirst.setText(questionOptionModel.getYour_average_score()+"%");
        holder.optionSecond.setText(questionOptionModel.getClass_average_score() +"%");
        holder.optionThird.setText(questionOptionModel.getTopper_average_score()+"%");

        // Resetting first means a parse failure, or a score above 100 that matches no band, leaves
        // the default background rather than the colour from the row this view showed before.
        holder.optionFirst.setBackground(holder.optionFirstBackground);
        try {
            int your_Average=0;
            int class_Average=0;
            int topper_Average=0;
            // All three scores are parsed before any colouring, so a non-numeric class or topper
            // score also skips it. The cast truncates toward zero: "30.9" becomes 30, which falls
            // in the lowest band.
            your_Average= (int) Double.parseDouble(questionOptionModel.getYour_average_score());
            class_Average= (int) Double.parseDouble(questionOptionModel.getClass_average_score());
            topper_Average= (int) Double.parseDouble(questionOptionModel.getTopper_average_score());
            // Colour the student's own bar by score band
            if (your_Average <= 30) {
                // Example: 25 gets rectangle_for_wrong_attempted, 45 gets rectangle_for_correct
                // and 85 gets rectangle_for_correct_attempted; negative values also land in this
                // first branch.
                holder.optionFirst.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_wrong_attempted));
            } else if (your_Average > 30 && your_Average < 61) {
                holder.optionFirst.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct));
            } else if (your_Average > 60 && your_Average < 101) {
                holder.optionFirst.setBackground(context.getResources().getDrawable(R.drawable.rectangle_for_correct_attempted));
            }

        } catch (NumberFormatException | NullPointerException e) {
            // Non-numeric text throws NumberFormatException, and a null score makes
            // Double.parseDouble throw NullPointerException. Other exception types aren't caught
            // here and propagate out of the bind.
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            // Raised if one of the band drawables can't be found; the label then keeps the
            // background set above.
            e.printStackTrace();
        }

    }

    private void setQuestionNumberText(ViewHolder holder, int position) {
        // Shows the chapter name; a null name becomes "null" via the concatenation. Selecting the
        // view lets a marquee-ellipsized label scroll.
        String text = "" +questionDetailList.get(position).getChapter_name();
        holder.txtSequence.setSelected(true);
        holder.txtSequence.setText(text);
    }

    /**
     * Gives each of the four option labels its row position as a tag and makes this adapter their
     * click listener.
     */
    private void setListeners(ViewHolder holder, int position) {
        holder.optionFirst.setOnClickListener(this);
        holder.optionFirst.setTag(position);

        holder.optionSecond.setOnClickListener(this);
        holder.optionSecond.setTag(position);

        holder.optionThird.setOnClickListener(this);
        holder.optionThird.setTag(position);

        holder.optionFourth.setOnClickListener(this);
        holder.optionFourth.setTag(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtSequence;
        private TextView optionFirst;
        private TextView optionSecond;
        private TextView optionThird;
        private TextView optionFourth;
        private android.graphics.drawable.Drawable optionFirstBackground;

        public ViewHolder(View view) {
            super(view);
            txtSequence = view.findViewById(R.id.txtSequence);
            optionFirst= view.findViewById(R.id.optionFirst);
            // Captured straight after lookup, before any bind, so it is the drawable from the
            // layout itself.
            optionFirstBackground = optionFirst.getBackground();
            optionSecond= view.findViewById(R.id.optionSecond);
            optionThird= view.findViewById(R.id.optionThird);
            optionFourth= view.findViewById(R.id.optionFourth);
        }
    }

    /**
     * Each call builds a fresh titleless dialog with a transparent window and the DialogAnimation
     * style; the feature request must come before setContentView.
     */
    private void displayPopupWindow(View anchorView, String ansStstus, String imageTagForPopup) {
        Dialog dialog = new Dialog(anchorView.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.webview_school_report_dialog);
        dialog.setCanceledOnTouchOutside(true);

        WebView tv = dialog.findViewById(R.id.web_school_report);
        TextView tv_status = dialog.findViewById(R.id.status_tv);
        tv.setWebChromeClient(new WebChromeClient());
        final WebSettings webSetting = tv.getSettings();
        webSetting.setJavaScriptEnabled(true);
        tv.setWebViewClient(new WebViewClient());
            // isEmpty from org.apache.http.util treats null like "", hiding the status line in
            // both cases.
            if (!TextUtils.isEmpty(ansStstus)) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText(Html.fromHtml(ansStstus));
        } else {
            tv_status.setVisibility(View.GONE);
        }
        tv.requestFocus();
        // Relative URLs inside the HTML resolve against the base from
        // PPUConstants.setContentDomainPrefix; the empty history URL is the final argument.
        tv.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(dialog.getContext()), imageTagForPopup, "text/html", "UTF-8", "");
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return questionDetailList != null ? questionDetailList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        String option_image = "";
        option_text = "";
        // option_text is cleared before the switch and passed as the dialog's HTML. Each option id
        // takes the same path, adding a bold "Ans Status" line only when option_image is
        // non-empty.
        switch (v.getId()) {
            case R.id.optionFirst:
                if (!TextUtils.isEmpty(option_image)) {
                    displayPopupWindow(v, "Ans Status: <b>" + "" + "</b>", option_text);

                } else {
                    displayPopupWindow(v, "", option_text);

                }
                break;

            case R.id.optionSecond:
                if (!TextUtils.isEmpty(option_image)) {
                    displayPopupWindow(v, "Ans Status: <b>" + "" + "</b>", option_text);

                } else {
                    displayPopupWindow(v, "", option_text);
                }
                break;
            case R.id.optionThird:
                if (!TextUtils.isEmpty(option_image)) {
                    displayPopupWindow(v, "Ans Status: <b>" + "" + "</b>", option_text);

                } else {
                    displayPopupWindow(v, "", option_text);
                }
                break;
            case R.id.optionFourth:
                if (!TextUtils.isEmpty(option_image)) {
                    displayPopupWindow(v, "Ans Status: <b>" + "" + "</b>", option_text);

                } else {
                    displayPopupWindow(v, "", option_text);
                }
                break;
        }
    }

    /**
     * Examples: null or "" gives "0%", "12.30" gives "12.3%", and "12" stays "12%". Only values
     * containing a dot are reparsed, and if that fails, as with "1.2.3", the input is returned
     * unchanged plus "%".
     */
    public String getValue(String value) {
        try {
            if (value != null && value.length() > 0) {

//                for correct format operation
                if (value != null && value.contains(".")) {
                    value = String.valueOf(Double.parseDouble(value));
                }

            } else {
                value = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value + "%";
    }

}
