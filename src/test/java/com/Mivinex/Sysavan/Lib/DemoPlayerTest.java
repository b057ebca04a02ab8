package com.Mivinex.Sysavan.Lib;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.extractor.mp4.Mp4Extractor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DemoPlayerTest {

    private final List<Integer> states = new ArrayList<>();

    private DemoPlayer player() {
        DemoPlayer player = new DemoPlayer(new ExtractorRendererBuilder(RuntimeEnvironment.getApplication(), "test",
                Uri.parse("file:///sdcard/video.mp4"), null, new Mp4Extractor()));
        player.addListener(new DemoPlayer.Listener() {
            @Override
            public void onStateChanged(boolean playWhenReady, int playbackState) {
                states.add(playbackState);
            }

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
            }
        });
        return player;
    }

    /** A prepared player goes through preparing to ready and keeps the position sought; a released one reports nothing more. */
    @Test
    public void preparedPlayerBecomesReadyAndReleasedOneStops() {
        DemoPlayer player = player();
        player.seekTo(42000);
        player.prepare();
        ShadowLooper.idleMainLooper();
        assertEquals(ExoPlayer.STATE_READY, player.getPlaybackState());
        assertEquals(42000, player.getCurrentPosition());
        assertEquals(ExoPlayer.STATE_PREPARING, (int) states.get(0));
        assertEquals(ExoPlayer.STATE_READY, (int) states.get(states.size() - 1));

        DemoPlayer released = player();
        states.clear();
        released.prepare();
        released.release();
        ShadowLooper.idleMainLooper();
        assertEquals(1, states.size());
        assertEquals(ExoPlayer.STATE_PREPARING, (int) states.get(0));
    }
}
