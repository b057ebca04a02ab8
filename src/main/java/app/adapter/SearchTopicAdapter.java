/*
 * Shows topics matching a search, each with a title-cased name, follower count and a follow button
 * hidden once the user follows it. allTopics is the full copy kept by setTopics, and filter
 * rebuilds filteredTopics from it. A card tap opens TopicActivity with the topic id, and the
 * follow button hands the row position to FollowClickListener, whose callback updates the row and
 * calls the FollowListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.catalog.TopicActivity;
import app.util.StringUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privitia.lecturecapturelib.models.Topic;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicAdapter extends RecyclerView.Adapter<SearchTopicAdapter.SearchTopicViewHolder> {

    List<Topic> filteredTopics;
    /**
     * Empty until setTopics runs, so filtering before then always leaves the list empty.
     */
    List<Topic> allTopics = new ArrayList<>();

    public interface FollowListener {
        void onFollowed();
    }

    FollowListener followListener;

    public SearchTopicAdapter(List<Topic> filteredTopics, FollowListener followListener) {
        this.filteredTopics = filteredTopics;
        this.followListener = followListener;
    }

    @NonNull
    @Override
    public SearchTopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic, parent, false);
        return new SearchTopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchTopicViewHolder holder, @SuppressLint("RecyclerView") int position) {

        Context context = holder.card.getContext();

        holder.nameText.setText(StringUtils.toTitleCase(filteredTopics.get(position).getTopic()));
        holder.followersText.setText(filteredTopics.get(position).getFollowers() + " " +
                context.getString(R.string.followers));

        // Both branches set visibility so a recycled holder does not keep a previous row's button
        // state.
        if(filteredTopics.get(position).isUserFollow()) {
            holder.followButton.setVisibility(View.GONE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
        }

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TopicActivity.class);
                // The topic is looked up by the bind-time position when the card is tapped.
                intent.putExtra("topicId", filteredTopics.get(position).getTopicId());
                context.startActivity(intent);
            }
        });

        //Follow topic on server
        holder.followButton.setOnClickListener(new FollowClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.filteredTopics.size();
    }

    /**
     * filteredTopics becomes the caller's list itself, while allTopics gets a separate copy of its
     * elements; later filtering therefore clears and refills the caller's list. No notification is
     * sent here.
     */
    public void setTopics(ArrayList<Topic> topics) {
        this.filteredTopics = topics;
        this.allTopics.clear();
        this.allTopics.addAll(topics);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class SearchTopicViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        PrivitiaTextView nameText;
        PrivitiaTextView followersText;
        FloatingActionButton followButton;

        SearchTopicViewHolder(View itemView) {
            super(itemView);

            card = (CardView)itemView.findViewById(R.id.card_view);

            nameText = (PrivitiaTextView)itemView.findViewById(R.id.topic_name);
            followersText = (PrivitiaTextView)itemView.findViewById(R.id.followers_count);
            followButton = (FloatingActionButton)itemView.findViewById(R.id.follow_button);

        }

    }

    /**
     * Case-insensitive substring match over allTopics; a query of three or fewer characters leaves
     * the list empty. Example: "math" (four characters) keeps "Applied Mathematics", while "mat"
     * shows nothing.
     */
    public void filter(String search) {
        // Clearing first means an earlier match never survives a new query.
        filteredTopics.clear();
        if(search.length() > 3) {
            search = search.toLowerCase();
            for(Topic o : allTopics) {
                if(o.getTopic().toLowerCase().contains(search)) {
                    filteredTopics.add(o);
                }
            }
        }
        // The whole list is refreshed because matches can appear or vanish anywhere.
        notifyDataSetChanged();
    }

}
