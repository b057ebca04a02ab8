/*
 * Receives Firebase Cloud Messaging callbacks and turns them into Android notifications, local
 * broadcasts or direct activity launches. A new token is passed to the Marketing Cloud SDK and to
 * SendFcmDeviceId. An incoming message's notification part is rebroadcast locally only while the
 * app is in the foreground. Its data part is either handed to the Marketing Cloud SDK or parsed by
 * handleDataMessage, which copies payload keys into locals, instance fields and static
 * PPUConstants fields, picks one route by notification_type, log_type and click_action, and passes
 * the resulting Intent to a show helper. Image URLs containing .mp4 take a separate path that
 * grabs a video frame, and a scheduled video call can post a ringing notification with accept and
 * reject buttons.
 */
package com.Mivinex.Sysavan;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.FriendModel;
import com.Mivinex.Sysavan.Tasks.SendFcmDeviceId;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.NotificationUtils;
import com.Mivinex.Sysavan.Utility.Notification_Web_Activity;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android creates this service to deliver messaging callbacks; the instance fields below are
 * shared by every message it handles while the instance lives.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Log tag for the fallback route's title, message and image logs; other log calls in this
     * class spell the same text inline.
     */
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Created on the first call to a show helper and then reused for every later notification from
     * this service instance.
     */
    private NotificationUtils notificationUtils;
    /**
     * Reassigned with the app preferences each time it is needed; on token refresh the stored user
     * id is read from it.
     */
    SharedPreferences pref;
    /**
     * Channel id and name for the two video-frame notifications; the ringing call notification
     * uses its own channel, CH_ID.
     */
    String CHANNEL_ID = "CHANNEL_ID";
    String channelName = "channelName";
    //Untuk redirction
    private String board_id ="";
    /**
     * These redirection fields live on the service instance, not in handleDataMessage, so a key
     * missing from one message leaves the value from an earlier message in place. container_id,
     * board_name and class_name are filled only by the fallback route's key loop.
     */
    private String class_id ="";
    private String container_id ="";
    private String subject_id ="";
    private String chapter_id ="";
    private String topic_id ="";
    private String color_code="";
    private String chapter_name="";
    private String subject_name="";
    private String topic_name="";
    private String board_name="";
    private String class_name="";
    private String paper_type = "";
    private String test_type_id = "";
    private String school_id="";
    private String section_id="";
    private String section_name="";
    private String assign_auto_id="";
    /**
     * The only redirection field that handleDataMessage clears at the start of every data message,
     * so a paper id never carries over from an earlier message.
     */
    private String paper_id="";

    /**
     * Loads one frame of the video at the given URL to serve as a notification image. Returns the
     * frame, or null when the retriever yields none. Any exception while loading is rethrown as a
     * Throwable whose text ends with the original message; GenrateNotifactionForMp4 catches it.
     */
    public static Bitmap retriveVideoFrameFromVideo(String videoPath) throws Throwable {
        Bitmap m_bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            // The overload that takes a header map is the one that accepts a network URL; the
            // empty map sends no extra request headers.
            mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            // The time is in microseconds, so 1 asks for the very start of the video;
            // OPTION_CLOSEST returns the frame nearest that time even if it is not a key frame.
            m_bitmap = mediaMetadataRetriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);

        } catch (Exception e) {
            e.printStackTrace();
            throw new Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.getMessage());

        } finally {
            // Runs on success and on failure, so the native retriever is released before the frame
            // is returned or the Throwable propagates.
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
        }
        return m_bitmap;
    }

    /**
     * Called when Firebase issues a new registration token. Any exception from forwarding it is
     * printed and swallowed so a failed upload cannot crash the service.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        try {
            sendRegistrationToServer(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles both parts of a message independently: a message carrying a notification part and a
     * data payload runs both blocks below, in that order.
     */
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        // Returns at once on a null message, so neither block runs.
        if (remoteMessage == null)
            return;
        // Only the body text is used from the notification part; title and image are ignored here.
        if (remoteMessage.getNotification() != null) {
            try {
                String message = remoteMessage.getNotification().getBody();
                handleNotification(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty data map skips all data handling, including the Marketing Cloud check.
        if (remoteMessage.getData().size() > 0) {
            LogEm.e("MyFirebaseMsgService", "Firebase Data Payload: " + remoteMessage.getData().toString());
            try {
                // The Marketing Cloud SDK is used only on API 21 and above; on older devices every
                // data payload goes straight to handleDataMessage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Messages recognised as Marketing Cloud pushes are handed to that SDK alone
                    // and never reach handleDataMessage.
                    if (PushMessageManager.isMarketingCloudPush(remoteMessage.getData())) {
                        LogEm.e("MyFirebaseMsgService", "Firebase Sales force Message");
                        // requestSdk runs the callback once the SDK is ready, possibly after this
                        // method returns; remoteMessage is final so the lambda can capture it.
                        MarketingCloudSdk.requestSdk((ready) -> {
                            LogEm.e("MyFirebaseMsgService", "Firebase Sales force Message on ready ");
                            ready.getPushMessageManager().handleMessage(remoteMessage);
                        });
                    } else
                        handleDataMessage(remoteMessage.getData());
                } else {
                    handleDataMessage(remoteMessage.getData());
                }
            } catch (Exception e) {
                LogEm.e("MyFirebaseMsgService", "Firebase Sales force failed");
                LogEm.e("MyFirebaseMsgService", "Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Sends the refreshed token to two places: the Marketing Cloud push manager, on API 21 and
     * above, and the app's own SendFcmDeviceId task.
     */
    private void sendRegistrationToServer(final String token) {
        LogEm.println("Refreshed token received");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The token is set inside the SDK ready callback, so it may be applied after the
            // SendFcmDeviceId call below has already run.
            MarketingCloudSdk.requestSdk((ready) -> {
                LogEm.e("MyFirebaseMsgService", "Firebase Sales force Token refresh  ");
                ready.getPushMessageManager().setPushToken(token);
            });
        }

        pref = SharedPrefrences.getPreferences(getApplicationContext());
        // Constructed with the token, the application context and the stored user id, which is an
        // empty string when no user id is saved; the instance is not kept.
        new SendFcmDeviceId(token, getApplicationContext(), pref.getString(PPUConstants.USERID, ""));
    }

    /**
     * Sends the message text as a local broadcast with action pushNotification and extra message,
     * but only while the app is in the foreground; when it is in the background nothing is done
     * here.
     */
    private void handleNotification(String message) {
        if (getApplicationContext() != null) {
            try {
                if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                    Intent pushNotification = new Intent("pushNotification");
                    pushNotification.putExtra("message", message);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                }
            } catch (NoSuchMethodError er) {
                er.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Routes one data payload. Checks run in a fixed order and the first match wins:
     * notification_type 6, then notification_type 7, then the log_type marker, then click_action
     * values, then a quiz challenge request found anywhere in the payload text, then
     * notification_type 8, then a catch-all. Most routes show a notification; start_video_call
     * launches the dashboard directly instead.
     */
    private void handleDataMessage(Map<String, String> data) {
        Intent resultIntent = null;
        String body = "";
        String title = "";
        String icon = "";
        String click_action = "";
        String notification_type = "";
        String user_id_app = "";
        String headerColor = "";
        String content_type = "";
        String log_id = "";
        String log_type = "";
        // notification_stage and coupon_code default to a single space, not an empty string, so
        // the type 7 route passes " " when these keys are absent.
        String notification_stage = " ";
        String coupon_code = " ";
        String challenge_id = "";
        String chapter_title = "";
        String subject_title = "";
        String user_points = "";

        String sma_ringtone = "";
        String accept_url = "";
        String schedule_id = "";
        String sma_call_status = "";
        String sma_mentor_name = "";

        // The stored user id, empty when none is saved; routes below treat an empty id as logged
        // out and send the user to SplashScreen_ORIG instead of the dashboard.
        user_id_app = SharedPrefrences.getPreferences(getApplicationContext()).getString(PPUConstants.USERID, "");
        // Copies the payload map into JSON; every value is still a string, so sma_schedule_call
        // holds JSON text that must be parsed again below.
        JSONObject mJsonObject= new JSONObject(data);
        try {
           // If sma_schedule_call is missing or its text is not valid JSON, the exception is
           // caught and the four call fields stay empty while the rest of the payload is still
           // read.
           if ( mJsonObject.has("sma_schedule_call")){
               JSONObject object = new JSONObject(mJsonObject.getString("sma_schedule_call"));
               if (object.length()>0){
                   if (object.has("class_room_no")){
                       schedule_id=object.getString("class_room_no");
                       // Each call field is also written to a PPUConstants static so other screens
                       // can read the call details after this method returns.
                       PPUConstants.schedule_id_notificaton=schedule_id;
                   }
                   if (object.has("sma_call_status")){
                       sma_call_status=object.getString("sma_call_status");
                       PPUConstants.sma_call_status_notificaton=sma_call_status;
                   }
                   if (object.has("mentor_name")){
                       sma_mentor_name=object.getString("mentor_name");
                       PPUConstants.sma_mentor_name_notificaton=sma_mentor_name;
                   }
                   if (object.has("attendee_url")){
                       accept_url=object.getString("attendee_url");
                       PPUConstants.schedule_attendee_url=accept_url;
                   }
               }
           }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each key is read only when present; a missing key leaves its local at the default set
        // above.
        if (data.containsKey("body")) {
            body = data.get("body");
        }
        if (data.containsKey("color")) {
            headerColor = data.get("color");
        }

        if (data.containsKey("icon")) {
            icon = data.get("icon");
        }

        // The sound value is kept in a local for the call intent and also in a static for other
        // screens.
        if (data.containsKey("sound")) {
            sma_ringtone = data.get("sound");
            PPUConstants.sma_ringtone_notificaton=sma_ringtone;
        }
        if (data.containsKey("title")) {
            title = data.get("title");
        }

        if (data.containsKey("content_type")) {
            content_type = data.get("content_type");
        }
        if (data.containsKey("log_id")) {
            log_id = data.get("log_id");
        }
        if (data.containsKey("click_action")) {
            click_action = data.get("click_action");
        }
        if (data.containsKey("notification_type")) {
            notification_type = data.get("notification_type");
        }

        // Written only to the shared static; this method does not read it again.
        if (data.containsKey("service_type")) {
            PPUConstants.service_type = data.get("service_type");
        }

        // Chapter and subject keys are copied both to the shared statics and to this instance's
        // redirection fields.
        if (data.containsKey("chapter_id")) {
            PPUConstants.chapter_id = data.get("chapter_id");
            chapter_id = data.get("chapter_id");
        }

        if (data.containsKey("chapter_name")) {
            PPUConstants.chapter_name = data.get("chapter_name");
            chapter_name = data.get("chapter_name");
        }

        if (data.containsKey("subject_id")) {
            PPUConstants.subject_id = data.get("subject_id");
            subject_id = data.get("subject_id");
        }

        if (data.containsKey("subject_name")) {
            PPUConstants.subject_name = data.get("subject_name");
            subject_name = data.get("subject_name");
        }

        if (data.containsKey("subject_color")) {
            PPUConstants.color_code = data.get("subject_color");
            color_code=data.get("subject_color");
        }
        if (data.containsKey("topic_id")) {
            topic_id = data.get("topic_id");
        }
        if (data.containsKey("topic_name")) {
            topic_name = data.get("topic_name");
        }
        if (data.containsKey("deeplink_url")) {
            String  deeplinkUrl = data.get("deeplink_url");
        }
        if (data.containsKey("log_type")) {
            log_type = data.get("log_type");
        }

        if (data.containsKey("notification_stage")) {
            notification_stage = data.get("notification_stage");
        }

        if (data.containsKey("coupon_code")) {
            coupon_code = data.get("coupon_code");
        }

        if (data.containsKey("board_id")) {
            board_id = data.get("board_id");
        }
        if (data.containsKey("class_id")) {
            class_id = data.get("class_id");
        }

        if (data.containsKey("paper_type")) {
            paper_type = data.get("paper_type");
        }
        if (data.containsKey("test_type_id")) {
            test_type_id = data.get("test_type_id");
        }

        if (data.containsKey("school_id")) {
            school_id = data.get("school_id");
        }

        if (data.containsKey("section_id")) {
            section_id = data.get("section_id");
        }

        if (data.containsKey("section_name")) {
            section_name = data.get("section_name");
        }

        // Cleared before the lookup so the type 8 route sees only this message's paper_id, or the
        // test_id that replaces it there.
        paper_id = "";
        if (data.containsKey("paper_id")) {
            paper_id = data.get("paper_id");
        }

        if (data.containsKey("assign_auto_id")) {
            assign_auto_id = data.get("assign_auto_id");
        }

        // Type 6 is checked first, so it wins even if the payload also carries the log_type marker
        // or a click_action handled later.
        if ("6".equals(notification_type)) {
            // commit writes the reward flag synchronously, so it is stored before the notification
            // appears and before the early return below.
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(getApplicationContext());
            editor.putInt("REWARD_NOTIFICATION_STATUS", 1);
            editor.commit();
            resultIntent = new Intent(getApplicationContext(), BaseActivity_Dashboard.class);
            resultIntent.putExtra("notification_type", notification_type);
            // An empty icon gives a plain notification; otherwise the big-image path is used,
            // which diverts .mp4 URLs to a video frame notification.
            if (TextUtils.isEmpty(icon))
                showNotificationMessage(getApplicationContext(), title, body, "", resultIntent, click_action);
            else
                showNotificationMessageWithBigImage(getApplicationContext(), title, body, "", resultIntent, icon);
            return;
        }

        // Type 7 opens the splash screen for a logged-out user, carrying the log extras with the
        // marker flag false, and the dashboard for a logged-in user, carrying stage, coupon and
        // body.
        if ("7".equals(notification_type)) {
            if ((user_id_app == null) || (user_id_app.isEmpty()) || (user_id_app.equalsIgnoreCase(""))) {
                resultIntent = new Intent(getApplicationContext(), SplashScreen_ORIG.class);
                resultIntent.putExtra(PPUConstants.BODY, body);
                resultIntent.putExtra(PPUConstants.TITLE, title);
                resultIntent.putExtra(PPUConstants.CLICK_ACTION, click_action);
                resultIntent.putExtra(PPUConstants.LOG_TYPE, log_type);
                resultIntent.putExtra(PPUConstants.LOG_ID, log_id);
                resultIntent.putExtra(PPUConstants.IsgamoogaNotifcationKey, false);
            } else {
                resultIntent = new Intent(getApplicationContext(), BaseActivity_Dashboard.class);
                resultIntent.putExtra("notification_type", notification_type);
                resultIntent.putExtra("notification_stage", notification_stage);
                resultIntent.putExtra("coupon_code", coupon_code);
                resultIntent.putExtra("notification_messages_text", body);
            }
            if (TextUtils.isEmpty(icon))
                showNotificationMessage(getApplicationContext(), title, body, "", resultIntent, click_action);
            else
                showNotificationMessageWithBigImage(getApplicationContext(), title, body, "", resultIntent, icon);
            return;
        }

        // log_type is compared case-insensitively against the marker string. Inside this branch
        // only splash_screen and the eight listed click_action values show anything; any other
        // click_action falls through to the return without a notification.
        if ((data.containsKey("log_type")) && ("gamooga".equalsIgnoreCase(data.get("log_type")))) {
            LogEm.println("MyFirebaseMessagingService.handleDataMessage gamooga event received");
            LogEm.println("MyFirebaseMessagingService.handleDataMessage logId " + log_id);
            pref = SharedPrefrences.getPreferences(getApplicationContext());

            // Besides the intent extras, the log type, log id and marker flag are stored in
            // PPUConstants statics so they stay readable after the notification is tapped.
            if (click_action.equalsIgnoreCase("splash_screen")) {
                resultIntent = new Intent(this, SplashScreen_ORIG.class);
                resultIntent.putExtra(PPUConstants.BODY, body);
                resultIntent.putExtra(PPUConstants.TITLE, title);
                resultIntent.putExtra(PPUConstants.CLICK_ACTION, click_action);
                resultIntent.putExtra(PPUConstants.LOG_TYPE, log_type);
                resultIntent.putExtra(PPUConstants.LOG_ID, log_id);
                resultIntent.putExtra(PPUConstants.IsgamoogaNotifcationKey, true);
                PPUConstants.Log_type_value = log_type;
                PPUConstants.Log_id_value = log_id;
                PPUConstants.IsgamoogaNotifcationKey_value = true;
                if (TextUtils.isEmpty(icon))
                    showNotificationMessage(getApplicationContext(), title, body, "", resultIntent, click_action);
                else
                    showNotificationMessageWithBigImage(getApplicationContext(), title, body, "", resultIntent, icon);
            } else if (click_action.equalsIgnoreCase("my_profile") ||
                    click_action.equalsIgnoreCase("buy_package") ||
                    click_action.equalsIgnoreCase("dashboard") ||
                    click_action.equalsIgnoreCase("chat") ||
                    click_action.equalsIgnoreCase("report_card") ||
                    click_action.equalsIgnoreCase("refere_earn") ||
                    click_action.equalsIgnoreCase("email_update") ||
                    click_action.equalsIgnoreCase("rate_review")) {
                if ((user_id_app.isEmpty()) || (user_id_app == null) || (user_id_app.equalsIgnoreCase(""))) {
                    resultIntent = new Intent(getApplicationContext(), SplashScreen_ORIG.class);
                    resultIntent.putExtra("header_title", title);
                    resultIntent.putExtra("header_color", headerColor);
                    resultIntent.putExtra("message", body);
                    resultIntent.putExtra("icon", icon);
                    resultIntent.putExtra("positive_button", "Ok");
                    resultIntent.putExtra("negative_button", "Cancel");
                    resultIntent.putExtra("notification_type", notification_type);
                    resultIntent.putExtra(PPUConstants.CLICK_ACTION, click_action);
                    resultIntent.putExtra("content_type", content_type);
                    // In this logged-out case the log data goes only into the statics, not into
                    // the intent extras as in the route below.
                    PPUConstants.Log_type_value = log_type;
                    PPUConstants.Log_id_value = log_id;
                    PPUConstants.IsgamoogaNotifcationKey_value = true;
                } else {
                    resultIntent = new Intent(getApplicationContext(), BaseActivity_Dashboard.class);
                    resultIntent.putExtra("header_title", title);
                    resultIntent.putExtra("header_color", headerColor);
                    resultIntent.putExtra("message", body);
                    resultIntent.putExtra("icon", icon);
                    resultIntent.putExtra("positive_button", "Ok");
                    resultIntent.putExtra("negative_button", "Cancel");
                    resultIntent.putExtra("notification_type", notification_type);
                    resultIntent.putExtra(PPUConstants.CLICK_ACTION, click_action);
                    resultIntent.putExtra("content_type", content_type);
                    PPUConstants.Log_type_value = log_type;
                    PPUConstants.Log_id_value = log_id;
                    PPUConstants.IsgamoogaNotifcationKey_value = true;
                }
                if (TextUtils.isEmpty(icon))
                    showNotificationMessage(getApplicationContext(), title, body, "", resultIntent, click_action);
                else
                    showNotificationMessageWithBigImage(getApplicationContext(), title, body, "", resultIntent, icon);
            }
            // Returns for every message in this branch, so the click_action routes below never see
            // a marker message.
            return;
        } else {// Push notification that is not a gamooga event
            // Messages without the marker log_type are routed by click_action, compared
            // case-insensitively; an empty click_action matches none of these values and falls
            // through to the later checks.
            if (click_action.equalsIgnoreCase("splash_screen")) {
                resultIntent = new Intent(this, SplashScreen_ORIG.class);
                resultIntent.putExtra(PPUConstants.BODY, body);
                resultIntent.putExtra(PPUConstants.TITLE, title);
                resultIntent.putExtra(PPUConstants.CLICK_ACTION, click_action);
                resultIntent.putExtra(PPUConstants.LOG_TYPE, log_type);
                resultIntent.putExtra(PPUConstants.LOG_ID, log_id);
                resultIntent.putExtra(PPUConstants.IsgamoogaNotifcationKey, false);
                if (TextUtils.isEmpty(icon))
                    showNotificationMessage(getApplicationContext(), title, body, "", resultIntent, click_action);
                else
                    showNotificationMessageWithBigImage(getApplicationContext(), title, body, "", resultIntent, icon);
            } else if (click_action.equalsIgnoreCase("my_profile") ||
                    click_action.equalsIgnoreCase("buy_package") ||
                    click_action.equalsIgnoreCase("dashboard") ||
                    click_action.equalsIgnoreCase("chat") ||
                    click_action.equalsIgnoreCase("report_card") ||
                    click_action.equalsIgnoreCase("refere_earn") ||
                    click_action.equalsIgnoreCase("email_update") ||
                    click_action.equalsIgnoreCase("rate_review")) {
                if ((user_id_app.isEmpty()) || (user_id_app == null) || (user_id_app.equalsIgnoreCase(""))) {
                    resultIntent = new Intent(getApplicationContext(), SplashScreen_ORIG.class);
                    resultIntent.putExtra("header_title", title);
                    resultIntent.putExtra("header_color", headerColor);
                    resultIntent.putExtra("message", body);
                    resultIntent.putExtra("icon", icon);
                    resultIntent.putExtra("positive_button", "Ok");
                    resultIntent.putExtra("negative_button", "Cancel");
                    resultIntent.putExtra("notification_type", notification_type);
                    resultIntent.putExtra(PPUConstants.CLICK_ACTION, click_action);
                    resultIntent.putExtra("content_type", content_type);
                    // Here the log type, log id and a false marker flag travel as intent extras
                    // instead of statics.
                    resultIntent.putExtra(PPUConstants.LOG_TYPE, log_type);
                    resultIntent.putExtra(PPUConstants.LOG_ID, log_id);
                    resultIntent.putExtra(PPUConstants.IsgamoogaNotifcationKey, false);
                } else {
                    resultIntent = new Intent(getApplicationContext(), BaseActivity_Dashboard.class);
                    resultIntent.putExtra("header_title", title);
                    resultIntent.putExtra("header_color", headerColor);
                    resultIntent.putExtra("message", body);
                    resultIntent.putExtra("icon", icon);
                    resultIntent.putExtra("positive_button", "Ok");
                    resultIntent.putExtra("negative_button", "Cancel");
                    resultIntent.putExtra("notification_type", notification_type);
                    resultIntent.putExtra(PPUConstants.CLICK_ACTION, click_action);
                    resultIntent.putExtra("content_type", content_type);
                    resultIntent.putExtra(PPUConstants.LOG_TYPE, log_type);
                    resultIntent.putExtra(PPUConstants.LOG_ID, log_id);
                    resultIntent.putExtra(PPUConstants.IsgamoogaNotifcationKey, false);
                }
                if (TextUtils.isEmpty(icon))
                    showNotificationMessage(getApplicationContext(), title, body, "", resultIntent, click_action);
                else
                    showNotificationMessageWithBigImage(getApplicationContext(), title, body, "", resultIntent, icon);
            } else if (click_action.equalsIgnoreCase("start_video_call")) {
                // Acts only while PPUConstants.isAlreadyRingtonePlay is true; otherwise a
                // start_video_call message does nothing at all, with no notification and no
                // activity.
                if (PPUConstants.isAlreadyRingtonePlay){
                    LogEm.e("BaseActivityDashboard","::::::0");
                    resultIntent = new Intent(getApplicationContext(), BaseActivity_Dashboard.class);
                    resultIntent.putExtra("header_title", title);
                    resultIntent.putExtra("header_color", headerColor);
                    resultIntent.putExtra("message", body);
                    resultIntent.putExtra("icon", icon);
                    resultIntent.putExtra("positive_button", "Ok");
                    resultIntent.putExtra("negative_button", "Cancel");
                    resultIntent.putExtra("notification_type", notification_type);
                    resultIntent.putExtra(PPUConstants.schedule_id_notificaton, schedule_id);
                    resultIntent.putExtra(PPUConstants.sma_call_status_notificaton, sma_call_status);
                    resultIntent.putExtra(PPUConstants.sma_ringtone_notificaton, sma_ringtone);
                    resultIntent.putExtra(PPUConstants.schedule_attendee_url,accept_url);
                    resultIntent.putExtra(PPUConstants.CLICK_ACTION,click_action);
                    resultIntent.putExtra(PPUConstants.sma_mentor_name_notificaton,sma_mentor_name);
                    resultIntent.putExtra("content_type", content_type);
                    resultIntent.putExtra(PPUConstants.IsgamoogaNotifcationKey, false);
                    LogEm.e("schedule_id_notificaton::",schedule_id);
                    LogEm.e("sma_call_status_notificaton:::",sma_call_status);
                    // Copies the parsed call values back into the statics; when the payload had no
                    // sma_schedule_call these locals are empty, so the statics are overwritten
                    // with empty strings.
                    PPUConstants.schedule_id_notificaton=schedule_id;
                    PPUConstants.sma_call_status_notificaton=sma_call_status;
                    PPUConstants.sma_ringtone_notificaton=sma_ringtone;
                    PPUConstants.sma_mentor_name_notificaton=sma_mentor_name;
                    PPUConstants.schedule_attendee_url = accept_url;
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service
                    // context rather than an activity.
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(resultIntent);
                    // Cleared after launching, so a repeated start_video_call message is ignored
                    // until the flag is set true again.
                    PPUConstants.isAlreadyRingtonePlay = false;
                }

            } else if (click_action.equalsIgnoreCase("video_call_scheduled")){
                // A scheduled-call message shows a plain notification when icon is empty. With an
                // icon, a body equal to video_call (ignoring case) posts the ringing call
                // notification with the icon value as the video URL; any other body takes the
                // big-image path.
                resultIntent = new Intent(getApplicationContext(), BaseActivity_Dashboard.class);
                resultIntent.putExtra("header_title", title);
                resultIntent.putExtra("header_color", headerColor);
                resultIntent.putExtra("message", body);
                resultIntent.putExtra("icon", icon);
                resultIntent.putExtra("positive_button", "Ok");
                resultIntent.putExtra("negative_button", "Cancel");
                resultIntent.putExtra("notification_type", notification_type);
                resultIntent.putExtra(PPUConstants.CLICK_ACTION, click_action);
                resultIntent.putExtra("content_type", content_type);
                resultIntent.putExtra(PPUConstants.IsgamoogaNotifcationKey, false);
                if (TextUtils.isEmpty(icon)){
                    showNotificationMessage(getApplicationContext(), title, body, "", resultIntent, click_action);
                }else {
                    if (body.equalsIgnoreCase("video_call")){
                        // The message argument is empty, so the ringing notification shows no
                        // content text.
                        sendMyNotification(title,"",icon,getApplicationContext());
                    }else {
                        showNotificationMessageWithBigImage(getApplicationContext(), title, body, "", resultIntent, icon);
                    }

                }

            }else if (isContain("quiz_challenge_request", data.toString())) {
                // Matches when quiz_challenge_request appears anywhere in the map's text form, in
                // any key or value, not just click_action; the branch is reached only when
                // click_action matched none of the routes above.
                String challenge_chapter_id = "";
                try {
                    if (data.containsKey("title"))
                        title = data.get("title");
                    if (data.containsKey("click_action"))
                        click_action = data.get("click_action");
                    if (data.containsKey("body")) {
                        body = data.get("body");
                    }
                    if (data.containsKey("chapter_id")) {
                        challenge_chapter_id = data.get("chapter_id");
                    }
                    if (data.containsKey("chapter_name")) {
                        chapter_title = data.containsKey("chapter_name") ? data.get("chapter_name") : "";
                    }
                    if (data.containsKey("subject_name")) {
                        subject_title = data.containsKey("subject_name") ? data.get("subject_name") : "";
                    }
                    if (data.containsKey("challenge_id")) {
                        challenge_id = data.get("challenge_id");
                    }
                    if (data.containsKey("log_id")) {
                        String log_id_quiz = data.get("log_id");
                    }
                    if (data.containsKey("user_points")) {
                        user_points = data.get("user_points");
                    }
                    // The shared singleton list is cleared first so it holds only this message's
                    // friends; other screens read the same list.
                    Singleton.getInstance().selected_friend_list.clear();
                    JSONObject notificationObject = new JSONObject(data);
                    if (notificationObject.has("friend_data")){
                        String friendData = notificationObject.getString("friend_data");
                        // friend_data holds JSON array text. Each entry needs all seven keys, or
                        // getString throws; the catch then leaves the friends parsed so far. For
                        // example, with three entries and the second missing friend_city, the list
                        // ends with one friend and the notification is still shown.
                        JSONArray friendArray = new JSONArray(friendData);
                        if (friendArray.length() > 0) {
                            for (int i = 0; i < friendArray.length(); i++) {
                                JSONObject jobj = friendArray.getJSONObject(i);
                                FriendModel mFriend = new FriendModel();
                                mFriend.setName(jobj.getString("friend_name"));
                                mFriend.setId(jobj.getString("friend_id"));
                                mFriend.setCity(jobj.getString("friend_city"));
                                mFriend.setUser_photo(jobj.getString("friend_photo"));
                                mFriend.setBoard_id(jobj.getString("board_id"));
                                mFriend.setClass_id(jobj.getString("class_id"));
                                mFriend.setTotal_points(jobj.getString("friend_points"));
                                Singleton.getInstance().selected_friend_list.add(mFriend);
                            }
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

                resultIntent = new Intent(getApplicationContext(), BaseActivity_Dashboard.class);
                resultIntent.putExtra(PPUConstants.USER_TOTAL_POINTS, user_points);
                resultIntent.putExtra(PPUConstants.BODY, body);
                resultIntent.putExtra(PPUConstants.CHAPTER_ID, challenge_chapter_id);
                resultIntent.putExtra("header_title", title);
                resultIntent.putExtra(PPUConstants.CLICK_ACTION, click_action);
                resultIntent.putExtra(PPUConstants.CHAPTER_TITLE, chapter_title);
                resultIntent.putExtra(PPUConstants.SUBJECT_TITLE, subject_title);
                resultIntent.putExtra(PPUConstants.CHALLENGE_ID, challenge_id);
                // Only the first friend's details are passed as extras; the rest stay available
                // through the singleton list.
                if (Singleton.getInstance().selected_friend_list != null && Singleton.getInstance().selected_friend_list.size() > 0) {
                    resultIntent.putExtra(PPUConstants.FRIEND_CLASS_ID, Singleton.getInstance().selected_friend_list.get(0).getClass_id());
                    resultIntent.putExtra(PPUConstants.FRIEND_BOARD_ID, Singleton.getInstance().selected_friend_list.get(0).getBoard_id());
                    resultIntent.putExtra(PPUConstants.FRIEND_ID_QUIZ, Singleton.getInstance().selected_friend_list.get(0).getId());
                    resultIntent.putExtra(PPUConstants.FRIEND_NAME_QUIZ, Singleton.getInstance().selected_friend_list.get(0).getName());
                    resultIntent.putExtra(PPUConstants.FRIEND_USE_PHOTO_QUIZ, Singleton.getInstance().selected_friend_list.get(0).getUser_photo());
                    resultIntent.putExtra(PPUConstants.TOTAL_POINTS_FRIEND_QUIZ, Singleton.getInstance().selected_friend_list.get(0).getTotal_points());
                    resultIntent.putExtra(PPUConstants.CITY_FRIEND_QUIZ, Singleton.getInstance().selected_friend_list.get(0).getCity());
                }
                if (TextUtils.isEmpty(""))
                    showNotificationMessage(getApplicationContext(), title, body, "", resultIntent, click_action);
                else
                    showNotificationMessageWithBigImage(getApplicationContext(), title, body, "", resultIntent, "");
            } else if ((notification_type.equalsIgnoreCase("8"))) {//Untuk Paper ID
                // Type 8 sends a logged-out user to the splash screen with the paper extras; a
                // logged-in user gets the dashboard with the same extras plus test_id, and the
                // body with bold tags removed.
                if ((user_id_app == null) || (user_id_app.isEmpty()) || (user_id_app.equalsIgnoreCase(""))) {
                    resultIntent = new Intent(getApplicationContext(), SplashScreen_ORIG.class);
                    resultIntent.putExtra("header_title", title);
                    resultIntent.putExtra("header_color", headerColor);
                    resultIntent.putExtra("message", body);
                    resultIntent.putExtra("icon", icon);
                    resultIntent.putExtra("positive_button", "Ok");
                    resultIntent.putExtra("negative_button", "Cancel");
                    resultIntent.putExtra("notification_type", notification_type);
                    resultIntent.putExtra(PPUConstants.CLICK_ACTION, click_action);
                    resultIntent.putExtra("content_type", content_type);
                    resultIntent.putExtra("board_id", board_id);
                    resultIntent.putExtra("class_id", class_id);
                    resultIntent.putExtra("subject_id", subject_id);
                    resultIntent.putExtra("paper_type", paper_type);
                    resultIntent.putExtra("test_type_id", test_type_id);

                    resultIntent.putExtra("school_id", school_id);
                    resultIntent.putExtra("section_id", section_id);
                    resultIntent.putExtra("section_name", section_name);
                    resultIntent.putExtra("assign_auto_id", assign_auto_id);
                } else {
                    // replace removes every occurrence, so "<b>Quiz</b> is <b>ready</b>" becomes
                    // "Quiz is ready"; the stripped body is also used as the notification text
                    // below.
                    if (body.contains("<b>")) {
                        body = body.replace("<b>", "");
                    }
                    if (body.contains("</b>")) {
                        body = body.replace("</b>", "");
                    }
                    resultIntent = new Intent(getApplicationContext(), BaseActivity_Dashboard.class);
                    resultIntent.putExtra("header_title", title);
                    resultIntent.putExtra("header_color", headerColor);
                    resultIntent.putExtra("message", body);
                    resultIntent.putExtra("icon", icon);
                    resultIntent.putExtra("positive_button", "Ok");
                    resultIntent.putExtra("negative_button", "Cancel");
                    resultIntent.putExtra("notification_type", notification_type);
                    resultIntent.putExtra(PPUConstants.CLICK_ACTION, click_action);
                    resultIntent.putExtra("content_type", content_type);
                    resultIntent.putExtra("board_id", board_id);
                    resultIntent.putExtra("class_id", class_id);
                    resultIntent.putExtra("subject_id", subject_id);
                    resultIntent.putExtra("paper_type", paper_type);
                    resultIntent.putExtra("test_type_id", test_type_id);

                    resultIntent.putExtra("school_id", school_id);
                    resultIntent.putExtra("section_id", section_id);
                    resultIntent.putExtra("section_name", section_name);
                    resultIntent.putExtra("assign_auto_id", assign_auto_id);

                    // When test_id is present it replaces paper_id, so the paper_id extra added
                    // after this block carries the test id for logged-in users.
                    if (data.containsKey("test_id")) {
                        paper_id = data.get("test_id");
                    }
                    resultIntent.putExtra("test_id", paper_id);

                }
                resultIntent.putExtra("paper_id", paper_id);
                // This route always uses the plain notification, whatever the icon value.
                showNotificationMessage(getApplicationContext(), title, body, "", resultIntent, click_action);
            } else {
                // The catch-all route re-reads the keys, the only place container_id, board_name
                // and class_name are set. Each comparison is exact, so a key must match in case to
                // be picked up.
                for (String key : data.keySet()) {
                    if (key.equals("title")) title = data.get(key);
                    if (key.equals("body")) body = data.get(key);
                    if (key.equals("click_action")) click_action = data.get(key);
                    if (key.equals("icon")) icon = data.get(key);
                    if (key.equals("board_id")) board_id = data.get(key);
                    if (key.equals("class_id")) class_id = data.get(key);
                    if (key.equals("chapter_id")) chapter_id = data.get(key);
                    if (key.equals("subject_id")) subject_id = data.get(key);
                    if (key.equals("topic_id")) topic_id = data.get(key);
                    if (key.equals("subject_color")) color_code = data.get(key);
                    if (key.equals("container_id")) container_id = data.get(key);
                    if (key.equals("chapter_name")) chapter_name = data.get(key);
                    if (key.equals("subject_name")) subject_name = data.get(key);
                    if (key.equals("topic_name")) topic_name = data.get(key);
                    if (key.equals("board_name")) board_name = data.get(key);
                    if (key.equals("class_name")) class_name = data.get(key);
                    if (key.contains("notification_stage")) {
                        String notification_stage_key = data.get("notification_stage");
                    }
                }

                LogEm.e(TAG, "title: " + title);
                LogEm.e(TAG, "message: " + body);
                LogEm.e(TAG, "imageUrl: " + icon);
                LogEm.e(TAG, "timestamp: " + "");
                // The catch-all always opens the splash screen, whether or not a user is logged
                // in, with every redirection field as an extra.
                resultIntent = new Intent(getApplicationContext(), SplashScreen_ORIG.class);
                resultIntent.putExtra("message", body);
                resultIntent.putExtra("click_action", click_action);
                resultIntent.putExtra("board_id", board_id);
                resultIntent.putExtra("class_id", class_id);
                resultIntent.putExtra("chapter_id", chapter_id);
                resultIntent.putExtra("subject_id", subject_id);
                resultIntent.putExtra("topic_id", topic_id);
                resultIntent.putExtra("color_code", color_code);
                resultIntent.putExtra("container_id", container_id);
                resultIntent.putExtra("chapter_name", chapter_name);
                resultIntent.putExtra("subject_name", subject_name);
                resultIntent.putExtra("topic_name", topic_name);
                resultIntent.putExtra("board_name", board_name);
                resultIntent.putExtra("class_name", class_name);
                resultIntent.putExtra(PPUConstants.IsgamoogaNotifcationKey, false);

                if (TextUtils.isEmpty(icon))
                    showNotificationMessage(getApplicationContext(), title, body, "", resultIntent, click_action);
                else
                    showNotificationMessageWithBigImage(getApplicationContext(), title, body, "", resultIntent, icon);
            }
        }
    }

    /**
     * Shows a notification without an image through NotificationUtils; a null context shows
     * nothing.
     */
    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent, String ClickAction_Str) {
        if (context != null) {
            if (notificationUtils == null) {
                notificationUtils = new NotificationUtils(context);
            }
            notificationUtils.showNotificationMessage(title, message, timeStamp, intent, "", ClickAction_Str);
        }
    }

    /**
     * URLs containing .mp4 anywhere are treated as video; that path ignores the intent and time
     * stamp and opens the web activity on tap instead. Other URLs go to NotificationUtils as the
     * big image with an empty click action.
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl) {
        if (context != null) {
            if (imageUrl.contains(".mp4")) {
                GenrateNotifactionForMp4(imageUrl, context, title, message);
            } else {
                if (notificationUtils == null) {
                    notificationUtils = new NotificationUtils(context);
                }
                notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl, "");
            }
        }
    }

    /**
     * Grabs a frame from the video at value. A frame is scaled and shown as the expanded image; a
     * null frame gives the layout without an image; a Throwable from the grab is printed and no
     * notification is posted.
     */
    private void GenrateNotifactionForMp4(String value, Context context, String title, String message) {
        try {
            Bitmap bitmap = retriveVideoFrameFromVideo(value);
            if (bitmap != null) {
                // Scales to a fixed 720 by 360 without filtering, whatever the source aspect
                // ratio; for example, a 1920 by 1080 frame is squeezed into 720 by 360.
                Bitmap bitmaps = Bitmap.createScaledBitmap(bitmap, 720, 360, false);
                this.sendVideoNotification(bitmaps, title, message, value, context);
            } else {
                this.sendVideoNotification_with_button(bitmap, title, message, value, context);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns whether the second argument contains the first; the argument order is the reverse of
     * String.contains. A null second argument throws NullPointerException.
     */
    public boolean isContain(String ssString, String ss) {
        boolean isInString = ss.contains(ssString);
        return isInString;
    }

    /**
     * Posts a video notification whose expanded view shows the frame and whose tap opens
     * Notification_Web_Activity with the video URL. The URL is also committed to preferences under
     * NOTI_WEB_URL.
     */
    private void sendVideoNotification(Bitmap bitmap, String title, String message, String value, Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.noti_expand_layout);
        remoteViews.setTextViewText(R.id.content_title, title);
        remoteViews.setTextViewText(R.id.content_text, message);
        remoteViews.setImageViewBitmap(R.id.notification_img, bitmap);
        Intent in = new Intent(context, Notification_Web_Activity.class);
        in.putExtra("WEB_URL", value);
        in.putExtra("FROM_VIDEO", "video");
        // NEW_TASK is needed when starting from a service; CLEAR_TASK makes the web activity the
        // only activity in its task when it opens.
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT: a later PendingIntent for the same activity and
        // code replaces these extras, so the newest URL wins.
        PendingIntent intent = PendingIntent.getActivity(context, 0, in,
                PendingIntent.FLAG_UPDATE_CURRENT);
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
        editor.putString(PPUConstants.NOTI_WEB_URL, value);
        editor.commit();

        LogEm.println(TAG + " ONNNNN");
        // The collapse layout, despite the variable name, supplies the normal content view; the
        // expand layout above with the frame is the big view.
        RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.noti_collapse_layout);
        expandedView.setTextViewText(R.id.content_title, title);
        expandedView.setTextViewText(R.id.content_text, message);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder
                ;
        // The two builders differ only in the large icon resource, chosen by
        // Util.checkWebGatePermission. In each, setSmallIcon is called twice and the later call,
        // with the drawable resource, takes effect.
        if (Util.checkWebGatePermission(549,"")) {
            notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setContentTitle(title).setContentText(message)
                    .setAutoCancel(true).setDefaults(Notification.DEFAULT_SOUND).setContentIntent(intent).setColor(Color.parseColor("#3856D7"))
                    .setSmallIcon(R.mipmap.app_notifaction)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_new))
                    .setCustomContentView(expandedView).setVisibility(Notification.VISIBILITY_PUBLIC).setPriority(NotificationCompat.PRIORITY_HIGH).setSmallIcon(R.drawable.app_notifaction)
                    .setCustomBigContentView(remoteViews)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        } else {
            notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setContentTitle(title).setContentText(message)
                    .setAutoCancel(true).setDefaults(Notification.DEFAULT_SOUND).setContentIntent(intent).setColor(Color.parseColor("#3856D7"))
                    .setSmallIcon(R.mipmap.app_notifaction)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setCustomContentView(expandedView).setVisibility(Notification.VISIBILITY_PUBLIC).setPriority(NotificationCompat.PRIORITY_HIGH).setSmallIcon(R.drawable.app_notifaction)
                    .setCustomBigContentView(remoteViews)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        }
        // Channels exist only on API 26 and above; recreating an existing channel keeps its
        // original importance and sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH)
            );

        }
        Notification notification = notificationBuilder.build();
        // Id 0 with no tag, as in the other two notifications built here, so each post replaces
        // whichever of them is showing.
        notificationManager.notify(0, notification);
    }

    /**
     * Same notification as sendVideoNotification for when no frame could be read: the expanded
     * layout shows only title and text, and no colour or large icon is set.
     */
    private void sendVideoNotification_with_button(Bitmap bitmap, String title, String message, String value, Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.noti_expand_without_bitmap_layout);
        remoteViews.setTextViewText(R.id.content_title, title);
        remoteViews.setTextViewText(R.id.content_text, message);
        Intent in = new Intent(context, Notification_Web_Activity.class);
        in.putExtra("WEB_URL", value);
        in.putExtra("FROM_VIDEO", "video");
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent intent = PendingIntent.getActivity(context, 0, in,
                PendingIntent.FLAG_UPDATE_CURRENT);
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
        editor.putString(PPUConstants.NOTI_WEB_URL, value);
        editor.commit();

        LogEm.println(TAG + " ONNNNN");
        RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.noti_collapse_layout);
        expandedView.setTextViewText(R.id.content_title, title);
        expandedView.setTextViewText(R.id.content_text, message);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder = null;
        notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(R.mipmap.app_notifaction)
                .setContentTitle(title).setContentText(message)
                .setAutoCancel(true).setDefaults(Notification.DEFAULT_SOUND).setContentIntent(intent)
                .setCustomContentView(expandedView).setVisibility(Notification.VISIBILITY_PUBLIC).setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCustomBigContentView(remoteViews)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH)
            );
        }
        Notification notification = notificationBuilder.build();
        notificationManager.notify(0, notification);
    }

    /**
     * Posts a ringing call notification on channel CH_ID, whose two views carry accept and reject
     * buttons, and starts looping the app ringtone on the ring stream. The content title is the
     * app name rather than the title argument.
     */
    private void sendMyNotification(String title,
                                    String message,String videourl,Context context) {

        int NOTIFICATION_ID = 0;

                // Both views use the same call layout, so the call screen looks the same collapsed
                // and expanded.
                RemoteViews remoteViews=new RemoteViews(context.getPackageName(),R.layout.noti_for_video_call_layout);
                RemoteViews remoteViewsbigimage=new RemoteViews(context.getPackageName(),R.layout.noti_for_video_call_layout);

        // Tapping the body of the notification opens the web activity with no extras; CLEAR_TOP
        // brings an existing instance to the top instead of stacking another.
        Intent OpenIntent = new Intent(context, Notification_Web_Activity.class);
        OpenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        // The reject and accept intents target the same activity and are told apart by the REJECT
        // or ACCEPT extra; accept also carries the video URL under Video.
        Intent rejectIntent=null;
            rejectIntent = new Intent(context, Notification_Web_Activity.class);
        rejectIntent.putExtra("REJECT","reject");
        rejectIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent acceptButton=null;
            acceptButton = new Intent(context, Notification_Web_Activity.class);
        acceptButton.putExtra("ACCEPT","accept");
        acceptButton.putExtra("Video",videourl);
        acceptButton.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Distinct request codes keep the three intents, which differ only in extras, from sharing one PendingIntent
        PendingIntent pendingIntent=PendingIntent.getActivity(context,0,OpenIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent cancel_pendingIntent=PendingIntent.getActivity(context,1,rejectIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent accept_pendingIntent=PendingIntent.getActivity(context,2,acceptButton,PendingIntent.FLAG_UPDATE_CURRENT);




                // Buttons are wired on both views so they work whether the notification is
                // collapsed or expanded.
                remoteViewsbigimage.setOnClickPendingIntent(R.id.rejectButton,cancel_pendingIntent);
                remoteViewsbigimage.setOnClickPendingIntent(R.id.acceptButton,accept_pendingIntent);

                remoteViews.setOnClickPendingIntent(R.id.rejectButton,cancel_pendingIntent);
                remoteViews.setOnClickPendingIntent(R.id.acceptButton,accept_pendingIntent);






        // Builds an android.resource URI for the raw ringtone, used both for playback and as the
        // notification and channel sound.
        Uri video_sound_nitification = Uri.parse("android.resource://"+getApplicationContext().getPackageName()+"/"+ R.raw.ringtone);

        try {
                // The ringtone plays through the shared player from GlobalAppClass, looping on the
                // ring stream. It plays only when the ring volume is above zero; with a muted
                // ringer the notification is still posted. Only IOException is caught here.
                GlobalAppClass.mediaPlayer().setDataSource(this, video_sound_nitification);

            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0) {
                GlobalAppClass.mediaPlayer().setAudioStreamType(AudioManager.STREAM_RING);

                GlobalAppClass.mediaPlayer().setLooping(true);
                GlobalAppClass.mediaPlayer().prepare();
                GlobalAppClass.mediaPlayer().start();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        NotificationCompat.Builder notificationBuilder ;

        // As in sendVideoNotification, the permission check only picks the small icon resource;
        // the rest of the builder is identical.
        if (Util.checkWebGatePermission(549,"")) {
        notificationBuilder = new NotificationCompat.Builder(this, "CH_ID")
                .setSmallIcon(R.mipmap.ic_launcher_new)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(video_sound_nitification)

                .setCustomContentView(remoteViews)
                .setVisibility(Notification.VISIBILITY_PUBLIC).setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCustomBigContentView(remoteViewsbigimage)
                .setContentIntent(pendingIntent);
        }
else {
            notificationBuilder = new NotificationCompat.Builder(this, "CH_ID")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(video_sound_nitification)

                    .setCustomContentView(remoteViews)
                    .setVisibility(Notification.VISIBILITY_PUBLIC).setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCustomBigContentView(remoteViewsbigimage)
                    .setContentIntent(pendingIntent);
}
        NotificationManager notificationManager =

                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // On API 26 and above the channel's sound governs and setSound on the builder is ignored;
        // the channel plays the ringtone with alarm usage and the builder adds default vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (video_sound_nitification != null) {
                notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build();
                // Channel settings are fixed once created, so a later change to this sound or
                // these attributes does not reach devices that already have CH_ID.
                NotificationChannel channel = new NotificationChannel("CH_ID", "Testing_Audio", NotificationManager.IMPORTANCE_HIGH);


                            channel.setSound(video_sound_nitification, audioAttributes);
                notificationManager.createNotificationChannel(channel);
            }
        }
        Notification notification = notificationBuilder.build();
           // Id 0 is shared with the video notifications, so the ringing call notification
           // replaces any of them that is showing, and they replace it.
           notificationManager.notify(NOTIFICATION_ID, notification);
    }

}
