package com.Mivinex.Sysavan.ExoPlayer_Main;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Plays the video whose address is the Intent's data, full screen with the player's own
 * controls. The content and service it belongs to come as extras (content_id, service_id). The
 * screen on top can be closed from outside with finishTask, e.g. when another video starts.
 */
public class VideoPlayerForDetail extends AppCompatActivity {

    /**
     * The player screen created last, so finishTask can close it.
     */
    private static VideoPlayerForDetail INSTANCE = null;

    private SimpleExoPlayer player;

    public static void finishTask() {
        if (INSTANCE != null) {
            INSTANCE.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        INSTANCE = this;
        GlobalAppClass.VideoPlayerForDetailIsActive = true;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player_for_detail);
        new PreventScreenCapture(this);
        if (getIntent().hasExtra("service_id")) {
            Singleton.getInstance().service_id = getIntent().getStringExtra("service_id");
        }
        PlayerView playerView = findViewById(R.id.video_player_view);
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        Uri video = getIntent().getData();
        if (video != null) {
            player.setMediaItem(MediaItem.fromUri(video));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
        if (INSTANCE == this) {
            INSTANCE = null;
            GlobalAppClass.VideoPlayerForDetailIsActive = false;
        }
    }
}
