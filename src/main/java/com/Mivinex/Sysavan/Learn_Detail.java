/*
 * Plays a chapter's lesson videos through the legacy ExoPlayer-based DemoPlayer on a SurfaceView,
 * listing the chapter's items in a RecyclerView fed from Singleton, either content_data or, when
 * the "from_vfx" extra is true, mediaDataList. onCreate wires the views through IntView and picks
 * the first item. The lifecycle callbacks build the player in preparePlayer and tear it down in
 * releasePlayer, carrying the position across rebuilds in playerpos, playerPosition and
 * Singleton.last_play_position. Touch, double-tap and button handlers drive 10-second skips, the
 * control overlay and picture-in-picture, and onClickVideo switches items by releasing and
 * rebuilding the player. A once-per-second timer counts watched seconds in xx, which SyncVideoTime
 * reports before the screen is left, and freemium_count updates the shared freemium tallies in
 * PPUConstants. The comma-separated lpt_status flags decide which practice and test buttons show
 * and which tab MoveToLPT opens.
 */
package com.Mivinex.Sysavan;

import android.annotation.TargetApi;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.CaptioningManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Activity_.SubmitPlaystore_Rating;
import com.Mivinex.Sysavan.Adapters.Adapter_Learn_Detail;
import com.Mivinex.Sysavan.Adapters.Adapter_Learn_Detail_VFX;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.DemoUtil;
import com.Mivinex.Sysavan.ExoPlayer_Main.EventLogger;
import com.Mivinex.Sysavan.ExoPlayer_Main.SmoothStreamingTestMediaDrmCallback;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoControllerView;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.ExoPlayer_Main.WidevineTestMediaDrmCallback;
import com.Mivinex.Sysavan.Interface.OnVideoClickCallBack;
import com.Mivinex.Sysavan.Lib.DashRendererBuilder;
import com.Mivinex.Sysavan.Lib.DemoPlayer;
import com.Mivinex.Sysavan.Lib.ExtractorRendererBuilder;
import com.Mivinex.Sysavan.Lib.HlsRendererBuilder;
import com.Mivinex.Sysavan.Lib.SmoothStreamingRendererBuilder;
import com.Mivinex.Sysavan.Lib.UnsupportedDrmException;
import com.Mivinex.Sysavan.Models.MediaData;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.india_new_jan_2019.freemium_model.Freemium_Model;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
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
import com.google.android.exoplayer.util.VerboseLogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

