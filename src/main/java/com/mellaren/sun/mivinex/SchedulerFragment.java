/*
 * Shows schedules as a month calendar, a filterable list and a per-day list, and lets a chapter be
 * picked from a drill-down list to fill the event form. Database work is keyed by a state string
 * handed to GetLocalData: processBackgroundTask runs the queries and writes for a state, and
 * onProcessComplete updates the views for that same state. Schedule queries go to
 * LoliPopCommentDataSource when Utility.Osname() returns 1 and to CommentsDataSource otherwise.
 * Much state is static and shared by every instance, so newInstance must run first to set the
 * activity and handler.
 */
package com.mellaren.sun.mivinex;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mellaren.sun.mivinex.adapter.AdapterDaysInWeek;
import com.mellaren.sun.mivinex.adapter.AdapterGridCell;
import com.mellaren.sun.mivinex.adapter.AdapterSchSubSubjectAndChapterList;
import com.mellaren.sun.mivinex.adapter.SchedularAdapter;
import com.mellaren.sun.mivinex.adapter.SchedularAdapterCalender;
import com.mellaren.sun.mivinex.backgroundtask.GetLocalData;
import com.com.em.emannotate.AddSchedulActivity;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.enm.ConstentEnum;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;
import com.mellaren.sun.mivinex.metadata.SchSubSubjectAndChapterMetaData;
import com.mellaren.sun.mivinex.metadata.ScheduleMetadata;
import com.mellaren.sun.mivinex.utility.CustomTimePickerDialog;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.mellaren.sun.mivinex.utility.OnScheduleListener;
import com.mellaren.sun.mivinex.utility.Utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Listens for its own view clicks, for row actions from the schedule adapters
 * (OnScheduleListener), for date taps from the calendar grid, and for GetLocalData's two-step
 * state callbacks.
 */
