package com.mellaren.sun.mivinex.backgroundtask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Model_Notification;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.APIEnum;
import com.mellaren.sun.mivinex.metadata.SchProTestNotificationMetaData;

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

    private static void sync(Application app, String userId, int syncType) throws Exception {
        GetServerData task = new GetServerData(app, null, APIEnum.ADD_SCHEDULE_API, APIConstant.ADD_SCHEDULE_URL, "",
                userId, "124", "CBSE", APIConstant.licenceid, syncType, APIConstant.BASE_URL);
        task.fetchData(null, null);
        assertEquals(NetworkResponseHandler.RESPONSE_SUCCESS, task.get(20, TimeUnit.SECONDS).responseCode);
    }
}
