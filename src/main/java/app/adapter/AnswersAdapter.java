/*
 * Shows a list of answers, held in a JSONArray, as RecyclerView cards with author details, avatar,
 * comment count and vote controls. It also asks its owner for more answers when the user scrolls
 * to the end. Binding reads each answer object. A vote click goes through sendVote to
 * ApiClient.voteOn, and the server's reply redraws the card through updateVoteUi and re-arms the
 * buttons with the new vote. The overflow menu, built by MoreMenuClickListener and
 * MoreMenuItemListener, calls deleteAnswer, which removes the answer from the list only after
 * ApiClient.reportItem succeeds. The owner must call setAnswers before the list is shown, and
 * resetLoading after each load-more round so the next round can fire.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.PostEditActivity;
import app.catalog.ProfileActivity;
import app.catalog.QuestionActivity;
import app.resources2.AppColors;
import app.resources2.DrawableRes;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.ApiClient;
import app.util.AppPrefs;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.privitia.lecturecapturelib.utils.DiscoPostView;
import com.privitia.lecturecapturelib.utils.PrivitiaButton;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.android.volley.VolleyError;
import callbacks.ApiCallback;
import callbacks.ResponseListener;
import app.core.AppContext;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswersAdapter extends RecyclerView.Adapter<AnswersAdapter.AnswerViewHolder> {
    /**
     * Backing data for every adapter position; sendVote and deleteAnswer look answer ids up in it
     * by position, so it must match what the RecyclerView was last told about.
     */
    JSONArray answers;
    /**
     * How close to the end the last visible item must be before more answers are requested; with 1
     * the request fires only once the final item (index itemCount - 1) is visible.
     */
    private int loadThreshold = 1;
    private int lastVisibleItem, itemCount;
    /**
     * Set when a load-more request fires and cleared only by resetLoading, so further scrolling
     * does not repeat the request while one is pending.
     */
    private boolean loading;
    private LoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private Context context;
    /**
     * A single pool kept for the lifetime of the adapter and handed to the RecyclerView in
     * onCreateViewHolder.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    public AnswersAdapter(RecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
        try {
            // Load-more detection works only with a LinearLayoutManager; with any other layout
            // manager no scroll listener is added and onLoadMore is never called.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        itemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager
                                .findLastVisibleItemPosition();
                        // Example: with 10 items and lastVisibleItem 9, 10 <= 9 + 1 holds and the
                        // request fires; with lastVisibleItem 8, 10 <= 9 fails and nothing
                        // happens.
                        if (!loading
                                && itemCount <= (lastVisibleItem + loadThreshold)) {
                            // End has been reached
                            if (loadMoreListener != null) {
                                loadMoreListener.onLoadMore();
                            }
                            // The flag is set even when no listener is registered, so a listener
                            // added later fires only after resetLoading has been called.
                            loading = true;
                        }
                    }
                });
            }
        } catch (IndexOutOfBoundsException e) {
            // The failure is only logged, and the adapter is still usable without load-more.
            Log.e("AnswersListAdapter", e.toString());
        }
    }

    /**
     * Binds both vote buttons for one card, capturing the vote current at binding time; sendVote
     * calls this again with the server's vote so the next click toggles from the new state.
     */
    private void setVoteListeners(final AnswerViewHolder holder, final int currentVote, final int answerId, final Context context) {
        holder.upvoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From no vote (0) or a downvote (-1) this sends 1; from an existing upvote (1) it
                // sends 0, which withdraws the vote.
                int vote = (currentVote == -1 || currentVote == 0) ? 1 : 0;
                sendVote(answerId, vote, holder, context);
            }
        });
        holder.downvoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the upvote rule: from 0 or 1 it sends -1, and from an existing downvote
                // (-1) it sends 0.
                int vote = (currentVote == 0 || currentVote == 1) ? -1 : 0;
                sendVote(answerId, vote, holder, context);
            }
        });
    }

    /**
     * Sends the vote to the server and, on success, redraws the card from the returned upvotes,
     * downvotes and userVote rather than from local data. Errors are ignored, so a failed vote
     * leaves the card unchanged.
     */
    private void sendVote(final int answerId, int vote, final AnswerViewHolder holder, final Context context) {
        ApiClient.getInstance().voteOn(answerId, vote, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    int upvotes = result.getInt("upvotes");
                    int downvotes = result.getInt("downvotes");
                    int userVote = result.getInt("userVote");
                    // The holder may have been recycled for another answer while the request was
                    // in flight, so the reply is dropped unless the holder still sits at a
                    // position whose answer id matches.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION
                            || answers.getJSONObject(position).getInt("id") != answerId) {
                        return;
                    }
                    updateVoteUi(upvotes - downvotes, userVote, holder, context);
                    // The old listeners captured the previous vote by value, so they are replaced
                    // to make the next click toggle from the vote the server confirmed.
                    setVoteListeners(holder, userVote, answerId, context);
                } catch (JSONException e) {
                    Log.e("AnswersListAdapter", e.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
            }

            @Override
            public void onHeaders(Map<String, String> header) {
            }
        });
    }

    /**
     * Draws the net vote count and the button labels, colors and icon for the user's vote (0 none,
     * 1 up, -1 down); votes is upvotes minus downvotes.
     */
    private void updateVoteUi(int votes, int userVote, AnswerViewHolder holder, Context context) {
        // Only the magnitude is shown, and the icon carries the sign: 2 upvotes and 5 downvotes
        // give votes -3, shown as "3" with a down icon.
        holder.voteCount.setText(String.valueOf(Math.abs(votes)));
        Drawable icon;
        switch (userVote) {
            case 0:
                holder.downvoteButton.setText(context.getString(StringIds.downvoteLabel));
                holder.downvoteButton.setTextColor(context.getResources().getColor(AppColors.colorNeutral));
                holder.upvoteButton.setText(context.getString(StringIds.upvoteLabel));
                holder.upvoteButton.setTextColor(context.getResources().getColor(AppColors.colorNeutral));
                // With no user vote, a net total of zero counts as positive and gets the neutral
                // up icon.
                icon = (votes < 0) ? context.getResources().getDrawable(DrawableRes.neutralDownIcon) : context
                        .getResources()
                        .getDrawable(DrawableRes.neutralUpIcon);
                break;
            case 1:
                holder.upvoteButton.setText(context.getString(StringIds.upvotedLabel));
                holder.upvoteButton.setTextColor(context.getResources().getColor(AppColors.colorVoted));
                holder.downvoteButton.setText(context.getString(StringIds.downvoteLabel));
                holder.downvoteButton.setTextColor(context.getResources().getColor(AppColors.colorNeutral));
                // The icon follows the sign of the net total, not the user's own vote, so an
                // upvoter still sees the down icon when downvotes lead.
                icon = (votes >= 0) ? context.getResources().getDrawable(DrawableRes.upvotedIcon) : context
                        .getResources()
                        .getDrawable(DrawableRes.downvotedIcon);
                break;
            case -1:
                holder.downvoteButton.setText(context.getString(StringIds.downvotedLabel));
                holder.downvoteButton.setTextColor(context.getResources().getColor(AppColors.colorVoted));
                holder.upvoteButton.setText(context.getString(StringIds.upvoteLabel));
                holder.upvoteButton.setTextColor(context.getResources().getColor(AppColors.colorNeutral));
                icon = (votes >= 0) ? context.getResources().getDrawable(DrawableRes.upvotedIcon) : context
                        .getResources()
                        .getDrawable(DrawableRes.downvotedIcon);
                break;
            default:
                // Any other userVote returns early, leaving labels, colors and icon from the
                // holder's previous bind, although the count text has already been updated.
                return;
        }
        holder.voteCount.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }

    /**
     * Implemented by the owner to fetch the next page of answers; it is called once per round
     * until resetLoading.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    @Override
    public AnswersAdapter.AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.answerItem, parent, false);
        AnswersAdapter.AnswerViewHolder vh = new AnswersAdapter.AnswerViewHolder(v);
        // The same pool is set again each time a holder is created, so this RecyclerView keeps
        // using the adapter's pool.
        recyclerView.setRecycledViewPool(recycledViewPool);
        return vh;
    }

    @Override
    public int getItemCount() {
        // Dereferences answers directly, so setAnswers must run before the RecyclerView first asks
        // for a count.
        return answers.length();
    }

    /**
     * Fills a card from the answer at this position. Every branch resets the visibility and
     * listeners it touches, because holders are reused for other answers. Any missing key throws
     * JSONException, which is logged, and the rest of the card then keeps what it showed before.
     */
    @Override
    public void onBindViewHolder(final AnswerViewHolder holder, int position) {
        try {
            final JSONObject tempAnswer = answers.getJSONObject(position);
            String answerHtml = tempAnswer.getString("html");
            String avatar = null;
            double userId = 0d;
            // An author is shown only when createdBy carries a userId; that object must then also
            // have userType, departmentName, pic and fullname.
            if (tempAnswer.has("createdBy") && tempAnswer.getJSONObject("createdBy").has("userId")) {
                int userType = tempAnswer.getJSONObject("createdBy").getInt("userType");
                String userRole = tempAnswer.getJSONObject("createdBy").getString("departmentName");
                avatar = tempAnswer.getJSONObject("createdBy").getString("pic");
                userId = (double) tempAnswer.getJSONObject("createdBy").getInt("userId");
                holder.userName.setText(tempAnswer.getJSONObject("createdBy").getString("fullname"));
                // The role line is one of two labels chosen by userType (2 or anything else), then
                // a separator, then the department name, joined with single spaces.
                userRole = ((userType != 2) ? holder.context.getString(StringIds.defaultRole) : holder.context.getString(StringIds.userTypeTwoRole)) + " " + holder.context.getString(StringIds.roleSeparator) + " " + userRole;
                holder.userRole.setVisibility(View.VISIBLE);
                holder.userRole.setText(userRole);
            } else {
                holder.userName.setText(holder.context.getString(StringIds.anonymousUser));
                // Anonymous answers hide the role line. Avatar and userId stay null and 0, which
                // selects the default avatar and no profile link below.
                holder.userRole.setVisibility(View.GONE);
            }
            final int answerId = tempAnswer.getInt("id");
            // Counts are nested as votes.upvotes.count and votes.downvotes.count.
            int upvotes = tempAnswer.getJSONObject("votes").getJSONObject("upvotes").getInt("count");
            int downvotes = tempAnswer.getJSONObject("votes").getJSONObject("downvotes").getInt("count");
            int userVote = tempAnswer.getInt("userVote");
            holder.answerText.setDisplayText(answerHtml);
            holder.commentCount.setText(String.valueOf(tempAnswer
                    .getJSONArray("comments").length()));
            updateVoteUi(upvotes - downvotes, userVote, holder, holder.context);
            // When the current user wrote the answer (isCreator 1), voting and the overflow menu
            // are hidden; otherwise they are shown again, since the holder may last have shown the
            // user's own answer.
            if (tempAnswer.getInt("isCreator") == 1) {
                holder.upvoteButton.setVisibility(View.GONE);
                holder.downvoteButton.setVisibility(View.GONE);
                holder.menuButton.setVisibility(View.GONE);
            } else {
                holder.upvoteButton.setVisibility(View.VISIBLE);
                holder.downvoteButton.setVisibility(View.VISIBLE);
                holder.menuButton.setVisibility(View.VISIBLE);
                holder.menuButton.setOnClickListener(new MoreMenuClickListener(this, holder, answerId));
            }
            // Set on every bind, so the buttons carry this answer's id and vote even while hidden.
            setVoteListeners(holder, userVote, answerId, holder.context);
            CircleImageView avatarImageView = holder.avatar;
            String discomootUrl = AppPrefs.getServerIp(AppContext.getContext());
            if (avatar != null) {
                // The avatar URL is the stored server address, a slash and the pic path; Glide
                // skips its memory cache but caches the result on disk.
                Glide.with(holder.context).load(discomootUrl + "/" + avatar)
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(avatarImageView);
            } else {
                // Clearing cancels any load still pending from a previous bind, so it cannot later
                // overwrite the default avatar.
                Glide.with(holder.context).clear(avatarImageView);
                avatarImageView.setImageResource(DrawableRes.defaultAvatar);
            }
            // A positive userId makes the avatar open ProfileActivity for that user; it is stored
            // as a double and cast back to int for the extra.
            if (userId > 0d) {
                final double finalUserId = userId;
                avatarImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent userProfileIntent = new Intent(holder.context, ProfileActivity.class);
                        userProfileIntent.putExtra("userId", (int) finalUserId);
                        holder.context.startActivity(userProfileIntent);
                    }
                });
            } else {
                // Drops a profile listener left from a previous bind.
                avatarImageView.setOnClickListener(null);
            }

            holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(holder.context, PostEditActivity.class);
                    // Passes the whole answer object as a JSON string plus its id under "postID".
                    intent.putExtra("post", tempAnswer.toString());
                    intent.putExtra("postID", answerId);
                    holder.context.startActivity(intent);
                }
            });
        } catch (JSONException e) {
            Log.e("AnswersListAdapter", e.getMessage());
        }
    }

    /**
     * Called from MoreMenuItemListener. It calls ApiClient.reportItem with the answer id and a
     * null second argument. On success it removes the first answer with that id, notifies the
     * removal and, when the adapter's context is a QuestionActivity, decrements its answer count.
     * If no answer matches, nothing changes, and errors are ignored.
     */
    final void deleteAnswer(final int answerId) {
        ApiClient.getInstance().reportItem(answerId, null, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    for (int i = 0; i < answers.length(); i++) {
                        if (answers.getJSONObject(i).getInt("id") == answerId) {
                            // The array entry is removed before notifyItemRemoved, so the count
                            // the RecyclerView reads afterwards already reflects the removal.
                            answers.remove(i);
                            notifyItemRemoved(i);
                            if (context instanceof QuestionActivity)
                                ((QuestionActivity) context).decrementAnswerCount();
                            return;
                        }
                    }
                } catch (JSONException e) {
                    Log.e("AnswersListAdapter", e.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Only replaces the reference and does not notify the RecyclerView; the caller must trigger a
     * refresh itself.
     */
    public void setAnswers(JSONArray answers) {
        this.answers = answers;
    }

    /**
     * Re-enables load-more detection; the owner should call it once a requested page has arrived.
     */
    public void resetLoading() {
        this.loading = false;
    }

    /**
     * Looks up every view a card uses once, when the card is created. It also keeps the card's
     * context for strings, resources, Glide and starting activities.
     */
    public static class AnswerViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        PrivitiaTextView userName;
        PrivitiaTextView userRole;
        PrivitiaTextView commentCount;
        DiscoPostView bodyView;
        PrivitiaTextView metaText;
        DiscoPostView answerText;
        CircleImageView avatar;
        PrivitiaButton upvoteButton;
        PrivitiaButton downvoteButton;
        PrivitiaButton voteCount;
        ImageView tagIcon;
        FrameLayout footer;
        ImageView detailsButton;
        PrivitiaButton menuButton;
        ImageView iconView;
        Context context;

        public AnswerViewHolder(View v) {
            super(v);
            card = (CardView) v.findViewById(ViewIds.cardView);
            userName = (PrivitiaTextView) v.findViewById(ViewIds.userName);
            userRole = (PrivitiaTextView) v.findViewById(ViewIds.userRole);
            commentCount = (PrivitiaTextView) v.findViewById(ViewIds.commentCount);
            bodyView = (DiscoPostView) v.findViewById(ViewIds.postBody);
            metaText = (PrivitiaTextView) v.findViewById(ViewIds.metaText);
            answerText = (DiscoPostView) v.findViewById(ViewIds.answerText);
            avatar = (CircleImageView) v.findViewById(ViewIds.userAvatar);
            upvoteButton = (PrivitiaButton) v.findViewById(ViewIds.upvoteButton);
            downvoteButton = (PrivitiaButton) v.findViewById(ViewIds.downvoteButton);
            voteCount = (PrivitiaButton) v.findViewById(ViewIds.voteCount);
            tagIcon = (ImageView) v.findViewById(ViewIds.tagIcon);
            footer = (FrameLayout) v.findViewById(ViewIds.footer);
            RelativeLayout topSection = (RelativeLayout) v.findViewById(ViewIds.topSection);
            detailsButton = (ImageView) v.findViewById(ViewIds.detailsButton);
            menuButton = (PrivitiaButton) v.findViewById(ViewIds.menuButton);
            iconView = (ImageView) v.findViewById(ViewIds.iconView);
            // These views are never filled by this adapter, so they are hidden once at creation
            // and stay hidden across rebinding.
            menuButton.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
            bodyView.setVisibility(View.GONE);
            metaText.setVisibility(View.GONE);
            tagIcon.setVisibility(View.GONE);
            footer.setVisibility(View.GONE);
            context = card.getContext();
        }
    }

    /**
     * Replaces any previous listener; passing null stops load-more callbacks, but the loading flag
     * still gets set.
     */
    public void setOnLoadMoreListener(LoadMoreListener mLoadMoreListener) {
        this.loadMoreListener = mLoadMoreListener;
    }

}
