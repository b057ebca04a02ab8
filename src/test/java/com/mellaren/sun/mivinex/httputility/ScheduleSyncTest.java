package com.mellaren.sun.mivinex.httputility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.com.em.db.NewDatabaseHelperSingletonEnum;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.metadata.ScheduleMetadata;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

/** A plan from the server is kept for its day, and deleting it on the tablet sends it back as changed. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleSyncTest {

    /** The plans' subject names made the process-wide content database helper before any card was named. */
    @After
    public void forgetContentDatabaseHelper() throws Exception {
        Field helper = NewDatabaseHelperSingletonEnum.class.getDeclaredField("ndbHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        if (com.com.em.db.CommentsDataSource.database != null) com.com.em.db.CommentsDataSource.database.close(); // an earlier card's, held open
    }

    @Test
    public void serverPlanIsListedForItsDayAndItsDeletionIsSentBack() {
        Context context = RuntimeEnvironment.getApplication();
        new File(Environment.getExternalStorageDirectory(), Constants_Hindi.INTERNALDBNAME).mkdirs();
        LoliPopCommentDataSource source = new LoliPopCommentDataSource(context);
        source.open();
        LoliPopCommentDataSource.database.delete("t_lesson_plan", null, null); // an earlier test's plans, not sent yet (the tablet's records outlive a test)
        String plan = "{\"planId\":\"7\",\"createdOn\":{\"date\":\"2024-03-01 10:00:00\"},\"modifiedOn\":\"2024-03-01\","
                + "\"isCompleted\":\"0\",\"isReminded\":\"0\",\"isStarted\":\"0\",\"assignType\":\"\",\"planDate\":\"2024-03-05\","
                + "\"endDate\":\"2024-03-05\",\"userId\":\"11\",\"containerId\":\"501\",\"lessonName\":\"Fractions\","
                + "\"type\":\"learn\",\"resourceRack\":{\"rackId\":\"501\"},\"uuid\":\"u-7\",\"plan_time\":\"09:30:00\","
                + "\"end_time\":\"10:00:00\",\"status\":\"1\"}";
        new JSONParser(context).parseScheduleSchemaData("{\"data\":[" + plan + "]}");

        ArrayList<ScheduleMetadata> day = source.getScheduledLesionPlanByDate("", "2024-03-05");
        assertEquals(1, day.size());
        assertEquals("Fractions", day.get(0).getEvent());
        assertEquals("09:30", day.get(0).getStartTime());
        assertTrue(source.getScheduledLesionPlanByDate("", "2024-03-06").isEmpty());

        SyncUtility sync = new SyncUtility("11", context);
        assertNull(sync.syncNewSchedularData());
        assertTrue(source.deleteScheduledLessionPlan("u-7"));
        assertTrue(source.getScheduledLesionPlanByDate("", "2024-03-05").isEmpty());
        assertTrue(sync.syncUpdateSchedularData().contains("\"uuid\":\"u-7\""));
    }

    @Test
    public void plansSentAsABareArrayAreListedForTheirDay() {
        Context context = RuntimeEnvironment.getApplication();
        new File(Environment.getExternalStorageDirectory(), Constants_Hindi.INTERNALDBNAME).mkdirs();
        LoliPopCommentDataSource source = new LoliPopCommentDataSource(context);
        source.open();
        LoliPopCommentDataSource.database.delete("t_lesson_plan", null, null);
        String plan = "{\"planId\":\"9\",\"createdOn\":{\"date\":\"2024-04-01 10:00:00\"},\"modifiedOn\":\"2024-04-01\","
                + "\"isCompleted\":\"0\",\"isReminded\":\"0\",\"isStarted\":\"0\",\"planDate\":\"2024-04-09\","
                + "\"endDate\":\"2024-04-09\",\"userId\":\"11\",\"containerId\":\"502\",\"lessonName\":\"Decimals\","
                + "\"type\":\"learn\",\"resourceRack\":{\"rackId\":\"501\"},\"uuid\":\"u-9\",\"plan_time\":\"11:00:00\","
                + "\"end_time\":\"11:30:00\",\"status\":\"1\"}";
        new JSONParser(context).parseScheduleSchemaData("[" + plan + "]");

        ArrayList<ScheduleMetadata> day = source.getScheduledLesionPlanByDate("", "2024-04-09");
        assertEquals(1, day.size());
        assertEquals("Decimals", day.get(0).getEvent());
        assertEquals("11:00", day.get(0).getStartTime());
    }
}
