package app.resources2;

/**
 * The resources the lecture-capture code reaches through this class: the REST path strings that
 * ApiClient appends to the server address (values/lecture.xml; a path not yet worked out from its
 * callers carries only its own name), and the view and layout tables under the names the adapters
 * use.
 */
public final class Resources2 {
    public static final int addSchedulePath = R.string.resources2_add_schedule_path;
    public static final int announcementsPath = R.string.resources2_announcements_path;
    public static final int answerPath = R.string.resources2_answer_path;
    public static final int bookmarksPath = R.string.resources2_bookmarks_path;
    public static final int calendarEventsPath = R.string.resources2_calendar_events_path;
    public static final int commentPath = R.string.resources2_comment_path;
    public static final int contentCatalogPath = R.string.resources2_content_catalog_path;
    public static final int deleteCommentPath = R.string.resources2_delete_comment_path;
    public static final int deleteSchedulePath = R.string.resources2_delete_schedule_path;
    public static final int deviceTokenPath = R.string.resources2_device_token_path;
    public static final int discussionPath = R.string.resources2_discussion_path;
    public static final int durationPath = R.string.resources2_duration_path;
    public static final int editPostPath = R.string.resources2_edit_post_path;
    public static final int editSchedulePath = R.string.resources2_edit_schedule_path;
    public static final int errorReportPath = R.string.resources2_error_report_path;
    public static final int eventsByRangePath = R.string.resources2_events_by_range_path;
    public static final int feedPath = R.string.resources2_feed_path;
    public static final int filteredItemsPath = R.string.resources2_filtered_items_path;
    public static final int flaggedPath = R.string.resources2_flagged_path;
    public static final int followTopicPath = R.string.resources2_follow_topic_path;
    public static final int followersPath = R.string.resources2_followers_path;
    public static final int globalItemsPath = R.string.resources2_global_items_path;
    public static final int itemByIdPath = R.string.resources2_item_by_id_path;
    public static final int itemParamsPath = R.string.resources2_item_params_path;
    public static final int itemPath = R.string.resources2_item_path;
    public static final int itemWithTokenPath = R.string.resources2_item_with_token_path;
    public static final int keyPath = R.string.resources2_key_path;
    public static final int latestPath = R.string.resources2_latest_path;
    public static final int lecturePath = R.string.resources2_lecture_path;
    public static final int lectureSlidesPath = R.string.resources2_lecture_slides_path;
    public static final int likePath = R.string.resources2_like_path;
    public static final int messagesPath = R.string.resources2_messages_path;
    public static final int namedItemsPath = R.string.resources2_named_items_path;
    public static final int notificationsPath = R.string.resources2_notifications_path;
    public static final int pageOfItemsPath = R.string.resources2_page_of_items_path;
    public static final int profilePath = R.string.resources2_profile_path;
    public static final int publishPath = R.string.resources2_publish_path;
    public static final int questionsPath = R.string.resources2_questions_path;
    public static final int reportPath = R.string.resources2_report_path;
    public static final int schedulePath = R.string.resources2_schedule_path;
    public static final int scrolledFeedPath = R.string.resources2_scrolled_feed_path;
    public static final int searchPath = R.string.resources2_search_path;
    public static final int shareBackpackPath = R.string.resources2_share_backpack_path;
    public static final int slugPath = R.string.resources2_slug_path;
    public static final int subResourceSuffix = R.string.resources2_sub_resource_suffix;
    public static final int subjectFeedPath = R.string.resources2_subject_feed_path;
    public static final int subjectPath = R.string.resources2_subject_path;
    public static final int suggestionsPath = R.string.resources2_suggestions_path;
    public static final int tagPath = R.string.resources2_tag_path;
    public static final int timelinePath = R.string.resources2_timeline_path;
    public static final int tokenPostPath = R.string.resources2_token_post_path;
    public static final int topicFeedPath = R.string.resources2_topic_feed_path;
    public static final int trendingPath = R.string.resources2_trending_path;
    public static final int ttdPath = R.string.resources2_ttd_path;
    public static final int userByIdPath = R.string.resources2_user_by_id_path;
    public static final int videoDetailsPath = R.string.resources2_video_details_path;
    public static final int videoPositionPath = R.string.resources2_video_position_path;
    public static final int votePath = R.string.resources2_vote_path;
    public static final int watchHistoryPath = R.string.resources2_watch_history_path;

    public static class LayoutIds2 extends app.resources2.LayoutIds2 {
    }

    public static class ViewIds extends app.resources2.ViewIds {
    }

    public static class StringIds extends app.resources2.StringIds {
    }

    public static class DrawableRes extends app.resources2.DrawableRes {
    }

    public static class MenuIds extends app.resources2.MenuIds {
    }

    public static class SpacingItemDecoration extends app.resources2.SpacingItemDecoration {
        public SpacingItemDecoration(int spacingInPixels) {
            super(spacingInPixels);
        }
    }
}
