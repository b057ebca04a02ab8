/*
 * Binds a day's schedule items (live classes, homework, worksheets and weekly tests) to cards in a
 * RecyclerView, choosing labels, colours and buttons from each item's service name and status.
 * onBindViewHolder cancels any running timer and calls MyViewHolder.setData, which switches on the
 * service name to one of four handle…Service methods. Live classes then go to handleSessionTime,
 * which compares the class start with a server clock and starts a chain of two CountDownTimers
 * that move the card from revise to join-now to finished. Button taps check access through
 * ApplicationAccessRules with the class id read in the constructor, then open the matching screen
 * or ask the DialogDisplayListener for an expiry dialog. The dropdown starts one suggestion
 * request per leaf rack of the item and shows the nested list once every request has answered.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.ApplicationAccessRules;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Widgets.CircleImageView;
import com.Mivinex.Sysavan.sma.activities.HomeAssignmentDetailsActivity;
import com.Mivinex.Sysavan.sma.activities.WorksheetActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.WeeklyTestListActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ContentData;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ContentLearnDataListener;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.utility.GetSuggestionContentTask;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.DayWiseScheduleServiceType;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.HomeworkData;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.LeafRackInfo;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.LiveClassData;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.RackWiseContentModel;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.WeeklyTestData;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.WorkSheetData;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.CalendarDataManager;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.SchoolAtHomeCalendarActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogDisplayListener;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.bumptech.glide.Glide;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds the item list and context, plus the module mode, clock adjustment values, listener and
 * class id set in the constructor; the view holders read these outer fields directly, so every
 * card of one adapter shares them.
 */
public class DayWiseSchedulesRevisionAdapter extends RecyclerView.Adapter<DayWiseSchedulesRevisionAdapter.MyViewHolder> {

    /**
     * Items in display order; adapter positions index straight into this list, so it must not
     * change without a matching notify call on the adapter.
     */
    private ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypes;
    /**
     * Every startActivity call, resource lookup and nested adapter in this class goes through this
     * context, except the dropdown tasks and toasts, which use the card's own view context.
     */
    private Context context;
    /**
     * Static, so one value is shared by every card and every instance of this adapter;
     * handleLearningContent overwrites it on each dropdown tap and it is read when the nested
     * adapter is built after all answers arrive.
     */
    private static String firebaseEventName = "";

    /**
     * Caches one card's views and the per-card state: whether the learning content list is
     * expanded and which timer is driving the live class countdown.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private CardView rootView;
        private View viewIndicator;
        private TextView tvServiceName;
        private TextView tvServiceTimeStatus;  private TextView tvLiveIn;
        private TextView tvTitle;  private TextView tvByFaculty;
        private LinearLayout layoutLiveClassFacultyDetails;  private CircleImageView tvFacultyImage;
        private TextView tvFacultyName;  private TextView tvFacultyExperience;
        private TextView tvFacultyEducation;  private TextView tvRevise;
        private TextView tvAttempt;  private TextView tvSubmitted;
        private RelativeLayout layoutLearningContent;  private TextView tvReviseLearningContent;
        private ImageView ivDropDown;  private ProgressBar progressLearningContent;
        private RecyclerView rvLearningContent;   private RecyclerView rvPractice;
        /**
         * True while the learning content list is shown; each handle…Service method resets it to
         * false so a recycled card starts collapsed.
         */
        private boolean isLearningContentVisible;
        /**
         * Timer now running for this card; it is replaced when SessionCounterDown hands over to
         * CounterDownAfterCompleteTime, and onBindViewHolder cancels it before the card is bound
         * to another item.
         */
        private CountDownTimer sessionTimer;
        /**
         * Colour list captured from the layout at construction; setData restores it because the
         * bridge-course worksheet path recolours the service name and a recycled card would
         * otherwise keep that colour.
         */
        private ColorStateList defaultServiceNameColor;


        /**
         * Looks up every child view once, then applies fonts and click listeners; the listeners
         * read the current adapter position at tap time, so they need no rebinding when the card
         * is recycled.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            rootView = itemView.findViewById(R.id.rootView);
            viewIndicator = itemView.findViewById(R.id.viewIndicator);
            tvServiceName = itemView.findViewById(R.id.tvServiceName);
            tvServiceTimeStatus = itemView.findViewById(R.id.tvServiceTimeStatus);
            tvLiveIn = itemView.findViewById(R.id.tvLiveIn);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvByFaculty = itemView.findViewById(R.id.tvByFaculty);
            layoutLiveClassFacultyDetails = itemView.findViewById(R.id.layoutLiveClassFacultyDetails);
            tvFacultyImage = itemView.findViewById(R.id.tvFacultyImage);
            tvFacultyName = itemView.findViewById(R.id.tvFacultyName);
            tvFacultyExperience = itemView.findViewById(R.id.tvFacultyExperience);
            tvFacultyEducation = itemView.findViewById(R.id.tvFacultyEducation);
            tvRevise = itemView.findViewById(R.id.tvRevise);
            tvAttempt = itemView.findViewById(R.id.tvAttempt);
            tvSubmitted = itemView.findViewById(R.id.tvSubmitted);
            layoutLearningContent = itemView.findViewById(R.id.layoutLearningContent);
            tvReviseLearningContent = itemView.findViewById(R.id.tvReviseLearningContent);
            ivDropDown = itemView.findViewById(R.id.ivDropDown);
            progressLearningContent = itemView.findViewById(R.id.progressLearningContent);
            rvLearningContent = itemView.findViewById(R.id.rvLearningContent);
            rvPractice = itemView.findViewById(R.id.rvPractice);

            // A TextView only runs a marquee while selected, so this lets the title scroll if its
            // layout uses marquee ellipsizing.
            tvTitle.setSelected(true);
            defaultServiceNameColor = tvServiceName.getTextColors();

            setFont();

            setListeners();
        }

        /**
         * Wires the dropdown bar to handleLearningContent and the two action buttons to their
         * handlers; each handler looks up its item by getAdapterPosition when tapped.
         */
        private void setListeners() {

            layoutLearningContent.setOnClickListener(v -> handleLearningContent());

            tvRevise.setOnClickListener(v -> onReviseButtonClicked());

            tvAttempt.setOnClickListener(view -> onAttemptButtonClicked());
        }

