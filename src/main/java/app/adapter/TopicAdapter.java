/*
 * Lists topics as cards with a title-cased name and follower count; tapping a card passes the
 * topic id to the TopicSelectListener. When showFollowButton is set, each card shows a button that
 * starts an unfollow through UnfollowClickListener, whose callback removes that topic from this
 * list.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.util.StringUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privitia.lecturecapturelib.models.Topic;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    List<Topic> topics;
    /**
     * Collects every list passed to addTopics, so it grows with each call while topics holds only
     * the latest list.
     */
    List<Topic> addedTopics = new ArrayList<>();
    boolean showFollowButton;

    public interface TopicSelectListener {
        void onTopicSelected(int topicId);
    }

    TopicSelectListener listener;

    public TopicAdapter(List<Topic> topics, boolean showFollowButton, TopicSelectListener listener) {
        this.topics = topics;
        this.showFollowButton = showFollowButton;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, @SuppressLint("RecyclerView") int position) {

        Context context = holder.card.getContext();

        holder.nameText.setText(StringUtils.toTitleCase(topics.get(position).getTopic()));
        holder.followersText.setText(topics.get(position).getFollowers() + " " +
                context.getString(R.string.followers));

        // Visibility is set on every bind so recycled holders follow the adapter-wide flag.
        if(showFollowButton)
            holder.followButton.setVisibility(View.VISIBLE);
        else
            holder.followButton.setVisibility(View.GONE);

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The topic id is looked up at tap time by the position captured at bind.
                listener.onTopicSelected(topics.get(position).getTopicId());
            }
        });


        // A listener is attached even when the button is hidden; a GONE view receives no clicks,
        // so it only fires when the button is shown.
        holder.followButton.setOnClickListener(new UnfollowClickListener(this, position));
    }

    /**
     * Replaces topics with the caller's list, not a copy, and sends no notification; the caller
     * must refresh the view.
     */
    public void addTopics(List<Topic> topics) {
        this.topics = topics;
        addedTopics.addAll(topics);
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        PrivitiaTextView nameText;
        PrivitiaTextView followersText;
        FloatingActionButton followButton;

        TopicViewHolder(View itemView) {
            super(itemView);

            card = (CardView)itemView.findViewById(R.id.card_view);

            nameText = (PrivitiaTextView)itemView.findViewById(R.id.topic_name);
            followersText = (PrivitiaTextView)itemView.findViewById(R.id.followers_count);
            followButton = (FloatingActionButton)itemView.findViewById(R.id.follow_button);

            // The shared item_topic layout is reused here: the button gets the unfollow icon and
            // starts hidden until binding decides.
            followButton.setImageResource(R.drawable.ic_unfollow);
            followButton.setVisibility(View.GONE);

        }

    }

}
