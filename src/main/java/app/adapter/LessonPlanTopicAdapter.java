/*
 * Lists lesson plan topics that the user can narrow with a search string, and reports the picked
 * topic to a LessonPlanTopicListener. Two lists are kept. topics is what the RecyclerView shows,
 * and filterTopics empties and refills it. allTopics is a separate copy and the source for every
 * filter. A non-empty query also appends a synthetic entry with id -1 that is marked new. That
 * entry is rendered as a prefix plus the quoted query in bold with an action button, so the
 * listener can receive a topic that is not in the list.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.privitia.lecturecapturelib.models.LessonPlanTopic;
import com.privitia.lecturecapturelib.utils.PrivitiaButton;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import java.util.ArrayList;

import app.core.AppContext;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

public class LessonPlanTopicAdapter extends RecyclerView.Adapter<LessonPlanTopicAdapter.LessonPlanViewHolder> {

    /**
     * This is the caller's list object itself, so filterTopics clears and refills the list the
     * caller passed in.
     */
    ArrayList<LessonPlanTopic> topics;
    LessonPlanTopicListener listener;
    /**
     * Holds the full unfiltered copy. filterTopics only reads from it.
     */
    ArrayList<LessonPlanTopic> allTopics = new ArrayList<>();

    public LessonPlanTopicAdapter(ArrayList<LessonPlanTopic> topics, LessonPlanTopicListener listener) {
        this.topics = topics;
        // Copying here is what lets filterTopics clear topics without losing entries.
        allTopics.addAll(topics);
        this.listener = listener;
    }

    @Override
    public LessonPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.lessonPlanTopicItem, parent, false);
        return new LessonPlanViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void updateTopics(ArrayList<LessonPlanTopic> topicList) {
        this.topics = topicList;
        // allTopics is replaced with the given topics. This method does not notify.
        allTopics.clear();
        allTopics.addAll(topicList);
    }

    /**
     * Matching is a case-insensitive substring test; for example, the query "Alg" matches "Linear
     * algebra". An empty query restores every topic and adds no synthetic entry.
     */
    public void filterTopics(String query) {
        topics.clear();
        if (query.isEmpty()) {
            topics.addAll(allTopics);
        }
        else {
            // The lowercased query is also the text shown in the synthetic entry.
            query = query.toLowerCase();
            for (LessonPlanTopic topic : allTopics) {
                if (topic.getTopic().toLowerCase().contains(query)) {
                    topics.add(topic);
                }
            }
            // The synthetic entry is appended after the matches, even when an existing topic with
            // exactly this name has already matched.
            LessonPlanTopic lessonPlanTopic=new LessonPlanTopic();
            lessonPlanTopic.setTopic(query);
            lessonPlanTopic.setId(-1);
            lessonPlanTopic.setIsNew(true);
            topics.add(lessonPlanTopic);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LessonPlanViewHolder holder, final int position) {
        Context context = holder.card.getContext();
        String topic = topics.get(position).getTopic();

        // Holders are recycled, so both branches set the action button's visibility.
        if (topics.get(position).isNew()) {
            holder.actionButton.setVisibility(View.VISIBLE);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(AppContext.get().getString(StringIds.newLessonPlanTopicPrefix));
            stringBuilder.append(" ");
            SpannableStringBuilder newTag = new SpannableStringBuilder(AppContext.get().getString(StringIds.quote));
            newTag.append(topic);
            newTag.append(AppContext.get().getString(StringIds.quote));
            // The bold span runs from 0 to the topic length plus 2, covering the topic and one
            // character for each quote string. For "Loops" that is 0 to 7.
            newTag.setSpan(new StyleSpan(Typeface.BOLD), 0, topic.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            stringBuilder.append(newTag);
            holder.topicText.setText(stringBuilder);
        } else {
            holder.actionButton.setVisibility(View.GONE);
            holder.topicText.setText(topic);
        }

        holder.card.setOnClickListener(new View.OnClickListener() {
            // The topic is looked up when the listener is created at bind time, not when the card
            // is clicked.
            LessonPlanTopic topic = topics.get(position);

            @Override
            public void onClick(View view) {
                listener.onTopicSelected(topic);
            }
        });

        // The action button reports the same topic as a tap on the card.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            LessonPlanTopic topic = topics.get(position);

            @Override
            public void onClick(View view) {
                listener.onTopicSelected(topic);
            }
        });
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public static class LessonPlanViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        PrivitiaTextView topicText;
        PrivitiaButton actionButton;

        LessonPlanViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(ViewIds.card);
            topicText = itemView.findViewById(ViewIds.labelText);
            actionButton = itemView.findViewById(ViewIds.actionButton);
        }
    }

    /**
     * Receives the chosen topic, which may be the synthetic entry with id -1 and the new flag set.
     */
    public interface LessonPlanTopicListener {
        void onTopicSelected(LessonPlanTopic topic);
    }
}
