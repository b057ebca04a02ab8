/*
 * Collects filter choices for a list of recorded activities (faculty names, Present/Absent status,
 * a from/to date range or a typed title) in a bottom sheet and hands them to an
 * ApplyRecordedFilterListener. The constructor stores the data, and onViewCreated wires views,
 * adapters and listeners. The row adapters report each tick back through facultyNameFilter and
 * attenceFilterCallback, which keep the selected-name lists and summary labels in step with the
 * select-all boxes. Picked dates go from the two DatePickerDialogs into the sDate/eDate strings,
 * are checked by checkFilterValue and compared in applyfilter before the listener is called. Reset
 * clears every choice and calls reset_filter without closing the sheet.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/**
 * Acts as the callback target for both row adapters, so ticks made inside the RecyclerViews land
 * in this class's selection lists.
 */
public class FilterBottomSheetForActivity extends BottomSheetDialogFragment implements FacultyNameFilterCallback, AttenceFilterCallback {
  private FacultyFilterAdapter facultyFilterAdapter;
  private RecyclerView rvFacculty,rvattende;
  private CheckBox checked_all_faculty,checked_all_attende;
  private ImageView ivFacultyIcon;
  private TextView tv_fromDate, tv_toDate,tvFaculty,tv_attende;
  private Context mContext;
  /**
   * Shared with FacultyFilterAdapter; this sheet changes the selected flag on these models
   * directly, and the caller's list is affected because only the reference is stored.
   */
  private ArrayList<FacultyFilterModel> faculty_list;
  private ArrayList<String> title_list;
  /**
   * Holds the names that are individually ticked. It is kept empty both when nothing is ticked and
   * when every row is ticked, and the label shows "All" in both cases.
   */
  private ArrayList<String> selected_faculty_list;
  private ArrayList<AttendenceModel> attendence_list;
  private ArrayList<String> selected_attendence_list;
  /**
   * Strings of the form year-month-day followed by a space, with month and day not zero-padded; an
   * empty string means that end of the range has not been picked.
   */
  private String sDate = "", eDate = "";
  private ApplyRecordedFilterListener filteCallback;
  /**
   * Shared by both pickers, so each picker opens on whichever date was last chosen in either one.
   */
  private Calendar myCalendar;
  private LinearLayout llFacultyList,llattendenceList,linear_topic;
  private AutoCompleteTextView auto_topic;
  /**
   * Becomes true after either date is picked and is cleared only by reset; it chooses between the
   * date path and the title path in applyfilter.
   */
  private boolean isDateSelected;
  private RelativeLayout rlattendence;
  /**
   * Compared with PPUConstants mode values to choose backgrounds and the date picker theme.
   */
  private int ModeMode;
  /**
   * Assigned at the end of onViewCreated, so the date rows only work once the view has been
   * created.
   */
  DatePickerDialog.OnDateSetListener datefrom;
  DatePickerDialog.OnDateSetListener dateto;
  private View mainLayout;

  public FilterBottomSheetForActivity(Context context, ApplyRecordedFilterListener applyfilter, ArrayList<FacultyFilterModel> facultyNameList, ArrayList<String> title_list, int mode) {
    this.filteCallback = applyfilter;
    this.mContext = context;
    this.faculty_list = facultyNameList;
    this.ModeMode = mode;
    this.title_list = title_list;
    selected_faculty_list = new ArrayList<>();
    attendence_list = new ArrayList<>();
    selected_attendence_list = new ArrayList<>();
    myCalendar = Calendar.getInstance();
    isDateSelected = false;

  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);

