/*
 * Shows each question in a review list as an HTML page inside a WebView. For every
 * ModernDataModel, the bind step turns the question state into a label and picks the answer to
 * show: typed text for type "1", otherwise the selected option's text. It passes both to
 * QuestionWebViewHtml.getReviewQuestionHtml and loads the result with the server image URL as its
 * base. Each row has a progress bar that its WebViewClient shows when a page starts and hides when
 * the page finishes or a load error occurs. Tapping a row reports its adapter position to the
 * listener given to the constructor.
 */
package com.torvirix.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirix.QuestionWebViewHtml;
import com.torvirix.R;
import com.torvirix.interfaces.QuestionState;
import com.torvirix.models.ModernDataModel;
import com.torvirix.utils.TestEngineConstants;

import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewQuestionViewHolder> {

    private List<ModernDataModel> dataModelList;
    private Context context;
    private OnRowItemClickListener listener;
    /**
     * Passed unchanged into the HTML builder for every row; this class makes no other use of it.
     */
    private boolean isAdaptiveTest;

    public ReviewAdapter(Context context, List<ModernDataModel> questionList, OnRowItemClickListener onRowItemClickListener, boolean isAdaptive) {
        this.context = context;
        this.dataModelList = questionList;
        this.listener = onRowItemClickListener;
        this.isAdaptiveTest = isAdaptive;
    }

    @Override
    public ReviewQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_review_item_layout, parent, false);

        return new ReviewQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReviewQuestionViewHolder holder, final int position) {
        ModernDataModel modernDataModel = dataModelList.get(position);
        // QUESTION_NOT_VISITED and QUESTION_MARKED_FOR_REVIEW match none of the branches below, so
        // those rows get an empty label.
        String testState = "";
        if (modernDataModel.getQuestionState() == QuestionState.QUESTION_ATTEMPTED) {
            testState = "Attempted";
        } else if (modernDataModel.getQuestionState() == QuestionState.QUESTION_SKIPPED) {
            testState = "Skipped";

        } else if (modernDataModel.getQuestionState() == QuestionState.QUESTION_CURRENT) {
            testState = "Active";
        }

        // "NA" remains when a type "1" question has an empty answer, or when any other type has no
        // selection (id -1).
        String selectAnswer = "NA";
        // Calls equals on the type, so the type must be non-null; the answer must be non-null too,
        // because isEmpty is called on it.
        if (modernDataModel.getQuestionType().equals("1")) {
            if (!modernDataModel.getAnswer().isEmpty()) {
                selectAnswer = modernDataModel.getAnswer();
            }

        } else {
            // The selected id is used directly as a list index: id 2 shows the third option's
            // getOptionText1(). Any value other than -1 must be within the options list.
            if (modernDataModel.getSetSelectAnswerId() != -1) {
                selectAnswer = modernDataModel.getOptions().get(modernDataModel.getSetSelectAnswerId()).getOptionText1();

            }
        }

        String testHtml = QuestionWebViewHtml.getReviewQuestionHtml(modernDataModel.getQuestionIndex(), testState, modernDataModel.getQuestion(), selectAnswer, isAdaptiveTest);
        // Relative image paths in the generated HTML resolve against SERVER_IMG_URL; the empty
        // last argument is the history URL.
        holder.reviewWebView.loadDataWithBaseURL(TestEngineConstants.SERVER_IMG_URL, testHtml, "text/html", "UTF-8", "");
        // A new client replaces the previous one on every bind, so its callbacks always refer to
        // the holder being bound now.
        holder.reviewWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The variant of onReceivedError that takes a request also fires for failed
                // sub-resources such as images, so one broken image is enough to hide the loader.
                holder.pbLoader.setVisibility(View.GONE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                holder.pbLoader.setVisibility(View.GONE);
                System.out.println("newwwwwwwwwwwww 22222222:::::::::::::::");

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                System.out.println("newwwwwwwwwwwww 11111:::::::::::::::");

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shows the loader for each new load; only onPageFinished or onReceivedError hides
                // it again.
                holder.pbLoader.setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    public int getItemCount() {
        return dataModelList.size();
    }

    public class ReviewQuestionViewHolder extends RecyclerView.ViewHolder {

        private WebView reviewWebView;
        private ProgressBar pbLoader;

        public ReviewQuestionViewHolder(View itemView) {
            super(itemView);
            reviewWebView = itemView.findViewById(R.id.review_web_view);
            pbLoader = itemView.findViewById(R.id.pbLoader);
            // Set once per holder, together with JavaScript, so recycled rows keep these settings
            // across binds.
            reviewWebView.setWebChromeClient(new WebChromeClient());
            reviewWebView.getSettings().setJavaScriptEnabled(true);
            reviewWebView.requestFocus();
            reviewWebView.setClickable(true);
            reviewWebView.setFocusableInTouchMode(true);
            reviewWebView.setFocusable(true);
            // Combined with overview mode and the wide viewport set below, the lowest initial
            // scale lets the page open zoomed out to fit the view width.
            reviewWebView.setInitialScale(1);
            reviewWebView.setScrollbarFadingEnabled(true);
            reviewWebView.setVerticalScrollBarEnabled(false);
            reviewWebView.setHorizontalScrollBarEnabled(false);
            reviewWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            reviewWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);


            reviewWebView.setBackgroundColor(Color.WHITE);
            reviewWebView.getSettings().setLoadWithOverviewMode(true);
            reviewWebView.getSettings().setUseWideViewPort(true);

            // Pinch zoom works, but no on-screen zoom buttons appear, because display controls are
            // turned off next.
            reviewWebView.getSettings().setBuiltInZoomControls(true);
            reviewWebView.getSettings().setDisplayZoomControls(false);
            // These calls come after the earlier disabling calls, so both scroll bars end up
            // enabled.
            reviewWebView.setVerticalScrollBarEnabled(true);
            reviewWebView.setHorizontalScrollBarEnabled(true);
            reviewWebView.getSettings().setSupportZoom(true);
            reviewWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while a row is being
            // removed or a layout is pending, so the listener may receive -1.
            itemView.setOnClickListener(v -> {
                listener.onItemClick(getAdapterPosition());
            });

        }
    }


    public interface OnRowItemClickListener {
        public void onItemClick(int position);
    }
}