        /**
         * Opens the screen for doing a homework, worksheet or weekly test item. Each case checks
         * access with the same "live_class" key before logging the tap and starting the activity;
         * without access the expiry dialog is requested instead. Live Class items and unknown
         * service names match no case and do nothing. A NO_POSITION adapter position makes the
         * list lookup throw, and the catch prints the stack trace.
         */
        private void onAttemptButtonClicked() {

            try {

                DayWiseScheduleServiceType dayWiseScheduleServiceType = dayWiseScheduleServiceTypes.get(getAdapterPosition());

                switch (dayWiseScheduleServiceType.getServiceName()) {

                    case "Homework":

                        // Access is checked per tap, not at bind time, so a card can look active
                        // and still lead to the expiry dialog.
                        if (new ApplicationAccessRules().CheckContentAccess(ModuleMode, class_id, "live_class")) {
                            // The event is logged only after access passes, so denied taps are not
                            // counted as attempts.
                            UtilCommon.logFireBaseEvents(context, "tap_homework_attempt_button", "", "", "");
                            HomeworkData serviceModel = (HomeworkData) dayWiseScheduleServiceType.getServiceModel();

                            Intent intent = new Intent(context, HomeAssignmentDetailsActivity.class);
                            intent.putExtra("subjectId", serviceModel.getSubjectId());

                            // Only the first leaf rack is passed as the chapter; with an empty
                            // list the chapterId extra is left out entirely.
                            if (serviceModel.getLeafRackInfo().size() > 0) {
                                intent.putExtra("chapterId", serviceModel.getLeafRackInfo().get(0).getLeafRackId());
                            }

                            intent.putExtra("is_custom_rack", serviceModel.getIsCustomRack());
                            intent.putExtra("comingFrom", SchoolAtHomeCalendarActivity.class.getName());

                            context.startActivity(intent);

                        } else {
                            showAccessExpirePop();
                        }
                        break;

                    case "Worksheet":

                        if (new ApplicationAccessRules().CheckContentAccess(ModuleMode, class_id, "live_class")) {
                            UtilCommon.logFireBaseEvents(context, "tap_worksheet_attempt_button", "", "", "");
                            WorkSheetData serviceModel = (WorkSheetData) dayWiseScheduleServiceType.getServiceModel();

                            Intent intent = new Intent(context, WorksheetActivity.class);
                            // The worksheet screen gets the subject id under the rack_id key,
                            // together with a fixed worksheet service id of "17".
                            intent.putExtra("rack_id", serviceModel.getSubjectId());
                            intent.putExtra("worksheet_service_id", "17");
                            intent.putExtra("is_custom_rack", serviceModel.getIsCustomRack());
                            intent.putExtra("comingFrom", SchoolAtHomeCalendarActivity.class.getName());

                            context.startActivity(intent);

                        } else {
                            showAccessExpirePop();
                        }
                        break;

                    case "Weekly Test":

                        if (new ApplicationAccessRules().CheckContentAccess(ModuleMode, class_id, "live_class")) {
                            UtilCommon.logFireBaseEvents(context, "tap_weekly_test_attempt_button", "", "", "");
                            // Weekly tests open the list screen rather than a single paper, with
                            // the module mode, instant_test false and a fixed paper id of "10".
                            Intent intent = new Intent(context, WeeklyTestListActivity.class);
                            intent.putExtra(PPUConstants.ModuleMode, ModuleMode);
                            intent.putExtra("instant_test", false);
                            intent.putExtra("paper_id", "10");
                            intent.putExtra(PPUConstants.ModulePaperName, PPUConstants.ModuleWeeklyPaper);
                            intent.putExtra("comingFrom", SchoolAtHomeCalendarActivity.class.getName());

                            context.startActivity(intent);

                        } else {
                            showAccessExpirePop();
                        }

                        break;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Handles the one button whose meaning depends on its label. If the label equals
         * Constants.txt_practice, which the bind methods set for submitted, attempted or finished
         * items, the chapter practice flow starts; otherwise the tap counts as a revise tap and
         * opens the item's own screen. The comparison ignores case, and the button's current text
         * is the only state this branch relies on.
         */
        private void onReviseButtonClicked() {

            try {
                DayWiseScheduleServiceType dayWiseScheduleServiceType = dayWiseScheduleServiceTypes.get(getAdapterPosition());

                if (tvRevise.getText().toString().equalsIgnoreCase(Constants.txt_practice)) {
                    // Practice is gated by the "Practice" access key; when access fails nothing is
                    // saved and only the expiry dialog is requested.
                    if (new ApplicationAccessRules().CheckContentAccess(ModuleMode, class_id, "Practice")) {

                        // Start as empty strings so an item without leaf racks still stores empty
                        // chapter values; for example a homework with subject "5" and no racks
                        // saves subject "5" and chapter "".
                        String subjectId = "", subjectName = "", chapterId = "", chapterName = "";

                        // All four service types use their first leaf rack as the chapter, the
                        // same choice the attempt button makes when it builds its intent.
                        switch (dayWiseScheduleServiceType.getServiceName()) {

                            case "Weekly Test":

                                WeeklyTestData weeklyTestData = (WeeklyTestData) dayWiseScheduleServiceType.getServiceModel();
                                subjectId = weeklyTestData.getSubjectId();
                                subjectName = weeklyTestData.getSubjectName();
                                List<LeafRackInfo> weeklyTestDataLeaf = weeklyTestData.getLeafRackInfo();

                                if (Util.doesCollectionContainData(weeklyTestDataLeaf)) {
                                    chapterId = weeklyTestDataLeaf.get(0).getLeafRackId();
                                    chapterName = weeklyTestDataLeaf.get(0).getLeafRackName();
                                }

                                break;

                            case "Worksheet":

                                WorkSheetData workSheetData = (WorkSheetData) dayWiseScheduleServiceType.getServiceModel();
                                subjectId = workSheetData.getSubjectId();
                                subjectName = workSheetData.getSubjectName();
                                List<LeafRackInfo> workSheetDataInfo = workSheetData.getLeafRackInfo();

                                if (Util.doesCollectionContainData(workSheetDataInfo)) {
                                    chapterId = workSheetDataInfo.get(0).getLeafRackId();
                                    chapterName = workSheetDataInfo.get(0).getLeafRackName();
                                }

                                break;

                            case "Homework":

                                HomeworkData homeworkData = (HomeworkData) dayWiseScheduleServiceType.getServiceModel();

                                subjectId = homeworkData.getSubjectId();
                                subjectName = homeworkData.getSubjectName();

                                List<LeafRackInfo> mHomeworkDataLeaf = homeworkData.getLeafRackInfo();

                                if (Util.doesCollectionContainData(mHomeworkDataLeaf)) {
                                    chapterId = mHomeworkDataLeaf.get(0).getLeafRackId();
                                    chapterName = mHomeworkDataLeaf.get(0).getLeafRackName();
                                }
                                break;

                            case "Live Class":

                                LiveClassData liveClassData = (LiveClassData) dayWiseScheduleServiceType.getServiceModel();

                                subjectId = liveClassData.getSubjectId();
                                subjectName = liveClassData.getSubjectName();

                                List<LeafRackInfo> mLiveClassDataLeaf = liveClassData.getLeafRackInfo();


                                if (Util.doesCollectionContainData(mLiveClassDataLeaf)) {
                                    chapterId = mLiveClassDataLeaf.get(0).getLeafRackId();
                                    chapterName = mLiveClassDataLeaf.get(0).getLeafRackName();
                                }

                                break;

                        }

                        // The selection goes to shared preferences, two static PPUConstants fields
                        // and the session bean, so the chapter screens opened next find it in any
                        // of those places; commit writes synchronously, so the values are stored
                        // before startActivity runs.
                        SharedPreferences.Editor et = SharedPrefrences.setPreferences(context);
                        et.putString(PPUConstants.USER_SUBJECT_ID, "" + subjectId);
                        et.putString(PPUConstants.USER_CHAPTER_ID, "" + chapterId);
                        et.putString(PPUConstants.USER_SUBJECT_NAME, "" + subjectName);
                        et.putString(PPUConstants.USER_CHAPTER_NAME, "" + chapterName);
                        PPUConstants.Indo_SubjectName = subjectName;
                        PPUConstants.serch_subjectName = subjectName;
                        et.commit();

                        // A new ModelSubjectList that carries only the id and the name replaces
                        // the session's selected subject.
                        ModelSubjectList modelSubjectList = new ModelSubjectList();
                        modelSubjectList.setSubject_id(subjectId + "");
                        modelSubjectList.setSubject_name(subjectName);
                        GlobalAppClass.studentObjSessionBean.setSelected_subject_details(modelSubjectList);

                        // Tablets get the chapter tab screen with pager_position "0" as a String;
                        // phones get the LPT screen with a fixed lpt_status and pager_position 1
                        // as an int, so each receiving screen must read that extra with the
                        // matching type.
                        boolean isTablet = Device_info.isTablet(context);
                        if (isTablet) {
                            Intent intent = new Intent(context, Indo_Activity_Chapter_tab.class);
                            intent.putExtra("Img URL", "");
                            intent.putExtra("SUBJECT_NAME", subjectName);
                            intent.putExtra("Img Color", context.getResources().getColor(com.android.em.process.R.color.colorPrimary));
                            intent.putExtra("lpt_status", PPUConstants.LPT_status);
                            intent.putExtra("chapter_name_indo", chapterName);
                            intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                            intent.putExtra("isSurveyShow", true);
                            intent.putExtra("pager_position", "0");
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, Indo_Activity_LPT.class);
                            intent.putExtra("lpt_status", "1,1,1");
                            intent.putExtra("chapter_name_indo", chapterName);
                            intent.putExtra("icon_color", context.getResources().getColor(com.android.em.process.R.color.colorPrimary));
                            intent.putExtra("pager_position", 1);
                            context.startActivity(intent);

                        }


                    } else {
                        showAccessExpirePop();
                    }
                } else {  //for revise btn click
                    // Revise taps use the service name itself as the access key, unlike the
                    // practice branch and the attempt handler.
                    if (new ApplicationAccessRules().CheckContentAccess(ModuleMode, class_id, dayWiseScheduleServiceType.getServiceName())) {


                        // These cases open the same screens as onAttemptButtonClicked, but without
                        // the comingFrom extra and, for homework, without a chapterId.
                        switch (dayWiseScheduleServiceType.getServiceName()) {

                            case "Homework":
                                UtilCommon.logFireBaseEvents(context, "tap_homework_attempt", "", "", "");
                                HomeworkData serviceModel = (HomeworkData) dayWiseScheduleServiceType.getServiceModel();

                                Intent intent = new Intent(context, HomeAssignmentDetailsActivity.class);
                                intent.putExtra("subjectId", serviceModel.getSubjectId());
                                intent.putExtra("is_custom_rack", serviceModel.getIsCustomRack());
                                context.startActivity(intent);

                                break;

                            case "Worksheet":
                                UtilCommon.logFireBaseEvents(context, "tap_homework_attempt", "", "", "");
                                WorkSheetData wServiceModel = (WorkSheetData) dayWiseScheduleServiceType.getServiceModel();

                                Intent intentW = new Intent(context, WorksheetActivity.class);
                                intentW.putExtra("rack_id", wServiceModel.getSubjectId());
                                intentW.putExtra("worksheet_service_id", "17");
                                intentW.putExtra("is_custom_rack", wServiceModel.getIsCustomRack());

                                context.startActivity(intentW);

                                break;

                            case "Weekly Test":
                                UtilCommon.logFireBaseEvents(context, "tap_homework_attempt", "", "", "");
                                Intent intentWT = new Intent(context, WeeklyTestListActivity.class);
                                intentWT.putExtra(PPUConstants.ModuleMode, ModuleMode);
                                intentWT.putExtra("instant_test", false);
                                intentWT.putExtra("paper_id", "10");
                                intentWT.putExtra(PPUConstants.ModulePaperName, PPUConstants.ModuleWeeklyPaper);
                                context.startActivity(intentWT);

                                break;

                        }

                    } else {
                        showAccessExpirePop();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Toggles the card's learning content list. When it is closed, this picks the item's
         * subject and leaf racks by service name, starts one GetSuggestionContentTask per rack and
         * shows a spinner in place of the arrow; the list appears only after every task has called
         * back. When it is open, this hides the list and turns the arrow back, so the next
         * expansion fetches everything again.
         */
        private void handleLearningContent() {

            try {
                UtilCommon.logFireBaseEvents(context, "tap_dropdown_card", "", "", "");
                if (!isLearningContentVisible) {

                    DayWiseScheduleServiceType dayWiseScheduleServiceType = dayWiseScheduleServiceTypes.get(getAdapterPosition());

                    String subjectId = "";
                    List<LeafRackInfo> leafRackInfoList = null;

                    switch (dayWiseScheduleServiceType.getServiceName()) {

                        case "Homework":

                            HomeworkData homeworkData = (HomeworkData) dayWiseScheduleServiceType.getServiceModel();
                            subjectId = homeworkData.getSubjectId();
                            leafRackInfoList = homeworkData.getLeafRackInfo();

                            // Each service type sets its own event name, which is handed to the
                            // nested adapter built for this expansion.
                            firebaseEventName = "tap_homework_video";
                            break;

                        case "Worksheet":

                            WorkSheetData workSheetData = (WorkSheetData) dayWiseScheduleServiceType.getServiceModel();
                            subjectId = workSheetData.getSubjectId();
                            leafRackInfoList = workSheetData.getLeafRackInfo();

                            firebaseEventName = "tap_worksheet_video";
                            break;


                        case "Weekly Test":

                            WeeklyTestData weeklyTestData = (WeeklyTestData) dayWiseScheduleServiceType.getServiceModel();
                            subjectId = weeklyTestData.getSubjectId();
                            leafRackInfoList = weeklyTestData.getLeafRackInfo();

                            firebaseEventName = "tap_weekly_test_video";
                            break;


                        case "Live Class":

                            LiveClassData liveClassData = (LiveClassData) dayWiseScheduleServiceType.getServiceModel();
                            subjectId = liveClassData.getSubjectId();
                            leafRackInfoList = liveClassData.getLeafRackInfo();

                            firebaseEventName = "tap_video";
                            break;
                    }

                    if (Util.doesCollectionContainData(leafRackInfoList)) {

                        // The results, the expected total and the answer counter are locals
                        // captured by the callbacks, so each tap starts a fresh batch. For
                        // example, three racks where one answers with an empty list end with a
                        // counter of 3 and two RackWiseContentModel entries handed to the nested
                        // adapter.
                        final List<RackWiseContentModel> rackWiseContentModels = new ArrayList<>();
                        final int leafRackInfoListSize = leafRackInfoList.size();
                        final int[] batchCount = {0};

                        // The spinner replaces the arrow until the last answer arrives; both final
                        // branches below restore the arrow.
                        progressLearningContent.setVisibility(View.VISIBLE);
                        ivDropDown.setVisibility(View.GONE);

                        // Each callback appends its own rack's model, so entries appear in the
                        // order the answers arrive.
                        for (final LeafRackInfo leafRackInfo : leafRackInfoList) {

                            // Every task gets the same subject id and one rack id; the listener
                            // runs once per task, and the checks inside it decide when the batch
                            // is complete.
                            new GetSuggestionContentTask(itemView.getContext(), subjectId, leafRackInfo.getLeafRackId(), new ContentLearnDataListener() {
                                @Override
                                public void itemlistener(ArrayList<ContentData> contentList) {
                                    // Each task's callback adds one here; the batch is finished
                                    // only when this equals leafRackInfoListSize, the number of
                                    // tasks started below. The count belongs to this batch only,
                                    // so batches of other rows do not mix into it.
                                    batchCount[0]++;

                                    if (contentList != null && contentList.size() > 0) {
                                        // Racks that answer with null or an empty list add no
                                        // entry but are still counted, so they do not stop the
                                        // batch from finishing.
                                        RackWiseContentModel rackWiseContentModel = new RackWiseContentModel(leafRackInfo.getLeafRackName(), contentList);
                                        rackWiseContentModels.add(rackWiseContentModel);
                                    }

                                    // Every rack has answered: show the collected content
                                    if (batchCount[0] == leafRackInfoListSize && !Util.isCollectionNullOrEmpty(rackWiseContentModels)) {

                                        // The flag turns true only once the list is shown, so the
                                        // next tap collapses it.
                                        isLearningContentVisible = true;

                                        progressLearningContent.setVisibility(View.GONE);
                                        ivDropDown.setVisibility(View.VISIBLE);
                                        // 180 degrees flips the arrow to mark the open state;
                                        // collapsing sets 360, a full turn back to the resting
                                        // look.
                                        ivDropDown.setRotation(180);
                                        rvLearningContent.setVisibility(View.VISIBLE);

                                        // A new adapter and layout manager are built on every
                                        // expansion, given the event name and module mode for the
                                        // content rows.
                                        ReviseContentRackAdapter reviseContentRackAdapter = new ReviseContentRackAdapter(rackWiseContentModels,firebaseEventName, ModuleMode);
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false);
                                        rvLearningContent.setLayoutManager(linearLayoutManager);
                                        rvLearningContent.setAdapter(reviseContentRackAdapter);
                                        rvLearningContent.setNestedScrollingEnabled(false);

                                    }

                                    // When every rack answered empty, the spinner goes away and a
                                    // toast is shown; the card stays collapsed, so the next tap
                                    // tries again.
                                    if (batchCount[0] == leafRackInfoListSize && Util.isCollectionNullOrEmpty(rackWiseContentModels)) {
                                        progressLearningContent.setVisibility(View.GONE);
                                        ivDropDown.setVisibility(View.VISIBLE);
                                        Toast.makeText(itemView.getContext(), "No Content available.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }).execute();

                        }

                    } else {
                        // An item with no leaf racks shows the toast at once without starting any
                        // request.
                        Toast.makeText(itemView.getContext(), "No Content available.", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    isLearningContentVisible = false;
                    ivDropDown.setRotation(360);
                    rvLearningContent.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * The title and faculty name get font style 2 and the other labels style 3; the number is
         * passed straight to GenericFontManager.
         */
        private void setFont() {
            GenericFontManager.setFontFamily(itemView.getContext(), tvServiceName, 3);
            GenericFontManager.setFontFamily(itemView.getContext(), tvServiceTimeStatus, 3);
            GenericFontManager.setFontFamily(itemView.getContext(), tvByFaculty, 3);
            GenericFontManager.setFontFamily(itemView.getContext(), tvFacultyExperience, 3);
            GenericFontManager.setFontFamily(itemView.getContext(), tvFacultyEducation, 3);
            GenericFontManager.setFontFamily(itemView.getContext(), tvRevise, 3);
            GenericFontManager.setFontFamily(itemView.getContext(), tvSubmitted, 3);
            GenericFontManager.setFontFamily(itemView.getContext(), tvAttempt, 3);
            GenericFontManager.setFontFamily(itemView.getContext(), tvLiveIn, 3);
            GenericFontManager.setFontFamily(itemView.getContext(), tvTitle, 2);
            GenericFontManager.setFontFamily(itemView.getContext(), tvFacultyName, 2);

        }

        /**
         * Restores the service name colour first, then lets the service name pick the bind method;
         * a name matching no case leaves the card showing what the recycled holder last held.
         */
        public void setData(int position) {
            DayWiseScheduleServiceType dayWiseScheduleServiceType = dayWiseScheduleServiceTypes.get(position);
            tvServiceName.setTextColor(defaultServiceNameColor);

            switch (dayWiseScheduleServiceType.getServiceName()) {

                case "Live Class":
                    handleLiveClassService(dayWiseScheduleServiceType);
                    break;

                case "Homework":
                    handleHomeworkService(dayWiseScheduleServiceType);
                    break;

                case "Worksheet":
                    handleWorksheetService(dayWiseScheduleServiceType);
                    break;

                case "Weekly Test":
                    handleWeeklyTestService(dayWiseScheduleServiceType);

                    break;
            }
        }

        /**
         * Shows the faculty block and hides the other buttons, so handleSessionTime alone decides
         * whether the revise button appears and what it says. Missing experience or qualification
         * data shows "NA", and the first entry of getQualificationsHighestLowest supplies the
         * education text.
         */
        private void handleLiveClassService(DayWiseScheduleServiceType dayWiseScheduleServiceType) {

            LiveClassData serviceModel = (LiveClassData) dayWiseScheduleServiceType.getServiceModel();

            layoutLiveClassFacultyDetails.setVisibility(View.VISIBLE);
            tvLiveIn.setVisibility(View.GONE);
            ivDropDown.setRotation(360);
            isLearningContentVisible = false;
            tvByFaculty.setVisibility(View.GONE);
            tvAttempt.setVisibility(View.GONE);
            tvSubmitted.setVisibility(View.GONE);
            tvRevise.setVisibility(View.GONE);

            // Custom racks, flagged by isCustomRack "1" in any letter case, get no learning
            // content dropdown.
            if(serviceModel.getIsCustomRack().equalsIgnoreCase("1")){
                layoutLearningContent.setVisibility(View.GONE);
            }else{
                layoutLearningContent.setVisibility(View.VISIBLE);
            }
            // Bridge course mode, compared through the module mode passed to the constructor,
            // gives the dropdown bar its own background and tints the arrow.
            if (ModuleMode == PPUConstants.BridgeCourseModuleMode){
                layoutLearningContent.setBackgroundResource(R.drawable.revised_bridge_gredient);
                ivDropDown.setColorFilter(ContextCompat.getColor(context,R.color.blue_button), PorterDuff.Mode.MULTIPLY);
            }
            rvLearningContent.setVisibility(View.GONE);

            rvPractice.setVisibility(View.GONE);

            // The indicator strip colour marks the service type; each bind method sets its own
            // colour resource.
            viewIndicator.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.live_class));
            rootView.setCardBackgroundColor(itemView.getContext().getResources().getColor(com.torvirix.R.color.white));


            tvServiceName.setText(Constants.live_class);

            // The button and the dropdown bar both start with the revise-before-class label;
            // handleSessionTime may replace the button text.
            tvRevise.setText(Constants.revise_before_class);
            tvReviseLearningContent.setText(Constants.revise_before_class);

            tvTitle.setText(serviceModel.getTitle());

            tvFacultyName.setText(serviceModel.getFacultyName());

            if (StringHandler.doesStringContainData(serviceModel.getFacultyExperienceYears()))
                tvFacultyExperience.setText(serviceModel.getFacultyExperienceYears());
            else
                tvFacultyExperience.setText("NA");

            if (Util.doesCollectionContainData(serviceModel.getQualificationsHighestLowest()) && StringHandler.doesStringContainData(serviceModel.getQualificationsHighestLowest().get(0).getStatus()))
                tvFacultyEducation.setText(serviceModel.getQualificationsHighestLowest().get(0).getStatus());
            else
                tvFacultyEducation.setText("NA");

            // Glide loads the picture asynchronously; exceptions thrown while starting the load
            // are caught so the rest of the binding continues.
            if (StringHandler.doesStringContainData(serviceModel.getFacultyProfilePic())) {
                try {
                    Glide.with(itemView.getContext()).load(serviceModel.getFacultyProfilePic()).into(tvFacultyImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs last because it overrides the visibility and texts set above according to how
            // far the class start is from the server clock.
            handleSessionTime(itemView.getContext(), this, serviceModel);


        }

        /**
         * Homework and worksheet cards share one pattern: hide everything, show the attempt and
         * faculty labels in bridge course mode, then split on status. A submitted item gets a gray
         * card and a submitted label; with more than one leaf rack it lists them in a
         * PracticeAdapter, otherwise it shows a single Practice button, which also covers zero
         * racks. An open item gets the white card, the dropdown and a submit-by line built from
         * the end date.
         */
        private void handleHomeworkService(DayWiseScheduleServiceType dayWiseScheduleServiceType) {
            if(PPUConstants.isBridgeCourseMode){
                tvByFaculty.setVisibility(View.VISIBLE);
                tvAttempt.setVisibility(View.VISIBLE);
            } else{
                tvAttempt.setVisibility(View.GONE);
                tvByFaculty.setVisibility(View.GONE);
            }
            layoutLiveClassFacultyDetails.setVisibility(View.GONE);
            tvRevise.setVisibility(View.GONE);
            tvSubmitted.setVisibility(View.GONE);
            layoutLearningContent.setVisibility(View.GONE);
            rvLearningContent.setVisibility(View.GONE);
            tvServiceTimeStatus.setVisibility(View.GONE);

            rvPractice.setVisibility(View.GONE);
            viewIndicator.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.homework));

            ivDropDown.setRotation(360);
            isLearningContentVisible = false;

            HomeworkData serviceModel = (HomeworkData) dayWiseScheduleServiceType.getServiceModel();

            tvServiceName.setText(Constants.homework);
            tvTitle.setText(serviceModel.getTitle());
            tvReviseLearningContent.setText(Constants.revise);

            // The label is built before the null check, and the check then overrides the
            // bridge-mode visibility set at the top, so a known assigner shows in any mode.
            tvByFaculty.setText(Constants.by + " " + serviceModel.getAssignedBy());
            if (serviceModel.getAssignedBy() != null){
                tvByFaculty.setVisibility(View.VISIBLE);
            }else{
                tvByFaculty.setVisibility(View.GONE);
            }

            // Status is matched ignoring case, and a null status counts as not submitted because
            // equalsIgnoreCase is called on the literal.
            if ("submitted".equalsIgnoreCase(serviceModel.getStatus())) {
                rootView.setCardBackgroundColor(itemView.getContext().getResources().getColor(com.android.em.process.R.color.gray));
                tvSubmitted.setVisibility(View.VISIBLE);
                layoutLearningContent.setVisibility(View.GONE);
                tvSubmitted.setText(Constants.submitted);

                // Example: three leaf racks give a practice list of three rows and no Practice
                // button; one rack gives the button, whose label then routes onReviseButtonClicked
                // to its practice branch.
                if (serviceModel.getLeafRackInfo().size() > 1) {
                    rvPractice.setVisibility(View.VISIBLE);

                    tvRevise.setVisibility(View.GONE);

                    PracticeAdapter practiceAdapter = new PracticeAdapter(context, serviceModel.getLeafRackInfo(), serviceModel.getSubjectId(), serviceModel.getSubjectName(),ModuleMode,null);

                    rvPractice.setLayoutManager(new LinearLayoutManager(context));
                    // setHasFixedSize tells the RecyclerView that its own size does not depend on
                    // the adapter contents, so item changes do not relayout it.
                    rvPractice.setHasFixedSize(true);
                    rvPractice.setAdapter(practiceAdapter);

                } else {
                    tvRevise.setVisibility(View.VISIBLE);
                    tvRevise.setText(Constants.txt_practice);
                }

                // The button style is set in both sub-cases, so it is applied even while the
                // button stays hidden in the list case.
                tvRevise.setTextColor(itemView.getContext().getResources().getColor(R.color.revise_or_practice));
                tvRevise.setBackgroundResource(R.drawable.revise_or_practice_btn_bg);

            } else {
                layoutLearningContent.setVisibility(View.VISIBLE);
                rootView.setCardBackgroundColor(itemView.getContext().getResources().getColor(com.torvirix.R.color.white));


                tvServiceTimeStatus.setVisibility(View.VISIBLE);
                // Both parts come from the same end date: a day-month-year date, then a time,
                // joined after Constants.submit_by.
                tvServiceTimeStatus.setText(Constants.submit_by + " " + CalendarDataManager.getInstance().getDdMmmYyyyFormat(serviceModel.getEndDate().longValue()) + ", " + CalendarDataManager.getInstance().getCurrentTimeUsingDate(serviceModel.getEndDate().longValue()));
                if (ModuleMode == PPUConstants.BridgeCourseModuleMode){
                    layoutLearningContent.setBackgroundResource(R.drawable.revised_bridge_gredient);
                    ivDropDown.setColorFilter(ContextCompat.getColor(context,R.color.blue_button), PorterDuff.Mode.MULTIPLY);
                }
            }

        }

        /**
         * Follows the same flow as handleHomeworkService, with its own indicator colour and
         * service label.
         */
        private void handleWorksheetService(DayWiseScheduleServiceType dayWiseScheduleServiceType) {
            if(PPUConstants.isBridgeCourseMode){
                tvByFaculty.setVisibility(View.VISIBLE);
                tvAttempt.setVisibility(View.VISIBLE);
            } else{
                tvAttempt.setVisibility(View.GONE);
                tvByFaculty.setVisibility(View.GONE);
            }
            layoutLiveClassFacultyDetails.setVisibility(View.GONE);
            tvRevise.setVisibility(View.GONE);
            tvSubmitted.setVisibility(View.GONE);
            layoutLearningContent.setVisibility(View.GONE);
            rvLearningContent.setVisibility(View.GONE);

            tvServiceTimeStatus.setVisibility(View.GONE);

            rvPractice.setVisibility(View.GONE);

            viewIndicator.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.worksheet));

            ivDropDown.setRotation(360);
            isLearningContentVisible = false;

            WorkSheetData serviceModel = (WorkSheetData) dayWiseScheduleServiceType.getServiceModel();
            // Bridge course mode relabels the service as "Mock Test" in the worksheet colour;
            // setData restores the default colour on the next bind.
            if (PPUConstants.isBridgeCourseMode){
                tvServiceName.setText("Mock Test");
                tvServiceName.setTextColor(itemView.getContext().getResources().getColor(R.color.worksheet));

            }else{
                tvServiceName.setText(Constants.work_sheet);
            }
            tvReviseLearningContent.setText(Constants.revise);
            if (serviceModel.getAssignedBy() != null){
                tvByFaculty.setVisibility(View.VISIBLE);
            }else{
                tvByFaculty.setVisibility(View.GONE);
            }
            tvTitle.setText(serviceModel.getTitle());
            tvByFaculty.setText(Constants.by + " " + serviceModel.getAssignedBy());

            if ("submitted".equalsIgnoreCase(serviceModel.getStatus())) {
                rootView.setCardBackgroundColor(itemView.getContext().getResources().getColor(com.android.em.process.R.color.gray));

                tvSubmitted.setVisibility(View.VISIBLE);
                layoutLearningContent.setVisibility(View.GONE);

                tvSubmitted.setText(Constants.submitted);


                if (serviceModel.getLeafRackInfo().size() > 1) {

                    rvPractice.setVisibility(View.VISIBLE);

                    tvRevise.setVisibility(View.GONE);

                    PracticeAdapter practiceAdapter = new PracticeAdapter(context, serviceModel.getLeafRackInfo(), serviceModel.getSubjectId(), serviceModel.getSubjectName(),ModuleMode,null);

                    rvPractice.setLayoutManager(new LinearLayoutManager(context));
                    rvPractice.setHasFixedSize(true);
                    rvPractice.setAdapter(practiceAdapter);

                } else {
                    tvRevise.setVisibility(View.VISIBLE);
                    tvRevise.setText(Constants.txt_practice);
                }

                tvRevise.setTextColor(itemView.getContext().getResources().getColor(R.color.revise_or_practice));
                tvRevise.setBackgroundResource(R.drawable.revise_or_practice_btn_bg);
            } else {
                layoutLearningContent.setVisibility(View.VISIBLE);
                rootView.setCardBackgroundColor(itemView.getContext().getResources().getColor(com.torvirix.R.color.white));

                tvServiceTimeStatus.setVisibility(View.VISIBLE);
                tvServiceTimeStatus.setText(Constants.submit_by + " " + CalendarDataManager.getInstance().getDdMmmYyyyFormat(serviceModel.getEndDate().longValue()) + ", " + CalendarDataManager.getInstance().getCurrentTimeUsingDate(serviceModel.getEndDate().longValue()));
                if (ModuleMode == PPUConstants.BridgeCourseModuleMode){
                    layoutLearningContent.setBackgroundResource(R.drawable.revised_bridge_gredient);
                    ivDropDown.setColorFilter(ContextCompat.getColor(context,R.color.blue_button), PorterDuff.Mode.MULTIPLY);
                }
            }


        }

        /**
         * Weekly tests always show the assigner label and use the paper name as title. An
         * attempted test gets a gray card and practice options; an unattempted one shows the start
         * time, with the prefix dropped once that time has passed.
         */
        private void handleWeeklyTestService(DayWiseScheduleServiceType dayWiseScheduleServiceType) {
            if(PPUConstants.isBridgeCourseMode){
                tvAttempt.setVisibility(View.VISIBLE);
            } else{
                tvAttempt.setVisibility(View.GONE);
            }
            layoutLiveClassFacultyDetails.setVisibility(View.GONE);
            tvByFaculty.setVisibility(View.VISIBLE);
            tvRevise.setVisibility(View.GONE);
            tvSubmitted.setVisibility(View.GONE);
            layoutLearningContent.setVisibility(View.GONE);
            rvLearningContent.setVisibility(View.GONE);
            rvPractice.setVisibility(View.GONE);
            viewIndicator.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.weekly_test));

            ivDropDown.setRotation(360);
            isLearningContentVisible = false;

            WeeklyTestData serviceModel = (WeeklyTestData) dayWiseScheduleServiceType.getServiceModel();

            tvServiceName.setText(Constants.weekly_test);
            tvReviseLearningContent.setText(Constants.revise);

            tvTitle.setText(serviceModel.getPaperName());
            tvByFaculty.setText(Constants.by + " " + serviceModel.getAssignedBy());
            // The prefixed start text is set up front; it is visible only on the unattempted
            // branch, and is replaced there if the start is already past.
            tvServiceTimeStatus.setText(Constants.starts_at + " " + CalendarDataManager.getInstance().getCurrentTimeUsingDate(serviceModel.getPaperStartTime()));

            if ("attempted".equalsIgnoreCase(serviceModel.getAttemptStatus())) {
                rootView.setCardBackgroundColor(itemView.getContext().getResources().getColor(com.android.em.process.R.color.gray));
                tvServiceTimeStatus.setVisibility(View.GONE);
                layoutLearningContent.setVisibility(View.GONE);
                // Unlike homework and worksheets there is no submitted label, and with more than
                // one rack the revise button stays hidden from the reset above.
                if (serviceModel.getLeafRackInfo().size() > 1) {
                    rvPractice.setVisibility(View.VISIBLE);
                    PracticeAdapter practiceAdapter = new PracticeAdapter(context, serviceModel.getLeafRackInfo(), serviceModel.getSubjectId(), serviceModel.getSubjectName(),ModuleMode,null);

                    rvPractice.setLayoutManager(new LinearLayoutManager(context));
                    rvPractice.setHasFixedSize(true);
                    rvPractice.setAdapter(practiceAdapter);

                } else {
                    tvRevise.setVisibility(View.VISIBLE);
                    tvRevise.setText(Constants.txt_practice);
                }
                tvRevise.setTextColor(itemView.getContext().getResources().getColor(R.color.revise_or_practice));
                tvRevise.setBackgroundResource(R.drawable.revise_or_practice_btn_bg);

            } else {
                layoutLearningContent.setVisibility(View.VISIBLE);
                rootView.setCardBackgroundColor(itemView.getContext().getResources().getColor(com.torvirix.R.color.white));

                tvServiceTimeStatus.setVisibility(View.VISIBLE);

                // The device clock is formatted to a string and passed through the same
                // dateToMillis as the paper start, so both values are converted by one method.
                // Example: start 10:00 and now 10:30 on the same day give -1,800,000 ms, so the
                // line shows only the time without Constants.starts_at.
                long weeklyTestTime = CalendarDataManager.getInstance().dateToMillis(serviceModel.getPaperStartTime());
                String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
                long currentTimestamp = CalendarDataManager.getInstance().dateToMillis(currentTime);
                if ((weeklyTestTime - currentTimestamp) < 0){
                    tvServiceTimeStatus.setText(CalendarDataManager.getInstance().getCurrentTimeUsingDate(serviceModel.getPaperStartTime()));
                }
                if (ModuleMode == PPUConstants.BridgeCourseModuleMode){
                    layoutLearningContent.setBackgroundResource(R.drawable.revised_bridge_gredient);
                    ivDropDown.setColorFilter(ContextCompat.getColor(context,R.color.blue_button), PorterDuff.Mode.MULTIPLY);
                }
            }


        }
    }

    /**
     * Module mode from the constructor, passed to access checks, activity extras and nested
     * adapters, and compared with PPUConstants.BridgeCourseModuleMode for styling; the separate
     * static flag PPUConstants.isBridgeCourseMode controls the attempt button.
     */
    private int ModuleMode;
    /**
     * Milliseconds added to the server time when that time equals previous_time; both values come
     * from the constructor and are used only when both are positive.
     */
    private long millisToBeAdded;
    /**
     * Server time in millis seen earlier; a current server time equal to it gets millisToBeAdded
     * added.
     */
    private long previous_time;

    /**
     * Decides a live class card's button and timer from the class start and the server time in the
     * model, not the device clock. A zero or missing duration skips everything and leaves the card
     * as handleLiveClassService set it. With a positive duration it computes difference = start
     * minus server time: future starts get a countdown, and reached or past starts get the
     * finished look at once.
     */
    private void handleSessionTime(Context context, MyViewHolder holder, LiveClassData serviceModel) {

        int duration = 0;
        if (StringHandler.doesStringContainData(serviceModel.getDuration())) {
            // parseInt throws on a non-numeric duration, and the exception reaches the catch in
            // onBindViewHolder.
            duration = Integer.parseInt(serviceModel.getDuration());
        }

        if (duration != 0) {
            // Minutes to milliseconds; for example a duration of "45" gives 45 * 1000 * 60 =
            // 2,700,000 ms, the length of the second timer.
            long tillDuration = duration * 1000 * 60;

            long sesTime = CalendarDataManager.getInstance().dateToMillis(serviceModel.getDateTime());

            System.out.println("DATE TIME RevisionAapter:::::::::::::::::::::"+serviceModel.getCurrentServerTime());

            // The current time comes from the server value carried in the model.
            long currentTimeInMillis = CalendarDataManager.getInstance().dateToMillis(serviceModel.getCurrentServerTime());

            String notifyTimeFormat = "";


            // The server time still equals the previous one: move it forward by the elapsed millis
            if (previous_time > 0 && millisToBeAdded > 0) {
                Log.e("TAG", "handleSessionTime:  currentTimeInMillis "+currentTimeInMillis+" previous_time "+previous_time+" millisToBeAdded "+millisToBeAdded);
                if (currentTimeInMillis == previous_time) {
                    currentTimeInMillis = currentTimeInMillis + millisToBeAdded;
                }
                Log.e("TAG", "handleSessionTime: currentTimeInMillis"+currentTimeInMillis);
            }

            // Example: start 10:00:00 and server time 09:57:00 give 180,000 ms, inside the
            // five-minute window of 300,000 ms, so the card shows join now at once; 09:40:00 gives
            // 1,200,000 ms and the revise label with a live-at time.
            long difference = sesTime - currentTimeInMillis;

            if (difference > 0) {
                if (difference <= 1000 * 60 * 5) {

                    holder.tvRevise.setText(Constants.join_now);
                    holder.tvRevise.setTextColor(context.getResources().getColor(R.color.join_now));
                    holder.tvRevise.setBackgroundResource(R.drawable.join_now_btn_bg);

                    // Both future branches start the same timer chain; SessionCounterDown switches
                    // the card to join now itself once fewer than five minutes remain.
                    showSessionTimer(context, holder, difference, tillDuration, serviceModel.getDateTime(), serviceModel);
                } else if (difference > 0) {

                    holder.tvRevise.setText(Constants.revise_before_class);
                    holder.tvRevise.setBackgroundResource(R.drawable.revise_or_practice_btn_bg);

                    notifyTimeFormat = Constants.live_at + " " + CalendarDataManager.getInstance().getCurrentTimeUsingDate(serviceModel.getDateTime());
                    holder.tvServiceTimeStatus.setText(notifyTimeFormat);
                    holder.tvServiceTimeStatus.setVisibility(View.VISIBLE);
                    showSessionTimer(context, holder, difference, tillDuration, serviceModel.getDateTime(), serviceModel);

                }

            } else {

                // Start reached or passed by the server clock: the card grays out and shows
                // practice options, the same look CounterDownAfterCompleteTime.onFinish gives,
                // without waiting out the duration.
                holder.rootView.setCardBackgroundColor(context.getResources().getColor(com.android.em.process.R.color.gray));

                holder.layoutLearningContent.setVisibility(View.GONE);

                holder.tvServiceTimeStatus.setVisibility(View.VISIBLE);
                holder.tvLiveIn.setVisibility(View.GONE);
                holder.tvRevise.setVisibility(View.VISIBLE);

                holder.tvServiceTimeStatus.setText(CalendarDataManager.getInstance().getCurrentTimeUsingDate(serviceModel.getDateTime()));

                // More than one rack lists them for practice; otherwise a single Practice button
                // routes its tap to the practice branch of onReviseButtonClicked.
                if (serviceModel.getLeafRackInfo().size() > 1) {

                    holder.rvPractice.setVisibility(View.VISIBLE);

                    holder.tvRevise.setVisibility(View.GONE);

                    PracticeAdapter practiceAdapter = new PracticeAdapter(context, serviceModel.getLeafRackInfo(), serviceModel.getSubjectId(), serviceModel.getSubjectName(),ModuleMode,null);

                    holder.rvPractice.setLayoutManager(new LinearLayoutManager(context));
                    holder.rvPractice.setHasFixedSize(true);
                    holder.rvPractice.setAdapter(practiceAdapter);

                } else {
                    holder.tvRevise.setVisibility(View.VISIBLE);
                    holder.tvRevise.setText(Constants.txt_practice);
                }

                holder.tvRevise.setTextColor(context.getResources().getColor(R.color.revise_or_practice));
                holder.tvRevise.setBackgroundResource(R.drawable.revise_or_practice_btn_bg);

            }
        }
    }

    /**
     * Starts the timer for one card and stores it on the holder so a later bind can cancel it. A
     * non-positive delay marks the class as already live: the card shows join now and only the
     * class-length timer runs. Otherwise SessionCounterDown counts down to the start and then
     * hands over.
     */
    private void showSessionTimer(Context context, MyViewHolder holder, long sessionMillisInFuture, long lifecycleMillisInFuture, String timeMillis, LiveClassData model) {

        if (sessionMillisInFuture <= 0) {

            holder.tvServiceTimeStatus.setVisibility(View.GONE);
            holder.tvRevise.setVisibility(View.VISIBLE);
            holder.tvLiveIn.setVisibility(View.VISIBLE);

            holder.tvRevise.setText(Constants.join_now);
            holder.tvRevise.setTextColor(context.getResources().getColor(R.color.join_now));
            holder.tvRevise.setBackgroundResource(R.drawable.join_now_btn_bg);

            holder.sessionTimer = new CounterDownAfterCompleteTime(context, holder, lifecycleMillisInFuture, timeMillis, model, ModuleMode).start();

        } else {
            holder.sessionTimer = new SessionCounterDown(context, holder, sessionMillisInFuture, lifecycleMillisInFuture, timeMillis, model, ModuleMode).start();
        }
    }

    /**
     * Receives the request for the access expiry dialog; when null, no dialog is shown.
     */
    private DialogDisplayListener dialogInterface;
    /**
     * Class id read once from shared preferences in the constructor, defaulting to an empty
     * string, and used in every access check.
     */
    private String class_id;


    /**
     * Counts down to the class start, ticking each second. It keeps its own copies of the data
     * needed to build the next timer and writes to the holder it was given, whose timer
     * onBindViewHolder cancels on rebind.
     */
    private static class SessionCounterDown extends CountDownTimer {

        private MyViewHolder holder;
        private long tillDuration;
        private String dateTime;
        private LiveClassData serviceModel;
        private Context context;
        private int ModuleMode=0;

        private SessionCounterDown(Context context, MyViewHolder holder, long millisInFuture, long tillDuration, String dateTime, LiveClassData serviceModel, int moduleMode) {
            super(millisInFuture, 1000);

            this.context = context;
            this.holder = holder;
            this.tillDuration = tillDuration;
            this.dateTime = dateTime;
            this.serviceModel = serviceModel;
            ModuleMode=moduleMode;

        }

        /**
         * The label changes only in the last five minutes; earlier ticks leave the card as
         * handleSessionTime set it.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            String liveIn = "" + Constants.liveIn + " ";
            // Example: 125,000 ms left gives 2 minutes, 125 whole seconds and 5 leftover seconds,
            // so the label reads the liveIn text, 2, the min text, 5 and the sec text; 45,000 ms
            // is under 60 seconds and shows 45 with the sec text only.
            long Live_in_mins = millisUntilFinished / 60000;
            int Live_in_sec = (int) (millisUntilFinished / 1000);
            int seconds = (int) (millisUntilFinished / 1000) % 60;


            if (Live_in_mins < 5) {

                if (60 > Live_in_sec) {
                    liveIn = liveIn + Live_in_sec + " " + Constants.sec;
                } else {
                    liveIn = liveIn + Live_in_mins + " " + Constants.min +
                            " " + seconds + " " + Constants.sec;
                }

                holder.tvServiceTimeStatus.setVisibility(View.GONE);
                holder.tvRevise.setVisibility(View.VISIBLE);
                holder.tvLiveIn.setVisibility(View.VISIBLE);

                holder.tvLiveIn.setText(liveIn);
                holder.tvRevise.setText(Constants.join_now);
                holder.tvRevise.setTextColor(context.getResources().getColor(R.color.join_now));
                holder.tvRevise.setBackgroundResource(R.drawable.join_now_btn_bg);

            }
        }

        /**
         * At the start time the label switches to the live text and the class-length timer takes
         * over, replacing this timer on the holder so a rebind cancels the running one.
         */
        @Override
        public void onFinish() {

            holder.tvLiveIn.setText(Constants.live_cap);
            holder.sessionTimer = new CounterDownAfterCompleteTime(context, holder, tillDuration, dateTime, serviceModel, ModuleMode).start();
        }
    }

    /**
     * Waits out the class length; its ticks do nothing, and its end gives the card the finished
     * look with practice options.
     */
    private static class CounterDownAfterCompleteTime extends CountDownTimer {

        private String dateTime;
        private MyViewHolder holder;
        private LiveClassData liveClassData;
        private Context context;
        private int ModuleMode=0;

        CounterDownAfterCompleteTime(Context context, MyViewHolder holder, long millisInFuture, String dateTime, LiveClassData liveClassData, int moduleMode) {
            super(millisInFuture, 1000);

            this.context = context;
            this.holder = holder;
            this.dateTime = dateTime;
            this.liveClassData = liveClassData;
            ModuleMode=moduleMode;
        }

        /**
         * CountDownTimer requires onTick; this timer only needs its end, so ticks are ignored.
         */
        @Override
        public void onTick(long millisUntilFinished) {
        }
        /**
         * Builds the same finished look as the past-start branch of handleSessionTime, using the
         * copies kept in this timer.
         */
        @Override
        public void onFinish() {

            holder.rootView.setCardBackgroundColor(context.getResources().getColor(com.android.em.process.R.color.gray));

            holder.layoutLearningContent.setVisibility(View.GONE);

            holder.tvServiceTimeStatus.setVisibility(View.VISIBLE);
            holder.tvLiveIn.setVisibility(View.GONE);
            holder.tvRevise.setVisibility(View.VISIBLE);

            holder.tvServiceTimeStatus.setText(CalendarDataManager.getInstance().getCurrentTimeUsingDate(dateTime));

            if (liveClassData.getLeafRackInfo().size() > 1) {

                holder.rvPractice.setVisibility(View.VISIBLE);

                holder.tvRevise.setVisibility(View.GONE);

                PracticeAdapter practiceAdapter = new PracticeAdapter(context, liveClassData.getLeafRackInfo(), liveClassData.getSubjectId(), liveClassData.getSubjectName(),ModuleMode,null);

                holder.rvPractice.setLayoutManager(new LinearLayoutManager(context));
                holder.rvPractice.setHasFixedSize(true);
                holder.rvPractice.setAdapter(practiceAdapter);

            } else {
                holder.tvRevise.setVisibility(View.VISIBLE);
                holder.tvRevise.setText(Constants.txt_practice);
            }

            holder.tvRevise.setTextColor(context.getResources().getColor(R.color.revise_or_practice));
            holder.tvRevise.setBackgroundResource(R.drawable.revise_or_practice_btn_bg);

        }
    }

    /**
     * Keeps the given list reference and reads the class id at once; previous_time and
     * millisToBeAdded take effect only when both are positive.
     */
    public DayWiseSchedulesRevisionAdapter(Context context, ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypes,int ModuleMode,DialogDisplayListener dialogInterface,long previous_time,long millisToBeAdded) {
        this.context = context;
        this.dayWiseScheduleServiceTypes = dayWiseScheduleServiceTypes;
        this.ModuleMode=ModuleMode;
        this.millisToBeAdded=millisToBeAdded;
        this.previous_time=previous_time;

        LogEm.e("EM","DayWiseSchedulesRevisionAdapter ModuleMode "+this.ModuleMode);
        this.dialogInterface=dialogInterface;

        class_id = SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_CLASS_ID, "");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the one card layout for every item; no view types are used.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_wise_schedules, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Holders are recycled, so the timer from the card's previous item must stop first;
        // otherwise its ticks would keep writing countdown text into a card that now shows another
        // item.
        if (holder.sessionTimer != null)
            holder.sessionTimer.cancel();
        try {
            // Exceptions while binding, such as a failed cast or parse, are printed and leave the
            // card as far as binding got.
            holder.setData(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero items.
        return Util.doesCollectionContainData(dayWiseScheduleServiceTypes) ? dayWiseScheduleServiceTypes.size() : 0;
    }




    /**
     * Passes true and the module mode to the listener; nothing happens when no listener was given.
     */
    private void showAccessExpirePop() {
        if (dialogInterface != null){
            dialogInterface.display_dialog(true,ModuleMode);
        }
    }


}
