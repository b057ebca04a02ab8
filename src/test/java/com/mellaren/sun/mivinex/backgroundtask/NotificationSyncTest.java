package com.mellaren.sun.mivinex.backgroundtask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.os.Environment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Model_Notification;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.APIEnum;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;
import com.mellaren.sun.mivinex.metadata.SchProTestNotificationMetaData;
import com.mellaren.sun.mivinex.metadata.TestResultMetadata;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tablet planner's sync against the app's server (its stand-in, started for the test run): a
 * notification fetched by the sync and read on the tablet is sent back by the next sync, and the
 * server's list then gives it as seen, and only it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSyncTest {

    @Test
    public void aNotificationReadOnTheTabletIsSeenInTheServersListNextTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject signUp = new JSONObject().put("action", "registration").put("registration_details", new JSONObject()
                .put("name", "Kiran Rao").put("mobile", "9811100022").put("password", "kiran-pw1")
                .put("board_id", "124").put("class_id", "35"));
        new HttpConnectorSendJsonDataLatest(PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.2/tabletregistration");
        String userId = new JSONObject(HttpConnectorSendJsonDataLatest.postData(signUp, app))
                .getJSONObject("user_details").getString("user_id");

        sync(app, userId, 1);
        LoliPopCommentDataSource db = new LoliPopCommentDataSource(app);
        ArrayList<SchProTestNotificationMetaData> stored = db.getAllNotifications(userId, APIConstant.licenceid);
        assertFalse(stored.isEmpty());
        String read = stored.get(0).getNotificationUuid();
        db.updatedNotificatioTable(read);
        sync(app, userId, 0);

        String url = PPUConstants.Fetch_domain_WithoutVersion(app) + "/api/v1.0/notifications?action=get_notification"
                + "&apiKey=YOUR_API_KEY&notificationId=&userId=" + userId + "&datefrom=&time=&checksum=";
        ArrayList<Model_Notification> list = new Model_Notification().fetchNotificationList(url, app);
        assertEquals(stored.size(), list.size());
        for (Model_Notification n : list) {
            assertEquals(n.getNotification_uuid(), n.getNotification_uuid().equals(read) ? "1" : "0", n.getSeen());
        }
    }

    @Test
    public void aTestTakenOnTheTabletKeepsItsTimeTakenAfterTheSync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject signUp = new JSONObject().put("action", "registration").put("registration_details", new JSONObject()
                .put("name", "Meena Das").put("mobile", "9811195011").put("password", "meena-pw1")
                .put("board_id", "124").put("class_id", "35"));
        new HttpConnectorSendJsonDataLatest(PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.2/tabletregistration");
        String userId = new JSONObject(HttpConnectorSendJsonDataLatest.postData(signUp, app))
                .getJSONObject("user_details").getString("user_id");

        // The tablet's records of a sitting, as its test engine leaves them: the service used and the test taken.
        new File(Environment.getExternalStorageDirectory(), Constants_Hindi.INTERNALDBNAME).mkdirs();
        new LoliPopCommentDataSource(app).open();
        ContentValues report = new ContentValues();
        report.put("id", 9501);
        report.put("board_container_id", "9501"); // a chapter of no card, as the backup database outlives a test
        report.put("board_service_id", "2296");
        report.put("user_id", userId);
        report.put("total_time", "00:05:30");
        report.put("total_sittings", 1);
        report.put("uuid", "pr-" + userId);
        report.put("is_row_sync", "0");
        LoliPopCommentDataSource.database.insert("progress_report", null, report);
        ContentValues set = new ContentValues();
        set.put("set_id", 9501);
        set.put("subject_id", 12);
        set.put("user_id", userId);
        set.put("level_id", 1);
        set.put("test_type", "MCQ");
        set.put("total_ques", 10);
        set.put("set_time", "330");
        set.put("user_time_taken", "5:30");
        set.put("set_user_response", "A,C,B");
        set.put("set_date_added", "2024-03-05 10:00:00");
        set.put("set_status", "8");
        set.put("uuid", "qs-" + userId);
        set.put("is_row_sync", "0");
        set.put("license_id", APIConstant.licenceid);
        LoliPopCommentDataSource.database.insert("quiz_set", null, set);
        ContentValues chapter = new ContentValues();
        chapter.put("quiz_set_chapter_id", 9501);
        chapter.put("set_id", 9501);
        chapter.put("board_classs_subject_chapter_id", 501);
        LoliPopCommentDataSource.database.insert("quiz_set_chapter", null, chapter);

        sync(app, userId, 1);

        TestResultMetadata result = new LoliPopCommentDataSource(app).getChapterTestResult("9501", "9501", APIConstant.licenceid);
        assertEquals("5:30", result.getUserTimeTaken());
        assertEquals("A,C,B", result.getSetUserResponse());
        assertEquals("12", DatabaseUtils.stringForQuery(LoliPopCommentDataSource.database, "select subject_id from quiz_set where set_id = 9501", null));
    }

    private static void sync(Application app, String userId, int syncType) throws Exception {
        GetServerData task = new GetServerData(app, null, APIEnum.ADD_SCHEDULE_API, APIConstant.ADD_SCHEDULE_URL, "",
                userId, "124", "CBSE", APIConstant.licenceid, syncType, APIConstant.BASE_URL);
        task.fetchData(null, null);
        assertEquals(NetworkResponseHandler.RESPONSE_SUCCESS, task.get(20, TimeUnit.SECONDS).responseCode);
    }
}
