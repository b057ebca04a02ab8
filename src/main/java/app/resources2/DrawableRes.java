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

    /**
     * Named in the lecture-capture screens; their numbers are the ones aapt gives.
     */
    public static final int avatarPlaceholder = R.drawable.drawable_res_avatar_placeholder;
    public static final int bookmarkIcon = R.drawable.drawable_res_bookmark_icon;
    public static final int chipBackground = R.drawable.drawable_res_chip_background;
    public static final int cursorDrawable = R.drawable.drawable_res_cursor_drawable;
    public static final int defaultThumbnail = R.drawable.drawable_res_default_thumbnail;
    public static final int downvoteActive = R.drawable.drawable_res_downvote_active;
    public static final int downvoteInactive = R.drawable.drawable_res_downvote_inactive;
    public static final int downvotedIcon = R.drawable.drawable_res_downvoted_icon;
    public static final int icBookmark = R.drawable.drawable_res_ic_bookmark;
    public static final int icDownload = R.drawable.drawable_res_ic_download;
    public static final int icDownloaded = R.drawable.drawable_res_ic_downloaded;
    public static final int icDownloading = R.drawable.drawable_res_ic_downloading;
    public static final int icFeed = R.drawable.drawable_res_ic_feed;
    public static final int icFlipped = R.drawable.drawable_res_ic_flipped;
    public static final int icNote = R.drawable.drawable_res_ic_note;
    public static final int icSlide = R.drawable.drawable_res_ic_slide;
    public static final int icSubject = R.drawable.drawable_res_ic_subject;
    public static final int icTimetable = R.drawable.drawable_res_ic_timetable;
    public static final int icTopic = R.drawable.drawable_res_ic_topic;
    public static final int icUser = R.drawable.drawable_res_ic_user;
    public static final int icYoutube = R.drawable.drawable_res_ic_youtube;
    public static final int ic_score_negative_faded = R.drawable.drawable_res_ic_score_negative_faded;
    public static final int ic_score_negative_highlighted = R.drawable.drawable_res_ic_score_negative_highlighted;
    public static final int ic_score_neutral_faded = R.drawable.drawable_res_ic_score_neutral_faded;
    public static final int ic_score_positive_highlighted = R.drawable.drawable_res_ic_score_positive_highlighted;
    public static final int iconBookmark = R.drawable.drawable_res_icon_bookmark;
    public static final int iconFeed = R.drawable.drawable_res_icon_feed;
    public static final int iconFlipped = R.drawable.drawable_res_icon_flipped;
    public static final int iconNote = R.drawable.drawable_res_icon_note;
    public static final int iconSlide = R.drawable.drawable_res_icon_slide;
    public static final int iconStatus0 = R.drawable.drawable_res_icon_status0;
    public static final int iconStatus1To2 = R.drawable.drawable_res_icon_status1_to2;
    public static final int iconStatus3To4 = R.drawable.drawable_res_icon_status3_to4;
    public static final int iconStatusM1 = R.drawable.drawable_res_icon_status_m1;
    public static final int iconStatusM2 = R.drawable.drawable_res_icon_status_m2;
    public static final int iconStatusM6 = R.drawable.drawable_res_icon_status_m6;
    public static final int iconSubject = R.drawable.drawable_res_icon_subject;
    public static final int iconTimetable = R.drawable.drawable_res_icon_timetable;
    public static final int iconTopic = R.drawable.drawable_res_icon_topic;
    public static final int iconUser = R.drawable.drawable_res_icon_user;
    public static final int iconYoutube = R.drawable.drawable_res_icon_youtube;
    public static final int markedDayBackground = R.drawable.drawable_res_marked_day_background;
    public static final int neutralDownIcon = R.drawable.drawable_res_neutral_down_icon;
    public static final int neutralUpIcon = R.drawable.drawable_res_neutral_up_icon;
    public static final int newTopicIcon = R.drawable.drawable_res_new_topic_icon;
    public static final int noteIcon = R.drawable.drawable_res_note_icon;
    public static final int partnerLogo = R.drawable.drawable_res_partner_logo;
    public static final int profile_placeholder = R.drawable.drawable_res_profile_placeholder;
    public static final int slidePlaceholder = R.drawable.drawable_res_slide_placeholder;
    public static final int starEmpty = R.drawable.drawable_res_star_empty;
    public static final int starFull = R.drawable.drawable_res_star_full;
    public static final int starHalf = R.drawable.drawable_res_star_half;
    public static final int taggedIcon = R.drawable.drawable_res_tagged_icon;
    public static final int todayBackground = R.drawable.drawable_res_today_background;
    public static final int toggleOff = R.drawable.drawable_res_toggle_off;
    public static final int toggleOn = R.drawable.drawable_res_toggle_on;
    public static final int topic_chip_background = R.drawable.drawable_res_topic_chip_background;
    public static final int upvoteActive = R.drawable.drawable_res_upvote_active;
    public static final int upvoteInactive = R.drawable.drawable_res_upvote_inactive;
    public static final int upvotedIcon = R.drawable.drawable_res_upvoted_icon;
    public static final int subscribedBadge = R.drawable.drawable_res_subscribed_badge;
}
