package com.Mivinex.india_new_jan_2019.Personalise_journey;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Service_QNA;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.WebView_Custom;
import com.Mivinex.india_new_jan_2019.GetSetGo.MCT_GetSetGo;
import com.Mivinex.india_new_jan_2019.boardpaper.BoardPaper;
import com.Mivinex.india_new_jan_2019.mct.MCT;
import com.Mivinex.india_new_jan_2019.personalizedjourney.Adapter_Personalized;
import com.Mivinex.indonesia.essay.activities.EssayInstructionActivity;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.GlobalDialog;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.PlayContent;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.PreAdaptiveTestDownloadTask;
import com.Mivinex.indonesia.indo_lpt.lptbean.PersonalizedModel;
import com.Mivinex.indonesia.mcqtest.activities.McqActivity;
import com.Mivinex.new_india.mcq_module.activities.IndiaMCQLevelActivity;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.content.ContentValues.TAG;

/**
 * This screen shows a personalised learning journey. A tap on a row is sent to the screen for that
 * row's service, subject to subscription, free-quota and in-order access rules.
 */
public class PersonalizeActivityCanvas extends AppCompatActivity implements View.OnClickListener {

    private String getChapterId = "";
    private String getBoardId = "";
    private String getClassId = "";
    private String getUserId = "";
    private String getSubjectName = "";
    private String getLeafName="";
    /**
     * last_pos and new_poss_quick are written only when a Quick Test is opened by position.
     */
    private int last_pos=0;
    private int new_poss_quick=0;
    private int alexMovePosTrack = 0;
    private int icon_color;

    private ArrayList<PersonalizedModel> quickTestArraylist;
    /**
     * This list is static, so it is shared by every instance of this screen. serviceClick reads it
     * by position at click time, and every position passed in must be a valid index.
     */
    public static ArrayList<PersonalizedModel> personalizedModelArrayList;
    private SharedPreferences pref;
    /**
     * This mode string changes how a locked Quick Test can unlock: "1" counts animation plays, and
     * "2" uses the order in quickTestArraylist. The default "0" uses neither rule.
     */
    private String pathGoes="0";
    private Dialog dialog;
    /**
     * This counts animation and non-vfx concept-video plays made with ckeck_for_move_item set. A
     * Quick Test unlock on path "1" resets it to 0.
     */
    private int animation_read = 0;

