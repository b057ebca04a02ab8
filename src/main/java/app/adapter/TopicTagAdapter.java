/*
 * Shows topics the user can tag, keeps the tagged ones in taggedTopics and reports changes to a
 * TopicTagListener. A row is tagged by a tap on a plain row or by the button on a new row. Tagging
 * marks the row, adds it to taggedTopics and replaces the shown list with taggedTopics alone, so
 * after any tag only tagged topics stay visible. The button on a non-new row removes it from both
 * lists and reports onTopicRemoved. Rows are drawn three ways: tagged rows with a tagged icon, new
 * rows with a bold quoted prefix and a new-topic icon, and plain rows with no button.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.privitia.lecturecapturelib.models.Topic;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import java.util.ArrayList;
import java.util.List;

import app.resources2.DrawableRes;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

public class TopicTagAdapter extends RecyclerView.Adapter<TopicTagAdapter.TopicViewHolder> {

    /**
     * This is the caller's list, and the click handlers clear and refill it in place.
     */
    List<Topic> topics;
    List<Topic> allTopics = new ArrayList<>();
    List<Topic> taggedTopics = new ArrayList<>();

    TopicTagListener tagListener;

    public TopicTagAdapter(List<Topic> topics, TopicTagListener topicTagListener) {
        this.topics = topics;
        tagListener = topicTagListener;
        // taggedTopics starts with the topics passed in that are already tagged. Each later rebuild
        // restores them together with the newly tagged one.
        for (Topic topic : topics) {
            if (topic.isTagged()) {
                taggedTopics.add(topic);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.topicTagItem, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TopicViewHolder topicHolder, final int position) {
        final Context context = topicHolder.card.getContext();

        topicHolder.topicText.setText(topics.get(position).getTopic());
        // Holders are recycled, so every branch sets the button's visibility. The tagged check
        // comes first, so a row that is both tagged and new is drawn as tagged.
        if (topics.get(position).isTagged()) {
            topicHolder.tagButton.setVisibility(View.VISIBLE);
            topicHolder.tagButton.setImageResource(DrawableRes.taggedIcon);
        } else if (!topics.get(position).isNew()) {
            topicHolder.tagButton.setVisibility(View.GONE);
        } else {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(context.getString(StringIds.newTopicPrefix));
            stringBuilder.append(" ");
            SpannableStringBuilder newTag = new SpannableStringBuilder(context.getString(StringIds.quote));
            newTag.append(topics.get(position).getTopic());
            newTag.append(context.getString(StringIds.quote));
            // The bold span runs from 0 to the topic length plus 2, covering the topic and one
            // character for each quote string.
            newTag.setSpan(new StyleSpan(Typeface.BOLD), 0, topics.get(position).getTopic().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            stringBuilder.append(newTag);
            topicHolder.topicText.setText(stringBuilder);
            topicHolder.tagButton.setVisibility(View.VISIBLE);
            topicHolder.tagButton.setImageResource(DrawableRes.newTopicIcon);
        }

        topicHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on new or already tagged rows do nothing, so only plain rows are tagged by
                // tapping the card.
                if (topics.get(position).isNew() || topics.get(position).isTagged()) {
                    return;
                }
                Topic taggedTopic = topics.get(position);
                taggedTopic.setIsTagged(true);
                taggedTopics.add(taggedTopic);
                // Clearing and refilling with taggedTopics drops every untagged row from view. For
                // example, with rows A (tagged), B and C, tapping B leaves A and B.
                topics.clear();
                topics.addAll(taggedTopics);
                notifyDataSetChanged();
                // The listener is called after the adapter has been notified of the new list.
                tagListener.onTopicTagged(taggedTopic);
            }
        });

        topicHolder.tagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a row that is not new, the button removes it from topics and taggedTopics,
                // so the next tag rebuild does not bring it back.
                if (!topics.get(position).isNew()) {
                    Topic removedTopic = topics.get(position);
                    topics.remove(position);
                    // The topic is removed from taggedTopics by equality, so a later tag rebuild
                    // cannot bring it back.
                    taggedTopics.remove(removedTopic);
                    notifyDataSetChanged();
                    tagListener.onTopicRemoved(removedTopic);
                } else {
                    Topic taggedTopic = topics.get(position);
                    taggedTopic.setIsTagged(true);
                    // Clearing the new flag makes the row draw as tagged when it is bound again.
                    taggedTopic.setIsNew(false);
                    taggedTopics.add(taggedTopic);
                    topics.clear();
                    topics.addAll(taggedTopics);
                    notifyDataSetChanged();
                    tagListener.onTopicTagged(taggedTopic);
                }
            }
        });
    }

    /**
     * Replaces the shown list without notifying the adapter and appends the new topics to
     * allTopics. taggedTopics keeps what the constructor and the clicks put there.
     */
    public void updateTopics(ArrayList<Topic> topicList) {
        this.topics = topicList;
        allTopics.addAll(topicList);
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        PrivitiaTextView topicText;
        ImageButton tagButton;

        TopicViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(ViewIds.card);
            topicText = itemView.findViewById(ViewIds.labelText);
            tagButton = itemView.findViewById(ViewIds.tagButton);
        }
    }
    /**
     * onTopicTagged receives topics that were plain or new. onTopicRemoved receives rows removed
     * with the tag button.
     */
    public interface TopicTagListener {
        void onTopicRemoved(Topic topic);
        void onTopicTagged(Topic topic);
    }
}
