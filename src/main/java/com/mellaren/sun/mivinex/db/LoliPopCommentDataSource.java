package com.mellaren.sun.mivinex.db;

import android.content.Context;
import android.database.Cursor;

import com.com.em.db.LoliPopCommentsDataSource;
import com.mellaren.sun.mivinex.db.beans.SchedulerCalenderBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The scheduler's data source on the local backup database (emtabletDb.db): the tablet engine's
 * LoliPopCommentsDataSource, with the reads that return this package's beans.
 */
public class LoliPopCommentDataSource extends LoliPopCommentsDataSource {

    public LoliPopCommentDataSource(Context context) {
        super(context);
    }

    public LoliPopCommentDataSource(Context context, String name, String desc) {
        super(context, name, desc);
    }

    /**
     * Today's lesson plans of the licence that start exactly at planTime (HH:mm); deleted plans
     * (status 5) are left out. The super subject is the third rack of the plan's parent path ("" when
     * the path is shorter or the rack is not in this database).
     */
    public ArrayList<SchedulerCalenderBean> getScheduleAllDataDeatailsFromDateANDTime(String licenceId, String planTime) {
        ArrayList<SchedulerCalenderBean> schedules = new ArrayList<SchedulerCalenderBean>();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Cursor cursor = database.rawQuery("select * from t_lesson_plan where license_id = ? and plan_date = Date(?)"
                + " and plan_time = ? and status != 5", new String[]{licenceId, today, planTime});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String rackId = cursor.getString(cursor.getColumnIndex("subject_rack_id"));
            String[] parentPath = getParentPath(rackId).split(",");
            SchedulerCalenderBean bean = new SchedulerCalenderBean();
            bean.setSuperSubjectName(parentPath.length > 2 ? getSubjectName(parentPath[2]) : "");
            bean.setRackId(rackId);
            bean.setSubjectName(cursor.getString(cursor.getColumnIndex("lesson_name")));
            bean.setScheduleStartDate(cursor.getString(cursor.getColumnIndex("plan_date")));
            bean.setScheduleStartTime(cursor.getString(cursor.getColumnIndex("plan_time")));
            schedules.add(bean);
            cursor.moveToNext();
        }
        cursor.close();
        return schedules;
    }
}
