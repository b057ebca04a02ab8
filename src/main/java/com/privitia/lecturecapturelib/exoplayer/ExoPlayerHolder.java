package com.privitia.lecturecapturelib.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer.DummyTrackRenderer;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.util.PlayerControl;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The lecture players' wrapper around ExoPlayer. A RendererBuilder builds the renderers of the
 * content (a file, a stream, ...) and hands them back through onRenderers, and the player is
 * prepared with them. The holder keeps the surface and the audio renderer (whose speed the speed
 * spinner sets), reports its state to the PlayerListeners and is the renderers' event listener.
 */
public class ExoPlayerHolder implements ExoPlayer.Listener, MediaCodecAudioTrackRenderer.EventListener {

    /**
     * Builds the renderers of one content item and hands them to the player's onRenderers, or a
     * failure to its onRenderersError.
     */
    public interface RendererBuilder {
        void buildRenderers(ExoPlayerHolder player);
    }

    /**
     * Told of each change of play-when-ready or state (STATE_ below).
     */
    public interface PlayerListener {
        void onStateChanged(boolean playWhenReady, int playbackState);
    }

    /**
     * Gives the audio speed an audio renderer starts with.
     */
    public interface SpeedProvider {
        float getAudioSpeed();
    }

    /**
     * A screen that seeks the player to a position (in seconds within the current view) the user
     * picks; the screens attach themselves once playback has started.
     */
    public interface PositionListener {
        void onClick(int position);
    }

    /**
     * The states the listeners get: 3 while the content loads (the view shows its progress bar),
     * 4 when playback has ended.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_ENDED = 4;
    public static final int STATE_READY = 5;

    public static final int RENDERER_COUNT = 2;
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;

    private final RendererBuilder rendererBuilder;
    private final ExoPlayer player;
    private final PlayerControl playerControl;
    private final Handler mainHandler;
    private final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<PositionListener> positionListeners = new CopyOnWriteArrayList<>();

    private SpeedProvider speedProvider;
    private TrackRenderer audioRenderer;
    private TrackRenderer videoRenderer;
    private Surface surface;
    private boolean building;
    private int lastReportedState = STATE_IDLE;
    private boolean lastReportedPlayWhenReady;

    public ExoPlayerHolder(RendererBuilder rendererBuilder) {
        this.rendererBuilder = rendererBuilder;
        player = ExoPlayer.Factory.newInstance(RENDERER_COUNT, 1000, 5000);
        player.addListener(this);
        playerControl = new PlayerControl(player);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public PlayerControl getPlayerControl() {
        return playerControl;
    }

    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    public void addListener(PositionListener listener) {
        if (!positionListeners.contains(listener)) {
            positionListeners.add(listener);
        }
    }

    public void setSpeedProvider(SpeedProvider speedProvider) {
        this.speedProvider = speedProvider;
    }

    /**
     * The speed a new audio renderer starts with: the provider's, or the builder's default without
     * one (or before it has a speed).
     */
    public float getSpeed(float defaultSpeed) {
        float speed = speedProvider != null ? speedProvider.getAudioSpeed() : 0;
        return speed > 0 ? speed : defaultSpeed;
    }

    /**
     * Null until the renderers are built.
     */
    public TrackRenderer getAudioRenderer() {
        return audioRenderer;
    }

    /**
     * The handler the renderers report their events on.
     */
    public Handler getMainHandler() {
        return mainHandler;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (videoRenderer != null) {
            player.sendMessage(videoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, surface);
        }
    }

    public void clearSurface() {
        surface = null;
        if (videoRenderer != null) {
            player.blockingSendMessage(videoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, null);
        }
    }

    /**
     * Builds the renderers again and prepares the player with them.
     */
    public void prepare() {
        player.stop();
        audioRenderer = null;
        videoRenderer = null;
        building = true;
        reportState();
        rendererBuilder.buildRenderers(this);
    }

    /**
     * Where a RendererBuilder hands what it built, by TYPE_ index.
     */
    public void onRenderers(TrackRenderer[] renderers) {
        building = false;
        for (int i = 0; i < RENDERER_COUNT; i++) {
            if (renderers[i] == null) {
                renderers[i] = new DummyTrackRenderer();
            }
        }
        audioRenderer = renderers[TYPE_AUDIO];
        videoRenderer = renderers[TYPE_VIDEO];
        player.sendMessage(videoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, surface);
        player.prepare(renderers);
    }

    public void onRenderersError(Exception e) {
        building = false;
        onPlayerError(new ExoPlaybackException(e));
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void release() {
        surface = null;
        audioRenderer = null;
        videoRenderer = null;
        listeners.clear();
        positionListeners.clear();
        player.release();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /**
     * ExoPlayer.UNKNOWN_TIME until the content's length is known.
     */
    public long getDuration() {
        return player.getDuration();
    }

    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    public int getPlaybackState() {
        if (building) {
            return STATE_BUFFERING;
        }
        switch (player.getPlaybackState()) {
            case ExoPlayer.STATE_PREPARING:
            case ExoPlayer.STATE_BUFFERING:
                return STATE_BUFFERING;
            case ExoPlayer.STATE_READY:
                return STATE_READY;
            case ExoPlayer.STATE_ENDED:
                return STATE_ENDED;
            default:
                return STATE_IDLE;
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        reportState();
    }

    @Override
    public void onPlayWhenReadyCommitted() {
    }

    /**
     * A failed playback ends it as far as the screens go.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        lastReportedPlayWhenReady = false;
        lastReportedState = STATE_ENDED;
        for (PlayerListener listener : listeners) {
            listener.onStateChanged(false, STATE_ENDED);
        }
    }

    private void reportState() {
        boolean playWhenReady = player.getPlayWhenReady();
        int state = getPlaybackState();
        if (playWhenReady != lastReportedPlayWhenReady || state != lastReportedState) {
            lastReportedPlayWhenReady = playWhenReady;
            lastReportedState = state;
            for (PlayerListener listener : listeners) {
                listener.onStateChanged(playWhenReady, state);
            }
        }
    }
}
