/*
 * Builds and immediately shows a full-screen filter dialog where the user narrows a
 * recorded-session list by faculty names, attendance status (Present or Absent), a date range and,
 * when titles are supplied, a title typed with autocomplete. Row taps come back through the two
 * adapter callbacks, which keep the model rows' selected flags, the selected-name lists, the
 * summary text and the "all" checkboxes in step; an empty selected list stands for "All". The date
 * pickers write sDate and eDate through the datefrom and dateto listeners. The bottom bar
 * validates the dates and hands everything to the ApplyRecordedFilterListener, while "reset all"
 * clears every choice and tells that listener to reset.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.AttenceFilterCallback;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.AttendenceFilterAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.FacultyFilterAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.FacultyNameFilterCallback;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.AttendenceModel;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.FacultyFilterModel;
import com.Mivinex.india_new_jan_2019.school_at_home.task.ApplyRecordedFilterListener;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Each instance owns one dialog and is itself the callback for both row adapters, so every row tap
 * comes back into the two filter methods below.
 */
public class FilterDialogForActivity implements FacultyNameFilterCallback, AttenceFilterCallback {
    Dialog sheetView;
    private Context mContext;
    private ApplyRecordedFilterListener filteCallback;
    private ArrayList<FacultyFilterModel> faculty_list;
    /**
     * Faculty names currently picked; empty means "All", and it is cleared again once every row is
     * picked.
     */
    private ArrayList<String> selected_faculty_list;
    /**
     * Attendance names currently picked, with the same empty-means-"All" rule as the faculty list.
     */
    private ArrayList<String> selected_attendence_list;
    /**
     * Module mode passed in by the caller; it picks the layout, the header colours, the date
     * picker theme and whether the tablet dimming is used.
     */
    private int ModeMode;
    private TextView tv_fromDate, tv_toDate;
    /**
     * Dates kept as year-month-day text with a trailing space, or empty when not picked; these are
     * the strings handed to the filter listener.
     */
    private String sDate = "", eDate = "";
    /**
     * One calendar is shared by both pickers, so picking a from date makes the to-date picker open
     * on that same day.
     */
    private Calendar myCalendar;
    /**
     * Set once either date is picked and never cleared here; it decides whether applyfilter takes
     * the date path.
     */
    private boolean isDateSelected;
    private LinearLayout llFacultyList;
    /**
     * True after the user taps the "all faculty" checkbox; an uncheck only clears every faculty
     * row while this is true, so the programmatic setChecked(false) calls in facultyNameFilter
     * leave the picked rows alone.
     */
    private boolean isAllFacultyCheck;
    private CheckBox checked_all_faculty,checked_all_attende;
    private RelativeLayout rlattendence;
    private LinearLayout llattendenceList;
    private TextView tvFaculty, tv_attende;
    private ImageView ivFacultyIcon;
    private RecyclerView rvFacculty,rvattende;
    /**
     * Same role as isAllFacultyCheck, but for the attendance "all" checkbox.
     */
    private boolean isAllAttendenceCheck;
    private FacultyFilterAdapter facultyFilterAdapter;
    private ArrayList<AttendenceModel> attendence_list;
    /**
     * Titles offered by the autocomplete field; when it is null or empty the title row is hidden.
     */
    private ArrayList<String> title_list;
    private LinearLayout linear_topic;
    private AutoCompleteTextView auto_topic;

