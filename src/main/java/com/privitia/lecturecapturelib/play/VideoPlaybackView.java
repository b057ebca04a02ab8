/*
 * Plays one media item inside an inflated layout and serves as the PlayerControl for an embedded
 * VideoControllerView. The ExoPlayerHolder is built lazily on the first start(), using a renderer
 * builder chosen by contentType, and is kept afterwards. Seeks requested before or between starts
 * are held in curPosition, and restorePosition turns them into real seeks on the next start(),
 * bounded by startPosition and endPosition. The rewind, forward and play buttons and the speed
 * spinner drive the same player. Player state callbacks swap the buttons for a progress bar, while
 * PlaybackListener, PlaylistListener and FullScreenController receive the events.
 */
package com.privitia.lecturecapturelib.play;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer.util.Util;
import com.privitia.lecturecapturelib.exoplayer.AudioRendererBuilder;
import com.privitia.lecturecapturelib.exoplayer.ChunkRendererBuilder;
import com.privitia.lecturecapturelib.exoplayer.ChunkSourceFactory;
import com.privitia.lecturecapturelib.exoplayer.ExoPlayerHolder;
import com.privitia.lecturecapturelib.exoplayer.ExoSourceFactory;
import com.privitia.lecturecapturelib.exoplayer.StreamRendererBuilder;
import com.privitia.lecturecapturelib.exoplayer.UriRendererBuilder;
import com.privitia.lecturecapturelib.models.EditingCoord;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;

import app.core.AppContext;
import app.resources2.ViewIds;
import control.FullScreenController;
import control.PlayerControl;
import control.RatingControl;
import resources.R;

