/*
 * Plays one downloaded lecture video full screen through DemoPlayer, picking a renderer builder
 * from the content type and Uri in the launching intent. onCreate only wires views, gestures and
 * two one-second counters. The player itself is built in preparePlayer, which is reached from
 * onAudioCapabilitiesChanged or the retry button; it is released in onPause unless background
 * audio is on, and again in onDestroy. Player callbacks drive the play/pause icon, spinner, zoom
 * state and retry button, while double taps on either half of the screen seek 10 s back or
 * forward. A handler loop counts seconds of playback into at most six chunks, each a fifth of the
 * duration.
 */
package com.Mivinex.india_new_jan_2019.download;

import android.annotation.TargetApi;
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
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.DemoUtil;
import com.Mivinex.Sysavan.ExoPlayer_Main.EventLogger;
import com.Mivinex.Sysavan.ExoPlayer_Main.SmoothStreamingTestMediaDrmCallback;
import com.Mivinex.Sysavan.ExoPlayer_Main.WidevineTestMediaDrmCallback;
import com.Mivinex.Sysavan.Interface.OnVideoClickCallBack;
import com.Mivinex.Sysavan.Lib.DashRendererBuilder;
import com.Mivinex.Sysavan.Lib.DemoPlayer;
import com.Mivinex.Sysavan.Lib.ExtractorRendererBuilder;
import com.Mivinex.Sysavan.Lib.HlsRendererBuilder;
import com.Mivinex.Sysavan.Lib.SmoothStreamingRendererBuilder;
import com.Mivinex.Sysavan.Lib.UnsupportedDrmException;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.india_new_jan_2019.download.DownloadUtil.CheckForSDCard;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.mbgModel.AnimationChunkModel;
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

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the player, text, ID3 and audio-capability listeners itself, so DemoPlayer calls back
 * straight into this activity; it is also the surface callback and the click and touch listener
 * for its own views.
 */
