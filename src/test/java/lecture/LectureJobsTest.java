package lecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.privitia.lecturecapturelib.activities.LectureActivity;
import com.privitia.lecturecapturelib.activities.VcActivity;
import com.privitia.lecturecapturelib.play.VideoPlaybackView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.R;
import app.adapter.FragmentTabAdapter;
import app.catalog.BackpackActivity;
import app.catalog.CourseCatalogActivity;
import app.catalog.HomeActivity;
import app.catalog.PostActivity;
import app.catalog.ProfileActivity;
import app.catalog.QuestionActivity;
import app.catalog.SubjectActivity;
import app.core.AppContext;
import app.lecture.ui.BackpackFragment;
import app.lecture.ui.DiscussionFragment;
import app.lecture.ui.LectureListFragment;
import app.resources2.Resources2;
import app.resources2.ViewIds;
import app.util.AppPrefs;
import login.LoginActivity;
import net.gotev.uploadservice.UploadService;

/**
 * The lecture app's jobs after sign-in, each from the screen that opens it: a lecture plays from
 * its row; an answer written from a question's row shows on the question's screen and the
 * author's profile lists the question; the Topics tab lists topics, a topic's row opens its feed
 * and a live lecture's row opens the live class's page; the Modules tab lists its modules and a
 * module's row plays its lecture from the module's start; links (one left empty) and an uploaded
 * file go into a subject's backpack and the global backpack lists them; a question tagged with a topic from its screen is listed in the
 * topic's feed; a note and a bookmark made on a lecture are listed in its Notes tab; a picture
 * taken and cropped on the own profile goes up and is the profile's picture; on a question's screen
 * (opened from its title in the home feed) its Answer action writes an answer, its asker edits it and
 * another student reports it (the screen then says it is removed) or an answer of it from the answer's ⋮
 * menu (reopened, the question lists it no more); a student's answer shows their picture in the home feed and on the question's screen.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LectureJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private LoginActivity login;

    @Before
    public void signIn() throws Exception {
        AppContext.init(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "lecture-device-2");
        signInAs("meera.iyer", "lecture-pw");
    }

    private void signInAs(String user, String password) throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(ViewIds.usernameInput)).setText(user);
        ((TextView) login.findViewById(ViewIds.passwordInput)).setText(password);
        host.Finger.tap(login.findViewById(ViewIds.signInButton));
        waitFor(login::isFinishing);
        // The home screen stores the user's profile, as it does after every sign-in.
        Robolectric.buildActivity(HomeActivity.class).setup();
        idle(20);
        waitFor(() -> storedProfile() != null && String.valueOf(storedProfile().getEmail()).startsWith(user + "@")); // the server's users' addresses start with their user names
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens sign-in and the home screen opened
        }
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The user's profile as the app keeps it (the home screen stores the server's). */
    private static com.privitia.lecturecapturelib.models.UserProfile storedProfile() {
        database.LectureDatabase db = new database.LectureDatabase();
        db.initialize();
        com.privitia.lecturecapturelib.models.UserProfile profile = db.getUserProfile();
        db.release();
        return profile;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger's tap on the middle of the view; the app's requests it starts then answer. */
    private static void tap(View view) throws InterruptedException {
        host.Finger.tap(view);
        idle(2);
    }

    /** The subject's screen once the server's answer has built its tabs (first built from the device's copy, then again). */
    private SubjectActivity subject() throws InterruptedException {
        Intent open = new Intent(login, SubjectActivity.class).putExtra("subjectId", 11).putExtra("sessionId", 3)
                .putExtra("subjectName", "Engineering Mathematics");
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class, open).setup().get();
        waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(subject, "subjectDescription") != null); // set with the answer
        return subject;
    }

    /** The tab of a pager that shows a fragment of the type, made current. */
    private static <T extends Fragment> T showTab(FragmentActivity screen, int pagerId, Class<T> type) throws Exception {
        return showTab((ViewPager) screen.findViewById(pagerId), type);
    }

    private static <T extends Fragment> T showTab(ViewPager pager, Class<T> type) throws Exception {
        waitFor(() -> pager.getAdapter() != null);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            Fragment f = ((FragmentTabAdapter) pager.getAdapter()).getItem(i);
            if (type.isInstance(f)) {
                pager.setCurrentItem(i, false); // settled on screen, as after the user's swipe
                idle(20);
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab of " + type);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aLectureRowPlaysTheLecture() throws Exception {
        LectureListFragment list = showTab(subject(), R.id.viewpager, LectureListFragment.class);
        RecyclerView rows = list.getView().findViewById(ViewIds.recyclerView);
        waitFor(() -> rows.getChildCount() > 0);
        assertNotNull(findText(rows.getChildAt(0), "Lecture 5"));
        assertNotNull(findText(rows.getChildAt(0), "9 views"));
        assertTrue(!((android.widget.ProgressBar) rows.getChildAt(0).findViewById(R.id.watch_progress)).isIndeterminate());
        // The row's duration sits on its own thumbnail, not under the row as if the next lecture's.
        android.graphics.Rect thumbnail = new android.graphics.Rect(), duration = new android.graphics.Rect();
        assertTrue(rows.getChildAt(0).findViewById(R.id.thumbnail).getGlobalVisibleRect(thumbnail));
        assertTrue(rows.getChildAt(0).findViewById(R.id.duration).getGlobalVisibleRect(duration));
        assertTrue(thumbnail + " holds " + duration, thumbnail.contains(duration));
        rows.getChildAt(0).findViewById(R.id.card_view).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent play = nextStarted();
        assertEquals(LectureActivity.class.getName(), play.getComponent().getClassName());
        LectureActivity lecture = Robolectric.buildActivity(LectureActivity.class, play).setup().get();
        VideoPlaybackView player = lecture.findViewById(ViewIds.videoPlaybackView);
        waitFor(player::isPlaying);
        assertTrue(player.isPlaying());
        assertEquals("Diagonalisation", String.valueOf(lecture.getSupportActionBar().getTitle()));
    }

    @Test
    public void theModulesTabListsItsModulesAndOnePlaysFromItsStart() throws Exception {
        SubjectActivity subject = subject();
        app.lecture.ui.ModuleListFragment modules = showTab(subject, R.id.viewpager, app.lecture.ui.ModuleListFragment.class);
        RecyclerView rows = modules.getView().findViewById(ViewIds.recyclerView);
        waitFor(() -> rows.getAdapter() != null);
        idle(5);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(2, rows.getChildCount());
        View card = rows.getChildAt(1).findViewById(ViewIds.cardView);
        assertNotNull(findText(card, "Diagonalisation"));
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0 && card.getGlobalVisibleRect(new android.graphics.Rect()));
        tap(card);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent play = nextStarted();
        assertEquals(LectureActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(9002, play.getLongExtra("video_id", 0));
        assertEquals(0, play.getIntExtra("current_pos", -1));
    }

    @Test
    public void anAnswerWrittenFromAQuestionsRowShowsOnItsScreen() throws Exception {
        SubjectActivity subject = subject();
        DiscussionFragment discussion = showTab(subject, R.id.viewpager, DiscussionFragment.class);
        discussion.getView().findViewById(R.id.fab).performClick();
        Intent ask = shadowOf(subject).peekNextStartedActivityForResult().intent;
        PostActivity question = Robolectric.buildActivity(PostActivity.class, ask).setup().get();
        ((TextView) question.findViewById(R.id.post_text)).setText("What is a null space?");
        question.findViewById(R.id.post_send).performClick();
        waitFor(question::isFinishing);
        shadowOf(subject).receiveResult(ask, shadowOf(question).getResultCode(), null);
        waitFor(() -> findText(discussion.getView(), "What is a null space?") != null);

        RecyclerView rows = (RecyclerView) findText(discussion.getView(), "What is a null space?").getParent().getParent().getParent().getParent();
        tap(rows.getChildAt(0).findViewById(ViewIds.writeAnswer));
        PostActivity answer = Robolectric.buildActivity(PostActivity.class, nextStarted()).setup().get();
        ((TextView) answer.findViewById(R.id.post_text)).setText("The vectors that A maps to zero.");
        answer.findViewById(R.id.post_send).performClick();
        waitFor(answer::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(answer).getResultCode());

        tap(rows.getChildAt(0).findViewById(ViewIds.feedCard));
        Intent open = nextStarted();
        QuestionActivity thread = Robolectric.buildActivity(QuestionActivity.class, open).setup().get();
        RecyclerView answers = thread.findViewById(ViewIds.answers_list);
        waitFor(() -> answers.getChildCount() > 0);
        assertEquals(1, answers.getChildCount());
        android.webkit.WebView body = answers.getChildAt(0).findViewById(ViewIds.answerText);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("The vectors that A maps to zero."));

        // Its author edits the answer (a PATCH) from the answer's details button.
        tap(answers.getChildAt(0).findViewById(ViewIds.detailsButton));
        app.catalog.PostEditActivity edit = Robolectric.buildActivity(app.catalog.PostEditActivity.class, nextStarted()).setup().get();
        ((TextView) edit.findViewById(R.id.post_text)).setText("The vectors that A sends to zero.");
        edit.findViewById(R.id.post_send).performClick();
        waitFor(edit::isFinishing);
        RecyclerView edited = Robolectric.buildActivity(QuestionActivity.class, open).setup().get().findViewById(ViewIds.answers_list);
        waitFor(() -> edited.getChildCount() > 0);
        assertTrue(shadowOf((android.webkit.WebView) edited.getChildAt(0).findViewById(ViewIds.answerText)).getLastLoadDataWithBaseURL().data.contains("A sends to zero."));

        // The author's profile lists the question.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(login, ProfileActivity.class).putExtra("userId", 501)).setup().get();
        waitFor(() -> findText(profile.getWindow().getDecorView(), "What is a null space?") != null);
        assertNotNull(findText(profile.getWindow().getDecorView(), "What is a null space?"));
        // Its Posts tab's add button opens the post screen to ask a question.
        tap(profile.findViewById(R.id.create_post_fab));
        Intent newPost = shadowOf(profile).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), newPost.getComponent().getClassName());
    }

    @Test
    public void aQuestionAskedFromTheProfilesPostsTabIsListedThere() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(login, ProfileActivity.class).putExtra("userId", 501)).setup().get();
        idle(20);
        tap(profile.findViewById(R.id.create_post_fab));
        Intent ask = shadowOf(profile).peekNextStartedActivityForResult().intent;
        PostActivity post = Robolectric.buildActivity(PostActivity.class, ask).setup().get();
        ((TextView) post.findViewById(R.id.post_text)).setText("What is the trace of a matrix?");
        post.findViewById(R.id.post_send).performClick();
        waitFor(post::isFinishing);
        shadowOf(profile).receiveResult(ask, shadowOf(post).getResultCode(), null);
        waitFor(() -> findText(profile.getWindow().getDecorView(), "trace of a matrix") != null);
        assertNotNull(findText(profile.getWindow().getDecorView(), "trace of a matrix"));
    }

    @Test
    public void theTopicsTabListsTopicsAndALiveLecturesRowOpensTheLiveClass() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.home_pager);
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(2);
        idle(20);
        waitFor(() -> findText(home.getWindow().getDecorView(), "Matrices") != null);
        // A topic's row (its card) opens the topic's feed.
        ((View) findText(home.getWindow().getDecorView(), "Matrices").getParent().getParent()).performClick();
        Intent topic = shadowOf(home).getNextStartedActivity();
        assertEquals(app.catalog.TopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(301, topic.getIntExtra("topicId", 0));

        pager.setCurrentItem(1);
        RecyclerView live = home.findViewById(Resources2.ViewIds.liveLectureList);
        waitFor(() -> live.getChildCount() > 0);
        assertNotNull(findText(live, "Orthogonal matrices (live)"));
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.BLUETOOTH);
        live.getChildAt(0).findViewById(R.id.card_view).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent join = shadowOf(home).getNextStartedActivity();
        assertEquals(VcActivity.class.getName(), join.getComponent().getClassName());
        assertEquals(9201, join.getIntExtra("ttid", 0));
        // The live class's page loads from the server (the host here speaks http only).
        VcActivity vc = Robolectric.buildActivity(VcActivity.class, join).setup().get();
        String page = shadowOf((android.webkit.WebView) org.robolectric.util.ReflectionHelpers.getField(vc, "webView")).getLastLoadedUrl();
        assertTrue(page, page.contains("/gateway/index.html?vcdirect=9201&token="));
        assertTrue(new String(new java.net.URL(page.replace("https:", "http:")).openStream().readAllBytes()).contains("<title>Live class</title>"));
    }

    @Test
    public void theSubjectScreenShowsItsTabsAndAsksBeforeUnsubscribing() throws Exception {
        SubjectActivity subject = subject();
        waitFor(() -> ((ViewPager) subject.findViewById(R.id.viewpager)).getAdapter() != null);
        assertTrue(subject.findViewById(R.id.tabs).getHeight() > 0);
        android.view.MenuItem unsubscribe = ((androidx.appcompat.widget.Toolbar) subject.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_unsubscribe);
        assertEquals("Unsubscribe", String.valueOf(unsubscribe.getTitle()));
        shadowOf(subject).clickMenuItem(R.id.action_unsubscribe);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(subject.getString(R.string.unsubscribe_confirmation), ((TextView) ask.findViewById(R.id.subjectText)).getText().toString());
        assertEquals("Unsubscribe", ((TextView) ask.findViewById(R.id.unsubscribeButton)).getText().toString());
        ask.findViewById(R.id.cancelButton).performClick();
        assertTrue(!ask.isShowing());
    }

    @Test
    public void aQuestionAskedFromTheHomeFeedIsListedInIt() throws Exception {
        askFromTheFeed("Is every square matrix diagonalisable?");
        // Back on the home screen (opened again), the Feed tab lists the question.
        View listed = feedListing("square matrix diagonalisable");
        assertNotNull(findText(listed, "square matrix diagonalisable"));
    }

    @Test
    public void aQuestionAskedFromTheHomeFeedIsListedOnReturn() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        app.lecture.ui.FeedsFragment feed = showTab((ViewPager) home.findViewById(R.id.home_pager), app.lecture.ui.FeedsFragment.class);
        feed.getView().findViewById(R.id.fab).performClick();
        Intent ask = shadowOf(home).peekNextStartedActivityForResult().intent;
        PostActivity post = Robolectric.buildActivity(PostActivity.class, ask).setup().get();
        ((TextView) post.findViewById(R.id.post_text)).setText("Is the transpose of a symmetric matrix symmetric?");
        post.findViewById(R.id.post_send).performClick();
        waitFor(post::isFinishing);
        shadowOf(home).receiveResult(ask, shadowOf(post).getResultCode(), null);
        waitFor(() -> findText(feed.getView(), "transpose of a symmetric") != null);
        assertNotNull(findText(feed.getView(), "transpose of a symmetric"));
    }

    /** A question asked with the home feed's add button. */
    private void askFromTheFeed(String text) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.home_pager);
        app.lecture.ui.FeedsFragment feed = showTab(pager, app.lecture.ui.FeedsFragment.class);
        feed.getView().findViewById(R.id.fab).performClick();
        PostActivity ask = Robolectric.buildActivity(PostActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((TextView) ask.findViewById(R.id.post_text)).setText(text);
        ask.findViewById(R.id.post_send).performClick();
        waitFor(ask::isFinishing);
    }

    /** The home screen's Feed tab (the home opened again), once it lists the text. */
    private View feedListing(String text) throws Exception {
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View listed = showTab((ViewPager) again.findViewById(R.id.home_pager), app.lecture.ui.FeedsFragment.class).getView();
        waitFor(() -> findText(listed, text) != null);
        return listed;
    }

    /** The question's screen, opened with a tap on its title in the home feed, once it has loaded. */
    private QuestionActivity openFromTheFeed(String text) throws Exception {
        tap(findText(feedListing(text), text));
        QuestionActivity thread = Robolectric.buildActivity(QuestionActivity.class, nextStarted()).setup().get();
        waitFor(() -> thread.findViewById(ViewIds.placeholder_post_view).getVisibility() == View.GONE);
        return thread;
    }

    /** An answer written with the question screen's Answer action; the screen's answers once it lists one. */
    private static RecyclerView answerFromItsScreen(QuestionActivity thread, String text) throws Exception {
        tap(thread.findViewById(ViewIds.add_answer));
        Intent write = shadowOf(thread).getNextStartedActivityForResult().intent;
        PostActivity answer = Robolectric.buildActivity(PostActivity.class, write).setup().get();
        ((TextView) answer.findViewById(R.id.post_text)).setText(text);
        tap(answer.findViewById(R.id.post_send));
        waitFor(answer::isFinishing);
        shadowOf(thread).receiveResult(write, shadowOf(answer).getResultCode(), null);
        RecyclerView answers = thread.findViewById(ViewIds.answers_list);
        waitFor(() -> answers.getChildCount() > 0);
        return answers;
    }

    @Test
    public void anAnswerIsWrittenWithTheQuestionScreensAnswerAction() throws Exception {
        askFromTheFeed("What is a basis of a vector space?");
        QuestionActivity thread = openFromTheFeed("What is a basis of a vector space?");
        RecyclerView answers = answerFromItsScreen(thread, "A spanning set of independent vectors.");
        assertTrue(shadowOf((android.webkit.WebView) answers.getChildAt(0).findViewById(ViewIds.answerText))
                .getLastLoadDataWithBaseURL().data.contains("A spanning set of independent vectors."));
    }

    @Test
    public void theAskerEditsTheQuestionFromItsScreen() throws Exception {
        askFromTheFeed("Is a zero matrix invertible?");
        QuestionActivity thread = openFromTheFeed("Is a zero matrix invertible?");
        tap(thread.findViewById(ViewIds.editButton));
        Intent edit = shadowOf(thread).getNextStartedActivityForResult().intent;
        app.catalog.PostEditActivity editor = Robolectric.buildActivity(app.catalog.PostEditActivity.class, edit).setup().get();
        ((TextView) editor.findViewById(R.id.post_text)).setText("Is a zero matrix ever invertible?");
        tap(editor.findViewById(R.id.post_send));
        waitFor(editor::isFinishing);
        shadowOf(thread).receiveResult(edit, shadowOf(editor).getResultCode(), null);
        org.robolectric.shadows.ShadowWebView question = shadowOf((android.webkit.WebView) thread.findViewById(ViewIds.post_image));
        waitFor(() -> question.getLastLoadDataWithBaseURL().data.contains("ever invertible"));
        assertTrue(question.getLastLoadDataWithBaseURL().data.contains("Is a zero matrix ever invertible?"));
    }

    @Test
    public void anotherStudentsQuestionIsReportedFromItsScreen() throws Exception {
        askFromTheFeed("Why is a projection idempotent?");
        AppPrefs.clearAll(app); // signed out, as Settings' Log out does
        signInAs("arjun.rao", "lecture-pw2");
        QuestionActivity thread = openFromTheFeed("Why is a projection idempotent?");
        tap(thread.findViewById(ViewIds.more_option_button));
        android.widget.PopupWindow options = shadowOf(app).getLatestPopupWindow();
        tap(findText(options.getContentView(), "Report"));
        waitFor(() -> shadowOf(thread).getResultCode() == -100);
        assertEquals(-100, shadowOf(thread).getResultCode());
        assertNotNull(findText(thread.getWindow().getDecorView(), "has been removed"));
    }

    @Test
    public void anotherStudentsAnswerIsReportedFromItsRow() throws Exception {
        askFromTheFeed("Is the identity matrix orthogonal?");
        answerFromItsScreen(openFromTheFeed("Is the identity matrix orthogonal?"), "Yes, its columns are orthonormal.");
        AppPrefs.clearAll(app);
        signInAs("arjun.rao", "lecture-pw2");
        RecyclerView answers = openFromTheFeed("Is the identity matrix orthogonal?").findViewById(ViewIds.answers_list);
        waitFor(() -> answers.getChildCount() > 0);
        tap(answers.getChildAt(0).findViewById(ViewIds.menuButton));
        tap(findText(shadowOf(app).getLatestPopupWindow().getContentView(), "Report"));
        waitFor(() -> answers.getAdapter().getItemCount() == 0);
        assertEquals(0, answers.getAdapter().getItemCount());
        // Reopened, the question lists it no more.
        RecyclerView reopened = openFromTheFeed("Is the identity matrix orthogonal?").findViewById(ViewIds.answers_list);
        idle(10);
        assertEquals(0, reopened.getAdapter().getItemCount());
    }

    /** A student's answer shows their picture (the server's, a plain purple for Arjun) in the home feed and on the question's screen. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aStudentsAnswerShowsTheirPicture() throws Exception {
        askFromTheFeed("What is a singular matrix?");
        AppPrefs.clearAll(app);
        signInAs("arjun.rao", "lecture-pw2");
        answerFromItsScreen(openFromTheFeed("What is a singular matrix?"), "One whose determinant is zero.");
        View inFeed = ((View) findText(feedListing("What is a singular matrix?"), "What is a singular matrix?").getParent()).findViewById(ViewIds.answerUserImage);
        RecyclerView answers = openFromTheFeed("What is a singular matrix?").findViewById(ViewIds.answers_list);
        waitFor(() -> answers.getChildCount() > 0);
        for (android.widget.ImageView picture : new android.widget.ImageView[]{(android.widget.ImageView) inFeed, answers.getChildAt(0).findViewById(ViewIds.userAvatar)}) {
            java.util.function.BooleanSupplier purple = () -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                    && isArjunsPurple(((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(10, 10));
            waitFor(purple);
            assertTrue(purple.getAsBoolean());
        }
    }

    /** Arjun's picture's purple (#6a1b9a), give or take what a cached copy's encoding shifts. */
    private static boolean isArjunsPurple(int pixel) {
        return Math.abs(android.graphics.Color.red(pixel) - 0x6a) < 8 && Math.abs(android.graphics.Color.green(pixel) - 0x1b) < 8
                && Math.abs(android.graphics.Color.blue(pixel) - 0x9a) < 8;
    }

    @Test
    public void aRecommendedLectureOnTheVideosTabPlays() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.home_pager);
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(4, false); // the tab settled, as after the user's swipe
        idle(20);
        View videos = ((FragmentTabAdapter) pager.getAdapter()).getItem(4).getView();
        waitFor(() -> findText(videos, "Lecture 4: Eigenvalues") != null);
        RecyclerView recommended = videos.findViewById(ViewIds.secondRecyclerView);
        assertTrue(findText(videos, "Recommended for you").isShown());
        tap(findText(recommended, "Lecture 4: Eigenvalues"));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(LectureActivity.class.getName(), play.getComponent().getClassName());
    }

    @Test
    public void aCourseOfTheCatalogOpensItsSubject() throws Exception {
        CourseCatalogActivity catalog = Robolectric.buildActivity(CourseCatalogActivity.class).setup().get();
        waitFor(() -> findText(catalog.getWindow().getDecorView(), "Engineering Mathematics") != null);
        tap(findText(catalog.getWindow().getDecorView(), "Engineering Mathematics"));
        Intent open = shadowOf(catalog).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void linksAndAnUploadGoIntoTheBackpack() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        SubjectActivity subject = subject();
        BackpackFragment backpack = showTab(subject, R.id.viewpager, BackpackFragment.class);
        String[][] links = {{"", "left empty"}, {"https://example.org/eigen", "Eigen notes"}, {"http://example.org/rank", "Rank notes"}};
        for (String[] link : links) {
            backpack.getView().findViewById(R.id.fab_show_menu).performClick();
            backpack.getView().findViewById(R.id.fab_add_link).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.edt_url)).setText(link[0]);
            ((TextView) dialog.findViewById(R.id.edt_msg)).setText(link[1]);
            dialog.findViewById(R.id.btn_submit).performClick();
            assertEquals(link[0].isEmpty(), dialog.isShowing());
            dialog.dismiss();
            idle(20);
        }
        RecyclerView items = backpack.getView().findViewById(R.id.recycler_view);
        waitFor(() -> findText(items, "Rank notes") != null);
        // The user's own links are theirs to share; the teacher's item says who shared it.
        for (String own : new String[]{"Eigen notes", "Rank notes"}) {
            View row = items.findContainingItemView(findText(items, own));
            assertEquals(View.VISIBLE, row.findViewById(R.id.share).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.shared_by).getVisibility());
        }
        items.scrollToPosition(items.getAdapter().getItemCount() - 1);
        idle(5);
        assertNotNull(findText(items, "Shared by R. Kulkarni"));
        // The teacher's row: its thumbnail beside the texts (not a band across the row), who shared it above the divider.
        View shared = items.findViewHolderForAdapterPosition(items.getAdapter().getItemCount() - 1).itemView;
        assertTrue(shared.findViewById(R.id.shared_by).isShown());
        assertEquals("Shared by R. Kulkarni", ((TextView) shared.findViewById(R.id.shared_by)).getText().toString());
        View thumbnail = shared.findViewById(R.id.thumbnail);
        assertTrue(thumbnail.getHeight() > 0 && thumbnail.getWidth() < shared.getWidth() / 2);
        int[] by = new int[2], divider = new int[2];
        shared.findViewById(R.id.shared_by).getLocationInWindow(by);
        shared.findViewById(R.id.separator).getLocationInWindow(divider);
        assertTrue(by[1] + shared.findViewById(R.id.shared_by).getHeight() <= divider[1]);

        // A file picked for upload goes up through the upload service.
        backpack.getView().findViewById(R.id.fab_show_menu).performClick();
        backpack.getView().findViewById(R.id.fab_upload_backpack).performClick();
        File picked = new File(app.getCacheDir(), "rank-nullity.txt");
        Files.write(picked.toPath(), "rank + nullity = n".getBytes());
        backpack.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Dialog describe = ShadowDialog.getLatestDialog();
        ((TextView) describe.findViewById(R.id.edt_msg)).setText("Rank and nullity");
        describe.findViewById(R.id.btn_submit).performClick();
        Intent upload = shadowOf(app).getNextStartedService();
        while (!upload.getComponent().getClassName().equals(UploadService.class.getName())) {
            upload = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        waitFor(() -> UploadService.getTaskList().isEmpty()); // the upload, on the service's own threads, has reached the server

        // The upload's notification opens the global backpack, which lists it with the links.
        org.robolectric.android.controller.ActivityController<BackpackActivity> globalScreen = Robolectric.buildActivity(BackpackActivity.class).setup();
        BackpackActivity global = globalScreen.get();
        waitFor(() -> findText(global.getWindow().getDecorView(), "Rank and nullity") != null);
        assertNotNull(findText(global.getWindow().getDecorView(), "Rank and nullity"));
        // with the teacher's item and the two links
        assertEquals(4, ((RecyclerView) global.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Opening it (its download button) fetches the bytes that went up from its filePath.
        ((RecyclerView) global.findViewById(R.id.recycler_view)).findContainingItemView(findText(global.getWindow().getDecorView(), "Rank and nullity")).findViewById(R.id.download).performClick();
        org.robolectric.shadows.ShadowDownloadManager downloads = shadowOf(app.getSystemService(android.app.DownloadManager.class));
        Uri asked = shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getUri();
        assertEquals("rank + nullity = n", new String(new java.net.URL(asked.toString()).openStream().readAllBytes()));
        globalScreen.pause().stop().destroy(); // leaving the backpack stops following its download
    }

    @Test
    public void aLivestreamIsScheduledOnceItsTypeIsChosen() throws Exception {
        app.catalog.ScheduleEditActivity edit = Robolectric.buildActivity(app.catalog.ScheduleEditActivity.class).setup().get();
        waitFor(() -> ((android.widget.Spinner) edit.findViewById(R.id.classroom_spinner)).getCount() > 1);
        idle(20);
        ((android.widget.Spinner) edit.findViewById(R.id.subject_spinner)).setSelection(1);
        ((android.widget.Spinner) edit.findViewById(R.id.classroom_spinner)).setSelection(1);
        ((TextView) edit.findViewById(R.id.topic_edit)).setText("Revision: eigenvalues");
        idle(2);
        // A regular lecture needs a classroom; a livestream does not.
        edit.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_save));
        assertEquals(edit.getString(R.string.error_regular_needs_classroom), ((TextView) edit.findViewById(R.id.error_text)).getText().toString());
        tap(edit.findViewById(R.id.radio_livestream));
        // From 10 to 11 a.m., set on the form's clocks (the times it offers end past midnight from 23:00 on)
        for (int[] time : new int[][]{{R.id.start_time_text, 10}, {R.id.end_time_text, 11}}) {
            tap(edit.findViewById(time[0]));
            android.app.TimePickerDialog clock = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
            clock.updateTime(time[1], 0);
            tap(clock.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        }
        edit.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_save));
        waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void theDigestShowsTheDaysLectures() throws Exception {
        app.catalog.MyDigestActivity digest = Robolectric.buildActivity(app.catalog.MyDigestActivity.class).setup().get();
        waitFor(() -> findText(digest.getWindow().getDecorView(), "Diagonalisation") != null);
        assertTrue(((TextView) digest.findViewById(ViewIds.digestDate)).getText().toString().startsWith("Digest of "));
        assertNotNull(findText(digest.getWindow().getDecorView(), "Eigenvalues and eigenvectors"));
    }

    @Test
    public void aQuestionTaggedWithATopicIsListedUnderIt() throws Exception {
        SubjectActivity subject = subject();
        DiscussionFragment discussion = showTab(subject, R.id.viewpager, DiscussionFragment.class);
        discussion.getView().findViewById(R.id.fab).performClick();
        Intent ask = shadowOf(subject).peekNextStartedActivityForResult().intent;
        PostActivity post = Robolectric.buildActivity(PostActivity.class, ask).setup().get();
        ((TextView) post.findViewById(R.id.post_text)).setText("Is a rotation matrix orthogonal?");
        post.findViewById(R.id.post_send).performClick();
        waitFor(post::isFinishing);
        shadowOf(subject).receiveResult(ask, shadowOf(post).getResultCode(), null);
        waitFor(() -> findText(discussion.getView(), "rotation matrix") != null);
        RecyclerView rows = (RecyclerView) findText(discussion.getView(), "rotation matrix").getParent().getParent().getParent().getParent();
        tap(rows.getChildAt(0).findViewById(ViewIds.feedCard));
        QuestionActivity thread = Robolectric.buildActivity(QuestionActivity.class, nextStarted()).setup().get();
        waitFor(() -> findText(thread.getWindow().getDecorView(), thread.getString(Resources2.StringIds.more_topics)) != null);

        findText(thread.getWindow().getDecorView(), thread.getString(Resources2.StringIds.more_topics)).performClick();
        Intent tagIntent = shadowOf(thread).peekNextStartedActivityForResult().intent;
        app.catalog.TopicListActivity tags = Robolectric.buildActivity(app.catalog.TopicListActivity.class, tagIntent).setup().get();
        tags.searchTopics("matr");
        RecyclerView found = tags.findViewById(R.id.topicList);
        waitFor(() -> findText(found, "Matrices") != null);
        found.findContainingItemView(findText(found, "Matrices")).findViewById(ViewIds.card).performClick();
        tags.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.tag_topic));
        shadowOf(thread).receiveResult(tagIntent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        waitFor(() -> findText(thread.getWindow().getDecorView(), "Matrices") != null);

        findText(thread.getWindow().getDecorView(), "Matrices").performClick();
        app.catalog.TopicActivity topic = Robolectric.buildActivity(app.catalog.TopicActivity.class, nextStarted()).setup().get();
        waitFor(() -> findText(topic.getWindow().getDecorView(), "rotation matrix") != null);
        assertNotNull(findText(topic.getWindow().getDecorView(), "rotation matrix"));
    }

    @Test
    public void aNoteAndABookmarkOnALectureAreListedWithIt() throws Exception {
        LectureListFragment list = showTab(subject(), R.id.viewpager, LectureListFragment.class);
        RecyclerView rows = list.getView().findViewById(ViewIds.recyclerView);
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.card_view).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        LectureActivity lecture = Robolectric.buildActivity(LectureActivity.class, nextStarted()).setup().get();
        VideoPlaybackView player = lecture.findViewById(ViewIds.videoPlaybackView);
        waitFor(player::isPlaying);
        for (int button : new int[]{ViewIds.notesButton, ViewIds.bookmarkButton, ViewIds.questionsButton}) {
            assertNotNull(((android.widget.ImageButton) lecture.findViewById(button)).getDrawable());
        }
        app.lecture.ui.NotesBookmarksFragment notes = showTab(org.robolectric.util.ReflectionHelpers.getField(lecture, "viewPager"), app.lecture.ui.NotesBookmarksFragment.class);
        assertTrue(notes.getView().isShown()); // in the tab pager, not in the hidden slides frame's pager of the same id
        String[] texts = {"  ", "Similar matrices share eigenvalues", "Worked example"};
        for (String text : texts) {
            notes.getView().findViewById(R.id.toggle_fab).performClick();
            notes.getView().findViewById(text.startsWith("W") ? R.id.bookmark_fab : R.id.notes_fab).performClick();
            idle(5);
            if (text.startsWith("W")) {
                findText(lecture.getWindow().getDecorView(), lecture.getString(R.string.bookmark_action)).performClick();
                idle(5);
            }
            androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) lecture.getSupportFragmentManager().findFragmentByTag("lecture_action_dialog");
            ((TextView) dialog.getDialog().findViewById(ViewIds.annotationInput)).setText(text);
            dialog.getDialog().findViewById(ViewIds.saveButton).performClick();
            idle(20);
        }
        // The blank note is refused on the dialog; the note and the bookmark are listed.
        RecyclerView items = notes.getView().findViewById(R.id.notes_list);
        java.util.List<com.privitia.lecturecapturelib.models.Notepad> listed = org.robolectric.util.ReflectionHelpers.getField(items.getAdapter(), "notepads");
        assertEquals(2, listed.size());
        assertTrue(listed.stream().anyMatch(n -> n.getDescription().equals("Worked example") && n.getEndPos() >= n.getStartPos()));
    }
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPictureTakenOnTheOwnProfileIsUploadedAndShown() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.content.ComponentName camera = new android.content.ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        android.content.IntentFilter takes = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        takes.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, takes);
        Intent own = new Intent(login, ProfileActivity.class).putExtra("userId", 501);
        String before = storedProfile().getPic();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, own).setup().get();
        shadowOf(profile).clickMenuItem(R.id.action_camera);
        Intent shot = shadowOf(profile).getNextStartedActivityForResult().intent;
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.RED);
        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(shot.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(shot, Activity.RESULT_OK, null);
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).setup().get();
        findText(cropper.getWindow().getDecorView(), "Crop").performClick();
        shadowOf(profile).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // the upload's answer puts the new picture's address into the local profile
        waitFor(() -> !java.util.Objects.equals(before, storedProfile().getPic()));

        // The own profile shows the red picture: from the local profile, and after the home screen stores the server's.
        for (boolean home : new boolean[]{false, true}) {
            if (home) {
                // the local address cleared, so that the one shown is the server's, once the home screen has stored it
                database.LectureDatabase db = new database.LectureDatabase();
                db.initialize();
                db.deleteProfile("");
                db.release();
                Robolectric.buildActivity(HomeActivity.class).setup();
                waitFor(() -> !storedProfile().getPic().isEmpty());
            }
            android.widget.ImageView shown = Robolectric.buildActivity(ProfileActivity.class, own).setup().get().findViewById(R.id.iv_pro);
            java.util.function.BooleanSupplier red = () -> shown.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                    && android.graphics.Color.red(((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(10, 10)) > 0xe0;
            waitFor(red);
            assertTrue(red.getAsBoolean());
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPictureTakenWhileTheProfileScreenIsRecreatedIsCroppedAndUploaded() throws Exception {
        // FileProvider keeps the folders of the first test that used it for the whole run; each test has its own.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.content.ComponentName camera = new android.content.ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        android.content.IntentFilter takes = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        takes.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, takes);
        String before = storedProfile().getPic();
        org.robolectric.android.controller.ActivityController<ProfileActivity> screen = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(login, ProfileActivity.class).putExtra("userId", 501)).setup();
        shadowOf(screen.get()).clickMenuItem(R.id.action_camera);
        Intent shot = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(shot.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The system destroys the profile screen while the camera is in front and makes it again for the photo.
        screen.recreate();
        ProfileActivity profile = screen.get();
        shadowOf(profile).receiveResult(shot, Activity.RESULT_OK, null);
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).setup().get();
        findText(cropper.getWindow().getDecorView(), "Crop").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(profile).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitFor(() -> !java.util.Objects.equals(before, storedProfile().getPic()));
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
    }

    @Test
    public void aLectureDownloadedWhileTheDownloadsScreenIsAwayIsListedThereWithoutTheEmptyMessage() throws Exception {
        org.robolectric.android.controller.ActivityController<app.catalog.LecturesActivity> downloads = Robolectric.buildActivity(app.catalog.LecturesActivity.class).setup();
        View empty = downloads.get().findViewById(ViewIds.emptyMessage);
        assertTrue(empty.isShown());
        downloads.pause().stop();
        // The subject's list stores its lectures; one of them is then downloaded, recorded as the download service records it.
        LectureListFragment list = showTab(subject(), R.id.viewpager, LectureListFragment.class);
        RecyclerView rows = list.getView().findViewById(ViewIds.recyclerView);
        waitFor(() -> rows.getChildCount() > 0);
        database.LectureDatabase db = new database.LectureDatabase();
        db.initialize();
        android.database.Cursor stored = db.getLectureCursor(11, 3);
        assertTrue(stored.moveToFirst());
        com.privitia.lecturecapturelib.models.VideoDownloadInfo done = new com.privitia.lecturecapturelib.models.VideoDownloadInfo();
        done.setVideoid(stored.getLong(stored.getColumnIndex("videoId")));
        done.setIsDownloaded(1);
        stored.close();
        db.saveVideoDownloadInfo(done);
        db.release();

        downloads.restart().resume();
        idle(2);
        assertEquals(1, ((RecyclerView) downloads.get().findViewById(ViewIds.recyclerView)).getAdapter().getItemCount());
        assertTrue(!empty.isShown());
    }

    @Test
    public void aQuestionEditedOnItsScreenCountsTheAnswersWrittenSinceItOpened() throws Exception {
        askFromTheFeed("Is a symmetric matrix diagonalisable?");
        QuestionActivity thread = openFromTheFeed("Is a symmetric matrix diagonalisable?");
        TextView count = thread.findViewById(ViewIds.answer_count);
        assertTrue(!count.isShown()); // no answers yet
        answerFromItsScreen(openFromTheFeed("Is a symmetric matrix diagonalisable?"), "Yes, even orthogonally.");
        // The asker then edits it on the screen opened first, which loads the question again.
        tap(thread.findViewById(ViewIds.editButton));
        Intent edit = shadowOf(thread).getNextStartedActivityForResult().intent;
        app.catalog.PostEditActivity editor = Robolectric.buildActivity(app.catalog.PostEditActivity.class, edit).setup().get();
        ((TextView) editor.findViewById(R.id.post_text)).setText("Is a real symmetric matrix diagonalisable?");
        tap(editor.findViewById(R.id.post_send));
        waitFor(editor::isFinishing);
        shadowOf(thread).receiveResult(edit, shadowOf(editor).getResultCode(), null);
        org.robolectric.shadows.ShadowWebView question = shadowOf((android.webkit.WebView) thread.findViewById(ViewIds.post_image));
        waitFor(() -> question.getLastLoadDataWithBaseURL().data.contains("real symmetric"));
        assertTrue(count.isShown());
        assertTrue(count.getText().toString(), count.getText().toString().startsWith("1 "));
    }
}
