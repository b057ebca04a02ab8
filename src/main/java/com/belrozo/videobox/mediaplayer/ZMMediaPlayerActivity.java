/*
 * Plays full-screen video from a path passed in the launch intent. The player is created when the
 * activity becomes visible and released when it is hidden: in onStart and onStop when isAtLeastN
 * is true, otherwise in onResume and onPause. Releasing saves three values from the player into
 * fields, and the next initialization feeds them back, so playback continues where it stopped. The
 * controller's visibility drives the top panel that holds the back button, and a nested listener
 * logs playback state changes.
 */
package com.belrozo.videobox.mediaplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import ee.c2_2;
import ee.k1_2;
import ee.q2_2;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.proguard.ZmActivityLauncher;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZMMediaPlayerActivity extends ZMActivity
    implements PlayerControlView.VisibilityListener, View.OnClickListener {

    private static final String TAG = "ZMMediaPlayerActivity";

    //The extra used for specifying the video uri.
    public static final String EXTRA_VIDEO_PATH = "args_video_path";

    private View panelTop;

    private ImageButton backButton;

    private PlayerView playerView;

    private PlayerEventListener listener;

    private q2_2 player;

    /**
     * These are the starting values for the first initialization. releasePlayer overwrites all
     * three with values read from the player.
     */
    private boolean playWhenReady = true;
    private int mediaItemIndex = 0;
    private long playbackPosition = 0L;

    private String videoPath;

    public static void start(Activity activity, String videoPath) {
        if (activity != null && !ZmStringUtils.isEmptyOrNull(videoPath)) {
            Intent intent = new Intent(activity, ZMMediaPlayerActivity.class);
            intent.putExtra(ZMMediaPlayerActivity.EXTRA_VIDEO_PATH, videoPath);
            ZmActivityLauncher.startActivity((Context) activity, intent);
        }
    }

    /**
     * Unlike the Activity overload, this adds FLAG_ACTIVITY_NEW_TASK, which Android requires when
     * starting an activity from a context that is not an activity. Both overloads do nothing for a
     * null context or an empty path.
     */
    public static void start(Context context, String videoPath) {
        if (context != null && !ZmStringUtils.isEmptyOrNull(videoPath)) {
            Intent intent = new Intent(context, ZMMediaPlayerActivity.class);
            intent.putExtra(ZMMediaPlayerActivity.EXTRA_VIDEO_PATH, videoPath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ZmActivityLauncher.startActivity(context, intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        Intent intent = getIntent();
        // A missing intent finishes the activity at once and leaves the views and listener unset.
        if (intent == null) {
            finish();
            return;
        }

        videoPath = intent.getStringExtra(EXTRA_VIDEO_PATH);

        panelTop = findViewById(R.id.panelTop);

        backButton = findViewById(R.id.btnBack);

        playerView = findViewById(R.id.playerView);

        if (playerView != null) {
            playerView.setControllerVisibilityListener(this);
        }

        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        listener = new PlayerEventListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (ZmOsUtils.isAtLeastN()) {
            initializePlayer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume, since the system can show the bars again while the activity is
        // in the background.
        hideSystemUi();
        // The null check keeps a resume from building a second player when one already exists.
        if (!ZmOsUtils.isAtLeastN() && player == null) {
            initializePlayer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!ZmOsUtils.isAtLeastN()) {
            releasePlayer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (ZmOsUtils.isAtLeastN()) {
            releasePlayer();
        }
    }

    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        if (playerView != null) {
            playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }

    private void initializePlayer() {
        // An existing player is reused; otherwise one is built with 15000L passed to both b and c.
        if (player == null) {
            player = new q2_2.b_2(this)
                    .b(15000L)
                    .c(15000L)
                    .a();
        }
        if (playerView != null) {
            playerView.setPlayer(player);
        }

        // The media item is rebuilt from videoPath on every initialization, and the saved index
        // and position are applied after it is set.
        k1_2 mediaItem = k1_2.e(Uri.parse(videoPath));

        PlayerEventListener listener  = this.listener;
        if (listener != null) {
            player.G0(listener);
        }

        player.F0(mediaItem);

        player.v(playWhenReady);
        player.A(mediaItemIndex, playbackPosition);
        player.O();
    }

    private void releasePlayer() {
        if (player != null) {
            // These reads must happen before release. The player is set to null afterward, so the
            // next initializePlayer call builds a new one.
            playWhenReady = player.l();
            playbackPosition = player.D();
            mediaItemIndex = player.I0();

            PlayerEventListener listener  = this.listener;
            if (listener != null) {
                player.H0(listener);
            }

            player.release();
            player = null;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        }
    }

    @Override
    public void onVisibilityChange(int visibility) {
        if (panelTop != null) {
            panelTop.setVisibility(visibility);
        }
    }

    private static class PlayerEventListener implements c2_2.e_2 {

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            String stateString;
            // Cases 1 to 4 map to the names in the strings; any other value logs as unknown.
            switch (playbackState) {
                case 1:
                    stateString = "ExoPlayer.STATE_IDLE      -";
                    break;
                case 2:
                    stateString = "ExoPlayer.STATE_BUFFERING -";
                    break;
                case 3:
                    stateString = "ExoPlayer.STATE_READY     -";
                    break;
                case 4:
                    stateString = "ExoPlayer.STATE_ENDED     -";
                    break;
                default:
                    stateString = "UNKNOWN_STATE             -";
                    break;
            }
            ZMLog.d(TAG, "changed state to " + stateString);
        }
    }
}
