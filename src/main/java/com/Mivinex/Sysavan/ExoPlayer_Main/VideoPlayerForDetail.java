package com.Mivinex.Sysavan.ExoPlayer_Main;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Activity_.SubmitPlaystore_Rating_content;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Lib.DashRendererBuilder;
import com.Mivinex.Sysavan.Lib.DemoPlayer;
import com.Mivinex.Sysavan.Lib.ExtractorRendererBuilder;
import com.Mivinex.Sysavan.Lib.HlsRendererBuilder;
import com.Mivinex.Sysavan.Lib.SmoothStreamingRendererBuilder;
import com.Mivinex.Sysavan.Lib.UnsupportedDrmException;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.india_new_jan_2019.freemium_model.Freemium_Model;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.VideoSurfaceView;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer.extractor.ts.TsExtractor;
import com.google.android.exoplayer.extractor.webm.WebmExtractor;
import com.google.android.exoplayer.util.Util;

import java.util.Arrays;

/**
 * The video player of the learn screens: plays the video at the intent's data (content_type as
 * in the other players: 3 is mp4), from "player_pos" ms when given, in full screen, with its
 * controls, 10-second jumps, picture-in-picture on back, and, once the video ends, the way on to
 * the chapter's practice and test. It counts the seconds watched; on leaving it reports them
 * (progress report of content_id under service_id), spends a free view of an unsubscribed user
 * who watched more than 30 s, and asks for the content's feedback when feedback_status is "0".
 * finishTask() closes the screen from outside (a new player or screen taking over from the PiP
 * window).
 */
