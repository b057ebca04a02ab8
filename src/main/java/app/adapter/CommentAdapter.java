/*
 * Shows a list of comments, each a map whose numbers arrive as Double values, and lets the
 * signed-in user delete their own comments. The constructor reads the current user id from the
 * local lecture database. onBindViewHolder compares that id with each comment's author and, on a
 * match, shows an overflow button wired to a CommentMenuListener. Choosing delete in that menu
 * calls deleteComment, which asks ApiClient to delete the comment on the server. On success it
 * drops the matching map from the shared list, redraws the list and reports the new count to the
 * CommentCountListener.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privitia.lecturecapturelib.utils.PrivitiaButton;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import app.core.AppContext;
import callbacks.ApiCallback;
import app.catalog.ProfileActivity;
import app.image.CacheStrategies;
import com.android.volley.VolleyError;
import app.resources2.Resources2;
import app.util.ApiClient;
import app.util.AppPrefs;
import database.LectureDatabase;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * The caller's list object is kept by reference, so deletions made here are seen through the
     * caller's reference too.
     */
    ArrayList<Map<String, Object>> comments;
    CommentCountListener listener;
    int currentUserId;

    public CommentAdapter(ArrayList<Map<String, Object>> comments, CommentCountListener listener) {
        this.comments = comments;
        this.listener = listener;

        // The current user's id is read once here, so it only changes when a new adapter is made.
        LectureDatabase lectureDatabase = new LectureDatabase();
        lectureDatabase.initialize();
        currentUserId = lectureDatabase.getUserProfile().getUserId();
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        PrivitiaTextView blankView, nameView, commentView;
        CircleImageView avatar;
        PrivitiaButton menuButton;
        Context context;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);

            cardView = (CardView) itemView.findViewById(Resources2.ViewIds.cardView);
            blankView = (PrivitiaTextView) itemView.findViewById(Resources2.ViewIds.blankText);
            nameView = (PrivitiaTextView) itemView.findViewById(Resources2.ViewIds.nameText);
            commentView = (PrivitiaTextView) itemView.findViewById(Resources2.ViewIds.commentText);
            avatar = (CircleImageView) itemView.findViewById(Resources2.ViewIds.avatarImage);
            menuButton = (PrivitiaButton) itemView.findViewById(Resources2.ViewIds.menuButton);
            // The holder keeps its card's context for string lookups, image loading and starting
            // the profile screen.
            context = cardView.getContext();
        }
    }

    @NonNull
    @Override
    public CommentAdapter.CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View client_row = LayoutInflater.from(parent.getContext()).inflate(Resources2.LayoutIds2.commentItem, parent, false);
        CommentAdapter.CommentViewHolder holder = new CommentAdapter.CommentViewHolder(client_row);

        return holder;
    }

    /**
     * The comment is removed locally only after the server confirms the delete. The listener then
     * gets the new size. On error nothing changes; only the response status code, or the error, is logged.
     */
    final void deleteComment(int commentId, int position) {
        ApiClient.getInstance().deleteComment(commentId, new ApiCallback() {
            @Override
            public void onError(VolleyError error) {
                Log.e("CommentsListAdapter", String.valueOf(error.networkResponse != null ? error.networkResponse.statusCode : error));

            }

            @Override
            public void onHeaders(Map<String, String> responseHeaders) {

            }

            @Override
            public void onSuccess(JSONObject result) {
                // The entry is found by id, not by the position passed in, so the match holds even
                // if rows moved since binding; only the first match is removed.
                for (int i = 0; i < comments.size(); i++) {
                    // The id is stored as a Double, so it is unboxed and truncated before
                    // comparing: 42.0 becomes 42. A missing id throws on unboxing.
                    if ((int)((double) comments.get(i).get("id")) == commentId) {
                        comments.remove(i);
                        break;
                    }
                }
                // The whole list is redrawn, so rows after the removed one are rebound at their
                // new positions.
                notifyDataSetChanged();
                // This is also called when no id matched, and then the count is unchanged.
                listener.onCountChanged(comments.size());
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull CommentAdapter.CommentViewHolder holder, int position) {

        final Map<String, Object> item = comments.get(position);
        final String comment = (String) item.get("comment");
        final String date = (String) item.get("createdTime");
        // id, userType and userId must be present as numbers, because unboxing a null throws; all
        // author details come from the nested createdBy map.
        final int id = (int)((double) item.get("id"));
        final String name = (String) ((Map) item.get("createdBy")).get("fullname");
        final double userType = (double) ((Map) item.get("createdBy")).get("userType");
        final String department = (String) ((Map) item.get("createdBy")).get("departmentName");
        final String profilePic = (String) ((Map) item.get("createdBy")).get("pic");
        final int userId = (int)((double) ((Map) item.get("createdBy")).get("userId"));

        // Holders are reused for other rows, so both branches set visibility. Only the own-comment
        // branch installs a listener, which captures id and position as of this bind.
        if (currentUserId == userId) {
            holder.menuButton.setVisibility(View.VISIBLE);
            holder.menuButton.setOnClickListener(new CommentMenuListener(this, holder, id, position));
        } else {
            holder.menuButton.setVisibility(View.GONE);
        }

        holder.blankView.setText(" ");


        // A null full name shows the anonymous-user label instead.
        if (name != null) {
            holder.nameView.setText(name);
            holder.context.getString(userType == 2 ? Resources2.StringIds.userTypeTwoLabel : Resources2.StringIds.userTypeOtherLabel);
        } else {
            holder.nameView.setText(holder.context.getString(Resources2.StringIds.anonymousUser));
        }

        holder.commentView.setText(comment);

        CircleImageView avatar = holder.avatar;

        String serverIp = AppPrefs.getServerIp(AppContext.getInstance());

        // The stored picture path is relative and is joined to the server address with a slash.
        // The memory cache is skipped, so each bind reads from the disk cache or the network.
        if(profilePic!=null) {
            Glide.with(holder.context).load(serverIp + "/" + profilePic)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(CacheStrategies.DEFAULT)
                    .into(avatar);
        } else{
            // Clearing cancels any load still pending on this reused view from an earlier row,
            // before the default avatar is set.
            Glide.with(holder.context).clear(avatar);
            avatar.setImageResource(Resources2.DrawableRes.defaultAvatar);
        }

        // Only positive user ids open the profile screen. Otherwise the listener is removed so a
        // reused view does not keep an earlier row's handler.
        if(userId > 0) {
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(holder.context, ProfileActivity.class);
                    intent.putExtra("userId", userId);
                    holder.context.startActivity(intent);
                }
            });
        } else {
            avatar.setOnClickListener(null);
        }


    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * This only swaps the reference; the caller must notify the adapter for the view to change.
     */
    public void setComments(ArrayList<Map<String, Object>> comments) {
        this.comments = comments;
    }

    /**
     * Receives the comment total after each successful deletion.
     */
    public interface CommentCountListener {
        void onCountChanged(int count);
    }
}
