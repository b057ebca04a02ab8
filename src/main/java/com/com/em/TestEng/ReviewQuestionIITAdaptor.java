/*
 * Feeds a RecyclerView with one row per reviewed question. Each row shows the question number, the
 * question HTML in one WebView and the chosen answer in a second WebView. The activity that passes
 * in the question list also passes a cutoff count, and onBindViewHolder fills only rows whose
 * position is below that cutoff. Both WebViews are set up once per holder in the ViewHolder
 * constructor, so binding only loads new HTML into them. For the 0-to-9 question type the answer
 * comes from a numeric value; for other types it comes from the options marked as chosen.
 */
package com.com.em.TestEng;

import android.app.Fragment;
import android.content.Context;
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

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;

public class ReviewQuestionIITAdaptor extends
        RecyclerView.Adapter<ReviewQuestionIITAdaptor.ViewHolder> {

    /**
     * Questions to show; if this is null, getItemCount reports zero rows instead of failing.
     */
    private ArrayList<Question_Details> al_studentDetails;

    /**
     * Highest position already animated by setAnimation; starting at -1 lets position 0 animate
     * first.
     */
    private int lastPosition = -1;
    Fragment fragment = null;
    public Context context;
    private ReviewQuestionIITJEE iitJeetestActivity;
    FloatingActionButton fab;

    Calendar calendar;

    int fromScreenCode,pos=-1;
    Question_Details Mcontext;
    /**
     * Cutoff for binding: only positions below this number get their views filled.
     */
    int currentQquestionNumber=0;

    public ReviewQuestionIITAdaptor(ArrayList<Question_Details> al_studentDetails, Context context,ReviewQuestionIITJEE iitJeetestActivity,int currentQquestionNumber) {
        super();
        this.al_studentDetails = al_studentDetails;
        this.context = context;
        this.iitJeetestActivity = iitJeetestActivity;
        this.currentQquestionNumber = currentQquestionNumber;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtInfo,txtCount;
        private WebView webView,webView1;
        private ImageView imageImg;


        public ImageView imgExam,imgMivinex, imgSchedulw,imgStartApp;
        public TextView monthName,dateTxt,dateMonth;

        public LinearLayout linearTop, linearImg,statusColor,dateWeekDevide;
        public LinearLayout row_container;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            super(itemView);
            row_container = (LinearLayout) itemView.findViewById(com.Mivinex.Sysavan.R.id.row_container);

            txtInfo = (TextView) itemView.findViewById(com.Mivinex.Sysavan.R.id.txtInfo);
            txtCount = (TextView) itemView.findViewById(com.Mivinex.Sysavan.R.id.txtCount);
            webView  = (WebView) itemView.findViewById(com.Mivinex.Sysavan.R.id.webview);
            webView.setWebChromeClient(new WebChromeClient());

            WebSettings settings = webView.getSettings();
            // JavaScript is switched on, so any scripts inside the HTML from ConvertHtml run when
            // it is loaded.
            settings.setJavaScriptEnabled(true);

            webView.requestFocus();
            webView.setClickable(true);
            webView.setFocusableInTouchMode(true);
            webView.setFocusable(true);
            webView.setScrollbarFadingEnabled(true);

            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

            // The second WebView shows the answer and gets the same setup as the first, except for
            // the WebChromeClient.
            webView1  = (WebView) itemView.findViewById(com.Mivinex.Sysavan.R.id.webview1);
            WebSettings settings1 = webView1.getSettings();
            settings1.setJavaScriptEnabled(true);

            webView1.requestFocus();
            webView1.setClickable(true);
            webView1.setFocusableInTouchMode(true);
            webView1.setFocusable(true);
            webView1.setScrollbarFadingEnabled(true);

            webView1.setVerticalScrollBarEnabled(false);
            webView1.setHorizontalScrollBarEnabled(false);
            settings1.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        }
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public ReviewQuestionIITAdaptor.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                  int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.review_question_iit_jee_row, parent, false);
        // Return a new holder instance
        ReviewQuestionIITAdaptor.ViewHolder viewHolder = new ReviewQuestionIITAdaptor.ViewHolder(contactView);
        return viewHolder;
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(ReviewQuestionIITAdaptor.ViewHolder holder, int position) {
        // Get the data model based on position
        final Question_Details data = al_studentDetails.get(position);
        // Rows at or past the cutoff keep whatever content they were inflated or recycled with;
        // the activity passes the list size, so every row passes this check.
        if(currentQquestionNumber > position) {
            holder.txtCount.setText("" + (position + 1));
            // Relative links in the generated HTML resolve against the localhost base URL.
            holder.webView.loadDataWithBaseURL("http://localhost:8087", ConvertHtml.getQuestion(data.getQuestion(), context), "text/html", "UTF-8", "");
            String answer="";
            // For the numeric type the answer is the seek bar value itself, so 7 becomes "7"; the
            // value 22 is shown as Skipped.
            if(data.getQuestiontype().equalsIgnoreCase("IIT_JEE_Objective_0_to_9"))
            {
                if(data.getSeekBarValue()!=22)
                {
                    answer = answer + data.getSeekBarValue();
                }
                else {
                    answer="Skipped";
                }
            }
            else {
                // Other types join every option whose status is 1, each preceded by a line break
                // tag, so chosen options A and C give "<br>A<br>C" and each shows on its own line.
                for (int i = 0; i < data.getList_option_data().size(); i++){
                    if (((ModelMcqOptionData) data.getList_option_data().get(i)).getAnsStatus()==1) {
                    answer = answer + "<br>" + ((ModelMcqOptionData) data.getList_option_data().get(i)).getOptiontext();
                    }
                }
            }
            // Covers the case where no option is chosen: an empty string is shown as Skipped.
            if(answer==null || answer.length()<=0)
            {
                answer = "Skipped";
            }
            // The answer goes through the same ConvertHtml.getQuestion wrapping as the question,
            // so both panes are rendered the same way.
            holder.webView1.loadDataWithBaseURL("http://localhost:8087", ConvertHtml.getQuestion(answer, context), "text/html", "UTF-8", "");
        }
    }

    /**
     * Slides a row in from the left only the first time a position beyond lastPosition is shown,
     * so scrolling back up does not replay it.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context,android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        // Catching the exception turns a null list into an empty list.
        try {
            return al_studentDetails.size();
        } catch (Exception e) {
            return 0;
        }
    }
}
