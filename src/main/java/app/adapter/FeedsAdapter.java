/*
 * Adapts a JSONArray of feed entries to a RecyclerView and picks one of three row layouts per
 * entry from its "type" string: "disco" entries become question cards, "video" entries become
 * lecture cards, and anything else becomes a loading row with an indeterminate progress bar. The
 * constructor adds a scroll listener that calls the OnBottomReachedListener when the last item
 * comes into view. After that it stays silent until resetLoading is called, so the caller loads
 * one page per trigger. onCreateViewHolder fetches the analytics instance that the click handlers
 * built in onBindViewHolder use later. Vote buttons on question cards change the counts inside the
 * shared items array in place, redraw only the vote views through the bind helpers, and then send
 * the new vote through recordPostView.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import app.catalog.PostActivity;
import app.catalog.ProfileActivity;
import app.catalog.QuestionActivity;
import app.catalog.TopicActivity;
import app.core.AppContext;
import com.android.volley.VolleyError;
import app.model.PostType;
import callbacks.ApiCallback;
import callbacks.ResponseListener;
import app.resources2.AppColors;
import app.resources2.DrawableRes;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.StringUtils;
import app.util.VideoUtils;

// Each item in the items array has a "type" field ("disco", "video", ...)
// that decides which ViewHolder is used to display it.

public class FeedsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Assigned in onCreateViewHolder, not in the constructor. The click listeners and
     * recordPostView read it, which works because a row is always created before it is bound and
     * clicked.
     */
    FirebaseAnalytics analytics;

    /**
     * How many positions from the end the last visible item may be and still trigger a load. With
     * 1, only a visible last item triggers.
     */
    private int visibleThreshold = 1;
    /**
     * Snapshot of the layout manager's state, refreshed on every scroll event before the threshold
     * test.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Latch that stops repeated bottom calls. It is set after a trigger and cleared only by
     * resetLoading.
     */
    private boolean loadingMore;
    private OnBottomReachedListener bottomListener;
    /**
     * Shared with the caller and changed in place by the vote buttons. It is null until setItems
     * runs, so setItems has to be called before the RecyclerView asks for the count.
     */
    private JSONArray items;
    /**
     * Id of the current user, compared with the top answer's author so that tapping one's own name
     * opens no profile. It is 0 until setUserId is called.
     */
    private int userId=0;

    /**
     * Server base address, read again from preferences on every bind and put in front of thumbnail
     * and profile picture paths.
     */
    String imageBaseUrl;

    /**
     * Must be called once the next page has been added, or the scroll listener never reports the
     * bottom again.
     */
    public void resetLoading() {
        loadingMore = false;
    }

    /**
     * May be null. The scroll listener then still sets the latch without notifying anyone.
     */
    public void setBottomListener(OnBottomReachedListener onBottomReachedListener) {
        this.bottomListener = onBottomReachedListener;
    }

    public void setUserId(int userId)
    {
        this.userId=userId;
    }


    /**
     * Only a LinearLayoutManager, or a subclass, that is already set on the view gets the
     * bottom-detection listener. With any other layout manager, or none, rows still bind but the
     * bottom is never reported.
     */
    public FeedsAdapter(RecyclerView recyclerView) {
        try {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        // Fires when the last visible index plus the threshold reaches the item
                        // count. With 20 items, index 18 gives 20 <= 19 and nothing happens, while
                        // index 19 gives 20 <= 20 and triggers.
                        if (!loadingMore && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                            if (bottomListener != null) {
                                bottomListener.onBottomReached();
                            }
                            // The latch is set after the listener call, so a listener that calls
                            // resetLoading synchronously has that reset overridden here.
                            loadingMore = true;
                        }
                    }
                });
            }
        } catch (IndexOutOfBoundsException io) {
            Log.e("GenericFeedsAdapter", io.toString());
        }
    }


    /*
    ProgressViewHolder: shows the progress bar at the bottom of the list while more feeds are loaded.
    VideoViewHolder:    shows a video feed item: feed id, lecture topic with professor name and thumbnail.
    QuestionViewHolder: shows a question feed item with its votes, views, topics, related lecture
                        and its top answer if there is one.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        /**
         * Looks up the bar in the inflated progress row; onBindViewHolder makes it indeterminate.
         */
        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(ViewIds.progressBar);
        }
    }

    /**
     * Holds the views of a row inflated from the video layout. onBindViewHolder fills in the feed
     * id, the title and the thumbnail, and makes the whole card start playback.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        PrivitiaTextView feedIdText;
        PrivitiaTextView titleText;
        ImageView thumbnail;
        CardView card;

        VideoViewHolder(View view) {
            super(view);
            card = view.findViewById(ViewIds.feedCard);
            feedIdText = view.findViewById(ViewIds.feedId);
            titleText=view.findViewById(ViewIds.videoTitle);
            thumbnail = view.findViewById(ViewIds.lectureThumbnail);
        }
    }

    /**
     * Keeps every view of a question row so that onBindViewHolder and the vote click handlers can
     * update them without further lookups. The same holder is reused for other questions as rows
     * scroll, so every bind has to reset each view it may have changed.
     */
    public static class QuestionViewHolder extends RecyclerView.ViewHolder {

        PrivitiaTextView feedIdText;
        PrivitiaTextView viewsText;
        PrivitiaTextView commentButton;
        ImageView lectureThumbnail;
        ImageView answerUpvoteButton;
        ImageView answerDownvoteButton;
        ImageView questionUpvoteButton;
        ImageView questionDownvoteButton;
        PrivitiaTextView questionVotesText;
        PrivitiaTextView answerVotesText;
        PrivitiaTextView lectureTopicText;
        PrivitiaTextView subjectNameText;
        PrivitiaTextView professorNameText;
        RelativeLayout relatedLayout;
        PrivitiaTextView questionTitleText;
        PrivitiaTextView answersCountText;
        RelativeLayout topAnswerLayout;
        CircleImageView profileImage;
        PrivitiaTextView answerUserNameText;
        PrivitiaTextView answerUserTypeText;
        RelativeLayout userLayout;
        PrivitiaTextView answerBodyText;
        LinearLayout topicsLayout;
        CardView card;

        QuestionViewHolder(View itemView) {
            super(itemView);
            card= itemView.findViewById(ViewIds.feedCard);
            feedIdText= itemView.findViewById(ViewIds.feedId);
            questionVotesText= itemView.findViewById(ViewIds.questionVotes);
            answerVotesText=itemView.findViewById(ViewIds.answerVotes);
            viewsText = (PrivitiaTextView) itemView.findViewById(ViewIds.questionViews);
            questionTitleText=itemView.findViewById(ViewIds.questionTitle);
            answersCountText=itemView.findViewById(ViewIds.answersCount);
            answerUserNameText = itemView.findViewById(ViewIds.answerUserName);
            answerUserTypeText=itemView.findViewById(ViewIds.answerUserType);
            commentButton = (PrivitiaTextView) itemView.findViewById(ViewIds.writeAnswer);
            answerBodyText = (PrivitiaTextView) itemView.findViewById(ViewIds.answerBody);
            lectureTopicText = itemView.findViewById(ViewIds.lectureTopic);
            subjectNameText = itemView.findViewById(ViewIds.subjectName);
            professorNameText = itemView.findViewById(ViewIds.professorName);
            profileImage = (CircleImageView)itemView.findViewById(ViewIds.answerUserImage);
            lectureThumbnail = itemView.findViewById(ViewIds.lectureThumbnail);
            questionUpvoteButton = itemView.findViewById(ViewIds.questionUpvote);
            questionDownvoteButton = itemView.findViewById(ViewIds.questionDownvote);
            answerUpvoteButton=itemView.findViewById(ViewIds.answerUpvote);
            answerDownvoteButton=itemView.findViewById(ViewIds.answerDownvote);
            topAnswerLayout=itemView.findViewById(ViewIds.topAnswerLayout);
            relatedLayout=itemView.findViewById(ViewIds.relatedLayout);
            userLayout=itemView.findViewById(ViewIds.answerUserLayout);
            topicsLayout=itemView.findViewById(ViewIds.topicsLayout);
            HorizontalScrollView hsv=itemView.findViewById(ViewIds.topicsScrollView);
        }
    }

    /**
     * Rebuilds the chip row of a question card from its "topics" array, one clickable text chip
     * per entry. Each entry needs a "topic" string and an int "topicId".
     */
    private void addTopics(Context context, LinearLayout holder, JSONArray topics) {
        // Rows are recycled, so the chips of the previously bound question are removed first.
        // Without this step they would pile up.
        holder.removeAllViews();
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // Margins and the padding below are raw pixels, while setTextSize(12) is in scaled pixels.
        // Chip spacing therefore does not scale with screen density the way the text does.
        params.setMargins(0,0,10,0); //l,u,r,b
        try {
            for (int i = 0; i < topics.length(); i++) {
                // A malformed entry throws out of the loop, so chips already added stay and the
                // later ones are dropped.
                final JSONObject data = (JSONObject) topics.get(i);

                TextView tv = new PrivitiaTextView(context);
                tv.setBackground(context.getResources().getDrawable(DrawableRes.chipBackground));
                tv.setPadding(16, 4, 16, 4);

                tv.setTextColor(context.getResources().getColor(AppColors.chipTextColor));
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setLayoutParams(params);
                tv.setText(StringUtils.toTitleCase(data.getString("topic")));
                tv.setTextSize(12);
                holder.addView(tv);
                // Held in a final local so that each chip's click listener opens the topic screen
                // for its own topic id.
                final int topicId = data.getInt("topicId");
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, TopicActivity.class);
                        intent.putExtra("topicId",topicId);
                        context.startActivity(intent);
                    }
                });
            }
        } catch (JSONException e){
            Log.e("GenericFeedsAdapter", e.toString());
        }
    }

    /**
     * Draws the top answer's net score and the state of its two vote arrows from item.topanswer.
     * It is used on a full bind and right after a vote click, so it must set every value it
     * touches.
     */
    private void bindAnswerVotes(Context context, QuestionViewHolder holder, JSONObject item){
            try {
                // Net score is upvotes minus downvotes; for example, 3 up and 5 down gives -2.
                int ansVotes = item.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("upvotes").getInt("count") -
                        item.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("downvotes").getInt("count");
                // Only the magnitude is printed, so -2 shows as "2" and the sign is carried by the
                // colour chosen next. A score of 0 gets the positive colour.
                holder.answerVotesText.setText(String.valueOf(Math.abs(ansVotes)));

                if(ansVotes<0)
                    holder.answerVotesText.setTextColor(context.getResources().getColor(AppColors.negativeColor));
                else
                    holder.answerVotesText.setTextColor(context.getResources().getColor(AppColors.positiveColor));

                // A userVote of -1 lights the down arrow and 1 lights the up arrow. Any other
                // value, including 0, shows both arrows inactive. Every branch sets both images
                // because the views are recycled.
                if (item.getJSONObject("topanswer").getInt("userVote") == -1) {
                    holder.answerDownvoteButton.setImageResource(DrawableRes.downvoteActive);
                    holder.answerUpvoteButton.setImageResource(DrawableRes.upvoteInactive);
                } else if (item.getJSONObject("topanswer").getInt("userVote") == 1) {
                    holder.answerUpvoteButton.setImageResource(DrawableRes.upvoteActive);
                    holder.answerDownvoteButton.setImageResource(DrawableRes.downvoteInactive);
                } else {
                    holder.answerUpvoteButton.setImageResource(DrawableRes.upvoteInactive);
                    holder.answerDownvoteButton.setImageResource(DrawableRes.downvoteInactive);
                }
            } catch (JSONException e){
                Log.e("GenericFeedsAdapter", e.toString());
            }
    }

    /**
     * Draws the question's score and arrows from item.question the same way the answer helper
     * does. For example, 4 up and 1 down shows "3" in the positive colour.
     */
    private void bindQuestionVotes(Context context, QuestionViewHolder holder, JSONObject item){
        try {
            int queVotes = item.getJSONObject("question").getJSONObject("votes").getJSONObject("upvotes").getInt("count") -
                    item.getJSONObject("question").getJSONObject("votes").getJSONObject("downvotes").getInt("count");
            holder.questionVotesText.setText(String.valueOf(Math.abs(queVotes)));

            if(queVotes<0)
                holder.questionVotesText.setTextColor(context.getResources().getColor(AppColors.negativeColor));
            else
                holder.questionVotesText.setTextColor(context.getResources().getColor(AppColors.positiveColor));

            if (item.getJSONObject("question").getInt("userVote") == -1) {
                holder.questionDownvoteButton.setImageResource(DrawableRes.downvoteActive);
                holder.questionUpvoteButton.setImageResource(DrawableRes.upvoteInactive);
            } else if (item.getJSONObject("question").getInt("userVote") == 1) {
                holder.questionUpvoteButton.setImageResource(DrawableRes.upvoteActive);
                holder.questionDownvoteButton.setImageResource(DrawableRes.downvoteInactive);
            } else {
                holder.questionUpvoteButton.setImageResource(DrawableRes.upvoteInactive);
                holder.questionDownvoteButton.setImageResource(DrawableRes.downvoteInactive);
            }
        } catch (JSONException e){
            Log.e("GenericFeedsAdapter", e.toString());
        }
    }

    /**
     * Logs a PostViewed analytics event tagged with institute, user type and the given id, then
     * sends the caller's new vote for that id to the server through voteOn.
     */
    private void recordPostView(int postId, int updatedVote){
        Bundle params = new Bundle();
        params.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
        params.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
        params.putString("PostId", String.valueOf(postId));
        params.putString("From", "Feeds");
        analytics.logEvent("PostViewed", params);
        // The callbacks are empty, so the counts already changed locally stay as they are whatever
        // the server replies.
        ApiClient.getInstance().voteOn(postId, updatedVote, new ApiCallback(){
            @Override
            public void onSuccess(JSONObject result) {
            }

            @Override
            public void onHeaders(Map<String, String> stringStringMap) {
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every entry of items, including loading-row entries, so a progress row has to be
        // an element of the array itself.
        return items.length();
    }

    // Maps the item's "type" to a view type: 2 for "video", 1 for "disco" (question), 0 otherwise.
    @Override
    public int getItemViewType(int position) {
        // Any JSONException, such as an entry with no "type" key, falls through to 0, and the
        // entry is shown as a progress row.
        try {
            String type = ((JSONObject) items.get(position)).getString("type");
            if(type.equals("video"))
                return 2;
            else if(type.equals("disco"))
                return 1;
        } catch (JSONException ignored) {

        }
        return 0;
    }

    // Fills the holder created in onCreateViewHolder with the data of the item at the given position.
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Chooses the branch by holder class rather than by view type. The two agree only while
        // onCreateViewHolder and getItemViewType use the same numbers.
        try {
            if (holder instanceof QuestionViewHolder) {
                final QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
                // This is the element stored in items, so the vote handlers below change what
                // later binds of this position read.
                final JSONObject item = (JSONObject) items.get(position);
                // Taken from the card's view, so activities and Glide loads use the context the
                // row was inflated in.
                final Context context = questionViewHolder.card.getContext();
                imageBaseUrl = AppPrefs.getServerIp(context);
                // The question's own id, used by the card, the answer button and the question vote
                // handlers. Answer votes use the top answer's id instead.
                final int postId = item.getJSONObject("question").getInt("id");
                final String feedId = item.getString("feedId");
                questionViewHolder.feedIdText.setText(feedId);
                // Tapping the card reports the feed click to the server, logs the view and opens
                // the question screen, in that order. The server call is not waited for.
                questionViewHolder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ApiClient.getInstance().clickFeedItem(feedId, new ResponseListener() {
                            @Override
                            public void onSuccess(String result) {
                            }

                            @Override
                            public void onError(VolleyError error) {
                            }
                        });
                        // Same event payload as recordPostView builds, but no vote is sent.
                        Bundle params = new Bundle();
                        params.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
                        params.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
                        params.putString("PostId", String.valueOf(postId));
                        params.putString("From", "Feeds");
                        analytics.logEvent("PostViewed", params);

                        // The extra key here is "postID", while the answer screen below gets
                        // "postId". Each key must match the one its receiving activity reads.
                        Intent intent = new Intent(context, QuestionActivity.class);
                        intent.putExtra("postID", postId);
                        context.startActivity(intent);
                    }
                });

                // The answer button logs an event named "postViewed" and opens PostActivity in
                // write-answer mode for this question.
                questionViewHolder.commentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle params = new Bundle();
                        params.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
                        params.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
                        params.putString("PostId", String.valueOf(postId));
                        params.putString("From", "Feeds");
                        analytics.logEvent("postViewed", params);
                        Intent intent = new Intent(context, PostActivity.class);
                        intent.putExtra("postType", PostType.WRITEANSWER);
                        intent.putExtra("postId", postId);
                        context.startActivity(intent);
                    }
                });

                // Upvote transitions on the stored JSON: from 0, add an upvote and set 1; from -1,
                // move one vote from down to up and set 1; from 1, remove the upvote and set 0.
                // For example, 4 up and 2 down with userVote -1 becomes 5 up and 1 down, a net of
                // 4.
                questionViewHolder.questionUpvoteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Reads the entry at the bound position and edits its nested JSON in
                            // place, so a later rebind shows the new counts.
                            JSONObject data = (JSONObject) items.get(position);
                            if (data.getJSONObject("question").getInt("userVote") == 0) {
                                data.getJSONObject("question").getJSONObject("votes").getJSONObject("upvotes").put("count",data.getJSONObject("question").getJSONObject("votes").getJSONObject("upvotes").getInt("count") + 1);
                                data.getJSONObject("question").put("userVote", 1);
                            } else if (data.getJSONObject("question").getInt("userVote") == -1) {
                                data.getJSONObject("question").getJSONObject("votes").getJSONObject("upvotes").put("count",data.getJSONObject("question").getJSONObject("votes").getJSONObject("upvotes").getInt("count") + 1);
                                data.getJSONObject("question").getJSONObject("votes").getJSONObject("downvotes").put("count",data.getJSONObject("question").getJSONObject("votes").getJSONObject("downvotes").getInt("count") - 1);
                                data.getJSONObject("question").put("userVote", 1);
                            } else if(data.getJSONObject("question").getInt("userVote") == 1){
                                data.getJSONObject("question").getJSONObject("votes").getJSONObject("upvotes").put("count",data.getJSONObject("question").getJSONObject("votes").getJSONObject("upvotes").getInt("count") - 1);
                                data.getJSONObject("question").put("userVote", 0);
                            }
                            // Only the vote views are refreshed; the RecyclerView is not notified
                            // of the change.
                            bindQuestionVotes(context, questionViewHolder,data);
                            // The new userVote is what gets sent to the server, and it may be 0
                            // for a withdrawn vote.
                            recordPostView( postId, data.getJSONObject("question").getInt("userVote"));
                        } catch (JSONException e){
                            Log.e("GenericFeedsAdapter", e.toString());
                        }
                    }
                });

                // Downvote transitions: from 0, add a downvote and set -1; from 1, move one vote
                // from up to down and set -1; from -1, remove the downvote and set 0. For example,
                // 3 up and 0 down with userVote 1 becomes 2 up and 1 down.
                questionViewHolder.questionDownvoteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            JSONObject data = (JSONObject) items.get(position);
                            if (data.getJSONObject("question").getInt("userVote") == 0) {
                                data.getJSONObject("question").getJSONObject("votes").getJSONObject("downvotes").put("count",data.getJSONObject("question").getJSONObject("votes").getJSONObject("downvotes").getInt("count") + 1);
                                data.getJSONObject("question").put("userVote", -1);
                            } else if (data.getJSONObject("question").getInt("userVote") == 1) {
                                data.getJSONObject("question").getJSONObject("votes").getJSONObject("upvotes").put("count",data.getJSONObject("question").getJSONObject("votes").getJSONObject("upvotes").getInt("count") - 1);
                                data.getJSONObject("question").getJSONObject("votes").getJSONObject("downvotes").put("count",data.getJSONObject("question").getJSONObject("votes").getJSONObject("downvotes").getInt("count") + 1);
                                data.getJSONObject("question").put("userVote", -1);
                            } else if(data.getJSONObject("question").getInt("userVote") == -1){
                                data.getJSONObject("question").getJSONObject("votes").getJSONObject("downvotes").put("count",data.getJSONObject("question").getJSONObject("votes").getJSONObject("downvotes").getInt("count") - 1);
                                data.getJSONObject("question").put("userVote", 0);
                            }
                            bindQuestionVotes(context, questionViewHolder,data);
                            recordPostView( postId, data.getJSONObject("question").getInt("userVote"));
                        } catch (JSONException e){
                            Log.e("GenericFeedsAdapter", e.toString());
                        }
                    }
                });

                // Same transitions as the question upvote, applied to the topanswer object and
                // redrawn through bindAnswerVotes.
                questionViewHolder.answerUpvoteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            JSONObject data = (JSONObject) items.get(position);
                            if (data.getJSONObject("topanswer").getInt("userVote") == 0) {
                                data.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("upvotes").put("count",data.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("upvotes").getInt("count") + 1);
                                data.getJSONObject("topanswer").put("userVote", 1);
                            } else if (data.getJSONObject("topanswer").getInt("userVote") == -1) {
                                data.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("upvotes").put("count",data.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("upvotes").getInt("count") + 1);
                                data.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("downvotes").put("count",data.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("downvotes").getInt("count") - 1);
                                data.getJSONObject("topanswer").put("userVote", 1);
                            } else if(data.getJSONObject("topanswer").getInt("userVote") == 1){
                                data.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("upvotes").put("count",data.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("upvotes").getInt("count") - 1);
                                data.getJSONObject("topanswer").put("userVote", 0);
                            }
                            bindAnswerVotes(context, questionViewHolder,data);
                            // Votes on an answer are sent under the answer's own id, not under the
                            // question's postId.
                            recordPostView( data.getJSONObject("topanswer").getInt("id"), data.getJSONObject("topanswer").getInt("userVote"));
                        } catch (JSONException e){
                            Log.e("GenericFeedsAdapter", e.toString());
                        }
                    }
                });

                // Downvote transitions for the top answer, matching the question downvote handler
                // step for step.
                questionViewHolder.answerDownvoteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            JSONObject data = (JSONObject) items.get(position);
                            if (data.getJSONObject("topanswer").getInt("userVote") == 0) {
                                data.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("downvotes").put("count",data.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("downvotes").getInt("count") + 1);
                                data.getJSONObject("topanswer").put("userVote", -1);
                            } else if (data.getJSONObject("topanswer").getInt("userVote") == 1) {
                                data.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("upvotes").put("count",data.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("upvotes").getInt("count") - 1);
                                data.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("downvotes").put("count",data.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("downvotes").getInt("count") + 1);
                                data.getJSONObject("topanswer").put("userVote", -1);
                            } else if(data.getJSONObject("topanswer").getInt("userVote") == -1){
                                data.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("downvotes").put("count",data.getJSONObject("topanswer").getJSONObject("votes").getJSONObject("downvotes").getInt("count") - 1);
                                data.getJSONObject("topanswer").put("userVote", 0);
                            }
                            bindAnswerVotes(context, questionViewHolder,data);
                            recordPostView( data.getJSONObject("topanswer").getInt("id"), data.getJSONObject("topanswer").getInt("userVote"));
                        } catch (JSONException e){
                            Log.e("GenericFeedsAdapter", e.toString());
                        }
                    }
                });

                // For example, 12 views shows as "12 " followed by the views suffix string.
                String views = String.valueOf(item.getJSONObject("question").getInt("views"));
                questionViewHolder.viewsText.setText(views + " " + context.getString(StringIds.viewsSuffix));

                // Topics and question votes go through the shared helpers, which the click
                // handlers also use, so the full bind and the vote updates draw the same way.
                addTopics(context, questionViewHolder.topicsLayout, item.getJSONObject("question").getJSONArray("topics"));

                bindQuestionVotes(context, questionViewHolder, item);

                questionViewHolder.questionTitleText.setText(item.getJSONObject("question").getString("title"));

                // With nAnswers 3 the text is "3 " plus the answers suffix. With 0 or fewer the
                // view gets an empty string rather than being hidden.
                questionViewHolder.answersCountText.setText( item.getJSONObject("question").getInt("nAnswers")>0?(item.getJSONObject("question").getInt("nAnswers") +" "+ context.getString(StringIds.answersSuffix)):"" );

                // relatedEntityType selects the related block. "tt" and "fc" both read
                // relatedInfo.lecture, and any other value hides the block. A missing key throws
                // and ends the bind of this row.
                if (item.getJSONObject("question").getString("relatedEntityType").equals("tt")){
                    questionViewHolder.relatedLayout.setVisibility(View.VISIBLE);
                    // A positive seqNo gives the lecture prefix, the number, " - " and the topic;
                    // for example, seqNo 3 gives "<prefix> 3 - topic". A seqNo of 0 or below shows
                    // the topic alone.
                    questionViewHolder.lectureTopicText.setText(item.getJSONObject("question").getJSONObject("relatedInfo").getJSONObject("lecture").getInt("seqNo")>0?context.getString(StringIds.lecturePrefix)+" "+item.getJSONObject("question").getJSONObject("relatedInfo").getJSONObject("lecture").getInt("seqNo")+" - "+item.getJSONObject("question").getJSONObject("relatedInfo").getJSONObject("lecture").getString("topic"):item.getJSONObject("question").getJSONObject("relatedInfo").getJSONObject("lecture").getString("topic"));
                    questionViewHolder.subjectNameText.setText(item.getJSONObject("question").getJSONObject("relatedInfo").getJSONObject("lecture").getString("subjectName"));
                    questionViewHolder.professorNameText.setText(item.getJSONObject("question").getJSONObject("relatedInfo").getJSONObject("lecture").getString("professorName"));
                    // The thumbnail path is built from ttid; for example, ttid 42 gives the base
                    // address followed by /download1/embedded/thumbnails/42.jpg.
                    String url = imageBaseUrl + "/download1/embedded/thumbnails/" + item.getJSONObject("question").getJSONObject("relatedInfo").getJSONObject("lecture").getInt("ttid") + ".jpg";
                    // Glide skips its memory cache and keeps both source and decoded data in its
                    // disk cache. Rebinding therefore loads from disk instead of reusing a bitmap
                    // held in memory.
                    com.bumptech.glide.Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(questionViewHolder.lectureThumbnail);
                    // Tapping the thumbnail starts the related lecture's video. videoId is read at
                    // tap time, so a missing key only logs.
                    questionViewHolder.lectureThumbnail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                VideoUtils.playVideo(context, item.getJSONObject("question").getJSONObject("relatedInfo").getJSONObject("lecture").getLong("videoId"),0);
                            } catch (JSONException e){
                                Log.e("GenericFeedsAdapter", e.toString());
                            }
                        }
                    });

                } else if (item.getJSONObject("question").getString("relatedEntityType").equals("fc")){
                    // The "fc" branch ignores seqNo and builds the thumbnail name from fcid with
                    // an "fc" prefix; for example, fcid 7 gives .../thumbnails/fc7.jpg.
                    questionViewHolder.relatedLayout.setVisibility(View.VISIBLE);
                    questionViewHolder.lectureTopicText.setText(item.getJSONObject("question").getJSONObject("relatedInfo").getJSONObject("lecture").getString("topic"));
                    questionViewHolder.subjectNameText.setText(item.getJSONObject("question").getJSONObject("relatedInfo").getJSONObject("lecture").getString("subjectName"));
                    questionViewHolder.professorNameText.setText(item.getJSONObject("question").getJSONObject("relatedInfo").getJSONObject("lecture").getString("professorName"));
                    String url = imageBaseUrl + "/download1/embedded/thumbnails/fc" + item.getJSONObject("question").getJSONObject("relatedInfo").getJSONObject("lecture").getInt("fcid") + ".jpg";
                    com.bumptech.glide.Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(questionViewHolder.lectureThumbnail);
                    questionViewHolder.lectureThumbnail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                VideoUtils.playVideo(context, item.getJSONObject("question").getJSONObject("relatedInfo").getJSONObject("lecture").getLong("videoId"),0);
                            } catch (JSONException e){
                                Log.e("GenericFeedsAdapter", e.toString());
                            }
                        }
                    });
                } else {
                    // The block is hidden rather than emptied; its lecture views keep the previous
                    // row's text but are not visible.
                    questionViewHolder.relatedLayout.setVisibility(View.GONE);
                }

                // Entries without an answer still need a "topanswer" object, and the answer block
                // is shown only if that object has an "id".
                if(item.getJSONObject("topanswer").has("id")) {
                    questionViewHolder.topAnswerLayout.setVisibility(View.VISIBLE);

                    bindAnswerVotes(context, questionViewHolder, item);

                    // The author block appears only when anonymous is 0 and createdBy has a
                    // userId. Otherwise it is hidden, and the answer shows only its body and
                    // votes.
                    if (item.getJSONObject("topanswer").getInt("anonymous") == 0 && item.getJSONObject("topanswer").getJSONObject("createdBy").has("userId")) {
                        questionViewHolder.userLayout.setVisibility(View.VISIBLE);
                        questionViewHolder.userLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // Tapping the author opens their profile unless the author is
                                    // the current user set through setUserId.
                                    int userId = item.getJSONObject("topanswer").getJSONObject("createdBy").getInt("userId");
                                    if (userId != FeedsAdapter.this.userId) {
                                        Intent intent = new Intent(context, ProfileActivity.class);
                                        intent.putExtra("userId", userId);
                                        context.startActivity(intent);
                                    }
                                } catch (JSONException e) {
                                    Log.e("GenericFeedsAdapter", e.toString());
                                }
                            }
                        });
                        questionViewHolder.answerUserNameText.setText(item.getJSONObject("topanswer").getJSONObject("createdBy").getString("fullname"));

                        // userType 2 shows its own label. Any other type shows the generic label,
                        // the department label and departmentName.
                        questionViewHolder.answerUserTypeText.setText(item.getJSONObject("topanswer").getJSONObject("createdBy").getInt("userType") == 2 ? context.getString(StringIds.userTypeTwoLabel) : (context.getString(StringIds.userTypeLabel) + " " +context.getString(StringIds.departmentLabel) + " " + item.getJSONObject("topanswer").getJSONObject("createdBy").getString("departmentName")));

                        // The pic value is appended straight to the server base address, with no
                        // separator added between them.
                        com.bumptech.glide.Glide.with(context).load(imageBaseUrl + item.getJSONObject("topanswer").getJSONObject("createdBy").getString("pic")).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(questionViewHolder.profileImage);
                    } else {
                        questionViewHolder.userLayout.setVisibility(View.GONE);
                    }

                    // The answer body is set whether or not the author block is shown.
                    questionViewHolder.answerBodyText.setText(item.getJSONObject("topanswer").getString("body"));
                } else {
                    questionViewHolder.topAnswerLayout.setVisibility(View.GONE);
                }

            } else if (holder instanceof VideoViewHolder) {
                // Video entries keep their data in a "lecture" object. A missing key in it stops
                // the rest of this bind after the feed id has been set.
                final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                final JSONObject item =(JSONObject) items.get(position);
                final Context context = videoViewHolder.card.getContext();
                imageBaseUrl = AppPrefs.getServerIp(context);
                videoViewHolder.feedIdText.setText(item.getString("feedId"));
                final JSONObject lecture = item.getJSONObject("lecture");
                // The title is the topic, the separator string and the professor's name, joined in
                // that order.
                videoViewHolder.titleText.setText(lecture.getString("topic") + context.getString(StringIds.topicProfessorSeparator)+ lecture.getString("professorName"));
                String url;
                // A lecture type of 0 uses ttid and 3 uses "fc" plus fcid. Any other type falls
                // back to thumbnails/0.jpg.
                if(lecture.getInt("type")==0) {
                    url = imageBaseUrl + "/download1/embedded/thumbnails/" + lecture.getInt("ttid") + ".jpg";
                } else if (lecture.getInt("type")==3){
                    url = imageBaseUrl + "/download1/embedded/thumbnails/fc" + lecture.getInt("fcid") + ".jpg";
                } else {
                    url = imageBaseUrl + "/download1/embedded/thumbnails/0.jpg";
                }
                com.bumptech.glide.Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(videoViewHolder.thumbnail);
                // The whole card plays the lecture's video, and videoId is read at click time.
                videoViewHolder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            VideoUtils.playVideo(context, lecture.getLong("videoId"),0);
                        } catch (JSONException e){
                            Log.e("GenericFeedsAdapter", e.toString());
                        }
                    }
                });
            } else {
                // Any holder that is neither of the other two kinds is cast as a progress holder,
                // which relies on onCreateViewHolder producing only these three classes.
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                progressViewHolder.progressBar.setIndeterminate(true);
            }
        } catch (JSONException e) {
            // A JSON error leaves the row partly bound. Views set before the failing key show the
            // new data, and the rest keep what the recycled holder had.
            Log.e("GenericFeedsAdapter", e.toString());
        } catch (IndexOutOfBoundsException io) {
            Log.e("GenericFeedsAdapter", io.toString());
        }
    }

    // View type 1 creates a question holder, 2 a video holder, anything else a progress holder.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Fetched on each creation so the field is set before any click handler attached in
        // onBindViewHolder can run.
        analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
        if (viewType == 1) {
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.questionItem, parent, false);
            vh = new QuestionViewHolder(v);
        } else if (viewType == 2){
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.videoItem, parent, false);
            vh = new VideoViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.progressItem, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    // Sets the feed items to display.
    public void setItems(JSONArray items) {
        // Replaces the reference without notifying the RecyclerView, so the caller has to call a
        // notify method afterwards. The array is kept as given, and vote clicks write into it.
        this.items = items;
    }

    /**
     * Implemented by the hosting screen to load the next page. It is called from the scroll
     * listener added in the constructor.
     */
    public interface OnBottomReachedListener {
        void onBottomReached();
    }
}
