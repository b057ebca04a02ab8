package com.privitia.lecturecapturelib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.privitia.lecturecapturelib.play.VideoPlaybackView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppContext;
import app.resources2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class LectureActivityTest {

    @Test
    public void lecturePlaysFromThePositionsItIsHanded() throws InterruptedException {
        AppContext.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LectureActivity.class)
                .putExtra("video_id", 12L).putExtra("current_pos", 30);
        LectureActivity lecture = Robolectric.buildActivity(LectureActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Video", String.valueOf(lecture.getSupportActionBar().getTitle()));

        VideoPlaybackView player = lecture.findViewById(ViewIds.videoPlaybackView);
        lecture.seekTo2(10, 40, 90, -1f);
        ShadowLooper.idleMainLooper();
        assertTrue(player.isPlaying());
        assertEquals(40000, player.getCurrentPosition());
        // the lecture's info request (no server is set: it fails on Volley's thread) answers here, not in the test after this one
        for (int i = 0; i < 300 && lecture.progressDialog.isShowing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertFalse("the lecture's info request did not end", lecture.progressDialog.isShowing());
    }
}
