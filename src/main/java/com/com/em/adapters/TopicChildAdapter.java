/*
 * Lists topic rows in a RecyclerView, showing each SubjectModel's name. Rows with rank type -11111
 * instead show the name with underscores turned into spaces and each word capitalised, centred
 * horizontally. Tapping a row that has nested level details builds a ChapterAdapterBottomChild for
 * them in the row's inner RecyclerView and shows the icon; tapping a row without them hides the
 * icon. After either case, the tap always reports the position and the whole list to the
 * GetChildClickListener. The Context is stored in static fields of this class and of
 * ChapterAdapterBottomChild, so every construction replaces it for all instances.
 */
package com.com.em.adapters;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.api.listeners.GetChildClickListener;
import com.com.em.bean.SubjectModel;
import com.com.em.util.LogEm;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class TopicChildAdapter extends RecyclerView.Adapter<TopicChildAdapter.TopicChildViewHolder> {

    private final ArrayList<SubjectModel> chapterTopicList;
    /**
     * Static, so it holds the Context of the most recently constructed adapter. The click handler
     * passes this value on to child adapters.
     */
    public static Context context;
    public byte screenCode;

    public int rackTypeId;
    public String rackTypeName;

    GetChildClickListener mCallback;


    public TopicChildAdapter(ArrayList<SubjectModel> al_chapter_topic, Context context, String rackType, GetChildClickListener listener) {
        this.chapterTopicList = al_chapter_topic;
        // Sets ChapterAdapterBottomChild's static Context before any child adapter is built in the
        // click handler.
        ChapterAdapterBottomChild.context = context;
        TopicChildAdapter.context = context;
        this.screenCode = screenCode;
        this.rackTypeName = rackType;
        this.mCallback = listener;
    }

    @NonNull
    @Override
    public TopicChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicChildViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.sub_topic_selection_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TopicChildViewHolder holder, final int position) {
        final SubjectModel ref_subsubject_chapter_topic = chapterTopicList.get(position);

        holder.subject_name.setText(ref_subsubject_chapter_topic.getmName());

        Log.e("EM", "SubjectName:::" + ref_subsubject_chapter_topic.getmName() + "   Status::" + ref_subsubject_chapter_topic.getmClient_status());
        Log.e("EM", "Sub NameX Before: " + ref_subsubject_chapter_topic.getmName().toLowerCase());


        // Rank types 5, 6 and 7 keep the plain name set above.
        if (ref_subsubject_chapter_topic.getmRank_type_id() == 7 || ref_subsubject_chapter_topic.getmRank_type_id() == 6 || ref_subsubject_chapter_topic.getmRank_type_id() == 5) {

        } else if (ref_subsubject_chapter_topic.getmRank_type_id() == -11111) {
            // WordUtils.capitalize uppercases the first letter of each whitespace-separated word.
            // Example: "number_system" becomes "Number System".
            holder.subject_name.setText(WordUtils.capitalize(ref_subsubject_chapter_topic.getmName().replace("_", " ")));
            // Assumes the name's parent is a LinearLayout. The new params are set to wrap content
            // with centred gravity, replacing the ones from the layout file.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
            holder.subject_name.setLayoutParams(params);
        }


        // Set on every bind, so a recycled holder's old listener is replaced. The handler captures
        // the item and the position as they were at bind time.
        holder.row_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ref_subsubject_chapter_topic.getAllLevelDetials() != null &&
                        ref_subsubject_chapter_topic.getAllLevelDetials().size() > 0) {
                    LogEm.e("EM", "::::::::::::::Load :::::::::::ChildData");
                    // A new child adapter is built on every tap. It receives the same callback, so
                    // taps on nested rows reach the same listener.
                    ChapterAdapterBottomChild chapterAdapterBottomChild = new ChapterAdapterBottomChild(ref_subsubject_chapter_topic.getAllLevelDetials(),
                            context, rackTypeName, mCallback);
                    holder.subTopicRv.setAdapter(chapterAdapterBottomChild);
                    holder.subject_icon.setVisibility(View.VISIBLE);
                } else {
                    holder.subject_icon.setVisibility(View.GONE);
                }
                // Called whether or not child data exists, so mCallback must not be null.
                mCallback.onChildClickFinished(position, chapterTopicList);
            }
        });
    }


    @Override
    public int getItemCount() {
        return chapterTopicList.size();
    }

    /**
     * Declared as an inner (non-static) class, so each holder keeps a reference to its adapter.
     * The holder finds all five views once, when it is created.
     */
    public class TopicChildViewHolder extends RecyclerView.ViewHolder {
        public TextView subject_name;
        public LinearLayout row_container;
        public ImageView subject_icon;
        public LinearLayout subTopicLl;
        public RecyclerView subTopicRv;

        public TopicChildViewHolder(View itemView) {
            super(itemView);
            subject_name = (TextView) itemView.findViewById(R.id.sub_sub_chap_name);
            row_container = (LinearLayout) itemView.findViewById(R.id.rel_subject_background);
            subject_icon = (ImageView) itemView.findViewById(R.id.chapter_topic_icon);
            subTopicLl = (LinearLayout) itemView.findViewById(R.id.topic_child_ll);
            subTopicRv = (RecyclerView) itemView.findViewById(R.id.subject_sub_topics_selection_rv);
        }
    }
}