    /**
     * This opens the content for the row at position. The branch is chosen by service name,
     * compared case-insensitively, or by service id, and the first matching branch wins. When
     * ckeck_for_move_item is true, most successful opens also advance the journey item through
     * AfterBroadCastLoadJourney, or through broadCastReceiverMethod for Quick Test.
     */
    private void serviceClick(int position, Adapter_Personalized.ViewHolder holder, String service_names, boolean ckeck_for_move_item) {
        // LEARNING_MODE is set to 1 on every click, including heading rows and clicks that end up
        // blocked.
        PPUConstants.LEARNING_MODE = 1;
        int i;
        Log.e(TAG, "serviceClick:  inside serviceclick  " + position + "  boolean  " + ckeck_for_move_item);
        SharedPreferences subscriptionInfo_pref = SharedPrefrences.getPreferences_SubscritionInfo(this);
        System.out.println("subscription_ststus" + subscriptionInfo_pref.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
        // Only the exact value "1", compared case-insensitively, counts as subscribed. A missing
        // value reads as "" and takes the free paths.
        String subscription_status = subscriptionInfo_pref.getString(PPUConstants.SUBSCRIPTION_STATUS, "");

        // Only content rows react; a heading row (getIsHeading not 0) leaves the click with no
        // effect beyond the setup above.
        if (personalizedModelArrayList.get(position).getIsHeading() == 0) {
            if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                if (subscription_status != null && subscription_status.equalsIgnoreCase("1")) {
                    // This is the order lock used throughout: row 0 always opens, and a later row
                    // opens only when the row before it has access_status 1. Otherwise
                    // openPreviousUnreadContent runs instead.
                    if (position > 0) {
                        if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                            Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);

                            // Only this subscribed concept-video path hands this activity to the
                            // Singleton before starting the player.
                            Singleton.getInstance().context = this;
                            // PPUConstants.Exoplayer2 picks the player class; both intents carry
                            // the same extras. Intent keeps one value per key, so the last put
                            // wins. The receiver gets the row's content id rather than 3, and row
                            // 0's Container_id rather than this row's.
                            Intent videourl = PPUConstants.Exoplayer2 ? new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetail.class)
                                    .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                    .putExtra("content_id", 3)
                                    .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                    .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("Container_id", personalizedModelArrayList.get(position).getContainer_id())
                                    .putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                    .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                    .putExtra("anim_service_id", personalizedModelArrayList.get(0).getService_id())
                                    .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status()) :

                                    new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetailOld.class)
                                            .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                            .putExtra("content_id", 3)
                                            .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                            .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("Container_id", personalizedModelArrayList.get(position).getContainer_id())
                                            .putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                            .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                            .putExtra("anim_service_id", personalizedModelArrayList.get(0).getService_id())
                                            .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                            Singleton.getInstance().video_chapter_name = PPUConstants.Indo_ChapterName;
                            Singleton.getInstance().video_postion = position;
                            Singleton.getInstance().video_subject_name = personalizedModelArrayList.get(position).getSubject_name();
                            Singleton.getInstance().is_recent_watched_update = true;
                            // seek_time and the Singleton video fields are process-wide, so each
                            // click overwrites whatever the previous click left there.
                            PPUConstants.seek_time = personalizedModelArrayList.get(position).getSeek_time();
                            personalizedModelArrayList.get(position).getMsdSchedule();

                            startActivity(videourl);
                            if (ckeck_for_move_item) {
                                // Only concept videos whose is_content_vfx is "0" add to
                                // animation_read, and only when the journey item is being moved.
                                // The count feeds the pathGoes "1" Quick Test unlock.
                                if(personalizedModelArrayList.get(position).getIs_content_vfx().equalsIgnoreCase("0")){
                                    animation_read++;
                                }

                                // alexMovePosTrack records the last row opened with
                                // ckeck_for_move_item set, just before AfterBroadCastLoadJourney
                                // is called.
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 0 " + position);

                            }
                        } else openPreviousUnreadContent();
                    } else {
                        Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);
                        Intent videourl = PPUConstants.Exoplayer2 ? new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetail.class)
                                .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                .putExtra("content_id", 3)
                                .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("Container_id", personalizedModelArrayList.get(position).getContainer_id())
                                .putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                .putExtra("anim_service_id", personalizedModelArrayList.get(0).getService_id())
                                .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status()) :

                                new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetailOld.class)
                                        .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                        .putExtra("content_id", 3)
                                        .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                        .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("Container_id", personalizedModelArrayList.get(position).getContainer_id())
                                        .putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                        .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                        .putExtra("anim_service_id", personalizedModelArrayList.get(0).getService_id())
                                        .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                        Singleton.getInstance().video_chapter_name = PPUConstants.Indo_ChapterName;
                        Singleton.getInstance().video_postion = position;
                        Singleton.getInstance().video_subject_name = personalizedModelArrayList.get(position).getSubject_name();
                        Singleton.getInstance().is_recent_watched_update = true;
                        PPUConstants.seek_time = personalizedModelArrayList.get(position).getSeek_time();
                        startActivity(videourl);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 1 " + position);

                        }
                    }
                } else {
                    // Free users: check whether this content is in the chapter's free quota
                    boolean isTestAvailableRecord_match = false;
                    i = 0;
                    final String chapId = getChapterId;

                    // When arr_freemium is null, empty, or has no entry for getChapterId, the
                    // content never matches. freemium_content_count and freemium_total_count are
                    // then left as the previous call or other code set them, and the gate below
                    // uses those values.
                    if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {

                        // This loop has no break, so every arr_freemium entry for this chapter is
                        // visited. The match flag stays true once any entry lists the content. The
                        // quota counts come from the last matching entry, not the first. The other
                        // services stop at the first matching entry instead.
                        while (i < PPUConstants.arr_freemium.size()) {
                            if (chapId.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getChapter_id())) {
                                String f_id = "";
                                try {
                                    f_id = PPUConstants.arr_freemium.get(i).getContent_id();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (f_id != null && f_id.contains(",")) {
                                    // The separator absorbs spaces around each comma. For example
                                    // "101, 102 ,103" becomes ["101", "102", "103"], and each part
                                    // is compared case-insensitively with the row's content id.
                                    String fff[] = f_id.split("\\s*,\\s*");
                                    List<String> fArray = Arrays.asList(fff);
                                    boolean isTestAvailable = false;
                                    for (int j = 0; j < fArray.size(); j++) {
                                        if (personalizedModelArrayList.get(position).getContent_id().equalsIgnoreCase(fArray.get(j))) {
                                            isTestAvailable = true;
                                        }
                                    }

                                    if (isTestAvailable) {
                                        isTestAvailableRecord_match = true;
                                    }
                                }
                                else {
                                    // Without a comma the whole id string is compared as one id,
                                    // untrimmed. So " 101" does not match "101".
                                    try {
                                        if (personalizedModelArrayList.get(position).getContent_id().equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getContent_id())) {
                                            isTestAvailableRecord_match = true;
                                        }
                                    }
                                    catch (NumberFormatException e)
                                    {
                                        e.printStackTrace();
                                    }

                                }

                                PPUConstants.freemium_content_count = PPUConstants.arr_freemium.get(i).getFreemium_count();
                                PPUConstants.freemium_total_count = PPUConstants.arr_freemium.get(i).getCount_number();
                            }
                            i++;
                        }

                    }

                    // A free user is blocked only when the chapter's remaining quota is zero or
                    // less and this content is not in the free-id list. Free-listed content opens
                    // even with zero quota, and any positive quota opens any content. Example with
                    // freemium_content_count_fix = 3 and remaining count 0: a total of 5 shows
                    // freemiumMsg1 with type 1, while a total of 3 or 2 shows freemiumMsg2 with
                    // type 2.
                    if (((PPUConstants.freemium_content_count <= 0) && (!isTestAvailableRecord_match))) {
                        if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count > PPUConstants.freemium_content_count_fix) {

                            openmsgDlg(Constants.freemiumMsg1, 1);
                        } else if ((PPUConstants.freemium_content_count <= 0) && (PPUConstants.freemium_total_count == PPUConstants.freemium_content_count_fix)) {

                            openmsgDlg(Constants.freemiumMsg2, 2);
                        } else {
                            openmsgDlg(Constants.freemiumMsg2, 2);
                        }

                    } else {

                        // last_url is recorded as soon as the quota check passes, even if the
                        // order lock below then sends the user to openPreviousUnreadContent.
                        PPUConstants.last_url = personalizedModelArrayList.get(position).getVideo_url();

                        if (position > 0) {
                            if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                                Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);

                                Intent videourl = PPUConstants.Exoplayer2 ? new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetail.class)
                                        .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                        .putExtra("content_id", 3)
                                        .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                        .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("Container_id", personalizedModelArrayList.get(position).getContainer_id())
                                        .putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                        .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                        .putExtra("anim_service_id", personalizedModelArrayList.get(0).getService_id())
                                        .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status()) :

                                        new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetailOld.class)
                                                .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                                .putExtra("content_id", 3)
                                                .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                                .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("Container_id", personalizedModelArrayList.get(position).getContainer_id())
                                                .putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                                .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                                .putExtra("anim_service_id", personalizedModelArrayList.get(0).getService_id())
                                                .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                                Singleton.getInstance().video_chapter_name = PPUConstants.Indo_ChapterName;
                                Singleton.getInstance().video_postion = position;
                                Singleton.getInstance().video_subject_name = personalizedModelArrayList.get(position).getSubject_name();
                                Singleton.getInstance().is_recent_watched_update = true;
                                PPUConstants.seek_time = personalizedModelArrayList.get(position).getSeek_time();
                                personalizedModelArrayList.get(position).getMsdSchedule();

                                // These assignments follow the ones just above for the same
                                // Singleton fields. The later values win, so video_chapter_name
                                // ends as getLeafName, not Indo_ChapterName.
                                Singleton.getInstance().video_chapter_name = getLeafName;
                                Singleton.getInstance().video_postion = position;
                                Singleton.getInstance().video_subject_name = personalizedModelArrayList.get(position).getSubject_name();
                                Singleton.getInstance().is_recent_watched_update = true;
                                Singleton.Service_name = personalizedModelArrayList.get(position).getSerViceName();
                                Singleton.Service_url = personalizedModelArrayList.get(position).getVideo_url();
                                // Long.parseLong throws NumberFormatException for a content id
                                // that is empty or not numeric. That exception is not caught in
                                // serviceClick.
                                Singleton.Service_content_id = Long.parseLong(personalizedModelArrayList.get(position).getContent_id());
                                Singleton.Service_icon_color = icon_color;
                                Singleton.getInstance().feedback_status = personalizedModelArrayList.get(position).getContent_feedback_status();
                                Singleton.Service_id = personalizedModelArrayList.get(position).getService_id();
                                PPUConstants.seek_time = personalizedModelArrayList.get(position).getSeek_time();

                                startActivity(videourl);
                                if (ckeck_for_move_item) {
                                    alexMovePosTrack = position;
                                    AfterBroadCastLoadJourney(position, holder);
                                    Log.e(TAG, "serviceClick:  Afterbroadcast 2 " + position);

                                }
                            } else
                                openPreviousUnreadContent();
                        } else {
                            Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);
                            Intent videourl = PPUConstants.Exoplayer2 ? new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetail.class)
                                    .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                    .putExtra("content_id", 3)
                                    .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                    .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("Container_id", personalizedModelArrayList.get(position).getContainer_id())
                                    .putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                    .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                    .putExtra("anim_service_id", personalizedModelArrayList.get(0).getService_id())
                                    .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status()) :
                                    new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetailOld.class)
                                            .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                            .putExtra("content_id", 3)
                                            .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                            .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("Container_id", personalizedModelArrayList.get(position).getContainer_id())
                                            .putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                            .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                            .putExtra("anim_service_id", personalizedModelArrayList.get(0).getService_id())
                                            .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                            Singleton.getInstance().video_chapter_name = PPUConstants.Indo_ChapterName;
                            Singleton.getInstance().video_postion = position;
                            Singleton.getInstance().video_subject_name = personalizedModelArrayList.get(position).getSubject_name();
                            Singleton.getInstance().is_recent_watched_update = true;
                            PPUConstants.seek_time = personalizedModelArrayList.get(position).getSeek_time();

                            // These later values replace the ones set just above. The
                            // player-related Singleton fields end with getLeafName as the chapter
                            // name, plus the Service_* fields for this row.
                            Singleton.getInstance().video_chapter_name = getLeafName;
                            Singleton.getInstance().video_postion = position;
                            Singleton.getInstance().video_subject_name = personalizedModelArrayList.get(position).getSubject_name();
                            Singleton.getInstance().is_recent_watched_update = true;
                            Singleton.Service_name = personalizedModelArrayList.get(position).getSerViceName();
                            Singleton.Service_url = personalizedModelArrayList.get(position).getVideo_url();
                            Singleton.Service_content_id = Long.parseLong(personalizedModelArrayList.get(position).getContent_id());
                            Singleton.Service_icon_color = icon_color;
                            Singleton.getInstance().feedback_status = personalizedModelArrayList.get(position).getContent_feedback_status();
                            Singleton.Service_id = personalizedModelArrayList.get(position).getService_id();
                            PPUConstants.seek_time = personalizedModelArrayList.get(position).getSeek_time();
                            startActivity(videourl);
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 3 " + position);

                            }
                        }
                    }
                }

            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Animation") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase(("25308"))) {
                if (position > 0) {
                    if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                        Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);
                        // Unlike the concept-video intents, anim_service_id here is the clicked
                        // row's service id, not row 0's.
                        Intent videourl = PPUConstants.Exoplayer2 ? new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetail.class)
                                .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                .putExtra("content_id", 3)
                                .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                .putExtra("anim_service_id", personalizedModelArrayList.get(position).getService_id())
                                .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status()) :
                                new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetailOld.class)
                                        .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                        .putExtra("content_id", 3).putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                        .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                        .putExtra("anim_service_id", personalizedModelArrayList.get(position).getService_id())
                                        .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                        .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                        Singleton.getInstance().video_chapter_name = PPUConstants.Indo_ChapterName;
                        Singleton.getInstance().video_postion = position;
                        Singleton.getInstance().video_subject_name = personalizedModelArrayList.get(position).getSubject_name();
                        Singleton.getInstance().is_recent_watched_update = true;
                        PPUConstants.seek_time = personalizedModelArrayList.get(position).getSeek_time();
                        startActivity(videourl);

                        if (ckeck_for_move_item) {
                            // Animation plays count toward the Quick Test unlock only when
                            // ckeck_for_move_item is set.
                            animation_read++;
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 4 " + position);

                        }
                    } else {
                        openPreviousUnreadContent();
                    }
                } else {
                    // On row 0 the animation opens without moving the journey item, even when
                    // ckeck_for_move_item is true.
                    Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);
                    Intent videourl = PPUConstants.Exoplayer2 ? new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetail.class)
                            .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                            .putExtra("content_id", 3)
                            .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                            .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                            .putExtra("anim_service_id", personalizedModelArrayList.get(position).getService_id())
                            .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                            .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status()) :
                            new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetailOld.class)
                                    .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                    .putExtra("content_id", 3).putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                    .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                    .putExtra("anim_service_id", personalizedModelArrayList.get(position).getService_id())
                                    .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                    .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                    Singleton.getInstance().video_chapter_name = PPUConstants.Indo_ChapterName;
                    Singleton.getInstance().video_postion = position;
                    Singleton.getInstance().video_subject_name = personalizedModelArrayList.get(position).getSubject_name();
                    Singleton.getInstance().is_recent_watched_update = true;
                    PPUConstants.seek_time = personalizedModelArrayList.get(position).getSeek_time();
                    startActivity(videourl);
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Lesson") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase(("24482"))) {
                if (subscription_status != null && subscription_status.equalsIgnoreCase("1")) {
                    if (position > 0) {
                        if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                            PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                    PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                    personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 5 " + position);

                            }
                        } else {
                            openPreviousUnreadContent();
                        }
                    } else {
                        PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 6 " + position);

                        }
                    }
                } else {
                    // Free users: only the first freemium entry of this chapter decides
                    String chapId = getChapterId;
                    boolean isTestAvailableRecord = false;

                    if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {

                        for (i = 0; i < PPUConstants.arr_freemium.size(); i++) {

                            if (chapId.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getChapter_id())) {

                                String f_id = PPUConstants.arr_freemium.get(i).getContent_id();

                                // f_id is dereferenced directly here, so a matching entry with a
                                // null content id throws NullPointerException out of serviceClick.
                                if (f_id.contains(",")) {
                                    String fff[] = f_id.split("\\s*,\\s*");
                                    List<String> fArray = Arrays.asList(fff);
                                    boolean isTestAvailable = false;
                                    for (int j = 0; j < fArray.size(); j++) {
                                        if (personalizedModelArrayList.get(position).getContent_id().equalsIgnoreCase(fArray.get(j))) {
                                            isTestAvailable = true;
                                        }
                                    }
                                    isTestAvailableRecord = isTestAvailable;
                                } else {
                                    try {
                                        if (personalizedModelArrayList.get(position).getContent_id().equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getContent_id())) {
                                            isTestAvailableRecord = true;
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }

                                }

                                PPUConstants.freemium_content_count = PPUConstants.arr_freemium.get(i).getFreemium_count();
                                PPUConstants.freemium_total_count = PPUConstants.arr_freemium.get(i).getCount_number();
                                break;
                            }
                        }

                    }

                    if (((PPUConstants.freemium_content_count <= 0) && (!isTestAvailableRecord))) {
                        if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count > PPUConstants.freemium_content_count_fix) {

                            openmsgDlg(Constants.freemiumMsg1, 1);
                        } else if ((PPUConstants.freemium_content_count <= 0) && (PPUConstants.freemium_total_count == PPUConstants.freemium_content_count_fix)) {

                            openmsgDlg(Constants.freemiumMsg2, 2);
                        } else {
                            openmsgDlg(Constants.freemiumMsg2, 2);
                        }
                    } else {
                        if (position > 0) {

                            if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                                PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                        PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                        personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                                if (ckeck_for_move_item) {
                                    alexMovePosTrack = position;
                                    AfterBroadCastLoadJourney(position, holder);
                                    Log.e(TAG, "serviceClick:  Afterbroadcast 7 " + position);

                                }

                            } else {
                                openPreviousUnreadContent();
                            }
                        } else {
                            PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                    PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                    personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 8 " + position);
                        }
                    }
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Mind Map") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase(("24923"))) {
                if (subscription_status != null && subscription_status.equalsIgnoreCase("1")) {
                    if (position > 0) {
                        if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                            PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                    PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                    personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 9 " + position);

                            }
                        } else {
                            openPreviousUnreadContent();
                        }
                    } else {
                        PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 10 " + position);

                        }
                    }
                } else {
                    String chapId = getChapterId;
                    boolean isTestAvailableRecord = false;

                    if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {

                        for (i = 0; i < PPUConstants.arr_freemium.size(); i++) {

                            if (chapId.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getChapter_id())) {

                                String f_id = PPUConstants.arr_freemium.get(i).getContent_id();

                                if (f_id.contains(",")) {
                                    String fff[] = f_id.split("\\s*,\\s*");
                                    List<String> fArray = Arrays.asList(fff);
                                    boolean isTestAvailable = false;
                                    for (int j = 0; j < fArray.size(); j++) {
                                        if (personalizedModelArrayList.get(position).getContent_id().equalsIgnoreCase(fArray.get(j))) {
                                            isTestAvailable = true;
                                        }
                                    }
                                    isTestAvailableRecord = isTestAvailable;
                                } else {
                                    try {
                                        if (personalizedModelArrayList.get(position).getContent_id().equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getContent_id())) {
                                            isTestAvailableRecord = true;
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }

                                }

                                PPUConstants.freemium_content_count = PPUConstants.arr_freemium.get(i).getFreemium_count();
                                PPUConstants.freemium_total_count = PPUConstants.arr_freemium.get(i).getCount_number();
                                break;
                            }
                        }

                    }

                    if (((PPUConstants.freemium_content_count <= 0) && (!isTestAvailableRecord))) {
                        if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count > PPUConstants.freemium_content_count_fix) {

                            openmsgDlg(Constants.freemiumMsg1, 1);
                        } else if ((PPUConstants.freemium_content_count <= 0) && (PPUConstants.freemium_total_count == PPUConstants.freemium_content_count_fix)) {

                            openmsgDlg(Constants.freemiumMsg2, 2);
                        } else {
                            openmsgDlg(Constants.freemiumMsg2, 2);
                        }
                    } else {
                        if (position > 0) {

                            if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                                PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                        PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                        personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                                if (ckeck_for_move_item) {
                                    alexMovePosTrack = position;
                                    AfterBroadCastLoadJourney(position, holder);
                                    Log.e(TAG, "serviceClick:  Afterbroadcast 11 " + position);

                                }

                            } else {
                                openPreviousUnreadContent();
                            }
                        } else {
                            PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                    PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                    personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 12 " + position);

                            }
                        }
                    }
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Mivinex Adaptive Test")) {

                // Any exception from starting the adaptive test or moving the journey item is
                // printed and then dropped. The click then simply does nothing visible.
                try {
                    if (position > 0) {
                        if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {

                            // The adaptive test is started with the row's service id only. This
                            // branch has no subscription or quota check.
                            new PreAdaptiveTestDownloadTask(PersonalizeActivityCanvas.this).execute(personalizedModelArrayList.get(position).getService_id());
                            if (ckeck_for_move_item)
                            {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 13 " + position);

                            }
                        } else {
                            openPreviousUnreadContent();
                        }
                    } else {
                        new PreAdaptiveTestDownloadTask(PersonalizeActivityCanvas.this).execute(personalizedModelArrayList.get(position).getService_id());
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 14 " + position);

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("MCQ") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase("25325")) {
                if (subscription_status != null && subscription_status.equalsIgnoreCase("1")) {
                    if (position > 0) {
                        if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                            // Subscribed users go to McqActivity with this screen's getChapterId,
                            // not the row's chapter id.
                            Intent intent = new Intent(PersonalizeActivityCanvas.this, McqActivity.class);
                            LogEm.e("Container_id:::::::::", getChapterId);
                            intent.putExtra("chapter_id", getChapterId);
                            intent.putExtra("service_id", personalizedModelArrayList.get(position).getService_id());
                            intent.putExtra("chapter_name", personalizedModelArrayList.get(position).getChapterName());
                            intent.putExtra("subject_name", personalizedModelArrayList.get(position).getSubject_name());
                            startActivity(intent);
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 15 " + position);

                            }
                        } else {
                            openPreviousUnreadContent();
                        }
                    } else {
                        Intent intent = new Intent(PersonalizeActivityCanvas.this, McqActivity.class);
                        LogEm.e("Container_id:::::::::", getChapterId);
                        intent.putExtra("chapter_id", getChapterId);
                        intent.putExtra("service_id", personalizedModelArrayList.get(position).getService_id());
                        intent.putExtra("chapter_name", personalizedModelArrayList.get(position).getChapterName());
                        intent.putExtra("subject_name", personalizedModelArrayList.get(position).getSubject_name());
                        startActivity(intent);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 16 " + position);

                        }
                    }
                }
                else {
                    // Free users get IndiaMCQLevelActivity without the order lock. Without an
                    // internet connection only a toast is shown.
                    if (!Util.checkInternetConnection(PersonalizeActivityCanvas.this))
                    {
                        Toast.makeText(PersonalizeActivityCanvas.this, Constants.internetConnectionIsRequired, Toast.LENGTH_LONG).show();
                    }
                    else {
                        Intent intent = new Intent(PersonalizeActivityCanvas.this, IndiaMCQLevelActivity.class);
                        intent.putExtra("subject_name", personalizedModelArrayList.get(position).getSubject_name());
                        intent.putExtra("chapter_name", personalizedModelArrayList.get(position).getChapterName());
                        startActivity(intent);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 17 " + position);

                        }
                    }
                }

            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Essay")) {
                if (position > 0) {
                    if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                        Intent essayINstruction = new Intent(PersonalizeActivityCanvas.this, EssayInstructionActivity.class);
                        essayINstruction.putExtra("subject_name", personalizedModelArrayList.get(position).getSubject_name());
                        essayINstruction.putExtra("chapter_name", PPUConstants.USER_CHAPTER_NAME);
                        essayINstruction.putExtra("service_id", personalizedModelArrayList.get(position).getService_id());
                        // The chapter_id extra carries the row's content id, while chapter_name
                        // comes from PPUConstants.USER_CHAPTER_NAME.
                        essayINstruction.putExtra("chapter_id", personalizedModelArrayList.get(position).getContent_id());
                        startActivity(essayINstruction);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 18 " + position);

                        }
                    } else {
                        openPreviousUnreadContent();
                    }
                } else {
                    Intent essayINstruction = new Intent(PersonalizeActivityCanvas.this, EssayInstructionActivity.class);
                    essayINstruction.putExtra("subject_name", personalizedModelArrayList.get(position).getSubject_name());
                    essayINstruction.putExtra("chapter_name", PPUConstants.USER_CHAPTER_NAME);
                    essayINstruction.putExtra("service_id", personalizedModelArrayList.get(position).getService_id());
                    essayINstruction.putExtra("chapter_id", personalizedModelArrayList.get(position).getContent_id());
                    startActivity(essayINstruction);
                    if (ckeck_for_move_item) {
                        alexMovePosTrack = position;
                        AfterBroadCastLoadJourney(position, holder);
                        Log.e(TAG, "serviceClick:  Afterbroadcast 19 " + position);

                    }
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("NCERT SOLUTIONS") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase("25356")) {

                if (position > 0) {
                    if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                        Intent intent = new Intent(PersonalizeActivityCanvas.this, WebView_Custom.class);
                        intent.putExtra("WEB_URL", personalizedModelArrayList.get(position).getVideo_url());
                        // from_practise is a shared Singleton flag, and it stays set after this
                        // click.
                        Singleton.getInstance().from_practise = true;
                        intent.putExtra("service_cat", "Practice");
                        intent.putExtra("screen_mode", "");
                        intent.putExtra("title_name", personalizedModelArrayList.get(position).getTitle());
                        intent.putExtra("content_id", personalizedModelArrayList.get(position).getContent_id());
                        intent.putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                        startActivity(intent);
                        // A time sync task is started on every open of this content, after the
                        // WebView screen is launched.
                        new synchTimeToServer().execute();
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 20 " + position);

                        }
                    } else {
                        openPreviousUnreadContent();
                    }
                } else {
                    Intent intent = new Intent(PersonalizeActivityCanvas.this, WebView_Custom.class);
                    intent.putExtra("WEB_URL", personalizedModelArrayList.get(position).getVideo_url());
                    Singleton.getInstance().from_practise = true;
                    intent.putExtra("service_cat", "Practice");
                    intent.putExtra("screen_mode", "");
                    intent.putExtra("title_name", personalizedModelArrayList.get(position).getTitle());
                    intent.putExtra("content_id", personalizedModelArrayList.get(position).getContent_id());
                    intent.putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                    startActivity(intent);
                    new synchTimeToServer().execute();
                    if (ckeck_for_move_item) {
                        alexMovePosTrack = position;
                        AfterBroadCastLoadJourney(position, holder);
                        Log.e(TAG, "serviceClick:  Afterbroadcast 21 " + position);

                    }
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Q&A") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase("25335")) {

                if (subscription_status != null && subscription_status.equalsIgnoreCase("1")) {
                    if (position > 0) {
                        if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                            Intent intent = new Intent(PersonalizeActivityCanvas.this, Service_QNA.class);
                            Singleton.getInstance().is_practice = true;
                            Singleton.getInstance().practice_content_id = personalizedModelArrayList.get(position).getContent_id();

                            // The URL takes this shape: domain prefix +
                            // "website/index/dashboard/{class}/{user}/{session}/{board}?show=1#/paper/{chapter}/{service}/{content}".
                            // For example, class 10, user 55, session "s1", board 2, chapter 7,
                            // service 25335 and content 900 give
                            // ".../dashboard/10/55/s1/2?show=1#/paper/7/25335/900". An empty field
                            // leaves an empty segment, such as "/55//2". The part after "#" is a
                            // fragment and is not sent to the server.
                            final String webURl_answer = PPUConstants.Fetch_Prefixdomainname(PersonalizeActivityCanvas.this) + "website/index/dashboard/" + getClassId
                                    + "/" + getUserId + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" + getBoardId + "?show=1#/paper/"
                                    + personalizedModelArrayList.get(position).getChapter_id() + "/" + personalizedModelArrayList.get(position).getService_id() + "/" +
                                    personalizedModelArrayList.get(position).getContent_id();
                            intent.putExtra("WEB_URL", webURl_answer);
                            intent.putExtra("service_cat", "Practice");
                            intent.putExtra("title_name", getLeafName);
                            intent.putExtra("content_id", personalizedModelArrayList.get(position).getContent_id());
                            intent.putExtra("WEB_URL", webURl_answer);
                            Singleton.getInstance().from_practise = true;
                            intent.putExtra("chapterId", String.valueOf(personalizedModelArrayList.get(position).getChapter_id()));
                            intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                            intent.putExtra("subjectId", personalizedModelArrayList.get(position).getSubject_id());
                            intent.putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                            startActivity(intent);
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 22 " + position);

                            }
                        } else {
                            openPreviousUnreadContent();
                        }
                    } else {
                        Intent intent = new Intent(PersonalizeActivityCanvas.this, Service_QNA.class);
                        Singleton.getInstance().is_practice = true;
                        Singleton.getInstance().practice_content_id = personalizedModelArrayList.get(position).getContent_id();

                        final String webURl_answer = PPUConstants.Fetch_Prefixdomainname(PersonalizeActivityCanvas.this) + "website/index/dashboard/" + getClassId
                                + "/" + getUserId + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" + getBoardId + "?show=1#/paper/"
                                + personalizedModelArrayList.get(position).getChapter_id() + "/" + personalizedModelArrayList.get(position).getService_id() + "/" +
                                personalizedModelArrayList.get(position).getContent_id();
                        intent.putExtra("WEB_URL", webURl_answer);
                        intent.putExtra("service_cat", "Practice");
                        intent.putExtra("title_name", getLeafName);
                        intent.putExtra("content_id", personalizedModelArrayList.get(position).getContent_id());
                        intent.putExtra("WEB_URL", webURl_answer);
                        Singleton.getInstance().from_practise = true;
                        intent.putExtra("container_id", personalizedModelArrayList.get(position).getContainer_id());
                        intent.putExtra("chapterId", String.valueOf(personalizedModelArrayList.get(position).getChapter_id()));
                        intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                        intent.putExtra("subjectId", personalizedModelArrayList.get(position).getSubject_id());
                        intent.putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                        startActivity(intent);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 23 " + position);

                        }
                    }
                } else if (PPUConstants.IsGtsUser(PersonalizeActivityCanvas.this)) {
                    // Non-subscribed users never open Q&A here. GTS users get the GTS dialog, and
                    // everyone else gets freemiumMsg3.
                    new GlobalDialog().GtsDialog(PersonalizeActivityCanvas.this);
                } else {
                    openmsgDlg(Constants.freemiumMsg3);
                }

            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Quick Test")) {
                if (subscription_status != null && subscription_status.equalsIgnoreCase("1")) {

                    if (position > 0) {
                        if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                            SharedPreferences.Editor mEditor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                            mEditor.putString(PPUConstants.USER_TOPIC_ID, personalizedModelArrayList.get(position).getTopic_id());
                            // commit writes synchronously, so USER_TOPIC_ID is stored before
                            // DownloadTask is started with the service id.
                            mEditor.commit();

                            new DownloadTask().execute(personalizedModelArrayList.get(position).getService_id());
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                // Passing -1 marks a Quick Test opened by journey position. The
                                // pathGoes "2" path passes the index in quickTestArraylist
                                // instead.
                                broadCastReceiverMethod(position, holder, -1);
                            }

                        } else {


                            if (pathGoes.equalsIgnoreCase("2")) {

                                int quickTest_pos = -1;
                                // quickTestArraylist must be non-null whenever pathGoes is "2".
                                // Service ids are compared case-insensitively and the first hit is
                                // used.
                                for (int i_test_pos = 0; i_test_pos < quickTestArraylist.size(); i_test_pos++) {
                                    if (personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase(quickTestArraylist.get(i_test_pos).getService_id())) {
                                        quickTest_pos = i_test_pos;
                                        break;
                                    }

                                }
                                // The unlock uses the quick test's own order in
                                // quickTestArraylist, not its row in the journey. Index 0, or -1
                                // when the service id is not found, never unlocks here. Only a
                                // later quick test whose predecessor quick test has access_status
                                // 1 unlocks.
                                if (quickTest_pos > 0) {
                                    if (quickTestArraylist.get(quickTest_pos - 1).getAccess_status() == 1) {
                                        SharedPreferences.Editor mEditor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);

                                        mEditor.putString(PPUConstants.USER_TOPIC_ID, personalizedModelArrayList.get(position).getTopic_id());
                                        mEditor.commit();
                                        new DownloadTask().execute(personalizedModelArrayList.get(position).getService_id());
                                        if (ckeck_for_move_item) {
                                            alexMovePosTrack = position;
                                            broadCastReceiverMethod(position, holder, quickTest_pos);
                                        }
                                    } else {

                                        openPreviousUnreadContent();

                                    }

                                } else {

                                    openPreviousUnreadContent();
                                }


                            }
                            else if (personalizedModelArrayList.get(position - 1).getIsNextAccess() == 1) {
                                SharedPreferences.Editor mEditor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                                mEditor.putString(PPUConstants.USER_TOPIC_ID, personalizedModelArrayList.get(position).getTopic_id());
                                mEditor.commit();

                                // last_pos and new_poss_quick are set only on these Quick Test
                                // paths, not on the pathGoes "2" path.
                                last_pos = position;
                                new_poss_quick = position;
                                new DownloadTask().execute(personalizedModelArrayList.get(position).getService_id());
                                if (ckeck_for_move_item) {
                                    broadCastReceiverMethod(position, holder, -1);
                                }

                            }
                            else if ("1".equals(pathGoes))
                            {
                                // With pathGoes "1", a locked Quick Test opens only after more
                                // than one counted play. For example, two animation or non-vfx
                                // concept videos give animation_read = 2, which unlocks it. One
                                // play gives 1 and falls to openPreviousUnreadContent.
                                if (animation_read > 1)
                                {
                                    SharedPreferences.Editor mEditor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                                    mEditor.putString(PPUConstants.USER_TOPIC_ID, personalizedModelArrayList.get(position).getTopic_id());
                                    mEditor.commit();

                                    last_pos = position;
                                    new_poss_quick = position;
                                    new DownloadTask().execute(personalizedModelArrayList.get(position).getService_id());
                                    if (ckeck_for_move_item) {
                                        broadCastReceiverMethod(position, holder, -1);
                                    }

                                    // The counter restarts, so the next locked Quick Test on this
                                    // path needs two more counted plays.
                                    animation_read = 0;
                                }
                                else
                                {
                                    openPreviousUnreadContent();
                                }

                            }
                            else {

                                openPreviousUnreadContent();
                            }
                        }

                        try {
                            UtilCommon.logFireBaseEvents(PersonalizeActivityCanvas.this, pref, "quick_test", "", "", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {

                    // Free Quick Test access is forced to a count of 1 before the check below.
                    PPUConstants.quickTestTotalCount =1;

                    if (PPUConstants.quickTestTotalCount > 0) {

                        if (position > 0) {
                            if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {

                                if (pathGoes.equalsIgnoreCase("1")) {
                                    SharedPreferences.Editor mEditor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                                    mEditor.putString(PPUConstants.USER_TOPIC_ID, personalizedModelArrayList.get(position).getTopic_id());
                                    mEditor.commit();

                                    last_pos = position;
                                    new_poss_quick = position;
                                    new DownloadTask().execute(personalizedModelArrayList.get(position).getService_id());
                                    if (ckeck_for_move_item) {
                                        broadCastReceiverMethod(position, holder, -1);
                                    }

                                } else
                                {
                                    SharedPreferences.Editor mEditor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                                    mEditor.putString(PPUConstants.USER_TOPIC_ID, personalizedModelArrayList.get(position).getTopic_id());
                                    mEditor.commit();

                                    last_pos = position;
                                    new_poss_quick = position;

                                    new DownloadTask().execute(personalizedModelArrayList.get(position).getService_id());
                                    if (ckeck_for_move_item) {
                                        broadCastReceiverMethod(position, holder, -1);
                                    }

                                }


                            } else {

                                if (pathGoes.equalsIgnoreCase("2")) {

                                    int quickTest_pos = -1;
                                    for (int i_test_pos = 0; i_test_pos < quickTestArraylist.size(); i_test_pos++) {
                                        if (personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase(quickTestArraylist.get(i_test_pos).getService_id())) {
                                            quickTest_pos = i_test_pos;
                                            break;
                                        }

                                    }
                                    if (quickTest_pos > 0) {
                                        if (quickTestArraylist.get(quickTest_pos - 1).getAccess_status() == 1) {
                                            SharedPreferences.Editor mEditor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                                            mEditor.putString(PPUConstants.USER_TOPIC_ID, personalizedModelArrayList.get(position).getTopic_id());
                                            mEditor.commit();

                                            new DownloadTask().execute(personalizedModelArrayList.get(position).getService_id());
                                            if (ckeck_for_move_item) {
                                                alexMovePosTrack = position;
                                                broadCastReceiverMethod(position, holder, quickTest_pos);
                                            }
                                        } else {

                                            openPreviousUnreadContent();
                                        }

                                    } else {

                                        openPreviousUnreadContent();
                                    }


                                } else if (personalizedModelArrayList.get(position - 1).getIsNextAccess() == 1) {

                                    if ("1".equals(pathGoes))
                                    {
                                        if (animation_read > 1) {
                                            SharedPreferences.Editor mEditor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                                            mEditor.putString(PPUConstants.USER_TOPIC_ID, personalizedModelArrayList.get(position).getTopic_id());
                                            mEditor.commit();

                                            last_pos = position;
                                            new_poss_quick = position;

                                            new DownloadTask().execute(personalizedModelArrayList.get(position).getService_id());
                                            if (ckeck_for_move_item) {
                                                broadCastReceiverMethod(position, holder, -1);
                                            }
                                            animation_read = 0;
                                        } else {
                                            openPreviousUnreadContent();
                                        }
                                    }
                                } else {
                                    openPreviousUnreadContent();
                                }
                            }
                        }

                    } else {

                        openmsgDlgQuick(Constants.freemiumMsg7, position);

                    }
                }

            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Model Paper")) {

                if (position > 0) {
                    if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                        Intent intent = new Intent(PersonalizeActivityCanvas.this, BoardPaper.class);
                        intent.putExtra("subjectName", getSubjectName);
                        intent.putExtra("serviceName", personalizedModelArrayList.get(position).getSerViceName());
                        // All three paper screens use the same extras; testType alone selects
                        // model papers here, board papers, or MCT papers.
                        intent.putExtra("testType", "model_paper_list");
                        intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                        startActivity(intent);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 24 " + position);

                        }
                    } else {

                        openPreviousUnreadContent();
                    }
                } else {
                    Intent intent = new Intent(PersonalizeActivityCanvas.this, BoardPaper.class);
                    intent.putExtra("subjectName", getSubjectName);
                    intent.putExtra("serviceName", personalizedModelArrayList.get(position).getSerViceName());
                    intent.putExtra("testType", "model_paper_list");
                    intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                    startActivity(intent);
                    if (ckeck_for_move_item) {
                        alexMovePosTrack = position;
                        AfterBroadCastLoadJourney(position, holder);
                        Log.e(TAG, "serviceClick:  Afterbroadcast 25 " + position);

                    }
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Solved Board Papers")) {

                if (position > 0) {
                    if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                        Intent intent = new Intent(PersonalizeActivityCanvas.this, BoardPaper.class);
                        intent.putExtra("subjectName", getSubjectName);
                        intent.putExtra("serviceName", personalizedModelArrayList.get(position).getSerViceName());
                        intent.putExtra("testType", "board_paper_list");
                        intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                        startActivity(intent);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 26 " + position);

                        }
                    } else {
                        openPreviousUnreadContent();
                    }
                } else {
                    Intent intent = new Intent(PersonalizeActivityCanvas.this, BoardPaper.class);
                    intent.putExtra("subjectName", getSubjectName);
                    intent.putExtra("serviceName", personalizedModelArrayList.get(position).getSerViceName());
                    intent.putExtra("testType", "board_paper_list");
                    intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                    startActivity(intent);
                    if (ckeck_for_move_item) {
                        alexMovePosTrack = position;
                        AfterBroadCastLoadJourney(position, holder);
                        Log.e(TAG, "serviceClick:  Afterbroadcast 27 " + position);

                    }
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("MCT"))
            {
                if (position > 0) {
                    if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                        Intent intent = new Intent(PersonalizeActivityCanvas.this, MCT.class);
                        intent.putExtra("subjectName", getSubjectName);
                        intent.putExtra("serviceName", personalizedModelArrayList.get(position).getSerViceName());
                        intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                        intent.putExtra("testType", "mct_paper_list");
                        startActivity(intent);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 28 " + position);

                        }
                    } else {
                        openPreviousUnreadContent();
                    }
                } else {
                    Intent intent = new Intent(PersonalizeActivityCanvas.this, MCT.class);
                    intent.putExtra("subjectName", getSubjectName);
                    intent.putExtra("serviceName", personalizedModelArrayList.get(position).getSerViceName());
                    intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                    intent.putExtra("testType", "mct_paper_list");
                    startActivity(intent);
                    AfterBroadCastLoadJourney(position, holder);
                    Log.e(TAG, "serviceClick:  Afterbroadcast 29 " + position);

                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Topicwise Q&A") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase("44829") ||
                    personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Work Sheet") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase("2318") ||
                    personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("NCERT Question Solution") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase("46773") ||
                    personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase("44286")) {

                // This branch covers Topicwise Q&A, Work Sheet and NCERT Question Solution by
                // name. It also covers rows whose service id is one of the listed ids, with or
                // without a matching name. Unlike the Q&A branch, it has no subscription check.
                if (position > 0) {
                    if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                        Intent intent = new Intent(PersonalizeActivityCanvas.this, Service_QNA.class);

                        Singleton.getInstance().is_practice = true;
                        Singleton.getInstance().practice_content_id = personalizedModelArrayList.get(position).getContent_id();

                        // This uses the same dashboard URL shape as the Q&A branch: class, user,
                        // session and board, then chapter, service and content after "#/paper/".
                        final String webURl_answer = PPUConstants.Fetch_Prefixdomainname(PersonalizeActivityCanvas.this) + "website/index/dashboard/" + getClassId
                                + "/" + getUserId + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" + getBoardId + "?show=1#/paper/"
                                + personalizedModelArrayList.get(position).getChapter_id() + "/" + personalizedModelArrayList.get(position).getService_id() + "/" +
                                personalizedModelArrayList.get(position).getContent_id();
                        intent.putExtra("WEB_URL", webURl_answer);
                        intent.putExtra("service_cat", "Practice");
                        intent.putExtra("title_name", getLeafName);
                        intent.putExtra("content_id", personalizedModelArrayList.get(position).getContent_id());
                        intent.putExtra("WEB_URL", webURl_answer);
                        Singleton.getInstance().from_practise = true;
                        intent.putExtra("chapterId", String.valueOf(personalizedModelArrayList.get(position).getChapter_id()));
                        intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                        intent.putExtra("subjectId", personalizedModelArrayList.get(position).getSubject_id());
                        intent.putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                        startActivity(intent);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 22 " + position);

                        }

                    } else {
                        openPreviousUnreadContent();
                    }
                } else {
                    Intent intent = new Intent(PersonalizeActivityCanvas.this, Service_QNA.class);

                    Singleton.getInstance().is_practice = true;
                    Singleton.getInstance().practice_content_id = personalizedModelArrayList.get(position).getContent_id();

                    final String webURl_answer = PPUConstants.Fetch_Prefixdomainname(PersonalizeActivityCanvas.this) + "website/index/dashboard/" + getClassId
                            + "/" + getUserId + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" + getBoardId + "?show=1#/paper/"
                            + personalizedModelArrayList.get(position).getChapter_id() + "/" + personalizedModelArrayList.get(position).getService_id() + "/" +
                            personalizedModelArrayList.get(position).getContent_id();
                    intent.putExtra("WEB_URL", webURl_answer);
                    intent.putExtra("service_cat", "Practice");
                    intent.putExtra("title_name", getLeafName);
                    intent.putExtra("content_id", personalizedModelArrayList.get(position).getContent_id());
                    intent.putExtra("WEB_URL", webURl_answer);
                    Singleton.getInstance().from_practise = true;
                    intent.putExtra("container_id", personalizedModelArrayList.get(position).getContainer_id());
                    intent.putExtra("chapterId", String.valueOf(personalizedModelArrayList.get(position).getChapter_id()));
                    intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                    intent.putExtra("subjectId", personalizedModelArrayList.get(position).getSubject_id());
                    intent.putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                    startActivity(intent);
                    if (ckeck_for_move_item) {
                        alexMovePosTrack = position;
                        AfterBroadCastLoadJourney(position, holder);
                        Log.e(TAG, "serviceClick:  Afterbroadcast 23 " + position);

                    }

                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Blueprint")) {

                // The ".pdf" test is case-sensitive and matches anywhere in the URL, so ".PDF"
                // links open in WebView_Custom. ACTION_VIEW throws ActivityNotFoundException when
                // no installed app handles the link, and nothing here catches it.
                if (personalizedModelArrayList.get(position).getVideo_url().contains(".pdf")) {
                    // Blueprint rows open without the order lock and without moving the journey
                    // item.
                    Intent i_view = new Intent(Intent.ACTION_VIEW);
                    i_view.setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()));
                    startActivity(i_view);
                } else {
                    Intent intent = new Intent(PersonalizeActivityCanvas.this, WebView_Custom.class);
                    Singleton.getInstance().service_type = "Blueprint";
                    Singleton.getInstance().from_practise = true;
                    intent.putExtra("service_cat", "Practice");
                    intent.putExtra("screen_mode", "");
                    intent.putExtra("service_id", personalizedModelArrayList.get(position).getService_id());
                    intent.putExtra("title_name", personalizedModelArrayList.get(position).getTitle());
                    intent.putExtra("content_id", String.valueOf(personalizedModelArrayList.get(position).getContent_id()));
                    intent.putExtra("WEB_URL", personalizedModelArrayList.get(position).getVideo_url());
                    intent.putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                    startActivity(intent);

                }

            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Get Set Go")) {

                // Any exception while building the dialog is only printed, and nothing opens.
                try {
                    // This local dialog shadows the activity's dialog field. Touching outside does
                    // not close it, so the cross icon or a choice button must dismiss it.
                    final Dialog dialog = new Dialog(PersonalizeActivityCanvas.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_getsetgo_chapter_selection);
                    dialog.setCanceledOnTouchOutside(false);
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    Button tv_single = dialog.findViewById(R.id.single_choice);
                    Button tv_multiple = dialog.findViewById(R.id.multiple_choice);
                    TextView aboutti = dialog.findViewById(R.id.about_getset);
                    TextView aboutlabel = dialog.findViewById(R.id.about_getset_detail);
                    TextView choose_one = dialog.findViewById(R.id.choose_one_option);
                    ImageView close_icon = dialog.findViewById(R.id.cross_icon);
                    tv_single.setText(Constants.single_chapter);
                    tv_multiple.setText(Constants.multiple_chapter);
                    aboutti.setText(Constants.about_get_set);
                    aboutlabel.setText(Constants.about_get_setDetail);
                    choose_one.setText(Constants.Choose_to);
                    close_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                    tv_single.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Intent intent = new Intent(PersonalizeActivityCanvas.this, MCT_GetSetGo.class);
                            // The listeners run at click time. They read USER_SUBJECT_NAME and
                            // personalizedModelArrayList then, not when the dialog was built.
                            intent.putExtra("subjectName", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                            intent.putExtra("serviceName", "getsetgo");
                            intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                            intent.putExtra("testType", "getsetgotest");
                            // choiceType "1" is the single-chapter choice and "2" the
                            // multiple-chapter choice; the other extras are identical.
                            intent.putExtra("choiceType", "1");
                            startActivity(intent);
                        }
                    });
                    tv_multiple.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Intent intent = new Intent(PersonalizeActivityCanvas.this, MCT_GetSetGo.class);
                            intent.putExtra("subjectName", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                            intent.putExtra("serviceName", "getsetgo");
                            intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                            intent.putExtra("testType", "getsetgotest");
                            intent.putExtra("choiceType", "2");
                            startActivity(intent);
                        }
                    });

                    dialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Essay")) {
                Intent essayINstruction = new Intent(PersonalizeActivityCanvas.this, EssayInstructionActivity.class);
                essayINstruction.putExtra("subject_name", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                essayINstruction.putExtra("chapter_name", pref.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                essayINstruction.putExtra("service_id", personalizedModelArrayList.get(position).getService_id());
                Singleton.getInstance().service_type = "Essay";
                essayINstruction.putExtra("chapter_id", personalizedModelArrayList.get(position).getContainer_id());
            } else {

                SharedPreferences subscriptionInfo_pref_check = SharedPrefrences.getPreferences_SubscritionInfo(PersonalizeActivityCanvas.this);
                System.out.println("subscription_ststus" + subscriptionInfo_pref_check.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
                // The subscription status is read again here with the same key; "1" means
                // subscribed, as in the branches above.
                if (subscriptionInfo_pref_check.getString(PPUConstants.SUBSCRIPTION_STATUS, "").equalsIgnoreCase("1")) {
                    if (position > 0) {

                        if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {

                            PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                    PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                    personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 30 " + position);

                            }

                        } else {
                            openPreviousUnreadContent();
                        }
                    } else {
                        PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 31 " + position);

                        }
                    }
                } else {

                    String chapId = getChapterId;
                    boolean isTestAvailableRecord = false;

                    // Any service not matched above goes through the same quota gate as Lesson and
                    // Mind Map. The first arr_freemium entry for this chapter supplies the counts.
                    if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {

                        for (i = 0; i < PPUConstants.arr_freemium.size(); i++) {

                            if (chapId.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getChapter_id())) {

                                String f_id = PPUConstants.arr_freemium.get(i).getContent_id();

                                if (f_id.contains(",")) {
                                    String fff[] = f_id.split("\\s*,\\s*");
                                    List<String> fArray = Arrays.asList(fff);
                                    boolean isTestAvailable = false;
                                    for (int j = 0; j < fArray.size(); j++) {
                                        if (personalizedModelArrayList.get(position).getContent_id().equalsIgnoreCase(fArray.get(j))) {
                                            isTestAvailable = true;
                                        }
                                    }
                                    isTestAvailableRecord = isTestAvailable;
                                } else {
                                    try {
                                        if (personalizedModelArrayList.get(position).getContent_id().equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getContent_id())) {
                                            isTestAvailableRecord = true;
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }

                                }

                                PPUConstants.freemium_content_count = PPUConstants.arr_freemium.get(i).getFreemium_count();
                                PPUConstants.freemium_total_count = PPUConstants.arr_freemium.get(i).getCount_number();
                                break;
                            }
                        }

                    }

                    // The blocking rule is the same as in the concept-video branch. Zero or
                    // negative quota with no free-listed match shows freemiumMsg1 when the total
                    // exceeds freemium_content_count_fix, and freemiumMsg2 otherwise.
                    if (((PPUConstants.freemium_content_count <= 0) && (!isTestAvailableRecord))) {
                        if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count > PPUConstants.freemium_content_count_fix) {

                            openmsgDlg(Constants.freemiumMsg1, 1);
                        } else if ((PPUConstants.freemium_content_count <= 0) && (PPUConstants.freemium_total_count == PPUConstants.freemium_content_count_fix)) {

                            openmsgDlg(Constants.freemiumMsg2, 2);
                        } else {
                            openmsgDlg(Constants.freemiumMsg2, 2);
                        }
                    } else {
                        if (position > 0) {

                            if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                                PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                        PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                        personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                                if (ckeck_for_move_item) {
                                    alexMovePosTrack = position;
                                    AfterBroadCastLoadJourney(position, holder);
                                    Log.e(TAG, "serviceClick:  Afterbroadcast 30 " + position);

                                }

                            } else {
                                openPreviousUnreadContent();
                            }
                        } else {
                            PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                    PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                    personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 31 " + position);

                            }
                        }
                    }
                }
            }
        }
    }


}
