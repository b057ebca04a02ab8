/*
 * Fills a RecyclerView with submitted worksheets and wires each row's buttons to follow-up
 * screens. onBindViewHolder reads the ResultWorksheetModel at the row's position and uses its
 * answer_push, paper_homework_mode and mark fields to decide which of the answer-key, status,
 * view-worksheet and feedback controls appear. Dates come from convertDateTime, which turns
 * epoch-second strings into formatted text. View-worksheet taps go to the ViewResultClickListener
 * given at construction, while answer-key and feedback or analyze taps start activities or open a
 * bottom sheet here. The showfeedback field carries the answer_push decision to the later feedback
 * check within the same bind.
 */
package com.Mivinex.Sysavan.sma.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.sma.activities.ShowAnswerSheetActivity;
import com.Mivinex.Sysavan.sma.models.PaperAnswer;
import com.Mivinex.Sysavan.sma.models.ResultWorksheetModel;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Weekly_Test_WiseAnalysis;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subjective_type.SubjectiveQuestionReportActivity;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The list is held by the reference passed in, so the caller's changes appear once the adapter is
 * notified; getItemCount treats a null list as empty.
 */
public class WorksheetResultListAdapter extends RecyclerView.Adapter<WorksheetResultListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ResultWorksheetModel> resultWorksheetList;
    private ViewResultClickListener viewResultClickListener;
    /**
     * Shared across rows rather than kept per item: each bind sets it from answer_push before
     * reading it, and a row whose answer_push is none of "0", "1" or "2" keeps the value left by
     * the previously bound row.
     */
    private boolean showfeedback = true;

    public WorksheetResultListAdapter(Context context, ArrayList<ResultWorksheetModel> resultWorksheetList, ViewResultClickListener viewResultClickListener) {
        this.context = context;
        this.resultWorksheetList = resultWorksheetList;
        this.viewResultClickListener = viewResultClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's own size parameters apply.
        View viewForContext = LayoutInflater.from(parent.getContext()).inflate(R.layout.sma_result_worksheet_item_layout, parent, false);
        return new ViewHolder(viewForContext);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // In bridge-course mode the row is restyled; the strip colour set here is replaced again
        // at the end of the bind.
        if (PPUConstants.isBridgeCourseMode) {
            holder.llSmaStripLayout.setBackgroundColor(context.getResources().getColor(R.color.assigned_color_bridge));
            holder.tvWorksheetDate.setTextColor(Color.parseColor("#121212"));
            holder.tvWorksheetSubmitDate.setTextColor(Color.parseColor("#0F619E"));
            holder.tvFeedback.setBackgroundResource(R.drawable.rectangle_btn_upload_bridge);
            holder.tvAnswerKey.setBackgroundResource(R.drawable.rectangle_btn_upload_bridge);
            holder.tvViewWorksheet.setBackgroundResource(R.drawable.rectangle_btn_download_bridge);
        }

        if (resultWorksheetList.get(position).getTitle() != null) {
            holder.tvWorksheetTitle.setText(resultWorksheetList.get(position).getTitle() + "");
        } else {
            holder.tvWorksheetTitle.setText("");
        }

        // With "0" the answer key and status are hidden. With "1" the answer key shows with a
        // "Self Evaluated" status and the feedback button is suppressed. With "2" the answer key
        // shows without a status.
        if (resultWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("0")) {
            holder.tvAnswerKey.setVisibility(View.GONE);
            holder.tvWorksheetStatus.setVisibility(View.GONE);
            showfeedback = true;
        } else if (resultWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("1")) {
            holder.tvAnswerKey.setVisibility(View.VISIBLE);
            holder.tvWorksheetStatus.setText("Self Evaluated");
            holder.tvWorksheetStatus.setVisibility(View.VISIBLE);
            this.showfeedback = false;
        } else if (resultWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("2")) {
            holder.tvAnswerKey.setVisibility(View.VISIBLE);
            holder.tvWorksheetStatus.setVisibility(View.GONE);
            showfeedback = true;

        }


        // View-worksheet is hidden only for mode "2"; a null or empty mode is treated like any
        // other mode and keeps it visible.
        if (resultWorksheetList.get(position).getPaper_homework_mode() != null && !resultWorksheetList.get(position).getPaper_homework_mode().isEmpty()) {
            if (resultWorksheetList.get(position).getPaper_homework_mode().equalsIgnoreCase("2")) {
                holder.tvViewWorksheet.setVisibility(View.GONE);
            } else {
                holder.tvViewWorksheet.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvViewWorksheet.setVisibility(View.VISIBLE);
        }

        // Feedback needs both obtained and total marks present and showfeedback still true; for
        // example, answer_push "1" with marks "8" of "10" still hides the button.
        if ((resultWorksheetList.get(position).getObtain_marks() != null && !resultWorksheetList.get(position).getObtain_marks().isEmpty()) && (resultWorksheetList.get(position).getTotal_marks() != null && !resultWorksheetList.get(position).getTotal_marks().isEmpty()) && showfeedback) {
            // The literal comes first, so a null mode gets the view-feedback label instead of
            // throwing. The click handler later compares against the label chosen here.
            if ("2".equalsIgnoreCase(resultWorksheetList.get(position).getPaper_homework_mode())) {
                holder.tvFeedback.setText(Constants.analyze);
            } else {
                holder.tvFeedback.setText(Constants.view_feedback);
            }
            holder.tvFeedback.setVisibility(View.VISIBLE);
        } else {
            holder.tvFeedback.setVisibility(View.GONE);
        }

        // Cleared first because holders are recycled; without this, a row with no attempted date
        // would show the previous row's dates.
        holder.tvWorksheetDate.setText("");
        holder.tvWorksheetSubmitDate.setText("");
        if (resultWorksheetList.get(position).getAttemptedDate() != null && !resultWorksheetList.get(position).getAttemptedDate().isEmpty()) {
            // The pattern puts day and month on two lines, e.g. "05\nJan". An unparseable
            // timestamp gives "", which leaves the date empty.
            String formattedDate = convertDateTime(resultWorksheetList.get(position).getAttemptedDate(), "dd\nMMM");

            if (formattedDate != null && !formattedDate.isEmpty()) {
                holder.tvWorksheetDate.setText(convertDateTime(resultWorksheetList.get(position).getAttemptedDate(), "dd\nMMM"));
            }
        }

        if (resultWorksheetList.get(position).getAttemptedDate() != null && !resultWorksheetList.get(position).getAttemptedDate().isEmpty()) {
            // If the helper returns null or empty, the plain "dd MMM, yyyy" string is shown
            // instead. If that is empty too, the label stays empty.
            String submitDate = Global_Date.millsecondsToPrefixDate(convertDateTime(resultWorksheetList.get(position).getAttemptedDate(), "dd MMM, yyyy"));

            if (submitDate != null && submitDate.length() > 0) {
                holder.tvWorksheetSubmitDate.setText(Constants.sma_submission_date + ": " + submitDate);
            } else {
                String formattedDate = convertDateTime(resultWorksheetList.get(position).getAttemptedDate(), "dd MMM, yyyy");

                if (formattedDate != null && !formattedDate.isEmpty()) {
                    holder.tvWorksheetSubmitDate.setText(Constants.sma_submission_date + ": " + formattedDate);
                }
            }
        }
        // Applied unconditionally after the bridge branch, so every row ends with this strip
        // colour.
        holder.llSmaStripLayout.setBackgroundColor(context.getResources().getColor(R.color.report_orange_light));

        // The position is captured when the row is bound and passed unchanged to the listener,
        // together with an empty url.
        holder.tvViewWorksheet.setOnClickListener(v -> {

            UtilCommon.logFireBaseEvents(context, "school_at_home_evaluated_worksheet", "", "", "");
            viewResultClickListener.onViewResultClick("", position);
        });


        holder.tvAnswerKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UtilCommon.logFireBaseEvents(context, "school_at_home_download_worksheet_answersheet", "", "", "");

                // Reads only the first PaperAnswer, so the item is expected to hold at least one
                // answer file.
                Intent intent = new Intent(context, ShowAnswerSheetActivity.class);
                intent.putExtra("id", resultWorksheetList.get(position).getAssignAutoId());
                intent.putExtra("title", resultWorksheetList.get(position).getTitle());
                intent.putExtra("answer_file_path", resultWorksheetList.get(position).getPaperAnswer().get(0).getFile_path());
                intent.putExtra("answer_file_media_type", resultWorksheetList.get(position).getPaperAnswer().get(0).getMediaType());
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        holder.tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Chooses the action from the label set during binding rather than from the model:
                // the analyze label opens an analysis screen, and any other label opens the
                // feedback sheet.
                if (holder.tvFeedback.getText().equals(Constants.analyze)) {

                    // Analysis screens open only when a network connection is available; otherwise
                    // a long toast reports it and nothing is started.
                    if (Check_Connection.checkingMyNetworkConncetion(context)) {
                        // Subjective type "2" goes to the subjective report. Every other value
                        // goes to the weekly-test analysis. Both are keyed by the assignment id as
                        // a string.
                        if (resultWorksheetList.get(position).getIs_subjective_type().equalsIgnoreCase("2")) {
                            System.out.println("homeworkkkkkk=======>111111111111");
                            Intent intent = new Intent(context, SubjectiveQuestionReportActivity.class);
                            intent.putExtra("weekly_test_id", String.valueOf(resultWorksheetList.get(position).getAssignAutoId()));
                            intent.putExtra("from", PPUConstants.ModuleWorksheet);
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                        } else {
                            System.out.println("homeworkkkkkk=======>22222222222222");
                            Intent intent = new Intent(context, Weekly_Test_WiseAnalysis.class);
                            intent.putExtra("IsFromNewWeeklyFlow", false);
                            intent.putExtra("isFromGtsProctoring", false);
                            intent.putExtra("is_proctoring_enabled", "0");
                            intent.putExtra("week_auto_id", String.valueOf(resultWorksheetList.get(position).getAssignAutoId()));
                            intent.putExtra("paper_name", String.valueOf(resultWorksheetList.get(position).getTitle()));
                            intent.putExtra("from", PPUConstants.ModuleWorksheet);
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                        }
                    } else {
                        Toast.makeText(context, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Inflated with no parent because the dialog supplies the container when
                    // setContentView is called.
                    View sheetView = LayoutInflater.from(context).inflate(R.layout.view_feedback_bottom_sheet, null);
                    ImageView img_cross_filter = (ImageView) sheetView.findViewById(R.id.img_cross_filter);
                    TextView tvFeedback = (TextView) sheetView.findViewById(R.id.feedback_txt);
                    TextView tvFeedback_ = (TextView) sheetView.findViewById(R.id.feedback_);
                    TextView txtObtainMarks = (TextView) sheetView.findViewById(R.id.txtObtainMarks);
                    TextView txtTotalMarks = (TextView) sheetView.findViewById(R.id.txtTotalMarks);

                    tvFeedback_.setText(Constants.FEEDBACK + ": ");
                    tvFeedback.setText(resultWorksheetList.get(position).getFeedback());
                    txtTotalMarks.setText(resultWorksheetList.get(position).getTotal_marks());
                    txtObtainMarks.setText(resultWorksheetList.get(position).getObtain_marks());
                    BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
                    mBottomSheetDialog.setContentView(sheetView);
                    mBottomSheetDialog.show();
                    // Non-cancelable, so back presses and outside taps do not close the sheet; the
                    // cross image is the only way to dismiss it.
                    mBottomSheetDialog.setCancelable(false);

                    img_cross_filter.setOnClickListener(closeView -> mBottomSheetDialog.dismiss());

                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return resultWorksheetList != null ? resultWorksheetList.size() : 0;
    }

    /**
     * Implemented by the host screen; this adapter always sends an empty url together with the
     * tapped row's position.
     */
    public interface ViewResultClickListener {
        void onViewResultClick(String url, int position);
    }

    /**
     * Declared as an inner class so its constructor can use the adapter's context for fonts.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvViewWorksheet)
        TextView tvViewWorksheet;
        @BindView(R.id.tvWorksheetTitle)
        TextView tvWorksheetTitle;
        @BindView(R.id.tvWorksheetDate)
        TextView tvWorksheetDate;
        @BindView(R.id.tvWorksheetSubmitDate)
        TextView tvWorksheetSubmitDate;
        @BindView(R.id.llSmaStripLayout)
        LinearLayout llSmaStripLayout;
        @BindView(R.id.tvFeedback)
        TextView tvFeedback;
        @BindView(R.id.tvAnswerKey)
        TextView tvAnswerKey;
        @BindView(R.id.tvWorksheetStatus)
        TextView tvWorksheetStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the calls below, because it assigns the fields they use.
            ButterKnife.bind(this, itemView);
            tvViewWorksheet.setSelected(true);
            GenericFontManager.setFontFamily(context, tvWorksheetTitle, 1);
            GenericFontManager.setFontFamily(context, tvWorksheetDate, 1);
            GenericFontManager.setFontFamily(context, tvWorksheetSubmitDate, 3);
            GenericFontManager.setFontFamily(context, tvWorksheetStatus, 3);

        }
    }

    /**
     * Treats the input as seconds since the epoch: "0" becomes 0 ms, which with a UTC default zone
     * and "dd MMM, yyyy" formats as "01 Jan, 1970". Formatting uses the device's default time zone
     * and locale. An empty string returns early. A null or non-numeric input throws inside the try
     * and the catch also leads to "", so callers never receive null.
     */
    private String convertDateTime(String date, String format) {
        try {
            if (date.equalsIgnoreCase("")) {
                return "";
            } else {
                DateFormat sdf = new SimpleDateFormat(format);
                long timeInMilliseconds = Long.parseLong(date) * 1000L;
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(timeInMilliseconds);
                return sdf.format(cal.getTime());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
