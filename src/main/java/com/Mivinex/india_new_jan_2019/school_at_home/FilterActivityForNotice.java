/*
 * Lets the user narrow a list of notices by a faculty name, a date, or both, and hands the
 * narrowed list back to the calling screen. The full list arrives in the "date_list" extra. Its
 * distinct faculty names fill a RecyclerView whose adapter reports taps through
 * onFacultyDateSelected, and an inline calendar panel sets selectedDate. Each choice reruns
 * handleUIWidgetsColor, which decides whether the apply button works. On apply, matching entries
 * go back under the same "date_list" key with RESULT_OK, and the choices are kept in the static
 * PPUConstants.Faculty_Name and Date_Txt fields, which the next opening of this screen reads back.
 */
package com.Mivinex.india_new_jan_2019.school_at_home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.NoticeFacultyDateFilterAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.NoticesData;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class FilterActivityForNotice extends AppCompatActivity implements NoticeFacultyDateFilterAdapter.FacultyDateFilterListener{

    private ImageView ivCross;
    private TextView reset;
    private RelativeLayout rlDate,rlFaculty;
    /**
     * Set only by handleUIWidgetsColor; while it is false, onFilterApplied shows a toast instead
     * of filtering.
     */
    private boolean shouldApplyFilter = false;
    private boolean isDateDataVisible = false;
    private boolean isFacultyDataVisible = false;
    private boolean isSubjectDataVisible = false;
    private String isFacultySubject = "0";
    private TextView tvDate, tvFaculty;
    private LinearLayout llDateList, llFacultyList;
    private RecyclerView rvDate, rvFaculty;
    private LinearLayout layoutApplyFilter;
    /**
     * Chosen date as yyyy-MM-dd, the format the calendar listener writes; onFilterApplied compares
     * it with the date part of each entry's announced value. Empty means no date has been chosen.
     */
    private String selectedDate = "";
    private String selectedDateToShow = "";
    private boolean resetData = false;
    private TextView filtername;
    private LinearLayout lnr_calender;

    /**
     * Full list taken from the launching intent; it is the source of both the faculty options and
     * the filter results, and it is null when the extra is absent.
     */
    private ArrayList<NoticesData> dateFilterList;
    /**
     * One entry per distinct faculty name, holding the same objects as dateFilterList, so a status
     * set through either list is seen through the other.
     */
    private ArrayList<NoticesData> spinnerArray=new ArrayList<>();
    /**
     * Index into spinnerArray of the faculty row last reported by the adapter;
     * handleUIWidgetsColor looks only at this row.
     */
    private int pos=0;
    ArrayList<NoticesData> filteredupdatedDataFilteredList;
    ArrayList<NoticesData> updatedDataFilteredList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_by_date_notice);
        Util.setOrientation(FilterActivityForNotice.this);
        new PreventScreenCapture(this);

        setStatusBarGradiant(FilterActivityForNotice.this,"#FF8253");
        // Views must be found before fonts, listeners and restored label texts touch them.
        // getIntentData must run before populateViews, because the faculty list is built from
        // dateFilterList and needs the restored Faculty_Name to mark a row.
        initializeViews();
        setFonts();
        setListeners();
        getIntentData();
        populateViews();
    }


    private void setStatusBarGradiant(Activity activity, String color ) {
        // Window.setStatusBarColor exists only from API 21, and the system bar background flag is
        // needed for the colour to be drawn; Color.parseColor throws on a string it cannot parse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    private void initializeViews() {
        ivCross = findViewById(R.id.ivCross);
        reset = findViewById(R.id.reset);
        rlDate = findViewById(R.id.rlDate);
        tvDate = findViewById(R.id.tvDate);

        rlFaculty = findViewById(R.id.rlFaculty);
        tvFaculty = findViewById(R.id.tvFaculty);
        llFacultyList = findViewById(R.id.llFacultyList);
        rvFaculty = findViewById(R.id.rvFaculty);

        layoutApplyFilter = findViewById(R.id.layoutApplyFilter);
        lnr_calender = findViewById(R.id.lnr_calender);

        filtername = findViewById(com.Mivinex.Sysavan.R.id.filtername);
        filtername.setText(Constants.filters);

    }

    private void setFonts() {
        GenericFontManager.setFontFamily(this,tvFaculty,3);
        GenericFontManager.setFontFamily(this,tvDate,3);
    }

    private void setListeners() {
        layoutApplyFilter.setOnClickListener(view -> onFilterApplied());
        rlDate.setOnClickListener(view -> onDateLayoutClicked());
        rlFaculty.setOnClickListener(view -> onFacultyLayoutClicked());
        reset.setOnClickListener(view ->resetData());
        ivCross.setOnClickListener(view ->finish());

    }

    /**
     * Unchecks every entry of the full list and clears both labels, the shared saved choices and
     * the chosen date, closing any open panel. The clearing steps sit inside the loop, so they
     * take effect only when the list has at least one entry. Because spinnerArray shares the
     * entries, the rebuilt faculty list shows them unchecked, and with the saved name cleared none
     * is marked again.
     */
    private void resetData() {
        if (dateFilterList != null) {
            for (NoticesData value : dateFilterList) {
                value.setStatus(String.valueOf(PPUConstants.status_uncheck_faculty));
                tvDate.setText(Constants.date_txt);
                tvFaculty.setText(Constants.txt_teacher_name);
                PPUConstants.Faculty_Name ="";
                PPUConstants.Date_Txt ="";
                selectedDate="";
                if (llFacultyList.getVisibility() == View.VISIBLE) {
                    llFacultyList.setVisibility(View.GONE);
                    isFacultyDataVisible = false;
                }
                if(lnr_calender.getVisibility() == View.VISIBLE){
                    lnr_calender.setVisibility(View.GONE);
                    isDateDataVisible = false;
                }
            }

        }
        populateViews();
    }

    /**
     * Toggles the calendar panel; opening it goes through showCalenderPopup, which also rewires
     * the panel's buttons.
     */
    private void onDateLayoutClicked() {
        if (isDateDataVisible) {
            isDateDataVisible = false;
            if(lnr_calender.getVisibility() == View.VISIBLE){
                lnr_calender.setVisibility(View.GONE);
            }
        } else {
            isDateDataVisible = true;
            showCalenderPopup();
        }
    }

    private void onFacultyLayoutClicked() {
        // With no faculty entries the tap is ignored and the list stays hidden.
        if (spinnerArray!=null && spinnerArray.size() > 0) {
            if (isFacultyDataVisible) {
                isFacultyDataVisible = false;
                llFacultyList.setVisibility(View.GONE);

            } else {
                isFacultyDataVisible = true;
                llFacultyList.setVisibility(View.VISIBLE);

            }
        }

    }

    /**
     * Shows the inline calendar panel and wires its buttons. Tapping a day writes selectedDate at
     * once, so the value held before opening is captured first and restored on cancel. OK hides
     * the panel, shows the date in tvDate and re-evaluates the apply button. The listeners are set
     * again on each opening and replace the earlier ones. Any exception is printed, and the rest
     * of the setup is skipped.
     */
    private void showCalenderPopup() {

        try {
            MaterialCalendarView calendarView = findViewById(com.Mivinex.Sysavan.R.id.calendarView);
            TextView continueView = findViewById(com.Mivinex.Sysavan.R.id.continueDate);
            TextView cancelView = findViewById(com.Mivinex.Sysavan.R.id.cancelDate);

            calendarView.setDateTextAppearance(com.torvirix.R.color.black);
            String currentDateStr = DateUtility.getCurrentDate();

            // Expects the current date as year-month-day before a space: the first space-separated
            // part is split on dashes into year, month and day.
            String currentDate = currentDateStr.split(" ")[0];
            String[] dateArr = currentDate.split("-");

            int currentDay = Integer.parseInt(dateArr[2]);

            int currentMonth = Integer.parseInt(dateArr[1]);
            int currentYear = Integer.parseInt(dateArr[0]);

            Calendar currentCal = Calendar.getInstance();
            currentCal.set(Calendar.YEAR, currentYear);
            // Calendar months count from zero, so month 3 from the string becomes index 2.
            currentCal.set(Calendar.MONTH, currentMonth - 1);
            currentCal.set(Calendar.DAY_OF_MONTH, currentDay);

            continueView.setText(Constants.ok_caps);
            cancelView.setText(Constants.cancel);

            final String dateBeforePopup = selectedDate;
            calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                    selectedDate = "";
                    // Produces the same yyyy-MM-dd shape as the date part that onFilterApplied
                    // compares against.
                    DateFormat dtformat = new SimpleDateFormat("yyyy-MM-dd");
                    selectedDate = dtformat.format(date.getDate());
                }
            });

            if ((lnr_calender.getVisibility()) == View.GONE) {
                lnr_calender.setVisibility(View.VISIBLE);
            }

            cancelView.setOnClickListener(view -> {
                selectedDate = dateBeforePopup;
                if (lnr_calender.getVisibility() == View.VISIBLE) {
                    lnr_calender.setVisibility(View.GONE);
                }
            });
            continueView.setOnClickListener(view -> {
                if (lnr_calender.getVisibility() == View.VISIBLE) {
                    lnr_calender.setVisibility(View.GONE);
                }
                if(selectedDate!=null && selectedDate!=""){
                    tvDate.setText(selectedDate);
                }
                handleUIWidgetsColor();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Filters only when shouldApplyFilter is set. The chosen faculty and date are read back from
     * the two labels, where placeholder text means nothing was chosen. Date matching uses
     * selectedDate; the label text dt only decides isBoth and is saved.
     */
    private void onFilterApplied() {
        if (shouldApplyFilter) {
           String fnm="";
           String dt="";
            if(tvFaculty.getText()!=null && tvFaculty.getText()!=""){
                fnm= tvFaculty.getText().toString();
            }
            if(tvDate.getText()!=null && tvDate.getText()!=""){
                dt = tvDate.getText().toString();
            }

            // Both a faculty and a date must be chosen for an AND match; otherwise entries matching either are kept
            boolean isBoth = true;
            if (fnm.equalsIgnoreCase("") || fnm.equalsIgnoreCase(Constants.txt_teacher_name) || dt.equalsIgnoreCase("") || dt.equalsIgnoreCase(Constants.date_txt)) {
                isBoth = false;
            }
            filteredupdatedDataFilteredList = new ArrayList<>();
            if (dateFilterList != null && dateFilterList.size()>0){
                for(int i=0; i<dateFilterList.size(); i++){
                    // Entries whose announced value is missing or has no space, or whose faculty
                    // name is null or empty, are skipped and never appear in the result.
                    if (dateFilterList.get(i).getAnnounced()!=null) {
                        if (!dateFilterList.get(i).getAnnounced().contains(" ")){
                            continue;
                        }
                    } else {
                        continue;
                    }

                    if (dateFilterList.get(i).getFaculty_name()!=null && !dateFilterList.get(i).getFaculty_name().isEmpty()) {
                    }
                    else {
                        continue;
                    }

                    String updatedDate = "";
                    String[] dateArray  = dateFilterList.get(i).getAnnounced().split(" ");
                    if(dateArray!=null && dateArray.length>0){
                        // The part before the first space is the date. Example: with faculty A and
                        // a date both chosen, an entry from A on another day is dropped. With only
                        // faculty A chosen, selectedDate is empty, so entries match on faculty
                        // alone.
                        updatedDate = dateArray[0];
                        if (isBoth) {
                            if (updatedDate.equalsIgnoreCase(selectedDate) && fnm.equalsIgnoreCase(dateFilterList.get(i).getFaculty_name())) {
                                filteredupdatedDataFilteredList.add(dateFilterList.get(i));
                            }
                        }
                        else {
                            if (updatedDate.equalsIgnoreCase(selectedDate) || fnm.equalsIgnoreCase(dateFilterList.get(i).getFaculty_name())) {
                                filteredupdatedDataFilteredList.add(dateFilterList.get(i));
                            }
                        }
                    }
                }
            }
            // Saving the label texts lets getIntentData restore them on the next opening; an empty
            // result list is still returned with RESULT_OK.
            PPUConstants.Faculty_Name = fnm;
            PPUConstants.Date_Txt = dt;
            Intent intent=new Intent();
            intent.putParcelableArrayListExtra("date_list",filteredupdatedDataFilteredList);
            setResult(RESULT_OK,intent);
            finish();
        } else {
            Toast.makeText(FilterActivityForNotice.this,"Please select at least one option to apply filter!",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Restores the saved labels only when both saved fields are non-empty. selectedDate takes the
     * saved date unless that date is the placeholder text, so a faculty-only filter reopens with
     * no date.
     */
    private void getIntentData() {
        Intent intent    = getIntent();
        if (intent!=null){
            dateFilterList = intent.getParcelableArrayListExtra("date_list");
        }
        if(PPUConstants.Faculty_Name!=null && PPUConstants.Faculty_Name !="" && PPUConstants.Date_Txt!=null && PPUConstants.Date_Txt!=""){
            tvFaculty.setText(PPUConstants.Faculty_Name);
            tvDate.setText(PPUConstants.Date_Txt);
            if (!PPUConstants.Date_Txt.equalsIgnoreCase(Constants.date_txt)) {
                selectedDate = PPUConstants.Date_Txt;
            }
        }
    }

    private void populateViews(){
        populateFacultyView();
        handleUIWidgetsColor();
    }

    /**
     * Rebuilds spinnerArray from the full list and gives rvFaculty a fresh adapter, passing this
     * activity as the listener so taps reach onFacultyDateSelected. Duplicate names are compared
     * ignoring case, the first entry seen is kept, and entries with a null faculty name are left
     * out.
     */
    private void populateFacultyView() {
        spinnerArray = new ArrayList<>();
        try {
            if (!resetData){
                // Keep one entry per faculty name
                for(NoticesData t : dateFilterList){
                    if (t.getFaculty_name() == null) {
                        continue;
                    }
                    boolean addFaculty = false;
                    for (NoticesData s : spinnerArray){
                        if (s.getFaculty_name().equalsIgnoreCase(t.getFaculty_name()) || s.equals(t)) {
                            addFaculty = true;
                            break;
                        }
                    }
                    if(addFaculty==false){
                        spinnerArray.add(t);
                    }
                }
            }
            // Entries whose name matches the saved faculty, ignoring case, get status "1", so the
            // restored choice shows as selected.
            if(PPUConstants.Faculty_Name!=null && PPUConstants.Faculty_Name!="") {
                for (NoticesData n : spinnerArray) {
                    if (n.getFaculty_name().equalsIgnoreCase(PPUConstants.Faculty_Name)) {
                        n.setStatus("1");
                    }
                }
            }
            resetData = false;
            NoticeFacultyDateFilterAdapter dateAdapter=new NoticeFacultyDateFilterAdapter(FilterActivityForNotice.this, spinnerArray,FilterActivityForNotice.this, isFacultySubject);
            rvFaculty.setLayoutManager(new LinearLayoutManager(this));
            rvFaculty.setAdapter(dateAdapter);
        }

        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Turns the apply button off when there is neither a checked faculty row at pos nor a chosen
     * date, and on otherwise. Example: with no faculties, pos 0 is past the end of the empty list,
     * so only a chosen date can turn the button on.
     */
    private void handleUIWidgetsColor() {
        if ((pos >= spinnerArray.size() || !spinnerArray.get(pos).getStatus().equalsIgnoreCase(PPUConstants.status_check_faculty)) && (selectedDate == null || selectedDate == "")) {
            shouldApplyFilter = false;
            layoutApplyFilter.setBackgroundColor(getResources().getColor(com.ebs.android.sdk.R.color.live_class_report_filter_button_default));
            return;
        }
        shouldApplyFilter = true;
        layoutApplyFilter.setBackgroundResource(R.drawable.live_class_report_button_gradient);
    }

    /**
     * Runs when the adapter reports a tap. The label shows that row's faculty name if the row's
     * status is checked, and the placeholder otherwise.
     */
    private void updateTextOfFaculyName(int position) {
        this.pos=position;
        if(!spinnerArray.get(pos).getStatus().equalsIgnoreCase(String.valueOf(PPUConstants.status_check_faculty))){
            tvFaculty.setText(Constants.txt_teacher_name);
        }
        else{
            tvFaculty.setText(spinnerArray.get(pos).getFaculty_name());
            tvFaculty.setTextColor(getResources().getColor(R.color.black_color));
        }
        handleUIWidgetsColor();
    }

    @Override
    public void onFacultyDateSelected(int position) {
        updateTextOfFaculyName(position);
    }
}
