/*
 * Fills a RecyclerView list of assigned homework items and wires each row's buttons to the next
 * screen. Each HomeworkModel's attempted state picks which action buttons show, which dates are
 * printed under which labels, and the strip color. The states are empty, "1", "2", "3" with
 * is_checked "1", and "3". Dates arrive as epoch seconds and are formatted by convertDateTime.
 * Upload, re-upload and card taps go back to the hosting screen through HomeworkAllListener.
 * Download, answer sheet, report and revision taps start activities directly, and two one-time
 * intro overlays are remembered in shared preferences. The global mode flags in PPUConstants are
 * read once to fix ModuleMode and again on every bind for colors and analytics events.
 */
package com.Mivinex.Sysavan.sma.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Assesment.InternetStatus;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.sma.activities.ShowAnswerSheetActivity;
import com.Mivinex.Sysavan.sma.activities.ShowHomeworkActivity;
import com.Mivinex.Sysavan.sma.models.HomeworkModel;
import com.Mivinex.Sysavan.sma.task.DownloadInfoDialog;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.LeafRackInfo;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.RevisionActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.SchoolAtHomeCalendarActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetQuestionsSchoolAtHome;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Weekly_Test_WiseAnalysis;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subjective_type.SubjectiveQuestionReportActivity;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.Mivinex.Sysavan.Constants.PPUConstants.BridgeCourseModuleMode;
import static com.Mivinex.Sysavan.Constants.PPUConstants.FoundationModuleMode;
import static com.Mivinex.Sysavan.Constants.PPUConstants.GoToSchoolModuleMode;
import static com.Mivinex.Sysavan.Constants.PPUConstants.ModuleHomework;
import static com.Mivinex.Sysavan.Constants.PPUConstants.SchoolAtHomeModuleMode;
import static com.Mivinex.Sysavan.Constants.PPUConstants.isBridgeCourseMode;
import static com.Mivinex.Sysavan.Constants.PPUConstants.isFoundationMode;
import static com.Mivinex.Sysavan.Constants.PPUConstants.isGoToSchoolMode;
import static com.Mivinex.Sysavan.Constants.PPUConstants.isSchoolAtHomeMode;

/**
 * The context must be an Activity for every click path that starts a screen, since those paths
 * cast it to Activity for transitions and for startActivityForResult.
 */
public class HomeworkAllAdapter extends RecyclerView.Adapter<HomeworkAllAdapter.ViewHolder> {

    /**
     * Backing list held by reference from the caller. Rows read it by position at bind time and in
     * click handlers, and redirectToDownload serializes the whole list.
     */
    private ArrayList<HomeworkModel> assignedWorksheetList;
    private Context context;
    /**
     * Receives upload and re-upload clicks and card taps. When it is null, card taps are not wired
     * and late state "1" rows keep their Re-upload button.
     */
    private HomeworkAllListener mHomeworkAllListener;

    /**
     * Read only for the one-time intro flags. The editor below is fetched only when one of those
     * flags is written.
     */
    private SharedPreferences pref;
    private SharedPreferences.Editor edit;

    /**
     * Class name of the launching screen. It is only compared with SchoolAtHomeCalendarActivity's
     * class name, to decide whether to log the extra tap events.
     */
    private String comingFrom;
    /**
     * Only the value "0" lets the Revise button appear (see handleReviseButton).
     */
    private String is_custom_subject;
    /**
     * Set once in the constructor and passed to RevisionActivity as module_mode.
     */
    private int ModuleMode;


