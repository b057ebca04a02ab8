/*
 * Shows mixed search results, held as a JSON array, in a RecyclerView, and asks for more pages as
 * the user scrolls near the end. getItemViewType maps each element to a result row or a progress
 * row, depending on whether its "type" string is non-empty. onBindViewHolder fills one shared card
 * layout differently for each result type and wires a click handler. The handler reports the click
 * to the server, logs a Firebase Analytics event for some types, then opens the matching screen or
 * plays a video. A scroll listener added in the constructor fires OnLoadMoreListener once, then
 * waits until resetLoadRequested is called. The analytics instance is set when holders are created
 * and is read later by the click handlers.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.ApiCallback;
import app.catalog.ProfileActivity;
import app.catalog.QuestionActivity;
import app.catalog.SubjectActivity;
import app.catalog.TopicActivity;
import app.catalog.VideoPlayerActivity;
import app.core.AppContext;
import com.android.volley.VolleyError;
import app.resources2.DrawableRes;
import app.resources2.LayoutIds2;
import app.resources2.ViewIds;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.DateUtils2;
import app.util.StringUtils;
import app.util.VideoUtils;

public class GlobalSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for an element whose "type" is a non-empty string; onCreateViewHolder inflates the
     * search result card for it.
     */
    private static final int VIEW_ITEM = 1;
    /**
     * View type for progress rows: any element whose "type" is empty, missing or unreadable. Every
     * view type other than VIEW_ITEM gets the progress layout.
     */
    private static final int VIEW_PROG = 0;

    /**
     * Backing data; each element is a JSONObject read by index in getItemViewType and
     * onBindViewHolder. The array is replaced, not copied, by setItems.
     */
    private JSONArray items;

    /**
     * Latch that stops the scroll listener from firing the load-more callback again on every
     * scroll event. It is set after the first trigger and cleared only by resetLoadRequested.
     */
    private boolean loadRequested;

    /**
     * Receiver of load-more requests; may be null, in which case a trigger only sets the latch.
     */
    private OnLoadMoreListener loadMoreListener;

    /**
     * Scroll bookkeeping shared with the listener. threshold is how close, in items, the last
     * visible position must come to the end before a load is asked for.
     */
    private int lastVisiblePosition, threshold = 1, totalItemCount;

    /**
     * The scroll listener is attached only if the RecyclerView already has a LinearLayoutManager
     * (or a subclass such as GridLayoutManager) when this runs. Set the layout manager before
     * constructing the adapter, or no load-more calls will ever happen.
     */
    public GlobalSearchAdapter(RecyclerView recyclerView) {
        // The layout manager is read once here and captured by the listener, so swapping it later
        // leaves the listener querying the old one.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {
                    super.onScrolled(recyclerView1, dx, dy);

                    // Ask for more results once the end of the list comes within the threshold
                    totalItemCount = layoutManager.getItemCount();
                    // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when
                    // nothing is laid out. With an empty list the check below is 0 <= -1 + 1,
                    // which is true.
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Example with threshold 1 and 20 items: last visible position 18 gives 20 <=
                    // 19, so nothing happens; position 19 gives 20 <= 20, which fires once.
                    // Further scrolling does nothing until resetLoadRequested clears the latch.
                    if (!loadRequested && totalItemCount <= (lastVisiblePosition + threshold)) {
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                        // The latch is set even when no listener is registered, so setting a
                        // listener afterwards still needs a reset before it can be called.
                        loadRequested = true;
                    }
                }
            });
        }
    }

    /**
     * Call this after a page has been appended, or after a load fails. Otherwise the listener
     * never asks for another page.
     */
    public void resetLoadRequested() {
        loadRequested = false;
    }

    /**
     * May be set or replaced at any time. The scroll listener reads the field on every scroll
     * event.
     */
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemCount() {
        // Reads items directly, so setItems must be called before the adapter is attached to the
        // RecyclerView. Progress rows are counted because they are elements of the same array.
        return items.length();
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // An element like {"type":""} becomes a progress row. Any non-empty type becomes a
            // result row, even one that onBindViewHolder has no branch for.
            return !((JSONObject) items.get(position)).getString("type").isEmpty() ? VIEW_ITEM : VIEW_PROG;
        } catch (JSONException e) {
            return VIEW_PROG;
        }
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView; the caller must call a notify
     * method for the change to show.
     */
    public void setItems(JSONArray filterArray) {
        this.items = filterArray;
    }

    /**
     * Assigned in onCreateViewHolder and used only inside click handlers. Clicks can only happen
     * on bound holders, so it has been assigned by then.
     */
    FirebaseAnalytics analytics;


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // ResultViewHolder instances come only from VIEW_ITEM; anything else is a
        // ProgressViewHolder, and the else branch casts on that basis.
        if (holder instanceof ResultViewHolder) {
            try {
                ResultViewHolder vh = (ResultViewHolder) holder;
                // Captured as final so each click handler reads its fields when tapped, not at
                // bind time.
                final JSONObject item = (JSONObject) items.get(position);

                final String type = item.getString("type");
                final Context context = vh.card.getContext();
                AppPrefs.getServerIp(context);
                // Each type branch sets the visibility of every view in the holder, because a
                // recycled card may last have shown a different type. A new type must do the same,
                // or it will show stale avatars, thumbnails or times.
                if (type.equals("feed")) {
                    vh.typeIcon.setImageResource(DrawableRes.icFeed);

                    vh.titleView.setVisibility(View.VISIBLE);
                    // Feed results carry their text in a nested "question" object. A missing
                    // "question" or "title" throws and stops binding this row, which the outer
                    // catch logs.
                    vh.titleView.setText(item.getJSONObject("question").getString("title"));

                    vh.subtitleView.setVisibility(View.VISIBLE);
                    // The subtitle shows the top answer body only when both "topanswer" and its
                    // "body" exist; otherwise the line is hidden instead of showing empty text.
                    if (item.has("topanswer") && item.getJSONObject("topanswer").has("body")) {
                        vh.subtitleView.setText(item.getJSONObject("topanswer").getString("body"));
                    } else {
                        vh.subtitleView.setVisibility(View.GONE);
                    }

                    vh.subjectView.setVisibility(View.GONE);
                    vh.detailView.setVisibility(View.GONE);
                    vh.timeView.setVisibility(View.GONE);

                    vh.durationView.setVisibility(View.GONE);

                    vh.avatar.setVisibility(View.GONE);
                    vh.thumbnail.setVisibility(View.GONE);

                    // Each bind replaces the card's click listener, so a recycled card never opens
                    // the previous item.
                    vh.card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Reporting the click comes first. If a later field such as
                                // question.id is missing, the click is already reported, but no
                                // event is logged and no screen opens.
                                ApiClient.getInstance().logSearchClick(item.getInt("searchId"), type, item, trackingCallback);

                                Bundle params = new Bundle();
                                params.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
                                params.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));

                                // The post id appears both as the analytics PostId (as a string)
                                // and as the int "postID" extra below; both come from question.id.
                                params.putString("PostId", String.valueOf(item.getJSONObject("question").getInt("id")));

                                params.putString("From", "Global-Search");

                                // analytics was set by onCreateViewHolder, which must have run for
                                // this holder to exist.
                                analytics.logEvent("PostViewed", params);

                                Intent intent = new Intent(context, QuestionActivity.class);
                                intent.putExtra("postID", item.getJSONObject("question").getInt("id"));
                                context.startActivity(intent);
                            } catch (JSONException ex) {
                                Log.e("GlobalSearchAdapter", ex.getMessage());
                            }
                        }
                    });

                } else if (type.equals("youtubereference")) {
                    vh.typeIcon.setImageResource(DrawableRes.icYoutube);

                    vh.titleView.setVisibility(View.VISIBLE);
                    // YouTube references take their title, description, thumbnail URL and ids from
                    // the nested "source" object instead of the top-level item.
                    vh.titleView.setText(item.getJSONObject("source").getString("title"));

                    vh.subtitleView.setVisibility(View.VISIBLE);
                    vh.subtitleView.setText(item.getJSONObject("source").getString("description"));

                    vh.subjectView.setVisibility(View.GONE);
                    vh.detailView.setVisibility(View.GONE);
                    vh.timeView.setVisibility(View.GONE);

                    vh.durationView.setVisibility(View.GONE);

                    vh.avatar.setVisibility(View.GONE);
                    vh.thumbnail.setVisibility(View.VISIBLE);
                    // For every thumbnail load in this adapter, Glide skips its memory cache but
                    // may store both source and transformed images on disk
                    // (DiskCacheStrategy.ALL).
                    com.bumptech.glide.Glide.with(context)
                            .load(item.getJSONObject("source").getString("hqthumbnail"))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .into(vh.thumbnail);

                    vh.card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ApiClient.getInstance().logSearchClick(item.getInt("searchId"), type, item, trackingCallback);

                                // No analytics event is logged for this type; only the server
                                // click report happens before the player opens.
                                Intent intent = new Intent(context, VideoPlayerActivity.class);
                                // The player gets both the string "videoId" and the numeric "id"
                                // of the source.
                                intent.putExtra("videoKey", item.getJSONObject("source").getString("videoId"));
                                intent.putExtra("videoKeyId", item.getJSONObject("source").getInt("id"));
                                context.startActivity(intent);
                            } catch (JSONException ex) {
                                Log.e("GlobalSearchAdapter", ex.getMessage());
                            }
                        }
                    });
                } else if (type.equals("topic")) {
                    vh.typeIcon.setImageResource(DrawableRes.icTopic);

                    vh.titleView.setVisibility(View.VISIBLE);
                    // The topic name is shown in title case but sent to analytics unchanged.
                    vh.titleView.setText(StringUtils.toTitleCase(item.getString("topic")));

                    vh.subtitleView.setVisibility(View.VISIBLE);
                    // Example: followers 12 shows "12 " followed by the localized followers label.
                    // Zero or a negative count hides the subtitle.
                    if (item.getInt("followers") > 0) {
                        vh.subtitleView.setText(String.valueOf(item.getInt("followers")) + " " +context.getString(app.resources2.StringIds.followersLabel));
                    } else {
                        vh.subtitleView.setVisibility(View.GONE);
                    }

                    vh.subjectView.setVisibility(View.GONE);
                    vh.detailView.setVisibility(View.GONE);
                    vh.timeView.setVisibility(View.GONE);

                    vh.durationView.setVisibility(View.GONE);

                    vh.avatar.setVisibility(View.GONE);
                    vh.thumbnail.setVisibility(View.GONE);

                    vh.card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ApiClient.getInstance().logSearchClick(item.getInt("searchId"), type, item, trackingCallback);

                                Bundle params = new Bundle();
                                params.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
                                params.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));

                                params.putString("Topic", item.getString("topic"));
                                // "userFollow" must be a boolean (or "true"/"false"); it is sent
                                // as the string "true" or "false".
                                params.putString("Subscribed", String.valueOf(item.getBoolean("userFollow")));

                                analytics.logEvent("TopicViewed", params);

                                Intent intent = new Intent(context, TopicActivity.class);
                                // The topic screen is opened by "topicId", not by the "topic" text
                                // used for display and analytics.
                                intent.putExtra("topicId", item.getInt("topicId"));
                                context.startActivity(intent);
                            } catch (JSONException ex) {
                                Log.e("GlobalSearchAdapter", ex.getMessage());
                            }
                        }
                    });
                } else if (type.equals("user")) {
                    vh.typeIcon.setImageResource(DrawableRes.icUser);

                    vh.avatar.setVisibility(View.VISIBLE);
                    // The avatar URL is the server address, a slash, and the relative "pic" path.
                    // For example, pic "img/u1.png" loads "<server>/img/u1.png".
                    com.bumptech.glide.Glide.with(context)
                            .load(AppPrefs.getServerIp(AppContext.getContext()) + "/" + item.getString("pic"))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .into(vh.avatar);

                    vh.titleView.setVisibility(View.VISIBLE);
                    vh.titleView.setText(item.getString("fullname"));

                    vh.subtitleView.setVisibility(View.VISIBLE);
                    // Only user types 6 and 2 have role labels. For any other value the role stays
                    // empty, and the subtitle then begins with a single space before the
                    // department label.
                    String role = "";
                    // "userType" is read again in the else-if; a non-integer value throws here and
                    // ends binding for this row.
                    if (item.getInt("userType") == 6) {
                        role = context.getString(app.resources2.StringIds.userTypeSixLabel);
                    } else if (item.getInt("userType") == 2) {
                        role = context.getString(app.resources2.StringIds.userTypeTwoLabel);
                    }
                    vh.subtitleView.setText(role + " " + context.getString(app.resources2.StringIds.departmentLabel) + " " + item.getString("departmentName"));

                    vh.subjectView.setVisibility(View.GONE);
                    vh.detailView.setVisibility(View.GONE);
                    vh.timeView.setVisibility(View.GONE);

                    vh.durationView.setVisibility(View.GONE);
                    vh.thumbnail.setVisibility(View.GONE);

                    vh.card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ApiClient.getInstance().logSearchClick(item.getInt("searchId"), type, item, trackingCallback);
                                // No analytics event is logged for profile opens; only the server
                                // click report happens.
                                Intent intent = new Intent(context, ProfileActivity.class);
                                intent.putExtra("userId", item.getInt("userId"));
                                context.startActivity(intent);
                            } catch (JSONException ex) {
                                Log.e("GlobalSearchAdapter", ex.getMessage());
                            }
                        }
                    });
                } else if (type.equals("subject")) {
                    vh.typeIcon.setImageResource(DrawableRes.icSubject);

                    vh.thumbnail.setVisibility(View.VISIBLE);
                    // The cover image URL is built the same way as the avatar: server address,
                    // slash, relative "coverpic" path.
                    com.bumptech.glide.Glide.with(context)
                            .load(AppPrefs.getServerIp(AppContext.getContext())+"/"+item.getString("coverpic"))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .into(vh.thumbnail);

                    String name = item.getString("subjectName");
                    // Example: subjectName "Physics" with subjectCode "PH101" gives
                    // "Physics(PH101)", with no space. An empty code leaves just "Physics".
                    if (!item.getString("subjectCode").isEmpty()) {
                        name = name + "("+item.getString("subjectCode")+")";
                    }

                    vh.titleView.setVisibility(View.VISIBLE);
                    vh.titleView.setText(name);

                    vh.subtitleView.setVisibility(View.VISIBLE);
                    // The subtitle uses "department" here, while user results use
                    // "departmentName".
                    vh.subtitleView.setText(item.getString("department"));

                    vh.subjectView.setVisibility(View.GONE);
                    vh.detailView.setVisibility(View.GONE);
                    vh.timeView.setVisibility(View.GONE);

                    vh.durationView.setVisibility(View.GONE);

                    vh.avatar.setVisibility(View.GONE);

                    vh.card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ApiClient.getInstance().logSearchClick(item.getInt("searchId"), type, item, trackingCallback);

                                Intent intent = new Intent(context, SubjectActivity.class);
                                // SubjectActivity receives the subject id, session id and the
                                // plain subject name, not the display name with the code appended.
                                intent.putExtra("subjectId", item.getInt("subjectId"));
                                intent.putExtra("sessionId", item.getInt("sessionId"));
                                intent.putExtra("subjectName", item.getString("subjectName"));
                                context.startActivity(intent);
                            } catch (JSONException ex) {
                                Log.e("GlobalSearchAdapter", ex.getMessage());
                            }
                        }
                    });
                } else if (type.equals("timetable")) {
                    vh.typeIcon.setImageResource(DrawableRes.icTimetable);

                    vh.thumbnail.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(context)
                            .load(AppPrefs.getServerIp(AppContext.getContext())+"/download1/embedded/thumbnails/"+item.getString("ttid")+".jpg")
                            .skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .into(vh.thumbnail);

                    vh.titleView.setVisibility(View.VISIBLE);
                    vh.titleView.setText(item.getString("topic"));

                    vh.subjectView.setVisibility(View.VISIBLE);
                    vh.subjectView.setText(item.getString("subjectName"));

                    vh.subtitleView.setVisibility(View.VISIBLE);
                    vh.subtitleView.setText(item.getString("professorName"));

                    vh.detailView.setVisibility(View.GONE);

                    vh.timeView.setVisibility(View.VISIBLE);
                    // Timetable items use the lecture time formatter; flipped items use
                    // formatFlippedTime for the same "startTime" field.
                    vh.timeView.setText(DateUtils2.formatLectureTime(item.getString("startTime")));

                    vh.durationView.setVisibility(View.VISIBLE);
                    // "actualDuration" is multiplied by 1000 before formatting. For example, 90
                    // becomes 90000.
                    vh.durationView.setText(DateUtils2.formatDuration(item.getInt("actualDuration")*1000));

                    vh.avatar.setVisibility(View.GONE);

                    vh.card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ApiClient.getInstance().logSearchClick(item.getInt("searchId"), type, item, trackingCallback);

                                Bundle params = new Bundle();
                                params.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
                                params.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));

                                // The analytics item id is "videoId" read as a string, while
                                // playback below reads the same field as a number.
                                params.putString(FirebaseAnalytics.Param.ITEM_ID, item.getString("videoId"));
                                params.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getString("topic"));

                                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "video");

                                analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);

                                // getDouble accepts either a JSON number or a numeric string, so
                                // "1234" and 1234 both become 1234L. The 0 passed last is the
                                // value that slide, bookmark and note results replace with
                                // source.position.
                                VideoUtils.playVideo(context, Double.valueOf(item.getDouble("videoId")).longValue(), 0);
                            } catch (JSONException ex) {
                                Log.e("GlobalSearchAdapter", ex.getMessage());
                            }
                        }
                    });
                } else if (type.equals("flipped")) {
                    vh.typeIcon.setImageResource(DrawableRes.icFlipped);

                    vh.thumbnail.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(context)
                            .load(AppPrefs.getServerIp(AppContext.getContext())+"/download1/embedded/thumbnails/fc"+item.getString("fcid")+".jpg")
                            .skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .into(vh.thumbnail);

                    vh.titleView.setVisibility(View.VISIBLE);
                    vh.titleView.setText(item.getString("topic"));

                    vh.subjectView.setVisibility(View.VISIBLE);
                    vh.subjectView.setText(item.getString("subjectName"));

                    vh.subtitleView.setVisibility(View.VISIBLE);
                    vh.subtitleView.setText(item.getString("professorName"));

                    vh.detailView.setVisibility(View.GONE);

                    vh.timeView.setVisibility(View.VISIBLE);
                    // Apart from the thumbnail path and this formatter, the flipped branch binds
                    // and clicks exactly like the timetable branch.
                    vh.timeView.setText(DateUtils2.formatFlippedTime(item.getString("startTime")));

                    vh.durationView.setVisibility(View.VISIBLE);
                    vh.durationView.setText(DateUtils2.formatDuration(item.getInt("actualDuration")*1000));

                    vh.avatar.setVisibility(View.GONE);

                    vh.card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ApiClient.getInstance().logSearchClick(item.getInt("searchId"), type, item, trackingCallback);

                                Bundle params = new Bundle();
                                params.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
                                params.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));

                                params.putString(FirebaseAnalytics.Param.ITEM_ID, item.getString("videoId"));
                                params.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getString("topic"));

                                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "video");

                                analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);

                                VideoUtils.playVideo(context, Double.valueOf(item.getDouble("videoId")).longValue(), 0);
                            } catch (JSONException ex) {
                                Log.e("GlobalSearchAdapter", ex.getMessage());
                            }
                        }
                    });
                } else if (type.equals("slide")) {
                    vh.typeIcon.setImageResource(DrawableRes.icSlide);

                    vh.thumbnail.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(context)
                            .load(AppPrefs.getServerIp(AppContext.getContext())+"/"+item.getJSONObject("source").getString("slidepath"))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .into(vh.thumbnail);

                    vh.titleView.setVisibility(View.VISIBLE);
                    vh.titleView.setText(item.getString("topic"));

                    vh.subjectView.setVisibility(View.VISIBLE);
                    vh.subjectView.setText(item.getString("subjectName"));

                    vh.subtitleView.setVisibility(View.VISIBLE);
                    vh.subtitleView.setText(item.getString("professorName"));

                    vh.detailView.setVisibility(View.GONE);

                    vh.timeView.setVisibility(View.VISIBLE);
                    // A "ttid" of exactly the string "0" selects the flipped time format; any
                    // other value, including other spellings of zero, selects the lecture format.
                    if (item.getString("ttid").equals("0")) {
                        vh.timeView.setText(DateUtils2.formatFlippedTime(item.getString("startTime")));
                    } else {
                        vh.timeView.setText(DateUtils2.formatLectureTime(item.getString("startTime")));
                    }

                    vh.durationView.setVisibility(View.VISIBLE);
                    // The duration slot shows the slide's "position" inside "source", scaled by
                    // 1000 like actualDuration, not the lecture length.
                    vh.durationView.setText(DateUtils2.formatDuration(item.getJSONObject("source").getInt("position")*1000));

                    vh.avatar.setVisibility(View.GONE);

                    vh.card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ApiClient.getInstance().logSearchClick(item.getInt("searchId"), type, item, trackingCallback);

                                Bundle params = new Bundle();
                                params.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
                                params.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));

                                params.putString(FirebaseAnalytics.Param.ITEM_ID, item.getString("videoId"));
                                params.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getString("topic"));

                                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "video");

                                // The "From" parameter is the only analytics difference between
                                // the slide, bookmark and note branches.
                                params.putString("From", "Global-Search-Slide");

                                analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);

                                // Unlike timetable and flipped results, playback starts at the
                                // slide's "position" instead of 0.
                                VideoUtils.playVideo(context, Double.valueOf(item.getDouble("videoId")).longValue(), item.getJSONObject("source").getInt("position"));
                            } catch (JSONException ex) {
                                Log.e("GlobalSearchAdapter", ex.getMessage());
                            }
                        }
                    });
                } else if (type.equals("bookmark")) {
                    vh.typeIcon.setImageResource(DrawableRes.icBookmark);

                    vh.thumbnail.setVisibility(View.VISIBLE);

                    String thumbUrl;
                    // Bookmarks use the flipped thumbnail ("fc" + fcid) when "ttid" is "0", and
                    // the lecture thumbnail keyed by ttid otherwise. The same test picks the time
                    // format below.
                    if (item.getString("ttid").equals("0")) {
                        thumbUrl = AppPrefs.getServerIp(AppContext.getContext())+"/download1/embedded/thumbnails/fc"+item.getString("fcid")+".jpg";
                    } else {
                        thumbUrl = AppPrefs.getServerIp(AppContext.getContext())+"/download1/embedded/thumbnails/"+item.getString("ttid")+".jpg";
                    }
                    com.bumptech.glide.Glide.with(context)
                            .load(thumbUrl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .into(vh.thumbnail);

                    vh.titleView.setVisibility(View.VISIBLE);
                    // The title comes from the bookmark's own "source.title"; topic and subject
                    // are combined into the subtitle, e.g. "Optics, Physics".
                    vh.titleView.setText(item.getJSONObject("source").getString("title"));

                    vh.subtitleView.setVisibility(View.VISIBLE);
                    vh.subtitleView.setText(item.getString("topic")+", "+item.getString("subjectName"));

                    vh.subjectView.setVisibility(View.GONE);

                    vh.detailView.setVisibility(View.GONE);

                    vh.timeView.setVisibility(View.VISIBLE);
                    if (item.getString("ttid").equals("0")) {
                        vh.timeView.setText(DateUtils2.formatFlippedTime(item.getString("startTime")));
                    } else {
                        vh.timeView.setText(DateUtils2.formatLectureTime(item.getString("startTime")));
                    }
                    vh.durationView.setVisibility(View.VISIBLE);
                    // "source.position" fills both the duration slot here and the playback start
                    // offset in the click handler.
                    vh.durationView.setText(DateUtils2.formatDuration(item.getJSONObject("source").getInt("position")*1000));

                    vh.avatar.setVisibility(View.GONE);

                    vh.card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ApiClient.getInstance().logSearchClick(item.getInt("searchId"), type, item, trackingCallback);

                                Bundle params = new Bundle();
                                params.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
                                params.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));

                                params.putString(FirebaseAnalytics.Param.ITEM_ID, item.getString("videoId"));
                                params.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getString("topic"));

                                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "video");

                                params.putString("From", "Global-Search-Bookmark");

                                analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);

                                // The same "source.position" is the start offset, so the video
                                // opens at the bookmarked point.
                                VideoUtils.playVideo(context, Double.valueOf(item.getDouble("videoId")).longValue(), item.getJSONObject("source").getInt("position"));
                            } catch (JSONException ex) {
                                Log.e("GlobalSearchAdapter", ex.getMessage());
                            }
                        }
                    });
                } else if (type.equals("note")) {
                    vh.typeIcon.setImageResource(DrawableRes.icNote);

                    vh.thumbnail.setVisibility(View.VISIBLE);

                    String thumbUrl;
                    // Notes pick their thumbnail by the same "ttid" == "0" rule as bookmarks.
                    if (item.getString("ttid").equals("0")) {
                        thumbUrl = AppPrefs.getServerIp(AppContext.getContext())+"/download1/embedded/thumbnails/fc"+item.getString("fcid")+".jpg";
                    } else {
                        thumbUrl = AppPrefs.getServerIp(AppContext.getContext())+"/download1/embedded/thumbnails/"+item.getString("ttid")+".jpg";
                    }
                    com.bumptech.glide.Glide.with(context)
                            .load(thumbUrl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .into(vh.thumbnail);

                    vh.titleView.setVisibility(View.VISIBLE);
                    // The note's own text from "source.text" becomes the title line.
                    vh.titleView.setText(item.getJSONObject("source").getString("text"));

                    vh.subjectView.setVisibility(View.GONE);

                    vh.subtitleView.setVisibility(View.VISIBLE);
                    vh.subtitleView.setText(item.getString("topic")+", "+item.getString("subjectName"));

                    vh.detailView.setVisibility(View.GONE);

                    vh.timeView.setVisibility(View.VISIBLE);
                    if (item.getString("ttid").equals("0")) {
                        vh.timeView.setText(DateUtils2.formatFlippedTime(item.getString("startTime")));
                    } else {
                        vh.timeView.setText(DateUtils2.formatLectureTime(item.getString("startTime")));
                    }
                    vh.durationView.setVisibility(View.VISIBLE);
                    vh.durationView.setText(DateUtils2.formatDuration(item.getJSONObject("source").getInt("position")*1000));

                    vh.avatar.setVisibility(View.GONE);

                    vh.card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ApiClient.getInstance().logSearchClick(item.getInt("searchId"), type, item, trackingCallback);

                                Bundle params = new Bundle();
                                params.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
                                params.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));

                                params.putString(FirebaseAnalytics.Param.ITEM_ID, item.getString("videoId"));
                                params.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getString("topic"));

                                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "video");

                                params.putString("From", "Global-Search-Note");

                                analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);

                                // Playback starts at the note's "source.position", like slide and
                                // bookmark results.
                                VideoUtils.playVideo(context, Double.valueOf(item.getDouble("videoId")).longValue(), item.getJSONObject("source").getInt("position"));
                            } catch (JSONException ex) {
                                Log.e("GlobalSearchAdapter", ex.getMessage());
                            }
                        }
                    });
                }
            } catch (JSONException ex) {
                // Any JSONException in a branch stops binding for that row and is only logged; the
                // views keep whatever the row had set so far.
                Log.e("GlobalSearchAdapter", ex.toString());
            }
        } else {
            // Progress rows hold no data; binding only makes the bar indeterminate.
            ProgressViewHolder pvh = (ProgressViewHolder) holder;
            pvh.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        // The analytics instance is fetched from the application context every time a holder is
        // created, which guarantees it is set before any card can be clicked.
        analytics = FirebaseAnalytics.getInstance(AppContext.getContext());

        // Any type other than VIEW_ITEM inflates the progress layout, matching getItemViewType,
        // which only returns the two constants.
        if (viewType == VIEW_ITEM) {
            // attachToRoot is false, so RecyclerView adds the view itself while the parent's
            // layout params still apply.
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.searchResultItem, parent, false);

            vh = new ResultViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(app.resources2.LayoutIds2.progressItem, parent, false);

            vh = new ProgressViewHolder(v);
        }

        return vh;
    }

    // Responses to search click logging are ignored
    private ApiCallback trackingCallback = new ApiCallback() {
        // Click reports are fire-and-forget: the click handlers call startActivity or playVideo
        // right after logSearchClick returns, without waiting for any of these callbacks.
        @Override
        public void onError(VolleyError apiError) {
        }

        @Override
        public void onHeaders(Map<String, String> headers) {
        }

        @Override
        public void onSuccess(JSONObject responseJSON) {
        }
    };

    /**
     * Holds the views of the shared result card. Every type branch in onBindViewHolder decides
     * which of them are shown.
     */
    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail, typeIcon;
        CircleImageView avatar;
        PrivitiaTextView titleView, subtitleView, subjectView, detailView, timeView, durationView;

        CardView card;

        /**
         * Views are looked up once per holder so that frequent rebinding does not repeat
         * findViewById.
         */
        ResultViewHolder(View v) {
            super(v);

            card = v.findViewById(ViewIds.cardView);
            titleView = v.findViewById(ViewIds.titleText);
            subtitleView = v.findViewById(ViewIds.subtitleText);
            timeView = v.findViewById(ViewIds.timeText);
            subjectView = v.findViewById(ViewIds.subjectText);
            detailView = v.findViewById(ViewIds.detailText);
            durationView = v.findViewById(ViewIds.durationText);
            avatar = v.findViewById(ViewIds.avatarImage);
            thumbnail = v.findViewById(ViewIds.thumbnailImage);
            typeIcon = v.findViewById(ViewIds.typeIcon);
        }
    }

    /**
     * Holder for the loading row that getItemViewType produces for elements with an empty or
     * missing "type".
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(ViewIds.progressBar);
        }
    }

    /**
     * Called from the scroll listener at most once between calls to resetLoadRequested; the
     * implementer loads the next page and then resets the adapter.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
