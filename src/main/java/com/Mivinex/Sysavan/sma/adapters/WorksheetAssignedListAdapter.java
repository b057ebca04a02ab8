/*
 * Displays assigned worksheets as a RecyclerView list: each row shows a title, a day/month badge,
 * start and end dates, and download, upload and revise buttons. The constructor sets a module mode
 * from the first true global PPUConstants mode flag. onBindViewHolder resets each recycled row and
 * fills it from the model at that position, turning epoch-second date strings into text through
 * convertDateTime. Upload and plain download clicks go to the DownloadUploadClickListener with the
 * row position. A "start test" click instead fetches questions through getAssignedData. The revise
 * button opens RevisionActivity with the stored module mode.
 */
package com.Mivinex.Sysavan.sma.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Assesment.InternetStatus;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.sma.models.AssignedWorksheetModel;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.LeafRackInfo;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.RevisionActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.SchoolAtHomeCalendarActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetQuestionsSchoolAtHome;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WorksheetAssignedListAdapter extends RecyclerView.Adapter<WorksheetAssignedListAdapter.ViewHolder> {
    private Context context;
    private DownloadUploadClickListener mDownloadUploadClickListener;
    /**
     * Held by reference from the constructor, so the bound positions and the position values
     * passed to the listener index into this same list.
     */
    private ArrayList<AssignedWorksheetModel> assignedWorksheetList;
    /**
     * Compared with SchoolAtHomeCalendarActivity's class name at click time; a match adds an extra
     * analytics event to upload and download clicks.
     */
    private String comingFrom;
    /**
     * Must not be null, because handleReviseButton calls equalsIgnoreCase on it; only "0" lets the
     * revise button appear.
     */
    private String is_custom_subject;
    /**
     * Set once in the constructor; if none of the four mode flags is true it keeps the int default
     * 0; it is sent to RevisionActivity as "module_mode".
     */
    private int ModuleMode;


    public WorksheetAssignedListAdapter(Context context, ArrayList<AssignedWorksheetModel> assignedWorksheetList, DownloadUploadClickListener mDownloadUploadClickListener, String comingFrom,String is_custom_subject) {
        this.context = context;
        this.assignedWorksheetList = assignedWorksheetList;
        this.mDownloadUploadClickListener = mDownloadUploadClickListener;
        this.comingFrom = comingFrom;
        this.is_custom_subject = is_custom_subject;
        // The checks run in order, so if several flags are true the first one wins, e.g.
        // school-at-home over go-to-school.
        if (PPUConstants.isSchoolAtHomeMode) {
            LogEm.d("EM", "isSchoolAtHomeMode " + PPUConstants.isSchoolAtHomeMode);
            ModuleMode = PPUConstants.SchoolAtHomeModuleMode;
        } else if (PPUConstants.isGoToSchoolMode) {
            LogEm.d("EM", "isGoToSchoolMode " + PPUConstants.isGoToSchoolMode);
            ModuleMode = PPUConstants.GoToSchoolModuleMode;
        } else if (PPUConstants.isFoundationMode) {
            LogEm.d("EM", "isFoundationMode " + PPUConstants.isFoundationMode);
           ModuleMode = PPUConstants.FoundationModuleMode;
        }else if (PPUConstants.isBridgeCourseMode) {
            LogEm.d("EM", "isFoundationMode " + PPUConstants.isFoundationMode);
            ModuleMode = PPUConstants.BridgeCourseModuleMode;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.sma_assigned_worksheet_item_layout, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // In bridge-course mode the strip colour, date text colours and button backgrounds are
        // changed; otherwise the views keep whatever the layout or an earlier bind gave them.
        if (PPUConstants.isBridgeCourseMode){
            holder.llSmaStripLayout .setBackgroundColor(context.getResources().getColor(R.color.assigned_color_bridge));
            holder.tvWorksheetDate.setTextColor(Color.parseColor("#121212"));
            holder.tvWorksheetStartDate.setTextColor(Color.parseColor("#0F619E"));
            holder.tvWorksheetEndDate.setTextColor(Color.parseColor("#0F619E"));
            holder.tvCheckedDate.setTextColor(Color.parseColor("#0F619E"));
            holder.tvReupload.setBackgroundResource(R.drawable.rectangle_btn_upload_bridge);
            holder.tvUpload.setBackgroundResource(R.drawable.rectangle_btn_upload_bridge);
            holder.tvDownload.setBackgroundResource(R.drawable.rectangle_btn_download_bridge);
        }

        // Rows are recycled, so visibility is reset on every bind; checked date, reupload, answer
        // key, feedback and evaluation are always hidden here and download is always shown.
        holder.tvCheckedDate.setVisibility(View.GONE);
        holder.tvDownload.setVisibility(View.VISIBLE);
        holder.tvReupload.setVisibility(View.GONE);
        holder.tvAnswerKey.setVisibility(View.GONE);
        holder.tvFeedback.setVisibility(View.GONE);
        holder.tvEvaluation.setVisibility(View.GONE);


        // A paper_homework_mode of "2" turns the download button into "start test" and hides
        // upload; any other value, null or empty shows the download label and upload. The click
        // handler below branches on this label.
        if(assignedWorksheetList.get(position).getPaper_homework_mode()!=null && !assignedWorksheetList.get(position).getPaper_homework_mode().isEmpty())
        {
            if(assignedWorksheetList.get(position).getPaper_homework_mode().equalsIgnoreCase("2"))
            {
                holder.tvDownload.setText(Constants.start_test);
                holder.tvUpload.setVisibility(View.GONE);
            }
            else {
                holder.tvDownload.setText(Constants.download);
                holder.tvUpload.setVisibility(View.VISIBLE);
            }
        }
        else {
            holder.tvDownload.setText(Constants.download);
            holder.tvUpload.setVisibility(View.VISIBLE);
        }
        // A null title is shown as empty text.
        holder.tvWorksheetTitle.setText(assignedWorksheetList.get(position).getTitle() != null ?
                assignedWorksheetList.get(position).getTitle() : "");
        // Cleared first so a recycled row never keeps dates from another worksheet when this
        // model's dates are missing or unparsable.
        holder.tvWorksheetDate.setText("");
        holder.tvWorksheetStartDate.setText("");
        holder.tvWorksheetEndDate.setText("");

        if(assignedWorksheetList.get(position).getStartDate()!=null && !assignedWorksheetList.get(position).getStartDate().isEmpty())
        {
            // Day above month on two lines, e.g. "05" then "Mar".
            holder.tvWorksheetDate.setText(convertDateTime(assignedWorksheetList.get(position).getStartDate(), "dd" + "\n" + "MMM"));
        }

        if(assignedWorksheetList.get(position).getStartDate()!=null && !assignedWorksheetList.get(position).getStartDate().isEmpty()) {

            // The formatted date is passed through Global_Date.millsecondsToPrefixDate; when that
            // gives null or empty text, the branch below shows the plain "dd MMM, yyyy" form
            // instead.
            String startDate = convertDateTime(assignedWorksheetList.get(position).getStartDate(), "dd MMM, yyyy");
            String start_date = Global_Date.millsecondsToPrefixDate(startDate);
            if (start_date != null && start_date.length() > 0) {
                holder.tvWorksheetStartDate.setText(Constants.sma_start_date + ": " + start_date);
            } else {
                start_date = convertDateTime(assignedWorksheetList.get(position).getStartDate(), "dd MMM, yyyy");
                if (start_date != null && !start_date.isEmpty()) {
                    holder.tvWorksheetStartDate.setText(Constants.sma_start_date + ": " + start_date);
                }
            }
        }
        // Same two-step formatting and fallback as the start date, with the end-date label.
        if(assignedWorksheetList.get(position).getEndDate()!=null && !assignedWorksheetList.get(position).getEndDate().isEmpty()) {
            String endDate = convertDateTime(assignedWorksheetList.get(position).getEndDate(), "dd MMM, yyyy");
            String date = Global_Date.millsecondsToPrefixDate(endDate);
            if (date != null && date.length() > 0) {

                holder.tvWorksheetEndDate.setText(Constants.sma_end_date + ": " + date);
            } else {
                date = convertDateTime(assignedWorksheetList.get(position).getEndDate(), "dd MMM, yyyy");
                if (date != null && !date.isEmpty()) {
                    holder.tvWorksheetEndDate.setText(Constants.sma_end_date + ": " + date);
                }
            }
        }
        // Sets revise-button visibility and its click handler for this row's model.
        holder.handleReviseButton(position);

        // Applied on every bind, so rows that were recoloured for bridge mode go back to the
        // orange strip when the mode is off.
        if (PPUConstants.isBridgeCourseMode){
            holder.llSmaStripLayout.setBackgroundColor(context.getResources().getColor(R.color.assigned_color_bridge));
        }else
            holder.llSmaStripLayout.setBackgroundColor(context.getResources().getColor(R.color.report_orange_light));
        // The lambda captures the bind-time position and reads the mode flags when the click
        // happens; each true flag logs its own event.
        holder.tvUpload.setOnClickListener(v -> {
            if (PPUConstants.isSchoolAtHomeMode) {
                UtilCommon.logFireBaseEvents(context, "school_at_home_upload_worksheet", "", "", "");
            }
            if (PPUConstants.isGoToSchoolMode) {
                UtilCommon.logFireBaseEvents(context, "go_to_school_upload_worksheet", "", "", "");
            }
            if (SchoolAtHomeCalendarActivity.class.getName().equalsIgnoreCase(comingFrom)) {
                UtilCommon.logFireBaseEvents(context, "tap_worksheet_upload", "", "", "");
            }

            // getAnswer_push must not be null here; "1", in any case, marks the click as a
            // re-upload.
            boolean isReUpload = assignedWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("1");
            mDownloadUploadClickListener.onDownloadUploadClick("Upload", position, isReUpload);
        });

        // The branch depends on the label set during bind: "start test" fetches questions for the
        // worksheet's assignAutoId, and anything else is reported as a download.
        holder.tvDownload.setOnClickListener(v -> {

            if (holder.tvDownload.getText().equals(Constants.start_test)) {
                getAssignedData(String.valueOf(assignedWorksheetList.get(position).getAssignAutoId()), position);

            } else {
                if (PPUConstants.isSchoolAtHomeMode) {
                    UtilCommon.logFireBaseEvents(context, "school_at_home_download_worksheet", "", "", "");
                }
                if (PPUConstants.isGoToSchoolMode) {
                    UtilCommon.logFireBaseEvents(context, "go_to_school_click_download_worksheet", "", "", "");
                }
                if (SchoolAtHomeCalendarActivity.class.getName().equalsIgnoreCase(comingFrom)) {
                    UtilCommon.logFireBaseEvents(context, "tap_worksheet_download", "", "", "");
                }

                // Downloads always report isReUpload as false.
                mDownloadUploadClickListener.onDownloadUploadClick("Download", position, false);
            }

        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return assignedWorksheetList != null ? assignedWorksheetList.size() : 0;
    }

    /**
     * Non-static inner class, so it reads the adapter's context, list, is_custom_subject and
     * ModuleMode directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvWorksheetTitle, tvWorksheetDate, tvWorksheetStartDate, tvWorksheetEndDate;
        private TextView tvEvaluation;
        private LinearLayout llSmaStripLayout;


        private TextView tvCheckedDate;
        /**
         * Package-private, unlike the others, so the adapter's bind code reads and changes these
         * buttons directly.
         */
        TextView tvDownload, tvUpload, tvReupload, tvAnswerKey, tvFeedback;
        private TextView tvRevise;


        public ViewHolder(View view) {
            super(view);
            tvWorksheetTitle = view.findViewById(R.id.tvWorksheetTitle);
            tvWorksheetDate = view.findViewById(R.id.tvWorksheetDate);
            tvEvaluation = view.findViewById(R.id.tvEvaluation);
            tvWorksheetStartDate = view.findViewById(R.id.tvWorksheetStartDate);
            tvWorksheetEndDate = view.findViewById(R.id.tvWorksheetEndDate);
            llSmaStripLayout = view.findViewById(R.id.llSmaStripLayout);
            tvCheckedDate = view.findViewById(R.id.tvCheckedDate);
            tvDownload = view.findViewById(R.id.tvDownload);
            tvUpload = view.findViewById(R.id.tvUpload);
            tvReupload = view.findViewById(R.id.tvReupload);
            tvAnswerKey = view.findViewById(R.id.tvAnswerKey);
            tvFeedback = view.findViewById(R.id.tvFeedback);
            tvRevise = view.findViewById(R.id.tvRevise);


            // The title and day badge get one font setting, and the three date lines get another.
            GenericFontManager.setFontFamily(context, tvWorksheetTitle, 2);
            GenericFontManager.setFontFamily(context, tvWorksheetDate, 2);
            GenericFontManager.setFontFamily(context, tvWorksheetStartDate, 3);
            GenericFontManager.setFontFamily(context, tvWorksheetEndDate, 3);
            GenericFontManager.setFontFamily(context, tvCheckedDate, 3);

        }
        /**
         * In bridge mode revise is always hidden. Otherwise it is shown only when
         * is_custom_subject is "0", the leaf-rack list has data, and its first entry has a
         * leafRackId with data. The click handler is attached even when the button is hidden.
         */
        public void handleReviseButton(int position){
            List<LeafRackInfo> leafRackInfo = assignedWorksheetList.get(position).getLeafRackInfo();
            if (PPUConstants.isBridgeCourseMode) {
                tvRevise.setVisibility(View.GONE);
            }else if (is_custom_subject.equalsIgnoreCase("0") && Util.doesCollectionContainData(leafRackInfo)
                    && StringHandler.doesStringContainData(leafRackInfo.get(0).getLeafRackId()))
                tvRevise.setVisibility(View.VISIBLE);
            else tvRevise.setVisibility(View.GONE);


            tvRevise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent carries only the service name and module mode, with no worksheet
                    // id or position.
                    Intent intent = new Intent(context , RevisionActivity.class);
                    intent.putExtra("service_name","Worksheet");
                    intent.putExtra("module_mode",ModuleMode);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * value is epoch seconds as a decimal string, multiplied by 1000 for Calendar. Formatting uses
     * the default time zone and locale: "86400" becomes 86,400,000 ms and, in UTC, "02 Jan, 1970".
     * Null, empty or non-numeric input gives "", because parse errors are caught.
     */
    private String convertDateTime(String value, String dateFormatPattern) {
        try {
            if (value != null && !value.isEmpty()) {
                DateFormat dateFormat = new SimpleDateFormat(dateFormatPattern);
                long milliSeconds = Long.parseLong(value) * 1000L;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(milliSeconds);
                String formattedDate = dateFormat.format(calendar.getTime());
                return formattedDate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Loads the questions of an online worksheet when connected
    private void getAssignedData(String assignedId, int pos) {
        // A connectivity check comes first so that no question fetch starts while offline.
        InternetStatus internetStatus;
        internetStatus = new InternetStatus(context);
        try {
            if (internetStatus.isConnectingToInternet()) {
                // The row position is stored in the shared static PPUConstants.pos_hw_ws before
                // the task starts.
                PPUConstants.pos_hw_ws = pos;
                // The task gets the id, the position and the whole list, plus fixed arguments for
                // this worksheet flow.
                new GetQuestionsSchoolAtHome(context, assignedId, pos, assignedWorksheetList, false, "no", "worksheet").execute();

            } else {
                // Offline, a short toast is shown and nothing is fetched.
                Toast.makeText(context, Constants.not_cannected_to_internett, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * action is "Upload" or "Download"; isReUpload can be true only for uploads, when answer_push
     * is "1".
     */
    public interface DownloadUploadClickListener {
        void onDownloadUploadClick(String action, int position, boolean isReUpload);
    }

}