    /**
     * ModuleMode is taken from the first mode flag that is true, checked in the order
     * school-at-home, go-to-school, foundation, bridge course. If none is set, it keeps its
     * default of 0.
     */
    public HomeworkAllAdapter(Context context, ArrayList<HomeworkModel> assignedWorksheetList, HomeworkAllListener mHomeworkAllListener, String comingFrom, String subject_name, String is_custom_subject) {
        this.context = context;
        this.assignedWorksheetList = assignedWorksheetList;
        this.mHomeworkAllListener = mHomeworkAllListener;
        pref = SharedPrefrences.getPreferences(context);
        this.comingFrom = comingFrom;
        this.is_custom_subject = is_custom_subject;

        if (isSchoolAtHomeMode) {
            LogEm.d("EM", "isSchoolAtHomeMode " + isSchoolAtHomeMode);
            ModuleMode = SchoolAtHomeModuleMode;
        } else if (isGoToSchoolMode) {
            LogEm.d("EM", "isGoToSchoolMode " + isGoToSchoolMode);
            ModuleMode = GoToSchoolModuleMode;
        } else if (isFoundationMode) {
            LogEm.d("EM", "isFoundationMode " + isFoundationMode);
            ModuleMode = FoundationModuleMode;
        } else if (isBridgeCourseMode){
            LogEm.d("EM", "isFoundationMode " + isBridgeCourseMode);
            ModuleMode = BridgeCourseModuleMode;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sma_assigned_worksheet_item_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Rebuilds a row from its item every time, because holders are recycled. A row that last
     * showed state "3" buttons can be reused for an unattempted item. Click listeners capture the
     * position passed in here and are replaced on each bind.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Bridge course mode recolors the strip, the date texts and the three action button
        // backgrounds. Every other mode uses only the assigned strip color at this point, and the
        // state branches below may recolor the strip again.
        if (isBridgeCourseMode){
            holder.llSmaStripLayout.setBackgroundColor(context.getResources().getColor(R.color.assigned_color_bridge));
            holder.tvWorksheetDate.setTextColor(Color.parseColor("#121212"));
            holder.tvWorksheetStartDate.setTextColor(Color.parseColor("#0F619E"));
            holder.tvWorksheetEndDate.setTextColor(Color.parseColor("#0F619E"));
            holder.tvCheckedDate.setTextColor(Color.parseColor("#0F619E"));

            holder.tvReupload.setBackgroundResource(R.drawable.rectangle_btn_upload_bridge);
            holder.tvUpload.setBackgroundResource(R.drawable.rectangle_btn_upload_bridge);
            holder.tvDownload.setBackgroundResource(R.drawable.rectangle_btn_download_bridge);
        }else{
            holder.llSmaStripLayout.setBackgroundColor(context.getResources().getColor(R.color.assigned_color));
        }
        // Cleared first so a recycled row never keeps the dates of its previous item when the new
        // item has no date or its conversion yields an empty string.
        holder.tvWorksheetDate.setText("");
        holder.tvWorksheetStartDate.setText("");
        holder.tvWorksheetEndDate.setText("");

        // A null title is shown as empty text.
        holder.tvWorksheetTitle.setText(assignedWorksheetList.get(position).getTitle() != null ? assignedWorksheetList.get(position).getTitle() : "");
        // Hidden by default. Only the state "3" branch with answer_push "1" shows it, with the
        // text "Self Evaluated".
        holder.tvWorksheetStatus.setVisibility(View.GONE);
        if (assignedWorksheetList.get(position).getStartDate() != null && !assignedWorksheetList.get(position).getStartDate().isEmpty()) {
            // Two-line day-and-month stamp using the default locale and time zone. For example, a
            // start date of "86400" seconds in a UTC zone gives "02\nJan".
            holder.tvWorksheetDate.setText(convertDateTime(assignedWorksheetList.get(position).getStartDate(), "dd\nMMM"));
            System.out.println("review testtttt======>"+assignedWorksheetList.get(position).getAttemptedState() + "  and "+assignedWorksheetList.get(position).getAnswer_push());
        }

        // paper_homework_mode "2" turns the Download button into a start-test button. The Download
        // click handler compares the button text with Constants.start_test to choose its route, so
        // the text set here also acts as the route switch.
        if (assignedWorksheetList.get(position).getPaper_homework_mode() != null && !assignedWorksheetList.get(position).getPaper_homework_mode().isEmpty()) {
            if (assignedWorksheetList.get(position).getPaper_homework_mode().equalsIgnoreCase("2")) {
                holder.tvDownload.setText(Constants.start_test);
            } else {
                holder.tvDownload.setText(Constants.download);
            }
        } else {
            holder.tvDownload.setText(Constants.download);
        }


        // The branches are tested in this order. State "3" with is_checked "1" comes before plain
        // "3", so those rows get the submitted-date layout rather than the feedback layout. An
        // unattempted row shows only the Download button.
        if (assignedWorksheetList.get(position).getAttemptedState().equalsIgnoreCase("")) {             //not attempted yet
            holder.tvDownload.setVisibility(View.VISIBLE);
            holder.tvUpload.setVisibility(View.GONE);
            holder.tvReupload.setVisibility(View.GONE);
            holder.tvAnswerKey.setVisibility(View.GONE);
            holder.tvFeedback.setVisibility(View.GONE);
            holder.tvEvaluation.setVisibility(View.GONE);
            holder.tvCheckedDate.setVisibility(View.GONE);

            // Every date in every branch follows the same steps. The epoch seconds are formatted
            // as "dd MMM, yyyy" and passed through Global_Date.millsecondsToPrefixDate. If that
            // returns null or empty, the plain formatted string is used instead. If that is empty
            // as well, the text keeps the blank set above.
            if (assignedWorksheetList.get(position).getAssignDate() != null && !assignedWorksheetList.get(position).getAssignDate().isEmpty()) {
                String attemptDate = convertDateTime(assignedWorksheetList.get(position).getAssignDate(), "dd MMM, yyyy");
                attemptDate = Global_Date.millsecondsToPrefixDate(attemptDate);
                if (attemptDate != null && attemptDate.length() > 0) {
                    holder.tvWorksheetStartDate.setText(Constants.assigned_date + ": " + attemptDate);
                } else {
                    attemptDate = convertDateTime(assignedWorksheetList.get(position).getAssignDate(), "dd MMM, yyyy");
                    if (attemptDate != null && !attemptDate.isEmpty())
                        holder.tvWorksheetStartDate.setText(Constants.assigned_date + ": " + attemptDate);
                }
            }

            if (assignedWorksheetList.get(position).getEndDate() != null && !assignedWorksheetList.get(position).getEndDate().isEmpty()) {
                String endDate = convertDateTime(assignedWorksheetList.get(position).getEndDate(), "dd MMM, yyyy");
                endDate = Global_Date.millsecondsToPrefixDate(endDate);
                if (endDate != null && endDate.length() > 0) {
                    holder.tvWorksheetEndDate.setText(Constants.sma_end_date + ": " + endDate);
                } else {
                    endDate = convertDateTime(assignedWorksheetList.get(position).getEndDate(), "dd MMM, yyyy");
                    if (endDate != null && !endDate.isEmpty())
                        holder.tvWorksheetEndDate.setText(Constants.sma_end_date + ": " + endDate);
                }
            }


        } else if (assignedWorksheetList.get(position).getAttemptedState().equalsIgnoreCase("1")) {          //attemptedState 1
            // Download stays available. answer_push then chooses between Re-upload and Answer key:
            // "1" shows the key, while "0", "2", null or empty show Re-upload. The late-submission
            // check after the branches can still hide Re-upload.
            holder.tvDownload.setVisibility(View.VISIBLE);
            holder.tvUpload.setVisibility(View.GONE);
            holder.tvFeedback.setVisibility(View.GONE);
            holder.tvEvaluation.setVisibility(View.GONE);
            holder.tvCheckedDate.setVisibility(View.GONE);

            if (assignedWorksheetList.get(position).getAnswer_push() != null && !assignedWorksheetList.get(position).getAnswer_push().isEmpty()) {
                if (assignedWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("0")) {
                    holder.tvReupload.setVisibility(View.VISIBLE);
                    holder.tvAnswerKey.setVisibility(View.GONE);
                } else if (assignedWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("1")) {
                    holder.tvReupload.setVisibility(View.GONE);
                    holder.tvAnswerKey.setVisibility(View.VISIBLE);
                } else if (assignedWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("2")) {
                    holder.tvReupload.setVisibility(View.VISIBLE);
                    holder.tvAnswerKey.setVisibility(View.GONE);
                }
            } else {
                holder.tvReupload.setVisibility(View.VISIBLE);
                holder.tvAnswerKey.setVisibility(View.GONE);
            }

            // In this state the assign date is labelled with Constants.upload_date instead of the
            // assigned-date label used by the other states.
            if (assignedWorksheetList.get(position).getAssignDate() != null && !assignedWorksheetList.get(position).getAssignDate().isEmpty()) {
                String attemptDate = convertDateTime(assignedWorksheetList.get(position).getAssignDate(), "dd MMM, yyyy");
                attemptDate = Global_Date.millsecondsToPrefixDate(attemptDate);
                if (attemptDate != null && attemptDate.length() > 0) {
                    holder.tvWorksheetStartDate.setText(Constants.upload_date + ": " + attemptDate);
                } else {
                    attemptDate = convertDateTime(assignedWorksheetList.get(position).getAssignDate(), "dd MMM, yyyy");
                    if (attemptDate != null && !attemptDate.isEmpty())
                        holder.tvWorksheetStartDate.setText(Constants.upload_date + ": " + attemptDate);
                }
            }

            if (assignedWorksheetList.get(position).getEndDate() != null && !assignedWorksheetList.get(position).getEndDate().isEmpty()) {
                String endDate = convertDateTime(assignedWorksheetList.get(position).getEndDate(), "dd MMM, yyyy");
                endDate = Global_Date.millsecondsToPrefixDate(endDate);
                if (endDate != null && endDate.length() > 0) {
                    holder.tvWorksheetEndDate.setText(Constants.sma_end_date + ": " + endDate);
                } else {
                    endDate = convertDateTime(assignedWorksheetList.get(position).getEndDate(), "dd MMM, yyyy");
                    if (endDate != null && !endDate.isEmpty())
                        holder.tvWorksheetEndDate.setText(Constants.sma_end_date + ": " + endDate);
                }
            }
            // The strip color is set again per state. Bridge mode always uses its bridge color,
            // while other modes vary by state: assigned here, orange for "2" and checked "3", and
            // checked_color for plain "3".
            if (isBridgeCourseMode){
                holder.llSmaStripLayout.setBackgroundColor(context.getResources().getColor(R.color.assigned_color_bridge));
            }else{
                holder.llSmaStripLayout.setBackgroundColor(context.getResources().getColor(R.color.assigned_color));
            }

        } else if (assignedWorksheetList.get(position).getAttemptedState().equalsIgnoreCase("2")) {          //attemptedState 2
            // A submitted row has nothing to download or upload. Evaluation shows only when
            // isHomeWorkSubmittedLately returns false, which includes rows whose dates fail to
            // parse.
            holder.tvDownload.setVisibility(View.GONE);
            holder.tvUpload.setVisibility(View.GONE);
            holder.tvReupload.setVisibility(View.GONE);
            holder.tvFeedback.setVisibility(View.GONE);

            if (!isHomeWorkSubmittedLately(assignedWorksheetList.get(position))) {
                holder.tvEvaluation.setVisibility(View.VISIBLE);
            } else {
                holder.tvEvaluation.setVisibility(View.GONE);
            }

            // Only answer_push "1" shows the answer key in this state. The values "0", "2", null
            // and empty all hide it.
            if (assignedWorksheetList.get(position).getAnswer_push() != null && !assignedWorksheetList.get(position).getAnswer_push().isEmpty()) {
                if (assignedWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("0")) {
                    holder.tvAnswerKey.setVisibility(View.GONE);
                } else if (assignedWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("1")) {
                    holder.tvAnswerKey.setVisibility(View.VISIBLE);
                } else if (assignedWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("2")) {
                    holder.tvAnswerKey.setVisibility(View.GONE);
                }
            } else {
                holder.tvAnswerKey.setVisibility(View.GONE);
            }


            if (assignedWorksheetList.get(position).getAssignDate() != null && !assignedWorksheetList.get(position).getAssignDate().isEmpty()) {
                String attemptDate = convertDateTime(assignedWorksheetList.get(position).getAssignDate(), "dd MMM, yyyy");
                attemptDate = Global_Date.millsecondsToPrefixDate(attemptDate);
                if (attemptDate != null && attemptDate.length() > 0) {
                    holder.tvWorksheetStartDate.setText(Constants.assigned_date + ": " + attemptDate);
                } else {
                    attemptDate = convertDateTime(assignedWorksheetList.get(position).getAssignDate(), "dd MMM, yyyy");
                    if (attemptDate != null && !attemptDate.isEmpty())
                        holder.tvWorksheetStartDate.setText(Constants.assigned_date + ": " + attemptDate);
                }
            }

            if (assignedWorksheetList.get(position).getEndDate() != null && !assignedWorksheetList.get(position).getEndDate().isEmpty()) {
                String endDate = convertDateTime(assignedWorksheetList.get(position).getEndDate(), "dd MMM, yyyy");
                endDate = Global_Date.millsecondsToPrefixDate(endDate);
                if (endDate != null && endDate.length() > 0) {
                    holder.tvWorksheetEndDate.setText(Constants.sma_end_date + ": " + endDate);
                } else {
                    endDate = convertDateTime(assignedWorksheetList.get(position).getEndDate(), "dd MMM, yyyy");
                    if (endDate != null && !endDate.isEmpty())
                        holder.tvWorksheetEndDate.setText(Constants.sma_end_date + ": " + endDate);
                }
            }

            // The attempted date is labelled as the submitted date. tvCheckedDate is shown only
            // when a formatted value comes out non-empty, and is hidden otherwise so a recycled
            // row loses its old date.
            if (assignedWorksheetList.get(position).getAttemptedDate() != null && !assignedWorksheetList.get(position).getAttemptedDate().isEmpty()) {
                String endDate = convertDateTime(assignedWorksheetList.get(position).getAttemptedDate(), "dd MMM, yyyy");

                endDate = Global_Date.millsecondsToPrefixDate(endDate);
                if (endDate != null && endDate.length() > 0) {
                    holder.tvCheckedDate.setVisibility(View.VISIBLE);
                    holder.tvCheckedDate.setText(Constants.submitted_date + ": " + endDate);
                } else {
                    endDate = convertDateTime(assignedWorksheetList.get(position).getAttemptedDate(), "dd MMM, yyyy");
                    if (endDate != null && !endDate.isEmpty()) {
                        holder.tvCheckedDate.setVisibility(View.VISIBLE);
                        holder.tvCheckedDate.setText(Constants.submitted_date + ": " + endDate);
                    } else {
                        holder.tvCheckedDate.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.tvCheckedDate.setVisibility(View.GONE);
            }

            if (isBridgeCourseMode){
                holder.llSmaStripLayout.setBackgroundColor(context.getResources().getColor(R.color.assigned_color_bridge));
            }else{
                holder.llSmaStripLayout.setBackgroundColor(context.getResources().getColor(R.color.report_orange_light));
            }


        } else if (assignedWorksheetList.get(position).getAttemptedState().equalsIgnoreCase("3")
                && assignedWorksheetList.get(position).getIs_checked().equalsIgnoreCase("1")) {
            // Laid out exactly like state "2": evaluation depends on lateness, the answer key
            // shows only for answer_push "1", the assign and end dates use the assigned and end
            // labels, and the attempted date goes into tvCheckedDate.
            holder.tvDownload.setVisibility(View.GONE);
            holder.tvUpload.setVisibility(View.GONE);
            holder.tvReupload.setVisibility(View.GONE);
            holder.tvFeedback.setVisibility(View.GONE);

            if (!isHomeWorkSubmittedLately(assignedWorksheetList.get(position))) {
                holder.tvEvaluation.setVisibility(View.VISIBLE);
            } else {
                holder.tvEvaluation.setVisibility(View.GONE);
            }

            if (assignedWorksheetList.get(position).getAnswer_push() != null && !assignedWorksheetList.get(position).getAnswer_push().isEmpty()) {
                if (assignedWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("0")) {
                    holder.tvAnswerKey.setVisibility(View.GONE);
                } else if (assignedWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("1")) {
                    holder.tvAnswerKey.setVisibility(View.VISIBLE);
                } else if (assignedWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("2")) {
                    holder.tvAnswerKey.setVisibility(View.GONE);
                }
            } else {
                holder.tvAnswerKey.setVisibility(View.GONE);
            }


            if (assignedWorksheetList.get(position).getAssignDate() != null && !assignedWorksheetList.get(position).getAssignDate().isEmpty()) {
                String attemptDate = convertDateTime(assignedWorksheetList.get(position).getAssignDate(), "dd MMM, yyyy");
                attemptDate = Global_Date.millsecondsToPrefixDate(attemptDate);
                if (attemptDate != null && attemptDate.length() > 0) {
                    holder.tvWorksheetStartDate.setText(Constants.assigned_date + ": " + attemptDate);
                } else {
                    attemptDate = convertDateTime(assignedWorksheetList.get(position).getAssignDate(), "dd MMM, yyyy");
                    if (attemptDate != null && !attemptDate.isEmpty())
                        holder.tvWorksheetStartDate.setText(Constants.assigned_date + ": " + attemptDate);
                }

            }

            if (assignedWorksheetList.get(position).getEndDate() != null && !assignedWorksheetList.get(position).getEndDate().isEmpty()) {
                String endDate = convertDateTime(assignedWorksheetList.get(position).getEndDate(), "dd MMM, yyyy");
                endDate = Global_Date.millsecondsToPrefixDate(endDate);
                if (endDate != null && endDate.length() > 0) {
                    holder.tvWorksheetEndDate.setText(Constants.sma_end_date + ": " + endDate);
                } else {
                    endDate = convertDateTime(assignedWorksheetList.get(position).getEndDate(), "dd MMM, yyyy");
                    if (endDate != null && !endDate.isEmpty())
                        holder.tvWorksheetEndDate.setText(Constants.sma_end_date + ": " + endDate);
                }
            }


            if (assignedWorksheetList.get(position).getAttemptedDate() != null && !assignedWorksheetList.get(position).getAttemptedDate().isEmpty()) {
                String endDate = convertDateTime(assignedWorksheetList.get(position).getAttemptedDate(), "dd MMM, yyyy");

                endDate = Global_Date.millsecondsToPrefixDate(endDate);
                if (endDate != null && endDate.length() > 0) {
                    holder.tvCheckedDate.setVisibility(View.VISIBLE);
                    holder.tvCheckedDate.setText(Constants.submitted_date + ": " + endDate);
                } else {
                    endDate = convertDateTime(assignedWorksheetList.get(position).getAttemptedDate(), "dd MMM, yyyy");
                    if (endDate != null && !endDate.isEmpty()) {
                        holder.tvCheckedDate.setVisibility(View.VISIBLE);
                        holder.tvCheckedDate.setText(Constants.submitted_date + ": " + endDate);
                    } else {
                        holder.tvCheckedDate.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.tvCheckedDate.setVisibility(View.GONE);
            }

            if (isBridgeCourseMode){
                holder.llSmaStripLayout.setBackgroundColor(context.getResources().getColor(R.color.assigned_color_bridge));
            }else{
                holder.llSmaStripLayout.setBackgroundColor(context.getResources().getColor(R.color.report_orange_light));
            }



        } else if (assignedWorksheetList.get(position).getAttemptedState().equalsIgnoreCase("3")) {          //attemptedState 3
            // Plain state "3" never shows Evaluation. The answer_push block below decides both the
            // answer key and whether Feedback may appear, through the shared showfeedback field.
            holder.tvDownload.setVisibility(View.GONE);
            holder.tvUpload.setVisibility(View.GONE);
            holder.tvReupload.setVisibility(View.GONE);
            holder.tvEvaluation.setVisibility(View.GONE);

            //hide feedback option if answer_push is 1 , i.e answer submitted on worksheet submission
            if (assignedWorksheetList.get(position).getAnswer_push() != null && !assignedWorksheetList.get(position).getAnswer_push().isEmpty()) {
                // "0" and a missing value hide the key but allow Feedback. "1" shows the key and
                // the status and blocks Feedback. "2" shows the key and allows Feedback.
                if (assignedWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("0")) {
                    holder.tvAnswerKey.setVisibility(View.GONE);
                    showfeedback = true;
                } else if (assignedWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("1")) {
                    holder.tvAnswerKey.setVisibility(View.VISIBLE);
                    holder.tvWorksheetStatus.setText("Self Evaluated");
                    holder.tvWorksheetStatus.setVisibility(View.VISIBLE);
                    showfeedback = false;
                } else if (assignedWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("2")) {
                    holder.tvAnswerKey.setVisibility(View.VISIBLE);
                    showfeedback = true;
                }
            } else {
                holder.tvAnswerKey.setVisibility(View.GONE);
                showfeedback = true;
            }


            // Feedback needs both marks strings to be non-empty and showfeedback to be true. Mode
            // "2" labels it Constants.analyze and other modes label it view_feedback. The Feedback
            // click handler branches on this label.
            if (assignedWorksheetList.get(position).getObtain_marks() != null && !assignedWorksheetList.get(position).getObtain_marks().isEmpty() &&
                    assignedWorksheetList.get(position).getTotal_marks() != null && !assignedWorksheetList.get(position).getTotal_marks().isEmpty() && showfeedback) {
                if ("2".equalsIgnoreCase(assignedWorksheetList.get(position).getPaper_homework_mode())) {
                    holder.tvFeedback.setText(Constants.analyze);
                } else {
                    holder.tvFeedback.setText(Constants.view_feedback);
                }
                holder.tvFeedback.setVisibility(View.VISIBLE);
            } else {
                holder.tvFeedback.setVisibility(View.GONE);
            }


            if (assignedWorksheetList.get(position).getAssignDate() != null && !assignedWorksheetList.get(position).getAssignDate().isEmpty()) {
                String attemptDate = convertDateTime(assignedWorksheetList.get(position).getAssignDate(), "dd MMM, yyyy");
                attemptDate = Global_Date.millsecondsToPrefixDate(attemptDate);
                if (attemptDate != null && attemptDate.length() > 0) {
                    holder.tvWorksheetStartDate.setText(Constants.assigned_date + ": " + attemptDate);
                } else {
                    attemptDate = convertDateTime(assignedWorksheetList.get(position).getAssignDate(), "dd MMM, yyyy");
                    if (attemptDate != null && !attemptDate.isEmpty())
                        holder.tvWorksheetStartDate.setText(Constants.assigned_date + ": " + attemptDate);
                }

            }

            if (assignedWorksheetList.get(position).getEndDate() != null && !assignedWorksheetList.get(position).getEndDate().isEmpty()) {
                String endDate = convertDateTime(assignedWorksheetList.get(position).getEndDate(), "dd MMM, yyyy");
                endDate = Global_Date.millsecondsToPrefixDate(endDate);
                if (endDate != null && endDate.length() > 0) {
                    // The end date is labelled as the completion date in this state, instead of
                    // the end-date label used elsewhere.
                    holder.tvWorksheetEndDate.setText(Constants.completion_date + ": " + endDate);
                } else {
                    endDate = convertDateTime(assignedWorksheetList.get(position).getEndDate(), "dd MMM, yyyy");
                    if (endDate != null && !endDate.isEmpty())
                        holder.tvWorksheetEndDate.setText(Constants.completion_date + ": " + endDate);
                }
            }

            // The checked date, not the attempted date, fills tvCheckedDate here. It is hidden
            // when missing or when both formats come out empty.
            if (assignedWorksheetList.get(position).getCheckedDate() != null && !assignedWorksheetList.get(position).getCheckedDate().isEmpty()) {
                String endDate = convertDateTime(assignedWorksheetList.get(position).getCheckedDate(), "dd MMM, yyyy");
                endDate = Global_Date.millsecondsToPrefixDate(endDate);
                if (endDate != null && endDate.length() > 0) {
                    holder.tvCheckedDate.setVisibility(View.VISIBLE);
                    holder.tvCheckedDate.setText(Constants.checked_date + ": " + endDate);
                } else {
                    endDate = convertDateTime(assignedWorksheetList.get(position).getCheckedDate(), "dd MMM, yyyy");
                    if (endDate != null && !endDate.isEmpty()) {
                        holder.tvCheckedDate.setVisibility(View.VISIBLE);
                        holder.tvCheckedDate.setText(Constants.checked_date + ": " + endDate);
                    } else {
                        holder.tvCheckedDate.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.tvCheckedDate.setVisibility(View.GONE);
            }

            if (isBridgeCourseMode){
                holder.llSmaStripLayout.setBackgroundColor(context.getResources().getColor(R.color.assigned_color_bridge));
            }else{
                holder.llSmaStripLayout.setBackgroundColor(context.getResources().getColor(R.color.checked_color));
            }


        }


        // Logs one event for each active mode, plus a tap event when the row was opened from the
        // school-at-home calendar. It then passes "Upload" and the item's assign id to the
        // listener. The boolean is true only when answer_push is "1".
        holder.tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSchoolAtHomeMode) {
                    UtilCommon.logFireBaseEvents(context, "school_at_home_upload_homework", "", "", "");
                }

                if (isGoToSchoolMode) {
                    UtilCommon.logFireBaseEvents(context, "go_to_school_click_upload_homework", "", "", "");
                }

                if (comingFrom != null && !comingFrom.isEmpty() && SchoolAtHomeCalendarActivity.class.getName().equalsIgnoreCase(comingFrom)) {
                    UtilCommon.logFireBaseEvents(context, "tap_homework_upload", "", "", "");
                }

                boolean answer = assignedWorksheetList.get(position).getAnswer_push().equalsIgnoreCase("1");
                mHomeworkAllListener.onDownloadUploadClick("Upload", assignedWorksheetList.get(position).getAssignAutoId(), answer);
            }
        });

        // Called on every bind so that Revise visibility and its click target follow the current
        // item.
        holder.handleReviseButton(position);

        // Runs after the state branches so that it wins. A state "1" row submitted late loses
        // Re-upload even when answer_push chose to show it.
        if(mHomeworkAllListener != null){
            if (assignedWorksheetList.get(position).getAttemptedState().equalsIgnoreCase("1")) {
                if(isHomeWorkSubmittedLately(assignedWorksheetList.get(position))) {
                    holder.tvReupload.setVisibility(View.GONE);
                }
            }
        }

        // Same listener call as Upload, but the comparison is written with the constant first, so
        // a null answer_push gives false instead of being dereferenced.
        holder.tvReupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean answer = "1".equalsIgnoreCase(assignedWorksheetList.get(position).getAnswer_push());
                mHomeworkAllListener.onDownloadUploadClick("Upload", assignedWorksheetList.get(position).getAssignAutoId(), answer);

            }
        });

        holder.tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label set during bind selects the path. Analyze opens a report screen after
                // a network check; any other label opens the feedback sheet showing the item's
                // feedback and marks.
                if (holder.tvFeedback.getText().equals(Constants.analyze)) {
                    if (Check_Connection.checkingMyNetworkConncetion(context)) {
                        // is_subjective_type "2" opens the subjective report keyed by the assign
                        // id. Any other value opens the objective analysis, with the new weekly
                        // flow, proctoring flags and proctoring all off.
                        if (assignedWorksheetList.get(position).getIs_subjective_type().equalsIgnoreCase("2")) {
                            LogEm.e("EM","HoeworkAll Subjective report");
                            Intent intent = new Intent(context, SubjectiveQuestionReportActivity.class);
                            intent.putExtra("from",ModuleHomework);
                            intent.putExtra("weekly_test_id", String.valueOf(assignedWorksheetList.get(position).getAssignAutoId()));
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }else{
                            LogEm.e("EM","HoeworkAll Objective report");
                            Intent intent = new Intent(context, Weekly_Test_WiseAnalysis.class);
                            intent.putExtra("IsFromNewWeeklyFlow", false);
                            intent.putExtra("isFromGtsProctoring", false);
                            intent.putExtra("is_proctoring_enabled", "0");
                            intent.putExtra("week_auto_id", String.valueOf(assignedWorksheetList.get(position).getAssignAutoId()));
                            intent.putExtra("paper_name", String.valueOf(assignedWorksheetList.get(position).getTitle()));
                            intent.putExtra("from",ModuleHomework);
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }
                    } else {
                        Toast.makeText(context, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
                    }
                } else {

                    // Inflated with a null parent because the bottom sheet provides the container
                    // when setContentView is called.
                    View view = LayoutInflater.from(context).inflate(R.layout.view_feedback_bottom_sheet, null);

                    ImageView imgCross = view.findViewById(R.id.img_cross_filter);
                    TextView feedbackTxt = view.findViewById(R.id.feedback_txt);
                    TextView feedbackTxtLeft = view.findViewById(R.id.feedback_);
                    TextView obtain_marks = view.findViewById(R.id.txtObtainMarks);
                    TextView total_marks = view.findViewById(R.id.txtTotalMarks);

                    feedbackTxtLeft.setText(Constants.FEEDBACK + ": ");
                    feedbackTxt.setText(assignedWorksheetList.get(position).getFeedback());
                    total_marks.setText(assignedWorksheetList.get(position).getTotal_marks());
                    obtain_marks.setText(assignedWorksheetList.get(position).getObtain_marks());

                    final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
                    dialog.setContentView(view);
                    dialog.show();
                    // Not cancelable, so back presses and outside taps do not close the sheet; the
                    // cross icon is the only way out.
                    dialog.setCancelable(false);
                    imgCross.setOnClickListener(crossView -> dialog.dismiss());
                }
            }
        });

        holder.tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start-test rows skip the download flow and its analytics. They fetch the paper's
                // questions through getAssignedData.
                if (holder.tvDownload.getText().equals(Constants.start_test)) {
                    getAssignedData(String.valueOf(assignedWorksheetList.get(position).getAssignAutoId()), position);
                } else {
                    if (isSchoolAtHomeMode) {
                        UtilCommon.logFireBaseEvents(context, "school_at_home_download_homework", "", "", "");
                    }

                    if (isGoToSchoolMode) {
                        UtilCommon.logFireBaseEvents(context, "go_to_school_click_download_homework", "", "", "");
                    }

                    if (comingFrom != null && !comingFrom.isEmpty() && SchoolAtHomeCalendarActivity.class.getName().equalsIgnoreCase(comingFrom)) {
                        UtilCommon.logFireBaseEvents(context, "tap_homework_download", "", "", "");
                    }

                    // On the first download tap, the flag is written and committed before the
                    // overlay opens, so the overlay appears once per preferences store. The
                    // redirect then runs from the overlay callback, whatever boolean it receives.
                    // Later taps redirect straight away.
                    if (!"1".equalsIgnoreCase(pref.getString("download_homework_intro", "0"))) {
                        edit = SharedPrefrences.setPreferences(context);
                        edit.putString("download_homework_intro", "1");  //for Showing download tutorial
                        edit.commit();
                        DownloadInfoDialog mDownloadInfoDialog = new DownloadInfoDialog();
                        mDownloadInfoDialog.openOverlayDownload(context, Constants.download_overlay_homework, new DialogCallbackListener() {
                            @Override
                            public void proceedtobuy(Boolean b) {
                                redirectToDownload(position);
                            }
                        });

                    } else {
                        redirectToDownload(position);
                    }
                }
            }
        });

        holder.tvAnswerKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSchoolAtHomeMode) {
                    UtilCommon.logFireBaseEvents(context, "school_at_home_download_homework_answersheet", "", "", "");
                }

                if (isGoToSchoolMode) {
                    UtilCommon.logFireBaseEvents(context, "go_to_school_click_download_homework_answersheet", "", "", "");
                }

                // Same one-time pattern as Download, with its own flag key and overlay text,
                // ending in reDirectToAnswerSheet.
                if (!"1".equalsIgnoreCase(pref.getString("answer_homework_intro", "0"))) {
                    edit = SharedPrefrences.setPreferences(context);
                    edit.putString("answer_homework_intro", "1");
                    edit.commit();
                    DownloadInfoDialog mDownloadInfoDialog = new DownloadInfoDialog();
                    mDownloadInfoDialog.openOverlayDownload(context, Constants.download_overlay_answer_sheet, new DialogCallbackListener() {
                        @Override
                        public void proceedtobuy(Boolean b) {
                            reDirectToAnswerSheet(position);
                        }
                    });

                } else {
                    reDirectToAnswerSheet(position);
                }
            }
        });
    }

    /**
     * Shared by all rows. Each bind of a state "3" row overwrites it.
     */
    private boolean showfeedback = true;

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return assignedWorksheetList != null ? assignedWorksheetList.size() : 0;
    }

    /**
     * ViewHolder class for worksheet item view
     */

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each field is filled by the generated binding class from the row layout id shown, so the
         * ids here and in the layout must match.
         */
        @BindView(R.id.tvWorksheetTitle)
        TextView tvWorksheetTitle;
        @BindView(R.id.tvWorksheetDate)
        TextView tvWorksheetDate;
        @BindView(R.id.tvWorksheetStartDate)
        TextView tvWorksheetStartDate;
        @BindView(R.id.tvWorksheetEndDate)
        TextView tvWorksheetEndDate;
        @BindView(R.id.llSmaStripLayout)
        LinearLayout llSmaStripLayout;
        @BindView(R.id.tvCheckedDate)
        TextView tvCheckedDate;
        @BindView(R.id.tvDownload)
        TextView tvDownload;
        @BindView(R.id.tvUpload)
        TextView tvUpload;
        @BindView(R.id.tvReupload)
        TextView tvReupload;
        @BindView(R.id.tvAnswerKey)
        TextView tvAnswerKey;
        @BindView(R.id.tvFeedback)
        TextView tvFeedback;
        @BindView(R.id.tvWorksheetStatus)
        TextView tvWorksheetStatus;
        @BindView(R.id.tvEvaluation)
        TextView tvEvaluation;
        @BindView(R.id.cv_progress2)
        CardView cv_progress2;
        @BindView(R.id.tvRevise)
        TextView tvRevise;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the font calls, because those calls read the bound fields,
            // which are null until ButterKnife sets them.
            ButterKnife.bind(this, itemView);
            GenericFontManager.setFontFamily(context, tvWorksheetDate, 2);
            GenericFontManager.setFontFamily(context, tvWorksheetTitle, 2);
            GenericFontManager.setFontFamily(context, tvWorksheetStartDate, 3);
            GenericFontManager.setFontFamily(context, tvWorksheetEndDate, 3);
            GenericFontManager.setFontFamily(context, tvCheckedDate, 3);
            GenericFontManager.setFontFamily(context, tvEvaluation, 3);
            GenericFontManager.setFontFamily(context, tvDownload, 3);
            GenericFontManager.setFontFamily(context, tvUpload, 3);
            GenericFontManager.setFontFamily(context, tvReupload, 3);
            GenericFontManager.setFontFamily(context, tvFeedback, 3);
            GenericFontManager.setFontFamily(context, tvWorksheetStatus, 2);
            tvEvaluation.setSelected(true);

            // The card tap reads getAdapterPosition when clicked, unlike the bind-time position
            // captured by the other listeners. It is wired only if a listener was given to the
            // adapter.
            if(mHomeworkAllListener != null) {
                cv_progress2.setOnClickListener(v -> mHomeworkAllListener.onSubmittedHomeworkCardClicked(getAdapterPosition()));
            }
        }

        /**
         * Revise appears only outside bridge mode, for a custom-subject flag of "0", on an
         * unattempted item whose first leaf rack entry has a non-empty id. For example, an item
         * with attempted state "1" hides it even with valid leaf rack data.
         */
        public void handleReviseButton(int position) {

            List<LeafRackInfo> leafRackInfoList = assignedWorksheetList.get(position).getLeafRackInfo();

            if (isBridgeCourseMode){
                tvRevise.setVisibility(View.GONE);
            }else {
                if (is_custom_subject.equalsIgnoreCase("0") && Util.doesCollectionContainData(leafRackInfoList) &&
                        StringHandler.doesStringContainData(leafRackInfoList.get(0).getLeafRackId()) && assignedWorksheetList.get(position).getAttemptedState().equalsIgnoreCase("")) {
                    tvRevise.setVisibility(View.VISIBLE);
                } else {
                    tvRevise.setVisibility(View.GONE);
                }
            }

            // The listener is set on every bind whether the button is visible or not. It opens
            // RevisionActivity with the Homework service name and the adapter's ModuleMode.
            tvRevise.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent mIntent = new Intent(context, RevisionActivity.class);
                    mIntent.putExtra("service_name", "Homework");
                    mIntent.putExtra("module_mode", ModuleMode);
                    context.startActivity(mIntent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            });

        }
    }

    /**
     * Method to convert an epoch time in seconds to any date format.
     *
     * @param epochTime date of epoch time
     * @param dateFormat pattern of the result
     * @return formatted date
     */

    private String convertDateTime(String epochTime, String dateFormat) {
        // Turns epoch seconds into milliseconds before formatting, in the default locale and time
        // zone. For example, "86400" becomes 86,400,000 ms, which formats as "02 Jan, 1970" in UTC
        // with "dd MMM, yyyy". Null, empty or non-numeric input ends in the empty string, which
        // callers treat as "no date".
        try {
            if (epochTime != null && !epochTime.isEmpty()) {
                SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
                long millis = (Long.parseLong(epochTime));
                millis *= 1000;
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(millis);
                return formatter.format(cal.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    private boolean isHomeWorkSubmittedLately(HomeworkModel homeworkModel) {
            // Missing dates stay 0, so an item with an attempted date but no assign date measures
            // from the epoch and counts as late.
            long assignDate = 0,completeData = 0;
            try {
                String date = homeworkModel.getAssignDate();
                if (date != null && date.length() > 0) {
                    assignDate = Long.parseLong(date);
                }
                assignDate *= 1000;
                String date1 = homeworkModel.getAttemptedDate();
                if (date1 != null && date1.length() > 0) {
                    completeData = Long.parseLong(date1);
                }
                completeData *= 1000;

            } catch (Exception ex) {
                LogEm.e("EM", ex.getMessage());
                return false;
            }

            // late when submitted more than one day and one minute after assignment
            long day = 1000 * 60 * 60 * 24;
            // The threshold is 86,400,000 + 60,000 = 86,460,000 ms. For example, assigned at 1,000
            // s and attempted at 87,461 s gives 86,461,000 ms, which is late; attempted at 87,460
            // s gives exactly the threshold, which is not late.
            return completeData - assignDate > day + 1000 * 60;
    }

    /**
     * The whole list is serialized so ShowHomeworkActivity receives every item along with this
     * row's position.
     */
    private void redirectToDownload(int position) {
        String json = new Gson().toJson(assignedWorksheetList);
        Intent intent = new Intent(context, ShowHomeworkActivity.class);
        intent.putExtra("id", assignedWorksheetList.get(position).getAssignAutoId());
        intent.putExtra("title", assignedWorksheetList.get(position).getTitle());
        // A null answer_push is passed as false.
        intent.putExtra("isAnswerOnSubmission", "1".equalsIgnoreCase(assignedWorksheetList.get(position).getAnswer_push()));

        // States "1" to "3" send the download URLs from the file details plus the paper URL as
        // download_url_view. An unattempted item sends the paper URL as download_url. Any other
        // state sends neither extra.
        switch (assignedWorksheetList.get(position).getAttemptedState()) {
            case "3":
                if (assignedWorksheetList.get(position).getFileDetail() != null && assignedWorksheetList.get(position).getFileDetail().size() > 0) {
                    for (int i = 0; i < assignedWorksheetList.get(position).getFileDetail().size(); i++) {
                        intent.putExtra("download_url", assignedWorksheetList.get(position).getFileDetail().get(i).getDownloadUrl());
                    }
                }
                intent.putExtra("download_url_view", assignedWorksheetList.get(position).getPaperDownloadUrl());
                break;
            case "2":
                if (assignedWorksheetList.get(position).getFileDetail() != null && assignedWorksheetList.get(position).getFileDetail().size() > 0) {
                    for (int i = 0; i < assignedWorksheetList.get(position).getFileDetail().size(); i++) {
                        intent.putExtra("download_url", assignedWorksheetList.get(position).getFileDetail().get(i).getDownloadUrl());
                    }
                }
                intent.putExtra("download_url_view", assignedWorksheetList.get(position).getPaperDownloadUrl());
                break;
            case "1":
                if (assignedWorksheetList.get(position).getFileDetail() != null && assignedWorksheetList.get(position).getFileDetail().size() > 0) {
                    for (int i = 0; i < assignedWorksheetList.get(position).getFileDetail().size(); i++) {
                        intent.putExtra("download_url", assignedWorksheetList.get(position).getFileDetail().get(i).getDownloadUrl());
                    }
                }
                intent.putExtra("download_url_view", assignedWorksheetList.get(position).getPaperDownloadUrl());
                break;
            case "":
                intent.putExtra("download_url", assignedWorksheetList.get(position).getPaperDownloadUrl());
                break;
        }
        // Started for a result with request code 3, so the hosting Activity receives the outcome
        // in its onActivityResult.
        intent.putExtra("Object1", json);
        intent.putExtra("position", position);
        intent.putExtra("attempted_state", assignedWorksheetList.get(position).getAttemptedState());
        ((Activity) context).startActivityForResult(intent, 3);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

    }

    /**
     * Only the first paper answer entry's file path is used. A null or empty list or a missing or
     * empty path shows the unsupported-file toast instead.
     */
    private void reDirectToAnswerSheet(int position) {
        // Checks run left to right, so each get(0) is reached only after the list is known to be
        // non-null and non-empty.
        if (assignedWorksheetList.get(position).getPaperAnswer() == null || assignedWorksheetList.get(position).getPaperAnswer().isEmpty() || assignedWorksheetList.get(position).getPaperAnswer().get(0).getFile_path() == null || assignedWorksheetList.get(position).getPaperAnswer().get(0).getFile_path().isEmpty()) {
            Toast.makeText(context, Constants.unsupprted_file_error, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(context, ShowAnswerSheetActivity.class);
            intent.putExtra("id", assignedWorksheetList.get(position).getAssignAutoId());
            intent.putExtra("title", assignedWorksheetList.get(position).getTitle());
            intent.putExtra("answer_file_path", assignedWorksheetList.get(position).getPaperAnswer().get(0).getFile_path());
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }

    /*==============================================
     *Method : loads the questions of the given paper
              when connected to the internet
     *@param : paperId id of the paper, pos its position
     *@return : void
     *==============================================*/

    private void getAssignedData(String paperId, int pos) {
        // The row position is stored in the global PPUConstants.pos_hw_ws before the question task
        // starts. Offline taps only show a toast, and any exception is printed and swallowed.
        InternetStatus status = new InternetStatus(context);
        try {
            if (status.isConnectingToInternet()) {
                PPUConstants.pos_hw_ws = pos;
                new GetQuestionsSchoolAtHome(context, pos, paperId, assignedWorksheetList, false, "no", "homework").execute();

            } else {
                Toast.makeText(context, Constants.not_cannected_to_internett, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the hosting screen. Both Upload and Re-upload send the type "Upload", and the
     * card tap sends the holder's current adapter position.
     */
    public interface HomeworkAllListener{
        public void onDownloadUploadClick(String type,  String assignAutoId, boolean answerOnSubmission);

        void onSubmittedHomeworkCardClicked(int position);
    }

}
