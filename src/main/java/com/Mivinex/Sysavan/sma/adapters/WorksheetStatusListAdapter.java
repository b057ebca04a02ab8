/*
 * Shows worksheet status records as rows in a RecyclerView. onCreateViewHolder inflates a row, and
 * the ViewHolder binds its text views and sets their fonts. onBindViewHolder then reads the record
 * at the position and sets the status text and colour, decides which of the reupload, evaluation
 * and answer-key views are shown, and formats the start, end and attempted dates. Tapping the
 * answer key opens ShowAnswerSheetActivity with the record's first answer file, while tapping
 * reupload passes the position to the caller's listener. The constructor stores the list reference
 * itself, so rows and clicks read whatever that list holds at the time.
 */
package com.Mivinex.Sysavan.sma.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.sma.activities.ShowAnswerSheetActivity;
import com.Mivinex.Sysavan.sma.models.StatusWorksheetModel;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class WorksheetStatusListAdapter extends RecyclerView.Adapter<WorksheetStatusListAdapter.ViewHolder> {
    /**
     * Receives reupload taps, with the row position and whether the answer has been pushed.
     */
    private DownloadUploadClickListener mDownloadUploadClickListener;
    /**
     * Used for fonts, colours, analytics events and starting the answer-sheet activity.
     */
    private Context context;
    private ArrayList<StatusWorksheetModel> statusWorksheetList;

    public interface DownloadUploadClickListener {
        /**
         * The action is the label of the tapped control; this adapter only ever passes "Upload".
         */
        void onDownloadUploadClick(String action, int position, boolean answerPushed);
    }

    /**
     * Inner (non-static) class, so each holder can reach the adapter's context when it sets fonts.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAnswerKey)
        TextView tvAnswerKey;
        @BindView(R.id.tvEvaluation)
        TextView tvEvaluation;
        @BindView(R.id.tvReupload)
        TextView tvReupload;
        @BindView(R.id.tvWorksheetAttemptedDate)
        TextView tvWorksheetAttemptedDate;
        @BindView(R.id.tvWorksheetEndDate)
        TextView tvWorksheetEndDate;
        @BindView(R.id.tvWorksheetStartDate)
        TextView tvWorksheetStartDate;
        @BindView(R.id.tvWorksheetStatus)
        TextView tvWorksheetStatus;
        @BindView(R.id.tvWorksheetTitle)
        TextView tvWorksheetTitle;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding. This must come before the
            // font calls, which read those fields.
            ButterKnife.bind(this, view);
            // Title, status and evaluation get font style 2, while the dates and answer key get
            // style 3. The reupload view gets no font call.
            GenericFontManager.setFontFamily(WorksheetStatusListAdapter.this.context, this.tvWorksheetTitle, 2);
            GenericFontManager.setFontFamily(WorksheetStatusListAdapter.this.context, this.tvWorksheetStatus, 2);
            GenericFontManager.setFontFamily(WorksheetStatusListAdapter.this.context, this.tvWorksheetStartDate, 3);
            GenericFontManager.setFontFamily(WorksheetStatusListAdapter.this.context, this.tvWorksheetEndDate, 3);
            GenericFontManager.setFontFamily(WorksheetStatusListAdapter.this.context, this.tvWorksheetAttemptedDate, 3);
            GenericFontManager.setFontFamily(WorksheetStatusListAdapter.this.context, this.tvEvaluation, 2);
            GenericFontManager.setFontFamily(WorksheetStatusListAdapter.this.context, this.tvAnswerKey, 3);
        }
    }

    public WorksheetStatusListAdapter(Context context, ArrayList<StatusWorksheetModel> statusWorksheetList, DownloadUploadClickListener downloadUploadClickListener) {
        this.context = context;
        this.statusWorksheetList = statusWorksheetList;
        this.mDownloadUploadClickListener = downloadUploadClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false for attachToRoot takes layout params from the parent and leaves adding the
        // row to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sma_attempted_worksheet_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Bridge-course mode only adds its date colours and button backgrounds. Nothing here
        // resets them when the mode is off.
        if (PPUConstants.isBridgeCourseMode) {
            viewHolder.tvWorksheetStartDate.setTextColor(Color.parseColor("#0F619E"));
            viewHolder.tvWorksheetEndDate.setTextColor(Color.parseColor("#0F619E"));
            viewHolder.tvWorksheetAttemptedDate.setTextColor(Color.parseColor("#0F619E"));
            viewHolder.tvReupload.setBackgroundResource(R.drawable.rectangle_btn_upload_bridge);
            viewHolder.tvEvaluation.setBackgroundResource(R.drawable.rectangle_btn_upload_bridge);
            viewHolder.tvAnswerKey.setBackgroundResource(R.drawable.rectangle_btn_download_bridge);
        }
        // Defaults every row to the red "attempted" status. The empty-state branch below overrides
        // this with orange "not attempted".
        viewHolder.tvWorksheetStatus.setTextColor(this.context.getResources().getColor(R.color.red));
        viewHolder.tvWorksheetStatus.setText(Constants.sma_attempted);
        // A null title becomes "", so a reused row does not keep the previous title.
        viewHolder.tvWorksheetTitle.setText(this.statusWorksheetList.get(i).getTitle() != null ? this.statusWorksheetList.get(i).getTitle() : "");
        String attemptedState = this.statusWorksheetList.get(i).getAttemptedState();
        String is_checked = this.statusWorksheetList.get(i).getIs_checked();
        viewHolder.tvReupload.setText(Constants.reupload);
        // Resets the evaluation text each bind, because the last state branch rewrites it to
        // "evaluated".
        viewHolder.tvEvaluation.setText(Constants.under_evaluation);
        // An empty or null attempted state hides the attempted date and all three action views.
        if (TextUtils.isEmpty(attemptedState)) {
            viewHolder.tvWorksheetAttemptedDate.setVisibility(View.GONE);
            viewHolder.tvReupload.setVisibility(View.GONE);
            viewHolder.tvEvaluation.setVisibility(View.GONE);
            viewHolder.tvAnswerKey.setVisibility(View.GONE);
            viewHolder.tvWorksheetStatus.setTextColor(this.context.getResources().getColor(R.color.report_orange_light));
            viewHolder.tvWorksheetStatus.setText(Constants.not_attempted);
        } else {
            viewHolder.tvWorksheetAttemptedDate.setVisibility(View.VISIBLE);
            // A missing attempted date hides the date line even though the row counts as
            // attempted.
            if (this.statusWorksheetList.get(i).getAttemptedDate() == null || this.statusWorksheetList.get(i).getAttemptedDate().isEmpty()) {
                viewHolder.tvWorksheetAttemptedDate.setVisibility(View.GONE);
            } else {
                // The input is the "dd MMM, yyyy" text from convertDateTime. If the prefix form
                // comes back null or empty, the plain formatted date is shown instead, and the
                // line is hidden when that is empty too.
                String attemptedPrefixDate = Global_Date.millsecondsToPrefixDate(convertDateTime(this.statusWorksheetList.get(i).getAttemptedDate()));
                if (attemptedPrefixDate == null || attemptedPrefixDate.length() <= 0) {
                    String attemptedDate = convertDateTime(this.statusWorksheetList.get(i).getAttemptedDate());
                    if (attemptedDate == null || attemptedDate.isEmpty()) {
                        viewHolder.tvWorksheetAttemptedDate.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvWorksheetAttemptedDate.setText(Constants.sma_attempted_date + ": " + attemptedDate);
                    }
                } else {
                    viewHolder.tvWorksheetAttemptedDate.setText(Constants.sma_attempted_date + ": " + attemptedPrefixDate);
                }
            }
            // State "1" hides the evaluation label. Answer push "0" or "2" shows reupload, and "1"
            // shows the answer key instead.
            if (attemptedState.equals("1")) {
                viewHolder.tvEvaluation.setVisibility(View.GONE);
                if (this.statusWorksheetList.get(i).getAnswer_push().equalsIgnoreCase("0")) {
                    viewHolder.tvReupload.setVisibility(View.VISIBLE);
                    viewHolder.tvAnswerKey.setVisibility(View.GONE);
                } else if (this.statusWorksheetList.get(i).getAnswer_push().equalsIgnoreCase("1")) {
                    viewHolder.tvReupload.setVisibility(View.GONE);
                    viewHolder.tvAnswerKey.setVisibility(View.VISIBLE);
                } else if (this.statusWorksheetList.get(i).getAnswer_push().equalsIgnoreCase("2")) {
                    viewHolder.tvReupload.setVisibility(View.VISIBLE);
                    viewHolder.tvAnswerKey.setVisibility(View.GONE);
                }
            } else if (attemptedState.equals("2")) {
                viewHolder.tvEvaluation.setVisibility(View.VISIBLE);
                viewHolder.tvEvaluation.setText(Constants.under_evaluation);
                if (this.statusWorksheetList.get(i).getAnswer_push().equalsIgnoreCase("0")) {
                    viewHolder.tvReupload.setVisibility(View.GONE);
                    viewHolder.tvAnswerKey.setVisibility(View.GONE);
                } else if (this.statusWorksheetList.get(i).getAnswer_push().equalsIgnoreCase("1")) {
                    viewHolder.tvReupload.setVisibility(View.GONE);
                    viewHolder.tvAnswerKey.setVisibility(View.VISIBLE);
                } else if (this.statusWorksheetList.get(i).getAnswer_push().equalsIgnoreCase("2")) {
                    viewHolder.tvReupload.setVisibility(View.GONE);
                    viewHolder.tvAnswerKey.setVisibility(View.GONE);
                }
            } else if (attemptedState.equals("3") && is_checked.equalsIgnoreCase("1")) {
                viewHolder.tvEvaluation.setVisibility(View.VISIBLE);
                viewHolder.tvEvaluation.setText(Constants.under_evaluation);
                if (this.statusWorksheetList.get(i).getAnswer_push().equalsIgnoreCase("0")) {
                    viewHolder.tvReupload.setVisibility(View.GONE);
                    viewHolder.tvAnswerKey.setVisibility(View.GONE);
                } else if (this.statusWorksheetList.get(i).getAnswer_push().equalsIgnoreCase("1")) {
                    viewHolder.tvReupload.setVisibility(View.GONE);
                    viewHolder.tvAnswerKey.setVisibility(View.VISIBLE);
                } else if (this.statusWorksheetList.get(i).getAnswer_push().equalsIgnoreCase("2")) {
                    viewHolder.tvReupload.setVisibility(View.GONE);
                    viewHolder.tvAnswerKey.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvEvaluation.setVisibility(View.VISIBLE);
                viewHolder.tvEvaluation.setText(Constants.evaluated);
                if (this.statusWorksheetList.get(i).getAnswer_push().equalsIgnoreCase("0")) {
                    viewHolder.tvReupload.setVisibility(View.GONE);
                    viewHolder.tvAnswerKey.setVisibility(View.GONE);
                } else if (this.statusWorksheetList.get(i).getAnswer_push().equalsIgnoreCase("1")) {
                    viewHolder.tvReupload.setVisibility(View.GONE);
                    viewHolder.tvAnswerKey.setVisibility(View.GONE);
                } else if (this.statusWorksheetList.get(i).getAnswer_push().equalsIgnoreCase("2")) {
                    viewHolder.tvReupload.setVisibility(View.GONE);
                    viewHolder.tvAnswerKey.setVisibility(View.VISIBLE);
                }
            }
        }
        // Cleared first so a reused row shows no start date unless this record yields one.
        viewHolder.tvWorksheetStartDate.setText("");
        if (this.statusWorksheetList.get(i).getStartDate() != null && !this.statusWorksheetList.get(i).getStartDate().isEmpty()) {
            // Same fallback as the attempted date: use the prefix form if it is non-empty,
            // otherwise the plain "dd MMM, yyyy" text. Nothing is shown when both are empty.
            String startPrefixDate = Global_Date.millsecondsToPrefixDate(convertDateTime(this.statusWorksheetList.get(i).getStartDate()));
            if (startPrefixDate == null || startPrefixDate.length() <= 0) {
                String startDate = convertDateTime(this.statusWorksheetList.get(i).getStartDate());
                if (startDate != null && !startDate.isEmpty()) {
                    viewHolder.tvWorksheetStartDate.setText(Constants.sma_start_date + ": " + startDate);
                }
            } else {
                viewHolder.tvWorksheetStartDate.setText(Constants.sma_start_date + ": " + startPrefixDate);
            }
        }
        viewHolder.tvWorksheetEndDate.setText("");
        // Tests the converted end date rather than the raw string. Because convertDateTime returns
        // "" for null, empty or non-numeric input, all three skip the end-date line.
        if (!(convertDateTime(this.statusWorksheetList.get(i).getEndDate()) == null || convertDateTime(this.statusWorksheetList.get(i).getEndDate()).isEmpty())) {
            String endPrefixDate = Global_Date.millsecondsToPrefixDate(convertDateTime(this.statusWorksheetList.get(i).getEndDate()));
            if (endPrefixDate == null || endPrefixDate.length() <= 0) {
                String endDate = convertDateTime(this.statusWorksheetList.get(i).getEndDate());
                if (endDate != null && !endDate.isEmpty()) {
                    viewHolder.tvWorksheetEndDate.setText(Constants.sma_end_date + ": " + endDate);
                }
            } else {
                viewHolder.tvWorksheetEndDate.setText(Constants.sma_end_date + ": " + endPrefixDate);
            }
        }
        // The listeners capture the bind-time position i and read the list again when clicked, so
        // they act on whatever record is at that index at click time.
        viewHolder.tvAnswerKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the answer-sheet download event before opening the activity.
                UtilCommon.logFireBaseEvents(WorksheetStatusListAdapter.this.context, "school_at_home_download_homework_answersheet", "", "", "");
                Intent intent = new Intent(WorksheetStatusListAdapter.this.context, ShowAnswerSheetActivity.class);
                intent.putExtra("id", WorksheetStatusListAdapter.this.statusWorksheetList.get(i).getAssignAutoId());
                intent.putExtra("title", WorksheetStatusListAdapter.this.statusWorksheetList.get(i).getTitle());
                // Only the first entry of the record's answer list is passed, as its file path and
                // media type.
                intent.putExtra("answer_file_path", WorksheetStatusListAdapter.this.statusWorksheetList.get(i).getPaperAnswer().get(0).getFile_path());
                intent.putExtra("answer_file_media_type", WorksheetStatusListAdapter.this.statusWorksheetList.get(i).getPaperAnswer().get(0).getMediaType());
                WorksheetStatusListAdapter.this.context.startActivity(intent);
            }
        });
        viewHolder.tvReupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // answerPushed is true only for answer push "1". The values "0" and "2" both give
                // false.
                boolean equalsIgnoreCase = WorksheetStatusListAdapter.this.statusWorksheetList.get(i).getAnswer_push().equalsIgnoreCase("1");
                WorksheetStatusListAdapter.this.mDownloadUploadClickListener.onDownloadUploadClick("Upload", i, equalsIgnoreCase);
            }
        });
    }

    @Override
    public int getItemCount() {
        ArrayList<StatusWorksheetModel> arrayList = this.statusWorksheetList;
        // A null list is treated as empty, so the RecyclerView shows no rows.
        return arrayList != null ? arrayList.size() : 0;
    }

    // Formats a timestamp in seconds as "dd MMM, yyyy"; returns "" when missing or unparsable.
    private String convertDateTime(String timestamp) {
        // Input is taken as Unix seconds. For example, "90" becomes 90 × 1000 = 90000 ms before
        // formatting in the default time zone and locale.
        try {
            if (timestamp != null && !timestamp.isEmpty()) {
                DateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy");
                long millis = Long.parseLong(timestamp) * 1000;
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(millis);
                return dateFormat.format(instance.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
