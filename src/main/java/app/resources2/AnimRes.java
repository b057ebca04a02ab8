package app.resources2;

/**
 * The transitions of the lecture-capture screens: opening a screen and going back.
 */
public final class AnimRes {
    public static final int openEnter = R.anim.anim_res_open_enter;
    public static final int openExit = R.anim.anim_res_open_exit;
    public static final int closeEnter = R.anim.anim_res_close_enter;
    public static final int closeExit = R.anim.anim_res_close_exit;
}
