package app.resources2;

/**
 * The colours the lecture-capture screens set in code.
 */
public final class AppColors {
    public static final int chipTextColor = R.color.app_colors_chip_text_color;
    public static final int colorAccent = R.color.app_colors_color_accent;
    public static final int colorDefault = R.color.app_colors_color_default;
    public static final int colorMuted = R.color.app_colors_color_muted;
    public static final int colorNeutral = R.color.app_colors_color_neutral;
    public static final int colorSelected = R.color.app_colors_color_selected;
    public static final int colorText = R.color.app_colors_color_text;
    public static final int colorVoted = R.color.app_colors_color_voted;
    public static final int negativeColor = R.color.app_colors_negative_color;
    public static final int positiveColor = R.color.app_colors_positive_color;
    public static final int selectedText = R.color.app_colors_selected_text;
    public static final int snackbarDefault = R.color.app_colors_snackbar_default;
    public static final int snackbarHighlight = R.color.app_colors_snackbar_highlight;
    public static final int statusActive = R.color.app_colors_status_active;
    public static final int statusInactive = R.color.app_colors_status_inactive;
    public static final int tabIndicator = R.color.app_colors_tab_indicator;
    public static final int unselectedText = R.color.app_colors_unselected_text;
}
