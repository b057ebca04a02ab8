package com.Mivinex.Sysavan.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.PlayerActivity;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.Models.ModelMost_WatchedVideos;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The online home against the app's server stand-in, for a user of CBSE class IX signed up for
 * the test: what was studied and watched, the class switch, the EPL card and a push opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080 x 1920: the home's views are tapped as a finger would
public class HomeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signUp() throws Exception {
        FirebaseApp.initializeApp(app);
        JSONObject signUp = new JSONObject().put("action", "registration").put("registration_details", new JSONObject()
                .put("name", "Ravi Kumar").put("mobile", String.valueOf(9700000000L + System.nanoTime() % 99999999))
                .put("password", "ravi-pw1").put("board_id", "124").put("class_id", "35"));
        new HttpConnectorSendJsonDataLatest(PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.2/tabletregistration");
        String userId = new JSONObject(HttpConnectorSendJsonDataLatest.postData(signUp, app)).getJSONObject("user_details").getString("user_id");
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, userId).putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_BOARD_NAME, "CBSE").putString(PPUConstants.USER_CLASS_ID, "35")
                .putString(PPUConstants.USER_CLASS_NAME, "IX").commit();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        fail();
    }

    private Intent started;

    private String nextScreen() throws InterruptedException {
        idleUntil(() -> (started = shadowOf(app).getNextStartedActivity()) != null);
        return started.getComponent().getClassName();
    }

    /** The user watches a topic's video of a chapter in the player (from the Learn screen's View all: the chapter's "animation" service), which reports the time to the server. */
    private void watch(String chapterId, String topicId) throws InterruptedException {
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USER_CHAPTER_ID, chapterId).commit();
        Singleton.getInstance().service_id = "animation";
        VideoPlayerForDetail player = Robolectric.buildActivity(VideoPlayerForDetail.class, new Intent(app, VideoPlayerForDetail.class)
                .setData(Uri.parse("http://127.0.0.1/video.mp4")).putExtra("content_id", topicId).putExtra("feedback_status", "1").putExtra("content_type", 3)).setup().get();
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        player.onBackPressed();
        Thread.sleep(500);
    }

    private BaseActivity_Dashboard home(Intent intent) throws InterruptedException {
        BaseActivity_Dashboard home = Robolectric.buildActivity(BaseActivity_Dashboard.class, intent).setup().get();
        RecyclerView subjects = home.findViewById(R.id.rv_subjects);
        idleUntil(() -> subjects.getAdapter() != null && subjects.getChildCount() > 0);
        return home;
    }

    @Test
    public void theChaptersStudiedShowNewestFirstAndOpenFromTheirRow() throws Exception {
        watch("350101", "35010101");
        watch("350201", "35020101");
        RecyclerView recent = home(new Intent(app, BaseActivity_Dashboard.class)).findViewById(R.id.rv_recently_studied);
        assertEquals(2, recent.getAdapter().getItemCount());
        assertEquals("Matter in Our Surroundings", ((TextView) recent.getChildAt(0).findViewById(R.id.txt_titlename)).getText().toString());
        assertEquals(4, DashBoardIndiaFragementTheme.dashboardsFeedback.size());
        shadowOf(app).clearNextStartedActivities();
        host.Finger.tap(recent.getChildAt(1).findViewById(R.id.rel_main));
        assertEquals("com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT", nextScreen());
        assertEquals(0, started.getIntExtra("pager_position", -1)); // its Learn tab
        assertEquals("350101", SharedPrefrences.getPreferences(app).getString(PPUConstants.USER_CHAPTER_ID, ""));
    }

    /** A chapter studied opens the Learn screen under its subject's icon, kept on the device with the class's subjects the home fetched. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChapterStudiedOpensUnderItsSubjectsIcon() throws Exception {
        watch("350201", "35020101");
        RecyclerView recent = home(new Intent(app, BaseActivity_Dashboard.class)).findViewById(R.id.rv_recently_studied);
        shadowOf(app).clearNextStartedActivities();
        host.Finger.tap(recent.getChildAt(0).findViewById(R.id.rel_main));
        nextScreen();
        ImageView header = Robolectric.buildActivity(Indo_Activity_LPT.class, started).setup().get().findViewById(R.id.header_bg);
        Bitmap icon = BitmapFactory.decodeFile("stubs/server/data/files/icons/subject.png");
        idleUntil(() -> header.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) header.getDrawable()).getBitmap().sameAs(icon));
        // the Learn and Practice pages' downloads (on the thread pool), each under a spinner, end here: Practice's writes PPUConstants.modelPractice
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void aWatchedVideoOpensThePlayer() throws Exception {
        watch("350201", "35020101");
        RecyclerView watched = home(new Intent(app, BaseActivity_Dashboard.class)).findViewById(R.id.rv_watched_videos);
        assertEquals(1, watched.getAdapter().getItemCount());
        shadowOf(app).clearNextStartedActivities();
        host.Finger.tap(watched.getChildAt(0).findViewById(R.id.cat_img));
        Intent player = shadowOf(app).getNextStartedActivity();
        assertTrue(player.getDataString().endsWith("videos/35020101.mp4"));
        // The player reads the video's learn, practice and test flags; its chapter has no test, so neither button shows after the video.
        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class, player).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_test).getVisibility());
    }

    @Test
    public void theClassIsSwitchedFromTheHome() throws Exception {
        BaseActivity_Dashboard home = home(new Intent(app, BaseActivity_Dashboard.class));
        host.Finger.tap(home.findViewById(R.id.txt_board_class));
        // the classes' dialog, not the EPL card's spinner, which may still be up
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.class_txt) != null);
        View classes = ShadowDialog.getLatestDialog().findViewById(R.id.class_txt);
        host.Finger.tap(((RecyclerView) classes.getParent().getParent().getParent()).getChildAt(2).findViewById(R.id.class_txt));
        TextView boardClass = home.findViewById(R.id.txt_board_class);
        idleUntil(() -> boardClass.getText().toString().equals("CBSE | X"));
        host.Background.settle(); // the home reloads class X's subjects and EPL card here, not in the next test (dashboardsFeedback is static)
        assertEquals("36", SharedPrefrences.getPreferences(app).getString(PPUConstants.USER_CLASS_ID, ""));
    }

    @Test
    public void theEplCardOpensTheEplDashboard() throws Exception {
        View card = home(new Intent(app, BaseActivity_Dashboard.class)).findViewById(R.id.epl_mini_card);
        idleUntil(() -> card.getVisibility() == View.VISIBLE);
        shadowOf(app).clearNextStartedActivities();
        host.Finger.tap(card);
        assertEquals("com.Mivinex.india_new_jan_2019.epl.activity.EplDashboardActivity", nextScreen());
    }

    @Test
    public void aPushOpenedBySignedInUserReachesItsScreen() throws Exception {
        home(new Intent(app, BaseActivity_Dashboard.class).putExtra(PPUConstants.CLICK_ACTION, "buy_package").putExtra("message", "New packs"));
        assertEquals("com.Mivinex.Sysavan.BuyModel.Buy_Pager", nextScreen());

        home(new Intent(app, BaseActivity_Dashboard.class).putExtra("notification_type", "7").putExtra("notification_stage", "1")
                .putExtra("coupon_code", "SAVE10").putExtra("notification_messages_text", "Your trial ends soon"));
        String coupon = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.coupon_code_text) != null) {
                coupon = ((TextView) shown.findViewById(R.id.coupon_code_text)).getText().toString();
            }
        }
        assertEquals("SAVE10", coupon);
    }

    /** A chapter's push whose subject has no colour opens that chapter's Learn screen on a phone, its chapter stored. */
    @Test
    public void aChapterPushWithoutASubjectColourOpensItsLearnScreen() throws Exception {
        home(new Intent(app, BaseActivity_Dashboard.class).putExtra(PPUConstants.CLICK_ACTION, "lpt_page").putExtra("board_id", "124")
                .putExtra("board_name", "CBSE").putExtra("class_id", "35").putExtra("class_name", "IX").putExtra("subject_id", "3502")
                .putExtra("subject_name", "Science").putExtra("chapter_id", "350201").putExtra("chapter_name", "Matter in Our Surroundings"));
        assertEquals(Indo_Activity_LPT.class.getName(), nextScreen());
        assertEquals("350201", SharedPrefrences.getPreferences(app).getString(PPUConstants.USER_CHAPTER_ID, ""));
    }

    @Test
    public void aFeedbackPushsLaterButtonClosesIt() throws Exception {
        home(new Intent(app, BaseActivity_Dashboard.class).putExtra("message", "How was your class?")
                .putExtra("header_title", "4_feedback").putExtra("positive_button", "Rate").putExtra("negative_button", "Later"));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvNegativeButton) != null);
        Dialog feedback = ShadowDialog.getLatestDialog();
        TextView later = feedback.findViewById(R.id.tvNegativeButton);
        assertEquals("Later", later.getText().toString());
        host.Finger.tap(later);
        assertTrue(!feedback.isShowing());
    }

    /** The next watched video, of a chapter with no test, shows no test button in the player. */
    @Test
    public void theNextWatchedVideoWithNoTestShowsNoTestButton() {
        ArrayList<ModelMost_WatchedVideos> videos = new ArrayList<>();
        for (String lpt : new String[]{"1,1,1", "1,1,0"}) {
            ModelMost_WatchedVideos video = new ModelMost_WatchedVideos();
            video.setUrl("http://127.0.0.1/video.mp4");
            video.setLpt_status(lpt);
            videos.add(video);
        }
        Singleton.getInstance().video_list = videos;
        Singleton.getInstance().video_postion = 0;
        Singleton.getInstance().lpt_statsus = "1,1,1";
        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class, new Intent(app, PlayerActivity.class)
                .setData(Uri.parse("http://127.0.0.1/video.mp4")).putExtra("content_type", 3)).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_test).getVisibility());
        screen.findViewById(R.id.lay_next_video).performClick();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_test).getVisibility());
    }
}