    // Handles the back key itself and consumes it. The listener sees both the down and up events,
    // but dismiss runs on the first one.
    dialog.setOnKeyListener(new Dialog.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          LogEm.d("EM", "Filter KEYCODE_BACK");
          dismiss();
          return true;
        } else {
          LogEm.d("EM", "Filter Normal");
          return false;
        }
      }
    });
    return dialog;
  }


  @Override
  public void onStart() {
    super.onStart();
    // onStart runs after onCreateView, so mainLayout is set; its parent is the sheet container
    // that owns the BottomSheetBehavior.
    View parent = (View) mainLayout.getParent();
    BottomSheetBehavior behaviour = BottomSheetBehavior.from(parent);
    // Forces the sheet fully open so the whole form shows without dragging it up.
    behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Not attached to the container, because the dialog attaches the returned view itself.
    mainLayout = inflater.inflate(R.layout.session_schedule_filter_new_ui, container, false);
    return mainLayout;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onDetach() {

    super.onDetach();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RelativeLayout rlFromDate = view.findViewById(R.id.rlfromDate);
    RelativeLayout rlToDate = view.findViewById(R.id.rltoDate);
    TextView tvResetAll = view.findViewById(R.id.tv_resetAll);
    RelativeLayout relFacultyNameMain = view.findViewById(R.id.rel_faculty_name_main);
    llFacultyList = view.findViewById(R.id.llFacultyList);
    llattendenceList = view.findViewById(R.id.llattendenceList);
    checked_all_faculty = view.findViewById(R.id.checked_all_faculty);
    checked_all_attende = view.findViewById(R.id.checked_all_attende);
    rlattendence = view.findViewById(R.id.rlattendence);
    ImageView imgCrossFilter = view.findViewById(R.id.img_cross_filter);
    tvFaculty = view.findViewById(R.id.tvFaculty);
    ivFacultyIcon = view.findViewById(R.id.ivFacultyIcon);
    RelativeLayout rlFaculty = view.findViewById(R.id.rlFaculty);
    rvFacculty = view.findViewById(R.id.rvFaculty);
    rvattende = view.findViewById(R.id.rvattende);
    LinearLayout llFilterBottom=view.findViewById(R.id.ll_filter_bottom);
    tv_attende=view.findViewById(R.id.tv_attende);
    tv_fromDate = view.findViewById(R.id.tv_fromDate);
    tv_toDate = view.findViewById(R.id.tv_toDate);
    linear_topic = view.findViewById(R.id.linear_topic);
    auto_topic = view.findViewById(R.id.auto_topic);
    RelativeLayout relFirst = view.findViewById(R.id.rel_first);

    // Foundation mode swaps the header and apply-button backgrounds; every other mode keeps the
    // layout's defaults.
    if (ModeMode == PPUConstants.FoundationModuleMode) {
      relFirst.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
      llFilterBottom.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
     }
    tvResetAll.setText(Constants.resetAll_txt);
    // Clears the model flags first and then rebuilds the adapters so the rows redraw unticked.
    // After that it collapses both lists, resets labels, title and dates, and notifies the
    // listener. Unchecking a select-all box that was ticked also runs its listener, which repeats
    // the deselect.
    tvResetAll.setOnClickListener(view1 -> {
      for (int i = 0; i < faculty_list.size(); i++) {
        faculty_list.get(i).setSelected(false);
      }

      updatelist();

      for (int i = 0; i < attendence_list.size(); i++) {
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
      isDateSelected = false;
      if (filteCallback != null)
        filteCallback.reset_filter();

    });
    imgCrossFilter.setOnClickListener(view12 -> dismiss());

    auto_topic = view.findViewById(R.id.auto_topic);
    // The title field appears only when titles were supplied; a threshold of 1 shows suggestions
    // after a single typed character.
    if (title_list != null && title_list.size() > 0){
      LogEm.d("EM"," title_list size "+ title_list.size());
      linear_topic.setVisibility(View.VISIBLE);
      ArrayAdapter adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_dropdown_item_1line, title_list);
      auto_topic.setThreshold(1);
      auto_topic.setAdapter(adapter);
    } else{
      linear_topic.setVisibility(View.GONE);
    }


    LinearLayoutManager mLayoutManager
        = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    rvFacculty.setLayoutManager(mLayoutManager);


    LinearLayoutManager mLayoutManager1
        = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    rvattende.setLayoutManager(mLayoutManager1);

    // Two fixed status entries whose names are the values passed to the listener.
    attendence_list.add(new AttendenceModel("Present",false));
    attendence_list.add(new AttendenceModel("Absent",false));
    AttendenceFilterAdapter attendenceFilterAdapter = new AttendenceFilterAdapter(mContext, attendence_list, this);
    rvattende.setAdapter(attendenceFilterAdapter);

    // Tapping the header row only toggles whether the list below it is shown.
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
    // Hides the whole faculty section when no faculty names were given.
    if (faculty_list != null && faculty_list.size() > 0) {
      relFacultyNameMain.setVisibility(View.VISIBLE);

      facultyFilterAdapter = new FacultyFilterAdapter(mContext, faculty_list, this);
      rvFacculty.setAdapter(facultyFilterAdapter);
    } else {
      relFacultyNameMain.setVisibility(View.GONE);

    }

    // Ticking marks every model and appends every name; unticking clears the flags and the list.
    // The adapter is then rebuilt so the rows show the new flags.
    checked_all_faculty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
          tvFaculty.setText("All");
          for (int i = 0; i < faculty_list.size(); i++) {
            faculty_list.get(i).setSelected(true);
            selected_faculty_list.add(faculty_list.get(i).getFacultyName());
          }
        } else {
          for (int i = 0; i < faculty_list.size(); i++) {
            faculty_list.get(i).setSelected(false);
          }
          selected_faculty_list.clear();
        }
        updatelist();

      }
    });
    // Same select-all behaviour for the two attendance statuses.
    checked_all_attende.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
          tv_attende.setText("All");
          for (int i = 0; i < attendence_list.size(); i++) {
            attendence_list.get(i).setSelected(true);

            selected_attendence_list.add(attendence_list.get(i).getAttendenceName());
          }
        } else {
          for (int i = 0; i < attendence_list.size(); i++) {
            attendence_list.get(i).setSelected(false);
          }
          selected_attendence_list.clear();
        }

        updateAttdence();

      }
    });

    rlFromDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        GetFromDate();
      }
    });

    rlToDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        GetToDate();
      }
    });

    llFilterBottom.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        applyfilter();
      }
    });

    datefrom = new DatePickerDialog.OnDateSetListener() {

      @Override
      public void onDateSet(DatePicker view, int year, int monthOfYear,
                            int dayOfMonth) {
        // Moves the shared calendar so the next picker opens on this day.
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // monthOfYear is zero-based, hence the +1. For example, monthOfYear 2 and day 5 give
        // "<year>-3-5 ", which the yyyy-MM-dd parser in applyfilter still reads, because it
        // accepts single digits and stops before the trailing space.
        sDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " ";
        // The label shows the day, DateUtility.getMonthlanguageShort for the month, and the year,
        // while sDate keeps the numeric form used for filtering.
        tv_fromDate.setText(dayOfMonth + "-" + DateUtility.getMonthlanguageShort(monthOfYear) + "-" + year + " ");
        isDateSelected = true;
      }

    };
    dateto = new DatePickerDialog.OnDateSetListener() {

      @Override
      public void onDateSet(DatePicker view, int year, int monthOfYear,
                            int dayOfMonth) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Same format as sDate, for the end of the range.
        eDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " ";
        tv_toDate.setText(dayOfMonth + "-" + DateUtility.getMonthlanguageShort(monthOfYear) + "-" + year + " ");
        isDateSelected = true;
      }

    };
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // Makes the sheet container transparent so only the inflated layout's own background is
    // visible.
    super.onActivityCreated(savedInstanceState);
    ((View) Objects.requireNonNull(getView()).getParent()).setBackgroundColor(
        Color.TRANSPARENT);
  }

  private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {

    LogEm.e("EM", "::::::::::::Boottom Sheet Calling:::::::::::");
    FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.mellaren.sun.mivinex.R.id.design_bottom_sheet);
    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

    if (bottomSheetDialog.getWindow() != null) {
      bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    bottomSheet.setLayoutParams(layoutParams);
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }


  /**
   * Toggles the faculty checklist between shown and gone.
   */
  private void openfacultyfilter() {
    if (llFacultyList.getVisibility() == View.VISIBLE) {
      llFacultyList.setVisibility(View.GONE);
    } else {
      llFacultyList.setVisibility(View.VISIBLE);
    }
  }

  private void openattendencefilter() {
    if (llattendenceList.getVisibility() == View.VISIBLE) {
      llattendenceList.setVisibility(View.GONE);
    } else {
      llattendenceList.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void facultyNameFilter(boolean isChecked, String categoryName, int position) {
    // If the select-all box was ticked, unchecking it fires its listener, which deselects every
    // row, clears the list and rebuilds the adapter before this tap is applied. Unticking one row
    // while "all" is on therefore leaves nothing selected.
    checked_all_faculty.setChecked(false);
    if (isChecked) {
      selected_faculty_list.add(categoryName);
      // Reaching the full count switches to select-all mode. Its listener re-marks every row and
      // appends all names, and the clear afterwards stores "all" as an empty list. For example,
      // with 3 faculty the third tick gives size 3 == 3, so the box is ticked, the list is emptied
      // and the label reads "All".
      if (selected_faculty_list.size() == faculty_list.size()) {
        checked_all_faculty.setChecked(true);
        selected_faculty_list.clear();
      }
    } else {
      // ArrayList.remove drops only the first matching name.
      selected_faculty_list.remove(categoryName);
    }

    // Joins the remaining names with commas for the label; an empty list shows "All".
    if (selected_faculty_list != null && selected_faculty_list.size() > 0) {
      String selectedSubject = TextUtils.join(",", selected_faculty_list);
      tvFaculty.setText(selectedSubject);
    } else {
      tvFaculty.setText("All");
    }
  }

  @Override
  public void attenceFilterCallback(boolean isChecked, String statusList, int position) {
    // Mirrors facultyNameFilter. With two statuses, ticking Present and then Absent reaches size
    // 2, which ticks the select-all box and empties the list.
    checked_all_attende.setChecked(false);
    if (isChecked) {
      selected_attendence_list.add(statusList);
      if (selected_attendence_list.size() == attendence_list.size()) {
        checked_all_attende.setChecked(true);
        selected_attendence_list.clear();
      }
    } else {
      selected_attendence_list.remove(statusList);
    }

    if (selected_attendence_list != null && selected_attendence_list.size() > 0) {
      String selectedSubject = TextUtils.join(",", selected_attendence_list);
      tv_attende.setText(selectedSubject);
    } else {
      tv_attende.setText("All");
    }
  }

  private void GetFromDate() {
    // Clears errors left by an earlier failed apply before a new date is chosen.
    tv_fromDate.setError(null);
    tv_toDate.setError(null);
    // School-at-home mode uses its own calendar theme; otherwise the system default is used.
    if (ModeMode == PPUConstants.SchoolAtHomeModuleMode) {
      DatePickerDialog datealert = new DatePickerDialog(mContext, R.style.CustomCalenderThemeSAH, datefrom,

          myCalendar.get(Calendar.YEAR),
          myCalendar.get(Calendar.MONTH),
          myCalendar.get(Calendar.DAY_OF_MONTH)
      );
      // Caps the picker at the current moment so future days cannot be chosen. Nothing here stops
      // the from date being later than the to date; that is checked in applyfilter.
      datealert.getDatePicker().setMaxDate(System.currentTimeMillis());
      datealert.show();
    } else {
      DatePickerDialog datealert = new DatePickerDialog(mContext, datefrom,

          myCalendar.get(Calendar.YEAR),
          myCalendar.get(Calendar.MONTH),
          myCalendar.get(Calendar.DAY_OF_MONTH)
      );
      datealert.getDatePicker().setMaxDate(System.currentTimeMillis());
      datealert.show();
    }

  }

  /**
   * Same as GetFromDate but writes through dateto into eDate.
   */
  private void GetToDate() {
    tv_toDate.setError(null);
    tv_fromDate.setError(null);
    if (ModeMode == PPUConstants.SchoolAtHomeModuleMode) {
      DatePickerDialog datealert = new DatePickerDialog(mContext, R.style.CustomCalenderThemeSAH, dateto,

          myCalendar.get(Calendar.YEAR),
          myCalendar.get(Calendar.MONTH),
          myCalendar.get(Calendar.DAY_OF_MONTH)
      );
      datealert.getDatePicker().setMaxDate(System.currentTimeMillis());
      datealert.show();
    } else {
      DatePickerDialog datealert = new DatePickerDialog(mContext, dateto,

          myCalendar.get(Calendar.YEAR),
          myCalendar.get(Calendar.MONTH),
          myCalendar.get(Calendar.DAY_OF_MONTH)
      );
      datealert.getDatePicker().setMaxDate(System.currentTimeMillis());
      datealert.show();
    }
  }

  /**
   * Builds a new adapter instead of notifying the old one, so every row re-reads its selected flag
   * from faculty_list.
   */
  private void updatelist() {
    facultyFilterAdapter = new FacultyFilterAdapter(mContext, faculty_list, this);
    rvFacculty.setAdapter(facultyFilterAdapter);
  }

  private void updateAttdence() {
    AttendenceFilterAdapter attendenceFilterAdapter = new AttendenceFilterAdapter(mContext, attendence_list, this);
    rvattende.setAdapter(attendenceFilterAdapter);
  }

  /**
   * Runs only when checkFilterValue passes. With dates, both strings are parsed and compared: from
   * after to sets errors and keeps the sheet open, equal or earlier sends the lists and raw date
   * strings with an empty title. Without dates, the typed title is sent instead.
   */
  private void applyfilter() {
    if (checkFilterValue()) {
      if (isDateSelected) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
          Date date1 = sdf.parse(sDate);
          Date date2 = sdf.parse(eDate);
          if (date1 != null && date2 != null) {
            // compareTo returns 0 for the same day, so a one-day range is accepted.
            if (date1.compareTo(date2) > 0) {
              Log.d("EM", " Date1 is after Date2");
              tv_fromDate.setError("To date need to be greater then from");
              tv_toDate.setError("To date need to be greater then from");
            } else {
              filteCallback.apply_filter(selected_faculty_list, selected_attendence_list, sDate, eDate, "");
              dismiss();
            }
          }
        } catch (ParseException ex) {
          ex.printStackTrace();
          dismiss();
        }
      } else {
        // The typed title is passed only on this path; when dates are chosen, the title is sent as
        // empty.
        String title = auto_topic.getText().toString() != null && !auto_topic.getText().toString().isEmpty() ? auto_topic.getText().toString() : "";
        // Sends "" and " " as the dates so the listener can tell no range was chosen.
        filteCallback.apply_filter(selected_faculty_list, selected_attendence_list, "", " ", title);
        dismiss();
      }
    }
  }

  /**
   * Applies only after a date has been picked, and then insists that both ends are set. It marks
   * the missing field with an error and returns false so that applyfilter does nothing.
   */
  private boolean checkFilterValue() {
    if (isDateSelected) {
      if (sDate != null && !sDate.isEmpty() && !sDate.equalsIgnoreCase("")) {
        // Because of operator precedence this reads as (eDate is non-null and empty) or eDate
        // equals "". For a non-null value both tests mean "empty".
        if (eDate != null && eDate.isEmpty() || eDate.equalsIgnoreCase("")) {
          tv_toDate.setError("Please enter To date");
          return false;
        }
      } else if (eDate != null && !eDate.isEmpty() && !eDate.equalsIgnoreCase("")) {
        // Reached when only the to date is set; since a pick sets isDateSelected, at least one of
        // the two strings is non-empty here.
        if (sDate != null && sDate.isEmpty() || sDate.equalsIgnoreCase("")) {
          tv_fromDate.setError("Please enter From date");
          return false;
        }
      }
    }
    return true;
  }
}
