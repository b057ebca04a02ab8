/*
 * Binds one day's schedule entries (live classes, homework, worksheets and weekly tests) into
 * RecyclerView cards. Each card's visible buttons, colors and status text come from the entry's
 * service name, status and times. Button taps pass an access check and then open the matching
 * screen. Joining a live class goes through a dispatcher that plays a recording, opens an in-app
 * call, or posts to the server for an attendee URL that a browser then opens. A one-second Handler
 * loop counts seconds for the revision screen, and per-card CountDownTimers move live cards from
 * upcoming to live to ended; onDestroy must be called to stop both.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.ApplicationAccessRules;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailWithoutControl;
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
import com.Mivinex.india_new_jan_2019.go_to_school.Model.OnlineClass;
import com.Mivinex.india_new_jan_2019.go_to_school.WeeklyTestListActivity;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.DayWiseScheduleServiceType;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.HomeworkData;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.LeafRackInfo;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.LiveClassData;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.WeeklyTestData;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.WorkSheetData;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.CalendarDataManager;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.RevisionActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.SchoolAtHomeCalendarActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogDisplayListener;
import com.Mivinex.india_new_jan_2019.snap.SmaVideoCallActivity;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.bumptech.glide.Glide;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each card's behaviour is chosen by matching getServiceName() against the literal strings "Live
 * Class", "Homework", "Weekly Test" and "Worksheet". A row with any other name only gets its
 * service-name color reset in setData, and its attempt and revise taps match no case.
 */
