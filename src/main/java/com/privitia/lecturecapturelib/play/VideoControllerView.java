package com.privitia.lecturecapturelib.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privitia.lecturecapturelib.models.EditingCoord;

import java.util.ArrayList;
import java.util.Locale;

import control.PlayerControl;
import resources.R;

/**
 * The controls over a lecture video: play/pause, a seek bar with the time, full screen and the
 * speed spinner. While shown it updates the bar every second and reports the position; it skips
 * the spans the lecture's editing cut out, stops at the end position, and hides itself a few
 * seconds after a touch when it may. A lecture watched in several views (tap and toggle) is one
 * video of that many passes: the bar covers the pass being watched.
 */
public class VideoControllerView extends FrameLayout {

    public interface ControlViewListener {
        void onPlaybackEnd();
    }

    public interface VisibilityListener {
        void onShow();

        void onHide();

        void onProgress(int position);
    }

    private static final int HIDE_AFTER_MS = 3000;
    private static final int PROGRESS_EVERY_MS = 1000;

    /**
     * Where playback starts, in ms; the playback view reads it back when it starts again.
     */
    public int startPosition;
    private int endPosition;
    private int toggleViews = 1;
    private float rating = -1;
    private boolean canHide;
    private boolean showing;
    private boolean ended;
    private ArrayList<EditingCoord> editingCoords = new ArrayList<>();

    private PlayerControl player;
    private ControlViewListener controlViewListener;
    private VisibilityListener visibilityListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageButton pauseButton;
    private final ImageButton fullScreenButton;
    private final SeekBar seekBar;
    private final TextView currentTimeText;
    private final TextView endTimeText;
    private boolean dragging;

    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            int position = updateProgress();
            if (visibilityListener != null) {
                visibilityListener.onProgress(position);
            }
            if (showing || (player != null && player.isPlaying())) {
                handler.postDelayed(this, PROGRESS_EVERY_MS);
            }
        }
    };

    private final Runnable hideControls = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public VideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.video_controller, this);
        pauseButton = findViewById(R.id.pause);
        fullScreenButton = findViewById(R.id.fullscreen);
        seekBar = findViewById(R.id.mediacontroller_progress);
        currentTimeText = findViewById(R.id.time_current);
        endTimeText = findViewById(R.id.time);
        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    ended = false;
                    player.start();
                }
                updatePlayPauseIcon();
                show();
            }
        });
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.onControllerEvent(getVisibility());
                    player.onFullScreenChanged(!player.isFullScreen());
                }
                show();
            }
        });
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    int viewLength = viewLength();
                    int viewStart = viewLength > 0 ? (player.getCurrentPosition() / viewLength) * viewLength : 0;
                    int position = viewStart + (int) ((long) viewLength * progress / 1000L);
                    player.seekTo(position);
                    currentTimeText.setText(formatTime(position - viewStart));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
                handler.removeCallbacks(hideControls);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                show();
            }
        });
    }

    public void setVideoControl(PlayerControl player) {
        this.player = player;
        updatePlayPauseIcon();
    }

    public void setCanHide(boolean canHide) {
        this.canHide = canHide;
    }

    public void setOnControlViewListener(ControlViewListener listener) {
        controlViewListener = listener;
    }

    public void setOnProgressChangedListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * Playback stops at this position (ms); 0 or less plays to the end.
     */
    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
        ended = false;
    }

    public void setToggleViews(int views) {
        toggleViews = views > 0 ? views : 1;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    /**
     * The spans (startpos to endpos, in seconds) the editing cut out of the video.
     */
    public void setEdit(ArrayList<EditingCoord> coords) {
        editingCoords = coords != null ? coords : new ArrayList<EditingCoord>();
    }

    /**
     * Shows the controls (and starts the progress updates); they hide again after a while when
     * they may.
     */
    public void show() {
        if (!showing) {
            showing = true;
            setVisibility(VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onShow();
            }
        }
        updatePlayPauseIcon();
        handler.removeCallbacks(progressUpdate);
        handler.post(progressUpdate);
        handler.removeCallbacks(hideControls);
        if (canHide) {
            handler.postDelayed(hideControls, HIDE_AFTER_MS);
        }
    }

    public void hide() {
        if (showing && !dragging) {
            showing = false;
            setVisibility(GONE);
            if (visibilityListener != null) {
                visibilityListener.onHide();
            }
        }
    }

    public void toggleVisibility() {
        if (showing) {
            hide();
        } else {
            show();
        }
    }

    public void updatePlayPauseIcon() {
        if (player != null) {
            pauseButton.setImageResource(player.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play);
        }
    }

    public void cancelProgressUpdates() {
        handler.removeCallbacks(progressUpdate);
        handler.removeCallbacks(hideControls);
    }

    /**
     * The length of one pass of a lecture watched in several views.
     */
    private int viewLength() {
        return player != null ? player.getDuration() / toggleViews : 0;
    }

    /**
     * Moves the bar and the times to the player's position, skipping a cut-out span and stopping
     * at the end position; returns the position.
     */
    private int updateProgress() {
        if (player == null || dragging) {
            return 0;
        }
        int position = player.getCurrentPosition();
        for (EditingCoord coord : editingCoords) {
            if (coord.getEndpos() > coord.getStartpos()
                    && position >= coord.getStartpos() * 1000 && position < coord.getEndpos() * 1000) {
                position = coord.getEndpos() * 1000;
                player.seekTo(position);
                break;
            }
        }
        if (!ended && endPosition > 0 && position >= endPosition) {
            ended = true;
            player.pause();
            updatePlayPauseIcon();
            if (controlViewListener != null) {
                controlViewListener.onPlaybackEnd();
            }
        }
        int viewLength = viewLength();
        if (viewLength > 0) {
            int inView = position % viewLength;
            seekBar.setProgress((int) (1000L * inView / viewLength));
            seekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
            currentTimeText.setText(formatTime(inView));
            endTimeText.setText(formatTime(viewLength));
        }
        return position;
    }

    private static String formatTime(int ms) {
        int seconds = Math.max(0, ms) / 1000;
        int hours = seconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, (seconds / 60) % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