public class DownloadedLectureVideoPlayerActivity extends AppCompatActivity implements SurfaceHolder.Callback,
        View.OnClickListener, DemoPlayer.Listener, DemoPlayer.TextListener, DemoPlayer.Id3MetadataListener,
        AudioCapabilitiesReceiver.Listener, View.OnTouchListener {

    /**
     * Intent extra key for the int that getRendererBuilder maps to a builder; a missing extra
     * gives -1, which that switch rejects with IllegalStateException.
     */
    public static final String CONTENT_TYPE_EXTRA = "content_type";
    public static final String CONTENT_ID_EXTRA = "content_id";

    /**
     * Group id for track items in popups; onTrackItemClick ignores any item outside it, such as
     * the background audio item.
     */
    private static final int MENU_GROUP_TRACKS = 1;
    /**
     * Track index i becomes menu id i + 2, leaving id 1 for the Off entry so that picking Off
     * passes 1 - 2 = -1 to selectTrack.
     */
    private static final int ID_OFFSET = 2;
    AudioManager audioManager;
    /**
     * Caption height as a fraction of the shorter screen side; a 1080 by 1920 screen gives about
     * 57.6 px before the minimum dimension is applied.
     */
    private static final float CAPTION_LINE_HEIGHT_RATIO = 0.0533f;

    private EventLogger eventLogger;
    private View root;
    private ImageView backgroundShade;

    /**
     * Main-thread handler that the Timer thread posts to, so xx only ever changes on the UI
     * thread.
     */
    final Handler handler = new Handler();

    /**
     * One-second tick count from the Timer, reset to 0 and restarted each time the player enters
     * STATE_PREPARING.
     */
    int xx = 0;
    int currentVolume;
    /**
     * Counts resumes so the first onResume leaves the controls alone and later ones toggle them.
     */
    int play_status = 0;
    /**
     * Pinch span stored on the first onScale; 0 means no start span yet, and it goes back to 0
     * after each zoom.
     */
    float initialX = 0.0F;

    LinearLayout lay_previous_arrow, lay_next_video;
    Intent intent;
    private VideoSurfaceView surfaceView;
    private TextView debugTextView;
    private TextView playerStateTextView;
    private SubtitleView subtitleView;
    private Button videoButton;
    private Button audioButton;
    private Button textButton;
    private Button retryButton;

    private DemoPlayer player;
    private boolean playerNeedsPrepare;

    private View debugRootView;
    private View shutterView;
    private boolean videoFinished;

    private LicenseDbManager licenseDbManager;
    /**
     * Position in ms stored by releasePlayer and by instance-state restore; preparePlayer seeks a
     * new player to it before prepare.
     */
    private long playerPosition;
    private Uri contentUri;
    private int contentType;
    float videoAspectRatio;
    /**
     * True after the video was stretched to the screen size; decides which size the zoom button
     * switches to next.
     */
    private boolean zoomedOut;
    /**
     * Width last reported by the player, kept with the height so zoom can return to it; 0 until
     * the first report.
     */
    private int videoHeightOrig;
    /**
     * Time of the last show of the controls; the delayed auto-hide measures against it.
     */
    private long controllerShownAt;
    private int videoWidthOrig;

    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    private AudioCapabilities audioCapabilities;
    /**
     * When true, onPause puts the player in background mode instead of releasing it; flipped from
     * the audio popup.
     */
    private boolean enableBackgroundAudio;
    private ImageView zoomIv;
    SharedPreferences pref;
   private CheckForSDCard checkForSDCard;
    private ImageView lear_pause_button;
    /**
     * Index of this video in the shared list from Singleton; 0 hides the previous arrow.
     */
    int video_pos;

    private RelativeLayout forwardLl;
    private RelativeLayout revindLl;
    private ImageView forwardIv;
    private ImageView rewindIv;
    private TextView forwardTimeTv;
    private TextView revindTimeTv;
    /**
     * Screen size in pixels from setDeviceHeightWidth, used as the zoom target and as the sign
     * that a size change came from zooming.
     */
    private int deviceWidth;
    private int deviceHeight;
    /**
     * Direction for forwardOrRevind; set from the touched half in getTouchCoordinates and by the
     * two skip buttons.
     */
    private boolean isRewind;
    private long timerValueIncremental = 0;
    /**
     * Times of the latest skip taps; the delayed reset only hides an overlay once more than 850 ms
     * have passed since the last one.
     */
    private long previousForwardTimeMillis;
    private long previousRewindTimeMillis;
    /**
     * True during a skip streak; while either is set, a single confirmed tap adds another skip
     * instead of toggling the controls.
     */
    private boolean isRevinding = false;
    private boolean isForwarding = false;
    /**
     * Number of 10 s skips in the current streak; the label shows this count times 10.
     */
    private int continousForwardCount;
    private int continousRevindCount;
    private long oldForwardRewindTime;
    /**
     * Mirrors playWhenReady from onStateChanged and decides whether the centre button pauses or
     * starts.
     */
    private boolean isPlaying;
    View _menu;
    /**
     * Length of one watch chunk in whole seconds, a fifth of the duration; while it is 0 the chunk
     * logic in Timer does nothing.
     */
    private int eachChunkTime = 0;
    private GestureDetector gestureDetector;
    /**
     * Chunks recorded so far; once it reaches 6 no more entries are added to chunkList.
     */
    private int chunkCounter = 0;
    private ArrayList<AnimationChunkModel> chunkList = new ArrayList<>();
    private boolean isFirst = true;
    /**
     * Seconds counted by the Timer handler loop since the last recorded chunk.
     */
    private int seconds = 0;
    private Handler handlerWatch;
    OnVideoClickCallBack callBack;
    /**
     * Whether the Timer loop advances seconds; follows playWhenReady and the centre button.
     */
    private boolean startRun;
    /**
     * Whole seconds of the duration as text, set in haveTracks; being static, it outlives this
     * activity.
     */
    public static String videoTime="";
    private RelativeLayout title;
    private LinearLayout btn_practice;
    private LinearLayout btn_test;
    private LinearLayout btn_back;
    TextView txt_chapt_name;
    TextView txt_subjctname;
    ProgressBar progressBar1;
    TimerTask timerTask;
    Timer timer;

    // Activity lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_lecture_video_player);
        // Everything after setContentView sits in one try, so an exception here skips the rest of
        // the setup and only prints a stack trace.
        try {
        licenseDbManager=new LicenseDbManager(this);
        checkForSDCard = new CheckForSDCard();
        // Starts the one-second handler loop that counts watch seconds; it keeps reposting until
        // onDestroy removes it.
        Timer();
        new PreventScreenCapture(this);

        intent = getIntent();
        // The Uri and type read here are what getRendererBuilder later uses; no player is built in
        // onCreate.
        contentUri = intent.getData();
        LogEm.e("contentUri+++",""+contentUri);
        contentType = intent.getIntExtra(CONTENT_TYPE_EXTRA, -1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        root = findViewById(R.id.root);
        setDeviceHeightWidth();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        title = (RelativeLayout) findViewById(butterknife.R.id.title);
        btn_back = (LinearLayout)findViewById(R.id.btn_back);
        txt_chapt_name = (TextView)findViewById(R.id.txt_chapt_name);
        txt_subjctname = (TextView)findViewById(R.id.txt_subjctname);
        txt_chapt_name.setText(Singleton.getInstance().video_chapter_name);
        txt_subjctname.setText(Singleton.getInstance().video_subject_name);
        progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);
        lay_previous_arrow = (LinearLayout) findViewById(R.id.lay_previous_arrow);
        lay_next_video = (LinearLayout) findViewById(R.id.lay_next_video);
        backgroundShade = (ImageView) findViewById(R.id.background_shade);
        forwardTimeTv = (TextView) findViewById(R.id.forward_time_tv);
        revindTimeTv = (TextView) findViewById(R.id.revind_time_tv);
        zoomIv = (ImageView) findViewById(R.id.zoom_iv);
        _menu = findViewById(R.id._menu);
        lear_pause_button = (ImageView) findViewById(R.id.lear_pause_button);
        // Read before the arrows are checked, since both arrow rules depend on it.
        video_pos = Singleton.getInstance().video_postion;
        btn_practice = (LinearLayout) findViewById(com.android.em.process.R.id.btn_practice);
        btn_test = (LinearLayout) findViewById(R.id.btn_test);
        forwardLl = (RelativeLayout) findViewById(R.id.forward_ll);
        revindLl = (RelativeLayout) findViewById(R.id.rewind_ll);
        forwardIv = (ImageView) findViewById(R.id.forward_iv);
        rewindIv = (ImageView) findViewById(R.id.rewind_iv);
        setDoubleTapListener();
        pref = SharedPrefrences.getPreferences(DownloadedLectureVideoPlayerActivity.this);

        // Hides the next arrow on the last list item, for example a list of 5 with video_pos 4,
        // since 4 + 1 == 5.
        if (Singleton.getInstance().list_data_detail != null && Singleton.getInstance().list_data_detail.size() > 0) {
            if (Singleton.getInstance().list_data_detail.size() == video_pos + 1) {
                lay_next_video.setVisibility(View.INVISIBLE);
            }
        }
        if (video_pos == 0) {
            lay_previous_arrow.setVisibility(View.INVISIBLE);
        }
        getIntent().getExtras();

       // Starts the Timer that increments xx each second; onStateChanged restarts it on
       // STATE_PREPARING.
       StartTimer();

        // Forwards the media play/pause key to the MediaController; other keys return false and
        // fall through.
        root.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                    return mediaController.dispatchKeyEvent(event);
                }
                return false;
            }
        });
        // This receiver calls onAudioCapabilitiesChanged, where the player is created; it is
        // registered in onResume and unregistered in onPause.
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(getApplicationContext(), this);
        shutterView = findViewById(R.id.shutter);
        debugRootView = findViewById(R.id.controls_root);
        surfaceView = (VideoSurfaceView) findViewById(R.id.surface_view);
        // Surface callbacks attach the surface to the player or clear it, depending on whether a
        // player exists at that moment.
        surfaceView.getHolder().addCallback(this);
        debugTextView = (TextView) findViewById(R.id.debug_text_view);
        playerStateTextView = (TextView) findViewById(R.id.player_state_view);
        subtitleView = (SubtitleView) findViewById(R.id.subtitles);
        // Anchored to root with zero margins; it drives playback through getPlayerControl once
        // preparePlayer binds it.
        mediaController = new MediaController(this);
        mediaController.setAnchorView(root);
        FrameLayout.LayoutParams mediaControllerParam = (FrameLayout.LayoutParams) mediaController.getLayoutParams();
        mediaControllerParam.setMargins(0,0,0,0);
        mediaController.setLayoutParams(mediaControllerParam);
        retryButton = (Button) findViewById(R.id.retry_button);
        retryButton.setOnClickListener(this);
        videoButton = (Button) findViewById(R.id.video_controls);
        audioButton = (Button) findViewById(R.id.audio_controls);
        textButton = (Button) findViewById(R.id.text_controls);
        DemoUtil.setDefaultCookieManager();
        zoomIv.setOnClickListener(this);
        // Every touch on root goes to onTouch, which feeds both the tap gesture detector and the
        // pinch detector.
        root.setOnTouchListener(this);
        lear_pause_button.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        lay_next_video.setOnClickListener(this);
        lay_previous_arrow.setOnClickListener(this);
        btn_practice.setOnClickListener(this);
        btn_test.setOnClickListener(this);
        forwardIv.setOnClickListener(this);
        rewindIv.setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Set outside the try, so second counting is on even when setup failed.
        startRun = true;
    }

    /**
     * Reads the default display metrics; heightPixels and widthPixels become the full-screen zoom
     * target.
     */
    private void setDeviceHeightWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        deviceHeight = displayMetrics.heightPixels;
        deviceWidth = displayMetrics.widthPixels;
    }

    // OnClickListener methods

    @Override
    public void onClick(View view) {

        // Each player action runs in its own try, so a call while no player exists only prints a
        // stack trace.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.forward_iv:
                try {
                    isRewind = false;
                    forwardOrRevind();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.lear_pause_button:
                try {
                    // isPlaying comes from the last playWhenReady; starting also toggles the
                    // controls, while pausing leaves them as they are.
                    if (isPlaying) {
                        startRun = false;
                        player.getPlayerControl().pause();
                    } else {
                            startRun = true;
                        player.getPlayerControl().start();
                            toggleControlsVisibility();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.retry_button:
                // Rebuilds or re-prepares the player after onError set playerNeedsPrepare.
                preparePlayer();
                break;
            case R.id.rewind_iv:
                try {
                    isRewind = true;
                    forwardOrRevind();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.zoom_iv:
                try {
                    // Switches between the screen size and the last size the player reported;
                    // onVideoSizeChanged then flips zoomedOut and the icon.
                    if (zoomedOut) {
                        onVideoSizeChanged(videoWidthOrig, videoHeightOrig, videoAspectRatio);
                    } else {
                        onVideoSizeChanged(deviceWidth, deviceHeight, videoAspectRatio);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The detector is only fed from getTouchCoordinates, which sets isRewind from the touched half
     * before passing each event.
     */
    private void setDoubleTapListener() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap skips 10 s in the direction that the touched half chose.
                forwardOrRevind();
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // During an active streak a single tap counts as one more skip, so rapid taps keep
                // adding 10 s.
                if (isRevinding || isForwarding) {
                    forwardOrRevind();
                } else {
                    toggleControlsVisibility();
                }
                return false;
            }
        });
    }

    /**
     * Skips 10 s per call and then updates the progress bar. Rewind near the start clamps to 0
     * with no overlay: at 7000 ms it seeks to 0, at 25000 ms it seeks to 15000 and shows 10, and a
     * second tap before the reset shows 20. Forward within 10 s of the end seeks to the duration:
     * at 95000 of 100000 ms, 105000 >= 100000.
     */
    private void forwardOrRevind() {
        oldForwardRewindTime = timerValueIncremental;
        if (isRewind) {
            if (player.getCurrentPosition() < 10000) {
                player.seekTo(0);
            } else {
                playRevindAnimation();
                continousRevindCount++;
                // The target is taken from the position before the seek, so each tap moves exactly
                // 10000 ms from where playback is.
                player.seekTo(player.getCurrentPosition() - 10000);
                isRevinding = true;
                revindTimeTv.setText("" + (continousRevindCount * 10));
            }
        } else {
            if ((player.getCurrentPosition() + 10000) >= player.getDuration()) {
                player.seekTo(player.getDuration());
            } else {
                showForwardAnimation();
                continousForwardCount++;
                isForwarding = true;
                player.seekTo(player.getCurrentPosition() + 10000);
                forwardTimeTv.setText("" + (continousForwardCount * 10));
            }
        }
        // Runs for clamped seeks too, so the bar reflects the new position either way.
        setValuesPlayer();
    }

    /**
     * Shows the forward overlay and schedules its reset. Each call restamps
     * previousForwardTimeMillis, so a run of taps keeps the overlay up: the check 900 ms later
     * clears it only if more than 850 ms have passed since the latest tap.
     */
    private void showForwardAnimation() {
        forwardLl.setVisibility(View.VISIBLE);
        forwardIv.setVisibility(View.VISIBLE);
        forwardTimeTv.setVisibility(View.VISIBLE);
        backgroundShade.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_forward);
        forwardIv.startAnimation(animation);
        // On the next animation frame the rotation restarts if the streak is still on; otherwise
        // the icon is hidden.
        forwardIv.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                if (isForwarding) {
                    forwardIv.startAnimation(animation);
                } else {
                    forwardIv.setVisibility(View.GONE);
                }
            }
        });

        previousForwardTimeMillis = System.currentTimeMillis();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The reset puts the label back to 10 and clears the count, so the next tap starts
                // a new streak at 10.
                if (System.currentTimeMillis() - previousForwardTimeMillis > 850) {
                    forwardIv.setVisibility(View.GONE);
                    forwardLl.setVisibility(View.INVISIBLE);
                    backgroundShade.setVisibility(View.INVISIBLE);
                    forwardTimeTv.setText("10");
                    continousForwardCount = 0;
                    isForwarding = false;
                }
            }
        }, 900);
    }


    /**
     * Same overlay and reset timing as the forward side, using the rewind icon and counter.
     */
    private void playRevindAnimation() {
        previousRewindTimeMillis = System.currentTimeMillis();
        rewindIv.setVisibility(View.VISIBLE);
        revindLl.setVisibility(View.VISIBLE);
        revindTimeTv.setVisibility(View.VISIBLE);
        backgroundShade.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_rewind);
        rewindIv.startAnimation(animation);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() - previousRewindTimeMillis > 850) {
                    rewindIv.setVisibility(View.GONE);
                    revindLl.setVisibility(View.INVISIBLE);
                    backgroundShade.setVisibility(View.INVISIBLE);
                    revindTimeTv.setText("10");
                    continousRevindCount = 0;
                    isRevinding = false;
                    previousRewindTimeMillis = 0;
                }
            }
        }, 900);

    }

    /**
     * Hides the centre button, shade and both skip areas; the icons inside the areas keep their
     * own visibility.
     */
    private void hideBothAnimations() {
        lear_pause_button.setVisibility(View.GONE);
        backgroundShade.setVisibility(View.INVISIBLE);
        forwardLl.setVisibility(View.INVISIBLE);
        revindLl.setVisibility(View.INVISIBLE);
    }

    private void showForwardControls() {
        forwardLl.setVisibility(View.VISIBLE);
        forwardIv.setVisibility(View.VISIBLE);
        forwardTimeTv.setVisibility(View.VISIBLE);
    }

    private void showRevindControl() {
        revindLl.setVisibility(View.VISIBLE);
        rewindIv.setVisibility(View.VISIBLE);
        revindTimeTv.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the shade, centre button and both skip areas along with their icons and labels.
     */
    private void showForwardRevindControls() {
        backgroundShade.setVisibility(View.VISIBLE);
        lear_pause_button.setVisibility(View.VISIBLE);
        showForwardControls();
        showRevindControl();
    }

    /**
     * Sends an implicit broadcast that carries only the given action, with no extras.
     */
    public void broadcastFire(String action) {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction(action);
        sendBroadcast(broadcastIntent);
    }


    /**
     * Cancels any earlier Timer first so only one ticks; the first tick comes after 1 s, then one
     * every 1 s.
     */
    private void StartTimer() {
        if (timer != null) timer.cancel();
        timer = new Timer();
        initializeTimerTask();
        //schedule the timer, to wake up every 1 second

        timer.schedule(timerTask, 1000, 1000);

    }

    /**
     * Creates the timer task that increments xx on the main thread on every tick.
     */
    public void initializeTimerTask() {


        timerTask = new TimerTask() {
            public void run() {
                //use the handler to increment the counter on the main thread
                handler.post(new Runnable() {
                    public void run() {
                        xx++;
                    }
                });
            }
        };
    }

    /**
     * Play icon is shown while paused, because pressing the button then starts playback.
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

    private void setValuesPlayer() {
        int progress = seekBarProgressValueToSet();
        progressBar1.setProgress(progress);
    }

    /**
     * Whole-number percent played using long math: 30000 ms of 120000 ms gives 3000000 / 120000 =
     * 25.
     */
    private int seekBarProgressValueToSet() {
        return (int) (player.getCurrentPosition() * 100 / player.getDuration());
    }

    /**
     * Pads values below 10 with a leading zero, so 5 becomes 05 and 12 stays 12.
     */
    private String formatTimeForString(long time) {
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    /**
     * Joins separately computed minutes and seconds as mm:ss, for example 3 and 7 give 03:07.
     */
    private String formatTimeForDisplay(long minute, long seconds) {
        return formatTimeForString(minute) + ":" + formatTimeForString(seconds);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // playerPosition is only refreshed in releasePlayer, so this saves the position from the
        // last release.
        super.onSaveInstanceState(outState);
        outState.putLong("playerPosition",playerPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keeps the current field value when the key is absent.
        playerPosition = savedInstanceState.getLong("playerPosition", playerPosition);
        Log.e("test","value of pplayer position-------------------------"+playerPosition);
    }

    // AudioCapabilitiesReceiver.Listener methods

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // Rebuilds the player when none exists or the capabilities differ from the stored ones,
        // since some renderer builders take them. releasePlayer keeps the position, so the new
        // player resumes there. Otherwise it only takes the player out of background mode.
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
        // Maps the type extra to a builder: 0 is DASH with a Widevine callback, 1 SmoothStreaming,
        // 2 HLS, and 3 to 8 use local extraction with a fixed extractor, where 3 and 5 both use
        // MP4.
        switch (contentType) {
            case 0:
                return new DashRendererBuilder(this, userAgent, contentUri.toString(),
                        new WidevineTestMediaDrmCallback(""), debugTextView, audioCapabilities);
            case 1:
                return new SmoothStreamingRendererBuilder(this, userAgent, contentUri.toString(),
                        new SmoothStreamingTestMediaDrmCallback(), debugTextView);
            case 2:
                return new HlsRendererBuilder(this, userAgent, contentUri.toString(), debugTextView, audioCapabilities);
            case 3:
            case 5:
                return new ExtractorRendererBuilder(this, userAgent, contentUri, debugTextView, new Mp4Extractor());
            case 4:
                return new ExtractorRendererBuilder(this, userAgent, contentUri, debugTextView, new Mp3Extractor());
            case 6:
                return new ExtractorRendererBuilder(this, userAgent, contentUri, debugTextView, new WebmExtractor());
            case 7:
                return new ExtractorRendererBuilder(this, userAgent, contentUri, debugTextView,
                        new TsExtractor(0, audioCapabilities));
            case 8:
                return new ExtractorRendererBuilder(this, userAgent, contentUri, debugTextView, new AdtsExtractor());
            default:
                // Any other value, including the -1 default, throws IllegalStateException out of
                // preparePlayer.
                throw new IllegalStateException("Unsupported type: " + contentType);
        }
    }

    /**
     * Builds the player on first use and seeks it to playerPosition before prepare, so a rebuilt
     * player resumes where the old one was released. prepare runs only while playerNeedsPrepare is
     * set, which happens on creation and after onError. The surface and playWhenReady are set on
     * every call, so calling it on a live player just resumes playback.
     */
    private void preparePlayer() {
        if (player == null) {
            player = new DemoPlayer(getRendererBuilder());
            player.addListener(this);
            player.setTextListener(this);
            player.setMetadataListener(this);
            player.seekTo(playerPosition);
            playerNeedsPrepare = true;
            mediaController.setMediaPlayer(player.getPlayerControl());
            mediaController.setEnabled(true);
            // The event logger session lasts exactly as long as this player; releasePlayer ends
            // it.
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
     * Stores the position before release so the next preparePlayer resumes there; does nothing
     * when there is no player.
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
        // On STATE_ENDED the player rewinds to 0 and pauses, and the replay icon lets the centre
        // button start again from the beginning.
        try {
            Log.e("state_buffering3", String.valueOf(playWhenReady));
            if (playbackState == ExoPlayer.STATE_ENDED) {
                debugRootView.setVisibility(View.GONE);
                lay_previous_arrow.setVisibility(View.INVISIBLE);
                lay_next_video.setVisibility(View.INVISIBLE);
                    this.player.seekTo(0);
                    this.player.getPlayerControl().pause();
                    replayVideoImage();

                // With picture-in-picture enabled and permitted, the controls and replay button
                // appear only on API 24 and up when the activity is outside picture-in-picture
                // mode; when that feature is off or not permitted, only the replay button is
                // shown.
                if (PPUConstants.ENABLE_PIP && Utils.hasPIPPermission(DownloadedLectureVideoPlayerActivity.this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (!isInPictureInPictureMode()) {
                            mediaController.show();
                            showForwardRevindControls();
                            lear_pause_button.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    lear_pause_button.setVisibility(View.VISIBLE);
                }
            }

        String text = "playWhenReady=" + playWhenReady + ", playbackState= " + playbackState;
        // isPlaying and startRun follow playWhenReady, so watch seconds count only while playback
        // is wanted; the icon shows pause while playing and play otherwise.
        this.isPlaying = playWhenReady;
        startRun = playWhenReady;
        if (playWhenReady)
            pauseVideoImage();
        else
            playVideoImage();
        switch (playbackState) {
            case ExoPlayer.STATE_BUFFERING:
                progressBar1.setVisibility(View.VISIBLE);
                text += "buffering";
                System.out.println("STATE_BUFFERING");
                Log.e("state_buffering", "state_buffering");
                break;
            case ExoPlayer.STATE_ENDED:
                progressBar1.setVisibility(View.GONE);
                text += "ended";
                System.out.println("STATE_ENDED");
                Log.e("state_ended", "ended_state");
                break;
            case ExoPlayer.STATE_IDLE:
                progressBar1.setVisibility(View.GONE);
                text += "idle";
                System.out.println("STATE_IDLE");
                Log.e("state_idle", "idle_state");
                break;
            case ExoPlayer.STATE_PREPARING:
                // Preparing restarts the xx tick count from 0 with a fresh Timer.
                xx = 0;
                StartTimer();
                text += "preparing";
                progressBar1.setVisibility(View.VISIBLE);
                System.out.println("STATE_PREPARING");
                Log.e("ready", "ready_state");
                break;
            case ExoPlayer.STATE_READY:
                progressBar1.setVisibility(View.GONE);
                System.out.println("STATE_READY");
                Log.e("ready", "ready_state");
                Log.e("state_buffering2", "ready_state");
                break;
            default:
                text += "unknown";
                break;
        }
        playerStateTextView.setText(text);
        // This call also reaches haveTracks, which recomputes the chunk length from the duration.
        updateButtonVisibilities();
    }catch (Exception e) {
        e.printStackTrace();
    }

    }
    @Override
    public void onError(Exception e) {
        if (e instanceof UnsupportedDrmException) {
            // Special case DRM failures.
            UnsupportedDrmException unsupportedDrmException = (UnsupportedDrmException) e;
            // These two reasons get their own messages. Any other reason falls back to a generic
            // one.
            int stringId = unsupportedDrmException.reason == UnsupportedDrmException.REASON_NO_DRM
                    ? R.string.drm_error_not_supported
                    : unsupportedDrmException.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME
                    ? R.string.drm_error_unsupported_scheme
                    : R.string.drm_error_unknown;
            Toast.makeText(getApplicationContext(), stringId, Toast.LENGTH_LONG).show();
        }
        // Marks the player for a new prepare, which makes the retry button visible; its click then
        // runs preparePlayer.
        playerNeedsPrepare = true;
        updateButtonVisibilities();
        // Controls stay up with no timeout so the retry button can be reached.
        showControls();
    }

    /**
     * Serves as both the player's size callback and the zoom action. A size equal to the screen
     * counts as zoomed and is not stored; any other size is stored as the original. The surface
     * ratio is width times pixel ratio over height, or 1 when height is 0: 1280 by 720 at 1.0
     * gives about 1.78.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
        try {
            if (width == deviceWidth && height == deviceHeight) {
                zoomedOut = true;
                zoomIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.zoom_in));
            } else {
                zoomedOut = false;
                videoWidthOrig = width;
                videoHeightOrig = height;
                videoAspectRatio = pixelWidthHeightRatio;
                zoomIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.zoom_out));
            }
            if (surfaceView != null) {
                surfaceView.setVideoWidthHeightRatio(
                        height == 0 ? 1 : (width * pixelWidthHeightRatio) / height);
            }
            // Hides the shutter once a size is known, which uncovers the video surface.
            shutterView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // User controls
    private void updateButtonVisibilities() {
        // Track types 0, 1 and 2 are video, audio and text, the same types the three popups pass.
        retryButton.setVisibility(playerNeedsPrepare ? View.VISIBLE : View.GONE);
        videoButton.setVisibility(haveTracks(0) ? View.VISIBLE : View.GONE);
        audioButton.setVisibility(haveTracks(1) ? View.VISIBLE : View.GONE);
        textButton.setVisibility(haveTracks(2) ? View.VISIBLE : View.GONE);
    }

    /**
     * Besides telling whether the player lists tracks of a type, it derives the chunk length while
     * isFirst holds: a 600000 ms video gives 600 s, so videoTime is 600 and eachChunkTime is 120.
     */
    private boolean haveTracks(int type) {
        if (isFirst) {
            eachChunkTime = (int) (player.getDuration() / 1000);
            videoTime=String.valueOf((int) (player.getDuration() / 1000));

            eachChunkTime = eachChunkTime / 5;
            Log.e("total_dur", String.valueOf(eachChunkTime));
            Log.e("total_video_time", String.valueOf(player.getDuration()));
        }
        Log.e("spend_time", String.valueOf(player.getDuration()));
        Log.e("spend_time2", String.valueOf(player.getCurrentPosition()));
        return player != null && player.getTracks(type) != null;
    }

    public void showVideoPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        configurePopupWithTracks(popup, null, 0);
        popup.show();
    }

    /**
     * Adds a checkable background audio item with id 0 and no group ahead of the track items. The
     * custom listener handles it first, so onTrackItemClick, which needs MENU_GROUP_TRACKS, never
     * acts on it.
     */
    public void showAudioPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        Menu menu = popup.getMenu();
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.enable_background_audio);
        final MenuItem backgroundAudioItem = menu.findItem(0);
        backgroundAudioItem.setCheckable(true);
        backgroundAudioItem.setChecked(enableBackgroundAudio);
        PopupMenu.OnMenuItemClickListener clickListener = new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item == backgroundAudioItem) {
                    // The item's check mark is not changed here; the flag simply becomes the
                    // opposite of the shown state.
                    enableBackgroundAudio = !item.isChecked();
                    return true;
                }
                return false;
            }
        };
        configurePopupWithTracks(popup, clickListener, 1);
        popup.show();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void showTextPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        configurePopupWithTracks(popup, null, 2);
        popup.show();
    }

    /**
     * Single-choice menu with id 0 for normal and id 1 for verbose logging; the current
     * VerboseLogUtil state picks the checked item.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void showVerboseLogPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        Menu menu = popup.getMenu();
        menu.add(Menu.NONE, 0, Menu.NONE, R.string.logging_normal);
        menu.add(Menu.NONE, 1, Menu.NONE, R.string.logging_verbose);
        menu.setGroupCheckable(Menu.NONE, true, true);
        menu.findItem((VerboseLogUtil.areAllTagsEnabled()) ? 1 : 0).setChecked(true);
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
     * Adds Off at id 1 plus one item per track at index + ID_OFFSET, and adds nothing when there
     * is no player or no track list. A single empty track name is shown as On at id 2. The
     * selected index picks the checked item: -1 checks Off and 0 checks id 2.
     */
    private void configurePopupWithTracks(PopupMenu popup, final PopupMenu.OnMenuItemClickListener customActionClickListener, final int trackType) {
        if (player == null) {
            return;
        }
        String[] tracks = player.getTracks(trackType);
        if (tracks == null) {
            return;
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The custom listener gets the first chance; the track handler runs only if it
                // declines the item.
                return (customActionClickListener != null && customActionClickListener.onMenuItemClick(item)) ||
                        onTrackItemClick(item, trackType);
            }
        });
        Menu menu = popup.getMenu();
        menu.add(MENU_GROUP_TRACKS, 1, Menu.NONE, R.string.off);
        if (tracks.length == 1 && TextUtils.isEmpty(tracks[0])) {
            menu.add(MENU_GROUP_TRACKS, ID_OFFSET, Menu.NONE, R.string.on);
        } else {
            for (int i = 0; i < tracks.length; i++) {
                menu.add(MENU_GROUP_TRACKS, i + ID_OFFSET, Menu.NONE, tracks[i]);
            }
        }
        menu.setGroupCheckable(MENU_GROUP_TRACKS, true, true);
        menu.findItem(ID_OFFSET + player.getSelectedTrackIndex(trackType)).setChecked(true);
    }

    /**
     * Turns the menu id back into a track index, so Off at id 1 selects -1.
     */
    private boolean onTrackItemClick(MenuItem item, int type) {
        if (player == null || item.getGroupId() != MENU_GROUP_TRACKS) {
            return false;
        }
        player.selectTrack(type, item.getItemId() - ID_OFFSET);
        return true;
    }

    /**
     * Created in onCreate and bound to the player's control in preparePlayer.
     */
    private MediaController mediaController;

    /**
     * Flips the controls between hidden and shown, then schedules an auto-hide 4000 ms later.
     * controllerShownAt is updated on every show, so a check from an earlier toggle skips the hide
     * when the controls were shown again within the last 3700 ms.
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

            System.out.println("VideoPlayerForDetail.toggleControlsVisibility " + PPUConstants.LEARNING_MODE);
            // In learning mode 1 the menu keeps its current visibility; in any other mode it is
            // hidden.
            if (PPUConstants.LEARNING_MODE != 1) {
                _menu.setVisibility(View.GONE);
            }
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long elapsedTime = System.currentTimeMillis() - controllerShownAt;
                if (elapsedTime < 3700) {
                } else {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                        title.setVisibility(View.GONE);
                        if (PPUConstants.LEARNING_MODE != 1) {
                            _menu.setVisibility(View.GONE);
                        }
                        hideBothAnimations();
                    }
                }
            }
        }, 4000);

    }

    /**
     * show(0) keeps the MediaController up until hide is called, so only a toggle or the delayed
     * check takes it down.
     */
    private void showControls() {

        try{
            mediaController.show(0);
            debugRootView.setVisibility(View.VISIBLE);
            showForwardRevindControls();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Repeated outside the try so the debug controls still appear when showing the controller
        // failed.
        debugRootView.setVisibility(View.VISIBLE);
        System.out.println("end");
    }

    // DemoPlayer.TextListener implementation

    @Override
    public void onText(String text) {
        // Empty or null text hides the subtitle view instead of showing a blank line.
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
        // Matches each entry by its type key and casts the value to that metadata class; entries
        // with other keys are skipped.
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
    public void surfaceChanged(SurfaceHolder surfaceHolder, int f, int w, int h) {
        // Do nothing.
    }

    /**
     * A surface created before any player exists is attached later by preparePlayer.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setSurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Blocks until the player lets go of the surface, so it does not keep rendering to one
        // being destroyed.
        if (player != null) {
            player.blockingClearSurface();
        }
    }

    // Internal methods

    private void configureSubtitleView() {
        // On API 19 and up the user's system caption style and font scale apply; older versions
        // use the default style at the unscaled size.
        CaptionStyleCompat captionStyle;
        float captionTextSize = getCaptionFontSize();
        if (Util.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            captionStyle = getUserCaptionStyleV19();
            captionTextSize *= getUserCaptionFontScaleV19();
        } else {
            captionStyle = CaptionStyleCompat.DEFAULT;
        }
        subtitleView.setStyle(captionStyle);
        subtitleView.setTextSize(captionTextSize);
    }

    /**
     * Takes the larger of the minimum subtitle dimension and 5.33% of the shorter screen side.
     */
    private float getCaptionFontSize() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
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

    /**
     * Handles only touches on root. Each event is first routed to the tap detector by screen half;
     * down and up then adjust the volume, and every other action goes to a pinch detector. Handled
     * events return true so they are consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
    try {
        if (v.getId() == R.id.root) {
            getTouchCoordinates(v, event);

            // Down lowers the music stream by one step and up sets it back, so a full down/up
            // pair leaves the volume where it was. Up also performs the click for accessibility.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 1, 0);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                v.performClick();
            } else {
                // A new detector and listener are made for each event, so only initialX carries
                // pinch state between events while totalDistance starts at 0 each time.
                ScaleGestureDetector mScaleGestureDetector = new ScaleGestureDetector(this, new MyPinchListener());
                mScaleGestureDetector.onTouchEvent(event);
                return true;
            }
            return true;
        }
    }catch (Exception e){
        e.printStackTrace();
    }
        return false;
    }

    /**
     * The first call stores the span as initialX. Later, a wider span adds to totalDistance and
     * past 20 px stretches the video to the screen, so going from 300 to 330 px adds 30 and zooms.
     * A narrower span returns to the stored size, but only after the player has reported one.
     */
    class MyPinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        float totalDistance = 0;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            try {
                System.out.println("MyPinchListener.onScale" + " " + initialX + " current " + detector.getCurrentSpanX());
                if (initialX != 0) {
                    if (initialX - detector.getCurrentSpanX() < 0) {
                        totalDistance += detector.getCurrentSpanX() - initialX;

                        if (totalDistance > 20) {
                            initialX = 0;
                            totalDistance = 0;
                            onVideoSizeChanged(deviceWidth, deviceHeight, videoAspectRatio);
                        }
                        System.out.println("MyPinchListener.onScale " + totalDistance);
                    } else if (!(videoWidthOrig == 0 || videoHeightOrig == 0)) {
                        totalDistance += initialX - detector.getCurrentSpanX();

                        if (totalDistance > 20) {
                            onVideoSizeChanged(videoWidthOrig, videoHeightOrig, videoAspectRatio);
                            initialX = 0;
                            totalDistance = 0;
                        }
                        System.out.println("MyPinchListener.onScale " + totalDistance);
                    }

                } else {
                    initialX = detector.getCurrentSpanX();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

    }

    /**
     * Splits at half of root's screen x plus its width, which is 540 for a root at 0 that is 1080
     * wide. Taps left of that rewind and the rest go forward, and the event then feeds the gesture
     * detector, which turns double taps into skips.
     */
    private void getTouchCoordinates(View view, MotionEvent event) {
        try {

            float x = event.getX();
            int[] location = new int[2];
            root.getLocationOnScreen(location);

            if (x < (location[0] + root.getWidth()) / 2) {
                videoFinished = false;
                isRewind = true;
                gestureDetector.onTouchEvent(event);
                view.performClick();
            } else {
                isRewind = false;
                gestureDetector.onTouchEvent(event);
                view.performClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a runnable that reposts itself every second and advances seconds only while startRun
     * is set. When seconds reaches eachChunkTime it records a chunk holding both values and
     * restarts from 0, for six chunks. At the next match it stops counting until playback state
     * sets startRun again; seconds then passes eachChunkTime, so no later tick matches.
     */
    private void Timer() {
        handlerWatch = new Handler();
        handlerWatch.post(new Runnable() {
            @Override
            public void run() {

                int hours = seconds / 3600;
                int minutes = (seconds % 3600) / 60;
                int secs = seconds % 60;

                // Logs the count as h:mm:ss before it advances, for example 3725 s gives 1:02:05.
                String dataTime = String.format("%d:%02d:%02d", hours, minutes, secs);
                Log.e("timer_time", dataTime);
                if (startRun == true) {
                    seconds++;
                }


                if (eachChunkTime > 0) {
                    if (eachChunkTime == seconds) {
                        if (chunkCounter < 6) {
                            AnimationChunkModel animationChunkModel = new AnimationChunkModel(String.valueOf(eachChunkTime), String.valueOf(seconds));
                                chunkList.add(animationChunkModel);
                                seconds = 0;
                                // startRun is cleared and set again in the same run, so counting
                                // carries on into the next chunk.
                                startRun = false;
                                Log.e("chunk_add", String.valueOf(chunkList.size()));
                                Log.e("chunk_add_list", String.valueOf(chunkList));
                                startRun = true;
                                chunkCounter++;
                        } else {
                            startRun = false;
                        }
                    }
                }
                // Reposting from inside run keeps the loop going for the life of the handler.
                // Nothing in this loop stops it; onDestroy removes it.
                handlerWatch.postDelayed(this, 1000);
            }
        });

    }

    @Override
    public void onBackPressed() {
        LogEm.e("EM", "DownloadedLectureVideoPlayerActivity onBackPressed");
        super.onBackPressed();
    }

    /**
     * Releasing here stores the position for the next preparePlayer; with background audio the
     * player keeps going in background mode instead. The shutter covers the surface until a new
     * video size arrives.
     */
    @Override
    public void onPause() {
        try {
            if (!enableBackgroundAudio) {

                releasePlayer();

            } else {

                player.setBackgrounded(true);
            }
            if (audioCapabilitiesReceiver != null) {
                audioCapabilitiesReceiver.unregister();
            }
            shutterView.setVisibility(View.VISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {

            configureSubtitleView();
            // Registers the receiver whose onAudioCapabilitiesChanged callback builds or rebuilds
            // the player.
            if (audioCapabilitiesReceiver != null)
                audioCapabilitiesReceiver.register();

            // The first resume, right after onCreate, only counts; later resumes toggle the
            // controls.
            if (play_status > 0) {
                toggleControlsVisibility();
            } else {
                play_status++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Stops the watch loop, passes the content path to deleteFile, cancels the Timer and releases
     * the player; all of this sits in one try, so a failure skips the later steps.
     */
    @Override
    public void onDestroy() {

        try {
            if (handlerWatch != null) {
                handlerWatch.removeCallbacksAndMessages(null);
            }

            if(contentUri != null){
                checkForSDCard.deleteFile(contentUri.getPath());
            }

            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            releasePlayer();
        }
        catch (Exception e)
        {e.printStackTrace();
        }
        super.onDestroy();
    }
}
