package app.resources2;

/**
 * The drawables the lecture-capture code sets by name.
 */
public class DrawableRes {
    public static final int microphoneIcon = R.drawable.drawable_res_microphone_icon;
    public static final int cameraIcon = R.drawable.drawable_res_camera_icon;
    public static final int screenShareIcon = R.drawable.drawable_res_screen_share_icon;
    public static final int whiteboardIcon = R.drawable.drawable_res_whiteboard_icon;
    public static final int notificationIcon = R.drawable.drawable_res_notification_icon;
    public static final int defaultAvatar = R.drawable.drawable_res_default_avatar;
}