public class VideoPlayerForDetail extends AppCompatActivity implements SurfaceHolder.Callback, View.OnClickListener,
        DemoPlayer.Listener, AudioCapabilitiesReceiver.Listener, VideoControllerView.MediaPlayerControl {

    public static final String CONTENT_TYPE_EXTRA = "content_type";
    public static final String CONTENT_ID_EXTRA = "content_id";

    /** Watching longer than this many seconds counts as a view: it spends a free view and earns the feedback question. */
    private static final int COUNTED_VIEW_SECONDS = 30;
    private static final int SEEK_STEP_MS = 10000;
    private static final int CONTROLS_TIMEOUT_MS = 4000;

    private static VideoPlayerForDetail INSTANCE;

    private DemoPlayer player;
    private EventLogger eventLogger;
    private boolean playerNeedsPrepare;
    private long playerPosition;
    private Uri contentUri;
    private int contentType;
    private String contentId = "";
    private String feedbackStatus;
    private String lptStatus;

    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    private AudioCapabilities audioCapabilities;
    private boolean receiverRegistered;
    private boolean isFromStop;

    private VideoControllerView mediaController;
    private View shutterView, title;
    private VideoSurfaceView surfaceView;
    private ProgressBar progressBar1;
    private ImageView learPauseButton;
    private RelativeLayout forwardLl, revindLl;
    private LinearLayout layAfterFinish;
    private TextView forwardTimeTv, revindTimeTv;
    private int continousForwardCount, continousRevindCount;

    private SharedPreferences pref;
    private final Handler handler = new Handler();
    /** Seconds watched: the clock runs while the player plays. */
    int xx = 0;
    private boolean isPlaying;

    private final Runnable watchClock = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.getPlayWhenReady() && player.getPlaybackState() == ExoPlayer.STATE_READY) {
                xx++;
            }
            handler.postDelayed(this, 1000);
        }
    };

    private final Runnable hideControls = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    /** Closes the open player from outside: the seconds watched are reported first. */
    public static void finishTask() {
        if (INSTANCE != null) {
            INSTANCE.releasePlayer();
            INSTANCE.countFreeView();
            INSTANCE.syncVideoTime();
            INSTANCE.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        INSTANCE = this;
        GlobalAppClass.VideoPlayerForDetailIsActive = true;
        setContentView(R.layout.activity_video_player_for_detail);
        pref = SharedPrefrences.getPreferences(this);

        Intent intent = getIntent();
        contentUri = intent.getData();
        contentType = intent.getIntExtra(CONTENT_TYPE_EXTRA, -1);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // The callers put 3 under "content_id" and then the real id (a String or a long) over it.
            if (extras.get(CONTENT_ID_EXTRA) != null) {
                contentId = String.valueOf(extras.get(CONTENT_ID_EXTRA));
            }
            if (extras.get("service_id") != null) {
                Singleton.getInstance().service_id = String.valueOf(extras.get("service_id"));
            }
            feedbackStatus = extras.getString("feedback_status");
            playerPosition = extras.getLong("player_pos", 0);
        }
        lptStatus = Singleton.getInstance().lpt_statsus;
        if (lptStatus == null || lptStatus.isEmpty()) {
            lptStatus = "1,1,1";
        }

        ViewGroup root = (ViewGroup) findViewById(R.id.root);
        shutterView = findViewById(R.id.shutter);
        surfaceView = (VideoSurfaceView) findViewById(R.id.surface_view);
        surfaceView.getHolder().addCallback(this);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        title = findViewById(R.id.title);
        learPauseButton = (ImageView) findViewById(R.id.lear_pause_button);
        forwardLl = (RelativeLayout) findViewById(R.id.forward_ll);
        revindLl = (RelativeLayout) findViewById(R.id.rewind_ll);
        forwardTimeTv = (TextView) findViewById(R.id.forward_time_tv);
        revindTimeTv = (TextView) findViewById(R.id.revind_time_tv);
        layAfterFinish = (LinearLayout) findViewById(R.id.lay_after_finish);
        ((TextView) findViewById(R.id.txt_chapt_name)).setText(Singleton.getInstance().video_chapter_name);
        ((TextView) findViewById(R.id.txt_subjctname)).setText(Singleton.getInstance().video_subject_name);

        mediaController = new VideoControllerView(this);
        mediaController.setAnchorView(root);
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.performClick();
                    toggleControlsVisibility();
                }
                return true;
            }
        });
        for (int id : new int[]{R.id.btn_back, R.id.lear_pause_button, R.id.forward_iv, R.id.rewind_iv, R.id.btn_practice, R.id.btn_test}) {
            findViewById(id).setOnClickListener(this);
        }
        if (!hasSeekControls()) {
            forwardLl.setVisibility(View.GONE);
            revindLl.setVisibility(View.GONE);
        }
        DemoUtil.setDefaultCookieManager();
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(getApplicationContext(), this);
        handler.postDelayed(watchClock, 1000);
    }

    /** Whether the viewer may seek (the jumps and the controller's bar). */
    protected boolean hasSeekControls() {
        return true;
    }

    /** Where a newly built player starts, in ms. */
    protected long startPosition(long savedPosition) {
        return savedPosition;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!receiverRegistered) {
            // The first report of the audio output builds the player.
            audioCapabilitiesReceiver.register();
            receiverRegistered = true;
        }
        isFromStop = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isInPip()) {
            releasePlayer();
            unregisterAudioReceiver();
            shutterView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isFromStop = true;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        releasePlayer();
        unregisterAudioReceiver();
        if (INSTANCE == this) {
            INSTANCE = null;
            GlobalAppClass.VideoPlayerForDetailIsActive = false;
        }
        super.onDestroy();
    }

    private void unregisterAudioReceiver() {
        if (receiverRegistered) {
            audioCapabilitiesReceiver.unregister();
            receiverRegistered = false;
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        PPUConstants.IS_FROM_PIP = !isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            hideControls();
        } else if (isFromStop) {
            // The PiP window was closed.
            finishTask();
        }
    }

    @Override
    public void onBackPressed() {
        if (canEnterPip()) {
            PPUConstants.RELOAD_LPT_DATA = false;
            enterPictureInPictureMode(new PictureInPictureParams.Builder()
                    .setAspectRatio(new Rational(Math.max(1, surfaceView.getWidth()), Math.max(1, surfaceView.getHeight())))
                    .build());
        } else {
            closeVideo();
        }
    }

    private boolean canEnterPip() {
        return PPUConstants.ENABLE_PIP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                && Utils.hasPIPPermission(getApplicationContext());
    }

    private boolean isInPip() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode();
    }

    /**
     * Leaving the video: the free view is counted and the seconds reported; in learning mode the
     * quick test that follows the content is called. A video watched for more than 30 s whose
     * feedback is still open ("0") asks for it once before the screen closes.
     */
    private void closeVideo() {
        int watched = xx;
        countFreeView();
        syncVideoTime();
        if (PPUConstants.LEARNING_MODE == 1) {
            sendBroadcast(new Intent("quicktest.broadcast"));
        }
        if (watched > COUNTED_VIEW_SECONDS && feedbackStatus != null && !PPUConstants.feedbackDismiss) {
            if (!PPUConstants.showDialogOnce) {
                if (feedbackStatus.equalsIgnoreCase("0")) {
                    releasePlayer();
                    new SubmitPlaystore_Rating_content(this, pref.getString(PPUConstants.USERID, ""), contentId, Singleton.getInstance().service_id);
                    return;
                }
            } else {
                PPUConstants.showDialogOnce = false;
            }
        }
        PPUConstants.feedbackDismiss = false;
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /** Reports the seconds watched since the last report (nothing without a signed-in user). */
    private void syncVideoTime() {
        String userId = pref.getString(PPUConstants.USERID, "");
        if (xx == 0 || userId.isEmpty()) {
            return;
        }
        long timeSpent = xx;
        xx = 0;
        new JsonParser(this).send_progressReport("", this, userId,
                pref.getString(PPUConstants.USER_BOARD_ID, ""),
                pref.getString(PPUConstants.USER_CHAPTER_ID, ""),
                Singleton.getInstance().service_id,
                timeSpent,
                contentId,
                pref.getString(PPUConstants.USER_CLASS_ID, ""));
    }

    /**
     * An unsubscribed user with free views left: the view is recorded under the chapter (its
     * contents listed once each, the views numbered) and, when longer than 30 s, spends one of
     * the free views.
     */
    private void countFreeView() {
        String subscriptionStatus = SharedPrefrences.getPreferences_SubscritionInfo(this).getString(PPUConstants.SUBSCRIPTION_STATUS, "");
        if ("1".equalsIgnoreCase(subscriptionStatus) || PPUConstants.freemium_content_count <= 0) {
            return;
        }
        String chapterId = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
        Freemium_Model model = null;
        for (Freemium_Model entry : PPUConstants.arr_freemium) {
            if (chapterId.equalsIgnoreCase(entry.getChapter_id())) {
                model = entry;
                break;
            }
        }
        if (model == null) {
            model = new Freemium_Model();
            model.setChapter_id(chapterId);
            model.setContent_id(contentId);
            PPUConstants.arr_freemium.add(model);
        } else if (!Arrays.asList(String.valueOf(model.getContent_id()).split(",")).contains(contentId)) {
            model.setContent_id(model.getContent_id() + "," + contentId);
        }
        if (xx > COUNTED_VIEW_SECONDS) {
            --PPUConstants.freemium_content_count;
        }
        model.setFreemium_count(PPUConstants.freemium_content_count);
        model.setCount_number(++PPUConstants.freemium_total_count);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.lear_pause_button) {
            if (playerNeedsPrepare || player == null) {
                preparePlayer();
            } else if (isPlaying) {
                pause();
            } else {
                start();
            }
            showControls();
        } else if (id == R.id.forward_iv) {
            seekBy(SEEK_STEP_MS);
        } else if (id == R.id.rewind_iv) {
            seekBy(-SEEK_STEP_MS);
        } else if (id == R.id.btn_practice) {
            moveToLpt(1);
        } else if (id == R.id.btn_test) {
            moveToLpt(2);
        }
    }

    /** A jump of 10 s, no further than the start or (when known) the end; quick taps add up on the label. */
    private void seekBy(int deltaMs) {
        if (player == null || !hasSeekControls()) {
            return;
        }
        long target = Math.max(0, player.getCurrentPosition() + deltaMs);
        if (player.getDuration() != ExoPlayer.UNKNOWN_TIME) {
            target = Math.min(target, player.getDuration());
        }
        player.seekTo(target);
        if (deltaMs > 0) {
            forwardTimeTv.setText(String.valueOf(++continousForwardCount * 10));
            continousRevindCount = 0;
        } else {
            revindTimeTv.setText(String.valueOf(++continousRevindCount * 10));
            continousForwardCount = 0;
        }
        showControls();
    }

    /**
     * Opens the chapter's practice (1) or test (2) page: the pages the chapter offers come from
     * the three flags of its LPT status (learn, practice, test), "1" for offered.
     */
    private void moveToLpt(int selected) {
        Singleton.getInstance().arr_lpt_frgmnt.clear();
        String[] flags = lptStatus.split(",");
        for (int i = 0; i < flags.length && i < 3; i++) {
            if (flags[i].trim().equals("1")) {
                Singleton.getInstance().arr_lpt_frgmnt.add(String.valueOf(i + 1));
            }
        }
        Singleton.getInstance().Current_pos = Math.max(0, Singleton.getInstance().arr_lpt_frgmnt.indexOf(String.valueOf(selected + 1)));
        Singleton.getInstance().dup_current_pos = selected;
        countFreeView();
        syncVideoTime();
        Intent intent;
        if (Device_info.isTablet(this)) {
            intent = new Intent(this, Indo_Activity_Chapter_tab.class);
            intent.putExtra("Img URL", PPUConstants.imgUrl);
            intent.putExtra("SUBJECT_NAME", PPUConstants.serch_subjectName);
            intent.putExtra("Img Color", getResources().getColor(R.color.colorPrimary));
        } else {
            intent = new Intent(this, Indo_Activity_LPT.class);
            intent.putExtra("chapter_name_indo", PPUConstants.Indo_ChapterName);
            intent.putExtra("icon_color", Singleton.getInstance().icon_color);
            intent.putExtra("lpt_status", lptStatus);
        }
        intent.putExtra("pager_position", selected);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        finish();
    }

    private void toggleControlsVisibility() {
        if (mediaController.isShowing()) {
            hideControls();
        } else {
            showControls();
        }
    }

    private void showControls() {
        if (isInPip()) {
            return;
        }
        if (hasSeekControls()) {
            mediaController.show(0);
            forwardLl.setVisibility(View.VISIBLE);
            revindLl.setVisibility(View.VISIBLE);
        }
        title.setVisibility(View.VISIBLE);
        learPauseButton.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideControls);
        handler.postDelayed(hideControls, CONTROLS_TIMEOUT_MS);
    }

    private void hideControls() {
        mediaController.hide();
        title.setVisibility(View.GONE);
        learPauseButton.setVisibility(View.GONE);
        if (hasSeekControls()) {
            forwardLl.setVisibility(View.INVISIBLE);
            revindLl.setVisibility(View.INVISIBLE);
        }
        forwardTimeTv.setText("10");
        revindTimeTv.setText("10");
        continousForwardCount = 0;
        continousRevindCount = 0;
    }

    // Player

    private DemoPlayer.RendererBuilder getRendererBuilder() {
        String userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
        // mpeg dash=0, smooth_streaming=1, hls=2, mp4 video=3, mp3 audio=4, mp4 video=5, webm=6, ts=7, adts=8
        switch (contentType) {
            case 0:
                return new DashRendererBuilder(this, userAgent, contentUri.toString(),
                        new WidevineTestMediaDrmCallback(contentId), null, audioCapabilities);
            case 1:
                return new SmoothStreamingRendererBuilder(this, userAgent, contentUri.toString(),
                        new SmoothStreamingTestMediaDrmCallback(), null);
            case 2:
                return new HlsRendererBuilder(this, userAgent, contentUri.toString(), null, audioCapabilities);
            case 3:
            case 5:
                return new ExtractorRendererBuilder(this, userAgent, contentUri, null, new Mp4Extractor());
            case 4:
                return new ExtractorRendererBuilder(this, userAgent, contentUri, null, new Mp3Extractor());
            case 6:
                return new ExtractorRendererBuilder(this, userAgent, contentUri, null, new WebmExtractor());
            case 7:
                return new ExtractorRendererBuilder(this, userAgent, contentUri, null, new TsExtractor(0, audioCapabilities));
            case 8:
                return new ExtractorRendererBuilder(this, userAgent, contentUri, null, new AdtsExtractor());
            default:
                throw new IllegalStateException("Unsupported type: " + contentType);
        }
    }

    private void preparePlayer() {
        if (player == null) {
            player = new DemoPlayer(getRendererBuilder());
            player.addListener(this);
            player.seekTo(startPosition(playerPosition));
            playerNeedsPrepare = true;
            mediaController.setMediaPlayer(this);
            mediaController.setEnabled(hasSeekControls());
            eventLogger = new EventLogger();
            eventLogger.startSession();
            player.addListener(eventLogger);
            player.setInfoListener(eventLogger);
            player.setInternalErrorListener(eventLogger);
        }
        if (playerNeedsPrepare) {
            player.prepare();
            playerNeedsPrepare = false;
        }
        player.setSurface(surfaceView.getHolder().getSurface());
        player.setPlayWhenReady(true);
    }

    private void releasePlayer() {
        if (player != null) {
            playerPosition = player.getCurrentPosition();
            player.release();
            player = null;
            eventLogger.endSession();
            eventLogger = null;
        }
    }

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // The HLS, DASH and TS renderers are built for the audio output: a change rebuilds the player.
        boolean audioCapabilitiesChanged = !audioCapabilities.equals(this.audioCapabilities);
        if (player == null || audioCapabilitiesChanged) {
            this.audioCapabilities = audioCapabilities;
            releasePlayer();
            preparePlayer();
        } else {
            player.setBackgrounded(false);
        }
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        isPlaying = playWhenReady;
        if (playWhenReady || layAfterFinish.getVisibility() != View.VISIBLE) {
            learPauseButton.setImageResource(playWhenReady ? R.drawable.ic_media_pause : R.drawable.ic_play_button);
        }
        switch (playbackState) {
            case ExoPlayer.STATE_PREPARING:
            case ExoPlayer.STATE_BUFFERING:
                progressBar1.setVisibility(View.VISIBLE);
                break;
            case ExoPlayer.STATE_READY:
                progressBar1.setVisibility(View.GONE);
                if (playWhenReady) {
                    layAfterFinish.setVisibility(View.GONE);
                }
                break;
            case ExoPlayer.STATE_ENDED:
                // At the end the video goes back to its start, paused, with the replay button and
                // the way on to practice and test.
                progressBar1.setVisibility(View.GONE);
                player.seekTo(0);
                player.setPlayWhenReady(false);
                learPauseButton.setImageResource(R.drawable.ic_replay);
                layAfterFinish.setVisibility(View.VISIBLE);
                showControls();
                break;
            default:
                progressBar1.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onError(Exception e) {
        if (e instanceof UnsupportedDrmException) {
            int reason = ((UnsupportedDrmException) e).reason;
            int stringId = reason == UnsupportedDrmException.REASON_NO_DRM ? R.string.drm_error_not_supported
                    : reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME ? R.string.drm_error_unsupported_scheme
                    : R.string.drm_error_unknown;
            Toast.makeText(getApplicationContext(), stringId, Toast.LENGTH_LONG).show();
        }
        // The play button prepares the player again.
        playerNeedsPrepare = true;
        progressBar1.setVisibility(View.GONE);
        showControls();
    }

    @Override
    public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
        shutterView.setVisibility(View.GONE);
        surfaceView.setVideoWidthHeightRatio(height == 0 ? 1 : (width * pixelWidthHeightRatio) / height);
    }

    // SurfaceHolder.Callback

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setSurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Do nothing.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.blockingClearSurface();
        }
    }

    // VideoControllerView.MediaPlayerControl

    @Override
    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public int getDuration() {
        return player == null || player.getDuration() == ExoPlayer.UNKNOWN_TIME ? 0 : (int) player.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return player == null ? 0 : (int) player.getCurrentPosition();
    }

    @Override
    public void seekTo(int pos) {
        if (player != null && hasSeekControls()) {
            player.seekTo(pos);
        }
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public int getBufferPercentage() {
        return player == null ? 0 : player.getBufferedPercentage();
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return hasSeekControls();
    }

    @Override
    public boolean canSeekForward() {
        return hasSeekControls();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
