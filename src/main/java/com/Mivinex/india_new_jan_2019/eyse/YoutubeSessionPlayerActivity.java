/*
 * Plays one YouTube video full screen in locked landscape, with an overlay showing the session
 * subject and title that hides while the video plays and slides back in when it pauses or ends.
 * onCreate reads the video id, title and subject from the launching intent, fills the overlay text
 * and starts player initialization with this activity as the listener. onInitializationSuccess
 * registers the activity for playlist, playback and state events and then loads or resumes the
 * video, and those callbacks drive the overlay. A user-recoverable initialization failure shows
 * the library's error dialog, whose result comes back through onActivityResult to start
 * initialization again.
 */
package com.Mivinex.india_new_jan_2019.eyse;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubeSessionPlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, YouTubePlayer.PlaylistEventListener, YouTubePlayer.PlaybackEventListener, YouTubePlayer.PlayerStateChangeListener, View.OnClickListener {

    private static final String TAG = "Youtube_player";
    /**
     * Request code handed to the recovery error dialog; onActivityResult matches it to know that
     * initialization should be retried.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 10551;
    YouTubePlayerView youTubeView;
    /**
     * Set only when initialization succeeds with a non-null video id, and released and cleared by
     * onBackPressed, so a non-null value means a player this activity still has to release.
     */
    private YouTubePlayer player;
    LinearLayout linear_overlay;
    String video_id, title,session_subject;
    Animation animMoveleft, animMoveright;
    Toolbar toolbar;
    ImageView btn_back;
    TextView subjectName, sessiontopicname;
    LinearLayout linear_parent;

    /**
     * Fixed landscape below API 9, where sensor landscape does not exist, and sensor landscape
     * otherwise.
     */
    private static final int LANDSCAPE_ORIENTATION = Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD
            ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, otherwise the platform throws
        // when content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_youtube_player);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setRequestedOrientation(LANDSCAPE_ORIENTATION);


        animMoveleft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);
        animMoveright = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);

        youTubeView = findViewById(R.id.youtube_view);
        linear_overlay = findViewById(R.id.linear_overlay);
        toolbar = findViewById(R.id.toolbar);
        btn_back = findViewById(R.id.btn_back);
        subjectName = findViewById(R.id.subjectName);
        sessiontopicname = findViewById(R.id.sessiontopicname);


        linear_parent = findViewById(R.id.linear_parent);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            video_id = extras.getString(PPUConstants.Session_video_id);
            title = extras.getString(PPUConstants.Session_title);
            session_subject = extras.getString(PPUConstants.Session_subject);
        }

        // A missing or empty subject, including the case where the intent had no extras at all,
        // falls back to Constants.Session; the title below follows the same rule.
        if(session_subject!=null && !session_subject.equalsIgnoreCase("")) {
            subjectName.setText(session_subject);
        }else {
            subjectName.setText(Constants.Session);
        }

        if(title!=null && !title.equalsIgnoreCase("")) {
            sessiontopicname.setText(title);
        }else {
            sessiontopicname.setText(Constants.Session);
        }

        // Initialization is asynchronous: its outcome arrives later in onInitializationSuccess or
        // onInitializationFailure.
        youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);

        btn_back.setOnClickListener(this);
        linear_parent.setOnClickListener(this);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        Log.e(TAG, "Youtube error " + errorReason.toString());

        // Recoverable errors get the library's own dialog, which can lead to onActivityResult; any
        // other error is only reported in a long toast.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            String errorMessage =
                    String.format(Constants.youtube_error_initialize, errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        final YouTubePlayer youTubePlayer, boolean wasRestored) {
        // Without a video id nothing is configured, so the player field stays null and back press
        // simply finishes the activity.
        if (video_id != null) {
            this.player = youTubePlayer;
            youTubePlayer.setPlaylistEventListener(this);
            youTubePlayer.setPlayerStateChangeListener(this);
            youTubePlayer.setPlaybackEventListener(this);
            if (youTubePlayer != null) {
                // wasRestored is true when the library brought back an existing player state, so
                // playback is resumed instead of reloading the video from the start.
                if (!wasRestored) {
                    try {
                        // The second argument is the start position in milliseconds, so 0 plays
                        // from the beginning.
                        youTubePlayer.loadVideo(video_id, 0);
                        youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    } catch (java.lang.IllegalStateException e) {
                        // On IllegalStateException the view is initialized again, which re-enters
                        // this method with a fresh player.
                        youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);

                    }

                } else {

                    youTubePlayer.play();
                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);

                }

            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result code is not checked, so any return from the recovery dialog triggers a new
        // initialization attempt.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {

            getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    private YouTubePlayer.Provider getYouTubePlayerProvider() {

        // YouTubePlayerView implements YouTubePlayer.Provider; this is the same view held in
        // youTubeView.
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The player is released and the field cleared before leaving, so later callbacks cannot
        // reach a released player through this field.
        if (player != null) {
            player.release();
            player = null;
            finish();
        } else {
            finish();
        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.linear_parent:
                // Taps on the parent layout are only logged; they do not toggle the overlay.
                Log.e(TAG, "touch");

                break;
        }
    }

    @Override
    public void onPlaying() {
        hidelayout();
    }

    @Override
    public void onPaused() {
        showlayout();

    }

    @Override
    public void onVideoEnded() {
        showlayout();
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
        // Only an unexpected service disconnection closes the screen; every other error reason is
        // ignored.
        if (errorReason == YouTubePlayer.ErrorReason.UNEXPECTED_SERVICE_DISCONNECTION) {
            onBackPressed();
        }
    }

    private void hidelayout() {
        linear_overlay.setVisibility(View.GONE);
    }

    private void showlayout() {
        linear_overlay.setVisibility(View.VISIBLE);
        // The slide-in animation replays each time the overlay reappears after a pause or at the
        // end of the video.
        linear_overlay.startAnimation(animMoveleft);
    }


    // Unused player listener callbacks


    @Override
    public void onPlaylistEnded() {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(String s) {

    }

    @Override
    public void onAdStarted() {

    }


    @Override
    public void onVideoStarted() {

    }


    @Override
    public void onBuffering(boolean b) {

    }

    @Override
    public void onSeekTo(int i) {

    }

    @Override
    public void onNext() {

    }

    @Override
    public void onPrevious() {

    }
}
