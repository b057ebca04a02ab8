/*
 * Drives a form that creates a new schedule entry or edits an existing one, chosen by the "ttid"
 * intent extra. onCreate binds the views and calls loadFormData, which chains requests: first the
 * subject and classroom lists, then either the stored entry or the server time to seed the fields.
 * setupForm copies those shared fields into the widgets and wires listeners that write each user
 * change back into the same fields. The save action checks the fields and posts them as JSON to an
 * add or edit call, delete asks for confirmation first, and a successful request closes the
 * screen.
 */
package app.catalog;

import android.app.DatePickerDialog;
import app.resources.R;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import callbacks.ApiCallback;
import com.android.volley.VolleyError;
import app.util.ApiClient;
import app.util.ProgressDialogFactory;
import app.util.SnackbarUtils;

import com.privitia.lecturecapturelib.utils.PrivitiaEditText;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleEditActivity extends AppCompatActivity {
    private String logTag = "SCHEDULER_ACTIVITY";

    ProgressDialog progressDialog;

    PrivitiaTextView dateText, startTimeText, endTimeText, errorText;
    PrivitiaEditText topicEdit;
    LinearLayout rootLayout;
    Spinner subjectSpinner;
    Spinner classroomSpinner;
    RadioButton normalTypeRadio, livestreamTypeRadio;

    DatePickerDialog datePicker;
    TimePickerDialog startTimePicker, endTimePicker;

    /**
     * Id of the entry being edited; 0 means a new entry, and only values above 0 lead to the
     * load-entry, edit and delete paths.
     */
    private int timetableId = 0;
    // 0 = regular class, 3 = livestream
    private int scheduleType = 0;
    /**
     * Kept in step with the topic field by the watcher added in setupForm; must be non-empty for a
     * save to be sent.
     */
    private String topic = "";
    /**
     * -1 means nothing chosen and fails validation on save; classroom id 0 is the "no classroom"
     * row, which validation accepts only for a livestream.
     */
    private int subjectId = -1, classroomId = -1;
    /**
     * date holds yyyy-MM-dd and both times hold HH:mm; save appends ":00" to build full
     * timestamps. They stay null until a load succeeds.
     */
    private String date, startTime, endTime;
    /**
     * Backing lists for the spinners, each with a -1 placeholder at index 0, so a spinner position
     * is also an index into its list.
     */
    private ArrayList<ScheduleEditActivity.SpinnerItem> subjects, classrooms;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.schedule_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Defaults to 0 when the extra is absent, which opens the form for a new entry.
        timetableId = getIntent().getIntExtra("ttid", 0);

        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        dateText = (PrivitiaTextView) findViewById(R.id.date_text);
        startTimeText = (PrivitiaTextView) findViewById(R.id.start_time_text);
        endTimeText = (PrivitiaTextView) findViewById(R.id.end_time_text);
        errorText = (PrivitiaTextView) findViewById(R.id.error_text);
        classroomSpinner = (Spinner) findViewById(R.id.classroom_spinner);
        subjectSpinner = (Spinner) findViewById(R.id.subject_spinner);

        normalTypeRadio = (RadioButton) findViewById(R.id.radio_regular);
        livestreamTypeRadio = (RadioButton) findViewById(R.id.radio_livestream);
        topicEdit = (PrivitiaEditText) findViewById(R.id.topic_edit);

        // Created before loadFormData so its callback can append to them; the adapters wrap these
        // same lists, which lets the selection listeners read ids by position.
        subjects = new ArrayList<ScheduleEditActivity.SpinnerItem>();
        classrooms = new ArrayList<ScheduleEditActivity.SpinnerItem>();
        loadFormData();
    }

    /**
     * Loads the subject and classroom lists first. It then fetches either the existing entry or
     * the server time to fill the form. The progress dialog stays up until that second request
     * answers, or until the first fails or cannot be read.
     */
    private void loadFormData() {
        // Held in a field so each callback in the request chain can dismiss it.
        progressDialog = ProgressDialogFactory.createProgressDialog(getString(R.string.progress_message), this);
        progressDialog.show();
        ApiClient.getInstance().getProfile(new ApiCallback() {
            @Override
            public void onError(final VolleyError apiError) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onHeaders(Map<String, String> headers) {

            }

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray subjectsArr = (JSONArray) response.get("allSubjects");
                    // Placeholder row with id -1, so a subject never picked fails validation.
                    subjects.add(new ScheduleEditActivity.SpinnerItem(getString(R.string.select_subject), -1));
                    for (int i = 0; i < subjectsArr.length(); i++) {
                        // Each element must have subjectName and subjectId; a missing key throws
                        // JSONException, which skips the rest, including the second request, and
                        // dismisses the dialog.
                        subjects.add(new ScheduleEditActivity.SpinnerItem(((JSONObject) subjectsArr.get(i)).getString("subjectName"), ((JSONObject) subjectsArr.get(i)).getInt("subjectId")));
                    }
                    subjectSpinner.setAdapter(new ArrayAdapter<ScheduleEditActivity.SpinnerItem>(getApplicationContext(), R.layout.spinner_item, subjects));

                    JSONArray classroomsArr = (JSONArray) response.get("classRooms");
                    classrooms.add(new ScheduleEditActivity.SpinnerItem(getString(R.string.select_classroom), -1));
                    // Two fixed rows come first: the -1 placeholder at position 0 and "no
                    // classroom" with id 0 at position 1, so server classrooms start at position
                    // 2.
                    classrooms.add(new ScheduleEditActivity.SpinnerItem(getString(R.string.no_classroom), 0));
                    for (int i = 0; i < classroomsArr.length(); i++) {
                        classrooms.add(new ScheduleEditActivity.SpinnerItem(((JSONObject) classroomsArr.get(i)).getString("classroomName"), ((JSONObject) classroomsArr.get(i)).getInt("classroomId")));
                    }
                    classroomSpinner.setAdapter(new ArrayAdapter<ScheduleEditActivity.SpinnerItem>(getApplicationContext(), R.layout.spinner_item, classrooms));

                    // An existing entry is loaded to fill the form; a new one is seeded from the
                    // server time instead.
                    if (timetableId > 0) {
                        ApiClient.getInstance().getUserById(timetableId, new ApiCallback() {
                            @Override
                            public void onError(VolleyError apiError) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onHeaders(Map<String, String> headers) {

                            }

                            @Override
                            public void onSuccess(JSONObject response) {
                                try {
                                    topic = response.getString("topic");
                                    subjectId = response.getInt("subjectId");
                                    classroomId = response.getInt("classroomId");
                                    // The "livestream" value is stored directly as scheduleType;
                                    // setupForm checks a radio button only when it is 0 or 3.
                                    scheduleType = response.getInt("livestream");

                                    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                                    // The start timestamp gives both the date and the start time;
                                    // for example a start of "... 14:05:00" yields startTime
                                    // "14:05". Seconds are dropped.
                                    Date startDateTime = dateTimeFormat.parse(response.getString("startTime"));
                                    date = dateFormat.format(startDateTime);
                                    startTime = timeFormat.format(startDateTime);
                                    // The same variable is reused for the end; only its time is
                                    // kept, so the end is taken to fall on the start's date.
                                    startDateTime = dateTimeFormat.parse(response.getString("endTime"));
                                    endTime = timeFormat.format(startDateTime);

                                    // Runs only when every field parsed; on an exception the form
                                    // stays unfilled, though the dialog below is still dismissed.
                                    setupForm();
                                } catch (JSONException | ParseException e) {
                                    Log.e(logTag, e.toString());
                                }
                                // Reached after both success and a parse failure, so the dialog
                                // never stays up once this request answers.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        });
                    } else {
                        ApiClient.getInstance().getTimeline(new ApiCallback() {
                            @Override
                            public void onError(VolleyError apiError) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onHeaders(Map<String, String> headers) {

                            }

                            @Override
                            public void onSuccess(JSONObject response) {
                                // An empty response leaves the fields unset and skips setupForm;
                                // only the dialog is dismissed.
                                if (response.length() > 0) {
                                    try {
                                        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                                        Date startDateTime = dateTimeFormat.parse(response.getString("serverTime"));
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(startDateTime);
                                        // Worked example: server time 09:58:30 plus 2 minutes is
                                        // 10:00:30, giving startTime "10:00"; adding 1 hour gives
                                        // endTime "11:00". The date is read after the shift, so
                                        // 23:59 on the server yields the next day.
                                        calendar.add(Calendar.MINUTE, 2);
                                        date = dateFormat.format(calendar.getTime());
                                        startTime = timeFormat.format(calendar.getTime());
                                        calendar.add(Calendar.HOUR, 1);
                                        endTime = timeFormat.format(calendar.getTime());
                                        // Both lists start with their -1 placeholder, so a new
                                        // entry opens with no classroom and no subject chosen.
                                        classroomId = classrooms.get(0).getId();
                                        subjectId = subjects.get(0).getId();
                                        setupForm();
                                    } catch (JSONException | ParseException e) {
                                        Log.e(logTag, e.toString());
                                    }
                                }
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    Log.e(logTag, e.toString());
                    // No second request was started on this path, so the dialog must be closed
                    // here.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Copies the loaded fields into the widgets and builds the three picker dialogs. date,
     * startTime and endTime must be set, since they are parsed here; a ParseException on any of
     * them skips every later step in this method.
     */
    private void setupForm() {
        try {
            if (scheduleType == 0) {
                normalTypeRadio.setChecked(true);
            } else if (scheduleType == 3) {
                livestreamTypeRadio.setChecked(true);
            }

            topicEdit.setText(topic);
            // Puts the cursor after the loaded topic text.
            topicEdit.setSelection(topicEdit.getText().length());
            // Added after setText, so filling the field does not trigger the watcher.
            topicEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each edit updates the shared topic and clears any earlier validation
                    // message.
                    topic = s.toString();
                    errorText.setText("");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Selects the row whose id matches; for example classroomId 0 selects position 1. With
            // -1 the search is skipped and the spinner stays at position 0, the placeholder.
            if (classroomId > -1) {
                for (int i = 0; i < classrooms.size(); i++) {
                    if (classrooms.get(i).getId() == classroomId) {
                        classroomSpinner.setSelection(i);
                        break;
                    }
                }
            }
            classroomSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes straight into classrooms because the adapter wraps that
                    // same list.
                    classroomId = classrooms.get(position).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    classroomId = -1;
                }
            });

            // The pickers are built further down in this method; these listeners only open them.
            dateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datePicker.show();
                }
            });
            startTimeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimePicker.show();
                }
            });
            endTimeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    endTimePicker.show();
                }
            });

            // Same matching as for classrooms, against the subject ids.
            if (subjectId > -1) {
                for (int i = 0; i < subjects.size(); i++) {
                    if (subjects.get(i).getId() == subjectId) {
                        subjectSpinner.setSelection(i);
                        break;
                    }
                }
            }
            subjectSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    subjectId = subjects.get(position).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    subjectId = -1;
                }
            });

            // Two formats are for display and two for storage; for example "14:05" in HH:mm is
            // shown as "02:05 PM" through hh:mm a.
            final SimpleDateFormat displayDateFormat = new SimpleDateFormat("EEE MMM d, yyyy");
            final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            final SimpleDateFormat amPmTimeFormat = new SimpleDateFormat("hh:mm a");

            Calendar calendar = Calendar.getInstance();
            // The date picker opens on the stored day.
            calendar.setTime(isoDateFormat.parse(date));
            dateText.setText(displayDateFormat.format(calendar.getTime()));
            datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker and Calendar both count months from 0, so month is passed through
                    // unchanged. The calendar keeps the current time of day, but only the date
                    // part is formatted.
                    view.updateDate(year, month, dayOfMonth);
                    Calendar c = Calendar.getInstance();
                    c.set(year, month, dayOfMonth);
                    dateText.setText(displayDateFormat.format(c.getTime()));
                    date = isoDateFormat.format(c.getTime());
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Stops days before today from being picked.
            datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePicker.getDatePicker().setFirstDayOfWeek(Calendar.MONDAY);
            // The calendar is reused; only its hour and minute are read after parsing HH:mm, and
            // they become the picker's start values.
            calendar.setTime(timeFormat.parse(startTime));
            startTimeText.setText(amPmTimeFormat.format(calendar.getTime()));
            // The final false asks for a 12-hour clock, matching the hh:mm a text.
            startTimePicker = new TimePickerDialog(ScheduleEditActivity.this,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            startTimePicker.updateTime(hourOfDay, minute);
                            Calendar c = Calendar.getInstance();
                            // Only hour and minute are set on a calendar holding today's date, and
                            // only HH:mm is stored, so the date picker alone decides the day.
                            c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            c.set(Calendar.MINUTE, minute);
                            startTimeText.setText(amPmTimeFormat.format(c.getTime()));
                            startTime = timeFormat.format(c.getTime());
                        }
                    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
            // Same steps for the end time, reusing the calendar again.
            calendar.setTime(timeFormat.parse(endTime));
            endTimeText.setText(amPmTimeFormat.format(calendar.getTime()));
            endTimePicker = new TimePickerDialog(ScheduleEditActivity.this,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            endTimePicker.updateTime(hourOfDay, minute);
                            Calendar c = Calendar.getInstance();
                            c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            c.set(Calendar.MINUTE, minute);
                            endTimeText.setText(amPmTimeFormat.format(c.getTime()));
                            endTime = timeFormat.format(c.getTime());
                        }
                    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        } catch (ParseException e) {
            Log.e(logTag, e.toString());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.schedule_menu, menu);
        // A new entry hides the menu's first item; the delete branch below also requires
        // timetableId above 0.
        if (timetableId == 0) {
            menu.getItem(0).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
        } else if (item.getItemId() == R.id.action_save) {
            try {
                // Hide keyboard when schedule-save button is pressed.
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                // getCurrentFocus returns null when no view has focus; the NullPointerException is
                // caught and logged so the save still goes ahead.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (NullPointerException nullPointerException) {
                Log.e(logTag, nullPointerException.getMessage());
            }
            try {
                boolean isValidInputs = true;
                // Perform client-side validation.
                SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Parsed before the checks; a ParseException jumps to the catch at the end, so
                // nothing is sent. For example date plus "10:00" becomes "<date> 10:00:00".
                Date startDateTime = dateTimeFormat.parse(date + " " + startTime + ":00");
                Date endDateTime = dateTimeFormat.parse(date + " " + endTime + ":00");
                // Checks run in order, and only the first failing one sets its message.
                if (topic.isEmpty()) {
                    errorText.setText(getString(R.string.error_empty_topic));
                    isValidInputs = false;
                } else if (classroomId == -1) {
                    errorText.setText(getString(R.string.error_no_classroom));
                    isValidInputs = false;
                } else if ((scheduleType == 0) && (classroomId == 0)) {
                    errorText.setText(getString(R.string.error_regular_needs_classroom));
                    isValidInputs = false;
                } else if (subjectId == -1) {
                    errorText.setText(getString(R.string.error_no_subject));
                    isValidInputs = false;
                } else if (startDateTime.after(endDateTime) || (startTime.equals(endTime))) {
                    errorText.setText(getString(R.string.error_invalid_time));
                    isValidInputs = false;
                }

                // Built even when a check failed, but sent only in the two valid branches below.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("subjectId", subjectId);
                jsonObject.put("date", date);
                jsonObject.put("time1", startTime + ":00");
                jsonObject.put("time2", endTime + ":00");
                jsonObject.put("classroomId", classroomId);
                jsonObject.put("topic", topic);
                jsonObject.put("type", scheduleType);

                // An entry with an id is edited in place; otherwise a new entry is added.
                if (isValidInputs && (timetableId > 0)) {
                    // Update existing schedule
                    ApiClient.getInstance().editSchedule(timetableId, jsonObject.toString(), new ApiCallback() {
                        @Override
                        public void onError(VolleyError apiError) {
                            SnackbarUtils.showSnackbarIfAttached(getString(R.string.error_generic), rootLayout, false);
                        }

                        @Override
                        public void onHeaders(Map<String, String> headers) {

                        }

                        @Override
                        public void onSuccess(JSONObject response) {
                            try {
                                // With success true: status "ok" and result above 0 closes the
                                // screen, result 0 shows the no-change message, "conflict" shows
                                // the conflict message, and any other status shows nothing.
                                if (response.getBoolean("success")) {
                                    if (response.getJSONObject("message").getString("status").equals("ok") &&
                                            (response.getJSONObject("message").getInt("result") > 0)) {
                                        finish();
                                        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
                                    } else if (response.getJSONObject("message").getString("status").equals("ok") &&
                                            (response.getJSONObject("message").getInt("result") == 0)) {
                                        errorText.setText(getString(R.string.error_no_change));
                                    } else if (response.getJSONObject("message").getString("status").equals("conflict")) {
                                        errorText.setText(getString(R.string.error_conflict));
                                    }
                                } else {
                                    // With success false the server's own text is shown when
                                    // status is "error", otherwise the generic error.
                                    if (response.getJSONObject("message").getString("status").equals("error")) {
                                        errorText.setText(response.getJSONObject("message").getString("message"));
                                    } else {
                                        errorText.setText(getString(R.string.error_generic));
                                    }
                                }
                            } catch (JSONException e) {
                                Log.e(logTag, e.toString());
                            }
                        }
                    });
                } else if (isValidInputs) {
                    // Save new entry to schedule
                    ApiClient.getInstance().addToSchedule(jsonObject.toString(), new ApiCallback() {
                        @Override
                        public void onError(VolleyError apiError) {
                            SnackbarUtils.showSnackbarIfAttached(getString(R.string.error_generic), rootLayout, false);
                        }

                        @Override
                        public void onHeaders(Map<String, String> headers) {

                        }

                        @Override
                        public void onSuccess(JSONObject response) {
                            try {
                                if (response.getBoolean("success")) {
                                    // Unlike edit, add reads no result count; status "ok" alone
                                    // closes the screen.
                                    if (response.getJSONObject("message").getString("status").equals("ok")) {
                                        finish();
                                        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
                                    } else if (response.getJSONObject("message").getString("status").equals("conflict")) {
                                        errorText.setText(getString(R.string.error_conflict));
                                    }
                                } else {
                                    if (response.getJSONObject("message").getString("status").equals("error")) {
                                        errorText.setText(response.getJSONObject("message").getString("message"));
                                    } else {
                                        errorText.setText(getString(R.string.error_generic));
                                    }
                                }
                            } catch (JSONException e) {
                                Log.e(logTag, e.toString());
                            }
                        }
                    });
                }
            } catch (JSONException | ParseException e) {
                Log.e(logTag, e.toString());
            }
        } else if (item.getItemId() == R.id.action_delete && timetableId > 0) {
            // The delete request runs only from the positive button; the negative button has a
            // null listener, so it just closes the dialog.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.delete_title))
                    .setMessage(getString(R.string.delete_message))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Sends "{}", an empty JSON object, as the body.
                            ApiClient.getInstance().deleteSchedule(timetableId, "{}", new ApiCallback() {
                                @Override
                                public void onError(VolleyError apiError) {
                                    SnackbarUtils.showSnackbarIfAttached(getString(R.string.error_generic), rootLayout, false);
                                }

                                @Override
                                public void onHeaders(Map<String, String> headers) {

                                }

                                @Override
                                public void onSuccess(JSONObject response) {
                                    try {
                                        // Delete reads success and result at the top level of the
                                        // response, not inside "message" as edit does.
                                        if (response.getBoolean("success") && (response.getInt("result") > 0)) {
                                            finish();
                                            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
                                        } else if (response.getBoolean("success") && (response.getInt("result") == 0)) {
                                            SnackbarUtils.showSnackbarIfAttached(getString(R.string.error_no_change), rootLayout, false);
                                        } else {
                                            SnackbarUtils.showSnackbarIfAttached(getString(R.string.error_generic), rootLayout, false);
                                        }
                                    } catch (Exception e) {
                                        Log.e(logTag, e.toString());
                                    }
                                }
                            });
                        }
                    })
                    .setNegativeButton(android.R.string.no, null).show();
        }
        // Every branch, including home, falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same back animation as the up button and as closing after a save.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /**
     * Maps the clicked view to scheduleType: regular gives 0, livestream gives 3, and any other
     * view leaves it unchanged.
     */
    public void onScheduleTypeClicked(View view) {
        if (view.getId() == R.id.radio_regular) {
            scheduleType = 0;
        } else if (view.getId() == R.id.radio_livestream) {
            scheduleType = 3;
        }
    }

    /**
     * Pairs a label with an id; ArrayAdapter shows toString, so name is what the spinner displays
     * while id feeds subjectId or classroomId.
     */
    class SpinnerItem {
        private String name;
        private int id;

        public SpinnerItem(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