    /**
     * Sets up state, inflates the layout for the mode, wires every listener and shows the dialog,
     * so a caller only has to construct it; faculty_list rows are changed in place, so the
     * caller's list keeps the selected flags.
     */
    public FilterDialogForActivity(Context mContext, ApplyRecordedFilterListener filteCallback, ArrayList<FacultyFilterModel> faculty_list,ArrayList<String> title_list,int Mode) {

        this.filteCallback = filteCallback;
        this.mContext = mContext;
        this.faculty_list = faculty_list;
        this.ModeMode = Mode;
        this.title_list = title_list;
        selected_faculty_list = new ArrayList<>();
        attendence_list = new ArrayList<>();
        selected_attendence_list = new ArrayList<>();
        myCalendar = Calendar.getInstance();
        isDateSelected = false;

        // Cancelable false with cancel-on-outside false means a tap outside does nothing; the back
        // key is handled by the key listener set further down.
        sheetView = new Dialog(mContext, R.style.Theme_Dialog);
        sheetView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (sheetView.getWindow() != null) {
            sheetView.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        sheetView.setCanceledOnTouchOutside(false);
        sheetView.setCancelable(false);
        View skypeLayout = null;
        // Bridge-course mode gets its own layout, and every other mode shares the session schedule
        // layout; both must contain all the view ids looked up below.
        if(ModeMode == PPUConstants.BridgeCourseModuleMode){
            skypeLayout = LayoutInflater.from(mContext).inflate(R.layout.bridge_course_live_class_filter, null);
        }else {
            skypeLayout = LayoutInflater.from(mContext).inflate(R.layout.session_schedule_filter_new_ui, null);
        }

        sheetView.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        sheetView.getWindow().setGravity(Gravity.CENTER);
        sheetView.setContentView(skypeLayout);
        RelativeLayout rlFromDate=sheetView.findViewById(R.id.rlfromDate);
        RelativeLayout rlToDate=sheetView.findViewById(R.id.rltoDate);
        RelativeLayout rel_faculty_name_main=sheetView.findViewById(R.id.rel_faculty_name_main);
        TextView tv_resetAll=sheetView.findViewById(R.id.tv_resetAll);
        llFacultyList=sheetView.findViewById(R.id.llFacultyList);
        llattendenceList=sheetView.findViewById(R.id.llattendenceList);
        checked_all_faculty=sheetView.findViewById(R.id.checked_all_faculty);
        checked_all_attende=sheetView.findViewById(R.id.checked_all_attende);
        rlattendence=sheetView.findViewById(R.id.rlattendence);
        ImageView img_cross_filter=sheetView.findViewById(R.id.img_cross_filter);
        tvFaculty=sheetView.findViewById(R.id.tvFaculty);
        ivFacultyIcon=sheetView.findViewById(R.id.ivFacultyIcon);
        RelativeLayout rlFaculty=sheetView.findViewById(R.id.rlFaculty);
        rvFacculty=sheetView.findViewById(R.id.rvFaculty);
        rvattende=sheetView.findViewById(R.id.rvattende);
        LinearLayout ll_filter_bottom=sheetView.findViewById(R.id.ll_filter_bottom);
        tv_attende=sheetView.findViewById(R.id.tv_attende);
        tv_fromDate=sheetView.findViewById(R.id.tv_fromDate);
        tv_toDate=sheetView.findViewById(R.id.tv_toDate);
        linear_topic=sheetView.findViewById(R.id.linear_topic);
        auto_topic=sheetView.findViewById(R.id.auto_topic);
        RelativeLayout rel_first = sheetView.findViewById(R.id.rel_first);
        auto_topic =  sheetView.findViewById(R.id.auto_topic);


        // Only foundation mode recolours the header and the bottom bar; other modes keep the
        // colours from the layout.
        if(Mode == PPUConstants.FoundationModuleMode){
            rel_first.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
            ll_filter_bottom.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
        }

        tv_resetAll.setText(Constants.resetAll_txt);

        // Reset clears the model flags, both selected lists, both summaries, the title and the
        // dates, then calls reset_filter and closes the dialog, so nothing from this session
        // carries into the listener afterwards.
        tv_resetAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for(int i=0;i<faculty_list.size();i++){
                    faculty_list.get(i).setSelected(false);
                }
                // The adapters are rebuilt after the flags change so the rows redraw unchecked.
                updatelist();

                for(int i=0;i<attendence_list.size();i++){
                    attendence_list.get(i).setSelected(false);
                }
                updateAttdence();
                llattendenceList.setVisibility(View.GONE);
                llFacultyList.setVisibility(View.GONE);
                tvFaculty.setText("All");
                tv_attende.setText("All");
                checked_all_faculty.setChecked(false);
                checked_all_attende.setChecked(false);
                auto_topic.setText("");
                auto_topic.setHint("Select Title");
                selected_faculty_list.clear();
                selected_attendence_list.clear();

                tv_toDate.setText("");
                tv_fromDate.setText("");
                sDate = "";
                eDate = "";

                if(filteCallback != null){

                    filteCallback.reset_filter();
                }

                if(sheetView != null){
                    sheetView.dismiss();
                }
            }
        });


        img_cross_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(sheetView != null){
                    sheetView.dismiss();
                }
            }
        });

        // With titles present the autocomplete starts suggesting after one typed character
        // (threshold 1).
        if(title_list != null && title_list.size() > 0){
            LogEm.d("EM"," title_list size "+title_list.size());
            linear_topic.setVisibility(View.VISIBLE);
            ArrayAdapter adapter = new ArrayAdapter<String>
                    (mContext,android.R.layout.simple_dropdown_item_1line, title_list);

            auto_topic.setThreshold(1);
            auto_topic.setAdapter(adapter);

        }else {
            linear_topic.setVisibility(View.GONE);
        }

        rvFacculty.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvattende.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        // Attendance options are fixed to these two rows, each starting unselected, so "all
        // attendance" means both are picked.
        attendence_list.add(new AttendenceModel("Present",false));
        attendence_list.add(new AttendenceModel("Absent",false));

        AttendenceFilterAdapter attendenceFilterAdapter=new AttendenceFilterAdapter(mContext,attendence_list,this);
        rvattende.setAdapter(attendenceFilterAdapter);

        rlFaculty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openfacultyfilter();
            }
        });

        rlattendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openattendencefilter();
            }
        });

        // With no faculty rows the whole faculty section is hidden and no faculty adapter is set.
        if(faculty_list != null && faculty_list.size() > 0){
            rel_faculty_name_main.setVisibility(View.VISIBLE);

            facultyFilterAdapter= new FacultyFilterAdapter(mContext,faculty_list,this);
            rvFacculty.setAdapter(facultyFilterAdapter);
        }else {
            rel_faculty_name_main.setVisibility(View.GONE);
        }

        // Checking "all" marks every faculty row selected and adds any missing names. Unchecking
        // clears them only when the user tapped the box; the row callback unchecks it in code with
        // the flag false, so there only the rows are redrawn.
        checked_all_faculty.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LogEm.e("EM","checked_all_faculty  "+isChecked);
            if(isChecked){
                tvFaculty.setText("All");
                if(faculty_list != null && faculty_list.size() > 0) {
                    for (int i = 0; i < faculty_list.size(); i++) {
                        faculty_list.get(i).setSelected(true);

                        // The contains check keeps each name once when "all" is checked while some
                        // rows were already picked.
                        if (!selected_faculty_list.contains(faculty_list.get(i).getFacultyName())) {
                            selected_faculty_list.add(faculty_list.get(i).getFacultyName());
                        }
                    }
                }
            }else{

                if(isAllFacultyCheck){
                    if(faculty_list != null && faculty_list.size() > 0) {
                        for (int i = 0; i < faculty_list.size(); i++) {
                            faculty_list.get(i).setSelected(false);
                        }
                    }
                    selected_faculty_list.clear();
                }
            }
            updatelist();
        });

        // Marks the next check change as coming from a user tap rather than from
        // facultyNameFilter.
        checked_all_faculty.setOnClickListener(view -> {
            isAllFacultyCheck=true;

        });

        // Same marker for the attendance "all" checkbox.
        checked_all_attende.setOnClickListener(view -> isAllAttendenceCheck=true);

        // Mirrors the faculty "all" listener for the Present and Absent rows.
        checked_all_attende.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogEm.e("EM","checked_all_attende  "+isChecked);
                if(isChecked){
                    tv_attende.setText("All");
                    if(attendence_list != null && attendence_list.size() > 0) {
                        for (int i = 0; i < attendence_list.size(); i++) {
                            attendence_list.get(i).setSelected(true);

                            if (!selected_attendence_list.contains(attendence_list.get(i).getAttendenceName())) {
                                selected_attendence_list.add(attendence_list.get(i).getAttendenceName());
                            }
                        }
                    }
                }else{

                    if(isAllAttendenceCheck){
                        for (int i = 0; i < attendence_list.size(); i++) {
                            attendence_list.get(i).setSelected(false);
                        }
                        selected_attendence_list.clear();
                    }
                }

                updateAttdence();
            }
        });

        // Opens the from-date picker; the dimming below is undone only by the tablet buttons that
        // GetFromDate installs.
        rlFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetFromDate(sheetView);
                // On tablets outside school-at-home mode the filter layout is dimmed while the
                // picker is open. The picker buttons set in GetFromDate put the opacity back to 1.
                if(Device_info.isTablet(mContext) && ModeMode != PPUConstants.SchoolAtHomeModuleMode) {
                    RelativeLayout coordinatorLayout = (RelativeLayout) sheetView.findViewById(R.id.coordinatorLayout);
                    coordinatorLayout.setAlpha((float) 0.3);
                }
            }
        });
        // Opens the to-date picker, with the same tablet dimming as the from date.
        rlToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetToDate(sheetView);
                if(Device_info.isTablet(mContext) && ModeMode != PPUConstants.SchoolAtHomeModuleMode) {
                    RelativeLayout coordinatorLayout = (RelativeLayout) sheetView.findViewById(R.id.coordinatorLayout);
                    coordinatorLayout.setAlpha((float) 0.3);
                }
            }
        });

        // The bottom bar is the apply button; applyfilter may keep the dialog open when the dates
        // fail validation.
        ll_filter_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyfilter();
            }
        });

        // The picker's month is zero-based, so one is added for sDate: month index 0 with day 5 is
        // stored as year-1-5 plus a space, while the label uses a short month name from
        // DateUtility.
        datefrom = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            sDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " ";
            tv_fromDate.setText(dayOfMonth + "-" + DateUtility.getMonthlanguageShort(monthOfYear) + "-" + year + " ");
            isDateSelected = true;
        };
        // Same as datefrom but fills eDate and the to-date label; both listeners move the shared
        // calendar.
        dateto = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            eDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " ";
            tv_toDate.setText(dayOfMonth + "-" + DateUtility.getMonthlanguageShort(monthOfYear) + "-" + year + " ");
            isDateSelected = true;
        };


        // Back closes the dialog and consumes the key without calling the filter listener, so
        // earlier choices are not applied; every other key is passed on.
        sheetView.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                 KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    LogEm.d("EM", "Filter KEYCODE_BACK");
                    if(sheetView != null){
                        sheetView.dismiss();
                    }
                    return true;
                } else {
                    LogEm.d("EM", "Filter Normal");
                    return false;
                }

            }
        });

        // Shown here because the constructor is the only entry point; the isShowing check keeps a
        // second show call off the same dialog.
        if(sheetView != null && !sheetView.isShowing()) {
            sheetView.show();
        }
    }


    /**
     * Toggles the faculty row list open or closed; the selections stay as they are.
     */
    private void openfacultyfilter() {
        if(llFacultyList.getVisibility()==View.VISIBLE){
            llFacultyList.setVisibility(View.GONE);
        }else {
            llFacultyList.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Toggles the attendance row list open or closed in the same way.
     */
    private void openattendencefilter() {

        if(llattendenceList.getVisibility()==View.VISIBLE){
            llattendenceList.setVisibility(View.GONE);
        }else {
            llattendenceList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the faculty adapter for a row tap at pos with its name. Example with rows A, B and
     * C: picking A, B and C in turn fills the list until it holds 3 of 3, which checks "all",
     * clears the list and shows "All". Unpicking B then refills A, B, C and removes B, showing
     * "A,C".
     */
    @Override
    public void facultyNameFilter(boolean selected, String selectedValue, int pos) {
        LogEm.e("FilterDialog","facultyNameFilter called selected "+selected+" selected Value "+selectedValue+" pos "+pos);
        // The flag goes false before the uncheck so the "all" listener does not wipe the other
        // rows.
        isAllFacultyCheck=false;
        checked_all_faculty.setChecked(false);

        // pos must index faculty_list, since the adapter works from that same list.
        faculty_list.get(pos).setSelected(selected);
        if(selected){
            if(!selected_faculty_list.contains(selectedValue)){
                selected_faculty_list.add(selectedValue);
            }

            // Once every row is picked the list is stored as empty, the form that means "All".
            if(selected_faculty_list.size() == faculty_list.size()){
                checked_all_faculty.setChecked(true);
                selected_faculty_list.clear();
                isAllFacultyCheck=true;
            }

        }else {
            // An empty list here means every row was picked, so all names are put back before
            // the remove.
            if(selected_faculty_list != null && selected_faculty_list.isEmpty()){
                for (int i = 0; i < faculty_list.size(); i++) {
                    selected_faculty_list.add(faculty_list.get(i).getFacultyName());
                }
            }
            if(selected_faculty_list != null && selected_faculty_list.size() > 0){
                // Removing a name that is not in the list leaves it unchanged.
                selected_faculty_list.remove(selectedValue);
            }
        }

        // The summary shows the picked names joined by commas, or "All" when none or all are
        // picked.
        if(selected_faculty_list != null && selected_faculty_list.size() > 0){
            String text = TextUtils.join(",", selected_faculty_list);
            tvFaculty.setText(text);
        }else {
            tvFaculty.setText("All");
        }

        // Rebuilding the adapter redraws every row with its new flag, including rows changed by
        // the "all" listener.
        updatelist();
    }

    /**
     * Attendance twin of facultyNameFilter: with Present and Absent both picked, the list is
     * emptied and shown as "All"; unpicking Present then leaves just Absent.
     */
    @Override
    public void attenceFilterCallback(boolean selected, String selectedValue, int pos) {
        LogEm.e("FilterDialog"," attenceFilterCallback called selected "+selected+" selectedValue "+selectedValue+" pos "+pos);

        // Flag reset before the uncheck so the listener keeps the other option's flag.
        isAllAttendenceCheck=false;
        checked_all_attende.setChecked(false);


        attendence_list.get(pos).setSelected(selected);
        if(selected){
            if(!selected_attendence_list.contains(selectedValue)){
                selected_attendence_list.add(selectedValue);
            }

            // Both options picked is stored as an empty list, meaning "All".
            if(selected_attendence_list.size() == attendence_list.size()){
                checked_all_attende.setChecked(true);
                selected_attendence_list.clear();
                isAllAttendenceCheck=true;
            }

        }else {
            // An empty list here means every option was picked, so all names are put back
            // before the remove.
            if(selected_attendence_list != null && selected_attendence_list.isEmpty()){
                for (int i = 0; i < attendence_list.size(); i++) {
                    selected_attendence_list.add(attendence_list.get(i).getAttendenceName());
                }
            }
            if(selected_attendence_list != null && selected_attendence_list.size() > 0){
                selected_attendence_list.remove(selectedValue);
            }
        }

        if(selected_attendence_list != null && selected_attendence_list.size() > 0){
            String text = TextUtils.join(",", selected_attendence_list);
            tv_attende.setText(text);
        }else {
            tv_attende.setText("All");
        }

        updateAttdence();
    }


    /**
     * Clears earlier date errors on both fields, then opens the from-date picker at the shared
     * calendar's day with future days blocked; the theme depends on the mode.
     */
    private void GetFromDate(Dialog view) {
        tv_fromDate.setError(null);
        tv_toDate.setError(null);

        if(ModeMode == PPUConstants.SchoolAtHomeModuleMode){
            DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, R.style.CustomCalenderThemeSAH, datefrom, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DATE));
            // The max date of now keeps future days out of the picker.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            datePickerDialog.show();
        }else {
            DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, R.style.CustomCalenderThemeGTS, datefrom, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DATE));
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            datePickerDialog.show();
             // On tablets outside school-at-home mode the buttons are swapped after show so that
             // each one restores the opacity dimmed by the caller.
             if(Device_info.isTablet(mContext)) {
                final RelativeLayout coordinatorLayout = (RelativeLayout) view.findViewById(R.id.coordinatorLayout);
                // Cancel only restores the opacity; sDate and the label keep their earlier values.
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            if(Device_info.isTablet(mContext)){
                                coordinatorLayout.setAlpha((float) 1);
                            }
                        }
                    }
                });

                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            if(Device_info.isTablet(mContext)){
                                coordinatorLayout.setAlpha((float) 1);
                            }
                            // The OK click is passed back to the picker's own handler so datefrom
                            // still runs and stores the date.
                            datePickerDialog.onClick(dialog, which);
                        }
                    }
                });

            }
        }
    }

    /**
     * Same flow as GetFromDate, but the result goes through dateto into eDate.
     */
    private void GetToDate(Dialog view) {
        tv_toDate.setError(null);
        tv_fromDate.setError(null);

        if(ModeMode == PPUConstants.SchoolAtHomeModuleMode){
            DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,R.style.CustomCalenderThemeSAH, dateto, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DATE));
            // Future days are blocked here as well.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            datePickerDialog.show();
        }else {
            DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,R.style.CustomCalenderThemeGTS, dateto, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DATE));
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            datePickerDialog.show();
            // Tablet-only button swap, which restores the opacity dimmed by the to-date click
            // handler.
            if(Device_info.isTablet(mContext)) {
                final RelativeLayout coordinatorLayout = (RelativeLayout) view.findViewById(R.id.coordinatorLayout);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            if(Device_info.isTablet(mContext)){
                                coordinatorLayout.setAlpha((float) 1);
                            }
                        }
                    }
                });

                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            if(Device_info.isTablet(mContext)){
                                coordinatorLayout.setAlpha((float) 1);
                            }
                            // Passing the click back to the picker keeps dateto firing for the
                            // chosen day.
                            datePickerDialog.onClick(dialog, which);
                        }
                    }
                });

            }
        }
    }


    /**
     * A new adapter is created on every change rather than notifying the old one, so the rows
     * always reflect the current flags in faculty_list.
     */
    private void updatelist(){
        facultyFilterAdapter= new FacultyFilterAdapter(mContext,faculty_list,this);
        rvFacculty.setAdapter(facultyFilterAdapter);
    }
    /**
     * Rebuilds the attendance adapter in the same way.
     */
    private void updateAttdence(){
        AttendenceFilterAdapter attendenceFilterAdapter=new AttendenceFilterAdapter(mContext,attendence_list,this);
        rvattende.setAdapter(attendenceFilterAdapter);
    }


    /**
     * Runs only when checkFilterValue passes. With a date picked, both strings are parsed and
     * compared: a from date after the to date puts errors on both fields and keeps the dialog
     * open, and otherwise the dates are sent with an empty topic. Without a date, the typed title
     * is sent with empty date values.
     */
    private void applyfilter(){
        if(checkFilterValue()) {

            if(isDateSelected) {

                // Parsing with this pattern reads the unpadded month and day and stops before the
                // trailing space, so "Y-1-5 " parses.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date strDate = dateFormat.parse(sDate);
                    Date strDate1 = dateFormat.parse(eDate);

                    if (strDate != null && strDate1 != null) {
                        // Equal dates pass, because only a from date strictly after the to date is
                        // refused.
                        if (strDate.compareTo(strDate1) > 0) {
                            Log.d("EM", " Date1 is after Date2");
                            tv_fromDate.setError("To date need to be greater then from");
                            tv_toDate.setError("To date need to be greater then from");
                        } else {
                            filteCallback.apply_filter(selected_faculty_list, selected_attendence_list, sDate, eDate,"");
                            if (sheetView != null) {
                                sheetView.dismiss();
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();

                    if (sheetView != null) {
                        sheetView.dismiss();
                    }
                }

            }else {
                // The title is read only on this path; on the date path the topic is always sent
                // as an empty string.
                String selectedTopic = "";
                if(auto_topic.getText().toString() != null && !auto_topic.getText().toString().isEmpty()){
                    selectedTopic = auto_topic.getText().toString();
                }
                // The lists are passed as the live fields, so an empty list here tells the
                // listener "All".
                filteCallback.apply_filter(selected_faculty_list, selected_attendence_list, "", " " ,selectedTopic);
                if (sheetView != null) {
                    sheetView.dismiss();
                }
            }

        }

    }

    /**
     * Returns false and marks the empty field when exactly one date is set: from without to marks
     * the to field, and to without from marks the from field. With no date picked, or both set, it
     * returns true.
     */
    private boolean checkFilterValue() {
        boolean flag = true;

        if(isDateSelected) {
            if (sDate != null && !sDate.isEmpty() && !sDate.equalsIgnoreCase("")) {
                // By Java precedence this reads as (not null and empty) or equal to "", so an
                // empty eDate triggers the error.
                if (eDate != null && eDate.isEmpty() || eDate.equalsIgnoreCase("")) {
                    tv_toDate.setError("Please enter " + "To date");
                    flag = false;
                    return flag;
                }
            } else if (eDate != null && !eDate.isEmpty() && !eDate.equalsIgnoreCase("")) {
                // Same reading as above, applied to sDate when only the to date is set.
                if (sDate != null && sDate.isEmpty() || sDate.equalsIgnoreCase("")) {
                    tv_fromDate.setError("Please enter " + "From date");
                    flag = false;
                    return flag;
                }
            }
        }

        return flag;
    }

    /**
     * Assigned in the constructor before any picker can open, since the pickers are opened only by
     * clicks made after construction.
     */
    DatePickerDialog.OnDateSetListener datefrom;
    DatePickerDialog.OnDateSetListener dateto;


}
