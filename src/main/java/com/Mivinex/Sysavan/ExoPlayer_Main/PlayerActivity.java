/*
 * Plays one video from a shared list through DemoPlayer, and lets the user move through that list
 * and on to the practice and test screens. The activity counts the seconds watched and reports
 * them through JsonParser. onCreate reads the URI and content type from the launching intent,
 * wires the views, and reads the list index and lpt_status flags from the Singleton. preparePlayer
 * builds the player from getRendererBuilder and is reached from onAudioCapabilitiesChanged, the
 * retry button and the in-place next/previous arrows. DemoPlayer callbacks then drive the progress
 * bar, the end-of-video panel and the one-second timer. SyncVideoTime sends the counted seconds
 * and is called before each navigation away.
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
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.accessibility.CaptioningManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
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
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * An activity that plays media using {@link DemoPlayer}.
 */
public class PlayerActivity extends Activity implements SurfaceHolder.Callback, OnClickListener, DemoPlayer.Listener,
        DemoPlayer.TextListener, DemoPlayer.Id3MetadataListener,
        AudioCapabilitiesReceiver.Listener {

    /**
     * Intent key for the content id; SyncVideoTime reads it back as a string when building the
     * progress report.
     */
    public static final String CONTENT_ID_EXTRA = "content_id";
    /**
     * Intent key whose int value picks the renderer builder in getRendererBuilder; onCreate
     * defaults it to -1, which reaches the default branch there and throws IllegalStateException.
     */
    public static final String CONTENT_TYPE_EXTRA = "content_type";
    private static final String TAG = "PlayerActivity";
    /**
     * Group id given to every track item, so onTrackItemClick can tell track items from the
     * background-audio item, which sits in Menu.NONE.
     */
    private static final int MENU_GROUP_TRACKS = 1;
    /**
     * Added to a track index to form its menu item id, so index -1 gets id 1 and track 0 gets id
     * 2.
     */
    private static final int ID_OFFSET = 2;

    private EventLogger eventLogger;
    private MediaController mediaController;
    private View debugRootView;
    private View shutterView;
    private VideoSurfaceView surfaceView;
    private TextView debugTextView;
    private TextView playerStateTextView;
    private SubtitleView subtitleView;
    private Button retryButton;
    private RelativeLayout title;

    private Button videoButton;
    private Button audioButton;
    private Button textButton;

    /**
     * Null between releasePlayer and the next preparePlayer; preparePlayer creates a new instance
     * only while this is null.
     */
    private DemoPlayer player;
    /**
     * Set when a player is created or an error is reported; while true the retry button shows, and
     * the next preparePlayer call runs prepare().
     */
    private boolean playerNeedsPrepare;
    /**
     * Toggled from the audio popup; onPause releases the player unless this is true, in which case
     * it only marks the player as backgrounded.
     */
    private boolean enableBackgroundAudio;
    private Uri contentUri;
    private int contentType;
    /**
     * Playback position captured by releasePlayer just before the player is released.
     */
    private long playerPosition;
    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    /**
     * Last capabilities applied; onAudioCapabilitiesChanged compares incoming values against this
     * to decide whether to rebuild the player.
     */
    private AudioCapabilities audioCapabilities;
    private String worksheetServiceId;


    private RelativeLayout _menu;

    LinearLayout lay_after_finish;

    private LinearLayout btn_back;
    private LinearLayout btn_practice;
    private LinearLayout btn_test;

    ProgressBar progressBar1;

    LinearLayout lay_previous_arrow;

    LinearLayout lay_next_video;
    LinearLayout upr_arrow_right;
    LinearLayout upr_arrow_left;
    LinearLayout upr_test;
    LinearLayout upr_practise;
    /**
     * Music-stream volume read on ACTION_DOWN and written back on ACTION_UP.
     */
    int currentVolume;
    AudioManager audioManager;
    private String subScriptSubjects;
    private String smaTitle;
    TextView txt_chapt_name;
    TextView txt_subjctname;

    SharedPreferences pref;


    /**
     * Reads the content from the intent, binds every view and listener, and sets the arrow and
     * practice/test visibility for the current list position. No player exists yet when this
     * returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        new PreventScreenCapture(this);

        intent = getIntent();
        contentUri = intent.getData();
        // A missing extra yields -1, which getRendererBuilder rejects with an
        // IllegalStateException once a player is built.
        contentType = intent.getIntExtra(CONTENT_TYPE_EXTRA, -1);
        // Comma-separated flags, read positionally by onHideLPT, the test handlers and MoveToLPT.
        lpt_status = Singleton.getInstance().lpt_statsus;

        setContentView(R.layout.player_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View root = findViewById(R.id.root);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        title = ((RelativeLayout) findViewById(R.id.title));
        btn_back = ((LinearLayout) findViewById(R.id.btn_back));

        txt_chapt_name = ((TextView) findViewById(R.id.txt_chapt_name));
        txt_subjctname = ((TextView) findViewById(R.id.txt_subjctname));
        txt_chapt_name.setText(Singleton.getInstance().video_chapter_name);
        txt_subjctname.setText(Singleton.getInstance().video_subject_name);
        progressBar1 = ((ProgressBar) findViewById(R.id.progressBar1));

        lay_after_finish = ((LinearLayout) findViewById(R.id.lay_after_finish));

        lay_previous_arrow = ((LinearLayout) findViewById(R.id.lay_previous_arrow));

        lay_next_video = ((LinearLayout) findViewById(R.id.lay_next_video));
        upr_arrow_right = ((LinearLayout) findViewById(R.id.upr_arrow_right));
        upr_arrow_left = ((LinearLayout) findViewById(R.id.upr_arrow_left));
        upr_test = ((LinearLayout) findViewById(R.id.upr_test));
        upr_practise = ((LinearLayout) findViewById(R.id.upr_practise));
        _menu = ((RelativeLayout) findViewById(R.id._menu));
        btn_practice = ((LinearLayout) findViewById(R.id.btn_practice));
        btn_test = ((LinearLayout) findViewById(R.id.btn_test));
        // Index into Singleton.video_list of the video being played; the arrow handlers move it
        // and the first and last positions hide the arrows.
        video_pos = Singleton.getInstance().video_postion;
        lear_pause_button = ((ImageView) findViewById(R.id.lear_pause_button));

        pref = SharedPrefrences.getPreferences(this);
        // Hides the forward arrows on the last entry: with a list of 4 and video_pos 3, 3 + 1
        // equals 4, so both become invisible.
        if (Singleton.getInstance().video_list != null && Singleton.getInstance().video_list.size() > 0) {
            if (Singleton.getInstance().video_list.size() == (video_pos + 1)) {
                lay_next_video.setVisibility(View.INVISIBLE);
                upr_arrow_right.setVisibility(View.INVISIBLE);
            }
        }
        // A service_id extra replaces the Singleton value, which SyncVideoTime later sends in its
        // report.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("service_id")) {
                Singleton.getInstance().service_id = extras.getString("service_id");
            }

        }
        if (video_pos == 0) {
            lay_previous_arrow.setVisibility(View.INVISIBLE);
            if (upr_arrow_left.getVisibility() == View.VISIBLE) {
                upr_arrow_left.setVisibility(View.INVISIBLE);
            }
        }
        // Counting starts before playback, but onStateChanged zeroes the counter and restarts the
        // timer when the player becomes ready.
        StartTimer();

        root.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press toggles the controls, and toggleControlsVisibility pauses or resumes
                // playback with them.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int position = (int) player.getDuration();
                    long pos = player.getCurrentPosition();
                    long second = TimeUnit.MILLISECONDS.toSeconds(pos);
                    toggleControlsVisibility();
                    // Lowers the music stream one step while the finger is down. ACTION_UP sets
                    // it back.
                    currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 1, 0);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                    v.performClick();
                    lear_pause_button.setImageResource(R.mipmap.learn_with_play_button);
                    mediaController.setMediaPlayer(player.getPlayerControl());
                    mediaController.setEnabled(true);
                }
                // Returning true consumes every touch on the root, so it receives the whole
                // down/up sequence.
                return true;
            }
        });

        // Only the play/pause media key goes to the controller; other keys return false and keep
        // their default handling.
        root.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                    return mediaController.dispatchKeyEvent(event);
                } else {
                    return false;
                }
            }
        });
        // Finishing here skips SyncVideoTime, but onDestroy still reports while the timer is
        // running.
        btn_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerActivity.this.finish();
                PlayerActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

            }
        });

        // Registered in onResume and unregistered in onPause; its callbacks land in
        // onAudioCapabilitiesChanged.
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(getApplicationContext(), this);

        shutterView = findViewById(R.id.shutter);
        debugRootView = findViewById(R.id.controls_root);

        surfaceView = (VideoSurfaceView) findViewById(R.id.surface_view);
        surfaceView.getHolder().addCallback(this);
        debugTextView = (TextView) findViewById(R.id.debug_text_view);

        playerStateTextView = (TextView) findViewById(R.id.player_state_view);

        subtitleView = (SubtitleView) findViewById(R.id.subtitles);

        // The controller floats over the root view and is shown and hidden by
        // toggleControlsVisibility and showControls.
        mediaController = new MediaController(this);
        mediaController.setAnchorView(root);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mediaController.getLayoutParams();
        // Insets the controller's right edge by 130 pixels.
        params.setMargins(0, 0, 130, 0);
        mediaController.setLayoutParams(params);
        retryButton = (Button) findViewById(R.id.retry_button);
        retryButton.setOnClickListener(this);

        videoButton = (Button) findViewById(R.id.video_controls);
        audioButton = (Button) findViewById(R.id.audio_controls);
        textButton = (Button) findViewById(R.id.text_controls);

        DemoUtil.setDefaultCookieManager();
        // The empty listener makes the end-of-video panel clickable, so touches on it are consumed
        // and do not fall through to the root's toggle handler.
        lay_after_finish.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        // Switches to the next video inside this activity. It reports time (which cancels the
        // timer), advances video_pos, reloads the flags and rebuilds the player for the new URI.
        // The timer restarts only when the new player reaches the ready state.
        // Singleton.video_postion is not updated on this path, and any exception is swallowed.
        lay_next_video.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SyncVideoTime();
                    video_pos++;
                    if (Singleton.getInstance().video_list != null && Singleton.getInstance().video_list.size() > 0) {
                        lpt_status = Singleton.getInstance().video_list.get(video_pos).getLpt_status();
                    }
                    onHideLPT();
                    if (Singleton.getInstance().video_list != null && Singleton.getInstance().video_list.size() >= video_pos) {
                        contentUri = Uri.parse(Singleton.getInstance().video_list.get(video_pos).getUrl());
                        Singleton.getInstance().contain_id = Singleton.getInstance().video_list.get(video_pos).getChapter_id();
                        Singleton.getInstance().service_id = Singleton.getInstance().video_list.get(video_pos).getService_id();
                        // Release must come first: it nulls the player, so preparePlayer builds a
                        // new one for the new contentUri instead of reusing the old one.
                        releasePlayer();
                        preparePlayer();
                        lay_previous_arrow.setVisibility(View.VISIBLE);
                        upr_arrow_left.setVisibility(View.VISIBLE);

                        txt_chapt_name.setText(Singleton.getInstance().video_list.get(video_pos).getChapter_name());
                        txt_subjctname.setText(Singleton.getInstance().video_list.get(video_pos).getSubject_name());
                    }
                    if (Singleton.getInstance().video_list != null && Singleton.getInstance().video_list.size() > 0) {
                        if (Singleton.getInstance().video_list.size() == (video_pos + 1)) {
                            lay_next_video.setVisibility(View.INVISIBLE);
                            upr_arrow_right.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (Exception ex) {

                }
            }
        });
        // Mirror of the next-video handler. It decrements before reporting, which does not change
        // the report because SyncVideoTime does not read video_pos.
        lay_previous_arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (Singleton.getInstance().video_list != null && Singleton.getInstance().video_list.size() > 0) {
                        video_pos--;
                        SyncVideoTime();
                        lpt_status = Singleton.getInstance().video_list.get(video_pos).getLpt_status();
                        onHideLPT();
                        System.out.println("" + video_pos);
                        if (Singleton.getInstance().video_list != null && Singleton.getInstance().video_list.size() >= video_pos) {
                            contentUri = Uri.parse(Singleton.getInstance().video_list.get(video_pos).getUrl());
                            Singleton.getInstance().contain_id = Singleton.getInstance().video_list.get(video_pos).getChapter_id();
                            Singleton.getInstance().service_id = Singleton.getInstance().video_list.get(video_pos).getService_id();
                            releasePlayer();
                            preparePlayer();

                            txt_chapt_name.setText(Singleton.getInstance().video_list.get(video_pos).getChapter_name());
                            txt_subjctname.setText(Singleton.getInstance().video_list.get(video_pos).getSubject_name());
                            lay_next_video.setVisibility(View.VISIBLE);
                            upr_arrow_right.setVisibility(View.VISIBLE);
                        }
                        if (video_pos == 0) {
                            lay_previous_arrow.setVisibility(View.INVISIBLE);
                            upr_arrow_left.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (Exception ex) {

                }
            }
        });

        // Moves forward by relaunching this activity rather than swapping the player. It writes
        // the Singleton fields that the new instance reads in onCreate (position, chapter and
        // subject names, chapter id), then finishes this one so a single player screen remains.
        upr_arrow_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    lay_after_finish.setVisibility(View.GONE);
                    video_pos++;
                    SyncVideoTime();
                    Singleton.getInstance().video_postion = video_pos;
                    if (Singleton.getInstance().video_list != null && Singleton.getInstance().video_list.size() > 0) {
                        // Content type 3 maps to the MP4 extractor in getRendererBuilder; the
                        // service id extra is copied into the Singleton by the new instance's
                        // onCreate.
                        Intent intent = new Intent(PlayerActivity.this, PlayerActivity.class).setData(Uri.parse(Singleton.getInstance().video_list.get(Singleton.getInstance().video_postion).getUrl())).putExtra(CONTENT_ID_EXTRA, 3).putExtra("service_id", Singleton.getInstance().video_list.get(Singleton.getInstance().video_postion).getService_id()).putExtra(CONTENT_TYPE_EXTRA, 3);

                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        Singleton.getInstance().video_chapter_name = Singleton.getInstance().video_list.get(Singleton.getInstance().video_postion).getChapter_name();

                        Singleton.getInstance().video_subject_name = Singleton.getInstance().video_list.get(Singleton.getInstance().video_postion).getSubject_name();

                        Singleton.getInstance().contain_id = Singleton.getInstance().video_list.get(Singleton.getInstance().video_postion).getChapter_id();
                        startActivity(intent);
                        finish();

                    }
                } catch (Exception ex) {

                }
            }
        });
        // Backward relaunch, identical to the forward one except that it has no null check on the
        // list; any failure, including an index of -1, is swallowed.
        upr_arrow_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    lay_after_finish.setVisibility(View.GONE);
                    video_pos--;
                    SyncVideoTime();
                    Singleton.getInstance().video_postion = video_pos;
                    Intent intent = new Intent(PlayerActivity.this, PlayerActivity.class).setData(Uri.parse(Singleton.getInstance().video_list.get(Singleton.getInstance().video_postion).getUrl())).putExtra(CONTENT_ID_EXTRA, 3).putExtra("service_id", Singleton.getInstance().video_list.get(Singleton.getInstance().video_postion).getService_id()).putExtra(CONTENT_TYPE_EXTRA, 3);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    Singleton.getInstance().video_chapter_name = Singleton.getInstance().video_list.get(Singleton.getInstance().video_postion).getChapter_name();

                    Singleton.getInstance().video_subject_name = Singleton.getInstance().video_list.get(Singleton.getInstance().video_postion).getSubject_name();

                    Singleton.getInstance().contain_id = Singleton.getInstance().video_list.get(Singleton.getInstance().video_postion).getChapter_id();
                    startActivity(intent);
                    finish();

                } catch (Exception ex) {

                }
            }
        });
        // Opens the practice page of the LPT screen after setting both position counters to 1.
        btn_practice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                try {

                    Singleton.getInstance().Current_pos = 1;
                    Singleton.getInstance().dup_current_pos = 1;
                    MoveToLPT(1);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

        // Sets Current_pos to the count of "1" flags among the first three entries, minus one,
        // then opens page 2. For "1,0,1" the count is 2, so Current_pos becomes 1. An empty
        // lpt_status does nothing, and a list shorter than three entries throws and falls to the
        // catch, which still calls MoveToLPT(2).
        btn_test.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (lpt_status != null && lpt_status.length() > 0) {

                        Singleton.getInstance().dup_current_pos = 2;
                        String lpt[] = lpt_status.split(",");

                        int i = 0;
                        if (lpt[0].equalsIgnoreCase("1")) {
                            i = 1;
                        }
                        if (lpt[1].equalsIgnoreCase("1")) {
                            i = i + 1;
                        }
                        if (lpt[2].equalsIgnoreCase("1")) {
                            i = i + 1;
                        }
                        Singleton.getInstance().Current_pos=i-1;
                        MoveToLPT(2);
                    }
                }catch (Exception ex){
                    MoveToLPT(2);
                }
            }
        });
        // Same computation as the btn_test handler, for the upper test control.
        upr_test.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (lpt_status != null && lpt_status.length() > 0) {
                        Singleton.getInstance().dup_current_pos = 2;
                        String lpt[] = lpt_status.split(",");

                        int i = 0;
                        if (lpt[0].equalsIgnoreCase("1")) {
                            i = 1;
                        }
                        if (lpt[1].equalsIgnoreCase("1")) {
                            i = i + 1;
                        }
                        if (lpt[2].equalsIgnoreCase("1")) {
                            i = i + 1;
                        }
                        Singleton.getInstance().Current_pos = i-1;
                        MoveToLPT(2);
                    }
                }catch (Exception ex){
                    MoveToLPT(2);
                }

            }
        });
        // Same as the btn_practice handler, for the upper practise control; exceptions are
        // dropped.
        upr_practise.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Singleton.getInstance().Current_pos = 1;
                    Singleton.getInstance().dup_current_pos = 1;
                    MoveToLPT(1);
                }catch (Exception ex){}
            }
        });
        // Applies the initial flags to the practice and test buttons.
        onHideLPT();

    }

    /**
     * Cancels any running timer so only one counter is live, then fires the task every second
     * after a one-second delay.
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
     * The Timer thread only posts to the handler, so xx is changed on the main thread, where
     * onStateChanged resets it and SyncVideoTime reads it.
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

    // Activity lifecycle

    @Override
    public void onResume() {
        // Logs the screen view to analytics, applies the caption style, and registers for audio
        // capability changes. On the first resume play_status is only incremented; on later
        // resumes the controls are toggled, which shows them and pauses playback if they were
        // hidden.
        super.onResume();

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "PlayerActivity Screen");
        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);

        com.amplitude.api.Amplitude.getInstance().setUserId(pref.getString(PPUConstants.USERID, ""));
        GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        GlobalAppClass.getInstance().trackScreenView("PlayerActivity Screen");

        configureSubtitleView();
        audioCapabilitiesReceiver.register();
        if (play_status > 0) {
            toggleControlsVisibility();
        } else {
            play_status = play_status + 1;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without background audio the player is released and rebuilt on return; the shutter
        // covers the surface until onVideoSizeChanged hides it again.
        if (!enableBackgroundAudio) {
            releasePlayer();
        } else {
            player.setBackgrounded(true);
        }
        audioCapabilitiesReceiver.unregister();
        shutterView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroy() {
        // SyncVideoTime nulls the timer, so a non-null timer means this session has not been
        // reported yet. This avoids a second report after onBackPressed has already sent one.
        super.onDestroy();
        if (timer != null) {
            SyncVideoTime();
        }

        releasePlayer();

    }

    // OnClickListener methods

    @Override
    public void onClick(View view) {
        // After onError has set playerNeedsPrepare, this calls prepare() again on the existing
        // player.
        if (view == retryButton) {
            preparePlayer();
        }
    }

    // AudioCapabilitiesReceiver.Listener methods

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // The first call always rebuilds, because the stored value starts as null and equals(null)
        // is false. Later calls rebuild only when the capabilities differ; otherwise the existing
        // player is just taken out of the backgrounded state.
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
        // Maps contentType to a renderer builder: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 and 5 MP4, 4
        // MP3, 6 WebM, 7 TS and 8 ADTS. Any other value throws.
        String userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
        switch (contentType) {
            case 1:
                return new SmoothStreamingRendererBuilder(this, userAgent, contentUri.toString(),
                        new SmoothStreamingTestMediaDrmCallback(), debugTextView);

            case 0:
                return new DashRendererBuilder(this, userAgent, contentUri.toString(),
                        new WidevineTestMediaDrmCallback(""), debugTextView, audioCapabilities);

            case 2:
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
                        new TsExtractor(0L, audioCapabilities));

            case 8:
                return new ExtractorRendererBuilder(this, userAgent, contentUri, debugTextView,
                        new AdtsExtractor());
            default:
                throw new IllegalStateException("Unsupported type: " + contentType);
        }
    }

    /**
     * Creates and wires a player only when none exists, prepares it only when flagged, and on
     * every call attaches the surface and starts playback. If the surface is not created yet,
     * surfaceCreated attaches it later.
     */
    private void preparePlayer() {
        if (player == null) {
            player = new DemoPlayer(getRendererBuilder());
            player.addListener(this);
            player.setTextListener(this);
            player.setMetadataListener(this);
            // A freshly built player always starts from the beginning rather than from the saved
            // playerPosition.
            player.seekTo(0L);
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
     * Safe to call repeatedly: with no player it does nothing. Otherwise it saves the position and
     * ends the logger session together with the player.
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
        // On the ended state, shows the end-of-video panel and hides the arrows and the pause
        // icon. It also logs the state, toggles the progress bar, and on ready restarts the watch
        // timer.
        if (playbackState == ExoPlayer.STATE_ENDED) {

            debugRootView.setVisibility(View.GONE);
            lay_after_finish.setVisibility(View.VISIBLE);
            lay_previous_arrow.setVisibility(View.INVISIBLE);
            lay_next_video.setVisibility(View.INVISIBLE);
            lear_pause_button.setVisibility(View.GONE);
        }
        String text = "playWhenReady=" + playWhenReady + ", playbackState=";
        switch (playbackState) {
            case ExoPlayer.STATE_BUFFERING:
                text += "buffering";
                progressBar1.setVisibility(View.VISIBLE);
                System.out.println("STATE_BUFFERING");
                break;
            case ExoPlayer.STATE_ENDED:
                text += "ended";
                progressBar1.setVisibility(View.GONE);
                System.out.println("STATE_ENDED");
                break;
            case ExoPlayer.STATE_IDLE:
                text += "idle";
                progressBar1.setVisibility(View.GONE);
                System.out.println("STATE_IDLE");
                break;
            case ExoPlayer.STATE_PREPARING:
                text += "preparing";
                progressBar1.setVisibility(View.VISIBLE);
                System.out.println("STATE_PREPARING");
                break;
            case ExoPlayer.STATE_READY:
                // Every entry into the ready state zeroes xx and restarts the timer, so the
                // reported time counts from the latest ready transition.
                xx = 0;
                StartTimer();
                text += "ready";
                lear_pause_button.setVisibility(View.GONE);
                progressBar1.setVisibility(View.GONE);
                System.out.println("STATE_READY");
                break;
            default:
                text += "unknown";
                break;
        }
        playerStateTextView.setText(text);
        // Called on every state change, so the track buttons follow what the player currently
        // reports.
        updateButtonVisibilities();
    }

    /**
     * For DRM failures, shows a message and logs an analytics event. For every error, flags a
     * re-prepare so the retry button appears, and shows the controls.
     */
    @Override
    public void onError(Exception e) {
        if (e instanceof UnsupportedDrmException) {
            // Special case DRM failures.
            UnsupportedDrmException unsupportedDrmException = (UnsupportedDrmException) e;
            // Any reason other than these two maps to "unknown".
            int stringId = unsupportedDrmException.reason == UnsupportedDrmException.REASON_NO_DRM
                    ? R.string.drm_error_not_supported
                    : (unsupportedDrmException.reason
                    == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME ? R.string.drm_error_unsupported_scheme
                    : R.string.drm_error_unknown);
            Toast.makeText(getApplicationContext(), stringId, Toast.LENGTH_LONG).show();
            UtilCommon.logFireBaseEvents(PlayerActivity.this, pref, "something_went_wrong_dashboard", subScriptSubjects, smaTitle, worksheetServiceId);

        }
        playerNeedsPrepare = true;
        updateButtonVisibilities();
        showControls();
    }

    @Override
    public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
        // The first known video size uncovers the surface. The aspect ratio is width times pixel
        // ratio over height: 1280x720 at ratio 1 gives about 1.78. A height of 0 falls back to 1
        // to avoid dividing by zero.
        shutterView.setVisibility(View.GONE);
        surfaceView.setVideoWidthHeightRatio(
                height == 0 ? 1 : (width * pixelWidthHeightRatio) / height);
    }

    // User controls

    private void updateButtonVisibilities() {
        // Track types 0, 1 and 2 are video, audio and text, matching the types the three popups
        // pass to configurePopupWithTracks.
        retryButton.setVisibility(playerNeedsPrepare ? View.VISIBLE : View.GONE);

        videoButton.setVisibility(haveTracks(0) ? View.VISIBLE : View.GONE);
        audioButton.setVisibility(haveTracks(1) ? View.VISIBLE : View.GONE);
        textButton.setVisibility(haveTracks(2) ? View.VISIBLE : View.GONE);
    }

    /**
     * False whenever no player exists, so all three track buttons hide after a release.
     */
    private boolean haveTracks(int type) {
        return player != null && player.getTracks(type) != null;
    }


    /**
     * Created during construction on the main thread, so posts from the Timer thread run on the
     * main looper.
     */
    final Handler handler = new Handler();
    Timer timer;
    TimerTask timerTask;
    int play_status = 0;
    /**
     * Seconds counted by the timer since the last ready state; SyncVideoTime sends it as the time
     * spent.
     */
    int xx = 0;
    int video_pos;
    private ImageView lear_pause_button;
    /**
     * The launching intent, kept so SyncVideoTime can read its content id extra.
     */
    Intent intent;
    String uid;
    /**
     * Shows a video track menu; when there is no player or no tracks, configurePopupWithTracks
     * adds nothing and the popup is empty.
     */
    public void showVideoPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        configurePopupWithTracks(popup, null, 0);
        popup.show();
    }

    public void showAudioPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        Menu menu = popup.getMenu();
        // Menu.NONE is 0, so the item gets id 0 and findItem(0) finds it; track items start at id
        // 1, so there is no clash.
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.enable_background_audio);
        final MenuItem backgroundAudioItem = menu.findItem(0);
        backgroundAudioItem.setCheckable(true);
        backgroundAudioItem.setChecked(enableBackgroundAudio);
        OnMenuItemClickListener clickListener = new OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item == backgroundAudioItem) {
                    // A checkable menu item is not toggled automatically, so the new setting is
                    // the inverse of the current check state.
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
     * Offers normal or verbose logging as a single-choice group with ids 0 and 1, pre-checking the
     * one matching VerboseLogUtil's current state.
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
     * Adds an "off" item and one item per track to a single-choice group, then checks the selected
     * track. On click, the custom listener, when given, gets the first chance, and the track
     * handler runs only if it declines. With no player or no tracks, the popup is left unchanged.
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
        // Item ids are track indices shifted by ID_OFFSET, so "off" (-1) maps to 1.
        menu.add(MENU_GROUP_TRACKS, ID_OFFSET - 1, Menu.NONE, R.string.off);
        // A single unnamed track is presented as a simple on/off choice, with "on" at id 2 for
        // track 0.
        if (tracks.length == 1 && TextUtils.isEmpty(tracks[0])) {
            menu.add(MENU_GROUP_TRACKS, ID_OFFSET, Menu.NONE,
                    R.string.on);
        } else {
            for (int i = 0; i < tracks.length; i++) {
                menu.add(MENU_GROUP_TRACKS, i + ID_OFFSET, Menu.NONE, tracks[i]);
            }
        }
        menu.setGroupCheckable(MENU_GROUP_TRACKS, true, true);
        // The selected index plus the offset finds its item: index -1 checks "off" (id 1), and
        // index 0 checks id 2.
        menu.findItem(player.getSelectedTrackIndex(trackType) + ID_OFFSET).setChecked(true);
    }

    /**
     * Rejects items outside the track group, then subtracts the offset to get the index, so "off"
     * selects -1.
     */
    private boolean onTrackItemClick(MenuItem item, int type) {
        if (player == null || item.getGroupId() != MENU_GROUP_TRACKS) {
            return false;
        }
        player.selectTrack(type, item.getItemId() - ID_OFFSET);
        return true;
    }

    /**
     * Hiding the controls resumes playback and showing them pauses it, so the controller's
     * visibility doubles as the play/pause state. This uses the player directly and expects one to
     * exist.
     */
    private void toggleControlsVisibility() {
        if (mediaController.isShowing()) {
            mediaController.hide();
            title.setVisibility(View.GONE);
            _menu.setVisibility(View.GONE);
            player.setPlayWhenReady(true);
            lay_previous_arrow.setVisibility(View.INVISIBLE);
            debugRootView.setVisibility(View.GONE);
            lear_pause_button.setVisibility(View.GONE);
        } else {
            showControls();
            title.setVisibility(View.VISIBLE);
            _menu.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(false);
            lear_pause_button.setVisibility(View.VISIBLE);
            if (video_pos == 0) {
                lay_previous_arrow.setVisibility(View.INVISIBLE);
            } else {
                lay_previous_arrow.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * A timeout of 0 keeps the controller on screen until hide() is called.
     */
    private void showControls() {
        mediaController.show(0);
        debugRootView.setVisibility(View.VISIBLE);
        System.out.println("end");
    }

    // DemoPlayer.TextListener implementation

    @Override
    public void onText(String text) {
        // Null or empty cue text hides the subtitle view instead of showing a blank line.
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
        // Each recognised ID3 frame type is cast to its class; other keys are passed over.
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
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Do nothing.
    }

    /**
     * Attaches a newly created surface to an existing player; if none exists yet, preparePlayer
     * attaches the surface itself.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setSurface(holder.getSurface());
        }
    }

    /**
     * Has the player clear its surface through blockingClearSurface before the surface is
     * destroyed.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.blockingClearSurface();
        }
    }

    /**
     * Starts from a size derived from the screen; on API 19 and later, the user's caption style is
     * applied and their font scale multiplies the size.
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
     * Uses the shorter screen side times the line-height ratio, with the dimen resource as a
     * floor. A 1080x1920 display gives 1080 × 0.0533 ≈ 57.6 px, unless the minimum is larger.
     */
    private float getCaptionFontSize() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);
        return Math.max(getResources().getDimension(R.dimen.subtitle_minimum_font_size),
                Math.min(displaySize.x, displaySize.y) * CAPTION_LINE_HEIGHT_RATIO);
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
     * Fraction of the shorter screen side used as the caption text size.
     */
    private static final float CAPTION_LINE_HEIGHT_RATIO = 0.0533f;


    /**
     * Reports time before super finishes the activity, so onDestroy finds the timer already null
     * and does not report again.
     */
    @Override
    public void onBackPressed() {
        Singleton.getInstance().is_showcart=true;
        SyncVideoTime();
        super.onBackPressed();
    }

    /**
     * Stops and nulls the timer first, which also freezes xx and tells onDestroy that the report
     * was made. It sends a report only when a user id is stored, and any failure while sending is
     * swallowed.
     */
    private void SyncVideoTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The single & evaluates both operands, so the preference is read twice before the check
        // completes.
        if (pref.getString(PPUConstants.USERID, "") != null & !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {


            try {
                long inmins = xx;
                // The string round trip returns the same number: xx of 95 becomes "95" and then
                // 95.
                long timespen = Long.parseLong(String.valueOf(inmins));
                System.out.println("" + timespen);
                JsonParser parser = new JsonParser(PlayerActivity.this);
                parser.send_progressReport("", PlayerActivity.this, pref.getString(PPUConstants.USERID, ""),
                        pref.getString(PPUConstants.USER_BOARD_ID, ""),
                        pref.getString(PPUConstants.USER_CHAPTER_ID, ""), Singleton.getInstance().service_id, timespen,
                        intent.getStringExtra(CONTENT_ID_EXTRA),
                        pref.getString(PPUConstants.USER_CLASS_ID, ""));
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Empty until onCreate or an arrow handler copies in a value; onHideLPT and the test handlers
     * skip an empty string.
     */
    String lpt_status = "";

    /**
     * Rebuilds the Singleton fragment list from the flags, so "1,0,1" yields ["1", "3"]. It
     * reports watch time, then opens the chapter tab screen on tablets or the LPT screen with the
     * requested page on phones, and finishes this activity.
     */
    private void MoveToLPT(int pager) {

        Intent intent;
        try {
            Singleton.getInstance().arr_lpt_frgmnt.clear();
            String lpt[] = lpt_status.split(",");
            if(lpt[0].equalsIgnoreCase("1"))
            {
                Singleton.getInstance().arr_lpt_frgmnt.add("1");
            }
            if(lpt[1].equalsIgnoreCase("1"))
            {
                Singleton.getInstance().arr_lpt_frgmnt.add("2");
            }
            if(lpt[2].equalsIgnoreCase("1"))
            {
              Singleton.getInstance().arr_lpt_frgmnt.add("3");
            }
        // SyncVideoTime runs on both paths: here after parsing, or in the catch if the flags have
        // fewer than three entries. In the failing case, entries added before the failure stay in
        // the list.
        SyncVideoTime();

        } catch (Exception ex) {
            SyncVideoTime();
        }

        // Both learning modes open Indo_Activity_LPT.
        if (PPUConstants.LEARNING_MODE == 0) {
            intent = new Intent(this, Indo_Activity_LPT.class);

        } else {
            intent = new Intent(this, Indo_Activity_LPT.class);
        }
        LogEm.e("EM", ":::::::::Calling 55555555555555555");

        if (Device_info.isTablet(this)) { //  tab view

            Intent intent1 = new Intent(this, Indo_Activity_Chapter_tab.class);
            intent1.putExtra("Img URL", PPUConstants.imgUrl);
            intent1.putExtra("SUBJECT_NAME", PPUConstants.serch_subjectName);
            intent1.putExtra("Img Color", getResources().getColor(R.color.colorPrimary));
            startActivity(intent1);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            this.finish();

        } else {//phone view

            intent.putExtra("chapter_name_indo", PPUConstants.serch_ChapterName);
            intent.putExtra("icon_color", getResources().getColor(R.color.colorPrimary));
            intent.putExtra("pager_position", pager);
            // The phone screen always receives "1,1,1" as its flags, whatever lpt_status holds.
            intent.putExtra("lpt_status", "1,1,1");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            this.finish();
        }
    }

    /**
     * Reads entry 1 for practice and entry 2 for test; entry 0 is not used here. For "1,1,0", i is
     * 3, practice shows and test hides. When both are shown, test's gravity is applied last, so
     * BOTTOM|CENTER wins. An i of 2 occurs only when neither flag is "1". A list with fewer than
     * three entries throws out of this method.
     */
    public void onHideLPT() {

        if (lpt_status != null && lpt_status.length() > 0) {

            String lpt[] = lpt_status.split(",");

            int i;
            if(lpt[1].equalsIgnoreCase("1"))
            {
                i=3;
                btn_practice.setVisibility(View.VISIBLE);
                lay_next_video.setGravity(Gravity.CENTER);
            }
            else{
                i=2;
                btn_practice.setVisibility(View.INVISIBLE);
            }
            if(lpt[2].equalsIgnoreCase("1"))
            {
                i=i+1;
                btn_test.setVisibility(View.VISIBLE);
                lay_next_video.setGravity(Gravity.BOTTOM|Gravity.CENTER);
            }
            else {
                btn_test.setVisibility(View.INVISIBLE);
            }
            if(i==2)
            {
                btn_practice.setVisibility(View.INVISIBLE);
                btn_test.setVisibility(View.INVISIBLE);

            }
        }
    }
}