//e-learning screen
public class Learn_Detail extends AppCompatActivity implements SurfaceHolder.Callback, View.OnClickListener, DemoPlayer.Listener,
        DemoPlayer.TextListener, DemoPlayer.Id3MetadataListener, AudioCapabilitiesReceiver.Listener, VideoControllerView.MediaPlayerControl, OnVideoClickCallBack {
    private static final String TAG = "PlayerActivity";
    /**
     * Chunk size in bytes for each read from the decrypting stream and each write to the socket in
     * HttpResponseThread.
     */
    private static final int BUFFER_SIZE = 2048;


    /**
     * Key names used on the full-screen player intent in onClick. CONTENT_ID_EXTRA equals
     * "content_id", the same key the intent builder writes a second time.
     */
    public static final String CONTENT_TYPE_EXTRA = "content_type";
    public static final String CONTENT_ID_EXTRA = "content_id";

    /**
     * Track menu items share group 1, and each item's id is the track index plus ID_OFFSET. The
     * "off" item therefore has id 1, which maps back to index -1, track 0 gets id 2 and track 1
     * gets id 3. onTrackItemClick subtracts the offset to recover the index.
     */
    private static final int MENU_GROUP_TRACKS = 1;
    private static final int ID_OFFSET = 2;

    /**
     * Caption text height as a fraction of the shorter display side. On a 1080 px short side this
     * gives 0.0533 * 1080 ≈ 57.6 px, which is used unless the subtitle_minimum_font_size dimension
     * is larger.
     */
    private static final float CAPTION_LINE_HEIGHT_RATIO = 0.0533f;

    private View root;

    private TextView debugTextView;
    private TextView playerStateTextView;

    /**
     * Created only by preparePlayer and set back to null by releasePlayer, so it is null between
     * onStop and the next onStart.
     */
    private DemoPlayer player;
    /**
     * True from player creation until prepare() runs, and set again by onError.
     * updateButtonVisibilities shows the retry button exactly while this is true.
     */
    private boolean playerNeedsPrepare;

    /**
     * Last known position in ms. releasePlayer, pauseVideoAndAudio and the existing-player branch
     * of preparePlayer save it, and onResume reloads it from Singleton.last_play_position. The
     * seeks in preparePlayer use playerpos instead.
     */
    private long playerPosition;
    /**
     * Flipped from the audio popup. When true, onPause backgrounds the player instead of releasing
     * it.
     */
    private boolean enableBackgroundAudio;

    /**
     * Source of the current item and its kind. getRendererBuilder switches on contentType, and
     * every assignment in this class sets it to 3, the MP4 extractor path.
     */
    private Uri contentUri;
    private int contentType;

    private View shutterView;
    private View debugRootView;
    private SubtitleView subtitleView;


    private Button textButton;


    private EventLogger eventLogger;

    private VideoControllerView mediaController;
    /**
     * Set to the most recently created instance in onCreate so that the static finishTask can
     * close it from other screens; nothing in this class clears it.
     */
    public static Learn_Detail INSTANCE = null;
    private AudioCapabilities audioCapabilities;
    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;

    /**
     * Created with the activity on the main thread, so the runnables posted to it run on the UI
     * thread.
     */
    final Handler handler = new Handler();
    Timer timer;
    TimerTask timerTask;
    /**
     * Seconds counted since the timer last started. The TimerTask ticks every 1000 ms and posts
     * the increment through handler, so xx is written only on the UI thread, not on the Timer's
     * own thread.
     */
    int xx = 0;
    String uid;
    private LinearLayout btn_practice, btn_test;
    ProgressBar progress_bar;
    ImageView btn_back, lear_pause_button;
    CoordinatorLayout main_content;
    Intent intent;
    Bundle bundle;
    /**
     * Index of the playing item in the active list. It starts at 0, onClickVideo sets it, and the
     * fullscreen branch of onClick reads it.
     */
    int video_pos;
    int play_status = 0;
    private boolean bClosableWhenPause;
    ProgressBar progressBar1;
    ArrayList<Model_Content_data> list_content = new ArrayList<>();
    RecyclerView recyclerview1;
    Adapter_Learn_Detail mAdapter;
    LinearLayout lay_after_finish, lay_previous_arrow, lay_next_video, upr_test, upr_practise, _menu;
    /**
     * lpt_status holds three comma-separated flags, where "1" enables an entry. The second flag
     * drives the practice button, the third drives the test button, and MoveToLPT reads all three.
     * It falls back to "1,1,1" whenever the source gives null or an empty string.
     */
    String content_id = "", lpt_status = "";
    ImageView fullscreen;

    /**
     * Static flag that is false while the controls are showing and true after they hide, when the
     * stream is ready or ended, or in PiP. toggleControlsVisibility and
     * onPictureInPictureModeChanged call mAdapter.notifyDataSetChanged right after changing it.
     */
    public static boolean is_play = true;
    // AES key and IV for decrypting the locally stored video; set the real values here
    public static byte[] key = new byte[32];
    /**
     * 16 bytes, the AES block size that the CBC IvParameterSpec in HttpResponseThread requires.
     */
    public static byte[] iv = new byte[16];

    /**
     * Mirrors playWhenReady from the last onStateChanged call. The play/pause button reads it to
     * choose between pause() and start().
     */
    private boolean isPlaying;
    private VideoSurfaceView surfaceView;
    private Button retryButton;
    private Button videoButton;
    private Button audioButton;
    /**
     * Position in ms that a newly built player seeks to in preparePlayer. onClickVideo and the
     * STATE_ENDED handling reset it to 0, so a new item or a replay starts from the beginning.
     */
    private long playerpos;


    SharedPreferences pref;

    Context context;
    /**
     * Set on entering picture-in-picture. The next onResume consumes it and only restores the
     * header instead of calling preparePlayer.
     */
    private boolean isFromPIPMode = false;
    private ImageView forwardIv;
    private ImageView rewindIv;
    private TextView forwardTimeTv;
    private TextView revindTimeTv;
    /**
     * Consecutive 10-second skips in the current burst. The label shows count * 10, so three quick
     * taps show "30". The 900 ms check in the matching animation method resets it to 0.
     */
    private int continousForwardCount;
    private int continousRevindCount;
    private RelativeLayout forwardLl;
    private RelativeLayout revindLl;
    /**
     * While a skip burst is running, a confirmed single tap performs another skip instead of
     * toggling the controls.
     */
    private boolean isForwarding;
    private boolean isRevinding;
    /**
     * Time of the latest forward skip. The delayed check in showForwardAnimation hides the overlay
     * only once more than 850 ms have passed since it.
     */
    private long previousForwardTimeMillis;
    private ImageView backgroundShade;
    private long oldForwardRewindTime;
    private long timerValueIncremental = 0L;
    private long previousRewindTimeMillis;
    /**
     * Chooses the direction for forwardOrRevind. It is set from the touch position in
     * getTouchCoordinates or directly by the forward and rewind buttons.
     */
    private boolean isRewind;
    private boolean videoFinished;
    private ImageView zoomIv;
    /**
     * True from onStop until the next onStart, onResume or onPause. If picture-in-picture ends
     * while it is true, onPictureInPictureModeChanged finishes the activity.
     */
    private boolean isFromStop = false;

    private GestureDetector gestureDetector;

    private String class_name = "", board_id = "", board_name = "", subjct_name = "";
    AudioManager audioManager;


    /**
     * Music-stream volume read on ACTION_DOWN and written back on ACTION_UP by the root touch
     * listener.
     */
    int currentVolume;
    private String fileExtension;
    /**
     * Read once from the "from_vfx" intent extra. It selects mediaDataList with
     * Adapter_Learn_Detail_VFX instead of content_data with Adapter_Learn_Detail for every later
     * lookup.
     */
    private boolean from_vfx;
    private Adapter_Learn_Detail_VFX vfx_adapter;
    private List<MediaData> mediaDataList;
    private TextView txt_chapter_name;


    /**
     * Closes the current instance from another screen. The steps are: reset the offline item
     * index, release the player, update freemium tallies for unsubscribed users, report the
     * watched time, then finish. It does nothing if no instance exists, and any exception is
     * printed and swallowed.
     */
    public static void finishTask() {
        try {

            if (INSTANCE != null) {
                // onCreate reads offline_video_pos as the starting item, so resetting it makes the
                // next opening start at the first item.
                Singleton.getInstance().offline_video_pos = 0;

                INSTANCE.releasePlayer();
                String subscriptionStatus = SharedPrefrences.getPreferences_SubscritionInfo(INSTANCE).getString(PPUConstants.SUBSCRIPTION_STATUS, "");
                // Only users whose SUBSCRIPTION_STATUS is anything but "1", including an empty or
                // missing value, and who still have freemium_content_count above zero get their
                // tallies updated.
                if ((subscriptionStatus == null || !subscriptionStatus.equalsIgnoreCase("1")) && PPUConstants.freemium_content_count > 0)
                    INSTANCE.freemium_count();
                INSTANCE.SyncVideoTime();
                INSTANCE.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A double tap performs a 10-second skip in the direction already stored in isRewind. A
     * confirmed single tap toggles the controls, unless a skip burst is active, in which case it
     * extends the burst. IntView builds this before installing the root touch listener that feeds
     * events into gestureDetector.
     */
    private void setDoubleTapListener() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                forwardOrRevind();
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!isRevinding && !isForwarding)
                    toggleControlsVisibility();
                else {
                    forwardOrRevind();
                }
                return false;
            }
        });
    }

    /**
     * Sets the skip direction from the touch's x, then hands the same event to gestureDetector, so
     * the direction is in place before a double tap fires. With the root at screen x 0 and 1080 px
     * wide, the threshold is (0 + 1080) / 2 = 540 in integer arithmetic, so a touch at x 300
     * rewinds and one at x 800 forwards.
     */
    private void getTouchCoordinates(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        int[] location = new int[2];

        root.getLocationOnScreen(location);
        // left half of the player rewinds, right half forwards
        if (x < (location[0] + root.getWidth()) / 2) {
            videoFinished = false;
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
     * Builds the screen. IntView finds the views and attaches listeners, the optional "service_id"
     * extra goes into Singleton, and then one of two item lists is chosen. The first item's URI,
     * content id and lpt_status are loaded and the matching adapter is attached. The player itself
     * is created later by onStart. Any exception is printed and the activity stays open.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            Util.setOrientation(this);
            new PreventScreenCapture(this);

            // Set before the content view so finishTask can reach this instance as early as
            // possible.
            INSTANCE = this;
            setContentView(R.layout.learn_layout);
            if (getWindow() != null) {
                // Keeps the display awake for as long as this window is visible.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }


            // Must run before the data setup below, because onHideLPT and the adapters use the
            // views it looks up.
            IntView();

            // service_id is kept in Singleton because SyncVideoTime and the full-screen intent
            // both read it from there.
            if (Learn_Detail.this.getIntent() != null && getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("service_id")) {
                        Singleton.getInstance().service_id = bundle.getString("service_id");
                    }
                }
            }

            intent = getIntent();
            // Assigns the same list object as Singleton.content_data, so changes made through
            // either reference are seen by both.
            list_content = Singleton.getInstance().content_data;
            from_vfx = intent.getBooleanExtra("from_vfx", false);

            // The VFX path always starts at index 0 of mediaDataList, while the other path starts
            // at Singleton.offline_video_pos.
            if (from_vfx) {
                mediaDataList = Singleton.getInstance().mediaDataList;
                if (mediaDataList != null && mediaDataList.size() > 0) {

                    if (mediaDataList.get(0).getUrl() != null) {
                        contentUri = Uri.parse(mediaDataList.get(0).getUrl());
                    }

                    content_id = Long.toString(mediaDataList.get(0).getContentId());
                    contentType = 3; // mpeg dash=0,smooth_streaming=1, hls =2, mp4 video=3, mp3-audio=4,mp4 video=5, webm=6, ts=7, and adts=8
                    lpt_status = mediaDataList.get(0).getLptStatus();
                    // Defaulting to "1,1,1" means a missing status shows both the practice and the
                    // test buttons.
                    if (lpt_status == null || lpt_status.isEmpty())
                        lpt_status = "1,1,1";

                    onHideLPT();
                    if (mediaDataList != null && mediaDataList.size() > 0) {
                        vfx_adapter = new Adapter_Learn_Detail_VFX(this, mediaDataList);

                        recyclerview1.setAdapter(vfx_adapter);

                    } else {
                        finish();
                    }
                }

            } else {
                // offline_video_pos must be a valid index into content_data. Otherwise get throws,
                // the outer catch absorbs it, and no adapter is attached.
                if (list_content != null && list_content.size() > 0) {

                    if (list_content.get(Singleton.getInstance().offline_video_pos).getUrl_() != null) {
                        contentUri = Uri.parse(list_content.get(Singleton.getInstance().offline_video_pos).getUrl_());
                        System.out.println("contentUri" + contentUri);
                    }

                    content_id = list_content.get(Singleton.getInstance().offline_video_pos).getContent_id();
                    contentType = 3; // mpeg dash=0,smooth_streaming=1, hls =2, mp4 video=3, mp3-audio=4,mp4 video=5, webm=6, ts=7, and adts=8
                    lpt_status = list_content.get(Singleton.getInstance().offline_video_pos).getLpt_status();
                    if (lpt_status == null || lpt_status.isEmpty())
                        lpt_status = "1,1,1";

                    onHideLPT();
                    if (list_content != null && list_content.size() > 0) {
                        mAdapter = new Adapter_Learn_Detail(this, list_content, main_content);
                        recyclerview1.setAdapter(mAdapter);
                    }

                } else {
                    finish();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels any previous Timer so only one counting thread runs, then starts a new one with its
     * first tick after 1 s and one tick each second after that. IntView calls it, and so does
     * STATE_PREPARING after zeroing xx, so xx measures seconds since the latest preparation.
     */
    private void StartTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        initializeTimerTask();
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * The timer thread does not touch xx itself. It posts the increment to handler so every read
     * and write of xx stays on the UI thread.
     */
    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        xx++;
                    }
                });
            }
        };
    }

    /**
     * Looks up every view and reads the user's class, board and subject from preferences. It then
     * installs the touch, key and click handlers, starts the watch timer, builds the audio
     * receiver and media controller, and tints the status bar. setContentView must already have
     * run.
     */
    private void IntView() {
        context = this;
        pref = SharedPrefrences.getPreferences(this);
        setDoubleTapListener();


        recyclerview1 = (RecyclerView) findViewById(R.id.recyclerview1);
        main_content = (CoordinatorLayout) findViewById(R.id.main_content);
        recyclerview1.setLayoutManager(new LinearLayoutManager(this));
        recyclerview1.setItemAnimator(new DefaultItemAnimator());

        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        txt_chapter_name = (TextView) findViewById(R.id.txt_chapter_name);
        // The header shows the chapter name that other screens stored in preferences.
        txt_chapter_name.setText(pref.getString(PPUConstants.USER_CHAPTER_NAME, ""));

        forwardLl = (RelativeLayout) findViewById(R.id.forward_ll);
        revindLl = (RelativeLayout) findViewById(R.id.rewind_ll);
        forwardIv = (ImageView) findViewById(R.id.forward_iv);
        rewindIv = (ImageView) findViewById(R.id.rewind_iv);
        backgroundShade = (ImageView) findViewById(R.id.background_shade);
        forwardTimeTv = (TextView) findViewById(R.id.forward_time_tv);
        revindTimeTv = (TextView) findViewById(R.id.revind_time_tv);
        root = (View) findViewById(R.id.root);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        lay_after_finish = (LinearLayout) findViewById(R.id.lay_after_finish);
        lay_previous_arrow = (LinearLayout) findViewById(R.id.lay_previous_arrow);
        lay_next_video = (LinearLayout) findViewById(R.id.lay_next_video);
        upr_test = (LinearLayout) findViewById(R.id.upr_test);
        upr_practise = (LinearLayout) findViewById(R.id.upr_practise);
        _menu = (LinearLayout) findViewById(R.id._menu);
        lear_pause_button = (ImageView) findViewById(R.id.lear_pause_button);
        btn_practice = (LinearLayout) findViewById(R.id.btn_practice);
        btn_test = (LinearLayout) findViewById(R.id.btn_test);
        fullscreen = (ImageView) findViewById(R.id.fullscreen);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        fullscreen.setOnClickListener(this);
        lear_pause_button.setOnClickListener(this);

        pref = SharedPrefrences.getPreferences(this);
        class_name = pref.getString(PPUConstants.USER_CLASS_NAME, "");
        board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        subjct_name = pref.getString(PPUConstants.USER_SUBJECT_NAME, "");

        // Counting starts here, before playback. STATE_PREPARING later zeroes and restarts it.
        StartTimer();

        // Every touch on the player area goes through getTouchCoordinates. Returning true consumes
        // the whole gesture, and any exception is ignored.
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                try {
                    getTouchCoordinates(v, event);

                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                    {
                        // ACTION_UP writes back the value stored here, so the one-step-lower level
                        // lasts only while the finger is down.
                        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 1, 0);

                    } else if (event.getAction() == MotionEvent.ACTION_UP)
                    {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                        v.performClick();

                    }


                } catch (Exception e) {

                }

                return true;
            }
        });
        // Only the media play/pause key is forwarded to the controller. Every other key falls
        // through to normal handling.
        root.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                    return mediaController.dispatchKeyEvent(event);
                }
                return false;
            }
        });

        // Does the same as onBackPressed. It enters picture-in-picture when the feature flag, the
        // API level, the device feature and the permission all allow it. Otherwise it updates the
        // freemium tallies, reports the watched time, finishes, and slides the screen out.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (PPUConstants.ENABLE_PIP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && Utils.hasPIPPermission(getApplicationContext())) {
                        enterPIPMode();
                    } else {
                        SharedPreferences subscriptionInfo = SharedPrefrences.getPreferences_SubscritionInfo(context);
                        System.out.println("subscription_ststus" + subscriptionInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
                        String subscriptionStatus = subscriptionInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
                        if ((subscriptionStatus == null || !subscriptionStatus.equalsIgnoreCase("1")) && PPUConstants.freemium_content_count > 0)
                            freemium_count();
                        SyncVideoTime();
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Registered in onResume and unregistered in onPause. Its callback is
        // onAudioCapabilitiesChanged.
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(getApplicationContext(), this);

        shutterView = findViewById(R.id.shutter);
        debugRootView = findViewById(R.id.controls_root);

        surfaceView = (VideoSurfaceView) findViewById(R.id.surface_view);
        // With this callback the player gets the surface when it is created and releases it when
        // it is destroyed, whatever the order relative to preparePlayer.
        surfaceView.getHolder().addCallback(this);
        debugTextView = (TextView) findViewById(R.id.debug_text_view);


        playerStateTextView = (TextView) findViewById(R.id.player_state_view);
        subtitleView = (SubtitleView) findViewById(R.id.subtitles);


        // Anchored to the root container. preparePlayer later registers this activity as its
        // MediaPlayerControl.
        mediaController = new VideoControllerView(this);
        mediaController.setAnchorView((ViewGroup) findViewById(R.id.root));

        retryButton = (Button) findViewById(R.id.retry_button);
        retryButton.setOnClickListener(this);
        videoButton = (Button) findViewById(R.id.video_controls);
        audioButton = (Button) findViewById(R.id.audio_controls);
        textButton = (Button) findViewById(R.id.text_controls);
        forwardIv.setOnClickListener(this);
        rewindIv.setOnClickListener(this);

        DemoUtil.setDefaultCookieManager();
        // Practice always opens pager position 1 with Current_pos 1, whatever the flags say.
        btn_practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Singleton.getInstance().Current_pos = 1;
                    Singleton.getInstance().dup_current_pos = 1;
                    MoveToLPT(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Computes the test tab index as the number of enabled entries up to and including the
        // test flag, minus one. "1,1,1" gives count 2, selected_pos 3 and Current_pos 2, while
        // "1,0,1" gives Current_pos 1. A status with fewer than three fields throws on indexing,
        // the catch absorbs it, and nothing opens.
        btn_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (lpt_status != null && lpt_status.length() > 0) {
                        Singleton.getInstance().dup_current_pos = 2;
                        String[] lpt_list_status = lpt_status.split(",");
                        int count = 0;
                        if (lpt_list_status[0].equalsIgnoreCase("1")) {
                            count = count + 1;
                        }
                        if (lpt_list_status[1].equalsIgnoreCase("1")) {
                            count = count + 1;
                        }
                        int selected_pos = lpt_list_status[2].equalsIgnoreCase("1") ? count + 1 : count;

                        Singleton.getInstance().Current_pos = selected_pos - 1;
                        MoveToLPT(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same calculation as btn_test, but each flag is checked against the array length first,
        // so short statuses count only the flags present. For example, "1" gives count 1,
        // selected_pos 1 and Current_pos 0 before MoveToLPT runs.
        upr_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (lpt_status != null && lpt_status.length() > 0) {
                        Singleton.getInstance().dup_current_pos = 2;
                        String[] lpt_list_status = lpt_status.split(",");
                        int count = 0;
                        if (lpt_list_status.length > 0 && lpt_list_status[0].equalsIgnoreCase("1")) {
                            count = count + 1;
                        }
                        if (lpt_list_status.length > 1 && lpt_list_status[1].equalsIgnoreCase("1")) {
                            count = count + 1;
                        }
                        int selected_pos = lpt_list_status.length > 2 && lpt_list_status[2].equalsIgnoreCase("1") ? count + 1 : count;

                        Singleton.getInstance().Current_pos = selected_pos - 1;
                        MoveToLPT(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same as btn_practice: Current_pos and dup_current_pos are both set to 1 before opening
        // pager position 1.
        upr_practise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Singleton.getInstance().Current_pos = 1;
                    Singleton.getInstance().dup_current_pos = 1;

                    MoveToLPT(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // status bar in a darker shade of the theme color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            float[] hsv = new float[3];
            Color.colorToHSV(Singleton.getInstance().theme_color, hsv);
            // Scaling the HSV value by 0.8 darkens the theme colour while keeping its hue and
            // saturation. A value of 0.9 becomes 0.72.
            hsv[2] *= 0.8f; // value component

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.HSVToColor(hsv));

        }
        // At this point lpt_status is still the empty initial value, so this call returns without
        // changing anything. onCreate calls it again once the item's status is known.
        onHideLPT();
    }

    /**
     * Logs analytics and reloads the saved position from Singleton. It then applies the system
     * caption style, re-enables tracks and registers the audio receiver. After PiP it only
     * restores the header; otherwise it calls preparePlayer. onStart has normally built the player
     * already, so that call only records the current position.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            Log.e("Learn_Detail", "My Player onResume: ");

            Bundle params = new Bundle();
            params.putString("item_name", "Learn Video List Screen");
            GlobalAppClass.getFirebaseAnalytics().logEvent("select_content", params);
            GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);

            // The analytics user id is taken from the stored USERID, which is an empty string when
            // absent.
            GlobalAppClass.getFirebaseAnalytics().setUserId(pref.getString(PPUConstants.USERID, ""));

            GlobalAppClass.getFirebaseAnalytics().logEvent("select_content", bundle);

            playerPosition = Singleton.getInstance().last_play_position;

            GlobalAppClass.getInstance().trackScreenView("Learn Video List Screen");
            configureSubtitleView();
            GlobalAppClass.getInstance().trackScreenView("VideoPalyer LearnDetail Screen");

            resumeVideoAndAudio();
            if (audioCapabilitiesReceiver != null) {
                audioCapabilitiesReceiver.register();
            }
            // play_status climbs from 0 to 1 on the first resume and then stays at 1.
            if (play_status <= 0) {
                play_status++;
            }
            if (isFromPIPMode) {
                isFromPIPMode = false;
                returnFromPIP();
            } else {
                preparePlayer();
            }

            isFromStop = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows again the back button and chapter title that PipParams hid.
     */
    private void returnFromPIP() {
        findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        txt_chapter_name.setVisibility(View.VISIBLE);
    }

    /**
     * On N+ with PiP enabled and permitted, the player keeps running while in picture-in-picture.
     * Otherwise tracks are disabled and the player is released, or only backgrounded when
     * background audio is on. The adapter is told about the pause in both branches. The audio
     * receiver is unregistered in every case.
     */
    @Override
    public void onPause() {
        super.onPause();

        try {
            Log.e("Learn_Detail", "My Player onPause: ");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Utils.hasPIPPermission(this) && PPUConstants.ENABLE_PIP) {
                if (!isInPictureInPictureMode()) {
                    // Disables both tracks and stores the position before releasePlayer saves it
                    // again and drops the player.
                    pauseVideoAndAudio(false);
                    if (!enableBackgroundAudio) {
                        releasePlayer();
                    } else {
                        player.setBackgrounded(true);
                    }
                    if (mAdapter != null)
                        mAdapter.ManageOnpause();
                }
                audioCapabilitiesReceiver.unregister();
            } else {

                pauseVideoAndAudio(false);
                if (!enableBackgroundAudio) {
                    releasePlayer();
                } else {
                    player.setBackgrounded(true);
                }
                audioCapabilitiesReceiver.unregister();
                if (mAdapter != null)
                    mAdapter.ManageOnpause();
            }

            isFromStop = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Resets the offline item index and releases the player. On N+ devices that have the PiP
     * feature it also updates freemium tallies, reports watched time and finishes with the slide
     * animation before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        Log.e("Learn_Detail", "My Player onDestroy: ");
        Singleton.getInstance().offline_video_pos = 0;

        releasePlayer();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            SharedPreferences subscriptionInfo = SharedPrefrences.getPreferences_SubscritionInfo(context);
            System.out.println("subscription_ststus" + subscriptionInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
            String subscriptionStatus = subscriptionInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
            if ((subscriptionStatus == null || !subscriptionStatus.equalsIgnoreCase("1")) && PPUConstants.freemium_content_count > 0)
                freemium_count();
            SyncVideoTime();
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        super.onDestroy();
    }

    // OnClickListener methods

    @Override
    public void onClick(View view) {
        // One handler serves the retry, fullscreen, forward, rewind and play/pause buttons, told
        // apart by view id. Exceptions are printed and swallowed.
        try {
            switch (view.getId()) {
                case R.id.retry_button:
                    preparePlayer();
                    break;
                case R.id.fullscreen:
                    // Singleton carries the list, this context and the item's lpt status to the
                    // full-screen player. The live position is captured first so it can be passed
                    // along.
                    Singleton.getInstance().list_data_detail = list_content;
                    Singleton.getInstance().context = this;
                    if (from_vfx) {
                        Singleton.getInstance().lpt_statsus = mediaDataList.get(video_pos).getLptStatus();

                    } else {
                        Singleton.getInstance().lpt_statsus = list_content.get(video_pos).getLpt_status();

                    }


                    if (player != null) {
                        playerpos = player.getCurrentPosition();
                    }


                    Intent intent;
                    Utils.stopMainVideoPlayerinPip(Learn_Detail.this);
                    if (PPUConstants.Exoplayer2) {
                        // A null URL becomes "" so Uri.parse always gets a string. The later
                        // "content_id" put replaces the 3 stored under CONTENT_ID_EXTRA, because
                        // both use the same key. Only this variant receives "player_pos".
                        intent = new Intent(this, VideoPlayerForDetail.class)
                                .setData(Uri.parse(from_vfx ?
                                        mediaDataList.get(video_pos).getUrl() != null ?
                                                mediaDataList.get(video_pos).getUrl() : "" :
                                        list_content.get(video_pos).getUrl_() != null ?
                                                list_content.get(video_pos).getUrl_() : ""))
                                .putExtra(CONTENT_ID_EXTRA, 3)
                                .putExtra("content_id", from_vfx ?
                                        mediaDataList.get(video_pos).getContentId() :
                                        list_content.get(video_pos).getContent_id())
                                .putExtra("service_id", Singleton.getInstance().service_id)
                                .putExtra("player_pos", playerpos)
                                .putExtra(CONTENT_TYPE_EXTRA, 3);


                    } else {
                        // The older player variant gets the same URI, ids and content type, but no
                        // start position.
                        intent = new Intent(this, VideoPlayerForDetailOld.class)
                                .setData(Uri.parse(from_vfx ?
                                        mediaDataList.get(video_pos).getUrl() != null ?
                                                mediaDataList.get(video_pos).getUrl() : "" :
                                        list_content.get(video_pos).getUrl_() != null ?
                                                list_content.get(video_pos).getUrl_() : ""))
                                .putExtra(CONTENT_ID_EXTRA, 3)
                                .putExtra("content_id", from_vfx ?
                                        mediaDataList.get(video_pos).getContentId() :
                                        list_content.get(video_pos).getContent_id())
                                .putExtra("service_id", Singleton.getInstance().service_id)
                                .putExtra(CONTENT_TYPE_EXTRA, 3);
                    }

                    // Chapter name, item index and subject name go through Singleton for the
                    // full-screen screen to read.
                    Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
                    Singleton.getInstance().video_postion = video_pos;
                    Singleton.getInstance().video_subject_name = from_vfx ? mediaDataList.get(video_pos).getSubjectName() : list_content.get(video_pos).getSubject_name();
                    Singleton.getInstance().is_recent_watched_update = true;
                    startActivity(intent);
                    break;

                // The forward and rewind buttons set the direction explicitly instead of taking it
                // from the touch position.
                case R.id.forward_iv:
                    isRewind = false;
                    forwardOrRevind();
                    break;
                case R.id.rewind_iv:
                    isRewind = true;
                    forwardOrRevind();
                    break;
                case R.id.lear_pause_button:
                    // isPlaying mirrors playWhenReady, so a playing video is paused and a paused
                    // one started. The controls are toggled afterwards.
                    if (isPlaying) {
                        player.getPlayerControl().pause();
                    } else {
                        player.getPlayerControl().start();
                    }
                    toggleControlsVisibility();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips 10 s in the stored direction and updates the progress bar. Rewinding from 25000 ms
     * seeks to 15000, adds one to the burst count and shows "10". From 7000 ms, which is under
     * 10000, it jumps to 0 with no animation or count. Forwarding from 20000 ms of a 60000 ms clip
     * seeks to 30000. From 55000 ms, 65000 ≥ 60000, so it seeks to the end.
     */
    private void forwardOrRevind() {
        try {
            oldForwardRewindTime = timerValueIncremental;
            if (isRewind) {
                if (player != null) {
                    if (player != null && player.getCurrentPosition() < 10000) {
                        player.seekTo(0);
                    } else {
                        playRevindAnimation();
                        continousRevindCount++;
                        player.seekTo(player.getCurrentPosition() - 10000);
                        isRevinding = true;
                        revindTimeTv.setText(continousRevindCount * 10 + "");
                    }
                }
            } else {
                if (player != null) {
                    if (player.getCurrentPosition() + 10000 >= player.getDuration()) {
                        player.seekTo(player.getDuration());
                    } else {
                        showForwardAnimation();
                        continousForwardCount++;
                        isForwarding = true;
                        System.out.println("Learn_Detail.forwardOrRevind " + player.getCurrentPosition());
                        player.seekTo(player.getCurrentPosition() + 10000);
                        System.out.println("Learn_Detail.forwardOrRevind 2 " + player.getCurrentPosition());
                        forwardTimeTv.setText(continousForwardCount * 10 + "");
                    }
                }
            }
            // Runs after the seek so the bar reflects the new position.
            setValuesPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setValuesPlayer() {
        progressBar1.setProgress(seekBarProgressValueToSet());
    }

    /**
     * Percent played in whole numbers: 30000 ms of 120000 ms gives 3000000 / 120000 = 25. The
     * multiplication happens in long before the cast. A zero duration throws ArithmeticException,
     * which the callers' catch blocks absorb.
     */
    private int seekBarProgressValueToSet() {
        return (int) ((player.getCurrentPosition() * 100) / (player != null ? player.getDuration() : 1));
    }

    /**
     * Shows the forward overlay and spins the icon, replaying the spin once on the next frame
     * while a burst is active. Each call stamps previousForwardTimeMillis, and the 900 ms check
     * hides the overlay only if more than 850 ms have passed. So with taps at 0 and 500 ms, the
     * first check sees about 400 ms and does nothing, and the second hides everything and resets
     * the count.
     */
    private void showForwardAnimation() {
        forwardLl.setVisibility(View.VISIBLE);
        forwardIv.setVisibility(View.VISIBLE);
        forwardTimeTv.setVisibility(View.VISIBLE);
        backgroundShade.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_forward);
        forwardIv.startAnimation(animation);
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
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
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
     * Rewind counterpart of showForwardAnimation. A tap within 850 ms of the previous one
     * postpones the hiding, and the reset also zeroes the timestamp.
     */
    private void playRevindAnimation() {
        previousRewindTimeMillis = System.currentTimeMillis();
        rewindIv.setVisibility(View.VISIBLE);
        revindLl.setVisibility(View.VISIBLE);
        revindTimeTv.setVisibility(View.VISIBLE);
        backgroundShade.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_rewind);
        rewindIv.startAnimation(animation);
        new android.os.Handler().postDelayed(
                new Runnable() {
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
                },
                900);

    }

    /**
     * Hides the shade, both skip overlays and the play/pause button. The media controller itself
     * is hidden separately by callers.
     */
    private void hideBothAnimations() {

        lear_pause_button.setVisibility(View.GONE);
        backgroundShade.setVisibility(View.INVISIBLE);
        forwardLl.setVisibility(View.INVISIBLE);
        revindLl.setVisibility(View.INVISIBLE);
    }

    /**
     * With Exoplayer2 enabled, the forward control is hidden during the last 10 s. For a 60000 ms
     * clip at 52000 ms, 52000 > 50000 hides it. Without that flag it is always shown while a
     * player exists.
     */
    private void showForwardControls() {
        if (player != null) {
            if (PPUConstants.Exoplayer2) {
                if (player.getCurrentPosition() > player.getDuration() - 10000) {
                    forwardLl.setVisibility(View.INVISIBLE);
                    forwardIv.setVisibility(View.INVISIBLE);
                    forwardTimeTv.setVisibility(View.INVISIBLE);
                } else {
                    forwardLl.setVisibility(View.VISIBLE);
                    forwardIv.setVisibility(View.VISIBLE);
                    forwardTimeTv.setVisibility(View.VISIBLE);
                }
            } else {
                forwardLl.setVisibility(View.VISIBLE);
                forwardIv.setVisibility(View.VISIBLE);
                forwardTimeTv.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * With Exoplayer2 enabled, the rewind control is hidden during the first 10 s, for example at
     * 7000 ms. Otherwise it is shown while a player exists.
     */
    private void showRevindControl() {
        if (player != null) {
            if (PPUConstants.Exoplayer2) {
                if (player.getCurrentPosition() < 10000) {
                    revindLl.setVisibility(View.INVISIBLE);
                    rewindIv.setVisibility(View.INVISIBLE);
                    revindTimeTv.setVisibility(View.INVISIBLE);
                } else {
                    revindLl.setVisibility(View.VISIBLE);
                    rewindIv.setVisibility(View.VISIBLE);
                    revindTimeTv.setVisibility(View.VISIBLE);
                }
            } else {
                revindLl.setVisibility(View.VISIBLE);
                rewindIv.setVisibility(View.VISIBLE);
                revindTimeTv.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showForwardRevindControls() {
        backgroundShade.setVisibility(View.VISIBLE);
        // The play/pause button is not shown over the spinner, so while progressBar1 is visible
        // for buffering or preparing it stays as it was.
        if (progressBar1.getVisibility() != View.VISIBLE) {
            lear_pause_button.setVisibility(View.VISIBLE);
        }
        showForwardControls();
        showRevindControl();
    }

    // AudioCapabilitiesReceiver.Listener methods

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // The first call always stores the capabilities, because comparing against the initial
        // null gives not equal. Stored capabilities reach only renderer builders created later,
        // namely the DASH, HLS and TS paths. When the capabilities are unchanged and a player
        // exists, the player is only told it is no longer backgrounded.
        try {
            boolean audioCapabilitiesChanged = !audioCapabilities.equals(this.audioCapabilities);
            if (player == null || audioCapabilitiesChanged) {
                this.audioCapabilities = audioCapabilities;
            } else {
                if (player != null) {
                    player.setBackgrounded(false);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Internal methods

    private DemoPlayer.RendererBuilder getRendererBuilder() {
        // Maps contentType to a renderer builder. 0 is DASH with a DRM callback, 1 is
        // SmoothStreaming, 2 is HLS, 3 and 5 are MP4, 4 is MP3, 6 is WebM, 7 is TS and 8 is ADTS.
        // Any other value throws IllegalStateException. The user agent combines the app context
        // with the name "ExoPlayerDemo".
        String userAgent = com.google.android.exoplayer.util.Util.getUserAgent(this, "ExoPlayerDemo");
        switch (contentType) {
            case 0:
                return new DashRendererBuilder(this, userAgent, contentUri.toString(),
                        new WidevineTestMediaDrmCallback(""), debugTextView, audioCapabilities);
            case 1:
                return new SmoothStreamingRendererBuilder(this, userAgent, contentUri.toString(),
                        new SmoothStreamingTestMediaDrmCallback(), debugTextView);
            case 2:
                return new HlsRendererBuilder(this, userAgent, contentUri.toString(),
                        debugTextView, audioCapabilities);
            case 3:
                return new ExtractorRendererBuilder(this, userAgent, contentUri,
                        debugTextView, new Mp4Extractor());
            case 5:
                return new ExtractorRendererBuilder(this, userAgent, contentUri,
                        debugTextView, new Mp4Extractor());
            case 4:
                return new ExtractorRendererBuilder(this, userAgent, contentUri,
                        debugTextView, new Mp3Extractor());
            case 6:
                return new ExtractorRendererBuilder(this, userAgent, contentUri,
                        debugTextView, new WebmExtractor());
            case 7:
                return new ExtractorRendererBuilder(this, userAgent, contentUri,
                        debugTextView, new TsExtractor(0, audioCapabilities));
            case 8:
                return new ExtractorRendererBuilder(this, userAgent, contentUri,
                        debugTextView, new AdtsExtractor());
            default:
                throw new IllegalStateException("Unsupported type: " + contentType);
        }
    }

    /**
     * Releases the player, which saves the position for onStart to reuse. It tells the adapter
     * about the stop and marks isFromStop for the PiP-exit check.
     */
    @Override
    protected void onStop() {
        super.onStop();

        Log.e("Learn_Detail", "My Player onStop: ");
        releasePlayer();
        if (mAdapter != null)
            mAdapter.MangeOnstop();
        isFromStop = true;
    }

    /**
     * Builds a player only when none exists. The steps are: attach listeners and the event logger,
     * prepare, seek to playerpos, attach the surface and start. With a player already present it
     * only records the current position. Because onStart and onResume both call it, the second
     * call normally takes that lighter branch.
     */
    private void preparePlayer() {
        Log.e("Learn_Detail", "preparePlayer: prepared");
        if (player == null) {
            player = new DemoPlayer(getRendererBuilder());


            // This activity receives state, text and ID3 callbacks, and eventLogger receives the
            // same state events plus info and internal-error events.
            player.addListener(this);
            player.setTextListener(this);
            player.setMetadataListener(this);
            playerNeedsPrepare = true;
            mediaController.setMediaPlayer(this);
            mediaController.setEnabled(true);


            eventLogger = new EventLogger();
            eventLogger.startSession();
            player.addListener(eventLogger);
            player.setInfoListener(eventLogger);
            player.setInternalErrorListener(eventLogger);

            System.out.println("playerPosition" + playerPosition);

            if (playerNeedsPrepare) {
                player.prepare();
                playerNeedsPrepare = false;
                updateButtonVisibilities();

                // playerpos holds the position saved by releasePlayer, or 0 after onClickVideo or
                // the end of playback. A rebuilt player therefore resumes where the old one
                // stopped or starts a new item at the beginning.
                player.seekTo(playerpos);


            }
            // The holder's surface may not exist yet. In that case surfaceCreated attaches it once
            // it does.
            player.setSurface(surfaceView.getHolder().getSurface());


            player.setPlayWhenReady(true);


            {
                // Reloads playerPosition from Singleton.last_play_position only when it is already
                // positive. The seeks here use playerpos.
                if (playerPosition > 0) {
                    if (playerPosition > 0) {
                        playerPosition = Singleton.getInstance().last_play_position;
                    }
                }
                //for pip mode
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Utils.hasPIPPermission(this) && PPUConstants.ENABLE_PIP) {

                    // When the player is rebuilt inside the PiP window, the overlays are hidden
                    // again and playback resumes at playerpos.
                    if (isInPictureInPictureMode()) {
                        PipParams();
                        player.seekTo(playerpos);
                    } else {
                        findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
                        txt_chapter_name.setVisibility(View.VISIBLE);
                        // Outside PiP the header is shown and Singleton.last_play_position2 is
                        // cleared.
                        Singleton.getInstance().last_play_position2 = 0;
                    }
                } else {
                    findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
                    txt_chapter_name.setVisibility(View.VISIBLE);
                    Singleton.getInstance().last_play_position2 = 0;
                }
            }

            if (PPUConstants.IS_FROM_PIP) {
                player.seekTo(playerpos);
            } else {
                player.seekTo(playerpos);
            }

        } else {
            // Only positive readings overwrite the saved positions, so a player that has not
            // started yet keeps the earlier values.
            if (player.getCurrentPosition() > 0) {
                playerpos = player.getCurrentPosition();
                playerPosition = player.getCurrentPosition();
            }
        }

    }

    /**
     * Shows the play icon, which onStateChanged uses while playWhenReady is false.
     */
    private void playVideoImage() {
        lear_pause_button.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_button));

    }

    /**
     * Shows the pause icon while playWhenReady is true.
     */
    private void pauseVideoImage() {
        lear_pause_button.setImageDrawable(getResources().getDrawable(R.drawable.ic_media_pause));
    }

    /**
     * Shows the replay icon once playback has ended.
     */
    private void replayVideoImage() {
        lear_pause_button.setImageDrawable(getResources().getDrawable(R.drawable.ic_replay));
    }

    /**
     * Saves the position into playerpos and playerPosition when it is positive, and always into
     * Singleton.last_play_position, before releasing. The player is then set to null and the
     * logger session ended. A second call finds player null and does nothing.
     */
    private void releasePlayer() {
        Log.e("Learn_Detail", "releasePlayer: released");
        if (player != null) {
            if (player.getCurrentPosition() > 0) {
                playerpos = player.getCurrentPosition();
                playerPosition = player.getCurrentPosition();
            }
            Singleton.getInstance().last_play_position = player.getCurrentPosition();
            player.release();
            player = null;
            if (eventLogger != null) {
                eventLogger.endSession();
                eventLogger = null;
            }
        }
    }


    /**
     * Builds the player as soon as the activity becomes visible, then clears the stop marker.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Log.e("Learn_Detail", "My Player onStart: ");
        preparePlayer();
        isFromStop = false;
    }

    // DemoPlayer.Listener implementation

    @Override
    public void onError(Exception e) {
        // DRM failures get a toast naming the reason: no DRM, unsupported scheme, or unknown.
        // Every error then marks the player as needing preparation, which shows the retry button,
        // and brings up the controls.
        if (e instanceof UnsupportedDrmException) {
            // Special case DRM failures.
            UnsupportedDrmException unsupportedDrmException = (UnsupportedDrmException) e;
            int stringId = unsupportedDrmException.reason == UnsupportedDrmException.REASON_NO_DRM ? R.string.drm_error_not_supported
                    : unsupportedDrmException.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME
                    ? R.string.drm_error_unsupported_scheme : R.string.drm_error_unknown;
            Toast.makeText(getApplicationContext(), stringId, Toast.LENGTH_LONG).show();
        }
        playerNeedsPrepare = true;
        updateButtonVisibilities();
        showControls();
    }

    @Override
    public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
        shutterView.setVisibility(View.GONE);
        surfaceView.setVideoWidthHeightRatio(
                height == 0 ? 1 : (width * pixelWidthHeightRatio) / height);
    }


    // User controls

    private void updateButtonVisibilities() {
        // Retry is shown exactly while playerNeedsPrepare is true. Each track button is shown only
        // when the player reports a track list for its type: 0 for video, 1 for audio, 2 for text.
        retryButton.setVisibility(playerNeedsPrepare ? View.VISIBLE : View.GONE);
        videoButton.setVisibility(haveTracks(0) ? View.VISIBLE : View.GONE);
        audioButton.setVisibility(haveTracks(1) ? View.VISIBLE : View.GONE);
        textButton.setVisibility(haveTracks(2) ? View.VISIBLE : View.GONE);
    }

    private boolean haveTracks(int type) {
        // False whenever no player exists or the player has no list for the type.
        return player != null && player.getTracks(type) != null;
    }

    /**
     * Lists video tracks. With no player or no tracks the popup is shown empty.
     */
    public void showVideoPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        configurePopupWithTracks(popup, null, 0);
        popup.show();
    }

    public void showAudioPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        Menu menu = popup.getMenu();
        // This item's id is Menu.NONE, which is 0, so findItem(0) returns it. Track items start at
        // id 1, so the two never collide.
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.enable_background_audio);
        final MenuItem backgroundAudioItem = menu.findItem(0);
        backgroundAudioItem.setCheckable(true);
        backgroundAudioItem.setChecked(enableBackgroundAudio);
        OnMenuItemClickListener clickListener = new OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item == backgroundAudioItem) {
                    // The item's check state does not change before this listener runs, so the
                    // flag becomes the opposite of what was shown. Returning true stops the click
                    // from reaching the track handler.
                    enableBackgroundAudio = !item.isChecked();
                    return true;
                }
                return false;
            }
        };
        configurePopupWithTracks(popup, clickListener, 1);
        popup.show();
    }

    /**
     * Lists text tracks for subtitles in the same way as the video popup.
     */
    public void showTextPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        configurePopupWithTracks(popup, null, 2);
        popup.show();
    }

    /**
     * Offers normal and verbose logging as one exclusive checkable group with ids 0 and 1,
     * pre-checking the mode VerboseLogUtil currently reports.
     */
    public void showVerboseLogPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        Menu menu = popup.getMenu();
        menu.add(Menu.NONE, 0, Menu.NONE, R.string.logging_normal);
        menu.add(Menu.NONE, 1, Menu.NONE, R.string.logging_verbose);
        menu.setGroupCheckable(Menu.NONE, true, true);
        menu.findItem((VerboseLogUtil.areAllTagsEnabled()) ? 1 : 0).setChecked(true);
        popup.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 0) { // (identifier == 0 ? normal : verbose)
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
     * Fills the popup with an "Off" item and one item per track, then checks the selected one.
     * Clicks go first to the optional custom listener and reach onTrackItemClick only if that
     * listener returns false. Nothing is added when there is no player or no track list for the
     * type.
     */
    private void configurePopupWithTracks(PopupMenu popup,
                                          final OnMenuItemClickListener customActionClickListener,
                                          final int trackType) {
        if (player == null) {
            return;
        }
        String[] tracks = player.getTracks(trackType);
        if (tracks == null) {
            return;
        }
        popup.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return (customActionClickListener != null
                        && customActionClickListener.onMenuItemClick(item))
                        || onTrackItemClick(item, trackType);
            }
        });

        Menu menu = popup.getMenu();
        // ID_OFFSET ensures we avoid clashing with Menu.NONE (which equals 0).
        menu.add(MENU_GROUP_TRACKS, 1, Menu.NONE, R.string.off);
        // A single unnamed track is shown as an Off/On pair, with On at id 2, which is track index
        // 0. Named tracks each get id index + 2.
        if (tracks.length == 1 && TextUtils.isEmpty(tracks[0])) {
            menu.add(MENU_GROUP_TRACKS, 2, Menu.NONE, R.string.on);
        } else {
            for (int i = 0; i < tracks.length; i++) {
                menu.add(MENU_GROUP_TRACKS, i + ID_OFFSET, Menu.NONE, tracks[i]);
            }
        }
        menu.setGroupCheckable(MENU_GROUP_TRACKS, true, true);
        // The selected index plus the offset picks the item to check: index 1 checks id 3, and
        // index -1 checks "Off" at id 1.
        menu.findItem(player.getSelectedTrackIndex(trackType) + ID_OFFSET).setChecked(true);
    }

    private boolean onTrackItemClick(MenuItem item, int type) {
        // Items outside the track group, such as the background-audio item, are not treated as
        // track choices.
        if (player == null || item.getGroupId() != MENU_GROUP_TRACKS) {
            return false;
        }
        // Subtracting the offset turns id 1 into -1 for "Off" and id 3 into track 1.
        player.selectTrack(type, item.getItemId() - ID_OFFSET);
        return true;
    }


    // Video controller


    private void toggleControlsVisibility() {
        // Hides every control and sets is_play when the controller is showing. Otherwise it shows
        // the controls, stamps controllerShownAt and clears is_play. Either way the adapter is
        // refreshed and an auto-hide check is scheduled for 4 s later.
        if (mediaController.isShowing()) {
            mediaController.hide();
            hideBothAnimations();
            _menu.setVisibility(View.GONE);
            lay_previous_arrow.setVisibility(View.INVISIBLE);
            debugRootView.setVisibility(View.GONE);
            lear_pause_button.setVisibility(View.GONE);
            fullscreen.setVisibility(View.GONE);
            is_play = true;
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();


        } else {
            showControls();

            controllerShownAt = System.currentTimeMillis();

            _menu.setVisibility(View.VISIBLE);
            lear_pause_button.setVisibility(View.VISIBLE);
            fullscreen.setVisibility(View.VISIBLE);
            is_play = false;
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();


        }

        // auto-hide the controls if they were not touched again meanwhile
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the most recent show counts. If the controls are shown at 0 s, hidden at 1
                // s and shown again at 2 s, the check at 4 s sees 2000 ms < 3700 ms and leaves
                // them up, and the check posted at 2 s fires at 6 s and hides them.
                if (System.currentTimeMillis() - controllerShownAt >= 3700L) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                        hideBothAnimations();
                    }
                }
            }
        }, 4000);

    }

    private void showControls() {
        // Brings up the media controller, the debug controls and the skip overlay together.
        mediaController.show(0);
        debugRootView.setVisibility(View.VISIBLE);
        showForwardRevindControls();
        System.out.println("end");
    }

    // DemoPlayer.TextListener implementation

    @Override
    public void onText(String text) {
        // Null or empty text hides the subtitle view, so each cue replaces or clears the previous
        // one.
        if (TextUtils.isEmpty(text)) {
            subtitleView.setVisibility(View.INVISIBLE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(text);
        }
    }

    // SurfaceHolder.Callback implementation

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Attaches the new surface when a player already exists. Otherwise preparePlayer attaches
        // it when it builds one.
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
        // Clears the player's surface when the SurfaceView's surface is destroyed. A later
        // surfaceCreated attaches the new one.
        if (player != null) {
            player.blockingClearSurface();
        }
    }

    // DemoPlayer.Id3MetadataListener implementation

    @Override
    public void onId3Metadata(Map<String, Object> metadata) {
        // Casts each TXXX, PRIV and GEOB entry to its metadata class by key. Entries with other
        // keys are passed over.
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

    // Internal methods

    private void configureSubtitleView() {
        // From API 19, applies the system caption style and scales the size by the user's font
        // scale, so a base of 57.6 px at scale 1.5 becomes 86.4 px. Earlier versions get the
        // default style at the unscaled size.
        CaptionStyleCompat captionStyle;
        float captionTextSize = getCaptionFontSize();
        if (com.google.android.exoplayer.util.Util.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            captionStyle = getUserCaptionStyleV19();
            captionTextSize *= getUserCaptionFontScaleV19();
        } else {
            captionStyle = CaptionStyleCompat.DEFAULT;
        }
        subtitleView.setStyle(captionStyle);
        subtitleView.setTextSize(captionTextSize);
    }

    /**
     * Returns the larger of the minimum subtitle dimension and 5.33% of the display's shorter
     * side. This keeps captions proportional on large screens without going below the floor on
     * small ones.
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
        // CaptioningManager exists from API 19, which is why only the KITKAT branch of
        // configureSubtitleView calls this.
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
     * Time of the latest show in toggleControlsVisibility. The delayed auto-hide check compares
     * against it.
     */
    private long controllerShownAt;

    @Override
    public void onBackPressed() {
        // When PiP is allowed, back leaves the activity running in a small window and marks
        // RELOAD_LPT_DATA false. Otherwise it updates the tallies, reports time and finishes
        // before the superclass handles back.
        if (PPUConstants.ENABLE_PIP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && Utils.hasPIPPermission(this)) {
            PPUConstants.RELOAD_LPT_DATA = false;
            enterPIPMode();

        } else {
            try {
                SharedPreferences subscriptionInfo = SharedPrefrences.getPreferences_SubscritionInfo(context);
                System.out.println("subscription_ststus" + subscriptionInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
                String subscriptionStatus = subscriptionInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
                if ((subscriptionStatus == null || !subscriptionStatus.equalsIgnoreCase("1")) && PPUConstants.freemium_content_count > 0)
                    freemium_count();
                SyncVideoTime();
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onBackPressed();
        }
    }

    /**
     * From API 26 the PiP window takes the surface's aspect ratio, so a 1080 × 608 surface
     * requests Rational(1080, 608). On API 24–25 the no-argument form is used. Devices without the
     * PiP feature do nothing.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private void enterPIPMode() {
        if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.N && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPictureInPictureMode(new PictureInPictureParams.Builder()
                        .setAspectRatio(new Rational(surfaceView.getWidth(), surfaceView.getHeight()))
                        .build());
            } else {
                enterPictureInPictureMode();
            }
        }
    }

    /**
     * At STATE_ENDED it rewinds to 0, pauses, shows the replay icon, and brings up the controls
     * unless it is in PiP. For every state it then mirrors playWhenReady into isPlaying and the
     * icon, adjusts the spinner and overlays, and writes a text summary to playerStateTextView.
     */
    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == ExoPlayer.STATE_ENDED) {
            debugRootView.setVisibility(View.GONE);
            lay_previous_arrow.setVisibility(View.INVISIBLE);
            lay_next_video.setVisibility(View.GONE);
            is_play = true;

            replayVideoImage();
            System.out.println("Learn_Detail.onStateChanged " + playbackState);
            // Clearing playerpos makes a later rebuild start from the beginning as well.
            playerpos = 0;
            player.seekTo(0);

            player.getPlayerControl().pause();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Utils.hasPIPPermission(this)) {
                if (!isInPictureInPictureMode()) {
                    mediaController.show();
                    showForwardRevindControls();
                    lear_pause_button.setVisibility(View.VISIBLE);
                }
            } else {
                mediaController.show();
                showForwardRevindControls();
                lear_pause_button.setVisibility(View.VISIBLE);
            }
        }
        this.isPlaying = playWhenReady;
        if (this.isPlaying) {
            pauseVideoImage();
        } else {
            playVideoImage();
        }
        String text = "playWhenReady=" + playWhenReady + ", playbackState=";
        switch (playbackState) {
            case ExoPlayer.STATE_BUFFERING:
                progressBar1.setVisibility(View.VISIBLE);
                lear_pause_button.setVisibility(View.GONE);

                text += "buffering";
                System.out.println("STATE_BUFFERING");
                if (player != null) {
                    // Re-enables the first video and audio track, undoing the DISABLED_TRACK set
                    // by pauseVideoAndAudio.
                    player.selectTrack(DemoPlayer.TYPE_VIDEO, DemoPlayer.PRIMARY_TRACK);
                    player.selectTrack(DemoPlayer.TYPE_AUDIO, DemoPlayer.PRIMARY_TRACK);
                }
                break;
            case ExoPlayer.STATE_ENDED:

                text += "ended";

                progressBar1.setVisibility(View.GONE);
                lear_pause_button.setVisibility(View.VISIBLE);
                System.out.println("STATE_ENDED");
                break;
            case ExoPlayer.STATE_IDLE:
                text += "idle";
                progressBar1.setVisibility(View.GONE);
                lear_pause_button.setVisibility(View.VISIBLE);

                System.out.println("STATE_IDLE");

                break;
            case ExoPlayer.STATE_PREPARING:
                // Zeroing before restarting means the reported watch time counts only from this
                // preparation onward.
                xx = 0;
                StartTimer();

                text += "preparing";
                progressBar1.setVisibility(View.VISIBLE);
                lear_pause_button.setVisibility(View.GONE);
                System.out.println("STATE_PREPARING");

                break;
            case ExoPlayer.STATE_READY:
                // When playback is ready, the play button and the upr_test and upr_practise
                // buttons are hidden.
                lear_pause_button.setVisibility(View.GONE);
                upr_test.setVisibility(View.GONE);
                upr_practise.setVisibility(View.GONE);
                text += "ready";
                progressBar1.setVisibility(View.GONE);
                System.out.println("STATE_READY");
                is_play = true;

                break;
            default:
                text += "unknown";
                break;
        }
        playerStateTextView.setText(text);
        updateButtonVisibilities();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        if (isInPictureInPictureMode) {
            PPUConstants.IS_FROM_PIP = false;
            isFromPIPMode = true;
            PipParams();
            is_play = true;
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        } else {
            PPUConstants.IS_FROM_PIP = true;
            findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
            txt_chapter_name.setVisibility(View.VISIBLE);
            if (isFromStop) {
                finish();
            }
        }

        Log.e("Learn_Detail", "My Player onPictureInPictureModeChanged: " + isInPictureInPictureMode);

    }

    /**
     * Turns each enabled flag of lpt_status into a tab entry in Singleton.arr_lpt_frgmnt, so
     * "1,0,1" yields ["1", "3"]. It then reports watched time and opens the next screen at the
     * given pager position, finishing this one. Tablets go to Indo_Activity_Chapter_tab, and
     * phones go to Indo_Activity_LPT with "1,1,1" as its lpt_status. A status with fewer than
     * three fields throws before anything opens.
     */
    private void MoveToLPT(int selected) {

        Singleton.getInstance().arr_lpt_frgmnt.clear();

        String[] lpt_list_status = lpt_status.split(",");
        if (lpt_list_status[0].equalsIgnoreCase("1")) {
            Singleton.getInstance().arr_lpt_frgmnt.add("1");

        }
        if (lpt_list_status[1].equalsIgnoreCase("1")) {
            Singleton.getInstance().arr_lpt_frgmnt.add("2");
        }
        if (lpt_list_status[2].equalsIgnoreCase("1")) {
            Singleton.getInstance().arr_lpt_frgmnt.add("3");
        }


        // SyncVideoTime also cancels the timer, so no seconds are counted after leaving.
        SyncVideoTime();

        if (PPUConstants.LEARNING_MODE == 0) {

            Intent intent_new = new Intent(Learn_Detail.this, Indo_Activity_LPT.class);
            LogEm.e("EM", ":::::::::Calling 888888888888888");


            if (Device_info.isTablet(this)) {

                Intent intent = new Intent(Learn_Detail.this, Indo_Activity_Chapter_tab.class);
                intent.putExtra("Img URL", PPUConstants.imgUrl);
                intent.putExtra("SUBJECT_NAME", PPUConstants.serch_subjectName);
                intent.putExtra("Img Color", getResources().getColor(R.color.colorPrimary));
                intent.putExtra("pager_position", selected);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finish();
            } else {
                intent_new.putExtra("chapter_name_indo", PPUConstants.Indo_ChapterName);
                intent_new.putExtra("icon_color", Singleton.getInstance().icon_color);
                intent_new.putExtra("pager_position", selected);
                intent_new.putExtra("lpt_status", "1,1,1");
                startActivity(intent_new);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finish();
            }


        } else {
            Intent intent_new = new Intent(Learn_Detail.this, Indo_Activity_LPT.class);
            LogEm.e("EM", ":::::::::Calling 888888888888888");

            if(Device_info.isTablet(this))
            {

                Intent intent=new Intent(Learn_Detail.this, Indo_Activity_Chapter_tab.class);
                intent.putExtra("Img URL", PPUConstants.imgUrl);
                intent.putExtra("SUBJECT_NAME", PPUConstants.serch_subjectName);
                intent.putExtra("Img Color", getResources().getColor(R.color.colorPrimary));
                intent.putExtra("pager_position", selected);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finish();
            }
            else
            {
                intent_new.putExtra("chapter_name_indo", PPUConstants.Indo_ChapterName);
                intent_new.putExtra("icon_color", Singleton.getInstance().icon_color);
                intent_new.putExtra("pager_position", selected);
                intent_new.putExtra("lpt_status", "1,1,1");
                startActivity(intent_new);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finish();
            }
        }
    }

    /**
     * Cancels and clears the timer, then sends xx seconds for the current content through
     * JsonParser.send_progressReport. The report also carries the stored user, board, chapter and
     * class ids and the service id. It sends nothing when USERID is empty, and send failures are
     * swallowed. STATE_PREPARING later starts the timer again through StartTimer.
     */
    private void SyncVideoTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (pref.getString(PPUConstants.USERID, "") != null & !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
            try {
                // xx is copied into a long, so 95 counted ticks are reported as 95.
                long time_finished = Long.parseLong(String.valueOf(xx));
                System.out.println("" + time_finished);
                JsonParser jp = new JsonParser(this);
                jp.send_progressReport("", this,
                        pref.getString(PPUConstants.USERID, ""),
                        pref.getString(PPUConstants.USER_BOARD_ID, ""),
                        pref.getString(PPUConstants.USER_CHAPTER_ID, ""),
                        Singleton.getInstance().service_id,
                        time_finished,
                        content_id,
                        pref.getString(PPUConstants.USER_CLASS_ID, ""));
            } catch (Exception e) {

            }
        }
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        // Reports 0 when no player exists, so the controller can ask at any time.
        return (int) (player != null ? player.getCurrentPosition() : 0);
    }

    @Override
    public int getDuration() {
        // Returns 1 rather than 0 when no player exists, so a ratio of position to duration does
        // not divide by zero.
        return (int) (player != null ? player.getDuration() : 1);
    }

    @Override
    public boolean isPlaying() {
        return Boolean.parseBoolean(String.valueOf(false));
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void pause() {
    }

    @Override
    public void start() {
    }

    @Override
    public void seekTo(int i) {
        // Seek requests from the controller go straight to the player, so a player must exist when
        // they arrive.
        player.seekTo(i);
    }

    /**
     * Hides the controller, skip overlays, menu, arrows, debug controls, play/pause, fullscreen
     * button, back button and chapter title, leaving only the video inside the PiP window.
     */
    private void PipParams() {


        mediaController.hide();
        hideBothAnimations();
        _menu.setVisibility(View.GONE);
        lay_previous_arrow.setVisibility(View.INVISIBLE);
        debugRootView.setVisibility(View.GONE);
        lear_pause_button.setVisibility(View.GONE);
        fullscreen.setVisibility(View.GONE);
        btn_back.setVisibility(View.GONE);
        txt_chapter_name.setVisibility(View.GONE);
    }

    /**
     * Shows or hides the practice and test buttons from the second and third flags and sets the
     * next-video layout's gravity. count starts at 2 and rises for each enabled button, so a value
     * of 2 means neither is enabled. "1,1,0" shows practice with centred gravity. "1,1,1" also
     * shows test and switches to bottom-centre. At least three fields are needed, because the
     * third index is read.
     */
    public void onHideLPT() {
        System.out.println("lpt_status" + lpt_status);

        if (lpt_status != null && lpt_status.length() > 0) {
            String[] lpt_list_status = lpt_status.split(",");
            int count = 2;
            if (lpt_list_status[1].equalsIgnoreCase("1")) {
                btn_practice.setVisibility(View.VISIBLE);
                lay_next_video.setGravity(Gravity.CENTER);
                count = count + 1;
            } else {
                btn_practice.setVisibility(View.INVISIBLE);
            }
            if (lpt_list_status[2].equalsIgnoreCase("1")) {
                btn_test.setVisibility(View.VISIBLE);
                lay_next_video.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                count = count + 1;
            } else {
                btn_test.setVisibility(View.INVISIBLE);
            }
            if (count == 2) {
                btn_practice.setVisibility(View.INVISIBLE);
                btn_test.setVisibility(View.INVISIBLE);
            }


        }
    }

    @Override
    public void onRequestPermissionsResult(int permissionRequestCode, String[] permissions, int[] grantResults) {
        // Only request code 2909 is handled. It reads the first grant result, and every other code
        // is ignored.
        switch (permissionRequestCode) {
            case 2909: {
                int grantResult = grantResults[0];
            }
            break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The error-report item opens ErrorRectifaction with the stored board, class, subject,
        // chapter and topic ids and this item's content id. It also passes a fixed "learn"
        // category, an "Animation" type and an empty sub-subject. Other items go to the
        // superclass.
        int id = item.getItemId();

        if (id == R.id.action_error) {

            new PreventScreenCapture(getWindow().getDecorView().getRootView());

            Intent starterIntent = new Intent(Learn_Detail.this, ErrorRectifaction.class);
            starterIntent.putExtra("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
            starterIntent.putExtra("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            starterIntent.putExtra("subject_id", pref.getString(PPUConstants.USER_SUBJECT_ID, ""));
            starterIntent.putExtra("sub_subject_id", "");
            starterIntent.putExtra("chapter_id", pref.getString(PPUConstants.USER_CHAPTER_ID, ""));
            starterIntent.putExtra("topic_id", pref.getString(PPUConstants.USER_TOPIC_ID, ""));
            starterIntent.putExtra("service_cat", "learn");
            starterIntent.putExtra("service_type", "Animation");
            starterIntent.putExtra("content_id", content_id);
            startActivity(starterIntent);


            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private String getIpAddress() {
        String ip = "";
        try {
            Enumeration<NetworkInterface> enumNetworkInterfaces = NetworkInterface
                    .getNetworkInterfaces();
            while (enumNetworkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = enumNetworkInterfaces
                        .nextElement();
                Enumeration<InetAddress> enumInetAddress = networkInterface
                        .getInetAddresses();
                while (enumInetAddress.hasMoreElements()) {
                    InetAddress inetAddress = enumInetAddress
                            .nextElement();

                    if (inetAddress.isSiteLocalAddress()) {
                        ip += "SiteLocalAddress: "
                                + inetAddress.getHostAddress() + "\n";
                    }

                }

            }

        } catch (SocketException e) {
            e.printStackTrace();
            ip += "Something Wrong! " + e.toString() + "\n";
        }
        return ip;

    }

    /**
     * The listening socket opened by HttpServerThread.
     */
    ServerSocket httpServerSocket;

    /**
     * Binds port 8888 on the loopback interface only, so only processes on this device can
     * connect. A backlog of 0 makes ServerSocket use its default queue length. It accepts
     * connections forever and starts one HttpResponseThread per socket, and the loop ends only
     * when an IOException is thrown.
     */
    private class HttpServerThread extends Thread {
        static final int HttpServerPORT = 8888;

        @Override
        public void run() {
            try {
                httpServerSocket = new ServerSocket(HttpServerPORT, 0, InetAddress.getLoopbackAddress());
                while (true) {
                    Socket socket = httpServerSocket.accept();
                    HttpResponseThread httpResponseThread =
                            new HttpResponseThread(
                                    socket, "");
                    httpResponseThread.start();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Serves Downloads/ESSA/essa_video.mp4, decrypted with AES/CBC using key and iv, as a raw byte
     * stream after the status line and header.
     */
    private class HttpResponseThread extends Thread {
        String requestLine;
        Socket socket;

        HttpResponseThread(Socket socket, String requestLine) {
            this.socket = socket;
            this.requestLine = requestLine;
        }

        /**
         * Opens the file, reads the request line, sends a minimal HTTP/1.0 header, and then
         * streams the decrypted bytes until the file ends or a write fails. The finally block
         * closes the streams and the socket.
         */
        @Override
        public void run() {

            FileInputStream fileInputStream = null;
            CipherInputStream cipherInputStream = null;
            int bytesRead;

            File downloadedMediaContent = new File
                    (Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ESSA/essa_video.mp4");

            try {
                // Whether the file exists is only logged. If it is missing, FileInputStream throws
                // FileNotFoundException, which is caught, and fileInputStream stays null.
                if (downloadedMediaContent.exists()) {
                    System.out.println("yes" + downloadedMediaContent);
                } else {
                    System.out.println("no" + downloadedMediaContent);

                }

                fileInputStream =
                        new FileInputStream(downloadedMediaContent.getAbsolutePath());

            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }
            try {
                String line = null;
                BufferedReader is = new BufferedReader(new InputStreamReader(
                        socket.getInputStream()));
                // Only the request line is consumed, and no request headers are read, so every
                // request gets the same file.
                is.readLine();
                PrintWriter os = new PrintWriter(socket.getOutputStream(), true);

                Log.e("EM", "IN ELSE GDS Loading:22:::>>>>>>::" + line);
                SecretKeySpec sks = new SecretKeySpec(key, "AES");
                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                // Decrypting through CipherInputStream processes the file chunk by chunk instead
                // of loading it whole, and strips the padding at the end of the stream. The key,
                // IV and algorithm must match the ones used to encrypt the file, or init or the
                // final block fails.
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, sks, ivParameterSpec);
                cipherInputStream = new CipherInputStream(fileInputStream, cipher);
                // No Content-Length is sent, so under HTTP/1.0 the client reads the body until the
                // socket closes in the finally block.
                os.print("HTTP/1.0 200" + "\r\n");
                os.print("Content type: text/html" + "\r\n");
                os.print("\r\n");
                // PrintWriter flushes automatically only on println, so this explicit flush pushes
                // the header out before raw bytes go to the same socket stream.
                os.flush();
                OutputStream outputStream = socket.getOutputStream();
                byte[] buffer = new byte[BUFFER_SIZE];
                // Copies up to 2048 bytes at a time. A failed write, for example after the client
                // disconnects, is logged and ends the loop.
                while ((bytesRead = cipherInputStream.read(buffer)) != -1) {
                    try {
                        outputStream.write(buffer, 0, bytesRead);
                    } catch (Exception ex) {
                        Log.e("EM", "#Exception in Serving ::" + ex);
                        break;
                    }
                }
                outputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } finally {
                // Each close has its own try, so a failure closing one stream does not stop the
                // socket from being closed.
                try {
                    if (cipherInputStream != null) cipherInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (fileInputStream != null) fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deselects the video and audio tracks and stores the position. STATE_BUFFERING and
     * resumeVideoAndAudio select the primary tracks again.
     */
    private void pauseVideoAndAudio(boolean isFromOnPause) {
        bClosableWhenPause = isFromOnPause;
        if (player != null) {
            player.selectTrack(DemoPlayer.TYPE_VIDEO, DemoPlayer.DISABLED_TRACK);
            player.selectTrack(DemoPlayer.TYPE_AUDIO, DemoPlayer.DISABLED_TRACK);
            playerPosition = player.getCurrentPosition();

        }
    }

    /**
     * Selects the primary video and audio tracks again after pauseVideoAndAudio disabled them. It
     * does nothing without a player.
     */
    private void resumeVideoAndAudio() {
        bClosableWhenPause = true;
        if (player != null) {
            player.selectTrack(DemoPlayer.TYPE_VIDEO, DemoPlayer.PRIMARY_TRACK);
            player.selectTrack(DemoPlayer.TYPE_AUDIO, DemoPlayer.PRIMARY_TRACK);
        }


    }

    @Override
    public void onClickVideo(int pos) {
        // Switches playback to item pos. It updates the rating counter, reports time for the
        // previous item, marks the selection in the adapter, loads the new URI, content id and lpt
        // status, refreshes the LPT buttons, and rebuilds the player from position 0. It does
        // nothing when the active list is empty.
        try {
            if ((Singleton.getInstance().content_data != null && Singleton.getInstance().content_data.size() > 0) || (from_vfx && Singleton.getInstance().mediaDataList != null && Singleton.getInstance().mediaDataList.size() > 0)) {
                int count_index;
                // A missing counter is stored as "0". Otherwise it is incremented after the check,
                // so clicks store "0", "1", "2". The next click sees 2, constructs
                // SubmitPlaystore_Rating and stores "3", and after that the value never equals 2
                // again.
                if (pref.getString(PPUConstants.RATING_ATTEMPT_VIDEOCOUNT, "") != null && pref.getString(PPUConstants.RATING_ATTEMPT_VIDEOCOUNT, "").trim().length() > 0) {

                    count_index = Integer.valueOf(pref.getString(PPUConstants.RATING_ATTEMPT_VIDEOCOUNT, ""));
                    if (count_index == 2) {
                        SubmitPlaystore_Rating sps = new SubmitPlaystore_Rating(context, pref.getString(PPUConstants.USERID, ""));
                    }
                    count_index++;

                } else {
                    count_index = 0;
                }
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this);
                editor.putString(PPUConstants.RATING_ATTEMPT_VIDEOCOUNT, "" + count_index);
                editor.commit();


                Adapter_Learn_Detail.selected_pos = pos;
                // Reports the time spent on the previous item before any fields change to the new
                // one.
                SyncVideoTime();
                video_pos = pos;
                lay_after_finish.setVisibility(View.GONE);

                if (from_vfx) {
                    if (Singleton.getInstance().mediaDataList != null && Singleton.getInstance().mediaDataList.size() > pos && Singleton.getInstance().mediaDataList.get(pos).getUrl() != null) {
                        contentUri = Uri.parse(Singleton.getInstance().mediaDataList.get(pos).getUrl());
                        vfx_adapter.notifyDataSetChanged();

                        this.content_id = Long.toString(mediaDataList.get(pos).getContentId());
                        lpt_status = mediaDataList.get(pos).getLptStatus();
                        if (lpt_status == null || lpt_status.isEmpty())
                            lpt_status = "1,1,1";
                    }
                } else {
                    // A plain item plays from its own URL. If that URL is empty, the item's first
                    // MediaData entry supplies the URL, content id and lpt status instead.
                    if (Singleton.getInstance().content_data != null && Singleton.getInstance().content_data.size() > pos && Singleton.getInstance().content_data.get(pos).getUrl_() != null && Singleton.getInstance().content_data.get(pos).getUrl_().length() > 0) {
                        contentUri = Uri.parse(Singleton.getInstance().content_data.get(pos).getUrl_());
                        mAdapter.notifyDataSetChanged();

                        this.content_id = list_content.get(pos).getContent_id();
                        lpt_status = list_content.get(pos).getLpt_status();
                        if (lpt_status == null || lpt_status.isEmpty())
                            lpt_status = "1,1,1";


                    } else if (Singleton.getInstance().content_data != null && Singleton.getInstance().content_data.size() > pos && Singleton.getInstance().content_data.get(pos).getMediaData() != null && Singleton.getInstance().content_data.get(pos).getMediaData().size() > 0) {
                        contentUri = Uri.parse(Singleton.getInstance().content_data.get(pos).getMediaData().get(0).getUrl());
                        mAdapter.notifyDataSetChanged();

                        this.content_id = String.valueOf(list_content.get(pos).getMediaData().get(0).getContentId());
                        lpt_status = String.valueOf(list_content.get(pos).getMediaData().get(0).getLptStatus());
                        if (lpt_status == null || lpt_status.isEmpty())
                            lpt_status = "1,1,1";


                    }
                }
                onHideLPT();
                // Releasing saves the old position into playerpos, so it is set to 0 afterwards,
                // making the new player start from the beginning.
                releasePlayer();
                playerpos = 0;
                preparePlayer();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Updates the freemium records for the current chapter. It finds the first record in
     * arr_freemium whose chapter matches USER_CHAPTER_ID and notes whether its content id matches
     * the intent's "content_id". It then either adds a new record, appends this content to the
     * chapter's record, or updates the matching one. freemium_total_count always increases, and
     * freemium_content_count decreases only when more than 30 seconds were played.
     */
    private void freemium_count() {
        long time_finished = 0;
        try {
            // If player is null this read throws and time_finished stays 0, which counts as not
            // exceeding 30 seconds.
            time_finished = Long.parseLong(String.valueOf(player.getCurrentPosition()));
        } catch (Exception e) {

        }
        try {
            String time = JsonParser.convertSecondsToSs(time_finished);
            int time_in_second = Integer.parseInt(time);
            Log.e("time_in_second", "" + time_in_second);
            int index = -1;
            boolean is_add_arr = false;
            bundle = getIntent().getExtras();
            Log.e("test", "value = " + bundle.getLong("content_id"));

            if (bundle != null && bundle.containsKey("content_id")) {
                // set once an entry for the current chapter was found
                boolean is_add_to_layout = false;

                long long_content_id = bundle.getLong("content_id");
                Log.e("content_id", "" + long_content_id);
                if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {
                    String chapter_id = "";
                    long old_cont_id;
                    for (int i1 = 0; i1 < PPUConstants.arr_freemium.size(); i1++) {
                        // The loop stops at the first record of the current chapter, whether or
                        // not its content id matches, so later records of that chapter are not
                        // examined.
                        old_cont_id = Long.parseLong(PPUConstants.arr_freemium.get(i1).getContent_id());
                        chapter_id = PPUConstants.arr_freemium.get(i1).getChapter_id();
                        if (old_cont_id == long_content_id && pref.getString(PPUConstants.USER_CHAPTER_ID, "").equalsIgnoreCase(chapter_id)) {
                            is_add_to_layout = true;
                            index = i1;
                            break;
                        } else if (pref.getString(PPUConstants.USER_CHAPTER_ID, "").equalsIgnoreCase(chapter_id) && long_content_id != old_cont_id) {
                            is_add_to_layout = true;
                            is_add_arr = true;
                            index = i1;
                            break;
                        }
                    }

                }
                Freemium_Model freemium_model = new Freemium_Model();
                // No record exists for this chapter, so a new one is appended with the updated
                // counters.
                if (!is_add_to_layout) {
                    freemium_model.setChapter_id(pref.getString(PPUConstants.USER_CHAPTER_ID, ""));
                    freemium_model.setContent_id("" + long_content_id);
                    if (time_in_second > 30) {
                        freemium_model.setFreemium_count(--PPUConstants.freemium_content_count);
                        freemium_model.setCount_number(++PPUConstants.freemium_total_count);
                    } else {
                        freemium_model.setFreemium_count(PPUConstants.freemium_content_count);
                        freemium_model.setCount_number(++PPUConstants.freemium_total_count);

                    }
                    PPUConstants.arr_freemium.add(freemium_model);

                } else {
                    // The chapter's record holds other content, so this id is appended. A record
                    // "101" for chapter "7" becomes "101,102" when content 102 is played there.
                    // Past 30 seconds the allowance also drops by one.
                    if (is_add_arr) {
                        freemium_model = PPUConstants.arr_freemium.get(index);

                        String content_id_ = freemium_model.getContent_id();
                        if (Long.parseLong(content_id_) != long_content_id) {
                            content_id_ = content_id_ + "," + long_content_id;
                        } else {
                            content_id_ = "";
                        }
                        freemium_model.setContent_id(content_id_);

                        if (time_in_second > 30) {
                            freemium_model.setFreemium_count(--PPUConstants.freemium_content_count);
                            freemium_model.setCount_number(++PPUConstants.freemium_total_count);
                        } else {
                            freemium_model.setFreemium_count(PPUConstants.freemium_content_count);
                            freemium_model.setCount_number(++PPUConstants.freemium_total_count);
                        }

                        PPUConstants.arr_freemium.set(index, freemium_model);

                    } else {
                        // The same content was recorded before, so only the total and, past 30
                        // seconds, the allowance change. The content list stays as it is.
                        freemium_model = PPUConstants.arr_freemium.get(index);
                        freemium_model.setCount_number(++PPUConstants.freemium_total_count);
                        if (time_in_second > 30) {
                            freemium_model.setFreemium_count(--PPUConstants.freemium_content_count);
                        }
                        PPUConstants.arr_freemium.set(index, freemium_model);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
