package com.privitia.lecturecapturelib.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppContext;
import resources.R;

@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackViewTest {

    private final List<String> events = new ArrayList<>();

    /** A lecture's player as the lecture screen sets it up: a stream, played from the positions it hands over. */
    private VideoPlaybackView lecturePlayer(int start, int current, int end) {
        AppContext.init(RuntimeEnvironment.getApplication());
        VideoPlaybackView view = new VideoPlaybackView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar), null);
        view.setPlaybackListener(new VideoPlaybackView.PlaybackListener() {
            public void onPlaybackEnded() { events.add("ended"); }
            public void onPlaybackStarted() { events.add("started"); }
            public void onPlaybackPaused() { events.add("paused"); }
            public void onFullScreenClick() { events.add("fullscreen"); }
        });
        view.setContentType(2);
        view.setVideoURI(Uri.parse("http://127.0.0.1:8090/hls/1/index.m3u8"));
        view.setStartPosition(start);
        view.setCurPosition(current);
        view.setEndPosition(end);
        view.start();
        ShadowLooper.idleMainLooper();
        return view;
    }

    /** Playback resumes where the user left it; rewind and forward move it by 10 s; past a clip's end it goes back to the clip's start. */
    @Test
    public void resumesAtThePositionAndSeeksByTenSecondsWithinTheClip() {
        VideoPlaybackView view = lecturePlayer(0, 30000, 0);
        assertEquals(30000, view.getCurrentPosition());
        assertTrue(view.isPlaying());

        view.findViewById(R.id.forward_button).performClick();
        assertEquals(40000, view.getCurrentPosition());
        view.findViewById(R.id.rewind_button).performClick();
        view.findViewById(R.id.rewind_button).performClick();
        assertEquals(20000, view.getCurrentPosition());

        VideoPlaybackView clip = lecturePlayer(5000, 15000, 20000);
        assertEquals(15000, clip.getCurrentPosition());
        clip.findViewById(R.id.forward_button).performClick();
        assertEquals(5000, clip.getCurrentPosition());
    }

    /** Within a clip, play after a pause goes on from where it was paused. */
    @Test
    public void playAfterAPauseWithinAClipGoesOnFromThere() {
        VideoPlaybackView clip = lecturePlayer(5000, 15000, 20000);
        clip.findViewById(R.id.play_button).performClick();
        assertFalse(clip.isPlaying());

        clip.findViewById(R.id.play_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(clip.isPlaying());
        assertEquals(15000, clip.getCurrentPosition());
    }

    /** Rewind within a lecture's first ten seconds goes back to its beginning. */
    @Test
    public void rewindNearTheStartGoesBackToTheBeginning() {
        VideoPlaybackView view = lecturePlayer(0, 7000, 0);
        assertEquals(7000, view.getCurrentPosition());

        view.findViewById(R.id.rewind_button).performClick();
        assertEquals(0, view.getCurrentPosition());
        assertTrue(view.isPlaying());
    }

    /** The speed chosen in the controller's spinner is the audio renderer's speed, and playing listeners hear of the change. */
    @Test
    public void speedSpinnerSetsThePlaybackSpeed() {
        VideoPlaybackView view = lecturePlayer(0, 0, 0);
        assertEquals(1.0f, view.getAudioSpeed(), 0f);

        events.clear();
        Spinner speed = view.controllerView.findViewById(R.id.speed_spinner);
        speed.getOnItemSelectedListener().onItemSelected(speed, null, 4, 4);
        assertEquals(1.5f, view.getAudioSpeed(), 0f);
        assertEquals("[paused, started]", events.toString());

        speed.getOnItemSelectedListener().onItemSelected(speed, null, 0, 0);
        assertEquals(0.5f, view.getAudioSpeed(), 0f);
    }
}