public class DayWiseSchedulesAdapter extends RecyclerView.Adapter<DayWiseSchedulesAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypes;
    private String currentSelectedDate;
    /**
     * Decides which group of static school and section ids goes into request bodies, whether the
     * access-expiry dialog is requested at all, and which extra steps run for some live-class
     * sources.
     */
    private int ModuleMode;
    /**
     * Master class id of the last session whose join request was answered; it is copied into
     * PPUConstants.live_masterId when the browser is opened.
     */
    private String live_master_id = "";
    private DialogDisplayListener dialogInterface;
    private android.os.Handler handler;
    private Runnable runnable;
    /**
     * While true, each run of timer() adds one to seconds; onDestroy clears it together with
     * removing the callback.
     */
    private boolean running;
    /**
     * Count of one-second ticks since the adapter was built, reset to zero only by onDestroy;
     * RevisionActivity receives it as milliseconds.
     */
    private int seconds = 0;
    /**
     * Server time read by handleSessionTime for the most recently bound live-class card, so it
     * holds whichever live row bound last, and 0 until any live row binds; it is forwarded to
     * RevisionActivity.
     */
    private long previous_time;
    /**
     * Recomputed from seconds on every revise tap before being sent to RevisionActivity, e.g. 95
     * counted seconds gives 95000.
     */
    private long millistobeadded;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * The user, board and class ids are read once in the constructor, so a later change to the
     * stored user is not seen by an existing adapter; class_id is what every access check and
     * request body here uses.
     */
    private String user_id;
    private String user_name;
    private String board_id;
    private String class_id;
    /**
     * Every holder adds itself here in its constructor and is never removed, so onDestroy can
     * cancel the timers of holders that are off screen or recycled as well as visible ones.
     */
    private final ArrayList<MyViewHolder> holders = new ArrayList<>();

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the adapter has to be
     * built on a thread that has one, normally the main thread, and the seconds loop starts at
     * once rather than when rows first bind.
     */
    public DayWiseSchedulesAdapter(Context context, ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypes, String currentSelectedDate, int ModuleMode, DialogDisplayListener dialogInterface) {
        this.context = context;
        this.dayWiseScheduleServiceTypes = dayWiseScheduleServiceTypes;
        this.currentSelectedDate = currentSelectedDate;
        this.ModuleMode = ModuleMode;
        this.dialogInterface = dialogInterface;
        //start timer
        seconds = 0;
        running = true;
        previous_time=0;
        handler = new android.os.Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                timer();
            }
        };
        // The first post runs timer() straight away; timer() then re-posts itself every second, so
        // the loop lasts until onDestroy removes the callback.
        handler.post(runnable);
        this.pref = SharedPrefrences.getPreferences(context);
        this.user_id = pref.getString(PPUConstants.USERID, "");
        this.user_name = pref.getString(PPUConstants.USERNAME, "");
        this.board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        this.class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        this.editor = SharedPrefrences.setPreferences(context);
    }

    /**
     * Stops the seconds loop, resets the counter and cancels every holder's card countdown.
     * Removing the callback is what ends the loop: clearing running alone would freeze the count
     * while timer() kept re-posting itself.
     */
    public void onDestroy() {
        //stop runnable
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            running = false;
            seconds = 0;
            Log.e("TAG", "DayWiseSchedulesAdapter: timer removed ");
        }
        // This loop runs even when the handler guard above fails, so card timers are cancelled in
        // every case.
        for (MyViewHolder holder : holders) {
            if (holder.sessionTimer != null)
                holder.sessionTimer.cancel();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_wise_schedules, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A recycled holder may still own a countdown from the row it showed before; cancelling it
        // first keeps that old timer from writing into the new row's views. handleSessionTime may
        // then start a fresh one.
        if (holder.sessionTimer != null)
            holder.sessionTimer.cancel();
        // Exceptions thrown while binding are printed and swallowed, for example a cast failure
        // when the service model does not match its service name, or a NumberFormatException from
        // a non-numeric duration. The holder keeps whatever partial state it had reached.
        try {
            holder.setData(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so binding never indexes into a missing list.
        return Util.doesCollectionContainData(dayWiseScheduleServiceTypes) ? dayWiseScheduleServiceTypes.size() : 0;
    }

    /**
     * Inner (non-static) so its click handlers can reach the adapter's list, ids, ModuleMode and
     * request helpers directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvServiceName;
        private TextView tvServiceTimeStatus;
        private TextView tvByFaculty;
        private LinearLayout layoutLiveClassFacultyDetails;
        private CircleImageView tvFacultyImage;
        private TextView tvFacultyName;
        private TextView tvFacultyExperience;
        private TextView tvFacultyEducation;
        private TextView tvRevise;
        private TextView tvAttempt;
        private TextView tvSubmitted;
        private TextView tvTitle;
        private TextView tvLiveIn;

        private View viewIndicator;
        private CardView rootView;
        private RecyclerView rvPractice;
        private CountDownTimer sessionTimer;
        private ColorStateList defaultServiceNameColor;

        public MyViewHolder(View view) {
            super(view);
            tvServiceName = view.findViewById(R.id.tvServiceName);
            tvServiceTimeStatus = view.findViewById(R.id.tvServiceTimeStatus);
            tvByFaculty = view.findViewById(R.id.tvByFaculty);
            layoutLiveClassFacultyDetails = view.findViewById(R.id.layoutLiveClassFacultyDetails);
            tvFacultyImage = view.findViewById(R.id.tvFacultyImage);
            tvFacultyName = view.findViewById(R.id.tvFacultyName);
            tvFacultyExperience = view.findViewById(R.id.tvFacultyExperience);
            tvFacultyEducation = view.findViewById(R.id.tvFacultyEducation);
            tvRevise = view.findViewById(R.id.tvRevise);
            tvAttempt = view.findViewById(R.id.tvAttempt);
            tvSubmitted = view.findViewById(R.id.tvSubmitted);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvLiveIn = view.findViewById(R.id.tvLiveIn);
            viewIndicator = view.findViewById(R.id.viewIndicator);
            rootView = view.findViewById(R.id.rootView);
            rvPractice = view.findViewById(R.id.rvPractice);

            // Selecting the title lets it scroll if the layout gives it marquee ellipsizing. The
            // layout's original service-name colors are saved so setData can undo the tint that
            // worksheet rows apply.
            tvTitle.setSelected(true);
            defaultServiceNameColor = tvServiceName.getTextColors();
            // Registering here ties every holder to the adapter for its whole life; see holders
            // and onDestroy.
            holders.add(this);

            setFont();
            setListeners();
        }

        private void setListeners() {
            // The revise button has several roles. Its current label, not a stored flag, decides
            // what a tap does in onReviseButtonClicked.
            tvRevise.setOnClickListener(view -> onReviseButtonClicked());
            tvAttempt.setOnClickListener(view -> onAttemptButtonClicked());
        }

        /**
         * Opens the weekly test list, the worksheet or the homework details for the tapped row.
         * Live Class has no case, so an attempt tap on such a row does nothing; the live-class
         * binder hides this button anyway. If getAdapterPosition() is NO_POSITION (-1) during a
         * layout change, get throws and the catch drops the tap.
         */
        private void onAttemptButtonClicked() {
            try {
                DayWiseScheduleServiceType model = dayWiseScheduleServiceTypes.get(getAdapterPosition());
                switch (model.getServiceName()) {
                    case "Weekly Test":
                        // All three branches check the "live_class" content key, not a key per
                        // service; on failure the expiry dialog is requested and nothing launches.
                        if (new ApplicationAccessRules().CheckContentAccess(ModuleMode, class_id, "live_class")) {

                            UtilCommon.logFireBaseEvents(context, "tap_weekly_test_attempt_button", "", "", "");

                            Intent intent = new Intent(context, WeeklyTestListActivity.class);
                            intent.putExtra(PPUConstants.ModuleMode, ModuleMode);
                            intent.putExtra("instant_test", false);
                            // Only fixed values and the module settings are sent here; nothing
                            // from the row's WeeklyTestData goes into this intent.
                            intent.putExtra("paper_id", "10");
                            intent.putExtra(PPUConstants.ModulePaperName, PPUConstants.ModuleWeeklyPaper);
                            intent.putExtra("comingFrom", SchoolAtHomeCalendarActivity.class.getName());
                            context.startActivity(intent);
                        } else {
                            showAccessExpirePop();
                        }
                        break;
                    case "Worksheet":
                        if (new ApplicationAccessRules().CheckContentAccess(ModuleMode, class_id, "live_class")) {
                            UtilCommon.logFireBaseEvents(context, "tap_worksheet_attempt_button", "", "", "");
                            // The worksheet's subject id is passed under the "rack_id" key
                            // together with the custom-rack flag.
                            WorkSheetData serviceModel = (WorkSheetData) model.getServiceModel();
                            Intent intent = new Intent(context, WorksheetActivity.class);
                            intent.putExtra("rack_id", serviceModel.getSubjectId());
                            intent.putExtra("worksheet_service_id", "17");
                            intent.putExtra("is_custom_rack", serviceModel.getIsCustomRack());
                            intent.putExtra("comingFrom", SchoolAtHomeCalendarActivity.class.getName());
                            context.startActivity(intent);
                        } else {
                            showAccessExpirePop();
                        }
                        break;
                    case "Homework":
                        if (new ApplicationAccessRules().CheckContentAccess(ModuleMode, class_id, "live_class")) {
                            UtilCommon.logFireBaseEvents(context, "tap_homework_attempt_button", "", "", "");
                            HomeworkData homeworkData = (HomeworkData) model.getServiceModel();
                            Intent intent = new Intent(context, HomeAssignmentDetailsActivity.class);
                            intent.putExtra("subjectId", homeworkData.getSubjectId());
                            // chapterId is added only when at least one leaf rack exists, so with
                            // none the homework screen gets just the subject id and the
                            // custom-rack flag.
                            if (homeworkData.getLeafRackInfo().size() > 0)
                                intent.putExtra("chapterId", homeworkData.getLeafRackInfo().get(0).getLeafRackId());
                            intent.putExtra("is_custom_rack", homeworkData.getIsCustomRack());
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
         * Dispatches on the button's label, ignoring case. Constants.join_now joins the live
         * class, and Constants.txt_practice opens practice for the first chapter. Any other label,
         * such as revise or revise-before-class, opens RevisionActivity. The labels set by the
         * binders and timers must therefore stay equal to these constants, or taps will take the
         * wrong path.
         */
        private void onReviseButtonClicked() {
            try {
                DayWiseScheduleServiceType model = dayWiseScheduleServiceTypes.get(getAdapterPosition());
                if (tvRevise.getText().toString().equalsIgnoreCase(Constants.join_now)) {
                    if (new ApplicationAccessRules().CheckContentAccess(ModuleMode, class_id, "live_class")) {
                        UtilCommon.logFireBaseEvents(context, "tap_join_button", "", "", "");
                        joinLiveClass(model);
                    } else {
                        showAccessExpirePop();
                    }
                } else if (tvRevise.getText().toString().equalsIgnoreCase(Constants.txt_practice)) {
                    if (new ApplicationAccessRules().CheckContentAccess(ModuleMode, class_id, "live_class")) {
                        String subject_id = "";
                        String subject_name = "";
                        String chapterid = "";
                        String chapterName = "";

                        // Each service copies its subject id and name plus the first leaf rack's
                        // id and name. With no leaf racks, the chapter id and name stay empty
                        // strings. A name outside the four cases leaves all four values empty.
                        switch (model.getServiceName()) {
                            case "Live Class":
                                UtilCommon.logFireBaseEvents(context, "tap_practice_button", "", "", "");
                                LiveClassData serviceModel = (LiveClassData) model.getServiceModel();
                                subject_id = serviceModel.getSubjectId();
                                subject_name = serviceModel.getSubjectName();
                                List<LeafRackInfo> leafRackInfo = serviceModel.getLeafRackInfo();
                                if (Util.doesCollectionContainData(leafRackInfo)) {
                                    chapterid = leafRackInfo.get(0).getLeafRackId();
                                    chapterName = leafRackInfo.get(0).getLeafRackName();
                                }
                                break;
                            case "Homework":
                                UtilCommon.logFireBaseEvents(context, "tap_homework_practice_button", "", "", "");
                                HomeworkData homeworkData = (HomeworkData) model.getServiceModel();
                                subject_id = homeworkData.getSubjectId();
                                subject_name = homeworkData.getSubjectName();
                                List<LeafRackInfo> leafRackInfo1 = homeworkData.getLeafRackInfo();
                                if (Util.doesCollectionContainData(leafRackInfo1)) {
                                    chapterid = leafRackInfo1.get(0).getLeafRackId();
                                    chapterName = leafRackInfo1.get(0).getLeafRackName();
                                }
                                break;
                            case "Weekly Test":
                                UtilCommon.logFireBaseEvents(context, "tap_weekly_test_practice_button", "", "", "");
                                WeeklyTestData weeklyTestData = (WeeklyTestData) model.getServiceModel();
                                subject_id = weeklyTestData.getSubjectId();
                                subject_name = weeklyTestData.getSubjectName();
                                List<LeafRackInfo> leafRackInfo2 = weeklyTestData.getLeafRackInfo();
                                if (Util.doesCollectionContainData(leafRackInfo2)) {
                                    chapterid = leafRackInfo2.get(0).getLeafRackId();
                                    chapterName = leafRackInfo2.get(0).getLeafRackName();
                                }
                                break;
                            case "Worksheet":
                                UtilCommon.logFireBaseEvents(context, "tap_worksheet_practice_button", "", "", "");
                                WorkSheetData workSheetData = (WorkSheetData) model.getServiceModel();
                                subject_id = workSheetData.getSubjectId();
                                subject_name = workSheetData.getSubjectName();
                                List<LeafRackInfo> leafRackInfo3 = workSheetData.getLeafRackInfo();
                                if (Util.doesCollectionContainData(leafRackInfo3)) {
                                    chapterid = leafRackInfo3.get(0).getLeafRackId();
                                    chapterName = leafRackInfo3.get(0).getLeafRackName();
                                }
                                break;
                        }

                        // Neither intent below carries a subject or chapter id. This shared state
                        // (preferences, static PPUConstants fields and the session bean) is the
                        // only way those ids leave this method, so it has to be written before the
                        // screen is started.
                        SharedPreferences.Editor edit = SharedPrefrences.setPreferences(context);
                        edit.putString(PPUConstants.USER_SUBJECT_ID, "" + subject_id);
                        edit.putString(PPUConstants.USER_CHAPTER_ID, "" + chapterid);
                        edit.putString(PPUConstants.USER_SUBJECT_NAME, "" + subject_name);
                        edit.putString(PPUConstants.USER_CHAPTER_NAME, "" + chapterName);
                        PPUConstants.Indo_SubjectName = subject_name;
                        PPUConstants.serch_subjectName = subject_name;
                        // commit() writes synchronously, so the values are on disk before the next
                        // activity is launched.
                        edit.commit();
                        String color = "", strImage = "";
                        ModelSubjectList modelSubjectObject = new ModelSubjectList();
                        modelSubjectObject.setSubject_id("" + subject_id);
                        modelSubjectObject.setSubject_name(subject_name);
                        GlobalAppClass.studentObjSessionBean.setSelected_subject_details(modelSubjectObject);
                        try {
                            LicenseDbManager licenseDbManager = new LicenseDbManager(context);
                            licenseDbManager.openDatabase();

                            // Looks for the selected subject's icon URL and color among the
                            // subjects of the stored board and class; the first entry whose id
                            // matches, ignoring case, wins, and with no match both stay empty.
                            ArrayList<ModelSubjectList> subjectModels = licenseDbManager.getSubjectModels(pref.getString(PPUConstants.USER_BOARD_ID, ""), pref.getString(PPUConstants.USER_CLASS_ID, ""));
                            if (subjectModels != null && subjectModels.size() > 0) {
                                for (int i = 0; i < subjectModels.size(); i++) {
                                    if (String.valueOf(subject_id).equalsIgnoreCase(subjectModels.get(i).getSubject_id())) {
                                        strImage = subjectModels.get(i).getIcon();
                                        color = subjectModels.get(i).getColor();
                                        break;
                                    }
                                }
                            }

                            // Rebuilds the icon URL to point at a screen-size header image. For
                            // example "x/ess_icons/y.png" splits into "x/" and "/y.png" and
                            // becomes "x/ess_icons/" + SCREEN_SIZE + "/subject_header/y.png". If
                            // no subject matched and SCREEN_SIZE does not contain "unknown", the
                            // split yields one element and ess_icons[1] throws, so the catch
                            // leaves both header values as they were.
                            String[] ess_icons = strImage.split("ess_icons");

                            if (!PPUConstants.SCREEN_SIZE.contains("unknown"))
                                strImage = ess_icons[0] + "ess_icons/"
                                        + PPUConstants.SCREEN_SIZE + "/subject_header"
                                        + ess_icons[1];

                            // The header URL is stored before the color is parsed. A missing or
                            // malformed color still leaves the new header image in place while
                            // parseColor throws and icon_color keeps its previous value.
                            PPUConstants.In_Header_bg = strImage;
                            Singleton.getInstance().icon_color = Color.parseColor(color);
                            LogEm.e("EM", ":::::::::Image Url:::::" + strImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Tablets open the chapter tab screen with the subject name. Phones open
                        // the LPT screen at pager position 1 with the chapter name. Both pass the
                        // app's primary color, not the subject color looked up above.
                        if (Device_info.isTablet(context)) {
                            Intent intent = new Intent(context, Indo_Activity_Chapter_tab.class);
                            intent.putExtra("Img URL", "");
                            intent.putExtra("SUBJECT_NAME", subject_name);
                            intent.putExtra("Img Color", context.getResources().getColor(com.android.em.process.R.color.colorPrimary));
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, Indo_Activity_LPT.class);
                            intent.putExtra("lpt_status", "1,1,1");
                            intent.putExtra("chapter_name_indo", chapterName);
                            intent.putExtra("comingFrom", SchoolAtHomeCalendarActivity.class.getName());
                            intent.putExtra("icon_color", context.getResources().getColor(com.android.em.process.R.color.colorPrimary));
                            intent.putExtra("pager_position", 1);
                            context.startActivity(intent);
                        }
                    } else {
                        showAccessExpirePop();
                    }
                } else {
                    // The revise path logs a per-service event, then runs the same revision launch
                    // for all four services.
                    if (new ApplicationAccessRules().CheckContentAccess(ModuleMode, class_id, "live_class")) {
                        switch (model.getServiceName()) {
                            case "Live Class":
                                UtilCommon.logFireBaseEvents(context, "tap_revise_before_class_button", "", "", "");
                                break;
                            case "Homework":
                                UtilCommon.logFireBaseEvents(context, "tap_homework_revise_button", "", "", "");
                                break;
                            case "Worksheet":
                                UtilCommon.logFireBaseEvents(context, "tap_worksheet_revise_button", "", "", "");
                                break;
                            case "Weekly Test":
                                UtilCommon.logFireBaseEvents(context, "tap_weekly_test_revise_button", "", "", "");
                                break;
                        }
                        // pass the elapsed time to the revision screen
                        millistobeadded=0;
                        // Counted seconds become milliseconds, e.g. 125 seconds gives 125000; the
                        // product is formed as an int before it is stored in the long field.
                        millistobeadded = seconds * 1000;
                        // The revision screen gets the selected date, service name, module mode,
                        // the last server time and the elapsed milliseconds; it loads its own
                        // content from these.
                        Intent intent = new Intent(itemView.getContext(), RevisionActivity.class);
                        intent.putExtra("currentSelectedDate", currentSelectedDate);
                        intent.putExtra("service_name", model.getServiceName());
                        intent.putExtra("module_mode", ModuleMode);
                        intent.putExtra("previous_time", previous_time);
                        intent.putExtra("millistobeadded", millistobeadded);
                        itemView.getContext().startActivity(intent);
                        ((Activity) itemView.getContext()).finish();

                        // Stops the seconds loop and every card countdown, because the hosting
                        // screen is finishing and nothing else would stop them.
                        DayWiseSchedulesAdapter.this.onDestroy();
                    } else {
                        showAccessExpirePop();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Copies LiveClassData into an OnlineClass through JSON: Gson serializes the model and
         * each field is read back by key. The keys must match the JSON names Gson gives
         * LiveClassData's fields. A missing key makes optString return an empty string. A
         * JSONException skips the remaining setters, but redirectToSession still runs with what
         * was set.
         */
        private void joinLiveClass(DayWiseScheduleServiceType model) {
            LiveClassData serviceModel = (LiveClassData) model.getServiceModel();

            OnlineClass onlineClass = new OnlineClass();
            try {
                Gson gson = new Gson();
                String json = gson.toJson(serviceModel);
                JSONObject jsonObject = new JSONObject(json);
                onlineClass.setSubject_id(jsonObject.optString("subject_id"));
                onlineClass.setSubject_name(jsonObject.optString("subject_name"));
                onlineClass.setSubject_color(jsonObject.optString("color"));
                onlineClass.setMaster_class_id(jsonObject.optString("master_class_id"));
                onlineClass.setSession_title(jsonObject.optString("title"));
                onlineClass.setSession_date_time(jsonObject.optString("date_time"));
                onlineClass.setSession_duration(jsonObject.optString("duration"));
                onlineClass.setSession_faculty_name(jsonObject.optString("faculty_name"));
                onlineClass.setSession_faculty_code(jsonObject.optString("faculty_code"));
                onlineClass.setSession_presenter_url(jsonObject.optString("presenter_url"));
                onlineClass.setSession_recording_url(jsonObject.optString("recording_url"));
                onlineClass.setVideo_source(jsonObject.optString("video_source"));
                onlineClass.setVideo_id(jsonObject.optString("video_id"));
                onlineClass.setYoutube_url(jsonObject.optString("youtube_url"));
                onlineClass.setYoutube_obs_key(jsonObject.optString("youtube_obs_key"));
                onlineClass.setInhouse_teacher_url(jsonObject.optString("inhouse_teacher_url"));
                onlineClass.setInhouse_student_url(jsonObject.optString("inhouse_student_url"));
                onlineClass.setInhouse_domain(jsonObject.optString("inhouse_domain"));
                onlineClass.setRoom_id(jsonObject.optString("room_id"));
                onlineClass.setSession_language_code(jsonObject.optString("language_id"));
                onlineClass.setSession_language_name(jsonObject.optString("language_name"));
                onlineClass.setSession_icon(jsonObject.optString("icon"));
                onlineClass.setCurrent_server_time(jsonObject.optString("current_server_time"));
                onlineClass.setSession_type(jsonObject.optString("session_type"));
                onlineClass.setSession_id(jsonObject.optString("session_id"));
                // These two values are set only when their keys exist, so otherwise the
                // OnlineClass keeps whatever defaults it has for them.
                if (jsonObject.has("wiziq_session_type"))
                    onlineClass.setWiziq_session_type(jsonObject.optString("wiziq_session_type"));
                if (jsonObject.has("lecture_path"))
                    onlineClass.setLecture_path(jsonObject.optString("lecture_path"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The holder's position at tap time ends up in Singleton.video_postion if the session
            // plays as a recording.
            redirectToSession(onlineClass, getAdapterPosition());

        }

        /**
         * Fonts are set once per holder rather than on each bind, because they never depend on the
         * row shown.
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
         * The service-name color is reset first because only worksheet rows tint it; without this,
         * a recycled holder would carry the tint onto another service's card. Each binder sets the
         * visibility of the shared views it uses, and tvLiveIn is changed only on the live-class
         * path.
         */
        public void setData(int position) {
            DayWiseScheduleServiceType model = dayWiseScheduleServiceTypes.get(position);
            tvServiceName.setTextColor(defaultServiceNameColor);
            switch (model.getServiceName()) {
                case "Live Class":
                    handleLiveClassService(model);
                    break;
                case "Homework":
                    handleHomeworkService(model);
                    break;
                case "Weekly Test":
                    handleWeeklyTestService(model);
                    break;
                case "Worksheet":
                    handleWorksheetService(model);
                    break;
            }
        }

        /**
         * The revise-before-class button is shown only when the class has chapters and is not a
         * custom rack. handleSessionTime then re-labels or restyles the button by time, to join or
         * practice.
         */
        private void handleLiveClassService(DayWiseScheduleServiceType model) {
//            Live Class

            layoutLiveClassFacultyDetails.setVisibility(View.VISIBLE);
            tvByFaculty.setVisibility(View.GONE);
            tvAttempt.setVisibility(View.GONE);
            tvSubmitted.setVisibility(View.GONE);
            rvPractice.setVisibility(View.GONE);
            tvLiveIn.setVisibility(View.GONE);
            tvServiceTimeStatus.setVisibility(View.VISIBLE);

            viewIndicator.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.live_class));
            rootView.setCardBackgroundColor(itemView.getContext().getResources().getColor(com.torvirix.R.color.white));//default

            LiveClassData serviceModel = (LiveClassData) model.getServiceModel();
            tvServiceName.setText(Constants.live_class);

            // no revise button without chapters or for a custom rack
            if (Util.isCollectionNullOrEmpty(serviceModel.getLeafRackInfo())) {
                tvRevise.setVisibility(View.GONE);
            } else if (serviceModel.getIsCustomRack().equalsIgnoreCase("1")) {
                tvRevise.setVisibility(View.GONE);
            } else {
                tvRevise.setVisibility(View.VISIBLE);
                tvRevise.setText(Constants.revise_before_class);
            }

            // The title is the subject name and session title joined with " - ", the same pattern
            // the other services use.
            tvTitle.setText(serviceModel.getSubjectName() + " - " + serviceModel.getTitle());
            tvFacultyName.setText(serviceModel.getFacultyName());

            // Falls back to "NA" when the faculty experience text is null or empty.
            if (StringHandler.doesStringContainData(serviceModel.getFacultyExperienceYears()))
                tvFacultyExperience.setText(serviceModel.getFacultyExperienceYears());
            else
                tvFacultyExperience.setText("NA");

            // Only the first qualification entry is shown, and only when its status text is
            // non-empty; otherwise "NA".
            if (Util.doesCollectionContainData(serviceModel.getQualificationsHighestLowest()) && StringHandler.doesStringContainData(serviceModel.getQualificationsHighestLowest().get(0).getStatus())) {
                tvFacultyEducation.setText(serviceModel.getQualificationsHighestLowest().get(0).getStatus());
            } else {
                tvFacultyEducation.setText("NA");
            }

            // Glide is called only when a profile picture URL is present; anything thrown by the
            // call itself is printed and ignored.
            if (StringHandler.doesStringContainData(serviceModel.getFacultyProfilePic())) try {
                Glide.with(itemView.getContext()).load(serviceModel.getFacultyProfilePic()).into(tvFacultyImage);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Decides from the class start, duration and server time whether the card is upcoming,
            // live or ended, and may start a countdown that keeps updating this holder.
            handleSessionTime(itemView.getContext(), this, serviceModel);
        }

        /**
         * Homework rows show the assigner and an attempt button. The card then switches between a
         * pending style with a due date and a done style with practice, depending on the status
         * text.
         */
        private void handleHomeworkService(DayWiseScheduleServiceType model) {
//            HomeWork

            layoutLiveClassFacultyDetails.setVisibility(View.GONE);
            tvByFaculty.setVisibility(View.VISIBLE);
            tvAttempt.setVisibility(View.VISIBLE);
            tvSubmitted.setVisibility(View.GONE);
            tvServiceTimeStatus.setVisibility(View.GONE);
            rvPractice.setVisibility(View.GONE);

            viewIndicator.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.homework));
            HomeworkData serviceModel = (HomeworkData) model.getServiceModel();
            tvServiceName.setText(Constants.homework);
            tvTitle.setText(serviceModel.getSubjectName() + " - " + serviceModel.getTitle());

            // The revise button is hidden when there are no chapters, for a custom rack, or in
            // bridge-course mode. Whenever chapters exist, its label is set to revise even if the
            // button stays hidden.
            if (Util.isCollectionNullOrEmpty(serviceModel.getLeafRackInfo())) {
                tvRevise.setVisibility(View.GONE);
            } else {
                if (serviceModel.getIsCustomRack().equalsIgnoreCase("1")) {
                    tvRevise.setVisibility(View.GONE);
                } else {
                    if (PPUConstants.isBridgeCourseMode) {
                        tvRevise.setVisibility(View.GONE);
                    } else {
                        tvRevise.setVisibility(View.VISIBLE);
                    }
                }
                tvRevise.setText(Constants.revise);
            }

            tvAttempt.setText(Constants.attempt);
            // With no assigner name, the "by" line is hidden instead of showing a bare prefix.
            if (StringHandler.doesStringContainData(serviceModel.getAssignedBy()))
                tvByFaculty.setText(Constants.by + " " + serviceModel.getAssignedBy());
            else
                tvByFaculty.setVisibility(View.GONE);


            // Any status other than "submitted" or "Evaluated", ignoring case, counts as pending,
            // including null, because equalsIgnoreCase(null) returns false. Pending rows get a
            // white card and the due date.
            if (!"submitted".equalsIgnoreCase(serviceModel.getStatus()) && !"Evaluated".equalsIgnoreCase(serviceModel.getStatus())) {
                rootView.setCardBackgroundColor(itemView.getContext().getResources().getColor(com.torvirix.R.color.white));//default
                tvServiceTimeStatus.setVisibility(View.VISIBLE);
                // The due text joins two CalendarDataManager renderings of the same end date, a
                // day-month-year date and a time, separated by a comma.
                tvServiceTimeStatus.setText(Constants.submit_by + " " + CalendarDataManager.getInstance().getDdMmmYyyyFormat(serviceModel.getEndDate()) + ", " + CalendarDataManager.getInstance().getCurrentTimeUsingDate(serviceModel.getEndDate()));
            } else {
                // Done rows grey out, drop the attempt button and show the submitted label; the
                // revise button becomes a practice entry point.
                rootView.setCardBackgroundColor(itemView.getContext().getResources().getColor(com.android.em.process.R.color.gray));
                tvAttempt.setVisibility(View.GONE);
                tvSubmitted.setVisibility(View.VISIBLE);
                tvSubmitted.setText(Constants.submitted);
                // With more than one chapter, a per-chapter PracticeAdapter list replaces the
                // single button. With zero or one chapter, the button becomes practice and is
                // shown unless the row is a custom rack.
                if (serviceModel.getLeafRackInfo().size() > 1) {
                    rvPractice.setVisibility(View.VISIBLE);
                    tvRevise.setVisibility(View.GONE);
                    // A new PracticeAdapter is built on every bind; its access-expiry callback
                    // goes to showAccessExpirePop so the same dialog rules apply.
                    PracticeAdapter adapter = new PracticeAdapter(context, serviceModel.getLeafRackInfo(), serviceModel.getSubjectId(), serviceModel.getSubjectName(), ModuleMode, new DialogDisplayListener() {
                        @Override
                        public void display_dialog(Boolean dialogType, int module_mode) {
                            showAccessExpirePop();
                        }
                    });
                    rvPractice.setLayoutManager(new LinearLayoutManager(context));
                    rvPractice.setHasFixedSize(true);
                    rvPractice.setAdapter(adapter);
                } else {
                    if (serviceModel.getIsCustomRack().equalsIgnoreCase("1")) {
                        tvRevise.setVisibility(View.GONE);
                    } else {
                        tvRevise.setVisibility(View.VISIBLE);
                    }
                    tvRevise.setText(Constants.txt_practice);
                }
                // Practice uses a different text color and background from join-now, and the other
                // paths set these styles explicitly.
                tvRevise.setTextColor(itemView.getContext().getResources().getColor(R.color.revise_or_practice));
                tvRevise.setBackgroundResource(R.drawable.revise_or_practice_btn_bg);
            }
        }

        /**
         * Worksheets bind like homework, with two differences: in bridge-course mode the service
         * name reads "Mock Test", and the name is tinted in the worksheet color.
         */
        private void handleWorksheetService(DayWiseScheduleServiceType model) {
//            WorkSheet
            layoutLiveClassFacultyDetails.setVisibility(View.GONE);
            tvByFaculty.setVisibility(View.VISIBLE);
            tvAttempt.setVisibility(View.VISIBLE);
            tvSubmitted.setVisibility(View.GONE);
            tvServiceTimeStatus.setVisibility(View.GONE);
            rvPractice.setVisibility(View.GONE);


            viewIndicator.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.worksheet));
            WorkSheetData serviceModel = (WorkSheetData) model.getServiceModel();

            if (PPUConstants.isBridgeCourseMode)
                tvServiceName.setText("Mock Test");
            else
                tvServiceName.setText(Constants.work_sheet);

            // setData clears this tint on the next bind of any row.
            tvServiceName.setTextColor(itemView.getContext().getResources().getColor(R.color.worksheet));

            // The revise rules match homework: hidden with no chapters, for a custom rack, or in
            // bridge-course mode; the revise label is set whenever chapters exist.
            if (Util.isCollectionNullOrEmpty(serviceModel.getLeafRackInfo())) {
                tvRevise.setVisibility(View.GONE);
            } else {
                if (serviceModel.getIsCustomRack().equalsIgnoreCase("1")) {
                    tvRevise.setVisibility(View.GONE);
                } else {
                    if (PPUConstants.isBridgeCourseMode) {
                        tvRevise.setVisibility(View.GONE);
                    } else {
                        tvRevise.setVisibility(View.VISIBLE);
                    }
                }
                tvRevise.setText(Constants.revise);
            }


            tvAttempt.setText(Constants.attempt);

            tvTitle.setText(serviceModel.getSubjectName() + " - " + serviceModel.getTitle());

            if (StringHandler.doesStringContainData(serviceModel.getAssignedBy()))
                tvByFaculty.setText(Constants.by + " " + serviceModel.getAssignedBy());
            else
                tvByFaculty.setVisibility(View.GONE);


            // Pending versus done uses the same "submitted"/"Evaluated" test as homework, with the
            // same consequences for card color and buttons.
            if (!"submitted".equalsIgnoreCase(serviceModel.getStatus()) && !"Evaluated".equalsIgnoreCase(serviceModel.getStatus())) {

                rootView.setCardBackgroundColor(itemView.getContext().getResources().getColor(com.torvirix.R.color.white));//default
                tvServiceTimeStatus.setVisibility(View.VISIBLE);
                tvServiceTimeStatus.setText(Constants.submit_by + " " + CalendarDataManager.getInstance().getDdMmmYyyyFormat(serviceModel.getEndDate()) + ", " + CalendarDataManager.getInstance().getCurrentTimeUsingDate(serviceModel.getEndDate()));
            } else {
                rootView.setCardBackgroundColor(itemView.getContext().getResources().getColor(com.android.em.process.R.color.gray));
                tvAttempt.setVisibility(View.GONE);
                tvSubmitted.setVisibility(View.VISIBLE);
                tvSubmitted.setText(Constants.submitted);
                // More than one chapter gives a per-chapter practice list; otherwise there is a
                // single practice button, hidden for custom racks.
                if (serviceModel.getLeafRackInfo().size() > 1) {
                    rvPractice.setVisibility(View.VISIBLE);
                    tvRevise.setVisibility(View.GONE);
                    PracticeAdapter adapter = new PracticeAdapter(context, serviceModel.getLeafRackInfo(), serviceModel.getSubjectId(), serviceModel.getSubjectName(), ModuleMode, new DialogDisplayListener() {
                        @Override
                        public void display_dialog(Boolean dialogType, int module_mode) {
                            showAccessExpirePop();
                        }
                    });
                    rvPractice.setLayoutManager(new LinearLayoutManager(context));
                    rvPractice.setHasFixedSize(true);
                    rvPractice.setAdapter(adapter);
                } else {
                    if (serviceModel.getIsCustomRack().equalsIgnoreCase("1")) {
                        tvRevise.setVisibility(View.GONE);
                    } else {
                        tvRevise.setVisibility(View.VISIBLE);
                    }
                    tvRevise.setText(Constants.txt_practice);
                }
                tvRevise.setTextColor(itemView.getContext().getResources().getColor(R.color.revise_or_practice));
                tvRevise.setBackgroundResource(R.drawable.revise_or_practice_btn_bg);
            }
        }

        /**
         * Weekly tests never consult the custom-rack flag. The card state comes from the attempt
         * status and the paper's start and end times.
         */
        private void handleWeeklyTestService(DayWiseScheduleServiceType model) {
//            WeeklyTest
            layoutLiveClassFacultyDetails.setVisibility(View.GONE);
            tvByFaculty.setVisibility(View.VISIBLE);
            tvAttempt.setVisibility(View.VISIBLE);
            tvSubmitted.setVisibility(View.GONE);
            rvPractice.setVisibility(View.GONE);

            viewIndicator.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.weekly_test));
            WeeklyTestData serviceModel = (WeeklyTestData) model.getServiceModel();
            tvServiceName.setText(Constants.weekly_test);
            // The revise button is hidden without chapters or in bridge-course mode; otherwise it
            // is shown with the revise label.
            if (Util.isCollectionNullOrEmpty(serviceModel.getLeafRackInfo())) {
                tvRevise.setVisibility(View.GONE);
            } else {
                if (PPUConstants.isBridgeCourseMode) {
                    tvRevise.setVisibility(View.GONE);
                } else {
                    tvRevise.setVisibility(View.VISIBLE);
                }
                tvRevise.setText(Constants.revise);
            }
            tvAttempt.setText(Constants.attempt);
            // The title uses the paper name instead of a session title.
            tvTitle.setText(serviceModel.getSubjectName() + " - " + serviceModel.getPaperName());

            if (StringHandler.doesStringContainData(serviceModel.getAssignedBy()))
                tvByFaculty.setText(Constants.by + " " + serviceModel.getAssignedBy());
            else
                tvByFaculty.setVisibility(View.GONE);

            // The default status is "starts at" plus the start time; the branches below may hide
            // or replace it.
            tvServiceTimeStatus.setText(Constants.starts_at + " " + CalendarDataManager.getInstance().getCurrentTimeUsingDate(serviceModel.getPaperStartTime()));

            // A test counts as ended only when its status is "Not Attempted" and the device clock
            // is past the paper end. For example, an end of 10:00 and a device time of 10:05 gives
            // true. A null status or an unparsable end time throws, is caught, and leaves it
            // false.
            boolean isEnded = false;
            try {
                isEnded = serviceModel.getAttemptStatus().equalsIgnoreCase("Not Attempted") && System.currentTimeMillis() > Global_Date.dateToMillis(serviceModel.getPaperEndTime());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // "attempted" is checked before isEnded, so an attempted test always shows the done
            // style.
            if ("attempted".equalsIgnoreCase(serviceModel.getAttemptStatus())) {
                rootView.setCardBackgroundColor(itemView.getContext().getResources().getColor(com.android.em.process.R.color.gray));
                tvServiceTimeStatus.setVisibility(View.GONE);
                tvAttempt.setVisibility(View.GONE);

                // After an attempt, more than one chapter shows the practice list. Otherwise the
                // practice button is shown unconditionally, with no custom-rack check.
                if (serviceModel.getLeafRackInfo().size() > 1) {
                    rvPractice.setVisibility(View.VISIBLE);
                    tvRevise.setVisibility(View.GONE);
                    PracticeAdapter adapter = new PracticeAdapter(context, serviceModel.getLeafRackInfo(), serviceModel.getSubjectId(), serviceModel.getSubjectName(), ModuleMode, new DialogDisplayListener() {
                        @Override
                        public void display_dialog(Boolean dialogType, int module_mode) {
                            showAccessExpirePop();
                        }
                    });
                    rvPractice.setLayoutManager(new LinearLayoutManager(context));
                    rvPractice.setHasFixedSize(true);
                    rvPractice.setAdapter(adapter);
                } else {
                    tvRevise.setVisibility(View.VISIBLE);
                    tvRevise.setText(Constants.txt_practice);
                }
                tvRevise.setTextColor(itemView.getContext().getResources().getColor(R.color.revise_or_practice));
                tvRevise.setBackgroundResource(R.drawable.revise_or_practice_btn_bg);
            } else if (isEnded) {
                rootView.setCardBackgroundColor(itemView.getContext().getResources().getColor(com.android.em.process.R.color.gray));
                tvServiceTimeStatus.setVisibility(View.GONE);
                tvAttempt.setVisibility(View.GONE);
                tvRevise.setVisibility(View.VISIBLE);
                tvRevise.setText(Constants.txt_practice);
                tvRevise.setTextColor(itemView.getContext().getResources().getColor(R.color.revise_or_practice));
                tvRevise.setBackgroundResource(R.drawable.revise_or_practice_btn_bg);
            } else {
                rootView.setCardBackgroundColor(itemView.getContext().getResources().getColor(com.torvirix.R.color.white));//default
                tvServiceTimeStatus.setVisibility(View.VISIBLE);
                long start_time = CalendarDataManager.getInstance().dateToMillis(serviceModel.getPaperStartTime());
                @SuppressLint("SimpleDateFormat") String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
                long current_time = CalendarDataManager.getInstance().dateToMillis(format);

                if (start_time - current_time < 0)

                    tvServiceTimeStatus.setText(CalendarDataManager.getInstance().getCurrentTimeUsingDate(serviceModel.getPaperStartTime()));
            }
        }
    }

    /**
     * Stores the given list reference as-is and redraws every row. Countdowns already running keep
     * going until their holder is rebound or onDestroy runs.
     */
    public void updateList(ArrayList<DayWiseScheduleServiceType> newList) {
        this.dayWiseScheduleServiceTypes = newList;
        notifyDataSetChanged();
    }


    /**
     * Chooses the live-class card's phase from the start time, duration and the server time
     * carried in the model, not the device clock, then styles the card and starts the timer that
     * moves it to the next phase.
     */
    private void handleSessionTime(Context context, MyViewHolder holder, LiveClassData liveClassData) {

        int duration = 0;
        // Duration is parsed as whole minutes. A non-numeric value throws to onBindViewHolder's
        // catch. A missing or zero duration skips all timing, so the card keeps the labels set by
        // handleLiveClassService.
        if (StringHandler.doesStringContainData(liveClassData.getDuration()))
            duration = Integer.parseInt(liveClassData.getDuration());

        if (duration != 0) {
            // duration_in_ms
            long tillDuration = 60 * 1000 * duration;
            long session_start_time = CalendarDataManager.getInstance().dateToMillis(liveClassData.getDateTime());
            System.out.println("DATE TIME :::::::::::::::::::::" + liveClassData.getCurrentServerTime());
            long current_time = CalendarDataManager.getInstance().dateToMillis(liveClassData.getCurrentServerTime());
            // Recorded for RevisionActivity; each live-row bind overwrites it.
            previous_time=current_time;
            long time_left = session_start_time - current_time;

            // Before the start, e.g. class at 10:00:00: a server time of 09:57:00 gives 180,000
            // ms, which is within 300,000 (five minutes), so join-now shows at once. A server time
            // of 09:30:00 gives 1,800,000 ms, so the card shows revise-before-class and "live at";
            // in both cases SessionCounterDown runs down to the start.
            if (time_left > 0) {
                if (time_left <= 300000) {
                    holder.tvRevise.setVisibility(View.VISIBLE);
                    holder.tvRevise.setText(Constants.join_now);
                    holder.tvRevise.setTextColor(context.getResources().getColor(R.color.join_now));
                    holder.tvRevise.setBackgroundResource(R.drawable.join_now_btn_bg);
                    showSessionTimer(context, holder, time_left, tillDuration, liveClassData.getDateTime(), liveClassData);
                } else {
                    holder.tvRevise.setText(Constants.revise_before_class);
                    holder.tvRevise.setBackgroundResource(R.drawable.revise_or_practice_btn_bg);
                    String startsAt = Constants.live_at + " " + CalendarDataManager.getInstance().getCurrentTimeUsingDate(liveClassData.getDateTime());
                    holder.tvServiceTimeStatus.setText(startsAt);
                    showSessionTimer(context, holder, time_left, tillDuration, liveClassData.getDateTime(), liveClassData);
                }
            } else {
                // After the start, the overshoot is compared with the duration. For example, start
                // 10:00, server 10:20, 45 minutes: 1,200,000 is within 2,700,000, so the card is
                // live. A server time of 11:00 gives 3,600,000, which is past the end.
                time_left = Math.abs(time_left);
                if (time_left <= tillDuration) {
                    holder.tvRevise.setVisibility(View.VISIBLE);
                    holder.tvRevise.setText(Constants.join_now);
                    holder.tvRevise.setTextColor(context.getResources().getColor(R.color.join_now));
                    holder.tvRevise.setBackgroundResource(R.drawable.join_now_btn_bg);
                    holder.tvServiceTimeStatus.setVisibility(View.GONE);
                    holder.tvLiveIn.setVisibility(View.VISIBLE);
                    holder.tvLiveIn.setText(Constants.live_cap);
                    // The live-phase timer is given the full duration measured from this bind, and
                    // it re-styles the card as ended when it finishes.
                    holder.sessionTimer = new CounterDownAfterCompleteTime(context, holder, tillDuration, liveClassData.getDateTime(), liveClassData, ModuleMode).start();
                } else {
                    // Ended classes grey out and show the start time; the button becomes a
                    // practice entry point.
                    holder.rootView.setCardBackgroundColor(context.getResources().getColor(com.android.em.process.R.color.gray));
                    holder.tvLiveIn.setVisibility(View.GONE);
                    holder.tvServiceTimeStatus.setVisibility(View.VISIBLE);
                    holder.tvServiceTimeStatus.setText(CalendarDataManager.getInstance().getCurrentTimeUsingDate(liveClassData.getDateTime()));

                    if (liveClassData.getLeafRackInfo().size() > 1) {
                        holder.rvPractice.setVisibility(View.VISIBLE);
                        holder.tvRevise.setVisibility(View.GONE);
                        PracticeAdapter adapter = new PracticeAdapter(context, liveClassData.getLeafRackInfo(), liveClassData.getSubjectId(), liveClassData.getSubjectName(), ModuleMode, new DialogDisplayListener() {
                            @Override
                            public void display_dialog(Boolean dialogType, int module_mode) {
                                showAccessExpirePop();
                            }
                        });
                        holder.rvPractice.setLayoutManager(new LinearLayoutManager(context));
                        holder.rvPractice.setHasFixedSize(true);
                        holder.rvPractice.setAdapter(adapter);
                    } else {
                        // With zero or one chapter, only the label changes to practice. Visibility
                        // stays as handleLiveClassService left it, so the button remains hidden
                        // for custom racks or rows without chapters.
                        holder.tvRevise.setText(Constants.txt_practice);
                    }
                    holder.tvRevise.setTextColor(context.getResources().getColor(R.color.revise_or_practice));
                    holder.tvRevise.setBackgroundResource(R.drawable.revise_or_practice_btn_bg);
                }
            }
        }
    }
    //Counts the elapsed seconds while running and reschedules itself every second
    private void timer() {
        // The formatted text is used only in the log line. For example, 3725 seconds formats as
        // "1:02:05"; the increment happens after formatting.
        int hrs = seconds / 3600, mins = (seconds % 3600) / 60, secs = seconds % 60;
        String time = String.format(Locale.getDefault(), "%d:%02d:%02d", hrs, mins, secs);
        if (running) {
            seconds++;
        }
        Log.e("TAG", "run: seconds " + seconds + " time " + time);
        // Re-posts whether or not running is set; only removeCallbacks in onDestroy ends the loop.
        handler.postDelayed(runnable, 1000);

    }

    /**
     * Counts down to the class start in one-second ticks. It updates the card only during the last
     * five minutes, and when it finishes it hands over to the live-phase timer. Being static, it
     * reaches the card only through the holder it was given.
     */
    private static class SessionCounterDown extends CountDownTimer {
        private Context context;
        private MyViewHolder holder;
        private String dateTime;
        private LiveClassData liveClassData;
        private long tillDuration;
        private int ModuleMode;

        private SessionCounterDown(Context context, MyViewHolder holder, long time_left, long tillDuration, String dateTime, LiveClassData liveClassData, int ModuleMode) {
            // The timer runs for time_left milliseconds with a tick every 1000 ms.
            super(time_left, 1000);
            this.context = context;
            this.holder = holder;
            this.tillDuration = tillDuration;
            this.dateTime = dateTime;
            this.liveClassData = liveClassData;
            this.ModuleMode = ModuleMode;
        }

        @Override
        public void onTick(long millisUntilFinished) {

            String live_in = Constants.liveIn + " ";
            // Worked ticks: 125,000 ms left gives minutes 2, total seconds 125 and sec 5, which
            // shows "liveIn 2 min 5 sec". 45,000 ms left shows "liveIn 45 sec". At five minutes or
            // more nothing changes, so the "live at" text stays.
            int minutes = (int) (millisUntilFinished / 60000);
            int seconds = (int) (millisUntilFinished / 1000);
            int sec = seconds % 60;
            if (minutes < 5) {
                if (60 > seconds)
                    live_in = live_in + seconds + " " + Constants.sec;
                else
                    live_in = live_in + minutes + " " + Constants.min + " " + sec + " " + Constants.sec;

                // The styling is applied again on every tick under five minutes, so a card that
                // started with revise-before-class switches to join-now once it enters that
                // window.
                holder.tvServiceTimeStatus.setVisibility(View.GONE);
                holder.tvLiveIn.setVisibility(View.VISIBLE);
                holder.tvRevise.setVisibility(View.VISIBLE);
                holder.tvLiveIn.setText(live_in);
                holder.tvRevise.setText(Constants.join_now);
                holder.tvRevise.setTextColor(context.getResources().getColor(R.color.join_now));
                holder.tvRevise.setBackgroundResource(R.drawable.join_now_btn_bg);

            }

        }

        @Override
        public void onFinish() {
            //when finish live class start counter down
            holder.tvServiceTimeStatus.setVisibility(View.GONE);
            holder.tvLiveIn.setVisibility(View.VISIBLE);
            holder.tvLiveIn.setText(Constants.live_cap);
            // The new timer replaces the finished one in holder.sessionTimer, so onBindViewHolder
            // and onDestroy can still cancel whichever phase is running.
            holder.sessionTimer = new CounterDownAfterCompleteTime(context, holder, tillDuration, dateTime, liveClassData, ModuleMode).start();
        }
    }

    /**
     * A start time at or before now goes straight to the live style and the live-phase timer. A
     * future start runs SessionCounterDown first. The started timer is always stored on the holder
     * for later cancellation.
     */
    private void showSessionTimer(Context context, MyViewHolder holder, long time_left, long tillDuration, String dateTime, LiveClassData liveClassData) {

        if (0 >= time_left) {
            holder.tvServiceTimeStatus.setVisibility(View.GONE);
            holder.tvRevise.setVisibility(View.VISIBLE);
            holder.tvLiveIn.setVisibility(View.VISIBLE);
            holder.tvRevise.setText(Constants.join_now);
            holder.tvRevise.setTextColor(context.getResources().getColor(R.color.join_now));
            holder.tvRevise.setBackgroundResource(R.drawable.join_now_btn_bg);

            holder.sessionTimer = new CounterDownAfterCompleteTime(context, holder, tillDuration, dateTime, liveClassData, ModuleMode).start();

        } else {
            holder.sessionTimer = new SessionCounterDown(context, holder, time_left, tillDuration, dateTime, liveClassData, ModuleMode).start();
        }
    }

    /**
     * Runs for the class duration with no per-tick work, then switches the card to the ended
     * style. It mirrors handleSessionTime's ended branch, so both must be changed together.
     */
    private static class CounterDownAfterCompleteTime extends CountDownTimer {
        private Context context;
        private MyViewHolder holder;
        private String dateTime;
        private LiveClassData liveClassData;
        private int ModuleMode;

        CounterDownAfterCompleteTime(Context context, MyViewHolder holder, long tillDuration, String dateTime, LiveClassData liveClassData, int ModuleMode) {
            super(tillDuration, 1000);
            this.context = context;
            this.holder = holder;
            this.dateTime = dateTime;
            this.liveClassData = liveClassData;
            this.ModuleMode = ModuleMode;
        }

        @Override
        public void onFinish() {
            holder.rootView.setCardBackgroundColor(context.getResources().getColor(com.android.em.process.R.color.gray));
            holder.tvServiceTimeStatus.setVisibility(View.VISIBLE);
            holder.tvLiveIn.setVisibility(View.GONE);
            holder.tvServiceTimeStatus.setText(CalendarDataManager.getInstance().getCurrentTimeUsingDate(dateTime));

            // With more than one chapter, a practice list is shown. Because this class is static,
            // its access-expiry callback has no adapter to reach and leaves the callback body
            // empty.
            if (liveClassData.getLeafRackInfo().size() > 1) {
                holder.rvPractice.setVisibility(View.VISIBLE);
                holder.tvRevise.setVisibility(View.GONE);
                PracticeAdapter adapter = new PracticeAdapter(context, liveClassData.getLeafRackInfo(), liveClassData.getSubjectId(), liveClassData.getSubjectName(), ModuleMode, new DialogDisplayListener() {
                    @Override
                    public void display_dialog(Boolean dialogType, int module_mode) {

                    }
                });
                holder.rvPractice.setLayoutManager(new LinearLayoutManager(context));
                holder.rvPractice.setHasFixedSize(true);
                holder.rvPractice.setAdapter(adapter);
            } else {
                // With zero or one chapter, only the label changes to practice; the button's
                // visibility stays as it was.
                holder.tvRevise.setText(Constants.txt_practice);
            }

            holder.tvRevise.setTextColor(context.getResources().getColor(R.color.revise_or_practice));
            holder.tvRevise.setBackgroundResource(R.drawable.revise_or_practice_btn_bg);

        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

    }

    /**
     * Routes a join. Session type "2" plays a recording after an access check. Type "1" branches
     * on the video source: "1" checks call status first, "3" opens the in-house call, "5"
     * registers with api_type "1", and "7" registers with api_type "2". Any other type or source
     * does nothing.
     */
    private void redirectToSession(OnlineClass model, int postion) {
        if (model.getWiziq_session_type().equalsIgnoreCase("2")) {
            ApplicationAccessRules accessRules = new ApplicationAccessRules();
            if (accessRules.CheckContentAccess(ModuleMode, class_id, "live_class")) {
                redirectToPlayer(model, postion);
            } else {
                showAccessExpirePop();
            }
        } else if (model.getWiziq_session_type().equalsIgnoreCase("1")) {
            if (model.getVideo_source() != null && !model.getVideo_source().isEmpty()) {
                if (model.getVideo_source().equalsIgnoreCase("1")) {
                    ApplicationAccessRules accessRules = new ApplicationAccessRules();
                    if (accessRules.CheckContentAccess(ModuleMode, class_id, "live_class")) {
                        getsessionStatus(model.getSession_id(), model.getMaster_class_id());
                    } else {
                        showAccessExpirePop();
                    }

                } else if (model.getVideo_source().equalsIgnoreCase("3")) {
                    ApplicationAccessRules accessRules = new ApplicationAccessRules();
                    if (accessRules.CheckContentAccess(ModuleMode, class_id, "live_class")) {

                        reDirectToElecton(model.getInhouse_domain(), model.getInhouse_student_url(), model.getRoom_id());
                    } else {
                        showAccessExpirePop();
                    }
                } else if (model.getVideo_source().equalsIgnoreCase("5")) {
                    ApplicationAccessRules accessRules = new ApplicationAccessRules();
                    if (accessRules.CheckContentAccess(ModuleMode, class_id, "live_class")) {
                        // The free-trial event is logged only in school-at-home mode, before the
                        // registration request is sent.
                        if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                            setEventFreeTrialLiveStart();
                        }
                        hitAPIPrivitiaSessionWebView(model.getMaster_class_id(), model.getSession_presenter_url(), "1");
                    } else {
                        showAccessExpirePop();
                    }
                } else if (model.getVideo_source().equalsIgnoreCase("7")) {
                    ApplicationAccessRules accessRules = new ApplicationAccessRules();
                    if (accessRules.CheckContentAccess(ModuleMode, class_id, "live_class")) {
                        if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
                            // In go-to-school mode, the credentials dialog appears only while
                            // "ms_instruct" is unset and a username exists; otherwise the request
                            // goes out directly.
                            if (!pref.getBoolean("ms_instruct", false) && PPUConstants.school_go_to_school_teamsUsernmae.length() > 0) {
                                showMocrosoftCredentialDialog(model.getMaster_class_id(), model.getSession_presenter_url());
                            } else {
                                hitAPIPrivitiaSessionWebView(model.getMaster_class_id(), model.getSession_presenter_url(), "2");
                            }

                        } else {
                            hitAPIPrivitiaSessionWebView(model.getMaster_class_id(), model.getSession_presenter_url(), "2");
                        }
                    } else {
                        showAccessExpirePop();
                    }
                }
            }
        }
    }

    /**
     * Posts a get_video_call_status request. The body is built by createPostDataForSessionStatus,
     * and the reply is handled in onPostExecute. A status of 2 continues to the attendee request;
     * any other status shows the call_status text; a reply without "status" does nothing.
     */
    private void getsessionStatus(String sessionid, String master_class_id) {

        GetDataFromPostAPI api = new GetDataFromPostAPI(context, PPUConstants.WEEKLY_TEST_URL_V2, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                String str = "";
                try {
                    str = createPostDataForSessionStatus(sessionid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return str;
            }

            @Override
            public void onPostExecute(String resultopJSON) {
                try {
                    JSONObject jsonObject = new JSONObject(resultopJSON);
                    if (jsonObject.has("status")) {
                        int status = jsonObject.optInt("status");
                        String call_status = jsonObject.optString("call_status");

                        if (status == 2) {
                            hitAPIDoubtSessionWebView(master_class_id);
                        } else {
                            Custom_Toast.sucess_pop_up(context, call_status, 1);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }

    /**
     * Runs only when twenty_four_subscription is 1. It sets the mChromeBackPress flag and logs the
     * free-trial live-start event with the stored preferences.
     */
    private void setEventFreeTrialLiveStart() {
        if (PPUConstants.twenty_four_subscription == 1) {
            PPUConstants.mChromeBackPress = true;
            System.out.println("setEventFreeTrialLiveStartTruee");
            UtilCommon.logFireBaseEvents(context, pref, "free_trial_live_class_start", "", "", "");
        }
    }

    private void OpenSessionsLiveInBrowser(String sessionURL) {

        Log.e("---EM----", "session url " + sessionURL);
        try {

            // getPackageInfo throws NameNotFoundException when the package is absent, which lands
            // in the catch that shows the install-browser message.
            PackageInfo pi = context.getPackageManager().getPackageInfo("com.android.chrome", 0);
            if (pi != null) {
                String url = sessionURL;
                Uri parse_url = Uri.parse("googlechrome://navigate?url=" + url);
                Intent chromeCustomTabIntent = new Intent(Intent.ACTION_VIEW, parse_url);

                if (chromeCustomTabIntent.resolveActivity(context.getPackageManager()) == null) {
                    chromeCustomTabIntent.setData(Uri.parse(url));
                }

                context.startActivity(chromeCustomTabIntent);

                // The live-lecture flag and master id are recorded only after startActivity
                // returns without throwing.
                PPUConstants.CHECK_LIVE_LECTURE__CONSTANT = true;
                PPUConstants.live_masterId = live_master_id;


            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(sessionURL));
                context.startActivity(intent);
                PPUConstants.CHECK_LIVE_LECTURE__CONSTANT = true;
                PPUConstants.live_masterId = live_master_id;

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Custom_Toast.sucess_pop_up(context, Constants.please_install_browser, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts add_schedule_attendee, then opens the returned attendee URL in a browser. A status of
     * "0" shows the server message and stops. Any other status, including a missing one (optString
     * returns ""), goes on to open the browser, with an empty URL if none was found.
     */
    private void hitAPIDoubtSessionWebView(String master_class_id) {

        GetDataFromPostAPI api = new GetDataFromPostAPI(context, PPUConstants.WEEKLY_TEST_URL_V2, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                String str = "";
                try {
                    str = createPostDataForDoubtSession(master_class_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return str;
            }

            @Override
            public void onPostExecute(String resultopJSON) {
                //hit session url in browser
                String temonion_url = "";
                try {
                    JSONObject jsonObject = new JSONObject(resultopJSON);
                    String status = jsonObject.optString("status");
                    String message = jsonObject.optString("message");
                    if (status != null && !status.isEmpty()) {
                        if (status.equalsIgnoreCase("0")) {
                            Custom_Toast.sucess_pop_up(context, message, 1);
                            return;
                        } else {
                            if (jsonObject.has("attendee_list")) {
                                JSONArray attendee_array = jsonObject.optJSONArray("attendee_list");
                                // When several entries carry attendee_id, the last one's
                                // attendee_url wins.
                                for (int i = 0; i < attendee_array.length(); i++) {
                                    JSONObject alternateObj = attendee_array.optJSONObject(i);
                                    if (alternateObj != null) {
                                        if (alternateObj.has("attendee_id")) {
                                            String attendeeId = alternateObj.optString("attendee_id");
                                            temonion_url = alternateObj.optString("attendee_url");
                                        }
                                    }
                                }
                            }
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                live_master_id = master_class_id;
                OpenSessionsLiveInBrowser(temonion_url);

            }
        }, true);
    }

    /**
     * Builds the attendee request. The section id and name come from static fields chosen by
     * ModuleMode; other modes send no section keys. The checksum is computed from the user id and
     * master class id.
     */
    private String createPostDataForDoubtSession(String master_class_id) throws JSONException {
        JSONObject postdata = new JSONObject();
        postdata.put("student_id", user_id);
        postdata.put("student_name", user_name);
        postdata.put("master_class_id", master_class_id);
        if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
            postdata.put("section_id", PPUConstants.school_at_home_section_id);
            postdata.put("section_name", PPUConstants.school_at_home_section_name);
        } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
            postdata.put("section_id", PPUConstants.Section_id);
            postdata.put("section_name", PPUConstants.Student_section);
        } else if (ModuleMode == PPUConstants.FoundationModuleMode) {
            postdata.put("section_id", PPUConstants.foundation_section_id);
            postdata.put("section_name", PPUConstants.foundation_section_name);
        }
        postdata.put("board_id", board_id);
        postdata.put("class_id", class_id);
        postdata.put("action", "add_schedule_attendee");
        postdata.put("checksum", createCheckSumSessionForDoubtSession(master_class_id));

        return postdata.toString();
    }

    /**
     * Builds the status request with student_type "2". School and section come from the static
     * fields for the current mode; other modes omit them.
     */
    private String createPostDataForSessionStatus(String sessionid) throws JSONException {
        JSONObject postdata = new JSONObject();
        postdata.put("user_id", user_id);
        postdata.put("student_type", "2");
        postdata.put("board_id", board_id);
        postdata.put("class_id", class_id);

        if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
            postdata.put("school_id", PPUConstants.school_at_home_school_id);
            postdata.put("section_id", PPUConstants.school_at_home_section_id);
            postdata.put("section_name", PPUConstants.school_at_home_section_name);
        } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
            postdata.put("school_id", PPUConstants.School_id);
            postdata.put("section_id", PPUConstants.Section_id);
            postdata.put("section_name", PPUConstants.Student_section);
        } else if (ModuleMode == PPUConstants.FoundationModuleMode) {
            postdata.put("school_id", PPUConstants.foundation_school_id);
            postdata.put("section_id", PPUConstants.foundation_section_id);
            postdata.put("section_name", PPUConstants.foundation_section_name);
        }

        postdata.put("session_id", sessionid);
        postdata.put("action", "get_video_call_status");
        postdata.put("checksum", createCheckSumSessionForSessionStatus());

        return postdata.toString();

    }

    /**
     * Hashes the colon-joined text with MD5 through WebUtils. For example, user "u7" and class
     * "m3" give "u7:m3:" + salt + ":" + the final segment, uppercased before hashing. Any change
     * to the order, separator or case changes the checksum.
     */
    private String createCheckSumSessionForDoubtSession(String master_class_id) {
        String data = user_id + ":" + master_class_id + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "CHECKSUM_SALT_PLACEHOLDER";
        String checksum_value = WebUtils.getMD5EncryptedString(data.toUpperCase());

        return checksum_value;
    }

    /**
     * The fields run in this order: user, "2", board, class, action name, salt, final segment. The
     * "2" and the action name match the values in the request body built above.
     */
    private String createCheckSumSessionForSessionStatus() {
        String data = user_id + ":" + "2" + ":" + board_id + ":" + class_id + ":" + "get_video_call_status" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "CHECKSUM_SALT_PLACEHOLDER";
        String checksum_value = WebUtils.getMD5EncryptedString(data.toUpperCase());

        return checksum_value;


    }

    /**
     * Posts add_privitia_user and opens the last attendee_url in the reply. Unlike the attendee
     * request, no status is checked, so a reply without attendees opens an empty URL. api_type is
     * "1" for video source "5" and "2" for source "7".
     */
    private void hitAPIPrivitiaSessionWebView(String master_class_id, String presenter_url, String api_type) {

        GetDataFromPostAPI api = new GetDataFromPostAPI(context, PPUConstants.WEEKLY_TEST_URL_V2, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                String str = "";
                try {
                    str = createPostDataForPrivitiaSession(master_class_id, presenter_url, api_type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return str;
            }

            @Override
            public void onPostExecute(String resultopJSON) {
                //hit session url in browser
                String temonion_url = "";
                try {
                    JSONObject jsonObject = new JSONObject(resultopJSON);
                    String mastreclassiMmpartusid = jsonObject.optString("master_class_id");
                    if (jsonObject.has("attendee_list")) {
                        JSONArray attendee_array = jsonObject.optJSONArray("attendee_list");
                        for (int i = 0; i < attendee_array.length(); i++) {
                            JSONObject alternateObj = attendee_array.optJSONObject(i);
                            if (alternateObj != null) {
                                if (alternateObj.has("attendee_id")) {
                                    String attendeeId = alternateObj.optString("attendee_id");
                                    temonion_url = alternateObj.optString("attendee_url");
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                live_master_id = master_class_id;
                OpenSessionsLiveInBrowser(temonion_url);
            }
        }, true);
    }

    /**
     * Like the attendee request body, but also covers bridge-course mode and sends the presenter
     * URL, api_type and platform. It reuses the attendee checksum, which depends only on the user
     * id and master class id.
     */
    private String createPostDataForPrivitiaSession(String master_class_id, String Presenter_url, String api_type) throws JSONException {

        JSONObject postdata = new JSONObject();
        postdata.put("student_id", user_id);
        postdata.put("student_name", user_name);
        postdata.put("master_class_id", master_class_id);
        postdata.put("presenter_url", Presenter_url);
        postdata.put("action", "add_privitia_user");
        if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
            postdata.put("section_id", PPUConstants.school_at_home_section_id);
            postdata.put("section_name", PPUConstants.school_at_home_section_name);
        } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
            postdata.put("section_id", PPUConstants.Section_id);
            postdata.put("section_name", PPUConstants.Student_section);

        } else if (ModuleMode == PPUConstants.FoundationModuleMode) {
            postdata.put("section_id", PPUConstants.foundation_section_id);
            postdata.put("section_name", PPUConstants.foundation_section_name);
        } else if (ModuleMode == PPUConstants.BridgeCourseModuleMode) {
            postdata.put("section_id", PPUConstants.bridge_section_id);
            postdata.put("section_name", PPUConstants.bridge_section_name);

        }

        postdata.put("board_id", board_id);
        postdata.put("class_id", class_id);
        postdata.put("api_type", api_type);
        postdata.put("platform", "android");
        postdata.put("checksum", createCheckSumSessionForDoubtSession(master_class_id));

        return postdata.toString();
    }

    /**
     * Plays the recorded lecture only when lecture_path is non-empty; otherwise the tap does
     * nothing.
     */
    private void redirectToPlayer(OnlineClass model, int video_postion) {

        if ((model.getLecture_path() != null) && !model.getLecture_path().isEmpty()) {

            String videoUrl = model.getLecture_path();
            if (videoUrl != null && !videoUrl.isEmpty()) {
                // "content_id" is put twice; the later put replaces the earlier 3, so the player
                // receives the session id string under that key.
                Intent intent = new Intent(context, VideoPlayerForDetailWithoutControl.class).setData(Uri.parse(videoUrl)).putExtra("content_id", 3).putExtra("content_id", model.getSession_id()).putExtra("which_screen_lpt", "new_learn_flow").
                        putExtra("icon_color", ("")).putExtra("start_time", model.getSession_date_time()).putExtra("service_id", model.getSession_id()).putExtra("anim_service_id", model.getSession_id()).putExtra("content_type", 3);
                //Video Title
                Singleton.getInstance().video_chapter_name = "";
                // These Singleton fields are filled before startActivity, with the position taken
                // at tap time and the service name fixed to "Animation".
                Singleton.getInstance().video_postion = video_postion;
                Singleton.getInstance().video_subject_name = "";
                Singleton.getInstance().is_recent_watched_update = true;//check should recent watch update or not

                Singleton.getInstance().chapter_id = ("");
                Singleton.getInstance().service_name = "Animation";
                Singleton.getInstance().subject_name = model.getSubject_name();
                Singleton.getInstance().chapter_name = ("");
                context.startActivity(intent);
            }
        }
    }

    /**
     * Shows the Microsoft Teams login id and password, which can be copied
     * to the clipboard, and joins the session when the user continues.
     */
    private void showMocrosoftCredentialDialog(String class_id, String presenter_url) {
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNew);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.show_microsoft_dialog);


        final TextView loginId = dialog.findViewById(R.id.tvloginId);
        final TextView password = dialog.findViewById(R.id.tvPassword);
        loginId.setText(PPUConstants.school_go_to_school_teamsUsernmae + " ");
        password.setText(PPUConstants.school_go_to_school_teamsPassword + " ");
        CheckBox checkBox = dialog.findViewById(R.id.checkBox);

        TextView credential = dialog.findViewById(R.id.tvCredential);
        TextView about = dialog.findViewById(R.id.tvAbout);
        TextView desc = dialog.findViewById(R.id.tvDesc);
        TextView loginId2 = dialog.findViewById(R.id.tvloginId2);
        TextView password2 = dialog.findViewById(R.id.tvPassword2);

        TextView edu = dialog.findViewById(R.id.textForEdu);

        // With an empty id, the checkbox is hidden and the continue button only dismisses the
        // dialog.
        if (class_id.equalsIgnoreCase("")) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }

//        Copying username and password to the clipboard

        loginId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String stringToCopy = PPUConstants.school_go_to_school_teamsUsernmae;

                // An empty credential shows "No text to be copied" instead of placing an empty
                // clip.
                if (!stringToCopy.isEmpty()) {
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("key", stringToCopy);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(clipData);
                    }
                    Toast.makeText(context.getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context.getApplicationContext(), "No text to be copied", Toast.LENGTH_SHORT).show();
                }
            }
        });

        password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String stringToCopy = PPUConstants.school_go_to_school_teamsPassword;

                if (!stringToCopy.isEmpty()) {
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("key", stringToCopy);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(clipData);
                    }
                    Toast.makeText(context.getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context.getApplicationContext(), "No text to be copied", Toast.LENGTH_SHORT).show();
                }
            }
        });
        GenericFontManager.setFontFamily(context, credential, 3);
        GenericFontManager.setFontFamily(context, about, 2);
        GenericFontManager.setFontFamily(context, desc, 3);
        GenericFontManager.setFontFamily(context, loginId2, 1);
        GenericFontManager.setFontFamily(context, password2, 1);

        GenericFontManager.setFontFamily(context, edu, 3);
        GenericFontManager.setFontFamily(context, checkBox, 2);

        edu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (class_id.equalsIgnoreCase("")) {
                    dialog.dismiss();
                } else {

                    // A checked box writes "ms_instruct", which redirectToSession reads through
                    // pref to skip this dialog next time. Both branches then send the same
                    // api_type "2" request.
                    if (checkBox.isChecked()) {
                        editor.putBoolean("ms_instruct", true);
                        editor.apply();
                        hitAPIPrivitiaSessionWebView(class_id, presenter_url, "2");
                    } else {
                        hitAPIPrivitiaSessionWebView(class_id, presenter_url, "2");
                    }

                    dialog.dismiss();
                }
            }
        });

        // Until the checkbox has been toggled once during this adapter's life, it keeps the
        // layout's default. Afterwards, each new dialog restores the stored microsoftCheckBox
        // value, which defaults to true.
        if (isclick) {

            checkBox.setChecked(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("microsoftCheckBox", true));
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isclick = true;
                if (isChecked) {
                    // commit() writes synchronously, so the stored choice is in place before the
                    // next dialog reads it.
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("microsoftCheckBox", true).commit();
                } else {
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("microsoftCheckBox", false).commit();
                }
            }
        });
        // show() can throw when the window is no longer valid, for example while the activity is
        // finishing; the exception is printed and no dialog appears.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter-wide, so it survives between dialogs but resets when a new adapter is built.
     */
    private boolean isclick = false;

    /**
     * Go-to-school mode never requests the expiry dialog. Other modes forward true and the module
     * mode to the listener, when one was supplied.
     */
    private void showAccessExpirePop() {
        if (ModuleMode != PPUConstants.GoToSchoolModuleMode) {
            if (dialogInterface != null)
                dialogInterface.display_dialog(true, ModuleMode);
        }
    }

    /**
     * With the webgate permission, opens the in-app call screen with the URL, domain and room.
     * Without it, builds a browser URL of the form
     * domain/setdata/room/user/student/name/schedule_from/hash/Noimage/android and opens it.
     */
    private void reDirectToElecton(String domain, String student_url, String room_id) {

        Log.e("EM", "Inhouse url In APP " + student_url);
        boolean webgate = Util.checkWebGatePermission(554, "DayWiseSchedulesAdapter");
        if (webgate) {
            Log.e("EM", "Inhouse url In APP " + student_url);
            Intent intent = new Intent(context, SmaVideoCallActivity.class);
            intent.putExtra("schedule_url", student_url);
            intent.putExtra("domain_url", domain);
            intent.putExtra("room_id", room_id);
            context.startActivity(intent);
        } else {

            Log.e("EM", "Inhouse Domain url  From server " + domain);

            String url_v1 = user_id + "_exampleco_student" + "_" + room_id;
            // The hash segment is the MD5 of the user id, a fixed text and the room id, joined
            // exactly as written.
            String url_encripted = WebUtils.getMD5EncryptedString(url_v1);
            Log.e("EM", "Inhouse url Browser url_check " + url_v1);
            String url_ellaction_broweser = domain + "/setdata" + "/" + room_id + "/" + user_id + "/" + "student" + "/" + user_name + "/" + "schedule_from" + "/" + url_encripted + "/" + "Noimage" + "/" + "android";
            Log.e("EM", "Inhouse url Browser " + url_ellaction_broweser);
            // Spaces, for example in a user name, become %20. The trim then removes only other
            // leading or trailing whitespace such as tabs or newlines, since no spaces remain.
            String url_ellaction_broweser_v1 = url_ellaction_broweser.replaceAll(" ", "%20");
            String url_ellaction_broweser_v2 = url_ellaction_broweser_v1.trim();
            Log.e("EM", "Inhouse url Browser trimed" + url_ellaction_broweser_v2);

            OpenSessionsLiveInBrowser(url_ellaction_broweser_v2);
        }
    }

}
