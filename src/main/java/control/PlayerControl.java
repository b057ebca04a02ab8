package control;

import android.widget.MediaController;

/**
 * What a VideoControllerView drives: a MediaController's controls, plus the full-screen state,
 * the play button's icon and the controller's full-screen events.
 */
public interface PlayerControl extends MediaController.MediaPlayerControl {
    boolean isFullScreen();

    void updatePlayButton();

    void onControllerEvent(int event);

    void onFullScreenChanged(boolean fullScreen);
}
