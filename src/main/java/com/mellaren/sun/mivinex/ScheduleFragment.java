package com.mellaren.sun.mivinex;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mellaren.sun.mivinex.adapter.SchedularAdapter;
import com.mellaren.sun.mivinex.backgroundtask.GetLocalData;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.metadata.ScheduleMetadata;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.mellaren.sun.mivinex.utility.OnScheduleListener;
import com.mellaren.sun.mivinex.utility.Utility;

import java.util.ArrayList;

public class ScheduleFragment extends Fragment implements OnScheduleListener, View.OnClickListener,
        GetLocalData.OnLocalLoadListener {
    private static int instanceCount = 1;
    static Activity mActivity = null;
    static Handler mhandler = null;

    /**
     * mActivity and mhandler are static, so each call replaces them for every instance, and
     * onDoItNow sends to the handler from the latest call.
     */
    public static ScheduleFragment newInstance(Activity a, Handler h) {

        ScheduleFragment cf = new ScheduleFragment();
        mhandler = h;
        mActivity = a;
        // Supply index input as an argument.
        Bundle args = new Bundle();
        // Only instanceCount is put here. onCreate reads isTodaysSchedule, subjectRackId and
        // subjectName from this same bundle, and a Bundle returns false or null for absent keys.
        args.putInt("instanceCount", instanceCount);
        cf.setArguments(args);
        instanceCount++;
        return cf;
    }

    private SchedularAdapter adapter;
    private Button btnSchedule;
    private Button btnCreateNewSchedule;
    private EditText editTextScheduleEvent, editStartDate, editEndDate, editStartTime, editEndTime;
    private LinearLayout lytShiftTask = null;
    private String subjectRackId, subjectName;
    private ImageView imgSchedule;
    private TextView txtSchedule, txtScheduleCount;
    private Button btnReSchedule;
    private ListView listView;
    private TextView txtNoEvent;
    private boolean isTodaysSchedule = false;
    private ArrayList<ScheduleMetadata> list;
    private String reschedulePlanID = "";
    private int overdueScheduleCount = 0;
    static int currentYear, currentMonth, currentDay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        isTodaysSchedule = mBundle.getBoolean("isTodaysSchedule");
        subjectRackId = mBundle.getString("subjectRackId");
        subjectName = mBundle.getString("subjectName");
        System.out.println("todays schedule======" + isTodaysSchedule);
        System.out.println("subjectRackId=======" + subjectRackId);
        System.out.println("subjectName========" + subjectName);
        // Utility.isScheduleFrag is set true here and in onResume and cleared in onStop, so it
        // reflects whether this screen is started.
        Utility.isScheduleFrag = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.schedule_fragment, container, false);

        btnSchedule = (Button) view.findViewById(R.id.btnScheSchedule);
        btnCreateNewSchedule = (Button) view.findViewById(R.id.btnScheCreateNewSchedule);
        imgSchedule = (ImageView) view.findViewById(R.id.imageScheSchedule);
        lytShiftTask = (LinearLayout) view.findViewById(R.id.layoutScheShiftTask);

        editTextScheduleEvent = (EditText) view.findViewById(R.id.editScheScheduleEvent);
        editStartDate = (EditText) view.findViewById(R.id.editScheStartDate);
        editEndDate = (EditText) view.findViewById(R.id.editScheEndDate);
        editStartTime = (EditText) view.findViewById(R.id.editScheStartTime);
        editEndTime = (EditText) view.findViewById(R.id.editScheEndTime);
        editStartDate.setOnClickListener(this);
        editEndDate.setOnClickListener(this);
        editStartTime.setOnClickListener(this);
        editEndTime.setOnClickListener(this);

        txtSchedule = (TextView) view.findViewById(R.id.txtScheSchedule);
        txtScheduleCount = (TextView) view.findViewById(R.id.txtScheScheduleCount);

        btnReSchedule = (Button) view.findViewById(R.id.btnScheReSchedule);
        btnReSchedule.setOnClickListener(this);
        listView = (ListView) view.findViewById(R.id.listViewSche);
        txtNoEvent = (TextView) view.findViewById(R.id.txtScheNoEvent);
        Utility.setLanguageCanstant(getActivity());

        // The helper names describe what the toggle button will switch to, not the list shown:
        // overdueScheduleReflaction titles the screen "Today's Schedule", and
        // todayScheduleReflaction titles it "Overdue Schedule".
        if (isTodaysSchedule) {
            overdueScheduleReflaction();

        } else {
            todayScheduleReflaction();
        }

        // On first creation the list is null and loaded in the background. When the view is
        // rebuilt while this fragment keeps its fields, the loaded list is shown again without a
        // reload.
        if (list == null) {
            new GetLocalData(getActivity(), this, "", "");
        } else {
            showData();
        }

        btnCreateNewSchedule.setOnClickListener(this);
        btnSchedule.setOnClickListener(this);

        // getCurrentDate is split on "-" as year, month, day. The month stays 1-based here, so the
        // date pickers below pass currentMonth - 1: a month of 3 opens the picker on index 2.
        String date = DateUtility.getCurrentDate();
        String strList[] = date.split("-");
        currentYear = Integer.parseInt(strList[0]);
        currentMonth = Integer.parseInt(strList[1]);
        currentDay = Integer.parseInt(strList[2]);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Utility.isScheduleFrag = true;
        Utility.isOnFragment = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        Utility.isScheduleFrag = false;
    }

    @Override
    public void onClick(View view) {
        if (view == editStartDate) {
            DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String date = "";
                    try {
                        String curDate = DateUtility.getCurrentDate();
                        // The picker month is 0-based, hence the +1. Parts are not zero-padded, so
                        // day 7 of month index 2 gives year-3-7 until getFormatedDate formats it.
                        date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        System.out.println("curDate::::::::::" + curDate + ":::::::::::" + DateUtility.getFormatedDate(date));
                        // A positive result means the picked date is before today, so it is
                        // rejected and the field keeps its old text. A start date later than the
                        // current end date clears the end date instead of rejecting.
                        if (DateUtility.compareDate(curDate, date) > 0) {
                            showAlertView(getResources().getString(R.string.sch_str_schedular_should_end_on_today_and_after));
                            return;
                        } else {
                            if (DateUtility.compareDate(date, editEndDate.getText().toString()) > 0) {
                                showAlertView("Please modify end date also.");
                                editEndDate.setText("");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This also runs when a comparison throws, so the field then takes the picked
                    // date with no check.
                    editStartDate.setText(DateUtility.getFormatedDate(date));

                }
            }, currentYear, currentMonth - 1, currentDay);
            dpd.show();
        } else if (view == editEndDate) {
            DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String startDate = editStartDate.getText().toString().trim();
                    if (startDate.equals("")) {
                        showAlertView(getResources().getString(R.string.sch_str_select_start_date));
                        return;
                    }
                    String date = "";
                    try {

                        date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        String curDate = editStartDate.getText().toString();
                        System.out.println("curDate::::::::::" + curDate + ":::::::::::" + DateUtility.getFormatedDate(curDate));
                        // The end date is compared with the start field's formatted text. An end
                        // date equal to the start date is accepted.
                        if (DateUtility.compareDate(date, curDate) < 0) {
                            showAlertView(getResources().getString(R.string.sch_str_schedular_should_end_on_today_and_after));
                            return;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    editEndDate.setText(DateUtility.getFormatedDate(date));

                }
            }, currentYear, currentMonth - 1, currentDay);
            dpd.show();
        } else if (view == editStartTime) {
            // Both time pickers open at 01:01 in 24-hour mode, not at the current time.
            TimePickerDialog tpd = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // Neither part is padded: 9 hours 5 minutes gives "9:5", and compareTime must
                    // read that form.
                    String time = hourOfDay + ":" + minute;
                    editStartTime.setText(time);

                }
            }, 1, 1, true);
            tpd.show();
        } else if (view == editEndTime) {
            TimePickerDialog tpd = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    String time = hourOfDay + ":" + minute;
                    int res = DateUtility.compareTime(time, editStartTime.getText().toString());
                    System.out.println("res::::::::::::::" + res);
                    // Only a negative result is rejected, so an end time equal to the start time
                    // is accepted.
                    if (res < 0) {
                        showAlertView(getResources().getString(R.string.sch_str_schedular_end_time_must_be_greater_than_start_time));
                        return;

                    }
                    editEndTime.setText(time);

                }
            }, 1, 1, true);
            tpd.show();
        } else if (view == btnSchedule) {

            // The flag is flipped first, so scheduleTask picks the header set and the query for
            // the new mode.
            isTodaysSchedule = !isTodaysSchedule;
            System.out.println("Today schedule is::::" + isTodaysSchedule);
            scheduleTask();
        } else if (view == btnCreateNewSchedule) {
            Bundle mBundle = getArguments();
            // ChapterList may be absent from the arguments, in which case it is passed on as null.
            ArrayList subSubjectAndChapterArrayList = (ArrayList) mBundle
                    .getSerializable("ChapterList");
            System.out.println("create click");
            System.out.println("subSubjectAndChapterArrayList====size===" + (subSubjectAndChapterArrayList == null ? 0 : subSubjectAndChapterArrayList.size()));
            // This fragment does not navigate itself. A receiver registered for "FragmentCall"
            // acts on FragmentName "CreateSchedule".
            Intent intent = new Intent("FragmentCall");
            intent.putExtra("FragmentName", "CreateSchedule");
            intent.putExtra("subjectRackId", subjectRackId);
            intent.putExtra("subjectName", subjectName);
            intent.putExtra("ChapterList", subSubjectAndChapterArrayList);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        } else if (view == btnReSchedule) {
            System.out.println("rescehdule event clikced");
            reScheduleEvent();
        }

    }

    /**
     * The four date and time fields must be filled, checked in this order. The event text may be
     * empty.
     */
    private void reScheduleEvent() {
        if (editStartDate.getText().toString().equals("")) {
            showAlertView("Please select start date");
            return;
        } else if (editEndDate.getText().toString().equals("")) {
            showAlertView("Please select end date");
            return;

        } else if (editStartTime.getText().toString().equals("")) {
            showAlertView("Please select start time");
            return;

        } else if (editEndTime.getText().toString().equals("")) {
            showAlertView("Please select end time");
            return;
        } else {
            String event = editTextScheduleEvent.getText().toString().trim();
            String startDate = editStartDate.getText().toString().trim();
            String endDate = editEndDate.getText().toString().trim();
            String startTime = editStartTime.getText().toString().trim();
            String endTime = editEndTime.getText().toString().trim();
            ScheduleMetadata object = new ScheduleMetadata();
            object.setEvent(event);
            object.setStartDate(startDate);
            object.setEndDate(endDate);
            object.setStartTime(startTime);
            object.setEndTime(endTime);
            object.setStatus("1");
            object.setModifiedOn(DateUtility.getCurrentTimeStamp());
            object.setIsRowUpdated("1");
            object.setIsRowSync("0");

            try {
                CommentsDataSource dataSource = new CommentsDataSource(getActivity());
                // reschedulePlanID is set only in onScheduleSifted. Before that it is the empty
                // string.
                boolean flag = dataSource.reScheuledEvent(reschedulePlanID, object);
                if (flag) {
                    // The list is dropped only after a successful update. The reload then refills
                    // it, and the edit panel stays open on failure.
                    if (list != null && list.size() > 0) {
                        list.clear();
                        list = null;
                    }
                    new GetLocalData(getActivity(), this, "", "");
                    lytShiftTask.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void scheduleTask() {
        if (!isTodaysSchedule) {
            todayScheduleReflaction();

        } else {

            overdueScheduleReflaction();

        }
        new GetLocalData(getActivity(), this, "", "");

    }

    private void overdueScheduleReflaction() {
        // Switching modes clears the static selection shared with SchedularAdapter, so no row
        // index from the other list is kept.
        SchedularAdapter.selectedViewPosition = -1;
        txtScheduleCount.setVisibility(View.VISIBLE);
        txtSchedule.setText("Today's Schedule");
        btnSchedule.setText("Overdue Schedule");
        imgSchedule.setBackgroundResource(R.drawable.today_schdule);
        lytShiftTask.setVisibility(View.GONE);
    }

    private void todayScheduleReflaction() {
        SchedularAdapter.selectedViewPosition = -1;
        txtSchedule.setText("Overdue Schedule");
        btnSchedule.setText("Today's Schedule");

        txtScheduleCount.setVisibility(View.GONE);
        imgSchedule.setBackgroundResource(R.drawable.over_schdule);
        lytShiftTask.setVisibility(View.GONE);

    }

    @Override
    public void onScheduleCreated(int position, int planId) {

    }

    @Override
    public void onScheduleCompleted(int position, String planId, boolean flag) {
        CommentsDataSource source = new CommentsDataSource(getActivity());
        boolean status = source.updateScheuledStatus(planId);
        // The list is dropped and reloaded only when the update succeeded.
        if (status) {
            if (list != null && list.size() > 0) {
                list.clear();
                list = null;
            }
            new GetLocalData(getActivity(), this, "", "");
            SchedularAdapter.selectedViewPosition = -1;
        }
    }

    @Override
    public void onScheduleSifted(int position, String planId, boolean flag) {
        if (flag) {
            reschedulePlanID = planId;
            lytShiftTask.setVisibility(View.VISIBLE);
            // position indexes the list handed to the current adapter, so it must match the rows
            // on screen.
            setFieldParameter(list.get(position));
        } else {
            lytShiftTask.setVisibility(View.GONE);
        }

    }

    private void setFieldParameter(ScheduleMetadata scheduleMetadata) {
        editTextScheduleEvent.setText(scheduleMetadata.getEvent());
        editStartDate.setText(scheduleMetadata.getStartDate());
        editEndDate.setText(scheduleMetadata.getEndDate());
        editStartTime.setText(scheduleMetadata.getStartTime());
        editEndTime.setText(scheduleMetadata.getEndTime());
    }

    @Override
    public void onDoItNow(int position, String planId, boolean flag, ScheduleMetadata meta) {
        try {
            // what = 1 together with these four keys is what the handler receives for "do it now".
            Message msg = new Message();
            Bundle data = new Bundle();
            msg.what = 1;
            // Both keys take the package usage id. A non-numeric id throws here, and the catch
            // then skips sending the message.
            data.putInt("rack_type_id", Integer.parseInt(meta.getPackageUsageId()));
            data.putInt("RackNameId", Integer.parseInt(meta.getPackageUsageId()));
            data.putInt("subject_rack_id", meta.getSubject_rack_id());
            data.putString("schedulfor", meta.getScheduleFor());
            msg.setData(data);
            System.out.println("doit now clicked sendMessage-===");
            mhandler.sendMessage(msg);
            System.out.println("doit now clicked-===");
            System.out.println("#@##metadta=====" + meta);
            System.out.println("#@##getEvent====" + meta.getEvent());
        } catch (Exception e) {
            e.printStackTrace();
            showAlertView("Unable to open this schedule now.");
        }

        // This line runs whether or not the message was sent.
        Log.e("meta Value", String.valueOf(meta.getSubject_rack_id()));
    }


    @Override
    public void onDeleted(int position, String planId, boolean flag) {
        System.out.println("ondeleted called");
        CommentsDataSource source = new CommentsDataSource(getActivity());
        boolean status = source.deleteScheduledLessionPlan(planId);
        if (status) {
            showAlertView("Schedule has been deleted successfully");
            new GetLocalData(getActivity(), this, "", "");
        }
    }

    @Override
    public void processBackgroundTask(String msg) {
        // The overdue count is computed in both modes. It fills txtScheduleCount, which is visible
        // only in the today mode.
        String date = DateUtility.getCurrentDate();
        overdueScheduleCount = new CommentsDataSource(getActivity()).getOverdueScheduledLesionPlan("", date).size();
        // True loads the plans for the current date; false loads the overdue ones, with the same
        // query as the count.
        if (isTodaysSchedule) {
            list = new CommentsDataSource(getActivity()).getScheduledLesionPlanByDate("", date);
        } else {
            list = new CommentsDataSource(getActivity()).getOverdueScheduledLesionPlan("", date);
        }

    }

    @Override
    public void onProcessComplete(String msg) {
        showData();
    }

    private void showData() {
        if (list != null && list.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            txtNoEvent.setVisibility(View.GONE);
            // A new adapter is built on every load, so it always holds the current list object.
            adapter = new SchedularAdapter(getActivity(), list, this, true);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int postion, long id) {
                    // Completed rows ("1") cannot be selected. A null completion value would throw
                    // here.
                    if (list.get(postion).getIsCompleted().equalsIgnoreCase("1")) {
                        return;
                    }
                    // The selection is a static field on the adapter, read when the rows redraw.
                    SchedularAdapter.selectedViewPosition = postion;
                    adapter.notifyDataSetChanged();

                }
            });
        } else {
            listView.setVisibility(View.GONE);
            txtNoEvent.setVisibility(View.VISIBLE);
        }
        txtScheduleCount.setText(overdueScheduleCount + "");

    }

    public void showAlertView(String msg) {
        Toast.makeText(getActivity(), msg, 1000).show();
    }

    private void clearBackStack() {
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onAccept(int position, String planId, boolean flag) {
        CommentsDataSource source = new CommentsDataSource(getActivity());
        boolean status = source.acceptScheduledLessionPlan(planId);
        if (status) {
            new GetLocalData(getActivity(), this, "", "");
        }
    }

    @Override
    public void onDecline(int position, String planId, boolean flag) {
        CommentsDataSource source = new CommentsDataSource(getActivity());
        boolean status = source.deleteScheduledLessionPlan(planId);
        if (status) {
            showAlertView("Schedule has been Decline successfully");
            new GetLocalData(getActivity(), this, "", "");
        }
    }
}