public class VideoPlaybackView extends LinearLayout implements SurfaceHolder.Callback,
        PlayerControl, MediaPlayer.OnPreparedListener, View.OnTouchListener, ExoPlayerHolder.PlayerListener, ExoPlayerHolder.SpeedProvider, AudioCapabilitiesReceiver.Listener {

    /**
     * Null until the first start() builds it through preparePlayer; most getters fall back to a
     * default value while it is null.
     */
    private ExoPlayerHolder player;

    private Uri videoUri;
    /**
     * Used only for content type 0, where it is handed to the ExoSourceFactory.
     */
    private String videoPath = "";

    /**
     * Chooses the renderer builder in getRendererBuilder; only 0 to 4 are handled, and any other
     * value throws when the player is first built.
     */
    private int contentType;

    /**
     * Clip bounds and a pending seek target, all in milliseconds: an endPosition of 0 or less
     * means no end bound, and a curPosition of 0 means no pending seek.
     */
    private int startPosition;
    private int curPosition;
    private int endPosition;
    private boolean fullScreen;
    private int toggleViews;

    /**
     * Set to false once preparePlayer has built the player; nothing in this class sets it back to
     * true, so the player is built only once per view.
     */
    private boolean playerPending = true;
    /**
     * Records whether the fullscreen button should reappear after onStateChanged hid it for state
     * 3.
     */
    private boolean fullScreenToggleVisible;

    private FullScreenController fullScreenController;
    public VideoControllerView controllerView;
    private PlaylistListener playlistListener;
    private PlaybackListener playbackListener;
    private LinearLayout overlayLayout;

    private FrameLayout mediaFrame;

    private SurfaceView surfaceView;

    private View controlsView;

    private ImageButton playButton;
    private ImageButton rewindButton;
    private ImageButton forwardButton;
    private ImageButton fullScreenButton;

    private ProgressBar progressBar;

    /**
     * Shared by every instance and accepts all cookies; initView installs it as the JVM-wide
     * default CookieHandler, so HTTP requests that use java.net cookie handling keep their
     * cookies.
     */
    private static final CookieManager cookieManager;

    static {
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
    }

    public VideoPlaybackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoUri = Uri.EMPTY;
        initView(context, attrs);
    }

    public interface PlaybackListener {
        void onPlaybackEnded();
        void onPlaybackStarted();
        void onPlaybackPaused();
        void onFullScreenClick();
    }

    public interface PlaylistListener {
        void onPlaylistRequested();
    }

    private Spinner speedSpinner;

    public void setVideoURI(Uri uri) {
        videoUri = uri;
        Log.i("VideoPlaybackView", "Uri = " + uri);
    }


    /**
     * Maps contentType to a builder: 1 uses chunk sources, 0 audio with the local path, 3 the Uri
     * itself, and 2 and 4 the same stream builder differing only in its boolean flag.
     */
    private ExoPlayerHolder.RendererBuilder getRendererBuilder() {
        Application application = AppContext.getApplication();
        String userAgent = Util.getUserAgent(application, "ExoPlayerDemo");
        switch (contentType) {
            case 1:
                return new ChunkRendererBuilder(application, userAgent, videoUri.toString(),
                        new ChunkSourceFactory());
            case 0:
                return new AudioRendererBuilder(application, userAgent, videoUri.toString(),
                        new ExoSourceFactory(videoPath));
            case 4:
                return new StreamRendererBuilder(application, userAgent, videoUri.toString(),
                        1.0f, true);
            case 3:
                return new UriRendererBuilder(application, userAgent, videoUri,
                        1.0f);
            case 2:
                return new StreamRendererBuilder(application, userAgent, videoUri.toString(),
                        1.0f, false);
            default:
                throw new IllegalStateException("Unsupported type: " + contentType);
        }
    }

    ///////////////////Video Playback Controls//////////////////////////////////////////////
    private OnClickListener playPauseListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            togglePlayPause();
        }
    };

    private OnClickListener fullScreenListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Requires that a PlaybackListener has been set, because it is called without a null
            // check.
            playbackListener.onFullScreenClick();
        }
    };

    private OnClickListener rewindListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (player == null) return;
            // Rewinds by 10 s and clamps at zero. For example, 25000 becomes 15000, but 7000
            // becomes 0. A positive target is sought in start() through restorePosition, and a
            // target of zero is sought here.
            int pos = getCurrentPosition() - 10000;
            curPosition = pos <= 0 ? 0 : pos;
            if (curPosition == 0)
                seekTo(0);
            // The listener receives a pause event followed, inside start(), by a started event.
            playbackListener.onPlaybackPaused();
            start();
        }
    };

    private OnClickListener forwardListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (player == null) return;
            // The forward step is not clamped here; restorePosition seeks to it only if it lies
            // before endPosition or no end is set. For example, with an end of 60000, a position
            // of 55000 yields 65000, and start() seeks back to startPosition instead.
            int pos = getCurrentPosition() + 10000;
            curPosition = pos;
            playbackListener.onPlaybackPaused();
            start();
        }
    };

    /**
     * Before a player exists this does nothing, so the first playback has to come from a direct
     * call to start().
     */
    private void togglePlayPause() {
        if (isPlaying()) {
            pause();
        } else if (player != null) {
            start();
        }
        if (player != null)
            updatePlayButton();
    }

    /**
     * Wires the inflated buttons and controller to this view, fills the speed spinner, and
     * installs the shared cookie manager.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.video_playback_view, this);
        mediaFrame = (FrameLayout) findViewById(R.id.media_frame);
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);

        surfaceView.getHolder().addCallback(this);

        controlsView = findViewById(R.id.controls_view);
        playButton = (ImageButton) findViewById(R.id.play_button);
        fullScreenButton = (ImageButton) findViewById(R.id.full_screen_button);
        overlayLayout = (LinearLayout) findViewById(R.id.overlay_layout);

        rewindButton = (ImageButton) findViewById(R.id.rewind_button);
        forwardButton = (ImageButton) findViewById(R.id.forward_button);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        rewindButton.setOnClickListener(rewindListener);
        forwardButton.setOnClickListener(forwardListener);
        playButton.setOnClickListener(playPauseListener);
        fullScreenButton.setOnClickListener(fullScreenListener);
        controllerView = (VideoControllerView) findViewById(ViewIds.videoController);
        // The controller calls back into this view for playback state and commands.
        controllerView.setVideoControl(this);
        controllerView.setCanHide(true);
        controllerView.setOnControlViewListener(controlViewListener);

        // The label order must match the positions 0 to 6 in the selection switch below; index 2
        // is 1.0x, which matches setSelection(2) and the default speedIndex.
        ArrayList<String> speedList = new ArrayList<String>();
        speedList.add("0.5x");
        speedList.add("0.75x");
        speedList.add("1.0x");
        speedList.add("1.25x");
        speedList.add("1.5x");
        speedList.add("1.75x");
        speedList.add("2.0x");

        speedSpinner = controllerView.findViewById(R.id.speed_spinner);
        speedAnchor = controllerView.findViewById(R.id.speed_layout);
        ArrayAdapter adapter = new ArrayAdapter(AppContext.getApplication(),
                R.layout.speed_spinner_item, speedList);
        adapter.setDropDownViewResource(R.layout.speed_spinner_dropdown_item);
        // Runs on every layout pass, so the drop-down stays offset by the spinner's current height
        // even after the spinner is resized.
        speedAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.
                OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                speedSpinner.setDropDownVerticalOffset(speedSpinner.getHeight());
            }
        });
        speedSpinner.setAdapter(adapter);
        speedSpinner.setSelection(2);
        speedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The initial setSelection(2) is ignored because speedIndex already equals 2. A
                // selection made while there is no player or audio renderer is also ignored, and
                // speedIndex keeps its old value.
                if (speedIndex != position && player != null && player.getAudioRenderer() != null) {
                    speedIndex = position;
                    // While playing, the listener receives a pause and then a start around the
                    // speed change.
                    if (isPlaying()) {
                        playbackListener.onPlaybackPaused();
                        playbackListener.onPlaybackStarted();
                    }
                    // The cast requires the holder's audio renderer to be a SpeedAudioRenderer.
                    // Each position sets the speed shown by the label at the same index in
                    // speedList.
                    switch (position) {
                        case 0:
                            ((SpeedAudioRenderer) player.getAudioRenderer()).setSpeed(0.5f);
                            break;
                        case 1:
                            ((SpeedAudioRenderer) player.getAudioRenderer()).setSpeed(0.75f);
                            break;
                        case 2:
                            ((SpeedAudioRenderer) player.getAudioRenderer()).setSpeed(1.0f);
                            break;
                        case 3:
                            ((SpeedAudioRenderer) player.getAudioRenderer()).setSpeed(1.25f);
                            break;
                        case 4:
                            ((SpeedAudioRenderer) player.getAudioRenderer()).setSpeed(1.5f);
                            break;
                        case 5:
                            ((SpeedAudioRenderer) player.getAudioRenderer()).setSpeed(1.75f);
                            break;
                        case 6:
                            ((SpeedAudioRenderer) player.getAudioRenderer()).setSpeed(2.0f);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        setOnTouchListener(this);

        // Avoids a redundant setDefault when another instance has already installed the manager,
        // but it does replace any other default handler.
        CookieHandler currentHandler = CookieHandler.getDefault();
        if (currentHandler != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
    }

    /**
     * When the controller reports that playback has ended, a playlist is requested, provided a
     * PlaylistListener has been set.
     */
    private VideoControllerView.ControlViewListener controlViewListener =
            new VideoControllerView.ControlViewListener() {

                @Override
                public void onPlaybackEnd() {
                    if (playlistListener != null) {
                        playlistListener.onPlaylistRequested();
                    }
                }
            };

    /**
     * The first call builds and prepares the holder, registers this view for state and speed
     * callbacks, and applies any pending seek. Every call, first or later, then attaches the
     * current surface and sets playWhenReady.
     */
    private void preparePlayer(boolean playWhenReady) {
        if (playerPending) {
            player = new ExoPlayerHolder(getRendererBuilder());
            player.addListener(this);
            player.setSpeedProvider(this);
            // Must follow the assignment of player, because restorePosition calls seekTo and
            // player.getDuration; this puts the seek request before prepare().
            restorePosition();
            player.prepare();
            playerPending = false;
        }
        // The surface may not exist yet; surfaceCreated attaches it once the holder reports that
        // it has been created.
        player.setSurface(surfaceView.getHolder().getSurface());
        player.setPlayWhenReady(playWhenReady);

        controllerView.show();
    }

    /**
     * Turns the pending state into at most one seek. Example with start 10000 and end 60000: a
     * curPosition of 30000 seeks there and is cleared; a curPosition of 0 with playback at 61000
     * seeks to 10000; playback at 30000 with no pending seek does nothing. Without an end bound,
     * playback within 200 ms of the duration restarts from startPosition.
     */
    private void restorePosition(){
        // The controller's start position overrides the value stored here, so changes made through
        // the controller reach the seek below.
        if (controllerView.startPosition != startPosition)
            startPosition = controllerView.startPosition;
        // a pending seek position wins if it lies before the end position (or no end position is set)
        if (curPosition > 0 && (curPosition < endPosition && endPosition > 0 || endPosition <= 0)) {
            seekTo(curPosition);
            curPosition = 0;

        } else if (endPosition > 0 && (curPosition >= endPosition || getCurrentPosition() < startPosition || getCurrentPosition() >= endPosition)
                || (endPosition <= 0 && Math.abs(getCurrentPosition() - player.getDuration()) <= 200)) {
            // a seek past the end, or playback outside the clip (or at the video's end), goes back to the start
            seekTo(startPosition);
            curPosition = 0;
        }
    }

    /**
     * State 4 is reported to the listener as the end of playback. State 3 shows the overlay and
     * replaces the buttons with the progress bar, and every other state restores the buttons.
     */
    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        if(playbackState == 4){
            if (playbackListener != null)
                playbackListener.onPlaybackEnded();
        }
        if (playbackState == 3) {
            showOverlay();
            fullScreenButton.setVisibility(View.GONE);
            playButton.setVisibility(GONE);
            rewindButton.setVisibility(GONE);
            forwardButton.setVisibility(GONE);
            progressBar.setVisibility(VISIBLE);
        } else {
            // The fullscreen button returns only if the last setFullScreenButtonVisible call
            // passed true.
            if (fullScreenToggleVisible)
                fullScreenButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(VISIBLE);
            rewindButton.setVisibility(VISIBLE);
            forwardButton.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
        }
    }

    public void setFullScreenButtonVisible(boolean visible) {
        if (visible) {
            fullScreenButton.setVisibility(View.VISIBLE);
            fullScreenToggleVisible = true;
        } else {
            fullScreenToggleVisible = false;
            fullScreenButton.setVisibility(View.GONE);
        }
    }

    public void setFullScreenIcon(boolean fullscreen) {
        if (fullscreen)
            fullScreenButton.setImageResource(R.drawable.full_screen_on);
        else
            fullScreenButton.setImageResource(R.drawable.full_screen_off);

    }

    /**
     * Unlike isPlaying, these delegate without a null check, so they may be called only after a
     * player exists.
     */
    @Override
    public boolean canPause() {
        return player.getPlayerControl().canPause();

    }

    @Override
    public boolean canSeekBackward() {
        return player.getPlayerControl().canSeekBackward();

    }

    @Override
    public boolean canSeekForward() {
        return player.getPlayerControl().canSeekForward();
    }

    @Override
    public int getAudioSessionId() {
        return player.getPlayerControl().getAudioSessionId();
    }

    /**
     * Index into the spinner's speed list of the speed last applied; it starts at 2 (1.0x) to
     * match the spinner's initial selection.
     */
    int speedIndex = 2;

    /**
     * Reads the renderer's speed field directly, and returns 0 when there is no player or audio
     * renderer.
     */
    public float getAudioSpeed() {
        if (player != null && player.getAudioRenderer() != null)
            return ((SpeedAudioRenderer) player.getAudioRenderer()).speed;
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        if (player != null)
            return player.getBufferedPercentage();
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        // Without a player, the pending seek target is returned, so callers see the position
        // playback will resume from.
        if (player != null)
            return (int) player.getCurrentPosition();
        return curPosition;
    }

    @Override
    public int getDuration() {
        if (player != null)
            return (int) player.getDuration();
        return 0;
    }


    public ExoPlayerHolder getPlayer() {
        return player;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getToggleViews() {
        return toggleViews;
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public boolean isPlaying() {
        if (player == null) return false;
        return player.getPlayerControl().isPlaying();
    }

    public void hideOverlay() {
        overlayLayout.setVisibility(GONE);
    }

    @Override
    public void updatePlayButton() {
        // Reads the live player state, so call it after a pause or start has taken effect.
        if (isPlaying())
            playButton.setImageResource(R.drawable.ic_pause);
        else
            playButton.setImageResource(R.drawable.ic_play);
    }

    public boolean isPlayerPending() {
        return playerPending;
    }

    /**
     * Forwarded only when a FullScreenController has been set.
     */
    @Override
    public void onControllerEvent(int visibility) {
        if (fullScreenController != null)
            fullScreenController.onControllerEvent(visibility);
    }

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // no AudioCapabilitiesReceiver is registered with this view
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        controllerView.show();
    }

    /**
     * Returning false leaves touches unconsumed, so they still reach the controller and other
     * handlers.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;

    }

    public void showOverlay() {
        overlayLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The pause event is sent only if the player was playing, so repeated pauses do not repeat it;
     * the player control is paused in either case.
     */
    @Override
    public void pause() {
        if (player != null) {
            if (isPlaying())
                playbackListener.onPlaybackPaused();
            player.getPlayerControl().pause();
        }
    }

    @Override
    public void onFullScreenChanged(boolean full) {
        if (fullScreenController != null)
            fullScreenController.onFullScreenChanged(full);
    }

    /**
     * Ignored when there is no player; before the first start, use setCurPosition, which
     * restorePosition turns into a seek.
     */
    @Override
    public void seekTo(int mSec) {
        if (player != null)
            player.seekTo(mSec);
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * The pending target is consumed and reset to 0 by the next start(), unless it lies at or
     * after a set endPosition.
     */
    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public void setEdit(ArrayList<EditingCoord> e) {
        controllerView.setEdit(e);
    }

    /**
     * Mirrored to the controller; a value of 0 or less removes the end bound that restorePosition
     * applies.
     */
    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
        controllerView.setEndPosition(endPosition);
    }

    /**
     * The view whose layout passes update the spinner's drop-down offset.
     */
    LinearLayout speedAnchor;

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setFullScreenController(FullScreenController cont) {
        fullScreenController = cont;
    }

    public void setOnPlaylistListener(PlaylistListener listener) {
        playlistListener = listener;
    }

    public void setPlaybackListener(PlaybackListener listener) {
        playbackListener = listener;
    }

    public void setRating(float rating) {
        controllerView.setRating(rating);
    }

    public void setRatingControl(RatingControl control) {

    }


    /**
     * Mirrored to the controller, and restorePosition later reads it back from there, so the two
     * stay in step.
     */
    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
        controllerView.setStartPosition(startPosition);
    }

    public void setToggleViews(int views) {
        toggleViews = views;
        controllerView.setToggleViews(views);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Re-attaches the player to a surface created after preparePlayer ran, or recreated after
        // surfaceDestroyed.
        if (player != null)
            player.setSurface(holder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the player so it stops using a surface that is being destroyed.
        if (player != null)
            player.clearSurface();
    }

    /**
     * The first call prepares the player and plays it at once; later calls apply any pending seek
     * and resume. Either way the PlaybackListener, which must be set, is told that playback
     * started.
     */
    @Override
    public void start() {
        if (playerPending) {
            preparePlayer(true);
        } else {
            restorePosition();
            player.setPlayWhenReady(true);
        }
        playbackListener.onPlaybackStarted();
    }


}
