package lecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.R;
import app.catalog.HomeActivity;
import app.catalog.PostActivity;
import app.catalog.ProfileActivity;
import app.catalog.SubjectActivity;
import app.lecture.ui.DiscussionFragment;
import app.core.AppContext;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.AppPrefs;
import login.LoginActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The lecture app's start: the sign-in screen signs in against the app's server (its stand-in)
 * and opens the home screen, whose subject cards show their professor's picture, which opens the professor's profile; a wrong password is refused (401) and shows the app's line for it.
 * A question asked in a subject's discussion tab is what that tab lists next.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LectureLoginTest {

    private LoginActivity login;

    @Before
    public void startSignInScreen() {
        // One application per process in the app; here each test has its own.
        AppContext.init(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "lecture-device-1");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void signIn(String user, String password) throws InterruptedException {
        ((TextView) login.findViewById(ViewIds.usernameInput)).setText(user);
        ((TextView) login.findViewById(ViewIds.passwordInput)).setText(password);
        host.Finger.tap(login.findViewById(ViewIds.signInButton));
        // The answer comes on Volley's threads and is delivered on the main looper.
        for (int i = 0; i < 300 && !login.isFinishing() && findText(login.getWindow().getDecorView(), login.getString(StringIds.unauthorized)) == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aKnownUserSignsInAndTheHomeScreenOpens() throws Exception {
        // The server toggle shows the server's field and hides it again; sign-in then uses the default server.
        View server = login.findViewById(ViewIds.serverUrlInput);
        assertFalse(server.isShown());
        host.Finger.tap(login.findViewById(ViewIds.defaultServerLayout));
        assertTrue(server.isShown());
        host.Finger.tap(login.findViewById(ViewIds.customUrlToggle));
        assertFalse(server.isShown());
        assertTrue(login.findViewById(ViewIds.defaultServerLayout).isShown());
        signIn("meera.iyer", "lecture-pw");

        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertFalse(AppPrefs.getUserToken(login).isEmpty());
        assertEquals(System.getProperty("sysavan.server").replaceAll("/+$", ""), AppPrefs.getServerIp(login));

        // The home screen lists the user's subjects as the server sends them.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        for (int i = 0; i < 300 && findText(home.getWindow().getDecorView(), "Engineering Physics") == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertNotNull(findText(home.getWindow().getDecorView(), "Engineering Mathematics"));
        assertNotNull(findText(home.getWindow().getDecorView(), "Engineering Physics"));
        assertNotNull(findText(home.getWindow().getDecorView(), "2 lecture(s)"));

        // A subject card shows its professor's picture (the server's, a plain green), which a tap opens the professor's profile from.
        View card = (View) findText(home.getWindow().getDecorView(), "Engineering Mathematics").getParent().getParent();
        android.widget.ImageView picture = card.findViewById(R.id.professor_image);
        java.util.function.BooleanSupplier shown = () -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && isGreen(((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(10, 10));
        waitFor(shown);
        assertTrue(shown.getAsBoolean());
        assertTrue(picture.getWidth() > 0 && picture.getHeight() > 0 && picture.getGlobalVisibleRect(new android.graphics.Rect()));
        picture.performClick();
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), open.getComponent().getClassName());
        // the profile screen fetches the professor's only once the user's own is stored, which the home's profile request does
        waitFor(() -> {
            database.LectureDatabase db = new database.LectureDatabase();
            db.initialize();
            try {
                return db.getUserProfile() != null;
            } finally {
                db.release();
            }
        });
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, open).setup().get();
        com.google.android.material.appbar.CollapsingToolbarLayout title = profile.findViewById(R.id.collapsing_toolbar);
        waitFor(() -> "R. Kulkarni".contentEquals(String.valueOf(title.getTitle())));
        assertEquals("R. Kulkarni", String.valueOf(title.getTitle()));
    }

    @Test
    public void aWrongPasswordShowsTheSignInError() throws Exception {
        signIn("meera.iyer", "not-the-password");

        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNotNull(findText(login.getWindow().getDecorView(), login.getString(StringIds.unauthorized)));
        assertEquals("", AppPrefs.getUserToken(login));
    }

    @Test
    public void aSignInToAServerThatDoesNotAnswerSaysItFailed() throws Exception {
        int port;
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // The user gives a server address of their own, where nothing listens.
        host.Finger.tap(login.findViewById(ViewIds.defaultServerLayout));
        ((TextView) login.findViewById(ViewIds.serverUrlInput)).setText("http://127.0.0.1:" + port);
        ((TextView) login.findViewById(ViewIds.usernameInput)).setText("meera.iyer");
        ((TextView) login.findViewById(ViewIds.passwordInput)).setText("lecture-pw");
        host.Finger.tap(login.findViewById(ViewIds.signInButton));

        String failed = login.getString(StringIds.loginFailed);
        waitFor(() -> findText(login.getWindow().getDecorView(), failed) != null);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anOldInstallsDatabaseIsUpgradedAndTheHomeScreenStoresTheProfile() throws Exception {
        // The device keeps the database a version of the app below 7 left: some of its old tables, at version 6.
        java.io.File file = new java.io.File(database.DbHelper.getInstance().getWritableDatabase().getPath());
        database.DbHelper.getInstance().close();
        android.database.sqlite.SQLiteDatabase.deleteDatabase(file);
        android.database.sqlite.SQLiteDatabase old = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("create table Users (_id integer primary key autoincrement, userId integer, name text)");
        old.execSQL("create table Subjects (_id integer primary key autoincrement, subjectId integer, subjectName text)");
        old.execSQL("create table ContentUsage (_id integer primary key autoincrement, contentid long, duration real)");
        old.setVersion(6);
        old.close();

        signIn("meera.iyer", "lecture-pw");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The home screen stores the user's profile, in the database brought up to the current version.
        Robolectric.buildActivity(HomeActivity.class, next).setup();
        java.util.function.Supplier<com.privitia.lecturecapturelib.models.UserProfile> stored = () -> {
            database.LectureDatabase db = new database.LectureDatabase();
            db.initialize();
            try {
                return db.getUserProfile();
            } finally {
                db.release();
            }
        };
        waitFor(() -> stored.get() != null);
        assertEquals("Meera Iyer", stored.get().getFullname());
    }

    /** The professor's picture's green (#2e7d32), give or take what a cached copy's encoding shifts. */
    private static boolean isGreen(int pixel) {
        return Math.abs(android.graphics.Color.red(pixel) - 0x2e) < 8 && Math.abs(android.graphics.Color.green(pixel) - 0x7d) < 8
                && Math.abs(android.graphics.Color.blue(pixel) - 0x32) < 8;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue("waited in vain", done.getAsBoolean());
    }

    @Test
    public void aQuestionAskedInASubjectsDiscussionIsListedThere() throws Exception {
        signIn("meera.iyer", "lecture-pw");
        Intent open = new Intent(login, SubjectActivity.class).putExtra("subjectId", 11).putExtra("sessionId", 3)
                .putExtra("subjectName", "Engineering Mathematics");
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class, open).setup().get();
        ViewPager pager = subject.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (subject.getString(R.string.discussion).contentEquals(pager.getAdapter().getPageTitle(i))) {
                pager.setCurrentItem(i);
            }
        }
        ShadowLooper.idleMainLooper();
        DiscussionFragment discussion = null;
        for (Fragment f : subject.getSupportFragmentManager().getFragments()) {
            discussion = f instanceof DiscussionFragment ? (DiscussionFragment) f : discussion;
        }
        String title = "Why are the eigenvalues of a symmetric matrix real?";
        assertNull(findText(discussion.getView(), title));

        // The tab's button opens the post screen; the question sent there closes it with OK.
        discussion.getView().findViewById(R.id.fab).performClick();
        Intent ask = shadowOf(subject).peekNextStartedActivityForResult().intent;
        assertEquals(PostActivity.class.getName(), ask.getComponent().getClassName());
        PostActivity post = Robolectric.buildActivity(PostActivity.class, ask).setup().get();
        ((TextView) post.findViewById(R.id.post_text)).setText(title);
        post.findViewById(R.id.post_send).performClick();
        waitFor(post::isFinishing);
        assertTrue(post.isFinishing());
        shadowOf(subject).receiveResult(ask, shadowOf(post).getResultCode(), null);

        DiscussionFragment shown = discussion;
        waitFor(() -> findText(shown.getView(), title) != null);
        assertNotNull(findText(discussion.getView(), title));
    }
}
