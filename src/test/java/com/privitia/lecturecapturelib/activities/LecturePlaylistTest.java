package com.privitia.lecturecapturelib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.R;
import app.core.AppContext;
import app.resources2.ViewIds;
import app.util.AppPrefs;
import login.LoginActivity;

/**
 * The lecture players on the app's server: the library's player gets its own token from the
 * server the app is set to, then plays, pauses and seeks a lecture; a lecture's download reads
 * the server's HLS playlists, picks the variant of the bandwidth the download quality chosen in
 * Settings asks for and lists its segments.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LecturePlaylistTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private LoginActivity login;

    @Before
    public void signIn() throws Exception {
        AppContext.init(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "lecture-device-3");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(ViewIds.usernameInput)).setText("meera.iyer");
        ((TextView) login.findViewById(ViewIds.passwordInput)).setText("lecture-pw");
        host.Finger.tap(login.findViewById(ViewIds.signInButton));
        waitFor(login::isFinishing);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void theLibraryPlayerPlaysPausesAndSeeksALecture() throws Exception {
        Intent open = new Intent(login, VideoPlayerActivity.class).putExtra("ttid", 9001).putExtra("videoid", 9001)
                .putExtra("token", AppPrefs.getUserToken(login)).putExtra("instance", AppPrefs.getServerIp(login));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, open).setup().get();
        VideoPlaybackView view = player.findViewById(R.id.playback_view);
        waitFor(view::isPlaying);
        assertTrue(view.isPlaying());
        player.pausePlayback();
        assertTrue(!view.isPlaying());
        view.seekTo(120000);
        assertEquals(120000, view.getCurrentPosition());
    }

    /** The device turned over to reverse landscape, the controller's full-screen button turns the screen back upright. */
    @Test
    public void theFullScreenButtonTurnsAScreenTurnedOverUpright() throws Exception {
        Intent open = new Intent(login, VideoPlayerActivity.class).putExtra("ttid", 9001).putExtra("videoid", 9001)
                .putExtra("token", AppPrefs.getUserToken(login)).putExtra("instance", AppPrefs.getServerIp(login));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, open).setup().get();
        VideoPlaybackView view = player.findViewById(R.id.playback_view);
        waitFor(view::isPlaying);
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        player.orientationListener.onOrientationChanged(90);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, player.getRequestedOrientation());

        view.controllerView.show();
        host.Finger.tap(view.controllerView.findViewById(R.id.fullscreen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT, player.getRequestedOrientation());
    }

    @Test
    public void aDownloadListsTheSegmentsOfTheVariantSettingsNames() throws Exception {
        // Settings names the quality set by default, Low, and the user picks High.
        app.catalog.SettingsActivity settings = Robolectric.buildActivity(app.catalog.SettingsActivity.class).setup().get();
        android.preference.PreferenceFragment prefs = (android.preference.PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(String.valueOf(prefs.findPreference("refreshNetwork").getSummary()).startsWith("Cloud connection, checked Thu"));
        android.preference.ListPreference quality = (android.preference.ListPreference) prefs.findPreference("download_preference_quality");
        assertEquals("Low", String.valueOf(quality.getSummary()));
        quality.getOnPreferenceChangeListener().onPreferenceChange(quality, quality.getEntryValues()[java.util.Arrays.asList(quality.getEntries()).indexOf("High")]);
        assertEquals("High", String.valueOf(quality.getSummary()));

        LectureActivity lecture = Robolectric.buildActivity(LectureActivity.class,
                new Intent(login, LectureActivity.class).putExtra("video_id", 9002L)).setup().get();
        VideoPlaybackView view = lecture.findViewById(ViewIds.videoPlaybackView);
        waitFor(view::isPlaying);
        // The download is offered once the lecture has played to its end (the stand-in player decodes nothing).
        lecture.onPlaybackEnded();
        lecture.findViewById(ViewIds.downloadButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog storage = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(storage.getListView()).performItemClick(0);

        File urls = new File(lecture.getExternalFilesDirs(android.os.Environment.DIRECTORY_MOVIES)[0], "9002/9002_urls.txt");
        List<String> lines = Files.readAllLines(urls.toPath());
        // 2,940 s in 10-second segments, all of the highest bandwidth's variant
        assertEquals(294, lines.size());
        assertTrue(lines.get(0).endsWith("/api/videos/9002/hls/high/0.ts"));
        // its task following the download (which no service here performs) polls until the screen pauses: stopped here, not in later tests
        ((android.os.AsyncTask<?, ?, ?>) org.robolectric.util.ReflectionHelpers.getField(lecture, "downloadTask")).cancel(true);
    }
}
