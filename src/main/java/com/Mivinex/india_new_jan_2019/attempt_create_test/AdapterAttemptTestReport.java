/*
 * Shows one card per paper in a report response, and each card offers either a take-test button or
 * an analyze button with a percentage ring. onBindViewHolder picks the paper by position, and
 * bindData chooses the take or analyze branch from its attempted flag. It then sets the connector
 * lines and the shared labels. The take branch compares the assigned date and time with the server
 * time to enable or gray out the button, and it loads a screen-size-specific subject icon. Taps
 * are handed to the hosting context, which must implement the listener interface declared at the
 * end.
 */
package com.Mivinex.india_new_jan_2019.attempt_create_test;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CircularImage;
import com.Mivinex.Sysavan.CustomView.CircularRoundedProgress.CircularProgressIndicator;
import com.Mivinex.Sysavan.Models.PaperListItem;
import com.Mivinex.Sysavan.Models.ReportAllTestResponse;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.my_subscription.DateFormat;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.squareup.picasso.Picasso;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdapterAttemptTestReport extends RecyclerView.Adapter<AdapterAttemptTestReport.MyViewHolder> {

    /**
     * The constructor sets this, and each view holder overwrites it with its item view's context.
     */
    private Context activityContext;
    private Pattern pattern;
    /**
     * Scratch fields rewritten on every take-test bind, so their values only mean something during
     * the current bind.
     */
    private Matcher matcher;
    private long assignedData;
    private long serverTime;
    private String dataValue;
    private String date;
    private String time;
    private String path, endPath, startingPath, finlaPath;
    private AttemptCreateTestReportAdapterListener attemptCreateTestReportAdapterListener;
    private ReportAllTestResponse reportAllTestResponse;

    public AdapterAttemptTestReport(Context activityContext, ReportAllTestResponse reportAllTestResponse) {

        this.activityContext = activityContext;
        this.reportAllTestResponse = reportAllTestResponse;
        // The constructor requires the passed context to implement the listener, or this cast
        // throws ClassCastException.
        attemptCreateTestReportAdapterListener = (AttemptCreateTestReportAdapterListener) activityContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_attempt_create_test_report, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The paper list is read at bind time and not copied, so changes to it show up only after
        // the adapter is notified.
        final PaperListItem paperListItem = reportAllTestResponse.getPaperList().get(position);
        bindData(paperListItem, holder, position);
    }

    private void bindData(PaperListItem paperListItem, MyViewHolder holder, int position) {
        // Only the first card shows the title heading, and it is hidden again on recycled holders
        // for every other position.
        if (position == 0) {
            holder.assigned_txtTitle.setVisibility(View.VISIBLE);
        } else {
            holder.assigned_txtTitle.setVisibility(View.GONE);
        }

        //Data show on Recycler View according to condition(Take Test and Analyze Test)
        if (paperListItem.getIsAttempted() == 0) {
            handleTakeTestItemForRecyclerView(holder, paperListItem);
        } else {
            handleAnalyzeTestItemForRecyclerView(holder, paperListItem);
        }

        // The two blocks together give these results. With a single item, both lines are hidden.
        // The first of several items shows only the down line. The last item shows only the up
        // line, and any middle item shows both.
        if (position == 0 && position == getItemCount() - 1) {
            holder.thread_up.setVisibility(View.GONE);
            holder.thread_down.setVisibility(View.GONE);
        } else {
            holder.thread_up.setVisibility(View.GONE);
            holder.thread_down.setVisibility(View.VISIBLE);
        }
        // Position 0 matches neither branch here, so the settings from the block above stay for
        // the first item.
        if (position == getItemCount() - 1 && position != 0) {
            holder.thread_down.setVisibility(View.GONE);
            holder.thread_up.setVisibility(View.VISIBLE);
        } else if (position != 0) {
            holder.thread_down.setVisibility(View.VISIBLE);
            holder.thread_up.setVisibility(View.VISIBLE);
        }


        // These labels and values are set on every bind, whichever branch ran, so recycled holders
        // never keep stale text.
        holder.textViewTotalQuestion.setText(Constants.Take_Test_Report + ":");
        holder.textViewTotalQuestion.setSelected(true);
        holder.textViewTime.setText(Constants.Time + ":");
        holder.test_name.setText(paperListItem.getPaperName());
        holder.textViewTotalQuestionAmount.setText(paperListItem.getTotalQuestions());
        holder.textViewTotalTime.setText(paperListItem.getPaperDurationMins());
        holder.textViewMin.setText(" " + Constants.min);
        holder.test_name.setSelected(true);
    }

    private void handleAnalyzeTestItemForRecyclerView(MyViewHolder holder, PaperListItem paperListItem) {

        holder.take_test.setText(Constants.adapter_tv_analyze);

        // The analyze button has no enable call here, so it relies on the holder's current enabled
        // state.
        holder.take_test.setBackground(activityContext.getResources().getDrawable(R.drawable.orange_short_corners_gradient));

        holder.image_icon.setVisibility(View.GONE);
        holder.circularProgressIndicator.setVisibility(View.VISIBLE);
        holder.progress.setVisibility(View.VISIBLE);

        // The percentage is turned into text so that the same string can be shown with "%" and
        // parsed back for the ring.
        String report = String.valueOf(paperListItem.getPaperPerformancePercentage());
        reportProgressSetup(holder, report);

    }

    private void handleTakeTestItemForRecyclerView(MyViewHolder holder, PaperListItem paperListItem) {

        holder.image_icon.setVisibility(View.VISIBLE);
        holder.circularProgressIndicator.setVisibility(View.GONE);
        holder.progress.setVisibility(View.GONE);

        holder.take_test.setText(Constants.adapter_tv_take_test);
        date = null;
        time = null;
        // The server timestamp is split at its first space into a date part and a time part. If
        // there is no space, both parts stay null, because they were reset just above.
        dataValue = paperListItem.getServer_date();

        //regix for split date from server and time
        pattern = Pattern.compile(" ");
        matcher = pattern.matcher(dataValue);
        if (matcher.find()) {
            date = dataValue.substring(0, matcher.start());
            time = dataValue.substring(matcher.end());
        }

        // Both moments go through the same conversion, so they can be compared directly as
        // milliseconds.
        assignedData = DateFormat.converToMillis(paperListItem.getAssignedDate(), paperListItem.getAssignedtime());
        serverTime = DateFormat.converToMillis(date, time);

        Log.e("jhjhf", "bindData: assignedData  " + assignedData + "  serverTime  " + serverTime);
        // A paper assigned for a later moment than the server's current time gets a gray, disabled
        // button. Otherwise the button is orange and enabled.
        if (assignedData > serverTime && paperListItem.getIsAttempted() == 0) {
            holder.take_test.setEnabled(false);
            holder.take_test.setBackground(activityContext.getResources().getDrawable(R.drawable.gray_rectangle_gradient_bg));
        } else {
            holder.take_test.setEnabled(true);
            holder.take_test.setBackground(activityContext.getResources().getDrawable(R.drawable.orange_short_corners_gradient));
        }

        // A screen-size folder is inserted before the file name. For example, "x/y/icon.png"
        // becomes "x/y/" + SCREEN_SIZE + "/icon.png". The path must contain '/'; otherwise
        // substring(0, -1) throws.
        path = paperListItem.getSubjectIcon();
        startingPath = path.substring(0, path.lastIndexOf("/"));
        endPath = this.path.substring(this.path.lastIndexOf('/'));
        finlaPath = startingPath + "/" + PPUConstants.SCREEN_SIZE + endPath;
        // The same drawable is used as the placeholder while loading and as the fallback if
        // loading fails.
        Picasso.with(activityContext)
                .load(finlaPath)
                .placeholder(R.drawable.ic_custom_test_attempt)
                .error(R.drawable.ic_custom_test_attempt).into(holder.image_icon);
    }


    private void reportProgressSetup(MyViewHolder reportViewHolder, String report) {

        // Double.parseDouble accepts the text produced by String.valueOf for a number. For
        // example, 72.5 shows as "72.5%" and fills 72.5 of a 100 maximum.
        reportViewHolder.progress.setText(report + "%");
        reportViewHolder.progress.setSelected(true);
        reportViewHolder.circularProgressIndicator.setProgress(Double.parseDouble(report), 100);

        // Ring styling is reapplied on each analyze bind, since holders are recycled between
        // items.
        reportViewHolder.circularProgressIndicator.setProgressColorGradient("#204D9D", "#189BDA", 25f, 50f);
        reportViewHolder.circularProgressIndicator.setProgressStrokeWidthDp(5);
        reportViewHolder.circularProgressIndicator.setProgressBackgroundStrokeWidthDp(5);
        reportViewHolder.circularProgressIndicator.setProgressBackgroundColor(Color.parseColor("#d5d5d5"));
        reportViewHolder.circularProgressIndicator.setShouldDrawDot(false);
    }


    @Override
    public int getItemCount() {
        // A null or empty paper list gives zero items, so onBindViewHolder is never asked for a
        // position.
        if (reportAllTestResponse.getPaperList() != null && reportAllTestResponse.getPaperList().size() != 0) {
            return reportAllTestResponse.getPaperList().size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView test_name;
        private TextView take_test;
        private ImageView imageViewOverview;
        private TextView textViewTotalQuestion;
        private TextView textViewTotalQuestionAmount;
        private TextView textViewMin;
        private TextView textViewTime;
        private TextView textViewTotalTime;
        private CircularImage image_icon;
        private ImageView thread_up, thread_down;
        private CircularProgressIndicator circularProgressIndicator;
        private TextView progress;
        private TextView assigned_txtTitle;

        public MyViewHolder(View holder) {
            super(holder);
            test_name = holder.findViewById(R.id.test_name);
            take_test = holder.findViewById(R.id.take_test);
            imageViewOverview = holder.findViewById(R.id.imageViewOverview);
            textViewTotalQuestion = holder.findViewById(R.id.textViewTotalQuestion);
            textViewTotalQuestionAmount = holder.findViewById(R.id.textViewTotalQuestionAmount);
            textViewMin = holder.findViewById(R.id.textViewMin);
            textViewTime = holder.findViewById(R.id.textViewTime);
            textViewTotalTime = holder.findViewById(R.id.textViewTotalTime);
            image_icon = holder.findViewById(R.id.image_icon);
            thread_up = holder.findViewById(R.id.thread_up);
            thread_down = holder.findViewById(R.id.thread_down);
            assigned_txtTitle = holder.findViewById(R.id.assigned_txtTitle);
            circularProgressIndicator = holder.findViewById(R.id.progress_bar_report);
            progress = holder.findViewById(R.id.progress);
            // This replaces the adapter's shared context field with this item view's context,
            // which setCustomFont uses next.
            activityContext = holder.getContext();

            // One listener serves both clickable views, and onClick tells them apart by view id.
            take_test.setOnClickListener(this);
            imageViewOverview.setOnClickListener(this);
            setCustomFont();
        }

        private void setCustomFont() {

            // Headline views get font family 2, and the labels and values get family 1.
            GenericFontManager.setFontFamily(activityContext, test_name, 2);
            GenericFontManager.setFontFamily(activityContext, take_test, 2);
            GenericFontManager.setFontFamily(activityContext, progress, 2);

            GenericFontManager.setFontFamily(activityContext, assigned_txtTitle, 1);
            GenericFontManager.setFontFamily(activityContext, textViewTotalQuestion, 1);
            GenericFontManager.setFontFamily(activityContext, textViewTotalTime, 1);
            GenericFontManager.setFontFamily(activityContext, textViewMin, 1);
            GenericFontManager.setFontFamily(activityContext, textViewTotalQuestionAmount, 1);
            GenericFontManager.setFontFamily(activityContext, textViewTime, 1);
        }

        @Override
        public void onClick(View v) {

            // The paper is looked up by the holder's current adapter position at click time, not
            // by the position it was bound with.
            PaperListItem paperListItem = reportAllTestResponse.getPaperList().get(getAdapterPosition());

            switch (v.getId()) {
                case R.id.take_test:
                    // The listener gets the same call for the take and analyze buttons, so the
                    // receiver must check the paper's attempted flag itself.
                    attemptCreateTestReportAdapterListener.handleAnalyzeOrTakeTest(paperListItem);
                    break;
                case R.id.imageViewOverview:
                    attemptCreateTestReportAdapterListener.handleOverViewOfTest(paperListItem);
                    break;
            }
        }
    }

    public interface AttemptCreateTestReportAdapterListener {

        void handleAnalyzeOrTakeTest(PaperListItem paperListItem);

        void handleOverViewOfTest(PaperListItem paperListItem);
    }
}
