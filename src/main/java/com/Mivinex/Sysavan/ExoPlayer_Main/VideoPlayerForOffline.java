/*
 * Plays one video from a list kept in the shared Singleton through a DemoPlayer and draws its own
 * controls over it. These controls are tap-side 10-second forward and rewind, a play/pause/replay
 * button, previous and next navigation, zoom to screen size, and buttons that open a practice or
 * test screen. onCreate binds views and listeners, but the player itself is built lazily in
 * preparePlayer, which onAudioCapabilitiesChanged calls whenever no player exists or the
 * capabilities differ; the receiver behind that callback is registered in onResume. Player state
 * callbacks drive the button image, progress bar and end-of-video layout, and releasePlayer saves
 * the position so a later preparePlayer resumes there. Before moving to another video, the test
 * screen or back, SyncVideoTime sends a progress report when a connection and a stored user id
 * exist.
 */
package com.Mivinex.Sysavan.ExoPlayer_Main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.CaptioningManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Lib.DashRendererBuilder;
import com.Mivinex.Sysavan.Lib.DemoPlayer;
import com.Mivinex.Sysavan.Lib.ExtractorRendererBuilder;
import com.Mivinex.Sysavan.Lib.HlsRendererBuilder;
import com.Mivinex.Sysavan.Lib.SmoothStreamingRendererBuilder;
import com.Mivinex.Sysavan.Lib.UnsupportedDrmException;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.amplitude.api.Amplitude;
import com.com.em.util.LogEm;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.VideoSurfaceView;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer.extractor.ts.TsExtractor;
import com.google.android.exoplayer.extractor.webm.WebmExtractor;
import com.google.android.exoplayer.metadata.GeobMetadata;
import com.google.android.exoplayer.metadata.PrivMetadata;
import com.google.android.exoplayer.metadata.TxxxMetadata;
import com.google.android.exoplayer.text.CaptionStyleCompat;
import com.google.android.exoplayer.text.SubtitleView;
import com.google.android.exoplayer.util.Util;
import com.google.android.exoplayer.util.VerboseLogUtil;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayerForOffline extends Activity implements SurfaceHolder.Callback,
        View.OnClickListener, DemoPlayer.Listener, DemoPlayer.TextListener,
        DemoPlayer.Id3MetadataListener, AudioCapabilitiesReceiver.Listener, View.OnTouchListener {

    /**
     * Intent extra keys: CONTENT_TYPE_EXTRA selects the renderer builder in getRendererBuilder,
     * and CONTENT_ID_EXTRA is read back with getStringExtra in SyncVideoTime.
     */
    public static final String CONTENT_TYPE_EXTRA = "content_type";
    public static final String CONTENT_ID_EXTRA = "content_id";

    /**
     * All track entries in the popups share this group id, and each item id is the track index
     * plus ID_OFFSET. So the "off" entry (index -1) gets id 1, the first track gets id 2, the
     * second gets id 3, and so on.
     */
    private static final int MENU_GROUP_TRACKS = 1;
    private static final int ID_OFFSET = 2;

    private static final String TAG = "PlayerActivity";
    /**
     * Subtitle text size as a fraction of the shorter display side, used by getCaptionFontSize
     * before the minimum-size floor is applied.
     */
    private static final float CAPTION_LINE_HEIGHT_RATIO = 0.0533f;

    private EventLogger eventLogger;
    private MediaController mediaController;
    private View root;
    private View shutterView;
    private VideoSurfaceView surfaceView;
    private TextView debugTextView;
    private TextView playerStateTextView;
    private SubtitleView subtitleView;
    private Button videoButton;
    private Button audioButton;
    private Button textButton;
    private Button retryButton;

    private View debugRootView;
    private ImageView btn_back;
    private DemoPlayer player;
    /**
     * Set when a new player is created or after an error. preparePlayer calls prepare only while
     * it is true, and the retry button is visible only while it is true.
     */
    private boolean playerNeedsPrepare;
    private boolean videoFinished;
    /**
     * Millisecond position saved by releasePlayer and applied with seekTo when preparePlayer
     * builds the next player. The next/previous handlers zero it so a new video starts at its
     * beginning.
     */
    private long playerPosition;
    /**
     * Toggled from the audio popup. When true, onPause backgrounds the player instead of releasing
     * it.
     */
    private boolean enableBackgroundAudio;

    private Uri contentUri;
    private int contentType;
    AudioManager audioManager;
    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    /**
     * Last value passed to onAudioCapabilitiesChanged. That method compares against it to decide
     * whether to rebuild the player, and the DASH, HLS and TS builders receive it.
     */
    private AudioCapabilities audioCapabilities;
    TextView txt_chapt_name, txt_subjctname;

    private RelativeLayout forwardLl, revindLl, title;
    private ImageView forwardIv, rewindIv, backgroundShade, lear_pause_button, zoomIv;
    private TextView forwardTimeTv, revindTimeTv;
    /**
     * Time of the latest forward or rewind tap. The delayed hide runnables compare the clock
     * against it so that only the last tap of a burst hides the overlay.
     */
    private long previousForwardTimeMillis, previousRewindTimeMillis;


    LinearLayout lay_previous_arrow, lay_next_video;
    LinearLayout upr_arrow_right, upr_arrow_left;


    ProgressBar progressBar1;
    Timer timer;
    TimerTask timerTask;
    final Handler handler = new Handler();
    int xx = 0;
    /**
     * Mirrors playWhenReady from onStateChanged and decides whether the play/pause button pauses
     * or starts playback.
     */
    private boolean isPlaying;


    SharedPreferences pref;
    String uid;

    LinearLayout lay_after_finish;


    LinearLayout upr_practise, upr_test, _menu;
    private LinearLayout btn_practice, btn_test;
    int video_pos;
    /**
     * Time the controls were last shown. The auto-hide runnable in toggleControlsVisibility hides
     * them only if at least 3700 ms have passed since then.
     */
    private long controllerShownAt;
    /**
     * Comma-separated flags. The test button, MoveToLPT and onHideLPT read its first three entries
     * and compare each with "1". Empty values are replaced by "1,1,1".
     */
    String lpt_status = "";
    Intent intent;
    /**
     * Music stream volume captured on touch down so touch up can restore it.
     */
    int currentVolume;
    /**
     * Zero until the first onResume has run. Every later onResume toggles the controls instead.
     */
    int play_status =0;
    /**
     * Span recorded by MyPinchListener at the start of a pinch. The value 0 means no start span is
     * stored yet.
     */
    float initialX=0;
    private long timerValueIncremental = 0; // Timer value for tracking video time in second
    private boolean isRevinding = false; // to check whether video is revinding or not
    private GestureDetector gestureDetector;
    private long oldForwardRewindTime; // Store previous time(second) of timerValueIncremental variable before
    // pressing forward and rewind button
    private boolean isRewind; // to check whether single tap triggers revind or forward
    /**
     * True while the surface is sized to the device dimensions. The zoom button reads it to choose
     * between device size and the saved video size.
     */
    private boolean zoomedOut;
    /**
     * Last video size reported to onVideoSizeChanged that was not the device size, kept so zoom
     * and pinch can restore it.
     */
    private int videoWidthOrig,videoHeightOrig;
    float videoAspectRatio;
    private int deviceHeight,deviceWidth;
    /**
     * Taps in the current forward or rewind burst, multiplied by 10 to display the seconds jumped.
     * The hide runnables reset them to 0.
     */
    private int continousForwardCount,continousRevindCount;
    private boolean isForwarding = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.stopMainVideoPlayerinPip(this);
        new PreventScreenCapture(this);


        // The intent data is the video URI and the content type picks its renderer. A missing type
        // becomes -1, which getRendererBuilder rejects with IllegalStateException.
        intent = getIntent();
        contentUri = intent.getData();
        contentType = intent.getIntExtra(CONTENT_TYPE_EXTRA, -1);

        // Falls back to "1,1,1" when the singleton has no status, so the later splits see three
        // entries.
        if (Singleton.getInstance().lpt_statsus != null && !Singleton.getInstance().lpt_statsus.isEmpty()) {
            lpt_status = Singleton.getInstance().lpt_statsus;
        } else {
            lpt_status = "1,1,1";
        }

        setContentView(R.layout.video_player_activity);

        // Device size is read before any video size arrives, because onVideoSizeChanged, the zoom
        // button and the pinch listener all compare against or pass these values.
        setDeviceHeightWidth();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        root = findViewById(R.id.root);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        title = (RelativeLayout) findViewById(R.id.title);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        txt_chapt_name = (TextView) findViewById(R.id.txt_chapt_name);
        txt_subjctname = (TextView) findViewById(R.id.txt_subjctname);
        txt_chapt_name.setText(Singleton.getInstance().video_chapter_name);
        txt_subjctname.setText(Singleton.getInstance().video_subject_name);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        lay_after_finish = (LinearLayout) findViewById(R.id.lay_after_finish);
        lay_previous_arrow = (LinearLayout) findViewById(R.id.lay_previous_arrow);
        lay_next_video = (LinearLayout) findViewById(R.id.lay_next_video);
        upr_arrow_right = (LinearLayout) findViewById(R.id.upr_arrow_right);
        upr_arrow_left = (LinearLayout) findViewById(R.id.upr_arrow_left);
        upr_test = (LinearLayout) findViewById(R.id.upr_test);
        upr_practise = (LinearLayout) findViewById(R.id.upr_practise);
        btn_test = (LinearLayout) findViewById(R.id.btn_test);
        lear_pause_button = (ImageView) findViewById(R.id.lear_pause_button);
        _menu = (LinearLayout) findViewById(R.id._menu);
        // Index of the current video in the singleton's last_watch_videos_list. The arrow handlers
        // move it and write it back to the singleton.
        video_pos = Singleton.getInstance().video_postion;
        forwardLl = (RelativeLayout) findViewById(R.id.forward_ll);
        revindLl = (RelativeLayout) findViewById(R.id.rewind_ll);
        forwardIv = (ImageView) findViewById(R.id.forward_iv);
        rewindIv = (ImageView) findViewById(R.id.rewind_iv);
        backgroundShade = (ImageView) findViewById(R.id.background_shade);
        forwardTimeTv = (TextView) findViewById(R.id.forward_time_tv);
        revindTimeTv = (TextView) findViewById(R.id.revind_time_tv);
        zoomIv = (ImageView) findViewById(R.id.zoom_iv);


        root.setOnTouchListener(this);
        // initialize gesture listener for forwarding/rewinding on double tap
        doubleTapRewindForward();

        pref = SharedPrefrences.getPreferences(VideoPlayerForOffline.this);

        // Hides the next controls when the current entry is the last one. For example, with a list
        // of 5 and video_pos 4, size equals video_pos + 1.
        if (Singleton.getInstance().last_watch_videos_list != null && Singleton.getInstance().last_watch_videos_list.size() > 0 && Singleton.getInstance().last_watch_videos_list.size() == (video_pos + 1)) {
            lay_next_video.setVisibility(View.INVISIBLE);
            upr_arrow_right.setVisibility(View.INVISIBLE);

        }
        // The first entry has no previous video, so the previous controls are hidden.
        if (video_pos == 0) {
            lay_previous_arrow.setVisibility(View.INVISIBLE);
            upr_arrow_left.setVisibility(View.INVISIBLE);
        }


        // Starts a one-second repeating timer. STATE_PREPARING restarts it and SyncVideoTime
        // cancels it.
        StartTimer();

        // Only the media play/pause key is handed to the MediaController. Returning false lets
        // every other key take its default handling.
        root.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                    return mediaController.dispatchKeyEvent(event);
                }
                return false;
            }
        });

        // Created here but registered in onResume and unregistered in onPause. Its callback is
        // what builds or rebuilds the player.
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(getApplicationContext(), this);

        shutterView = findViewById(R.id.shutter);
        debugRootView = findViewById(R.id.controls_root);

        surfaceView = (VideoSurfaceView) findViewById(R.id.surface_view);
        // The activity takes surface callbacks so the player's output surface follows the
        // SurfaceView's lifetime.
        surfaceView.getHolder().addCallback(this);
        debugTextView = (TextView) findViewById(R.id.debug_text_view);

        playerStateTextView = (TextView) findViewById(R.id.player_state_view);
        subtitleView = (SubtitleView) findViewById(R.id.subtitles);

        // Anchored to root with a 50-pixel right margin. preparePlayer attaches the player control
        // to it each time a new player is built.
        mediaController = new MediaController(this);
        mediaController.setAnchorView(root);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mediaController.getLayoutParams();
        layoutParams.setMargins(0, 0, 50, 0);
        mediaController.setLayoutParams(layoutParams);

        retryButton = (Button) findViewById(R.id.retry_button);
        retryButton.setOnClickListener(this);

        videoButton = (Button) findViewById(R.id.video_controls);
        audioButton = (Button) findViewById(R.id.audio_controls);
        textButton = (Button) findViewById(R.id.text_controls);
        zoomIv.setOnClickListener(this);
        root.setOnTouchListener(this);
        lear_pause_button.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        lay_next_video.setOnClickListener(this);
        lay_previous_arrow.setOnClickListener(this);
        btn_test.setOnClickListener(this);
        forwardIv.setOnClickListener(this);
        rewindIv.setOnClickListener(this);

        // Upper-right arrow: advances the index, syncs progress if online, then starts
        // PlayerActivity for the next entry's URL with content type 3 and finishes this activity.
        // The lay_next_video handler in onClick instead swaps the video inside this activity.
        upr_arrow_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_after_finish.setVisibility(View.GONE);
                video_pos++;
                try {
                    if (Check_Connection.checkingMyNetworkConncetion(VideoPlayerForOffline.this)) {
                        SyncVideoTime();
                    }
                } catch (Exception e) {

                }
                // The index is written to the singleton first, because the URL, chapter name and
                // subject name below are all looked up by the singleton's value.
                Singleton.getInstance().video_postion = video_pos;

                if (Singleton.getInstance().last_watch_videos_list != null && Singleton.getInstance().last_watch_videos_list.size() > 0) {
                    Intent i = new Intent(VideoPlayerForOffline.this, PlayerActivity.class).setData(Uri.parse(Singleton.getInstance().last_watch_videos_list.get(Singleton.getInstance().video_postion).getUrl())).putExtra(CONTENT_ID_EXTRA, 3).putExtra(CONTENT_TYPE_EXTRA, 3);
                    i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    Singleton.getInstance().video_chapter_name = Singleton.getInstance().last_watch_videos_list.get(Singleton.getInstance().video_postion).getChapter_name();
                    Singleton.getInstance().video_subject_name = Singleton.getInstance().last_watch_videos_list.get(Singleton.getInstance().video_postion).getSubject_name();
                    startActivity(i);
                    finish();
                }
            }
        });


        // Upper-left arrow: steps the index back and opens PlayerActivity for that entry the same
        // way. Unlike the right arrow, it does not check the list or sync progress.
        upr_arrow_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_after_finish.setVisibility(View.GONE);
                video_pos--;
                Singleton.getInstance().video_postion = video_pos;
                {
                    Intent i = new Intent(VideoPlayerForOffline.this, PlayerActivity.class).setData(Uri.parse(Singleton.getInstance().last_watch_videos_list.get(Singleton.getInstance().video_postion).getUrl())).putExtra(CONTENT_ID_EXTRA, 3).putExtra(CONTENT_TYPE_EXTRA, 3);
                    i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    Singleton.getInstance().video_chapter_name = Singleton.getInstance().last_watch_videos_list.get(Singleton.getInstance().video_postion).getChapter_name();
                    Singleton.getInstance().video_subject_name = Singleton.getInstance().last_watch_videos_list.get(Singleton.getInstance().video_postion).getSubject_name();
                    startActivity(i);
                    finish();
                }

            }
        });

    }

    /**
     * Single click dispatcher for the views registered in onCreate, switched on view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;

            // Sets both singleton positions to 1 and opens the LPT screen on page 1, but only on
            // API 23 or later.
            case R.id.btn_practice:
                try {
                    Singleton.getInstance().Current_pos = 1;
                    Singleton.getInstance().dup_current_pos = 1;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        MoveToLPT(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            // Counts how many of the three status flags equal "1" and stores that count minus one
            // as Current_pos. For example, "1,0,1" gives pos 2 and Current_pos 1. The LPT screen
            // is then opened on page 2. Runs only on API 23 or later.
            case R.id.btn_test:
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (lpt_status != null && lpt_status.length() > 0) {
                            Singleton.getInstance().dup_current_pos = 2;
                            String lpt[] = lpt_status.split(",");
                            int pos = 0;
                            if (lpt[0].equalsIgnoreCase("1"))
                                pos++;
                            if (lpt[1].equalsIgnoreCase("1"))
                                pos++;
                            if (lpt[2].equalsIgnoreCase("1"))
                                pos++;

                            Singleton.getInstance().Current_pos = pos - 1;
                            MoveToLPT(2);
                        }
                    }
                } catch (Exception e) {
                }

                break;
            case R.id.retry_button:
                preparePlayer();
                break;
            // Pauses or starts based on isPlaying, then toggles the controls, which also schedules
            // their auto-hide.
            case R.id.lear_pause_button:
                if (isPlaying) {
                    player.getPlayerControl().pause();
                } else {
                    player.getPlayerControl().start();
                }
                toggleControlsVisibility();
                break;
            // Next video without leaving the activity: advance, sync, read that entry's status,
            // refresh the menu layout, then rebuild the player on the new URI.
            case R.id.lay_next_video:
                video_pos++;
                try {
                    if (Check_Connection.checkingMyNetworkConncetion(VideoPlayerForOffline.this)) {
                        SyncVideoTime();
                    }
                } catch (Exception e) {

                }
                lpt_status = Singleton.getInstance().last_watch_videos_list.get(video_pos).getLpt_status();
                if (lpt_status == null || lpt_status.isEmpty()) {
                    lpt_status = "1,1,1";
                }
                onHideLPT();
                if (Singleton.getInstance().last_watch_videos_list.size() >= video_pos) {
                    contentUri = Uri.parse(Singleton.getInstance().last_watch_videos_list.get(video_pos).getUrl());
                    // releasePlayer overwrites playerPosition with the old video's position, so
                    // the reset to 0 has to come after it.
                    releasePlayer();
                    playerPosition = 0;
                    preparePlayer();
                    lay_previous_arrow.setVisibility(View.VISIBLE);
                    upr_arrow_left.setVisibility(View.VISIBLE);
                }
                // For example, with 3 entries and video_pos now 2, this is the last video and the
                // next controls are hidden.
                if (Singleton.getInstance().last_watch_videos_list.size() == (video_pos + 1)) {
                    lay_next_video.setVisibility(View.INVISIBLE);
                    upr_arrow_right.setVisibility(View.INVISIBLE);
                }
                break;

            // Mirror of the next-video case. After moving back, the next controls are shown again,
            // and the previous controls are hidden once index 0 is reached.
            case R.id.lay_previous_arrow:
                video_pos--;
                try {
                    if (Check_Connection.checkingMyNetworkConncetion(VideoPlayerForOffline.this)) {
                        SyncVideoTime();
                    }
                } catch (Exception e) {

                }

                lpt_status = Singleton.getInstance().last_watch_videos_list.get(video_pos).getLpt_status();
                if (lpt_status == null || lpt_status.isEmpty()) {
                    lpt_status = "1,1,1";
                }
                onHideLPT();
                if (Singleton.getInstance().last_watch_videos_list.size() >= video_pos) {
                    contentUri = Uri.parse(Singleton.getInstance().last_watch_videos_list.get(video_pos).getUrl());
                    releasePlayer();
                    playerPosition = 0;
                    preparePlayer();
                    lay_next_video.setVisibility(View.VISIBLE);
                    upr_arrow_right.setVisibility(View.VISIBLE);
                }
                if (video_pos == 0) {
                    lay_previous_arrow.setVisibility(View.INVISIBLE);
                    upr_arrow_left.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.forward_iv:
                isRewind = false;
                forwardOrRevind();
                break;
            case R.id.rewind_iv:
                isRewind = true;
                forwardOrRevind();
                break;
            // Switches size by calling onVideoSizeChanged directly, with either the device size or
            // the saved original size. That call updates zoomedOut and the icon.
            case R.id.zoom_iv: // to zoom out or zoom in video
                if (zoomedOut) {
                    onVideoSizeChanged(videoWidthOrig,videoHeightOrig,videoAspectRatio);
                } else {
                    onVideoSizeChanged(deviceWidth,deviceHeight,videoAspectRatio);
                }
                break;
        }
    }

    /**
     * Screen size in pixels from the default display's metrics, stored for the zoom comparisons.
     */
    private void setDeviceHeightWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        deviceHeight = displayMetrics.heightPixels;
        deviceWidth = displayMetrics.widthPixels;
    }

    /**
     * Seeks 10 seconds back or forward according to isRewind, which tap position or the buttons
     * set beforehand. Near either end the seek is clamped to 0 or to the duration, and the
     * animation and counter are skipped. For example, at 7,000 ms a rewind seeks to 0; at 25,000
     * ms it seeks to 15,000 and shows "10", and a second tap in the same burst shows "20". The
     * progress bar is refreshed afterwards.
     */
    private void forwardOrRevind() {
        oldForwardRewindTime = timerValueIncremental;

        if (isRewind) { // to check whether to revind or forward video
            if (player.getCurrentPosition() < 10000) // if less than 10 seconds have been played
                player.seekTo(0);
            else {
                playRevindAnimation();
                continousRevindCount++;
                player.seekTo(player.getCurrentPosition()-10000);
                // While this is true, onSingleTapConfirmed treats a single tap as another rewind
                // step instead of toggling the controls.
                isRevinding = true;
                revindTimeTv.setText(""+continousRevindCount*10);
            }
        } else {
            if (player.getCurrentPosition() + 10000 >= player.getDuration())
                player.seekTo(player.getDuration()); // if video reached to end
            else {
                showForwardAnimation();
                continousForwardCount++;
                isForwarding = true;
                player.seekTo(player.getCurrentPosition()+10000);
                forwardTimeTv.setText(""+continousForwardCount*10);
            }
        }
        setValuesPlayer();
    }

    /**
     * Shows the forward overlay, spins its icon and stamps the tap time, then after 900 ms hides
     * the overlay and resets the burst only if more than 850 ms have passed since the latest tap.
     * Each new tap moves the stamp, so older runnables find too little time elapsed and do
     * nothing. For example, with taps at 0 and 500 ms, the first runnable at 900 ms sees 400 ms
     * and skips, and the second at 1,400 ms sees 900 ms and hides.
     */
    private void showForwardAnimation() {
        forwardLl.setVisibility(View.VISIBLE);
        forwardIv.setVisibility(View.VISIBLE);
        forwardTimeTv.setVisibility(View.VISIBLE);
        backgroundShade.setVisibility(View.VISIBLE);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_forward);
        forwardIv.startAnimation(rotate);
        previousForwardTimeMillis = System.currentTimeMillis();

        new android.os.Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {

                        if(System.currentTimeMillis()-previousForwardTimeMillis>850){
                            forwardIv.setVisibility(View.GONE);
                            forwardLl.setVisibility(View.INVISIBLE);
                            backgroundShade.setVisibility(View.INVISIBLE);
                            forwardTimeTv.setText("10");
                            continousForwardCount = 0;
                            isForwarding = false;
                        }

                    }
                },
                900);
    }

    /**
     * Rewind counterpart of showForwardAnimation with the same 900 ms check against an 850 ms
     * quiet period. When it hides, it also clears the stored tap time.
     */
    private void playRevindAnimation() {
        previousRewindTimeMillis = System.currentTimeMillis();
        rewindIv.setVisibility(View.VISIBLE);
        revindLl.setVisibility(View.VISIBLE);
        revindTimeTv.setVisibility(View.VISIBLE);
        backgroundShade.setVisibility(View.VISIBLE);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_rewind);
        rewindIv.startAnimation(rotate);

        new android.os.Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                       if(System.currentTimeMillis()-previousRewindTimeMillis>850) {
                           rewindIv.setVisibility(View.GONE);
                           revindLl.setVisibility(View.INVISIBLE);
                           backgroundShade.setVisibility(View.INVISIBLE);
                           revindTimeTv.setText("10");
                           continousRevindCount = 0;
                           isRevinding = false;
                           previousRewindTimeMillis = 0;
                       }
                    }
                },
                900);
    }
    /**
     * Hides the play button, the shade and both overlay containers. Icon and label visibility
     * inside the containers is left as it was.
     */
    private void hideBothAnimations(){
        lear_pause_button.setVisibility(View.GONE);
        backgroundShade.setVisibility(View.INVISIBLE);
        forwardLl.setVisibility(View.INVISIBLE);
        revindLl.setVisibility(View.INVISIBLE);
    }

    private void showForwardControls(){
        forwardLl.setVisibility(View.VISIBLE);
        forwardIv.setVisibility(View.VISIBLE);
        forwardTimeTv.setVisibility(View.VISIBLE);
    }

    private void showRevindControl(){
        revindLl.setVisibility(View.VISIBLE);
        rewindIv.setVisibility(View.VISIBLE);
        revindTimeTv.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the shade, the play button and both overlays together. This is used when the controls
     * appear and when the video ends.
     */
    private void showForwardRevindControls(){
        backgroundShade.setVisibility(View.VISIBLE);
        lear_pause_button.setVisibility(View.VISIBLE);
        showForwardControls();
        showRevindControl();
    }

    /**
     * Double tap runs one forward or rewind step in the direction getTouchCoordinates chose just
     * before passing the event in. A confirmed single tap toggles the controls, unless a forward
     * or rewind burst is still showing, in which case it adds another step.
     */
    private void doubleTapRewindForward(){

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                forwardOrRevind();
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                if(!isRevinding && !isForwarding) {
                    toggleControlsVisibility();
                } else{
                    forwardOrRevind();
                }
                return false;
            }

        });
    }

    /**
     * Builds a fresh TimerTask on every call, because a TimerTask instance can be scheduled only
     * once. Its run hops to the main thread through handler.
     */
    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        };
    }

    /**
     * Button images are switched by onStateChanged from playWhenReady and the ended state.
     */
    private void playVideoImage() {
        lear_pause_button.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_button));
    }

    private void pauseVideoImage() {
        lear_pause_button.setImageDrawable(getResources().getDrawable(R.drawable.ic_media_pause));
    }

    private void replayVideoImage() {
        lear_pause_button.setImageDrawable(getResources().getDrawable(R.drawable.ic_replay));
    }

    /**
     * The practice and test buttons are shown only when LEARNING_MODE is not 1.
     */
    private void showPracticeBtn() {
        if (PPUConstants.LEARNING_MODE != 1) {
            btn_practice.setVisibility(View.VISIBLE);
        }
    }

    private void showTestBtn() {
        if (PPUConstants.LEARNING_MODE != 1) {
            btn_test.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the progress bar to the played percentage from seekBarProgressValueToSet.
     */
    private void setValuesPlayer() {
        progressBar1.setProgress(seekBarProgressValueToSet());
    }

    /**
     * Formats the player's duration as mm:ss. If reading the player throws, for example when no
     * player exists, it returns "00:00".
     */
    private String videoTimePassed(long timePassed) {
        try {

            long totalVideoMillis = player.getDuration();
            long totalVideoSeconds = millisToSec(totalVideoMillis);
            long seconds = totalSecToSec(totalVideoSeconds);
            long minutes = totalSecToMin(totalVideoSeconds);

            return formatTimeForDisplay(minutes, seconds);

        } catch (Exception e) {
            return formatTimeForDisplay(0, 0);
        }

    }

    /**
     * Same mm:ss formatting of the duration, without the fallback.
     */
    private String videoTimeDuration() {

        long totalVideoMillis = player.getDuration();
        long totalVideoSeconds = millisToSec(totalVideoMillis);
        long seconds = totalSecToSec(totalVideoSeconds);
        long minutes = totalSecToMin(totalVideoSeconds);

        return formatTimeForDisplay(minutes, seconds);
    }

    /**
     * Integer conversions with truncation. For example, 754,999 ms becomes 754 s, which splits
     * into 12 minutes and 34 seconds.
     */
    private long millisToSec(long millis) {
        return (millis / 1000);
    }

    private long totalSecToMin(long _totalSeconds) {
        return (_totalSeconds / 60);
    }

    private long totalSecToSec(long _totalSeconds) {
        return (_totalSeconds % 60);
    }

    /**
     * Zero-pads values below 10, so 7 becomes "07" and 12 stays "12". Values of 100 or more keep
     * all their digits.
     */
    private String formatTimeForString(long time) {

        String secondsString;

        if (time < 10)
            secondsString = "0" + time;
        else
            secondsString = String.valueOf(time);

        return secondsString;
    }

    /**
     * Joins two padded values, so (12, 34) gives "12:34" and (0, 5) gives "00:05".
     */
    private String formatTimeForDisplay(long time1, long time2) {

        String time1String = formatTimeForString(time1),
                time2String = formatTimeForString(time2);

        return time1String + ":" + time2String;

    }

    /**
     * Multiplies before dividing so integer division keeps the percentage. For example, 30,000 of
     * 120,000 ms gives 25.
     */
    private int seekBarProgressValueToSet() {
        return (int) ((player.getCurrentPosition() * 100) / player.getDuration());
    }

    /**
     * Cancels any running timer first so two never tick together, then schedules a new task after
     * 1 s, repeating every 1 s.
     */
    private void StartTimer() {
        if (timer != null) timer.cancel();
        timer = new Timer();
        initializeTimerTask();
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Reapplies the subtitle style so system caption setting changes take effect, logs the screen
     * to analytics, and registers the audio receiver that leads to player creation. The first
     * resume only increments play_status; later ones toggle the controls.
     */
    @Override
    public void onResume() {
        super.onResume();
        configureSubtitleView();
        Bundle params = new Bundle();
        params.putString("item_name", "LastWatched Video Player Screen");
        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
        Amplitude.getInstance().setUserId(pref.getString(PPUConstants.USERID, ""));
        GlobalAppClass.getFirebaseAnalytics().logEvent("select_content", params);
        GlobalAppClass.getInstance().trackScreenView("LastWatched Video Player Screen");
        audioCapabilitiesReceiver.register();
        if (play_status > 0) {
            toggleControlsVisibility();
        } else {
            play_status++;
        }
    }

    /**
     * Releases the player, saving its position, unless background audio is enabled. The shutter
     * covers the surface until onVideoSizeChanged hides it again.
     */
    @Override
    public void onPause() {
        if (!enableBackgroundAudio) {
            releasePlayer();
        } else {
            player.setBackgrounded(true);
        }
        audioCapabilitiesReceiver.unregister();
        shutterView.setVisibility(View.VISIBLE);
        super.onPause();
    }

    /**
     * Releases the player and stops the timer so neither outlives the activity.
     */
    @Override
    public void onDestroy() {
        releasePlayer();
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    // AudioCapabilitiesReceiver.Listener methods

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // Rebuilds the player when none exists or the capabilities differ. releasePlayer saves the
        // position first, so the rebuilt player resumes where the old one stopped. Otherwise it
        // only brings the existing player back to the foreground.
        boolean audioCapabilitiesChanged = !audioCapabilities.equals(this.audioCapabilities);
        if (player == null || audioCapabilitiesChanged) {
            this.audioCapabilities = audioCapabilities;
            releasePlayer();
            preparePlayer();
        } else if (player != null) {
            player.setBackgrounded(false);
        }
    }

    // Internal methods

    private DemoPlayer.RendererBuilder getRendererBuilder() {
        String userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
        // Types 3 to 8 all use ExtractorRendererBuilder on the URI and differ only in the
        // extractor: MP4 for 3 and 5, MP3 for 4, WebM for 6, TS for 7 and ADTS for 8. Any other
        // value, including the -1 default, throws.
        switch (contentType) {
            case 0: // DASH
                return new DashRendererBuilder(this, userAgent, contentUri.toString(),
                        new WidevineTestMediaDrmCallback(""), debugTextView, audioCapabilities);
            case 1: // Smooth Streaming
                return new SmoothStreamingRendererBuilder(this, userAgent, contentUri.toString(),
                        new SmoothStreamingTestMediaDrmCallback(), debugTextView);
            case 2: // HLS
                return new HlsRendererBuilder(this, userAgent, contentUri.toString(), debugTextView,
                        audioCapabilities);
            case 3:
            case 5:
                return new ExtractorRendererBuilder(this, userAgent, contentUri, debugTextView,
                        new Mp4Extractor());
            case 4:
                return new ExtractorRendererBuilder(this, userAgent, contentUri, debugTextView,
                        new Mp3Extractor());
            case 6:
                return new ExtractorRendererBuilder(this, userAgent, contentUri, debugTextView,
                        new WebmExtractor());
            case 7:
                return new ExtractorRendererBuilder(this, userAgent, contentUri, debugTextView,
                        new TsExtractor(0, audioCapabilities));
            case 8:
                return new ExtractorRendererBuilder(this, userAgent, contentUri, debugTextView,
                        new AdtsExtractor());
            default:
                throw new IllegalStateException("Unsupported type: " + contentType);
        }
    }

    /**
     * Works in three stages. If no player exists, it creates one, wires the listeners, seeks to
     * the saved position, marks it for prepare, attaches the controller and starts an event-logger
     * session. It then prepares once if needed. Finally it always binds the surface and sets
     * play-when-ready. After an error, onError sets playerNeedsPrepare, so the retry button
     * re-prepares the existing player.
     */
    private void preparePlayer() {
        if (player == null) {
            player = new DemoPlayer(getRendererBuilder());
            player.addListener(this);
            player.setTextListener(this);
            player.setMetadataListener(this);
            // Seeking before prepare makes playback begin at the saved position, for example after
            // onPause released the player.
            player.seekTo(playerPosition);
            playerNeedsPrepare = true;
            mediaController.setMediaPlayer(player.getPlayerControl());
            mediaController.setEnabled(true);
            eventLogger = new EventLogger();
            eventLogger.startSession();
            player.addListener(eventLogger);
            player.setInfoListener(eventLogger);
            player.setInternalErrorListener(eventLogger);
        }
        if (playerNeedsPrepare) {
            player.prepare();
            playerNeedsPrepare = false;
            updateButtonVisibilities();
        }
        player.setSurface(surfaceView.getHolder().getSurface());
        player.setPlayWhenReady(true);
    }

    /**
     * Saves the position before releasing and nulls the field so the next preparePlayer builds a
     * new player. The null check makes repeated calls harmless.
     */
    private void releasePlayer() {
        if (player != null) {
            playerPosition = player.getCurrentPosition();
            player.release();
            player = null;
            eventLogger.endSession();
            eventLogger = null;
        }
    }

    // DemoPlayer.Listener implementation

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        // At the end of the video, it rewinds to 0 and pauses, shows the controller, overlays and
        // replay image, and hides the previous and next arrows.
        if (playbackState == ExoPlayer.STATE_ENDED) {
            // if video ends
            debugRootView.setVisibility(View.GONE);
            lay_previous_arrow.setVisibility(View.INVISIBLE);
            lay_next_video.setVisibility(View.INVISIBLE);
            lear_pause_button.setVisibility(View.GONE);
            player.seekTo(0);
            player.getPlayerControl().pause();
            mediaController.show();
            showForwardRevindControls();
            replayVideoImage();
            lear_pause_button.setVisibility(View.VISIBLE);
        }

        // Runs for every state, so the button image follows playWhenReady after the ended handling
        // above.
        this.isPlaying = playWhenReady;
        if (playWhenReady) {
            pauseVideoImage();
        } else {
            playVideoImage();
        }

        String text = "playWhenReady=" + playWhenReady + ", playbackState=";
        switch (playbackState) {
            case ExoPlayer.STATE_BUFFERING:
                text += "buffering";
                progressBar1.setVisibility(View.VISIBLE);
                break;
            case ExoPlayer.STATE_ENDED:
                text += "ended";
                progressBar1.setVisibility(View.GONE);
                break;
            case ExoPlayer.STATE_IDLE:
                text += "idle";
                progressBar1.setVisibility(View.GONE);
                break;
            // Preparing resets xx to 0 and restarts the one-second timer.
            case ExoPlayer.STATE_PREPARING:
                xx = 0;
                StartTimer();
                text += "preparing";
                progressBar1.setVisibility(View.VISIBLE);
                break;
            case ExoPlayer.STATE_READY:
                progressBar1.setVisibility(View.GONE);
                break;
            default:
                text += "unknown";
                break;
        }
        playerStateTextView.setText(text);
        updateButtonVisibilities();
    }

    /**
     * Every error marks the player for re-prepare, which shows the retry button, and brings up the
     * controls. Only DRM errors also show a toast.
     */
    @Override
    public void onError(Exception e) {
        if (e instanceof UnsupportedDrmException) {
            // Special case DRM failures.
            UnsupportedDrmException unsupportedDrmException = (UnsupportedDrmException) e;
            // Any reason other than these two shows the unknown-error text.
            int stringId = unsupportedDrmException.reason == UnsupportedDrmException.REASON_NO_DRM
                    ? R.string.drm_error_not_supported
                    : unsupportedDrmException.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME
                    ? R.string.drm_error_unsupported_scheme : R.string.drm_error_unknown;
            Toast.makeText(getApplicationContext(), stringId, Toast.LENGTH_LONG).show();
        }
        playerNeedsPrepare = true;
        updateButtonVisibilities();
        showControls();
    }

    /**
     * Called by the player and by the zoom button and pinch listener. Passing the exact device
     * size counts as zoomed; any other size is saved as the original for restoring later. The
     * surface ratio is width times pixel ratio over height: 1280 by 720 with ratio 1 gives about
     * 1.78, and a height of 0 gives 1.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
        if (width == deviceWidth && height == deviceHeight) {
                zoomedOut = true;
                zoomIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_exit_full_screen));
        } else {
            zoomedOut = false;
            videoWidthOrig = width;
            videoHeightOrig = height;
            videoAspectRatio = pixelWidthHeightRatio;
            zoomIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_full_screen));
        }

        // The shutter stays up from onPause until a video size is known.
        shutterView.setVisibility(View.GONE);
        surfaceView.setVideoWidthHeightRatio(
                height == 0 ? 1 : (width * pixelWidthHeightRatio) / height);
    }

    // User controls

    private void updateButtonVisibilities() {
        // Track types 0, 1 and 2 are video, audio and text, the same types the three popups use.
        retryButton.setVisibility(playerNeedsPrepare ? View.VISIBLE : View.GONE);
        videoButton.setVisibility(haveTracks(0) ? View.VISIBLE : View.GONE);
        audioButton.setVisibility(haveTracks(1) ? View.VISIBLE : View.GONE);
        textButton.setVisibility(haveTracks(2) ? View.VISIBLE : View.GONE);
    }

    private boolean haveTracks(int type) {
        // A type has tracks only when a player exists and returns a non-null name array for it.
        return player != null && player.getTracks(type) != null;
    }

    public void showVideoPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        configurePopupWithTracks(popup, null, 0);
        popup.show();
    }

    /**
     * Adds a checkable background-audio item with id 0 ahead of the track entries. The custom
     * listener runs first and consumes that item, so it never reaches onTrackItemClick. Track ids
     * start at 1, so there is no clash.
     */
    public void showAudioPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        Menu menu = popup.getMenu();
        menu.add(Menu.NONE, 0, Menu.NONE, R.string.enable_background_audio);
        final MenuItem backgroundAudioItem = menu.findItem(0);
        backgroundAudioItem.setCheckable(true);
        backgroundAudioItem.setChecked(enableBackgroundAudio);
        PopupMenu.OnMenuItemClickListener clickListener = new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item == backgroundAudioItem) {
                    // The checked state is not flipped here, so the new value is the inverse of
                    // the state the menu showed.
                    enableBackgroundAudio = !item.isChecked();
                    return true;
                }
                return false;
            }
        };
        configurePopupWithTracks(popup, clickListener, 1);
        popup.show();
    }

    public void showTextPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        configurePopupWithTracks(popup, null, 2);
        popup.show();
    }

    /**
     * Two mutually exclusive items, normal (0) and verbose (1). The check mark comes from whether
     * all verbose tags are currently enabled.
     */
    public void showVerboseLogPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        Menu menu = popup.getMenu();
        menu.add(Menu.NONE, 0, Menu.NONE, R.string.logging_normal);
        menu.add(Menu.NONE, 1, Menu.NONE, R.string.logging_verbose);
        menu.setGroupCheckable(Menu.NONE, true, true);
        menu.findItem(VerboseLogUtil.areAllTagsEnabled() ? 1 : 0).setChecked(true);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 0) {
                    VerboseLogUtil.setEnableAllTags(false);
                } else {
                    VerboseLogUtil.setEnableAllTags(true);
                }
                return true;
            }
        });
        popup.show();
    }

    /**
     * Leaves the menu without track entries when there is no player or no tracks for the type.
     * Clicks go to the custom listener first, then to onTrackItemClick. The currently selected
     * index plus ID_OFFSET is checked.
     */
    private void configurePopupWithTracks(PopupMenu popup,
                                          final PopupMenu.OnMenuItemClickListener customActionClickListener,
                                          final int trackType) {
        if (player == null) {
            return;
        }
        String[] trackNames = player.getTracks(trackType);
        if (trackNames == null) {
            return;
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return (customActionClickListener != null
                        && customActionClickListener.onMenuItemClick(item))
                        || onTrackItemClick(item, trackType);
            }
        });

        Menu menu = popup.getMenu();
        // item id of the "off" entry is the disabled track index (-1) plus ID_OFFSET
        menu.add(MENU_GROUP_TRACKS, ID_OFFSET - 1, Menu.NONE, R.string.off);
        // A single unnamed track shows as an on/off pair. For example, {""} gives off (1) and on
        // (2), while {"en","fr"} gives off (1), en (2) and fr (3).
        if (trackNames.length == 1 && TextUtils.isEmpty(trackNames[0])) {
            menu.add(MENU_GROUP_TRACKS, ID_OFFSET, Menu.NONE,
                    R.string.on);
        } else {
            for (int i = 0; i < trackNames.length; i++) {
                menu.add(MENU_GROUP_TRACKS, i + ID_OFFSET, Menu.NONE, trackNames[i]);
            }
        }
        menu.setGroupCheckable(MENU_GROUP_TRACKS, true, true);
        menu.findItem(player.getSelectedTrackIndex(trackType) + ID_OFFSET).setChecked(true);
    }

    /**
     * Turns the item id back into a track index by subtracting ID_OFFSET, so "off" selects -1.
     * Items outside the track group are not handled here.
     */
    private boolean onTrackItemClick(MenuItem item, int type) {
        if (player == null || item.getGroupId() != MENU_GROUP_TRACKS) {
            return false;
        }
        player.selectTrack(type, item.getItemId() - ID_OFFSET);
        return true;
    }

    /**
     * Hides the controls if they are showing, otherwise shows them and stamps the time. Either way
     * it posts a 4,000 ms check that hides them only if they have been up for at least 3,700 ms,
     * so a newer show within that window outlives an older runnable.
     */
    private void toggleControlsVisibility() {
        if (mediaController.isShowing()) {
            mediaController.hide();
            hideBothAnimations();
            title.setVisibility(View.GONE);
            _menu.setVisibility(View.GONE);
        } else {
            showControls();
            controllerShownAt = System.currentTimeMillis();
            title.setVisibility(View.VISIBLE);

            // The practice/test menu row is shown only when LEARNING_MODE is not 1.
            if (PPUConstants.LEARNING_MODE != 1)
                _menu.setVisibility(View.VISIBLE);
        }

        new android.os.Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (System.currentTimeMillis() - controllerShownAt >= 3700) {
                            if (mediaController.isShowing()) {
                                mediaController.hide();
                                title.setVisibility(View.GONE);

                                if (PPUConstants.LEARNING_MODE != 1)
                                    _menu.setVisibility(View.GONE);

                                hideBothAnimations();
                            }
                        }
                    }
                },
                4000);
    }

    /**
     * show(0) keeps the MediaController up until it is hidden explicitly, leaving timing to
     * toggleControlsVisibility.
     */
    private void showControls() {
        mediaController.show(0);
        debugRootView.setVisibility(View.VISIBLE);
        showForwardRevindControls();
    }

    // DemoPlayer.TextListener implementation

    @Override
    public void onText(String text) {
        LogEm.e("EM", "::::::::::::::::::Text Data:::::::::" + text);
        // Empty or null cue text hides the subtitle view instead of showing a blank line.
        if (TextUtils.isEmpty(text)) {
            subtitleView.setVisibility(View.INVISIBLE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(text);
        }
    }

    // DemoPlayer.Id3MetadataListener implementation

    @Override
    public void onId3Metadata(Map<String, Object> metadata) {
        // Casts each known ID3 frame type to its metadata class; other keys are skipped.
        for (Map.Entry<String, Object> entry : metadata.entrySet()) {
            if (TxxxMetadata.TYPE.equals(entry.getKey())) {
                TxxxMetadata txxxMetadata = (TxxxMetadata) entry.getValue();
            } else if (PrivMetadata.TYPE.equals(entry.getKey())) {
                PrivMetadata privMetadata = (PrivMetadata) entry.getValue();
            } else if (GeobMetadata.TYPE.equals(entry.getKey())) {
                GeobMetadata geobMetadata = (GeobMetadata) entry.getValue();
            }
        }
    }

    // SurfaceHolder.Callback implementation

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Attaches the new surface to an existing player. When the player is created later,
        // preparePlayer binds the surface itself.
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
        // Blocks until the player stops using the surface, before the view tears it down.
        if (player != null) {
            player.blockingClearSurface();
        }
    }

    /**
     * On KitKat and later it uses the system caption style and multiplies the size by the user's
     * font scale; older versions use the default style.
     */
    private void configureSubtitleView() {
        float captionFontSize = getCaptionFontSize();
        CaptionStyleCompat captionStyle;
        if (Util.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            captionStyle = getUserCaptionStyleV19();
            captionFontSize *= getUserCaptionFontScaleV19();
        } else {
            captionStyle = CaptionStyleCompat.DEFAULT;
        }
        subtitleView.setStyle(captionStyle);
        subtitleView.setTextSize(captionFontSize);
    }

    /**
     * For example, a 1920 by 1080 display gives 0.0533 × 1080 ≈ 57.6 px, unless the minimum
     * dimension resource is larger.
     */
    private float getCaptionFontSize() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);
        return Math.max(getResources().getDimension(R.dimen.subtitle_minimum_font_size),
                CAPTION_LINE_HEIGHT_RATIO * Math.min(displaySize.x, displaySize.y));
    }

    @TargetApi(19)
    private float getUserCaptionFontScaleV19() {
        CaptioningManager captioningManager =
                (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
        return captioningManager.getFontScale();
    }

    @TargetApi(19)
    private CaptionStyleCompat getUserCaptionStyleV19() {
        CaptioningManager captioningManager =
                (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
        return CaptionStyleCompat.createFromCaptionStyle(captioningManager.getUserStyle());
    }

    @Override
    public void onBackPressed() {
        // Sets the shared is_showcart flag and syncs progress if online, before the default back
        // handling finishes the activity.
        Singleton.getInstance().is_showcart = true;
        try {
            if (Check_Connection.checkingMyNetworkConncetion(VideoPlayerForOffline.this)) {
                SyncVideoTime();
            }
        } catch (Exception e) {
        }
        super.onBackPressed();
    }

    /**
     * Rebuilds the shared fragment list from the three flags: "1" adds "1", "2" or "3" for each
     * position. For example, "1,0,1" gives ["1","3"]. It then syncs progress, opens the LPT screen
     * on the given page and finishes this activity.
     */
    private void MoveToLPT(int current_pos) {
        Singleton.getInstance().arr_lpt_frgmnt.clear();

        String lpt[] = lpt_status.split(",");

        if (lpt[0].equalsIgnoreCase("1"))
            Singleton.getInstance().arr_lpt_frgmnt.add("1");

        if (lpt[1].equalsIgnoreCase("1"))
            Singleton.getInstance().arr_lpt_frgmnt.add("2");

        if (lpt[2].equalsIgnoreCase("1"))
            Singleton.getInstance().arr_lpt_frgmnt.add("3");

        try {
            if (Check_Connection.checkingMyNetworkConncetion(VideoPlayerForOffline.this)) {
                SyncVideoTime();
            }
        } catch (Exception e) {

        }

        Intent i = new Intent(VideoPlayerForOffline.this, Indo_Activity_LPT.class);
        i.putExtra("chapter_name_indo", PPUConstants.Indo_ChapterName);
        // The extra is always "1,1,1", whatever lpt_status holds; the filtered choice travels
        // through arr_lpt_frgmnt.
        i.putExtra("lpt_status", "1,1,1");
        i.putExtra("icon_color", Singleton.getInstance().icon_color);
        i.putExtra("pager_position", current_pos);
        Singleton.getInstance().theme_color = getResources().getColor(R.color.colorPrimary);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        finish();

    }

    /**
     * Cancels and clears the timer first, then, if a user id is stored, sends a progress report.
     * The report uses xx as secondsTotal, the stored board, chapter (passed twice) and class ids,
     * and the intent's content id. Any failure is swallowed. STATE_PREPARING is what starts the
     * timer again.
     */
    private void SyncVideoTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // The non-short-circuit & evaluates both sides. The getString default of "" keeps the
        // empty-string comparison from failing.
        if (pref.getString(PPUConstants.USERID, "") != null & !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
            try {
                long secondsTotal = Long.parseLong(String.valueOf(xx));

                JsonParser jsonParser = new JsonParser(VideoPlayerForOffline.this);
                jsonParser.send_progressReport("", VideoPlayerForOffline.this, pref.getString(PPUConstants.USERID, ""), pref.getString(PPUConstants.USER_BOARD_ID, ""), pref.getString(PPUConstants.USER_CHAPTER_ID, ""), pref.getString(PPUConstants.USER_CHAPTER_ID, ""), secondsTotal, intent.getStringExtra(CONTENT_ID_EXTRA), pref.getString(PPUConstants.USER_CLASS_ID, ""));

            } catch (Exception e) {
            }
        }
    }

    /**
     * Lays out the menu row from flags two and three; the first flag is not read. p starts at 2
     * and counts set flags. "1,1,1" gives a weight sum of 4 with the test button visible, and
     * "1,0,0" leaves p at 2 and hides the test button. With "1,1,0", the weight sum is 3 and the
     * test button's visibility is left unchanged.
     */
    public void onHideLPT() {
        Custom_Toast.PrintlnLog("lpt status" + lpt_status, this);
        if (lpt_status != null && lpt_status.length() > 0) {
            String lpt[] = lpt_status.split(",");
            int p = 2;

            if (lpt[1].equalsIgnoreCase("1")) {
                _menu.setWeightSum(3);
                lay_next_video.setGravity(Gravity.CENTER);
                p++;
            }
            if (lpt[2].equalsIgnoreCase("1")) {
                _menu.setWeightSum(4);
                btn_test.setVisibility(View.VISIBLE);
                lay_next_video.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                p++;
            }

            if (p == 2)
                btn_test.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles only the root view. Every event first goes through getTouchCoordinates for tap
     * detection. The music volume drops one step while a finger is down and is restored on lift.
     * Other actions go to a ScaleGestureDetector for pinch zoom. Any exception is printed, and the
     * method returns false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {

            if (v.getId() == R.id.root) {
                getTouchCoordinates(v,event);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    player.getCurrentPosition();
                    currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume -1, 0);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                    v.performClick();
                } else {
                    // Detect pinch gestures
                    ScaleGestureDetector SGD = new ScaleGestureDetector(VideoPlayerForOffline.this, new MyPinchListener());
                    SGD.onTouchEvent(event);
                }
                return  true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Chooses the direction before the gesture detector sees the event, so onDoubleTap and
     * onSingleTapConfirmed act on the touched half. For example, a root at screen x 0 and 1920 px
     * wide splits at x 960.
     */
    private void getTouchCoordinates(View v,MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int[] location = new int[2];
        root.getLocationOnScreen(location);

        if (x < (location[0] + root.getWidth()) / 2) {
            videoFinished=false;
            isRewind = true;
            gestureDetector.onTouchEvent(event);
            v.performClick();
        } else {
            isRewind = false;
            gestureDetector.onTouchEvent(event);
            v.performClick();
        }

    }

    /**
     * The first onScale records the span. Spreading by more than 20 px in total zooms to the
     * device size. Pinching in by more than 20 px restores the saved video size, but only after
     * one has been saved. For example, a start of 300 and a span of 330 adds 30, which zooms out.
     */
    class MyPinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        float totalDistance = 0;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (initialX != 0.0) {
                if (initialX - detector.getCurrentSpanX() < 0) { // pinch zoom out
                    totalDistance += (detector.getCurrentSpanX()- initialX);
                    if (totalDistance > 20) {
                        initialX=0;
                        totalDistance=0;
                        onVideoSizeChanged(deviceWidth,deviceHeight,videoAspectRatio);
                    }
                } else { // pinch zoom in vise versa
                    // Without a saved original size there is nothing to restore, so pinching in
                    // has no effect.
                    if (videoWidthOrig != 0.0 && videoHeightOrig != 0.0) { // to check initial coordinates are saved or not
                        totalDistance += (initialX - detector.getCurrentSpanX());
                        if (totalDistance > 20) {
                            onVideoSizeChanged(videoWidthOrig,videoHeightOrig,videoAspectRatio);
                            initialX=0;
                            totalDistance=0;
                        }

                    }
                }
            } else {
                initialX = detector.getCurrentSpanX();  // To save initial coordinates
            }

            return true;
        }
    }

}
