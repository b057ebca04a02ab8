/*
 * Activity with one button that requests the current month's batch schedule and opens
 * EMICalendarActivity with the result. The click logs an analytics event, then asks
 * CalendarApiManager for that year and one-based month. The manager reports back through the
 * CalendarApiListener callbacks implemented here. A null response shows a toast instead of
 * navigating.
 */
package com.Mivinex.mypackageCalender;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchScheduleResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.DayWiseScheduleServiceType;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.GetSchedulesByDateRangeResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.CalendarApiManager;

import java.util.ArrayList;
import java.util.Calendar;

public class MyPackageCalender extends AppCompatActivity implements CalendarApiManager.CalendarApiListener {
    private ArrayList<DayWiseScheduleServiceType> dayWiseScheduleServiceTypes;
    private String currentServerDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_package_calender);

        Button openCalender = (Button) findViewById(R.id.OpenCalender);
        openCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMethod();
            }
        });
    }

    private void openMethod() {
        final Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the + 1 below; March is sent as "3".
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        UtilCommon.logFireBaseEvents(MyPackageCalender.this, "foundation_schedule_sign", "", "", "");
        // The activity serves as both context and listener, so the reply arrives in
        // handleBatchScheduleApiResponse.
        CalendarApiManager.getInstance().hitGetBatchScheduleApi(this, this, String.valueOf(year),
                String.valueOf(month + 1), PPUConstants.BridgeCourseModuleMode);

    }

    @Override
    public void handleSchedulesByDateRangeApiResponse(GetSchedulesByDateRangeResponse response) {

    }

    @Override
    public void handleBatchScheduleApiResponse(BatchScheduleResponse response) {
        if (response != null) {
            Intent intent = new Intent(MyPackageCalender.this, EMICalendarActivity.class);
            // The response travels as an intent extra, so BatchScheduleResponse must be
            // Serializable or Parcelable. The module mode sent on is EMIModuleMode, while the
            // request above used BridgeCourseModuleMode.
            intent.putExtra("BatchScheduleResponse", response);
            intent.putExtra("currentSelectedDate", currentServerDate);
            intent.putExtra(PPUConstants.ModuleMode, PPUConstants.EMIModuleMode);
            startActivity(intent);
            // Replaces the default transition of the activity just started, so it has to follow
            // startActivity.
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else
            Toast.makeText(MyPackageCalender.this, "No Schedule Present", Toast.LENGTH_LONG).show();
    }
}