public class SchedulerFragment extends Fragment implements View.OnClickListener,
		OnScheduleListener, AdapterGridCell.OnDateSelectedListener, GetLocalData.OnLocalLoadListener {
	/**
	 * Numbers fragments in creation order: newInstance stores the current value in the arguments
	 * and then increments it, so the first fragment gets 1 and the second gets 2.
	 */
	private static int instanceCount = 1;

	/**
	 * The three values scheduleFor can take from the radio buttons; a save with no chapter id
	 * ignores them and stores "custom".
	 */
	private final String SCHEDULE_FOR_LEARN = "learn";
	private final String SCHEDULE_FOR_PRACTICE = "practice";
	private final String SCHEDULE_FOR_TEST = "test";	
	/**
	 * date is the day queried by the fetchLessonPlanDataByDate, scheduleCompleted, scheduleDeleted
	 * and refreshDataAfterSync states. uuID holds the schedule chosen for rescheduling and is
	 * passed to the save as its rack or plan id.
	 */
	private String date="",uuID="";
	/**
	 * Stays "0" unless the arguments carry str_user_id; every saved schedule is stamped with this
	 * value.
	 */
	private String userId = "0";
	private int overdueScheduleCount = 0;
	/**
	 * Written by addNewEvenOrSiftEventtToDB in the background step and read by
	 * invalidateUIAfterScheduleAdded in the completion step, so it carries the save result between
	 * the two.
	 */
	private boolean resultStatus = false;
    private TextView no_event;

	private ImageView floatingButton;
	private EditText editEndDate, editStartTime, editEndTime,
			editTextScheduleEvent;
	private TextView txtMonth,subjectNameTv;
	private Button btnOverdueSchedule, btnTodaysSchedule, btnReset;
	private LinearLayout lyt_NoEvent;
	private RadioButton radioBtnLearn, radioBtnTest, radioBtnPractice;
	private LinearLayout monthheader;
	private ViewGroup viewCalendarPanel;
	private GridView gridViewDaysInWeek;
	private LinearLayout nextbutton, linearimageSchArrowLeft, linearimageSchArrowRight, lineartxtSchMonth;
	public AdapterGridCell adapterGridCell;
    private ViewGroup schedulesListView;

    public String classNameInRoman;
    private String cc="";

	private ListView listViewEvent, listViewEventnew, listViewChapter;
	/**
	 * Static so that both the instance delete dialog and the static showApplicationExitDialog can
	 * set it; deleteStatus reads it to decide whether to refresh.
	 */
	static boolean resDelete = false;

	/**
	 * Replaced on every getCurrentMonthSchedulesData call with the schedules of the month being
	 * shown.
	 */
	public static ArrayList<ScheduleMetadata> allScheduleList;
	/**
	 * temp is a 0/1 flag that lets a start-date pick open the end-date picker once. schedulerIdent
	 * is the list filter index, 0 to 3, in the order all, today, overdue, suggestions.
	 */
	private int temp = 0, schedulerIdent = 0;
	private GridView gridViewCell;
	/**
	 * Set by newInstance; onDoItNow sends messages with what = 1 to it.
	 */
	static Handler mhandler;
	/**
	 * The formatted date last tapped in the grid. It stays null until a tap, and while it is null
	 * showSavedScheduleEvents skips its query.
	 */
	private String currentEventDate;
    private Calendar calendar;
	private SchedularAdapter adapter;
	private String  chapterId = "";
	private SchedularAdapterCalender adaptercalender;
	/**
	 * Static context set by newInstance and used for every data source, dialog and toast, so it
	 * belongs to whichever activity made the latest instance.
	 */
	static Activity mActivity;
	int subject_rack_id;

	public static String selectedSubjectName;
	static String deleteUUID = "";
	/**
	 * Gate for onScheduleSifted: it is cleared when the editor opens and set again in
	 * onActivityResult, so only one editor launch can be pending at a time.
	 */
	public static boolean isScheduleEdit = true;
	/**
	 * True while a chosen schedule is being rescheduled rather than created. It decides whether a
	 * save updates the existing row or inserts a new one.
	 */
	public static boolean isScheduleSifted = false;

	/**
	 * Set once a leaf chapter has been picked. addNewSchedule then also requires one of the learn,
	 * practice or test buttons to be checked.
	 */
	public static boolean isChapterSelected = false;

	// Schedule Fields
	private EditText editStartDate;

	private TextView txtSubSubjectAndChapterSelection;
	private LinearLayout layoutSubSubjectAndChapterSelection;
	private SharedPreferences sharedPrefUserInfo;
	private String subjectRackId;
	/**
	 * Index into subSubjectAndChapterArrayList that getSubSubjectAndChapter reads for a leaf
	 * chapter. clearScheduleFields resets it to -1.
	 */
	public static int chapterSelectedPosition = -1;
	private ArrayList<SchSubSubjectAndChapterMetaData> subSubjectAndChapterArrayList;
	private TextView txtMessage;
	private SchSubSubjectAndChapterMetaData objSelectedSchSubSubjectAndChapterMetaData;
	/**
	 * 0 while the add button may launch the editor. It is 1 from the tap until onActivityResult,
	 * which blocks double launches.
	 */
	private int floatingButtonAction = 0;
	private LinearLayout layoutSchTaskListHeadercancel;
    private RadioGroup radioGroupLearnFor;
    private String scheduleFor;
    private ArrayList<ScheduleMetadata> scheduleListByDate;
    private ArrayList<ScheduleMetadata> scheduleListByDateCalender;
    private TextView txtScheduleCount;
    private Button btnSchedule;
    private Spinner scheduletype;
    /**
     * The month is 1-based, 1 to 12; date pickers receive currentMonth - 1. These static fields
     * start at today and follow the month arrows.
     */
    public static int currentYear;
    public static int currentMonth;
    /**
     * Defaults to 8 and is overwritten in onCreate from the stored class name. A value of 5 or
     * less hides the Test option.
     */
    public static int classNameInNumeric = 8;


    public static int currentDay;
    private ImageView imageMonthArrowRight, imageMonthArrowLeft, imageDateForward, imageDateBackward, imageCancel;
    private TextView textAddNewEvent;
    /**
     * The raw date from the last grid tap. It stays empty until then, and refresh paths reload the
     * day list only when it is non-empty.
     */
    private String onDateSelectedValue = "";

    SharedPreferences myInfoPrefstwo;
	String[] month = {};
	private TextView txtSelectedDateForTaskList;

	/**
	 * Receives local "Scheduler" broadcasts while the view exists. It takes the subject name,
	 * subject_rack_id (0 when absent) and the ChapterList extra, then shows that list in the
	 * chapter view. The ChapterList extra is required, because the size log dereferences it.
	 */
	private BroadcastReceiver subjectClick = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			System.out.println("broadcast reciver called====");

			String subjectName = intent.getStringExtra("subjectName");

			System.out.println("subjectName======on subject click===" + subjectName);

			subject_rack_id = intent.getIntExtra("subject_rack_id", 0);
			subjectNameTv.setText(subjectName);


			if (subSubjectAndChapterArrayList != null
					&& (subSubjectAndChapterArrayList.size() > 0)) {
				// Emptying the old list also empties any adapter that still holds it, before the
				// list from the intent replaces the field.
				subSubjectAndChapterArrayList.clear();
				subSubjectAndChapterArrayList = new ArrayList<SchSubSubjectAndChapterMetaData>();
			}

			subSubjectAndChapterArrayList = (ArrayList<SchSubSubjectAndChapterMetaData>) intent
					.getSerializableExtra("ChapterList");

			System.out
					.println("inside broad cast===subSubjectAndChapterArrayList==size=="
							+ subSubjectAndChapterArrayList.size());

			listViewChapter.setAdapter(new AdapterSchSubSubjectAndChapterList(
					mActivity, subSubjectAndChapterArrayList,
					editTextScheduleEvent, editStartTime));

		}
	};

	/**
	 * Sets the static handler and activity before the fragment exists, so the most recent call
	 * decides them for all instances. It then tags the arguments with the running instance count.
	 */
	public static SchedulerFragment newInstance(Activity activity,Handler handler) {
		Utility.setLanguageCanstant(activity);
		mhandler=handler;
		mActivity = activity;
		SchedulerFragment fragmentFirst = new SchedulerFragment();
		Bundle args = new Bundle();
		args.putInt("instanceCount", instanceCount);
        fragmentFirst.setArguments(args);
		++instanceCount;
		return fragmentFirst;
	}
	/**
	 * Reads the arguments (color code, user id, chapter list) and the stored board, class and
	 * licence values into static holders. Everything sits in one try, so a failure at any step
	 * skips the steps after it. For example, a null argument bundle leaves classNameInNumeric at
	 * its previous static value.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Bundle bundle = this.getArguments();

            // getArguments is null unless the fragment came from a caller that set it. A missing
            // ChapterList leaves the list null, and the preference reads below still run.
            ConstentEnum.colorcode = bundle.getString("colorcode");
            userId = bundle.getString("str_user_id", userId);

            if (subSubjectAndChapterArrayList != null
                    && (subSubjectAndChapterArrayList.size() > 0)) {
                subSubjectAndChapterArrayList.clear();
                subSubjectAndChapterArrayList = null;
                subSubjectAndChapterArrayList = new ArrayList<SchSubSubjectAndChapterMetaData>();
            }

            subSubjectAndChapterArrayList = (ArrayList<SchSubSubjectAndChapterMetaData>) bundle
                    .getSerializable("ChapterList");

            System.out.println("subSubjectAndChapterArrayList=size==="
                    + (subSubjectAndChapterArrayList == null ? 0 : subSubjectAndChapterArrayList.size()));


			myInfoPrefstwo = getActivity().getSharedPreferences("boardclassShared", Context.MODE_PRIVATE);
			APIConstant.boardNameValue=myInfoPrefstwo.getString("board_name", "");
			APIConstant.classNameValue=myInfoPrefstwo.getString("class_name", "");
			APIConstant.licenceid=myInfoPrefstwo.getString("licenceid","");
			// -1 when no class id has been stored.
			APIConstant.classIdValue=myInfoPrefstwo.getInt("class_id",-1);

			Log.e("Em", "::::::::::::Shared prefarence value:::::::Board Name::::::" + APIConstant.boardNameValue
					+ ":::::Class Name::::" + APIConstant.classNameValue + ":::Licence Id:::::" + APIConstant.licenceid);

			SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(mActivity);
			System.out.println("class name======="+sharedPreferences1.getString("class_name", ""));

			// Class name in numeric form
			classNameInNumeric = (Utility.getNumberClassNameFromRoman(sharedPreferences1
					.getString("class_name", "")));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Builds the view and seeds the static current day from DateUtility.getCurrentDate. It
        // fills the upper schedule list and starts the "intialization" state, which loads the
        // month and then draws the chapter list, weekday header and grid.
        View view = inflater.inflate(R.layout.scheduler_fragment, container,
                false);

        no_event = (TextView) view.findViewById(R.id.event);

        no_event.setText(Constants_Hindi.txt_no_event);
        Log.e("Em", "no event " + Constants_Hindi.txt_no_event);

        findViewsId(view);
        setClickListner();

        if (selectedSubjectName != null) {
            subjectNameTv.setText(selectedSubjectName);
        }

        System.out.println("Subject rack id::::::schdfragment::::::::"+subjectRackId);


        // A new view always starts in create mode with no chapter chosen, whatever a previous
        // instance left in these static flags.
        isScheduleSifted = false;
        isChapterSelected = false;

        // Classes numbered 5 and below get no Test option, so
        // scheduleFor can only be learn or practice for them.
        if (classNameInNumeric <= 5) {
            radioBtnTest.setVisibility(View.GONE);
        }

        // Captured once here. The time pickers and the default start and end times all read this
        // instance, so they offer the time the view was created, not the current time.
        calendar = Calendar.getInstance();
        String currentDateStr = DateUtility.getCurrentDate();
        // Expects year-month-day separated by "-": index 0 is the year, 1 is the 1-based month and
        // 2 is the day.
        String[] dateArray = currentDateStr.split("-");
        currentYear = Integer.parseInt(dateArray[0]);
        currentMonth = Integer.parseInt(dateArray[1]);
        currentDay = Integer.parseInt(dateArray[2]);


        // ///Spinner List(All Schedule Today's Schedule and Overdue Schedule/////
        List<String> list = new ArrayList<String>();
        list.add(Constants_Hindi.txt_all_schedule);
        list.add(Constants_Hindi.txt_todays_schedule);
        list.add(Constants_Hindi.txt_overdue_schedule);
        list.add(Constants_Hindi.txt_suggestions);

        Log.e("Em", "list size " + list.size());

// Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity,
                android.R.layout.simple_spinner_item, list);

// Drop down layout style - list view with radio button
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        System.out.println("current month=====" + currentMonth
                + "###currentyear" + currentYear);

        // ///////////////Set the data on tody's schedule////////////////
        if (1 == Utility.Osname()) {
            scheduleListByDate = new LoliPopCommentDataSource(mActivity)
                    .getAllScheduledLesionPlanByDate("",
                            "");
        } else {
            scheduleListByDate = new CommentsDataSource(mActivity)
                    .getAllScheduledLesionPlanByDate("",
                            "");
        }

        if (scheduleListByDate.size() > 0) {
            listViewEventnew.setVisibility(View.VISIBLE);
            txtMessage.setVisibility(View.GONE);
            adapter = new SchedularAdapter(mActivity,
                    scheduleListByDate, this, true);
            listViewEventnew.setAdapter(adapter);
            // A tap only records the row as the adapter's selected position and redraws, so the
            // adapter can mark it.
            listViewEventnew.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View view,
                                        int position, long arg3) {
                    ScheduleMetadata resModelData = scheduleListByDate
                            .get(position);
                    SchedularAdapter.selectedViewPosition = position;
                    adapter.notifyDataSetChanged();

                }
            });
        } else {
            listViewEventnew.setVisibility(View.GONE);
            txtMessage.setVisibility(View.VISIBLE);
        }
        // ///////////////Set the data on tody's schedule////////////////

        new GetLocalData(mActivity, SchedulerFragment.this, "",
                "intialization");


		try {
			// Paired with the unregister in onDestroyView on the same static context, so each
			// created view registers the receiver once.
			LocalBroadcastManager.getInstance(mActivity).registerReceiver(subjectClick, new IntentFilter("Scheduler"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	/**
	 * This method is used for load data on listview
	 */
	private void loadDataOnListView() {

		// Drops any breadcrumb headers first, so the header row and the list both restart at the
		// top level.
		removeAllHeaderView();

		listViewChapter.setAdapter(new AdapterSchSubSubjectAndChapterList(
				mActivity, subSubjectAndChapterArrayList, editTextScheduleEvent,
				editStartTime));

		// Drill-down: tapping a rack loads its children. If there are some, they replace the list.
		// If there are none, the rack is a leaf chapter: its name fills the event field, the field
		// is locked, and default times are filled in.
		listViewChapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

				// Recorded on every tap, also while rescheduling; it later becomes the package
				// usage id of the saved schedule.
				chapterId = subSubjectAndChapterArrayList.get(position).getRackId();
				System.out.println("####2rack id====="+subSubjectAndChapterArrayList.get(position).getRackId());
				System.out.println("####2rackname==="+subSubjectAndChapterArrayList.get(position).getRackName());
				System.out.println("####2racknameid======"+subSubjectAndChapterArrayList.get(position).getRackNameId());


				// While rescheduling, a tap only records chapterId and the list is left as it is.
				if (!isScheduleSifted) {
					System.out.println("rack id on click===="+subSubjectAndChapterArrayList.get(position).getRackId());

					{

						// Chapter lookups always use CommentsDataSource, whatever Utility.Osname()
						// returns.
						ArrayList<SchSubSubjectAndChapterMetaData> subSubjectAndChapterArrayListTemp = new CommentsDataSource(
								mActivity)
								.getSubSubjectsAndChapterForSchedular(subSubjectAndChapterArrayList
										.get(position).getRackId());

						if (subSubjectAndChapterArrayListTemp.size() > 0) {
							subSubjectAndChapterArrayList = subSubjectAndChapterArrayListTemp;
							listViewChapter
									.setAdapter(new AdapterSchSubSubjectAndChapterList(
											mActivity,
											subSubjectAndChapterArrayList,
											editTextScheduleEvent, editStartTime));
						} else {
							isChapterSelected = true;
							editTextScheduleEvent
									.setText(subSubjectAndChapterArrayList
											.get(position).getRackName());
							editTextScheduleEvent.setEnabled(false);
							setCurrentStartTime();
							setCurrentEndTime();
						}


					}


				}

			}


		});
	}
    
    /*
     * Method to add top header View
     */

	private void inflateHeaderView(String childRackContainerId,
			String textRackName) {
		// Added Top header

		LayoutInflater inflater = mActivity.getLayoutInflater();
		// Adds a breadcrumb entry for a rack, tagged with its id. Clicking the entry removes all
		// entries after it and reloads that rack's children into the chapter list.
		View convertView = (View) inflater
				.inflate(
						R.layout.view_sub_subject_and_chapter_selection_design,
						null);
		txtSubSubjectAndChapterSelection = (TextView) convertView
				.findViewById(R.id.txtSchSubSubjectAndChapterSelection);
		txtSubSubjectAndChapterSelection.setText(textRackName);

		// The click handler finds this entry's position by comparing this tag with the tags of all
		// entries.
		convertView.setTag(childRackContainerId);
		layoutSubSubjectAndChapterSelection.addView(convertView);
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				System.out.println("header view clicked===");

				// Finds the first entry whose tag equals the clicked one, ignoring case. With
				// entries A, B, C and a click on B, index becomes 1.
				String presentParentRackContainerId = (String) v.getTag();
				int totalChildView = layoutSubSubjectAndChapterSelection
						.getChildCount();
				boolean isTrue = false;
				int index = 0;
				for (int i = 0; i < totalChildView; i++) {
					View childView = layoutSubSubjectAndChapterSelection
							.getChildAt(i);
					System.out.println("childView:::::::::::::" + childView);
					String previousParentRackContainerId = (String) (childView)
							.getTag();
					if (previousParentRackContainerId
							.equalsIgnoreCase(presentParentRackContainerId)) {
						isTrue = true;
						index = i;
						break;
					}
				}

				if (isTrue) {
					// Removes from the end down to index + 1, so earlier indexes stay valid while
					// views are removed; in the A, B, C example only C goes.
					for (int i = totalChildView - 1; i > index; i--) {
							layoutSubSubjectAndChapterSelection.removeViewAt(i);
					}
				}

				layoutSubSubjectAndChapterSelection.refreshDrawableState();
				layoutSubSubjectAndChapterSelection.invalidate();

				// Follwoing code to diplay subsubject and chapter data on
				// clicking on header list view
				ArrayList<SchSubSubjectAndChapterMetaData> subSubjectAndChapterArrayListTemp = new CommentsDataSource(
						mActivity)
						.getSubSubjectsAndChapterForSchedular(childRackContainerId);

				// An empty or null result leaves the current chapter list on screen.
				if ((null != subSubjectAndChapterArrayListTemp)
						&& (subSubjectAndChapterArrayListTemp.size() > 0)) {

					subSubjectAndChapterArrayList = subSubjectAndChapterArrayListTemp;
					listViewChapter
							.setAdapter(new AdapterSchSubSubjectAndChapterList(
									mActivity,
									subSubjectAndChapterArrayList,
									editTextScheduleEvent, editStartTime));

				}

			}
		});

	}

	// --------------------use fro add new schedular and rescedular-----------------------

	protected void addNewSchedule(String chapterId) {
		// Validates the form and, if it passes, starts the "scheduleSiftedOrCreated" state. The
		// flag is cleared first, so this path always inserts a new schedule.
		isScheduleSifted = false;

		int startTime;
		// A negative result means the end time is earlier than the start time. It is checked last,
		// after every field has been found non-empty.
		startTime = DateUtility.compareTime(editEndTime.getText().toString(),
				editStartTime.getText().toString());
		// The chapter path differs from the custom path only in requiring a learn, practice or
		// test choice. Both show a toast for the first missing field, in this order: event, start
		// date, end date, start time, end time.
		if (isChapterSelected) {
			if (!(radioBtnLearn.isChecked() || radioBtnPractice.isChecked() || radioBtnTest
					.isChecked())) {
				showAlertView(Constants_Hindi.txt_select_schedule_lpt);
				return;
			}
			
			if ((editTextScheduleEvent.getText().toString())
					.equals("")) {
				showAlertView(Constants_Hindi.txt_select_chapter_add_event);

			} else if ((editStartDate.getText().toString()).equals("")) {
				showAlertView(Constants_Hindi.txt_toast_select_start_date);
			} else if ((editEndDate.getText().toString()).equals("")) {
				showAlertView(Constants_Hindi.txt_toast_select_end_date);

			}
			else if (editStartTime.getText().toString().equals("")) {
				showAlertView(Constants_Hindi.txt_toast_select_start_time);
			} else if ((editEndTime.getText().toString()).equals("")) {
				showAlertView(Constants_Hindi.txt_toast_select_end_time);

            } else if (startTime < 0) {
                showAlertView(Constants_Hindi.sch_str_schedular_end_time_must_be_greater_than_start_time);

            } else {
                new GetLocalData(mActivity, SchedulerFragment.this,
                        "", "scheduleSiftedOrCreated");
			}
        } else {

			///This work when chapter is not selected and directly add a event on schedule//

             if ((editTextScheduleEvent.getText().toString()).equals("")) {
                showAlertView(Constants_Hindi.txt_select_chapter_add_event);

            } else if ((editStartDate.getText().toString()).equals("")) {
                showAlertView(Constants_Hindi.txt_toast_select_start_date);
            } else if ((editEndDate.getText().toString()).equals("")) {
                showAlertView(Constants_Hindi.txt_toast_select_end_date);

            } else if (editStartTime.getText().toString().equals("")) {
                showAlertView(Constants_Hindi.txt_toast_select_start_time);
            } else if ((editEndTime.getText().toString()).equals("")) {
                showAlertView(Constants_Hindi.txt_toast_select_end_time);

            } else if (startTime < 0) {
                showAlertView(Constants_Hindi.sch_str_schedular_end_time_must_be_greater_than_start_time);

            } else {
                    new GetLocalData(mActivity, SchedulerFragment.this, "", "scheduleSiftedOrCreated");
            }


        }
    }




	/**
	 * Builds one ScheduleMetadata from the trimmed form fields and either inserts it or rewrites
	 * an existing row. The outcome goes to resultStatus. The parameter shadows the static
	 * isScheduleSifted.
	 */
	private void addNewEvenOrSiftEventtToDB(String updatedRackId,
			boolean isScheduleSifted) {

		ArrayList<ScheduleMetadata> listEventDetails = new ArrayList<ScheduleMetadata>();

		String strEvent = (editTextScheduleEvent.getText().toString()).trim();
		String strStartDate = editStartDate.getText().toString().trim();
		String strEndDate = editEndDate.getText().toString().trim();
		String strStartTime = editStartTime.getText().toString().trim();
		String strEndTime = editEndTime.getText().toString().trim();

		ScheduleMetadata resSchMetadata = new ScheduleMetadata();

		resSchMetadata.setEvent(strEvent);
		resSchMetadata.setStartDate(strStartDate);
		resSchMetadata.setEndDate(strEndDate);
		resSchMetadata.setStartTime(strStartTime);
		resSchMetadata.setEndTime(strEndTime);

		resSchMetadata.setSubject_rack_id(subject_rack_id);

		// Without a chapter id the learn, practice or test choice is ignored and the row is typed
		// "custom", with an empty package usage id.
		if ((chapterId != null) && (chapterId.length() != 0)) {
			resSchMetadata.setScheduleFor(scheduleFor);
        } else {
			resSchMetadata.setScheduleFor("custom");
		}

        resSchMetadata.setPackageUsageId(chapterId);


		resSchMetadata.setUserID(userId);
		// Every row written here has status "1" and isRowSync "0"; onScheduleCompleted and
		// onAccept change rows only through their own data-source calls.
		resSchMetadata.setStatus("1");
		resSchMetadata.setIsRowSync("0");

		String modifiedDateTime = DateUtility.getCurrentTimeStamp();
		resSchMetadata.setModifiedOn(modifiedDateTime);

		// Insert path: isRowUpdated "0", a new UUID, createdOn equal to modifiedOn, and
		// updatedRackId stored as the plan id.
		if (false == isScheduleSifted) {
			resSchMetadata.setIsRowUpdated("0");
			resSchMetadata.setCreatedOn(modifiedDateTime);
			resSchMetadata.setUuid(Utility.getUUID());
			resSchMetadata.setPlanID(updatedRackId);

			listEventDetails.add(resSchMetadata);
			if (1 == Utility.Osname()) {

				resultStatus = new LoliPopCommentDataSource(mActivity)
						.addNewSchedule(listEventDetails, false, "");

			} else {
				resultStatus = new CommentsDataSource(mActivity)
						.addNewSchedule(listEventDetails, false, "");
			}

		} else {
			resSchMetadata.setIsRowUpdated("1");

			if (1 == Utility.Osname()) {

				resultStatus = new LoliPopCommentDataSource(mActivity)
						.reScheuledEvent(updatedRackId,
								resSchMetadata);

			} else {
				resultStatus = new CommentsDataSource(mActivity)
						.reScheuledEvent(updatedRackId, resSchMetadata);
			}

		}

	}

	// ------------------------use fro add new schedular and rescedular--------------------

    public void showAlertView(String customAlertMessage) {

		// Shows every validation and result message as a long toast on the static activity.
		Toast toast = Toast.makeText(mActivity, customAlertMessage,
				Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * Makes a new grid adapter for the month and hands it the panels it toggles and this fragment
	 * as its date listener, then attaches it.
	 */
	private void setGridCellAdapterToDate(int month, int year) {
		System.out.println("grid cell called=====");
		adapterGridCell = new AdapterGridCell(mActivity,
				month,
                year,
                imageDateForward,
                imageDateBackward,
                imageCancel,
                txtSelectedDateForTaskList,
                viewCalendarPanel,
                schedulesListView,
                nextbutton,
                SchedulerFragment.this);
        // Indexed by currentMonth - 1, so month 1 shows the first label and month 12 shows the
        // twelfth. currentMonth must stay between 1 and 12.
        String month6[] = { Constants_Hindi.txt_jan, Constants_Hindi.txt_feb,
				Constants_Hindi.txt_mar, Constants_Hindi.txt_apr,
				Constants_Hindi.txt_may, Constants_Hindi.txt_jun,
				Constants_Hindi.txt_jul, Constants_Hindi.txt_aug,
				Constants_Hindi.txt_sept, Constants_Hindi.txt_oct,
				Constants_Hindi.txt_nov, Constants_Hindi.txt_dec };

		// The header reads the static currentMonth and currentYear, not the parameters; every call
		// here passes those same values.
		txtMonth.setText(month6[currentMonth - 1] + " , " + currentYear);
		Log.e("Em", "months[currentMonth - 1] " + month6[currentMonth - 1]);
		adapterGridCell.notifyDataSetChanged();

		gridViewCell.setAdapter(adapterGridCell);

	}

	/**
	 * Loads the schedules of the tapped date into the lower list, or shows the no-event layout
	 * when there are none. Before any tap, currentEventDate is null, so the query is skipped and
	 * the previous list is shown.
	 */
	@SuppressWarnings("deprecation")
	protected void showSavedScheduleEvents() {
		try {

			if (null != currentEventDate) {

				if (1 == Utility.Osname()) {
					scheduleListByDateCalender = new LoliPopCommentDataSource(
							mActivity).getScheduledLesionPlanByDate("",
							currentEventDate);
				} else {
					scheduleListByDateCalender = new CommentsDataSource(
							mActivity).getScheduledLesionPlanByDate("",
							currentEventDate);
				}
			}

		} catch (Exception e) {
			// Loading failed; the previous calendar list is kept
		}

		System.out.println("scheduleListByDate:::::::::::::" + scheduleListByDate.size());
		  // A null or empty result shows the no-event layout and hides the list.
		  if (null != scheduleListByDateCalender&&(scheduleListByDateCalender.size()>0)) {
		  lyt_NoEvent.setVisibility(View.GONE);
		  listViewEvent.setVisibility(View.VISIBLE);
			adaptercalender = new SchedularAdapterCalender(mActivity,
					scheduleListByDateCalender, this, false);
		  listViewEvent.setAdapter(adaptercalender);
		  }else{
		  lyt_NoEvent.setVisibility(View.VISIBLE); 
		  listViewEvent.setVisibility(View.GONE);
			}
    }

    /**
     * Dispatches by comparing the clicked view with the stored fields; views that match no branch
     * do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == editStartDate) {
            // Opens at the static current date, which follows the month arrows. monthOfYear is
            // zero-based, so the third month arrives as 2 and is written as 3. Month and day are
            // not zero-padded before getFormatedDate formats them.
            new DatePickerDialog(mActivity,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker arg0, int year,
                                              int monthOfYear, int dayOfMonth) {
                            System.out.println("@@@@@start date called=====temp="+temp);
                            String curDate="";
                            String inputDate = "";
                            try {
                                curDate =DateUtility.getCurrentDate();
                                inputDate = year + "-"
                                        + ((monthOfYear + 1)) + "-" + dayOfMonth;
                                System.out.println("curDate::::::::::" + curDate
                                        + ":::::::::::"+ DateUtility.getFormatedDate(inputDate));
                                // A positive result means the picked date is before today, so the
                                // pick is rejected. If the comparison throws, the exception is
                                // only printed and the date is still accepted.
                                if (DateUtility.compareDate(curDate, inputDate) > 0) {
                                    showAlertView(Constants_Hindi.sch_str_schedular_should_end_on_today_and_after);
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            editStartDate.setText(DateUtility.getFormatedDate(inputDate));
                            // The first accepted start date opens the end-date picker, and the end
                            // picker's callback sets temp back to 0. If that picker is dismissed
                            // without a pick, temp stays 1, and later start picks do not reopen
                            // it.
                            if (temp == 0) {
                                temp = 1;
                                pickEndDate();
                            }
                        }
                    }, currentYear, currentMonth - 1, currentDay).show();

        } else if (v == editEndDate) {
            // -----------For EndDate
            pickEndDate();


		}
		else if (v == editStartTime) {

                    CustomTimePickerDialog timePickerDialog = new CustomTimePickerDialog(
                            mActivity, new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hour,
                                              int minutes) {

                            String setTimeText = "";
                            String minutesStr;
                            String hourStr;
                            // Pads both parts to two digits: hour 9 and minute 5 become "09:05".
                            if (minutes < 10) {
                                minutesStr = "0" + minutes;
                            } else {
                                minutesStr = "" + minutes;
                            }
                            if (hour < 10) {
                                hourStr = "0" + hour;
                            } else {
                                hourStr = "" + hour;
                            }

                            setTimeText += hourStr + ":" + minutesStr;
                            editStartTime.setText(setTimeText);

                        }
                    }, calendar.get(Calendar.HOUR_OF_DAY), calendar
                            .get(Calendar.MINUTE), true);

                    timePickerDialog.setTitle("Start Time");

                    timePickerDialog.show();


        } else if (v == editEndTime) {
            CustomTimePickerDialog timePickerDialog = new CustomTimePickerDialog(
                    mActivity, new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hour,
                                      int minutes) {
                    Log.e("change time", String.valueOf(minutes));
                    String setTimeText = "";
                    String minutesStr;
                    String hourStr;
                    if (minutes < 10) {
                        minutesStr = "0" + minutes;
                    } else {
                        minutesStr = "" + minutes;
                    }
                    if (hour < 10) {
                        hourStr = "0" + hour;
                    } else {
                        hourStr = "" + hour;
                    }


                    setTimeText += hourStr + ":" + minutesStr;
                    editEndTime.setText(setTimeText);

                }

            }, (calendar.get(Calendar.HOUR_OF_DAY) + 1) % 24, calendar.get(Calendar.MINUTE),
                    true);
            timePickerDialog.setTitle("End Time");
            timePickerDialog.show();

        } else if (v == linearimageSchArrowLeft) {

            // Going back shows the calendar and hides the task list. Month 1 wraps to 12 of the
            // previous year; otherwise the month goes down by one.
            viewCalendarPanel.setVisibility(View.VISIBLE);

            schedulesListView.setVisibility(View.GONE);

            if (currentMonth <= 1) {
				currentMonth = 12;
				currentYear--;
			} else {
				currentMonth--;
            }
            Log.d("custom calender", "Setting Prev Month in GridCellAdapter: Month: "
			                + currentMonth + " Year: " + currentYear);

			// The "monthChanged" state reloads the month's schedules and then redraws the grid for
			// the new month.
			new GetLocalData(mActivity, SchedulerFragment.this, "", "monthChanged");

		} else if (v == linearimageSchArrowRight) {

            viewCalendarPanel.setVisibility(View.VISIBLE);

            schedulesListView.setVisibility(View.GONE);

			// Month 12 wraps to 1 and the year goes up by one; otherwise the month goes up by one.
			if (currentMonth > 11) {
				currentMonth = 1;
				currentYear++;
			} else {
				currentMonth++;
			}
			Log.d("custom calender", "Setting Next Month in GridCellAdapter: Month: "
			                + currentMonth + " Year: " + currentYear);

			new GetLocalData(mActivity, SchedulerFragment.this, "", "monthChanged");


		} else if (v == btnOverdueSchedule) {

			// Asks the host, through a local "FragmentCall" broadcast, to show another screen. The
			// extras carry the screen name, the subject and the current chapter list.
			Intent intent = new Intent("FragmentCall"); // action filter
            intent.putExtra("FragmentName", "OverdueSchedule"); // extra info
            intent.putExtra("isTodaysSchedule", false);
            intent.putExtra("subjectRackId", subjectRackId);
            intent.putExtra("subjectName", selectedSubjectName);
            intent.putExtra("ChapterList", subSubjectAndChapterArrayList);
            LocalBroadcastManager.getInstance(mActivity)
                    .sendBroadcast(intent);

        } else if (v == btnTodaysSchedule) {

            Intent intent = new Intent("FragmentCall"); // action filter
            intent.putExtra("FragmentName", "TodaySchedule"); // extra info
            intent.putExtra("isTodaysSchedule", true);
            intent.putExtra("subjectRackId", subjectRackId);
            intent.putExtra("subjectName", selectedSubjectName);
            intent.putExtra("ChapterList", subSubjectAndChapterArrayList);
            LocalBroadcastManager.getInstance(mActivity)
                    .sendBroadcast(intent);
            // Only the today button hides itself after sending its broadcast.
            btnTodaysSchedule.setVisibility(View.GONE);

        } else if (v == btnSchedule) {
            System.out.println("scheduled clicked");
            // While rescheduling, the save goes straight to the background state without the form
            // checks in addNewSchedule.
            if (isScheduleSifted) {
					new GetLocalData(mActivity, SchedulerFragment.this,
							"", "scheduleSiftedOrCreated");
			} else {

				addNewSchedule(null);
            }

        } else if (v == btnReset) {
            resetSchedule();
        }
    }

	/**
	 * Clears only the date, time and event fields and unlocks the event field. Radio choice,
	 * chapter id and mode flags are kept, unlike in clearScheduleFields.
	 */
	private void resetSchedule(){
		System.out.println("reset schedule called====");

		editEndDate.setText("");
		editEndTime.setText("");
		editStartDate.setText("");
		editStartTime.setText("");

		editTextScheduleEvent.setText("");
		editTextScheduleEvent.setEnabled(true);
	}
	/**
	 * Stores the day in the field that the background step reads, then starts the state.
	 */
	public void fetchLessonPlanDataByDate(String date) {
		this.date = date;
		new GetLocalData(mActivity, this, "", "fetchLessonPlanDataByDate");
	}

	/**
	 * Binds every view field, sets the default schedule type, and wires the touch and click
	 * handlers that need view references.
	 */
	public void findViewsId(View view) {
		radioBtnLearn = (RadioButton) view.findViewById(R.id.radioBtnSchLearn);
		radioBtnPractice = (RadioButton) view
				.findViewById(R.id.radioBtnSchPractice);
		radioBtnTest = (RadioButton) view.findViewById(R.id.radioBtnSchTest);
		nextbutton = (LinearLayout) view.findViewById(R.id.nextonthbutton);

		linearimageSchArrowLeft = (LinearLayout) view
				.findViewById(R.id.linearimageSchArrowLeft);
		lineartxtSchMonth = (LinearLayout) view
				.findViewById(R.id.lineartxtSchMonth);
		linearimageSchArrowRight = (LinearLayout) view
				.findViewById(R.id.linearimageSchArrowRight);


		listViewChapter = (ListView) view
				.findViewById(R.id.listViewSchChapter);
		// While a finger is down, the parent may not intercept the touch, so this list scrolls
		// inside its scrolling parent. Returning true after forwarding the event keeps the whole
		// gesture on this list.
		listViewChapter.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_DOWN:
						// Disallow ScrollView to intercept touch events.
						view.getParent()
								.requestDisallowInterceptTouchEvent(true);
						break;

					case MotionEvent.ACTION_UP:
						// Allow ScrollView to intercept touch events.
						view.getParent().requestDisallowInterceptTouchEvent(
								false);
						break;
				}

				// Handle ListView touch events.
				view.onTouchEvent(event);
				return true;
			}
		});

		textAddNewEvent = (TextView) view.findViewById(R.id.txtSchAddNewEvent);

		subjectNameTv = (TextView) view.findViewById(R.id.txtSchSubjectName);
		editTextScheduleEvent = (EditText) view
				.findViewById(R.id.editSchScheduleEvent);
		editStartDate = (EditText) view.findViewById(R.id.editSchStartDate);

		editEndDate = (EditText) view.findViewById(R.id.editSchEndDate);

		editStartTime = (EditText) view.findViewById(R.id.editSchStartTime);
		editEndTime = (EditText) view.findViewById(R.id.editSchEndTime);
		txtMonth = (TextView) view.findViewById(R.id.txtSchMonth);
		txtMessage = (TextView) view.findViewById(R.id.txtMessage);
		txtSelectedDateForTaskList = (TextView) view
				.findViewById(R.id.txtSchSelectedDateInLayoutTaskList);

		imageMonthArrowLeft = (ImageView) view
				.findViewById(R.id.imageSchArrowLeft);
		imageMonthArrowRight = (ImageView) view
				.findViewById(R.id.imageSchArrowRight);
		imageCancel = (ImageView) view
				.findViewById(R.id.imageSchCancelInLayoutTaskList);
		imageDateForward = (ImageView) view
				.findViewById(R.id.imageSchForwardInLayoutTaskList);
		imageDateBackward = (ImageView) view
				.findViewById(R.id.imageSchBackwardInLayoutTaskList);

		gridViewCell = (GridView) view.findViewById(R.id.gridViewSchCalender);
		gridViewDaysInWeek = (GridView) view
				.findViewById(R.id.gridViewSchDaysInWeek);

		viewCalendarPanel = (ViewGroup) view
				.findViewById(R.id.layoutSchCalenderPanel);
		lyt_NoEvent = (LinearLayout) view
				.findViewById(R.id.layoutSchNoEvent);

		layoutSubSubjectAndChapterSelection = (LinearLayout) view
				.findViewById(R.id.layoutSchSubSubjectAndChapterSelectionInHeader);

		schedulesListView = (ViewGroup) view.findViewById(R.id.layoutSchTaskList);

		listViewEventnew = (ListView) view
				.findViewById(R.id.listViewSchEventnew);
		Log.e("Em", "no schedule found " + Constants_Hindi.txt_no_schedule_found);
		txtMessage.setText(Constants_Hindi.txt_no_schedule_found);
		listViewEventnew.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				int action = event.getAction();

				switch (action) {
					case MotionEvent.ACTION_DOWN:
						// Disallow ScrollView to intercept touch events.
						view.getParent().requestDisallowInterceptTouchEvent(
								true);
						break;

					case MotionEvent.ACTION_UP:
						// Allow ScrollView to intercept touch events.
						view.getParent().requestDisallowInterceptTouchEvent(
								false);
						break;
				}

				// Handle ListView touch events.
				view.onTouchEvent(event);
				return true;
			}
		});

		listViewEvent = (ListView) view.findViewById(R.id.listViewSchEvent);
		listViewEvent.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				int action = event.getAction();

				switch (action) {
					case MotionEvent.ACTION_DOWN:
						// Disallow ScrollView to intercept touch events.
						view.getParent().requestDisallowInterceptTouchEvent(
								true);
						break;

					case MotionEvent.ACTION_UP:
						// Allow ScrollView to intercept touch events.
						view.getParent().requestDisallowInterceptTouchEvent(
								false);
						break;
				}

				// Handle ListView touch events.
				view.onTouchEvent(event);
				return true;
			}
		});

		btnSchedule = (Button) view.findViewById(R.id.btnSchSchedule);
		btnReset = (Button) view.findViewById(R.id.btn_reset);
		btnOverdueSchedule = (Button) view
				.findViewById(R.id.btnSchOverdueSchedule);
		btnTodaysSchedule = (Button) view
				.findViewById(R.id.btnSchTodaysSchedule);

		txtScheduleCount = (TextView) view.findViewById(R.id.txtSchScheduleCount);
		txtScheduleCount.setText(Constants_Hindi.txt_all_schedule);
		// Tapping the filter label opens the filter dialog; choosing OK there reapplies the
		// filter.
		txtScheduleCount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showDialog();
			}
		});

        radioGroupLearnFor = (RadioGroup) view.findViewById(R.id.radioGroupSch);

        scheduleFor = SCHEDULE_FOR_LEARN;


        floatingButton = (ImageView) view.findViewById(R.id.floatingButton);
        // The button is disabled and the action flag set before launching, so repeated taps start
        // only one editor. onActivityResult restores both.
        floatingButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
                     floatingButton.setClickable(false);
						 if (floatingButtonAction == 0) {
							floatingButtonAction=1;
                            Intent iAddSchedule;

                            iAddSchedule = new Intent(getActivity(), AddSchedulActivity.class);
							// Uses the same request code, 123, as the reschedule launch;
							// onActivityResult does not tell them apart.
							startActivityForResult(iAddSchedule, 123);

						}
					}
				});


	}

	/**
	 * Runs the same refresh for every request and result code: it reapplies the list filter,
	 * reloads and redraws the month, and reloads the tapped day if there is one. It also reopens
	 * both the edit gate and the add button.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("Em", "::::::::::::::::After Close Show Gride Value::::::::::::" + resultCode);
		isScheduleEdit=true;
		scheduleSelectctionValue();
		getCurrentMonthSchedulesData(currentMonth, currentYear);
		setGridCellAdapterToDate(currentMonth, currentYear);
		if(!onDateSelectedValue.equals("")) {
			showSavedScheduleEvents();
		}
        floatingButtonAction = 0;
        floatingButton.setClickable(true);
	}

	public void setClickListner() {
		editStartDate.setOnClickListener(this);
		editEndDate.setOnClickListener(this);
		editStartTime.setOnClickListener(this);
		editEndTime.setOnClickListener(this);
		btnSchedule.setOnClickListener(this);
		btnReset.setOnClickListener(this);

		btnOverdueSchedule.setOnClickListener(this);
		btnTodaysSchedule.setOnClickListener(this);

		imageMonthArrowLeft.setOnClickListener(this);
		imageMonthArrowRight.setOnClickListener(this);

		linearimageSchArrowLeft.setOnClickListener(this);
		linearimageSchArrowRight.setOnClickListener(this);

        // Each radio button writes scheduleFor only when it becomes checked. Unchecking is
        // ignored, so the field keeps the last checked choice.
        radioBtnLearn
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {

                        if (isChecked) {
                            scheduleFor = SCHEDULE_FOR_LEARN;
                        }
                    }

                });


        radioBtnPractice
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {

                        if (isChecked) {

                            scheduleFor = SCHEDULE_FOR_PRACTICE;
                        }
                    }
                });

        radioBtnTest
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {

                        if (isChecked) {

                            scheduleFor = SCHEDULE_FOR_TEST;
                        }

                    }
                });


	}

	/**
	 * Clearing first empties the previous list object itself, which affects any code still holding
	 * it. The field then points at the list returned for the month and year.
	 */
	public void getCurrentMonthSchedulesData(int month, int year) {

		if (null != allScheduleList) {
			allScheduleList.clear();
        } else {
			allScheduleList = new ArrayList<ScheduleMetadata>();

        }

        if (1 == Utility.Osname()) {
			allScheduleList = new LoliPopCommentDataSource(mActivity)
					.getAllMonthScheduledLesionPlan("", month, year);
		} else {

			allScheduleList = new CommentsDataSource(mActivity)
					.getAllMonthScheduledLesionPlan("", month, year);
        }

    }

    /**
     * Counts schedules overdue relative to today's date and keeps only the count.
     */
    private void getOverdueSchduleCount() {

        if (1 == Utility.Osname()) {

            overdueScheduleCount = (new LoliPopCommentDataSource(mActivity)).getOverdueScheduledLesionPlan("",
                    DateUtility.getCurrentDate()).size();

        } else {
            overdueScheduleCount = (new CommentsDataSource(mActivity)).getOverdueScheduledLesionPlan("",
                    DateUtility.getCurrentDate()).size();

        }


		System.out.println("overdueScheduleCount====" + overdueScheduleCount);


	}

	/**
	 * Grid callback: it keeps the raw date for the refresh gates, stores the formatted form for
	 * queries, and shows that day's schedules.
	 */
	@Override
	public void onDateSelect(String date) {
		onDateSelectedValue = date;
		currentEventDate = DateUtility.getFormatedDate(date);
		System.out.println("dateselected====" + currentEventDate);
		showSavedScheduleEvents();
	}

	/**
	 * Marks the schedule with this uuid as completed. On success it refreshes the filtered list,
	 * month data, grid and tapped day, and clears the adapter's selected row (-1). A failure or
	 * exception leaves the views as they were.
	 */
	@Override
	public void onScheduleCompleted(int viewPosition, String uuid,
			boolean isSifted) {

		try {
			boolean status = false;
			if (1 == Utility.Osname()) {
				status = new LoliPopCommentDataSource(mActivity)
                .updateScheuledStatus(uuid);
			} else {
				status = new CommentsDataSource(mActivity)
						.updateScheuledStatus(uuid);
			}
			if (status) {
				scheduleSelectctionValue();
				getCurrentMonthSchedulesData(currentMonth, currentYear);
				setGridCellAdapterToDate(currentMonth, currentYear);
				if(!onDateSelectedValue.equals("")) {
					showSavedScheduleEvents();
				}
				SchedularAdapter.selectedViewPosition=-1;
			}

		} catch (Exception e) {
			// Status update failed; nothing is refreshed
		}

	}

	/**
	 * Opens the editor for an existing schedule with flag "1". It keeps the uuid and the sifted
	 * flag for a later save from btnSchedule. The gate is closed until onActivityResult, so taps
	 * while the editor is pending are ignored.
	 */
	@Override
	public void onScheduleSifted(int viewPosition, String uuID,
			 boolean isScheduleSifted) {

		if (isScheduleEdit) {

			isScheduleEdit=false;
			this.uuID = uuID;
			SchedulerFragment.isScheduleSifted = isScheduleSifted;

			Intent intent = new Intent(getActivity(), AddSchedulActivity.class);
			intent.putExtra("uuid", uuID);
			intent.putExtra("flag", "1");
			startActivityForResult(intent, 123);
			 }

	}

	@Override
	public void onScheduleCreated(int viewPosition, int scheduleId) {
		Log.e("Em", ":::::call onScheduleCreated:::::::::::::");
    }

    /**
     * Sends the handler what = 1 with the schedule's package usage id as both rack_type_id and
     * RackNameId, plus its subject rack id and type. A custom schedule saved here has an empty
     * package usage id, so parseInt throws and the toast is shown instead.
     */
    @Override
    public void onDoItNow(int viewPosition, String uuid,
                          boolean isScheduleSifted, ScheduleMetadata metadata) {

        try {

            Log.i("onDoItNow", "subject_rack_id onDoItNow :: " + subject_rack_id);
            Log.i("onDoItNow", "subject_rack_id onDoItNow :: " + metadata.getSubject_rack_id());
            Log.i("onDoItNow", "subject_rack_id onDoItNow :: " + metadata.getPackageUsageId());
            Message m = new Message();
			Bundle in = new Bundle();
			m.what = 1;

			in.putInt("rack_type_id",Integer.parseInt(metadata.getPackageUsageId()));
			in.putInt("RackNameId",Integer.parseInt(metadata.getPackageUsageId()));
			in.putInt("subject_rack_id", metadata.getSubject_rack_id());
            in.putString("schedulfor", metadata.getScheduleFor());

            m.setData(in);
            Log.i("onDoItNow azad", "subject_rack_id  :: " + metadata.getSubject_rack_id());
            Log.i("onDoItNow azad1", "subject_rack_id  :: " + metadata.getPackageUsageId());
            System.out.println("doit now clicked sendMessage-===");
            mhandler.sendMessage(m);

            System.out.println("doit now clicked-===");

            System.out.println("#@##metadta=====" + metadata);
            System.out.println("#@##getEvent====" + metadata.getEvent());
        } catch (Exception e) {
            // Invalid package usage id or no handler; nothing is sent
            e.printStackTrace();
            showAlertView("Unable to open this schedule now.");
        }

    }

    @Override
    public void onDeleted(int viewPosition, String uuID, boolean isScheduleSifted) {
        // Kept in a static field because the dialog's confirm callback, and the static
        // showApplicationExitDialog, read it later.
        deleteUUID = uuID;
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity());
        builder.setTitle("Mivinex");
        builder.setMessage(Constants_Hindi.delete_schedule_toast);
        // Confirming deletes the row through the data source for this platform and then lets
        // deleteStatus refresh. An exception skips the refresh.
        builder.setPositiveButton(Constants_Hindi.txt_yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {

                            Log.d("delete schedule", "deleted uuid id==" + deleteUUID);

                            if (1 == Utility.Osname()) {
                                resDelete = new LoliPopCommentDataSource(
                                        mActivity).deleteScheduledLessionPlan(deleteUUID);
                            } else {
                                resDelete = new CommentsDataSource(mActivity).deleteScheduledLessionPlan(deleteUUID);
                            }

                            deleteStatus();
                        } catch (Exception e) {
                            // Deletion failed; nothing is refreshed
                        }
                    }
                });
        builder.setNegativeButton(Constants_Hindi.txt_no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

        // The buttons exist only once the dialog has been shown, so they are recolored after
        // show().
        Button bq = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        bq.setTextColor(getResources().getColor(R.color.sch_black_color));
        Button bq1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        bq1.setTextColor(getResources().getColor(R.color.sch_black_color));
    }


	/**
	 * This method is used for get background task(DB operation) results
	 */
	@Override
	public void processBackgroundTask(String currentState) {

		if (currentState.equalsIgnoreCase("intialization")) {
			getCurrentMonthSchedulesData(currentMonth, currentYear);

        } else if (currentState.equalsIgnoreCase("subjectChanged")) {
            // nothing to load in the background
		} else if (currentState
				.equalsIgnoreCase("fetchLessonPlanDataByDate")
				|| currentState.equalsIgnoreCase("scheduleCompleted")) {

            if (1 == Utility.Osname()) {
				scheduleListByDate = new LoliPopCommentDataSource(mActivity)
						.getScheduledLesionPlanByDate("", date);
            } else {
                scheduleListByDate = new CommentsDataSource(mActivity)
                        .getScheduledLesionPlanByDate("", date);
            }
        } else if (currentState.equalsIgnoreCase("monthChanged")) {

            System.out.println("current montth on changeed===="
                    + currentMonth + "curent yea=====" + currentYear);

            getCurrentMonthSchedulesData(currentMonth, currentYear);

        } else if (currentState.equalsIgnoreCase("scheduleDeleted") || currentState.equalsIgnoreCase("refreshDataAfterSync")) {

            if (1 == Utility.Osname()) {
                scheduleListByDate = new LoliPopCommentDataSource(mActivity)
                        .getScheduledLesionPlanByDate("", date);
            } else {
                scheduleListByDate = new CommentsDataSource(mActivity)
                        .getScheduledLesionPlanByDate("", date);
            }
            getCurrentMonthSchedulesData(currentMonth, currentYear);

        } else if (currentState.equalsIgnoreCase("scheduleSiftedOrCreated")) {
            // Saves using the uuid and sifted flag recorded in onScheduleSifted. For new schedules
            // these are the field values at that moment.
            addNewEvenOrSiftEventtToDB(uuID, isScheduleSifted);
            getCurrentMonthSchedulesData(currentMonth, currentYear);
        } else if (currentState.equalsIgnoreCase("refreshDataAfterSync")) {
            getCurrentMonthSchedulesData(currentMonth, currentYear);

        }

    }

	/**
	 * This method is used for after complete database operation do the task
	 * according to current state of operation
	 */
	@Override
	public void onProcessComplete(String currentState) {

		if (currentState.equalsIgnoreCase("intialization")) {

            loadDataOnListView();

            // Seven labels feed the weekday header, whose column order matches the grid cells.
            String[] week = {
                    Constants_Hindi.txt_day_one, Constants_Hindi.txt_day_two,
                    Constants_Hindi.txt_day_three, Constants_Hindi.txt_day_four,
                    Constants_Hindi.txt_day_five, Constants_Hindi.txt_day_six,
                    Constants_Hindi.txt_day_seven };

            gridViewDaysInWeek.setAdapter(new AdapterDaysInWeek(mActivity,
                    week));

            setGridCellAdapterToDate(currentMonth, currentYear);
        } else if (currentState.equalsIgnoreCase("subjectChanged")) {
            loadDataOnListView();
        } else if (currentState.equalsIgnoreCase("intialization")) {

            loadDataOnListView();


        } else if (currentState.equalsIgnoreCase("fetchLessonPlanDataByDate")
                || currentState.equalsIgnoreCase("scheduleCompleted")) {

            showSavedScheduleEvents();

        } else if (currentState.equalsIgnoreCase("monthChanged")) {

            setGridCellAdapterToDate(currentMonth, currentYear);

        } else if (currentState.equalsIgnoreCase("scheduleDeleted") || currentState.equalsIgnoreCase("refreshDataAfterSync")) {

            showSavedScheduleEvents();
            setGridCellAdapterToDate(currentMonth, currentYear);

        } else if (currentState.equalsIgnoreCase("scheduleSiftedOrCreated")) {

            invalidateUIAfterScheduleAdded();
        }

        System.out.println();

    }

    /**
     * On a successful save it shows the calendar and a created or rescheduled message, then clears
     * the form and flags and redraws the grid. On failure it shows the error message. The message
     * is chosen before isScheduleSifted is reset.
     */
    private void invalidateUIAfterScheduleAdded() {
        try {

            Log.d("status", "" + resultStatus);
            if (resultStatus) {
                viewCalendarPanel.setVisibility(View.VISIBLE);
                schedulesListView.setVisibility(View.GONE);
                if (isScheduleSifted) {
                    showAlertView(Constants_Hindi.txt_reshedule);
                } else {
                    showAlertView(Constants_Hindi.sch_str_event_has_been_created_successfully);

                }

                clearScheduleFields();

                isChapterSelected = false;
                isScheduleSifted = false;
                chapterId = "";

                setGridCellAdapterToDate(currentMonth, currentYear);
            } else {
                showAlertView(Constants_Hindi.txt_schedule_error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the form to a fresh create state: the Learn option checked, no chapter position, an
     * unlocked and empty event field, and empty dates and times.
     */
    private void clearScheduleFields() {
        radioGroupLearnFor.clearCheck();
        radioBtnLearn.setChecked(true);
         chapterSelectedPosition = -1;
        scheduleFor = SCHEDULE_FOR_LEARN;

        editTextScheduleEvent.setEnabled(true);
        editTextScheduleEvent.setText("");
        editEndDate.setText("");
        editStartDate.setText("");
        editEndTime.setText("");
        editStartTime.setText("");
    }

	/**
	 * Fills the start time from the calendar captured in onCreateView, padded like the picker:
	 * 14:05 becomes "14:05" and 9:05 becomes "09:05".
	 */
	public void setCurrentStartTime() {
    	int hour = calendar.get(Calendar.HOUR_OF_DAY);
    	int minutes = calendar.get(Calendar.MINUTE);

		String setTimeText="";
		String minutesStr;
		String hourStr;
		if (minutes < 10) {
			minutesStr = "0" + minutes;
		} else {
			minutesStr = "" + minutes;
		}
		if (hour < 10) {
			hourStr = "0" + hour;
		} else {
			hourStr = "" + hour;
		}

		setTimeText += hourStr + ":" + minutesStr;

		editStartTime.setText(setTimeText);
	}
	public void setCurrentEndTime() {
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minutes = calendar.get(Calendar.MINUTE);
        // One hour after the start default, minutes unchanged: 23:40 gives "00:40".
        hour = (hour+1) % 24;
		String setTimeText="";
		String minutesStr;
		String hourStr;
		if (minutes < 10) {
			minutesStr = "0" + minutes;
		} else {
			minutesStr = "" + minutes;
		}
		if (hour < 10) {
			hourStr = "0" + hour;
		} else {
			hourStr = "" + hour;
		}
		setTimeText += hourStr + ":" + minutesStr;

		editEndTime.setText(setTimeText);
	}



    /**
     * Opens at the static current date. Any pick resets temp, even a rejected one. With no start
     * date it only shows a toast. A date before the start date is rejected, and a comparison error
     * is printed and then ignored.
     */
    public void pickEndDate() {
        new DatePickerDialog(mActivity,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker arg0, int year,
                                          int monthOfYear, int dayOfMonth) {
                        System.out.println("@@@enddate is claed====");
                        temp = 0;
                        String startDate = editStartDate.getText()
                                .toString().trim();
                        if (startDate.equals("")) {

                            showAlertView(Constants_Hindi.txt_toast_select_start_date);
                        } else {
                            String inputDate = "";
                            try {
                                inputDate = year + "-"
                                        + ((monthOfYear + 1)) + "-" + dayOfMonth;

                                String curDate1 = editStartDate.getText()
                                        .toString();

                                System.out.println("curDate::::::::::" + curDate1
                                        + ":::::::::::"+ DateUtility.getFormatedDate(curDate1));

                                // Compares the raw picked date with the formatted start date text;
                                // a negative result means the end would come before the start.
                                if (DateUtility.compareDate(inputDate, curDate1) < 0) {
                                    showAlertView(Constants_Hindi.sch_str_schedular_should_end_on_today_and_after);
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            editEndDate.setText(DateUtility.getFormatedDate(inputDate));
                        }
                    }
                }, currentYear, currentMonth - 1, currentDay).show();

    }

	/**
	 * The cast assumes the host is an AppCompatActivity with a support action bar.
	 */
	@Override
	public void onResume() {
		super.onResume();
		layoutSubSubjectAndChapterSelection.setVisibility(View.VISIBLE);
		((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(
				Constants_Hindi.nav_item_schedule);

	}

	@Override
	public void onPause() {
		super.onPause();
		// Breadcrumb entries are removed on every pause; loadDataOnListView also clears them
		// before the chapter list is shown again.
		layoutSubSubjectAndChapterSelection.setVisibility(View.GONE);

		removeAllHeaderView();
	}

    @Override
    public void onDestroyView() {
        // Uses the same static context as the registration in onCreateView, which the unregister
        // needs.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(subjectClick);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * This method is used toget sub subject and chapter details
     *
     * @param textRackName parent rack container id
     * @param selectedRackId child rack container id
     * @param view
     * @param position
     * @param type
     */
    public void getSubSubjectAndChapter(String textRackName, String selectedRackId, View view, int position,
			int type) {

        String parentRackContainerId = textRackName;
        String childRackContainerId = selectedRackId;

        System.out.println("parent rack container id:::::::::" + parentRackContainerId);
		System.out.println("child rack container id:::::::::" + childRackContainerId);

		ArrayList<SchSubSubjectAndChapterMetaData> subSubjectAndChapterArrayListTemp = new CommentsDataSource(
				mActivity).getSubSubjectsAndChapterForSchedular(childRackContainerId);

        if (subSubjectAndChapterArrayListTemp.size() > 0) {
			subSubjectAndChapterArrayList = subSubjectAndChapterArrayListTemp;
			listViewChapter
					.setAdapter(new AdapterSchSubSubjectAndChapterList(
							mActivity, subSubjectAndChapterArrayList,
							editTextScheduleEvent, editStartTime));

		} else {
			isChapterSelected = true;
			editTextScheduleEvent
					.setText(subSubjectAndChapterArrayList
							.get(chapterSelectedPosition)
							.getRackName());
			editTextScheduleEvent.setEnabled(false);
			setCurrentStartTime();
			setCurrentEndTime();
		}

	}

	/**
	 * Stores the selected subject and reloads the chapter list.
	 *
	 * @param subjectRackId
	 * @param subjectName
	 * @param isChanged
	 */
    public void callBackMethod(String subjectRackId, String subjectName,
			boolean isChanged) {

        this.subjectRackId = subjectRackId;
        selectedSubjectName = subjectName;

        clearScheduleFields();

        new GetLocalData(mActivity, SchedulerFragment.this, "", "subjectChanged");

    }

    /**
     * This method is used to remove all header view from header layout
     */
    private void removeAllHeaderView() {
        layoutSubSubjectAndChapterSelection.removeAllViews();
    }

    /**
     * Starts the state that reloads the stored day and the month, then redraws the day list and
     * the grid.
     */
    public void refreshDataAfterSync() {
        new GetLocalData(mActivity, SchedulerFragment.this, "", "refreshDataAfterSync");

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Refills the upper list. scheduleSelectctionValue passes a filter label as the query
     * argument, while onAccept and onDecline pass "". The adapter is detached first, so the list
     * never shows the old adapter over the new data.
     */
    public void setAllValues(String date) {

        if (null != scheduleListByDate) {
            scheduleListByDate.clear();
        }
        if (1 == Utility.Osname()) {
            scheduleListByDate = new LoliPopCommentDataSource(mActivity)
                    .getAllScheduledLesionPlanByDate("",
                            date);
        } else {
            scheduleListByDate = new CommentsDataSource(mActivity)
                    .getAllScheduledLesionPlanByDate("",
                            date);
        }
        listViewEventnew.setAdapter(null);
        if (scheduleListByDate.size() > 0) {
            txtMessage.setVisibility(View.GONE);
            listViewEventnew.setVisibility(View.VISIBLE);
            adapter = new SchedularAdapter(mActivity, scheduleListByDate,
                    this, true);

            listViewEventnew.setAdapter(adapter);
            listViewEventnew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SchedularAdapter.selectedViewPosition = position;
                    adapter.notifyDataSetChanged();

                }
            });

        } else {
            listViewEventnew.setVisibility(View.GONE);
            txtMessage.setVisibility(View.VISIBLE);
        }

    }

	/**
	 * Accepts the schedule with this uuid. On success it copies the tapped date into date and
	 * refills the upper list with an empty argument; a failure changes nothing.
	 */
	@Override
	public void onAccept(int position, String uuID,	boolean isScheduleSifted) {

		Log.d("Accept schedule", "Accept uuid id==" + uuID);

		boolean isSuccess = false;
		if (1 == Utility.Osname()) {

			isSuccess = new LoliPopCommentDataSource(mActivity)
					.acceptScheduledLessionPlan(uuID);

		} else {

			isSuccess = new CommentsDataSource(mActivity)
					.acceptScheduledLessionPlan(uuID);
		}

		if (isSuccess) {

			date = currentEventDate;
			setAllValues("");

		}

	}
	/**
	 * Declining deletes the schedule with this uuid. On success the refresh is the same as for
	 * accepting.
	 */
	@Override
	public void onDecline(int position, String uuID, boolean isScheduleSifted) {
		Log.d("Decline schedule", "Decline uuid id==" + uuID);

		boolean delete = false;
		if (1 == Utility.Osname()) {

			delete = new LoliPopCommentDataSource(mActivity)
					.deleteScheduledLessionPlan(uuID);

		} else {

			delete = new CommentsDataSource(mActivity)
					.deleteScheduledLessionPlan(uuID);
    }

        if (delete) {
            date = currentEventDate;
            setAllValues("");
        }

    }

    /**
     * Tapping a choice updates schedulerIdent at once, so even after Exit the new choice is kept
     * for the next refresh; only OK applies it now.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        builder.setTitle(Constants_Hindi.txt_select_schedule);


// add a radio button list
        String[] scheduler = {Constants_Hindi.txt_all_schedule, Constants_Hindi.txt_todays_schedule, Constants_Hindi.txt_overdue_schedule, Constants_Hindi.txt_suggestions};

        builder.setSingleChoiceItems(scheduler, schedulerIdent, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                schedulerIdent = which;
            }
        });

        builder.setPositiveButton(Constants_Hindi.txt_msg_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // user clicked OK button
                scheduleSelectctionValue();
            }
        });
        builder.setNegativeButton(Constants_Hindi.txt_msg_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // user clicked cancel button
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();


        Button bq = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        bq.setTextColor(getResources().getColor(R.color.sch_black_color));
        Button bq1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        bq1.setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Maps the filter index to its label and list. For example, 2 selects the overdue label, and
     * any value other than 1 to 3 falls back to all schedules.
     */
    public void scheduleSelectctionValue() {

        if (schedulerIdent == 1) {
            txtScheduleCount.setText(Constants_Hindi.txt_todays_schedule);
            setAllValues(Constants_Hindi.txt_todays_schedule);
        } else if (schedulerIdent == 2) {
            txtScheduleCount.setText(Constants_Hindi.txt_overdue_schedule);
            setAllValues(Constants_Hindi.txt_overdue_schedule);

        } else if (schedulerIdent == 3) {
            txtScheduleCount.setText(Constants_Hindi.txt_suggestions);
            setAllValues(Constants_Hindi.txt_suggestions);

        } else {
            txtScheduleCount.setText(Constants_Hindi.txt_all_schedule);
            setAllValues(Constants_Hindi.txt_all_schedule);

        }
    }

	/**
	 * The positive button deletes the schedule whose id is in the static deleteUUID, using the
	 * static activity. It only sets resDelete and does not refresh any view. Buttons are recolored
	 * after show(), as in onDeleted.
	 */
	public static void showApplicationExitDialog(Context context, String title, String message,
	                                             String okButtonText, String cancelButtonText) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(okButtonText,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						try {

							Log.d("delete schedule", "deleted uuid id==" + deleteUUID);

							if (1 == Utility.Osname()) {
								resDelete = new LoliPopCommentDataSource(
										mActivity).deleteScheduledLessionPlan(deleteUUID);
							} else {
								resDelete = new CommentsDataSource(mActivity).deleteScheduledLessionPlan(deleteUUID);
							}

						} catch (Exception e) {
							// Deletion failed; the result flag is left unchanged
						}
					}
				});
		builder.setNegativeButton(cancelButtonText,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		final AlertDialog alert = builder.create();
		alert.show();

		Button bq = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
		bq.setTextColor(context.getResources().getColor(R.color.sch_black_color));
		Button bq1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
		bq1.setTextColor(context.getResources().getColor(R.color.sch_black_color));
	}

    /**
     * Only a true resDelete leads to the toast and the full refresh. The tapped date becomes the
     * stored query date first, so the day states query the same day that is shown.
     */
    public void deleteStatus() {
        try {

            if (resDelete) {

                Toast.makeText(getActivity(), Constants_Hindi.txt_delete_schedule_successful, Toast.LENGTH_LONG).show();

                date = currentEventDate;
                scheduleSelectctionValue();
                getCurrentMonthSchedulesData(currentMonth, currentYear);
                setGridCellAdapterToDate(currentMonth, currentYear);
                if (!onDateSelectedValue.equals("")) {
                    showSavedScheduleEvents();
                }

            }

        } catch (Exception e) {
            // Refresh failed; the views keep their previous state
        }
    }


    /**
     * Loads UI texts from language.txt under the stored sdcard_path and copies them into the
     * static text holders. getString throws on the first missing key, so keys read before it keep
     * their new values and the rest keep their defaults. The file key title_seelect_subject is
     * spelled differently from the field it fills.
     */
    public void setLanguageCanstant() {
        SharedPreferences app_Data = getActivity().getSharedPreferences("app_data_temp",
                Activity.MODE_PRIVATE);
        // By this we can get the shared preferences
        String psdcard_path = app_Data.getString("sdcard_path", null);
        String pcontent_name = app_Data.getString("project_name", null);
        try {

            // A missing sdcard_path preference is concatenated as the text "null" at the start of
            // the path.
            File jsonFile = new File(psdcard_path +"/"+ "Additional Files" +"/"+ "language" + "/" + "language.txt");

            FileInputStream fis = new FileInputStream(jsonFile);
            String json = convertStreamToString(fis);
            fis.close();

            Log.e("Em", "::::::::::::::::::::Language JsonData:::::::::::::::" + json);
            if (json != null && json.length() > 0) {
                JSONObject jsonObject = new JSONObject(json.toString());

                Constants_Hindi.title_select_class = jsonObject.getString("title_select_class");
                Constants_Hindi.txt_quick_access = jsonObject.getString("txt_quick_access");
                Constants_Hindi.txt_subjects = jsonObject.getString("txt_subjects");
                Constants_Hindi.txt_learn = jsonObject.getString("txt_learn");
                Constants_Hindi.txt_practice = jsonObject.getString("txt_practice");
                Constants_Hindi.txt_test = jsonObject.getString("txt_test");
                Constants_Hindi.title_message = jsonObject.getString("title_message");
                Constants_Hindi.title_home = jsonObject.getString("title_home");
                Constants_Hindi.title_notes = jsonObject.getString("title_notes");
                Constants_Hindi.title_reports = jsonObject.getString("title_reports");
                Constants_Hindi.title_shedule = jsonObject.getString("title_shedule");
                Constants_Hindi.title_mentor = jsonObject.getString("title_mentor");
                Constants_Hindi.title_parent = jsonObject.getString("title_parent");
                Constants_Hindi.title_settings = jsonObject.getString("title_settings");
                Constants_Hindi.title_select_subject = jsonObject.getString("title_seelect_subject");
                Constants_Hindi.title_no_subject = jsonObject.getString("title_no_subject");
                Constants_Hindi.title_myaccount = jsonObject.getString("title_myaccount");
                Constants_Hindi.title_upgrade = jsonObject.getString("title_upgrade");
                Constants_Hindi.title_abouttab = jsonObject.getString("title_abouttab");
                Constants_Hindi.title_help = jsonObject.getString("title_help");
                Constants_Hindi.title_ebookUpdate = jsonObject.getString("title_ebookUpdate");
                Constants_Hindi.title_renewanddeactive = jsonObject.getString("title_renewanddeactive");
                Constants_Hindi.title_sync = jsonObject.getString("title_sync");
                Constants_Hindi.title_mentor_details = jsonObject.getString("title_mentor_details");
                Constants_Hindi.title_my_profile = jsonObject.getString("title_my_profile");
                Constants_Hindi.nav_item_home = jsonObject.getString("nav_item_home");
                Constants_Hindi.nav_item_notes = jsonObject.getString("nav_item_notes");
                Constants_Hindi.nav_item_reports = jsonObject.getString("nav_item_reports");
                Constants_Hindi.nav_item_schedule = jsonObject.getString("nav_item_schedule");
                Constants_Hindi.nav_item_mentor = jsonObject.getString("nav_item_mentor");
                Constants_Hindi.nav_item_parent = jsonObject.getString("nav_item_parent");
                Constants_Hindi.nav_item_settings = jsonObject.getString("nav_item_settings");
                Constants_Hindi.action_search = jsonObject.getString("action_search");
                Constants_Hindi.actionsettings = jsonObject.getString("actionsettings");
                Constants_Hindi.action_notification = jsonObject.getString("action_notification");

            }
        } catch (Exception e) {
            // Language file missing or invalid; defaults are kept
        }
    }


    /**
     * Joins the lines without their line breaks, which is harmless for JSON. An empty stream gives
     * "". The caller closes the underlying stream.
     */
    public static String convertStreamToString(InputStream is) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

}
