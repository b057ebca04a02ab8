package com.Mivinex.Sysavan.ExoPlayer_Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerForDetailTest {

    private VideoPlayerForDetail watch(long seconds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerForDetail.class)
                .setData(Uri.parse("http://127.0.0.1/video/lesson.mp4"))
                .putExtra("content_id", 3).putExtra("content_id", "77")
                .putExtra("service_id", "5").putExtra("feedback_status", "1").putExtra("content_type", 3);
        ActivityController<VideoPlayerForDetail> controller = Robolectric.buildActivity(VideoPlayerForDetail.class, intent).setup();
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        VideoPlayerForDetail player = controller.get();
        player.onBackPressed();
        assertTrue(player.isFinishing());
        return player;
    }

    /** An unsubscribed user's views are counted in the chapter; one longer than 30 s spends a free view. */
    @Test
    public void watchingMoreThanThirtySecondsSpendsAFreeView() {
        // Without picture-in-picture, back leaves the video.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, false);
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication())
                .putString(PPUConstants.USER_CHAPTER_ID, "c1").commit();
        PPUConstants.arr_freemium.clear();
        PPUConstants.freemium_content_count = 3;
        PPUConstants.freemium_total_count = 0;

        watch(10);
        assertEquals(3, PPUConstants.freemium_content_count);
        watch(31);
        assertEquals(2, PPUConstants.freemium_content_count);
        assertEquals(1, PPUConstants.arr_freemium.size());
        assertEquals("c1", PPUConstants.arr_freemium.get(0).getChapter_id());
        assertEquals("77", PPUConstants.arr_freemium.get(0).getContent_id());
        assertEquals(2, PPUConstants.arr_freemium.get(0).getCount_number());
    }
}
