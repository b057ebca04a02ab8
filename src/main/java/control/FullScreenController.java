package control;

/**
 * The screen around a playback view: told when the controller's full-screen button is pressed (to
 * turn the screen) and when the view goes in or out of full screen.
 */
public interface FullScreenController {
    void onControllerEvent(int event);

    void onFullScreenChanged(boolean fullScreen);
}
